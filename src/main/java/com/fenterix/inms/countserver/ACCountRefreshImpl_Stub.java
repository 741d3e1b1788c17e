/*
 * Client-side proxy that implements UpdateListener by forwarding each of its two update overloads
 * through the RemoteRef held by RemoteStub. A static initializer resolves both Method objects
 * once, when the class loads: UpdateListener.update(UpdateEvent) and update(Vector). Each call
 * then passes the matching Method and its single argument to ref.invoke. Runtime and remote
 * exceptions pass through unchanged, and any other exception is wrapped in UnexpectedException, so
 * callers only see what the interface declares.
 */
package com.fenterix.inms.countserver;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class ACCountRefreshImpl_Stub
    extends RemoteStub
    implements UpdateListener
{
    private static final long serialVersionUID = 2;
    private static Method $method_update_0;
    private static Method $method_update_1;
    /**
     * These Class fields are filled lazily: each expression in the static initializer loads the
     * class through class$ on first use and reuses the cached value after that.
     */
    static Class class$com$fenterix$ems$fm$fe$UpdateListener;
    static Class class$com$fenterix$ems$fm$fe$UpdateEvent;
    static Class class$java$util$Vector;
    
    public ACCountRefreshImpl_Stub(RemoteRef r)
    {
        super(r);
    }
    
    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
     * unchecked error, so the static initializer can call it without a checked-exception clause.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    static
    {
        try
        {
            $method_update_0 = ((class$com$fenterix$ems$fm$fe$UpdateListener != null) ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))).getMethod("update", new Class[] { (class$com$fenterix$ems$fm$fe$UpdateEvent != null) ? class$com$fenterix$ems$fm$fe$UpdateEvent : (class$com$fenterix$ems$fm$fe$UpdateEvent = class$("com.fenterix.ems.fm.fe.UpdateEvent"))});
            $method_update_1 = ((class$com$fenterix$ems$fm$fe$UpdateListener != null) ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))).getMethod("update", new Class[] { (class$java$util$Vector != null) ? class$java$util$Vector : (class$java$util$Vector = class$("java.util.Vector"))});
        }
        catch (NoSuchMethodException ex)
        {
            // If either update signature cannot be found, class loading fails with an error
            // instead of leaving a null Method field for invoke to receive later.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    public void update(UpdateEvent $param_updateEvent_1)
        throws RemoteException
    {
        try
        {
            ref.invoke(this, ACCountRefreshImpl_Stub.$method_update_0, new Object[] { $param_updateEvent_1 }, -5562705297820024378L);
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
        catch (RemoteException ex2)
        {
            throw ex2;
        }
        catch (Exception ex3)
        {
            // The update method declares only RemoteException, so any other checked exception is
            // wrapped to fit that signature.
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }
    
    public void update(Vector $param_Vector_1)
        throws RemoteException
    {
        try
        {
            ref.invoke(this, ACCountRefreshImpl_Stub.$method_update_1, new Object[] { $param_Vector_1 }, 8966493888439749279L);
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
        catch (RemoteException ex2)
        {
            throw ex2;
        }
        catch (Exception ex3)
        {
            throw new UnexpectedException("undeclared checked exception", ex3);
        }
    }
}
