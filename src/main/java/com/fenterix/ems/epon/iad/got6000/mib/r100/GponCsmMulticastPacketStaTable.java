/*
 * Maps one row of an SNMP table of counters onto named properties of the SnmpMibBean base class,
 * which reads them through the ISnmpProxy given to the constructor. The constructor runs init,
 * which registers thirteen properties, each pairing a name constant with an OID column and a type
 * byte. The getters and setters then look those properties up by the same names. retrieve and
 * retrieveAll call prepareRead on every column except the first and then return what the base
 * class load or loadAll produces. The first column's value is never read as a property; its
 * accessors use row index position 0 instead.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/*
 * This class implements OID table gponCsmMulticastPacketStaTable
 *
 */
public class GponCsmMulticastPacketStaTable extends SnmpMibBean {

    /**
     * Each constant is used twice: as the key init registers a property under and as the name
     * passed to SnmpMibBeanProperty. The accessors look properties up by the same string, so
     * renaming a constant changes registration and lookup together.
     */
    public static final String GponCsmMulticastPacketStaVid = "GponCsmMulticastPacketStaVid";
    /**
     * This is the one non-index column registered with type byte 2, the same as the index column,
     * so its accessors use Integer while every column after it uses BigInteger.
     */
    public static final String GponCsmMulticastStaActiveGroupNum = "GponCsmMulticastStaActiveGroupNum";
    /**
     * The eleven columns from here to the end are registered with type byte 70, and their getters
     * cast to BigInteger. A value of any other type stored in one of them would make that getter
     * throw ClassCastException.
     */
    public static final String GponCsmMulticastStaSentJoin = "GponCsmMulticastStaSentJoin";
    public static final String GponCsmMulticastStaRecvJoin = "GponCsmMulticastStaRecvJoin";
    public static final String GponCsmMulticastStaSucessJoin = "GponCsmMulticastStaSucessJoin";
    public static final String GponCsmMulticastStaUnsucessJoin = "GponCsmMulticastStaUnsucessJoin";
    public static final String GponCsmMulticastStaSentLeave = "GponCsmMulticastStaSentLeave";
    public static final String GponCsmMulticastStaRecvLeave = "GponCsmMulticastStaRecvLeave";
    public static final String GponCsmMulticastStaSentGQuery = "GponCsmMulticastStaSentGQuery";
    public static final String GponCsmMulticastStaRecvGQuery = "GponCsmMulticastStaRecvGQuery";
    public static final String GponCsmMulticastStaSentSQuery = "GponCsmMulticastStaSentSQuery";
    public static final String GponCsmMulticastStaRecvSQuery = "GponCsmMulticastStaRecvSQuery";
    /**
     * Last column, OID suffix 13. A new column needs a constant, an initProperty entry, a getter
     * and setter, and a prepareRead line in both retrieve and retrieveAll.
     */
    public static final String GponCsmMulticastStaRecvInvalidIgmp = "GponCsmMulticastStaRecvInvalidIgmp";

    /**
     * Full constructor of GponCsmMulticastPacketStaTable.
     *
     * @param aSnmpProxy snmp proxy engine
     */
    public GponCsmMulticastPacketStaTable(ISnmpProxy aSnmpProxy) {
        // Java runs the base constructor first, so the proxy is in place before init registers
        // properties. Every accessor looks up a property that init registers, so init has to
        // finish before any getter or setter is used.
        super(aSnmpProxy);
        init();
    }

