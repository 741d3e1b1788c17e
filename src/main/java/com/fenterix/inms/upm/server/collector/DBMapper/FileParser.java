package com.fenterix.inms.upm.server.collector.DBMapper;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.server.collector.parser.CalDataFileDBStoreImpl;
import com.fenterix.inms.upm.server.common.CollectorLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses the data files of the collectors and stores them through DBMapping; a stored file is
 * moved to the folder of processed files.
 */
public class FileParser {
    /** File name to the time (milliseconds) it was last parsed. */
    public static Map lastAccessFileMap = Collections.synchronizedMap(new HashMap());

    public DBMapping getDBMappingService() {
        return DBMapping.getInstance();
    }

    /**
     * Stores the file of the job group; with needCalculation the values of counters are stored
     * as the increase since the file before.
     */
    public boolean parseFileAndStoreData(String fileName, JobGroup jobGroup, MeasurementType mt,
                                         boolean needCalculation) {
        // Recorded before storing, so a file that fails to store still gets a new access time.
        lastAccessFileMap.put(fileName, new Long(System.currentTimeMillis()));
        // With needCalculation, the one file goes through CalDataFileDBStoreImpl, which turns
        // counters into increases. Otherwise DBMapping stores the values as read.
        boolean stored = needCalculation
            ? CalDataFileDBStoreImpl.getInstance().storePMDataFileInDB(getDBMappingService(),
                jobGroup, mt, Collections.singletonList(fileName))
            : getDBMappingService().storePMDataFileInDB(jobGroup.getJobGroupId(), fileName, mt);
        // Only a stored file leaves PMDATA_DIRECTORY and the cache. A failed one stays in both and
        // is only logged.
        if (stored) {
            FileParserAgent agent = FileParserAgent.getInstance();
            agent.moveFileToProcessedDir(fileName, FileParserAgent.PMDATA_DIRECTORY,
                FileParserAgent.PMDATA_BAK_DIRECTORY);
            agent.removeFileFromCache(fileName);
        } else {
            CollectorLog.error("[FileParser] " + fileName + " was not stored");
        }
        return stored;
    }
}
