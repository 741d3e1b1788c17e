/*
 * Publishes a NotifyMess through the notification server. getInstance lazily builds one shared
 * instance in the base class's notifySender field. The constructor fetches the server through
 * init. addNotifyMessage wraps the message in an event typed 10600 plus the product id and sends
 * it.
 */
package com.fenterix.em.broadband.common.alarm.notify;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServer;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.em.broadband.common.util.FmLogUtil;

public class BBNotifySenderImpl extends BBNotifySender{

	private UNotificationServer notificationServer = null;
	
	/**
	 * Only this method assigns notifySender, so BBNotifySender.getInstance returns null until this
	 * has run once.
	 */
	public static BBNotifySender getInstance(){
	    if (notifySender != null)
			return notifySender;
		notifySender = new BBNotifySenderImpl();
		return (notifySender);	
  }
	
	public BBNotifySenderImpl() {
		super();
		init();
	}
	
	public void init() {
		notificationServer = UNotificationServerImpl.getInstance();
	}
	
	public int getEventType(String product) {

		int result = 0;
		
		return result;
	}
	public boolean addNotifyMessage(NotifyMess obj) {
		try {
			UNotificationEvent aEvent = new UNotificationEvent();
			// A null or non-numeric product id throws and falls into the catch, which returns
			// false; for example, id "3" gives event type 10603.
			int productId = Integer.parseInt(obj.getProductId());
			aEvent.setEventType(10600 + productId);
			aEvent.setObj(obj);
			String topic = obj.getTopic();
			// An empty topic, the NotifyMess default, goes out as a plain notification; any other
			// topic first gets a session created.
			if(topic.equalsIgnoreCase("")){
				retTag = notificationServer.addNotification(aEvent);
			}else{
				notificationServer.createTopicSession(topic);
				retTag = notificationServer.addNotification(aEvent, topic);
			}
		}catch(Exception ex) {
			FmLogUtil.writeOutLog("add Notify Message is error:" + ex.getMessage());
			ex.printStackTrace();
			return false;
		}
		return retTag;

	}
}
