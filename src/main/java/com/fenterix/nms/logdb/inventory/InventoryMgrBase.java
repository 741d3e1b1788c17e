/*
 * Shared behavior for the front-end and back-end inventory log managers. query and getCount build
 * a new InventoryLogStoreImpl per call and delegate to it. getActionTypePropertis and
 * ObjectLevelPropertis each merge per-EMS properties files, picked by language, into a static
 * Properties object that caches the result for every instance once non-empty.
 */
package com.fenterix.nms.logdb.inventory;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.io.File;
import java.io.FileInputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class InventoryMgrBase {
    /**
     * Any exception from the store is logged and turned into an empty list.
     */
    public List query(InventoryLogFilter filter) throws RemoteException {
        try {
            IInventoryLogStore store = new InventoryLogStoreImpl();
            return store.query(filter);
        } catch (Exception e) {
            logger.error("InventoryMgrBase/query:" + e);
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public int getCount(InventoryLogFilter filter) {
        IInventoryLogStore store = new InventoryLogStoreImpl();
        return store.getCount(filter);
    }

    public Properties getActionTypePropertis() throws RemoteException {
        // An empty cache, including one left empty because no file loaded, makes the next call try
        // loading again.
        if (!pActionType.isEmpty())
            return pActionType;
        try {
            String sLanguage = "en";
            // Language suffix zh when the environment uses Chinese, otherwise en.
            if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese())
                sLanguage = "zh";


            String ActionTypeBaseFileName = ULPureUtils.rootDir + "conf/ActionType_" + sLanguage + "_";
            List lstEMSID = InfFactoryAPI.getInstance().getEnvAdaptorClass().getSupportedEMS();
            List lstProperty = new ArrayList();
            for(int i=0;i<lstEMSID.size();i++){
                String sEMSID = (String)lstEMSID.get(i);
                // For language en and EMS ID X the path is rootDir +
                // conf/ActionType_en_X.properties; EMS IDs without a file are skipped.
                File f = new File(ActionTypeBaseFileName+sEMSID+".properties");
                if (f.exists()) {
                    Properties p = new Properties();
                    p.load(new FileInputStream(f));
                    lstProperty.add(p);
                }
            }

            // Merged in EMS list order, so the later file's value wins for a shared key; an
            // exception while loading stops before this merge, leaving the cache unchanged.
            for(int i=0;i<lstProperty.size();i++){
                Properties p = (Properties) lstProperty.get(i);
                pActionType.putAll(p);
            }
        } catch (Exception e) {
            logger.error("InventoryMgrBase.getActionTypePropertis:"+e);
            e.printStackTrace();
        }
        return pActionType;
    }

    public Properties ObjectLevelPropertis() {
        // Same caching, language choice and merge order as getActionTypePropertis, using
        // ObjectLevel_ files.
        if(!pObjectLevel.isEmpty()) return pObjectLevel;

        try {
            String sLanguage = "en";
            if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese())
                sLanguage = "zh";


            String OjbectLevelBaseFileName = ULPureUtils.rootDir + "conf/ObjectLevel_" + sLanguage + "_";
            List lstEMSID = InfFactoryAPI.getInstance().getEnvAdaptorClass().getSupportedEMS();
            List lstProperty = new ArrayList();
            for(int i=0;i<lstEMSID.size();i++){
                String sEMSID = (String)lstEMSID.get(i);
                File f = new File(OjbectLevelBaseFileName+sEMSID+".properties");
                if (f.exists()) {
                    Properties p = new Properties();
                    p.load(new FileInputStream(f));
                    lstProperty.add(p);
                }
            }

            for(int i=0;i<lstProperty.size();i++){
                Properties p = (Properties) lstProperty.get(i);
                pObjectLevel.putAll(p);
            }
        } catch (Exception e) {
            logger.error("InventoryMgrBase.getObjectLevelPropertis:"+e);
            e.printStackTrace();
        }
        return pObjectLevel;
    }

    protected static ULogger logger = ULoggerUtil.getLogger("LogManager");
    /**
     * Static, so both caches are shared by every manager instance in the JVM; they are filled in
     * place and never cleared.
     */
    private static Properties pObjectLevel = new Properties();
    private static Properties pActionType = new Properties();
}
