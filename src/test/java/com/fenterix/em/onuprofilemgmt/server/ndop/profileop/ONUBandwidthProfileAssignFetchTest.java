/*
 * Tests ONUBandwidthProfileAssignFetch.assignProfile against the in-process Agent of
 * SnmpProxyMibBeanTest, then checks the stored assignment through the server-side profile
 * operations. setUp seeds the agent with two DBA rows, ids 3 and 7, and a traffic value of 0 for
 * the port. It also points the fetch's proxy at the agent's port. The first two tests read the
 * agent's map and its record of SET requests to see which id was chosen and what was written. The
 * third works on the database and removes what it added.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.profileop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.intf.IAllProfileOperation;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.em.standard.snmp.SnmpProxyMibBeanTest;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * Job "assign an ONU bandwidth profile to a logical port": the profile becomes a DBA profile row of
 * the OLT (created through its row status, id by the profile rules) that the port's traffic
 * profile then applies. Runs against a small SNMP agent on 127.0.0.1.
 */
public class ONUBandwidthProfileAssignFetchTest {
    /**
     * Prefix of the DBA profile table; the helpers append a column number, a dot and the row
     * index, so DBA + "2." + 3 is the name of row 3.
     */
    private static final String DBA = "1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.";
    /**
     * Prefix of the traffic table; column 5 under the PORT index is where the assigned DBA id
     * lands, as the tests read it back.
     */
    private static final String TRAFFIC = "1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.";
    /** logical port "x-2-5-12": module 2, device 1, port 5, logical port 12 */
    private static final String PORT = "2.1.5.12";

    private SnmpProxyMibBeanTest.Agent agent;
    private ONUBandwidthProfileAssignFetch fetch;
    private OnuProfileAssignInfoModel port;

    @Before
    public void setUp() throws Exception {
        agent = new SnmpProxyMibBeanTest.Agent();
        agent.start();
        final SnmpParameter parameter = new SnmpParameter("127.0.0.1");
        parameter.setTargetPort(agent.getPort());
        // A two-unit timeout with no retries makes an unanswered request fail quickly instead of
        // holding up the test.
        parameter.setTimeout(2);
        parameter.setRetries(0);
        // createSnmpProxy is overridden so the fetch talks to the agent's random port whatever OLT
        // address it is given; parameter is final so the anonymous class can capture it.
        fetch = new ONUBandwidthProfileAssignFetch() {
            public ISnmpProxy createSnmpProxy(String ip) {
                return new SnmpProxy(parameter);
            }
        };
        port = new OnuProfileAssignInfoModel();
        port.setOltip("127.0.0.1");
        // This logical port is the one whose traffic row sits under PORT; the leading 0 has no
        // part in that index.
        port.setLogicalport("0-2-5-12");
        // Starts at 0 so the later checks of 8 or 3 show that the assignment wrote the column.
        agent.put(TRAFFIC + "5." + PORT, new Integer32(0));
        // With ids 3 and 7 taken, the first test expects a new profile at 8, not in a gap such as
        // 1 or 4.
        dbaRow(3, "gold");
        dbaRow(7, "silver");
    }

    @After
    public void tearDown() throws Exception {
        agent.stop();
    }

    /**
     * Only the name column (2) and column 20 are seeded; column 20 is the one the assignment later
     * sets to 6 and 4.
     */
    private void dbaRow(int id, String name) {
        agent.put(DBA + "2." + id, new OctetString(name));
        agent.put(DBA + "20." + id, new Integer32(1));
    }

    private OnuProfileData profile(String name) {
        OnuProfileData data = new OnuProfileData();
        data.setName(name);
        // The two paras go to the DBA row: the first test finds 1024 in column 3 and 8192 in
        // column 9.
        data.setProfile_type("PROFILE_TYPE_BANDWIDTH");
        Vector<OnuProfileParas> paras = new Vector<OnuProfileParas>();
        paras.add(new OnuProfileParas("utsDot3DbaProfileUpCir", "1024"));
        paras.add(new OnuProfileParas("utsDot3DbaProfileDownPir", "8192"));
        data.setParas(paras);
        return data;
    }

