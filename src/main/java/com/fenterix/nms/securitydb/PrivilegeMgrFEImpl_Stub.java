/*
 * Client-side RMI proxy for the PrivilegeMgr interface: each interface method forwards its
 * arguments through the inherited RemoteRef to the remote object and casts the reply to the
 * declared return type. A static initializer looks up each interface method once by name and
 * parameter types and stores it in a Method field. Each call passes that Method, its arguments
 * packed into an Object array with ints boxed, and a fixed long hash to ref.invoke. Runtime
 * exceptions, RemoteException and, where declared, SQLException are rethrown unchanged; any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.List;

/**
 * Final stub type: callers see it only as a PrivilegeMgr, and the transport behaviour comes from
 * the RemoteRef passed to the constructor.
 */
public final class PrivilegeMgrFEImpl_Stub extends RemoteStub implements PrivilegeMgr {
	/**
	 * Fixed serial version so a serialized stub can be read back by a peer that has this same
	 * class.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Each of these Method fields is filled in exactly once by the static initializer and passed
	 * to ref.invoke on every call; the numeric suffix only keeps the overloads apart and is not
	 * sent anywhere.
	 */
	private static Method createPrivilegeMethod0;

	private static Method createPrivilegeMethod1;

	private static Method deletePrivilegeMethod2;

	private static Method deletePrivilegeMethod3;

	private static Method getPriviegeMappingMethod4;

	private static Method getPrivilegeRelationMethod5;

	private static Method getPrivilegeTreeMethod6;

	private static Method getPrivilegeTypeMethod7;

	private static Method getRowCountMethod8;

	private static Method readPrivilegeMethod9;

	private static Method readPrivilegeMethod10;

	private static Method readPrivilegeMethod11;

	private static Method readRolesMethod12;

	private static Method readRolesMethod13;

	private static Method readRolesMethod14;

	private static Method readRolesMethod15;

	private static Method updatePrivilegeMethod16;

	private static Method updatePrivilegeMethod17;

	/**
	 * Lazily filled caches of the interface, Privilege and String classes, so that each is
	 * resolved through loadClass at most once while the initializer builds the parameter-type
	 * arrays.
	 */
	static Class class$com$fenterix$nms$securitydb$PrivilegeMgr;

	static Class class$com$fenterix$nms$securitydb$Privilege;

	static Class class$java$lang$String;

	/**
	 * The RemoteRef is stored by RemoteStub and read back as the protected field ref in every
	 * method below; a stub built with a ref that does not reach a matching remote object fails
	 * only when a method is called.
	 */
	public PrivilegeMgrFEImpl_Stub(RemoteRef ref) {
		super(ref);
	}
	
	/**
	 * Turns a missing class into a NoClassDefFoundError, an Error rather than a checked exception,
	 * so it can escape the static initializer and fail loading of this stub.
	 */
	static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


