/*
 * Edits one GPON alarm attribute entry. refresh copies the model's probable cause and specific
 * problem into read-only labels, turns its severity and monitor option codes into combo positions,
 * and loads the two delays into integer fields. updateModel turns the chosen positions back into
 * codes and writes severity, monitor option and both delays to the same GponAlarmAttrTable model.
 * Each combo has a code array (VList) and a text array (TList) whose positions must stay aligned,
 * and getIndexFromValue turns a code into a position.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponAlarmAttrTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponAlarmAttrTablePanel extends UPanel
{
    private JLabel          tfUtsGponAlarmAttrProbableCause  = new JLabel();
    private JLabel          tfUtsGponAlarmAttrSpecificProblem= new JLabel();
    /**
     * Severity codes, aligned by position with the text list: combo position 1 shows "major" and
     * stands for code 2.
     */
    private int[]           utsGponAlarmAttrSeverityVList = {1,2,3,4};
    private String[]        utsGponAlarmAttrSeverityTList = {
                               fStringMap.getString("critical"),
                               fStringMap.getString("major"),
                               fStringMap.getString("minor"),
                               fStringMap.getString("warning")};
    /**
     * The combo is built from a non-empty array, so its first entry is selected and
     * getSelectedIndex is in range even before refresh sets it.
     */
    private JComboBox       tfUtsGponAlarmAttrSeverity = new JComboBox(utsGponAlarmAttrSeverityTList);
    /**
     * Monitor option codes: position 0 ("true") is code 1 and position 1 ("false") is code 2.
     */
    private int[]           utsGponAlarmAttrMonitorOptionVList = {1,2};
    private String[]        utsGponAlarmAttrMonitorOptionTList = {
                               fStringMap.getString("true"),
                               fStringMap.getString("false")};
    private JComboBox       tfUtsGponAlarmAttrMonitorOption = new JComboBox(utsGponAlarmAttrMonitorOptionTList);
    /**
     * Same 0..3 range that initForm sets on the generation-delay field.
     */
    private int[]           utsGponAlarmAttrGenDelayVList  = {0, 1, 2, 3};
    private IntegerTextField tfUtsGponAlarmAttrGenDelay  = new IntegerTextField();
    /**
     * Same 0..10 range that initForm sets on the clear-delay field.
     */
    private int[]           utsGponAlarmAttrClearDelayVList  = {0, 1, 2, 3, 4,
                                                            5, 6, 7, 8, 9, 10};
    private IntegerTextField tfUtsGponAlarmAttrClearDelay= new IntegerTextField();

    /**
     * Caption texts are the localized name followed by " : ".
     */
    private final String   utsGponAlarmAttrProbableCause = fStringMap.getString("GponAlarmAttrProbableCause") + " : ";
    private final String   utsGponAlarmAttrSpecificProblem = fStringMap.getString("GponAlarmAttrSpecificProblem") + " : ";
    private final String   utsGponAlarmAttrSeverity= fStringMap.getString("GponAlarmAttrSeverity") + " : ";
    private final String   utsGponAlarmAttrMonitorOption = fStringMap.getString("GponAlarmAttrMonitorOption") + " : ";
    private final String   utsGponAlarmAttrGenDelay = fStringMap.getString("GponAlarmAttrGenDelay") + " : ";
    private final String   utsGponAlarmAttrClearDelay  = fStringMap.getString("GponAlarmAttrClearDelay") + " : ";

    public GponAlarmAttrTablePanel (IApplication app) {
        super (app);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // Components are added below in six groups of three (caption, value widget, HSpacer), the
        // same counts passed as the first two arguments, so adding a row means changing both.
        NTLayout layout = new NTLayout(6, 3, NTLayout.FILL,NTLayout.CENTER,5,5);
        layout.setMargins (6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add (new JLabel (utsGponAlarmAttrProbableCause));
        baseInfoPanel.add (tfUtsGponAlarmAttrProbableCause);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponAlarmAttrSpecificProblem));
        baseInfoPanel.add (tfUtsGponAlarmAttrSpecificProblem);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponAlarmAttrSeverity));
        // The widget's name is the bare localized text, without the " : " suffix that the caption
        // label carries.
        tfUtsGponAlarmAttrSeverity.setName(fStringMap.getString("GponAlarmAttrSeverity"));
        baseInfoPanel.add (tfUtsGponAlarmAttrSeverity);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponAlarmAttrMonitorOption));
        tfUtsGponAlarmAttrMonitorOption.setName(fStringMap.getString("GponAlarmAttrMonitorOption"));
        baseInfoPanel.add (tfUtsGponAlarmAttrMonitorOption);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponAlarmAttrGenDelay));
        tfUtsGponAlarmAttrGenDelay.setName(fStringMap.getString("GponAlarmAttrGenDelay"));
        baseInfoPanel.add (tfUtsGponAlarmAttrGenDelay);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponAlarmAttrClearDelay));
        tfUtsGponAlarmAttrClearDelay.setName(fStringMap.getString("GponAlarmAttrClearDelay"));
        baseInfoPanel.add (tfUtsGponAlarmAttrClearDelay);
        baseInfoPanel.add (new HSpacer());

        JPanel allPanel = new JPanel();
        // Outer grid of two rows and one column: the bordered field panel on top and a VSpacer
        // below it.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL,5,3);
        layout.setMargins (6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());
        this.setLayout (new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // Limits the delay fields to 0..3 and 0..10.
        tfUtsGponAlarmAttrGenDelay.setValueScope(0,3);
        tfUtsGponAlarmAttrClearDelay.setValueScope(0,10);
    }

    public void refresh() {
        // The cast throws ClassCastException if getModel holds any other type.
        GponAlarmAttrTable mbean = (GponAlarmAttrTable)this.getModel();
        tfUtsGponAlarmAttrProbableCause.setText(mbean.getGponAlarmAttrProbableCauseDisplay().toString());
        tfUtsGponAlarmAttrSpecificProblem.setText(mbean.getGponAlarmAttrSpecificProblemDisplay().toString());
        // A code missing from the VList falls back to position 0, so an unknown severity shows as
        // "critical".
        tfUtsGponAlarmAttrSeverity.setSelectedIndex(getIndexFromValue(utsGponAlarmAttrSeverityVList, mbean.getGponAlarmAttrSeverity()));
        tfUtsGponAlarmAttrMonitorOption.setSelectedIndex(getIndexFromValue(utsGponAlarmAttrMonitorOptionVList, mbean.getGponAlarmAttrMonitorOption()));
        tfUtsGponAlarmAttrGenDelay.setValue(mbean.getGponAlarmAttrGenDelay());
        tfUtsGponAlarmAttrClearDelay.setValue(mbean.getGponAlarmAttrClearDelay());


    }

    /**
     * Each combo position indexes its code array, so severity position 2 writes code 3. The two
     * label fields are not written back.
     */
    public void updateModel() {
        GponAlarmAttrTable mbean = (GponAlarmAttrTable)this.getModel();
        mbean.setGponAlarmAttrSeverity(new Integer(utsGponAlarmAttrSeverityVList[tfUtsGponAlarmAttrSeverity.getSelectedIndex()]));
        mbean.setGponAlarmAttrMonitorOption(new Integer(utsGponAlarmAttrMonitorOptionVList[tfUtsGponAlarmAttrMonitorOption.getSelectedIndex()]));
        mbean.setGponAlarmAttrGenDelay(new Integer(tfUtsGponAlarmAttrGenDelay.getValue()));
        mbean.setGponAlarmAttrClearDelay(new Integer(tfUtsGponAlarmAttrClearDelay.getValue()));
    }


    /**
     * Linear search for the first position that holds v. It returns 0 when v is absent or the list
     * is empty, which makes the first entry the default. For example, with {1,2,3,4}, v 4 gives 3
     * and v 7 gives 0.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i=0;i!=list.length;i++) {
            if (list[i]==v) {
                return i;
            }
        }
        return 0;
    }

}
