/*
 * Drives the log management window of a logged-in client through Swing. Each test first calls
 * listOne, which records an operation log over RMI through the server's "LogManagerFE" and then
 * searches the Operation Log for that record's description until it is the only row. The tests
 * then export that page, make an export fail, or open the record's details. Each test ends with
 * hideSearch, so the next test finds the search panel as listOne expects. Swing state is changed
 * only through invokeLater or invokeAndWait. Waits go through LoggedInClient.waitFor, whose
 * conditions return null until they hold.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.main.UIMainFrame;
import com.fenterix.nms.lm.client.gui.ui.tree.LMTreeObject;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.manager.LogManager;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "log management": an operation log record written through the server's log manager is
 * listed by the log window (System Admin > Log Management: LogFrameAction, MgMain) when its
 * Operation Log search asks for the record's description. Needs the MariaDB database of
 * db/setup.sh and a display (Xvfb).
 */
public class LogWindowQueryTest
{
    /**
     * Result of the login, kept so listOne can fail with the server's output instead of the class
     * failing in its setup.
     */
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("logwindow");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void theOperationLogSearchListsAWrittenRecord() throws Exception
    {
        // The nanoTime suffix makes the description unique, so the search lists exactly one row.
        listOne("logwindow-" + System.nanoTime());
    }

