/*
 * Loads the "upmRes.texts.pmreport" text bundle once, when the class initializes, then forwards
 * selector lookups to UPMTextResourceUtil.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

public class ReportTextResourceAPI {

    static {
        UPMTextResourceUtil.initialize("upmRes.texts.pmreport");
    }

    public ReportTextResourceAPI() {
    }

    public static String getText(String selector) {
        return UPMTextResourceUtil.getText(selector);
    }

}
