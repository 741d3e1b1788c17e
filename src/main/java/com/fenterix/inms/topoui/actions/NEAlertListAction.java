/*
 * Opens the alert window for one network element, named by the action's object name. It does so
 * only after checking that the user holds at least one alarm privilege.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.util.SwingCommon;

public class NEAlertListAction extends UIItemAction 
{
	 
	public void performItemAction() 
	{
		String moName = null;
		try
		{
			moName = theObjName;
			System.out.println("navigate to fm with dn is:" + theObjName+" and moName is:"+moName);
			if (HaveFMPrivilege())
			{
				Main.getInstance().getFMLauncher().PopoupNEAlertWin( (Main.getInstance().getMainFrame()
					),moName,null,null);
			}
		}
		catch(Exception e)
		{
			// Any failure, including from the privilege check or the launcher, is printed and the
			// window is not opened.
			e.printStackTrace();
		}
	}
	
	/**
	 * Root, compared case-insensitively, always passes. Other users need AlarmView, AlarmOperation
	 * or AlarmSetting; without any of them an error dialog is shown and false is returned.
	 */
	public static boolean HaveFMPrivilege()
	{
		String [] privilegeList={
				"AlarmView",
				"AlarmOperation",
				"AlarmSetting"};
		String userName=NmsClientUtil.getUser();
		// A new authorization client is built from the session key on each check.
		AuthManagementClient auth=new AuthManagementClient(ClientCommonStore.getInstance().getSessionKey());
		if (userName.compareToIgnoreCase("root")!=0)
		{
			    System.err.println("Check FM open operation");
				 		
		    	// stop at the first alarm privilege the user holds
		    	int i;
		    	for (i=0;(i<privilegeList.length)&&(!auth.hasAuthorization(privilegeList[i]));i++);
		    	// The loop leaves i at 3, the array length, only when no privilege matched.
		    	if (i==privilegeList.length)
				{
					 SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),TextResourceAPI.getString("no_privilege_to_operate"));
					 return false; 	
				}
		}
		return true;
	}
}
