/*
 * Client-side RMI stub for UpdateListener: each update call is forwarded through the RemoteRef
 * given at construction to the remote object it refers to. The static block looks up the two
 * update Methods by reflection once, when the class is initialised. Each call passes the matching
 * Method, its argument and an operation hash to RemoteRef.invoke.
 */
package com.fenterix.nms.apc;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class APCAlarmDispater_Stub
    extends RemoteStub
    implements UpdateListener
{
    private static final long serialVersionUID = 2;

    private static Method updateEventMethod;
    private static Method updateVectorMethod;

    /**
     * Cached Class objects; the static block resolves each one through classForName when it finds
     * the field still null.
     */
    static Class updateListenerClass;
    static Class updateEventClass;
    static Class vectorClass;

    static
    {
        try
        {
            updateEventMethod = (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))
             .getMethod("update", updateEventClass != null? updateEventClass: (updateEventClass = classForName("com.fenterix.ems.fm.fe.UpdateEvent")));
            updateVectorMethod = (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))
             .getMethod("update", vectorClass != null? vectorClass: (vectorClass = classForName("java.util.Vector")));
        } catch (NoSuchMethodException e)
        {
            // If an update signature is missing, class initialisation fails, and the stub cannot
            // be used at all.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }


    public APCAlarmDispater_Stub(RemoteRef ref)
    {
        super(ref);
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        } catch (ClassNotFoundException forName)
        {
            // Turns the checked lookup failure into an Error, so the static initialiser can pass
            // it on.
            throw new NoClassDefFoundError(forName.getMessage());
        }
    }

    public void update(UpdateEvent updateEvent)
        throws RemoteException
    {
        try
        {
            ref.invoke(this, updateEventMethod, new Object[] {
                       updateEvent }, -5562705297820024378L);
        } catch (RuntimeException e)
        {
            // Runtime and remote exceptions reach the caller unchanged. update does not declare
            // any other checked exception, so those are wrapped in UnexpectedException.
            throw e;
        } catch (RemoteException e)
        {
            throw e;
        } catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void update(Vector events)
        throws RemoteException
    {
        try
        {
            // Same forwarding as the single-event update, using the Vector overload and its own
            // hash.
            ref.invoke(this, updateVectorMethod, new Object[] {
                       events }, 8966493888439749279L);
        } catch (RuntimeException e)
        {
            throw e;
        } catch (RemoteException e)
        {
            throw e;
        } catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
