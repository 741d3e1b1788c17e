/*
 * Shows one active GPON alarm, mostly read-only. refresh copies the model's values into labels and
 * three combos, and updateModel writes back only the acknowledge choice. Each combo maps between
 * display index and alarm code through a parallel value array and text array; getIndexFromValue
 * goes from code to index, and updateModel goes from index to code. The grid built by initGui
 * holds eleven rows of label, value and spacer.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponAlarmActiveTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponAlarmActiveTablePanel extends UPanel {

	private JLabel tfUtsGponAlarmActiveSequenceNumber = new JLabel();
	private JLabel tfUtsGponAlarmActiveSequenceId = new JLabel();
	private JLabel tfUtsGponAlarmActiveProbableCause = new JLabel();
	private JLabel tfUtsGponAlarmActiveSpecificProblem = new JLabel();
	private JLabel tfUtsGponAlarmActiveEntityType = new JLabel();
	private JLabel tfUtsGponAlarmActiveEntityInstance = new JLabel();
	private JLabel tfUtsGponAlarmActiveOccurTime = new JLabel();
	/**
	 * Alarm class codes, parallel to the texts below: index 0 "processing" is 4, index 4
	 * "communication" is 1, index 5 "classNone" is 0.
	 */
	private int[] utsGponAlarmActiveClassVList = new int[] { 4, 2, 3, 5, 1, 0 };
	private String[] utsGponAlarmActiveClassTList = new String[] {
			fStringMap.getString("processing"), fStringMap.getString("qos"),
			fStringMap.getString("equipment"),
			fStringMap.getString("environment"),
			fStringMap.getString("communication"),
			fStringMap.getString("classNone") };
	private JComboBox tfUtsGponAlarmActiveClass = new JComboBox(
			utsGponAlarmActiveClassTList);
	/**
	 * Severity codes, parallel to the texts: "minor" 3, "major" 2, "critical" 1, "warning" 4,
	 * "clear" 5, "sevnone" 0.
	 */
	private int[] utsGponAlarmActiveSeverityVList = new int[] { 3, 2, 1, 4, 5,
			0 };
	private String[] utsGponAlarmActiveSeverityTList = new String[] {
			fStringMap.getString("minor"), fStringMap.getString("major"),
			fStringMap.getString("critical"), fStringMap.getString("warning"),
			fStringMap.getString("clear"), fStringMap.getString("sevnone") };
	private JComboBox tfUtsGponAlarmActiveSeverity = new JComboBox(
			utsGponAlarmActiveSeverityTList);
	/**
	 * Acknowledge codes: "true" is 1, "false" is 2.
	 */
	private int[] utsGponAlarmActiveAcknowledgeVList = new int[] { 1, 2 };
	private String[] utsGponAlarmActiveAcknowledgeTList = new String[] {
			fStringMap.getString("true"), fStringMap.getString("false") };
	private JComboBox tfUtsGponAlarmActiveAcknowledge = new JComboBox(
			utsGponAlarmActiveAcknowledgeTList);
	private JLabel tfUtsGponAlarmActiveAdditionalText = new JLabel();

	/**
	 * Each caption ends in " : " so the label reads as title and separator before the value label
	 * in the next column.
	 */
	final private String utsGponAlarmActiveSequenceNumber = fStringMap
			.getString("GponAlarmActiveSequenceNumber") + " : ";
	final private String utsGponAlarmActiveSequenceId = fStringMap
			.getString("GponAlarmActiveSequenceId") + " : ";
	final private String utsGponAlarmActiveProbableCause = fStringMap
			.getString("GponAlarmActiveProbableCause") + " : ";
	final private String utsGponAlarmActiveSpecificProblem = fStringMap
			.getString("GponAlarmActiveSpecificProblem") + " : ";
	final private String utsGponAlarmActiveEntityType = fStringMap
			.getString("GponAlarmActiveEntityType") + " : ";
	final private String utsGponAlarmActiveEntityInstance = fStringMap
			.getString("GponAlarmActiveEntityInstance") + " : ";
	final private String utsGponAlarmActiveOccurTime = fStringMap
			.getString("GponAlarmActiveOccurTime") + " : ";
	final private String utsGponAlarmActiveClass = fStringMap
			.getString("GponAlarmActiveClass") + " : ";
	final private String utsGponAlarmActiveSeverity = fStringMap
			.getString("GponAlarmActiveSeverity") + " : ";
	final private String utsGponAlarmActiveAcknowledge = fStringMap
			.getString("GponAlarmActiveAcknowledge") + " : ";
	final private String utsGponAlarmActiveAdditionalText = fStringMap
			.getString("GponAlarmActiveAdditionalText") + " : ";

	public GponAlarmActiveTablePanel(IApplication app) {
		super(app);

		init();
	}

	public void initGui() {

		JPanel baseInfoPanel = new JPanel();
		// 11 rows by 3 columns, one row per alarm attribute as caption, value and HSpacer; the
		// adds below must keep this triple order to line up with the grid.
		NTLayout layout = new NTLayout(11, 3, NTLayout.FILL, NTLayout.CENTER,
				5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(utsGponAlarmActiveSequenceNumber));
		baseInfoPanel.add(tfUtsGponAlarmActiveSequenceNumber);

		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveSequenceId));
		baseInfoPanel.add(tfUtsGponAlarmActiveSequenceId);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveProbableCause));
		baseInfoPanel.add(tfUtsGponAlarmActiveProbableCause);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveSpecificProblem));
		baseInfoPanel.add(tfUtsGponAlarmActiveSpecificProblem);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveEntityType));
		baseInfoPanel.add(tfUtsGponAlarmActiveEntityType);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveEntityInstance));
		baseInfoPanel.add(tfUtsGponAlarmActiveEntityInstance);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveOccurTime));
		baseInfoPanel.add(tfUtsGponAlarmActiveOccurTime);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveClass));
		baseInfoPanel.add(tfUtsGponAlarmActiveClass);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveSeverity));
		baseInfoPanel.add(tfUtsGponAlarmActiveSeverity);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveAcknowledge));
		tfUtsGponAlarmActiveAcknowledge.setName(fStringMap
				.getString("GponAlarmActiveAcknowledge"));
		baseInfoPanel.add(tfUtsGponAlarmActiveAcknowledge);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponAlarmActiveAdditionalText));
		baseInfoPanel.add(tfUtsGponAlarmActiveAdditionalText);
		baseInfoPanel.add(new HSpacer());
		JPanel allPanel = new JPanel();
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());
		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);

	}

	protected void initForm() {

	}

	public void refresh() {

		// There is no Add path, so a GponAlarmActiveTable model must be set before every refresh.
		GponAlarmActiveTable mbean = (GponAlarmActiveTable) getModel();
		tfUtsGponAlarmActiveSequenceNumber.setText(mbean
				.getGponAlarmActiveSequenceNumber().toString());
		// The sequence id and entity type display strings are used as keys into fStringMap to get
		// localized text; the other values are shown as the model returns them.
		tfUtsGponAlarmActiveSequenceId.setText(fStringMap.getString(mbean
				.getGponAlarmActiveSequenceIdDisplay()));
		tfUtsGponAlarmActiveProbableCause.setText(mbean
				.getGponAlarmActiveProbableCauseDisplay());
		tfUtsGponAlarmActiveSpecificProblem.setText(mbean
				.getGponAlarmActiveSpecificProblemDisplay().toString());
		tfUtsGponAlarmActiveEntityType.setText(fStringMap.getString(mbean
				.getGponAlarmActiveEntityTypeDisplay().toString()));
		tfUtsGponAlarmActiveEntityInstance.setText(mbean
				.getGponAlarmActiveEntityInstanceDisplay().toString());
		tfUtsGponAlarmActiveOccurTime.setText(mbean
				.getGponAlarmActiveOccurTimeDisplay());
		// A code missing from a value list falls back to index 0; for example, an unknown class
		// shows "processing".
		tfUtsGponAlarmActiveClass.setSelectedIndex(getIndexFromValue(
				utsGponAlarmActiveClassVList, mbean.getGponAlarmActiveClass()));
		tfUtsGponAlarmActiveSeverity.setSelectedIndex(getIndexFromValue(
				utsGponAlarmActiveSeverityVList, mbean
						.getGponAlarmActiveSeverity()));
		tfUtsGponAlarmActiveAcknowledge
				.setSelectedIndex(getIndexFromValue(
						utsGponAlarmActiveAcknowledgeVList, mbean
								.getGponAlarmActiveAcknowledge()));
		tfUtsGponAlarmActiveAdditionalText.setText(mbean
				.getGponAlarmActiveAdditionalText());
		// Class and severity are shown in combos but locked on every refresh, which leaves
		// acknowledge as the only control the user can change.
		tfUtsGponAlarmActiveClass.setEnabled(false);
		tfUtsGponAlarmActiveSeverity.setEnabled(false);

	}

	/**
	 * Only the acknowledge choice is written back; choosing "false" at index 1 stores 2.
	 */
	public void updateModel() {
		GponAlarmActiveTable mbean = (GponAlarmActiveTable) getModel();
		mbean
				.setGponAlarmActiveAcknowledge(new Integer(
						utsGponAlarmActiveAcknowledgeVList[tfUtsGponAlarmActiveAcknowledge
								.getSelectedIndex()]));
	}

	/**
	 * Returns the first index holding v, or 0 when v is absent, so an unknown code shows the first
	 * item of the list.
	 */
	public int getIndexFromValue(int list[], int v) {
		for (int i = 0; i != list.length; i++) {
			if (list[i] == v)
				return i;
		}
		return 0;
	}

}
