/*
 * Receives a file sent to the server by a TFTP write, using one UDP socket per transfer and a
 * second thread that writes the file. The constructor parses the request's file name and mode,
 * opens an ephemeral socket and refuses any path whose canonical form lies outside the target
 * directory. doReceive then acknowledges each 516-byte packet and queues its data in a shared
 * Vector. WriterThread drains that queue into the file. The two threads coordinate through the
 * receiving and writingProperly flags and a wait/notifyAll on the queue, so the final block is
 * acknowledged only after the writer has finished.
 */
package com.fenterix.net.tftp.server;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;
import java.util.Vector;

/** 
 *  This class Receives the datagram packets from UdpClient 
 *
 */

class TftpReceive implements Runnable, TftpV2 
{
	 // sending error objects to UdpClient
	 private TftpError errObj = new TftpError();

	 protected DatagramSocket socket;

	 protected InetAddress client;

	 protected int port;

	 private String mode = "netascii";

	 private String sfile;

	 private File file;

	 /**
	  * Set true by the constructor and passed to checkErr for every incoming packet.
	  */
	 private boolean toThrow = false;

	 /** 
	  *  data vector in which received data is stored 
	  *  this will be taken care by different thread. 
	  */
	 private Vector receivedData = new Vector(50);


	 /**
	  * receiving tells the writer whether more blocks may arrive; writingProperly is cleared by
	  * the writer on an I/O failure so that the receive loop stops.
	  */
	 boolean receiving = true, writingProperly = true;

	 /**
	  * Number of consecutive receive timeouts tolerated before the transfer fails with "Timed
	  * Out".
	  */
	 private int retries = 1;

	 String errorString = null;

	 long receiveID = 0L;

	 /**
	  * Drains receivedData in arrival order, so block order in the file matches the order in which
	  * the receiver queued the blocks.
	  */
	 class WriterThread implements Runnable
	 {
       OutputStream out = null;

	   public void run()
	   {
           try
		   {
              // In netascii mode each block is decoded and re-encoded with the platform default
              // charset; other modes write the bytes unchanged.
              boolean netascii = (mode.equals("netascii")) ? true : false;
			  byte[] b;
              while(true)
			  {
                 int cnt = receivedData.size();
                 if(cnt > 0)
				 {
				      b = (byte[]) receivedData.elementAt(0);
					  receivedData.removeElementAt(0);
					  if(netascii)
					  {
					     String data = new String(b);
						 out.write( data.getBytes() );
						 data = null;
					  }
					  else  out.write(b);
					  b = null;
				 }
			     else  // nothing queued; stop once receiving has ended
				 {
					// Exiting only when receiving is false and the queue is empty keeps blocks
					// that were queued just before the last packet arrived.
					if(!receiving && receivedData.size() == 0) break;
					try { Thread.sleep(10); } catch(InterruptedException ie) { }
				 }
			  }  // end of while loop
		   }
		   catch(IOException ex) 
		   { 
		   errorString = ex.getMessage(); 
		   TftpServer.logException(ex);
		   // Clearing both flags makes the receive loop throw after its next ACK, and the writer
		   // loop exits through this return.
		   writingProperly = false; 
		   receiving = false;
		   return; 
		   }
		   finally
		   {
			 // Wakes the receiver, which waits on this queue before sending the final ACK.
			 synchronized (receivedData) {
			 	receivedData.notifyAll();
			 }
			 close(out);
		   }
		}	// end of the run() method

		/**
		 * Opening the file here means a failure surfaces when the first data packet arrives:
		 * FileNotFoundException maps to TFTP error code 1, and any other exception to code 0.
		 */
		public WriterThread() throws TftpException
		{
		  try
		  {
			  out = new FileOutputStream(file);
		  }
		  catch(Exception ex)
		  {
             short  ecode = 0;
			 if(ex instanceof FileNotFoundException) 
				 ecode = 1;
			 writingProperly = false;
			 throw new TftpException(ecode, ex.toString());
		  }				
		}
	 }	// end of the class WriterThread

