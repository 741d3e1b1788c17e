/*
 * Edits one row of the GPON Ethernet port configuration table in a Swing form of twenty labelled
 * inputs. Each coded combo box is backed by two parallel arrays: a value list with the numbers the
 * model stores and a text list with what the combo shows, so a position in one matches the same
 * position in the other. refresh copies the model bean into the widgets, turning stored numbers
 * into combo positions with getIndexFromValue, and reloads the egress TPID choices from a second
 * table. validateFrom checks the bandwidth fields against the chosen speed. updateModel turns
 * positions back into numbers and writes them to the same bean, while initForm sets numeric ranges
 * that depend on the device version.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmEgrOuterTpidTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponEthPortCfgTable;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * refresh and updateModel both cast getModel() to GponEthPortCfgTable, so any other model type
 * makes either method fail with a ClassCastException.
 */
public class GponEthPortCfgTablePanel extends UPanel
{
  /**
   * The interface index and module type are shown in plain labels, and updateModel never writes
   * them back.
   */
  private JLabel tfUtsGponEthPortCfgIfIndex = new JLabel();
  private JLabel tfUtsGponModuleTypeDisplay = new JLabel();
  /**
   * Ingress and egress bandwidth fields get no range in initForm; their upper bound depends on the
   * selected speed and is checked in validateFrom instead.
   */
  private IntegerTextField tfUtsGponEthPortCfgIngressBw = new IntegerTextField();
  /**
   * Burst sizes offered: 0, then 32 doubled up to twelve times, giving 0, 32, 64, 128 and so on up
   * to 131072 (32 * 2^12), fourteen entries in all. Each pow result is an exact power of two, so
   * the int cast loses nothing.
   */
  private Integer[] utsGponEthPortCfgIngressBwBurstSizeTList = { Integer.valueOf(0), 
    Integer.valueOf((int)(32.0D * Math.pow(2.0D, 0.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 1.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 2.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 3.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 4.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 5.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 6.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 7.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 8.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 9.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 10.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 11.0D))), Integer.valueOf((int)(32.0D * Math.pow(2.0D, 12.0D))) };

  /**
   * The ingress and egress burst combos share this one array as their items; refresh picks an
   * entry by matching the model's number against these Integer items.
   */
  private JComboBox tfUtsGponEthPortCfgIngressBwBurstSize = new JComboBox(this.utsGponEthPortCfgIngressBwBurstSizeTList);
  private IntegerTextField tfUtsGponEthPortCfgEgressBw = new IntegerTextField();
  private JComboBox tfUtsGponEthPortCfgEgressBwBurstSize = new JComboBox(this.utsGponEthPortCfgIngressBwBurstSizeTList);
  /**
   * Multicast, broadcast and DLF limits all accept 0 to 33550000, as set in initForm.
   */
  private IntegerTextField tfUtsGponEthPortCfgMcastLimit = new IntegerTextField();
  private IntegerTextField tfUtsGponEthPortCfgBcastLimit = new IntegerTextField();
  private IntegerTextField tfUtsGponEthPortCfgDlfLimit = new IntegerTextField();
  /**
   * Pause values in display order: position 0 stores 4 (txRxOn), 1 stores 2 (txOn), 2 stores 3
   * (rxOn) and 3 stores 1 (disable).
   */
  private int[] utsGponEthPortCfgPauseAdminModeVList = { 4, 2, 3, 1 };
  /**
   * These text arrays read fStringMap in field initializers, which run after the UPanel
   * constructor has returned and before this class's constructor body.
   */
  private String[] utsGponEthPortCfgPauseAdminModeTList = { this.fStringMap.getString("txRxOn"), this.fStringMap.getString("txOn"), this.fStringMap.getString("rxOn"), this.fStringMap.getString("disable") };

  private JComboBox tfUtsGponEthPortCfgPauseAdminMode = new JComboBox(this.utsGponEthPortCfgPauseAdminModeTList);
  /**
   * Max frame accepts 64 to 16368 once initForm has run.
   */
  private IntegerTextField tfUtsGponEthPortCfgMaxFrame = new IntegerTextField();
  /**
   * Speed codes as the model stores them. Each position matches the limit list and text list
   * below; for example, position 2 is code 3, limit 10000 and label g10.
   */
  private int[] utsGponEthPortCfgSpeedVList = { 5, 1, 3, 0, 2, 4 };

