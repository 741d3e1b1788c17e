/*
 * Reads a GPON event SNMP trap into typed values for the IEventBean interface. initProperty
 * registers seven varbind OIDs: five share their OIDs with GponAlarmBean's fields, and event type
 * and event info are added at ".1.14" and ".1.15". Getters read properties by OID and cast them as
 * the registered data types imply, and TrapData supplies the sender and managed-object fields.
 * GponFaultParseHelper converts the entity type, instance and event type codes to text.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarm.AbstractSnmpTrapBean;
import com.fenterix.em.broadband.common.alarm.util.TrapData;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;
import com.fenterix.ems.fm.common.IEventBean;
import com.fenterix.snmp.snmp2.SnmpPDU;

public class GponEventBean extends AbstractSnmpTrapBean implements IEventBean {

    /**
     * Same prefix as GponAlarmBean, so the shared fields are matched by the same OIDs in both trap
     * kinds.
     */
    private static final String GponFmTrapLeaf = ".1.3.6.1.4.1.40476.1.3.20.1.4.2";
    private static final String GponAlarmSessionId = GponFmTrapLeaf + "." + "1.1";
    private static final String GponAlarmTime = GponFmTrapLeaf + "." + "1.3";
    private static final String GponAlarmEntityType = GponFmTrapLeaf + "." + "1.5";
    private static final String GponAlarmEntityInstance = GponFmTrapLeaf + "." + "1.6";
    private static final String GponAlarmAdditionalText = GponFmTrapLeaf + "." + "1.13";
    private static final String GponEventType = GponFmTrapLeaf + "." + "1.14";
    private static final String GponEventInfo = GponFmTrapLeaf + "." + "1.15";

    /**
     * Event traps are identified by ".0.2" under the prefix, alarm traps by ".0.1".
     */
    public static final String TRAP_OID = GponFmTrapLeaf + ".0.2";

    private TrapData fTrapData;

    public GponEventBean(SnmpPDU aSnmpPdu, TrapData aTrapdata) {
        super(aSnmpPdu);
        fTrapData = aTrapdata;
    }

    /**
     * Compared with the alarm bean, there is no sequence number, class, severity, probable cause,
     * specific problem, version, correlation or source IP; the two event fields are added.
     */
    protected void initProperty() {
        addProperty(new SnmpTrapProperty(GponAlarmSessionId, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmTime, DataType.DATE_AND_TIME));
        addProperty(new SnmpTrapProperty(GponAlarmEntityType, DataType.INTEGER));
        addProperty(new SnmpTrapProperty(GponAlarmEntityInstance, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponAlarmAdditionalText, DataType.OCTETS));
        addProperty(new SnmpTrapProperty(GponEventType, DataType.GAUGE));
        addProperty(new SnmpTrapProperty(GponEventInfo, DataType.OCTETS));
    }

    public Long getSessionID() {
        return (Long) getProperty(GponAlarmSessionId);
    }

    public Long getCreateTime() {
        return (Long) getProperty(GponAlarmTime);
    }

    public Integer getEtCode() {
        return (Integer) getProperty(GponAlarmEntityType);
    }

    public Long getInstanceCode() {
        return (Long) getProperty(GponAlarmEntityInstance);
    }

    public String getAdditionalText() {
        return (String) getProperty(GponAlarmAdditionalText);
    }

    /**
     * Registered as GAUGE, so it is read back as a Long.
     */
    public Long getEventType() {
        return (Long) getProperty(GponEventType);
    }

    public String getEventInfo() {
        return (String) getProperty(GponEventInfo);
    }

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
     * Narrows the Long instance code to int as in GponAlarmBean, so 4294967295 becomes -1, and a
     * null code throws NullPointerException.
     */
    public String getEntityInstance() {
        return GponFaultParseHelper.parseInstance(this.getEtCode(), this.getInstanceCode().intValue());
    }

    /**
     * The event ID is the GponFaultParseHelper text for the event type code.
     */
    public String getEventID() {
        return GponFaultParseHelper.parseEventType(this.getEventType());
    }
}
