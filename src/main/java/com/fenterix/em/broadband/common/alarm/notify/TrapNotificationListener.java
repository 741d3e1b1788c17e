package com.fenterix.em.broadband.common.alarm.notify;

import java.util.EventListener;

/**
 * Implementations run on the caller's thread, one after another, inside
 * TrapListenerManager.notify.
 */
public interface TrapNotificationListener extends EventListener {
	
	/**
	 * This is the method to be implemented by object who want to listen for 
	 * trap notification events. 
	 */
	public void notify(NotificationEvent obj);
}
