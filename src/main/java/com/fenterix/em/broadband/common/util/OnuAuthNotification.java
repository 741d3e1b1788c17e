package com.fenterix.em.broadband.common.util;

import java.io.Serializable;

public class OnuAuthNotification implements Serializable {

	public final static int NEW = 21;
	public final static int MOD = 23;
	public final static int DEL = 22;

	public final static int AUTH_MAC = 1;
	public final static int AUTH_LOID = 2;
	public final static int AUTH_MIX = 3;

	private int type;
	private String mac;
	private String loid;

	private int auth;
	private String oltIP;
	private String logicalPort;

	/**
	 * @return the logicalPort
	 */
	public String getLogicalPort() {
		return logicalPort;
	}

	/**
	 * @param logicalPort
	 *            the logicalPort to set
	 */
	public void setLogicalPort(String logicalPort) {
		this.logicalPort = logicalPort;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the mac
	 */
	public String getMac() {
		return mac;
	}

	/**
	 * @param mac
	 *            the mac to set
	 */
	public void setMac(String mac) {
		this.mac = mac;
	}

	/**
	 * @return the loid
	 */
	public String getLoid() {
		return loid;
	}

	/**
	 * @param loid
	 *            the loid to set
	 */
	public void setLoid(String loid) {
		this.loid = loid;
	}

	/**
	 * @return the auth
	 */
	public int getAuth() {
		return auth;
	}

	/**
	 * @param auth
	 *            the auth to set
	 */
	public void setAuth(int auth) {
		this.auth = auth;
	}

	/**
	 * @return the oltIP
	 */
	public String getOltIP() {
		return oltIP;
	}

	/**
	 * @param oltIP
	 *            the oltIP to set
	 */
	public void setOltIP(String oltIP) {
		this.oltIP = oltIP;
	}

	/**
	 * Splits additional on double quotes and reads the pieces that start with TYPE=, MAC= and
	 * LOID=. For example, "TYPE=3" "MAC=aa:bb" gives auth 3 and mac "aa-bb". Later pieces win, and
	 * missing keys leave their fields unchanged. Type, oltIP and logicalPort are never touched.
	 * Returns false only for a null notification; a null additional or a non-numeric TYPE throws.
	 */
	public static boolean parse(OnuAuthNotification notification,
			String additional) {
		if (notification == null)
			return false;
		String authType = "";
		String mac = "";
		String loid = "";
		String[] info = null;
		info = additional.split("\"");
		if (info != null) {
			for (int i = 0; i < info.length; i++) {
				if (info[i].startsWith("TYPE=")) {
					authType = info[i].substring(5);
				}
				if (info[i].startsWith("MAC=")) {
					mac = info[i].substring(4);
					mac = mac.replaceAll(":", "-");
				}
				if (info[i].startsWith("LOID=")) {
					loid = info[i].substring(5);
				}
			}
		}

		if (!"".equals(authType)) {
			notification.setAuth(Integer.parseInt(authType));
		}

		if (!"".equals(mac)) {
			notification.setMac(mac);
		}

		if (!"".equals(loid)) {
			notification.setLoid(loid);
		}

		return true;
	}

}
