/*
 * Remote interface through which a client obtains the FeatureInfo object; each call may fail with
 * RemoteException.
 */
package com.fenterix.nms.custom.inf;

import com.fenterix.nms.custom.FeatureInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FeatureInfoInf extends Remote {
	public FeatureInfo getFeatureInfo() throws java.rmi.RemoteException;
}
