package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.DefaultAction;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobResultDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.NETablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupResultWrapper;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Base of the job management actions. While one runs in the background the job table panel, the
 * job menu and the tool bar's job button are locked (jobMenuLock). After an operation the
 * client is brought up to date with its results: the per-job results are listed in a result
 * dialog and the tables of TableModelMgr are changed by the operation code:
 * 1 suspend, 2 resume, 3 delete jobs, 4 job group deleted or changed on the server, 5 add a job
 * group, 6 add jobs, 7 modify a job group, 9 modify jobs, 10 add measurement items.
 */
public abstract class UTPMJobAction extends DefaultAction
{
    /** True while a job action runs in the background. */
    public static boolean jobMenuLock = false;

    public UTPMJobAction(String name)
    {
        super(name);
    }

    /**
     * Common start of every job action, called first by the subclasses: the status line shows
     * the action.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Subclasses call this first, so the status line shows the action before the work starts.
        showStatus(getName());
    }

    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    public KeyStroke getDefaultKeyStroke()
    {
        return null;
    }

    protected JobTablePanel getJobTablePanel()
    {
        return MainFrame.getInstance().getJobTablePanel();
    }

    /**
     * The job group selected in the job table panel, null when none is.
     */
    protected JobGroup getSelectedJobGroup()
    {
        JobTablePanel panel = getJobTablePanel();
        return panel == null ? null : (JobGroup) panel.getJobGroupCommonTablePanel().getSelectedObject();
    }

    /**
     * The jobs selected in the job table of the job table panel.
     */
    protected List getSelectedJobs()
    {
        JobTablePanel panel = getJobTablePanel();
        return panel == null ? new ArrayList() : panel.getJobCommonTablePanel().getSelectedObjects();
    }

    /**
     * The jobs selected in the NE job table.
     */
    protected List getSelectedNETableJobs()
    {
        NETablePanel panel = MainFrame.getInstance().getNETablePanel();
        return panel == null ? new ArrayList() : panel.getJobCommonTablePanel().getSelectedObjects();
    }

    /**
     * Locks the job table panel while the action runs in the background.
     */
    public void beforeBackGround()
    {
        lockJobTablePanel();
    }

    public void afterBackGround()
    {
        releaseJobTablePanel();
    }

    protected void lockJobTablePanel()
    {
        setJobLock(true);
    }

    protected void releaseJobTablePanel()
    {
        setJobLock(false);
    }