  /**
   * Upper bound for both bandwidth fields at each speed position, read only by validateFrom. It
   * must keep the same length and order as the speed value list, or validateFrom checks against
   * the wrong speed.
   */
  private int[] utsGponEthPortCfgSpeedLimitList = { 2500, 100, 10000, 10, 1000, 155 };
  private String[] utsGponEthPortCfgSpeedTList = { this.fStringMap.getString("m2500"), this.fStringMap.getString("m100"), this.fStringMap.getString("g10"), this.fStringMap.getString("m10"), this.fStringMap.getString("m1000"), this.fStringMap.getString("m155")
   };

  private JComboBox tfUtsGponEthPortCfgSpeed = new JComboBox(this.utsGponEthPortCfgSpeedTList);
  /**
   * Full duplex is stored as 1 and half duplex as 0. Full is listed first, so an unknown code
   * falls back to it through getIndexFromValue.
   */
  private int[] utsGponEthPortCfgDuplexVList = { 1, 0 };
  private String[] utsGponEthPortCfgDuplexTList = { this.fStringMap.getString("fullDueplx"), this.fStringMap.getString("halfDuplex") };

  private JComboBox tfUtsGponEthPortCfgDuplex = new JComboBox(this.utsGponEthPortCfgDuplexTList);
  /**
   * Auto-negotiation stores 0 for disable and 1 for enable. Disable is at position 0, so it is
   * also the fallback for an unknown code.
   */
  private int[] utsGponEthPortCfgAutoNegoVList = { 0, 1 };
  private String[] utsGponEthPortCfgAutoNegoTList = { this.fStringMap.getString("disable"), this.fStringMap.getString("enable") };

  private JComboBox tfUtsGponEthPortCfgAutoNego = new JComboBox(this.utsGponEthPortCfgAutoNegoTList);
  /**
   * PVID may go up to 4094 or 4095, depending on the device version checked in initForm.
   */
  private IntegerTextField tfUtsGponEthPortCfgPvid = new IntegerTextField();
  /**
   * The four yes/no settings below store 1 for true and 2 for false, not 1 and 0.
   */
  private int[] utsGponEthPortCfgIngressFilterVList = { 1, 2 };
  private String[] utsGponEthPortCfgIngressFilterTList = { this.fStringMap.getString("true"), this.fStringMap.getString("false") };

  private JComboBox tfUtsGponEthPortCfgIngressFilter = new JComboBox(this.utsGponEthPortCfgIngressFilterTList);
  private int[] utsGponEthPortCfgUserIsolationVList = { 1, 2 };
  private String[] utsGponEthPortCfgUserIsolationTList = { this.fStringMap.getString("true"), this.fStringMap.getString("false") };

  private JComboBox tfUtsGponEthPortCfgUserIsolation = new JComboBox(this.utsGponEthPortCfgUserIsolationTList);
  private int[] utsGponEthPortCfgMacCpuLearnVList = { 1, 2 };
  private String[] utsGponEthPortCfgMacCpuLearnTList = { this.fStringMap.getString("true"), this.fStringMap.getString("false") };

  private JComboBox tfUtsGponEthPortCfgMacCpuLearn = new JComboBox(this.utsGponEthPortCfgMacCpuLearnTList);
  private int[] utsGponEthPortCfgTrustDscpVList = { 1, 2 };
  private String[] utsGponEthPortCfgTrustDscpTList = { this.fStringMap.getString("true"), this.fStringMap.getString("false") };

  private JComboBox tfUtsGponEthPortCfgTrustDscp = new JComboBox(this.utsGponEthPortCfgTrustDscpTList);
  /**
   * Default TPID values and labels. refresh replaces both arrays when the TPID table returns rows,
   * and its fallback path fills the combo from whichever arrays are current at that moment.
   */
  private int[] utsGponEthPortCfgEgrOuterTpidIndexVList = { 1, 2, 3, 4 };
  private String[] utsGponEthPortCfgEgrOuterTpidIndexTList = { "0x8100", "0x9100", "0x88A8", "0x0" };

