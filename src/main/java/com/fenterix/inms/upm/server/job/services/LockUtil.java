/*
 * Tracks in-memory locks on string keys in two static maps, one for network element names and one
 * for job groups, chosen by a lock-type byte. A caller takes a lock with setLock, which succeeds
 * only while the key is absent. The caller then frees it with releaseLock. getLock only tests
 * whether the key is free.
 */
package com.fenterix.inms.upm.server.job.services;

import java.util.HashMap;
import java.util.Map;

public class LockUtil
{
  public static final byte LOCKTYPE_NENAME = 1;
  public static final byte LOCKTYPE_JOBGROUP = 2;

  /**
   * Keys present in a map are held locks; the Boolean value is never read, only its presence.
   */
  private static Map neNameMap = new HashMap();//to lock the same nename by different jobgroup
  private static Map jobgroupMap = new HashMap();//to lock job's update
  
  /**
   * Returns true when the key is free; an unknown lock type always returns false.
   */
  public static boolean getLock(byte locktype, String key)
  {
      boolean result = false;
      switch (locktype)
      {
        case LOCKTYPE_NENAME:
          synchronized (neNameMap)
          {
            result = neNameMap.get(key) == null;
          }
          break;
        case LOCKTYPE_JOBGROUP  :
          synchronized (jobgroupMap)
          {
            result = jobgroupMap.get(key) == null;
          }
          break;
        default : break;
      }
      return result;
  }

  /**
   * Class-level synchronization makes the free-check and the put one step against other setLock
   * calls. Example: two callers locking "NE1" see true, then false.
   */
  public synchronized static boolean setLock(byte locktype, String key)
  {
      if(!getLock(locktype, key))  return false;
      switch (locktype)
      {
        case LOCKTYPE_NENAME:
          synchronized (neNameMap)
          {
            neNameMap.put(key, new Boolean(true));
          }
          break;
        case LOCKTYPE_JOBGROUP  :
          synchronized (jobgroupMap)
          {
            jobgroupMap.put(key, new Boolean(true));
          }
          break;
        default : break;
      }
      return true;    
  }

  /**
   * Removing an absent key or using an unknown type does nothing.
   */
  public static void releaseLock(byte locktype, String key)
  {
      switch (locktype)
      {
        case LOCKTYPE_NENAME:
          synchronized (neNameMap)
          {
            neNameMap.remove(key);
          }
          break;
        case LOCKTYPE_JOBGROUP  :
          synchronized (jobgroupMap)
          {
            jobgroupMap.remove(key);
          }
          break;
        default : break;
      }
  }
  
}
