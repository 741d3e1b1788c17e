package com.fenterix.broadband.cft.mounter;

import java.rmi.RemoteException;

/**
 * The file tree of a node could not be read (the node does not answer, its type is not
 * supported).
 */
public class MountException extends RemoteException
{
    /**
     * Being a RemoteException, it passes through the throws RemoteException clause of a remote
     * interface.
     */
    public MountException(String message)
    {
        super(message);
    }
}
