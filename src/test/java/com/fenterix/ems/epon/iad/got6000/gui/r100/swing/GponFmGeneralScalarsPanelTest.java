package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertTrue;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job "Alarm Settings" of the device manager: besides the LED and audible settings, the panel
 * shows the OLT stand-in's last alarm session and sequence numbers after a refresh. Needs a
 * display (xvfb-run).
 */
public class GponFmGeneralScalarsPanelTest {
    private static final String SCALARS = "1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.";

    private File fData;
    private OltStandIn fDevice;
    private MainApplet fApplet;

    @Before
    public void setUp() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/device/olt.txt")), "UTF-8");
        fData = File.createTempFile("olt", ".txt");
        FileWriter out = new FileWriter(fData);
        out.write(data.replace(SCALARS + "5.0 u 1\n", SCALARS + "5.0 u 7\n")
                .replace(SCALARS + "6.0 u 1\n", SCALARS + "6.0 u 42\n"));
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
    public void theLastSessionAndSequenceNumbersAreShown() throws Exception {
        GponFmGeneralScalarsPanel panel = new GponFmGeneralScalarsPanel(fApplet.fApplication);
        panel.refresh();
        List<String> texts = new ArrayList<String>();
        labels(panel, texts);
        assertTrue(texts.toString(), texts.contains("7"));
        assertTrue(texts.toString(), texts.contains("42"));
    }

    private static void labels(Container aContainer, List<String> someTexts) {
        for (Component c : aContainer.getComponents()) {
            if (c instanceof JLabel) {
                someTexts.add(((JLabel) c).getText());
            } else if (c instanceof Container) {
                labels((Container) c, someTexts);
            }
        }
    }
}
