/*
 * Seeds default roles from XML files. initDefaultEMSRole lists files named DefaultEMSRole*xml
 * under conf/ngnms/ and parses each into RoleInfo objects. For each role whose name is not yet in
 * the Roles table, it writes the role, its link to MO domain 1 and its privilege links in one
 * transaction. Role names come from en_name or cn_name, depending on whether the environment
 * adaptor reports Chinese, and pass through the adaptor's doStoreConvert before being queried or
 * stored. Database access goes through the connection provider supplied by InfFactoryAPI.
 */
package com.fenterix.nms.jsp.util;

import com.fenterix.nms.common.DBConnectInf;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.io.File;
import java.io.FileInputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sun.jdbc.rowset.CachedRowSet;

public class PageMapDefaultEMSRole {

    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    public static String ROLEFILE_PREFIX = "DefaultEMSRole"; // xml File
    // prefix
    public static String ROLE = "Role";
    public static String INCLUDEPAGE = "IncludedPage";
    public static String ID = "id";
    public static String DESC = "desc";
    public static String ROOT = "Doc-Root";

    /**
     * Eagerly created instance returned by getInstance.
     */
    private static PageMapDefaultEMSRole instance = new PageMapDefaultEMSRole();

    /**
     * get instance
     */
    public static PageMapDefaultEMSRole getInstance() {
        return instance;
    }

    /**
     * Default created Role
     */
    public void initDefaultEMSRole() {
        // Any exception, whether from a malformed role element or the database, is logged and ends
        // processing. Roles later in the same file or in later files are then not created, while
        // roles already saved remain.
        try {
            List lstFile = filter(ULPureUtils.rootDir + "conf/ngnms/");
            for (int i = 0; i < lstFile.size(); i++) {
                File f = (File) lstFile.get(i);
                logger.info("parse File" + f.getName());
                List lstRole = parseFile(f);
                for (int j = 0; j < lstRole.size(); j++) {
                    RoleInfo ri = (RoleInfo) lstRole.get(j);
                    logger.info(ri);
                    boolean bl = disposal(ri);
                    if (bl) {
                        logger.info("create role " + ri.getRoleName() + " success.");
                    } else {
                        logger.info("role " + ri.getRoleName() + " exists");
                    }
                }
            }
        } catch (Exception e) {
            logger.error("PageMapDefaultEMSRole-initDefaultEMSRole error:" + e, e);
        }
    }

    /**
     * go on the specify directory get the file lists
     */
    private static List filter(String sFilePath) {
        // Returns plain files whose names start with ROLEFILE_PREFIX and end with 'xml'
        // (case-sensitive), e.g. DefaultEMSRole_Admin.xml. A missing directory gives an empty
        // list, and subdirectories are not searched.
        File fConf = new File(sFilePath);
        List lst = new ArrayList();
        if (!fConf.exists()) {
            return lst;
        }
        File[] arrf = fConf.listFiles();
        for (int i = 0; i < arrf.length; i++) {
            File f = arrf[i];
            if (f.isDirectory()) {
                continue;
            }
            if (f.getName().startsWith(ROLEFILE_PREFIX) && f.getName().endsWith("xml")) {
                lst.add(f);
            }
        }
        return lst;
    }