    @Test
    public void newProfileGetsTheNextFreeIdAndIsAppliedToThePort() throws Exception {
        Map<String, String> result = fetch.assignProfile(port, profile("bronze"), new HashMap<String, Object>());

        assertEquals("1", result.get("RESULT"));
        assertEquals(new OctetString("bronze"), agent.get(DBA + "2.8"));
        // Column 20 ends at 4, the createAndGo the new row was made with.
        assertEquals(new Integer32(4), agent.get(DBA + "20.8"));
        assertEquals(new Integer32(1024), agent.get(DBA + "3.8"));
        assertEquals(new Integer32(8192), agent.get(DBA + "9.8"));
        assertEquals(new Integer32(8), agent.get(TRAFFIC + "5." + PORT));
    }

    @Test
    public void profileOfAnExistingNameReplacesThatRowUnderItsId() throws Exception {
        // The trailing space in "gold " still matches the row named "gold", so the row is rebuilt
        // under id 3 and the port gets 3; the stored name keeps its space.
        Map<String, String> result = fetch.assignProfile(port, profile("gold "), new HashMap<String, Object>());

        assertEquals("1", result.get("RESULT"));
        // destroyed first (6), then created again (4) under the same id
        assertTrue(agent.sets.toString().indexOf(DBA + "20.3 = 6") >= 0);
        assertEquals(new Integer32(4), agent.get(DBA + "20.3"));
        assertEquals(new OctetString("gold "), agent.get(DBA + "2.3"));
        assertEquals(new Integer32(3), agent.get(TRAFFIC + "5." + PORT));
    }

    /**
     * The assignment the task stores is summed up on the port and on its UNI port: their profile
     * names and assign status (1, all assigned) are what the assignment window lists. Needs the
     * MariaDB database of db/setup.sh.
     */
    @Test
    public void storedAssignmentIsSummedUpOnThePortAndItsUni() throws Exception {
        try {
            // Loads the connection settings; a second call in the same run throws
            // DBAccessException, which is ignored here.
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        IAllProfileOperation op = ProfileUtils.getProfileOpServerSide();
        // The time suffix keeps the profile and OLT names unique across runs, so rows left by an
        // earlier run cannot match.
        String name = "as" + System.currentTimeMillis();
        int profileId = op.addProfile(name, "PROFILE_TYPE_BANDWIDTH", 1, profile(name).getParas());
        OnuProfileAssignInfoModel onu = new OnuProfileAssignInfoModel();
        onu.setOltname(name);
        onu.setLogicalport("0-2-5-12");
        onu.setOnutype("1");
        onu.setOltip("127.0.0.1");
        // Returns the id the later calls use for the port; everything added from here on is
        // removed in the finally block, even when an assertion fails.
        int portId = op.addOrUpdateBindLogicalPortFrmValidOnuMacTable(onu);
        try {
            int uniId = op.addUniPortToDB(portId, "1");
            assertTrue(op.assignProfile(profileId, portId, -1, 1, "", "root", System.currentTimeMillis()));
            assertTrue(op.assignProfile(profileId, uniId, 1, 1, "", "root", System.currentTimeMillis()));

            OnuProfileAssignInfoModel stored = op.getLogicalPortInfo(portId);
            // Profile names are listed each followed by ";", so one profile gives name + ";".
            assertEquals(name + ";", stored.getProfilenames());
            assertEquals(1, stored.getAssignstatusagg());
            OnuProfileUniInfo uni = op.getUniFrmLogicalPortId(portId).get(0);
            assertEquals(name + ";", uni.getProfilenames());
            assertEquals(1, uni.getAssignStatusAgg());
        } finally {
            // Removes the bound port by OLT name and logical port, then the profile by its id.
            op.delBindLogicalPort(name, "0-2-5-12");
            op.deleteProfile(new int[] {profileId});
        }
    }
}
