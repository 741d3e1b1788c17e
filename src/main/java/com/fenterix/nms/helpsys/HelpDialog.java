package com.fenterix.nms.helpsys;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.JDialog;

/**
 * Dialog showing JavaHelp content for UL clients
 */
public class HelpDialog extends JDialog {
	/**
	 * Static, so all HelpDialogs share these; jhelp is built once from whichever help set is
	 * loaded when the first showHelp runs.
	 */
	public static HelpUtility helputil=null;
	public static JHelp jhelp=null;
	private static String title="";

	/**
	 * This constructor has no owner window; it also overwrites the static title shared by all
	 * instances.
	 */
	public HelpDialog(String title) {

		//constructor that will take title
		HelpDialog.title=title;

		setModal(false);
		setTitle(title);
	}


	/**
	 * 
	 * @param frame
	 * @param title
	 * @param modal
	 */
	public HelpDialog(Frame frame, String title, boolean modal) {
		
		super(frame, title, modal);
		
		try {
			HelpDialog.title=title;
			pack();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * @param _dialog
	 * @param title
	 * @param modal
	 */
	public HelpDialog(Dialog _dialog, String title, boolean modal) {
		
		super(_dialog, title, modal);
		
		try {
			HelpDialog.title=title;
			pack();
			
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Loads the help set from the given URL.
	 * @param helpurl
	 */
	public void initializeHelp(String helpurl){
		try {
	 		
	 		helputil=new HelpUtility();
	 		helputil.init(helpurl);
	 		new CSH.DisplayHelpFromSource(helputil.getHb());
		} catch(Exception re){
		   	System.out.println(re);
		   	re.printStackTrace();
		   	// Any load failure reaches the caller as a NullPointerException carrying the original
		   	// message.
		   	throw new NullPointerException(re.toString());
		}

	}

	/**
	 * @param w
	 * @param display
	 */
	public void showHelp(Window w,boolean display){

		// initializeHelp must have run first, otherwise helputil is null here.
		if(jhelp==null){
			HelpSet hs=helputil.getHs();
			jhelp=new JHelp(hs);
		}

		setContentPane(jhelp);
		setSize(700,600);
		show();
	}

	/**
	 * @param w
	 * @param display
	 * @param helpID
	 */
	public void showHelp(Window w,boolean display,String helpID){

		if(jhelp==null){
			HelpSet hs=helputil.getHs();
			jhelp=new JHelp(hs);
		}

		try{
			// An empty helpID keeps the current topic; unknown or null IDs are only printed and
			// the viewer still opens.
			if(helpID.length()>0)
				jhelp.setCurrentID(helpID);
		}catch(Exception e){
			System.out.println("there no such help topic for lcation");
		}

		setContentPane(jhelp);
		setSize(700,600);
		show();

	}


}
