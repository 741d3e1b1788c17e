/*
 * Maps one SNMP table row describing a GPON module's physical status to a bean. init registers
 * each column name with its OID and a type code. The row key, the FID, lives in index 0, and the
 * other columns are held as properties. retrieve and retrieveAll first mark each stored column for
 * reading and then call load or loadAll, after which the typed getters return what was read. The
 * four Display getters compute text from those read values: timestamps become DateAndTime strings
 * and the FID becomes a module label. getGPMSlots runs its own walk of the spec-id column to find
 * the slots that hold one card type.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;
import com.fenterix.ems.epon.topo.common.util.DateAndTime;

import java.math.BigInteger;
import java.util.Vector;

public class GponModulePhyStatTable extends SnmpMibBean {
    public static final String GponModuleEntityPhyFid = "GponModuleEntityPhyFid";                                       //获得设备物理要素表唯一标识FID
    public static final String GponModulePhyPhysicalState = "GponModulePhyPhysicalState";                               //设备运行状态
    public static final String GponModulePhySpecId = "GponModulePhySpecId";                                             //设备的SpecID
    public static final String GponModulePhyProblem = "GponModulePhyProblem";                                           //设备故障码
    public static final String GponModulePhyPwOnTime = "GponModulePhyPwOnTime";                                         //上电时间
    public static final String GponModulePhyWorkingTime = "GponModulePhyWorkingTime";                                   //工作时间，单位秒，起始于最后一次加电
    public static final String GponModulePhyLastRstTime = "GponModulePhyLastRstTime";                                   //最后一次复位的时间
    public static final String GponModulePhyLastRstType = "GponModulePhyLastRstType";                                   //最后一次复位的类型
    public static final String GponModulePhyLastRstMemo = "GponModulePhyLastRstMemo";                                   //最后一次复位的备注
    public static final String GponModulePhyLastChgTime = "GponModulePhyLastChgTime";                                   //最后一次设备单板状态变更的时间
    /**
     * Keys for derived text values; they have no device column of their own and are filled by the
     * matching Display getters below.
     */
    public static final String GponModulePhyPwOnTimeDisplay = "GponModulePhyPwOnTimeDisplay";
    public static final String GponModulePhyLastRstTimeDisplay = "GponModulePhyLastRstTimeDisplay";
    public static final String GponModulePhyLastChgTimeDisplay = "GponModulePhyLastChgTimeDisplay";
    public static final String GponModuleEntityPhyFidDisplay = "GponModuleEntityPhyFidDisplay";

    /**
     * init runs in the constructor so that every property is registered before any accessor looks
     * it up with getProperty.
     */
    public GponModulePhyStatTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        this.init();
    }

    protected void init() {
        // Each column is registered under its own constant as key, so the getProperty(name) calls
        // in the accessors and in retrieve reach the same property object.
        this.initProperty(GponModuleEntityPhyFid, new SnmpMibBeanProperty(GponModuleEntityPhyFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.1", (byte) 2));
        this.initProperty(GponModulePhyPhysicalState, new SnmpMibBeanProperty(GponModulePhyPhysicalState, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.1", (byte) 2));
        this.initProperty(GponModulePhySpecId, new SnmpMibBeanProperty(GponModulePhySpecId, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.2", (byte) 4));
        this.initProperty(GponModulePhyProblem, new SnmpMibBeanProperty(GponModulePhyProblem, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.3", (byte) 4));
        this.initProperty(GponModulePhyPwOnTime, new SnmpMibBeanProperty(GponModulePhyPwOnTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.4", (byte) 101));
        this.initProperty(GponModulePhyWorkingTime, new SnmpMibBeanProperty(GponModulePhyWorkingTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.5", (byte) 70));
        this.initProperty(GponModulePhyLastRstTime, new SnmpMibBeanProperty(GponModulePhyLastRstTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.6", (byte) 101));
        this.initProperty(GponModulePhyLastRstType, new SnmpMibBeanProperty(GponModulePhyLastRstType, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.7", (byte) 4));
        this.initProperty(GponModulePhyLastRstMemo, new SnmpMibBeanProperty(GponModulePhyLastRstMemo, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.8", (byte) 4));
        this.initProperty(GponModulePhyLastChgTime, new SnmpMibBeanProperty(GponModulePhyLastChgTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.9", (byte) 101));

        // These four are registered with the OID "." and are never passed to prepareRead in
        // retrieve or retrieveAll, so their text comes only from the Display getters.
        this.initProperty(GponModulePhyPwOnTimeDisplay, new SnmpMibBeanProperty(GponModulePhyPwOnTimeDisplay, ".", (byte) 4));
        this.initProperty(GponModulePhyLastRstTimeDisplay, new SnmpMibBeanProperty(GponModulePhyLastRstTimeDisplay, ".", (byte) 4));
        this.initProperty(GponModulePhyLastChgTimeDisplay, new SnmpMibBeanProperty(GponModulePhyLastChgTimeDisplay, ".", (byte) 4));
        this.initProperty(GponModuleEntityPhyFidDisplay, new SnmpMibBeanProperty(GponModuleEntityPhyFidDisplay, ".", (byte) 4));
    }

    /**
     * Builds the module label from the FID in index 0, so the label reflects whatever index has
     * been set or loaded at the time of the call.
     */
    public String getGponModuleEntityPhyFidDisplay() {
        return GponModuleIndexUtil.getModuleIndexDisplay2(this.getGponModuleEntityPhyFid());
    }

    /**
     * Returns an empty string both when the power-on time was never read and when DateAndTimeUtil
     * cannot build a DateAndTime from the bytes, so callers never receive null.
     */
    public String getGponModulePhyPwOnTimeDisplay() {
        if(this.getGponModulePhyPwOnTime()==null)return "";
        DateAndTime dat = DateAndTimeUtil.createDateAndtime(this.getGponModulePhyPwOnTime());
        if(dat==null)return "";
        return dat.toString();
    }
    /**
     * Same two empty-string fallbacks as the power-on display, applied to the last-reset
     * timestamp.
     */
    public String getGponModulePhyLastRstTimeDisplay() {
        if(this.getGponModulePhyLastRstTime()==null)return "";
        DateAndTime dat =  DateAndTimeUtil.createDateAndtime(this.getGponModulePhyLastRstTime());
        if(dat==null)return "";
        return dat.toString();
    }
    /**
     * Same two empty-string fallbacks again, applied to the last state-change timestamp.
     */
    public String getGponModulePhyLastChgTimeDisplay() {
        if(this.getGponModulePhyLastChgTime()==null)return "";
        DateAndTime dat = DateAndTimeUtil.createDateAndtime(this.getGponModulePhyLastChgTime());
        if(dat==null)return "";
        return dat.toString();
    }

    /**
     * The FID is the row key and is stored as index 0 rather than as a property value, unlike
     * every other column of this bean.
     */
    public Integer getGponModuleEntityPhyFid() {
        return (Integer) this.getIndex(0);
    }

    public void setGponModuleEntityPhyFid(Integer aUtsGponModuleEntityPhyFid) {
        this.setIndex(0, aUtsGponModuleEntityPhyFid);
    }

    public Integer getGponModulePhyPhysicalState() {
        return (Integer) this.getProperty(GponModulePhyPhysicalState).getValue();
    }

    public void setGponModulePhyPhysicalState(Integer aUtsGponModulePhyPhysicalState) {
        this.getProperty(GponModulePhyPhysicalState).setValue(aUtsGponModulePhyPhysicalState);
    }

    public String getGponModulePhySpecId() {
        return (String) this.getProperty(GponModulePhySpecId).getValue();
    }

    public void setGponModulePhySpecId(String aUtsGponModulePhySpecId) {
        this.getProperty(GponModulePhySpecId).setValue(aUtsGponModulePhySpecId);
    }

    public String getGponModulePhyProblem() {
        return (String) this.getProperty(GponModulePhyProblem).getValue();
    }

    public void setGponModulePhyProblem(String aUtsGponModulePhyProblem) {
        this.getProperty(GponModulePhyProblem).setValue(aUtsGponModulePhyProblem);
    }

    /**
     * Raw octets as read; getGponModulePhyPwOnTimeDisplay turns them into readable text.
     */
    public byte[] getGponModulePhyPwOnTime() {
        return (byte[]) this.getProperty(GponModulePhyPwOnTime).getValue();
    }

    public void setGponModulePhyPwOnTime(byte[] aUtsGponModulePhyPwOnTime) {
        this.getProperty(GponModulePhyPwOnTime).setValue(aUtsGponModulePhyPwOnTime);
    }

    public BigInteger getGponModulePhyWorkingTime() {
        return (BigInteger) this.getProperty(GponModulePhyWorkingTime).getValue();
    }

    public void setGponModulePhyWorkingTime(BigInteger aUtsGponModulePhyWorkingTime) {
        this.getProperty(GponModulePhyWorkingTime).setValue(aUtsGponModulePhyWorkingTime);
    }

    public byte[] getGponModulePhyLastRstTime() {
        return (byte[]) this.getProperty(GponModulePhyLastRstTime).getValue();
    }

    public void setGponModulePhyLastRstTime(byte[] aUtsGponModulePhyLastRstTime) {
        this.getProperty(GponModulePhyLastRstTime).setValue(aUtsGponModulePhyLastRstTime);
    }

    public String getGponModulePhyLastRstType() {
        return (String) this.getProperty(GponModulePhyLastRstType).getValue();
    }

    public void setGponModulePhyLastRstType(String aUtsGponModulePhyLastRstType) {
        this.getProperty(GponModulePhyLastRstType).setValue(aUtsGponModulePhyLastRstType);
    }

    public String getGponModulePhyLastRstMemo() {
        return (String) this.getProperty(GponModulePhyLastRstMemo).getValue();
    }

    public void setGponModulePhyLastRstMemo(String aUtsGponModulePhyLastRstMemo) {
        this.getProperty(GponModulePhyLastRstMemo).setValue(aUtsGponModulePhyLastRstMemo);
    }

    public byte[] getGponModulePhyLastChgTime() {
        return (byte[]) this.getProperty(GponModulePhyLastChgTime).getValue();
    }

    public void setGponModulePhyLastChgTime(byte[] aUtsGponModulePhyLastChgTime) {
        this.getProperty(GponModulePhyLastChgTime).setValue(aUtsGponModulePhyLastChgTime);
    }

    /**
     * Marks the nine device columns for reading and then loads a single row; the FID is not
     * prepared here because it comes from index 0.
     */
    public boolean retrieve() throws MibBeanException {
        this.prepareRead(super.getProperty(GponModulePhyPhysicalState));
        this.prepareRead(super.getProperty(GponModulePhySpecId));
        this.prepareRead(super.getProperty(GponModulePhyProblem));
        this.prepareRead(super.getProperty(GponModulePhyPwOnTime));
        this.prepareRead(super.getProperty(GponModulePhyWorkingTime));
        this.prepareRead(super.getProperty(GponModulePhyLastRstTime));
        this.prepareRead(super.getProperty(GponModulePhyLastRstType));
        this.prepareRead(super.getProperty(GponModulePhyLastRstMemo));
        this.prepareRead(super.getProperty(GponModulePhyLastChgTime));
        return this.load();
    }

    /**
     * Prepares the same nine columns as retrieve and then walks the whole table; the one-element
     * array matches this bean's single index position.
     */
    public Vector retrieveAll() throws MibBeanException {
        this.prepareRead(super.getProperty(GponModulePhyPhysicalState));
        this.prepareRead(super.getProperty(GponModulePhySpecId));
        this.prepareRead(super.getProperty(GponModulePhyProblem));
        this.prepareRead(super.getProperty(GponModulePhyPwOnTime));
        this.prepareRead(super.getProperty(GponModulePhyWorkingTime));
        this.prepareRead(super.getProperty(GponModulePhyLastRstTime));
        this.prepareRead(super.getProperty(GponModulePhyLastRstType));
        this.prepareRead(super.getProperty(GponModulePhyLastRstMemo));
        this.prepareRead(super.getProperty(GponModulePhyLastChgTime));
        Vector re = this.loadAll(new int[]{1});
        // Removes only the first row whose FID is 0 and then stops, so a second row with FID 0
        // would stay in the result.
        for(int i = 0 ; i < re.size() ; i++) {
            if(((GponModulePhyStatTable)re.get(i)).getGponModuleEntityPhyFid()==0) {
                re.remove(i);
                break;
            }
        }
        return re;
    }


    /**
     * Get all slot id where GPM cards are inserted
     * @return a list of slot id where GPM cards are inserted
     */
    public Vector<Integer> getGPMSlots() {
        // Starts empty and is returned empty when the table walk throws, so a failed walk looks
        // the same as having no matching cards.
        Vector<Integer> re = new Vector<Integer>();
        // Only the spec-id column is prepared for this walk, and each loaded element is cast back
        // to this class below.
        this.prepareRead(super.getProperty(GponModulePhySpecId));
        Vector v;
        try {
            v = this.loadAll(new int[]{1});
        } catch (Exception e) {
            e.printStackTrace();
            return re;
        }
        for(Object obj : v) {
            GponModulePhyStatTable bean = (GponModulePhyStatTable)obj;
            // Matches the spec id exactly against one card type; putting the constant first means
            // a null spec id just fails the test.
            if("T1CardGPM1A".equals(bean.getGponModulePhySpecId())) {
                int fid = bean.getGponModuleEntityPhyFid();
                // The slot is the FID with its low eight bits dropped; for example, FID 773
                // (0x0305) shifts right to slot 3.
                int slot =  fid >> 8;
                re.add(new Integer(slot));
            }
        }
        return re;
    }



}
