/*
 * Stand-in for com.adventnet.snmp.beans.SnmpTarget of the AdventNet SNMP API (commercial, not
 * served by any registry): an agent (host, port, version, communities, timeout in seconds,
 * retries) with a list of OIDs, and the SNMP operations on that list: get, get-next (which moves
 * the list on to the OIDs answered, so repeated calls walk), get-all (each OID's subtree),
 * get-bulk, set and traps. Requests go through a SnmpSession of this stand-in, i.e. org.snmp4j.
 * After each operation getErrorCode/getErrorString/getErrorIndex tell how it went (0: fine;
 * 1-18 the agent's error status; 19-22 and 130 the API's own codes) and getExceptionCode the
 * SNMPv2 exception of an answered variable (128 noSuchObject, 129 noSuchInstance, 130
 * endOfMibView).
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpBitstring;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import java.math.BigInteger;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class SnmpTarget {

    private static final int SNMP_NOT_INIT = 19, INVALID_VERSION = 20, OID_NOT_SPECIFIED = 21, REQ_TIMEDOUT = 22;
    private static final byte GET = (byte) 0xa0, GETNEXT = (byte) 0xa1, SET = (byte) 0xa3, TRAP = (byte) 0xa4,
            GETBULK = (byte) 0xa5, V2TRAP = (byte) 0xa7;

    private String host = "localhost";
    private int port = 161;
    private int version = 0;
    private String community = "public";
    private String writeCommunity;
    private int timeout = 5;
    private int retries = 0;
    private int maxNumRows = 100;
    private boolean attemptPartial;
    private int maxRepetitions = 50;
    private int nonRepeaters = 0;
    private final List<SnmpOID> oids = new ArrayList<SnmpOID>();

    private int errorCode;
    private int errorIndex;
    private int exceptionCode;
    private String errorString = "";

    private SnmpSession session;

    public SnmpTarget() {
    }

    /** Closes the session of this target (a later operation opens a new one). */
    public synchronized void releaseResources() {
        if (session != null)
            session.close();
        session = null;
    }

    public void setTargetHost(String host) {
        this.host = host;
    }

    public String getTargetHost() {
        return host;
    }

    public void setTargetPort(int port) {
        this.port = port;
    }

    public int getTargetPort() {
        return port;
    }

    public void setSnmpVersion(int version) {
        this.version = version;
    }

    public int getSnmpVersion() {
        return version;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity() {
        return community;
    }

    public void setWriteCommunity(String community) {
        writeCommunity = community;
    }

    /** The community sets are sent with (the community when none was given). */
    public String getWriteCommunity() {
        return writeCommunity != null ? writeCommunity : community;
    }

    /** Seconds to wait for a response. */
    public void setTimeout(int seconds) {
        timeout = seconds;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getRetries() {
        return retries;
    }

    public void setMaxNumRows(int rows) {
        maxNumRows = rows;
    }

    public int getMaxNumRows() {
        return maxNumRows;
    }

    /** Whether get-all hands back what it got before a request failed. */
    public void setAttemptPartial(boolean attempt) {
        attemptPartial = attempt;
    }

    public void setMaxRepetitions(int n) {
        maxRepetitions = n;
    }

    public int getMaxRepetitions() {
        return maxRepetitions;
    }

    public void setNonRepeaters(int n) {
        nonRepeaters = n;
    }

    public int getNonRepeaters() {
        return nonRepeaters;
    }

    // ---- the OID list

    /** Makes the OID the only one in the list. */
    public void setSnmpOID(SnmpOID oid) {
        oids.clear();
        oids.add(oid);
    }

    /** Puts the OID at the index of the list (growing the list as needed). */
    public void setObjectID(int index, String oid) {
        while (oids.size() <= index)
            oids.add(null);
        oids.set(index, new SnmpOID(oid));
    }

    public int addSnmpOID(SnmpOID oid) {
        oids.add(oid);
        return oids.size() - 1;
    }

    public void setObjectIDList(String[] list) {
        oids.clear();
        if (list != null)
            for (String s : list)
                oids.add(new SnmpOID(s));
    }

    public String[] getObjectIDList() {
        if (oids.isEmpty())
            return null;
        String[] s = new String[oids.size()];
        for (int i = 0; i < s.length; i++)
            s[i] = oids.get(i) == null ? null : oids.get(i).toString();
        return s;
    }

    public String getObjectID() {
        return getObjectID(0);
    }

    public String getObjectID(int index) {
        return index < oids.size() && oids.get(index) != null ? oids.get(index).toString() : null;
    }

    public SnmpOID getSnmpOID() {
        return oids.isEmpty() ? null : oids.get(0);
    }

    public SnmpOID[] getSnmpOIDList() {
        return oids.isEmpty() ? null : oids.toArray(new SnmpOID[0]);
    }

    // ---- errors of the last operation

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    // ---- get

    public String snmpGet() {
        SnmpVar v = first(request(GET, oids, null));
        return v == null ? null : v.toString();
    }

    public SnmpVar snmpGet(SnmpOID oid) {
        return first(request(GET, one(oid), null));
    }

    public String[] snmpGetList() {
        return strings(snmpGetVariables());
    }

    public SnmpVar[] snmpGetVariables() {
        return vars(snmpGetVariableBindings());
    }

    public SnmpVarBind[] snmpGetVariableBindings() {
        return request(GET, oids, null);
    }

    // ---- get-next

    public String snmpGetNext() {
        SnmpVar v = snmpGetNextVariable();
        return v == null ? null : v.toString();
    }

    public SnmpVar snmpGetNextVariable() {
        SnmpVarBind[] vbs = snmpGetNextVariableBindings();
        return vbs == null ? null : vbs[0].getVariable();
    }

    /** Get-next of the given OID (the list stays as it is). */
    public SnmpVar snmpGetNext(SnmpOID oid) {
        return first(request(GETNEXT, one(oid), null));
    }

    public String[] snmpGetNextList() {
        return strings(snmpGetNextVariables());
    }

    public SnmpVar[] snmpGetNextVariables() {
        return vars(snmpGetNextVariableBindings());
    }

    /** Get-next of the list; the list becomes the OIDs answered. */
    public SnmpVarBind[] snmpGetNextVariableBindings() {
        SnmpVarBind[] vbs = request(GETNEXT, oids, null);
        if (vbs != null)
            for (int i = 0; i < vbs.length && i < oids.size(); i++)
                oids.set(i, vbs[i].getObjectID());
        return vbs;
    }

    // ---- get-all: each OID's subtree, one get-next after the other

    public String[][] snmpGetAllList() {
        return strings(snmpGetAllVariableBindings());
    }

    /** Per OID of the list, the bindings of its subtree (at most getMaxNumRows()). */
    public SnmpVarBind[][] snmpGetAllVariableBindings() {
        if (oids.isEmpty()) {
            error(OID_NOT_SPECIFIED, 0);
            return null;
        }
        SnmpVarBind[][] all = new SnmpVarBind[oids.size()][];
        int failed = 0;
        for (int i = 0; i < all.length; i++) {
            SnmpOID root = oids.get(i);
            List<SnmpVarBind> column = new ArrayList<SnmpVarBind>();
            SnmpOID at = root;
            while (column.size() < maxNumRows) {
                SnmpVarBind[] vbs = request(GETNEXT, one(at), null);
                if (vbs == null) {
                    if (errorCode == REQ_TIMEDOUT || errorCode == SNMP_NOT_INIT)
                        failed = errorCode;
                    break;
                }
                SnmpVarBind vb = vbs[0];
                if (!inSubtree(root, vb.getObjectID()))
                    break;
                column.add(vb);
                at = vb.getObjectID();
            }
            all[i] = column.toArray(new SnmpVarBind[0]);
            if (failed != 0 && !attemptPartial)
                return null;
        }
        if (failed != 0)
            error(failed, 0);
        else
            error(0, 0);
        return all;
    }

    // ---- get-bulk (SNMPv2c)

    public String[][] snmpGetBulkList() {
        return strings(snmpGetBulkVariableBindings());
    }

    /** Per OID of the list: one binding for a non-repeater, up to max-repetitions for the rest. */
    public SnmpVarBind[][] snmpGetBulkVariableBindings() {
        if (version == 0) {
            error(INVALID_VERSION, 0);
            return null;
        }
        SnmpVarBind[] vbs = request(GETBULK, oids, null);
        if (vbs == null)
            return null;
        int n = oids.size(), nr = Math.min(Math.max(nonRepeaters, 0), n), m = n - nr;
        SnmpVarBind[][] result = new SnmpVarBind[n][];
        for (int i = 0; i < nr; i++)
            result[i] = new SnmpVarBind[] { vbs[i] };
        int reps = m == 0 ? 0 : (vbs.length - nr) / m;
        for (int j = 0; j < m; j++) {
            result[nr + j] = new SnmpVarBind[reps];
            for (int r = 0; r < reps; r++)
                result[nr + j][r] = vbs[nr + r * m + j];
        }
        return result;
    }

    // ---- set

    /** Sets the first OID; the type comes from the agent's current value (else INTEGER for a number, else STRING). */
    public String snmpSet(String value) throws DataException {
        String[] r = snmpSetList(new String[] { value });
        return r == null ? null : r[0];
    }

    /** Sets the first OID to the value read as the given ASN.1 type. */
    public String snmpSet(String value, byte type) throws DataException {
        SnmpVar v = snmpSetVariable(variable(value, type));
        return v == null ? null : v.toString();
    }

    /** Sets each OID of the list to the value at the same index. */
    public String[] snmpSetList(String[] values) throws DataException {
        if (values == null || values.length != oids.size())
            throw new DataException("Number of values does not match number of OIDs");
        SnmpVar[] vars = new SnmpVar[values.length];
        for (int i = 0; i < vars.length; i++)
            vars[i] = variable(values[i], typeOf(oids.get(i), values[i]));
        return strings(snmpSetVariables(vars));
    }

    public SnmpVar snmpSetVariable(SnmpVar var) throws DataException {
        SnmpVar[] r = snmpSetVariables(new SnmpVar[] { var });
        return r == null ? null : r[0];
    }

    public SnmpVar[] snmpSetVariables(SnmpVar[] vars) throws DataException {
        if (vars == null || vars.length != oids.size())
            throw new DataException("Number of values does not match number of OIDs");
        return vars(request(SET, oids, vars));
    }

    // ---- traps

    /**
     * Sends a trap to the target host and port: an SNMPv1 trap, or for SNMPv2c the equivalent
     * notification (sysUpTime.0, snmpTrapOID.0 as RFC 3584 maps it, then the bindings). The
     * values go with the OIDs of the list at the same index.
     */
    public void snmpSendTrap(SnmpOID enterprise, String agentHost, int genericType, int specificType, long upTime,
            SnmpVar[] values) throws DataException {
        int n = values == null ? 0 : values.length;
        if (n > oids.size())
            throw new DataException("Number of values does not match number of OIDs");
        SnmpPDU pdu = new SnmpPDU();
        if (version == 0) {
            pdu.setCommand(TRAP);
            pdu.setEnterprise(enterprise);
            try {
                pdu.setAgentAddress(agentHost == null ? InetAddress.getLocalHost() : InetAddress.getByName(agentHost));
            } catch (Exception e) {
                throw new DataException("Invalid agent address: " + agentHost);
            }
            pdu.setTrapType(genericType);
            pdu.setSpecificType(specificType);
            pdu.setUpTime(upTime);
        } else {
            pdu.setCommand(V2TRAP);
            pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.3.0"), new SnmpTimeticks(upTime)));
            String trapOid = genericType >= 0 && genericType < 6 ? ".1.3.6.1.6.3.1.1.5." + (genericType + 1)
                    : enterprise + ".0." + specificType;
            pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.6.3.1.1.4.1.0"), new SnmpOID(trapOid)));
        }
        for (int i = 0; i < n; i++)
            pdu.addVariableBinding(new SnmpVarBind(oids.get(i), values[i]));
        try {
            open().send(address(pdu));
            error(0, 0);
        } catch (SnmpException e) {
            error(SNMP_NOT_INIT, 0);
            errorString = e.getMessage();
        }
    }

    // ---- the requests

    private synchronized SnmpSession open() throws SnmpException {
        if (session == null) {
            SnmpSession s = new SnmpSession(new SnmpAPI());
            s.open();
            session = s;
        }
        return session;
    }

    private SnmpPDU address(SnmpPDU pdu) {
        pdu.setRemoteHost(host);
        pdu.setRemotePort(port);
        pdu.setVersion(version);
        pdu.setCommunity(community);
        pdu.setWriteCommunity(getWriteCommunity());
        pdu.setTimeout(timeout * 1000);
        pdu.setRetries(retries);
        return pdu;
    }

    /** One request for the OIDs (with the values for a set); the answered bindings, or null on error. */
    private SnmpVarBind[] request(byte command, List<SnmpOID> list, SnmpVar[] values) {
        exceptionCode = 0;
        if (list.isEmpty() || list.contains(null)) {
            error(OID_NOT_SPECIFIED, 0);
            return null;
        }
        for (SnmpOID o : list)
            if (o.toIntArray() == null) {
                error(OID_NOT_SPECIFIED, 0);
                return null;
            }
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(command);
        if (command == GETBULK) {
            pdu.setNonRepeaters(nonRepeaters);
            pdu.setMaxRepetitions(maxRepetitions);
        }
        for (int i = 0; i < list.size(); i++) {
            if (values == null)
                pdu.addNull(list.get(i));
            else
                pdu.addVariableBinding(new SnmpVarBind(list.get(i), values[i]));
        }
        SnmpPDU resp;
        try {
            resp = open().syncSend(address(pdu));
        } catch (SnmpException e) {
            error(SNMP_NOT_INIT, 0);
            errorString = e.getMessage();
            return null;
        }
        if (resp == null) {
            error(REQ_TIMEDOUT, 0);
            return null;
        }
        if (resp.getErrstat() != 0) {
            error(resp.getErrstat(), resp.getErrindex());
            return null;
        }
        SnmpVarBind[] vbs = (SnmpVarBind[]) resp.getVariableBindings().toArray(new SnmpVarBind[0]);
        for (int i = 0; i < vbs.length; i++) {
            SnmpVar v = vbs[i].getVariable();
            if (v instanceof SnmpNull && !"NULL".equals(v.toString()) && command != GETBULK) {
                exceptionCode = exception(v.toString());
                error(exceptionCode == 130 ? 130 : 2, i + 1);
                return null;
            }
        }
        error(0, 0);
        return vbs;
    }

    private static int exception(String text) {
        return text.startsWith("noSuchObject") ? 128 : text.startsWith("noSuchInstance") ? 129 : 130;
    }

    private void error(int code, int index) {
        errorCode = code;
        errorIndex = index;
        errorString = code == 0 ? "" : ErrorMessages.getErrorString(code);
    }

    /** The type to set a text under: the agent's current value's type, else INTEGER for a number, else STRING. */
    private byte typeOf(SnmpOID oid, String value) {
        SnmpVar current = snmpGet(oid);
        if (current != null && !(current instanceof SnmpNull))
            return current.getType();
        try {
            Integer.parseInt(value.trim());
            return 2;
        } catch (NumberFormatException e) {
            return 4;
        }
    }

    /** The text read as a value of the ASN.1 type. */
    private static SnmpVar variable(String value, byte type) throws DataException {
        try {
            switch (type) {
            case 2:
                return new SnmpInt(Integer.parseInt(value.trim()));
            case 3:
                return new SnmpBitstring(value);
            case 4:
                return new SnmpString(value);
            case 5:
                return new SnmpNull();
            case 6:
                SnmpOID oid = new SnmpOID(value);
                if (oid.toIntArray() == null)
                    throw new DataException("Invalid OID: " + value);
                return oid;
            case 64:
                return new SnmpIpAddress(value);
            case 65:
                return new SnmpCounter(Long.parseLong(value.trim()));
            case 66:
                return new SnmpGauge(Long.parseLong(value.trim()));
            case 67:
                return new SnmpTimeticks(Long.parseLong(value.trim()));
            case 70:
                return new SnmpCounter64(new BigInteger(value.trim()));
            default:
                throw new DataException("Unsupported type " + type);
            }
        } catch (IllegalArgumentException e) {
            throw new DataException("Invalid value \"" + value + "\" for type " + type);
        }
    }

    private static List<SnmpOID> one(SnmpOID oid) {
        List<SnmpOID> l = new ArrayList<SnmpOID>();
        l.add(oid);
        return l;
    }

    private static SnmpVar first(SnmpVarBind[] vbs) {
        return vbs == null || vbs.length == 0 ? null : vbs[0].getVariable();
    }

    private static SnmpVar[] vars(SnmpVarBind[] vbs) {
        if (vbs == null)
            return null;
        SnmpVar[] v = new SnmpVar[vbs.length];
        for (int i = 0; i < v.length; i++)
            v[i] = vbs[i].getVariable();
        return v;
    }

    private static String[] strings(SnmpVar[] vars) {
        if (vars == null)
            return null;
        String[] s = new String[vars.length];
        for (int i = 0; i < s.length; i++)
            s[i] = vars[i] == null ? null : vars[i].toString();
        return s;
    }

    private static String[][] strings(SnmpVarBind[][] vbs) {
        if (vbs == null)
            return null;
        String[][] s = new String[vbs.length][];
        for (int i = 0; i < s.length; i++)
            s[i] = strings(vars(vbs[i]));
        return s;
    }

    private static boolean inSubtree(SnmpOID root, SnmpOID oid) {
        int[] r = root.toIntArray(), o = oid.toIntArray();
        if (o == null || o.length <= r.length)
            return false;
        for (int i = 0; i < r.length; i++)
            if (r[i] != o[i])
                return false;
        return true;
    }
}
