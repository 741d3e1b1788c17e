package com.fenterix.tools.sitemgr.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.tools.sitemgr.common.Site;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;

import org.junit.Test;

/**
 * Job "site manager" as the client reaches it: StartSiteMgr binds the site manager in the
 * server's RMI registry (here one on a free high port of this machine) and a site added through
 * the looked-up service is kept, changed and deleted again. Needs the MariaDB database of db/setup.sh.
 */
public class StartSiteMgrTest {

    @Test
    public void theBoundSiteManagerKeepsASiteAddedOverRmi() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        // Port 0 borrows a free port from the OS, and the socket is closed again so the registry
        // can bind that port.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        LocateRegistry.createRegistry(port);
        // Set before callMain so the site manager is bound in this registry, where the lookup
        // below expects it.
        LiteContext.setRmiPort(port);
        new StartSiteMgr().callMain(new String[0]);

        SiteMgrIntf mgr = (SiteMgrIntf) Naming.lookup("rmi://127.0.0.1:" + port + "/" + SiteMgrIntf.SERVICE_NAME);
        // The timestamp keeps the name unique in the database across runs.
        String name = "rmisite" + System.currentTimeMillis();
        mgr.addSite(new Site(name, "over rmi", Site.newURI(new URI("ftp://127.0.0.1:21/"), "u", "p")));
        SiteIntf kept = null;
        for (SiteIntf s : mgr.getSites()) {
            if (name.equals(s.getName())) {
                kept = s;
            }
        }
        assertTrue(kept != null);
        assertEquals("over rmi", kept.getDescription());
        // The change is sent with modifySite, and the loop below reads it back from a fresh
        // getSites.
        kept.setDescription("changed");
        mgr.modifySite(kept);
        for (SiteIntf s : mgr.getSites()) {
            if (name.equals(s.getName())) {
                assertEquals("changed", s.getDescription());
            }
        }
        mgr.removeSite(kept);
        for (SiteIntf s : mgr.getSites()) {
            // After removeSite, no site may carry the name any more.
            assertTrue(!name.equals(s.getName()));
        }
    }
}
