/*
 * Bean describing one sync request: sync type, node name, type and version, an optional parameter
 * map and a discard flag, with a one-line toString for logs.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

import java.util.Map;

public class AlarmSyncObject
{
  public int getSyncType()
  {
    return syncType;
  }


  public void setSyncType(int syncType)
  {
    this.syncType = syncType;
  }


  public String getNodeName()
  {
    return nodeName;
  }


  public void setNodeName(String nodeName)
  {
    this.nodeName = nodeName;
  }


  public String getNodeVersion()
  {
    return nodeVersion;
  }


  public void setNodeVersion(String nodeVersion)
  {
    this.nodeVersion = nodeVersion;
  }


  public String getNodeType()
  {
    return nodeType;
  }


  public void setNodeType(String nodeType)
  {
    this.nodeType = nodeType;
  }


  public Map getPara()
  {
    return para;
  }


  public void setPara(Map para)
  {
    this.para = para;
  }
  
  
  public void setDiscardFlag(boolean isDiscard)
  {
    this.isDiscard = isDiscard;
  }
  
  
  public boolean getDiscardFlag()
  {
    return isDiscard;
  }
  
  
  /**
   * Adds the para part only when the map is non-null, and ends the text with a newline.
   */
  public String toString()
  {
    StringBuffer result = new StringBuffer();
    result.append("AlarmSyncObject name: ");
    result.append(nodeName);
    result.append(" type: ");
    result.append(nodeType);
    result.append(" sync type: ");
    result.append(syncType);
    result.append(" version: ");
    result.append(nodeVersion);
    if(para != null)
    {
      result.append(" para: ");
      result.append(para.toString());
    }
    result.append(" discard flag: ");
    result.append(isDiscard);
    result.append("\n");
    
    return result.toString();
  }

  private int syncType;

  private String nodeName;

  private String nodeType;

  private String nodeVersion;

  private Map para;
  
  /**
   * Package-private, so classes in this package can read and set it directly as well as through
   * the accessors.
   */
  boolean isDiscard = false;
}
