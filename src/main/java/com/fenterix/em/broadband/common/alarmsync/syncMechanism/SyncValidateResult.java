/*
 * Holds a sync decision code and the parameter map that goes with it. toString renders the code
 * followed by each map entry as key:value, or notes that the map is null.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import java.util.Map;
import java.util.Set;

public class SyncValidateResult {

    /**
     * Defaults to 0, which equals NO_SYNC if never set.
     */
    private int syncResult;
    private Map paras;

    public int getSyncResult() {
        return syncResult;
    }

    public void setSyncResult(int syncResult) {
        this.syncResult = syncResult;
    }

    public Map getParas() {
        return paras;
    }

    public void setParas(Map paras) {
        // Stores the reference, so later changes to the caller's map show in this result.
        this.paras = paras;
    }

    public String toString()
    {
      StringBuilder sb = new StringBuilder();
      sb.append("syncResult:").append(this.syncResult);
      if(this.paras!= null)
      {
        Set<Map.Entry> entrySet = this.paras.entrySet();
        for(Map.Entry entry : entrySet)
        {
          sb.append(",").append(entry.getKey()).append(":").append(entry.getValue());
        }
      }
      else
      {
        sb.append(",").append("paras is null");
      }
      return sb.toString();
    }
}
