/*
 * Relays one proxied TFTP transfer between the requesting client and the node. The constructor
 * opens the session's own socket and takes the node address, port, filename, mode and direction
 * from the request packet. run sends a read or write request to the node, then repeatedly receives
 * a packet and sends it on to the other side with its address and port rewritten. Failed sends and
 * failed receives each count toward maxTimeouts, and a successful send resets the count.
 */
package com.fenterix.broadband.tftp.protocol;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * The TFTPProxySession is a implemented TFTPProxy transfer to or from node
 * 
 */

public class TFTPProxySession extends TFTP implements Runnable
{
	InetAddress hostNode;  //node host name 
	int portNode=69; //node port
	
	InetAddress hostClient;  //client host name 
	/**
	 * Taken from the request's source port, so replies reach the client at the port it sent from.
	 */
	int portClient=69; //client port	
	
	String filenameNode=""; //selected source filename 
	int mode=0; //Transfer mode, 0 is ASCII mode, 1 is binary mode.	

    /**
     * Stays true for read requests; the constructor clears it for PROXY_WRITE_REQUEST.
     */
    boolean bProxyRead=true;	
	
	/**
	 * setMaxTimeouts has to be called before run starts to take effect.
	 */
	int maxTimeouts =3;	//maximum number of timeouts
	
    boolean isFirstAck=true;
	
    public TFTPProxySession(TFTPProxyRequestPacket proxyReqestPacket) throws UnknownHostException, IOException
    {   
    	open();
    	hostNode = InetAddress.getByName(proxyReqestPacket.getNodeIp());    	
    	portNode = proxyReqestPacket.getNodePort();
    	
    	hostClient = proxyReqestPacket.getAddress();    	
    	portClient = proxyReqestPacket.getPort();
    	
    	filenameNode = proxyReqestPacket.getFilename();
    	mode = proxyReqestPacket.getMode();
    	if (proxyReqestPacket.getType() == TFTPPacket.PROXY_WRITE_REQUEST)
    		bProxyRead = false;
    }
    
	public void setMaxTimeouts(int timeoutLimit)
	{
		maxTimeouts=timeoutLimit;
	}
	
    public void run()
    {    
		boolean bLastBlock=false;
		boolean bNormalExit = false;
    	int timeouts = 0;
    	
    	TFTPPacket sent, received;
    	received = null;
    	
    	System.out.println("I'am the proxy session between client " + hostClient.getHostAddress() + 
    			" and node " + hostNode.getHostAddress());
    	
    	beginBufferedOps();
    	
		if (bProxyRead) sent = new TFTPReadRequestPacket(hostNode, portNode, filenameNode, mode);
		else sent = new TFTPWriteRequestPacket(hostNode, portNode, filenameNode, mode);
		
		// The interrupt comes from TFTPProxy.stopAllTFTPSessionThread and is seen only once per
		// forwarded packet.
		session: while (!Thread.interrupted())
		{	
			
			try  
			{
				bufferedSend(sent);
				
				// acknowledgement of the last data block
				if(bLastBlock&&(sent.getType()==TFTPPacket.ACKNOWLEDGEMENT)) 
				{	
					bNormalExit=true;    					
				}
				
				System.out.println("session sent a packet(type=" + 
					sent.getType() + ") to " + sent.getAddress().getHostAddress());
				
				// Only a successful send resets the count, so the receive loop below starts with
				// the full retry budget.
				timeouts = 0;
			} catch (IOException exc)	{
				++timeouts;
				if (timeouts >= maxTimeouts)
				{
					endBufferedOps();						
					System.out.println("Failed to send packet, type = " + sent.getType());
					
					break;
				} else {
				    continue;
				}
			}
			
			while (timeouts<maxTimeouts){
    			try  {	
    				System.out.println("Receiving...");
    				received = bufferedReceive();
    				
    				System.out.println("A new packet(type=" + received.getType() + 
						") is received from " + received.getAddress().getHostAddress());
    				
    			} catch (SocketException e)	{
    				++timeouts;
					if (timeouts >= maxTimeouts)
					{
						endBufferedOps();							
						System.out.println("Connection timed out.");
						
						break session;
                    } else {
                        continue;
					}
    			} catch (InterruptedIOException e)	{
					++timeouts;
					// After a normal exit, the first receive timeout ends the session.
					if (timeouts >= maxTimeouts||bNormalExit)
					{
						endBufferedOps();							
						System.out.println("Connection timed out.");
						
						break session;
                    } else {
                        continue;
					}
    			} catch (Exception e)	{
    				endBufferedOps();
					
					System.out.println(e.getMessage());						
					System.out.println("Bad packet: " + e.getMessage());
					
					break session;
    			}    			
				
				// The node answers from a new transfer port. For example, a request goes to port
				// 69, the node replies from 4301, and portNode becomes 4301 so both routing checks
				// below use it.
				if(isFirstAck){
					portNode = received.getPort();
					isFirstAck=false;
				}
				
		        if (received.getType() == TFTPPacket.DATA) {
					TFTPDataPacket data = (TFTPDataPacket)received;
					// With a 512-byte segment, a 100-byte block is the last one, but a full
					// 512-byte block is not.
					bLastBlock = (data.getDataLength() < getSEGMENT_SIZE());
		        }
    			
		        // forward the packet to the other side
		        if((hostNode.equals(received.getAddress())) && (received.getPort() == portNode)) {
					received.setAddress(hostClient);
					received.setPort(portClient);
		        }else if((hostClient.equals(received.getAddress())) && (received.getPort()==portClient)) {
					received.setAddress(hostNode);
					received.setPort(portNode);
				}
		        
		        // The forwarded packet is what the next loop pass sends, so a failed send retries
		        // that same packet.
		        sent = received;
		        
		        break; 					
			}// while(timeouts<maxTimeouts) 
		}// session
		if(bNormalExit) System.out.println("TFTP session is finished normally");
		else System.out.println("TFTP session is interrupted");
		close();
    }// end run 

}
