package com.fenterix.tools.sitemgr.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.tools.sitemgr.common.Site;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.commons.net.ftp.FTPFile;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The site manager's transfers (SiteMgrFacade, as StartSiteMgr binds it): a file is uploaded to a
 * site over FTP, here a local FTP server on 127.0.0.1, and the site's folders are listed. Needs the MariaDB database of db/setup.sh.
 */
public class SiteMgrTest {

    private static FtpServer ftp;
    private static File ftpRoot;
    /**
     * This is the port the listener actually bound, read back after the server starts.
     */
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        // Runs after the database parameters are set, whether this class or an earlier test set
        // them.
        SiteMgrFacade.init();

        ftpRoot = Files.createTempDirectory("sitemgr-ftp").toFile();
        // The images folder exists before any upload, so the listing is expected to show it next
        // to the backup folder that the upload creates.
        new File(ftpRoot, "images").mkdir();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        serverFactory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("sitemgr");
        user.setPassword("secret");
        user.setHomeDirectory(ftpRoot.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        serverFactory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        serverFactory.getUserManager().save(user);
        ftp = serverFactory.createServer();
        ftp.start();
        // The listener named "default" reports its real port only once the server is running.
        port = serverFactory.getListener("default").getPort();
    }

    @AfterClass
    public static void stop() {
        if (ftp != null) {
            ftp.stop();
        }
    }

    @Test
    public void fileIsUploadedToTheSiteAndItsFoldersAreListed() throws Exception {
        // Site.newURI combines the base FTP URL with the user and password that match the account
        // saved above.
        SiteIntf site = new Site("upload", "", Site.newURI(new URI("ftp://127.0.0.1:" + port + "/"), "sitemgr", "secret"));
        File local = File.createTempFile("sitemgr", ".txt");
        FileWriter w = new FileWriter(local);
        w.write("inventory export");
        w.close();

        SiteTransferMgrIntf transfer = SiteMgrFacade.getSiteTransferMgr();
        assertTrue(transfer.pingSite(site));
        // Neither backup nor backup/daily exists on the server beforehand, so the file only
        // arrives if putFile creates both folders.
        transfer.putFile(site, "/backup/daily", "export.txt", local.getAbsolutePath());

        File arrived = new File(ftpRoot, "backup/daily/export.txt");
        assertTrue(arrived.isFile());
        // The text is ASCII, so reading the bytes back with the platform charset gives the same
        // string.
        assertEquals("inventory export", new String(Files.readAllBytes(arrived.toPath())));

        // Lists the top level of the user's home folder, which is where images and backup both
        // live.
        FTPFile[] folders = SiteMgrFacade.getSiteMgr().listSiteFiles(site);
        assertNotNull(folders);
        boolean images = false;
        boolean backup = false;
        // The |= operator keeps a folder marked as found once it is seen, so the order of the
        // entries does not matter.
        for (int i = 0; i < folders.length; i++) {
            images |= "images".equals(folders[i].getName());
            backup |= "backup".equals(folders[i].getName());
        }
        assertTrue(images && backup);
    }

    @Test
    public void anUploadWithAWrongPasswordFails() throws Exception {
        // Same user and server as the upload test, but with the password "wrong".
        SiteIntf site = new Site("wrongpw", "", Site.newURI(new URI("ftp://127.0.0.1:" + port + "/"), "sitemgr", "wrong"));
        File local = File.createTempFile("sitemgr", ".txt");
        try {
            // Reaching the catch block is the passing case; a normal return goes on to fail.
            SiteMgrFacade.getSiteTransferMgr().putFile(site, "/refused", "export.txt", local.getAbsolutePath());
            fail("a refused upload was reported done");
        } catch (IOException refused) {
            // the login is refused
        }
    }
}
