/*
 * Builds a form for a P-bits upstream traffic classification profile and moves data between it and
 * an OnuPBitsUpTrfClfPfileTableBean model. The form holds a two-part key, a name, a virtual port
 * number and eight priority check boxes. getPriorityMap packs the boxes into an integer bitmap and
 * setPriorityMap unpacks it, with bit i for box i. When the inherited fCommand equals "Add", both
 * key parts are editable and updateModel creates a new bean bound to the SNMP proxy. Otherwise the
 * bean's values fill the form and are written back without touching the key. A null model makes
 * refresh and updateModel stop early.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuPBitsUpTrfClfPfileTableBean;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuPBitsUpTrfClfPfileTablePanel extends UPanel {
    /**
     * Two-part key generator; getIndexPanel(0) and getIndexPanel(1) supply the inputs for the two
     * key parts.
     */
    private IndexAutoGenField tfOnuPBitsUpTrfClfPfileIndex = new IndexAutoGenField(fApplication, 2);
    private StringTextField tfOnuPBitsUpTrfClfPfileName = new StringTextField();
    private IntegerTextField tfOnuPBitsUpTrfClfVirtualPortNo = new IntegerTextField();
    /**
     * One box per priority bit 0..7. The array is filled in initGui, so the bitmap methods rely on
     * initGui having run first.
     */
    private JCheckBox boxList[] = new JCheckBox[8];

    private final String onuPBitsUpTrfClfPfileIndex1 = fStringMap
            .getString("onuPBitsUpTrfClfPfileIndex1")
            + " : ";
    private final String onuPBitsUpTrfClfPfileIndex2 = fStringMap
            .getString("onuPBitsUpTrfClfPfileIndex2")
            + " : ";
    private final String onuPBitsUpTrfClfPfileName = fStringMap
            .getString("onuPBitsUpTrfClfPfileName")
            + " : ";
    private final String onuPBitsUpTrfClfVirtualPortNo = fStringMap
            .getString("onuPBitsUpTrfClfVirtualPortNo")
            + " : ";

    public OnuPBitsUpTrfClfPfileTablePanel(IApplication app) {
        super(app);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // Four rows of label, input and spacer: the two key parts, the name and the virtual port.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(onuPBitsUpTrfClfPfileIndex1));
        baseInfoPanel.add(tfOnuPBitsUpTrfClfPfileIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuPBitsUpTrfClfPfileIndex2));
        baseInfoPanel.add(tfOnuPBitsUpTrfClfPfileIndex.getIndexPanel(1));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuPBitsUpTrfClfPfileName));
        tfOnuPBitsUpTrfClfPfileName.setName(fStringMap.getString("onuPBitsUpTrfClfPfileName"));
        baseInfoPanel.add(tfOnuPBitsUpTrfClfPfileName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuPBitsUpTrfClfVirtualPortNo));
        tfOnuPBitsUpTrfClfVirtualPortNo.setName(fStringMap
                .getString("onuPBitsUpTrfClfVirtualPortNo"));
        baseInfoPanel.add(tfOnuPBitsUpTrfClfVirtualPortNo);
        baseInfoPanel.add(new HSpacer());

        JPanel priorityPanel = new JPanel();
        // Two rows of four hold the eight priority boxes.
        layout = new NTLayout(2, 4, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        priorityPanel.setLayout(layout);
        priorityPanel.setBorder(BorderFactory.createTitledBorder(fStringMap
                .getString("onuPBitsUpTrfClfPBitMap")));
        for (int i = 0; i < boxList.length; i++) {
            // Each box label is the localized "priority" text followed by its bit number.
            boxList[i] = new JCheckBox(fStringMap.getString("priority") + i);
            priorityPanel.add(boxList[i]);
        }

        JPanel allPanel = new JPanel();
        // Three entries go into the outer panel: the key and name block, the priority block, then
        // a vertical spacer.
        layout = new NTLayout(3, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(priorityPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // Key part 0 accepts 2..256 and part 1 accepts 1..8, while virtual port numbers accept
        // 1..128.
        tfOnuPBitsUpTrfClfPfileIndex.setValueScope(0, 2L, 256L);
        tfOnuPBitsUpTrfClfPfileIndex.setValueScope(1, 1L, 8L);
        tfOnuPBitsUpTrfClfVirtualPortNo.setValueScope(1, 128);
    }

    // Checkbox i corresponds to bit i of the priority bitmap
    long getPriorityMap() {
        // For example, selecting boxes 0 and 3 gives 1 | 8 = 9, and selecting all eight gives 255,
        // the largest possible result.
        int value = 0;
        int mask = 1;
        for (JCheckBox box : boxList) {
            if (box.isSelected()) {
                value |= mask;
            }
            // The shift after each box moves the next box to the next higher bit.
            mask <<= 1;
        }
        return value;
    }

    void setPriorityMap(long value) {
        int mask = 1;
        // Only the low eight bits are read; any higher bits of value are ignored.
        for (int i = 0; i < 8; i++) {
            // Every box is set or cleared explicitly, so no selection from a previously shown row
            // survives. For example, value 9 selects boxes 0 and 3 and clears the rest.
            if ((value & mask) != 0) {
                boxList[i].setSelected(true);
            } else {
                boxList[i].setSelected(false);
            }
            mask <<= 1;
        }
    }

    public void refresh() {
        // Add mode unlocks both key parts and lets the index field work from fTable.
        if ("Add".equals(fCommand)) {
            tfOnuPBitsUpTrfClfPfileIndex.setEnabled(true);
            tfOnuPBitsUpTrfClfPfileIndex.setTable(fTable);
            tfOnuPBitsUpTrfClfPfileIndex.refresh();
        } else {
            // Edit mode locks the key; with no model, the inputs keep whatever they already held.
            tfOnuPBitsUpTrfClfPfileIndex.setEnabled(false);
            OnuPBitsUpTrfClfPfileTableBean mbean = (OnuPBitsUpTrfClfPfileTableBean) getModel();
            if (mbean == null) {
                return;
            }

            tfOnuPBitsUpTrfClfPfileIndex.setValue(0, mbean.getOnuPBitsUpTrfClfPfileIndex1()
                    .intValue());
            tfOnuPBitsUpTrfClfPfileIndex.setValue(1, mbean.getOnuPBitsUpTrfClfPfileIndex2()
                    .intValue());
            tfOnuPBitsUpTrfClfPfileName.setValue(mbean.getOnuPBitsUpTrfClfPfileName());
            // Unpacks the stored bitmap into the eight boxes.
            setPriorityMap(mbean.getOnuPBitsUpTrfClfPBitMap());
            tfOnuPBitsUpTrfClfVirtualPortNo
                    .setValue(mbean.getOnuPBitsUpTrfClfVirtualPortNo());
        }
    }

    public void updateModel() {
        // Add mode replaces the model before it is read below.
        if ("Add".equals(fCommand)) {
            setModel(new OnuPBitsUpTrfClfPfileTableBean(fApplication.getSnmpProxy()));
        }
        OnuPBitsUpTrfClfPfileTableBean mbean = (OnuPBitsUpTrfClfPfileTableBean) getModel();
        // In edit mode without a model, nothing is written.
        if (mbean == null) {
            return;
        }

        if ("Add".equals(fCommand)) {
            // Both key parts are written only for a new row; an edited row keeps its key.
            mbean.setOnuPBitsUpTrfClfPfileIndex1((int) tfOnuPBitsUpTrfClfPfileIndex.getValue(0));
            mbean.setOnuPBitsUpTrfClfPfileIndex2((int) tfOnuPBitsUpTrfClfPfileIndex.getValue(1));
        }

        mbean.setOnuPBitsUpTrfClfPfileName(tfOnuPBitsUpTrfClfPfileName.getValue());
        // Packs the boxes into a bitmap between 0 and 255.
        mbean.setOnuPBitsUpTrfClfPBitMap(getPriorityMap());
        mbean.setOnuPBitsUpTrfClfVirtualPortNo(tfOnuPBitsUpTrfClfVirtualPortNo.getValue());
    }

    public void afterUpdateModel() {
        if ("Add".equals(fCommand)) {
            // Moves the generated index on after an add; edits leave it unchanged.
            tfOnuPBitsUpTrfClfPfileIndex.increaseIndexValue();
        }
    }

    /**
     * Returns the position of the first element equal to value, or 0 when there is none.
     */
    public int getIndexFromValue(int[] list, int value) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == value) {
                return i;
            }
        }
        return 0;
    }
}
