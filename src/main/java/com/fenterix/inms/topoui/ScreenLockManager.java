/*
 * Keeps a singleton lock flag, the login window that serves as lock screen, and the windows lock()
 * hid. The flag is flipped under the monitor, so a repeated lock or unlock returns early, while
 * the window work runs on the Swing event thread. lock() must come first, and the form must be set
 * through setLockWindow before unlock() for it to be closed.
 */
package com.fenterix.inms.topoui;

import com.fenterix.util.ILoginManager;
import com.fenterix.util.ULoginInfo;

import java.awt.Window;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Locks and unlocks the client's screen. lock() hides the main frame and every other shown window
 * and opens the login form in lock mode for the logged in user; that form registers itself by
 * setLockWindow, checks the password and calls unlock(), which closes it and shows the hidden
 * windows again.
 */
public class ScreenLockManager {

    private static ScreenLockManager instance = null;

    /**
     * Guarded by this instance's monitor; vHiddenWindows is touched only inside event-thread jobs.
     */
    private boolean locked = false;
    private JFrame lockWindow = null;
    private Vector vHiddenWindows = new Vector();

    private ScreenLockManager() {
    }

    public static synchronized ScreenLockManager getInstance() {
        if (instance == null) {
            instance = new ScreenLockManager();
        }
        return instance;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public synchronized void setLockWindow(JFrame window) {
        lockWindow = window;
    }

    public void lock() {
        // Test and set happen in one synchronized block, so two concurrent lock() calls cannot
        // both proceed.
        synchronized (this) {
            if (locked) {
                return;
            }
            locked = true;
        }
        Runnable job = new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    // Only showing windows are recorded, so unlock() does not reveal windows that
                    // were already hidden.
                    if (windows[i].isShowing()) {
                        vHiddenWindows.addElement(windows[i]);
                        windows[i].setVisible(false);
                    }
                }
                // Windows are hidden before the login form opens, so the form is never in
                // vHiddenWindows; it gets the stored connection values and Main.USER_NAME.
                ULoginInfo info = new ULoginInfo(TopoMapContext.getHostname(), TopoMapContext.getRmiport(),
                    TopoMapContext.getLanguage(), TopoMapContext.getCountry(), Main.USER_NAME);
                ILoginManager loginmanager = Main.getInstance().getLoginManager();
                if (loginmanager != null) {
                    loginmanager.login(info);
                }
            }
        };
        runOnEDT(job);
    }

    public void unlock() {
        final JFrame window;
        synchronized (this) {
            if (!locked) {
                return;
            }
            locked = false;
            // The window is taken and cleared under the monitor, so a later lock cycle starts with
            // no stale form.
            window = lockWindow;
            lockWindow = null;
        }
        Runnable job = new Runnable() {
            public void run() {
                if (window != null) {
                    window.setVisible(false);
                    // Disposed, not only hidden, so the login form's native resources are
                    // released.
                    window.dispose();
                }
                // Windows come back in the order they were hidden, then the list is emptied for
                // the next lock.
                for (int i = 0; i < vHiddenWindows.size(); i++) {
                    ((Window) vHiddenWindows.elementAt(i)).setVisible(true);
                }
                vHiddenWindows.clear();
            }
        };
        runOnEDT(job);
    }

    private static void runOnEDT(Runnable job) {
        // On the event thread the job runs at once, so the work is done when lock() or unlock()
        // returns; other threads queue it.
        if (SwingUtilities.isEventDispatchThread()) {
            job.run();
        } else {
            SwingUtilities.invokeLater(job);
        }
    }
}
