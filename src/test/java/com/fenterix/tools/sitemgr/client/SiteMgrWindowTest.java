package com.fenterix.tools.sitemgr.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.tools.sitemgr.client.ui.Messages;
import com.fenterix.tools.sitemgr.client.ui.SiteModifyDialog;
import com.fenterix.tools.sitemgr.client.ui.SiteModifyView;
import com.fenterix.tools.sitemgr.common.Site;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;

import java.awt.Component;
import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "site management": System Admin > Site Management (SiteMgrWindow, SiteMgrFrame) adds a site
 * with its Add dialog; the server checks the site (an FTP server on 127.0.0.1:27021) and keeps it,
 * and the window lists it; a change the site refuses leaves the site as it was. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class SiteMgrWindowTest
{
    /**
     * This port is shared by the FTP listener and the site URLs that the tests type in.
     */
    private static final int FTP_PORT = 27021;
    /**
     * Holds the result of the login; each test asserts it, so a failed start shows up with the
     * server output instead of failing the setup.
     */
    private static boolean inService;
    private static FtpServer ftp;
    private static File root;

    @BeforeClass
    public static void login() throws Exception
    {
        // Created before the server, so the user's home folder already exists when the user is
        // saved.
        root = Files.createTempDirectory("sitewin-ftp").toFile();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(FTP_PORT);
        serverFactory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("sitewin");
        user.setPassword("secret");
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        serverFactory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        // The user is saved into the manager the server is built from, so it is the only account
        // the server knows.
        serverFactory.getUserManager().save(user);
        ftp = serverFactory.createServer();
        ftp.start();
        // The client login comes last, after the FTP server is running; its result is kept rather
        // than asserted here.
        inService = LoggedInClient.start("sitewin");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        // Stops the client first and then the FTP server; File.delete below removes the folder
        // only if it is empty, and its result is not checked.
        LoggedInClient.stop();
        if (ftp != null) {
            ftp.stop();
        }
        root.delete();
    }

    /**
     * Finds a button by its localized text for the key, so the lookup follows the Messages bundle
     * rather than fixed labels.
     */
    private static AbstractButton button(java.awt.Container in, String key)
    {
        return (AbstractButton) LoggedInClient.findIn(in, AbstractButton.class,
                c -> Messages.getString(key).equals(((AbstractButton) c).getText()));
    }

    @Test
    public void aSiteAddedInTheWindowIsKeptAndListed() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("System Admin", "Site Management");
        SiteMgrFrame window = LoggedInClient.window(SiteMgrFrame.class);
        // The supplier gives null until the Add button is found, so the window's panel may still
        // be building when the frame first appears.
        AbstractButton add = LoggedInClient.waitFor("the Add button", () -> button(window, "SiteMgrPanel.AddAction"));
        // The click goes through invokeLater rather than invokeAndWait, because Add opens a dialog
        // that could block the calling thread until it closes.
        SwingUtilities.invokeLater(add::doClick);

        SiteModifyDialog dialog = LoggedInClient.window(SiteModifyDialog.class);
        // Takes the last five digits of the clock in milliseconds, so a clock ending in 12345
        // gives "sitewin12345"; this keeps repeated runs against the same database apart.
        String name = "sitewin" + (System.currentTimeMillis() % 100000L);
        SwingUtilities.invokeAndWait(() -> {
            List<Component> fields = new ArrayList<Component>();
            // The fields are used in collection order: 0 is the name, 1 the URL, 2 the user, 3 the
            // password and 4 the description.
            LoggedInClient.collect(dialog.getContentPane(), JTextField.class, fields);
            ((JTextField) fields.get(0)).setText(name);
            ((JTextField) fields.get(1)).setText("ftp://127.0.0.1:" + FTP_PORT + "/");
            ((JTextField) fields.get(2)).setText("sitewin");
            ((JTextField) fields.get(3)).setText("secret");
            ((JTextField) fields.get(4)).setText("added in the window");
        });
        AbstractButton ok = button(dialog, "SiteModifyDialog.OK");
        SwingUtilities.invokeLater(ok::doClick);

        // Polls the table until a cell shows the new name: a SiteIntf cell is compared by getName
        // and any other cell by String.valueOf. Returning null keeps the wait going, and a table
        // that is not built yet is also skipped.
        LoggedInClient.waitFor("the site in the window", () -> {
            JTable table = (JTable) LoggedInClient.findIn(window, JTable.class, c -> true);
            for (int r = 0; table != null && r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    Object v = table.getValueAt(r, c);
                    if (v instanceof SiteIntf ? name.equals(((SiteIntf) v).getName()) : name.equals(String.valueOf(v))) {
                        return Boolean.TRUE;
                    }
                }
            }
            return null;
        });

        // Asks the server's RMI registry directly, so the check does not depend on what the window
        // shows.
        SiteMgrIntf mgr = (SiteMgrIntf) Naming.lookup("rmi://127.0.0.1:" + LoggedInClient.lite.rmiPort + "/SiteManager");
        SiteIntf kept = null;
        for (SiteIntf s : mgr.getSites()) {
            if (name.equals(s.getName())) {
                kept = s;
            }
        }
        assertTrue("the server keeps the site", kept != null);
        // Removes the site so that later runs do not find it still listed.
        mgr.removeSite(kept);
    }

    @Test
    public void aModifyTheSiteRefusesLeavesTheSiteAsItWas() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        SiteMgrIntf mgr = (SiteMgrIntf) Naming.lookup("rmi://127.0.0.1:" + LoggedInClient.lite.rmiPort + "/SiteManager");
        // Port 0 lets the system choose a free port; closing the socket right away leaves nothing
        // listening there when the site is validated.
        ServerSocket probe = new ServerSocket(0);
        int closedPort = probe.getLocalPort();
        probe.close();
        URI uri = Site.newURI(new URI("ftp://127.0.0.1:" + FTP_PORT + "/"), "sitewin", "secret");
        Site site = new Site("sitemod", "as kept", uri);
        SiteModifyView[] view = new SiteModifyView[1];
        SwingUtilities.invokeAndWait(() -> {
            view[0] = new SiteModifyView(site, mgr);
            List<Component> fields = new ArrayList<Component>();
            LoggedInClient.collect(view[0].getGUI(), JTextField.class, fields);
            ((JTextField) fields.get(1)).setText("ftp://127.0.0.1:" + closedPort + "/");
            ((JTextField) fields.get(4)).setText("refused edit");
        });
        String[] refusal = new String[1];
        // validateSite runs on the Swing thread; its text lands in refusal[0], and waitFor waits
        // until that text is not null.
        SwingUtilities.invokeLater(() -> refusal[0] = view[0].validateSite());
        LoggedInClient.waitFor("the site's refusal", () -> refusal[0]);
        // The Site object that was handed to the view must still hold its original description and
        // URI after the refused change.
        assertEquals("as kept", site.getDescription());
        assertEquals(uri, site.getURI());
    }
}
