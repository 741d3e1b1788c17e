/*
 * Edits one row of the ONU physical-port bind profile table. initGui lays out Swing inputs,
 * initForm gives them ranges, refresh fills them from an OnuPhyPortBindProfileTableBean, and
 * updateModel copies them back into it. The inherited fCommand field picks the mode. For "Add",
 * the two-part index comes from an IndexAutoGenField tied to fTable, updateModel creates a fresh
 * bean, and afterUpdateModel advances the index for the next add. Each combo box is backed by a
 * value array and a label array: getIndexFromValue maps a stored value to a combo position, and
 * updateModel maps the position back to the value.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuPhyPortBindProfileTableBean;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * OnuPhyPortBindProfile Editor
 *
 *
 */

public class OnuPhyPortBindProfileTablePanel extends UPanel
{
   /**
    * Index input with two parts, each shown through its own panel from getIndexPanel. Part 0
    * carries index 1 and part 1 carries index 2 in refresh and updateModel.
    */
   private IndexAutoGenField         tfOnuPhyPortProfileIndex       = new IndexAutoGenField(fApplication, 2);
   private StringTextField           tfOnuPhyPortBindProfileName    = new StringTextField();
   private IntegerTextField          tfOnuPhyPortNo                 = new IntegerTextField();

   /**
    * Stored pack-type codes, parallel to the label array below. Combo position i stands for
    * onuUNICiicuitPackTypeVList[i], so both arrays must keep the same length and order.
    */
   private int    []                 onuUNICiicuitPackTypeVList   = { 0, 24, 47 };
   private String []                 onuUNICiicuitPackTypeTList   = { fStringMap.getString( "invalid" ),
   		                                                             fStringMap.getString( "10/100 BaseTx Ethernet LAN interface" ),
   		                                                             fStringMap.getString( "10/100/1000 BaseTx Ethernet LAN interface" ) };
   /**
    * The combo shows the labels, and its selected position is the key into the value array.
    */
   private JComboBox                 tfOnuUNICiicuitPackType        = new JComboBox(onuUNICiicuitPackTypeTList);
   private IntegerTextField          tfOnuPhySlotID                 = new IntegerTextField();
   private IntegerTextField          tfOnuPhyPortID                 = new IntegerTextField();

   /**
    * Codes for the user-configurable choice: 1 goes with the "true" label and 2 with "false", kept
    * in the same order as the labels.
    */
   private int    []                 onuUserConfigurableVList       = { 1            , 2            };
   private String []                 onuUserConfigurableTList       = { fStringMap.getString( "true" ), fStringMap.getString( "false" ) };
   private JComboBox                 tfOnuUserConfigurable          = new JComboBox(onuUserConfigurableTList);

   /**
    * Label texts are read from fStringMap and get a trailing colon.
    */
   private final String       onuPhyPortProfileIndex1          = fStringMap.getString("onuPhyPortProfileIndex1"         ) + " : ";
   private final String       onuPhyPortProfileIndex2          = fStringMap.getString("onuPhyPortProfileIndex2"         ) + " : ";
   private final String       onuPhyPortBindProfileName        = fStringMap.getString("onuPhyPortBindProfileName"       ) + " : ";
   private final String       onuPhyPortNo                     = fStringMap.getString("onuPhyPortNo"                    ) + " : ";
   private final String       onuUNICiicuitPackType            = fStringMap.getString("onuUNICiicuitPackType"           ) + " : ";
   private final String       onuPhySlotID                     = fStringMap.getString("onuPhySlotID"                    ) + " : ";
   private final String       onuPhyPortID                     = fStringMap.getString("onuPhyPortID"                    ) + " : ";
   private final String       onuUserConfigurable              = fStringMap.getString("onuUserConfigurable"             ) + " : ";

   /**
    * Constructor
    *
    * @param aApplication
    */
   public OnuPhyPortBindProfileTablePanel(IApplication aApplication)
   {
      // The field initializers above use fApplication and fStringMap, and Java runs them only
      // after this super call returns, so those inherited fields come from the UPanel constructor.
      super( aApplication );

      // init runs after every field initializer, so all inputs and combo boxes already exist when
      // it is called.
      init();
   }

