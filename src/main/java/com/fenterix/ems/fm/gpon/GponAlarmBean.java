/*
 * Reads a GPON alarm SNMP trap into typed values for the IAlarmBean interface. initProperty
 * registers thirteen varbind OIDs under a common prefix, each with its SNMP data type. Each getter
 * reads one property by OID and casts it: GAUGE and DATE_AND_TIME values to Long, INTEGER values
 * to Integer, OCTETS and IP_ADDRESS values to String. The sender address and managed-object fields
 * come from the TrapData passed to the constructor, not from the PDU. GponFaultParseHelper turns
 * the coded fields into text for getEntityType, getAlarmID, getPC, getSP and getEntityInstance.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarm.AbstractSnmpTrapBean;
import com.fenterix.em.broadband.common.alarm.util.TrapData;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;
import com.fenterix.ems.fm.common.IAlarmBean;
import com.fenterix.ems.fm.common.ParseHelper;
import com.fenterix.snmp.snmp2.SnmpPDU;

public class GponAlarmBean extends AbstractSnmpTrapBean implements IAlarmBean {

    /**
     * The same prefix is used in GponEventBean; every varbind OID here is the prefix plus ".1.n",
     * with n running from 1 to 13.
     */
    private static final String GponFmTrapLeaf = ".1.3.6.1.4.1.40476.1.3.20.1.4.2";

    private static final String GponAlarmSessionId = GponFmTrapLeaf + "." + "1.1";
    private static final String GponAlarmSequenceNumber = GponFmTrapLeaf + "." + "1.2";
    private static final String GponAlarmTime = GponFmTrapLeaf + "." + "1.3";
    private static final String GponAlarmClass = GponFmTrapLeaf + "." + "1.4";
    private static final String GponAlarmEntityType = GponFmTrapLeaf + "." + "1.5";
    private static final String GponAlarmEntityInstance = GponFmTrapLeaf + "." + "1.6";
    private static final String GponAlarmSeverity = GponFmTrapLeaf + "." + "1.7";
    private static final String GponAlarmProbableCause = GponFmTrapLeaf + "." + "1.8";
    private static final String GponAlarmSpecificProblem = GponFmTrapLeaf + "." + "1.9";
    private static final String GponAlarmVersionId = GponFmTrapLeaf + "." + "1.10";
    private static final String GponAlarmCorrelationId = GponFmTrapLeaf + "." + "1.11";
    private static final String GponAlarmSourceIp = GponFmTrapLeaf + "." + "1.12";
    private static final String GponAlarmAdditionalText = GponFmTrapLeaf + "." + "1.13";

    /**
     * Identity of the alarm trap, the prefix plus ".0.1"; GponEventBean uses ".0.2" for event
     * traps.
     */
    public static final String TRAP_OID = GponFmTrapLeaf + ".0.1";

    /**
     * Source of the sender address, managed-object name and type, and node version; these are not
     * read from the PDU.
     */
    private TrapData fTrapData;

    public GponAlarmBean(SnmpPDU aSnmpPdu, TrapData aTrapdata) {
        super(aSnmpPdu);
        fTrapData = aTrapdata;
    }

    /**
     * The data type given to each property decides the Java type its getter casts to, so changing
     * a type here requires changing the matching cast.
     */
    protected void initProperty() {
        addProperty(new SnmpTrapProperty(GponAlarmSessionId, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmSequenceNumber, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmTime, DataType.DATE_AND_TIME));
        addProperty(new SnmpTrapProperty(GponAlarmClass, DataType.INTEGER));
        addProperty(new SnmpTrapProperty(GponAlarmEntityType, DataType.INTEGER));
        addProperty(new SnmpTrapProperty(GponAlarmEntityInstance, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmSeverity, DataType.INTEGER));
        addProperty(new SnmpTrapProperty(GponAlarmProbableCause, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmSpecificProblem, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmVersionId, DataType.OCTETS));
        addProperty(new SnmpTrapProperty(GponAlarmCorrelationId, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmSourceIp, DataType.IP_ADDRESS));
        addProperty(new SnmpTrapProperty(GponAlarmAdditionalText, DataType.OCTETS));
    }

    public Long getSessionID() {
        return (Long) getProperty(GponAlarmSessionId);
    }

    public Long getSeqNO() {
        return (Long) getProperty(GponAlarmSequenceNumber);
    }

    /**
     * DATE_AND_TIME is read back as a Long, not a Date or String.
     */
    public Long getCreateTime() {
        return (Long) getProperty(GponAlarmTime);
    }

    public Integer getAlarmClass() {
        return (Integer) getProperty(GponAlarmClass);
    }

    public Integer getEtCode() {
        return (Integer) getProperty(GponAlarmEntityType);
    }

    public Long getInstanceCode() {
        return (Long) getProperty(GponAlarmEntityInstance);
    }

    public Integer getSeverity() {
        return (Integer) getProperty(GponAlarmSeverity);
    }

    public Long getPcCode() {
        return (Long) getProperty(GponAlarmProbableCause);
    }

    public Long getSpCode() {
        return (Long) getProperty(GponAlarmSpecificProblem);
    }

    public String getVersionId() {
        return (String) getProperty(GponAlarmVersionId);
    }

    public Long getCorrelationId() {
        return (Long) getProperty(GponAlarmCorrelationId);
    }

    public String getSourceIp() {
        return (String) getProperty(GponAlarmSourceIp);
    }

    public String getAdditionalText() {
        return (String) getProperty(GponAlarmAdditionalText);
    }

    /**
     * Comes from TrapData, so it can differ from getSourceIp, which is read from the trap's own
     * varbind.
     */
    public String getSenderIp() {
        return fTrapData.getnodeAddr();
    }

    public String getMoName() {
        return fTrapData.getMoname();
    }

    public String getMoType() {
        return fTrapData.getMotype();
    }

    public String getNodeVersion() {
        return fTrapData.getNodeversion();
    }

    public String getTrapOID(){
        return TRAP_OID;
    }

    public String getEntityType() {
        return GponFaultParseHelper.parseEntityType(this.getEtCode());
    }

    /**
     * The probable-cause and specific-problem codes are first joined by ParseHelper.buildAlarmID,
     * and that combined value is mapped to text.
     */
    public String getAlarmID() {
        return GponFaultParseHelper.parseAlarmID(ParseHelper.buildAlarmID(this.getPcCode(), this.getSpCode()));
    }

    public String getPC() {
        return GponFaultParseHelper.parsePC(this.getPcCode());
    }
    public String getSP() {
        return GponFaultParseHelper.parseSP(this.getSpCode());
    }

    /**
     * The Long instance code is narrowed to int, so a gauge above Integer.MAX_VALUE wraps:
     * 4294967295 becomes -1. A null instance code makes intValue throw NullPointerException.
     */
    public String getEntityInstance() {
        return GponFaultParseHelper.parseInstance(this.getEtCode(), this.getInstanceCode().intValue());
    }
}
