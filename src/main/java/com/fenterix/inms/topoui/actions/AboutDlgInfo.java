package com.fenterix.inms.topoui.actions;

import java.util.List;

/**
 * What the system information dialog shows: the system version and the list of installed device
 * managers, in the language, country and text resource bundle given.
 */
public class AboutDlgInfo {

    private String language = null;
    private String country = null;
    private String sResource = null;
    private String sysVersion = null;
    private List dvmlist = null;

    /**
     * Leaves every field null.
     */
    public AboutDlgInfo() {
    }

    /** dvmlist: one Vector per device manager, its NE type and its version. */
    public AboutDlgInfo(String language, String country, String sResource, String sysVersion, List dvmlist) {
        this.language = language;
        this.country = country;
        this.sResource = sResource;
        this.sysVersion = sysVersion;
        // The list is kept as given, not copied, so later changes by the caller are seen through
        // getDvmlist.
        this.dvmlist = dvmlist;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The name of the text resource bundle, as AboutAction passes it.
     */
    public String getsResource() {
        return sResource;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public List getDvmlist() {
        return dvmlist;
    }
}
