package com.fenterix.broadband.tftp.protocol;

import com.fenterix.broadband.cft.config.Configuration;
import com.fenterix.nfms.core.ftpconfig.TFTPConfigContext;
import com.fenterix.nfms.server.impl.MaintenanceServiceImpl;
import com.fenterix.nms.app.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.io.FromNetASCIIOutputStream;
import org.apache.commons.net.io.ToNetASCIIInputStream;

/**
 * A TFTP client that sends read or write requests, optionally with configured option parameters.
 * The public getFile and putFile methods turn failures into RESULT_ codes; the proxy variants let
 * IOException propagate.
 */
public class TFTPClient extends TFTP
{
	public static final int	DEFAULT_MAX_TIMEOUTS	= 6;
	/**
	 * This is the number of consecutive timeouts allowed before a transfer is abandoned; it is
	 * reset after each accepted packet.
	 */
	public int				__maxTimeouts			= DEFAULT_MAX_TIMEOUTS;

    private ITFTPProgressNotify	progressNotify			= null;

	public static final int	RESULT_PROCESS_SUCCEED = 0;

	public static final int	RESULT_ERR_SOCKET_OPEN = 1;

	public static final int	RESULT_ERR_FILE_WRITE = 2;

	public static final int	RESULT_ERR_FILE_READ = 3;

	public static final int	RESULT_ERR_UNKNOWN_HOST = 4;

	public static final int	RESULT_ERR_IO_OPERATION = 5; // for all IO
                                                            // exception

	public static final int	RESULT_ERR_FILE_CLOSE = 6;

	public static final int	RESULT_ERR_USER_CANCEL = 7;

	/**
	 * Error codes from a server error packet are added to this offset. For example, server code 1
	 * gives 17 (file not found) and code 8 gives 24.
	 */
	public static final int	RESULT_STANDARD_ERROR_OFFSET = 16;

	public static final int	RESULT_STANDARD_ERROR_FILE_NOT_FOUND = 17;

	public static final int	RESULT_STANDARD_ERROR_ACCESS_VIOLATION = 18;

	public static final int	RESULT_STANDARD_ERROR_DISK_FULL = 19;

	public static final int	RESULT_STANDARD_ERROR_ILLEGAL_OPERATION = 20;

	public static final int	RESULT_STANDARD_ERROR_UNKNOWN_TRANSFER_ID = 21;

	public static final int	RESULT_STANDARD_ERROR_FILE_EXIST = 22;

	public static final int	RESULT_STANDARD_ERROR_NO_SUCH_USER = 23;

	public static final int	RESULT_STANDARD_ERROR_FAILED_OPTION_NEGOTIATION = 24;

	private boolean			isTransferSizeEnabled	= false;

	/**
	 * Option names are stored as raw bytes, each ending in a zero byte. The value text that
	 * follows is ended by arr_tag.
	 */
	private static final byte[] arr_blocksize	= { 0x62, 0x6c, 0x6b, 0x73, 0x69, 0x7a, 0x65, 0 };

	private static final byte[] arr_timeout		= { 0x74, 0x69, 0x6d, 0x65, 0x6f, 0x75, 0x74, 0 };

	private static final byte[] arr_tsize		= { 0x74, 0x73, 0x69, 0x7a, 0x65, 0 };

	private static final byte[] arr_tag			= { 0 };

	private List<Byte>			optionParametersList	= null;

	private byte[] getOptionParameters(long fileSize)
	{
		// Null when no options were configured, so requests then carry no option block.
		if (optionParametersList == null) {
			return null;
		}

		// Everything from this index on belongs to this call only.
		int baseSize = optionParametersList.size();

		if (isTransferSizeEnabled) {
			appendList(arr_tsize);
			appendList(String.valueOf(fileSize).getBytes());
			appendList(arr_tag);
		}

		// The boxed bytes are unboxed one by one into the array that the request packet takes.
		Byte[] tempArr = optionParametersList.toArray(new Byte[optionParametersList.size()]);
		byte[] optionParameters = new byte[tempArr.length];
		for (int i = 0; i < tempArr.length; i++) {
			optionParameters[i] = tempArr[i];
		}

		// the tsize option is per request, so keep only the base options
		optionParametersList.subList(baseSize, optionParametersList.size()).clear();

		return optionParameters;
	}

