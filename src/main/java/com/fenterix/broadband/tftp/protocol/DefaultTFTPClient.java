package com.fenterix.broadband.tftp.protocol;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * This is a default implementation of TFTPclient which is used in the NMS project.
 * 
 */

public class DefaultTFTPClient extends TFTPClient
{	
	public DefaultTFTPClient()
	{
		super();
	}
	
	/**
	 * To delete a file from the node
	 * @param hostname - Node host name
	 * @param mode - Transfer mode, 0 is ASCII mode, 1 is binary mode.
	 * @param filenameRemote - selected source filename 
	 * @return 0 - success, 
	 * 	    	1 - Could not open local UDP socket.
	 * 			4 - Host not found.
	 * 			5 - I/O exception
	 * 			16 + error code - Error packet received from the node
	 */
    public int deleteFile(String hostname, int mode, String filenameRemote)
    {
    	// 69 is the standard TFTP port.
    	return deleteFile(hostname,mode,filenameRemote,69);
    }
      
    /**
    * To delete a file from the node
    * @param hostname - Node host name
    * @param mode - Transfer mode, 0 is ASCII mode, 1 is binary mode.
    * @param filenameRemote - selected source filename 
    * @param port - tftp server port
    * @return 0 - success, 
    * 	    	1 - Could not open local UDP socket.
    * 			4 - Host not found.
    * 			5 - I/O exception
    * 			16 + error code - Error packet received from the node
    */
    public int deleteFile(String hostname, int mode, String filenameRemote,int port)
    {
    	try {
			InetAddress hostRemote = InetAddress.getByName(hostname);
			return deleteFile(hostRemote,mode,filenameRemote,port);		
		} catch (UnknownHostException e) {
			System.err.println("Error: could not resolve hostname.");
			System.err.println(e.getMessage());
			return RESULT_ERR_UNKNOWN_HOST;
		}
    }

    /**
     * To delete a file from the node
     * @param hostRemote - Node IP address
     * @param mode - Transfer mode, 0 is ASCII mode, 1 is binary mode.
     * @param filenameRemote Remote server path
     * @return 0 - success, 
     * 	    	1 - Could not open local UDP socket.
     * 			5 - I/O exception
     * 			16 + error code - Error packet received from the node
     */
    public int deleteFile(InetAddress hostRemote,int mode, String filenameRemote)
    {
    	return deleteFile(hostRemote,mode,filenameRemote,69);	
    }
    	
    /**
    * To delete a file from the node
    * @param hostRemote - Node IP address
    * @param mode - Transfer mode, 0 is ASCII mode, 1 is binary mode.
    * @param filenameRemote Remote server path
    * @param port - tftp server port
    * @return 0 - success, 
    * 	    	1 - Could not open local UDP socket.
    * 			5 - I/O exception
    * 			16 + error code - Error packet received from the node
    */
    public int deleteFile(InetAddress hostRemote,int mode, String filenameRemote,int port)
    {
    	// Deletion is done as a write request that sends an empty file under the remote name.
    	try {
			open();
    	} catch (SocketException e) {
			System.err.println("Error: could not open local UDP socket.");
			System.err.println(e.getMessage());
			return RESULT_ERR_SOCKET_OPEN;
    	}
    	
    	try {
			// Returns the code from sendEmptyFile. The socket is closed in every case, including
			// when an error packet is returned.
			return sendEmptyFile(filenameRemote, mode,hostRemote, port);
		} catch (IOException e) {
			System.err.println("Error: I/O exception occurred while sending file.");
			System.err.println(e.getMessage());
			return RESULT_ERR_IO_OPERATION;
		} finally {
			//we want to make sure we close the socket regardless of the
	    	//outcome of the transfer
			close();
		}
    }	
    
