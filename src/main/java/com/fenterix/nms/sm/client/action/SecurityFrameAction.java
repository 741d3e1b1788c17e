/*
 * Plugs the security management window into the topology workspace as a singleton ManagedWindow.
 * construct copies the SMMgr, AuthMgr and LogManagerFE service handles from the topology API into
 * the CommonClientAPI registry. It then fixes the language once and starts MgMain with the server
 * name, language, country and a MOTreeMgrClient. destroy delegates to MgMain.onClose, and
 * getWindow hands back the main frame held by SMClientStore, so both depend on MgMain having been
 * started by construct.
 */
package com.fenterix.nms.sm.client.action;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.sm.client.api.MOTreeMgrClient;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.gui.MgMain;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;

import java.awt.Window;

/** 
 * Title:        SecurityFrameAction
 * Description:  Put security frame into topo workspace.
 * 
 */



public class SecurityFrameAction implements ManagedWindow{
	
	
	
	public static String language = "en"; 
	public static String country = "US";
	public static boolean _init = false;
	private static SecurityFrameAction theSecurityFrameAction = null;
	
	
	
	public SecurityFrameAction(){
		// Each construction overwrites the static reference, so it always points at the most
		// recently created instance.
		theSecurityFrameAction = this;
	}
	
	
	private static void initLan() {

		// The topology language is checked once: "zh" in any case gives zh/CN, and every other
		// value gives en/US.
		if (!_init){
			String lan = ClientCommonStore.getInstance().getTopoApi().getLanguage();
			System.out.println("Current lan set is :" + lan);
			
			if(lan.equalsIgnoreCase("zh")){
				System.out.println("***************Current lan is chinese!");
				 language = "zh"; 
				 country = "CN";
				 
			}else{
				System.out.println("***************Current lan is English!");
				 language = "en"; 
				 country = "US";
			}
		}
		
		_init = true;

	}
	
	
	private static void createSecurityWin(){
		System.out.println("In create security window!");
	  	 // If any lookup or cast fails, the registrations after it are skipped, but the window is
	  	 // still launched below.
	  	 try {
	  		 SMMgr theSMMgrAPI = (SMMgr)  ClientCommonStore.getInstance().getTopoApi().getAPI("SMMgr");
	  		 AuthMgr theAuthMgrAPI = (AuthMgr)  ClientCommonStore.getInstance().getTopoApi().getAPI("AuthMgr");
		   	 LogManager theLMMgrAPI = (LogManager)  ClientCommonStore.getInstance().getTopoApi().getAPI("LogManagerFE");
		   	 
		   	CommonClientAPI.getInstance();
		   	// These registry names are the keys that AuthManagementClient and ClientMgrClient
		   	// later use to fetch the services.
		   	CommonClientAPI.putAPI("SMMgr",theSMMgrAPI);
		   	CommonClientAPI.putAPI("AuthMgr",theAuthMgrAPI);
		   	CommonClientAPI.putAPI("LogManagerFE",theLMMgrAPI);
			}catch(Exception ex){
				ex.printStackTrace();
				System.out.println("Init FE API error!");
			}
			initLan();
			// MgMain receives its arguments positionally as server name, language and country, so
			// initLan must run first to fill the last two.
			MgMain.callMain(new String[]{ ClientCommonStore.getInstance().getTopoApi().getServerName(),language, country }, new MOTreeMgrClient() );  
	}

	/**
	 * Constructs the ManagedWindow 
	 */
	public boolean construct() {
		createSecurityWin();
		return true;
	}
	
	/**
	 * Destroys the ManagedWindow
	 */
	public boolean destroy() {
		System.out.println("Security window is closed!");
	
		// Whether the workspace may close this window is decided by MgMain.onClose.
		return MgMain.onClose();
	}
	/**
	 * Return the window to receive focus back.
	 *
	 */
	public Window getWindow() {
		return SMClientStore.getInstance().getMainFrame();
	}
	
	/**
	 * Returns true if the Window is a singleton window
	 *
	 * @return true if the Window is a singleton window
	 */
	public boolean isSingleton() {
		return true;
	}
	
}
