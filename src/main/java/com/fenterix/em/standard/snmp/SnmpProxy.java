/*
 * Turns table, row and write requests into SNMP PDUs and decodes the answers. The constructor
 * picks the executor once: a remote one found by RMI lookup when the parameters mark a client and
 * LiteContext.isLCTModel() is false, otherwise a local SnmpExecutor, which is also the fallback
 * when the lookup fails. Every request is filled by initRequestPdu from the shared SnmpParameter
 * and sent through send. loadTable repeats GETNEXT, feeding each row's instance suffix back as the
 * next starting point and decoding index values with generateIndexValue, while loadRow and saveRow
 * each make a single round trip.
 */
package com.fenterix.em.standard.snmp;

import com.fenterix.em.framework.model.snmp.DefaultSnmpPduException;
import com.fenterix.em.framework.model.snmp.ISnmpExecutor;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.inms.topoui.Main;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.snmp.beans.SnmpTrapListener;
import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpCounter;
import com.fenterix.snmp.snmp2.SnmpCounter64;
import com.fenterix.snmp.snmp2.SnmpGauge;
import com.fenterix.snmp.snmp2.SnmpInt;
import com.fenterix.snmp.snmp2.SnmpIpAddress;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpString;
import com.fenterix.snmp.snmp2.SnmpTimeticks;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.math.BigInteger;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * ISnmpProxy over SNMP: rows are read with GET, tables walked with GETNEXT and rows written with
 * SET, each request sent by an ISnmpExecutor (the server's on a client, a local one otherwise).
 */
public class SnmpProxy implements ISnmpProxy {
    /**
     * Command codes passed to setCommand; these three are the only commands the proxy sends.
     */
    private static final byte GET = (byte) 0xa0;
    private static final byte GETNEXT = (byte) 0xa1;
    private static final byte SET = (byte) 0xa3;

    /**
     * Set once in the constructor; it stays null if both the RMI lookup and the local creation
     * fail, and send then throws for every request.
     */
    private ISnmpExecutor fSnmpExecutor;
    /**
     * The object the caller passed in, not a copy, so the setters below change the parameters of
     * all later requests.
     */
    private SnmpParameter fParameter;

    public SnmpProxy(ISnmpParameter aParameter) {
        // Any other ISnmpParameter implementation fails here with a ClassCastException.
        fParameter = (SnmpParameter) aParameter;
        initSnmpExecutor();
    }

    private void initSnmpExecutor() {
        if (fParameter.isClient() && !LiteContext.isLCTModel()) {
            try {
                // On success the return skips the local creation below, and every request then
                // travels over RMI to the server's executor.
                fSnmpExecutor = (ISnmpExecutor) Naming.lookup(String.format("rmi://%s:%s/SnmpExecutor", Main.SERVER_NAME, Main.RMI_PORT));
                return;
            } catch (Exception e) {
                // A failed lookup is only logged; control falls through to a local executor, so
                // requests then go out from this process.
                fLogger.error("Error in lookup remote api", e);
            }
        }
        try {
            fSnmpExecutor = new SnmpExecutor();
        } catch (RemoteException e) {
            fLogger.error("Error in create SnmpExecutor", e);
        }
    }

    public String getTargetHost() {
        return fParameter.getTargetHost();
    }

    public void setTargetHost(String aHost) {
        fParameter.setTargetHost(aHost);
    }

    public String getReadCommunity() {
        return fParameter.getReadCommunity();
    }

    public void setReadCommunity(String aCommunity) {
        fParameter.setReadCommunity(aCommunity);
    }

    public String getWriteCommunity() {
        return fParameter.getWriteCommunity();
    }

    public void setWriteCommunity(String aCommunity) {
        fParameter.setWriteCommunity(aCommunity);
    }

    public int getSnmpVersion() {
        return fParameter.getSnmpVersion();
    }

    public void setSnmpVersion(int aVersion) {
        fParameter.setSnmpVersion(aVersion);
    }

    public int getTargetPort() {
        return fParameter.getTargetPort();
    }

    public void setTargetPort(int aPort) {
        fParameter.setTargetPort(aPort);
    }

    public int getTimeout() {
        return fParameter.getTimeout();
    }

    public void setTimeout(int aTimeout) {
        fParameter.setTimeout(aTimeout);
    }

    public int getRetries() {
        return fParameter.getRetries();
    }

    public void setRetries(int aRetries) {
        fParameter.setRetries(aRetries);
    }

    /**
     * The shorter overloads fill in defaults: no index decoding, rowsPerFetch 1, retrieveCount 0
     * (no limit), and neither sub-table index nor prefix.
     */
    public Vector loadTable(String[] anOidList) throws DefaultSnmpException {
        return loadTable(anOidList, null);
    }

    public Vector loadTable(String[] anOidList, int[] indexByteCountList) throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, 1);
    }

    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch) throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, rowsPerFetch, 0);
    }

    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount)
            throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, rowsPerFetch, retrieveCount, null, null);
    }

    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount,
            String aSubTableIndex) throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, rowsPerFetch, retrieveCount, aSubTableIndex, null);
    }

    /**
     * Walks the columns row by row with GETNEXT, the first column giving the rows. Each row is
     * [index values..., column values...], a column without value in the row giving null. The walk
     * ends at the end of the first column, after retrieveCount rows (0: no limit), or, with a
     * prefix such as "3.2", when the index leaves the rows starting with it. Without a prefix the
     * walk starts after aSubTableIndex when one is given (e.g. a partial alarm sync's last sequence
     * number), else at the first row.
     */
    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount,
            String aSubTableIndex, String prefix) throws DefaultSnmpException {
        Vector result = new Vector();
        // An empty column list gives an empty result without any request; the array itself must
        // not be null.
        if (anOidList.length == 0) {
            fLogger.warn("oid list is null");
            return result;
        }
        // Each row starts with this many decoded index values, followed by one slot per column.
        int indexCount = (indexByteCountList == null) ? 0 : indexByteCountList.length;
        // Passed through SnmpOID so it has the same textual form as the OIDs read back from
        // responses, which are compared against it with startsWith.
        String firstColumn = new SnmpOID(anOidList[0]).toString();
        // A prefix takes precedence over aSubTableIndex, and an empty string counts as absent for
        // both.
        String index = (prefix == null || prefix.length() == 0)
                ? (aSubTableIndex == null || aSubTableIndex.length() == 0 ? null : aSubTableIndex) : prefix;

        // A retrieveCount of 0 or below means no row limit; with 50 the loop stops once 50 rows
        // are stored.
        while (retrieveCount <= 0 || result.size() < retrieveCount) {
            SnmpPDU requestPdu = new SnmpPDU();
            initRequestPdu(requestPdu);
            requestPdu.setCommand(GETNEXT);
            for (int i = 0; i < anOidList.length; i++) {
                // The first request without a start index names the bare columns, so GETNEXT
                // returns the first row; later requests name column.index, so the agent answers
                // with the following row, e.g. after row 3 each column is sent as column.3.
                requestPdu.addVariableBinding(new SnmpVarBind(new SnmpOID(index == null ? anOidList[i] : anOidList[i] + "." + index), null));
            }
            SnmpPDU responsePdu = send(requestPdu);
            if (responsePdu == null) {
                fLogger.error("Response PDU is null");
                throw new DefaultSnmpException("Response PDU is null");
            }
            // Unlike loadRow, an error status ends the walk quietly and returns the rows gathered
            // so far instead of throwing.
            if (hasErrorInResponse(responsePdu)) {
                // v1 agents answer noSuchName at the end of the MIB view.
                break;
            }
            Vector<SnmpVarBind> varBindList = responsePdu.getVariableBindings();
            SnmpVarBind first = varBindList.get(0);
            String firstOid = first.getObjectID().toString();
            // The walk ends when the first column has no value or GETNEXT has left it; appending
            // the dot keeps an OID under column ...1.10 from passing as one under column ...1.1.
            if (isNoValue(first.getVariable()) || !firstOid.startsWith(firstColumn + ".")) {
                break;
            }
            // The row's instance suffix: first column 1.3.6.1.2.1.2.2.1.1 and returned OID
            // 1.3.6.1.2.1.2.2.1.1.7 give "7".
            String rowIndex = firstOid.substring(firstColumn.length() + 1);
            // Only checked when a prefix is given; with prefix "3.2" the row "3.2.5" is kept and
            // "4.1" stops the walk.
            if (prefix != null && reachEndOfIndex(rowIndex, prefix)) {
                break;
            }

            Object[] rowData = new Object[indexCount + anOidList.length];
            // The sub-identifiers after the first column form the row's instance and are decoded
            // into the first indexCount slots.
            generateIndexValue(buildSubOidArray(firstColumn, firstOid), indexByteCountList, rowData);
            for (int i = 0; i < anOidList.length; i++) {
                SnmpVarBind varBind = varBindList.get(i);
                String column = new SnmpOID(anOidList[i]).toString();
                // A column whose GETNEXT jumped past this row, as in a sparse column, or that
                // returned no value, leaves its slot null, so every row keeps the same length.
                if (!isNoValue(varBind.getVariable()) && varBind.getObjectID().toString().equals(column + "." + rowIndex)) {
                    rowData[indexCount + i] = extractVarObject(varBind.getVariable());
                }
            }
            result.add(rowData);
            // Every column restarts from the first column's row index, which keeps all columns
            // aligned on the rows of the first one.
            index = rowIndex;
        }
        return result;
    }

    /**
     * Returns the sub-identifiers that newOid has beyond the length of oldOid.
     */
    private long[] buildSubOidArray(String oldOid, String newOid) {
        // In loadTable newOid always starts with oldOid plus a dot, so the length difference is at
        // least one sub-identifier.
        long[] oldItemIndex = new SnmpOID(oldOid).toLongArray();
        long[] newItemIndex = new SnmpOID(newOid).toLongArray();

        long[] subOidArray = new long[newItemIndex.length - oldItemIndex.length];
        System.arraycopy(newItemIndex, oldItemIndex.length, subOidArray, 0, newItemIndex.length - oldItemIndex.length);

        return subOidArray;
    }

    /**
     * Reads the given instance OIDs with one GET. A value the agent does not have is null.
     */
    public Object[] loadRow(String[] anOidList) throws DefaultSnmpException {
        SnmpPDU requestPdu = new SnmpPDU();
        initRequestPdu(requestPdu);
        requestPdu.setCommand(GET);
        for (int i = 0; i < anOidList.length; i++) {
            requestPdu.addVariableBinding(new SnmpVarBind(new SnmpOID(anOidList[i]), null));
        }

        SnmpPDU responsePdu = send(requestPdu);
        if (responsePdu == null) {
            fLogger.error("Response PDU is null");
            throw new DefaultSnmpException("Response PDU is null");
        }
        // Any status other than 0 or -1 throws a DefaultSnmpPduException with the agent's error
        // status and index, so one bad OID fails the whole row.
        if (hasErrorInResponse(responsePdu)) {
            throw buildException(responsePdu);
        }

        Vector<SnmpVarBind> varBindList = responsePdu.getVariableBindings();
        Object[] rowData = new Object[anOidList.length];
        // Bindings are matched by position: binding i is taken as the answer for anOidList[i].
        for (int i = 0; i < anOidList.length; i++) {
            SnmpVar var = varBindList.get(i).getVariable();
            rowData[i] = isNoValue(var) ? null : extractVarObject(var);
        }
        return rowData;
    }

    @Deprecated
    public Object[] loadRow(String[] anOidList, int[] indexByteCountList) throws DefaultSnmpException {
        return loadRow(anOidList);
    }

    public boolean saveRow(String[] anOidList, Object[] aValueList, byte[] aTypeList) throws DefaultSnmpException {
        SnmpPDU requestPdu = new SnmpPDU();
        initRequestPdu(requestPdu);
        requestPdu.setCommand(SET);
        // The loop runs over aValueList, so anOidList and aTypeList must be at least as long;
        // entries are matched by position.
        for (int i = 0; i < aValueList.length; i++) {
            if (aValueList[i] == null) {
                // A column the bean has no value for (left unset) is not sent: the agent keeps
                // its own value or default.
                continue;
            }
            // A type tag not handled by createSnmpVar gives a null variable in this binding.
            SnmpVar tmpVar = createSnmpVar(aValueList[i], aTypeList[i]);
            requestPdu.addVariableBinding(new SnmpVarBind(new SnmpOID(anOidList[i]), tmpVar));
        }

        SnmpPDU responsePdu = send(requestPdu);
        // A missing response is reported as false, while an error status throws, so callers have
        // to handle both outcomes.
        if (responsePdu == null) {
            fLogger.error("Response PDU is null");
            return false;
        }
        if (hasErrorInResponse(responsePdu)) {
            throw buildException(responsePdu);
        }
        return true;
    }

    /**
     * All three request kinds pass through here.
     */
    private SnmpPDU send(SnmpPDU requestPdu) throws DefaultSnmpException {
        if (fSnmpExecutor == null) {
            throw new DefaultSnmpException("No SNMP executor");
        }
        try {
            return fSnmpExecutor.syncSend(requestPdu);
        } catch (RemoteException e) {
            // A RemoteException is rethrown as DefaultSnmpException with its message, so callers
            // deal with a single exception type.
            fLogger.error("Error in remote api", e);
            throw new DefaultSnmpException(e.getMessage());
        }
    }

    private void initRequestPdu(SnmpPDU requestPdu) {
        requestPdu.setRemoteHost(fParameter.getTargetHost());
        requestPdu.setRemotePort(fParameter.getTargetPort());
        // The agent address is set to the target host as well.
        requestPdu.setAgentAddr(fParameter.getTargetHost());

        requestPdu.setVersion(fParameter.getSnmpVersion());
        // Both communities are set on every PDU, for GET and SET alike.
        requestPdu.setCommunity(fParameter.getReadCommunity());
        requestPdu.setWriteCommunity(fParameter.getWriteCommunity());
        // The timeout is kept in seconds but set in milliseconds, so the default 5 becomes 5000.
        requestPdu.setTimeout(second2Millisecond(fParameter.getTimeout()));
        requestPdu.setRetries(fParameter.getRetries());
    }

    /**
     * Values above 1000 are taken as already in milliseconds.
     */
    private int second2Millisecond(int timeout) {
        // For example 1500 stays 1500 ms and 30 becomes 30000 ms; exactly 1000 still counts as
        // seconds and becomes 1000000.
        if (timeout > 1000) {
            return timeout;
        }
        return timeout * 1000;
    }

    /**
     * A NULL (5) in a response stands for noSuchObject, noSuchInstance or endOfMibView.
     */
    private boolean isNoValue(SnmpVar var) {
        // A missing variable also counts as no value, so callers can check both cases with one
        // test.
        return var == null || var.getType() == 5;
    }

    /**
     * OCTET STRING as bytes, Counter64 as BigInteger, the others as their plain Java value.
     */
    private Object extractVarObject(SnmpVar var) {
        // Tag 4 is returned as the raw bytes rather than through getVarObject; tag 70 becomes a
        // BigInteger, because an unsigned 64-bit counter can exceed a long.
        switch (var.getType()) {
        case 4:
            return var.toBytes();
        case 70:
            return ((SnmpCounter64) var).toBigInteger();
        default:
            return var.getVarObject();
        }
    }

    /**
     * True once index has left the subtree named by prefix.
     */
    private boolean reachEndOfIndex(String index, String prefix) {
        // With a null argument the walk is never ended from here.
        if (index == null || prefix == null) {
            return false;
        }

        // Parts are compared as strings after splitting on dots, so "3.10" leaves prefix "3.2" at
        // its second part, and "3" is out because it has fewer parts than the prefix.
        String[] split1 = index.split("\\.");
        String[] split2 = prefix.split("\\.");

        if (split1.length < split2.length) {
            return true;
        }

        for (int i = 0; i < split2.length; i++) {
            if (!split2[i].equals(split1[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the instance sub-identifiers of a row into its index values, by the byte count of
     * each index part: -2 all remaining bytes, -1 length-prefixed bytes, 0 the whole instance as a
     * dotted string, 1 an Integer, 2 an unsigned Long, 4 a dotted IP address, 6 MAC bytes, other n
     * that many bytes.
     */
    private void generateIndexValue(long[] subOidArray, int[] indexByteCountList, Object[] data) {
        // Without byte counts no index values are stored, and the row holds only column values.
        if (indexByteCountList == null || indexByteCountList.length == 0) {
            return;
        }

        int indexCount = indexByteCountList.length;
        // Position of the next unread sub-identifier; each index part reads from here and moves it
        // on.
        int totalByteCount = 0;

        for (int i = 0; i < indexCount; i++) {
            Object result = null;
            StringBuffer sb = new StringBuffer();
            int byteCount = indexByteCountList[i];
            int vLen;
            byte[] vba;
            switch (byteCount) {
            // -2 takes everything left, so any part after it finds nothing more to read.
            case -2:
                vLen = subOidArray.length - totalByteCount;
                vba = new byte[vLen];
                for (int j = 0; j < vLen; j++) {
                    // The cast to byte keeps only the low 8 bits of each sub-identifier.
                    vba[j] = (byte) subOidArray[totalByteCount + j];
                }
                result = vba;
                totalByteCount += vLen;
                break;

            case -1:
                // The first sub-identifier gives the length: [3, 97, 98, 99] yields three bytes
                // and uses four positions.
                vLen = (int) subOidArray[totalByteCount];
                totalByteCount++;
                vba = new byte[vLen];
                for (int j = 0; j < vLen; j++) {
                    vba[j] = (byte) subOidArray[totalByteCount + j];
                }
                result = vba;
                totalByteCount += vLen;
                break;

            // Case 0 joins all sub-identifiers from the start, not from totalByteCount, and uses
            // none: [3, 2, 5] gives "3.2.5".
            case 0:
                result = "";
                for (int j = 0; j < subOidArray.length; j++) {
                    if (j == subOidArray.length - 1) {
                        result += subOidArray[j] + "";
                    } else {
                        result += subOidArray[j] + ".";
                    }
                }
                break;

            case 1:
                // Reads one sub-identifier; the advance below adds 1, since byteCount is 1.
                result = Integer.valueOf((int) subOidArray[totalByteCount]);
                break;

            case 2:
                result = Long.valueOf(subOidArray[totalByteCount]);
                // A Long still reads only one sub-identifier, so byteCount is reset to 1 for the
                // advance below; without this the next part would start one position too far.
                byteCount = 1;
                break;

            case 4:
                for (int j = 0; j < byteCount; j++) {
                    sb.append(subOidArray[totalByteCount + j]);
                    if (j < byteCount - 1) {
                        sb.append('.');
                    }
                }
                result = sb.toString();
                break;

            case 6:
                byte[] macAddress = new byte[byteCount];
                for (int j = 0; j < byteCount; j++) {
                    macAddress[j] = (byte) subOidArray[totalByteCount + j];
                }
                result = macAddress;
                break;

            default:
                int start = totalByteCount;
                int end = start + byteCount;
                byte[] ba = new byte[byteCount];
                int k = 0;
                for (int j = start; j < end; j++) {
                    ba[k] = (byte) subOidArray[j];
                    k++;
                }
                result = ba;
                break;
            }
            data[i] = result;

            if (byteCount > 0) {
                totalByteCount += byteCount;
            }
        }
    }

    private DefaultSnmpPduException buildException(SnmpPDU responsePdu) {
        // Built only for responses that hasErrorInResponse flagged; the error index points to the
        // failing binding.
        DefaultSnmpPduException pduException = new DefaultSnmpPduException();
        pduException.setErrorIndex(responsePdu.getErrindex());
        pduException.setErrorStatus(responsePdu.getErrstat());
        pduException.setRequestId(responsePdu.getReqid());
        pduException.setLocalAddress(responsePdu.getAgentAddr());
        return pduException;
    }

    /**
     * Error status 0 and -1 count as success.
     */
    private boolean hasErrorInResponse(SnmpPDU responsePdu) {
        int errstat = responsePdu.getErrstat();
        return errstat != 0 && errstat != -1;
    }

    /**
     * Builds an SNMP variable from a value and its type tag; numbers of any Number class are taken.
     */
    private SnmpVar createSnmpVar(Object aValue, byte aType) {
        SnmpVar result = null;
        switch (aType) {
        // Numeric tags accept any Number: a Long given for tag 2 is narrowed by intValue, and an
        // Integer works for the counter types through longValue.
        case 2:
            result = new SnmpInt(((Number) aValue).intValue());
            break;
        case 4:
            // A null OCTET STRING is sent as empty, though saveRow skips null values before they
            // get here.
            if (aValue == null) {
                aValue = "";
            }
            // Strings are encoded by getBytes() with the platform default charset.
            result = new SnmpString(aValue instanceof byte[] ? (byte[]) aValue : ((String) aValue).getBytes());
            break;
        case 6:
            result = new SnmpOID((String) aValue);
            break;
        case 64:
            // A value of any other class leaves result null.
            if (aValue instanceof String) {
                result = new SnmpIpAddress((String) aValue);
            } else if (aValue instanceof byte[]) {
                result = new SnmpIpAddress((byte[]) aValue);
            }
            break;
        case 65:
            result = new SnmpCounter(((Number) aValue).longValue());
            break;
        case 66:
            result = new SnmpGauge(((Number) aValue).longValue());
            break;
        case 67:
            result = new SnmpTimeticks(((Number) aValue).longValue());
            break;
        case 70:
            // A value that is not a BigInteger is widened from its long value.
            result = new SnmpCounter64(aValue instanceof BigInteger ? (BigInteger) aValue : BigInteger.valueOf(((Number) aValue).longValue()));
            break;
        case 100:
        case 101:
            result = new SnmpString(aValue instanceof String ? ((String) aValue).getBytes() : (byte[]) aValue);
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Nothing is held per proxy, because SnmpExecutor hands each session back to the pool after
     * its send.
     */
    public synchronized void releaseResources() {
    }

    public void addTrapListener(SnmpTrapListener aSnmpTrapListener) {
    }

    /**
     * Field initializers run before the constructor body wherever they stand, so initSnmpExecutor
     * can already log through this logger.
     */
    private ILogger fLogger = LoggerController.createLogger(SnmpProxy.class);
}
