/*
 * Starts the back-end side of the security manager once per process and shuts it down. getInstance
 * sets up the shared logger before the first instance exists, and every later step relies on it.
 * callMain runs a fixed sequence: security parameters from the profile (or fallback defaults),
 * menu configuration, privileges, a first cache refresh, binding of two remote APIs as "SMMgrBE"
 * and "AuthMgrBE", home screens read from each supported EMS's XML file, and the outside event
 * observer. As a Runnable, run() waits for the environment to report ready and then refreshes the
 * caches again. shutDown ends sessions, unregisters the observer and unbinds both names.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.OutsideEventHandleInf;
import com.fenterix.nms.common.ProfileInfo;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.homescreen.HSModel;
import com.fenterix.nms.securitydb.homescreen.HomeScreenMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.util.SMAPIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProcessSMServerStartBE implements Runnable, SMConstant {
    private static ProcessSMServerStartBE theInstanceAPI = null;
    /**
     * Resolved once, at class load, from the root directory.
     */
    private static String profilePath = ULPureUtils.rootDir+"/conf/ngnms/SM/UNMS_SM.conf";
    private static ULogger logger = null;
    /**
     * Static and shared; it becomes true only after callMain's whole sequence finishes, which
     * turns later callMain calls into no-ops.
     */
    private static boolean isInitialized = false;

    private ProcessSMServerStartBE() {
        isInitialized = false;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance and initialize the
     * logger only once.
     */
    public synchronized static ProcessSMServerStartBE getInstance() {
        if (theInstanceAPI == null) {
            if (logger == null) {
                ULoggerUtil.init(ULPureUtils.rootDir);
                logger = ULoggerUtil.getLogger("SecurityManager");
            }
            theInstanceAPI = new ProcessSMServerStartBE();
        }
        return theInstanceAPI;
    }

    /**
     * A failure that escapes any step leaves isInitialized false, so a later call runs the entire
     * sequence again, including the binds. The parameter, privilege, home-screen and observer
     * steps catch their own exceptions. Failures in menu loading, the cache refresh, the API
     * constructors or the binds are what normally reach the catch below.
     */
    public void callMain(String[] argv) {
        if (isInitialized) return;
        try {
            initSecuirtyParams();
            SMCustomMenuReader.loadConfiguration();
            initSecurityPrivs();
            //  init caches for security
            SMCache.getInstance().refreshAll();

            //  init remote api
            theSMMgrAPI = new SMMgrBEImpl();
            LiteContext.getLocalRepository().bindObjectInRegistry(theSMMgrAPI, "SMMgrBE",true);
            //  init remote api
            theAuthMgrAPI = new AuthMgrImpl();
            LiteContext.getLocalRepository().bindObjectInRegistry(theAuthMgrAPI, "AuthMgrBE",true);

            initHomeScreen();
            initOutEventHandle();

            // Reached only if every step above returned without throwing.
            isInitialized = true;
        }catch(Exception ex){
            System.out.println("Initial Log APi Error:" + ex.getMessage());
            isInitialized = false;
        }

    }

    public boolean isInitialized() {
        return isInitialized;
    }
    /**
     * If callMain never ran, theSMMgrAPI is null, the first block's catch takes over and the
     * observer is not unregistered. The second try still attempts both unbinds, so either half can
     * fail without stopping the other.
     */
    public void shutDown() {
        try{
             SessionInfoManager sessionMgr = theSMMgrAPI.getSessionInfoManager();
             sessionMgr.killAllSession();

             OutsideEventHandleInf eventHandle = InfFactoryAPI.getInstance().getOutsideEventHandleClass();
             if (eventHandle != null) {
                 eventHandle.unregisterObserver();
             }
        }catch(Exception ex){
             ex.printStackTrace();
        }
        try {
            //  unbind the remote APIs
            LiteContext.getLocalRepository().unbindFromRegistry("SMMgrBE");
            LiteContext.getLocalRepository().unbindFromRegistry("AuthMgrBE");
        } catch (Exception clientE) {
            System.err.println("Exception while unbinding SMMgrBEAPI");
        }
    }

    /**
     * Errors are printed, logged and swallowed, so callMain continues with whatever privilege data
     * was loaded.
     */
    private void initSecurityPrivs() {
        try{
            logger.info("Start to init security data ...");
            UNMS_SMModuleConf.getInstance();
            UNMS_SMModuleConf.initPriv();

        }catch(Exception ex){
            ex.printStackTrace();
            logger.error("Init security data error : " + ex.toString());
        }
    }

    /**
     * First records the supported EMS list. It then collects entries from
     * conf/<ems>/ngnms/UNMS_SMModule.xml under the root directory, for each supported EMS, into
     * the title table held by UNMS_SMModuleConf. Finally it turns every entry in that table into
     * an HSModel registered with HomeScreenMgr.
     */
    private void initHomeScreen(){
        try{
             UNMS_SMModuleConf.setSupportEMS(InfFactoryAPI.getInstance().getEnvAdaptorClass().getSupportedEMS());

            UNMS_SMModuleConf unmssm_conf = UNMS_SMModuleConf.getInstance();
            Hashtable HomeScrHash = unmssm_conf.getHomeScrTitle();
            List lstEMSID = InfFactoryAPI.getInstance().getEnvAdaptorClass().getSupportedEMS();
            for (int i = 0; i < lstEMSID.size(); i++) {
                InputStream is = null;
                try{
                    // A missing file is reported and skipped, so that EMS contributes no screens.
                    String sFileName = ULPureUtils.rootDir + "conf" +File.separator+lstEMSID.get(i)+File.separator + "ngnms" +File.separator + "UNMS_SMModule.xml";
                    File f = new File(sFileName);
                    if (f.exists() == false) {
                        System.out.println("sFileName="+sFileName + " is not existed");
                        continue;
                    }
                    is = new FileInputStream(sFileName);
                    DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
                    // do not resolve external entities
                    documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
                    Document doc = documentbuilder.parse(is);
                    Node ndRoot = doc.getDocumentElement();
                    NodeList nl = ndRoot.getChildNodes();
                    // Reads only "support" elements that are direct children of a "HomeScreenTag"
                    // element directly under the root; names are matched ignoring case.
                    for (int j = 0; j < nl.getLength(); j++) {
                        Node nd = nl.item(j);
                        if (nd.getNodeName().equalsIgnoreCase("HomeScreenTag")){
                            NodeList nlSupport = nd.getChildNodes();
                            for (int k = 0; k < nlSupport.getLength(); k++) {
                                Node ndSupport = nlSupport.item(k);
                                if (ndSupport.getNodeName().equalsIgnoreCase("support")){
                                    // A missing attribute makes getNamedItem return null, and the
                                    // following call throws. The outer catch then takes it, which
                                    // skips all remaining files and the model-building loop; the
                                    // finally block still closes the stream.
                                    String HomeScreenID = ndSupport.getAttributes().getNamedItem("scrID").getNodeValue();
                                    String displayName = ndSupport.getAttributes().getNamedItem("displayName").getNodeValue();
                                    String engdpname = ndSupport.getAttributes().getNamedItem("engdpname").getNodeValue();
                                    String HomeScreenType = ndSupport.getAttributes().getNamedItem("HomeScreenType").getNodeValue();
                                    String HomeScreen = ndSupport.getAttributes().getNamedItem("HomeScreen").getNodeValue();
                                    ndSupport.getAttributes().getNamedItem("system").getNodeValue();
                                    if (displayName != null && engdpname != null){
                                          // The four values are joined with "|" and keyed by
                                          // scrID. A scrID seen again, in the same or a later
                                          // file, overwrites the earlier entry.
                                          HomeScrHash.put(HomeScreenID ,
                                                          displayName + "|" + engdpname + "|" + HomeScreenType + "|" + HomeScreen );
                                    }
                                }
                            }
                        }
                    }
                }finally{
                    if(is != null) try{is.close();}catch(Exception ex){}
                }
            }

            // Each entry is split on "|": "Main|Main EN|web|/index" gives label "Main", English
            // label "Main EN", type "web" and address "/index", with the key as ID.
            // StringTokenizer drops empty tokens, so an empty field leaves too few tokens and
            // nextToken throws; the per-entry catch skips only that entry. Tokens beyond the
            // fourth are ignored.
            Enumeration propKey = HomeScrHash.keys();
            while (propKey.hasMoreElements()) {
                try {
                    String key = (String) propKey.nextElement();
                    String onescr = (String) HomeScrHash.get(key);
                    StringTokenizer st = new StringTokenizer(onescr, "|");
                    String id = st.nextToken();
                    String eid = st.nextToken();
                    String type = st.nextToken();
                    String addr = st.nextToken();
                    HSModel hs = new HSModel();
                    hs.setId(key);
                    hs.setLabel(id);
                    hs.setEn_Label(eid);
                    hs.setType(type);
                    hs.setAddress(addr);
                    HomeScreenMgr.getInstance().addHomeScreen(hs);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }catch(Exception exx){
            exx.printStackTrace();
        }
    }
    /**
     * Registers only when the factory returns a handler; errors are printed and do not stop
     * startup.
     */
    private void initOutEventHandle(){
        try{
           OutsideEventHandleInf eventHandle = InfFactoryAPI.getInstance().getOutsideEventHandleClass();
           if (eventHandle != null) {
             eventHandle.registerObserver();
           }
        }catch(Exception ex){
          ex.printStackTrace();
        }
    }


    /**
     * Loads the password-expiry tip and the session and login-lock settings from the profile at
     * profilePath. Parameters are written to storage when Force_Load_At_Startup is above zero, or
     * when none are stored yet. For example, 0 with stored values keeps the stored ones. Any
     * exception, such as a non-numeric value, writes the built-in defaults instead, even when
     * stored values existed.
     */
    private void initSecuirtyParams() {
          try {
                logger.info("Start to init security system parameters ...");

                //  system parameters
                ProfileInfo aProfileInfo = new ProfileInfo(profilePath);

                //  password expire tip date
                int nPwdExpireTipDate = Integer.parseInt(aProfileInfo.getValue("PwdExpireTipDate", "PwdExpire_TipDate"));
                UsersMgrBase.setPwdExpireTipDate(nPwdExpireTipDate);

                //  need to init or load security params
                int aNeedUpdate = Integer.parseInt(aProfileInfo.getValue("Force_Update", "Force_Load_At_Startup"));
                boolean isForceUpdate;
                if (aNeedUpdate > 0) {
                      isForceUpdate = true;
                }else {
                      isForceUpdate = false;
                }
                logger.info("isForceUpdate security parameters flag is : " + isForceUpdate);

                // The constructor takes the ten profile values positionally: the six Session_Setup
                // keys first, then the four UserLock_Setup keys, in the order listed.
                if (isForceUpdate || (!SMAPIUtils.isSecurityParamsSetToDB())) {
                   // init security params  according to configuration of profile
                    SecurityParams params = new SecurityParams(
                                    Integer.parseInt(aProfileInfo.getValue("Session_Setup", "max_InactiveInterval")),
                                    Integer.parseInt(aProfileInfo.getValue("Session_Setup", "max_ActiveSessions")),
                                    Integer.parseInt(aProfileInfo.getValue("Session_Setup", "checkInterval")),
                                    Integer.parseInt(aProfileInfo.getValue("Session_Setup", "healthCheck")),
                                    Integer.parseInt(aProfileInfo.getValue("Session_Setup", "healthCheckFailedTimes")),
                                    Integer.parseInt(aProfileInfo.getValue("Session_Setup", "allowTimeoutCheck")),
                                    Integer.parseInt(aProfileInfo.getValue("UserLock_Setup", "attempttimes")),
                                    Integer.parseInt(aProfileInfo.getValue("UserLock_Setup", "locktime")),
                                    Integer.parseInt(aProfileInfo.getValue("UserLock_Setup", "threadPeriod")),
                                    Integer.parseInt(aProfileInfo.getValue("UserLock_Setup", "allowTryLoginFailedTime")));
                    SMAPIUtils.setSecurityParams(params);
                }else {
                    logger.info("No need to update security parameters.");
                }
          }catch (Exception ex) {
                ex.printStackTrace();
                logger.error("Init security system parameters. " + ex.toString());
                logger.info("Just adopt default security parameters");
                // fall back to default security params
                SecurityParams params = new SecurityParams(120, 10, 20, 1, 3, 1, 3, 120, 60, 3);
                SMAPIUtils.setSecurityParams(params);
          }

          //  show security parameters
          try {
                // Logs what SMAPIUtils returns after the step above. This block has its own try,
                // so a logging failure cannot affect startup.
                SecurityParams params =  SMAPIUtils.getSecurityParams();
                logger.info("****** The result of security parameters init ... ");
                logger.info("****** Password expire tip date:" + UsersMgrBase.getPwdExpireTipDate());
                logger.info("****** max session idle time (minute):" + params.getSessionDefaultIdleTime());
                logger.info("****** default active session:" + params.getSessionDefaultNumber());
                logger.info("****** Session check thread(second):" + params.getSessionThreadCheckInterval());
                logger.info("****** handshake check:" + params.getSessionAllowHandshakeWithTopo());
                logger.info("****** allow handshake fail times:" + params.getSessionAllowHandshakeFailTimes());
                logger.info("****** session timeout check:" + params.getSessionAllowTimeout());
                logger.info("****** allow login fail times:" + params.getLoginAllowFailTimes());
                logger.info("****** block user access time(minute):" + params.getLoginLockTime());
                logger.info("****** login check period:" + params.getLoginLockThreadPeriod());
                logger.info("****** the duration of login fail counting:" + params.getLoginFailDuration());
          }catch (Exception ex) {
                ex.printStackTrace();
          }
    }

    /**
     * Polls readiness every 3 seconds. The elapsed-time check follows each sleep, so it gives up,
     * without refreshing caches, once more than 600000 ms (10 minutes) have passed. An interrupt
     * is only printed, and polling continues.
     */
    public void run() {
          logger.info("Start to running init ........");
          long start = System.currentTimeMillis();
          boolean bInitCache = true;
          //  wait to init caches until WebNMS is ready
          logger.info("Waiting to init SM cache ........");
          while (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isWebnmsReady()) {
                logger.debug("The WebNMS server still not ready. SM cache can't start to init. Waiting ...");
                try {
                      //  wait for 3 seconds
                      Thread.currentThread().sleep(3000);
                }catch (InterruptedException e) {
                      e.printStackTrace(System.err);
                }

                long nowTime = System.currentTimeMillis();
                if ((nowTime - start) > 10*60*1000) {
                      logger.info("The waiting time exceed 10 minutes. SM cache cannot be initialized");
                      bInitCache = false;
                      break;
                }
          }

          if (bInitCache) {
                //  init caches for security
                initCache();
          }
    }

    /**
     * Performs a full refresh, separate from the one in callMain; failures are printed and logged,
     * then left. The logged API references are the static fields callMain sets, so they show null
     * if callMain has not run.
     */
    private void initCache(){
        try {
                logger.info("%%%%******* Start to init security caches ...");
                logger.debug("The AuthMgr API is :" + theAuthMgrAPI + ".The SMMgrAPI is : " + theSMMgrAPI);
                //  init caches
                SMCache.getInstance().refreshAll();
                logger.info("%%%%*******Init security caches succeed!");

        }catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Init security caches error!");
        }

    }

    /**
     * Static; set by callMain and read by shutDown and initCache.
     */
    private static AuthMgr theAuthMgrAPI;
    private static SMMgr theSMMgrAPI;

}
