/*
 * Changes the background of the group shown in the active desktop item. A view symbol goes through
 * the general view-modify path, and any other group opens the group dialog restricted to its
 * background picture, then notifies view listeners. The menu item appears only when the map is
 * clicked with nothing selected.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UIGroupAUP;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TViewsManager;

public class ChangeBackgroundAction extends MenuItemAction{
	
    /**
     * This function perform detailed action responding to the mouse-click
     * event.
     * In concrete class, you need implement this function to realize
     * the specific function triggered by mouse-click event.
     */
    public void performAction() {
        UIGroupAUP dlg;

        USubMap group = TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup();

        if(false == EditLockManager.getInstance().judgePrivilege(Main.getInstance().getMainFrame(),group,true,true) ) return;
        if(TopoUICommon.isSymbolOfView(group)) {
            ActionAgent.modifyView((UViewSymbol)group,true);
        }
        else{
            // Mode 1 is passed both to the dialog and to notifyListeners below, where group
            // creation uses 0 for both. notifyListeners runs unconditionally once the modal dialog
            // returns.
            dlg = new UIGroupAUP(group, 1,
            selection.getClickPoint());

            dlg.setOnlyChangeBackgroundPic();
            dlg.showDialog(Main.getInstance().getMainFrame(),true);
            TViewsManager.getInstance().notifyListeners(dlg.getGroup(), 1);
        }
    }

    public int judgeStatus() {

        if( selection.isSelectedOnMap() &&
            selection.getSelectedCount() <= 0 // if nothing is selected
            )  {
            USubMap targetGroup = TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup();
           // Here privilege is tested with no parent frame and both flags false, unlike the call
           // in performAction; its result alone picks ENABLE or DISABLE.
           if (EditLockManager.getInstance().judgePrivilege(null,targetGroup,false,false) ) {
                return ENABLE;
            }
            else return DISABLE;
        }
        return FORBIDDEN;
    }

}
