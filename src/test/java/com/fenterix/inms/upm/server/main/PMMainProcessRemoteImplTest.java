package com.fenterix.inms.upm.server.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;
import com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.rmi.Naming;

import org.junit.Test;

/**
 * The PM main process as the server starts it: it binds itself where the client looks it up,
 * hands out the job service, and opens the heart beat service the collectors register with.
 */
public class PMMainProcessRemoteImplTest {
    private static final int PORT = 37099;

    static {
        // As on the server's command line: the _Stub classes of the tree do not carry the method
        // hashes the JDK computes, so RMI must make its own proxies.
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    @Test
    public void mainProcessIsBoundAndHandsOutItsServices() throws Exception {
        File root = Files.createTempDirectory("upm").toFile();
        new File(root, "conf/inms/upm").mkdirs();
        FileWriter conf = new FileWriter(new File(root, "conf/inms/upm/PMServerConf.xml"));
        conf.write("<PMServer language=\"english\"><UPMService ip=\"127.0.0.1\" port=\"" + PORT
            + "\"/><CollectorManager heartBeatModuleName=\"PMCollectorHeartBeat\"/></PMServer>");
        conf.close();
        String oldRoot = PMConfMgr.WebNMSRootDir;
        PMConfMgr.WebNMSRootDir = root.getPath() + "/";
        PMMainProcessRemoteImpl process = new PMMainProcessRemoteImpl();
        try {
            process.callMain(new String[0]);
            assertTrue(process.isInitialized());

            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup(
                "rmi://127.0.0.1:" + PORT + "/" + PMMainProcessRemoteImpl.BIND_NAME);
            JobRemoteIntf jobs = main.getJobRemoteIntf();
            assertNotNull(jobs);
            assertNotNull(main.getConfIntf());
            assertNotNull(main.getCommonInfoRemoteIntf());
            assertNotNull(main.getCollectorRemoteIntf());
            assertNotNull(main.getRTCommonRemoteIntf());
            assertNotNull(main.getTCACommonRemoteIntf());
            assertNotNull(main.getTCAAlarmRemoteIntf());
            assertNotNull(main.getPreConfigRemoteIntf());
            assertNotNull(main.getPMMailRemoteIntf());
            assertNotNull(main.getReportTemplateMgrRemoteIntf());
            assertNotNull(main.getReportUIServiceRemoteIntf());
            assertNotNull(main.getRemoteService(TCACommonRemoteIntf.SERVICENAME));

            PMCollectorHeartBeatCheck heartBeat = (PMCollectorHeartBeatCheck) Naming.lookup(
                "rmi://127.0.0.1:" + PORT + "/PMCollectorHeartBeat");
            assertEquals("an unknown collector is told to register", -1,
                heartBeat.keepAlive("127.0.0.2"));
        } finally {
            process.shutDown();
            PMConfMgr.WebNMSRootDir = oldRoot;
        }
    }
}
