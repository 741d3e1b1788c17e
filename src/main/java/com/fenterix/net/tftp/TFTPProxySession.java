/*
 * Relays one TFTP transfer between a client and the node named in a proxy request packet. The
 * constructor opens this instance's socket and copies from the packet the node address and port,
 * the client's address and port, the filename, the mode and the direction. run sends a read or
 * write request to the node. It then repeats three steps: send the current packet with retries,
 * receive one reply with retries, and readdress that reply so it goes from node to client or from
 * client to node. The session ends on repeated send or receive failures, on any other receive
 * error, on thread interruption, or on the first receive timeout after the final acknowledgement.
 */
package com.fenterix.net.tftp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class TFTPProxySession extends TFTP implements Runnable
{
	InetAddress hostNode;

	int portNode = 69;

	InetAddress hostClient;

	int portClient = 69;

	String filenameNode = "";

	int mode = 0;

	boolean bProxyRead = true;

	int maxTimeouts = 5;

	public TFTPProxySession( TFTPProxyRequestPacket proxyReqestPacket )
			throws UnknownHostException, IOException
	{
		super();
		open();

		hostNode = InetAddress.getByName( proxyReqestPacket.getNodeIp() );
		portNode = proxyReqestPacket.getNodePort();

		hostClient = proxyReqestPacket.getAddress();
		portClient = proxyReqestPacket.getPort();

		filenameNode = proxyReqestPacket.getFilename();
		mode = proxyReqestPacket.getMode();

		// Only PROXY_WRITE_REQUEST makes this a write session; any other type keeps the default
		// read direction.
		if ( proxyReqestPacket.getType() == TFTPPacket.PROXY_WRITE_REQUEST )
		{
			bProxyRead = false;
		}
	}

	/**
	 * Sets the maximum number of times a timeout should occur before disconnected
	 * the client.
	 * 
	 * @param newMaxTimeouts
	 *            The new number of times timeouts occur before disconnection.
	 */
	public void setMaxTimeouts( int newMaxTimeouts )
	{

		maxTimeouts = newMaxTimeouts;
	}

	public void run()
	{
		int timeouts = 0;
		boolean lastBlock = false;
		boolean normalExit = false;
		TFTPPacket received = null;
		TFTPPacket sent = null;

		System.out.println( "I'am the proxy session between client "
				+ hostClient.getHostAddress() + " and node "
				+ hostNode.getHostAddress() );

		beginBufferedOps();

		if ( bProxyRead )
		{
			sent = new TFTPReadRequestPacket( hostNode, portNode, filenameNode,
					mode );
		}
		else
		{
			sent = new TFTPWriteRequestPacket( hostNode, portNode,
					filenameNode, mode );
		}

		// Each pass forwards `sent` and then turns the reply into the next `sent`, so the proxy
		// never has more than one packet in flight.
		sendLoop: while ( !Thread.interrupted() )
		{
			timeouts = 0;

			do
			{
				try
				{
					bufferedSend( sent );
					
					// lastBlock was set when a short DATA packet was received, so this ACK is the
					// last packet of the transfer.
					if ( lastBlock && sent.getType() == TFTPPacket.ACKNOWLEDGEMENT ) {
						normalExit = true;
					}

					System.out.println( "session sent a packet(type="
							+ sent.getType() + ") to "
							+ sent.getAddress().getHostAddress() );
					break;
				}
				catch ( IOException exc )
				{
					// With maxTimeouts of 5, the packet is tried up to 5 times before the session
					// gives up.
					++timeouts;
				}
			}
			while ( timeouts < maxTimeouts );

			if ( timeouts >= maxTimeouts )
			{
				endBufferedOps();
				System.out.println( "Failed to send packet, type = "
						+ sent.getType() );
				break;
			}

			// Have sent a packet here.

			timeouts = 0;

			do
			{
				try
				{
					System.out.println( "Receiving..." );
					received = bufferedReceive();
					System.out.println( "A new packet(type="
							+ received.getType() + ") is received from "
							+ received.getAddress().getHostAddress() );
					break;
				}
				catch ( SocketException e )
				{
					++timeouts;

					if ( timeouts >= maxTimeouts )
					{
						endBufferedOps();
						System.out.println( "Connection timed out." );
						break sendLoop;
					}
					continue;
				}
				catch ( InterruptedIOException e )
				{
					++timeouts;

					// Once the final ACK is out, no reply is expected, so the first timeout ends
					// the session instead of retrying.
					if ( timeouts >= maxTimeouts || normalExit )
					{
						endBufferedOps();
						System.out.println( "Connection timed out." );
						break sendLoop;
					}
					continue;
				}
				catch ( Exception e )
				{
					endBufferedOps();
					System.out.println( e.getMessage() );
					System.out.println( "Bad packet: " + e.getMessage() );

					break sendLoop;
				}
			}
			while ( timeouts < maxTimeouts );

			// We received a packet, so reset the timeout variable.
			timeouts = 0;

			// A data block shorter than the maximum marks the end of the transfer.
			if ( received.getType() == TFTPPacket.DATA )
			{
				// Recomputed for every DATA packet. For example, 100 bytes is below
				// MAX_DATA_LENGTH, so the block is the last one.
				lastBlock = ( ( TFTPDataPacket )received ).getDataLength() < com.fenterix.net.tftp.TFTPDataPacket.MAX_DATA_LENGTH;
			}
			
			// A packet from the node's host counts as node traffic unless it also matches the
			// client's address and port. This keeps the two apart when the client and the node
			// share a host.
			if ( hostNode.equals( received.getAddress() )
					&& !( hostClient.equals( received.getAddress() )
							&& received.getPort() == portClient ) )
			{
				// The node may answer from a new transfer port; follow it.
				portNode = received.getPort();
				received.setAddress( hostClient );
				received.setPort( portClient );
			}
			else if ( hostClient.equals( received.getAddress() )
					&& received.getPort() == portClient )
			{
				received.setAddress( hostNode );
				received.setPort( portNode );
			}

			sent = received;
		}
		
		if ( normalExit ) {
			System.out.println( "TFTP session is finished normally" );
		} else {
			System.out.println( "TFTP session is interrupted" );
		}
		
		close();
	}
}
