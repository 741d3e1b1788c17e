/*
 * Non-instantiable set of string constants shared by archive code. They hold the Properties keys
 * and values of an archive task, its task group name and its handler class name. ArchvAPIImpl
 * reads the group, the data-type key and the task-mode key to decide which data types are still
 * free to archive.
 */
package com.fenterix.nms.taskmgr.archvmgr.server;

import java.io.Serializable;

/** Constants of an Archive task.*/
public class ArchvTask implements Serializable{

	private ArchvTask() {

	}

	public static final String ARCHV_TASK_NAME_PREFIX = "archving.task.";

	public static final String ARCHV_PARA_TASK_NAME = "archiving.task.name";
	public static final String ARCHV_PARA_DESTINATION = "archiving.destination";
	public static final String ARCHV_PARA_DATA_TYPE = "archiving.data.type";
	public static final String ARCHV_PARA_FILE_FORMAT = "archiving.file.format";
	public static final String ARCHV_PARA_DATA_DURATION = "archiving.data.duration";

	public static final String ARCHV_PARA_DATA_DURATION_Year = "archiving.data.duration.year";
	public static final String ARCHV_PARA_DATA_DURATION_Month = "archiving.data.duration.month";
	public static final String ARCHV_PARA_DATA_DURATION_File = "archiving.data.duration.file";
	public static final String ARCHV_PARA_DATA_DURATION_Raw = "archiving.data.duration.raw";
	public static final String ARCHV_PARA_OWNER = "archiving.data.owner";
	public static final String ARCHV_PARA_CREATE_TIME = "archiving.data.create.time";

	public static final String ARCHV_PARA_TOTAL_RATE = "archiving.total.rate";
	public static final String ARCHV_PARA_ARCHIVE_RATE = "archiving.archive.rate";
	/**
	 * Its value in a task's Properties is ARCHV_PARA_TASK_MODE_capacity or
	 * ARCHV_PARA_TASK_MODE_time. getEnabledDataTypeList compares it with the literal capacity,
	 * which equals the capacity constant.
	 */
	public static final String ARCHV_PARA_TASK_MODE = "archiving.task.mode";
	public static final String ARCHV_PARA_TASK_MODE_capacity = "capacity";
	public static final String ARCHV_PARA_TASK_MODE_time = "time";
	public static final String ARCHV_PARA_TASK_CAPACITY_SUFFIX = "_capacity";

	public static final String ARCHV_TASK_GROUP = "ArchvTaskGroup";
	/**
	 * Taken from the class object at class initialisation, so it follows any rename or move of
	 * ArchvTaskHandler.
	 */
	public static final String ARCHV_HANDLE_CLASS = ArchvTaskHandler.class.getName();

	public static final String ARCHV_PARA_FILE_FORMAT_XML = "XML";
	public static final String ARCHV_PARA_FILE_FORMAT_CSV = "CSV";
}
