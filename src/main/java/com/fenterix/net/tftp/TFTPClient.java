package com.fenterix.net.tftp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.commons.net.io.FromNetASCIIOutputStream;
import org.apache.commons.net.io.ToNetASCIIInputStream;

/***
 * TFTP client. Files are fetched with getFile() and sent with putFile(),
 * either directly to a TFTP server or through a TFTPProxy. The transfer
 * methods block until the transfer is complete or an error occurs and
 * return one of the RESULT_* codes.
 ***/



public class TFTPClient extends TFTP
{
	/**
	 *  The max timeout count default value.
	 */	
	public static final int DEFAULT_MAX_TIMEOUTS = 5;    
	/**
	 * Number of failed receives tolerated for one block before the transfer gives up. The
	 * constructor replaces this initial 3 with DEFAULT_MAX_TIMEOUTS, and each accepted block
	 * resets the count.
	 */
	public int __maxTimeouts = 3;
    
	/**
	 * Optional. When null, no progress is reported and a transfer cannot be cancelled.
	 */
	private ITFTPProgressNotify progressNotify = null;
	
	/**
	 * the return result constants
	 */
	
	/**
	 * The transfer process succeed, no error occurred.
	 */
	public static final int RESULT_PROCESS_SUCCEED = 0;
	/**
	 * The local datagram socket open failed
	 */
	public static final int RESULT_ERR_SOCKET_OPEN = 1;
	/**
	 * The write file failed
	 */
	public static final int RESULT_ERR_FILE_WRITE = 2;	
	/**
	 * The read file failed
	 */
	public static final int RESULT_ERR_FILE_READ = 3;		
	/**
	 * The hostname resolution error
	 */
	public static final int RESULT_ERR_UNKNOWN_HOST = 4;			
	/**
	 * The error occurred when file read or write operation
	 */
	public static final int RESULT_ERR_IO_OPERATION = 5;			
	/**
	 * File close failed
	 */
	public static final int RESULT_ERR_FILE_CLOSE = 6;
	/**
	 * Returned when the progress listener's cancel flag is set. An ERROR packet with code 0 is
	 * sent to the peer before returning.
	 */
	public static final int RESULT_ERR_USER_CANCEL = 7;
	/**
	 * The standard TFTP error's RESULT_STANDARD_ERROR_XXX = RESULT_STANDARD_ERROR_OFFSET + STANDARD_TFTP_ERROR_ID
	 */
	public static final int RESULT_STANDARD_ERROR_OFFSET = 0x10;
	/**
	 * File not found
	 */
	public static final int RESULT_STANDARD_ERROR_FILE_NOT_FOUND = RESULT_STANDARD_ERROR_OFFSET + 1;
	/**
	 * Access violation
	 */
	public static final int RESULT_STANDARD_ERROR_ACCESS_VIOLATION = RESULT_STANDARD_ERROR_OFFSET + 2;
	/**
	 * Disk full or allocation exceeded
	 */
	public static final int RESULT_STANDARD_ERROR_DISK_FULL = RESULT_STANDARD_ERROR_OFFSET + 3;
	/**
	 * Illegal TFTP operation
	 */
	public static final int RESULT_STANDARD_ERROR_ILLEGAL_OPERATION = RESULT_STANDARD_ERROR_OFFSET + 4;
	/**
	 * Unknown transfer ID
	 */
	public static final int RESULT_STANDARD_ERROR_UNKNOWN_TRANSFER_ID = RESULT_STANDARD_ERROR_OFFSET + 5;
	/**
	 * File already exists
	 */
	public static final int RESULT_STANDARD_ERROR_FILE_EXIST = RESULT_STANDARD_ERROR_OFFSET + 6;
	/**
	 * No such user
	 */
	public static final int RESULT_STANDARD_ERROR_NO_SUCH_USER = RESULT_STANDARD_ERROR_OFFSET + 7;
	/**
	 * Failed Option Negotiation
	 */
	public static final int RESULT_STANDARD_ERROR_FAILED_OPTION_NEGOTIATION = RESULT_STANDARD_ERROR_OFFSET + 8;

    
    /***
     * Creates a TFTP client with the default max timeout count.
     ***/

