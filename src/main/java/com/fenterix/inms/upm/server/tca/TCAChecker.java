package com.fenterix.inms.upm.server.tca;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.tca.TCAAlarmCenter;
import com.fenterix.inms.upm.common.tca.entities.ExtraInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAAlarm;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.main.PMMainProcessRemoteImpl;

import java.rmi.Naming;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks the values a collector stores against the threshold (TCA) jobs of their NE and object:
 * TCAAlarmCenter gives the severity to raise or clear from the group's thresholds and the
 * severity last raised for the job, and the crossing goes to the PM main process's TCA alarm
 * service (PMTCAAlarmRemoteIntf), which makes it an alarm (or, for a group of notification type
 * 2, an event) of the fault management.
 */
public class TCAChecker {
    /**
     * Notification type of groups that raise events instead of alarms.
     */
    private static final int EVENT = 2;

    private static TCAChecker instance = new TCAChecker();

    /** TCA job id to the severity last raised (alarms) or 1 while an event is out (events). */
    private final Map lastSeverity = new HashMap();

    private PMTCAAlarmRemoteIntf alarmService;

    public static TCAChecker getInstance() {
        return instance;
    }

    /** Checks the stored records (DBMapping.Record) of a job group of the measurement type. */
    public synchronized void check(MeasurementType mt, List records) {
        try {
            Map groups = new HashMap();
            // All groups are read on each call and kept only for this measurement type and set.
            List all = new TCAAssistant().getAllTCAJobGroup();
            for (int i = 0; i < all.size(); i++) {
                TCAJobGroup group = (TCAJobGroup) all.get(i);
                if (mt.getNamePair().name.equals(group.getMeasurementTypeName().name)
                        && mt.getMesTypeSetName().equals(group.getMeasurementTypeSetName().name)) {
                    groups.put(new Long(group.getJobGroupId()), group);
                }
            }
            if (groups.isEmpty()) {
                return;
            }
            Map jobsOfNe = new HashMap();
            for (int r = 0; r < records.size(); r++) {
                DBMapping.Record record = (DBMapping.Record) records.get(r);
                // The jobs of an NE are fetched once per call and reused for the NE's other
                // records.
                List jobs = (List) jobsOfNe.get(record.neName);
                if (jobs == null) {
                    jobs = new TCAAssistant().getTCAMeasurementJobForNe(null, record.neName, null);
                    jobsOfNe.put(record.neName, jobs);
                }
                for (int j = 0; j < jobs.size(); j++) {
                    TCAMeasurementJob job = (TCAMeasurementJob) jobs.get(j);
                    TCAJobGroup group = (TCAJobGroup) groups.get(new Long(job.getTcaJobGroupId()));
                    // No value when the job's group is not of this measurement type, or the record
                    // lacks the group's item.
                    Double value = group == null ? null : (Double) record.values.get(group.getMeasurementItem().name);
                    if (value != null && job.getState() == TCAMeasurementJob.RUNNING
                            && indexValues(job.getTcaMeasurementObject()).equals(String.join("-", record.indexValues))) {
                        check(group, job, value.doubleValue());
                    }
                }
            }
        } catch (Exception e) {
            // Dropping the reference makes the next crossing look the service up again.
            alarmService = null;
            TCAServerLog.log("TCA check failed");
            TCAServerLog.log(e);
        }
    }

    private void check(TCAJobGroup group, TCAMeasurementJob job, double value) throws Exception {
        Long key = new Long(job.getTcaJobId());
        Integer last = (Integer) lastSeverity.get(key);
        List thresholds = new ArrayList(group.getThresholdList());
        if (group.getNotificationType() == EVENT) {
            int[] event = TCAAlarmCenter.getInstance().produceTCAEvent(thresholds, group.getDirection(), value);
            // An event is sent once, as a warning. No more are sent for the job until an event
            // clear removes its entry.
            if (event[1] == TCAAlarmCenter.EVENT_SEND && last == null) {
                alarmService().sendTCAEvent(notice(group, job, value, TCAAlarmCenter.SEVERITY_WARNING));
                lastSeverity.put(key, new Integer(TCAAlarmCenter.EVENT_SEND));
            } else if (event[0] == TCAAlarmCenter.EVENT_CLEAR) {
                lastSeverity.remove(key);
            }
            return;
        }
        // A job with no entry counts as last cleared.
        int lastRaised = last == null ? TCAAlarmCenter.SEVERITY_CLEAR : last.intValue();
        int[] severity = TCAAlarmCenter.getInstance().produceTCAAlarmSeverity(thresholds,
            group.getDirection(), lastRaised, value);
        // A non-zero severity[1] is the severity to raise. A clear is sent only for a job that has
        // something raised.
        if (severity[1] != 0) {
            alarmService().sendTCAAlarm(notice(group, job, value, severity[1]));
            lastSeverity.put(key, new Integer(severity[1]));
        } else if (severity[0] == TCAAlarmCenter.SEVERITY_CLEAR && last != null) {
            alarmService().sendTCAAlarm(notice(group, job, value, TCAAlarmCenter.SEVERITY_CLEAR));
            lastSeverity.remove(key);
        }
    }

    /** The alarm (event) properties of a crossing; one alarm per TCA job (its entity). */
    private static TCAAlarm notice(TCAJobGroup group, TCAMeasurementJob job, double value, int severity) {
        String ne = job.getNe().name;
        String object = indexValues(job.getTcaMeasurementObject());
        String item = group.getMeasurementItem().displayName;
        String text = group.getName() + ": " + item + " of " + object + " is " + value;
        // alarmId is the same for the whole group. The entity holds the job id, so each job keeps
        // its own alarm.
        return new TCAAlarm(new ExtraInfo[] {
            new ExtraInfo("alarmId", "TCA_" + group.getJobGroupId()),
            new ExtraInfo("category", "qos"),
            new ExtraInfo("entity", ne + "|TCA|" + job.getTcaJobId()),
            new ExtraInfo("entityType", group.getMeasurementTypeName().displayName),
            new ExtraInfo("entityInstance", object),
            new ExtraInfo("neId", ne),
            new ExtraInfo("neName", job.getNe().displayName),
            new ExtraInfo("neType", group.getNeType().name),
            new ExtraInfo("source", ne),
            new ExtraInfo("severity", String.valueOf(severity)),
            new ExtraInfo("createTime", String.valueOf(System.currentTimeMillis())),
            new ExtraInfo("probableCause", "Threshold crossed"),
            new ExtraInfo("specialReason", item),
            new ExtraInfo("message", text)});
    }

    /** The index values of the object, top level first, joined by "-" (as in the data files). */
    private static String indexValues(MeasurementObject object) {
        String values = "";
        // The walk stops at an NE or ALL object, or at the top. E.g. "2" under "1" under an NE
        // gives "1-2".
        for (MeasurementObject mo = object; mo != null && !"NE".equals(mo.getMeasurementObjectType())
                && !"ALL".equals(mo.getMeasurementObjectType()); mo = mo.getParentMeasurementObject()) {
            values = values.length() == 0 ? mo.getName() : mo.getName() + "-" + values;
        }
        return values;
    }

    /** The TCA alarm service of the PM main process the collector works for. */
    private PMTCAAlarmRemoteIntf alarmService() throws Exception {
        // Looked up on first use and then kept until a failed check drops it.
        if (alarmService == null) {
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("//"
                + Collector.getPMCollectorManagerIP() + ":" + Collector.getPMCollectorManagerPort()
                + "/" + PMMainProcessRemoteImpl.BIND_NAME);
            alarmService = main.getTCAAlarmRemoteIntf();
        }
        return alarmService;
    }
}
