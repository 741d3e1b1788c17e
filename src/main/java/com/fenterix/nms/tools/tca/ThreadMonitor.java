/*
 * Checks the JVM's live thread count against a configured total and raises or clears a
 * quality-of-service alarm. monitorSystem calls getUsage, which divides
 * WinSystemMonitor.getThreadNum by the "Thread" task's total, or by the parsed configuration's
 * total when no such task exists. The resulting percentage goes through a hysteresis switch on the
 * static lock field: above top raises the alarm, below bottom clears it. generateThreadAlarm and
 * clearThreadAlarm build alarms with the same ID, type and entity and send them through
 * SystemMonitorMgrImpl.sendAlarm.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.nms.lite.LiteContext;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

public class ThreadMonitor implements SystemMonitorInf {

	static String os = null;
	static {
		os = System.getProperty("os.name");
	}

	public int getUsage() {
		// 线程总数

		int num = 0;
		int threadTotalNum = getThreadTotalNum();
		System.err.println("thread total=" + threadTotalNum);

		num = WinSystemMonitor.getThreadNum();
		System.err.println("current thread num=" + num);
		// A total of 0, which happens when no task or config entry gives one, reports 0% instead
		// of dividing by zero.
		if (threadTotalNum == 0) {
			return 0;
		}
		// Integer percentage, truncated: 150 live threads against a total of 500 gives 15000 / 500
		// = 30.
		return (num * 100) / threadTotalNum;
	}

	/**
	 * 获取线程总数。
	 *
	 * @return int 线程总数。
	 */
	private int getThreadTotalNum() {
		MonitorTask task = null;
		// A registered "Thread" task takes precedence; the configuration list is read only when
		// none exists.
		task = SystemMonitorMgrImpl.getTaskByType("Thread");
		if (task != null) {
			return task.getTotal();
		}

		int num = 0;
		List taskList = MonitorConfParser.getInstance().getTaskList();
		for (int i = 0; i < taskList.size(); i++) {
			Hashtable task2 = (Hashtable) taskList.get(i);
			// containsValue matches "Thread" under any key, and the first matching entry wins; a
			// non-numeric "total" makes parseInt throw NumberFormatException.
			if (task2.containsValue("Thread")) {
				String total = (String) task2.get("total");
				num = Integer.parseInt(total);
				break;
			}
		}
		return num;
	}

	// 告警状态：0 初始，1 已清除，3 已告警
	private static int lock = 0;

	/**
	 * 监视线程使用情况 see SystemMonitorInf#monitorSystem()
	 */
	@Override
	public void monitorSystem() {

		// 获取当前线程占用率
		int current = getUsage();
		System.err.println("current thread=" + current);

		// 获取警告阀值
		int top = 80;
		int bottom = 70;
		MonitorTask task = null;
		task = SystemMonitorMgrImpl.getTaskByType("Thread");
		if(task != null){
			top = task.getTop();
			bottom = task.getBottom();
		}

		System.err.println("thread top=" + top);
		System.err.println("thread bottom=" + bottom);

		// With top 80 and bottom 70: state 0 with 85% raises the alarm and moves to 3; 75% then
		// changes nothing; 65% clears the alarm and moves to 1. The first check always sends
		// either a raise or a clear. Because lock is static, every instance shares this state.
		switch (lock) {
		case 0:
			if (current > top) {
				// 产生一个告警
				generateThreadAlarm(current, top);
				lock = 3;
			} else {
				// 清除该告警
				clearThreadAlarm();
				lock = 1;
			}
			break;

		case 1:
			if (current > top) {
				// 产生一个告警
				generateThreadAlarm(current, top);
				lock = 3;
			}
			break;

		case 3:
			if (current < bottom) {
				// 清除该告警
				clearThreadAlarm();
				lock = 1;
			}
			break;

		default:
			break;
		}
	}

	private void generateThreadAlarm(int current, int top) {
		System.err.println("generate thread alarm");
		Alarm aAlarm = new Alarm();
		// The configured RMI host name is used when set; otherwise the local address is used, and
		// if that lookup fails, instance stays null.
		String serverIp = System.getProperty("java.rmi.server.hostname");
		try {
			if (serverIp == null)
				serverIp = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		String type = "EMS";
		String alarmID = "Thread_TCA";
		String instance = serverIp;
		// The clear path builds the entity the same way, so raise and clear carry identical
		// identifying fields.
		String entity = alarmID + type + instance;

		aAlarm.setSeverity(2);
		aAlarm.setAlarmId(alarmID);
		aAlarm.setCategory("qualityOfService");
		aAlarm.setEntity(entity);
		aAlarm.setEntityInstance(instance);
		aAlarm.setEntityType(type);
		aAlarm.setSource(type);
		aAlarm.setNeName(type);
		aAlarm.setNeType(type);
		aAlarm.setCreateTime(System.currentTimeMillis());
		aAlarm.setMessage(TCAMessages.getString("Thread Alarm", current + "", top + ""));
		aAlarm.setSpecialReason(TCAMessages.getString("Thread number Overload"));
		aAlarm.setProbableCause(TCAMessages.getString("Thread number Overload"));
		// send alarm
		boolean f = false;
		try {
			// A RemoteException is only logged, and f stays false.
			f = SystemMonitorMgrImpl.sendAlarm(aAlarm);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		System.err.println("send thread alarm=" + f);
	}

	private void clearThreadAlarm() {
		System.err.println("clear thread alarm");
		Alarm aAlarm = new Alarm();
		String serverIp = System.getProperty("java.rmi.server.hostname");
		try {
			if (serverIp == null)
				serverIp = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		String type = "EMS";
		String alarmID = "Thread_TCA";
		String instance = serverIp;
		String entity = alarmID + type + instance;

		// Severity 5 is used here, versus 2 when raising; the other identifying fields match
		// generateThreadAlarm.
		aAlarm.setSeverity(5);
		aAlarm.setAlarmId(alarmID);
		aAlarm.setCategory("qualityOfService");
		aAlarm.setEntity(entity);
		aAlarm.setEntityInstance(instance);
		aAlarm.setEntityType(type);
		aAlarm.setSource(type);
		aAlarm.setNeName(type);
		aAlarm.setNeType(type);
		aAlarm.setCreateTime(System.currentTimeMillis());

		try {
			// The message of the currently stored alarm for this entity is copied onto the clear;
			// any lookup failure is logged, and the clear is sent without a message.
			AlarmAPI api = (AlarmAPI) LiteContext.getLocalRepository()
					.lookupObjectInRegistry("AlarmAPI");
			Alarm oldAlarm = api.getAlarm(entity);
			if (oldAlarm != null) {
				String msg = oldAlarm.getMessage();
				aAlarm.setMessage(msg);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		aAlarm.setSpecialReason(TCAMessages.getString("Thread number Overload"));
		aAlarm.setProbableCause(TCAMessages.getString("Thread number Overload"));

		// send alarm
		boolean f = false;
		try {
			f = SystemMonitorMgrImpl.sendAlarm(aAlarm);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		System.err.println("clear thread alarm=" + f);
	}
}
