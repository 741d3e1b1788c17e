/*
 * A Swing form for viewing, adding and editing one row of the ONU traffic descriptor profile
 * table, backed by an OnuTrfDescProfTableBean. Its lifecycle is as follows: initGui builds the
 * eight rows, initForm sets defaults and ranges, refresh loads the bean into the widgets,
 * updateModel writes them back, and afterUpdateModel advances the index after an add. The
 * assignment-policy combo controls the best-effort priority and weight fields: a listener calls
 * doChange, which enables those fields only for best-effort. validateFrom checks the bandwidth
 * ranges and checks that fixed plus assured does not exceed maximum before it defers to the
 * superclass.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTrfDescProfTableBean;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class is the Table Panel for ONU Traffic Descriptor profile + table.
 * 
 * 
 */
public class OnuTrfDescProfTablePanel extends UPanel {

	private IndexAutoGenField tfOnuTrfDescProfileIndex = new IndexAutoGenField(
			fApplication, 1);

	private StringTextField tfOnuTrfDescProfileName = new StringTextField();

	private LongTextField tfFixedBandwidth = new LongTextField();

	private LongTextField tfAssuredBandwidth = new LongTextField();

	private LongTextField tfMaximumBandwidth = new LongTextField();

	/**
	 * Policy codes paired by position with the text list: position 0 non-assured gives 1, position
	 * 1 best-effort gives 2, and position 2 none gives 3.
	 */
	private int[] addiBandwidthAssignmentPolicyVList = new int[] { 1, 2, 3 };

	private String[] addiBandwidthAssignmentPolicyTList = new String[] {
			fStringMap.getString("non-assured"),
			fStringMap.getString("best-effort"), fStringMap.getString("none") };

	private JComboBox tfAddiBandwidthAssignmentPolicy = new JComboBox(
			addiBandwidthAssignmentPolicyTList);

