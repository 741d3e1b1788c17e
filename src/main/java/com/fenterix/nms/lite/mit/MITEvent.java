/*
 * Serializable holder pairing one event object with an event type and an operation type, each set
 * through constructors or setters.
 */
package com.fenterix.nms.lite.mit;

import java.io.Serializable;

public class MITEvent implements Serializable {

	private Object obj;

	/**
	 * These defaults stay unless set: the no-argument constructor leaves eventType at -1, and both
	 * constructors leave opType at -2.
	 */
	private int eventType = -1;
  
  private int opType = -2;
  
	public void setObj(Object obj) {
		this.obj = obj;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public MITEvent() {
	}

	public MITEvent(Object obj, int evtype) {
		this.obj = obj;
		eventType = evtype;
	}

	public Object getObj() {
		return obj;
	}

	public int getEventType() {
		return eventType;
	}
  
  public void setOpType(int _opType) {
    this.opType = _opType;
  }
  
  public int getOpType() {
    return this.opType;
  }
}
