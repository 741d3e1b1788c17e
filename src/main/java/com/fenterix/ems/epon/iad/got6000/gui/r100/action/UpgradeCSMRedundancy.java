/*
 * Runs an upgrade of the paired cards in slots 17 and 18 over SNMP and reports each step to a
 * notifiee on the Swing event thread. doUpgrade checks that every sync row reads 1 and sends begin
 * to both slots. It then polls both slots' status once a second and, on each status change, sends
 * retransmit, activate, switchover, confirm or end commands, asking the user first at most of
 * those steps. switchoverFlag and comfirmFlag are shared between switchoverCSM and the poll loop,
 * and they gate which later steps may fire. All table wrappers share the application's SNMP proxy.
 * doUpgrade blocks on sleeps and invokeAndWait, so it has to run off the event thread.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.framework.log.ILogInfo;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamCardCmdTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamStatusTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponNeAttrCfg;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponNmtCmdTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSyncStatTable;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Holds one upgrade run; within this class the two flags are only ever set to true, so they carry
 * over into any later doUpgrade call on the same instance.
 */
public class UpgradeCSMRedundancy implements IUpgrade {

	protected IUpgradeNotifiee notifiee;

	protected IApplication app;

	protected ISnmpProxy snmpProxy;

	protected GponFtamCardCmdTable cmdTable;

	protected GponFtamStatusTable statusTable;

	protected GponNeAttrCfg neAttr;

	protected GponSyncStatTable syncObj;

	/**
	 * Set by switchoverCSM whether or not the swap succeeded; once true, doUpgrade's activate,
	 * confirm and end steps for the original active slot can fire.
	 */
	protected boolean switchoverFlag = false;

	/**
	 * Set only after the user accepts and confirm has been sent to the original active slot; it
	 * enables confirming the other slot.
	 */
	protected boolean comfirmFlag = false;

	protected DvmStringMap fStringMap;

	/**
	 * SLOTA and SLOTB are the only two slots getStandbyCSMSlot can pair with each other.
	 */
	public static int SLOTA = 17;

	public static int SLOTB = 18;

	/**
	 * Shifted left by 8 bits: 17 << 8 = 4352, and SLOTBINDEX is 18 << 8 = 4608.
	 */
	public static int SLOTAINDEX = SLOTA << 8;

	public static int SLOTBINDEX = SLOTB << 8;

	/**
	 * get current CSM master slot
	 * 
	 * @return
	 */
	public int getActiveCSMSlot() {
		// Returns whatever slot the NE attribute object reports; a MibBeanException it throws
		// reaches switchoverCSM's catch.
		return neAttr.getCurSlot();
	}

	/**
	 * get current CSM standby slot
	 * 
	 * @return
	 */
	public int getStandbyCSMSlot() {
		// Derives the standby slot from the active slot rather than reading it, so both values
		// come from one device read.
		int activeSlot = this.getActiveCSMSlot();
		if (activeSlot == UpgradeCSMRedundancy.SLOTA) {
			return UpgradeCSMRedundancy.SLOTB;
		} else if (activeSlot == SLOTB) {
			return UpgradeCSMRedundancy.SLOTA;
		}
		// An active slot other than 17 or 18 yields 0, and status reads are then made for slot 0.
		return 0;
	}