	/**
	 * Priorities 0 to 7, where position i holds value i, so refresh and updateModel use the
	 * position itself as the priority and need no code table.
	 */
	private JComboBox tfAddiBandwidthbeAssignmentPriority = new JComboBox(
			new Integer[] { Integer.valueOf(0), Integer.valueOf(1),
					Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4),
					Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7) });

	private LongTextField tfAddiBandwidthbeAssignmentWeight = new LongTextField();

	private final String onuTrfDescProfileIndex = fStringMap
			.getString("onuTrfDescProfileIndex")
			+ " : ";

	private final String onuTrfDescProfileName = fStringMap
			.getString("onuTrfDescProfileName")
			+ " : ";

	private final String fixedBandwidth = fStringMap.getString("fixedBandwidth")
			+ " : ";

	private final String assuredBandwidth = fStringMap
			.getString("assuredBandwidth")
			+ " : ";

	private final String maximumBandwidth = fStringMap
			.getString("maximumBandwidth")
			+ " : ";

	private final String addiBandwidthAssignmentPolicy = fStringMap
			.getString("addiBandwidthAssignmentPolicy")
			+ " : ";

	private final String addiBandwidthbeAssignmentPriority = fStringMap
			.getString("addiBandwidthbeAssignmentPriority")
			+ " : ";

	private final String addiBandwidthbeAssignmentWeight = fStringMap
			.getString("addiBandwidthbeAssignmentWeight")
			+ " : ";

	public OnuTrfDescProfTablePanel(final IApplication app) {
		super(app);
		init();
	}

	public void initGui() {
		JPanel baseInfoPanel = new JPanel();

		// layout
		NTLayout layout = new NTLayout(8, 3, NTLayout.FILL, NTLayout.CENTER, 5,
				5);
		layout.setMargins(6, 10, 6, 10);

		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		// Each field adds three components in turn: its label, its input, then an HSpacer.
		baseInfoPanel.add(new JLabel(onuTrfDescProfileIndex));
		baseInfoPanel.add(tfOnuTrfDescProfileIndex.getIndexPanel(0));
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuTrfDescProfileName));
		tfOnuTrfDescProfileName.setName(fStringMap
				.getString("onuTrfDescProfileName"));
		baseInfoPanel.add(tfOnuTrfDescProfileName);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(fixedBandwidth));
		tfFixedBandwidth.setName(fStringMap.getString("fixedBandwidth"));
		baseInfoPanel.add(tfFixedBandwidth);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(assuredBandwidth));
		tfAssuredBandwidth.setName(fStringMap.getString("assuredBandwidth"));
		baseInfoPanel.add(tfAssuredBandwidth);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(maximumBandwidth));
		tfMaximumBandwidth.setName(fStringMap.getString("maximumBandwidth"));
		baseInfoPanel.add(tfMaximumBandwidth);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(addiBandwidthAssignmentPolicy));
		tfAddiBandwidthAssignmentPolicy.setName(fStringMap
				.getString("addiBandwidthAssignmentPolicy"));
		baseInfoPanel.add(tfAddiBandwidthAssignmentPolicy);
		baseInfoPanel.add(new HSpacer());

		// Every policy change re-runs the enable rules and resets the priority to 0, so a priority
		// picked under best-effort does not carry over to another policy.
		tfAddiBandwidthAssignmentPolicy.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				doChange();

				tfAddiBandwidthbeAssignmentPriority.setSelectedIndex(0);
				tfAddiBandwidthbeAssignmentPriority.repaint();
			}
		});

		baseInfoPanel.add(new JLabel(addiBandwidthbeAssignmentPriority));
		tfAddiBandwidthbeAssignmentPriority.setName(fStringMap
				.getString("addiBandwidthbeAssignmentPriority"));
		baseInfoPanel.add(tfAddiBandwidthbeAssignmentPriority);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(addiBandwidthbeAssignmentWeight));
		tfAddiBandwidthbeAssignmentWeight.setName(fStringMap
				.getString("addiBandwidthbeAssignmentWeight"));
		baseInfoPanel.add(tfAddiBandwidthbeAssignmentWeight);
		baseInfoPanel.add(new HSpacer());

		// the whole panel
		JPanel allPanel = new JPanel();

		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);

		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);

		allPanel.add(new VSpacer());

		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);

		return;
	}

	/**
	 * Priority and weight are editable only while position 1 (best-effort, code 2) is selected;
	 * positions 0 and 2 disable both.
	 */
	private void doChange() {

		if (1 == tfAddiBandwidthAssignmentPolicy.getSelectedIndex()) {
			tfAddiBandwidthbeAssignmentPriority.setEnabled(true);
			tfAddiBandwidthbeAssignmentWeight.setEnabled(true);
		} else {
			tfAddiBandwidthbeAssignmentPriority.setEnabled(false);
			tfAddiBandwidthbeAssignmentWeight.setEnabled(false);
		}
	}

	/**
	 * Defaults are fixed 0, assured 0 and maximum 1024, which pass validateFrom because 0 + 0 <=
	 * 1024. The weight is limited to 0..255, and priority starts at 0 and disabled to match the
	 * initial non-assured policy.
	 */
	protected void initForm() {

		tfOnuTrfDescProfileIndex.setValueScope(0, 2L, 256L);

		tfFixedBandwidth.setDefaultValue(0L);

		tfAssuredBandwidth.setDefaultValue(0L);

		tfMaximumBandwidth.setDefaultValue(1024L);

		tfAddiBandwidthbeAssignmentPriority.setSelectedIndex(0);

		tfAddiBandwidthbeAssignmentPriority.setEnabled(false);

		tfAddiBandwidthbeAssignmentWeight.setValueScope(0L, 255L);

		tfAddiBandwidthbeAssignmentWeight.setEnabled(false);

		return;
	}

	public void refresh() {

		// In Add mode the index field is enabled and given fTable, and the other widgets keep
		// their values or defaults; the bean is not read.
		if ("Add".equals(fCommand)) {
			tfOnuTrfDescProfileIndex.setEnabled(true);
			tfOnuTrfDescProfileIndex.setTable(fTable);
			tfOnuTrfDescProfileIndex.refresh();

			return;
		}

		// When an existing row is edited, its index is the row key, so the field is locked.
		tfOnuTrfDescProfileIndex.setEnabled(false);

		OnuTrfDescProfTableBean mbean = (OnuTrfDescProfTableBean) getModel();
		if (mbean == null)
			return;

		tfOnuTrfDescProfileIndex.setValue(0, mbean.getOnuTrfDescProfileIndex()
				.intValue());

		tfOnuTrfDescProfileName.setValue(mbean.getOnuTrfDescProfileName());

		tfFixedBandwidth.setValue(mbean.getFixedBandwidth());

		tfAssuredBandwidth.setValue(mbean.getAssuredBandwidth());

		tfMaximumBandwidth.setValue(mbean.getMaximumBandwidth());

		// The policy must be set before the priority, because changing the policy fires the
		// listener, which resets the priority to 0; the stored priority is applied after that
		// reset. An unknown policy code falls back to position 0.
		tfAddiBandwidthAssignmentPolicy.setSelectedIndex(getIndexFromValue(
				addiBandwidthAssignmentPolicyVList, mbean
						.getAddiBandwidthAssignmentPolicy()));

		// The stored Long priority is unboxed and used directly as the combo position, since
		// position i holds value i.
		tfAddiBandwidthbeAssignmentPriority.setSelectedIndex((int) (long) mbean
				.getAddiBandwidthbeAssignmentPriority());

		tfAddiBandwidthbeAssignmentWeight.setValue(mbean
				.getAddiBandwidthbeAssignmentWeight());

		// Re-applies the enable rules for the loaded policy; this is needed when the combo already
		// held that policy, because setting the same selection fires no change event, so the
		// listener would not run.
		doChange();
		return;
	}

	public void updateModel() {
		// Add mode swaps in a fresh bean on the application's SNMP proxy. Unlike refresh, this
		// method does not check the model for null before using it.
		if ("Add".equals(fCommand))
			setModel(new OnuTrfDescProfTableBean(fApplication.getSnmpProxy()));

		OnuTrfDescProfTableBean mbean = (OnuTrfDescProfTableBean) getModel();

		// The index is written only for Add; an edit keeps the existing key.
		if ("Add".equals(fCommand))
			mbean.setOnuTrfDescProfileIndex((int) tfOnuTrfDescProfileIndex
					.getValue(0));

		mbean.setOnuTrfDescProfileName(tfOnuTrfDescProfileName.getValue());

		mbean.setFixedBandwidth(tfFixedBandwidth.getValue());

		mbean.setAssuredBandwidth(tfAssuredBandwidth.getValue());

		mbean.setMaximumBandwidth(tfMaximumBandwidth.getValue());

		// Converts the policy position back to its code; for example, position 2 gives 3 (none).
		mbean.setAddiBandwidthAssignmentPolicy(addiBandwidthAssignmentPolicyVList[tfAddiBandwidthAssignmentPolicy
				.getSelectedIndex()]);

		// The priority is stored as its combo position, wrapped as a Long.
		mbean.setAddiBandwidthbeAssignmentPriority(new Long(
				tfAddiBandwidthbeAssignmentPriority.getSelectedIndex()));

		mbean.setAddiBandwidthbeAssignmentWeight(tfAddiBandwidthbeAssignmentWeight
				.getValue());

		return;
	}

	/**
	 * Checks run in order and stop at the first failure, with a popup on the field at fault. Fixed
	 * bandwidth must be 0 or 128..2,500,000, and assured bandwidth must be 0 or 256..2,500,000;
	 * for example, a fixed value of 100 fails and 0 passes. Then fixed + assured must not exceed
	 * maximum: 512 + 768 = 1280 against the default maximum of 1024 fails. Only when all three
	 * checks pass does the superclass validation run.
	 */
	public boolean validateFrom() {

		if (!((tfFixedBandwidth.getValue() >= 128 && tfFixedBandwidth
				.getValue() <= 2500000) || 0 == tfFixedBandwidth.getValue())) {
			tfFixedBandwidth.popupMessage(128, 2500000, fStringMap
					.getString("or")
					+ "0");
			return false;
		}

		if (!((tfAssuredBandwidth.getValue() >= 256 && tfAssuredBandwidth
				.getValue() <= 2500000) || 0 == tfAssuredBandwidth.getValue())) {

			tfAssuredBandwidth.popupMessage(256, 2500000, fStringMap
					.getString("or")
					+ "0");
			return false;
		}

		if ((tfFixedBandwidth.getValue() + tfAssuredBandwidth.getValue()) > tfMaximumBandwidth
				.getValue()) {

			// Builds the message from localized texts in the order fixed, " + ", assured, the
			// is_bigger_than text, then maximum.
			StringBuilder sb = new StringBuilder();
			sb
					.append(fStringMap.getString("fixedBandwidth"))
					.append(" + ")
					.append(fStringMap.getString("assuredBandwidth"))
					.append(fStringMap.getString("is_bigger_than"))
					.append(fStringMap.getString("maximumBandwidth"));

			tfMaximumBandwidth.popupMessage(sb.toString());
			return false;
		}

		return super.validateFrom();
	}
	
	public void afterUpdateModel(){
		if ("Add".equals(fCommand))
			tfOnuTrfDescProfileIndex.increaseIndexValue();
		}

	/**
	 * Linear search that returns the position of v in list, or 0 when v is absent; for example,
	 * the policy list {1,2,3} with v=3 gives 2, and v=7 gives 0 (non-assured).
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i++) {
			if (list[i] == v)
				return i;
		}

		return 0;
	}

}
