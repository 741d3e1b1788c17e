/*
 * Edits one row of the multicast VLAN group map: a VLAN picked from the IDs that GponCsmVlanTable
 * reports, plus a start and an end multicast group address. The string in fCommand decides the
 * mode. On "Add", refresh fills in default addresses, validateFrom also requires a VLAN, and
 * updateModel swaps in a new bean and writes the VLAN. In any other mode, refresh loads the
 * current model bean, and updateModel writes back only the two addresses. The combo is rebuilt on
 * each refresh, and two parallel arrays link its indexes to VLAN IDs.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.factory.TextFieldFactory;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmMvlanGroupMapTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmVlanTable;
import com.fenterix.ems.epon.iad.got6000.util.IPUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponCsmMvlanGroupMapTablePanel extends UPanel {

    private IPAddressField tfUtsGponCsmMvlanGroupMapStartGroup =
            new IPAddressField(TextFieldFactory.IPMULTICAST);
    private IPAddressField tfUtsGponCsmMvlanGroupMapEndGroup =
            new IPAddressField(TextFieldFactory.IPMULTICAST);

    private final String utsGponCsmMvlanGroupMapVid =
            fStringMap.getString("GponCsmMvlanGroupMapVid");
    private final String utsGponCsmMvlanGroupMapStartGroup =
            fStringMap.getString("GponCsmMvlanGroupMapStartGroup");
    private final String utsGponCsmMvlanGroupMapEndGroup =
            fStringMap.getString("GponCsmMvlanGroupMapEndGroup");

    protected GponCsmVlanTable csmVlanTable;

    private JComboBox tfUtsGponCsmMvlanGroupMapVid;
    /**
     * Parallel to the text array below, so index i holds the VLAN ID that is shown as item i; both
     * are rebuilt on each refresh.
     */
    protected Integer[] gponCsmMvlanGroupMapVidVList;
    protected String[] gponCsmMvlanGroupMapVidTList;

    public GponCsmMvlanGroupMapTablePanel(IApplication app) {
        super(app);
        // Created before init() so the VLAN table is ready when refresh asks it for IDs.
        csmVlanTable =
                new GponCsmVlanTable(app.getSnmpProxy());
        init();
    }

    public void initGui() {

        tfUtsGponCsmMvlanGroupMapVid = new JComboBox();

        // create base info subpanel
        JPanel baseInfoPanel = new JPanel();
        // set layout
        NTLayout layout =
                new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);

        // set border
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        // add controls
        baseInfoPanel.add(new JLabel(utsGponCsmMvlanGroupMapVid));
        baseInfoPanel.add(tfUtsGponCsmMvlanGroupMapVid);
        // add horizontal spacer
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponCsmMvlanGroupMapStartGroup));
        tfUtsGponCsmMvlanGroupMapStartGroup
                .setName(fStringMap.getString("GponCsmMvlanGroupMapStartGroup"));
        baseInfoPanel.add(tfUtsGponCsmMvlanGroupMapStartGroup);
        // add horizontal spacer
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponCsmMvlanGroupMapEndGroup));
        tfUtsGponCsmMvlanGroupMapEndGroup
                .setName(fStringMap.getString("GponCsmMvlanGroupMapEndGroup"));
        baseInfoPanel.add(tfUtsGponCsmMvlanGroupMapEndGroup);
        // add horizontal spacer
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);

        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        // install main panel
        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);

    }

    protected void initForm() {

    }

    public void refresh() {
        // Clearing first keeps repeated refreshes from adding the same VLANs twice.
        tfUtsGponCsmMvlanGroupMapVid.removeAllItems();
        gponCsmMvlanGroupMapVidVList = csmVlanTable.getAllVlanId();
        gponCsmMvlanGroupMapVidTList = new String[gponCsmMvlanGroupMapVidVList.length];
        for (int i = 0; i < gponCsmMvlanGroupMapVidTList.length; i++) {
            // Builds each label from its ID, so ID 100 becomes "VLAN 100", which is the form the
            // edit branch uses to select an item.
            gponCsmMvlanGroupMapVidTList[i] = "VLAN "
                    + gponCsmMvlanGroupMapVidVList[i];
            tfUtsGponCsmMvlanGroupMapVid.addItem(gponCsmMvlanGroupMapVidTList[i]);
        }
        
        if ("Add".equals(fCommand)) {
            // Both addresses get the same group, and the range check allows that because it
            // refuses only a start greater than the end.
            tfUtsGponCsmMvlanGroupMapStartGroup.setValue("224.0.1.0");
            tfUtsGponCsmMvlanGroupMapEndGroup.setValue("224.0.1.0");
        } else {
            GponCsmMvlanGroupMapTable mbean =
                    (GponCsmMvlanGroupMapTable) getModel();
            // combo items carry the "VLAN " prefix
            tfUtsGponCsmMvlanGroupMapVid.setSelectedItem("VLAN " + mbean.getGponCsmMvlanGroupMapVid());
            tfUtsGponCsmMvlanGroupMapStartGroup
                    .setValue(mbean.getGponCsmMvlanGroupMapStartGroup());
            tfUtsGponCsmMvlanGroupMapEndGroup.setValue(mbean.getGponCsmMvlanGroupMapEndGroup());
        }
    }

    /**
     * Checks run in order (start address, end address, range order, then on "Add" a selected
     * VLAN), and the first failure
     * shows its message and stops. Start equal to end is allowed, and only start greater than end
     * is refused.
     */
    public boolean validateFrom() {
        String startAddr =
                tfUtsGponCsmMvlanGroupMapStartGroup.getIPString();
        String endAddr = tfUtsGponCsmMvlanGroupMapEndGroup.getIPString();
        
        if (!IPUtil.verifyMuticastIPAddress(startAddr)) {
            MessageDialog.showErrorMessageDialog(fApplication,
                    fStringMap.getString("startGroupInvalid"));
            return false;
        } else if (!IPUtil.verifyMuticastIPAddress(endAddr)) {
            MessageDialog.showErrorMessageDialog(fApplication,
                    fStringMap.getString("endGroupInvalid"));
            return false;
        } else if (IPUtil.compareIPs(startAddr, endAddr) > 0) {
            MessageDialog.showErrorMessageDialog(fApplication,
                    fStringMap.getString("startGoupAndEndGoupInValid"));
            return false;
        } else if ("Add".equals(fCommand)
                && tfUtsGponCsmMvlanGroupMapVid.getSelectedIndex() < 0) {
            // No separate message is defined for a missing VLAN, so the VLAN field's label is
            // shown as the error text.
            MessageDialog.showErrorMessageDialog(fApplication, utsGponCsmMvlanGroupMapVid);
            return false;
        }
        return true;
    }

    public void updateModel() {
        if ("Add".equals(fCommand)) {
            // A new bean is made for "Add", so the bean set as the model before the call is not
            // changed.
            setModel(new GponCsmMvlanGroupMapTable(fApplication.getSnmpProxy()));
        }
        GponCsmMvlanGroupMapTable mbean =
                (GponCsmMvlanGroupMapTable) getModel();

        if ("Add".equals(fCommand)) {
            // Reads the ID through the parallel array, which needs a selection (index 0 or more);
            // validateFrom refuses "Add" when none is selected.
            mbean.setGponCsmMvlanGroupMapVid(gponCsmMvlanGroupMapVidVList[tfUtsGponCsmMvlanGroupMapVid.getSelectedIndex()]);
        }
        // Both addresses are written in every mode, and in edit mode they are the only values
        // written back.
        mbean.setGponCsmMvlanGroupMapStartGroup(tfUtsGponCsmMvlanGroupMapStartGroup.getIPString());
        mbean.setGponCsmMvlanGroupMapEndGroup(tfUtsGponCsmMvlanGroupMapEndGroup.getIPString());

    }
    
    /**
     * Returns the first index holding v, or 0 when v is absent; for example {10, 20} with 20 gives
     * 1, and with 30 gives 0.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; ++i) {
            if (list[i] == v)
                return i;
        }
        return 0;
    }
}
