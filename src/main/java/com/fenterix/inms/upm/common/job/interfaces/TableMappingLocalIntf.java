package com.fenterix.inms.upm.common.job.interfaces;

import java.util.HashMap;

/**
 * Interface of the service that TableMappingImpl implements.
 */
public interface TableMappingLocalIntf {
    /**
     * This interface does not extend Remote, so calls through it stay in one process and objects
     * pass by reference.
     */
    java.util.HashMap getTableName(long jobGroupId);

    String getColumnName(long jobGroupId, String itemName);
}
