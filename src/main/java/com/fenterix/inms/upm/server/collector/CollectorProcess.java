/*
 * Runs a management listener for the collector on a TCP port and offers static client helpers that
 * send it one-word commands. A constructor binds the port and starts a thread running run(), which
 * accepts one connection at a time. Each connection is checked by isKnownSender and then handed to
 * processRequest through the shared stream fields. sendMsg, stopProcess and isServerAlive act as
 * the sending side: they connect, write a message and close, and that close is what ends the
 * listener's read loop.
 */
package com.fenterix.inms.upm.server.collector;

import com.fenterix.inms.upm.common.job.utils.CommonProperties;
import com.fenterix.inms.upm.server.collector.dataCollection.SimuBasedDataCollector;
import com.fenterix.inms.upm.server.common.CollectorLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

public class CollectorProcess implements Runnable {
	private ServerSocket theSocket = null;
	/**
	 * Fixed default port used by the no-argument constructor, isServerAlive and the -state option
	 * of main, independent of the ManagePort setting.
	 */
	private static String thePort = "11335";
	private InputStream theInputStream = null;
	private OutputStream theOutputStream = null;

	public CollectorProcess() {
		try {
			theSocket = new ServerSocket(Integer.parseInt(thePort));
		} catch (Exception ex) {
			System.err.println("One instance of the program have been started...");
			// A bind failure is taken to mean another instance already holds the port, so the
			// process exits with status -1.
			System.exit(-1);
		}
		new Thread(this).start();
	}

	private Collector collector = null;

	public CollectorProcess(Collector collector) {

		this.collector = collector;
		try {
			// Uses ManagePort from the collector's loaded properties, falling back to 11335, so
			// both ends must read the same setting.
			int thePort = Collector.props.getIntegerProperty("ManagePort", 11335);
			theSocket = new ServerSocket(thePort);
		} catch (Exception ex) {
			System.err.println("One instance of the program have been started...");
			System.exit(-1);
		}
		// Listen for management requests in a separate thread.
		new Thread(this).start();
	}

	@Override
	public void run() {
		while (true) {
			Socket theSocket = null;
			try {
				theSocket = this.theSocket.accept();
				// Unknown senders are closed before any bytes are read.
				if (!isKnownSender(theSocket.getInetAddress())) {
					theSocket.close();
					continue;
				}
				// These fields carry the connection to processRequest; only one accept thread
				// writes them.
				theInputStream = theSocket.getInputStream();
				theOutputStream = theSocket.getOutputStream();
				// With linger on, close() blocks for up to 100 seconds while unsent data drains.
				theSocket.setSoLinger(true, 100); // TCP waits until data is
													// sent or timeout
													// expires.
				processRequest();

			} catch (Exception ex) {
				System.out.println(ex.toString());
			} finally {
				try {
					if (theSocket != null)
						theSocket.close();
				} catch (Exception closeEx) {
				}
			} // end finally
		} // end while
	}

	/**
	 * Requests are taken from this machine (CollectorProcess, CollectorDaemon) and from the
	 * PM main process that the collector registers with (CollectorRemoteImpl.runCmd).
	 */
	private static boolean isKnownSender(InetAddress sender) throws Exception {
		// Loopback, or any address bound to a local interface, counts as this machine.
		if (sender.isLoopbackAddress() || NetworkInterface.getByInetAddress(sender) != null) {
			return true;
		}
		for (String host : new String[] { Collector.getPMCollectorManagerIP(),
				Collector.getSecondaryPMCollectorManagerIP() }) {
			try {
				// Each configured manager host is resolved to all of its addresses; a host that
				// cannot be resolved is skipped.
				if (Arrays.asList(InetAddress.getAllByName(host)).contains(sender)) {
					return true;
				}
			} catch (UnknownHostException e) {
			}
		}
		return false;
	}

