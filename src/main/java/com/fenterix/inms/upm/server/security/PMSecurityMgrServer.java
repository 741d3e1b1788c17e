/*
 * Stores and reads access attributes of an object, keyed by object id and type, in two tables: one
 * row per object in upm_obj_attribute holds the owner and a shared-subfolder flag, and
 * upm_obj_privilege holds one row per user privilege. setAttribute inserts or updates the
 * attribute row and then replaces all of the object's privilege rows, while getAttribute reads
 * both tables back into a PMAttribute. SQL text is built by string concatenation, with each string
 * value passed through escape first. Callers share a single eagerly created instance through
 * getInstance. Failures come back as false or null instead of exceptions.
 */
package com.fenterix.inms.upm.server.security;

import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.inms.upm.common.security.PMPrivilege;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

public class PMSecurityMgrServer {

    /**
     * Created when the class loads; since the constructor is private, this is the only instance.
     */
    private static PMSecurityMgrServer instance = new PMSecurityMgrServer();

    private PMSecurityMgrServer() { }

    public static PMSecurityMgrServer getInstance()
    {
        return instance;
    }

    // Doubles single quotes so a value can be embedded in a quoted SQL literal.
    private static String escape(Object value) {
        // Example: a'b becomes a''b. String.valueOf turns a null argument into the text "null"
        // rather than throwing.
        return String.valueOf(value).replace("'", "''");
    }

