/*
 * Connects to a notification server, either the instance in this JVM or one found over RMI, holds
 * an event pool on it and fans the pool's events out to registered listeners. Each constructor
 * calls doInitialWork to find the server and create the pool, then starts this thread. Its run
 * loop polls the pool and pushes each event to every listener thread whose primary listener's
 * filter accepts it; events of the failover category first go to the failover handler. Each
 * listener gets its own UNotificationClientListenerThread until MAX_THREADCOUNT_4_LISTENER
 * listeners are registered, after which new listeners share the least-loaded thread.
 */
package com.fenterix.common.notification.nc;

import com.fenterix.common.notification.NS_BEFE_FailoverIF;
import com.fenterix.common.notification.UEventPoolImpl;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationException;
import com.fenterix.common.notification.UNotificationFilter;
import com.fenterix.common.notification.UNotificationServer;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.notification.UNotificationTypeDef;

import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.util.Hashtable;
import java.util.Vector;

public class UNotificationClient extends Thread implements UNotificationClientIF{

	//The following SIZE expresses the max as the size of thread for delivering event to client listener
	public static int MAX_THREADCOUNT_4_LISTENER=20;


	/**
	 * Every registered listener, whether it has its own thread or shares one.
	 */
	private Vector 		listenerList=null;
	private String 		nsServerLocation="";

	//Note for filtering: client's listener having its Filter on top of the registered event type
    //and default is set to have No filter.
	private Hashtable map_listener_filter=null;
	/**
	 * The listener threads that run pushes events to: one per listener until sharing begins.
	 */
	private Vector clientDispatcherThreads=null;
	/**
	 * The pool that run polls; it is null before doInitialWork succeeds and after cleanup, and run
	 * idles while it is null.
	 */
	private UEventPoolImpl theNCEventPool=null;
	/**
	 * Taken from the event pool's ID; cleanup sets it to -1.
	 */
	private int clientId=0;
	private String theNSServer=null;

	/**
	 * Port used in every RMI lookup URL that doInitialWork builds.
	 */
	public static int RMI_PORT=1099;

	/**
	 * Receives the category-600 events that run passes to callFailoverImpl.
	 */
	private UNotificationClientFailoverHandler theNSFailoverHandler=null;

	private boolean bConnectToBE=false;

	/**
	 * Any os.name that does not contain "Windows" counts as Unix, and a missing property counts as
	 * not Unix; run uses the result to sleep less often.
	 */
	static boolean _isUnix(){
		String osName=System.getProperty("os.name");
		if(osName!=null && osName.indexOf("Windows")<0)
			return true;
		return false;
	}

	/**
	 * Connects to the NS (the BE one if isConnectedBE is true) and applies the given filter to this client.
	 */
	public UNotificationClient(String _nsServer,UNotificationFilter filter, boolean isConnectedBE)
		throws UNotificationException
	{
		// Must be set before doInitialWork, which uses it to choose between the FE and BE server
		// names.
		bConnectToBE=isConnectedBE;
		boolean bOk=doInitialWork(_nsServer);
		// The thread starts even when the lookup failed; run then idles while the event pool is
		// null.
		start();
		if(bOk){
			if(filter!=null)
				try {
					// This filter is set on the server for the whole client ID, apart from the
					// per-listener filters kept in map_listener_filter.
					theNSAPI.setNotificationFilter(clientId, filter);
				} catch (Exception exx) {
					exx.printStackTrace();
				}
			System.out.println("UNotificationClient is starting up sucessfully with Client ID:"+
				clientId+",isConnectedBE:"+isConnectedBE);
		}else{
			System.err.println("Failed to start up UNotificationClient.");
		}
		theNSFailoverHandler=new UNotificationClientFailoverHandler(this);
	}

	public UNotificationClient(String _nsServer)
		throws UNotificationException
	{
		boolean bOk=doInitialWork(_nsServer);
		start();
		if(bOk){
			System.out.println("UNotificationClient is starting up sucessfully with Client ID:"+
				clientId+",isConnectedBE:"+bConnectToBE);
		}else{
			System.err.println("Failed to start up UNotificationClient.");
		}
		theNSFailoverHandler=new UNotificationClientFailoverHandler(this);
	}

