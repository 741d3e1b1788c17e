/*
 * Daemon singleton thread. It first binds InventoryMgrBEImpl's instance in the local registry,
 * then loops forever: it sleeps INTERVAL ms, takes the buffered logs with cutBuffer and hands any
 * non-empty batch to InventoryLogStoreImpl.save. Callers get the one instance through getInstance
 * and start it once, since a Thread cannot be started twice.
 */
package com.fenterix.nms.logdb.inventory;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.util.List;

/**
 * Starts the inventory log: binds the inventory log manager as "IInventoryMgr", then every few
 * seconds moves the logs buffered by InventoryMgrBEImpl into the database.
 */
public class InventoryLogMain extends Thread {
    private static final long INTERVAL = 5000;
    /**
     * Created lazily under the class lock in getInstance, so concurrent callers share one thread
     * object.
     */
    private static InventoryLogMain instance = null;
    private static ULogger logger = ULoggerUtil.getLogger("LogManager");

    private InventoryLogMain() {
        super("InventoryLogMain");
        // Marked daemon so that this endless loop does not keep the JVM running at shutdown.
        setDaemon(true);
    }

    public static synchronized InventoryLogMain getInstance() {
        if (instance == null) {
            instance = new InventoryLogMain();
        }
        return instance;
    }

    public void run() {
        InventoryMgrBEImpl mgr;
        try {
            mgr = InventoryMgrBEImpl.getInstance();
            LiteContext.getLocalRepository().bindObjectInRegistry(mgr, "IInventoryMgr", true);
        } catch (Exception e) {
            logger.error("InventoryLogMain: cannot start the inventory log", e);
            // If binding fails, the thread ends here and the buffer is never moved into the
            // database.
            return;
        }
        InventoryLogStoreImpl store = new InventoryLogStoreImpl();
        while (true) {
            try {
                Thread.sleep(INTERVAL);
                // The buffer is read only after each sleep, so logs can sit in memory for up to
                // INTERVAL ms. A failing save is only logged, and the loop goes on with the next
                // round.
                List logs = mgr.cutBuffer();
                if (!logs.isEmpty()) {
                    store.save(logs);
                }
            } catch (InterruptedException e) {
                // Interrupting the thread is the only way the loop ends.
                return;
            } catch (Exception e) {
                logger.error("InventoryLogMain: cannot save inventory logs", e);
            }
        }
    }
}