    /**
     * parse file,into the lstRoleInfo and return
     */
    private List parseFile(File f) {
        // Builds one RoleInfo per Role child of the root: a name, an optional desc, a numeric id,
        // and the id of each IncludedPage child as a privilege key. A missing name or id
        // attribute, or a non-numeric id, throws out to the caller.
        List lstRoleInfo = new ArrayList();
        Node nd = parseNode(f);
        if (nd == null) {
            logger.error("parseFile parse fail,can not get node");
            return lstRoleInfo;
        }

        // Chinese installations read cn_name instead of en_name, so whichever attribute applies
        // must be present on every Role element.
        String sRoleAttribute = "en_name";
        boolean isChinese = false;
        isChinese = InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese();
        if (isChinese) {
            sRoleAttribute = "cn_name";
        }

        List lstNodeRole = getNodeList(ROLE, nd);
        for (int i = 0; i < lstNodeRole.size(); i++) {

            Node ndRole = (Node) lstNodeRole.get(i);
            String sRoleName = ndRole.getAttributes().getNamedItem(sRoleAttribute).getNodeValue();
            String sDesc = null;
            if (ndRole.getAttributes().getNamedItem(DESC) != null) {
                sDesc = ndRole.getAttributes().getNamedItem(DESC).getNodeValue();
            }
            int nRoleID = Integer.parseInt(ndRole.getAttributes().getNamedItem(ID).getNodeValue());
            List lstNodePrivilege = getNodeList(INCLUDEPAGE, ndRole);
            List lstPrivilege = new ArrayList();
            for (int j = 0; j < lstNodePrivilege.size(); j++) {
                Node ndPrivilege = (Node) lstNodePrivilege.get(j);
                lstPrivilege.add(ndPrivilege.getAttributes().getNamedItem(ID).getNodeValue());
            }
            lstRoleInfo.add(new RoleInfo(sRoleName, sDesc, nRoleID, lstPrivilege));
        }
        return lstRoleInfo;
    }

    /**
     * get the document root node
     */
    private static Node parseNode(File f) {
        // Any parse or I/O failure is logged and yields null, which parseFile turns into an empty
        // role list.
        Node nd = null;
        try {
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
            Document doc = documentbuilder.parse(new FileInputStream(f));
            nd = doc.getDocumentElement();
        } catch (Exception e) {
            logger.error("PageMapDefaultEMSRole-parseNode error:" + e, e);
        }
        return nd;
    }