	//For specific topic
	private String theTopic=null;
	public UNotificationClient(String _nsServer, String topic)
		throws UNotificationException
	{
		// Set before doInitialWork, which creates a topic-specific event pool when it is non-null.
		theTopic=topic;
		boolean bOk=doInitialWork(_nsServer);
		start();
		String debugMsg="";
		if(theTopic!=null) debugMsg="|Topic:["+theTopic+"]";
			if(bOk){
				System.out.println("UNotificationClient is starting up sucessfully with Client ID:"+
					clientId+debugMsg);
			}else{
				System.err.println("Failed to start up UNotificationClient."+debugMsg);
			}
			theNSFailoverHandler=new UNotificationClientFailoverHandler(this);
	}

	public boolean register(UNotificationClientListener clientListener,UNotificationFilter filter){
		System.out.println("NS Client::register is called");
		UNotificationClientListenerThread shareThread=null;
		// Once 20 listeners (the default limit) are registered, a new listener is attached to the
		// least-loaded existing thread instead of getting a thread of its own.
		if(listenerList.size()>=MAX_THREADCOUNT_4_LISTENER){
			System.out.println("[Warning] NS Client max listener thread's size exceeds,MAX_SIZE is:"
				+listenerList.size()+", so multiple listeners have to share one processing thread.");

			shareThread=getThreadForShare();
			if(shareThread==null){
				System.err.println("Sorry,NS Client can't get a sharing listener thread, so register method is aborted!!!");
				return false;
			}
			shareThread.addListener(clientListener);
		}

		// The listener is recorded in both cases, so listenerList.size() counts listeners, not
		// threads.
		listenerList.addElement(clientListener);
		if(filter!=null){
			map_listener_filter.put(clientListener, filter);
		}

		if(shareThread==null){
			UNotificationClientListenerThread listenerThread=new UNotificationClientListenerThread(clientListener,this);
			listenerThread.start();
			clientDispatcherThreads.addElement(listenerThread);
		}

		return true;
	}
	public boolean deregister(UNotificationClientListener clientListener){
		if(clientListener==null) return false;

		System.out.println("NS Client::deregister is called");
		// The return value reflects listenerList only, whether or not any thread released the
		// listener.
		boolean bFound=listenerList.remove(clientListener);

		map_listener_filter.remove(clientListener);

		//to look up in Listener Thread-List to remove it
		int howManyListenerLeft=-1;
		UNotificationClientListenerThread t=null;
		boolean foundIt=false;
		for(int i=0;i<clientDispatcherThreads.size();i++){
			t=(UNotificationClientListenerThread)clientDispatcherThreads.elementAt(i);
			// Only the first thread that holds the listener is changed; a thread left with zero
			// listeners is shut down and dropped.
			foundIt=t.releaseListener(clientListener);
			if(foundIt==false) continue;

			howManyListenerLeft=t.howmanyListeners();
			if(howManyListenerLeft==0){
				t.shutdown();
				System.out.println("In NS Client::deregister method, the thread:"+																	t.getName()+" is aborted and released because of no any attached listener on it.");
				clientDispatcherThreads.remove(t);
			}
			break;
		}

		return bFound;
	}

	public int getClientID(){
		return clientId;
	}
	
	public boolean rebuildConnection(String _nsServer) throws UNotificationException
	{
		// cleanup clears the failover list and doInitialWork creates new empty lists, so listeners
		// and failover implementations must be added again after a rebuild.
		cleanup();
		return doInitialWork(_nsServer);
	}
	
	//list<NS_BEFE_FailoverIF>
	private Vector theNCFailoverImplList=null;
	public void addFailoverImpl(NS_BEFE_FailoverIF failover_impl){
		theNCFailoverImplList.addElement(failover_impl);
	}

	/**
	 * Package-private, read by the failover handler.
	 */
	Vector getFailoverImplList(){ return theNCFailoverImplList;}

	private UNotificationServer	theNSAPI=null;
	
	private static boolean	isUnix=false;
	
