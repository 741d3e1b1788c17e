/*
 * Holds the one GroupObjectMgrRemoteIntf that the rest of the package reaches through static
 * accessors; GroupObjectMgrRemoteImpl registers itself here in its constructor.
 * getGroupObjectService returns null until that registration, and a later registration replaces
 * the earlier one.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.server.utils.PMLog;

public class GroupObjectServiceStore {

    private static GroupObjectServiceStore Instance = null;

    private GroupObjectMgrRemoteIntf goInml = null;

    public static GroupObjectServiceStore getInstance() {

        if (Instance == null) {
            Instance = new GroupObjectServiceStore();
        }

        return Instance;
    }

    public static GroupObjectMgrRemoteIntf getGroupObjectService() {
        return getInstance().goInml;
    }

    public static void setGroupObjectService(GroupObjectMgrRemoteIntf goInml) {
        PMLog.logCMO("GroupObject service Store a Service! ==========>>");
        getInstance().goInml = goInml;
        PMLog.logCMO("service is:" + goInml.toString());
    }
}