    public TFTPClient()
    {
        // Overrides the field initializer, so a new client allows 5 timeouts, not 3.
        __maxTimeouts = DEFAULT_MAX_TIMEOUTS;
    }

    /**
     * Values below 1 are raised to 1, so the limit is never zero or negative.
     */
    public void setMaxTimeoutCount(int numTimeouts) {
    	if (numTimeouts < 1) {
    		__maxTimeouts = 1;
    	} else {
    		__maxTimeouts = numTimeouts;
    	}
    }
  
    public int getMaxTimeouts(){
    	return __maxTimeouts;
    }
    
	public void setProgressNotify(ITFTPProgressNotify progressNotify){
		this.progressNotify = progressNotify;		
	}


    public int getFile(String hostname, int mode,
    		String filenameRemote, String filenameLocal) {
    	// 69 is the standard TFTP port
    	return getFile(hostname, mode, filenameRemote,
    			filenameLocal, 69);
    }


	/***
     * Performs a file receive from the hostname:port in either net ascii or
     * binary TFTP format.
     *
     * @param hostname  The name of the server to receive the file from.
     * @param mode      The format of the file (0 means net ascii).
     * @param filenameRemote  The name of the remote file to be received.
     * @param filenameLocal  The name of the local file to store it in.
     * @param port      The port on the remote host.
     *
     * @returns  One of the RESULT_* codes.
     ***/
	public int getFile(String hostname, int mode,
			String filenameRemote, String filenameLocal, int port) {
		System.out.println("TFTP: Start to get " + filenameRemote + " from " + hostname
				+ ", new filename is" + filenameLocal);
		try {
			InetAddress hostRemote = InetAddress.getByName(hostname);
			// Only the name lookup fails here. Every transfer failure is already turned into a
			// RESULT_* code by the InetAddress overload.
			int result = getFile(hostRemote, mode, filenameRemote, filenameLocal, port);
			System.out.println("TFTP: result is " + result + ", get " + filenameRemote + " from " + hostname
					+ ", new filename is" + filenameLocal);
			return result;
		} catch (UnknownHostException e) {
			System.err.println("Error: could not resolve hostname.");
			System.err.println(e.getMessage());
			return RESULT_ERR_UNKNOWN_HOST;
		}
	}
	

	public int getFile(InetAddress hostRemote, int mode,
			String filenameRemote, String filenameLocal)  {
		return getFile(hostRemote, mode, filenameRemote,
				filenameLocal, 69);
	}

    /*** 
     * Performs a file receive from a host:port in either net ascii or
     * binary TFTP format.
     *
     * @param filenameRemote  The name of the remote file to be received, the filename of remote host.
     * @param filenameLocal  The name of the local file; which will be stored locally.
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     ***/
	public int getFile(InetAddress hostRemote, int mode,
			String filenameRemote, String filenameLocal, int port) {
		// Too many timeouts, unexpected packet types and local write errors all arrive here as
		// IOException and become RESULT_ERR_IO_OPERATION. Their message goes to stderr.
		try {
			return receiveFileDirectly(hostRemote, port, filenameRemote, filenameLocal, mode);
		} catch (IOException e) {
			System.err.println("Error: I/O exception occurred while receiving file.");
			System.err.println(e.getMessage());
			return RESULT_ERR_IO_OPERATION;
		}
	}

	/**
	 * The read request goes to portNode, but later packets are exchanged with whatever port the
	 * server answers from.
	 */
	protected int receiveFileDirectly(InetAddress hostNode, int portNode, 
			String filenameRemote, String filenameLocal, int mode) throws IOException {
		TFTPPacket firstPacket = 
			new TFTPReadRequestPacket(hostNode, portNode, filenameRemote, mode);
		return receiveFile(hostNode, portNode, filenameLocal, mode, firstPacket);
	}

