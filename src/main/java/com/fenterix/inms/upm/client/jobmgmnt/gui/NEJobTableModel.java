/*
 * Table model over a list of MeasurementJob objects. Most cells come straight from
 * getDataMemberByIndex, but column 2 (job status) and column 4 (operation status) are turned into
 * localized texts. The list is held by reference, and setJobList, addJob and addJobs change it
 * without firing table events. Callers use fireNETableDataChanged, which makes the main frame's NE
 * table panel reload.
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

/*******************************************************************************
 * This class define the TableModel of the NE measurement Jobs Table.
 *
 */
public class NEJobTableModel extends AbstractTableModel{

    private static final long serialVersionUID = -8871022678118331366L;

	/**
	 * This is the caller's list, not a copy; a null list passed to the constructor is replaced by
	 * an empty one.
	 */
	private List jobList;

    /***
     * 
     * @param jobList List<MeasurementJob>
     */
    public NEJobTableModel(List jobList) {
        if (jobList != null) {
            this.jobList = jobList;
        }
        else {
            this.jobList = new ArrayList();
        }
    }

    @Override
    public int getRowCount() {
        return jobList.size();
    }

    @Override
    public int getColumnCount() {
    	return 11;
    }

    /**
     * Reloads the job table of the NE table panel, if that panel exists.
     */
    public void fireNETableDataChanged() {
        // Does nothing when the main frame has no NE table panel.
        if (MainFrame.getInstance().getNETablePanel() != null) {
            MainFrame.getInstance().getNETablePanel().getJobCommonTablePanel().doReload();
        } 
    }
  
    
    @Override
    public String getColumnName(int column) {
        // Columns 0 to 3 are named from text resources, and any other column yields "Exception".
        switch (column) {
            case 0:
                return TextResource.getText("job_table_column1");
            case 1:
                return TextResource.getText("job_table_column5");
            case 2:
                return TextResource.getText("job_table_column6");

            case 3:
                return TextResource.getText("job_table_column_result");
            default:
                return "Exception";
        }
    }

	/**
	 * There is no bounds check here, unlike getARow, so a row out of range throws from List.get.
	 */
	public MeasurementJob getMeasurementJob(int row) {
		return ((MeasurementJob)jobList.get(row));
	}
	
    
    /***
     * 
     * @param row the row whose value is to be queried
     * @param column the column whose value is to be queried
     * @return the value Object at the specified cell
     */
    @Override
    public Object getValueAt(int row, int column) {
    	if(column == 2)
    	{
			MeasurementJob job = (MeasurementJob)jobList.get(row);

			// The raw status comes from data member 2 and must be an Integer.
			int temp_status = (((Integer)job.getDataMemberByIndex(column)).intValue());
			// A job in status 1 whose group begin time is still in the future is shown as status
			// 7. For example, status 1 with a begin time of tomorrow displays the job_status_null
			// text.
			if(job.getJobGroup().getBeginTime().after(Calendar.getInstance()) && temp_status == 1)
			{
				temp_status = 7;
			}
			// For a group that repeats once and whose end time has passed, a job whose
			// getJobStatus() is 1 is set to 3 on the job object itself. The text returned below
			// still depends only on temp_status.
			RepeatTime rt = job.getJobGroup().getRepeatTime();
			if(rt != null && rt.getRepeatType() == RepeatTime.Job_RepeatType_Once) {
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(rt.getEndTime());
				if(c.before(Calendar.getInstance()) && job.getJobStatus() == 1) {
				  job.setJobStatus(3);
				}
			}
			
			// Status 6 and any unlisted value fall to the default string.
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
				default:
					return "Exceptioin";
			}
		}
    	else if(column == 4)
    	{
    		MeasurementJob job = (MeasurementJob)jobList.get(row);
    		int operationStatus = ((Integer)job.getDataMemberByIndex(column)).intValue();

    		// Operation status 1 or 2 maps to a text, and any other value yields the default
    		// string.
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
    	else{
        	// Every other column returns the job's data member unchanged.
        	return ((MeasurementJob)jobList.get(row)).getDataMemberByIndex(column);
        }
    }

    /***
     * 
     * @return List
     */
    public List getJobList() {
        return jobList;
    }

    /***
     * 
     * @param jobList List
     */
    public void setJobList(List jobList) {
        // The given list is used directly and no table event is fired.
        this.jobList = jobList;
    }

    /***
     * 
     * @param job MeasurementJob
     */
    public void addJob(MeasurementJob job) {
        jobList.add(job);
    }

    /***
     * 
     * @param jobs List
     */
    public void addJobs(List jobs) {
        jobList.addAll(jobs);
    }

    /***
     * 
     * @param row int
     * @return the job at the row, or null if the row is out of range
     */
    public MeasurementJob getARow(int row) {
        // Returns null instead of throwing when the row is negative or past the end.
        if (row >= 0 && row < jobList.size()) {
            return (MeasurementJob) jobList.get(row);
        }
        else {
            return null;
        }
    }

}
