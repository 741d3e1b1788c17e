/*
 * Read-only view of an alarm source that BeanTransformer.transFormAlarm copies into a ParseEntity.
 * Codes, causes and identifiers come back as boxed numbers or strings.
 */
package com.fenterix.ems.fm.common;

public interface IAlarmBean
{
    public abstract String getSenderIp();

    public abstract String getMoName();

    public abstract String getMoType();

    public abstract String getNodeVersion();

    public abstract String getTrapOID();

    public abstract Long getSessionID();

    /**
     * BeanTransformer narrows this value to int for setSeqNO, yet uses the full long when building
     * the entity text.
     */
    public abstract Long getSeqNO();

    public abstract Long getCreateTime();

    public abstract Integer getAlarmClass();

    public abstract Integer getEtCode();

    public abstract Long getInstanceCode();

    public abstract Integer getSeverity();

    public abstract Long getPcCode();

    public abstract Long getSpCode();

    public abstract String getVersionId();

    public abstract Long getCorrelationId();

    public abstract String getSourceIp();

    public abstract String getAdditionalText();

    public abstract String getEntityType();
    
    public abstract String getAlarmID();

    public abstract String getPC();

    public abstract String getSP();

    public abstract String getEntityInstance();
}
