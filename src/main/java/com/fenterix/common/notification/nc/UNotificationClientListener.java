/*
 * Callback each registered listener implements to receive one notification event.
 */
package com.fenterix.common.notification.nc;

import com.fenterix.common.notification.UNotificationEvent;

public interface UNotificationClientListener{
	public void processNotification(UNotificationEvent evt);
}
