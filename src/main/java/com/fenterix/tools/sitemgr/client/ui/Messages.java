/*
 * Looks up localized site manager strings from a bundle chosen once at class load: the Chinese
 * locale when the context language is "chinese", otherwise US English. A missing key returns
 * wrapped in exclamation marks, for example !Close!.
 */
package com.fenterix.tools.sitemgr.client.ui;

import com.fenterix.inms.topoui.UTopoUIContext;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	private static final String BUNDLE_NAME = "com.fenterix.tools.sitemgr.client.ui.messages";
	
	private static final ResourceBundle RESOURCE_BUNDLE;

	static {
		Locale locale = Locale.US;
		String language = UTopoUIContext.getInstance().getLanguage();
		if (language != null)
			if (language.equals("chinese"))
				locale = Locale.CHINA;
		RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, locale);
	}

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

}
