package com.fenterix.snmp.snmp2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.snmp.beans.SnmpTarget;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Vector;

import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;

/**
 * The OID rules, the variable type codes and the decoding of received SNMP messages that the
 * trap handling rests on.
 */
public class SnmpRulesTest {

    @Test
    public void oidWithoutLeadingDotIsUnderMib2() {
        SnmpOID a = new SnmpOID(".1.3.6.1.2.1.1.1.0");
        SnmpOID b = new SnmpOID("1.1.0");
        assertArrayEquals(new int[] { 1, 3, 6, 1, 2, 1, 1, 1, 0 }, a.toIntArray());
        assertEquals(a, b);
        assertEquals(".1.3.6.1.2.1.1.1.0", b.toString());
        assertArrayEquals(a.toIntArray(), (int[]) a.toValue());
    }

    @Test
    public void subIdentifiersReadAsUnsigned() {
        SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.4294967295");
        assertEquals(4294967295L, oid.toLongArray()[6]);
        // an index built from ints, as the MIB table code does
        assertEquals(oid, new SnmpOID(new int[] { 1, 3, 6, 1, 4, 1, -1 }));
    }

    @Test
    public void subtreeIsAPrefixTest() {
        SnmpOID root = new SnmpOID(".1.3.6.1.2.1.2.2.1.2");
        assertTrue(SnmpTarget.isInSubTree(root, new SnmpOID(".1.3.6.1.2.1.2.2.1.2.7")));
        assertFalse(SnmpTarget.isInSubTree(root, new SnmpOID(".1.3.6.1.2.1.2.2.1.3.1")));
        assertFalse(SnmpTarget.isInSubTree(root, new SnmpOID(".1.3.6.1.2.1")));
    }

    @Test
    public void variablesFromTextByTypeCode() throws Exception {
        assertEquals(12, ((SnmpInt) SnmpVar.createVariable("12", (byte) 2)).intValue());
        assertEquals("INTEGER", SnmpVar.createVariable("12", (byte) 2).getTypeString());
        assertEquals(4000000000L, ((SnmpGauge) SnmpVar.createVariable("4000000000", (byte) 66)).longValue());
        assertEquals(new BigInteger("18446744073709551615"),
                ((SnmpCounter64) SnmpVar.createVariable("18446744073709551615", (byte) 70)).toBigInteger());
        assertEquals("10.0.0.1", SnmpVar.createVariable("10.0.0.1", (byte) 64).toString());
        assertEquals("OBJID", SnmpVar.createVariable("1.3.6.1", (byte) 6).getTypeString());
        assertEquals(9378405L, ((SnmpTimeticks) SnmpVar.createVariable("1 days, 2:03:04.05", (byte) 67)).longValue());
        try {
            SnmpVar.createVariable("twelve", (byte) 2);
            fail("a bad integer must be refused");
        } catch (DefaultSnmpException expected) {
        }
        try {
            SnmpVar.createVariable("1", (byte) 99);
            fail("an unknown type must be refused");
        } catch (DefaultSnmpException expected) {
        }
    }

    @Test
    public void counter64FromHighAndLowWords() {
        SnmpCounter64 counter = new SnmpCounter64(new long[] { 2, 1 });
        assertEquals(new BigInteger("4294967298"), counter.toBigInteger());
        assertEquals("100000002", counter.toString(16));
    }

    @Test
    public void receivedV2cTrapDecodes() throws Exception {
        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        trap.setRequestID(new org.snmp4j.smi.Integer32(77));
        trap.add(new VariableBinding(new OID("1.3.6.1.2.1.1.3.0"), new TimeTicks(500)));
        trap.add(new VariableBinding(new OID("1.3.6.1.6.3.1.1.4.1.0"), new OID("1.3.6.1.4.1.9999.0.3")));
        trap.add(new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString("olt-1")));

        SnmpPDU pdu = new SnmpMessage(encodeMessage(1, "public", trap)).getPDU();
        assertTrue(pdu.decode());
        assertEquals(1, pdu.getVersion());
        assertEquals("public", pdu.getCommunity());
        assertEquals(SnmpTarget.SNMPV2TRAP, pdu.getCommand());
        Vector bindings = pdu.getVariableBindings();
        assertEquals(3, bindings.size());
        assertEquals(".1.3.6.1.4.1.9999.0.3", pdu.getVariableBinding(1).getVariable().toString());
        assertEquals("olt-1", ((SnmpVarBind) bindings.get(2)).getVariable().toString());
    }

    @Test(expected = DefaultSnmpException.class)
    public void garbageDoesNotDecode() throws Exception {
        SnmpPDU pdu = new SnmpMessage(new byte[] { 0x30, 0x05, 0x02, 0x01, 0x01, 0x04, 0x09 }).getPDU();
        if (!pdu.decode())
            throw new DefaultSnmpException("decode reported failure");
    }

    /**
     * SEQUENCE { INTEGER version, OCTET STRING community, PDU } in BER.
     */
    private static byte[] encodeMessage(int version, String community, PDU pdu) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        BER.encodeInteger(body, BER.INTEGER, version);
        BER.encodeString(body, BER.OCTETSTRING, community.getBytes("ASCII"));
        pdu.encodeBER(body);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        BER.encodeHeader(message, BER.SEQUENCE, body.size());
        message.write(body.toByteArray());
        return message.toByteArray();
    }
}
