package com.fenterix.common.notification;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import com.fenterix.common.notification.fe.U_NSFE_BEHeartbeatChecker;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

/**
 * The notification server of this JVM. Every client registers an event pool and polls it with
 * getEvents; an added event is queued in each pool of the event's topic (no topic by default)
 * whose filter accepts it. Alarm events (category ALARM) skip the pools of users who switched
 * alarm notification off, and no event goes to a client the checker (setChecker) keeps it from.
 * A pool keeps at most MAX_POOL_SIZE events (the oldest go first) and is dropped after
 * POOL_TIMEOUT milliseconds without a poll.
 *
 * getInstance exports the server and binds it in the local RMI registry as "UNotificationServer"
 * on a back end (BE or COMBO) and as "UNotificationServerFE" on a pure front end, the names the
 * notification clients look up. On a pure front end it also starts U_NSFE_BEHeartbeatChecker,
 * which feeds it the back end's events.
 */
public class UNotificationServerImpl extends UnicastRemoteObject implements UNotificationServer
{
    private static final long serialVersionUID = 1L;

    public static ULogger log = ULoggerUtil.getLogger("Notification");

    /** Whether this server runs on a back end; set when the instance is created. */
    public static boolean IS_BE = true;

    /** The alarm notification option of users without their own setting. */
    public static boolean DEFAUL_OPTION_VALUE = true;

    static final int MAX_POOL_SIZE = 10000;
    static final long POOL_TIMEOUT = 5 * 60 * 1000L;

    private static UNotificationServerImpl instance = null;

    private final AtomicInteger lastPoolID = new AtomicInteger(0);
    /** pool id mapped to its EventPool */
    private final Hashtable pools = new Hashtable();
    /** client id mapped to its UClientContext */
    private final Hashtable clientContexts = new Hashtable();
    /** user name mapped to Boolean: whether the user gets alarm events */
    private final Hashtable alarmOptions = new Hashtable();
    private final Vector topics = new Vector();
    private UGenKeyIF genKeyImpl = null;
    private UNotificationClientObserver clientObserver = null;
    /** Asked per client whether an event goes to it; without one every client gets it. */
    private UNotificationCheckerIntf checker = null;

    private UNotificationServerImpl() throws RemoteException
    {
        super();
        Timer reaper = new Timer("NS-pool-reaper", true);
        reaper.schedule(new TimerTask()
        {
            public void run()
            {
                dropIdlePools();
            }
        }, POOL_TIMEOUT, POOL_TIMEOUT / 10);
    }

    /**
     * Creates, exports and binds the server on the first call. Returns null when it cannot be
     * exported.
     */
    public static synchronized UNotificationServerImpl getInstance()
    {
        if (instance == null)
        {
            try
            {
                IS_BE = BEFEContext.isBESide();
                instance = new UNotificationServerImpl();
                String name = BEFEContext.isPureFESide() ? "UNotificationServerFE" : "UNotificationServer";
                if (!LiteContext.getLocalRepository().bindObjectInRegistry(instance, name, true))
                {
                    log.error("Cannot bind the notification server as " + name);
                }
                if (!IS_BE)
                {
                    new U_NSFE_BEHeartbeatChecker().start();
                }
            }
            catch (Exception e)
            {
                log.error("Cannot start the notification server", e);
            }
        }
        return instance;
    }

    public boolean addNotification(UNotificationEvent notification) throws RemoteException
    {
        return deliver(notification, null);
    }

    /**
     * Returns false when the topic has no session (createTopicSession).
     */
    public boolean addNotification(UNotificationEvent notification, String targetTopic) throws RemoteException
    {
        if (targetTopic != null && !topics.contains(targetTopic))
        {
            log.error("No topic session " + targetTopic + " for " + notification);
            return false;
        }
        notification.setTopic(targetTopic);
        return deliver(notification, targetTopic);
    }

    public boolean addNotifications(Vector list) throws RemoteException
    {
        boolean ret = true;
        for (int i = 0; i < list.size(); i++)
        {
            ret &= deliver((UNotificationEvent) list.elementAt(i), null);
        }
        return ret;
    }

    public void addUserInfo(UClientContext user) throws RemoteException
    {
        clientContexts.put(Integer.valueOf(user.getClientID()), user);
    }

    public UClientContext getClientContextByID(int clientID)
    {
        return (UClientContext) clientContexts.get(Integer.valueOf(clientID));
    }

    public Vector getAllClientContextInfo() throws RemoteException
    {
        return new Vector(clientContexts.values());
    }

    public int getTopoClientCount()
    {
        int count = 0;
        for (Iterator it = clientContexts.values().iterator(); it.hasNext();)
        {
            if (((UClientContext) it.next()).getIsTopoClient())
            {
                count++;
            }
        }
        return count;
    }

    public boolean createTopicSession(String topic) throws RemoteException
    {
        if (!topics.contains(topic))
        {
            topics.addElement(topic);
        }
        return true;
    }

    public int generateUniquePoolID() throws RemoteException
    {
        return lastPoolID.incrementAndGet();
    }