    /**
     * The OIDs registered here share the prefix .1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1 and differ
     * only in the last sub-identifier, 1 to 13, which runs in the same order as the constants.
     */
    @Override
    protected void init() {
        // Suffix 1 is registered like the others, but neither retrieve nor retrieveAll calls
        // prepareRead on it, and its getter reads index position 0 rather than this property.
        initProperty(GponCsmMulticastPacketStaVid, new SnmpMibBeanProperty(GponCsmMulticastPacketStaVid,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.1",
                (byte) 2));
        // Registered with type byte 2, matching the Integer cast in its getter and the Integer
        // parameter of its setter.
        initProperty(GponCsmMulticastStaActiveGroupNum, new SnmpMibBeanProperty(GponCsmMulticastStaActiveGroupNum,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.2",
                (byte) 2));
        initProperty(GponCsmMulticastStaSentJoin, new SnmpMibBeanProperty(GponCsmMulticastStaSentJoin,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.3", (byte) 70));
        initProperty(GponCsmMulticastStaRecvJoin, new SnmpMibBeanProperty(GponCsmMulticastStaRecvJoin,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.4", (byte) 70));
        initProperty(GponCsmMulticastStaSucessJoin, new SnmpMibBeanProperty(GponCsmMulticastStaSucessJoin,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.5", (byte) 70));
        initProperty(GponCsmMulticastStaUnsucessJoin, new SnmpMibBeanProperty(GponCsmMulticastStaUnsucessJoin,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.6", (byte) 70));
        initProperty(GponCsmMulticastStaSentLeave, new SnmpMibBeanProperty(GponCsmMulticastStaSentLeave,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.7", (byte) 70));
        initProperty(GponCsmMulticastStaRecvLeave, new SnmpMibBeanProperty(GponCsmMulticastStaRecvLeave,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.8", (byte) 70));
        initProperty(GponCsmMulticastStaSentGQuery, new SnmpMibBeanProperty(GponCsmMulticastStaSentGQuery,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.9", (byte) 70));
        initProperty(GponCsmMulticastStaRecvGQuery, new SnmpMibBeanProperty(GponCsmMulticastStaRecvGQuery,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.10", (byte) 70));
        initProperty(GponCsmMulticastStaSentSQuery, new SnmpMibBeanProperty(GponCsmMulticastStaSentSQuery,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.11", (byte) 70));
        initProperty(GponCsmMulticastStaRecvSQuery, new SnmpMibBeanProperty(GponCsmMulticastStaRecvSQuery,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.12", (byte) 70));
        initProperty(GponCsmMulticastStaRecvInvalidIgmp, new SnmpMibBeanProperty(GponCsmMulticastStaRecvInvalidIgmp,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.13", (byte) 70));
    }

    /**
     * Get the value of the UtsGponCsmMulticastPacketStaVid
     */
    public Integer getGponCsmMulticastPacketStaVid() {
        // Returns the value at position 0 of the base class row index, cast to Integer. The
        // matching setter writes the same slot.
        return (Integer)getIndex(0);
    }

    /**
     * Set the value of the UtsGponCsmMulticastPacketStaVid
     */
    public void setGponCsmMulticastPacketStaVid(Integer aUtsGponCsmMulticastPacketStaVid) {
        // Writes index position 0, the slot the getter reads. The registered Vid property is not
        // referenced here.
        setIndex(0, aUtsGponCsmMulticastPacketStaVid);
    }


    /**
     * Get the value of the UtsGponCsmStaActiveGroupNum
     */
    public Integer getGponCsmMulticastStaActiveGroupNum() {
        // Reads the registered property's current value and casts it to Integer, matching the type
        // byte 2 this column was given in init.
        return (Integer)getProperty(GponCsmMulticastStaActiveGroupNum).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaActiveGroupNum
     */
    public void setGponCsmMulticastStaActiveGroupNum(Integer aUtsGponCsmMulticastStaActiveGroupNum) {
        getProperty(GponCsmMulticastStaActiveGroupNum).setValue(aUtsGponCsmMulticastStaActiveGroupNum);
    }


    /**
     * Get the value of the UtsGponCsmStaSentJoin
     */
    public BigInteger getGponCsmMulticastStaSentJoin() {
        // The BigInteger cast matches the type byte 70 given to this column in init. The same
        // pattern repeats for every counter getter below.
        return (BigInteger)getProperty(GponCsmMulticastStaSentJoin).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaSentJoin
     */
    public void setGponCsmMulticastStaSentJoin(BigInteger aUtsGponCsmMulticastStaSentJoin) {
        // Only updates the registered property's value. Nothing in this class writes properties
        // back through the proxy, because retrieve and retrieveAll only call prepareRead.
        getProperty(GponCsmMulticastStaSentJoin).setValue(aUtsGponCsmMulticastStaSentJoin);
    }


    /**
     * Get the value of the UtsGponCsmStaRecvJoin
     */
    public BigInteger getGponCsmMulticastStaRecvJoin() {
        return (BigInteger)getProperty(GponCsmMulticastStaRecvJoin).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaRecvJoin
     */
    public void setGponCsmMulticastStaRecvJoin(BigInteger aUtsGponCsmMulticastStaRecvJoin) {
        getProperty(GponCsmMulticastStaRecvJoin).setValue(aUtsGponCsmMulticastStaRecvJoin);
    }


    /**
     * Get the value of the UtsGponCsmStaSucessJoin
     */
    public BigInteger getGponCsmMulticastStaSucessJoin() {
        return (BigInteger)getProperty(GponCsmMulticastStaSucessJoin).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaSucessJoin
     */
    public void setGponCsmMulticastStaSucessJoin(BigInteger aUtsGponCsmMulticastStaSucessJoin) {
        getProperty(GponCsmMulticastStaSucessJoin).setValue(aUtsGponCsmMulticastStaSucessJoin);
    }


    /**
     * Get the value of the UtsGponCsmStaUnsucessJoin
     */
    public BigInteger getGponCsmMulticastStaUnsucessJoin() {
        return (BigInteger)getProperty(GponCsmMulticastStaUnsucessJoin).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaUnsucessJoin
     */
    public void setGponCsmMulticastStaUnsucessJoin(BigInteger aUtsGponCsmMulticastStaUnsucessJoin) {
        getProperty(GponCsmMulticastStaUnsucessJoin).setValue(aUtsGponCsmMulticastStaUnsucessJoin);
    }


    /**
     * Get the value of the UtsGponCsmStaSentLeave
     */
    public BigInteger getGponCsmMulticastStaSentLeave() {
        return (BigInteger)getProperty(GponCsmMulticastStaSentLeave).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaSentLeave
     */
    public void setGponCsmMulticastStaSentLeave(BigInteger aUtsGponCsmMulticastStaSentLeave) {
        getProperty(GponCsmMulticastStaSentLeave).setValue(aUtsGponCsmMulticastStaSentLeave);
    }


    /**
     * Get the value of the UtsGponCsmStaRecvLeave
     */
    public BigInteger getGponCsmMulticastStaRecvLeave() {
        return (BigInteger)getProperty(GponCsmMulticastStaRecvLeave).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaRecvLeave
     */
    public void setGponCsmMulticastStaRecvLeave(BigInteger aUtsGponCsmMulticastStaRecvLeave) {
        getProperty(GponCsmMulticastStaRecvLeave).setValue(aUtsGponCsmMulticastStaRecvLeave);
    }


    /**
     * Get the value of the UtsGponCsmStaSentGQuery
     */
    public BigInteger getGponCsmMulticastStaSentGQuery() {
        return (BigInteger)getProperty(GponCsmMulticastStaSentGQuery).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaSentGQuery
     */
    public void setGponCsmMulticastStaSentGQuery(BigInteger aUtsGponCsmMulticastStaSentGQuery) {
        getProperty(GponCsmMulticastStaSentGQuery).setValue(aUtsGponCsmMulticastStaSentGQuery);
    }


    /**
     * Get the value of the UtsGponCsmStaRecvGQuery
     */
    public BigInteger getGponCsmMulticastStaRecvGQuery() {
        return (BigInteger)getProperty(GponCsmMulticastStaRecvGQuery).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaRecvGQuery
     */
    public void setGponCsmMulticastStaRecvGQuery(BigInteger aUtsGponCsmMulticastStaRecvGQuery) {
        getProperty(GponCsmMulticastStaRecvGQuery).setValue(aUtsGponCsmMulticastStaRecvGQuery);
    }


    /**
     * Get the value of the UtsGponCsmStaSentSQuery
     */
    public BigInteger getGponCsmMulticastStaSentSQuery() {
        return (BigInteger)getProperty(GponCsmMulticastStaSentSQuery).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaSentSQuery
     */
    public void setGponCsmMulticastStaSentSQuery(BigInteger aUtsGponCsmMulticastStaSentSQuery) {
        getProperty(GponCsmMulticastStaSentSQuery).setValue(aUtsGponCsmMulticastStaSentSQuery);
    }


    /**
     * Get the value of the UtsGponCsmStaRecvSQuery
     */
    public BigInteger getGponCsmMulticastStaRecvSQuery() {
        return (BigInteger)getProperty(GponCsmMulticastStaRecvSQuery).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaRecvSQuery
     */
    public void setGponCsmMulticastStaRecvSQuery(BigInteger aUtsGponCsmMulticastStaRecvSQuery) {
        getProperty(GponCsmMulticastStaRecvSQuery).setValue(aUtsGponCsmMulticastStaRecvSQuery);
    }


    /**
     * Get the value of the UtsGponCsmStaRecvInvalidIgmp
     */
    public BigInteger getGponCsmMulticastStaRecvInvalidIgmp() {
        // Last of the BigInteger counter getters; it reads the property registered with OID suffix
        // 13.
        return (BigInteger)getProperty(GponCsmMulticastStaRecvInvalidIgmp).getValue();
    }

    /**
     * Set the value of the UtsGponCsmStaRecvInvalidIgmp
     */
    public void setGponCsmMulticastStaRecvInvalidIgmp(BigInteger aUtsGponCsmMulticastStaRecvInvalidIgmp) {
        // Like the other setters, it replaces the in-memory value only. A caller must pass a
        // BigInteger, because the getter casts to that type.
        getProperty(GponCsmMulticastStaRecvInvalidIgmp).setValue(aUtsGponCsmMulticastStaRecvInvalidIgmp);
    }


    /**
     * Retrieve Data of this gponCsmMulticastPacketStaTable from proxy.
     */
    @Override
    public boolean retrieve() throws MibBeanException {
        // prepareRead is called on the twelve non-index columns in OID order, suffixes 2 to 13,
        // and load comes last because its result is what retrieve returns.
        prepareRead(super.getProperty(GponCsmMulticastStaActiveGroupNum));
        prepareRead(super.getProperty(GponCsmMulticastStaSentJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaSucessJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaUnsucessJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaSentLeave));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvLeave));
        prepareRead(super.getProperty(GponCsmMulticastStaSentGQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvGQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaSentSQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvSQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvInvalidIgmp));
        // Returns load's boolean unchanged; failures reach the caller as the declared
        // MibBeanException.
        return load();

    }


    /**
     * Retrieve all GponCsmMulticastPacketStaTable data from proxy.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        // Prepares the same twelve columns in the same order as retrieve. The two lists have to be
        // kept in step when a column is added or removed.
        prepareRead(super.getProperty(GponCsmMulticastStaActiveGroupNum));
        prepareRead(super.getProperty(GponCsmMulticastStaSentJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaSucessJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaUnsucessJoin));
        prepareRead(super.getProperty(GponCsmMulticastStaSentLeave));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvLeave));
        prepareRead(super.getProperty(GponCsmMulticastStaSentGQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvGQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaSentSQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvSQuery));
        prepareRead(super.getProperty(GponCsmMulticastStaRecvInvalidIgmp));
        // Instead of a single boolean, returns the Vector that loadAll produces when called with
        // the one-element int array {1}.
        return loadAll(new int[]{1});
    }

}
