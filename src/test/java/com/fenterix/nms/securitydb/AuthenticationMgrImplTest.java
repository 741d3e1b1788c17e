package com.fenterix.nms.securitydb;

import static org.junit.Assert.assertFalse;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.util.EncryptUtil;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The password check of the login (the right and the wrong password go through the login of
 * ULoginMainWindowTest and LiteMainStartTest): a user that USERS does not hold is refused. The
 * client sends the password in EncryptUtil's transfer encoding.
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
    public void anUnknownUserFailsEvenWithAKnownPassword() throws Exception {
        // The password goes in the same encoding the client sends. It is root's, so the refusal
        // comes from the unknown name alone.
        assertFalse(new AuthenticationMgrImpl().checkPassword("nosuchuser", EncryptUtil.encrypt("public00"), "127.0.0.1"));
    }
}
