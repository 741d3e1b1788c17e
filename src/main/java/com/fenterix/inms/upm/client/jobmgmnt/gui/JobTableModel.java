/*
 * Adapts a list of MeasurementJob objects to a four-column Swing table and turns the numeric job
 * status and operation status into localized text. The list is shared, not copied: getJobList
 * hands it out, and addJob, addJobs and setJobList change it without firing any table event.
 * fireTableDataChanged asks the main frame's job table panel to reload instead of notifying
 * listeners.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class JobTableModel extends AbstractTableModel
{
  private static final long serialVersionUID = -8871022678118331366L;
  private List jobList;

  /**
   * A null list is replaced by an empty ArrayList, so getRowCount returns 0 rather than throwing.
   */
  public JobTableModel(List jobList)
  {
    if (jobList != null)
    {
      this.jobList = jobList;
    }
    else
    {
      this.jobList = new ArrayList();
    }
  }

  public int getRowCount()
  {
    return jobList.size();
  }

  public int getColumnCount()
  {
    return 4;
  }

  /**
   * Replaces the AbstractTableModel notification: it reloads the main frame's job table panel, and
   * does nothing when that panel is absent.
   */
  public void fireTableDataChanged()
  {
    if (MainFrame.getInstance().getJobTablePanel() != null)
    {
      MainFrame.getInstance().getJobTablePanel().getJobCommonTablePanel().doReload();
    }
  }

  public String getColumnName(int column) {
    switch (column)
    {
      case 0:
        return TextResource.getText("job_table_column1");
      case 1:

        return TextResource.getText("job_table_column5");
      case 2:
        return TextResource.getText("job_table_column6");
            case 3:
                return TextResource
       .getText("job_table_column_result");

      default:
        // Any column outside 0 to 3 gets this literal, untranslated header.
        return "Exception";
    }
  }

  public MeasurementJob getMeasurementJob(int row)
  {
    return (MeasurementJob) jobList.get(row);
  }

  public Object getValueAt(int row, int column)
  {
    if(column == 2)
    {
        MeasurementJob job = (MeasurementJob) jobList.get(row);
        // Column 2 holds the job status as an Integer; a null value would fail on unboxing.
        int temp_status = ( (Integer) job.getDataMemberByIndex(column)).intValue();

      // a measuring job whose group has not started yet is shown as "null" status
      if(job.getJobGroup().getBeginTime().after(Calendar.getInstance()) && temp_status == 1)
      {
        temp_status = 7;
      }
        // For a run-once group whose end time has passed, a job still at status 1 is set to 3 on
        // the job itself, but this call still returns text for temp_status. For example, with
        // status 1, begin time passed and end time an hour ago, the job becomes 3 and this call
        // returns the measuring text.
        RepeatTime rt = job.getJobGroup().getRepeatTime();
         if(rt != null && rt.getRepeatType() == RepeatTime.Job_RepeatType_Once){
             Calendar c = Calendar.getInstance();
             c.setTimeInMillis(rt.getEndTime());
            if (c.before(Calendar.getInstance()) && job.getJobStatus() == 1 ) {
                      job.setJobStatus(3);
                  }
         }
        switch(temp_status)
        {
          case 1:
            return TextResource.getText("job_status_measuring");
          case 2:
            return TextResource.getText("job_status_suspend");
          case 3:
            return TextResource.getText("job_status_finised");
          case 4:
            return TextResource.getText("job_status_disable");
      case 5:
                  return TextResource.getText("job_status_disconnected");
      case 7:
        return TextResource.getText("job_status_null");
            case 8:
                return TextResource.getText("job_status_updateFailed");
          // Status 6 and any value outside 1 to 8 fall through to this literal.
          default:
            return "Exceptioin";
        }
    }
        else if(column == 3){
      MeasurementJob job = (MeasurementJob) jobList.get(row);
      // Column 3 holds the operation status: 1 is normal, 2 is update failed, and anything else
      // returns the literal below.
      int operationStatus = ( (Integer) job.getDataMemberByIndex(column)).intValue();
      switch(operationStatus)
      {
        case 1:
          return TextResource.getText("job_operation_status_normal");
        case 2:
          return TextResource.getText("job_operation_status_updatefailed");
        default:
          return "Exceptioin";
      }

    }
    else
    {
      // Columns 0 and 1 return the job's data member unchanged.
      return ( (MeasurementJob) jobList.get(row)).getDataMemberByIndex(column);
    }
  }

  public List getJobList()
  {
    return jobList;
  }

  public void setJobList(List jobList)
  {
    this.jobList = jobList;
  }

  public void addJob(MeasurementJob job)
  {
    jobList.add(job);
  }

  public void addJobs(List jobs)
  {
    jobList.addAll(jobs);
  }

  /**
   * Bounds-checked counterpart of getMeasurementJob: returns null for a row below 0 or at or past
   * the list size instead of throwing.
   */
  public MeasurementJob getARow(int row)
  {
    if (row >= 0 && row < jobList.size())
    {
      return (MeasurementJob) jobList.get(row);
    }
    else
    {
      return null;
    }
  }
}
