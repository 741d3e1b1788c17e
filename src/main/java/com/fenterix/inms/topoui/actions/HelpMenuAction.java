/*
 * Runs the inherited item action first, then asks the help utility to show help.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.nms.helpsys.HelpUtilityHolder;

public class HelpMenuAction	extends UIItemAction
{
	 
	protected void performItemAction()
    {
        super.performItemAction();
        HelpUtilityHolder.showHelp();
    }
}
