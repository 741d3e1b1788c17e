/*
 * Keeps a static registry that maps menu and toolbar entry names to action objects, and drives
 * those actions from the active desktop's selection. initialize fills the registry by loading each
 * action class reflectively. refreshActionStatus asks every registered action for a status bitmask
 * and pushes it to both the main menu and the main toolbar. performAction runs one named action if
 * that action reports the privilege. Both paths get the current selection through getSelection and
 * set it, together with the entry name, on the action before calling it, so initialize must run
 * before either.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.intf.TDesktopItem;

import java.util.Enumeration;
import java.util.Hashtable;

public class StatusUpdater
{
    public static void initialize()
    {
        // Clearing first means a repeated call rebuilds the registry instead of mixing old and new
        // instances.
        htActionName2Action.clear();

        // All registrations share one try block, so if any class fails to load or instantiate, the
        // entries placed before it stay registered and every entry after it is skipped.
        try
        {
            // All actions predefined here
            htActionName2Action.put("MOFinderButton", Class.forName("com.fenterix.inms.topoui.pmactions.FindAction")
                    .newInstance());
            htActionName2Action.put("MapEditButton", Class.forName("com.fenterix.inms.topoui.pmactions.EditLockAction")
                    .newInstance());
            htActionName2Action
                    .put("SwitchListMapView", Class.forName("com.fenterix.inms.topoui.pmactions.ToggleListMapAction")
                            .newInstance());
            // Each map-navigation name gets its own MapCommonAction instance; the entry name set
            // later in refreshActionStatus and performAction is what tells these instances apart.
            htActionName2Action.put("SelectButton", Class.forName("com.fenterix.inms.topoui.pmactions.MapCommonAction")
                    .newInstance());
            htActionName2Action.put("PanButton", Class.forName("com.fenterix.inms.topoui.pmactions.MapCommonAction")
                    .newInstance());
            htActionName2Action.put("ZoomInButton", Class.forName("com.fenterix.inms.topoui.pmactions.MapCommonAction")
                    .newInstance());
            htActionName2Action.put("ZoomOutButton", Class.forName("com.fenterix.inms.topoui.pmactions.MapCommonAction")
                    .newInstance());
            htActionName2Action.put("ZoomBackButton", Class.forName("com.fenterix.inms.topoui.pmactions.MapCommonAction")
                    .newInstance());
            htActionName2Action.put("ZoomResetButton", Class
                    .forName("com.fenterix.inms.topoui.pmactions.MapCommonAction").newInstance());
            htActionName2Action.put("FitToContentButton", Class
                    .forName("com.fenterix.inms.topoui.pmactions.MapCommonAction").newInstance());
            htActionName2Action.put("ZoomViewButton", Class.forName("com.fenterix.inms.topoui.pmactions.MapCommonAction")
                    .newInstance());
            htActionName2Action
                    .put("CreateGroup", Class.forName("com.fenterix.inms.topoui.pmactions.CreateGroupAction")
                            .newInstance());
            htActionName2Action.put("CreateSingleNE", Class
                    .forName("com.fenterix.inms.topoui.pmactions.CreateSingleNEAction").newInstance());
            htActionName2Action
                    .put("CreateView", Class.forName("com.fenterix.inms.topoui.pmactions.CreateViewAction")
                            .newInstance());
            htActionName2Action.put("DeleteElement", Class
                    .forName("com.fenterix.inms.topoui.pmactions.GeneralDeleteAction").newInstance());
            htActionName2Action.put("MakeLinkButton", Class.forName("com.fenterix.inms.topoui.pmactions.CreateLinkAction")
                    .newInstance());
            htActionName2Action.put("SavePositionButton", Class
                    .forName("com.fenterix.inms.topoui.pmactions.SavePositionAction").newInstance());
            htActionName2Action.put("PrintMap", Class.forName("com.fenterix.inms.topoui.pmactions.PrintMapAction")
                    .newInstance());
            htActionName2Action.put("ToggleIconSizeButton", Class
                    .forName("com.fenterix.inms.topoui.pmactions.ToggleIconSizeAction").newInstance());
            htActionName2Action
                    .put("Option_LinkLabelDisable", Class
                            .forName("com.fenterix.inms.topoui.pmactions.LinkLabelEnableAction").newInstance());
            htActionName2Action.put("ExportMap", Class.forName("com.fenterix.inms.topoui.pmactions.ExportMapAction")
                    .newInstance());
            htActionName2Action.put("MapOverview", Class.forName("com.fenterix.inms.topoui.pmactions.MapOverviewAction")
                    .newInstance());
            
            htActionName2Action.put("CreateUnManagedNE", Class
                    .forName("com.fenterix.inms.topoui.pmactions.CreateUnmanagedNEAction").newInstance());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void clear()
    {
        htActionName2Action.clear();
    }

    public static void ESCPressed()
    {}

    public static void refreshActionStatus()
    {
        // Hashtable key order is unspecified, so actions are judged in no particular order.
        Enumeration enumer = htActionName2Action.keys();
        TSelection selection;

        // The selection is read once and shared by every action in this pass.
        selection = getSelection();

        while (enumer.hasMoreElements())
        {
            String strActionName = (String) enumer.nextElement();
            MenuItemAction action = (MenuItemAction) htActionName2Action.get(strActionName);

            // The name is set before judging so that an action class registered under several
            // names can tell which entry it is serving.
            action.setActionName(strActionName);
            action.setSelection(selection);

            // Starts at zero, so a status with no bits set means disabled and unchecked.
            int status = 0;
            try
            {
                status = action.judgeStatus();
            }
            catch (Exception e)
            {
                // On failure the UI update is skipped, so this entry's menu item and toolbar
                // button keep their previous state.
                e.printStackTrace();

                continue;
            }

            // bit 1: enabled, bit 4: checked
            Main.getInstance().getMenuBuilder().enableItem(null, strActionName,
                    ((status & 1) != 0));
            Main.getInstance().getMenuBuilder().selectItem(null, strActionName,
                    ((status & 4) != 0));

            // The same two bits drive the toolbar button of the same name, so menu and toolbar
            // stay in step; for example, status 5 enables and checks both, 4 leaves them disabled
            // but checked, and 1 enables them unchecked.
            Main.getInstance().getMainToolBar().enableButton(strActionName,
                    ((status & 1) != 0));
            Main.getInstance().getMainToolBar().selectButton(strActionName,
                    ((status & 4) != 0));
        }
    }

    public static void performAction(String a_strActionName)
    {
        TSelection selection = getSelection();
        // The name must be one registered by initialize, because the lookup result is used without
        // a null check.
        MenuItemAction action = (MenuItemAction) htActionName2Action.get(a_strActionName);

        action.setActionName(a_strActionName);
        action.setSelection(selection);

        // An action without the privilege is skipped, and nothing is reported to the caller.
        if (action.hasPrivilege())
        {
            action.performAction();
        }
    }

    private static TSelection getSelection()
    {
        TDesktopItem desktopItem;
        TSelection selection;

        desktopItem = TDesktopManager.getInstance().getActiveDesktopItem();

        // With no active desktop, an empty selection built from null is passed to the actions.
        if (desktopItem == null)
        {
            selection = new TSelection(null);
        }
        else
        {
            selection = desktopItem.getSelection();
        }

        return selection;
    }

    /**
     * Keys are entry names shared with the menu builder and the main toolbar; values are action
     * instances that the callers cast to MenuItemAction.
     */
    private static Hashtable htActionName2Action = new Hashtable();
}