	/**
	 * switch over CSM
	 * 
	 * @param oldActiveSlot
	 * @param oldStandbySlot
	 * @return
	 */
	public boolean switchoverCSM(int oldActiveSlot, int oldStandbySlot) {
		// Asks the card to go standby, then polls every 3 seconds until the slots have swapped or
		// the timer's check with 1001 reports a timeout.
		boolean re = false;
		try {
			UpgradeTimeCounter swithoverTimer = new UpgradeTimeCounter();
			GponNmtCmdTable cmdtable = new GponNmtCmdTable(this.app.getSnmpProxy());
			// This result is always replaced by the loop or the catch below; only the slot swap
			// decides the return value.
			re = cmdtable.exeCmd("setsccstatus:standby");
			while (true) {
				if (swithoverTimer.isTimeout(1001)) {
					re = false;
					break;
				}
				int nowActiveSlot = this.getActiveCSMSlot();
				int nowStandbySlot = this.getStandbyCSMSlot();
				// The standby slot is derived from the active one, so this holds once active
				// equals oldStandbySlot. Example: old 17/18, now active 18, giving standby 17,
				// which returns true.
				if (nowActiveSlot == oldStandbySlot && nowStandbySlot == oldActiveSlot) {
					re = true;
					break;
				}
				try {
					// An interrupted sleep is ignored and polling simply continues.
					Thread.sleep(3000);
				} catch (Exception e) {

				}
			}
		} catch (MibBeanException e) {
			e.printStackTrace();
			re = false;
		}
		// Reached on success, timeout and MibBeanException alike, so doUpgrade treats the
		// switchover as done even when it failed.
		this.switchoverFlag = true;
		return re;
	}

	public boolean isAfterSwitchoverCSM() {
		return this.switchoverFlag;
	}

	/**
	 * @return the comfirmFlag
	 */
	public boolean isAfterConfirm() {
		return this.comfirmFlag;
	}

	/**
	 * fStringMap stays null when there is no active device manager, yet doUpgrade reads every
	 * message text from it.
	 */
	public UpgradeCSMRedundancy(IApplication app, IUpgradeNotifiee notifiee) {
		this.app = app;
		this.snmpProxy = app.getSnmpProxy();
		this.cmdTable = new GponFtamCardCmdTable(snmpProxy);
		this.statusTable = new GponFtamStatusTable(snmpProxy);
		this.syncObj = new GponSyncStatTable(snmpProxy);
		this.neAttr = new GponNeAttrCfg(snmpProxy);

		this.notifiee = notifiee;
		if (this.app.getActiveDeviceManager() != null) {
			fStringMap = new DvmStringMap(this.app.getActiveDeviceManager().getGuiComposer());
		}
	}

