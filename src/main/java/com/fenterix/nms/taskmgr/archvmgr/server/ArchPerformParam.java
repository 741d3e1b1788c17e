/*
 * Serializable holder of archive settings whose public fields are read and written directly.
 */
package com.fenterix.nms.taskmgr.archvmgr.server;

import java.io.Serializable;

/** The Archive sub-system parameters.
  */
public class ArchPerformParam implements Serializable{
	public String data_type;
	public int table_create_before;
	public int table_day_live;
	public int table_month_live;
	public int table_year_live;
	public int table_file_live;
	public int table_raw_live;
	public int task_status;
	public int task_last_excute_result;

	/** constructor */
	public ArchPerformParam(String p_datatype, int p_create_before, int p_day_live, int p_month_live, int p_year_live,
							int p_status, int p_lastresult)
	{
		data_type = p_datatype;
		table_create_before = p_create_before;
		table_day_live = p_day_live;
		table_month_live = p_month_live;
		table_year_live = p_year_live;
		task_status = p_status;
		task_last_excute_result = p_lastresult;

	}
	/** constructor */
	public ArchPerformParam()
	{
		// Defaults are the data type all, the fixed counts 5, 93, 183 and 765, and zero status.
		// Neither constructor sets table_file_live or table_raw_live, so they stay 0.
		data_type = "all";
		table_create_before = 5;
		table_day_live = 93;
		table_month_live = 183;

		table_year_live = 765;
		task_status = 0;
		task_last_excute_result = 0;

	}
}
