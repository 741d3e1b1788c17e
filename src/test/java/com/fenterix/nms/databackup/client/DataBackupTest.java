package com.fenterix.nms.databackup.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.Statement;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "data backup": System Admin > Data Backup (DataBackupAction) lists the backups of the
 * server's backup server; a backup of the Performance module (conf/ngnms/Backup_Item.xml) is
 * listed, its restore puts a changed row of upm_SYNC back with its NULL date, and Delete removes
 * the backup. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class DataBackupTest
{
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("databackup");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void aBackupIsStoredListedRestoredWithItsNullDateAndDeleted() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        update("DELETE FROM upm_SYNC WHERE ID = 7");
        update("INSERT INTO upm_SYNC (ID, NENAME, STARTTIME, ENDTIME) VALUES (7, 'kept', '2026-01-02 03:04:05', NULL)");
        LoggedInClient.clickMenu("System Admin", "Data Backup");
        JTable list = (JTable) inLast("the stored backups", JTable.class, c -> true);

        press("Backup");
        tick("Performance");
        press("OK");
        String stored = result("Store successfully");
        assertTrue(stored, stored.endsWith(MgProperties.getResourceString("Store successfully")));
        press("OK");
        LoggedInClient.waitFor("the backup in the list", () -> list.getRowCount() == 1 ? Boolean.TRUE : null);

        update("UPDATE upm_SYNC SET NENAME = 'changed', ENDTIME = '2026-05-05 05:05:05' WHERE ID = 7");
        SwingUtilities.invokeAndWait(() -> list.setRowSelectionInterval(0, 0));
        press("Restore");
        tick("Performance");
        press("OK");
        answer(JOptionPane.YES_OPTION);
        String restored = result("Restore successfully");
        assertTrue(restored, restored.endsWith(MgProperties.getResourceString("Restore successfully")));
        press("OK");
        assertEquals("kept", LoggedInClient.databaseValue("select NENAME from upm_SYNC where ID = ?", "7"));
        assertNull(LoggedInClient.databaseValue("select ENDTIME from upm_SYNC where ID = ?", "7"));

        SwingUtilities.invokeAndWait(() -> list.setRowSelectionInterval(0, 0));
        press("Delete");
        answer(JOptionPane.YES_OPTION);
        LoggedInClient.waitFor("the backup gone from the list", () -> list.getRowCount() == 0 ? Boolean.TRUE : null);
        press("Close");
    }

    /** The first component of the type that passes the check in the window shown last, once there. */
    private static Component inLast(String what, Class<?> type, Predicate<Component> check) throws Exception
    {
        return LoggedInClient.waitFor(what, () -> {
            Window[] windows = Window.getWindows();
            for (int i = windows.length - 1; i >= 0; i--) {
                if (windows[i].isShowing()) {
                    return LoggedInClient.findIn(windows[i], type, check);
                }
            }
            return null;
        });
    }

    /** Clicks the button of the label (a key of MgProperties) in the window shown last. */
    private static void press(String key) throws Exception
    {
        AbstractButton button = (AbstractButton) inLast(key, AbstractButton.class,
                c -> MgProperties.getResourceString(key).equals(((AbstractButton) c).getText()));
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Ticks the module in the module tree, as a click on it does. */
    private static void tick(String module) throws Exception
    {
        JTree tree = (JTree) inLast("the module tree", JTree.class, c -> true);
        Rectangle row = LoggedInClient.treeRow(tree, module);
        SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, row.x + 5, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1)));
    }

    /** The result window's text once the server has ended it: done, or why not. */
    private static String result(String doneKey) throws Exception
    {
        JTextArea text = (JTextArea) inLast("the result", JTextArea.class, c -> {
            String s = ((JTextArea) c).getText().trim();
            return s.endsWith(MgProperties.getResourceString(doneKey)) || s.contains("Fail") || s.contains("Exception");
        });
        return text.getText().trim();
    }

    /** Answers the question the client asks. */
    private static void answer(int option) throws Exception
    {
        JOptionPane question = (JOptionPane) inLast("the question", JOptionPane.class, c -> true);
        SwingUtilities.invokeLater(() -> question.setValue(option));
    }

    /** Changes the database of conf/databaseinfo.xml, which the server uses. */
    private static void update(String sql) throws Exception
    {
        LoggedInClient.databaseValue("select ?", sql);
        try (Connection c = DBAccess.getInstance().getConnection(true); Statement s = c.createStatement()) {
            s.executeUpdate(sql);
        }
    }
}
