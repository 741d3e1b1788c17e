/*
 * Runs a TFTP server. A thread bound to the UDP port waits for request packets and checks the
 * client limit and the permission mode. It hands permitted read requests to a TftpTransfer thread
 * and permitted write requests to a TftpReceive thread. Settings come from the constructors or
 * from call(), which parses command-line pairs and then starts the listener through start(). The
 * static fields clients, id, bindip and tftpLogger are shared with the transfer handlers; clients
 * and id are changed under the avoidDeadLock lock. Log records pass through a queue drained by the
 * inner LogThread, which is started only when a logger is set.
 */
package com.fenterix.net.tftp.server;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.Vector;

public class TftpServer implements TftpV2,Runnable
{
    /**
     * Local address to bind to; null binds all interfaces. It is static so that TftpTransfer binds
     * its per-transfer sockets to the same address.
     */
    static String bindip;
	private String tftpRoot = "/";
	/**
	 * Compared case-insensitively: READ_ONLY allows reads, WRITE_ONLY allows writes and BOTH
	 * allows both; any other value refuses both.
	 */
	private String permissionMode = "BOTH";
	private int tftpPort = PORT;
	/**
	 * Milliseconds, passed to each transfer socket as its receive timeout.
	 */
	private int timeout = 5000;
	/**
	 * How many times a transfer resends a block after a timeout before giving up; 0 means no
	 * resend.
	 */
	private int retries = 0;
	/**
	 * A request is refused once active transfers would exceed this, e.g. with 15 active the 16th
	 * gets an error packet.
	 */
	private int maxClients = 15;
	private DatagramSocket listen;
	private TftpError errObj = new TftpError();
	private Thread runnable = null;
	boolean isRunning = false;
	/**
	 * Lock object guarding clients and id, which are changed both by the listener thread and by
	 * transfer threads.
	 */
	static Integer avoidDeadLock = new Integer(0);
	/**
	 * Active transfers: incremented here before a handler is built and decremented by the handler
	 * when it ends, or here if its construction fails.
	 */
	static int clients = 0;
	/**
	 * Transaction counter starting at 1; TftpTransfer reads it in its constructor before run()
	 * increments it, so both log records carry the same value.
	 */
	static long id = 1;

// LOGGER VARIBALES
	static TftpLogger tftpLogger = null;
   /**
    * Queue of pending log items (Properties records or Exceptions) shared by all threads; its
    * monitor guards adds and is used to wake LogThread.
    */
   private static Vector logVector = new Vector(10);
   private LogThread logThread = null;

///////////////////////////////////////////////////

	public TftpServer()
	{
		// Goes through the two-argument form, which passes a null logger, so this instance starts
		// without one; call() can add one through TFTP_LOGGER.
		this("/", PORT );
	}

	public TftpServer( String tftpRoot )
	{
		this( tftpRoot, PORT, 5000, 0, 15, null );
	}

	public TftpServer( String tftpRoot, int tftpPort )
	{
		this( tftpRoot, tftpPort, 5000, 0, 15, null );
	}

	public TftpServer( String tftpRoot, int tftpPort, int timeout )
	{
		this( tftpRoot, tftpPort, timeout, 0, 15, null );
	}

	public TftpServer( String tftpRoot,  int tftpPort, int timeout, int retries )
	{
		this( tftpRoot, tftpPort, timeout, retries, 15, null );
	}

	public TftpServer( String tftpRoot,  int tftpPort, int timeout, int retries, int maxClients )
	{
		this( tftpRoot, tftpPort, timeout, retries, maxClients, null );
	}

	public TftpServer( String tftpRoot, int tftpPort, int timeout, int retries, int maxClients, TftpLogger tftpLogger )
	{
		setTftpRoot( tftpRoot, tftpPort );
		this.timeout = timeout;
		this.retries = retries;
		this.maxClients = maxClients;
		// tftpLogger is static, so this assignment replaces the logger for every server instance
		// and for the transfer handlers.
		this.tftpLogger = tftpLogger;
	}

