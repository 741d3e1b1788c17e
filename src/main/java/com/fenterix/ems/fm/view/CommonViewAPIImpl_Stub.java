/*
 * Client-side RMI proxy that forwards each call on the view interface to a remote object through
 * the RemoteRef handed to the constructor. Each public method packs its arguments into an Object
 * array, boxes any int as an Integer, and passes them with a matching reflective Method handle and
 * a fixed long to RemoteRef.invoke, then casts any result back to the declared return type. The
 * Method handles are static, looked up once when the class initializes, and shared by every
 * instance, so no call can run before that lookup has succeeded. Exceptions are split the same way
 * in every method, so callers only ever see the declared UserViewException, a RemoteException or
 * an unchecked exception.
 */
package com.fenterix.ems.fm.view;

import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.inf.UserViewListener;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

/**
 * Final proxy whose only per-instance state is the reference kept by RemoteStub. Every method is
 * stateless apart from that reference and the shared static handles, so one instance can be used
 * from several threads as far as this class is concerned.
 */
public final class CommonViewAPIImpl_Stub
extends RemoteStub
implements CommonViewAPI, Remote
{
  /**
   * Fixes the serialized form of the class; a stub serialized under a different value fails to
   * deserialize here with InvalidClassException, so changing it breaks exchange with peers holding
   * the old class.
   */
  private static final long serialVersionUID = 2L;
  
  /**
   * Handles for the sixteen interface methods, set once in the static block below; the numeric
   * suffix follows the order of that block, and each handle must be paired in its method below
   * with the exact overload it was looked up for, or the remote side receives the wrong signature.
   */
  private static Method $method_addView_0;
  private static Method $method_addView_1;
  private static Method $method_addView_2;
  private static Method $method_addView_3;
  private static Method $method_addView_4;
  private static Method $method_addView_5;
  private static Method $method_addView_6;
  /**
   * deleteView, the two listing calls, getView, the listener calls and the three updateView
   * overloads continue the same numbering as the addView handles above.
   */
  private static Method $method_deleteView_7;
  private static Method $method_getAllViewForUser_8;
  private static Method $method_getAllViewNameForUser_9;
  private static Method $method_getView_10;
  private static Method $method_registerListener_11;
  private static Method $method_unRegisterListener_12;
  private static Method $method_updateView_13;
  private static Method $method_updateView_14;
  private static Method $method_updateView_15;
  
  /**
   * Built with the reference that names the remote endpoint; nothing is sent here.
   */
  public CommonViewAPIImpl_Stub(RemoteRef remoteRef)
  {
    // RemoteStub keeps the reference in its protected ref field, which every forwarding method
    // below reads.
    super(remoteRef);
  }
  
  /**
   * First addView overload: two strings, an int, then two Properties, forwarded as one remote call
   * with no result.
   */
  public void addView(String string1, String string2, int number, Properties properties1, Properties properties2)
    throws UserViewException, RemoteException
  {
    try
    {
      // The int is boxed because the argument array holds only objects; the long is the method
      // hash RemoteRef.invoke takes to name the operation, and each overload carries its own
      // value, so it must stay paired with $method_addView_0.
      this.ref.invoke(this, $method_addView_0, new Object[] { string1, string2, new Integer(number), properties1, properties2 }, 8917378478536929395L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same as the five-argument addView with one more trailing string; the array order must match
   * the Class array used for $method_addView_1.
   */
  public void addView(String string1, String string2, int number, Properties properties1, Properties properties2, String string3)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_1, new Object[] { string1, string2, new Integer(number), properties1, properties2, string3 }, -7495092887751556686L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Seven-argument addView with two trailing strings, paired with $method_addView_2.
   */
  public void addView(String string1, String string2, int number, Properties properties1, Properties properties2, String string3, String string4)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_2, new Object[] { string1, string2, new Integer(number), properties1, properties2, string3, string4 }, -5401715484524966352L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Here the int moves to fourth place after three strings; the Class array for $method_addView_3
   * lists String three times before Integer.TYPE, so the arguments must be packed in that same
   * order.
   */
  public void addView(String string1, String string2, String string3, int number, Properties properties1, Properties properties2)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_3, new Object[] { string1, string2, string3, new Integer(number), properties1, properties2 }, -6843580290059366492L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Three strings, int, two Properties and one trailing string, paired with $method_addView_4.
   */
  public void addView(String string1, String string2, String string3, int number, Properties properties1, Properties properties2, String string4)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_4, new Object[] { string1, string2, string3, new Integer(number), properties1, properties2, string4 }, 3777115346190087927L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Longest addView overload, eight arguments with two trailing strings, paired with
   * $method_addView_5.
   */
  public void addView(String string1, String string2, String string3, int number, Properties properties1, Properties properties2, String string4, String string5)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_5, new Object[] { string1, string2, string3, new Integer(number), properties1, properties2, string4, string5 }, -2981913141900217229L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Only addView without an int, so nothing is boxed; the array holds the four arguments as given.
   */
  public void addView(String string1, String string2, Properties properties1, Properties properties2)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_6, new Object[] { string1, string2, properties1, properties2 }, 6710769890780302461L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Forwards deleteView with its two strings; no result is read back from invoke.
   */
  public void deleteView(String string1, String string2)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_deleteView_7, new Object[] { string1, string2 }, 7167659500507440294L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Returns whatever the remote side sends, cast to Vector.
   */
  public Vector getAllViewForUser(String user)
    throws UserViewException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAllViewForUser_8, new Object[] { user }, 8837335276095578104L);
      // A null result casts to null and is returned as is; a non-Vector result throws
      // ClassCastException, which leaves through the RuntimeException clause.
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
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Like getAllViewForUser but with an int that is boxed into the argument array before sending.
   */
  public Vector getAllViewNameForUser(String user, int number)
    throws UserViewException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getAllViewNameForUser_9, new Object[] { user, new Integer(number) }, 2606887381613353457L);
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
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Looks up a single view by two strings and casts the unmarshalled result to UserView; null
   * passes through, any other type throws ClassCastException.
   */
  public UserView getView(String string1, String string2)
    throws UserViewException, RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_getView_10, new Object[] { string1, string2 }, 1676772323502006760L);
      return (UserView)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The listener goes into the argument array like any other value; RMI sends an exported remote
   * object as its stub and any other object by serialization, so which one the server receives
   * depends on how the caller made the listener.
   */
  public void registerListener(String string, UserViewListener listener)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_registerListener_11, new Object[] { string, listener }, 4730313798888599249L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Mirror of registerListener, sent under its own handle and hash with the same two-argument
   * layout.
   */
  public void unRegisterListener(String string, UserViewListener listener)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_unRegisterListener_12, new Object[] { string, listener }, 982223810275587124L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Three-argument updateView: two strings then one Properties, paired with $method_updateView_13.
   */
  public void updateView(String string1, String string2, Properties properties)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_updateView_13, new Object[] { string1, string2, properties }, -2089840868847555155L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * updateView with one trailing string, paired with $method_updateView_14.
   */
  public void updateView(String string1, String string2, Properties properties, String string3)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_updateView_14, new Object[] { string1, string2, properties, string3 }, 6468071508300877130L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * updateView with two trailing strings, paired with $method_updateView_15.
   */
  public void updateView(String string1, String string2, Properties properties, String string3, String string4)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_updateView_15, new Object[] { string1, string2, properties, string3, string4 }, -9125998149368013758L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Cached Class objects used only while building the handles; each stays null until the first
   * lookup that needs it, after which the ternaries below reuse it.
   */
  static Class class$com$fenterix$ems$fm$inf$CommonViewAPI;
  static Class class$java$lang$String;
  static Class class$java$util$Properties;
  static Class class$com$fenterix$ems$fm$inf$UserViewListener;
  
  /**
   * Resolves every handle by name and parameter types on the interface, so the stub and the
   * interface must agree on each signature; if any lookup fails, the error thrown here leaves
   * class initialization, the class becomes unusable, and later uses fail with
   * NoClassDefFoundError.
   */
  static
  {
    try
    {
      // Worked case: on this first line class$java$lang$String is null, so class$ loads String and
      // stores it, and the second String slot then reads the cached value; Integer.TYPE is the
      // class for primitive int and matches the unboxed parameter.
      $method_addView_0 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")) });
      $method_addView_1 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      $method_addView_2 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      $method_addView_3 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")) });
      $method_addView_4 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      $method_addView_5 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      // Lookup for the four-argument overload, whose Class array has no Integer.TYPE.
      $method_addView_6 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")) });
      $method_deleteView_7 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("deleteView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      $method_getAllViewForUser_8 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("getAllViewForUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      // Integer.TYPE here lets the int parameter of the listing call resolve; using Integer.class
      // instead would not match the interface method.
      $method_getAllViewNameForUser_9 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("getAllViewNameForUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE });
      $method_getView_10 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("getView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      // First point where the listener interface is loaded and cached; the next line reuses it.
      $method_registerListener_11 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("registerListener", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$inf$UserViewListener != null ? class$com$fenterix$ems$fm$inf$UserViewListener : (class$com$fenterix$ems$fm$inf$UserViewListener = class$("com.fenterix.ems.fm.inf.UserViewListener")) });
      $method_unRegisterListener_12 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("unRegisterListener", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$inf$UserViewListener != null ? class$com$fenterix$ems$fm$inf$UserViewListener : (class$com$fenterix$ems$fm$inf$UserViewListener = class$("com.fenterix.ems.fm.inf.UserViewListener")) });
      $method_updateView_13 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")) });
      $method_updateView_14 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
      $method_updateView_15 = (class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? class$com$fenterix$ems$fm$inf$CommonViewAPI : (class$com$fenterix$ems$fm$inf$CommonViewAPI = class$("com.fenterix.ems.fm.inf.CommonViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
    }
    catch (NoSuchMethodException e)
    {
      // The failed lookup becomes an Error so a static initializer can throw it; the name of the
      // missing method is not carried into the new message.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }
  
  /**
   * Loads a class by name for the cache fields, turning the checked ClassNotFoundException into an
   * Error so it can be called inside field expressions and the static block.
   */
  static Class class$(String className)
  {
    try
    {
      // forName loads through this class's own loader and initializes the class it finds.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Only the message of the original exception is kept; its stack trace is not attached.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
