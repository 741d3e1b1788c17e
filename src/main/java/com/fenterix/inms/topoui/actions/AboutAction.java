/*
 * Builds the About dialog's data in one pass. The product name and version come from the version
 * service in the front-end registry, the NE type versions from the client's topology map
 * configuration, and both go with the default locale into an AboutDlgInfo that SysInfoDlg shows.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.nms.version.ProductLineInfo;
import com.fenterix.nms.version.inf.VersionInfoInf;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Help > About: the system information (SysInfoDlg) with the server's product and version and the
 * installed device managers, each NE type with the versions it supports, in the client's texts.
 */
public class AboutAction extends UIItemAction {

    protected void performItemAction() {
        // Stays empty when the lookup or any call after it throws, so the dialog still opens, only
        // without a system version.
        String sysVersion = "";
        try {
            ProductLineInfo pli = ((VersionInfoInf) UTopoUIContext.getFrontEndRepo()
                .lookupObjectInRegistry("VersionInfoService")).getVersionInfo().getProductLineInfo();
            sysVersion = pli.getProductName() + " " + pli.getVersion();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Vector dvms = new Vector();
        Hashtable versions = ClientEnv.instance().getEntireTopoMapConfInfo().getNEVersions();
        for (Enumeration en = versions.keys(); en.hasMoreElements();) {
            // Rows follow the Hashtable's key enumeration, which has no fixed order, so NE types
            // are not sorted.
            String type = (String) en.nextElement();
            Vector row = new Vector();
            row.add(type);
            // Each row is a two-element Vector: the type, then its versions joined, e.g. versions
            // V1 and V2 become "V1, V2".
            row.add(String.join(", ", (Vector) versions.get(type)));
            dvms.add(row);
        }
        Locale locale = Locale.getDefault();
        new SysInfoDlg(new AboutDlgInfo(locale.getLanguage(), locale.getCountry(),
            "com.fenterix.inms.topoui.res.TextResource", sysVersion, dvms)).show();
    }
}
