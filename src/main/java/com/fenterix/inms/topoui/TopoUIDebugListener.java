/*
 * Listens to AWT events and acts on Ctrl+Alt key presses to switch developer debug features. D
 * turns the Debugger on, C turns it off, W alternately shows and hides the notification log
 * window, and U alternately clears and sets the applet's dataNotifySwitch. The W and U toggles
 * keep their state in static flags, so all instances share one on/off position.
 */
package com.fenterix.inms.topoui;

import com.fenterix.util.Debugger;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

/**
 * This class, TopoUIDebugListener, is a utility class for developers to debug.
 */

public class TopoUIDebugListener implements AWTEventListener {
    /**
     * True means the next Ctrl+Alt+W opens the log window; false means it closes it.
     */
    private static boolean flag_w = true;
    /**
     * True means the next Ctrl+Alt+U turns notification off; false means it turns it back on.
     */
    private static boolean flag_d = true;
    private Main theAppletHandle = null;

    public TopoUIDebugListener(Main _theAppletHandle) {
        theAppletHandle = _theAppletHandle;
    }

    public void eventDispatched(AWTEvent event) {

        // The cast assumes that only key events are dispatched to this listener.
        KeyEvent keyevent = (KeyEvent) event;

        // Only key presses with both Ctrl and Alt held are handled; releases, typed events and
        // other combinations have no effect. For example, Ctrl+Alt+D switches the Debugger on.
        if (keyevent.getID() == KeyEvent.KEY_PRESSED
            && (keyevent.getModifiers() & KeyEvent.CTRL_MASK) != 0
            && (keyevent.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            if (keyevent.getKeyCode() == KeyEvent.VK_D) {
                Debugger.turnDebuggerOn();
            }
            if (keyevent.getKeyCode() == KeyEvent.VK_C) {
                Debugger.turnDebuggerOff();
            }
            if (keyevent.getKeyCode() == KeyEvent.VK_W) {
                if (flag_w) {
                    openDebugFunction();
                } else {
                    closeDebugFunction();
                }
                // The flag flips after the call so the next press runs the opposite action; it
                // flips even when openDebugFunction returned early because the log window is
                // disabled.
                flag_w = !flag_w;

            } else if (keyevent.getKeyCode() == KeyEvent.VK_U) {
                // disable and enable Real-time Notification Function
                if (flag_d) {
                    disableNotification();
                } else {
                    enableNotification();
                }
                flag_d = !flag_d;
            }
        }
    }


    private void disableNotification() {
		System.out.println("enter disableNotification");
        // The applet's dataNotifySwitch field holds the on/off state; the dialog only tells the
        // user how to switch it back.
        theAppletHandle.dataNotifySwitch = false;
        NormalDialogFactory.ShowMessageDialog("Warning","Real-time Notification Function is now disable! Press 'Ctrl+Alt+U' again to enable it.");
    }

    private void enableNotification() {
    	System.out.println("enter enableNotification");
        theAppletHandle.dataNotifySwitch = true;
        NormalDialogFactory.ShowMessageDialog("Warning","Real-time Notification Function is now enabled! Press 'Ctrl+Alt+U' again to disable it.");
    }

    private void openDebugFunction() {
        // totalMemory is the heap the JVM currently holds, divided by 1024 to print kilobytes; for
        // example, 67108864 bytes prints as 65536(k).
        long memory = Runtime.getRuntime().totalMemory() / 1024;
        int threadCnt = Thread.activeCount();
        System.out.println("[TopoUI-debug]:To Open Debug Window...,memory:" + memory
	                                + "(k),active threads:" + threadCnt);
	    // When there is no notification log window, warn the user and stop before asking the
	    // applet for the window.
	    if (!MenuBarBuilder.NEED_NOTIFICATION_LOGWIN) {
	
	        NormalDialogFactory.ShowMessageDialog("Warning",
	                                  "Notification Window is disable,so no debug function for coming notifications");
	        return;
	    }
	    theAppletHandle.getNotificaionLogWindow().setVisible(true);
	    
	    
	}

    private void closeDebugFunction() {
        System.out.println("[TopoUI-debug]:To Close Debug Window...");
        if (!MenuBarBuilder.NEED_NOTIFICATION_LOGWIN) {
            return;
        }
        if (theAppletHandle.getNotificaionLogWindow().isVisible()) {
            theAppletHandle.getNotificaionLogWindow().setVisible(false);

        }

    }

}
