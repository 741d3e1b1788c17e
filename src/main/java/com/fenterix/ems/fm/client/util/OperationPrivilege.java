/*
 * Turns the current user's fault-management privileges into enabled or disabled menu actions, and
 * caches each answer in a public static flag that other code can read. checkOperationPrivilege
 * fetches the fault API, user name, client address and action-id table once, then runs one try
 * block per privilege: ask the server through checkPrivilege, store the answer in its flag, and
 * enable the matching ActionManager action. The alarm, event and historyalarm client types each
 * get their own checks, and the view, save, print and alarm-locate checks then run for every type.
 * canShowAlarmDelay reads one server parameter and caches it.
 */
package com.fenterix.ems.fm.client.util;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.util.Hashtable;

public final class OperationPrivilege
{
	/**
	 * All flags start false and change only when a check returns without throwing; a flag whose
	 * check never ran or failed keeps its earlier value.
	 */
	public static boolean OP_PREV_ALARMLOCATE = false;
	public static boolean OP_PREV_PRINT = false;
	public static boolean OP_PREV_SAVE = false;
	public static boolean OP_PREV_SEVREDEFINE = false;
	public static boolean OP_PREV_AUTOACK = false;
	public static boolean OP_PREV_NOTIFY = false;
	public static boolean OP_PREV_COLORREDEFINE = false;
	public static boolean OP_PREV_SETAUDIO = false;
	public static boolean OP_PREV_SETFMPARAM = false;
	public static boolean OP_PREV_KNOWLEDGE_BASE = false;
	public static boolean OP_PREV_ALARMFILTER = false;
	public static boolean OP_PREV_EVENTFILTER = false;
	public static boolean OP_PREV_RESYNC = false;
	public static boolean OP_PREV_RAUCONTROL = false;
	public static boolean OP_PREV_ARCHIVE = false;
	public static boolean OP_PREV_ALARM_STATISTICS = false;
	public static boolean OP_PREV_ALARM_ADV_STATISTICS = false;
	public static boolean OP_PREV_VIEW = false;
	public static boolean OP_ACK = false;
	public static boolean OP_UNACK = false;
	public static boolean OP_CLEAR = false;
	public static boolean OP_LOCATE_ALARM_NE = false;

