package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UIMenuData;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.UIMenuItemData;
import com.fenterix.inms.topoui.misc.NESyncWorker;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.GeneralFilter;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

/**
 * Runs NE sync, alarm sync or the alert list for NEs under one selected group, and is its own
 * filter for picking those NEs.
 */
public class BatchOnGroupAction extends MenuItemAction implements GeneralFilter {

    /**
     * This function perform detailed action responding to the mouse-click
     * event.
     * In concrete class, you need implement this function to realize
     * the specific function triggered by mouse-click event.
     */
    public void performAction() {

        // The cast relies on judgeStatus() enabling this when exactly one group is selected.
        USubMap group = (USubMap) selection.getFirstSymbol();

        if (SwingCommon.isStringEqual(actionName, "group_sync_ne")) {

            // Synchronize all NEs.
            currentMenuName = SUPPORT_MULTI_SELECTION_MENUITEM_NAME[2];
            // currentMenuName must be set before getAllDescendants(), because accept() reads it to
            // filter the NEs. Index 2 is "NE Sync".
            Vector vSupportedNESymbols = TViewsManager.getInstance().getAllDescendants(group, this);
            NESyncWorker worker = new NESyncWorker();
            worker.syncNE(TopoUICommon.getObjIdOfSymbols(vSupportedNESymbols), "sync");
        }
        else if (SwingCommon.isStringEqual(actionName, "group_sync_alarms")) {

            // Synchronize all NEs' alarms.
            currentMenuName = SUPPORT_MULTI_SELECTION_MENUITEM_NAME[1];
            // Same order as above; index 1 is "Sync NE Alarms".
            Vector vSupportedNESymbols = TViewsManager.getInstance().getAllDescendants(group, this);
            ActionAgent.syncAlarms(TopoUICommon.getObjIdOfSymbols(vSupportedNESymbols));
        }
        else if (SwingCommon.isStringEqual(actionName, "group_show_alarms")) {

            // Show all NEs alarm.
            currentMenuName = SUPPORT_MULTI_SELECTION_MENUITEM_NAME[0];
            // No descendant filtering here: the alert window gets one entry, the group's symbol id
            // with "*" appended.
            Vector vec = new Vector();
            vec.add(group.getSymbolId() + "*");
            Main.getInstance().getFMLauncher().popupAlertWin(vec);
        }
    }

    /**
     * This function judges the status of the menuitem according to the selection.
     * In concrete class, you need implement this function to realize judgment.
     *
     * @return the judgment result.
     */
    public int judgeStatus() {

        if (selection.isOnlyOneGroupSelected()) return ENABLE;

        return super.judgeStatus(); // judge the common availabe-permission.
    }

    /** This function try to verify if obj valid to be selected.
     *
     * @param obj The object to be verified, which maybe UMapSymbol or
     *            vector of UMapSymbol.
     * @return return true if obj accept else false for reject.
     */
    public boolean accept(Object obj) {

        // Accepts only leaves whose menu, fetched for the post-processed NE type with code 5, has
        // an item labelled exactly currentMenuName. Non-leaves and types with no or empty menu are
        // rejected.
        if (!(obj instanceof UMapLeaf)) {

            return false;
        }
        UMapLeaf ne = (UMapLeaf) obj;
        UIMenuData menuData = UIMenuDataMgr.getInstance()
                            .getMenu(TopoUICommon.getPostprocessedNEType(ne.getObjType()),
                                     (short) 5);

        if (menuData == null ||
            SwingCommon.getVectorLength(menuData.getItems()) <= 0) {

            return false;
        }
        else {

            for (int i = 0; i < menuData.getItems().size(); i++) {

                UIMenuItemData mid = (UIMenuItemData)menuData.getItems().elementAt(i);

                if (SwingCommon.isStringEqual(currentMenuName, mid.label)) {

                    return true;
                }
            }
            return false;
        }
    }

    /**
     * performAction() picks these by index 0, 1 and 2, so order matters, and accept() needs each
     * label to match a menu item label exactly.
     */
    private final static String[] SUPPORT_MULTI_SELECTION_MENUITEM_NAME = {
                "NE Alert List",
                "Sync NE Alarms",
                "NE Sync"
    };
    private String currentMenuName = null;
}
