/*
 * Runs a proxy listener on a background thread that starts a TFTPProxySession thread in a shared
 * group for each proxy read or write request. startTFTPProxy opens the port before starting the
 * thread; stopTFTPProxy sets the shared stop flag and waits. The listener checks the flag only
 * after a receive returns or throws, then interrupts the whole group and closes its socket.
 */
package com.fenterix.net.tftp;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class TFTPProxy extends TFTP implements Runnable
{

	/**
	 * TFTPClient's proxy methods that take no proxy port use this one.
	 */
	public static int defaultProxyPort = 8069;

	private static Thread proxyThread = null;
	private static ThreadGroup threadGroup =  new ThreadGroup("TFTPProxy");

	public static volatile boolean stopFlag = false;

	private int maxWaitMillisecond = 1000;
	private int proxyPort = 0;

	public static void startTFTPProxy() throws Exception {
		startTFTPProxy(defaultProxyPort);
	}

	/**
	 * Start TFTP Proxy on a single thread from our ThreadGroup.
	 * @param port proxy port.
	 */
	public static synchronized void startTFTPProxy(int port) throws Exception {
		// Only one listener may run until stopTFTPProxy clears this.
		if (proxyThread != null) {
			throw new Exception("There is already a running instance");
		}
		TFTPProxy proxy = new TFTPProxy();
		// Opening first means a bind failure reaches the caller and leaves proxyThread null, so a
		// retry is allowed.
		proxy.open(port);
		// A previous stop left the flag true; without this reset the new thread would exit at
		// once.
		stopFlag = false;
		proxyThread = new Thread(threadGroup, proxy, "TFTP Proxy");
		proxyThread.start();
	}

	public static synchronized void stopTFTPProxy() {
		if (proxyThread != null) {
			stopFlag = true;
			try {
				proxyThread.join();
			}
			catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
			}
			// Clearing this lets startTFTPProxy run again.
			proxyThread = null;
		}
	}

	public void stopAllTFTPSessionThread() {
		try {
			threadGroup.interrupt();			
		}
		catch (Exception exc) {
			System.out.println("Catch exception when threadGroup.interrupt()");
		}
	}



	@Override
	public void run() {
		beginBufferedOps();
		TFTPPacket receive;
		while (!stopFlag) {
			try {
				receive = bufferedReceive();
				switch (receive.getType()) {
				case TFTPPacket.PROXY_READ_REQUEST:
				case TFTPPacket.PROXY_WRITE_REQUEST:
				TFTPProxySession session = 
					new TFTPProxySession((TFTPProxyRequestPacket) receive);
				Thread sessionThread =
					new Thread(threadGroup, session, receive.getAddress().toString());
				sessionThread.start();	
				System.out.println("A new session is started");
				break;
				default:
					// Other packet types are logged and dropped; the loop keeps listening.
					System.out.println("Error: An type we can't understand: " + receive.getType());
				}
			}
			catch (SocketTimeoutException ste) {
				// We timeout socket
			} catch (IOException exc) {
					 System.out.println(exc.getMessage());
				 } catch (Exception exc) {
					 System.out.println(exc.getMessage());
				 }
		}// while
		stopAllTFTPSessionThread();
		endBufferedOps();
		close();
		System.out.println("TFTP proxy is exit");
	}
}
