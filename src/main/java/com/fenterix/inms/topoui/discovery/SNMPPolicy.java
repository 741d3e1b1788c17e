/*
 * Builds the SNMP discovery form, with NE types, an IP range, read and write communities and a
 * port, and turns it into SNMPDiscoveryNode targets. getDisplayer creates and caches the widgets,
 * which getDiscoveryList and the log methods then read, so it must be called first.
 * getDiscoveryList checks the port, the NE types, the start IP, the end IP and the range, in that
 * order, and returns null after a message and a focus change at the first failure. Otherwise it
 * makes one node for each pair of address and type, and takes the write community from the NE
 * type's metadata when that holds a non-empty default.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.SNMPDiscoveryNode;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.CommonIPAddressTextField;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.MultiItemSelector;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SNMPPolicy extends BasePolicyPane
{
  public SNMPPolicy()
  {
  }

  public JComponent getDisplayer()
  {
    // The cached panel keeps typed values across calls.
    if (panel != null)
    {
      return panel;
    }

    // initialization
    initCommonWidget("SNMP");

    lbNEType = new JLabel(TextResourceAPI.getString("label_discover_netype"), JLabel.LEFT);
    Vector v = DiscoverCommon.getNETypeLabelsByProtocol("SNMP", "platform_batch_discorveryne");
    SwingCommon.sortVectorIgnoreCase(v);
    tfNEType = new MultiItemSelector(v);
    tfNEType.setPreferredSize(new Dimension(120, 21));

    lbStartIP = new JLabel(TextResourceAPI.getString("label_discover_startip"), JLabel.LEFT);
    // These fields are read through getIpAddress rather than getText.
    tfStartIP = new CommonIPAddressTextField();
    tfStartIP.setPreferredSize(new Dimension(120, 21));

    lbEndIP = new JLabel(TextResourceAPI.getString("label_discover_endip"), JLabel.LEFT);
    tfEndIP = new CommonIPAddressTextField();
    tfEndIP.setPreferredSize(new Dimension(120, 21));

    lbSNMPReadCommunity = new JLabel(TextResourceAPI.getString("label_discover_snmpreadcommunity"), JLabel.LEFT);
    // Pre-filled with the customary SNMP defaults: community public for reading, private for
    // writing, and agent port 161.
    tfSNMPReadCommunity = new JTextField("public");
    tfSNMPReadCommunity.setPreferredSize(new Dimension(120, 21));

    lbSNMPWriteCommunity = new JLabel(TextResourceAPI.getString("label_discover_snmpwritecommunity"), JLabel.LEFT);
    tfSNMPWriteCommunity = new JTextField("private");
    tfSNMPWriteCommunity.setPreferredSize(new Dimension(120, 21));

    lbSNMPPort = new JLabel(TextResourceAPI.getString("label_discover_snmpport"), JLabel.LEFT);
    tfSNMPPort = new JTextField("161");
    tfSNMPPort.setPreferredSize(new Dimension(120, 21));

    // layout
    LayoutHelper lh = new LayoutHelper();
    lh.addGUIElement(lbProtocolType, "A");
    lh.addGUIElement(cbProtocolType, "B");

    lh.addGUIElement(lbNEType, "C");
    lh.addGUIElement(tfNEType, "D");
    lh.addGUIElement(lbStartIP, "E");
    lh.addGUIElement(tfStartIP, "F");
    lh.addGUIElement(lbEndIP, "G");
    lh.addGUIElement(tfEndIP, "H");
    lh.addGUIElement(lbSNMPReadCommunity, "I");
    lh.addGUIElement(tfSNMPReadCommunity, "J");
    lh.addGUIElement(lbSNMPWriteCommunity, "K");
    lh.addGUIElement(tfSNMPWriteCommunity, "L");
    lh.addGUIElement(lbSNMPPort, "M");
    lh.addGUIElement(tfSNMPPort, "N");

    String[] rows = new String[4];
    rows[0] = "ABCD";
    rows[1] = "EFGH";
    rows[2] = "IJKL";
    // The last row has only two keys, so the port sits alone on the fourth line.
    rows[3] = "MN";
    panel = lh.layout(rows, (byte) 1);

    return panel;
  }

  public Vector getDiscoveryList()
  {
    // Fetched once here and consulted for every node below to look up metadata per type.
    UTopoMapConfInfo topoMapconfInfo = ClientEnv.instance().getEntireTopoMapConfInfo();

    // an empty port field leaves the port at -1
    int snmpport = -1;
    // Any text is parsed as a whole number. "abc" throws, and "0" or "-5" fails the positive
    // check; both cases show the same message.
    if (SwingCommon.isStringNull(tfSNMPPort.getText()) == false)
    {
      try
      {
        snmpport = Integer.parseInt(tfSNMPPort.getText());
        if (snmpport <= 0)
        {
          SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_snmpport_invalid"));
          tfSNMPPort.requestFocus();
          return null;
        }
      }
      catch (NumberFormatException e)
      {
        SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_snmpport_invalid"));
        tfSNMPPort.requestFocus();
        return null;
      }
    }

    // The selections are display labels; the loop maps them to type names with getNETypeByLabe.
    Vector vTypes = tfNEType.getSelections();
    if (SwingCommon.getVectorLength(vTypes) == 0)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_no_netype_selected"));
      tfNEType.requestFocus();
      return null;
    }
    String startip = SwingCommon.getValidIPAddress(tfStartIP.getIpAddress());
    if (startip == null)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_startip_invalid"));
      tfStartIP.requestFocus();
      return null;
    }
    String endip = SwingCommon.getValidIPAddress(tfEndIP.getIpAddress());
    if (endip == null)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_endip_invalid"));
      tfEndIP.requestFocus();
      return null;
    }

    // A null result means the two valid ends do not form a usable range.
    Vector vIPs = SwingCommon.getAllIPAddress(startip, endip);
    if (vIPs == null)
    {
      SwingCommon.showInfoMessage(panel, TextResourceAPI.getString("message_discovery_startip_endip_invalid"));
      tfEndIP.requestFocus();
      return null;
    }

    // Builds the cross product, IP first: two addresses with three types checked give six nodes.
    Vector vDiscoverList = new Vector(vIPs.size() * vTypes.size());
    SNMPDiscoveryNode node = null;
    String ip = null;
    String type = null;
    // Read once, so every node gets the same read text; only the write value can be replaced for
    // each type.
    String readcommunity = tfSNMPReadCommunity.getText();
    String writecommunity = tfSNMPWriteCommunity.getText();
    for (int i = 0; i < SwingCommon.getVectorLength(vIPs); i++)
    {
      ip = (String) vIPs.elementAt(i);
      for (int j = 0; j < SwingCommon.getVectorLength(vTypes); j++)
      {
        type = (String) vTypes.elementAt(j);

        String typeName = DiscoverCommon.getNETypeByLabe(type);
        // Starts from the entered value and is reset for each type, so an override for one type
        // never carries over to the next.
        String defaultwritecommunity = writecommunity;
        // a non-empty write community configured for the NE type overrides the entered one
        UTopoMapConfInfo.NEMetadata metadata = topoMapconfInfo.getNEMetadataByType(typeName);
        // The entered community is kept when a type has no metadata, no writeCommunity key, or a
        // null or empty default. A type with a set default uses that default, even if the user
        // typed something else.
        if (metadata != null)
        {
          if (metadata.getKeys().contains("writeCommunity"))
          {
            String defaultValue = metadata.getDefaultValue("writeCommunity");
            if (defaultValue != null && !"".equals(defaultValue))
            {
              defaultwritecommunity = defaultValue;
            }
          }

        }
        node = new SNMPDiscoveryNode();
        node.setIpAddress(ip);
        node.setNEType(typeName);
        node.setReadCommunity(readcommunity);
        node.setWriteCommunity(defaultwritecommunity);
        // Holds the positive port the user entered, or -1 when the field was empty.
        node.setSnmpport(snmpport);
        // Gives the same type name as typeName, looked up again from the label.
        node.setFindAttachedNE(DiscoverCommon.getDefaultAttachValue(DiscoverCommon.getNETypeByLabe(type)));
        vDiscoverList.addElement(node);
      }
    }

    return vDiscoverList;
  }

  public String getLogObject()
  {
    // Lists the selected labels in the Vector's string form.
    return "SNMP: " + tfNEType.getSelections().toString();
  }

  public String getLogNotation()
  {
    // community strings are credentials and are not written to the log
    return tfStartIP.getIpAddress() + ", " + tfEndIP.getIpAddress() + ", " +
        "******" + ", " + "******" + ", " +
        tfSNMPPort.getText();
  }

  private JPanel panel = null;
  private JLabel lbNEType = null;
  private MultiItemSelector tfNEType = null;
  private JLabel lbStartIP = null;
  private CommonIPAddressTextField tfStartIP = null;
  private JLabel lbEndIP = null;
  private CommonIPAddressTextField tfEndIP = null;
  private JLabel lbSNMPReadCommunity = null;
  private JTextField tfSNMPReadCommunity = null;
  private JLabel lbSNMPWriteCommunity = null;
  private JTextField tfSNMPWriteCommunity = null;
  private JLabel lbSNMPPort = null;
  private JTextField tfSNMPPort = null;
}
