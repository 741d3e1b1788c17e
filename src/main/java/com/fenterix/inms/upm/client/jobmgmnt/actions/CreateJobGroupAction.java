/*
 * Validates the job group defined in a JobSettingDialog, submits it to the server on a
 * UTSwingWorker, and inserts the result into the job management tree. actionPerformed captures the
 * tree selection, reads the group and its job list from the dialog, and runs local checks and two
 * server-side name checks. If all pass, it disables the dialog buttons and starts the worker with
 * this action as its callback object. The callbacks beforeBackGround, doConstruct, finished and
 * afterBackGround then share the fields jobGroup, jobs and selectPath that actionPerformed filled
 * in.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobSettingDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnable2Interf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.job.utils.PerformanceMonitor;
import com.fenterix.nms.timezone.TimeZoneConfReaderImpl;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class CreateJobGroupAction extends UTPMJobAction implements UPMSwingRunnable2Interf {

    /**
     * Supplies the group and job list. It is hidden and disposed in beforeBackGround, yet finished
     * still re-enables its buttons and resets its tab.
     */
    JobSettingDialog jobDialog = null;
    JobGroup jobGroup = null;
    List jobs = null;
    /**
     * Passed unchanged to updateClient in finished. It defaults to true and is changed only
     * through setDialogClosed.
     */
    boolean isDialogClosed = true;
    /**
     * The selection at click time, restored in finished so that the new group lands under the
     * directory the user had chosen even if the selection changed meanwhile.
     */
    TreePath selectPath = null;
   
    public boolean isDialogClosed() {
        return isDialogClosed;
    }


    public void setDialogClosed(boolean dialogClosed) {
        isDialogClosed = dialogClosed;
    }

    public CreateJobGroupAction(JobSettingDialog jobDialog) {
        super("Actual_Add_JobGroup");
        this.jobDialog = jobDialog;
    }

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public void actionPerformed(ActionEvent e) {
        JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
        selectPath=jobGroupMgrTree.getSelectionPath(); 
        jobGroup = jobDialog.getDefinedJobGroup();
        // A null group makes the action return with no message.
        if (jobGroup == null) {
            return;
        }
        JobGroupDirectory currentSelDir =  UTPMJobGroupAction.getSelectedJobGroupDirectory();
        // Provisional parent; finished replaces it with the directory of the tree node the group
        // is actually added under.
        jobGroup.setParentDirectory(currentSelDir);
        
        if (jobGroup == null) {
            Calendar beginTime = Calendar.getInstance();
            beginTime.set(Calendar.SECOND,0);
            beginTime.set(Calendar.MILLISECOND,0);

            jobGroup.setBeginTime(beginTime);
        } else {
            Calendar currentTime = Calendar.getInstance();
            currentTime.set(Calendar.SECOND,0);
            currentTime.set(Calendar.MILLISECOND,0);
        }

        jobs = jobDialog.getMeasurementJobList();

        // Each failing check here shows a message, switches the dialog to its first tab and
        // returns, so the user can correct the input. A name made only of spaces counts as empty
        // because of the trim.
        if (jobGroup.getJobGroupName().trim().equals("")) {
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("job_dialog_create_jobgroup_nameEmpty")
            );
            jobDialog.getTabbedPane().setSelectedIndex(0);
            return;
        }

        if (jobGroup.getMeasurementItems().size() == 0) {

            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("job_oper_warning_noMISelected")
            );
            jobDialog.getTabbedPane().setSelectedIndex(0);
            return;
        }

        if (jobs.size() == 0) {
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("job_err_joblist")
            );
            jobDialog.getTabbedPane().setSelectedIndex(0);
            return;
        }


        boolean blRepeatType = jobDialog.getJobGroupPanel().checkIfSelectRepeatType();

        if (blRepeatType == false) {
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("Job_no_select_repeattype")
            );
            jobDialog.getTabbedPane().setSelectedIndex(0);
            return;
        }


        /*check repeat time*/
        RepeatTime repeatTime = jobGroup.getRepeatTime();

        // A missing repeat time returns without any message.
        if(repeatTime==null){
        	return;
        }
        // A run-once job needs its end after its start and in a different hour-of-day. For
        // example, a start of 10:00 and an end of 10:45 is rejected, and so is a start at 10:00
        // one day with an end at 10:30 the next, because both getHours values are 10.
        if (repeatTime.getRepeatType() == RepeatTime.Job_RepeatType_Once) {

            Date curDate = new Date();
            Date endDate = new Date(repeatTime.getEndTime());
            Date startDate = new Date(repeatTime.getStartTime());

            if (endDate.compareTo(startDate) <= 0
                    || (endDate.compareTo(startDate)) > 0 && (endDate.getHours() == startDate.getHours())) {

                DialogTool.showInfoDialog(
                        MainFrame.getInstance(),
                        TextResource.getText("msg_error_repeatType_justOnce")
                );
                return;
            }
            // The start must also be strictly later than now.
            if (startDate.compareTo(curDate) <= 0) {
                DialogTool.showInfoDialog(
                        MainFrame.getInstance(),
                        TextResource.getText("msg_error_repeatType_justOnce_startTime_bigger_than_currentTime")
                );
                return;
            }
        } else if (repeatTime.getRepeatType() == RepeatTime.Job_RepeatType_Daily) {
            // Daily times are treated as hours of the day. An end equal to the start is allowed;
            // only an end earlier than the start is rejected.
            if (repeatTime.getEndTime() < repeatTime.getStartTime()) {
                DialogTool.showInfoDialog(
                        MainFrame.getInstance(),
                        TextResource.getText("msg_error_repeatType_Dialy")
                );
                return;
            }
            try {
				// in GMT based mode the daily hours are stored as GMT hours
				if(TimeZoneConfReaderImpl.getInstance().isGMTBasedMode()){
					// Converts a local hour to a GMT hour by setting HOUR_OF_DAY in the default
					// zone and reading it back after switching the zone to GMT.
					Calendar c = Calendar.getInstance();
					c.set(Calendar.HOUR_OF_DAY, (int)repeatTime.getStartTime());
					// This get fixes the instant in the local zone before setTimeZone. Without it,
					// Calendar would apply the pending hour in GMT and no conversion would happen.
					System.out.println(c.get(Calendar.HOUR_OF_DAY));
					c.setTimeZone(TimeZone.getTimeZone("GMT"));
					int startTime = c.get(Calendar.HOUR_OF_DAY);
					System.out.println(startTime);
					c = Calendar.getInstance();
					c.set(Calendar.HOUR_OF_DAY, (int)repeatTime.getEndTime());
					System.out.println(c.get(Calendar.HOUR_OF_DAY));
					c.setTimeZone(TimeZone.getTimeZone("GMT"));
					int endTime = c.get(Calendar.HOUR_OF_DAY);
					// A range that crosses midnight in GMT is made increasing. For example, in a
					// GMT+8 zone, local hours 6 to 10 become GMT 22 to 2, and start 22 becomes -2,
					// giving -2 to 2.
					if(startTime>endTime){
						startTime -=24;
					}
					repeatTime.setStartTime(startTime);
					repeatTime.setEndTime(endTime);
				}
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
        }

        // The name plus the selected directory are sent for the sibling check; any non-null reply
        // that is not NONE means a sibling already has that name.
        Object[] arrays = new Object[2];
        arrays[0] = jobGroup.getJobGroupName();
        arrays[1] = UTPMJobGroupAction.getSelectedJobGroupDirectory();
        CmdExecutor command = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        

        // With no executor, neither name check runs and no worker is started, so the group is not
        // submitted.
        if (command != null) {
            // check the name is unique inside the selected directory
            Object obj = command.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupDirectoryExistByName, arrays);
            if (obj != null && !(obj instanceof NONE)) {
                DialogTool.showInfoDialog(
                        MainFrame.getInstance(),
                        TextResource.getText("Name_duplicate_With_Brother")
                );
                return;
            }

            Object[] paras = new Object[1];
            paras[0] = jobGroup.getJobGroupName();

            CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);

            if (cmd != null) {

                Object obj1 = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupName, paras);

                // Only a Boolean true accepts the name; false, null or any other reply shows the
                // duplicate-name warning.
                if (obj1 instanceof Boolean && ((Boolean) obj1).booleanValue()) {


                    // Buttons are disabled before the worker starts so the same group cannot be
                    // submitted twice; finished re-enables them on failure.
                    jobDialog.setButtonDisable();

                    UTSwingWorker worker = new UTSwingWorker(this);

                    worker.start();
                    showStatus(TextResource.getText("job_oper_status_groupadd"));

                } else {
                    DialogTool.showInfoDialog(
                            MainFrame.getInstance(),
                            TextResource.getText("job_oper_warning_jobGroup_duplicatedName")
                    );
                    return;
                }

            }
        }
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "addjobgroup.gif";
    }

    public String displayTextID() {
        return "popupmenu_jobgroup_add";
    }

    public boolean isBackGround() {
        return false;
    }

    public String getTitle() {
        return TextResource.getText("job_oper_title");
    }

    public Icon getRunningIcon() {
        return null;
    }

    public String getDisplayLabelText() {
        return TextResource.getText("job_oper_status_groupadd") + ", " + TextResource.getText("job_oper_wait_msg");
    }

    public boolean isInterruptabled() {
        return false;
    }

    public JFrame getParentFrame() {
        return MainFrame.getInstance();
    }

    /**
     * Sends the group and its job list as one AddJobGroup command. Any exception is wrapped in
     * NONE and a missing executor yields null, and finished treats both as failure.
     */
    public Object doConstruct() {


        try {
            Object[] paras = new Object[2];

            paras[0] = jobGroup;
            paras[1] = jobs;

            CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);

            if (cmd == null)
                return null;

            Object obj =
                    cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_AddJobGroup, paras);


            return obj;
        }
        catch (Exception e) {
            return new NONE(e);
        }
    }

    public void finished(Object obj) {

        PerformanceMonitor pm = new PerformanceMonitor("ActualAddJobGroupAction");
        System.out.println(pm.start());

        // Anything that is not a List counts as failure, including null and the NONE wrapper from
        // doConstruct.
        if (obj instanceof NONE || obj == null || !(obj instanceof List)) {
            DialogTool.showErrorMessageDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("jobs_add_failure")
            );

            jobDialog.setButtonEnable();
            return;
        } else {
            if (((List) obj).size() == 0) {
                DialogTool.showErrorMessageDialog(
                        MainFrame.getInstance(),
                        TextResource.getText("job_err_joblist")
                );

                jobDialog.setButtonEnable();
                return;

            }
            //add new jobGroup to tree

            jobGroup.setJobGroupId(((JobResultWrapper) ((List) obj).get(0)).getJob().getJobGroup().getJobGroupId());
            // The new id has been taken from the first result's job. The saved selection is now
            // restored so that the tree position matches the click.
            JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
            if(selectPath!=null){
            	jobGroupMgrTree.setSelectionPath(selectPath);
            }           
            UTPMDefaultTreeNode selectedNode = (UTPMDefaultTreeNode) jobGroupMgrTree.getLastSelectedPathComponent();
            UTPMDefaultTreeNode parentNode = null;
            // When a job group is selected, the new group goes into that group's parent directory,
            // and the selection moves up so that expandPath opens that directory.
            if (selectedNode instanceof JobGroupTreeNode) {
                parentNode = (UTPMDefaultTreeNode) selectedNode.getParent();
                jobGroupMgrTree.setSelectionPath(jobGroupMgrTree.getSelectionPath().getParentPath());
            }
            else {
                parentNode = selectedNode;
            }
            jobGroup.setParentDirectory((JobGroupDirectory)parentNode.getUserObject());
            jobGroupMgrTree.expandPath(jobGroupMgrTree.getSelectionPath());

            updateClient(jobDialog, jobGroup, (List) obj, 5, isDialogClosed);

            jobDialog.getTabbedPane().setSelectedIndex(0);

            System.out.println(pm.getLog());

            // The parent's children are sorted once, as soon as any result code is 0; if no result
            // has code 0, no sort happens.
            for (int i = 0; i < ((List) obj).size(); i++) {
                JobResultWrapper jobResult = ((JobResultWrapper) ((List) obj).get(i));
                if (jobResult.getResult() == 0) {
                    SystemTreePanel.getInstance().getJobMgmntPanel().getTreeModel();
                    JobManagementTreeModel.sortChildNode(parentNode);
                    return;
                }
            }
        }

    }

    /**
     * Pairs with afterBackGround: the job table panel locked here is released there.
     */
    public void beforeBackGround() {
        jobDialog.setVisible(false);
        jobDialog.dispose();
        lockJobTablePanel();
    }

    public void afterBackGround() {
        releaseJobTablePanel();
    }
}
