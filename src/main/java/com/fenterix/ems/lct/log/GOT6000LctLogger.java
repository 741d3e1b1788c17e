/*
 * Writes operator actions as rows of a log table on the device, through the SNMP proxy of the
 * application given by setApplication. Both writeOPLog overloads and writeLog end in the
 * five-argument method, which stamps the row with the local IP, time and a sequence number. Any
 * failure is printed and never thrown to the caller.
 */
package com.fenterix.ems.lct.log;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.ILogable;
import com.fenterix.em.framework.log.ILogInfo;
import com.fenterix.ems.epon.iad.got6000.mib.r100.LctLogTableBean;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GOT6000LctLogger implements ILCTOPLogger, ILogable {
	IApplication application;

	@Override
	public void writeOPLog(String object, int level, String opType,
			String description, boolean result) {
		try {
			// If the local host lookup fails, the loopback address is logged, and the same address
			// is also written as the user name.
			String logIP = "127.0.0.1";
			try {
				InetAddress addr = InetAddress.getLocalHost();
				logIP = addr.getHostAddress();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String logUserName = logIP;

			long currMillis = System.currentTimeMillis();
			// setApplication must be called first; otherwise the null dereference is caught by the
			// outer handler and no row is added.
			LctLogTableBean bean = new LctLogTableBean(application.getSnmpProxy());
			bean.setGponLctLogIp(logIP);
			bean.setGponLctLogSequenceNumber(getSequenceNumber(currMillis));
			bean.setGponLctLogOperationType(opType);
			bean.setGponLctLogLevel(String.valueOf(level));
			bean.setGponLctLogTime(getLogTime(currMillis));
			bean.setGponLctLogOperationObject(object);
			bean.setGponLctLogDescription(description);
			bean.setGponLctLogUserName(logUserName);
			try {
				bean.add();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getLogTime(long currMillis) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return formatter.format(new Date(currMillis));
	}

	/**
	 * The month-to-second stamp fits an int, because its largest value, 1231235959, is below
	 * 2147483647. Parsing drops a leading zero, so 0105... becomes 105..., and calls within the
	 * same second get the same number.
	 */
	private int getSequenceNumber(long currMillis) {
		SimpleDateFormat formatter = new SimpleDateFormat("MMddHHmmss");

		String time = formatter.format(new Date(currMillis));
		return Integer.parseInt(time);
	}

	@Override
	public void writeOPLog(String object, String opType, String description,
			boolean result) {
		// Callers that give no level are logged at level 3.
		writeOPLog(object, 3, opType, description, result);
	}

	@Override
	public void setApplication(IApplication app) {
		this.application = app;
	}

	@Override
	public void writeLog(ILogInfo info) {
		// Only status 1 counts as a successful result.
		writeOPLog(info.getOperationObject(), info.getOperation(),
				info.getAnnotation(), (info.getStatus() == 1));
	}
}
