/*
 * Adapts one row of the alarm trap table, read over SNMP, to the IAlarmBean accessors, mirroring
 * GponFullSyncBean but reading trap-table columns, including a correlation id. GponPartSyncAction
 * sets the session id and index on one instance before calling retrieveAll, then casts each
 * retrieved row to this type and passes it to BeanTransformer. Managed-object properties are
 * cached by target host in the constructor, and the text fields are decoded from the numeric codes
 * through GponFaultParseHelper.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponAlarmTrapTable;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;
import com.fenterix.ems.fm.common.IAlarmBean;
import com.fenterix.ems.fm.common.ParseHelper;
import com.fenterix.nms.alertdb.util.AlarmUtil;

import java.util.HashMap;

public class GponPartSyncBean extends GponAlarmTrapTable implements IAlarmBean
{
    public GponPartSyncBean(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
        // Fetched once per bean and never reassigned, so the name, type and version getters
        // reflect the host's properties at construction time.
        moProperties = BBFMUtil.getMoProperties(aSnmpProxy.getTargetHost());
    }

    public String getSenderIp()
    {
        return fSnmpProxy.getTargetHost();
    }

    public String getMoName()
    {
        return (String) moProperties.get("moName");
    }

    public String getMoType()
    {
        return (String) moProperties.get("moType");
    }

    public String getNodeVersion()
    {
        return (String) moProperties.get("nodeVersion");
    }

    public String getTrapOID()
    {
        return ".1.3.6.1.4.1.40476.1.3.20.1.4.2.0.1";
    }

    /**
     * Boxes a new Long on each call; it stays -1 until setSessionID is called.
     */
    public Long getSessionID()
    {
        return new Long(sessionID);
    }

    public void setSessionID(long aSessionID)
    {
        sessionID = aSessionID;
    }

    /**
     * A null sequence number from the row throws NullPointerException on longValue.
     */
    public Long getSeqNO()
    {
        return new Long(getGponAlarmTrapSequenceNumber().longValue());
    }

    /**
     * Occur-time bytes are turned into a Date by AlarmUtil.bytes2Date and returned as epoch
     * milliseconds.
     */
    public Long getCreateTime()
    {
        return AlarmUtil.bytes2Date(getGponAlarmTrapOccurTime()).getTime();
    }

    public Integer getAlarmClass()
    {
        return getGponAlarmTrapClass();
    }

    public Integer getEtCode()
    {
        return getGponAlarmTrapEntityType();
    }

    public Long getInstanceCode()
    {
        return getGponAlarmTrapEntityInstance();
    }

    public Integer getSeverity()
    {
        return getGponAlarmTrapSeverity();
    }

    public Long getPcCode()
    {
        return getGponAlarmTrapProbableCause();
    }

    public Long getSpCode()
    {
        return getGponAlarmTrapSpecificProblem();
    }

    public String getVersionId()
    {
        return null;
    }

    public Long getCorrelationId()
    {
        return getGponAlarmTrapCorrelationId();
    }

    public String getSourceIp()
    {
        return fSnmpProxy.getTargetHost();
    }

    public String getAdditionalText()
    {
        return getGponAlarmTrapAdditionalText();
    }

    public String getEntityType()
    {
        return GponFaultParseHelper.parseEntityType(getEtCode().intValue());
    }

    /**
     * Builds one key from the probable-cause and specific-problem codes and maps it to an alarm id
     * string; both codes must be non-null.
     */
    public String getAlarmID()
    {
        return GponFaultParseHelper.parseAlarmID(ParseHelper
                .buildAlarmID(getPcCode().longValue(), getSpCode().longValue()));
    }

    public String getPC()
    {
        return GponFaultParseHelper.parsePC(getPcCode());
    }

    public String getSP()
    {
        return GponFaultParseHelper.parseSP(getSpCode());
    }

    /**
     * The instance code is narrowed to int before decoding, so values above Integer.MAX_VALUE
     * wrap.
     */
    public String getEntityInstance()
    {
        return GponFaultParseHelper.parseInstance(getEtCode().intValue(), getInstanceCode().intValue());
    }

    private HashMap moProperties;
    private long sessionID = -1;
}