    /**
    * Send a empty file to remote host with indicated filename on the remote
    * host.
    *
    * @param filename The name that the file will be given on the remote host.
    * @param mode The mode of the transfer (0 for ASCII, 1 for binary).
    * @param host The remote host to which to send the file.
    * @param port The port of the remote host to which to send the file.  The
    *        standard TFTP port is port 69.
    *
    * @exception IOException if any other I/O error occurs during the transfer.
    ***/
    protected int sendEmptyFile(String filename, int mode, InetAddress host, int port)
    throws IOException
    {
    	// Sequence: the write request goes out as block 0. An ack of 0 advances to block 1 and
    	// sends data block 1 with no bytes. An ack of 1 equals lastBlock and ends with success. A
    	// data packet shorter than a full segment ends a TFTP transfer, so the empty block is both
    	// first and last.
    	int hostPort, block, ackBlock, lastBlock, dataLength;
    	TFTPDataPacket data;
    	TFTPPacket sent, received;

    	block = 0;
    	ackBlock = 0;
    	lastBlock = -1;
    	dataLength = 0;
    	
    	received = null;

    	// the data of a data packet starts after its 4-byte header
    	data = new TFTPDataPacket(host, port, block, _sendBuffer,
    	                          4, dataLength);

    	int timeouts = 0;

    	beginBufferedOps();

    	hostPort = 0;

    	sent = new TFTPWriteRequestPacket(host, port, filename, mode);

    	try
    	{
    		receiving: while (true)
    		{
				try {
					bufferedSend(sent);
					long lastPacketSentTime = System.currentTimeMillis();
					
				gettingAck: while(true) {
					try  
					{
						// The remaining wait is measured from the last send, so ignored packets do
						// not extend the deadline. For example, if calcTimeOut gives 5000 ms and
						// 1200 ms have passed, 3800 ms remain.
						long timeRemain = calcTimeOut(timeouts)-(System.currentTimeMillis()-lastPacketSentTime);						
						
						if(timeRemain>0) {								
							setSoTimeout((int) timeRemain);
							received = bufferedReceive();
						}else {
							// This is handled like a receive timeout below: it counts one timeout
							// and resends the last packet.
							throw new IOException("Socket is timeouted");
						}							
					} catch (SocketException e) {
						if (++timeouts > __maxTimeouts)
							throw e;						
						// continue receiving resends the last packet before waiting again.
						continue receiving;
					} catch (IOException e) {
						if (++timeouts >= __maxTimeouts){
							throw e;
						}					
						continue receiving;
					} catch (Exception e)
					{
						System.out.println("TFTP process will be exit for exception "+e.getMessage());
						// Any other exception ends the transfer at once, without a retry.
						throw new IOException("Bad packet: " + e.getMessage());
					}
		
					// Take the transfer port from the answering host as long as
					// no data block has been acknowledged yet.
					if (ackBlock == 0) {
						hostPort = received.getPort();
						data.setPort(hostPort);
					}
		
					// Packets from any other address or port are ignored, and the wait continues
					// without resending.
					if((host.equals(received.getAddress())) && (received.getPort()==hostPort))
					{
						switch (received.getType())
						{
							case TFTPPacket.ERROR:
								TFTPErrorPacket error = (TFTPErrorPacket) received;
								// An error packet ends the transfer with the result offset plus
								// the server's error code.
								return RESULT_STANDARD_ERROR_OFFSET + error.getError();
							case TFTPPacket.ACKNOWLEDGEMENT:
								break;
							default:
								System.out.println("TFTP: Received unexpected packet type");
								throw new IOException("Received unexpected packet type.");
						}
			
						TFTPAckPacket ack = (TFTPAckPacket)received;
						ackBlock = ack.getBlockNumber();
		
						if (ackBlock == lastBlock)     // The last ack we can expect to get
						{
							return RESULT_PROCESS_SUCCEED;
						} else if (ackBlock == block)  // Increment block # only on actual ack of
						{                              // the previous block.
						    ++block;
						    dataLength = getSEGMENT_SIZE();
						    int offset = 4;
						    if (dataLength > 0) lastBlock = block;  // Block number of the last data packet
		
						    // the data packet carries no data
						    data.setBlockNumber(block);
						    // The length offset - 4 is zero, so the packet is only the 4-byte
						    // header.
						    data.setData(_sendBuffer, 4, offset - 4); 							    
						    sent = data;
						    // Timeouts are counted per packet, so each new block starts with a
						    // fresh retry budget.
						    timeouts = 0;
						    break gettingAck; 
						} else {
							// An ack of the previous block is a duplicate, and the break resends
							// the current data packet. Any other block number keeps waiting.
							discardPackets();
							if(ackBlock==block-1) {
								break gettingAck;
							}	
						}
					}
				}//gettingAck 	
    		} catch (IOException exc) {
    			throw exc;
    		}
    	}//receiving end
    	}catch(IOException exc){
    		throw exc;
	    }finally {
			endBufferedOps();
		}
    }

    
    /**
     * Delete a file on the remote host via proxy-warpped TFTP
     * @param hostProxy -     IP address of the proxy
     * @param hostname  -      IP address of the remote node
     * @param mode              -     //0 for ascii, 1 for binary
     * @param filenameRemote -	//remote path and filename 
     * @throws UnknownHostException
     * @throws IOException
     */
    public void deleteFileByProxy(String hostProxy, String hostname, int mode, String filenameRemote) throws UnknownHostException, IOException
    {
    	//Application: delete a file by using TFTP proxy.
    	
    	//SET setting information here
    	String strTempName = "tobedel.tmp";
    	
    	//create an empty temporary file first
    	FileWriter fw = new FileWriter(strTempName);
    	TFTPClient ftp=new TFTPClient();
    	try {
			// Closing right away leaves a zero-length file in the working directory.
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	    	
    	try {
			// The empty local file goes to the node through the proxy, so the node receives a
			// zero-length write under the remote name.
			ftp.putFileByProxy(hostProxy,TFTPProxy.defaultProxyPort, hostname, 69, (filenameRemote), strTempName, mode);
			
    	}catch (IOException exc) {
    		exc.printStackTrace();
    		throw exc;
    	} finally
    	{
    		//delete file here	    	
	    	try{
	    		// The temporary file is removed whether or not the transfer succeeded.
	    		File file = new File(strTempName);
		    	
		    	file.delete();
	    	
	    	} 
		    catch(NullPointerException exc)
		    {
		    	System.out.println("Fail to delete the temporary file");
		    }	    	
    	}
    	
    }

}
