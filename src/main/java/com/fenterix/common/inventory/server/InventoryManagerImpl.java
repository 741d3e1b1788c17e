/*
 * Answers inventory manager requests. It builds the topology group tree from usubmap and
 * umapsymbol, lists NEs from ManagedElement, and sends filter and statistics criteria to the DAO
 * that matches their concrete class. Field value lists and the configuration come from the
 * InventoryConfReader singleton. Each database method takes its own connection from DBAccess, runs
 * prepared statements, closes statement and connection in finally through UUtil4Server, and turns
 * any failure into a RemoteException. No state is kept besides the singleton instance, so the
 * calls need no particular order.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.api.InventoryManager;
import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.FilterCriteria4AppModule;
import com.fenterix.common.inventory.model.FilterCriteria4Board;
import com.fenterix.common.inventory.model.FilterCriteria4Holder;
import com.fenterix.common.inventory.model.FilterCriteria4Host;
import com.fenterix.common.inventory.model.FilterCriteria4Module;
import com.fenterix.common.inventory.model.FilterCriteria4NE;
import com.fenterix.common.inventory.model.FilterCriteria4Port;
import com.fenterix.common.inventory.model.IMapLeaf;
import com.fenterix.common.inventory.model.ISubMap;
import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.common.inventory.model.StatCriteria4AppModuleInstall;
import com.fenterix.common.inventory.model.StatCriteria4AppModuleVersion;
import com.fenterix.common.inventory.model.StatCriteria4BoardInstall;
import com.fenterix.common.inventory.model.StatCriteria4BoardVersion;
import com.fenterix.common.inventory.model.StatCriteria4HolderInstall;
import com.fenterix.common.inventory.model.StatCriteria4HostInstall;
import com.fenterix.common.inventory.model.StatCriteria4HostOS;
import com.fenterix.common.inventory.model.StatCriteria4ModuleInstall;
import com.fenterix.common.inventory.model.StatCriteria4ModuleVersion;
import com.fenterix.common.inventory.model.StatCriteria4NEInstall;
import com.fenterix.common.inventory.model.StatCriteria4NEVersion;
import com.fenterix.common.inventory.model.StatCriteria4PortInstall;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.InventoryConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.util.TextIDValuePair;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The server's InventoryManager, handed out by InventoryAPI.getInventoryManagerAPI: the group
 * tree of the topology (usubmap) with its NEs (umapsymbol joined to ManagedElement), searches and
 * counts through the DAOs, and the configuration of conf/inms/InventoryConf.xml.
 */
public class InventoryManagerImpl implements InventoryManager {

    /**
     * Created on the first getInstance call; the private constructor allows no other instance.
     */
    private static InventoryManagerImpl instance = null;

    private InventoryManagerImpl() {
    }

    public static synchronized InventoryManagerImpl getInstance() {
        if (instance == null) {
            instance = new InventoryManagerImpl();
        }
        return instance;
    }

    /** No regions are kept; every NE is listed under KEY_NO_SITE_NE by getAllNEs. */
    public Hashtable getAllLocations() throws RemoteException {
        return new Hashtable();
    }

    /**
     * The MO names of the configuration, in Hashtable order, which does not follow the file order.
     */
    public Vector getSupportedCatalogs() throws RemoteException {
        return new Vector(InventoryConfReader.getInstance().getAllProp().keySet());
    }

