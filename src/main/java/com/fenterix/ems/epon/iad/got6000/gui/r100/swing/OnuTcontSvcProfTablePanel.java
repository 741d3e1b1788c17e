package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTcontSvcProfTableBean;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class is the Table Panel for ONU T-Cont Service profile + table.
 * 
 */
public class OnuTcontSvcProfTablePanel extends UPanel {

	private IndexAutoGenField tfOnuTcontServiceProfileIndex = new IndexAutoGenField(
			fApplication, 1);

	private StringTextField tfOnuTcontSvcProfileName = new StringTextField();

	private ProfileChooser tfUpstreamTrafficDescriptorProfileIndex = new ProfileChooser(
			fApplication);

	/**
	 * Codes stored in the bean for the scheduling mode; position i pairs with
	 * upstreamSchedulingModeTList[i], so both arrays must keep the same length and order.
	 */
	private int[] upstreamSchedulingModeVList = new int[] { 1, 2, 3 };

	private String[] upstreamSchedulingModeTList = new String[] {
			fStringMap.getString("SP"), fStringMap.getString("WRR"),
			fStringMap.getString("SP+WRR1") };

	private JComboBox tfUpstreamSchedulingMode = new JComboBox(
			upstreamSchedulingModeTList);

	/**
	 * Same pairing for DBRu mode: code 1 sits at position 0 and code 2 at position 1, matching
	 * dbruModeTList.
	 */
	private int[] dbruModeVList = new int[] { 1, 2 };

	private String[] dbruModeTList = new String[] { fStringMap.getString("tm"),
			fStringMap.getString("sr0") };

	private JComboBox tfDbruMode = new JComboBox(dbruModeTList);

	private ProfileChooser tfPriorityQueueMappingProfileIndex = new ProfileChooser(
			fApplication);

	/**
	 * Label texts are the localized name plus " : "; initGui reuses the bare keys as component
	 * names.
	 */
	private final String onuTcontServiceProfileIndex = fStringMap
			.getString("onuTcontServiceProfileIndex")
			+ " : ";

	private final String onuTcontSvcProfileName = fStringMap
			.getString("onuTcontSvcProfileName")
			+ " : ";

	private final String upstreamTrafficDescriptorProfileIndex = fStringMap
			.getString("upstreamTrafficDescriptorProfileIndex")
			+ " : ";

	private final String upstreamSchedulingMode = fStringMap
			.getString("upstreamSchedulingMode")
			+ " : ";

	private final String dbruMode = fStringMap.getString("dbruMode") + " : ";

	private final String priorityQueueMappingProfileIndex = fStringMap
			.getString("priorityQueueMappingProfileIndex")
			+ " : ";

	public OnuTcontSvcProfTablePanel(final IApplication app) {
		super(app);
		init();
	}