	/**
	 * Uses / for null, "/", a backslash, or any path that is not an existing directory. Otherwise
	 * it stores the absolute path with backslashes turned into slashes, e.g. C:\tftp becomes
	 * C:/tftp. It also stores the port, so callers must pass the current one.
	 */
	private void setTftpRoot( String tmp, int tftpPort )
	{
		if( tmp == null || tmp.equals("/") || tmp.equals("\\"))
		{
			tftpRoot = "/";
		}
		else
		{
			File tmpFile = new File( tmp );
			if ( tmpFile.isDirectory() )
			{
				tftpRoot = tmpFile.getAbsolutePath();
				tftpRoot = tftpRoot.replace('\\', '/');
			}
         else
			{
				System.err.println( "Tftp Server : Invalid Root Directory " + tmp + ", taking default value /");
				tftpRoot = "/";
		    }
		}
		this.tftpPort = tftpPort;

	} // end of function

   /**
    * Parses case-insensitive KEY value pairs, each value taken from the next argument; a key with
    * no value prints an error and keeps the current setting, except PORT, which resets to 69.
    * Unknown arguments are skipped. Afterwards the root is revalidated, BIND_IP falls back to the
    * java.rmi.server.hostname property, and the server thread starts.
    */
   public void call(String args[])
	{
		if ( args != null )
		{
			for ( int i = 0; i < args.length; i++)
			{
				// -help or --help prints Usage and exits the JVM before any later argument is
				// read.
				if ( args[i].equalsIgnoreCase("-help") || args[i].equalsIgnoreCase("--help") )
				{
					System.out.println(Usage);
					System.exit(0);
				}
				else if ( args[i].equalsIgnoreCase("TFTP_ROOT_DIRECTORY") )
				{
					try
					{
						// Stored raw here; setTftpRoot after the loop checks that it is a
						// directory.
						tftpRoot = args[++i];
					}
					catch ( ArrayIndexOutOfBoundsException ae )
					{
						System.err.println("Exception in parsing the argument TFTP_ROOT_DIRECTORY " + ae.toString() );
					}
				}
				else if ( args[i].equalsIgnoreCase("PORT") )
				{
					try
					{
						tftpPort = getVal("PORT", args[++i], 69);
					}
					catch ( ArrayIndexOutOfBoundsException ae )
					{
						System.err.println("Exception in parsing the argument PORT " + ae.toString() );
						tftpPort = 69;
					}
				}
				else if ( args[i].equalsIgnoreCase("TIMEOUT") )
				{
					try
					{
						timeout = getVal("TIMEOUT", args[++i], 5000);
					}
					catch ( ArrayIndexOutOfBoundsException ae )
					{
						System.err.println("Exception in parsing the argument TIMEOUT " + ae.toString() );
					}
				}
				else if ( args[i].equalsIgnoreCase("RETRIES") )
				{
					try
					{
						retries = getVal("RETRIES", args[++i], 0);
					}
					catch ( ArrayIndexOutOfBoundsException ae )
					{
						System.err.println("Exception in parsing the argument RETRIES " + ae.toString() );
					}
				}
				else if ( args[i].equalsIgnoreCase("MAX_CLIENTS") )
				{
					try
					{
						maxClients = getVal("MAX_CLIENTS", args[++i], 15);
					}
					catch ( ArrayIndexOutOfBoundsException ae )
					{
						System.err.println("Exception in parsing the argument MAX_CLIENTS " + ae.toString() );
					}
				}
				else if ( args[i].equalsIgnoreCase("TFTP_LOGGER") )
				{
					try
					{
						String tftpLoggerClass = args[++i];
						assignClassInstance( tftpLoggerClass, TftpLogger.class );
					}
					catch ( ArrayIndexOutOfBoundsException ae )
					{
						System.err.println("Exception in parsing the argument TFTP_LOGGER " + ae.toString() );
					}
				}
				else if ( args[i].equalsIgnoreCase("PERMISSION_MODE") )
				{
					try
					{
						permissionMode = args[++i];
					}
					catch (java.lang.Exception e)
					{
						System.err.println("Exception in parsing the argument PERMISSION_MODE, Setting the default value BOTH for PERMISSION_MODE "+ e.toString() );
					}
				}
				else if ( args[i].equalsIgnoreCase("BIND_IP") )
				{
					try
					{
						TftpServer.bindip =  args[++i];
					}
					catch ( ArrayIndexOutOfBoundsException ae )
					{
						System.err.println("Exception in parsing the argument BIND_IP " + ae.toString() );
					}
				}

			}
		}
		setTftpRoot(tftpRoot, tftpPort);
		// If the property is also unset, bindip stays null and the sockets bind all interfaces.
		if(TftpServer.bindip == null) {
		       TftpServer.bindip = System.getProperty("java.rmi.server.hostname");
		}
		start();
	}

