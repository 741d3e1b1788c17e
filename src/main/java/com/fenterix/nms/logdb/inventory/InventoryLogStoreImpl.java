/*
 * Stores and reads inventory log records in the INVENTORYLOG table. save validates each record
 * with check, numbers it from a counter seeded by the table's highest ID and inserts all accepted
 * records in one batch. query and getCount share the WHERE clause from getCondition, whose empty
 * result rejects the filter; query also needs isValidSort to pass and reads one page.
 */
package com.fenterix.nms.logdb.inventory;

import com.fenterix.nms.common.EnvAdaptorInf;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InventoryLogStoreImpl implements IInventoryLogStore {

    /**
     * Synchronized so threads sharing this instance cannot interleave counter updates. Records
     * failing check are logged and skipped without using an ID; SQLExceptions reach the caller
     * after the finally block closes the statement and returns the connection.
     */
    public synchronized void save(List lstInventoryLog) throws SQLException {

        Connection cn = null;
        PreparedStatement pstmt = null;
        try {
            EnvAdaptorInf convert = InfFactoryAPI.getInstance()
                    .getEnvAdaptorClass();
            cn = PooledRelationalAPI.getConnection();
            // IDs continue from the current maximum in the table
            if (lMaxID == 0) {
                // Runs while the counter is 0; on an empty table MAX(ID) is SQL NULL, getLong
                // gives 0, and the lookup repeats on the next save.
                ResultSet rsTemp = PooledRelationalAPI
                        .executeQuery("SELECT MAX(ID) FROM INVENTORYLOG");
                rsTemp.next();
                lMaxID = rsTemp.getLong(1);
            }
            String sSQL = "INSERT INTO " + INVENTORYLOG + "(" + ID + ","
                    + OBJECTLEVEL + "," + TYPE + "," + LABEL;
            sSQL += "," + SWVERSION + "," + IPADDRESS + "," + ACTIONTYPE + ","
                    + LOGTIME + "," + NOTATION + ")";
            sSQL += " VALUES(?,?,?,?,?,?,?,?,?)";
            pstmt = cn.prepareStatement(sSQL);
            for (int i = 0; i < lstInventoryLog.size(); i++) {
                InventoryLog log = (InventoryLog) lstInventoryLog.get(i);
                String sError = check(log);
                if (sError != null) {
                    logger.error(sError + ":" + log.toString());
                    continue;
                }
                // With a stored maximum of 41, the first accepted record gets 42 and the counter
                // keeps the last ID used.
                pstmt.setLong(1, ++lMaxID);
                pstmt.setString(2, log.getObjectLevel());
                pstmt.setString(3, log.getType());
                // Label, software version, IP address, action type and description go through
                // doStoreConvert; object level and type are stored as given.
                pstmt.setString(4, convert.doStoreConvert(log.getLabel()));
                pstmt.setString(5, convert.doStoreConvert(log.getSwVersion()));
                pstmt.setString(6, convert.doStoreConvert(log.getIPAddress()));
                pstmt.setString(7, convert.doStoreConvert(log.getActionType()));
                pstmt.setLong(8, log.getTime());
                pstmt.setString(9, convert.doStoreConvert(log.getDescription()));
                pstmt.addBatch();
            }
            pstmt.executeBatch();
        } finally {
            // Cleanup errors are swallowed so they cannot replace an exception from the try block.
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (Exception e) {
            }
            try {
                if (cn != null) PooledRelationalAPI.releaseConnection(cn);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the message for the first null or empty field among object level, type, label and
     * action type, in that order, or null when all are set.
     */
    private String check(InventoryLog log) {
        {
            if (log.getObjectLevel() == null || "".equals(log.getObjectLevel()))
                return "Object Level is empty";
            if (log.getType() == null || "".equals(log.getType()))
                return "Type is empty";
            if (log.getLabel() == null || "".equals(log.getLabel()))
                return "Label is empty";
            if (log.getActionType() == null || "".equals(log.getActionType()))
                return "Action type is empty";
            return null;
        }
    }

    /**
     * Returns an empty list without querying when the filter or sort is rejected, and also on any
     * read error, dropping rows already read.
     */
    public List query(InventoryLogFilter filter) {
        EnvAdaptorInf convert = InfFactoryAPI.getInstance()
                .getEnvAdaptorClass();
        String sWhere = getCondition(filter);
        List lstLog = new ArrayList();
        if ("".equals(sWhere)) return lstLog;
        if (!isValidSort(filter)) return lstLog;
        // Field and order are concatenated untrimmed, as the filter returns them.
        String sOther = " FROM " + INVENTORYLOG + " " + sWhere + " ORDER BY "
                + filter.getSortField() + " " + filter.getOrder();
        try {
            // Page 3 with page size 20 passes (3 - 1) * 20 + 1 = 41 as the start row and 20 as the
            // row count.
            ResultSet rs = PooledRelationalAPI.executeQuery(INVENTORYLOG,
                    getColumnNameSQL(), sOther, ((filter.getPageNO() - 1) * filter
                            .getPageSize()) + 1, filter.getPageSize());
            while (rs.next()) {
                InventoryLog log = new InventoryLog();
                log.setID(rs.getLong(ID));
                log.setObjectLevel(rs.getString(OBJECTLEVEL));
                // Only TYPE, LABEL, SWVERSION and NOTATION are passed through doDisplayConvert
                // here.
                log.setType(convert.doDisplayConvert(rs.getString(TYPE)));
                log.setLabel(convert.doDisplayConvert(rs.getString(LABEL)));
                log.setSwVersion(convert.doDisplayConvert(rs.getString(SWVERSION)));
                log.setIPAddress(rs.getString(IPADDRESS));
                log.setActionType(rs.getString(ACTIONTYPE));
                log.setTime(rs.getLong(LOGTIME));
                log.setDescription(convert
                        .doDisplayConvert(rs.getString(NOTATION)));
                lstLog.add(log);
            }
            rs.close();
        } catch (Exception e) {
            lstLog = new ArrayList();
            e.printStackTrace();
        }
        return lstLog;
    }

    /**
     * Uses the same WHERE clause as query, without sort or paging; returns 0 for a rejected filter
     * or on any error.
     */
    public int getCount(InventoryLogFilter filter) {
        String sWhere = getCondition(filter);
        if ("".equals(sWhere)) return 0;
        int nCount = 0;
        try {
            // sWhere starts with a space, giving FROM INVENTORYLOG WHERE 1=1 and so on.
            String sQuery = "SELECT COUNT(*) FROM " + INVENTORYLOG + sWhere;
            ResultSet rs = PooledRelationalAPI.executeQuery(sQuery);
            if (rs != null && rs.next())
                nCount = rs.getInt(1);
            rs.close();
        } catch (Exception e) {
            System.err.println(e);
            e.printStackTrace();
        }
        return nCount;
    }

    /**
     * Builds the WHERE clause; returns "" when a filter value contains a quote.
     */
    private String getCondition(InventoryLogFilter filter) {
        EnvAdaptorInf convert = InfFactoryAPI.getInstance()
                .getEnvAdaptorClass();
        // The always-true 1=1 lets each condition start with AND; an empty filter keeps only this
        // and matches every row.
        String s = " WHERE 1=1 ";
        if (!filter.isEmptyFilter()) {
            String sObjectLevel = filter.getObjectLevel();
            // Each field's quote test runs before its condition is added, so a quote in a later
            // field discards conditions already built.
            if (sObjectLevel != null && sObjectLevel.indexOf("'") >= 0) return "";
            if (sObjectLevel != null && !"".equals(sObjectLevel)) {
                // Object level and action type match exactly; the other text fields match as
                // substrings via LIKE '%value%'.
                s += (" AND (" + OBJECTLEVEL + "='" + sObjectLevel + "') ");
            }

            String sType = filter.getType();
            if (sType != null && sType.indexOf("'") >= 0) return "";
            if (sType != null && !"".equals(sType)) {
                // Converted with doStoreConvert so the pattern compares against the stored form.
                s += (" AND (" + TYPE + " LIKE " + "'%"
                        + convert.doStoreConvert(sType) + "%') ");
            }
            String sLabel = filter.getLabel();
            if (sLabel != null && sLabel.indexOf("'") >= 0) return "";
            if (sLabel != null && !"".equals(sLabel)) {
                s += (" AND (" + LABEL + " LIKE " + "'%"
                        + convert.doStoreConvert(sLabel) + "%') ");
            }
            String sSwVersion = filter.getSwVersion();
            if (sSwVersion != null && sSwVersion.indexOf("'") >= 0) return "";
            if (sSwVersion != null && !"".equals(sSwVersion)) {
                s += (" AND (" + SWVERSION + " LIKE " + "'%"
                        + convert.doStoreConvert(sSwVersion) + "%') ");
            }
            String sIPAddress = filter.getIPAddress();
            if (sIPAddress != null && sIPAddress.indexOf("'") >= 0) return "";
            if (sIPAddress != null && !"".equals(sIPAddress)) {
                s += (" AND (" + IPADDRESS + " LIKE '%" + sIPAddress + "%') ");
            }
            String sActionType = filter.getActionType();
            if (sActionType != null && sActionType.indexOf("'") >= 0) return "";
            if (sActionType != null && !"".equals(sActionType)) {
                s += (" AND (" + ACTIONTYPE + "='" + sActionType + "') ");
            }
            long lStartTime = filter.getStartTime();
            // 0 means no bound; bounds are inclusive, so start 1000 and end 2000 keep LOGTIME 1000
            // through 2000.
            if (lStartTime != 0) {
                s += (" AND (" + LOGTIME + ">=" + String.valueOf(lStartTime) + ")");
            }
            long lEndTime = filter.getEndTime();
            if (lEndTime != 0) {
                s += (" AND (" + LOGTIME + "<=" + String.valueOf(lEndTime) + ")");
            }
            String sDescription = filter.getDescription();
            if (sDescription != null && sDescription.indexOf("'") >= 0)
                return "";
            if (sDescription != null && !"".equals(sDescription)) {
                s += (" AND (" + NOTATION + " LIKE '%"
                        + convert.doStoreConvert(sDescription) + "%') ");
            }
        }
        return s;
    }

    private boolean isValidSort(InventoryLogFilter filter) {
        // String.valueOf turns null into the text null, which matches no column and no allowed
        // order, so a null field or order rejects the sort.
        String sField = String.valueOf(filter.getSortField()).trim();
        String sOrder = String.valueOf(filter.getOrder()).trim();
        if (!"".equals(sOrder) && !"ASC".equalsIgnoreCase(sOrder)
                && !"DESC".equalsIgnoreCase(sOrder))
            return false;
        String[] columns = {ID, OBJECTLEVEL, TYPE, LABEL, SWVERSION,
                IPADDRESS, ACTIONTYPE, LOGTIME, NOTATION};
        // Case-insensitive, so logtime is accepted for LOGTIME.
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equalsIgnoreCase(sField)) return true;
        }
        return false;
    }

    /**
     * Same nine columns, in the same order, as the INSERT in save.
     */
    private String getColumnNameSQL() {
        String s = ID + "," + OBJECTLEVEL + "," + TYPE + "," + LABEL;
        s += "," + SWVERSION + "," + IPADDRESS + "," + ACTIONTYPE + ","
                + LOGTIME + "," + NOTATION;
        return s;
    }
    private static ULogger logger = ULoggerUtil.getLogger("LogManager");
    /**
     * 0 means not yet seeded; afterwards holds the last ID this instance assigned.
     */
    private long lMaxID = 0;
    /**
     * Column names, also used as the whitelist for sort fields.
     */
    public static final String ID = "ID";
    public static final String OBJECTLEVEL = "OBJECTLEVEL";
    public static final String TYPE = "TYPE";
    public static final String LABEL = "LABEL";
    public static final String SWVERSION = "SWVERSION";
    public static final String IPADDRESS = "IPADDRESS";
    public static final String ACTIONTYPE = "ACTIONTYPE";
    public static final String LOGTIME = "LOGTIME";
    public static final String NOTATION = "NOTATION";
    public final static String INVENTORYLOG = "INVENTORYLOG";
    public final static String MODULENAME = INVENTORYLOG;
}
