package com.fenterix.inms.upm.client.preconf;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.mail.interfaces.PMMailRemoteIntf;

import java.rmi.Remote;

/**
 * Singleton registered under CMD_PMMAILCONF that forwards the report notification settings
 * (ReportNotifyConfigDialog: SMTP host, sender, recipients) to the PM main process's mail service.
 * A set/add/delete command takes its one String argument as paras[0].
 */
public class PMMailCmdExecutor extends CmdExecutor
{
	/**
	 * Command ids are baseAction + 1 to baseAction + 7 (0x2002 to 0x2008); baseAction itself is
	 * not a command.
	 */
	static final int baseAction = 0x2001;
	public static final int CMD_ACTION_getSmtpHost = baseAction + 1;
	public static final int CMD_ACTION_setSmtpHost = baseAction + 2;
	public static final int CMD_ACTION_getFrom = baseAction + 3;
	public static final int CMD_ACTION_setFrom = baseAction + 4;
	public static final int CMD_ACTION_getTo = baseAction + 5;
	public static final int CMD_ACTION_addTo = baseAction + 6;
	public static final int CMD_ACTION_deleteTo = baseAction + 7;

	private static PMMailCmdExecutor instance = null;
	private PMMailRemoteIntf mailIntf = null;

	private PMMailCmdExecutor()
	{
		// The executor is registered as soon as the singleton exists, before init supplies a
		// server. Until then mailIntf is null and every command comes back as a NONE from the
		// catch below.
		putToTable(CMD_PMMAILCONF, this);
	}

	public static synchronized PMMailCmdExecutor getInstance()
	{
		if(instance == null)
		{
			instance = new PMMailCmdExecutor();
		}
		return instance;
	}

	/**
	 * Any server that is not a PMMailRemoteIntf leaves the executor uninitialized.
	 */
	public void init(Remote remoteSvr)
	{
		// A failed init leaves isInitialized and mailIntf as they were.
		if(remoteSvr instanceof PMMailRemoteIntf)
		{
			mailIntf = (PMMailRemoteIntf)remoteSvr;
			isInitialized = true;
		}
	}

	/**
	 * Failures are returned as NONE objects rather than thrown.
	 */
	protected Object actionSelected(int cmdID, Object paras)
	{
		try
		{
			switch(cmdID)
			{
				case CMD_ACTION_getSmtpHost:
					return mailIntf.getSmtpHost();
				case CMD_ACTION_setSmtpHost:
					// paras must be an Object[] whose first element is a String. A missing array,
					// an empty array or a wrong type ends in an exception, and so in a NONE.
					return Boolean.valueOf(mailIntf.setSmtpHost((String)((Object[])paras)[0]));
				case CMD_ACTION_getFrom:
					return mailIntf.getFrom();
				case CMD_ACTION_setFrom:
					return Boolean.valueOf(mailIntf.setFrom((String)((Object[])paras)[0]));
				case CMD_ACTION_getTo:
					return mailIntf.getTo();
				case CMD_ACTION_addTo:
					return Boolean.valueOf(mailIntf.addTo((String)((Object[])paras)[0]));
				case CMD_ACTION_deleteTo:
					return Boolean.valueOf(mailIntf.deleteTo((String)((Object[])paras)[0]));
				default:
					return new NONE(TextResource.getText("unknown_cmdid")+cmdID);
			}
		}
		catch(Exception ex)
		{
			// Remote failures and argument cast errors alike come back as NONE, never as an
			// exception.
			return new NONE(ex);
		}
	}

	/**
	 * Unregisters and drops the singleton, so the next getInstance builds and registers a fresh
	 * one.
	 */
	public void clear()
	{
		// Unregisters first, so no command reaches this executor after mailIntf is dropped.
		deleteFromTable(CMD_PMMAILCONF);
		mailIntf = null;
		instance = null;
	}
}
