package com.fenterix.inms.upm.server.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The report mail settings of the report notification dialog (MariaDB of db/setup.sh): the SMTP
 * host and sender are kept, recipients are added once and deleted one by one.
 */
public class PMMailRemoteImplTest {
    @BeforeClass
    public static void initDataSource() {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @Test
    public void settingsAreKeptAndRecipientsAddedAndDeleted() throws Exception {
        PMMailRemoteImpl mail = new PMMailRemoteImpl();
        String host = mail.getSmtpHost();
        String from = mail.getFrom();
        ArrayList to = mail.getTo();
        try {
            assertTrue(mail.setSmtpHost("127.0.0.1"));
            assertTrue(mail.setFrom("pm@127.0.0.1"));
            assertEquals("127.0.0.1", mail.getSmtpHost());
            assertEquals("pm@127.0.0.1", mail.getFrom());
            mail.addTo("a@127.0.0.1");
            mail.addTo("b@127.0.0.1");
            mail.addTo("a@127.0.0.1");
            assertTrue(mail.getTo().containsAll(Arrays.asList("a@127.0.0.1", "b@127.0.0.1")));
            assertEquals(to.size() + 2, mail.getTo().size());
            assertTrue(mail.deleteTo("a@127.0.0.1"));
            assertTrue(!mail.getTo().contains("a@127.0.0.1"));
            assertTrue(mail.getTo().contains("b@127.0.0.1"));
        } finally {
            mail.setSmtpHost(host);
            mail.setFrom(from);
            mail.deleteTo("a@127.0.0.1");
            mail.deleteTo("b@127.0.0.1");
            UnicastRemoteObject.unexportObject(mail, true);
            // Settings that were not there before are not left behind empty.
            Connection c = DBAccess.getInstance().getConnection(true);
            try {
                c.createStatement().executeUpdate("delete from upm_PARAMETER where PARAMETER in"
                    + " ('SMTPHOST', 'MAILFROM', 'MAILTO') and VALUE = ''");
            } finally {
                c.close();
            }
        }
    }
}
