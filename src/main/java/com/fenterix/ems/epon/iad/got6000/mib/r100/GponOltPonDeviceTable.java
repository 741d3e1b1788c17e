/*
 * Reads firmware details for each PON chip of a GPON OLT, one table row per slot and chip pair.
 * Slot and chip numbers are kept as index slots 0 and 1. Only the software version and the
 * firmware creation date are fetched, for one row through retrieve or for every row through
 * retrieveAll. The raw creation date can be turned into readable text through DateAndTimeUtil,
 * with "N/A" as the fallback. The class has no modify method, so nothing is written back to the
 * device.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;

import java.util.Vector;

public class GponOltPonDeviceTable extends SnmpMibBean {

   public static final String OltPonDeviceSlotNo = "OltPonDeviceSlotNo";
   public static final String OltPonDeviceChipNo = "OltPonDeviceChipNo";
   public static final String OltPonDeviceChipSwVer = "OltPonDeviceChipSwVer";
   public static final String OltPonDeviceFirmwareCreationDate = "OltPonDeviceFirmwareCreationDate";
   /**
    * init registers no property under this name. The value comes only from
    * getOltPonDeviceFirmwareCreationDateDisplay.
    */
   public static final String OltPonDeviceFirmwareCreationDateDisplay = "OltPonDeviceFirmwareCreationDateDisplay";

   public GponOltPonDeviceTable(ISnmpProxy aSnmpProxy) {
      super(aSnmpProxy);
      init();
   }

   protected void init() {
      // Slot and chip numbers are registered here, but their accessors read and write them through
      // index slots 0 and 1 instead of property values.
      initProperty(OltPonDeviceSlotNo,
            new SnmpMibBeanProperty(OltPonDeviceSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.36.1.1", (byte) 2));
      initProperty(OltPonDeviceChipNo,
            new SnmpMibBeanProperty(OltPonDeviceChipNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.36.1.2", (byte) 2));
      initProperty(OltPonDeviceChipSwVer,
            new SnmpMibBeanProperty(OltPonDeviceChipSwVer, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.36.1.3", (byte) 4));
      initProperty(OltPonDeviceFirmwareCreationDate,
            new SnmpMibBeanProperty(OltPonDeviceFirmwareCreationDate, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.36.1.4",
                  (byte) 101));
   }

   public String getOltPonDeviceFirmwareCreationDateDisplay() {
      try {
         // Any exception thrown while converting or formatting the raw bytes gives "N/A" instead,
         // so no exception leaves this getter.
         return DateAndTimeUtil.createDateAndtime(getOltPonDeviceFirmwareCreationDate()).toString();
      } catch (Exception ex) {
         return "N/A";
      }
   }

   public void setOltPonDeviceSlotNo(Integer aOltPonDeviceSlotNo) {
      setIndex(0, aOltPonDeviceSlotNo);
   }

   public Integer getOltPonDeviceSlotNo() {
      return (Integer) getIndex(0);
   }

   public void setOltPonDeviceChipNo(Integer aOltPonDeviceChipNo) {
      setIndex(1, aOltPonDeviceChipNo);
   }

   public Integer getOltPonDeviceChipNo() {
      return (Integer) getIndex(1);
   }

   public void setOltPonDeviceChipSwVer(String aOltPonDeviceChipSwVer) {
      getProperty(OltPonDeviceChipSwVer).setValue(aOltPonDeviceChipSwVer);
   }

   public String getOltPonDeviceChipSwVer() {
      return (String) getProperty(OltPonDeviceChipSwVer).getValue();
   }

   public byte[] getOltPonDeviceFirmwareCreationDate() {
      return ((byte[]) getProperty(OltPonDeviceFirmwareCreationDate).getValue());
   }

   public void setOltPonDeviceFirmwareCreationDate(byte[] aOltPonDeviceFirmwareCreationDate) {
      getProperty(OltPonDeviceFirmwareCreationDate).setValue(aOltPonDeviceFirmwareCreationDate);
   }

   public boolean retrieve() throws MibBeanException {
      // Both columns are queued before the single load. The slot and chip indexes should be set
      // first to name the row being read.
      prepareRead(getProperty(OltPonDeviceChipSwVer));
      prepareRead(getProperty(OltPonDeviceFirmwareCreationDate));
      return load();
   }

   public Vector retrieveAll() throws MibBeanException {
      prepareRead(getProperty(OltPonDeviceChipSwVer));
      prepareRead(getProperty(OltPonDeviceFirmwareCreationDate));
      // There is one entry for each index slot, slot and chip, matching indexes 0 and 1.
      return this.loadAll(new int[] { 1, 1 });
   }
}
