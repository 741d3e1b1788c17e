package com.fenterix.inms.upm.client.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;

import java.net.ServerSocket;

import org.junit.Test;

/**
 * Adding a template to a folder needs the user to own the folder. A folder whose attribute the
 * server does not keep is owned by root, as the server's own rule gives it.
 */
public class PMSecurityMgrTest
{
    @Test
    public void folderWithoutStoredAttributeIsRootsOnly() throws Exception
    {
        ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = free.getLocalPort();
        free.close();
        ClientResource.remoteSvrIP = "127.0.0.1";
        ClientResource.remoteRmiPort = port;
        ReportDirectory folder = new ReportDirectory();
        folder.id = 42;

        assertTrue(PMSecurityMgr.getAttribute(folder).isOwner("root"));
        assertFalse(PMSecurityMgr.getAttribute(folder).isOwner("guest"));
    }
}
