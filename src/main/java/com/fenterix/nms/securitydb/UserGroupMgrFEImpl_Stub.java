/*
 * Acts as the client-side proxy for the UserGroupMgr remote interface, standing in for the server
 * object inside the caller's JVM. Each method packs its arguments into an Object array, boxing
 * ints as Integer, and passes that array to RemoteRef.invoke on the inherited ref, together with a
 * cached Method and a long method hash. invoke carries the call to the server and hands back its
 * result, which the method casts to its declared return type. The static initializer must finish
 * first: it resolves every interface Method by reflection into the static fields, and a missing
 * class or method stops the stub class from loading. Errors follow one pattern: RuntimeException,
 * RemoteException and SQLException pass through unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * @rmi.stub
 *
 */
public final class UserGroupMgrFEImpl_Stub extends RemoteStub implements UserGroupMgr {
	/**
	 * Fixes the stream version of this stub's serialized form. RemoteStub is Serializable, and the
	 * stub is passed between JVMs by serialization, so the sending and receiving sides must agree
	 * on this value.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * Holds the reflected interface methods, numbered 0 to 33 in the order the static initializer
	 * fills them. Each stub method passes exactly one of these to ref.invoke, so each overload
	 * must stay paired with the field whose parameter types match its own.
	 */
	private static Method $method_assignMODomain_0;

	private static Method $method_assignMODomain_1;

	/**
	 * assignRole overloads: index 2 takes two ints, index 3 takes Role and UserGroup objects.
	 */
	private static Method $method_assignRole_2;

	private static Method $method_assignRole_3;

	private static Method $method_assignUser_4;

	private static Method $method_assignUser_5;

	/**
	 * createUserGroup overloads: index 6 takes an owner id plus two Strings, index 7 takes a whole
	 * UserGroup.
	 */
	private static Method $method_createUserGroup_6;

	private static Method $method_createUserGroup_7;

	private static Method $method_deleteUserGroup_8;

	private static Method $method_deleteUserGroup_9;

	/**
	 * getRowNum has a single String overload, so it uses only this one field.
	 */
	private static Method $method_getRowNum_10;

	/**
	 * The four readMODomain fields differ only by parameters: index 11 takes (int), 12 takes (int,
	 * int, int), 13 takes (UserGroup) and 14 takes (UserGroup, int, int).
	 */
	private static Method $method_readMODomain_11;

	private static Method $method_readMODomain_12;

	private static Method $method_readMODomain_13;

	private static Method $method_readMODomain_14;

	/**
	 * readRole follows the same four-way overload pattern as readMODomain, at indexes 15 to 18.
	 */
	private static Method $method_readRole_15;

	private static Method $method_readRole_16;

	private static Method $method_readRole_17;

	private static Method $method_readRole_18;

	/**
	 * readUser repeats that pattern at indexes 19 to 22.
	 */
	private static Method $method_readUser_19;

	private static Method $method_readUser_20;

	private static Method $method_readUser_21;

	private static Method $method_readUser_22;

	/**
	 * readUserGroup has three overloads: index 23 takes an int, 24 takes a String, and 25 takes a
	 * String with two ints.
	 */
	private static Method $method_readUserGroup_23;

	private static Method $method_readUserGroup_24;

	private static Method $method_readUserGroup_25;

	private static Method $method_removeMODomain_26;

	private static Method $method_removeMODomain_27;

	private static Method $method_removeRole_28;

	private static Method $method_removeRole_29;

	private static Method $method_removeUser_30;

	private static Method $method_removeUser_31;

	/**
	 * updateUserGroup has two overloads: index 32 takes the fields one by one, index 33 takes a
	 * UserGroup object.
	 */
	private static Method $method_updateUserGroup_32;

	private static Method $method_updateUserGroup_33;

	/**
	 * Caches Class objects used only while the static initializer builds parameter lists. Each
	 * starts as null; the first ternary that needs a class fills it through classForName, and
	 * later lookups reuse the stored Class instead of loading it again.
	 */
	static Class classUserGroupMgr;

	static Class classMODomain;

	static Class classUserGroup;

	static Class classRole;

	static Class classUsers;