	/**
	 * clientType is compared ignoring case, so "ALARM" takes the alarm branch; any other value
	 * skips all three branches but still runs the shared checks at the end. A null clientType
	 * throws NullPointerException before any check.
	 */
	public static void checkOperationPrivilege(String clientType)
	{
		// These four lookups sit outside any try block, so an exception from one of them leaves
		// the method before any flag or action is touched.
		UFaultAPI utfaultAPI = FMClientUtil.getFaultAPI();
		String user = FMClientUtil.getUserName();
		String ipaddress = FMClientUtil.getClientAddress();
		Hashtable hashtable = Actions.getActionIdHashTable();

		// Reused by every block: a block that only enables an action takes whatever the last
		// successful check left here, and a check that throws leaves the previous value in place.
		boolean operationPrivilege = false;

		if (clientType.equalsIgnoreCase("alarm"))
		{
			try
			{
				// Each privilege has its own try block, so a failing server call or an unknown
				// action name is only printed to standard output and the remaining checks still
				// run. The flag is assigned before setEnabled, so it is kept even when the action
				// lookup throws.
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_SEVREDEFINE_ADD);
				OP_PREV_SEVREDEFINE = operationPrivilege;
				ActionManager.get("alarmRedifine").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_SEVREDEFINE ) in OperationPrivilege.java : " +
					ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_AUTOACK_ADD);
				OP_PREV_AUTOACK = operationPrivilege;
				// One privilege drives two actions; if the first lookup throws, the second action
				// is not updated.
				ActionManager.get("autoAckRulesByNESev").setEnabled(operationPrivilege);
				ActionManager.get("autoAckRulesByElapTime").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_AUTOACK ) in OperationPrivilege.java : " +
					ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_NOTIFY_ADD);
				OP_PREV_NOTIFY = operationPrivilege;
				ActionManager.get("alarmNotification").setEnabled(operationPrivilege);
				ActionManager.get("alarmNotificationConfig").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_NOTIFY ) in OperationPrivilege.java : " +
					ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_SETAUDIO);
				OP_PREV_SETAUDIO = operationPrivilege;
				ActionManager.get("configureSeverityAudioId").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_SETAUDIO ) in OperationPrivilege.java : " +
					ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_SETFMPARAM);
				OP_PREV_SETFMPARAM = operationPrivilege;
				ActionManager.get("alarmOptions").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_SETFMPARAM ) in OperationPrivilege.java : " +
					ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_TROUBLESHOOT);
				OP_PREV_KNOWLEDGE_BASE = operationPrivilege;
				ActionManager.get("alarmKnowledgeBaseId").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_TROUBLESHOOT ) in OperationPrivilege.java : " +
					ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_ALARMFILTER_SUP_ADD);
				OP_PREV_ALARMFILTER = operationPrivilege;
				ActionManager.get("alarmSuppress").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ALARMFILTER ) in OperationPrivilege.java : " +
					ex);
			}

			try
			{
				// The resync check runs only when the action-id table holds ALARM_SYNC_ID; without
				// it OP_PREV_RESYNC and alarmSync are left as they were. RAU_CONTROL_ID below and
				// ALARM_STATISTICS_ID in the historyalarm branch gate their checks the same way.
				if (hashtable.containsKey("ALARM_SYNC_ID"))
				{
					operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_RESYNC);
					OP_PREV_RESYNC = operationPrivilege;
					ActionManager.get("alarmSync").setEnabled(operationPrivilege);
				}

			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_RESYNC ) in OperationPrivilege.java : " + ex);
			}

			try
			{
				if (hashtable.containsKey("RAU_CONTROL_ID"))
				{

					operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_RAUCONTROL);
					OP_PREV_RAUCONTROL = operationPrivilege;
					ActionManager.get("rauControl").setEnabled(operationPrivilege);
				}

			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_RAUCONTROL ) in OperationPrivilege.java : " +
					ex);
			}
			// Driven by a server parameter rather than a user privilege, so no flag is set; any
			// exception from canShowAlarmDelay is printed here and leaves alarmDelayRules as it
			// was.
			try
			{
				//Show Alarm Delay only if enabled by the ENABLE_ALARM_DELAY_RULES parameter
				if (canShowAlarmDelay())
				{
					ActionManager.get("alarmDelayRules").setEnabled(true);
				}
				else
				{
					ActionManager.get("alarmDelayRules").setEnabled(false);
				}
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for Alarm Delay Rules ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_ACK);
				OP_ACK = operationPrivilege;
				ActionManager.get("alarmAck").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ACK ) in OperationPrivilege.java : " + ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_UNACK);
				OP_UNACK = operationPrivilege;
				ActionManager.get("alarmunAck").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_UNACK ) in OperationPrivilege.java : " + ex);
			}

			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_MCLEAR);
				OP_CLEAR = operationPrivilege;
				ActionManager.get("alarmDel").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_CLEAR ) in OperationPrivilege.java : " + ex);
			}

			//locate the alarm in NE privilege
			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_LOCATE_ALARM_IN_NE);
				OP_LOCATE_ALARM_NE = operationPrivilege;
				ActionManager.get("locateAlarmtone").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_LOCATE_ALARM_IN_NE ) in OperationPrivilege.java : " +
					ex);
			}

		}
		else if (clientType.equalsIgnoreCase("event"))
		{
			try
			{
				// Here the action is enabled before OP_PREV_ARCHIVE is assigned, so an exception
				// from the archiveAtTime lookup leaves the flag unchanged. If checkPrivilege
				// itself throws, operationPrivilege still holds its initial false and the three
				// archive actions below are disabled.
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_ARCHIVE);
				ActionManager.get("archiveAtTime").setEnabled(operationPrivilege); //Archive Immediately and Archive At Schedule are depends on this privilege.
				OP_PREV_ARCHIVE = operationPrivilege;
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_EVENT) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				// No check of its own: reuses the OP_ARCHIVE answer in operationPrivilege, each
				// action in a separate try so one missing action does not stop the others.
				ActionManager.get("archiveImmediately").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_EVENT) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				ActionManager.get("archiveAtSchedule").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_EVENT) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				ActionManager.get("archiveAgingDays").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_EVENT) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_EVENTFILTER_ADD);
				OP_PREV_EVENTFILTER = operationPrivilege;
				ActionManager.get("eventRulesId").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_EVENTFILTER_ADD ) in OperationPrivilege.java : " +
					ex);
			}
		}
		else if (clientType.equalsIgnoreCase("historyalarm"))
		{
			try
			{
				// Same archive sequence as the event branch, except the flag is stored before the
				// action is enabled.
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_ARCHIVE);
				OP_PREV_ARCHIVE = operationPrivilege;
				ActionManager.get("archiveAtTime").setEnabled(operationPrivilege); //Archive Immediately and Archive At Schedule are depends on this privilege.
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_HISTORYALARM) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				ActionManager.get("archiveImmediately").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_HISTORYALARM) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				ActionManager.get("archiveAtSchedule").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_HISTORYALARM) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				ActionManager.get("archiveAgingDays").setEnabled(operationPrivilege);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_ARCHIVE (CLIENT_TYPE_HISTORYALARM) ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				if (hashtable.containsKey("ALARM_STATISTICS_ID"))
				{
					operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_STATISTICS);
					OP_PREV_ALARM_STATISTICS = operationPrivilege;
					ActionManager.get("alarmStatistics").setEnabled(operationPrivilege);
				}
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_STATISTICS ) in OperationPrivilege.java : " +
					ex);
			}
			try
			{
				// OP_STATISTICS is asked again without the ALARM_STATISTICS_ID gate, so the
				// advanced flag and historyAlarmStat are set whether or not that key exists.
				operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_STATISTICS);
				OP_PREV_ALARM_ADV_STATISTICS = operationPrivilege;
				ActionManager.get("historyAlarmStat").setEnabled(OP_PREV_ALARM_ADV_STATISTICS);
			}
			catch (Exception ex)
			{
				System.out.println(
					"Exception while checking Operation Privilege(for OP_STATISTICS ) in OperationPrivilege.java : " +
					ex);
			}
		}
