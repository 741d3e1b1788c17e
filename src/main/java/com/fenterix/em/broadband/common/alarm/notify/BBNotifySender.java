/*
 * Base notify sender whose addNotifyMessage just returns retTag, and whose getInstance returns the
 * static notifySender, null until assigned.
 */
package com.fenterix.em.broadband.common.alarm.notify;

public abstract class BBNotifySender  {
 
	public boolean retTag = false;
	static BBNotifySender notifySender = null;

	public BBNotifySender() {
	}
	
	public boolean addNotifyMessage(NotifyMess obj) {
		return retTag;
	}
	
	public static BBNotifySender getInstance(){
		return notifySender;
    } 
}
