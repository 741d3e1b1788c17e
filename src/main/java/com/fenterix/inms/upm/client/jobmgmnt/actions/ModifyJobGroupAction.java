/*
 * Edits an existing job group in two worker passes driven by the job setting dialog.
 * actionPerformed validates the name and starts WaitingForCheckJobChange, whose doConstruct locks
 * the UI and diffs the edited jobs against the originals with checkJobChange; its finished method
 * validates names, shows an HTML summary and, on confirmation, starts a second worker on this
 * action. That worker's doConstruct sends rename, delete, modify, append and add-measurement-item
 * commands, and finished feeds each result slot to updateClient. The fields jobGroup,
 * originalJobGroup, jobs and originalJobs are shared state: the first pass fills them and the
 * second pass reads them.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.BaseMOTreePanel;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOTreePanel4Job;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobResultDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobSettingDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnable2Interf;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobGroupResultWrapper;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class ModifyJobGroupAction extends UTPMJobAction implements UPMSwingRunnable2Interf {
    /**
     * Dialog that supplies the edited and the original group and job lists; it is also hidden and
     * disposed when the update worker begins.
     */
    JobSettingDialog jobDialog = null;

    /**
     * Edited group, read from the dialog at the start of each actionPerformed call and then used
     * by both worker passes.
     */
    JobGroup jobGroup = null;

    /**
     * Group as it was before editing; set by the check pass and compared against jobGroup for name
     * and measurement item changes.
     */
    JobGroup originalJobGroup = null;

    /**
     * Edited and original job lists; both are captured in the check pass so the update pass can
     * recompute the same diff.
     */
    List jobs = null;

    List originalJobs = null;

    /**
     * Only read and written through its getter and setter here; it starts out true.
     */
    boolean isDialogClosed = true;

    /**
     * True from the moment actionPerformed starts the check worker until that worker's finished
     * method runs, so isCheckingModification reports a check in progress.
     */
    boolean checkModifyFlag = false;

    public boolean isDialogClosed() {
        return isDialogClosed;
    }

    public void setDialogClosed(boolean dialogClosed) {
        this.isDialogClosed = dialogClosed;
    }

    /**
     * Passes a fixed text key to the superclass and keeps the dialog that every later step reads
     * from.
     */
    public ModifyJobGroupAction(JobSettingDialog jobDialog) {
        super("Actual_Add_JobGroup"); //$NON-NLS-1$
        this.jobDialog = jobDialog;
    }

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    /**
     * First pass: computes the job diff while the dialog is locked, then validates and asks for
     * confirmation before the real update is started.
     */
    private class WaitingForCheckJobChange implements UPMSwingRunnableInterf {
        /**
         * Disables the MO tree so the selection cannot change while the diff is computed; any
         * failure along the getter chain is only printed, so locking never blocks the check.
         */
        private void lockMOTree() {
            try {
                jobDialog.getMOTreePanel().getMoSelectionPanel().getPaneTree()
                        .getMoTree().setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void releaseMOTree() {
            try {
                jobDialog.getMOTreePanel().getMoSelectionPanel().getPaneTree()
                        .getMoTree().setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Locks the job table, dialog buttons and MO tree, copies the original group and both job
         * lists into the outer fields, and returns the three-element diff from checkJobChange.
         */
        public Object doConstruct() {

            lockJobTablePanel();
            
            jobDialog.setButtonDisable();
            lockMOTree();
            originalJobGroup = jobDialog.getOriginalJobGroup();
            jobs = jobDialog.getMeasurementJobList();
            originalJobs = jobDialog.getOriginalMeasurementJobList();
            
            List[] resultJobs = null;
            resultJobs = checkJobChange(originalJobs, jobs);
            return resultJobs;
        }

        /**
         * Unlocks the UI first so every return path below leaves the dialog usable, then casts the
         * result back to the List[] built in doConstruct.
         */
        public void finished(Object finishObj) {
            releaseMOTree();
            jobDialog.setButtonEnable();
            
            releaseJobTablePanel();

            checkModifyFlag = false;
            jobDialog.setVisible(true);
            List[] resultJobs = (List[]) finishObj;
            // Nothing to save when the name is unchanged, the measurement item count is unchanged
            // and the delete, modify and add lists are all empty; only the item count is compared
            // here, not the items themselves.
            if (originalJobGroup.getJobGroupName().equals(jobGroup.getJobGroupName()) && jobGroup.getMeasurementItems().size() == originalJobGroup.getMeasurementItems().size()&&
              resultJobs[0].size()==0&&resultJobs[1].size()==0&&resultJobs[2].size()==0
               ) {
                DialogTool.showInfoDialog(MainFrame.getInstance(),
                        TextResource.getText("job_dialog_error_no_modification"));
                return;
            }
            // Asks whether a directory of the new name already exists under the selected job group
            // directory.
            Object[] arrays = new Object[] {
                    jobGroup.getJobGroupName(),
                    UTPMJobGroupAction.getSelectedJobGroupDirectory() };
            Object obj = null;
            CmdExecutor command = CmdExecutor
                    .getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
            if (command != null) {
                obj = command.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupDirectoryExistByName,
                        arrays);
                // No match (null or NONE) passes; a directory whose id equals this group's id is
                // the group itself and also passes; any other directory is a clash; any other
                // result type ends the action silently.
                if (obj == null || obj instanceof NONE) {
                } else if (obj instanceof JobGroupDirectory) {
                    if (((JobGroupDirectory) obj).getId() != jobGroup
                            .getJobGroupId()) {
                        DialogTool.showInfoDialog(MainFrame.getInstance(),
                                TextResource
                                        .getText("Name_duplicate_With_Brother"));
                        return;
                    }
                } else {
                    return;
                }
                String htmlHeader = "<html><body>";
                String htmlTailer = "<br></body></html>";
                StringBuffer info = new StringBuffer();
                info.append(htmlHeader);
                // A changed name must also pass the server-side name check; anything other than
                // Boolean true counts as a duplicate and stops here.
                if (!originalJobGroup.getJobGroupName().equals(
                        jobGroup.getJobGroupName())) {
                    obj = null;
                    Object[] paras = new Object[] {
                            jobGroup.getJobGroupName()};
                    CmdExecutor cmd = CmdExecutor
                            .getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
                    if (cmd != null) {
                        obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupName, paras);
                        if(!(obj instanceof Boolean) || !((Boolean)obj).booleanValue()){
                            DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource.getText("job_oper_warning_jobGroup_duplicatedName"));
                            return ;
                        }
                    } else {
                        return;
                    }
                    info.append(
                            TextResource
                                    .getText("job_oper_confirm_jobGroup_modify_old_name"))
                            .append(originalJobGroup.getJobGroupName()).append(
                                    " <br> "); //$NON-NLS-1$
                    info.append(
                            TextResource
                                    .getText("job_oper_confirm_jobGroup_modify_new_name"))
                            .append(jobGroup.getJobGroupName())
                            .append(" <br> "); //$NON-NLS-1$
                }
                // The count line shows new minus old, so going from 3 to 5 items prints 2, and a
                // drop from 5 to 3 prints -2.
                if (jobGroup.getMeasurementItems().size() != originalJobGroup
                        .getMeasurementItems().size())
                    info
                            .append(
                                    TextResource
                                            .getText("job_oper_confirm_jobGroup_modify_mi_add_count"))
                            .append(
                                    jobGroup.getMeasurementItems().size()
                                            - originalJobGroup
                                                    .getMeasurementItems()
                                                    .size()).append(" <br> "); //$NON-NLS-1$
               
                // Add, delete and modify counts come from slots 2, 0 and 1 of the diff, each
                // printed only when non-zero.
                if(resultJobs[2].size()!=0) {
                    info.append(
                            TextResource.getText("job_oper_confirm_jobGroup_modify_ne_add_count"))
                            .append(resultJobs[2].size()).append(" <br> ");
                }
                
                if(resultJobs[0].size()!=0) {
                    info.append(
                            TextResource.getText("job_oper_confirm_jobGroup_modify_ne_delete_count"))
                            .append(resultJobs[0].size()).append(" <br> ");
                }
                
                if(resultJobs[1].size()!=0) {
                    info.append(
                            TextResource.getText("job_oper_confirm_jobGroup_modify_ne_modify_count"))
                            .append(resultJobs[1].size()).append(" <br> ");
                }
                
                info.append(TextResource.getText("job_oper_confirm_jobGroup_modify")); //$NON-NLS-1$
                info.append(htmlTailer);
                // Any answer other than the first option (index 0) cancels with nothing sent.
                if (DialogTool.showYesNoDialog(ModifyJobGroupAction.this
                        .getJobTablePanel(), TextResource
                        .getText("job_warning"), info.toString()) != 0) //$NON-NLS-1$
                    return;
                jobDialog.setButtonDisable();
                // The second worker runs this outer action, whose doConstruct reads the fields
                // filled in by the check pass.
                UTSwingWorker worker = new UTSwingWorker(
                        ModifyJobGroupAction.this);
                worker.start();
                showStatus(TextResource.getText("job_oper_status_groupadd")); //$NON-NLS-1$
            }

        }

        public String getDisplayLabelText() {
            return TextResource.getText("jobgroup_modify_check") + 
                   "                         ";
        }

        public JFrame getParentFrame() {
            return MainFrame.getInstance();
        }

        public Icon getRunningIcon() {
            return null;
        }

        public String getTitle() {
            return TextResource.getText("Modify_job");
        }

        public boolean isBackGround() {
            return false;
        }

        public boolean isInterruptabled() {
            return false;
        }

    }

    public boolean isCheckingModification() {
        return checkModifyFlag;
    }

    /**
     * Rejects a blank or whitespace-only group name before any work starts; otherwise marks the
     * check as running and starts the check worker.
     */
    public void actionPerformed(ActionEvent event) {
        super.actionPerformed(event);
        this.jobGroup = jobDialog.getJobGroup();
        if (this.jobGroup.getJobGroupName().trim().equals("")) { //$NON-NLS-1$
            DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
                    .getText("job_dialog_create_jobgroup_nameEmpty")); //$NON-NLS-1$
            return;
        }
        checkModifyFlag = true;
        new UTSwingWorker(new WaitingForCheckJobChange(),true).start();
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "addjobgroup.gif"; //$NON-NLS-1$
    }

    public String displayTextID() {
        return "popupmenu_jobgroup_modify";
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
        return TextResource.getText("job_oper_status_modify")
                + ", " + TextResource.getText("job_oper_wait_msg"); //$NON-NLS-1$
    }

    public boolean isInterruptabled() {
        return false;
    }

    public JFrame getParentFrame() {
        return MainFrame.getInstance();
    }

    /**
     * Sends each kind of change as its own command and stores the result in a fixed slot: 0
     * rename, 1 delete, 2 modify, 3 append, 4 added measurement items.
     */
    public Object doConstruct() {

        try {
            CmdExecutor cmd = CmdExecutor
                    .getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
            
            // Every slot starts as an empty list so a step that is skipped reads as a list with
            // nothing to report in finished.
            Object[] returnObj = new Object[5];
            returnObj[0]= new ArrayList();
            returnObj[1]= new ArrayList();
            returnObj[2]= new ArrayList();
            returnObj[3]= new ArrayList();
            returnObj[4]= new ArrayList();
            
            // Renames only when the name differs; the command receives the original group and the
            // new name.
            if (!originalJobGroup.getJobGroupName().equals(
                    jobGroup.getJobGroupName())) {
                Object[] parasJobGroupName = new Object[] { originalJobGroup,
                        jobGroup.getJobGroupName() };
                Object obj = cmd.doSmartCommand(
                        JobManagerCmdExecutor.CMD_ACTION_ChangeJobGroupName,
                        parasJobGroupName);
                returnObj[0]= obj;
                
            }

            // Recomputes the diff from the fields stored by the check pass rather than reusing
            // that pass's result.
            List[] resultJobs = checkJobChange(originalJobs, jobs);
            if (resultJobs[0].size() != 0) { // need to delete jobs.
                Object[] paras = new Object[] { jobGroup,
                        resultJobs[0] };
                Object obj = cmd.doSmartCommand(
                        JobManagerCmdExecutor.CMD_ACTION_DeleteJob, paras);
                returnObj[1]= obj;
            }
            if (resultJobs[1].size() != 0) {  // need to modify jobs.
                Object[] paras = new Object[] { jobGroup,
                        resultJobs[1] };
                Object obj = cmd.doSmartCommand(
                        JobManagerCmdExecutor.CMD_ACTION_MODIFYJOB, paras);
                returnObj[2]= obj;
            }
            if (resultJobs[2].size() != 0) {  //need to create jobs on managed system.
                
                
                // The append command is given originalJobGroup, while the delete and modify
                // commands above are given jobGroup.
                Object[] paras = new Object[] { originalJobGroup,
                        resultJobs[2] };
                Object obj = cmd.doSmartCommand(
                        JobManagerCmdExecutor.CMD_ACTION_AppendJobToJobGroup, paras);
                returnObj[3]= obj;
            }
            
            // Items are sent only when the new list is longer than the old one; a change that
            // keeps or lowers the count sends nothing here.
            if (jobGroup.getMeasurementItems().size() > originalJobGroup
                    .getMeasurementItems().size()) {
                List MIs = null;
                Object obj = null;
                MIs = getAddedMeasurementItems(originalJobGroup.getMeasurementItems(), jobGroup.getMeasurementItems());
                           
                Object[] paras = new Object[] { jobGroup,
                        MIs };
                obj = cmd.doSmartCommand(
                        JobManagerCmdExecutor.CMD_ACTION_ADDMEASUREMENTITEMS,
                        paras);
                returnObj[4]= obj;
            }
            return returnObj;
            
        } catch (Exception e) {
            return new NONE(e);
        }
       
    }
    
    /**
     * Returns, in their order in MIs, the entries that originalMIs does not contain by equals; for
     * old [a,b] and new [a,b,c,d] it returns [c,d], and an entry repeated in MIs is added once per
     * repeat.
     */
    public List getAddedMeasurementItems(List originalMIs,List MIs){
        List addedMIs = new ArrayList();
         int n = MIs.size();
        for(int i= 0; i < n; i++){
            if(!originalMIs.contains(MIs.get(i))){
                addedMIs.add(MIs.get(i));
            }
        }
        return addedMIs;
    }
    
    /**
     * Classifies jobs by network element name into three lists: index 0 originals to delete, index
     * 1 edited jobs whose MO selection changed, index 2 jobs new to the group.
     */
    public List[] checkJobChange(List originalJobs,List jobs){
        
        List[] resultJobs = new List[3];
        List deleteJobs = new ArrayList(); // the jobs will be deleted on managed system.
        List modifyJobs = new ArrayList(); //  the jobs MO selection  will be modify on managed system.
        List addJobs = new ArrayList(); // the jobs will be  added on managed system.
        // Every original starts as a deletion and is removed once an edited job with the same NE
        // name is found. Example: originals on NE A and B, edited jobs on A (changed tree) and C
        // give delete [B], modify [A], add [C].
        deleteJobs.addAll(originalJobs);
        List modifiedNENameList = new ArrayList();
        
        // Only NEs listed by an MOTreePanel4Job are compared for MO changes; with any other panel
        // type the list stays empty and no job is put in the modify list.
        BaseMOTreePanel baseMOTreePanel = jobDialog.getMOTreePanel()
                .getMoSelectionPanel().getPaneTree();
        if (baseMOTreePanel instanceof MOTreePanel4Job) {
            MOTreePanel4Job moTreePanel4Job = (MOTreePanel4Job) baseMOTreePanel;
            modifiedNENameList.addAll(moTreePanel4Job.getModifiedNENameList());
        }
        
        
        int n = jobs.size();
        for (int i = 0; i < n; i++) {
            MOTree moTree = null;
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            // With no originals every edited job is new; the inner loop below then runs zero
            // times, so it is not added twice.
            if(originalJobs.size()==0) {
                addJobs.add(job);
            }
            
            GroupObject[] goes = job.getSelectGroup();
            List childMOList = null;
            MeasurementObject mo = null;
            
            // A job with no selected group is skipped before matching, so an original with the
            // same NE name stays in the delete list.
            if (goes == null || goes.length == 0) {
                continue; // no selected MO.
            }

            childMOList = new ArrayList();
            // Collects the component objects of all selected groups into one flat list for the
            // tree.
            for(int k=0;k<goes.length;k++) {
                MeasurementObject[] moes = goes[k].getComponentObjects();
                childMOList.addAll(Arrays.asList(moes));
            }
            
            if (childMOList == null || childMOList.size() == 0) {
                continue;
            }
            mo = (MeasurementObject) childMOList.get(0);
            // Walks up from the first selected object until one of type NE is reached, so each
            // selected object needs an NE-typed ancestor.
            while (!mo.getMeasurementObjectType().equals("NE")) { //$NON-NLS-1$
                mo = mo.getParentMeasurementObject();
            }
            moTree = new MOTree(mo, childMOList);
            

            // The first original with the same NE name is the match; the loop breaks there.
            int m = originalJobs.size();
            for (int j = 0; j < m; j++) {
                MeasurementJob originalJob = (MeasurementJob) originalJobs
                        .get(j);
                if (job.getNetElement().getNeName().equals(originalJob
                        .getNetElement().getNeName())) {


                   
                    // The tree comparison runs only for NEs the panel reports as modified; other
                    // matches only clear the deletion.
                    if(modifiedNENameList.contains(job.getNetElement().getNeName())){
                        boolean isMOTreeMoidified = false;
                        GroupObject[] originalJobGoes = originalJob.getSelectGroup();
                  
                        // An original with null or empty groups, or with no component objects,
                        // counts as changed without building its tree.
                        if (originalJobGoes == null) {
                            isMOTreeMoidified = true;
                            originalJobGoes = new GroupObject[0];
                        }
                
                        if (originalJobGoes.length == 0) {
                            isMOTreeMoidified = true;
                        }
                  
                        List originalJobChildMOList = new ArrayList();
                        for (int k = 0; k < originalJobGoes.length; k++) {
                            MeasurementObject[] originalJobMOes = originalJobGoes[k]
                                    .getComponentObjects();
                            originalJobChildMOList
                                    .addAll(Arrays.asList(originalJobMOes));
                        }
                        if (originalJobChildMOList.size() == 0) {
                            isMOTreeMoidified = true;
                        } else {
                            MeasurementObject originalMO = (MeasurementObject) originalJobChildMOList
                                    .get(0);
                            while (!originalMO.getMeasurementObjectType()
                                    .equals("NE")) { //$NON-NLS-1$
                                originalMO = originalMO
                                        .getParentMeasurementObject();
                            }
                            MOTree originalJobMOTree = new MOTree(originalMO,
                                    originalJobChildMOList);
                            // Compares the two trees from the NE root down, ignoring the order of
                            // children.
                            isMOTreeMoidified = moTree.neNode.isSubTreeEquals(originalJobMOTree.neNode)?false : true;
                            
                        }
                  
                        // A changed job takes over the original's id, group, extra attributes, id
                        // in the network element and status, so the modify command targets the
                        // existing job.
                        if(isMOTreeMoidified) {
                            
                            // sync some infos.
                            job.setJobId(originalJob.getJobId());
                            job.setJobGroup(originalJob.getJobGroup());
                            job.setExAttribute(originalJob.getExAttribute());
                            job.setIdInNetElement(originalJob.getIdInNetElement());
                            job.setJobStatus(originalJob.getJobStatus());
                            if(job.getNetElement()==null) {
                                job.setNetElement(originalJob.getNetElement());
                            }
                            modifyJobs.add(job);
                        }

                    }
                    // Any match, changed or not, keeps the original out of the delete list.
                    deleteJobs.remove(originalJob);
                    break;
                }
                
                // Reached only after the last original fails to match, because a match breaks
                // first; the job then counts as new.
                if(j==originalJobs.size()-1) {
                    addJobs.add(job);
                }
            }

        }
        resultJobs[0]=deleteJobs;
        resultJobs[1]=modifyJobs;
        resultJobs[2]=addJobs;
        
        return resultJobs;
    }

    /**
     * Walks the five result slots of doConstruct, turning each into result wrappers and passing
     * them to updateClient, then sizes the result dialog and re-sorts the selected directory node.
     */
    public void finished(Object obj) {
        JobResultDialog resultDialog = null;
        resultDialog = new JobResultDialog(MainFrame.getInstance());

        resultDialog.setParentDialogClosed(false);
        Object[] returnObjs = (Object[])obj;
        int n = returnObjs.length;
        for(int i = 0; i < n; i++){
            List results = new ArrayList();
            // In slot 0 a list means the rename step was skipped, so nothing is reported for it.
            if(i == 0){
                if(returnObjs[i] instanceof List){
                    continue;
                }
            }
            // Slot 0 holding a non-list is the rename result: Boolean true gives a group wrapper
            // with 0, and false, null or NONE give 1. In any other slot a non-list result shows a
            // failure message and ends the loop, leaving later slots unreported.
            if(returnObjs[i] == null ||
                    returnObjs[i] instanceof NONE || !(returnObjs[i] instanceof List)){
                if(i == 0){
                    if (returnObjs[i] != null && 
                       !(returnObjs[i] instanceof NONE) && returnObjs[i] instanceof Boolean) {
                        if(((Boolean)(((Object[]) obj)[0])).booleanValue() == true){
                            JobGroupResultWrapper jrw = new JobGroupResultWrapper(jobDialog
                                    .getJobGroup(), 0);
                            results.add(jrw);
                        } else {
                            JobGroupResultWrapper jrw = new JobGroupResultWrapper(jobDialog
                                    .getJobGroup(), 1);
                            results.add(jrw);
                        }
                    } else {
                        JobGroupResultWrapper jrw = new JobGroupResultWrapper(jobDialog
                                .getJobGroup(), 1);
                        results.add(jrw);
                    }
                }else{
                    DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource
                            .getText("jobs_add_failure")); //$NON-NLS-1$
                    jobDialog.setButtonEnable();
                    return;
                }
            }else{
                // An empty list means that step sent nothing; otherwise each wrapper's job is
                // given the dialog's group before it is collected.
                List returnObj = (List)returnObjs[i];
                if(returnObj.size() == 0){
                    continue;
                }
                else{
                    int m = returnObj.size();
                    for(int j = 0; j < m; j++){
                        JobResultWrapper jrw = (JobResultWrapper) returnObj
                                .get(j);
                        MeasurementJob job = jrw.getJob();
                        job.setJobGroup(jobDialog.getJobGroup());
                        results.add(jrw);
                    }
                }
            }
            // Each slot reaches updateClient with its own fixed code along with the collected
            // results.
            switch (i) {
            case 0:
                updateClient(MainFrame.getInstance(), resultDialog,
                            jobGroup, results,
                            7);
                break;
            case 1:
                updateClient(MainFrame.getInstance(), resultDialog,
                        jobGroup, results,
                        3);
                break;
            case 2:
                updateClient(MainFrame.getInstance(), resultDialog,
                        jobGroup, results,
                        9);
                break;
            case 3:
                updateClient(MainFrame.getInstance(), resultDialog,
                        jobGroup, results,
                        6);
                break;
            case 4:
                updateClient(MainFrame.getInstance(), resultDialog,
                        jobGroup, results,
                        10);
                break;
            default:
                break;
            }
            
        }

        // The dialog is sized and centred here; the tabbed pane is reset to its first tab.
        resultDialog.setSize(640, 480);
        DialogTool.centerDialogOnScreen(resultDialog);
        jobDialog.getTabbedPane().setSelectedIndex(0);

        // Re-sorts the children of the currently selected directory node so the edited group sits
        // in order.
        UTPMDefaultTreeNode parentNode = UTPMJobGroupAction
                .getSelectedDirectoryNode();
        
        SystemTreePanel
                .getInstance().getJobMgmntPanel().getTreeModel();

        JobManagementTreeModel.sortChildNode(parentNode); 
    }

    /**
     * Runs as the update begins: hides and disposes the setting dialog and locks the job table
     * until afterBackGround releases it.
     */
    public void beforeBackGround() {
        this.jobDialog.setVisible(false);
        this.jobDialog.dispose();
        lockJobTablePanel();
    }

    public void afterBackGround() {
        releaseJobTablePanel();
    }

    /**
     * Tree of MOs rooted at one NE, built from a flat selection so two selections can be compared
     * by structure.
     */
    class MOTree {
        MOTreeNode neNode = null;

        List childMOList = null;

        MOTree(MeasurementObject ne, List childMOList) {
            neNode = new MOTreeNode(ne);
            this.childMOList = childMOList;
            buildMOTree();
        }

        /**
         * Adds each listed object with its ancestor chain; a null list leaves only the root.
         */
        void buildMOTree() {
            if (childMOList == null) {
                return;
            }
            Iterator moListIt = childMOList.iterator();
            while (moListIt.hasNext()) {
                MeasurementObject mo = (MeasurementObject) moListIt.next();
                addMOToTree(mo);
            }
        }

        /**
         * Recursively ensures the path from the NE to mo exists and returns mo's node; any
         * NE-typed object maps to the root, and an existing node with an equal MO is reused, so
         * shared ancestors appear once.
         */
        MOTreeNode addMOToTree(MeasurementObject mo) {
            MOTreeNode parentNode = null;
            if (mo.getMeasurementObjectType().equals("NE")) {
                return neNode;
            }
            parentNode = addMOToTree(mo.getParentMeasurementObject());
            if (parentNode == null) {
                return null;
            }
            MOTreeNode currentNode = new MOTreeNode(mo);
            int index = parentNode.childNodeList.indexOf(currentNode);
            if (index == -1) {
                parentNode.childNodeList.add(currentNode);
                return currentNode;
            }
            return ((MOTreeNode) (parentNode.childNodeList.get(index)));
        }

        /**
         * Builds the path from parentMO up to its NE (e.g. [port, board, NE]), finds that node in
         * the tree and returns the MOs of its direct children, or null when the path is not in the
         * tree.
         */
        List getChildMOList(MeasurementObject parentMO) {
            if (parentMO == null) {
                return null;
            }
            List moPathList = new ArrayList();
            moPathList.add(parentMO);
            while (!parentMO.getMeasurementObjectType().equals("NE")) {
                parentMO = parentMO.getParentMeasurementObject();
                moPathList.add(parentMO);
            }
            MOTreeNode parentNode = getCurrentNode(moPathList);
            if (parentNode != null) {
                List moList = new ArrayList();
                List childNodeList = parentNode.childNodeList;
                Iterator childNodeListIt = childNodeList.iterator();
                while (childNodeListIt.hasNext()) {
                    MOTreeNode moTreeNode = (MOTreeNode) childNodeListIt.next();
                    moList.add(moTreeNode.mo);
                }
                return moList;
            }
            return null;
        }

        /**
         * The path runs from leaf to NE, so the search starts at the root and walks backwards from
         * the second-to-last entry; for [port, board, NE] it looks up board, then port. A
         * one-entry path returns the root, an empty or null one returns null.
         */
        MOTreeNode getCurrentNode(List moPathList) {
            if (moPathList == null) {
                return null;
            }
            if (moPathList.size() == 0) {
                return null;
            }
            MOTreeNode moNode = neNode;
            if (moPathList.size() == 1) {
                return neNode;
            }
            for (int i = moPathList.size() - 2; i >= 0; i--) {
                MeasurementObject mo = (MeasurementObject) moPathList.get(i);
                int index = moNode.childNodeList
                        .indexOf(new ModifyJobGroupAction.MOTreeNode(mo));
                if (index == -1) {
                    return null;
                }
                moNode = (MOTreeNode) moNode.childNodeList.get(index);
            }
            return moNode;
        }
    }

    /**
     * Tree node whose equality depends only on its MO, which lets indexOf in the tree find an
     * existing child for an equal object.
     */
    class MOTreeNode {
        MeasurementObject mo = null;

        List childNodeList = null;

        MOTreeNode(MeasurementObject mo) {
            this.mo = mo;
            childNodeList = new ArrayList();
        }

        public boolean equals(Object object) {
            if (object == null) {
                return false;
            }
            if (object instanceof MOTreeNode) {
                MOTreeNode node = (MOTreeNode) object;
                return node.mo.equals(mo);
            }
            return false;
        }

        void addChildNode(MOTreeNode childNode) {
            childNodeList.add(childNode);
            return;
        }

        /**
         * Checks recursively that both subtrees hold equal MOs in any child order. For children
         * [x,y] against [y,x] each local child is found by MO and its subtree compared in turn.
         */
        boolean isSubTreeEquals(MOTreeNode moTreeNode) {
            MOTreeNode localNode = null;
            MOTreeNode node = null;

            if (moTreeNode == null) {
                return false;
            }
            if (moTreeNode.mo == null) {
                return false;
            }
            if (mo == null) {
                return false;
            }
            if (mo.equals(moTreeNode.mo) == false) {
                return false;
            }

            // Children are unique by MO when built by MOTree, so equal counts plus every local
            // child being found means both child sets are the same.
            if (childNodeList.size() != moTreeNode.childNodeList.size()) {
                return false;
            }

            Iterator localMOListIt = childNodeList.iterator();
            Iterator moListIt = null;
            while (localMOListIt.hasNext()) {
                localNode = (MOTreeNode) localMOListIt.next();
                node = null;
                boolean isFound = false;

                moListIt = moTreeNode.childNodeList.iterator();
                while (moListIt.hasNext()) {
                    node = (MOTreeNode) moListIt.next();
                    if (localNode.mo.equals(node.mo)) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound == false) {
                    return false;
                }

                // node is the matching child found in the inner loop; any difference deeper down
                // makes the whole comparison false.
                if (localNode.isSubTreeEquals(node) == false) {
                    return false;
                }
            }
            return true;
        }
    }
}
