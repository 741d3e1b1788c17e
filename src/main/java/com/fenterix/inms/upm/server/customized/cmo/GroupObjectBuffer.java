/*
 * Keeps an in-memory map from each group object's full name to the object. The map is loaded from
 * the registered group object service and then kept in step by add, modify and delete calls that
 * follow successful store writes. Every access goes through synchronized methods on the single
 * instance. The first getInstance loads the map, so a service must already be registered in
 * GroupObjectServiceStore by then.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.util.misc.OperationResult;

import java.util.HashMap;

/**
 * GroupObject buffer
 */
public class GroupObjectBuffer {

    private static GroupObjectBuffer instance = null;

    public static synchronized GroupObjectBuffer getInstance() {
        if (instance == null) {
            instance = new GroupObjectBuffer();
        }
        return instance;
    }

    private HashMap groupobjectMap = new HashMap();

    /**
     * Clears the map before loading. If the service is missing or its call throws, the exception
     * is printed and the map stays empty or only partly filled.
     */
    public synchronized void refresh() {
        groupobjectMap.clear();
        GroupObjectMgrRemoteIntf service = GroupObjectServiceStore.getGroupObjectService();
        try {
            GroupObject[] goArray = service.getAllGroupObjects();
            if (goArray == null || goArray.length == 0)
                return;
            for (int i = 0; i < goArray.length; i++) {
                String key = goArray[i].getFullName();
                groupobjectMap.put(key, goArray[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GroupObjectBuffer() {
        this.refresh();
    }

    /**
     * The key must equal the object's full name exactly; a missing key, or a value that is not a
     * GroupObject, gives null.
     */
    public synchronized GroupObject getGroupObject(String goID) {
        Object obj = groupobjectMap.get(goID);
        if (obj == null) {
            return null;
        }
        if (obj instanceof GroupObject) {
            return (GroupObject) obj;
        } else {
            return null;
        }
    }

    public synchronized OperationResult addGroupObject(GroupObject go) {
        PMLog.logCMO("GroupObjectBuffer ==>> addGroupObject " + go.getDisplayName());
        String key = go.getFullName();
        groupobjectMap.put(key, go);
        return new OperationResult();
    }

    /**
     * Replaces the entry under the object's full name; an absent entry is only logged, and the
     * object is still added.
     */
    public synchronized OperationResult modifyGroupObject(GroupObject go) {
        PMLog.logCMO("GroupObjectBuffer ==>> modifyGroupObject " + go.getDisplayName());
        String key = go.getFullName();
        if (groupobjectMap.get(key) != null) {
            groupobjectMap.remove(key);
        } else {
            PMLog.logCMO("Error: Why " + go.getDisplayName() + " is not exist?");
        }
        groupobjectMap.put(key, go);
        return new OperationResult();
    }

    /**
     * Removing an absent ID does nothing; add, modify and delete each return a new default
     * OperationResult.
     */
    public synchronized OperationResult deleteGroupObject(String goID) {
        PMLog.logCMO("GroupObjectBuffer ==>> deleteGroupObject " + goID);
        if (groupobjectMap.get(goID) != null) {
            groupobjectMap.remove(goID);
        }
        return new OperationResult();
    }

}
