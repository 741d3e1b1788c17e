/*
 * Singleton command executor that forwards preconfiguration commands, identified by the CMD_ACTION
 * IDs, to a PreConfigRemoteIntf server object. Creating the instance registers it under
 * CMD_PRECONF through putToTable, init binds the remote object, and actionSelected unpacks each
 * command's parameter array and calls the matching remote method. Failures come back as return
 * values: a wrong parameter type yields UnifiedErrorHandler's illegal-parameter object, and an
 * unknown ID or any thrown exception yields a NONE. clear unregisters and drops the instance, so
 * the next getInstance builds and registers a fresh one.
 */
package com.fenterix.inms.upm.client.preconf;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UnifiedErrorHandler;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf;

import java.rmi.Remote;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class PreconfCmdExecutor extends CmdExecutor
{
	/**
	 * Command IDs are consecutive offsets from one base value.
	 */
	static final int baseAction = 0x8001;
	public static final int CMD_ACTION_getObjects  = baseAction + 3;
	public static final int CMD_ACTION_getBusyHourByType  = baseAction + 4;
	public static final int CMD_ACTION_setTimeZone  = baseAction + 5;
	public static final int CMD_ACTION_getTimeZone    = baseAction + 6;
	public static final int CMD_ACTION_SetData  = baseAction + 7;

	private static PreconfCmdExecutor instance = null;
	private PreConfigRemoteIntf preConfIntf = null;

	private PreconfCmdExecutor()
	{
		putToTable(CMD_PRECONF, this);
	}

	public static synchronized PreconfCmdExecutor getInstance()
	{
		if(instance == null)
		{
			instance = new PreconfCmdExecutor();
		}
		return instance;
	}

	public void init(Remote remoteSvr)
	{
		// An object of any other type is ignored and leaves isInitialized unchanged.
		if(remoteSvr instanceof PreConfigRemoteIntf)
		{
			preConfIntf = (PreConfigRemoteIntf)remoteSvr;
			isInitialized = true;
		}
	}

	protected Object actionSelected(int cmdID, Object paras)
	{
		Object result = null;
		Object[] arrays = null;

		try
		{
			switch(cmdID)
			{
				case CMD_ACTION_getObjects:
					// A null paras makes paras.getClass() throw, which the catch below turns into
					// a NONE.
					if(!(paras instanceof Object[]))
						return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
					arrays = (Object[])paras;
					// The type may arrive as Byte or Integer; an Integer is narrowed to its low
					// byte.
					if(arrays[0] instanceof Byte)
						result = preConfIntf.getObjects(((Byte)arrays[0]).byteValue());
					else
						result = preConfIntf.getObjects(((Integer)arrays[0]).byteValue());
					break;
					
				case CMD_ACTION_getBusyHourByType:
					if(!(paras instanceof Object[]))
						return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
					arrays = (Object[])paras;
					result = preConfIntf.getBusyHourByType(((Integer)arrays[0]).intValue());
					break;
					
				case CMD_ACTION_setTimeZone:
					if(!(paras instanceof Object[]))
						return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
					arrays = (Object[])paras;
					result = new Boolean(preConfIntf.setBusyHourTimezone((TimeZone)arrays[0]));
					break;	

				case CMD_ACTION_getTimeZone:
					result = preConfIntf.getBusyHourTimezoneID();
					break;

				case CMD_ACTION_SetData:
					// SetData needs exactly three elements: time zone, list and map, in that
					// order.
					if(paras instanceof Object[] && ((Object[])paras).length == 3)
						arrays = (Object[])paras;
					else
						return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
					result = new Boolean(preConfIntf.setData((TimeZone)arrays[0], (List)arrays[1], (HashMap)arrays[2]));
					break;
					
					
					
				default:
					result = new NONE(TextResource.getText("unknown_cmdid")+cmdID);
					break;
			}
		}
		catch(Exception ex)
		{
			result = new NONE(ex);
		}
		return result;
	}

	public void clear()
	{
		deleteFromTable(CMD_PRECONF);
		preConfIntf = null;
		// Resetting instance lets getInstance construct and register a new executor.
		instance = null;
	}
	
	//****************** get&set *********************
	public PreConfigRemoteIntf getPreConfIntf()
	{
		return preConfIntf;
	}
}
