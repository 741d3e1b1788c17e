/*
 * Opens the first selected link through ActionAgent, allowing modification only when the edit lock
 * permits it and the click came from the physical view.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.inms.topoui.link.LinkManager;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.MenuItemAction;

public class ViewLinkAction extends MenuItemAction
{
    public void performAction()
    {
        UMapLink link = (UMapLink) selection.getFirstSymbol();

        boolean canModify = EditLockManager.getInstance().canEditSymbol(link)
                && selection.isClickedInPhysicalView();

        ActionAgent.modifyLink(link, canModify);
    }

    public int judgeStatus()
    {
        if (selection.isOnlyOneLinkSelected())
        {
            UMapLink link = (UMapLink) selection.getFirstSymbol();
            // Link types that LinkManager flags for this platform menu item yield 0, even though
            // exactly one link is selected.
            if (LinkManager.getInstance().shouldDisablePlatformMenuItem(
                    link.getObjType()))
            {
                return 0;
            }

            return 3;
        }

        return super.judgeStatus();
    }
}
