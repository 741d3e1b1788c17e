package com.fenterix.snmp.beans;

import com.adventnet.snmp.beans.DataException;
import com.fenterix.snmp.mibs.SnmpMibException;
import com.fenterix.snmp.mibs.SnmpMibOperations;
import com.fenterix.snmp.snmp2.DefaultSnmpAPI;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Thin wrapper over the AdventNet SnmpTarget held in adventnetTarget. Each call is forwarded to
 * it. Wrapper OIDs and variables are unwrapped with getWrappedObject on the way in and rewrapped
 * on the way out. A trace line goes to stderr whenever DefaultSnmpAPI.info is set.
 */
public class SnmpTarget extends SnmpServer {

    /**
     * PDU type tags as carried in the SNMP message: 0xa0 get, 0xa1 get-next, 0xa3 set, 0xa4 v1
     * trap, 0xa5 get-bulk, 0xa7 v2 trap. The casts are needed because these values exceed
     * Byte.MAX_VALUE (127), so 0xa0 is stored as -96.
     */
    public static final byte SNMPGET = (byte)0xa0;
    public static final byte SNMPGETNEXT = (byte)0xa1;
    public static final byte SNMPSET = (byte)0xa3;
    public static final byte SNMPTRAP = (byte)0xa4;
    public static final byte SNMPGETBULK = (byte)0xa5;

    public static final byte SNMPV2TRAP = (byte)0xa7;
    /**
     * Values of the SNMP message version field. There is no 2; SNMPv3 is 3.
     */
    public static final int VERSION1 = 0;
    public static final int VERSION2C = 1;
    public static final int VERSION3 = 3;

    /**
     * Static, so every SnmpTarget shares this one instance through getMibOperations.
     */
    public static SnmpMibOperations mibOps = new SnmpMibOperations();

    /**
     Default constructor.
     */
    public SnmpTarget() {
	if (DefaultSnmpAPI.info)
	    System.err.println("SnmpTarget()");

	// Must be created before setDefaultValues, whose setters forward to it.
	adventnetTarget = new com.adventnet.snmp.beans.SnmpTarget();
	setDefaultValues();
    }


    /**
     * Defaults are a 5 second wait for a reply and no retries, so each request makes a single
     * attempt.
     */
    private void setDefaultValues() {
        setTimeout(5);
        setRetries(0);
    }

    /**
     @param targetAddress host address
     */
    public void setTargetHost(String targetAddress) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setTargetHost(String " + targetAddress + ")");

