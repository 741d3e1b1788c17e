/*
 * Maps a row of a user session table onto a bean keyed by two index parts: a numeric session id at
 * index 0 and a session name at index 1, kept as bytes. init registers the columns, the typed
 * accessors read and write their values, and the Display getters turn the stored time bytes into
 * text through DateAndTimeUtil. retrieve and retrieveAll prepare the four non-index columns, then
 * load one row or all rows.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;

import java.util.Vector;

public class GponUsrSessTable extends SnmpMibBean {
    public static final String GponUsrSessId = "GponUsrSessId";

    public static final String GponUsrSessName = "GponUsrSessName";

    public static final String GponUsrSessLoginTime = "GponUsrSessLoginTime";

    public static final String GponUsrSessIdleTime = "GponUsrSessIdleTime";

    public static final String GponUsrSessPos = "GponUsrSessPos";

    public static final String GponUsrSessLastChgTime = "GponUsrSessLastChgTime";

    /**
     * The two Display names are never registered in init; they only name the derived text getters.
     */
    public static final String GponUsrSessLoginTimeDisplay="GponUsrSessLoginTimeDisplay";
    
    public static final String GponUsrSessLastChgTimeDisplay="GponUsrSessLastChgTimeDisplay";
    
    public GponUsrSessTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Session id and name are registered as columns 1 and 2, but their values live in the index.
     * The other getters cast by type code: 2 to Integer, 4 to String and 101 to byte[].
     */
    protected void init() {
        initProperty(GponUsrSessId, new SnmpMibBeanProperty(GponUsrSessId,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.1.1.1", (byte) 2));
        initProperty(GponUsrSessName, new SnmpMibBeanProperty(GponUsrSessName,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.1.1.2", (byte) 101));
        initProperty(GponUsrSessLoginTime, new SnmpMibBeanProperty(GponUsrSessLoginTime,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.1.1.3", (byte) 101));
        initProperty(GponUsrSessIdleTime, new SnmpMibBeanProperty(GponUsrSessIdleTime,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.1.1.4", (byte) 2));
        initProperty(GponUsrSessPos,
                new SnmpMibBeanProperty(GponUsrSessPos, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.1.1.5", (byte) 4));
        initProperty(GponUsrSessLastChgTime, new SnmpMibBeanProperty(GponUsrSessLastChgTime,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.1.1.6", (byte) 101));
    }

    public Integer getGponUsrSessId() {
        return (Integer) getIndex(0);
    }

    public void setGponUsrSessId(Integer aUtsGponUsrSessId) {
        setIndex(0, aUtsGponUsrSessId);
    }

    /**
     * The name index is stored as raw bytes and decoded with the platform default charset, the
     * same charset the setter uses to encode it, so the two must stay in step. A null index makes
     * the String constructor throw NullPointerException.
     */
    public String getGponUsrSessName() {
        return new String((byte[]) getIndex(1));
    }

    /**
     * A null name throws NullPointerException from getBytes before the index is changed.
     */
    public void setGponUsrSessName(String aUtsGponUsrSessName) {
        byte[] index = aUtsGponUsrSessName.getBytes();
        setIndex(1, index);
    }

    public byte[] getGponUsrSessLoginTime() {
        return (byte[]) getProperty(GponUsrSessLoginTime).getValue();
    }

    public void setGponUsrSessLoginTime(byte[] aUtsGponUsrSessLoginTime) {
        getProperty(GponUsrSessLoginTime).setValue(aUtsGponUsrSessLoginTime);
    }

    /**
     * The stored bytes are read on each call, so the text follows the last load or set. How null
     * or empty bytes are shown is left to DateAndTimeUtil.bytes2String.
     */
    public String getGponUsrSessLoginTimeDisplay() {
        return DateAndTimeUtil.bytes2String(getGponUsrSessLoginTime());
    }

    /**
     * 
     * @see also this.setGponUsrSessLoginTime(long aUtsGponUsrSessLoginTime)
     */
    public void setGponUsrSessLoginTimeDisplay(String aUtsGponUsrSessLoginTime) {
    }
    
    /**
     * This overloads the byte[] setter: the long is converted by DateAndTimeUtil.Long2Bytes_8 and
     * stored as bytes, so both the byte getter and the Display getter see the converted value.
     */
    public void setGponUsrSessLoginTime(long aUtsGponUsrSessLoginTime) {
        getProperty(GponUsrSessLoginTime).setValue(DateAndTimeUtil.Long2Bytes_8(aUtsGponUsrSessLoginTime));
    }


    public Integer getGponUsrSessIdleTime() {
        return (Integer) getProperty(GponUsrSessIdleTime).getValue();
    }

    public void setGponUsrSessIdleTime(Integer aUtsGponUsrSessIdleTime) {
        getProperty(GponUsrSessIdleTime).setValue(aUtsGponUsrSessIdleTime);
    }

    public String getGponUsrSessPos() {
        return (String) getProperty(GponUsrSessPos).getValue();
    }

    public void setGponUsrSessPos(String aUtsGponUsrSessPos) {
        getProperty(GponUsrSessPos).setValue(aUtsGponUsrSessPos);
    }

    /**
     * Like the login time, this column holds raw bytes, and getGponUsrSessLastChgTimeDisplay turns
     * them into text.
     */
    public byte[] getGponUsrSessLastChgTime() {
        return (byte[]) getProperty(GponUsrSessLastChgTime).getValue();
    }

    public void setGponUsrSessLastChgTime(byte[] aUtsGponUsrSessLastChgTime) {
        getProperty(GponUsrSessLastChgTime).setValue(aUtsGponUsrSessLastChgTime);
    }

    public String getGponUsrSessLastChgTimeDisplay() {
        return DateAndTimeUtil.bytes2String(getGponUsrSessLastChgTime());
    }

    /**
     * 
     * @see also this.setGponUsrSessLastChgTime(long aUtsGponUsrSessLastChgTime)
     */
    public void setGponUsrSessLastChgTimeDisplay(String aUtsGponUsrSessLastChgTime) {
    }
    
    /**
     * The long goes through the same Long2Bytes_8 conversion as the login time setter before it is
     * stored.
     */
    public void setGponUsrSessLastChgTime(long aUtsGponUsrSessLastChgTime) {
        getProperty(GponUsrSessLastChgTime).setValue(DateAndTimeUtil.Long2Bytes_8(aUtsGponUsrSessLastChgTime));
    }

    // -----------------------DA----------------------

    public boolean retrieve() throws MibBeanException {
        // Only the four non-index columns are prepared; the id and the name come from the index.
        prepareRead(super.getProperty(GponUsrSessLoginTime));
        prepareRead(super.getProperty(GponUsrSessIdleTime));
        prepareRead(super.getProperty(GponUsrSessPos));
        prepareRead(super.getProperty(GponUsrSessLastChgTime));
        return load();

    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponUsrSessLoginTime));
        prepareRead(super.getProperty(GponUsrSessIdleTime));
        prepareRead(super.getProperty(GponUsrSessPos));
        prepareRead(super.getProperty(GponUsrSessLastChgTime));
        // This passes two entries where the other tables pass { 1 }, and this bean alone of the
        // three holds two index parts. The Vector holds the loaded rows.
        return loadAll(new int[] { 1, -2 });
    }
}
