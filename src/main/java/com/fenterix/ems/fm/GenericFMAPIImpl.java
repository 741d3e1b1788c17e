/*
 * RMI-exported lookup service that returns whatever remote object NMSUtil.getAPI yields for the
 * requested name, so a client can reach other APIs through this one object.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.fm.inf.GenericFMAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class GenericFMAPIImpl extends UnicastRemoteObject implements
		GenericFMAPI {

	public Remote getAPI(String APIName) throws RemoteException {
		return NMSUtil.getAPI(APIName);
	}

	public GenericFMAPIImpl() throws RemoteException {
	}
}