	adventnetTarget.setTargetHost(targetAddress);
    }

    /**  Return the target host address.
     @return target host address */
    public String getTargetHost() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getTargetHost()");

	return adventnetTarget.getTargetHost();
    }


    /**  Set a variable with object ID with object ID as decimal value.
     Does nothing if <code>objectID</code> is null.
     @param objectID object id
     */
    public void setObjectID(String objectID) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setObjectID(String " + objectID + ")");

        // A null OID string leaves the current OID unchanged instead of failing. addObjectID has
        // no such guard.
        if (objectID == null)
            return;
	setSnmpOID(new SnmpOID(objectID));
    }

    /**  Set a variable with object ID as specified by <code>index</code>.
     @param index the variable index
     @param objectID object id
     */
    public void setObjectID(int index, String objectID) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setObjectID(int " + index + ",String " + objectID + ")");

	adventnetTarget.setObjectID(index, objectID);
    }

    /**
     @param objectID object id
     */
    public void setSnmpOID(SnmpOID objectID) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setSnmpOID(SnmpOID " + objectID + ")");

	// objectID must not be null, since it is dereferenced to unwrap it.
	adventnetTarget.setSnmpOID((com.adventnet.snmp.snmp2.SnmpOID)objectID.getWrappedObject());
    }

    /**  Add a variable with object ID as decimal value.
     @param objectID object id
     @return index of the object id
     */
    public int addObjectID(String objectID) {
	if (DefaultSnmpAPI.info)
	    System.err.println("addObjectID(String " + objectID + ")");

	return addSnmpOID(new SnmpOID(objectID));
    }

    /**  Add a variable with the given object ID.
     @param objectID object id
     @return index of the object id
     */
    public int addSnmpOID(SnmpOID objectID) {
	if (DefaultSnmpAPI.info)
	    System.err.println("addSnmpOID(SnmpOID " + objectID + ")");

	return adventnetTarget.addSnmpOID((com.adventnet.snmp.snmp2.SnmpOID)objectID.getWrappedObject());
    }

    /**
     Set list of Objectid's.
     @param strings Array of object id's
     */
    public void setObjectIDList(String[] strings) {
    	if (DefaultSnmpAPI.info)
	    System.err.println("setObjectIDList(String[] " + strings + ")");

	adventnetTarget.setObjectIDList(strings);
    }

    /**  Replace the object list with the given SnmpOID's.
     @param oids object id's list
     */
    public void setSnmpOIDList(SnmpOID[] oids) {
    	if (DefaultSnmpAPI.info)
	    System.err.println("setSnmpOIDList(SnmpOID[] " + oids + ")");


        // A null array is a no-op. Otherwise the whole list is replaced, so OIDs added earlier are
        // dropped.
        if(oids == null) return;
	adventnetTarget.setObjectIDList(null);
	for(int i=0;i<oids.length;i++) {
	    addSnmpOID(oids[i]);
	}
    }

    /**
     Perform SNMP Get.
     @return variable as string
     */
    public String snmpGet() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGet()");

	return adventnetTarget.snmpGet();
    }

    /**
     Perform SNMP Get.
     @param oid object id
     @return variable
     */
    public SnmpVar snmpGet(SnmpOID oid) {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGet(SnmpOID " + oid + ")");

        // oid must not be null. A null from the library is returned as null rather than wrapped;
        // getErrorString and getErrorCode describe the last operation.
        com.adventnet.snmp.snmp2.SnmpVar adnetventVar = adventnetTarget.snmpGet((com.adventnet.snmp.snmp2.SnmpOID)oid.getWrappedObject());
        if(adnetventVar == null) return null;
        return SnmpVar.createVariable(adnetventVar);
    }

    /**
     Perform SNMP Get Next.
     @return variable as string
     */
    public String snmpGetNext() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetNext()");

	return adventnetTarget.snmpGetNext();
    }

    /**
     Perform SNMP Get Next.
     @return variable
     */
    public SnmpVar snmpGetNextVariable() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetNextVariable()");

        com.adventnet.snmp.snmp2.SnmpVar adnetventVar = adventnetTarget.snmpGetNextVariable();
        if(adnetventVar == null) return null;
        return SnmpVar.createVariable(adnetventVar);
    }

    /**
     Perform SNMP Get Next.
     @param oid object ID
     @return variable
     */
    public SnmpVar snmpGetNext(SnmpOID oid) {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetNext(SnmpOID " + oid + ")");

        com.adventnet.snmp.snmp2.SnmpVar adnetventVar = adventnetTarget.snmpGetNext((com.adventnet.snmp.snmp2.SnmpOID)oid.getWrappedObject());
        if(adnetventVar == null) return null;
        return SnmpVar.createVariable(adnetventVar);
    }

    /**
     Perform SNMP get-next operation.
     @return list of variables as string
     */
    public String[] snmpGetNextList() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetNextList()");

	return adventnetTarget.snmpGetNextList();
    }

    /**
     Perform SNMP get-next operation.
     @param oids object id list
     @return list of variables
     */
    public SnmpVar[] snmpGetNextList(SnmpOID[] oids) {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetNextList()");

        // The OIDs are set through setSnmpOIDList, which replaces the existing list.
        setSnmpOIDList(oids);
        return snmpGetNextVariables();
    }

    /**
     @return variable bindings
     */
    public SnmpVarBind[] snmpGetNextVariableBindings() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetNextVariableBindings()");

	com.adventnet.snmp.snmp2.SnmpVarBind[] adventnetVarBinds = adventnetTarget.snmpGetNextVariableBindings();
        return toUTVarBinds(adventnetVarBinds);
    }

    /**
     Perform SNMP get-next operation.
     @return variable list
     */
    public SnmpVar[] snmpGetNextVariables() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetNextVariables()");

        com.adventnet.snmp.snmp2.SnmpVar[] adventnetVars = adventnetTarget.snmpGetNextVariables();
        return toUTVars(adventnetVars);
    }

    /**
     * Null maps to null and an empty array to an empty array. Otherwise each element is rewrapped
     * in order, so index i of the result matches index i of the input.
     */
    private SnmpVar[] toUTVars(com.adventnet.snmp.snmp2.SnmpVar[] adventnetVars) {
        if(adventnetVars == null) return null;
        SnmpVar[] sv = new SnmpVar[adventnetVars.length];
        for(int i = 0; i < sv.length; i++) {
            sv[i] = SnmpVar.createVariable(adventnetVars[i]);
        }
        return sv;

    }

    /**
     Set maximum number of rows to be fetched in a SNMP get-all operation.
     @param maxRows maximum number of rows
     */
    public void setMaxNumRows(int maxRows) {
	adventnetTarget.setMaxNumRows(maxRows);
    }

    /**
     Get the maximum number of rows set.
     @return maximum number of rows
     @see #setMaxNumRows(int)
     */
    public int getMaxNumRows() {
	return adventnetTarget.getMaxNumRows();
    }

    /**
     Perform SNMP get-all operation.
     @return array of list of variables
     */
    public String[][] snmpGetAllList() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetAllList()");

	return adventnetTarget.snmpGetAllList();
    }

    /**
     Perform SNMP get-all operation.
     @return array of list of variables
     */
    public SnmpVar[][] snmpGetAllVariables() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetAllVariables()");

        // Reuses the binding conversion and keeps only each binding's variable. The result keeps
        // the same jagged shape: rows of 3 and 5 bindings give rows of 3 and 5 variables, and a
        // null binding leaves a null cell.
        SnmpVarBind[][] bindDimension =  snmpGetAllVariableBindings();
        if(bindDimension == null) return (SnmpVar[][])null;
        SnmpVar[][] sDimension = new SnmpVar[ bindDimension.length ][];
        for(int i = 0; i < bindDimension.length; i++) {
            sDimension[i] = new SnmpVar[ bindDimension[i].length ];
            for(int j = 0; j < bindDimension[i].length ; j++) {
                SnmpVarBind varBind = bindDimension[i][j];
                if(varBind!=null)
                    sDimension[i][j] = varBind.getVariable();
            }
        }
        return sDimension;
    }

    /**
     Perform SNMP get-all operation.
     @return array list of list of bindings
     */
    public SnmpVarBind[][] snmpGetAllVariableBindings() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetAllVariableBindings()");

        com.adventnet.snmp.snmp2.SnmpVarBind[][] bindDimension = adventnetTarget.snmpGetAllVariableBindings();
        return toUTVarBindDimension(bindDimension);
    }

    /**
     * Copies the two-dimensional shape row by row, and row lengths may differ. Rows must be
     * non-null because each row's length is read. Null cells stay null.
     */
    private SnmpVarBind[][] toUTVarBindDimension(com.adventnet.snmp.snmp2.SnmpVarBind[][] bindDimension) {
        if(bindDimension == null) return (SnmpVarBind[][])null;
        SnmpVarBind[][] sDimension = new SnmpVarBind[ bindDimension.length ][];
        for(int i = 0; i < bindDimension.length; i++) {
            sDimension[i] = new SnmpVarBind[ bindDimension[i].length ];
            for(int j = 0; j < bindDimension[i].length ; j++) {
                com.adventnet.snmp.snmp2.SnmpVarBind varBind = bindDimension[i][j];
                if(varBind!=null)
                    sDimension[i][j] = new SnmpVarBind(varBind);
            }
        }
        return sDimension;

    }

    /**
     SNMP GetRequest.
     @return binding list
     */
    public SnmpVarBind[] snmpGetVariableBindings() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetVariableBindings()");

	com.adventnet.snmp.snmp2.SnmpVarBind[] adventnetVarBinds = adventnetTarget.snmpGetVariableBindings();
        return toUTVarBinds(adventnetVarBinds);
    }

    /**
     * Unlike the two-dimensional conversion, elements are wrapped without a null check.
     */
    private SnmpVarBind[] toUTVarBinds(com.adventnet.snmp.snmp2.SnmpVarBind[] adventnetVarBinds) {
        if(adventnetVarBinds == null) return null;
        SnmpVarBind[] sv = new SnmpVarBind[adventnetVarBinds.length];
        for(int i = 0; i < sv.length; i++) {
            sv[i] = new SnmpVarBind(adventnetVarBinds[i]);
        }
        return sv;

    }

    /**
     SNMP GetRequest.
     @return array of variables
     */
    public SnmpVar[] snmpGetVariables() {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetVariables()");

        return toUTVars(adventnetTarget.snmpGetVariables());
    }



    /**
     Set the target snmp version (snmpv1, snmpv2, snmpv3).
     @param ver version
     */
    public void setSnmpVersion(int ver) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setSnmpversion(int " + ver + ")");

	adventnetTarget.setSnmpVersion(ver);
    }


    /**
     Get the target snmp version.
     @return version
     */
    public int getSnmpVersion() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getSnmpVersion()");

	return adventnetTarget.getSnmpVersion();
    }

    /**
     Get the error string of the last SNMP operation.
     @return error string
     */
    public String getErrorString() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getErrorString()");

	return adventnetTarget.getErrorString();
    }

    /**
     Get the exception code.
     @return exception code
     */
    public int getExceptionCode() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getExceptionCode()");

	return adventnetTarget.getExceptionCode();
    }

    /**
     Get the error code of the last SNMP operation.
     @return error code
     */
    public int getErrorCode() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getErrorCode()");

	return adventnetTarget.getErrorCode();
    }

    /**
     Get the index of the variable in error.
     @return error index
     */
    public int getErrorIndex() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getErrorIndex()");

	return adventnetTarget.getErrorIndex();
    }



    /**
     Set the read-write community. Note: When use snmpv3 as the version
     of this object, it may not be neccessary to set the community.
     @param comm community
     */
    public void setCommunity(String comm) {
	// The community value is masked in the trace so it does not reach stderr.
	if (DefaultSnmpAPI.info)
	    System.err.println("setCommunity(String ***)");

	adventnetTarget.setCommunity(comm);
    }

    /**
     Set the read-write community. Note: When use snmpv3 as the version
     of this object, it may not be necessary to set the community.
     @param comm community
     */
    public void setWriteCommunity(String comm) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setWriteCommunity(String ***)");

	adventnetTarget.setWriteCommunity(comm);
    }

    /**
     Set the read-only community. Note: When use snmpv3 as the version
     of this object, it may not be necessary to set the community.
     @param comm community
     */
    public void setReadCommunity(String comm) {
	// Read community and plain community are one setting here. This method and setCommunity both
	// call setCommunity, and getReadCommunity returns getCommunity.
	if (DefaultSnmpAPI.info)
	    System.err.println("setReadCommunity(String ***)");

	adventnetTarget.setCommunity(comm);
    }


    /**
     Get the community.
     @return community
     */
    public String getCommunity() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getCommunity()");

	return adventnetTarget.getCommunity();
    }

    /**
     Get the write community.
     @return community
     */
    public String getWriteCommunity() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getWriteCommunity()");

	return adventnetTarget.getWriteCommunity();
    }

    /**
     Get the read-only community.
     @return community
     */
    public String getReadCommunity() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getReadCommunity()");

	return adventnetTarget.getCommunity();
    }

    /**
     Set debug enabled?
     @param setDebug enabled?
     */
    public void setDebug(boolean setDebug) {
    	if (DefaultSnmpAPI.info)
	    System.err.println("setDebug(boolean " + setDebug + ")");

    	// DefaultSnmpAPI.info is static, so this turns tracing on or off for every object that
    	// checks it, not just this target. The trace above runs first, so disabling logs this call
    	// and enabling does not.
    	DefaultSnmpAPI.info = setDebug;
    }

    /**
     Set the number of retries for a SNMP operation.
     @see #setTimeout(int)
     @param ret retries
     */
    public void setRetries(int ret) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setRetries(int " + ret + ")");

	adventnetTarget.setRetries(ret);
    }

    /**
     Get the number of retries.
     @return retries
     */
    public int getRetries() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getRetries()");

	return adventnetTarget.getRetries();
    }

    /**
     Set maxRepetitions value before performing a getBulkRequest.
     @param rep max-repetitions
     @see #setNonRepeaters(int)
     */
    public void setMaxRepetitions(int rep) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setMaxRepetitions(int " + rep + ")");

	adventnetTarget.setMaxRepetitions(rep);
    }

    /**
     Set non-repeaters value before performing a getBulkRequest.
     @param rep non-repeaters
     @see #setMaxRepetitions(int)
     */
    public void setNonRepeaters(int rep) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setNonRepeaters(int " + rep + ")");

	adventnetTarget.setNonRepeaters(rep);
    }

    /**
     Get maxRepetitions value.
     @return max-repetitions
     */
    public int getMaxRepetitions() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getMaxRepetitions()");

	return adventnetTarget.getMaxRepetitions();
    }

    /**
     Get non-repeaters value.
     @return non-repeaters
     */
    public int getNonRepeaters() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getNonRepeaters()");

	return adventnetTarget.getNonRepeaters();
    }


    /**
     Set attempt partial for SNMP get-all operation.
     @param attempt attempt partial
     */
    public void setAttemptPartial(boolean attempt) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setAttemptPartial(boolean " + attempt + ")");

	adventnetTarget.setAttemptPartial(attempt);
    }



    /**
     Get the list of objectID's specified.
     @return object id list
     */
    public String[] getObjectIDList() {
    	if (DefaultSnmpAPI.info)
	    System.err.println("getObjectIDList()");

	return adventnetTarget.getObjectIDList();
    }

    /**
     Get the object ID specified.
     @return oid object id
     */
    public String getObjectID() {
    	if (DefaultSnmpAPI.info)
	    System.err.println("getObjectID()");

    	return adventnetTarget.getObjectID();
    }

    /**
     Get one object ID in the list specified by <code>index</code>.
     @param index the variable index
     @return oid object id
     */
    public String getObjectID(int index) {
    	if (DefaultSnmpAPI.info)
	    System.err.println("getObjectID(int " + index + ")");

	return adventnetTarget.getObjectID(index);
    }



    /**
     Get <code>SnmpOID</code>.
     @return object id
     */
    public SnmpOID getSnmpOID() {
    	if (DefaultSnmpAPI.info)
	    System.err.println("getSnmpOID()");

    	com.adventnet.snmp.snmp2.SnmpOID adventnetOid = adventnetTarget.getSnmpOID();
        return (adventnetOid == null ? null : new SnmpOID(adventnetOid));
    }

    /**
     Get the list of <code>SnmpOID</code>s specified.
     @return object id list
     */
    public SnmpOID[] getSnmpOIDList() {
    	if (DefaultSnmpAPI.info)
	    System.err.println("getSnmpOIDList()");

        com.adventnet.snmp.snmp2.SnmpOID[] adventnetOids = adventnetTarget.getSnmpOIDList();
        if(adventnetOids == null) return null;

        SnmpOID[] oids = new SnmpOID[adventnetOids.length];
        for(int i = 0; i < oids.length; i++) {
            oids[i] = new SnmpOID(adventnetOids[i]);
        }
        return oids;
    }

    /**
     Set the target port.
     @param port port number
     */
    public void setTargetPort(int port) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setTargetPort(int " + port + ")");

	adventnetTarget.setTargetPort(port);
    }

    /**
     Get the target port.
     @return port number
     */
    public int getTargetPort() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getTargetPort()");

	return adventnetTarget.getTargetPort();
    }

    /**Set the number of seconds to wait for the SNMP agent on the host
     to respond to SNMP request generated by the client.
     @param timeout timeout in seconds
     */
    public void setTimeout(int timeout) {
	if (DefaultSnmpAPI.info)
	    System.err.println("setTimeout(int " + timeout + ")");

	adventnetTarget.setTimeout(timeout);
    }

    /**
     Get the timeout value set.
     @return the timeout of this object
     */
    public int getTimeout() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getTimeout()");

	return adventnetTarget.getTimeout();
    }

    /**
     Checks if the OID is a decendent of the root OID
     @param rootoid top root in MIB tree
     @param objoid the OID to be checked
     @return true if <code>objoid</code> is a subid of <code>rootoid</code>,
     false otherwise.
     */
    public static boolean isInSubTree(SnmpOID rootoid, SnmpOID objoid) {
	// rootoid must not be null. The check is a plain prefix test on the integer arrays.
	int[] rootIds = rootoid.toIntArray();
	return isInSubTree(rootIds, objoid);
    }
    static boolean isInSubTree(int[] rootIds, SnmpOID objoid) {
	int[] objIds = objoid.toIntArray();

	if (objIds == null) return false;

	// Guards the loop below, since a shorter OID cannot contain the root and would run past the
	// end of objIds.
	if (objIds.length < rootIds.length) return false;

	for ( int i = 0 ; i < rootIds.length ; i++ ) {
	    if ( objIds[i] != rootIds[i] )
		return false;
	}

	return true;
    }

    /**
     Perform SNMP get-bulk operation.
     The number of non-repeaters and max-repetitions can be set
     using the methods setNonRepeaters(int) and setMaxRepetitions(int)
     respectively.
     @return list of variables
     */
    public String[][] snmpGetBulkList() {
    	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetBulkList()");

	return adventnetTarget.snmpGetBulkList();
    }

    /**
     Perform SNMP get-bulk operation.
     The number of non-repeaters and max-repetitions can be set
     using the methods setNonRepeaters(int) and setMaxRepetitions(int)
     respectively.
     @return list of bindings
     */
    public SnmpVarBind[][] snmpGetBulkVariableBindings() {
    	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetBulkVariableBindings()");

	com.adventnet.snmp.snmp2.SnmpVarBind[][] bindDimension = adventnetTarget.snmpGetBulkVariableBindings();
	return toUTVarBindDimension(bindDimension);
    }

    /**  Perform SNMP get operation with the specified object list.
     @param oids list of object IDs
     @return list of variables
     */
    public SnmpVar[] snmpGetList(SnmpOID[] oids) {
    	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetList(SnmpOID[] " + oids + ")");

        setSnmpOIDList(oids);
	return snmpGetVariables();
    }

    /**  Perform SNMP get operation for all the objects set.
     @return list of variables values as string
     */
    public String[] snmpGetList() {
    	if (DefaultSnmpAPI.info)
	    System.err.println("snmpGetList()");

	return adventnetTarget.snmpGetList();
    }


    /**  SNMP set
     @param snmpVars list of variables
     @return list of variables
     */
    public SnmpVar[] snmpSetVariables(SnmpVar[] snmpVars) throws SnmpDataException {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpSetVariables(SnmpVar[] " + snmpVars + ")");
        try {
            // Only DataException is translated, and only its message is kept. Other exceptions
            // pass through unchanged.
            return toUTVars(adventnetTarget.snmpSetVariables(toAdventnetVars(snmpVars)));
        } catch(DataException ex) {
            throw new SnmpDataException(ex.getMessage());
        }
    }
    private com.adventnet.snmp.snmp2.SnmpVar[] toAdventnetVars(SnmpVar[] snmpVars) {
        if (snmpVars == null) return null;
        com.adventnet.snmp.snmp2.SnmpVar[] vars = new com.adventnet.snmp.snmp2.SnmpVar[snmpVars.length];
        for (int i = 0; i < vars.length; i++) {
            // Every element must be non-null, since it is dereferenced to unwrap it.
            vars[i] = (com.adventnet.snmp.snmp2.SnmpVar)snmpVars[i].getWrappedObject();
        }
        return vars;
    }

    /**
     Perform SNMP set on the object set with setObjectID() or setSnmpOID().
     @param value the String value
     @return variable as string
     */
    public String snmpSet(String value)  throws SnmpDataException {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpSet(String " + value + ")");

        try {
            return adventnetTarget.snmpSet(value);
        } catch(DataException ex) {
	    // Uses toString, so the message carries the exception class name, unlike the getMessage
	    // used by the other set methods.
	    throw new SnmpDataException(ex.toString());
        }
    }

    /**  Perform SNMP set for a list of objects.
     @param value list of variable values
     @return list of variables
     */
    public String[] snmpSetList(String[] value) throws SnmpDataException {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpSet(String[] " + value + ")");

        try {
            return adventnetTarget.snmpSetList(value);
        } catch(DataException ex) {
	    throw new SnmpDataException(ex.getMessage());
        }
    }

    /**
     Perform SNMP set. Sets the specified value for the specified object using
     the specified type.

     @param value variable value
     @param type type of the variable
     @return variable as string
     @see #setObjectID(String)
     @see #setSnmpOID(SnmpOID)
     */
    public String snmpSet(String value,byte type) throws SnmpDataException {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpSet(String " + value + ", byte " + type + ")");

	try {
            return adventnetTarget.snmpSet(value, type);
        } catch(Exception ex) {
            throw new SnmpDataException(ex.toString());
        }
    }

    /**  Sets the value of the variable.
     @param snmpVar variable to set
     @return resulting variable
     */
    public SnmpVar snmpSetVariable(SnmpVar snmpVar) throws SnmpDataException {
	if (DefaultSnmpAPI.info)
	    System.err.println("snmpSetVariables(SnmpVar " + snmpVar + ")");
        try {
            com.adventnet.snmp.snmp2.SnmpVar adventnetVar = adventnetTarget.snmpSetVariable((com.adventnet.snmp.snmp2.SnmpVar)snmpVar.getWrappedObject());
            if(adventnetVar == null) return null;
            return SnmpVar.createVariable(adventnetVar);
        } catch(DataException ex) {
            throw new SnmpDataException(ex.getMessage());
        }
    }

    /**  Get the  Mib Operations object.
     @return the SnmpMibOperations object
     */
    public SnmpMibOperations getMibOperations() {
	// Returns the shared static instance, not one per target.
	return mibOps;
    }



    /**  Does nothing; MIB loading is not performed by this class.
     @param mibs the list of Mibs
     */
    public void loadMibs(String mibs) throws SnmpMibException,
            IOException, FileNotFoundException {
    }

    /**
     Send a SNMP Trap.
     @param enterprise enterprise Object ID
     @param agentHost agent address
     @param genericType generic trap type
     @param specificType specific trap type
     @param upTime up time
     @param values list of Objects
     */
    public void snmpSendTrap(SnmpOID enterprise,
				String agentHost,
				int genericType,
				int specificType,
				long upTime,
				SnmpVar[] values) throws SnmpDataException {
        // enterprise must not be null. A null values array is forwarded as null.
        try {
            adventnetTarget.snmpSendTrap((com.adventnet.snmp.snmp2.SnmpOID)enterprise.getWrappedObject(), agentHost,
                    genericType, specificType, upTime,
                    toAdventnetVars(values) );
        } catch(DataException ex) {
            throw new SnmpDataException(ex.getMessage());
        }

    }
}
