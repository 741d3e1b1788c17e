/*
 * Keeps two static boolean flags, one for the job tree and one for the job table, which act as
 * advisory locks selected by a byte lock type.
 */
package com.fenterix.inms.upm.client.util;

public class ClientLockUtil {

    public final static byte LOCKTYPE_JOBTREE = 1;
    public final static byte LOCKTYPE_JOBTABLE = 2;
    private static boolean jobTreeLock = false;
    private static boolean jobTableLock = false;

    /**
     * Only reports whether the flag is clear and does not take the lock. A caller checks here,
     * calls setLock, and later calls releaseLock. An unknown type returns false.
     */
    public static boolean getLock(byte locktype)
    {
        boolean result = false;
        switch(locktype)
        {
            case LOCKTYPE_JOBTREE:
                result = !jobTreeLock;
            break;
            case LOCKTYPE_JOBTABLE:
                result =  !jobTableLock;
            break;
        }
        return result;
    }

    /**
     * Unknown lock types are ignored here and in releaseLock.
     */
    public static void setLock(byte locktype)
    {

        switch(locktype)
        {
            case LOCKTYPE_JOBTREE:
                 jobTreeLock = true;
            break;
            case LOCKTYPE_JOBTABLE:
                 jobTableLock = true;
            break;
        }
    }

    public static void releaseLock(byte locktype)
    {
        switch(locktype)
        {
            case LOCKTYPE_JOBTREE:
                 jobTreeLock = false;
            break;
            case LOCKTYPE_JOBTABLE:
                jobTableLock = false;
            break;
        }
    }
}
