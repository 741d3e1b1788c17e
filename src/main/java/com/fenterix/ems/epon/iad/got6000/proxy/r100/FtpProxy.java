/*
 * Serves table reads for this device family by having the device export a table to a file for each
 * slot, downloading that file and parsing it into rows, while single-row reads and writes go out
 * as SNMP PDUs. All connection settings live in the shared SnmpParameter, which the accessors edit
 * in place and initRequestPdu copies into every PDU. loadTable asks GetBulkTransRecord for a
 * device-side file name, fetches the file with DownloadUtil, turns it into column maps with
 * FileParser against the MibTable schema, then deletes the device record. loadRow and saveRow
 * build a PDU, send it through an executor chosen once at construction, and convert the reply.
 */
package com.fenterix.ems.epon.iad.got6000.proxy.r100;

import com.fenterix.em.framework.model.snmp.DefaultSnmpPduException;
import com.fenterix.em.framework.model.snmp.ISnmpExecutor;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.em.standard.snmp.ISnmpParameter;
import com.fenterix.em.standard.snmp.SnmpExecutor;
import com.fenterix.em.standard.snmp.SnmpParameter;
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

import java.io.IOException;
import java.math.BigInteger;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * Title: FTPproxy for R100
 * </p>
 * <p>
 * Description: Load table and row using by FTP protocol.
 * </p>
 */
public class FtpProxy implements ISnmpProxy {
    public static final String __USER__ = "ftp_user";
    public static final String __PASSWORD__ = "<PASSWORD>";
    /**
     * Chosen once by initSnmpExecutor; stays null if neither the remote lookup nor the local
     * constructor succeeds.
     */
    private ISnmpExecutor fSnmpExecutor;
    private SnmpParameter fParameter;

    /**
     * The parameter must be an SnmpParameter, as the cast requires; the given object itself is
     * kept, so later setter calls on this proxy change it for every holder of that object.
     */
    public FtpProxy(ISnmpParameter aParameter) {
        fParameter = (SnmpParameter) aParameter;
        initSnmpExecutor();
    }

