/*
 * Reads and writes four system-wide GPON OLT settings as one scalar bean: an authentication method
 * held as Integer, and a key exchange interval and two GEM port numbers held as Long. The
 * constructor runs init before any accessor is used, because every getter and setter looks its
 * property up by name and casts the stored value. retrieve and modify queue the same four
 * properties in the same order. A full read, then edits, then modify therefore round-trips the
 * whole group.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Bean for handling OLT SYS CFG
 */
public class GponOltSysCfgBean extends SnmpMibBean {

   public static final String gponSysCfgAuthenticationMethod = "gponSysCfgAuthenticationMethod";
   public static final String gponSysCfgKeyExchangeInterval = "gponSysCfgKeyExchangeInterval";
   public static final String gponSysCfgBroadcastGEMPortNo = "gponSysCfgBroadcastGEMPortNo";
   public static final String gponSysCfgStandardMulticastGEMPortNo = "gponSysCfgStandardMulticastGEMPortNo";

   public GponOltSysCfgBean(ISnmpProxy aSnmpProxy) {
      super(aSnmpProxy);
      init();
   }

   protected void init() {
      initProperty(gponSysCfgAuthenticationMethod,
            new SnmpMibBeanProperty(gponSysCfgAuthenticationMethod, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.1.1", (byte) 2));
      // The three properties registered with type code 66 are read back as Long by their getters.
      // A change to one of these type codes needs a matching change to that getter's cast.
      initProperty(gponSysCfgKeyExchangeInterval, new SnmpMibBeanProperty(gponSysCfgKeyExchangeInterval,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.1.1.3", (byte) 66));
      initProperty(gponSysCfgBroadcastGEMPortNo,
            new SnmpMibBeanProperty(gponSysCfgBroadcastGEMPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.1.5", (byte) 66));
      initProperty(gponSysCfgStandardMulticastGEMPortNo, new SnmpMibBeanProperty(gponSysCfgStandardMulticastGEMPortNo,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.1.1.7", (byte) 66));
   }

   public Integer getGponSysCfgAuthenticationMethod() {
      return (Integer) getProperty(gponSysCfgAuthenticationMethod).getValue();
   }

   public void setGponSysCfgAuthenticationMethod(Integer aGponSysCfgAuthenticationMethod) {
      getProperty(gponSysCfgAuthenticationMethod).setValue(aGponSysCfgAuthenticationMethod);
   }

   public Long getGponSysCfgKeyExchangeInterval() {
      // Casts the stored value straight to Long, so a value of any other type fails here with a
      // ClassCastException.
      return (Long) getProperty(gponSysCfgKeyExchangeInterval).getValue();
   }

   public void setGponSysCfgKeyExchangeInterval(Long aGponSysCfgKeyExchangeInterval) {
      getProperty(gponSysCfgKeyExchangeInterval).setValue(aGponSysCfgKeyExchangeInterval);
   }

   public Long getGonSysCfgBroadcastGEMPortNo() {
      return (Long) getProperty(gponSysCfgBroadcastGEMPortNo).getValue();
   }

   public void setGonSysCfgBroadcastGEMPortNo(Long aGonSysCfgBroadcastGEMPortNo) {
      getProperty(gponSysCfgBroadcastGEMPortNo).setValue(aGonSysCfgBroadcastGEMPortNo);
   }

   public Long getGonSysCfgStandardMulticastGEMPortNo() {
      return (Long) getProperty(gponSysCfgStandardMulticastGEMPortNo).getValue();
   }

   public void setGonSysCfgStandardMulticastGEMPortNo(Long aGonSysCfgStandardMulticastGEMPortNo) {
      getProperty(gponSysCfgStandardMulticastGEMPortNo).setValue(aGonSysCfgStandardMulticastGEMPortNo);
   }

   public boolean retrieve() throws MibBeanException {
      prepareRead(getProperty(gponSysCfgAuthenticationMethod));
      prepareRead(getProperty(gponSysCfgKeyExchangeInterval));
      prepareRead(getProperty(gponSysCfgBroadcastGEMPortNo));
      prepareRead(getProperty(gponSysCfgStandardMulticastGEMPortNo));
      return load();
   }

   public boolean modify() throws MibBeanException {
      // All four properties are saved together. Each should already hold the intended value, for
      // example from an earlier retrieve, before modify is called.
      prepareSave(getProperty(gponSysCfgAuthenticationMethod));
      prepareSave(getProperty(gponSysCfgKeyExchangeInterval));
      prepareSave(getProperty(gponSysCfgBroadcastGEMPortNo));
      prepareSave(getProperty(gponSysCfgStandardMulticastGEMPortNo));
      return save();
   }
}
