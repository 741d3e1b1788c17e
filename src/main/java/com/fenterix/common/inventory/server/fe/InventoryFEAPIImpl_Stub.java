/*
 * Client-side RMI proxy for the inventory interface: each interface method packs its arguments
 * into an Object array and hands them to the remote reference, then casts or unboxes whatever
 * comes back to the declared return type. A static initializer resolves one reflective Method per
 * interface operation before any call can run, and each wrapper passes its matching Method plus a
 * fixed long operation hash to RemoteRef.invoke. The stub holds no per-call state apart from the
 * reference it is built with, so any thread may call it. Every wrapper surfaces failures the same
 * way: runtime and remote exceptions unchanged, any other checked exception wrapped in
 * UnexpectedException.
 */
package com.fenterix.common.inventory.server.fe;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.inventory.api.InventoryManager;
import com.fenterix.common.inventory.api.InventoryObserver;
import com.fenterix.common.inventory.model.AbstractMO;
import com.fenterix.common.inventory.model.InventoryEvent;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * RMI client stub that forwards every InventoryAPI call through the remote reference.
 */

public final class InventoryFEAPIImpl_Stub
    extends RemoteStub
    implements InventoryAPI
{
  /**
   * Stubs travel between JVMs by serialization, so this fixed value ties the stream format of this
   * class to a single version number that both ends must share.
   */
  private static final long serialVersionUID = 2;
  /**
   * Each Method field below is assigned once, in the static block, from the inventory interface
   * and is then only read; invoke uses it to name the operation being called.
   */
  private static Method addInventoryEventMethod;
  private static Method addObjectMethod;
  private static Method addObjectsBatchMethod;
  private static Method deleteObjectMethod;
  private static Method deleteObjectByNodeNameMethod;
  private static Method deleteObjectsByParentDNMethod;
  /**
   * getByDN is overloaded, so the AbstractMO and String variants need separate fields; lookup is
   * by exact parameter types, not by name alone.
   */
  private static Method getByDNAbstractMOMethod;
  private static Method getByDNStringMethod;
  private static Method getChildrenDNByParentKeyMethod;
  private static Method getInvObjectsByPropertiesMethod;
  private static Method getInventoryManagerAPIMethod;
  private static Method getInventoryObjectsMethod;
  private static Method getObjectByDNMethod;
  private static Method getObjectsByMEIDMethod;
  private static Method getObjectsByParentDNMethod;
  private static Method getObjectsByParentKeyMethod;
  private static Method getObjectsByTypeMethod;
  /**
   * Holds the three-argument getObjectsByType overload (String, int, int), kept apart from the
   * single-argument one above.
   */
  private static Method getObjectsByTypeWithRangeMethod;
  private static Method getObjectsCountByParentDNMethod;
  private static Method getObjectsSizeByTypeMethod;
  private static Method registerObserverMethod;
  private static Method unregisterObserverMethod;
  private static Method updateObjectMethod;
  private static Method updateObjectsBatchMethod;
  /**
   * Cached Class objects for the interface and its parameter types; each is null until the static
   * block first needs it and is reused after that.
   */
  static Class inventoryAPIClass;
  static Class inventoryEventClass;
  static Class abstractMOClass;
  static Class listClass;
  static Class stringClass;
  static Class propertiesClass;
  static Class inventoryObserverClass;
  
  /**
   * Runs once, when the class is initialized, so every Method field is set before any wrapper can
   * use it; if one lookup fails, the stub class cannot be initialized at all.
   */
  static
  {
    try
    {
      // The first statement finds inventoryAPIClass and inventoryEventClass still null, so it
      // loads both through loadClass; later statements find them set and reuse them, so each name
      // is loaded at most once.
      addInventoryEventMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("addInventoryEvent", new Class[] { inventoryEventClass != null ? inventoryEventClass : (inventoryEventClass = loadClass("com.fenterix.common.inventory.model.InventoryEvent")) });
      addObjectMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("addObject", new Class[] { abstractMOClass != null ? abstractMOClass : (abstractMOClass = loadClass("com.fenterix.common.inventory.model.AbstractMO")) });
      // The parameter is looked up as the raw java.util.List type, which matches the interface
      // method whatever element type callers put in the list.
      addObjectsBatchMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("addObjectsBatch", new Class[] { listClass != null ? listClass : (listClass = loadClass("java.util.List")) });
      deleteObjectMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("deleteObject", new Class[] { abstractMOClass != null ? abstractMOClass : (abstractMOClass = loadClass("com.fenterix.common.inventory.model.AbstractMO")) });
      deleteObjectByNodeNameMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("deleteObjectByNodeName", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      // Integer.TYPE is the primitive int class; the interface parameter is int, so a lookup with
      // Integer.class would find no method and throw NoSuchMethodException.
      deleteObjectsByParentDNMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("deleteObjectsByParentDN", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE });
      getByDNAbstractMOMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getByDN", new Class[] { abstractMOClass != null ? abstractMOClass : (abstractMOClass = loadClass("com.fenterix.common.inventory.model.AbstractMO")) });
      getByDNStringMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getByDN", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      getChildrenDNByParentKeyMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getChildrenDNByParentKey", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      // The two parameter classes must be listed in declaration order (String, then Properties),
      // or getMethod will not match.
      getInvObjectsByPropertiesMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getInvObjectsByProperties", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), propertiesClass != null ? propertiesClass : (propertiesClass = loadClass("java.util.Properties")) });
      // An empty Class array selects the no-argument getInventoryManagerAPI.
      getInventoryManagerAPIMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getInventoryManagerAPI", new Class[0]);
      // Order is int, String, int, which matches how getInventoryObjects later builds its argument
      // array.
      getInventoryObjectsMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getInventoryObjects", new Class[] { Integer.TYPE, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE });
      getObjectByDNMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectByDN", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      getObjectsByMEIDMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectsByMEID", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      getObjectsByParentDNMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectsByParentDN", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE });
      getObjectsByParentKeyMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectsByParentKey", new Class[] { abstractMOClass != null ? abstractMOClass : (abstractMOClass = loadClass("com.fenterix.common.inventory.model.AbstractMO")) });
      getObjectsByTypeMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectsByType", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      // Same name as getObjectsByTypeMethod; only the extra two int parameters make getMethod pick
      // the ranged overload.
      getObjectsByTypeWithRangeMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectsByType", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE });
      getObjectsCountByParentDNMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectsCountByParentDN", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE });
      getObjectsSizeByTypeMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("getObjectsSizeByType", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      registerObserverMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("registerObserver", new Class[] { inventoryObserverClass != null ? inventoryObserverClass : (inventoryObserverClass = loadClass("com.fenterix.common.inventory.api.InventoryObserver")) });
      unregisterObserverMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("unregisterObserver", new Class[] { inventoryObserverClass != null ? inventoryObserverClass : (inventoryObserverClass = loadClass("com.fenterix.common.inventory.api.InventoryObserver")) });
      updateObjectMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("updateObject", new Class[] { abstractMOClass != null ? abstractMOClass : (abstractMOClass = loadClass("com.fenterix.common.inventory.model.AbstractMO")) });
      updateObjectsBatchMethod = (inventoryAPIClass != null ? inventoryAPIClass : (inventoryAPIClass = loadClass("com.fenterix.common.inventory.api.InventoryAPI")))
          .getMethod("updateObjectsBatch", new Class[] { listClass != null ? listClass : (listClass = loadClass("java.util.List")) });
    }
    catch (NoSuchMethodException localNoSuchMethodException) {
      // A static initializer may not throw a checked exception, so the failed lookup becomes an
      // Error; the class is then left unusable, and later attempts to use it fail with
      // NoClassDefFoundError.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }
  
  /**
   * The RemoteRef is kept by the RemoteStub superclass and read back as this.ref by every wrapper;
   * it carries the connection to the server-side object.
   */
  public InventoryFEAPIImpl_Stub(RemoteRef paramRemoteRef) {
    super(paramRemoteRef);
  }
  

  /**
   * Void operation: the value from invoke is discarded and only its exceptions matter to the
   * caller.
   */
  public void addInventoryEvent(InventoryEvent paramInventoryEvent)
    throws RemoteException
  {
    try
    {
      // The long literal is the operation hash that RemoteRef.invoke sends with the call; it must
      // stay paired with addInventoryEventMethod.
      this.ref.invoke(this, addInventoryEventMethod, new Object[] { paramInventoryEvent }, 7462126127382166462L);
      return;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      // Only RemoteException is declared, so any other checked exception from invoke is wrapped in
      // UnexpectedException, which is itself a RemoteException and keeps the original as its
      // cause.
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }
  
  public String addObject(AbstractMO paramAbstractMO) throws RemoteException
  {
    try {
      // invoke returns the server's result as Object; the cast restores the declared String type,
      // and a null result casts to null.
      Object localObject = this.ref.invoke(this, addObjectMethod, new Object[] { paramAbstractMO }, -5347608768200206834L);
      return (String)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }
  
  /**
   * The result comes back boxed, so it is unboxed to boolean; a null reply would throw
   * NullPointerException inside the try, which the RuntimeException catch rethrows.
   */
  public boolean addObjectsBatch(List paramList) throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, addObjectsBatchMethod, new Object[] { paramList }, -1346341569867172127L);
      return ((Boolean)localObject).booleanValue();
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  /**
   * Class.forName resolves the name through this class's defining loader; a missing class becomes
   * NoClassDefFoundError, keeping the message, because the static block that calls this cannot
   * throw checked exceptions.
   */
  static Class loadClass(String paramString) { try { return Class.forName(paramString); } catch (ClassNotFoundException localClassNotFoundException) {
    throw new NoClassDefFoundError(localClassNotFoundException.getMessage()); }
  }
  
  /**
   * Same forwarding pattern as addObject: one AbstractMO argument out, one String result cast
   * back.
   */
  public String deleteObject(AbstractMO paramAbstractMO)
    throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, deleteObjectMethod, new Object[] { paramAbstractMO }, -737603124705388538L);
      return (String)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }
  
  /**
   * Forwards the node-name String unchanged and casts the reply to String.
   */
  public String deleteObjectByNodeName(String paramString) throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, deleteObjectByNodeNameMethod, new Object[] { paramString }, 2000117228144858611L);
      return (String)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public String deleteObjectsByParentDN(String paramString, int paramInt) throws RemoteException
  {
    try
    {
      // The int has to be boxed because the argument array holds Objects; the Method's int
      // parameter type tells the remote side to read it back as a primitive.
      Object localObject = this.ref.invoke(this, deleteObjectsByParentDNMethod, new Object[] { paramString, new Integer(paramInt) }, -8481659475127644763L);
      return (String)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  /**
   * Java picks this overload or the String one by the argument's static type at compile time; this
   * one always sends getByDNAbstractMOMethod with its own hash.
   */
  public AbstractMO getByDN(AbstractMO paramAbstractMO) throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, getByDNAbstractMOMethod, new Object[] { paramAbstractMO }, -7041658196094250466L);
      return (AbstractMO)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  /**
   * A call such as getByDN("someDN") lands here, not in the AbstractMO overload, and sends
   * getByDNStringMethod with a different hash.
   */
  public AbstractMO getByDN(String paramString) throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, getByDNStringMethod, new Object[] { paramString }, 4235998759011229395L);
      return (AbstractMO)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public Vector getChildrenDNByParentKey(String paramString) throws RemoteException
  {
    try
    {
      // The reply is cast to Vector; a reply of any other type would raise ClassCastException,
      // which the first catch passes on unchanged.
      Object localObject = this.ref.invoke(this, getChildrenDNByParentKeyMethod, new Object[] { paramString }, 2494523622281634589L);
      return (Vector)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public List getInvObjectsByProperties(String paramString, Properties paramProperties) throws RemoteException
  {
    try
    {
      // Both arguments go across in the interface's parameter order, String first, then
      // Properties.
      Object localObject = this.ref.invoke(this, getInvObjectsByPropertiesMethod, new Object[] { paramString, paramProperties }, 8081471839038215558L);
      return (List)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public InventoryManager getInventoryManagerAPI() throws RemoteException
  {
    try
    {
      // A null argument array stands for a no-argument call; the returned InventoryManager is cast
      // straight from invoke's result.
      Object localObject = this.ref.invoke(this, getInventoryManagerAPIMethod, null, -6982048910602027695L);
      return (InventoryManager)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public List getInventoryObjects(int paramInt1, String paramString, int paramInt2) throws RemoteException
  {
    try
    {
      // Array order (int, String, int) must match the parameter classes given to getMethod for
      // getInventoryObjectsMethod, so the two ints cannot be swapped without the server reading
      // them in the wrong places.
      Object localObject = this.ref.invoke(this, getInventoryObjectsMethod, new Object[] { new Integer(paramInt1), paramString, new Integer(paramInt2) }, 9084345495116804797L);
      return (List)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public AbstractMO getObjectByDN(String paramString) throws RemoteException
  {
    try
    {
      // Single String out, AbstractMO cast back; a null reply comes through as null.
      Object localObject = this.ref.invoke(this, getObjectByDNMethod, new Object[] { paramString }, -7895572846663662138L);
      return (AbstractMO)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public Vector getObjectsByMEID(String paramString) throws RemoteException
  {
    try
    {
      // The reply is typed as Vector, the declared return type, not as the broader List used by
      // other queries here.
      Object localObject = this.ref.invoke(this, getObjectsByMEIDMethod, new Object[] { paramString }, 4258695130583094897L);
      return (Vector)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public Vector getObjectsByParentDN(String paramString, int paramInt) throws RemoteException
  {
    try
    {
      // The int second argument is boxed like in deleteObjectsByParentDN and sent after the parent
      // DN String.
      Object localObject = this.ref.invoke(this, getObjectsByParentDNMethod, new Object[] { paramString, new Integer(paramInt) }, 8231768162012796097L);
      return (Vector)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public Vector getObjectsByParentKey(AbstractMO paramAbstractMO) throws RemoteException
  {
    try
    {
      // The whole AbstractMO is sent as the argument, not a key string, and the matches come back
      // as a Vector.
      Object localObject = this.ref.invoke(this, getObjectsByParentKeyMethod, new Object[] { paramAbstractMO }, -6927326133169406642L);
      return (Vector)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public List getObjectsByType(String paramString) throws RemoteException
  {
    try
    {
      // The one-argument overload; it uses getObjectsByTypeMethod and its own hash, separate from
      // the ranged variant below.
      Object localObject = this.ref.invoke(this, getObjectsByTypeMethod, new Object[] { paramString }, -3103097873160012921L);
      return (List)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public List getObjectsByType(String paramString, int paramInt1, int paramInt2) throws RemoteException
  {
    try
    {
      // Both range ints are boxed and sent after the type String, in the order given to
      // getObjectsByTypeWithRangeMethod.
      Object localObject = this.ref.invoke(this, getObjectsByTypeWithRangeMethod, new Object[] { paramString, new Integer(paramInt1), new Integer(paramInt2) }, -8829684687392228294L);
      return (List)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public int getObjectsCountByParentDN(String paramString, int paramInt) throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, getObjectsCountByParentDNMethod, new Object[] { paramString, new Integer(paramInt) }, -5971369329073958733L);
      // The count comes back as an Integer and is unboxed; a null reply would throw
      // NullPointerException, which is rethrown as a RuntimeException.
      return ((Integer)localObject).intValue();
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public int getObjectsSizeByType(String paramString) throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, getObjectsSizeByTypeMethod, new Object[] { paramString }, -8330421918122499553L);
      // Same unboxing as getObjectsCountByParentDN: the remote Integer becomes the returned int.
      return ((Integer)localObject).intValue();
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  /**
   * The observer object is passed to invoke like any other argument; nothing is returned, so only
   * exceptions reach the caller.
   */
  public void registerObserver(InventoryObserver paramInventoryObserver) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, registerObserverMethod, new Object[] { paramInventoryObserver }, 5718163836544946829L);
      return;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  /**
   * Mirrors registerObserver with its own Method and hash; the reply value is ignored.
   */
  public void unregisterObserver(InventoryObserver paramInventoryObserver) throws RemoteException
  {
    try
    {
      this.ref.invoke(this, unregisterObserverMethod, new Object[] { paramInventoryObserver }, 8973344033947655125L);
      return;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public String updateObject(AbstractMO paramAbstractMO) throws RemoteException
  {
    try
    {
      // Sends the AbstractMO and casts the reply to String, in the same way as addObject and
      // deleteObject.
      Object localObject = this.ref.invoke(this, updateObjectMethod, new Object[] { paramAbstractMO }, 8375409412393585442L);
      return (String)localObject;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    } }
  
  public boolean updateObjectsBatch(List paramList) throws RemoteException
  {
    try
    {
      // The List goes across as a single argument and the Boolean reply is unboxed, as in
      // addObjectsBatch.
      Object localObject = this.ref.invoke(this, updateObjectsBatchMethod, new Object[] { paramList }, 5542493074728086905L);
      return ((Boolean)localObject).booleanValue();
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }
}
