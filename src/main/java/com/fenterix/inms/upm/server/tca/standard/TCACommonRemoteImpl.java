package com.fenterix.inms.upm.server.tca.standard;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCTCARemoteIntf;
import com.fenterix.inms.upm.common.tca.entities.CustomizeInfo;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;
import com.fenterix.inms.upm.server.tca.TCADBMgr;
import com.fenterix.inms.upm.server.tca.TCAMgrFactory;
import com.fenterix.inms.upm.server.tca.TCAMgrIntf;
import com.fenterix.inms.upm.server.tca.TCAServerLog;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The threshold (TCA) job service of the PM main process (the client's TCAServerAgent talks to
 * it). TCA job groups (thresholds on one measurement item of a measurement type) and their jobs
 * (one per measurement object) are kept in the database by TCADBMgr; the jobs are handed on to
 * the OMC of the group's OMC type when that OMC takes TCA jobs (its OMCTCARemoteIntf). Crossed
 * thresholds come back as TCA alarms through PMTCAAlarmRemoteImpl.
 */
public class TCACommonRemoteImpl extends UnicastRemoteObject implements TCACommonRemoteIntf {
    /** Operations of maintainTCAJob, as the client gives them. */
    private static final int SUSPEND = 2;
    private static final int RESUME = 3;
    private static final int MODIFY = 4;

    /** All jobs of a group, whatever their state. */
    private static final int ALL_STATES = -1;

    public TCACommonRemoteImpl() throws RemoteException {
        super();
    }

    /**
     * The manager is fetched from the factory on every call rather than kept in a field.
     */
    private static TCADBMgr db() {
        return (TCADBMgr) TCAMgrFactory.getInstance().getService(TCAMgrIntf.TCADBMGR);
    }

    /** The TCA service of the group's OMC, or null when the OMC takes no TCA jobs. */
    private static OMCTCARemoteIntf omc(TCAJobGroup group) {
        try {
            // A null main interface means this OMC takes no TCA jobs, and the callers then change
            // only the database.
            OMCPMMainRemoteIntf main = OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(group.getOmcType().name);
            return main == null ? null : main.getOMCTCARemoteIntf();
        } catch (Exception e) {
            // Any lookup failure is logged and turned into an unchecked exception. The callers'
            // catch of Exception turns it into a RemoteException through failed.
            TCAServerLog.log(e);
            throw new IllegalStateException("OMC TCA service of " + group.getOmcType().name + " unavailable", e);
        }
    }

    /**
     * This returns the exception rather than throwing it, so callers write "throw failed(...)". It
     * logs the cause, and the message carries the cause's text.
     */
    private static RemoteException failed(String what, Exception e) {
        TCAServerLog.log(e);
        return new RemoteException(what + ": " + e, e);
    }

    /** Stores the group under a new id and gives that id. */
    public long createTCAJobGroup(TCAJobGroup group) throws RemoteException {
        try {
            // The new id is set on the group before it is stored, and createTCAJobGroup gives it
            // back.
            db().initUniqueId(group);
            return db().createTCAJobGroup(group);
        } catch (Exception e) {
            throw failed("create TCA job group " + group.getName(), e);
        }
    }

    public void deleteTCAJobGroup(TCAJobGroup group) throws RemoteException {
        try {
            // Jobs in every state are read, so suspended jobs are also removed at the OMC.
            List jobs = db().getTCAJobForJobGroup(group, ALL_STATES);
            // The OMC is told first. If it throws, the database keeps both the jobs and the group.
            OMCTCARemoteIntf omc = omc(group);
            if (omc != null && !jobs.isEmpty()) {
                omc.deleteTCAJob(group, jobs);
            }
            db().deleteTCAJobFromJobGroup(group, jobs);
            // The jobs go before the group, so no job is left pointing at a deleted group.
            db().deleteTCAJobGroup(group);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw failed("delete TCA job group " + group.getName(), e);
        }
    }

