/*
 * Builds a Swing form for one threshold profile row and moves its values between the form and an
 * OnuEthPmDataThresholdProfTable model. Field initializers create the index field, the profile
 * name field, nineteen numeric threshold fields and their localized labels. initGui lays these out
 * and initForm sets their allowed ranges. refresh copies model values into the fields, except
 * under the "Add" command, where it only readies the index field. updateModel copies them back,
 * first creating a new model bound to the application's SNMP proxy when adding.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuEthPmDataThresholdProfTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Depends on state inherited from UPanel: fApplication and fStringMap are read while fields
 * initialize, fCommand picks between the Add path and the edit path in refresh and updateModel,
 * and fTable is handed to the index field when adding.
 */
public class OnuEthPmDataThresholdProfTablePanel extends UPanel
{
	/**
	 * Instance initializers run only after super(app) returns, so this line sees whatever
	 * fApplication the UPanel constructor left. Slot 0 of this field is the one that
	 * getIndexPanel, setValueScope, setValue and getValue use below.
	 */
	private IndexAutoGenField tfOnuEthPmDataThresholdProfIndex = new IndexAutoGenField( fApplication, 1 );
	/**
	 * Only this text field and the index field are not LongTextFields, and initForm sets no value
	 * scope for this one.
	 */
	private StringTextField tfOnuEthPmDataThresholdProfileName = new StringTextField();
	/**
	 * Each threshold field is used in five places: a label string below, a setName call in
	 * initGui, a range in initForm, a read in refresh and a write in updateModel. Adding or
	 * removing a threshold means editing all five, or the form and model drift apart.
	 */
	private LongTextField tfOnuEthPmDataThresholdrxFcsErrors = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdtxExcessiveCollisions = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdtxLateCollisions = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdrxPacketsTooLong = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdrxBufferOverflows = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdtxBufferOverflows = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdtxSingleCollisionPackets = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdtxMultiCollisionsPackets = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdSQEs = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdtxDeferredTransmission = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdtxInternalMacError = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdcarrierSenseError = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdrxAlignmentError = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdrxInternalMacError = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdpppoeFilteredFrame = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholddropEvents = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdundersizePackets = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdfragments = new LongTextField();
	private LongTextField tfOnuEthPmDataThresholdjabbers = new LongTextField();
	/**
	 * Pairs with the text array below by position: position 0 ("active") is 1, position 2
	 * ("createAndWait") is 5 and position 5 ("destroy") is 6. Reordering one array without the
	 * other silently mismatches the text shown with the value it stands for.
	 */
	private int[] onuEthPmDataThresholdRowStatusVList = {1, 2, 5, 4, 3, 6};
	/**
	 * The texts come from fStringMap when the panel is constructed, so they do not follow a later
	 * change to that map.
	 */
	private String[] onuEthPmDataThresholdRowStatusTList =
	{
		fStringMap.getString( "active" ),
		fStringMap.getString( "notInService" ),
		fStringMap.getString( "createAndWait" ),
		fStringMap.getString( "createAndGo" ),
		fStringMap.getString( "notReady" ),
		fStringMap.getString( "destroy" )
	};
	/**
	 * The combo box lists the texts in array order, so a selected index is a position that
	 * getIndexFromValue can produce from a value in the int array.
	 */
	private JComboBox tfOnuEthPmDataThresholdRowStatus =
		new JComboBox( onuEthPmDataThresholdRowStatusTList );
	/**
	 * Each label is its fStringMap text with " : " appended. initGui uses the same key, without
	 * the suffix, as the matching field's component name.
	 */
	private final String onuEthPmDataThresholdProfIndex =
		fStringMap.getString("onuEthPmDataThresholdProfIndex") + " : ";
	private final String onuEthPmDataThresholdProfileName =
		fStringMap.getString("onuEthPmDataThresholdProfileName") + " : ";
	private final String onuEthPmDataThresholdrxFcsErrors =
		fStringMap.getString("onuEthPmDataThresholdrxFcsErrors") + " : ";
	private final String onuEthPmDataThresholdtxExcessiveCollisions =
		fStringMap.getString("onuEthPmDataThresholdtxExcessiveCollisions") + " : ";
	private final String onuEthPmDataThresholdtxLateCollisions =
		fStringMap.getString("onuEthPmDataThresholdtxLateCollisions") + " : ";
	private final String onuEthPmDataThresholdrxPacketsTooLong =
		fStringMap.getString("onuEthPmDataThresholdrxPacketsTooLong") + " : ";
	private final String onuEthPmDataThresholdrxBufferOverflows =
		fStringMap.getString("onuEthPmDataThresholdrxBufferOverflows") + " : ";
	private final String onuEthPmDataThresholdtxBufferOverflows =
		fStringMap.getString("onuEthPmDataThresholdtxBufferOverflows") + " : ";
	private final String onuEthPmDataThresholdtxSingleCollisionPackets =
		fStringMap.getString("onuEthPmDataThresholdtxSingleCollisionPackets") + " : ";
	private final String onuEthPmDataThresholdtxMultiCollisionsPackets =
		fStringMap.getString("onuEthPmDataThresholdtxMultiCollisionsPackets") + " : ";
	private final String onuEthPmDataThresholdSQEs =
		fStringMap.getString("onuEthPmDataThresholdSQEs") + " : ";
	private final String onuEthPmDataThresholdtxDeferredTransmission =
		fStringMap.getString("onuEthPmDataThresholdtxDeferredTransmission") + " : ";
	private final String onuEthPmDataThresholdtxInternalMacError =
		fStringMap.getString("onuEthPmDataThresholdtxInternalMacError") + " : ";
	private final String onuEthPmDataThresholdcarrierSenseError =
		fStringMap.getString("onuEthPmDataThresholdcarrierSenseError") + " : ";
	private final String onuEthPmDataThresholdrxAlignmentError =
		fStringMap.getString("onuEthPmDataThresholdrxAlignmentError") + " : ";
	private final String onuEthPmDataThresholdrxInternalMacError =
		fStringMap.getString("onuEthPmDataThresholdrxInternalMacError") + " : ";
	private final String onuEthPmDataThresholdpppoeFilteredFrame =
		fStringMap.getString("onuEthPmDataThresholdpppoeFilteredFrame") + " : ";
	private final String onuEthPmDataThresholddropEvents =
		fStringMap.getString("onuEthPmDataThresholddropEvents") + " : ";
	private final String onuEthPmDataThresholdundersizePackets =
		fStringMap.getString("onuEthPmDataThresholdundersizePackets") + " : ";
	private final String onuEthPmDataThresholdfragments =
		fStringMap.getString("onuEthPmDataThresholdfragments") + " : ";
	private final String onuEthPmDataThresholdjabbers =
		fStringMap.getString("onuEthPmDataThresholdjabbers") + " : ";