	/**
	 * Only the first packet names the node. It carries the node's host name and port, and every
	 * packet after it is exchanged with the proxy.
	 */
	protected int receiveFileByProxy(InetAddress hostProxy, int portProxy,
			String hostnameNode, int portNode,
			String filenameRemote, String filenameLocal, int mode) throws IOException {
		TFTPPacket firstPacket = new TFTPProxyReadRequestPacket(hostProxy, portProxy,
				hostnameNode, portNode, filenameRemote, mode);
		return receiveFile(hostProxy, portProxy, filenameLocal, mode, firstPacket);
	}


	/**
	 * Receive side of a transfer. It sends firstPacket, then acknowledges each DATA block in order
	 * and writes it to filenameLocal. The socket is opened before the file; once both are open,
	 * the finally block releases them on every exit, including cancel, server error and success.
	 */
	protected int receiveFile(InetAddress host, int port,
			String filenameLocal, int mode, TFTPPacket firstPacket) throws IOException {
		TFTPPacket sent = firstPacket;
		TFTPPacket received = null;
		// Starts as block 0 on the request port. Its port is replaced with the server's port once
		// the first reply arrives.
		TFTPAckPacket ack = new TFTPAckPacket(host, port, 0);
		try {
			open();
		} catch (SocketException e) {
			System.err.println("Error: could not open local UDP socket.");
			System.err.println(e.getMessage());
			return RESULT_ERR_SOCKET_OPEN;
		}

		OutputStream output;
		try {
			// An existing local file is truncated here, before the server has answered, so a
			// failed transfer leaves it empty or partial.
			output = new FileOutputStream(filenameLocal);
		} catch (IOException e) {
			System.err.println("Error: could not open local file for writing.");
			System.err.println(e.getMessage());
			// The socket is already open, but the finally block below is not reached yet, so it is
			// closed here.
			close();
			return RESULT_ERR_FILE_WRITE;
		}
		beginBufferedOps();
		int hostPort = 0;
		// Stays 0 until a DATA packet arrives. While it is 0, each reply's source port is taken as
		// the server's port.
		int lastBlock = 0;
		// Next block number expected. Data blocks start at 1.
		int block = 1;
		int timeouts = 0;
		int dataLength = -1;
		// Wrapping after the file is opened means netascii line endings are converted before the
		// bytes reach the file.
		if (mode == 0) // net ascii mode
			output = new FromNetASCIIOutputStream(output);

		try{
			to_send: 
				while (true){
					// Every continue to_send returns here and sends whatever sent holds: the
					// request at first, then the latest ACK. That makes this the resend path.
					bufferedSend(sent);
					long lastPacketSentTime = System.currentTimeMillis();
					from_receive:
						while (true){
							try {
								// process cancel request.
								if(progressNotify != null && progressNotify.isCancelFlag()){
									System.out.println("cancel by user");
									TFTPErrorPacket error = new TFTPErrorPacket(
											host, hostPort,
											0, "User cancelled");
									bufferedSend(error);
									return RESULT_ERR_USER_CANCEL;
								}

								dataLength = -1;
								// The deadline counts 5 s from the last send, not from this
								// receive, so stray packets that are skipped do not extend the
								// wait. Example: sent at 0 ms, stray packet handled at 3200 ms,
								// next timeout 1800 ms.
								long timeRemain = 5000L - (System.currentTimeMillis() - lastPacketSentTime);
								if(timeRemain <= 0) {
									// Counted like a socket timeout below: one more timeout, then
									// a resend.
									throw new IOException("Socket is timeouted");
								}
								// The cast is lossless because timeRemain is between 1 and 5000
								// here.
								setSoTimeout((int)timeRemain);
								received = bufferedReceive();
							} catch (java.net.SocketException e) {
								++timeouts;
								if (timeouts > __maxTimeouts)
									throw e;
								// resend the last packet
								continue to_send;
							} catch (java.io.IOException e) {
								++timeouts;
								if (timeouts > __maxTimeouts)
									throw e;
								// resend the last packet
								continue to_send;
							} catch (Exception e) {
								System.out.println("TFTP process will be exit for exception " + e.getMessage());
								throw new IOException("Bad packet: " + e.getMessage());
							}

							// The port is learned from the first reply only, so later packets from
							// another port of the same host are ignored.
							if (lastBlock == 0) {
								hostPort = received.getPort();
								ack.setPort(hostPort);
							}

							// ignore packets from any other host or port
							if (!host.equals(received.getAddress())
									|| received.getPort() != hostPort)
								continue from_receive;

							switch (received.getType()) {
							  case TFTPPacket.ERROR: {
								  TFTPErrorPacket error = (TFTPErrorPacket) received;
								  // Server error codes are shifted above the local results.
								  // Example: code 1 becomes 0x11,
								  // RESULT_STANDARD_ERROR_FILE_NOT_FOUND.
								  return error.getError() + RESULT_STANDARD_ERROR_OFFSET;
							  }
							  case TFTPPacket.DATA:
								  TFTPDataPacket data = (TFTPDataPacket) received;
								  dataLength = data.getDataLength();
								  // Set before the block check, so progress also reports duplicate
								  // and out-of-order block numbers.
								  lastBlock = data.getBlockNumber();

								  // process cancel request.
								  if(progressNotify != null){
									  if(progressNotify.isCancelFlag()){
										  System.out.println("cancel by user");
										  TFTPErrorPacket error = new TFTPErrorPacket(
												  host, hostPort,
												  0, "User cancelled");
										  bufferedSend(error);
										  return RESULT_ERR_USER_CANCEL;
									  }
									  progressNotify.setBlockIndex(lastBlock);
								  }

								  // Only the next expected block is written, so a resent block
								  // never reaches the file twice.
								  if (lastBlock == block) {
									  try {
										  output.write(data.getData(), data.getDataOffset(),
												  dataLength);
										  ack.setBlockNumber(lastBlock);
										  sent = ack;
										  // The limit applies per block, not to the whole
										  // transfer.
										  timeouts = 0;
										  ++block;
										  // a short data packet is the last one
										  if (dataLength < 512) {
											  // The final ACK is sent once and the method returns
											  // without waiting. Example: a 1024-byte file arrives
											  // as blocks 1 and 2 of 512 bytes and an empty block
											  // 3.
											  bufferedSend(sent);
											  return RESULT_PROCESS_SUCCEED;
										  }
										  continue to_send;
									  } catch (IOException e) {
										  // The peer gets an ERROR packet before the write failure
										  // propagates to the caller.
										  TFTPErrorPacket error = new TFTPErrorPacket(host,
												  hostPort, 3,
										  "File write failed.");
										  bufferedSend(error);
										  throw e;
									  }
								  }
								  // Discard this duplicate data packet.
								  discardPackets();
								  // A repeat of the block already written means our ACK was not
								  // seen, so sent (still that ACK) is resent. Other block numbers
								  // are dropped and the wait continues.
								  if (lastBlock == block - 1)
									  continue to_send;
								  continue from_receive;
								  // If we received something that is not a DATA or an ERROR packet
								  // kill the connection.
								default:
									endBufferedOps();
									System.out.println("TFTP: Received unexpected packet type");
									throw new IOException("Received unexpected packet type.");
							}
						}
	}
}
		catch(IOException exc){
			throw exc;
		}finally {
			// Also runs on the early returns above, so the socket and file are released on every
			// exit.
			endBufferedOps();
			close();
			try	{
				// Closing a netascii wrapper also closes the file stream. A close failure is only
				// logged and does not change the returned code.
				output.close();
			}catch(IOException exc){
				System.err.println("failed to close "+filenameLocal);
			}
		}
	}


