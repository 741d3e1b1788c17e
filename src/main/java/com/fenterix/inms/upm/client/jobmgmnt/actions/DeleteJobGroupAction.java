/*
 * Deletes a job group after checking that it still exists and that nothing references it.
 * actionPerformed first asks the server whether the group exists and prunes it from the client if
 * another user removed it. It then checks references: a referenced group gets a JobUsedByDialog
 * listing what uses it, while an unreferenced one gets a confirmation with delete options and
 * starts a UTSwingWorker. doConstruct deletes the group's jobs, and deletes the group itself only
 * if every job deletion succeeded. finished refreshes the client and, when all results are zero,
 * removes the group from the table model and the tree.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.DeleteJobGroupOption;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobGroupTableModel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobUsedByDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnable2Interf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupResultWrapper;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.util.misc.OperationResult;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class DeleteJobGroupAction extends UTPMJobAction implements UPMSwingRunnable2Interf{
	
	public DeleteJobGroupAction() {
		super("Delete_JobGroup");
	}
	
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}
	
	public void actionPerformed(ActionEvent actionEvent){
		super.actionPerformed(actionEvent);
		
		if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}
		
		jobGroup = getSelectedJobGroup();
		if(jobGroup == null){
			DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("job_oper_warning_nojobgroup_selected"));
    		return ;
		}
		
		CmdExecutor cmd_a = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		Object obj_a = null;
		Object[] paras_a={jobGroup};
		obj_a = cmd_a.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJobGroup, paras_a);
		// Only proceeds when the existence check returned a Boolean answer
		if(obj_a!=null&&obj_a instanceof Boolean){
			// False means the group is gone on the server, so the client drops it with mode 4 and
			// stops. A null or non-Boolean answer skips the whole block with no message.
			if(((obj_a instanceof Boolean) && ((Boolean) obj_a).booleanValue()==false)){
				DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("jobgroup_has_been_deleted_by_other_users") + " : "+ jobGroup.getJobGroupName());
				pureUpdateClient(jobGroup, 4);
				return;
			}
		
			CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
			Object obj = null;
			Object[] paras={jobGroup, null};	
			obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupIsReferenced, paras);
			// A null reference-check result ends the action without any dialog.
			if (obj == null) return;
			JobUsedByDialog jobUsedByDialog = new JobUsedByDialog(getParentFrame());
			
			int n;
			// Error code 2 marks the group as referenced and leads to the usage listing in the
			// else branch. Any other code allows deletion.
			if (obj != null && ((OperationResult) obj).getErrorCode() != 2) {
				String mt = TextResource.getText("job_warning_delete_jobgroup");			
				int jobCount = JobTablePanel.getJobsCount(jobGroup);
				
				String title = TextResource.getText("job_warning");
			
				// The job count from the job table panel is placed between the two warning texts
				// in an HTML label.
				String msg = "<html><body>" + mt + " " + jobCount + " <br>" + TextResource.getText("job_warning_delete_jobgroup1") + "<body></html>";
				
				DeleteJobGroupOption deleteOption = new DeleteJobGroupOption(MainFrame.getInstance(),jobGroup.getJobGroupName());
				deleteOptionList = deleteOption.showYesNoDialog(TextResource.getText("job_delete_option_title"),msg); 
	         
				// The option dialog must return exactly two entries. Index 0 is the yes/no
				// Boolean, and index 1 is passed unchanged to the delete command in doConstruct.
				// Null or any other size cancels.
				if(deleteOptionList == null || deleteOptionList.size() != 2) return ;
				Boolean yesOrNo = (Boolean)deleteOptionList.get(0);
				if(yesOrNo.equals(false)) return;
	    		
				// jobGroup and deleteOptionList are both set by this point, which doConstruct
				// relies on.
				UTSwingWorker worker = new UTSwingWorker(this);
				worker.start();			
				showStatus(TextResource
						.getText("job_oper_status_groupdelete"));		
			}
			else {
				Object obj2 = null;
				Object[] paras3={new Long(jobGroup.getJobGroupId())};	
				// The referencing template names come back as a list of strings, and each becomes
				// a report-template row.
				obj2 = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetReferrecedTemplates, paras3);
				List results = (List) obj2;
				n = results.size();
				Vector record = null;
				for (int i = 0; i < n; i++) {
					record = new Vector();
					String rs1 = (String) results.get(i);
					record.add(rs1);
					String rstype = TextResource.getText("job_usedby_reference_type_reportTemplate");
					record.add(rstype);
					jobUsedByDialog.insertRecord(record);
				}
	
				ReferInstance[] referInstance = (ReferInstance[]) ((OperationResult) obj)
						.getUserObject1();
				
				for (int i = 0; i < referInstance.length; i++) {
					record = new Vector();
					String InstDisplayname = referInstance[i].getInstDisplayName();
					// An empty or literal "null" display name falls back to the instance name. The
					// module column uses the same fallback.
					if (InstDisplayname == null || InstDisplayname.equals("") || InstDisplayname.equals("null") ) InstDisplayname = referInstance[i].getInstName();
					
					record.add(InstDisplayname);
					String ModuleDisplayName = referInstance[i].getModuleDisplayName(); 
					String localModuleDisplayName = null;
					if (ModuleDisplayName == null || ModuleDisplayName.equals("") || ModuleDisplayName.equals("null") ){
						ModuleDisplayName = referInstance[i].getModuleName();
						
						if(ModuleDisplayName.equalsIgnoreCase("ReportTemplate")){
							localModuleDisplayName = TextResource.getText("job_usedby_reference_type_reportTemplate");
						}
						if(ModuleDisplayName.equalsIgnoreCase("DataProfile")){
							localModuleDisplayName = TextResource.getText("job_usedby_reference_type_dataProfile");
						}
					}
					
					// localModuleDisplayName is filled in only when the module-name fallback was
					// used and the name matches ReportTemplate or DataProfile; otherwise the row's
					// type column is null.
					record.add(localModuleDisplayName);
					// Report templates were already listed from the template check above
					if(!ModuleDisplayName.equalsIgnoreCase("ReportTemplate")){
					    jobUsedByDialog.insertRecord(record);
					}
				}
	
				// No deletion is started on this referenced path.
				jobUsedByDialog.sort();
				jobUsedByDialog.setSize(400, 300);
				
				DialogTool.centerDialogOnScreen(jobUsedByDialog);
			}
		}
		
	}
	
	public KeyStroke getDefaultKeyStroke(){
		return null ;
	}

	public String getIconName() {
		return "deletejobgroup.gif";
	}

	public String displayTextID() {
		return "popupmenu_jobgroup_delete";
	}

	/**
	 * Group stored by actionPerformed and used by doConstruct and finished.
	 */
	JobGroup jobGroup = null ;
	
	/**
	 * Two-entry result of the delete-option dialog: the confirmation Boolean, then the option
	 * passed to the server.
	 */
	List deleteOptionList = null;
	
	/**
	 * The tree node, its parent's child vector and the selection path are read before updateClient
	 * runs, while the node can still be looked up. If any JobResultWrapper or
	 * JobGroupResultWrapper carries a nonzero result, the method returns after updateClient and
	 * leaves the table and tree entries in place. For example, a failed job makes doConstruct
	 * append a group wrapper with result 2, and that stops the method here.
	 */
	public void finished(Object obj) {
		if (obj != null && !(obj instanceof NONE) && obj instanceof List){ 
			JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
		    JobManagementTreeModel treeModel = (JobManagementTreeModel)jobGroupMgrTree.getModel();		
		    UTPMDefaultTreeNode curTreeNode = treeModel.getNodeOfJobGroup(jobGroup);
			UTPMDefaultTreeNode parentNode = (UTPMDefaultTreeNode) curTreeNode
					.getParent();
			Vector children = parentNode.getChildren();
			
			
			 Object selectedNode = jobGroupMgrTree.getLastSelectedPathComponent();
		     TreePath treePath = jobGroupMgrTree.getSelectionPath();
		    // When a group node is selected, the selection is later moved to its parent path.
		    if(selectedNode instanceof JobGroupTreeNode){
		      treePath = treePath.getParentPath();
		    }
			
			updateClient(MainFrame.getInstance(), jobGroup, (List) obj, 4);
			List resultList = (List) obj;
			for (int k = 0; k < resultList.size(); k++) {
                if (resultList.get(k) instanceof JobResultWrapper) {
                    JobResultWrapper jobResultWrapper = (JobResultWrapper) resultList.get(k);
                    if (jobResultWrapper.result != 0) {
                        return;
                    }
                }
                if (resultList.get(k) instanceof JobGroupResultWrapper) {

                    JobGroupResultWrapper jobGroupResultWrapper = (JobGroupResultWrapper) resultList
                            .get(k);
                    if (jobGroupResultWrapper.result != 0) {
                        return;
                    }
                }
            }
			TableModelMgr tableModelMgr = TableModelMgr.getInstance();
			 JobGroupTableModel jobGroupTableModel = tableModelMgr.getJobGroupTableModel();
			List jobGroupList = jobGroupTableModel.getJobGroupList();
			// Only the first group with a matching id is removed, and then the job table is
			// emptied.
			if(jobGroupList != null){
			      for(int i = 0;i < jobGroupList.size();i++){
			        if(((JobGroup)jobGroupList.get(i)).getJobGroupId() == jobGroup.getJobGroupId()){
			          jobGroupList.remove(i);
			          break;
			        }
			      }
			      
			    }
			    jobGroupTableModel.fireTableDataChanged();
			    tableModelMgr.setJobTableModelViaList(new ArrayList());
			    jobGroupMgrTree.setSelectionPath(treePath);
			
			
			// The node is removed directly from its parent's child vector, so updateUI must follow
			// to repaint the tree.
			children.remove(curTreeNode);
			jobGroupMgrTree.updateUI();
		}else{
			DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("jobgroup_delete_error"));
		}
	}

	/**
	 * Deletes the group's jobs first and reattaches each returned job to this group. The group
	 * itself is deleted only when every job result is 0. For example, results 0, 0, 1 skip the
	 * group delete and append a JobGroupResultWrapper with result 2; a NONE or null answer from
	 * the group delete does the same. On success the template tree is reloaded and the group
	 * results are appended after the job results.
	 */
	public Object doConstruct() {
	 
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		if(cmd == null) return null ;
		// deleteOptionList must already hold two entries, which actionPerformed checks before
		// starting the worker.
		Object[] paras={jobGroup, deleteOptionList.get(1)};
		Object obj = null;
		obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_DeleteJobsOfJobGroup, paras);
		List jobResults = (List) obj;
		boolean isRemoveJobGroup = true;
				
		for (int i = 0; i < jobResults.size(); i++) {
			JobResultWrapper jrw = (JobResultWrapper) jobResults.get(i);
			MeasurementJob job = jrw.getJob();
			job.setJobGroup(jobGroup);
			if (jrw.getResult() != 0) {
				isRemoveJobGroup = false;
			}
		}
		if (isRemoveJobGroup) {
			List jobGroups = new ArrayList();
			jobGroups.add(jobGroup);
			obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_DeleteJobGroup, jobGroups);
			
			if(obj !=null && ! (obj instanceof NONE)){
				TemplateManagementTreeModel temp_TemplateManagementTreeModel = SystemTreePanel.getInstance().getTemplateMgmntPanel().getTreeModel();
				temp_TemplateManagementTreeModel.reloadTemplate();
				jobResults.addAll((List) obj);
			} else {
				jobResults.add(new JobGroupResultWrapper(jobGroup, 2, ""));
			}
		} else {
			jobResults.add(new JobGroupResultWrapper(jobGroup, 2, ""));
		}
	 
		return jobResults;
	}

	public JFrame getParentFrame() {
		return MainFrame.getInstance();
	}

	public boolean isInterruptabled() {
		return false;
	}

	public String getDisplayLabelText() {
        return TextResource.getText("job_oper_status_groupdelete") +", "+ TextResource.getText("job_oper_wait_msg");
       
	}

	public String getTitle() {
		return TextResource.getText("job_oper_title");
	}

	public Icon getRunningIcon() {
		return null ;
	}
	
	public boolean isBackGround(){
		return false ;
	}

	/**
	 * The job table panel is locked before the background step and released after it.
	 */
	@Override
	public void beforeBackGround() {
		lockJobTablePanel();		
	}

	@Override
	public void afterBackGround() {
		releaseJobTablePanel();		
	}
}
