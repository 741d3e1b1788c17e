/*
 * Checks the report notification dialog against a mail service object backed by the database. The
 * test saves the current host, sender and recipients, writes known values, and installs the object
 * in the mail command executor. It then builds the dialog, edits its fields, presses Apply, and
 * reads the stored values back. The finally block restores the saved settings, unexports the
 * object and deletes parameter rows left with an empty value.
 */
package com.fenterix.inms.upm.client.preconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.server.mail.PMMailRemoteImpl;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

/**
 * The report notification settings (Template menu, ReportNotifyConfigDialog) are read from the PM
 * main process's mail service (PMMailRemoteImpl, kept in MariaDB of db/setup.sh) through the
 * CMD_PMMAILCONF executor, and Apply writes back the host, the sender and the changes of the
 * recipient list, each recipient once. Needs a display (Xvfb).
 */
public class ReportNotifyConfigDialogTest
{
    @Test
    public void settingsAreReadAndApplyWritesTheChanges() throws Exception
    {
        try
        {
            // A second init in the same JVM throws DBAccessException, which is ignored.
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        TextResource.init(ClientResource.textConf, Locale.US);
        PMMailRemoteImpl mail = new PMMailRemoteImpl();
        // Saved before any change so the finally block can restore them.
        String host = mail.getSmtpHost();
        String from = mail.getFrom();
        ArrayList to = mail.getTo();
        try
        {
            mail.setSmtpHost("127.0.0.1");
            mail.setFrom("pm@127.0.0.1");
            // Clearing every recipient means the dialog shows exactly the two added below.
            for (int i = 0; i < to.size(); i++)
            {
                mail.deleteTo((String) to.get(i));
            }
            mail.addTo("keep@127.0.0.1");
            mail.addTo("old@127.0.0.1");
            // Must come before the dialog is built, since its fields already hold these values
            // right after construction.
            PMMailCmdExecutor.getInstance().init(mail);

            ReportNotifyConfigDialog dialog = new ReportNotifyConfigDialog();
            assertEquals("127.0.0.1", dialog.SMTPServerIPTField.getText());
            assertEquals("pm@127.0.0.1", dialog.FromEmailIdIPTField.getText());
            // Recipients are joined with each one followed by ';'.
            assertEquals("keep@127.0.0.1;old@127.0.0.1;", dialog.ToEmailIdIPTField.getText());

            dialog.SMTPServerIPTField.setText("127.0.0.2");
            // The surrounding spaces are expected to be trimmed on Apply.
            dialog.FromEmailIdIPTField.setText(" report@127.0.0.1 ");
            // Recipient old is dropped, new is added, and the repeated new must be stored only
            // once.
            dialog.ToEmailIdIPTField.setText("keep@127.0.0.1;new@127.0.0.1;new@127.0.0.1");
            dialog.applyButton.doClick();

            assertEquals("127.0.0.2", mail.getSmtpHost());
            assertEquals("report@127.0.0.1", mail.getFrom());
            assertEquals(Arrays.asList(new Object[] {"keep@127.0.0.1", "new@127.0.0.1"}), mail.getTo());
        }
        finally
        {
            PMMailCmdExecutor.getInstance().clear();
            mail.setSmtpHost(host);
            mail.setFrom(from);
            ArrayList now = mail.getTo();
            // All current recipients are removed, then the saved ones are re-added in their saved
            // order.
            for (int i = 0; i < now.size(); i++)
            {
                mail.deleteTo((String) now.get(i));
            }
            for (int i = 0; i < to.size(); i++)
            {
                mail.addTo((String) to.get(i));
            }
            UnicastRemoteObject.unexportObject(mail, true);
            // settings that were not there before are not left behind empty
            Connection c = DBAccess.getInstance().getConnection(true);
            try
            {
                // Only rows with an empty value are removed, so settings that held a value before
                // the test stay.
                c.createStatement().executeUpdate("delete from upm_PARAMETER where PARAMETER in"
                    + " ('SMTPHOST', 'MAILFROM', 'MAILTO') and VALUE = ''");
            }
            finally
            {
                c.close();
            }
        }
    }
}
