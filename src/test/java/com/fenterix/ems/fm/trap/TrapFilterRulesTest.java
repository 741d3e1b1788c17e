/*
 * Tests three pieces with no server: pattern checks by StringCompareUtil, how a TrapFilterWrapper
 * built from a Properties entry matches and dispatches a trap, and how a parser definition expands
 * against a hand-made SNMPv1 trap. The helpers entry and v1Trap build those inputs. Recorder's
 * static list is the only state shared between tests.
 */
package com.fenterix.ems.fm.trap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.fm.util.StringCompareUtil;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules trap filters and parser definitions rest on: the patterns of StringCompareUtil, the
 * match criteria of a trap.filters entry, and the "$" values of a parser definition.
 */
public class TrapFilterRulesTest {

    /** The filter class an entry names here: keeps what it gets. */
    public static class Recorder implements TrapFilter {
        /**
         * Static because the test never holds the Recorder instance the wrapper uses, so it can
         * only read what was received through the class.
         */
        static Vector received = new Vector();

        public Object applyTrapFilter(SnmpPDU pdu) {
            received.addElement(pdu);
            // The dispatch test expects doFilter to hand back this null.
            return null;
        }
    }

    @Test
    public void patternsAreCommaListsWithWildcards() {
        assertTrue(StringCompareUtil.checkString("2", "1,2,3"));
        assertFalse(StringCompareUtil.checkString("4", "1,2,3"));
        assertTrue(StringCompareUtil.checkString("10.0.0.7", "10.0.0.*"));
        assertFalse(StringCompareUtil.checkString("10.0.1.7", "10.0.0.*"));
        assertTrue(StringCompareUtil.checkString("ab", "a?"));
        // A null value fails a literal pattern but still matches "*".
        assertFalse(StringCompareUtil.checkString(null, "a"));
        assertTrue(StringCompareUtil.checkString(null, "*"));
    }

    private static TrapFilterWrapper entry(String[] kv) {
        Properties p = new Properties();
        // kv holds key, value pairs; with an odd length the last key reads past the end and
        // throws.
        for (int i = 0; i < kv.length; i += 2) {
            p.setProperty(kv[i], kv[i + 1]);
        }
        TrapFilterWrapper w = new TrapFilterWrapper();
        w.setProperties(p);
        return w;
    }

    private static SnmpPDU v1Trap(String enterprise, int generic, int specific, String host) {
        SnmpPDU pdu = new SnmpPDU();
        // Version 0 makes this an SNMPv1 trap, so enterprise, generic and specific type are the
        // fields entries match on, and a trapOID criterion fails.
        pdu.setVersion(0);
        pdu.setEnterprise(new SnmpOID(enterprise));
        pdu.setTrapType(generic);
        pdu.setSpecificType(specific);
        pdu.setRemoteHost(host);
        return pdu;
    }

    @Test
    public void anEntryMatchesTheTrapsMeetingAllItsCriteria() {
        SnmpPDU trap = v1Trap(".1.3.6.1.4.1.40476.1", 6, 17, "127.0.0.5");
        // This entry sets no match criterion, only name and className, so it matches this trap.
        assertTrue(entry(new String[] { "name", "all", "className", "x" }).matchTrap(trap));
        // Every criterion must hold: the enterprise falls under the wildcard and 17 is in "16,17",
        // while the next entry fails only on the specific type.
        assertTrue(entry(new String[] { "enterprise", "1.3.6.1.4.1.40476.*", "specificType", "16,17" }).matchTrap(trap));
        assertFalse(entry(new String[] { "enterprise", "1.3.6.1.4.1.40476.*", "specificType", "16" }).matchTrap(trap));
        assertFalse(entry(new String[] { "agent", "127.0.0.6" }).matchTrap(trap));
        // a trap OID criterion is for SNMPv2 traps only
        assertFalse(entry(new String[] { "trapOID", "*" }).matchTrap(trap));
    }

    @Test
    public void aMatchingEntryHandsTheTrapToItsFilterClass() {
        TrapFilterWrapper w = entry(new String[] { "name", "rec", "className", Recorder.class.getName() });
        // Cleared first because the static list keeps what earlier tests in the same JVM put
        // there.
        Recorder.received.clear();
        SnmpPDU trap = v1Trap(".1.3.6.1.4.1.40476.1", 6, 1, "127.0.0.5");
        assertEquals(null, w.doFilter(trap));
        assertEquals(1, Recorder.received.size());
        // a class that cannot be created passes the trap on unchanged
        assertEquals(trap, entry(new String[] { "className", "no.such.Filter" }).doFilter(trap));
    }

    @Test
    public void definitionsNameTheTrapsValues() {
        SnmpPDU trap = v1Trap(".1.3.6.1.4.1.40476.1", 6, 17, "127.0.0.5");
        Vector defn = Parsers.parseTrapDefn("$Agent/$SpecificType costs $$5 $Nothing");
        assertEquals("127.0.0.5/17 costs $5 $Nothing", Parsers.applyTrapDefn(defn, trap));
        assertEquals("$Agent/$SpecificType costs $$5 $Nothing", Parsers.vectorToString(defn));
        assertEquals("", Parsers.applyTrapDefn(Parsers.parseTrapDefn("$4"), trap));
    }
}
