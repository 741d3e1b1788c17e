package com.fenterix.em.broadband.common.util;

import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.inms.topoui.Main;

/**
 * The client's counterpart of OEMServerUtils: NE type names and their labels, as the client's
 * topology information (the server profile's NodeEntityInfo) holds them.
 */
public class OEMClientUtils {
    private static NodeEntityInfo getInfo() {
        // This works only after the server profile holds a NodeEntityInfo under KEY_NAME.
        return (NodeEntityInfo) Main.getInstance().getServerProfileInfo().get(NodeEntityInfo.KEY_NAME);
    }

    public static String getLabelByNEType(String aNEType) {
        // Any failure, a missing profile entry included, is printed and gives null, so callers
        // must expect null.
        try {
            return getInfo().getMOTypeLabel(aNEType);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            return null;
        }
    }

    public static String getNETypeByLabel(String aLabel) {
        try {
            return getInfo().getNETypeByLabe(aLabel);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            return null;
        }
    }
}
