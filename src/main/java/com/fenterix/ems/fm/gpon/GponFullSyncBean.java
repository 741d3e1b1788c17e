/*
 * Adapts one row of the active-alarm table, read over SNMP, to the IAlarmBean accessors used to
 * build an alarm record. The constructor runs the table's init and caches the managed-object
 * properties looked up by the proxy's target host. moName, moType and nodeVersion come from that
 * cache, while the raw codes come from the inherited table getters. The text accessors decode
 * those codes through GponFaultParseHelper, so getEntityType, getAlarmID, getPC, getSP and
 * getEntityInstance need getEtCode, getPcCode, getSpCode and getInstanceCode to be non-null.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponAlarmActiveTable;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;
import com.fenterix.ems.fm.common.IAlarmBean;
import com.fenterix.ems.fm.common.ParseHelper;
import com.fenterix.nms.alertdb.util.AlarmUtil;

import java.util.HashMap;

public class GponFullSyncBean extends GponAlarmActiveTable implements IAlarmBean
{
    public GponFullSyncBean(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        // init is called before the properties lookup. The map is fetched once here and never
        // reassigned, so later property changes for this host are not seen by this bean.
        init();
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

    /**
     * Returns a fixed OID string rather than one read from the row. GponPartSyncBean returns the
     * same value.
     */
    public String getTrapOID()
    {
        return ".1.3.6.1.4.1.40476.1.3.20.1.4.2.0.1";  
    }

    /**
     * Returns -1 until setSessionID is called. The primitive is auto-boxed to a Long.
     */
    public Long getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(long aSessionID)
    {
        sessionID = aSessionID;
    }

    /**
     * Widens the row's sequence number to a Long. A null sequence number throws
     * NullPointerException here.
     */
    public Long getSeqNO()
    {
        return new Long(getGponAlarmActiveSequenceNumber().longValue());
    }

    /**
     * Converts the row's occur-time bytes to a Date through AlarmUtil.bytes2Date and returns its
     * epoch milliseconds.
     */
    public Long getCreateTime()
    {
        return AlarmUtil.bytes2Date(getGponAlarmActiveOccurTime()).getTime();
    }

    public Integer getAlarmClass()
    {
        return getGponAlarmActiveClass();
    }

    public Integer getEtCode()
    {
        return getGponAlarmActiveEntityType();
    }

    public Long getInstanceCode()
    {
        return getGponAlarmActiveEntityInstance();
    }

    public Integer getSeverity()
    {
        return getGponAlarmActiveSeverity();
    }

    public Long getPcCode()
    {
        return getGponAlarmActiveProbableCause();
    }

    public Long getSpCode()
    {
        return getGponAlarmActiveSpecificProblem();
    }

    public String getVersionId()
    {
        return null;
    }

    /**
     * Always returns -1, unlike GponPartSyncBean, which reads a correlation id from its row.
     */
    public Long getCorrelationId()
    {
        return new Long(-1);
    }

    public String getSourceIp()
    {
        return fSnmpProxy.getTargetHost();
    }

    public String getAdditionalText()
    {
        return getGponAlarmActiveAdditionalText();
    }

    public String getEntityType()
    {
        return GponFaultParseHelper.parseEntityType(getEtCode().intValue());
    }

    /**
     * Combines the probable-cause and specific-problem codes through ParseHelper.buildAlarmID,
     * then maps that key to an alarm id string. Both codes must be non-null.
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
     * Uses the entity type code to interpret the instance code. The instance Long is narrowed to
     * int, so values above Integer.MAX_VALUE wrap.
     */
    public String getEntityInstance()
    {
        return GponFaultParseHelper.parseInstance(getEtCode().intValue(), getInstanceCode().intValue());
    }

    private long sessionID = -1;
    /**
     * Raw map filled in the constructor from BBFMUtil; the getters cast its values to String.
     */
    private HashMap moProperties;
}
