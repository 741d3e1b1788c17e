package com.fenterix.em.broadband.common.alarmsync.config;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.action.AlarmSyncAction;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.PollData;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidate;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * <p>Description:  This object reads the alarm sync resource file and is used
 * to get a valid configuration item (AlarmSyncConfig).
 */

public class ConfigReader {

  /**
   * Loaded as a classpath resource through ConfigReader's class loader, not from the file system.
   */
  private static final String RES_FILE = "com/fenterix/em/broadband/common/alarmsync/resource/AlarmSync.xml";
  //key=devType,value=list of AlarmSyncConfig
  private static HashMap syncConfigs = null;

  public ConfigReader() {
  }

    /**
     * fetch the synchronization configuration object used for the specific device type
     * <p>the algorithm for this method: firstly, get all the AlarmSyncConfig items related
     * to this device type (NeType), this is done by the map syncConfigs, whose key is
     * the NeType and corresponds to a List. the items in the list, which is those
     * AlarmSyncConfigs, should match the version. that is to say according to the
     * version of the neType's node, take the AlarmSyncConfig out from the List whose
     * version range just contains this node's version.
     * <p>
     * @param neType DeviceType of the node
     * @param nodeVersion SoftVersion of the Node
     * @return AlarmSyncConfig
     */
    public static AlarmSyncConfig getSyncConfig( String neType, String nodeVersion ) {
        AlarmSyncConfig result = null;
        List resultList = null;
        if(syncConfigs == null){
            init();
        }
        //if the node version is null, then we just return null.
        if ( nodeVersion == null ) {
            return null;
        }
        resultList = (List) syncConfigs.get( neType );
        if ( resultList == null ) {
            return null;
        }
        //according to the algorithm, we just give a for to get the Alarm config obj
        for ( int i = 0; i < resultList.size(); i++ ) {
            result = (AlarmSyncConfig) resultList.get( i );
            // A null entry ends the search with null, and later entries in the list are not tried.
            if (result==null) return null;
            String minVer = result.getMinNodeVersion();
            String maxVer = result.getMaxNodeVersion();
            // Both bounds are inclusive and compared as strings, so "2.10" counts as lower than
            // "2.9". The first matching entry in file order wins.
            if (nodeVersion.compareTo(minVer) >= 0 && (maxVer == null || nodeVersion.compareTo(maxVer) <= 0)) {
                return result;
            }
        }
        return null;
    }

    /**
     * initialize the resource file, get the configuration for the alarm sync.
     */
    public static synchronized void init() {
        // Returns early only when a non-empty map exists. Synchronized so that concurrent callers
        // do not build the map twice.
        if(syncConfigs != null && syncConfigs.size() != 0){
            System.out.println("the syncConfigs is not null the size is:" + syncConfigs.size());
            return;
        }

        URL fileUrl = ( ConfigReader.class.getClassLoader() ).
                    getResource( RES_FILE );

        if(fileUrl == null){
            System.out.println("the resource file is null");
            return;
        }
        // The map is non-null from here on, so getSyncConfig will not call init again even if the
        // parsing below stops part way.
        syncConfigs = new HashMap();
        Element root = BBFMUtil.buildDocument( fileUrl );
          List rootList = root.getChildren();
          Iterator rit = rootList.iterator();
          String devType,nodeVersion,validateClass,pollClass;
          while (rit.hasNext()){
              AlarmSyncConfig confClass = new AlarmSyncConfig();
              Element regClass = (Element)rit.next();
              //devtype nodeversion
              devType = regClass.getAttributeValue("DevType");
              // NodeVersion has the form "min-max" and is split at the first "-". A value without
              // "-" gives a null maximum.
              nodeVersion = regClass.getAttributeValue("NodeVersion");
              validateClass = regClass.getAttributeValue("ValidateClass");
              pollClass = regClass.getAttributeValue("PollClass");
              confClass.setDevType(devType);
              confClass.setMinNodeVersion(getMinVersion(nodeVersion));
              confClass.setMaxNodeVersion(getMaxVersion(nodeVersion));
              //set validateclass
              SyncValidate validateObj = (SyncValidate) BBFMUtil.createObject(validateClass);
              //set pollclass
              PollData pollObj = (PollData) BBFMUtil.createObject(pollClass);
              confClass.setSyncValidate( validateObj );
              confClass.setPollData( pollObj );
              //get synclass and synctype
              Element secondRoot = regClass.getChild("SyncClasses");
              List syncList = secondRoot.getChildren();
              //make syncClasses iterator
              Iterator it = syncList.iterator();
              Element syncActionClass;
              String syncType , syncActionName;
              HashMap syncMap = new HashMap();
              while (it.hasNext()) {
                  syncActionClass = (Element) it.next();
                  syncType = syncActionClass.getAttributeValue("SyncType");
                  syncActionName = syncActionClass.getAttributeValue("SyncClass");
                  AlarmSyncAction syncAction = (AlarmSyncAction) BBFMUtil.createObject(syncActionName);
                  SyncClassConf syncConfig = new SyncClassConf();
                  syncConfig.setSyncType( syncType );
                  syncConfig.setSyncAction( syncAction );
                  // A repeated SyncType within one entry replaces the earlier action.
                  syncMap.put( syncType, syncConfig );
              }
              confClass.setSyncActionMap(syncMap);
              // Several entries for one devType are kept in file order, which decides which one
              // getSyncConfig finds first.
              if (syncConfigs.containsKey(devType)) {
                  List configList = (List) syncConfigs.get(devType);
                  configList.add(confClass);
              } else {
                  List configList = new ArrayList();
                  configList.add(confClass);
                  syncConfigs.put(devType, configList);
              }
          }
    }

  /**
   * Text before the first "-": "V1.0-V2.0" gives "V1.0", "V1.0" gives "V1.0", and null gives null.
   */
  public static String getMinVersion(String nodeVersion) {
        String result = null;
        if ( nodeVersion == null ) {
            return result;
        }
        int index = nodeVersion.indexOf( "-" );
        if ( index < 0 ) {
            result = nodeVersion;
        } else {
            result = nodeVersion.substring( 0, index );
        }
        return result;
    }

  /**
   * Text after the first "-": "V1.0-V2.0" gives "V2.0", "A-B-C" gives "B-C", "V1.0-" gives "", and
   * no "-" gives null.
   */
  public static String getMaxVersion(String nodeVersion) {
        String result = null;
        if ( nodeVersion == null ) {
            return result;
        }
        int index = nodeVersion.indexOf( "-" );
        if ( index < 0 ) {
            result = null;
            return result;
        } else {
            result = nodeVersion.substring( index + 1 );
        }
        return result;
    }

}
