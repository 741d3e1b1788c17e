/*
 * Holds one network element's sync state: its name, a status that starts as "GoodNE", session and
 * sequence IDs, system up time, an integer flag, an attribute map, and a buffer of ParseEntity
 * objects. The buffer is a Vector, and every method that changes it locks on that Vector. The cap
 * on the buffer, maxSize, is static, so it is shared by all instances. Only addParseEntity
 * enforces the cap. The bulk methods add without checking it.
 */
package com.fenterix.em.broadband.common.alarmsync.config;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.HashMap;
import java.util.Vector;

public class FMENEConf
{
  
  public HashMap getFMEAttMap()
  {
    return fmeAttMap;
  }
  

  public void setFMEAttMap(HashMap aFmeAttMap)
  {
    fmeAttMap = aFmeAttMap;
  }
  
  
  public int getFMEFlag()
  {
    return fmeFlag;
  }
  
  
  public void setFMEFlag(int aFmeFlag)
  {
    fmeFlag = aFmeFlag;
  }
  
  
  public String getNEName()
  {
    return neName;
  }
  
  
  public void setNEName(String aName)
  {
    neName = aName;
  }
  
  
  public int getSessionID()
  {
    return sessionID;
  }
  
  
  public void setSessionID(int aSessionID)
  {
    sessionID = aSessionID;
  }
  
  
  public int getSequenceID()
  {
    return sequenceID;
  }
  
  
  public void setSequnceID(int sequnceID)
  {
    this.sequenceID = sequnceID;
  }
  
  
  /**
   * Returns the live Vector, not a copy, so a caller that iterates it should lock on it the same
   * way the methods below do.
   */
  public Vector getParseEntitys()
  {
    return parseEntitys;
  }
  
  
  /**
   * Writes the whole buffer to the lost-trap log before clearing it, so the discarded entries stay
   * traceable.
   */
  public void delParseEntity()
  {
    synchronized (parseEntitys) {
      FmLogUtil
          .writeLostTrapLog("FMENEConf->delParseEntity: The traps is discard for no sync:"
              + parseEntitys);
      parseEntitys.removeAllElements();
    }
  }
  
  
  /**
   * Replaces the contents: clears first, then refills only for non-empty data, so null or an empty
   * Vector just empties the buffer. The nested lock in addParseEntitys is reentrant.
   */
  public void updateParseEntitys(Vector data)
  {
    synchronized (parseEntitys) {
      parseEntitys.removeAllElements();
      if (null != data && data.size() > 0) {
        addParseEntitys(data);
      }
    }
  }
  
  
  /**
   * Appends all of data in one addAll without checking maxSize.
   */
  public void addParseEntitys(Vector data)
  {
    synchronized (parseEntitys) {
      parseEntitys.addAll(data);
    }
  }
  
  /**
   * Drops the entry once the buffer holds maxSize items. With the default 100 and 100 entries
   * held, the 101st is logged to the lost-trap and error logs and is not added.
   */
  public void addParseEntity(ParseEntity parseEntity)
  {
    synchronized (parseEntitys) {
      int queueSize = parseEntitys.size();
      if (queueSize >= maxSize) {
        FmLogUtil
            .writeLostTrapLog("FMENEConf->addParseEntity: The trap is discard for the queue is full:"
                + parseEntity.toString());
        FmLogUtil.writeErrLog("FMENEConf->addParseEntity: The queue "
            + queueName + " is full!");
        return;
      }

      parseEntitys.addElement(parseEntity);
    }
  }
  

  public long getSysUpTime()
  {
    return sysUpTime;
  }

  public void setSysUpTime(long aSysUpTime)
  {
    sysUpTime = aSysUpTime;
  }
  

  public String getNEStatus()
  {
    return neStatus;
  }

  public void setNEStatus(String aStatus)
  {
    neStatus = aStatus;
  }
  

  public static int getMaxSize()
  {
    return maxSize;
  }

  /**
   * Static, so the new limit applies to every instance at its next addParseEntity.
   */
  public static void setMaxSize(int aMaxSize)
  {
    maxSize = aMaxSize;
  }
  
  private String neName = null;
  
  private String neStatus = "GoodNE";
  
  private int sessionID;
  
  private int sequenceID;
  
  private long sysUpTime;
  
  private int fmeFlag;
  
  private static int maxSize = 100;
  
  private Vector parseEntitys = new Vector();
  
  /**
   * Used only to name the buffer in the full-queue error message.
   */
  private String queueName = "TrapBuffer";
  private HashMap fmeAttMap = null;
}
