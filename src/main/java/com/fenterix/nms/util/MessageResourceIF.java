/*
 * Remote form of the message lookups: MessageResourceAPI looks up a stub of this type over RMI and
 * forwards its remote-mode calls to it. Each method can throw RemoteException.
 */
package com.fenterix.nms.util;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Locale;

public interface MessageResourceIF extends Remote, ULCommonModuleAPI {
	public String getString(int resourceId) throws RemoteException;

	public String getStringByModule(String resModule, String msgKey)
			throws RemoteException;

	public boolean isUseChinese() throws RemoteException;

	public String getVersion(String systemId) throws RemoteException;

	public Locale getLocale() throws RemoteException;

	public String getGeneralString(String msgKey) throws RemoteException;

	public String getLanguage() throws RemoteException;

	public String getLanguageAbbr() throws RemoteException;

}
