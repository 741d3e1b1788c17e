package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertEquals;

import com.fenterix.em.standard.MainApplet;

import device.OltStandIn;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job "POTS line test" of the device manager: the task table lists the test tasks of the ONT UNIs
 * read from the OLT stand-in; selecting a finished task (status 1, column 27 after the four
 * indexes) shows its report below, read for that UNI; an unfinished one leaves the report as it
 * is. Needs a display (xvfb-run).
 */
public class GponOntPotsUniTestCompPanelTest {
    private static final String TASK = "1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.";
    private static final String REPORT = "1.3.6.1.4.1.40476.1.3.20.1.3.3.6.2.1.1.";

    private File fData;
    private OltStandIn fDevice;
    private MainApplet fApplet;

    @Before
    public void setUp() throws Exception {
        fData = File.createTempFile("olt", ".txt");
        FileWriter out = new FileWriter(fData);
        out.write(new String(Files.readAllBytes(Paths.get("stubs/device/olt.txt")), "UTF-8"));
        // UNI 1.2.1.1: finished; UNI 1.2.1.2: still running (2)
        for (int column = 1; column <= 23; column++) {
            out.write(TASK + column + ".1.2.1.1 i 0\n");
            out.write(TASK + column + ".1.2.1.2 i 0\n");
        }
        out.write(TASK + "24.1.2.1.1 i 1\n");
        out.write(TASK + "24.1.2.1.2 i 2\n");
        // The two UNIs get different reports, so reading the running UNI's report would show up as
        // "old report" at the last assert.
        out.write(REPORT + "1.2.1.1 s line ok\n");
        out.write(REPORT + "1.2.1.2 s old report\n");
        out.close();
        fDevice = new OltStandIn(fData.getPath());
        fApplet = GponConfigPanelsTest.applet(fDevice.start(0));
    }

    @After
    public void tearDown() throws Exception {
        // The applet goes before the device it talks to, and the data file goes last.
        fApplet.destroy();
        fDevice.stop();
        fData.delete();
    }

    @Test
    public void aFinishedTaskShowsItsReportAndARunningOneDoesNot() throws Exception {
        GponOntPotsUniTestCompPanel panel = new GponOntPotsUniTestCompPanel(fApplet.fApplication);
        panel.refresh();
        // There is one row per UNI.
        assertEquals(2, panel.uniTestTaskPanel.getTable().getRowCount());
        assertEquals(28, panel.uniTestTaskPanel.getTable().getColumnCount());
        JTextArea report = (JTextArea) GponConfigPanelsTest.find(panel.uniTestResultPanel, JTextArea.class);

        panel.uniTestTaskPanel.getTable().setRowSelectionInterval(0, 0);
        assertEquals("line ok", report.getText());

        // The task at row 1 is still running (status 2), so the report of row 0 has to stay.
        panel.uniTestTaskPanel.getTable().setRowSelectionInterval(1, 1);
        assertEquals("line ok", report.getText());
    }
}
