package com.fenterix.nms.helpsys;

import java.awt.Image;
import java.awt.Window;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Frame showing JavaHelp content for UL clients
 */
public class HelpUnit extends JFrame {
	/**
	 * Static, so all HelpUnits share these; jhelp is built once from whichever help set is loaded
	 * when the first showHelp runs.
	 */
	public  static HelpUtility helputil=null;
	public static JHelp jhelp=null;
	private static String title="";

	/**
	 * @param title window title
	 */
	public HelpUnit(String title) {
		HelpUnit.title=title;

	}

	/**
	 * Sets icon and title, loads the help set from the given URL.
	 * @param helpurl
	 */
	public void initializeHelp(String helpurl){
		// Icon and title errors are only printed so the help set still loads.
		try {

		    setIconImage(getFrameIcon());
		    setTitle(title);
	    } catch (Exception e) {
	      System.out.println("the Icon have not get..");
	    }

	    try{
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
	 * @param w containing Component
	 * @param display show jhelp?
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
	 * @param w containing Component
	 * @param display show jhelp?
	 * @param helpID help ID
	 */
	public void showHelp(Window w,boolean display,String helpID){

		if(jhelp==null){
			HelpSet hs=helputil.getHs();
			jhelp=new JHelp(hs);
		}

		try{
			// An empty helpID keeps the current topic; unknown or null IDs are only printed.
			if(helpID.length()>0)
				jhelp.setCurrentID(helpID);
		}catch(Exception e){
			System.out.println("there no such help topic for lcation");
		}

		setContentPane(jhelp);
		setSize(700,600);
		show();

	}


	protected Image getFrameIcon() {
		ClassLoader cl = this.getClass().getClassLoader();
		System.out.println( "cl.getResource(help)  = " + cl.getResource("com/fenterix/nms/helpsys/res/help.gif") );
		return new ImageIcon(cl.getResource("com/fenterix/nms/helpsys/res/help.gif")).getImage();
	}


}