	 public  TftpReceive(DatagramPacket dgp, String toDirectory, int timeout, int reTries) throws TftpException
	 {
		toThrow = true;
        receiveID = TftpServer.id;
		try
		{
		  retries = reTries;
		  
		  if (TftpServer.bindip == null) {
		  	socket = new DatagramSocket();
		  } else {
			socket = new DatagramSocket(new InetSocketAddress(TftpServer.bindip,0));
		  }
			
		  socket.setSoTimeout(timeout);
		  client = dgp.getAddress();
		  port = dgp.getPort();
		  UdpData udp = new UdpData(dgp.getData());
		  // The request holds a 2-byte opcode, then a zero-terminated file name and a
		  // zero-terminated mode; for "a.txt" the mode starts at offset 2+5+1 = 8.
		  String fname = new String(udp.get(2, (byte)0)); // 2- fname offset
		  mode = new String(udp.get(2 + fname.length()+1, (byte)0)); // 1 is for the 0 ending the file name
		  if(!toDirectory.endsWith("/"))
		      toDirectory += "/";
		  // this normalization is required to get the canonical path
		  fname = fname.replace('\\','/');
		  // Names containing ":" and names starting with "/" are used as given. Any other name is
		  // resolved under toDirectory, and every name still goes through the canonical-path check
		  // below.
		  if (-1 == fname.indexOf(":")) 
		     sfile = (fname.startsWith("/")) ? fname : (toDirectory+fname);
		  else sfile = fname;      

		  file = new File(sfile);
		  String filedir = file.getParent();
		  filedir = filedir.replace('\\','/');
	      if(!filedir.endsWith("/"))
		      filedir += "/";
		  /*-------------------------  		    
		   windows and unix(solaris, linux) treat filename anding with '/' as directory 
		   when it is used with File class. 
		   
		   file1.canonicalPath(): - this method 
		   -  detectes the symbolic links. i.e
		      i/p         o/p
		     /tmp       /private/tmp (on mac)
			 /etc       /private/etc (on mac)
		  --------------------------*/  		    
		  
		  String tmpDir = toDirectory, cPath = null;
		  String osName = null;
		  
		  try {
			osName = System.getProperty("os.name");
			cPath = file.getCanonicalPath();
			tmpDir = new File(toDirectory).getCanonicalPath().replace('\\','/');
			if(!tmpDir.endsWith("/"))
			    tmpDir += "/";
		  } catch (IOException ex) {
			throw new TftpException((short)2, "Access Violation "+file);
		  }
		  
		  cPath = cPath.replace('\\','/');
		  
		  
		  // Windows paths are compared case-insensitively by lowercasing both sides.
		  if( osName.startsWith("Windows") || osName.startsWith("windows")  ) {
		     filedir = filedir.toLowerCase();
		     tmpDir  = tmpDir.toLowerCase();
		     cPath = cPath.toLowerCase();		  	
		  } 
		  
		  // With toDirectory "/srv/tftp", the name "../etc/x" canonicalizes to "/srv/etc/x". That
		  // does not start with "/srv/tftp/", so the request is refused with code 2. The trailing
		  // slash also stops "/srv/tftpx/..." from matching.
		  if(!cPath.startsWith(tmpDir))
			throw new TftpException((short)2, "Access Violation "+file);
		  
  		  if(file.isDirectory()) // the request file name is a directory name
			throw new TftpException((short)2, "File Not Found "+file);
  		  if( (file.exists()) && (!file.canWrite()) ) {
			throw new TftpException((short)2, "Access Violation "+file);
		  }
		}
		catch(TftpException e) 
		{ 
		    // Errors raised during setup are reported to the client from the new socket before it
		    // is closed and the exception is rethrown.
		    try { errObj.sendErr(e.getErrorCode(), e.getErrorMessage(), dgp, socket); }
		    finally { close(socket); }
			throw e; 
		}
		catch(Exception e) 
		{ 
			close(socket);
			throw new TftpException(e.toString());
		}
	 }  // end of TftpReceive constructor

	 /**
	  * Server path: starts at block 0, so an ACK 0 is sent first.
	  */
	 public void run()
	 {
		try { doReceive(0);	} catch(TftpException e) {
			TftpServer.logException(e);
		}
	 }

