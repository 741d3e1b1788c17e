package com.fenterix.common.notification.fe;

import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.notification.UNotificationShutdownIF;

/**
	Thread used by the Notification FE Service; at present it only logs its start-up.
 */
public class U_NSFE_BEHeartbeatChecker
	extends Thread
	implements UNotificationShutdownIF
{
	public U_NSFE_BEHeartbeatChecker(){
		setName("U_NSFE_BEHeartbeatChecker");
	}

	/*
	 * Note:Default is 5000
	 */
	public static long DELAY=5000;
	public static int RETRY_CONNECT2BE=5;

	/**
	 * Logs one debug line and returns, so the thread ends right after it is started.
	 */
	public void run(){
		UNotificationServerImpl.log.debug("U_NSFE_BEHeartbeatChecker is starting up.");
	}//end of run()
	private boolean isShutdown=false;
	/**
	 * Only sets the flag; run does not read it.
	 */
	public void shutdown(){
		isShutdown=true;
	}
}//end of U_NSFE_BEHeartbeatChecker
