package com.fenterix.nms.sm.client.action;

import java.awt.Frame;

/*
 * This interface is used by the Session Manager MenuItem to perform any
 * action that is in specified. Most of the action that can be performed is
 * done through popping up a dialog.
 */

public interface SMMenuItemAction {
	/**
	 * frame is the owner window for any dialog the action opens.
	 */
	public void performAction(Object obj,Frame frame);
}
