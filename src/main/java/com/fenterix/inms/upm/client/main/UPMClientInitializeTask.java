/*
 * Runs client start-up: marks the process as client side, loads client resources, sets the text
 * locale and initializes the system. A lazily created singleton holds the isInit flag, so locale
 * and system setup run once per instance.
 */
package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

public class UPMClientInitializeTask
{
	private static UPMClientInitializeTask ourInstance;

	private boolean isInit = false;

	public static UPMClientInitializeTask getInstance()
	{
		if (null != ourInstance)
		{
			return ourInstance;
		}
		ourInstance = new UPMClientInitializeTask();
		return ourInstance;
	}

	private UPMClientInitializeTask()
	{
	}

	public void initUPMClientPackage()
	{
		// 0 marks client side
		PMConfMgr.RunOnSide = 0;

		// Client resources are reloaded on every call; only the steps below are guarded by isInit.
		ClientResource.initClientResource();
		if (!isInit)
		{
			UPMTextResourceUtil.setLocale(ClientResource.localeLanguage);
			System.out
					.println("[UPMClientInitializeTask:initUPMClientPackage] -- UPM initialize its clientside locale as :"
							+ UPMTextResourceUtil.getLocale());

			SystemInitialize.getInstance().initSystem();
			isInit = true;
		}
	}

	public static void clear()
	{
		// Dropping the instance also discards its isInit flag, so a new instance repeats locale
		// and system setup on its next initUPMClientPackage.
		ourInstance = null;
	}
}
