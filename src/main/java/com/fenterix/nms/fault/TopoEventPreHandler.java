package com.fenterix.nms.fault;

/** Interface of user-implemented pre handlers
 * to topoEvents */

public  interface TopoEventPreHandler
{
	/* this method has to be implemented by the user. */
	public void onEvent(int EventID, Object userContext);
}
