/*
 * Lazily creates and caches plug-in implementations from class names read from UNMS_SMModuleConf,
 * all through one process-wide instance. Each getter checks its cached field, reads a class name,
 * and builds an instance by reflection through className2Object. It stores the result only when
 * creation succeeds, so a missing name or a failed load leaves the field null and the next call
 * tries again. The view-type overload of getNESourceImplClass skips the cache check and overwrites
 * the shared NE source field. sendMonitorInfo resolves its provider on every call and discards
 * every error.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.DBConnectInf;
import com.fenterix.nms.common.EnvAdaptorInf;
import com.fenterix.nms.common.OutsideEventHandleInf;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.session.SessionChangeNotificationItf;
import com.fenterix.nms.util.SMAPIUtils;

public class InfFactoryAPI {

    /**
     * Set when the class loads; getInstance rebuilds it if it is null.
     */
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    /**
     * Only getInstance assigns this, once, inside its synchronized block.
     */
    private static InfFactoryAPI theInfFactoryAPI = null;

    /**
     * Each field caches one plug-in; null means it is not yet resolved or its last attempt failed.
     */
    private NeSourceInterface theNeSourceInterface = null;
    private EnvAdaptorInf theEnvAdaptorInf = null;
    private MapTreeInf theMapTreeInf = null;
    private SessionChangeNotificationItf theSessionChangeNotificationItf = null;
    private DBConnectInf theDBConnectInf = null;
    private OutsideEventHandleInf theEventInf = null;

    private InfFactoryAPI() {
    }

    /**
     * The factory method
     *
     * @return the only one instance of InfFactoryAPI
     */
    public static synchronized InfFactoryAPI getInstance() {
        if (theInfFactoryAPI == null) {
            // If the static logger is null, logging is first initialised from the root directory,
            // so the debug calls in the getters have a logger.
            if (logger == null) {
                ULoggerUtil.init(ULPureUtils.rootDir);
                logger = ULoggerUtil.getLogger("SecurityManager");
            }
            theInfFactoryAPI = new InfFactoryAPI();
        }
        return theInfFactoryAPI;
    }

    /**
     * get the concrete implent class of the NE source interface
     */
    public NeSourceInterface getNESourceImplClass() {
        if (theNeSourceInterface == null) {

            String className = UNMS_SMModuleConf.getInstance().getNeSourceClassName(); // put it to the config file

            logger.debug("The NESourceImplClass name is : " + className);

            // A null name returns the still-null cache without instantiating anything, so the
            // lookup repeats on the next call.
            if (className == null) {
                return theNeSourceInterface;
            }

            Object obj = className2Object(className);

            // className2Object returns null on any failure, so the cache stays empty rather than
            // holding a failed value. A loaded class that does not implement the interface throws
            // ClassCastException at this cast.
            if (obj != null) {
                theNeSourceInterface = (NeSourceInterface) obj;
            }

        }
        return theNeSourceInterface;
    }


    public NeSourceInterface getNESourceImplClass(String viewType) {

        String className = null;

        // Matching ignores case, so "logical" also selects the logical view. A null viewType
        // throws NullPointerException here.
        if(viewType.equalsIgnoreCase("LOGICAL")){
            className = UNMS_SMModuleConf.getInstance().getNesourceClassNameForLogicalView();
        }

        if(viewType.equalsIgnoreCase("PHYSICAL")){
            className = UNMS_SMModuleConf.getInstance().getNesourceClassNameForPhysicalView();
        }

        logger.debug("The NESourceImplClass name is : " + className);

        // For example, viewType "Tree" matches neither branch, so this returns the previously
        // cached instance, which may be null.
        if (className == null) {
            return theNeSourceInterface;
        }

        Object obj = className2Object(className);

        if (obj != null) {
            // This replaces the cache shared with the no-argument overload, so a later
            // getNESourceImplClass() call returns this view's instance.
            theNeSourceInterface = (NeSourceInterface) obj;
        }

        return theNeSourceInterface;
    }

    /**
     * get the concrete implent class of the Environment Adaptor interface
     */
    public EnvAdaptorInf getEnvAdaptorClass() {
        if (theEnvAdaptorInf == null) {

            String className = UNMS_SMModuleConf.getInstance().getEnvAdaptorClassName(); // put it to the config file

            logger.debug("The EnvAdaptorInf class name is : " + className);

            if (className == null) {
                return theEnvAdaptorInf;
            }

            Object obj = className2Object(className);

            if (obj != null) {
                theEnvAdaptorInf = (EnvAdaptorInf) obj;
            }


        }
        return theEnvAdaptorInf;
    }

    /**
     * get the concrete implent class of the Home Map tree interface
     */
    public MapTreeInf getMapTreeClass() {
        if (theMapTreeInf == null) {

            String className = UNMS_SMModuleConf.getInstance().getMapTreeClassName(); // put it to the config file

            logger.debug("The Home Map tree class name is : " + className);

            if (className == null) {
                return theMapTreeInf;
            }

            Object obj = className2Object(className);

            if (obj != null) {
                theMapTreeInf = (MapTreeInf) obj;
            }


        }

        return theMapTreeInf;
    }


    /**
     * get the concrete implement class of the SessionChangeNotificationItf.
     */
    public SessionChangeNotificationItf getSessionNotifyClass() {
        if (theSessionChangeNotificationItf == null) {

            String className = UNMS_SMModuleConf.getInstance().getSessionNotifyClassName();

            logger.debug("The SessionChangeNotificationItf class name is : " + className);

            if (className == null) {
                return theSessionChangeNotificationItf;
            }

            Object obj = className2Object(className);

            if (obj != null) {
                theSessionChangeNotificationItf = (SessionChangeNotificationItf) obj;
            }


        }
        return theSessionChangeNotificationItf;
    }

    /**
     * Follows the same lazy pattern and returns null while no DBConnectInf class name is
     * configured or the class cannot be created.
     */
    public DBConnectInf getDBConnectClass() {
        if (theDBConnectInf == null) {
            String className = UNMS_SMModuleConf.getInstance().getDBConnectClassName();
            logger.debug("The theDBConnectInf class name is : " + className);

            if (className == null) {
                return theDBConnectInf;
            }

            Object obj = className2Object(className);

            if (obj != null) {
                theDBConnectInf = (DBConnectInf) obj;
            }
        }
        return theDBConnectInf;
    }


    public OutsideEventHandleInf getOutsideEventHandleClass() {
        if (theEventInf == null) {

            String className = UNMS_SMModuleConf.getInstance().getOutsideEventHandleClassName();

            logger.debug("The outside event handle class name is : " + className);

            if (className == null) {
                return theEventInf;
            }

            Object obj = className2Object(className);

            if (obj != null) {
                theEventInf = (OutsideEventHandleInf) obj;
            }


        }

        return theEventInf;
    }

    public void sendMonitorInfo(SMMonitorInfo mi) {
        try {
            // The provider class name comes from the "MonitorInfoProvider" option property on
            // every call; no instance is cached.
            String sClassName = SMAPIUtils.getSMMgrAPI().getClientInfoMgr().getPropertyOfOption().getProperty("MonitorInfoProvider");
            // If the name is missing or creation fails, mgr is null and the next line throws; the
            // empty catch absorbs it, so nothing is sent.
            IMonitorInfoMgr mgr = (IMonitorInfoMgr) className2Object(sClassName);
            mgr.sendMonitorInfo(mi);
        }catch(Exception e) {}
    }

    /**
     * Convert One String to An object by instantiating the named class.
     * Returns null if the name is null or the class can't be instantiated.
     *
     * @param clsName
     * @return the new instance, or null
     */
    private Object className2Object(String clsName) {
        if (clsName == null) {
            return null;
        }
        try {
            // Class.forName loads and initialises the class; newInstance then needs an accessible
            // no-argument constructor.
            Class cla = Class.forName(clsName);
            return cla.newInstance();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
