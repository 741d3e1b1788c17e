/*
 * Builds the rows of the backup task table on top of the generic task management model. newRowData
 * fills one row per task in the order of COLUMNS. It reads the schedule, the backup location, the
 * owner, the creation time and the status from the task, then adds network element counts. The
 * total count comes from the task's "ne_list" parameter, while the success and failed counts come
 * from the task's parsed report. getFailedNEs also clears the shared isSuccess flag whenever it
 * counts a failure.
 */
package com.fenterix.nfms.client.model.backup;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.core.job.backup.FileListParser;
import com.fenterix.nfms.core.job.backup.NeFilesEntry;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nms.taskapi.UTask;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Element;

public class BackupTaskManageModel extends TaskManageModel
{

    /**
     * Each row from newRowData must hold one value per entry here, in the same order, with the
     * task object itself in the first cell.
     */
    public final static String[] COLUMNS = new String[]{
        ResConstants.TASK_NAME,
        ResConstants.TASK_RECURRING_MODE,
        ResConstants.TASK_RECURRING_TIME,
        UIRes.getString("backup.location"),
        ResConstants.TASK_OWNER,
        ResConstants.TASK_CREATE_TIME,
        UIRes.getString("task.backup.status"),
        UIRes.getString("report.totalnes"),
        UIRes.getString("report.successnes"),
        UIRes.getString("report.failednes")
    };

    public final static String BACKROOTPATH = "[Backup Root]";

    public final static String BACKUPROOT = "backuproot";
    
    /**
     * All instances share this one Vector, and getColumns returns it directly.
     */
    private static final Vector COLUMN_VECTOR = new Vector(Arrays.asList(COLUMNS));
    
    public BackupTaskManageModel(ITaskManager taskMng)
    {
        super(taskMng);
    }

    protected Vector getColumns()
    {
        return COLUMN_VECTOR;
    }

    protected String getTaskGroup()
    {
        return "BackupTaskGroup";
    }

    protected Vector newRowData(UTask task)
    {
        Vector row = new Vector(COLUMNS.length);
        Properties props = task.getTaskParameters();
        row.add(task);
        int type = task.getType();
        // Types 3 and 2 add recurring mode and time. Other types get empty values, so later cells
        // stay in place.
        if (type == 3)
        {
            row.add(ResConstants.RUN_ONCE);
            row.add(getRunOnceTime(task));
        }
        else if (type == 2)
        {
            addFixTime(row, task);
        }
        else
        {
            row.add("");
            row.add("");
        }
        String tempRoot = props.getProperty("backup_location");
        if (tempRoot != null)
        {
            // Shortens the stored location to a display form. With "/" as the separator,
            // ".../backuproot/tasks/t1" contains "backuproot/tasks". The substring after
            // "backuproot" is "/tasks/t1", which gives "[Backup Root]/tasks/t1". A location
            // without that marker, or a null one, is shown unchanged.
            int tempRootNum = tempRoot.indexOf(BACKUPROOT + File.separator + "tasks");
            if (tempRootNum != -1)
            {
                tempRoot = tempRoot.substring(tempRootNum + BACKUPROOT.length());
                tempRoot = BACKROOTPATH + tempRoot;
            }
        }

        row.add(tempRoot);
        row.add(props.getProperty("owner"));
        row.add(formatDate(task.getCreatedTime()));

        if (task.getStatus() == 2)
        {
            String stoppingFlag = props.getProperty("stopping");

            // a running task that is being stopped is shown as stopping
            if (stoppingFlag != null && stoppingFlag.equals("true"))
            {
                // Only a status-2 task whose "stopping" parameter is exactly "true" is shown with
                // status code 85.
                row.add(getStatus(85));
            }
            else
            {
                row.add(getStatus(task.getStatus()));
            }
        }
        else
        {
            row.add(getStatus(task.getStatus()));
        }

        // The report is fetched once and used for both the success and the failed count.
        Element root = getReport(task);
        row.add(new Integer(getTotalNEs(task)));
        row.add(new Integer(getSuccessNEs(root)));
        row.add(new Integer(getFailedNEs(root)));

        return row;
    }

    protected int getSuccessNEs(Element root)
    {
        if (root == null)
            return 0;

        List NEs = root.getChildren("ne"); //$NON-NLS-1$

        if (NEs == null)
        {
            return 0;
        }

        int successCounter = 0;

        Iterator iter = NEs.iterator();

        while (iter.hasNext())
        {
            Element ne = (Element) iter.next();

            String tTotal = ne.getAttributeValue("total"); //$NON-NLS-1$

            // An element counts as a success only when "total" is present and not "0" and "fail"
            // is exactly "0". If "fail" is missing, the element is counted in neither this count
            // nor getFailedNEs.
            if ((tTotal != null) && (!tTotal.equals("0")))
            {
                String fCount = ne.getAttributeValue("fail"); //$NON-NLS-1$

                if ((fCount != null) && fCount.equals("0"))
                {
                    successCounter++;
                }
            }
        }

        return successCounter;
    }

    protected int getFailedNEs(Element root)
    {
        if (root == null)
            return 0;

        List NEs = root.getChildren("ne"); //$NON-NLS-1$

        if (NEs == null)
        {
            return 0;
        }

        int failedCounter = 0;

        Iterator iter = NEs.iterator();

        while (iter.hasNext())
        {
            Element ne = (Element) iter.next();

            String tTotal = ne.getAttributeValue("total"); //$NON-NLS-1$

            // For example, elements with total=5 fail=0, total=5 fail=2 and total=0 give one
            // success and two failures.
            if ((tTotal != null) && (!tTotal.equals("0")))
            {
                String fCount = ne.getAttributeValue("fail"); //$NON-NLS-1$

                if ((fCount != null) && (!fCount.equals("0")))
                {
                    isSuccess = false;
                    failedCounter++;
                }
            }
            else
            {
                isSuccess = false;
                failedCounter++;
            }
        }
        return failedCounter;
    }

    protected int getTotalNEs(UTask task)
    {
        try
        {
            Properties props = task.getTaskParameters();
            // A missing "ne_list" parameter gives an empty array and so a total of 0. Any
            // exception during parsing is printed and also gives 0.
            NeFilesEntry[] entries = parses(props.getProperty("ne_list"));
            if (entries == null)
            {
                return 0;
            }
            return entries.length;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Set to true when the object is created and set to false by any failure that getFailedNEs
     * counts.
     */
    boolean isSuccess = true;
    public boolean isSuccess()
    {
        return isSuccess;
    }
    
    private NeFilesEntry[] parses(String s)
    {
        if (s == null)
        {
            return new NeFilesEntry[0];
        }
        return new FileListParser(s).parse();
    }
    
}