	/**
	 * Writes status 1 for completed and 2 otherwise; nothing is written when no log info is
	 * available, and any exception is swallowed so logging never interrupts an upgrade.
	 */
	protected void writeOperationLog(boolean isCompleted, String operation) {
		try {
			ILogInfo logInfo = app.getLogManager().getLogInfo();
			if (logInfo != null) {
				if (isCompleted) {
					logInfo.setStatus((short) 1);
				} else {
					logInfo.setStatus((short) 2);
				}
				logInfo.setOperation(operation);
				app.getLogManager().writeLog(logInfo);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Pushes the texts 0 to 5, one per second (six updates), calling the notifiee directly on the
	 * caller's thread.
	 */
	public void testUpgrade() {
		for (int i = 0; i <= 5; i++) {
			this.notifiee.setText(Integer.toString(i));
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Joins the slots with commas, for example {17, 18} becomes "17,18". An empty array makes
	 * substring(0, -1) throw StringIndexOutOfBoundsException.
	 */
	protected String slot2Str(int[] slots) {
		if (slots == null) {
			return null;
		}
		String re = "";
		for (int i = 0; i < slots.length; i++) {
			re = re + Integer.toString(slots[i]) + ",";
		}
		return re.substring(0, re.length() - 1);
	}

	/**
	 * Refuses to end and returns false while either slot reports status 7 or 10; otherwise it
	 * sends end for both slots. A MibBeanException also gives false.
	 */
	@Override
	public boolean endUpgrade() {
		try {
			int activeSlot = getActiveCSMSlot();
			int standbySlot = getStandbyCSMSlot();
			int standbyStatus = this.statusTable.getStatusState(standbySlot);
			int activeStatus = this.statusTable.getStatusState(activeSlot);
			if (standbyStatus == 7
					|| standbyStatus == 10
					|| activeStatus == 7
					|| activeStatus == 10) {
				return false;

			} else {

				this.cmdTable.end(this.slot2Str(new int[] { activeSlot, standbySlot }));
			}
		} catch (MibBeanException e) {
			e.printStackTrace();
			return false;

		}
		return true;
	}

	/**
	 * invokeAndWait makes the poll loop wait until the UI has applied the text; called from the
	 * event thread itself it throws an Error. With a null notifiee nothing happens.
	 */
	public void notifyWhenStatusChange(String nodifyString) {
		if (this.notifiee != null) {
			try {
				SwingUtilities.invokeAndWait(new UpgradeCSMSingle.UpdateThread(nodifyString, this.notifiee));
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Blocks without any time limit while checkslot reports 7 or 10, then ends both slots. Callers
	 * pass the slot opposite the one that failed.
	 */
	protected void endUpgrade(int activeSlot, int standbySlot, int checkslot) throws Exception {
		// if retrans/active/comfirm is running,should wait for over to end
		while (true) {
			int checkslotStatus = this.statusTable.getStatusState(checkslot);
			if (checkslotStatus == 7
					|| checkslotStatus == 10) {
				Thread.sleep(1000);

			} else {
				break;
			}
		}
		this.cmdTable.end(this.slot2Str(new int[] { activeSlot, standbySlot }));
	}

	/**
	 * Returns true only if every row's sync status is 1, so an empty table passes; a retrieval
	 * failure returns false.
	 */
	public boolean validateSyncObj() {
		Vector syncObjs;
		try {
			syncObjs = this.syncObj.retrieveAll();
		} catch (MibBeanException e) {
			e.printStackTrace();
			return false;
		}
		for (Object obj : syncObjs) {
			GponSyncStatTable syncobj = (GponSyncStatTable) obj;
			if (syncobj.getGponSyncStatus().intValue() != 1) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean doUpgrade() {
		// Starting at -1 makes the first real status count as a change; each step below fires only
		// when its status differs from the previous poll.
		int lastActiveStatus = -1;
		int lastStandbyStatus = -1;
		// The two counters are checked together, so a timeout needs both slots' counters to report
		// one for their current statuses.
		UpgradeTimeCounter activeCounter = new UpgradeTimeCounter();
		UpgradeTimeCounter standbyCounter = new UpgradeTimeCounter();
		if (!validateSyncObj()) {
			this.notifyWhenStatusChange(this.fStringMap.getString("SyncObj_isnot_sync"));
			return false;
		}
		try {
			int activeSlot = getActiveCSMSlot();
			int standbySlot = getStandbyCSMSlot();
			// -2 is the standby value passed to the first timeout check; activeStatus 0 keeps the
			// wait loop below running.
			int standbyStatus = -2;
			int activeStatus = 0;
			// set begin
			int count = 0;
			this.cmdTable.begin(this.slot2Str(new int[] { activeSlot, standbySlot }));
			// Waits for the active slot to leave 0. Reads happen with count 0 through 15, which is
			// 16 reads, and the 17th pass times out.
			while (activeStatus == 0) {
				if (count > 15) {
					this.notifyWhenStatusChange(this.fStringMap.getString("upgrade_time_out"));
					return false;
				}
				activeStatus = this.statusTable.getStatusState(activeSlot);
				count++;
				Thread.sleep(1000);
			}
			// poll both slots once a second and drive each step on a status change
			while (true) {
				try {
					if (activeCounter.isTimeout(activeStatus)
							&& standbyCounter.isTimeout(standbyStatus)) {
						try {
							// End is attempted best-effort; its failure does not stop the timeout
							// report.
							this.cmdTable.end(this.slot2Str(new int[] { activeSlot, standbySlot }));
						} catch (Exception e1) {
							// ignor it.
						}

						try {
							JOptionPane.showMessageDialog(null, "upgrade_time_out");
							this.notifyWhenStatusChange(this.fStringMap.getString("upgrade_time_out"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade Timeout"));
							return false;
						} catch (Exception e) {
							e.printStackTrace();
							return false;
						}

					}
					standbyStatus = this.statusTable.getStatusState(standbySlot);
					activeStatus = this.statusTable.getStatusState(activeSlot);
					// Unlike the other steps, this one has no change check, so message 1 is
					// repeated on every poll while the status is 2.
					if (activeStatus == 2) {
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								1, this.fStringMap));
					}
					// Active status 4 offers a retransmit; declining ends both slots and cancels
					// the run.
					if (activeStatus == 4 && !(lastActiveStatus==activeStatus)) {
						int re = JOptionPane.showConfirmDialog(null, this.fStringMap
								.getString("is_reTransFile"), "", JOptionPane.YES_NO_OPTION);
						if (re != JOptionPane.YES_OPTION) {
							this.cmdTable.end(this.slot2Str(new int[] { activeSlot, standbySlot }));
							this.notifyWhenStatusChange(this.fStringMap.getString("Cancel_By_User"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade cancel by user"));
							return false;
						}
						this.cmdTable.retransFiles(Integer.toString(activeSlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								1, this.fStringMap));
					}
					// Standby status 6 asks before activating the standby slot.
					if ((standbyStatus == 6) && !(lastStandbyStatus==standbyStatus)) {
						int re = JOptionPane.showConfirmDialog(null, this.fStringMap
								.getString("sure_Activate"), "", JOptionPane.YES_NO_OPTION);
						if (re != JOptionPane.YES_OPTION) {
							this.cmdTable.end(this.slot2Str(new int[] { activeSlot, standbySlot }));
							this.notifyWhenStatusChange(this.fStringMap.getString("Cancel_By_User"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade cancel by user"));
							return false;
						}
						this.cmdTable.activate(Integer.toString(standbySlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								2, this.fStringMap));
					}

					// The switchover runs at most once, because both flags must still be false.
					// activeSlot and standbySlot keep the values read at the start, so after the
					// swap activeSlot names the card that is now standby.
					if (standbyStatus == 9
							&& activeStatus == 6
							&& !this.isAfterSwitchoverCSM() && !this.isAfterConfirm()
							&& !(lastActiveStatus == activeStatus)
							&& !(lastStandbyStatus == standbyStatus)) {
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								3, this.fStringMap));
						// swithover
						boolean swithRes = this.switchoverCSM(activeSlot, standbySlot);
						if (!swithRes) {
							this.notifyWhenStatusChange(this.fStringMap.getString("Switchover_CSM_Failed"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade failed, due to swithover CSM failed"));
							return false;
						}
					}
					// After the switchover, the originally active slot reaching 6 is activated
					// without asking.
					if ((activeStatus == 6)
							&& this.isAfterSwitchoverCSM() && !(lastActiveStatus == activeStatus)) {
						this.cmdTable.activate(Integer.toString(activeSlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								4, this.fStringMap));
					}
					// With both slots at 9 after the switchover, the user confirms and the
					// originally active slot gets confirm; comfirmFlag then unlocks the step
					// below.
					if ((activeStatus == 9)
							&& (standbyStatus == 9)
							&& this.isAfterSwitchoverCSM()
							&& !(lastActiveStatus == activeStatus)) {
						int re = JOptionPane.showConfirmDialog(null, this.fStringMap
								.getString("Comfirm_Upgrade"), "", JOptionPane.YES_NO_OPTION);
						if (re != JOptionPane.YES_OPTION) {
							this.cmdTable.end(this.slot2Str(new int[] { activeSlot, standbySlot }));
							this.notifyWhenStatusChange(this.fStringMap.getString("Cancel_By_User"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade cancel by user"));
							return false;
						}
						this.cmdTable.confirm(Integer.toString(activeSlot));
						this.comfirmFlag = true;
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								5, this.fStringMap));
					}
					// Confirms the original standby slot only after the first confirm, once the
					// original active slot has reached 12.
					if (standbyStatus == 9
							&& this.isAfterConfirm() && activeStatus == 12
							&& this.isAfterSwitchoverCSM()
							&& !(lastStandbyStatus == standbyStatus)
							&& !(lastActiveStatus == activeStatus)) {
						this.cmdTable.confirm(Integer.toString(standbySlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								6, this.fStringMap));
					}
					// A slot reaching 12 after the switchover is ended on its own, using only its
					// slot number.
					if ((activeStatus == 12)
							&& this.isAfterSwitchoverCSM() && !(activeStatus == lastActiveStatus)) {
						this.cmdTable.end(Integer.toString(activeSlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								7, this.fStringMap));
					}

					if ((standbyStatus == 12)
							&& this.isAfterSwitchoverCSM() && !(lastStandbyStatus == standbyStatus)) {
						this.cmdTable.end(Integer.toString(standbySlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								7, this.fStringMap));
					}

					// Failure status 8 on the active slot offers a new activate. Declining waits
					// for the standby slot to leave 7 or 10 before ending.
					if (activeStatus == 8
							&& !(lastActiveStatus == activeStatus)) {
						int re = JOptionPane.showConfirmDialog(null, this.fStringMap
								.getString("is_reActive_ActiveateFail"), "", JOptionPane.YES_NO_OPTION);
						if (re != JOptionPane.YES_OPTION) {
							this.endUpgrade(activeSlot, standbySlot, standbySlot);
							this.notifyWhenStatusChange(this.fStringMap.getString("Cancel_By_User"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade cancel by user"));
							return false;
						}
						this.cmdTable.activate(Integer.toString(activeSlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								4, this.fStringMap));
					}
					// Status 11 offers a new confirm; declining follows the same wait-then-end
					// path as status 8.
					if (activeStatus == 11
							&& !(lastActiveStatus == activeStatus)) {
						int re = JOptionPane.showConfirmDialog(null, this.fStringMap
								.getString("is_reConfirm_ConfirmFail"), "", JOptionPane.YES_NO_OPTION);
						if (re != JOptionPane.YES_OPTION) {
							this.endUpgrade(activeSlot, standbySlot, standbySlot);
							this.notifyWhenStatusChange(this.fStringMap.getString("Cancel_By_User"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade cancel by user"));
							return false;
						}
						this.cmdTable.confirm(Integer.toString(activeSlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								5, this.fStringMap));
					}
					// The same retry checks for the standby slot; declining waits on the active
					// slot instead.
					if (standbyStatus == 8
							&& !(lastStandbyStatus == standbyStatus)) {
						int re = JOptionPane.showConfirmDialog(null, this.fStringMap
								.getString("is_reActive_ActiveateFail"), "", JOptionPane.YES_NO_OPTION);
						if (re != JOptionPane.YES_OPTION) {
							this.endUpgrade(activeSlot, standbySlot, activeSlot);
							this.notifyWhenStatusChange(this.fStringMap.getString("Cancel_By_User"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade cancel by user"));
							return false;
						}
						this.cmdTable.activate(Integer.toString(standbySlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								2, this.fStringMap));
					}

					if (standbyStatus == 11
							&& !(lastStandbyStatus == standbyStatus)) {
						int re = JOptionPane.showConfirmDialog(null, this.fStringMap
								.getString("is_reConfirm_ConfirmFail"), "", JOptionPane.YES_NO_OPTION);
						if (re != JOptionPane.YES_OPTION) {
							this.endUpgrade(activeSlot, standbySlot, activeSlot);
							this.notifyWhenStatusChange(this.fStringMap.getString("Cancel_By_User"));
							this.writeOperationLog(false, this.fStringMap.getString("CSM upgrade cancel by user"));
							return false;
						}
						this.cmdTable.confirm(Integer.toString(standbySlot));
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								6, this.fStringMap));
					}

					// Both slots back at 0 is the only successful exit.
					if (activeStatus == 0
							&& standbyStatus == 0) {
						this.notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(this.getClass(),
								8, this.fStringMap));
						this.writeOperationLog(true, this.fStringMap.getString("CSM upgrade successfully"));
						return true;
					}
					// Saved after all checks, so every comparison in the next poll sees this
					// poll's values.
					lastActiveStatus = activeStatus;
					lastStandbyStatus = standbyStatus;
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
					Thread.sleep(1000);
				}
			}
		} catch (Exception e) {
			// Reached for failures in begin, in the first wait loop, or in an interrupted sleep
			// inside the inner catch; each of these returns false.
			e.printStackTrace();
			return false;
		}
	}



}
