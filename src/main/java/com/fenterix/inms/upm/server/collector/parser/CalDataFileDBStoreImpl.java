/*
 * Stores each listed data file through DBMapping after turning counter items into increases over
 * the previous reading held in memory, then hands the records to TCAChecker. One static instance
 * keeps the last readings, keyed by job group, NE name, index values and item, and its
 * synchronized store method serializes updates to that map. A file that fails is logged and
 * skipped while the rest are still stored.
 */
package com.fenterix.inms.upm.server.collector.parser;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.tca.TCAChecker;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stores the data files of measurement types that need calculation: a counter item (caltype 2)
 * is stored as its increase since the last reading of the same NE, object and item; the first
 * reading and a counter that went back (restart, wrap) store no value.
 */
public class CalDataFileDBStoreImpl {
    private static CalDataFileDBStoreImpl instance = new CalDataFileDBStoreImpl();

    /** Job group, NE, object and item to the last counter reading. */
    private final Map lastReadings = new HashMap();

    public static CalDataFileDBStoreImpl getInstance() {
        return instance;
    }

    /**
     * Returns true only if every file was stored; an empty list returns true.
     */
    public synchronized boolean storePMDataFileInDB(DBMapping mapping, JobGroup jobGroup,
                                                    MeasurementType mt, List fileList) {
        boolean stored = true;
        for (int i = 0; i < fileList.size(); i++) {
            String fileName = (String) fileList.get(i);
            try {
                File file = DBMapping.locate(fileName);
                List records = DBMapping.readFile(file);
                for (int r = 0; r < records.size(); r++) {
                    // Records are changed in place before storeRecords, so the stored and checked
                    // values are increases; readings are recorded first, so a file that then fails
                    // still becomes the base for the next one.
                    toIncrease(jobGroup.getJobGroupId(), (DBMapping.Record) records.get(r), mt);
                }
                mapping.storeRecords(jobGroup.getJobGroupId(), DBMapping.periodOf(file), records);
                TCAChecker.getInstance().check(mt, records);
            } catch (Exception e) {
                CollectorLog.error("[CalDataFileDBStoreImpl] cannot store " + fileName, e);
                stored = false;
            }
        }
        return stored;
    }

    private void toIncrease(long jobGroupId, DBMapping.Record record, MeasurementType mt) {
        // Example: job group 7, NE "ne1", index values ["1","2"] give "7|ne1|1-2|", and the item
        // name is appended.
        String object = jobGroupId + "|" + record.neName + "|" + String.join("-", record.indexValues) + "|";
        for (Iterator it = record.values.entrySet().iterator(); it.hasNext();) {
            Map.Entry value = (Map.Entry) it.next();
            MeasurementItem item = mt.getMesItem((String) value.getKey());
            if (item == null || item.getCalculateType() != MeasurementItem.CalType_Counter) {
                continue;
            }
            Double current = (Double) value.getValue();
            // put returns the previous reading and keeps the current one in a single step.
            Double last = (Double) lastReadings.put(object + value.getKey(), current);
            // Example: last 100, current 130 stores 30; current 90 after 130 removes the item, and
            // 90 becomes the next base.
            if (last == null || current.doubleValue() < last.doubleValue()) {
                // Removing through the iterator drops the item from the record without breaking
                // the loop.
                it.remove();
            } else {
                value.setValue(new Double(current.doubleValue() - last.doubleValue()));
            }
        }
    }
}
