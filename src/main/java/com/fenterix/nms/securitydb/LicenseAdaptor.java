package com.fenterix.nms.securitydb;

/**
 * This is a singleton class delegating to the current LicenseInf provider.
 * 
 */
public class LicenseAdaptor implements LicenseInf {
	/**
	 * Private constructor; the only instance is created when the class loads.
	 */
	private LicenseAdaptor() {

	}

	public static LicenseAdaptor getInstance() {

		return instance;
	}

	/**
	 * 
	 * @see com.fenterix.nms.securitydb.LicenseInf#getMaxSessionNum()
	 */
	public int getMaxSessionNum() {
		return li.getMaxSessionNum();
	}

	/**
	 * 
	 * @see com.fenterix.nms.securitydb.LicenseInf#getExpireTime()
	 */
	public long getExpireTime() {
		return li.getExpireTime();
	}

	/**
	 * 
	 * @see com.fenterix.nms.securitydb.LicenseInf#hasLicense(java.lang.String)
	 */
	public boolean hasLicense(String sPropertyName) {
		return li.hasLicense(sPropertyName);
	}

	/**
	 * 
	 * @param li
	 *            LicenseInf
	 */
	public void setLicenseInf(LicenseInf li) {
		// Replaces the provider for every caller of getInstance; null makes the three delegating
		// methods throw NullPointerException.
		this.li = li;
	}

	/**
	 * 
	 * @return LicenseInf
	 */
	private LicenseInf getLicenseInf() {
		return li;
	}

	/**
	 * DefaultLicenseInfoProvider serves until setLicenseInf is called.
	 */
	private LicenseInf li = new DefaultLicenseInfoProvider(); // default

	private static LicenseAdaptor instance = new LicenseAdaptor();

}
