/*
 * Opens the performance management main window as a UIItemAction and serves as the managed window
 * handle for it. performItemAction initializes the client package, checks the PM_MAIN permission,
 * and either reshows a built frame or starts a UTSwingWorker with this object as its task.
 * doConstruct builds the GUI and returns a Boolean; finished shows the frame on true, or reports
 * failure and clears static state. destroy deregisters the user and closes the frame, while
 * initOk, shared by these paths, decides what getWindow returns.
 */
package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.event.EventCmdExecutor;
import com.fenterix.inms.upm.client.main.actions.SystemExitAction;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JFrame;

public class UPMClientItem extends UIItemAction implements
		UPMSwingRunnableInterf, ManagedWindow
{
	protected void performItemAction()
	{
		UPMClientInitializeTask.getInstance().initUPMClientPackage();
		if (PMSecurityMgr.isAuthorized("PM_MAIN"))
		{
			MainFrame mainFrame = MainFrame.getInstance();
			// Once the frame is built it is only recentred and shown again; otherwise the GUI is
			// built through the worker.
			if (mainFrame.isMainFrameInitialized())
			{
				SwingToolBox.centralizeWindow(mainFrame);
				mainFrame.setVisible(true);
				mainFrame.setExtendedState(JFrame.NORMAL);
			}
			else
			{
				mainFrame.setExtendedState(JFrame.NORMAL);
				UTSwingWorker worker = new UTSwingWorker(this, false);
				worker.start();
				// initOk is set true as soon as the worker starts, so getWindow returns the frame
				// while it is still being built. doConstruct later overwrites it with the real
				// result.
				initOk = true;
			}
		}
		else
		{
			PMSecurityMgr.showWarning();
		}
	}

	boolean initOk = false;

	public boolean isBackGround()
	{
		return false;
	}

	public Icon getRunningIcon()
	{
		return null;
	}

	public String getTitle()
	{
		// Locales are compared by reference, so only the Locale.ENGLISH object selects English
		// text; any other locale gets the second string.
		if (ClientResource.localeLanguage == Locale.ENGLISH)
		{
			return new String("Unified Performance Management...");
		}

		return "统一性能管理平台";
	}

	public String getDisplayLabelText()
	{
		if (ClientResource.localeLanguage == Locale.ENGLISH)
		{
			return new String("Initializing Unified Performance Management...")
					+ "                                                     ";
		}
		return "系统正在初始化统一性能管理参数...                                                     ";
	}

	public boolean isInterruptabled()
	{
		return false;
	}

	public JFrame getParentFrame()
	{
		UTopoUIContext context = UTopoUIContext.getInstance();
		return (context.getMainApplet().getMainFrame());
	}

	public Object doConstruct()
	{
		initOk = SystemInitialize.getInstance().initGUI();
		System.out.println("User Name : " + ClientResource.userName);
		System.out.println("Server : " + ClientResource.remoteSvrIP);
		System.out.println("RMI Port : " + ClientResource.remoteRmiPort);
		System.out.println("Initialize result is : " + initOk);
		// finished(Object) shows the frame only for a Boolean true, matching this return value.
		return new Boolean(initOk);
	}

	public void finished(Object obj)
	{
		if (obj instanceof Boolean && ((Boolean) obj).booleanValue())
		{
			JFrame frame = MainFrame.getInstance();
			SwingToolBox.centralizeWindow(frame);
			frame.setVisible(true);
			frame.requestFocus();
			frame.setExtendedState(JFrame.NORMAL);
		}
		else
		{
			String message = null;
			if (ClientResource.localeLanguage == Locale.ENGLISH)
			{
				message = "Initializing Unified Performance Management failed!";
			}
			else
			{
				message = "初始化失败！";
			}
			// initOk was set by doConstruct, so the dialog appears when the build reported false.
			// In every failure case, static resources are cleared and the frame is hidden and
			// discarded.
			if (!initOk)
			{
				DialogTool.showErrorMessageDialog(getParentFrame(), message);
			}

			SystemExitAction.clearSystemStaticResource();
			MainFrame.getInstance().setVisible(false);
			MainFrame.clear();
		}
	}

	public boolean construct()
	{
		// Returns true whatever the permission check or initialization outcome.
		performItemAction();
		return true;
	}

	public boolean destroy()
	{
		System.out.println("Call uPM exit");
		Object[] paras = new Object[1];
		paras[0] = new Long(ClientResource.userID);
		// Deregistration failures are swallowed, so the frame is still hidden and closed.
		try
		{
			// 65539: user logout event command
			CmdExecutor.getCmdExecutor(CmdExecutor.CMD_EVENT).doSmartCommand(
					EventCmdExecutor.CMD_ACTION_DEREGISTER, paras);
		}
		catch (Exception eventException)
		{

		}
		MainFrame.getInstance().setVisible(false);
		// Dispatching WINDOW_CLOSING runs the frame's window listeners as if the user closed it,
		// after the frame is already hidden.
		MainFrame.getInstance().dispatchEvent(
				new WindowEvent(MainFrame.getInstance(),
						WindowEvent.WINDOW_CLOSING));
		MainFrame.clear();
		MainFrame.instance = null;
		return true;
	}

	public Window getWindow()
	{
		System.out.println("getWindow");
		System.out.println("initOk: " + initOk);
		// Null until a build has started, and again after doConstruct reports failure.
		if (initOk)
		{
			return MainFrame.getInstance();
		}
		else
		{
			return null;
		}
	}

	public boolean isSingleton()
	{
		return true;
	}
}
