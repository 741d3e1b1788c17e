package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuGalEthPMThresholdProTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuGalEthPMThresholdProTablePanel extends UPanel {
    /**
     * Index field with a single part, placed via getIndexPanel(0) and read and written through
     * slot 0.
     */
    private IndexAutoGenField tfOnuGalEthPMThrProIndex = new IndexAutoGenField(fApplication, 1);
    private StringTextField tfOnuGalEthPMThrProName = new StringTextField();
    private IntegerTextField tfOnuGalEthPMThrDiscardedFrames = new IntegerTextField();

    private final String onuGalEthPMThrProIndex = fStringMap.getString("onuGalEthPMThrProIndex") + " : ";
    private final String onuGalEthPMThrProName = fStringMap.getString("onuGalEthPMThrProName") + " : ";
    private final String onuGalEthPMThrDiscardedFrames = fStringMap.getString("onuGalEthPMThrDiscardedFrames") + " : ";


    public OnuGalEthPMThresholdProTablePanel(final IApplication application) {
        super(application);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // Each of the three rows added below takes three cells: a label, its input and a
        // horizontal spacer.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(onuGalEthPMThrProIndex));
        baseInfoPanel.add(tfOnuGalEthPMThrProIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuGalEthPMThrProName));
        tfOnuGalEthPMThrProName.setName(fStringMap.getString("onuGalEthPMThrProName"));
        baseInfoPanel.add(tfOnuGalEthPMThrProName);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuGalEthPMThrDiscardedFrames));
        tfOnuGalEthPMThrDiscardedFrames.setName(fStringMap.getString("onuGalEthPMThrDiscardedFrames"));
        baseInfoPanel.add(tfOnuGalEthPMThrDiscardedFrames);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        // The outer layout stacks the bordered form above a vertical spacer that takes the second
        // cell.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);

        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // Only slot 0 gets a value scope, since this index has one part.
        tfOnuGalEthPMThrProIndex.setValueScope(0,2,1024);
    }

    public void refresh() {
        // Only in Add mode is the index editable; it is given fTable and refreshed, and the other
        // fields keep whatever they held. Otherwise all fields are loaded from the model, which
        // must then be an OnuGalEthPMThresholdProTable or the cast fails.
        if ("Add".equals(fCommand)) {
            tfOnuGalEthPMThrProIndex.setEnabled(true);
            tfOnuGalEthPMThrProIndex.setTable(fTable);
            tfOnuGalEthPMThrProIndex.refresh();
        } else {
            tfOnuGalEthPMThrProIndex.setEnabled(false);
            final OnuGalEthPMThresholdProTable mbean = (OnuGalEthPMThresholdProTable) this.getModel();
            tfOnuGalEthPMThrProIndex.setValue(0, mbean.getOnuGalEthPMThrProIndex().intValue());
			tfOnuGalEthPMThrProName.setValue(mbean.getOnuGalEthPMThrProName());
            tfOnuGalEthPMThrDiscardedFrames.setValue(mbean.getOnuGalEthPMThrDiscardedFrames().intValue());
        }
    }

    public void updateModel() {
        if ("Add".equals(fCommand)) {
            // A new row object replaces the model before the cast below, so in Add mode the
            // earlier model is never written to.
            this.setModel(new OnuGalEthPMThresholdProTable(fApplication.getSnmpProxy()));
        }
        final OnuGalEthPMThresholdProTable mbean = (OnuGalEthPMThresholdProTable) this.getModel();
        if ("Add".equals(fCommand)) {
            // The index is written only when adding; an existing row keeps the key it already has,
            // matching its disabled field.
            mbean.setOnuGalEthPMThrProIndex(new Integer((int)tfOnuGalEthPMThrProIndex.getValue(0)));
        }
        mbean.setOnuGalEthPMThrProName(new String(tfOnuGalEthPMThrProName.getValue()));
        // The integer field's value is boxed as a Long for the model.
        mbean.setOnuGalEthPMThrDiscardedFrames(new Long(tfOnuGalEthPMThrDiscardedFrames.getValue()));
    }

    /**
     * Linear search returning the position of v in list, or 0 when absent; for example, list
     * {1,2,3} with v 3 gives 2, and with v 9 gives 0.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }



}