    private void setJobLock(boolean lock)
    {
        // The static flag is set before the widgets change, so code reading jobMenuLock sees the
        // lock while the panel is being disabled.
        jobMenuLock = lock;
        MainFrame frame = MainFrame.getInstance();
        JobTablePanel panel = frame.getJobTablePanel();
        if (panel != null)
        {
            panel.setEnabled(!lock);
            panel.setCursor(lock ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
        }
        JToolBar toolBar = frame.getToolBar();
        // The job button is taken to be the first child of a panel that is the tool bar's first
        // component; a tool bar laid out otherwise is left as it is.
        if (toolBar != null && toolBar.getComponentCount() > 0 && toolBar.getComponentAtIndex(0) instanceof JPanel)
        {
            ((JPanel) toolBar.getComponentAtIndex(0)).getComponent(0).setEnabled(!lock);
        }
    }

    /**
     * The display name of the NE of a job of the group, as the server's NE object manager gives
     * it for the group's NE type; the NE name when the server has none.
     */
    public static String getDisplayName(JobGroup jobGroup, String neName)
    {
        try
        {
            // The remote main process is looked up by RMI on every call; a failed lookup or remote
            // call is printed and the NE name is returned instead.
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            String name = main.getNeObjMgrRemoteIntf().getDisplayName(neName, jobGroup.getNeTypeName().name);
            if (name != null)
            {
                return name;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return neName;
    }

    /**
     * Brings the job group table up to date after the operation on the group (see the codes
     * above).
     */
    public static void pureUpdateClient(JobGroup jobGroup, int operType)
    {
        TableModelMgr mgr = TableModelMgr.getInstance();
        // Code 5 inserts a new group row; every other code goes to the generic group update with
        // the code passed on.
        if (operType == 5)
        {
            mgr.updateForAddJobGroup(jobGroup);
        }
        else
        {
            mgr.updateForJobGroupOperation(jobGroup, operType);
        }
    }

    /**
     * Brings the job table of the group up to date after the operation on its jobs.
     */
    public static void pureUpdateClient(JobGroup jobGroup, List jobs, int operType)
    {
        TableModelMgr.getInstance().updateForJobOperation(jobGroup, jobs, operType);
    }

    /**
     * Brings the NE job table up to date after the operation on the NE's jobs.
     */
    public static void pureUpdateNEClient(JobGroup jobGroup, List jobs, int operType)
    {
        TableModelMgr.getInstance().updateForNEJobOperation(jobGroup, jobs, operType);
    }

    protected void updateClient(Component parent, JobGroup jobGroup, List results, int operType)
    {
        updateClient(parent, jobGroup, results, operType, true);
    }

    /**
     * Lists the results in a result dialog over the parent and updates the tables with the jobs
     * that succeeded. isDialogClosed: whether closing the result dialog also closes the parent
     * dialog.
     */
    protected void updateClient(Component parent, JobGroup jobGroup, List results, int operType,
            boolean isDialogClosed)
    {
        // The result dialog is owned by the parent when it is a dialog or frame; any other parent,
        // null included, falls back to the main frame.
        JobResultDialog dialog = parent instanceof JDialog ? new JobResultDialog((JDialog) parent)
                : new JobResultDialog(parent instanceof JFrame ? (JFrame) parent : MainFrame.getInstance());
        dialog.setParentDialogClosed(isDialogClosed);
        updateClient(parent, dialog, jobGroup, results, operType);
    }

    protected void updateClient(Component parent, JobResultDialog dialog, JobGroup jobGroup, List results,
            int operType)
    {
        List succeeded = new ArrayList();
        boolean groupOk = true;
        // A null result list is read as empty, so the dialog opens with no rows.
        for (int i = 0; results != null && i < results.size(); i++)
        {
            Object result = results.get(i);
            if (result instanceof JobResultWrapper)
            {
                JobResultWrapper jrw = (JobResultWrapper) result;
                // A job without an NE is listed under an empty name.
                dialog.insertRecord(resultRow(jrw.getJob() == null || jrw.getJob().getNetElement() == null ? ""
                        : jrw.getJob().getNetElement().getNeName(), jrw.result, jrw.reason));
                // Result 0 means success, and only successful jobs reach the job tables.
                if (jrw.result == 0)
                {
                    succeeded.add(jrw.getJob());
                }
            }
            else if (result instanceof JobGroupResultWrapper)
            {
                JobGroupResultWrapper jgrw = (JobGroupResultWrapper) result;
                dialog.insertRecord(resultRow(jgrw.jobGroup == null ? "" : jgrw.jobGroup.getJobGroupName(),
                        jgrw.result, jgrw.reason));
                // One failed group result is enough to hold back the group table update for the
                // whole operation.
                groupOk = groupOk && jgrw.result == 0;
            }
            else if (result instanceof MeasurementJob)
            {
                // A bare MeasurementJob in the results counts as succeeded.
                succeeded.add(result);
            }
        }
        // Group codes 4, 5, 7 and 10 update the group table. Adding a group (5) needs at least one
        // succeeded job as well, so a group accepted with no jobs gets no row.
        if (operType == 4 || operType == 5 || operType == 7 || operType == 10)
        {
            if (groupOk && (operType != 5 || !succeeded.isEmpty()))
            {
                pureUpdateClient(jobGroup, operType);
            }
        }
        // Jobs are updated for every code except 4, 5 and 7. Code 10 therefore updates both the
        // group table and the job table.
        if (operType != 4 && operType != 5 && operType != 7 && !succeeded.isEmpty())
        {
            pureUpdateClient(jobGroup, succeeded, operType);
        }
        // The tables are brought up to date before the dialog is shown.
        dialog.setTitle(TextResource.getText("job_oper_title"));
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
    }

    private static Vector resultRow(String name, int result, String reason)
    {
        Vector row = new Vector();
        row.add(name);
        row.add(TextResource.getText(result == 0 ? "jobs_oper_success" : "jobs_oper_failure"));
        // A null reason shows as an empty cell.
        row.add(reason == null ? "" : reason);
        return row;
    }

    /**
     * Brings the NE job table up to date with the jobs that succeeded.
     */
    protected void updateNEClient(Component parent, List results, int operType)
    {
        List jobs = new ArrayList();
        for (int i = 0; results != null && i < results.size(); i++)
        {
            Object result = results.get(i);
            if (result instanceof JobResultWrapper && ((JobResultWrapper) result).result == 0)
            {
                jobs.add(((JobResultWrapper) result).getJob());
            }
            else if (result instanceof MeasurementJob)
            {
                jobs.add(result);
            }
        }
        if (!jobs.isEmpty())
        {
            // The group is taken from the first job, so all jobs in results are taken to belong to
            // one group.
            pureUpdateNEClient(((MeasurementJob) jobs.get(0)).getJobGroup(), jobs, operType);
        }
    }
}
