package com.fenterix.em.broadband.common.alarm.notify;

import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Vector;

public class TrapListenerManager {
	
	/**
	 * Shared by all callers; Vector synchronizes each add and remove.
	 */
	private static Vector listeners = new Vector();

	public TrapListenerManager() {
		super();
	}

	/**
	 * This is the generic method to add a listener to the event notifier
	 */
	public static void addNoitificationListener(TrapNotificationListener listener){
		listeners.add(listener);
	}

	/**
	 * This is the generic method to remove a listener from the event notifier
	 */
	public static void removeNoitificationListener(TrapNotificationListener listener){
		listeners.remove(listener);

	}

	/**
	 * Use this method to pass a notification event to all registered listeners.
	 */
	public static void notify(NotificationEvent obj){
	   
		try{
			// Looping over a snapshot lets listeners register or unregister during dispatch
			// without a ConcurrentModificationException.
			Object[] listenArray = listeners.toArray();
			for (int i = 0; i < listenArray.length; i++)
			{
				TrapNotificationListener notifyListener = (TrapNotificationListener)listenArray[i];
				notifyListener.notify(obj);
			}
		} catch(Exception e) {
		  FmLogUtil.writeErrLog("TrapListenerManager->Error in trap notification" + e.toString());
		}
	}

	
}
