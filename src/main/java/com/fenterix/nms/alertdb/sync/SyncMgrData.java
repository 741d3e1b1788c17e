/*
 * Holds one sync request as public mutable fields: target node names, a class name, a sync type
 * code and an optional parameter map.
 */
package com.fenterix.nms.alertdb.sync;

import java.util.Map;
import java.util.Vector;

public class SyncMgrData{
    public Vector nodeNameList = new Vector();
    public String className    = "";  //eg:com.fenterix.nms.alarmdb.sync.SyncFault
    public int syncType        = 1;   //1,fullsync  2,partsync
    public Map param           = null;
}
