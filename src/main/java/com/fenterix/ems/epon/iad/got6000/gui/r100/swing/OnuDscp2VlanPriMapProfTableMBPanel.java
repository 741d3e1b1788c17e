/*
 * Edits one DSCP-to-VLAN-priority map profile made of an index, a name and 64 combo boxes, one for
 * each DSCP value 0..63, each picking a priority 0..7. refresh either lets the index field
 * generate a value from fTable for an add or fills the form from the OnuDscp2VlanPriMapProfTableMB
 * model. updateModel writes the fields back, creating a new bean on add. afterUpdateModel then
 * advances the generated index. The map moves between the form and the bean as a 64-byte array in
 * which byte i is the priority for DSCP i.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuDscp2VlanPriMapProfTableMB;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuDscp2VlanPriMapProfTableMBPanel extends UPanel {
   
   /**
    * Index field of which only part 0 is used, by getIndexPanel, setValue, getValue and
    * setValueScope alike.
    */
   private IndexAutoGenField tfOnuDscp2VlanPriMapProfIndex = new IndexAutoGenField(fApplication, 1);
   private StringTextField tfOnuDscp2VlanPriMapProfName = new StringTextField();
   /**
    * Element i edits the priority of DSCP value i, matching byte i of the bean's map.
    */
   private JComboBox[] tfOnuDscp2VlanPriMapProDscpPriorityBitMap = new JComboBox[64];
   
   private final String onuDscp2VlanPriMapProfIndex = fStringMap.getString("onuDscp2VlanPriMapProfIndex") + " : ";
   private final String onuDscp2VlanPriMapProfName = fStringMap.getString("onuDscp2VlanPriMapProfName") + " : ";
   
   
   public OnuDscp2VlanPriMapProfTableMBPanel(IApplication app) {
      
      super(app);
      
      init();
      
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#initGui()
    */
   public void initGui() {
      
      JPanel baseInfoPanel = new JPanel();
      
      NTLayout layout = new NTLayout(2, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
      layout.setMargins(6, 10, 6, 10);
      baseInfoPanel.setLayout(layout);
      baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());   
            
      baseInfoPanel.add(new JLabel(onuDscp2VlanPriMapProfIndex));
      baseInfoPanel.add(tfOnuDscp2VlanPriMapProfIndex.getIndexPanel(0));
      baseInfoPanel.add(new HSpacer());
      
      baseInfoPanel.add(new JLabel(onuDscp2VlanPriMapProfName));
      tfOnuDscp2VlanPriMapProfName.setName(fStringMap.getString("onuDscp2VlanPriMapProfName"));
      baseInfoPanel.add(tfOnuDscp2VlanPriMapProfName);
      baseInfoPanel.add(new HSpacer());
      
      JPanel dscpPanel = new JPanel();
      // 8 rows and 2 * 8 + 1 = 17 columns: eight label and combo pairs plus a closing spacer in
      // each row.
      layout = new NTLayout(8, 2 * 8 + 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
      layout.setMargins(6, 10, 6, 10);
      dscpPanel.setLayout(layout);
      dscpPanel.setBorder(BorderFactory.createEtchedBorder());            
      
      // l2 priority bit map
      String value[] = new String[] {"0", "1", "2", "3", "4", "5", "6", "7"};
      // A spacer follows every eighth pair (i % 8 == 7, i.e. i = 7, 15, ..., 63), which closes
      // each row of the 17-column grid.
      for (int i = 0; i < tfOnuDscp2VlanPriMapProDscpPriorityBitMap.length; i++) {
         // The items "0".."7" are in order, so a combo's selected index equals its priority value,
         // which the get and set map methods rely on.
         tfOnuDscp2VlanPriMapProDscpPriorityBitMap[i] = new JComboBox(value);
         dscpPanel.add(new JLabel("DSCP"+i));
         dscpPanel.add(tfOnuDscp2VlanPriMapProDscpPriorityBitMap[i]);
         if(i%8==7)
        	 dscpPanel.add(new HSpacer());
      }
      
      
      JPanel allPanel = new JPanel();
      layout = new NTLayout(3, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
      layout.setMargins(6, 10, 6, 10);
      allPanel.setLayout(layout);
     
      allPanel.add(baseInfoPanel);
      allPanel.add(dscpPanel);
      
      allPanel.add(new VSpacer());
      
      this.setLayout(new BorderLayout());
      this.add(allPanel, BorderLayout.CENTER);
      
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#initForm()
    */
   protected void initForm() {
      
      // Bounds index part 0 to the range 2..128.
      tfOnuDscp2VlanPriMapProfIndex.setValueScope(0, 2L, 128L);
      
   }  
   
   
   /**
    * Builds the 64-byte map from the combos' selected indexes, each 0..7.
    */
   byte[] getDscp2VlanPriorityMap() {
      
      byte[] value = new byte[64];
      
      for (int i = 0; i < tfOnuDscp2VlanPriMapProDscpPriorityBitMap.length; i++) {
         value[i] = (byte)tfOnuDscp2VlanPriMapProDscpPriorityBitMap[i].getSelectedIndex();
      }
      
      return value;
      
   }
   
   
   /**
    * A null array is ignored and at most 64 entries are copied, so a shorter array leaves the
    * remaining combos unchanged; JComboBox.setSelectedIndex throws IllegalArgumentException for a
    * byte above 7.
    */
   void setDscp2VlanPriorityMap(byte[] value) {
      if(value!=null){
         for (int i = 0; i < value.length && i < tfOnuDscp2VlanPriMapProDscpPriorityBitMap.length; i++) {
            tfOnuDscp2VlanPriMapProDscpPriorityBitMap[i].setSelectedIndex(value[i]);
         }
      }
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#refresh()
    */
   public void refresh() {
      
      // For an add, the index is enabled and generated against fTable; the name and the map keep
      // whatever they last showed.
      if ("Add".equals(fCommand)) {
         
         tfOnuDscp2VlanPriMapProfIndex.setEnabled(true);
         tfOnuDscp2VlanPriMapProfIndex.setTable(fTable);
         tfOnuDscp2VlanPriMapProfIndex.refresh();
         
         return;
         
      }
      
      tfOnuDscp2VlanPriMapProfIndex.setEnabled(false);
      
      OnuDscp2VlanPriMapProfTableMB mbean = (OnuDscp2VlanPriMapProfTableMB)getModel(); 
      
      // When editing, the index is disabled and only shown, since it is written to the bean only
      // on add.
      tfOnuDscp2VlanPriMapProfIndex.setValue(0, mbean.getOnuDscp2VlanPriMapProfIndex().intValue());
      tfOnuDscp2VlanPriMapProfName.setValue(mbean.getOnuDscp2VlanPriMapProfName());
      setDscp2VlanPriorityMap(mbean.getOnuDscp2VlanPriMapProDscpPriorityBitMap());
      
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#updateModel()
    */
   public void updateModel() {
      
      if ("Add".equals(fCommand)) {
         setModel(new OnuDscp2VlanPriMapProfTableMB(fApplication.getSnmpProxy()));
      }
      
      OnuDscp2VlanPriMapProfTableMB mbean = (OnuDscp2VlanPriMapProfTableMB)getModel(); 
      
      if ("Add".equals(fCommand)) {
         // The index is the key, so it is set only on a new bean.
         mbean.setOnuDscp2VlanPriMapProfIndex((int)tfOnuDscp2VlanPriMapProfIndex.getValue(0));
      }
      mbean.setOnuDscp2VlanPriMapProfName(tfOnuDscp2VlanPriMapProfName.getValue());
      mbean.setOnuDscp2VlanPriMapProDscpPriorityBitMap(getDscp2VlanPriorityMap());
      
   }


   /**
    * Only after an add is the generated index advanced, so the next add proposes a different
    * value.
    */
   public void afterUpdateModel() {
      
      if ("Add".equals(fCommand)) {
         tfOnuDscp2VlanPriMapProfIndex.increaseIndexValue();
      }
      
   }
   
   
   /**
    * Returns the position of v in list, or 0 when it is absent.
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
