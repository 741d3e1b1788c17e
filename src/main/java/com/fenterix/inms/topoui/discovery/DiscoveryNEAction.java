/*
 * Entry action for the discover-NE dialog. The dialog opens only if the user has topology
 * management permission and maintains at least one domain; otherwise an error or info message is
 * shown and the action stops. The wait cursor covers only the building of UINEDiscover. If
 * building it throws NoProtocolException, the cursor is restored and an error about the missing
 * protocols is shown instead of the dialog.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.util.SwingCommon;

/**
 * The action to execute the discover-node functionality.
 */ 
public class DiscoveryNEAction extends UIItemAction
{
	protected void performItemAction()
	{
		if ( !ClientEnv.instance().hasTopoManagementPermission())
        {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), 
                TextResourceAPI.getString("no_privilege_to_operate"));
            return;
        }
        
        // A user with no maintainable domain gets an info message, not an error, and the dialog is
        // never built.
        if (SwingCommon.getVectorLength(
                TServerAgent.getInstance().getUserDomains()) == 0)
        {
            SwingCommon.showInfoMessage(
                Main.getInstance().getMainFrame(),
                TextResourceAPI.getString(
                    "message_ne_cannot_be_created_for_the_user_cannot_maintain_any_domain"));
            return;
        }
        
		try
		{
            SwingCommon.setCursorWait(Main.getInstance().getMainFrame());
			UINEDiscover dlg = new UINEDiscover();
            // The cursor is reset before showDialog so the normal cursor is back while the dialog
            // is open.
            SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
            dlg.showDialog(Main.getInstance().getMainFrame(), true, false);
		}
		catch(UINEDiscover.NoProtocolException e)
		{
            // The exception skips the reset after construction, so the cursor must be restored
            // here or it stays in the wait state.
            SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), 
                TextResourceAPI.getString("message_no_any_protocol_in_discover_ne"));
		}
	}
}
