/*
 * Declares numeric error codes as interface fields, which Java makes implicitly public, static and
 * final. Each code is a base plus an offset, with one base per area: common 10000, user 10100,
 * role 10200, MO domain 10300 and session 10400. The first four areas therefore have room for up
 * to 99 codes each before reaching the next base. Every value is a compile-time constant and is
 * inlined into the classes that read it, so changing a number means recompiling those callers as
 * well as this interface.
 */
package com.fenterix.nms.sm.common.exception;

/**
 * Policy of exception code: taking over the below number for new feature
 * If you write a exception code it could be several guides at below
 * 1. If you add exception code for common case, it is still numbered increasing
 *    in basis of critical and give a meaning of name
 * 2. if you add a exception code for user item, it should be reserve the number increase space for user for future requesting
 * 3. if you add a exception code for role item, it is same as common case  
 */
public interface SMExceptionCode {

    /**
     * Common codes use sparse offsets, giving 10001, 10010, 10020 and 10021, so the numbers in
     * between stay free for new common codes ranked by criticality.
     */
    long SM_EXCEPTIONCODE_BASE = 10000;

    long SM_EXCEPTION_CODE_UNKNOWN = SM_EXCEPTIONCODE_BASE + 1;

    long SM_EXCEPTION_COMMON_SQLEXCEPTION = SM_EXCEPTIONCODE_BASE + 10;

    long SM_EXCEPTION_CODE_NO_PRI = SM_EXCEPTIONCODE_BASE + 20;

    long SM_EXCEPTION_CODE_NO_LM_PRI = SM_EXCEPTIONCODE_BASE + 21;

    /******************* User Exception **********************************/
    long SM_EXCEPTIONCODE_USER_BASE = 10100;

    /**
     * User codes are contiguous from here, starting at 10100 + 1 = 10101 and rising by one per
     * constant.
     */
    long SM_EC_USER_NAME_NULL = SM_EXCEPTIONCODE_USER_BASE + 1;

    long SM_EC_USER_NAME_DUPLICATE = SM_EXCEPTIONCODE_USER_BASE + 2;

    long SM_EC_NO_USER_CREATE_PRI = SM_EXCEPTIONCODE_USER_BASE + 3;

    long SM_EC_IPADDRESS_NOT_VALID = SM_EXCEPTIONCODE_USER_BASE + 4;

    long SM_EC_USER_NO_ROLE = SM_EXCEPTIONCODE_USER_BASE + 5;

    long SM_EC_MODIFY_ONLINE_USER = SM_EXCEPTIONCODE_USER_BASE + 6;

    long SM_EC_NO_USER_UPDATE_PRI = SM_EXCEPTIONCODE_USER_BASE + 7;

    long SM_EC_DELETE_ROOT_USER = SM_EXCEPTIONCODE_USER_BASE + 8;

    long SM_EC_DELETE_ONLINE_USER = SM_EXCEPTIONCODE_USER_BASE + 9;

    long SM_EC_NO_USER_DELETE_PRI = SM_EXCEPTIONCODE_USER_BASE + 10;

    long SM_EC_NO_USER_BROSWER_PRI = SM_EXCEPTIONCODE_USER_BASE + 11;

    long SM_EC_UPDATE_NON_EXIST_USER = SM_EXCEPTIONCODE_USER_BASE + 12;

    long SM_EC_GET_NON_EXIST_USER = SM_EXCEPTIONCODE_USER_BASE + 13;

    long SM_EC_USER_PASSWORD_NULL = SM_EXCEPTIONCODE_USER_BASE + 14;

    long SM_EC_USER_CONFIRM_PASSWORD_NULL = SM_EXCEPTIONCODE_USER_BASE + 15;

    long SM_EC_USER_PASSWORD_NON_IDENTICAL = SM_EXCEPTIONCODE_USER_BASE + 16;
    
    long SM_EC_ACCESSTIME_NOT_VALID = SM_EXCEPTIONCODE_USER_BASE + 17;

    long SM_EC_EXPIRED_DAY_NOT_VALID = SM_EXCEPTIONCODE_USER_BASE + 18;

    long SM_EC_USER_SESSION_TIME = SM_EXCEPTIONCODE_USER_BASE + 19;
    

    long SM_EC_USER_NAME_INVALID = SM_EXCEPTIONCODE_USER_BASE + 20;
    
    long SM_EC_USER_FULL_NAME_INVALID = SM_EXCEPTIONCODE_USER_BASE + 21;

    long SM_EC_USER_BLOCKTIME_INVALID = SM_EXCEPTIONCODE_USER_BASE + 22;

    long SM_EC_USER_IDLEDATE_INVALID = SM_EXCEPTIONCODE_USER_BASE + 23;


    long SM_EC_USER_DUPLICATE_PASSWORD = SM_EXCEPTIONCODE_USER_BASE + 24;

    /**
     * 10100 + 25 = 10125 is the highest user code; offsets 1 to 25 are all taken, so a new user
     * code needs offset 26 or above.
     */
    long SM_EC_LOCK_INTERVAL_INVALID = SM_EXCEPTIONCODE_USER_BASE + 25;
    /******************* Role Exception **********************************/
    long SM_EXCEPTIONCODE_ROLE_BASE = 10200;
    
    /**
     * Role codes are contiguous from 10201 to 10217, with one offset per constant.
     */
    long SM_EC_ROLE_NO_MOD_TO_USER = SM_EXCEPTIONCODE_ROLE_BASE + 1;

    long SM_EC_NO_ROLE_BROSWER_PRI = SM_EXCEPTIONCODE_ROLE_BASE + 2;

