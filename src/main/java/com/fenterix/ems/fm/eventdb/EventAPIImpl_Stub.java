/*
 * Client-side RMI proxy for EventAPI: each interface method forwards its arguments through the
 * RemoteRef given to the constructor and casts the reply back to the declared return type. A
 * static initializer looks up the reflective Method handles once, loading the needed Class objects
 * through loadClass and caching them in the class$ fields so each is loaded only on first use.
 * Every call follows one pattern: invoke with the handle, an argument array and a per-method long
 * hash, then pass runtime and remote exceptions through and wrap any other checked exception in
 * UnexpectedException.
 */
package com.fenterix.ems.fm.eventdb;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class EventAPIImpl_Stub extends RemoteStub implements EventAPI, Remote
{
  /**
   * Explicit value so the serialized form of the stub does not depend on a computed default.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Method handles resolved once in the static initializer and shared by all stub instances; each
   * tells invoke which EventAPI method a call targets.
   */
  private static Method addBatchEventMethod;
  private static Method addEventMethod;
  private static Method deleteEventByEventMethod;
  private static Method deleteEventByIdMethod;
  private static Method getEventMethod;
  private static Method getNeEventMethod;
  private static Method upateEventMethod;
  /**
   * Lazily filled Class caches: each is null until first needed, then set by loadClass so later
   * lookups in the initializer reuse it.
   */
  static Class class$com$fenterix$ems$fm$eventdb$EventAPI;
  static Class class$java$util$Vector;
  static Class class$com$fenterix$ems$fm$eventdb$Event;
  static Class class$java$lang$String;

  static
  {
    try
    {
      // Each lookup names the method by its EventAPI name and exact parameter type, which is how
      // the two deleteEvent overloads resolve to different handles, one taking Event and one
      // taking String.
      addBatchEventMethod = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ? class$com$fenterix$ems$fm$eventdb$EventAPI : (class$com$fenterix$ems$fm$eventdb$EventAPI = loadClass("com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod("addBatchEvent", new Class[] { class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")) });
      addEventMethod = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ? class$com$fenterix$ems$fm$eventdb$EventAPI : (class$com$fenterix$ems$fm$eventdb$EventAPI = loadClass("com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod("addEvent", new Class[] { class$com$fenterix$ems$fm$eventdb$Event != null ? class$com$fenterix$ems$fm$eventdb$Event : (class$com$fenterix$ems$fm$eventdb$Event = loadClass("com.fenterix.ems.fm.eventdb.Event")) });
      deleteEventByEventMethod = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ? class$com$fenterix$ems$fm$eventdb$EventAPI : (class$com$fenterix$ems$fm$eventdb$EventAPI = loadClass("com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod("deleteEvent", new Class[] { class$com$fenterix$ems$fm$eventdb$Event != null ? class$com$fenterix$ems$fm$eventdb$Event : (class$com$fenterix$ems$fm$eventdb$Event = loadClass("com.fenterix.ems.fm.eventdb.Event")) });
      deleteEventByIdMethod = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ? class$com$fenterix$ems$fm$eventdb$EventAPI : (class$com$fenterix$ems$fm$eventdb$EventAPI = loadClass("com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod("deleteEvent", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
      getEventMethod = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ? class$com$fenterix$ems$fm$eventdb$EventAPI : (class$com$fenterix$ems$fm$eventdb$EventAPI = loadClass("com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod("getEvent", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
      getNeEventMethod = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ? class$com$fenterix$ems$fm$eventdb$EventAPI : (class$com$fenterix$ems$fm$eventdb$EventAPI = loadClass("com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod("getNeEvent", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
      upateEventMethod = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ? class$com$fenterix$ems$fm$eventdb$EventAPI : (class$com$fenterix$ems$fm$eventdb$EventAPI = loadClass("com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod("upateEvent", new Class[] { class$com$fenterix$ems$fm$eventdb$Event != null ? class$com$fenterix$ems$fm$eventdb$Event : (class$com$fenterix$ems$fm$eventdb$Event = loadClass("com.fenterix.ems.fm.eventdb.Event")) });
    }
    catch (NoSuchMethodException e)
    {
      // Turned into an Error because a static initializer cannot throw a checked exception; the
      // class then fails to initialize and later uses of it fail as well.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  /**
   * The RemoteRef kept by RemoteStub is what every method below calls invoke on.
   */
  public EventAPIImpl_Stub(RemoteRef ref)
  {
    super(ref);
  }

  public boolean addBatchEvent(Vector events)
    throws RemoteException
  {
    try
    {
      // The long constant is the method hash that identifies this remote method in the call
      // alongside the Method handle; the single argument travels in a one-element array.
      Object result = this.ref.invoke(this, addBatchEventMethod, new Object[] { events }, 3074682462290274556L);

      // The remote boolean comes back boxed as a Boolean and is unboxed here.
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      // Unchecked and remote exceptions are rethrown unchanged, so the caller sees exactly what
      // invoke raised.
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Any other checked exception is not declared by the interface, so it is wrapped in
      // UnexpectedException, itself a RemoteException, keeping the throws clause to
      // RemoteException alone.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public boolean addEvent(Event event)
    throws RemoteException
  {
    try
    {
      // Same call pattern as addBatchEvent, differing only in handle, argument and hash.
      Object result = this.ref.invoke(this, addEventMethod, new Object[] { event }, -2588071298507309520L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so it can be called inside the
   * static initializer's field expressions, whose catch handles only NoSuchMethodException.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public boolean deleteEvent(Event event)
    throws RemoteException
  {
    try
    {
      // Routed through deleteEventByEventMethod, so the remote side runs the deleteEvent(Event)
      // overload.
      Object result = this.ref.invoke(this, deleteEventByEventMethod, new Object[] { event }, 6834971460683337171L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public boolean deleteEvent(String eventId)
    throws RemoteException
  {
    try
    {
      // Uses the String overload handle, so the id rather than an Event is sent.
      Object result = this.ref.invoke(this, deleteEventByIdMethod, new Object[] { eventId }, 4039839864315136413L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Event getEvent(String eventId)
    throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, getEventMethod, new Object[] { eventId }, -2046778806618386520L);

      // Plain cast of the reply; a null reply is returned as null.
      return (Event)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Vector getNeEvent(String neId)
    throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, getNeEventMethod, new Object[] { neId }, -9199714770785673616L);

      // Returns the Vector received in the reply without copying it here.
      return (Vector)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public boolean upateEvent(Event event)
    throws RemoteException
  {
    try
    {
      // Same pattern as addEvent, but with the upateEvent handle and hash.
      Object result = this.ref.invoke(this, upateEventMethod, new Object[] { event }, 1325199728802712252L);

      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
}
