/*
 * Requests alarm synchronisation for the action's object by wrapping its name in a one-element
 * vector for the fault-management launcher.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;

import java.util.Vector;

public class NEAlarmSyncAction extends UIItemAction
{
	public void performItemAction()
    {
		Vector v = new Vector(1);
		v.addElement(theObjName);
		Main.getInstance().getFMLauncher().neAlarmSync( v );
    }
}
