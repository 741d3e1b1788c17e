/*
 * Describes 29 columns of an SNMP table whose rows are addressed by two Integer index values, kept
 * at index positions 0 and 1, and maps each column to a named property of an SnmpMibBean. The
 * constructor calls init, which registers each column under its name constant with its own OID and
 * a shared type byte. The typed getters and setters reach the same properties through those
 * constants and cast every value to Long. retrieve and retrieveAll pass all 29 properties to
 * prepareRead before calling the inherited load or loadAll. modify passes only eight of them to
 * prepareSave before calling save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Property storage, index storage and the load, loadAll and save operations all come from
 * SnmpMibBean. This subclass only declares which properties exist and which of them each operation
 * covers.
 */
public class OltPonLinkCfgTable2 extends SnmpMibBean {

    /** Constants */
    public static final String oltPonLinkTotalUsBW = "oltPonLinkTotalUsBW";
    /**
     * Each constant is used twice: as the key given to initProperty and getProperty, and as the
     * name stored inside its SnmpMibBeanProperty. Changing one value therefore changes both at
     * once. The constants are declared in the same order as their OID column numbers, from 30
     * upward.
     */
    public static final String oltPonLinkActivate = "oltPonLinkActivate";
    public static final String oltPonLinkState = "oltPonLinkState";
    public static final String oltPonLinkMode = "oltPonLinkMode";
    public static final String oltPonLinkMaxRTD = "oltPonLinkMaxRTD";
    public static final String oltPonLinkMaxONURspTime = "oltPonLinkMaxONURspTime";
    public static final String oltPonLinkPreAssignedEqD = "oltPonLinkPreAssignedEqD";
    public static final String oltPonLinkSNAcquisitionState = "oltPonLinkSNAcquisitionState";
    public static final String oltPonLinkSNAcquisitionInterval = "oltPonLinkSNAcquisitionInterval";
    public static final String oltPonLinkKeyExchangeState = "oltPonLinkKeyExchangeState";
    public static final String oltPonLinkKeyExchangeInterval = "oltPonLinkKeyExchangeInterval";
    public static final String oltPonLinkUsCounterInvalidPkt = "oltPonLinkUsCounterInvalidPkt";
    public static final String oltPonLinkUsCounterPkt = "oltPonLinkUsCounterPkt";
    public static final String oltPonLinkUsCounterValidPloam = "oltPonLinkUsCounterValidPloam";
    public static final String oltPonLinkUsCounterValidNonIdlePloam = "oltPonLinkUsCounterValidNonIdlePloam";
    public static final String oltPonLinkUsCounterErrPloam = "oltPonLinkUsCounterErrPloam";
    public static final String oltPonLinkUsTMCounterCrcDropPkt = "oltPonLinkUsTMCounterCrcDropPkt";
    public static final String oltPonLinkUsTMCounterSecurityDropPkt = "oltPonLinkUsTMCounterSecurityDropPkt";
    public static final String oltPonLinkDsCounterPkt = "oltPonLinkDsCounterPkt";
    public static final String oltPonLinkDsCounterPloam = "oltPonLinkDsCounterPloam";
    
    /**
     * This group continues the column numbering without a gap and maps to columns 50 to 54; like
     * the counters before it, none of its properties is passed to prepareSave in modify.
     */
    public static final String oltPonLinkDsTMCounterValidPkt = "oltPonLinkDsTMCounterValidPkt";
    public static final String oltPonLinkDsTMCounterCrcPkt = "oltPonLinkDsTMCounterCrcPkt";
    public static final String oltPonLinkDsTMCounterCpuValidPkt = "oltPonLinkDsTMCounterCpuValidPkt";
    public static final String oltPonLinkDsTMCounterCpuDropPkt = "oltPonLinkDsTMCounterCpuDropPkt";
    public static final String oltPonLinkDsTransmittedByte = "oltPonLinkDsTransmittedByte";

    /**
     * These last four map to columns 55 to 58, and all four are among the eight properties that
     * modify passes to prepareSave.
     */
    public static final String oltPonLinkDsInterwork = "oltPonLinkDsInterwork";
    public static final String oltPonLinkDsKeyMode = "oltPonLinkDsKeyMode";
    public static final String oltPonLinkUsInterwork = "oltPonLinkUsInterwork";
    public static final String oltPonLinkDsQosMappingMethod = "oltPonLinkDsQosMappingMethod";