    /** Stores the jobs (results: TCAJobResultFeedback) and hands them to the OMC. */
    public List addTCAJobToJobGroup(TCAJobGroup group, List jobs) throws RemoteException {
        try {
            // The OMC is looked up before anything is stored, so an unavailable OMC stops the call
            // with no jobs written.
            OMCTCARemoteIntf omc = omc(group);
            // Ids are set before storing, so the database and the OMC see the same ids.
            db().initUniqueId(jobs);
            List results = db().addTCAJobToJobGroup(group, jobs);
            if (omc != null) {
                omc.createTCAJob(group, jobs);
            }
            return results;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw failed("add TCA jobs to " + group.getName(), e);
        }
    }

    /** Suspends (2), resumes (3) or stores the changed jobs and group (4). */
    public List maintainTCAJob(int operation, TCAJobGroup group, List jobs) throws RemoteException {
        try {
            List results;
            // The OMC is looked up before the database changes, so an unavailable OMC leaves every
            // job as it was.
            OMCTCARemoteIntf omc = omc(group);
            if (operation == SUSPEND) {
                results = db().suspendTCAJob(group, jobs);
            } else if (operation == RESUME) {
                results = db().resumeTCAJob(group, jobs);
            } else if (operation == MODIFY) {
                db().modifyTCAJobGroup(group);
                // The group is stored first. With no jobs, nothing more is updated and the result
                // is an empty list.
                results = jobs.isEmpty() ? new java.util.ArrayList() : new com.fenterix.inms.upm.server.tca.TCAAssistant()
                    .updateExistedTCAJob(group, jobs);
            } else {
                // An unknown code is rejected before the database or the OMC is touched. It
                // reaches the client as a RemoteException.
                throw new IllegalArgumentException("unknown TCA job operation " + operation);
            }
            // The OMC gets the same operation code and jobs, and only after the database has
            // changed.
            if (omc != null) {
                omc.maintainTCAJob(operation, group, jobs);
            }
            return results;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw failed("TCA job operation " + operation + " on " + group.getName(), e);
        }
    }

    public List deleteTCAJobFromJobGroup(TCAJobGroup group, List jobs) throws RemoteException {
        try {
            // no jobs named: all the group's jobs (TCAMainFrame deletes a group this way)
            if (jobs == null) {
                jobs = db().getTCAJobForJobGroup(group, ALL_STATES);
            }
            // Unlike deleteTCAJobGroup, the OMC is called here even with an empty list.
            OMCTCARemoteIntf omc = omc(group);
            if (omc != null) {
                omc.deleteTCAJob(group, jobs);
            }
            return db().deleteTCAJobFromJobGroup(group, jobs);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw failed("delete TCA jobs of " + group.getName(), e);
        }
    }

    public List getAllTCAJobGroup() throws RemoteException {
        try {
            return db().getAllTCAJobGroup();
        } catch (Exception e) {
            throw failed("read TCA job groups", e);
        }
    }

    public List getAllTCAMeasurementJob(TCAJobGroup group) throws RemoteException {
        try {
            return db().getTCAJobForJobGroup(group, ALL_STATES);
        } catch (Exception e) {
            throw failed("read TCA jobs of " + group.getName(), e);
        }
    }

    /** The objects under moInfo the user may put a TCA job on (asked of the OMC), as MoInfo. */
    public List getMoInfoForCreator(String userId, MeasurementObject moInfo, MeasurementType type,
            Hashtable ignoreTypeIDs) throws RemoteException {
        try {
            List objects = OMCAgentSvr.getInstance().getMeasureObjects(userId, moInfo, type, null);
            List result = new ArrayList();
            // A null answer from the OMC gives an empty list.
            for (int i = 0; objects != null && i < objects.size(); i++) {
                // State 0 and a null job mark an object that has no TCA job yet.
                result.add(new MoInfo((MeasurementObject) objects.get(i), 0, null));
            }
            return result;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw failed("read objects under " + moInfo, e);
        }
    }