	/**
	 * Even java.lang.String is resolved by name through classForName and cached here, in the same
	 * way as the package's own types.
	 */
	static Class classString;
	// constructors
	public UserGroupMgrFEImpl_Stub(RemoteRef ref) {
		// Binds the stub to the remote reference that carries every call. ref is the protected
		// field inherited from RemoteObject, and each method below reads it.
		super(ref);
	}

	// methods from remote interfaces
	// implementation of assignMODomain(int, int)
	public void assignMODomain(int domainId, int groupId)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// The two ints are boxed because invoke takes an Object array, and their order must
			// match the (int, int) parameter order of the Method passed. The long is the method
			// hash that identifies this signature to the server, so it must change in step with
			// the signature. Because the method is void, invoke's return value is dropped.
			ref.invoke(this, $method_assignMODomain_0, new java.lang.Object[] {
					new java.lang.Integer(domainId),
					new java.lang.Integer(groupId) }, -1594361909844961L);
		} catch (java.lang.RuntimeException e) {
			// Unchecked exceptions pass through unwrapped, including those the remote layer
			// rethrows from the server. This catch must come before the Exception catch below;
			// otherwise they would be wrapped.
			throw e;
		} catch (java.rmi.RemoteException e) {
			// RemoteException is declared by the method, so transport and remote-layer failures
			// reach the caller with their own type.
			throw e;
		} catch (java.sql.SQLException e) {
			// SQLException is the only other declared checked exception, so database errors thrown
			// on the server keep their type when they reach the caller.
			throw e;
		} catch (java.lang.Exception e) {
			// Any remaining checked exception was not declared by the interface. It is wrapped in
			// UnexpectedException, a RemoteException subclass, so callers still see a declared
			// type and the original is kept as the cause.
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of assignMODomain(MODomain, UserGroup)
	public void assignMODomain(MODomain domain, UserGroup group)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Sends the domain and group objects as they are, in parameter order. The stub does no
			// null or validity checking, so any such rules are left to the server side.
			ref.invoke(this, $method_assignMODomain_1, new java.lang.Object[] {
					domain, group }, -5918906866568849925L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of assignRole(int, int)
	public void assignRole(int roleId, int groupId)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Boxes roleId then groupId. Swapping them here would silently assign the wrong role
			// to the wrong group, because both are plain ints.
			ref.invoke(this, $method_assignRole_2, new java.lang.Object[] {
					new java.lang.Integer(roleId), new java.lang.Integer(groupId) },
					7784824474257131658L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of assignRole(Role, UserGroup)
	public void assignRole(Role role, UserGroup group)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Object form of assignRole. Only the Method field and the hash distinguish it from
			// the int form above; the argument array is built the same way.
			ref.invoke(this, $method_assignRole_3, new java.lang.Object[] { role,
					group }, -5400989860311193235L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of assignUser(int, int)
	public void assignUser(int userId, int groupId)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Boxes userId then groupId, matching assignUser(int, int).
			ref.invoke(this, $method_assignUser_4, new java.lang.Object[] {
					new java.lang.Integer(userId),
					new java.lang.Integer(groupId) }, -8025190170819053339L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of assignUser(Users, UserGroup)
	public void assignUser(Users user, UserGroup group)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Object form of assignUser, sending the Users and UserGroup instances in declaration
			// order.
			ref.invoke(this, $method_assignUser_5, new java.lang.Object[] { user,
					group }, 2347644939674342517L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of createUserGroup(int, String, String)
	public UserGroup createUserGroup(int ownerId, java.lang.String name,
			java.lang.String information) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// Boxes ownerId and sends name and information in the order of createUserGroup(int,
			// String, String).
			Object $result = ref.invoke(this, $method_createUserGroup_6,
					new java.lang.Object[] {
							new java.lang.Integer(ownerId), name, information },
					5891251997604903829L);
			// Casts the server's reply to UserGroup. A reply of another type raises
			// ClassCastException inside the try, and the RuntimeException catch passes it on
			// unchanged.
			return ((UserGroup) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of createUserGroup(UserGroup)
	public UserGroup createUserGroup(UserGroup userGroup)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Sends the whole UserGroup as the only argument, and the reply is cast to UserGroup
			// just as in the other createUserGroup.
			Object $result = ref.invoke(this, $method_createUserGroup_7,
					new java.lang.Object[] { userGroup }, 7134418399517317653L);
			return ((UserGroup) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of deleteUserGroup(int)
	public void deleteUserGroup(int id) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// Deletes by numeric id; the id is boxed into a one-element argument array.
			ref.invoke(this, $method_deleteUserGroup_8, new java.lang.Object[] { new java.lang.Integer(
					id) }, 7471808070907895506L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of deleteUserGroup(UserGroup)
	public void deleteUserGroup(UserGroup userGroup)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Deletes by passing the UserGroup object itself rather than its id, using the other
			// deleteUserGroup Method and hash.
			ref.invoke(this, $method_deleteUserGroup_9, new java.lang.Object[] { userGroup }, -3281460685032105066L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of getRowNum(String)
	public int getRowNum(java.lang.String name) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// Sends the name as the only argument; it may be null, because the stub forwards it
			// without inspection.
			Object $result = ref.invoke(this, $method_getRowNum_10,
					new java.lang.Object[] { name }, -143808705412337781L);
			// The int result travels boxed as an Integer and is unboxed here. A null reply would
			// raise NullPointerException, which leaves through the RuntimeException catch.
			return ((java.lang.Integer) $result).intValue();
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readMODomain(int)
	public MODomain[] readMODomain(int groupId)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Reads the domains for one group id, with no paging arguments.
			Object $result = ref.invoke(this, $method_readMODomain_11,
					new java.lang.Object[] { new java.lang.Integer(groupId) },
					1149912668225643949L);
			// The reply is cast to a MODomain array. The stub does not check whether the array is
			// empty or null; it returns whatever the server sent.
			return ((MODomain[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readMODomain(int, int, int)
	public MODomain[] readMODomain(int groupId, int start, int limit)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Paging form: groupId, start and limit are boxed in that order. The stub checks no
			// ranges, so a negative or zero start or limit reaches the server as given.
			Object $result = ref.invoke(this, $method_readMODomain_12,
					new java.lang.Object[] {
							new java.lang.Integer(groupId),
							new java.lang.Integer(start), new java.lang.Integer(limit) },
					-1646374925444385273L);
			return ((MODomain[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readMODomain(UserGroup)
	public MODomain[] readMODomain(UserGroup userGroup)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Same read keyed by a UserGroup object instead of an id.
			Object $result = ref.invoke(this, $method_readMODomain_13,
					new java.lang.Object[] { userGroup }, 1831015486657083253L);
			return ((MODomain[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readMODomain(UserGroup, int, int)
	public MODomain[] readMODomain(UserGroup userGroup, int start, int limit)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Object form with paging: the UserGroup first, then the boxed start and limit.
			Object $result = ref.invoke(this, $method_readMODomain_14,
					new java.lang.Object[] { 
					    userGroup, 
					    new java.lang.Integer(start), 
					    new java.lang.Integer(limit) },
					5786933221595564970L);
			return ((MODomain[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readRole(int)
	public Role[] readRole(int groupId) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// readRole by group id; like readMODomain, it returns an array cast from the reply.
			Object $result = ref.invoke(this, $method_readRole_15,
					new java.lang.Object[] { new java.lang.Integer(groupId) }, -431690305584522375L);
			return ((Role[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readRole(int, int, int)
	public Role[] readRole(int groupId, int start, int limit)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Paging form of readRole; the argument order groupId, start, limit must match
			// readRole(int, int, int).
			Object $result = ref.invoke(this, $method_readRole_16,
					new java.lang.Object[] {
							new java.lang.Integer(groupId),
							new java.lang.Integer(start), new java.lang.Integer(limit) },
					-4797452797633136473L);
			return ((Role[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readRole(UserGroup)
	public Role[] readRole(UserGroup userGroup) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// readRole keyed by a UserGroup object.
			Object $result = ref.invoke(this, $method_readRole_17,
					new java.lang.Object[] { userGroup }, 1285725160540536891L);
			return ((Role[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readRole(UserGroup, int, int)
	public Role[] readRole(UserGroup userGroup, int start, int limit)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// readRole by UserGroup with paging; the hash and Method field are those of index 18.
			Object $result = ref.invoke(this, $method_readRole_18,
					new java.lang.Object[] {
							userGroup,
							new java.lang.Integer(start),
							new java.lang.Integer(limit) },
					9147813774876035746L);
			return ((Role[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readUser(int)
	public Users[] readUser(int groupId) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// readUser by group id; the reply is cast to a Users array.
			Object $result = ref.invoke(this, $method_readUser_19,
					new java.lang.Object[] { new java.lang.Integer(groupId) }, 1763405670534521784L);
			return ((Users[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readUser(int, int, int)
	public Users[] readUser(int groupId, int start, int limit)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Paging form of readUser; groupId, start and limit are boxed in order.
			Object $result = ref.invoke(this, $method_readUser_20,
					new java.lang.Object[] {
							new java.lang.Integer(groupId), new java.lang.Integer(start),
							new java.lang.Integer(limit) }, -8908873615933191320L);
			return ((Users[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readUser(UserGroup)
	public Users[] readUser(UserGroup userGroup) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// readUser keyed by a UserGroup object.
			Object $result = ref.invoke(this, $method_readUser_21,
					new java.lang.Object[] { userGroup }, -4024210144717056850L);
			return ((Users[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readUser(UserGroup, int, int)
	public Users[] readUser(UserGroup userGroup, int start, int limit)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// readUser by UserGroup with start and limit, matching readUser(UserGroup, int, int).
			Object $result = ref.invoke(this, $method_readUser_22,
					new java.lang.Object[] { 
					    userGroup, 
					    new java.lang.Integer(start),
					    new java.lang.Integer(limit) }, 
					    -4632808150407585565L);
			return ((Users[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readUserGroup(int)
	public UserGroup readUserGroup(int id) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// Lookup by int id returns a single UserGroup, unlike the String overloads below,
			// which return arrays.
			Object $result = ref.invoke(this, $method_readUserGroup_23,
					new java.lang.Object[] { new java.lang.Integer(id) }, 2436042481706253959L);
			return ((UserGroup) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readUserGroup(String)
	public UserGroup[] readUserGroup(java.lang.String name)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Lookup by name is cast to a UserGroup array, so one name can yield several groups or
			// none.
			Object $result = ref.invoke(this, $method_readUserGroup_24,
					new java.lang.Object[] { name }, 5889204863822435644L);
			return ((UserGroup[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of readUserGroup(String, int, int)
	public UserGroup[] readUserGroup(java.lang.String name, int start,
			int limit) throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Name lookup with paging: name, then the boxed start and limit.
			Object $result = ref.invoke(this, $method_readUserGroup_25,
					new java.lang.Object[] {
							name, new java.lang.Integer(start), new java.lang.Integer(limit) },
					-7163870058517165871L);
			return ((UserGroup[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of removeMODomain(int, int)
	public void removeMODomain(int domainId, int groupId)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Boxes domainId then groupId for removeMODomain(int, int). The order mirrors
			// assignMODomain, and both ids are plain ints, so a swap would go unnoticed.
			ref.invoke(this, $method_removeMODomain_26, new java.lang.Object[] {
					new java.lang.Integer(domainId),
					new java.lang.Integer(groupId) }, -8475145822068500521L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of removeMODomain(MODomain, UserGroup)
	public void removeMODomain(MODomain domain, UserGroup group)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Object form of removeMODomain, sending the domain then the group.
			ref.invoke(this, $method_removeMODomain_27, new java.lang.Object[] {
					domain, group }, -2832033668953947021L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of removeRole(int, int)
	public void removeRole(int roleId, int groupId)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Boxes roleId then groupId for removeRole(int, int).
			ref.invoke(this, $method_removeRole_28, new java.lang.Object[] {
					new java.lang.Integer(roleId), new java.lang.Integer(groupId) },
					3910646357935550668L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of removeRole(Role, UserGroup)
	public void removeRole(Role role, UserGroup group)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Object form of removeRole, sending the Role then the UserGroup.
			ref.invoke(this, $method_removeRole_29, new java.lang.Object[] { role,
					group }, -7412721274752522782L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of removeUser(int, int)
	public void removeUser(int userId, int groupId)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Boxes userId then groupId for removeUser(int, int).
			ref.invoke(this, $method_removeUser_30, new java.lang.Object[] {
					new java.lang.Integer(userId),
					new java.lang.Integer(groupId) }, -4167644467354063791L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of removeUser(Users, UserGroup)
	public void removeUser(Users user, UserGroup group)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Object form of removeUser, sending the Users then the UserGroup.
			ref.invoke(this, $method_removeUser_31, new java.lang.Object[] { user,
					group }, -351576645901680888L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of updateUserGroup(int, int, String, String)
	public void updateUserGroup(int id, int ownerId, java.lang.String name,
			java.lang.String information) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// Four arguments in signature order: id and ownerId are boxed, then name and
			// information are passed as they are.
			ref.invoke(this, $method_updateUserGroup_32, new java.lang.Object[] {
					new java.lang.Integer(id),
					new java.lang.Integer(ownerId), name, information },
					-5624577736106572799L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// implementation of updateUserGroup(UserGroup)
	public void updateUserGroup(UserGroup userGroup)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Updates by sending the whole UserGroup object as the only argument.
			ref.invoke(this, $method_updateUserGroup_33, new java.lang.Object[] { userGroup }, 2180488304908648276L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	// class initializer
	static {
		try {
			// The ternary loads UserGroupMgr through classForName only when classUserGroupMgr is
			// still null, then stores it, so every later lookup in this block reuses the cached
			// Class. getMethod then finds the public assignMODomain(int, int) on that interface.
			$method_assignMODomain_0 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("assignMODomain", new Class[] { int.class,
							int.class });
			// The object overloads name their parameter types through the same cached lookups.
			// getMethod needs an exact match on parameter types, so these lists must mirror the
			// interface signatures, or NoSuchMethodException stops initialization.
			$method_assignMODomain_1 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("assignMODomain", new Class[] {
							((classMODomain != null) ? classMODomain
									: (classMODomain = classForName("com.fenterix.nms.securitydb.MODomain"))),
							((classUserGroup != null) ? classUserGroup
									: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			// Primitive parameters use int.class directly; they need no name lookup or caching.
			$method_assignRole_2 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("assignRole", new Class[] { int.class, int.class });
			$method_assignRole_3 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"assignRole",
							new Class[] {
									((classRole != null) ? classRole : (classRole = classForName("com.fenterix.nms.securitydb.Role"))),
									((classUserGroup != null) ? classUserGroup
											: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			$method_assignUser_4 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("assignUser", new Class[] { int.class, int.class });
			$method_assignUser_5 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"assignUser",
							new Class[] {
									((classUsers != null) ? classUsers
											: (classUsers = classForName("com.fenterix.nms.securitydb.Users"))),
									((classUserGroup != null) ? classUserGroup
											: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			// String is loaded at most once into classString: the second ternary sees the field
			// already set and reuses it.
			$method_createUserGroup_6 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"createUserGroup",
							new Class[] {
									int.class,
									((classString != null) ? classString
											: (classString = classForName("java.lang.String"))),
									((classString != null) ? classString
											: (classString = classForName("java.lang.String"))) });
			$method_createUserGroup_7 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"createUserGroup",
							new Class[] { ((classUserGroup != null) ? classUserGroup
									: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			// The int and UserGroup overloads of deleteUserGroup are told apart only by their
			// parameter lists.
			$method_deleteUserGroup_8 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("deleteUserGroup", new Class[] { int.class });
			$method_deleteUserGroup_9 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"deleteUserGroup",
							new Class[] { ((classUserGroup != null) ? classUserGroup
									: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			// getRowNum(String) is looked up with the cached String class.
			$method_getRowNum_10 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"getRowNum",
							new Class[] { ((classString != null) ? classString
									: (classString = classForName("java.lang.String"))) });
			// The int form of readMODomain takes one int.
			$method_readMODomain_11 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readMODomain", new Class[] { int.class });
			// The paging form takes three ints, so a parameter count different from the
			// interface's would fail here.
			$method_readMODomain_12 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readMODomain", new Class[] { int.class, int.class, int.class });
			$method_readMODomain_13 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readMODomain", new Class[] { ((classUserGroup != null) ? classUserGroup
							: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			// UserGroup comes first in the paging object form, followed by two ints, in the same
			// order as the argument array in readMODomain(UserGroup, int, int).
			$method_readMODomain_14 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"readMODomain",
							new Class[] {
									((classUserGroup != null) ? classUserGroup
											: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))),
									int.class, int.class });
			// readRole lookups repeat the four readMODomain shapes, filling indexes 15 to 18 in
			// order.
			$method_readRole_15 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readRole", new Class[] { int.class });
			$method_readRole_16 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readRole", new Class[] { int.class, int.class, int.class });
			$method_readRole_17 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readRole", new Class[] { ((classUserGroup != null) ? classUserGroup
							: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			$method_readRole_18 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readRole", new Class[] { ((classUserGroup != null) ? classUserGroup
							: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))),
							int.class, int.class });
			// readUser lookups repeat the same four shapes, filling indexes 19 to 22.
			$method_readUser_19 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readUser", new Class[] { int.class });
			$method_readUser_20 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readUser", new Class[] { int.class, int.class, int.class });
			$method_readUser_21 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readUser", new Class[] { ((classUserGroup != null) ? classUserGroup
							: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			$method_readUser_22 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readUser", new Class[] { ((classUserGroup != null) ? classUserGroup
							: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))),
							int.class, int.class });
			// readUserGroup(int) is looked up separately from the two String overloads that
			// follow.
			$method_readUserGroup_23 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("readUserGroup", new Class[] { int.class });
			$method_readUserGroup_24 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"readUserGroup",
							new Class[] { ((classString != null) ? classString
									: (classString = classForName("java.lang.String"))) });
			// String-with-paging form of readUserGroup: String, int, int.
			$method_readUserGroup_25 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"readUserGroup",
							new Class[] { ((classString != null) ? classString
									: (classString = classForName("java.lang.String"))),
									int.class, int.class });
			// The remove lookups mirror the assign lookups, with the same parameter shapes.
			$method_removeMODomain_26 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("removeMODomain", new Class[] { int.class, int.class });
			$method_removeMODomain_27 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("removeMODomain", new Class[] {
							((classMODomain != null) ? classMODomain
									: (classMODomain = classForName("com.fenterix.nms.securitydb.MODomain"))),
							((classUserGroup != null) ? classUserGroup
									: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			$method_removeRole_28 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("removeRole", new Class[] { int.class, int.class });
			$method_removeRole_29 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"removeRole",
							new Class[] {
									((classRole != null) ? classRole
											: (classRole = classForName("com.fenterix.nms.securitydb.Role"))),
									((classUserGroup != null) ? classUserGroup
											: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			$method_removeUser_30 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("removeUser", new Class[] { int.class, int.class });
			$method_removeUser_31 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"removeUser",
							new Class[] {
									((classUsers != null) ? classUsers
											: (classUsers = classForName("com.fenterix.nms.securitydb.Users"))),
									((classUserGroup != null) ? classUserGroup
											: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
			// updateUserGroup with two ints then two Strings; both String slots reuse the cached
			// classString.
			$method_updateUserGroup_32 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod("updateUserGroup", new Class[] {
							int.class, int.class,
							((classString != null) ? classString
									: (classString = classForName("java.lang.String"))),
							((classString != null) ? classString
									: (classString = classForName("java.lang.String"))) });
			// Last lookup in the block. It shares the try with all the others, so one missing
			// method stops the whole stub from initializing.
			$method_updateUserGroup_33 = ((classUserGroupMgr != null) ? classUserGroupMgr
					: (classUserGroupMgr = classForName("com.fenterix.nms.securitydb.UserGroupMgr")))
					.getMethod(
							"updateUserGroup",
							new Class[] { ((classUserGroup != null) ? classUserGroup
									: (classUserGroup = classForName("com.fenterix.nms.securitydb.UserGroup"))) });
		} catch (java.lang.NoSuchMethodException e) {
			// Turns a missing method into NoSuchMethodError. Because this Error is thrown from the
			// static initializer, the class fails to load, and later attempts to use the stub get
			// NoClassDefFoundError.
			throw new java.lang.NoSuchMethodError(
					"stub class initialization failed");
		}
	}

	/**
	 * Loads a class by name and converts the checked ClassNotFoundException into an unchecked
	 * NoClassDefFoundError with the same message. This lets the static initializer call it inside
	 * ternary expressions without a catch of its own.
	 */
	static java.lang.Class classForName(String name) {
		try {
			// Class.forName uses the caller's class loader, here the one that loaded this stub,
			// and also initializes the class it loads.
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException cnfe) {
			// Only the message is carried over, so the original ClassNotFoundException is not kept
			// as a cause.
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
