package com.fenterix.nms.databackup.common.inf;

/**
 * Module call-back used to do some work before restore and after restore finished.
 */
public interface IModuleRestoreCallBack extends IRestoreCallBack
{
	
}
