package com.fenterix.nms.helpsys;

import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Frame showing JavaHelp content.
 */
public class HelpFrame extends JFrame {

	/**
	 * helputil is a instance allows JFrame initialize JHelp
	 */
	public  HelpUtility helputil = null;
    /**
     * theMainApplet is destroyed when the frame closes
     */
	public JApplet theMainApplet;
	/**
	 * JHelp is a instance use for show help
	 */
	JHelp jhelp = null;
	/**
	 * name of subsystem
	 */
	String title = null;
	/**
	 * current Language
	 */
	String language = null;
	/**
	 * theHelpService is closed when the frame closes
	 */
	private HelpService theHelpService = null;

		/**
		 * use for get subsystem name and language type
		 * @param title of subsystem
		 * @param lan currently language
		 */
	public HelpFrame(String title, String lan) {
		this.title = title;
		language = lan;
	}

	/**
	 * @param _theHelpService the HelpService in application
	 */
	public void setHelpService(HelpService _theHelpService) {
		theHelpService = _theHelpService;
	}

	/**
	 * Sets icon and title, loads the help set from the given URL.
	 * @param helpurl
	 */
	public void initializeHelp(String helpurl) {
		try {
		   	// Icon and title errors are only printed so the help set still loads.
		   	setIconImage(getFrameIcon());
			if ( title != null ) {
				setTitle(title + " client help");
			} else {
				setTitle( "Help" );
			}
		} catch ( Exception e ) {
		    System.out.println( "the Icon have not get.." );
		}


		try {
			System.out.println(" come into the initializeHelp... " );	

			helputil = new HelpUtility();
			System.out.println("begin into init helpUtility..." );
			helputil.init(helpurl);
			new CSH.DisplayHelpFromSource(helputil.getHb());

		} catch (Exception re) {
			System.out.println(re);
			re.printStackTrace();
			// Any load failure reaches the caller as a NullPointerException carrying the original
			// message.
			throw new NullPointerException(re.toString());
		}

		System.out.println(" ........add window listener...." );
		// Each call adds another listener, so calling initializeHelp twice runs actionWindowsClose
		// twice when the window closes.
		this.addWindowListener ( new WindowAdapter() {
			@Override
			public void windowClosing ( WindowEvent e ) {
				System.out.println(".....come to close the JavaHelp.... " );
				actionWindowsClose();
			}
		} );

        System.out.println(".....come out the inializeHelp... " );
	}

	/**
	 * @param w window
	 * @param display show window?
	 */
	public void showHelp(Window w, boolean display) {
		// Show help on the JavaHelp JPanel
		if ( jhelp == null ) {
			HelpSet hs = helputil.getHs();
			jhelp = new JHelp(hs);
		}

		setContentPane(jhelp);
		setSize(700, 600);
		show();
	}

	/**
	 * @param w window
	 * @param display show window?
	 * @param helpID help ID
	 */
	public void showHelp(Window w, boolean display, String helpID) {
		// Show help on the JavaHelp JPanel
		if ( jhelp == null ) {
			HelpSet hs = helputil.getHs();
			jhelp = new JHelp(hs);
		}

		try {
			// An empty helpID keeps the current topic; unknown or null IDs are only printed.
			if ( helpID.length() > 0 ) {
				jhelp.setCurrentID(helpID);
			}
		} catch(Exception e){
			System.out.println("there no such help topic for lcation");
		}

		setContentPane(jhelp);
		setSize(700, 600);
		setVisible(true);
	}


	/**
	 * @return Image Retevive Image is displayed here
	 */
	protected Image getFrameIcon() {
		ClassLoader cl = this.getClass().getClassLoader();
		System.out.println( "cl.getResource(help)  = " + cl.getResource("com/fenterix/nms/helpsys/res/help.gif") );
		// getResource returns null when the image is absent; the catch in initializeHelp absorbs
		// the resulting error.
		return new ImageIcon(cl.getResource("com/fenterix/nms/helpsys/res/help.gif")).getImage();
	}

	/**
	 * @return Image Retevive Image is displayed here
	 */
	public Image getMessageIcon() {
			ClassLoader cl = this.getClass().getClassLoader();
			return new ImageIcon(cl.getResource("com/fenterix/nms/helpsys/res/error.gif")).getImage();
	}

	/**
	 * @param mainApplet where set mainApplet
	 */
	public void setApplet(JApplet mainApplet) {
		theMainApplet = mainApplet;
	}

	/**
	 * close all the help service
	 */
	public void actionWindowsClose() {

		// Closing also destroys the attached applet and shuts the help server; the reference is
		// cleared so a second close skips the server.
		if ( theMainApplet != null ) {
			theMainApplet.destroy();
		}

		if ( theHelpService != null ) {
			theHelpService.closeHelpService();
			theHelpService=null;
		}

	}

}
