package com.fenterix.common.inventory.server;

/**
 * Where MITDAO searches the objects of an inventory type: the table (aliased mainFakeTable, its
 * extension table extFakeTable) and the condition that picks the type's rows out of a table
 * shared by several types.
 */
class SearchInfo {

    /**
     * The SQL built from this must alias the main table and the extension table by these names.
     */
    static final String mainFakeTable = "main";
    static final String extFakeTable = "ext";

    /**
     * An unknown type leaves the table null.
     */
    private String viewName = null;
    private String strWhere = "";

    SearchInfo(String invObjectType) {
        // Holder types share INV_EQUIPMENTHOLDER and are told apart by its type code. Example:
        // inv_type_slot gives type='3'.
        int holderType = UUtil4Server.getHolderTypeFromStrToInt(invObjectType);
        if (holderType > 0) {
            viewName = "INV_EQUIPMENTHOLDER";
            strWhere = "where " + mainFakeTable + ".type='" + holderType + "'";
        } else if ("inv_type_board".equals(invObjectType)) {
            viewName = "INV_EQUIPMENT";
            // Boards and modules share INV_EQUIPMENT and are split by objectInd.
            strWhere = "where " + mainFakeTable + ".objectInd='BOARD'";
        } else if ("inv_type_module".equals(invObjectType)) {
            viewName = "INV_EQUIPMENT";
            strWhere = "where " + mainFakeTable + ".objectInd='MODULE'";
        } else if ("inv_type_port".equals(invObjectType)) {
            // The types from here on have a table of their own, so no condition is added.
            viewName = "INV_PORT";
        } else if ("inv_type_gepononu".equals(invObjectType)) {
            viewName = "INV_GEPONONU";
        } else if ("inv_type_onu".equals(invObjectType)) {
            viewName = "INV_ONU";
        } else if ("inv_type_appmodule".equals(invObjectType)) {
            viewName = "INV_APPMODULE";
        } else if ("inv_type_host".equals(invObjectType)) {
            viewName = "INV_HOST";
        } else if ("inv_type_ipterminal".equals(invObjectType)) {
            viewName = "INV_TERMINAL";
        }
    }

    String getViewName() {
        return viewName;
    }

    String getStrWhere() {
        return strWhere;
    }
}
