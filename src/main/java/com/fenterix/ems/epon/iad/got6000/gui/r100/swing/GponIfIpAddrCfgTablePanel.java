/*
 * Form for adding or viewing an interface IP address entry, backed by a GponIfIpAddrCfgTable
 * model. Each refresh reloads the device's VLAN IDs from a GponCsmVlanTable into the interface
 * combo, labels them "VLAN n" and keeps the matching SVI ifIndex values in a parallel array. When
 * fCommand is "Add", the type, interface, address and mask fields are editable and updateModel
 * builds a fresh model from them. Otherwise refresh fills the fields from the existing model and
 * locks all but the primary/secondary choice, and updateModel writes back only that choice.
 * updateModel relies on the arrays refresh fills and on the selection validateFrom checks.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmVlanTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfIpAddrCfgTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;


public class GponIfIpAddrCfgTablePanel extends UPanel {
	private final String ipAddrCfgTypeLabel = fStringMap.getString("ipAddrCfgTypeLabel") + " : ";
	/**
	 * Positions matter: refresh and updateModel treat index 0 as a VLAN interface and map indices
	 * 1 and 2 to two fixed ifIndex values.
	 */
	protected String[] ipAddrCfgTypeTList = { fStringMap.getString("SVI"), fStringMap.getString("Lo"),
			fStringMap.getString("console") };
	private JComboBox ipAddrCfgType = new JComboBox(ipAddrCfgTypeTList);

	private JComboBox tfUtsGponIfIpAddrCfgIfIndex = new JComboBox();
	/**
	 * After refresh this holds ifIndex values, not VLAN IDs, in the same order as the labels in
	 * gponIfIpAddrCfgIfIndexTList.
	 */
	protected Integer[] gponIfIpAddrCfgIfIndexVList;
	protected String[] gponIfIpAddrCfgIfIndexTList;
	/**
	 * Source of the VLAN list read on each refresh, created in the constructor from the
	 * application's SNMP proxy.
	 */
	protected GponCsmVlanTable csmVlanTable;

	private IPAddressField tfUtsGponIfIpAddrCfgIpAddress = new IPAddressField();
	private IPAddressField tfUtsGponIfIpAddrCfgMask = new IPAddressField(true);
	/**
	 * Position 0 (primary) carries code 2 and position 1 (secondary) carries code 1, so a stored
	 * value of 1 shows as secondary.
	 */
	private int[] utsGponIfIpAddrCfgIsSecondVList = { 2, 1 };
	private String[] utsGponIfIpAddrCfgIsSecondTList = { fStringMap.getString("primary"),
			fStringMap.getString("secondary") };
	private JComboBox tfUtsGponIfIpAddrCfgIsSecond = new JComboBox(utsGponIfIpAddrCfgIsSecondTList);
	private int[] utsGponIfIpAddrCfgRowStatusVList = { 1, 2, 5, 4, 3, 6 };
	private String[] utsGponIfIpAddrCfgRowStatusTList = { fStringMap.getString("active"),
			fStringMap.getString("notInService"), fStringMap.getString("createAndWait"),
			fStringMap.getString("createAndGo"), fStringMap.getString("notReady"), fStringMap.getString("destroy") };
	private JComboBox tfUtsGponIfIpAddrCfgRowStatus = new JComboBox(utsGponIfIpAddrCfgRowStatusTList);

	private final String utsGponIfIpAddrCfgIfIndex = fStringMap.getString("GponIfIpAddrCfgIfIndex") + " : ";
	private final String utsGponIfIpAddrCfgIpAddress = fStringMap.getString("GponIfIpAddrCfgIpAddress") + " : ";
	private final String utsGponIfIpAddrCfgMask = fStringMap.getString("GponIfIpAddrCfgMask") + " : ";
	private final String utsGponIfIpAddrCfgIsSecond = fStringMap.getString("GponIfIpAddrCfgIsSecond") + " : ";

	public GponIfIpAddrCfgTablePanel(IApplication app) {
		super(app);
		csmVlanTable = new GponCsmVlanTable(app.getSnmpProxy());
		init();

	}

	public void initGui() {
		JPanel baseInfoPanel = new JPanel();

		NTLayout layout = new NTLayout(5, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(ipAddrCfgTypeLabel));
		baseInfoPanel.add(ipAddrCfgType);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfIpAddrCfgIfIndex));
		baseInfoPanel.add(tfUtsGponIfIpAddrCfgIfIndex);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfIpAddrCfgIpAddress));
		baseInfoPanel.add(tfUtsGponIfIpAddrCfgIpAddress);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfIpAddrCfgMask));
		tfUtsGponIfIpAddrCfgMask.setName(fStringMap.getString("GponIfIpAddrCfgMask"));
		baseInfoPanel.add(tfUtsGponIfIpAddrCfgMask);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponIfIpAddrCfgIsSecond));
		tfUtsGponIfIpAddrCfgIsSecond.setName(fStringMap.getString("GponIfIpAddrCfgIsSecond"));
		baseInfoPanel.add(tfUtsGponIfIpAddrCfgIsSecond);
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
		// Fetches VLAN IDs anew on every refresh, so the combo reflects the device at that moment,
		// in both Add and edit mode.
		gponIfIpAddrCfgIfIndexVList = csmVlanTable.getAllVlanId();
		gponIfIpAddrCfgIfIndexTList = new String[gponIfIpAddrCfgIfIndexVList.length];
		for (int i = 0; i < gponIfIpAddrCfgIfIndexTList.length; i++) {
			// Labels are built from the raw IDs before the loop below overwrites them; for
			// example, VLAN ID 10 becomes "VLAN 10".
			gponIfIpAddrCfgIfIndexTList[i] = "VLAN " + gponIfIpAddrCfgIfIndexVList[i];
		}
		// A DefaultComboBoxModel built from an array starts with its first label selected. If the
		// device returns no VLANs, nothing is selected, which is the case validateFrom rejects.
		tfUtsGponIfIpAddrCfgIfIndex.setModel(new DefaultComboBoxModel<String>(gponIfIpAddrCfgIfIndexTList));
		// Overwrites each ID in place with its SVI ifIndex and keeps positions aligned with the
		// labels, so combo index i maps to entry i here.
		for (int i = 0; i < gponIfIpAddrCfgIfIndexVList.length; i++) {
			gponIfIpAddrCfgIfIndexVList[i] = GponIfIndexUtil.getCfgIfIndex(gponIfIpAddrCfgIfIndexVList[i].toString(),
					"SVI");
		}

		if ("Add".equals(fCommand)) {
			ipAddrCfgType.setEnabled(true);
			tfUtsGponIfIpAddrCfgIfIndex.setEnabled(true);
			tfUtsGponIfIpAddrCfgIpAddress.setEnabled(true);
			tfUtsGponIfIpAddrCfgMask.setEnabled(true);
		} else {

			GponIfIpAddrCfgTable mbean = (GponIfIpAddrCfgTable) getModel();

			try {

				// Two fixed ifIndex values select type entries 2 and 1. They must match the values
				// updateModel writes for the same entries. Any other value is treated as a VLAN
				// interface and looked up in the list built above.
				if (mbean.getGponIfIpAddrCfgIfIndex().intValue() == 538446592) {
					ipAddrCfgType.setSelectedIndex(2);
				} else if (mbean.getGponIfIpAddrCfgIfIndex().intValue() == 538446336) {
					ipAddrCfgType.setSelectedIndex(1);
				} else {
					ipAddrCfgType.setSelectedIndex(0);
					// Because the array is Integer[], the generic overload is chosen and compares
					// with equals. An ifIndex not in the list selects the first VLAN.
					tfUtsGponIfIpAddrCfgIfIndex.setSelectedIndex(getIndexFromValue(gponIfIpAddrCfgIfIndexVList, mbean
							.getGponIfIpAddrCfgIfIndex().intValue()));
				}
			} catch (Exception e) {
				// Errors while matching are only printed, and the remaining fields are still
				// filled and locked below.
				e.printStackTrace();
			}
			ipAddrCfgType.setEnabled(false);
			tfUtsGponIfIpAddrCfgIfIndex.setEnabled(false);

			tfUtsGponIfIpAddrCfgIpAddress.setValue(mbean.getGponIfIpAddrCfgIpAddress());
			tfUtsGponIfIpAddrCfgIpAddress.setEnabled(false);

			tfUtsGponIfIpAddrCfgMask.setValue(mbean.getGponIfIpAddrCfgMask());

			tfUtsGponIfIpAddrCfgMask.setEnabled(false);

			// A stored 2 selects primary and a stored 1 selects secondary; any other value falls
			// back to primary.
			tfUtsGponIfIpAddrCfgIsSecond.setSelectedIndex(getIndexFromValue(utsGponIfIpAddrCfgIsSecondVList, mbean
					.getGponIfIpAddrCfgIsSecond().intValue()));
		}
	}

	/**
	 * Only the Add case of a VLAN interface is checked. Every other case passes without calling
	 * the base validation.
	 */
	public boolean validateFrom() {
		// Adding on a VLAN interface needs a VLAN; with none on the device nothing is selected.
		if ("Add".equals(fCommand) && ipAddrCfgType.getSelectedIndex() == 0
				&& tfUtsGponIfIpAddrCfgIfIndex.getSelectedIndex() < 0) {
			MessageDialog.showErrorMessageDialog(fApplication, fStringMap.getString("GponIfIpAddrCfgIfIndex"));
			return false;
		}
		return true;
	}

	public void updateModel() {
		if ("Add".equals(fCommand)) {
			// Add starts from a new empty model on the application's SNMP proxy; other commands
			// edit the model set earlier.
			setModel(new GponIfIpAddrCfgTable(fApplication.getSnmpProxy()));
		}
		GponIfIpAddrCfgTable mbean = (GponIfIpAddrCfgTable) getModel();

		if ("Add".equals(fCommand)) {
			if (ipAddrCfgType.getSelectedIndex() == 0) {
				// Reads the ifIndex that refresh stored at the combo's position. validateFrom has
				// already ensured a selection exists.
				mbean.setGponIfIpAddrCfgIfIndex(gponIfIpAddrCfgIfIndexVList[tfUtsGponIfIpAddrCfgIfIndex
						.getSelectedIndex()]);
			}
			if (ipAddrCfgType.getSelectedIndex() == 1) {
				mbean.setGponIfIpAddrCfgIfIndex(538446336);
			}
			if (ipAddrCfgType.getSelectedIndex() == 2) {
				mbean.setGponIfIpAddrCfgIfIndex(538446592);
			}

			// Address and mask are written only on Add; in edit mode they stay as loaded.
			mbean.setGponIfIpAddrCfgIpAddress(tfUtsGponIfIpAddrCfgIpAddress.getIPString());
			mbean.setGponIfIpAddrCfgMask(tfUtsGponIfIpAddrCfgMask.getIPString());
		}
		// Written for every command: index 0 stores 2 and index 1 stores 1.
		mbean.setGponIfIpAddrCfgIsSecond(new Integer(
				utsGponIfIpAddrCfgIsSecondVList[tfUtsGponIfIpAddrCfgIsSecond.getSelectedIndex()]));


	}


	/**
	 * Returns the position of v in list, or 0 when absent, as used for the primary/secondary
	 * codes.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i += 1)
			if (list[i] == v)
				return i;
		return 0;
	}

	/**
	 * Same search for object arrays using equals. It is chosen for the Integer[] ifIndex list,
	 * with the int argument boxed.
	 */
	private static <T> int getIndexFromValue(T[] list, T v) {
		for (int i = 0; i != list.length; i += 1)
			if (list[i].equals(v))
				return i;
		return 0;
	}
}
