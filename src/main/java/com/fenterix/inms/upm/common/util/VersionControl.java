package com.fenterix.inms.upm.common.util;

/**
 * The version of the PM tables: 1 has the job group columns FILEGRANULARITY to JOBGROUPTYPE
 * (repeat time, delay, job group type), 0 does not.
 */
public class VersionControl {
    /**
     * A mutable static, so a change is seen by every later reader in the JVM.
     */
    public static int version = 1;
}
