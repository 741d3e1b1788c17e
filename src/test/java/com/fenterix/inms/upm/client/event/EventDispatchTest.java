/*
 * Four threads each send 50,000 events through one shared EventListenerRemoteImpl while a single
 * registered processor counts what the dispatcher hands it. The test passes only if the count ends
 * at exactly 200,000, so an event lost or delivered twice under concurrent sends shows as a
 * mismatch. Sending and counting run on different threads, which is why the final check waits for
 * the count instead of reading it once the senders stop.
 */
package com.fenterix.inms.upm.client.event;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.common.event.UPMEvent;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

/**
 * The client's PM event path: events the server pushes to EventListenerRemoteImpl, on several RMI
 * threads at once, are each handed to every processor by the EventDispatch thread.
 */
public class EventDispatchTest
{
    @After
    public void stopDispatch()
    {
        // EventDispatch is reached through getInstance, so it is shared across tests; JUnit runs
        // this after every test, even a failed one.
        EventDispatch.clear();
    }

    @Test
    public void eventsSentWhileTheDispatcherRunsAllReachTheProcessor() throws Exception
    {
        // An AtomicInteger, because processEvent runs on the dispatcher's thread while the test
        // thread reads the count.
        final AtomicInteger received = new AtomicInteger();
        EventDispatch.getInstance().addProcessor(new EventProcessor()
        {
            public void processEvent(UPMEvent event)
            {
                received.incrementAndGet();
            }
        });
        final EventListenerRemoteImpl listener = new EventListenerRemoteImpl();
        final int senders = 4;
        final int perSender = 50000;
        Thread[] threads = new Thread[senders];
        for (int t = 0; t < senders; t++)
        {
            threads[t] = new Thread()
            {
                public void run()
                {
                    for (int i = 0; i < perSender; i++)
                    {
                        listener.sendEvent(new UPMEvent(i, UPMEvent.JOB_OPERATION,
                            UPMEvent.JOB_OPER_MAINTAIN, null));
                    }
                }
            };
            threads[t].start();
        }
        for (int t = 0; t < senders; t++)
        {
            threads[t].join();
        }
        // The senders having finished does not mean dispatch has. Poll every 20 ms for up to 30 s,
        // leaving early once all 4 × 50,000 = 200,000 events have arrived; the assertion then
        // reports any shortfall.
        long deadline = System.currentTimeMillis() + 30000;
        while (received.get() < senders * perSender && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(20);
        }
        assertEquals(senders * perSender, received.get());
    }
}
