package com.fenterix.nms.securitydb;

import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.sql.SQLException;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Relations are MODRelation entries with the slave as child and the master as parent, loaded once
 * in the constructor. Later changes to MODomainRelation are not seen by this instance.
 */
public class MODRelationMgr {
    private Vector theMODRelations = null;

    private Vector theToBEDelMODRelations = null;

    /**
	 * Construct method
	 * 
	 * @throws SQLException
	 */
    public MODRelationMgr() throws SQLException {
        theMODRelations = getMODRelations();
        theToBEDelMODRelations = new Vector();
    }

    /**
     * True when masterid is an ancestor of slaveid at any depth. As a side effect, it clears and
     * refills the to-be-deleted list.
     */
    public boolean isParent(int slaveid, int masterid) {
        this.theToBEDelMODRelations = new Vector();
        Vector mod_r_v;
        int ret = 0;
        mod_r_v = getParentMOD(slaveid, theMODRelations);
        ret = checkParentMOD(masterid, mod_r_v);
        if ((ret == -1)
                || (ret == -2))
        return true;
        return false;
    }

    /**
	 * Check if it is legal for the slaveid to have relationship with the
	 * masterid. If legal, the return true, else return false.
	 * 
	 * @param slaveid
	 *            int
	 * @param masterid
	 *            int
	 * @return boolean
	 */
    public boolean isLegal(int slaveid, int masterid) {
        // Legal only when masterid is neither an ancestor nor a descendant of slaveid, which keeps
        // the hierarchy acyclic. Example: with relations 2→1 and 3→1 (slave→master), isLegal(2, 3)
        // returns true. It leaves 2→1 in the to-be-deleted list, because 3 is another child of 2's
        // parent.
        this.theToBEDelMODRelations = new Vector();
        Vector mod_r_v;
        int ret = 0;
        mod_r_v = getParentMOD(slaveid, theMODRelations);
        ret = checkParentMOD(masterid, mod_r_v);
        if ((ret == -1)
                || (ret == -2))
        {
            return false;
        }
        mod_r_v = getChildMOD(slaveid, theMODRelations);
        ret = checkChildMOD(masterid, mod_r_v);

        if ((ret == -1)
                || (ret == -2))
        {
            return false;
        }
        return true;
    }

    /**
     * Holds only the result of the last isParent or isLegal call; each call replaces the Vector.
     */
    public Vector getToBEDelMODRelations() {
        return theToBEDelMODRelations;
    }

    /**
     * Direct children only, as Integer slave ids; getAllChildMods covers all depths.
     */
    public Vector getAssignedMODs(int mod_id) {
        // first get the child relation of this mod_id
        Vector mod_r_v = getChildMOD(mod_id, theMODRelations);
        // then get all assigned MO ids
        Vector ret = new Vector();
        for (int i = 0; i < mod_r_v.size(); i++) {
            MODRelation mod_r = (MODRelation) mod_r_v.elementAt(i);
            ret.addElement(new Integer(mod_r.slaveMODID));
        }
        return ret;
    }

    /**
     * Ancestors first, then descendants, as Integer, with the id itself excluded. An id reachable
     * by two paths appears twice.
     */
    public Vector getRelationMODs(int mod_id) {
        Vector ret = new Vector();
        getAllParentMODs(mod_id, ret);
        getAllChildMODs(mod_id, ret);
        return ret;
    }

    public Vector getAllChildMods(int modid) {
        Vector ret = new Vector();
        getAllChildMODs(modid, ret);
        return ret;
    }

    // *********************************************************************
    // the following is private method
    // **********************************************************************
    /**
	 * The method is for getting all ancestors, not including self
	 * 
	 * @param mod_id
	 *            int
	 * @param parentmods
	 *            Vector
	 */
    private void getAllParentMODs(int mod_id, Vector parentmods) {
        // Assumes the relations contain no cycle; a cycle recurses until StackOverflowError.
        Vector mod_r_v = getParentMOD(mod_id, theMODRelations);
        for (int i = 0; i < mod_r_v.size(); i++) {
            MODRelation mod_r = (MODRelation) mod_r_v.elementAt(i);
            parentmods.addElement(new Integer(mod_r.masterMODID));
            getAllParentMODs(mod_r.masterMODID, parentmods);
        }
    }

    private void getAllChildMODs(int modid, Vector childmods) {
        Vector mod_r_v = getChildMOD(modid, theMODRelations);
        for (int i = 0; i < mod_r_v.size(); i++) {
            MODRelation mod_r = (MODRelation) mod_r_v.elementAt(i);
            childmods.addElement(new Integer(mod_r.slaveMODID));
            getAllChildMODs(mod_r.slaveMODID, childmods);
        }
    }

