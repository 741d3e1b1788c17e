/*
 * Serializable carrier for one alarm's fields, filled through setters (for example by NotifyUtil
 * from a parsed trap) and carried as the payload of notification events. getAlarmModel turns the
 * stored fields into an Alarm. It parses the numeric strings, stamps a creation time when none was
 * set, and joins the offset code fields into a help string.
 */
package com.fenterix.em.broadband.common.alarm.notify;

import com.fenterix.ems.fm.alarmdb.Alarm;

import java.io.Serializable;
import java.util.Date;

public class NotifyMess implements Serializable{
   
	private String productId;
	private String moName;
	private String moType;
	private String trapOid;
	private String sendIP;
	//alarm
	private String AlarmId;
	private String Entity;
	private String EntityInstance;
	private String Category;
	private String ProCause;
	private String SepCause;
	/**
	 * Kept as text, but it must hold an integer by the time getAlarmModel runs, since it is parsed
	 * there.
	 */
	private String Severity;
	private String Source;
	private String Message;
	private String additionalInfo;
	private String entityType;
	private int seqNO;
	/**
	 * Zero means unset, and getAlarmModel then uses the current time instead.
	 */
	private long createTime;
	private String eventType;
	private String pCode;
	private String etCode;
	private String spCode;
	private String ackUser;
	private long ackTime;
	/**
	 * The empty default is what BBNotifySenderImpl reads as no topic; a null here makes
	 * addNotifyMessage end in its catch and return false.
	 */
	private String topic = "";
	

	
	public NotifyMess() {
	}
	
	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String anEntityType) {
		this.entityType = anEntityType;
	}
	
	public int getSeqNO() {
		return seqNO;
	}
	
	public void setSeqNO(int aSeqNO) {
		this.seqNO = aSeqNO;
	}
	
	public long getCreateTime(){
		return createTime;
	}
	
	public void setCreateTime(long aCreateTime){
		this.createTime = aCreateTime;
	}
	
	public String getEventType(){
		return eventType;
	}
	
	public void setEventType(String anEventType){
		this.eventType = anEventType;
	}
	
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String anAdditionalInfo) {
		this.additionalInfo = anAdditionalInfo;
	}
	
	public String getPCode() {
		return pCode;
	}

	public void setPCode(String aPcCode) {
		this.pCode = aPcCode;
	}
	
	public String getETCode() {
		return etCode;
	}

	public void setETCode(String anEtCode) {
		this.etCode = anEtCode;
	}
	
	public String getSPCode() {
		return spCode;
	}

	public void setSPCode(String aSpCode) {
		this.spCode = aSpCode;
	}
	
	public String getAckUser() {
		return ackUser;
	}

	public void setAckUser(String anAckUser) {
		this.ackUser = anAckUser;
	}
	
	public long getAckTime() {
		return ackTime;
	}

	public void setAckTime(long anAckTime) {
		this.ackTime = anAckTime;
	}
	
	public String getEntityInstance() {
		return EntityInstance;
	}

	public void setEntityInstance(String anUTEntityInstance) {
		this.EntityInstance = anUTEntityInstance;
	}
	
	public String getMessage() {
		return Message;
	}

	public void setMessage(String anUTMessage) {
		this.Message = anUTMessage;
	}
	
	public String getProductId() {
		return productId;
	}

	public void setProductId(String aProductId) {
		this.productId = aProductId;
	}
	
	public String getMoName() {
		return moName;
	}

	public void setMoName(String aMoName) {
		this.moName = aMoName;
	}
	
	public String getMoType() {
		return moType;
	}

	public void setMoType(String aMoType) {
		this.moType = aMoType;
	}
	
	public String getSendIP() {
		return sendIP;
	}

	public void setSendIP(String aSendIP) {
		this.sendIP = aSendIP;
	}
	
	public String getTrapOid() {
		return trapOid;
	}

	public void setTrapOid(String aTrapOid) {
		this.trapOid = aTrapOid;
	}
	
	public String getAlarmId() {
		return AlarmId;
	}

	public void setAlarmId(String aId) {
		this.AlarmId = aId;
	}
 
 public String getCategory() {
	return Category;
}
 public void setCategory(String aUTCategory) {
	 this.Category = aUTCategory;
}
 public String getEntity() {
	return Entity;
}
 public void setEntity(String aUTEntity) {
	 this.Entity = aUTEntity;
}
 
 public String getProCause() {
		return ProCause;
	}
	public void setProCause(String aProCause) {
		this.ProCause = aProCause;
	}
 
	public String getSepCause() {
		return SepCause;
	}
	public void setSepCause(String aSepCause) {
		this.SepCause = aSepCause;
	}
	
	public String getSeverity() {
		return Severity;
	}
	public void setSeverity(String aSeverity) {
		this.Severity = aSeverity;
	}

	public String getSource() {
		return Source;
	}

	public void setSource(String aSource) {
		this.Source = aSource;
	}
	
	public Alarm getAlarmModel(){
		Alarm alarm = new Alarm();
		alarm.setEntity(Entity);
		alarm.setAlarmId(AlarmId);
		alarm.setEntityType(entityType);
		alarm.setEntityInstance(EntityInstance);
		// moName fills both the NE id and the alarm source; the Source field itself is not copied
		// into the Alarm.
		alarm.setNeId(moName);
		alarm.setNeType(moType);
		alarm.setSource(moName);
		alarm.setCategory(Category);
		// A null or non-integer Severity throws NumberFormatException here, so no Alarm is
		// returned.
		alarm.setSeverity(Integer.parseInt(Severity));
		
		if(createTime == 0){
			alarm.setCreateTime(new Date().getTime());
		}else{
			alarm.setCreateTime(createTime);
		}
		alarm.setMessage(Message);
		alarm.setProbableCause(ProCause);
		alarm.setSpecialReason(SepCause);
		alarm.setSeqNo(seqNO);
		
		// The ack time is copied only together with a non-null ack user, so an ack time without a
		// user is dropped.
		if(ackUser != null){
			alarm.setAckUser(ackUser);
			alarm.setAckTime(ackTime);
		}
		
		// Skips both a missing value and the literal text "null" in any letter case.
		if (additionalInfo != null && !additionalInfo.equalsIgnoreCase("null"))
			alarm.setAddInfo(additionalInfo);
		
		// Each code that is present is shifted by this offset before formatting. For example,
		// pCode "5", spCode "7" and no etCode give help "PC=40005,SP=40007,". A non-numeric code
		// throws NumberFormatException.
		int offset = 40000;
		String help = null;
		if(pCode != null){
			int pc = Integer.parseInt(pCode) + offset;
			help = "PC=" + Integer.toString(pc) + ",";
		}
		
		if(spCode != null){
			int sp = Integer.parseInt(spCode) + offset;
			// A null help means no earlier code was present, so the text starts empty rather than
			// with "null".
			help = (help == null ? "" : help) + "SP=" + Integer.toString(sp) + ",";
		}
			
		if(etCode != null){
			int et = Integer.parseInt(etCode) + offset;
			// ET is the only part written without a trailing comma.
			help = (help == null ? "" : help) + "ET=" + Integer.toString(et);
		}
		
		// With all three codes null, help stays null and the Alarm's help is left unset.
		if(help != null){
			alarm.setHelp(help);
		}
		
		return alarm;
	}

	/**
	 * @return Returns the topic.
	 */
	public String getTopic() {
		return topic;
	}

	/**
	 * @param aTopic The topic to set.
	 */
	public void setTopic(String aTopic) {
		this.topic = aTopic;
	}
}