//these actions apply to every client type
		try
		{
			// If this check throws, displayViewProperties below is set from the last successful
			// check in the branch above, or false when no branch matched.
			operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_VIEW_CUR_ADD);
			OP_PREV_VIEW = operationPrivilege;
			ActionManager.get("addActiveView").setEnabled(operationPrivilege);
		}
		catch (Exception ex)
		{
			System.out.
				println("Exception while checking Operation Privilege(for OP_VIEW ) in OperationPrivilege.java : " +
				ex);
		}
		try
		{
			ActionManager.get("displayViewProperties").setEnabled(operationPrivilege);
		}
		catch (Exception ex)
		{
			System.out.
				println("Exception while checking Operation Privilege(for OP_VIEW ) in OperationPrivilege.java : " +
				ex);
		}

		try
		{
			operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_SAVE);
			OP_PREV_SAVE = operationPrivilege;
			ActionManager.get("save").setEnabled(operationPrivilege);
		}
		catch (Exception ex)
		{
			System.out.
				println("Exception while checking Operation Privilege(for OP_SAVE ) in OperationPrivilege.java : " +
				ex);
		}

		try
		{
			// Follows the OP_SAVE answer, or the previous value of operationPrivilege if the save
			// check threw.
			ActionManager.get("saveWholeView").setEnabled(operationPrivilege);
		}
		catch (Exception ex)
		{
			System.out.
				println("Exception while checking Operation Privilege(for OP_SAVE ) in OperationPrivilege.java : " +
				ex);
		}

		try
		{
			operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_PRINT);
			OP_PREV_PRINT = operationPrivilege;
			ActionManager.get("openPrintDialog").setEnabled(operationPrivilege);
		}
		catch (Exception ex)
		{
			System.out.
				println("Exception while checking Operation Privilege(for OP_PRINT ) in OperationPrivilege.java : " +
				ex);
		}

		try
		{
			// Only the flag is set for alarm-locate; no action is enabled from it here.
			operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_ALARMLOCATE);
			OP_PREV_ALARMLOCATE = operationPrivilege;
		}
		catch (Exception ex)
		{
			System.out.
				println("Exception while checking Operation Privilege(for OP_ALARMLOCATE ) in OperationPrivilege.java : " +
				ex);
		}
	}

//cached so the parameter is only read once, not on every call of canShowAlarmDelay
	private static String showDelayRules = null;

	/**
	 * Returns true only when ENABLE_ALARM_DELAY_RULES equals "true" ignoring case; any other text
	 * gives false. A missing parameter is written as "true" on the server and read back, so the
	 * first call on a fresh setup turns the rules on. The cached string is never cleared, so a
	 * later change to the parameter is not seen. If the reread still returns null,
	 * equalsIgnoreCase throws NullPointerException and showDelayRules stays null, so the next call
	 * reads again.
	 */
	public static boolean canShowAlarmDelay()
	{
		if (showDelayRules == null)
		{
			showDelayRules = FMClientUtil.getAlarmAPI().getParameter("ENABLE_ALARM_DELAY_RULES");
			if (showDelayRules == null)
			{
				FMClientUtil.getAlarmAPI().setParameter("ENABLE_ALARM_DELAY_RULES", "true");
				showDelayRules = FMClientUtil.getAlarmAPI().getParameter("ENABLE_ALARM_DELAY_RULES");

			}
		}

		if (showDelayRules.equalsIgnoreCase("true"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