	/**
	 * Client path: starts expecting block 1 without sending ACK 0 and throws on failure instead of
	 * logging.
	 */
	public void clirun() throws TftpException {
		doReceive(1);
	}
   
	private void doReceive(int blkno) throws TftpException
	{
		// 516 bytes is a 4-byte header plus a 512-byte data block; a shorter packet marks the last
		// block.
		DatagramPacket dgp = new DatagramPacket( new byte[516], 516 );

         boolean expecting = false;
		 Properties p = null;
		 if(TftpServer.tftpLogger != null) {
         	 p = new Properties();
			 p.put("command", new Short(WRITE));
			 p.put("transactionID", new Long(receiveID));
			 p.put("clientIP", client.getHostAddress());
			 p.put("portNo", new Integer(port));
			 p.put("fileName", sfile);
		 }

		try
		{ 
           UdpData udp = new UdpData(new byte[4]);

		   if(blkno == 0) {
		   	 udp.put(0, ACK);
		     udp.put(2, (short)blkno);
		     socket.send(new DatagramPacket(udp.bytes, 4, client, port));
		     ++blkno;
		   }

           receiving = true;

		   Thread writeThread = null;
		   int retryCount = 0;
		   UdpData dataReceived = null;
		   // Before any block arrives, packetNo is blkno-1. A timeout on the server path therefore
		   // resends ACK 0.
		   int packetNo = blkno - 1;
           boolean temp = true;
		   do
		   {
		     try
			 {
			     // While expecting is true, an exception comes from receiving or checking a
			     // packet, and the catch below sends no error packet back.
			     expecting = true;
				 socket.receive(dgp);
			     dataReceived = new UdpData(dgp.getData(), dgp.getLength());
			     errObj.checkErr(dataReceived, toThrow);
                   expecting = false;
			     // The writer, and so the output file, is created only after the first packet
			     // passes checkErr.
			     if(temp)
				 {
				     temp = false;	
					 writeThread =  new Thread(new WriterThread());
					 writeThread.setPriority(7);
					 writeThread.start();
				 }
		         packetNo = dataReceived.get(2);
				 // Block numbers that read as negative are read again with getBlockNo so that they
				 // can still match blkno.
				 if(packetNo < 0)
                 { packetNo = dataReceived.getBlockNo(2);
				 }
                 else
				 {
				     if(blkno > 65535) blkno = 0;
				 }
				 receiving = true;
		     	 // Only the expected block is queued and advances blkno. A duplicate is not queued
		     	 // again, but it is still acknowledged below with its own number.
		     	 if(packetNo == blkno) // this should now be 2 byte else will be failed
				 {
					 ++blkno;
					 retryCount = 0;
					 // doing this bcoz rollover block no may be -ve and getBytes() returns byte[]
					 byte[] b = dataReceived.getDataInBytes(4);
					 receivedData.addElement(b);
					 try
					 {
						 // Beyond 50 queued blocks the receiver pauses 1 ms to let the writer
						 // catch up.
						 if(receivedData.size() > 50) 
							 Thread.sleep(1);
					 }
					 catch(Exception ex) { ex.printStackTrace(); }
					 dataReceived = null;
				 } 
				 
				}  // end of try block
				catch(InterruptedIOException sx)
				{
					// After a timeout, control falls through to the ACK below with the last
					// packetNo, so the previous ACK is retransmitted.
					if(retryCount < retries) 
					{
						String logMsg = "InterruptedIOException Occurred (Retry Count: "+(retryCount+1)+"), Retransmitting the ACK Packet";
						if(p != null) 
						{
							p.put("time", new Long(System.currentTimeMillis()));
							p.put("type", new Short((short)5));
							p.put("errorCode", new Short((short)0));
							p.put("message", logMsg);
							TftpServer.log(p);
						}
						else {
							System.out.println(logMsg);
						}
						++retryCount;
					}
					else // retry limit exited. so, nothing much we can do
					{
						expecting = false;
						throw new TftpException((short)0, "Timed Out");
					}
				}
		  
			  // the last block is acknowledged once the writer has written the file
			  if(dgp.getLength() != 516 && receiving) {
				  // For a short final packet, the receiver stops the writer and blocks until its
				  // finally block calls notifyAll, so the last ACK confirms a written file.
				  synchronized(receivedData) { receiving = false; receivedData.wait(); }
			  }
			  //start code to send back acknoledgment 
			  udp.put(0, ACK);
			  udp.put(2, (short)(packetNo));
			  // The ACK goes to the packet's sender when it is known, otherwise to the address
			  // recorded from the request.
			  if(dgp.getAddress() == null)
				  socket.send(new DatagramPacket( udp.bytes, 4, client, port));
			  else
				  socket.send(new DatagramPacket( udp.bytes, 4, dgp.getAddress(), dgp.getPort()));
			  if(!writingProperly)
			  {
				expecting = false;
				throw new TftpException((short)0, errorString == null ? "Writer Thread Exception" : errorString);
			  }
			}while(writingProperly && (dgp.getLength() == 516));

			// Covers a loop that ended without taking the short-packet path above, so the writer
			// is always stopped and awaited before the finish is logged.
			if(receiving) {
			  synchronized(receivedData) {
				receiving = false;
				receivedData.wait();
			  }
			}
			if(p != null) { 
				p.remove("errorCode"); 
				p.put("message", "File Receiving Finished");
				p.put("time", new Long(System.currentTimeMillis()));
				p.put("type", new Short(TftpLogger.FINISH));
				p.put("currentClients", new Integer(TftpServer.clients-1));
				TftpServer.log(p);
			}
		 } // try
		 catch(Exception e)
		 {			
			// A writer failure happens outside the receive call, so it is reported to the client
			// even if expecting was left true.
			if(!writingProperly) expecting = false;
			short  ecode = 0;
			String msg = e.getMessage();
			if(msg == null) msg = e.toString();
			if(e instanceof TftpException) {
				TftpException tftpException = (TftpException)e;
				ecode = tftpException.getErrorCode();	
				msg = tftpException.getErrorMessage() == null ? msg : tftpException.getErrorMessage();
			}
			if(p != null) {
				p.put("message", msg);
				p.put("errorCode", new Short(ecode));
				p.put("time", new Long(System.currentTimeMillis()));
				p.put("type", new Short((short)5));
				p.put("currentClients", new Integer(TftpServer.clients-1));
				TftpServer.log(p);
			}
			// An error packet is sent only when the failure did not happen while waiting for a
			// packet.
			if(!expecting) {
			  try
			  {
				 UdpData udp = new UdpData(516);
				 if(client == null) { client = dgp.getAddress(); port = dgp.getPort(); }
				 if(client != null) {
					dgp = new DatagramPacket(udp.bytes, udp.bytes.length, client, port);
					errObj.sendErr(ecode, msg, dgp, socket);
				 } else { System.err.println("Tftp:  Cannot able to send error, " + e.toString()); }
			  }
			  catch(Exception ex) { 
				TftpServer.logException(ex); 
				}
			}
			if( e instanceof TftpException) { throw ((TftpException) e); }
            else 
			{
				 TftpServer.logException(e);
				 throw new TftpException(e.toString());
			}
		}
		finally
		{
		 	// The active-client count is decremented under the server's shared lock whether the
		 	// transfer succeeds or fails.
		 	synchronized(TftpServer.avoidDeadLock) {
				   --TftpServer.clients; 
			}
            close(socket);
			receiving = false;
		}
	 } // doReceive  method	
	
	
	/**
	 * Closes a socket, datagram socket or stream. It ignores null, other types and any exception
	 * raised by close.
	 */
	private void close(Object o)
	{
	    try
		{
		  if(o == null)  return;
		  if(o instanceof Socket) 
		      ((Socket) o).close();
		  if(o instanceof DatagramSocket) 
		      ((DatagramSocket) o).close();
		  if(o instanceof InputStream) 
		      ((InputStream) o).close();
		  if(o instanceof OutputStream) 
		      ((OutputStream)o).close();
		}
		catch(Exception ex) { }
	} // close(Object) method ends
}  // TftpReceive Class ends