	private void appendList(byte[] arr)
	{
		for (byte b : arr) {
			optionParametersList.add(b);
		}
	}

	private void initTFTPClient_NFMS()
	{
		int milliseconds = 5000;
		int blocksize = 512;
 
        try {

			optionParametersList = new ArrayList<Byte>();

			TFTPConfigContext context = MaintenanceServiceImpl.getInstance().getTFTPConfigContext(); 

			if (context.isBlocksizeSelected()) {
				blocksize = context.getBlocksize();

				appendList(arr_blocksize);
				// Option values are sent as decimal text, e.g. a block size of 1024 as the four
				// digit bytes "1024".
				appendList(String.valueOf(blocksize).getBytes());
				appendList(arr_tag);
			}

			if (context.isTimeoutSelected()) {
				int seconds = context.getTimeout();
				// Timeout is configured in seconds; 3 becomes 3000 ms for the socket.
				milliseconds = seconds * 1000;

				appendList(arr_timeout);
				appendList(String.valueOf(seconds).getBytes());
				appendList(arr_tag);
			}

			if (context.isTransferSizeSelected()) {
				isTransferSizeEnabled = true;
			}

		} catch (RemoteException e) {
			// On failure the defaults of 5000 ms and 512 bytes are still applied below, with
			// whatever options were appended before the failure.
			e.printStackTrace();
		} 

		setSocketTimeout(milliseconds);
		setSEGMENT_SIZE(blocksize);
		// A packet is the segment plus a 4-byte header (opcode and block number), e.g. 512 gives
		// 516.
		setPACKET_SIZE(blocksize + 4);

	}

