/*
 * Holds one parsed alarm or event record as a mutable bean that the action classes read when they
 * run. ProduceFactory checks severity, notifyStr, fme and seqNO to decide which actions to queue.
 * Each action keeps this same instance and reads it at execute time, so changes made after the
 * action is built are still seen by it. Equality and hashing use only entity, moName and seqNO, so
 * records that differ in every other field still count as the same key in hashed collections.
 */
package com.fenterix.em.broadband.common.alarm;

import java.util.Map;
import java.util.Objects;

public class ParseEntity
{
    private String trapOID;

    private String senderIP;

    private String moName;

    private String moType;

    /**
     * ProduceFactory treats 6 as an event and 1 to 5 as an alarm; any other value, including the
     * default 0, queues neither action.
     */
    private int severity;

    private String entityType;

    private String alarmid;

    private String entity;

    private String entityInstance;

    private String category;

    private String proCause;

    private String sepCause;

    private String productID;

    private String source;

    private String message;

    /**
     * Only the text "true", in any letter case, makes ProduceFactory queue a NotifyAction; null or
     * any other text does not.
     */
    private String notifyStr;

    /**
     * Only the text "true", in any letter case, makes ProduceFactory queue an FMEAction with its
     * restart sync type; null or other text adds nothing.
     */
    private String fme;

    private int resetFlag;

    /**
     * Part of equality and hashing. ProduceFactory ignores zero and negative values; a positive
     * value that exceeds the highest number AlarmSyncMgr reports for moName queues a
     * connection-rebuild sync.
     */
    private int seqNO;

    /**
     * The value -1 means no session ID was given: the BBAlarmBuffer session checks return false
     * for it, and NodeResetAction then passes no parameter map.
     */
    private long sessionID = -1L;

    private long sysUpTime;

    /**
     * EventAction reads 0 as unset and stamps the current time instead.
     */
    private long createTime;

    /**
     * Raw map kept by reference, so changes made through the map that getOtherAttr returns alter
     * this record.
     */
    private Map otherAttr;

    /**
     * EventAction uses this as the event id and falls back to the alarm id only when it is null.
     */
    private String eventType;

    private String additionalInfo;

    private String nodeVersion;

    private String pcCode;

    private String spCode;

    private String etCode;
    
    private String ackUser;
    
    /**
     * Copied unchanged into the notification message by NotifyAction, along with ackUser.
     */
    private long ackTime ;

    /**
     * Starts as the empty string rather than null, unlike the other text fields.
     */
    private String topic = "";

    /**
     * @return Returns the ackTime.
     */
    public long getAckTime()
    {
        return this.ackTime;
    }

    /**
     * @param anAckTime The ackTime to set.
     */
    public void setAckTime(long anAckTime)
    {
        this.ackTime = anAckTime;
    }

    /**
     * @return Returns the ackUser.
     */
    public String getAckUser()
    {
        return this.ackUser;
    }

    /**
     * @param anAckUser The ackUser to set.
     */
    public void setAckUser(String anAckUser)
    {
        this.ackUser = anAckUser;
    }

    public String getEntityType()
    {
        return entityType;
    }

    public void setEntityType(String anEntityType)
    {
        this.entityType = anEntityType;
    }

    public String getProductID()
    {
        return productID;
    }

    public void setProductID(String aProductID)
    {
        this.productID = aProductID;
    }

    public String getNotifyStr()
    {
        return notifyStr;
    }

    public void setNotifyStr(String aNotifyStr)
    {
        this.notifyStr = aNotifyStr;
    }

    public int getSeverity()
    {
        return severity;
    }

    public void setSeverity(int aSeverity)
    {
        this.severity = aSeverity;
    }

    public String getAlarmID()
    {
        return this.alarmid;
    }

    public void setAlarmID(String alarmid)
    {
        this.alarmid = alarmid;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String aUTCategory)
    {
        this.category = aUTCategory;
    }

    public String getEntity()
    {
        return entity;
    }

    public void setEntity(String aUTEntity)
    {
        this.entity = aUTEntity;
    }

    public String getEntityInstance()
    {
        return entityInstance;
    }

    public void setEntityInstance(String aUTEntityInstance)
    {
        this.entityInstance = aUTEntityInstance;
    }

    public String getEventType()
    {
        return eventType;
    }

    public void setEventType(String anEventType)
    {
        this.eventType = anEventType;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String anUTMessage)
    {
        this.message = anUTMessage;
    }

    public String getProCause()
    {
        return proCause;
    }

    public void setProCause(String anUTProCause)
    {
        this.proCause = anUTProCause;
    }

    public String getSepCause()
    {
        return sepCause;
    }

    public void setSepCause(String aSepCause)
    {
        this.sepCause = aSepCause;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String aSource)
    {
        this.source = aSource;
    }

