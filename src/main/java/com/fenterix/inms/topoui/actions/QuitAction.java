/*
 * Quits the application through the applet handle inherited from the base item action.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;

public class QuitAction extends UIItemAction
{
	public void performItemAction()
    {
        Main theAppletHandle = theApplet;
        theAppletHandle.quit();
    }
}