    /**
     * File > Export Current Page to an XML file writes the rows in the encoding its header
     * declares (iso-8859-1 for an English client), so a description with an accented letter reads
     * back as written.
     */
    @Test
    public void anExportedPageReadsBackInItsDeclaredEncoding() throws Exception
    {
        String note = "caf\u00e9-" + System.nanoTime();
        UIMainFrame window = listOne(note);
        try {
            File dir = Files.createTempDirectory("logexport").toFile();
            dir.deleteOnExit();
            File out = new File(dir, "userOpLogs.xml");
            out.deleteOnExit();
            exportCurrentPage(window, out);
            // Waits for the closing </logs> so the file is complete before parsing. Decoding as
            // ISO-8859-1 maps every byte to a character, so this check cannot fail on the bytes
            // themselves.
            LoggedInClient.waitFor("the exported file",
                    () -> out.exists() && new String(Files.readAllBytes(out.toPath()), "ISO-8859-1").contains("</logs>") ? Boolean.TRUE : null);

            // The XML parser decodes by the header's declared encoding, so the note matches only
            // if the bytes agree with that declaration.
            org.w3c.dom.NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out)
                    .getElementsByTagName("rowdata");
            // listOne left exactly one row on the page, so exactly one rowdata element is
            // expected.
            assertEquals(1, rows.getLength());
            String row = "";
            // All attribute values are joined, so no particular attribute is assumed to hold the
            // description.
            for (int i = 0; i < rows.item(0).getAttributes().getLength(); i++) {
                row += rows.item(0).getAttributes().item(i).getNodeValue() + " ";
            }
            assertTrue(row, row.contains(note));
        } finally {
            hideSearch();
        }
    }

    /** File > Export Current Page, choosing the given file. */
    private static void exportCurrentPage(UIMainFrame window, File out) throws Exception
    {
        // Searches the first menu by item text and waits until the item is enabled, which it may
        // not yet be while the page loads.
        JMenuItem export = LoggedInClient.waitFor("File > Export Current Page", () -> {
            JMenu file = window.getJMenuBar().getMenu(0);
            for (int j = 0; j < file.getItemCount(); j++) {
                JMenuItem one = file.getItem(j);
                if (one != null && "Export Current Page".equals(one.getText()) && one.isEnabled()) {
                    return one;
                }
            }
            return null;
        });
        // invokeLater, not invokeAndWait, so the test thread stays free to find and answer the
        // file chooser the click brings up.
        SwingUtilities.invokeLater(export::doClick);
        JFileChooser chooser = LoggedInClient.waitFor("the export file chooser",
                () -> (JFileChooser) LoggedInClient.find(JFileChooser.class, c -> true));
        // Selecting and approving on the event thread stands in for the user choosing the file and
        // confirming.
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(out);
            chooser.approveSelection();
        });
    }

    /**
     * File > Export Current Page to a file that cannot be written (its folder does not exist)
     * tells the user so and is not recorded in the operation log as a log export done.
     */
    @Test
    public void aPageExportThatCannotWriteItsFileIsNotRecordedAsDone() throws Exception
    {
        UIMainFrame window = listOne("unwritten-" + System.nanoTime());
        try {
            // Counts the export records before and after, so records from earlier runs do not
            // matter.
            String exports = "select count(*) from UserOPLog where operation = ?";
            String before = LoggedInClient.databaseValue(exports, "log export");
            File dir = Files.createTempDirectory("logexport").toFile();
            dir.deleteOnExit();
            // The folder "missing" is never created, so the file cannot be written.
            File out = new File(dir, "missing/userOpLogs.xml");
            exportCurrentPage(window, out);
            JOptionPane message = LoggedInClient.waitFor("the message of the failed export",
                    () -> (JOptionPane) LoggedInClient.find(JOptionPane.class, c -> true));
            // Closes the dialog holding the message, which lets the export go on to its end.
            SwingUtilities.invokeLater(() -> SwingUtilities.getWindowAncestor(message).dispose());
            // the export, and its record when it makes one, end on the event thread after the message
            LoggedInClient.waitFor("the end of the export",
                    () -> LoggedInClient.find(JOptionPane.class, c -> true) == null ? Boolean.TRUE : null);
            // An empty invokeAndWait returns only after the events queued before it have run,
            // including any record the export makes after its message.
            SwingUtilities.invokeAndWait(() -> { });
            assertFalse(out.exists());
            assertEquals(before, LoggedInClient.databaseValue(exports, "log export"));
        } finally {
            hideSearch();
        }
    }

    /**
     * A double click on a listed operation log opens its details, which show its attachment: the
     * text the server keeps for it as logs/logref/<log time>_<id>.txt.
     */
    @Test
    public void theDetailsOfAnOperationLogShowItsAttachment() throws Exception
    {
        String note = "attached-" + System.nanoTime();
        String attachment = "attachment of " + note;
        listOne(note);
        try {
            // The attachment's name is the record's log time, an underscore, its id and ".txt"; a
            // record with id 42 reads "<logtime>_42.txt".
            String name = LoggedInClient.databaseValue("select logtime from UserOPLog where notation = ?", note) + "_"
                    + LoggedInClient.databaseValue("select id from UserOPLog where notation = ?", note) + ".txt";
            File ref = new File(LoggedInClient.lite.root, "logs/logref/" + name);
            ref.getParentFile().mkdirs();
            // The attachment text is plain ASCII, so US-ASCII writes it byte for byte.
            Files.write(ref.toPath(), attachment.getBytes("US-ASCII"));

            JTable table = ((UIUserLogPanel) LMClientStore.getInstance().getPanel("Operation Log")).getLogTable();
            SwingUtilities.invokeLater(() -> {
                // Selects the one row and sends a MOUSE_CLICKED event with a click count of 2, two
                // pixels inside its first cell, which the table takes as a double click.
                table.setRowSelectionInterval(0, 0);
                Rectangle cell = table.getCellRect(0, 0, true);
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                        InputEvent.BUTTON1_MASK, cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
            });
            // The details open in a window of their own, so all windows are scanned for a showing
            // LogDialog.
            LogDialog details = LoggedInClient.waitFor("the log details", () -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof LogDialog && w.isShowing()) {
                        return (LogDialog) w;
                    }
                }
                return null;
            });
            try {
                LoggedInClient.waitFor("the attachment in the log details", () -> LoggedInClient.findIn(details, JTextArea.class,
                        c -> attachment.equals(((JTextArea) c).getText())) != null ? Boolean.TRUE : null);
            } finally {
                // Disposed even when the wait fails, so no dialog is left open for the other
                // tests.
                SwingUtilities.invokeLater(details::dispose);
            }
        } finally {
            hideSearch();
        }
    }

    /** Hides the search panel again, as the other tests find it. */
    private static void hideSearch() throws Exception
    {
        // Clicks only while the button is selected, so calling this with the panel already hidden
        // changes nothing.
        SwingUtilities.invokeAndWait(() -> {
            if (LMClientStore.getInstance().getMainToolbar().getSearchButton().isSelected()) {
                LMClientStore.getInstance().getMainToolbar().getSearchButton().doClick();
            }
        });
    }

    /** Records an operation log and lists it alone in the log window's Operation Log. */
    private static UIMainFrame listOne(String note) throws Exception
    {
        // Fails here, with the server's output, when the login in login did not succeed.
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LogManager logs = (LogManager) LocateRegistry.getRegistry("127.0.0.1", LoggedInClient.lite.rmiPort)
                .lookup("LogManagerFE");
        // The note is the record's description, which the search is given below.
        logs.recordLog(new UserOPLog(5, "127.0.0.1", "127.0.0.1", "root", "Topology", "Create", note));

        // Opens the window as a user would, through System Admin > Log Management.
        LoggedInClient.clickMenu("System Admin", "Log Management");
        UIMainFrame window = LoggedInClient.window(UIMainFrame.class);
        JTree tree = LoggedInClient.waitFor("the log tree",
                () -> (JTree) LoggedInClient.findIn(window, JTree.class, c -> true));
        SwingUtilities.invokeAndWait(() -> {
            // Selects the tree row whose node is named "Operation Log", which switches the window
            // to that log.
            for (int i = 0; i < tree.getRowCount(); i++) {
                Object node = ((DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject();
                if (node instanceof LMTreeObject && "Operation Log".equals(((LMTreeObject) node).getName())) {
                    tree.setSelectionRow(i);
                }
            }
            // Toggles the search panel on only if it is off; a second click would hide it again.
            if (!LMClientStore.getInstance().getMainToolbar().getSearchButton().isSelected()) {
                LMClientStore.getInstance().getMainToolbar().getSearchButton().doClick();
            }
        });
        UIUserLogSearchPanel search = LoggedInClient.waitFor("the operation log search",
                () -> (UIUserLogSearchPanel) LoggedInClient.findIn(window, UIUserLogSearchPanel.class, c -> true));
        // The description is set and waited on first, so the search is clicked only after the
        // field holds the note.
        SwingUtilities.invokeAndWait(() -> search.tfDescription.setText(note));
        // invokeLater keeps the test thread free to poll while the search runs.
        SwingUtilities.invokeLater(search.fbtnSearch::doClick);
        UIUserLogPanel panel = (UIUserLogPanel) LMClientStore.getInstance().getPanel("Operation Log");
        LoggedInClient.waitFor("the record in the operation log", () -> {
            JTable table = panel.getLogTable();
            // The condition holds only while the table has exactly one row, so a result listing
            // other records as well keeps the wait going.
            for (int c = 0; table.getRowCount() == 1 && c < table.getColumnCount(); c++) {
                if (String.valueOf(table.getValueAt(0, c)).contains(note)) {
                    return Boolean.TRUE;
                }
            }
            return null;
        });
        return window;
    }
}