	/**
	 * Only passes the application to UPanel and then calls init.
	 */
	public OnuEthPmDataThresholdProfTablePanel( IApplication app )
	{
		super( app );
		// init is inherited. Every field above is already initialized when it runs, because field
		// initializers execute between super(app) and this line.
		init();
	}

	/**
	 * Fills baseInfoPanel with 21 rows, for the index, the name and the nineteen thresholds, then
	 * places it at the top of a second panel that fills this panel's center.
	 */
	public void initGui()
	{
		JPanel baseInfoPanel = new JPanel();
		// The components added below are the index label, the index panel and the rows in the
		// order the fields are declared.
		NTLayout layout = new NTLayout( 22, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5 );
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout( layout );
		baseInfoPanel.setBorder( BorderFactory.createEtchedBorder() );
		// The index row adds the panel from getIndexPanel(0), not the IndexAutoGenField itself, so
		// the slot-0 input is what appears here.
		baseInfoPanel.add( new JLabel(onuEthPmDataThresholdProfIndex));
		baseInfoPanel.add( tfOnuEthPmDataThresholdProfIndex.getIndexPanel(0));
		// Every row is added as label, input, HSpacer. A new threshold needs all three, in that
		// order and at its position, to line up with the rows around it.
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdProfileName ));
		// Component.setName stores the unsuffixed localized text on the field, and the next line
		// adds that same field to the panel.
		tfOnuEthPmDataThresholdProfileName.setName(fStringMap.getString("onuEthPmDataThresholdProfileName"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdProfileName );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdrxFcsErrors ));
		tfOnuEthPmDataThresholdrxFcsErrors.setName(fStringMap.getString("onuEthPmDataThresholdrxFcsErrors"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdrxFcsErrors );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdtxExcessiveCollisions ));
		tfOnuEthPmDataThresholdtxExcessiveCollisions.setName(fStringMap.getString("onuEthPmDataThresholdtxExcessiveCollisions"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdtxExcessiveCollisions );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdtxLateCollisions ));
		tfOnuEthPmDataThresholdtxLateCollisions.setName(fStringMap.getString("onuEthPmDataThresholdtxLateCollisions"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdtxLateCollisions );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdrxPacketsTooLong ));
		tfOnuEthPmDataThresholdrxPacketsTooLong.setName(fStringMap.getString("onuEthPmDataThresholdrxPacketsTooLong"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdrxPacketsTooLong );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdrxBufferOverflows ));
		tfOnuEthPmDataThresholdrxBufferOverflows.setName(fStringMap.getString("onuEthPmDataThresholdrxBufferOverflows"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdrxBufferOverflows );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdtxBufferOverflows ));
		tfOnuEthPmDataThresholdtxBufferOverflows.setName(fStringMap.getString("onuEthPmDataThresholdtxBufferOverflows"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdtxBufferOverflows );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdtxSingleCollisionPackets ));
		tfOnuEthPmDataThresholdtxSingleCollisionPackets.setName(fStringMap.getString("onuEthPmDataThresholdtxSingleCollisionPackets"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdtxSingleCollisionPackets );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdtxMultiCollisionsPackets ));
		tfOnuEthPmDataThresholdtxMultiCollisionsPackets.setName(fStringMap.getString("onuEthPmDataThresholdtxMultiCollisionsPackets"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdtxMultiCollisionsPackets );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdSQEs ));
		tfOnuEthPmDataThresholdSQEs.setName(fStringMap.getString("onuEthPmDataThresholdSQEs"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdSQEs );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdtxDeferredTransmission ));
		tfOnuEthPmDataThresholdtxDeferredTransmission.setName(fStringMap.getString("onuEthPmDataThresholdtxDeferredTransmission"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdtxDeferredTransmission );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdtxInternalMacError ));
		tfOnuEthPmDataThresholdtxInternalMacError.setName(fStringMap.getString("onuEthPmDataThresholdtxInternalMacError"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdtxInternalMacError );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdcarrierSenseError ));
		tfOnuEthPmDataThresholdcarrierSenseError.setName(fStringMap.getString("onuEthPmDataThresholdcarrierSenseError"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdcarrierSenseError );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdrxAlignmentError ));
		tfOnuEthPmDataThresholdrxAlignmentError.setName(fStringMap.getString("onuEthPmDataThresholdrxAlignmentError"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdrxAlignmentError );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdrxInternalMacError ));
		tfOnuEthPmDataThresholdrxInternalMacError.setName(fStringMap.getString("onuEthPmDataThresholdrxInternalMacError"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdrxInternalMacError );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdpppoeFilteredFrame ));
		tfOnuEthPmDataThresholdpppoeFilteredFrame.setName(fStringMap.getString("onuEthPmDataThresholdpppoeFilteredFrame"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdpppoeFilteredFrame );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholddropEvents ));
		tfOnuEthPmDataThresholddropEvents.setName(fStringMap.getString("onuEthPmDataThresholddropEvents"));
		baseInfoPanel.add( tfOnuEthPmDataThresholddropEvents );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdundersizePackets ));
		tfOnuEthPmDataThresholdundersizePackets.setName(fStringMap.getString("onuEthPmDataThresholdundersizePackets"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdundersizePackets );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdfragments ));
		tfOnuEthPmDataThresholdfragments.setName(fStringMap.getString("onuEthPmDataThresholdfragments"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdfragments );
		baseInfoPanel.add( new HSpacer());
		baseInfoPanel.add( new JLabel( onuEthPmDataThresholdjabbers ));
		tfOnuEthPmDataThresholdjabbers.setName(fStringMap.getString("onuEthPmDataThresholdjabbers"));
		baseInfoPanel.add( tfOnuEthPmDataThresholdjabbers );
		baseInfoPanel.add( new HSpacer());

		// The outer panel holds just two components: the finished baseInfoPanel, then a VSpacer
		// below it.
		JPanel allPanel = new JPanel();
		layout = new NTLayout( 2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3 );
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout( layout );
		allPanel.add( baseInfoPanel );
		allPanel.add( new VSpacer());
		// The panel switches to BorderLayout only here, after both inner panels are built, and
		// puts allPanel in CENTER.
		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
	}

	/**
	 * Only sets numeric ranges. The profile name field and the combo box get none.
	 */
	protected void initForm()
	{
		// Limits the index in slot 0 to 2 through 1024.
		tfOnuEthPmDataThresholdProfIndex.setValueScope(0, 2L, 1024L);
		// 0xFFFFFFFFL is 4294967295, the largest unsigned 32-bit value, so thresholds run from 0
		// to 4294967295. The L suffix matters: without it 0xFFFFFFFF is the int -1, and the upper
		// bound would fall below the lower one.
		tfOnuEthPmDataThresholdrxFcsErrors.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdtxExcessiveCollisions.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdtxLateCollisions.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdrxPacketsTooLong.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdrxBufferOverflows.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdtxBufferOverflows.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdtxSingleCollisionPackets.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdtxMultiCollisionsPackets.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdSQEs.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdtxDeferredTransmission.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdtxInternalMacError.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdcarrierSenseError.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdrxAlignmentError.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdrxInternalMacError.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdpppoeFilteredFrame.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholddropEvents.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdundersizePackets.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdfragments.setValueScope(0L, 0xFFFFFFFFL);
		tfOnuEthPmDataThresholdjabbers.setValueScope(0L, 0xFFFFFFFFL);
    }

	/**
	 * Pushes model values into the fields for an edit. For "Add" it only prepares the index field,
	 * since no model row exists yet.
	 */
	public void refresh()
	{
		// Calling equals on the literal means a null fCommand takes the edit path rather than
		// throwing.
		if ("Add".equals(fCommand))
		{
			tfOnuEthPmDataThresholdProfIndex.setEnabled(true);
			// The index field gets the current table before refresh is called on it. Keep this
			// order when changing the Add path.
			tfOnuEthPmDataThresholdProfIndex.setTable(fTable);
			tfOnuEthPmDataThresholdProfIndex.refresh();
			// This early return leaves every other field with whatever it already held, so an Add
			// form is not cleared or loaded from a model here.
			return;
		}
		else
		{
			// Disabled for any command other than "Add". updateModel also writes the index only
			// under "Add", so an edit never changes it.
			tfOnuEthPmDataThresholdProfIndex.setEnabled(false);
		}
		// getModel() must hold an OnuEthPmDataThresholdProfTable or this cast throws
		// ClassCastException. Each threshold getter below must return a non-null Long, since
		// longValue() is called on it.
		OnuEthPmDataThresholdProfTable mbean = (OnuEthPmDataThresholdProfTable) getModel();
        // The index goes into slot 0, matching getIndexPanel(0) and getValue(0). The name is
        // passed through as returned, with no unboxing.
        tfOnuEthPmDataThresholdProfIndex.setValue(0, mbean.getOnuEthPmDataThresholdProfIndex());
        tfOnuEthPmDataThresholdProfileName.setValue(mbean.getOnuEthPmDataThresholdProfileName());
        // longValue unboxes each Long so that it can go into the LongTextField as a primitive
        // long.
        tfOnuEthPmDataThresholdrxFcsErrors.setValue(mbean.getOnuEthPmDataThresholdrxFcsErrors().longValue()); 
        tfOnuEthPmDataThresholdtxExcessiveCollisions.setValue(mbean.getOnuEthPmDataThresholdtxExcessiveCollisions().longValue()); 
        tfOnuEthPmDataThresholdtxLateCollisions.setValue(mbean.getOnuEthPmDataThresholdtxLateCollisions().longValue()); 
        tfOnuEthPmDataThresholdrxPacketsTooLong.setValue(mbean.getOnuEthPmDataThresholdrxPacketsTooLong().longValue()); 
        tfOnuEthPmDataThresholdrxBufferOverflows.setValue(mbean.getOnuEthPmDataThresholdrxBufferOverflows().longValue()); 
        tfOnuEthPmDataThresholdtxBufferOverflows.setValue(mbean.getOnuEthPmDataThresholdtxBufferOverflows().longValue()); 
        tfOnuEthPmDataThresholdtxSingleCollisionPackets.setValue(mbean.getOnuEthPmDataThresholdtxSingleCollisionPackets().longValue()); 
        tfOnuEthPmDataThresholdtxMultiCollisionsPackets.setValue(mbean.getOnuEthPmDataThresholdtxMultiCollisionsPackets().longValue()); 
        tfOnuEthPmDataThresholdSQEs.setValue(mbean.getOnuEthPmDataThresholdSQEs().longValue()); 
        tfOnuEthPmDataThresholdtxDeferredTransmission.setValue(mbean.getOnuEthPmDataThresholdtxDeferredTransmission().longValue()); 
        tfOnuEthPmDataThresholdtxInternalMacError.setValue(mbean.getOnuEthPmDataThresholdtxInternalMacError().longValue()); 
        tfOnuEthPmDataThresholdcarrierSenseError.setValue(mbean.getOnuEthPmDataThresholdcarrierSenseError().longValue()); 
        tfOnuEthPmDataThresholdrxAlignmentError.setValue(mbean.getOnuEthPmDataThresholdrxAlignmentError().longValue()); 
        tfOnuEthPmDataThresholdrxInternalMacError.setValue(mbean.getOnuEthPmDataThresholdrxInternalMacError().longValue()); 
        tfOnuEthPmDataThresholdpppoeFilteredFrame.setValue(mbean.getOnuEthPmDataThresholdpppoeFilteredFrame().longValue()); 
        tfOnuEthPmDataThresholddropEvents.setValue(mbean.getOnuEthPmDataThresholddropEvents().longValue()); 
        tfOnuEthPmDataThresholdundersizePackets.setValue(mbean.getOnuEthPmDataThresholdundersizePackets().longValue()); 
        tfOnuEthPmDataThresholdfragments.setValue(mbean.getOnuEthPmDataThresholdfragments().longValue()); 
        tfOnuEthPmDataThresholdjabbers.setValue(mbean.getOnuEthPmDataThresholdjabbers().longValue()); 
	}

	/**
	 * Copies field values into a model object. Under "Add" it creates that object first; otherwise
	 * it writes into the model that is already set.
	 */
	public void updateModel()
	{
		if ("Add".equals(fCommand))
		{
			// Replaces any current model with a new table object built on fApplication's SNMP
			// proxy, so an Add never writes into a model loaded earlier.
			setModel( new OnuEthPmDataThresholdProfTable( fApplication.getSnmpProxy() ));
		}
		// On the edit path this cast needs getModel() to already hold an
		// OnuEthPmDataThresholdProfTable, or it throws ClassCastException.
		OnuEthPmDataThresholdProfTable mbean = (OnuEthPmDataThresholdProfTable)getModel();
		if ("Add".equals(fCommand))
		{
			// The index is written only when adding. On an edit the model keeps its own index,
			// which matches the disabled index field in refresh.
			mbean.setOnuEthPmDataThresholdProfIndex( tfOnuEthPmDataThresholdProfIndex.getValue(0) );
		}
        // new String makes a separate String with the same characters as the field's value before
        // handing it to the model.
        mbean.setOnuEthPmDataThresholdProfileName(new String(tfOnuEthPmDataThresholdProfileName.getValue()));
        // Each threshold is boxed into a new Long from the field's getValue, the reverse of the
        // longValue unboxing in refresh.
        mbean.setOnuEthPmDataThresholdrxFcsErrors( new Long( tfOnuEthPmDataThresholdrxFcsErrors.getValue() ));
        mbean.setOnuEthPmDataThresholdtxExcessiveCollisions( new Long( tfOnuEthPmDataThresholdtxExcessiveCollisions.getValue() ));
        mbean.setOnuEthPmDataThresholdtxLateCollisions( new Long( tfOnuEthPmDataThresholdtxLateCollisions.getValue() ));
        mbean.setOnuEthPmDataThresholdrxPacketsTooLong( new Long( tfOnuEthPmDataThresholdrxPacketsTooLong.getValue() ));
        mbean.setOnuEthPmDataThresholdrxBufferOverflows( new Long( tfOnuEthPmDataThresholdrxBufferOverflows.getValue() ));
        mbean.setOnuEthPmDataThresholdtxBufferOverflows( new Long( tfOnuEthPmDataThresholdtxBufferOverflows.getValue() ));
        mbean.setOnuEthPmDataThresholdtxSingleCollisionPackets( new Long( tfOnuEthPmDataThresholdtxSingleCollisionPackets.getValue() ));
        mbean.setOnuEthPmDataThresholdtxMultiCollisionsPackets( new Long( tfOnuEthPmDataThresholdtxMultiCollisionsPackets.getValue() ));
        mbean.setOnuEthPmDataThresholdSQEs( new Long( tfOnuEthPmDataThresholdSQEs.getValue() ));
        mbean.setOnuEthPmDataThresholdtxDeferredTransmission( new Long( tfOnuEthPmDataThresholdtxDeferredTransmission.getValue() ));
        mbean.setOnuEthPmDataThresholdtxInternalMacError( new Long( tfOnuEthPmDataThresholdtxInternalMacError.getValue() ));
        mbean.setOnuEthPmDataThresholdcarrierSenseError( new Long( tfOnuEthPmDataThresholdcarrierSenseError.getValue() ));
        mbean.setOnuEthPmDataThresholdrxAlignmentError( new Long( tfOnuEthPmDataThresholdrxAlignmentError.getValue() ));
        mbean.setOnuEthPmDataThresholdrxInternalMacError( new Long( tfOnuEthPmDataThresholdrxInternalMacError.getValue() ));
        mbean.setOnuEthPmDataThresholdpppoeFilteredFrame( new Long( tfOnuEthPmDataThresholdpppoeFilteredFrame.getValue() ));
        mbean.setOnuEthPmDataThresholddropEvents( new Long( tfOnuEthPmDataThresholddropEvents.getValue() ));
        mbean.setOnuEthPmDataThresholdundersizePackets( new Long( tfOnuEthPmDataThresholdundersizePackets.getValue() ));
        mbean.setOnuEthPmDataThresholdfragments( new Long( tfOnuEthPmDataThresholdfragments.getValue() ));
        mbean.setOnuEthPmDataThresholdjabbers( new Long( tfOnuEthPmDataThresholdjabbers.getValue() ));
	}

	/**
	 * Returns the position of the first element equal to v, or 0 when no element matches. With the
	 * row status values {1, 2, 5, 4, 3, 6}, v = 4 gives 3 and v = 7 gives 0, the same result as v
	 * = 1. An empty array also gives 0, and a null array throws NullPointerException at
	 * list.length.
	 */
	public int getIndexFromValue( int[] list, int v )
	{
		int i;
		// Scans from position 0 upward and stops at the first match, so if a value appears twice,
		// the earlier position is returned.
		for (i = 0; i != list.length; i++)
		{
			if (list[i] == v)
			{
				return i;
			}
		}
		// Reached only when the whole array was scanned without a match, or when it has no
		// elements.
		return 0;
	}



}
