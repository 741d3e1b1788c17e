package com.fenterix.em.broadband.common.inventory;

/**
 * Each instance owns one thread and one request queue. The thread starts in the constructor and
 * runs queued SyncRequests one at a time.
 */
public class ThreadPoolWorker {

    // Used for generating the next worker id
    private static int fgNextWorkerID = 1;

    // Every worker get assigned an ID, which can be useful for debugging
    private int fWorkerID;

    // Used internally to get the worker threads started
    private Thread fInternalThread;

    // Queue of pending requests
    private ObjectFIFO fHandoffBox;
    /**
     * This holds the request being run now. It is null while the thread waits for work or between
     * requests, and getRequestCount and containRequest depend on that.
     */
    private SyncRequest fCurrentRequest;

    // Flag for stopping
    private volatile boolean fNoStopRequested;

    /**
     * Creates a new ThreadPoolWorker and starts it.
     */
    public ThreadPoolWorker() {
        fHandoffBox = new ObjectFIFO();
        fWorkerID = getNextWorkerID();
        fNoStopRequested = true;

        //
        // Create and run the new thread
        //
        Runnable r = new Runnable() {
            public void run() {
                try {
                    runWork();
                } catch (Exception x) {
                    // in case ANY exception slips through
                    x.printStackTrace();
                }
            }
        };

        // The thread starts only after the queue, id and stop flag are set, so runWork never sees
        // them unset.
        fInternalThread = new Thread(r);
        fInternalThread.setName("INVENTORY_WORKER_" + fWorkerID);
        fInternalThread.start();
    }

    /**
     * Return the worker id of this worker
     * Useful for debugging
     *
     * @return the id of this worker
     */
    public int getWorkerID() {
        return fWorkerID;
    }

    /**
     * Synchronized so that workers built at the same time never share an id. Ids start at 1 and go
     * up by one, e.g. 1, 2, 3.
     */
    public static synchronized int getNextWorkerID() {
        int id = fgNextWorkerID;
        fgNextWorkerID++;
        return id;
    }

    /**
     * Return if this worker contains a request, either running or queued.
     */

    public boolean containRequest(SyncRequest aSyncRequest) {
        // equals is called on the argument, so a null argument throws NullPointerException. A null
        // current request just fails the match.
        if (aSyncRequest.equals(fCurrentRequest) ||
                fHandoffBox.contains(aSyncRequest))
            return true;
        else
            return false;
    }

    /**
     * This matches by managed object name, first against the running request and then against
     * every queued one.
     */
    public boolean containManagedObject(String aName) {
        SyncRequest current = fCurrentRequest;
        if (current != null &&
                current.getManagedObject().getName().equals(aName))
            return true;

        Object[] requestList = fHandoffBox.toArray();
        for (int i = 0; i < requestList.length; i++) {
            SyncRequest request = (SyncRequest) requestList[i];
            if (request.getManagedObject().getName().equals(aName))
                return true;
        }
        return false;
    }

    public int getRequestCount() {
        // Queued requests plus one if a request is running. For example, 3 queued and one running
        // gives 4.
        return fHandoffBox.getSize() + (fCurrentRequest != null ? 1 : 0);
    }

    public void process(SyncRequest aSyncRequest) throws InterruptedException {
        fHandoffBox.add(aSyncRequest);
    }

    private void runWork() {
        // The stop flag is checked only between requests, never in the middle of one.
        while (fNoStopRequested) {
            try {

                // This waits for the next request. An interrupt while waiting lands in the catch
                // below.
                fCurrentRequest = (SyncRequest) fHandoffBox.remove();

                Runnable r = new Runnable() {
                    public void run() {
                        // A type other than 1, 2 or 3 runs nothing, but the request is still
                        // cleared afterwards.
                        int requestType = fCurrentRequest.getType();
                        InventoryManager im = fCurrentRequest.getInventoryManager();
                        // 1: managed object, 2: slot, 3: remove all
                        if (1 == requestType) {
                            im.handleMORequest(fCurrentRequest.getManagedObject());
                        } else if (2 == requestType) {
                            im.handleSlotRequest(fCurrentRequest.getManagedObject(),
                                    fCurrentRequest.getChassis(),
                                    fCurrentRequest.getSlot());
                        } else if (3 == requestType) {
                            im.handleRemoveAllRequest(fCurrentRequest.getManagedObject());
                        }
                    }
                };

                runIt(r);
            } catch (InterruptedException x) {
                // reached when the thread is interrupted while waiting for work
                x.printStackTrace();

                // restore the interrupted flag
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Exceptions from a request are printed and not rethrown, so one failing request does not end
     * the loop.
     */
    private void runIt(Runnable r) {
        //
        // running the runnable
        // just make sure we can't die
        //
        try {
            r.run();
        } catch (Exception runex) {
            runex.printStackTrace();
        } finally {
            fCurrentRequest = null;
            // clear interrupted flag so that the worker keeps running
            Thread.interrupted();
        }
    }


    /**
     * Signal worker to stop work
     */
    public void stopRequest() {
        fNoStopRequested = false;
        // The interrupt wakes the thread if it is waiting on the queue, so it sees the cleared
        // flag and exits.
        fInternalThread.interrupt();
    }


    /**
     * Is our worker thread still running. Useful in case you send a stop signal
     * and want to know when your threads are done stopping
     *
     * @return true if the thread is still running, false otherwise
     */
    public boolean isAlive() {
        return fInternalThread.isAlive();
    }
}
