/*
 * Before any test, one PM main process is started from configuration written to a temporary root:
 * the server listens on a free port, and the BroadBand OMC type uses
 * RTDataCollectMgrTest.LastNumber for real time. Client-side settings then point at that port, and
 * the process's real-time service is looked up over RMI. Each test adds a monitor through
 * RTServerAgent, stores polled values with saveRealTimeData, and reads the value table and the
 * chart of the windows built from them. Each monitor is removed in a finally block. The start and
 * stop methods and find are static and not private so SnapshotListFrameTest can reuse them.
 */
package com.fenterix.inms.upm.client.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;
import com.fenterix.inms.upm.common.realtime.PMScheduleInfo;
import com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.main.PMMainProcessRemoteImpl;
import com.fenterix.inms.upm.server.realtime.services.RTDataCollectMgrTest;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jfree.chart.ChartPanel;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The real-time chart job (needs MariaDB loaded by db/setup.sh and a display, Xvfb): values the
 * server stored for a monitor show in the window's value table and as a curve of its chart, read
 * through the real-time service of the PM main process running here on a high port; a monitor
 * stopped from the monitor list reads nothing more while its window stays open.
 */
public class RealTimeMonitorPlayBackFrameTest
{
    /** a free port: a fixed one in the ephemeral range may be taken by an outgoing connection */
    private static int PORT;

