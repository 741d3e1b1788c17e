package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertEquals;

import com.fenterix.em.standard.MainApplet;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.snmp.SnmpParameter;

import device.OltStandIn;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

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
        out.write(REPORT + "1.2.1.1 s line ok\n");
        out.write(REPORT + "1.2.1.2 s old report\n");
        out.close();
        fDevice = new OltStandIn(fData.getPath());
        int port = fDevice.start(0);

        Properties parameters = new Properties();
        parameters.setProperty("neType", "GOT6000");
        parameters.setProperty("neName", "ne1");
        parameters.setProperty("NodeIPAddress", "127.0.0.1");
        parameters.setProperty("swVersion", "V1");
        SnmpParameter snmp = new SnmpParameter();
        snmp.setTargetHost("127.0.0.1");
        snmp.setTargetPort(port);
        snmp.setReadCommunity("public");
        snmp.setWriteCommunity("private");
        snmp.setTimeout(2);
        snmp.setSnmpVersion(DvmUtil.convertSnmpVersion("v2c"));
        fApplet = new MainApplet(false);
        fApplet.setParameterMap(parameters);
        fApplet.setSnmpParameter(snmp);
        fApplet.init();
        fApplet.launch();
    }

    @After
    public void tearDown() throws Exception {
        fApplet.destroy();
        fDevice.stop();
        fData.delete();
    }

    @Test
    public void aFinishedTaskShowsItsReportAndARunningOneDoesNot() throws Exception {
        GponOntPotsUniTestCompPanel panel = new GponOntPotsUniTestCompPanel(fApplet.fApplication);
        panel.refresh();
        assertEquals(2, panel.uniTestTaskPanel.getTable().getRowCount());
        assertEquals(28, panel.uniTestTaskPanel.getTable().getColumnCount());
        JTextArea report = (JTextArea) find(panel.uniTestResultPanel);

        panel.uniTestTaskPanel.getTable().setRowSelectionInterval(0, 0);
        assertEquals("line ok", report.getText());

        panel.uniTestTaskPanel.getTable().setRowSelectionInterval(1, 1);
        assertEquals("line ok", report.getText());
    }

    private static Component find(Container aContainer) {
        for (Component c : aContainer.getComponents()) {
            if (c instanceof JTextArea) {
                return c;
            }
            if (c instanceof Container && find((Container) c) != null) {
                return find((Container) c);
            }
        }
        return null;
    }
}
