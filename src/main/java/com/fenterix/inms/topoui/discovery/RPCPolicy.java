/*
 * Builds the RPC discovery form, a gateway IP and an RPC index expression, and converts it into
 * RPCDiscoveryNode targets. getDisplayer builds the panel once and caches it, and the other
 * methods read its fields, so getDisplayer must come first. getDiscoveryList checks the IP, then
 * that the index text is present, then parses it into indexes from 1 to 255. It yields one node
 * per index, and all of them share the same gateway address.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.RPCDiscoveryNode;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RPCPolicy extends BasePolicyPane
{
  public RPCPolicy()
  {
  }

  public JComponent getDisplayer()
  {
    if (panel != null)
    {
      return panel;
    }

    // initialization
    initCommonWidget("RPC");

    lbGWIP = new JLabel(TextResourceAPI.getString("label_discover_gwwrt_ip"), JLabel.LEFT);
    tfGWIP = new JTextField();
    tfGWIP.setPreferredSize(new Dimension(120, 21));
    lbRPCIndex = new JLabel(TextResourceAPI.getString("label_discover_rpc_index"), JLabel.LEFT);
    tfRPCIndex = new JTextField();
    tfRPCIndex.setPreferredSize(new Dimension(120, 21));
    lbExample = new JLabel(TextResourceAPI.getString("label_rpcpolicy_format"), JLabel.LEFT);

    // layout
    LayoutHelper lh = new LayoutHelper();
    lh.addGUIElement(lbProtocolType, "A");
    lh.addGUIElement(cbProtocolType, "B");

    lh.addGUIElement(lbGWIP, "E");
    lh.addGUIElement(tfGWIP, "F");
    lh.addGUIElement(lbRPCIndex, "I");
    lh.addGUIElement(tfRPCIndex, "J");
    lh.addGUIElement(lbExample, "K");

    String[] rows = new String[2];
    rows[0] = "ABEF";
    // The trailing space pads the second row to the four cells of the first and leaves its last
    // cell empty.
    rows[1] = "IJK ";
    panel = lh.layout(rows, (byte) 1);

    return panel;
  }

  public Vector getDiscoveryList()
  {
    String startip = SwingCommon.getValidIPAddress(tfGWIP.getText());
    if (startip == null)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_gwwrtip_invalid"));
      tfGWIP.requestFocus();
      return null;
    }

    String text = tfRPCIndex.getText();
    // Checked on its own so that an empty field gets its own message before any parsing.
    if (SwingCommon.isStringNull(text))
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_rpcindex_need"));
      tfRPCIndex.requestFocus();
      return null;
    }
    // parseIntegerInput returns either a String holding the error text to show or an ArrayList of
    // Integer values within 1 to 255; the instanceof test tells the two apart.
    Object obj = SwingCommon.parseIntegerInput(text, 1, 255);
    if (obj instanceof String)
    {
      SwingCommon.showInfoMessage(panel, (String) obj);
      tfRPCIndex.requestFocus();
      return null;
    }
    ArrayList list = (ArrayList) obj;

    Vector vDiscoverList = new Vector(list.size());
    RPCDiscoveryNode node = null;
    Integer index = null;
    for (int i = 0; i < SwingCommon.getVectorLength(list); i++)
    {
      index = (Integer) list.get(i);
      node = new RPCDiscoveryNode();
      node.setIpAddress(startip);
      // setFindAttachedNE reads node.getNEType(), so the type has to be set on this line first.
      node.setNEType(DiscoverCommon.getRPCNEType());
      node.setFindAttachedNE(DiscoverCommon.getDefaultAttachValue(node.getNEType()));
      node.setRPCIndex(index.intValue());
      vDiscoverList.addElement(node);
    }

    return vDiscoverList;
  }

  public String getLogObject()
  {
    return "RPC: " + tfGWIP.getText();
  }

  public String getLogNotation()
  {
    return TextResourceAPI.getString("label_discover_rpc_index") + ":" +tfRPCIndex.getText();
  }

  private JPanel panel = null;
  private JLabel lbGWIP = null;
  private JTextField tfGWIP = null;
  private JLabel lbRPCIndex = null;
  private JTextField tfRPCIndex = null;
  private JLabel lbExample = null;
}
