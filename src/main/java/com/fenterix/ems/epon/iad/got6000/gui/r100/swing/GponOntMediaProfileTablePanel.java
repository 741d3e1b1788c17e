package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntMediaProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntMediaProfileTablePanel extends UPanel
{
	/**
	 * Created in the constructor rather than here, and always addressed through sub-field 0
	 * (getIndexPanel, setValue, getValue, setValueScope).
	 */
	private IndexAutoGenField tfUtsGponOntMediaProfileIndex = null;
	private StringTextField tfUtsGponOntMediaProfileName = new StringTextField();
	/**
	 * Fax mode value 2 sits at position 0, so a new entry shows the "t38" label first and saves 2
	 * unless changed.
	 */
	private int[] utsGponOntFaxModeVList = new int[] { 2, 1 };
	private String[] utsGponOntFaxModeTList = new String[] {fStringMap.getString("t38"), fStringMap.getString("passthru") };
	private JComboBox tfUtsGponOntFaxMode = new JComboBox( utsGponOntFaxModeTList );
	/**
	 * Shared by all four codec combos, index-aligned with ontCodecTList: position 2 shows the PCMA
	 * label and saves 8.
	 */
	private int[] ontCodecVList = new int[] { 0, 4, 8, 18 };
	private String[] ontCodecTList = new String[] {fStringMap.getString("PCMU"), fStringMap.getString("G723"),fStringMap.getString("PCMA"),fStringMap.getString("G729")};
	private JComboBox tfUtsGponOntCodec1 = new JComboBox( ontCodecTList );
	private IntegerTextField tfUtsGponOntPacketPeriod1 = new IntegerTextField();
	private int[] utsGponOntSilenceSuppression1VList = new int[] { 1, 2 };
	private String[] utsGponOntSilenceSuppression1TList = new String[] {fStringMap.getString("true"), fStringMap.getString("false") };
	private JComboBox tfUtsGponOntSilenceSuppression1 = new JComboBox( utsGponOntSilenceSuppression1TList );
	private JComboBox tfUtsGponOntCodec2 = new JComboBox( ontCodecTList );
	private IntegerTextField tfUtsGponOntPacketPeriod2 = new IntegerTextField();
	private int[] utsGponOntSilenceSuppression2VList = new int[] { 1, 2 };
	private String[] utsGponOntSilenceSuppression2TList = new String[] {fStringMap.getString("true"), fStringMap.getString("false") };
	private JComboBox tfUtsGponOntSilenceSuppression2 = new JComboBox( utsGponOntSilenceSuppression2TList );
	private JComboBox tfUtsGponOntCodec3 = new JComboBox( ontCodecTList );
	private IntegerTextField tfUtsGponOntPacketPeriod3 = new IntegerTextField();
	/**
	 * This list is ordered false-then-true, unlike the other three suppression lists, so this
	 * combo starts on "false" (value 2) while the others start on "true" (value 1).
	 */
	private int[] utsGponOntSilenceSuppression3VList = new int[] { 2, 1 };
	private String[] utsGponOntSilenceSuppression3TList = new String[] {fStringMap.getString("false"), fStringMap.getString("true") };
	private JComboBox tfUtsGponOntSilenceSuppression3 = new JComboBox( utsGponOntSilenceSuppression3TList );
	private JComboBox tfUtsGponOntCodec4 = new JComboBox( ontCodecTList );
	private IntegerTextField tfUtsGponOntPacketPeriod4 = new IntegerTextField();
	private int[] utsGponOntSilenceSuppression4VList = new int[] { 1, 2 };
	private String[] utsGponOntSilenceSuppression4TList = new String[] {fStringMap.getString("true"), fStringMap.getString("false") };
	private JComboBox tfUtsGponOntSilenceSuppression4 = new JComboBox( utsGponOntSilenceSuppression4TList );
	private int[] utsGponOntOobDtmfVList = new int[] { 1, 2 };
	private String[] utsGponOntOobDtmfTList = new String[] {fStringMap.getString("true"), fStringMap.getString("false") };
	private JComboBox tfUtsGponOntOobDtmf = new JComboBox( utsGponOntOobDtmfTList );
	private ProfileChooser tfUtsGponOntVoiceControlProfileId = new ProfileChooser( fApplication );
	/**
	 * One localized label reused by both "invalid" checkboxes.
	 */
	private final String invalid = fStringMap.getString("Invalid");
	private JCheckBox tfUtsGponOntVoiceControlProfileIdInvalid = new JCheckBox(invalid);
	/**
	 * Couples the voice-control chooser with its invalid checkbox; refresh below must be called
	 * after the checkbox changes so the panel follows it.
	 */
	private EnableSwitchCheckboxPanel tfUtsGponOntVoiceControlProfileIdPanel = new EnableSwitchCheckboxPanel(
	    tfUtsGponOntVoiceControlProfileId, tfUtsGponOntVoiceControlProfileIdInvalid, false );

	private ProfileChooser tfUtsGponOntVoiceRtpProfileId = new ProfileChooser( fApplication );
	private JCheckBox tfUtsGponOntVoiceRtpProfileIdInvalid = new JCheckBox(invalid);
	private EnableSwitchCheckboxPanel tfUtsGponOntVoiceRtpProfileIdPanel = new EnableSwitchCheckboxPanel(
	    tfUtsGponOntVoiceRtpProfileId, tfUtsGponOntVoiceRtpProfileIdInvalid, false );

	/**
	 * Label texts are the localized keys with " : " appended; initGui reuses the bare keys as
	 * component names.
	 */
	private final String utsGponOntMediaProfileIndex =  fStringMap.getString("GponOntMediaProfileIndex") +" : ";
	private final String utsGponOntMediaProfileName =  fStringMap.getString("GponOntMediaProfileName") +" : ";
	private final String utsGponOntFaxMode =  fStringMap.getString("GponOntFaxMode") +" : ";
	private final String utsGponOntCodec1 =  fStringMap.getString("GponOntCodec1") +" : ";
	private final String utsGponOntPacketPeriod1 =  fStringMap.getString("GponOntPacketPeriod1") +" : ";
	private final String utsGponOntSilenceSuppression1 =  fStringMap.getString("GponOntSilenceSuppression1") +" : ";
	private final String utsGponOntCodec2 =  fStringMap.getString("GponOntCodec2") +" : ";
	private final String utsGponOntPacketPeriod2 =  fStringMap.getString("GponOntPacketPeriod2") +" : ";
	private final String utsGponOntSilenceSuppression2 =  fStringMap.getString("GponOntSilenceSuppression2") +" : ";
	private final String utsGponOntCodec3 =  fStringMap.getString("GponOntCodec3") +" : ";
	private final String utsGponOntPacketPeriod3 =  fStringMap.getString("GponOntPacketPeriod3") +" : ";
	private final String utsGponOntSilenceSuppression3 =  fStringMap.getString("GponOntSilenceSuppression3") +" : ";
	private final String utsGponOntCodec4 =  fStringMap.getString("GponOntCodec4") +" : ";
	private final String utsGponOntPacketPeriod4 =  fStringMap.getString("GponOntPacketPeriod4") +" : ";
	private final String utsGponOntSilenceSuppression4 =  fStringMap.getString("GponOntSilenceSuppression4") +" : ";
	private final String utsGponOntOobDtmf =  fStringMap.getString("GponOntOobDtmf") +" : ";
	private final String utsGponOntVoiceControlProfileId =  fStringMap.getString("GponOntVoiceControlProfileId") +" : ";
	private final String utsGponOntVoiceRtpProfileId =  fStringMap.getString("GponOntVoiceRtpProfileId") +" : ";

	public GponOntMediaProfileTablePanel(IApplication app)
	{
		// Field initializers, including the ProfileChooser ones that read fApplication, run after
		// super(app) returns and before the rest of this body.
		super(app);
		this.tfUtsGponOntMediaProfileIndex = new IndexAutoGenField(fApplication, 1);
		// init() runs only after the index field is assigned, so anything it reaches sees a
		// non-null field.
		init();
	}

	public void initGui()
	{
		JPanel allPanel, baseInfoPanel;
		final int space = 5;
		NTLayout layout;

		baseInfoPanel = new JPanel();
		// Each attribute below adds exactly three cells in order (label, editor, spacer), so the
		// order of the add calls fixes where each one lands in the grid.
		layout = new NTLayout(19,3,NTLayout.FILL,NTLayout.CENTER,space,space);
		layout.setMargins(6,10,6,10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(utsGponOntMediaProfileIndex));
		baseInfoPanel.add( tfUtsGponOntMediaProfileIndex.getIndexPanel(0));
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntMediaProfileName));
		tfUtsGponOntMediaProfileName.setName(fStringMap.getString("GponOntMediaProfileName"));
		baseInfoPanel.add( tfUtsGponOntMediaProfileName);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntFaxMode));
		tfUtsGponOntFaxMode.setName(fStringMap.getString("GponOntFaxMode"));
		baseInfoPanel.add( tfUtsGponOntFaxMode);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntCodec1));
		tfUtsGponOntCodec1.setName(fStringMap.getString("GponOntCodec1"));
		baseInfoPanel.add( tfUtsGponOntCodec1);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntPacketPeriod1));
		tfUtsGponOntPacketPeriod1.setName(fStringMap.getString("GponOntPacketPeriod1"));
		baseInfoPanel.add( tfUtsGponOntPacketPeriod1);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntSilenceSuppression1));
		tfUtsGponOntSilenceSuppression1.setName(fStringMap.getString("GponOntSilenceSuppression1"));
		baseInfoPanel.add( tfUtsGponOntSilenceSuppression1);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntCodec2));
		tfUtsGponOntCodec2.setName(fStringMap.getString("GponOntCodec2"));
		baseInfoPanel.add( tfUtsGponOntCodec2);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntPacketPeriod2));
		tfUtsGponOntPacketPeriod2.setName(fStringMap.getString("GponOntPacketPeriod2"));
		baseInfoPanel.add( tfUtsGponOntPacketPeriod2);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntSilenceSuppression2));
		tfUtsGponOntSilenceSuppression2.setName(fStringMap.getString("GponOntSilenceSuppression2"));
		baseInfoPanel.add( tfUtsGponOntSilenceSuppression2);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntCodec3));
		tfUtsGponOntCodec3.setName(fStringMap.getString("GponOntCodec3"));
		baseInfoPanel.add( tfUtsGponOntCodec3);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntPacketPeriod3));
		tfUtsGponOntPacketPeriod3.setName(fStringMap.getString("GponOntPacketPeriod3"));
		baseInfoPanel.add( tfUtsGponOntPacketPeriod3);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntSilenceSuppression3));
		tfUtsGponOntSilenceSuppression3.setName(fStringMap.getString("GponOntSilenceSuppression3"));
		baseInfoPanel.add( tfUtsGponOntSilenceSuppression3);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntCodec4));
		tfUtsGponOntCodec4.setName(fStringMap.getString("GponOntCodec4"));
		baseInfoPanel.add( tfUtsGponOntCodec4);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntPacketPeriod4));
		tfUtsGponOntPacketPeriod4.setName(fStringMap.getString("GponOntPacketPeriod4"));
		baseInfoPanel.add( tfUtsGponOntPacketPeriod4);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntSilenceSuppression4));
		tfUtsGponOntSilenceSuppression4.setName(fStringMap.getString("GponOntSilenceSuppression4"));
		baseInfoPanel.add( tfUtsGponOntSilenceSuppression4);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntOobDtmf));
		tfUtsGponOntOobDtmf.setName(fStringMap.getString("GponOntOobDtmf"));
		baseInfoPanel.add( tfUtsGponOntOobDtmf);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponOntVoiceControlProfileId));
		tfUtsGponOntVoiceControlProfileId.setName(fStringMap.getString("GponOntVoiceControlProfileId"));
		// The string passed here picks which profile table this chooser lists; the RTP chooser
		// below uses a different one.
		tfUtsGponOntVoiceControlProfileId.setProfile("GponOntVoiceProfileTable_Panel");
		// The switch panel is added instead of the bare chooser, so the chooser and its invalid
		// checkbox share one cell.
		baseInfoPanel.add( tfUtsGponOntVoiceControlProfileIdPanel);
		baseInfoPanel.add( new HSpacer() );

		baseInfoPanel.add(new JLabel(utsGponOntVoiceRtpProfileId));
		tfUtsGponOntVoiceRtpProfileId.setName(fStringMap.getString("GponOntVoiceRtpProfileId"));
		tfUtsGponOntVoiceRtpProfileId.setProfile("GponOntRtpProfileTable_Panel");
		baseInfoPanel.add( tfUtsGponOntVoiceRtpProfileIdPanel );
		baseInfoPanel.add(new HSpacer());

		allPanel = new JPanel();
		// Two rows: the attribute grid and a vertical spacer below it that takes the leftover
		// height.
		layout = new NTLayout(2,1,NTLayout.FILL,NTLayout.FILL,space,3);
		layout.setMargins(6,10,6,10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		setLayout(new BorderLayout());
		add( allPanel, BorderLayout.CENTER );
	}


	protected void initForm()
	{
		// Name length 0 to 32; each packet period is limited to 10 through 30.
		tfUtsGponOntMediaProfileName.setLenScope( 0, 32 );
		tfUtsGponOntPacketPeriod1.setValueScope( 10, 30 );
		tfUtsGponOntPacketPeriod2.setValueScope( 10, 30 );
		tfUtsGponOntPacketPeriod3.setValueScope( 10, 30 );
		tfUtsGponOntPacketPeriod4.setValueScope( 10, 30 );

		// Sub-field 0 of the index accepts 2 through 1024.
		tfUtsGponOntMediaProfileIndex.setValueScope(0, 2L, 1024L);
	}

	public void refresh()
	{

		// Both choosers are refreshed in every mode, before any setSelectedProfileIndex call
		// below, so their lists are current when a stored id is selected.
		tfUtsGponOntVoiceRtpProfileId.refresh();
		tfUtsGponOntVoiceControlProfileId.refresh();
		// In Add mode only the index and the two invalid checkboxes are set; every other editor
		// keeps whatever it showed before.
		if ( "Add".equals(fCommand) )
		{
			tfUtsGponOntMediaProfileIndex.setEnabled(true);
			// The index field is given the current table before its refresh.
			tfUtsGponOntMediaProfileIndex.setTable( fTable );
			tfUtsGponOntMediaProfileIndex.refresh();
			// New rows start with both profile references marked invalid, so saving without
			// touching them writes the 0xFFFFFFFFL marker.
			tfUtsGponOntVoiceControlProfileIdInvalid.setSelected( true );
			tfUtsGponOntVoiceControlProfileIdPanel.refresh();
			tfUtsGponOntVoiceRtpProfileIdInvalid.setSelected( true );
			tfUtsGponOntVoiceRtpProfileIdPanel.refresh();
		}
		else
		{
			// When editing, the index is the row key and is read-only; updateModel also writes it
			// only on Add.
			tfUtsGponOntMediaProfileIndex.setEnabled(false);
			GponOntMediaProfileTable mbean =(GponOntMediaProfileTable)getModel();

			tfUtsGponOntMediaProfileIndex.setValue(0, mbean.getGponOntMediaProfileIndex().intValue());
			tfUtsGponOntMediaProfileName.setValue(mbean.getGponOntMediaProfileName());
			// A stored value missing from the VList falls back to position 0: fax mode 3 would
			// show "t38", and saving unchanged would write 2.
			tfUtsGponOntFaxMode.setSelectedIndex(getIndexFromValue( utsGponOntFaxModeVList, mbean.getGponOntFaxMode() ));
			tfUtsGponOntCodec1.setSelectedIndex(getIndexFromValue( ontCodecVList, mbean.getGponOntCodec1() ));
			tfUtsGponOntPacketPeriod1.setValue(mbean.getGponOntPacketPeriod1());
			tfUtsGponOntSilenceSuppression1.setSelectedIndex(getIndexFromValue( utsGponOntSilenceSuppression1VList, mbean.getGponOntSilenceSuppression1() ));
			tfUtsGponOntCodec2.setSelectedIndex(getIndexFromValue( ontCodecVList, mbean.getGponOntCodec2() ));
			tfUtsGponOntPacketPeriod2.setValue(mbean.getGponOntPacketPeriod2());
			tfUtsGponOntSilenceSuppression2.setSelectedIndex(getIndexFromValue( utsGponOntSilenceSuppression2VList, mbean.getGponOntSilenceSuppression2() ));
			tfUtsGponOntCodec3.setSelectedIndex(getIndexFromValue( ontCodecVList, mbean.getGponOntCodec3() ));
			tfUtsGponOntPacketPeriod3.setValue(mbean.getGponOntPacketPeriod3());
			tfUtsGponOntSilenceSuppression3.setSelectedIndex(getIndexFromValue( utsGponOntSilenceSuppression3VList, mbean.getGponOntSilenceSuppression3() ));
			tfUtsGponOntCodec4.setSelectedIndex(getIndexFromValue( ontCodecVList, mbean.getGponOntCodec4() ));
			tfUtsGponOntPacketPeriod4.setValue(mbean.getGponOntPacketPeriod4());
			tfUtsGponOntSilenceSuppression4.setSelectedIndex(getIndexFromValue( utsGponOntSilenceSuppression4VList, mbean.getGponOntSilenceSuppression4() ));
			tfUtsGponOntOobDtmf.setSelectedIndex(getIndexFromValue( utsGponOntOobDtmfVList, mbean.getGponOntOobDtmf() ));
			// The stored id is pushed into the chooser even when it is the invalid marker; the
			// checkbox set just below decides what the panel shows.
			tfUtsGponOntVoiceControlProfileId.setSelectedProfileIndex(mbean.getGponOntVoiceControlProfileId());
			tfUtsGponOntVoiceRtpProfileId.setSelectedProfileIndex(mbean.getGponOntVoiceRtpProfileId());
			// 0xFFFFFFFF marks an unset (invalid) profile reference
			tfUtsGponOntVoiceControlProfileIdInvalid.setSelected( mbean.getGponOntVoiceControlProfileId()  == 0xFFFFFFFFL );
			tfUtsGponOntVoiceControlProfileIdPanel.refresh();
			tfUtsGponOntVoiceRtpProfileIdInvalid.setSelected( mbean.getGponOntVoiceRtpProfileId()  == 0xFFFFFFFFL );
			tfUtsGponOntVoiceRtpProfileIdPanel.refresh();
		}

	}

	public void updateModel()
	{
		if (  "Add".equals(fCommand) )
		{
			// The new model is bound to the application's SNMP proxy, and getModel on the next
			// line returns it.
			setModel( new GponOntMediaProfileTable(fApplication.getSnmpProxy()) );
		}

		GponOntMediaProfileTable mbean =(GponOntMediaProfileTable)getModel();

		if ( "Add".equals(fCommand) )
		{
			// Only a new row receives an index; existing rows keep theirs.
			mbean.setGponOntMediaProfileIndex((int)tfUtsGponOntMediaProfileIndex.getValue(0));
		}

		// The name value is copied into a new String before being stored.
		mbean.setGponOntMediaProfileName(new String(tfUtsGponOntMediaProfileName.getValue()));
		// A JComboBox built from a non-empty array starts with item 0 selected, so
		// getSelectedIndex yields a valid position into the matching VList.
		mbean.setGponOntFaxMode(utsGponOntFaxModeVList[tfUtsGponOntFaxMode.getSelectedIndex()]);
		mbean.setGponOntCodec1(ontCodecVList[tfUtsGponOntCodec1.getSelectedIndex()]);
		// Packet periods go straight from the integer fields, bounded by the 10 to 30 scope set in
		// initForm.
		mbean.setGponOntPacketPeriod1(tfUtsGponOntPacketPeriod1.getValue());
		mbean.setGponOntSilenceSuppression1(utsGponOntSilenceSuppression1VList[tfUtsGponOntSilenceSuppression1.getSelectedIndex()]);
		mbean.setGponOntCodec2(ontCodecVList[tfUtsGponOntCodec2.getSelectedIndex()]);
		mbean.setGponOntPacketPeriod2(tfUtsGponOntPacketPeriod2.getValue());
		mbean.setGponOntSilenceSuppression2(utsGponOntSilenceSuppression2VList[tfUtsGponOntSilenceSuppression2.getSelectedIndex()]);
		mbean.setGponOntCodec3(ontCodecVList[tfUtsGponOntCodec3.getSelectedIndex()]);
		mbean.setGponOntPacketPeriod3(tfUtsGponOntPacketPeriod3.getValue());
		mbean.setGponOntSilenceSuppression3(utsGponOntSilenceSuppression3VList[tfUtsGponOntSilenceSuppression3.getSelectedIndex()]);
		mbean.setGponOntCodec4(ontCodecVList[tfUtsGponOntCodec4.getSelectedIndex()]);
		mbean.setGponOntPacketPeriod4(tfUtsGponOntPacketPeriod4.getValue());
		mbean.setGponOntSilenceSuppression4(utsGponOntSilenceSuppression4VList[tfUtsGponOntSilenceSuppression4.getSelectedIndex()]);
		mbean.setGponOntOobDtmf(utsGponOntOobDtmfVList[tfUtsGponOntOobDtmf.getSelectedIndex()]);
		// A ticked invalid checkbox writes the 0xFFFFFFFFL marker whatever the chooser shows;
		// otherwise the chooser's selected profile index is stored.
		mbean.setGponOntVoiceControlProfileId(tfUtsGponOntVoiceControlProfileIdInvalid.isSelected()?0xFFFFFFFFL:tfUtsGponOntVoiceControlProfileId.getSelectedProfileIndex() );
		mbean.setGponOntVoiceRtpProfileId(tfUtsGponOntVoiceRtpProfileIdInvalid.isSelected()?0xFFFFFFFFL:tfUtsGponOntVoiceRtpProfileId.getSelectedProfileIndex() );
	}

	public void afterUpdateModel() {
		// Only adds advance the index, so a following add in the same panel proposes the next
		// number, while edits leave it unchanged.
		if ( "Add".equals(fCommand) )
		{
			tfUtsGponOntMediaProfileIndex.increaseIndexValue();
		}
	}
	
	/**
	 * Linear search for v in list returning its position: for ontCodecVList and v = 18 it returns
	 * 3.
	 */
	public int getIndexFromValue(int []list, int v)
	{
		for(int i=0; i!=list.length; ++i)
		{
			if ( list[i]==v )
			{
				return i;
			}
		}
		// No match gives 0, not -1, so setSelectedIndex always gets a valid position and the combo
		// shows its first entry.
		return 0;
	}
}
