/*
 * Runs a Dot3Onu2CtcEtherPortDSolicing bean through an SnmpProxy against a local
 * SnmpProxyMibBeanTest.Agent, which is started anew for each test and stopped after it. The checks
 * read back the agent's stored values and its record of set requests, or the map that
 * updatePropertiesMap leaves behind. Every bean built in setUp is indexed at module 0, device 1,
 * port 2, logical port 0, ether port 3.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.em.standard.snmp.SnmpProxyMibBeanTest;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * The downstream policing profile rules: CIR and PIR belong to the profile only while policing is
 * enabled (1), and are written to the ONU port only then.
 */
public class Dot3Onu2CtcEtherPortDSolicingTest {
    /**
     * Prefix of the table entry. Each cell's OID is this prefix, a column number, a dot and the
     * row index; the tests use 47 for enable, 48 for CIR and 49 for PIR.
     */
    private static final String ENTRY = "1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.";
    /**
     * The row index is the five index setters of setUp joined in their order: 0, 1, 2, 0, 3.
     */
    private static final String PORT = "0.1.2.0.3";

    private SnmpProxyMibBeanTest.Agent agent;
    private SnmpProxy proxy;
    private Dot3Onu2CtcEtherPortDSolicing bean;

    @Before
    public void setUp() throws Exception {
        agent = new SnmpProxyMibBeanTest.Agent();
        agent.start();
        SnmpParameter parameter = new SnmpParameter("127.0.0.1");
        parameter.setTargetPort(agent.getPort());
        parameter.setTimeout(2);
        // With no retries, a lost request fails the call instead of being resent.
        parameter.setRetries(0);
        proxy = new SnmpProxy(parameter);
        bean = new Dot3Onu2CtcEtherPortDSolicing(proxy);
        // These values must match PORT in the same order, or the asserted OIDs would not be the
        // ones written.
        bean.setUtsDot3OnuModuleId(0);
        bean.setUtsDot3OnuDeviceId(1);
        bean.setUtsDot3OnuPortId(2);
        bean.setUtsDot3OnuLogicalPortId(0);
        bean.setUtsDot3OnuEtherPortIndex(3);
    }

    @After
    public void tearDown() throws Exception {
        agent.stop();
    }

    @Test
    public void enabledPolicingWritesEnableCirAndPirToThePort() throws Exception {
        bean.setUtsDot3OnuEtherPortDSPolicingEnable(1);
        bean.setUtsDot3OnuEtherPortDSPolicingCIR(2048);
        bean.setUtsDot3OnuEtherPortDSPolicingPIR(4096);

        // modify reports success, after which the agent holds all three columns for the row.
        assertTrue(bean.modify());

        assertEquals(new Integer32(1), agent.get(ENTRY + "47." + PORT));
        assertEquals(new Integer32(2048), agent.get(ENTRY + "48." + PORT));
        assertEquals(new Integer32(4096), agent.get(ENTRY + "49." + PORT));
    }

    @Test
    public void disabledPolicingWritesOnlyTheEnableColumn() throws Exception {
        bean.setUtsDot3OnuEtherPortDSPolicingEnable(2);
        bean.setUtsDot3OnuEtherPortDSPolicingCIR(2048);
        bean.setUtsDot3OnuEtherPortDSPolicingPIR(4096);

        assertTrue(bean.modify());

        // agent.sets holds one list of bindings per set request, so one request with a single
        // binding means only the enable column went out.
        assertEquals(1, agent.sets.size());
        assertEquals(1, agent.sets.get(0).size());
        assertEquals(new VariableBinding(new OID(ENTRY + "47." + PORT), new Integer32(2)), agent.sets.get(0).get(0));
    }

    @Test
    public void retrieveAllGivesEachPortWithItsFiveIndexes() throws Exception {
        // Two rows that differ only in the last index, 3 and 4.
        agent.put(ENTRY + "47.0.1.2.0.3", new Integer32(1));
        agent.put(ENTRY + "47.0.1.2.0.4", new Integer32(2));

        // a bean without index: one whose index is set walks the rows after it
        Vector rows = new Dot3Onu2CtcEtherPortDSolicing(proxy).retrieveAll();

        // The second row carries the parsed indexes, for example ether port 4 from the OID's last
        // number, along with enable 2 from its value.
        assertEquals(2, rows.size());
        Dot3Onu2CtcEtherPortDSolicing second = (Dot3Onu2CtcEtherPortDSolicing) rows.get(1);
        assertEquals(Integer.valueOf(2), second.getUtsDot3OnuPortId());
        assertEquals(Integer.valueOf(4), second.getUtsDot3OnuEtherPortIndex());
        assertEquals(Integer.valueOf(2), second.getUtsDot3OnuEtherPortDSPolicingEnable());
    }

    @Test
    public void aDisabledProfileDropsCirAndPirFromTheParsedProperties() {
        OnuProfileData profile = new OnuProfileData();
        Vector<OnuProfileParas> paras = new Vector<OnuProfileParas>();
        // The profile's own parameters say policing is disabled, with value 2.
        paras.add(new OnuProfileParas("utsDot3OnuEtherPortDSPolicingEnable", "2"));
        profile.setParas(paras);
        Map<String, String> map = new HashMap<String, String>();
        map.put("utsDot3OnuEtherPortDSPolicingEnable", "2");
        map.put("utsDot3OnuEtherPortDSPolicingCIR", "0");
        map.put("utsDot3OnuEtherPortDSPolicingPIR", "0");

        // With policing disabled, CIR and PIR are removed from the map, so only the enable entry
        // of the three is left.
        bean.updatePropertiesMap(map, profile);

        assertEquals(1, map.size());
        assertFalse(map.containsKey("utsDot3OnuEtherPortDSPolicingCIR"));
    }
}