    /**
     * init runs right after the superclass constructor, so all 29 properties are registered before
     * a caller can reach any accessor, retrieve, retrieveAll or modify on the new object.
     */
    public OltPonLinkCfgTable2(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.SnmpMibBean#init()
     */
    protected void init() {
        // The OIDs share one prefix and differ only in the last number, which rises by one per
        // property, from 30 here to 58 for the last one. Every property carries the same type
        // byte, 66. A new column needs the next free number here, a matching prepareRead line in
        // both retrieve and retrieveAll, and a prepareSave line in modify if it should be written.
        initProperty(oltPonLinkTotalUsBW, new SnmpMibBeanProperty(oltPonLinkTotalUsBW, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.30",
                (byte) 66));
        initProperty(oltPonLinkActivate, new SnmpMibBeanProperty(oltPonLinkActivate, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.31",
                (byte) 66));
        initProperty(oltPonLinkState, new SnmpMibBeanProperty(oltPonLinkState, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.32",
                (byte) 66));
        initProperty(oltPonLinkMode, new SnmpMibBeanProperty(oltPonLinkMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.33",
                (byte) 66));
        initProperty(oltPonLinkMaxRTD, new SnmpMibBeanProperty(oltPonLinkMaxRTD, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.34",
                (byte) 66));
        initProperty(oltPonLinkMaxONURspTime, new SnmpMibBeanProperty(oltPonLinkMaxONURspTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.35",
                (byte) 66));
        initProperty(oltPonLinkPreAssignedEqD, new SnmpMibBeanProperty(oltPonLinkPreAssignedEqD, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.36",
                (byte) 66));
        initProperty(oltPonLinkSNAcquisitionState, new SnmpMibBeanProperty(oltPonLinkSNAcquisitionState, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.37",
                (byte) 66));
        initProperty(oltPonLinkSNAcquisitionInterval, new SnmpMibBeanProperty(oltPonLinkSNAcquisitionInterval, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.38",
                (byte) 66));
        initProperty(oltPonLinkKeyExchangeState, new SnmpMibBeanProperty(oltPonLinkKeyExchangeState, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.39",
                (byte) 66));
        initProperty(oltPonLinkKeyExchangeInterval, new SnmpMibBeanProperty(oltPonLinkKeyExchangeInterval, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.40",
                (byte) 66));
        initProperty(oltPonLinkUsCounterInvalidPkt, new SnmpMibBeanProperty(oltPonLinkUsCounterInvalidPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.41",
                (byte) 66));
        initProperty(oltPonLinkUsCounterPkt, new SnmpMibBeanProperty(oltPonLinkUsCounterPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.42",
                (byte) 66));
        initProperty(oltPonLinkUsCounterValidPloam, new SnmpMibBeanProperty(oltPonLinkUsCounterValidPloam, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.43",
                (byte) 66));
        initProperty(oltPonLinkUsCounterValidNonIdlePloam, new SnmpMibBeanProperty(oltPonLinkUsCounterValidNonIdlePloam, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.44",
                (byte) 66));
        initProperty(oltPonLinkUsCounterErrPloam, new SnmpMibBeanProperty(oltPonLinkUsCounterErrPloam, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.45",
                (byte) 66));
        initProperty(oltPonLinkUsTMCounterCrcDropPkt, new SnmpMibBeanProperty(oltPonLinkUsTMCounterCrcDropPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.46",
                (byte) 66));
        initProperty(oltPonLinkUsTMCounterSecurityDropPkt, new SnmpMibBeanProperty(oltPonLinkUsTMCounterSecurityDropPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.47",
                (byte) 66));
        // Columns 48 and 49 start the downstream counters; the upstream group before them runs
        // from column 41 to 47.
        initProperty(oltPonLinkDsCounterPkt, new SnmpMibBeanProperty(oltPonLinkDsCounterPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.48",
                (byte) 66));
        initProperty(oltPonLinkDsCounterPloam, new SnmpMibBeanProperty(oltPonLinkDsCounterPloam, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.49",
                (byte) 66));

        initProperty(oltPonLinkDsTMCounterValidPkt, new SnmpMibBeanProperty(oltPonLinkDsTMCounterValidPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.50",
                (byte) 66));
        initProperty(oltPonLinkDsTMCounterCrcPkt, new SnmpMibBeanProperty(oltPonLinkDsTMCounterCrcPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.51",
                (byte) 66));
        initProperty(oltPonLinkDsTMCounterCpuValidPkt, new SnmpMibBeanProperty(oltPonLinkDsTMCounterCpuValidPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.52",
                (byte) 66));
        initProperty(oltPonLinkDsTMCounterCpuDropPkt, new SnmpMibBeanProperty(oltPonLinkDsTMCounterCpuDropPkt, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.53",
                (byte) 66));
        initProperty(oltPonLinkDsTransmittedByte, new SnmpMibBeanProperty(oltPonLinkDsTransmittedByte, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.54",
                (byte) 66));

        // Columns 55 to 58 are registered in the same way as the counters but, unlike them, are
        // included in modify.
        initProperty(oltPonLinkDsInterwork, new SnmpMibBeanProperty(oltPonLinkDsInterwork, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.55",
                (byte) 66));
        initProperty(oltPonLinkDsKeyMode, new SnmpMibBeanProperty(oltPonLinkDsKeyMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.56",
                (byte) 66));
        initProperty(oltPonLinkUsInterwork, new SnmpMibBeanProperty(oltPonLinkUsInterwork, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.57",
                (byte) 66));
        initProperty(oltPonLinkDsQosMappingMethod, new SnmpMibBeanProperty(oltPonLinkDsQosMappingMethod, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.58",
                (byte) 66));
    }

    /* --------------------------- Index Field ---------------------------------- */
    public Integer getOltPonLinkCfgSlotNo() {
        // Index position 0 holds the slot number. The cast throws ClassCastException if that
        // position holds a value of another type, and returns null if it holds null.
        return (Integer) getIndex(0);
    }

    public void setOltPonLinkCfgSlotNo(Integer aOltPonLinkCfgSlotNo) {
        // Writes position 0, while the port setter below writes position 1, so the two index
        // values are kept in slot-then-port order.
        setIndex(0, aOltPonLinkCfgSlotNo);
    }

    public Integer getOltPonLinkCfgPortNo() {
        // Index position 1 holds the port number, with the same cast behaviour as the slot getter.
        return (Integer) getIndex(1);
    }

    public void setOltPonLinkCfgPortNo(Integer aOltPonLinkCfgPortNo) {
        setIndex(1, aOltPonLinkCfgPortNo);
    }

    /* --------------------------- Get / Set methods ---------------------------------- */
    public Long getOltPonLinkTotalUsBW() {
        // Every getter has this shape: it looks up the property by its constant and casts the
        // current value to Long. A null value comes back as null, and a value of any other type
        // throws ClassCastException.
        return (Long) getProperty(oltPonLinkTotalUsBW).getValue();
    }

    public void setOltPonLinkTotalUsBW(Long aOltPonLinkTotalUsBW) {
        // Every setter passes the value to the property's setValue. Of the 29 properties, only the
        // eight passed to prepareSave in modify take part in its save, and this is one of them.
        getProperty(oltPonLinkTotalUsBW).setValue(aOltPonLinkTotalUsBW);
    }

    public Long getOltPonLinkActivate() {
        return (Long) getProperty(oltPonLinkActivate).getValue();
    }

    public void setOltPonLinkActivate(Long aOltPonLinkActivate) {
        // oltPonLinkActivate is not passed to prepareSave in modify, so a value set here is not
        // part of the save that modify triggers.
        getProperty(oltPonLinkActivate).setValue(aOltPonLinkActivate);
    }

    public Long getOltPonLinkState() {
        return (Long) getProperty(oltPonLinkState).getValue();
    }

    public void setOltPonLinkState(Long aOltPonLinkState) {
        // Like the activate property, oltPonLinkState is read by both retrieve methods but left
        // out of modify.
        getProperty(oltPonLinkState).setValue(aOltPonLinkState);
    }

    public Long getOltPonLinkMode() {
        return (Long) getProperty(oltPonLinkMode).getValue();
    }

    public void setOltPonLinkMode(Long aOltPonLinkMode) {
        // oltPonLinkMode is also left out of modify, even though a setter exists for it.
        getProperty(oltPonLinkMode).setValue(aOltPonLinkMode);
    }

    public Long getOltPonLinkMaxRTD() {
        return (Long) getProperty(oltPonLinkMaxRTD).getValue();
    }

    public void setOltPonLinkMaxRTD(Long aOltPonLinkMaxRTD) {
        // Columns 34 to 36 (this property, the maximum ONU response time and the pre-assigned EqD)
        // form the middle block that modify saves.
        getProperty(oltPonLinkMaxRTD).setValue(aOltPonLinkMaxRTD);
    }

    public Long getOltPonLinkMaxONURspTime() {
        return (Long) getProperty(oltPonLinkMaxONURspTime).getValue();
    }

    public void setOltPonLinkMaxONURspTime(Long aOltPonLinkMaxONURspTime) {
        getProperty(oltPonLinkMaxONURspTime).setValue(aOltPonLinkMaxONURspTime);
    }

    /**
     * The getter follows the shared shape; this property is one of the eight that modify saves.
     */
    public Long getOltPonLinkPreAssignedEqD() {
        return (Long) getProperty(oltPonLinkPreAssignedEqD).getValue();
    }

    public void setOltPonLinkPreAssignedEqD(Long aOltPonLinkPreAssignedEqD) {
        getProperty(oltPonLinkPreAssignedEqD).setValue(aOltPonLinkPreAssignedEqD);
    }

    public Long getOltPonLinkSNAcquisitionState() {
        return (Long) getProperty(oltPonLinkSNAcquisitionState).getValue();
    }

    public void setOltPonLinkSNAcquisitionState(Long aOltPonLinkSNAcquisitionState) {
        // Neither SN acquisition property (columns 37 and 38) is passed to prepareSave, so values
        // set here stay out of modify's save.
        getProperty(oltPonLinkSNAcquisitionState).setValue(aOltPonLinkSNAcquisitionState);
    }

    public Long getOltPonLinkSNAcquisitionInterval() {
        return (Long) getProperty(oltPonLinkSNAcquisitionInterval).getValue();
    }

    public void setOltPonLinkSNAcquisitionInterval(Long aOltPonLinkSNAcquisitionInterval) {
        getProperty(oltPonLinkSNAcquisitionInterval).setValue(aOltPonLinkSNAcquisitionInterval);
    }

    public Long getOltPonLinkKeyExchangeState() {
        return (Long) getProperty(oltPonLinkKeyExchangeState).getValue();
    }

    public void setOltPonLinkKeyExchangeState(Long aOltPonLinkKeyExchangeState) {
        // The two key exchange properties (columns 39 and 40) are, like the SN acquisition pair,
        // read but not saved by modify.
        getProperty(oltPonLinkKeyExchangeState).setValue(aOltPonLinkKeyExchangeState);
    }

    public Long getOltPonLinkKeyExchangeInterval() {
        return (Long) getProperty(oltPonLinkKeyExchangeInterval).getValue();
    }

    public void setOltPonLinkKeyExchangeInterval(Long aOltPonLinkKeyExchangeInterval) {
        getProperty(oltPonLinkKeyExchangeInterval).setValue(aOltPonLinkKeyExchangeInterval);
    }

    public Long getOltPonLinkUsCounterInvalidPkt() {
        return (Long) getProperty(oltPonLinkUsCounterInvalidPkt).getValue();
    }

    public void setOltPonLinkUsCounterInvalidPkt(Long aOltPonLinkUsCounterInvalidPkt) {
        // The counter properties from here through oltPonLinkDsTransmittedByte, columns 41 to 54,
        // are read by both retrieve methods, but modify never passes them to prepareSave.
        getProperty(oltPonLinkUsCounterInvalidPkt).setValue(aOltPonLinkUsCounterInvalidPkt);
    }

    public Long getOltPonLinkUsCounterPkt() {
        return (Long) getProperty(oltPonLinkUsCounterPkt).getValue();
    }

    public void setOltPonLinkUsCounterPkt(Long aOltPonLinkUsCounterPkt) {
        getProperty(oltPonLinkUsCounterPkt).setValue(aOltPonLinkUsCounterPkt);
    }

    public Long getOltPonLinkUsCounterValidPloam() {
        return (Long) getProperty(oltPonLinkUsCounterValidPloam).getValue();
    }

    public void setOltPonLinkUsCounterValidPloam(Long aOltPonLinkUsCounterValidPloam) {
        getProperty(oltPonLinkUsCounterValidPloam).setValue(aOltPonLinkUsCounterValidPloam);
    }

    public Long getOltPonLinkUsCounterValidNonIdlePloam() {
        return (Long) getProperty(oltPonLinkUsCounterValidNonIdlePloam).getValue();
    }

    public void setOltPonLinkUsCounterValidNonIdlePloam(Long aOltPonLinkUsCounterValidNonIdlePloam) {
        getProperty(oltPonLinkUsCounterValidNonIdlePloam).setValue(aOltPonLinkUsCounterValidNonIdlePloam);
    }

    public Long getOltPonLinkUsCounterErrPloam() {
        return (Long) getProperty(oltPonLinkUsCounterErrPloam).getValue();
    }

    public void setOltPonLinkUsCounterErrPloam(Long aOltPonLinkUsCounterErrPloam) {
        getProperty(oltPonLinkUsCounterErrPloam).setValue(aOltPonLinkUsCounterErrPloam);
    }

    public Long getOltPonLinkUsTMCounterCrcDropPkt() {
        return (Long) getProperty(oltPonLinkUsTMCounterCrcDropPkt).getValue();
    }

    public void setOltPonLinkUsTMCounterCrcDropPkt(Long aOltPonLinkUsTMCounterCrcDropPkt) {
        getProperty(oltPonLinkUsTMCounterCrcDropPkt).setValue(aOltPonLinkUsTMCounterCrcDropPkt);
    }

    public Long getOltPonLinkUsTMCounterSecurityDropPkt() {
        return (Long) getProperty(oltPonLinkUsTMCounterSecurityDropPkt).getValue();
    }

    public void setOltPonLinkUsTMCounterSecurityDropPkt(Long aOltPonLinkUsTMCounterSecurityDropPkt) {
        getProperty(oltPonLinkUsTMCounterSecurityDropPkt).setValue(aOltPonLinkUsTMCounterSecurityDropPkt);
    }

    /**
     * First of the downstream counters; it follows the same read-only-in-practice pattern as the
     * upstream ones above.
     */
    public Long getOltPonLinkDsCounterPkt() {
        return (Long) getProperty(oltPonLinkDsCounterPkt).getValue();
    }

    public void setOltPonLinkDsCounterPkt(Long aOltPonLinkDsCounterPkt) {
        getProperty(oltPonLinkDsCounterPkt).setValue(aOltPonLinkDsCounterPkt);
    }

    public Long getOltPonLinkDsCounterPloam() {
        return (Long) getProperty(oltPonLinkDsCounterPloam).getValue();
    }

    public void setOltPonLinkDsCounterPloam(Long aOltPonLinkDsCounterPloam) {
        getProperty(oltPonLinkDsCounterPloam).setValue(aOltPonLinkDsCounterPloam);
    }

    public Long getOltPonLinkDsTMCounterValidPkt() {
        return (Long) getProperty(oltPonLinkDsTMCounterValidPkt).getValue();
    }

    public void setOltPonLinkDsTMCounterValidPkt(Long aOltPonLinkDsTMCounterValidPkt) {
        getProperty(oltPonLinkDsTMCounterValidPkt).setValue(aOltPonLinkDsTMCounterValidPkt);
    }

    public Long getOltPonLinkDsTMCounterCrcPkt() {
        return (Long) getProperty(oltPonLinkDsTMCounterCrcPkt).getValue();
    }

    public void setOltPonLinkDsTMCounterCrcPkt(Long aOltPonLinkDsTMCounterCrcPkt) {
        getProperty(oltPonLinkDsTMCounterCrcPkt).setValue(aOltPonLinkDsTMCounterCrcPkt);
    }

    public Long getOltPonLinkDsTMCounterCpuValidPkt() {
        return (Long) getProperty(oltPonLinkDsTMCounterCpuValidPkt).getValue();
    }

    public void setOltPonLinkDsTMCounterCpuValidPkt(Long aOltPonLinkDsTMCounterCpuValidPkt) {
        getProperty(oltPonLinkDsTMCounterCpuValidPkt).setValue(aOltPonLinkDsTMCounterCpuValidPkt);
    }

    public Long getOltPonLinkDsTMCounterCpuDropPkt() {
        return (Long) getProperty(oltPonLinkDsTMCounterCpuDropPkt).getValue();
    }

    public void setOltPonLinkDsTMCounterCpuDropPkt(Long aOltPonLinkDsTMCounterCpuDropPkt) {
        getProperty(oltPonLinkDsTMCounterCpuDropPkt).setValue(aOltPonLinkDsTMCounterCpuDropPkt);
    }

    public Long getOltPonLinkDsTransmittedByte() {
        return (Long) getProperty(oltPonLinkDsTransmittedByte).getValue();
    }

    public void setOltPonLinkDsTransmittedByte(Long aOltPonLinkDsTransmittedByte) {
        // Column 54, the last of the 14 counter-style properties that modify does not save.
        getProperty(oltPonLinkDsTransmittedByte).setValue(aOltPonLinkDsTransmittedByte);
    }

    public Long getOltPonLinkDsInterwork() {
        return (Long) getProperty(oltPonLinkDsInterwork).getValue();
    }

    public void setOltPonLinkDsInterwork(Long aOltPonLinkDsInterwork) {
        // oltPonLinkDsInterwork starts the run of columns 55 to 58, all four of which modify
        // saves.
        getProperty(oltPonLinkDsInterwork).setValue(aOltPonLinkDsInterwork);
    }

    public Long getOltPonLinkDsKeyMode() {
        return (Long) getProperty(oltPonLinkDsKeyMode).getValue();
    }

    public void setOltPonLinkDsKeyMode(Long aOltPonLinkDsKeyMode) {
        getProperty(oltPonLinkDsKeyMode).setValue(aOltPonLinkDsKeyMode);
    }

    public Long getOltPonLinkUsInterwork() {
        return (Long) getProperty(oltPonLinkUsInterwork).getValue();
    }

    public void setOltPonLinkUsInterwork(Long aOltPonLinkUsInterwork) {
        getProperty(oltPonLinkUsInterwork).setValue(aOltPonLinkUsInterwork);
    }

    public Long getOltPonLinkDsQosMappingMethod() {
        return (Long) getProperty(oltPonLinkDsQosMappingMethod).getValue();
    }

    public void setOltPonLinkDsQosMappingMethod(Long aOltPonLinkDsQosMappingMethod) {
        // Last setter; oltPonLinkDsQosMappingMethod is also the last property passed to
        // prepareSave in modify.
        getProperty(oltPonLinkDsQosMappingMethod).setValue(aOltPonLinkDsQosMappingMethod);
    }

    /* --------------------------------- methods ------------------------------ */
    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.SnmpMibBean#load()
     */
    public boolean retrieve() throws MibBeanException {
        // All 29 properties go through prepareRead, in the order init registers them, before load
        // is called. retrieveAll repeats this exact list, so both must be edited together.
        // getProperty is not overridden in this class, so super.getProperty here is the same
        // lookup the accessors use.
        prepareRead(super.getProperty(oltPonLinkTotalUsBW));
        prepareRead(super.getProperty(oltPonLinkActivate));
        prepareRead(super.getProperty(oltPonLinkState));
        prepareRead(super.getProperty(oltPonLinkMode));
        prepareRead(super.getProperty(oltPonLinkMaxRTD));
        prepareRead(super.getProperty(oltPonLinkMaxONURspTime));
        prepareRead(super.getProperty(oltPonLinkPreAssignedEqD));
        prepareRead(super.getProperty(oltPonLinkSNAcquisitionState));
        prepareRead(super.getProperty(oltPonLinkSNAcquisitionInterval));
        prepareRead(super.getProperty(oltPonLinkKeyExchangeState));
        prepareRead(super.getProperty(oltPonLinkKeyExchangeInterval));
        prepareRead(super.getProperty(oltPonLinkUsCounterInvalidPkt));
        prepareRead(super.getProperty(oltPonLinkUsCounterPkt));
        prepareRead(super.getProperty(oltPonLinkUsCounterValidPloam));
        prepareRead(super.getProperty(oltPonLinkUsCounterValidNonIdlePloam));
        prepareRead(super.getProperty(oltPonLinkUsCounterErrPloam));
        prepareRead(super.getProperty(oltPonLinkUsTMCounterCrcDropPkt));
        prepareRead(super.getProperty(oltPonLinkUsTMCounterSecurityDropPkt));
        prepareRead(super.getProperty(oltPonLinkDsCounterPkt));
        prepareRead(super.getProperty(oltPonLinkDsCounterPloam));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterValidPkt));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterCrcPkt));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterCpuValidPkt));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterCpuDropPkt));
        prepareRead(super.getProperty(oltPonLinkDsTransmittedByte));
        prepareRead(super.getProperty(oltPonLinkDsInterwork));
        prepareRead(super.getProperty(oltPonLinkDsKeyMode));
        prepareRead(super.getProperty(oltPonLinkUsInterwork));
        prepareRead(super.getProperty(oltPonLinkDsQosMappingMethod));
        // Returns load's boolean unchanged. Nothing is caught here, so a MibBeanException from any
        // call in this method propagates to the caller.
        return load();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.SnmpMibBean#loadAll()
     */
    public Vector retrieveAll() throws MibBeanException {
        // These are the same 29 prepareRead calls as in retrieve; only the final call differs.
        prepareRead(super.getProperty(oltPonLinkTotalUsBW));
        prepareRead(super.getProperty(oltPonLinkActivate));
        prepareRead(super.getProperty(oltPonLinkState));
        prepareRead(super.getProperty(oltPonLinkMode));
        prepareRead(super.getProperty(oltPonLinkMaxRTD));
        prepareRead(super.getProperty(oltPonLinkMaxONURspTime));
        prepareRead(super.getProperty(oltPonLinkPreAssignedEqD));
        prepareRead(super.getProperty(oltPonLinkSNAcquisitionState));
        prepareRead(super.getProperty(oltPonLinkSNAcquisitionInterval));
        prepareRead(super.getProperty(oltPonLinkKeyExchangeState));
        prepareRead(super.getProperty(oltPonLinkKeyExchangeInterval));
        prepareRead(super.getProperty(oltPonLinkUsCounterInvalidPkt));
        prepareRead(super.getProperty(oltPonLinkUsCounterPkt));
        prepareRead(super.getProperty(oltPonLinkUsCounterValidPloam));
        prepareRead(super.getProperty(oltPonLinkUsCounterValidNonIdlePloam));
        prepareRead(super.getProperty(oltPonLinkUsCounterErrPloam));
        prepareRead(super.getProperty(oltPonLinkUsTMCounterCrcDropPkt));
        prepareRead(super.getProperty(oltPonLinkUsTMCounterSecurityDropPkt));
        prepareRead(super.getProperty(oltPonLinkDsCounterPkt));
        prepareRead(super.getProperty(oltPonLinkDsCounterPloam));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterValidPkt));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterCrcPkt));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterCpuValidPkt));
        prepareRead(super.getProperty(oltPonLinkDsTMCounterCpuDropPkt));
        prepareRead(super.getProperty(oltPonLinkDsTransmittedByte));
        prepareRead(super.getProperty(oltPonLinkDsInterwork));
        prepareRead(super.getProperty(oltPonLinkDsKeyMode));
        prepareRead(super.getProperty(oltPonLinkUsInterwork));
        prepareRead(super.getProperty(oltPonLinkDsQosMappingMethod));
        // Returns the Vector from loadAll directly. The int array has two entries, the same as the
        // number of index positions used by the slot and port accessors.
        return loadAll(new int[] { 1, 1 });
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.SnmpMibBean#save()
     */
    public boolean modify() throws MibBeanException {
        // Only eight properties go through prepareSave: oltPonLinkTotalUsBW, the three at columns
        // 34 to 36 and the four at 55 to 58. The other 21 have setters but are left out of this
        // save, which uses the plain getProperty lookup.
        prepareSave(getProperty(oltPonLinkTotalUsBW));
        prepareSave(getProperty(oltPonLinkMaxRTD));
        prepareSave(getProperty(oltPonLinkMaxONURspTime));
        prepareSave(getProperty(oltPonLinkPreAssignedEqD));
        prepareSave(getProperty(oltPonLinkDsInterwork));
        prepareSave(getProperty(oltPonLinkDsKeyMode));
        prepareSave(getProperty(oltPonLinkUsInterwork));
        prepareSave(getProperty(oltPonLinkDsQosMappingMethod));
        // Returns save's boolean unchanged. As in the read methods, a MibBeanException is not
        // caught here.
        return save();
    }
}
