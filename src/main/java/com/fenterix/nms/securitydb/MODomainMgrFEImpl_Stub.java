/*
 * Client-side RMI proxy for the remote MODomainMgr interface. Each stub method boxes any primitive
 * arguments, packs them in an Object array, and hands that array to the RemoteRef given at
 * construction, together with a reflective Method handle and a fixed long hash; it then casts the
 * returned object to the declared return type. The 81 Method handles are resolved once, in the
 * static initializer, from MODomainMgr by name and exact parameter types, using Class objects that
 * are looked up lazily and then cached. That initializer runs before any stub method can execute,
 * and it fails outright if a listed signature cannot be found. All methods share one exception
 * policy: runtime exceptions, RemoteException and, where declared, SQLException pass through
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Final, so the forwarding behaviour cannot be overridden. Implementing MODomainMgr lets callers
 * hold this object through the interface type. Every call on it becomes a round trip through the
 * inherited reference; none is answered locally.
 */
final public class MODomainMgrFEImpl_Stub extends RemoteStub implements MODomainMgr
{
  /**
   * The reference is stored by the RemoteStub superclass chain as the protected ref field, and
   * every method below calls invoke on that field. The stub keeps no other instance state, so
   * everything about reaching the server lives in that reference.
   */
  public MODomainMgrFEImpl_Stub(RemoteRef paramRemoteRef)
  {
    super(paramRemoteRef);
  }