    long SM_EC_ROLE_NAME_NULL = SM_EXCEPTIONCODE_ROLE_BASE + 3;

    long SM_EC_ROLE_NAME_DUPLICATE = SM_EXCEPTIONCODE_ROLE_BASE + 4;

    long SM_EC_ROLE_NO_PRIVILEGES = SM_EXCEPTIONCODE_ROLE_BASE + 5;

    long SM_EC_NO_ROLE_CREATE_PRI = SM_EXCEPTIONCODE_ROLE_BASE + 6;

    long SM_EC_PRIVILEGE_NO_VALID = SM_EXCEPTIONCODE_ROLE_BASE + 7;

    long SM_EC_UPDATE_NO_EXIST_ROLE = SM_EXCEPTIONCODE_ROLE_BASE + 8;

    long SM_EC_ROLE_USER_RELATED_ONLINE = SM_EXCEPTIONCODE_ROLE_BASE + 9;

    long SM_EC_NO_ROLE_UPDATE_PRI = SM_EXCEPTIONCODE_ROLE_BASE + 10;

    long SM_EC_DELETE_ADMIN_ROLE = SM_EXCEPTIONCODE_ROLE_BASE + 11;

    long SM_EC_DELETE_ROLE_HAS_ASSOC = SM_EXCEPTIONCODE_ROLE_BASE + 12;

    long SM_EC_DELETE_NO_EXIST_ROLE = SM_EXCEPTIONCODE_ROLE_BASE + 13;

    long SM_EC_NO_ROLE_DELETE_PRI = SM_EXCEPTIONCODE_ROLE_BASE + 14;

    long SM_EC_GET_NON_EXIST_ROLE = SM_EXCEPTIONCODE_ROLE_BASE + 15;

    long SM_EC_EXCEED_ROLE_MAX_NUMBER = SM_EXCEPTIONCODE_ROLE_BASE + 16;

    /**
     * 10200 + 17 = 10217 is the current top of the role block, leaving offsets 18 to 99 free below
     * the MO domain base.
     */
    long SM_EC_PARAMS_MAPEDIT_NULL  = SM_EXCEPTIONCODE_ROLE_BASE + 17;


    /******************* MO base Exception **********************************/
    long SM_EXCEPTIONCODE_MOD_BASE = 10300;

    /**
     * MO domain codes run without gaps from 10301 to 10315.
     */
    long SM_EC_GET_NON_EXIST_MOD = SM_EXCEPTIONCODE_MOD_BASE + 1;

    long SM_EC_GET__MOD_NO_PRI = SM_EXCEPTIONCODE_MOD_BASE + 2;

    long SM_EC_MOD_NAME_NULL = SM_EXCEPTIONCODE_MOD_BASE + 3;

    long SM_EC_MOD_DUPLICATE = SM_EXCEPTIONCODE_MOD_BASE + 4;

    long SM_EC_NO_MO_IN_MOD = SM_EXCEPTIONCODE_MOD_BASE + 5;

    long SM_EC_NO_CREATE_MOD_PRI = SM_EXCEPTIONCODE_MOD_BASE + 6;

    long SM_EC_UPDATE_NON_EXIST_MOD = SM_EXCEPTIONCODE_MOD_BASE + 7;

    long SM_EC_MOD_USER_RELATED_ONLINE = SM_EXCEPTIONCODE_MOD_BASE + 8;

    long SM_EC_NO_UPDATE_MOD_PRI = SM_EXCEPTIONCODE_MOD_BASE + 9;

    long SM_EC_MO_INVALID = SM_EXCEPTIONCODE_MOD_BASE + 10;

    long SM_EC_DELETE_NON_EXIST_MOD = SM_EXCEPTIONCODE_MOD_BASE + 11;

    long SM_EC_DELETE_GLOBAL_MOD = SM_EXCEPTIONCODE_MOD_BASE + 12;

    long SM_EC_NO_DELETE_MOD_PRI = SM_EXCEPTIONCODE_MOD_BASE + 13;

    long SM_EC_DELETE_MOD_HAS_ASSOC = SM_EXCEPTIONCODE_MOD_BASE + 14;

    /**
     * 10300 + 15 = 10315 is the highest MO domain code.
     */
    long SM_EC_EXCEED_MOD_MAX_NUMBER = SM_EXCEPTIONCODE_MOD_BASE + 15;
    /******************* Session Exception **********************************/
    long SM_EXCEPTIONCODE_SESSION_BASE = 10400;

    /**
     * Session codes run without gaps from 10401 upward.
     */
    long SM_EC_SESSION_NOT_FOUND = SM_EXCEPTIONCODE_SESSION_BASE + 1;

    long SM_EC_NO_GET_SESSIONS_PRI = SM_EXCEPTIONCODE_SESSION_BASE + 2;

    long SM_EC_SESSION_SERVER_EXCEPTION = SM_EXCEPTIONCODE_SESSION_BASE + 3;

    long SM_EC_SESSION_KILL_HIMSELF = SM_EXCEPTIONCODE_SESSION_BASE + 4;

    long SM_EC_NO_SESSION_KILL_PRI = SM_EXCEPTIONCODE_SESSION_BASE + 5;

    long SM_EC_SESSION_NUM_EXCEED = SM_EXCEPTIONCODE_SESSION_BASE + 6;

    /**
     * 10400 + 7 = 10407 is the highest code defined in this interface.
     */
    long SM_EC_NO_SET_SESSIONS_PRI = SM_EXCEPTIONCODE_SESSION_BASE + 7;
}
