package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuCfgProfileTableBean;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Field initialisers run in declaration order just after super(app) returns, and they read
 * fApplication and fStringMap, so both must already be set by the UPanel constructor; every label
 * text is looked up once, here.
 */
public class OnuCfgProfileTablePanel extends UPanel {
    /**
     * Key of the profile row; it is editable and written to the bean only in Add mode.
     */
    private IndexAutoGenField tfOnuProfileIndex = new IndexAutoGenField(fApplication, 1);
    private StringTextField tfOnuProfileName = new StringTextField();
    private ProfileChooser tfOnuTypeProfileIndex = new ProfileChooser(fApplication); //Onu Type Profile Index
    /**
     * Bean values for the combo below, matched by position: choosing the third label
     * (vlanPriorityBits) stores 3, and a stored 3 selects that label again.
     */
    private int[] onuUpstreamTrafficMappingTypeVList = {1, 2, 3, 4, 5, 6, 7, 8};
    private String[] onuUpstreamTrafficMappingTypeTList = {fStringMap.getString("userPort2"), fStringMap.getString("vlanId"), fStringMap.getString("vlanPriorityBits"), fStringMap.getString("vlanIdAndPriorityBits"), fStringMap.getString("ethernetType"), fStringMap.getString("dscpValue"), fStringMap.getString("userPortVlanPriorityBits"), fStringMap.getString("userPortDscp")};
    private JComboBox tfOnuUpstreamTrafficMappingType = new JComboBox(onuUpstreamTrafficMappingTypeTList);  //Onu Upstream Traffic Mapping Type
    private ProfileChooser tfOnuUpStreamTrafficMappingProfileIndex = new ProfileChooser(fApplication); //Onu UpStream Traffic Mapping Profile Index
    /**
     * Position 0 (profile-based) stores 1 and position 1 (detailed) stores 2.
     */
    private int[] onuTcontVirtualPortBindingTypeVList = {1, 2};
    private String[] onuTcontVirtualPortBindingTypeTList = {fStringMap.getString("profile-based"), fStringMap.getString("detailed")};
    private JComboBox tfOnuTcontVirtualPortBindingType = new JComboBox(onuTcontVirtualPortBindingTypeTList); //Onu Tcont Virtual Port Binding Type
    private ProfileChooser tfOnuTcontVirtualPortBindingProfileIndex = new ProfileChooser(fApplication); //Onu Tcont Virtual Port Binding Profile Index
    /**
     * Position 0 (VLAN-Priority) stores 1 and position 1 (DSCP-To-VLAN-Priority) stores 2; the
     * bean takes this one as a long.
     */
    private int[] onuPriorityRetrieveModeVList = {1, 2};
    private String[] onuPriorityRetrieveModeTList = {fStringMap.getString("VLAN-Priority"), fStringMap.getString("DSCP-To-VLAN-Priority")};
    private JComboBox tfOnuPriorityRetrieveMode = new JComboBox(onuPriorityRetrieveModeTList); //Onu Priority Retrieve Mode
    private ProfileChooser tfOnuDscpMappingProfileIndex = new ProfileChooser(fApplication); //Onu Dscp Mapping Profile Index
    /**
     * Items are plain numeric strings, so this combo is matched and parsed by its text rather than
     * through a value array: bean value 6 selects "6", and "6" parses back to 6.
     */
    private String[] onuMaxUpstreamTrafficClassNumberTList = {"4", "6", "8"};
    private JComboBox tfOnuMaxUpstreamTrafficClassNumber = new JComboBox(onuMaxUpstreamTrafficClassNumberTList); //Onu Max Upstream Traffic Class Number
    private LongTextField tfOnuMacLimit = new LongTextField(); //Onu Mac Limit
    /**
     * Position 0 (enabled) stores 1 and position 1 (disabled) stores 2.
     */
    private int[] onuFecTxEnableVList = {1, 2};
    private String[] onuFecTxEnableTList = {fStringMap.getString("enabled"), fStringMap.getString("disabled")};
    private JComboBox tfOnuFecTxEnable = new JComboBox(onuFecTxEnableTList);  //Onu FEC TX Enable
    private String[] onuMaxDownstreamTrafficClassNumberTList = {"4", "6", "8"};
    private JComboBox tfOnuMaxDownstreamTrafficClassNumber = new JComboBox(onuMaxDownstreamTrafficClassNumberTList); //Onu Max Downstream Traffic Class Number
    /**
     * Accepts 1 through 7, as set in initForm.
     */
    private LongTextField tfOntServiceSubscription = new LongTextField();  //Ont Service Subscription
    private ProfileChooser tfOntMulticastOperationProfileIndex = new ProfileChooser(fApplication); //Ont Multicast Operation Profile Index
    /**
     * One localised caption shared by both Invalid checkboxes.
     */
    private final String invalid = fStringMap.getString("Invalid");
    private JCheckBox tfOntMulticastOperationProfileIndexInvalid = new JCheckBox(invalid);
    /**
     * Puts the multicast chooser and its Invalid checkbox together in one component; its refresh
     * is called each time the checkbox is set from code.
     */
    private EnableSwitchCheckboxPanel tfOntMulticastOperationProfileIndexPanel = new EnableSwitchCheckboxPanel(tfOntMulticastOperationProfileIndex, tfOntMulticastOperationProfileIndexInvalid, false);
    private IntegerTextField tfOntMaxGemPayloadSize = new IntegerTextField(); //Ont Max Gem Payload Size
    private ProfileChooser tfOntTr069MgrServerProfileIndex = new ProfileChooser(fApplication); //Ont Tr069Mgr Server Profile Index
    private JCheckBox tfOntTr069MgrServerProfileIndexInvalid = new JCheckBox(invalid);
    private EnableSwitchCheckboxPanel tfOntTr069MgrServerProfileIndexPanel = new EnableSwitchCheckboxPanel(tfOntTr069MgrServerProfileIndex, tfOntTr069MgrServerProfileIndexInvalid, false);
    /**
     * Position i stores value i, so the ninth label stores 8.
     */
    private int[] ontCfgCurrentConnectivityModeVList = {0, 1, 2, 3, 4, 5, 6, 7, 8};
    private String[] ontCfgCurrentConnectivityModeTList = {fStringMap.getString("No selection"), fStringMap.getString("N:1 bridging"), fStringMap.getString("1:M mapping"), fStringMap.getString("1:P filtering"), fStringMap.getString("N:M bridge mapping"), fStringMap.getString("1:MP map filtering"), fStringMap.getString("N:P bridge filtering"), fStringMap.getString("N:MP bridge map filtering"), fStringMap.getString("255: Reserved")};
    private JComboBox tfOntCfgCurrentConnectivityMode = new JComboBox(ontCfgCurrentConnectivityModeTList); //Ont Cfg Current Connectivity Mode
    private ProfileChooser tfOntPowerScheddingProfileIndex = new ProfileChooser(fApplication); //Ont Power Schedding Profile Index
    /**
     * Values run opposite to position: position 0 (disabled) stores 2 and position 1 (enabled)
     * stores 1, so a bean value of 1 selects index 1.
     */
    private int[] ontCounterPmAdminVList = {2, 1};
    private String[] ontCounterPmAdminTList = {fStringMap.getString("disabled"),  fStringMap.getString("enabled")};
    private JComboBox tfOntCounterPmAdmin = new JComboBox(ontCounterPmAdminTList); //Ont Counter Pm Admin
    /**
     * Captions add " : " to the localised text; the component names set in initGui look up the
     * bare keys again.
     */
    private final String onuProfileIndex      = fStringMap.getString("onuProfileIndex") + " : ";
    private final String onuProfileName       = fStringMap.getString("onuProfileName") + " : ";
    private final String onuTypeProfileIndex  = fStringMap.getString("onuTypeProfileIndex") + " : ";
    private final String onuUpstreamTrafficMappingType  = fStringMap.getString("onuUpstreamTrafficMappingType") + " : ";
    private final String onuUpStreamTrafficMappingProfileIndex  = fStringMap.getString("onuUpStreamTrafficMappingProfileIndex") + " : ";
    private final String onuTcontVirtualPortBindingType  = fStringMap.getString("onuTcontVirtualPortBindingType") + " : ";
    private final String onuTcontVirtualPortBindingProfileIndex  = fStringMap.getString("onuTcontVirtualPortBindingProfileIndex") + " : ";
    private final String onuPriorityRetrieveMode  = fStringMap.getString("onuPriorityRetrieveMode") + " : ";
    private final String onuDscpMappingProfileIndex  = fStringMap.getString("onuDscpMappingProfileIndex") + " : ";
    private final String onuMaxUpstreamTrafficClassNumber  = fStringMap.getString("onuMaxUpstreamTrafficClassNumber") + " : ";
    private final String onuMacLimit       = fStringMap.getString("onuMacLimit") + " : ";
    private final String onuFecTxEnable   = fStringMap.getString("onuFecTxEnable") + " : ";
    private final String onuMaxDownstreamTrafficClassNumber   = fStringMap.getString("onuMaxDownstreamTrafficClassNumber") + " : ";
    private final String ontServiceSubscription       = fStringMap.getString("ontServiceSubscription") + " : ";
    private final String ontMulticastOperationProfileIndex        = fStringMap.getString("ontMulticastOperationProfileIndex") + " : ";
    private final String ontMaxGemPayloadSize         = fStringMap.getString("ontMaxGemPayloadSize") + " : ";
    private final String ontTr069MgrServerProfileIndex     = fStringMap.getString("ontTr069MgrServerProfileIndex") + " : ";
    private final String ontCfgCurrentConnectivityMode  = fStringMap.getString("ontCfgCurrentConnectivityMode") + " : ";
    private final String ontPowerScheddingProfileIndex      = fStringMap.getString("ontPowerScheddingProfileIndex") + " : ";
    private final String ontCounterPmAdmin            = fStringMap.getString("ontCounterPmAdmin") + " : ";
    
