/*
 * Shows the unmanaged node dialog for the first selected leaf, allowing edits only when its edit
 * lock is free and the user has privilege on its parent group.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UIUnmanagedNodeAUP;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.MenuItemAction;

public class ViewUnmanagedNEAction extends MenuItemAction 
{
    
    public void performAction()
    {
        UMapLeaf une = (UMapLeaf)selection.getFirstSymbol();

        // With no selected symbol, nothing is shown and performAction returns silently.
        if ( une != null )
        {
            boolean bCanEdit = false;
            if ( EditLockManager.getInstance().canEditSymbol(une) )
            {
                // As for managed elements, privilege comes from the parent group rather than from
                // the node itself.
                USubMap groupParent = TopoUICommon.getParentGroup(une);
                if ( !EditLockManager.getInstance().judgePrivilege(Main.getInstance().getMainFrame(),
                        groupParent, false, false) )
                {
                    bCanEdit  = false;
                }
                else
                {
                    bCanEdit  = true;
                }
            }
            else
            {
               bCanEdit  = false;
            }
            UIUnmanagedNodeAUP dlg = new UIUnmanagedNodeAUP( une, bCanEdit );
            // Unlike the managed element dialog, no click point is passed here, and showDialog
            // takes a third flag.
            dlg.showDialog( Main.getInstance().getMainFrame(), true, true );
        }
    }

    public int judgeStatus() 
    {
        if (selection.isOnlyOneUnmanagedNESelected())
            return 3;

        return super.judgeStatus();
    }

}
