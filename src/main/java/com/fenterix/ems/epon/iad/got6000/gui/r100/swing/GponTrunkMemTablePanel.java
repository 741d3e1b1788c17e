/*
 * Edits one trunk on a GPON device: its index, hash rule, mode, description, link counts and which
 * uplink ports are members. The panel works in an "Add" or "Modify" mode chosen by fCommand.
 * refresh fills the form and a port table with checkbox rows, either blank for a new trunk or
 * loaded from the GponTrunkMemTable model. updateModel turns the form back into that bean, with
 * one GponIfStackCfgTable entry per member port to add or remove. portSelectedList carries the
 * loaded membership from refresh to updateModel so that only the changes are sent.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfStackCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponTrunkMemTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class GponTrunkMemTablePanel extends UPanel {

    private IntegerTextField tfUtsGponTrunkIfCfgIfIndex;

    /**
     * Parallel to utsGponTrunkIfCfgRuleTList: the combo entry at index i stands for the value at
     * index i here, so "dmac" at index 2 is value 1 and "sip" at index 5 is value 3.
     */
    private int utsGponTrunkIfCfgRuleVList[] = new int[] {0, 5, 1, 2, 4, 3};
    private String utsGponTrunkIfCfgRuleTList[] = new String[]{
            fStringMap.getString("smac"),
            fStringMap.getString("sipDip"),
            fStringMap.getString("dmac"),
            fStringMap.getString("smacDmac"),
            fStringMap.getString("dip"),
            fStringMap.getString("sip"),
    };
    /**
     * Built from utsGponTrunkIfCfgRuleTList, so its selected index addresses
     * utsGponTrunkIfCfgRuleVList directly.
     */
    private JComboBox tfUtsGponTrunkIfCfgRule;

    /**
     * Parallel to utsGponTrunkIfCfgModeTList: dynamic (index 0) is value 1 and static (index 1) is
     * value 0.
     */
    private int utsGponTrunkIfCfgModeVList[] = new int[] {1, 0};
    private String utsGponTrunkIfCfgModeTList[] = new String[]{
            fStringMap.getString("dynamic"),
            fStringMap.getString("static"),
    };
    private JComboBox tfUtsGponTrunkIfCfgMode;


    private StringTextField tfUtsGponTrunkIfCfgDescription;

    private IntegerTextField tfUtsGponTrunkIfLinkMaxCount;

    private IntegerTextField tfUtsGponTrunkIfActiveLinkCount;


    private final String utsGponTrunkMemberIfIndex        = fStringMap.getString("GponTrunkMemberIfIndex");
    private final String utsGponTrunkIfCfgRule            = fStringMap.getString("GponTrunkIfCfgRule") + " : ";
    private final String utsGponTrunkIfCfgMode            = fStringMap.getString("GponTrunkIfCfgMode") + " : ";
    private final String utsGponTrunkIfCfgDescription     = fStringMap.getString("GponTrunkIfCfgDescription") + " : ";
    private final String utsGponTrunkIfLinkMaxCount       = fStringMap.getString("GponTrunkIfLinkMaxCount") + " : ";
    private final String utsGponTrunkIfActiveLinkCount    = fStringMap.getString("GponTrunkIfActiveLinkCount") + " : ";

    private final String trunkMemberPort                 = fStringMap.getString("trunkMemberPort");

    private JTable portSelectionTable = null;
    private DefaultTableModel portSelTabelModel = null;
    /**
     * Member port names as last loaded in Modify. updateModel compares the ticked rows against
     * this list to find ports to remove and ports to add.
     */
    private Vector<String> portSelectedList = new Vector<String>();

    public GponTrunkMemTablePanel(IApplication app) {
        super(app);
        tfUtsGponTrunkIfCfgIfIndex = new IntegerTextField();
        tfUtsGponTrunkIfCfgRule = new JComboBox(utsGponTrunkIfCfgRuleTList);
        tfUtsGponTrunkIfCfgMode = new JComboBox(utsGponTrunkIfCfgModeTList);
        tfUtsGponTrunkIfCfgDescription = new StringTextField();
        tfUtsGponTrunkIfLinkMaxCount = new IntegerTextField();
        tfUtsGponTrunkIfActiveLinkCount = new IntegerTextField();
        // The combos and fields are created before init() because initGui, initForm and refresh
        // all use these fields.
        init();
    }

    public void initGui() {

        JPanel mainInfoPanel = new JPanel();
        NTLayout layout1 = new NTLayout(2, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout1.setMargins(6, 10, 6, 10);
        mainInfoPanel.setLayout(layout1);
        mainInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        JPanel baseInfoPanel = new JPanel();
        // Each of the six rows below adds three components: a label, an input and an HSpacer.
        NTLayout layout = new NTLayout(7, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponTrunkMemberIfIndex));
        baseInfoPanel.add(tfUtsGponTrunkIfCfgIfIndex);
        tfUtsGponTrunkIfCfgIfIndex.setName("tfUtsGponTrunkIfCfgIfIndex");
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponTrunkIfCfgRule));
        tfUtsGponTrunkIfCfgRule.setName(fStringMap.getString("GponTrunkIfCfgRule"));
        baseInfoPanel.add(tfUtsGponTrunkIfCfgRule);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponTrunkIfCfgMode));
        tfUtsGponTrunkIfCfgMode.setName(fStringMap.getString("GponTrunkIfCfgMode"));
        baseInfoPanel.add(tfUtsGponTrunkIfCfgMode);
        baseInfoPanel.add(new HSpacer());
        // The count fields are switched here so that they follow the mode combo, including the
        // static selection that refresh makes in Add.
        tfUtsGponTrunkIfCfgMode.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // It reads the current selection, so the deselect and select events give the
                // same result. With static selected in Add the count fields are disabled;
                // otherwise they are enabled.
                if (tfUtsGponTrunkIfCfgMode.getSelectedItem().equals(fStringMap.getString("static"))) {
                    if ("Add".equals(fCommand)) {
                        tfUtsGponTrunkIfLinkMaxCount.setEnabled(false);
                        tfUtsGponTrunkIfActiveLinkCount.setEnabled(false);
                    } else {
                        tfUtsGponTrunkIfLinkMaxCount.setEnabled(true);
                        tfUtsGponTrunkIfActiveLinkCount.setEnabled(true);
                    }
                } else {
                    tfUtsGponTrunkIfLinkMaxCount.setEnabled(true);
                    tfUtsGponTrunkIfActiveLinkCount.setEnabled(true);
                }
            }
        });

        baseInfoPanel.add(new JLabel(utsGponTrunkIfCfgDescription));
        tfUtsGponTrunkIfCfgDescription.setName(fStringMap.getString("GponTrunkIfCfgDescription"));
        baseInfoPanel.add(tfUtsGponTrunkIfCfgDescription);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponTrunkIfLinkMaxCount));
        tfUtsGponTrunkIfLinkMaxCount.setName(fStringMap.getString("GponTrunkIfLinkMaxCount"));
        baseInfoPanel.add(tfUtsGponTrunkIfLinkMaxCount);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponTrunkIfActiveLinkCount));
        tfUtsGponTrunkIfActiveLinkCount.setName(fStringMap.getString("GponTrunkIfActiveLinkCount"));
        baseInfoPanel.add(tfUtsGponTrunkIfActiveLinkCount);
        baseInfoPanel.add(new HSpacer());


        JPanel portSelPanel = new JPanel();
        NTLayout layout2 = new NTLayout(1, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout2.setMargins(6, 10, 6, 10);
        portSelPanel.setLayout(layout2);
        portSelPanel.setBorder(BorderFactory.createEtchedBorder());

        Vector columnNames = new Vector();
        Vector rowData = new Vector();
        columnNames.add(fStringMap.getString("GponPortIndex"));
        columnNames.add(trunkMemberPort);
        // Column 0 holds the port name and is read-only. Column 1 reports Boolean.class so the
        // JTable draws it as an editable checkbox, and getPortSelectionStr casts its values to
        // Boolean.
        portSelTabelModel = new DefaultTableModel(rowData, columnNames) {
            public boolean isCellEditable(int row, int col) {
                if (col == 0) {
                    return false;
                }
                return true;
            }

            public Class getColumnClass(int col) {
                if (col == 1) {
                    return Boolean.class;
                }
                return super.getColumnClass(col);
            }
        };
        portSelectionTable = new JTable(portSelTabelModel);
        JScrollPane tmpScrollPane = new JScrollPane(portSelectionTable);
        portSelPanel.add(tmpScrollPane);

        mainInfoPanel.add(baseInfoPanel);
        mainInfoPanel.add(portSelPanel);

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);

        allPanel.add(mainInfoPanel);
        allPanel.add(new VSpacer());
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // Input ranges: trunk index 1 to 32, description up to 32 characters, and both link counts
        // 0 to 8.
        tfUtsGponTrunkIfCfgIfIndex.setValueScope(1, 32);
        tfUtsGponTrunkIfCfgDescription.setMaxLen(32);
        tfUtsGponTrunkIfLinkMaxCount.setValueScope(0, 8);
        tfUtsGponTrunkIfActiveLinkCount.setValueScope(0, 8);
    }

    public void refresh() {
        // Add starts from static mode, which through the item listener disables the count fields.
        // It lists every uplink port not already in any trunk, all unticked.
        if ("Add".equals(fCommand)) {
            tfUtsGponTrunkIfCfgIfIndex.setEnabled(true);
            tfUtsGponTrunkIfCfgMode.setSelectedItem(fStringMap.getString("static"));
            portSelTabelModel.getDataVector().clear();
            // Passing null makes getPortList drop every port that is already stacked under some
            // trunk.
            Vector<Object> portList = getPortList(null);
            for (int i = 0; i < portList.size(); i++) {
                Vector tmpVector = new Vector();
                tmpVector.add(portList.elementAt(i));
                tmpVector.add(Boolean.FALSE);
                portSelTabelModel.addRow(tmpVector);
            }
            portSelTabelModel.fireTableDataChanged();
            // Announces fCommand + ".enabled" as false when no free port is left, and true
            // otherwise, so that whatever listens can gate the action.
            if (portSelTabelModel.getRowCount() == 0) {
                firePropertyChange(new PropertyChangeEvent(this, fCommand + ".enabled", Boolean.valueOf(true), Boolean.valueOf(false)));
            } else{
                firePropertyChange(new PropertyChangeEvent(this, fCommand + ".enabled", Boolean.valueOf(true), Boolean.valueOf(true)));
            }
        } else if ("Modify".equals(fCommand)) {
            // Mode cannot change for an existing trunk. The combo is still set below to show the
            // stored value.
            tfUtsGponTrunkIfCfgMode.setEnabled(false);
            GponTrunkMemTable mbean = (GponTrunkMemTable) getModel();
            try {
                // A failed retrieve is ignored, and the form then shows whatever values the bean
                // already holds.
                mbean.retrieve();
            } catch (Exception e) {
            }

            tfUtsGponTrunkIfCfgIfIndex.setValue(mbean.getGponTrunkMemberIfIndexDisplay());
            tfUtsGponTrunkIfCfgIfIndex.setEnabled(false);
            // getIndexFromValue falls back to index 0 for an unknown stored value, which shows
            // smac for the rule and dynamic for the mode.
            tfUtsGponTrunkIfCfgRule.setSelectedIndex(getIndexFromValue(utsGponTrunkIfCfgRuleVList, mbean.getGponTrunkIfCfgRule()));
            tfUtsGponTrunkIfCfgMode.setSelectedIndex(getIndexFromValue(utsGponTrunkIfCfgModeVList, mbean.getGponTrunkIfCfgMode()));
            tfUtsGponTrunkIfCfgMode.setEnabled(false);
            tfUtsGponTrunkIfCfgDescription.setValue(mbean.getGponTrunkIfCfgDescription());
            tfUtsGponTrunkIfLinkMaxCount.setValue(mbean.getGponTrunkIfLinkMaxCount());
            tfUtsGponTrunkIfActiveLinkCount.setValue(mbean.getGponTrunkIfActiveLinkCount());

            portSelTabelModel.getDataVector().clear();
            portSelectedList.clear();
            // The bean's current members become the baseline that updateModel diffs against.
            portSelectedList = mbean.getTrunkMember();
            // Passing this trunk's index keeps its own members in the list while hiding ports
            // bound to other trunks, so each current member appears as a ticked row.
            Vector portList = getPortList(mbean.getTrunkMemberIfIndex());
            for (int i = 0; i < portList.size(); i++) {
                Vector<Object> tmpVector = new Vector();
                String portName = (String) portList.elementAt(i);
                tmpVector.add(portName);
                tmpVector.add(Boolean.valueOf(portSelectedList.contains(portName)));
                portSelTabelModel.addRow(tmpVector);
            }

        }
    }

    public void afterUpdateModel() {
        // Proposes the next trunk index for a further Add, e.g. 5 becomes 6, then rebuilds the
        // form. A non-numeric field is only printed, and refresh still runs.
        try {
            int tid = Integer.parseInt(tfUtsGponTrunkIfCfgIfIndex.getText());
            tfUtsGponTrunkIfCfgIfIndex.setText(String.valueOf(tid + 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        refresh();
    }

    public void updateModel() {
        // Add builds a fresh bean and replaces the model with it. Any exception is printed and
        // returns before setModel, so the model is left as it was.
        if ("Add".equals(fCommand)) {
            try {
                GponTrunkMemTable trunk = new GponTrunkMemTable(fApplication.getSnmpProxy());
                trunk.setGponTrunkIfCfgIfIndexDisplay(tfUtsGponTrunkIfCfgIfIndex.getValue());
                // Combo indices are mapped through the parallel value arrays; static, for
                // instance, sends 0.
                trunk.setGponTrunkIfCfgMode(utsGponTrunkIfCfgModeVList[tfUtsGponTrunkIfCfgMode.getSelectedIndex()]);
                trunk.setGponTrunkIfCfgRule(utsGponTrunkIfCfgRuleVList[tfUtsGponTrunkIfCfgRule.getSelectedIndex()]);
                trunk.setGponTrunkIfCfgDescription(tfUtsGponTrunkIfCfgDescription.getValue() == null ? "" : tfUtsGponTrunkIfCfgDescription.getValue());
                // Link counts are only set for a non-static mode, matching the disabled fields in
                // Add.
                if (!tfUtsGponTrunkIfCfgMode.getSelectedItem().equals(fStringMap.getString("static"))) {
                    trunk.setGponTrunkIfLinkMaxCount(tfUtsGponTrunkIfLinkMaxCount.getValue());
                    trunk.setGponTrunkIfActiveLinkCount(tfUtsGponTrunkIfActiveLinkCount.getValue());
                }
                ArrayList guiPortsSelected = getPortSelectionStr(1);
                // Each ticked port becomes one stack entry. The high index comes from the typed
                // trunk number read as "Trunk", and the low index from the port name read as
                // "Ethernet".
                for (int i = 0; i < guiPortsSelected.size(); i++) {
                    GponIfStackCfgTable stackBean = new GponIfStackCfgTable(fApplication.getSnmpProxy());
                    stackBean.setGponIfStackCfgHighIfIndex(GponIfIndexUtil.getCfgIfIndex(Integer.toString(tfUtsGponTrunkIfCfgIfIndex.getValue()), "Trunk"));
                    stackBean.setGponIfStackCfgLowIfIndex(GponIfIndexUtil.getCfgIfIndex(guiPortsSelected.get(i).toString(), "Ethernet"));
                    trunk.addIfStackCfg(stackBean);
                }
                setModel(trunk);
            } catch (Exception mex) {
                mex.printStackTrace();
            }
            return;
        } else if ("Modify".equals(fCommand)) {
            try {
                GponTrunkMemTable mbean = (GponTrunkMemTable) getModel();

                // The stack changes are queued on the bean afresh each time; clearIfStacks is
                // called before the diff is built.
                mbean.clearIfStacks();
                ArrayList guiPortsSelected = getPortSelectionStr(1);
                // Baseline ports that are no longer ticked are queued for removal from this trunk.
                for (int i = 0; i < portSelectedList.size(); i++) {
                    String portSeleced = portSelectedList.get(i);
                    if (!guiPortsSelected.contains(portSeleced)) {
                        GponIfStackCfgTable stackBean = new GponIfStackCfgTable(fApplication.getSnmpProxy());
                        stackBean.setGponIfStackCfgHighIfIndex(mbean.getTrunkMemberIfIndex());
                        stackBean.setGponIfStackCfgLowIfIndex(GponIfIndexUtil.getCfgIfIndex(portSeleced, "Ethernet"));
                        mbean.removeIfStackCfg(stackBean);
                    }
                }

                // Ticked ports that were not in the baseline are queued for addition.
                for (int i = 0; guiPortsSelected != null && i < guiPortsSelected.size(); i++) {
                    if (!portSelectedList.contains(guiPortsSelected.get(i).toString())) {
                        GponIfStackCfgTable stackBean = new GponIfStackCfgTable(fApplication.getSnmpProxy());
                        stackBean.setGponIfStackCfgHighIfIndex(mbean.getTrunkMemberIfIndex());
                        stackBean.setGponIfStackCfgLowIfIndex(GponIfIndexUtil.getCfgIfIndex(guiPortsSelected.get(i).toString(), "Ethernet"));
                        mbean.addIfStackCfg(stackBean);
                    }
                }
                mbean.setGponTrunkIfCfgRule(utsGponTrunkIfCfgRuleVList[tfUtsGponTrunkIfCfgRule.getSelectedIndex()]);
                mbean.setGponTrunkIfCfgMode(utsGponTrunkIfCfgModeVList[tfUtsGponTrunkIfCfgMode.getSelectedIndex()]);
                mbean.setGponTrunkIfCfgDescription(tfUtsGponTrunkIfCfgDescription.getValue() == null ? "" : tfUtsGponTrunkIfCfgDescription.getValue());
                mbean.setGponTrunkIfLinkMaxCount(tfUtsGponTrunkIfLinkMaxCount.getValue());
                mbean.setGponTrunkIfActiveLinkCount(tfUtsGponTrunkIfActiveLinkCount.getValue());
                // The ticked set becomes the new baseline, so a second updateModel without a
                // refresh diffs against what was just sent.
                portSelectedList.clear();
                portSelectedList.addAll(guiPortsSelected);
            } catch (Exception mex) {
                mex.printStackTrace();
            }
        }

    }

    /**
     * Linear search for v in list that returns its position. When v is absent it returns 0, so
     * callers always get a valid combo index.
     */
    public int getIndexFromValue(int list[], int v) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }

    // Uplink ports, minus those already bound to a trunk other than the given one.
    private Vector getPortList(Integer trunk) {
        // Sets a 2000 timeout and one retry on the SNMP proxy before the uplink and stack tables
        // are walked.
        fApplication.getSnmpProxy().setTimeout(2000);
        fApplication.getSnmpProxy().setRetries(1);
        Vector allUplinkPort = GponIfIndexUtil.getUplinkPorts(fApplication.getSnmpProxy());
        try {
            GponIfStackCfgTable ifStackBean = new GponIfStackCfgTable(fApplication.getSnmpProxy());
            Vector ifStackTable = ifStackBean.retrieveAll();
            // Each stack row names a trunk (high index) and a member port (low index). Its port is
            // removed unless it belongs to the given trunk. With ports P1, P2, P3 and rows (10,
            // P1), (11, P2), a call with 10 returns P1 and P3, while a call with null returns only
            // P3.
            for (int i = 0; ifStackTable != null && i < ifStackTable.size(); i++) {
                GponIfStackCfgTable cfgTable = (GponIfStackCfgTable) ifStackTable.get(i);
                String trunkPort = GponIfIndexUtil.getCfgIfIndexDisplay(cfgTable.getGponIfStackCfgLowIfIndex());
                if (trunk == null || trunk.intValue() != cfgTable.getGponIfStackCfgHighIfIndex().intValue()) {
                    allUplinkPort.remove(trunkPort);
                }
            }
        } catch (MibBeanException e) {
            e.printStackTrace();
        }
        return allUplinkPort;
    }

    /**
     * Returns the column-0 port names of rows whose Boolean in column colIdx is true, in table
     * order. A colIdx outside 1 to 3 gives an empty list.
     */
    protected ArrayList getPortSelectionStr(int colIdx) {
        ArrayList list = new ArrayList();
        if (colIdx > 3 || colIdx < 1) {
            return list;
        }

        for (int i = 0; i < portSelTabelModel.getRowCount(); i++) {
            String portName = (String) portSelTabelModel.getValueAt(i, 0);
            Boolean bValue = (Boolean) portSelTabelModel.getValueAt(i, colIdx);
            if (bValue.booleanValue() == true) {
                list.add(portName);
            }
        }

        return list;
    }

}
