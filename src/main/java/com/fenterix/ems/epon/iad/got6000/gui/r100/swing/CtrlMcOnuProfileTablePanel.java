/*
 * Edits one multicast ONU profile row held in a CtrlMcOnuProfileTable model, using eight inputs
 * laid out by initGui and given value ranges by initForm. When fCommand is "Add", refresh unlocks
 * the key fields and fills in default group addresses; otherwise it locks them and loads every
 * field from the model. validateFrom checks the group address range. updateModel then writes the
 * fields back, creating a new model first when adding. The auth type combo turns between display
 * index and stored code through the parallel arrays utsCtrlMcOnuProfileAuthTypeVList and
 * utsCtrlMcOnuProfileAuthTypeTList.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.factory.TextFieldFactory;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.CtrlMcOnuProfileTable;
import com.fenterix.ems.epon.iad.got6000.util.IPUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CtrlMcOnuProfileTablePanel extends UPanel {

    private IntegerTextField tfUtsCtrlMcOnuProfileMoudleId = new IntegerTextField();
    private IntegerTextField tfUtsCtrlMcOnuProfilePonPortId = new IntegerTextField();
    private IntegerTextField tfUtsCtrlMcOnuProfileLportId = new IntegerTextField();
    private IntegerTextField tfUtsCtrlMcOnuProfileEthPortId = new IntegerTextField();
    private IntegerTextField tfUtsCtrlMcOnuProfileMvlan = new IntegerTextField();
    private IPAddressField tfUtsCtrlMcOnuProfileStartGroup = new IPAddressField(TextFieldFactory.IPMULTICAST);
    private IPAddressField tfUtsCtrlMcOnuProfileEndGroup = new IPAddressField(TextFieldFactory.IPMULTICAST);
    /**
     * Stored auth type codes, parallel to the display texts below: index 0 "preview" is 3, index 1
     * "deny" is 2, index 2 "permit" is 1; the two arrays must keep the same order and length.
     */
    private int[] utsCtrlMcOnuProfileAuthTypeVList = new int[]{3, 2, 1};
    private String[] utsCtrlMcOnuProfileAuthTypeTList = new String[]{fStringMap.getString("preview"),
        fStringMap.getString("deny"), fStringMap.getString("permit")};
    /**
     * Built from the text list, so the selected index is also the index into the value list.
     */
    private JComboBox tfUtsCtrlMcOnuProfileAuthType = new JComboBox(utsCtrlMcOnuProfileAuthTypeTList);

    final private String utsCtrlMcOnuProfileMoudleId = fStringMap.getString("CtrlMcOnuProfileMoudleId");
    final private String utsCtrlMcOnuProfilePonPortId = fStringMap.getString("CtrlMcOnuProfilePonPortId");
    final private String utsCtrlMcOnuProfileLportId = fStringMap.getString("CtrlMcOnuProfileLportId");
    final private String utsCtrlMcOnuProfileEthPortId = fStringMap.getString("CtrlMcOnuProfileEthPortId");
    final private String utsCtrlMcOnuProfileMvlan = fStringMap.getString("CtrlMcOnuProfileMvlan");
    final private String utsCtrlMcOnuProfileStartGroup = fStringMap.getString("CtrlMcOnuProfileStartGroup");
    final private String utsCtrlMcOnuProfileEndGroup = fStringMap.getString("CtrlMcOnuProfileEndGroup");
    final private String utsCtrlMcOnuProfileAuthType = fStringMap.getString("CtrlMcOnuProfileAuthType");


    public CtrlMcOnuProfileTablePanel(IApplication app) {
        super(app);
        init();
    }

    public void initGui() {

        JPanel baseInfoPanel = new JPanel();
        // 8 rows by 3 columns, one row per field as label, input, HSpacer; the 24 adds below fill
        // the grid in that order, so adding a field means raising the row count.
        NTLayout layout = new NTLayout(8, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfileMoudleId));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfileMoudleId);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfilePonPortId));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfilePonPortId);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfileLportId));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfileLportId);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfileEthPortId));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfileEthPortId);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfileMvlan));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfileMvlan);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfileStartGroup));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfileStartGroup);

        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfileEndGroup));
        tfUtsCtrlMcOnuProfileEndGroup.setName(fStringMap.getString("CtrlMcOnuProfileEndGroup"));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfileEndGroup);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsCtrlMcOnuProfileAuthType));
        tfUtsCtrlMcOnuProfileAuthType.setName(fStringMap.getString("CtrlMcOnuProfileAuthType"));
        baseInfoPanel.add(tfUtsCtrlMcOnuProfileAuthType);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        // Two rows: the bordered form on top and a VSpacer in the second row.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);

    }

    protected void initForm() {
        // Module 1..6, PON port 1..8 and Ethernet port 1..24; the logical port field gets no range
        // here.
        tfUtsCtrlMcOnuProfileMoudleId.setValueScope(1, 6);
        tfUtsCtrlMcOnuProfilePonPortId.setValueScope(1, 8);
        tfUtsCtrlMcOnuProfileEthPortId.setValueScope(1, 24);
        if (fApplication.getActiveDeviceManager().getVersion().startsWith("1.1.0"))
            tfUtsCtrlMcOnuProfileMvlan.setValueScope(1, 4094);
        else  tfUtsCtrlMcOnuProfileMvlan.setValueScope(1, 4095);
    }

    public void refresh() {
        if ("Add".equals(fCommand)) {

            tfUtsCtrlMcOnuProfileMoudleId.setEnabled(true);
            tfUtsCtrlMcOnuProfilePonPortId.setEnabled(true);
            tfUtsCtrlMcOnuProfileLportId.setEnabled(true);
            tfUtsCtrlMcOnuProfileEthPortId.setEnabled(true);
            tfUtsCtrlMcOnuProfileMvlan.setEnabled(true);
            tfUtsCtrlMcOnuProfileStartGroup.setEnabled(true);
            tfUtsCtrlMcOnuProfileStartGroup.setValue("224.0.1.0");
            // Set the end address field to the same value as the start address
            // by default.
            tfUtsCtrlMcOnuProfileEndGroup.setValue("224.0.1.0");

        } else {
            tfUtsCtrlMcOnuProfileMoudleId.setEnabled(false);
            tfUtsCtrlMcOnuProfilePonPortId.setEnabled(false);
            tfUtsCtrlMcOnuProfileLportId.setEnabled(false);
            tfUtsCtrlMcOnuProfileEthPortId.setEnabled(false);
            tfUtsCtrlMcOnuProfileMvlan.setEnabled(false);
            tfUtsCtrlMcOnuProfileStartGroup.setEnabled(false);

            // Outside Add mode the model must already be set, and it must be a
            // CtrlMcOnuProfileTable.
            CtrlMcOnuProfileTable mbean = (CtrlMcOnuProfileTable) getModel();

            tfUtsCtrlMcOnuProfileMoudleId.setText(mbean.getCtrlMcOnuProfileMoudleId().toString());
            tfUtsCtrlMcOnuProfilePonPortId.setText(mbean.getCtrlMcOnuProfilePonPortId().toString());
            tfUtsCtrlMcOnuProfileLportId.setText(mbean.getCtrlMcOnuProfileLportId().toString());
            tfUtsCtrlMcOnuProfileEthPortId.setText(mbean.getCtrlMcOnuProfileEthPortId().toString());
            tfUtsCtrlMcOnuProfileMvlan.setText(mbean.getCtrlMcOnuProfileMvlan().toString());
            tfUtsCtrlMcOnuProfileStartGroup.setValue(mbean.getCtrlMcOnuProfileStartGroup());
            tfUtsCtrlMcOnuProfileEndGroup.setValue(mbean.getCtrlMcOnuProfileEndGroup());
            // Turns the stored code into a combo index, so a stored 2 selects index 1 ("deny"). A
            // code not in the list selects index 0 ("preview").
            tfUtsCtrlMcOnuProfileAuthType.setSelectedIndex(getIndexFromValue(utsCtrlMcOnuProfileAuthTypeVList, mbean.getCtrlMcOnuProfileAuthType()));
        }

    }

    /**
     * Runs three checks in order: start is a multicast address, end is a multicast address, and
     * the start is not after the end. The first check that fails shows its localized error and
     * returns false. Only a positive compareIPs(start, end) rejects the range, so equal addresses
     * pass.
     */
    public boolean validateFrom(){
        String startAddr = tfUtsCtrlMcOnuProfileStartGroup.getIPString();
        String endAddr = tfUtsCtrlMcOnuProfileEndGroup.getIPString();
        if(!IPUtil.verifyMuticastIPAddress(startAddr)){
            MessageDialog.showErrorMessageDialog(fApplication, fStringMap
                .getString("onuProfileStartGroupInvalid"));
            return false;
        }
        if(!IPUtil.verifyMuticastIPAddress(endAddr)){
            MessageDialog.showErrorMessageDialog(fApplication, fStringMap
                .getString("onuProfileEndGroupInvalid"));
            return false;
        }


        if(IPUtil.compareIPs(startAddr, endAddr) > 0 ){
            MessageDialog.showErrorMessageDialog(fApplication, fStringMap
                .getString("onuProfileStartGoupAndEndGoupInValid"));
            return false;
        }
        return true;
    }


    public void updateModel() {
        if ("Add".equals(fCommand)){
            // Adding replaces the current model with a new table object tied to the application's
            // SNMP proxy before any field is copied.
            setModel(new CtrlMcOnuProfileTable(fApplication.getSnmpProxy()));
        }
        CtrlMcOnuProfileTable mbean = (CtrlMcOnuProfileTable) getModel();

        // Key fields and the start group are written only when adding, the same fields refresh
        // unlocks. In edit mode only the end group and auth type reach the model.
        if ("Add".equals(fCommand)) {
            mbean.setCtrlMcOnuProfileMoudleId(new Integer(tfUtsCtrlMcOnuProfileMoudleId.getValue()));
            mbean.setCtrlMcOnuProfilePonPortId(new Integer(tfUtsCtrlMcOnuProfilePonPortId.getValue()));
            mbean.setCtrlMcOnuProfileLportId(new Integer(tfUtsCtrlMcOnuProfileLportId.getValue()));
            mbean.setCtrlMcOnuProfileEthPortId(tfUtsCtrlMcOnuProfileEthPortId.getValue());
            mbean.setCtrlMcOnuProfileMvlan(tfUtsCtrlMcOnuProfileMvlan.getValue());
            mbean.setCtrlMcOnuProfileStartGroup(tfUtsCtrlMcOnuProfileStartGroup.getIPString());

        }
        mbean.setCtrlMcOnuProfileEndGroup(tfUtsCtrlMcOnuProfileEndGroup.getIPString());
        // Turns the selected index back into a code, so "permit" at index 2 stores 1.
        mbean.setCtrlMcOnuProfileAuthType(new Integer(utsCtrlMcOnuProfileAuthTypeVList[tfUtsCtrlMcOnuProfileAuthType.getSelectedIndex()]));
    }

    /**
     * Linear search that returns the first index holding v. It returns 0 when v is absent, so an
     * unknown code selects the first item instead of failing.
     */
    public int getIndexFromValue(int list[], int v) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v)
                return i;
        }
        return 0;
    }



}
