package com.fenterix.nms.discovery;

import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.util.Locale;
import java.util.ResourceBundle;

public class DiscoveryResReader {
	private static final String resourceName="com.fenterix.nms.discovery.DiscoveryResource";
	private static ResourceBundle bundle;

	/**
	 * load bundle on first use and return the string for the key, or the key itself
	 */
	public static String getString(String str) {
        // The locale is taken from the server language and country on the first call only. A
        // missing key returns the key itself.
        if(bundle == null) {
			Locale locale = new Locale(LiteReleaseInfoReader.getServerLanguage(), LiteReleaseInfoReader.getServerCountry());
			bundle = ResourceBundle.getBundle(resourceName, locale);
        }

		try {
			return bundle.getString(str);
		}
		catch (Exception e) {
			return str;
		}
	}

}
