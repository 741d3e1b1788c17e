/*
 * Shows and edits three scalar settings of uplink redundancy: the configured mode, a status
 * reported by the device, and the uplink used for protection. The constructor builds the model
 * from the application's SNMP proxy before calling init. refresh asks BeanService to reload that
 * model, then maps each numeric value to a combo position through getIndexFromValue. updateModel
 * writes back only the mode and protection, turning combo positions into values through the same
 * arrays. The apply and refresh buttons are both handed this panel.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponRedundancyUplinkScalars;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponRedundancyUplinkScalarsPanel extends UPanel {

	/**
	 * Position 0 stands for value 1 and position 1 for value 2. refresh enables the protection
	 * combo only for value 1, the first entry.
	 */
	private int[] utsGponRedundancyUplinkConfVList = { 1, 2 };
	private String[] utsGponRedundancyUplinkConfTList = { fStringMap
			.getString("activeStandby"), fStringMap.getString("activeActive") };
	private JComboBox tfUtsGponRedundancyUplinkConf = new JComboBox(
			utsGponRedundancyUplinkConfTList);
	/**
	 * Parallel to the status labels: value 3 shows the first label, 1 the second and 2 the third.
	 * The status combo is disabled in initForm and never written back, so it only displays.
	 */
	private int[] utsGponRedundancyUplinkStatusVList = { 3, 1, 2 };
	private String[] utsGponRedundancyUplinkStatusTList = {
			fStringMap.getString("notRedundancy"),
			fStringMap.getString("activeStandby"),
			fStringMap.getString("activeActive") };
	private JComboBox tfUtsGponRedundancyUplinkStatus = new JComboBox(
			utsGponRedundancyUplinkStatusTList);
	/**
	 * Seventeen values paired by position with the seventeen labels below, not in numeric order:
	 * 14 sits at position 0, 0 at position 3 and 16 at position 9. Both arrays must keep the same
	 * length and order, or updateModel writes the wrong value or indexes past the end of this
	 * array.
	 */
	private int[] utsGponRedundancyUplinkProtectionVList = { 14, 5, 8, 0, 4,
			12, 1, 15, 2, 16, 6, 7, 13, 10, 9, 3, 11 };
	private String[] utsGponRedundancyUplinkProtectionTList = {
			fStringMap.getString("trunk2"), fStringMap.getString("ge1"),
			fStringMap.getString("ge4"), fStringMap.getString("none"),
			fStringMap.getString("xge4"), fStringMap.getString("ge8"),
			fStringMap.getString("xge1"), fStringMap.getString("trunk3"),
			fStringMap.getString("xge2"), fStringMap.getString("trunk4"),
			fStringMap.getString("ge2"), fStringMap.getString("ge3"),
			fStringMap.getString("trunk1"), fStringMap.getString("ge6"),
			fStringMap.getString("ge5"), fStringMap.getString("xge3"),
			fStringMap.getString("ge7") };
	private JComboBox tfUtsGponRedundancyUplinkProtection = new JComboBox(
			utsGponRedundancyUplinkProtectionTList);

	private final String utsGponRedundancyUplinkConf = fStringMap
			.getString("GponRedundancyUplinkConf")
			+ " : ";
	private final String utsGponRedundancyUplinkStatus = fStringMap
			.getString("GponRedundancyUplinkStatus")
			+ " : ";
	private final String utsGponRedundancyUplinkProtection = fStringMap
			.getString("GponRedundancyUplinkProtection")
			+ " : ";

	private SnmpApplyButton btApply;
	private SnmpRefreshButton btRefresh;

	public GponRedundancyUplinkScalarsPanel(IApplication app) {
		super(app);
		// The model is set before init, so it is already in place for any later refresh or
		// updateModel call.
		setModel(new GponRedundancyUplinkScalars(app.getSnmpProxy()));
		init();
	}

	public void initGui() {
		// Init refresh and apply button
		btApply = new SnmpApplyButton(fApplication, this);
		// The apply action gets an "id" property naming the modify operation; the refresh button
		// gets none.
		btApply.getAction().putValue("id",
				"Modify_utsGponRedundancyUplinkScalars");
		btRefresh = new SnmpRefreshButton(fApplication, this);

		// Init Bottom panel
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.add(btApply);
		buttonsPanel.add(btRefresh);

		// Init base panel
		JPanel baseInfoPanel = new JPanel();
		// The three label/combo/spacer rows added below match the 3 and 3 passed here.
		NTLayout layout = new NTLayout(3, 3, NTLayout.FILL, NTLayout.CENTER,
				5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(utsGponRedundancyUplinkConf));
		tfUtsGponRedundancyUplinkConf.setName(fStringMap
				.getString("GponRedundancyUplinkConf"));
		baseInfoPanel.add(tfUtsGponRedundancyUplinkConf);
		baseInfoPanel.add(new HSpacer());

		// The status combo gets no setName, unlike the two editable combos.
		baseInfoPanel.add(new JLabel(utsGponRedundancyUplinkStatus));
		baseInfoPanel.add(tfUtsGponRedundancyUplinkStatus);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponRedundancyUplinkProtection));
		tfUtsGponRedundancyUplinkProtection.setName(fStringMap
				.getString("GponRedundancyUplinkProtection"));
		baseInfoPanel.add(tfUtsGponRedundancyUplinkProtection);
		baseInfoPanel.add(new HSpacer());

		JPanel allPanel = new JPanel();
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		// Add components to UPanel
		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
		add(buttonsPanel, BorderLayout.SOUTH);
	}

	protected void initForm() {
		tfUtsGponRedundancyUplinkStatus.setEnabled(false);
	}

	public void refresh() {
		GponRedundancyUplinkScalars mbean = (GponRedundancyUplinkScalars) getModel();

		// The reload has to come before the getters below, so the combos show the freshly loaded
		// values rather than those held from before.
		BeanService.refreshBean(fApplication, mbean);
		// For example, a configured value of 2 is found at position 1 and selects the second
		// label; an unmatched value falls back to position 0.
		tfUtsGponRedundancyUplinkConf
				.setSelectedIndex(getIndexFromValue(
						utsGponRedundancyUplinkConfVList, mbean
								.getGponRedundancyUplinkConf()));
		tfUtsGponRedundancyUplinkStatus.setSelectedIndex(getIndexFromValue(
				utsGponRedundancyUplinkStatusVList, mbean
						.getGponRedundancyUplinkStatus()));
		// For example, protection value 0 is at position 3 of the value array, so the fourth label
		// is selected. An unknown value selects position 0, the label paired with 14.
		tfUtsGponRedundancyUplinkProtection.setSelectedIndex(getIndexFromValue(
				utsGponRedundancyUplinkProtectionVList, mbean
						.getGponRedundancyUplinkProtection()));
		// Protection is editable only when the configured mode is 1. Within this class the enabled
		// state changes only here, so picking another mode in the combo affects it only after the
		// next refresh.
		if (mbean.getGponRedundancyUplinkConf().intValue() != 1) {
			tfUtsGponRedundancyUplinkProtection.setEnabled(false);
		} else {
			tfUtsGponRedundancyUplinkProtection.setEnabled(true);
		}
	}

	public void updateModel() {
		GponRedundancyUplinkScalars mbean = (GponRedundancyUplinkScalars) getModel();
		// Combo positions are turned back into device values; the status field is not written.
		mbean.setGponRedundancyUplinkConf(new Integer(
				utsGponRedundancyUplinkConfVList[tfUtsGponRedundancyUplinkConf
						.getSelectedIndex()]));
		// Protection is written even while its combo is disabled, using whatever position was last
		// selected.
		mbean
				.setGponRedundancyUplinkProtection(new Integer(
						utsGponRedundancyUplinkProtectionVList[tfUtsGponRedundancyUplinkProtection
								.getSelectedIndex()]));

	}

	/**
	 * The same first-match scan: returns the first position that holds v, or 0 when v is absent.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i++) {
			if (list[i] == v)
				return i;
		}
		return 0;
	}
}
