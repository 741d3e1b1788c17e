/*
 * Describes one NE in a download request: its name, backup runtime, backup home, integer status
 * and optional NE info. Only the name, runtime and status appear in the encoded string that
 * DownloadCopy reads and writes.
 */
package com.fenterix.nfms.epi.download;

import com.fenterix.nfms.epi.neinfo.INeInfo;

import java.io.Serializable;

public class NECopy implements Serializable {

    /**
     * The first two values match the observer's constants, and FINISHED shares the value 2 with
     * the observer's SUCCESS.
     */
    public static final int NOT_START = 0;

    public static final int IN_PROGRESS = 1;

    public static final int FINISHED = 2;

    /**
     * DownloadCopy parsing does not fill this in; it is set only through setNe.
     */
    INeInfo ne;
    String backupRuntime;
    String backupHome;

    int status;
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackupRuntime() {
        return backupRuntime;
    }

    public void setBackupRuntime(String backupRuntime) {
        this.backupRuntime = backupRuntime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBackupHome() {
        return backupHome;
    }

    public void setBackupHome(String backupHome) {
        this.backupHome = backupHome;
    }

    public INeInfo getNe() {
        return ne;
    }

    public void setNe(INeInfo ne) {
        this.ne = ne;
    }

    /**
     * Uses the NE info's display name when it is present, and otherwise falls back to the plain
     * name.
     */
    public String toString() {
        if (ne != null) {
            return ne.getMoDisplayName();
        }
        return name;
    }
}
