/*
 * Declares the in-process contract for reading the common information a job group needs and for
 * maintaining object groups, their members and combination members. The reads cover OMC lists, NE
 * types, measurement types and items, report SQL and index columns. Every method reports failure
 * through PmException, and list results come back as a raw List with no element type stated. It
 * mirrors CommonInfoRemoteIntf without the RMI exceptions, but several signatures differ, so a
 * caller switching between the two must check each argument list rather than assume a one-to-one
 * match.
 */
package com.fenterix.inms.upm.common.commoninfo.interfaces;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectCombinationType;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroupMember;
import com.fenterix.inms.upm.common.commoninfo.entities.ObjectGroupType;
import com.fenterix.inms.upm.common.util.PmException;

import java.util.List;

/**
 * Reading Common Information attributes used to JobGroup.
 *
 */
public interface CommonInfoLocalIntf {

    /**
     * Holds the same value as the constant of this name in CommonInfoRemoteIntf.
     */
    public static final String serviceName = "commonInfoService";

    public List getOMCs(long userId) throws PmException;
    public List getNETypes(long omcId, String neVersion) throws PmException;
    public NeType getMeasurementInfo(long omcId, String neType, String neVersion)
            throws PmException;
    public MeasurementType getMeasurementType(long omcId, String neType,
            String neVersion, String mesTypeSet, String mesType, String mesItemName)
            throws PmException;
    /**
     * Takes the measurement type as one string, whereas the remote variant takes a name before
     * splitting plus an item name.
     */
    public String getReportSQL(
            long omcId,
            long selectJobGroupId,
            String mesType) throws PmException;
    public List getAllMeasurementItems(long omcId, long jobGroupId, boolean needIndex)
            throws PmException;
    /**
     * Unlike most methods here, this takes the OMC id as a String rather than a long, so a caller
     * holding a long must convert it; getIndexColumnes takes its id the same way.
     */
    public List getMeasurementColumnes(String omcId, String neType,
            String neVersion, String mesType) throws PmException;
    public List getIndexColumnes(String omcId, String neType,
            String neVersion, String mesType) throws PmException;
    public List getObjectGroupTypes(long omcId, String neType) throws PmException;
    public ObjectGroupType getGroupInfo(long omcId, String neType, String GroupName)
            throws PmException;
    public boolean addObjectGroup(long omcId, ObjectGroup group)
            throws PmException;
    public boolean modifyObjectGroup(long omcId, ObjectGroup group)
            throws PmException;
    /**
     * Parameters come as neType, GroupName, GroupType; the remote method of the same name swaps
     * the last two.
     */
    public boolean deleteObjectGroup(long omcId, String neType,
            String GroupName, String GroupType) throws PmException;
    public boolean addObjectGroupMemeber(long omcId, String groupName,
            String neType, String neVersion, ObjectGroupMember mem)
            throws PmException;
    public boolean deleteObjectGroupMemeber(long omcId, String groupName,
            String neType, String neVersion, String memName) throws PmException;
    public List getCombinationTypes(long omcId, String neType)
            throws PmException;
    public ObjectCombinationType getCombinationInfo(long omcId, String neType,
            String combinationType) throws PmException;
    public boolean addCombinationMember(long omcId, String memberName,
            String neType, int taskGroupId) throws PmException;
    public boolean deleteCombinationMember(long omcId, String taskGroupName,
            String memberName, String neType) throws PmException;
}
