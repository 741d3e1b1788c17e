/*
 * Client-side RMI stub for SiteMgrIntf. Each remote method packs its arguments into an Object
 * array and hands them to the RemoteRef given at construction, together with a static Method
 * handle and a fixed long for that operation. It then casts or unboxes the Object that comes back.
 * The static block resolves all the Method handles once, when the class loads, using lookupClass
 * and the lazily filled Class fields, so every call depends on that step having succeeded. Every
 * remote method follows the same exception policy: runtime and remote exceptions pass through
 * unchanged, and any other exception is wrapped in UnexpectedException.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.SiteReferredException;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import org.apache.commons.net.ftp.FTPFile;

public final class SiteMgrDBRemoteImpl_Stub
    extends RemoteStub
    implements SiteMgrIntf
{

    /**
     * RemoteStub keeps this RemoteRef in its protected ref field, and every method below makes its
     * call through that field; the stub holds no other per-instance state.
     */
    public SiteMgrDBRemoteImpl_Stub(RemoteRef remoteref)
    {
        super(remoteref);
    }

    public void addSite(SiteIntf siteintf)
        throws RemoteException
    {
        try
        {
            // RemoteRef.invoke takes the long together with the Method as the identifier of the
            // operation. Each method in this class passes a different value, so each value must
            // stay paired with its own Method field when methods are edited or copied.
            ref.invoke(this, addSiteMethod, new Object[] {
                siteintf
            }, -7502748657672514057L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // Runtime exceptions are caught first only so that the generic Exception clause below
            // does not wrap them; they leave the method unchanged.
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            // RemoteException is itself a checked Exception, so it needs its own clause to escape
            // without being wrapped.
            throw remoteexception;
        }
        catch(Exception exception)
        {
            // Any other exception reaching here is wrapped in UnexpectedException, which is a
            // RemoteException, so the caller only ever receives a RemoteException or a runtime
            // exception from this path.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Converts a missing class into NoClassDefFoundError because the static initializer cannot
     * throw the checked ClassNotFoundException. Being an Error, it leaves the initializer as it
     * is, without further wrapping. Only the message of the original exception is carried over.
     */
    static Class lookupClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public void clear()
        throws SiteReferredException, RemoteException
    {
        try
        {
            // The null argument array stands for the empty parameter list that clearMethod was
            // resolved with in the static block.
            ref.invoke(this, clearMethod, null, -7475254351993695499L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public Module[] getReferModules(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, getReferModulesMethod, new Object[] {
                siteintf
            }, 1722595627241559391L);
            // If the remote result has another type, the cast throws ClassCastException, which the
            // RuntimeException clause rethrows unchanged.
            return (Module[])obj;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public int getSiteCount()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, getSiteCountMethod, null, 7323529633969264363L);
            // The int arrives boxed as an Integer. A null result would make intValue throw
            // NullPointerException, which is also rethrown by the RuntimeException clause.
            return ((Integer)obj).intValue();
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public SiteIntf[] getSites()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, getSitesMethod, null, 2999475051725482766L);
            return (SiteIntf[])obj;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public boolean isReferred(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, isReferredMethod, new Object[] {
                siteintf
            }, -7987543695499971889L);
            // The boolean arrives boxed as a Boolean and is unboxed here, with the same cast and
            // null behaviour as getSiteCount.
            return ((Boolean)obj).booleanValue();
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public FTPFile[] listSiteFiles(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, listSiteFilesMethod, new Object[] {
                siteintf
            }, -9180311072538370377L);
            return (FTPFile[])obj;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public FTPFile[] listSiteFiles(SiteIntf siteintf, String path)
        throws NoSiteFoundException, RemoteException
    {
        try
        {
            // This overload is told apart from the one-argument listSiteFiles only by its own
            // Method handle, resolved with the (SiteIntf, String) parameter types, and by its own
            // long. The array order must match that parameter order.
            Object obj = ref.invoke(this, listSiteFilesWithPathMethod, new Object[] {
                siteintf, path
            }, -3441348944534241104L);
            return (FTPFile[])obj;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void modifySite(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        try
        {
            // A void operation: the value returned by invoke is ignored, and success is signalled
            // only by the absence of an exception.
            ref.invoke(this, modifySiteMethod, new Object[] {
                siteintf
            }, 7937917331974275308L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public boolean pingSite(SiteIntf siteintf)
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, pingSiteMethod, new Object[] {
                siteintf
            }, -493333683253472949L);
            return ((Boolean)obj).booleanValue();
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void referSite(SiteIntf siteintf, Module module)
        throws NoSiteFoundException, RemoteException
    {
        try
        {
            // The site comes first and the module second, matching the parameter types resolved
            // for referSiteMethod.
            ref.invoke(this, referSiteMethod, new Object[] {
                siteintf, module
            }, 618005114233536710L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void removeSite(SiteIntf siteintf)
        throws NoSiteFoundException, SiteReferredException, RemoteException
    {
        try
        {
            ref.invoke(this, removeSiteMethod, new Object[] {
                siteintf
            }, 5026033040397401237L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void unreferSite(SiteIntf siteintf, Module module)
        throws NoSiteFoundException, RemoteException
    {
        try
        {
            // The argument order mirrors referSite: site, then module, as resolved for
            // unreferSiteMethod.
            ref.invoke(this, unreferSiteMethod, new Object[] {
                siteintf, module
            }, 3116009369113797689L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Version tag for serializing the stub itself, since RemoteStub instances are Serializable
     * through RemoteObject.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Method handles for the remote operations, filled in by the static block below. Being static,
     * they are resolved once and shared by all stub instances.
     */
    private static Method addSiteMethod;
    private static Method clearMethod;
    private static Method getReferModulesMethod;
    private static Method getSiteCountMethod;
    private static Method getSitesMethod;
    private static Method isReferredMethod;
    private static Method listSiteFilesMethod;
    private static Method listSiteFilesWithPathMethod;
    private static Method modifySiteMethod;
    private static Method pingSiteMethod;
    private static Method referSiteMethod;
    private static Method removeSiteMethod;
    private static Method unreferSiteMethod;
    /**
     * Class objects cached by the static block. Each is looked up through lookupClass on first use
     * and reused by later getMethod calls, so Class.forName runs once per name.
     */
    static Class siteMgrIntfClass;
    static Class siteIntfClass;
    static Class stringClass;
    static Class moduleClass;

    // Resolve the remote interface methods once; they are passed to ref.invoke.
    static 
    {
        try
        {
            // The ternary calls lookupClass only while siteMgrIntfClass is still null. Every later
            // statement reuses the cached Class, and siteIntfClass is handled the same way.
            addSiteMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("addSite", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))
            });
            clearMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("clear", new Class[0]);
            getReferModulesMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("getReferModules", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))
            });
            getSiteCountMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("getSiteCount", new Class[0]);
            getSitesMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("getSites", new Class[0]);
            isReferredMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("isReferred", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))
            });
            listSiteFilesMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("listSiteFiles", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))
            });
            // This has the same name as listSiteFilesMethod, but getMethod picks this overload by
            // the extra String parameter type, so the two fields hold different Method objects.
            listSiteFilesWithPathMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("listSiteFiles", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf")), stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))
            });
            modifySiteMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("modifySite", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))
            });
            pingSiteMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("pingSite", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))
            });
            referSiteMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("referSite", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf")), moduleClass != null ? moduleClass : (moduleClass = lookupClass("com.fenterix.tools.sitemgr.common.Module"))
            });
            removeSiteMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("removeSite", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf"))
            });
            unreferSiteMethod = (siteMgrIntfClass != null ? siteMgrIntfClass : (siteMgrIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf"))).getMethod("unreferSite", new Class[] {
                siteIntfClass != null ? siteIntfClass : (siteIntfClass = lookupClass("com.fenterix.tools.sitemgr.common.intf.SiteIntf")), moduleClass != null ? moduleClass : (moduleClass = lookupClass("com.fenterix.tools.sitemgr.common.Module"))
            });
        }
        catch(NoSuchMethodException nosuchmethodexception)
        {
            // A failing getMethod call aborts the whole initialization, the original exception is
            // dropped, and the class is then unusable; Method fields resolved before the failure
            // are not used either.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
