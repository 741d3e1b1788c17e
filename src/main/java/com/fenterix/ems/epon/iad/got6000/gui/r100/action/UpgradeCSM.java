/*
 * Picks the CSM upgrade mode from the hardware and hands the work to UpgradeCSMRedundancy or
 * UpgradeCSMSingle. doUpgrade and endUpgrade each re-check the mode over SNMP and build a new
 * delegate, stored in csmUpgrade, so the two calls can pick different modes.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;

/** 
 * Upgrade CSM,this class will auto detect redundancy or single mode.
 */
public class UpgradeCSM implements IUpgrade {
	protected IUpgrade csmUpgrade;
	protected IApplication app;
	protected IUpgradeNotifiee notifiee;
	/**
	 * the constructor.
	 */
	public UpgradeCSM(IApplication app,IUpgradeNotifiee notifiee) {
		this.app = app;
		this.notifiee = notifiee;
	}
	
	/**
	 * Redundant only when slots 17 and 18 both report a non-empty active card name; a null or
	 * empty name in either slot gives single mode.
	 */
	public boolean isRedundancy() {
		GPonModuleHoldStatTable holdStat = new GPonModuleHoldStatTable(app.getSnmpProxy());
		String card17Name = holdStat.getActCardName(17);
		String card18Name = holdStat.getActCardName(18);					
		if(card17Name == null ||
			"".equals(card17Name) ||
			card18Name == null ||
			"".equals(card18Name)) {
			return false;
		} 
		else {
			return true;
		}
		
	}

	public boolean doUpgrade() {
		boolean result = false;
		if(isRedundancy())
		{
			csmUpgrade = new UpgradeCSMRedundancy(app, notifiee);
			result = csmUpgrade.doUpgrade();				
		}
		else
		{
			csmUpgrade = new UpgradeCSMSingle(app, notifiee);
			result = csmUpgrade.doUpgrade();				
		}
		
		return result;
	}

	public boolean endUpgrade() {
		boolean result = false;
		if( isRedundancy() )
		{
			csmUpgrade = new UpgradeCSMRedundancy(app, notifiee);
			result = csmUpgrade.endUpgrade();				
		}
		else
		{
			csmUpgrade = new UpgradeCSMSingle(app, notifiee);
			result = csmUpgrade.endUpgrade();				
		}
		return result;
	}
}
