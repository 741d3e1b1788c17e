package com.fenterix.nms.securitydb.util;

/**
 * Constants shared by the security server classes and the security management client.
 */
public interface SMConstant {
    /**
     * Choices for the number of failed logins allowed before an account is locked; the
     * parameter dialog selects the entry at (times - 3).
     */
    String[] LOGIN_ALLOW_TRY_TIMES = {"3", "4", "5", "6", "7", "8", "9", "10"};
}
