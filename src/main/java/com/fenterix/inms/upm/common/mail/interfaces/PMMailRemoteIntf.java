package com.fenterix.inms.upm.common.mail.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * The report mail settings of the PM main process (the report notification dialog): the SMTP host
 * the report mail goes to, its sender and its recipients.
 */
public interface PMMailRemoteIntf extends Remote {
    String getSmtpHost() throws RemoteException;

    boolean setSmtpHost(String host) throws RemoteException;

    String getFrom() throws RemoteException;

    boolean setFrom(String from) throws RemoteException;

    /** The recipients' addresses (String). */
    ArrayList getTo() throws RemoteException;

    /**
     * getTo returns a serialized copy, so the recipients change on the server only through addTo
     * and deleteTo.
     */
    boolean addTo(String to) throws RemoteException;

    boolean deleteTo(String to) throws RemoteException;
}
