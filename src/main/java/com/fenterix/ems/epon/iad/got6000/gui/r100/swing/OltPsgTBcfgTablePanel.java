/*
 * Edits one row of the OltPsgTBcfgTable MIB bean through a Swing form with ten label-and-field
 * rows: group index and name, a working and a protecting slot/port pair, admin state, switch mode,
 * WTR and option mode. refresh copies the bean held as the panel model into the widgets, except
 * under the "Add" command, where it only enables the row's key fields. updateModel copies the
 * widgets back, building a new bean first when adding. Each enumerated field pairs a combo of
 * localized labels with a same-length int array, so combo index i stands for the value at index i.
 * Each slot selector is wired to the port combo beside it.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPsgTBcfgTable;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OltPsgTBcfgTablePanel extends UPanel {
    private IntegerTextField tfOltPsgTBcfgGrpIndex = new IntegerTextField();
    private StringTextField tfOltPsgTBcfgGrpName = new StringTextField();
    private SlotIndexPanel tfOltPsgTBcfgWorkSlotNo = new SlotIndexPanel(fApplication);
    private JComboBox tfOltPsgTBcfgWorkPortNo = new JComboBox();
    private SlotIndexPanel tfOltPsgTBcfgProtectSlotNo = new SlotIndexPanel(fApplication);
    private JComboBox tfOltPsgTBcfgProtectPortNo = new JComboBox();
    /**
     * Paired by position with the label array below: the admin state combo's index 0 ("unlock")
     * maps to 1 and index 1 ("lock") maps to 2, and getIndexFromValue maps back.
     */
    private int[] oltPsgTBcfgAdminStateVList = {1, 2};
    private String[] oltPsgTBcfgAdminStateTList = {
            fStringMap.getString("unlock"),
            fStringMap.getString("lock")
    };
    private JComboBox tfOltPsgTBcfgAdminState = new JComboBox(oltPsgTBcfgAdminStateTList);
    /**
     * Same pairing for switch mode: "manual" is 1 and "auto" is 2, so picking the second entry
     * stores 2.
     */
    private int[] oltPsgTBcfgSwitchModeVList = {1, 2};
    private String[] oltPsgTBcfgSwitchModeTList = {
            fStringMap.getString("manual"),
            fStringMap.getString("auto")
    };
    private JComboBox tfOltPsgTBcfgSwitchMode = new JComboBox(oltPsgTBcfgSwitchModeTList);
    private LongTextField tfOltPsgTBcfgWTR = new LongTextField();
    /**
     * Option mode follows the same scheme: index 0 stores 1 and index 1 stores 2.
     */
    private int[] oltPsgTBcfgOptionModeVList = {1, 2};
    private String[] oltPsgTBcfgOptionModeTList = {
            fStringMap.getString("CodeStandby"),
            fStringMap.getString("HotStandby")
    };
    private JComboBox tfOltPsgTBcfgOptionMode = new JComboBox(oltPsgTBcfgOptionModeTList);
    private int[] oltPsgTBcfgManualSwitchOverVList = {2, 3, 0};
    private String[] oltPsgTBcfgManualSwitchOverTList = {
            fStringMap.getString("w2p"),
            fStringMap.getString("p2w"),
            fStringMap.getString("no")
    };
    private JComboBox tfOltPsgTBcfgManualSwitchOver = new JComboBox(oltPsgTBcfgManualSwitchOverTList);
    private int[] oltPsgTBcfgRowStatusVList = {1, 2, 5, 4, 3, 6};
    private String[] oltPsgTBcfgRowStatusTList = {
            fStringMap.getString("active"),
            fStringMap.getString("notInService"),
            fStringMap.getString("createAndWait"),
            fStringMap.getString("createAndGo"),
            fStringMap.getString("notReady"),
            fStringMap.getString("destroy")
    };
    private JComboBox tfOltPsgTBcfgRowStatus = new JComboBox(oltPsgTBcfgRowStatusTList);
    /**
     * Row labels are the localized text plus a " : " suffix. initGui reuses the same resource
     * keys, without the suffix, as the component names.
     */
    private final String oltPsgTBcfgGrpIndex = fStringMap.getString("oltPsgTBcfgGrpIndex") + " : ";
    private final String oltPsgTBcfgGrpName = fStringMap.getString("oltPsgTBcfgGrpName") + " : ";
    private final String oltPsgTBcfgWorkSlotNo = fStringMap.getString("oltPsgTBcfgWorkSlotNo") + " : ";
    private final String oltPsgTBcfgWorkPortNo = fStringMap.getString("oltPsgTBcfgWorkPortNo") + " : ";
    private final String oltPsgTBcfgProtectSlotNo = fStringMap.getString("oltPsgTBcfgProtectSlotNo") + " : ";
    private final String oltPsgTBcfgProtectPortNo = fStringMap.getString("oltPsgTBcfgProtectPortNo") + " : ";
    private final String oltPsgTBcfgAdminState = fStringMap.getString("oltPsgTBcfgAdminState") + " : ";
    private final String oltPsgTBcfgSwitchMode = fStringMap.getString("oltPsgTBcfgSwitchMode") + " : ";
    private final String oltPsgTBcfgWTR = fStringMap.getString("oltPsgTBcfgWTR") + " : ";
    private final String oltPsgTBcfgOptionMode = fStringMap.getString("oltPsgTBcfgOptionMode") + " : ";
    private final String oltPsgTBcfgManualSwitchOver = fStringMap.getString("oltPsgTBcfgManualSwitchOver") + " : ";

    /**
     * The field initializers above read fApplication and fStringMap. Java runs them after
     * super(app) returns, so these inherited fields must already be set by the base constructor.
     * init() then runs on a fully built set of widgets.
     */
    public OltPsgTBcfgTablePanel(IApplication app) {
        super(app);
        init();
    }

    /**
     * Each row adds exactly three components in order: label, input widget and an HSpacer. This
     * gives ten rows, matching the first argument of the layout. Inserting a field without all
     * three pieces shifts every later row.
     */
    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(10, 3,
                NTLayout.FILL, NTLayout.CENTER,
                5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgGrpIndex));
        baseInfoPanel.add(tfOltPsgTBcfgGrpIndex);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgGrpName));
        // The component name is the bare resource text, without the " : " that the visible label
        // carries.
        tfOltPsgTBcfgGrpName.setName(fStringMap.getString("oltPsgTBcfgGrpName"));
        baseInfoPanel.add(tfOltPsgTBcfgGrpName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgWorkSlotNo));
        tfOltPsgTBcfgWorkSlotNo.setName(fStringMap.getString("oltPsgTBcfgWorkSlotNo"));
        baseInfoPanel.add(tfOltPsgTBcfgWorkSlotNo);
        baseInfoPanel.add(new HSpacer());

        // Any item change on the working slot selector hands that selector and its port combo to
        // SlotIndexPanel.refreshPort. The protect pair below is wired the same way, and the two
        // pairs never touch each other.
        tfOltPsgTBcfgWorkSlotNo.addItemListener(new ItemListener() {
            public void itemStateChanged(final ItemEvent e) {
                SlotIndexPanel.refreshPort(
                        tfOltPsgTBcfgWorkSlotNo,
                        tfOltPsgTBcfgWorkPortNo);
            }
        });

        baseInfoPanel.add(new JLabel(oltPsgTBcfgWorkPortNo));
        tfOltPsgTBcfgWorkPortNo.setName(fStringMap.getString("oltPsgTBcfgWorkPortNo"));
        baseInfoPanel.add(tfOltPsgTBcfgWorkPortNo);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgProtectSlotNo));
        tfOltPsgTBcfgProtectSlotNo.setName(fStringMap.getString("oltPsgTBcfgProtectSlotNo"));
        baseInfoPanel.add(tfOltPsgTBcfgProtectSlotNo);
        baseInfoPanel.add(new HSpacer());

        tfOltPsgTBcfgProtectSlotNo.addItemListener(new ItemListener() {
            public void itemStateChanged(final ItemEvent e) {
                SlotIndexPanel.refreshPort(
                        tfOltPsgTBcfgProtectSlotNo,
                        tfOltPsgTBcfgProtectPortNo);
            }
        });

        baseInfoPanel.add(new JLabel(oltPsgTBcfgProtectPortNo));
        tfOltPsgTBcfgProtectPortNo.setName(fStringMap.getString("oltPsgTBcfgProtectPortNo"));
        baseInfoPanel.add(tfOltPsgTBcfgProtectPortNo);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgAdminState));
        tfOltPsgTBcfgAdminState.setName(fStringMap.getString("oltPsgTBcfgAdminState"));
        baseInfoPanel.add(tfOltPsgTBcfgAdminState);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgSwitchMode));
        tfOltPsgTBcfgSwitchMode.setName(fStringMap.getString("oltPsgTBcfgSwitchMode"));
        baseInfoPanel.add(tfOltPsgTBcfgSwitchMode);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgWTR));
        tfOltPsgTBcfgWTR.setName(fStringMap.getString("oltPsgTBcfgWTR"));
        baseInfoPanel.add(tfOltPsgTBcfgWTR);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(oltPsgTBcfgOptionMode));
        tfOltPsgTBcfgOptionMode.setName(fStringMap.getString("oltPsgTBcfgOptionMode"));
        baseInfoPanel.add(tfOltPsgTBcfgOptionMode);
        baseInfoPanel.add(new HSpacer());


        // The outer panel holds the bordered form above and a VSpacer below, in a single column
        // with both fill settings. It is placed in the centre of a BorderLayout, so the panel's
        // extra space goes around the form rather than stretching its rows.
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1,
                NTLayout.FILL, NTLayout.FILL,
                5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    /**
     * These limits bound what the index and name fields accept: a group index from 1 to 24 and a
     * name of 1 to 48 characters.
     */
    protected void initForm() {
        tfOltPsgTBcfgGrpIndex.setValueScope(1, 24);
        tfOltPsgTBcfgGrpName.setLenScope(1, 48);
    }

    /**
     * Both slot selectors are refreshed before either branch runs. This way the refreshPort calls
     * and the slot selections made below act on the refreshed selectors.
     */
    public void refresh() {

        tfOltPsgTBcfgWorkSlotNo.refresh();
        tfOltPsgTBcfgProtectSlotNo.refresh();

        // When adding, the key fields stay editable and the port combos are rebuilt from whatever
        // slot is currently selected. No values are loaded, because no bean exists yet.
        if ("Add".equals(fCommand)) {
            tfOltPsgTBcfgGrpIndex.setEnabled(true);
            tfOltPsgTBcfgWorkSlotNo.setEnabled(true);
            SlotIndexPanel.refreshPort(
                    tfOltPsgTBcfgWorkSlotNo,
                    tfOltPsgTBcfgWorkPortNo);
            tfOltPsgTBcfgWorkPortNo.setEnabled(true);
            tfOltPsgTBcfgProtectSlotNo.setEnabled(true);
            SlotIndexPanel.refreshPort(
                    tfOltPsgTBcfgProtectSlotNo,
                    tfOltPsgTBcfgProtectPortNo);
            tfOltPsgTBcfgProtectPortNo.setEnabled(true);
        } else {
            // Outside Add, the group index and both slot/port pairs are locked, and their contents
            // come only from the bean.
            tfOltPsgTBcfgGrpIndex.setEnabled(false);
            tfOltPsgTBcfgWorkSlotNo.setEnabled(false);
            tfOltPsgTBcfgWorkPortNo.setEnabled(false);
            tfOltPsgTBcfgProtectSlotNo.setEnabled(false);
            tfOltPsgTBcfgProtectPortNo.setEnabled(false);

            // This branch needs a model that is already set and is an OltPsgTBcfgTable. A null
            // model fails at the first getter, and any other type fails on the cast.
            OltPsgTBcfgTable mbean = (OltPsgTBcfgTable) getModel();


            tfOltPsgTBcfgGrpIndex.setText(mbean.getOltPsgTBcfgGrpIndex().toString());
            tfOltPsgTBcfgGrpName.setValue(mbean.getOltPsgTBcfgGrpName());
            // The order is slot, then refreshPort, then port. JComboBox.setSelectedItem leaves a
            // non-editable combo's selection unchanged when the item is not in its list, so the
            // port list must belong to the chosen slot first.
            tfOltPsgTBcfgWorkSlotNo.setSelectSlotIndex(
                    mbean.getOltPsgTBcfgWorkSlotNo());
            SlotIndexPanel.refreshPort(
                    tfOltPsgTBcfgWorkSlotNo,
                    tfOltPsgTBcfgWorkPortNo);
            tfOltPsgTBcfgWorkPortNo.setSelectedItem(
                    mbean.getOltPsgTBcfgWorkPortNo());
            tfOltPsgTBcfgProtectSlotNo.setSelectSlotIndex(
                    mbean.getOltPsgTBcfgProtectSlotNo());
            SlotIndexPanel.refreshPort(
                    tfOltPsgTBcfgProtectSlotNo,
                    tfOltPsgTBcfgProtectPortNo);
            tfOltPsgTBcfgProtectPortNo.setSelectedItem(
                    mbean.getOltPsgTBcfgProtectPortNo());
            // If the bean holds a value missing from the value list, getIndexFromValue returns 0.
            // For example, an admin state of 7 would show as "unlock".
            tfOltPsgTBcfgAdminState.setSelectedIndex(
                    getIndexFromValue(oltPsgTBcfgAdminStateVList,
                            mbean.getOltPsgTBcfgAdminState().intValue()));
            tfOltPsgTBcfgSwitchMode.setSelectedIndex(
                    getIndexFromValue(oltPsgTBcfgSwitchModeVList,
                            mbean.getOltPsgTBcfgSwitchMode().intValue()));
            // The WTR bean value is narrowed with intValue() for display. updateModel later widens
            // the field's value back into a Long.
            tfOltPsgTBcfgWTR.setValue(mbean.getOltPsgTBcfgWTR().intValue());
            tfOltPsgTBcfgOptionMode.setSelectedIndex(
                    getIndexFromValue(oltPsgTBcfgOptionModeVList,
                            mbean.getOltPsgTBcfgOptionMode().intValue()));
        }
    }

    /**
     * For Add, a new bean bound to the application's SNMP proxy replaces the model before any
     * field is written. Otherwise the bean that refresh displayed is updated in place.
     */
    public void updateModel() {
        if ("Add".equals(fCommand)) {
            setModel(new OltPsgTBcfgTable(fApplication.getSnmpProxy()));
        }
        OltPsgTBcfgTable mbean = (OltPsgTBcfgTable) getModel();


        if ("Add".equals(fCommand)) {
            // The group index is written only when adding, since outside Add its field is disabled
            // and shows the bean's own index.
            mbean.setOltPsgTBcfgGrpIndex(tfOltPsgTBcfgGrpIndex.getValue());
        }
        mbean.setOltPsgTBcfgGrpName(new String(tfOltPsgTBcfgGrpName.getValue()));
        // The slot numbers are boxed from the selectors' int index. Both slot numbers and both
        // port numbers are written in every mode, even though they are locked outside Add.
        mbean.setOltPsgTBcfgWorkSlotNo(new Integer(tfOltPsgTBcfgWorkSlotNo.getSelectSlotIndex()));
        // The port combos are filled by refreshPort, and their selected item is cast to Integer.
        // If a combo has no selection, the bean receives null.
        mbean.setOltPsgTBcfgWorkPortNo((Integer) tfOltPsgTBcfgWorkPortNo.getSelectedItem());
        mbean.setOltPsgTBcfgProtectSlotNo(new Integer(tfOltPsgTBcfgProtectSlotNo.getSelectSlotIndex()));
        mbean.setOltPsgTBcfgProtectPortNo((Integer) tfOltPsgTBcfgProtectPortNo.getSelectedItem());
        // The selected index is mapped back to its value. For example, "lock" at index 1 gives
        // oltPsgTBcfgAdminStateVList[1] = 2. The combos start with index 0 selected because they
        // are built from non-empty arrays, so the lookup does not see -1 here.
        mbean.setOltPsgTBcfgAdminState(new Integer(
                oltPsgTBcfgAdminStateVList[
                        tfOltPsgTBcfgAdminState.getSelectedIndex()]));
        mbean.setOltPsgTBcfgSwitchMode(new Integer(
                oltPsgTBcfgSwitchModeVList[
                        tfOltPsgTBcfgSwitchMode.getSelectedIndex()]));
        mbean.setOltPsgTBcfgWTR(new Long(tfOltPsgTBcfgWTR.getValue()));
        mbean.setOltPsgTBcfgOptionMode(new Integer(
                oltPsgTBcfgOptionModeVList[
                        tfOltPsgTBcfgOptionMode.getSelectedIndex()]));
    }

    /**
     * Linear search for the first position holding v. For example, {1, 2} with v = 2 returns 1. A
     * value that is absent, or an empty list, yields 0, so the caller always gets a usable index
     * and the first label is shown.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v) return i;
        }
        return 0;
    }
}
