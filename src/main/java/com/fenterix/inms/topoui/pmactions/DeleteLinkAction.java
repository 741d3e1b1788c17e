/*
 * Deletes one selected link from the physical view after a confirmation. The link's context is
 * first passed to LinkManager.triggerLinkOperation. Only when that returns false does the server
 * deleteLink call run, and a listener notification follows if it succeeds.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.link.LinkManager;
import com.fenterix.inms.topoui.link.UILinkContextInfo;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

public class DeleteLinkAction extends MenuItemAction {

    public void performAction() {

        UMapLink link = (UMapLink)selection.getFirstSymbol();
        if (!SwingCommon.showConfirmMessage(ClientEnv.instance().getMainFrame(),
                TextResourceAPI.getString("message_do_you_really_want_to_delete_the_selected_link", link.getLabel()))) {
            return;
        }

        UILinkContextInfo linkinfo =
            LinkManager.getInstance().getLinkContextInfo(link);
        boolean rt =
            LinkManager.getInstance().triggerLinkOperation(ClientEnv.instance().getMainFrame(),
                                                           linkinfo,
                                                           4);
        // A true result ends the action here, so neither deleteLink nor the notification happens.
        if (rt) {
            return;
        }
        
        String strMessage = TServerAgent.getInstance().deleteLink(link);
        if (strMessage != null) {
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), strMessage);
            return;
        }

        // Listeners are told only after the server returned no error text.
        TViewsManager.getInstance().notifyListeners(link, 2);
        
    }

    
    public int judgeStatus() {
        // Needs exactly one selected link and a click in the physical view; any other selection is
        // judged by the base class.
        if (selection.isOnlyOneLinkSelected() && selection.isClickedInPhysicalView()) {
            UMapLink link = (UMapLink)selection.getFirstSymbol();

            // A link type for which LinkManager disables platform menu items gives 0 before
            // editability is checked.
            if (LinkManager.getInstance().shouldDisablePlatformMenuItem(link.getObjType()))
                return 0;

            if (EditLockManager.getInstance().canEditSymbol(link))
                return 3;
            else 
                return 2;
        }
        else {
            return super.judgeStatus();
        }
    }
}
