/*
 * Edits one row of the GponOntMgcProfileTable model through a form of fourteen labelled inputs,
 * one per profile column. refresh copies the model into the inputs and updateModel copies them
 * back. Both branch on fCommand: for "Add" the index input is enabled and a fresh model is
 * created, otherwise the index stays locked to the row being edited. The three combo boxes work in
 * positions, so parallel value arrays translate between a combo position and the stored number.
 * getIndexFromValue does this on the way in, and direct array indexing does it on the way out.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntMgcProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntMgcProfileTablePanel extends UPanel {
	
	/**
	 * Index input for the profile key. It is read, written and shown through sub-field 0
	 * everywhere in this class, and in "Add" mode it is given fTable and refreshed so that it
	 * proposes an index.
	 */
	private IndexAutoGenField tfUtsGponOntMgcProfileIndex = new IndexAutoGenField(fApplication,1);
	private StringTextField tfUtsGponOntMgcProfileName = new StringTextField();
	private StringTextField tfUtsGponOntMegacoPriMgc = new StringTextField();
	private StringTextField tfUtsGponOntMegacoSecMgc = new StringTextField();
	/**
	 * Stored transport values, paired by position with the UDP, TCP and SCTP labels below. Combo
	 * position p is saved as element p, so reordering one array without the other would save the
	 * wrong protocol.
	 */
	private int GponOntMegacoTranportProtocolVList[] = { 17, 6, 132 };
	private String GponOntMegacoTranportProtocolTList[] = {
		fStringMap.getString("UDP"),
		fStringMap.getString("TCP"),
		fStringMap.getString("SCTP"),
	};
	private JComboBox tfUtsGponOntMegacoTranportProtocol = new JComboBox(GponOntMegacoTranportProtocolTList);
	private IntegerTextField tfUtsGponOntMegacoProtocolPort = new IntegerTextField();
	private IntegerTextField tfUtsGponOntMegacoProtocolDscp = new IntegerTextField();
	/**
	 * Values are in display order, not numeric order. JComboBox selects position 0 by default, so
	 * a new profile starts on version 2, and that is also where getIndexFromValue falls back for
	 * an unknown stored value.
	 */
	private int utsGponOntMegacoVersionVList[] = { 2, 1, 3 };
	private String utsGponOntMegacoVersionTList[] = {
		fStringMap.getString("version2"),
		fStringMap.getString("version1"),
		fStringMap.getString("version3"),
	};
	private JComboBox tfUtsGponOntMegacoVersion = new JComboBox(utsGponOntMegacoVersionTList);
	private int utsGponOntMegacoMsgFormatVList[] = { 1, 2, 3 };
	private String utsGponOntMegacoMsgFormatTList[] = {
		fStringMap.getString("text-long"),
		fStringMap.getString("text-short"),
		fStringMap.getString("binary"),
	};
	private JComboBox tfUtsGponOntMegacoMsgFormat = new JComboBox(utsGponOntMegacoMsgFormatTList);
	private IntegerTextField tfUtsGponOntMegacoMaxRetryTime = new IntegerTextField();
	private IntegerTextField tfUtsGponOntMegacoMaxRetryAttempts = new IntegerTextField();
	private IntegerTextField tfUtsGponOntMegacoServiceChangeDelay = new IntegerTextField();
	private StringTextField tfUtsGponOntMegacoTerminationIdBase = new StringTextField();
	private StringTextField tfUtsGponOntMegacoSoftSwitch = new StringTextField();
		

	/**
	 * Label texts are the localized caption with " : " appended; initGui reuses the bare captions
	 * as component names.
	 */
	private final String utsGponOntMgcProfileIndex = fStringMap.getString("GponOntMgcProfileIndex") + " : ";
	private final String utsGponOntMgcProfileName = fStringMap.getString("GponOntMgcProfileName") + " : ";
	private final String utsGponOntMegacoPriMgc = fStringMap.getString("GponOntMegacoPriMgc") + " : ";
	private final String utsGponOntMegacoSecMgc = fStringMap.getString("GponOntMegacoSecMgc") + " : ";
	private final String utsGponOntMegacoTranportProtocol = fStringMap.getString("GponOntMegacoTranportProtocol") + " : ";
	private final String utsGponOntMegacoProtocolPort = fStringMap.getString("GponOntMegacoProtocolPort") + " : ";
	private final String utsGponOntMegacoProtocolDscp = fStringMap.getString("GponOntMegacoProtocolDscp") + " : ";
	private final String utsGponOntMegacoVersion = fStringMap.getString("GponOntMegacoVersion") + " : ";
	private final String utsGponOntMegacoMsgFormat = fStringMap.getString("GponOntMegacoMsgFormat") + " : ";
	private final String utsGponOntMegacoMaxRetryTime = fStringMap.getString("GponOntMegacoMaxRetryTime") + " : ";
	private final String utsGponOntMegacoMaxRetryAttempts = fStringMap.getString("GponOntMegacoMaxRetryAttempts") + " : ";
	private final String utsGponOntMegacoServiceChangeDelay = fStringMap.getString("GponOntMegacoServiceChangeDelay") + " : ";
	private final String utsGponOntMegacoTerminationIdBase = fStringMap.getString("GponOntMegacoTerminationIdBase") + " : ";
	private final String utsGponOntMegacoSoftSwitch = fStringMap.getString("GponOntMegacoSoftSwitch") + " : ";
	
	

	/**
	 * Java runs the field initializers above right after super(app) returns, so fStringMap and
	 * fApplication must already be usable by then; init() runs only after every field exists.
	 */
	public GponOntMgcProfileTablePanel(IApplication app) {
		super(app);
		init();
	}

	public void initGui() {
		JPanel baseInfoPanel = new JPanel();
		// Each input takes one row of three components, its JLabel, the input and an HSpacer,
		// matching the 3 passed here. Adding or removing a field means adding or removing all
		// three so later rows stay aligned.
		NTLayout layout = new NTLayout(15, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(utsGponOntMgcProfileIndex));
		baseInfoPanel.add(tfUtsGponOntMgcProfileIndex.getIndexPanel(0));
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMgcProfileName));
		tfUtsGponOntMgcProfileName.setName(fStringMap.getString("GponOntMgcProfileName"));
		baseInfoPanel.add(tfUtsGponOntMgcProfileName);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoPriMgc));
		tfUtsGponOntMegacoPriMgc.setName(fStringMap.getString("GponOntMegacoPriMgc"));
		baseInfoPanel.add(tfUtsGponOntMegacoPriMgc);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoSecMgc));
		tfUtsGponOntMegacoSecMgc.setName(fStringMap.getString("GponOntMegacoSecMgc"));
		baseInfoPanel.add(tfUtsGponOntMegacoSecMgc);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoTranportProtocol));
		tfUtsGponOntMegacoTranportProtocol.setName(fStringMap.getString("GponOntMegacoTranportProtocol"));
		baseInfoPanel.add(tfUtsGponOntMegacoTranportProtocol);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoProtocolPort));
		tfUtsGponOntMegacoProtocolPort.setName(fStringMap.getString("GponOntMegacoProtocolPort"));
		baseInfoPanel.add(tfUtsGponOntMegacoProtocolPort);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoProtocolDscp));
		tfUtsGponOntMegacoProtocolDscp.setName(fStringMap.getString("GponOntMegacoProtocolDscp"));
		baseInfoPanel.add(tfUtsGponOntMegacoProtocolDscp);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoVersion));
		tfUtsGponOntMegacoVersion.setName(fStringMap.getString("GponOntMegacoVersion"));
		baseInfoPanel.add(tfUtsGponOntMegacoVersion);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoMsgFormat));
		tfUtsGponOntMegacoMsgFormat.setName(fStringMap.getString("GponOntMegacoMsgFormat"));
		baseInfoPanel.add(tfUtsGponOntMegacoMsgFormat);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoMaxRetryTime));
		tfUtsGponOntMegacoMaxRetryTime.setName(fStringMap.getString("GponOntMegacoMaxRetryTime"));
		baseInfoPanel.add(tfUtsGponOntMegacoMaxRetryTime);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoMaxRetryAttempts));
		tfUtsGponOntMegacoMaxRetryAttempts.setName(fStringMap.getString("GponOntMegacoMaxRetryAttempts"));
		baseInfoPanel.add(tfUtsGponOntMegacoMaxRetryAttempts);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsGponOntMegacoServiceChangeDelay));
		tfUtsGponOntMegacoServiceChangeDelay.setName(fStringMap.getString("GponOntMegacoServiceChangeDelay"));
		baseInfoPanel.add(tfUtsGponOntMegacoServiceChangeDelay);
		baseInfoPanel.add(new HSpacer());	
		baseInfoPanel.add(new JLabel(utsGponOntMegacoTerminationIdBase));
		tfUtsGponOntMegacoTerminationIdBase.setName(fStringMap.getString("GponOntMegacoTerminationIdBase"));
		baseInfoPanel.add(tfUtsGponOntMegacoTerminationIdBase);
		baseInfoPanel.add(new HSpacer());	
		baseInfoPanel.add(new JLabel(utsGponOntMegacoSoftSwitch));
		tfUtsGponOntMegacoSoftSwitch.setName(fStringMap.getString("GponOntMegacoSoftSwitch"));
		baseInfoPanel.add(tfUtsGponOntMegacoSoftSwitch);
		baseInfoPanel.add(new HSpacer());		
		
		JPanel allPanel = new JPanel();
		// The outer panel has the form in its first cell and a VSpacer in the second, and fills
		// the CENTER of a BorderLayout.
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());
		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
	}

	/**
	 * Sets ranges and defaults. The index accepts 2 to 1024 in sub-field 0, the name takes up to
	 * 32 characters and defaults to "Default Profile", and each MGC address takes up to 256
	 * characters.
	 */
	protected void initForm() {
		tfUtsGponOntMgcProfileIndex.setValueScope(0, 2L, 1024L);
		tfUtsGponOntMgcProfileName.setLenScope(0, 32);
		tfUtsGponOntMgcProfileName.setDefaultString("Default Profile");
		tfUtsGponOntMegacoPriMgc.setLenScope(0, 256);
		tfUtsGponOntMegacoSecMgc.setLenScope(0, 256);
		// The port spans the full unsigned 16-bit range with default 2944, and DSCP is held to 0
		// to 63, the six bits of that field.
		tfUtsGponOntMegacoProtocolPort.setValueScope(0, 65535);
		tfUtsGponOntMegacoProtocolPort.setDefaultValue(2944);
		tfUtsGponOntMegacoProtocolDscp.setValueScope(0, 63);
		tfUtsGponOntMegacoProtocolDscp.setDefaultValue(0);
		// Retry time is 0 to 60, retry attempts 0 to 16 and service change delay 0 to 600, each
		// defaulting to 0.
		tfUtsGponOntMegacoMaxRetryTime.setValueScope( 0, 60 );
		tfUtsGponOntMegacoMaxRetryTime.setDefaultValue( 0 );
		tfUtsGponOntMegacoMaxRetryAttempts.setValueScope( 0, 16 );
		tfUtsGponOntMegacoMaxRetryAttempts.setDefaultValue( 0 );
		tfUtsGponOntMegacoServiceChangeDelay.setValueScope( 0, 600 );
		tfUtsGponOntMegacoServiceChangeDelay.setDefaultValue( 0 );
		tfUtsGponOntMegacoTerminationIdBase.setLenScope(0,25);
		tfUtsGponOntMegacoSoftSwitch.setLenScope(0,4);
	}

	/**
	 * In "Add" mode only the index input is touched: it is enabled, bound to fTable and refreshed.
	 * The method then returns before getModel() is read, so the other inputs keep whatever they
	 * held.
	 */
	public void refresh() {
		if( "Add".equals( fCommand )){
			tfUtsGponOntMgcProfileIndex.setEnabled(true);
			tfUtsGponOntMgcProfileIndex.setTable(fTable);
			tfUtsGponOntMgcProfileIndex.refresh();
			return;
		}
		// For an existing row the index is the key and is locked, and every input is then loaded
		// from the model. For example, a stored transport of 6 gives position 1, the TCP entry.
		tfUtsGponOntMgcProfileIndex.setEnabled(false);
		GponOntMgcProfileTable mbean = ( GponOntMgcProfileTable )getModel();
		tfUtsGponOntMgcProfileIndex.setValue(0,mbean.getGponOntMgcProfileIndex().intValue());
		tfUtsGponOntMgcProfileName.setValue(mbean.getGponOntMgcProfileName());
		tfUtsGponOntMegacoPriMgc.setValue(mbean.getGponOntMegacoPriMgc());
		tfUtsGponOntMegacoSecMgc.setValue(mbean.getGponOntMegacoSecMgc());
		tfUtsGponOntMegacoTranportProtocol.setSelectedIndex(getIndexFromValue(
				GponOntMegacoTranportProtocolVList, mbean
						.getGponOntMegacoTranportProtocol().intValue()));
		tfUtsGponOntMegacoProtocolPort.setValue(mbean.getGponOntMegacoProtocolPort().intValue());
		tfUtsGponOntMegacoProtocolDscp.setValue(mbean.getGponOntMegacoProtocolDscp().intValue());		
		// A stored version of 3 maps to position 2. A value not in the list, such as 5, maps to
		// position 0 and is shown as version2.
		tfUtsGponOntMegacoVersion.setSelectedIndex(getIndexFromValue(utsGponOntMegacoVersionVList, mbean.getGponOntMegacoVersion()));
		tfUtsGponOntMegacoMsgFormat.setSelectedIndex(getIndexFromValue(utsGponOntMegacoMsgFormatVList, mbean.getGponOntMegacoMsgFormat()));
		tfUtsGponOntMegacoMaxRetryTime.setValue(mbean.getGponOntMegacoMaxRetryTime().intValue());
		tfUtsGponOntMegacoMaxRetryAttempts.setValue(mbean.getGponOntMegacoMaxRetryAttempts().intValue());
		tfUtsGponOntMegacoServiceChangeDelay.setValue(mbean.getGponOntMegacoServiceChangeDelay().intValue());
		tfUtsGponOntMegacoTerminationIdBase.setValue(mbean.getGponOntMegacoTerminationIdBase());
		tfUtsGponOntMegacoSoftSwitch.setValue(mbean.getGponOntMegacoSoftSwitch());
		
	}

	/**
	 * In "Add" mode a new model bound to the application's SNMP proxy replaces the current one
	 * before anything is copied, and only then is the index written. For edits the index setter is
	 * skipped, so the key stays as loaded.
	 */
	public void updateModel() {
		if( "Add".equals( fCommand) ){
			setModel(new GponOntMgcProfileTable(fApplication.getSnmpProxy()));
		}
		GponOntMgcProfileTable mbean = ( GponOntMgcProfileTable )getModel();
		if( "Add".equals( fCommand ) ){
			mbean.setGponOntMgcProfileIndex(( int )tfUtsGponOntMgcProfileIndex.getValue(0));
		}
		// All other columns are written in both modes. Combo positions go back through the value
		// arrays, so TCP at position 1 saves 6 and version2 at position 0 saves 2.
		mbean.setGponOntMgcProfileName(new String(tfUtsGponOntMgcProfileName.getValue()));
		mbean.setGponOntMegacoPriMgc(new String(tfUtsGponOntMegacoPriMgc.getValue()));
		mbean.setGponOntMegacoSecMgc(new String(tfUtsGponOntMegacoSecMgc.getValue()));
		mbean.setGponOntMegacoTranportProtocol(new Long(GponOntMegacoTranportProtocolVList[tfUtsGponOntMegacoTranportProtocol.getSelectedIndex()]));
		mbean.setGponOntMegacoProtocolPort(new Long(tfUtsGponOntMegacoProtocolPort.getValue()));
		mbean.setGponOntMegacoProtocolDscp(new Long(tfUtsGponOntMegacoProtocolDscp.getValue()));		
		// Because of the fallback in getIndexFromValue, editing a row whose stored version is not
		// in the list saves 2 unless the user picks another entry.
		mbean.setGponOntMegacoVersion(new Integer(utsGponOntMegacoVersionVList[tfUtsGponOntMegacoVersion.getSelectedIndex()]));
		mbean.setGponOntMegacoMsgFormat(new Integer(utsGponOntMegacoMsgFormatVList[tfUtsGponOntMegacoMsgFormat.getSelectedIndex()]));
		mbean.setGponOntMegacoMaxRetryTime(new Long(tfUtsGponOntMegacoMaxRetryTime.getValue()));
		mbean.setGponOntMegacoMaxRetryAttempts(new Long(tfUtsGponOntMegacoMaxRetryAttempts.getValue()));
		mbean.setGponOntMegacoServiceChangeDelay(new Long(tfUtsGponOntMegacoServiceChangeDelay.getValue()));
		mbean.setGponOntMegacoTerminationIdBase(new String(tfUtsGponOntMegacoTerminationIdBase.getValue()));
		mbean.setGponOntMegacoSoftSwitch(new String(tfUtsGponOntMegacoSoftSwitch.getValue()));
		
	}

	/**
	 * Runs after the model has been written. Only in "Add" mode it advances the index input, so
	 * the next add proposes a different index.
	 */
	public void afterUpdateModel() {
		if ("Add".equals(fCommand)) {
			tfUtsGponOntMgcProfileIndex.increaseIndexValue();
		}
	}

	/**
	 * Linear search that returns the first position holding v, or 0 when nothing matches, so
	 * callers always get a valid combo position, never -1. With duplicate values the earliest
	 * position wins, and an empty list also yields 0.
	 */
	public int getIndexFromValue(int list[],int v){
		for( int i = 0; i != list.length; i ++ ){
			if( list[i] == v ){
				return i;
			}
		}
		return 0;
	}
}
