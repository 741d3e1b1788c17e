package com.fenterix.em.broadband.got6000.collector;

import com.fenterix.em.broadband.common.collector.job.BBUPMJob;
import com.fenterix.em.broadband.common.collector.job.UPMJobContext;
import com.fenterix.em.broadband.common.collector.model.PMData;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.job.entities.JobUtil;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.snmp.beans.SnmpTarget;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpVar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The PM job of a GOT6000 OLT (job.conf): reads the measurement items of each job's objects from
 * the OLT by SNMP get (item OID + "." + the object's index values) and gives one PMData per job in
 * the data file form the PM server reads ("N" NE name, "T" time, "O" index values joined by "-",
 * "R" item value). A port of the inventory (the OMC's PORT object, below its chassis, slot and
 * board) is read at its interface's ifIndex. The NE's SNMP port is its topology setting.
 */
public class GOT6000PMJob extends BBUPMJob {
    private static Logger fgLogger = Logger.getLogger(GOT6000PMJob.class);

    protected PMData[] getPMData(UPMJobContext aContext) throws Exception {
        // A simulate address, when set, takes the place of the NE's IP address, so the simulator
        // answers the gets.
        String address = aContext.getSimulateAddress() != null ? aContext.getSimulateAddress() : aContext.getIpAddress();
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(address);
        // The port is read from the topology on every run, so a changed SnmpPort applies from the
        // next run on.
        target.setTargetPort(getSnmpPort(aContext.getNeName()));
        target.setCommunity(aContext.getReadCommunity());
        // One time for every record of the run, taken before the first get; a single "S" prints
        // milliseconds unpadded, so 5 ms gives "5" and 123 ms "123".
        String time = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss.S").format(new Date());
        List result = new ArrayList();
        // Any exception from a get ends the whole run with no PMData returned, and the finally
        // block still releases the target.
        try {
            List ids = aContext.getUpmJobIds();
            for (int j = 0; j < ids.size(); j++) {
                long jobId = ((Number) ids.get(j)).longValue();
                // The job is looked up by the id narrowed to int, while PMData keeps the long id.
                MeasurementJob job = JobUtil.getJobFromId((int) jobId);
                // The collector hands jobs on with their store group and no MO list.
                if (job == null || job.getStoreGroup() == null || job.getStoreGroup().length == 0) {
                    continue;
                }
                // Only the first store group's objects are read.
                MeasurementObject[] objects = job.getStoreGroup()[0].getComponentObjects();
                MeasurementItem[] items = job.getJobGroup().getMeasureItems();
                PMData data = new PMData(jobId);
                // The NE line comes once per job, before all object records.
                data.addData("N " + aContext.getNeName() + "\r\n");
                // With no objects, the job's PMData holds only the N line.
                for (int m = 0; objects != null && m < objects.length; m++) {
                    List index = indexValues(objects[m]);
                    // Each object gets its own T and O lines; index values [1, 3, 2] give "O
                    // 1-3-2".
                    StringBuffer record = new StringBuffer("T " + time + "\r\nO " + join(index, "-") + "\r\n");
                    // For example ".1.3.2" for a non-port object, or "." plus the ifIndex for a
                    // PORT.
                    String instance = "." + instanceOf(objects[m], index);
                    for (int i = 0; i < items.length; i++) {
                        // One get per item and object, so a job makes items times objects
                        // requests.
                        SnmpVar value = target.snmpGet(new SnmpOID(items[i].getOID() + instance));
                        // An item with no value is left out of the record and logged; the other
                        // items of the object still count.
                        if (value != null && value.getVarObject() != null) {
                            record.append("R " + items[i].getNamePair().name + " " + value.getVarObject() + "\r\n");
                        } else {
                            fgLogger.warn("No value of " + items[i].getOID() + instance + " from " + address);
                        }
                    }
                    // The record is kept even when it has no R line, so the object's T and O lines
                    // still reach the data file.
                    data.addData(record.toString());
                }
                result.add(data);
            }
        } finally {
            target.releaseResources();
        }
        // Skipped jobs give no entry, so the array can be shorter than the job list, or empty.
        return (PMData[]) result.toArray(new PMData[result.size()]);
    }

    /**
     * A retry after a failed run collects the present values again.
     */
    protected PMData[] getPMDataWithFail(UPMJobContext aContext) throws Exception {
        // A retry reads the device afresh; it makes no attempt to recover the failed run's values.
        return getPMData(aContext);
    }

    /**
     * The job needs nothing beyond the common context.
     */
    public Map getSpecificData(UPMJobContext aContext) {
        // Null means this job adds nothing to the common context.
        return null;
    }

    /**
     * The index values of the object from the top level down (the NE and the levels above it
     * excluded).
     */
    private static List indexValues(MeasurementObject anObject) {
        // Each parent is put in front, so chassis 1, slot 3, port 2 give [1, 3, 2]; the walk stops
        // at the NE, at ALL or at a missing parent.
        List values = new ArrayList();
        for (MeasurementObject mo = anObject; mo != null && !"NE".equals(mo.getMeasurementObjectType())
                && !"ALL".equals(mo.getMeasurementObjectType()); mo = mo.getParentMeasurementObject()) {
            values.add(0, mo.getName());
        }
        return values;
    }

    /**
     * The SNMP instance of the object: for a PORT, the ifIndex of its slot's Ethernet port (the
     * slot is the object two levels up, the board's holder); else its index values joined by ".".
     */
    private static String instanceOf(MeasurementObject anObject, List anIndex) {
        if ("PORT".equals(anObject.getMeasurementObjectType())) {
            // A PORT needs two ancestors here; slot "3" and port "2" give the key "3/2".
            String slot = anObject.getParentMeasurementObject().getParentMeasurementObject().getName();
            return String.valueOf(GponIfIndexUtil.getCfgIfIndex(slot + "/" + anObject.getName(), "Ethernet"));
        }
        return join(anIndex, ".");
    }

    private static String join(List aList, String aSeparator) {
        StringBuffer sb = new StringBuffer();
        // An empty list gives "".
        for (int i = 0; i < aList.size(); i++) {
            sb.append(i > 0 ? aSeparator : "").append(aList.get(i));
        }
        return sb.toString();
    }

    /**
     * The NE's SNMP port setting, 161 when the NE has none.
     */
    private static int getSnmpPort(String aNeName) throws Exception {
        ULManagedObject mo = UTopoAPI.getAPI().getByName(aNeName);
        // A missing NE or property gives 161; a non-numeric setting throws NumberFormatException
        // and fails the run.
        return Integer.parseInt(mo == null ? "161" : mo.getProperties().getProperty("SnmpPort", "161"));
    }
}
