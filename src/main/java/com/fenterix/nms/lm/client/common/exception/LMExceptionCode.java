package com.fenterix.nms.lm.client.common.exception;

/*
 Exception codes of Log Manager start from 20000
 LM_EC_ means (Log Manager - Exception Code)
 */
public interface LMExceptionCode {

    /**
     * Every code is this base plus an offset, and new codes must stay unique. For example,
     * LM_EC_GET_LOG_NO_PRI is 20000 + 31 = 20031.
     */
    static final long LM_EXCEPTIONCODE_BASE = 20000;

    // unknown exception code
    static final long LM_EXCEPTION_CODE_UNKNOWN = (LM_EXCEPTIONCODE_BASE + 1);
    static final long LM_EXCEPTION_COMMON_SQLEXCEPTION = (LM_EXCEPTIONCODE_BASE + 10);
    // exception codes of no logflag --> logflag error --> logflag not
    // matched
    static final long LM_EC_NO_LOGFLAG = (LM_EXCEPTIONCODE_BASE + 15);
    static final long LM_EC_LOGFLAG_WORNG = (LM_EXCEPTIONCODE_BASE + 16);
    static final long LM_EC_LOGFLAG_NOT_MATCH = (LM_EXCEPTIONCODE_BASE + 17);

    /**
     * Evaluates to 20020, between the log flag codes (20015 to 20017) and the get-log group
     * (20030s).
     */
    static final long LM_EC_SESSION_NOT_FOUND = (LM_EXCEPTIONCODE_BASE + 20);

    // get log exception code
    static final long LM_EC_GET_LOG_BASE = (LM_EXCEPTIONCODE_BASE + 30);

    static final long LM_EC_GET_LOG_NO_PRI = (LM_EXCEPTIONCODE_BASE + 31);

    /**
     * Evaluates to 20034. It sits above 20032 and 20033 here, so the order in this file is not
     * numeric order.
     */
    static final long LM_EC_DEL_LOG_NO_PRI = (LM_EXCEPTIONCODE_BASE + 34);

    static final long LM_EC_GET_LOG_FAILED = (LM_EXCEPTIONCODE_BASE + 32);

    static final long LM_EC_GET_LOG_SQLEXCEPTION = (LM_EXCEPTIONCODE_BASE + 33);



    // backup log exception code
    static final long LM_EC_BACKUP_LOG_BASE = (LM_EXCEPTIONCODE_BASE + 40);

    /**
     * Backup codes run from 20041 to 20043, after the group base 20040.
     */
    static final long LM_EC_BACKUP_LOG_NO_PRI = (LM_EXCEPTIONCODE_BASE + 41);

    static final long LM_EC_BACKUP_USER_LOG_FAILED = (LM_EXCEPTIONCODE_BASE + 42);

    static final long LM_EC_BACKUP_SYS_LOG_FAILED = (LM_EXCEPTIONCODE_BASE + 43);

    // get log backup policy exception code
    static final long LM_EC_BACKUP_POLICY_BASE = (LM_EXCEPTIONCODE_BASE + 50);

    /**
     * In the 20050s group, get codes are 51 to 53 and set codes are 54 to 56.
     */
    static final long LM_EC_GET_BACKUP_POLICY_NO_PRI = (LM_EXCEPTIONCODE_BASE + 51);

    static final long LM_EC_GET_USER_BACKUP_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 52);

    static final long LM_EC_GET_SYS_BACKUP_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 53);

    // set log backup policy exception code
    static final long LM_EC_SET_BACKUP_POLICY_NO_PRI = (LM_EXCEPTIONCODE_BASE + 54);

    static final long LM_EC_SET_USER_BACKUP_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 55);

    static final long LM_EC_SET_SYS_BACKUP_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 56);

    // get log filter policy exception code
    static final long LM_EC_FILTER_POLICY_BASE = (LM_EXCEPTIONCODE_BASE + 60);

    /**
     * In the 20060s group, get codes are 61 to 63 and set codes are 64 to 66.
     */
    static final long LM_EC_GET_FILTER_POLICY_NO_PRIV = (LM_EXCEPTIONCODE_BASE + 61);

    static final long LM_EC_GET_USER_FILTER_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 62);

    static final long LM_EC_GET_SYS_FILTER_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 63);

    // set log filter policy exception code
    static final long LM_EC_SET_FILTER_POLICY_NO_PRIV = (LM_EXCEPTIONCODE_BASE + 64);

    static final long LM_EC_SET_USER_FILTER_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 65);

    static final long LM_EC_SET_SYS_FILTER_POLICY_FAILED = (LM_EXCEPTIONCODE_BASE + 66);

    // get User Operation Types exception code
    static final long LM_EC_GET_USER_OPR_TYPES_FAILED = (LM_EXCEPTIONCODE_BASE + 70);

    // get System Operation Types exception code
    static final long LM_EC_GET_SYS_OPR_TYPES_FAILED = (LM_EXCEPTIONCODE_BASE + 75);

}