    public OnuCfgProfileTablePanel(IApplication app) {
        super(app);
        // init() runs only after every field initialiser, so all widgets and captions already
        // exist when it is called.
        init();
    }
    
    @Override
    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // The 20 rows by 3 columns match the twenty label, field and HSpacer triples added below,
        // so a new field also needs the row count raised.
        NTLayout layout = new NTLayout(20, 3, 
                NTLayout.FILL, NTLayout.CENTER,
                5, 5 );
        layout.setMargins(6, 10, 6, 10);        
        baseInfoPanel.setLayout(layout);        
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        
        baseInfoPanel.add(new JLabel(onuProfileIndex));
        // getIndexPanel(0) gives the editor for index part 0, the same part whose range initForm
        // sets.
        baseInfoPanel.add(tfOnuProfileIndex.getIndexPanel(0));       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuProfileName));        
        tfOnuProfileName.setName(fStringMap.getString("onuProfileName"));
        baseInfoPanel.add(tfOnuProfileName);       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuTypeProfileIndex));
        tfOnuTypeProfileIndex.setName(fStringMap.getString("onuTypeProfileIndex"));
        // Each chooser is bound to a profile name with setProfile before refresh reloads its
        // choices.
        tfOnuTypeProfileIndex.setProfile("OnuTypeProfile");
        baseInfoPanel.add(tfOnuTypeProfileIndex);       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuUpstreamTrafficMappingType));
        tfOnuUpstreamTrafficMappingType.setName(fStringMap.getString("onuUpstreamTrafficMappingType"));
        baseInfoPanel.add(tfOnuUpstreamTrafficMappingType);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuUpStreamTrafficMappingProfileIndex));        
        tfOnuUpStreamTrafficMappingProfileIndex.setName(fStringMap.getString("onuUpStreamTrafficMappingProfileIndex"));
        tfOnuUpStreamTrafficMappingProfileIndex.setProfile("OnuEthPortUpTrfClfProf");
        baseInfoPanel.add(tfOnuUpStreamTrafficMappingProfileIndex);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuTcontVirtualPortBindingType));
        tfOnuTcontVirtualPortBindingType.setName(fStringMap.getString("onuTcontVirtualPortBindingType"));
        baseInfoPanel.add(tfOnuTcontVirtualPortBindingType);        
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuTcontVirtualPortBindingProfileIndex));        
        tfOnuTcontVirtualPortBindingProfileIndex.setName(fStringMap.getString("onuTcontVirtualPortBindingProfileIndex"));
        tfOnuTcontVirtualPortBindingProfileIndex.setProfile("OnuTcontVPortBindProf");
        baseInfoPanel.add(tfOnuTcontVirtualPortBindingProfileIndex);        
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuPriorityRetrieveMode));
        tfOnuPriorityRetrieveMode.setName(fStringMap.getString("onuPriorityRetrieveMode"));
        baseInfoPanel.add(tfOnuPriorityRetrieveMode);        
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuDscpMappingProfileIndex));        
        tfOnuDscpMappingProfileIndex.setName(fStringMap.getString("onuDscpMappingProfileIndex"));        
        tfOnuDscpMappingProfileIndex.setProfile("OnuDscp2VlanPriMapProfTable_Panel");
        baseInfoPanel.add(tfOnuDscpMappingProfileIndex);        
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuMaxUpstreamTrafficClassNumber));
        tfOnuMaxUpstreamTrafficClassNumber.setName(fStringMap.getString("onuMaxUpstreamTrafficClassNumber"));
        baseInfoPanel.add(tfOnuMaxUpstreamTrafficClassNumber);       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuMacLimit));
        tfOnuMacLimit.setName(fStringMap.getString("onuMacLimit"));
        baseInfoPanel.add(tfOnuMacLimit);       
        baseInfoPanel.add(new HSpacer());
        // This combo gets no component name, unlike its neighbours.
        baseInfoPanel.add(new JLabel(onuFecTxEnable));
        baseInfoPanel.add(tfOnuFecTxEnable);        
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuMaxDownstreamTrafficClassNumber));
        tfOnuMaxDownstreamTrafficClassNumber.setName(fStringMap.getString("onuMaxDownstreamTrafficClassNumber"));
        baseInfoPanel.add(tfOnuMaxDownstreamTrafficClassNumber);       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(ontServiceSubscription));
        tfOntServiceSubscription.setName(fStringMap.getString("ontServiceSubscription"));
        baseInfoPanel.add(tfOntServiceSubscription);       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(ontMulticastOperationProfileIndex));        
        tfOntMulticastOperationProfileIndex.setName(fStringMap.getString("ontMulticastOperationProfileIndex"));        
        tfOntMulticastOperationProfileIndex.setProfile("OnuMulticastOperProfTable_Panel");
        // The wrapping panel is added instead of the chooser itself, so the Invalid checkbox
        // shares the chooser's cell.
        baseInfoPanel.add(tfOntMulticastOperationProfileIndexPanel);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(ontMaxGemPayloadSize));
        tfOntMaxGemPayloadSize.setName(fStringMap.getString("ontMaxGemPayloadSize"));
        baseInfoPanel.add(tfOntMaxGemPayloadSize);       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(ontTr069MgrServerProfileIndex));        
        tfOntTr069MgrServerProfileIndex.setName(fStringMap.getString("ontTr069MgrServerProfileIndex"));      
        // The panel is added before setProfile here; both still happen before any refresh.
        baseInfoPanel.add(tfOntTr069MgrServerProfileIndexPanel);
        tfOntTr069MgrServerProfileIndex.setProfile("OnuTR069ServerProfileTable_Panel");
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(ontCfgCurrentConnectivityMode));
        tfOntCfgCurrentConnectivityMode.setName(fStringMap.getString("ontCfgCurrentConnectivityMode"));
        baseInfoPanel.add(tfOntCfgCurrentConnectivityMode);       
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(ontPowerScheddingProfileIndex));
        tfOntPowerScheddingProfileIndex.setName(fStringMap.getString("ontPowerScheddingProfileIndex"));
        tfOntPowerScheddingProfileIndex.setProfile("OnuPowerShedProTable_Panel");
        baseInfoPanel.add(tfOntPowerScheddingProfileIndex);        
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(ontCounterPmAdmin));
        tfOntCounterPmAdmin.setName(fStringMap.getString("ontCounterPmAdmin"));
        baseInfoPanel.add(tfOntCounterPmAdmin);        
        baseInfoPanel.add(new HSpacer());
        JPanel allPanel = new JPanel();
        // Outer grid of two rows and one column: the etched form on top and a VSpacer below it.
        layout = new NTLayout(2, 1, 
                NTLayout.FILL, NTLayout.FILL,
                5, 3 );
    	layout.setMargins(6, 10, 6, 10);
    	
    	allPanel.setLayout(layout);
    	allPanel.add(baseInfoPanel);
    	allPanel.add(new VSpacer());    	
    	setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);       
    }

    @Override
    protected void initForm() {
    	// Index part 0 accepts 2 through 1024.
    	tfOnuProfileIndex.setValueScope(0, 2L, 1024L);
        // The MAC limit accepts 1 through 1024.
        tfOnuMacLimit.setValueScope(1L, 1024L);
        tfOntServiceSubscription.setValueScope(1L, 7L);
    }  
    
    @Override
    public void refresh() {
        // Choosers reload first, so the setSelectedProfileIndex calls below pick from current
        // lists.
        tfOnuTypeProfileIndex.refresh();        
        tfOnuUpStreamTrafficMappingProfileIndex.refresh();
        tfOnuTcontVirtualPortBindingProfileIndex.refresh();        
        tfOnuDscpMappingProfileIndex.refresh();
        tfOntMulticastOperationProfileIndex.refresh();
        tfOntTr069MgrServerProfileIndex.refresh();
        tfOntPowerScheddingProfileIndex.refresh();
        
        OnuCfgProfileTableBean mbean = (OnuCfgProfileTableBean) getModel();
        if ("Add".equals(fCommand)) {
        	tfOnuProfileIndex.setEnabled(true);
        	// The table is handed over before refresh, so the field's refresh works against the
        	// table being edited.
        	tfOnuProfileIndex.setTable(fTable);
        	tfOnuProfileIndex.refresh();
        	// New rows start with both optional references marked Invalid, so they are saved as
        	// 4294967295 unless the user clears the checkbox.
        	tfOntMulticastOperationProfileIndexInvalid.setSelected(true);
        	tfOntTr069MgrServerProfileIndexInvalid.setSelected(true);
        	// Wrapper refreshes follow the checkbox changes so each panel shows the new checkbox
        	// state.
        	tfOntMulticastOperationProfileIndexPanel.refresh();
        	tfOntTr069MgrServerProfileIndexPanel.refresh();
        } else {
        	// An existing row's key is shown read-only, since updateModel writes the key only in
        	// Add mode.
        	tfOnuProfileIndex.setEnabled(false);
        	// Fills the rest of the form from the bean, field by field, in the same order as the
        	// layout.
        	tfOnuProfileIndex.setValue(0, mbean.getOnuProfileIndex().intValue());  
        	tfOnuProfileName.setValue(mbean.getOnuProfileName());
        	tfOnuTypeProfileIndex.setSelectedProfileIndex(mbean.getOnuTypeProfileIndex());
        	// Enumerated values go through getIndexFromValue; a value missing from the array
        	// selects position 0.
        	tfOnuUpstreamTrafficMappingType.setSelectedIndex(this.getIndexFromValue(onuUpstreamTrafficMappingTypeVList, mbean.getOnuUpstreamTrafficMappingType()));
        	tfOnuUpStreamTrafficMappingProfileIndex.setSelectedProfileIndex(mbean.getOnuUpStreamTrafficMappingProfileIndex());
        	tfOnuTcontVirtualPortBindingType.setSelectedIndex(this.getIndexFromValue(onuTcontVirtualPortBindingTypeVList, mbean.getOnuTcontVirtualPortBindingType()));
        	tfOnuTcontVirtualPortBindingProfileIndex.setSelectedProfileIndex(mbean.getOnuTcontVirtualPortBindingProfileIndex());
        	tfOnuPriorityRetrieveMode.setSelectedIndex(this.getIndexFromValue(onuPriorityRetrieveModeVList, mbean.getOnuPriorityRetrieveMode().intValue()));
        	tfOnuDscpMappingProfileIndex.setSelectedProfileIndex(mbean.getOnuDscpMappingProfileIndex());
        	// The number is turned into text to match an item; a value other than 4, 6 or 8 is not
        	// in the list, so the non-editable combo keeps its previous selection.
        	tfOnuMaxUpstreamTrafficClassNumber.setSelectedItem("" + mbean.getOnuMaxUpstreamTrafficClassNumber());        
        	tfOnuMacLimit.setValue(mbean.getOnuMacLimit());
        	tfOnuFecTxEnable.setSelectedIndex(this.getIndexFromValue(onuFecTxEnableVList, mbean.getOnuFecTxEnable())); 
        	tfOnuMaxDownstreamTrafficClassNumber.setSelectedItem(""+mbean.getOnuMaxDownstreamTrafficClassNumber());     
        	tfOntServiceSubscription.setValue(mbean.getOntServiceSubscription().intValue());
        	// The chooser receives the raw index even when it is 4294967295; the Invalid checkbox
        	// set below records that case.
        	tfOntMulticastOperationProfileIndex.setSelectedProfileIndex(mbean.getOntMulticastOperationProfileIndex());
        	tfOntMaxGemPayloadSize.setValue(mbean.getOntMaxGemPayloadSize().intValue());
        	tfOntTr069MgrServerProfileIndex.setSelectedProfileIndex(mbean.getOntTr069MgrServerProfileIndex());
        	tfOntCfgCurrentConnectivityMode.setSelectedIndex(this.getIndexFromValue(ontCfgCurrentConnectivityModeVList, mbean.getOntCfgCurrentConnectivityMode().intValue()));
        	tfOntPowerScheddingProfileIndex.setSelectedProfileIndex(mbean.getOntPowerScheddingProfileIndex());
        	tfOntCounterPmAdmin.setSelectedIndex(this.getIndexFromValue(ontCounterPmAdminVList, mbean.getOntCounterPmAdmin().intValue()));
        	// 4294967295 (0xFFFFFFFF) means no profile is assigned
        	tfOntMulticastOperationProfileIndexInvalid.setSelected(mbean.getOntMulticastOperationProfileIndex().longValue() == 4294967295L);
        	// Same test for the TR-069 server reference: checkbox selected exactly when the stored
        	// index equals 4294967295.
        	tfOntTr069MgrServerProfileIndexInvalid.setSelected(mbean.getOntTr069MgrServerProfileIndex().longValue() == 4294967295L);
        	// Refreshing after both checkboxes are set lets each wrapper panel follow the new
        	// checkbox state.
        	tfOntMulticastOperationProfileIndexPanel.refresh();
        	tfOntTr069MgrServerProfileIndexPanel.refresh();
        }
    }
    
    @Override
    public void updateModel() {
    	// On Add a new bean bound to the application's SNMP proxy becomes the model; otherwise the
    	// bean loaded by refresh is changed in place.
    	if ("Add".equals(fCommand)) {
            setModel(new OnuCfgProfileTableBean(fApplication.getSnmpProxy()));
        }
    	OnuCfgProfileTableBean mbean = (OnuCfgProfileTableBean) getModel();
        if ("Add".equals(fCommand)) {
        	// The key is cast to int and written only for new rows; edits never change it.
        	mbean.setOnuProfileIndex((int) tfOnuProfileIndex.getValue(0));
        }
        mbean.setOnuProfileName(tfOnuProfileName.getValue()); 
        mbean.setOnuTypeProfileIndex(tfOnuTypeProfileIndex.getSelectedProfileIndex());
        // Combo position picks the stored value: position 3 (vlanIdAndPriorityBits) stores 4.
        mbean.setOnuUpstreamTrafficMappingType(onuUpstreamTrafficMappingTypeVList[tfOnuUpstreamTrafficMappingType.getSelectedIndex()]);
        mbean.setOnuUpStreamTrafficMappingProfileIndex(tfOnuUpStreamTrafficMappingProfileIndex.getSelectedProfileIndex());
        mbean.setOnuTcontVirtualPortBindingType(onuTcontVirtualPortBindingTypeVList[tfOnuTcontVirtualPortBindingType.getSelectedIndex()]);
        mbean.setOnuTcontVirtualPortBindingProfileIndex(tfOnuTcontVirtualPortBindingProfileIndex.getSelectedProfileIndex());        
        
        // Widened to long for this setter: position 1 stores 2L.
        mbean.setOnuPriorityRetrieveMode((long) onuPriorityRetrieveModeVList[tfOnuPriorityRetrieveMode.getSelectedIndex()]);
        mbean.setOnuDscpMappingProfileIndex(tfOnuDscpMappingProfileIndex.getSelectedProfileIndex());
        
        // The selected text is parsed back to a number, so "8" stores 8.
        mbean.setOnuMaxUpstreamTrafficClassNumber(Long.parseLong((String)tfOnuMaxUpstreamTrafficClassNumber.getSelectedItem()));        
        mbean.setOnuMacLimit(tfOnuMacLimit.getValue());
        // Position 0 (enabled) stores 1, position 1 (disabled) stores 2.
        mbean.setOnuFecTxEnable(new Integer(onuFecTxEnableVList[tfOnuFecTxEnable.getSelectedIndex()]));
        mbean.setOnuMaxDownstreamTrafficClassNumber(Long.parseLong((String)tfOnuMaxDownstreamTrafficClassNumber.getSelectedItem()));
        
        mbean.setOntServiceSubscription(tfOntServiceSubscription.getValue());
        // When the Invalid checkbox is selected, 4294967295 is stored in place of whatever the
        // chooser holds.
        mbean.setOntMulticastOperationProfileIndex(tfOntMulticastOperationProfileIndexInvalid.isSelected() ? 4294967295L : tfOntMulticastOperationProfileIndex.getSelectedProfileIndex());        
        mbean.setOntMaxGemPayloadSize(new Long(tfOntMaxGemPayloadSize.getValue()));
        // The same rule for the TR-069 server reference, boxed as a Long.
        mbean.setOntTr069MgrServerProfileIndex(new Long(tfOntTr069MgrServerProfileIndexInvalid.isSelected() ? 4294967295L : tfOntTr069MgrServerProfileIndex.getSelectedProfileIndex()));
        // Position equals value here, so the ninth entry stores 8.
        mbean.setOntCfgCurrentConnectivityMode(new Long(ontCfgCurrentConnectivityModeVList[tfOntCfgCurrentConnectivityMode.getSelectedIndex()]));
        mbean.setOntPowerScheddingProfileIndex(new Long(tfOntPowerScheddingProfileIndex.getSelectedProfileIndex()));
        // Reversed array: position 1 (enabled) stores 1, position 0 (disabled) stores 2.
        mbean.setOntCounterPmAdmin(new Long(ontCounterPmAdminVList[tfOntCounterPmAdmin.getSelectedIndex()]));
    }
    
    @Override
    public void afterUpdateModel() {
        if ("Add".equals(fCommand)) {
        	// Runs only for Add, after the model was filled, so the next Add starts from an
        	// advanced key instead of the one just used.
        	tfOnuProfileIndex.increaseIndexValue();
        }
    }
    
    /**
     * Linear search for the position of v in a value array, returning the first match; when v is
     * absent it returns 0, so the combo shows the first label. Example with {2, 1}: v = 1 returns
     * 1, v = 5 returns 0.
     */
    public int getIndexFromValue(int list[], int v) {
        for (int i = 0; i != list.length; i ++) {
            if (list[i] == v) return i;
        }
        return 0;
    }
}
