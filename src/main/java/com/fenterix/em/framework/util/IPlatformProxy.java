package com.fenterix.em.framework.util;

import com.fenterix.common.notification.UNotificationFilter;
import com.fenterix.em.framework.log.ILogInfo;
import com.fenterix.nms.topodb.ULManagedObject;

/**
 *
 * @desc A proxy interface which provide entry for client application to access
 *       server services. 
 */
public interface IPlatformProxy {
	
	/**
	 * @desc get a managed object from topo db
	 * 
	 * @param name
	 *            network element name
	 * @return network element instance
	 */
	ULManagedObject getManagedObject(String name);

	/**
	 * @desc forward a log to server for central management
	 * 
	 * @param logInfo
	 *            log information
	 * @return operation result
	 */
	boolean log(ILogInfo logInfo);

	/**
	 * @desc authorize a user with indicated ability
	 * 
	 * @param userName
	 *            current user's name
	 * @param ability
	 *            ability to authorize
	 * @return whether has indicated ability
	 */
	boolean isAuthorized(String userName, String ability);

	/**
	 * @desc register topology db change notification handler
	 * 
	 * @param filter
	 *            a notification filter
	 * @param handler
	 *            a notification handler
	 * @return operation result
	 */
	boolean registerNotificationHandler(UNotificationFilter filter,
			INotificationHandler handler);

	/**
	 * @desc unregister indicated notification handler
	 * 
	 * @param filter
	 *            a notification filter
	 * @param handler
	 *            a notification handler
	 * @return operation result
	 */
	boolean deregisterNotificationHandler(UNotificationFilter filter,
			INotificationHandler handler);

}
