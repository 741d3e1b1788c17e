package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIGroupAUP;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.custgroup.GroupType;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

public class CreateGroupAction extends MenuItemAction {

    /**
     * This function perform detailed action responding to the mouse-click
     * event.
     * In concrete class, you need implement this function to realize
     * the specific function triggered by mouse-click event.
     */
    public void performAction() {

    USubMap groupParent = selection.getActiveDesktopItem().getTargetGroup();
    // Code 0 goes both to the dialog and to notifyListeners(); ChangeBackgroundAction uses 1 for
    // the same pair.
    UIGroupAUP dlg = new UIGroupAUP(groupParent, 0,
              selection.getClickPoint());

    dlg.showDialog(Main.getInstance().getMainFrame(),true);
      TViewsManager.getInstance().notifyListeners(dlg.getGroup(), 0);

  }
  /**
   * This function judges the status of the menuitem according to the selection.
   * In concrete class, you need implement this function to realize judgment.
   *
   * @return the judgment result, it should be one of DISABLE, ENABLE, FORBIDDEN;
   *  DISABLE stands for menuitem is disable currently. i.e. it is not allowed
   *   to do this action at present, the menuitem should be displayed gray.
   *  ENABLE stands for menuitem is enabled currently. i.e. it is allowed to
   *   do this action at present, the menuitem should be displayed enable.
   *  FORBIDDEN stands for menuitem is hidden now! i.e. the menu item should
   *   not be displayed at all at present.
   */
  public int judgeStatus() {

    // Hidden unless the click was on empty map space. Otherwise disabled when there is no
    // privilege (checked without prompts), no allowed group type, no type visible in the create
    // dialog, or no edit lock on the parent.
    if( selection.isSelectedOnMap() &&
        selection.getSelectedCount() <= 0
        ) // nothing is selected
    {
        USubMap groupParent = selection.getActiveDesktopItem().getTargetGroup();
        if (false == EditLockManager.getInstance()
                .judgePrivilege(Main.getInstance().getMainFrame(),
                            groupParent, false, false)) { // has no privilege
            return DISABLE;
        }

      Vector allowedGroupType = CustomizedGroupMgrV2.getInstance().
              getAllowedGroupTypes(groupParent);

      if (SwingCommon.getVectorLength(allowedGroupType) == 0) {
          return DISABLE;
      }

      // One type visible in create is enough. The loop does not stop early, but the result is the
      // same.
      boolean allUnVisible = true;

      for (int i = 0; i < allowedGroupType.size(); i++) {

          GroupType gt = (GroupType)allowedGroupType.get(i);

          if (gt.isVisibleInCreate()) allUnVisible = false;
      }

      if (allUnVisible) return DISABLE;

      if(EditLockManager.getInstance().hasMapEditLock(groupParent) ){
          return ENABLE;
      }
      else return DISABLE;
    }
    return FORBIDDEN;
  }

}