   /**
    * Defines the GUI components and other GUI related activities.
    * <p/>
    *
    */
   public void initGui()
   {
      // Create Child Panels
      JPanel baseInfoPanel = new JPanel();

      // Each of the eight add lines below puts three components into this grid: a label, an input
      // and an HSpacer. Adding a row means keeping that pattern and the 8 passed here in step.
      NTLayout layout = new NTLayout(8, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
      layout.setMargins(6, 10, 6, 10);
      baseInfoPanel.setLayout(layout);
      baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
      // The two index parts get separate rows, each showing the panel of one part.
      baseInfoPanel.add(new JLabel(onuPhyPortProfileIndex1));	baseInfoPanel.add(tfOnuPhyPortProfileIndex.getIndexPanel(0));	baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuPhyPortProfileIndex2));	baseInfoPanel.add(tfOnuPhyPortProfileIndex.getIndexPanel(1));	baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuPhyPortBindProfileName));	tfOnuPhyPortBindProfileName.setName(fStringMap.getString("onuPhyPortBindProfileName"));	baseInfoPanel.add(tfOnuPhyPortBindProfileName);                baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuPhyPortNo));	baseInfoPanel.add(tfOnuPhyPortNo);                                         baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuUNICiicuitPackType));	baseInfoPanel.add(tfOnuUNICiicuitPackType);                            baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuPhySlotID));	baseInfoPanel.add(tfOnuPhySlotID);                                         baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuPhyPortID));	baseInfoPanel.add(tfOnuPhyPortID);                                         baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuUserConfigurable));	baseInfoPanel.add(tfOnuUserConfigurable);                              baseInfoPanel.add(new HSpacer());

      // The outer panel stacks the bordered form above a VSpacer, keeping the form at the top.
      JPanel allPanel = new JPanel();
      layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
      layout.setMargins(6, 10, 6, 10);
      allPanel.setLayout(layout);
      allPanel.add(baseInfoPanel);
      allPanel.add(new VSpacer());

      setLayout(new BorderLayout());
      add(allPanel, BorderLayout.CENTER);
   }

   /**
    * Init the form as need.
    */
   protected void initForm()
   {
      // Part 0 accepts 2 to 128 and part 1 accepts 1 to 128. The port number field accepts 1 to
      // 128.
      tfOnuPhyPortProfileIndex.setValueScope(0  , 2L  , 128L );
      tfOnuPhyPortProfileIndex.setValueScope(1  , 1L  , 128L );
      tfOnuPhyPortNo.setValueScope(1, 128);
   }

   /**
    * Refreshes all GUI components with the data from the Mib Bean(s)
    * and the command.
    * <p/>
    *
    */
   public void refresh()
   {
      // if this is add command,return
      if ("Add".equals(fCommand))
      {
         // In Add mode the index is editable. The field gets the table before its own refresh, and
         // the other inputs keep whatever they showed before.
         tfOnuPhyPortProfileIndex.setEnabled(true);
         tfOnuPhyPortProfileIndex.setTable(fTable);
         tfOnuPhyPortProfileIndex.refresh();
         return;
      }

      // An existing row's index identifies it, so it is shown but locked.
      tfOnuPhyPortProfileIndex.setEnabled(false);

      OnuPhyPortBindProfileTableBean mbean = (OnuPhyPortBindProfileTableBean) getModel();

      // With no bean bound, every input keeps its previous contents.
      if (mbean == null)
         return;

      tfOnuPhyPortProfileIndex.setValue(0,mbean.getOnuPhyPortProfileIndex1().intValue());
      tfOnuPhyPortProfileIndex.setValue(1,mbean.getOnuPhyPortProfileIndex2().intValue());

      tfOnuPhyPortBindProfileName.setValue(mbean.getOnuPhyPortBindProfileName());
      // A null number shows as an empty field; the same holds for slot and port ID below.
      tfOnuPhyPortNo.setText(mbean.getOnuPhyPortNo() != null ? mbean.getOnuPhyPortNo().toString() : "");
      // Code 47 selects position 2, while an unmatched code such as 5 falls back to position 0,
      // the "invalid" label.
      tfOnuUNICiicuitPackType.setSelectedIndex(getIndexFromValue(onuUNICiicuitPackTypeVList,mbean.getOnuUNICiicuitPackType().intValue()));
      tfOnuPhySlotID.setText(mbean.getOnuPhySlotID() != null ? mbean.getOnuPhySlotID().toString() : "");
      tfOnuPhyPortID.setText(mbean.getOnuPhyPortID() != null ? mbean.getOnuPhyPortID().toString() : "");
      // Code 2 selects position 1 ("false"); an unmatched code shows position 0 ("true").
      tfOnuUserConfigurable.setSelectedIndex(getIndexFromValue(onuUserConfigurableVList,mbean.getOnuUserConfigurable().intValue()));
   }

   /**
    * Updates the container directly, or indirectly with the corresponding
    * setters in the Mib Bean(s).
    * <p/>
    */
   public void updateModel()
   {
   	// For Add, a new bean built on the application's SNMP proxy is bound as the model, so the
   	// getModel call below returns it.
   	if ("Add".equals(fCommand))
   		setModel(new OnuPhyPortBindProfileTableBean(fApplication.getSnmpProxy()));

   	OnuPhyPortBindProfileTableBean mbean = (OnuPhyPortBindProfileTableBean) getModel();

      if (mbean == null)
         return;

      // Index columns are written only when adding; an edited row keeps the index it was loaded
      // with.
      if ("Add".equals(fCommand))//INDEXes
      {
			mbean.setOnuPhyPortProfileIndex1(new Integer((int)tfOnuPhyPortProfileIndex.getValue(0)));
			mbean.setOnuPhyPortProfileIndex2(new Integer((int)tfOnuPhyPortProfileIndex.getValue(1)));
      }

   	mbean.setOnuPhyPortBindProfileName(new String(tfOnuPhyPortBindProfileName.getValue()));
   	mbean.setOnuPhyPortNo(tfOnuPhyPortNo.getValue());
   	// The selected position is turned back into its code: position 2 stores 47 and position 0
   	// stores 0.
   	mbean.setOnuUNICiicuitPackType(new Long(onuUNICiicuitPackTypeVList[tfOnuUNICiicuitPackType.getSelectedIndex()]));
   	mbean.setOnuPhySlotID(tfOnuPhySlotID.getValue());
   	mbean.setOnuPhyPortID(tfOnuPhyPortID.getValue());
   	// Position 0 stores 1 and position 1 stores 2.
   	mbean.setOnuUserConfigurable(new Integer(onuUserConfigurableVList[tfOnuUserConfigurable.getSelectedIndex()]));
   }

   /**
    * AfterUpdateModel, inc index after add it
    */
   public void afterUpdateModel()
   {
      // After an add, the index field moves on so a following add does not start from the same
      // index.
      if ("Add".equals(fCommand) )
      {
         tfOnuPhyPortProfileIndex.increaseIndexValue();
      }
   }

   /**
    * Linear search that returns the first position of v in list, or 0 when v is absent. An unknown
    * code therefore selects the first combo entry.
    */
   public int getIndexFromValue(int[] list,int v)
   {
      for(int i=0; i!=list.length; i++)
      {
         if(list[i]==v)
            return i;
      }
      return 0;
   }
}
