/*
 * Menu action that shows the logged-in user's account details in a dialog. On its first run it
 * maps the topology language onto MgProperties and initializes SMExceptionParser with the
 * "smexception" bundle. It then reads the current user name, fetches that user's UserInfo through
 * the SMMgr users API and opens a UIShowUserInfoDlg over the topology window.
 */
package com.fenterix.nms.sm.client.action;

import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.ui.dlg.user.UIShowUserInfoDlg;
import com.fenterix.nms.sm.client.gui.util.SMExceptionParser;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Locale;

/**
 * Title:        ShowUserInfoAction
 * Description:  Show the current user's information in a dialog.
 */

public class ShowUserInfoAction extends UIItemAction implements Constants {

	private static boolean _init = false;
	
	protected void performItemAction() {
		initLan();
		
		String theUserName = ClientCommonStore.getInstance().getTopoApi().getUserName();
		System.out.println("The user name is :" + theUserName);
		SMMgr theSMMgrAPI =  (SMMgr) ClientCommonStore.getInstance().getTopoApi().getAPI("SMMgr");
		
		// Without SMMgr the action throws IllegalArgumentException and no dialog is shown.
		if(theSMMgrAPI == null){
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		
		UserInfo theUserInfo = null;
		// Remote or SQL failures are only printed, so theUserInfo stays null and the dialog below
		// is still opened with null.
		try {
			theUserInfo = theSMMgrAPI.getUsersMgrAPI().getUserInfo(theUserName);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		

		UIShowUserInfoDlg dlg = new UIShowUserInfoDlg(ClientCommonStore.getInstance().getTopoApi().getTopoWindow(),theUserInfo, 1);
		dlg.showAsSimpleDialog();

	}
	
	
	private static void initLan() {

		if (!_init){
			String lan = ClientCommonStore.getInstance().getTopoApi().getLanguage();
			System.out.println("Current lan set is :" + lan);
			
			// Only "zh" in any case selects zh/CN; every other language falls back to en/US.
			if(lan.equalsIgnoreCase("zh")){
				System.out.println("***************Current lan is chinese!");
				MgProperties.language = "zh"; 
				MgProperties.country = "CN";
				 
			}else{
				System.out.println("***************Current lan is English!");
				MgProperties.language = "en"; 
				MgProperties.country = "US";
			}
			
			// The parser gets the raw topology language and country, not the mapped pair, so "fr"
			// gives MgProperties en/US but a French parser locale.
			SMExceptionParser.init("smexception",
			          new Locale(ClientCommonStore.getInstance().getTopoApi().getLanguage(), 
			        		  ClientCommonStore.getInstance().getTopoApi().getCountry()));
		}
		
		// Set after the first run whatever the branch, so later actions skip both the language
		// mapping and the parser init.
		_init = true;

	}
}