    private void initSnmpExecutor() {
        // Only a client outside LCT mode tries the RMI server; any lookup failure is logged and
        // falls through to the local executor below.
        if (fParameter.isClient() && !LiteContext.isLCTModel()) {

            try {
                fSnmpExecutor = (ISnmpExecutor) Naming.lookup(String.format("rmi://%s:%s/SnmpExecutor", Main.SERVER_NAME, Main.RMI_PORT));
                return;
            } catch (Exception e) {
                fLogger.error("Error in lookup remote api", e);
            }
        }

        try {
            // Reached on the non-client path, in LCT mode, or after a failed lookup; if this
            // constructor throws, fSnmpExecutor remains null.
            fSnmpExecutor = new SnmpExecutor();
        } catch (RemoteException e) {
            fLogger.error("Error in create SnmpExecutor", e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#getTargetHost()
     */
    @Override
    public String getTargetHost() {
        // This and the other accessors read or write fParameter directly, so a change here reaches
        // the next PDU built by initRequestPdu and the next GetBulkTransRecord created in
        // loadTable.
        return fParameter.getTargetHost();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#setTargetHost(java.lang.String )
     */
    @Override
    public void setTargetHost(String aHost) {
        fParameter.setTargetHost(aHost);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#getReadCommunity()
     */
    @Override
    public String getReadCommunity() {
        return fParameter.getReadCommunity();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#setReadCommunity(java.lang.String )
     */
    @Override
    public void setReadCommunity(String aCommunity) {
        fParameter.setReadCommunity(aCommunity);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#getWriteCommunity()
     */
    @Override
    public String getWriteCommunity() {
        return fParameter.getWriteCommunity();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#setWriteCommunity(java.lang.String )
     */
    @Override
    public void setWriteCommunity(String aCommunity) {
        fParameter.setWriteCommunity(aCommunity);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#getSnmpVersion()
     */
    @Override
    public int getSnmpVersion() {
        return fParameter.getSnmpVersion();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#setSnmpVersion(int)
     */
    @Override
    public void setSnmpVersion(int aVersion) {
        fParameter.setSnmpVersion(aVersion);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#getTargetPort()
     */
    @Override
    public int getTargetPort() {
        return fParameter.getTargetPort();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#setTargetPort(int)
     */
    @Override
    public void setTargetPort(int aPort) {
        fParameter.setTargetPort(aPort);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#getTimeout()
     */
    @Override
    public int getTimeout() {
        return fParameter.getTimeout();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#setTimeout(int)
     */
    @Override
    public void setTimeout(int aTimeout) {
        fParameter.setTimeout(aTimeout);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#getRetries()
     */
    @Override
    public int getRetries() {
        return fParameter.getRetries();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#setRetries(int)
     */
    @Override
    public void setRetries(int aRetries) {
        fParameter.setRetries(aRetries);
    }

    /**
     * load table..
     */
    @Override
    public Vector loadTable(String[] anOidList) throws DefaultSnmpException {
        // The shorter overloads each forward to the next one, filling defaults: no index columns,
        // one row per fetch, retrieve count 0, no sub-table index and no prefix.
        return loadTable(anOidList, null);
    }

    @Override
    public Vector loadTable(String[] anOidList, int[] indexByteCountList) throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, 1);
    }

    @Override
    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch) throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, rowsPerFetch, 0);
    }

    @Override
    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount) throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, rowsPerFetch, retrieveCount, null, null);
    }

    @Override
    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount, String aSubTableIndex) throws DefaultSnmpException {
        return loadTable(anOidList, indexByteCountList, rowsPerFetch, retrieveCount, aSubTableIndex, null);
    }

    @Override
    public Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount, String aSubTableIndex, String prefix)
            throws DefaultSnmpException {
        // Rows from every slot are appended here in slot order; each row is an Object[] whose
        // layout is set further down.
        Vector result = new Vector();
        int oidLength = anOidList.length;
        // An empty OID list returns an empty Vector without contacting the device.
        if (oidLength == 0) {
            fLogger.warn("oid list is null");
            return result;
        }

        String firstOid = anOidList[0];
        // The schema is looked up by the first OID only, so every OID in the list is expected to
        // belong to that same table.
        MibTable mibSchema = MibSchemaFactory.getSchema(firstOid);
        if (mibSchema == null) {
            fLogger.error("Can't get the MIB schema for table: " + firstOid);
            return result;
        }

        Integer tableId = mibSchema.getTableid();
        String ipAddress = getTargetHost();

        // Each entry is a slot number already shifted left by 8, used as the module key for the
        // device-side record.
        int[] slotIndexArray = getSlotIndexArray(aSubTableIndex, mibSchema);

        for (int slotIndex : slotIndexArray) {
            // Rows are collected per slot and merged into result only after that slot's device
            // record has been deleted.
            Vector slotResult = new Vector();

            // 0. create a FTP get bulk request
            GetBulkTransRecord transRecord = new GetBulkTransRecord(slotIndex, tableId, fParameter);

            // 1. get the absolute ftp file name from NE.
            String neFileName = transRecord.getNeFileName();
            // A null name means the device record could not be created or never reached the ready
            // status; the slot is skipped and no delete is attempted.
            if (neFileName == null) {
                fLogger.error("The FTP file is null.");
                continue;
            }

            // 2. Download FTP file to local.
            String filePath = DownloadUtil.downloadTftpFile(ipAddress, neFileName);
            // If the download yields no path, no rows are parsed, but the device record is still
            // deleted below.
            if (filePath != null) {
                // 3. parse ftp file.
                FileParser parser;
                try {
                    parser = new FileParser(filePath, mibSchema);
                    Vector<Map<String, Object>> filePaserVector = parser.parse();

                    // Row layout is index columns first, then one column per requested OID: two
                    // index byte counts and three OIDs give a length-5 row [item0, item1, oid0,
                    // oid1, oid2], where item0 and item1 are the values of the schema's first two
                    // items.
                    if (filePaserVector != null && filePaserVector.size() > 0) {
                        int indexCount = (indexByteCountList == null) ? 0 : indexByteCountList.length;
                        int length = anOidList.length + indexCount;

                        List<MibItem> items = mibSchema.getItems();

                        for (Map<String, Object> aRow : filePaserVector) {
                            Object[] rowData = new Object[length];
                            int i;
                            // Index values come from the schema's first indexCount items by
                            // position; a schema with fewer items than that throws
                            // IndexOutOfBoundsException.
                            for (i = 0; i < indexCount; i++) {
                                rowData[i] = aRow.get(items.get(i).getOid());
                            }
                            // i continues from indexCount; an OID absent from the parsed row
                            // leaves null in its column, so every row keeps the same length.
                            for (int j = 0; j < anOidList.length; j++) {
                                if (aRow.containsKey(anOidList[j])) {
                                    rowData[i++] = aRow.get(anOidList[j]);
                                } else {
                                    rowData[i++] = null;
                                }
                            }

                            slotResult.add(rowData);// add a row of data.
                        }
                    }
                } catch (IOException e) {
                    // A parse failure drops the whole slot and moves to the next one without
                    // reaching transRecord.delete().
                    fLogger.error("Can't parse the FTP File[" + filePath + "]: " + e.getMessage());
                    e.printStackTrace();
                    continue;
                }
            }

            // 4. delete the ftp file at last
            transRecord.delete();

            // slotResult is empty here when the download or the parse produced no rows.
            result.addAll(slotResult);
        }// end of slot index array.

        return result;
    }

    /**
     * Table ids up to 5 use the single slot 17; larger ids use the slot named by the sub-table
     * index, or all slots 1 to 6 when it is absent or out of range. The sub-table index needs at
     * least two dot-separated parts, the second a decimal number: "0.3" selects slot 3, giving 3
     * << 8 = 768, while table id 4 gives 17 << 8 = 4352.
     */
    private int[] getSlotIndexArray(String subTableIndex, MibTable mibSchema) {
        int[] slotArray = null;
        if (mibSchema.getTableid() <= 5) {
            slotArray = new int[] { 17 };
        } else {
            if (subTableIndex == null || subTableIndex.length() == 0) {
                slotArray = new int[] { 1, 2, 3, 4, 5, 6 };
            } else {
                String[] indexArray = subTableIndex.split("\\.");
                int slot = Integer.valueOf(indexArray[1]);
                if (slot >= 1 && slot <= 6) {
                    slotArray = new int[] { slot };
                } else {
                    slotArray = new int[] { 1, 2, 3, 4, 5, 6 };
                }
            }
        }

        // shift left 8 bits.
        int[] slotIndexArray = new int[slotArray.length];

        for (int i = 0; i < slotIndexArray.length; i++) {
            slotIndexArray[i] = slotArray[i] << 8;
        }
        return slotIndexArray;
    }

    private long[] buildSubOidArray(String oldOid, String newOid) {
        long[] oldItemIndex = new SnmpOID(oldOid).toLongArray();
        long[] newItemIndex = new SnmpOID(newOid).toLongArray();

        long[] subOidArray = new long[newItemIndex.length - oldItemIndex.length];
        System.arraycopy(newItemIndex, oldItemIndex.length, subOidArray, 0, newItemIndex.length - oldItemIndex.length);

        return subOidArray;
    }

    /**
     * Load one row..
     */
    @Override
    public Object[] loadRow(String[] anOidList) throws DefaultSnmpException {
        // Sends all OIDs in one request, each bound to a null value, and maps the reply's bindings
        // back by position.
        SnmpPDU requestPdu = new SnmpPDU();
        initRequestPdu(requestPdu);
        requestPdu.setCommand((byte) -96);

        for (int i = 0; i < anOidList.length; i++) {
            requestPdu.addVariableBinding(new SnmpVarBind(new SnmpOID(anOidList[i]), null));
        }

        SnmpPDU responsePdu = null;
        try {
            // A RemoteException is logged and yields null, whereas a null reply raises
            // DefaultSnmpException, so callers meet two different failure forms.
            responsePdu = fSnmpExecutor.syncSend(requestPdu);
        } catch (RemoteException e) {
            fLogger.error("Error in lookup remote api", e);
            return null;
        }
        if (responsePdu == null) {
            fLogger.error("Response PDU is null");
            throw new DefaultSnmpException("Response PDU is null");
        }

        Vector<SnmpVarBind> varBindList = responsePdu.getVariableBindings();

        // Bindings are read by position, so the reply must hold at least as many bindings as OIDs
        // requested, in the same order; fewer makes get(i) throw.
        SnmpVar[] rowVar = new SnmpVar[anOidList.length];
        for (int i = 0; i < anOidList.length; i++) {
            rowVar[i] = varBindList.get(i).getVariable();
        }

        // Passing null for the index list means no leading index slots, so rowData has exactly one
        // entry per OID.
        Object[] rowData = extractVarObject(rowVar, null);

        return rowData;
    }

    @Override
    @Deprecated
    public Object[] loadRow(String[] anOidList, int[] indexByteCountList) throws DefaultSnmpException {
        // The index byte counts are ignored; this behaves exactly like the one-argument loadRow.
        return loadRow(anOidList);
    }

    /**
     * Copies host, port, both communities, version, timeout and retries from fParameter into the
     * PDU, using the host also as the agent address; the timeout passes through second2Millisecond
     * first.
     */
    private void initRequestPdu(SnmpPDU requestPdu) {
        requestPdu.setRemoteHost(fParameter.getTargetHost());
        requestPdu.setRemotePort(fParameter.getTargetPort());
        requestPdu.setAgentAddr(fParameter.getTargetHost());

        requestPdu.setVersion(fParameter.getSnmpVersion());
        requestPdu.setCommunity(fParameter.getReadCommunity());
        requestPdu.setWriteCommunity(fParameter.getWriteCommunity());
        requestPdu.setTimeout(second2Millisecond(fParameter.getTimeout()));
        requestPdu.setRetries(fParameter.getRetries());
        fLogger.debug("timeout(ms):" + requestPdu.getTimeout() + ", Retries:" + requestPdu.getRetries());
    }

    /**
     * Unit: millisecond
     * 
     * @param timeout
     * @return
     */
    private int second2Millisecond(int timeout) {
        // Values above 1000 are taken as already in milliseconds and kept; anything else is
        // treated as seconds. For example 5 becomes 5000 and 3000 stays 3000, but exactly 1000
        // becomes 1000000.
        if (timeout > 1000) {
            return timeout;
        }
        return timeout * 1000;
    }

    @SuppressWarnings("unused")
    private int millisecond2Second(int timeout) {
        if (timeout > 1000) {
            return timeout / 1000;
        }
        return timeout;
    }

    /**
     * Converts each variable to a plain Java value: type 4 yields its raw bytes, type 70 (cast to
     * SnmpCounter64) a BigInteger, and every other type whatever getVarObject returns. With an
     * index list of n counts, the first n entries stay null for index values and the variables
     * fill the rest; with null, entry i is variable i.
     */
    private Object[] extractVarObject(SnmpVar[] aSnmpVar, int[] indexByteCountList) {
        boolean returnIndex = (indexByteCountList != null);
        int indexCount = (returnIndex) ? indexByteCountList.length : 0;
        int size = (returnIndex) ? indexCount + aSnmpVar.length : aSnmpVar.length;
        Object[] objectList = new Object[size];

        for (int i = ((returnIndex) ? indexCount : 0); i < objectList.length; i++) {
            int varIndex = (returnIndex) ? i - indexCount : i;

            SnmpVar var = aSnmpVar[varIndex];
            Object value = null;

            byte varType = var.getType();
            switch (varType) {
            case 4:
                value = var.toBytes();
                break;
            case 70:
                value = ((SnmpCounter64) var).toBigInteger();
                break;
            default:
                value = var.getVarObject();
            }
            objectList[i] = value;
        }
        return objectList;
    }

    private boolean reachEndOfIndex(String index, String prefix) {
        if (index == null || prefix == null) {
            return false;
        }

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
     * according description of format, convert oid int value back to data.
     * 
     * @param subOidArray
     * @param indexByteCountList
     * @param data
     */
    private void generateIndexValue(long[] subOidArray, int[] indexByteCountList, Object[] data) {

        if (indexByteCountList == null || indexByteCountList.length == 0) {
            return;
        }

        int indexCount = indexByteCountList.length;
        int totalByteCount = 0;

        for (int i = 0; i < indexCount; i++) {
            Object result = null;
            StringBuffer sb = new StringBuffer();
            int byteCount = indexByteCountList[i];
            int vLen;
            byte[] vba;
            switch (byteCount) {
            case -2: // variable byte, all remaining subOid items
                vLen = subOidArray.length - totalByteCount;
                vba = new byte[vLen];
                for (int j = 0; j < vLen; j++) {
                    vba[j] = (byte) subOidArray[totalByteCount + j];
                }

                result = vba;
                totalByteCount += vLen;
                break;

            case -1: // variable byte, from the first leftmost index subOid item
                vLen = (int) subOidArray[totalByteCount];
                totalByteCount++;
                vba = new byte[vLen];
                for (int j = 0; j < vLen; j++) {
                    vba[j] = (byte) subOidArray[totalByteCount + j];
                }

                result = vba;
                totalByteCount += vLen;
                break;

            case 0: // string.remaining
                result = "";
                for (int j = 0; j < subOidArray.length; j++) {
                    if (j == subOidArray.length - 1) {
                        result += subOidArray[j] + "";
                    } else {
                        result += subOidArray[j] + ".";
                    }
                }
                break;

            case 1: // int one.

                result = new Integer((int) subOidArray[totalByteCount]);
                break;

            case 2: // unsigned.
                result = new Long(subOidArray[totalByteCount]);
                byteCount = 1;
                break;

            case 4: // IpAddress
                for (int j = 0; j < byteCount; j++) {
                    sb.append(subOidArray[totalByteCount + j]);
                    if (j < byteCount - 1) {
                        sb.append('.');
                    }
                }
                result = sb.toString();
                break;

            case 6: // mac address
                byte[] macAddress = new byte[byteCount];
                for (int j = 0; j < byteCount; j++) {
                    macAddress[j] = (byte) subOidArray[totalByteCount + j];
                }
                result = macAddress;
                break;

            default: // fixed-length byte array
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

    @Override
    public boolean saveRow(String[] anOidList, Object[] aValueList, byte[] aTypeList) throws DefaultSnmpException {
        SnmpPDU requestPdu = new SnmpPDU();
        initRequestPdu(requestPdu);
        requestPdu.setCommand((byte) -93);

        // One binding per value, built by createSnmpVar from the value and the type code at the
        // same position; anOidList and aTypeList must be at least as long as aValueList.
        for (int i = 0; i < aValueList.length; i++) {
            SnmpVar tmpVar = createSnmpVar(aValueList[i], aTypeList[i]);
            requestPdu.addVariableBinding(new SnmpVarBind(new SnmpOID(anOidList[i]), tmpVar));
        }

        SnmpPDU responsePdu = null;
        try {
            responsePdu = fSnmpExecutor.syncSend(requestPdu);
            // A null reply or a RemoteException reports false, while a reply carrying an error
            // status raises DefaultSnmpPduException instead.
            if (responsePdu == null) {
                fLogger.error("Response PDU is null");
                return false;
            }

            if (hasErrorInResponse(responsePdu)) {
                throw buildException(responsePdu);
            }

            return true;
        } catch (RemoteException e) {
            fLogger.error("Error in lookup remote api", e);
            return false;
        }
    }

    /**
     * Copies error index, error status, request id and agent address from the reply into the
     * exception, with the agent address stored in its local-address field.
     */
    private DefaultSnmpPduException buildException(SnmpPDU responsePdu) {
        int errindex = responsePdu.getErrindex();
        int errstat = responsePdu.getErrstat();
        int reqid = responsePdu.getReqid();
        String agentAddr = responsePdu.getAgentAddr();

        DefaultSnmpPduException pduException = new DefaultSnmpPduException();
        pduException.setErrorIndex(errindex);
        pduException.setErrorStatus(errstat);
        pduException.setRequestId(reqid);
        pduException.setLocalAddress(agentAddr);
        fLogger.debug("Error index:" + errindex + ", Error status:" + errstat + ", request id:" + reqid + ", localaddress:" + agentAddr);
        return pduException;
    }

    private boolean hasErrorInResponse(SnmpPDU responsePdu) {
        boolean hasError = false;
        // Error status 0 and -1 both count as success; any other status, positive or negative, is
        // an error.
        switch (responsePdu.getErrstat()) {
        case -1:
        case 0:
            hasError = false;
            break;
        default:
            hasError = true;
        }

        return hasError;
    }

    /**
     * Maps a type code to an SnmpVar: 2 to SnmpInt, 4 to SnmpString of a String's bytes, 6 to
     * SnmpOID, 64 to SnmpIpAddress, 65, 66 and 67 to SnmpCounter, SnmpGauge and SnmpTimeticks from
     * a Long, 70 to SnmpCounter64, and 100 and 101 to SnmpString from a byte[]. An unknown code,
     * or type 64 with a value that is neither String nor byte[], yields null; a value of the wrong
     * class throws ClassCastException.
     */
    private SnmpVar createSnmpVar(Object aValue, byte aType) {
        SnmpVar result = null;

        switch (aType) {
        case 2:
            result = new SnmpInt(((Integer) aValue).intValue());
            break;
        case 4:
            // Only type 4 accepts null, sending an empty string; getBytes uses the platform
            // default charset.
            if (aValue == null) {
                aValue = "";
            }
            result = new SnmpString(((String) aValue).getBytes());
            break;
        case 6:
            result = new SnmpOID((String) aValue);
            break;
        case 64:
            if (aValue instanceof String) {
                result = new SnmpIpAddress((String) aValue);
            } else if (aValue instanceof byte[]) {
                result = new SnmpIpAddress((byte[]) aValue);
            }
            break;
        case 65:
            result = new SnmpCounter(((Long) aValue).longValue());
            break;
        case 66:
            result = new SnmpGauge(((Long) aValue).longValue());
            break;
        case 67:
            result = new SnmpTimeticks(((Long) aValue).longValue());
            break;
        case 70:
            result = new SnmpCounter64((BigInteger) aValue);
            break;
        case 100:
            result = new SnmpString((byte[]) aValue);
            break;
        case 101:
            result = new SnmpString((byte[]) aValue);
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * This proxy keeps no resources of its own, so there is nothing to release.
     * 
     * @see com.fenterix.em.framework.model.snmp.ISnmpProxy#releaseResources()
     */
    @Override
    public synchronized void releaseResources() {

    }

    @Override
    public void addTrapListener(SnmpTrapListener aSnmpTrapListener) {
    }

    /**
     * Instance field initializers run before the constructor body, so this logger is ready when
     * the constructor calls initSnmpExecutor even though it is declared last.
     */
    private ILogger fLogger = LoggerController.createLogger(FtpProxy.class);
}
