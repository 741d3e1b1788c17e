/*
 * Starts the Log Manager console and controls its single main frame. callMain copies the host,
 * language and country arguments into static fields, checks the session's log rights unless
 * running standalone, then builds a UIMainFrame, registers it in LMClientStore and shows it.
 * showMe reuses the registered frame or creates one, and onClose clears the shared stores and
 * disposes of the frame. The language and country must be set before the first resource lookup,
 * because MgProperties builds and caches its bundle for that locale on first use.
 */
package com.fenterix.nms.lm.client.gui;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.main.UIMainFrame;
import com.fenterix.nms.lm.client.gui.ui.panel.UIMainTablePanel;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.sm.client.gui.util.SMExceptionParser;

import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Locale;

/**
* The Main Class for the Log Manager console.
* This is to be used for initializing the first Frame of the console.
*/

public class MgMain
	implements Constants {

	/**
	 * Host name taken from the first launch argument by callMain.
	 */
	public static String servername = "";
	/**
	 * When true, callMain skips the permission check; showMe still checks every time.
	 */
	public static boolean fStandalone = false;
	
        /**
         * Redirects both stdout and stderr to LogManager.log in the working directory.
         * FileOutputStream truncates an existing file, so each call starts a fresh log. An
         * IOException is thrown before the streams are replaced, so output then stays where it
         * was.
         */
        public void InitializeFiles() {
	  try {
	    //Setting up the file for the standard output.
 	    File lFile = new File("./");
	    File out = new File(lFile,"LogManager.log");
	    if (!out.exists())
	      out.createNewFile();
	    FileOutputStream fos = new FileOutputStream(out);
	    PrintStream pos = new PrintStream(fos);
	    System.setOut(pos);
            System.setErr(pos);
	    System.out.println("Log Manager Log :" + new Date());
          } catch (IOException ex) {}
       }
	
	public static void callMain(String args[]) {

		// With fewer than three arguments, prints the usage line and returns without building any
		// window.
		if (args.length < 3) {
			System.err.println("args error, should be: mgMain.main hostname language country");
			return;
		}
		servername = args[0];
		// These must be assigned before the getResourceString call below, since that first lookup
		// fixes the bundle's locale.
		MgProperties.language = args[1];
		MgProperties.country = args[2];
		
		if (!fStandalone && !checkPermission()) {
			return;
		}

		UIMainFrame frame = new UIMainFrame (MgProperties.getResourceString("Log Manager"));
		LMClientStore.getInstance().setMainFrame(frame);
		// Empties the container held by the shared UIMainTablePanel so the new frame starts with
		// nothing in it.
		UIMainTablePanel.getInstance().getTpMain().removeAll();
		frame.setVisible(true);
	}

	public void initMe () {
	}

	/**
	 * If no frame is registered, builds and registers one; otherwise maximizes the existing frame
	 * and brings it to the front.
	 */
	public void showMe (boolean visible) {
	    if (!checkPermission())
			return;
	    
		UIMainFrame frame = (UIMainFrame)LMClientStore.getInstance().getMainFrame();
		if (null == frame) {
			frame = new UIMainFrame(MgProperties.getResourceString("Log Manager"));
			LMClientStore.getInstance().setMainFrame(frame);
    		frame.setVisible(true);
		} else {
			frame.setExtendedState(Frame.MAXIMIZED_BOTH);
			frame.toFront();
		}
	}

	
	/**
	 * Clears the client store and action repository before hiding and disposing of the frame.
	 * Returns true whether or not a frame existed.
	 */
	public static boolean onClose () {
		UIMainFrame frame = (UIMainFrame)LMClientStore.getInstance().getMainFrame();
		if (null != frame) {
			LMClientStore.destory();
			LMActionRepository.destory();
			frame.setVisible(false);
			frame.dispose();
		}
		
		return true;
	}

	public String getTitle() {
		return MgProperties.getResourceString("Log Manager");
	}
	
	/**
	 * Grants access if the session is an administrator or holds either BrowseLog or ManageLog.
	 * Otherwise it shows error code 10021 over the topology window and returns false.
	 */
	private static boolean checkPermission() {
	    
	    try {
	        // Failure to load the exception messages is ignored so that the rights check still
	        // runs.
	        SMExceptionParser.init("smexception", new Locale(MgProperties.language, MgProperties.country));
	    } catch (Exception e) {}
	    
	    AuthManagementClient clientApi;
	    clientApi = new AuthManagementClient(
	                    ClientCommonStore.getInstance().getSessionKey());
	    
	    if (!clientApi.isAdministrator() &&
	            !clientApi.hasAuthorization("BrowseLog") &&
	            !clientApi.hasAuthorization("ManageLog")) {
	        System.out.println("No privilege!");
	        SMClientUtil.showExceptionDialogByCode(ClientCommonStore.getInstance().getTopoApi().getTopoWindow(), String.valueOf(10021L));
	        return false;
	    }
	    
	    return true;
	}
	
}
