/*
 * Edits one row of the GPON ONT SIP agent profile table as a form of labelled inputs. initForm
 * sets the input ranges and defaults, and refresh fills the inputs from the current model bean. In
 * "Add" mode refresh instead enables the index input and hands it the table. updateModel copies
 * every input back into the bean, first creating a new bean on the application's SNMP proxy when
 * adding, and afterUpdateModel then advances the index. The transport protocol combo maps its
 * display texts to protocol numbers through two parallel arrays. fCommand, fTable, fStringMap and
 * fApplication are inherited.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntSipAgentProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntSipAgentProfileTablePanel extends UPanel{
  
  /**
   * Built in a field initializer, which runs only after super(app) returns, so it sees
   * fApplication as the superclass constructor left it. Its component 0 holds the profile index,
   * as the later getIndexPanel(0), setValue(0, ...) and getValue(0) calls show.
   */
  private IndexAutoGenField tfUtsGponOntSipAgentProfileIndex = new IndexAutoGenField(fApplication, 1);
  private StringTextField tfUtsGponOntSipAgentProfileName = new StringTextField();
  private StringTextField tfUtsGponOntSipProxyServer = new StringTextField();
  private StringTextField tfUtsGponOntSipOutbandProxyServer = new StringTextField();
  private IPAddressField tfUtsGponOntSipPrimaryDns = new IPAddressField();
  private IPAddressField tfUtsGponOntSipSecondaryDns = new IPAddressField();

  // IP protocol numbers: UDP, TCP, SCTP
  private int [] utsGponOntSipTranportProtocolVList = {17, 
                                                       6, 
                                                       132}; 
                                                       
  /**
   * Display texts in the same order as the value list above. Position i in the combo stands for
   * utsGponOntSipTranportProtocolVList[i], so selecting "TCP" (index 1) writes 6. Reordering or
   * extending one array requires the same change to the other.
   */
  private String [] utsGponOntSipTranportProtocolTList = {
    fStringMap.getString("UDP"),
    fStringMap.getString("TCP"),
    fStringMap.getString("SCTP")   
  };
  
  /**
   * Built from the text list, so getSelectedIndex() can be used directly as an index into the
   * value list. A JComboBox built from a non-empty array starts with item 0 selected.
   */
  private JComboBox tfUtsGponOntSipTranportProtocol = new JComboBox(utsGponOntSipTranportProtocolTList);
  private IntegerTextField tfUtsGponOntSipProtocolPort = new IntegerTextField();
  private IntegerTextField tfUtsGponOntSipProtocolDscp = new IntegerTextField();
  private IntegerTextField tfUtsGponOntSipRegExpTime = new IntegerTextField();
  private IntegerTextField tfUtsGponOntSipReRegStartTime = new IntegerTextField();
  private StringTextField tfUtsGponOntSipHostUri = new StringTextField();
  private StringTextField tfUtsGponOntSipRegistrar = new StringTextField();
  private StringTextField tfUtsGponOntSipSoftswitchVendor = new StringTextField();
  
  /**
   * Label texts are the localized key plus " : ". The setName calls in initGui use the bare
   * localized key without the suffix.
   */
  private final String utsGponOntSipAgentProfileIndex = fStringMap.getString("GponOntSipAgentProfileIndex") + " : ";
  private final String utsGponOntSipAgentProfileName = fStringMap.getString("GponOntSipAgentProfileName") + " : ";
  private final String utsGponOntSipProxyServer = fStringMap.getString("GponOntSipProxyServer") + " : ";    
  private final String utsGponOntSipOutbandProxyServer = fStringMap.getString("GponOntSipOutbandProxyServer") + " : ";    
  private final String utsGponOntSipPrimaryDns = fStringMap.getString("GponOntSipPrimaryDns") + " : ";    
  private final String utsGponOntSipSecondaryDns = fStringMap.getString("GponOntSipSecondaryDns") + " : ";    
  private final String utsGponOntSipTranportProtocol = fStringMap.getString("GponOntSipTranportProtocol") + " : ";    
  private final String utsGponOntSipProtocolPort = fStringMap.getString("GponOntSipProtocolPort") + " : ";
  private final String utsGponOntSipProtocolDscp = fStringMap.getString("GponOntSipProtocolDscp") + " : ";
  private final String utsGponOntSipRegExpTime = fStringMap.getString("GponOntSipRegExpTime") + " : ";
  private final String utsGponOntSipReRegStartTime = fStringMap.getString("GponOntSipReRegStartTime") + " : ";
  private final String utsGponOntSipHostUri = fStringMap.getString("GponOntSipHostUri") + " : ";
  private final String utsGponOntSipRegistrar = fStringMap.getString("GponOntSipRegistrar") + " : ";
  private final String utsGponOntSipSoftswitchVendor = fStringMap.getString("GponOntSipSoftswitchVendor") + " : ";
  
  /**
   * Runs init() only after super(app), so all field initializers above have already run by then.
   */
  public GponOntSipAgentProfileTablePanel(IApplication app)
  {
    super(app);
    init();
  }

  /**
   * Every entry below adds exactly three components: a label, an input and an HSpacer. Any new
   * field needs all three to keep the rows aligned with the three-column layout.
   */
  public void initGui()
  {   
    JPanel baseInfoPanel = new JPanel();
    NTLayout layout = new NTLayout(15,3,NTLayout.FILL,NTLayout.CENTER,5,5);
    layout.setMargins(6,10,6,10);
    baseInfoPanel.setLayout(layout);
    baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());   
 
    baseInfoPanel.add(new JLabel(utsGponOntSipAgentProfileIndex));
    // Shows component 0 of the index generator rather than a plain text field.
    baseInfoPanel.add(tfUtsGponOntSipAgentProfileIndex.getIndexPanel(0));
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(utsGponOntSipAgentProfileName));
    tfUtsGponOntSipAgentProfileName.setName(fStringMap.getString("GponOntSipAgentProfileName"));
    baseInfoPanel.add(tfUtsGponOntSipAgentProfileName);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipProxyServer));
    tfUtsGponOntSipProxyServer.setName(fStringMap.getString("GponOntSipProxyServer"));
    baseInfoPanel.add(tfUtsGponOntSipProxyServer);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipOutbandProxyServer));
    tfUtsGponOntSipOutbandProxyServer.setName(fStringMap.getString("GponOntSipOutbandProxyServer"));
    baseInfoPanel.add(tfUtsGponOntSipOutbandProxyServer);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipPrimaryDns));
    tfUtsGponOntSipPrimaryDns.setName(fStringMap.getString("GponOntSipPrimaryDns"));
    baseInfoPanel.add(tfUtsGponOntSipPrimaryDns);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipSecondaryDns));
    tfUtsGponOntSipSecondaryDns.setName(fStringMap.getString("GponOntSipSecondaryDns"));
    baseInfoPanel.add(tfUtsGponOntSipSecondaryDns);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipTranportProtocol));
    // Names the combo with the bare key, in the same way as the text inputs.
    tfUtsGponOntSipTranportProtocol.setName(fStringMap.getString("GponOntSipTranportProtocol"));
    baseInfoPanel.add(tfUtsGponOntSipTranportProtocol);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipProtocolPort));
    tfUtsGponOntSipProtocolPort.setName(fStringMap.getString("GponOntSipProtocolPort"));
    baseInfoPanel.add(tfUtsGponOntSipProtocolPort);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipProtocolDscp));
    tfUtsGponOntSipProtocolDscp.setName(fStringMap.getString("GponOntSipProtocolDscp"));
    baseInfoPanel.add(tfUtsGponOntSipProtocolDscp);
    baseInfoPanel.add(new HSpacer());    
       
    baseInfoPanel.add(new JLabel(utsGponOntSipRegExpTime));
    tfUtsGponOntSipRegExpTime.setName(fStringMap.getString("GponOntSipRegExpTime"));
    baseInfoPanel.add(tfUtsGponOntSipRegExpTime);
    baseInfoPanel.add(new HSpacer());
    
    baseInfoPanel.add(new JLabel(utsGponOntSipReRegStartTime));
    tfUtsGponOntSipReRegStartTime.setName(fStringMap.getString("GponOntSipReRegStartTime"));
    baseInfoPanel.add(tfUtsGponOntSipReRegStartTime);
    baseInfoPanel.add(new HSpacer());    
    
    baseInfoPanel.add(new JLabel(utsGponOntSipHostUri));
    tfUtsGponOntSipHostUri.setName(fStringMap.getString("GponOntSipHostUri"));
    baseInfoPanel.add(tfUtsGponOntSipHostUri);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(utsGponOntSipRegistrar));
    tfUtsGponOntSipRegistrar.setName(fStringMap.getString("GponOntSipRegistrar"));
    baseInfoPanel.add(tfUtsGponOntSipRegistrar);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(utsGponOntSipSoftswitchVendor));
    tfUtsGponOntSipSoftswitchVendor.setName(fStringMap.getString("GponOntSipSoftswitchVendor"));
    baseInfoPanel.add(tfUtsGponOntSipSoftswitchVendor);
    baseInfoPanel.add(new HSpacer());
    
    // Wraps the bordered field panel with a VSpacer below it. The whole panel then fills the
    // CENTER of this panel's BorderLayout.
    JPanel allPanel = new JPanel();
    layout = new NTLayout(2,1,NTLayout.FILL,NTLayout.FILL, 5, 3);
    layout.setMargins(6,10,6,10);
    allPanel.setLayout(layout);
    allPanel.add(baseInfoPanel);
    allPanel.add(new VSpacer());
     
    setLayout(new BorderLayout());
    add(allPanel, BorderLayout.CENTER); 
  }

  /**
   * Only bounds and defaults are set here; the DNS inputs and the protocol combo get none. Port is
   * limited to 1..65535 with default 5060. DSCP is limited to 0..63 with default 0, the range of a
   * 6-bit field. Both timers are limited to 0..65535, with defaults 3600 and 360. Name is limited
   * to 32 characters, the server and URI strings to 256, and vendor to 4.
   */
  protected void initForm()
  {
    // Bounds component 0 of the index to 2..1024.
    tfUtsGponOntSipAgentProfileIndex.setValueScope(0, 2L, 1024L);
    tfUtsGponOntSipAgentProfileName.setLenScope(0, 32);
    tfUtsGponOntSipProxyServer.setLenScope(0, 256);
    tfUtsGponOntSipOutbandProxyServer.setLenScope(0, 256);
    tfUtsGponOntSipProtocolPort.setValueScope(1, 65535);
    tfUtsGponOntSipProtocolPort.setDefaultValue(5060);
    tfUtsGponOntSipProtocolDscp.setValueScope(0, 63);
    tfUtsGponOntSipProtocolDscp.setDefaultValue(0);
    tfUtsGponOntSipRegExpTime.setValueScope(0, 65535);
    tfUtsGponOntSipRegExpTime.setDefaultValue(3600);
    tfUtsGponOntSipReRegStartTime.setValueScope(0, 65535);
    tfUtsGponOntSipReRegStartTime.setDefaultValue(360);
    tfUtsGponOntSipHostUri.setLenScope(0, 256);
    tfUtsGponOntSipRegistrar.setLenScope(0, 256);
    tfUtsGponOntSipSoftswitchVendor.setLenScope(0, 4);
  }

  /**
   * In "Add" mode the index input is enabled, given the current table and refreshed, and the
   * method returns early. On that path no other input is touched, so each keeps its current
   * content.
   */
  public void refresh() {
    if( "Add".equals(fCommand) ) {
      tfUtsGponOntSipAgentProfileIndex.setEnabled(true);
      tfUtsGponOntSipAgentProfileIndex.setTable(fTable);
      tfUtsGponOntSipAgentProfileIndex.refresh();
      return;
    }
    
    // When editing an existing row, the index identifies that row and is locked. updateModel
    // likewise writes the index only in "Add" mode.
    tfUtsGponOntSipAgentProfileIndex.setEnabled(false);

    // Assumes the model is a GponOntSipAgentProfileTable. Each numeric getter is unboxed with
    // intValue(), so a null value from the bean throws NullPointerException.
    GponOntSipAgentProfileTable mbean = (GponOntSipAgentProfileTable) getModel();
    tfUtsGponOntSipAgentProfileIndex.setValue(0, mbean.getGponOntSipAgentProfileIndex().intValue());
    tfUtsGponOntSipAgentProfileName.setValue(mbean.getGponOntSipAgentProfileName());
    tfUtsGponOntSipProxyServer.setValue(mbean.getGponOntSipProxyServer());
    tfUtsGponOntSipOutbandProxyServer.setValue(mbean.getGponOntSipOutbandProxyServer());
    tfUtsGponOntSipPrimaryDns.setValue(mbean.getGponOntSipPrimaryDns());
    tfUtsGponOntSipSecondaryDns.setValue(mbean.getGponOntSipSecondaryDns());
    // Turns the stored protocol number back into a combo position. For example, 132 selects index
    // 2 ("SCTP"). A number not in the list, such as 99, falls back to index 0 ("UDP").
    tfUtsGponOntSipTranportProtocol.setSelectedIndex(getIndexFromValue(utsGponOntSipTranportProtocolVList, mbean.getGponOntSipTranportProtocol().intValue()));
    tfUtsGponOntSipProtocolPort.setValue(mbean.getGponOntSipProtocolPort().intValue());
    tfUtsGponOntSipProtocolDscp.setValue(mbean.getGponOntSipProtocolDscp().intValue());    
    tfUtsGponOntSipRegExpTime.setValue(mbean.getGponOntSipRegExpTime().intValue());
    tfUtsGponOntSipReRegStartTime.setValue(mbean.getGponOntSipReRegStartTime().intValue());
    tfUtsGponOntSipHostUri.setValue(mbean.getGponOntSipHostUri());
    tfUtsGponOntSipRegistrar.setValue(mbean.getGponOntSipRegistrar());
    tfUtsGponOntSipSoftswitchVendor.setValue(mbean.getGponOntSipSoftswitchVendor());
  }
  
  /**
   * The bean must be replaced before getModel() is cast, so that in "Add" mode the values go into
   * the new bean. In edit mode the existing bean is updated in place.
   */
  public void updateModel()
  {
    if ( "Add".equals(fCommand) )
      setModel(new GponOntSipAgentProfileTable(fApplication.getSnmpProxy()));
    
    GponOntSipAgentProfileTable mbean = (GponOntSipAgentProfileTable) getModel();
    
    if ("Add".equals(fCommand))
    mbean.setGponOntSipAgentProfileIndex(new Integer((int)tfUtsGponOntSipAgentProfileIndex.getValue(0)));
    mbean.setGponOntSipAgentProfileName(new String(tfUtsGponOntSipAgentProfileName.getValue()));
    mbean.setGponOntSipProxyServer(new String(tfUtsGponOntSipProxyServer.getValue()));
    mbean.setGponOntSipOutbandProxyServer(new String(tfUtsGponOntSipOutbandProxyServer.getValue()));
    // DNS addresses are stored as the text returned by getIPString().
    mbean.setGponOntSipPrimaryDns(new String(tfUtsGponOntSipPrimaryDns.getIPString()));
    mbean.setGponOntSipSecondaryDns(new String(tfUtsGponOntSipSecondaryDns.getIPString()));
    // Converts the combo position back to a protocol number, for example index 0 to 17. A
    // selection of -1 would throw ArrayIndexOutOfBoundsException.
    mbean.setGponOntSipTranportProtocol(new Long(utsGponOntSipTranportProtocolVList[tfUtsGponOntSipTranportProtocol.getSelectedIndex()]));
    // Each numeric input is boxed as a Long for the bean.
    mbean.setGponOntSipProtocolPort(new Long(tfUtsGponOntSipProtocolPort.getValue()));
    mbean.setGponOntSipProtocolDscp(new Long(tfUtsGponOntSipProtocolDscp.getValue()));
    mbean.setGponOntSipRegExpTime(new Long(tfUtsGponOntSipRegExpTime.getValue()));
    mbean.setGponOntSipReRegStartTime(new Long(tfUtsGponOntSipReRegStartTime.getValue()));
    mbean.setGponOntSipHostUri(new String(tfUtsGponOntSipHostUri.getValue()));
    mbean.setGponOntSipRegistrar(new String(tfUtsGponOntSipRegistrar.getValue()));
    mbean.setGponOntSipSoftswitchVendor(new String(tfUtsGponOntSipSoftswitchVendor.getValue()));
  }
    
  /**
   * Runs only after an add, so the index generator moves past the index just used and the next add
   * offers a new one. Edits leave it unchanged.
   */
  public void afterUpdateModel()
  {
    if( "Add".equals(fCommand) ) {
      tfUtsGponOntSipAgentProfileIndex.increaseIndexValue();    
    }
  }    

  /**
   * Linear scan that returns the position of the first element equal to value. With a list of {17,
   * 6, 132}, value 6 returns 1. Duplicates resolve to the first match.
   */
  public int getIndexFromValue(int[] list, int value)
  {
    for (int i = 0; i != list.length; i++)
    {
      if (list[i] == value)
      {
        return i;
      }
    }
    
    // A missing value and an empty list both give 0, so callers always receive a usable combo
    // position.
    return 0;
  }  
  
}