	private TFTPConfigContext getTFTPConfigContextFromTFTP()
	{
		TFTPConfigContext context = new TFTPConfigContext();
		try {
            // If loading fails part way, the context keeps only the fields set before the
            // exception.
            Configuration.load();
			context.setBlocksize(Configuration.getTFTPBlocksize());
			context.setTimeout(Configuration.getTFTPTimeout());
			context.setIsBlocksizeSelected(Configuration.getTFTPBlocksizeSelected());
			context.setIsTimeoutSelected(Configuration.getTFTPTimeoutSelected());
			context.setIsTransferSizeSelected(Configuration.getTFTPTransferSizeSelected());
			context.setRoute(Configuration.getRoute());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return context;
	}

	private void initTFTPClient_TFTP()
	{
		// In server working mode, or when the route is not local, no options list is created and
		// the socket and size setters are not called.
		if (AppContext.getContext().getWorkingMode().isServer()) {
			// return directly if TFTP is running in server mode
			return;
		}

		TFTPConfigContext context = getTFTPConfigContextFromTFTP();

		// options are only configured for the local route
		if (!context.isLocalRoute()) {
			return;
		}

		int milliseconds = 5000;
		int blocksize = 512;

		optionParametersList = new ArrayList<Byte>();

		if (context.isBlocksizeSelected()) {
			blocksize = context.getBlocksize();

			appendList(arr_blocksize);
			appendList(String.valueOf(blocksize).getBytes());
			appendList(arr_tag);
		}

		if (context.isTimeoutSelected()) {
			int seconds = context.getTimeout();
			milliseconds = seconds * 1000;

			appendList(arr_timeout);
			appendList(String.valueOf(seconds).getBytes());
			appendList(arr_tag);
		}

		if (context.isTransferSizeSelected()) {
			isTransferSizeEnabled = true;
		}

		setSocketTimeout(milliseconds);
		setSEGMENT_SIZE(blocksize);
		setPACKET_SIZE(blocksize + 4);

	}

	public TFTPClient()
	{
		__maxTimeouts = DEFAULT_MAX_TIMEOUTS;
	}

	public static final int	FOR_NFMS = 1;

	public static final int	FOR_TFTP = 2;

	public TFTPClient(int type)
	{
		this.__maxTimeouts = DEFAULT_MAX_TIMEOUTS;

		// Any other type value configures nothing and leaves the options list null, the same as
		// the no-argument constructor.
		if (type == FOR_NFMS) {
			initTFTPClient_NFMS();
		} else if (type == FOR_TFTP) {
			initTFTPClient_TFTP();
		}

	}

	/***
	 * Sets the maximum number of attempts made to send a datagram before giving
	 * up and assuming the remote host is not responding. The default is 6, but
	 * this function allows you to change that value to any integer higher than
	 * 0. If you set the value to 0 or below, it will be set to 1.
	 * 
	 * @param numTimeouts
	 *            The maximum number of timeouts permitted.
	 ***/
	public void setMaxTimeoutCount(int numTimeouts)
	{
		if (numTimeouts < 1) {
			__maxTimeouts = 1;
		} else {
			__maxTimeouts = numTimeouts;
		}
	}

	public int getMaxTimeouts()
	{
		return __maxTimeouts;
	}

	public void setProgressNotify(ITFTPProgressNotify progressNotify)
	{
		this.progressNotify = progressNotify;
	}

	public int getFile(String hostname, int mode, String filenameRemote, String filenameLocal)
	{
		// 69 is the standard TFTP server port.
		return getFile(hostname, mode, filenameRemote, filenameLocal, 69);
	}

	public int getFile(String hostname, int mode, String filenameRemote, String filenameLocal, int port)
	{

		try {
			InetAddress hostRemote = InetAddress.getByName(hostname);
			return getFile(hostRemote, mode, filenameRemote, filenameLocal, port);
		} catch (UnknownHostException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: could not resolve hostname.");
			System.err.println(e.getMessage());
			return RESULT_ERR_UNKNOWN_HOST;
		}

	}

	public int getFile(InetAddress hostRemote, int mode, String filenameRemote, String filenameLocal)
	{
		return getFile(hostRemote, mode, filenameRemote, filenameLocal, 69);
	}

	public int getFile(InetAddress hostRemote, int mode, String filenameRemote, String filenameLocal, int port)
	{
		try {
			return receiveFileDirectly(hostRemote, port, filenameRemote, filenameLocal, mode);
		} catch (IOException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: I/O exception occurred while receiving file.");
			System.err.println(e.getMessage());
			return RESULT_ERR_IO_OPERATION;
		}
	}

	/***
	 * Requests a named file from a remote host, writes the file to a local file,
	 * closes the connection, and returns a result code.
	 * 
	 * @param hostNode
	 *            The address of the remote tftp server.
	 * @param portNode
	 *            The UDP port of the remote tftp server.
	 * @param filenameRemote
	 *            The name of the file to retrieve from the remote host.
	 * @param filenameLocal
	 *            The name to give the file locally.
	 * @param mode
	 *            The file transfer mode.
	 * @exception IOException
	 *                If an I/O error occurs during the transfer.
	 ***/
	protected int receiveFileDirectly(InetAddress hostNode, int portNode, String filenameRemote, String filenameLocal, int mode)
			throws IOException
	{
		// The local size of a download is unknown, so a transfer size of 0 is sent.
		TFTPPacket firstPacket = new TFTPReadRequestPacket(hostNode, portNode, filenameRemote, mode, getOptionParameters(0));

		return receiveFile(hostNode, portNode, filenameLocal, mode, firstPacket);
	}

	/***
	 * Requests a named file from a remote host via proxy, writes the file to a
	 * local file, closes the connection, and returns a result code.
	 * 
	 * @param hostProxy
	 *            The address of the remote tftp proxy.
	 * @param portProxy
	 *            The UDP port of the remote tftp proxy.
	 * @param hostnameNode
	 *            The hostname of the remote tftp server.
	 * @param portNode
	 *            The UDP port of the remote tftp server.
	 * @param filenameRemote
	 *            The name of the file to retrieve from the remote host.
	 * @param filenameLocal
	 *            The name to give the file locally.
	 * @param mode
	 *            The file transfer mode.
	 * @exception IOException
	 *                If an I/O error occurs during the transfer.
	 ***/
	protected int receiveFileByProxy(	InetAddress hostProxy,
										int portProxy,
										String hostnameNode,
										int portNode,
										String filenameRemote,
										String filenameLocal,
										int mode)
			throws IOException
	{
		TFTPPacket firstPacket = new TFTPProxyReadRequestPacket(hostProxy, portProxy, hostnameNode, portNode, filenameRemote, mode);

		return receiveFile(hostProxy, portProxy, filenameLocal, mode, firstPacket);
	}

	protected int receiveFile(InetAddress host, int port, String filenameLocal, int mode, TFTPPacket firstPacket) throws IOException
	{

		int lastBlock, block, hostPort;
		int timeouts;
		TFTPPacket sent, received = null;
		OutputStream output;
		TFTPAckPacket ack = new TFTPAckPacket(host, port, 0);
		sent = firstPacket;

		try {
			open();
		} catch (SocketException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: could not open local UDP socket.");
			System.err.println(e.getMessage());
			return RESULT_ERR_SOCKET_OPEN;
		}

		try {
			output = new FileOutputStream(filenameLocal);
		} catch (IOException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: could not open local file for writing.");
			System.err.println(e.getMessage());
			close();
			return RESULT_ERR_FILE_WRITE;
		}

		beginBufferedOps();
		hostPort = 0;
		lastBlock = 0;
		// The first data block expected from the server is 1; block 0 only appears in an option
		// acknowledgement.
		block = 1;
		timeouts = 0;
		int dataLength = -1;
		// Mode 0 translates incoming netascii line endings while writing the local file.
		if (mode == 0) {
			output = new FromNetASCIIOutputStream(output);
		}

		try {
			transfer: while (true) {
				bufferedSend(sent);
				// Restarted only when a packet is actually sent; inner-loop `continue` keeps the
				// old start time.
				long lastPacketSentTime = System.currentTimeMillis();

				while (true) {
					try {
						// Cancellation is checked before every wait, so a cancelled transfer stops
						// within one receive timeout.
						if (progressNotify != null) {
							if (progressNotify.isCancelFlag()) {
								System.out.println("cancel by user");
								TFTPErrorPacket error = new TFTPErrorPacket(host, hostPort, 0, "User cancelled");
								bufferedSend(error);
								return RESULT_ERR_USER_CANCEL;
							}
						}

						dataLength = -1;

						// The wait is measured from the last send, not from this receive, so
						// packets that are ignored or dropped do not extend the deadline before
						// the last packet is resent.
						long timeRemain = calcTimeOut(timeouts) - (System.currentTimeMillis() - lastPacketSentTime);

						if (timeRemain <= 0) {
							// This exception is caught by the IOException handler just below, so
							// an expired wait counts as one timeout and resends the last packet;
							// it aborts only once the retry limit is passed.
							throw new IOException("Socket is timeouted");
						}

						setSoTimeout((int) timeRemain);

						received = bufferedReceive();

					} catch (SocketException e) {
						if (++timeouts > __maxTimeouts) {
							throw e;
						}

						break;
					} catch (IOException e) {
						if (++timeouts > __maxTimeouts) {
							throw e;
						}

						break;

					} catch (Exception e) {
						// Catch-All to handle any unexpected exceptions in
						// receiving files
						System.out.println("TFTP process will be exit for exception " + e.getMessage());
						throw new IOException("Bad packet: " + e.getMessage());
					}

					// Until a nonzero block has been seen, the source port of each reply is
					// adopted as the peer's transfer port. The initial request went to `port`, but
					// the server answers from its own port, and later acks must go there.
					if (lastBlock == 0) {
						hostPort = received.getPort();
						ack.setPort(hostPort);
					}

					// packets from other ports are ignored
					if (received.getPort() == hostPort) {
						switch (received.getType()) {
						case TFTPPacket.ERROR:
							TFTPErrorPacket error = (TFTPErrorPacket) received;

							// various int values can be returned: please see the regarding statics.
							return RESULT_STANDARD_ERROR_OFFSET + error.getError();
						case TFTPPacket.DATA:
							TFTPDataPacket data = (TFTPDataPacket) received;
							data.refreshLength();
							dataLength = data.getDataLength();
							lastBlock = data.getBlockNumber();

							// Checked again after each accepted packet so cancellation is also
							// seen while data keeps arriving.
							if (progressNotify != null) {
								if (progressNotify.isCancelFlag()) {
									System.out.println("cancel by user");
									error = new TFTPErrorPacket(host, hostPort, 0, "User cancelled");
									bufferedSend(error);
									return RESULT_ERR_USER_CANCEL;
								}
								progressNotify.setBlockIndex(lastBlock);
							}

							// Only the next block in sequence is written, so duplicates never
							// reach the file twice.
							if (lastBlock == block) {
								try {
									output.write(data.getData(), data.getDataOffset(), dataLength);

									ack.setBlockNumber(lastBlock);
									sent = ack;
									// Progress resets the retry count, so the limit applies to
									// consecutive timeouts only.
									timeouts = 0;
									++block;

									// A payload shorter than the segment size ends the transfer.
									// With a 512-byte segment, a 1024-byte file arrives as two
									// full blocks followed by an empty block 3, and only that
									// block finishes.
									if (dataLength < getSEGMENT_SIZE()) {
										// means the data was not the maximum size so this was
										// the last packet.
										bufferedSend(sent);
										return RESULT_PROCESS_SUCCEED;
									}

									continue transfer;
								} catch (IOException e) {
									TFTPErrorPacket error1 = new TFTPErrorPacket(	host,
																					hostPort,
																					3,
																					"File write failed.");
									bufferedSend(error1);
									throw e;
								}
							}

							// Block was not expected: drop queued packets; on a
							// duplicate of the previous block resend the last ack,
							// otherwise wait for another packet.
							discardPackets();

							// A repeat of the previous block means our ack was lost, so resending
							// the stored ack is enough. Any other block number is ignored.
							if (lastBlock == block - 1) {
								continue transfer;
							}

							continue;
						case TFTPPacket.OPTION_ACKNOWLEDGEMENT:
							TFTPAckPacket receivedAck = (TFTPAckPacket) received;
							lastBlock = receivedAck.getBlockNumber();

							if (progressNotify != null) {
								if (progressNotify.isCancelFlag()) {
									System.out.println("cancel by user");
									TFTPErrorPacket error1 = new TFTPErrorPacket(	host,
																					hostPort,
																					0,
																					"User cancelled");
									bufferedSend(error1);
									return RESULT_ERR_USER_CANCEL;
								}
								progressNotify.setBlockIndex(lastBlock);
							}

							// A nonzero block number in an option acknowledgement is handled like
							// an unexpected data block.
							if (lastBlock == 0) {
								// answer with ack 0 to start the transfer
								ack.setBlockNumber(lastBlock);
								sent = ack;
								timeouts = 0;
								continue transfer;
							} else {
								discardPackets();

								if (lastBlock == block - 1) {
									continue transfer;
								}
							}

							continue;
						default:
							endBufferedOps();
							System.out.println("TFTP: Received unexpected packet type");
							throw new IOException("Received unexpected packet type.");
						}
					}
				} // inner loop
			}// outer loop
		} // outer try

		catch (IOException e) {
			throw e;
		} finally {
			// Runs on every exit, including the success and cancel returns, so the socket and the
			// local file are always closed.
			endBufferedOps();
			close();

			try {
				output.close();
			} catch (IOException e) {
				System.err.println("failed to close " + filenameLocal);
			}
		}
	}

	/***
	 * Sends a file on the local host to a named file on a remote host.
	 * 
	 * @param hostname
	 *            The hostname of the remote tftp server.
	 * @param mode
	 *            The file transfer mode.
	 * @param filenameRemote
	 *            The name to give the file on the remote host.
	 * @param filenameLocal
	 *            The name of the local file to send.
	 * @return a result code, see the RESULT_ constants.
	 ***/
	public int putFile(String hostname, int mode, String filenameRemote, String filenameLocal)
	{
		return putFile(hostname, mode, filenameRemote, filenameLocal, 69);
	}

	public int putFile(String hostname, int mode, String filenameRemote, String filenameLocal, int port)
	{

		try {
			InetAddress hostRemote = InetAddress.getByName(hostname);
			return putFile(hostRemote, mode, filenameRemote, filenameLocal, port);
		} catch (UnknownHostException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: could not resolve hostname.");
			System.err.println(e.getMessage());
			return RESULT_ERR_UNKNOWN_HOST;
		}

	}

	public int putFile(InetAddress hostRemote, int mode, String filenameRemote, String filenameLocal)
	{
		return putFile(hostRemote, mode, filenameRemote, filenameLocal, 69);
	}

	public int putFile(InetAddress hostRemote, int mode, String filenameRemote, String filenameLocal, int port)
	{
		try {
			// The local file's length is sent as the transfer size. A missing file gives length 0
			// and then fails when it is opened.
			return sendFileDirectly(hostRemote, port, filenameRemote, filenameLocal, mode,
					getOptionParameters((new File(filenameLocal)).length()));
		} catch (IOException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: I/O exception occurred while sending file.");
			System.err.println(e.getMessage());
			return RESULT_ERR_IO_OPERATION;
		}
	}

	protected int sendFileDirectly(InetAddress hostNode, int portNode, String filenameRemote, String filenameLocal, int mode)
			throws IOException
	{
		TFTPPacket firstPacket = new TFTPWriteRequestPacket(hostNode, portNode, filenameRemote, mode);

		return sendFile(hostNode, portNode, filenameLocal, mode, firstPacket);
	}

	protected int sendFileDirectly(InetAddress hostNode, int portNode, String filenameRemote, String filenameLocal, int mode,
			byte[] optionParameters)
			throws IOException
	{
		TFTPPacket firstPacket = new TFTPWriteRequestPacket(hostNode, portNode, filenameRemote, mode, optionParameters);

		return sendFile(hostNode, portNode, filenameLocal, mode, firstPacket);
	}

	/***
	 * Sends a file on the local host to a named file on a remote host via
	 * proxy.
	 * 
	 * @param hostProxy
	 *            The address of the remote tftp proxy.
	 * @param portProxy
	 *            The UDP port of the remote tftp proxy.
	 * @param hostnameNode
	 *            The hostname of the remote tftp server.
	 * @param portNode
	 *            The UDP port of the remote tftp server.
	 * @param filenameRemote
	 *            The name to give the file on the remote host.
	 * @param filenameLocal
	 *            The name of the local file to send.
	 * @param mode
	 *            The file transfer mode.
	 * @exception IOException
	 *                If an I/O error occurs during the transfer.
	 ***/
	protected int sendFileByProxy(	InetAddress hostProxy,
									int portProxy,
									String hostnameNode,
									int portNode,
									String filenameRemote,
									String filenameLocal,
									int mode)
			throws IOException
	{
		TFTPPacket firstPacket = new TFTPProxyWriteRequestPacket(hostProxy, portProxy, hostnameNode, portNode, filenameRemote, mode,
				getOptionParameters((new File(filenameLocal)).length()));

		return sendFile(hostProxy, portProxy, filenameLocal, mode, firstPacket);
	}

	protected int sendFile(InetAddress host, int port, String filenameLocal, int mode, TFTPPacket firstPacket) throws IOException
	{
		int bytesRead, lastBlock, hostPort, block;
		int dataLength = 0;
		TFTPPacket sent, received = null;
		InputStream input;
		int lastPacketIndex = -1;
		int timeouts;

		// The packet reuses `_sendBuffer` directly. The 4-byte header is kept in front of the
		// payload read into the buffer, which is then sent as is.
		TFTPDataPacket data = new TFTPDataPacket(host, port, 0, super._sendBuffer, 4, 0, getSEGMENT_SIZE());

		sent = firstPacket;

		try {
			open();
		} catch (SocketException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: could not open local UDP socket.");
			System.err.println(e.getMessage());
			return RESULT_ERR_SOCKET_OPEN;
		}

		try {
			input = new FileInputStream(filenameLocal);
		} catch (IOException e) {
			// various int values can be returned: please see the regarding statics.
			System.err.println("Error: failed to open " + filenameLocal);
			System.err.println(e.getMessage());
			close();
			return RESULT_ERR_IO_OPERATION;
		}

		beginBufferedOps();

		bytesRead = hostPort = lastBlock = 0;
		// Starts at 0 so the server's ack 0 (or option ack 0) to the write request is accepted and
		// advances to data block 1.
		block = 0;
		timeouts = 0;
		int offset = 0;

		// Mode 0 converts local line endings to netascii before sending.
		if (mode == 0) {
			input = new ToNetASCIIInputStream(input);
		}

		try {
			transfer: while (true) {
				bufferedSend(sent);
				long lastPacketSentTime = System.currentTimeMillis();

				while (true) {
					try {
						if (progressNotify != null) {
							if (progressNotify.isCancelFlag()) {
								System.out.println("cancel by user");
								TFTPErrorPacket error = new TFTPErrorPacket(host, hostPort, 0, "User cancelled");
								bufferedSend(error);
								return RESULT_ERR_USER_CANCEL;
							}
						}

						long timeRemain = calcTimeOut(timeouts) - (System.currentTimeMillis() - lastPacketSentTime);

						if (timeRemain <= 0) {
							System.err.println("TFTPClient Socket is timeouted");
							throw new IOException("Socket is timeouted");
						}

						setSoTimeout((int) timeRemain);

						received = bufferedReceive();

					} catch (SocketException e) {
						if (++timeouts > __maxTimeouts) {
							e.printStackTrace();
							throw e;
						}

						break;
					} catch (IOException e) {
						if (++timeouts >= __maxTimeouts) {
							e.printStackTrace();
							throw e;
						}

						break;
					} catch (Exception e) {
						// Catch-All to handle any unexpected exceptions in
						// receiving files
						e.printStackTrace();
						throw new IOException("Bad packet: " + e.getMessage());
					}

					// The port of each reply is adopted until a nonzero block is acknowledged, so
					// data packets go to the server's transfer port rather than the request port.
					if (lastBlock == 0) {
						hostPort = received.getPort();
						data.setPort(hostPort);
					}

					// packets from other ports are ignored
					if (received.getPort() == hostPort) {
						switch (received.getType()) {
						case TFTPPacket.ERROR:
							TFTPErrorPacket error = (TFTPErrorPacket) received;
							// various int values can be returned: please see the regarding statics.
							return RESULT_STANDARD_ERROR_OFFSET + error.getError();

						case TFTPPacket.ACKNOWLEDGEMENT:
						case TFTPPacket.OPTION_ACKNOWLEDGEMENT:
							TFTPAckPacket ack = (TFTPAckPacket) received;
							lastBlock = ack.getBlockNumber();

							if (progressNotify != null) {
								if (progressNotify.isCancelFlag()) {
									System.out.println("cancel by user");
									TFTPErrorPacket error1 = new TFTPErrorPacket(host, hostPort, 0, "User cancelled");
									bufferedSend(error1);
									return RESULT_ERR_USER_CANCEL;
								}
								progressNotify.setBlockIndex(lastBlock);
							}

							// This is checked before the block comparison so the ack of the short
							// final block ends the transfer instead of triggering another read.
							if (lastBlock == lastPacketIndex) {
								return RESULT_PROCESS_SUCCEED;
							}

							// An ack for the block just sent advances to the next block. Any other
							// number is a duplicate or stale ack.
							if (lastBlock == block) {
								block++;
							} else {
								discardPackets();
								// if lastBlock == block - 1, means a duplicate ACK
								if (lastBlock == block - 1) {
									continue transfer;
								}

								continue;
							}

							dataLength = getSEGMENT_SIZE();
							offset = 4;

							try {
								// A read may return fewer bytes than asked, so the loop keeps
								// filling the segment until it is full or the stream ends. Payload
								// starts at offset 4, after the packet header.
								while ((dataLength > 0) && ((bytesRead = input.read(super._sendBuffer, offset, dataLength)) > 0)) {
									offset += bytesRead;
									dataLength -= bytesRead;
								}

								// a short block marks the end of the file
								if (dataLength > 0) {
									lastPacketIndex = block;
								}

								data.setBlockNumber(block);
								// `offset - 4` is the number of payload bytes read into this
								// block, which can be 0 for the final block.
								data.setData(super._sendBuffer, 4, offset - 4);
								sent = data;
								timeouts = 0;
								continue transfer;
							} catch (IOException e) {
								TFTPErrorPacket error1 = new TFTPErrorPacket(host, hostPort, 3, "File write failed.");
								bufferedSend(error1);
								e.printStackTrace();
								throw e;
							}

						default:
							System.out.println("TFTP: Received unexpected packet type");
							throw new IOException("Received unexpected packet type.");
						}
					}
				}
			}
		}

		catch (IOException e) {
			throw e;
		} finally {
			// Runs on every return and exception, closing the socket and the input file.
			endBufferedOps();
			close();
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println("failed to close " + filenameLocal);
			}
		}

	}

