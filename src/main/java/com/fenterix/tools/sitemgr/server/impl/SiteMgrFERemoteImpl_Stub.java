/*
 * Client-side RMI proxy for the site-manager interface: each interface method is forwarded through
 * the RemoteRef handed to the constructor. A static initializer resolves one reflective Method per
 * remote operation once, when the class loads. Each method then passes that Method, its arguments
 * and a fixed long value to ref.invoke, and casts the returned Object to the declared type,
 * unboxing it for int and boolean returns. Exceptions are sorted the same way in every method:
 * runtime and remote exceptions pass through unchanged, and anything else is wrapped in
 * UnexpectedException.
 */
package com.fenterix.tools.sitemgr.server.impl;

import java.rmi.server.RemoteStub;

public final class SiteMgrFERemoteImpl_Stub
extends RemoteStub
implements com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf
{
    /**
     * Stubs reach clients by serialization (RemoteStub is Serializable), so this value has to
     * agree on the sending and receiving sides or deserialization fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * One Method per remote operation, filled in once by the static block. The numeric suffix
     * keeps the names unique, which matters because listSiteFiles has two overloads (fields 6 and
     * 7).
     */
    private static java.lang.reflect.Method $method_addSite_0;
    private static java.lang.reflect.Method $method_clear_1;
    private static java.lang.reflect.Method $method_getReferModules_2;
    private static java.lang.reflect.Method $method_getSiteCount_3;
    private static java.lang.reflect.Method $method_getSites_4;
    private static java.lang.reflect.Method $method_isReferred_5;
    private static java.lang.reflect.Method $method_listSiteFiles_6;
    private static java.lang.reflect.Method $method_listSiteFiles_7;
    private static java.lang.reflect.Method $method_modifySite_8;
    private static java.lang.reflect.Method $method_pingSite_9;
    private static java.lang.reflect.Method $method_referSite_10;
    private static java.lang.reflect.Method $method_removeSite_11;
    private static java.lang.reflect.Method $method_unreferSite_12;
    
    // cached class objects used to initialize the method fields
    static java.lang.Class class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf;
    /**
     * Each of these starts null. The first ternary in the static block that finds it null loads it
     * through class$ and stores it, so the later lines reuse the same Class.
     */
    static java.lang.Class class$com$fenterix$tools$sitemgr$common$intf$SiteIntf;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$com$fenterix$tools$sitemgr$common$Module;
    
    static {
	// Lookups go to the interface, so each Method names the interface's declaration. If the
	// interface has no method with exactly that name and those parameter types, getMethod throws
	// NoSuchMethodException.
	try {
	    $method_addSite_0 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("addSite", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf")))});
	    $method_clear_1 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("clear", new java.lang.Class[] {});
	    $method_getReferModules_2 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("getReferModules", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf")))});
	    $method_getSiteCount_3 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("getSiteCount", new java.lang.Class[] {});
	    $method_getSites_4 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("getSites", new java.lang.Class[] {});
	    $method_isReferred_5 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("isReferred", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf")))});
	    $method_listSiteFiles_6 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("listSiteFiles", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf")))});
	    // This listSiteFiles overload differs from the one above only by its extra String
	    // parameter type, which is what selects a different Method.
	    $method_listSiteFiles_7 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("listSiteFiles", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
	    $method_modifySite_8 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("modifySite", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf")))});
	    $method_pingSite_9 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("pingSite", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf")))});
	    // referSite and unreferSite take a Module as their second parameter, so their lookups also
	    // need the Module class.
	    $method_referSite_10 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("referSite", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))), (class$com$fenterix$tools$sitemgr$common$Module != null ? class$com$fenterix$tools$sitemgr$common$Module : (class$com$fenterix$tools$sitemgr$common$Module = class$("com.fenterix.tools.sitemgr.common.Module")))});
	    $method_removeSite_11 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("removeSite", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf")))});
	    $method_unreferSite_12 = (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteMgrIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("unreferSite", new java.lang.Class[] {(class$com$fenterix$tools$sitemgr$common$intf$SiteIntf != null ? class$com$fenterix$tools$sitemgr$common$intf$SiteIntf : (class$com$fenterix$tools$sitemgr$common$intf$SiteIntf = class$("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))), (class$com$fenterix$tools$sitemgr$common$Module != null ? class$com$fenterix$tools$sitemgr$common$Module : (class$com$fenterix$tools$sitemgr$common$Module = class$("com.fenterix.tools.sitemgr.common.Module")))});
	} catch (java.lang.NoSuchMethodException e) {
	    // Turning the checked exception into an Error makes class initialization fail, so no stub
	    // can exist with a null Method field. Later attempts to use the class get
	    // NoClassDefFoundError.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }
    
    // constructors
    public SiteMgrFERemoteImpl_Stub(java.rmi.server.RemoteRef ref) {
	// RemoteStub keeps this reference in its protected ref field. Every method below sends its
	// call through that field, and the stub holds no other per-instance state.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of addSite(SiteIntf)
    public void addSite(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1)
	throws java.rmi.RemoteException
    {
	try {
	    // The long argument is the hash that RemoteRef.invoke receives to identify this operation.
	    // Each method has its own, and it must stay paired with its Method field. The single
	    // argument is packed into an Object array in parameter order.
	    ref.invoke(this, $method_addSite_0, new java.lang.Object[] {$param_SiteIntf_1}, -7502748657672514057L);
	} catch (java.lang.RuntimeException e) {
	    // Unchecked exceptions from invoke are rethrown unchanged. This clause has to come before
	    // the Exception catch, or they would be wrapped.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    // RemoteException is a checked Exception subtype, so it also needs its own clause ahead of
	    // the catch-all to reach the caller unwrapped.
	    throw e;
	} catch (java.lang.Exception e) {
	    // Whatever remains, a checked exception that is neither of the above, is wrapped in
	    // UnexpectedException (a RemoteException) so the method stays within its throws clause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of clear()
    public void clear()
	throws com.fenterix.tools.sitemgr.common.SiteReferredException, java.rmi.RemoteException
    {
	try {
	    // No-argument operations pass null rather than an empty array as the argument list.
	    ref.invoke(this, $method_clear_1, null, -7475254351993695499L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getReferModules(SiteIntf)
    public com.fenterix.tools.sitemgr.common.Module[] getReferModules(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, java.rmi.RemoteException
    {
	try {
	    java.lang.Object $result = ref.invoke(this, $method_getReferModules_2, new java.lang.Object[] {$param_SiteIntf_1}, 1722595627241559391L);
	    // A reply of another type makes the cast throw ClassCastException, which the
	    // RuntimeException clause rethrows unchanged. A null reply is returned as null.
	    return ((com.fenterix.tools.sitemgr.common.Module[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getSiteCount()
    public int getSiteCount()
	throws java.rmi.RemoteException
    {
	try {
	    java.lang.Object $result = ref.invoke(this, $method_getSiteCount_3, null, 7323529633969264363L);
	    // The int result arrives boxed as an Integer and is unboxed here. A null reply would throw
	    // NullPointerException at intValue, which then passes through the RuntimeException clause.
	    return ((java.lang.Integer) $result).intValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getSites()
    public com.fenterix.tools.sitemgr.common.intf.SiteIntf[] getSites()
	throws java.rmi.RemoteException
    {
	try {
	    // Like clear and getSiteCount, this call sends null as its argument array. The reply is
	    // cast to a SiteIntf array as received.
	    java.lang.Object $result = ref.invoke(this, $method_getSites_4, null, 2999475051725482766L);
	    return ((com.fenterix.tools.sitemgr.common.intf.SiteIntf[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of isReferred(SiteIntf)
    public boolean isReferred(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, java.rmi.RemoteException
    {
	try {
	    java.lang.Object $result = ref.invoke(this, $method_isReferred_5, new java.lang.Object[] {$param_SiteIntf_1}, -7987543695499971889L);
	    // The boolean result arrives as a Boolean and is unboxed. The same null and cast rules
	    // apply as in getSiteCount.
	    return ((java.lang.Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of listSiteFiles(SiteIntf)
    public org.apache.commons.net.ftp.FTPFile[] listSiteFiles(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, java.rmi.RemoteException
    {
	try {
	    // The reply is an array of Apache Commons Net FTPFile objects. Those classes must be
	    // loadable on this side for the reply to unmarshal.
	    java.lang.Object $result = ref.invoke(this, $method_listSiteFiles_6, new java.lang.Object[] {$param_SiteIntf_1}, -9180311072538370377L);
	    return ((org.apache.commons.net.ftp.FTPFile[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of listSiteFiles(SiteIntf, String)
    public org.apache.commons.net.ftp.FTPFile[] listSiteFiles(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1, java.lang.String $param_String_2)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, java.rmi.RemoteException
    {
	try {
	    // Both arguments go in parameter order, SiteIntf first and then String, matching the
	    // parameter types used to look up the second listSiteFiles Method.
	    java.lang.Object $result = ref.invoke(this, $method_listSiteFiles_7, new java.lang.Object[] {$param_SiteIntf_1, $param_String_2}, -3441348944534241104L);
	    return ((org.apache.commons.net.ftp.FTPFile[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of modifySite(SiteIntf)
    public void modifySite(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, java.rmi.RemoteException
    {
	try {
	    // For void operations the value returned by invoke is ignored; only the exception handling
	    // matters.
	    ref.invoke(this, $method_modifySite_8, new java.lang.Object[] {$param_SiteIntf_1}, 7937917331974275308L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of pingSite(SiteIntf)
    public boolean pingSite(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1)
	throws java.rmi.RemoteException
    {
	try {
	    // The Boolean reply is unboxed the same way as in isReferred.
	    java.lang.Object $result = ref.invoke(this, $method_pingSite_9, new java.lang.Object[] {$param_SiteIntf_1}, -493333683253472949L);
	    return ((java.lang.Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of referSite(SiteIntf, Module)
    public void referSite(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1, com.fenterix.tools.sitemgr.common.Module $param_Module_2)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, java.rmi.RemoteException
    {
	try {
	    // The site and the module are sent in that order, matching the parameter types used to
	    // resolve referSite.
	    ref.invoke(this, $method_referSite_10, new java.lang.Object[] {$param_SiteIntf_1, $param_Module_2}, 618005114233536710L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of removeSite(SiteIntf)
    public void removeSite(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, com.fenterix.tools.sitemgr.common.SiteReferredException, java.rmi.RemoteException
    {
	try {
	    // removeSite declares two application exceptions, but this catch sequence treats them like
	    // any other exception: each is rethrown or wrapped according to whether it is a
	    // RuntimeException, a RemoteException or neither.
	    ref.invoke(this, $method_removeSite_11, new java.lang.Object[] {$param_SiteIntf_1}, 5026033040397401237L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of unreferSite(SiteIntf, Module)
    public void unreferSite(com.fenterix.tools.sitemgr.common.intf.SiteIntf $param_SiteIntf_1, com.fenterix.tools.sitemgr.common.Module $param_Module_2)
	throws com.fenterix.tools.sitemgr.common.NoSiteFoundException, java.rmi.RemoteException
    {
	try {
	    // The arguments go in the same order as for referSite: the site first, then the module.
	    ref.invoke(this, $method_unreferSite_12, new java.lang.Object[] {$param_SiteIntf_1, $param_Module_2}, 3116009369113797689L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // class method used to initialize static fields.
    static java.lang.Class class$(java.lang.String $param_string_1) {
	try {
	    // Class.forName loads the named class with this class's defining loader and initializes
	    // it.
	    return java.lang.Class.forName($param_string_1);
	} catch (java.lang.ClassNotFoundException $ex) {
	    // Only the message is carried over. Because the static block catches only
	    // NoSuchMethodException, a missing class also aborts stub initialization.
	    throw new java.lang.NoClassDefFoundError(
		$ex.getMessage());
	}
    }
}
