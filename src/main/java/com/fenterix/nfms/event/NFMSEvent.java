/*
 * Notification event that passes an event type code and a source object to its parent. Its
 * constants supply one topic id and three type codes spaced 100000 apart.
 */
package com.fenterix.nfms.event;

import com.fenterix.common.notification.UNotificationEvent;

import java.io.Serializable;

public class NFMSEvent extends UNotificationEvent implements Serializable{

	private static final long serialVersionUID = -916709142659695552L;
	
	public static final String NFMS_TOPIC_ID = "TopicOfNFMS";
	
	public static final int TASK_CHANGE_EVENT = 100000;
	public static final int DOWNLOAD_CALLBACK_EVENT = 200000;
	public static final int MAINTENANCE_INFO_CHANGED_EVENT = 300000;

	public NFMSEvent(int eventType, Object source){
		super(eventType, source);
	}
	
}
