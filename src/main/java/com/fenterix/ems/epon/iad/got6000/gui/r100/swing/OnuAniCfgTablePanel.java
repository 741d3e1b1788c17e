/*
 * Edits one row of an ANI configuration table as a 13-row form of label, input and spacer triples,
 * then moves values between the inputs and an OnuAniCfgTable model. refresh fills the inputs from
 * the model, updateModel writes them back, and validateFrom checks the optical thresholds; all
 * three branch on the shared fCommand, where "Add" makes the four key fields editable and creates
 * a new model. The four optical thresholds are shown scaled: stored Rx values are divided by -2
 * and Tx values by 2 for display, and multiplied back on save. Changing the slot refills the port
 * combo through SlotIndexPanel.refreshPort.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuAniCfgTable;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>Title: Class OnuAniCfgTablePanel</p>
 * <p>Description: Java GUI Support class for mib onuAniCfgTable.</p>
 */
public class OnuAniCfgTablePanel extends UPanel {

  /**
   * Field initializers run after super(app) returns, so fApplication here and fStringMap below
   * already hold what the superclass constructor set.
   */
  private SlotIndexPanel tfOnuAniCfgSlotNo = new SlotIndexPanel(fApplication);
  private JComboBox tfOnuAniCfgPortNo = new JComboBox();
  private IntegerTextField tfOnuAniCfgLogicalPortNo = new IntegerTextField();
  private IntegerTextField tfOnuAniCfgAniPortNo = new IntegerTextField();
  private IntegerTextField tfOnuAniGemBlockLength = new IntegerTextField();
  private IntegerTextField tfOnuAniSfThreshold = new IntegerTextField();
  private IntegerTextField tfOnuAniSdThreshold = new IntegerTextField();
  private IntegerTextField tfOnuAniArc = new IntegerTextField();
  private IntegerTextField tfOnuAniArcInterval = new IntegerTextField();
  private IntegerTextField tfOnuAniLowerRxOpticalThreshold = new IntegerTextField();
  private IntegerTextField tfOnuAniUpperRxOpticalThreshold = new IntegerTextField();
  private IntegerTextField tfOnuAniLowerTxOpticalThreshold = new IntegerTextField();
  private IntegerTextField tfOnuAniUpperTxOpticalThreshold = new IntegerTextField();

  /**
   * Labels are built once per panel from localized strings with " : " appended; the four optical
   * labels use the "_Dialog" keys, not the plain ones.
   */
  private final String onuAniCfgSlotNo = fStringMap.getString("onuAniCfgSlotNo") + " : ";
  private final String onuAniCfgPortNo = fStringMap.getString("onuAniCfgPortNo") + " : ";
  private final String onuAniCfgLogicalPortNo = fStringMap.getString("onuAniCfgLogicalPortNo") + " : ";
  private final String onuAniCfgAniPortNo = fStringMap.getString("onuAniCfgAniPortNo") + " : ";
  private final String onuAniGemBlockLength = fStringMap.getString("onuAniGemBlockLength") + " : ";
  private final String onuAniSfThreshold = fStringMap.getString("onuAniSfThreshold") + " : ";
  private final String onuAniSdThreshold = fStringMap.getString("onuAniSdThreshold") + " : ";
  private final String onuAniArc = fStringMap.getString("onuAniArc") + " : ";
  private final String onuAniArcInterval = fStringMap.getString("onuAniArcInterval") + " : ";
  private final String onuAniLowerRxOpticalThreshold = fStringMap.
      getString("onuAniLowerRxOpticalThreshold_Dialog") + " : ";
  private final String onuAniUpperRxOpticalThreshold = fStringMap.
      getString("onuAniUpperRxOpticalThreshold_Dialog") + " : ";
  private final String onuAniLowerTxOpticalThreshold = fStringMap.
      getString("onuAniLowerTxOpticalThreshold_Dialog") + " : ";
  private final String onuAniUpperTxOpticalThreshold = fStringMap.
      getString("onuAniUpperTxOpticalThreshold_Dialog") + " : ";

  public OnuAniCfgTablePanel(IApplication app) {
    super(app);
    init();
  }

