/*
 * Value object naming a sync request by node name and sync type. equals and hashCode use exactly
 * these two fields, so it works as a key in hash collections.
 */
package com.fenterix.em.broadband.common.alarmsync.config;

public class SyncTaskData
{
  private int syncType;

  private String nodeName;


  public SyncTaskData(String aNodeName, int aSyncType)
  {
    syncType = aSyncType;
    nodeName = aNodeName;
  }

  public int getSyncType()
  {
    return syncType;
  }

  public String getNodeName()
  {
    return nodeName;
  }


  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    // Compares exact classes, so a subclass instance never equals a SyncTaskData.
    if ((obj == null) || (obj.getClass() != this.getClass()))
      return false;

    SyncTaskData syncData = (SyncTaskData) obj;
    if (syncType != syncData.getSyncType())
      return false;

    // Two null node names count as equal.
    if (null == nodeName ? null != syncData.getNodeName() : !nodeName.equals(syncData.getNodeName()))
      return false;

    return true;
  }


  /**
   * Combines the fields as 17*31+syncType, then *31+name hash, with null treated as 0. For
   * syncType 1 and a null name: 17*31+1=528, then 528*31+0=16368.
   */
  public int hashCode()
  {
    int codeBase = 17;
    int codeStep = 31;
    int hashCode = codeBase;

    int nameCode = ((null == nodeName) ? 0 : (nodeName.hashCode()));
    hashCode = hashCode * codeStep + syncType;
    hashCode = hashCode * codeStep + nameCode;

    return hashCode;
  }


  /**
   * Produces text like "node name:n1,sync type:2".
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("node name:").append(nodeName).append(",");
    sb.append("sync type:").append(syncType);

    return sb.toString();
  }

}
