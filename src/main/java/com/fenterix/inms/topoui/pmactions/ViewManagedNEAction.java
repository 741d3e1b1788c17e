/*
 * Shows the managed network element dialog for the first selected leaf; it is editable only when
 * the leaf's edit lock is free and the user holds privilege on its parent group.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UINEAUP;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.MenuItemAction;

public class ViewManagedNEAction extends MenuItemAction
{
  public void performAction()
  {
    UMapLeaf symbolToView = (UMapLeaf)selection.getFirstSymbol();
    boolean canEdit = false;
    if(EditLockManager.getInstance().canEditSymbol(symbolToView))
    {
      // Privilege is judged against the parent group, not the element itself, so the user's rights
      // on the containing group decide whether editing is allowed.
      USubMap groupParent = TopoUICommon.getParentGroup(symbolToView);
      if(false == EditLockManager.getInstance().judgePrivilege(Main.getInstance().getMainFrame(), groupParent, false, false) )
      {
        canEdit = false;
      }
      else
      {
        canEdit = true;
      }
    }
    else
    {
      canEdit = false;
    }

    UINEAUP dlg = new UINEAUP( symbolToView, canEdit, selection.getClickPoint() );
    dlg.showDialog( Main.getInstance().getMainFrame(), true );
  }

  public int judgeStatus() 
  {
      if (selection.isOnlyOneManagedNESelected())
          return 3;

      return super.judgeStatus();
  }
}
