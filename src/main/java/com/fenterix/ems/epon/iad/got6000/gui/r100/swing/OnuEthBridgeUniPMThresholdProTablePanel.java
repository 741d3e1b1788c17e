/*
 * A Swing form for one row of a threshold-profile table model
 * (OnuEthBridgeUniPMThresholdProTable): a profile index, a name and eleven long-valued thresholds.
 * initGui lays the inputs out as label/field rows, and initForm sets the allowed index scope.
 * refresh copies model values into the inputs, and updateModel copies the inputs back into the
 * model. The inherited fCommand string picks the mode for both of those methods: when it equals
 * "Add", a new row is being created; any other value, null included, means an existing model is
 * being viewed or edited. Input fields and label texts are built as field initializers, so they
 * exist before the constructor body calls init().
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuEthBridgeUniPMThresholdProTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Both modes read and write the model only through getModel and setModel. The index input is the
 * only field whose enabled state changes between modes.
 */
public class OnuEthBridgeUniPMThresholdProTablePanel extends UPanel
{


	/**
	 * The index input is read and written only at position 0 everywhere in this class:
	 * getIndexPanel(0), setValueScope(0, ...), setValue(0, ...) and getValue(0). It reads
	 * fApplication in a field initializer, which Java runs after super(app) returns, so it sees
	 * whatever the superclass constructor stored there.
	 */
	private IndexAutoGenField tfOnuEthBridgeUniPMThrProIndex = new IndexAutoGenField(fApplication,1);
    private StringTextField tfOnuEthBridgeUniPMThrProName = new StringTextField();
    /**
     * The eleven threshold inputs below are plain long fields. Each is paired with a label string
     * of the same name and with a getter and setter on the model of the same suffix.
     */
    private LongTextField tfOnuEthBridgeUniPMThrupstreamDropEvents = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrdownstreamDropEvents = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrupstreamCrcErroredPackets = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrdownstreamCrcErroredPackets = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrupstreamUndersizePackets = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrdownstreamUndersizePackets = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrupstreamOversizePackets = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrdownstreamOversizePackets = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrdelayExceededDiscardCounter = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrmtuExceededDiscardCounter = new LongTextField();
    private LongTextField tfOnuEthBridgeUniPMThrreceivedAndDiscardCounter = new LongTextField();

    /**
     * Each label text is the string-map entry for its key with " : " appended. Like the fields
     * above, these initializers run after super(app), so fStringMap must already be set by the
     * superclass at that point.
     */
    private final String onuEthBridgeUniPMThrProIndex = this.fStringMap.getString("onuEthBridgeUniPMThrProIndex")+" : ";
    private final String onuEthBridgeUniPMThrProName = this.fStringMap.getString("onuEthBridgeUniPMThrProName")+" : ";
    private final String onuEthBridgeUniPMThrupstreamDropEvents = this.fStringMap.getString("onuEthBridgeUniPMThrupstreamDropEvents")+" : ";
    private final String onuEthBridgeUniPMThrdownstreamDropEvents = this.fStringMap.getString("onuEthBridgeUniPMThrdownstreamDropEvents")+" : ";
    private final String onuEthBridgeUniPMThrupstreamCrcErroredPackets = this.fStringMap.getString("onuEthBridgeUniPMThrupstreamCrcErroredPackets")+" : ";
    private final String onuEthBridgeUniPMThrdownstreamCrcErroredPackets = this.fStringMap.getString("onuEthBridgeUniPMThrdownstreamCrcErroredPackets")+" : ";
    private final String onuEthBridgeUniPMThrupstreamUndersizePackets = this.fStringMap.getString("onuEthBridgeUniPMThrupstreamUndersizePackets")+" : ";
    private final String onuEthBridgeUniPMThrdownstreamUndersizePackets = this.fStringMap.getString("onuEthBridgeUniPMThrdownstreamUndersizePackets")+" : ";
    private final String onuEthBridgeUniPMThrupstreamOversizePackets = this.fStringMap.getString("onuEthBridgeUniPMThrupstreamOversizePackets")+" : ";
    private final String onuEthBridgeUniPMThrdownstreamOversizePackets = this.fStringMap.getString("onuEthBridgeUniPMThrdownstreamOversizePackets")+" : ";
    private final String onuEthBridgeUniPMThrdelayExceededDiscardCounter = this.fStringMap.getString("onuEthBridgeUniPMThrdelayExceededDiscardCounter")+" : ";
    private final String onuEthBridgeUniPMThrmtuExceededDiscardCounter = this.fStringMap.getString("onuEthBridgeUniPMThrmtuExceededDiscardCounter")+" : ";
    private final String onuEthBridgeUniPMThrreceivedAndDiscardCounter = this.fStringMap.getString("onuEthBridgeUniPMThrreceivedAndDiscardCounter")+" : ";



