package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuPowerShedProTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * OnuPowerShedPro Editor
 *
 *
 */

public class OnuPowerShedProTablePanel extends UPanel
{
   /**
    * Index input with one part: IndexAutoGenField gets fApplication and the part count 1, and only
    * part 0 is read and written below.
    */
   private IndexAutoGenField         tfOnuPowerShedProIndex                       = new IndexAutoGenField(fApplication, 1);
   /**
    * Profile name. The ten LongTextFields after it hold the restore-timer interval and one
    * shedding interval per class, each given its range in initForm.
    */
   private StringTextField           tfOnuPowerShedProName                        = new StringTextField();
   private LongTextField             tfOnuRestorePowerTimerResetInterval          = new LongTextField();
   private LongTextField             tfOnuDataClassSheddingInterval               = new LongTextField();
   private LongTextField             tfOnuVoiceClassSheddingInterval              = new LongTextField();
   private LongTextField             tfOnuVideoOverlayClassSheddingInterval       = new LongTextField();
   private LongTextField             tfOnuVideoReturnClassSheddingInterval        = new LongTextField();
   private LongTextField             tfOnuDslClassSheddingInterval                = new LongTextField();
   private LongTextField             tfOnuAtmClassSheddingInterval                = new LongTextField();
   private LongTextField             tfOnuCesClassSheddingInterval                = new LongTextField();
   private LongTextField             tfOnuFrameClassSheddingInterval              = new LongTextField();
   private LongTextField             tfOnuSonetClassSheddingInterval              = new LongTextField();

   /**
    * Label texts are read from fStringMap and end with a colon. The same keys, without the colon,
    * name the input components in initGui.
    */
   private final String       onuPowerShedProIndex                     = fStringMap.getString("onuPowerShedProIndex"        ) + " : ";
   private final String       onuPowerShedProName                      = fStringMap.getString("onuPowerShedProName"            ) + " : ";
   private final String       onuRestorePowerTimerResetInterval        = fStringMap.getString("onuRestorePowerTimerResetInterval") + " : ";
   private final String       onuDataClassSheddingInterval             = fStringMap.getString("onuDataClassSheddingInterval"       ) + " : ";
   private final String       onuVoiceClassSheddingInterval            = fStringMap.getString("onuVoiceClassSheddingInterval"       ) + " : ";
   private final String       onuVideoOverlayClassSheddingInterval     = fStringMap.getString("onuVideoOverlayClassSheddingInterval") + " : ";
   private final String       onuVideoReturnClassSheddingInterval      = fStringMap.getString("onuVideoReturnClassSheddingInterval") + " : ";
   private final String       onuDslClassSheddingInterval              = fStringMap.getString("onuDslClassSheddingInterval"        ) + " : ";
   private final String       onuAtmClassSheddingInterval              = fStringMap.getString("onuAtmClassSheddingInterval"        ) + " : ";
   private final String       onuCesClassSheddingInterval              = fStringMap.getString("onuCesClassSheddingInterval"        ) + " : ";
   private final String       onuFrameClassSheddingInterval            = fStringMap.getString("onuFrameClassSheddingInterval"      ) + " : ";
   private final String       onuSonetClassSheddingInterval            = fStringMap.getString("onuSonetClassSheddingInterval"      ) + " : ";

   /**
    * Constructor
    *
    * @param aApplication
    */
   public OnuPowerShedProTablePanel(IApplication aApplication)
   {
      // fApplication and fStringMap are used by the field initializers, which Java runs after this
      // super call returns, so those inherited fields come from the UPanel constructor.
      super( aApplication );

      // init is called last, after every input field has been created.
      init();
   }

