/*
 * Runs one listener thread that receives proxy read and write request packets on a UDP port and
 * starts a TFTPProxySession thread for each, all in one shared thread group. startTFTPProxy and
 * stopTFTPProxy are synchronized on the class and guarded by the static proxyThread reference.
 * Stopping sets stopFlag and joins the listener, which then interrupts the session threads and
 * closes its socket.
 */
package com.fenterix.broadband.tftp.protocol;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * The TFTPproxy is used for TFTP communication between the managed objects and the NMS
 * 
 * NMS<-->NMS<-->MO
 * PC  <-->proxy<-->node
 * 
 */

public class TFTPProxy extends TFTP implements Runnable
{
	public static int defaultProxyPort = 8069;
	
	private static Thread proxyThread = null; 	
	private static ThreadGroup threadGroup = new ThreadGroup("TFTPProxy");
	
	public static volatile boolean stopFlag=false;
	public static void startTFTPProxy() throws Exception {
	    startTFTPProxy(defaultProxyPort);
	}
	public static synchronized void startTFTPProxy(int port) throws Exception
	{
		// Only one proxy runs per JVM; a second start fails until stopTFTPProxy has cleared
		// proxyThread.
		if(proxyThread != null) {
			throw new Exception("There is already a running instance");
		}
		
		TFTPProxy proxy = new TFTPProxy();		
		// The socket is opened before the thread is created, so a failure here throws with
		// proxyThread still null and a later start can retry.
		proxy.open(port);
		// A previous stop left the flag true; it must be reset before the new thread starts.
		stopFlag=false;
        proxyThread= new Thread(threadGroup, proxy, "TFTP Proxy");
    	proxyThread.start();	    	
	}
	
	public static synchronized void stopTFTPProxy()
	{	
		if (proxyThread != null) {
			stopFlag=true;
			try {
				// The listener checks stopFlag only after bufferedReceive returns or throws, so
				// this join lasts until that happens.
				proxyThread.join();
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
			}
			proxyThread = null;
		}		
	}
	
	public void stopAllTFTPSessionThread(){		
		// stop all TFTP session threads
		try {
			// This interrupts every thread in the group; sessions check Thread.interrupted at the
			// top of their loop.
			threadGroup.interrupt();
		}catch(Exception exc){
			System.out.println("Catch exception when threadGroup.interrupt()");
		}
	}
	
    public void run()
    {
    	TFTPPacket receive;
    	
		beginBufferedOps();
    	
		while (!stopFlag){				 
			try{
				receive = bufferedReceive();	 
				switch (receive.getType())	
				{
					case TFTPPacket.PROXY_WRITE_REQUEST:
					case TFTPPacket.PROXY_READ_REQUEST:
								TFTPProxySession session = new TFTPProxySession((TFTPProxyRequestPacket)receive);	
								Thread sessionThread = new Thread(threadGroup, session, receive.getAddress().toString());
		    					sessionThread.start();
		    					System.out.println("A new session is started");
		    					break;					
					default:
							System.out.println("Error: An type we can't understand: " + receive.getType());
							continue;
				}					    				
			} catch (InterruptedIOException iie) {			
			} catch (IOException exc){
				exc.printStackTrace();
			} catch (Exception exc){
				exc.printStackTrace();
			}				
		}
		stopAllTFTPSessionThread();
		endBufferedOps();
		close();

        System.out.println("TFTP proxy is exit");
    }    
}
