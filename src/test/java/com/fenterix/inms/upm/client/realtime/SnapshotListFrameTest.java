package com.fenterix.inms.upm.client.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMScheduleInfo;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The snapshot window's list (Realtime > Snapshot), through the PM main process that
 * RealTimeMonitorPlayBackFrameTest starts here (needs MariaDB loaded by db/setup.sh and a
 * display, Xvfb): the list's poll marks a snapshot whose start time has come as running, and
 * changes the table on the event thread, where the user's Refresh, Stop and Delete change it too.
 */
public class SnapshotListFrameTest
{
    @BeforeClass
    public static void startPMMainProcess() throws Exception
    {
        RealTimeMonitorPlayBackFrameTest.startPMMainProcess();
    }

    @AfterClass
    public static void stopPMMainProcess() throws Exception
    {
        RealTimeMonitorPlayBackFrameTest.stopPMMainProcess();
    }

    @Test
    public void pollMarksAStartedSnapshotOnTheEventThread() throws Exception
    {
        final RTSnapshotMainFrame[] frame = new RTSnapshotMainFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = RTSnapshotMainFrame.getMainFrame());
        final SnapshotListFrame list = frame[0].getSnapshotListFrame();
        final SnapshotSortTable table = (SnapshotSortTable) RealTimeMonitorPlayBackFrameTest.find(
            list.getContentPane(), SnapshotSortTable.class);
        // the thread of each change of the table's rows
        final List threads = Collections.synchronizedList(new ArrayList());
        SwingUtilities.invokeAndWait(() -> table.getModel().addTableModelListener(e -> {
            if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() == e.getLastRow())
            {
                threads.add(SwingUtilities.isEventDispatchThread() ? "event thread" : Thread.currentThread().getName());
            }
        }));

        MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand",
            "GOT6000", "Interface", "IfTraffic", "1.0.0");
        long id = RTServerAgent.getInstance().getUniqueID();
        // starts a few seconds from now, after the Refresh below has listed it as not running
        long start = System.currentTimeMillis() + 5000;
        PMMonitor snapshot = new PMMonitor(id, "sp" + id, new NamePair("olt-1", "OLT 1"),
            Collections.singletonList(new NamePair("3", "Interface 3")),
            Collections.singletonList(type.getMesItem("ifInOctets")), type,
            new PMScheduleInfo(start, start + 3600000L, 5000));
        snapshot.setMonitorType(2);
        assertTrue(RTServerAgent.getInstance().addMonitor(snapshot));
        try
        {
            SwingUtilities.invokeAndWait(() -> list.refreshSnapshot());
            long deadline = System.currentTimeMillis() + 60000;
            while (threads.isEmpty() && System.currentTimeMillis() < deadline)
            {
                Thread.sleep(50);
            }
            assertTrue("the poll changed no row", !threads.isEmpty());
            assertEquals(Collections.nCopies(threads.size(), "event thread"), new ArrayList(threads));
            boolean running = false;
            for (int i = 0; i < table.getRowCount(); i++)
            {
                PMMonitor row = (PMMonitor) table.getTargetByRow(i);
                running |= row.getName().equals(snapshot.getName()) && row.isActive();
            }
            assertTrue("the snapshot is listed as running", running);
        }
        finally
        {
            RTServerAgent.getInstance().stopMonitor(snapshot);
            RTServerAgent.getInstance().removeMonitor(snapshot);
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
}
