/*
 * Serves clients configuration and server facts on request: panel and topology class names from
 * the module configuration, the server clock, display flags read from profile files under
 * ULPureUtils.rootDir, security parameters passed through SMAPIUtils, and custom menus from
 * SMCustomMenuReader. Each call reads its sources anew, and no state is shared across calls except
 * the logger.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.ProfileInfo;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.util.SMAPIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

public class ClientInfoBEImpl implements ClientInfoMgr {
    ULogger logger = null;

    public ClientInfoBEImpl() throws java.rmi.RemoteException {
        logger = ULoggerUtil.getLogger("LogManager");
    }

    public String test() throws java.rmi.RemoteException {
        return "Hello World!";
    }

    public String getMODPanelName() throws java.rmi.RemoteException {
        return UNMS_SMModuleConf.getInstance().getClientMODPanelClassName();
    }

    public long getServerTime() throws java.rmi.RemoteException {
        return System.currentTimeMillis();
    }

    public String getTopoApiClassName() throws java.rmi.RemoteException {
        return UNMS_SMModuleConf.getInstance().getTopoApiClassName();
    }

    public boolean isShowLogRefColumn() throws java.rmi.RemoteException {
        logger.info("In isShowLogRefColumn function...");

        boolean result = false;
        String theLogProfileName = ULPureUtils.rootDir +
                                   "conf/ngnms/log/logapi.xml";

        try {
            ProfileInfo profileinfo = new ProfileInfo(theLogProfileName);
            // Only IOException is caught, so a value that Integer.parseInt cannot read escapes as
            // NumberFormatException.
            int val = Integer.parseInt(profileinfo.getValue(
                    "ShowLogRefColumn",
                    "ShowLogRef"));

            // Only the exact value 1 turns the column on; for example 0 or 2 both give false.
            if (val == 1) {
                result = true;
            } else {
                result = false;
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
            logger.error("Read conf for isShowLogRefColumn error : " +
                         e.toString());
            result = false;
        }

        logger.info("The return value of isShowLogRefColumn : " + result);

        return result;
    }

    public boolean isAllowSessionTimeoutCheck() throws java.rmi.RemoteException {
        // Defaults to true and stays true if the session manager lookup throws.
        boolean result = true;

        try {
            result = SMAPIUtils.getSMMgrAPI().getUserSessionMgr()
                     .isAllowSessionTimeoutCheck();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public void setSecurityParams(String sSessionKey, SecurityParams param)
            throws java.rmi.RemoteException {
        logger.debug("In setSecurityParams fuction!");
        SMAPIUtils.setSecurityParams(sSessionKey, param);
    }

    public void setSecurityParams(SecurityParams param)
            throws java.rmi.RemoteException {
        // Passes a null session key to the two-argument overload.
        this.setSecurityParams(null, param);
    }

    public SecurityParams getSecurityParams() throws java.rmi.RemoteException {
        return SMAPIUtils.getSecurityParams();
    }

    public boolean isShowSessionType() throws java.rmi.RemoteException {
        logger.info("In isShowSessionType function...");

        boolean result = false;
        String theConfFileName = ULPureUtils.rootDir +
                                 "conf/ngnms/SM/UNMS_SM.conf";

        try {
            ProfileInfo profileinfo = new ProfileInfo(theConfFileName);

            String sShowSessionType = profileinfo.getValue("ShowSessionType",
                    "ShowSessionType");
            
            // A missing key reads as false, so only an unreadable file or a value parseInt cannot
            // read keeps this from returning normally.
            if (sShowSessionType == null) {
                result = false;
            } else {
                int val = Integer.parseInt(sShowSessionType);

                if (val == 1) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
            logger.error("Read conf for isShowSessionType error : " +
                         e.toString());
            result = false;
        }

        logger.info("The return value of isShowSessionType : " + result);

        return result;
    }

    public java.util.Properties getPropertyOfOption()
            throws java.rmi.RemoteException {
        String theConfFileName = ULPureUtils.rootDir +
                                 "conf/ngnms/SM/UNMS_SM.conf";
        // Starts empty, so a failure to open the main file returns an empty Properties.
        Properties p = new Properties();

        try {
            ProfileInfo profileinfo = new ProfileInfo(theConfFileName);
            p = profileinfo.getPropertyOfSession("Option");
            //读取EMS 模块的配置项
            List lstEMSID = InfFactoryAPI.getInstance().getEnvAdaptorClass().
                            getSupportedEMS();

            for (int i = 0; i < lstEMSID.size(); i++) {
                String sEMSID = (String) lstEMSID.get(i);
                // Each supported EMS may have its own file at conf/<EMS ID>/ngnms/SM/UNMS_SM.conf;
                // IDs without such a file are skipped.
                File f = new File(ULPureUtils.rootDir + "conf/" + sEMSID +
                                  "/ngnms/SM/UNMS_SM.conf");

                if (f.exists()) {
                    Properties pOption = new Properties();
                    FileInputStream in = new FileInputStream(f);
                    try {
                        pOption.load(in);
                    } finally {
                        in.close();
                    }
                    // putAll makes keys from the EMS file replace the same keys from the Option
                    // section, and EMS files later in the list replace earlier ones.
                    p.putAll(pOption);
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
            logger.error("Read conf for Option error : " + e.toString());
        }

        return p;
    }

    public boolean isCustomMenuEnabled() throws java.rmi.RemoteException {
        return SMCustomMenuReader.isCustomMenuEnabled();
    }

    public java.util.List getSessionPopupMenu()
            throws java.rmi.RemoteException {
        return SMCustomMenuReader.getSessionPopupMenu();
    }

    public java.util.Hashtable getCustomMenuBar()
            throws java.rmi.RemoteException {
        return SMCustomMenuReader.getCustomMenuBar();
    }
}
