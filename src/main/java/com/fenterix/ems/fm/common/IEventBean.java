/*
 * Read-only view of an event source that BeanTransformer.transFormEvent copies into a ParseEntity.
 * A null etCode or instanceCode makes that conversion log an error and return null.
 */
package com.fenterix.ems.fm.common;

public interface IEventBean
{
    public abstract String getSenderIp();

    public abstract String getMoName();

    public abstract String getMoType();

    public abstract String getNodeVersion();

    public abstract String getTrapOID();

    public abstract Long getSessionID();

    public abstract Long getCreateTime();

    public abstract Integer getEtCode();

    public abstract Long getInstanceCode();

    public abstract String getAdditionalText();

    public abstract Long getEventType();

    public abstract String getEventInfo();

    public abstract String getEntityType();

    public abstract String getEntityInstance();
    
    public abstract String getEventID();
}
