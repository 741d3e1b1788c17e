/*
 * Builds an edit form for one MAC bridge service profile row and moves values between its Swing
 * controls and an OnuMacBridgeSvcProfileTable model. Captions and combo item texts come from the
 * inherited fStringMap, and initForm sets each input's range and default. The inherited fCommand
 * picks the mode. With "Add", refresh only prepares the index field, updateModel builds a new
 * model on the application's SNMP proxy and writes the index, and afterUpdateModel then advances
 * the index field. Otherwise refresh loads every control from the current model and locks the
 * index, and updateModel writes every field but the index back. Four yes/no attributes are stored
 * as 1 or 2 and shown through combo boxes.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuMacBridgeSvcProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuMacBridgeSvcProfileTablePanel extends UPanel {

    /**
     * Index control; every call in this class reads or writes its position 0.
     */
    private IndexAutoGenField tfOnuMacBridgeSvcProfileIndex = new IndexAutoGenField(fApplication, 1);
    private StringTextField tfOnuMacBridgeSvcProfileName = new StringTextField();
    /**
     * Value and text arrays are paired by position: item 0 ("true") stands for 1 and item 1
     * ("false") for 2. refresh maps a stored code to a combo position through this array, and
     * updateModel maps the selected position back through it, so reordering one array without its
     * partner swaps the meaning of the choice.
     */
    private int[] onuMacBridgeSvcProfileSpanningTreeIndVList = {1,2};
    private String[] onuMacBridgeSvcProfileSpanningTreeIndTList = {fStringMap.getString("true"), fStringMap.getString("false")};
    /**
     * The combo's item order is the text array's order, which is what ties a selected position to
     * the matching slot in the value array.
     */
    private JComboBox tfOnuMacBridgeSvcProfileSpanningTreeInd = new JComboBox(onuMacBridgeSvcProfileSpanningTreeIndTList );
    private int[] onuMacBridgeSvcProfileLearningIndVList = {1,2};
    private String[] onuMacBridgeSvcProfileLearningIndTList = {fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfOnuMacBridgeSvcProfileLearningInd = new JComboBox(onuMacBridgeSvcProfileLearningIndTList );
    private int[] onuMacBridgeSvcProfilePortBridgingIndVList = {1,2};
    private String[] onuMacBridgeSvcProfilePortBridgingIndTList = {fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfOnuMacBridgeSvcProfilePortBridgingInd = new JComboBox(onuMacBridgeSvcProfilePortBridgingIndTList );
    private IntegerTextField tfOnuMacBridgeSvcProfilePriority = new IntegerTextField();
    private IntegerTextField tfOnuMacBridgeSvcProfileMaxAge = new IntegerTextField();
    private IntegerTextField tfOnuMacBridgeSvcProfileHelloTime = new IntegerTextField();
    private IntegerTextField tfOnuMacBridgeSvcProfileForwardDelay = new IntegerTextField();
    private int[] onuMacBridgeSvcProfileUnknownMacAddrDiscardVList = {1,2};
    private String[] onuMacBridgeSvcProfileUnknownMacAddrDiscardTList = {fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfOnuMacBridgeSvcProfileUnknownMacAddrDiscard = new JComboBox(onuMacBridgeSvcProfileUnknownMacAddrDiscardTList );
    private IntegerTextField tfOnuMacBridgeSvcProfileMacLearningDepth = new IntegerTextField();
    private IntegerTextField tfOnuMacBridgeSvcProfileDynamicFilteringAgeingTime = new IntegerTextField();
    
    /**
     * Captions are the localized attribute name plus a " : " suffix, resolved once from fStringMap
     * as the panel is built.
     */
    private final String onuMacBridgeSvcProfileIndex = fStringMap.getString("onuMacBridgeSvcProfileIndex")+" : ";
    private final String onuMacBridgeSvcProfileName = fStringMap.getString("onuMacBridgeSvcProfileName")+" : ";
    private final String onuMacBridgeSvcProfileSpanningTreeInd = fStringMap.getString("onuMacBridgeSvcProfileSpanningTreeInd")+" : ";
    private final String onuMacBridgeSvcProfileLearningInd = fStringMap.getString("onuMacBridgeSvcProfileLearningInd")+" : ";
    private final String onuMacBridgeSvcProfilePortBridgingInd = fStringMap.getString("onuMacBridgeSvcProfilePortBridgingInd")+" : ";
    private final String onuMacBridgeSvcProfilePriority = fStringMap.getString("onuMacBridgeSvcProfilePriority")+" : ";
    private final String onuMacBridgeSvcProfileMaxAge = fStringMap.getString("onuMacBridgeSvcProfileMaxAge")+" : ";
    private final String onuMacBridgeSvcProfileHelloTime = fStringMap.getString("onuMacBridgeSvcProfileHelloTime")+" : ";
    private final String onuMacBridgeSvcProfileForwardDelay = fStringMap.getString("onuMacBridgeSvcProfileForwardDelay")+" : ";
    private final String onuMacBridgeSvcProfileUnknownMacAddrDiscard = fStringMap.getString("onuMacBridgeSvcProfileUnknownMacAddrDiscard")+" : ";
    private final String onuMacBridgeSvcProfileMacLearningDepth = fStringMap.getString("onuMacBridgeSvcProfileMacLearningDepth")+" : ";
    private final String onuMacBridgeSvcProfileDynamicFilteringAgeingTime = fStringMap.getString("onuMacBridgeSvcProfileDynamicFilteringAgeingTime")+" : ";
    
/**
 * Field initializers have already run after super(app) returns, so every control and caption
 * exists before init is called.
 */
public OnuMacBridgeSvcProfileTablePanel(IApplication app) {
        super(app);
        init();
    }
    
    public void initGui() {
        // Each attribute is added as a triple of caption label, control and HSpacer, so the order
        // of the add calls sets the order of the rows.
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(13, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileIndex));
        // The index row shows the panel returned by getIndexPanel(0) rather than the field itself.
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileName));
        // The control is named with the same localized string as its caption, without the " : "
        // suffix.
        tfOnuMacBridgeSvcProfileName.setName(fStringMap.getString("onuMacBridgeSvcProfileName"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileSpanningTreeInd));
        tfOnuMacBridgeSvcProfileSpanningTreeInd.setName(fStringMap.getString("onuMacBridgeSvcProfileSpanningTreeInd"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileSpanningTreeInd);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileLearningInd));
        tfOnuMacBridgeSvcProfileLearningInd.setName(fStringMap.getString("onuMacBridgeSvcProfileLearningInd"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileLearningInd);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfilePortBridgingInd));
        tfOnuMacBridgeSvcProfilePortBridgingInd.setName(fStringMap.getString("onuMacBridgeSvcProfilePortBridgingInd"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfilePortBridgingInd);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfilePriority));
        tfOnuMacBridgeSvcProfilePriority.setName(fStringMap.getString("onuMacBridgeSvcProfilePriority"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfilePriority);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileMaxAge));
        tfOnuMacBridgeSvcProfileMaxAge.setName(fStringMap.getString("onuMacBridgeSvcProfileMaxAge"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileMaxAge);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileHelloTime));
        tfOnuMacBridgeSvcProfileHelloTime.setName(fStringMap.getString("onuMacBridgeSvcProfileHelloTime"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileHelloTime);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileForwardDelay));
        tfOnuMacBridgeSvcProfileForwardDelay.setName(fStringMap.getString("onuMacBridgeSvcProfileForwardDelay"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileForwardDelay);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileUnknownMacAddrDiscard));
        tfOnuMacBridgeSvcProfileUnknownMacAddrDiscard.setName(fStringMap.getString("onuMacBridgeSvcProfileUnknownMacAddrDiscard"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileUnknownMacAddrDiscard);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileMacLearningDepth));
        tfOnuMacBridgeSvcProfileMacLearningDepth.setName(fStringMap.getString("onuMacBridgeSvcProfileMacLearningDepth"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileMacLearningDepth);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMacBridgeSvcProfileDynamicFilteringAgeingTime));
        tfOnuMacBridgeSvcProfileDynamicFilteringAgeingTime.setName(fStringMap.getString("onuMacBridgeSvcProfileDynamicFilteringAgeingTime"));
        baseInfoPanel.add(tfOnuMacBridgeSvcProfileDynamicFilteringAgeingTime);
        baseInfoPanel.add(new HSpacer());
        
        // The outer panel stacks the bordered form above a VSpacer and fills the center of this
        // panel's BorderLayout.
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);

        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel,BorderLayout.CENTER);
    }
    
    /**
     * Ranges and defaults: index 2–512 at position 0, name length 1–48, priority and MAC learning
     * depth 0–65535 defaulting to 0, max age 1536–10240 defaulting to 10240, hello time 256–2560
     * defaulting to 2048, forward delay 1024–7680 defaulting to 7680, and ageing time 10–1000000
     * defaulting to 300. Each default lies inside its own range, for example hello time 2048
     * between 256 and 2560.
     */
    protected void initForm() {
        tfOnuMacBridgeSvcProfileIndex.setValueScope(0, 2L, 512L);
        tfOnuMacBridgeSvcProfileName.setLenScope(1, 48);
        tfOnuMacBridgeSvcProfilePriority.setValueScope(0, 65535);
        tfOnuMacBridgeSvcProfilePriority.setDefaultValue(0);
        tfOnuMacBridgeSvcProfileMaxAge.setValueScope(1536, 10240);
        tfOnuMacBridgeSvcProfileMaxAge.setDefaultValue(10240);
        tfOnuMacBridgeSvcProfileHelloTime.setValueScope(256, 2560);
        tfOnuMacBridgeSvcProfileHelloTime.setDefaultValue(2048);
        tfOnuMacBridgeSvcProfileForwardDelay.setValueScope(1024, 7680);
        tfOnuMacBridgeSvcProfileForwardDelay.setDefaultValue(7680);
        tfOnuMacBridgeSvcProfileMacLearningDepth.setValueScope(0, 65535);
        tfOnuMacBridgeSvcProfileMacLearningDepth.setDefaultValue(0);
        tfOnuMacBridgeSvcProfileDynamicFilteringAgeingTime.setValueScope(10, 1000000);
        tfOnuMacBridgeSvcProfileDynamicFilteringAgeingTime.setDefaultValue(300);
    }
    
    public void refresh() {
        // In Add mode the index field is enabled, given fTable and refreshed, and the method
        // returns before reading any model, so the other controls keep whatever they currently
        // hold.
        if ("Add".equals(fCommand)) {
            tfOnuMacBridgeSvcProfileIndex.setEnabled(true);
            tfOnuMacBridgeSvcProfileIndex.setTable(fTable);
            tfOnuMacBridgeSvcProfileIndex.refresh();
            return;
        }else{
            // In every other mode the index is shown but locked, matching updateModel, which
            // writes the index only when adding.
            tfOnuMacBridgeSvcProfileIndex.setEnabled(false);
        }
        
        // Values come from the current model. Numeric values pass through intValue, and the widest
        // initForm range (up to 1000000) fits in an int. A null from any getter throws
        // NullPointerException here, and the later controls are then left unchanged.
        OnuMacBridgeSvcProfileTable mbean = (OnuMacBridgeSvcProfileTable)this.getModel();
        tfOnuMacBridgeSvcProfileIndex.setValue(0,mbean.getOnuMacBridgeSvcProfileIndex().intValue());
        tfOnuMacBridgeSvcProfileName.setValue(mbean.getOnuMacBridgeSvcProfileName());
        // getIndexFromValue turns the stored code into a combo position. A code of 1 selects item
        // 0, 2 selects item 1, and any other code also selects item 0.
        tfOnuMacBridgeSvcProfileSpanningTreeInd.setSelectedIndex(getIndexFromValue(onuMacBridgeSvcProfileSpanningTreeIndVList, mbean.getOnuMacBridgeSvcProfileSpanningTreeInd()));
        tfOnuMacBridgeSvcProfileLearningInd.setSelectedIndex(getIndexFromValue(onuMacBridgeSvcProfileLearningIndVList, mbean.getOnuMacBridgeSvcProfileLearningInd()));
        tfOnuMacBridgeSvcProfilePortBridgingInd.setSelectedIndex(getIndexFromValue(onuMacBridgeSvcProfilePortBridgingIndVList, mbean.getOnuMacBridgeSvcProfilePortBridgingInd()));
        tfOnuMacBridgeSvcProfilePriority.setValue(mbean.getOnuMacBridgeSvcProfilePriority().intValue());
        tfOnuMacBridgeSvcProfileMaxAge.setValue(mbean.getOnuMacBridgeSvcProfileMaxAge().intValue());
        tfOnuMacBridgeSvcProfileHelloTime.setValue(mbean.getOnuMacBridgeSvcProfileHelloTime().intValue());
        tfOnuMacBridgeSvcProfileForwardDelay.setValue(mbean.getOnuMacBridgeSvcProfileForwardDelay().intValue());
        tfOnuMacBridgeSvcProfileUnknownMacAddrDiscard.setSelectedIndex(getIndexFromValue(onuMacBridgeSvcProfileUnknownMacAddrDiscardVList, mbean.getOnuMacBridgeSvcProfileUnknownMacAddrDiscard()));
        tfOnuMacBridgeSvcProfileMacLearningDepth.setValue(mbean.getOnuMacBridgeSvcProfileMacLearningDepth().intValue());
        tfOnuMacBridgeSvcProfileDynamicFilteringAgeingTime.setValue(mbean.getOnuMacBridgeSvcProfileDynamicFilteringAgeingTime().intValue());
    }
    
    public void updateModel() {
        // Add mode replaces the model with a fresh OnuMacBridgeSvcProfileTable on the
        // application's SNMP proxy, so no value of a previously shown row reaches the new one
        // unless a control still holds it.
        if ("Add".equals(this.fCommand)) {
            this.setModel(new OnuMacBridgeSvcProfileTable(this.fApplication.getSnmpProxy()));
        } 
        
        OnuMacBridgeSvcProfileTable mbean = (OnuMacBridgeSvcProfileTable)this.getModel();
        
        // Only a new row takes its index from the form; an existing row keeps the index it was
        // loaded with.
        if ("Add".equals(this.fCommand)) {
            mbean.setOnuMacBridgeSvcProfileIndex(new Integer((int) tfOnuMacBridgeSvcProfileIndex.getValue(0)));
        }
        
        mbean.setOnuMacBridgeSvcProfileName(new String(tfOnuMacBridgeSvcProfileName.getValue()));
        // The selected position maps back to its code: position 0 writes 1 and position 1 writes
        // 2. Yes/no attributes are written as Integer, and the numeric fields below are written as
        // Long built from each field's getValue.
        mbean.setOnuMacBridgeSvcProfileSpanningTreeInd(new Integer(onuMacBridgeSvcProfileSpanningTreeIndVList[tfOnuMacBridgeSvcProfileSpanningTreeInd.getSelectedIndex()]));
        mbean.setOnuMacBridgeSvcProfileLearningInd(new Integer(onuMacBridgeSvcProfileLearningIndVList[tfOnuMacBridgeSvcProfileLearningInd.getSelectedIndex()]));
        mbean.setOnuMacBridgeSvcProfilePortBridgingInd(new Integer(onuMacBridgeSvcProfilePortBridgingIndVList[tfOnuMacBridgeSvcProfilePortBridgingInd.getSelectedIndex()]));
        mbean.setOnuMacBridgeSvcProfilePriority(new Long(tfOnuMacBridgeSvcProfilePriority.getValue()));
        mbean.setOnuMacBridgeSvcProfileMaxAge(new Long(tfOnuMacBridgeSvcProfileMaxAge.getValue()));
        mbean.setOnuMacBridgeSvcProfileHelloTime(new Long(tfOnuMacBridgeSvcProfileHelloTime.getValue()));
        mbean.setOnuMacBridgeSvcProfileForwardDelay(new Long(tfOnuMacBridgeSvcProfileForwardDelay.getValue()));
        mbean.setOnuMacBridgeSvcProfileUnknownMacAddrDiscard(new Integer(onuMacBridgeSvcProfileUnknownMacAddrDiscardVList[tfOnuMacBridgeSvcProfileUnknownMacAddrDiscard.getSelectedIndex()]));
        mbean.setOnuMacBridgeSvcProfileMacLearningDepth(new Long(tfOnuMacBridgeSvcProfileMacLearningDepth.getValue()));
        mbean.setOnuMacBridgeSvcProfileDynamicFilteringAgeingTime(new Long(tfOnuMacBridgeSvcProfileDynamicFilteringAgeingTime.getValue()));
    }
    
    /**
     * Acts only in Add mode, calling increaseIndexValue on the index field after the form values
     * have been copied into the model; in other modes it does nothing.
     */
    public void afterUpdateModel(){
        if ("Add".equals(this.fCommand)) {
            tfOnuMacBridgeSvcProfileIndex.increaseIndexValue();
        }
    }
    
    /**
     * Linear search that returns the first position holding v. When v is absent, or the list is
     * empty, it returns 0, so an unknown code shows as the first item. With {1,2}: v=2 gives 1,
     * and v=7 gives 0.
     */
    public int getIndexFromValue(int[] list,int v){
        for ( int i = 0; i != list.length; i++ ){
            if ( list[i] == v ){
                return i;
            }
        }
        return 0;
    }
}
