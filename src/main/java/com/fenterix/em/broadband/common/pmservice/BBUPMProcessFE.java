/*
 * Links network-topology notifications to a UPM job service by turning managed-element events into
 * measurement-object synchronizations. On the BE side, callMain binds a shared BBOMCInfImpl in the
 * registry and then registers a notification client whose listener sends each event to a handler
 * by event type. Each handler looks up or unwraps a ManagedElement and calls doUPMSync with a sync
 * code, and doUPMSync forwards it to the job listener obtained from that shared server object. The
 * static doUPMSyncForVerChange does the same for a version change, adding display versions, a
 * rewritten NE type and a cached measurement-type mapping.
 */
package com.fenterix.em.broadband.common.pmservice;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationFilter;
import com.fenterix.common.notification.nc.UNotificationClient;
import com.fenterix.common.notification.nc.UNotificationClientListener;
import com.fenterix.em.broadband.common.version.VersionMap;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.util.ULNmsUtil;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class BBUPMProcessFE implements ULRunProcessInterface {

    /**
     * Set only at the end of callMain, and set on the FE side too, where nothing is registered.
     */
    private boolean fInitialized;
    /**
     * Static and created once by registerUPM; doUPMSync and doUPMSyncForVerChange both read the
     * job listener through it, so registerUPM must run before any sync.
     */
    private static BBOMCInfImpl theServerAPI = null;
    private UNotificationClient fClient; // register listener
    /**
     * The same instance is passed to register and to deregister, so it must not be replaced once
     * registered.
     */
    private UNotificationClientListener fTopoAdapter = new TopoListener();

    public static boolean DEBUG = false;

    public void callMain(String[] aStrings) {
        long start = System.currentTimeMillis();
        System.err.println("#BBUPMProcessFE#BBOMCConfImpl.instance():"
                + (System.currentTimeMillis() - start));

        /**
         * The UPM server and the topology listener are registered only on the
         * BE side.
         */
        if (BEFEContext.isBESide()) {
            // register UPM
            registerUPM();
            // Times are measured from the single start value, so each printed figure is
            // cumulative.
            System.err.println("#BBUPMProcessFE#registerUPM():"
                    + (System.currentTimeMillis() - start));

            // register TopoAction
            registerTopAction();
            // This runs after registerUPM, so theServerAPI is already set when the first topology
            // event reaches doUPMSync.
            System.err.println("#BBUPMProcessFE#registerTopAction():"
                    + (System.currentTimeMillis() - start));
        }
        System.err.println("#BBUPMProcessFE#startVvmService():"
                + (System.currentTimeMillis() - start));

        fInitialized = true;
    }

    /**
     * Binds the server api as a remote object so that other processes and
     * machines can access the UPMServer
     */
    public void registerUPM() {

        // Creates the server object only when it does not exist yet, so a second call binds the
        // same instance again.
        if (theServerAPI == null)
            theServerAPI = new BBOMCInfImpl();

        ULNmsUtil.bindObjectInRegistry(theServerAPI, BBOMCInfImpl.UPMServer,
                true);
    }

    private final class TopoListener implements UNotificationClientListener {
        /**
         * A grouped event is handled twice: first its nested removals, then the outer event
         * through the switch on its own type.
         */
        public void processNotification(UNotificationEvent event) {
            int eventType = event.getEventType();
            Object oObj = event.getObj();

            // grouped events: handle the node removals they contain
            if (oObj instanceof ArrayList) {
                ArrayList temp = (ArrayList) oObj;
                for (int i = 0; i < temp.size(); i++) {
                    Object t = temp.get(i);
                    if (t instanceof UNotificationEvent) {
                        UNotificationEvent e = (UNotificationEvent) t;
                        // Only nested events whose op type is 202 and event type is 200 are
                        // treated as removals; all other entries in the list are skipped.
                        if (e.getOpType() == 202
                                && e.getEventType() == 200) {
                            processNodeRemove(e);
                        }
                    }
                }
            }

            switch (eventType) {
            case 201:
                processNodeAdd(event);
                break;
            case 202:
                processNodeRemove(event);
                break;
            case 203:
                processStatusChange(event);
                break;
            case 204:
                processModify(event);
                break;
            case 207:
                processMaintain(event);
                break;
            // Any other type in the registered range, such as 205 or 219, is ignored.
            default:
                break;
            }
        }

        /**
         * Maps the element's reachability to a sync code: reachable sends 3, the value of
         * JOB_SYNC_RECONNECTIOIN, otherwise 2, JOB_SYNC_DISCONNECTION, which makes doUPMSync mark
         * the node Abnormal.
         */
        private void processStatusChange(UNotificationEvent event) {
            Object obj = event.getObj();
            // A payload that is not a String leaves dn null, and the lookup below then runs with
            // null.
            String dn = null;
            if (obj instanceof String) {
                dn = (String) obj;
            }

            try {

                MOIntf mo = ScoaAPI.getApiFactory().getRemoteTopoAPI()
                        .getMOByDN(dn);

                if (mo instanceof ManagedElement) {
                    ManagedElement me = (ManagedElement) mo;

                    if (me.getCommunicationState() == ManagedElement.USAGE_REACHABLE) {
                        doUPMSync(me, 3);
                    } else {
                        doUPMSync(me, 2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }

        private void processMaintain(UNotificationEvent event) {
            // Maintenance is reported with the disconnection code, so the node state sent is
            // Abnormal.
            String dn = (String) event.getObj();
            try {
                MOIntf mo = ScoaAPI.getApiFactory().getRemoteTopoAPI()
                        .getMOByDN(dn);
                if (mo instanceof ManagedElement) {
                    ManagedElement me = (ManagedElement) mo;
                    doUPMSync(me, PMConstant.JOB_SYNC_DISCONNECTION);
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }

        private void processNodeAdd(UNotificationEvent event) {
            // A payload that is not a String throws ClassCastException here, before the try block,
            // so it is not caught in this method.
            String dn = (String) event.getObj();
            try {
                MOIntf mo = ScoaAPI.getApiFactory().getRemoteTopoAPI()
                        .getMOByDN(dn);
                if (mo instanceof ManagedElement) {
                    ManagedElement me = (ManagedElement) mo;
                    // A newly added node is synced with the discovery code 0.
                    doUPMSync(me, PMConstant.JOB_SYNC_DISCOVERY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Unlike the other handlers, this one uses the ManagedElement carried in the event and
         * does no DN lookup; any other payload returns silently.
         */
        private void processNodeRemove(UNotificationEvent event) {
            if (event == null || event.getObj() == null
                    || !(event.getObj() instanceof ManagedElement)) {
                return;
            }

            ManagedElement me = (ManagedElement) event.getObj();
            doUPMSync(me, PMConstant.JOB_SYNC_DELETED);
        }

        /**
         * Synchronizes the modified managed element with the UPM job service
         * 
         * @param event
         *            the modification event
         */
        private void processModify(UNotificationEvent event) {
            // Sends sync code 9, a value that none of the PMConstant sync constants holds.
            String dn = (String) event.getObj();
            try {
                MOIntf mo = ScoaAPI.getApiFactory().getRemoteTopoAPI()
                        .getMOByDN(dn);
                if (mo instanceof ManagedElement) {
                    ManagedElement me = (ManagedElement) mo;
                    doUPMSync(me, 9);
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }

        }
    }

    // ////////////////////////////////////////////////////////////
    // Topo register
    // ////////////////////////////////////////////////////////////

    public void registerTopAction() {
        // The filter is built from 201 and 219, the range the listener's switch works within; on
        // failure fClient stays null and shutDown skips deregistration.
        try {
            fClient = new UNotificationClient("#localhost",
                    new UNotificationFilter(201, 219), true);
            fClient.register(fTopoAdapter, null);

        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Returns the measurement type mapping for a version change
     */
    private static HashMap getMeasurementMappingForVersionChange(
            String oldVersion, String newVersion) {
        // Version strings are compared ignoring case, and only three old/new pairs are known; e.g.
        // "2.2.0" to "2.2.1" returns the prefix map where "E1M" maps to "E1M_iAN8000_221". Any
        // other pair gets a new empty map, never null.
        if ("3.2.5".equalsIgnoreCase(oldVersion)
                && "2.2.1".equalsIgnoreCase(newVersion)) {
            // Each map is built on first request and then cached in its static field for later
            // calls.
            if (fMapFrom325To221 == null) {
                fMapFrom325To221 = new HashMap();
                initMappingFrom325To221();
            }

            return fMapFrom325To221;
        } else if ("2.2.0".equalsIgnoreCase(oldVersion)
                && "2.2.1".equalsIgnoreCase(newVersion)) {
            if (fMapFrom220To221 == null) {
                fMapFrom220To221 = new HashMap();
                initMappingFrom220To221();
            }

            return fMapFrom220To221;
        } else if ("3.2.5".equalsIgnoreCase(oldVersion)
                && "2.2.0".equalsIgnoreCase(newVersion)) {
            if (fMapFrom325To220 == null) {
                fMapFrom325To220 = new HashMap();
                initMappingFrom325To220();
            }

            return fMapFrom325To220;
        } else
            return new HashMap();
    }

    /**
     * Keys and values have the form "group/type"; e.g. "E1M_15Min/E1M_15Min" maps to
     * "E1M_iAN8000_221/E1mLinkData". The field must be allocated before this is called.
     */
    private static void initMappingFrom325To221() {
        fMapFrom325To221.put("E1M_15Min/E1M_15Min",
                "E1M_iAN8000_221/E1mLinkData");
        fMapFrom325To221.put("E1M_15Min/E1ML_15Min",
                "E1ML_iAN8000_221/E1mlLinkData");
        fMapFrom325To221.put("SDT1_15Min/SDT1_15Min_Path",
                "SDT1_iAN8000_221/SDT1_STM1VC4PathData");
        fMapFrom325To221.put("SDT1_15Min/SDT1_15Min_RS",
                "SDT1_iAN8000_221/SDT1_STM1RsData");
        fMapFrom325To221.put("SDT1_15Min/SDT1_15Min_MS",
                "SDT1_iAN8000_221/SDT1_STM1MsData");
        fMapFrom325To221.put("SDT12_15Min/SDT12_15Min_AsyncE1",
                "SDT12_iAN8000_221/STM1AsyncE1Data");
        fMapFrom325To221.put("SDT12_15Min/SDT12_15Min_SyncE1",
                "SDT12_iAN8000_221/STM1SyncE1Data");
        fMapFrom325To221.put("SDT12_15Min/SDT12_15Min_RS",
                "SDT12_iAN8000_221/STM1RsData");
        fMapFrom325To221.put("SDT12_15Min/SDT12_15Min_MS",
                "SDT12_iAN8000_221/STM1MsData");
        fMapFrom325To221.put("SDT12_15Min/SDT12_15Min_LOP",
                "SDT12_iAN8000_221/STM1VC12PathData");
        fMapFrom325To221.put("SDT12_15Min/SDT12_15Min_HOP",
                "SDT12_iAN8000_221/STM1VC4PathData");
        fMapFrom325To221.put("V5_15Min_C_Channel/V5_15Min_C_Channel",
                "V5Interface_iAN8000_221/V5CChanData");
        fMapFrom325To221.put("V5_15Min_B_Channel/V5_15Min_B_Channel",
                "V5Interface_iAN8000_221/V5IfData");
        fMapFrom325To221.put("ethernet15Min/ethernet15Min",
                "ADSLWanPort_iAN8000_221/ADSLWanPortData");
        fMapFrom325To221.put("adslLine15Min/adslAtuc15Min",
                "ADSLLine_iAN8000_221/ADSLLineAtucCurrentData");
        fMapFrom325To221.put("adslLine15Min/adslAtur15Min",
                "ADSLLine_iAN8000_221/ADSLLineAturCurrentData");
        fMapFrom325To221.put("adslChannel15Min/adslAtucChan15Min",
                "ADSLChannel_iAN8000_221/ADSLChannelAtucCurrentData");
        fMapFrom325To221.put("adslChannel15Min/adslAturChan15Min",
                "ADSLChannel_iAN8000_221/ADSLChannelAturCurrentData");
    }

    /**
     * Unlike the other two maps, keys and values here are group names only, with no "/type" part.
     */
    private static void initMappingFrom220To221() {
        fMapFrom220To221.put("E1M", "E1M_iAN8000_221");
        fMapFrom220To221.put("E1ML", "E1ML_iAN8000_221");
        fMapFrom220To221.put("SDT1", "SDT1_iAN8000_221");
        fMapFrom220To221.put("SDT12", "SDT12_iAN8000_221");
        fMapFrom220To221.put("V5Interface", "V5Interface_iAN8000_221");
        fMapFrom220To221.put("Signaling", "Signaling_iAN8000_221");
        fMapFrom220To221.put("Media", "Media_iAN8000_221");
        fMapFrom220To221.put("ICMBridgePort",
                "ICMBridgePort_iAN8000_221");
        fMapFrom220To221.put("ADSLWanPort", "ADSLWanPort_iAN8000_221");
        fMapFrom220To221.put("ADSLBridgePort",
                "ADSLBridgePort_iAN8000_221");
        fMapFrom220To221.put("ADSLLine", "ADSLLine_iAN8000_221");
        fMapFrom220To221
                .put("ADSLChannel", "ADSLChannel_iAN8000_221");
    }

    /**
     * Has the same keys as the 3.2.5-to-2.2.1 map, but the target groups have no "_iAN8000_221"
     * suffix.
     */
    private static void initMappingFrom325To220() {
        fMapFrom325To220.put("E1M_15Min/E1M_15Min", "E1M/E1mLinkData");
        fMapFrom325To220.put("E1M_15Min/E1ML_15Min", "E1ML/E1mlLinkData");
        fMapFrom325To220.put("SDT1_15Min/SDT1_15Min_Path",
                "SDT1/SDT1_STM1VC4PathData");
        fMapFrom325To220.put("SDT1_15Min/SDT1_15Min_RS",
                "SDT1/SDT1_STM1RsData");
        fMapFrom325To220.put("SDT1_15Min/SDT1_15Min_MS",
                "SDT1/SDT1_STM1MsData");
        fMapFrom325To220.put("SDT12_15Min/SDT12_15Min_AsyncE1",
                "SDT12/STM1AsyncE1Data");
        fMapFrom325To220.put("SDT12_15Min/SDT12_15Min_SyncE1",
                "SDT12/STM1SyncE1Data");
        fMapFrom325To220.put("SDT12_15Min/SDT12_15Min_RS",
                "SDT12/STM1RsData");
        fMapFrom325To220.put("SDT12_15Min/SDT12_15Min_MS",
                "SDT12/STM1MsData");
        fMapFrom325To220.put("SDT12_15Min/SDT12_15Min_LOP",
                "SDT12/STM1VC12PathData");
        fMapFrom325To220.put("SDT12_15Min/SDT12_15Min_HOP",
                "SDT12/STM1VC4PathData");
        fMapFrom325To220.put("V5_15Min_C_Channel/V5_15Min_C_Channel",
                "V5Interface/V5CChanData");
        fMapFrom325To220.put("V5_15Min_B_Channel/V5_15Min_B_Channel",
                "V5Interface/V5IfData");
        fMapFrom325To220.put("ethernet15Min/ethernet15Min",
                "ADSLWanPort/ADSLWanPortData");
        fMapFrom325To220.put("adslLine15Min/adslAtuc15Min",
                "ADSLLine/ADSLLineAtucCurrentData");
        fMapFrom325To220.put("adslLine15Min/adslAtur15Min",
                "ADSLLine/ADSLLineAturCurrentData");
        fMapFrom325To220.put("adslChannel15Min/adslAtucChan15Min",
                "ADSLChannel/ADSLChannelAtucCurrentData");
        fMapFrom325To220.put("adslChannel15Min/adslAturChan15Min",
                "ADSLChannel/ADSLChannelAturCurrentData");
    }

    /**
     * All three stay null until the matching version pair is first requested.
     */
    private static HashMap fMapFrom325To220 = null;
    private static HashMap fMapFrom325To221 = null;
    private static HashMap fMapFrom220To221 = null;

    public static void doUPMSyncForVerChange(String moName, String displayName,
            int syncType, String oldVersion, String newVersion) {

        // The measurement object is created as node type "NE" with a null first argument, the same
        // way as in doUPMSync.
        MeasurementObject meaObj = new MeasurementObject(null, moName,
                displayName, PMConstant.node);
        HashMap exInfo = PMUtil.getMapData(moName);
        // When no map data exists, the object is synced with no extend info, so it carries no
        // versions and no mapping.
        if (exInfo != null) {
            if (syncType == PMConstant.JOB_SYNC_DISCONNECTION) {
                exInfo.put("NodeState", "Abnormal");
            } else {
                exInfo.put("NodeState", "Normal");
            }

            // Requires a "NodeType" entry; without it this throws NullPointerException outside the
            // try blocks below. The display versions replace the raw ones before the mapping
            // lookup, so the lookup compares display strings.
            oldVersion = VersionMap.getDisplayVersion(exInfo.get("NodeType")
                    .toString(), oldVersion);
            newVersion = VersionMap.getDisplayVersion(exInfo.get("NodeType")
                    .toString(), newVersion);
            exInfo.put("NodeVersion", newVersion);
            exInfo.put("oldVersion", oldVersion);
            exInfo.put("newVersion", newVersion);

            String neType = (String) exInfo.get("NodeType");
            // The new NE type is derived from the display form of newVersion computed above.
            exInfo.put("NodeType", getNewNEType(neType, newVersion));

            HashMap ext = getMeasurementMappingForVersionChange(oldVersion,
                    newVersion);

            if (ext != null) {
                exInfo.put("mtMapping", ext);
            } else {
                exInfo.put("mtMapping", new HashMap());
            }

            meaObj.setExtendInfo(exInfo);
        }

        // The outer catch covers getJobInf, including a theServerAPI that is still null; the inner
        // catch covers the sync call itself.
        try {
            JobInformRemoteIntf jobListener = theServerAPI.getJobInf();
            if (jobListener == null) {
                System.err.println("BBUPMProcessFE->No joblistener found!");
                return;
            }
            try {
                jobListener.synchronizeMeasurementObject(meaObj, syncType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the prefix of the NE type according to the new version.
     */
    private static String getNewNEType(String neType, String newVersion) {
        // Replaces everything before the first space; e.g. "iAN-8000 ABC" with newVersion "3.2.5"
        // gives index 8 and "AN2K ABC", and "AN2K ABC" with "2.2.1" gives "iAN-8000 ABC". A type
        // without a space, or any other version, is returned unchanged. Both arguments must be
        // non-null.
        int index = neType.indexOf(" ");
        if ("3.2.5".equalsIgnoreCase(newVersion)) {
            if (index != -1)
                return "AN" + 2 + "K " + neType.substring(index + 1);
        } else if (newVersion.startsWith("2.2")) {
            if (index != -1)
                return "iAN-8000" + " " + neType.substring(index + 1);
        }

        return neType;

    }

    /**
     * Synchronizes the managed element with the UPM job service
     */
    private void doUPMSync(ManagedElement me, int syncType) {

        // Unlike doUPMSyncForVerChange, nothing is sent for a node whose map data has no NodeType
        // or is not a broadband node; missing map data still sends the object without extend info.
        MeasurementObject meaObj = new MeasurementObject(null, me.getMOName(),
                me.getUserLabel(), PMConstant.node);
        HashMap exInfo = PMUtil.getMapData(me);
        if (exInfo != null) {

            if (syncType == PMConstant.JOB_SYNC_DISCONNECTION) {
                exInfo.put("NodeState", "Abnormal");
            } else {
                exInfo.put("NodeState", "Normal");
            }

            Object o = exInfo.get("NodeType");
            if (o == null)
                return;

            if (!PMUtil.isBroadbandNode(o.toString())) {
                return;
            }

            meaObj.setExtendInfo(exInfo);
        }

        // Not wrapped in try, so a null theServerAPI would throw to the topology listener;
        // registration order in callMain prevents that.
        JobInformRemoteIntf jobListener = theServerAPI.getJobInf();
        if (jobListener == null) {
            System.err.println("BBUPMProcessFE->No joblistener found!");
            return;
        }
        try {
            jobListener.synchronizeMeasurementObject(meaObj, syncType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInitialized() {
        return fInitialized;
    }

    /**
     * fInitialized is not reset here.
     */
    public void shutDown() {
        // the client only exists when the topology listener was registered
        if (fClient != null)
            fClient.deregister(fTopoAdapter);
    }

}
