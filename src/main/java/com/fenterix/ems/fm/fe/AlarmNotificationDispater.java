/*
 * Receives alarm update events through update() or add(), optionally mirrors them into an
 * in-memory map of per-source alarm severities, and queues them only while at least one listener
 * is registered. callUpdate() swaps the queue for a fresh one and hands the drained batch to every
 * listener's own UpdateThead, which repeatedly swaps out its buffer and calls listener.update on
 * the private batch. The dispatcher is a singleton from getInstance(), and start() registers it
 * with UpdateManager under "Alarm". The listener list, the listener-to-thread table and the queue
 * are shared between callers and dispatch threads; the queue and each thread's buffer are swapped
 * under their own object locks.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.Table;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.inf.AgeBasedUpdateInf;
import com.fenterix.ems.fm.util.AgeBasedUpdater;
import com.fenterix.ems.fm.view.ViewData;

import java.rmi.ConnectException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class AlarmNotificationDispater implements AgeBasedUpdateInf, UpdateHandler {

    /**
     * Log path used by every log call here, including the inner classes.
     */
    String sLogFile = "logs/AlarmNotificationDispater.txt";

    /**
     * Registered listeners in registration order; fan-out walks this list, and a dispatch thread
     * removes its own listener from it on ConnectException.
     */
    Vector listens = null;

    /**
     * Created in start() with this object as its argument; stop() calls its cleanup().
     */
    AgeBasedUpdater ageBasedUpdate = null;

    /**
     * Gate for queueing: set true by the first registration and false when the list empties. While
     * false, add() returns after the tree update, so events arriving before any listener are never
     * buffered.
     */
    boolean needToUpdate = false;

    /**
     * Pending batch. callUpdate replaces it with a new Vector under this object's lock instead of
     * clearing it, so the drained batch belongs to the caller alone.
     */
    Vector updateEvents = null;

    /**
     * Singleton instance, assigned both in the constructor and in getInstance().
     */
    public static AlarmNotificationDispater manager = null;

    SeverityTree tree = null;

    // key is listener, val is its dispatch thread
    Hashtable table = new Hashtable();

    /**
     * Read once in the constructor to decide whether to preload from the database, and again on
     * every add(). It must be set before the first getInstance() call for the preload to happen.
     */
    public static boolean enableMemorySeverityTree = false;

    /**
     * When false, both add() overloads return before touching the tree, so the in-memory
     * severities also stop changing, not just dispatch.
     */
    public static boolean enableAlarmDispatch = true;

    /**
     * Private so instances come from getInstance(); the tree exists before the first event can
     * reach add().
     */
    private AlarmNotificationDispater() {
        listens = new Vector();
        updateEvents = new Vector();
        needToUpdate = false; // init nolonger need to update value
        manager = this;
        tree = new SeverityTree();
        if (enableMemorySeverityTree)
            tree.loadFromDB();
    }

    /**
     * Lazily builds and starts the singleton; later calls return the same object without calling
     * start() again.
     */
    public static AlarmNotificationDispater getInstance() {
        if (manager == null) {
            manager = new AlarmNotificationDispater();
            manager.start();
        }
        return manager;
    }

    @Override
    public void start() {
        NmsLog.error(sLogFile,
                "starting Alarm Notificaton Dispater.....");

        // Hooks this object into the age-based updater and then registers it as the "Alarm"
        // handler with UpdateManager; stop() reverses both steps.
        ageBasedUpdate = new AgeBasedUpdater(200, this);
        UpdateManager updatemgr = UpdateManager.getInstance();
        updatemgr.registerForUpdate("Alarm", (UpdateHandler) this);
        NmsLog
                .error(sLogFile,
                        "The alarm notification dispater is successfully start!");
    }

    public void stop() {
        NmsLog.error(sLogFile,
                "stoping Alarm Notificaton Dispater.....");
        UpdateManager updatemgr = UpdateManager.getInstance();
        updatemgr.unRegisterForUpdate("Alarm", (UpdateHandler) this);

        if (ageBasedUpdate != null) {
            ageBasedUpdate.cleanup();
        }

        NmsLog.error(sLogFile,
                "The alarm notification dispater is successfully stop!");
    }

    /**
     * Order matters: null check, dispatch switch, tree update, then the listener gate. For
     * example, with no listeners and enableMemorySeverityTree true, the tree still records the
     * event but nothing is queued.
     */
    public void add(UpdateEvent evt) {
        //If there is no need to update, get out of this function
        if (evt == null) {
            NmsLog.error(sLogFile,
                    "add event error, can't not add null event");
            return;
        }
        if (!enableAlarmDispatch)
            return;

        if (enableMemorySeverityTree)
            tree.updateSeverityTree(evt);

        if (!needToUpdate)
            return;
        synchronized (this) {
            updateEvents.add(evt);
        }
        NmsLog.debug(sLogFile, "event queue size now is :"
                + updateEvents.size());
    }

    /**
     * An empty or null vector is logged and ignored. Each element goes to the tree one by one, but
     * the queue receives the whole vector with addAll, so elements are not checked for null here.
     */
    public void add(Vector evts) {
        if (evts == null || evts.size() == 0) {
            NmsLog.error(sLogFile,
                    "add(), exception: can not add null event");
            return;
        }
        if (!enableAlarmDispatch)
            return;

        for (int i = 0; i < evts.size(); i++) {
            UpdateEvent evt = (UpdateEvent) evts.elementAt(i);
            if (enableMemorySeverityTree)
                tree.updateSeverityTree(evt);
        }

        if (!needToUpdate)
            return;
        synchronized (this) {
            // addAll copies the element references into the queue; the caller's Vector itself is
            // not kept.
            updateEvents.addAll(evts);
        }
        NmsLog.debug(sLogFile, "event queue size now is :"
                + updateEvents.size());
    }

    /**
     * Drains the queue and fans it out. The size check runs without the lock, so an event added at
     * that moment waits for the next call.
     */
    @Override
    public void callUpdate() {
        // take the queued events and start a new queue,
        // this avoids copying the data
        if (updateEvents.size() == 0)
            return;

        Vector events = null;
        synchronized (this) {
            events = updateEvents;
            updateEvents = new Vector();
        }

        NmsLog.debug(sLogFile, "received notification data size: "
                + events.size());

        doSpecialAction(events);

        try {
            // The same Vector is handed to every listener's thread, each of which copies its
            // elements into its own buffer. Any exception is logged and the batch is not requeued.
            fireUpdate(events);
        } catch (Exception e) {
            NmsLog.error(sLogFile,
                    "callUpdate(), Exp:" + NMSUtil.getExceptionString(e));
        }
    }

    public void doSpecialAction(Vector evts) {

    }

    /**
     * Wraps a single event in a one-element Vector and gives it to each listener's thread, using
     * the same create-or-replace logic as the batch version.
     */
    public void fireUpdate(UpdateEvent evt) {
        if (listens == null)
            return;

        Vector v = new Vector();
        v.add(evt);

        for (int i = 0; i < listens.size(); i++) {
            UpdateListener listener = (UpdateListener) listens.elementAt(i);

            // A listener with no thread gets one; a thread found no longer alive is replaced with
            // a fresh one for the same listener, so a listener still in the list keeps receiving
            // events.
            UpdateThead thread = (UpdateThead) table.get(listener);
            if (thread == null) {
                thread = new UpdateThead(listener);
                table.put(listener, thread);
            } else if (!thread.isAlive()) {
                thread = null;
                thread = new UpdateThead(listener);
                table.put(listener, thread);
            }

            if (thread != null)
                thread.add(v);
        }
    }

    /**
     * Batch fan-out used by callUpdate; differs from the single-event version only in logging the
     * name of a dead thread before replacing it.
     */
    public void fireUpdate(Vector events) {
        if (listens == null)
            return;
        NmsLog.warning(sLogFile, "fireUpdate(), data size=" + events.size()
                + ", listener=" + listens.size());

        for (int i = 0; i < listens.size(); i++) {
            UpdateListener listener = (UpdateListener) listens.elementAt(i);

            UpdateThead thread = (UpdateThead) table.get(listener);
            if (thread == null) {
                thread = new UpdateThead(listener);
                table.put(listener, thread);
            } else if (!thread.isAlive()) {
                NmsLog.error(sLogFile, "thread is dead :"
                        + thread.getName());
                thread = null;
                thread = new UpdateThead(listener);
                table.put(listener, thread);
            }

            if (thread != null)
                thread.add(events);
        }
    }

    /**
     * Sequence counter bumped by each UpdateThead constructor to number the thread names.
     */
    private static long updateThreadId = 0;

    /**
     * Per-listener dispatch thread with its own buffer, so a slow listener does not hold up the
     * others. The constructor starts the thread, so creating one is enough to begin delivery.
     */
    class UpdateThead extends Thread {
        UpdateListener listener = null;

        Vector events = null;

        /**
         * Stop request: the run loop exits at its next check once this is true. It is set by
         * shutdown() or after a ConnectException.
         */
        boolean flag = false;

        /**
         * This thread's sequence number, used in the overflow log message.
         */
        private long count;

        public UpdateThead(UpdateListener listener) {
            this.listener = listener;
            this.events = new Vector();
            updateThreadId++;
            count = updateThreadId;
            setName("FM_DispatcherUpdateThread_" + updateThreadId);
            NmsLog.error(sLogFile, getName() + " was created!");
            start();
        }

        public void add(Vector v) {
            // Overflow guard checked before the lock: if the buffer already holds more than 50000
            // events the whole incoming batch is dropped. For example, a buffer of 49999 still
            // accepts a batch of 10000 and grows to 59999, while a buffer of 50001 rejects even a
            // batch of 10.
            if (events.size() > 50000) {
                NmsLog.error(sLogFile,
                        "Buffer for thread 'UTS_FM_DispatcherUpdateThread_" + count
                                + " is over 50000");
                return;
            }

            synchronized (this) {
                // Synchronized on the thread object, pairing with the buffer swap in run().
                events.addAll(v);
            }

        }

        public void shutdown() {
            flag = true;
        }

        @Override
        public void run() {
            // Each pass swaps out the buffer, delivers it if non-empty, then pauses with
            // FMUtil.doWait(100), even after an error.
            while (!flag) {
                try {
                    Vector evtSend = null;
                    // The buffer is swapped under the thread's lock so listener.update runs on a
                    // private batch without blocking add.
                    synchronized (this) {
                        evtSend = events;
                        events = new Vector();
                    }
                    if (evtSend != null && evtSend.size() > 0) {
                        long t1 = System.currentTimeMillis();
                        // Called outside the lock, so add() can keep filling the new buffer while
                        // the listener works; the elapsed time is logged per batch.
                        listener.update(evtSend);
                        long t2 = System.currentTimeMillis();
                        NmsLog.warning(sLogFile, "****timesed used=" + (t2 - t1) + " in sending data: "
                                        + evtSend.size() + "  to listern:" + listener.getClass());

                    }
                } catch (ConnectException conn) {
                    // remove this listen, and thread should be close
                    listens.removeElement(listener);
                    table.remove(listener);
                    // The listener is already out of both the list and the table, so fireUpdate
                    // will not create a replacement thread for it; the failed batch and anything
                    // still buffered are not delivered.
                    flag = true; // shutdown the thread also
                    NmsLog
                            .error(sLogFile,
                                    "fireUpdate() RMI connection Exception occur, remove this listen");
                } catch (Exception e) {
                    // Other exceptions are only logged; the loop continues and the failed batch is
                    // not retried.
                    NmsLog.error(sLogFile, "fireUpdate() exception,"
                            + NMSUtil.getExceptionString(e));
                }
                FMUtil.doWait(100); // wait for 100 milliseconds
            }
            NmsLog.error(sLogFile, "Thread:" + getName() + " quits");
        }
    }

    /**
     * Adds the listener once, switches queueing on and makes sure it has a dispatch thread. A null
     * listener is logged and ignored.
     */
    public void registerForUpdate(UpdateListener listener) {
        try {
            NmsLog.error(sLogFile,
                    "register one alarm listener: " + listener);

            if (listener == null) {
                NmsLog.error(sLogFile,
                        "registerForUpdate failed, handler can not be null.!");
                return;
            }

            if (listens == null)
                listens = new Vector();

            // contains() compares with equals(), so registering the same listener twice leaves one
            // entry.
            if (!listens.contains(listener)) {
                listens.addElement(listener);
            }

            // Queueing starts only from this point; events that arrived earlier were not kept.
            if (!needToUpdate)
                needToUpdate = true;

            // one dispatch thread per listener
            if (!table.containsKey(listener)) {
                UpdateThead thread = new UpdateThead(listener);
                table.put(listener, thread);
            }
            NmsLog.error(sLogFile, "listener size now is: "
                    + listens.size());
        } catch (Exception e) {
            NmsLog.error(sLogFile,
                    "Exception in RegisterForUpdate(), "
                            + NMSUtil.getExceptionString(e));
        }
    }

    /**
     * Removes the listener and stops its thread; when the list becomes empty, add() stops
     * queueing.
     */
    public void unRegisterForUpdate(UpdateListener listener) {
        try {
            NmsLog.error(sLogFile,
                    "unregister one alarm listener: " + listener);

            if (listener == null)
                return;

            listens.remove(listener);
            if (listens.size() == 0) {  //if no listener, stop queueing events
                NmsLog.error(sLogFile,
                                "No listener now, switch to no need to udpate :");
                needToUpdate = false;
            }

            // shutdown() only sets the stop flag, so a batch already being delivered completes,
            // while events still in that thread's buffer are not sent.
            UpdateThead thread = (UpdateThead) table.remove(listener);
            if (thread != null) {
                thread.shutdown();
            }

            NmsLog.error(sLogFile, "listener size now is:"
                    + listens.size());
        } catch (Exception e) {
            NmsLog
                    .error(sLogFile,
                            "Exception in unRegisterForUpdate(), "
                                    + NMSUtil.getExceptionString(e));
        }

    }

    public int getListenersSize() {
        return listens.size();
    }

    public int getQueueSize() {
        return updateEvents.size();
    }

    /**
     * Counts sources, the top-level keys, not individual entities.
     */
    public int getMemoryTreeSize() {
        return tree.getSeverityTree().size();
    }

    /**
     * Returns the live list used for fan-out, not a copy; changing it changes who receives events.
     */
    public Vector getListener() {
        return listens;
    }

    @Override
    public void update(UpdateEvent evt) {
        // Queues evt.clone() rather than the caller's object.
        UpdateEvent cloneEvt = (UpdateEvent) evt.clone();
        add(cloneEvt);
    }

    @Override
    public void update(Vector evtVector) {
        // Unlike update(UpdateEvent), elements are queued one at a time without cloning, each
        // passing through add()'s null check; a null vector is ignored.
        if (evtVector == null)
            return;
        for (int i = 0; i < evtVector.size(); i++) {
            UpdateEvent evt = (UpdateEvent) evtVector.elementAt(i);
            add(evt);
        }
    }

    @Override
    public void update(int type, Properties prop) {
    }

    // These methods are not needed for alarm dispatcher.
    @Override
    public void setHandleData(ViewData viewData) {
    }

    @Override
    public void close() {
    }

    /**
     * These lookups read only the in-memory tree. With enableMemorySeverityTree off the tree stays
     * empty, so getMaxSeverity returns 5 and the count methods return 0 for any source.
     */
    public int getMaxSeverity(String source) {
        return tree.getMaxSeverity(source);
    }

    public int getMaxUnAckSeverity(String source) {
        return tree.getMaxUnAckSeverity(source);
    }

    public int getMaxSeverityCount(String source) {
        return tree.getMaxSeverityCount(source);
    }

    public int getMaxUnAckSeverityCount(String source) {
        return tree.getMaxUnAckSeverityCount(source);
    }

    public Hashtable getSeverityTree() {
        return tree.getSeverityTree();
    }

    /**
     * Map of source to a map of entity to Properties holding "severity" and "ack" as strings.
     * Severities 1 to 4 are treated as active, with 1 the highest, and 5 is returned when a source
     * has none.
     */
    class SeverityTree {

        /**
         * Replaced wholesale by loadFromDB; otherwise changed only through updateSeverityTree.
         */
        Hashtable sourceHash = new Hashtable(1000);

        // key is source. val is Hashtable. The sub hash table's key is entity name
        // the sub hash table's val is property:
        // severity and ack are stored as strings
        public Hashtable getSeverityTree() {
            return sourceHash;
        }

        /**
         * Rebuilds the whole map from alarm rows with severity below 5. When a (source, entity)
         * pair repeats, the later row overwrites the earlier one.
         */
        public void loadFromDB() {
            try {
                sourceHash = new Hashtable(1000);
                String sql = "select entity, source, severity, ackTime from alarm where severity <5";
                Table table = DB.query(sql);
                if (table != null && table.RowCounts() > 0) {
                    NmsLog.debug(sLogFile, "Loading severity tree from DB:");
                    for (int i = 0; i < table.RowCounts(); i++) {
                        String entity = table.getValue(i, 0);
                        String source = table.getValue(i, 1);
                        String severity = table.getValue(i, 2);
                        String ackTime = table.getValue(i, 3);

                        NmsLog.debug(sLogFile, "source=" + source + " ; entity="
                                        + entity + "; severity=" + severity + "; ackTime="
                                        + ackTime);

                        Hashtable enthash = (Hashtable) sourceHash.get(source);
                        if (enthash == null) {
                            enthash = new Hashtable();
                            sourceHash.put(source, enthash);
                        }

                        Properties prop = (Properties) enthash.get(entity);
                        if (prop == null) {
                            prop = new Properties();
                            enthash.put(entity, prop);
                        }
                        prop.setProperty("severity", severity);

                        // ack becomes "0" when ackTime is null or unparsable, and "1" for any
                        // parsed integer other than -1. For example, "42" gives "1" and null gives
                        // "0".
                        int j = -1;
                        try {
                            j = Integer.parseInt(ackTime);
                        } catch (Exception excp) {
                        }
                        if (j == -1)
							prop.setProperty("ack", "0");
						else
							prop.setProperty("ack", "1");
                    }
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "Exception:"
                        + NMSUtil.getExceptionString(e));
            }
        }

        /**
         * Synchronized on the tree. Events with an empty or null entity or source are ignored; a
         * missing or unparsable severity is stored as "-1", which the readers later skip because
         * it lies outside 1 to 4.
         */
        public synchronized void updateSeverityTree(UpdateEvent evt) {
            try {
                String entity = evt.getKey();
                int type = evt.getType();

                String source = evt.getProperties().getProperty("source");
                int severity = -1;
                try {
                    String sSev = evt.getProperties()
                            .getProperty("severity");
                    severity = Integer.parseInt(sSev);
                } catch (Exception e) {
                }

                if (entity == null || entity.equals("") || source == null
                        || source.equals(""))
                    return;

                // The per-source map is created before the type is checked, so even a type 2 event
                // or an unrecognized type leaves an empty entity map for a new source.
                Hashtable enthash = (Hashtable) sourceHash.get(source);
                if (enthash == null) {
                    enthash = new Hashtable();
                    sourceHash.put(source, enthash);
                }

                // Types 1 and 4 store the severity as unacknowledged, type 3 stores it as
                // acknowledged, type 2 removes the entity, and any other type changes nothing.
                if (type == 1) {
                    Properties prop = (Properties) enthash.get(entity);
                    if (prop == null) {
                        prop = new Properties();
                        enthash.put(entity, prop);
                    }
                    prop.setProperty("severity", severity + "");
                    prop.setProperty("ack", "0");
                }

                else if (type == 2) {
                    Properties prop = (Properties) enthash.get(entity);
                    if (prop != null)
						enthash.remove(entity);
                }

                else if (type == 3) {
                    Properties prop = (Properties) enthash.get(entity);
                    if (prop == null) {
                        prop = new Properties();
                        enthash.put(entity, prop);
                    }
                    prop.setProperty("severity", severity + "");
                    prop.setProperty("ack", "1");
                }

                else if (type == 4) {
                    Properties prop = (Properties) enthash.get(entity);
                    if (prop == null) {
                        prop = new Properties();
                        enthash.put(entity, prop);
                    }
                    prop.setProperty("severity", severity + "");
                    prop.setProperty("ack", "0");
                }

            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "Exception:: updateSeverityTree():"
                                + NMSUtil.getExceptionString(e));
            }
        }

        /**
         * Returns the lowest number from 1 to 4 among the source's entities, or 5 when the source
         * is unknown, has none, or an exception occurs. For example, severities "3", "2" and "6"
         * give 2.
         */
        public int getMaxSeverity(String source) {
            try {
                int maxSev = 5;
                Hashtable table = (Hashtable) sourceHash.get(source);
                if (table == null)
                    return maxSev;

                Enumeration e = table.keys();
                while (e.hasMoreElements()) {
                    String entity = (String) e.nextElement();
                    Properties prop = (Properties) table.get(entity);
                    if (prop == null) {
                        continue;
                    }
                    int sev = 6;
                    String sSev = prop
                            .getProperty("severity", "6");
                    try {
                        sev = Integer.parseInt(sSev);
                    } catch (Exception ex) {
                    }

                    // if's likely sev is 6, so just skip it here.
                    if (sev >= 1
                            && sev <= 4) {
                        if (sev < maxSev)
							maxSev = sev;
                    }

                    // 1 is the highest severity, no need to look further
                    if (maxSev == 1) {
                        return maxSev;
                    }
                }
                return maxSev;
            } catch (Exception e) {
                NmsLog.error(sLogFile, "getMaxSeverity(),Exp:"
                        + NMSUtil.getExceptionString(e));
                return 5;
            }
        }

        /**
         * Counts how many entities share the source's best severity. For example, "2", "2" and "3"
         * give maxSev 2 and a count of 2; the result is 0 when no entity is in range.
         */
        public int getMaxSeverityCount(String source) {
            try {
                int maxSev = 5;
                Hashtable table = (Hashtable) sourceHash.get(source);
                if (table == null)
					return 0;

                int[] severityArr = new int[6];
                for (int i = 0; i < severityArr.length; i++)
					severityArr[i] = 0;

                Enumeration e = table.keys();
                while (e.hasMoreElements()) {
                    String entity = (String) e.nextElement();
                    Properties prop = (Properties) table.get(entity);
                    if (prop == null) {
                        continue;
                    }
                    int sev = 6;
                    String sSev = prop
                            .getProperty("severity", "6");
                    try {
                        sev = Integer.parseInt(sSev);
                    } catch (Exception ex) {
                    }

                    // if's likely sev is 6, so just skip it here.
                    if (sev >= 1
                            && sev <= 4) {
                        severityArr[sev]++;
                        if (sev < maxSev)
							maxSev = sev;
                    }
                }

                // no alarm in the source
                if (maxSev == 5)
					return 0;
				else
					return severityArr[maxSev];

            } catch (Exception e) {
                NmsLog.error(sLogFile, "getMaxSeverityCount(),Exp:"
                        + NMSUtil.getExceptionString(e));
                return 0;
            }
        }

        /**
         * Like getMaxSeverity but only for entities whose ack is "0". A missing ack defaults to
         * "0", so it counts as unacknowledged, while an unparsable ack or severity skips that
         * entity. For example, ("1", ack "1") and ("3", ack "0") give 3.
         */
        public int getMaxUnAckSeverity(String source) {
            try {
                int maxSev = 5;
                Hashtable table = (Hashtable) sourceHash.get(source);
                if (table == null)
					return maxSev;

                Enumeration e = table.keys();
                while (e.hasMoreElements()) {
                    String entity = (String) e.nextElement();
                    Properties prop = (Properties) table.get(entity);
                    if (prop == null) {
                        continue;
                    }
                    int sev = 6;
                    int ack = 0;
                    String sSev = prop
                            .getProperty("severity", "6");
                    String sAck = prop.getProperty("ack", "0");
                    try {
                        ack = Integer.parseInt(sAck);
                        if (ack == 0) //unack
						{
							sev = Integer.parseInt(sSev);
							if (sev >= 1
									&& sev <= 4) {
								if (sev < maxSev)
									maxSev = sev;
							}
						}
                    } catch (Exception ex) {
                    }

                    // 1 is the highest severity, no need to look further
                    if (maxSev == 1) {
                        return maxSev;
                    }
                }
                return maxSev;
            } catch (Exception e) {
                NmsLog.error(sLogFile, "getMaxUnAckSeverity(),Exp:"
                        + NMSUtil.getExceptionString(e));
                return 5;
            }
        }

        /**
         * Count variant of getMaxUnAckSeverity: the number of unacknowledged entities at the best
         * unacknowledged severity, or 0 when there are none.
         */
        public int getMaxUnAckSeverityCount(String source) {
            try {
                int maxSev = 5;
                Hashtable table = (Hashtable) sourceHash.get(source);
                if (table == null)
					return 0;

                int[] severityArr = new int[6];
                for (int i = 0; i < severityArr.length; i++)
					severityArr[i] = 0;

                Enumeration e = table.keys();
                while (e.hasMoreElements()) {
                    String entity = (String) e.nextElement();
                    Properties prop = (Properties) table.get(entity);
                    if (prop == null) {
                        continue;
                    }
                    int sev = 6;
                    int ack = 0;
                    String sSev = prop
                            .getProperty("severity", "6");
                    String sAck = prop.getProperty("ack", "0");
                    try {
                        ack = Integer.parseInt(sAck);
                        if (ack == 0) //unack
                        {
                            sev = Integer.parseInt(sSev);
                            if (sev >= 1
                                    && sev <= 4) {
                                severityArr[sev]++;
                                if (sev < maxSev)
									maxSev = sev;
                            }
                        }
                    } catch (Exception ex) {
                    }
                }

                // no alarm in the source
                if (maxSev == 5)
					return 0;
				else
					return severityArr[maxSev];

            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "getMaxUnAckSeverityCount(),Exp:"
                                + NMSUtil.getExceptionString(e));
                return 0;
            }
        }
    }
}
