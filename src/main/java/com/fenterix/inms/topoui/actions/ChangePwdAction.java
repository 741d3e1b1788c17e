/*
 * Opens the change-password dialog for the current client user, parented to the main frame, when
 * this menu item fires.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.nms.sm.client.gui.ui.dlg.UIChangePasswordDlg;

public class ChangePwdAction	extends UIItemAction
{
	 
	protected void performItemAction()
    {
		UIChangePasswordDlg changePwdDlg = new UIChangePasswordDlg(Main.getInstance().getMainFrame(),NmsClientUtil.getUser());
		changePwdDlg.showAsSimpleDialog();
        
    }
		 
}