	/**
	 * Loads the class by name and creates it with its no-argument constructor. A class that does
	 * not implement interfaceObj only prints a message here; the cast to TftpLogger then throws
	 * ClassCastException, caught below, so tftpLogger keeps its previous value.
	 */
	private void assignClassInstance( String className, Class  interfaceObj )
	{
		try
		{
		      Class c = Class.forName(className);
			Class iClazz = interfaceObj;
		      if ( ! iClazz.isAssignableFrom(c) )
				{
				   System.out.println("The class " + className + " does not implement " + iClazz );
				}
			tftpLogger = (TftpLogger) c.newInstance();
		}
		catch( java.lang.ClassNotFoundException ce )
		{
		      System.out.println("Could not find the class " + ce );
		}
		catch( java.lang.Exception e )
		{
			System.out.println("Exception in instantiating the class " + e );
			e.printStackTrace();
		}
	}

	/**
	 * Returns the parsed value when it is a non-negative integer; otherwise prints a message and
	 * returns def, e.g. PORT abc and PORT -1 both give 69.
	 */
	private int getVal( String type, String val, int def )
	{
		try
		{
			int tmp = Integer.parseInt( val );
			if ( tmp >= 0 )
			{
				return tmp;
			}
		}
		catch (NumberFormatException ne )
		{
		}
		System.err.println("Tftp Server : Invalid " + type + " " + val + " , Taking default value "  + def );
		return def;
	}

	/**
	 * isRunning becomes true inside run() once the socket is bound; while it is true, a call here
	 * does nothing.
	 */
	public void start()
	{
		if ( isRunning )
		{
			return;
		}
		runnable = new Thread( this, "TftpServer" );
		runnable.start();
	}

	/**
	 * Closing the socket makes the blocked receive() in run() fail, and run() then leaves its loop
	 * because the socket is closed. notifyAll wakes LogThread so that it sees isRunning is false
	 * and ends; events still queued are not delivered.
	 */
	public void stop()
	{
		isRunning = false;
		if ( listen != null )
		{
			listen.close();
		}
		synchronized( logVector )
		{
			logVector.notifyAll();
		}
		System.out.println("Tftp Server has been stopped.");
	}

	/**
	 * Unlike setTftpRoot, this stores the string without checking that it is a directory; the
	 * listener adds the trailing slash on the next request and passes the value to new handlers.
	 */
	public void changeTftpRoot( String directory )
	{
		tftpRoot = directory;
	}

