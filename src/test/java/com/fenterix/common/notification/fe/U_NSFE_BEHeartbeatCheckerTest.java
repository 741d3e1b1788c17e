package com.fenterix.common.notification.fe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.notification.UNotificationTypeDef;
import com.fenterix.nfms.event.NFMSEvent;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.LiteServerProcess;

import java.lang.reflect.Constructor;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The split form: the notification server of a pure front end passes on the events of the back
 * end's server (bound as "UNotificationServer" in the registry of the primary BE host), so the
 * clients polling the front end see them, those of the topic "TopicOfNFMS" (NE file management's
 * task, download and maintenance events) too.
 */
public class U_NSFE_BEHeartbeatCheckerTest
{
    @Test(timeout = 120000)
    public void frontEndServerGetsTheBackEndsEvents() throws Exception
    {
        int port = LiteServerProcess.freePort();
        Registry beRegistry = LocateRegistry.createRegistry(port);
        // The constructor is not public; reflection builds a back-end server apart from the
        // instance getInstance returns below.
        Constructor<UNotificationServerImpl> c = UNotificationServerImpl.class.getDeclaredConstructor();
        c.setAccessible(true);
        UNotificationServerImpl be = c.newInstance();
        beRegistry.rebind("UNotificationServer", be);

        // Mode, host and port are set before the first getInstance, so they are in place when the
        // front-end server is made.
        assertTrue(AppContext.getContext().initialApp(new String[] {"FE"}));
        BEFEContext.setServerMode(BEFEContext.SERVER_MODE_FE);
        BEFEContext.setPrimaryBEHost("127.0.0.1");
        LiteContext.setRmiPort(port);
        UNotificationServerImpl fe = UNotificationServerImpl.getInstance();
        int client = fe.registerEventPool();
        int nfmsClient = fe.registerEventPool("TopicOfNFMS");
        // The topic session gives the back end a TopicOfNFMS pool to queue those events in.
        be.createTopicSession("TopicOfNFMS");

        // the back end queues an event only for the pools it has, so it is sent again until the
        // front end has joined
        List got = new ArrayList();
        List gotNfms = new ArrayList();
        // 100 s stays below the 120 s timeout, so a failure ends at the assertions with their
        // message.
        long end = System.currentTimeMillis() + 100000;
        while ((got.isEmpty() || gotNfms.isEmpty()) && System.currentTimeMillis() < end) {
            be.addNotification(new UNotificationEvent(UNotificationTypeDef.INVENTORY_SYNC_DONE, "ne-1"));
            be.addNotification(new NFMSEvent(NFMSEvent.TASK_CHANGE_EVENT, "task-1"), "TopicOfNFMS");
            Thread.sleep(500);
            got.addAll(fe.getEvents(client));
            gotNfms.addAll(fe.getEvents(nfmsClient));
        }
        assertTrue("no event of the back end reached the front end", !got.isEmpty());
        // Events are sent again every round, so only the first one received is checked.
        assertEquals("ne-1", ((UNotificationEvent) got.get(0)).getObj());
        assertTrue("no NFMS event of the back end reached the front end", !gotNfms.isEmpty());
        assertEquals("task-1", ((UNotificationEvent) gotNfms.get(0)).getObj());
    }
}
