package com.fenterix.nms.util;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Locale;

/**
 * This class is a UnicastRemoteObject implementation of MessageResourceIF
 */
public class MessageResourceImpl implements MessageResourceIF {
	/** The remote API identifier */
	public static final String REMOTE_MESSAGERESOURCE_API = "MessageResourceAPI";

	/**
	 * Default constructor
	 */
	public MessageResourceImpl() {
		// export the object
		try {
			// Exporting comes first because the next two steps publish this object, and remote
			// callers can only reach it once it is exported.
			UnicastRemoteObject.exportObject(this, 0);
			ULNmsUtil.setAPI(REMOTE_MESSAGERESOURCE_API, this);
			ULNmsUtil.bindObjectInRegistry(this, REMOTE_MESSAGERESOURCE_API, true);
			System.out.println("[iNMS-DEBUG]:UT " + REMOTE_MESSAGERESOURCE_API + " was published.");
		} catch (Exception exx) {
			// Failures are only printed, so the constructor still returns even if the object was
			// never exported, registered or bound.
			exx.printStackTrace();
		}
	} // End of 'MessageResourceImpl()' constructor method definition

	/**
	 * Get the String according to the resource ID.
	 * 
	 * @param theResourceID
	 *            The String's ID.
	 * @return The string to the appropriate ID.
	 * @throws RemoteException
	 */
	public String getString(int theResourceID) throws RemoteException {
		// Every method delegates to static helpers in the server JVM, so remote clients get the
		// server's strings, locale and language rather than their own.
		return MessageResourceAPI.getString(theResourceID);
	} // End of 'getString()' method definition

	/**
	 * Get the String according to the key of the String.
	 * 
	 * @param resModule
	 *            The Module which the string belongs to
	 * @param theKey
	 *            The key of the string
	 * @return The string to the appropriate key.
	 * @throws RemoteException
	 */
	public String getStringByModule(String resModule, String theKey) throws RemoteException {
		return MessageResourceAPI.getStringByModule(resModule, theKey);
	} // End of 'getStringByModule()' method definition

	/**
	 * Get a boolean indicating if Chinese sys is used on the server.
	 */
	public boolean isUseChinese() throws RemoteException {
		return MessageResourceAPI.isUseChinese();
	} // End of 'isUseChinese()' method definition

	/**
	 * Get the iNMS version by the system ID.
	 */
	public String getVersion(String systemId) throws RemoteException {
		return VersionQuery.getVersion(systemId);
	} // End of 'getVersion()' method definition

	/** get Server's Locale */
	public Locale getLocale() throws RemoteException {
		return MessageResourceAPI.getLocale();
	} // End of 'getLocale()' method definition

	/** get a string reference by the resource key */
	public String getGeneralString(String theKey) throws RemoteException {
		return MessageResourceAPI.getGeneralString(theKey);
	} // End of 'getGeneralString()' method definition

	/* get Server's Language */
	public String getLanguage() throws RemoteException {
		return MessageResourceAPI.getLanguage();
	} // End of 'getLanguage()' method definition

	/* get Server's Language abbreviation */
	public String getLanguageAbbr() throws RemoteException {
		return MessageResourceAPI.getLanguageAbbr();
	} // End of 'getLanguageAbbr()' method definition

} // End of class definition
