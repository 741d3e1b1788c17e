package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.nms.custom.client.FeatureInfoClient;

public class CreateLinkAction extends MenuItemAction {

  public CreateLinkAction(){
    super();
  }

  /**
   * This function perform detailed action responding to the mouse-click
   * event.
   * In concrete class, you need implement this function to realize
   * the specific function triggered by mouse-click event.
   */
  public void performAction() {

    // Link creation is handed to the active map item under this action's name; that item also
    // decides the state in judgeStatus().
    selection.getActiveDesktopItem().perform(actionName, null);
  }

  public int judgeStatus() {

    // Never returns FORBIDDEN: outside the physical view or without the edit lock the item is
    // greyed, not hidden.
    if( selection.isSelectedOnMap() &&
        TDesktopManager.getInstance().isActiveDesktopItemBelongToPhysicalView() &&
        EditLockManager.getInstance().hasMapEditLock(selection.getActiveDesktopItem().getTargetGroup())
        ) // selected on map, belongs to physical view and map is edit-locked
      {
        if (!EditLockManager.getInstance().canUserEditGroup(selection.
                getActiveDesktopItem().getTargetGroup())) { // has no privilege
            return DISABLE;
        }
        // Disabled when the "platform_makelink" feature is off for all NEs.
        if (FeatureInfoClient.getInstance().getFeatureInfo().
            isAllNEDisable("platform_makelink")) {
            return DISABLE;
        }
          TDesktopItem activeDesktopItem = selection.getActiveDesktopItem();
          if (activeDesktopItem != null) {
              return activeDesktopItem.judge(actionName);
          }
      }

      return DISABLE;
  }

  /**
   * Adds a prompting edit privilege check on the active group to the base privilege. The base
   * check runs first, so the prompt appears only if it passes.
   */
  public boolean hasPrivilege() {

    if (!super.hasPrivilege()) {

      return false;
    }
    return EditLockManager.getInstance()
           .judgePrivilege(Main.getInstance().getMainFrame(),
                           selection.getActiveDesktopItem().
                           getTargetGroup(), true, true);
  }
}
