/*
 * Shows and edits eight scalar settings held by a GponCsmSecurityScalars model, which the
 * constructor builds from the application's SNMP proxy. Each enumerated setting is a combo box
 * whose display array runs parallel to an int array of device values. refresh reloads the bean
 * through BeanService and then turns each device value into a combo index with getIndexFromValue.
 * updateModel goes the other way: it looks up the value array at the selected index and passes the
 * result to the bean's setters. The apply and refresh buttons are built with this panel as an
 * argument and sit below the form.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.MacAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmSecurityScalars;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponCsmSecurityScalarsPanel  extends UPanel {

	private MacAddressField tfUtsGponCsmBngMacAddress = new MacAddressField();
	/**
	 * Device values for the DoS combo, paired by position with the text list below: index 0
	 * ("false") stands for 2 and index 1 ("true") for 1. Both arrays must keep the same length and
	 * order, or refresh and updateModel will map to the wrong entry.
	 */
	private int utsGponCsmDosAttackPreventionVList[] = { 2, 1 };
    private String utsGponCsmDosAttackPreventionTList[] = { 
    		fStringMap.getString("false"),
 			fStringMap.getString("true")};
	private JComboBox tfUtsGponCsmDosAttackPrevention = new JComboBox(utsGponCsmDosAttackPreventionTList);
	
	private int utsGponCsmIcmpAttackPreventionVList[] = { 2, 1 };
    private String utsGponCsmIcmpAttackPreventionTList[] = { 
    		fStringMap.getString("false"),
 			fStringMap.getString("true")};
	private JComboBox tfUtsGponCsmIcmpAttackPrevention = new JComboBox(utsGponCsmIcmpAttackPreventionTList);
	
	private int utsGponCsmIpAttackPreventionVList[] = { 2, 1 };
    private String utsGponCsmIpAttackPreventionTList[] = { 
    		fStringMap.getString("false"),
 			fStringMap.getString("true")};
	private JComboBox tfUtsGponCsmIpAttackPrevention = new JComboBox(utsGponCsmIpAttackPreventionTList);
	
	private IntegerTextField tfUtsGponCsmEgressCpuRateLimit = new IntegerTextField();
	
	/**
	 * Unlike the other true/false pairs, this list is ordered true first. Index 0 therefore maps
	 * to 1 and index 1 to 2. Reordering only one of the two arrays would swap what is displayed
	 * and written.
	 */
	private int utsGponCsmGarpFrameFilteringBehaviorVList[] = { 1, 2 };
    private String utsGponCsmGarpFrameFilteringBehaviorTList[] = {
    		fStringMap.getString("true"),
    		fStringMap.getString("false")};
	private JComboBox tfUtsGponCsmGarpFrameFilteringBehavior = new JComboBox(utsGponCsmGarpFrameFilteringBehaviorTList);
	
	private int utsGponCsmCfmFrameFilteringBehaviorVList[] = { 2, 1 };
    private String utsGponCsmCfmFrameFilteringBehaviorTList[] = { 
    		fStringMap.getString("false"),
    		fStringMap.getString("true")};
	private JComboBox tfUtsGponCsmCfmFrameFilteringBehavior = new JComboBox(utsGponCsmCfmFrameFilteringBehaviorTList);
	
	/**
	 * Three-way choice: indexes 0, 1 and 2 map to device values 1, 2 and 3.
	 * GponCsmStaticIpBindingTablePanel.validateFrom accepts a binding only when this setting reads
	 * 3, which is the third entry here.
	 */
	private int utsGponCsmSpoofingPreventionVList[] = { 1, 2, 3 };
    private String utsGponCsmSpoofingPreventionTList[] = {
    		fStringMap.getString("none"),
    		fStringMap.getString("mac-spoofing-prevention"),
    		fStringMap.getString("ip-spoofing-prevention")};
	private JComboBox tfUtsGponCsmSpoofingPrevention = new JComboBox(utsGponCsmSpoofingPreventionTList);
	
	/**
	 * Row captions are the localized name plus " : ". initGui also sets the bare localized name,
	 * without the suffix, as each input's component name.
	 */
	private final String utsGponCsmBngMacAddress = fStringMap
            .getString("GponCsmBngMacAddress") + " : ";
	private final String utsGponCsmDosAttackPrevention = fStringMap
            .getString("GponCsmDosAttackPrevention") + " : ";
	private final String utsGponCsmIcmpAttackPrevention = fStringMap
            .getString("GponCsmIcmpAttackPrevention") + " : ";
	private final String utsGponCsmIpAttackPrevention = fStringMap
            .getString("GponCsmIpAttackPrevention") + " : ";
	private final String utsGponCsmEgressCpuRateLimit = fStringMap
            .getString("GponCsmEgressCpuRateLimit") + " : ";
	private final String utsGponCsmGarpFrameFilteringBehavior = fStringMap
            .getString("GponCsmGarpFrameFilteringBehavior") + " : ";
	private final String utsGponCsmCfmFrameFilteringBehavior = fStringMap
            .getString("GponCsmCfmFrameFilteringBehavior") + " : ";
	private final String utsGponCsmSpoofingPrevention = fStringMap
            .getString("GponCsmSpoofingPrevention") + " : ";
	private SnmpApplyButton btApply;
    private SnmpRefreshButton btRefresh;

    /**
     * The model is set before init() is called, so getModel() already returns the bean to any
     * method init reaches.
     */
    public GponCsmSecurityScalarsPanel(IApplication app) {
        super(app);
        setModel(new GponCsmSecurityScalars(app.getSnmpProxy()));
        init();
    }

    /**
     * Builds the form. Each setting adds three components in turn: a caption label, its input and
     * an HSpacer. The grid is filled in that order, so adding a setting means adding all three at
     * the matching place. The action id is set on the apply button before the two buttons are
     * placed in their own panel.
     */
    public void initGui() {    
        btApply = new SnmpApplyButton(fApplication, this);
        btApply.getAction().putValue("id",
                "Modify_GponCsmSecurityScalars");
        btRefresh = new SnmpRefreshButton(fApplication, this);
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(btApply);
        buttonsPanel.add(btRefresh);
        
        JPanel baseInfoPanel = new JPanel();
        
        // The first two arguments match the eight settings, each made of three components added
        // below.
        NTLayout layout = new NTLayout(8, 3, 
         		NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        baseInfoPanel.add(new JLabel(utsGponCsmBngMacAddress));
        tfUtsGponCsmBngMacAddress.setName(fStringMap.getString("GponCsmBngMacAddress"));
        baseInfoPanel.add(tfUtsGponCsmBngMacAddress);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmDosAttackPrevention));
        tfUtsGponCsmDosAttackPrevention.setName(fStringMap.getString("GponCsmDosAttackPrevention"));
        baseInfoPanel.add(tfUtsGponCsmDosAttackPrevention);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmIcmpAttackPrevention));
        tfUtsGponCsmIcmpAttackPrevention.setName(fStringMap.getString("GponCsmIcmpAttackPrevention"));
        baseInfoPanel.add(tfUtsGponCsmIcmpAttackPrevention);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmIpAttackPrevention));
        tfUtsGponCsmIpAttackPrevention.setName(fStringMap.getString("GponCsmIpAttackPrevention"));
        baseInfoPanel.add(tfUtsGponCsmIpAttackPrevention);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmEgressCpuRateLimit));
        tfUtsGponCsmEgressCpuRateLimit.setName(fStringMap.getString("GponCsmEgressCpuRateLimit"));
        baseInfoPanel.add(tfUtsGponCsmEgressCpuRateLimit);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmGarpFrameFilteringBehavior));
        tfUtsGponCsmGarpFrameFilteringBehavior.setName(fStringMap.getString("GponCsmGarpFrameFilteringBehavior"));
        baseInfoPanel.add(tfUtsGponCsmGarpFrameFilteringBehavior);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmCfmFrameFilteringBehavior));
        tfUtsGponCsmCfmFrameFilteringBehavior.setName(fStringMap.getString("GponCsmCfmFrameFilteringBehavior"));
        baseInfoPanel.add(tfUtsGponCsmCfmFrameFilteringBehavior);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmSpoofingPrevention));
        tfUtsGponCsmSpoofingPrevention.setName(fStringMap.getString("GponCsmSpoofingPrevention"));
        baseInfoPanel.add(tfUtsGponCsmSpoofingPrevention);
        baseInfoPanel.add(new HSpacer());

        // Outer two-row grid: the bordered form goes in the first row and a VSpacer in the second,
        // which takes up the leftover height.
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());
        
        // The form fills the centre and the apply/refresh buttons sit along the bottom edge.
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
        add(buttonsPanel, BorderLayout.SOUTH);
    }

	protected void initForm() {
		// The rate limit entry is bounded to 0..1000, with 0 as the default value.
		tfUtsGponCsmEgressCpuRateLimit.setValueScope(0, 1000);		
		tfUtsGponCsmEgressCpuRateLimit.setDefaultValue(0);
	}

	/**
	 * Does nothing when no model is set. Otherwise it reloads the bean and then copies every
	 * setting into its field.
	 */
	public void refresh() {
		GponCsmSecurityScalars mbean = (GponCsmSecurityScalars) getModel();
		if (mbean == null) {
			return;
		}
		
		// This runs before the copies below, so they read the bean after it has been refreshed.
		BeanService.refreshBean(fApplication, mbean);

		tfUtsGponCsmBngMacAddress.setValue(mbean.getGponCsmBngMacAddress());
		// Example: a device value of 1 is found at index 1 and shows "true". A value missing from
		// the list, such as 0, falls back to index 0 and shows "false".
		tfUtsGponCsmDosAttackPrevention.setSelectedIndex(getIndexFromValue(utsGponCsmDosAttackPreventionVList,mbean.getGponCsmDosAttackPrevention()));
		tfUtsGponCsmIcmpAttackPrevention.setSelectedIndex(getIndexFromValue(utsGponCsmIcmpAttackPreventionVList,mbean.getGponCsmIcmpAttackPrevention()));
		tfUtsGponCsmIpAttackPrevention.setSelectedIndex(getIndexFromValue(utsGponCsmIpAttackPreventionVList,mbean.getGponCsmIpAttackPrevention()));
		tfUtsGponCsmEgressCpuRateLimit.setValue(mbean.getGponCsmEgressCpuRateLimit());
		tfUtsGponCsmGarpFrameFilteringBehavior.setSelectedIndex(getIndexFromValue(utsGponCsmGarpFrameFilteringBehaviorVList,mbean.getGponCsmGarpFrameFilteringBehavior()));
		tfUtsGponCsmCfmFrameFilteringBehavior.setSelectedIndex(getIndexFromValue(utsGponCsmCfmFrameFilteringBehaviorVList,mbean.getGponCsmCfmFrameFilteringBehavior()));
		// A device value of 3 is found at index 2, showing the ip-spoofing-prevention entry.
		tfUtsGponCsmSpoofingPrevention.setSelectedIndex(getIndexFromValue(utsGponCsmSpoofingPreventionVList,mbean.getGponCsmSpoofingPrevention()));
	}

	
	/**
	 * Copies every field into the model's setters, or returns without change when no model is set.
	 * Each combo's selected index is used as a subscript into its value array.
	 */
	public void updateModel() {
		GponCsmSecurityScalars mbean = (GponCsmSecurityScalars) getModel();
		if (mbean == null) {
			return;
		}		
		
		mbean.setGponCsmBngMacAddress(tfUtsGponCsmBngMacAddress.getValue());
		// With the first entry ("false") selected, index 0 is read from the value list and 2 is
		// written.
		mbean.setGponCsmDosAttackPrevention(new Integer (utsGponCsmDosAttackPreventionVList[tfUtsGponCsmDosAttackPrevention.getSelectedIndex()]));
		mbean.setGponCsmIcmpAttackPrevention(new Integer (utsGponCsmIcmpAttackPreventionVList[tfUtsGponCsmIcmpAttackPrevention.getSelectedIndex()]));
		mbean.setGponCsmIpAttackPrevention(new Integer (utsGponCsmIpAttackPreventionVList[tfUtsGponCsmIpAttackPrevention.getSelectedIndex()]));
		mbean.setGponCsmEgressCpuRateLimit(new Integer (tfUtsGponCsmEgressCpuRateLimit.getValue()));
		// Because this list is ordered true first, selecting "true" (index 0) writes 1.
		mbean.setGponCsmGarpFrameFilteringBehavior(new Integer (utsGponCsmGarpFrameFilteringBehaviorVList[tfUtsGponCsmGarpFrameFilteringBehavior.getSelectedIndex()]));
		mbean.setGponCsmCfmFrameFilteringBehavior(new Integer (utsGponCsmCfmFrameFilteringBehaviorVList[tfUtsGponCsmCfmFrameFilteringBehavior.getSelectedIndex()]));
		mbean.setGponCsmSpoofingPrevention(new Integer (utsGponCsmSpoofingPreventionVList[tfUtsGponCsmSpoofingPrevention.getSelectedIndex()]));
	}
	
	
	/**
	 * Linear search that returns the first index holding v. When v is absent it returns 0, so an
	 * unrecognised device value shows as the combo's first entry.
	 */
	public int getIndexFromValue(int list[] , int v)
	{
		for(int i=0; i != list.length; i++)
		{
			if(list[i] == v)
			{
				return i;
			}
		}
		return 0;
	}
	
}