    public boolean setAttribute(String obj_id, String obj_type, PMAttribute attribute) {
        try {

            System.err.println("start setAttribute");
            // Anything thrown here skips all SQL and ends in the catch below, which returns false.
            attribute.check();

            String presql = "select * from upm_obj_attribute where obj_id='" + escape(obj_id) + "' and obj_type='" + escape(obj_type) +"'" ;
            System.err.println("setAttribute sql1: " +presql + ", objs:"+ obj_id +", "+obj_type);
            Vector tempVect = DBUtils.getInformation(presql);
            // No existing row means a first write, which inserts owner and flag; otherwise only
            // the flag is updated and the stored owner is kept.
            if (tempVect==null || tempVect.size()==0) {
                // The boolean flag is concatenated as the text true or false, which is the exact
                // text getAttribute compares against.
                presql = "insert into upm_obj_attribute(obj_id,obj_type,owner_id,sharedsubfolder) values('"
                         + escape(obj_id) + "','" + escape(obj_type) + "','" + escape(attribute.getOwner()) + "','" +
                        attribute.isSharedSubFolder() + "')";
                System.err.println("setAttribute sql2: " +presql + ", objs:"+ obj_id +", "+obj_type+", "+attribute.getOwner() +", "+ attribute.isSharedSubFolder());
                if (!DBUtils.execute(presql)) {
                    System.err.println("setAttribute sql2: exec error");
                    return false;
                }
            } else {
                presql = "update upm_obj_attribute set sharedsubfolder='" + attribute.isSharedSubFolder() + "' where obj_id='" +
                        escape(obj_id) + "' and obj_type='" + escape(obj_type) + "'";
                System.err.println("setAttribute sql3: " +presql + ", objs:"+ attribute.isSharedSubFolder() + ", "+obj_id +", "+obj_type);
                if (!DBUtils.execute(presql)) {
                    System.err.println("setAttribute sql3, exec error: ");
                    return false;
                }
            }

            // Privileges are replaced wholesale: all rows for the object are deleted, then rows
            // are written again from the attribute's current users.
            presql = "delete from upm_obj_privilege where obj_id='" + escape(obj_id) + "' and obj_type='" + escape(obj_type) + "'";
            System.err.println("setAttribute sql4: "+presql + ", objs:"+obj_id+", "+obj_type);
            DBUtils.execute(presql);

            Object[] users = attribute.getUsers();
            for (int i=0; i<users.length; i++) {
                PMPrivilege priv = attribute.getPrivilege(users[i].toString());
                // Users whose privilege is empty get no row, so getAttribute will not list them.
                if (!priv.isEmpty()) {
                    presql = "insert into upm_obj_privilege(obj_id,obj_type,user_id,privilege) values('" + escape(obj_id) +
                            "','" + escape(obj_type) + "','" + escape(users[i].toString()) + "','" + escape(priv.getPrivilege()) + "')";
                    System.err.println("setAttribute sql5: "+presql + ", objs:"+ obj_id +", "+obj_type+", "+users[i].toString() +", "+ priv.getPrivilege());
                    DBUtils.execute(presql);
                }
            }
            // Only the attribute-row write can make this method return false; the delete and the
            // privilege inserts do not change the result.
            return true;

        } catch (Exception e) {
            PMLog.DEBUG(logModule,e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Module name passed to every PMLog.DEBUG call in this class.
     */
    static final private String logModule = "UPM_EMSInterfaceWrapper";

    public PMAttribute getAttribute(String obj_id, String obj_type) {

        PMLog.DEBUG(logModule, "getAttribute, obj_id="+obj_id+", obj_type="+obj_type);
        PMAttribute attribute = new PMAttribute();
        try {
            String presql = "select owner_id,sharedsubfolder from upm_obj_attribute where obj_id='" +
                    escape(obj_id) + "' and obj_type='" + escape(obj_type) +"'" ;

            Vector tempAttr = DBUtils.getInformation(presql);
            // A missing attribute row yields null even if privilege rows exist for the object.
            if(tempAttr==null || tempAttr.size()<=0) {
                return null;
            }
            // Each result row is a Hashtable keyed by column position as the strings "0", "1",
            // following the select list's order. Reordering the selected columns would therefore
            // swap owner and flag. Only the first row is read.
            Hashtable dataMap = (Hashtable) tempAttr.get(0);
            attribute.setOwner(dataMap.get("0").toString());
            // The flag is true only when the stored text is exactly "true"; anything else,
            // including "TRUE", reads as false.
            attribute.setSharedSubFolder( (dataMap.get("1").toString().equals("true")) );

            presql = "select user_id,privilege from upm_obj_privilege where obj_id='" + escape(obj_id) +
                    "' and obj_type='" + escape(obj_type) + "'";
            Vector tempVect = DBUtils.getInformation(presql);
            // With no privilege rows, the returned attribute carries only owner and flag.
            if (tempVect != null && tempVect.size() > 0) {
                for (int i=0; i<tempVect.size(); i++) {
                    Hashtable privMap = (Hashtable) tempVect.get(i);
                    String user_id    = privMap.get("0").toString();
                    String privStr    = privMap.get("1").toString();
                    PMPrivilege privilege =
                            new PMPrivilege(user_id, privStr);
                    attribute.addUser(user_id, privilege);
                }
            }
            return attribute;

        } catch (Exception e) {
            return null;
        }
    }

    private static boolean executeSQL( String sql ) {
        try {
            PMLog.DEBUG(logModule,sql);
            return DBUtils.execute(sql);
        } catch (Exception e) {
            PMLog.DEBUG(logModule, e);
            return false;
        }
    }

    private static Vector openTable( String sql ) {
        try {
            PMLog.DEBUG(logModule, sql);
            return DBUtils.getInformation(sql);
        } catch (Exception e) {
            PMLog.DEBUG(logModule, e);
            return null;
        }
    }

    private static void updateTable() {
        String presql =
                "update upm_obj_attribute set sharedsubfolder='true' where obj_id='1122458702' and obj_type='FOLDER'";
            try {
                if (!DBUtils.execute(presql)) {
                    System.err.println("setAttribute sql3, exec error: ");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }



    }
    private static void updateSql1() {
        String sql = "update upm_obj_attribute set sharedsubfolder='true' where obj_id='1122458702' and obj_type='FOLDER'";

        System.err.println("setAttribute sql3: " +sql);
        Statement statement = null;
        boolean success = true;
        try {
            Connection conn = DBUtils.getConnection();
            statement = conn.createStatement();
            statement.execute(sql);
        } catch (Exception ex) {
            success = false;
        }

        try {
            if (statement!=null) statement.close();
            statement = null;

        } catch (Exception ex) {

        }

        if (!executeSQL(sql)) {
            System.err.println("setAttribute sql3, exec error: "+ sql);
        }
    }

}
