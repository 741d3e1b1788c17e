package com.fenterix.nms.securitydb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Privilege rules the security window rests on: members of role 1 are super users, who hold every
 * privilege (AuthorizationManagerImpl.isAuthorized asks isSuperUser first), and the root user,
 * role 1 and the Global domain are refused deletion before any session is looked at. Needs the
 * MariaDB database of db/setup.sh.
 */
public class AdministratorRulesTest {

    @BeforeClass
    public static void database() {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
    }

    /**
     * Unlike Runnable, this lets the lambdas throw the checked exceptions the managers declare.
     */
    private interface Call {
        void run() throws Exception;
    }

    /**
     * A refusal's RemoteException carries only the numeric code as its message, and that is what
     * is compared.
     */
    private static void refused(String code, Call call) throws Exception {
        try {
            call.run();
            fail("not refused: " + code);
        } catch (RemoteException e) {
            assertEquals(code, e.getMessage());
        }
    }

    @Test
    public void onlyMembersOfTheAdministratorsRoleAreSuperUsers() throws Exception {
        UsersMgrBEImpl users = new UsersMgrBEImpl();
        assertTrue(users.isSuperUser("root"));
        assertTrue(users.isSuperUser(1));
        assertFalse(users.isSuperUser("nosuchuser" + System.currentTimeMillis()));
        // A null user is answered with false, not an exception.
        assertFalse(users.isSuperUser((Users) null));
    }

    @Test
    public void rootTheAdministratorsRoleAndTheGlobalDomainCannotBeDeleted() throws Exception {
        // "nosession" is no valid session, so each expected code shows the rule is applied before
        // the session is checked.
        refused("10108", () -> new UsersMgrBEImpl().deleteUser("nosession", 1));
        refused("10211", () -> new RoleMgrBEImpl().deleteRole("nosession", 1));
        refused("10312", () -> new MODomainMgrBEImpl().deleteOneMODomain("nosession", 1, 0));
    }
}