	public int putFile(String hostname, int mode,
			String filenameRemote, String filenameLocal) {
		return putFile(hostname, mode, filenameRemote,
				filenameLocal, 69);
	}

    /***
     *  Performs a file send to the hostname:port in either net ascii or
     * binary TFTP format.
     *
     * @param filenameRemote  The name to give the remote file.
     * @param hostname  The name of the server to send the file to.
     * @param port      The port on the remote host to send the file to
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     ***/
	public int putFile(String hostname, int mode,
			String filenameRemote, String filenameLocal, int port) {
		System.out.println("TFTP: Start to put " + filenameLocal + " to " + hostname
				+ ", new filename is" + filenameRemote);
		try {
			InetAddress hostRemote = InetAddress.getByName(hostname);
			int result = putFile(hostRemote, mode, filenameRemote, filenameLocal, port);
			System.out.println("TFTP: result is " + result + ", put " + filenameLocal + " to " + hostname
					+ ", new filename is" + filenameRemote);
			return result;
		} catch (UnknownHostException e) {
			System.err.println("Error: could not resolve hostname.");
			System.err.println(e.getMessage());
			return RESULT_ERR_UNKNOWN_HOST;
		}
	}

	/*** 
		 * Performs a file send to the standard TFTP port of the host in
		 * either net ascii or binary TFTP format.
		 *
		 * @param filenameRemote  The name to give the remote file.
		 * @param filenameLocal  The local file to be sent.
		 * @param mode      The format of the file (0 means net ascii).
		 *
		 * @returns  One of the RESULT_* codes.
		 ***/
	public int putFile(InetAddress hostRemote, int mode,
			String filenameRemote, String filenameLocal)  {
		return putFile(hostRemote, mode, filenameRemote,
				filenameLocal, 69);
	}

