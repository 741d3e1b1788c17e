/*
 * Serves the object grouping remote interface over RMI by combining three sources: the persistent
 * store reached through ObjectSetStoreUtil under OBJECT_GROUPING, the in-memory GroupObjectBuffer,
 * and per-OMC grouping services obtained from GroupObjectOMCService. Create, modify and delete
 * write to the store first and mirror the change into the buffer only when the store reports
 * success, so only changes the store accepted reach the buffer. The single-ID lookup tries the
 * buffer before the store. Queries by measurement type, parent object or group type go to the
 * store. Measurement object queries are forwarded to the OMC that owns the group type.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectOMCMgrRemoteIntf;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.customized.cmo.util.ObjectSetStoreUtil;
import com.fenterix.inms.upm.server.customized.cmo.util.StoreHelper;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.util.misc.OperationResult;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * GroupObject interface implement
 */
public class GroupObjectMgrRemoteImpl extends UnicastRemoteObject implements GroupObjectMgrRemoteIntf {
    /**
     * Taken once in the constructor and used only by getAllGroupTypes.
     */
    private BasicServiceManager basicservice = null;

    /**
     * Order matters here. Registering this object in GroupObjectServiceStore before the first
     * GroupObjectBuffer.getInstance lets the buffer's initial refresh read all group objects
     * through this instance.
     */
    public GroupObjectMgrRemoteImpl() throws RemoteException {
        basicservice = BasicServiceManager.getInstance();
        GroupObjectServiceStore.setGroupObjectService(this);
        GroupObjectBuffer.getInstance(); // preparation buffer
    }

    @Override
    public GroupType[] getAllGroupTypes() throws RemoteException {
        // A null result from the manager becomes an empty array.
        GroupType[] allgts = basicservice.getAllGroupTypes();
        if (allgts == null)
            return new GroupType[0];
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get All groupType");
        return allgts;
    }

