package com.fenterix.em.framework.model.snmp;

import com.fenterix.snmp.beans.SnmpTrapListener;
import com.fenterix.snmp.snmp2.DefaultSnmpException;

import java.util.Vector;

/**
 * The SNMP access of the MIB beans to one device.
 * <p>
 * loadRow returns the values of the given instance OIDs. loadTable walks the given column OIDs
 * and returns one Object[] per row: first the index values, decoded from the instance part of the
 * OID as described by indexByteCountList (1 int, 2 unsigned, 4 IP address string, 6 MAC bytes,
 * n fixed bytes, -1 length-prefixed bytes, -2 all remaining bytes, 0 remaining OID as string), then
 * the column values. saveRow sets the given instance OIDs to the values, with their SNMP types.
 */
public interface ISnmpProxy {
    String getTargetHost();

    void setTargetHost(String aHost);

    String getReadCommunity();

    void setReadCommunity(String aCommunity);

    String getWriteCommunity();

    void setWriteCommunity(String aCommunity);

    int getSnmpVersion();

    void setSnmpVersion(int aVersion);

    int getTargetPort();

    void setTargetPort(int aPort);

    int getTimeout();

    void setTimeout(int aTimeout);

    int getRetries();

    void setRetries(int aRetries);

    Vector loadTable(String[] anOidList) throws DefaultSnmpException;

    Vector loadTable(String[] anOidList, int[] indexByteCountList) throws DefaultSnmpException;

    /**
     * rowsPerFetch bounds the rows per request; SnmpMibBean passes 10.
     */
    Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch) throws DefaultSnmpException;

    Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount)
            throws DefaultSnmpException;

    Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount,
            String aSubTableIndex) throws DefaultSnmpException;

    /**
     * SnmpMibBean passes 0 as retrieveCount, its index set as aSubTableIndex and its index prefix,
     * e.g. "3.2", as prefix.
     */
    Vector loadTable(String[] anOidList, int[] indexByteCountList, int rowsPerFetch, int retrieveCount,
            String aSubTableIndex, String prefix) throws DefaultSnmpException;

    /**
     * The values come in the order of anOidList.
     */
    Object[] loadRow(String[] anOidList) throws DefaultSnmpException;

    Object[] loadRow(String[] anOidList, int[] indexByteCountList) throws DefaultSnmpException;

    /**
     * aValueList and aTypeList run parallel to anOidList, with one SNMP type byte per value.
     */
    boolean saveRow(String[] anOidList, Object[] aValueList, byte[] aTypeList) throws DefaultSnmpException;

    void releaseResources();

    void addTrapListener(SnmpTrapListener aSnmpTrapListener);
}
