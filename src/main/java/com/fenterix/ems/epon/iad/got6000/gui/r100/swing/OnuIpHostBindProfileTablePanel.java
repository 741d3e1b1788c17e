package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuIpHostBindProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuIpHostBindProfileTablePanel extends UPanel {
    /**
     * Index field with two parts; parts 0 and 1 appear in separate rows and map to Index1 and
     * Index2 of the row.
     */
    private IndexAutoGenField tfOnuIphostBindProfileIndex = new IndexAutoGenField(fApplication, 2);
    private StringTextField tfOnuIphostBindProfileName = new StringTextField();
    
    /**
     * Values match the labels in onuIphostBindIfTypeTList by position: 1 management, 2 VoIP
     * signaling, 3 VoIP media. Both arrays must keep the same order and length, because combo
     * positions index straight into this array.
     */
    private int[] onuIphostBindIfTypeVList = {1,2,3};
    private String[] onuIphostBindIfTypeTList = {fStringMap.getString("Management_interface"),
    		fStringMap.getString("VoIP_signaling_interface"),fStringMap.getString("VoIP_media_interface")};
    private JComboBox tfOnuIphostBindIfType = new JComboBox(onuIphostBindIfTypeTList);    
    
    private LongTextField tfOnuIpHostConfigDataMEID = new LongTextField();
    
    /**
     * Parallel to the true/false labels, so true is stored as 1 and false as 2.
     */
    private int[] onuIpHostBindUserConfigurableVList = {1, 2};
    private String[] onuIpHostBindUserConfigurableTList = {fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfOnuIpHostBindUserConfigurable = new JComboBox(onuIpHostBindUserConfigurableTList);    

    private final String onuIphostBindProfileIndex1 = fStringMap.getString("onuIphostBindProfileIndex1") + " : ";
    private final String onuIphostBindProfileIndex2 = fStringMap.getString("onuIphostBindProfileIndex2") + " : ";
    private final String onuIphostBindProfileName = fStringMap.getString("onuIphostBindProfileName") + " : ";
    private final String onuIphostBindIfType = fStringMap.getString("onuIphostBindIfType") + " : ";
    private final String onuIpHostConfigDataMEID = fStringMap.getString("onuIpHostConfigDataMEID") + " : ";
    private final String onuIpHostBindUserConfigurable = fStringMap.getString("onuIpHostBindUserConfigurable") + " : ";



    public OnuIpHostBindProfileTablePanel(final IApplication application) {
        super(application);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // Six rows of label, input and spacer follow: one for each key part and one for each
        // attribute.
        NTLayout layout = new NTLayout(6, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        
        baseInfoPanel.add(new JLabel(onuIphostBindProfileIndex1));
        baseInfoPanel.add(tfOnuIphostBindProfileIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(onuIphostBindProfileIndex2));
        baseInfoPanel.add(tfOnuIphostBindProfileIndex.getIndexPanel(1));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuIphostBindProfileName));
        tfOnuIphostBindProfileName.setName(fStringMap.getString("onuIphostBindProfileName"));
        baseInfoPanel.add(tfOnuIphostBindProfileName);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuIphostBindIfType));
        tfOnuIphostBindIfType.setName(fStringMap.getString("onuIphostBindIfType"));
        baseInfoPanel.add(tfOnuIphostBindIfType);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuIpHostConfigDataMEID));
        tfOnuIpHostConfigDataMEID.setName(fStringMap.getString("onuIpHostConfigDataMEID"));
        baseInfoPanel.add(tfOnuIpHostConfigDataMEID);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuIpHostBindUserConfigurable));
        tfOnuIpHostBindUserConfigurable.setName(fStringMap.getString("onuIpHostBindUserConfigurable"));
        baseInfoPanel.add(tfOnuIpHostBindUserConfigurable);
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
        // Each index part gets its own value scope; the name's length scope is set with 1 and 48.
        tfOnuIphostBindProfileIndex.setValueScope(0,2,128);
        tfOnuIphostBindProfileIndex.setValueScope(1,1,3);
        tfOnuIphostBindProfileName.setLenScope(1, 48);
    }

    public void refresh() {
        // In Add mode only the index is prepared, using fTable; the other widgets keep their
        // current contents. In any other mode the key is locked and every widget is loaded from
        // the model.
        if ("Add".equals(fCommand)) {
            tfOnuIphostBindProfileIndex.setEnabled(true);
          	tfOnuIphostBindProfileIndex.setTable(fTable);
          	tfOnuIphostBindProfileIndex.refresh();
        } else {
            tfOnuIphostBindProfileIndex.setEnabled(false);
            final OnuIpHostBindProfileTable mbean = (OnuIpHostBindProfileTable) this.getModel();
            tfOnuIphostBindProfileIndex.setValue(0, mbean.getOnuIphostBindProfileIndex1().intValue());
            tfOnuIphostBindProfileIndex.setValue(1, mbean.getOnuIphostBindProfileIndex2().intValue());
			tfOnuIphostBindProfileName.setValue(mbean.getOnuIphostBindProfileName());
			// A stored value missing from the list falls back to position 0, so an unexpected
			// IfType shows as the management entry rather than failing; for example, stored 2
			// selects position 1.
			tfOnuIphostBindIfType.setSelectedIndex(getIndexFromValue(onuIphostBindIfTypeVList, mbean.getOnuIphostBindIfType().intValue()));
          	tfOnuIpHostConfigDataMEID.setValue(mbean.getOnuIpHostConfigDataMEID().intValue());
          	tfOnuIpHostBindUserConfigurable.setSelectedIndex(getIndexFromValue(onuIpHostBindUserConfigurableVList, mbean.getOnuIpHostBindUserConfigurable()));
        }
    }

    public void updateModel() {
        if ("Add".equals(fCommand)) {
            this.setModel(new OnuIpHostBindProfileTable(fApplication.getSnmpProxy()));
        }
        final OnuIpHostBindProfileTable mbean = (OnuIpHostBindProfileTable) this.getModel();
        if ("Add".equals(fCommand)) {
			// Both key parts are written only when adding; an existing row keeps its key.
			mbean.setOnuIphostBindProfileIndex1(new Integer((int)tfOnuIphostBindProfileIndex.getValue(0)));
			mbean.setOnuIphostBindProfileIndex2(new Integer((int)tfOnuIphostBindProfileIndex.getValue(1)));
		}
        mbean.setOnuIphostBindProfileName(new String(tfOnuIphostBindProfileName.getValue()));
        // The selected position maps back through the value array; choosing the third entry
        // (position 2) stores 3.
        mbean.setOnuIphostBindIfType(new Long(onuIphostBindIfTypeVList[tfOnuIphostBindIfType.getSelectedIndex()]));
        mbean.setOnuIpHostConfigDataMEID(new Long(tfOnuIpHostConfigDataMEID.getValue()));
        // Same mapping for the boolean: position 0 stores 1 and position 1 stores 2.
        mbean.setOnuIpHostBindUserConfigurable(new Integer(onuIpHostBindUserConfigurableVList[tfOnuIpHostBindUserConfigurable.getSelectedIndex()]));		
        
    }

    /**
     * Runs after updateModel; in Add mode the index field is advanced through increaseIndexValue,
     * so a following add does not start from the value just used.
     */
    public void afterUpdateModel() {
        if ("Add".equals(fCommand)) {
            tfOnuIphostBindProfileIndex.increaseIndexValue();
        }
    }

    /**
     * Returns the first position holding v, or 0 when none does; a duplicated value would always
     * resolve to its first position.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }

}
