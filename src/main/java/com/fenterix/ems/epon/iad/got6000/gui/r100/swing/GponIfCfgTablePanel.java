/*
 * Shows one row of the interface configuration table as a form in which only the admin status can
 * be changed. refresh reads the GponIfCfgTable model into the widgets, turning numeric codes into
 * combo positions through getIndexFromValue and the ifIndex into a type name through
 * GponIfIndexUtil. Index, type, oper status and name are shown but disabled. validateFrom asks for
 * confirmation before a shutdown is accepted, and updateModel writes back only the admin status
 * code. Each VList array is parallel to the TList labels of its combo, so position i in one means
 * position i in the other.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfCfgTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;


public class GponIfCfgTablePanel extends UPanel {
	/**
	 * Codes 1 and 2 pair with the noShutdown and shutdown labels by position. validateFrom and
	 * updateModel index this array with the combo's selected index.
	 */
	private int[] utsGponIfCfgIfAdminStatusVList = { 1, 2 };
	/**
	 * Field initializers run after the UPanel constructor returns, so fStringMap must already be
	 * set by then.
	 */
	private String[] utsGponIfCfgIfAdminStatusTList = { fStringMap.getString("noShutdown"),
			fStringMap.getString("shutdown") };
	private JComboBox tfUtsGponIfCfgIfAdminStatus = new JComboBox(utsGponIfCfgIfAdminStatusTList);
	private JLabel tfUtsGponIfStatIfIndex = new JLabel();
	private StringTextField tfUtsGponIfCfgIfName = new StringTextField();
	/**
	 * refresh matches type names against this list with setSelectedItem, so a returned name must
	 * be spelled exactly as here to be shown.
	 */
	private String[] utsGponIfCfgIfTypeTList = { "SVI", "Trunk", "L3", "Ethernet" };
	private JComboBox tfUtsGponIfCfgIfType = new JComboBox(utsGponIfCfgIfTypeTList);
	/**
	 * Oper status codes 1 to 7 pair with the labels below by position, so code 3 selects the third
	 * label.
	 */
	private int[] utsGponIfStatOperStatusVList = { 1, 2, 3, 4, 5, 6, 7 };
	private String[] utsGponIfStatOperStatusTList = { fStringMap.getString("up"), fStringMap.getString("down"),
			fStringMap.getString("testing"), fStringMap.getString("unknown"), fStringMap.getString("dormant"),
			fStringMap.getString("notpresent"), fStringMap.getString("lowerlayerdown") };
	private JComboBox tfUtsGponIfStatOperStatus = new JComboBox(utsGponIfStatOperStatusTList);

	private final String utsGponIfCfgIfAdminStatus = fStringMap.getString("GponIfCfgIfAdminStatus");
	private final String utsGponIfStatIfTypeDisplay = fStringMap.getString("GponIfStatIfTypeDisplay");
	private final String utsGponIfStatIfIndex = fStringMap.getString("GponIfStatIfIndex");
	private final String utsGponIfCfgIfName = fStringMap.getString("GponIfCfgIfName");
	private final String utsGponIfStatOperStatus = fStringMap.getString("GponIfStatOperStatus");

	public GponIfCfgTablePanel(IApplication app) {
		super(app);
		init();
	}

	public void initGui() {
		JPanel baseInfoPanel = new JPanel();

		NTLayout layout = new NTLayout(5, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(utsGponIfStatIfIndex));
		baseInfoPanel.add(tfUtsGponIfStatIfIndex);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfCfgIfName));
		baseInfoPanel.add(tfUtsGponIfCfgIfName);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfStatIfTypeDisplay));
		tfUtsGponIfCfgIfType.setName(fStringMap.getString("GponIfStatIfTypeDisplay"));
		baseInfoPanel.add(tfUtsGponIfCfgIfType);
		tfUtsGponIfCfgIfType.setEnabled(false);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfCfgIfAdminStatus));
		tfUtsGponIfCfgIfAdminStatus.setName(fStringMap.getString("GponIfCfgIfAdminStatus"));
		baseInfoPanel.add(tfUtsGponIfCfgIfAdminStatus);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfStatOperStatus));
		baseInfoPanel.add(tfUtsGponIfStatOperStatus);
		tfUtsGponIfStatOperStatus.setEnabled(false);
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
		// Assumes the model was set to a GponIfCfgTable before refresh is called.
		GponIfCfgTable mbean = (GponIfCfgTable) getModel();

		// An admin status of 2 maps to index 1 (shutdown), and a code not in the list falls back
		// to index 0.
		tfUtsGponIfCfgIfAdminStatus.setSelectedIndex(getIndexFromValue(utsGponIfCfgIfAdminStatusVList, mbean
				.getGponIfCfgIfAdminStatus().intValue()));
		// On a non-editable JComboBox, setSelectedItem with a name not in the list keeps the
		// current selection.
		tfUtsGponIfCfgIfType.setSelectedItem(GponIfIndexUtil.getCfgIfIndexType(mbean.getGponIfCfgIfIndex()
				.intValue()));

		tfUtsGponIfStatIfIndex.setText(mbean.getGponIfStatIfIndexDisplay());

		// Oper status may be absent from the model; in that case the combo keeps its previous
		// selection.
		if (mbean.getGponIfStatOperStatus() != null) {
			tfUtsGponIfStatOperStatus.setSelectedIndex(getIndexFromValue(utsGponIfStatOperStatusVList, mbean
					.getGponIfStatOperStatus().intValue()));
		}
		tfUtsGponIfCfgIfName.setText(mbean.getGponIfCfgIfName());
		// The name is display-only, and updateModel never writes it.
		tfUtsGponIfCfgIfName.setEnabled(false);
	}

	/**
	 * Picking shutdown (code 2) needs the user to confirm with OK, and any other answer blocks the
	 * save. The other choice falls back to the base validation.
	 */
	public boolean validateFrom() {
		if (utsGponIfCfgIfAdminStatusVList[tfUtsGponIfCfgIfAdminStatus.getSelectedIndex()] == 2) {
			int value = MessageDialog.showConfirmDialog(fApplication, fStringMap
					.getString("Are you sure to disable the port?"));
			if (value == JOptionPane.OK_OPTION) {
				return true;
			} else {
				return false;
			}

		} else {
			return super.validateFrom();
		}
	}

	public void updateModel() {
		// Only the admin status is written. The combo position picks its code, so index 1 becomes
		// 2.
		GponIfCfgTable mbean = (GponIfCfgTable) getModel();
		mbean.setGponIfCfgIfAdminStatus(new Integer(utsGponIfCfgIfAdminStatusVList[tfUtsGponIfCfgIfAdminStatus
				.getSelectedIndex()]));
	}

	/**
	 * Linear search that returns the position of v in list, or 0 when v is absent, so unknown
	 * codes show the first label.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i += 1)
			if (list[i] == v)
				return i;
		return 0;
	}

}
