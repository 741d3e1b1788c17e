/*
 * Supplies the RPC result table. Its columns are the common ones, then the RPC index, then install
 * status, and each RPCDiscoveryNode row is filled in that same order.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.RPCDiscoveryNode;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.util.Vector;

public class RPCResult extends BaseResultPane
{
  public RPCResult()
  {
  }

  protected BaseResultTable createTable()
  {
    return new RPCTable();
  }

  private static class RPCTable extends BaseResultTable
  {
    public Vector getAllColumnNames()
    {
      Vector v = new Vector(8);
      super.initCommonHeaders(v);
      v.addElement(TextResourceAPI.getString("tableheader_discovery_rpcindex"));
      v.addElement(TextResourceAPI.getString("tableheader_discovery_installstatus"));
      return v;
    }

    public Vector getValueByTarget(Object obj)
    {
      if (! (obj instanceof RPCDiscoveryNode))
      {
        return null;
      }
      RPCDiscoveryNode node = (RPCDiscoveryNode) obj;
      Vector v = new Vector();
      fillCommonValueByTarget(v, node);
      // Placed between the common values and the install state so that it lines up with the RPC
      // index header.
      v.addElement(new Integer(node.getRPCIndex()));
      fillInstallStateByTarget(v, node);
      return v;
    }

    public int[] getColumnWidthRatio()
    {
      // Holds one more ratio than the RCJ and SNMP tables, for the extra RPC index column.
      return new int[]
          {7, 30, 20, 20, 20, 15, 20, 20};
    }
  }
}
