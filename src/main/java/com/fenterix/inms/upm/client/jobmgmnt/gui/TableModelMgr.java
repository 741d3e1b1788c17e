/*
 * Keeps one shared set of Swing table models for job groups, measurement jobs and per-NE jobs,
 * together with the default and user-defined group lists that feed the group table. Callers first
 * install those lists through setDefaultJobList and setUserDefinedJobList. The add, remove and
 * replace methods then edit the lists in place, push them back into the group model and fire a
 * data change so the table repaints. Job rows come from a command executor call for one group,
 * each job gets a display name, and the result replaces the job model's list. When enableCache is
 * true, job edits are applied to the shown rows in place and the list is stored in jobMap or
 * neJobMap under the group id; otherwise the panel reloads its table.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.actions.UTPMJobAction;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.TableSort_Vector;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.SQLParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Management of the job group, job and NE job table models.
 */
public class TableModelMgr {
  /**
   * The three models start with empty vectors so tables can be bound to them before any data
   * arrives; the setters below can swap them out.
   */
  private JobGroupTableModel jobGroupTableModel = new JobGroupTableModel(new Vector());
  private JobTableModel jobTableModel = new JobTableModel(new Vector());
  private NEJobTableModel neJobTableModel = new NEJobTableModel(new Vector());
  /**
   * Both group lists stay null until set from outside; the updateTables methods skip a null list,
   * but the add, remove and replace paths call it directly, so those need the list set first.
   */
  private List default_jobgroup_list = null;
  private List userdefined_jobgroups_list = null;

  public HashMap getJobMap() {
    return jobMap;
  }
  /**
   * Job lists keyed by Long group id; entries are written only when enableCache is true, removed
   * one at a time by updateForJobGroupOperation and all at once by initJobTable.
   */
  private HashMap jobMap = new HashMap();
  /**
   * NE job lists keyed by Long group id, written only in updateForNEJobOperation's cached branch
   * and emptied by initNEJobTable.
   */
  private HashMap neJobMap = new HashMap();

  private static TableModelMgr instance;

  public HashMap getNEJobMap() {
    return neJobMap;
  }

  private TableModelMgr() {

  }

  /**
   * Lazily created singleton; synchronized so concurrent first calls still build a single
   * instance.
   */
  public static synchronized TableModelMgr getInstance() {
    if (instance == null) {
      instance = new TableModelMgr();
    }
    return instance;
  }

  /**
   * Shows the default group list; if it has not been set yet the model receives null.
   */
  public void initJobGroupTableModel() {
    jobGroupTableModel.setJobGroupList(default_jobgroup_list);
    jobGroupTableModel.fireTableDataChanged();
  }

  public void initJobTableModel() {
    jobTableModel.setJobList(new ArrayList());
    jobTableModel.fireTableDataChanged();
  }

  public void initNEJobTableModel() {
    neJobTableModel.setJobList(new ArrayList());
    neJobTableModel.fireNETableDataChanged();
  }

  public void setJobGroupTableModelViaList(List jobGroupList) {
    jobGroupTableModel.setJobGroupList(jobGroupList);
    jobGroupTableModel.fireTableDataChanged();
  }

  public void setJobTableModelViaList(List measurementJobList) {
    jobTableModel.setJobList(measurementJobList);
    jobTableModel.fireTableDataChanged();
  }

  public void setNEJobTablModelViaList(List measurementJobList) {
    neJobTableModel.setJobList(measurementJobList);
    neJobTableModel.fireNETableDataChanged();
  }

  /**
   * Does nothing while the list is unset, so the table keeps its current rows.
   */
  public void updateTablesWithDefaultJobGroup() {
    if (default_jobgroup_list != null) {
      setJobGroupTableModelViaList(default_jobgroup_list);
    }
  }

  public void updateTablesWithUserDefinedJobGroup() {
    if (userdefined_jobgroups_list != null) {
      setJobGroupTableModelViaList(userdefined_jobgroups_list);
    }
  }

  /**
   * Delegates with a freshly built SQLParameter.
   */
  public void updateJobTableWithJobGroup(JobGroup jobGroup) {
    updateJobTableWithJobGroup(jobGroup, new SQLParameter());
  }

