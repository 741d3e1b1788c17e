package com.fenterix.inms.topoui.misc;

import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.PlatformPageView;
import com.fenterix.inms.topoui.v2.TViewsManager;

import javax.swing.SwingUtilities;

/**
 * Opens the physical view with its home map (the view's root group) once the main frame is shown and the
 * topology tree is built. startToCheck starts a watcher that waits for both, checking every
 * 500 ms; clear() stops it at logout.
 */
public class HomeViewOpener {

    /**
     * Written by notifyMainFrameOpened and clear, read by the watcher thread; volatile so the
     * watcher sees the change.
     */
    private static volatile boolean mainFrameOpened = false;
    private static Thread checker = null;

    private HomeViewOpener() {
    }

    public static boolean isTreeInitialized() {
        return PlatformPageView.getTree() != null && TViewsManager.getInstance().getPhysicalView() != null;
    }

    public static void notifyMainFrameOpened() {
        mainFrameOpened = true;
    }

    public static synchronized void startToCheck() {
        // At most one watcher. A finished watcher stays in checker until clear(), so later calls
        // start nothing until then.
        if (checker != null) {
            return;
        }
        checker = new Thread("HomeViewOpener") {
            public void run() {
                try {
                    while (!(mainFrameOpened && isTreeInitialized())) {
                        Thread.sleep(500);
                    }
                } catch (InterruptedException ex) {
                    // Interrupted by clear(): ends without opening the view.
                    return;
                }
                // Opening the view touches Swing components, so it runs on the event dispatch
                // thread.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        TView view = TViewsManager.getInstance().getPhysicalView();
                        if (view != null && view.getViewSymbol() != null) {
                            TViewsManager.getInstance().openView(view.getViewSymbol(), null);
                        }
                    }
                });
            }
        };
        // Daemon, so a watcher still waiting does not keep the JVM running.
        checker.setDaemon(true);
        checker.start();
    }

    public static synchronized void clear() {
        if (checker != null) {
            checker.interrupt();
            checker = null;
        }
        mainFrameOpened = false;
    }
}