    /**
	 * Get all managed object domain relation from database
	 * 
	 * @return Vector a vector of MODRelation objects.
	 * @throws SQLException
	 */
    private Vector getMODRelations() throws SQLException {
        // The column order here fixes the getInt indices below: 1 is slave, 2 is master.
        String sqlstatement = "SELECT slavemodid,mastermodid FROM MODomainRelation";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
        int slaveid, masterid;
        Vector ret = new Vector();
        MODRelation modrelation;
        while (crs.next()) {
            slaveid = crs.getInt(1);
            masterid = crs.getInt(2);
            modrelation = new MODRelation(slaveid, masterid);
            ret.addElement(modrelation);
        }
        crs.close();
        return ret;
    }

    /**
	 * Returns -1: when modid is in the parent MO displayed by mod_v Returns -2:
	 * mod_v==null
	 * 
	 * @param modid
	 *            int
	 * @param mod_v
	 *            Vector
	 * @return int
	 */
    public int checkParentMOD(int modid, Vector mod_v) {
        // -2 arises only when a caller passes null, since getParentMOD never returns null. Walks
        // upward. When modid is another child of an ancestor, the relation leading to that
        // ancestor is queued for deletion. There is no visited set, so a cycle never ends.
        if (mod_v == null)
            return -2;
        for (int i = 0; i < mod_v.size(); i++) {
            MODRelation mod_r = (MODRelation) mod_v.elementAt(i);
            if (mod_r.masterMODID == modid)
                return -1;
            Vector childMOD = getChildMOD(mod_r.masterMODID, theMODRelations);
            for (int j = 0; j < childMOD.size(); j++) {
                MODRelation mod_r_1 = (MODRelation) childMOD.elementAt(j);
                if (mod_r_1.slaveMODID == modid)
                    this.theToBEDelMODRelations.addElement(mod_r);
            }
            Vector p_mod_r = getParentMOD(mod_r.masterMODID, theMODRelations);
            int ret = checkParentMOD(modid, p_mod_r);
            if ((ret == -1)
                    || (ret == -2))
            {
                return ret;
            }
        }
        return 0;
    }

    /**
	 * Returns -1: when modid is in the child MO displayed by mod_v Returns -2:
	 * mod_v==null
	 * 
	 * @param modid
	 *            int
	 * @param mod_v
	 *            Vector
	 * @return int
	 */
    public int checkChildMOD(int modid, Vector mod_v) {
        // Mirror of checkParentMOD, walking downward. A descendant that already has modid as a
        // parent queues its own link to modid.
        if (mod_v == null)
            return -2;
        for (int i = 0; i < mod_v.size(); i++) {
            MODRelation mod_r = (MODRelation) mod_v.elementAt(i);
            if (mod_r.slaveMODID == modid)
                return -1;
            Vector parentMOD = getParentMOD(mod_r.slaveMODID, theMODRelations);
            for (int j = 0; j < parentMOD.size(); j++) {
                MODRelation mod_r_1 = (MODRelation) parentMOD.elementAt(j);
                if (mod_r_1.masterMODID == modid)
                    this.theToBEDelMODRelations.addElement(mod_r_1);
            }
            Vector p_mod_r = getChildMOD(mod_r.slaveMODID, theMODRelations);
            int ret = checkChildMOD(modid, p_mod_r);
            if ((ret == -1)
                    || (ret == -2))
            {
                return ret;
            }
        }
        return 0;
    }

    /**
	 * Get parent MOD relations
	 * 
	 * @param modid
	 *            int the slave MOD
	 * @param mod_v
	 *            Vector the MODRelations
	 * @return Vector a vector contains several MODRelation which the slave MOD
	 *         id is modid
	 */
    private Vector getParentMOD(int modid, Vector mod_v) {
        // Linear scan over all relations; returns an empty Vector, never null.
        Vector ret = new Vector();
        if (mod_v == null)
            return ret;
        for (int i = 0; i < mod_v.size(); i++) {
            MODRelation mod_r = (MODRelation) mod_v.elementAt(i);
            if (modid == mod_r.slaveMODID)
                ret.addElement(mod_r);
        }
        return ret;
    }

    /**
	 * Get the child MOD relations
	 * 
	 * @param modid
	 *            int the Master MOD id
	 * @param mod_v
	 *            Vector the MODRelations
	 * @return Vector a vector contains several MODRetion, which's master MOD id
	 *         is modid
	 */
    private Vector getChildMOD(int modid, Vector mod_v) {
        Vector ret = new Vector();
        if (mod_v == null)
            return ret;
        for (int i = 0; i < mod_v.size(); i++) {
            MODRelation mod_r = (MODRelation) mod_v.elementAt(i);
            if (modid == mod_r.masterMODID)
                ret.addElement(mod_r);
        }
        return ret;
    }
}
