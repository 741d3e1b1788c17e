/*
 * Edits one row of OnuFecPmDataThresholdProfTable: an index, a profile name and four counter
 * thresholds, each laid out as label, field and spacer. refresh copies the model bean into the
 * fields; in "Add" mode it only prepares the index field from fTable. updateModel goes the other
 * way: in "Add" mode it creates a new bean on the application's SNMP proxy and sets the index, and
 * otherwise it updates the current model without touching the index. initForm sets the value
 * ranges for the index and counter fields.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuFecPmDataThresholdProfTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuFecPmDataThresholdProfTablePanel extends UPanel {

    /**
     * Field initializers run after the UPanel constructor returns, so this one and the label
     * strings below see fApplication and fStringMap as that constructor leaves them.
     */
    private IndexAutoGenField tfOnuFecPmDataThresholdProfIndex = new IndexAutoGenField(
            fApplication, 1);

    private StringTextField tfOnuFecPmDataThresholdProfileName = new StringTextField();

    private LongTextField tfOnuFecPmDatacorrectedBytes = new LongTextField();

    private LongTextField tfOnuFecPmDataCorrectedCodeWords = new LongTextField();

    private LongTextField tfOnuFecPmDataUncorrectableCodeWords = new LongTextField();

    private LongTextField tfOnuFecPmDataFecSeconds = new LongTextField();

    /**
     * Parallel to the text list below: entry i of one pairs with entry i of the other. For
     * example, position 2 holds 5 and "createAndWait".
     */
    private int onuFecPmDataThresholdRowStatusVList[] = {1, 2, 5, 4, 3, 6,};

    private String onuFecPmDataThresholdRowStatusTList[] = {
            fStringMap.getString("active"), fStringMap.getString("notInService"),
            fStringMap.getString("createAndWait"), fStringMap.getString("createAndGo"),
            fStringMap.getString("notReady"), fStringMap.getString("destroy"),};

    private JComboBox tfOnuFecPmDataThresholdRowStatus = new JComboBox(
            onuFecPmDataThresholdRowStatusTList);

    /**
     * Each label text is the localized name followed by " : ", while initGui passes the bare name
     * to setName.
     */
    private final String onuFecPmDataThresholdProfIndex = fStringMap
            .getString("onuFecPmDataThresholdProfIndex")
            + " : ";

    private final String onuFecPmDataThresholdProfileName = fStringMap
            .getString("onuFecPmDataThresholdProfileName")
            + " : ";

    private final String onuFecPmDatacorrectedBytes = fStringMap
            .getString("onuFecPmDatacorrectedBytes")
            + " : ";

    private final String onuFecPmDataCorrectedCodeWords = fStringMap
            .getString("onuFecPmDataCorrectedCodeWords")
            + " : ";

    private final String onuFecPmDataUncorrectableCodeWords = fStringMap
            .getString("onuFecPmDataUncorrectableCodeWords")
            + " : ";

    private final String onuFecPmDataFecSeconds = fStringMap
            .getString("onuFecPmDataFecSeconds")
            + " : ";

    /**
     * The constructor of GUI class
     */
    public OnuFecPmDataThresholdProfTablePanel(IApplication application) {
        super(application);
        // Called after super, so every field above is already built when init runs.
        init();
    }

    /**
     * Initialize GUI
     * 
     */
    public void initGui() {
        // Each of the six entries adds three components in the same order: label, field, then
        // HSpacer.
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(7, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(onuFecPmDataThresholdProfIndex));
        // The index field adds the panel for its part 0 rather than itself.
        baseInfoPanel.add(tfOnuFecPmDataThresholdProfIndex
                .getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuFecPmDataThresholdProfileName));
        tfOnuFecPmDataThresholdProfileName.setName(fStringMap
                .getString("onuFecPmDataThresholdProfileName"));
        baseInfoPanel.add(tfOnuFecPmDataThresholdProfileName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuFecPmDatacorrectedBytes));
        tfOnuFecPmDatacorrectedBytes.setName(fStringMap
                .getString("onuFecPmDatacorrectedBytes"));
        baseInfoPanel.add(tfOnuFecPmDatacorrectedBytes);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuFecPmDataCorrectedCodeWords));
        tfOnuFecPmDataCorrectedCodeWords.setName(fStringMap
                .getString("onuFecPmDataCorrectedCodeWords"));
        baseInfoPanel.add(tfOnuFecPmDataCorrectedCodeWords);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuFecPmDataUncorrectableCodeWords));
        tfOnuFecPmDataUncorrectableCodeWords.setName(fStringMap
                .getString("onuFecPmDataUncorrectableCodeWords"));
        baseInfoPanel.add(tfOnuFecPmDataUncorrectableCodeWords);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuFecPmDataFecSeconds));
        tfOnuFecPmDataFecSeconds.setName(fStringMap.getString("onuFecPmDataFecSeconds"));
        baseInfoPanel.add(tfOnuFecPmDataFecSeconds);        
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    /**
     * Initialize the form fields
     * 
     */
    @Override
    protected void initForm() {
        // Index part 0 accepts 2 to 1024, and each counter accepts 0 to 4294967295, the largest
        // unsigned 32-bit value.
        tfOnuFecPmDataThresholdProfIndex.setValueScope(0, 2L, 1024L);
        tfOnuFecPmDatacorrectedBytes.setValueScope(0L, 4294967295L);
        tfOnuFecPmDataCorrectedCodeWords.setValueScope(0L, 4294967295L);
        tfOnuFecPmDataUncorrectableCodeWords.setValueScope(0L, 4294967295L);
        tfOnuFecPmDataFecSeconds.setValueScope(0L, 4294967295L);
    }

    /**
     * Loads the model values into the fields
     * 
     * @see com.fenterix.em.framework.gui.swing.UPanel#refresh()
     */
    @Override
    public void refresh() {
        // In "Add" mode no model is read: the index field is enabled, given fTable and refreshed,
        // and the other fields keep whatever they hold.
        if ("Add".equals(fCommand)) {
            tfOnuFecPmDataThresholdProfIndex.setEnabled(true);
            tfOnuFecPmDataThresholdProfIndex.setTable(fTable);
            tfOnuFecPmDataThresholdProfIndex.refresh();
            return;
        }
        // For an existing row the index field is disabled, so the row's identifying index cannot
        // be changed.
        tfOnuFecPmDataThresholdProfIndex.setEnabled(false);
        OnuFecPmDataThresholdProfTable mbean = (OnuFecPmDataThresholdProfTable) getModel();
        tfOnuFecPmDataThresholdProfIndex.setValue(0, mbean
                .getOnuFecPmDataThresholdProfIndex());
        tfOnuFecPmDataThresholdProfileName.setValue(mbean
                .getOnuFecPmDataThresholdProfileName());
        tfOnuFecPmDatacorrectedBytes.setValue(mbean.getOnuFecPmDatacorrectedBytes()
                .longValue());
        tfOnuFecPmDataCorrectedCodeWords.setValue(mbean
                .getOnuFecPmDataCorrectedCodeWords().longValue());
        tfOnuFecPmDataUncorrectableCodeWords.setValue(mbean
                .getOnuFecPmDataUncorrectableCodeWords().longValue());
        tfOnuFecPmDataFecSeconds.setValue(mbean.getOnuFecPmDataFecSeconds().longValue());
    }

    /**
     * Copies the field values into the model
     * 
     * @see com.fenterix.em.framework.gui.swing.UPanel#updateModel()
     */
    public void updateModel() {
        // In "Add" mode a fresh bean bound to the application's SNMP proxy replaces the model, so
        // the setters below fill a new row. Otherwise the current model is updated in place.
        if ("Add".equals(fCommand)) {
            setModel(new OnuFecPmDataThresholdProfTable(fApplication.getSnmpProxy()));
        }
        OnuFecPmDataThresholdProfTable mbean = (OnuFecPmDataThresholdProfTable) getModel();
        // The index is written only for a new row; an edited row keeps the index it was loaded
        // with.
        if ("Add".equals(fCommand)) {
            mbean.setOnuFecPmDataThresholdProfIndex(tfOnuFecPmDataThresholdProfIndex.getValue(0));
        }
        mbean.setOnuFecPmDataThresholdProfileName(new String(tfOnuFecPmDataThresholdProfileName.getValue()));
        mbean.setOnuFecPmDatacorrectedBytes(new Long(tfOnuFecPmDatacorrectedBytes.getValue()));
        mbean.setOnuFecPmDataCorrectedCodeWords(new Long(tfOnuFecPmDataCorrectedCodeWords.getValue()));
        mbean.setOnuFecPmDataUncorrectableCodeWords(new Long(tfOnuFecPmDataUncorrectableCodeWords.getValue()));
        mbean.setOnuFecPmDataFecSeconds(new Long(tfOnuFecPmDataFecSeconds.getValue()));
    }

    /**
     * A linear search that returns the position of v in list. When v is absent it returns 0, the
     * same as a match at the first position. With the status values {1, 2, 5, 4, 3, 6}, v = 4
     * gives 3 and v = 7 gives 0.
     */
    public int getIndexFromValue(int list[], int v) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }
}
