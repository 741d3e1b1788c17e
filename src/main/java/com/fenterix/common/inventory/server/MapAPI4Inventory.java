package com.fenterix.common.inventory.server;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The group (submap) tree of the topology as the inventory DAOs need it, read from the usubmap
 * table: a group with all groups below it, the groups of a layer (layer 1 = the groups right under
 * the root view), and the group of a layer that holds a given group.
 */
public class MapAPI4Inventory {

    /**
     * Id of the root view. depth counts the steps up to it, so the root itself is at depth 0.
     */
    static final String ROOT_MAP = "Root_Topo_View.netmap";

    private MapAPI4Inventory() {
    }

    public static UMapAPI getMapAPI() {
        return UMapAPIFactory.getAPI();
    }

    /** Group id to parent group id, for every group of usubmap. */
    private static Hashtable readParents() {
        Hashtable parents = new Hashtable();
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBAccess.getInstance().getConnection(true);
            ps = conn.prepareStatement("select symbolID, parentSymbolID from usubmap");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String parent = rs.getString(2);
                // Hashtable rejects null values, so a group without a parent is stored with the
                // empty string as its parent.
                parents.put(rs.getString(1), parent == null ? "" : parent);
            }
            rs.close();
        } catch (Exception e) {
            // On failure the error is printed and the groups read so far are returned, which may
            // be none.
            e.printStackTrace();
        } finally {
            UUtil4Server.close(ps);
            UUtil4Server.close(conn);
        }
        return parents;
    }

    /** The group itself followed by every group below it. */
    public static Vector getAllSubMapNames(String mapId) {
        Hashtable parents = readParents();
        Vector result = new Vector();
        result.add(mapId);
        // The result grows while it is scanned, a breadth-first walk. The contains check keeps a
        // group from being added twice, even when parents form a cycle.
        for (int i = 0; i < result.size(); i++) {
            Object cur = result.elementAt(i);
            for (java.util.Enumeration en = parents.keys(); en.hasMoreElements();) {
                Object child = en.nextElement();
                if (cur.equals(parents.get(child)) && !result.contains(child)) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /** The groups that lie layer levels below the root view. */
    public static Vector getMapNamesByLayer(int layer) {
        Hashtable parents = readParents();
        Vector result = new Vector();
        for (java.util.Enumeration en = parents.keys(); en.hasMoreElements();) {
            String id = (String) en.nextElement();
            if (depth(parents, id) == layer) {
                result.add(id);
            }
        }
        return result;
    }

    private static int depth(Hashtable parents, String id) {
        int depth = 0;
        String cur = id;
        // A chain longer than the number of groups must hold a cycle, so the bound ends the walk.
        // A chain that ends without reaching the root, or loops, gives -1. Example: root <- A <- B
        // gives B depth 2.
        while (cur != null && !ROOT_MAP.equals(cur) && depth <= parents.size()) {
            cur = (String) parents.get(cur);
            depth++;
        }
        return ROOT_MAP.equals(cur) ? depth : -1;
    }

    /** The group of selGroupList that is groupid or lies above it; null when none is. */
    public static String inSelgroup(Vector selGroupList, String groupid) {
        if (selGroupList == null || groupid == null) {
            return null;
        }
        Hashtable parents = readParents();
        String cur = groupid;
        // groupid itself is tested first. The bound on i stops a parent cycle.
        for (int i = 0; cur != null && i <= parents.size(); i++) {
            if (selGroupList.contains(cur)) {
                return cur;
            }
            cur = (String) parents.get(cur);
        }
        return null;
    }
}
