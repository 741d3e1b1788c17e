/*
 * Displays and edits one row of a per-port QoS scheduling table: a read-only interface index, a
 * scheduling mode chosen from three entries, and eight priority weights. refresh copies the row
 * object returned by getModel into the widgets and returns early when there is none. updateModel
 * copies the widgets back into that same object. The constructor sets no model, so one has to be
 * supplied before either method does anything. The mode combo and its integer value list are kept
 * parallel by position, and getIndexFromValue turns a device value into a combo position.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponQosPortSchCfgTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponQosPortSchCfgTablePanel extends UPanel {

	/**
	 * Shown as a plain label rather than an input field, because the interface index is displayed
	 * in refresh but never written back in updateModel.
	 */
	private JLabel tfUtsGponQosPortSchCfgIfIndex = new JLabel();
	/**
	 * Device values in the same order as the labels in the next array: position 0 holds 0,
	 * position 1 holds 2 and position 2 holds 1, so label order and stored numbers differ.
	 * Reordering either array without the other makes the combo show and write the wrong mode.
	 */
	private int[] utsGponQosPortSchCfgSchModeVList = { 0, 2, 1 };
	private String[] utsGponQosPortSchCfgSchModeTList = { fStringMap
			.getString("sp"), fStringMap.getString("spwrr"),
			fStringMap.getString("wrr") };
	/**
	 * The combo holds only the label strings; its selected index is the sole link back to the
	 * value list above.
	 */
	private JComboBox tfUtsGponQosPortSchCfgSchMode = new JComboBox(
			utsGponQosPortSchCfgSchModeTList);
	/**
	 * One weight field for each priority from 0 to 7, each limited to 0..127 in initForm.
	 */
	private IntegerTextField tfUtsGponQosPortSchCfgPri0Weight = new IntegerTextField();
	private IntegerTextField tfUtsGponQosPortSchCfgPri1Weight = new IntegerTextField();
	private IntegerTextField tfUtsGponQosPortSchCfgPri2Weight = new IntegerTextField();
	private IntegerTextField tfUtsGponQosPortSchCfgPri3Weight = new IntegerTextField();
	private IntegerTextField tfUtsGponQosPortSchCfgPri4Weight = new IntegerTextField();
	private IntegerTextField tfUtsGponQosPortSchCfgPri5Weight = new IntegerTextField();
	private IntegerTextField tfUtsGponQosPortSchCfgPri6Weight = new IntegerTextField();
	private IntegerTextField tfUtsGponQosPortSchCfgPri7Weight = new IntegerTextField();

	/**
	 * Captions end in " : " and are built from the same keys later passed to setName, so each
	 * component's name is its caption without that suffix.
	 */
	private final String utsGponQosPortSchCfgIfIndex = fStringMap
			.getString("GponQosPortSchCfgIfIndex")
			+ " : ";
	private final String utsGponQosPortSchCfgSchMode = fStringMap
			.getString("GponQosPortSchCfgSchMode")
			+ " : ";
	private final String utsGponQosPortSchCfgPri0Weight = fStringMap
			.getString("GponQosPortSchCfgPri0Weight")
			+ " : ";
	private final String utsGponQosPortSchCfgPri1Weight = fStringMap
			.getString("GponQosPortSchCfgPri1Weight")
			+ " : ";
	private final String utsGponQosPortSchCfgPri2Weight = fStringMap
			.getString("GponQosPortSchCfgPri2Weight")
			+ " : ";
	private final String utsGponQosPortSchCfgPri3Weight = fStringMap
			.getString("GponQosPortSchCfgPri3Weight")
			+ " : ";
	private final String utsGponQosPortSchCfgPri4Weight = fStringMap
			.getString("GponQosPortSchCfgPri4Weight")
			+ " : ";
	private final String utsGponQosPortSchCfgPri5Weight = fStringMap
			.getString("GponQosPortSchCfgPri5Weight")
			+ " : ";
	private final String utsGponQosPortSchCfgPri6Weight = fStringMap
			.getString("GponQosPortSchCfgPri6Weight")
			+ " : ";
	private final String utsGponQosPortSchCfgPri7Weight = fStringMap
			.getString("GponQosPortSchCfgPri7Weight")
			+ " : ";

	public GponQosPortSchCfgTablePanel(IApplication app) {
		super(app);

		// init is not defined in this class, so it comes from the superclass. The widgets it may
		// lay out already exist, because field initializers run after super(app) and before this
		// body.
		init();
	}

	public void initGui() {
		// Init base panel
		JPanel baseInfoPanel = new JPanel();
		// The ten label/field/spacer triples added below line up with the 10 and 3 passed here, so
		// adding or removing a row means keeping these in step.
		NTLayout layout = new NTLayout(10, 3, NTLayout.FILL, NTLayout.CENTER,
				5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		// The index row gets no setName call, unlike the editable rows that follow.
		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgIfIndex));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgIfIndex);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgSchMode));
		tfUtsGponQosPortSchCfgSchMode.setName(fStringMap
				.getString("GponQosPortSchCfgSchMode"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgSchMode);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri0Weight));
		tfUtsGponQosPortSchCfgPri0Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri0Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri0Weight);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri1Weight));
		tfUtsGponQosPortSchCfgPri1Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri1Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri1Weight);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri2Weight));
		tfUtsGponQosPortSchCfgPri2Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri2Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri2Weight);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri3Weight));
		tfUtsGponQosPortSchCfgPri3Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri3Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri3Weight);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri4Weight));
		tfUtsGponQosPortSchCfgPri4Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri4Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri4Weight);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri5Weight));
		tfUtsGponQosPortSchCfgPri5Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri5Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri5Weight);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri6Weight));
		tfUtsGponQosPortSchCfgPri6Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri6Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri6Weight);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponQosPortSchCfgPri7Weight));
		tfUtsGponQosPortSchCfgPri7Weight.setName(fStringMap
				.getString("GponQosPortSchCfgPri7Weight"));
		baseInfoPanel.add(tfUtsGponQosPortSchCfgPri7Weight);
		baseInfoPanel.add(new HSpacer());

		JPanel allPanel = new JPanel();
		// A second grid stacks the bordered form over a VSpacer; the 2 and 1 passed here match
		// those two components.
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		// Add components to UPanel
		setLayout(new BorderLayout());
		// Only the centre region is filled; this panel adds no apply or refresh buttons of its
		// own.
		add(allPanel, BorderLayout.CENTER);
	}

	protected void initForm() {
		// Each weight field gets the range 0 to 127. The mode combo needs no range because it
		// offers only its three entries.
		tfUtsGponQosPortSchCfgPri0Weight.setValueScope(0,127);
		tfUtsGponQosPortSchCfgPri1Weight.setValueScope(0,127);
		tfUtsGponQosPortSchCfgPri2Weight.setValueScope(0,127);
		tfUtsGponQosPortSchCfgPri3Weight.setValueScope(0,127);
		tfUtsGponQosPortSchCfgPri4Weight.setValueScope(0,127);
		tfUtsGponQosPortSchCfgPri5Weight.setValueScope(0,127);
		tfUtsGponQosPortSchCfgPri6Weight.setValueScope(0,127);
		tfUtsGponQosPortSchCfgPri7Weight.setValueScope(0,127);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fenterix.em.framework.gui.swing.UPanel#refresh()
	 */
	public void refresh() {
		GponQosPortSchCfgTable mbean = (GponQosPortSchCfgTable) getModel();
		// Without a model the widgets keep whatever they showed before.
		if (mbean == null) {
			return;
		}
		// The raw index is passed through GponIfIndexUtil.getCfgIfIndexDisplay for display, and
		// only that display text is kept in the label.
		tfUtsGponQosPortSchCfgIfIndex.setText(GponIfIndexUtil
				.getCfgIfIndexDisplay(mbean.getGponQosPortSchCfgIfIndex()));
		// For example, a mode value of 1 is found at position 2 of {0, 2, 1}, so the third label
		// is selected. A value not in the list, such as 5, falls back to position 0.
		tfUtsGponQosPortSchCfgSchMode
				.setSelectedIndex(getIndexFromValue(
						utsGponQosPortSchCfgSchModeVList, mbean
								.getGponQosPortSchCfgSchMode()));
		// Weights are copied straight through in priority order 0 to 7, with no translation.
		tfUtsGponQosPortSchCfgPri0Weight.setValue(mbean
				.getGponQosPortSchCfgPri0Weight());
		tfUtsGponQosPortSchCfgPri1Weight.setValue(mbean
				.getGponQosPortSchCfgPri1Weight());
		tfUtsGponQosPortSchCfgPri2Weight.setValue(mbean
				.getGponQosPortSchCfgPri2Weight());
		tfUtsGponQosPortSchCfgPri3Weight.setValue(mbean
				.getGponQosPortSchCfgPri3Weight());
		tfUtsGponQosPortSchCfgPri4Weight.setValue(mbean
				.getGponQosPortSchCfgPri4Weight());
		tfUtsGponQosPortSchCfgPri5Weight.setValue(mbean
				.getGponQosPortSchCfgPri5Weight());
		tfUtsGponQosPortSchCfgPri6Weight.setValue(mbean
				.getGponQosPortSchCfgPri6Weight());
		tfUtsGponQosPortSchCfgPri7Weight.setValue(mbean
				.getGponQosPortSchCfgPri7Weight());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fenterix.em.framework.gui.swing.UPanel#updateModel()
	 */
	public void updateModel() {
		// This method requires a model to be set, because the cast result is dereferenced
		// directly.
		GponQosPortSchCfgTable mbean = (GponQosPortSchCfgTable) getModel();
		// The combo position indexes back into the value list. For example, selecting the second
		// label writes 2, while an unmatched value that refresh showed at position 0 is written
		// back as 0.
		mbean.setGponQosPortSchCfgSchMode(new Integer(
				utsGponQosPortSchCfgSchModeVList[tfUtsGponQosPortSchCfgSchMode
						.getSelectedIndex()]));
		// Only the mode and the eight weights are written; the interface index label is never read
		// back.
		mbean.setGponQosPortSchCfgPri0Weight(new Integer(
				tfUtsGponQosPortSchCfgPri0Weight.getValue()));
		mbean.setGponQosPortSchCfgPri1Weight(new Integer(
				tfUtsGponQosPortSchCfgPri1Weight.getValue()));
		mbean.setGponQosPortSchCfgPri2Weight(new Integer(
				tfUtsGponQosPortSchCfgPri2Weight.getValue()));
		mbean.setGponQosPortSchCfgPri3Weight(new Integer(
				tfUtsGponQosPortSchCfgPri3Weight.getValue()));
		mbean.setGponQosPortSchCfgPri4Weight(new Integer(
				tfUtsGponQosPortSchCfgPri4Weight.getValue()));
		mbean.setGponQosPortSchCfgPri5Weight(new Integer(
				tfUtsGponQosPortSchCfgPri5Weight.getValue()));
		mbean.setGponQosPortSchCfgPri6Weight(new Integer(
				tfUtsGponQosPortSchCfgPri6Weight.getValue()));
		mbean.setGponQosPortSchCfgPri7Weight(new Integer(
				tfUtsGponQosPortSchCfgPri7Weight.getValue()));

	}

	/**
	 * A linear scan that returns the first position whose entry equals v, or 0 when none does (an
	 * empty list included). An unknown device value therefore selects the first combo entry
	 * instead of throwing.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i++) {
			if (list[i] == v)
				return i;
		}
		return 0;
	}
}
