package com.fenterix.nms.apc.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Vector;

/**
 * The NE tree and alarm vocabulary the alarm presentation clients read, and the registration of
 * their alarm listeners (bound by ApcAPIStartBE).
 */
public interface APCAPI extends Remote
{
    public Vector getAllNETypesName() throws RemoteException;

    /** The APCNETreeNodes of a map group ("root" or null for the top map). */
    public Vector getChildrenByGroupName(String groupName) throws RemoteException;

    public Vector getChildrenByNode(String nodeName, String neType) throws RemoteException;

    public Vector getAllNode() throws RemoteException;

    /**
     * One node by name; the Vector overload below resolves many names in one remote call.
     */
    public APCNETreeNode getNode(String name) throws RemoteException;

    /** Name mapped to APCNETreeNode. */
    public Map getNode(Vector names) throws RemoteException;

    public Vector getAllEntityType() throws RemoteException;

    public Vector getProbableCause() throws RemoteException;

    public Vector getAllSpecificReason() throws RemoteException;

    /**
     * The listener is itself a remote object, called back through APCUpdateListener.update.
     */
    public void register(APCUpdateListener listener) throws RemoteException;

    public void deregister(APCUpdateListener listener) throws RemoteException;
}
