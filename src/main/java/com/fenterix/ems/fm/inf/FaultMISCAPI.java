package com.fenterix.ems.fm.inf;

import com.fenterix.ems.fm.exp.AlarmOperationException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface, so every method declares RemoteException. The filter getters return plain
 * ints, and the setters report their outcome as a String rather than a boolean. Both filters are
 * addressed only by MO name.
 */
public interface FaultMISCAPI extends Remote
{
    /**
     * Gets the MOTypeFilter value of a given MO
     * @param moName the name of the MO
     * @return the MOTypeFilter of the MO
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    int getFilterType(String moName) throws RemoteException, AlarmOperationException;

    /**
     * Gets the SeverityFilter value of a given MO
     * @param moName the name of the given mo
     * @return the SeverityFilter of the MO
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    int getFilterSeverity(String moName) throws RemoteException, AlarmOperationException;

    /**
     * To set the MOTypeFilter of a given MO
     * @param moName the name of the MO
     * @param MOTypeFilter the filter of this MO
     * @return the result of setting the MOTypeFilter
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    String setFilterType(String moName, int MOTypeFilter) throws RemoteException, AlarmOperationException;

    /**
     * To set the SeverityFilter of a given MO
     * @param moName the name of the MO
     * @param SeverityFilter the filter of this MO
     * @return the result of setting the SeverityFilter
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    String setFilterSeverity(String moName, int SeverityFilter) throws RemoteException, AlarmOperationException;

}
