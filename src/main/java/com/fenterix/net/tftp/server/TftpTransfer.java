/*
 * Serves one TFTP read request. The constructor runs on the listener thread: it resolves the
 * requested name against the root, refuses paths that resolve outside a root other than /, and
 * opens the file and a fresh socket. On a TftpException it sends the client an error packet and
 * throws. run() then, on the transfer's own thread, sends the file in numbered 512-byte DATA
 * blocks, waits for the matching ACK after each one and resends on timeout. Its finally block
 * decrements TftpServer.clients, pairing with the listener's increment, and closes the socket and
 * the file.
 */
package com.fenterix.net.tftp.server;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;

 class TftpTransfer implements Runnable, TftpV2
{
    /**
     * Per-transfer socket on a port the system picks, so the client talks to this transfer rather
     * than to the listening port.
     */
    protected DatagramSocket socket;
    protected InetAddress client;
    protected int port;
	 protected InputStream source;
	 private boolean toThrow = false;
	 /**
	  * Progress from 0 to 100; run() sets it to -1 when the transfer fails.
	  */
	 public int status_percent = 0;
	 private TftpError errObj = new TftpError();
    /**
     * Resends allowed per block after a timeout.
     */
    private int retries = 1;
 // Logging information
    long transferID = 0;
    /**
     * Resolved path of the requested file, also used as the log fileName.
     */
    private String sfile = null;
	 private String errorString = null;

    public TftpTransfer(DatagramPacket recv, String dir, int timeout, int retries) throws TftpException
	 {
		toThrow = true;
		// Read before the listener increments TftpServer.id, so it matches the listener's log
		// record for this request.
		transferID = TftpServer.id;
	   try
		{
			this.retries = retries;
         if(TftpServer.bindip == null) {
           socket = new DatagramSocket();
         } else {
           // Port 0 lets the system pick a free port on the configured address.
           socket = new DatagramSocket(new InetSocketAddress(TftpServer.bindip, 0));
         }
         socket.setSoTimeout(timeout);
         client = recv.getAddress();
			port = recv.getPort();
         UdpData data = new UdpData(recv.getData());
			String tfile = new String( data.get(2, ((byte)'\0') ) );
		   if ( ! dir.endsWith("/") )
			{
				dir += "/";
			}
			// Backslashes become slashes. A name containing ':' (a drive letter) or starting with
			// / is used as given; anything else is appended to the root, e.g. root /srv/tftp/ and
			// boot/a.bin give /srv/tftp/boot/a.bin.
			tfile = tfile.replace('\\', '/');
			if ( -1 == tfile.indexOf(":"))
			{
				if ( ! tfile.startsWith("/") )
				{
					sfile = dir + tfile;
				}
				else
				{
					sfile = tfile;
				}
			}
			else
			{
				sfile = tfile;
			}
			File obj = new File( sfile );
			String tmp = obj.getParent();
			tmp = tmp.replace('\\', '/');
			String t_dir = dir;
			if ( ! tmp.endsWith("/") )
			{
				tmp += "/";
			}
			String os = System.getProperty("os.name");
			String fullPath = null;
			try
			{
				fullPath = obj.getCanonicalPath();
			}
			catch ( IOException clcException )
			{
				// If canonicalization fails, the parent directory string is used as the path in
				// the root check below.
				fullPath = tmp;
		   }
			fullPath = fullPath.replace('\\', '/');
			/*
			*	the following 'if' condition is written for operating systems like windows.
			* These are case insensitive
			*/
			if ( os.startsWith("Windows") || os.startsWith("windows") )
			{
				// Windows paths compare case-insensitively, so the compared strings are lowered.
				tmp = tmp.toLowerCase();
				t_dir = dir.toLowerCase();
				fullPath = fullPath.toLowerCase();
			}
			// With root / every path is accepted. Otherwise the canonical file path must start
			// with the canonical root plus /, e.g. /srv/tftp/../x.txt resolves to /srv/x.txt and
			// is refused with ACCESS_VIOLATION.
			if ( ! dir.equals("/") )
			{
				String rootPath = new File( dir ).getCanonicalPath().replace('\\', '/');
				if ( ! rootPath.endsWith("/") )
				{
					rootPath += "/";
				}
				if ( os.startsWith("Windows") || os.startsWith("windows") )
				{
					rootPath = rootPath.toLowerCase();
				}
				if ( ! fullPath.startsWith( rootPath ) )
				{
					throw new TftpException ( ACCESS_VIOLATION, "Access Denied " + obj );
				}
			}
			// An existing, readable regular file opens the stream and returns. A missing path or a
			// non-file gives FILE_NOT_FOUND, and an unreadable file gives ACCESS_VIOLATION.
			if( obj.exists() )
			{
				if ( obj.isFile() )
				{
					if ( obj.canRead() )
					{
						source = new BufferedInputStream( new FileInputStream( obj ) );
						return;
					}
					else // can't read
					{
						throw new TftpException ( ACCESS_VIOLATION, "Read Failed " + obj );
					}
				}
				else // isFile
				{
					throw new TftpException ( FILE_NOT_FOUND, "Not a File " + obj );
				}
			}
			else
			{
				throw new TftpException ( FILE_NOT_FOUND, "File Not Found " + obj );
			}
		}
		catch ( TftpException te )
		{
			// The error goes from the new socket to the request's sender. The socket is then
			// closed before the exception reaches the listener, which undoes its client count.
			try
			{
				errObj.sendErr( te.getErrorCode(), te.getErrorMessage(), recv, socket );
			}
			finally
			{
				close( socket );
			}
			throw te;
		}
		catch( java.lang.Exception e )
		{
			// Other failures close the socket and are wrapped as NOT_DEFINED; no packet is sent to
			// the client.
			close( socket );
			throw new TftpException ( NOT_DEFINED, e.toString() );
		}
    }

