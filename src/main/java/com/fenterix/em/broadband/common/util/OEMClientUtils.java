package com.fenterix.em.broadband.common.util;

import com.fenterix.inms.topoui.discovery.DiscoverCommon;

/**
 * The client's counterpart of OEMServerUtils: NE type names and their labels, as the client's
 * topology information holds them.
 */
public class OEMClientUtils {
    public static String getLabelByNEType(String aNEType) {
        try {
            return DiscoverCommon.getMOTypeLabel(aNEType);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            return null;
        }
    }

    public static String getNETypeByLabel(String aLabel) {
        try {
            return DiscoverCommon.getNETypeByLabe(aLabel);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            return null;
        }
    }
}