    /*** 
     * Performs a file send to a server host:port in either net ascii or
     * binary TFTP format.
     *
     * @param filenameRemote  The name to give the remote file.
     * @param filenameLocal  The local file to be sent.
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     ***/
	public int putFile(InetAddress hostRemote, int mode,
			String filenameRemote, String filenameLocal, int port) {
		try {
			return sendFileDirectly(hostRemote, port, filenameRemote, filenameLocal, mode);
		} catch (IOException e) {
			System.err.println("Error: I/O exception occurred while sending file.");
			System.err.println(e.getMessage());
			return RESULT_ERR_IO_OPERATION;
		}
	}
	
	protected int sendFileDirectly(InetAddress hostNode, int portNode, 
			String filenameRemote, String filenameLocal, int mode) throws IOException {
		TFTPPacket firstPacket = 
			new TFTPWriteRequestPacket(hostNode, portNode, filenameRemote, mode);
		return sendFile(hostNode, portNode, filenameLocal, mode,  firstPacket);
	}

	protected int sendFileByProxy(InetAddress hostProxy, int portProxy,
			String hostnameNode, int portNode,
			String filenameRemote, String filenameLocal, int mode) throws IOException {
		TFTPPacket firstPacket = new TFTPProxyWriteRequestPacket(hostProxy, portProxy,
				hostnameNode, portNode, filenameRemote, mode);
		return sendFile(hostProxy, portProxy, filenameLocal, mode,  firstPacket);
	}