  /**
   * Forwards to the remote assignMO(String, String, int) that assignMOMethod0 was resolved to. The
   * int is boxed into an Integer because invoke takes an Object array; the Method handle still
   * declares that parameter as primitive int. Nothing is returned, so success is signalled only by
   * the call finishing without an exception.
   */
  public void assignMO(String paramString1, String paramString2, int paramInt) throws RemoteException, SQLException
  {
    try
    {
      // The long constant is the method hash passed to RemoteRef.invoke to identify this exact
      // overload to the server. Each overload has its own value, and the value must stay paired
      // with the Method handle beside it.
      this.ref.invoke(this, assignMOMethod0, 
        new Object[] { paramString1, paramString2, new Integer(paramInt) }, 6411527880107350017L);
    }
    catch (RuntimeException localRuntimeException)
    {
      // Unchecked exceptions, including ones the server threw that come back through invoke, are
      // rethrown untouched. This clause comes first so that the final Exception clause cannot wrap
      // them.
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      // RemoteException covers transport and marshalling failures. This method declares it, so it
      // is passed on as is.
      throw localRemoteException;
    }
    catch (SQLException localSQLException)
    {
      // SQLException is the one application exception this signature declares, so the instance
      // delivered from the remote call is rethrown to the caller unchanged.
      throw localSQLException;
    }
    catch (Exception localException)
    {
      // RemoteRef.invoke is declared to throw Exception, so any checked exception outside the
      // declared list ends here. It is wrapped in UnexpectedException, which is itself a
      // RemoteException, keeping the method within its throws clause while keeping the original as
      // the detail.
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }
  /**
   * Overload taking a List where the first form takes an int. It resolves through assignMOMethod1,
   * declared as String, String, List, so the List is placed in the array without boxing. Any List
   * implementation compiles here, but its contents must be marshalable for the call to leave the
   * client.
   */
  public void assignMO(String paramString1, String paramString2, List paramList) throws RemoteException, SQLException {
    try {
      // This hash differs from the int overload's, which is how the server tells apart two
      // assignMO variants that both begin with two Strings.
      this.ref.invoke(this, assignMOMethod1, new Object[] { paramString1, paramString2, paramList }, -1551444861155951502L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      // Without this clause a checked exception the signature does not declare would have nowhere
      // to go; the wrapper carries it to the caller as a RemoteException.
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Third assignMO overload, chosen by argument types at compile time: a Vector, then a String,
   * then an int boxed to Integer. The values are matched to parameters by position, so the array
   * order must follow the Vector, String, Integer.TYPE order used in the lookup for
   * assignMOMethod2.
   */
  public void assignMO(Vector paramVector, String paramString, int paramInt) throws RemoteException, SQLException {
    try {
      this.ref.invoke(this, assignMOMethod2, 
        new Object[] { paramVector, paramString, new Integer(paramInt) }, -6334990286699442938L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Both ints are boxed separately and stored in declaration order. Because both slots are int,
   * swapping the two Integers would still marshal without a type error but would reach the server
   * as swapped arguments.
   */
  public void assignMOD(int paramInt1, int paramInt2) throws RemoteException, SQLException {
    try {
      this.ref.invoke(this, assignMODMethod3, new Object[] { new Integer(paramInt1), new Integer(paramInt2) }, -8164166835228136624L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Two arguments of the same type again, so their position in the array is the only thing that
   * tells them apart on the remote side. The handle is assignMODMethod4, found with MODomain
   * listed twice.
   */
  public void assignMOD(MODomain paramMODomain1, MODomain paramMODomain2) throws RemoteException, SQLException {
    try {
      this.ref.invoke(this, assignMODMethod4, new Object[] { paramMODomain1, paramMODomain2 }, -4278558664202560769L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Returns a primitive boolean, so the Object result is cast to Boolean and unwrapped. A null
   * result would throw NullPointerException and a result of another type would throw
   * ClassCastException. Because the cast sits inside the try, both are rethrown by the
   * RuntimeException clause rather than wrapped.
   */
  public boolean checkMODDel(int paramInt, Vector paramVector) throws RemoteException, SQLException {
    try {
      // The int is boxed and the Vector is passed as given, in the order resolved for
      // checkMODDelMethod5: primitive int first, then Vector.
      Object localObject = this.ref.invoke(this, checkMODDelMethod5, new Object[] { new Integer(paramInt), paramVector }, -1854574164518249476L);
      return ((Boolean)localObject).booleanValue();
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Four-argument overload with two ints around two Strings, each int boxed in its own position.
   * The result is cast to MODomain; a null from the server passes that cast and reaches the caller
   * as null.
   */
  public MODomain createMODomain(int paramInt1, String paramString1, String paramString2, int paramInt2) throws RemoteException, SQLException {
    try {
      // The array is built inline in Integer, String, String, Integer order, matching the
      // Integer.TYPE, String, String, Integer.TYPE lookup for createMODomainMethod6.
      Object localObject = this.ref.invoke(this, createMODomainMethod6, 
        new Object[] { 
        new Integer(paramInt1), paramString1, 
        paramString2, new Integer(paramInt2) }, 1639968933505249919L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }
  /**
   * Single-argument overload resolved as createMODomainMethod7. The MODomain goes straight into
   * the array because no boxing is needed, and the object returned by invoke is what the caller
   * receives.
   */
  public MODomain createMODomain(MODomain paramMODomain) throws RemoteException, SQLException {
    try {
      Object localObject = this.ref.invoke(this, createMODomainMethod7, new Object[] { paramMODomain }, 4674367563433282254L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Overload taking a String, a MODomain and a List, bound to createMODomainMethod8 by exactly
   * those declared types. Passing a subclass of MODomain or an ArrayList still reaches this remote
   * method, because the handle was fixed by declared types, not by the runtime types of the
   * arguments.
   */
  public MODomain createMODomain(String paramString, MODomain paramMODomain, List paramList) throws RemoteException, SQLException {
    try {
      Object localObject = this.ref.invoke(this, createMODomainMethod8, new Object[] { paramString, paramMODomain, paramList }, 6460531934153247834L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * The MODomainInfo overload. Apart from updateMODomainMethod80, it is the only lookup that needs
   * the cached MODomainInfo class.
   */
  public MODomain createMODomain(String paramString, MODomainInfo paramMODomainInfo) throws RemoteException, SQLException {
    try {
      Object localObject = this.ref.invoke(this, createMODomainMethod9, 
        new Object[] { 
        paramString, paramMODomainInfo }, 7284494792769341088L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Void call taking a single int, boxed to Integer. The result of invoke is discarded, so a
   * caller learns of failure only through the exceptions below.
   */
  public void deleteMODomain(int paramInt) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, deleteMODomainMethod10, new Object[] { new Integer(paramInt) }, -2497903108400821513L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * MODomain overload of the same name. Java chooses between this and the int version at compile
   * time, and each choice leads to its own Method handle and hash.
   */
  public void deleteMODomain(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, deleteMODomainMethod11, new Object[] { paramMODomain }, -3480313087058624078L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * A String followed by two ints, each boxed. The two Integers share a type, so the remote side
   * relies on their order in the array, which matches the String, int, int lookup for
   * deleteOneMODomainMethod12.
   */
  public void deleteOneMODomain(String paramString, int paramInt1, int paramInt2) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, deleteOneMODomainMethod12, 
        new Object[] { 
        paramString, new Integer(paramInt1), new Integer(paramInt2) }, -1868692139398599352L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Takes no arguments, so null is passed as the argument array, matching the empty Class array
   * used when its Method was looked up. The result is cast to a two-dimensional String array.
   */
  public String[][] getAllUNMSSysID() throws RemoteException, SQLException
  {
    try {
      // Invoke and cast share one line. A result that is not a String[][] fails the cast with
      // ClassCastException, which the RuntimeException clause on the same line rethrows.
      Object localObject = this.ref.invoke(this, getAllUNMSSysIDMethod13, null, 8940771216552539476L); return (String[][])localObject; } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Returns MODomain[]. The cast is to that exact array type, so an array whose runtime type is
   * Object[] fails it even when every element is a MODomain.
   */
  public MODomain[] getAssignedMOD(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getAssignedMODMethod14, new Object[] { new Integer(paramInt) }, -3988344965223004562L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain overload of getAssignedMOD, bound to getAssignedMODMethod15. The argument goes into
   * the array unchanged, and the result gets the same MODomain[] cast as the int form.
   */
  public MODomain[] getAssignedMOD(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getAssignedMODMethod15, new Object[] { paramMODomain }, 601312124961796083L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Two Strings in declaration order. As with the other same-typed pairs, swapping them compiles
   * and marshals but changes what the server receives. The result is a raw Vector, and its element
   * type is not checked here.
   */
  public Vector getDomainByUser(String paramString1, String paramString2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getDomainByUserMethod16, 
        new Object[] { 
        paramString1, paramString2 }, -3387768414055500912L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Returns an int array. Primitive arrays are objects, so unlike the single int results no
   * unboxing is needed and the cast to int[] is enough; null passes through.
   */
  public int[] getDomainIdByMO(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getDomainIdByMOMethod17, new Object[] { paramString }, 9163829802654582330L);
      return ((int[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * One-String overload returning a raw Vector. It is bound to getDomainIdByUserMethod18, while
   * the String-plus-int form uses Method19, and each has its own hash.
   */
  public Vector getDomainIdByUser(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getDomainIdByUserMethod18, new Object[] { paramString }, 9063664654975427147L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * The int is boxed to Integer for the array, but the handle declares Integer.TYPE. That
   * primitive lookup is what matches this overload instead of any form taking an Integer object.
   */
  public Vector getDomainIdByUser(String paramString, int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getDomainIdByUserMethod19, new Object[] { paramString, new Integer(paramInt) }, -4401677624390084558L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Single String in, raw Vector out. The cast to Vector accepts null and any Vector subclass the
   * server sends.
   */
  public Vector getLogicalDomainIdByUser(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getLogicalDomainIdByUserMethod20, new Object[] { paramString }, 4542229416809785109L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * A boxed int in, a List out. The static type is the List interface, so any List implementation
   * that comes back passes the cast.
   */
  public List getMOListForLogical(int paramInt) throws RemoteException, SQLException {
    try {
      Object localObject = this.ref.invoke(this, getMOListForLogicalMethod21, new Object[] { new Integer(paramInt) }, -8744615759911798445L);
      return ((List)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Returns a Swing DefaultMutableTreeNode as the single return value of invoke. Whatever nodes
   * hang from it arrive as part of that one object rather than through further calls.
   */
  public DefaultMutableTreeNode getMOTree(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getMOTreeMethod22, new Object[] { paramString }, 6425566006834372897L);
      return ((DefaultMutableTreeNode)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Five-argument overload returning CheckTreeNode. The boolean is sent as the shared Boolean.TRUE
   * or Boolean.FALSE constant, so no new Boolean is created per call.
   */
  public CheckTreeNode getMOTree(String paramString1, String paramString2, String paramString3, Vector paramVector, boolean paramBoolean) throws RemoteException, SQLException
  {
    try {
      // Argument order follows the lookup for getMOTreeMethod23: three Strings, then the Vector,
      // then the boolean declared as Boolean.TYPE.
      Object localObject = this.ref.invoke(this, getMOTreeMethod23, 
        new Object[] { 
        paramString1, paramString2, paramString3, 
        paramVector, paramBoolean ? Boolean.TRUE : Boolean.FALSE }, -5256839183483095206L);
      return ((CheckTreeNode)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Same shape as the five-argument form but with one String fewer. Both end in a Vector and a
   * boolean, so the number of leading Strings alone decides which Method and hash this call uses.
   */
  public CheckTreeNode getMOTree(String paramString1, String paramString2, Vector paramVector, boolean paramBoolean) throws RemoteException, SQLException
  {
    try {
      // Three leading objects then the Boolean constant, in the String, String, Vector,
      // Boolean.TYPE order resolved for getMOTreeMethod24.
      Object localObject = this.ref.invoke(this, getMOTreeMethod24, 
        new Object[] { 
        paramString1, paramString2, paramVector, 
        paramBoolean ? Boolean.TRUE : Boolean.FALSE }, 5903779261577406873L);
      return ((CheckTreeNode)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * No-argument call with a null argument array. The String[] result is cast on the same line as
   * invoke.
   */
  public String[] getMOTypes() throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getMOTypesMethod25, null, 6319664033573465747L); return ((String[])localObject); } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * One String in, one String out. A null return from the server passes the cast and goes back to
   * the caller as null.
   */
  public String getNESysID(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getNESysIDMethod26, new Object[] { paramString }, -953024493166618502L);
      return ((String)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Declares only RemoteException, so this method has no SQLException clause. If the server
   * reports a SQLException, it falls to the final clause and reaches the caller wrapped in
   * UnexpectedException.
   */
  public Vector getNETypes() throws RemoteException {
    try {
      Object localObject = this.ref.invoke(this, getNETypesMethod27, null, -3312102506858149771L); return ((Vector)localObject); } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      // Here the wrapper also takes in SQLException, since that exception is not in this method's
      // throws list.
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Takes and returns MODomain arrays. The array is stored as the single element of the argument
   * array rather than spread into it, so the remote method receives one MODomain[] parameter. Its
   * Method was resolved with the array class, loaded by its JVM descriptor name.
   */
  public MODomain[] getNoRelationsMOD(MODomain[] paramArrayOfMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getNoRelationsMODMethod28, new Object[] { paramArrayOfMODomain }, -8069541701284990622L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * String in, Vector out, bound to getPhysicalDomainIdByUserMethod29. It has the same shape as
   * getLogicalDomainIdByUser but a different Method and hash, so the two never reach the same
   * remote method.
   */
  public Vector getPhysicalDomainIdByUser(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getPhysicalDomainIdByUserMethod29, new Object[] { paramString }, -8661247534193034743L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * The int is boxed and a raw List comes back. Its elements are neither typed nor checked here,
   * so a caller that casts them gets any ClassCastException.
   */
  public List getRoles(int paramInt) throws RemoteException, SQLException {
    try {
      Object localObject = this.ref.invoke(this, getRolesMethod30, new Object[] { new Integer(paramInt) }, 4021145800296556610L);
      return ((List)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * The Integer result is unboxed with intValue(). A null result would raise NullPointerException,
   * which the RuntimeException clause rethrows unchanged rather than wrapping.
   */
  public int getRowCount(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getRowCountMethod31, new Object[] { paramString }, 2521237050886696170L);
      return ((Integer)localObject).intValue();
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * String in, raw Map out. The Map is returned exactly as invoke delivers it, with no copying or
   * wrapping.
   */
  public Map getSelectedGroups(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getSelectedGroupsMethod32, new Object[] { paramString }, 4756267622635043419L);
      return ((Map)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * No arguments and, like getNETypes, no SQLException in the throws list. Only runtime and remote
   * exceptions pass through directly; any other checked exception is wrapped.
   */
  public List getSupportedNESourceTypes() throws RemoteException {
    try {
      Object localObject = this.ref.invoke(this, getSupportedNESourceTypesMethod33, null, 8851817384599020068L); return ((List)localObject); } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Int overload returning MODomain[], the counterpart of getAssignedMOD(int) with its own Method
   * handle, getUNAssignedMODMethod34, and its own hash.
   */
  public MODomain[] getUNAssignedMOD(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getUNAssignedMODMethod34, new Object[] { new Integer(paramInt) }, -146020913008764419L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain overload bound to getUNAssignedMODMethod35. It builds a one-element argument array
   * and casts the result to MODomain[].
   */
  public MODomain[] getUNAssignedMOD(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getUNAssignedMODMethod35, new Object[] { paramMODomain }, -1013075284605406990L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Two Strings, Vector result. No null or empty checks happen here; the Strings reach the server
   * in declaration order exactly as given.
   */
  public Vector getUNMSMOList(String paramString1, String paramString2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getUNMSMOListMethod36, new Object[] { paramString1, paramString2 }, -7885122593362353095L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * No-argument call returning a Vector, passing null for the arguments as the other parameterless
   * methods do.
   */
  public Vector getUNMSMOTreeList() throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getUNMSMOTreeListMethod37, null, -6313445988857122362L); return ((Vector)localObject); } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * One String in, String[] out, with invoke and cast on one line. A result of any other array
   * type fails the cast.
   */
  public String[] getUNMSNETypeList(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, getUNMSNETypeListMethod38, new Object[] { paramString }, 8792684254548766051L); return ((String[])localObject); } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * The Boolean result is unwrapped as in checkMODDel, but this method declares only
   * RemoteException. A remote SQLException would therefore arrive wrapped in UnexpectedException,
   * and a null result would surface as NullPointerException.
   */
  public boolean isIncludeGlobalDomain(String paramString) throws RemoteException {
    try {
      Object localObject = this.ref.invoke(this, isIncludeGlobalDomainMethod39, new Object[] { paramString }, -3480868510346991329L);
      return ((Boolean)localObject).booleanValue();
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * String in, a single MODomain out. readMODomain(String) takes the same argument type but
   * returns an array, and Java cannot overload on return type alone, so this variant carries a
   * different name.
   */
  public MODomain readAMODomain(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readAMODomainMethod40, new Object[] { paramString }, 1557700321522937468L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Int overload of readMO returning a raw List. A fresh Integer wrapper is created on every call.
   */
  public List readMO(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMOMethod41, new Object[] { new Integer(paramInt) }, -48617510901346369L);
      return ((List)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain overload of readMO, bound to readMOMethod42. Its result is cast to List like the int
   * form's.
   */
  public List readMO(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMOMethod42, new Object[] { paramMODomain }, 1198960063072452762L);
      return ((List)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Int overload returning a single MODomain, while the String overloads below return arrays. The
   * return type is fixed per overload, so each casts differently.
   */
  public MODomain readMODomain(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainMethod43, new Object[] { new Integer(paramInt) }, 7850782907088668202L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Returns MODomain[] for a String argument and is bound to readMODomainMethod44.
   */
  public MODomain[] readMODomain(String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainMethod44, new Object[] { paramString }, -7233249881624317175L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * A String plus two boxed ints. The two Integers cannot be told apart by type, so their order
   * must match the String, int, int lookup for readMODomainMethod45.
   */
  public MODomain[] readMODomain(String paramString, int paramInt1, int paramInt2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainMethod45, 
        new Object[] { 
        paramString, new Integer(paramInt1), new Integer(paramInt2) }, -7826652570258485955L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * First of four readMODomainInfo overloads. They differ in whether the second argument is an int
   * or a String and in whether a trailing boolean follows, and each resolves to its own Method
   * handle, numbered 46 to 49, and its own hash.
   */
  public MODomainInfo readMODomainInfo(String paramString, int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainInfoMethod46, new Object[] { paramString, new Integer(paramInt) }, 6867706967640307011L);
      return ((MODomainInfo)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Adds a trailing boolean, sent as one of the two shared Boolean constants after the boxed int.
   */
  public MODomainInfo readMODomainInfo(String paramString, int paramInt, boolean paramBoolean) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainInfoMethod47, 
        new Object[] { 
        paramString, new Integer(paramInt), paramBoolean ? Boolean.TRUE : Boolean.FALSE }, -1605913851583847471L);
      return ((MODomainInfo)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Two-String variant bound to readMODomainInfoMethod48. The result is cast to MODomainInfo, and
   * null passes through.
   */
  public MODomainInfo readMODomainInfo(String paramString1, String paramString2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainInfoMethod48, new Object[] { paramString1, paramString2 }, 1155899260475537551L);
      return ((MODomainInfo)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Two Strings and a boolean, bound to readMODomainInfoMethod49. The boolean is placed last,
   * matching Boolean.TYPE at the end of its lookup.
   */
  public MODomainInfo readMODomainInfo(String paramString1, String paramString2, boolean paramBoolean) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainInfoMethod49, 
        new Object[] { 
        paramString1, paramString2, paramBoolean ? Boolean.TRUE : Boolean.FALSE }, -3624361016031960311L);
      return ((MODomainInfo)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Returns a raw List. This overload ends in an int, boxed to Integer, which sets it apart from
   * the boolean-ending form below.
   */
  public List readMODomainInfos(String paramString1, String paramString2, int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainInfosMethod50, 
        new Object[] { 
        paramString1, paramString2, new Integer(paramInt) }, 526718974307094026L);
      return ((List)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * The boolean-ending overload, bound to readMODomainInfosMethod51. Apart from the last argument,
   * it is built the same way as the int form.
   */
  public List readMODomainInfos(String paramString1, String paramString2, boolean paramBoolean) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainInfosMethod51, 
        new Object[] { 
        paramString1, paramString2, paramBoolean ? Boolean.TRUE : Boolean.FALSE }, -3666331863429690387L);
      return ((List)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Four arguments, with the boolean before the int both in this array and in the lookup for
   * readMODomainInfosMethod52. Swapping them would not match that order.
   */
  public List readMODomainInfos(String paramString1, String paramString2, boolean paramBoolean, int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMODomainInfosMethod52, 
        new Object[] { 
        paramString1, paramString2, paramBoolean ? Boolean.TRUE : Boolean.FALSE, new Integer(paramInt) }, 4658642026639434385L);
      return ((List)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * A boxed int and a String, in that order, returning a raw Vector through readMONameMethod53.
   */
  public Vector readMOName(int paramInt, String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMONameMethod53, new Object[] { new Integer(paramInt), paramString }, -2069311757171222440L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain-first overload of readMOName, using readMONameMethod54. The result is cast to Vector
   * like the int form's.
   */
  public Vector readMOName(MODomain paramMODomain, String paramString) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMONameMethod54, new Object[] { paramMODomain, paramString }, 5957010078620616305L);
      return ((Vector)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Single boxed int, MODomain[] result, through readMasterMODsMethod55.
   */
  public MODomain[] readMasterMODs(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMasterMODsMethod55, new Object[] { new Integer(paramInt) }, -6896194026964262276L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Three boxed ints of identical type. A caller passing them in the wrong order gets no error
   * from this stub, because only their position tells the server which is which.
   */
  public MODomain[] readMasterMODs(int paramInt1, int paramInt2, int paramInt3) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMasterMODsMethod56, 
        new Object[] { 
        new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3) }, 3069632045942413827L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain overload of readMasterMODs, with a one-element array and a MODomain[] cast on the
   * result.
   */
  public MODomain[] readMasterMODs(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMasterMODsMethod57, new Object[] { paramMODomain }, 7447158089810814307L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * A MODomain followed by two boxed ints, matching the MODomain, int, int lookup for
   * readMasterMODsMethod58.
   */
  public MODomain[] readMasterMODs(MODomain paramMODomain, int paramInt1, int paramInt2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readMasterMODsMethod58, 
        new Object[] { 
        paramMODomain, new Integer(paramInt1), new Integer(paramInt2) }, -7304102866202689620L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Single-int form of readSlaveMODs. It has the same argument shape as readMasterMODs(int) but
   * its own handle, readSlaveMODsMethod59, and its own hash.
   */
  public MODomain[] readSlaveMODs(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readSlaveMODsMethod59, new Object[] { new Integer(paramInt) }, 4827080640981758346L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Three ints boxed in order. As with the master variant, nothing here checks or labels them
   * beyond their array position.
   */
  public MODomain[] readSlaveMODs(int paramInt1, int paramInt2, int paramInt3) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readSlaveMODsMethod60, 
        new Object[] { 
        new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3) }, -818791473005553295L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain form, bound to readSlaveMODsMethod61 and returning MODomain[].
   */
  public MODomain[] readSlaveMODs(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readSlaveMODsMethod61, new Object[] { paramMODomain }, -8205474111383101954L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * A MODomain plus two boxed ints, mirroring readMasterMODs(MODomain, int, int) but dispatched
   * through readSlaveMODsMethod62.
   */
  public MODomain[] readSlaveMODs(MODomain paramMODomain, int paramInt1, int paramInt2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readSlaveMODsMethod62, 
        new Object[] { 
        paramMODomain, new Integer(paramInt1), new Integer(paramInt2) }, 5712318386074925612L);
      return ((MODomain[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Returns UserGroup[]. The cast requires that exact array type, and a null result passes
   * through.
   */
  public UserGroup[] readUserGroup(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUserGroupMethod63, new Object[] { new Integer(paramInt) }, -107778224830086778L);
      return ((UserGroup[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Three boxed ints, the same argument layout as the three-int read methods above, bound to
   * readUserGroupMethod64.
   */
  public UserGroup[] readUserGroup(int paramInt1, int paramInt2, int paramInt3) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUserGroupMethod64, 
        new Object[] { 
        new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3) }, 4941021950191183650L);
      return ((UserGroup[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain overload of readUserGroup, using readUserGroupMethod65.
   */
  public UserGroup[] readUserGroup(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUserGroupMethod65, new Object[] { paramMODomain }, 5589639817367042987L);
      return ((UserGroup[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * A MODomain plus two ints, boxed and placed after it, through readUserGroupMethod66.
   */
  public UserGroup[] readUserGroup(MODomain paramMODomain, int paramInt1, int paramInt2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUserGroupMethod66, 
        new Object[] { 
        paramMODomain, new Integer(paramInt1), new Integer(paramInt2) }, 5833020325703434929L);
      return ((UserGroup[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Returns Users[]. It follows the same four-overload pattern as readUserGroup, beginning with a
   * single boxed int.
   */
  public Users[] readUsers(int paramInt) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUsersMethod67, new Object[] { new Integer(paramInt) }, -6981758016952401121L);
      return ((Users[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Three boxed ints through readUsersMethod68. Their order is significant only by position.
   */
  public Users[] readUsers(int paramInt1, int paramInt2, int paramInt3) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUsersMethod68, 
        new Object[] { 
        new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3) }, 5177139069962538751L);
      return ((Users[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomain overload of readUsers, bound to readUsersMethod69.
   */
  public Users[] readUsers(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUsersMethod69, new Object[] { paramMODomain }, -1143335158762241209L);
      return ((Users[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * A MODomain and two boxed ints, resolved as readUsersMethod70, returning Users[].
   */
  public Users[] readUsers(MODomain paramMODomain, int paramInt1, int paramInt2) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, readUsersMethod70, 
        new Object[] { 
        paramMODomain, new Integer(paramInt1), new Integer(paramInt2) }, -4288759663352860028L);
      return ((Users[])localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Void call taking a String and a boxed int. The result of invoke is ignored, so the call
   * completes silently when the server raises nothing.
   */
  public void removeAllMO(String paramString, int paramInt) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, removeAllMOMethod71, 
        new Object[] { paramString, new Integer(paramInt) }, 1891714732760246550L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Two-String removeMO. Both arguments have the same type and go in declaration order, and
   * nothing is returned.
   */
  public void removeMO(String paramString1, String paramString2) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, removeMOMethod72, new Object[] { paramString1, paramString2 }, -7330371609425254258L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Adds a trailing int, boxed, to the two-String form; it is bound to removeMOMethod73 and has
   * its own hash.
   */
  public void removeMO(String paramString1, String paramString2, int paramInt) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, removeMOMethod73, 
        new Object[] { paramString1, paramString2, new Integer(paramInt) }, -2472884432880898319L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Vector-first overload of removeMO, parallel to assignMO(Vector, String, int) but dispatched
   * through removeMOMethod74.
   */
  public void removeMO(Vector paramVector, String paramString, int paramInt) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, removeMOMethod74, 
        new Object[] { paramVector, paramString, new Integer(paramInt) }, 5068326819277616057L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Two boxed ints. As in assignMOD(int, int), their meaning at the server depends entirely on
   * their order.
   */
  public void removeMOD(int paramInt1, int paramInt2) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, removeMODMethod75, new Object[] { new Integer(paramInt1), new Integer(paramInt2) }, -3141050161266256216L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Two MODomain arguments through removeMODMethod76. Nothing is returned, and failures arrive
   * only as exceptions.
   */
  public void removeMOD(MODomain paramMODomain1, MODomain paramMODomain2) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, removeMODMethod76, new Object[] { paramMODomain1, paramMODomain2 }, -5312835719900597202L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Five arguments: two boxed ints, two Strings, then a third boxed int. The order must follow the
   * int, int, String, String, int lookup for updateMODomainMethod77.
   */
  public void updateMODomain(int paramInt1, int paramInt2, String paramString1, String paramString2, int paramInt3) throws RemoteException, SQLException
  {
    try {
      // The array is written over several lines, but its element order is exactly the declaration
      // order of this method's parameters.
      this.ref.invoke(this, updateMODomainMethod77, 
        new Object[] { 
        new Integer(paramInt1), new Integer(paramInt2), paramString1, 
        paramString2, new Integer(paramInt3) }, 5701008689503326779L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Void MODomain overload of updateMODomain. Unlike the two overloads that follow, it returns
   * nothing.
   */
  public void updateMODomain(MODomain paramMODomain) throws RemoteException, SQLException
  {
    try {
      this.ref.invoke(this, updateMODomainMethod78, new Object[] { paramMODomain }, 5492615526015880259L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Returns a MODomain, unlike the two void overloads above. It is bound to updateMODomainMethod79
   * with String, MODomain, List parameters.
   */
  public MODomain updateMODomain(String paramString, MODomain paramMODomain, List paramList) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, updateMODomainMethod79, 
        new Object[] { 
        paramString, paramMODomain, paramList }, 2212793604075039468L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * MODomainInfo overload returning a MODomain. It is the second user of the cached MODomainInfo
   * class, besides createMODomainMethod9.
   */
  public MODomain updateMODomain(String paramString, MODomainInfo paramMODomainInfo) throws RemoteException, SQLException
  {
    try {
      Object localObject = this.ref.invoke(this, updateMODomainMethod80, 
        new Object[] { 
        paramString, paramMODomainInfo }, 2393255289269574634L);
      return ((MODomain)localObject);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException) {
      throw localRemoteException;
    }
    catch (SQLException localSQLException) {
      throw localSQLException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException); 
    }
  }

  /**
   * Within this class it is called only from the static initializer's lazy Class lookups. A
   * missing class becomes NoClassDefFoundError carrying the original message. That is an Error, so
   * the initializer's NoSuchMethodException handler does not catch it, and class initialization
   * fails.
   */
  static Class classForName(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * RemoteStub makes the stub serializable, so the stub itself can travel between JVMs. This fixed
   * value keeps its serialized form version-compatible.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Each Method field holds one MODomainMgr method and is set once in the static initializer, then
   * read by the matching stub method. The numeric suffix only separates overloads and follows the
   * order in which the methods appear.
   */
  private static Method assignMOMethod0;
  private static Method assignMOMethod1;
  private static Method assignMOMethod2;
  private static Method assignMODMethod3;
  private static Method assignMODMethod4;
  private static Method checkMODDelMethod5;
  private static Method createMODomainMethod6;
  private static Method createMODomainMethod7;
  private static Method createMODomainMethod8;
  private static Method createMODomainMethod9;
  private static Method deleteMODomainMethod10;
  private static Method deleteMODomainMethod11;
  private static Method deleteOneMODomainMethod12;
  private static Method getAllUNMSSysIDMethod13;
  private static Method getAssignedMODMethod14;
  private static Method getAssignedMODMethod15;
  private static Method getDomainByUserMethod16;
  private static Method getDomainIdByMOMethod17;
  private static Method getDomainIdByUserMethod18;
  private static Method getDomainIdByUserMethod19;
  private static Method getLogicalDomainIdByUserMethod20;
  private static Method getMOListForLogicalMethod21;
  private static Method getMOTreeMethod22;
  private static Method getMOTreeMethod23;
  private static Method getMOTreeMethod24;
  private static Method getMOTypesMethod25;
  private static Method getNESysIDMethod26;
  private static Method getNETypesMethod27;
  /**
   * The one handle whose lookup takes an array type, MODomain[], which is why a separate array
   * Class cache exists below.
   */
  private static Method getNoRelationsMODMethod28;
  private static Method getPhysicalDomainIdByUserMethod29;
  private static Method getRolesMethod30;
  private static Method getRowCountMethod31;
  private static Method getSelectedGroupsMethod32;
  private static Method getSupportedNESourceTypesMethod33;
  private static Method getUNAssignedMODMethod34;
  private static Method getUNAssignedMODMethod35;
  private static Method getUNMSMOListMethod36;
  private static Method getUNMSMOTreeListMethod37;
  private static Method getUNMSNETypeListMethod38;
  private static Method isIncludeGlobalDomainMethod39;
  private static Method readAMODomainMethod40;
  private static Method readMOMethod41;
  private static Method readMOMethod42;
  private static Method readMODomainMethod43;
  private static Method readMODomainMethod44;
  private static Method readMODomainMethod45;
  private static Method readMODomainInfoMethod46;
  private static Method readMODomainInfoMethod47;
  private static Method readMODomainInfoMethod48;
  private static Method readMODomainInfoMethod49;
  private static Method readMODomainInfosMethod50;
  private static Method readMODomainInfosMethod51;
  private static Method readMODomainInfosMethod52;
  private static Method readMONameMethod53;
  private static Method readMONameMethod54;
  private static Method readMasterMODsMethod55;
  private static Method readMasterMODsMethod56;
  private static Method readMasterMODsMethod57;
  private static Method readMasterMODsMethod58;
  private static Method readSlaveMODsMethod59;
  private static Method readSlaveMODsMethod60;
  private static Method readSlaveMODsMethod61;
  private static Method readSlaveMODsMethod62;
  private static Method readUserGroupMethod63;
  private static Method readUserGroupMethod64;
  private static Method readUserGroupMethod65;
  private static Method readUserGroupMethod66;
  private static Method readUsersMethod67;
  private static Method readUsersMethod68;
  private static Method readUsersMethod69;
  private static Method readUsersMethod70;
  private static Method removeAllMOMethod71;
  private static Method removeMOMethod72;
  private static Method removeMOMethod73;
  private static Method removeMOMethod74;
  private static Method removeMODMethod75;
  private static Method removeMODMethod76;
  private static Method updateMODomainMethod77;
  private static Method updateMODomainMethod78;
  private static Method updateMODomainMethod79;
  private static Method updateMODomainMethod80;
  /**
   * Lazily filled Class caches. Each starts null and is set the first time the initializer's
   * ternary meets it, so each class is looked up by name once even though it appears many times.
   * These fields have package access, not private.
   */
  static Class class$com$fenterix$nms$securitydb$MODomainMgr;
  static Class class$java$lang$String;
  static Class class$java$util$List;
  static Class class$java$util$Vector;
  static Class class$com$fenterix$nms$securitydb$MODomain;
  static Class class$com$fenterix$nms$securitydb$MODomainInfo;
  /**
   * Class for MODomain[] rather than MODomain, looked up with the JVM array descriptor name. Only
   * getNoRelationsMOD's parameter needs it.
   */
  static Class array$Lcom$fenterix$nms$securitydb$MODomain;
  // Resolves the remote interface methods invoked through the stub
  static
  {
    // Runs once, during class initialization, before any stub method can execute, so each Method
    // field is already non-null when a stub method reads it. If this block throws, the class
    // cannot be used at all.
    try
    {
      // Each line below follows this pattern: take the MODomainMgr class, cached after this first
      // line, then ask for a public method by name and exact parameter classes. Integer.TYPE and
      // Boolean.TYPE stand for primitive int and boolean, so if the interface changed int to
      // Integer, this lookup would throw.
      assignMOMethod0 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMO", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      assignMOMethod1 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMO", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$util$List != null ? class$java$util$List : (class$java$util$List = classForName("java.util.List"))) });
      assignMOMethod2 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMO", new Class[] { (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = classForName("java.util.Vector"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      assignMODMethod3 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMOD", new Class[] { Integer.TYPE, Integer.TYPE });
      assignMODMethod4 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMOD", new Class[] { (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))) });
      checkMODDelMethod5 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("checkMODDel", new Class[] { Integer.TYPE, (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = classForName("java.util.Vector"))) });
      createMODomainMethod6 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { Integer.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      createMODomainMethod7 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      createMODomainMethod8 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), (class$java$util$List != null ? class$java$util$List : (class$java$util$List = classForName("java.util.List"))) });
      createMODomainMethod9 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), class$com$fenterix$nms$securitydb$MODomainInfo != null ? class$com$fenterix$nms$securitydb$MODomainInfo : (class$com$fenterix$nms$securitydb$MODomainInfo = classForName("com.fenterix.nms.securitydb.MODomainInfo")) });
      deleteMODomainMethod10 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("deleteMODomain", new Class[] { Integer.TYPE });
      deleteMODomainMethod11 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("deleteMODomain", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      deleteOneMODomainMethod12 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("deleteOneMODomain", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE, Integer.TYPE });
      // new Class[0] selects the no-argument getAllUNMSSysID, and the stub method passes null as
      // its arguments to match.
      getAllUNMSSysIDMethod13 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getAllUNMSSysID", new Class[0]);
      getAssignedMODMethod14 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getAssignedMOD", new Class[] { Integer.TYPE });
      getAssignedMODMethod15 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getAssignedMOD", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      getDomainByUserMethod16 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainByUser", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) });
      getDomainIdByMOMethod17 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainIdByMO", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      getDomainIdByUserMethod18 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainIdByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      getDomainIdByUserMethod19 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainIdByUser", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      getLogicalDomainIdByUserMethod20 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getLogicalDomainIdByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      getMOListForLogicalMethod21 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOListForLogical", new Class[] { Integer.TYPE });
      getMOTreeMethod22 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTree", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) });
      getMOTreeMethod23 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTree", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = classForName("java.util.Vector"))), Boolean.TYPE });
      getMOTreeMethod24 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTree", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = classForName("java.util.Vector"))), Boolean.TYPE });
      getMOTypesMethod25 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTypes", new Class[0]);
      getNESysIDMethod26 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getNESysID", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      getNETypesMethod27 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getNETypes", new Class[0]);
      // The parameter class here is the array class, loaded from its descriptor name, so the
      // lookup matches a method whose single parameter is MODomain[].
      getNoRelationsMODMethod28 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getNoRelationsMOD", new Class[] { array$Lcom$fenterix$nms$securitydb$MODomain != null ? array$Lcom$fenterix$nms$securitydb$MODomain : (array$Lcom$fenterix$nms$securitydb$MODomain = classForName("[Lcom.fenterix.nms.securitydb.MODomain;")) });
      getPhysicalDomainIdByUserMethod29 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getPhysicalDomainIdByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      getRolesMethod30 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getRoles", new Class[] { Integer.TYPE });
      getRowCountMethod31 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getRowCount", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      getSelectedGroupsMethod32 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getSelectedGroups", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      getSupportedNESourceTypesMethod33 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getSupportedNESourceTypes", new Class[0]);
      getUNAssignedMODMethod34 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNAssignedMOD", new Class[] { Integer.TYPE });
      getUNAssignedMODMethod35 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNAssignedMOD", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      getUNMSMOListMethod36 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNMSMOList", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) });
      getUNMSMOTreeListMethod37 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNMSMOTreeList", new Class[0]);
      getUNMSNETypeListMethod38 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNMSNETypeList", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      isIncludeGlobalDomainMethod39 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("isIncludeGlobalDomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      readAMODomainMethod40 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readAMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      readMOMethod41 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMO", new Class[] { Integer.TYPE });
      readMOMethod42 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMO", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      readMODomainMethod43 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomain", new Class[] { Integer.TYPE });
      readMODomainMethod44 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      readMODomainMethod45 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomain", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE, Integer.TYPE });
      readMODomainInfoMethod46 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      readMODomainInfoMethod47 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE, Boolean.TYPE });
      readMODomainInfoMethod48 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) });
      readMODomainInfoMethod49 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Boolean.TYPE });
      readMODomainInfosMethod50 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfos", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      readMODomainInfosMethod51 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfos", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Boolean.TYPE });
      // Boolean.TYPE comes before Integer.TYPE, mirroring the order in which
      // readMODomainInfos(String, String, boolean, int) fills its argument array.
      readMODomainInfosMethod52 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfos", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Boolean.TYPE, Integer.TYPE });
      readMONameMethod53 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMOName", new Class[] { Integer.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) });
      readMONameMethod54 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMOName", new Class[] { (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) });
      readMasterMODsMethod55 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { Integer.TYPE });
      readMasterMODsMethod56 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
      readMasterMODsMethod57 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      readMasterMODsMethod58 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), Integer.TYPE, Integer.TYPE });
      readSlaveMODsMethod59 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { Integer.TYPE });
      readSlaveMODsMethod60 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
      readSlaveMODsMethod61 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      readSlaveMODsMethod62 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), Integer.TYPE, Integer.TYPE });
      readUserGroupMethod63 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { Integer.TYPE });
      readUserGroupMethod64 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
      readUserGroupMethod65 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      readUserGroupMethod66 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), Integer.TYPE, Integer.TYPE });
      readUsersMethod67 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { Integer.TYPE });
      readUsersMethod68 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
      readUsersMethod69 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      readUsersMethod70 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), Integer.TYPE, Integer.TYPE });
      removeAllMOMethod71 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeAllMO", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      removeMOMethod72 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMO", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) });
      removeMOMethod73 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMO", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      removeMOMethod74 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMO", new Class[] { (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = classForName("java.util.Vector"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      removeMODMethod75 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMOD", new Class[] { Integer.TYPE, Integer.TYPE });
      removeMODMethod76 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMOD", new Class[] { (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))) });
      updateMODomainMethod77 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { Integer.TYPE, Integer.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), Integer.TYPE });
      updateMODomainMethod78 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain")) });
      updateMODomainMethod79 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = classForName("com.fenterix.nms.securitydb.MODomain"))), (class$java$util$List != null ? class$java$util$List : (class$java$util$List = classForName("java.util.List"))) });
      // The last lookup. Once it succeeds, the 81 handles are all set and the class finishes
      // initializing.
      updateMODomainMethod80 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = classForName("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))), class$com$fenterix$nms$securitydb$MODomainInfo != null ? class$com$fenterix$nms$securitydb$MODomainInfo : (class$com$fenterix$nms$securitydb$MODomainInfo = classForName("com.fenterix.nms.securitydb.MODomainInfo")) });
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      // A missing method becomes NoSuchMethodError. Being an Error, it propagates out of class
      // initialization unwrapped, and the class cannot be used afterwards.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }
}
