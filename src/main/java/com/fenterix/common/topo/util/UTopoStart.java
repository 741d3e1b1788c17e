/*
 * Brings up the common topology and map module. callMain points the config reader at a file and
 * the EMS name list, then fills the static topo, map and alarm API factories and the UAPIProxyImpl
 * handles. On the BE side the APIs are built from class names in the config, the count server gets
 * its own thread and listeners are hooked up; on the other side the APIs come from the BE's API
 * proxy. Either way a UAPIProxyImpl is then bound in the local registry and the notification
 * server is configured, with exceptions in that part printed rather than rethrown.
 */
package com.fenterix.common.topo.util;

import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.api.UAlarmAPI;
import com.fenterix.common.topo.api.UAlarmAPIFactory;
import com.fenterix.common.topo.api.UGenKeyHelper;
import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.common.topo.api.UNotificationOptionMgr;
import com.fenterix.common.topo.api.USMLMAPIBridgeIF;
import com.fenterix.common.topo.api.UTopoAPI;
import com.fenterix.common.topo.api.UTopoAPIFactory;
import com.fenterix.common.topo.impl.inms.ACUpdateListener4TopoClient;
import com.fenterix.common.topo.impl.inms.ExDefaultTopoAPIImpl;
import com.fenterix.common.topo.impl.inms.SMListener4TopoMap;
import com.fenterix.common.topo.impl.inms.UNotificationChecker4DomainControl;
import com.fenterix.inms.countserver.ACServerMgrMain;
import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.topouiimpl.UNotificationClientObserverImpl;
import com.fenterix.nms.lite.userprocess.RunProcessInterface;
import com.fenterix.nms.securitydb.SMListenerMgrImpl;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class UTopoStart implements RunProcessInterface
{
	@Override
	public boolean isInitialized() {
		// Reports false unconditionally; callMain sets no flag that this could read.
		return false;
	}

	@Override
	public void shutDown() {
		
	}
	
	/**
	 * Reads class names under the keys topoapi, mapapi, alarmapi and smlm_bridge and installs each
	 * instance that implements the expected interface. A missing, unloadable or wrong-typed entry
	 * is only logged and makes the result false, but the other entries are still installed, so
	 * false can come back with some factories already set.
	 */
	private static boolean initAPIImpl(Hashtable theAPIImplConf)
	{
		String topoapi_className = (String) theAPIImplConf.get("topoapi");
		String mapapi_className = (String) theAPIImplConf.get("mapapi");
		String alarmapi_className = (String) theAPIImplConf.get("alarmapi");
		String smlmBridge_className = (String) theAPIImplConf.get("smlm_bridge");
		
		Object topo_api = class2Object(topoapi_className);
		Object map_api = class2Object(mapapi_className);
		Object alarm_api = class2Object(alarmapi_className);
		Object smlm_bridge = class2Object(smlmBridge_className);		
		
		boolean rtnVal = true;
		if(topo_api != null && (topo_api instanceof UTopoAPI))
			UTopoAPIFactory.setAPI((UTopoAPI) topo_api);
		else
		{
			ULogUtil.info("Invalid UTopoAPI implementation loaded!");
			rtnVal = false;
		}
		
		if(map_api != null && (map_api instanceof UMapAPI))
			UMapAPIFactory.setAPI((UMapAPI) map_api);
		else
		{
			ULogUtil.info("Invalid UMapAPI implementation loaded!");
			rtnVal = false;
		}
		
		if(alarm_api != null && (alarm_api instanceof UAlarmAPI))
			UAlarmAPIFactory.setAPI((UAlarmAPI) alarm_api);
		else
		{
			ULogUtil.info("Invalid UAlarmAPI implementation loaded!");
			rtnVal = false;
		}
		
		if(smlm_bridge != null && (smlm_bridge instanceof USMLMAPIBridgeIF))
			UAPIProxyImpl.setSMLMAPIHandle((USMLMAPIBridgeIF) smlm_bridge);
		else
		{
			ULogUtil.info("Invalid USMLMAPIBridgeIF implementation loaded!");
			rtnVal = false;
		}
		return rtnVal;
	}
	
	/**
	 * Builds an instance through the no-argument constructor. A null name gives null, and any
	 * Throwable from loading or construction is printed and also gives null, which initAPIImpl
	 * then logs as an invalid implementation.
	 */
	private static Object class2Object(String className)
	{
		if(className == null)
			return null;
		try
		{
			Class theClass = Class.forName(className);
			return theClass.newInstance();
		}catch(Throwable tt)
		{
			tt.printStackTrace();
			return null;
		}
	}
	
	private static void autoMapData()
	{
		try
		{
			// The count is the number of node symbols created under the root view; on an exception
			// it is printed and no count is logged.
			int cnt = UAPIProxyImpl.getProxyHandle().autoCreateSymbolsToRootView();
			ULogUtil.info("autoMapData,"+cnt+" node symbols have been created under root map.");
		}catch(Exception exx)
		{
			exx.printStackTrace();
		}
	}
	
	public void callMain(String[] args)
	{
		String confFile = "conf/inms/TopoMap_Config.xml";
		// A first argument, if given, replaces the default config path.
		if(args != null && args.length > 0)
			confFile = args[0];
		
		// Path and EMS list go into the reader's statics before its instance is fetched below.
		TopoMapConfReader.DOC_FILE = confFile;
		
		List allEMSNames = LiteReleaseInfoReader.getAllEMSNames();
		Vector vec = new Vector(allEMSNames);
		
		TopoMapConfReader.SetEMSIDList(vec);
		
		TopoMapConfReader theReader = TopoMapConfReader.getInstance();
		
		try
		{
			// The BE side builds the APIs in this process; the other side reuses the BE proxy's
			// APIs, so nothing is loaded from class names there.
			if(BEFEContext.isBESide())
			{
				Hashtable theAPIImplConf = theReader.getAPIImplConf();
				initAPIImpl(theAPIImplConf);
				// The extended topo API is always this class, not one named in the config.
				ExDefaultTopoAPIImpl exTopoImpl = new ExDefaultTopoAPIImpl();
				UAPIProxyImpl.setExTopoAPI(exTopoImpl);
				// The count server runs on its own thread, so this start-up continues without
				// waiting for it.
				new Thread(new ACServerMgrMain(), "ACServerMgrMain").start();
				// the map's alarm counts follow the count server's updates (AlarmNotificationTrigger),
				// and the clients hear of security changes (relogin, map edit groups)
				ACUpdateListener4TopoClient.getInstance();
				SMListenerMgrImpl.getInstance().registerListener(SMListener4TopoMap.getInstance());
			}else
			{
				UAPIProxy theAPIProxy = BEAPIProxy.getBEUAPIProxy();
				UTopoAPIFactory.setAPI(theAPIProxy.getTopoAPI());
				UMapAPIFactory.setAPI(theAPIProxy.getMapAPI());
				UAlarmAPIFactory.setAPI(theAPIProxy.getAlarmAPI());
				UAPIProxyImpl.setExTopoAPI(theAPIProxy.getExTopoAPI());
				UAPIProxyImpl.setSMLMAPIHandle(theAPIProxy.getSMLMAPIBridge());
			}
			
			// Reached on both sides once the factories and the UAPIProxyImpl statics are set; the
			// new proxy is registered under the name UAPIProxy.
			UAPIProxyImpl theAPIProxy = new UAPIProxyImpl();
			LiteContext.getLocalRepository().bindObjectInRegistry(theAPIProxy, "UAPIProxy", true);
			
			UNotificationServerImpl.getInstance().setGenKeyImpl(new UGenKeyHelper());
			UNotificationServerImpl.getInstance().setChecker(new UNotificationChecker4DomainControl());
			UNotificationServerImpl.getInstance();

			UNotificationServerImpl.getInstance().setClientChangeObserver(new UNotificationClientObserverImpl());

			// Called only to create the option manager singleton; its result is discarded.
			UNotificationOptionMgr.getInstance();
		}catch(Exception exx)
		{
			exx.printStackTrace();
		}
		
		// Logged even when the setup above threw, since that exception is caught and printed.
		ULogUtil.info("UT Common Topo/Map Server-side Module is started.");
	}
}
