/*
 * Supplies the result table for RCJ discovery. Its columns are the common headers plus an
 * install-status column, and each DiscoveryNode row is filled with the common values and then its
 * install state, in the same order as the headers.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.util.Vector;

public class RCJResult extends BaseResultPane
{
  public RCJResult()
  {
  }

  protected BaseResultTable createTable()
  {
    return new RCJTable();
  }

  private static class RCJTable extends BaseResultTable
  {
    public Vector getAllColumnNames()
    {
      Vector v = new Vector(8);
      super.initCommonHeaders(v);
      v.addElement(TextResourceAPI.getString("tableheader_discovery_installstatus"));
      return v;
    }

    public Vector getValueByTarget(Object obj)
    {
      // Anything that is not a DiscoveryNode yields null instead of a row.
      if (! (obj instanceof DiscoveryNode))
      {
        return null;
      }
      DiscoveryNode node = (DiscoveryNode) obj;
      Vector v = new Vector();
      fillCommonValueByTarget(v, node);
      fillInstallStateByTarget(v, node);
      return v;
    }

    public int[] getColumnWidthRatio()
    {
      return new int[]
          {7, 30, 20, 20, 20, 15, 20};
    }
  }
}