    public Hashtable getAllNEs() throws RemoteException {
        Hashtable ht = new Hashtable();
        Vector nes = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBAccess.getInstance().getConnection(true);
            // Only these four columns are set on each ManagedElement, and the rows come sorted by
            // userLabel.
            ps = conn.prepareStatement("select DN, userLabel, type, IPAddress from ManagedElement order by userLabel");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ManagedElement me = new ManagedElement();
                me.setObjectInstance(rs.getString(1));
                me.setUserLabel(rs.getString(2));
                me.setType(rs.getString(3));
                me.setIpAddress(rs.getString(4));
                nes.add(me);
            }
            rs.close();
        } catch (Exception e) {
            // Any failure is thrown as a RemoteException, so no partial list is returned.
            throw new RemoteException("getAllNEs", e);
        } finally {
            UUtil4Server.close(ps);
            UUtil4Server.close(conn);
        }
        // The key is present even when the table is empty, and then holds an empty Vector.
        ht.put(KEY_NO_SITE_NE, nes);
        return ht;
    }

    public ISubMap getAllNEsAndGroups() throws RemoteException {
        return readTree(true);
    }

    public ISubMap getAllNEsAndGroups(String location) throws RemoteException {
        // The location is not used: both overloads return the same tree with NEs.
        return readTree(true);
    }

    public ISubMap getAllGroups() throws RemoteException {
        return readTree(false);
    }

    /**
     * The root view with its groups below it and, when withNEs, each group's NEs as leaves.
     */
    private ISubMap readTree(boolean withNEs) throws RemoteException {
        // The root is built in memory with ROOT_MAP as its id and label and is seeded into maps,
        // so rows whose parent is ROOT_MAP attach to it.
        ISubMap root = new ISubMap();
        root.setId(MapAPI4Inventory.ROOT_MAP);
        root.setLabel(MapAPI4Inventory.ROOT_MAP);
        root.setChildren(new Vector());
        Hashtable maps = new Hashtable();
        maps.put(root.getId(), root);
        Vector all = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBAccess.getInstance().getConnection(true);
            ps = conn.prepareStatement("select symbolID, parentSymbolID, label from usubmap");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ISubMap map = new ISubMap();
                map.setId(rs.getString(1));
                map.setParentMapID(rs.getString(2));
                map.setLabel(rs.getString(3));
                map.setChildren(new Vector());
                // The first row with a given id wins; a row carrying the root's id is skipped, so
                // the in-memory root is kept.
                if (!maps.containsKey(map.getId())) {
                    maps.put(map.getId(), map);
                    all.add(map);
                }
            }
            rs.close();
            // Closed here because ps is reused below; finally closes only the statement that ps
            // holds at the end.
            ps.close();
            // Linking waits until every row is read, so a group listed before its parent still
            // finds it. For rows G1 under ROOT_MAP and G2 under G1, the root gets G1 and G1 gets
            // G2. A group whose parent id is not in maps, or is null (String.valueOf turns it into
            // "null"), is left out of the tree with everything under it. A group that names itself
            // as parent is not added to itself.
            for (int i = 0; i < all.size(); i++) {
                ISubMap map = (ISubMap) all.elementAt(i);
                ISubMap parent = (ISubMap) maps.get(String.valueOf(map.getParentMapID()));
                if (parent != null && parent != map) {
                    parent.getChildren().add(map);
                }
            }
            // NEs are umapsymbol rows whose symbolID matches a ManagedElement DN, and each leaf
            // takes the symbol's label and the element's MOName as objId. They are added after all
            // groups, so subgroups come before NEs in each children Vector. An NE whose parent
            // group is not in maps is skipped.
            if (withNEs) {
                ps = conn.prepareStatement("select usm.symbolID, usm.parentSymbolID, usm.label, me.MOName"
                        + " from umapsymbol usm, ManagedElement me where me.DN = usm.symbolID");
                rs = ps.executeQuery();
                while (rs.next()) {
                    ISubMap parent = (ISubMap) maps.get(String.valueOf(rs.getString(2)));
                    if (parent != null) {
                        IMapLeaf leaf = new IMapLeaf();
                        leaf.setId(rs.getString(1));
                        leaf.setParentMapID(rs.getString(2));
                        leaf.setLabel(rs.getString(3));
                        leaf.setObjId(rs.getString(4));
                        parent.getChildren().add(leaf);
                    }
                }
                rs.close();
            }
        } catch (Exception e) {
            throw new RemoteException("readTree", e);
        } finally {
            UUtil4Server.close(ps);
            UUtil4Server.close(conn);
        }
        return root;
    }

    public Vector getFilterResult(FilterCriteria fc) throws RemoteException {
        // Board and Module criteria both go to EquipmentDAO, and the cast selects the overload;
        // criteria of any other class, or null, give null.
        if (fc instanceof FilterCriteria4NE) {
            return MEDAO.getFilterResult((FilterCriteria4NE) fc);
        } else if (fc instanceof FilterCriteria4Board) {
            return EquipmentDAO.getFilterResult((FilterCriteria4Board) fc);
        } else if (fc instanceof FilterCriteria4Module) {
            return EquipmentDAO.getFilterResult((FilterCriteria4Module) fc);
        } else if (fc instanceof FilterCriteria4Port) {
            return PortDAO.getFilterResult((FilterCriteria4Port) fc);
        } else if (fc instanceof FilterCriteria4Holder) {
            return EquipmentHolderDAO.getFilterResult((FilterCriteria4Holder) fc);
        } else if (fc instanceof FilterCriteria4Host) {
            return HostDAO.getFilterResult((FilterCriteria4Host) fc);
        } else if (fc instanceof FilterCriteria4AppModule) {
            return AppModuleDAO.getFilterResult((FilterCriteria4AppModule) fc);
        }
        return null;
    }

    public Vector getStatisticsResult(StatCriteria sc) throws RemoteException {
        // The classes are checked in this order; an unmatched class, or null, gives null.
        if (sc instanceof StatCriteria4NEVersion) {
            return MEDAO.getStatVersionResult((StatCriteria4NEVersion) sc);
        } else if (sc instanceof StatCriteria4NEInstall) {
            return MEDAO.getStatInstallResult((StatCriteria4NEInstall) sc);
        } else if (sc instanceof StatCriteria4BoardVersion) {
            return EquipmentDAO.getStatVersionResult((StatCriteria4BoardVersion) sc);
        } else if (sc instanceof StatCriteria4BoardInstall) {
            return EquipmentDAO.getStatInstallResult((StatCriteria4BoardInstall) sc);
        } else if (sc instanceof StatCriteria4ModuleVersion) {
            return EquipmentDAO.getStatVersionResult((StatCriteria4ModuleVersion) sc);
        } else if (sc instanceof StatCriteria4ModuleInstall) {
            return EquipmentDAO.getStatInstallResult((StatCriteria4ModuleInstall) sc);
        } else if (sc instanceof StatCriteria4PortInstall) {
            return PortDAO.getStatInstallResult((StatCriteria4PortInstall) sc);
        } else if (sc instanceof StatCriteria4HolderInstall) {
            return EquipmentHolderDAO.getStatInstallResult((StatCriteria4HolderInstall) sc);
        } else if (sc instanceof StatCriteria4HostInstall) {
            return HostDAO.getStatInstallResult((StatCriteria4HostInstall) sc);
        } else if (sc instanceof StatCriteria4HostOS) {
            return HostDAO.getStatOSResult((StatCriteria4HostOS) sc);
        } else if (sc instanceof StatCriteria4AppModuleVersion) {
            return AppModuleDAO.getStatVersionResult((StatCriteria4AppModuleVersion) sc);
        } else if (sc instanceof StatCriteria4AppModuleInstall) {
            return AppModuleDAO.getStatInstallResult((StatCriteria4AppModuleInstall) sc);
        }
        return null;
    }

    /**
     * Inventory type to (field name and propkey) to the field's configured values: ids are the
     * raw values, values their display names.
     */
    public Hashtable getAllFieldScope() throws RemoteException {
        // Each MO gets an entry even when none of its fields has a Property, and then holds an
        // empty table; fields without Property values are left out.
        Hashtable result = new Hashtable();
        Hashtable allProp = InventoryConfReader.getInstance().getAllProp();
        for (Enumeration en = allProp.keys(); en.hasMoreElements();) {
            String type = (String) en.nextElement();
            Hashtable fields = new Hashtable();
            Vector vec = ((MOConfig) allProp.get(type)).getVecField();
            for (int i = 0; i < vec.size(); i++) {
                FieldConfig fd = (FieldConfig) vec.elementAt(i);
                Hashtable prop = fd.getHtProperty();
                if (prop == null || prop.isEmpty()) {
                    continue;
                }
                // ids follow Hashtable order, not file order, and values is filled from the same
                // array, so index j pairs a raw value with its display name. Properties 1 -> Up
                // and 0 -> Down give ids {1, 0} or {0, 1}, with Up and Down in step.
                String[] ids = (String[]) prop.keySet().toArray(new String[0]);
                String[] values = new String[ids.length];
                for (int j = 0; j < ids.length; j++) {
                    values[j] = (String) prop.get(ids[j]);
                }
                TextIDValuePair pair = new TextIDValuePair(ids, values);
                fields.put(fd.getName(), pair);
                // The pair is stored under both the field name and its propkey; when the two are
                // equal, the second put leaves one entry.
                fields.put(fd.getPropkey(), pair);
            }
            result.put(type, fields);
        }
        return result;
    }

    public InventoryConfig getInventoryConfig() throws RemoteException {
        return InventoryConfReader.getInstance().getInventoryConfig();
    }

    /** The versions the NEs of the type have (hardware or software version). */
    public TextIDValuePair getNEVersion(String neName, String invType) throws RemoteException {
        // Any invType other than the software constant, including null, selects hwversion. Only
        // this column name, one of two literals, is spliced into the SQL; neName is bound and
        // matched against the type column.
        String column = StatCriteria4NEVersion.VERSIONTYPE_SOFTWARE.equals(invType) ? "softwareVersion" : "hwversion";
        return distinct("select distinct " + column + " from ManagedElement where type = ? and "
                + column + " is not null order by 1", neName);
    }

    /** The versions the boards of the type have (hardware, software or firmware version). */
    public TextIDValuePair getBoardVersion(String neName, String boardName) throws RemoteException {
        // boardName picks the version column, with HWVERSION when it matches neither constant;
        // neName is bound and matched against the board type.
        String column = "HWVERSION";
        if (StatCriteria4BoardVersion.VERSIONTYPE_SOFTWARE.equals(boardName)) {
            column = "SWVERSION";
        } else if (StatCriteria4BoardVersion.VERSIONTYPE_FIRMWARE.equals(boardName)) {
            column = "FWVERSION";
        }
        return distinct("select distinct " + column + " from INV_EQUIPMENT where objectInd = 'BOARD' and type = ? and "
                + column + " is not null order by 1", neName);
    }

    /**
     * Runs a query with one bound parameter and collects column 1 of every row; the SQL from both
     * callers already drops null values and sorts the rows.
     */
    private TextIDValuePair distinct(String sql, String param) throws RemoteException {
        Vector v = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBAccess.getInstance().getConnection(true);
            ps = conn.prepareStatement(sql);
            ps.setString(1, param);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                v.add(rs.getString(1));
            }
            rs.close();
        } catch (Exception e) {
            throw new RemoteException(sql, e);
        } finally {
            UUtil4Server.close(ps);
            UUtil4Server.close(conn);
        }
        // The same array serves as ids and texts, so each version is its own display name; a query
        // with no rows gives two empty arrays.
        String[] s = (String[]) v.toArray(new String[0]);
        return new TextIDValuePair(s, s);
    }

    public int getFileterPortResultCount(FilterCriteria filter) throws RemoteException {
        Vector result = getFilterResult(filter);
        // Takes the count from element 0 of the filter result, as an Integer; criteria that
        // getFilterResult does not route give 0.
        return result == null ? 0 : ((Integer) result.elementAt(0)).intValue();
    }
}
