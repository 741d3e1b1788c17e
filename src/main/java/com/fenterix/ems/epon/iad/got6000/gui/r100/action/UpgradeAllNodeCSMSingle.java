/*
 * Drives a CSM software upgrade in single mode that also waits on a GPM card, polling card status
 * once a second. getSlots turns the GPM slot numbers from the module table into an array.
 * doUpgrade opens a command session, waits for the CSM to leave status 0, then loops: each new CSM
 * status gets a prompt and the matching command (activate, retransfer, confirm or end). It returns
 * true only when the CSM and the first GPM slot both read 0. Progress text goes to the notifiee,
 * and results go to the operation log.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModulePhyStatTable;

import java.util.Vector;

import javax.swing.JOptionPane;

public class UpgradeAllNodeCSMSingle extends UpgradeCSMSingle 
{
	/**
	 * Field initializers run after the superclass constructor returns, so this table is built with
	 * the snmpProxy value the superclass has already set.
	 */
	protected GponModulePhyStatTable phyStatTable = new GponModulePhyStatTable(snmpProxy);
	public UpgradeAllNodeCSMSingle(IApplication app,IUpgradeNotifiee notifiee) {
		super(app,notifiee);
	}

	/**
	 * to update 1+1 all nodes , get all GPM slotnumber.
	 */
	public int[] getSlots() {
		// An empty vector yields an empty array, which doUpgrade treats as having no GPM to wait
		// for.
		Vector<Integer> slotList = phyStatTable.getGPMSlots();		
		int[] result = new int[slotList.size()];
		for(int i=0;i<slotList.size();i++)
		{
			result[i]=slotList.get(i).intValue();
		}
		return result;
	}
	public boolean doUpgrade() {
		notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(), 0, fStringMap));
		// -2 is not among the statuses handled below, so the first polled status always counts as
		// a change and can trigger its prompt.
		int lastActiveStatus = -2;
		UpgradeTimeCounter tc = new UpgradeTimeCounter();
		try {
			int activeSlot = getCSMSlot();
			int[] gpmSlots = getSlots();
			int activeStatus = -2;
			int gpmstatus = -2;
			// A CSM slot of 0 means no CSM card answered; no session has been started yet, so
			// there is nothing to end.
			if(activeSlot == 0) {
				notifyWhenStatusChange(fStringMap.getString("Faild_to_access_CSM_card"));
				return false;
			}
			// With no GPM slots gpmstatus stays fixed at 0, so success then depends on the CSM
			// alone.
			if(0 == gpmSlots.length){
				gpmstatus = 0;
			}
			
			cmdTable.begin("0"); 			
			activeStatus = statusTable.getStatusState(activeSlot);
			int count = 0;
			while(activeStatus == 0)
			{
				// The check runs before each poll, so count runs 0 to 16 and the CSM gets 16
				// further one-second polls to leave status 0 before the wait times out.
				if(count > 15)
				{
					notifyWhenStatusChange(fStringMap.getString("upgrade_time_out"));
					return false;
				}
				
				activeStatus = statusTable.getStatusState(activeSlot);
				count++;
				Thread.sleep(1000);
			}
			// get CSM status
			while(true) {
				try{
					
				// The counter judges the timeout from the current status; on timeout, ending the
				// session is tried first and any failure is ignored, so the user still sees the
				// dialog and the log entry.
				if(tc.isTimeout(activeStatus)) {
					try{		
						cmdTable.end(Integer.toString(activeSlot));						
					} catch(Exception e) {
						
					} 
					try{		
					JOptionPane.showMessageDialog(null,fStringMap.getString("upgrade_time_out"));	
					notifyWhenStatusChange(fStringMap.getString("upgrade_time_out"));
					writeOperationLog(false,fStringMap.getString("CSM upgrade Timeout"));
					return false; 
					} catch(Exception e) {
						return false;
					}
				}
				
			
				//get fresh status.
				activeStatus = statusTable.getStatusState(activeSlot);
				//get fresh status.
				if(gpmSlots.length>0){
					try
					{
						// Only the first GPM slot is polled; if the read throws, gpmstatus keeps
						// its previous value.
						gpmstatus = statusTable.getStatusState(gpmSlots[0]);
					}
					catch(Exception e)
					{
						
					}
				}
				
				
				// Unlike the cases below, status 2 is reported on every poll, not just when the
				// status changes.
				if(activeStatus == 2) {
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(), 
											1, fStringMap));
				}				
				// Each prompt below fires only on the poll where the status changes, so the user
				// is asked once per entry into that status; declining ends the session and returns
				// false.
				if(activeStatus == 6 &&
					lastActiveStatus != activeStatus) {
					int re = JOptionPane.showConfirmDialog(
				                null,fStringMap.getString("sure_Activate"),
				                "",
				                JOptionPane.YES_NO_OPTION);
				
					if(re != JOptionPane.YES_OPTION){
						cmdTable.end(Integer.toString(activeSlot));
						notifyWhenStatusChange(fStringMap.getString("Cancel_By_User"));
						writeOperationLog(false,fStringMap.getString("CSM upgrade cancel by user"));
						return false; 
					}
					//activate csm.								
					cmdTable.activate(Integer.toString(activeSlot));
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(), 
											2,fStringMap));
				}
				
				if(activeStatus == 4 &&
					lastActiveStatus != activeStatus) {
					int re = JOptionPane.showConfirmDialog(
				                null,
				                fStringMap.getString("is_reTransFile"),
				                "",
				                JOptionPane.YES_NO_OPTION);
				
					if(re != JOptionPane.YES_OPTION){
						cmdTable.end(Integer.toString(activeSlot));
						notifyWhenStatusChange(fStringMap.getString("Cancel_By_User"));
						writeOperationLog(false,fStringMap.getString("CSM upgrade cancel by user"));
						return false; 
					}
					//retransfer files on csm.						
					cmdTable.retransFiles(Integer.toString(activeSlot));
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(), 
											1,fStringMap));
				}
				
				if(activeStatus == 9 &&
					lastActiveStatus != activeStatus) {
					int re = JOptionPane.showConfirmDialog(
				                null,
				                fStringMap.getString("Comfirm_Upgrade"),
				                "",
				                JOptionPane.YES_NO_OPTION);
				
					if(re != JOptionPane.YES_OPTION){
						cmdTable.end(Integer.toString(activeSlot));
						notifyWhenStatusChange(fStringMap.getString("Cancel_By_User"));
						writeOperationLog(false,fStringMap.getString("CSM upgrade cancel by user"));
						return false; 
					}
					//confirm csm.						
					cmdTable.confirm(Integer.toString(activeSlot));
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(), 
											3,fStringMap));
				}
				
				// Status 12 ends the session without asking, but the loop keeps polling until the
				// success check below passes.
				if(activeStatus == 12 &&
					lastActiveStatus != activeStatus) {
					cmdTable.end(Integer.toString(activeSlot));
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
											4,fStringMap));
				}
				
				if(activeStatus == 8 &&
					lastActiveStatus != activeStatus) {
					
					int re = JOptionPane.showConfirmDialog(
				                null,
				                fStringMap.getString("is_reActive_ActiveateFail"),
				                "",
				                JOptionPane.YES_NO_OPTION);
				
					if(re != JOptionPane.YES_OPTION){
						cmdTable.end(Integer.toString(activeSlot));
						notifyWhenStatusChange(fStringMap.getString("End_MainCSM_With_Error"));
						writeOperationLog(false,fStringMap.getString("End_MainCSM_With_Error"));
						return false; 
					}
					//activate csm.								
					cmdTable.activate(Integer.toString(activeSlot));
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(), 
											3,fStringMap));					
				}
				
				if(activeStatus == 11 &&
					lastActiveStatus != activeStatus) {
					
					int re = JOptionPane.showConfirmDialog(
				                null,
				                fStringMap.getString("is_reConfirm_ConfirmFail"),
				                "",
				                JOptionPane.YES_NO_OPTION);
				
					if(re != JOptionPane.YES_OPTION){
						cmdTable.end(Integer.toString(activeSlot));
						notifyWhenStatusChange(fStringMap.getString("End_MainCSM_With_Error"));
						writeOperationLog(false,fStringMap.getString("End_MainCSM_With_Error"));
						return false; 
					}
					//confirm csm.								
					cmdTable.confirm(Integer.toString(activeSlot));
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(), 
											3,fStringMap));					
				}
				
				// Success needs the CSM and the GPM both at status 0 on the same poll, whichever
				// of them got there first.
				if(activeStatus == 0
					&& gpmstatus == 0) {						
					notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
											4,fStringMap));
					writeOperationLog(true,fStringMap.getString("Upgrade CSM successfully"));
					return true;
				}
				
				// Kept so the change checks above compare against the previous poll.
				lastActiveStatus = activeStatus;
					
				
				
				Thread.sleep(1000);
				System.out.println("one circle");
				}
				catch(Exception e) {
					// Any failure inside one round, including a dialog or command call, is printed
					// and the round retries after a pause, so the loop is left only through a
					// return.
					e.printStackTrace();
					System.out.println("exception in while");
					Thread.sleep(1000);
				}
			}
		}
		catch(Exception e) {
			// Reached by failures before the main loop, or by an interrupt during the retry pause;
			// either way the method returns false.
			e.printStackTrace();
		}
		return false;
	}
}
