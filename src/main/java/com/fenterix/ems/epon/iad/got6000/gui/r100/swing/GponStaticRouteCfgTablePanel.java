/*
 * Edits one static route (destination, mask, next hop and egress interface), backed by a
 * GponStaticRouteCfgTable model. The panel owns a GponIfCfgTable bound to the SNMP proxy. Each
 * refresh reads all interfaces from it, keeps those whose index type qualifies, and rebuilds the
 * egress combo box from their names, storing their indexes in a parallel array. In "Add" mode,
 * destination and mask stay editable and updateModel writes them into a new model. For an existing
 * route they are shown locked, and only next hop and egress interface are written back. The egress
 * arrays stay null until the first refresh, so refresh must run before updateModel.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponStaticRouteCfgTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponStaticRouteCfgTablePanel extends UPanel
{

    /**
     * Create instance of the panel according to the application IApplication input
     */
    public GponStaticRouteCfgTablePanel(IApplication application)
    {
        super(application);
        // Assigned in the body, after the field initializers, so it exists before init() and the
        // first refresh; the shown code uses it only to list interfaces.
        ifCfgtable = new GponIfCfgTable(application.getSnmpProxy());
        init();
    }

    public void initGui()
    {
        //Organize the panel
        JPanel baseInfoPanel = new JPanel();
        // Four rows follow, each a label, its input and one horizontal spacer.
        NTLayout layout = new NTLayout(5, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponStaticRouteCfgDestIp));
        baseInfoPanel.add(tfUtsGponStaticRouteCfgDestIp);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponStaticRouteCfgMask));
        baseInfoPanel.add(tfUtsGponStaticRouteCfgMask);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponStaticRouteCfgNexthop));
        tfUtsGponStaticRouteCfgNexthop.setName(fStringMap.getString("GponStaticRouteCfgNexthop"));
        baseInfoPanel.add(tfUtsGponStaticRouteCfgNexthop);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponStaticRouteCfgEgressIntf));
        tfUtsGponStaticRouteCfgEgressIntf.setName(fStringMap.getString("GponStaticRouteCfgEgressIntf"));
        baseInfoPanel.add(tfUtsGponStaticRouteCfgEgressIntf);
        baseInfoPanel.add(new HSpacer());


        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm()
    {

    }


    public void refresh()
    {
        // only SVI, Outband and Loopback interfaces can be egress interfaces
        Vector ifCfg1 ,ifCfg;
        // Entries that are not GponIfCfgTable objects are skipped, and kept interfaces stay in the
        // order they were retrieved.
        ifCfg1 = ifCfgtable.retrieveAllName();
        ifCfg = new Vector();
        for (int i = 0; i < ifCfg1.size(); i++)
        {
            if (ifCfg1.get(i) instanceof GponIfCfgTable)
            {
                GponIfCfgTable gct = (GponIfCfgTable) ifCfg1.get(i);
                String type = GponIfIndexUtil.getCfgIfIndexType(gct.getGponIfCfgIfIndex());
                if("SVI".equals(type) || "Outband".equals(type) || "Loopback".equals(type))
                {
                    ifCfg.add(gct);
                }
            }
        }
        // Both arrays get one slot per kept interface, so combo position i shows the name and the
        // value array at i holds the index of the same interface.
        this.gponIfIpAddrCfgIfIndexTList = new String[ifCfg.size()];
        this.gponIfIpAddrCfgIfIndexVList = new int[ifCfg.size()];
        for (int i = 0; i < ifCfg.size(); i++)
        {
            if (ifCfg.get(i) instanceof GponIfCfgTable)
            {
                GponIfCfgTable gct = (GponIfCfgTable) ifCfg.get(i);
                this.gponIfIpAddrCfgIfIndexTList[ i ] = gct.getGponIfCfgIfName();
                this.gponIfIpAddrCfgIfIndexVList[ i ] = gct.getGponIfCfgIfIndex();
            }
        }
        // The combo model is replaced on every refresh, so the choices follow the interfaces read
        // this time.
        tfUtsGponStaticRouteCfgEgressIntf.setModel(new DefaultComboBoxModel(gponIfIpAddrCfgIfIndexTList));
        // In Add mode destination and mask are opened for input and nothing is read from the
        // model.
        if ("Add".equals(fCommand))
        {
            tfUtsGponStaticRouteCfgDestIp.setEnabled(true);
            tfUtsGponStaticRouteCfgMask.setEnabled(true);
            return;
        }
        GponStaticRouteCfgTable mbean = (GponStaticRouteCfgTable) getModel();
        // Destination and mask are shown but locked, and updateModel writes them only when adding.
        tfUtsGponStaticRouteCfgDestIp.setValue(mbean.getGponStaticRouteCfgDestIp());
        tfUtsGponStaticRouteCfgDestIp.setEnabled(false);
        tfUtsGponStaticRouteCfgMask.setValue(mbean.getGponStaticRouteCfgMask());
        tfUtsGponStaticRouteCfgMask.setEnabled(false);
        tfUtsGponStaticRouteCfgNexthop.setValue(mbean.getGponStaticRouteCfgNexthop());
        // With no qualifying interface the combo box is empty, and JComboBox throws when asked to
        // select index 0 there, so the stored egress interface is then not shown.
        if (gponIfIpAddrCfgIfIndexVList.length > 0)
            tfUtsGponStaticRouteCfgEgressIntf.setSelectedIndex(getIndexFromValue(gponIfIpAddrCfgIfIndexVList, mbean.getGponStaticRouteCfgEgressIntf()));
    }


    public void updateModel()
    {
        if ("Add".equals(fCommand))
            setModel(new GponStaticRouteCfgTable(fApplication.getSnmpProxy()));
        GponStaticRouteCfgTable mbean = (GponStaticRouteCfgTable) getModel();

        if ("Add".equals(fCommand))
        {
            mbean.setGponStaticRouteCfgDestIp(tfUtsGponStaticRouteCfgDestIp.getIPString());
            mbean.setGponStaticRouteCfgMask(tfUtsGponStaticRouteCfgMask.getIPString());
        }
        mbean.setGponStaticRouteCfgNexthop(tfUtsGponStaticRouteCfgNexthop.getIPString());
        // Turns the combo position back into an interface index. For example, with indexes {10,
        // 20} and the second name selected, 20 is written.
        int t = gponIfIpAddrCfgIfIndexVList[tfUtsGponStaticRouteCfgEgressIntf.getSelectedIndex()];
        mbean.setGponStaticRouteCfgEgressIntf(t);
    }


    private IPAddressField tfUtsGponStaticRouteCfgDestIp = new IPAddressField();
    private IPAddressField tfUtsGponStaticRouteCfgMask = new IPAddressField(true);
    private IPAddressField tfUtsGponStaticRouteCfgNexthop = new IPAddressField();
    private JComboBox tfUtsGponStaticRouteCfgEgressIntf = new JComboBox();
    protected int[] gponIfIpAddrCfgIfIndexVList;//=utsGponStaticRouteCfgEgressIntf(int)
    protected String[] gponIfIpAddrCfgIfIndexTList;//=utsGponStaticRouteCfgEgressIntf(string)
    private int[] utsGponStaticRouteCfgRowStatusVList = {1, 2, 5, 4, 3, 6};
    private String[] utsGponStaticRouteCfgRowStatusTList =
            {
                    fStringMap.getString("active"), fStringMap.getString("notInService"), fStringMap.getString("createAndWait"),
                    fStringMap.getString("createAndGo"), fStringMap.getString("notReady"), fStringMap.getString("destroy")
            };
    private JComboBox tfUtsGponStaticRouteCfgRowStatus = new JComboBox(this.utsGponStaticRouteCfgRowStatusTList);
    private final String utsGponStaticRouteCfgDestIp = fStringMap.getString("GponStaticRouteCfgDestIp") + " : ";
    private final String utsGponStaticRouteCfgMask = fStringMap.getString("GponStaticRouteCfgMask") + " : ";
    private final String utsGponStaticRouteCfgNexthop = fStringMap.getString("GponStaticRouteCfgNexthop") + " : ";
    private final String utsGponStaticRouteCfgEgressIntf = fStringMap.getString("GponStaticRouteCfgEgressIntf") + " : ";
    /**
     * Returns the first position holding v, or 0 when v is absent. A stored egress index not in
     * the list therefore selects the first interface.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        for (int i = 0; i != list.length; i++)
        {
            if (list[ i ] == v)
            {
                return i;
            }
        }
        return 0;
    }

    private GponIfCfgTable ifCfgtable;
}
