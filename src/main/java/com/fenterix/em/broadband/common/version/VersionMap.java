package com.fenterix.em.broadband.common.version;

/**
 * The version of an NE as it is shown. As on the client (UTopoUIContext.getDisplayVersion), the
 * version an NE reports is the one shown.
 */
public class VersionMap {
    /**
     * The shown version is always the reported one, whatever the NE type.
     */
    public static String getDisplayVersion(String aNEType, String aVersion) {
        return aVersion;
    }
}
