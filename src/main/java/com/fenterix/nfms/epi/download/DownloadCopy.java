/*
 * Holds NE copy entries in two forms, a Vector of NECopy and a delimited string, and builds
 * whichever form the constructor was not given. Each entry is written as
 * name,backupRuntime,status, and entries are joined by semicolons, so two entries become
 * "a,r1,0;b,r2,2". The task is only stored and returned.
 */
package com.fenterix.nfms.epi.download;

import com.fenterix.nms.taskapi.UTask;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class DownloadCopy implements IDownloadCopy, Serializable {

    final static String C1 = ",";

    final static String C2 = ";";

    String fDownloadString;

    Vector fNeEntries;

    UTask fTask;

    public DownloadCopy(String downloadString) {
        fDownloadString = downloadString;
        fNeEntries = parserNECopies(fDownloadString);
    }

    public DownloadCopy(Vector neCopies) {
        fNeEntries = neCopies;
        fDownloadString = combinDownloadString(neCopies);
    }

    // Format: "name,backupRuntime,status" entries separated by ";"
    public static Vector parserNECopies(String downloadString) {
        // Null or empty input yields an empty vector rather than null.
        Vector tvNEs = new Vector();
        if ((downloadString == null) || (downloadString.length() == 0)) {
            return tvNEs;
        }
        // A malformed entry, such as one with fewer than three fields or a non-numeric status,
        // ends parsing there; entries already added are kept, and the exception is only printed.
        try {
            StringTokenizer token1 = new StringTokenizer(downloadString, ";");
            while (token1.hasMoreTokens()) {
                String tStr1 = token1.nextToken();
                // Field values cannot contain commas or semicolons, because no escaping is
                // applied.
                StringTokenizer token2 = new StringTokenizer(tStr1, ",");
                NECopy ne = new NECopy();
                ne.setName(token2.nextToken());
                ne.setBackupRuntime(token2.nextToken());
                ne.setStatus(Integer.parseInt(token2.nextToken()));
                tvNEs.add(ne);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tvNEs;
    }

    public static String combinDownloadString(Vector neCopies) {
        // Null or empty input gives an empty string, which parses back to an empty vector.
        if ((neCopies == null) || (neCopies.size() == 0)) return "";
        StringBuffer tBuf = new StringBuffer("");
        for (int i = 0; i < neCopies.size(); i++) {
            // Each element must be an NECopy, or this cast throws.
            NECopy tNe = (NECopy) neCopies.get(i);
            tBuf.append(tNe.getName() + C1 + tNe.getBackupRuntime() + C1 + tNe.getStatus());
            // The separator goes only between entries, so there is no trailing semicolon.
            if (i != neCopies.size() - 1) tBuf.append(C2);
        }

        return tBuf.toString();
    }

    public Vector getNECopies() {
        return fNeEntries;
    }

    public String getDownloadString() {
        return fDownloadString;
    }

    public void setTask(UTask task) {
        fTask = task;
    }

    public UTask getTask() {
        return fTask;
    }
}
