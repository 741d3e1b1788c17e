/*
 * Holds four strings that identify a task: data source, policy category, description and file name
 * prefix. It compares them field by field and writes them to a debug log file.
 */
package com.fenterix.ems.fm.arch;

import com.fenterix.ems.common.util.NmsLog;

public class TaskMessage {
	public String	dataSource;
	public String	policyCategory;
	public String	taskDesc;
	public String	filenamePrefix;
	public String	sLogFile = "logs/FMBackup.log";
	public String	sClassName = "TaskMessage";
	public String	sMethod = null;

	public TaskMessage(String _dataSource, String _policyCategory,
			String _taskDesc, String _filenamePrefix) {
		this.dataSource = _dataSource;
		this.policyCategory = _policyCategory;
		this.taskDesc = _taskDesc;
		this.filenamePrefix = _filenamePrefix;
	}

	public String GetDataSrc() {
		return this.dataSource;
	}

	public String GetPolicyCategory() {
		return this.policyCategory;
	}

	public String GetTaskDesc() {
		return this.taskDesc;
	}

	public String GetFilenamePrefix() {
		return this.filenamePrefix;
	}

	public boolean Compare(String _dataSource, String _policyCategory,
			String _taskDesc, String _filenamePrefix) {
		// Matching is exact and case-sensitive on all four fields; a null argument gives false,
		// but a null field of this object throws NullPointerException.
		if (this.dataSource.equals(_dataSource)
				&& this.policyCategory.equals(_policyCategory)
				&& this.taskDesc.equals(_taskDesc)
				&& this.filenamePrefix.equals(_filenamePrefix))
			return true;
		else
			return false;
	}

	public boolean Compare(TaskMessage taskMsg) {
		return Compare(taskMsg.GetDataSrc(), taskMsg.GetPolicyCategory(), taskMsg.GetTaskDesc(), taskMsg.GetFilenamePrefix());
	}

	public void Print(String _sClassName) {
		sMethod = ":Print()";
		// The caller's class name goes first, so Print("Worker") logs "WorkerTaskMessage: :Print()
		// DataSource:..." to logs/FMBackup.log.
		NmsLog.debug(sLogFile, _sClassName + sClassName + ": " + sMethod + " DataSource:" + this.dataSource + " PolicyCategory: " + this.policyCategory + " TaskDesc:" + this.taskDesc + " fileNamePrefix:"
					+ this.filenamePrefix );
	}
}
