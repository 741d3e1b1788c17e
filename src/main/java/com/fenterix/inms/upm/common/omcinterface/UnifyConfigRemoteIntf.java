/*
 * Declares an RMI remote interface with one method that returns a configuration document, untyped,
 * for a given file name, plus two string constants.
 */
package com.fenterix.inms.upm.common.omcinterface;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * remote interface providing unified config file documents
 */
public interface UnifyConfigRemoteIntf extends Remote {

    public String UnifyConfigServiceName = "UnifyConfigService";

    /**
     * As a Remote method, any call may throw RemoteException if the network or server fails.
     */
    public Object getConfigFileDoc(String fileName) throws
                                                    RemoteException;

    public String ConfigFile_MeasurementItem = "MeasurementItem";

}
