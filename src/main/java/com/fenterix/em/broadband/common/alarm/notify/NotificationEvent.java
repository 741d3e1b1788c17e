/*
 * Plain holder pairing an int event type with an arbitrary payload object, as NotifyUtil builds
 * it.
 */
package com.fenterix.em.broadband.common.alarm.notify;

public class NotificationEvent {
	
	private int eventType;
	private Object obj;
	
	public NotificationEvent() {
		
	}
	
	
	
	public int getEventType(){
		return eventType;
	}
	
	public void setEventType(int aEventType){
		this.eventType = aEventType;
	}
	
	public Object getObj(){
		return obj;
	}
	
	public void setObj(Object aObj){
		this.obj = aObj;
	}
}
