/*
 * Keeps customized measurement items in the upm_cmi table and mirrors them in two in-memory maps,
 * one keyed by item name and one grouped by measurement type. The constructor opens a connection
 * and loads every row once. After that, the read methods answer only from the maps and never query
 * the table again. Add, modify and delete each build a SQL string and run it, then resolve the
 * item's measurement type through MeasurementInfoKit or, failing that, a case-insensitive scan of
 * the data sources' types. They update the maps only when a type is found.
 */
package com.fenterix.inms.upm.server.customized.cmi;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.reference.ReferUtil;
import com.fenterix.inms.upm.server.utils.DBConnection;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.util.misc.OperationResult;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CMIDBDataSource extends CMIDataSource
{

    public static final String CMI_TABLE_NAME = "upm_cmi";

    /**
     * Separator joining raw items in the rawItems column; split and parseRawItems2String both use
     * it.
     */
    public static final String ITEM_DELIM = "$$";
    private DBConnection dbConn = null;
    /**
     * Name-keyed maps of items, themselves keyed by the resolved MeasurementType; an inner map is
     * created the first time a type gets an item and stays in place even after its last item is
     * removed.
     */
    private HashMap CMIGroupByMT = new HashMap();
    /**
     * Every cached item keyed by its NamePair name; a later item with the same name replaces the
     * earlier one here.
     */
    private HashMap allCMI = new HashMap();

    private ReferUtil referUtil = null;


    /**
     * Any failure while connecting or loading is only logged, so the object is still built, with
     * referUtil possibly left null and the caches possibly empty.
     */
    public CMIDBDataSource()
    {
        super();
        try
        {
            dbConn = new DBConnection();
            referUtil = ReferUtil.getInstance();
            // Must run after dbConn is set, since the load queries through it.
            initCache();
        }
        catch (Exception e)
        {
            PMLog.logCMI(e);
        }
    }

    /**
     * Loads each upm_cmi row into allCMI and CMIGroupByMT. A row whose measurement type cannot be
     * resolved is not cached. An error on one row is logged and skips only that row, since each
     * row has its own catch.
     */
    private void initCache()
    {
        String sql = getSelectAllSql();
        PMLog.logCMI("sql = " + sql);
        ResultSet rs = null;
        try {

        rs = dbConn.getQueryResult(sql);

        while (rs.next())
        {
            try {
                String name = rs.getString("name");
                String omcType = rs.getString("omcType");
                String neType = rs.getString("neType");
                String neVersion = rs.getString("neVersion");
                String mesTypeSet = rs.getString("mesTypeSet");
                String mesType = rs.getString("mesType");
                String formula = rs.getString("formula");
                String formulaDisplayName = rs.getString("formulaDisplayName");
                String rawItemStr = rs.getString("rawItems");
                // Null or empty column text gives a null array; see split.
                String[] rawItems = parseString2RawItems(rawItemStr);
                byte dataType = rs.getByte("dataType");
                int type = rs.getInt("type");

                String cmidisplayname = rs.getString("cmidisplayname");
                CustomizedMI cmi = null;
                try {
                    // Exact lookup including the NE version comes first; the fallback scan below
                    // ignores the version and compares the other four names case-insensitively.
                    MeasurementType tempMT =
                            MeasurementInfoKit.getInstance().getMeasurementType(
                                    omcType, neType, mesTypeSet, mesType, neVersion);
                    if (tempMT == null) {
                        MeasurementType[] mtArray = DataSourceUtil.getDataSourcesMeasurementType();
                        for (int i = 0; i < mtArray.length; i++) {
                            tempMT = mtArray[i];
                            if (tempMT.getOMCType().equalsIgnoreCase(omcType) &&
                                    tempMT.getNeTypeName().equalsIgnoreCase(neType) &&
                                    tempMT.getMesTypeSetName().equalsIgnoreCase(mesTypeSet) &&
                                    tempMT.getNamePair().name.equalsIgnoreCase(mesType)) {
                                break;
                            }
                            // Reset so that a scan with no match ends with tempMT null instead of
                            // holding the last array element.
                            tempMT = null;
                        }
                    }
                    if (tempMT != null) {
                        cmi = new CustomizedMI(name, tempMT, formula, formulaDisplayName, rawItems,
                                               dataType, type);
                        // Replaces the name pair with one built from the name and cmidisplayname
                        // columns.
                        cmi.setNamePair(new NamePair(name, cmidisplayname));
                        allCMI.put(cmi.getNamePair().name, cmi);
                        HashMap tempMap = (HashMap) CMIGroupByMT.get(tempMT);
                        if (tempMap == null) {
                            tempMap = new HashMap();
                            CMIGroupByMT.put(tempMT, tempMap);
                        }
                        tempMap.put(cmi.getNamePair().name, cmi);
                    }
                }
                catch (Throwable e) {
                    PMLog.logCMI(e);
                }

            }
            catch (Throwable e) {
                PMLog.logCMI(e);
            }
        }

        PMLog.logCMI("Get All CustomizedMI , size = " + allCMI.size());

        PMLog.logCMI("successfully");

    }
    catch (Exception e) {
        PMLog.logCMI(e);
    }

    finally {
        // Closes the owning Statement before the result set, so both are released even when
        // reading stopped part way.
        try {
            if (rs != null) {
                Statement st = rs.getStatement();
                if (st != null) {
                    st.close();
                }
                rs.close();
            }
        }
        catch (SQLException e) {
            PMLog.logCMI(e);
        }
    }
}

/**
 * Writes the row first and touches the caches only after the insert succeeds. An exception returns
 * code 3 with the exception attached and leaves the caches unchanged. If no measurement type
 * resolves, the row stays inserted but no cache or type list gains the item, and the result is
 * still code 0.
 */
public OperationResult addCMI(CustomizedMI cmi)
{
    String sql = getAddSql(cmi);//check && get the addsql
    PMLog.logCMI("sql = " + sql);
    List sqlList = new ArrayList();
    sqlList.add(sql);
    try
    {
        DBUtils.execAsBatch(sqlList);

        MeasurementType cmiMT = cmi.getMeasurementType();
        MeasurementType tempMT =
                MeasurementInfoKit.getInstance().getMeasurementType(
                            getOMCType(cmiMT), getNeType(cmiMT),
                            getMTS(cmiMT), getMT(cmiMT),getNeVersion(cmiMT));
        if (tempMT == null) {
            MeasurementType[] mtArray = DataSourceUtil.getDataSourcesMeasurementType();
            for (int i = 0; i < mtArray.length; i++) {
                tempMT = mtArray[i];
                if (tempMT.getOMCType().equalsIgnoreCase(getOMCType(cmiMT)) &&
                    tempMT.getNeTypeName().equalsIgnoreCase(getNeType(cmiMT)) &&
                    tempMT.getMesTypeSetName().equalsIgnoreCase(getMTS(cmiMT)) &&
                    tempMT.getNamePair().name.equalsIgnoreCase(getMT(cmiMT))) {
                    break;
                }
                tempMT = null;
            }
        }
        if (null != tempMT) {
            // Points the item at the resolved type instance, which is the key used in
            // CMIGroupByMT, so modifyCMI can later find the item's group through
            // getMeasurementType.
            cmi.setMeasurementType(tempMT);
            // Registers the item on the type itself; modifyCMI does not repeat this, and deleteCMI
            // removes it.
            tempMT.addMeasurementItem(cmi);

            allCMI.put(cmi.getNamePair().name, cmi);
            HashMap tempMap = (HashMap) CMIGroupByMT.get(tempMT);
            if (tempMap == null) {
                tempMap = new HashMap();
                CMIGroupByMT.put(tempMT, tempMap);
            }
            tempMap.put(cmi.getNamePair().name, cmi);
        }

        PMLog.logCMI("successfully");
        return newOperationResult(0,
                                  CMIConstant.CMISERVICE_SUCCESS_MSG);
    }
    catch (Exception e)
    {
        PMLog.logCMI(e);
        return newOperationResult(3,
                                  CMIConstant.CMISERVICE_DB_EXCEPTION_MSG, e);
    }
}

/**
 * The SET and WHERE clauses both use the item's current name, so the row is found by name and its
 * name column keeps that value. Results follow addCMI: 0 on success, or 3 with the exception on a
 * database error.
 */
public OperationResult modifyCMI(CustomizedMI cmi)
{
    String sql = getModifySql(cmi);//check && get the modifysql
    PMLog.logCMI("sql = " + sql);
    List sqlList = new ArrayList();
    sqlList.add(sql);
    try
    {
        DBUtils.execAsBatch(sqlList);

        MeasurementType cmiMT = cmi.getMeasurementType();
        MeasurementType tempMT =
                MeasurementInfoKit.getInstance().getMeasurementType(
                        getOMCType(cmiMT), getNeType(cmiMT),
                        getMTS(cmiMT), getMT(cmiMT), getNeVersion(cmiMT));
        if (tempMT == null) {
            MeasurementType[] mtArray = DataSourceUtil.getDataSourcesMeasurementType();
            for (int i = 0; i < mtArray.length; i++) {
                tempMT = mtArray[i];
                if (tempMT.getOMCType().equalsIgnoreCase(cmiMT.getOMCType()) &&
                    tempMT.getNeTypeName().equalsIgnoreCase(cmiMT.getNeTypeName()) &&
                    tempMT.getMesTypeSetName().equalsIgnoreCase(cmiMT.getMesTypeSetName()) &&
                    tempMT.getNamePair().name.equalsIgnoreCase(cmiMT.getNamePair().name)) {
                    break;
                }
                tempMT = null;
            }
        }
        // Like addCMI, this creates a missing group map and swaps in the resolved type. The item
        // is first taken out of the group it was listed under before.
        if (null != tempMT) {
            // The old entry is read before allCMI is overwritten, so its previous type can be
            // found and its group entry cleared; without this the item would stay listed under its
            // old type as well.
            CustomizedMI oldCMI = (CustomizedMI) allCMI.get(cmi.getNamePair().name);
            if (oldCMI != null) {
                HashMap oldMap = (HashMap) CMIGroupByMT.get(oldCMI.getMeasurementType());
                if (oldMap != null) {
                    oldMap.remove(cmi.getNamePair().name);
                }
            }
            cmi.setMeasurementType(tempMT);

            allCMI.put(cmi.getNamePair().name, cmi);
            HashMap tempMap = (HashMap) CMIGroupByMT.get(tempMT);
            if (tempMap == null) {
                tempMap = new HashMap();
                CMIGroupByMT.put(tempMT, tempMap);
            }
            tempMap.put(cmi.getNamePair().name, cmi);
        }

        PMLog.logCMI("successfully");
        return newOperationResult(0,
                                  CMIConstant.CMISERVICE_SUCCESS_MSG);
    }
    catch (Exception e)
    {
        PMLog.logCMI(e);
        return newOperationResult(3,
                                  CMIConstant.CMISERVICE_DB_EXCEPTION_MSG, e);
    }

}


/**
 * Deletes only when the reference check returns a non-null result whose code is not 2; a null
 * result or code 2 returns code 6 and runs no SQL. For example, a result with code 0 lets the
 * delete go ahead.
 */
public OperationResult deleteCMI(CustomizedMI cmi) {
    OperationResult or = referUtil.isReferenced(cmi.getReferInstance());
    if (!isNull(or) && or.getErrorCode() != 2) {
        String sql = getDeleteSql(cmi);//check && get the deletesql
        PMLog.logCMI("sql = " + sql);
        List sqlList = new ArrayList();
        sqlList.add(sql);
        try {
            DBUtils.execAsBatch(sqlList);

            MeasurementType cmiMT = cmi.getMeasurementType();
            MeasurementType tempMT =
                    MeasurementInfoKit.getInstance().getMeasurementType(
                            getOMCType(cmiMT), getNeType(cmiMT),
                            getMTS(cmiMT), getMT(cmiMT), getNeVersion(cmiMT));
            if (tempMT == null) {
                MeasurementType[] mtArray = DataSourceUtil.getDataSourcesMeasurementType();
                for (int i = 0; i < mtArray.length; i++) {
                    tempMT = mtArray[i];
                    if (tempMT.getOMCType().equalsIgnoreCase(getOMCType(cmiMT)) &&
                        tempMT.getNeTypeName().equalsIgnoreCase(getNeType(cmiMT)) &&
                        tempMT.getMesTypeSetName().equalsIgnoreCase(getMTS(cmiMT)) &&
                        tempMT.getNamePair().name.equalsIgnoreCase(getMT(cmiMT))) {
                        break;
                    }
                    tempMT = null;
                }
            }
            if (null != tempMT) {
                cmi.setMeasurementType(tempMT);
                // Drops the item from the type's own list, then from both caches by name.
                tempMT.removeMeasurementItem(cmi);
                allCMI.remove(cmi.getNamePair().name);
                HashMap tempMap = (HashMap) CMIGroupByMT.get(tempMT);
                // A group may not exist if the item was never cached under this type, hence the
                // null check.
                if (tempMap != null) {
                    tempMap.remove(cmi.getNamePair().name);
                }
            }

            PMLog.logCMI("successfully");
            return newOperationResult(0,
                                      CMIConstant.CMISERVICE_SUCCESS_MSG);
        }
        catch (Exception e) {
            PMLog.logCMI(e);
            return newOperationResult(3,
                                      CMIConstant.CMISERVICE_DB_EXCEPTION_MSG,
                                      e);
        }

    }
    else {
        return newOperationResult(6,
                                  CMIConstant.CMISERVICE_CMI_REFERED_BY_OTHERES_MSG);
    }

}

/**
 * Returns a new list on each call, empty when nothing is cached; the items in it are the cached
 * objects themselves, so changes to them show in the cache.
 */
public List getAllCMI()
{
    ArrayList allCMIList = new ArrayList();
    if (allCMI != null && allCMI.size() > 0) {
        allCMIList.addAll(allCMI.values());
    }
    return allCMIList;
}

/**
 * The key must equal the MeasurementType that was resolved when the item was cached; an unknown or
 * null type yields an empty list.
 */
public List getAllCMIByMT(MeasurementType mt)
{
    HashMap tempMap = (HashMap) CMIGroupByMT.get(mt);
    ArrayList allCMIByMTList = new ArrayList();
    if (tempMap != null && tempMap.size() > 0) {
        allCMIByMTList.addAll(tempMap.values());
    }
    return allCMIByMTList;
}


/**
 * Looks up by name alone; type plays no part in this source's lookup, and a miss returns null.
 */
public CustomizedMI getCMIByName(String name, int type)
{
    CustomizedMI cmi = null;
    cmi = (CustomizedMI) allCMI.get(name);
    return cmi;
}

/**
 * The statement gives no column list, so the value order here must match the table's column order:
 * name, the five type fields, formula, formula display name, raw items, data type, type, display
 * name. A null item yields an empty string.
 */
private String getAddSql(CustomizedMI cmi)
{
    if (isNull(cmi))
    {
        return "";
    }
    MeasurementType mt = cmi.getMeasurementType();
    String omcType = getOMCType(mt);
    String neType = getNeType(mt);
    String neVersion = getNeVersion(mt);
    String mesTypeSet = getMTS(mt);
    String mesType = getMT(mt);

    String sql =
            "insert into upm_cmi values(" +
            getStrInSql(cmi.getNamePair().name) + "," +
            getStrInSql(omcType) + "," +
            getStrInSql(neType) + "," +
            getStrInSql(neVersion) + "," +
            getStrInSql(mesTypeSet) + "," +
            getStrInSql(mesType) + "," +
            getStrInSql(cmi.getFormula()) + "," +
            getStrInSql(cmi.getFormulaDisplayName()) + "," +
            getStrInSql(parseRawItems2String(cmi.getRawItems())) + "," +
            cmi.getDataType() + "," +
            cmi.getType() +
            "," + getStrInSql(cmi.getNamePair().displayName) +
            ")";
    return sql;
}

// quotes a value as an SQL string literal, doubling embedded single quotes
private String getStrInSql(String str)
{
    // A null value becomes the text null inside quotes rather than SQL NULL, because of
    // String.valueOf; for example, O'Brien becomes ' O''Brien ' with a space on each side.
    return " '" + String.valueOf(str).replace("'", "''") + "' ";
}

/**
 * Rewrites every column of the row with this name; a null item yields an empty string.
 */
private String getModifySql(CustomizedMI cmi)
{
    if (isNull(cmi))
    {
        return "";
    }
    MeasurementType mt = cmi.getMeasurementType();
    String omcType = getOMCType(mt);
    String neType = getNeType(mt);
    String neVersion = getNeVersion(mt);
    String mesTypeSet = getMTS(mt);
    String mesType = getMT(mt);

    String sql =
            "update upm_cmi set " +
            "name = " + getStrInSql(cmi.getNamePair().name) + "," +
            "omcType = " + getStrInSql(omcType) + "," +
            "neType = " + getStrInSql(neType) + "," +
            "neVersion = " +  getStrInSql(neVersion) + "," +
            "mesTypeSet = " +  getStrInSql(mesTypeSet)  + "," +
            "mesType = " + getStrInSql(mesType) + "," +
            "formula = " + getStrInSql(cmi.getFormula()) + "," +
            "formulaDisplayName = " + getStrInSql(cmi.getFormulaDisplayName()) + "," +
            "rawItems = " + getStrInSql(parseRawItems2String(cmi.getRawItems())) + "," +
            "dataType = " + cmi.getDataType() + "," +
            "type = " + cmi.getType() + "," +
            "cmidisplayname = " + getStrInSql(cmi.getNamePair().displayName) + " " +
            "where name = " + getStrInSql(cmi.getNamePair().name);
    return sql;
}

private String getDeleteSql(CustomizedMI cmi)
{
    if (isNull(cmi))
    {
        return "";
    }
    // Matches on both name and type, so a row whose type differs from cmi.getType() stays in the
    // table.
    String sql = "delete from upm_cmi where " +
                 "name  = " + getStrInSql(cmi.getNamePair().name) +
                 " and " +
                 "type = " + cmi.getType();
    return sql;
}

/**
 * These getters walk the type's MTS to its NE type; a null type gives empty strings, which the SQL
 * builders then write as ''.
 */
String getOMCType(MeasurementType mt)
{
    return isNull(mt) ? "" : mt.getMTS().getNeType().getOMCType().name;
}

String getNeType(MeasurementType mt)
{
    return isNull(mt) ? "" : mt.getMTS().getNeType().getNamePair().name;
}

String getNeVersion(MeasurementType mt)
{
    return isNull(mt) ? "" : mt.getMTS().getVersion();
}

String getMTS(MeasurementType mt)
{
    return isNull(mt) ? "" : mt.getMTS().getNamePair().name;
}

String getMT(MeasurementType mt)
{
    return isNull(mt) ? "" : mt.getNamePair().name;
}


private boolean isNull(Object o)
{
    return (o == null);
}

private boolean isEmpty(String s)
{
    return s == null || s.length() == 0;
}

private boolean isEmpty(StringBuffer s)
{
    return s == null || s.length() == 0;
}

private String[] parseString2RawItems(String rawItemStr)
{
    return split(rawItemStr, ITEM_DELIM);
}

/**
 * Splits on every exact occurrence of delim, keeping empty pieces before or between delimiters but
 * dropping a trailing empty piece: "a$$$$b" gives {"a","","b"}, and "a$$b$$" gives {"a","b"}. Null
 * or empty input gives null, and an empty delim gives the whole string as one item.
 */
private String[] split(String str, String delim)
{
    if (isEmpty(str))
    {
        return null;
    }
    if (isEmpty(delim))
    {
        return new String[]
                {str};
    }
    int index = -1;
    StringBuffer sb = new StringBuffer(str);
    List strList = new ArrayList();
    while ((index = sb.indexOf(delim)) != -1)
    {
        strList.add(sb.substring(0, index));
        // Removes the piece together with the delimiter so the next search starts on the remaining
        // text; "a$$b" leaves "b" after the first pass.
        sb.delete(0, index + delim.length());
    }
    if (!isEmpty(sb))
    {
        strList.add(sb.toString());
    }
    return (String[]) strList.toArray(new String[strList.size()]);
}

/**
 * Inverse of split: {"a","b"} gives "a$$b", and an empty array gives "". Items containing "$$", or
 * an array whose last item is empty, do not come back unchanged after a reload. A null array
 * gives "", which split reads back as null.
 */
private String parseRawItems2String(String[] rawItems)
{
    StringBuffer sb = new StringBuffer();
    if (rawItems == null)
    {
        return "";
    }
    for (int i = 0; i < rawItems.length; i++)
    {
        sb.append(rawItems[i]);
        if (i != rawItems.length - 1)
        {
            sb.append(ITEM_DELIM);
        }
    }
    return sb.toString();
}

/**
 * Reads every column; initCache picks them out by name.
 */
private String getSelectAllSql()
{
    return "select * from upm_cmi";
}

}
