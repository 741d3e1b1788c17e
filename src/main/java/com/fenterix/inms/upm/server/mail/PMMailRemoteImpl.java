package com.fenterix.inms.upm.server.mail;

import com.fenterix.inms.upm.common.mail.interfaces.PMMailRemoteIntf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * The report mail service of the PM main process. Its remote interface declares no operations
 * yet, so it only stands where the main process hands it out.
 */
public class PMMailRemoteImpl extends UnicastRemoteObject implements PMMailRemoteIntf {
    public PMMailRemoteImpl() throws RemoteException {
        super();
    }
}