	public void initGui() {
		JPanel baseInfoPanel = new JPanel();

		// layout
		NTLayout layout = new NTLayout(7, 3, NTLayout.FILL, NTLayout.CENTER, 5,
				5);
		layout.setMargins(6, 10, 6, 10);

		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		// Each field adds three components in turn: its label, its input, then an HSpacer.
		baseInfoPanel.add(new JLabel(onuTcontServiceProfileIndex));
		baseInfoPanel.add(tfOnuTcontServiceProfileIndex.getIndexPanel(0));
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuTcontSvcProfileName));
		tfOnuTcontSvcProfileName.setName(fStringMap
				.getString("onuTcontSvcProfileName"));
		baseInfoPanel.add(tfOnuTcontSvcProfileName);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(upstreamTrafficDescriptorProfileIndex));
		tfUpstreamTrafficDescriptorProfileIndex.setName(fStringMap
				.getString("upstreamTrafficDescriptorProfileIndex"));
		// The key passed to setProfile binds this chooser to the traffic descriptor profiles; the
		// priority-queue chooser below is given a different key.
		tfUpstreamTrafficDescriptorProfileIndex.setProfile("OnuTrfDescProf");
		baseInfoPanel.add(tfUpstreamTrafficDescriptorProfileIndex);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(upstreamSchedulingMode));
		tfUpstreamSchedulingMode.setName(fStringMap
				.getString("upstreamSchedulingMode"));
		baseInfoPanel.add(tfUpstreamSchedulingMode);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(dbruMode));
		tfDbruMode.setName(fStringMap.getString("dbruMode"));
		baseInfoPanel.add(tfDbruMode);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(priorityQueueMappingProfileIndex));
		tfPriorityQueueMappingProfileIndex.setName(fStringMap
				.getString("priorityQueueMappingProfileIndex"));
		tfPriorityQueueMappingProfileIndex
				.setProfile("OnuPriQMapfileTable_Panel");
		baseInfoPanel.add(tfPriorityQueueMappingProfileIndex);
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

	protected void initForm() {

		// Restricts part 0 of the index field to 2 through 256.
		tfOnuTcontServiceProfileIndex.setValueScope(0, 2L, 256L);

		return;
	}

	public void refresh() {

		// Both profile choosers are reloaded in every mode, so their lists are current before a
		// selection is applied below.
		tfUpstreamTrafficDescriptorProfileIndex.refresh();

		tfPriorityQueueMappingProfileIndex.refresh();

		// In Add mode the index field is enabled and given fTable, and all other widgets keep what
		// they hold; the bean is not read.
		if ("Add".equals(fCommand)) {
			tfOnuTcontServiceProfileIndex.setEnabled(true);
			tfOnuTcontServiceProfileIndex.setTable(fTable);
			tfOnuTcontServiceProfileIndex.refresh();

			return;
		}

		// When an existing row is edited, its index is the row key, so the field is locked.
		tfOnuTcontServiceProfileIndex.setEnabled(false);

		OnuTcontSvcProfTableBean mbean = (OnuTcontSvcProfTableBean) getModel();
		if (mbean == null)
			return;

		tfOnuTcontServiceProfileIndex.setValue(0, mbean
				.getOnuTcontServiceProfileIndex().intValue());
		tfOnuTcontSvcProfileName
				.setValue(mbean.getOnuTcontSvcProfileName());
		tfUpstreamTrafficDescriptorProfileIndex.setSelectedProfileIndex(mbean
				.getUpstreamTrafficDescriptorProfileIndex());

		// Maps the stored code to a combo position; for example, code 3 gives position 2
		// (SP+WRR1), and an unknown code falls back to position 0.
		tfUpstreamSchedulingMode.setSelectedIndex(getIndexFromValue(
				upstreamSchedulingModeVList, mbean.getUpstreamSchedulingMode()
						.intValue()));

		tfDbruMode.setSelectedIndex(getIndexFromValue(dbruModeVList, mbean
				.getDbruMode()));

		tfPriorityQueueMappingProfileIndex.setSelectedProfileIndex(mbean
				.getPriorityQueueMappingProfileIndex());

		return;
	}

	public void updateModel() {
		// Add mode replaces the model with a fresh bean on the application's SNMP proxy before any
		// field is copied into it.
		if ("Add".equals(fCommand))
			setModel(new OnuTcontSvcProfTableBean(fApplication.getSnmpProxy()));

		OnuTcontSvcProfTableBean mbean = (OnuTcontSvcProfTableBean) getModel();
		if (mbean == null)
			return;

		// The index is written only for Add; an edit keeps the existing key.
		if ("Add".equals(fCommand))
			mbean.setOnuTcontServiceProfileIndex((int) tfOnuTcontServiceProfileIndex
					.getValue(0));

		mbean.setOnuTcontSvcProfileName(tfOnuTcontSvcProfileName.getValue());

		mbean.setUpstreamTrafficDescriptorProfileIndex(tfUpstreamTrafficDescriptorProfileIndex
				.getSelectedProfileIndex());

		// Converts the combo position back to a code; for example, position 1 gives 2 (WRR), which
		// is wrapped as a Long for the setter.
		mbean.setUpstreamSchedulingMode(new Long(upstreamSchedulingModeVList[tfUpstreamSchedulingMode
				.getSelectedIndex()]));

		mbean.setDbruMode(dbruModeVList[tfDbruMode.getSelectedIndex()]);

		mbean.setPriorityQueueMappingProfileIndex(new Long(tfPriorityQueueMappingProfileIndex
				.getSelectedProfileIndex()));

		return;
	}
	
	public void afterUpdateModel(){
		if ("Add".equals(fCommand))
			tfOnuTcontServiceProfileIndex.increaseIndexValue();
		}

	/**
	 * Linear search that returns the position of v in list, or 0 when v is absent, so an unknown
	 * code shows as the first entry; for example, {1,2} with v=2 gives 1, and v=9 gives 0.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i++) {
			if (list[i] == v)
				return i;
		}
		return 0;
	}
}
