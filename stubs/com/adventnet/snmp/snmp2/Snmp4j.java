/*
 * Part of the stand-in for the AdventNet SNMP API (com.adventnet.snmp.snmp2, commercial, not
 * served by any registry): turns its values and PDUs into org.snmp4j ones and back, and encodes
 * and decodes whole SNMPv1/v2c messages (version, community, PDU) in BER.
 */
package com.adventnet.snmp.snmp2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.BitString;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Converts between this package's values and PDUs and the org.snmp4j ones, and reads and writes
 * whole SNMPv1/v2c BER messages. encode() builds the org.snmp4j PDU with toPDU(), uses the write
 * community for a SET when one is set, else the community, else "public", and writes a SEQUENCE
 * header whose length is the sum of the three parts' BER lengths. decode() reads that header, the
 * version and the community, decodes a PDUv1 for version 0 and then fills the SnmpPDU through
 * fromPDU(). In fromPDU() the 1-based error index marks its binding, and every IOException or
 * RuntimeException in decode() becomes an SnmpException.
 */
final class Snmp4j {

    private Snmp4j() {
    }

    /** The AdventNet value for an org.snmp4j value. */
    static SnmpVar toVar(Variable v) {
        if (v instanceof Counter32)
            return wrap(new SnmpCounter(0), v);
        if (v instanceof TimeTicks)
            return wrap(new SnmpTimeticks(0), v);
        if (v instanceof Gauge32 || v instanceof UnsignedInteger32)
            return wrap(new SnmpGauge(0), v);
        if (v instanceof Integer32)
            return new SnmpInt(((Integer32) v).getValue());
        if (v instanceof Counter64)
            return new SnmpCounter64(new java.math.BigInteger(Long.toUnsignedString(((Counter64) v).getValue())));
        if (v instanceof IpAddress)
            return new SnmpIpAddress(((IpAddress) v).toByteArray());
        if (v instanceof Opaque)
            return new SnmpOpaque((Opaque) v);
        if (v instanceof BitString)
            return new SnmpBitstring((BitString) v);
        if (v instanceof OctetString)
            return new SnmpString(((OctetString) v).getValue());
        if (v instanceof OID)
            return new SnmpOID((OID) v);
        if (v instanceof Null)
            return new SnmpNull((Null) v);
        throw new IllegalArgumentException("unsupported SNMP type " + v.getSyntaxString());
    }

    private static SnmpVar wrap(SnmpUnsignedInt empty, Variable v) {
        ((UnsignedInteger32) empty.value).setValue(((UnsignedInteger32) v).getValue());
        return empty;
    }

    /** The org.snmp4j PDU for an AdventNet PDU (PDUv1 for SNMPv1). */
    static PDU toPDU(SnmpPDU p) {
        PDU pdu;
        if (p.getVersion() == 0) {
            PDUv1 v1 = new PDUv1();
            if (p.getCommand() == PDU.V1TRAP) {
                if (p.getEnterprise() != null)
                    v1.setEnterprise(p.getEnterprise().toOID());
                InetAddress agent = p.getAgentAddress();
                v1.setAgentAddress(agent == null ? new IpAddress("0.0.0.0") : new IpAddress(agent));
                v1.setGenericTrap(p.getTrapType());
                v1.setSpecificTrap(p.getSpecificType());
                v1.setTimestamp(p.getUpTime());
            }
            pdu = v1;
        } else
            pdu = new PDU();
        pdu.setType(p.getCommand());
        pdu.setRequestID(new Integer32(p.getReqid()));
        if (p.getCommand() == PDU.GETBULK) {
            pdu.setNonRepeaters(p.getNonRepeaters());
            pdu.setMaxRepetitions(p.getMaxRepetitions());
        } else if (p.getCommand() != PDU.V1TRAP) {
            pdu.setErrorStatus(p.getErrstat());
            pdu.setErrorIndex(p.getErrindex());
        }
        for (Object o : p.getVariableBindings()) {
            SnmpVarBind vb = (SnmpVarBind) o;
            pdu.add(new VariableBinding(vb.getObjectID().toOID(),
                    vb.getVariable() == null ? new Null() : vb.getVariable().value));
        }
        return pdu;
    }

    /** Fills the AdventNet PDU from an org.snmp4j PDU. */
    static void fromPDU(PDU pdu, SnmpPDU p) {
        p.setCommand((byte) pdu.getType());
        p.setReqid(pdu.getRequestID().getValue());
        if (pdu.getType() == PDU.GETBULK) {
            p.setNonRepeaters(pdu.getNonRepeaters());
            p.setMaxRepetitions(pdu.getMaxRepetitions());
        } else {
            p.setErrstat(pdu.getErrorStatus());
            p.setErrindex(pdu.getErrorIndex());
        }
        if (pdu instanceof PDUv1 && pdu.getType() == PDU.V1TRAP) {
            PDUv1 v1 = (PDUv1) pdu;
            p.setEnterprise(new SnmpOID(v1.getEnterprise()));
            p.setAgentAddress(v1.getAgentAddress().getInetAddress());
            p.setTrapType(v1.getGenericTrap());
            p.setSpecificType(v1.getSpecificTrap());
            p.setUpTime(v1.getTimestamp());
        }
        p.getVariableBindings().clear();
        int i = 1;
        for (VariableBinding vb : pdu.getVariableBindings()) {
            SnmpVarBind b = new SnmpVarBind(new SnmpOID(vb.getOid()), toVar(vb.getVariable()));
            if (i++ == pdu.getErrorIndex())
                b.errindex = pdu.getErrorIndex();
            p.addVariableBinding(b);
        }
    }

    /** The BER message: SEQUENCE { version, community, PDU }. */
    static byte[] encode(SnmpPDU p) {
        try {
            PDU pdu = toPDU(p);
            Integer32 version = new Integer32(p.getVersion());
            String comm = p.getCommand() == PDU.SET && p.getWriteCommunity() != null
                    ? p.getWriteCommunity() : p.getCommunity();
            OctetString community = new OctetString(comm == null ? "public" : comm);
            int length = version.getBERLength() + community.getBERLength() + pdu.getBERLength();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BER.encodeHeader(out, BER.SEQUENCE, length);
            version.encodeBER(out);
            community.encodeBER(out);
            pdu.encodeBER(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a BER message into the PDU (version, community and the PDU's fields). */
    static void decode(byte[] data, SnmpPDU p) throws SnmpException {
        try {
            BERInputStream in = new BERInputStream(ByteBuffer.wrap(data));
            BER.MutableByte type = new BER.MutableByte();
            BER.decodeHeader(in, type);
            if (type.getValue() != BER.SEQUENCE)
                throw new SnmpException("not an SNMP message");
            Integer32 version = new Integer32();
            version.decodeBER(in);
            OctetString community = new OctetString();
            community.decodeBER(in);
            PDU pdu = version.getValue() == 0 ? new PDUv1() : new PDU();
            pdu.decodeBER(in);
            p.setVersion(version.getValue());
            p.setCommunity(community.toString());
            fromPDU(pdu, p);
        } catch (IOException | RuntimeException e) {
            throw new SnmpException("cannot decode SNMP message: " + e.getMessage());
        }
    }
}
