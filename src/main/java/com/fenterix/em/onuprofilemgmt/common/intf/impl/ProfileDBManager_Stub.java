/*
 * Acts as the client-side proxy for the IProfileDBManager remote interface. Each interface method
 * packs its arguments into an Object array, boxing primitives, and forwards them through the
 * inherited RemoteRef together with a cached Method and a per-method hash. It then casts the reply
 * back to the declared return type. The Method objects are looked up once in the static
 * initializer, by name and parameter types, against the interface, using lazily filled Class
 * caches; the class cannot be initialized unless every listed signature exists. Runtime and remote
 * exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.em.onuprofilemgmt.common.intf.impl;

import com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * Implements the remote interface itself, so a caller holding this stub uses it exactly like the
 * server object; every call is a network round trip through the reference passed to the
 * constructor.
 */
public final class ProfileDBManager_Stub
  extends RemoteStub
  implements IProfileDBManager, Remote
{
    /**
     * RemoteStub is Serializable and the stub travels to clients in serialized form, so the
     * sending and receiving sides must agree on this value to read it back.
     */
    private static final long serialVersionUID = 2;
  
    // constructors
    public ProfileDBManager_Stub(RemoteRef ref) {super(ref);}
  
    // methods from remote interfaces
  
    // implementation of addBatchProfile(String, Vector)
    public int addBatchProfile(String arg0, Vector arg1)
            throws java.rmi.RemoteException{
        // Every method uses the same three catch clauses in this order; RuntimeException and
        // RemoteException must come before the general Exception clause, or they would be wrapped
        // instead of rethrown.
        try {
            // ref is the RemoteRef handed to the constructor; invoke marshals the argument array,
            // blocks for the reply and returns the unmarshalled result, with the long passed as
            // this method's hash, so it belongs to this exact signature and Method object.
            Object $result = ref.invoke(this, $method_addBatchProfile_0,
                    new java.lang.Object[] {arg0, arg1},
                    1673940416930343473L);
            // The int result arrives boxed as an Integer; a null or differently typed reply throws
            // NullPointerException or ClassCastException here, which the next clause rethrows
            // unchanged.
            return ((Integer) $result).intValue();
        } catch (java.lang.RuntimeException e) {
            // Unchecked exceptions, including those reported back from the remote side by invoke,
            // reach the caller as they are.
            throw e;
        } catch (java.rmi.RemoteException e) {
            // RemoteException is the only checked type the interface declares, so it needs no
            // wrapping.
            throw e;
        } catch (java.lang.Exception e) {
            // invoke is declared to throw Exception, but this method may only throw
            // RemoteException, so any other checked exception is wrapped; UnexpectedException
            // extends RemoteException and keeps the original as its cause.
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Assigned once in the static initializer and never changed afterwards; it tells invoke which
     * interface method is being called.
     */
    private static Method $method_addBatchProfile_0;
    
    // implementation of addBatchProfile(String, int[])
    public int addBatchProfile(String arg0, int[] arg1)
            throws java.rmi.RemoteException{
        // Differs from the Vector overload only in its second parameter type, so the matching
        // Method and hash below must not be swapped with those of the other overload.
        try {
            // The int[] is placed in the array as one element, not spread into separate arguments.
            Object $result = ref.invoke(this, $method_addBatchProfile_1,
                    new java.lang.Object[] {arg0, arg1},
                    2510692570396970183L);
            // A 0 from the server comes back as Integer 0 and is returned as is; this stub gives
            // no value a special meaning.
            return ((Integer) $result).intValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Resolved with the int[] parameter class in the static initializer, which separates it from
     * the Vector overload.
     */
    private static Method $method_addBatchProfile_1;
    
    // implementation of addProfile(String, String, int, Vector)
    public int addProfile(String arg0, String arg1, int arg2, Vector arg3)
            throws java.rmi.RemoteException{
        // Same wrapping pattern as the methods above; the catch order is equally significant here.
        try {
            // The int argument is boxed with new Integer because the array holds only objects;
            // element order must match the declared parameter order, since the server unpacks them
            // by position.
            Object $result = ref.invoke(this, $method_addProfile_2,
                    new java.lang.Object[] {arg0, arg1, new java.lang.Integer(arg2), arg3},
                    -2586771475307207575L);
            // Unboxed the same way as the other int-returning methods.
            return ((Integer) $result).intValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Looked up with String, String, int and Vector as parameter types.
     */
    private static Method $method_addProfile_2;
    
    // implementation of assignProfile(int, int, int, int, String, String, long)
    public boolean assignProfile(int arg0, int arg1, int arg2, int arg3, String arg4,
            String arg5, long arg6)
            throws java.rmi.RemoteException{
        // The seven parameters travel as one array, so adding or reordering a parameter means
        // changing this array, the Method lookup and the hash together.
        try {
            // The four ints are boxed to Integer and the long to Long; the two Strings go in
            // directly and may be null.
            Object $result = ref.invoke(this, $method_assignProfile_3,
                    new java.lang.Object[] {
                        new java.lang.Integer(arg0),
                        new java.lang.Integer(arg1),
                        new java.lang.Integer(arg2),
                        new java.lang.Integer(arg3),
                        arg4,
                        arg5,
                        new java.lang.Long(arg6)
                    },
                    -7054184044816299573L);
            // A boolean reply comes back as a Boolean and is unboxed here; a null reply throws
            // NullPointerException.
            return ((Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Looked up with four ints, two Strings and a long, in that order.
     */
    private static Method $method_assignProfile_3;
    
    // implementation of clearAssignedProfiles(int, int)
    public boolean clearAssignedProfiles(int arg0, int arg1)
            throws java.rmi.RemoteException{
        // Follows the same try and catch structure as every other method in this class.
        try {
            // Both ints are boxed in parameter order.
            Object $result = ref.invoke(this, $method_clearAssignedProfiles_4,
                    new java.lang.Object[] {
                        new java.lang.Integer(arg0),
                        new java.lang.Integer(arg1)
                    },
                    -2821643828488542679L);
            // Unboxes the Boolean reply.
            return ((Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Matches the (int, int) signature of clearAssignedProfiles.
     */
    private static Method $method_clearAssignedProfiles_4;
    
    // implementation of deAssignProfile(int, int, int)
    public boolean deAssignProfile(int arg0, int arg1, int arg2)
            throws java.rmi.RemoteException{
        // Follows the same try and catch structure.
        try {
            // The three ints are boxed in the order the interface declares them.
            Object $result = ref.invoke(this, $method_deAssignProfile_5,
                    new java.lang.Object[] {
                        new java.lang.Integer(arg0),
                        new java.lang.Integer(arg1),
                        new java.lang.Integer(arg2)
                    },
                    -6449237749404787773L);
            // Unboxes the Boolean reply.
            return ((Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Matches the (int, int, int) signature.
     */
    private static Method $method_deAssignProfile_5;
    
    // implementation of deleteProfile(int[])
    public boolean deleteProfile(int[] arg0) throws java.rmi.RemoteException{
        // Follows the same try and catch structure.
        try {
            // The whole int[] is one argument; an array is not a remote object, so it is sent as a
            // serialized copy.
            Object $result = ref.invoke(this, $method_deleteProfile_6,
                    new java.lang.Object[] {arg0},
                    -6844477420462401890L);
            // Unboxes the Boolean reply.
            return ((Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Matches the single int[] parameter.
     */
    private static Method $method_deleteProfile_6;
    
    // implementation of getAllBatchProfiles()
    public Vector getAllBatchProfiles() throws java.rmi.RemoteException{
        // Follows the same try and catch structure.
        try {
            // A method with no parameters passes null instead of an empty argument array.
            Object $result = ref.invoke(this, $method_getAllBatchProfiles_7,
                    null,
                    5477641716297785786L);
            // The cast checks only that the reply is a Vector, not the types of its elements; a
            // null reply is returned as null.
            return ((Vector) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Looked up with an empty parameter list.
     */
    private static Method $method_getAllBatchProfiles_7;
    
    // implementation of getAllSimpleProfiles(boolean)
    public Vector getAllSimpleProfiles(boolean arg0) throws java.rmi.RemoteException{
        // Follows the same try and catch structure.
        try {
            // The boolean is boxed through the shared Boolean.TRUE and Boolean.FALSE constants
            // rather than a new object.
            Object $result = ref.invoke(this, $method_getAllSimpleProfiles_8,
                    new java.lang.Object[] {(arg0 ? Boolean.TRUE : Boolean.FALSE)},
                    -8815250081690301964L);
            // Returned as a raw Vector, so callers must cast its elements themselves.
            return ((Vector) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Matches the single boolean parameter.
     */
    private static Method $method_getAllSimpleProfiles_8;
    
    // implementation of getBatchProfilesByLevel(int)
    public Vector getBatchProfilesByLevel(int arg0) throws java.rmi.RemoteException{
        try {
            // The int argument is boxed into a one-element array.
            Object $result = ref.invoke(this, $method_getBatchProfilesByLevel_9,
                    new java.lang.Object[] {new java.lang.Integer(arg0)},
                    3146430306679782609L);
            // A null reply is returned as null, because casting null succeeds.
            return ((Vector) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_getBatchProfilesByLevel_9;
    
    // implementation of getDependsBatchProfileId(int)
    public Vector getDependsBatchProfileId(int arg0)
            throws java.rmi.RemoteException{
        try {
            // The int argument is boxed into a one-element array.
            Object $result = ref.invoke(this, $method_getDependsBatchProfileId_10,
                    new java.lang.Object[] {new java.lang.Integer(arg0)},
                    1825300953938853386L);
            // Returned as a raw Vector.
            return ((Vector) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_getDependsBatchProfileId_10;
    
    // implementation of getProfileById(int)
    public OnuProfileData getProfileById(int arg0) throws java.rmi.RemoteException{
        try {
            // The id is boxed into a one-element array.
            Object $result = ref.invoke(this, $method_getProfileById_11,
                    new java.lang.Object[] {new java.lang.Integer(arg0)},
                    7222278810302752398L);
            // Unlike the primitive-returning methods, a null reply here is returned to the caller
            // as null instead of throwing.
            return ((OnuProfileData) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_getProfileById_11;
    
    // implementation of getProfilesByPartName(String)
    public Vector getProfilesByPartName(String arg0) throws java.rmi.RemoteException{
        try {
            // The String is passed as is; a null argument is sent as null.
            Object $result = ref.invoke(this, $method_getProfilesByPartName_12,
                    new java.lang.Object[] {arg0},
                    -4932850466914068108L);
            // Returned as a raw Vector.
            return ((Vector) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_getProfilesByPartName_12;
    
    // implementation of getProfilesByPortId(int, int)
    public Vector getProfilesByPortId(int arg0, int arg1)
            throws java.rmi.RemoteException{
        try {
            // Both ints are boxed in parameter order.
            Object $result = ref.invoke(this, $method_getProfilesByPortId_13,
                    new java.lang.Object[] {
                        new java.lang.Integer(arg0),
                        new java.lang.Integer(arg1)
                    },
                    -4212290439059913702L);
            // Returned as a raw Vector.
            return ((Vector) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_getProfilesByPortId_13;
    
    // implementation of getProfilesByType(String)
    public Vector getProfilesByType(String arg0) throws java.rmi.RemoteException{
        try {
            // The String is passed unchanged.
            Object $result = ref.invoke(this, $method_getProfilesByType_14,
                    new java.lang.Object[] {arg0},
                    4349466220167366939L);
            // Returned as a raw Vector.
            return ((Vector) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_getProfilesByType_14;
    
    // implementation of isExistsProfile(String)
    public boolean isExistsProfile(String arg0) throws java.rmi.RemoteException{
        try {
            // The String is passed unchanged.
            Object $result = ref.invoke(this, $method_isExistsProfile_15,
                    new java.lang.Object[] {arg0},
                    868735079275579879L);
            // A null reply throws NullPointerException on unboxing.
            return ((Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_isExistsProfile_15;
    
    // implementation of isProfileAssigned(int)
    public boolean isProfileAssigned(int arg0) throws java.rmi.RemoteException{
        try {
            // The int is boxed into a one-element array.
            Object $result = ref.invoke(this, $method_isProfileAssigned_16,
                    new java.lang.Object[] {new java.lang.Integer(arg0)},
                    4732693039167170034L);
            // Unboxes the Boolean reply.
            return ((Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    private static Method $method_isProfileAssigned_16;
    
    // implementation of updateProfile(OnuProfileData)
    public boolean updateProfile(OnuProfileData arg0) throws java.rmi.RemoteException{
        try {
            // The OnuProfileData object is placed in the array as the single argument.
            Object $result = ref.invoke(this, $method_updateProfile_17,
                    new java.lang.Object[] {arg0},
                    3415183219842316605L);
            // Unboxes the Boolean reply.
            return ((Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
    /**
     * Matches the single OnuProfileData parameter.
     */
    private static Method $method_updateProfile_17;
    /**
     * These Class caches are null until the static initializer first needs each type. They are
     * declared before that block, so it sees and fills them, and nothing resets them afterwards.
     */
    static Class profileDBManagerClass;
    static Class stringClass;
    static Class vectorClass;
    static Class intArrayClass;
    static Class onuProfileDataClass;
    
    // static block to initialize the cached Method objects 
    // and check for the existence of the methods at class-load time
    static {
        // Runs once, when the class is initialized; any missing method makes the whole stub
        // unusable instead of failing later on the first call.
        try {
            // The first lookup loads the interface class and stores it, and every later lookup
            // reuses the cached Class; the String and Vector caches fill the same way.
            $method_addBatchProfile_0 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("addBatchProfile",
                            new Class[] {
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String")),
                                vectorClass != null ? vectorClass
                                        : (vectorClass = loadClass("java.util.Vector"))
                            });
            // "[I" is the binary name Class.forName accepts for int[], which is how the int[]
            // overload is told apart from the Vector one.
            $method_addBatchProfile_1 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("addBatchProfile",
                            new Class[] {
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String")),
                                intArrayClass != null ? intArrayClass
                                        : (intArrayClass = loadClass("[I"))
                            });
            // The String cache is used twice, once per String parameter; int.class is a primitive
            // literal and needs no loading.
            $method_addProfile_2 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("addProfile",
                            new Class[] {
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String")),
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String")),
                                int.class,
                                vectorClass != null ? vectorClass
                                        : (vectorClass = loadClass("java.util.Vector"))
                            });
            // Parameter types must match the interface exactly, including long rather than Long,
            // or getMethod throws NoSuchMethodException.
            $method_assignProfile_3 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("assignProfile",
                            new Class[] {
                                int.class,
                                int.class,
                                int.class,
                                int.class,
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String")),
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String")),
                                long.class
                            });
            // Only primitive parameters, so no class needs loading.
            $method_clearAssignedProfiles_4 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("clearAssignedProfiles",
                            new Class[] {
                                int.class,
                                int.class
                            });
            // Three int parameters, matching deAssignProfile.
            $method_deAssignProfile_5 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("deAssignProfile",
                            new Class[] {
                                int.class,
                                int.class,
                                int.class
                            });
            // Reuses the int[] Class if the addBatchProfile lookup already loaded it.
            $method_deleteProfile_6 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("deleteProfile",
                            new Class[] {
                                intArrayClass != null ? intArrayClass
                                        : (intArrayClass = loadClass("[I"))
                            });
            // An empty Class array selects the no-argument method.
            $method_getAllBatchProfiles_7 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getAllBatchProfiles",
                            new Class[] {
                            });
            // boolean.class selects the primitive parameter, not Boolean.
            $method_getAllSimpleProfiles_8 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getAllSimpleProfiles",
                            new Class[] {
                                boolean.class
                            });
            // A single int parameter.
            $method_getBatchProfilesByLevel_9 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getBatchProfilesByLevel",
                            new Class[] {
                                int.class
                            });
            // A single int parameter.
            $method_getDependsBatchProfileId_10 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getDependsBatchProfileId",
                            new Class[] {
                                int.class
                            });
            // A single int parameter.
            $method_getProfileById_11 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getProfileById",
                            new Class[] {
                                int.class
                            });
            // A single String parameter, reusing the cached String class.
            $method_getProfilesByPartName_12 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getProfilesByPartName",
                            new Class[] {
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))
                            });
            // Two int parameters.
            $method_getProfilesByPortId_13 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getProfilesByPortId",
                            new Class[] {
                                int.class,
                                int.class
                            });
            // A single String parameter.
            $method_getProfilesByType_14 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("getProfilesByType",
                            new Class[] {
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))
                            });
            // A single String parameter.
            $method_isExistsProfile_15 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("isExistsProfile",
                            new Class[] {
                                stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))
                            });
            // A single int parameter.
            $method_isProfileAssigned_16 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("isProfileAssigned",
                            new Class[] {
                                int.class
                            });
            // Loads the OnuProfileData class only here, because no other method uses it as a
            // parameter.
            $method_updateProfile_17 =
                    (profileDBManagerClass != null ? profileDBManagerClass
                            : (profileDBManagerClass = loadClass(
                            "com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager"))).getMethod("updateProfile",
                            new Class[] {
                                onuProfileDataClass != null ? onuProfileDataClass
                                        : (onuProfileDataClass = loadClass(
                                        "com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData"))
                            });
        } catch (java.lang.NoSuchMethodException e) {
            // Because this is thrown from a static initializer, class initialization fails and
            // later uses of the class raise NoClassDefFoundError; the message drops the name of
            // the missing method.
            throw new java.lang.NoSuchMethodError(
                    "stub class initialization failed");
        }
    }
  
    // cached class objects for the remote interface and parameter types
  
    /** loads a class using the class loader of this stub's class. */
    static Class loadClass(String className) {
        // Used only while the static initializer runs.
        try {
            // Class.forName with one argument resolves through the calling class's loader and also
            // initializes the loaded class.
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Converts the checked exception to an Error, so a missing class also aborts
            // initialization of the stub; only the message is kept, not the cause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
  
}