  /**
   * Created with no items; refresh is the only place that fills it.
   */
  private JComboBox tfUtsGponEthPortCfgEgrOuterTpidIndex = new JComboBox();
  /**
   * Localized label texts, read once while the panel is constructed.
   */
  private final String utsGponEthPortCfgIfIndex = this.fStringMap.getString("GponEthPortCfgIfIndex");
  private final String utsGponModuleTypeDisplay = this.fStringMap.getString("GponModuleTypeDisplay");
  private final String utsGponEthPortCfgIngressBw = this.fStringMap.getString("GponEthPortCfgIngressBw");
  private final String utsGponEthPortCfgIngressBwBurstSize = this.fStringMap.getString("GponEthPortCfgIngressBwBurstSize");
  private final String utsGponEthPortCfgEgressBw = this.fStringMap.getString("GponEthPortCfgEgressBw");
  private final String utsGponEthPortCfgEgressBwBurstSize = this.fStringMap.getString("GponEthPortCfgEgressBwBurstSize");
  private final String utsGponEthPortCfgMcastLimit = this.fStringMap.getString("GponEthPortCfgMcastLimit");
  private final String utsGponEthPortCfgBcastLimit = this.fStringMap.getString("GponEthPortCfgBcastLimit");
  private final String utsGponEthPortCfgDlfLimit = this.fStringMap.getString("GponEthPortCfgDlfLimit");
  private final String utsGponEthPortCfgPauseAdminMode = this.fStringMap.getString("GponEthPortCfgPauseAdminMode");
  private final String utsGponEthPortCfgMaxFrame = this.fStringMap.getString("GponEthPortCfgMaxFrame");
  private final String utsGponEthPortCfgSpeed = this.fStringMap.getString("GponEthPortCfgSpeed");
  private final String utsGponEthPortCfgDuplex = this.fStringMap.getString("GponEthPortCfgDuplex");
  private final String utsGponEthPortCfgAutoNego = this.fStringMap.getString("GponEthPortCfgAutoNego");
  private final String utsGponEthPortCfgPvid = this.fStringMap.getString("GponEthPortCfgPvid");
  private final String utsGponEthPortCfgIngressFilter = this.fStringMap.getString("GponEthPortCfgIngressFilter");
  private final String utsGponEthPortCfgUserIsolation = this.fStringMap.getString("GponEthPortCfgUserIsolation");
  private final String utsGponEthPortCfgMacCpuLearn = this.fStringMap.getString("GponEthPortCfgMacCpuLearn");
  private final String utsGponEthPortCfgTrustDscp = this.fStringMap.getString("GponEthPortCfgTrustDscp");
  private final String utsGponEthPortCfgEgrOuterTpidIndex = this.fStringMap.getString("GponEthPortCfgEgrOuterTpidIndex");

  /**
   * The field initializers above have all run before init() is called here, so the combos and text
   * arrays already exist. fApplication later supplies the device manager and SNMP proxy.
   */
  public GponEthPortCfgTablePanel(IApplication application)
  {
    super(application);
    init();
  }

