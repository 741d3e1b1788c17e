/*
 * Helpers for reading the logged-in user name, defaulting null strings, and turning raw result
 * strings into localized success or failure text.
 */
package com.fenterix.nfms.client.util;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nfms.client.res.UIRes;

public class ClientUtil {

	public static String getLoginUser() {
		return UTopoUIContext.getInstance().getLoginUserName();
	}

	public static String checkNull(String object, String defaultValue) {
		return (object == null) ? defaultValue : object;
	}


	/**
	 * Matching ignores case: "FAIL" or "false" gives the failed label and "Success" or "true"
	 * gives the ok label. Null is returned as null, and any other text, such as "timeout", passes
	 * through unchanged.
	 */
	public static String unifyResultDisplay(String result) {
		String displayInfo = result;
		if (result == null)
			return displayInfo;
		else if ("false".equalsIgnoreCase(result) || "fail".equalsIgnoreCase(result))
			displayInfo = UIRes.getString("report.result.failed");
		else if ("true".equalsIgnoreCase(result) || "success".equalsIgnoreCase(result)) {
			displayInfo = UIRes.getString("report.result.ok");
		}
		return displayInfo;
	}

	public static String unifyResultDisplay(String result, String isReset, String isBoardReset) {
		String displayInfo = result;
		if (result == null)
			return displayInfo;
		else if ("false".equalsIgnoreCase(result) || "fail".equalsIgnoreCase(result))
			displayInfo = UIRes.getString("report.result.failed");
		else if ("true".equalsIgnoreCase(result) || "success".equalsIgnoreCase(result)) {
			// isBoardReset is read only when isReset is "true". A null or other isReset picks the
			// without-reset label whatever isBoardReset holds.
			if ("true".equalsIgnoreCase(isReset)) {
				if ("true".equalsIgnoreCase(isBoardReset)) {
					displayInfo = UIRes.getString("report.result.ok.withBoardReset");
				}
				else {
					displayInfo = UIRes.getString("report.result.ok.withNEReset");
				}
			}
			else {
				displayInfo = UIRes.getString("report.result.ok.withoutReset");
			}
		}
		return displayInfo;
	}

	private ClientUtil() {
		super();
	}

}
