/*
 * Shows a form for creating or editing an ONU configuration entry (OnuCfgTableBean), where serial
 * number choices come from the ONU black list table read over SNMP. refresh() fills the widgets,
 * either from the model being edited or, in "Add" mode, from the black list row selected in
 * fTable. updateModel() copies the widgets back into the bean and makes a new bean first when
 * adding. Changing the slot or port re-reads the whole black list and keeps only the serials whose
 * packed index matches the chosen slot and port. validateFrom() rejects any serial that is not
 * exactly 16 characters before handing off to the superclass check.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.formatter.r100.OnuCfgPasswordFormatter;
import com.fenterix.ems.epon.iad.got6000.formatter.r100.OnuCfgSerialNumberFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuBlackListTableMB;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuCfgTableBean;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OnuBlackListBindingTablePanel extends UPanel {

	/**
	 * Constructor.
	 */
	public OnuBlackListBindingTablePanel(IApplication app) {
		super(app);
		// The field initializers below run between super(app) and init(), so they see the
		// fApplication and fStringMap left by the superclass constructor.
		init();
	}

	// /////////////////////////////////////////////////////////////////////////
	// Fields
	// /////////////////////////////////////////////////////////////////////////

	private SlotIndexPanel tfOnuCfgSlotNo = new SlotIndexPanel(fApplication);

	/**
	 * Items are Integer port numbers filled by SlotIndexPanel.refreshPort;
	 * refreshOnuCfgSerialNumber and updateModel cast the selected item to Integer.
	 */
	private JComboBox tfOnuCfgPortNo = new JComboBox();

	private IntegerTextField tfOnuCfgLogicalPortNo = new IntegerTextField();

	private StringTextField tfOnuCfgPassword = new StringTextField();

	/**
	 * Set editable in initForm, so the user can type a serial that is not in the black list;
	 * validateFrom only checks its length.
	 */
	private JComboBox tfOnuCfgSerialNumber = new JComboBox();

	// 1: unlock, 2: lock
	private int[] onuCfgAdministrativeStateVList = { 1, 2 };

	/**
	 * Runs parallel to the value array above: combo index i shows label i and maps to value i, so
	 * both arrays must keep the same order.
	 */
	private String[] onuCfgAdministrativeStateTList = {
			fStringMap.getString("unlock"), fStringMap.getString("lock") };

	private JComboBox tfOnuCfgAdministrativeState = new JComboBox(
			onuCfgAdministrativeStateTList);

	private ProfileChooser tfOnuCfgProfileIndex = new ProfileChooser(
			fApplication);

	private ProfileChooser tfOnuVoIPServiceProfileIndex = new ProfileChooser(
			fApplication);

	private StringTextField tfOnuDescription = new StringTextField();

	private LongTextField tfOnuVendorId = new LongTextField();

	private LongTextField tfOnuHwType = new LongTextField();

	// /////////////////////////////////////////////////////////////////////////
	// Private Final Variables
	// /////////////////////////////////////////////////////////////////////////

	private final String onuCfgSlotNo = fStringMap.getString("onuCfgSlotNo")
			+ " : ";

	private final String onuCfgPortNo = fStringMap.getString("onuCfgPortNo")
			+ " : ";

	private final String onuCfgLogicalPortNo = fStringMap
			.getString("onuCfgLogicalPortNo")
			+ " : ";

	private final String onuCfgPassword = fStringMap
			.getString("onuCfgPassword")
			+ " : ";

	private final String onuCfgSerialNumber = fStringMap
			.getString("onuCfgSerialNumber")
			+ " : ";

	private final String onuCfgAdministrativeState = fStringMap
			.getString("onuCfgAdministrativeState")
			+ " : ";

	private final String onuCfgProfileIndex = fStringMap
			.getString("onuCfgProfileIndex")
			+ " : ";

	private final String onuVoIPServiceProfileIndex = fStringMap
			.getString("onuVoIPServiceProfileIndex")
			+ " : ";

	private final String onuDescription = fStringMap
			.getString("onuDescription")
			+ " : ";

	private final String onuVendorId = fStringMap.getString("onuVendorId")
			+ " : ";

	private final String onuHwType = fStringMap.getString("onuHwType") + " : ";

	public void initGui() {

		JPanel baseInfoPanel = new JPanel();
		// Eleven rows of three cells (label, field, spacer), one row for each of the eleven
		// label/field pairs added below.
		NTLayout layout = new NTLayout(11, 3, NTLayout.FILL, NTLayout.CENTER,
				5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(onuCfgSlotNo));
		baseInfoPanel.add(tfOnuCfgSlotNo);
		baseInfoPanel.add(new HSpacer());
		tfOnuCfgSlotNo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Ports are rebuilt before the serials, so the serial filter reads a port that
				// belongs to the newly chosen slot.
				SlotIndexPanel.refreshPort(tfOnuCfgSlotNo, tfOnuCfgPortNo);
				refreshOnuCfgSerialNumber();
			}
		});
		baseInfoPanel.add(new JLabel(onuCfgPortNo));
		baseInfoPanel.add(tfOnuCfgPortNo);
		baseInfoPanel.add(new HSpacer());
		tfOnuCfgPortNo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				refreshOnuCfgSerialNumber();
			}
		});

		baseInfoPanel.add(new JLabel(onuCfgLogicalPortNo));
		baseInfoPanel.add(tfOnuCfgLogicalPortNo);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuCfgSerialNumber));
		tfOnuCfgSerialNumber.setName(fStringMap
				.getString("onuCfgSerialNumber"));
		baseInfoPanel.add(tfOnuCfgSerialNumber);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuCfgPassword));
		tfOnuCfgPassword.setName(fStringMap.getString("onuCfgPassword"));
		baseInfoPanel.add(tfOnuCfgPassword);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuCfgAdministrativeState));
		tfOnuCfgAdministrativeState.setName(fStringMap
				.getString("onuCfgAdministrativeState"));
		baseInfoPanel.add(tfOnuCfgAdministrativeState);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuCfgProfileIndex));
		tfOnuCfgProfileIndex
				.setName(fStringMap.getString("onuCfgProfileIndex"));
		tfOnuCfgProfileIndex.setProfile("OnuCfgProfile");
		baseInfoPanel.add(tfOnuCfgProfileIndex);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuVoIPServiceProfileIndex));
		tfOnuVoIPServiceProfileIndex.setName(fStringMap
				.getString("onuVoIPServiceProfileIndex"));
		tfOnuVoIPServiceProfileIndex
				.setProfile("GponOntVoipVoipServiceProfileTable_Panel");
		baseInfoPanel.add(tfOnuVoIPServiceProfileIndex);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuDescription));
		tfOnuDescription.setName(fStringMap.getString("onuDescription"));
		baseInfoPanel.add(tfOnuDescription);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuVendorId));
		tfOnuVendorId.setName(fStringMap.getString("onuVendorId"));
		baseInfoPanel.add(tfOnuVendorId);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuHwType));
		tfOnuHwType.setName(fStringMap.getString("onuHwType"));
		baseInfoPanel.add(tfOnuHwType);
		baseInfoPanel.add(new HSpacer());

		JPanel allPanel = new JPanel();
		// Two rows: the bordered form, then a VSpacer filler below it.
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);

		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		// set the main panel
		this.setLayout(new BorderLayout());
		this.add(allPanel, BorderLayout.CENTER);

	}

	protected void initForm() {

		// Limits: password at most 10 chars, description 256, vendor id 0..65535, hardware type
		// 0..255.
		tfOnuCfgPassword.setMaxLen(10);
		tfOnuDescription.setMaxLen(256);
		tfOnuVendorId.setValueScope(0L, 65535L);
		tfOnuHwType.setValueScope(0L, 255L);
		tfOnuCfgSerialNumber.setEditable(true);
	}

	/**
	 * Fetches every black list row on each call and decodes slot and port from the packed index.
	 * Example: index 50462725 (0x03020005) gives slot 3 and port 2. On MibBeanException the trace
	 * is printed and the combo keeps its old model.
	 */
	private void refreshOnuCfgSerialNumber() {
		try {
			OnuBlackListTableMB onuBlackListTableMB = new OnuBlackListTableMB(
					fApplication.getSnmpProxy());
			Vector<OnuBlackListTableMB> onuBlackListTableMBlist = onuBlackListTableMB.retrieveAll();
			DefaultComboBoxModel dcbm = new DefaultComboBoxModel();
			for (OnuBlackListTableMB blackListTableMB : onuBlackListTableMBlist) {
				Integer blackIndex = blackListTableMB.getOnuBlackListIndex();
				Integer slot = blackIndex >> 24;
				// Removing the slot bits first leaves bits 16 and up as the port: (50462725 -
				// 50331648) >> 16 = 2.
				Integer port = (blackIndex - (slot << 24)) >> 16;
				// With no port selected, getSelectedItem() is null, equals returns false, and no
				// entry is added.
				if (tfOnuCfgSlotNo.getSelectedItem() != null
						&& slot.equals(tfOnuCfgSlotNo.getSelectSlotIndex())
						&& port.equals(((Integer) tfOnuCfgPortNo
								.getSelectedItem()))) {
					dcbm.addElement(OnuCfgSerialNumberFormatter.format(blackListTableMB.getOnuBlackListSerialNumber()));
				}	
			}
			// The new model replaces the old one, along with any typed text; DefaultComboBoxModel
			// selects its first added element, so the first matching serial is shown.
			tfOnuCfgSerialNumber.setModel(dcbm);

		} catch (MibBeanException e) {
			e.printStackTrace();
		}

	}

	public void refresh() {
		tfOnuCfgSlotNo.refresh();
		tfOnuCfgProfileIndex.refresh();
		tfOnuVoIPServiceProfileIndex.refresh();

		// Add mode leaves the index fields enabled and never reads getModel(); the bean is created
		// later in updateModel.
		if ("Add".equals(fCommand)) {
			
			SlotIndexPanel.refreshPort(tfOnuCfgSlotNo, tfOnuCfgPortNo);
			refreshOnuCfgSerialNumber();
			
			int selectedRowCount = fTable.getSelectedRowCount();
			// Prefills only when exactly one black list row is selected; with zero or several rows
			// the widgets keep their defaults.
			if(selectedRowCount == 1){
				SnmpTableModel tableModel = (SnmpTableModel) fTable.getModel();
				OnuBlackListTableMB bean = (OnuBlackListTableMB) tableModel
						.getRow(fTable.getSelectedRow());
				Integer blackListIndex = bean.getOnuBlackListIndex();	
				Integer slot = blackListIndex >> 24;
				Integer port = (blackListIndex - (slot << 24)) >> 16;
				// The low 16 bits give the ONU number: 50462725 - 50331648 - 131072 = 5.
				Integer ont = blackListIndex - (slot << 24) - (port << 16);
				tfOnuCfgSlotNo.setSelectSlotIndex(slot);
				// If this changes the port selection, Swing fires the item listener added in
				// initGui, which rebuilds the serial list for this slot and port.
				tfOnuCfgPortNo.setSelectedItem(port);
				tfOnuCfgLogicalPortNo.setValue(ont);				
			}
			return;
		}

		OnuCfgTableBean mbean = (OnuCfgTableBean) getModel();
		if (mbean == null) {
			return;
		}

		tfOnuCfgSlotNo.setSelectSlotIndex(mbean.getOnuCfgSlotNo());
		SlotIndexPanel.refreshPort(tfOnuCfgSlotNo, tfOnuCfgPortNo);
		// The port list is rebuilt for the bean's slot before its port is selected; a null port
		// becomes 0.
		tfOnuCfgPortNo.setSelectedItem((mbean.getOnuCfgPortNo() != null) ? mbean
				.getOnuCfgPortNo().intValue()
				: 0);
		tfOnuCfgLogicalPortNo
				.setText((mbean.getOnuCfgLogicalPortNo() != null) ? mbean
						.getOnuCfgLogicalPortNo().toString() : "");
		// updateModel writes slot, port and logical port only in Add mode, so they are locked
		// while editing.
		tfOnuCfgSlotNo.setEnabled(false);
		tfOnuCfgPortNo.setEnabled(false);
		tfOnuCfgLogicalPortNo.setEnabled(false);

		tfOnuCfgPassword.setValue(OnuCfgPasswordFormatter.format(mbean
				.getOnuCfgPassword()));
		tfOnuCfgSerialNumber.setSelectedItem(OnuCfgSerialNumberFormatter
				.format(mbean.getOnuCfgSerialNumber()));
		// Unknown state values fall back to index 0 (unlock); the administrative state, vendor id
		// and hardware type must be non-null here, because intValue() is called on them.
		tfOnuCfgAdministrativeState
				.setSelectedIndex(getIndexFromValue(
						onuCfgAdministrativeStateVList, mbean
								.getOnuCfgAdministrativeState().intValue()));
		tfOnuCfgProfileIndex.setSelectedProfileIndex(mbean
				.getOnuCfgProfileIndex());
		tfOnuVoIPServiceProfileIndex.setSelectedProfileIndex(mbean
				.getOnuVoIPServiceProfileIndex());
		tfOnuDescription.setValue(mbean.getOnuDescription());
		tfOnuVendorId.setValue(mbean.getOnuVendorId().intValue());
		tfOnuHwType.setValue(mbean.getOnuHwType().intValue());
	}

	/**
	 * Copies the widgets into the bean; in Add mode a fresh bean replaces whatever model was set
	 * before.
	 */
	public void updateModel() {
		if ("Add".equals(fCommand)) {
			setModel(new OnuCfgTableBean(fApplication.getSnmpProxy()));
		}

		OnuCfgTableBean mbean = (OnuCfgTableBean) getModel();
		if (mbean == null) {
			return;
		}

		if ("Add".equals(fCommand)) {
			// Index fields are written only for a new entry; an existing entry keeps the indexes
			// it was loaded with.
			mbean.setOnuCfgSlotNo(tfOnuCfgSlotNo.getSelectSlotIndex());
			mbean
					.setOnuCfgPortNo((Integer) tfOnuCfgPortNo
							.getSelectedItem());
			mbean.setOnuCfgLogicalPortNo(tfOnuCfgLogicalPortNo.getValue());
		}

		mbean.setOnuCfgPassword(OnuCfgPasswordFormatter
				.format(tfOnuCfgPassword.getValue()));
		mbean.setOnuCfgSerialNumber(OnuCfgSerialNumberFormatter
				.format((String) tfOnuCfgSerialNumber.getSelectedItem()));
		// Maps the combo index back to its value, e.g. index 1 gives 2 (lock).
		mbean
				.setOnuCfgAdministrativeState(new Integer(
						onuCfgAdministrativeStateVList[tfOnuCfgAdministrativeState
								.getSelectedIndex()]));
		mbean.setOnuCfgProfileIndex(tfOnuCfgProfileIndex
				.getSelectedProfileIndex());
		mbean.setOnuVoIPServiceProfileIndex(tfOnuVoIPServiceProfileIndex
				.getSelectedProfileIndex());
		mbean.setOnuDescription(new String(tfOnuDescription.getValue()));
		mbean.setOnuVendorId(new Long(tfOnuVendorId.getValue()));
		mbean.setOnuHwType(new Long(tfOnuHwType.getValue()));

	}

	/**
	 * The serial is the combo's selected or typed item; a null value or a length other than 16
	 * (e.g. 15 chars) shows a message and stops before the superclass validation runs.
	 */
	public boolean validateFrom() {
		String serialNumber = (String) tfOnuCfgSerialNumber.getSelectedItem();
		if (serialNumber == null || serialNumber.length() != 16) {
			JOptionPane
					.showMessageDialog(
							this,
							fStringMap
									.getString("The_length_of_Serial_Number_have_to_be_exactly_16"));
			return false;
		}
		return super.validateFrom();
	}

	/**
	 * Linear search that returns the first index holding v, or 0 when v is absent: for {1, 2}, v=2
	 * gives 1 and v=7 gives 0.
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