    /**
     * get the direct child nodes with the given name
     */
    private List getNodeList(String sNodeName, Node ndParent) {
        // Only direct children are examined, so deeper elements with the same name are skipped;
        // text and comment nodes never match because DOM names them '#text' and '#comment'.
        List lstNode = new ArrayList();
        NodeList nl = ndParent.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node ndTemp = nl.item(i);
            if (sNodeName.equals(ndTemp.getNodeName())) {
                lstNode.add(ndTemp);
            }
        }
        return lstNode;
    }

    /**
     * create Role,return true or false
     */
    private boolean disposal(RoleInfo ri) throws SQLException {
        // Returns false without writing when a role with that name exists; the name is the only
        // duplicate test, so the XML id plays no part in it.
        if (hasRole(ri.getRoleName())) {
            // such role already exists.
            logger.info("role " + ri.getRoleName() + " exists");
            return false;
        }
        logger.info("adding role " + ri.getRoleName());
        save(ri);
        logger.info("add role " + ri.getRoleName() + " success");
        return true;
    }

    /**
     * doubles single quotes so the value can be used inside an SQL string literal
     */
    private static String escapeSql(String s) {
        // Doubles quotes, e.g. O'Brien becomes O''Brien; null is passed through.
        if (s == null) {
            return s;
        }
        return s.replace("'", "''");
    }

    private boolean hasRole(String sRoleName) throws SQLException {
        String sQuery = "SELECT COUNT(*) FROM Roles where name='";
        // The name is converted with the same doStoreConvert used in save, so the comparison is
        // made against the stored form.
        sQuery += escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(sRoleName)) + "'";
        logger.info(sQuery);
        CachedRowSet crs = getDBConnectionProvider().executeQuery(sQuery);
        boolean bl = false;
        if (crs != null) {
            if (crs.next()) {
                int n = crs.getInt(1);
                if (n > 0) {
                    bl = true;
                }
            }
            crs.close();
        }
        return bl;
    }

    /**
     * save the role and Privilege
     */
    public void save(RoleInfo ri) throws SQLException {
        // Hashtable, contains privilege_id and privilegeid
        Hashtable htPrivilege = getPrivileges();

        List lstSQL = new ArrayList();
        // The new role_id is MAX(role_id)+1, read before the insert: a maximum of 7 gives 8 and an
        // empty table gives 1. The roleid column holds the id from the XML.
        long lRole_ID = getMax("Roles", "role_id");
        lRole_ID++;

        {
            String s = "INSERT INTO Roles(";
            s += "role_id" + ",";
            s += "roleid" + ",";
            s += "name" + ",";
            s += "description" + ",";
            s += "status" + ") values(";
            s += String.valueOf(lRole_ID) + ",";
            s += String.valueOf(ri.getRoleID()) + ",'";

            s += escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(ri.getRoleName())) + "','";
            s += escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(ri.getDesc())) + "',";
            s += String.valueOf(ri.getStatus()) + ")";
            lstSQL.add(s);
        }
        // insert default MO
        {
            String s = "INSERT INTO Role_MODomain(";
            s += "Role_ID" + ",";
            s += "MODomain_ID" + ") values(";
            s += String.valueOf(lRole_ID) + ",";
            // Every new role is linked to MO domain 1.
            s += "1" + ")";
            lstSQL.add(s);
        }
        List lst = ri.getPrivileges();
        for (int i = 0; i < lst.size(); i++) {
            String sPrivilegeID = (String) lst.get(i);
            // A privilege id absent from the Privilege table is logged and skipped rather than
            // failing the save.
            Integer nPrivilege_ID = (Integer) htPrivilege.get(sPrivilegeID);
            if (nPrivilege_ID == null) {
                logger.error("unkown privilge ID:" + sPrivilegeID);
                continue;
            }
            String s = "INSERT INTO Privilege_Role(";
            s += "privilege_id" + ",";
            s += "role_id" + ") values(";
            s += String.valueOf(nPrivilege_ID.intValue()) + ",";
            s += String.valueOf(lRole_ID) + ")";
            lstSQL.add(s);
        }
        String[] arr = new String[lstSQL.size()];
        for (int i = 0; i < lstSQL.size(); i++) {
            arr[i] = (String) lstSQL.get(i);
            logger.info(arr[i]);
        }
        // All statements go to a single executeTransaction call, so the role and its links are
        // submitted together.
        getDBConnectionProvider().executeTransaction(arr);
    }

    /**
     * get the maximum value of a field in a table, 0 if none
     */
    public long getMax(String sTableName, String sFieldName) throws SQLException {
        long lMax = 0;
        // SQL MAX over an empty table is NULL, which getLong reads as 0, so the method returns 0
        // then.
        String sQuery = "SELECT MAX(" + sFieldName + ") FROM " + sTableName;
        CachedRowSet crs = getDBConnectionProvider().executeQuery(sQuery);
        if (crs != null) {
            if (crs.next()) {
                lMax = crs.getLong(1);
            }
        }
        if (crs != null) {
            crs.close();
        }
        return lMax;
    }

    /**
     * get the map from privilegeid to privilege_id
     */
    public Hashtable getPrivileges() throws SQLException {
        String sQuery = "select privilege_id,";
        sQuery += "privilegeid" + " from " + "Privilege";
        logger.info(sQuery);
        CachedRowSet crs = getDBConnectionProvider().executeQuery(sQuery);
        // Keys are privilegeid strings and values are privilege_id numbers; if privilegeid
        // repeats, the last row read wins.
        Hashtable ht = new Hashtable();
        int nPrivilege_ID;
        String sPrivilegeID;
        while (crs.next()) {
            nPrivilege_ID = crs.getInt("privilege_id");
            sPrivilegeID = crs.getString("privilegeid");
            ht.put(sPrivilegeID, new Integer(nPrivilege_ID));
        }
        return ht;
    }

    private static DBConnectInf getDBConnectionProvider() {
        // Fetched from the factory on each call rather than cached.
        return InfFactoryAPI.getInstance().getDBConnectClass();
    }

}