    static
    {
        // Set before any remote object is exported, so RMI uses dynamic proxy stubs instead of
        // looking for generated stub classes.
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    private static PMMainProcessRemoteImpl process;

    private static String oldRoot;

    private static RTCommonRemoteIntf service;

    /** The PM main process on a free port; its real-time service reads RTDataCollectMgrTest's NE. */
    @BeforeClass
    public static void startPMMainProcess() throws Exception
    {
        // Chosen first, because the same port goes into the server configuration and into the
        // client lookup.
        PORT = LiteServerProcess.freePort();
        try
        {
            // A DBAccessException from init is swallowed; whether the database can be reached is
            // checked next through DBAccess.getInstance.
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        // Measurement definitions are loaded before the server starts and before newMonitor looks
        // up the IfTraffic type.
        MeasurementInfoKit.getInstance().refresh();

        File root = Files.createTempDirectory("upm").toFile();
        new File(root, "conf/inms/upm").mkdirs();
        FileWriter conf = new FileWriter(new File(root, "conf/inms/upm/PMServerConf.xml"));
        // The port written here must match the one in the RMI lookup below.
        conf.write("<PMServer language=\"english\"><UPMService ip=\"127.0.0.1\" port=\"" + PORT
            + "\"/><CollectorManager heartBeatModuleName=\"PMCollectorHeartBeat\"/></PMServer>");
        conf.close();
        conf = new FileWriter(new File(root, "conf/inms/upm/EMSServices.xml"));
        // BroadBand matches the OMC type name newMonitor uses, so its monitors get the test's
        // real-time class.
        conf.write("<EMSServices><OMCType name=\"BroadBand\"><RealTime className=\""
            + RTDataCollectMgrTest.LastNumber.class.getName() + "\"/></OMCType></EMSServices>");
        conf.close();
        // The previous root is kept so stopPMMainProcess can restore it after the temporary
        // configuration has been used.
        oldRoot = PMConfMgr.WebNMSRootDir;
        PMConfMgr.WebNMSRootDir = root.getPath() + "/";
        process = new PMMainProcessRemoteImpl();
        process.callMain(new String[0]);
        // Client code such as RTServerAgent connects to the address and port set here, which are
        // those of the process just started.
        ClientResource.remoteSvrIP = "127.0.0.1";
        ClientResource.remoteRmiPort = PORT;
        // The real-time service is called directly to store values and to remove monitors.
        service = ((PMMainProcessRemoteIntf) Naming.lookup("rmi://127.0.0.1:" + PORT + "/"
            + PMMainProcessRemoteImpl.BIND_NAME)).getRTCommonRemoteIntf();
    }

    @AfterClass
    public static void stopPMMainProcess() throws Exception
    {
        // The process is shut down before the configuration root is restored.
        process.shutDown();
        PMConfMgr.WebNMSRootDir = oldRoot;
    }

    /** A real-time monitor of an interface's octets in, from now on for an hour. */
    private static PMMonitor newMonitor()
    {
        // The type is found by OMC type, NE type, set name, type name and version; the same five
        // values are used in each test.
        MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand",
            "GOT6000", "Interface", "IfTraffic", "1.0.0");
        // The agent supplies the unique id, and the name is built from it, for example rt42 for id
        // 42.
        long id = RTServerAgent.getInstance().getUniqueID();
        long start = System.currentTimeMillis();
        PMMonitor monitor = new PMMonitor(id, "rt" + id, new NamePair("olt-1", "OLT 1"),
            Collections.singletonList(new NamePair("3", "Interface 3")),
            Collections.singletonList(type.getMesItem("ifInOctets")), type,
            new PMScheduleInfo(start, start + 3600000L, 5000));
        monitor.setMonitorType(1);
        return monitor;
    }

    @Test
    public void storedValuesShowInTableAndChart() throws Exception
    {
        PMMonitor monitor = newMonitor();
        try
        {
            MeasurementItem item = (MeasurementItem) monitor.getMeasList().get(0);
            long start = monitor.getStartTime();
            // The monitor is registered through the client agent before any values are saved for
            // it.
            assertTrue(RTServerAgent.getInstance().addMonitor(monitor));
            Map values = new HashMap();
            // The key pairs ifInOctets' OID with instance 3, the monitor's single instance.
            values.put(new PMOidInstance(item.getOID(), (byte) -1, "3"), "4242");
            Map poll = new LinkedHashMap();
            // One poll, at start + 5000, one interval after the start.
            poll.put(new Long(start + 5000), values);
            assertTrue(service.saveRealTimeData(monitor, poll));

            RealTimeMonitorPlayBackFrame frame = new RealTimeMonitorPlayBackFrame(null, monitor.getName(), monitor);
            // The frame reads the stored values here. Row 0 of the table is Interface 3, and
            // column 1 holds its value as text.
            frame.displayData();
            RTValueTable table = (RTValueTable) find(frame.getContentPane(), RTValueTable.class);
            assertEquals("Interface 3", table.getValueAt(0, 0));
            assertEquals("4242", table.getValueAt(0, 1));
            ChartPanel chart = (ChartPanel) find(frame.getContentPane(), ChartPanel.class);
            // One instance gives one series; its first y value is 4242, compared with delta 0.
            assertEquals(1, chart.getChart().getXYPlot().getSeriesCount());
            assertEquals(4242, chart.getChart().getXYPlot().getDataset(0).getYValue(0, 0), 0);
            frame.dispose();
        }
        finally
        {
            // Removed in finally, so a failed assertion does not leave the monitor behind for the
            // other tests.
            service.removeMonitor(monitor);
        }
    }

    /**
     * Delete Line on the first of two curves leaves the chart's first dataset empty; Next still
     * steps to the next stored sample, as the second curve is still drawn.
     */
    @Test
    public void nextStepsOnAfterTheFirstCurveIsDeleted() throws Exception
    {
        MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand",
            "GOT6000", "Interface", "IfTraffic", "1.0.0");
        long id = RTServerAgent.getInstance().getUniqueID();
        long start = System.currentTimeMillis();
        PMMonitor monitor = new PMMonitor(id, "rt" + id, new NamePair("olt-1", "OLT 1"),
            Arrays.asList(new NamePair[] {new NamePair("3", "Interface 3"), new NamePair("4", "Interface 4")}),
            Collections.singletonList(type.getMesItem("ifInOctets")), type,
            new PMScheduleInfo(start, start + 3600000L, 5000));
        monitor.setMonitorType(1);
        try
        {
            MeasurementItem item = (MeasurementItem) monitor.getMeasList().get(0);
            assertTrue(RTServerAgent.getInstance().addMonitor(monitor));
            // Two polls, at start + 5000 and start + 10000; concatenating i gives 101 and 102 for
            // instance 3, and 201 and 202 for instance 4.
            for (int i = 1; i <= 2; i++)
            {
                Map values = new HashMap();
                values.put(new PMOidInstance(item.getOID(), (byte) -1, "3"), "10" + i);
                values.put(new PMOidInstance(item.getOID(), (byte) -1, "4"), "20" + i);
                Map poll = new LinkedHashMap();
                poll.put(new Long(start + i * 5000), values);
                assertTrue(service.saveRealTimeData(monitor, poll));
            }

            RealTimeMonitorPlayBackFrame frame = new RealTimeMonitorPlayBackFrame(null, monitor.getName(), monitor);
            frame.displayData();
            RTValueTable table = (RTValueTable) find(frame.getContentPane(), RTValueTable.class);
            assertEquals("Interface 3", table.getValueAt(0, 0));
            assertEquals("101", table.getValueAt(0, 1));
            // Selecting the value cell of row 0 picks Interface 3's curve, which del_line then
            // deletes.
            table.changeSelection(0, 1, false, false);
            frame.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "del_line"));
            ChartPanel chart = (ChartPanel) find(frame.getContentPane(), ChartPanel.class);
            // Deleting the first curve leaves dataset 0 null.
            assertNull(chart.getChart().getXYPlot().getDataset(0));

