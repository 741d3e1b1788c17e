/*
 * Edit form for one layer-2 forwarding-database entry, made of a port combo box, a MAC address
 * field and a VLAN id field. refresh fills the port list from the device's trunk and GE ports
 * through the SNMP proxy. When the command is not "Add", refresh also copies port, MAC and VID
 * from the GponEthL2FdbStatTable row held as the model. updateModel then builds a new
 * GponEthL2FdbCfgTable bean from the fields and installs it as the model. In "Add" mode the port
 * comes from the combo text; otherwise it is taken unchanged from the stat row.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.MacAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponEthL2FdbCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponEthL2FdbStatTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponEthL2FdbCfgTablePanel extends UPanel
{
    /**
     * Holds port display strings; updateModel turns the selected text back into an ifIndex.
     */
    private JComboBox tfUtsGponEthL2FdbCfgIfIndex = new JComboBox();
    private MacAddressField tfUtsGponEthL2FdbCfgMacAddress = new MacAddressField();
    private IntegerTextField tfUtsGponEthL2FdbCfgVid = new IntegerTextField();
    
    /**
     * Label texts come from the string map, so one key per field must exist there.
     */
    private final String utsGponEthL2FdbCfgIfIndex = fStringMap.getString("GponEthL2FdbCfgIfIndex");
    private final String utsGponEthL2FdbCfgMacAddress = fStringMap.getString("GponEthL2FdbCfgMacAddress");
    private final String utsGponEthL2FdbCfgVid = fStringMap.getString("GponEthL2FdbCfgVid");

    public GponEthL2FdbCfgTablePanel(IApplication app)
    {
        super(app);
        init();
    }

    public void initGui()
    {

        JPanel baseInfoPanel = new JPanel();
        // Each field below adds three components in the same order: label, input, spacer.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponEthL2FdbCfgIfIndex));
        baseInfoPanel.add(tfUtsGponEthL2FdbCfgIfIndex);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponEthL2FdbCfgMacAddress));
        baseInfoPanel.add(tfUtsGponEthL2FdbCfgMacAddress);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponEthL2FdbCfgVid));
        baseInfoPanel.add(tfUtsGponEthL2FdbCfgVid);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        // The outer panel stacks the field block above a VSpacer, which takes the spare height.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);

    }

    protected void initForm()
    {
        // The VID range depends on the device version string: a version starting with "1.1.0"
        // allows 1..4094, and any other allows 1..4095.
        if (fApplication.getActiveDeviceManager().getVersion().startsWith("1.1.0"))
            tfUtsGponEthL2FdbCfgVid.setValueScope(1, 4094);
        else
            tfUtsGponEthL2FdbCfgVid.setValueScope(1, 4095);
        tfUtsGponEthL2FdbCfgMacAddress.setValue("00:00:00:00:00:00");
    }

    public void refresh()
    {
        // The list is rebuilt on every refresh, and removeAllItems keeps repeated refreshes from
        // piling up duplicate ports.
        Vector allIfIndex = this.getAllFdbCfgIfIndex();
        tfUtsGponEthL2FdbCfgIfIndex.removeAllItems();
        for (int i = 0; i < allIfIndex.size(); i++)
        {
            tfUtsGponEthL2FdbCfgIfIndex.addItem(allIfIndex.get(i));
        }
        // In Add mode there is no existing row to copy, so the fields keep the values already in
        // them.
        if ("Add".equals(fCommand))
        {
            return;      
        }
        // Otherwise the model must be a stat-table row. Its ifIndex is turned into the same
        // display form the combo holds, so setSelectedItem can match an entry; on a non-editable
        // combo an unmatched value leaves the selection as it was.
        GponEthL2FdbStatTable mbean = (GponEthL2FdbStatTable) getModel();
        String sPort = GponIfIndexUtil.getCfgIfIndexDisplay(mbean.getGponEthL2FdbStatIfIndex());
        tfUtsGponEthL2FdbCfgIfIndex.setSelectedItem(sPort);
        tfUtsGponEthL2FdbCfgMacAddress.setValue(mbean.getGponEthL2FdbStatMacAddress());
        tfUtsGponEthL2FdbCfgVid.setValue(mbean.getGponEthL2FdbStatVid());
    }

    public void updateModel()
    {
        // A fresh config bean is created on every call, bound to the application's SNMP proxy.
        GponEthL2FdbCfgTable mbean = new GponEthL2FdbCfgTable(fApplication.getSnmpProxy());

        if ("Add".equals(fCommand))
        {
            setModel(mbean);

            // Selected text containing "Trunk" is parsed as a trunk index, and any other text as
            // an Ethernet port index.
            if (tfUtsGponEthL2FdbCfgIfIndex.getSelectedItem().toString().indexOf("Trunk") != -1)
            {
                mbean.setGponEthL2FdbCfgIfIndex(GponIfIndexUtil.getCfgIfIndex(tfUtsGponEthL2FdbCfgIfIndex.getSelectedItem().toString(),
                        "Trunk"));
            }
            else
            {
                mbean.setGponEthL2FdbCfgIfIndex(GponIfIndexUtil.getCfgIfIndex((String) tfUtsGponEthL2FdbCfgIfIndex.getSelectedItem(),
                        "Ethernet"));
            }
            mbean.setGponEthL2FdbCfgMacAddress(tfUtsGponEthL2FdbCfgMacAddress.getValue());
            mbean.setGponEthL2FdbCfgVid(tfUtsGponEthL2FdbCfgVid.getValue());
        }
        else
        {
            // In edit mode the port is never read from the combo. The entry keeps the stat row's
            // ifIndex, only MAC and VID come from the fields, and the config bean then replaces
            // the stat row as the model.
            GponEthL2FdbStatTable bean = (GponEthL2FdbStatTable) getModel();
            mbean.setGponEthL2FdbCfgIfIndex(bean.getGponEthL2FdbStatIfIndex());
            mbean.setGponEthL2FdbCfgMacAddress(tfUtsGponEthL2FdbCfgMacAddress.getValue());
            mbean.setGponEthL2FdbCfgVid(tfUtsGponEthL2FdbCfgVid.getValue());
            setModel(mbean);
        }
    }

    private Vector getAllFdbCfgIfIndex()
    {
        return GponIfIndexUtil.getAllTrunkAndGEPorts(fApplication.getSnmpProxy());
    }
    
    /**
     * Linear search that returns the position of the first element equal to v, or 0 when there is
     * none or the array is empty. For {5, 7, 9}, v = 7 gives 1, while v = 8 gives 0, the same as a
     * match at position 0.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        for (int i = 0; i != list.length; i++)
        {
            if (list[i] == v)
                return i;
        }
        return 0;
    }    
}
