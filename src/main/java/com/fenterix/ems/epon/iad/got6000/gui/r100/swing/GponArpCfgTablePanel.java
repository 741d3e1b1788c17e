/*
 * Adds or edits one GPON ARP configuration entry made of an IP address, a MAC address and an
 * interface index. refresh first retrieves every GponIfIpAddrCfgTable row through the SNMP proxy
 * and fills the interface combo from parallel index and display arrays. Unless fCommand is "Add",
 * it then loads the current GponArpCfgTable model into the fields. validateFrom rejects a missing
 * interface choice. updateModel creates a new model for "Add", copies the fields into the model
 * and maps the combo position back through arpCfgIfIndexVList.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.MacAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponArpCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfIpAddrCfgTable;
import com.fenterix.ems.epon.iad.got6000.util.JComboUtil;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponArpCfgTablePanel extends UPanel {

  private IPAddressField    tfUtsGponArpCfgIpAddr   = new IPAddressField();
  private MacAddressField   tfUtsGponArpCfgMacAddr  = new MacAddressField();
  private JComboBox 		tfUtsGponArpCfgIfIndex    = new JComboBox();
  
  /**
   * Query object that refresh uses to list the interfaces offered in the combo.
   */
  protected GponIfIpAddrCfgTable ifIpAddrCfg;
  
  /**
   * Parallel to arpCfgIfIndexTList: combo position i shows arpCfgIfIndexTList[i] and stands for
   * interface index arpCfgIfIndexVList[i]. refresh rebuilds both arrays on every call.
   */
  protected Integer [] arpCfgIfIndexVList;
  protected String [] arpCfgIfIndexTList;

  private final String utsGponArpCfgIpAddr = fStringMap.
    getString("utsGponArpCfgIpAddr") + " : ";
  private final String utsGponArpCfgMacAddr = fStringMap.
    getString("utsGponArpCfgMacAddr") + " : ";
  private final String utsGponArpCfgIfIndex = fStringMap.
    getString("utsGponArpCfgIfIndex") + " : ";

  public GponArpCfgTablePanel(IApplication app) {
    super(app);
    // Assigned before init(), so the field is already set for anything that init triggers.
    ifIpAddrCfg            = new GponIfIpAddrCfgTable(app.getSnmpProxy());
    init();
  }

  public void initGui() {
    JPanel baseInfoPanel = new JPanel();
    NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
    layout.setMargins( 6, 10, 6, 10);
    baseInfoPanel.setLayout(layout);
    baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

    baseInfoPanel.add(new JLabel(utsGponArpCfgIpAddr));
    baseInfoPanel.add(tfUtsGponArpCfgIpAddr);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(utsGponArpCfgMacAddr));
    tfUtsGponArpCfgMacAddr.setName(fStringMap.getString("utsGponArpCfgMacAddr"));
    baseInfoPanel.add(tfUtsGponArpCfgMacAddr);
    baseInfoPanel.add(new HSpacer());

    baseInfoPanel.add(new JLabel(utsGponArpCfgIfIndex));
    tfUtsGponArpCfgIfIndex.setName(fStringMap.getString("utsGponArpCfgIfIndex"));
    baseInfoPanel.add(tfUtsGponArpCfgIfIndex);
    baseInfoPanel.add(new HSpacer());

    JPanel allPanel = new JPanel();
    layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
    layout.setMargins( 6, 10, 6, 10);
    allPanel.setLayout(layout);
    allPanel.add(baseInfoPanel);
    allPanel.add(new VSpacer());
    this.setLayout(new BorderLayout());
    this.add(allPanel, BorderLayout.CENTER);
  }

  protected void initForm() {
	  // Starting MAC value. In "Add" mode refresh does not overwrite it, so a new entry shows
	  // zeros until the user edits it.
	  tfUtsGponArpCfgMacAddr.setValue("00:00:00:00:00:00");
  }

  public void refresh() {
    Vector ifIpAddrCfgTable = null;
    try {
		// On failure the stack trace is printed and the table stays null, which gives zero-length
		// arrays and an empty combo instead of an exception.
		ifIpAddrCfgTable =  ifIpAddrCfg.retrieveAll();
	} catch (Exception e) {
	    e.printStackTrace();
	}
  	
    arpCfgIfIndexVList = new Integer [ifIpAddrCfgTable==null?0:ifIpAddrCfgTable.size()];
	arpCfgIfIndexTList = new String [ arpCfgIfIndexVList.length ];
  	
    // For example, three retrieved rows give arrays of length 3, filled in retrieval order, with
    // each row cast to GponIfIpAddrCfgTable.
    for (int i=0; ifIpAddrCfgTable!=null && i<ifIpAddrCfgTable.size(); i++) {
    	GponIfIpAddrCfgTable ipAddrCfg = (GponIfIpAddrCfgTable) ifIpAddrCfgTable.get(i);
    
    	arpCfgIfIndexVList[i] = ipAddrCfg.getGponIfIpAddrCfgIfIndex();
    	arpCfgIfIndexTList[i] = ipAddrCfg.getGponIfIpAddrCfgIfIndexDisplay();
    }
  	
    // Setting a new model drops the previous selection; the edit branch below selects an entry
    // again.
    tfUtsGponArpCfgIfIndex.setModel(new DefaultComboBoxModel(arpCfgIfIndexTList));
    
    // "Add" leaves the IP field editable. Any other command shows the existing entry and disables
    // the IP field, since updateModel writes the IP only on "Add".
    if ("Add".equals(fCommand)) {
      tfUtsGponArpCfgIpAddr.setEnabled(true);
    }
    else {
      GponArpCfgTable mbean = (GponArpCfgTable) this.getModel();
      tfUtsGponArpCfgIpAddr.setValue(mbean.getGponArpCfgIpAddr());
      tfUtsGponArpCfgIpAddr.setEnabled(false);
      tfUtsGponArpCfgMacAddr.setValue(mbean.getGponArpCfgMacAddr());
      // Converts the stored interface index to a combo position, using the value array just built.
      tfUtsGponArpCfgIfIndex.setSelectedIndex(JComboUtil.getIndexFromValue(arpCfgIfIndexVList, mbean.getGponArpCfgIfIndex()));
    }
  }

  public boolean validateFrom() {
    // With no interface listed (none retrieved) nothing is selected, and updateModel indexes the
    // value list with -1.
    if (tfUtsGponArpCfgIfIndex.getSelectedIndex() < 0) {
      MessageDialog.showErrorMessageDialog(fApplication, fStringMap.getString("utsGponArpCfgIfIndex"));
      return false;
    }
    return true;
  }

  public void updateModel() {
    try {
      if ("Add".equals(fCommand))
      {
        // A fresh model replaces the current one, so "Add" never writes over the entry that was
        // being shown.
        this.setModel(new GponArpCfgTable(fApplication.getSnmpProxy()));
      }

      GponArpCfgTable mbean = (GponArpCfgTable) this.getModel();

      if ("Add".equals(fCommand))
      {
        mbean.setGponArpCfgIpAddr(tfUtsGponArpCfgIpAddr.getIPString());
      }

      mbean.setGponArpCfgMacAddr(tfUtsGponArpCfgMacAddr.getValue());
      // Combo position i maps to arpCfgIfIndexVList[i], as built by the latest refresh.
      mbean.setGponArpCfgIfIndex(arpCfgIfIndexVList[tfUtsGponArpCfgIfIndex.getSelectedIndex()]);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * First position that holds v, or 0 when v is absent; refresh uses JComboUtil's lookup instead
   * of this one.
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
