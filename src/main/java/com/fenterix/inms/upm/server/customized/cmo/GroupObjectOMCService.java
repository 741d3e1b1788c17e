/*
 * Finds and caches, per OMC type, the remote object grouping interface that an OMC exposes through
 * its main PM interface from OMCAgentSvr. The cache is a static Hashtable created together with
 * the single instance. Because getOMCIntf is an instance method, getInstance has always run before
 * it.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectOMCMgrRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainSubRemoteIntf;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;
import com.fenterix.inms.upm.server.utils.PMLog;

import java.util.Hashtable;

public class GroupObjectOMCService {

    private static GroupObjectOMCService instance = null;

    public static GroupObjectOMCService getInstance() {
        if (instance == null) {
            instance = new GroupObjectOMCService();
            ht_omcApi = new Hashtable();
        }
        return instance;
    }

    private static Hashtable ht_omcApi = null;

    public GroupObjectOMCMgrRemoteIntf getOMCIntf(String omcType) throws Exception {
        // Cached interfaces are reused without contacting the remote side again. Only non-null
        // interfaces are stored, so a failed lookup is retried on the next call.
        if (ht_omcApi.containsKey(omcType)) {
            return (GroupObjectOMCMgrRemoteIntf) ht_omcApi.get(omcType);
        }

        OMCPMMainSubRemoteIntf omcmainRemote = (OMCPMMainSubRemoteIntf) OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(omcType);
        // A missing main interface is thrown to the caller, while failures after this point are
        // caught below.
        if (omcmainRemote == null) {
            System.err.println("can not get EMS remote intf! ");
            PMLog.logCMO("GroupObjectOMCService====>> can not get EMS remote intf! ");
            throw new Exception("The omc service can not found!");
        }
        try {
            GroupObjectOMCMgrRemoteIntf r_intf = omcmainRemote.getObjectGroupingRemoteIntf();
            if (r_intf == null) {
                System.err.println("can not get EMS GroupObjectOMCRemoteIntf! ");
                PMLog.logCMO("GroupObjectOMCService====>> can not get EMS GroupObjectOMCRemoteIntf!");
                throw new Exception("The omc service can not found!");
            } else {
                ht_omcApi.put(omcType, r_intf);
                PMLog.logCMO("GroupObjectOMCService====>> invoke EMS TopoInfoGetRemoteIntf.getChildMeasureObjects:");
            }
            return r_intf;
        } catch (Exception e) {
            // Any exception in this block, including the one thrown for a null sub-interface, is
            // printed and turned into a null return, which callers check and report as a missing
            // service.
            e.printStackTrace();
            return null;
        }
    }
}
