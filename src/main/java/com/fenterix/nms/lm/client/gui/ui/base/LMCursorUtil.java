/*
 * Shows and clears a wait cursor across whole windows. Opening picks a target window: the booked
 * component's window, the given component's window, or the main frame from LMClientStore. It
 * pushes that window on a static stack and sets the wait cursor on it and every descendant.
 * Closing pops the top window and restores the default cursor the same way, so opens and closes
 * must pair one for one and nested calls are undone in reverse order.
 */
package com.fenterix.nms.lm.client.gui.ui.base;

import com.fenterix.nms.lm.client.gui.ui.LMClientStore;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JSplitPane;

public class LMCursorUtil {

    private static Cursor fWaitCursor = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor fDefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    /**
     * Index 0 is the top; push and pop both work at the front.
     */
    private static Vector fStack = new Vector();
    private static Component fCompBooked = null;

    public LMCursorUtil() {
    }

    public static void openWaitCursor() {

        // A booked component overrides the main-frame fallback until clearComponent is called.
        if (null != fCompBooked) {

            openWaitCursor(fCompBooked);

            return;
        }

        changeTopMostCursorToBusy();

    }


    public static void openWaitCursor(Component c) {

        Component r = null;

        if (null != c) {
            r = getRoot(c);
        }

        if (null != r) {

            pushComponent(r);
            changeCursor(fWaitCursor);

            return; //successfully changed
        }

        // With no window ancestor this falls back to the main frame; if that is also unset,
        // nothing is pushed and no cursor changes.
        changeTopMostCursorToBusy();
    }

    public static void closeWaitCursor() {

        changeCursor(fDefaultCursor);
    }

    /**
     * Pops the top entry just as closeWaitCursor() does, whatever c is.
     */
    public static void closeWaitCursor(Component c) {

        changeCursor(fDefaultCursor);

    }

    private static void changeTopMostCursorToBusy() {

        if (null != LMClientStore.getInstance().getMainFrame()) {
            pushComponent(LMClientStore.getInstance().getMainFrame());
            changeCursor(fWaitCursor);
        }
    }

    private static void changeCursor(Cursor cursor) {


        Component c = null;

        // Wait only peeks because the target was just pushed; default pops it, ending that open.
        if (cursor == fWaitCursor) { //get component
            c = getComponent();

        } else if ((cursor == fDefaultCursor) || (null == cursor)) {
            c = popComponent();
        }

        if (null == c) {
            return;
        }

        changeAllCursor(c, cursor);

    }

    private static void changeAllCursor(Component c, Cursor cursor) {

        // A JSplitPane and all its children keep their cursor, since the recursion stops here.
        if (c instanceof JSplitPane) {
            return;
        }

        c.setCursor(cursor);

        if (c instanceof Container) {

            Container cc = (Container) c;

            Component[] ct = cc.getComponents();

            for (int i = 0; i < ct.length; i++) {
                changeAllCursor(ct[i], cursor);
            }
        }

    }

    private static void pushComponent(Component c) {
        fStack.insertElementAt(c, 0);
    }

    private static Component popComponent() {

        if (false == fStack.isEmpty()) {

            Component c = (Component) fStack.elementAt(0);

            fStack.removeElementAt(0);

            return c;

        } else {

            return null;

        }
    }

    private static Component getComponent() {

        if (false == fStack.isEmpty()) {

            return (Component) fStack.elementAt(0);

        } else {

            return null;

        }

    }

    /**
     * Returns the nearest Window ancestor, or c itself if c is a Window; returns null when the
     * parent chain ends without one.
     */
    public static Component getRoot(Component c) {

        Component root = null;

        while (null != c) {

            if (c instanceof Window) {
                return c;
            }

            c = c.getParent();
        }

        return root;
    }


    public static void bookComponent(Component comp)
    {
        fCompBooked = comp;
    }

    public static void clearComponent()
    {
        fCompBooked = null;
    }


}