  public void initGui() {

    JPanel baseInfoPanel = new JPanel();
    // Thirteen label, input and spacer triples are added below, so the row count here must change
    // whenever a field is added or removed.
    NTLayout layout = new NTLayout(13, 3, NTLayout.FILL, NTLayout.CENTER, 5,
                                   5);
    layout.setMargins(6, 10, 6, 10);
    baseInfoPanel.setLayout(layout);
    baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

    baseInfoPanel.add(new JLabel(this.onuAniCfgSlotNo));
    baseInfoPanel.add(tfOnuAniCfgSlotNo);
    baseInfoPanel.add(new HSpacer());

    // Each slot change repopulates the port combo, so the ports offered always belong to the
    // selected slot.
    tfOnuAniCfgSlotNo.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        SlotIndexPanel.refreshPort(tfOnuAniCfgSlotNo, tfOnuAniCfgPortNo);
      }
    });

    baseInfoPanel.add(new JLabel(this.onuAniCfgPortNo));
    baseInfoPanel.add(tfOnuAniCfgPortNo);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniCfgLogicalPortNo));
    baseInfoPanel.add(tfOnuAniCfgLogicalPortNo);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniCfgAniPortNo));
    baseInfoPanel.add(tfOnuAniCfgAniPortNo);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniGemBlockLength));

    // The input's name is the bare localized string, without the " : " suffix the label carries.
    tfOnuAniGemBlockLength.setName(fStringMap.getString(
        "onuAniGemBlockLength"));
    baseInfoPanel.add(tfOnuAniGemBlockLength);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniSfThreshold));
    tfOnuAniSfThreshold.setName(fStringMap.getString("onuAniSfThreshold"));
    baseInfoPanel.add(tfOnuAniSfThreshold);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniSdThreshold));
    tfOnuAniSdThreshold.setName(fStringMap.getString("onuAniSdThreshold"));
    baseInfoPanel.add(tfOnuAniSdThreshold);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniArc));
    tfOnuAniArc.setName(fStringMap.getString("onuAniArc"));
    baseInfoPanel.add(tfOnuAniArc);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniArcInterval));
    tfOnuAniArcInterval.setName(fStringMap.getString("onuAniArcInterval"));
    baseInfoPanel.add(tfOnuAniArcInterval);
    baseInfoPanel.add(new HSpacer());


    // Upper Rx is added before lower Rx, and upper Tx before lower Tx, which is the reverse of the
    // field declaration order.
    baseInfoPanel.add(new JLabel(this.onuAniUpperRxOpticalThreshold));
    tfOnuAniUpperRxOpticalThreshold.setName(fStringMap.getString(
        "onuAniUpperRxOpticalThreshold"));
    baseInfoPanel.add(tfOnuAniUpperRxOpticalThreshold);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniLowerRxOpticalThreshold));
    tfOnuAniLowerRxOpticalThreshold.setName(fStringMap.getString(
        "onuAniLowerRxOpticalThreshold"));
    baseInfoPanel.add(tfOnuAniLowerRxOpticalThreshold);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniUpperTxOpticalThreshold));
    tfOnuAniUpperTxOpticalThreshold.setName(fStringMap.getString(
        "onuAniUpperTxOpticalThreshold"));
    baseInfoPanel.add(tfOnuAniUpperTxOpticalThreshold);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.onuAniLowerTxOpticalThreshold));
    tfOnuAniLowerTxOpticalThreshold.setName(fStringMap.getString(
        "onuAniLowerTxOpticalThreshold"));
    baseInfoPanel.add(tfOnuAniLowerTxOpticalThreshold);
    baseInfoPanel.add(new HSpacer());

    JPanel allPanel = new JPanel();
    layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.
                          FILL, 5, 3);
    layout.setMargins(6, 10, 6, 10);
    allPanel.setLayout(layout);

    allPanel.add(baseInfoPanel);
    allPanel.add(new VSpacer());

    this.setLayout(new BorderLayout());
    this.add(allPanel, BorderLayout.CENTER);
  }

  /**
   * Ranges and defaults apply to the displayed values. The Rx thresholds accept -127 to 0, which
   * maps to stored 254 down to 0. The Tx thresholds accept 0 to 254, which maps to stored 0 to
   * 508. Arc and its interval get defaults but no range.
   */
  protected void initForm() {
    tfOnuAniCfgLogicalPortNo.setValueScope(1,64);
    tfOnuAniCfgAniPortNo.setValueScope(1,2);
    tfOnuAniGemBlockLength.setValueScope(16,1024);
    tfOnuAniGemBlockLength.setDefaultValue(48);
    tfOnuAniSfThreshold.setValueScope(3,8);
    tfOnuAniSfThreshold.setDefaultValue(5);
    tfOnuAniSdThreshold.setValueScope(4,10);
    tfOnuAniSdThreshold.setDefaultValue(9);
    tfOnuAniArc.setDefaultValue(0);
    tfOnuAniArcInterval.setDefaultValue(100);
    tfOnuAniLowerRxOpticalThreshold.setValueScope(-127,0);
    tfOnuAniLowerRxOpticalThreshold.setDefaultValue(-127);
    tfOnuAniUpperRxOpticalThreshold.setValueScope(-127,0);
    tfOnuAniUpperRxOpticalThreshold.setDefaultValue(-127);
    tfOnuAniUpperTxOpticalThreshold.setValueScope(0,254);
    tfOnuAniUpperTxOpticalThreshold.setDefaultValue(81);
    tfOnuAniLowerTxOpticalThreshold.setValueScope(0,254);
    tfOnuAniLowerTxOpticalThreshold.setDefaultValue(81);

  }

  /**
   * Linear search for the first position holding v. When v is absent, or the array is empty, it
   * returns 0, the same result as a match at index 0. A null array throws on list.length.
   */
  public int getIndexFromValue(int[] list, int v) {
    for (int i = 0; i != list.length; i++) {
      if (list[i] == v) {
        return i;
      }
    }
    return 0;
  }

  public void refresh() {
    tfOnuAniCfgSlotNo.refresh();
    SlotIndexPanel.refreshPort(tfOnuAniCfgSlotNo, tfOnuAniCfgPortNo);
    // In "Add" mode the model is not read and the key fields stay editable; the form keeps
    // whatever the inputs already held.
    if("Add".equals(fCommand)){
        this.tfOnuAniCfgSlotNo.setEnabled(true);
        this.tfOnuAniCfgPortNo.setEnabled(true);
        this.tfOnuAniCfgLogicalPortNo.setEnabled(true);
        this.tfOnuAniCfgAniPortNo.setEnabled(true);
        return;
    }
    // For an existing row the key fields are locked, because they identify the row and updateModel
    // only writes them in "Add" mode.
    this.tfOnuAniCfgSlotNo.setEnabled(false);
    this.tfOnuAniCfgPortNo.setEnabled(false);
    this.tfOnuAniCfgLogicalPortNo.setEnabled(false);
    this.tfOnuAniCfgAniPortNo.setEnabled(false);
    OnuAniCfgTable mbean = (OnuAniCfgTable) getModel();
    if (mbean == null) {
      return;
    }
    tfOnuAniCfgSlotNo.setSelectSlotIndex(mbean.getOnuAniCfgSlotNo());
    // Only the port is null-checked; a missing port selects 0. The getters below are dereferenced
    // directly, so the model must have those values set.
    tfOnuAniCfgPortNo.setSelectedItem(mbean.getOnuAniCfgPortNo()!=null?mbean.getOnuAniCfgPortNo().intValue():0);
    tfOnuAniCfgLogicalPortNo.setText(mbean.getOnuAniCfgLogicalPortNo().toString());
    tfOnuAniCfgAniPortNo.setText(mbean.getOnuAniCfgAniPortNo().toString());
    tfOnuAniGemBlockLength.setValue(mbean.getOnuAniGemBlockLength().intValue());
    tfOnuAniSfThreshold.setValue(mbean.getOnuAniSfThreshold().intValue());
    tfOnuAniSdThreshold.setValue(mbean.getOnuAniSdThreshold().intValue());
    tfOnuAniArc.setValue(mbean.getOnuAniArc().intValue());
    tfOnuAniArcInterval.setValue(mbean.getOnuAniArcInterval().intValue());

    // Integer division truncates toward zero. Stored 254 shows as -127, and stored 9 shows as -4
    // rather than -4.5, so an odd stored value becomes even after a refresh and save round trip.
    tfOnuAniUpperRxOpticalThreshold.setValue(mbean.
                                getOnuAniUpperRxOpticalThreshold().intValue() /
                                (-2));
    tfOnuAniLowerRxOpticalThreshold.setValue(mbean.
                                getOnuAniLowerRxOpticalThreshold().intValue() /
                                (-2));
    // Tx uses the same halving without the sign change, e.g. stored 163 shows as 81 and is saved
    // back as 162.
    tfOnuAniUpperTxOpticalThreshold.setValue(mbean.
                                getOnuAniUpperTxOpticalThreshold().intValue() /2);
    tfOnuAniLowerTxOpticalThreshold.setValue(mbean.
                                getOnuAniLowerTxOpticalThreshold().intValue() /2);

  }

  /**
   * The comparison is strict, so equal upper and lower values fail. For example, upper Rx -20 with
   * lower -30 passes, while both at -127 fails. The other fields are not checked here.
   */
  public boolean validateFrom() {
    if( tfOnuAniUpperRxOpticalThreshold.getValue() <= tfOnuAniLowerRxOpticalThreshold.getValue() ) return false;
    if( tfOnuAniUpperTxOpticalThreshold.getValue() <= tfOnuAniLowerTxOpticalThreshold.getValue() ) return false;
    return true;
  }
  public void updateModel() {
    // A new model bound to the application's SNMP proxy replaces any existing one, so the writes
    // below go to a fresh row.
    if ("Add".equals(fCommand)) {
      setModel(new OnuAniCfgTable(fApplication.getSnmpProxy()));
    }
    OnuAniCfgTable mbean = (OnuAniCfgTable) getModel();
    if (mbean == null) {
      return;
    }
    // Key fields are written only when adding; an edit keeps the model's existing index values.
    if ("Add".equals(fCommand)) {
        mbean.setOnuAniCfgSlotNo(tfOnuAniCfgSlotNo.getSelectSlotIndex());
        // The cast requires the combo's items to be Integer; any other item type throws
        // ClassCastException, and an empty combo passes null.
        mbean.setOnuAniCfgPortNo((Integer)tfOnuAniCfgPortNo.getSelectedItem());
        mbean.setOnuAniCfgLogicalPortNo(tfOnuAniCfgLogicalPortNo.getValue());
        mbean.setOnuAniCfgAniPortNo(tfOnuAniCfgAniPortNo.getValue());
    }
    // Each displayed int is widened into a Long before it is stored.
    mbean.setOnuAniGemBlockLength(new Long(tfOnuAniGemBlockLength.getValue()));
    mbean.setOnuAniSfThreshold(new Long(tfOnuAniSfThreshold.getValue()));
    mbean.setOnuAniSdThreshold(new Long(tfOnuAniSdThreshold.getValue()));
    mbean.setOnuAniArc(new Long(tfOnuAniArc.getValue()));
    mbean.setOnuAniArcInterval(new Long(tfOnuAniArcInterval.getValue()));
    // The sign flip and doubling undo the display scaling from refresh, e.g. a shown -10 is stored
    // as 20.
    mbean.setOnuAniUpperRxOpticalThreshold(new Long(0 - new Long(this.tfOnuAniUpperRxOpticalThreshold.getValue()).longValue() * 2).longValue());
    mbean.setOnuAniLowerRxOpticalThreshold(new Long(0 - new Long(this.tfOnuAniLowerRxOpticalThreshold.getValue()).longValue() * 2).longValue());
    // Tx values are only doubled, e.g. the default 81 is stored as 162.
    mbean.setOnuAniUpperTxOpticalThreshold(new Long(new Long(this.tfOnuAniUpperTxOpticalThreshold.getValue()).longValue() * 2).longValue());
    mbean.setOnuAniLowerTxOpticalThreshold(new Long(new Long(this.tfOnuAniLowerTxOpticalThreshold.getValue()).longValue() * 2).longValue());

  }
}
