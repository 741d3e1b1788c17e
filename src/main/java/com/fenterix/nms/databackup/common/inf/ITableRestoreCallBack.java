package com.fenterix.nms.databackup.common.inf;

/**
 * Table call-back used to do some work before restore and after restore finished
 * for the specified table.
 */
public interface ITableRestoreCallBack extends IRestoreCallBack
{
	
}
