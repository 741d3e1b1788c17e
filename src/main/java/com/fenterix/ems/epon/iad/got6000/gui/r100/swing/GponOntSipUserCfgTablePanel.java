/*
 * Edits one SIP user configuration row of a GPON ONT UNI port, held in a GponOntSipUserCfgTable
 * model. initGui lays out the label and editor rows, and initForm sets length limits, value ranges
 * and default values. refresh copies the model into the widgets, except in "Add" mode, where it
 * only reloads the choice lists. updateModel copies the widgets back into the model, and in "Add"
 * mode it first creates a new model. Each of the four profile choosers is paired with an "Invalid"
 * checkbox; a ticked box is stored as 4294967295L, and refresh and updateModel convert between the
 * two.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntSipUserCfgTable;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntSipUserCfgTablePanel extends UPanel {

	/**
	 * Slot chooser for the row key. The item listener added in initGui rebuilds the port combo
	 * from this slot whenever its selection changes.
	 */
	private SlotIndexPanel tfUtsGponOntUniCfgSlotNo = new SlotIndexPanel(fApplication);

	/**
	 * Filled by SlotIndexPanel.refreshPort. updateModel casts the selected item to Integer, so the
	 * combo must hold Integer items.
	 */
	private JComboBox tfUtsGponOntUniCfgPortNo = new JComboBox();

	private IntegerTextField tfUtsGponOntUniCfgLogicalPortNo = new IntegerTextField();

	private IntegerTextField tfUtsGponOntUniCfgPhysicalPortNo = new IntegerTextField();

	private StringTextField tfUtsGponOntSipUserAccount = new StringTextField();

	private StringTextField tfUtsGponOntSipUserDisplayName = new StringTextField();

	/**
	 * Values stored in the model for the auth scheme, matched to the labels below by position:
	 * index 0 is 1, index 1 is 2 and index 2 is 3.
	 */
	private int[] utsGponOntSipAuthSchemeVList = { 1, 2, 3 };

	/**
	 * Combo labels in the same order as utsGponOntSipAuthSchemeVList. Reordering one array without
	 * the other makes the combo store the wrong value.
	 */
	private String[] utsGponOntSipAuthSchemeTList = {
			fStringMap.getString("disabled"),
			fStringMap.getString("md5-digest-authentication"),
			fStringMap.getString("rfc2617-authentication") };

	/**
	 * Built from the label array, so a combo index is also an index into
	 * utsGponOntSipAuthSchemeVList.
	 */
	private JComboBox tfUtsGponOntSipAuthScheme = new JComboBox(
			utsGponOntSipAuthSchemeTList);

	private StringTextField tfUtsGponOntSipUserName = new StringTextField();

	private StringTextField tfUtsGponOntSipUserPassword = new StringTextField();

	private StringTextField tfUtsGponOntSipUserRealm = new StringTextField();

	private StringTextField tfUtsGponOntSipVoicemailServer = new StringTextField();

	private IntegerTextField tfUtsGponOntSipVoicemailExpirationTime = new IntegerTextField();

	private ProfileChooser tfUtsGponOntSipAgentProfileId = new ProfileChooser(fApplication);
	/**
	 * Caption shared by all four Invalid checkboxes.
	 */
	private final String invalid = fStringMap.getString("Invalid");
	private JCheckBox tfUtsGponOntSipAgentProfileIdInvalid = new JCheckBox(invalid);
	/**
	 * Wraps the agent profile chooser with its Invalid checkbox, and initGui places this wrapper
	 * in the grid instead of the bare chooser. refresh calls setSelected on the checkbox before
	 * calling refresh on this panel, and the other three pairs follow the same order.
	 */
	private EnableSwitchCheckboxPanel tfUtsGponOntSipAgentProfileIdPanel = new EnableSwitchCheckboxPanel(tfUtsGponOntSipAgentProfileId, tfUtsGponOntSipAgentProfileIdInvalid, false);

	private ProfileChooser tfUtsGponOntSipDialplanProfileId = new ProfileChooser(fApplication);
	private JCheckBox tfUtsGponOntSipDialplanProfileIdInvalid = new JCheckBox(invalid);
	private EnableSwitchCheckboxPanel tfUtsGponOntSipDialplanProfileIdPanel = new EnableSwitchCheckboxPanel(tfUtsGponOntSipDialplanProfileId, tfUtsGponOntSipDialplanProfileIdInvalid, false);

	private ProfileChooser tfUtsGponOntSipASProfileId = new ProfileChooser(fApplication);
	private JCheckBox tfUtsGponOntSipASProfileIdInvalid = new JCheckBox(invalid);
	private EnableSwitchCheckboxPanel tfUtsGponOntSipASProfileIdPanel = new EnableSwitchCheckboxPanel(tfUtsGponOntSipASProfileId, tfUtsGponOntSipASProfileIdInvalid, false);

	private ProfileChooser tfUtsGponOntSipAccessCodeProfileId = new ProfileChooser(fApplication);
	private JCheckBox tfUtsGponOntSipAccessCodeProfileIdInvalid = new JCheckBox(invalid);
	private EnableSwitchCheckboxPanel tfUtsGponOntSipAccessCodeProfileIdPanel = new EnableSwitchCheckboxPanel(tfUtsGponOntSipAccessCodeProfileId, tfUtsGponOntSipAccessCodeProfileIdInvalid, false);

	private IntegerTextField tfUtsGponOntSipReleaseTimer = new IntegerTextField();

	private IntegerTextField tfUtsGponOntSipRohTimer = new IntegerTextField();

	/**
	 * Row captions are the string-map text plus " : ". initGui names the editors with the same
	 * text but without that suffix.
	 */
	private final String utsGponOntUniCfgSlotNo = fStringMap
			.getString("GponOntUniCfgSlotNo")
			+ " : ";

	private final String utsGponOntUniCfgPortNo = fStringMap
			.getString("GponOntUniCfgPortNo")
			+ " : ";

	private final String utsGponOntUniCfgLogicalPortNo = fStringMap
			.getString("GponOntUniCfgLogicalPortNo")
			+ " : ";

	private final String utsGponOntUniCfgPhysicalPortNo = fStringMap
			.getString("GponOntUniCfgPhysicalPortNo")
			+ " : ";

	private final String utsGponOntSipUserAccount = fStringMap
			.getString("GponOntSipUserAccount")
			+ " : ";

	private final String utsGponOntSipUserDisplayName = fStringMap
			.getString("GponOntSipUserDisplayName")
			+ " : ";

	private final String utsGponOntSipAuthScheme = fStringMap
			.getString("GponOntSipAuthScheme")
			+ " : ";

	private final String utsGponOntSipUserName = fStringMap
			.getString("GponOntSipUserName")
			+ " : ";

	private final String utsGponOntSipUserPassword = fStringMap
			.getString("GponOntSipUserPassword")
			+ " : ";

	private final String utsGponOntSipUserRealm = fStringMap
			.getString("GponOntSipUserRealm")
			+ " : ";

	private final String utsGponOntSipVoicemailServer = fStringMap
			.getString("GponOntSipVoicemailServer")
			+ " : ";

	private final String utsGponOntSipVoicemailExpirationTime = fStringMap
			.getString("GponOntSipVoicemailExpirationTime")
			+ " : ";

	private final String utsGponOntSipAgentProfileId = fStringMap
			.getString("GponOntSipAgentProfileId")
			+ " : ";

	private final String utsGponOntSipDialplanProfileId = fStringMap
			.getString("GponOntSipDialplanProfileId")
			+ " : ";

	private final String utsGponOntSipASProfileId = fStringMap
			.getString("GponOntSipASProfileId")
			+ " : ";

	private final String utsGponOntSipAccessCodeProfileId = fStringMap
			.getString("GponOntSipAccessCodeProfileId")
			+ " : ";

	private final String utsGponOntSipReleaseTimer = fStringMap
			.getString("GponOntSipReleaseTimer")
			+ " : ";

	private final String utsGponOntSipRohTimer = fStringMap
			.getString("GponOntSipRohTimer")
			+ " : ";

	/**
	 * The subclass fields above are initialized before this body runs, so every widget already
	 * exists when init() is called.
	 */
	public GponOntSipUserCfgTablePanel(IApplication app) {
		super(app);
		init();
	}

	public void initGui() {

		JPanel baseInfoPanel = new JPanel();
		// Each of the 18 rows below adds exactly three cells in this order: caption label, editor,
		// HSpacer. Dropping or adding one cell shifts every later row.
		NTLayout layout = new NTLayout(19, 3, NTLayout.FILL, NTLayout.CENTER,
				5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		// row 1
		baseInfoPanel.add(new JLabel(utsGponOntUniCfgSlotNo));
		baseInfoPanel.add(tfUtsGponOntUniCfgSlotNo);
		baseInfoPanel.add(new HSpacer());
		// Keeps the port list matched to the chosen slot whenever the user picks another slot.
		tfUtsGponOntUniCfgSlotNo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				SlotIndexPanel.refreshPort(tfUtsGponOntUniCfgSlotNo,
						tfUtsGponOntUniCfgPortNo);
			}
		});

		// row 2
		baseInfoPanel.add(new JLabel(utsGponOntUniCfgPortNo));
		baseInfoPanel.add(tfUtsGponOntUniCfgPortNo);
		baseInfoPanel.add(new HSpacer());

		// rows 3
		baseInfoPanel.add(new JLabel(utsGponOntUniCfgLogicalPortNo));
		baseInfoPanel.add(tfUtsGponOntUniCfgLogicalPortNo);
		baseInfoPanel.add(new HSpacer());

		// rows 4
		baseInfoPanel.add(new JLabel(utsGponOntUniCfgPhysicalPortNo));
		baseInfoPanel.add(tfUtsGponOntUniCfgPhysicalPortNo);
		baseInfoPanel.add(new HSpacer());

		// rows 5
		baseInfoPanel.add(new JLabel(utsGponOntSipUserAccount));
		// Names the editor with the bare string-map text. The caption uses the same text with " :
		// " added.
		tfUtsGponOntSipUserAccount.setName(fStringMap
				.getString("GponOntSipUserAccount"));
		baseInfoPanel.add(tfUtsGponOntSipUserAccount);
		baseInfoPanel.add(new HSpacer());

		// rows 6
		baseInfoPanel.add(new JLabel(utsGponOntSipUserDisplayName));
		tfUtsGponOntSipUserDisplayName.setName(fStringMap
				.getString("GponOntSipUserDisplayName"));
		baseInfoPanel.add(tfUtsGponOntSipUserDisplayName);
		baseInfoPanel.add(new HSpacer());

		// rows 7
		baseInfoPanel.add(new JLabel(utsGponOntSipAuthScheme));
		tfUtsGponOntSipAuthScheme.setName(fStringMap.getString("GponOntSipAuthScheme"));
		baseInfoPanel.add(tfUtsGponOntSipAuthScheme);
		baseInfoPanel.add(new HSpacer());

		// rows 8
		baseInfoPanel.add(new JLabel(utsGponOntSipUserName));
		tfUtsGponOntSipUserName.setName(fStringMap.getString("GponOntSipUserName"));
		baseInfoPanel.add(tfUtsGponOntSipUserName);
		baseInfoPanel.add(new HSpacer());

		// rows 9
		baseInfoPanel.add(new JLabel(utsGponOntSipUserPassword));
		tfUtsGponOntSipUserPassword.setName(fStringMap.getString("GponOntSipUserPassword"));
		baseInfoPanel.add(tfUtsGponOntSipUserPassword);
		baseInfoPanel.add(new HSpacer());

		// rows 10
		baseInfoPanel.add(new JLabel(utsGponOntSipUserRealm));
		tfUtsGponOntSipUserRealm.setName(fStringMap.getString("GponOntSipUserRealm"));
		baseInfoPanel.add(tfUtsGponOntSipUserRealm);
		baseInfoPanel.add(new HSpacer());

		// rows 11
		baseInfoPanel.add(new JLabel(utsGponOntSipVoicemailServer));
		tfUtsGponOntSipVoicemailServer.setName(fStringMap.getString("GponOntSipVoicemailServer"));
		baseInfoPanel.add(tfUtsGponOntSipVoicemailServer);
		baseInfoPanel.add(new HSpacer());

		// rows 12
		baseInfoPanel.add(new JLabel(utsGponOntSipVoicemailExpirationTime));
		tfUtsGponOntSipVoicemailExpirationTime.setName(fStringMap.getString("GponOntSipVoicemailExpirationTime"));
		baseInfoPanel.add(tfUtsGponOntSipVoicemailExpirationTime);
		baseInfoPanel.add(new HSpacer());

		// rows 13
		baseInfoPanel.add(new JLabel(utsGponOntSipAgentProfileId));
		tfUtsGponOntSipAgentProfileId.setName(fStringMap.getString("GponOntSipAgentProfileId"));
		// Adds the wrapper so the Invalid checkbox shares this cell with its chooser.
		baseInfoPanel.add(tfUtsGponOntSipAgentProfileIdPanel);
		baseInfoPanel.add(new HSpacer());
		// Passes the string key the chooser is bound to. refresh() later reloads the chooser's
		// choices.
		tfUtsGponOntSipAgentProfileId.setProfile("GponOntSipAgentProfileTable_Panel");

		// rows 14
		baseInfoPanel.add(new JLabel(utsGponOntSipDialplanProfileId));
		tfUtsGponOntSipDialplanProfileId.setName(fStringMap.getString("GponOntSipDialplanProfileId"));
		baseInfoPanel.add(tfUtsGponOntSipDialplanProfileIdPanel);
		baseInfoPanel.add(new HSpacer());
		tfUtsGponOntSipDialplanProfileId.setProfile("GponOntSipDialPlanProfileTable_Panel");

		// rows 15
		baseInfoPanel.add(new JLabel(utsGponOntSipASProfileId));
		tfUtsGponOntSipASProfileId.setName(fStringMap.getString("GponOntSipASProfileId"));
		baseInfoPanel.add(tfUtsGponOntSipASProfileIdPanel);
		baseInfoPanel.add(new HSpacer());
		tfUtsGponOntSipASProfileId.setProfile("GponOntSipASProfileTable_Panel");

		// rows 16
		baseInfoPanel.add(new JLabel(utsGponOntSipAccessCodeProfileId));
		tfUtsGponOntSipAccessCodeProfileId.setName(fStringMap.getString("GponOntSipAccessCodeProfileId"));
		baseInfoPanel.add(tfUtsGponOntSipAccessCodeProfileIdPanel);
		baseInfoPanel.add(new HSpacer());
		tfUtsGponOntSipAccessCodeProfileId.setProfile("GponOntSipAccessCodeProfileTable_Panel");

		// rows 17
		baseInfoPanel.add(new JLabel(utsGponOntSipReleaseTimer));
		tfUtsGponOntSipReleaseTimer.setName(fStringMap.getString("GponOntSipReleaseTimer"));
		baseInfoPanel.add(tfUtsGponOntSipReleaseTimer);
		baseInfoPanel.add(new HSpacer());

		// rows 18
		baseInfoPanel.add(new JLabel(utsGponOntSipRohTimer));
		tfUtsGponOntSipRohTimer.setName(fStringMap.getString("GponOntSipRohTimer"));
		baseInfoPanel.add(tfUtsGponOntSipRohTimer);
		baseInfoPanel.add(new HSpacer());

		// Stacks the form above a vertical spacer in a two-row, one-column grid.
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
	 * Account and voicemail server take up to 256 characters, and the other strings up to 25.
	 * Voicemail expiration ranges over 0..65535 with default 3600. The release and ROH timers
	 * range over 0..600 with defaults 10 and 15. No range is set here for the slot, port, logical
	 * port or physical port fields.
	 */
	protected void initForm() {
		tfUtsGponOntSipUserAccount.setLenScope(0, 256);
		tfUtsGponOntSipUserDisplayName.setLenScope(0, 25);
		tfUtsGponOntSipUserName.setLenScope(0, 25);
		tfUtsGponOntSipUserPassword.setLenScope(0, 25);
		tfUtsGponOntSipUserRealm.setLenScope(0, 25);
		tfUtsGponOntSipVoicemailServer.setLenScope(0, 256);
		tfUtsGponOntSipVoicemailExpirationTime.setValueScope(0, 65535);
		tfUtsGponOntSipVoicemailExpirationTime.setDefaultValue(3600);
		tfUtsGponOntSipReleaseTimer.setValueScope(0, 600);
		tfUtsGponOntSipReleaseTimer.setDefaultValue(10);
		tfUtsGponOntSipRohTimer.setValueScope(0, 600);
		tfUtsGponOntSipRohTimer.setDefaultValue(15);
	}

	public void refresh() {
		// The slot panel and the profile choosers reload in both modes before any value is
		// selected, so selections apply to current lists.
		tfUtsGponOntUniCfgSlotNo.refresh();
		tfUtsGponOntSipAgentProfileId.refresh();
		tfUtsGponOntSipDialplanProfileId.refresh();
		tfUtsGponOntSipASProfileId.refresh();
		tfUtsGponOntSipAccessCodeProfileId.refresh();

		// In "Add" mode no model is read. The port list is built for whatever slot is selected,
		// and the key fields stay editable.
		if ("Add".equals(fCommand)) {
			SlotIndexPanel.refreshPort(tfUtsGponOntUniCfgSlotNo,
					tfUtsGponOntUniCfgPortNo);
			return;
		}

		// When editing an existing row, the four key fields are locked. updateModel writes them
		// only in "Add" mode.
		tfUtsGponOntUniCfgSlotNo.setEnabled(false);
		tfUtsGponOntUniCfgPortNo.setEnabled(false);
		tfUtsGponOntUniCfgLogicalPortNo.setEnabled(false);
		tfUtsGponOntUniCfgPhysicalPortNo.setEnabled(false);
		// Each Invalid box is ticked and its panel refreshed first. The model's real state is
		// applied near the end of this method.
		tfUtsGponOntSipAgentProfileIdInvalid.setSelected(true);
		tfUtsGponOntSipAgentProfileIdPanel.refresh();
		tfUtsGponOntSipDialplanProfileIdInvalid.setSelected(true);
		tfUtsGponOntSipDialplanProfileIdPanel.refresh();
		tfUtsGponOntSipASProfileIdInvalid.setSelected(true);
		tfUtsGponOntSipASProfileIdPanel.refresh();
		tfUtsGponOntSipAccessCodeProfileIdInvalid.setSelected(true);
		tfUtsGponOntSipAccessCodeProfileIdPanel.refresh();

		GponOntSipUserCfgTable mbean = (GponOntSipUserCfgTable) getModel();

		// The slot is set first and the port list is rebuilt for it before the port is selected.
		// In the other order the port would be chosen from the previous slot's list.
		tfUtsGponOntUniCfgSlotNo.setSelectSlotIndex(mbean
				.getGponOntUniCfgSlotNo());
		SlotIndexPanel.refreshPort(tfUtsGponOntUniCfgSlotNo,
				tfUtsGponOntUniCfgPortNo);
		// A null port number selects 0.
		tfUtsGponOntUniCfgPortNo
				.setSelectedItem(mbean.getGponOntUniCfgPortNo() != null ? mbean
						.getGponOntUniCfgPortNo().intValue()
						: 0);
		tfUtsGponOntUniCfgLogicalPortNo.setText(mbean
				.getGponOntUniCfgLogicalPortNo().toString());
		tfUtsGponOntUniCfgPhysicalPortNo.setText(mbean
				.getGponOntUniCfgPhysicalPortNo().toString());
		tfUtsGponOntSipUserAccount.setValue(mbean.getGponOntSipUserAccount());
		tfUtsGponOntSipUserDisplayName.setValue(mbean.getGponOntSipUserDisplayName());
		// Maps the stored scheme to a combo index: 2 gives index 1. A value not in the list gives
		// index 0, the first label.
		tfUtsGponOntSipAuthScheme.setSelectedIndex(
				getIndexFromValue(utsGponOntSipAuthSchemeVList, mbean.getGponOntSipAuthScheme()));
		tfUtsGponOntSipUserName.setValue(mbean.getGponOntSipUserName());
		tfUtsGponOntSipUserPassword.setValue(mbean.getGponOntSipUserPassword());
		tfUtsGponOntSipUserRealm.setValue(mbean.getGponOntSipUserRealm());
		tfUtsGponOntSipVoicemailServer.setValue(mbean.getGponOntSipVoicemailServer());
		tfUtsGponOntSipVoicemailExpirationTime.setValue(mbean.getGponOntSipVoicemailExpirationTime().intValue());	
		
		// The chooser index is set from the stored value even when that value is the Invalid
		// marker. The checkbox lines below then decide which of the two the pair shows.
		tfUtsGponOntSipAgentProfileId.setSelectedProfileIndex(mbean.getGponOntSipAgentProfileId().intValue());
		tfUtsGponOntSipDialplanProfileId.setSelectedProfileIndex(mbean.getGponOntSipDialplanProfileId().intValue());
		tfUtsGponOntSipASProfileId.setSelectedProfileIndex(mbean.getGponOntSipASProfileId().intValue());
		tfUtsGponOntSipAccessCodeProfileId.setSelectedProfileIndex(mbean.getGponOntSipAccessCodeProfileId().intValue());
		
		tfUtsGponOntSipReleaseTimer.setValue(mbean.getGponOntSipReleaseTimer().intValue());
		tfUtsGponOntSipRohTimer.setValue(mbean.getGponOntSipRohTimer().intValue());
		
		// The box is ticked only when the stored id equals 4294967295, the largest unsigned 32-bit
		// value. Comparing longValue checks the full number. Each checkbox change is followed by a
		// refresh of its panel.
		tfUtsGponOntSipAgentProfileIdInvalid.setSelected(mbean.getGponOntSipAgentProfileId().longValue()==4294967295L);
		tfUtsGponOntSipAgentProfileIdPanel.refresh();
		
		tfUtsGponOntSipDialplanProfileIdInvalid.setSelected(mbean.getGponOntSipDialplanProfileId().longValue()==4294967295L);
		tfUtsGponOntSipDialplanProfileIdPanel.refresh();
		
		tfUtsGponOntSipASProfileIdInvalid.setSelected(mbean.getGponOntSipASProfileId().longValue()==4294967295L);
		tfUtsGponOntSipASProfileIdPanel.refresh();
		
		tfUtsGponOntSipAccessCodeProfileIdInvalid.setSelected(mbean.getGponOntSipAccessCodeProfileId().longValue()==4294967295L);
		tfUtsGponOntSipAccessCodeProfileIdPanel.refresh();
	}

	public void updateModel() {
		// A new model bound to the application's SNMP proxy replaces the current one, and getModel
		// below returns it.
		if ("Add".equals(fCommand)) {
			setModel(new GponOntSipUserCfgTable(fApplication.getSnmpProxy()));
		}

		GponOntSipUserCfgTable mbean = (GponOntSipUserCfgTable) getModel();

		// The row key fields are copied only for a new row. In edit mode the model keeps the key
		// it was loaded with.
		if ("Add".equals(fCommand)) {
			mbean.setGponOntUniCfgSlotNo(new Integer(tfUtsGponOntUniCfgSlotNo
					.getSelectSlotIndex()));
			// Unboxes the selected port and boxes it again. It depends on refreshPort having
			// filled the combo with Integer items.
			mbean
					.setGponOntUniCfgPortNo(new Integer(
							((Integer) tfUtsGponOntUniCfgPortNo
									.getSelectedItem()).intValue()));
			mbean.setGponOntUniCfgLogicalPortNo(new Integer(
					tfUtsGponOntUniCfgLogicalPortNo.getValue()));
			mbean.setGponOntUniCfgPhysicalPortNo(new Integer(
					tfUtsGponOntUniCfgPhysicalPortNo.getValue()));
		}
		  
		mbean.setGponOntSipUserAccount(new String(tfUtsGponOntSipUserAccount.getValue()));
		mbean.setGponOntSipUserDisplayName(new String(tfUtsGponOntSipUserDisplayName.getValue()));
		// Turns the combo index back into the stored value. For example, index 2 (the third label)
		// stores 3, which is the reverse of the lookup in refresh.
		mbean.setGponOntSipAuthScheme(new Integer(utsGponOntSipAuthSchemeVList[tfUtsGponOntSipAuthScheme.getSelectedIndex()]));
		mbean.setGponOntSipUserName(new String(tfUtsGponOntSipUserName.getValue()));
		mbean.setGponOntSipUserPassword(new String(tfUtsGponOntSipUserPassword.getValue()));
		mbean.setGponOntSipUserRealm(new String(tfUtsGponOntSipUserRealm.getValue()));
		mbean.setGponOntSipVoicemailServer(new String(tfUtsGponOntSipVoicemailServer.getValue()));
		// Numeric fields are stored as Long in the model, even though the widgets hold int values.
		mbean.setGponOntSipVoicemailExpirationTime(new Long(tfUtsGponOntSipVoicemailExpirationTime.getValue()));
		
		// A ticked Invalid box stores 4294967295L whatever profile is selected. Otherwise the
		// chooser's selected profile index is stored. The three lines below repeat this for the
		// other profiles.
		mbean.setGponOntSipAgentProfileId(new Long(tfUtsGponOntSipAgentProfileIdInvalid.isSelected() ? 4294967295L : tfUtsGponOntSipAgentProfileId.getSelectedProfileIndex()));
		
		mbean.setGponOntSipDialplanProfileId(new Long(tfUtsGponOntSipDialplanProfileIdInvalid.isSelected() ? 4294967295L : tfUtsGponOntSipDialplanProfileId.getSelectedProfileIndex()));
		
		mbean.setGponOntSipASProfileId(new Long(tfUtsGponOntSipASProfileIdInvalid.isSelected() ? 4294967295L : tfUtsGponOntSipASProfileId.getSelectedProfileIndex()));
		
		mbean.setGponOntSipAccessCodeProfileId(new Long(tfUtsGponOntSipAccessCodeProfileIdInvalid.isSelected() ? 4294967295L : tfUtsGponOntSipAccessCodeProfileId.getSelectedProfileIndex()));
			
		mbean.setGponOntSipReleaseTimer(new Long(tfUtsGponOntSipReleaseTimer.getValue()));
		mbean.setGponOntSipRohTimer(new Long(tfUtsGponOntSipRohTimer.getValue()));
	}

	/**
	 * Linear search that returns the position of the first element equal to v. If v is absent or
	 * the list is empty it returns 0. With {1, 2, 3}, v = 3 returns 2 and v = 7 returns 0.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for(int i =0;i!=list.length;i++) {
			if(list[i] == v) {
				return i;
			}
		}
		return 0;
	}

}