	/**
	 * Send side of a transfer. It sends firstPacket, then sends the next block of up to 512 bytes
	 * each time the block just sent is acknowledged. Cleanup follows the same rules as
	 * receiveFile.
	 */
	protected int sendFile(InetAddress host, int port,
			String filenameLocal, int mode, TFTPPacket firstPacket) throws IOException {
		TFTPPacket sent = firstPacket;
		TFTPPacket received = null;
		// Bytes 0 to 3 of _sendBuffer are left for the 4-byte DATA header, so file data is read in
		// at offset 4.
		TFTPDataPacket data = new TFTPDataPacket(host, port, 0, _sendBuffer,
				4, 0);		
		InputStream input;

		try {
			open();
		} catch (SocketException e) {
			System.err.println("Error: could not open local UDP socket.");
			System.err.println(e.getMessage());
			return RESULT_ERR_SOCKET_OPEN;
		}

		try {
			input = new FileInputStream(filenameLocal);
		} catch (IOException exc) {
			System.err.println("Error: failed to open " + filenameLocal);
			System.err.println(exc.getMessage());
			close();
			return RESULT_ERR_IO_OPERATION;
		}
		
		beginBufferedOps();
		int bytesRead = 0;
		int hostPort = 0;
		// Last acknowledged block. It stays 0 until the reply to the write request, which is also
		// where the server's port is learned.
		int blockAck = 0;
		int dataLength = 0;
		int lastPacketBlockIndex = -1; //-1 means not detect last packet
		// Block number held in sent. 0 stands for the write request, which ACK 0 answers.
		int block = 0;
		int timeouts = 0;

		// Local line endings become CRLF, so the bytes sent can be more than the file size.
		if (mode == 0) // net ascii mode
			input = new ToNetASCIIInputStream(input);

		try{
		to_send:
		while (true) {
			// start send data

			bufferedSend(sent);
			long lastPacketSentTime = System.currentTimeMillis();

			from_receive:
			while (true) {
				try {
					// process cancel request.
					if(progressNotify != null && progressNotify.isCancelFlag()){
						System.out.println("cancel by user");
						TFTPErrorPacket error = new TFTPErrorPacket(
								host, hostPort,
								0, "User cancelled");
						bufferedSend(error);
						return RESULT_ERR_USER_CANCEL;
					}

					// Same 5 s deadline, counted from the last send.
					long timeRemain = 5000L - (System.currentTimeMillis() - lastPacketSentTime);
					if(timeRemain <= 0) {
						throw new IOException("Socket is timeouted");
					}
					setSoTimeout((int)timeRemain);
					received = bufferedReceive();
				} catch (java.net.SocketException e) {
					++timeouts;
					if (timeouts > __maxTimeouts)
						throw e;
					// resend the last packet
					continue to_send;
				} catch (java.io.IOException e) {
					++timeouts;
					if (timeouts >= __maxTimeouts)
						throw e;
					// resend the last packet
					continue to_send;
				} catch (Exception e) {
					System.out.println("TFTP process will be exit for exception " + e.getMessage());
					throw new IOException("Bad packet: " + e.getMessage());
				}

				if (blockAck == 0) {
					hostPort = received.getPort();
					data.setPort(hostPort);
				}

				// ignore packets from any other host or port
				if (!host.equals(received.getAddress())
						|| received.getPort() != hostPort)
					continue from_receive;

				switch (received.getType()) {
				case TFTPPacket.ACKNOWLEDGEMENT:
					blockAck = ((TFTPAckPacket) received)
					.getBlockNumber();
					// process cancel request.
					if(progressNotify != null) {
						if(progressNotify.isCancelFlag()){
							System.out.println("cancel by user");
							TFTPErrorPacket error = new TFTPErrorPacket(
									host, hostPort,
									0, "User cancelled");
							bufferedSend(error);
							return RESULT_ERR_USER_CANCEL;
						}
						progressNotify.setBlockIndex(blockAck);
					}

					// Checked before the block match: the ACK for the short block ends the
					// transfer.
					if (blockAck == lastPacketBlockIndex) {
						// last packet sent success
						return RESULT_PROCESS_SUCCEED;
					}
					if (blockAck == block) {
						block++;

						dataLength = 512;
						int offset = 4;

						try {
							// read may return fewer bytes than asked, so reading continues until
							// 512 bytes are filled or the stream ends. Example: reads of 300 and
							// 212 fill a full block; a read of 300 followed by end of file leaves
							// dataLength at 212.
							while (dataLength > 0
									&& (bytesRead = input.read(_sendBuffer, offset,
											dataLength)) > 0) {
								offset += bytesRead;
								dataLength -= bytesRead;
							}
							// A short block marks the end. A file whose size is a multiple of 512
							// ends with an empty block: 1024 bytes go as blocks 1 and 2, then an
							// empty block 3.
							if (dataLength > 0) {
								lastPacketBlockIndex = block;
							}
						} catch (IOException e) {
							TFTPErrorPacket error = new TFTPErrorPacket(host,
									hostPort, 3,
									"File write failed.");
							bufferedSend(error);
							throw e;
						}
						
						data.setBlockNumber(block);
						// The length is the number of bytes actually read: offset - 4.
						data.setData(_sendBuffer, 4, offset
								- 4);
						sent = data;
						// Progress resets the count, so the limit applies per block.
						timeouts = 0;
						continue to_send;
					}
					discardPackets();
					
					// An ACK for the previous block means the data just sent was not acknowledged,
					// so the same data packet is sent again.
					if (blockAck == block - 1) {
						// Resend data
						continue to_send;
					}
					continue from_receive;
				case TFTPPacket.ERROR: {
					TFTPErrorPacket error = (TFTPErrorPacket) received;
					// Shifted by RESULT_STANDARD_ERROR_OFFSET, as in receiveFile.
					return error.getError() + RESULT_STANDARD_ERROR_OFFSET;
				}
				default:
					System.out.println("TFTP: Received unexpected packet type");
					// An unexpected packet is received.
					throw new IOException("Received unexpected packet type.");
				}
			}
		}
		}catch (IOException exc){
			throw exc;
		}finally {
			endBufferedOps();
			close();
			try	{
				input.close();
			}catch(IOException exc){
				System.err.println("failed to close "+filenameLocal);
			}
		}
	}

