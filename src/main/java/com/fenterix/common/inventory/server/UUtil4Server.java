package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.FilterCriteria4AppModule;
import com.fenterix.common.inventory.model.FilterCriteria4Board;
import com.fenterix.common.inventory.model.FilterCriteria4GeponONU;
import com.fenterix.common.inventory.model.FilterCriteria4Holder;
import com.fenterix.common.inventory.model.FilterCriteria4Host;
import com.fenterix.common.inventory.model.FilterCriteria4IPTerminal;
import com.fenterix.common.inventory.model.FilterCriteria4Module;
import com.fenterix.common.inventory.model.FilterCriteria4NE;
import com.fenterix.common.inventory.model.FilterCriteria4ONU;
import com.fenterix.common.inventory.model.FilterCriteria4Port;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Server-side helpers of the inventory DAOs.
 */
public class UUtil4Server {

    /** Container types of EquipmentHolder.TYPE, in the order of their codes 1..5. */
    private static final String[] HOLDER_TYPES = { "inv_type_chassis", "inv_type_shelf",
            "inv_type_slot", "inv_type_sub_slot", "inv_type_motherboard" };

    private UUtil4Server() {
    }

    /**
     * The NE table expression the user's queries read from. Every NE of the table is visible.
     */
    public static String getAuthMETableSQL(String userName, String meTable) {
        return meTable;
    }

    /** Simple name of the model class a filter searches; it keys InventoryConfReader's tables. */
    public static String getClassNameFromFilterCriteria(FilterCriteria filter) {
        if (filter instanceof FilterCriteria4NE) {
            return "ManagedElement";
        } else if (filter instanceof FilterCriteria4Holder) {
            return "EquipmentHolder";
        } else if (filter instanceof FilterCriteria4Board || filter instanceof FilterCriteria4Module) {
            return "Equipment";
        } else if (filter instanceof FilterCriteria4Port) {
            return "Port";
        } else if (filter instanceof FilterCriteria4Host) {
            return "Host";
        } else if (filter instanceof FilterCriteria4AppModule) {
            return "AppModule";
        } else if (filter instanceof FilterCriteria4IPTerminal) {
            return "Terminal";
        } else if (filter instanceof FilterCriteria4GeponONU) {
            return "GeponONU";
        } else if (filter instanceof FilterCriteria4ONU) {
            return "ONU";
        }
        return "";
    }

    /** Whether the field of the model has display values, so it is ordered by INV_DICT's names. */
    public static boolean isUseDict(String field, String model) {
        if (field == null) {
            return false;
        }
        MOConfig moConf = (MOConfig) InventoryConfReader.getInstance().getAllProp().get(model);
        FieldConfig fdConf = moConf == null ? null : moConf.getFieldConf(field);
        // A field has display values only when its property table holds entries.
        return fdConf != null && fdConf.getHtProperty() != null && !fdConf.getHtProperty().isEmpty();
    }

    /** inv_type_chassis 1, inv_type_shelf 2, inv_type_slot 3, inv_type_sub_slot 4, inv_type_motherboard 5; else 0. */
    public static int getHolderTypeFromStrToInt(String holderType) {
        // The array position plus 1 is the code. An unknown or null name gives 0.
        for (int i = 0; i < HOLDER_TYPES.length; i++) {
            if (HOLDER_TYPES[i].equals(holderType)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static String getHolderTypeFromIntToStr(int holderType) {
        // Codes outside 1..5 give null.
        if (holderType < 1 || holderType > HOLDER_TYPES.length) {
            return null;
        }
        return HOLDER_TYPES[holderType - 1];
    }

    /**
     * "select target fromSql", positioned just before row fromIdx (1-based) so that the caller's
     * next() loop reads the rows fromIdx..toIdx; -1 for either index reads all rows. A failed
     * query is printed and gives null.
     */
    public static ResultSet executeQuery(Connection conn, String target, String fromSql, int fromIdx, int toIdx) {
        try {
            // Scroll-insensitive, because absolute() below needs a scrollable cursor.
            Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            if (fromIdx != -1 && toIdx != -1) {
                // Rows beyond toIdx are never fetched. Example: 21..40 caps at 40 rows, moves to
                // row 20, and next() then reads 21..40.
                st.setMaxRows(toIdx);
            }
            // The statement is left open, since closing it would close the returned result set.
            ResultSet rs = st.executeQuery("select " + target + fromSql);
            // Row 1 needs no move, because a new cursor already sits before it.
            if (fromIdx > 1 && toIdx != -1) {
                rs.absolute(fromIdx - 1);
            }
            return rs;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void close(Statement st) {
        // null is ignored and failures are printed, not thrown, so a finally block can call this
        // without hiding an earlier exception.
        try {
            if (st != null) {
                st.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close(Connection conn) {
        // Same rule as close(Statement): null ignored, failures printed.
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
