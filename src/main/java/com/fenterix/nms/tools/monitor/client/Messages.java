/*
 * Looks up UI strings from the messages bundle, whose locale is chosen once at class load: Chinese
 * when UTopoUIContext reports "chinese", US English otherwise.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.inms.topoui.UTopoUIContext;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.fenterix.nms.tools.monitor.client.messages";//$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE;

	static {
		Locale locale = Locale.US;
		String language = UTopoUIContext.getInstance().getLanguage();
		if (language != null && language.equals("chinese")) {
			locale = Locale.CHINA;
		}
		RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, locale);
	}

	private Messages() {
	}

	public static String getString(String key) {
		try {
			// Keys are rewritten before lookup, so "Error: x" becomes "ErrorZ_x". A missing key
			// returns the rewritten key wrapped in "!".
			key = key.replaceAll(" ","_");
			key = key.replaceAll(":","Z");
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
