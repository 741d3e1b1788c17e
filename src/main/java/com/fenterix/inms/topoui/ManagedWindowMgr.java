package com.fenterix.inms.topoui;

import com.fenterix.util.SwingCommon;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Manager of the stand-alone windows (ManagedWindow) opened from the main frame, the counterpart
 * of ManagedInternalWindowMgr for top-level windows. openWindow constructs the window, lists it in
 * the Windows menu and keeps it until it closes; a singleton kind that is already open is shown
 * again instead.
 */
public class ManagedWindowMgr {

    private static ManagedWindowMgr instance = null;

    private Vector vManagedWindows = new Vector();
    /**
     * Parallel to vManagedWindows: index i holds the window of the ManagedWindow at i; both are
     * added and removed together.
     */
    private Vector vWindows = new Vector();

    private ManagedWindowMgr() {
    }

    public static synchronized ManagedWindowMgr getInstance() {
        if (instance == null) {
            instance = new ManagedWindowMgr();
        }
        return instance;
    }

    public void clear() {
        vManagedWindows.clear();
        vWindows.clear();
    }

    /**
     * Returns false when the window could not be constructed.
     */
    public boolean openWindow(ManagedWindow managedWindow) {
        if (managedWindow.isSingleton()) {
            for (int i = 0; i < vManagedWindows.size(); i++) {
                // Matched by exact class; a subclass counts as another kind.
                if (vManagedWindows.elementAt(i).getClass() == managedWindow.getClass()) {
                    showWindow((Window) vWindows.elementAt(i));
                    return true;
                }
            }
        }
        if (!managedWindow.construct()) {
            return false;
        }
        Window win = managedWindow.getWindow();
        // A window already listed is not registered again, which would add a second listener and
        // menu item. With no window the construction still counts as success.
        if (win == null || vWindows.contains(win)) {
            return true;
        }
        register(managedWindow, win);
        return true;
    }

    private void register(final ManagedWindow managedWindow, final Window win) {
        vManagedWindows.addElement(managedWindow);
        vWindows.addElement(win);
        win.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                // windowClosed comes only when the window is disposed; a hidden window stays
                // listed.
                unregister(win);
            }
        });
        if (Main.getInstance() != null && Main.getInstance().getMenuBuilder() != null) {
            Main.getInstance().getMenuBuilder().addManagedWindowMenuItem(win);
        }
    }

    private void unregister(Window win) {
        int index = vWindows.indexOf(win);
        // Already unregistered, as after closeAllWindows.
        if (index < 0) {
            return;
        }
        vWindows.removeElementAt(index);
        vManagedWindows.removeElementAt(index);
        if (Main.getInstance() != null && Main.getInstance().getMenuBuilder() != null) {
            Main.getInstance().getMenuBuilder().removeManagedWindowMenuItem(win);
        }
    }

    public void showWindow(Window win) {
        if (win == null) {
            return;
        }
        if (win instanceof Frame && ((Frame) win).getState() == Frame.ICONIFIED) {
            ((Frame) win).setState(Frame.NORMAL);
        }
        win.setVisible(true);
        win.toFront();
    }

    /**
     * Each window is destroyed through its ManagedWindow; a failing one does not stop the others.
     */
    public void closeAllWindows() {
        // Copies, because unregister removes entries from the vectors during the loop.
        Vector vCopy = new Vector(vManagedWindows);
        Vector vWinCopy = new Vector(vWindows);
        for (int i = 0; i < SwingCommon.getVectorLength(vCopy); i++) {
            try {
                ((ManagedWindow) vCopy.elementAt(i)).destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Unregistered even when destroy failed, so the lists and the Windows menu lose the
            // window.
            unregister((Window) vWinCopy.elementAt(i));
        }
    }
}