   /**
    * Defines the GUI components and other GUI related activities.
    * <p/>
    *
    */
   @Override
	public void initGui()
   {
      // Create Child Panels
      JPanel baseInfoPanel = new JPanel();

      // Every row added below places a label, an input and an HSpacer in that order. A new row
      // must add all three so later rows keep their columns.
      NTLayout layout = new NTLayout(13, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
      layout.setMargins(6, 10, 6, 10);
      baseInfoPanel.setLayout(layout);
      baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
      // The index row shows the panel of part 0. The name row that follows is the only free-text
      // input.
      baseInfoPanel.add(new JLabel(onuPowerShedProIndex));                 baseInfoPanel.add(tfOnuPowerShedProIndex.getIndexPanel(0));             baseInfoPanel.add(new HSpacer());
      // Each input gets setName with the same localized string its label uses, without the colon.
      baseInfoPanel.add(new JLabel(onuPowerShedProName));                     tfOnuPowerShedProName.setName(fStringMap.getString("onuPowerShedProName"));                                       baseInfoPanel.add(tfOnuPowerShedProName);                                       baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuRestorePowerTimerResetInterval));    tfOnuRestorePowerTimerResetInterval.setName(fStringMap.getString("onuRestorePowerTimerResetInterval"));       baseInfoPanel.add(tfOnuRestorePowerTimerResetInterval);                      baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuDataClassSheddingInterval));         tfOnuDataClassSheddingInterval.setName(fStringMap.getString("onuDataClassSheddingInterval"));                 baseInfoPanel.add(tfOnuDataClassSheddingInterval);                           baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuVoiceClassSheddingInterval));        tfOnuVoiceClassSheddingInterval.setName(fStringMap.getString("onuVoiceClassSheddingInterval"));               baseInfoPanel.add(tfOnuVoiceClassSheddingInterval);                          baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuVideoOverlayClassSheddingInterval)); tfOnuVideoOverlayClassSheddingInterval.setName(fStringMap.getString("onuVideoOverlayClassSheddingInterval")); baseInfoPanel.add(tfOnuVideoOverlayClassSheddingInterval);                   baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuVideoReturnClassSheddingInterval));  tfOnuVideoReturnClassSheddingInterval.setName(fStringMap.getString("onuVideoReturnClassSheddingInterval"));   baseInfoPanel.add(tfOnuVideoReturnClassSheddingInterval);                    baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuDslClassSheddingInterval));          tfOnuDslClassSheddingInterval.setName(fStringMap.getString("onuDslClassSheddingInterval"));                   baseInfoPanel.add(tfOnuDslClassSheddingInterval);                            baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuAtmClassSheddingInterval));          tfOnuAtmClassSheddingInterval.setName(fStringMap.getString("onuAtmClassSheddingInterval"));                   baseInfoPanel.add(tfOnuAtmClassSheddingInterval);                            baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuCesClassSheddingInterval));          tfOnuCesClassSheddingInterval.setName(fStringMap.getString("onuCesClassSheddingInterval"));                   baseInfoPanel.add(tfOnuCesClassSheddingInterval);                            baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuFrameClassSheddingInterval));        tfOnuFrameClassSheddingInterval.setName(fStringMap.getString("onuFrameClassSheddingInterval"));               baseInfoPanel.add(tfOnuFrameClassSheddingInterval);                          baseInfoPanel.add(new HSpacer());
      baseInfoPanel.add(new JLabel(onuSonetClassSheddingInterval));        tfOnuSonetClassSheddingInterval.setName(fStringMap.getString("onuSonetClassSheddingInterval"));               baseInfoPanel.add(tfOnuSonetClassSheddingInterval);                          baseInfoPanel.add(new HSpacer());

      // The bordered form sits above a VSpacer inside an outer panel, which fills the centre of
      // this panel's BorderLayout.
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
   @Override
	protected void initForm()
   {
      // Part 0 of the index accepts 2 to 128.
      tfOnuPowerShedProIndex.setValueScope(0                          , 2L  , 128L );

      // All ten interval fields share the range 0 to 65535, so a change to the allowed range must
      // be made on each line.
      tfOnuRestorePowerTimerResetInterval.setValueScope(             0L, 65535L);
      tfOnuDataClassSheddingInterval.setValueScope(                  0L, 65535L);
      tfOnuVoiceClassSheddingInterval.setValueScope(                 0L, 65535L);
      tfOnuVideoOverlayClassSheddingInterval.setValueScope(          0L, 65535L);
      tfOnuVideoReturnClassSheddingInterval.setValueScope(           0L, 65535L);
      tfOnuDslClassSheddingInterval.setValueScope(                   0L, 65535L);
      tfOnuAtmClassSheddingInterval.setValueScope(                   0L, 65535L);
      tfOnuCesClassSheddingInterval.setValueScope(                   0L, 65535L);
      tfOnuFrameClassSheddingInterval.setValueScope(                 0L, 65535L);
      tfOnuSonetClassSheddingInterval.setValueScope(                 0L, 65535L);
   }

   /**
    * Refreshes all GUI components with the data from the Mib Bean(s)
    * and the command.
    * <p/>
    *
    */
   @Override
	public void refresh()
   {
      // if this is add command,return
      if ("Add".equals(fCommand))
      {
         // Add mode only hands the table to the index field and refreshes it so it can offer an
         // index. The name and intervals keep whatever they last showed.
         tfOnuPowerShedProIndex.setTable(fTable);
         tfOnuPowerShedProIndex.refresh();
         return;
      }

      // Outside Add, the bean bound to the panel is read as it is; nothing is created here.
      OnuPowerShedProTable mbean = (OnuPowerShedProTable) getModel();

      // Index part 0 is set straight from the bean's index value.
      tfOnuPowerShedProIndex.setValue(0,                               mbean.getOnuPowerShedProIndex());
      tfOnuPowerShedProName.setValue(                                  mbean.getOnuPowerShedProName());
      // Each interval is narrowed with intValue before display. Values within 0 to 65535 pass
      // through unchanged.
      tfOnuRestorePowerTimerResetInterval.setValue(          mbean.getOnuRestorePowerTimerResetInterval().intValue());
      tfOnuDataClassSheddingInterval.setValue(               mbean.getOnuDataClassSheddingInterval().intValue());
      tfOnuVoiceClassSheddingInterval.setValue(              mbean.getOnuVoiceClassSheddingInterval().intValue());
      tfOnuVideoOverlayClassSheddingInterval.setValue(       mbean.getOnuVideoOverlayClassSheddingInterval().intValue());
      tfOnuVideoReturnClassSheddingInterval.setValue(        mbean.getOnuVideoReturnClassSheddingInterval().intValue());
      tfOnuDslClassSheddingInterval.setValue(                mbean.getOnuDslClassSheddingInterval().intValue());
      tfOnuAtmClassSheddingInterval.setValue(                mbean.getOnuAtmClassSheddingInterval().intValue());
      tfOnuCesClassSheddingInterval.setValue(                mbean.getOnuCesClassSheddingInterval().intValue());
      tfOnuFrameClassSheddingInterval.setValue(              mbean.getOnuFrameClassSheddingInterval().intValue());
      tfOnuSonetClassSheddingInterval.setValue(              mbean.getOnuSonetClassSheddingInterval().intValue());
   }

   /**
    * Updates the container directly, or indirectly with the corresponding
    * setters in the Mib Bean(s).
    * <p/>
    */
   @Override
	public void updateModel()
   {
   	// For Add, a new bean built on the application's SNMP proxy is bound first, so the getModel
   	// call below returns it.
   	if ("Add".equals(fCommand))
   		setModel(new OnuPowerShedProTable(fApplication.getSnmpProxy()));

   	OnuPowerShedProTable mbean = (OnuPowerShedProTable) getModel();

   	// The index is written only when adding; an edit keeps the index the row was loaded with.
   	if ("Add".equals(fCommand))//INDEXes
   	   mbean.setOnuPowerShedProIndex(tfOnuPowerShedProIndex.getValue(0));

      // The name is copied into a new String object before it is stored in the bean.
      mbean.setOnuPowerShedProName(new String(                                  tfOnuPowerShedProName.getValue()));
      // Each interval is passed to the bean as the field's getValue result, with no narrowing as
      // in refresh.
      mbean.setOnuRestorePowerTimerResetInterval(                               tfOnuRestorePowerTimerResetInterval.getValue());
      mbean.setOnuDataClassSheddingInterval(                                    tfOnuDataClassSheddingInterval.getValue());
      mbean.setOnuVoiceClassSheddingInterval(                                   tfOnuVoiceClassSheddingInterval.getValue());
      mbean.setOnuVideoOverlayClassSheddingInterval(                            tfOnuVideoOverlayClassSheddingInterval.getValue());
      mbean.setOnuVideoReturnClassSheddingInterval(                             tfOnuVideoReturnClassSheddingInterval.getValue());
      mbean.setOnuDslClassSheddingInterval(                                     tfOnuDslClassSheddingInterval.getValue());
      mbean.setOnuAtmClassSheddingInterval(                                     tfOnuAtmClassSheddingInterval.getValue());
      mbean.setOnuCesClassSheddingInterval(                                     tfOnuCesClassSheddingInterval.getValue());
      mbean.setOnuFrameClassSheddingInterval(                                   tfOnuFrameClassSheddingInterval.getValue());
      mbean.setOnuSonetClassSheddingInterval(                                   tfOnuSonetClassSheddingInterval.getValue());
   }

   /**
    * AfterUpdateModel, inc index after add it
    */
   @Override
	public void afterUpdateModel()
   {
      // After an add, the index field advances so the next add starts from a different index.
      if ("Add".equals(fCommand))
      {
         tfOnuPowerShedProIndex.increaseIndexValue();
      }
   }

   /**
    * Returns the first position of v in list, or 0 when v is absent or list is empty. For example,
    * with list {0, 24, 47}, v 24 gives 1 and v 5 gives 0.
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