    /***
     * Performs a file receive from a node in either net ascii or
     * binary TFTP format, through a proxy on its default port.
     *
     * @param hostnameProxy  The name of the host where the proxy is running
     * @param hostnameNode  The name of the remote host (node) 
     *        to be contacted through the proxy.
     * @param filenameRemote  The name of the remote file to be received.
     * @param filenameLocal  The file name to give the local file
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     * @exception UnknownHostException If the proxy hostname cannot be resolved.
     * @exception IOException  If an I/O related error occurs during the
     *                         transfer.
     ***/
    public int getFileByProxy(String hostnameProxy, String hostnameNode,
                              String filenameRemote, String filenameLocal, int mode)
         throws UnknownHostException, IOException
    {
        // Only the proxy host is resolved here; the node name travels unresolved inside the
        // request. Unlike getFile, failures are thrown instead of being turned into RESULT_*
        // codes.
        InetAddress hostProxy = InetAddress.getByName(hostnameProxy);
        return receiveFileByProxy(
				hostProxy, TFTPProxy.defaultProxyPort,
        		hostnameNode, 69,
				filenameRemote, filenameLocal, mode);
    }

    /***
     *  Performs a file send to a node through a proxy on its default port
     * in either net ascii or binary TFTP format.
     *
     * @param hostnameProxy  The name of the host where the proxy is running
     * @param hostnameNode  The name of the remote host (node) 
     *        to be contacted through the proxy.
     * @param filenameRemote  The name to give the remote file.
     * @param filenameLocal  The local file to be sent.
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     * @exception UnknownHostException If the proxy hostname cannot be resolved.
     * @exception IOException  If an I/O related error occurs during the
     *                         transfer.
     ***/
    public int putFileByProxy(String hostnameProxy, String hostnameNode,
                              String filenameRemote, String filenameLocal, int mode)
         throws UnknownHostException, IOException
    {
        // Only the proxy host is resolved here. Failures are thrown instead of being turned into
        // RESULT_* codes.
        InetAddress hostProxy = InetAddress.getByName(hostnameProxy);
        return sendFileByProxy(
				hostProxy, TFTPProxy.defaultProxyPort,
        		hostnameNode, 69,
				filenameRemote, filenameLocal, mode);
    }