	/**
	 * Binds the listening socket, starts LogThread when a logger is set, then serves one request
	 * packet per loop pass until stop() closes the socket. A bind failure goes straight to the
	 * outer catch, so the started message is never printed.
	 */
	public void run()
	{
		try
		{
			if ( TftpServer.bindip == null)
			{
			   listen = new DatagramSocket(tftpPort);
			}
			else
			{
			   listen = new DatagramSocket(new InetSocketAddress(TftpServer.bindip, tftpPort));
			}
			isRunning = true;
			if ( tftpLogger != null )
			{
				if ( logVector == null )
				{
					logVector = new Vector(10);
				}
				// A restart after stop() creates a new LogThread, because the old one ends once
				// isRunning goes false.
				if ( logThread == null || !logThread.isAlive() )
				{
					logThread = new LogThread("Tftp Logger");
					logThread.start();
				}
			}
			System.out.println("Tftp Server Started on PORT " + listen.getLocalPort() + " with TFTP_ROOT_DIRECTORY " + tftpRoot
                         + ", RETRIES " + retries + ", TIMEOUT " + timeout + ", MAX_CLIENTS " + maxClients
									+ (( tftpLogger == null) ? "" : ", TFTP_LOGGER " + tftpLogger.getClass().getName() )
									+ ", PERMISSION_MODE " + permissionMode + ", BIND_IP "+TftpServer.bindip);

			while (isRunning)
			{
				try
				{
				String file = null;
            UdpData data = new UdpData(MAX_LENGTH);
            DatagramPacket recv = new DatagramPacket( data.bytes, data.bytes.length );
            listen.receive(recv);
            data.bytes = recv.getData();
            // Reads the filename field, which in a TFTP request starts after the two-byte opcode
            // and ends at a zero byte.
            file = new String(data.get( 2, ((byte) 0x0) ));
				// Appends to the field itself, so this happens once and every handler gets a root
				// ending in /.
				if ( !tftpRoot.endsWith("/") )
				{
					tftpRoot += "/";
				}
				// The resolved name goes only into the log record; the handlers resolve the name
				// again from the packet.
				if ( ! file.startsWith("/") )
				{
					file = tftpRoot + file;
				}
				Properties pr = null;
				// A record is built only when a logger is set; otherwise pr stays null, and every
				// later logging step checks for that.
				if ( tftpLogger != null )
				{
					pr = new Properties();
					pr.put( "transactionID", new Long( id ) );
					pr.put( "clientIP", recv.getAddress().getHostAddress() );
					pr.put( "portNo", new Integer( recv.getPort() ) );
					pr.put( "fileName",file);
					pr.put( "command", new Short (data.get(0) ) );
					// Counts this request as if accepted, e.g. 3 active gives 4.
					pr.put( "currentClients", new Integer( clients + 1) );
				}
				synchronized( avoidDeadLock )
				{
					// Refuses when accepting would exceed maxClients. The continue skips the id
					// increment at the end of the loop, so the next request reuses this id, which
					// is why the record drops transactionID.
					if ( (clients + 1) > maxClients )
					{
						errObj.sendErr( NOT_DEFINED,"Server reached max client limit " + maxClients, recv, listen );
						if ( pr != null )
						{
							pr.remove("transactionID");
							pr.put( "time", new Long( System.currentTimeMillis() ) );
							pr.put( "errorCode", new Short( NOT_DEFINED ) );
							pr.put( "message", "Server reached max client limit " + maxClients);
							pr.put( "type", new Short( (short) 5 ) );
							log( pr );
						}
						continue;
					}
				}//end of synchronized block

				// The opcode at offset 0 selects the branch: READ, WRITE, ERROR or anything else.
				if ( data.get(0) == READ )
				{

					if ( ! (permissionMode.equalsIgnoreCase("READ_ONLY") || permissionMode.equalsIgnoreCase("BOTH")) )
					{
						if ( pr != null )
						{
							pr.put( "time", new Long( System.currentTimeMillis() ) );
							pr.put( "errorCode", new Short( NOT_DEFINED ) );
							pr.put( "message", "Server is not configured for READ(GET) operation");
							pr.put( "type", new Short( (short) 5 ) );
							pr.put( "currentClients", new Integer( clients ) );
							log( pr );
						}
						errObj.sendErr( NOT_DEFINED,"Server is not configured for READ(GET) operation", recv, listen );
					}
					else
					{
						if ( pr != null )
						{
							pr.put( "time", new Long( System.currentTimeMillis() ) );
							pr.put( "type", new Short( TftpLogger.START )  );
							pr.put( "message", "File Transfer Started" );
							log( pr );
						}
						TftpTransfer tftpDownLoad = null;
						try
						{
							synchronized( avoidDeadLock )
							{
								// Incremented before the handler exists so that the count covers
								// it; the handler's finally decrements it when the transfer ends,
								// and the catch below undoes it if construction fails.
								clients++;
							}
							// On failure the constructor itself sends the error packet to the
							// client and then throws, so nothing is sent from here.
							tftpDownLoad = new TftpTransfer(recv, tftpRoot, timeout, retries);
							// Each transfer runs on its own thread with its own socket, and the
							// listener goes straight back to receive().
							new Thread( tftpDownLoad ).start();
						}
						catch ( TftpException te )
						{
							synchronized( avoidDeadLock )
							{
								clients--;
							}
							if ( pr != null )
							{
								pr.put( "time", new Long( System.currentTimeMillis() ) );
								pr.put( "errorCode", new Short( te.getErrorCode() ) );
								pr.put( "message", te.getErrorMessage() );
								pr.put( "type", new Short( (short) 5 ) );
								pr.put( "currentClients", new Integer( clients ) );
								log( pr );
								// Goes to the logger directly on this thread, unlike the queued
								// record above.
								tftpLogger.logException( te );
							}
						}
					} // end of else
               } // end of READ
					else if ( data.get(0) == WRITE )
					{
						if ( ! (permissionMode.equalsIgnoreCase("WRITE_ONLY") || permissionMode.equalsIgnoreCase("BOTH")) )
						{
							if ( pr != null )
							{
								pr.put( "time", new Long( System.currentTimeMillis() ) );
								pr.put( "errorCode", new Short( NOT_DEFINED ) );
								pr.put( "message", "Server is not configured for WRITE(PUT) operation");
								pr.put( "type", new Short( (short) 5 ) );
								pr.put( "currentClients", new Integer( clients ) );
								log( pr );
							}
							errObj.sendErr( NOT_DEFINED,"Server is not configured for WRITE(PUT)  operation", recv, listen );
						}
						else
						{
							if ( pr != null )
							{
								pr.put( "time", new Long( System.currentTimeMillis() ) );
								pr.put( "message", "File Receiving Started" );
								pr.put( "type", new Short(TftpLogger.START ) );
								log( pr );
							}

							TftpReceive tftpUpLoad = null;
							try
							{
								synchronized( avoidDeadLock )
								{
									// Same counting as in the READ branch: the catch undoes this
									// increment if TftpReceive construction throws.
									clients++;
								}
								tftpUpLoad = new TftpReceive(recv, tftpRoot, timeout, retries);
								new Thread( tftpUpLoad ).start();
							}
							catch ( TftpException te )
							{
								synchronized( avoidDeadLock )
								{
									clients--;
								}
								if ( pr != null )
								{
									pr.put( "time", new Long( System.currentTimeMillis() ) );
									pr.put( "errorCode", new Short( te.getErrorCode() ) );
           							pr.put( "message", te.getErrorMessage() );
									pr.put( "type", new Short((short) 5 ));
									pr.put( "currentClients", new Integer( clients ) );
									log( pr );
									tftpLogger.logException( te );
								}
							}
						}
					} // end of WRITE
					else if( data.get(0) == ERROR )
					{
						if ( pr != null )
						{
							pr.put( "time", new Long( System.currentTimeMillis() ) );
							pr.put( "type", new Short( (short) 5 ) );
							pr.put( "errorCode", new Short( data.get(2) ) );
							pr.put( "message", data.get( 4, ((byte)'\0') ) );
							pr.put( "currentClients", new Integer( clients ) );
							log( pr );
						}
				 		System.out.println(" Error packet received by TftpServer: ");
				 		System.out.println(" Error Code: " + data.get(2) );
				 		System.out.println(" Error Message: " + data.get(4, ((byte)'\0')) );
					}
					else
					{
						if ( pr != null )
						{
							pr.put( "time", new Long( System.currentTimeMillis() ) );
							pr.put( "errorCode", new Short( NOT_DEFINED ) );
							pr.put( "type", new Short( (short) 5 ));
							pr.put( "message", "Invalid Request to TftpServer. ");
							pr.put( "currentClients", new Integer( clients ) );
						}
						System.out.println("Invalid Request to TftpServer: " + data.get(0));
					}
					// Reached by every request that passed the client limit, including refused or
					// failed ones, so each gets its own id.
					synchronized( avoidDeadLock )
					{
						id++;
					}
				}
				catch ( Exception e )
				{
					// After stop() closes the socket, receive() fails and the rethrow lets the
					// outer catch end run(); other failures are printed and the loop goes on.
					if ( listen.isClosed() )
					{
						throw e;
					}
					System.out.println("Tftp Server: " + e);
				}
				}
		}
		catch ( Exception e )
		{
			System.out.println("Tftp Server: " + e);
		}
	}

