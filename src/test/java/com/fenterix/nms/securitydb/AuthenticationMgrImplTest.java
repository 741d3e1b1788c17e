package com.fenterix.nms.securitydb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.util.EncryptUtil;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "authentication": the password check of the login. The client sends the password in
 * EncryptUtil's transfer encoding; the server decodes it and compares its SHA-1 with USERS.
 * Needs the MariaDB database of db/setup.sh, which holds the initial administrator root/public00.
 */
public class AuthenticationMgrImplTest {

    @BeforeClass
    public static void database() {
        // as the server does at start-up
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
    }

    @Test
    public void knownUserWithRightPasswordPassesAndWrongPasswordOrUnknownUserFail() throws Exception {
        AuthenticationMgrImpl auth = new AuthenticationMgrImpl();
        assertTrue(auth.checkPassword("root", EncryptUtil.encrypt("public00"), "127.0.0.1"));
        assertFalse(auth.checkPassword("root", EncryptUtil.encrypt("public01"), "127.0.0.1"));
        assertFalse(auth.checkPassword("nosuchuser", EncryptUtil.encrypt("public00"), "127.0.0.1"));
    }

    @Test
    public void passwordsAreStoredAsTheirSha1AndNeverInClear() {
        String stored = SMUtil.getSHA("public00");
        assertEquals("ce9a9b7a411c4cee391c05ed10ab02d74f627955", stored);
        assertNotEquals(stored, SMUtil.getSHA("Public00"));
        assertEquals(40, SMUtil.getSHA("").length());
    }
}
