/*
 * Opens the log manager window as a managed window. construct first fixes the language and default
 * locale, once per JVM. It then copies the security and log server handles from the topology API
 * into CommonClientAPI, stores whether the backup panel is shown, and starts MgMain with the
 * server name, language and country. destroy and getWindow hand closing and the frame lookup to
 * MgMain and LMClientStore.
 */
package com.fenterix.nms.lm.client.action;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.MgMain;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;

import java.awt.Window;
import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Initializes Logs Manager window.
 */
public class LogFrameAction implements ManagedWindow {
	/**
	 * Together with country, this is passed to MgMain.callMain; initLan overwrites both with zh/CN
	 * or en/US before the window is built.
	 */
	public static String language = "en";
	public static String country = "US";
	/**
	 * Set by initLan after its first run, so later construct calls keep the language chosen the
	 * first time.
	 */
	public static boolean _init=false;
	private static LogFrameAction theLogFrameAction = null;

	public LogFrameAction() {
		LogFrameAction.theLogFrameAction = this;
	}

	/**
	 * Failures while registering handles are printed and do not stop the window from opening,
	 * because callMain runs after the try block either way.
	 */
	private static void createLogWin() {
		System.out.println("In create Log window!");
		try {
			SMMgr theSMMgrAPI = (SMMgr) ClientCommonStore.getInstance().
					getTopoApi().getAPI("SMMgr");
			AuthMgr theAuthMgrAPI = (AuthMgr) ClientCommonStore.getInstance().
					getTopoApi().getAPI("AuthMgr");
			LogManager theLMMgrAPI = (LogManager) ClientCommonStore.
					getInstance().getTopoApi().getAPI("LogManagerFE");
			CommonClientAPI.getInstance();
			// Handles are registered under the names LogManagerClient looks up, so LogManagerFE
			// must be stored before the client below is created and used.
			CommonClientAPI.putAPI("SMMgr", theSMMgrAPI);
			CommonClientAPI.putAPI("AuthMgr", theAuthMgrAPI);
			CommonClientAPI.putAPI("LogManagerFE", theLMMgrAPI);
			LogManagerClient clientApi = new LogManagerClient();
			try {
				boolean isShowBackupPanel = clientApi.isShowBackupPanel();
				LMClientStore.getInstance().setBackupPanelStatus(
						isShowBackupPanel);
				System.out.println("Show backup menu and toolbar status:" +
						LMClientStore.getInstance()
						
						.isShowBackupPanel());
			} catch (RemoteException e1) {
				e1.printStackTrace(System.err);
			}
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Init FE API error!");
		}



		MgMain.callMain(new String[] {
				ClientCommonStore.getInstance().getTopoApi().getServerName(),
				language, country});

	}
	
	
	private static void initLan() {
	        if (!_init) {// only call once
	            String lan = ClientCommonStore.getInstance().getTopoApi().getLanguage();
	            
	            System.out.println("Current lan set is :"+lan);
	            
	            // Only zh, in any letter case, selects Chinese; every other value, for example de,
	            // falls through to English.
	            if (lan.equalsIgnoreCase("zh")) {
	                System.out.println("***************Current lan is chinese!");
	                language="zh";
	                country="CN";
	                Locale.setDefault(Locale.CHINA);
	            } else {
	                System.out.println("***************Current lan is English!");
	                language="en";
	                country="US";
	                Locale.setDefault(Locale.ENGLISH);    
	            }            
	        }
	        _init = true;

	    }

	public boolean construct() {
	    // initLan must run first so that createLogWin passes the chosen language and country to
	    // MgMain.
	    initLan();
		LogFrameAction.createLogWin();
		return true;
	}

	public boolean destroy() {
		System.out.println("Log window is closed!");
		return MgMain.onClose();
	}

	public Window getWindow() {
		return LMClientStore.getInstance().getMainFrame();
	}

	public boolean isSingleton() {
		return true;
	}
}