	 /**
	  * Any TftpException from doTransfer is queued through TftpServer.logException and sets
	  * status_percent to -1.
	  */
	 public void run()
	 {
	   try
		{
			doTransfer();
		}
		catch( TftpException te )
		{
			TftpServer.logException( te );
			status_percent = -1;
		}
	 }

    public void doTransfer() throws TftpException
    {
		int len = 0;
		// isException decides whether the catch sends an error packet. It starts true for each
		// block and becomes false once a valid ACK is parsed or the retries run out. It stays true
		// if the client's packet was itself an error or came from another port.
		boolean isException = true;
		int retryCount = 0;
		Properties prop = null;
		if ( TftpServer.tftpLogger != null )
		{
			prop = new Properties();
			prop.put( "command", new Short(READ) );
			prop.put( "transactionID", new Long( transferID ) );
			prop.put( "clientIP", client.getHostAddress() );
			prop.put( "portNo", new Integer( port ) );
			prop.put( "fileName", sfile);
		}
		try
		{
			// ack takes up to 512 bytes; rec holds a 4-byte header (opcode and block number) plus
			// up to 512 data bytes.
			DatagramPacket ack = new DatagramPacket(new byte[512], 512);
			UdpData rec = new UdpData( MAX_LENGTH);
          short cp = 1;
			// Bytes available at the start, the base for status_percent.
			int available = source.available();
			rec.put(0, DATA);
			while( true )
			{
				isException = true;
				retryCount = 0;
				// Block numbers start at 1; after this line cp already holds the next number, so
				// the expected ACK is cp - 1.
				rec.put( 2, cp++ );
				// At end of stream len is -1 and the packet is only the header, an empty final
				// block.
				len = source.read(rec.bytes, 4, rec.bytes.length-4 );
				// resend the same block until it is acknowledged or retries run out
				while( true )
				{
					if ( len != -1 )
					{
						socket.send( new DatagramPacket( rec.bytes, len + 4, client, port ) );
					}
					else
					{
						socket.send( new DatagramPacket(rec.bytes, 4, client, port) );
					}
					try
					{
						UdpData ackData;
						do
						{
							// Keeps receiving until the ACK names the current block, so duplicate
							// ACKs for earlier blocks are skipped; checkErr handles error packets.
							socket.receive(ack);
							if ( ack.getPort() != port )
							{
								// This is not an InterruptedIOException, so it skips the retry
								// path and ends the transfer through the outer catch.
								throw new TftpException("Unexpected Port Number");
							}
							ackData = new UdpData(ack.getData());
							errObj.checkErr( ackData, toThrow );
							isException = false;
						}while (ackData.get(2) != (short) (cp - 1) );
					}
					catch ( InterruptedIOException ie )
					{
						// On timeout the same block (same buffer and len) is resent until retries
						// is used up, then Timed Out is thrown; e.g. retries 2 gives three sends
						// in all.
						if ( retryCount < retries )
						{
							String msg = "InterruptedIOException Occurred (Retry Count: " + (retryCount + 1 )+ "), Retransmitting the DATA Packet";
					   	if ( prop != null )
							{
								prop.put( "time", new Long( System.currentTimeMillis() ) );
								prop.put( "type", new Short ((short) 5 ));
								prop.put( "message", msg );
								prop.put( "errorCode", new Short( NOT_DEFINED) );
								TftpServer.log( prop );
							}
							else
							{
								System.out.println( msg );
							}
							retryCount++;
							continue;
						}
						isException = false;
						throw new TftpException( NOT_DEFINED, "Timed Out" );
					}
					// For example, 2048 bytes at the start and 1536 left gives 25; an empty file
					// gives NaN, which casts to 0, so the result is 100.
					status_percent = 100 - (int) ( ( (double) source.available() / (double) available ) * 100 );
					// Any block shorter than 512 bytes, including the empty one at end of stream,
					// ends the transfer once it is acknowledged.
					if ( len != 512 )
					{
						if ( prop != null )
							{
							prop.remove("errorCode");
							prop.put( "message", "File Transfer Finished." );
							prop.put( "time", new Long( System.currentTimeMillis() ) );
							prop.put( "type", new Short( TftpLogger.FINISH ) );
							// Minus one because the finally block has not yet decremented clients.
							prop.put( "currentClients", new Integer( TftpServer.clients - 1) );
							TftpServer.log( prop );
						}
						return;
					}
					break;
				}
			}
		}
		catch ( Exception e )
		{
			// The message falls back to toString() and is replaced by the TftpException's own
			// message and code when present; other exceptions use code 0.
			short errCode = 0;
			String message = e.getMessage();
			if ( message == null )
			{
				message = e.toString();
			}
			if ( e instanceof TftpException )
			{
				errCode = ( (TftpException) e ).getErrorCode();
				if ( ( (TftpException) e ).getErrorMessage() != null )
				{
					message = ( (TftpException ) e ).getErrorMessage();
				}
			}
			if ( prop != null )
			{
				prop.put("message", message );
				prop.put("errorCode", new Short( errCode ) );
				prop.put("time", new Long( System.currentTimeMillis() ) );
				prop.put("type", new Short((short) 5 ));
				prop.put( "currentClients", new Integer( TftpServer.clients - 1) );
				TftpServer.log( prop );
			}
			if ( ! isException )
			{
				try
				{
					// A fresh packet addressed to the client's address and port carries the error.
					UdpData dt = new UdpData(MAX_LENGTH);
					DatagramPacket send = new DatagramPacket( dt.bytes, dt.bytes.length, client, port );
					errObj.sendErr( errCode, message, send , socket );
				}
				catch ( Exception exc )
				{
					TftpServer.logException( exc );
				}
			}
			if ( e instanceof TftpException )
			{
				throw (TftpException) e;
			}
			TftpServer.logException( e );
			throw new TftpException( e.toString() );
		}
		finally
		{
			// Runs on every exit from doTransfer, pairing with the listener's increment; close()
			// swallows any failure while closing.
			synchronized( TftpServer.avoidDeadLock )
			{
				TftpServer.clients--;
			}
			close( socket );
			close( source );
		}
    }

	 /**
	  * Closes a Socket, DatagramSocket or InputStream, ignoring null and any exception.
	  */
	 private void close( Object obj )
	 {
	   try
		{
			if ( obj == null )
			{
				return;
			}
			if ( obj instanceof Socket )
			{
				((Socket)obj).close();
			}
			if ( obj instanceof DatagramSocket )
			{
				((DatagramSocket)obj).close();
			}
			if ( obj instanceof InputStream )
			{
		   	((InputStream)obj).close();
			}
		}
		catch ( Exception e )
		{
		}
	 }
}
