/*
 * Builds the RCJ discovery form, with an NE type multi-select and a start and end IP, and turns
 * its input into the DiscoveryNode targets to probe. getDisplayer creates the widgets once and
 * caches them in panel. getDiscoveryList, getLogObject and getLogNotation read those widgets, so
 * getDisplayer must run before any of them. getDiscoveryList checks the fields in a fixed order
 * and returns either null, after telling the user and focusing the bad field, or one node for each
 * pair of IP address and NE type.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.MultiItemSelector;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RCJPolicy extends BasePolicyPane
{
  public RCJPolicy()
  {
  }

  public JComponent getDisplayer()
  {
    // Later calls return the same cached panel, so the widgets and whatever the user typed survive
    // between calls.
    if (panel != null)
    {
      return panel;
    }

    // initialization
    initCommonWidget("RCJ");

    lbNEType = new JLabel(TextResourceAPI.getString("label_discover_netype"), JLabel.LEFT);
    // The selector offers display labels, not type names; getDiscoveryList maps them back with
    // getNETypeByLabe.
    Vector v = DiscoverCommon.getNETypeLabelsByProtocol("RCJ", "platform_batch_discorveryne");
    SwingCommon.sortVectorIgnoreCase(v);
    tfNEType = new MultiItemSelector(v);
    tfNEType.setPreferredSize(new Dimension(120, 21));

    lbStartIP = new JLabel(TextResourceAPI.getString("label_discover_startip"), JLabel.LEFT);
    tfStartIP = new JTextField();
    tfStartIP.setPreferredSize(new Dimension(120, 21));

    lbEndIP = new JLabel(TextResourceAPI.getString("label_discover_endip"), JLabel.LEFT);
    tfEndIP = new JTextField();
    tfEndIP.setPreferredSize(new Dimension(120, 21));

    // layout
    LayoutHelper lh = new LayoutHelper();
    // Each letter key ties a component to a cell, and the row strings below list those keys:
    // "ABCD" puts protocol and NE type on one line and "EFGH" puts the IP range on the next.
    lh.addGUIElement(lbProtocolType, "A");
    lh.addGUIElement(cbProtocolType, "B");

    lh.addGUIElement(lbNEType, "C");
    lh.addGUIElement(tfNEType, "D");
    lh.addGUIElement(lbStartIP, "E");
    lh.addGUIElement(tfStartIP, "F");
    lh.addGUIElement(lbEndIP, "G");
    lh.addGUIElement(tfEndIP, "H");

    String[] rows = new String[2];
    rows[0] = "ABCD";
    rows[1] = "EFGH";
    panel = lh.layout(rows, (byte) 1);

    return panel;
  }

  public Vector getDiscoveryList()
  {
    // Every early return below yields null after showing a message and focusing the field at
    // fault.
    Vector vTypes = tfNEType.getSelections();
    if (SwingCommon.getVectorLength(vTypes) == 0)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_no_netype_selected"));
      tfNEType.requestFocus();
      return null;
    }
    String startip = SwingCommon.getValidIPAddress(tfStartIP.getText());
    if (startip == null)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_startip_invalid"));
      tfStartIP.requestFocus();
      return null;
    }
    String endip = SwingCommon.getValidIPAddress(tfEndIP.getText());
    if (endip == null)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_endip_invalid"));
      tfEndIP.requestFocus();
      return null;
    }

    // getAllIPAddress expands the range into single addresses; null here means the pair is
    // unusable even though both ends passed the address check.
    Vector vIPs = SwingCommon.getAllIPAddress(startip, endip);
    if (vIPs == null)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_startip_endip_invalid"));
      tfEndIP.requestFocus();
      return null;
    }

    // Builds the cross product of addresses and types, IP first: three addresses with two types
    // checked give six nodes, and the first two belong to the first address.
    Vector vDiscoverList = new Vector(vIPs.size() * vTypes.size());
    DiscoveryNode node = null;
    String ip = null;
    String type = null;
    for (int i = 0; i < SwingCommon.getVectorLength(vIPs); i++)
    {
      ip = (String) vIPs.elementAt(i);
      for (int j = 0; j < SwingCommon.getVectorLength(vTypes); j++)
      {
        type = (String) vTypes.elementAt(j);
        node = new DiscoveryNode();
        node.setIpAddress(ip);
        node.setNEType(DiscoverCommon.getNETypeByLabe(type));
        vDiscoverList.addElement(node);
      }
    }

    return vDiscoverList;
  }

  public String getLogObject()
  {
    return "RCJ: " + tfNEType.getSelections().toString();
  }

  public String getLogNotation()
  {
    // Logs the raw field text as typed.
    return tfStartIP.getText() + ", " + tfEndIP.getText();
  }

  private JPanel panel = null;
  private JLabel lbNEType = null;
  private MultiItemSelector tfNEType = null;
  private JLabel lbStartIP = null;
  private JTextField tfStartIP = null;
  private JLabel lbEndIP = null;
  private JTextField tfEndIP = null;
}