	static {
		// Runs once when the class is loaded, before any method can be called, so the Method
		// fields are never null inside the methods below.
		try {
			// Each lookup reuses the cached interface class or loads it on first use; the
			// parameter-type array must list types in the same order as the interface signature,
			// or getMethod throws NoSuchMethodException.
			createPrivilegeMethod0 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("createPrivilege", new Class[] { (class$com$fenterix$nms$securitydb$Privilege != null) ? class$com$fenterix$nms$securitydb$Privilege
					: (class$com$fenterix$nms$securitydb$Privilege = loadClass("com.fenterix.nms.securitydb.Privilege")) });
			// Three Strings followed by two primitive ints; Integer.TYPE stands for int, which is
			// what selects this overload rather than the one taking a Privilege.
			createPrivilegeMethod1 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("createPrivilege", new Class[] {
							(class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")),
							(class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")),
							(class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")),
							Integer.TYPE, Integer.TYPE });
			// The int and Privilege overloads of deletePrivilege differ only in their
			// parameter-type arrays, and those arrays alone decide which Method ends up in each
			// field.
			deletePrivilegeMethod2 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("deletePrivilege", new Class[] { Integer.TYPE });
			deletePrivilegeMethod3 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("deletePrivilege", new Class[] { (class$com$fenterix$nms$securitydb$Privilege != null) ? class$com$fenterix$nms$securitydb$Privilege
					: (class$com$fenterix$nms$securitydb$Privilege = loadClass("com.fenterix.nms.securitydb.Privilege")) });
			// The name string must match the interface method name exactly, spelling included,
			// because getMethod matches names character by character.
			getPriviegeMappingMethod4 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("getPriviegeMapping", new Class[] { (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
			// An empty parameter array selects the no-argument method.
			getPrivilegeRelationMethod5 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getPrivilegeRelation", new Class[] {});
			getPrivilegeTreeMethod6 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getPrivilegeTree", new Class[] {});
			getPrivilegeTypeMethod7 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getPrivilegeType",
					new Class[] { (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
			getRowCountMethod8 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getRowCount",
							new Class[] { (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
			readPrivilegeMethod9 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readPrivilege", new Class[] { Integer.TYPE });
			readPrivilegeMethod10 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readPrivilege",
							new Class[] { (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
			readPrivilegeMethod11 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("readPrivilege", new Class[] { (class$java$lang$String != null) ? class$java$lang$String
							: (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE });
			// Four readRoles overloads are resolved here: (int), (int, int, int), (Privilege) and
			// (Privilege, int, int).
			readRolesMethod12 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("readRoles", new Class[] { Integer.TYPE });
			readRolesMethod13 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readRoles",
					new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
			readRolesMethod14 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readRoles",
					new Class[] { (class$com$fenterix$nms$securitydb$Privilege != null) ? class$com$fenterix$nms$securitydb$Privilege
							: (class$com$fenterix$nms$securitydb$Privilege = loadClass("com.fenterix.nms.securitydb.Privilege")) });
			readRolesMethod15 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod(
					"readRoles",
					new Class[] { (class$com$fenterix$nms$securitydb$Privilege != null) ? class$com$fenterix$nms$securitydb$Privilege
							: (class$com$fenterix$nms$securitydb$Privilege = loadClass("com.fenterix.nms.securitydb.Privilege")), Integer.TYPE, Integer.TYPE });
			updatePrivilegeMethod16 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr")))
					.getMethod("updatePrivilege", new Class[] { Integer.TYPE,
							(class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")),
							(class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")),
							(class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")),
							Integer.TYPE, Integer.TYPE });
			// Last lookup; if any lookup above fails, none of the fields after it are assigned and
			// the class cannot be used.
			PrivilegeMgrFEImpl_Stub.updatePrivilegeMethod17 = ((class$com$fenterix$nms$securitydb$PrivilegeMgr != null) ? class$com$fenterix$nms$securitydb$PrivilegeMgr
					: (class$com$fenterix$nms$securitydb$PrivilegeMgr = loadClass("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("updatePrivilege",
					new Class[] { (class$com$fenterix$nms$securitydb$Privilege != null) ? class$com$fenterix$nms$securitydb$Privilege
							: (class$com$fenterix$nms$securitydb$Privilege = loadClass("com.fenterix.nms.securitydb.Privilege")) });
		} catch (NoSuchMethodException e) {
			// The checked NoSuchMethodException cannot leave a static initializer, so it becomes
			// an Error and the class fails to initialize.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * Sends the Privilege argument by value (serialized) and returns whatever Privilege object the
	 * remote side sends back, not the argument itself.
	 */
	public Privilege createPrivilege(Privilege arg1) throws RemoteException, SQLException {
		try {
			// The long passed to invoke is the method hash the server uses to dispatch the call;
			// it must match what the remote side computes for this exact signature, so changing
			// the interface signature without regenerating it breaks dispatch.
			Object result = ref.invoke(this, createPrivilegeMethod0, new Object[] { arg1 }, -2515970005526210399L);
			return (Privilege) result;
		} catch (RuntimeException e) {
			// Unchecked exceptions, including ClassCastException from the cast above, pass through
			// unchanged.
			throw e;
		} catch (RemoteException e) {
			// Network and marshalling failures surface here as RemoteException, as do exceptions
			// the remote side reports through it.
			throw e;
		} catch (SQLException e) {
			// Database errors raised on the remote side reach the caller as the same SQLException
			// type.
			throw e;
		} catch (Exception e) {
			// invoke is declared to throw Exception; any checked type the interface method does
			// not declare is wrapped so it can still be thrown.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Privilege createPrivilege(String arg1, String arg2, String arg3, int arg4, int arg5) throws RemoteException, SQLException {
		try {
			// Primitive ints must be boxed because the argument array holds objects; the array
			// order matches the parameter types used in the lookup.
			Object result = ref.invoke(this, createPrivilegeMethod1, new Object[] { arg1, arg2, arg3, new Integer(arg4), new Integer(arg5) }, -5414920517225498940L);
			return (Privilege) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void deletePrivilege(int arg1) throws RemoteException, SQLException {
		try {
			// No return value is read for void methods; the call still blocks until the remote
			// side replies or fails.
			ref.invoke(this, deletePrivilegeMethod2, new Object[] { new Integer(arg1) }, -5948512993340420922L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void deletePrivilege(Privilege arg1) throws RemoteException, SQLException {
		try {
			ref.invoke(this, deletePrivilegeMethod3, new Object[] { arg1 }, 5045858338861973717L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Returns the PrivilegeMapping object sent back for the given String argument, or a
	 * RemoteException or SQLException raised by the call.
	 */
	public PrivilegeMapping getPriviegeMapping(String arg1) throws RemoteException, SQLException {
		try {
			Object result = ref.invoke(this, getPriviegeMappingMethod4, new Object[] { arg1 }, 8042749744454271447L);
			return (PrivilegeMapping) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Declares only RemoteException, so no SQLException branch exists here; any other checked
	 * exception becomes UnexpectedException.
	 */
	public PrivilegeRelation getPrivilegeRelation() throws RemoteException {
		try {
			// A null argument array is what a no-argument call passes to invoke.
			Object result = ref.invoke(this, getPrivilegeRelationMethod5, null, -1767210605037676277L);
			return (PrivilegeRelation) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The reply is cast to a raw List; the element type is not checked here, so a wrong element
	 * type shows up only when the caller reads elements.
	 */
	public List getPrivilegeTree() throws RemoteException, SQLException {
		try {
			Object result = ref.invoke(this, getPrivilegeTreeMethod6, null, 8104317577477069842L);
			return (List) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String[][] getPrivilegeType(String arg1) throws RemoteException, SQLException {
		try {
			Object result = ref.invoke(this, getPrivilegeTypeMethod7, new Object[] { arg1 }, -1300385144348051648L);
			// A reply of any type other than String[][] (null excepted) fails the cast with
			// ClassCastException, which the first catch rethrows.
			return (String[][]) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public int getRowCount(String arg1) throws RemoteException, SQLException {
		try {
			Object result = ref.invoke(this, getRowCountMethod8, new Object[] { arg1 }, 2521237050886696170L);
			// The reply arrives boxed; a null reply would make intValue throw
			// NullPointerException, which the RuntimeException catch rethrows to the caller.
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Privilege readPrivilege(int arg1) throws RemoteException, SQLException {
		try {
			Object result = ref.invoke(this, readPrivilegeMethod9, new Object[] { new Integer(arg1) }, 4058515142150747353L);
			return (Privilege) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Overload chosen at compile time by the argument type: a String selects the array-returning
	 * readPrivilege, an int the single-Privilege one.
	 */
	public Privilege[] readPrivilege(String arg1) throws RemoteException, SQLException {
		try {
			Object result = ref.invoke(this, readPrivilegeMethod10, new Object[] { arg1 }, -4804498040132679738L);
			return (Privilege[]) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Privilege[] readPrivilege(String arg1, int arg2, int arg3) throws RemoteException, SQLException {
		try {
			// The String and the two ints are sent in declaration order, e.g. readPrivilege("x",
			// 0, 10) is sent as {"x", 0, 10}, matching the (String, int, int) lookup.
			Object result = ref.invoke(this, readPrivilegeMethod11, new Object[] { arg1, new Integer(arg2), new Integer(arg3) }, -4953902143005326537L);
			return (Privilege[]) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Role[] readRoles(int arg1) throws RemoteException, SQLException {
		try {
			Object result = ref.invoke(this, readRolesMethod12, new Object[] { new Integer(arg1) }, 1821448292016979020L);
			return (Role[]) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Role[] readRoles(int arg1, int arg2, int arg3) throws RemoteException, SQLException {
		try {
			// All three ints are boxed in call order; swapping them here would still dispatch to
			// the same remote method but with misplaced values.
			Object result = ref.invoke(this, readRolesMethod13, new Object[] { new Integer(arg1), new Integer(arg2), new Integer(arg3) }, -8949889634552810017L);
			return (Role[]) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Role[] readRoles(Privilege arg1) throws RemoteException, SQLException {
		try {
			// The Privilege argument is serialized for the call, so changes the remote side makes
			// to it are not seen in the caller's copy.
			Object result = ref.invoke(this, readRolesMethod14, new Object[] { arg1 }, -6047521316001459691L);
			return (Role[]) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Role[] readRoles(Privilege arg1, int arg2, int arg3) throws RemoteException, SQLException {
		try {
			// Same exception handling as every method that declares SQLException: runtime, remote
			// and SQL exceptions unchanged, any other checked exception wrapped.
			Object result = ref.invoke(this, readRolesMethod15, new Object[] { arg1, new Integer(arg2), new Integer(arg3) }, -6720703361265386812L);
			return (Role[]) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void updatePrivilege(int arg1, String arg2, String arg3, String arg4, int arg5, int arg6) throws RemoteException, SQLException {
		try {
			// Six arguments in interface order: an int, three Strings, then two ints, each int
			// boxed before sending.
			ref.invoke(this, updatePrivilegeMethod16, new Object[] { new Integer(arg1), arg2, arg3, arg4, new Integer(arg5), new Integer(arg6) }, 3203368301963717556L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void updatePrivilege(Privilege arg1) throws RemoteException, SQLException {
		try {
			// Uses the class-qualified static field, which names the same Method as an unqualified
			// reference would.
			ref.invoke(this, PrivilegeMgrFEImpl_Stub.updatePrivilegeMethod17, new Object[] { arg1 }, -4462566850607025169L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
