package com.fenterix.inms.topoui.actions;

import com.fenterix.ems.fm.client.browser.ApplicationController;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.TopoMapContext;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.ui.FMMainWindow;

import java.awt.Component;
import java.awt.Window;
import java.util.Properties;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The current alarm browser of the topology client (menu item "Alarms"), and the alarm windows
 * of single NEs and groups that the map, the NE list and the inventory open. FMInit hands the
 * login session to the fault management client once; the windows opened here are closed
 * together by closeAllOpenedWindows when the client ends.
 */
public class AlertListFrameAction extends UIItemAction implements ManagedWindow
{
	private static boolean isFMInit = false;

	private static ExtAlarmBrowser alarmFrm = null;

	/** The NE and group alarm windows opened by openAlertWin. */
	private static Vector vOpenedWindows = new Vector();

	public boolean construct()
	{
		performItemAction();
		return true;
	}

	protected void performItemAction()
	{
		FMInit(Main.SERVER_NAME, Main.RMI_PORT, Main.USER_NAME, Main.PASSWORD, Main.LANGUAGE);
		if (!checkAlertPrivilege(Main.getInstance().getMainFrame()))
			return;
		// As for the history and event browsers: the first browser is built here, later ones
		// are raised by the controller.
		if (ApplicationController.getOpenedFrames() == null)
		{
			alarmFrm = new ExtAlarmBrowser("alarm");
			UTopoUIContext.getInstance().openManagedWindow(alarmFrm);
		}
		else
		{
			ApplicationController.getSigletonController().openCurrentView();
			alarmFrm = (ExtAlarmBrowser) ApplicationController.getOpenedFrames().get("alarm");
		}
	}

	public Window getWindow()
	{
		return alarmFrm;
	}

	public boolean isSingleton()
	{
		return false;
	}

	public boolean destroy()
	{
		if (alarmFrm != null)
		{
			alarmFrm.dispose();
			ApplicationController.closeFrame("alarm");
			alarmFrm = null;
		}
		return true;
	}

	/**
	 * Hands the session (server, RMI port, user, password, "chinese" or "english") to the fault
	 * management client; only the first call after login (or after setFMInitFlag(false)) does.
	 */
	public static synchronized void FMInit(String host, String rmiPort, String user, String password, String language)
	{
		if (isFMInit)
			return;
		Properties prop = new Properties();
		prop.setProperty("USERNAME", user);
		prop.setProperty("PASSWORD", password);
		prop.setProperty("HOSTNAME", host);
		prop.setProperty("RMI-PORT", rmiPort);
		if (TopoMapContext.getWebport() != null)
			prop.setProperty("WEB-SERVER-PORT", TopoMapContext.getWebport());
		prop.setProperty("LANGUAGE", "chinese".equalsIgnoreCase(language) ? "zh" : "en");
		if (TopoMapContext.getCountry() != null)
			prop.setProperty("COUNTRY", TopoMapContext.getCountry());
		FMClientUtil.init(prop);
		TrapForwardStringMap.init(language);
		FMClientUtil.setMonitorRunning(true);
		isFMInit = true;
	}

	public static synchronized void setFMInitFlag(boolean flag)
	{
		isFMInit = flag;
	}

	/** False, after telling the user, when the user holds none of the alarm privileges. */
	public static boolean checkAlertPrivilege(Component parent)
	{
		return FMMainWindow.HaveFMPrivilege();
	}

	/** The alarms of the NE (its object id), narrowed by one more criterion when filter is given. */
	public static void openAlertWin(String ne, String filter, String filterData)
	{
		Vector v = new Vector();
		v.add(ne);
		openAlertWin(v, filter, filterData, false);
	}

	public static void openAlertWin(Vector neNames, String filter, String filterData)
	{
		openAlertWin(neNames, filter, filterData, false);
	}

	/**
	 * The current (or history) alarms of the NEs; an entry ending in "*" is a group's symbol id
	 * and stands for the NEs of that group.
	 */
	public static void openAlertWin(Vector neNames, String filter, String filterData, boolean isHistory)
	{
		FMInit(Main.SERVER_NAME, Main.RMI_PORT, Main.USER_NAME, Main.PASSWORD, Main.LANGUAGE);
		if (!checkAlertPrivilege(Main.getInstance().getMainFrame()))
			return;
		StringBuffer nes = new StringBuffer();
		StringBuffer groups = new StringBuffer();
		for (int i = 0; neNames != null && i < neNames.size(); i++)
		{
			String name = (String) neNames.elementAt(i);
			if (name == null)
				continue;
			StringBuffer sb = name.endsWith("*") ? groups : nes;
			if (sb.length() > 0)
				sb.append(',');
			sb.append(name.endsWith("*") ? name.substring(0, name.length() - 1) : name);
		}
		Properties prop = new Properties();
		prop.setProperty("browsertype", isHistory ? "historyalarm" : "alarm");
		if (nes.length() > 0)
		{
			prop.setProperty("neId", nes.toString());
			prop.setProperty("displayName", nes.toString());
		}
		if (groups.length() > 0)
			prop.setProperty("neGroup", groups.toString());
		if (filter != null && filterData != null)
			prop.setProperty(filter, filterData);
		try
		{
			ExtCustomAlarmBrowser win = new ExtCustomAlarmBrowser(prop);
			vOpenedWindows.add(win);
			UTopoUIContext.getInstance().openManagedWindow(win);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/** The alarms of one managed object (an NE or one of its parts), from a window of its own. */
	public static void openAlertWin(Component parent, String aMEID)
	{
		openAlertWin(aMEID, null, null);
	}

	public static void PopoupNEAlertWin(Component win, String neName, String filter, String filterData)
	{
		openAlertWin(neName, filter, filterData);
	}

	public static void PopoupNEAlertWin(String neName)
	{
		openAlertWin(neName, null, null);
	}

	public static void closeAllOpenedWindows()
	{
		// on the event thread: at logout the managed windows, these among them, are being closed
		// already, and a window disposed from another thread meanwhile keeps that thread waiting
		if (!SwingUtilities.isEventDispatchThread())
		{
			try
			{
				SwingUtilities.invokeAndWait(AlertListFrameAction::closeAllOpenedWindows);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			return;
		}
		Vector v = new Vector(vOpenedWindows);
		vOpenedWindows.clear();
		for (int i = 0; i < v.size(); i++)
			((ExtCustomAlarmBrowser) v.elementAt(i)).destroy();
		if (alarmFrm != null)
		{
			alarmFrm.dispose();
			alarmFrm = null;
		}
	}

	/** Stops the alarm browsers' updates from the server for this session. */
	public static void closeTheSession()
	{
		FMClientUtil.setMonitorRunning(false);
	}
}
