/*
 * Adds only constructors; copying builds a new table sharing the source's FilterUnit objects.
 */
package com.fenterix.nms.logdb.filter;

public class SysLogFilter extends LogFilter{
	
	public SysLogFilter() {
		super();
	}
    public SysLogFilter(SysLogFilter _filter) {
        super(_filter);
    }
}
