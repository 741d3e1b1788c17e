package com.fenterix.nms.sm.client.gui.ui.base;

import com.fenterix.nms.sm.client.gui.ui.SMClientStore;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JSplitPane;

/**
 * utility class used for manage cursor
 */
public class SMCursorUtil
{
    private static Cursor fWaitCursor = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor fDefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    /**
     * Components whose cursor was set to busy, with the most recent at index 0. Each close pops
     * one entry, so opens and closes must pair up.
     */
    private static Vector fStack = new Vector();
    private static Component fCompBooked = null;
    /**
     * open wait cursor on the booked component's window if one is booked,
     * otherwise on the main frame. Every call should be matched by a call
     * to closeWaitCursor.
     */
    public static void openWaitCursor()
    {
        if(fCompBooked != null){
            openWaitCursor(fCompBooked);
            return;
        }
        changeTopMostCursorToBusy();
    }

    /**
     * Climbs to the enclosing Window. If c is null or has no Window ancestor, the main frame is
     * used instead.
     */
    public static void openWaitCursor(Component c)
    {
        Component r = null;
        if(c != null)
            r = getRoot(c);
        if(r != null){
            pushComponent(r);
            changeCursor(fWaitCursor);
        }else
            changeTopMostCursorToBusy();
    }

    /**
     * method to close wait cursor opened with openWaitCursor, if you miss using this method
     * once using the openWaitCursor before,main frame's cursor will be changed to busy,
     * and never can be changed to normal anymore.
     */
    public static void closeWaitCursor(){

             changeCursor(fDefaultCursor);
    }
    /**
     * c is ignored: this restores whichever component was pushed last.
     */
    public static void closeWaitCursor(Component c)
    {

        changeCursor(fDefaultCursor);

    }

    /**
     * Without a main frame nothing is pushed, so a later close pops an older entry.
     */
    private static void changeTopMostCursorToBusy()
    {
        if(SMClientStore.getInstance().getMainFrame() != null){
            pushComponent(SMClientStore.getInstance().getMainFrame());
            changeCursor(fWaitCursor);
        }
    }

    /**
     * The wait cursor goes to the top entry, which stays on the stack. The default cursor, or
     * null, pops the top entry and applies to it.
     */
    private static void changeCursor(Cursor cursor)
    {
        Component c = null;
        if(cursor == fWaitCursor)
            c = getComponent();
        else if(cursor == fDefaultCursor || cursor == null)
            c = popComponent();
        if(c != null)
            changeAllCursor(c, cursor);
    }

    /**
     * Applied to every descendant so that none keeps a different cursor.
     */
    private static void changeAllCursor(Component c, Cursor cursor)
    {
        // split panes and their children are left untouched
        if(c instanceof JSplitPane){
}
        else{
            c.setCursor(cursor);
            if(c instanceof Container){
                Container cc = (Container)c;
                Component ct[] = cc.getComponents();
                for(int i = 0; i < ct.length; i++)
                    changeAllCursor(ct[i], cursor);

            }
        }
    }

    private static void pushComponent(Component c)
    {
        fStack.insertElementAt(c, 0);
    }

    private static Component popComponent()
    {
        if(!fStack.isEmpty()){
            Component c = (Component)fStack.elementAt(0);
            fStack.removeElementAt(0);
            return c;
        }else{
            return null;
        }
    }

    private static Component getComponent()
    {
        if(!fStack.isEmpty()){
            return (Component)fStack.elementAt(0);
        }else{
            return null;
        }
    }

    public static Component getRoot(Component c)
    {
        Component applet = null;
        for(Component p = c; p != null; p = p.getParent())
            if(p instanceof Window)
                return p;

        return applet;
    }
    /**
     * While a component is booked, openWaitCursor() targets its window instead of the main frame,
     * until clearComponent is called.
     */
    public static void bookComponent(Component comp){

        fCompBooked = comp;
    }
    public static void clearComponent(){
        fCompBooked = null;
    }
}
