/*
 * Swing form for one row of a mirror configuration table, holding a monitoring port, a mirrored
 * source port and a direction. refresh fills both port combos from port lists read through the
 * application's SNMP proxy. For "Add" it leaves the port combos editable; otherwise it shows the
 * current model's values and locks the two port combos. updateModel writes the selections back
 * into a GponMirrorCfgTable, creating a new one for "Add". Direction is kept as two parallel
 * arrays of values and labels that share index positions, and the combo's index links them.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponMirrorCfgTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponMirrorCfgTablePanel extends UPanel

{
    private JComboBox tfUtsGponMirrorCfgMtpIfIndex = new JComboBox();
    private JComboBox tfUtsGponMirrorCfgMirrorFromIfIndex = new JComboBox();

    /**
     * Position i here pairs with the label at position i below, so selecting "rx" (index 1) stores
     * 0 and "rxTx" (index 2) stores 2.
     */
    private int[] utsGponMirrorCfgMirrorDirectionVList = { 1, 0, 2 };
    private String[] utsGponMirrorCfgMirrorDirectionTList = { fStringMap
            .getString("tx"), fStringMap.getString("rx"),
            fStringMap.getString("rxTx") };
    /**
     * Built from the label array, so its item indexes line up with the value array above.
     */
    private JComboBox tfUtsGponMirrorCfgMirrorDirection = new JComboBox(
            utsGponMirrorCfgMirrorDirectionTList);

    private final String utsGponMirrorCfgMtpIfIndex = fStringMap
            .getString("GponMirrorCfgMtpIfIndex");
    private final String utsGponMirrorCfgMirrorFromIfIndex = fStringMap
            .getString("GponMirrorCfgMirrorFromIfIndex");
    private final String utsGponMirrorCfgMirrorDirection = fStringMap
            .getString("GponMirrorCfgMirrorDirection");

    public GponMirrorCfgTablePanel(IApplication app)

    {
        super(app);

        init();
    }
    public void initGui()

    {
        JPanel baseInfoPanel = new JPanel();

        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5,
                5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        // Each row holds a label, its combo and a horizontal spacer.
        baseInfoPanel.add(new JLabel(utsGponMirrorCfgMtpIfIndex));
        baseInfoPanel.add(tfUtsGponMirrorCfgMtpIfIndex);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponMirrorCfgMirrorFromIfIndex));
        tfUtsGponMirrorCfgMirrorFromIfIndex.setName(fStringMap.getString("GponMirrorCfgMirrorFromIfIndex"));
        baseInfoPanel.add(tfUtsGponMirrorCfgMirrorFromIfIndex);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponMirrorCfgMirrorDirection));
        tfUtsGponMirrorCfgMirrorDirection.setName(fStringMap.getString("GponMirrorCfgMirrorDirection"));
        baseInfoPanel.add(tfUtsGponMirrorCfgMirrorDirection);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        // The vertical spacer sits under the field panel in the second cell of the outer layout.
        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm()
    {
    }

    public void refresh()
    {

        Vector allUpLinkPorts = GponIfIndexUtil.getAllTrunkAndUplinkPorts(fApplication.getSnmpProxy());
        Vector allPorts = GponIfIndexUtil.getAllPortsForVlan(fApplication
                .getSnmpProxy());
        // Clearing first keeps repeated refresh calls from stacking duplicate entries.
        tfUtsGponMirrorCfgMtpIfIndex.removeAllItems();
        tfUtsGponMirrorCfgMirrorFromIfIndex.removeAllItems();
        for (int i = 0; i < allUpLinkPorts.size(); i++) {
            tfUtsGponMirrorCfgMtpIfIndex.addItem(allUpLinkPorts.get(i));
        }
        for (int i = 0; i < allPorts.size(); i++) {
            tfUtsGponMirrorCfgMirrorFromIfIndex.addItem(allPorts.get(i));
        }
        // For a new entry the model is not read; each combo keeps whichever item Swing selected
        // when it was filled, normally the first.
        if ("Add".equals(fCommand)) {
            tfUtsGponMirrorCfgMtpIfIndex.setEnabled(true);
            tfUtsGponMirrorCfgMirrorFromIfIndex.setEnabled(true);
            return;
        }
        GponMirrorCfgTable mbean = (GponMirrorCfgTable) getModel();
        // Stored ifIndexes are turned into display strings so they can be compared against the
        // strings in the lists; a stored port whose string matches no item does not become the
        // selection.
        tfUtsGponMirrorCfgMtpIfIndex.setSelectedItem(GponIfIndexUtil.getCfgIfIndexDisplay(mbean
                .getGponMirrorCfgMtpIfIndex()));
        tfUtsGponMirrorCfgMirrorFromIfIndex.setSelectedItem(GponIfIndexUtil.getCfgIfIndexDisplay(mbean
                .getGponMirrorCfgMirrorFromIfIndex()));

        // A stored direction of 2 maps to index 2 ("rxTx"); a value not in the list falls back to
        // index 0.
        tfUtsGponMirrorCfgMirrorDirection
                .setSelectedIndex(this
                        .getIndexFromValue(utsGponMirrorCfgMirrorDirectionVList,
                                mbean
                                        .getGponMirrorCfgMirrorDirection()));

        // In edit mode only the direction remains changeable, and updateModel writes the
        // monitoring port only on "Add".
        tfUtsGponMirrorCfgMtpIfIndex.setEnabled(false);
        tfUtsGponMirrorCfgMirrorFromIfIndex.setEnabled(false);

    }

    public void updateModel()

    {
        if ("Add".equals(fCommand)) {
            // The new table object becomes the model, so getModel below returns it instead of any
            // earlier row.
            setModel(new GponMirrorCfgTable(fApplication.getSnmpProxy()));

        }

        GponMirrorCfgTable mbean = (GponMirrorCfgTable) getModel();

        if ("Add".equals(fCommand)) {
            // An item whose text contains "Trunk" is parsed as a trunk port and every other item
            // as Ethernet; the parsed number is boxed into the model.
            if (tfUtsGponMirrorCfgMtpIfIndex.getSelectedItem().toString().indexOf("Trunk") != -1) {
                mbean.setGponMirrorCfgMtpIfIndex(Integer.valueOf(GponIfIndexUtil
                        .getCfgIfIndex(
                                (String) tfUtsGponMirrorCfgMtpIfIndex.getSelectedItem(),
                                "Trunk")));
            } else {
                mbean.setGponMirrorCfgMtpIfIndex(Integer.valueOf(GponIfIndexUtil
                        .getCfgIfIndex(
                                (String) tfUtsGponMirrorCfgMtpIfIndex.getSelectedItem(),
                                "Ethernet")));
            }
        }
        // The source port is written on every call, both when adding and when editing, using the
        // same Trunk or Ethernet split.
        if (tfUtsGponMirrorCfgMirrorFromIfIndex.getSelectedItem().toString().indexOf(
                "Trunk") != -1) {
            mbean.setGponMirrorCfgMirrorFromIfIndex(Integer.valueOf(GponIfIndexUtil.getCfgIfIndex(
                            (String) tfUtsGponMirrorCfgMirrorFromIfIndex
                                    .getSelectedItem(), "Trunk")));
        } else {
            mbean.setGponMirrorCfgMirrorFromIfIndex(Integer.valueOf(GponIfIndexUtil.getCfgIfIndex(
                            (String) tfUtsGponMirrorCfgMirrorFromIfIndex
                                    .getSelectedItem(), "Ethernet")));
        }

        // The direction combo's index selects the stored value; e.g. "tx" at index 0 stores 1.
        mbean
                .setGponMirrorCfgMirrorDirection(new Integer(
                        utsGponMirrorCfgMirrorDirectionVList[tfUtsGponMirrorCfgMirrorDirection
                                .getSelectedIndex()]));

    }
    /**
     * Linear search that returns the first index holding v, or 0 when no entry matches.
     */
    public int getIndexFromValue(int[] list, int v)

    {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }
}
