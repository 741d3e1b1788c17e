/*
 * Loads one resource bundle for the client's language and serves localized strings and cached
 * icons to the rest of the UI.
 */
package com.fenterix.nfms.client.res;

import com.fenterix.inms.topoui.UTopoUIContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class UIRes {

	private static ResourceBundle bundle = null;

	private static Locale locale = Locale.US;

	static {
		// Base name is this package plus ".res", which gives com.fenterix.nfms.client.res.res.
		String bundleName = UIRes.class.getPackage().getName() + ".res";

		String lang = UTopoUIContext.getInstance().getLanguage();
		// Only the exact lowercase value "chinese" selects Locale.CHINA; any other value, or null,
		// keeps Locale.US.
		if (lang != null && lang.equals("chinese"))
			locale = Locale.CHINA;

		bundle = ResourceBundle.getBundle(bundleName, locale);
	}

	public static String getString(String key) {
		try {
			return bundle.getString(key);
		}
		catch (RuntimeException e) {
			e.printStackTrace();
			return key;
		}
	}

	public static Locale getLocale() {
		return locale;
	}

	private static HashMap iconMap = new HashMap();

	public static Icon getIcon(String resource) {
		// Icons are cached by resource path, resolved relative to this class, so repeat requests
		// return the same Icon instance.
		Icon icon = (Icon) iconMap.get(resource);
		if (icon == null) {
			icon = new ImageIcon(UIRes.class.getResource(resource));
			iconMap.put(resource, icon);
		}

		return icon;
	}

	private UIRes() {
		super();
	}

}
