/*
 * Exports the alarm, map, topology and optional ExTopo APIs, plus itself, over RMI, then serves
 * those APIs to remote clients and forwards user, privilege and oplog calls to a static SMLM
 * bridge when one is set. Static fields hold the proxy handle, the ExTopo API, the bridge and the
 * leaf layout cursor, so every instance shares them. getSystemProfile fills a profile table from
 * system properties, the topo map configuration and installed DVM info, or asks the BE for it on a
 * pure FE side. autoCreateSymbolsToRootView walks the root map tree and adds a root-map leaf for
 * each MO found on no map.
 */
package com.fenterix.common.topo.api;

import com.fenterix.common.notification.UClientContext;
import com.fenterix.common.notification.UNotificationServer;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.discovery.model.MOEntryInfo;
import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.common.topo.model.UMEInfoSummary;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.util.TopoMapConfReader;
import com.fenterix.common.topo.util.UImageFilenameFilter;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.configfilereader.DVMInfo;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class UAPIProxyImpl implements UAPIProxy {

  /**
   * Set by the constructor or by sertProxyHandle, whichever runs last; getProxyHandle returns null
   * until one of them has run.
   */
  private static UAPIProxy theProxyHandle = null;
  /**
   * Supplied through setExTopoAPI; while it is null, getExTopoAPI returns null.
   */
  private static ExTopoAPI extopoapi = null;
  /**
   * Reused across getSystemProfile calls, so keys written by an earlier call stay unless
   * overwritten, and every caller receives this same table.
   */
  private Hashtable htProfile = new Hashtable();
  public  static final String ISCOMBOBE ="IsComboBE";

  public static UAPIProxy getProxyHandle() {
    return theProxyHandle;
  }
  public static void sertProxyHandle(UAPIProxy theProxyHandle) {
    UAPIProxyImpl.theProxyHandle = theProxyHandle;
  }

  public UAPIProxyImpl() {
	if ( DEBUG ) {
		return;
	}
    try {
      if (!this.initialAPI()) {
        ULogUtil.fatal("Error to Init UAPIProxyImpl!");
      }
      else {
        ULogUtil.info("UAPIProxyImpl Init successfully.");
      }
      // The handle is published even when initialAPI reports failure; only an exception thrown
      // before this line leaves it unset.
      theProxyHandle = this;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private boolean initialAPI() {

    try {
      // export the APIs and myself for remote calls
      try {
        // Each export has its own try, so a RemoteException for one API, such as ExportException
        // for an object already exported, does not stop the rest; only a failure exporting this
        // object makes the method return false.
        UnicastRemoteObject.exportObject(UAlarmAPIFactory.getAPI(), 0);
      }
      catch (RemoteException e) {}
      try {
        UnicastRemoteObject.exportObject(UMapAPIFactory.getAPI(), 0);
      }
      catch (RemoteException e) {}
      try {
        UnicastRemoteObject.exportObject(UTopoAPIFactory.getAPI());
      }
      catch (RemoteException e) {}
      try {
        // The ExTopo API is exported here only if setExTopoAPI ran first; otherwise setExTopoAPI
        // exports it itself when called later.
        if (extopoapi != null) {
          UnicastRemoteObject.exportObject(extopoapi, 0);
        }
      }
      catch (RemoteException e) {}
      UnicastRemoteObject.exportObject(this, 0);
      return true;
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public UAlarmAPI getAlarmAPI() throws RemoteException {
    return UAlarmAPIFactory.getAPI();
  }

  public UTopoAPI getTopoAPI() throws RemoteException {
    return UTopoAPIFactory.getAPI();
  }

  public UMapAPI getMapAPI() throws RemoteException {
    return UMapAPIFactory.getAPI();
  }

  /**
   * Exports the new API at once so it is callable even if the proxy was built earlier; any
   * exception, including ExportException when the constructor already exported it, is ignored.
   */
  public static void setExTopoAPI(ExTopoAPI _extopoapi) {
    extopoapi = _extopoapi;
    try {
      UnicastRemoteObject.exportObject(extopoapi, 0);
    }
    catch (Exception e) {}
  }

  public ExTopoAPI getExTopoAPI() throws RemoteException {
    if (extopoapi != null) {
      return extopoapi;
    }
    else {
      return null;
    }
  }

  public UNotificationServer getNotificationServer() throws RemoteException {
      return UNotificationServerImpl.getInstance();
  }

  public void addClientInfo(int clientID,String userName,String clientIP,String feServerIp )throws RemoteException {
    ULogUtil.info("[UAPIProxyImpl:addClientInfo]clientID=["+clientID+"]userName=["+userName+"]clientIP=["+clientIP+"] FEServer=["+feServerIp+"]");
    // Registers the client with the notification server as a topology client; the super-user flag
    // comes from the bridge only when a bridge is set, otherwise the context keeps its default.
    UClientContext _newClientContext = new UClientContext(clientID,userName,clientIP,feServerIp);
    if (theSMLMAPIBridge != null) {
      _newClientContext.setSuperUser(theSMLMAPIBridge.isSuperUser(userName));
    }
    _newClientContext.setIsTopoClient(true);
    UNotificationServerImpl.getInstance().addUserInfo(_newClientContext);
  }

  /**
   * Prefers the bridge's count; without a bridge it falls back to the number of topology clients
   * the notification server holds.
   */
  public int getClientCount()throws RemoteException{
    if (theSMLMAPIBridge != null){
        return theSMLMAPIBridge.getClientCount();
    }else{
        return UNotificationServerImpl.getInstance().getTopoClientCount();
    }

  }

  /**
   * Private and only read in getSystemProfile: when it equals 1, the IsComboBE entry mirrors
   * UNotificationServerImpl.IS_BE; any other value, including the initial -1, reports true.
   */
  private static int isSupportBEFailOver=-1;
  /** To get the system profile. */
  public Hashtable getSystemProfile() throws RemoteException {
	  // On a pure FE side nothing is built locally; the call goes to the BE's proxy, and an empty
	  // table is returned if that proxy cannot be obtained.
	  if (BEFEContext.isPureFESide()) {
		 //in FE side call be.
		  UAPIProxy apiproxy = (UAPIProxy)BEAPIProxy.getBEAPI(UAPIProxy.API_NAME);
		  if (null != apiproxy) {
			  return apiproxy.getSystemProfile();
		  }
		  ULogUtil.error("[UAPIProxyImpl] -- getSystemProfile from BE fails in FE side");
		  return new Hashtable();
	  }
      String lanAbbr = null;
      lanAbbr= System.getProperties().getProperty("lan_abbr");
      if(lanAbbr == null) lanAbbr = "zh";
      // Language and EMS ids are handed to TopoMapConfReader before its instance is asked for the
      // configuration below.
      TopoMapConfReader.SetLanguageAbbr(lanAbbr);
      // setEMSIDList
      Vector theEMSIds = null;

      theEMSIds = (Vector) System.getProperties().get("ems_ids");
      if (theEMSIds != null) {
        TopoMapConfReader.SetEMSIDList(theEMSIds);
      }

      // This same configuration object is stored in the profile, so the SunOS property set on it
      // further down is visible through the stored entry.
      UTopoMapConfInfo entireTopoMapConfInfo = TopoMapConfReader.getInstance().
          getEntireTopoMapConfInfo();
      htProfile.put("entire_topomap_config", entireTopoMapConfInfo);

      Hashtable theClientHt= new Hashtable();
      List dvms = LiteReleaseInfoReader.getAllInstalledDVMInfoList();
      if(dvms != null){
        // One MOEntryInfo per installed DVM, keyed by its NE type, so a later DVM with the same
        // type replaces the earlier one. The label is Chinese when the server language is zh in
        // any case, English otherwise, and falls back to the NE type when empty or null; e.g. a
        // DVM with no English label on an English server shows its NE type.
        for (int j = 0; j < dvms.size(); j++) {
    		DVMInfo info = (DVMInfo) dvms.get(j);
    		MOEntryInfo entry = new MOEntryInfo();
    		entry.type = info.getSupportNEType();
    		if ("zh".equalsIgnoreCase(LiteReleaseInfoReader
    				.getServerLanguage())) {
    			entry.DisplayLabel = info.getCnDisplayLabel();
    		} else {
    			entry.DisplayLabel = info.getEnDisplayLabel();
    		}
    		if (entry.DisplayLabel == null || entry.DisplayLabel.equals("")) {
    			entry.DisplayLabel = info.getSupportNEType();
    		}
    		entry.supportProtocol = info.getSupportProtocol();
    		// Both the editable flag and the default attach value come from isFindAttach.
    		entry.enableEditAttachValue = info.isFindAttach();
    		entry.defaultAttachValue = info.isFindAttach();
    		theClientHt.put(entry.type, entry);
    	}
      }
      NodeEntityInfo theInfo = new NodeEntityInfo();
      theInfo.setTheMoEntryList(theClientHt);
      this.htProfile.put("entire_moentryinfo", theInfo);



      if(this.isSupportBEFailOver==1){
          this.htProfile.put(ISCOMBOBE, String.valueOf(UNotificationServerImpl.IS_BE));
      }else{
          this.htProfile.put(ISCOMBOBE, String.valueOf(true));
      }

      // ems_ids is written only when the property exists, so otherwise a value stored by an
      // earlier call remains.
      if (theEMSIds != null) {
        this.htProfile.put("ems_ids", theEMSIds);
      }

      String osName = System.getProperties().getProperty("os.name");
      if (osName != null) {
          this.htProfile.put("os.name", osName);
          // Only the name SunOS, ignoring case, adds the os.name.SunOS flag to the configuration.
          if(osName.equalsIgnoreCase("SunOS")){
              entireTopoMapConfInfo.setSystemProperty("os.name.SunOS","true");
          }
      }
      return this.htProfile;
  }

  private static USMLMAPIBridgeIF theSMLMAPIBridge = null;
  /**
   * Client id for symbols the server creates itself, such as the root map;
   * autoCreateSymbolsToRootView passes the same value as the literal -999.
   */
  public static final int SYSTEM_CLIENTID = -999;
  /**
   * Static, so one bridge serves all instances; each delegating method below has its own result
   * for when it is null.
   */
  public static void setSMLMAPIHandle(USMLMAPIBridgeIF theAPIBridge) {
    theSMLMAPIBridge = theAPIBridge;
  }

  public USMLMAPIBridgeIF getSMLMAPIBridge() throws RemoteException {
    return theSMLMAPIBridge;
  }


  /**
   * Without a bridge the result is null, not an empty list; getDomainByUser does the same.
   */
  public Vector getPrivilegeList(String userName) throws RemoteException {
    if(theSMLMAPIBridge!=null)
      return theSMLMAPIBridge.getPrivilegeList(userName);
    else
      return null;
  }

  ;

  public boolean saveUserOplog(int operationType, String operationName,
                               String objectName, String clientIP, String serverIP,
                               String user,
                               String comment) throws RemoteException {
    // Without a bridge no oplog is saved and false is returned.
    if(theSMLMAPIBridge!=null)
      return theSMLMAPIBridge.saveUserOplog(operationType,operationName,objectName,clientIP,serverIP,user,comment);
    else
      return false;
  }

  ;
  public boolean canDomainControl(String userName, String moName) throws
      RemoteException {
    // Without a bridge every user is allowed domain control; arguments are forwarded in the order
    // received.
    if(theSMLMAPIBridge!=null)
       return theSMLMAPIBridge.canDomainControl(userName, moName);
    else
       return true;
   }

  ;
  public Vector getDomainByUser(String userName) throws RemoteException {
    if(theSMLMAPIBridge!=null)
       return theSMLMAPIBridge.getDomainByUser(userName);
     else
       return null;
   }

  /**
   * Private with initial value false; when true, construction skips exporting,
   * autoCreateSymbolsToRootView uses the fixed names a1 and a2 instead of the topology API, and
   * the map walk goes on past some failures.
   */
  private boolean DEBUG=false;
  /** Auto-create map leaves under root view. */
  public int autoCreateSymbolsToRootView() throws RemoteException {
      try{
		  ULogUtil.debug("autoCreateSymbolsToRootView>> begin to run...");
    	  Vector nodeNames = null;
          if(!DEBUG){
        	  // With no object names there is nothing to place, so 0 is returned before the map is
        	  // walked.
        	  nodeNames = this.getTopoAPI().getObjectNames();
  	          // there is no ME instances in repository.
  	          if (nodeNames == null || nodeNames.size() == 0) {
  	            return 0;
  	          }
          }else{
        	  nodeNames=new Vector();
        	  nodeNames.addElement("a1");
        	  nodeNames.addElement("a2");
          }
          Vector allObjNamesUnderRootMap = new Vector();
          ULogUtil.debug("autoCreateSymbolsToRootView>> getAllObjectNamesUnderRootMap::");
          // run_times counts recursive walk calls and must be reset before each walk, or the count
          // from an earlier run would trip the 50000-call cap early.
          run_times=0;
          getAllObjectNamesUnderRootMap("Root_Topo_View.netmap",allObjNamesUnderRootMap);
          ULogUtil.debug("-->(end)autoCreateSymbolsToRootView>> getAllObjectNamesUnderRootMap::");
          ULogUtil.debug("autoCreateSymbolsToRootView>>allObjNamesUnderRootMap:" + allObjNamesUnderRootMap);
          // Drops every name already shown on the root map or any nested submap; Vector.remove
          // removes one occurrence per call, so a name listed twice in nodeNames needs two matches
          // to vanish.
          for (int i = 0; i < allObjNamesUnderRootMap.size(); i++) {
	          nodeNames.remove(allObjNamesUnderRootMap.elementAt(i));
	      }
          if(nodeNames.size()==0){
		    	ULogUtil.debug("autoCreateSymbolsToRootView>> Need not auto-create symbols since all MO objects have been reprsented on some map.");
	    	    return  0;
          }
	      ULogUtil.debug("autoCreateSymbolsToRootView>> need to add into root map's NE:" + nodeNames + ",begin to create-symbol...");
	      int add_cnt=0;
	      // Entries are fetched only for the names left over; null entries are skipped below.
	      Vector meList = this.getTopoAPI().getObjects(nodeNames);
	      for (int i = 0; i < meList.size(); i++) {
	        ManagedElement me = (ManagedElement) meList.elementAt(i);
	        if (me != null) {
	          // Types starting with NetRing, and types equal to Process or HostNode ignoring case,
	          // are left off the root map, while a null type passes; e.g. NetRing_1 and hostnode
	          // are skipped, Router is kept.
	          String theType = me.getType();
	          // Under root view requires filtering the NetRing, ProcessNode and HostNode objects
	          if ( (theType==null || !theType.startsWith("NetRing")) && (theType==null || theType.compareToIgnoreCase("Process")!=0 && theType.compareToIgnoreCase("HostNode") != 0) ) {
	        	  String moName=me.getObjectInstance();
	        	  // skip the MovingMedia group node
	        	  if(theType != null && moName != null && theType.compareTo("NEGROUP")==0 && moName.compareTo("MovingMedia")==0){
	        		  continue;
	        	  }
	        	  UMapLeaf _leaf = GetMapLeafByME("Root_Topo_View.netmap", me);
	        	  if(_leaf!=null){
        	          // Only a zero error code counts as added; a non-zero code is neither logged
        	          // nor retried.
        	          int errCode = this.getMapAPI().addMapSymbol(-999, _leaf);
        	    	  add_cnt = errCode == 0 ? add_cnt + 1 : add_cnt;
	              }
	           }
	        }
	      }
	     return add_cnt;
      }catch(Exception exx){
    	  // Any exception during the run yields -1, which callers can tell apart from a count of
    	  // 0.
    	  exx.printStackTrace();
    	  return -1;
      }
  }

  /**
   * Layout grid for new leaves: each step is 100 across and 75 down, starting at (40,45).
   */
  private static int NE_SIZE_WW = 100;
  private static int NE_SIZE_HH = 75;
  /**
   * XX and YY form a static cursor shared by all calls and never reset here, so each run continues
   * where the previous placement stopped.
   */
  private static int XX = 40;
  private static int YY = 45;


  /**
   * Builds a leaf on the given map with symbol id mapleaf_ plus the object instance, then advances
   * the cursor. From x=40, leaves land at 40, 140, ..., 640; the next step gives 740, which
   * exceeds 700, so x wraps to 40 and y goes from 45 to 120, giving seven leaves per row.
   */
  public static UMapLeaf GetMapLeafByME(String mapName , ManagedElement me){
      UMapLeaf rtnLeaf = new UMapLeaf();
      rtnLeaf.setObjId(me.getObjectInstance());
      rtnLeaf.setObjType(me.getType());
      rtnLeaf.setLabel(me.getUserLabel());
      rtnLeaf.setParentSymbolId(mapName);
      rtnLeaf.setSymbolId("mapleaf_" + me.getObjectInstance());
      rtnLeaf.setX(XX);
      rtnLeaf.setY(YY);
      XX = XX + NE_SIZE_WW;
      if (XX > 700) {
        XX = 40;
        YY = YY + NE_SIZE_HH;
      }
      return rtnLeaf;
  };

  public static String MAP_BGPICTURE_DIR = "images/background/";
  public static String NEICON_PATH = "images/general/neicons/";
  public static String LINKICON_PATH = "images/general/linkicons/";

  /**
   * Asks the map API for the files under the background directory whose extensions the image
   * filter lists.
   */
  public String[] getMapBgPictureList() throws RemoteException {
    return this.getMapAPI().getPictures(this.MAP_BGPICTURE_DIR, UImageFilenameFilter.
                                        getAllExtFileName());
  }

  /**
   * Static counter that caps the recursive walk at 50000 calls per run, so a tree whose submaps
   * lead back to an ancestor cannot recurse without end.
   */
  private static int run_times=0;
  /** Get All ME objects name's under the specified map.
   * Note: only get the map's name,including the map symbols and NE node.
   * @throws Exception  */
  void getAllObjectNamesUnderRootMap(String mapName, Vector outParamList)throws Exception{
	  run_times++;
	  if(run_times>50000){
		  ULogUtil.debug("getAllObjectNamesUnderRootMap>> auto-halt.");
		  return;
	  }
      Vector vMapTree=null;
      ULogUtil.debug("getAllObjectNamesUnderRootMap>> Enter func:getAllObjectNamesUnderRootMap,map:"+mapName);
      // A failure reading the tree ends this branch of the walk unless DEBUG is set.
      try{
    	  vMapTree = this.getMapAPI().getMapTree(mapName);
      }catch(Exception exx){
    	  exx.printStackTrace();
    	  if(!DEBUG)return ;
      }
      if(vMapTree==null){
    	  ULogUtil.debug("[getAllObjectNamesUnderRootMap]::No any map tree info.");
    	  // A missing tree for any other map just ends that branch; for the root map, or a null
    	  // name, the root submap is created instead, and the walk returns after that attempt
    	  // whether or not it succeeds.
    	  if(mapName!=null && !mapName.equals("Root_Topo_View.netmap"))
    		  return ;
    	  else
    		  ULogUtil.debug("[getAllObjectNamesUnderRootMap]::map name is null or root map");

          USubMap _rootMap=new USubMap();
          _rootMap.setParentSymbolId(null);
          _rootMap.setSymbolId("Root_Topo_View.netmap");
          _rootMap.setBackgroundPicture("");
          _rootMap.setLabel("Root");
          _rootMap.setExtendMode("Expand_In_NewFrame");
          _rootMap.setPhysicalOrLogical(true);
          int  nErrCode = -1;
          try{
              nErrCode=this.getMapAPI().addMapSymbol(SYSTEM_CLIENTID, _rootMap);
          }catch(Exception ex){
              ex.printStackTrace();
              if(!DEBUG)return ;
          }
	      if (nErrCode==0){
	    	  return;
	      }
	      ULogUtil.warn("[autoCreateSymbolsToRootView]::failed to auto-create root topo map, err_msg is:"+UMapEditErrorCode.getString(nErrCode));
	      if(!DEBUG)return ;
      }

      if(vMapTree==null) return;

      // Depth-first: each symbol's object id, when present, is collected, submaps included, and
      // each submap is then walked by its symbol id; a name found more than once is appended more
      // than once.
      for(int i=0;i<vMapTree.size();i++){
    	  UMapSymbol _symbol = (UMapSymbol)vMapTree.elementAt(i);
    	  String objName =_symbol.getObjId();
    	  if(objName != null) outParamList.addElement(objName);
    	  if(_symbol instanceof USubMap) {
    		  String _mapName = _symbol.getSymbolId();
    		  getAllObjectNamesUnderRootMap(_mapName, outParamList);
    	  }
      }
      return ;
  }

 /** To get the UClientContext. */
 public UClientContext getClientContext(int clientID)throws RemoteException {
    return UNotificationServerImpl.getInstance().getClientContextByID(clientID);
 }


 /**
  * Super users always pass; otherwise either the map-edit or the topology-management privilege is
  * enough. Any exception, including the NullPointerException raised when no bridge is set, yields
  * false.
  */
 public boolean hasMapEditPrivilege(String userName) throws RemoteException{
   try{
     if(this.theSMLMAPIBridge.isSuperUser(userName)) return true;
     return this.theSMLMAPIBridge.hasPrivilege(userName,PRIVILEGE_MAPEDIT)
		||this.theSMLMAPIBridge.hasPrivilege(userName,PRIVILEGE_TOPOMGMT);
   }catch(Exception exx){
     exx.printStackTrace();
     return false;
   }
 }
 /**
  * Accepts the same two privileges as hasMapEditPrivilege in the opposite order, so both give the
  * same answer for a user.
  */
 public boolean hasTopoManagementPrivilege(String userName) throws RemoteException{
   try{
     if(this.theSMLMAPIBridge.isSuperUser(userName)) return true;
     return this.theSMLMAPIBridge.hasPrivilege(userName,PRIVILEGE_TOPOMGMT)
          || this.theSMLMAPIBridge.hasPrivilege(userName,PRIVILEGE_MAPEDIT);
   }catch(Exception exx){
     exx.printStackTrace();
     return false;
   }
 }
  /** Get alarm count info and user label by the merged moName list as a parameter. */
  public Vector getMESummaryList(Vector moNames) throws RemoteException {
     if(moNames==null) return null;
     Vector rtnList = new Vector(5);
     // Pairs meList element i with moNames element i, so it relies on getObjects returning one
     // entry per name in the same order.
     Vector meList = this.getTopoAPI().getObjects(moNames);
     for (int i = 0; i < moNames.size(); i++) {
       UMEInfoSummary _summary = new UMEInfoSummary();
       String moName=(String)moNames.elementAt(i);
       _summary.setObjId(moName);
       // Alarm counts come from a separate alarm API call for each name.
       Vector _alarmCount=this.getAlarmAPI().getAlarmCountInfoByMO(moName);
       _summary.setAlarmCountList(_alarmCount);

       ManagedElement me=(ManagedElement)meList.elementAt(i);
       // A missing ME still yields a summary with its id and alarm counts; only usage state,
       // operational state and location stay unset.
       if(me!=null){
          _summary.setUsageState(me.getUsageState());
          _summary.setOpState(me.getOperationState());
          _summary.setLocation(me.getLocation());
       }else{
    	  ULogUtil.warn("UAPIProxyImpl:getMESummaryList MO is null,moName="+moName);
       }
       rtnList.addElement(_summary);
     }
     return rtnList;
  }

     
  public boolean getAlarmNotificationOption(String userName) throws RemoteException {
       return UNotificationOptionMgr.getInstance().getOptionValue(userName);
  }
  public boolean setAlarmNotificationOption(String userName,boolean value) throws RemoteException {
      // A false result is logged and then returned unchanged to the caller.
      boolean b= UNotificationOptionMgr.getInstance().setOption(userName,value);
      if(!b){
          ULogUtil.error("UAPIProxyImpl.setAlarmNotificationOption fail to set notification option for userId:"+userName +" with new option value:"+value );
      }
      return b;
  }

}