    public String getMoName()
    {
        return moName;
    }

    public void setMoName(String aMoName)
    {
        this.moName = aMoName;
    }

    public String getMoType()
    {
        return moType;
    }

    public void setMoType(String aMoType)
    {
        this.moType = aMoType;
    }

    public String getSenderIP()
    {
        return senderIP;
    }

    public void setSenderIP(String aSenderIP)
    {
        this.senderIP = aSenderIP;
    }

    public String getTrapOID()
    {
        return trapOID;
    }

    public void setTrapOID(String aTrapOID)
    {
        this.trapOID = aTrapOID;
    }

    public String getFME()
    {
        return fme;
    }

    public void setFME(String aFME)
    {
        this.fme = aFME;
    }

    public int getSeqNO()
    {
        return seqNO;
    }

    public void setSeqNO(int aSeqNO)
    {
        this.seqNO = aSeqNO;
    }

    public long getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(long aSessionID)
    {
        this.sessionID = aSessionID;
    }

    public long getSysUpTime()
    {
        return sysUpTime;
    }

    public void setSysUpTime(long aSysUpTime)
    {
        this.sysUpTime = aSysUpTime;
    }

    public Map getOtherAttr()
    {
        return otherAttr;
    }

    public void setOtherAttr(Map anOtherAttr)
    {
        this.otherAttr = anOtherAttr;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(long aCreateTime)
    {
        this.createTime = aCreateTime;
    }

    public int getResetFlag()
    {
        return resetFlag;
    }

    public void setResetFlag(int aResetFlag)
    {
        this.resetFlag = aResetFlag;
    }

    public String getAdditionalInfo()
    {
        return additionalInfo;
    }

    public void setAdditionalInfo(String anAdditionalInfo)
    {
        this.additionalInfo = anAdditionalInfo;
    }

    public String getNodeVersion()
    {
        return nodeVersion;
    }

    public void setNodeVersion(String aNodeVersion)
    {
        this.nodeVersion = aNodeVersion;
    }

    public String getETCode()
    {
        return etCode;
    }

    public void setETCode(String anETCode)
    {
        this.etCode = anETCode;
    }

    public String getPCode()
    {
        return pcCode;
    }

    public void setPCode(String aPCode)
    {
        this.pcCode = aPCode;
    }

    public String getSPCode()
    {
        return spCode;
    }

    public void setSPCode(String aSPCode)
    {
        this.spCode = aSPCode;
    }

    public String toString()
    {
        // Writes only a subset of the fields; a null field appears as the text "null".
        StringBuffer result = new StringBuffer();
        result.append("trap OID is: ");
        result.append(trapOID);
        result.append(", severity is:");
        result.append(severity);
        result.append(",seqNO is:");
        result.append(seqNO);
        result.append(", entity is:");
        result.append(entity);
        result.append(", createTime is:");
        result.append(createTime);
        result.append(", sessionID is:");
        result.append(sessionID);
        result.append(", moName is:");
        result.append(moName);
        result.append(", the entity type code:");
        result.append(entityType);
        result.append(", PC code is");
        result.append(etCode);
        result.append(", entity Type is:");
        result.append(pcCode);
        result.append(", PC is:");
        result.append(proCause);
        result.append(", SP code is:");
        result.append(spCode);
        result.append(", SP is:");
        result.append(sepCause);
        result.append(", the source is:");
        result.append(source);
        result.append(", Message is:");
        result.append(message);
        return result.toString();
    }

    public String getTopic()
    {
        return topic;
    }

    public void setTopic(String aTopic)
    {
        this.topic = aTopic;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Comparing exact classes means a subclass instance never equals a ParseEntity, which
        // keeps equals symmetric.
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }

        final ParseEntity alarmData = (ParseEntity) obj;

        // Objects.equals lets two null entity or moName values match. This field set must stay the
        // same as the one hashCode uses, or equal records could land in different hash buckets.
        if (Objects.equals(this.entity, alarmData.getEntity())
                && Objects.equals(this.moName, alarmData.getMoName())
                && (this.seqNO == alarmData.getSeqNO()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int codeBase = 17;
        int codeStep = 31;

        int hashCode = 17;

        // A null field adds 0. With entity and moName null and seqNO 5: 17*31+0 = 527, 527*31+0 =
        // 16337, 16337*31+5 = 506452. Larger values wrap on int overflow, which still gives a
        // usable hash.
        int utEntityCode = (null == entity) ? 0 : entity.hashCode();
        int moNameCode = (null == moName) ? 0 : moName.hashCode();
        int byteCount4 = 32;

        hashCode = ((hashCode * 31) + utEntityCode);
        hashCode = ((hashCode * 31) + moNameCode);
        hashCode = ((hashCode * 31) + seqNO);
        return hashCode;
    }
}