	private boolean doInitialWork(String _nsServer) throws UNotificationException
	{
		isUnix = _isUnix();
		System.err.println("***NS Client-Connecting Server:"+_nsServer);
		
		listenerList=new Vector();
		nsServerLocation=_nsServer;
		map_listener_filter=new Hashtable();
		clientDispatcherThreads=new Vector();
		theNSServer=_nsServer;
		theNCFailoverImplList=new Vector();
		
		theNSAPI=null;
		
		System.err.println("***NS Client-Connecting Server:here!");

		// The "#localhost" location uses the server instance in this JVM, with no RMI lookup.
		if(_nsServer.equalsIgnoreCase("#localhost")){
			System.err.println("Lookup NS API in same JVM for this NS Client, to get local instance");
			theNSAPI=UNotificationServerImpl.getInstance();
		}
		else{
			try {
				if(bConnectToBE==false)
					theNSAPI =(UNotificationServer)Naming.lookup("rmi://" + theNSServer+":"+RMI_PORT+"/"+"UNotificationServerFE");
				else
					theNSAPI =(UNotificationServer)Naming.lookup("rmi://" + theNSServer+":"+RMI_PORT+"/"+"UNotificationServer");
			} catch (Exception exx) {
				if(bConnectToBE==true) exx.printStackTrace();

				// If the FE name is not bound, the BE name on the same host is tried. With
				// bConnectToBE set, a NotBoundException leaves theNSAPI null, which the check
				// below turns into an UNotificationException. Any other lookup error returns
				// false.
				if(exx instanceof NotBoundException){
					if(bConnectToBE==false){
						System.err.println("[Warning]>>Can't look up NS(FE) API from server:"+
							theNSServer+",so to lookup NS(BE) API as [combox] deployment case.");
						try {
							theNSAPI =(UNotificationServer)Naming.lookup("rmi://" + theNSServer+":"+RMI_PORT+"/"+"UNotificationServer");
						} catch (Exception ex2) {
							ex2.printStackTrace();
							return false;
						}
					}
				}else
					return false;
			}
		}
		if(theNSAPI==null) throw new UNotificationException("Server not found in "+theNSServer);
		
		// Each successful connection takes its client ID from the new pool, and the thread name
		// carries it, e.g. UNotificationClient_server=S_client=7.
		theNCEventPool=(theTopic==null)?new UEventPoolImpl(theNSAPI):new UEventPoolImpl(theNSAPI,theTopic);
		clientId=theNCEventPool.getID();
		setName("UNotificationClient_server="+_nsServer+"_client="+clientId);
		return true;
	}

	/**
	 * Returns the thread with the fewest listeners, keeping the first one on ties: counts 2,1,1
	 * give the second thread. It is null only when no thread exists.
	 */
	private UNotificationClientListenerThread getThreadForShare(){
		int minListenerCnt=99999;
		UNotificationClientListenerThread t=null;
		UNotificationClientListenerThread rtnThread=null;
		for(int i=0;i<clientDispatcherThreads.size();i++){
			t=(UNotificationClientListenerThread)clientDispatcherThreads.elementAt(i);
			int listenerCnt=t.howmanyListeners();
			if(listenerCnt<minListenerCnt){
				minListenerCnt=listenerCnt;
				rtnThread=t;
			}
		}
		return rtnThread;
	}
	
	/**
	 * Shuts down every listener thread and the event pool and nulls the lists, printing exceptions
	 * rather than throwing them. The failover list is cleared, not nulled, so the handler then
	 * sees an empty list.
	 */
	private void cleanup()
	{
		try{
			clientId=-1;
			listenerList=null;
			map_listener_filter=null;
			if(clientDispatcherThreads!=null){
				UNotificationClientListenerThread listener=null;
				for(int i=0;i<clientDispatcherThreads.size();i++){
					listener=(UNotificationClientListenerThread)clientDispatcherThreads.elementAt(i);
					listener.shutdown();
				}
				clientDispatcherThreads.clear();
			}
			if(theNCEventPool!=null){
				theNCEventPool.shutdown();
				theNCEventPool=null;
			}
			clientDispatcherThreads=null;
			if(theNCFailoverImplList!=null)
				theNCFailoverImplList.clear();
			
		}catch(Exception exx){
			exx.printStackTrace();
		}
	}

