package com.fenterix.nms.logdb.filter;

/**
 * LogFilter type for DBAccessLog
 */
public class DBAccessLogFilter extends LogFilter {

}