    /***
     * Performs a file receive from a node in either net ascii or
     * binary TFTP format, through a proxy
     *
     * @param hostnameProxy  The name of the host where the proxy is running
     * @param portProxy  The port number where the proxy is listening to.
     * @param hostnameNode  The name of the remote host (node) 
     *        to be contacted through the proxy.
     * @param portNode  The TFTP port of the node.
     * @param filenameRemote  The name of the remote file to be received.
     * @param filenameLocal  The file name to give the local file
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     * @exception UnknownHostException If the proxy hostname cannot be resolved.
     * @exception IOException  If an I/O related error occurs during the
     *                         transfer.
     ***/
    public int getFileByProxy(String hostnameProxy, int portProxy,
                              String hostnameNode, int portNode,
                              String filenameRemote, String filenameLocal, int mode)
         throws UnknownHostException, IOException
    {
        InetAddress hostProxy = InetAddress.getByName(hostnameProxy);
    	return receiveFileByProxy(
    			hostProxy, portProxy, hostnameNode, portNode, filenameRemote,
    			filenameLocal, mode);
    }

    /***
     *  Performs a file send to a node through a proxy
     * in either net ascii or binary TFTP format.
     *
     * @param hostnameProxy  The name of the host where the proxy is running
     * @param portProxy  The port number where the proxy is listening to.
     * @param hostnameNode  The name of the remote host (node) 
     *        to be contacted through the proxy.
     * @param portNode  The TFTP port of the node.
     * @param filenameRemote  The name to give the remote file.
     * @param filenameLocal  The local file to be sent.
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     * @exception UnknownHostException If the proxy hostname cannot be resolved.
     * @exception IOException  If an I/O related error occurs during the
     *                         transfer.
     ***/
    public int putFileByProxy(String hostnameProxy, int portProxy,
                              String hostnameNode, int portNode,
                              String filenameRemote, String filenameLocal, int mode)
         throws UnknownHostException, IOException
    {
        InetAddress hostProxy = InetAddress.getByName(hostnameProxy);
    	return sendFileByProxy(
    			hostProxy, portProxy, hostnameNode, portNode, filenameRemote,
    			filenameLocal, mode);
    }


    /***
     * Performs a file receive from a node in either net ascii or
     * binary TFTP format, through a proxy
     *
     * @param hostProxy  The InetAddress of the host where 
     *        the proxy is running.
     * @param portProxy  The port number where the proxy is listening to.
     * @param hostnameNode  The name of the remote host (node) 
     *        to be contacted through the proxy.
     * @param portNode  The TFTP port of the node.
     * @param filenameRemote  The name of the remote file to be received.
     * @param filenameLocal  The file name to give the local file
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     * @exception IOException  If an I/O related error occurs during the
     *                         transfer.
     ***/
    public int getFileByProxy(InetAddress hostProxy, int portProxy,
                              String hostnameNode, int portNode,
                              String filenameRemote, String filenameLocal, int mode)
         throws IOException
    {
    	return receiveFileByProxy(
    			hostProxy, portProxy, hostnameNode, portNode, filenameRemote,
    			filenameLocal, mode);
    }

    /***
     *  Performs a file send to a node through a proxy
     * in either net ascii or binary TFTP format.
     *
     * @param hostProxy  The InetAddress of the host where the proxy is running
     * @param portProxy  The port number where the proxy is listening to.
     * @param hostnameNode  The name of the remote host (node) 
     *        to be contacted through the proxy.
     * @param portNode  The TFTP port of the node.
     * @param filenameRemote  The name to give the remote file.
     * @param filenameLocal  The local file to be sent.
     * @param mode      The format of the file (0 means net ascii).
     *
     * @returns  One of the RESULT_* codes.
     * @exception IOException  If an I/O related error occurs during the
     *                         transfer.
     ***/
    public int putFileByProxy(InetAddress hostProxy, int portProxy,
                              String hostnameNode, int portNode,
                              String filenameRemote, String filenameLocal, int mode)
         throws IOException
    {
    	return sendFileByProxy(
    			hostProxy, portProxy, hostnameNode, portNode, filenameRemote,
    			filenameLocal, mode);
    }



}
