/*
 * Swing form for one row of the GponOntVoipVoipServiceProfileTable model. In Add mode, refresh
 * prepares the widgets for a new row; otherwise it copies the current bean into them. updateModel
 * writes the widgets back into the bean, building a new bean first when fCommand is "Add". The two
 * combo boxes show localized labels, while parallel int arrays hold the values actually stored,
 * and getIndexFromValue maps stored values back to combo positions. The configuration-method
 * choice decides which widgets are enabled: the two item handlers apply that rule on each
 * selection, and updateModel applies it again, writing fixed values for fields the chosen method
 * leaves out.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntVoipVoipServiceProfileTable;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntVoipVoipServiceProfileTablePanel extends UPanel {

    private IndexAutoGenField tfUtsGponOntVoipServiceProfileIndex = new IndexAutoGenField(
            fApplication, 1);
    private StringTextField tfUtsGponOntVoipServiceProfileName = new StringTextField();
    /**
     * Parallel to the label array below: entry i is the value stored in the bean for combo
     * position i, so position 0 stores 1 and position 1 stores 0. Reordering either array without
     * the other changes what is saved.
     */
    private int utsGponOntVoipConfMethodUsedVList[] = {1, 0, 2, 3, 4};
    private String utsGponOntVoipConfMethodUsedTList[] = {
        fStringMap.getString("oMCI"), 
        fStringMap.getString("do-not-configure-ONT-default"), 
        fStringMap.getString("configuration-file-retrieval"), 
        fStringMap.getString("dSL-Forum-TR-69"), 
        fStringMap.getString("iETF-sipping-config-framework")};
    private JComboBox tfUtsGponOntVoipConfMethodUsed = new JComboBox<>(utsGponOntVoipConfMethodUsedTList);
    /**
     * Same pairing for the signalling protocol combo: position 0 stores 1 and position 2 stores 2,
     * and updateModel keys the MGC profile on the stored value 2.
     */
    private int utsGponOntSigProtocolUsedVList[] = {1, 0, 2, 3};
    private String utsGponOntSigProtocolUsedTList[] = {
        fStringMap.getString("sip"), 
        fStringMap.getString("none"), 
        fStringMap.getString("h-248"), 
        fStringMap.getString("mgcp")};
    private JComboBox tfUtsGponOntSigProtocolUsed = new JComboBox<>(utsGponOntSigProtocolUsedTList);
    private ProfileChooser tfUtsGponOntVoipMgcProfileId = new ProfileChooser(fApplication);
    private ProfileChooser tfUtsGponOntVoipMediaProfileId = new ProfileChooser(fApplication);
    private StringTextField tfUtsGponOntVoipConfAddress = new StringTextField();
    private StringTextField tfUtsGponOntVoipConfUserName = new StringTextField();
    private StringTextField tfUtsGponOntVoipConfPassword = new StringTextField();
    

    private final String utsGponOntVoipServiceProfileIndex = fStringMap
            .getString("GponOntVoipServiceProfileIndex")
            + " : ";
    private final String utsGponOntVoipServiceProfileName = fStringMap
            .getString("GponOntVoipServiceProfileName")
            + " : ";
    private final String utsGponOntVoipConfMethodUsed = fStringMap
            .getString("GponOntVoipConfMethodUsed")
            + " : ";
    private final String utsGponOntSigProtocolUsed = fStringMap
            .getString("GponOntSigProtocolUsed")
            + " : ";
    private final String utsGponOntVoipMgcProfileId = fStringMap
            .getString("GponOntVoipMgcProfileId")
            + " : ";
    private final String utsGponOntVoipMediaProfileId = fStringMap
            .getString("GponOntVoipMediaProfileId")
            + " : ";
    private final String utsGponOntVoipConfAddress = fStringMap
            .getString("GponOntVoipConfAddress")
            + " : ";
    private final String utsGponOntVoipConfUserName = fStringMap
            .getString("GponOntVoipConfUserName")
            + " : ";
    private final String utsGponOntVoipConfPassword = fStringMap
            .getString("GponOntVoipConfPassword")
            + " : ";

    public GponOntVoipVoipServiceProfileTablePanel(IApplication app) {
        super(app);
        // Java runs the field initializers right after super(app) returns, so every widget and
        // label above already exists when init is called.
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(10, 3, NTLayout.FILL, NTLayout.CENTER,
                5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        baseInfoPanel.add(new JLabel(utsGponOntVoipServiceProfileIndex));
        baseInfoPanel.add(tfUtsGponOntVoipServiceProfileIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntVoipServiceProfileName));
        tfUtsGponOntVoipServiceProfileName.setName(fStringMap.getString("GponOntVoipServiceProfileName"));
        baseInfoPanel.add(tfUtsGponOntVoipServiceProfileName);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntVoipConfMethodUsed));
        tfUtsGponOntVoipConfMethodUsed.setName(fStringMap.getString("GponOntVoipConfMethodUsed"));
        baseInfoPanel.add(tfUtsGponOntVoipConfMethodUsed);
        baseInfoPanel.add(new HSpacer());

        // Only SELECTED events are handled, so a change of choice, which also fires a DESELECTED
        // event for the old item, runs the handler once.
        tfUtsGponOntVoipConfMethodUsed.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    utsGponOntVoipConfMethodUsedItemChanged();
                }
            }
        });

        baseInfoPanel.add(new JLabel(utsGponOntSigProtocolUsed));
        tfUtsGponOntSigProtocolUsed.setName(fStringMap.getString("GponOntSigProtocolUsed"));
        baseInfoPanel.add(tfUtsGponOntSigProtocolUsed);
        baseInfoPanel.add(new HSpacer());
        
        tfUtsGponOntSigProtocolUsed.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange()==ItemEvent.SELECTED) {                	
                	utsGponOntSigProtocolUsedItemChanged();
                }
            }
        });
       
        baseInfoPanel.add(new JLabel(utsGponOntVoipMgcProfileId));
        tfUtsGponOntVoipMgcProfileId.setName(fStringMap.getString("GponOntVoipMgcProfileId"));
        baseInfoPanel.add(tfUtsGponOntVoipMgcProfileId);
        baseInfoPanel.add(new HSpacer());
        tfUtsGponOntVoipMgcProfileId.setProfile("GponOntMgcProfileTable_Panel");

        baseInfoPanel.add(new JLabel(utsGponOntVoipMediaProfileId));
        tfUtsGponOntVoipMediaProfileId.setName(fStringMap.getString("GponOntVoipMediaProfileId"));
        baseInfoPanel.add(tfUtsGponOntVoipMediaProfileId);
        baseInfoPanel.add(new HSpacer());
        tfUtsGponOntVoipMediaProfileId.setProfile("GponOntMediaProfileTable_Panel");
        
        baseInfoPanel.add(new JLabel(utsGponOntVoipConfAddress));
        tfUtsGponOntVoipConfAddress.setName(fStringMap.getString("GponOntVoipConfAddress"));
        baseInfoPanel.add(tfUtsGponOntVoipConfAddress);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponOntVoipConfUserName));
        tfUtsGponOntVoipConfUserName.setName(fStringMap.getString("GponOntVoipConfUserName"));
        baseInfoPanel.add(tfUtsGponOntVoipConfUserName);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponOntVoipConfPassword));
        tfUtsGponOntVoipConfPassword.setName(fStringMap.getString("GponOntVoipConfPassword"));
        baseInfoPanel.add(tfUtsGponOntVoipConfPassword);
        baseInfoPanel.add(new HSpacer());
       
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
    	 tfUtsGponOntVoipServiceProfileIndex.setValueScope(0, 2, 1024);
        tfUtsGponOntVoipServiceProfileName.setLenScope(0, 32);
        tfUtsGponOntVoipConfAddress.setLenScope(0,256);
        tfUtsGponOntVoipConfUserName.setLenScope(0,32);
        tfUtsGponOntVoipConfPassword.setLenScope(0,32);
    }

    public void refresh() {
    	tfUtsGponOntVoipMgcProfileId.refresh();
    	tfUtsGponOntVoipMediaProfileId.refresh();
        // In Add mode the index field is editable and bound to fTable. Otherwise it is disabled,
        // because updateModel writes the index only on Add and the loaded row keeps its own.
        if ("Add".equals(fCommand)) {
        	tfUtsGponOntVoipServiceProfileIndex.setEnabled(true);
        	tfUtsGponOntVoipServiceProfileIndex.setTable(fTable);
        	tfUtsGponOntVoipServiceProfileIndex.refresh();
        	// Called in this order in both branches. The configuration handler enables the MGC
        	// chooser whenever position 0 is chosen, and the protocol handler then disables it
        	// again unless the protocol is also at position 2.
        	utsGponOntVoipConfMethodUsedItemChanged();
        	utsGponOntSigProtocolUsedItemChanged();
        } else {
        	tfUtsGponOntVoipServiceProfileIndex.setEnabled(false);
            GponOntVoipVoipServiceProfileTable mbean = (GponOntVoipVoipServiceProfileTable) getModel();
            tfUtsGponOntVoipServiceProfileIndex.setValue(0, mbean
                    .getGponOntVoipServiceProfileIndex().intValue());
            tfUtsGponOntVoipServiceProfileName.setValue(mbean.getGponOntVoipServiceProfileName());
            // A stored value that is not in the value list falls back to position 0. For example,
            // a configuration method of 3 selects position 3, but 7 selects position 0.
            tfUtsGponOntVoipConfMethodUsed.setSelectedIndex(getIndexFromValue(
            		utsGponOntVoipConfMethodUsedVList, mbean.getGponOntVoipConfMethodUsed().intValue()));
            tfUtsGponOntSigProtocolUsed.setSelectedIndex(getIndexFromValue(
            		utsGponOntSigProtocolUsedVList, mbean.getGponOntSigProtocolUsed().intValue()));
        	// The long is narrowed to int, so a stored 4294967295 reaches the chooser as -1.
        	tfUtsGponOntVoipMgcProfileId.setSelectedProfileIndex((int)mbean.getGponOntVoipMgcProfileId().longValue());
        	tfUtsGponOntVoipMediaProfileId.setSelectedProfileIndex((int)mbean.getGponOntVoipMediaProfileId().longValue());
        	tfUtsGponOntVoipConfAddress.setValue(mbean.getGponOntVoipConfAddress());
        	tfUtsGponOntVoipConfUserName.setValue(mbean.getGponOntVoipConfUserName());
        	tfUtsGponOntVoipConfPassword.setValue(mbean.getGponOntVoipConfPassword());
        	utsGponOntVoipConfMethodUsedItemChanged();
        	utsGponOntSigProtocolUsedItemChanged();
        } 
    }

    public void updateModel() {
    	 if ("Add".equals(fCommand)) {
    		 // Add builds a fresh bean on the SNMP proxy and makes it the model; an edit writes
    		 // into the bean that refresh read from.
    		 setModel(new GponOntVoipVoipServiceProfileTable(fApplication.getSnmpProxy()));
    	 }   	 
    	 GponOntVoipVoipServiceProfileTable mbean = (GponOntVoipVoipServiceProfileTable) getModel();
    	 
         if ("Add".equals(fCommand)) {
             mbean.setGponOntVoipServiceProfileIndex((int) tfUtsGponOntVoipServiceProfileIndex.getValue(0));
         }
         mbean.setGponOntVoipServiceProfileName(new String(tfUtsGponOntVoipServiceProfileName.getValue()));
         // Turns the combo position back into its stored value; for example, position 0 yields 1.
         int confMethodUsed = utsGponOntVoipConfMethodUsedVList[tfUtsGponOntVoipConfMethodUsed.getSelectedIndex()];
         mbean.setGponOntVoipConfMethodUsed(new Integer(confMethodUsed));
         
         int sigProtocolUsed = utsGponOntSigProtocolUsedVList[tfUtsGponOntSigProtocolUsed.getSelectedIndex()];
         // The protocol is written as chosen only when the method value is 1 (combo position 0);
         // any other method writes 1 whatever the combo shows.
         mbean.setGponOntSigProtocolUsed(new Integer((1 == confMethodUsed)?sigProtocolUsed:1));
         
         // The MGC profile is kept only for method 1 with protocol 2, and the media profile only
         // for method 1. In every other case the fixed value 4294967295 is written instead, and
         // the mixed int and long ternary branches widen to long.
         mbean.setGponOntVoipMgcProfileId(new Long((1 == confMethodUsed) && (2 == sigProtocolUsed)?(int)tfUtsGponOntVoipMgcProfileId.getSelectedProfileIndex():4294967295L));
         mbean.setGponOntVoipMediaProfileId(new Long((1 == confMethodUsed)?tfUtsGponOntVoipMediaProfileId.getSelectedProfileIndex():4294967295L));
         // Address, user name and password are written only for method value 2 (combo position 2).
         // Any other method writes empty strings, matching the fields the configuration handler
         // clears.
         mbean.setGponOntVoipConfAddress(new String((2 == confMethodUsed)?tfUtsGponOntVoipConfAddress.getValue():""));
         mbean.setGponOntVoipConfUserName(new String((2 == confMethodUsed)?tfUtsGponOntVoipConfUserName.getValue():""));
         mbean.setGponOntVoipConfPassword(new String((2 == confMethodUsed)?tfUtsGponOntVoipConfPassword.getValue():""));   	   	 
    }
    
    /**
     * Linear search that returns the first position holding v, or 0 when none does, so an unknown
     * value shows as the first entry instead of failing.
     */
    public int getIndexFromValue(int list[], int v) {
        for (int i = 0; i != list.length; ++i) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }
  
    // combo index 0 is OMCI, index 2 is configuration file retrieval
    private void utsGponOntVoipConfMethodUsedItemChanged() {
    	// Tests combo positions, not stored values. Position 0 enables the protocol combo and both
    	// profile choosers, position 2 enables the three text fields, and every other position
    	// disables both groups.
    	if(0==tfUtsGponOntVoipConfMethodUsed.getSelectedIndex()) {
    		tfUtsGponOntSigProtocolUsed.setEnabled(true);
    		tfUtsGponOntVoipMgcProfileId.setEnabled(true);
    		tfUtsGponOntVoipMediaProfileId.setEnabled(true);
    	}else {
    		tfUtsGponOntSigProtocolUsed.setEnabled(false);
    		tfUtsGponOntVoipMgcProfileId.setEnabled(false);
    		tfUtsGponOntVoipMediaProfileId.setEnabled(false);
    	}
    	if(2==tfUtsGponOntVoipConfMethodUsed.getSelectedIndex()) {
    		tfUtsGponOntVoipConfAddress.setEnabled(true);
    		tfUtsGponOntVoipConfUserName.setEnabled(true);
    		tfUtsGponOntVoipConfPassword.setEnabled(true);
    	}else {
    		tfUtsGponOntVoipConfAddress.setEnabled(false);
    		tfUtsGponOntVoipConfUserName.setEnabled(false);
    		tfUtsGponOntVoipConfPassword.setEnabled(false);
    		// Leaving position 2 also empties the three text fields, so they are blank if position
    		// 2 is chosen again.
    		tfUtsGponOntVoipConfAddress.setValue("");
    		tfUtsGponOntVoipConfUserName.setValue("");
    		tfUtsGponOntVoipConfPassword.setValue("");
    	}
    }
    public void afterUpdateModel() {
   	 	// After an Add the index field is advanced, so a following Add starts from a new index;
   	 	// edits leave it as loaded.
   	 	if ("Add".equals(fCommand)) {
   	 		tfUtsGponOntVoipServiceProfileIndex.increaseIndexValue();
    	 }
	}
    private void utsGponOntSigProtocolUsedItemChanged() {
    	// The MGC chooser is enabled only when the configuration combo is at position 0 and the
    	// protocol combo at position 2.
    	if((0==tfUtsGponOntVoipConfMethodUsed.getSelectedIndex())&&(2==tfUtsGponOntSigProtocolUsed.getSelectedIndex())) {
    		tfUtsGponOntVoipMgcProfileId.setEnabled(true);  		
    	}else {
    		tfUtsGponOntVoipMgcProfileId.setEnabled(false);
    	}
	}
}