  public void updateJobTableWithJobGroup(JobGroup jobGroup, SQLParameter sqlParam) {

    JobGroup jg = jobGroup;
    SQLParameter sp = sqlParam;
    CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
    // 8196: fetch the measurement jobs of the job group
    Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMeasurementJobs, new Object[] {jg, sp});
	// Any reply that is not a list, null included, empties the job table rather than leaving the
	// previous group's rows on screen.
	if (obj != null && obj instanceof java.util.List) {
		List jobs = (List) obj ;
		for (int i = 0; i < jobs.size(); i++) {
			MeasurementJob job = (MeasurementJob) jobs.get(i);
			// The display name is built from each job's own group and NE name, so every returned
			// job must carry a network element.
			job.setNeDislpayName(
			UTPMJobAction.getDisplayName(job.getJobGroup(), job.getNetElement().getNeName()));	
		}
		setJobTableModelViaList(jobs);
	} else
	  setJobTableModelViaList(new ArrayList());

  }

  /**
   * Updates the job group tables after an operation on a job group.
   * Operation 4 removes the job group, operations 7 and 10 replace it in its list
   * and keep the current selection; any other operation drops the cached jobs of the group.
   * @param jobGroup JobGroup
   * @param operType int
   */
  public void updateForJobGroupOperation(JobGroup jobGroup, int operType) {
    if (operType == 4) {
      if (jobGroup.isDefault()) {
        default_jobgroup_list.remove(jobGroup);
        updateTablesWithDefaultJobGroup();
      }
      else {
        userdefined_jobgroups_list.remove(jobGroup);
        updateTablesWithUserDefinedJobGroup();
      }
      // The job table is emptied because its rows may belong to the group just removed.
      setJobTableModelViaList(new ArrayList());
    }

    // The else below pairs with this if, so operation 4 also reaches it and drops the group's
    // jobMap entry.
    if ( (operType == 7) ||
        (operType == 10)) {

      {
        // The selected row is read before the refresh because a full data change on a JTable
        // clears its selection; it is restored below.
        int row = MainFrame.getInstance().getJobTablePanel().getJobGroupTable().getSelectedRow();
        if (jobGroup.isDefault()) {
          for (int i = 0; i < default_jobgroup_list.size(); i++) {

            // Matching uses JobGroup.equals, so the incoming object replaces the stored one at the
            // same index and row order is kept.
            if (jobGroup.equals( (JobGroup) default_jobgroup_list.get(i))) {
              default_jobgroup_list.remove(i);
              default_jobgroup_list.add(i, jobGroup);
              updateTablesWithDefaultJobGroup();
            }
          }
        }
        else {
          for (int i = 0; i < userdefined_jobgroups_list.size(); i++) {
            if (jobGroup.equals( (JobGroup) userdefined_jobgroups_list.get(i))) {
              userdefined_jobgroups_list.remove(i);
              userdefined_jobgroups_list.add(i, jobGroup);
              updateTablesWithUserDefinedJobGroup();
            }
          }
        }

        // -1 means nothing was selected, so the selection is left empty.
        if (row != -1) {
          MainFrame.getInstance().getJobTablePanel().getJobGroupTable().setRowSelectionInterval(row,
              row);
        }
      }
    }
    else {
      jobMap.remove(new Long(jobGroup.getJobGroupId()));
    }
  }

  //add the newly created Job Group to its list and refresh the table
  public void updateJobGroupTableWithNewlyAddedJobGroup(JobGroup jobGroup) {
    if (jobGroup.isDefault()) {
      default_jobgroup_list.add(jobGroup);
      updateTablesWithDefaultJobGroup();
    }
    else {

      userdefined_jobgroups_list.add(jobGroup);
      updateTablesWithUserDefinedJobGroup();

      // Selects the appended row at index size-1; a fourth group lands at row 3. The default
      // branch above selects nothing.
      MainFrame.getInstance().getJobTablePanel().getJobGroupTable().setRowSelectionInterval(
          userdefined_jobgroups_list.size() - 1, userdefined_jobgroups_list.size() - 1);
    }
  }

  public void setJobGroupTableModel(JobGroupTableModel jobgrouptb) {
    this.jobGroupTableModel = jobgrouptb;
  }

  public void setJobTableModel(JobTableModel jobtb) {
    this.jobTableModel = jobtb;
  }

  public JobGroupTableModel getJobGroupTableModel() {
    return jobGroupTableModel;
  }

  public JobTableModel getJobTableModel() {
    return jobTableModel;
  }

  public List getJobDataList(long jobGroupId) {
    return jobTableModel.getJobList();
  }

  public void setNEJobTalbeModel(NEJobTableModel temp) {
    this.neJobTableModel = temp;
  }

  public NEJobTableModel getNEJobTableModel() {
    return neJobTableModel;
  }

  public List getNEJobDataList() {
    return neJobTableModel.getJobList();
  }


  public void setDefaultJobList(List temp_default_jobgroup_list) {
    default_jobgroup_list = temp_default_jobgroup_list;
  }

  public List getDefaultJobList() {
    return default_jobgroup_list;
  }

  public void setUserDefinedJobList(List temp_userdefined_jobgroups_list) {
    userdefined_jobgroups_list = temp_userdefined_jobgroups_list;
  }

  public List getUserDefinedJobList() {
    return userdefined_jobgroups_list;
  }

  /**
   * Searches the default list first, then the user-defined list, skipping a null or empty list;
   * returns null when neither holds the id.
   */
  public JobGroup getJobGroupById(long temp_int) {
    if ( (default_jobgroup_list == null) || (default_jobgroup_list.size() == 0)) {

    }
    else {
      for (int i = 0; i < default_jobgroup_list.size(); i++) {
        if (temp_int == ( (JobGroup) default_jobgroup_list.get(i)).getJobGroupId()) {
          return (JobGroup) default_jobgroup_list.get(i);
        }
      }
    }

    if ( (userdefined_jobgroups_list == null) || (userdefined_jobgroups_list.size() == 0)) {

    }
    else {
      for (int i = 0; i < userdefined_jobgroups_list.size(); i++) {
        if (temp_int == ( (JobGroup) userdefined_jobgroups_list.get(i)).getJobGroupId()) {
          return (JobGroup) userdefined_jobgroups_list.get(i);
        }
      }
    }

    return null;

  }

  /**
   * Produces "<NE type label>: <name>   ;  <measurement type label>: <name>" from TextResource
   * labels, or the empty string when the id is unknown.
   */
  public String getJobGroupStatusBar(long temp_int) {
    JobGroup temp_JobGroup = getJobGroupById(temp_int);
    String returnString = "";
    if (temp_JobGroup != null) {
      returnString = TextResource.getText("netype_name") + ": " +
          temp_JobGroup.getNeTypeName().displayName + "   ;  " +
          TextResource.getText("mestype_name") + ": " +
          temp_JobGroup.getMeasurementTypeName().displayName;
    }
    return returnString;

  }

  public void updateForAddJobGroup(JobGroup jobGroup) {

    JobManagementTreeModel treeModel =
        SystemTreePanel.getInstance().
        getJobMgmntPanel().getTreeModel();

    if (jobGroup.isDefault()) {

      default_jobgroup_list.add(jobGroup);
      jobGroupTableModel.setJobGroupList(default_jobgroup_list);
      jobGroupTableModel.fireTableDataChanged();
      // Selects the newly appended last row.
      MainFrame.getInstance().getJobTablePanel().getJobGroupTable().setRowSelectionInterval(
          default_jobgroup_list.size() - 1, default_jobgroup_list.size() - 1);

      // Default groups pass 0 and user-defined groups pass 1 as the second argument.
      treeModel.appendLeafNode(jobGroup, 0);
    }
    else {
      userdefined_jobgroups_list.add(jobGroup);
      jobGroupTableModel.setJobGroupList(userdefined_jobgroups_list);

      jobGroupTableModel.fireTableDataChanged();
      MainFrame.getInstance().getJobTablePanel().getJobGroupTable().setRowSelectionInterval(
          userdefined_jobgroups_list.size() - 1, userdefined_jobgroups_list.size() - 1);

      treeModel.appendLeafNode(jobGroup, 1);
    }
  }

  /**
   * False unless other code in the package sets it; this class never changes it, so the cache
   * branches below stay idle by default.
   */
  boolean enableCache = false;
  /**
   * Unlike the one-argument version, this does not touch the tree. For default groups it asks the
   * table's model, which must be a TableSort_Vector or the cast fails, to sort on column 0 before
   * firing.
   */
  public void updateForAddJobGroup(JobGroup jobGroup, List jobs) {
    if (jobGroup.isDefault()) {

      default_jobgroup_list.add(jobGroup);
      jobGroupTableModel.setJobGroupList(default_jobgroup_list);
      ( (TableSort_Vector)

        MainFrame.getInstance().getJobTablePanel().getJobGroupTable().
        getModel()).sortByColumn(0, true);

      jobGroupTableModel.fireTableDataChanged();
      MainFrame.getInstance().getJobTablePanel().getJobGroupTable().setRowSelectionInterval(
          default_jobgroup_list.size() - 1, default_jobgroup_list.size() - 1);

    }
    else {
      userdefined_jobgroups_list.add(jobGroup);
      jobGroupTableModel.setJobGroupList(userdefined_jobgroups_list);

      jobGroupTableModel.fireTableDataChanged();
      MainFrame.getInstance().getJobTablePanel().getJobGroupTable().setRowSelectionInterval(
          userdefined_jobgroups_list.size() - 1, userdefined_jobgroups_list.size() - 1);

    }
    // With caching on, the supplied jobs become both the cache entry and the visible job list.
    if(enableCache){
      jobMap.put(new Long(jobGroup.getJobGroupId()), jobs);
      jobTableModel.setJobList(jobs);
      jobTableModel.fireTableDataChanged();
    }
  }

  /**
   * Reloads the job table from the server only when the changed group is the selected one; with no
   * selection nothing happens.
   */
  public void updateForJobOperation(JobGroup jobGroup) {

    int row = MainFrame.getInstance().getJobTablePanel().getJobGroupTable().getSelectedRow();

    JobGroup jobGroup1 = null;
    if (row != -1) {
      jobGroup1 = (JobGroup) MainFrame.getInstance().getJobTablePanel().getJobGroupCommonTablePanel().
          getSelectedObject();

      // Groups are compared by id rather than equals, so a refreshed copy of the selected group
      // still matches.
      if (jobGroup.getJobGroupId() == jobGroup1.getJobGroupId()) {
        updateJobTableWithJobGroup(jobGroup);
      }
    }
  }

  /**
   * Acts only when the changed group is the selected one. With caching off the job table panel
   * reloads; with caching on the shown rows are edited in place according to operType and jobMap
   * is rewritten.
   */
  public void updateForJobOperation(JobGroup jobGroup, List jobs, int operType) {

    int row = MainFrame.getInstance().getJobTablePanel().getJobGroupTable().getSelectedRow();

    JobGroup jobGroup1 = null;
    if (row == -1) {
      return;
    }
    else {
      jobGroup1 = (JobGroup) MainFrame.getInstance().getJobTablePanel().getJobGroupCommonTablePanel().
          getSelectedObject();
      if (jobGroup.getJobGroupId() == jobGroup1.getJobGroupId()) {
        if(enableCache){
          switch (operType) {
            // Operations 1 and 2 set status 2 and 1 respectively on each shown job contained in
            // jobs by equals; rows A, B, C with jobs [B] under operation 1 change only B.
            case 1 :
              int n = jobTableModel.getJobList().size();
              for (int i = 0; i < n; i++) {
                MeasurementJob job =
                    (MeasurementJob) jobTableModel.getJobList().get(i);
                if (jobs.contains(job)) {
                  job.setJobStatus(2);
                }
              }
              jobMap.put(new Long(jobGroup.getJobGroupId()), jobTableModel.getJobList());
              jobTableModel.fireTableDataChanged();
              break;
            case 2:
              n = jobTableModel.getJobList().size();
              for (int i = 0; i < n; i++) {
                MeasurementJob job =
                    (MeasurementJob) jobTableModel.getJobList().get(i);
                if (jobs.contains(job)) {
                  job.setJobStatus(1);
                }
              }
              jobMap.put(new Long(jobGroup.getJobGroupId()), jobTableModel.getJobList());
              jobTableModel.fireTableDataChanged();
              break;
            case 3:
              // Walks from the end so that removing index i does not shift the rows still to be
              // checked.
              for (int i = jobTableModel.getJobList().size()-1; i >=0; i--) {
                MeasurementJob job =
                    (MeasurementJob) jobTableModel.getJobList().get(i);
                if (jobs.contains(job)) {
                  jobTableModel.getJobList().remove(i);
                }
              }
              jobMap.put(new Long(jobGroup.getJobGroupId()), jobTableModel.getJobList());
              jobTableModel.fireTableDataChanged();
              break;
            case 6:
              // Appends the new jobs, refreshing the cache only when the group already has an
              // entry.
              jobTableModel.getJobList().addAll(jobs);
              if(jobMap.get(new Long(jobGroup.getJobGroupId()))!=null){
                jobMap.put(new Long(jobGroup.getJobGroupId()), jobTableModel.getJobList());
              }
              jobTableModel.fireTableDataChanged();
              break;
            case 9:
              n = jobTableModel.getJobList().size();
              for (int i = 0; i < n; i++) {
                MeasurementJob job = (MeasurementJob) jobTableModel.getJobList().get(i);
                if (jobs.contains(job)) {
                  // The returned copy is found with indexOf so its select-group value is copied
                  // onto the row already in the table.
                  MeasurementJob returnJob = (MeasurementJob) jobs.get(jobs.indexOf(job));

                  job.setSelectGroup(returnJob.getSelectGroup());
                }
              }
              jobMap.put(new Long(jobGroup.getJobGroupId()), jobTableModel.getJobList());
              jobTableModel.fireTableDataChanged();
              break;
            default:
              break;
          }
        }else{
          MainFrame.getInstance().getJobTablePanel().updateJobTable(jobGroup);
        }
      }

    }
  }

  /**
   * With caching on, operations 1 and 2 set statuses as in the job table version and store the
   * list in neJobMap. Operation 3, and every operation when caching is off, reloads the NE panel
   * using the NE name of the first row, so the NE job list must hold at least one job.
   */
  public void updateForNEJobOperation(JobGroup jobGroup, List jobs, int operType) {

    MainFrame.getInstance().getNETablePanel().getJobTable().getSelectedRow();
    if(enableCache){

        switch (operType) {
          case 1:
            int n = neJobTableModel.getJobList().size();
            for (int i = 0; i < n; i++) {
              MeasurementJob job =
                  (MeasurementJob) neJobTableModel.getJobList().get(i);
              if (jobs.contains(job)) {
                job.setJobStatus(2);
                System.out.println(job.getJobStatus());
              }
            }
            neJobMap.put(new Long(jobGroup.getJobGroupId()), neJobTableModel.getJobList());
            neJobTableModel.fireNETableDataChanged();
            break;
          case 2:
            n = neJobTableModel.getJobList().size();
            for (int i = 0; i < n; i++) {
              MeasurementJob job =
                  (MeasurementJob) neJobTableModel.getJobList().get(i);
              if (jobs.contains(job)) {
                job.setJobStatus(1);
                System.out.println(job.getJobStatus());
              }
            }
            neJobMap.put(new Long(jobGroup.getJobGroupId()), neJobTableModel.getJobList());
            neJobTableModel.fireNETableDataChanged();
            break;
          case 3:
            MeasurementJob job = (MeasurementJob) neJobTableModel.getJobList().get(0);
            String neName = job.getNetElement().getNeName();
            MainFrame.getInstance().getNETablePanel().updateJobTable(neName);
            break;
          default:
            break;
        }
    }else{
      MeasurementJob job = (MeasurementJob) neJobTableModel.getJobList().get(0);
      String neName = job.getNetElement().getNeName();
      MainFrame.getInstance().getNETablePanel().updateJobTable(neName);
    }
  }

  /**
   * Unlike initJobTableModel, this also drops every cached job list.
   */
  public void initJobTable(){
    jobTableModel.setJobList(new ArrayList());
    jobMap.clear();
    jobTableModel.fireTableDataChanged();
  }
  public void initNEJobTable(){
    neJobTableModel.setJobList(new ArrayList());
    neJobMap.clear();
    neJobTableModel.fireNETableDataChanged();
  }
  /**
   * The next getInstance call builds a new manager with fresh models and null group lists.
   */
  public static void clear(){
    instance=null;
  }
}
