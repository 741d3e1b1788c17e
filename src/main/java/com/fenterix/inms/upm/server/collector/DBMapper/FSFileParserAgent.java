package com.fenterix.inms.upm.server.collector.DBMapper;

import java.util.List;

/**
 * The file parser agent used when the data is not stored in the database (system property
 * file.storeToDB=false): the data files are kept as they are, in the folder pmData_collect_data.
 */
public class FSFileParserAgent extends FileParserAgent {
    /**
     * Each file is moved to PMDATA_NOTSTOREDBFILE_DIRECTORY and dropped from the cache without
     * being parsed. An empty list does nothing.
     */
    public void putFileInTaskQueue(long jobGroupID, List fileList) {
        for (int i = 0; i < fileList.size(); i++) {
            String fileName = (String) fileList.get(i);
            moveFileToProcessedDir(fileName, PMDATA_DIRECTORY, PMDATA_NOTSTOREDBFILE_DIRECTORY);
            removeFileFromCache(fileName);
        }
    }
}
