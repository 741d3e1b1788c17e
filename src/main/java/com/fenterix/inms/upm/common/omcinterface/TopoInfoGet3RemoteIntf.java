package com.fenterix.inms.upm.common.omcinterface;

import java.rmi.RemoteException;

public interface TopoInfoGet3RemoteIntf extends TopoInfoGetRemoteIntf {
	/**
	 * objectType codes 0 to 4 for getMesDisplayName. Any other int still compiles.
	 */
	public final static int OMCTYPE = 0;
	public final static int NETYPE = 1;
	public final static int VERSION = 2;
	public final static int MEASUREMENTTYPESET = 3;
	public final static int MEASUREMENTTYPE = 4;
	
	/**
	 * get measure type and measure type set display name from name
	 * @param displayName
	 * @param objectType defined in this interface,i.e NETYPE, VERSION....
	 * @param measureTypeDisplayName (display MeasureTypeName or MeasureTypeSetName)
	 * @return null if there is no
	 * @throws RemoteException
	 */
	public String getMesDisplayName(String displayName,String measureTypeDisplayName,int objectType)throws RemoteException;
}
