package com.fenterix.nms.securitydb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.util.EncryptUtil;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Users of the security window kept by UsersMgrBEImpl: a user's row is written, changed and read
 * back as given, and a new user's roles must exist. Needs the MariaDB database of db/setup.sh.
 */
public class UsersMgrBEImplTest {
    private static UsersMgrBEImpl users;

    @BeforeClass
    public static void database() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        users = new UsersMgrBEImpl();
    }

    @Test
    public void aUserIsStoredAndUpdatedAsGiven() throws Exception {
        // A name unique to this run avoids clashing with rows from earlier runs.
        String name = "usr" + System.currentTimeMillis();
        // The apostrophe in the full name must survive the write and the read back unchanged.
        Users user = users.createUser(new Users(0, name, name, "Ann O'Brien", "", "secret007", "", 1, 0));
        try {
            assertEquals("Ann O'Brien", users.readUser(user.getID()).getFullName());
            // "p@d*-Z~I+%" is the password the dialogs send for "unchanged"
            users.updateUser(new Users(user.getID(), name, name, "Ann Brien", "", "p@d*-Z~I+%", "", -1, -1));
            assertEquals("Ann Brien", users.readUser(user.getID()).getFullName());
        } finally {
            // Deleting in finally removes the row even when an assertion above fails.
            users.deleteUser(user.getID());
        }
    }

    @Test
    public void aNewUserWithAnUnknownRoleIsRefused() throws Exception {
        String name = "usr" + System.currentTimeMillis();
        UserInfo info = new UserInfo();
        info.setUser(new Users(0, name, name, name, "", EncryptUtil.encrypt("secret007"), "", 1, 0));
        List roles = new ArrayList();
        // Role 987654 is not in the database.
        roles.add(new Role(987654, 987654, "norole", "", 0));
        info.setRoles(roles);
        try {
            // With a null session, 10208 shows the role check comes before any session check.
            users.createNewUser(null, info);
            fail("user " + name + " was created");
        } catch (RemoteException e) {
            assertEquals("10208", e.getMessage());
        }
        // The refusal must leave no partly written user row.
        assertNull(users.getUser(name));
    }
}
