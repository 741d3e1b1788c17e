/*
 * Shows the group dialog for the first selected group and afterwards notifies view listeners of
 * the resulting group; the dialog mode comes from the edit lock and the user's privilege on that
 * group.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIGroupAUP;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TViewsManager;

public class ViewGroupAction extends MenuItemAction
{
    public void performAction()
    {
        USubMap groupToView = (USubMap) selection.getFirstSymbol();

        int mode = 2;

        // Mode 1 is chosen only when the group can be edited and judgePrivilege approves it; every
        // other path leaves mode 2.
        if( EditLockManager.getInstance().canEditSymbol( groupToView ) )
        {
            if( false == EditLockManager.getInstance().judgePrivilege(
                    ClientEnv.instance().getMainFrame(), groupToView, false,
                    false ) )
            {
                mode = 2;
            }
            else
            {
                mode = 1;
            }
        }
        else
        {
            mode = 2;
        }

        UIGroupAUP dlg = new UIGroupAUP( groupToView, mode, selection
            .getClickPoint() );
        dlg.showDialog( Main.getInstance().getMainFrame(), true );
        // Runs after showDialog returns, passing whatever group the dialog holds at that point.
        TViewsManager.getInstance().notifyListeners( dlg.getGroup(),
            1 );
    }

    public int judgeStatus()
    {
        if (selection.isOnlyOneGroupSelected())
            return 3;

        return super.judgeStatus();
    }
}
