/*
 * Adds no behaviour; all level-keyed filtering comes from LogFilter.
 */
package com.fenterix.nms.logdb.filter;

public class CmdLogFilter extends LogFilter{
}
