/*
 * Serves PM configuration queries to remote clients over RMI. Most methods pass straight through
 * to the PMConfManager singleton, the static CustomizedFileParser helpers or static state on
 * PMConfMgr, so the object keeps no state of its own beyond the cached manager.
 */
package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.upm.common.customized.cmo.EMSCustomizeInfo;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.modulemgr.PMConfRemoteIntf;
import com.fenterix.inms.upm.server.utils.MCLogUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class PMConfRemoteImpl extends UnicastRemoteObject implements PMConfRemoteIntf {
	/**
	 * Captured once per remote object, and only hasModule reads it.
	 */
	private PMConfManager confmgr = PMConfManager.getInstance();

	/**
	 * The UnicastRemoteObject super constructor exports this object for remote calls and throws
	 * RemoteException if export fails.
	 */
	public PMConfRemoteImpl() throws RemoteException {
		super();
	}

	public boolean hasModule(byte module) throws RemoteException {
		return confmgr.hasModule(module);
	}

	public EMSCustomizeInfo[] getCustomizeInfo(String omcType, String module) throws RemoteException {
		return CustomizedFileParser.getCustomizeInfo(omcType, module);
	}

	public List getDSCustomizedMenuInfo() throws RemoteException {
		MCLogUtil.debug("DataProfile", "PMConfMgr.LOAD_DOMO_FILES: " + PMConfMgr.LOAD_DOMO_FILES);
		if (PMConfMgr.LOAD_DOMO_FILES) {
			return CustomizedFileParser.getDsMenuInfo();
		} else {
			return new ArrayList();
		}
	}

	/**
	 * Ignores both arguments and reports success.
	 */
	public boolean setDebugPara(String para, Object obj) throws RemoteException {
		return true;
	}

	public List<String> getEMSIDs() throws RemoteException {
		return PMConfMgr.getEMSID();
	}
}
