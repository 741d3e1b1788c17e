package com.fenterix.nms.alertdb.sync;

import java.util.Vector;

/**
 * An interface defines that alarm in the DB can be synchronized with that
 * in the NE
 *
 */
public interface AlarmSync
{
    /**
     * Codes passed as sync_type to synchronize and to addSyncData when queueing a request.
     */
    public static final int ConnRebuild = 1;
    public static final int NmsRestart = 2;
    public static final int ManualSync = 8;

    public boolean synchronize(String nodename, int sync_type);

    public boolean synchronize(Vector nodename_list, int sync_type);
}
