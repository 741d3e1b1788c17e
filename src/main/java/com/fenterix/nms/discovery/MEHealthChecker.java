/*
 * Runs the periodic heartbeat rounds for all managed elements. Each round lists element DNs from
 * the topology API and keeps those that are managed and whose type is not in NEPingConf's
 * no-heartbeat list. It then submits one HeartBeatThreadPoolTask per element to a thread pool and
 * waits until no pool thread is active. After that it clears its map and sleeps for the rest of
 * the configured interval. The singleton from getInstance blocks until the topology API is
 * available; stop ends the loop only after the current round and its wait.
 */
package com.fenterix.nms.discovery;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.platform.common.thread.PoolConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MEHealthChecker implements Runnable
{

    public	static final String ServerName = "healthChecker";
    public static final String MODULE_IDENTIFIER = "MEHealthChecker";

    public boolean isRunning() {
		return isRunning;
	}

	public void stop() {
		this.isRunning = false;
	}

    /**
     * Synchronized, so concurrent first callers share one instance; the first call blocks inside
     * lookupServiceReady. If the constructor throws, the field stays null, null is returned, and
     * the next call tries again.
     */
    public static synchronized MEHealthChecker getInstance()
    {
        if (neStatusPoll == null)
        {
            try
            {
                neStatusPoll = new MEHealthChecker();
                neStatusPoll.lookupServiceReady();
            } catch (Exception e)
            {
                logger.fatal("MEHealthChecker.getInstance() failed to init.", e);
            }
        }
        return neStatusPoll;
    }

    private MEHealthChecker() throws Exception
    {
    }

    private void lookupServiceReady()
    {
        // Polls every 10 seconds with no limit; an interrupt is logged and the polling continues.
        while (APIUtil.getTopoAPI() == null)
        {
            try
            {
                Thread.currentThread().sleep(10 * 1000);
            } catch (InterruptedException e)
            {
            	logger.error("Interruptted in lookupServiceReady",e) ;
            }
        }
    }

    private ThreadPoolExecutor createThreadPool()
    {
        // Values from NEPingConf's threadpoolconf element replace these fallbacks, which apply
        // only when that element is absent. A non-numeric value throws NumberFormatException
        // during construction, and getInstance logs it.
        if (poolExecutor == null)
        {
            HashMap tempConf = NEPingConf.getInstance().getThreadPoolConf();
            int corePoolSize = 1;
            int maximumPoolSize = 100;
            int keepAliveTime = 900;
            int workQueueSize = 2;
            if (tempConf != null)
            {
                corePoolSize = Integer.parseInt((String)tempConf.get("corePoolSize"));
                maximumPoolSize = Integer.parseInt((String)tempConf.get("maximumPoolSize"));
                keepAliveTime = Integer.parseInt((String)tempConf.get("keepAliveTime"));
                workQueueSize = Integer.parseInt((String)tempConf.get("workQueueSize"));
            }

            // With CallerRunsPolicy, once all maximumPoolSize threads are busy and the
            // workQueueSize slots are full, execute runs the task on the round's own thread. This
            // slows submission instead of dropping checks; for example, with core 1 and queue 2, a
            // fourth waiting task starts a second thread.
            poolExecutor = (ThreadPoolExecutor)ExecutorFactory.getInstance()
                    .createThreadPool(
                            new PoolConfiguration(
                                    "MEHealthChecker",
                                    corePoolSize,
                                    maximumPoolSize,
                                    keepAliveTime,
                                    TimeUnit.SECONDS,
                                    new ArrayBlockingQueue(workQueueSize),
                                    new ThreadPoolExecutor.CallerRunsPolicy()));
        }
        return poolExecutor;
    }

    public void run()
    {
    	logger.debug("MEHealthChecker.run started") ;

        while (isRunning)
        {
        	long startTime = 0;
        	long endTime = 0;
        	long timeUsed = 0;

        	try
            {
            	startTime = System.currentTimeMillis();

            	logger.debug("MEHealthChecker.run()>> new round.") ;
                selectNodesIntoQueue();

                Iterator<String> queueKeys =  queueMap.keySet().iterator();
                while(queueKeys.hasNext() )
                {
                	try{

                	String meDN = queueKeys.next();
                    ManagedElement me = queueMap.get(meDN);

                    String type = me.getType();
                	// Builds a fresh pinger instance per task from the class name registered for
                	// the type. An unknown type or a failed load gives null, and the task then
                	// resolves its own pinger or uses ICMP.
                	AbstractNEPing pinger = getPinger(type);

                    poolExecutor.execute(new HeartBeatThreadPoolTask(meDN, me, pinger));
                	}catch(Exception ex)
                	{
                		logger.error("Error to executor HBTask", ex) ;
                	}
                }

                // Polls once per second until the pool reports no active threads, so queueMap is
                // cleared only after the round's tasks have run.
                while (poolExecutor.getActiveCount() != 0)
                {
                    Thread.sleep(1000);
                }
            } catch (Exception e)
            {
                logger.error("Error during MEHealthChecker.run()", e);
            }
        	finally
            {
        		// Cleared in finally, so a round that throws does not leave elements for the next
        		// round.
        		queueMap.clear();
        		endTime = System.currentTimeMillis();
        		timeUsed = endTime - startTime;
        		logger.debug("MEHealthChecker.run()>> this round end. Time used in this round: " + timeUsed);
            }

        	// With the default interval of 600000 ms and a round of 90000 ms, the loop sleeps
        	// 510000 ms; a round longer than the interval starts the next round at once.
        	long timeToWait = NEPingConf.getInstance().getDefaultTimeInterval() - timeUsed;
        	if(timeToWait > 0)
        	{
        		try
        		{
        			Thread.sleep(timeToWait);
        		}
        		catch (InterruptedException e)
        		{
        			logger.error("Interruptted in MEHealthChecker",e);
        		}

        	}
        }
    }

    private static AbstractNEPing getPinger(String type)
    {
    	// pingerInfo is a snapshot taken once when the class loads. A type with no class name
    	// reaches Class.forName with null, which throws and is handled like any other load
    	// failure.
    	String className = (String)pingerInfo.get(type);

    	String msg = Thread.currentThread().getName() + " getPinger in MEHealthChecker type=" + type
    	 + ", and ping class=" + className;
        try
        {
        	logger.debug(msg);
            Class theClass = Class.forName(className);
            return (AbstractNEPing) theClass.newInstance();
        } catch (Exception e)
        {
        	logger.error(msg,e);
            return null;
        }
    }



    private void selectNodesIntoQueue()
    {
    	String msg = Thread.currentThread().getName() + " select nodes to queue.";

    	try
        {

            List allNodeInSystem = APIUtil.getTopoAPI().getAllMEDNs();
            int nodeSize = allNodeInSystem != null ? allNodeInSystem.size() : 0;
            for (int i = 0; i < nodeSize; i++)
            {
            	String meDN = (String) allNodeInSystem.get(i);


                if(meDN!=null)
                {
                	// An exception from any lookup ends selection for this round, keeping only the
                	// elements already added.
                	ManagedElement me = (ManagedElement)APIUtil.getTopoAPI().getMOByDN(meDN);
                    String	mo_Type = me.getType();

                    if (!(me.getOperationalState()==ManagedElement.OPSTATE_UNMANAGED) && !needNoHeartbeatTypes.contains(mo_Type))
                    {
                        // Keyed by DN, so a DN listed twice appears only once, with the last
                        // element read.
                        this.queueMap.put(meDN, me);
                    }
                }

            }

            logger.debug(msg+"size="+queueMap.size());
        } catch (Exception ex)
        {
        	logger.error(msg,ex);
        }
    }

    private static ULogger logger = ULoggerUtil.getLogger("Dis");
    private static MEHealthChecker neStatusPoll;
    private static HashMap pingerInfo = NEPingConf.getInstance().getAllPingerClass();
    /**
     * Static fields are set before instance initializers, and these run in declaration order, so
     * pingerInfo and NEPingConf are ready before the pool is built.
     */
    private ThreadPoolExecutor poolExecutor = createThreadPool();
    private boolean isRunning = true;
    private HashMap<String,ManagedElement> queueMap = new HashMap<String,ManagedElement>();
    private Vector needNoHeartbeatTypes = NEPingConf.getInstance().getNeedNoHeartbeatTypes();
}
