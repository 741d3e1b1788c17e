/*
 * Stand-in for com.adventnet.snmp.beans.ErrorMessages of the AdventNet SNMP API (commercial, not
 * served by any registry): the texts of the SNMP error-status codes (RFC 3416, 0 to 18) and of
 * the API's own codes (19 to 22, 130).
 */
package com.adventnet.snmp.beans;

public final class ErrorMessages {

    private static final String[] TEXT = { "No error", "Response message would have been too large",
            "There is no such variable name in this MIB", "The value given has the wrong type or length",
            "This variable is read only", "A general failure occured", "Variable is not accessible",
            "Wrong type", "Wrong length", "Wrong encoding", "Wrong value", "No creation",
            "Inconsistent value", "Resource unavailable", "Commit failed", "Undo failed",
            "Authorization error", "Not writable", "Inconsistent name",
            "SNMP session not initialized", "Invalid version", "OID not specified", "Request timed out" };

    private ErrorMessages() {
    }

    public static String getErrorString(int code) {
        if (code >= 0 && code < TEXT.length)
            return TEXT[code];
        if (code == 130)
            return "End of MIB view reached";
        return "Unknown error " + code;
    }
}