  /**
   * Lays out a grid of 20 rows by 3 columns, one row per field, each holding label, input and
   * horizontal spacer in that order. Adding or removing a field means changing the row count
   * passed to NTLayout, so that every row still holds three components.
   */
  public void initGui()
  {
    JPanel baseInfoPanel = new JPanel();
    NTLayout layout = new NTLayout(20, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
    layout.setMargins(6, 10, 6, 10);
    baseInfoPanel.setLayout(layout);
    baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

    // The first two rows pair a label with a read-only value label and have no setName call,
    // unlike the editable inputs below.
    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgIfIndex));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgIfIndex);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponModuleTypeDisplay));
    baseInfoPanel.add(this.tfUtsGponModuleTypeDisplay);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgIngressBw));
    // Each editable input is given the same localized text as its label as its component name.
    this.tfUtsGponEthPortCfgIngressBw.setName(this.fStringMap.getString("GponEthPortCfgIngressBw"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgIngressBw);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgIngressBwBurstSize));
    this.tfUtsGponEthPortCfgIngressBwBurstSize.setName(this.fStringMap.getString("GponEthPortCfgIngressBwBurstSize"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgIngressBwBurstSize);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgEgressBw));
    this.tfUtsGponEthPortCfgEgressBw.setName(this.fStringMap.getString("GponEthPortCfgEgressBw"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgEgressBw);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgEgressBwBurstSize));
    this.tfUtsGponEthPortCfgEgressBwBurstSize.setName(this.fStringMap.getString("GponEthPortCfgEgressBwBurstSize"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgEgressBwBurstSize);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgMcastLimit));
    this.tfUtsGponEthPortCfgMcastLimit.setName(this.fStringMap.getString("GponEthPortCfgMcastLimit"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgMcastLimit);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgBcastLimit));
    this.tfUtsGponEthPortCfgBcastLimit.setName(this.fStringMap.getString("GponEthPortCfgBcastLimit"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgBcastLimit);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgDlfLimit));
    this.tfUtsGponEthPortCfgDlfLimit.setName(this.fStringMap.getString("GponEthPortCfgDlfLimit"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgDlfLimit);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgPauseAdminMode));
    this.tfUtsGponEthPortCfgPauseAdminMode.setName(this.fStringMap.getString("GponEthPortCfgPauseAdminMode"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgPauseAdminMode);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgMaxFrame));
    this.tfUtsGponEthPortCfgMaxFrame.setName(this.fStringMap.getString("GponEthPortCfgMaxFrame"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgMaxFrame);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgSpeed));
    this.tfUtsGponEthPortCfgSpeed.setName(this.fStringMap.getString("GponEthPortCfgSpeed"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgSpeed);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgDuplex));
    this.tfUtsGponEthPortCfgDuplex.setName(this.fStringMap.getString("GponEthPortCfgDuplex"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgDuplex);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgAutoNego));
    this.tfUtsGponEthPortCfgAutoNego.setName(this.fStringMap.getString("GponEthPortCfgAutoNego"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgAutoNego);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgPvid));
    this.tfUtsGponEthPortCfgPvid.setName(this.fStringMap.getString("GponEthPortCfgPvid"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgPvid);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgIngressFilter));
    this.tfUtsGponEthPortCfgIngressFilter.setName(this.fStringMap.getString("GponEthPortCfgIngressFilter"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgIngressFilter);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgUserIsolation));
    this.tfUtsGponEthPortCfgUserIsolation.setName(this.fStringMap.getString("GponEthPortCfgUserIsolation"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgUserIsolation);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgMacCpuLearn));
    this.tfUtsGponEthPortCfgMacCpuLearn.setName(this.fStringMap.getString("GponEthPortCfgMacCpuLearn"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgMacCpuLearn);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgTrustDscp));
    this.tfUtsGponEthPortCfgTrustDscp.setName(this.fStringMap.getString("GponEthPortCfgTrustDscp"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgTrustDscp);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(this.utsGponEthPortCfgEgrOuterTpidIndex));
    this.tfUtsGponEthPortCfgEgrOuterTpidIndex.setName(this.fStringMap.getString("GponEthPortCfgEgrOuterTpidIndex"));
    baseInfoPanel.add(this.tfUtsGponEthPortCfgEgrOuterTpidIndex);
    baseInfoPanel.add(new HSpacer());

    // The field grid sits in a two-row column with a VSpacer in the second row. That column is
    // then placed in the centre of this panel's BorderLayout.
    JPanel allPanel = new JPanel();
    layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
    layout.setMargins(6, 10, 6, 10);
    allPanel.setLayout(layout);

    allPanel.add(baseInfoPanel);

    allPanel.add(new VSpacer());

    setLayout(new BorderLayout());
    add(allPanel, "Center");
  }

  /**
   * Sets the accepted ranges on the limit, frame and PVID fields.
   */
  protected void initForm() {
    this.tfUtsGponEthPortCfgMcastLimit.setValueScope(0, 33550000);
    this.tfUtsGponEthPortCfgBcastLimit.setValueScope(0, 33550000);
    this.tfUtsGponEthPortCfgDlfLimit.setValueScope(0, 33550000);
    this.tfUtsGponEthPortCfgMaxFrame.setValueScope(64, 16368);

    // PVID may go up to 4094 when the active device's version string begins with 1.1.0, and up to
    // 4095 for any other version. The lower bound is 1 either way.
    if (this.fApplication.getActiveDeviceManager().getVersion().startsWith("1.1.0"))
      this.tfUtsGponEthPortCfgPvid.setValueScope(1, 4094);
    else
      this.tfUtsGponEthPortCfgPvid.setValueScope(1, 4095);
  }

  /**
   * Rejects the form when either bandwidth exceeds the limit of the selected speed; a value equal
   * to the limit passes. Ingress is checked first, so when both are too large only the ingress
   * field shows a message. Example: with m100 selected (position 1, limit 100), ingress 80 passes,
   * and egress 120 pops a 0 to 100 message and returns false.
   */
  public boolean validateFrom()
  {
    // The selected speed position indexes the limit list directly, so it relies on that list
    // lining up with the six combo entries.
    Integer speedLimit = Integer.valueOf(this.utsGponEthPortCfgSpeedLimitList[this.tfUtsGponEthPortCfgSpeed.getSelectedIndex()]);
    int ingressBw = this.tfUtsGponEthPortCfgIngressBw.getValue();
    int egressBw = this.tfUtsGponEthPortCfgEgressBw.getValue();
    if (ingressBw > speedLimit.intValue()) {
      // Shows the range 0 to the speed limit on the offending field before the form is rejected.
      this.tfUtsGponEthPortCfgIngressBw.popupMessage(0, speedLimit.intValue());
      return false;
    }
    if (egressBw > speedLimit.intValue()) {
      this.tfUtsGponEthPortCfgEgressBw.popupMessage(0, speedLimit.intValue());
      return false;
    }
    return true;
  }

  /**
   * Numeric fields are set directly, while coded values go through getIndexFromValue. That falls
   * back to position 0 for a code not in the value list: an unrecognised speed code shows m2500,
   * and updateModel would then write it back as 5.
   */
  public void refresh() {
    GponEthPortCfgTable mbean = (GponEthPortCfgTable)getModel();

    this.tfUtsGponEthPortCfgIfIndex.setText(mbean.getGponEthPortCfgIfIndexDisplay());
    this.tfUtsGponModuleTypeDisplay.setText(mbean.getGponModuleTypeDisplay());
    this.tfUtsGponEthPortCfgIngressBw.setValue(mbean.getGponEthPortCfgIngressBw().intValue());
    // setSelectedItem with the autoboxed Integer picks the burst entry equal to it. On this
    // non-editable combo, a number not among the fourteen entries leaves the previous selection in
    // place.
    this.tfUtsGponEthPortCfgIngressBwBurstSize.setSelectedItem(mbean.getGponEthPortCfgIngressBwBurstSize().intValue());
    this.tfUtsGponEthPortCfgEgressBw.setValue(mbean.getGponEthPortCfgEgressBw().intValue());
    this.tfUtsGponEthPortCfgEgressBwBurstSize.setSelectedItem(mbean.getGponEthPortCfgEgressBwBurstSize().intValue());
    this.tfUtsGponEthPortCfgMcastLimit.setValue(mbean.getGponEthPortCfgMcastLimit().intValue());
    this.tfUtsGponEthPortCfgBcastLimit.setValue(mbean.getGponEthPortCfgBcastLimit().intValue());
    this.tfUtsGponEthPortCfgDlfLimit.setValue(mbean.getGponEthPortCfgDlfLimit().intValue());
    this.tfUtsGponEthPortCfgPauseAdminMode.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgPauseAdminModeVList, mbean.getGponEthPortCfgPauseAdminMode().intValue()));
    this.tfUtsGponEthPortCfgMaxFrame.setValue(mbean.getGponEthPortCfgMaxFrame().intValue());
    this.tfUtsGponEthPortCfgSpeed.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgSpeedVList, mbean.getGponEthPortCfgSpeed().intValue()));
    this.tfUtsGponEthPortCfgDuplex.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgDuplexVList, mbean.getGponEthPortCfgDuplex().intValue()));
    this.tfUtsGponEthPortCfgAutoNego.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgAutoNegoVList, mbean.getGponEthPortCfgAutoNego().intValue()));

    // Duplex and auto-negotiation are only editable on these module types
    if ((mbean.getGponModuleTypeDisplay() != null) && ((mbean.getGponModuleTypeDisplay().indexOf("XGM1A") != -1) || (mbean.getGponModuleTypeDisplay().indexOf("XGM1B") != -1) || (mbean.getGponModuleTypeDisplay().indexOf("GEM1A") != -1) || (mbean.getGponModuleTypeDisplay().indexOf("GEM1B") != -1)))
    {
      // indexOf tests substrings, so any module text containing one of the four codes enables both
      // combos. A null module text disables them.
      this.tfUtsGponEthPortCfgDuplex.setEnabled(true);
      this.tfUtsGponEthPortCfgAutoNego.setEnabled(true);
    } else {
      this.tfUtsGponEthPortCfgDuplex.setEnabled(false);
      this.tfUtsGponEthPortCfgAutoNego.setEnabled(false);
    }

    this.tfUtsGponEthPortCfgPvid.setValue(mbean.getGponEthPortCfgPvid().intValue());
    this.tfUtsGponEthPortCfgIngressFilter.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgIngressFilterVList, mbean.getGponEthPortCfgIngressFilter().intValue()));
    this.tfUtsGponEthPortCfgUserIsolation.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgUserIsolationVList, mbean.getGponEthPortCfgUserIsolation().intValue()));
    this.tfUtsGponEthPortCfgMacCpuLearn.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgMacCpuLearnVList, mbean.getGponEthPortCfgMacCpuLearn().intValue()));
    this.tfUtsGponEthPortCfgTrustDscp.setSelectedIndex(getIndexFromValue(this.utsGponEthPortCfgTrustDscpVList, mbean.getGponEthPortCfgTrustDscp().intValue()));

    // The TPID choices come from a separate table on each refresh, so the options follow what the
    // device reports rather than the defaults above. On any exception here the combo is refilled
    // from the current value and text arrays. Every field above has already been filled by then.
    GponCsmEgrOuterTpidTable tpidBean;
    Vector tpidBeanSet;
    try {
      tpidBean = new GponCsmEgrOuterTpidTable(this.fApplication.getSnmpProxy());

      // A null result keeps both arrays as they were, but the combo is still emptied below and the
      // loop adds nothing, so the combo ends with no items.
      tpidBeanSet = tpidBean.retrieveAll();
      int i;
      if (tpidBeanSet != null) {
        // New arrays sized to the row count keep value, text and combo positions aligned one to
        // one. updateModel depends on this to turn the selected position into a TPID index.
        this.utsGponEthPortCfgEgrOuterTpidIndexVList = new int[tpidBeanSet.size()];
        this.utsGponEthPortCfgEgrOuterTpidIndexTList = new String[tpidBeanSet.size()];
      }
      this.tfUtsGponEthPortCfgEgrOuterTpidIndex.removeAllItems();
      for (i = 0; (tpidBeanSet != null) && (i < tpidBeanSet.size()); i++) {
        GponCsmEgrOuterTpidTable tpidValue = (GponCsmEgrOuterTpidTable)tpidBeanSet.get(i);
        // Position i holds the row's index number and its display text. If the second row reports
        // index 2 with text 0x9100, choosing 0x9100 later writes 2.
        this.utsGponEthPortCfgEgrOuterTpidIndexVList[i] = tpidValue.getGponCsmEgrOuterTpidIndex().intValue();
        this.utsGponEthPortCfgEgrOuterTpidIndexTList[i] = tpidValue.getGponCsmEgrOuterTpidDisplay();
        this.tfUtsGponEthPortCfgEgrOuterTpidIndex.addItem(tpidValue.getGponCsmEgrOuterTpidDisplay());
      }
      // Selection matches the port row's display text against the row texts exactly. If none
      // matches, the first item added stays selected, because adding to an empty combo selects
      // that first item.
      this.tfUtsGponEthPortCfgEgrOuterTpidIndex.setSelectedItem(mbean.getGponEthPortCfgEgrOuterTpidIndexDisplay());
    } catch (Exception e) {
      // The stack trace goes to standard error and refresh returns normally, so the caller sees no
      // failure.
      e.printStackTrace();
      this.tfUtsGponEthPortCfgEgrOuterTpidIndex.removeAllItems();
      for (int j = 0; j < this.utsGponEthPortCfgEgrOuterTpidIndexTList.length; j++)
        this.tfUtsGponEthPortCfgEgrOuterTpidIndex.addItem(this.utsGponEthPortCfgEgrOuterTpidIndexTList[j]);
      this.tfUtsGponEthPortCfgEgrOuterTpidIndex.setSelectedItem(mbean.getGponEthPortCfgEgrOuterTpidIndexDisplay());
    }
  }

  /**
   * Copies the widgets back into the model bean. Coded combos write the value list entry at the
   * selected position; for example, pause position 1 writes 2 (txOn).
   */
  public void updateModel() {
    GponEthPortCfgTable mbean = (GponEthPortCfgTable)getModel();

    mbean.setGponEthPortCfgIngressBw(new Integer(this.tfUtsGponEthPortCfgIngressBw.getValue()));
    // Burst sizes are written as the combo position, not the size shown. Selecting 128 writes 3,
    // because 0, 32, 64 and 128 sit at positions 0 to 3.
    mbean.setGponEthPortCfgIngressBwBurstSize(this.tfUtsGponEthPortCfgIngressBwBurstSize.getSelectedIndex());

    mbean.setGponEthPortCfgEgressBw(new Integer(this.tfUtsGponEthPortCfgEgressBw.getValue()));
    mbean.setGponEthPortCfgEgressBwBurstSize(this.tfUtsGponEthPortCfgEgressBwBurstSize.getSelectedIndex());

    mbean.setGponEthPortCfgMcastLimit(new Integer(this.tfUtsGponEthPortCfgMcastLimit.getValue()));
    mbean.setGponEthPortCfgBcastLimit(new Integer(this.tfUtsGponEthPortCfgBcastLimit.getValue()));
    mbean.setGponEthPortCfgDlfLimit(new Integer(this.tfUtsGponEthPortCfgDlfLimit.getValue()));
    mbean.setGponEthPortCfgPauseAdminMode(new Integer(this.utsGponEthPortCfgPauseAdminModeVList[this.tfUtsGponEthPortCfgPauseAdminMode.getSelectedIndex()]));
    mbean.setGponEthPortCfgMaxFrame(new Integer(this.tfUtsGponEthPortCfgMaxFrame.getValue()));

    mbean.setGponEthPortCfgSpeed(new Integer(this.utsGponEthPortCfgSpeedVList[this.tfUtsGponEthPortCfgSpeed.getSelectedIndex()]));
    mbean.setGponEthPortCfgDuplex(new Integer(this.utsGponEthPortCfgDuplexVList[this.tfUtsGponEthPortCfgDuplex.getSelectedIndex()]));
    mbean.setGponEthPortCfgAutoNego(new Integer(this.utsGponEthPortCfgAutoNegoVList[this.tfUtsGponEthPortCfgAutoNego.getSelectedIndex()]));
    mbean.setGponEthPortCfgPvid(new Integer(this.tfUtsGponEthPortCfgPvid.getValue()));

    mbean.setGponEthPortCfgIngressFilter(new Integer(this.utsGponEthPortCfgIngressFilterVList[this.tfUtsGponEthPortCfgIngressFilter.getSelectedIndex()]));
    mbean.setGponEthPortCfgUserIsolation(new Integer(this.utsGponEthPortCfgUserIsolationVList[this.tfUtsGponEthPortCfgUserIsolation.getSelectedIndex()]));
    mbean.setGponEthPortCfgMacCpuLearn(new Integer(this.utsGponEthPortCfgMacCpuLearnVList[this.tfUtsGponEthPortCfgMacCpuLearn.getSelectedIndex()]));
    mbean.setGponEthPortCfgTrustDscp(new Integer(this.utsGponEthPortCfgTrustDscpVList[this.tfUtsGponEthPortCfgTrustDscp.getSelectedIndex()]));

    // The TPID index comes from the value list filled by the last refresh, so this relies on a
    // refresh that has put items in the combo.
    mbean.setGponEthPortCfgEgrOuterTpidIndex(new Integer(this.utsGponEthPortCfgEgrOuterTpidIndexVList[this.tfUtsGponEthPortCfgEgrOuterTpidIndex.getSelectedIndex()]));
  }

  /**
   * Linear search that returns the first position whose entry equals v; a missing value, or an
   * empty list, gives 0. For any non-empty list the result is therefore a valid position. Example:
   * the speed list {5,1,3,0,2,4} with v = 0 returns 3.
   */
  public int getIndexFromValue(int[] list, int v)
  {
    for (int i = 0; i != list.length; i++) {
      if (list[i] == v) {
        return i;
      }
    }
    return 0;
  }
}
