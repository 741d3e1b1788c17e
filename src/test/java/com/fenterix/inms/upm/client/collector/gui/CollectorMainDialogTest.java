/*
 * Starts the PM main process in this JVM from a temporary configuration, on a free port. The test
 * registers one collector, opens the client's collector dialog, reads its table, and then looks up
 * the heart-beat service by RMI. Process, collector and root directory are set up inside try and
 * torn down in finally, so a failed assertion does not leave the process running or the root
 * directory changed.
 */
package com.fenterix.inms.upm.client.collector.gui;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck;
import com.fenterix.inms.upm.server.main.PMMainProcessRemoteImpl;
import com.fenterix.nms.lite.LiteServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.rmi.Naming;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The collector window of the client (needs a display, Xvfb): it lists the collectors registered
 * with the PM main process, which runs here in this JVM on a high port; a collector the process
 * does not know is told by the heart beat service to register.
 */
public class CollectorMainDialogTest
{
    /** a free port: a fixed one in the ephemeral range may be taken by an outgoing connection */
    private static int PORT;

    static
    {
        // Set in the static block so it is in force before any RMI object is exported; RMI then
        // uses dynamic proxies instead of generated stub classes.
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    @Test
    public void registeredCollectorsAreListed() throws Exception
    {
        // The port is written into the config, used by the client and used for the RMI lookup.
        PORT = LiteServerProcess.freePort();
        File root = Files.createTempDirectory("upm").toFile();
        new File(root, "conf/inms/upm").mkdirs();
        FileWriter conf = new FileWriter(new File(root, "conf/inms/upm/PMServerConf.xml"));
        // heartBeatModuleName is the RMI name looked up later on this port.
        conf.write("<PMServer language=\"english\"><UPMService ip=\"127.0.0.1\" port=\"" + PORT
            + "\"/><CollectorManager heartBeatModuleName=\"PMCollectorHeartBeat\"/></PMServer>");
        conf.close();
        String oldRoot = PMConfMgr.WebNMSRootDir;
        // Changed before the process is built so it reads the temporary config; the old value is
        // restored in finally.
        PMConfMgr.WebNMSRootDir = root.getPath() + "/";
        PMMainProcessRemoteImpl process = new PMMainProcessRemoteImpl();
        CollectorInfo collector = new CollectorInfo();
        collector.setPMDataCollectorIPAddr("127.0.0.5");
        collector.setM_port(2099);
        collector.setMaxNodes(100);
        collector.setLastUpdateTime(System.currentTimeMillis());
        try
        {
            process.callMain(new String[0]);
            ClientResource.remoteSvrIP = "127.0.0.1";
            // The client side points at this process, so the dialog lists its collectors.
            ClientResource.remoteRmiPort = PORT;
            PMCollectorManager.getInstance().addCollector(collector);

            CollectorMainDialog dialog = CollectorMainDialog.getInstance();
            JTable table = findTable(dialog.getContentPane());
            // One row for the collector added above; column 0 holds its IP and column 2 its max
            // node count.
            assertEquals(1, table.getRowCount());
            assertEquals("127.0.0.5", table.getValueAt(0, 0));
            assertEquals(new Integer(100), table.getValueAt(0, 2));
            dialog.dispose();

            PMCollectorHeartBeatCheck heartBeat = (PMCollectorHeartBeatCheck) Naming.lookup(
                "rmi://127.0.0.1:" + PORT + "/PMCollectorHeartBeat");
            assertEquals("an unknown collector is told to register", -1, heartBeat.keepAlive("127.0.0.2"));
        }
        finally
        {
            // Runs even if an assertion fails: the collector is removed first, then the process is
            // shut down.
            PMCollectorManager.getInstance().removeCollector(collector);
            process.shutDown();
            PMConfMgr.WebNMSRootDir = oldRoot;
        }
    }

    /**
     * Depth-first search that returns the first JTable in component order, or null if there is
     * none. JTable is checked before recursing because it is itself a Container.
     */
    private static JTable findTable(Container container)
    {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] instanceof JTable)
            {
                return (JTable) children[i];
            }
            if (children[i] instanceof Container)
            {
                JTable table = findTable((Container) children[i]);
                if (table != null)
                {
                    return table;
                }
            }
        }
        return null;
    }
}
