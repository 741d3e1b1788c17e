/*
 * Defines table command codes 0 to 4 and a callback, onOk, that receives the customized item the
 * held command acts on.
 */
package com.fenterix.inms.upm.client.customized.cmi.listeners;

import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

public interface CMITableCmdListener {
	public static final int cmdType_Del = 0;
	public static final int cmdType_Mod = 1;
	public static final int cmdType_Add = 2;
	public static final int cmdType_View = 3;

	public static final int cmdType_Reload = 4;

	public void onOk(CustomizedMI cmi);
}
