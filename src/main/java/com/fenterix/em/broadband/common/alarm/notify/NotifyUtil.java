/*
 * Copies each field of a parsed trap entity into a new NotifyMess. It wraps that in a
 * NotificationEvent typed 10600 plus the numeric product id, the same type BBNotifySenderImpl
 * computes.
 */
package com.fenterix.em.broadband.common.alarm.notify;

import com.fenterix.em.broadband.common.alarm.ParseEntity;

public class NotifyUtil {
	
	public static NotificationEvent getNotificationEvent(ParseEntity entity){
		// The topic is never copied, so it keeps its empty default.
		NotifyMess messObj = new NotifyMess();
		NotificationEvent aEvent = null;

	    messObj.setProductId(entity.getProductID());
	    messObj.setMoName(entity.getMoName());
	    messObj.setMoType(entity.getMoType());
	    messObj.setSendIP(entity.getSenderIP());
	    messObj.setTrapOid(entity.getTrapOID());
	    messObj.setEntity(entity.getEntity());
	    // Stored as a string so that getAlarmModel can parse it back into an int.
	    messObj.setSeverity(String.valueOf(entity.getSeverity()));
	    messObj.setSource(entity.getSource());
	    messObj.setMessage(entity.getMessage());
	    messObj.setEntityInstance(entity.getEntityInstance());
	    messObj.setAlarmId(entity.getAlarmID());
	    messObj.setAckTime(entity.getAckTime());
	    messObj.setAckUser(entity.getAckUser());
		messObj.setAdditionalInfo(entity.getAdditionalInfo());
		messObj.setCreateTime(entity.getCreateTime());
		messObj.setEntityType(entity.getEntityType());
		messObj.setETCode(entity.getETCode());
		messObj.setPCode(entity.getPCode());
		messObj.setSeqNO(entity.getSeqNO());
		messObj.setSPCode(entity.getSPCode());
		messObj.setCategory(entity.getCategory());
		messObj.setProCause(entity.getProCause());
		messObj.setSepCause(entity.getSepCause());
		
		aEvent = new NotificationEvent();
		// A null or non-numeric product id throws NumberFormatException out of this method; for
		// example, "2" gives type 10602.
		int productId = Integer.parseInt(messObj.getProductId());
		aEvent.setEventType(10600 + productId);
		aEvent.setObj(messObj);
	    
		return aEvent;
	}
}