    public int registerEventPool() throws RemoteException
    {
        return registerEventPool(null);
    }

    public int registerEventPool(String poolType) throws RemoteException
    {
        int id = generateUniquePoolID();
        pools.put(Integer.valueOf(id), new EventPool(poolType));
        log.debug("Event pool " + id + " registered, type " + poolType);
        if (clientObserver != null)
        {
            clientObserver.onClientAdd(id);
        }
        return id;
    }

    public void setEventPoolType(String poolType, int poolId) throws RemoteException
    {
        EventPool pool = (EventPool) pools.get(Integer.valueOf(poolId));
        if (pool != null)
        {
            pool.type = poolType;
        }
    }

    public boolean setNotificationFilter(int poolId, UNotificationFilter filter) throws RemoteException
    {
        EventPool pool = (EventPool) pools.get(Integer.valueOf(poolId));
        if (pool == null)
        {
            return false;
        }
        pool.filter = filter;
        return true;
    }

    public boolean deregisterEventPool(int poolId) throws RemoteException
    {
        boolean found = pools.remove(Integer.valueOf(poolId)) != null;
        clientContexts.remove(Integer.valueOf(poolId));
        if (found && clientObserver != null)
        {
            clientObserver.onClientQuit(poolId);
        }
        return found;
    }

    /**
     * Takes the pool's queued events, oldest first. Returns null for an unknown pool.
     */
    public List getEvents(int poolId) throws RemoteException
    {
        EventPool pool = (EventPool) pools.get(Integer.valueOf(poolId));
        if (pool == null)
        {
            return null;
        }
        synchronized (pool)
        {
            pool.lastPoll = System.currentTimeMillis();
            List ret = new ArrayList(pool.events);
            pool.events.clear();
            return ret;
        }
    }

    public UNotificationConfig getNSConfig() throws RemoteException
    {
        return new UNotificationConfig(MAX_POOL_SIZE, POOL_TIMEOUT);
    }

    public void setGenKeyImpl(UGenKeyIF genKeyImpl)
    {
        this.genKeyImpl = genKeyImpl;
    }

    public void setClientChangeObserver(UNotificationClientObserver observer)
    {
        this.clientObserver = observer;
    }

    public void setChecker(UNotificationCheckerIntf checker)
    {
        this.checker = checker;
    }

    public void setAlarmNotificationOption(String userId, boolean needAlarmNotify)
    {
        alarmOptions.put(userId, Boolean.valueOf(needAlarmNotify));
    }

    private boolean deliver(UNotificationEvent event, String topic)
    {
        if (event == null)
        {
            return false;
        }
        String key = (genKeyImpl == null) ? null : genKeyImpl.getObjectKey(event.getObj());
        log.debug("Notification type " + event.getEventType() + " topic " + topic + " object " + key);
        boolean isAlarm = UNotificationTypeDef.getNotificationCategory(event.getEventType()) == UNotificationTypeDef.ALARM;
        for (Enumeration ids = pools.keys(); ids.hasMoreElements();)
        {
            Integer id = (Integer) ids.nextElement();
            EventPool pool = (EventPool) pools.get(id);
            if (pool == null || !(topic == null ? pool.type == null : topic.equals(pool.type)))
            {
                continue;
            }
            if (pool.filter != null && !pool.filter.isNeeded(event))
            {
                continue;
            }
            if (isAlarm && !wantsAlarms(id))
            {
                continue;
            }
            if (checker != null && !checker.isNeedSend(id.intValue(), event))
            {
                continue;
            }
            synchronized (pool)
            {
                if (pool.events.size() >= MAX_POOL_SIZE)
                {
                    pool.events.removeFirst();
                }
                pool.events.addLast(event);
            }
        }
        return true;
    }

    private boolean wantsAlarms(Integer clientId)
    {
        UClientContext context = (UClientContext) clientContexts.get(clientId);
        if (context == null || context.getUserName() == null)
        {
            return true;
        }
        Boolean option = (Boolean) alarmOptions.get(context.getUserName());
        return (option == null) ? DEFAUL_OPTION_VALUE : option.booleanValue();
    }

    private void dropIdlePools()
    {
        long now = System.currentTimeMillis();
        for (Enumeration ids = pools.keys(); ids.hasMoreElements();)
        {
            Integer id = (Integer) ids.nextElement();
            EventPool pool = (EventPool) pools.get(id);
            if (pool != null && now - pool.lastPoll > POOL_TIMEOUT)
            {
                log.info("Event pool " + id + " not polled for " + POOL_TIMEOUT + " ms, dropped");
                try
                {
                    deregisterEventPool(id.intValue());
                }
                catch (RemoteException e)
                {
                    log.error("Cannot drop event pool " + id, e);
                }
            }
        }
    }

    private static class EventPool
    {
        String type;
        UNotificationFilter filter;
        long lastPoll = System.currentTimeMillis();
        final LinkedList events = new LinkedList();

        EventPool(String type)
        {
            this.type = type;
        }
    }
}
