package com.fenterix.ems.fm.trap.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.rmi.Remote;
import java.rmi.server.RemoteObject;
import java.util.Vector;

import org.junit.Test;

/**
 * Job "a trap forwarding destination is configured from the client": the client's
 * TrapForwardConfigBean reads and writes the configuration through the remote TrapForwardIntf
 * (the server's TrapForwardIntfBEImpl). Written remotely, the destination and its filter are
 * saved to trapforward_dest.xml and trapforward_filter.xml and are the ones that trap forwarding
 * (TrapForwardMgr) then uses; read back remotely, the client sees them.
 */
public class TrapForwardRemoteConfTest {

    private static void write(File f, String text) throws Exception {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    /** The reader is made once per JVM from ModuleContext's folder: a fresh one for this test and after it. */
    private static void newReader() throws Exception {
        Field instance = TrapForwardConfReader.class.getDeclaredField("theInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aDestinationWrittenThroughTheRemoteInterfaceIsSavedAndUsed() throws Exception {
        newReader();
        try {
            writeAndUse();
        } finally {
            newReader();
            System.clearProperty("javax.xml.transform.TransformerFactory");
        }
    }

    /** The rule window's exclude stores "!" before each severity: the rule forwards every other severity. */
    @Test
    public void anExcludingSeverityRuleForwardsTheOtherSeverities() {
        TrapForwardFilter rule = new TrapForwardFilter();
        rule.setIpAddressList("*");
        rule.setSeverity("!2,!3");
        AlarmModel alarm = new AlarmModel();
        alarm.setIpAddress("127.0.0.1");
        alarm.setAlarmOrEvent(true);
        alarm.setSeverity(1);
        assertTrue(rule.toDescription(), rule.isNeedSend(alarm));
        alarm.setSeverity(2);
        assertFalse(rule.toDescription(), rule.isNeedSend(alarm));
    }

    private void writeAndUse() throws Exception {
        File dir = File.createTempFile("trapforward", "");
        dir.delete();
        File alert = new File(dir, "conf/alert");
        alert.mkdirs();
        write(new File(alert, "trapforward_conf.xml"), "<TRAP-FORWARD><FILTERMGR-IMPL ClassName=\""
                + DefaultFilterConfReader.class.getName() + "\"/><DESTINATION Num=\"5\"/></TRAP-FORWARD>\n");
        write(new File(alert, "trapforward_dest.xml"), "<TRAP-FORWARD-DEST><TRAP-REDIRECTION><DESTINATION>"
                + "</DESTINATION></TRAP-REDIRECTION><SERVICE-STATUS Status=\"false\"/></TRAP-FORWARD-DEST>\n");
        write(new File(alert, "trapforward_filter.xml"), "<FILTERS></FILTERS>\n");
        ModuleContext.init(dir.getPath() + "/");
        // the JDK's own transformer: xalan 2.7.3 (on the class path for XPathAPI) comes without its
        // serializer jar, and its transformer fails without it
        System.setProperty("javax.xml.transform.TransformerFactory",
            "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");

        // what the client holds after its lookup: the exported object's remote reference
        TrapForwardIntf remote = (TrapForwardIntf) RemoteObject.toStub((Remote) TrapForwardIntfBEImpl.getInstance());
        TrapForwardConf conf = remote.readTrapForwardConf();
        assertEquals(0, conf.getDestinationIpList().size());

        TrapForwardTarget target = new TrapForwardTarget();
        target.setTargetNo(1);
        target.setIpAddress("127.0.0.1");
        target.setPort(22363);
        target.setEnable(true);
        Vector targets = new Vector();
        targets.add(target);
        conf.setDestinationIpList(targets);
        TrapForwardFilter filter = new TrapForwardFilter();
        filter.setName("all");
        filter.setTargetNo(1);
        filter.setIpAddressList("*");
        filter.setSeverity("*");
        Vector filters = new Vector();
        filters.add(filter);
        conf.setFilterRuleList(filters);
        conf.setServiceStatus(true);
        remote.writeTrapForwardConf(conf);

        String dest = new String(Files.readAllBytes(new File(alert, "trapforward_dest.xml").toPath()), "ISO-8859-1");
        assertTrue(dest, dest.contains("port=\"22363\"") && dest.contains("Status=\"true\""));
        String saved = new String(Files.readAllBytes(new File(alert, "trapforward_filter.xml").toPath()), "ISO-8859-1");
        assertTrue(saved, saved.contains("all"));

        Vector used = TrapForwardConfReader.getInstance().getAllDestination();
        assertEquals(1, used.size());
        assertEquals(22363, ((TrapForwardTarget) used.get(0)).getPort());
        AlarmModel alarm = new AlarmModel();
        alarm.setIpAddress("127.0.0.1");
        alarm.setSeverity(2);
        alarm.setAlarmOrEvent(true);
        assertTrue(((TrapForwardFilter) TrapForwardConfReader.getInstance().getAllFilter(target).get(0)).isNeedSend(alarm));

        TrapForwardConf back = remote.readTrapForwardConf();
        assertEquals("127.0.0.1", ((TrapForwardTarget) back.getDestinationIpList().get(0)).getIpAddress());
        assertTrue(back.getServiceStatus());
    }
}
