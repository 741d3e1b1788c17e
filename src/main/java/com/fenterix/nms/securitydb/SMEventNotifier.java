/*
 * Runs one background thread that delivers queued SMEvents to every listener registered with
 * SMListenerMgrImpl. putChangeEvent creates the thread and queue through getInstance on first use,
 * then appends. run polls the queue, sleeps one second when it is empty, and otherwise calls
 * update on each listener with a 10 ms pause between them. A listener whose update throws a
 * RemoteException subclass a third time without a success in between is deregistered; a success
 * clears its count.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class SMEventNotifier extends Thread
{
	   ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    /**
     * Both statics are set together by getInstance, and the queue must exist before run polls it.
     */
    private static SMEventNotifier smn=null;
    private static smEQ smeq = null; 
    public SMEventNotifier()
    {
        setName("SMEventNotifierThread");
    }

    public static SMEventNotifier getInstance()
    {
        if(smn==null)
        {
            smn = new SMEventNotifier();
            smeq = new smEQ();
            smn.start();
        }
        return smn;
    }

    public static void putChangeEvent(SMEvent smevent)
    {
        if(smeq==null || smn==null)
        {
            getInstance();
        }
        smeq.putone(smevent);  
    }

    public void run()
    {
        
        while(true)
        {
            // getnew returns null when the queue is empty, which leads to the one-second sleep
            // below.
            SMEvent sme = smeq.getnew();
            if(sme==null)
            {
                try{
                    Thread.currentThread().sleep(1000);
                }catch(InterruptedException e){continue;}
                continue;
            }
            
            Vector ve = null;
            try
            {
                // In-process this returns SMListenerMgrImpl's own Vector, so deregistering a
                // listener shrinks the list being looped over.
                ve = SMListenerMgrImpl.getInstance().getListenerList();
            }
            catch(RemoteException re)
            {
            	re.printStackTrace();
            }
            for(int i=0; ve!=null && i<ve.size(); i++)
            {
                SMListener sml = (SMListener)ve.elementAt(i);
                if(sml!=null)
                {
	                try
	                {
		                  if (sme!=null)
		                  {
		                	  logger.debug("One event is sent!");
		                      sml.update(sme);
		                      // A delivery that succeeds clears this listener's failure count.
		                      reset(sml);
		                  }
	                }catch(RemoteException e)
	                {
	                	// A plain RemoteException is only printed and never counted. A subclass
	                	// increments the count: the first two are printed, and on the third
	                	// failIncrease returns true, which leads to deregistration.
	                	if(!(e instanceof RemoteException) || (e.getClass().equals(RemoteException.class)) || !failIncrease(sml))
	                	{
	                		e.printStackTrace();
	                	}
	                	else // the listener failed with a RemoteException subclass, remove it from the list
	                	{
		                	try
		                    {
			                	SMListenerMgrImpl.getInstance().deregisterListener(sml);
		                    }catch(RemoteException ex)
		                    {
			                	ex.printStackTrace();
		                    }
		                	// Removal shifts later listeners down by one, so stepping back keeps
		                	// the next one from being skipped.
		                	i--;
	                	}
	                }catch(Exception ex){
                		ex.printStackTrace();
	                }
                }
                try{
                    Thread.currentThread().sleep(10);
                }catch(InterruptedException e){}
            }
        }
    }
    
    /**
     * Maps a listener to its FailureCount; it is touched only by run through reset and
     * failIncrease.
     */
    private Hashtable htRemoteFailure = new Hashtable();
    
    private void reset(Object obj)
    {
    	if(obj!=null)
    	{
    		htRemoteFailure.remove(obj);
    	}
    }
    
    private boolean failIncrease(Object obj)
    {
    	boolean ret;
    	if(obj==null)
    		return false;
    	FailureCount fc;
    	if(!htRemoteFailure.containsKey(obj))
    	{
    		fc = new FailureCount();
    		htRemoteFailure.put(obj, fc);
    	}else
    	{
    		fc = (FailureCount)htRemoteFailure.get(obj);
    	}
    	ret = fc.failIncrease();
    	
    	if(ret)
    	{
    		// The entry is dropped once the limit is hit, so the same listener starts again from
    		// zero if it is met later.
    		htRemoteFailure.remove(obj);
    	}
    	return ret;
    }
    
    private class FailureCount
    {
    	private int failure = 0;
    	/**
    	 * failIncrease returns false for counts 1 and 2 and true at 3, since 3 > 2.
    	 */
    	private int MaxFailureNum = 2;
    	public FailureCount()
    	{    		
    	}
    	public boolean failIncrease()
    	{
    		if(++failure > MaxFailureNum)
    			return true;
    		return false;
    	}
    }
    
    private static class smEQ
    {
        /**
         * Static, so every smEQ instance shares this one queue.
         */
        private static Vector ve = new Vector();
        private final int maxlen = 10000;

        public smEQ(){}

      
        public SMEvent getnew()
        {
            if( ve==null || ve.size()<=0 ) return null;
            if( ve.size()>1 )
            {
                SMEvent prev = (SMEvent)ve.elementAt(0);
                SMEvent next = (SMEvent)ve.elementAt(1);
                // Two MOD_MODIFY events at the head with the same non-null MODID: the older one is
                // dropped and the check repeats. For example, [MOD_MODIFY id=5, MOD_MODIFY id=5,
                // USER_ADD] yields only the second id=5 event.
                if( prev!=null && next!=null && prev.getEventType()==SMEvent.MOD_MODIFY && next.getEventType()==SMEvent.MOD_MODIFY )
                {
                    Properties p1 = prev.getEventObject();
                    Properties p2 = next.getEventObject();
                    if(p1!=null && p2!=null && p1.getProperty(SMEvent.MODID)!=null && p1.getProperty(SMEvent.MODID).equals(p2.getProperty(SMEvent.MODID)))
                    {
                        ve.remove(0);
                        return getnew();
                    }
                }
            }
            return (SMEvent)ve.remove(0);
        }

        public void putone(SMEvent sme)
        {
            if(ve==null)
            {
                ve = new Vector();
            }
            // The limit is 10000 events. When it is reached, the whole queue is cleared and the
            // new event is dropped as well.
            if(ve.size() < maxlen)
            {
                ve.addElement(sme);
            }
            else
            {
                ve.clear();
            }

        }
    }

}
