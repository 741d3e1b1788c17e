package com.fenterix.net.tftp;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/***
 * This is a factory interface responsible for creating all socket objects
 * used by the classes in this package.  By using a DatagramSocketFactory,
 * you can control what type of socket is created.  This gives you the
 * ability, by implementing your own DatagramSocketFactory, to
 * implement your own DatagramSocket subclass.
 ***/

public interface DatagramSocketFactory
{
    /***
     * Creates a DatagramSocket on the local host at the first available port.
     *
     * @returns  A DatagramSocket on the local host at the first available port.
     * @exception SocketException  If the socket could not be created.
     ***/
    public abstract DatagramSocket createDatagramSocket() throws SocketException;


    /***
     * Creates a DatagramSocket on the local host at the specified port.
     *
     * @returns  A DatagramSocket on the local host at the specified port.
     * @exception SocketException  If the socket could not be created.
     ***/
    public abstract DatagramSocket createDatagramSocket(int port)
    throws SocketException;


    /***
     * Creates a DatagramSocket at the specified address on the specified
     * host.
     *
     * @returns  A DatagramSocket at the specified address on the specified
     *      host.
     * @exception SocketException  If the socket could not be created.
     ***/
    public abstract DatagramSocket createDatagramSocket(int port,
                                                        InetAddress laddr)
    throws SocketException;


}
