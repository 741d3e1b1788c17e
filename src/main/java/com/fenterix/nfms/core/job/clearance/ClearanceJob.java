package com.fenterix.nfms.core.job.clearance;

import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.MiscUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;

/**
 * Clears old backups of the backup tasks. Every run of a backup task lies in a folder of its own
 * under the task's folder; by the condition of the clearance ($CONDITION$):
 * 0 keeps the $MAX_COPIES$ latest runs of each task, 1 removes the runs made before $TIME$
 * (milliseconds), 2 removes the backups of NE versions before $VERSION$ (the run's version
 * folders), 3 and 4 remove the runs older than one week and one month.
 */
public class ClearanceJob
{
    /**
     * 86,400,000 milliseconds.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Properties properties;

    public ClearanceJob(Properties properties)
    {
        this.properties = properties;
    }

    public void execute()
    {
        // Throws NumberFormatException when $CONDITION$ is missing or not a number, before
        // anything is removed.
        int condition = Integer.parseInt(properties.getProperty("$CONDITION$"));
        File[] tasks = NfmsCore.getCore().getFS().getBackupTaskRoot().listFiles();
        if (tasks == null)
            return;
        for (int i = 0; i < tasks.length; i++)
        {
            File[] runs = tasks[i].listFiles();
            if (runs == null)
                continue;
            // run folders are named by their time (yyyyMMddHHmm), so the oldest sort first
            Arrays.sort(runs);
            switch (condition)
            {
            case 0:
                int keep = Integer.parseInt(properties.getProperty("$MAX_COPIES$"));
                // With keep 5 and 8 runs, the three oldest (indexes 0 to 2) go. With keep at or
                // above the count, nothing goes.
                for (int k = 0; k < runs.length - keep; k++)
                    delete(runs[k]);
                break;
            case 1:
                // $TIME$ is compared with each run folder's last-modified time, not with its name.
                deleteBefore(runs, Long.parseLong(properties.getProperty("$TIME$")));
                break;
            case 2:
                String version = properties.getProperty("$VERSION$");
                for (int k = 0; k < runs.length; k++)
                {
                    File[] versions = runs[k].listFiles();
                    for (int v = 0; versions != null && v < versions.length; v++)
                    {
                        if (versions[v].isDirectory() && compareVersions(versions[v].getName(), version) < 0)
                            delete(versions[v]);
                    }
                }
                break;
            case 3:
                deleteBefore(runs, System.currentTimeMillis() - 7 * DAY);
                break;
            case 4:
                // A month counts as 30 days.
                deleteBefore(runs, System.currentTimeMillis() - 30 * DAY);
                break;
            default:
                Logger.writeDebugLog("Unknown clearance condition: " + condition);
            }
        }
    }

    private void deleteBefore(File[] runs, long time)
    {
        for (int k = 0; k < runs.length; k++)
        {
            if (runs[k].lastModified() < time)
                delete(runs[k]);
        }
    }

    /**
     * Compares runs of digits by value and other runs as text. For example, "V1.10" comes after
     * "V1.9", and "1.2" before "1.2.1". Digit runs are compared as strings, so long runs cannot
     * overflow.
     */
    public static int compareVersions(String a, String b)
    {
        String[] x = a.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        String[] y = b.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        for (int i = 0; i < Math.min(x.length, y.length); i++)
        {
            int c;
            if (x[i].matches("\\d+") && y[i].matches("\\d+"))
            {
                // The lookahead keeps the last zero, so "000" becomes "0" rather than empty.
                String p = x[i].replaceFirst("^0+(?=.)", "");
                String q = y[i].replaceFirst("^0+(?=.)", "");
                c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            }
            else
                c = x[i].compareTo(y[i]);
            if (c != 0)
                return c;
        }
        return x.length - y.length;
    }

    private void delete(File file)
    {
        Logger.writeDebugLog("Clearance removes " + file);
        MiscUtil.deleteFolder(file);
    }
}
