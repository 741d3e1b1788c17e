/*
 * Checks that SnmpVar.createVariable turns text and an SNMP type code into the matching wrapper,
 * and that bad text or an unknown code is refused. It also checks that a binding received through
 * the adventnet classes whose type has no wrapper can be copied into a new PDU. Finally, a byte
 * message that does not decode must be refused, either by throwing or by decode returning false.
 */
package com.fenterix.snmp.snmp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;

import org.junit.Test;

/**
 * The variable type codes and the refusal of a message that does not decode, which the trap
 * handling rests on.
 */
public class SnmpRulesTest {

    @Test
    public void variablesFromTextByTypeCode() throws Exception {
        assertEquals(12, ((SnmpInt) SnmpVar.createVariable("12", (byte) 2)).intValue());
        assertEquals("INTEGER", SnmpVar.createVariable("12", (byte) 2).getTypeString());
        // 4000000000 is above the int maximum, so the gauge value is read back as a long.
        assertEquals(4000000000L, ((SnmpGauge) SnmpVar.createVariable("4000000000", (byte) 66)).longValue());
        // 18446744073709551615 is 2^64 - 1, beyond any long, so the counter is compared as a
        // BigInteger.
        assertEquals(new BigInteger("18446744073709551615"),
                ((SnmpCounter64) SnmpVar.createVariable("18446744073709551615", (byte) 70)).toBigInteger());
        assertEquals("10.0.0.1", SnmpVar.createVariable("10.0.0.1", (byte) 64).toString());
        assertEquals("OBJID", SnmpVar.createVariable("1.3.6.1", (byte) 6).getTypeString());
        // Timeticks count hundredths: 1 day 8640000, 2 h 720000, 3 min 18000, 4 s 400, plus 5,
        // giving 9378405.
        assertEquals(9378405L, ((SnmpTimeticks) SnmpVar.createVariable("1 days, 2:03:04.05", (byte) 67)).longValue());
        try {
            // Text that is no number must throw DefaultSnmpException rather than yield a value.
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
    public void aVarBindOfATypeWithoutWrapperCanBeSentOn() throws Exception {
        // an agent's Opaque value (type 68), which no wrapper class maps
        com.adventnet.snmp.snmp2.SnmpPDU received = new com.adventnet.snmp.snmp2.SnmpPDU();
        received.addVariableBinding(new com.adventnet.snmp.snmp2.SnmpVarBind(
                new com.adventnet.snmp.snmp2.SnmpOID(".1.3.6.1.4.1.2021.10.1.6.1"), new com.adventnet.snmp.snmp2.SnmpOpaque("0.5")));
        SnmpPDU forward = new SnmpPDU();
        // Wraps the adventnet PDU in this package's SnmpPDU and moves its first binding into a
        // fresh PDU. The OID is kept and the Opaque value, having no wrapper, reads as NULLOBJ.
        forward.addVariableBinding(new SnmpPDU(received).getVariableBinding(0));
        assertEquals(new SnmpOID(".1.3.6.1.4.1.2021.10.1.6.1"), forward.getObjectID(0));
        assertEquals("NULLOBJ", forward.getVariableBinding(0).getVariable().getTypeString());
    }

    @Test(expected = DefaultSnmpException.class)
    public void garbageDoesNotDecode() throws Exception {
        SnmpPDU pdu = new SnmpMessage(new byte[] { 0x30, 0x05, 0x02, 0x01, 0x01, 0x04, 0x09 }).getPDU();
        // A false return is turned into the expected exception, so a throwing getPDU and a failing
        // decode both pass.
        if (!pdu.decode())
            throw new DefaultSnmpException("decode reported failure");
    }
}
