/*
 * Serves the filter type and filter severity of a remote agent over RMI by reading and writing
 * fixed OIDs from FMConstant with SNMP. SnmpUtil supplies a target set up for get or for set, the
 * OID is set on it, and one snmpGet or snmpSet carries the value as a string. The getters throw
 * AlarmOperationException when the get returns null and return -1 for a non-numeric value; the
 * setters log every failure and return null instead.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.FaultMISCAPI;
import com.fenterix.snmp.beans.SnmpTarget;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class FaultMISCAPIImpl extends UnicastRemoteObject implements FaultMISCAPI
{
    String sLogFile = "logs/FaultMISCAPI.txt";

    /**
     * Declared to throw RemoteException because the UnicastRemoteObject constructor exports the
     * object for remote calls.
     */
    public FaultMISCAPIImpl()
        throws RemoteException
    {
    }

    public int getFilterType(String agentIp)
        throws RemoteException, AlarmOperationException
    {
        SnmpTarget st;
        st = SnmpUtil.getSnmpTargetForGet(agentIp);
        st.setObjectID(FMConstant.typeOid);

        String sType = st.snmpGet();
        // A null value marks a failed get; the target's error string is logged before the
        // exception with code 1 is thrown.
        if (sType == null)
        {
            NmsLog.error(sLogFile, "Snmp get error:" + st.getErrorString());
            throw new AlarmOperationException(1,
                                              "snmp return null, agent Ip is : " +
                                              agentIp);
        }

        // Stays -1 when the value is not an integer: "abc" gives -1 and a log entry, while "3"
        // gives 3.
        int type = -1;

        try
        {
            type = Integer.parseInt(sType);
        }
        catch (Exception e)
        {
            NmsLog.error(sLogFile,
                         "getFilterType(),integer parse error, type : " + sType);
        }
        return type;
    }

    /**
     * Works like getFilterType but reads the severity OID.
     */
    public int getFilterSeverity(String agentIp)
        throws RemoteException, AlarmOperationException
    {
        SnmpTarget st;
        st = SnmpUtil.getSnmpTargetForGet(agentIp);
        st.setObjectID(FMConstant.severityOid);

        int severity = -1;
        String sType = st.snmpGet();
        if (sType == null)
        {
            NmsLog.error(sLogFile, "Snmp get error:" + st.getErrorString());
            throw new AlarmOperationException(1,
                                              "snmp return null, agent Ip is : " +
                                              agentIp);
        }

        try
        {
            severity = Integer.parseInt(sType);
        }
        catch (Exception e)
        {
            NmsLog.error(sLogFile, "interger parse error for : " + sType);
        }

        return severity;
    }


    /**
     * Sets the filter type on the SNMP agent.
     *
     * @param agentIP agent IP of remote system
     * @param type filter type
     * @return snmp value of set action if successful, otheriwse, null
     * @throws RemoteException when remote operation fails
     */
    public String setFilterType(String agentIP, int type)
        throws RemoteException, AlarmOperationException
    {
        SnmpTarget st;

        st = SnmpUtil.getSnmpTargetForSet(agentIP);
        // Prints the resolved target to standard output before the set.
        System.out.println("host=" + st.getTargetHost() + "; port=" +
                           st.getTargetPort() + ";  version=" +
                           st.getSnmpVersion());

        st.setObjectID(FMConstant.typeOid);
        String sType = null;
        try
        {
            // The int is sent as its decimal string, so type 2 becomes "2".
            sType = st.snmpSet(type + "");
            if (sType == null)
            {
                NmsLog.error(sLogFile, "Snmp Set error:" + st.getErrorString());
                // This throw is caught by the catch below, so a null set result reaches the caller
                // as a null return, not as AlarmOperationException.
                throw new AlarmOperationException(1,
                                                  "snmp return null, agent Ip is : " +
                                                  agentIP);
            }
        }
        catch (Exception e)
        {
            NmsLog.error(sLogFile,
                         "setFilterType(),Exp:" + NMSUtil.getExceptionString(e));
        }
        return sType;

    } //end method setFilterType




    /**
     * Works like setFilterType but writes the severity OID, and also prints the requested
     * severity.
     */
    public String setFilterSeverity(String agentIP, int severity)
        throws RemoteException, AlarmOperationException
    {
        SnmpTarget st;

        st = SnmpUtil.getSnmpTargetForSet(agentIP);
        System.out.println("host=" + st.getTargetHost() + "; port=" +
                           st.getTargetPort() + ";  version=" +
                           st.getSnmpVersion());

        st.setObjectID(FMConstant.severityOid);
        System.out.println("set filter severity : " + severity);
        String sType = null;
        try
        {
            sType = st.snmpSet(severity + "");
            if (sType == null)
            {
                NmsLog.error(sLogFile, "Snmp Set error:" + st.getErrorString());
                throw new AlarmOperationException(1,
                                                  "Snmp return null, agent Ip is : " +
                                                  agentIP);
            }
        }
        catch (Exception e)
        {
            NmsLog.error(sLogFile,
                         "setFilterSeverity(),Exp:" +
                         NMSUtil.getExceptionString(e));
        }

        return sType;
    }

} //end class FaultMISCAPIImpl
