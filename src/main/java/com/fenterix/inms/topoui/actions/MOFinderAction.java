/*
 * Dispatches on the action name: "MOFinderButton" shows the managed-object finder dialog over its
 * parent frame, and any other name goes to findNext.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UIMOFinder;

public class MOFinderAction extends UIItemAction
{
	 
	protected void performItemAction()
    {
        if(theActionName.equals("MOFinderButton"))
            showMOFinder();
        else
            findNext();
    }
 
	public static void showMOFinder()
    {
        UIMOFinder.getInstance().showDialog(UIMOFinder.getParentFrame(),false);
    }
 
	public static void findNext() 
	{
	}
 
}
