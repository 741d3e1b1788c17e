/*
 * Declares the RMI-exposed form of the common information service. Because it extends
 * java.rmi.Remote, every method declares RemoteException, in most cases alongside PmException, so
 * a caller must handle transport failures as well as service errors. It covers the same reads and
 * the same object-group and combination maintenance as CommonInfoLocalIntf. It adds lookups by job
 * group, a check on measurement type sets, database and command-size queries, and retrieval of
 * group objects for a DataSource. Some shared methods take different parameters than their local
 * counterparts, as noted where they occur.
 */
package com.fenterix.inms.upm.common.commoninfo.interfaces;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectCombinationType;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroupMember;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroupType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Reading Common Information attributes used to JobGroup.
 *
 */
public interface CommonInfoRemoteIntf extends Remote {

    public static final String serviceName = "commonInfoService";

    public List getOMCs(long userId) throws RemoteException, PmException;
    public List getNETypes(long omcId, String neVersion) throws RemoteException, PmException;
    public NeType getMeasurementInfo(long omcId, String neType, String neVersion)
            throws RemoteException, PmException;
    /**
     * This overload takes a single item argument, while the six-argument form below splits the
     * lookup into a measurement type and an item name.
     */
    public MeasurementType getMeasurementType(long omcId, String neType,
            String neVersion, String mesTypeSet, String mesItem)
            throws RemoteException, PmException;
    public MeasurementType getMeasurementType(long omcId, String neType,
                String neVersion, String mesTypeSet, String mesType, String mesItemName)
                throws RemoteException, PmException;
    /**
     * Takes both a name before splitting and an item name, where the local interface passes only a
     * measurement type.
     */
    public String getReportSQL(
            long omcId,
            long selectJobGroupId,
            String nameBeforeSplit,
            String mesItemName) throws RemoteException, PmException;
    public List getAllMeasurementItems(long omcId, long jobGroupId, boolean needIndex)
            throws RemoteException, PmException;
    public List getIndexItemsByJobgroup(long jobGroupId, long omcId)
            throws RemoteException, PmException;
    public List getObjectGroupTypes(long omcId, String neType) throws RemoteException, PmException;
    public ObjectGroupType getGroupInfo(long omcId, String neType, String GroupName)
            throws RemoteException, PmException;
    public boolean addObjectGroup(long omcId, ObjectGroup group)
            throws RemoteException, PmException;
    public boolean modifyObjectGroup(long omcId, ObjectGroup group)
            throws RemoteException, PmException;
    /**
     * Parameter order is neType, GroupType, GroupName, with the last two reversed from the local
     * interface, so passing arguments by position from one to the other swaps type and name.
     */
    public boolean deleteObjectGroup(long omcId, String neType,
            String GroupType, String GroupName) throws RemoteException, PmException;
    public boolean addObjectGroupMemeber(long omcId, String groupName,
            String neType, String neVersion, ObjectGroupMember mem)
            throws RemoteException, PmException;
    /**
     * Takes an extra key and no neVersion, and puts GroupName after the key, unlike the local
     * method of this name.
     */
    public boolean deleteObjectGroupMemeber(long omcId, String key,
            String GroupName, String neType, String memName)
            throws RemoteException, PmException;
    public List getCombinationTypes(long omcId, String neType)
            throws RemoteException, PmException;
    public ObjectCombinationType getCombinationInfo(long omcId, String neType,
            String combinationType) throws RemoteException, PmException;
    public boolean addCombinationMember(long omcId, String memberName,
            String neType, int taskGroupId) throws RemoteException, PmException;
    public boolean deleteCombinationMember(long omcId, String taskGroupName,
            String memberName, String neType) throws RemoteException, PmException;
    public boolean isMesTypeSetForMA(long omcId, String neType, String neVersion,
            String mesTypeSet, String reportType)  throws RemoteException, PmException;
    public MeasurementType getMeasurementTypeByJobGroupId(long jobGroupId,
            String groupName) throws RemoteException, PmException;
    /**
     * These last three declare only RemoteException; PmException is absent from their throws
     * clauses, unlike every other method here.
     */
    public boolean isMySql() throws RemoteException;
    public int getMaxCountForOnCommand() throws RemoteException;
    public GroupObject[] getGroupObjectInJobGroup(DataSource dataSource) throws RemoteException;
}
