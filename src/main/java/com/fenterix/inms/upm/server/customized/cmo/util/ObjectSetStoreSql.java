/*
 * Builds SQL text to store, update, query and delete group objects in upm_GROUPOBJECT, their
 * member links in upm_OBJECTSET_MO and combined-object entries in upm_COMBINEOBJECT, and rebuilds
 * GroupObject instances from query rows. Most methods only return statements, as a string or a
 * list, for the caller to run. batchStoreMO runs a prepared batch on a given connection, and
 * getAddComponentsSql, getGroupObjectBySql and getDeleteCombineObjectSql query through DBUtils
 * before building their results. The int type argument fills the TYPE column of the group and link
 * tables and scopes every lookup on them. The member kind codes written by the insert methods are
 * the ones consComponentObjects reads back.
 */
package com.fenterix.inms.upm.server.customized.cmo.util;

import com.fenterix.inms.upm.common.commoninfo.entities.CombineObject;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ObjectSetStoreSql {
    /**
     * Member kind codes stored in the MO_GO_TYPE column of upm_OBJECTSET_MO; consComponentObjects
     * maps them back to a measurement, group or combined object.
     */
    public static int TYPE_MEASUREMENT_OBJECT = 0;
    public static int TYPE_GROUP_OBJECT = 1;
    public static int TYPE_COMBINED_OBJECT = 2;

    /**
     * Builds a positional insert with no column list, so the value order must match the table's
     * column order: id, name, display name, parent id, measurement object type, version, distinct
     * name, status, construct type, group type id, formulas, and type last. consGroupObjectInfo
     * reads the same positions back, keyed "0" to "11".
     */
    public static String createGroupObjectSQL(int type, GroupObject go) {
        String GROUPOBJECT_ID = convertNullString(go.getFullName());
        String NAME = convertNullString(go.getName());
        String DISPLAY_NAME = convertNullString(go.getDisplayName());
        // The parent is stored as its composed name/type id, and consGroupObjectInfo turns it back
        // into an object with parseMONameTypeID.
        String PARENT_ID = convertNullString(StoreHelper.composeMONameTypeID(go
                .getParentMeasurementObject()));

        String MEASUREMENT_OBJECT_TYPE = go.getMeasurementObjectType();
        String VERSION = convertNullString(go.getVersion());
        String DISTINCT_NAME = convertNullString(go.getDistinctName());
        int STATUS = go.getStatus();
        String CONSTRUCT_TYPE = go.getConstructType();

        // A group object without a group type gets an empty GROUP_TYPE_ID, which
        // consGroupObjectInfo treats as "no group type".
        String GROUP_TYPE_ID = "";
        if (go.getGroupType() != null) {
            GROUP_TYPE_ID = StoreHelper.composeGroupTypeID(go
                    .getGroupType());
        }
        String FORMULAS = convertNullString(go.getFormulars());

        String insert = "insert into upm_GROUPOBJECT values ";
        // STATUS and type are written unquoted as numbers; every string value is quoted after
        // escaping.
        String values = "('" + escapeLiteral(GROUPOBJECT_ID) + "','"
                + escapeLiteral(NAME) + "','"
                + escapeLiteral(DISPLAY_NAME) + "','"
                + escapeLiteral(PARENT_ID) + "','"
                + escapeLiteral(MEASUREMENT_OBJECT_TYPE) + "','"
                + escapeLiteral(VERSION) + "','"
                + escapeLiteral(DISTINCT_NAME) + "'," + STATUS + ",'"
                + escapeLiteral(CONSTRUCT_TYPE) + "','"
                + escapeLiteral(GROUP_TYPE_ID) + "','"
                + escapeLiteral(FORMULAS) + "'," + type + ")";
        return insert + values;
    }

    /**
     * Maps null to "" so callers can concatenate the value or compare its length without a null
     * check.
     */
    public static String convertNullString(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Doubles each single quote so the value stays inside its SQL string literal, for example
     * O'Neil becomes O''Neil.
     */
    private static String escapeLiteral(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("'", "''");
    }

    /**
     * Returns one insert string per element, in array order; an empty array gives an empty list.
     */
    public static ArrayList getInsertMOSqlList(int type,
                                               String GROUPOBJECT_ID, MeasurementObject[] moes) {
        ArrayList sqlList = new ArrayList();

        String setInsert = "insert into upm_OBJECTSET_MO values ";
        for (int i = 0; i < moes.length; i++) {
            String moid = StoreHelper.composeMONameTypeID(moes[i]);
            int motype = TYPE_MEASUREMENT_OBJECT;
            // The CombineObject test comes after the GroupObject test, so an object matching both
            // is stored with the combined id and kind code 2.
            if (moes[i] instanceof GroupObject) {
                moid = StoreHelper.composeGOID((GroupObject) moes[i]);
                motype = TYPE_GROUP_OBJECT;
            }
            if (moes[i] instanceof CombineObject) {
                moid = StoreHelper
                        .composeCombinedObjectID((CombineObject) moes[i]);
                motype = TYPE_COMBINED_OBJECT;
            }
            // Column order here is TYPE, GROUPOBJECT_ID, member id, MO_GO_TYPE, matching the
            // explicit column list used by batchStoreMO.
            String setValues = "(" + type + ",'" + escapeLiteral(GROUPOBJECT_ID) + "','"
                    + escapeLiteral(moid) + "'," + motype + ")";
            String setSql = setInsert + setValues;
            sqlList.add(setSql);
            PMLog.logCMO("Create GroupObject-MO relation sql:" + setSql);
        }
        return sqlList;
    }

    /**
     * Writes the same rows as getInsertMOSqlList, but as one JDBC batch with bound parameters, so
     * no escaping is needed. It returns false if anything throws and true otherwise; an empty
     * array runs an empty batch and returns true. It does not commit or close conn.
     */
    public static boolean batchStoreMO(Connection conn, int type,
                                       String GROUPOBJECT_ID, MeasurementObject[] moes) {
        PMLog.logCMO("Begin batchStoreMO, GroupObjectId = " + GROUPOBJECT_ID);
        PreparedStatement p = null;
        try {
            StringBuffer preparedSql = new StringBuffer();
            preparedSql.append(" insert into upm_OBJECTSET_MO (");
            preparedSql.append("TYPE,GROUPOBJECT_ID,MEASUREMENT_OBJECT_ID,MO_GO_TYPE) ");
            preparedSql.append(" values( ?, ?, ?, ? ) ");

            p = conn.prepareStatement(preparedSql.toString());
            for (int i = 0; i < moes.length; i++) {
                String moid = StoreHelper.composeMONameTypeID(moes[i]);
                int motype = TYPE_MEASUREMENT_OBJECT;
                if (moes[i] instanceof GroupObject) {
                    moid = StoreHelper.composeGOID((GroupObject) moes[i]);
                    motype = TYPE_GROUP_OBJECT;
                }
                if (moes[i] instanceof CombineObject) {
                    moid = StoreHelper
                            .composeCombinedObjectID((CombineObject) moes[i]);
                    motype = TYPE_COMBINED_OBJECT;
                }
                p.setInt(1, type);
                p.setString(2, GROUPOBJECT_ID);
                p.setString(3, moid);
                p.setInt(4, motype);
                p.addBatch();
            }
            // The batch runs only after every element has been bound, so an exception while
            // composing an id stops before any row of this call is sent.
            p.executeBatch();

        } catch (Exception e) {
            e.printStackTrace();
            if (p != null) {
                try {
                    p.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            PMLog.logCMO("End batchStoreMO with exception, GroupObjectId = "
                    + GROUPOBJECT_ID + ",  exception: " + e.toString());
            return false;
        } finally {
            // The statement is closed on both the success path and the exception path.
            if (p != null) {
                try {
                    p.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        PMLog.logCMO("End batchStoreMO, GroupObjectId = " + GROUPOBJECT_ID);
        return true;
    }

    /**
     * Emits one upm_COMBINEOBJECT row per entry in each CombineObject's object map: combined name,
     * type, map key and the member's composed id. Elements that are not CombineObject are skipped.
     */
    public static ArrayList getCombineObjectSqlList(MeasurementObject[] moes) {
        ArrayList sqlList = new ArrayList();
        String setInsert = "insert into upm_COMBINEOBJECT values ";
        for (int i = 0; i < moes.length; i++) {
            if (moes[i] instanceof CombineObject) {
                CombineObject co = (CombineObject) moes[i];
                if (co.getObjectMap() == null) {
                    System.err
                            .println("The hash object in a combineobject is null. It is error!");
                }

                Iterator iter = co.getObjectMap().keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    MeasurementObject value = (MeasurementObject) co
                            .getObjectMap().get(key);
                    String movalue = StoreHelper.composeMONameTypeID(value);
                    String cotype = co.getMeasurementObjectType();
                    // When the combined object has no type of its own, the type is taken from each
                    // member, so entries of one combined object can carry different types.
                    if (cotype == null || cotype.length() == 0) {
                        cotype = value.getMeasurementObjectType();
                    }
                    String setValues = "('" + escapeLiteral(co.getName()) + "','"
                            + escapeLiteral(cotype) + "','" + escapeLiteral(key)
                            + "','" + escapeLiteral(movalue) + "')";
                    String sql = setInsert + setValues;
                    sqlList.add(sql);
                }
            }
        }
        return sqlList;
    }

    /**
     * Only FORMULAS and DISPLAY_NAME are changed; other columns keep their stored values. The row
     * is matched by TYPE and the object's full name, the same pair createGroupObjectSQL wrote as
     * TYPE and GROUPOBJECT_ID.
     */
    public static String modifyGroupObjectSQL(int type, GroupObject go) {
        String sql = "update upm_GROUPOBJECT ";
        String cond = " where TYPE=" + type + " and GROUPOBJECT_ID ='"
                + escapeLiteral(go.getFullName()) + "'";
        String set = "";

        String FORMULAS = convertNullString(go.getFormulars());
        String DISPLAY_NAME = convertNullString(go.getDisplayName());
        set = " set FORMULAS='" + escapeLiteral(FORMULAS) + "',DISPLAY_NAME='"
                + escapeLiteral(DISPLAY_NAME) + "'";

        sql = sql + set + cond;
        return sql;
    }

    /**
     * ht is one result row keyed by column position as a decimal string, in the order
     * createGroupObjectSQL writes them. Integer.parseInt on positions 7 and 11 throws
     * NumberFormatException if those values are missing or not numeric.
     */
    public static GroupObject consGroupObjectInfo(Hashtable ht) {
        GroupObject go = new GroupObject();

        int type = Integer.parseInt((String) ht.get(Integer.toString(11)));

        go.setFullName((String) ht.get(Integer.toString(0)));
        go.setName((String) ht.get(Integer.toString(1)));
        go.setDisplayName((String) ht.get(Integer.toString(2)));
        MeasurementObject parent = StoreHelper.parseMONameTypeID((String) ht
                .get(Integer.toString(3)));
        go.setParentMeasurementObject(parent);
        go.setMeasurementObjectType((String) ht.get(Integer.toString(4)));
        go.setVersion((String) ht.get(Integer.toString(5)));
        go.setDistinctName((String) ht.get(Integer.toString(6)));
        go.setStatus(Integer.parseInt((String) ht.get(Integer.toString(7))));
        go.setConstructType((String) ht.get(Integer.toString(8)));

        String gtID = (String) ht.get(Integer.toString(9));
        // For the grouping type, the stored id is split into two parts and resolved with
        // StoreHelper.getGroupType; the group type is set only when exactly two non-null parts
        // come back. For other types, the raw id becomes both halves of a new NamePair.
        if (type == ObjectSetStoreUtil.OBJECT_GROUPING) {
            if (gtID != null && gtID.length() > 0) {
                String[] omc_name = StoreHelper.parseGroupTypeID(gtID);
                if (omc_name.length == 2 && omc_name[0] != null
                        && omc_name[1] != null) {
                    GroupType gt = StoreHelper
                            .getGroupType(omc_name[0], omc_name[1]);
                    go.setGroupType(gt);
                }
            }
        } else {
            if (gtID != null && gtID.length() > 0) {
                GroupType gt = new GroupType(new NamePair(gtID, gtID));
                go.setGroupType(gt);
            }
        }

        // Formulas are loaded only for construct type "derive", compared ignoring case; for other
        // construct types the formulas stay unset even if the column holds text.
        if (go.getConstructType().equalsIgnoreCase("derive")) {
            go.setFormulars((String) ht.get(Integer.toString(10)));
        }

        return go;
    }

    // Here only cons the first level component objects.
    public static MeasurementObject[] consComponentObjects(List setlist) {
        // A null list yields an empty array rather than null.
        if (setlist == null) {
            return new MeasurementObject[0];
        }
        MeasurementObject[] component = new MeasurementObject[setlist.size()];
        for (int i = 0; i < setlist.size(); i++) {
            // Each row comes from the select in getGroupObjectBySql: position 0 is the member id,
            // 1 the TYPE, 2 the MO_GO_TYPE kind code.
            Hashtable moht = (Hashtable) setlist.get(i);
            String moid = (String) moht.get(Integer.toString(0));
            int type = Integer.parseInt((String) moht.get(Integer.toString(1)));
            int motype = Integer.parseInt((String) moht.get(Integer.toString(2)));

            MeasurementObject compMo = null;

            // An unknown kind code matches none of the branches and leaves a null in that slot of
            // the result array.
            if (motype == TYPE_MEASUREMENT_OBJECT) {
                compMo = StoreHelper.parseMONameTypeID(moid);
            }
            if (motype == TYPE_GROUP_OBJECT) {
                compMo = StoreHelper.parseGOID(type, moid);
            }
            if (motype == TYPE_COMBINED_OBJECT) {
                compMo = StoreHelper.parseCombinedObjectID(moid);
            }
            component[i] = compMo;
        }
        return component;
    }

    /**
     * The getQuerySql overloads all select whole upm_GROUPOBJECT rows for one TYPE, adding
     * conditions on status, parent, group type or measurement object type; the rows suit
     * getGroupObjectBySql.
     */
    public static String getQuerySql(int type) {
        return "select * from  upm_GROUPOBJECT where TYPE=" + type;
    }

    public static String getQuerySql(int type, int status) {
        String sql = "select * from  upm_GROUPOBJECT where TYPE=" + type;

        String cond = "STATUS =" + status;

        sql = sql + " and " + cond;
        return sql;
    }

    public static String getQuerySql(int type, MeasurementObject parentMO) {
        String sql = "select * from  upm_GROUPOBJECT where TYPE=" + type;

        String moid = StoreHelper.composeMONameTypeID(parentMO);
        // The parent is matched by the same composed id that createGroupObjectSQL stored in
        // PARENT_ID.
        String cond = "PARENT_ID ='" + escapeLiteral(moid) + "'";

        sql = sql + " and " + cond;
        return sql;
    }

    public static String getQuerySql(int type, int status,
                                     MeasurementObject parentMO) {
        String sql = "select * from  upm_GROUPOBJECT where TYPE=" + type;

        String moid = StoreHelper.composeMONameTypeID(parentMO);
        String cond = "PARENT_ID ='" + escapeLiteral(moid) + "' and STATUS =" + status;

        sql = sql + " and " + cond;
        return sql;
    }

    // Related group type
    public static String getQuerySql(int type, MeasurementType mt,
                                     MeasurementObject parentMO) {
        // Restricts to the group types related to mt. For example, type 1, parent id P and related
        // types A$$B and C$$D give "... TYPE=1 and PARENT_ID ='P' and ( GROUP_TYPE_ID='A$$B'  or
        // GROUP_TYPE_ID='C$$D' )"; with no related types only TYPE and PARENT_ID are filtered.
        List gtlist = StoreHelper.getRelatedGroupType(mt);
        String pmoid = StoreHelper.composeMONameTypeID(parentMO);
        String sql = "select * from  upm_GROUPOBJECT where TYPE=" + type
                + " and PARENT_ID ='" + escapeLiteral(pmoid) + "'";
        String groupTypeCond = getGroupTypeSql(gtlist);

        if (groupTypeCond.length() > 0) {
            sql = sql + " and " + groupTypeCond;
        }

        return sql;
    }

    public static String getQuerySql(int type, GroupType gt) {
        String sql = "select * from  upm_GROUPOBJECT where TYPE=" + type;

        String cond = " GROUP_TYPE_ID='"
                + escapeLiteral(StoreHelper.composeGroupTypeID(gt)) + "'";
        sql = sql + " and " + cond;
        return sql;
    }

    /**
     * Deletes links by the member's full name from getMesObjectFullName, one statement per
     * element.
     */
    public static ArrayList getDeleteComponentsSql(int type, String goID,
                                                   MeasurementObject[] moes) {
        ArrayList sqlList = new ArrayList();
        for (int i = 0; i < moes.length; i++) {
            String moid = moes[i].getMesObjectFullName();
            String sql = "delete from upm_OBJECTSET_MO where TYPE=" + type
                    + " and GROUPOBJECT_ID ='" + escapeLiteral(goID)
                    + "' and MEASUREMENT_OBJECT_ID='" + escapeLiteral(moid) + "'";
            sqlList.add(sql);
        }
        return sqlList;
    }

    /**
     * Checks each member for an existing link row and passes only the ones without a match to
     * getInsertMOSqlList, so members already linked are not inserted twice. The existence check
     * always uses composeMONameTypeID, while getInsertMOSqlList uses the group or combined id for
     * those kinds.
     */
    public static ArrayList getAddComponentsSql(int type, String goID,
                                                MeasurementObject[] moes) {
        List list = new ArrayList();
        for (int i = 0; i < moes.length; i++) {
            MeasurementObject mo = moes[i];
            String moid = StoreHelper.composeMONameTypeID(mo);
            String sql = "select * from upm_OBJECTSET_MO where TYPE=" + type
                    + " and GROUPOBJECT_ID ='" + escapeLiteral(goID)
                    + "' and MEASUREMENT_OBJECT_ID='" + escapeLiteral(moid) + "'";
            try {
                Vector vec = DBUtils.getInformation(sql);
                if (vec == null || vec.size() == 0) {
                    list.add(mo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MeasurementObject[] insertMO = new MeasurementObject[list.size()];
        for (int i = 0; i < list.size(); i++) {
            insertMO[i] = (MeasurementObject) list.get(i);
        }
        return getInsertMOSqlList(type, goID, insertMO);
    }

    // Related group type
    public static String getQuerySql(int type, int status, MeasurementType mt,
                                     MeasurementObject parentMO) {
        // Same as the parent and group type overload, with a STATUS condition added.
        List gtlist = StoreHelper.getRelatedGroupType(mt);

        String pmoid = StoreHelper.composeMONameTypeID(parentMO);
        String sql = "select * from  upm_GROUPOBJECT where TYPE=" + type
                + " and STATUS =" + status + " and PARENT_ID ='"
                + escapeLiteral(pmoid) + "'";

        String groupTypeCond = getGroupTypeSql(gtlist);

        if (groupTypeCond.length() > 0) {
            sql = sql + " and " + groupTypeCond;
        }

        return sql;
    }

    /**
     * Filters on MEASUREMENT_OBJECT_TYPE instead of a parent; the group type filter is added only
     * when mt has related group types.
     */
    public static String getQuerySql(int type, MeasurementType mt, String neType) {
        List gtlist = StoreHelper.getRelatedGroupType(mt);

        String sql = "select * from  upm_GROUPOBJECT where TYPE=" + type
                + " and MEASUREMENT_OBJECT_TYPE ='" + escapeLiteral(neType) + "'";

        String groupTypeCond = getGroupTypeSql(gtlist);
        if (groupTypeCond.length() > 0) {
            sql = sql + " and " + groupTypeCond;
        }

        return sql;
    }

    /**
     * Produces "(GROUP_TYPE_ID='a' or GROUP_TYPE_ID='b')", each id being omcType + "$$" + name. For
     * example, omcType A and name B give A$$B. A null or empty list yields "" so callers add no
     * filter.
     */
    private static String getGroupTypeSql(List gtlist) {
        String groupTypeCond = "";
        if (gtlist != null && gtlist.size() > 0) {
            for (int i = 0; i < gtlist.size(); i++) {
                GroupType gt = (GroupType) gtlist.get(i);
                String gtname = gt.getOmcType() + "$$"
                        + gt.getNamePair().name;
                if (groupTypeCond.length() > 0) {
                    groupTypeCond = groupTypeCond + " or ";
                }
                groupTypeCond = groupTypeCond + " GROUP_TYPE_ID='"
                        + escapeLiteral(gtname) + "' ";
            }
        }
        // The parentheses keep the or terms together when callers join this with " and ", so the
        // other conditions apply to every group type.
        return groupTypeCond.length() > 0 ? "(" + groupTypeCond + ")" : groupTypeCond;
    }

    /**
     * Returns null when the query fails or finds no rows; otherwise returns one GroupObject per
     * row, in row order. Each object's components are loaded with a second query per row, scoped
     * by the same type.
     */
    public static GroupObject[] getGroupObjectBySql(String sql, int type) {
        List golist = new ArrayList();

        List list = null;
        PMLog.logCMO("Get Group Object sql==>:" + sql);
        try {
            list = DBUtils.getInformation(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null || list.size() == 0) {
            return null;
        } else {
            PMLog
                    .logCMO("There are ==" + list.size()
                            + "== Group object in DB:");

            for (int i = 0; i < list.size(); i++) {
                Hashtable ht = (Hashtable) list.get(i);
                GroupObject go = consGroupObjectInfo(ht);

                golist.add(go);

                // Get the included objects:
                String setsql = "select MEASUREMENT_OBJECT_ID, TYPE ,MO_GO_TYPE  from upm_OBJECTSET_MO where GROUPOBJECT_ID='"
                        + escapeLiteral(go.getFullName()) + "'" + " and TYPE =" + type;

                PMLog.logCMO("Get Group Object component object sql==>:"
                        + setsql);
                List setlist = null;
                try {
                    setlist = DBUtils.getInformation(setsql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A group with no link rows is still returned; setComponentObjects is not called
                // for it.
                if (setlist == null || setlist.size() == 0) {
                    continue;
                }
                go.setComponentObjects(consComponentObjects(setlist));
            }

            GroupObject[] arrayGo = new GroupObject[golist.size()];
            for (int i = 0; i < golist.size(); i++) {
                arrayGo[i] = (GroupObject) golist.get(i);
            }

            return arrayGo;
        }
    }

    /**
     * Finds the combined-object members linked to group goid and returns one delete per combined
     * id against upm_COMBINEOBJECT. It returns an empty list when there are none or the lookup
     * throws. The deletes are returned, not run, and the link rows themselves are not touched
     * here.
     */
    public static ArrayList getDeleteCombineObjectSql(int type, String goid) {
        ArrayList sqlList = new ArrayList();
        String combineobjSql = "select MEASUREMENT_OBJECT_ID from upm_OBJECTSET_MO where GROUPOBJECT_ID='"
                + escapeLiteral(goid)
                + "'"
                + " and TYPE ="
                + type
                + " and MO_GO_TYPE=" + TYPE_COMBINED_OBJECT;
        List list = null;
        try {
            list = DBUtils.getInformation(combineobjSql);
            if (list == null || list.size() == 0) {
                return sqlList;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return sqlList;
        }
        for (int i = 0; i < list.size(); i++) {
            Hashtable moht = (Hashtable) list.get(i);
            // The lookup selects only MEASUREMENT_OBJECT_ID, so the combined id is at position 0
            // and is matched against the name column that getCombineObjectSqlList filled from the
            // combined object's name.
            String coid = (String) moht.get(Integer.toString(0));
            String sql = "delete from upm_COMBINEOBJECT where name='"
                    + escapeLiteral(coid) + "'";
            sqlList.add(sql);
        }

        return sqlList;
    }
}