	public Vector getLisenterList(){ return listenerList;}
	public String getNotificationServerLocation() { return nsServerLocation;}

	private boolean isShutdown=false;
	/**
	 * run stops at its next loop check; the listener threads end through cleanup.
	 */
	public void shutdown(){
		isShutdown=true;
		cleanup();
	}

	public String dumpInfo(){
		String debugMsg="";
		debugMsg="[NS Server Location]:"+nsServerLocation;
		debugMsg+=",[NS Client ID]:"+clientId;
		debugMsg+=",[Registered Listener Count]:"+listenerList.size();
		debugMsg+=",[Allocated Listener Thread]:"+clientDispatcherThreads.size();

		System.out.println("NS Client Dump Info==>"+debugMsg);
		return debugMsg;
	}

	public static long DELAY=1;	//the unit is milli-seconds

	private long indexEvent=0;
	private long t_000=0;
	public void run(){
		System.out.println("<NotificationClient> Main Thread is started up...");
		UNotificationEvent evt=null;
		while(!isShutdown){
			if(theNCEventPool==null) {
				System.err.println("NS Client's EventPool is null, so this NC main thread is in idle...");
				sleepThread(2000);
			}else{
				try{
					// t_000 records the time of the first poll only.
					if(indexEvent==0) t_000=System.currentTimeMillis();
					evt=theNCEventPool.getEvent();
					indexEvent++;

					//an event was fetched: dispatch it and fetch the next one without sleeping
					if(evt!=null){
						// Events of category 600 are passed to the failover handler before they
						// reach the listeners.
						if(UNotificationTypeDef.getNotificationCategory(evt.getEventType())
								== 600)
							callFailoverImpl(evt);

						//each listener-thread whose filter needs it gets the event
						UNotificationClientListenerThread listenerThread=null;
						boolean isNeed=false;
							// Each thread is tested with its primary listener's filter; extra
							// listeners on a shared thread are filtered again inside that thread.
							for(int i=0;i<clientDispatcherThreads.size();i++){
								listenerThread=(UNotificationClientListenerThread)clientDispatcherThreads.elementAt(i);

								isNeed=notificationIsNeed(listenerThread.getListener(),evt);
								if(isNeed)
									listenerThread.pushNotification(evt);
							}
						// Skips the sleep so that a backlog is drained without delay.
						continue;
					}
				}catch(Exception exx){}
			}

			// On Unix an empty poll sleeps only when the poll count is a multiple of 10, e.g.
			// after the 10th and 20th polls; elsewhere every empty poll sleeps DELAY.
			if(isUnix){
				if(indexEvent%10==0)
					sleepThread(DELAY);
			}else																														sleepThread(DELAY);
		}
	}
	
	/**
	 * To extract the NS Failover notification event to let NS Client know.
	 */
	private void callFailoverImpl(UNotificationEvent evt)
	{
		theNSFailoverHandler.processFailoverNotification(evt);
	}
	

	/**
	 * A listener with no filter receives every event; otherwise the filter's isNeeded decides. It
	 * is package-private so listener threads can filter their extra listeners.
	 */
	boolean notificationIsNeed(UNotificationClientListener listner,UNotificationEvent evt){
		UNotificationFilter filter=(UNotificationFilter)map_listener_filter.get(listner);
		if(filter==null) return true;

		return filter.isNeeded(evt);
	}

	/**
	 * An interruption is printed and swallowed, so the sleep just ends early.
	 */
	private static void sleepThread(long ltime) {
		try {
			Thread.sleep(ltime);
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	/**
	 * To return the #EventNumber in Notification-Buffer.
	 * A negative number means: -3 if the event pool is null, -1 on an exception.
	 */

	public int getEventBufferSize()
	{
		try{
			if(theNCEventPool==null){
				return -3;
			}
			return theNCEventPool.getBufferSize();
		}catch(Exception exx){ exx.printStackTrace();}
		return -1;
	}

}
