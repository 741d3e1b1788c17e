/*
 * Exercises RoleMgrBEImpl against the database. createRole is called with inputs that each break
 * one requirement; each call must fail with the expected code as the RemoteException message, and
 * no role by that name may remain. readRoleInfo of role 1 must return its MapEdit privilege with
 * map parameters. One RoleMgrBEImpl, built after DBParams is initialised, serves both tests.
 */
package com.fenterix.nms.securitydb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Roles of the security window (RoleMgrBEImpl, RoleMgrBase): what a new role must have before
 * the session is even looked at, and the map parameters a role keeps for Map Edit. Needs the
 * MariaDB database of db/setup.sh (role 1 "admin", domain 1 "Global", privilege MapEdit).
 */
public class RoleMgrBEImplTest {
    /**
     * Built in database() only after DBParams.init, so it never runs without database settings.
     */
    private static RoleMgrBEImpl roles;

    @BeforeClass
    public static void database() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        roles = new RoleMgrBEImpl();
    }

    private static List onePrivilege() {
        List privileges = new ArrayList();
        // One valid privilege, so a case given it fails for another reason.
        privileges.add(new Privilege(2, "MOManagement", "MO Management", "", 0, 1));
        return privileges;
    }

    private static void refused(String code, String name, int modId, List privileges, String sessionKey)
            throws Exception {
        Role role = new Role();
        role.setName(name);
        try {
            // createRole is expected to throw; returning normally fails the test with the role's
            // name.
            roles.createRole(sessionKey, role, modId, privileges);
            fail("role " + name + " was created");
        } catch (RemoteException e) {
            assertEquals(code, e.getMessage());
        }
    }

    @Test
    public void aNewRoleNeedsANameAnExistingDomainAFreeNamePrivilegesAndASession() throws Exception {
        String name = "roletest" + System.currentTimeMillis();
        // Each case breaks one rule and keeps the others valid: a blank name, an unknown domain
        // id, a name the test expects to clash with the existing role "admin" despite its spaces,
        // an empty privilege list, and last the fake session "nosession".
        refused("10203", "  ", 1, onePrivilege(), "nosession");
        refused("10301", name, 987654, onePrivilege(), "nosession");
        refused("10204", " admin ", 1, onePrivilege(), "nosession");
        refused("10205", name, 1, new ArrayList(), "nosession");
        refused("10401", name, 1, onePrivilege(), "nosession");
        // The timestamped name cannot exist from an earlier run, so an empty result shows none of
        // the calls above created it; readRole is given a condition on the name column.
        assertEquals(0, roles.readRole("name='" + name + "'").length);
    }

    @Test
    public void mapEditOfTheAdministratorsRoleCarriesTheMapsItMayEdit() throws Exception {
        RoleInfo admin = roles.readRoleInfo(null, 1);
        assertNotNull(admin);
        Privilege mapEdit = null;
        // Keeps the last privilege whose id is MapEdit; if there is none, mapEdit stays null and
        // the assertion below fails.
        for (Iterator it = admin.getPrivileges().iterator(); it.hasNext();) {
            Privilege p = (Privilege) it.next();
            if ("MapEdit".equals(p.getPrivilegeID())) {
                mapEdit = p;
            }
        }
        assertNotNull(mapEdit);
        assertEquals(2, mapEdit.getStatus());
        assertNotNull(mapEdit.getPrivilegeParams());
        // The first parameter is the map the role may edit.
        assertEquals("Root_Topo_View.netmap", mapEdit.getPrivilegeParams().get(0));
    }
}
