/*
 * Edits one ONU configuration row through a form of eleven labelled fields. initGui builds the
 * form and wires slot and port changes so that the port list and the serial-number choices follow
 * the selection. refresh either prepares the lists for an add or copies the bean from getModel
 * into the widgets and disables the key fields. updateModel copies the widgets back, first
 * creating a new OnuCfgTableBean when fCommand is "Add". validateFrom refuses any serial number
 * that is not exactly 16 characters long.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.formatter.r100.OnuCfgPasswordFormatter;
import com.fenterix.ems.epon.iad.got6000.formatter.r100.OnuCfgSerialNumberFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuBlackListTableMB;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuCfgTableBean;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OnuCfgTablePanel extends UPanel {
   
   // onuCfgSlotNo
   private SlotIndexPanel tfOnuCfgSlotNo = new SlotIndexPanel(fApplication);
   
   // onuCfgPortNo
   private JComboBox tfOnuCfgPortNo = new JComboBox();
   
   // onuLogicalPortNo
   private IntegerTextField tfOnuCfgLogicalPortNo = new IntegerTextField();
   
   // onuCfgPassword
   private StringTextField tfOnuCfgPassword = new StringTextField();
   
   // onuCfgSerialNumber
   private JComboBox tfOnuCfgSerialNumber = new JComboBox();
   
   // onuCfgAdministrativeState
   private int[] onuCfgAdministrativeStateVList = {1, 2};
   private String[] onuCfgAdministrativeStateTList = {fStringMap.getString("unlock"), fStringMap.getString("lock")};   
   private JComboBox tfOnuCfgAdministrativeState = new JComboBox(onuCfgAdministrativeStateTList); 
   
   // onuCfgProfileIndex
   private ProfileChooser tfOnuCfgProfileIndex = new ProfileChooser(fApplication);
   
   // onuVoIPServiceProfileIndex
   private ProfileChooser tfOnuVoIPServiceProfileIndex = new ProfileChooser(fApplication);
   
   // onuDescription
   private StringTextField tfOnuDescription = new StringTextField();
   
   // onuVendorId
   private LongTextField tfOnuVendorId = new LongTextField();
   
   // onuHwType
   private LongTextField tfOnuHwType = new LongTextField();


   /**
    * Label texts, each the localized name followed by " : ".
    */
   private final String onuCfgSlotNo = fStringMap.getString("onuCfgSlotNo") + " : ";
   private final String onuCfgPortNo = fStringMap.getString("onuCfgPortNo") + " : ";
   private final String onuCfgLogicalPortNo = fStringMap.getString("onuCfgLogicalPortNo") + " : ";
   private final String onuCfgPassword = fStringMap.getString("onuCfgPassword") + " : ";
   private final String onuCfgSerialNumber = fStringMap.getString("onuCfgSerialNumber") + " : ";
   private final String onuCfgAdministrativeState = fStringMap.getString("onuCfgAdministrativeState") + " : ";
   private final String onuCfgProfileIndex = fStringMap.getString("onuCfgProfileIndex") + " : ";
   private final String onuVoIPServiceProfileIndex = fStringMap.getString("onuVoIPServiceProfileIndex") + " : ";
   private final String onuDescription = fStringMap.getString("onuDescription") + " : ";
   private final String onuVendorId = fStringMap.getString("onuVendorId") + " : ";
   private final String onuHwType = fStringMap.getString("onuHwType") + " : ";
   
   
   public OnuCfgTablePanel(IApplication app) {
      
      super(app);
      
      init();
      
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#initGui()
    */
   public void initGui() {
      
      JPanel baseInfoPanel = new JPanel();
      
      // The 11 and 3 match the eleven label, field and spacer triples added below, so adding a
      // field means adding a row here as well.
      NTLayout layout = new NTLayout(11, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
      layout.setMargins(6, 10, 6, 10);
      baseInfoPanel.setLayout(layout);
      baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());         
      
      // ONU slot no
      baseInfoPanel.add(new JLabel(onuCfgSlotNo));
      baseInfoPanel.add(tfOnuCfgSlotNo);
      baseInfoPanel.add(new HSpacer());

      // The port list is rebuilt before the serial numbers are refiltered, because
      // refreshOnuCfgSerialNumber reads the selected port and would otherwise filter on a port of
      // the old slot.
      tfOnuCfgSlotNo.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            SlotIndexPanel.refreshPort(tfOnuCfgSlotNo, tfOnuCfgPortNo);
            refreshOnuCfgSerialNumber();
         }
      });
      
      // ONU port No
      baseInfoPanel.add(new JLabel(onuCfgPortNo));
      baseInfoPanel.add(tfOnuCfgPortNo);
      baseInfoPanel.add(new HSpacer());
      
      // A port change only refilters the serial numbers; the slot stays as selected.
      tfOnuCfgPortNo.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            refreshOnuCfgSerialNumber();
         }
      });

      // ONU logical port No
      baseInfoPanel.add(new JLabel(onuCfgLogicalPortNo));
      baseInfoPanel.add(tfOnuCfgLogicalPortNo);
      baseInfoPanel.add(new HSpacer());
      
      // serial number
      baseInfoPanel.add(new JLabel(onuCfgSerialNumber));
      tfOnuCfgSerialNumber.setName(fStringMap.getString("onuCfgSerialNumber"));
      baseInfoPanel.add(tfOnuCfgSerialNumber);
      baseInfoPanel.add(new HSpacer());
      
      // password
      baseInfoPanel.add(new JLabel(onuCfgPassword));
      tfOnuCfgPassword.setName(fStringMap.getString("onuCfgPassword"));
      baseInfoPanel.add(tfOnuCfgPassword);
      baseInfoPanel.add(new HSpacer());
      
      // administrative state
      baseInfoPanel.add(new JLabel(onuCfgAdministrativeState));
      tfOnuCfgAdministrativeState.setName(fStringMap.getString("onuCfgAdministrativeState"));
      baseInfoPanel.add(tfOnuCfgAdministrativeState);
      baseInfoPanel.add(new HSpacer());
      
      // ONU profile
      baseInfoPanel.add(new JLabel(onuCfgProfileIndex));
      tfOnuCfgProfileIndex.setName(fStringMap.getString("onuCfgProfileIndex"));
      tfOnuCfgProfileIndex.setProfile("OnuCfgProfile");
      baseInfoPanel.add(tfOnuCfgProfileIndex);
      baseInfoPanel.add(new HSpacer());
      
      // VoIP Service profile
      baseInfoPanel.add(new JLabel(onuVoIPServiceProfileIndex));
      tfOnuVoIPServiceProfileIndex.setName(fStringMap.getString("onuVoIPServiceProfileIndex"));
      tfOnuVoIPServiceProfileIndex.setProfile("GponOntVoipVoipServiceProfileTable_Panel");
      baseInfoPanel.add(tfOnuVoIPServiceProfileIndex);
      baseInfoPanel.add(new HSpacer());
      
      // description
      baseInfoPanel.add(new JLabel(onuDescription));
      tfOnuDescription.setName(fStringMap.getString("onuDescription"));
      baseInfoPanel.add(tfOnuDescription);
      baseInfoPanel.add(new HSpacer());
      
      // vendorId
      baseInfoPanel.add(new JLabel(onuVendorId));
      tfOnuVendorId.setName(fStringMap.getString("onuVendorId"));
      baseInfoPanel.add(tfOnuVendorId);
      baseInfoPanel.add(new HSpacer());
      
      // hardware type
      baseInfoPanel.add(new JLabel(onuHwType));
      tfOnuHwType.setName(fStringMap.getString("onuHwType"));
      baseInfoPanel.add(tfOnuHwType);
      baseInfoPanel.add(new HSpacer());
      
      
      JPanel allPanel = new JPanel();
      layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
      layout.setMargins(6, 10, 6, 10);
      allPanel.setLayout(layout);
     
      allPanel.add(baseInfoPanel);
      
      allPanel.add(new VSpacer());
      
      this.setLayout(new BorderLayout());
      this.add(allPanel, BorderLayout.CENTER);
      
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#initForm()
    */
   protected void initForm() {
      
      // Password up to 10 characters and description up to 256; vendor ID is bounded to 0..65535
      // (0xFFFF) and hardware type to 0..255 (0xFF).
      tfOnuCfgPassword.setMaxLen(10);
      tfOnuDescription.setMaxLen(256);
      tfOnuVendorId.setValueScope(0, 0xFFFF);
      tfOnuHwType.setValueScope(0, 0xFF);
      
      // a serial number may also be typed in, not only picked from the list
      tfOnuCfgSerialNumber.setEditable(true);
      
   }
   
   // lists the black-listed ONU serial numbers of the selected slot and port
   private void refreshOnuCfgSerialNumber() {
      
      try {
         
         // Every slot or port change reads all black-list entries from the device again and keeps
         // only those that match.
         OnuBlackListTableMB onuBlackListTableMB = new OnuBlackListTableMB(fApplication.getSnmpProxy());
         
         Vector<OnuBlackListTableMB> onuBlackListTableMBlist = onuBlackListTableMB.retrieveAll();
         
         DefaultComboBoxModel dcbm = new DefaultComboBoxModel();
         
         for (OnuBlackListTableMB blackListTableMB : onuBlackListTableMBlist) {
            
            Integer blackIndex = blackListTableMB.getOnuBlackListIndex();
                        
            // The black-list index packs the slot above bit 24 and the port in bits 16..23; for
            // index 0x03050001 the slot is 3, and the port is (0x03050001 - 0x03000000) >> 16 = 5.
            Integer slot = blackIndex >> 24;
            Integer port = (blackIndex - (slot << 24)) >> 16;
            
            // When no slot is selected, nothing is added and the list ends up empty; a null port
            // item never equals a port, so that also gives an empty list.
            if (tfOnuCfgSlotNo.getSelectedItem() != null && slot.equals(tfOnuCfgSlotNo.getSelectSlotIndex()) &&
                  port.equals((Integer)tfOnuCfgPortNo.getSelectedItem())) {
                dcbm.addElement(OnuCfgSerialNumberFormatter.format(blackListTableMB.getOnuBlackListSerialNumber()));
            }
         }
         
         // A new DefaultComboBoxModel selects its first added element, so the first matching
         // serial becomes the selection and any typed text is discarded.
         tfOnuCfgSerialNumber.setModel(dcbm);
         
      } catch (MibBeanException e) {
         
         // On failure the error is only printed and the combo keeps its previous list.
         e.printStackTrace();
         
      }
      
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#refresh()
    */
   public void refresh() {
      
      tfOnuCfgSlotNo.refresh();
      tfOnuCfgProfileIndex.refresh();
      tfOnuVoIPServiceProfileIndex.refresh();
      
      // For an add, no bean is shown; only the port and serial lists are rebuilt, and the other
      // fields keep whatever values they already held.
      if ("Add".equals(fCommand)) {
         
         SlotIndexPanel.refreshPort(tfOnuCfgSlotNo, tfOnuCfgPortNo);
         refreshOnuCfgSerialNumber();
         return;
         
      }
      
      OnuCfgTableBean mbean = (OnuCfgTableBean)getModel(); 
      if (mbean == null) {
         return;
      }
      
      // The slot must be selected before refreshPort so that the port list belongs to the bean's
      // slot; only then can the stored port be selected, with a null port giving 0.
      tfOnuCfgSlotNo.setSelectSlotIndex(mbean.getOnuCfgSlotNo());
      SlotIndexPanel.refreshPort(tfOnuCfgSlotNo, tfOnuCfgPortNo);
      tfOnuCfgPortNo.setSelectedItem((mbean.getOnuCfgPortNo() != null ? mbean.getOnuCfgPortNo().intValue() : 0));
      tfOnuCfgLogicalPortNo.setText((mbean.getOnuCfgLogicalPortNo() != null ? mbean.getOnuCfgLogicalPortNo().toString() : ""));
      
      // the slot/port can't be modified once created
      tfOnuCfgSlotNo.setEnabled(false);
      tfOnuCfgPortNo.setEnabled(false);
      tfOnuCfgLogicalPortNo.setEnabled(false);
      
      // The formatters turn the bean values into the text shown, and updateModel applies the same
      // formatters to turn the text back.
      tfOnuCfgPassword.setValue(OnuCfgPasswordFormatter.format(mbean.getOnuCfgPassword()));
      tfOnuCfgSerialNumber.setSelectedItem(OnuCfgSerialNumberFormatter.format(mbean.getOnuCfgSerialNumber()));
      // getIndexFromValue turns the stored 1 or 2 into index 0 or 1; any other value falls back to
      // index 0, "unlock".
      tfOnuCfgAdministrativeState.setSelectedIndex(getIndexFromValue(onuCfgAdministrativeStateVList, mbean.getOnuCfgAdministrativeState()));
      tfOnuCfgProfileIndex.setSelectedProfileIndex(mbean.getOnuCfgProfileIndex());
      tfOnuVoIPServiceProfileIndex.setSelectedProfileIndex(mbean.getOnuVoIPServiceProfileIndex());
      tfOnuDescription.setValue(mbean.getOnuDescription());
      tfOnuVendorId.setValue(mbean.getOnuVendorId().intValue());
      tfOnuHwType.setValue(mbean.getOnuHwType().intValue());
      
   }
   
   
   /* (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#updateModel()
    */
   public void updateModel() {
      
      // On add, a fresh bean replaces the model before it is read, so the null check below only
      // matters when editing.
      if ("Add".equals(fCommand)) {
         setModel(new OnuCfgTableBean(fApplication.getSnmpProxy()));
      }
      
      OnuCfgTableBean mbean = (OnuCfgTableBean)getModel(); 
      if (mbean == null) {
         return;
      }
      
      if ("Add".equals(fCommand)) {
         
         // Key columns are written only on add; when editing, the bean keeps its original slot,
         // port and logical port.
         mbean.setOnuCfgSlotNo(tfOnuCfgSlotNo.getSelectSlotIndex());
         mbean.setOnuCfgPortNo((Integer)tfOnuCfgPortNo.getSelectedItem());
         mbean.setOnuCfgLogicalPortNo(tfOnuCfgLogicalPortNo.getValue());
         
      }
      
      mbean.setOnuCfgPassword(OnuCfgPasswordFormatter.format(tfOnuCfgPassword.getValue()));
      // With the editable combo the selected item is the typed text when the user entered one,
      // otherwise the picked list entry.
      mbean.setOnuCfgSerialNumber(OnuCfgSerialNumberFormatter.format((String)tfOnuCfgSerialNumber.getSelectedItem()));
      // The selected position is mapped back to its value; index 1 gives 2, "lock".
      mbean.setOnuCfgAdministrativeState(new Integer(onuCfgAdministrativeStateVList[tfOnuCfgAdministrativeState.getSelectedIndex()]));
      mbean.setOnuCfgProfileIndex(tfOnuCfgProfileIndex.getSelectedProfileIndex());
      mbean.setOnuVoIPServiceProfileIndex(tfOnuVoIPServiceProfileIndex.getSelectedProfileIndex());
      mbean.setOnuDescription(new String(tfOnuDescription.getValue()));
      mbean.setOnuVendorId(new Long(tfOnuVendorId.getValue()));
      mbean.setOnuHwType(new Long(tfOnuHwType.getValue()));

   }
   
   /*
    * (non-Javadoc)
    * @see com.fenterix.em.framework.gui.swing.UPanel#validateFrom()
    */
   public boolean validateFrom() {
      
      String serialNumber = (String)tfOnuCfgSerialNumber.getSelectedItem();
      // Only the length is checked: the selection is null when nothing is picked or typed, and any
      // other text must have exactly 16 characters before the base validation runs.
      if (serialNumber == null || serialNumber.length() != 16) {
         JOptionPane.showMessageDialog(this, fStringMap.getString("The_length_of_Serial_Number_have_to_be_exactly_16"));
         return false;
      }
      
      return super.validateFrom();
      
   }
   
   
   /**
    * Linear search that returns the position of v, or 0 when v is absent, so an unknown value
    * selects the first entry.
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
