/*
 * Adds only constructors; the copy leaves the table null if the source has none.
 */
package com.fenterix.nms.logdb.filter;

/**
 * LogFilter type for UserOPLog
 */


public class UserOPLogFilter extends LogFilter{
    public UserOPLogFilter() {
        super();
    }
    public UserOPLogFilter(UserOPLogFilter _filter) {
        super(_filter);
    }
}
