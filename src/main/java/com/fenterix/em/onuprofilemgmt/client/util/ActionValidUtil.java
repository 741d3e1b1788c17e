package com.fenterix.em.onuprofilemgmt.client.util;

import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.awt.Component;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Checks made before an action on an ONU, and the mapping between ONU model names and the
 * hardware type codes that the database and the OLT keep.
 */
public class ActionValidUtil {

    /**
     * ONU model names with their hardware type codes, index-aligned. The codes are the ids of the
     * onu entries of SupportedNeType.xml.
     */
    private static final String[] ONU_TYPE_NAMES = { "ONU2016i-e", "ONU204i-h" };
    /**
     * Must match ONU_TYPE_NAMES in length and order: index i of one pairs with index i of the
     * other.
     */
    private static final int[] ONU_TYPE_CODES = { 1, 2 };

    /**
     * The hardware type code of a model name, or -1 for an unknown name.
     */
    public static int getHwType(String aOnuTypeName) {
        for (int i = 0; i < ONU_TYPE_NAMES.length; i++) {
            // The match is exact and case-sensitive, so null or any other spelling gives -1.
            if (ONU_TYPE_NAMES[i].equals(aOnuTypeName)) {
                return ONU_TYPE_CODES[i];
            }
        }
        return -1;
    }

    /**
     * The model name of a hardware type code; an unknown code is handed back unchanged.
     */
    public static String convertHwType(String aHwType) {
        for (int i = 0; i < ONU_TYPE_CODES.length; i++) {
            // Compared as text, so "01" or " 1" is not recognized and is handed back unchanged.
            if (String.valueOf(ONU_TYPE_CODES[i]).equals(aHwType)) {
                return ONU_TYPE_NAMES[i];
            }
        }
        return aHwType;
    }

    /**
     * True when the topology knows the ONU's OLT as reachable; otherwise tells the user and
     * returns false.
     */
    public static boolean isNeAlive(OnuProfileAssignInfoModel aOnuModel, Component aParent) {
        try {
            // Only the first element found at the OLT address is checked.
            List l = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEListByAddress(aOnuModel.getOltip());
            if (l != null && l.size() > 0
                    && ((ManagedElement) l.get(0)).getCommunicationState() == ManagedElement.USAGE_REACHABLE) {
                return true;
            }
        } catch (Exception e) {
            // A failed lookup counts as not alive.
            e.printStackTrace();
        }
        // Shown both for an unreachable element and for a failed lookup.
        JOptionPane.showMessageDialog(aParent, RES.getString("NE_Not_Alive"));
        return false;
    }

    /**
     * True when the ONU's real type is listed in SupportedNeType.xml; otherwise tells the user and
     * returns false.
     */
    public static boolean isSupportedOnu(OnuProfileAssignInfoModel aOnuModel, Component aParent) {
        // Uses the ONU's real type.
        if (SupportedNeType.isSupportedOnu(aOnuModel.getRealOnuType())) {
            return true;
        }
        JOptionPane.showMessageDialog(aParent, RES.getString("ONU_Not_Supported"));
        return false;
    }
}