            // Next moves to the second sample. Both rows showing 102 and 202 confirms the table
            // kept both rows and stepped past the deleted curve.
            frame.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "next"));
            assertEquals("102", table.getValueAt(0, 1));
            assertEquals("202", table.getValueAt(1, 1));
            frame.dispose();
        }
        finally
        {
            service.removeMonitor(monitor);
        }
    }

    /**
     * The monitor list's Stop ends the readings of a monitor whose window is open: what the
     * window's timer asks for (getValues of the window's own copy of the monitor) reads nothing more.
     */
    @Test
    public void stopFromTheListEndsTheReadingsOfAnOpenWindow() throws Exception
    {
        PMMonitor monitor = newMonitor();
        RealTimeMainFrame main = RealTimeMainFrame.getMainFrame();
        try
        {
            // addTask opens the monitor's window; the agent returns values for the monitor while
            // it runs.
            assertTrue(main.addTask(monitor));
            assertNotNull(main.getRealTimeFrame(monitor));
            assertNotNull(RTServerAgent.getInstance().getValues(monitor));

            RealtimeMonitorListFrame list = (RealtimeMonitorListFrame) find(main.getContentPane(),
                RealtimeMonitorListFrame.class);
            UBaseTable rows = (UBaseTable) find(list.getContentPane(), UBaseTable.class);
            // The list is found by monitor id, and Stop acts on the selected row.
            for (int i = 0; i < rows.getRowCount(); i++)
            {
                if (((PMMonitor) rows.getTargetByRow(i)).getID() == monitor.getID())
                {
                    rows.setRowSelectionInterval(i, i);
                }
            }
            list.actionPerformed(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, "stop"));

            // After Stop the window stays open, but getValues for the monitor now returns null.
            assertNotNull(main.getRealTimeFrame(monitor));
            assertNull(RTServerAgent.getInstance().getValues(monitor));
        }
        finally
        {
            // The main frame is disposed before the monitor is removed, whether or not the test
            // passed.
            main.dispose();
            service.removeMonitor(monitor);
        }
    }

    /**
     * Depth-first search returning the first descendant of the given type, or null when there is
     * none.
     */
    static Component find(Container container, Class type)
    {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (type.isInstance(children[i]))
            {
                return children[i];
            }
            if (children[i] instanceof Container)
            {
                Component found = find((Container) children[i], type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
