package com.fenterix.common.notification.fe;

import com.fenterix.common.notification.UEventPoolImpl;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServer;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.notification.UNotificationShutdownIF;
import com.fenterix.nms.befe.BEAPIProxy;

/**
	Thread of the Notification FE Service: joins the FE's notification server to the BE's. It
	holds an event pool on the BE's server ("UNotificationServer" at the primary BE host) and adds
	each event of it to the FE's server, which the FE's clients poll; a second pool does so for the
	topic "TopicOfNFMS" (NE file management's events). A poll is also the BE's heartbeat: after
	RETRY_CONNECT2BE failed polls in a row the pools are registered again.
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
	/** milli-seconds between two polls of the BE's event pool */
	public static long POLL_DELAY=200;

	/**
	 * Until shutdown: joins the BE's server (retrying every DELAY while it cannot be reached),
	 * then passes its events on every POLL_DELAY.
	 */
	public void run(){
		UNotificationServerImpl.log.debug("U_NSFE_BEHeartbeatChecker is starting up.");
		UEventPoolImpl bePool=null,nfmsPool=null;
		int failures=0;
		while(!isShutdown){
			try{
				if(bePool==null){
					UNotificationServerImpl.getInstance().createTopicSession("TopicOfNFMS");
					nfmsPool=new UEventPoolImpl((UNotificationServer)BEAPIProxy.getBEAPI("UNotificationServer"),"TopicOfNFMS");
					bePool=new UEventPoolImpl((UNotificationServer)BEAPIProxy.getBEAPI("UNotificationServer"));
					UNotificationServerImpl.log.info("Joined the BE's notification server, event pool "+bePool.getID());
				}
				UNotificationEvent event;
				while((event=bePool.getEvent())!=null){
					UNotificationServerImpl.getInstance().addNotification(event);
				}
				while((event=nfmsPool.getEvent())!=null){
					UNotificationServerImpl.getInstance().addNotification(event,"TopicOfNFMS");
				}
				failures=0;
			}catch(Exception exx){
				if(bePool==null || ++failures>=RETRY_CONNECT2BE){
					UNotificationServerImpl.log.error("The BE's notification server cannot be reached: "+exx);
					bePool=null;
					failures=0;
				}
			}
			try{
				Thread.sleep(bePool==null?DELAY:POLL_DELAY);
			}catch(InterruptedException exx){
				return;
			}
		}
	}//end of run()
	private boolean isShutdown=false;
	/**
	 * Only sets the flag; run ends at its next poll.
	 */
	public void shutdown(){
		isShutdown=true;
	}
}//end of U_NSFE_BEHeartbeatChecker