	// transfers via proxy

	public int getFileByProxy(String hostnameProxy, String hostnameNode, String filenameRemote, String filenameLocal, int mode)
			throws UnknownHostException, IOException
	{
		InetAddress hostProxy = InetAddress.getByName(hostnameProxy);

		// The proxy uses its default port and the node uses the standard TFTP port 69.
		return receiveFileByProxy(hostProxy, TFTPProxy.defaultProxyPort, hostnameNode, 69, filenameRemote, filenameLocal, mode);
	}

	public int putFileByProxy(String hostnameProxy, String hostnameNode, String filenameRemote, String filenameLocal, int mode)
			throws UnknownHostException, IOException
	{
		InetAddress hostProxy = InetAddress.getByName(hostnameProxy);

		return sendFileByProxy(hostProxy, TFTPProxy.defaultProxyPort, hostnameNode, 69, filenameRemote, filenameLocal, mode);
	}

	public int getFileByProxy(	String hostnameProxy,
								int portProxy,
								String hostnameNode,
								int portNode,
								String filenameRemote,
								String filenameLocal,
								int mode)
			throws UnknownHostException, IOException
	{
		InetAddress hostProxy = InetAddress.getByName(hostnameProxy);

		return receiveFileByProxy(hostProxy, portProxy, hostnameNode, portNode, filenameRemote, filenameLocal, mode);
	}

	public int putFileByProxy(	String hostnameProxy,
								int portProxy,
								String hostnameNode,
								int portNode,
								String filenameRemote,
								String filenameLocal,
								int mode)
			throws UnknownHostException, IOException
	{
		InetAddress hostProxy = InetAddress.getByName(hostnameProxy);

		return sendFileByProxy(hostProxy, portProxy, hostnameNode, portNode, filenameRemote, filenameLocal, mode);
	}

	public int getFileByProxy(InetAddress hostProxy,
								int portProxy,
								String hostnameNode,
								int portNode,
								String filenameRemote,
								String filenameLocal,
								int mode)
			throws IOException
	{
		return receiveFileByProxy(hostProxy, portProxy, hostnameNode, portNode, filenameRemote, filenameLocal, mode);
	}

	public int putFileByProxy(	InetAddress hostProxy,
								int portProxy,
								String hostnameNode,
								int portNode,
								String filenameRemote,
								String filenameLocal,
								int mode)
			throws IOException
	{
		return sendFileByProxy(hostProxy, portProxy, hostnameNode, portNode, filenameRemote, filenameLocal, mode);
	}

}
