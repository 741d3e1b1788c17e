/*
 * Resolves localized messages either locally, from resource bundles listed per module in a profile
 * bundle, or remotely, through an RMI stub of MessageResourceIF. A local load happens through init
 * or through the implicit initResource call in getString. Each loaded module maps a numeric ID
 * range to a bundle, and getString(int) picks the bundle whose range contains the ID.
 * initForRemoteAccess switches queries to the stub, and a failed remote call is answered with a
 * fixed default value. A non-null module list marks a completed local load, and refresh rebuilds
 * it.
 */
package com.fenterix.nms.util;

import com.fenterix.inms.global.Global;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.util.MiscUtil;

import java.rmi.Naming;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class MessageResourceAPI {
	/**
	 * Local language name; getLanguage and isUseChinese return it, so before init they report this
	 * default.
	 */
	private static String language = "Chinese";

	private static String country = null;

	/**
	 * Set once by getLocaleByLanguage and then reused; it is also the locale used to load each
	 * module bundle.
	 */
	private static Locale currentLocale = null;

	// Remote access related parts
	private static boolean isRemote = false;

	private static MessageResourceImpl theMessageResourceImpl = null;

	private static MessageResourceIF theRemoteMessageResource = null;

	private MessageResourceAPI() {
	}

	public static String getLanguage() {
		if (isRemote) {
			try {
				return theRemoteMessageResource.getLanguage();
			} catch (Exception exx) {
				return "Chinese"; // default
			}
		} else {
			return language;
		}
	}

	public static boolean isRemoteAccess() {
		return isRemote;
	}

	public static boolean isUseChinese() {
		if (isRemote) {
			try {
				return theRemoteMessageResource.isUseChinese();
			} catch (Exception ex) {
				return true;
			}
		} else {
			if (language.equalsIgnoreCase("chinese"))
				return true;
			else
				return false;
		}
	}

	public static Locale getLocale() {
		if (isRemote) {
			try {
				return theRemoteMessageResource.getLocale();
			} catch (Exception exx) {
				return Locale.CHINESE; // default
			}
		} else {
			return currentLocale;
		}

	}

	/**
	 * One module's profile entry: its name, the package holding its bundle, the loaded bundle
	 * (null if loading failed) and the inclusive ID range it serves.
	 */
	protected static class ModuleMsgResourceConfig {
		public String moduleName = "";
		/* Resource key of this module: Must be set when created */
		public ResourceBundle bundle = null;
		/* ResourceBundle handle of this module: Must be set when created */

		public String packagePath = "com.fenterix.nms.resources";
		/* Resource package name of this module: Must be set when created */

		public int min_id; // the min ID of resource in the bundle object
		// configured: Must be set when created

		public int max_id; // the max ID of resource in the bundle object
		// configured: Must be set when created
	}

	/**
	 * Modules loaded by initProfile. Null means no successful local load yet, and init and
	 * initResource use that as their check.
	 */
	private static Vector vMsgResourceConfigInfo = null;

	static String API_PROFILE = "com.fenterix.nms.resources.apiprofile";

	/**
	 * Returned for IDs or keys that can't be resolved. It is replaced from the profile and reset
	 * to its default if loading fails.
	 */
	private static String UNKNOWN_ID_MESSAGE = "XXX";

	private static ResourceBundle DEVICE_RESOURCE_BUNDLE = null;

	private static String DEVICE_RESOURCE_NAME = "device";

	public static boolean refresh() {
		return initProfile();
	}

	public static String getUnknownMessage() {
		return UNKNOWN_ID_MESSAGE;
	}

	public static String getLanguageAbbr() {
		if (isRemote) {
			try {
				return theRemoteMessageResource.getLanguageAbbr();
			} catch (Exception exx) {
				return "zh"; // default
			}
		} else {
			return Global.getInstance().getLanguageAbbr();
		}
	}

	/**
	 * The profile needs the keys modules, unknown_id_msg and DEVICE_RESOURCE_NAME, plus one
	 * module-<name> entry per listed module in the form package;min;max. For example,
	 * modules=general;alarm with module-alarm=com.x.res;1000;1999 loads bundle com.x.res.alarm for
	 * currentLocale and serves IDs 1000 to 1999 from it.
	 */
	private static boolean initProfile() {
		try {
			VersionQuery.init();
			String tmp = null;

			vMsgResourceConfigInfo = new Vector(10);

			ResourceBundle profileBundle = ResourceBundle.getBundle(API_PROFILE, Locale.ENGLISH);
			tmp = profileBundle.getString("modules");

			UNKNOWN_ID_MESSAGE = profileBundle.getString("unknown_id_msg");

			DEVICE_RESOURCE_NAME = profileBundle.getString("DEVICE_RESOURCE_NAME");

			Vector modules = MiscUtil.stringlist2Vector(tmp, ";");
			for (int i = 0; i < modules.size(); i++) {
				// each module is defined in the profile file
				tmp = "module-" + (String) modules.elementAt(i);
				String moduleSetting = profileBundle.getString(tmp);

				Vector moduleInfo = MiscUtil.stringlist2Vector(moduleSetting,
						";");

				ModuleMsgResourceConfig oneModule = new ModuleMsgResourceConfig();
				oneModule.moduleName = (String) modules.elementAt(i);
				oneModule.packagePath = (String) moduleInfo.elementAt(0);
				oneModule.min_id = Integer.parseInt((String) moduleInfo
						.elementAt(1));
				oneModule.max_id = Integer.parseInt((String) moduleInfo
						.elementAt(2));

				// A bundle that fails to load doesn't stop the other modules. Its module stays
				// listed with a null bundle, so lookups in its range return the unknown message.
				try {
					oneModule.bundle = ResourceBundle.getBundle(oneModule.packagePath
							+ "." + oneModule.moduleName, currentLocale);
				} catch (Exception _ex) {
					// the bundle stays null if it can't be loaded
				}

				// The device module is kept out of the range list, so neither getBundleHandle
				// overload returns it; it is read only through getDeviceString and
				// DeviceResource2Properties.
				if (DEVICE_RESOURCE_NAME.equals(oneModule.moduleName)) {
					initDeviceResource(oneModule.bundle);
				} else {
					vMsgResourceConfigInfo.addElement(oneModule);
				}

			}

			return true;
		} catch (Exception e) {
			UNKNOWN_ID_MESSAGE = "XXX";
			vMsgResourceConfigInfo = null;
			e.printStackTrace();
			return false;
		}
	}

	private static void initDeviceResource(ResourceBundle deviceeBundle) {
		DEVICE_RESOURCE_BUNDLE = deviceeBundle;

	}

	/**
	 * Returns -1 when the name matches no module (compared ignoring case) or when nothing is
	 * loaded.
	 */
	public static int getFirstIdOfModule(String moduleName) {

		try {
			for (int i = 0; i < vMsgResourceConfigInfo.size(); i++) {
				ModuleMsgResourceConfig oneModule = (ModuleMsgResourceConfig) vMsgResourceConfigInfo
						.elementAt(i);
				if (moduleName.equalsIgnoreCase(oneModule.moduleName)) {
					return oneModule.min_id;
				}
			}
			return -1;
		} catch (Exception e) {
			return -1;
		}

	}

	/**
	 * Initializes the local message resources for the given language
	 */
	public static boolean init(String aLanguage, String aCountry) {
		// Returns true at once after a successful local load, ignoring the new language and
		// country.
		if (vMsgResourceConfigInfo != null) {
			return true;
		}

		isRemote = false;

		try {
			language = aLanguage;
			country = aCountry;

			// getLocaleByLanguage keeps a locale that is already set, so the language given here
			// only takes effect on the first call.
			currentLocale = getLocaleByLanguage(language);

			boolean bInitProfileResult = initProfile();
			if (!bInitProfileResult) {
				return false;
			}

			ResourceConst.initBaseResourceIDs();

			// the implementation is only created inside the INMS server
			if (AppContext.getContext().getWorkingMode().isServer()) {
				theMessageResourceImpl = new MessageResourceImpl();
			} else {
				System.out.println(">>Don't create MessageResourceImpl since NOT inside INMS server");
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Init Remote access
	 */
	private static String theServerHost = null;

	private static int theRmiPort = 1099;

	public static void initForRemoteAccess(String serverHost, int rmiPort)
			throws Exception {
		if (theRemoteMessageResource != null) {
			return;
		}

		isRemote = true;
		theServerHost = serverHost;
		theRmiPort = rmiPort;

		theRemoteMessageResource = (MessageResourceIF) Naming.lookup("rmi://"
				+ theServerHost + ":" + theRmiPort + "/"
				+ "MessageResourceAPI");
	}

	/**
	 * Local lookups use the decimal ID as the key: 1005 becomes "1005" in the bundle whose range
	 * holds 1005. An ID outside every range, or a missing key, gives the unknown message.
	 */
	public static String getString(int resourceId) {
		initResource();
		if (!isRemote) { // local mode
			try {
				ResourceBundle theBundle = getBundleHandle(resourceId);
				String sResourceId = String.valueOf(resourceId);
				return theBundle.getString(sResourceId);
			} catch (Exception e) {
				return UNKNOWN_ID_MESSAGE;
			}
		} else { // remote mode
			try {
				return theRemoteMessageResource.getString(resourceId);
			} catch (Exception exx) {
				return "UnknownString_RemoteAccess";
			}
		}

	}

	/**
	 * Text that isn't a number is returned as it is. So is a numeric ID whose lookup gives null or
	 * ResourceConst.DEFAULT_STRING.
	 */
	public static String getString(String resourceid) {
		initResource();
		int i_resourceid = 0;

		try {
			i_resourceid = Integer.parseInt(resourceid);
		} catch (Exception e) {
			return resourceid;
		}

		String ret = getString(i_resourceid);
		if (ret == null || ret.equals(ResourceConst.DEFAULT_STRING)) {
			return resourceid;
		} else {
			return ret;
		}

	}

	/**
	 * Loads local resources the first time a string is requested, using the language from Global
	 * and an empty country, unless remote mode is on. A failed load leaves the list null, so the
	 * next call tries again.
	 */
	private static void initResource() {
		if (vMsgResourceConfigInfo != null || isRemote) {
			return;
		}
		String theLan = Global.getInstance().getLanguage();
		init(theLan, "");
		EncodingPolicy.init();
	}

	/**
	 * Unlike getString, this does not call initResource. Before a local load, or for an unknown
	 * module or key, the exception is caught and msgKey itself is returned.
	 */
	public static String getStringByModule(String resModule, String msgKey) {
		try {
			if (!isRemote) {
				ResourceBundle theBundle = getBundleHandle(resModule);
				return theBundle.getString(msgKey);
			} else { // remote mode
				return theRemoteMessageResource.getStringByModule(resModule,
						msgKey);
			}
		} catch (Exception ex) {
			return msgKey;
		}
	}

	public static String getGeneralString(String msgKey) {
		return getStringByModule("general", msgKey);
	}

	/**
	 * Returns null when no device bundle was configured, and the unknown message when the key is
	 * missing.
	 */
	static String getDeviceString(String resourcekey) {
		if (DEVICE_RESOURCE_BUNDLE != null) {
			try {
				return DEVICE_RESOURCE_BUNDLE.getString(resourcekey);
			} catch (Exception e) {
				return UNKNOWN_ID_MESSAGE;
			}
		} else
			return null;
	}

	/**
	 * Copies every key of the device bundle with its text; returns null when no device bundle was
	 * configured.
	 */
	static Properties DeviceResource2Properties() {
		if (DEVICE_RESOURCE_BUNDLE == null)
			return null;
		Properties deviceResourceProperties = new Properties();

		Enumeration resourceKeys = DEVICE_RESOURCE_BUNDLE.getKeys();
		while (resourceKeys.hasMoreElements()) {
			String rsID = (String) resourceKeys.nextElement();
			try {
				deviceResourceProperties.setProperty(rsID, getDeviceString(rsID));
			} catch (Exception exc) {
			}

		}

		return deviceResourceProperties;
	}

	/**
	 * Only the first call decides the locale. chinese maps to Locale.CHINESE, china to
	 * Locale.TRADITIONAL_CHINESE, english to Locale.ENGLISH, any other name to its abbreviation
	 * from Global's table, and null to the platform default. Later calls return that locale
	 * whatever they are passed.
	 */
	public static Locale getLocaleByLanguage(String _lanInput) {
		if (currentLocale == null) {
			if (_lanInput == null) {
				currentLocale = Locale.getDefault();
			} else {
				if (_lanInput.equalsIgnoreCase("chinese")) {
					currentLocale = Locale.CHINESE;
				} else if (_lanInput.equalsIgnoreCase("china")) {
					currentLocale = Locale.TRADITIONAL_CHINESE;
				} else if (_lanInput.equalsIgnoreCase("english")) {
					currentLocale = Locale.ENGLISH;
				}

				else {
					String lanAbbr = (String) Global.getInstance().getLanguageAbbrTable().get(_lanInput.toLowerCase());
					currentLocale = new Locale(lanAbbr, "");
				}
			}

		}

		return currentLocale;
	}

	private static ResourceBundle getBundleHandle(String moduleName) {
		for (int i = 0; i < vMsgResourceConfigInfo.size(); i++) {
			ModuleMsgResourceConfig oneModule = (ModuleMsgResourceConfig) vMsgResourceConfigInfo
					.elementAt(i);
			if (oneModule.moduleName.equalsIgnoreCase(moduleName)) {
				// found the module
				return oneModule.bundle;
			}
		}

		return null;
	}

	/**
	 * Ranges are inclusive and checked in profile order, so where ranges overlap the module listed
	 * first wins.
	 */
	private static ResourceBundle getBundleHandle(int resourceId) {
		for (int i = 0; i < vMsgResourceConfigInfo.size(); i++) {
			ModuleMsgResourceConfig oneModule = (ModuleMsgResourceConfig) vMsgResourceConfigInfo
					.elementAt(i);
			if (resourceId >= oneModule.min_id
					&& resourceId <= oneModule.max_id) {
				return oneModule.bundle;
			}
		}

		return null;
	}

	/**
	 * Parses the message text into properties split on the token; the one-argument form uses a
	 * semicolon.
	 */
	public static Properties LoadPropertiesFromResource(int ResourceID,
			String token) {
		String resourceString = MessageResourceAPI.getString(ResourceID);

		return MiscUtil.loadPropertiesFromString(resourceString, token);
	}

	public static Properties LoadPropertiesFromResource(int ResourceID) {
		String token = ";";
		return LoadPropertiesFromResource(ResourceID, token);
	}

	/**
	 * A failed remote call prints its stack trace and returns a fixed placeholder version.
	 */
	public static String getVersion(String systemId) {
		if (!isRemote) {
			return VersionQuery.getVersion(systemId);
		} else {
			try {
				return theRemoteMessageResource.getVersion(systemId);
			} catch (Exception exx) {
				exx.printStackTrace();
				return "1.x.x";
			}
		}
	}

}
