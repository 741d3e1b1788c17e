package com.fenterix.em.framework.util;

import com.fenterix.common.notification.UNotificationEvent;

/**
 * @desc notification handler
 */
public interface INotificationHandler {
	/**
	 *
	 * @desc process TopoDB change notification
	 * @param event
	 */
	public abstract void handleNotification(UNotificationEvent event);
}
