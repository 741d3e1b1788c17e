/*
 * Singleton that keeps a list of ACUpdateListener objects and fans alarm-count events out to them.
 * An incoming UpdateEvent arrives through update and is turned into an ACUpdateEvent by convert,
 * which copies the type, entity and neId and queries ACSeverityTree for that NE. fireUpdate then
 * delivers the event to each listener in list order. A listener that throws ConnectException is
 * dropped during delivery. The listener Vector is created on first registration, so fireUpdate
 * does nothing until someone registers.
 */
package com.fenterix.inms.countserver;

import com.fenterix.ems.fm.fe.UpdateEvent;

import java.rmi.ConnectException;
import java.util.Vector;

public class ACDispater
{
    private static String sLogFile = "logs/ACDispater.txt";
    public static ACDispater manager = null;
    public Vector listens = null;
    
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ACDispater getInstance()
    {
        if (ACDispater.manager == null)
            ACDispater.manager = new ACDispater();
        return ACDispater.manager;
    }
    
    public void registerForUpdate(final ACUpdateListener listener)
    {
        try
        {
            if (listener == null)
                return;
            // The Vector is created on first use, and contains is checked with equals before
            // adding, so a listener is stored at most once and gets each event once.
            if (this.listens == null)
                this.listens = new Vector();
            if (this.listens.contains(listener))
                return;
            this.listens.addElement(listener);
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
    }
    
    public void unRegisterForUpdate(final ACUpdateListener listener)
    {
        try
        {
            if (listener == null)
                return;
            // If nothing was ever registered, listens is still null; the resulting exception is
            // caught and printed below, and nothing else happens.
            this.listens.remove(listener);
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
    }
    
    public void fireUpdate(final ACUpdateEvent evt)
    {
        if (this.listens == null)
            return;
        for (int i = 0; i < this.listens.size(); ++i)
        {
            final ACUpdateListener listener = (ACUpdateListener) this.listens.elementAt(i);
            try
            {
                listener.update(evt);
            }
            catch (ConnectException conn)
            {
                // unreachable listener: drop it and stay on the same index
                this.listens.removeElementAt(i);
                // For example, with five listeners where index 2 fails, the old index 3 moves to
                // index 2 and the loop visits it next, so no listener is skipped.
                --i;
            }
            catch (Exception ex)
            {
                // Any other failure is only printed, and the listener stays registered for later
                // events.
                ex.printStackTrace(System.err);
            }
        }
    }
    
    public void fireUpdate(final Vector events)
    {
    }
    
    public void update(final UpdateEvent updateEvt)
    {
        if (updateEvt == null)
            return;
        final ACUpdateEvent apcEvent = this.convert(updateEvt);
        this.fireUpdate(apcEvent);
    }
    
    public void update(final Vector updateEventVector)
    {
        if (updateEventVector == null)
            return;
        // Each element is cast to UpdateEvent and converted in order. An element of another type
        // throws ClassCastException out of this method before anything is fired.
        final Vector vt = new Vector();
        for (int i = 0; i < updateEventVector.size(); ++i)
        {
            final UpdateEvent updateEvt = (UpdateEvent) updateEventVector.elementAt(i);
            final ACUpdateEvent apcEvent = this.convert(updateEvt);
            vt.addElement(apcEvent);
        }
        this.fireUpdate(vt);
    }
    
    /**
     * Fills the outgoing event one field at a time. If a step throws, for example because the
     * properties object is missing, the exception is printed and the partly filled event is still
     * returned, with later fields left at their defaults.
     */
    public ACUpdateEvent convert(final UpdateEvent updateEvt)
    {
        final ACUpdateEvent acEvent = new ACUpdateEvent();
        try
        {
            acEvent.evt = updateEvt;
            acEvent.type = updateEvt.getType();
            acEvent.entity = updateEvt.getProperties().getProperty("entity");
            acEvent.neid = updateEvt.getProperties().getProperty("neId");
            ACSeverityTree.getInstance().getNEACInfo(acEvent.neid);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return acEvent;
    }
}
