/*
 * Reads and writes the time settings and time status of a GPON network element over SNMP, as one
 * scalar bean with nine named properties. The constructor fills the property map through init
 * before any typed getter or setter looks a name up and casts the stored value. retrieve reads all
 * nine values with one load. modify writes back only the four configuration values, so the status
 * values can be read but are never pushed through this class. getCurSlot and getStandbyCSM build
 * on a read of the current-slot value alone.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponNeAttrCfg extends SnmpMibBean {

   public static final String GponNeAttrCfgTimeZone = "GponNeAttrCfgTimeZone";
   public static final String GponNeAttrCfgNtpServer1 = "GponNeAttrCfgNtpServer1";
   public static final String GponNeAttrCfgNtpServer2 = "GponNeAttrCfgNtpServer2";
   public static final String GponNeAttrCfgSyncFreq = "GponNeAttrCfgSyncFreq";
   public static final String GponNeAttrStatCurTime = "GponNeAttrStatCurTime";
   public static final String GponNeAttrStatNtpServer = "GponNeAttrStatNtpServer";
   public static final String GponNeAttrStatLocalStatus = "GponNeAttrStatLocalStatus";
   public static final String GponNeAttrStatRemoteStatus = "GponNeAttrStatRemoteStatus";
   public static final String GponNeAttrStatCurSlot = "GponNeAttrStatCurSlot";

   public GponNeAttrCfg(ISnmpProxy aSnmpProxy) {
      super(aSnmpProxy);
      // init has to run inside the constructor: every accessor, retrieve and modify look
      // properties up by name, and those lookups need the entries registered here.
      init();
   }

   protected void init() {
      // Each entry pairs a name constant with an OID and a type code, and the matching getter
      // casts to byte[], String or Integer. If a type code changes, the cast in that getter has to
      // change with it.
      initProperty(GponNeAttrCfgTimeZone,
            new SnmpMibBeanProperty(GponNeAttrCfgTimeZone, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.1.1", (byte) 101));
      initProperty(GponNeAttrCfgNtpServer1,
            new SnmpMibBeanProperty(GponNeAttrCfgNtpServer1, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.1.3", (byte) 64));
      initProperty(GponNeAttrCfgNtpServer2,
            new SnmpMibBeanProperty(GponNeAttrCfgNtpServer2, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.1.4", (byte) 64));
      initProperty(GponNeAttrCfgSyncFreq,
            new SnmpMibBeanProperty(GponNeAttrCfgSyncFreq, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.1.5", (byte) 2));
      initProperty(GponNeAttrStatCurTime,
            new SnmpMibBeanProperty(GponNeAttrStatCurTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.1", (byte) 101));
      initProperty(GponNeAttrStatNtpServer,
            new SnmpMibBeanProperty(GponNeAttrStatNtpServer, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.2", (byte) 4));
      initProperty(GponNeAttrStatLocalStatus,
            new SnmpMibBeanProperty(GponNeAttrStatLocalStatus, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.4", (byte) 2));
      initProperty(GponNeAttrStatRemoteStatus,
            new SnmpMibBeanProperty(GponNeAttrStatRemoteStatus, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.5", (byte) 2));
      initProperty(GponNeAttrStatCurSlot,
            new SnmpMibBeanProperty(GponNeAttrStatCurSlot, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.6", (byte) 2));
   }

   public byte[] getGponNeAttrCfgTimeZone() {
      // Returns the raw octets as stored, with no parsing into a zone or offset here.
      return ((byte[]) getProperty(GponNeAttrCfgTimeZone).getValue());
   }

   public void setGponNeAttrCfgTimeZone(byte[] aUtsGponNeAttrCfgTimeZone) {
      getProperty(GponNeAttrCfgTimeZone).setValue(aUtsGponNeAttrCfgTimeZone);
   }

   public String getGponNeAttrCfgNtpServer1() {
      return (String) getProperty(GponNeAttrCfgNtpServer1).getValue();
   }

   public void setGponNeAttrCfgNtpServer1(String aUtsGponNeAttrCfgNtpServer1) {
      getProperty(GponNeAttrCfgNtpServer1).setValue(aUtsGponNeAttrCfgNtpServer1);
   }

   public String getGponNeAttrCfgNtpServer2() {
      return (String) getProperty(GponNeAttrCfgNtpServer2).getValue();
   }

   public void setGponNeAttrCfgNtpServer2(String aUtsGponNeAttrCfgNtpServer2) {
      getProperty(GponNeAttrCfgNtpServer2).setValue(aUtsGponNeAttrCfgNtpServer2);
   }

   public Integer getGponNeAttrCfgSyncFreq() {
      return (Integer) getProperty(GponNeAttrCfgSyncFreq).getValue();
   }

   public void setGponNeAttrCfgSyncFreq(Integer aUtsGponNeAttrCfgSyncFreq) {
      getProperty(GponNeAttrCfgSyncFreq).setValue(aUtsGponNeAttrCfgSyncFreq);
   }

   public byte[] getGponNeAttrStatCurTime() {
      return ((byte[]) getProperty(GponNeAttrStatCurTime).getValue());
   }

   public void setGponNeAttrStatCurTime(byte[] aUtsGponNeAttrStatCurTime) {
      getProperty(GponNeAttrStatCurTime).setValue(aUtsGponNeAttrStatCurTime);
   }

   public String getGponNeAttrStatNtpServer() {
      return (String) getProperty(GponNeAttrStatNtpServer).getValue();
   }

   public void setGponNeAttrStatNtpServer(String aUtsGponNeAttrStatNtpServer) {
      getProperty(GponNeAttrStatNtpServer).setValue(aUtsGponNeAttrStatNtpServer);
   }

   public Integer getGponNeAttrStatLocalStatus() {
      return (Integer) getProperty(GponNeAttrStatLocalStatus).getValue();
   }

   public void setGponNeAttrStatLocalStatus(Integer aUtsGponNeAttrStatLocalStatus) {
      getProperty(GponNeAttrStatLocalStatus).setValue(aUtsGponNeAttrStatLocalStatus);
   }

   public Integer getGponNeAttrStatRemoteStatus() {
      return (Integer) getProperty(GponNeAttrStatRemoteStatus).getValue();
   }

   public void setGponNeAttrStatRemoteStatus(Integer aUtsGponNeAttrStatRemoteStatus) {
      getProperty(GponNeAttrStatRemoteStatus).setValue(aUtsGponNeAttrStatRemoteStatus);
   }

   public Integer getGponNeAttrStatCurSlot() {
      return (Integer) getProperty(GponNeAttrStatCurSlot).getValue();
   }

   public void setGponNeAttrStatCurSlot(Integer aUtsGponNeAttrStatCurSlot) {
      getProperty(GponNeAttrStatCurSlot).setValue(aUtsGponNeAttrStatCurSlot);
   }

	//---------------------- NE Time Configuration ---------------------------//
	public boolean retrieve() throws MibBeanException {
		// Every property is queued with prepareRead before the single load call, so one load
		// fetches all nine together. A property added in init also has to be queued here to be
		// part of a full read.
		prepareRead(super.getProperty(GponNeAttrCfgTimeZone));
		prepareRead(super.getProperty(GponNeAttrCfgNtpServer1));
		prepareRead(super.getProperty(GponNeAttrCfgNtpServer2));
		prepareRead(super.getProperty(GponNeAttrCfgSyncFreq));
		prepareRead(super.getProperty(GponNeAttrStatCurTime));
		prepareRead(super.getProperty(GponNeAttrStatNtpServer));
      prepareRead(super.getProperty(GponNeAttrStatLocalStatus));
      prepareRead(super.getProperty(GponNeAttrStatRemoteStatus));
      prepareRead(super.getProperty(GponNeAttrStatCurSlot));
      // Returns the result of load, and read failures reach the caller as MibBeanException.
      return load();
	}

   public int getCurSlot() {
      // Queues only the current-slot property, so this read does not ask for the other eight
      // values.
      prepareRead(super.getProperty(GponNeAttrStatCurSlot));
      try {
         load();
         return getGponNeAttrStatCurSlot().intValue();
      } catch (MibBeanException be) {
         be.printStackTrace();
         return 0;
      }
   }

	public boolean modify() throws MibBeanException {
		// Only the four configuration properties are queued for saving. The five status properties
		// are left out, so their setters change only local values and never reach the device
		// through modify.
		prepareSave(getProperty(GponNeAttrCfgTimeZone));
		prepareSave(getProperty(GponNeAttrCfgNtpServer1));
		prepareSave(getProperty(GponNeAttrCfgNtpServer2));
		prepareSave(getProperty(GponNeAttrCfgSyncFreq));
		return save();
	}
	
   public int getStandbyCSM() {
      // Maps the current slot to its partner: 17 gives 18 and 18 gives 17. Any other value gives
      // 0, including the 0 that getCurSlot returns after a failed read.
      int x = this.getCurSlot();
      if (x == 17) {
         return 18;
      } else if (x == 18) {
         return 17;
      }
      return 0;
   }
}