    /**
     * The constructor takes the application object and passes it to the superclass before anything
     * else in this class runs.
     */
    public OnuEthBridgeUniPMThresholdProTablePanel(IApplication app)
    {
        super(app);
        init();
    }

    public void initGui()
    {
    	// Base Information
        JPanel baseInfoPanel = new JPanel();
        // The base panel receives thirteen rows of three components each, added in order: label,
        // input, HSpacer. The order of the add calls below therefore decides where each input
        // appears, and inserting a field means adding all three components at the matching spot.
        NTLayout layout = new NTLayout(14, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrProIndex));
        // The index row adds the panel returned by getIndexPanel(0) rather than the index field
        // itself. This is unlike every other row.
        baseInfoPanel.add(this.tfOnuEthBridgeUniPMThrProIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrProName));
        // Each input gets its string-map text as its component name. This is the bare text,
        // without the " : " suffix used on the label.
        tfOnuEthBridgeUniPMThrProName.setName(fStringMap.getString("onuEthBridgeUniPMThrProName"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrProName);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrupstreamDropEvents));
        tfOnuEthBridgeUniPMThrupstreamDropEvents.setName(fStringMap.getString("onuEthBridgeUniPMThrupstreamDropEvents"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrupstreamDropEvents);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrdownstreamDropEvents));
        tfOnuEthBridgeUniPMThrdownstreamDropEvents.setName(fStringMap.getString("onuEthBridgeUniPMThrdownstreamDropEvents"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrdownstreamDropEvents);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrupstreamCrcErroredPackets));
        tfOnuEthBridgeUniPMThrupstreamCrcErroredPackets.setName(fStringMap.getString("onuEthBridgeUniPMThrupstreamCrcErroredPackets"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrupstreamCrcErroredPackets);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrdownstreamCrcErroredPackets));
        tfOnuEthBridgeUniPMThrdownstreamCrcErroredPackets.setName(fStringMap.getString("onuEthBridgeUniPMThrdownstreamCrcErroredPackets"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrdownstreamCrcErroredPackets);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrupstreamUndersizePackets));
        tfOnuEthBridgeUniPMThrupstreamUndersizePackets.setName(fStringMap.getString("onuEthBridgeUniPMThrupstreamUndersizePackets"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrupstreamUndersizePackets);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrdownstreamUndersizePackets));
        tfOnuEthBridgeUniPMThrdownstreamUndersizePackets.setName(fStringMap.getString("onuEthBridgeUniPMThrdownstreamUndersizePackets"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrdownstreamUndersizePackets);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrupstreamOversizePackets));
        tfOnuEthBridgeUniPMThrupstreamOversizePackets.setName(fStringMap.getString("onuEthBridgeUniPMThrupstreamOversizePackets"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrupstreamOversizePackets);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrdownstreamOversizePackets));
        tfOnuEthBridgeUniPMThrdownstreamOversizePackets.setName(fStringMap.getString("onuEthBridgeUniPMThrdownstreamOversizePackets"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrdownstreamOversizePackets);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrdelayExceededDiscardCounter));
        tfOnuEthBridgeUniPMThrdelayExceededDiscardCounter.setName(fStringMap.getString("onuEthBridgeUniPMThrdelayExceededDiscardCounter"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrdelayExceededDiscardCounter);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrmtuExceededDiscardCounter));
        tfOnuEthBridgeUniPMThrmtuExceededDiscardCounter.setName(fStringMap.getString("onuEthBridgeUniPMThrmtuExceededDiscardCounter"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrmtuExceededDiscardCounter);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuEthBridgeUniPMThrreceivedAndDiscardCounter));
        tfOnuEthBridgeUniPMThrreceivedAndDiscardCounter.setName(fStringMap.getString("onuEthBridgeUniPMThrreceivedAndDiscardCounter"));
        baseInfoPanel.add(tfOnuEthBridgeUniPMThrreceivedAndDiscardCounter);
        baseInfoPanel.add(new HSpacer());


        JPanel allPanel = new JPanel();
        // The outer panel stacks the bordered base panel above a VSpacer. It is then placed in the
        // centre of this panel's BorderLayout, so it takes the space it is given.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);

        allPanel.add(baseInfoPanel);

        allPanel.add(new VSpacer());
        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm()
    {        
    	// Sets the bounds 2 and 1024 on index position 0, the only position this form uses.
    	this.tfOnuEthBridgeUniPMThrProIndex.setValueScope(0,2L,1024L);      
    }

    public void refresh()
    {
        // Calling equals on the literal keeps a null fCommand from throwing; null falls into the
        // view/edit branch.
        if("Add".equals(this.fCommand))
        {
            // For creating a new model subclass
        	tfOnuEthBridgeUniPMThrProIndex.setEnabled(true);
        	// The table is handed to the index field before its refresh, so that refresh works
        	// against the current fTable.
        	tfOnuEthBridgeUniPMThrProIndex.setTable(fTable);
        	tfOnuEthBridgeUniPMThrProIndex.refresh();
            
        }
        else
        {
            // For viewing or editing a model subclass
        	tfOnuEthBridgeUniPMThrProIndex.setEnabled(false);
            // Downcast model instance to proper class
            OnuEthBridgeUniPMThresholdProTable mbean = (OnuEthBridgeUniPMThresholdProTable)this.getModel();
            // Outside "Add" mode the index field is disabled and only shows the model's key.
            // updateModel never writes it back in that mode.
            this.tfOnuEthBridgeUniPMThrProIndex.setValue(0,mbean.getOnuEthBridgeUniPMThrProIndex().intValue());

            // Populate all the fields with appropriate values
            tfOnuEthBridgeUniPMThrProName.setValue(mbean.getOnuEthBridgeUniPMThrProName());
            // Each counter is shown as its full long value, so thresholds beyond 2147483647 keep
            // their value.
            tfOnuEthBridgeUniPMThrupstreamDropEvents.setValue(mbean.getOnuEthBridgeUniPMThrupstreamDropEvents().longValue());
            tfOnuEthBridgeUniPMThrdownstreamDropEvents.setValue(mbean.getOnuEthBridgeUniPMThrdownstreamDropEvents().longValue());
            tfOnuEthBridgeUniPMThrupstreamCrcErroredPackets.setValue(mbean.getOnuEthBridgeUniPMThrupstreamCrcErroredPackets().longValue());
            tfOnuEthBridgeUniPMThrdownstreamCrcErroredPackets.setValue(mbean.getOnuEthBridgeUniPMThrdownstreamCrcErroredPackets().longValue());
            tfOnuEthBridgeUniPMThrupstreamUndersizePackets.setValue(mbean.getOnuEthBridgeUniPMThrupstreamUndersizePackets().longValue());
            tfOnuEthBridgeUniPMThrdownstreamUndersizePackets.setValue(mbean.getOnuEthBridgeUniPMThrdownstreamUndersizePackets().longValue());
            tfOnuEthBridgeUniPMThrupstreamOversizePackets.setValue(mbean.getOnuEthBridgeUniPMThrupstreamOversizePackets().longValue());
            tfOnuEthBridgeUniPMThrdownstreamOversizePackets.setValue(mbean.getOnuEthBridgeUniPMThrdownstreamOversizePackets().longValue());
            tfOnuEthBridgeUniPMThrdelayExceededDiscardCounter.setValue(mbean.getOnuEthBridgeUniPMThrdelayExceededDiscardCounter().longValue());
            tfOnuEthBridgeUniPMThrmtuExceededDiscardCounter.setValue(mbean.getOnuEthBridgeUniPMThrmtuExceededDiscardCounter().longValue());
            tfOnuEthBridgeUniPMThrreceivedAndDiscardCounter.setValue(mbean.getOnuEthBridgeUniPMThrreceivedAndDiscardCounter().longValue());
        }
    }

    /**
     * Writes the inputs into the model. In "Add" mode a fresh model is created on the
     * application's SNMP proxy and installed before any value is set. In other modes the model
     * already held by the panel is changed in place.
     */
    public void updateModel()
    {
        if("Add".equals(fCommand))
        {
            setModel(new OnuEthBridgeUniPMThresholdProTable(fApplication.getSnmpProxy()));
        }

        // The model is fetched only after the possible setModel above, so in "Add" mode mbean is
        // the new object rather than the previous model.
        OnuEthBridgeUniPMThresholdProTable mbean = (OnuEthBridgeUniPMThresholdProTable)this.getModel();

        if("Add".equals(fCommand))
        {
        	// The index is written only when adding, because editing a row must not change its
        	// key. The (int) cast narrows the field's value; values in the 2 to 1024 scope set in
        	// initForm fit without loss.
        	mbean.setOnuEthBridgeUniPMThrProIndex(new Integer((int)tfOnuEthBridgeUniPMThrProIndex.getValue(0)));
        }
        // The name and all eleven thresholds are written on every call, whether or not the user
        // changed them. A save therefore sends back every value currently shown.
        mbean.setOnuEthBridgeUniPMThrProName(new String(tfOnuEthBridgeUniPMThrProName.getValue()));
        mbean.setOnuEthBridgeUniPMThrupstreamDropEvents(new Long(tfOnuEthBridgeUniPMThrupstreamDropEvents.getValue()));
        mbean.setOnuEthBridgeUniPMThrdownstreamDropEvents(new Long(tfOnuEthBridgeUniPMThrdownstreamDropEvents.getValue()));
        mbean.setOnuEthBridgeUniPMThrupstreamCrcErroredPackets(new Long(tfOnuEthBridgeUniPMThrupstreamCrcErroredPackets.getValue()));
        mbean.setOnuEthBridgeUniPMThrdownstreamCrcErroredPackets(new Long(tfOnuEthBridgeUniPMThrdownstreamCrcErroredPackets.getValue()));
        mbean.setOnuEthBridgeUniPMThrupstreamUndersizePackets(new Long(tfOnuEthBridgeUniPMThrupstreamUndersizePackets.getValue()));
        mbean.setOnuEthBridgeUniPMThrdownstreamUndersizePackets(new Long(tfOnuEthBridgeUniPMThrdownstreamUndersizePackets.getValue()));
        mbean.setOnuEthBridgeUniPMThrupstreamOversizePackets(new Long(tfOnuEthBridgeUniPMThrupstreamOversizePackets.getValue()));
        mbean.setOnuEthBridgeUniPMThrdownstreamOversizePackets(new Long(tfOnuEthBridgeUniPMThrdownstreamOversizePackets.getValue()));
        mbean.setOnuEthBridgeUniPMThrdelayExceededDiscardCounter(new Long(tfOnuEthBridgeUniPMThrdelayExceededDiscardCounter.getValue()));
        mbean.setOnuEthBridgeUniPMThrmtuExceededDiscardCounter(new Long(tfOnuEthBridgeUniPMThrmtuExceededDiscardCounter.getValue()));
        mbean.setOnuEthBridgeUniPMThrreceivedAndDiscardCounter(new Long(tfOnuEthBridgeUniPMThrreceivedAndDiscardCounter.getValue()));    
       
    }
    
    /**
     * Returns the position of the first element equal to v, scanning from the start. When no
     * element matches, or the array is empty, it returns 0, which cannot be told apart from a
     * match at position 0. For example, {5, 7, 7} with v = 7 gives 1, and with v = 9 gives 0. A
     * null array throws NullPointerException when its length is read.
     */
    public int getIndexFromValue(int[] list, int v)
    {
    	// The loop stops on i != list.length rather than i < list.length. Because i starts at 0
    	// and a length is never negative, both stop at the same point.
    	for(int i=0 ;i != list.length ; i++)
    		if(list[i] == v)
    			return i;
    	
    	return 0;
    }
    
}
