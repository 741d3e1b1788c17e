/*
 * Supplies the SNMP result table. Its columns are the common headers plus an install-status
 * column, and each SNMPDiscoveryNode row is filled with the common values and then its install
 * state, matching the header order. It has the same column set as the RCJ table but accepts only
 * SNMPDiscoveryNode rows.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.SNMPDiscoveryNode;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.util.Vector;

public class SNMPResult extends BaseResultPane
{
  public SNMPResult()
  {
  }

  protected BaseResultTable createTable()
  {
    return new SNMPTable();
  }

  private void setTestData()
  {
    Vector v = new Vector();
    SNMPDiscoveryNode node = null;

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.1");
    node.setNEType("NEType1");
    node.setVersion("1.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.2");
    node.setNEType("NEType1");
    node.setVersion("1.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.3");
    node.setNEType("NEType2");
    node.setVersion("1.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.4");
    node.setNEType("NEType1");
    node.setVersion("1.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.5");
    node.setNEType("NEType2");
    node.setVersion("1.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.6");
    node.setNEType("NEType3");
    node.setVersion("3.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.7");
    node.setNEType("NEType1");
    node.setVersion("2.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.1.9");
    node.setNEType("NEType1");
    node.setVersion("1.0");
    v.addElement(node);

    node = new SNMPDiscoveryNode();
    node.setIpAddress("1.1.2.1");
    node.setNEType("NEType3");
    node.setVersion("4.0");
    v.addElement(node);
  }

  private static class SNMPTable extends BaseResultTable
  {
    public Vector getAllColumnNames()
    {
      // The 7 passed to Vector is only a starting capacity; more headers still fit.
      Vector v = new Vector(7);
      super.initCommonHeaders(v);
      v.addElement(TextResourceAPI.getString("tableheader_discovery_installstatus"));
      return v;
    }

    public Vector getValueByTarget(Object obj)
    {
      // Targets of any other type yield null rather than a row.
      if (! (obj instanceof SNMPDiscoveryNode))
      {
        return null;
      }
      SNMPDiscoveryNode node = (SNMPDiscoveryNode) obj;
      Vector v = new Vector();
      // These two calls must stay in the order of getAllColumnNames: common values first, install
      // state last.
      fillCommonValueByTarget(v, node);
      fillInstallStateByTarget(v, node);
      return v;
    }

    public int[] getColumnWidthRatio()
    {
      // The ratios apply to columns by position; this array matches the RCJ table's, which has the
      // same headers.
      return new int[]
          {7, 30, 20, 20, 20, 15, 20};
    }
  }
}
