/*
 * Opens the toolbar customization dialog over the main frame, showing a wait cursor while the
 * dialog object is being built.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.custtoolbar.UICustomizeToolbar;
import com.fenterix.util.SwingCommon;

public class CustomizeToolbarAction	extends UIItemAction
{
	protected void performItemAction()
    {
		
		try {
			  SwingCommon.setCursorWait(Main.getInstance().getMainFrame());
			  UICustomizeToolbar dlg=new UICustomizeToolbar();
			  // The default cursor is restored before showDialog, so the wait cursor covers only
			  // the dialog's construction.
			  SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
			  dlg.showDialog(Main.getInstance().getMainFrame(),true,false);
			} catch (Exception excep) 
			{
					 
			}
		
    }
 
}