    /** The objects under moInfo that have TCA jobs of the group. */
    public List getMoInfoForGeneralOper(TCAJobGroup group, MeasurementObject moInfo,
            Hashtable ignoreTypeIDs) throws RemoteException {
        try {
            // This comes from the stored jobs, not from the OMC.
            return db().getMoInfoChildren(group, moInfo);
        } catch (Exception e) {
            throw failed("read TCA objects under " + moInfo, e);
        }
    }

    /**
     * The objects under moInfo that may be put into the group being modified; those that have a
     * TCA job of the group carry it.
     */
    public List getMoInfoForModify(TCAJobGroup group, String userId, MeasurementObject moInfo,
            Hashtable ignoreTypeIDs) throws RemoteException {
        // There is no try here, because both calls already throw only RemoteException.
        List objects = getMoInfoForCreator(userId, moInfo, jobType(group), ignoreTypeIDs);
        List jobs = getAllTCAMeasurementJob(group);
        // This makes objects × jobs comparisons. When several jobs match one object, the last one
        // wins. Objects with no job keep state 0.
        for (int i = 0; i < objects.size(); i++) {
            MeasurementObject mo = ((MoInfo) objects.get(i)).getMo();
            for (int j = 0; j < jobs.size(); j++) {
                TCAMeasurementJob job = (TCAMeasurementJob) jobs.get(j);
                if (mo.equals(job.getTcaMeasurementObject())) {
                    objects.set(i, new MoInfo(mo, job.getState(), job));
                }
            }
        }
        return objects;
    }

    public String getMoDisplayName(TCAJobGroup group, String userId, MeasurementObject moInfo)
            throws RemoteException {
        try {
            return OMCAgentSvr.getInstance().getDisplayName(userId, moInfo, jobType(group));
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw failed("read the name of " + moInfo, e);
        }
    }

    /** The TCA settings of the measurement type (its tca* attributes in mesItems_upm.xml). */
    public CustomizeInfo getCustomizeInfo(MeasurementType type) throws RemoteException {
        com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType mt = MeasurementInfoKit
            .getInstance().getMeasurementType(type.getOmcType(), type.getNeType(), type.getMesTypeSet(),
                type.getMesType(), type.getVersion());
        // An unknown type is reported without being logged.
        if (mt == null) {
            throw new RemoteException("Unknown measurement type " + type);
        }
        List indexItems = mt.getIndexItemList();
        // The leaf is the last index item. It is null when the type has no index items.
        IndexItem last = indexItems == null || indexItems.isEmpty() ? null
            : (IndexItem) indexItems.get(indexItems.size() - 1);
        NamePair leaf = last == null ? null : last.getnamePair();
        // the client compares it with the objects' type: the index's objectType where the OMC's
        // tree names them otherwise (a port: "PORT")
        if (last != null && last.getAdditionalProperty("objectType") != null) {
            leaf = new NamePair((String) last.getAdditionalProperty("objectType"), leaf.displayName);
        }
        return new CustomizeInfo(mt.getTcaManageable(), mt.getTcaInterval(), mt.getTcaOperation(),
            mt.getTcaPrecondition(), mt.getTcaIsEventSupported(), mt.getTcaNotificationType(), leaf);
    }

    public List getTCAMeasurementOjectChildren(MeasurementObject tcaMO, MeasurementType type)
            throws RemoteException {
        try {
            return OMCAgentSvr.getInstance().getAllChildMeasureObjects(null, tcaMO, type, null);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw failed("read objects under " + tcaMO, e);
        }
    }

    /** A new id, unique on this server. */
    public long getGUID() {
        // Ids come from the database sequence UPM_TCA_GUID_SEQ, so separate calls never hand out
        // the same value.
        return CommonDBUtils.getNextVal("UPM_TCA_GUID_SEQ");
    }

    /** The measurement type of the group as the OMC knows it. */
    private static MeasurementType jobType(TCAJobGroup group) {
        // The group's common-info type is rebuilt from its NE type, set name, type name and MTS
        // version.
        com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType mt = group.getMeasurementType();
        return MeasurementInfoKit.getInstance().getNewMeasurementType(mt.getNeTypeName(),
            mt.getMesTypeSetName(), mt.getNamePair().name, mt.getMTS().getVersion());
    }
}
