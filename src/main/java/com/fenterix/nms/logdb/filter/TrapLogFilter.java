package com.fenterix.nms.logdb.filter;

/**
 * LogFilter type for TrapLog
 */
public class TrapLogFilter extends LogFilter {

}
