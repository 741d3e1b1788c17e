/*
 * Contract that returns a NO_SYNC (0), PARTIAL_SYNC (10) or FULL_SYNC (20) decision for a node's
 * reported map.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import java.util.Map;

public interface SyncValidate {
     public static final int PARTIAL_SYNC =10;
     public static final int FULL_SYNC = 20;
     public static final int NO_SYNC  = 0;

     public SyncValidateResult validate(String nodeName,int type,Map map);
}
