/*
 * Read-only view of a download request: its NE copy entries, their encoded string and the
 * associated task.
 */
package com.fenterix.nfms.epi.download;

import com.fenterix.nms.taskapi.UTask;

import java.util.Vector;

public interface IDownloadCopy {
    Vector getNECopies();

    String getDownloadString();

    UTask getTask();
}
