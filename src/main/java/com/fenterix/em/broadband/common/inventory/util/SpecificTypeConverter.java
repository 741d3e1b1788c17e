/*
 * The map of board display names is fetched once, from the inventory server named in the UI
 * context, and kept in a static field that all instances share. tansferValue reads the
 * specifictype and isharden properties from the equipment, looks up the display name, and then may
 * add a suffix.
 */
package com.fenterix.em.broadband.common.inventory.util;

import com.fenterix.common.inventory.client.MEPropertyTransferIntf;
import com.fenterix.common.inventory.model.Equipment;
import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.util.Hashtable;
import java.util.Properties;

/**
 * Converts a board's specific type into its display name, with a suffix
 * for some hardened board types.
 */
public class SpecificTypeConverter implements MEPropertyTransferIntf {
    private final static String SPECIFIC_TYPE = "specifictype";
    private final static String IS_HARDEN = "isharden";
    private final static int HARDEN_VALUE = 1;

    /**
     * Filled by the first constructor call and reused afterwards. It is keyed by the specific type
     * as a string.
     */
    private static Hashtable fgDisplayMap;

    public SpecificTypeConverter() {
        if (fgDisplayMap == null) {
            String serverHost = UTopoUIContext.getInstance().getServerHost();
            // The RMI port setting must be numeric text. Otherwise parseInt throws
            // NumberFormatException.
            int serverPort = Integer.parseInt(UTopoUIContext.getInstance()
                    .getServerRMIPort());
            InventoryManager im = new InventoryManager(serverHost, serverPort);

            fgDisplayMap = im.getDisplayMap("inv_type_board",
                    SpecificTypeConverter.SPECIFIC_TYPE);
        }
    }

    public String tansferValue(Object anObject, String aPropertyKey) {
        // The object must be an Equipment, or a ClassCastException is thrown.
        Equipment equipment = (Equipment) anObject;
        Properties props = equipment.getTotalProp();

        String sSpecificType = props.getProperty(SpecificTypeConverter.SPECIFIC_TYPE);
        // Both properties must be present and numeric. A missing or non-numeric value makes
        // parseInt throw NumberFormatException.
        int iSpecificType = Integer.parseInt(sSpecificType);
        String sHarden = props.getProperty(SpecificTypeConverter.IS_HARDEN);
        int iHarden = Integer.parseInt(sHarden);

        String result = (String) fgDisplayMap.get(sSpecificType);

        // Applies only to some specific boards.
        if (iHarden == SpecificTypeConverter.HARDEN_VALUE) {
            // For example, with isharden "1", specifictype "66" and display name "X", the result
            // is "Xh". Type 125 gives "Xc", and any other type keeps "X".
            switch (iSpecificType) {
            case 24:
            case 29:
            case 66:
            case 111:
            case 121:
                result = result + "h";
                break;
            case 124:
            case 125:
            case 126:
                result = result + "c";
                break;
            }
        }

        return result;
    }
    /**
     * The value is returned unchanged, whatever the NE type or key.
     */
    public String tansferValueByNeType(String aNeType, String aPropKey, String aValue) {
    	return aValue;
    }	
}