	/**
	 * Starts with the defaults (root /, port 69, 5000 ms timeout, no retries, 15 clients) and then
	 * applies the command-line options.
	 */
	public static void main(String[] args)
	{
		TftpServer tftp = new TftpServer();
		tftp.call(args);
	}

   /**
    * Queues a record for LogThread and can be called from any thread; records are consumed only
    * while LogThread runs, which needs a logger.
    */
   static void log( Properties obj )
	{
		synchronized( logVector )
		{
			logVector.addElement( obj );
			logVector.notifyAll();
		}
   }

   /**
    * Without a logger the stack trace is printed at once; with one, the exception is queued in
    * order with the records.
    */
   static void logException( Exception e )
	{
		if ( tftpLogger == null )
		{
		   e.printStackTrace();
		}
		else
		{
			synchronized( logVector )
			{
				logVector.addElement( e );
				logVector.notifyAll();
			}
		}
	}

///////////////////////////////////////////////////////////////////////
	class LogThread extends Thread
	{
		LogThread( String name )
		{
			super( name );
		}
		/**
		 * Delivers queued items oldest first: a Properties record becomes a TftpLogEvent passed to
		 * log(), and anything else is cast to Exception for logException(). It waits on
		 * logVector's monitor while the queue is empty, re-checks after each wake, and ends once
		 * isRunning is false.
		 */
		public void run()
		{
			while ( isRunning )
			{
				try
				{
					if ( logVector.size() == 0 )
					{
						synchronized( logVector )
						{
							logVector.wait();
							continue;
						}
					}
					Object obj = logVector.elementAt( 0 );
					logVector.removeElementAt( 0 );
					if ( obj instanceof Properties )
					{
						tftpLogger.log( new TftpLogEvent( obj ) );
					}
					else
					{
						tftpLogger.logException( (Exception) obj );
					} // end of exception
			 	}
				catch ( Exception e )
				{
					// A failure inside the logger is sent back through logException, which queues
					// it again because a logger is set.
					TftpServer.logException( e );
				}
			} // end of while
			// Items still queued at shutdown are counted here but not delivered.
			System.out.println(" Tftp Log Thread Stop Called ( Remaining Events )" + logVector.size() );
		} // end of thread
	} // end of LogThread

///////////////////////////////////////////////////////////////////////
	private static String Usage = "Usage: java com.fenterix.net.tftp.server.TftpServer "
						+ "[TFTP_ROOT_DIRECTORY rootdirectory] [PORT port] [TIMEOUT timeout] "
						+ "[RETRIES retries] [MAX_CLIENTS maxClients] [TFTP_LOGGER tftpLogger] [PERMISSION_MODE READ_ONLY/WRITE_ONLY/BOTH] [BIND_IP ip]";
}