    @Override
    public OperationResult createGroupObject(String sessionKey, GroupObject go) throws RemoteException {
        OperationResult result = ObjectSetStoreUtil.createGroupObject(ObjectSetStoreUtil.OBJECT_GROUPING, go);
        if (result.isSuccess()) {
            GroupObjectBuffer.getInstance().addGroupObject(go);
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> create group object ");
        return result;
    }

    @Override
    public OperationResult modifyGroupObject(String sessionKey, GroupObject go) throws RemoteException {
        OperationResult result = ObjectSetStoreUtil.modifyGroupObject(ObjectSetStoreUtil.OBJECT_GROUPING, go);
        if (result.isSuccess()) {
            GroupObjectBuffer.getInstance().modifyGroupObject(go);
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> modify group object");
        return result;
    }

    @Override
    public OperationResult deleteGroupObject(String sessionKey, String goID) throws RemoteException {
        OperationResult result = ObjectSetStoreUtil.deleteGroupObject(ObjectSetStoreUtil.OBJECT_GROUPING, goID);
        if (result.isSuccess()) {
            GroupObjectBuffer.getInstance().deleteGroupObject(goID);
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> delete group object ");
        return result;
    }

    @Override
    public GroupObject[] getAllGroupObjects() throws RemoteException {
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get all group object");
        return ObjectSetStoreUtil.getAllGroupObjects(ObjectSetStoreUtil.OBJECT_GROUPING);
    }

    @Override
    public GroupObject[] getAllValidGroupObjects() throws RemoteException {
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get all valid group object");
        return ObjectSetStoreUtil.getAllValidGroupObjects(ObjectSetStoreUtil.OBJECT_GROUPING);
    }

    @Override
    public GroupObject getGroupObject(String goID) throws RemoteException {
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get group object " + goID);
        GroupObject go = GroupObjectBuffer.getInstance().getGroupObject(goID);
        if (go != null) {
            return go;
        }
        return ObjectSetStoreUtil.getGroupObject(ObjectSetStoreUtil.OBJECT_GROUPING, goID);
    }

    @Override
    public GroupObject getGroupObject(String goID, MeasurementType mt) throws RemoteException {
        GroupObject[] goes = getGroupObjects(mt, MeasurementObject.getRootMeasurementObject());
        if (goes == null || goes.length == 0) {
            return null;
        }

        for (int i = 0; i < goes.length; i++) {
            if (goes[i].getFullName().equalsIgnoreCase(goID)) {
                return goes[i];
            }
        }
        return null;
    }

    @Override
    public boolean isValidGroupObject(String goID) throws RemoteException {
        boolean result = false;
        GroupObject go = GroupObjectBuffer.getInstance().getGroupObject(goID);
        if (go != null && go.getStatus() == 1) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean isValidGroupObject(String goID, MeasurementType mt) throws RemoteException {
        GroupObject[] goes = getGroupObjects(mt, MeasurementObject.getRootMeasurementObject());
        if (goes == null || goes.length == 0) {
            return false;
        }

        for (int i = 0; i < goes.length; i++) {
            if (goes[i].getFullName().equalsIgnoreCase(goID) && goes[i].getStatus() == 1) {
                return true;
            }
        }

        return false;
    }

    @Override
    public MeasurementObject[] getAllComponentObjects(String goID) throws RemoteException {
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get all component object of: " + goID);
        GroupObject go = ObjectSetStoreUtil.getGroupObject(ObjectSetStoreUtil.OBJECT_GROUPING, goID);
        if (go == null) {
            return new MeasurementObject[0];
        }
        return go.getComponentObjects();
    }

    @Override
    public GroupObject[] getGroupObjects(MeasurementType mt, MeasurementObject parentMO) throws RemoteException {
        if (mt == null || parentMO == null) {
            return new GroupObject[0];
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get group object. MT:" + mt.getNamePair().name + " ParemtMO:" + parentMO.getMesObjectFullName());
        GroupObject[] goes = ObjectSetStoreUtil.getGroupObjects(ObjectSetStoreUtil.OBJECT_GROUPING, mt, parentMO);
        if (goes != null && goes.length != 0) {
            for (int i = 0; i < goes.length; i++) {
                // set the NE type of each component object
                MeasurementObject[] comps = goes[i].getComponentObjects();
                if (comps != null && comps.length != 0) {
                    for (int k = 0; k < comps.length; k++) {
                        StoreHelper.setNEType(comps[k], mt.getIndexItemList());
                    }
                }
            }
        }
        return goes;
    }

    @Override
    public GroupObject[] getGroupObjects(MeasurementType mt, String neType) throws RemoteException {
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get GroupObject by MT and neType ");
        GroupObject[] goes = ObjectSetStoreUtil.getGroupObjects(ObjectSetStoreUtil.OBJECT_GROUPING, mt, neType);
        if (goes != null && goes.length != 0) {
            for (int i = 0; i < goes.length; i++) {
                MeasurementObject[] comps = goes[i].getComponentObjects();
                if (comps != null && comps.length != 0) {
                    for (int k = 0; k < comps.length; k++) {
                        StoreHelper.setNEType(comps[k], mt.getIndexItemList());
                    }
                }
            }
        }
        return goes;
    }

    @Override
    public MeasurementObject[] getMeasurementObjects(GroupType gt, MeasurementObject parentMO) throws RemoteException {
        GroupObjectOMCMgrRemoteIntf server = null;
        try {
            server = GroupObjectOMCService.getInstance().getOMCIntf(gt.getOmcType());
            if (server == null) {
                System.err.println("The OMC does not provide object grouping server");
                throw new RemoteException("The OMC does not provide object grouping server");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RemoteException(e.getMessage());
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> get Measurement object from OMC. GT:" + gt.getNamePair().name + " parentObject:" + parentMO.getMesObjectFullName());
        MeasurementObject[] moes = server.getMeasurementObjectsByGroupType(gt, parentMO);

        if (moes == null || moes.length == 0) {
            return new MeasurementObject[0];
        }
        // fill in the missing parent MO
        for (int i = 0; i < moes.length; i++) {
            if (moes[i].getParentMeasurementObject() == null) {
                moes[i].setParentMeasurementObject(parentMO);
            }
        }
        return moes;
    }

    @Override
    public MeasurementObject[] getValidMeasurementObjects(GroupType gt, MeasurementObject[] moes) throws RemoteException {
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> ");
        GroupObjectOMCMgrRemoteIntf server = null;
        try {
            server = GroupObjectOMCService.getInstance().getOMCIntf(gt.getOmcType());
            if (server == null) {
                System.err.println("The OMC does not provide object grouping server");
                PMLog.logCMO("GroupObjectMgrRemoteImpl====>> The OMC does not provide object grouping server ");
                throw new RemoteException("The OMC does not provide object grouping server");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RemoteException(e.getMessage());
        }
        if (moes == null || moes.length == 0) {
            return new MeasurementObject[0];
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>> check valid measurement object, to be checked mo size:" + moes.length);
        return server.getValidMeasurementObjects(gt, moes);
    }

    @Override
    public MeasurementObject[] getAllMeasurementObjects(GroupType gt) throws RemoteException {
        if (gt == null) {
            return new MeasurementObject[0];
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>>get All MeasurementObject. GT" + gt.toString());
        GroupObjectOMCMgrRemoteIntf server = null;
        try {
            server = GroupObjectOMCService.getInstance().getOMCIntf(gt.getOmcType());
            if (server == null) {
                System.err.println("The OMC does not provide object grouping server");
                PMLog.logCMO("GroupObjectMgrRemoteImpl====>> The OMC does not provide object grouping server ");
                throw new RemoteException("The OMC does not provide object grouping server");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RemoteException(e.getMessage());
        }
        return server.getAllMeasurementObjectsByGroupType(gt);

    }

    /**
     * get all stored group objects of the given group type; an empty array if the group type is null
     */
    @Override
    public GroupObject[] getGroupObjectByGroupType(GroupType gt) throws RemoteException {
        if (gt == null) {
            return new GroupObject[0];
        }
        PMLog.logCMO("GroupObjectMgrRemoteImpl====>>get All groupobject by grouptype. GT" + gt.toString());
        return ObjectSetStoreUtil.getGroupObjects(ObjectSetStoreUtil.OBJECT_GROUPING, gt);
    }
}
