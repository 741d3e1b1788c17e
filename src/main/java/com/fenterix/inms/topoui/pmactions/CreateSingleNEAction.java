package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.NEManageHookIF;
import com.fenterix.inms.topoui.UINEAUP;
import com.fenterix.inms.topoui.UINEContextInfo;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.entity.UMapLinkSet;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.util.SwingCommon;

import java.util.List;

public class CreateSingleNEAction extends MenuItemAction {

  /**
   * This function perform detailed action responding to the mouse-click
   * event.
   * In concrete class, you need implement this function to realize
   * the specific function triggered by mouse-click event.
   */
  public void performAction() {

	USubMap groupParent = selection.getActiveDesktopItem().getTargetGroup();
	// A hook class named in the map config under "map_create_singlene" can take over NE creation.
	// It is loaded by reflection, with a new instance on each call.
	String emsHook=  ClientEnv.instance().getEntireTopoMapConfInfo().getMEActionHook("map_create_singlene");
    int rt=0;
    if(emsHook !=null){
		try {
			NEManageHookIF hookaction = (NEManageHookIF)Class.forName(emsHook).newInstance();
			UINEContextInfo contextInfo=new UINEContextInfo();
			contextInfo.parentMap=groupParent;
			contextInfo.parameters=selection;

			// Judge code 1 lets the hook perform with code 4, and 0 falls back to the standard
			// dialog. Any other value, or a non-String perform result, ends with nothing more
			// shown.
			rt=hookaction.judge(contextInfo,1);
			if(rt==1){
				Object rtObj=hookaction.perform(ClientEnv.instance().getMainFrame(),contextInfo,4);
				// A String result is shown as an info message and ends the action.
				if(rtObj!=null&& rtObj instanceof String){
					SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(),rtObj);
					return;
				}
			}
		} catch (Exception e) {
			// Any failure, including an unknown hook class or one that is not an NEManageHookIF,
			// is shown as a message, and the standard dialog is not opened.
			e.printStackTrace();
			SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(),e.toString());
			return;
		}
	}
	if(emsHook==null ||rt==0)
	{
		 UINEAUP dlg = new UINEAUP(groupParent, selection.getClickPoint());
		 dlg.showDialog(Main.getInstance().getMainFrame(), true,false);
	}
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

	// && binds before ||, so the second branch means the clicked symbol is neither a link set nor
	// a link. Either case qualifies only in the physical view.
	if( selection.isSelectedOnMap() &&
		(	// if nothing is selected
		  selection.getSelectedCount() <= 0 || 
		  // or the clicked symbol is not a link
		  !(selection.getClickedSymbol() instanceof UMapLinkSet) &&
		  !(selection.getClickedSymbol() instanceof UMapLink)
		) &&
		  TDesktopManager.getInstance().isActiveDesktopItemBelongToPhysicalView())
    {
      USubMap groupParent = selection.getActiveDesktopItem().getTargetGroup();

      if (false == EditLockManager.getInstance()
          .judgePrivilege(Main.getInstance().getMainFrame(),
                      groupParent, false, false)) { // has no privilege
        return DISABLE;
      }

      List vAllowedNETypes = CustomizedGroupMgrV2.getInstance().
          getAllowedNETypes(groupParent);

      // Null passes this check; only an empty list disables.
      if (vAllowedNETypes != null && vAllowedNETypes.size() == 0) {
        return DISABLE;
      }

      // Without at least one user domain the item is disabled.
      if (SwingCommon.getVectorLength(TServerAgent.getInstance().getUserDomains()) == 0) {

        return DISABLE;
      }
      if(EditLockManager.getInstance().hasMapEditLock(groupParent) ){
        return ENABLE;
      }
      else return DISABLE;
    }
    return FORBIDDEN;
  }

}
