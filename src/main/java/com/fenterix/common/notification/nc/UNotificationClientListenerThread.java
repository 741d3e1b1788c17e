/*
 * Buffers the events that UNotificationClient's run loop pushes and delivers them from its own
 * thread, first to the primary listener and then to each extra listener that the client's filter
 * check accepts. pushNotification and popEvent share theClientNotificationBuffer as a FIFO queue
 * capped at BUFFER_MAX_SIZE, and the thread sleeps DELAY only when the queue is empty. Extra
 * listeners are attached by the client once its thread limit is reached; releaseListener and
 * howmanyListeners let deregister decide when to shut the thread down.
 */
package com.fenterix.common.notification.nc;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.notification.UNotificationShutdownIF;

import java.util.Vector;

/**
	This class is to forward client notifications to its client listener.
	In general, one notification client can register multiple listeners, so
	this Thread is in charge of this notification push-out task to decouple
	main thread of notification client with the listeners.

*/

public class UNotificationClientListenerThread
	extends Thread
	implements UNotificationShutdownIF
{
	/**
	 * Static, so one thread constructed on a non-Windows system sets it to 1 for every listener
	 * thread.
	 */
	public static long DELAY=10;	//the unit is milli-seconds
	/**
	 * Capacity of the event queue; a value of -1 makes pushNotification queue without limit.
	 */
	private int BUFFER_MAX_SIZE=100000;
	private UNotificationClientListener theNCListener=null;
	/**
	 * FIFO queue written by pushNotification from the client's thread and drained by run.
	 */
	Vector theClientNotificationBuffer=null;
	/**
	 * Static counter that gives each thread a distinct sequence number in its name.
	 */
	private static int threadSeq=0;
	private UNotificationClient theNSClient =null;

	public UNotificationClientListenerThread(UNotificationClientListener listener, UNotificationClient nsClient){
		String osName=System.getProperty("os.name");
		if(osName!=null && osName.indexOf("Windows")<0){
			DELAY=1;
			UNotificationServerImpl.log.debug("[UNotificationClientListenerThread]>>Under Unix OS, Client NS Thread Delay="+DELAY);
		}

		threadSeq++;
		theClientNotificationBuffer=new Vector(50);
		theNCListener=listener;
		theNSClient=nsClient;
		this.setName("UNotificationClientDispatcher_"+threadSeq+"_"+theNSClient.getClientID());
	}

	/**
	 * Listeners attached when the client shares this thread; null until the first one is added.
	 */
	private Vector theExtraListeners=null;
	public void addListener(UNotificationClientListener listener){
		if(theExtraListeners==null)
			theExtraListeners=new Vector();
		theExtraListeners.addElement(listener);
		UNotificationServerImpl.log.debug("NS Client debug>>["+this.getName()+"] attached another listener.");
	}

	/**
	 * Clears the primary listener if it matches, otherwise removes the first equal extra listener;
	 * returns true when something was removed.
	 */
	public boolean releaseListener(UNotificationClientListener listener){
		if(listener==null) return false;

		if(theNCListener!=null && listener.equals(theNCListener)){
				theNCListener=null;
				return true;
		}

		if(theExtraListeners==null) return false;

		UNotificationClientListener tmpListener=null;
		for(int i=0;i<theExtraListeners.size();i++){
			tmpListener=(UNotificationClientListener)theExtraListeners.elementAt(i);
			if(listener.equals(tmpListener)){
				theExtraListeners.remove(tmpListener);
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts the primary listener if it is still set plus the extras: a released primary with two
	 * extras gives 2.
	 */
	public int howmanyListeners(){
		if(theExtraListeners==null){
			if(theNCListener!=null)	return 1;
			return 0;
		}

		int size=theExtraListeners.size();
		if(theNCListener==null) return size;

		return (size+1);
	}

	public UNotificationClientListener getListener() {return theNCListener;}

	//the buffer size is fixed, so this call has no effect
	public void setMaxBufferSize(int maxSize){
	}

	/**
	 * 1 means the last push succeeded, 2 that an overflow was just logged, 3 that later overflows
	 * stay silent; the error is thus logged once per run of rejected events.
	 */
	private int overflowLogged=1;
	public void pushNotification(UNotificationEvent evt)
	{
		if(BUFFER_MAX_SIZE==-1){
			theClientNotificationBuffer.addElement(evt);
		}else {
			// When the queue is full the event is dropped, not queued.
			if(theClientNotificationBuffer.size()>=BUFFER_MAX_SIZE){
				if(overflowLogged==1)
					overflowLogged=2;
				else if(overflowLogged==2)
					overflowLogged=3;
				if(overflowLogged==2) UNotificationServerImpl.log.error("The buffer max-size exceeds, so the pushNotification is aborted. current event is: " +	evt);
				return;
			}
			overflowLogged=1;
			theClientNotificationBuffer.addElement(evt);
		}
	}

	private UNotificationEvent popEvent() {
		if (theClientNotificationBuffer.size() > 0) {
			// Removing index 0 keeps events in arrival order.
			Object obj = theClientNotificationBuffer.remove(0);
			return (UNotificationEvent) obj;
		}
		return null;
	}

	private long delay_cycles=0;
	public void run(){
		UNotificationServerImpl.log.debug("NS Client thread:("+this.getName()+") is starting up");
		while(!isShutdown){

			// The shutdown flag is rechecked for each event, so queued events can remain
			// undelivered after shutdown.
			while(!isShutdown && theClientNotificationBuffer.size()>0){
				UNotificationEvent evt=popEvent();
				try{
					theNCListener.processNotification(evt);
				}catch(Exception ex){
					UNotificationServerImpl.log.error(ex.getMessage(),ex);
				}

				if(this.theExtraListeners!=null){
					// A snapshot array is iterated so that listeners added or released meanwhile
					// don't disturb this pass.
					Object[] extras=this.theExtraListeners.toArray();
					for(int k=0;k<extras.length;k++){
						UNotificationClientListener listener=(UNotificationClientListener)extras[k];
						boolean needIt=theNSClient.notificationIsNeed(listener, evt);
						if(needIt){
							try{
								listener.processNotification(evt);
							}catch(Exception exxx){
								UNotificationServerImpl.log.error(exxx.getMessage(),exxx);
							}
						}
					}
				}
			}//endof-while


			// Sleeps only when the queue is empty, so bursts are delivered back to back.
			if(theClientNotificationBuffer.size()==0){
				try{
						Thread.sleep(DELAY);
				}catch(Exception exx){
						UNotificationServerImpl.log.error(exx.getMessage(),exx);
				}
			}

		} //endof-while
	}

	private boolean isShutdown=false;
	public void shutdown(){
		isShutdown=true;
	}
}
