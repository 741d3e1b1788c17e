package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectCombinationType;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroupMember;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroupType;
import com.fenterix.inms.upm.common.commoninfo.interfaces.CommonInfoRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.inms.upm.server.common.PMConfManager;
import com.fenterix.util.DBAccessUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * The measurement configuration service of the PM main process (the client's
 * CommInfoCmdExecutor talks to it): the OMC types, NE types, measurement type sets, types and
 * items of conf/inms/upm/mesItems_upm.xml, as MeasurementInfoKit reads them for the NE types of
 * the installed DVMs. The first argument of each call is the client's id; the others are taken
 * in the order the client passes them.
 */
public class CommonInfoRemoteImpl extends UnicastRemoteObject implements CommonInfoRemoteIntf {

    /**
     * UnicastRemoteObject exports this object for RMI while it is constructed, so a failed export
     * surfaces here as RemoteException.
     */
    public CommonInfoRemoteImpl() throws RemoteException {
        super();
    }

    /**
     * Looked up on every call, so each remote method reads the current shared MeasurementInfoKit.
     */
    private static MeasurementInfoKit kit() {
        return MeasurementInfoKit.getInstance();
    }

    /** The object groups and combinations are kept by the OMC, which this server does not hold. */
    private static PmException notKept(String what) {
        // All object group and combination calls fail through this one exception; only the kind
        // named in the message differs.
        return new PmException(6, 0, what + " are not kept by this server", null);
    }

    public List getOMCs(long clientId) {
        return kit().getOMCs();
    }

    /** The NE types of the OMC type. */
    public List getNETypes(long clientId, String omcType) {
        return kit().getNETypeNames(omcType);
    }

    public NeType getMeasurementInfo(long clientId, String omcType, String neType) {
        return kit().getMeasurementInfo(omcType, neType);
    }

    public MeasurementType getMeasurementType(long clientId, String omcType, String neType,
            String mtsName, String mtName) {
        return kit().getMeasurementType(omcType, neType, mtsName, mtName);
    }

    public MeasurementType getMeasurementType(long clientId, String omcType, String neType,
            String mtsName, String mtName, String neVersion) {
        return kit().getMeasurementType(omcType, neType, mtsName, mtName, neVersion);
    }

    public String getReportSQL(long clientId, long jobGroupId, String itemName, String funName) {
        // The last two arguments of the report SQL lookup are always passed as null from this
        // entry point.
        return kit().getReportSQL(jobGroupId, itemName, funName, null, null);
    }

    public List getAllMeasurementItems(long clientId, long jobGroupId, boolean grouped) {
        return kit().getAllMeasurementItems(jobGroupId, grouped);
    }

    public List getIndexItemsByJobgroup(long clientId, long jobGroupId) {
        return kit().getIndexItemsByJobgroup(jobGroupId);
    }

    /**
     * Each object group and combination call throws before reading any argument, so no argument is
     * checked, null included.
     */
    public List getObjectGroupTypes(long clientId, String neType) throws PmException {
        throw notKept("Object groups");
    }

    public ObjectGroupType getGroupInfo(long clientId, String neType, String groupName) throws PmException {
        throw notKept("Object groups");
    }

    public boolean addObjectGroup(long clientId, ObjectGroup group) throws PmException {
        throw notKept("Object groups");
    }

    public boolean modifyObjectGroup(long clientId, ObjectGroup group) throws PmException {
        throw notKept("Object groups");
    }

    public boolean deleteObjectGroup(long clientId, String neType, String groupType, String groupName)
            throws PmException {
        throw notKept("Object groups");
    }

    public boolean addObjectGroupMemeber(long clientId, String groupName, String neType,
            String neVersion, ObjectGroupMember mem) throws PmException {
        throw notKept("Object groups");
    }

    public boolean deleteObjectGroupMemeber(long clientId, String key, String groupName,
            String neType, String memName) throws PmException {
        throw notKept("Object groups");
    }

    public List getCombinationTypes(long clientId, String neType) throws PmException {
        throw notKept("Object combinations");
    }

    public ObjectCombinationType getCombinationInfo(long clientId, String neType,
            String combinationType) throws PmException {
        throw notKept("Object combinations");
    }

    public boolean addCombinationMember(long clientId, String memberName, String neType,
            int taskGroupId) throws PmException {
        throw notKept("Object combinations");
    }

    public boolean deleteCombinationMember(long clientId, String taskGroupName, String memberName,
            String neType) throws PmException {
        throw notKept("Object combinations");
    }

    public boolean isMesTypeSetForMA(long clientId, String omcType, String neType,
            String mtsName, String version) {
        return kit().isMesTypeSetForMA(omcType, neType, mtsName, version);
    }

    /** The measurement type of the job group whose id the string gives. */
    public MeasurementType getMeasurementTypeByJobGroupId(long clientId, String jobGroupId) {
        // The id arrives as text and is trimmed before parsing: " 42 " reads as 42. A non-numeric
        // string throws NumberFormatException, and null throws NullPointerException.
        return kit().getMeasurementTypeByJobgroup(Long.parseLong(jobGroupId.trim()));
    }

    /**
     * Unlike the calls above, this takes no client id and answers from the database settings of
     * this server.
     */
    public boolean isMySql() {
        return DBAccessUtil.isMySQL();
    }

    public int getMaxCountForOnCommand() {
        return PMConfManager.getInstance().getMaxCountForOnCommandReport();
    }

    /** The object groups chosen for a job group are kept by the OMC, which this server does not hold. */
    public GroupObject[] getGroupObjectInJobGroup(DataSource dataSource) throws RemoteException {
        // Throws RemoteException rather than PmException, as this signature declares only
        // RemoteException.
        throw new RemoteException("Object groups are not kept by this server");
    }
}
