/*
 * Edits one row of the ONU TR069 server profile table through a form of labelled fields. The
 * constructor builds the form. refresh then copies the current model bean into the editors, or in
 * "Add" mode only prepares the index field for a new row. updateModel writes the editors back into
 * the bean, creating a fresh bean on the application's SNMP proxy when adding, and
 * afterUpdateModel then advances the index field. The two combo boxes show localized text while
 * the bean holds numeric codes, so each pairs a text array with a value array and converts between
 * them by position in both directions.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTR069ServerProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuTR069ServerProfileTablePanel extends UPanel
{
	/**
	 * Index editor for the row being added or edited; every call in this class addresses its part
	 * 0.
	 */
	private IndexAutoGenField tfOnuTR069ServerProfileIndex = new IndexAutoGenField(fApplication, 1);
	private StringTextField tfOnuTR069ServerProfileName = new StringTextField();
	private StringTextField tfOnuTR069ServerProfileAcsNetworkAddress = new StringTextField();
	/**
	 * Codes stored in the bean for the validation scheme, in the same order as the texts below.
	 * Combo position i maps to the code at position i, so both arrays must keep the same length
	 * and order. For example, the third entry stands for code 4.
	 */
	private int[] onuTR069ServerProfileValidationSchemeVList = {1, 2, 4};
	private String[] onuTR069ServerProfileValidationSchemeTList = {
			fStringMap.getString("ValidationScheme_disable"),
			fStringMap.getString("MD5_digest_authentication"), 
			fStringMap.getString("RFC2617_authentication ")};
	private JComboBox tfOnuTR069ServerProfileValidationScheme = new JComboBox(onuTR069ServerProfileValidationSchemeTList);
	private StringTextField tfOnuTR069ServerProfileUsername = new StringTextField();
	private StringTextField tfOnuTR069ServerProfilePassword = new StringTextField();
	private StringTextField tfOnuTR069ServerProfileRealm = new StringTextField();
	/**
	 * Tag mode codes, paired by position with the texts below: entry 0 is code 1 and entry 1 is
	 * code 2.
	 */
	private int[] onuTR069ServerProfileTagModeVList = {1, 2};
	private String[] onuTR069ServerProfileTagModeTList = {
			fStringMap.getString("untagged"),
			fStringMap.getString("tagged")};
	private JComboBox tfOnuTR069ServerProfileTagMode = new JComboBox(onuTR069ServerProfileTagModeTList);
	private IntegerTextField tfOnuTR069ServerProfilePriority = new IntegerTextField();
	private IntegerTextField tfOnuTR069ServerProfileCfi = new IntegerTextField();
	private IntegerTextField tfOnuTR069ServerProfileVlanId = new IntegerTextField();
	private IntegerTextField tfOnuTR069ServerProfilePortId = new IntegerTextField();
	private IntegerTextField tfOnuTR069ServerProfileProtocol = new IntegerTextField();
	private IntegerTextField tfOnuTR069ServerProfileTosDiffservfield = new IntegerTextField();

	
	/**
	 * Label texts are the localized field name followed by " : ". The plain localized name is also
	 * set as each editor's component name in initGui.
	 */
	private final String onuTR069ServerProfileIndex = fStringMap.getString("onuTR069ServerProfileIndex") + " : ";
	private final String onuTR069ServerProfileName = fStringMap.getString("onuTR069ServerProfileName") + " : ";
	private final String onuTR069ServerProfileAcsNetworkAddress = fStringMap.getString("onuTR069ServerProfileAcsNetworkAddress") + " : ";
	private final String onuTR069ServerProfileValidationScheme = fStringMap.getString("onuTR069ServerProfileValidationScheme") + " : ";
	private final String onuTR069ServerProfileUsername = fStringMap.getString("onuTR069ServerProfileUsername") + " : ";
	private final String onuTR069ServerProfilePassword = fStringMap.getString("onuTR069ServerProfilePassword") + " : ";
	private final String onuTR069ServerProfileRealm = fStringMap.getString("onuTR069ServerProfileRealm") + " : ";
	private final String onuTR069ServerProfileTagMode = fStringMap.getString("onuTR069ServerProfileTagMode") + " : ";
	private final String onuTR069ServerProfilePriority = fStringMap.getString("onuTR069ServerProfilePriority") + " : ";
	private final String onuTR069ServerProfileCfi = fStringMap.getString("onuTR069ServerProfileCfi") + " : ";
	private final String onuTR069ServerProfileVlanId = fStringMap.getString("onuTR069ServerProfileVlanId") + " : ";
	private final String onuTR069ServerProfilePortId = fStringMap.getString("onuTR069ServerProfilePortId") + " : ";
	private final String onuTR069ServerProfileProtocol = fStringMap.getString("onuTR069ServerProfileProtocol") + " : ";
	private final String onuTR069ServerProfileTosDiffservfield = fStringMap.getString("onuTR069ServerProfileTosDiffservfield") + " : ";
	
	/**
	 * Field initializers have already run when init() is called, because Java executes them right
	 * after super(app) returns.
	 */
	public OnuTR069ServerProfileTablePanel(IApplication app)
	{
		super(app);
		init();
	}

	public void initGui()
	{
		// Every field below follows the same triple: label, editor, then an HSpacer. A new field
		// should add all three in that order so it matches the pattern of the rows around it.
		JPanel baseInfoPanel = new JPanel();
		NTLayout layout = new NTLayout(15, 3, NTLayout.FILL,NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		baseInfoPanel.add(new JLabel(onuTR069ServerProfileIndex));
		// Index editor panel for part 0, the only part this form uses.
		baseInfoPanel.add(tfOnuTR069ServerProfileIndex.getIndexPanel(0));
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(onuTR069ServerProfileName));
		tfOnuTR069ServerProfileName.setName(fStringMap.getString("onuTR069ServerProfileName"));
		baseInfoPanel.add(tfOnuTR069ServerProfileName);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuTR069ServerProfileAcsNetworkAddress));
		tfOnuTR069ServerProfileAcsNetworkAddress.setName(fStringMap.getString("onuTR069ServerProfileAcsNetworkAddress"));
		baseInfoPanel.add(tfOnuTR069ServerProfileAcsNetworkAddress);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(onuTR069ServerProfileValidationScheme));
		tfOnuTR069ServerProfileValidationScheme.setName(fStringMap.getString("onuTR069ServerProfileValidationScheme"));
		baseInfoPanel.add(tfOnuTR069ServerProfileValidationScheme);
		baseInfoPanel.add(new HSpacer());		
		
		baseInfoPanel.add(new JLabel(onuTR069ServerProfileUsername));
		tfOnuTR069ServerProfileUsername.setName(fStringMap.getString("onuTR069ServerProfileUsername"));
		baseInfoPanel.add(tfOnuTR069ServerProfileUsername);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(onuTR069ServerProfilePassword));
		tfOnuTR069ServerProfilePassword.setName(fStringMap.getString("onuTR069ServerProfilePassword"));
		baseInfoPanel.add(tfOnuTR069ServerProfilePassword);
		baseInfoPanel.add(new HSpacer());		

		baseInfoPanel.add(new JLabel(onuTR069ServerProfileRealm));
		tfOnuTR069ServerProfileRealm.setName(fStringMap.getString("onuTR069ServerProfileRealm"));
		baseInfoPanel.add(tfOnuTR069ServerProfileRealm);
		baseInfoPanel.add(new HSpacer());		
		
		baseInfoPanel.add(new JLabel(onuTR069ServerProfileTagMode));
		tfOnuTR069ServerProfileTagMode.setName(fStringMap.getString("onuTR069ServerProfileTagMode"));
		baseInfoPanel.add(tfOnuTR069ServerProfileTagMode);
		baseInfoPanel.add(new HSpacer());


		baseInfoPanel.add(new JLabel(onuTR069ServerProfilePriority));
		tfOnuTR069ServerProfilePriority.setName(fStringMap.getString("onuTR069ServerProfilePriority"));
		baseInfoPanel.add(tfOnuTR069ServerProfilePriority);
		baseInfoPanel.add(new HSpacer());		

		baseInfoPanel.add(new JLabel(onuTR069ServerProfileCfi));
		tfOnuTR069ServerProfileCfi.setName(fStringMap.getString("onuTR069ServerProfileCfi"));
		baseInfoPanel.add(tfOnuTR069ServerProfileCfi);
		baseInfoPanel.add(new HSpacer());		

		baseInfoPanel.add(new JLabel(onuTR069ServerProfileVlanId));
		tfOnuTR069ServerProfileVlanId.setName(fStringMap.getString("onuTR069ServerProfileVlanId"));
		baseInfoPanel.add(tfOnuTR069ServerProfileVlanId);
		baseInfoPanel.add(new HSpacer());		

		baseInfoPanel.add(new JLabel(onuTR069ServerProfilePortId));
		tfOnuTR069ServerProfilePortId.setName(fStringMap.getString("onuTR069ServerProfilePortId"));
		baseInfoPanel.add(tfOnuTR069ServerProfilePortId);
		baseInfoPanel.add(new HSpacer());		

		baseInfoPanel.add(new JLabel(onuTR069ServerProfileProtocol));
		tfOnuTR069ServerProfileProtocol.setName(fStringMap.getString("onuTR069ServerProfileProtocol"));
		baseInfoPanel.add(tfOnuTR069ServerProfileProtocol);
		baseInfoPanel.add(new HSpacer());		

		baseInfoPanel.add(new JLabel(onuTR069ServerProfileTosDiffservfield));
		tfOnuTR069ServerProfileTosDiffservfield.setName(fStringMap.getString("onuTR069ServerProfileTosDiffservfield"));
		baseInfoPanel.add(tfOnuTR069ServerProfileTosDiffservfield);
		baseInfoPanel.add(new HSpacer());		
		
		// The outer panel stacks the field panel above a VSpacer and fills the CENTER of this
		// panel's BorderLayout.
		JPanel allPanel = new JPanel();
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());
		this.setLayout(new BorderLayout());
		this.add(allPanel, BorderLayout.CENTER);
	}

   /**
    * Sets the input limits. Index part 0 takes 2 to 128. Text lengths are 0–48 for the name, 0–128
    * for the ACS address, 0–50 for the username and 0–25 for both password and realm. The
    * TOS/DiffServ field takes 0–63. The other integer fields get no limits here.
    */
   protected void initForm()
   {
       tfOnuTR069ServerProfileIndex.setValueScope(0, 2L, 128L);
       tfOnuTR069ServerProfileName.setLenScope(0, 48);
       tfOnuTR069ServerProfileAcsNetworkAddress.setLenScope(0, 128);
       tfOnuTR069ServerProfileUsername.setLenScope(0, 50);
       tfOnuTR069ServerProfilePassword.setLenScope(0, 25);
       tfOnuTR069ServerProfileRealm.setLenScope(0, 25);
       tfOnuTR069ServerProfileTosDiffservfield.setValueScope(0, 63);
   }
   
    /**
     * fCommand selects the mode; any value other than "Add" is handled as editing an existing row.
     */
    public void refresh()
    {
        if("Add".equals(fCommand))
        {
            // In Add mode only the index field is refreshed, against fTable; the other editors
            // keep whatever they currently hold.
            tfOnuTR069ServerProfileIndex.setEnabled(true);
            tfOnuTR069ServerProfileIndex.setTable(fTable);
            tfOnuTR069ServerProfileIndex.refresh();
            
        }
        else
        {
            // The index identifies an existing row, so it is locked while editing and only shown.
            tfOnuTR069ServerProfileIndex.setEnabled(false);
            OnuTR069ServerProfileTable mbean = (OnuTR069ServerProfileTable)getModel();
            tfOnuTR069ServerProfileIndex.setValue( 0, mbean.getOnuTR069ServerProfileIndex().intValue());
            tfOnuTR069ServerProfileName.setValue(mbean.getOnuTR069ServerProfileName());
            tfOnuTR069ServerProfileAcsNetworkAddress.setValue(mbean.getOnuTR069ServerProfileAcsNetworkAddress());
            // Converts the stored code to a combo position, e.g. validation code 4 becomes
            // position 2. An unknown code falls back to position 0.
            tfOnuTR069ServerProfileValidationScheme.setSelectedIndex(
            		getIndexFromValue(onuTR069ServerProfileValidationSchemeVList, 
            		                  mbean.getOnuTR069ServerProfileValidationScheme().intValue()));
            tfOnuTR069ServerProfileUsername.setValue(mbean.getOnuTR069ServerProfileUsername());
            tfOnuTR069ServerProfilePassword.setValue(mbean.getOnuTR069ServerProfilePassword());
            tfOnuTR069ServerProfileRealm.setValue(mbean.getOnuTR069ServerProfileRealm());
            tfOnuTR069ServerProfileTagMode.setSelectedIndex(
            		getIndexFromValue(onuTR069ServerProfileTagModeVList, 
            		                  mbean.getOnuTR069ServerProfileTagMode().intValue()));
            tfOnuTR069ServerProfilePriority.setValue(mbean.getOnuTR069ServerProfilePriority().intValue());
            tfOnuTR069ServerProfileCfi.setValue(mbean.getOnuTR069ServerProfileCfi().intValue());
            tfOnuTR069ServerProfileVlanId.setValue(mbean.getOnuTR069ServerProfileVlanId().intValue());
            tfOnuTR069ServerProfilePortId.setValue(mbean.getOnuTR069ServerProfilePortId().intValue());
            tfOnuTR069ServerProfileProtocol.setValue(mbean.getOnuTR069ServerProfileProtocol().intValue());
            tfOnuTR069ServerProfileTosDiffservfield.setValue(mbean.getOnuTR069ServerProfileTosDiffservfield().intValue());
        }
    }

    /**
     * In Add mode the model is replaced by a new bean on the application's SNMP proxy before any
     * value is copied, so the cast below works on the new row.
     */
    public void updateModel()
    {
        if("Add".equals(fCommand)) 
        {
            setModel(new OnuTR069ServerProfileTable(fApplication.getSnmpProxy()));
        }
        
        OnuTR069ServerProfileTable mbean = (OnuTR069ServerProfileTable)getModel(); 
        if("Add".equals(fCommand)) 
        {
        	// Only a new row gets its index written; an edited row keeps the index it was loaded
        	// with.
        	mbean.setOnuTR069ServerProfileIndex(new Integer((int)tfOnuTR069ServerProfileIndex.getValue(0)));
        }
        mbean.setOnuTR069ServerProfileName(new String(tfOnuTR069ServerProfileName.getValue()));
        mbean.setOnuTR069ServerProfileAcsNetworkAddress(new String(tfOnuTR069ServerProfileAcsNetworkAddress.getValue()));
        // Maps the combo position back to its code, e.g. validation position 1 becomes code 2.
        mbean.setOnuTR069ServerProfileValidationScheme(new Long(onuTR069ServerProfileValidationSchemeVList[tfOnuTR069ServerProfileValidationScheme.getSelectedIndex()]));
        mbean.setOnuTR069ServerProfileUsername(new String(tfOnuTR069ServerProfileUsername.getValue()));
        mbean.setOnuTR069ServerProfilePassword(new String(tfOnuTR069ServerProfilePassword.getValue()));
        mbean.setOnuTR069ServerProfileRealm(new String(tfOnuTR069ServerProfileRealm.getValue()));
        mbean.setOnuTR069ServerProfileTagMode(new Long(onuTR069ServerProfileTagModeVList[tfOnuTR069ServerProfileTagMode.getSelectedIndex()]));
        // Integer editor values are boxed as Long for the bean setters.
        mbean.setOnuTR069ServerProfilePriority(new Long(tfOnuTR069ServerProfilePriority.getValue()));
        mbean.setOnuTR069ServerProfileCfi(new Long(tfOnuTR069ServerProfileCfi.getValue()));
        mbean.setOnuTR069ServerProfileVlanId(new Long(tfOnuTR069ServerProfileVlanId.getValue()));
        mbean.setOnuTR069ServerProfilePortId(new Long(tfOnuTR069ServerProfilePortId.getValue()));
        mbean.setOnuTR069ServerProfileProtocol(new Long(tfOnuTR069ServerProfileProtocol.getValue()));
        mbean.setOnuTR069ServerProfileTosDiffservfield(new Long(tfOnuTR069ServerProfileTosDiffservfield.getValue()));
    }
    
    /**
     * Only Add mode advances the index field, and it does so after updateModel has already copied
     * the index value into the bean.
     */
    public void afterUpdateModel()
    {
        if("Add".equals(fCommand)) 
        {
        	tfOnuTR069ServerProfileIndex.increaseIndexValue();
        }
    }
    
    /**
     * Searches list from the start and returns the position of v; if v is absent it returns 0, so
     * an unexpected code shows as the first entry. With tag mode list {1, 2}, v = 2 gives 1 and v
     * = 5 gives 0.
     */
    public int getIndexFromValue(int[] list, int v)
    {
    for( int i=0 ; i!=list.length ; i++ )
    {
        if( list[i] == v ) return i;
    }
    return 0;
    }
}
