/*
 * Sends command strings to a GPON device by writing a single command property under a module index
 * held in index slot 0. Soft and hard resets are passed on to GponResetTable, which uses the same
 * SNMP proxy. exeCmd always targets index 0 and saves only the command value.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponNmtCmdTable extends SnmpMibBean {
	
	public static final int SOFT = 1;
	public static final int HARD = 0;
	
	public static final String GponModuleEntityFid = "GponModuleEntityFid";
	public static final String GponNmtCmdCommand = "GponNmtCmdCommand";

   public GponNmtCmdTable(ISnmpProxy aSnmpProxy) {
      super(aSnmpProxy);
      init();
   }
   
	public boolean exeCmd(String cmd) throws MibBeanException {
		// Index slot 0 is set to 0 before the command is written, so any index set earlier on this
		// bean is replaced.
		setGponModuleEntityFid(0);
		setGponNmtCmdCommand(cmd);
		prepareSave(getProperty(GponNmtCmdCommand));
		return save();
	}
	
	protected int getFidFromSlot(int slot){
		// Shifts the slot into the bits above the low byte: slot 3 gives 3 << 8 = 768.
		return (slot<<8);
	}
	
	public boolean softreset(int slot) throws MibBeanException {
		// Each call builds a new GponResetTable on this bean's proxy, so no reset state is kept
		// between calls.
		GponResetTable resetTable = new GponResetTable(fSnmpProxy);
		return resetTable.softReset(slot);
	}	
	
	public boolean hardreset(int slot) throws MibBeanException {
		GponResetTable resetTable = new GponResetTable(fSnmpProxy);
		return resetTable.hardReset(slot);
	}

   protected void init() {
      initProperty(GponModuleEntityFid,
            new SnmpMibBeanProperty(GponModuleEntityFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1", (byte) 2));
      initProperty(GponNmtCmdCommand,
            new SnmpMibBeanProperty(GponNmtCmdCommand, ".1.3.6.1.4.1.40476.1.3.20.1.1.2.2.1.1.1", (byte) 4));
   }

   public Integer getGponModuleEntityFid() {
      // The entity id is kept in index slot 0 rather than as a property value, even though init
      // also registers it with an OID.
      return (Integer) getIndex(0);
   }

   public void setGponModuleEntityFid(Integer aUtsGponModuleEntityFid) {
      setIndex(0, aUtsGponModuleEntityFid);
   }

   public String getGponNmtCmdCommand() {
      return (String) getProperty(GponNmtCmdCommand).getValue();
   }

   public void setGponNmtCmdCommand(String aUtsGponNmtCmdCommand) {
      getProperty(GponNmtCmdCommand).setValue(aUtsGponNmtCmdCommand);
   }

   public boolean retrieve() throws MibBeanException {
      prepareRead(super.getProperty(GponNmtCmdCommand));
      return load();
   }

   public Vector retrieveAll() throws MibBeanException {
      this.prepareRead(super.getProperty(GponNmtCmdCommand));
      // The array has one entry, matching the single index slot this bean uses.
      return this.loadAll(new int[] { 1 });
   }

   public boolean modify() throws MibBeanException {
      prepareSave(getProperty(GponNmtCmdCommand));
      return save();
   }
}