	private void processRequest() {
		try {
			String sm = "";
			byte bt[] = new byte[1024];
			int len = -1;
			while (true) {
				// Reads until end of stream, so a command is complete only once the sender closes
				// its side.
				len = theInputStream.read(bt, 0, bt.length);
				if (len == -1)
					break;
				sm += new String(bt, 0, len);
			}
			CollectorLog.Log("received the String:" + sm + "",
					CollectorLog.COLLECTOR);
			// EXIT is case-sensitive; -state and Hello ignore case.
			if (sm.trim().equals("EXIT")) {
				try {
					CollectorLog
							.Log("start shutdown pmservice.",
									CollectorLog.COLLECTOR);
					collector.stopCollector();
					// Closing the server socket makes the pending accept in run() throw before the
					// exit below.
					this.theSocket.close();
				} catch (Exception e) {
					e.printStackTrace();
					CollectorLog.Log(e, CollectorLog.COLLECTOR);
				} // end try

				CollectorLog.Log("end shutdown pmservice.",
						CollectorLog.COLLECTOR);
				System.exit(0);
			} else if (sm.trim().equalsIgnoreCase("-state")) {
				collector.printeState();
			} else if (sm.trim().equalsIgnoreCase("Hello")) {
				CollectorLog.Log("receive test request hello",
						CollectorLog.COLLECTOR);
			} else {
				try {
					// The untrimmed text is parsed, so "2" sets resultType to 2, while "2\n"
					// throws NumberFormatException and leaves resultType unchanged.
					SimuBasedDataCollector.resultType = Integer
							.valueOf(sm);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} // end if
			System.out.println(sm);
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println(ex.toString());
			try {
				theInputStream.close();
			} // end try
			catch (Exception closeEx) {
			} // end catch
		} // end catch
	} // end member meethod

	public static String configFilePath = "/conf/inms/upm/CollectorConfig.properties";

	public static boolean stopProcess(String hostName) {
		// Reloads the config file on each call instead of using Collector.props.
		CommonProperties props = new CommonProperties(configFilePath);
		props.load();
		int thePort = props.getIntegerProperty("ManagePort", 11335);
		return sendMsg(hostName, String.valueOf(thePort), "EXIT");
	}
	
	public static int getPort(){
		CommonProperties props = new CommonProperties(configFilePath);
		props.load();
		return props.getIntegerProperty("ManagePort", 11335);
	}
	

	public static boolean isServerAlive(String hostName) {
		return sendMsg(hostName, String.valueOf(thePort), "Hello");
	}

	public static boolean stopProcess() {
		return stopProcess("127.0.0.1");
	}

	static int m_timeOut = 3000;

	/**
	 * Returns true once connect and write succeed; no reply is read, so the timeout set after
	 * writing affects no read.
	 */
	public static boolean sendMsg(String serverip, String port, String msg) {
		boolean res = false;
		try {
			java.net.Socket socket = new java.net.Socket(serverip, Integer.parseInt(port));
			java.io.OutputStream out = socket.getOutputStream();
			out.write(msg.getBytes());
			socket.setSoTimeout(m_timeOut);
			socket.close();
			res = true;
		} // end try
		catch (Exception ex) {

		} // end catch
		return res;
	} // end sendMsg

	public static void main(String[] argv) {
		if (argv == null || argv.length == 0) {
			// With no arguments, main sends EXIT to the local listener on the configured port.
			if (stopProcess()) {
				System.err.println("The teminate pmservice message has been sent to pmservice, pmservice is shutdown.");
				System.out.println("Stop pmservice operation fininshed.");
			} else {
				System.err.println("The teminate pmservice message can not be sent to pmservice, no avaliable pmservice has been started.");
			} // end else
		}

		int n = argv.length;
		// Each -state argument sends one -state message to the fixed default port.
		for (int i = 0; i < n; i++) {
			if ("-state".equalsIgnoreCase(argv[i])) {
				sendMsg("127.0.0.1", thePort, "-state");
			}
		}
		System.exit(0);
	} // end main
} // end class
