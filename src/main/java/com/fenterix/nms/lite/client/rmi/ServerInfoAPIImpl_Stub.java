/*
 * Acts as the client-side RMI proxy for ServerInfoAPI. Each interface method forwards its call
 * through the inherited RemoteRef field ref, passing a shared reflected Method, an argument array
 * (null when there are no parameters) and a long operation hash, then casts the returned Object to
 * the declared type. The static initializer must finish first: it looks up all 23 Method handles
 * on ServerInfoAPI once per class load, caching the ServerInfoAPI and String Class objects through
 * class$. Every call method uses the same exception policy. Runtime and remote exceptions
 * propagate unchanged, and any other checked exception is wrapped in UnexpectedException because
 * the interface declares only RemoteException.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;
import java.util.List;

/**
 * Keeps no state of its own beyond the RemoteRef given to the constructor. Because it is final and
 * implements ServerInfoAPI, an instance can be handed to any caller of that interface, and each
 * call becomes a remote round trip that may throw RemoteException.
 */
public final class ServerInfoAPIImpl_Stub
    extends RemoteStub
    implements ServerInfoAPI, Remote
{
    /**
     * Fixed at 2 so that Java serialization accepts the stub when it is written on one side and
     * read on the other. If the two ends hold class versions with different values,
     * deserialization rejects the stream.
     */
    private static final long serialVersionUID = 2L;
    /**
     * The static initializer fills each of these 23 Method handles once. Each handle is then
     * passed to RemoteRef.invoke to name the remote operation, and the numeric suffix follows the
     * order of assignment there.
     */
    private static Method $method_getALLInstalledEmsNames_0;
    private static Method $method_getALLInstalledMEInfo_1;
    private static Method $method_getALLInstalledMETypes_2;
    private static Method $method_getALLInstalledMETypes_includedHostedME_3;
    private static Method $method_getAllValidConfDirs_4;
    private static Method $method_getCompanyName_5;
    private static Method $method_getEMSInstalledMETypes_6;
    private static Method $method_getGlobalInstalledTools_7;
    private static Method $method_getInfoModelConfigData_8;
    private static Method $method_getPlatformVersion_9;
    private static Method $method_getProductName_10;
    private static Method $method_getProductVersion_11;
    private static Method $method_getServerCountry_12;
    private static Method $method_getServerHost_13;
    private static Method $method_getServerHttpPort_14;
    private static Method $method_getServerLanguage_15;
    private static Method $method_getServerRMIPort_16;
    private static Method $method_getServerRootDir_17;
    private static Method $method_getString_18;
    private static Method $method_getUserName_19;
    private static Method $method_isLCTModel_20;
    private static Method $method_mergerXMLFile_21;
    private static Method $method_shutDownServer_22;
    /**
     * Lazily cached Class objects for ServerInfoAPI and String. The static initializer checks each
     * for null and loads it through class$ only on first need, so each name goes through
     * Class.forName at most once.
     */
    static Class class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI;
    static Class class$java$lang$String;

    /**
     * The RemoteRef supplies the transport to the server object. RemoteStub stores it in the
     * inherited ref field, which every call method below dereferences.
     */
    public ServerInfoAPIImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Takes no parameters, so the argument array passed to invoke is null.
     */
    public List getALLInstalledEmsNames()
        throws RemoteException
    {
        try
        {
            // The last argument is the hash the RMI runtime sends to identify this operation. It
            // has to agree with the server side's hash for the same method signature, or the
            // server cannot dispatch the call.
            Object result = this.ref.invoke(this, $method_getALLInstalledEmsNames_0, null, -1740705341962822048L);

            // A null result is returned as null. A result that is not a List raises
            // ClassCastException, which the RuntimeException handler below rethrows; the element
            // types are never checked here.
            return ((List)result);
        }
        catch (RuntimeException e) {
            // Runtime and remote exceptions are rethrown unchanged. The final catch is needed
            // because RemoteRef.invoke is declared to throw Exception, so any checked exception
            // the interface does not declare is wrapped in UnexpectedException with the original
            // as its cause.
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * Follows the same pattern with its own handle and hash. Pairing a handle with another
     * method's hash during an edit would make the server dispatch by the wrong hash.
     */
    public List getALLInstalledMEInfo()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.invoke(this, $method_getALLInstalledMEInfo_1, null, 1941762567769011575L);

            return ((List)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public List getALLInstalledMETypes()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.invoke(this, $method_getALLInstalledMETypes_2, null, -6900352380885607104L);

            return ((List)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * This variant and getALLInstalledMETypes are separate remote operations with separate hashes.
     * The stub does no filtering of its own, so any difference between their lists comes entirely
     * from the server.
     */
    public List getALLInstalledMETypes_includedHostedME()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getALLInstalledMETypes_includedHostedME_3, null, 6266911673397458397L);

            return ((List)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public List getAllValidConfDirs()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getAllValidConfDirs_4, null, -8379306555492957197L);

            return ((List)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * String results are cast directly, and a null result passes through unchanged.
     */
    public String getCompanyName()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getCompanyName_5, null, 3281970749952258064L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * The single argument travels in a one-element Object array in declaration order. emsName is
     * passed as is, so a null name reaches the server as null.
     */
    public List getEMSInstalledMETypes(String emsName)

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getEMSInstalledMETypes_6, new Object[] { emsName }, -8182721622714671207L);

            return ((List)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public List getGlobalInstalledTools()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getGlobalInstalledTools_7, null, 4796451441983062809L);

            return ((List)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * The cast is to the raw Hashtable type, so key and value types are not checked here. A wrong
     * entry type surfaces only where the caller casts it.
     */
    public Hashtable getInfoModelConfigData()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getInfoModelConfigData_8, null, -512286966595310416L);

            return ((Hashtable)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getPlatformVersion()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getPlatformVersion_9, null, -7071394826081430691L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getProductName()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getProductName_10, null, -9043466181679416747L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getProductVersion()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getProductVersion_11, null, -5247326245125223727L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * Country and language come back as separate strings; the stub neither combines nor validates
     * them.
     */
    public String getServerCountry()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getServerCountry_12, null, -4409602035572507375L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getServerHost()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getServerHost_13, null, 1583975520671251612L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * Port values come back as String rather than int, so callers must parse them. A non-numeric
     * value is not rejected here.
     */
    public String getServerHttpPort()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getServerHttpPort_14, null, 3787374001348064674L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getServerLanguage()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getServerLanguage_15, null, 9129069264776769173L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getServerRMIPort()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getServerRMIPort_16, null, -9110196958871661061L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getServerRootDir()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getServerRootDir_17, null, 1689179349190241410L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * The key is the only element of the argument array, and the lookup happens on the server.
     * What an unknown key yields therefore depends entirely on what the server returns.
     */
    public String getString(String key)

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getString_18, new Object[] { key }, 5066930371966209369L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public String getUserName()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_getUserName_19, null, 483502017080265922L);

            return ((String)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    public boolean isLCTModel()

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_isLCTModel_20, null, 3894711259714551505L);

            // The boolean travels boxed as a Boolean. If the server sends null, booleanValue
            // throws NullPointerException, and the RuntimeException handler below rethrows it.
            return ((Boolean)result).booleanValue();
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * The merged XML tree is built on the server and returned as a ULXMLNode. ULXMLNode must
     * therefore be transferable by RMI, that is, serializable or remote, for this call to succeed.
     */
    public ULXMLNode mergerXMLFile(String fileName)

        throws RemoteException
    {
        try
        {
            Object result = this.ref.
                invoke(this, $method_mergerXMLFile_21, new Object[] { fileName }, -8843824358592995279L);

            return ((ULXMLNode)result);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
    }
    /**
     * The two strings are sent positionally in declaration order. Swapping them at a call site
     * changes what the server receives, because the stub does not inspect them.
     */
    public void shutDownServer(String param1, String param2)

        throws RemoteException
    {
        try
        {
            // The result of invoke is discarded because the method is void. Returning without an
            // exception only means that the remote call completed.
            this.ref.invoke(this, $method_shutDownServer_22, new Object[] { param1, param2 }, 2047807266261749729L);
        }
        catch (RuntimeException e) {
            throw e; } catch (RemoteException e) {
            throw e;
        }catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Runs once when the class is initialized, and no call method works unless it succeeds. It
     * resolves each remote method by name and parameter types on the ServerInfoAPI interface, not
     * on an implementation class.
     */
    static
    {
        try
        {
            // The conditional expression uses the cached Class if it is already set, and otherwise
            // loads and stores it in one step. Only the first lookup pays for Class.forName.
            $method_getALLInstalledEmsNames_0 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getALLInstalledEmsNames", new Class[0]);
            $method_getALLInstalledMEInfo_1 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getALLInstalledMEInfo", new Class[0]);
            $method_getALLInstalledMETypes_2 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getALLInstalledMETypes", new Class[0]);
            $method_getALLInstalledMETypes_includedHostedME_3 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getALLInstalledMETypes_includedHostedME", new Class[0]);
            $method_getAllValidConfDirs_4 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getAllValidConfDirs", new Class[0]);
            $method_getCompanyName_5 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getCompanyName", new Class[0]);
            // Parameter-type arrays must list the exact declared types, here String, or getMethod
            // throws NoSuchMethodException. Methods without parameters pass an empty Class array.
            $method_getEMSInstalledMETypes_6 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getEMSInstalledMETypes", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_getGlobalInstalledTools_7 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getGlobalInstalledTools", new Class[0]);
            $method_getInfoModelConfigData_8 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getInfoModelConfigData", new Class[0]);
            $method_getPlatformVersion_9 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getPlatformVersion", new Class[0]);
            $method_getProductName_10 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getProductName", new Class[0]);
            $method_getProductVersion_11 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getProductVersion", new Class[0]);
            $method_getServerCountry_12 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getServerCountry", new Class[0]);
            $method_getServerHost_13 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getServerHost", new Class[0]);
            $method_getServerHttpPort_14 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getServerHttpPort", new Class[0]);
            $method_getServerLanguage_15 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getServerLanguage", new Class[0]);
            $method_getServerRMIPort_16 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getServerRMIPort", new Class[0]);
            $method_getServerRootDir_17 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getServerRootDir", new Class[0]);
            $method_getString_18 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getString", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_getUserName_19 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("getUserName", new Class[0]);
            $method_isLCTModel_20 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("isLCTModel", new Class[0]);
            $method_mergerXMLFile_21 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("mergerXMLFile", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            // Looked up with two String parameter types, matching the two-element argument array
            // that shutDownServer builds.
            $method_shutDownServer_22 = (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI != null ? class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI : (class$com$fenterix$nms$lite$client$rmi$ServerInfoAPI = class$("com.fenterix.nms.lite.client.rmi.ServerInfoAPI")))
                .getMethod("shutDownServer", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
        }
        catch (NoSuchMethodException e)
        {
            // A missing interface method becomes NoSuchMethodError, which aborts class
            // initialization. Later uses of this stub class then fail with NoClassDefFoundError
            // instead of making a call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError and keeps its message.
     * This lets the static block call class$ while catching only NoSuchMethodException.
     */
    static Class class$(String className)
    {
        try
        {
            // Class.forName with one argument uses the class loader that loaded this stub.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
