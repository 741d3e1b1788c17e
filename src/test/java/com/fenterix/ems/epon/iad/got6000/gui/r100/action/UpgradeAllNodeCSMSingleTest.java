package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.MainApplet;
import com.fenterix.ems.epon.iad.got6000.gui.r100.swing.GponConfigPanelsTest;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamStatusTable;

import device.OltStandIn;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The node upgrade of a GOT6000 with one CSM (slot 17) and a GPM board (slot 3), on the OLT
 * stand-in: the CSM ends its upgrade while the GPM is still upgrading, and the upgrade succeeds
 * once the GPM is done too.
 */
public class UpgradeAllNodeCSMSingleTest {
    private static final String FTAM_STATUS = ".1.3.6.1.4.1.40476.1.3.20.1.1.4.3.1.2.";
    private static final int CSM = 17;
    private static final int GPM = 3;

    private File fData;
    private OltStandIn fDevice;
    private MainApplet fApplet;
    /** The upgrade's status reads, in order: slot and status. */
    private final List<int[]> fReads = new ArrayList<int[]>();

    @Before
    public void setUp() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/device/olt.txt")), "UTF-8");
        fData = File.createTempFile("olt", ".txt");
        FileWriter out = new FileWriter(fData);
        // no FTAM status rows yet (the test sets them), and a GPM board in slot 3 (fid 768)
        out.write(data.replace(FTAM_STATUS.substring(1) + CSM + " i 0\n", ""));
        out.write("1.3.6.1.4.1.40476.1.3.20.1.1.1.2.6.1.2.768 s T1CardGPM1A\n");
        out.close();
        fDevice = new OltStandIn(fData.getPath());
        fApplet = GponConfigPanelsTest.applet(fDevice.start(0));
    }

    @After
    public void tearDown() throws Exception {
        fApplet.destroy();
        fDevice.stop();
        fData.delete();
    }

    @Test
    public void succeedsWhenTheGpmFinishesAfterTheCsm() throws Exception {
        final UpgradeAllNodeCSMSingle upgrade = new UpgradeAllNodeCSMSingle(fApplet.fApplication, null);
        upgrade.statusTable = new GponFtamStatusTable(fApplet.fApplication.getSnmpProxy()) {
            public int getStatusState(int aSlot) throws MibBeanException {
                int status = super.getStatusState(aSlot);
                synchronized (fReads) {
                    fReads.add(new int[] { aSlot, status });
                    fReads.notifyAll();
                }
                return status;
            }
        };
        FutureTask<Boolean> result = new FutureTask<Boolean>(() -> Boolean.valueOf(upgrade.doUpgrade()));
        Thread thread = new Thread(result, "upgrade");
        thread.setDaemon(true);
        thread.start();

        // after begin both boards report the end of their transfer (12); the upgrade then ends
        // the CSM's, which goes back to 0, while the GPM still reads 12
        waitFor(() -> indexOf(CSM, 0, 0) >= 0);
        setStatus(GPM, 12);
        setStatus(CSM, 12);
        waitFor(() -> {
            int csmDone = indexOf(CSM, 0, indexOf(CSM, 12, 0));
            return csmDone >= 0 && indexOf(GPM, 12, csmDone) >= 0;
        });
        // then the GPM is done too
        setStatus(GPM, 0);
        assertEquals(Boolean.TRUE, result.get(60, TimeUnit.SECONDS));
    }

    private void setStatus(int aSlot, int aStatus) throws Exception {
        assertTrue(fApplet.fApplication.getSnmpProxy().saveRow(new String[] { FTAM_STATUS + aSlot },
                new Object[] { Integer.valueOf(aStatus) }, new byte[] { 2 }));
    }

    /** The position of the first read of this slot and status at or after the position, or -1. */
    private int indexOf(int aSlot, int aStatus, int aFrom) {
        if (aFrom < 0) {
            return -1;
        }
        for (int i = aFrom; i < fReads.size(); i++) {
            if (fReads.get(i)[0] == aSlot && fReads.get(i)[1] == aStatus) {
                return i;
            }
        }
        return -1;
    }

    private void waitFor(BooleanSupplier aState) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        synchronized (fReads) {
            while (!aState.getAsBoolean()) {
                long left = end - System.currentTimeMillis();
                assertTrue("status reads so far: " + fReads.size(), left > 0);
                fReads.wait(left);
            }
        }
    }
}
