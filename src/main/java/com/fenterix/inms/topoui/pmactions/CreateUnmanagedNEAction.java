/*
 * Creates an unmanaged network element under the group of the active desktop item. judgeStatus
 * shows the item only on an empty area of a physical-view map, and enables it when that map holds
 * an edit lock. performAction checks privilege and the group's allowed unmanaged types before
 * opening the creation dialog.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UIUnmanagedNodeAUP;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

public class CreateUnmanagedNEAction extends MenuItemAction{

  public void performAction() {

    USubMap targetGroup = selection.getActiveDesktopItem().getTargetGroup();

    if (false == EditLockManager.getInstance()
        .judgePrivilege(Main.
                        getInstance().getMainFrame(),
                        targetGroup, true, true)) {

      return;
    }

    Vector vAllowedTypes = CustomizedGroupMgrV2.getInstance().
                           getAllowedUnmanagedNETypes(targetGroup);

    // Only a non-null empty list blocks creation with a message; a null list passes this test and
    // goes to the dialog unchanged.
    if(vAllowedTypes!=null && vAllowedTypes.size() == 0) {
      SwingCommon.showInfoMessage(Main.getInstance().getMainFrame(),
                                  TextResourceAPI.getString(
                                      "message_ne_cannot_be_created_under_this_group"));
      return;
    }

    UIUnmanagedNodeAUP dlg = new UIUnmanagedNodeAUP(targetGroup, vAllowedTypes);

    dlg.showDialog(Main.getInstance().getMainFrame(), true, true);
  }

  public int judgeStatus() {

    if (selection.isSelectedOnMap() &&
        selection.getSelectedCount() <= 0 &&
        // if nothing is selected
        TDesktopManager.getInstance().isActiveDesktopItemBelongToPhysicalView()) // belong to physical view
    {
      USubMap targetGroup = selection.getActiveDesktopItem().getTargetGroup();

      // Only the edit lock is tested here, not privilege; the privilege check happens when the
      // action runs.
      if (EditLockManager.getInstance().hasMapEditLock(targetGroup)) {
        return ENABLE;
      }
      else {
        return DISABLE;
      }
    }
    return FORBIDDEN;
  }
}
