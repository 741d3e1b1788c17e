/*
 * Edits one row of the external-output properties table: an ID picked from 1 to 4, a name, an
 * enable flag, a voltage type, and a set of rules shown as checkbox rows in a table. refresh fills
 * the widgets, either with defaults when fCommand is "Add" or from the GponExtOutputPrpsTable bean
 * that getModel returns. updateModel writes the widgets back, and in the Add case it first creates
 * a new bean bound to the application's SNMP proxy. The rules travel as a bit mask: refresh splits
 * it into checked rows by name, and getRuleSelected ORs the bits of checked rows back together.
 * ruleSet and ruleValueSet stay index-aligned, so row i stands for bit 1<<i.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponExtOutputPrpsTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class GponExtOutputPrpsTablePanel extends UPanel {
    /**
     * The items are Integer objects, so updateModel can cast getSelectedItem straight to Integer
     * and refresh can select the item that matches the bean's ID.
     */
    private Integer[] utsGponExtOutputPrpsIdVList = new Integer[]{1,2,3,4};
    private JComboBox tfUtsGponExtOutputPrpsId = new JComboBox(utsGponExtOutputPrpsIdVList);

    private StringTextField tfUtsGponExtOutputPrpsName = new StringTextField();

    /**
     * Paired by index with the label list below: label 0 ("true") stores 1 and label 1 ("false")
     * stores 2, while the combo itself only holds an index.
     */
    private int[] utsGponExtOutputPrpsEnableVList = new int[]{1,2};
    private String[] utsGponExtOutputPrpsEnableTList = new String[]{fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfUtsGponExtOutputPrpsEnable = new JComboBox(utsGponExtOutputPrpsEnableTList);

    /**
     * Index-aligned with the labels: low voltage is stored as 0 and high voltage as 1.
     */
    private int[] utsGponExtOutputPrpsTypeVList = new int[]{0,1};
    private String[] utsGponExtOutputPrpsTypeTList = new String[]{fStringMap.getString("lowVoltage"), fStringMap.getString("highVoltage")};
    private JComboBox tfUtsGponExtOutputPrpsType = new JComboBox(utsGponExtOutputPrpsTypeTList);

    private final String utsGponExtOutputPrpsId = fStringMap.getString("GponExtOutputPrpsId");
    private final String utsGponExtOutputPrpsName = fStringMap.getString("GponExtOutputPrpsName");
    private final String utsGponExtOutputPrpsEnable = fStringMap.getString("GponExtOutputPrpsEnable");
    private final String utsGponExtOutputPrpsType = fStringMap.getString("GponExtOutputPrpsType");
    private final String utsGponExtOutputPrpsRule = fStringMap.getString("GponExtOutputPrpsRule");

    /**
     * One table row per rule name. This order fixes the bit each row maps to and also the row
     * numbers 16 and 17 that the table model treats as exclusive. The names must match the strings
     * refresh builds from the mask.
     */
    private final String[] ruleSet = {"External Alarm Inupt 1", "External Alarm Inupt 2", "External Alarm Inupt 3",
            "External Alarm Inupt 4", "External Alarm Inupt 5", "External Alarm Inupt 6", "External Alarm Inupt 7", "External Alarm Inupt 8",
            "External Alarm Inupt 9", "External Alarm Inupt 10", "External Alarm Inupt 11", "External Alarm Inupt 12",
            "Critical Alarm", "Major Alarm", "Minor Alarm", "Warning Alarm", 
            "Mandatory Open", "Mandatory Close"};

    /**
     * Bit value of each rule row: entry i is 1<<i, so the 18 rows cover bits 0 to 17 of the rule
     * mask.
     */
    private final Integer[] ruleValueSet = {1,2,4,8,
            16,32,64,128,
            256,512,1024,2048, 
            4096,8192,16384,32768,
            65536,131072};


    /**
     * Created in initGui. refresh and getRuleSelected both use the model, so initGui must run
     * before either of them.
     */
    private JTable ruleTable = null;
    private RuleTableModel ruleTabelModel = null;

    public GponExtOutputPrpsTablePanel(IApplication app) {
        super(app);
        init();
    }

    public void initGui() {
        JPanel mainInfoPanel = new JPanel();
        NTLayout mainInfoLayout = new NTLayout(2, 1,NTLayout.FILL,NTLayout.CENTER,5,5);
        mainInfoLayout.setMargins(6,10,6,10);
        mainInfoPanel.setLayout(mainInfoLayout);
        mainInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(4, 3,NTLayout.FILL,NTLayout.CENTER,5,5);
        layout.setMargins(6,10,6,10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponExtOutputPrpsId));
        baseInfoPanel.add(this.tfUtsGponExtOutputPrpsId);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponExtOutputPrpsName));
        this.tfUtsGponExtOutputPrpsName.setName(fStringMap.getString("GponExtOutputPrpsName"));
        baseInfoPanel.add(this.tfUtsGponExtOutputPrpsName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponExtOutputPrpsEnable));
        this.tfUtsGponExtOutputPrpsEnable.setName(fStringMap.getString("GponExtOutputPrpsEnable"));
        baseInfoPanel.add(this.tfUtsGponExtOutputPrpsEnable);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponExtOutputPrpsType));
        this.tfUtsGponExtOutputPrpsType.setName(fStringMap.getString("GponExtOutputPrpsType"));
        baseInfoPanel.add(this.tfUtsGponExtOutputPrpsType);
        baseInfoPanel.add(new HSpacer());

        JPanel portSelPanel = new JPanel();
        NTLayout portSelLayout = new NTLayout(1, 1,NTLayout.FILL,NTLayout.CENTER,5,5);
        portSelLayout.setMargins(6,10,6,10);
        portSelPanel.setLayout(portSelLayout);
        portSelPanel.setBorder(BorderFactory.createEtchedBorder());

        // Column 0 holds the rule name and column 1 a Boolean, which getColumnClass reports so
        // that the table draws a checkbox.
        Vector columnNames = new Vector();
        Vector rowData = new Vector();
        columnNames.add(fStringMap.getString("GponExtOutputPrpsRule"));
        columnNames.add(fStringMap.getString(""));

        this.ruleTabelModel = new RuleTableModel(rowData, columnNames);
        this.ruleTable = new JTable(this.ruleTabelModel);
        JScrollPane tmpScrollPane = new JScrollPane(this.ruleTable);
        portSelPanel.add(tmpScrollPane);

        mainInfoPanel.add(baseInfoPanel);
        mainInfoPanel.add(portSelPanel);

        JPanel allPanel = new JPanel();

        layout = new NTLayout(2, 1,NTLayout.FILL,NTLayout.FILL,5,3);
        layout.setMargins(6,10,6,10);
        allPanel.setLayout(layout);

        allPanel.add(mainInfoPanel);
        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // Limits the name length to the range 0 to 255.
        this.tfUtsGponExtOutputPrpsName.setLenScope(0,255);
    }

    public void refresh() {

        // Drops the previous rows first; otherwise each refresh would append another 18 rows.
        this.ruleTabelModel.getDataVector().clear();

        // In Add mode there is no bean to read, so the ID stays selectable and every rule starts
        // unchecked.
        if("Add".equals(fCommand)) {
            this.tfUtsGponExtOutputPrpsId.setEnabled(true);

            for (int i = 0; i < ruleSet.length; i++) {
                Vector tmpVector = new Vector();
                String rule = this.fStringMap.getString(this.ruleSet[i]);
                tmpVector.add(rule);
                tmpVector.add(Boolean.FALSE);
                this.ruleTabelModel.addRow(tmpVector);
            }

            return;
        }

        GponExtOutputPrpsTable mbean = (GponExtOutputPrpsTable)getModel();
        this.tfUtsGponExtOutputPrpsId.setSelectedItem(mbean.getGponExtOutputPrpsId());
        // An existing row's ID is shown but locked, and updateModel leaves it unchanged on the
        // bean.
        this.tfUtsGponExtOutputPrpsId.setEnabled(false);
        this.tfUtsGponExtOutputPrpsName.setValue(mbean.getGponExtOutputPrpsName());
        // getIndexFromValue turns the stored value into a combo index; for example, enable 2
        // selects index 1, the "false" label.
        this.tfUtsGponExtOutputPrpsEnable.setSelectedIndex(getIndexFromValue(utsGponExtOutputPrpsEnableVList, mbean.getGponExtOutputPrpsEnable() ));
        this.tfUtsGponExtOutputPrpsType.setSelectedIndex(getIndexFromValue(utsGponExtOutputPrpsTypeVList, mbean.getGponExtOutputPrpsType() ));
        // Decode the rule bit mask into the names of the selected rules
        int sRule = mbean.getGponExtOutputPrpsRuleDisplay();
        // Names are appended from the highest bit down, each followed by ';'. For example,
        // 0x00012001 gives "Mandatory Open;Major Alarm;External Alarm Inupt 1;".
        String aRule= "";
        if((sRule&0x00020000) == 0x00020000){
            aRule += "Mandatory Close"+";";
        }
        if((sRule&0x00010000) == 0x00010000){
            aRule += "Mandatory Open"+";";
        }
        if((sRule&0x00008000) == 0x00008000){
            aRule += "Warning Alarm"+";";
        }
        if((sRule&0x00004000) == 0x00004000){
            aRule += "Minor Alarm"+";";
        }
        if((sRule&0x00002000) == 0x00002000){
            aRule += "Major Alarm"+";";
        }
        if((sRule&0x00001000) == 0x00001000){
            aRule += "Critical Alarm"+";";
        }
        if((sRule&0x00000800) == 0x00000800){
            aRule += "External Alarm Inupt 12"+";";
        }
        if((sRule&0x00000400) == 0x00000400){
            aRule += "External Alarm Inupt 11"+";";
        }
        if((sRule&0x00000200) == 0x00000200){
            aRule += "External Alarm Inupt 10"+";";
        }
        if((sRule&0x00000100) == 0x00000100){
            aRule += "External Alarm Inupt 9"+";";
        }
        if((sRule&0x00000080) == 0x00000080){
            aRule += "External Alarm Inupt 8"+";";
        }
        if((sRule&0x00000040) == 0x00000040){
            aRule += "External Alarm Inupt 7"+";";
        }
        if((sRule&0x00000020) == 0x00000020){
            aRule += "External Alarm Inupt 6"+";";
        }
        if((sRule&0x00000010) == 0x00000010){
            aRule += "External Alarm Inupt 5"+";";
        }
        if((sRule&0x00000008) == 0x00000008){
            aRule += "External Alarm Inupt 4"+";";
        }
        if((sRule&0x00000004) == 0x00000004){
            aRule += "External Alarm Inupt 3"+";";
        }
        if((sRule&0x00000002) == 0x00000002){
            aRule += "External Alarm Inupt 2"+";";
        }
        if((sRule&0x00000001) == 0x00000001){
            aRule += "External Alarm Inupt 1"+";";
        }

        // With a zero mask nothing was appended, so no row ends up checked below.
        String[] ruleSelect = aRule.split(";");

        ArrayList ruleSelectList = new ArrayList();
        for(int i=0; ruleSelect!=null && i<ruleSelect.length; i++){
            ruleSelectList.add(ruleSelect[i]);
        }

        // A row is checked when its name was decoded; for 0x00012001 that means rows 0, 13 and 16.
        for (int i = 0; i < ruleSet.length; i++) {
            Vector tmpVector = new Vector();
            String rule = ruleSet[i];
            tmpVector.add(rule);
            tmpVector.add(ruleSelectList.contains(rule));
            this.ruleTabelModel.addRow(tmpVector);
        }
    }

    /**
     * Reads the widgets back into the bean. In Add mode a new bean replaces the model and takes
     * the chosen ID first, since the ID is written only in that case.
     */
    public void updateModel() {
        if("Add".equals(fCommand)){
            this.setModel(new GponExtOutputPrpsTable(this.fApplication.getSnmpProxy()));
            GponExtOutputPrpsTable mbean = (GponExtOutputPrpsTable)getModel();
            mbean.setGponExtOutputPrpsId((Integer)this.tfUtsGponExtOutputPrpsId.getSelectedItem()); 
        }

        GponExtOutputPrpsTable mbean = (GponExtOutputPrpsTable)getModel();

        mbean.setGponExtOutputPrpsName(new String(this.tfUtsGponExtOutputPrpsName.getValue()));
        // The selected combo index maps back through its value list; for example, index 0 stores
        // enable 1.
        mbean.setGponExtOutputPrpsEnable(new Integer(utsGponExtOutputPrpsEnableVList[this.tfUtsGponExtOutputPrpsEnable.getSelectedIndex()]));
        mbean.setGponExtOutputPrpsType(new Integer(utsGponExtOutputPrpsTypeVList[this.tfUtsGponExtOutputPrpsType.getSelectedIndex()]));
        // Column 1 is the checkbox column.
        Integer ruleSelected = getRuleSelected(1);
        mbean.setGponExtOutputPrpsRule(ruleSelected);

    }

    /**
     * Linear search that returns the index of the first match for v. A value not in the list falls
     * back to index 0, the first combo entry.
     */
    public int getIndexFromValue(int[] list, int v){
        for(int i = 0; i!=list.length; ++i){
            if(list[i]==v)
                return i;
        }
        return 0;
    }
    /**
     * Builds the rule mask by ORing ruleValueSet[i] for each row whose cell in colIdx is true, and
     * returns 0 for a colIdx outside 1 to 3. Example: rows 0 and 13 checked give 1 | 8192 = 8193.
     */
    protected Integer getRuleSelected(int colIdx){
        if(colIdx>3 || colIdx<1)
            return 0;

        int value = 0;

        for(int i=0;i<this.ruleTabelModel.getRowCount();i++){
            // Every cell in this column holds a Boolean, because refresh adds one per row in both
            // of its branches.
            Boolean bValue = (Boolean)this.ruleTabelModel.getValueAt(i, colIdx);

            if(bValue.booleanValue()){
                value |= this.ruleValueSet[i].intValue();
            }
        }
        return value;
    }

    /**
     * Table model for the rule checkboxes. It blocks editing of the name column and keeps
     * Mandatory Open and Mandatory Close from being switched on together.
     */
    private class RuleTableModel extends DefaultTableModel {

        /**
         * When false, no cell can be edited at all.
         */
        private boolean bGlobalEditable = true;

        public void setBGlobalEditable(boolean editable) {
            this.bGlobalEditable = editable;
        }

        public RuleTableModel( Object[][] data, Object[] columnNames) {
            super(data, columnNames);
        }

        public RuleTableModel( Vector rowData, Vector columnNames) {
            super(rowData, columnNames);
        }

        public Class getColumnClass(int col){
            // The column type is taken from the first row's values, so the table needs at least
            // one row when this is called; column 1 then reports Boolean.
            Vector firstRow = dataVector.elementAt(0);
            return firstRow.elementAt(col).getClass();
        }

        public boolean isCellEditable(int row, int col) {
            if (!this.bGlobalEditable)
                return false;
            if(col==0)
                return false;
            
            // "Mandatory Open" (row 16) and "Mandatory Close" (row 17) exclude each other
            if(row==17){
                // While row 16 is checked, row 17 cannot be changed, so the user has to clear row
                // 16 before checking row 17.
                if(((Boolean)getValueAt(16, 1)).booleanValue()){
                    return false;
                }
            }
            
            // Applies the same lock in the other direction.
            if(row==16){
                if(((Boolean)getValueAt(17, 1)).booleanValue()){
                    return false;
                }
            }

            return true;
        }
    }
}
