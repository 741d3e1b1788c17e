/*
 * A Swing form for adding or editing one ONU virtual-port configuration row, backed by an
 * OnuVirtualPortCfgTableBean. The constructor builds the widgets, then calls init() and
 * initData(), which fills the virtual-port combo with distinct port numbers read from the T-CONT
 * binding profile table. refresh() either prepares an empty Add form or copies the current bean
 * into the widgets with the key fields disabled. updateModel() works the other way: it writes the
 * widgets back into the bean, creating a new bean first when fCommand is "Add". Each enumerated
 * combo is paired with an int value list, so a combo index maps to the value stored in the bean.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTcontVPortBindProfTableBean;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuVirtualPortCfgTableBean;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuVirtualPortCfgTablePanel extends UPanel {

	private SlotIndexPanel tfOnuVirtualPortCfgSlotNo;

	private JComboBox tfOnuVirtualPortCfgPortNo;

	private IntegerTextField tfOnuVirtualPortCfgLogicalPortNo;

	private JComboBox tfOnuVirtualPortCfgVirtualPortNo;

	private JComboBox tfOnuVirtualPortCfgAdministrativeState;

	/**
	 * Holds the values behind the combo entries by position: index 0 ("unlock") maps to 1, and
	 * index 1 ("lock") maps to 2. The other VList/TList pairs below follow the same index-to-value
	 * rule.
	 */
	private int[] onuVirtualPortCfgAdministrativeStateVList;

	private String[] onuVirtualPortCfgAdministrativeStateTList;

	private ProfileChooser tfOnuVirtualPortCfgoltVLANTranslationProfileIndex;

	private LongTextField tfOnuVirtualPortCfgOltGEMPortNo;

	private LongTextField tfOnuVirtualPortCfgOltAllocID;

	private JComboBox tfOnuVirtualPortCfgOltGEMPortNoProvisioned;

	private int[] onuVirtualPortCfgOltGEMPortNoProvisionedVList;

	private String[] onuVirtualPortCfgOltGEMPortNoProvisionedTList;

	private JComboBox tfOnuVirtualPortCfgOltAllocIDProvisioned;

	private int[] onuVirtualPortCfgOltAllocIDProvisionedVList;

	private String[] onuVirtualPortCfgOltAllocIDProvisionedTList;

	private JComboBox tfOnuVirtualPortCfgGalLoopback;

	private int[] onuVirtualPortCfgGalLoopbackVList;

	private String[] onuVirtualPortCfgGalLoopbackTList;

	/**
	 * Each label is the localized text for its key followed by " : ". These are built once per
	 * instance and reused in initGui.
	 */
	private final String onuVirtualPortCfgSlotNo = fStringMap
			.getString("onuVirtualPortCfgSlotNo")
			+ " : ";

	private final String onuVirtualPortCfgPortNo = fStringMap
			.getString("onuVirtualPortCfgPortNo")
			+ " : ";

	private final String onuVirtualPortCfgLogicalPortNo = fStringMap
			.getString("onuVirtualPortCfgLogicalPortNo")
			+ " : ";

	private final String onuVirtualPortCfgVirtualPortNo = fStringMap
			.getString("onuVirtualPortCfgVirtualPortNo")
			+ " : ";

	private final String onuVirtualPortCfgAdministrativeState = fStringMap
			.getString("onuVirtualPortCfgAdministrativeState")
			+ " : ";

	private final String onuVirtualPortCfgoltVLANTranslationProfileIndex = fStringMap
			.getString("onuVirtualPortCfgoltVLANTranslationProfileIndex")
			+ " : ";

	private final String onuVirtualPortCfgOltGEMPortNo = fStringMap
			.getString("onuVirtualPortCfgOltGEMPortNo")
			+ " : ";

	private final String onuVirtualPortCfgOltAllocID = fStringMap
			.getString("onuVirtualPortCfgOltAllocID")
			+ " : ";

	private final String onuVirtualPortCfgOltGEMPortNoProvisioned = fStringMap
			.getString("onuVirtualPortCfgOltGEMPortNoProvisioned")
			+ " : ";

	private final String onuVirtualPortCfgOltAllocIDProvisioned = fStringMap
			.getString("onuVirtualPortCfgOltAllocIDProvisioned")
			+ " : ";

	private final String onuVirtualPortCfgGalLoopback = fStringMap
			.getString("onuVirtualPortCfgGalLoopback")
			+ " : ";

	/**
	 * Every widget and value list is created here, before init() and initData() run. That way the
	 * later methods that read these fields find them set, and initData can replace the model of
	 * the virtual-port combo created below.
	 */
	public OnuVirtualPortCfgTablePanel(IApplication app) {
		super(app);

		tfOnuVirtualPortCfgSlotNo = new SlotIndexPanel(fApplication);
		tfOnuVirtualPortCfgPortNo = new JComboBox();
		tfOnuVirtualPortCfgLogicalPortNo = new IntegerTextField();

		tfOnuVirtualPortCfgVirtualPortNo = new JComboBox();
		onuVirtualPortCfgAdministrativeStateVList = new int[] { 1, 2, };
		onuVirtualPortCfgAdministrativeStateTList = new String[] {
				fStringMap.getString("unlock"),
				fStringMap.getString("lock"), };
		tfOnuVirtualPortCfgAdministrativeState = new JComboBox(
				onuVirtualPortCfgAdministrativeStateTList);

		tfOnuVirtualPortCfgoltVLANTranslationProfileIndex = new ProfileChooser(
				fApplication);

		tfOnuVirtualPortCfgOltGEMPortNo = new LongTextField();

		tfOnuVirtualPortCfgOltAllocID = new LongTextField();

		onuVirtualPortCfgOltGEMPortNoProvisionedVList = new int[] { 1, 2, };
		onuVirtualPortCfgOltGEMPortNoProvisionedTList = new String[] {
				fStringMap.getString("true"),
				fStringMap.getString("false"), };
		tfOnuVirtualPortCfgOltGEMPortNoProvisioned = new JComboBox(
				onuVirtualPortCfgOltGEMPortNoProvisionedTList);

		onuVirtualPortCfgOltAllocIDProvisionedVList = new int[] { 1, 2, };
		onuVirtualPortCfgOltAllocIDProvisionedTList = new String[] {
				fStringMap.getString("true"),
				fStringMap.getString("false"), };
		tfOnuVirtualPortCfgOltAllocIDProvisioned = new JComboBox(
				onuVirtualPortCfgOltAllocIDProvisionedTList);

		onuVirtualPortCfgGalLoopbackVList = new int[] { 1, 2, };
		onuVirtualPortCfgGalLoopbackTList = new String[] {
				fStringMap.getString("No_loopback"),
				fStringMap.getString("Loopback"), };
		tfOnuVirtualPortCfgGalLoopback = new JComboBox(
				onuVirtualPortCfgGalLoopbackTList);
		
		init();
		initData();
	}

	public void initGui() {

		JPanel baseInfoPanel = new JPanel();

		// Sets up 11 rows of 3 columns. Each row below adds a label, its input widget and an
		// HSpacer, and the eleven settings fill exactly the eleven rows, so adding or removing a
		// setting means changing the row count here.
		NTLayout layout = new NTLayout(11, 3, NTLayout.FILL, NTLayout.CENTER,
				5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);

		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(onuVirtualPortCfgSlotNo));
		baseInfoPanel.add(tfOnuVirtualPortCfgSlotNo);
		baseInfoPanel.add(new HSpacer());
		// When the slot selection changes, refreshPort runs with both the slot panel and the port
		// combo, so the port choices follow the chosen slot.
		tfOnuVirtualPortCfgSlotNo.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				SlotIndexPanel.refreshPort(
						tfOnuVirtualPortCfgSlotNo,
						tfOnuVirtualPortCfgPortNo);				
			}			
		});


		baseInfoPanel.add(new JLabel(onuVirtualPortCfgPortNo));
		baseInfoPanel.add(tfOnuVirtualPortCfgPortNo);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuVirtualPortCfgLogicalPortNo));
		baseInfoPanel.add(tfOnuVirtualPortCfgLogicalPortNo);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuVirtualPortCfgVirtualPortNo));
		baseInfoPanel.add(tfOnuVirtualPortCfgVirtualPortNo);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuVirtualPortCfgAdministrativeState));
		tfOnuVirtualPortCfgAdministrativeState.setName(fStringMap
				.getString("onuVirtualPortCfgAdministrativeState"));
		baseInfoPanel.add(tfOnuVirtualPortCfgAdministrativeState);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel
				.add(new JLabel(onuVirtualPortCfgoltVLANTranslationProfileIndex));
		tfOnuVirtualPortCfgoltVLANTranslationProfileIndex.setName(fStringMap
				.getString("onuVirtualPortCfgoltVLANTranslationProfileIndex"));
		tfOnuVirtualPortCfgoltVLANTranslationProfileIndex
				.setProfile("OltVlanTransProfTable_Panel");
		baseInfoPanel.add(tfOnuVirtualPortCfgoltVLANTranslationProfileIndex);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuVirtualPortCfgOltGEMPortNoProvisioned));
		tfOnuVirtualPortCfgOltGEMPortNoProvisioned.setName(fStringMap
				.getString("onuVirtualPortCfgOltGEMPortNoProvisioned"));
		baseInfoPanel.add(tfOnuVirtualPortCfgOltGEMPortNoProvisioned);
		baseInfoPanel.add(new HSpacer());
		// Index 0 is the "true" entry (value 1), and only then can the GEM port number be typed
		// in. Any other selection makes the field read-only. repaint redraws the field after its
		// editable state changes.
		tfOnuVirtualPortCfgOltGEMPortNoProvisioned.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				if (0 == tfOnuVirtualPortCfgOltGEMPortNoProvisioned.getSelectedIndex() ){
					tfOnuVirtualPortCfgOltGEMPortNo.setEditable(true);
				}else{
					tfOnuVirtualPortCfgOltGEMPortNo.setEditable(false);
				}
				tfOnuVirtualPortCfgOltGEMPortNo.repaint();
			}	
		});
		
		baseInfoPanel.add(new JLabel(onuVirtualPortCfgOltGEMPortNo));
		baseInfoPanel.add(tfOnuVirtualPortCfgOltGEMPortNo);
		baseInfoPanel.add(new HSpacer());

		
		baseInfoPanel.add(new JLabel(onuVirtualPortCfgOltAllocIDProvisioned));
		tfOnuVirtualPortCfgOltAllocIDProvisioned.setName(fStringMap
				.getString("onuVirtualPortCfgOltAllocIDProvisioned"));
		baseInfoPanel.add(tfOnuVirtualPortCfgOltAllocIDProvisioned);
		baseInfoPanel.add(new HSpacer());
		// Same rule as the GEM listener above: the alloc ID field is editable only while the
		// "true" entry at index 0 is selected.
		tfOnuVirtualPortCfgOltAllocIDProvisioned.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				if (0 == tfOnuVirtualPortCfgOltAllocIDProvisioned.getSelectedIndex() ){
					tfOnuVirtualPortCfgOltAllocID.setEditable(true);
				}else{
					tfOnuVirtualPortCfgOltAllocID.setEditable(false);
				}
				tfOnuVirtualPortCfgOltAllocID.repaint();
			}	
		});
		baseInfoPanel.add(new JLabel(onuVirtualPortCfgOltAllocID));
		baseInfoPanel.add(tfOnuVirtualPortCfgOltAllocID);
		baseInfoPanel.add(new HSpacer());
       
		baseInfoPanel.add(new JLabel(onuVirtualPortCfgGalLoopback));
		baseInfoPanel.add(tfOnuVirtualPortCfgGalLoopback);
		baseInfoPanel.add(new HSpacer());

		// The outer panel has two rows. The form sits in the first row and a VSpacer fills the
		// second.
		JPanel allPanel = new JPanel();
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
				
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
	}

	
	/**
	 * Sets the ranges the input fields accept: the logical port takes 1 to 64, the GEM port 65 to
	 * 4095, and the alloc ID 256 to 639.
	 */
	protected void initForm() {
		tfOnuVirtualPortCfgLogicalPortNo.setValueScope(1, 64);
		tfOnuVirtualPortCfgOltGEMPortNo.setValueScope(65L, 4095L);
		// The default values 0 and 255 lie outside the ranges set just above them.
		tfOnuVirtualPortCfgOltGEMPortNo.setDefaultValue(0L);
		tfOnuVirtualPortCfgOltAllocID.setValueScope(256L, 639L);
		tfOnuVirtualPortCfgOltAllocID.setDefaultValue(255L);
		// Index 1 is the "false" entry (value 2), so both provisioned flags start as false. The
		// Add branch of refresh then makes the GEM port and alloc ID fields read-only.
		tfOnuVirtualPortCfgOltGEMPortNoProvisioned.setSelectedIndex(1);
		tfOnuVirtualPortCfgOltAllocIDProvisioned.setSelectedIndex(1);
	}	
	
	/**
	 * Reads every binding profile row over SNMP and keeps the virtual port numbers in ascending
	 * order without repeats. For example, the values 3, 1, 3, 2 become the combo items 1, 2, 3.
	 * The items are Integer objects, which updateModel casts back when it reads them.
	 */
	private void initData()   {
		try {
			OnuTcontVPortBindProfTableBean onuTcontVPortBindProfTableBean = new OnuTcontVPortBindProfTableBean(fApplication.getSnmpProxy());
			Vector<OnuTcontVPortBindProfTableBean> onuTcontVPortBindProfTableBeanlist = onuTcontVPortBindProfTableBean.retrieveAll();	
			DefaultComboBoxModel dcbm = new DefaultComboBoxModel();
			ArrayList<Integer>  listVP = new ArrayList<Integer>();
			for (OnuTcontVPortBindProfTableBean portBindProfTableBean:onuTcontVPortBindProfTableBeanlist ){
				Integer tcontVirtualPortBindingProfileVirtualPortNo = portBindProfTableBean.getTcontVirtualPortBindingProfileVirtualPortNo();
				listVP.add(tcontVirtualPortBindingProfileVirtualPortNo);
			}
			// Sorting puts equal numbers next to each other, so the loop below only needs to
			// compare each value with the last one it added.
			Collections.sort(listVP);
			// reVP starts at 0, so a value equal to 0 matches it and is never added to the combo.
			Integer reVP = 0;
			for (int i = 0; i < listVP.size(); i++ ){
				if (!reVP.equals(listVP.get(i))){
					reVP = listVP.get(i);
					dcbm.addElement(reVP);
				}
			}
			tfOnuVirtualPortCfgVirtualPortNo.setModel(dcbm);
		} catch (MibBeanException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The slot panel and the profile chooser are refreshed first, in both modes, so their choices
	 * are current before anything is selected in them. Any fCommand other than "Add" takes the
	 * edit path.
	 */
	public void refresh() {
		tfOnuVirtualPortCfgSlotNo.refresh();
		tfOnuVirtualPortCfgoltVLANTranslationProfileIndex.refresh();

		
		if ("Add".equals(fCommand)) {
			/*
			 * Add action
			 */

			tfOnuVirtualPortCfgSlotNo.setEnabled(true);
			SlotIndexPanel.refreshPort(
					tfOnuVirtualPortCfgSlotNo,
					tfOnuVirtualPortCfgPortNo);
			tfOnuVirtualPortCfgPortNo.setEnabled(true);
			tfOnuVirtualPortCfgLogicalPortNo.setEnabled(true);
			tfOnuVirtualPortCfgVirtualPortNo.setEnabled(true);
			// setSelectedIndex only fires the item listeners when the selection actually changes.
			// This explicit check sets the editable state even when the provisioned combo already
			// shows the right entry.
			if (0 == tfOnuVirtualPortCfgOltGEMPortNoProvisioned.getSelectedIndex()) {
				tfOnuVirtualPortCfgOltGEMPortNo.setEditable(true);
			} else {
				tfOnuVirtualPortCfgOltGEMPortNo.setEditable(false);
			}
			
			if (0 == tfOnuVirtualPortCfgOltAllocIDProvisioned.getSelectedIndex()) {
				tfOnuVirtualPortCfgOltAllocID.setEditable(true);
			} else {
				tfOnuVirtualPortCfgOltAllocID.setEditable(false);
			}
			return;
		}

		/*
		 * Edit action
		 */
		tfOnuVirtualPortCfgSlotNo.setEnabled(false);
		// In edit mode the slot, port, logical port and virtual port are the row's key fields.
		// They are locked, and updateModel never writes them back.
		tfOnuVirtualPortCfgPortNo.setEnabled(false);
		tfOnuVirtualPortCfgLogicalPortNo.setEnabled(false);
		tfOnuVirtualPortCfgVirtualPortNo.setEnabled(false);
		// The bean is read with getModel, so a bean must already be set before refresh runs in
		// edit mode.
		OnuVirtualPortCfgTableBean mbean = (OnuVirtualPortCfgTableBean) getModel();

		// A null slot falls back to slot 1. The slot is chosen before refreshPort is called, so
		// the port list below is built for this slot.
		tfOnuVirtualPortCfgSlotNo
				.setSelectSlotIndex(null != mbean
						.getOnuVirtualPortCfgSlotNo() ? mbean
						.getOnuVirtualPortCfgSlotNo().intValue() : 1);
		
		// Must run after the slot is selected and before the port is selected. Otherwise the port
		// selection would be made in a list that belongs to a different slot.
		SlotIndexPanel.refreshPort(
				tfOnuVirtualPortCfgSlotNo,
				tfOnuVirtualPortCfgPortNo);
		
		tfOnuVirtualPortCfgPortNo
				.setSelectedItem(null != mbean.getOnuVirtualPortCfgPortNo() ? mbean
						.getOnuVirtualPortCfgPortNo().intValue()
						: 1);
		
		tfOnuVirtualPortCfgLogicalPortNo
				.setText(null != mbean.getOnuVirtualPortCfgLogicalPortNo() ? mbean
						.getOnuVirtualPortCfgLogicalPortNo().toString()
						: "");
		
		// The combo box holds Integer items, so select by integer value
		tfOnuVirtualPortCfgVirtualPortNo
				.setSelectedItem(null != mbean
						.getOnuVirtualPortCfgVirtualPortNo() ? mbean
						.getOnuVirtualPortCfgVirtualPortNo().intValue() : "");

		// The stored value is turned back into a combo index. For example, a state of 2 selects
		// index 1 ("lock"), and any value not in the list selects index 0.
		tfOnuVirtualPortCfgAdministrativeState
				.setSelectedIndex(getIndexFromValue(
						onuVirtualPortCfgAdministrativeStateVList, mbean
								.getOnuVirtualPortCfgAdministrativeState()));

		// The profile index goes into the chooser as it is. The chooser was set up in initGui to
		// list the "OltVlanTransProfTable_Panel" profiles.
		tfOnuVirtualPortCfgoltVLANTranslationProfileIndex
				.setSelectedProfileIndex(mbean
						.getOnuVirtualPortCfgoltVLANTranslationProfileIndex());

		tfOnuVirtualPortCfgOltGEMPortNo
				.setText(null != mbean.getOnuVirtualPortCfgOltGEMPortNo() ? mbean
						.getOnuVirtualPortCfgOltGEMPortNo().toString()
						: "");

		tfOnuVirtualPortCfgOltAllocID
				.setText(null != mbean.getOnuVirtualPortCfgOltAllocID() ? mbean
						.getOnuVirtualPortCfgOltAllocID().toString()
						: "");

		tfOnuVirtualPortCfgOltGEMPortNoProvisioned
				.setSelectedIndex(getIndexFromValue(
						onuVirtualPortCfgOltGEMPortNoProvisionedVList, mbean
								.getOnuVirtualPortCfgOltGEMPortNoProvisioned()));

		tfOnuVirtualPortCfgOltAllocIDProvisioned
				.setSelectedIndex(getIndexFromValue(
						onuVirtualPortCfgOltAllocIDProvisionedVList, mbean
								.getOnuVirtualPortCfgOltAllocIDProvisioned()));

		tfOnuVirtualPortCfgGalLoopback
				.setSelectedIndex(getIndexFromValue(
						onuVirtualPortCfgGalLoopbackVList, mbean
								.getOnuVirtualPortCfgGalLoopback().intValue()));
		// Repeated after all combos are set, for the same reason as in the Add branch. The field's
		// editable state then matches the provisioned flag loaded from the bean, whether or not a
		// listener fired.
		if (0 == tfOnuVirtualPortCfgOltGEMPortNoProvisioned.getSelectedIndex()) {
			tfOnuVirtualPortCfgOltGEMPortNo.setEditable(true);
		} else {
			tfOnuVirtualPortCfgOltGEMPortNo.setEditable(false);
		}
		
		if (0 == tfOnuVirtualPortCfgOltAllocIDProvisioned.getSelectedIndex()) {
			tfOnuVirtualPortCfgOltAllocID.setEditable(true);
		} else {
			tfOnuVirtualPortCfgOltAllocID.setEditable(false);
		}
	}

	/**
	 * In Add mode a new bean replaces the model before any field is written. Callers should
	 * therefore read getModel after this call, not before it.
	 */
	public void updateModel() {

		if ("Add".equals(fCommand)) {
			setModel(new OnuVirtualPortCfgTableBean(fApplication.getSnmpProxy()));
		}

		OnuVirtualPortCfgTableBean mbean = (OnuVirtualPortCfgTableBean) getModel();

		// The four key fields are copied only when adding. When editing, the bean keeps the key
		// values it was loaded with.
		if ("Add".equals(fCommand)) {
			mbean.setOnuVirtualPortCfgSlotNo(tfOnuVirtualPortCfgSlotNo
					.getSelectSlotIndex());
			// The cast needs the port combo to hold Integer items. If nothing is selected,
			// getSelectedItem returns null and a null is stored.
			mbean.setOnuVirtualPortCfgPortNo((Integer)tfOnuVirtualPortCfgPortNo
					.getSelectedItem());
			mbean.setOnuVirtualPortCfgLogicalPortNo((tfOnuVirtualPortCfgLogicalPortNo.getValue()));
			mbean.setOnuVirtualPortCfgVirtualPortNo((Integer)tfOnuVirtualPortCfgVirtualPortNo
					.getSelectedItem());
		}

		// The selected index is used as a position in the value list. For example, index 0
		// ("unlock") stores 1. Both lists have two entries, so only indexes 0 and 1 are valid.
		mbean
				.setOnuVirtualPortCfgAdministrativeState(onuVirtualPortCfgAdministrativeStateVList[tfOnuVirtualPortCfgAdministrativeState
						.getSelectedIndex()]);
       
		mbean.setOnuVirtualPortCfgoltVLANTranslationProfileIndex(tfOnuVirtualPortCfgoltVLANTranslationProfileIndex
						.getSelectedProfileIndex());

		// The long fields are read whether or not they are editable, so a read-only field still
		// sends its current value.
		mbean.setOnuVirtualPortCfgOltGEMPortNo(tfOnuVirtualPortCfgOltGEMPortNo
				.getValue());

		mbean.setOnuVirtualPortCfgOltAllocID(tfOnuVirtualPortCfgOltAllocID
				.getValue());

		mbean
				.setOnuVirtualPortCfgOltGEMPortNoProvisioned(onuVirtualPortCfgOltGEMPortNoProvisionedVList[tfOnuVirtualPortCfgOltGEMPortNoProvisioned
						.getSelectedIndex()]);

		mbean
				.setOnuVirtualPortCfgOltAllocIDProvisioned(onuVirtualPortCfgOltAllocIDProvisionedVList[tfOnuVirtualPortCfgOltAllocIDProvisioned
						.getSelectedIndex()]);

		// The loopback value is stored as a Long, while the other enumerated settings in this
		// method are stored as ints. For example, index 1 ("Loopback") stores 2L.
		mbean.setOnuVirtualPortCfgGalLoopback(new Long(
				onuVirtualPortCfgGalLoopbackVList[tfOnuVirtualPortCfgGalLoopback
						.getSelectedIndex()]));

	}

	/**
	 * Scans the list in order and returns the position of the first match. For example, the list
	 * {1, 2} with v = 2 returns 1.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i++) {
			if (list[i] == v) {
				return i;
			}
		}
		// When no value matches, the first position is returned, so an unknown value shows the
		// first combo entry instead of causing an error.
		return 0;
	}

}
