package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/***
 * DatagramSocketFactory defines the interface used by TFTP clients and
 * servers for creating UDP socket objects.  This interface can be used to
 * override the default method of creating the UDP socket objects.
 */
public interface DatagramSocketFactory
{
 /***
  * Creates a new (UDP) DatagramSocket with a port selected at random.
  *
  * @exception SocketException if unable to create a socket
  ***/
 public DatagramSocket createDatagramSocket() throws SocketException;


 /***
  * Creates a new (UDP) DatagramSocket with the specified port.
  *
  * @param port the port to use for the new socket.
  *
  * @exception SocketException if unable to create a socket
  ***/
 public DatagramSocket createDatagramSocket(int port) throws SocketException;


 /***
  * Creates a new (UDP) DatagramSocket with the specified port
  * and listening on the specified address.
  *
  * @param port the port to use for the new socket.
  * @param laddr the local address to listen on
  *
  * @exception SocketException if unable to create a socket
  ***/
 public DatagramSocket createDatagramSocket(int port, InetAddress laddr)
  throws SocketException;

};
