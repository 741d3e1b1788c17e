/*
 * Keeps one process-wide help window, and the help service behind it, in static fields, and opens,
 * reuses or closes them on request. showHelp and openHelpDocument(String) work on a standalone
 * HelpUnit and reuse it while it is open. The overloads taking a Frame or Dialog close any open
 * help and build a fresh HelpFrame tied to that owner, which closes again when the owner is hidden
 * or closed. Each opening path builds a HelpService for the topic first and shows a window only if
 * its isShowHelp returns true. init must run before any of them, since they read what it stores.
 */
package com.fenterix.nms.helpsys;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class HelpUtilityHolder
{
	/**
	 * The standalone window, reused by later showHelp and openHelpDocument(String) calls; null
	 * when none is open. The owner-bound overloads dispose it before setting helpFrame, so after
	 * any opening call at most one of the two is set.
	 */
	private static HelpUnit helpunit = null;
	private static String helpurl = null;
	/**
	 * The help window bound to a caller's Frame or Dialog. Its own close, and its owner being
	 * hidden or closed, each dispose it and null this field.
	 */
	private static HelpFrame helpFrame = null;
	/**
	 * Supplies the help URL and shows the error message when opening fails. init creates it only
	 * while it is null, but the owner-bound overloads replace it on every call.
	 */
	private static HsresHolder theHsresHolder = null;
	private static String helpTitle = "";
	private static String helpLan;
    private static String help_Home;
	/**
	 * The service for whichever window is current, shared by every path. Each close path calls
	 * closeHelpService and then nulls the field, so later null checks skip it.
	 */
	public static HelpService theHelpService = null;
	/**
	 * Creates the holder the way init does but records only the home path; title and language keep
	 * their current values.
	 */
	private HelpUtilityHolder(String helpHome,String title,String lang)
	{
		System.out.println("HelpUtilityHolder:The help home is "+helpHome);
		if (theHsresHolder == null)
		{
			theHsresHolder = new HsresHolder(helpHome,lang);
		}
		help_Home = helpHome;
	}
	/**
	 * Stores the home path, title and language that every later call reads. A second call updates
	 * these three fields but keeps the first HsresHolder, because the holder is built only while
	 * the field is null.
	 */
	public static void init(String helpHome,String title,String lang)
	{
		help_Home = helpHome;
		helpTitle = title;
		helpLan = lang;
		System.out.println("HelpUtilityHolder:The help home is "+helpHome);
		if (theHsresHolder == null)
		{
			theHsresHolder = new HsresHolder(helpHome,lang);
		}
	}
	/**
	 * Opens the standalone window on the "resume" topic. An owner-bound helpFrame is hidden, its
	 * service closed and the frame disposed first. An open helpunit is then reused; otherwise a
	 * new HelpService and HelpUnit are built. Any exception shows an error with no parent window
	 * and tears down the service and the window, so the next call starts from scratch.
	 */
	public static void showHelp()
	{
		if (helpFrame != null)
		{
			helpFrame.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
		if (helpunit != null)
		{
			System.out.println("the HelpUnit is not null..");
			try
			{
				helpunit.showHelp(helpunit,true,"resume");
				// Restores a minimized window so that toFront has a visible window to raise.
				helpunit.setState(Frame.NORMAL);
				helpunit.toFront();
			}
			catch (Exception e)
			{
				theHsresHolder.showErrorMessage(null);
				if (theHelpService != null)
				{
					System.out.println("close the help server..");
					theHelpService.closeHelpService();
					theHelpService = null;
				}
				if (helpunit != null)
					helpunit.dispose();
				helpunit = null;
			}
		}
		else
		{
			System.out.println("the HelpUtilityHolder showHelp ..");
			try
			{
				// The service is created before the window. If isShowHelp returns false, no window
				// is built and helpunit stays null.
				theHelpService = new HelpService("resume",help_Home);
				if (theHelpService.isShowHelp())
				{
					helpunit = new HelpUnit(helpTitle);
					helpurl = theHsresHolder.getHelpURL();	
					theHelpService.setHelpUnit(helpunit);
					helpunit.initializeHelp(helpurl);
					helpunit.showHelp(helpunit,true,"resume");
					System.out.println("intial the HelpUnit showHelp..");
					// Closing the window closes the service and clears helpunit, so the next call
					// builds a new window instead of reusing a disposed one.
					helpunit.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
							System.out.println("close the help system..");
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							helpunit.dispose();
							helpunit = null;
						}
					});
				}
			}
			catch (Exception e)
			{
				theHsresHolder.showErrorMessage(null);
				if (theHelpService != null)
				{
					System.out.println("close the help server..");
					theHelpService.closeHelpService();
					theHelpService = null;
				}
				if (helpunit != null)
					helpunit.dispose();
				helpunit = null;
			}
		}
	}

	/**
	 * Follows the same steps as showHelp, but for the caller's topic strHelpID, which is also
	 * passed to any new HelpService.
	 */
	public static void openHelpDocument(String strHelpID)
	{
		if (helpFrame != null)
		{
			helpFrame.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
		if (helpunit != null)
		{
			try
			{
				helpunit.showHelp(helpunit,true,strHelpID);
				helpunit.setState(Frame.NORMAL);
				helpunit.toFront();
			}
			catch (Exception e)
			{
				theHsresHolder.showErrorMessage(null);
				if (theHelpService != null)
				{
					theHelpService.closeHelpService();
					theHelpService = null;
				}
				if (helpunit != null)
					helpunit.dispose();
				helpunit = null;
				return;
			}
		}
		else
		{
			System.out.println("HelpUtilityHolder->openHelpDocument(String): "+strHelpID);
			try
			{
				theHelpService = new HelpService(strHelpID,help_Home);;
				if (theHelpService.isShowHelp())
				{
					helpunit = new HelpUnit(helpTitle);
					helpurl = theHsresHolder.getHelpURL();
					theHelpService.setHelpUnit(helpunit);
					helpunit.initializeHelp(helpurl);
					helpunit.showHelp(helpunit,true,strHelpID);
					System.out.println("intial the HelpUnit showHelp..");
					helpunit.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
							System.out.println("close the help system..");
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							helpunit.dispose();
							helpunit = null;
						}
					});
				}
			}
			catch (Exception e)
			{
				theHsresHolder.showErrorMessage(null);
				if (theHelpService != null)
				{
					System.out.println("close the help server..");
					theHelpService.closeHelpService();
					theHelpService = null;
				}
				if (helpunit != null)
					helpunit.dispose();
				helpunit = null;
			}
		}
	}

	/**
	 * Opens strHelpID in a new HelpFrame tied to theframe and never reuses a window: an open
	 * helpunit or helpFrame is hidden, its service closed and the window disposed first. On
	 * failure it prints the stack trace, shows the error with theframe as parent and disposes what
	 * was built.
	 */
	public static void openHelpDocument(Frame theframe, String strHelpID)
	{
		// Rebuilt from help_Home and helpLan on every call, so a language set by a later init call
		// takes effect here.
		theHsresHolder = new HsresHolder(help_Home,helpLan);
		if (helpunit != null)
		{
			helpunit.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpunit != null)
				helpunit.dispose();
			helpunit = null;
		}
		if (helpFrame != null)
		{
			helpFrame.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
		System.out.println("HelpUtilityHolder->openHelpDocument(frame,string): "+strHelpID);
		try
		{
			theHelpService = new HelpService(strHelpID,help_Home);
			if (theHelpService.isShowHelp())
			{
				helpFrame = new HelpFrame(helpTitle,helpLan);
				helpurl = theHsresHolder.getHelpURL();
				theHelpService.SetHelpFrame(helpFrame);
				helpFrame.initializeHelp(helpurl);
				// helpunit is null at this point, since the block above cleared it, so null is
				// passed as the first argument.
				helpFrame.showHelp(helpunit,true,strHelpID);
				System.out.println("intial the HelpUnit showHelp..");
				helpFrame.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
						
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});
				// Each call adds new listeners to theframe, and none are removed. They act on the
				// static fields, not on the frame built by this call, so hiding or closing
				// theframe later closes whichever help window is current at that time.
				theframe.addComponentListener(new Dialog1_jButton1_componentAdaptor()
				{
					public void componentHidden(ComponentEvent e)
					{
						if (theHelpService != null)
						{
							System.out.println("close the help server..");
							theHelpService.closeHelpService();
							theHelpService = null;
						}
						if (helpFrame != null)
							helpFrame.dispose();
						helpFrame = null;
					}
				});
				// windowClosed fires once theframe is disposed. Together with componentHidden
				// above, the help closes whether the owner is hidden or disposed.
				theframe.addWindowListener(new WindowAdapter()
					{
						public void windowClosed(WindowEvent e)
						{
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});				
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			theHsresHolder.showErrorMessage(theframe);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				System.out.println("close the help server..");
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
	}
	
	/**
	 * Dialog counterpart of openHelpDocument(Frame, String), with the same steps; the listeners go
	 * on thedialog, and thedialog is the parent of the error message.
	 */
	public static void openHelpDocument(Dialog thedialog, String strHelpID)
	{
		theHsresHolder = new HsresHolder(help_Home,helpLan);
		if (helpunit != null)
		{
			helpunit.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpunit != null)
				helpunit.dispose();
			helpunit = null;
		}
		if (helpFrame != null)
		{
			helpFrame.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
		System.out.println("HelpUtilityHolder->openHelpDocument(Dialog,string): "+strHelpID);
		try
		{
			theHelpService = new HelpService(strHelpID,help_Home);
			if (theHelpService.isShowHelp())
			{
				helpFrame = new HelpFrame(helpTitle,helpLan);
				helpurl = theHsresHolder.getHelpURL();
				theHelpService.SetHelpFrame(helpFrame);
				helpFrame.initializeHelp(helpurl);
				helpFrame.showHelp(helpunit,true,strHelpID);
				System.out.println("intial the HelpUnit showHelp..");
				helpFrame.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
						
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});
				thedialog.addComponentListener(new Dialog1_jButton1_componentAdaptor()
				{
					public void componentHidden(ComponentEvent e)
					{
						if (theHelpService != null)
						{
							System.out.println("close the help server..");
							theHelpService.closeHelpService();
							theHelpService = null;
						}
						if (helpFrame != null)
							helpFrame.dispose();
						helpFrame = null;
					}
				});
				thedialog.addWindowListener(new WindowAdapter()
					{
						public void windowClosed(WindowEvent e)
						{
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			theHsresHolder.showErrorMessage(thedialog);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				System.out.println("close the help server..");
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
	}

	/**
	 * Works the same as openHelpDocument(Frame, String), except that the holder is built with
	 * helpUrl as a third argument. The URL given to initializeHelp comes from that holder.
	 */
	public static void openHelpDocument(String helpUrl,Frame theframe, String strHelpID)
	{
		theHsresHolder = new HsresHolder(help_Home,helpLan,helpUrl);
		if (helpunit != null)
		{
			helpunit.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpunit != null)
				helpunit.dispose();
			helpunit = null;
		}
		if (helpFrame != null)
		{
			helpFrame.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
		System.out.println("HelpUtilityHolder->openHelpDocument(frame,string): "+strHelpID);
		try
		{
			theHelpService = new HelpService(strHelpID,help_Home);
			if (theHelpService.isShowHelp())
			{
				helpFrame = new HelpFrame(helpTitle,helpLan);
				helpurl = theHsresHolder.getHelpURL();
				theHelpService.SetHelpFrame(helpFrame);
				helpFrame.initializeHelp(helpurl);
				helpFrame.showHelp(helpunit,true,strHelpID);
				System.out.println("intial the HelpUnit showHelp..");
				helpFrame.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
						
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});
				theframe.addComponentListener(new Dialog1_jButton1_componentAdaptor()
				{
					public void componentHidden(ComponentEvent e)
					{
						if (theHelpService != null)
						{
							System.out.println("close the help server..");
							theHelpService.closeHelpService();
							theHelpService = null;
						}
						if (helpFrame != null)
							helpFrame.dispose();
						helpFrame = null;
					}
				});
				theframe.addWindowListener(new WindowAdapter()
					{
						public void windowClosed(WindowEvent e)
						{
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});				
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			theHsresHolder.showErrorMessage(theframe);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				System.out.println("close the help server..");
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
	}
	
	/**
	 * Dialog counterpart of the helpUrl overload above.
	 */
	public static void openHelpDocument(String helpUrl,Dialog thedialog, String strHelpID)
	{
		theHsresHolder = new HsresHolder(help_Home,helpLan,helpUrl);
		if (helpunit != null)
		{
			helpunit.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpunit != null)
				helpunit.dispose();
			helpunit = null;
		}
		if (helpFrame != null)
		{
			helpFrame.setVisible(false);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
		System.out.println("HelpUtilityHolder->openHelpDocument(Dialog,string): "+strHelpID);
		try
		{
			theHelpService = new HelpService(strHelpID,help_Home);
			if (theHelpService.isShowHelp())
			{
				helpFrame = new HelpFrame(helpTitle,helpLan);
				helpurl = theHsresHolder.getHelpURL();
				theHelpService.SetHelpFrame(helpFrame);
				helpFrame.initializeHelp(helpurl);
				helpFrame.showHelp(helpunit,true,strHelpID);
				System.out.println("intial the HelpUnit showHelp..");
				helpFrame.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
						
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});
				thedialog.addComponentListener(new Dialog1_jButton1_componentAdaptor()
				{
					public void componentHidden(ComponentEvent e)
					{
						if (theHelpService != null)
						{
							System.out.println("close the help server..");
							theHelpService.closeHelpService();
							theHelpService = null;
						}
						if (helpFrame != null)
							helpFrame.dispose();
						helpFrame = null;
					}
				});
				thedialog.addWindowListener(new WindowAdapter()
					{
						public void windowClosed(WindowEvent e)
						{
							if (theHelpService != null)
							{
								System.out.println("close the help server..");
								theHelpService.closeHelpService();
								theHelpService = null;
							}
							if (helpFrame != null)
								helpFrame.dispose();
							helpFrame = null;
						}
					});
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			theHsresHolder.showErrorMessage(thedialog);
			if (theHelpService != null)
			{
				theHelpService.closeHelpService();
				System.out.println("close the help server..");
				theHelpService = null;
			}
			if (helpFrame != null)
				helpFrame.dispose();
			helpFrame = null;
		}
	}

	/**
	 * Returns the standalone helpunit, or null. An owner-bound helpFrame is never returned, even
	 * while it is showing.
	 */
	public static HelpUnit getHelpFrame()
	{
		if (helpunit != null)
			return helpunit;
		else return null;
	}
	/**
	 * Closes the service with the "close" argument, where the other paths call closeHelpService
	 * with none, and then disposes both windows. When nothing is open it does nothing, since each
	 * step checks for null.
	 */
	public static void closeHelpDocument()
	{
		if (theHelpService != null)
		{
			theHelpService.closeHelpService("close");
			theHelpService = null;
		}
		if (helpunit != null)
			helpunit.dispose();
		helpunit = null;
		if (helpFrame != null)
			helpFrame.dispose();
		helpFrame = null;
	}
	/**
	 * Binds the F1 key press with no modifiers on comp, active while comp's window has focus, to a
	 * HelpF1ActionListener for helpID and parentComp. A second call on the same comp replaces the
	 * earlier F1 binding. Exceptions, such as one from a null comp, are printed and not thrown.
	 */
	public static void registerHelp(String helpID,JComponent comp,Component parentComp)
	{
		try
		{
			comp.registerKeyboardAction(new HelpF1ActionListener(helpID,parentComp),
										KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
										JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public static void unregisterHelp(JComponent comp)
	{
		try
		{
			// The keystroke must match the one registerHelp used (F1, no modifiers, on press) for
			// the binding to be found and removed.
			comp.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
