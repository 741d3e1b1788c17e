/*
 * Binds two RMI service objects in this host's registry under fixed names, and gives other code
 * stubs for services on the primary BE host recorded in BEFEContext. When this process is itself
 * on the BE side (or the primary), the getters return the local objects instead of looking
 * anything up. Four getters keep the looked-up stub in a static field, and resetIfPrimaryChanged
 * clears all four whenever the primary host changes, so the next call looks up again on the new
 * host. getBEUAPIProxy and getBEAPI do a fresh lookup on every call.
 */
package com.fenterix.nms.befe;

import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.inms.topodb.UWrapperOfTopoAPI;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.topodb.ULTopoAPI;
import com.fenterix.nms.util.ULNmsUtil;

import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;

public class BEAPIProxy
{
    public final static String befeServiceName = "BEFEService";
    
    public final static String besServiceName = "BEsService";
    
    private static BEsIntfImpl besInftImpl;
    
    private static BEFEIntfImpl befeInftImpl;
    
    public static boolean startPrimaryBEService()
    {
        try
        {
            besInftImpl = new BEsIntfImpl();
            // The URL has the form "//host:port/name", and rebind replaces whatever was bound
            // under that name before.
            Naming.rebind("//" + LiteContext.getServerHost() + ":" + LiteContext.getRmiPort() + "/" + besServiceName,
                    besInftImpl);
            
            befeInftImpl = new BEFEIntfImpl();
            Naming.rebind("//" + LiteContext.getServerHost() + ":" + LiteContext.getRmiPort() + "/" + befeServiceName,
                    befeInftImpl);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // If the second bind fails, the BEs object stays bound even though false is returned.
            return false;
        }
        
        return true;
    }

    /**
     * @throws Exception
     */
    public static void startStandbyBEService() throws Exception
    {
        befeInftImpl = new BEFEIntfImpl();
        Naming.rebind("//" + LiteContext.getServerHost() + ":" + LiteContext.getRmiPort() + "/" + befeServiceName,
                befeInftImpl);
    }

    public static BEFEIntf getBEFEService(String beServer) throws Exception
    {
        // In BE or COMBO mode the beServer argument is ignored. The field is null if no start
        // method has run.
        if (BEFEContext.isBESide())
            return befeInftImpl;
        
        BEFEIntf leFE = (BEFEIntf)Naming.lookup("//" + beServer + ":" + LiteContext.getRmiPort() + "/" + befeServiceName);
        
        return leFE;
    }

    public static BEsIntf getBEsService()
    {
            try
            {
                // The primary gets its own object, which is null if startPrimaryBEService failed
                // or never ran.
                if (BEFEContext.isPrimaryBE())
                    return besInftImpl;
                
                BEsIntf leFE = (BEsIntf)Naming.lookup("//" + BEFEContext.getPrimaryBEHost() + ":" + LiteContext.getRmiPort() + "/" + besServiceName);
    
                return leFE;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        
        // Reached only after a failed lookup, so callers must handle null.
        return null;
    }
    
	/**
	 * The primary host that the four cached stubs below were looked up on.
	 */
	private static String cachedBEHost = null;

	private static synchronized void resetIfPrimaryChanged()
	{
		String host = BEFEContext.getPrimaryBEHost();
		// This compare is null-safe. For example, a cached "hostA" with a current primary of
		// "hostB" clears all four stubs and records "hostB". Null followed by null counts as no
		// change.
		if (host == null ? cachedBEHost != null : !host.equals(cachedBEHost))
		{
			beMapAPI = null;
			_topo = null;
			beULTopoAPI = null;
			beUTopoAPI = null;
			cachedBEHost = host;
		}
	}

	private static UMapAPI beMapAPI = null;

	public static UMapAPI getBEMapAPI()
	{
        try
		{
            // This must run before the null check so that a stub from a former primary is never
            // handed out.
            resetIfPrimaryChanged();
            // The lookup goes through the ULNmsUtil helper, not Naming, under the name "umapapi".
            if (beMapAPI == null)
            	beMapAPI = (UMapAPI)ULNmsUtil.lookupObjectInRegistry(BEFEContext.getPrimaryBEHost(), LiteContext.getRmiPort(), "umapapi");

            return beMapAPI;
		}
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return null;
	}
	private static TopoAPI _topo = null;
	public static TopoAPI getBELiteTopoAPI()
	{
        try
		{
            resetIfPrimaryChanged();
            if (_topo == null)
                _topo = (TopoAPI)Naming.lookup("//" + BEFEContext.getPrimaryBEHost() + ":" + LiteContext.getRmiPort() + "/LiteTopoAPI");

            return _topo;
		}
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return null;
	}

	/**
	 * Looked up under the same "UTopoAPI" name as beUTopoAPI, but cast and cached separately.
	 */
	private static ULTopoAPI beULTopoAPI = null;

	public static ULTopoAPI getBEULTopoAPI()
	{
        try
		{
            resetIfPrimaryChanged();
            if (beULTopoAPI == null)
                beULTopoAPI = (ULTopoAPI)Naming.lookup("//" + BEFEContext.getPrimaryBEHost() + ":" + LiteContext.getRmiPort() + "/UTopoAPI");

            return beULTopoAPI;
		}
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return null;
	}

	private static UWrapperOfTopoAPI beUTopoAPI = null;

	public static UWrapperOfTopoAPI getBEUTTopoAPI()
	{
        try
		{
            resetIfPrimaryChanged();
            if (beUTopoAPI == null)
                beUTopoAPI = (UWrapperOfTopoAPI)Naming.lookup("//" + BEFEContext.getPrimaryBEHost() + ":" + LiteContext.getRmiPort() + "/UTopoAPI");

            return beUTopoAPI;
		}
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return null;
	}

	public static UAPIProxy getBEUAPIProxy()
	{
        try
		{
            // Not cached, so every call costs one registry lookup.
            UAPIProxy api = (UAPIProxy)Naming.lookup("//" + BEFEContext.getPrimaryBEHost() + ":" + LiteContext.getRmiPort() + "/UAPIProxy");

            return api;
		}
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return null;
	}

	public static Remote getBEAPI(String rminame) throws RemoteException
	{
        try
		{
            Remote api = Naming.lookup("//" + BEFEContext.getPrimaryBEHost() + ":" + LiteContext.getRmiPort() + "/" + rminame);

            return api;
		}
        catch (Exception e)
        {
            e.printStackTrace();
            // Unlike the other getters, a failure here is rethrown as a RemoteException that
            // carries the cause's message.
            throw new RemoteException(e.getMessage());
        }
	}

}
