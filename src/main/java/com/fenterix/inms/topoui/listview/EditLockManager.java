package com.fenterix.inms.topoui.listview;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.StatusUpdater;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

import java.awt.Component;
import java.util.Vector;

/**
 * The map edit locks this client holds and the groups its user may edit. A group can be changed
 * only while the client holds the edit lock of the group or of one of its ancestors, which the
 * server grants to one client at a time (the edit lock button toggles it for the group of the
 * active map). The groups the user may edit are the server's groups of the user and their
 * descendants.
 */
public class EditLockManager {

    private static EditLockManager instance = null;

    /** Symbol ids of the groups whose edit lock this client holds. */
    private Vector vLockedGroups = new Vector();
    /** Symbol ids of the groups the user may edit. */
    private Vector vManagedGroups = new Vector();

    private EditLockManager() {
    }

    public static synchronized EditLockManager getInstance() {
        if (instance == null) {
            instance = new EditLockManager();
        }
        return instance;
    }

    /**
     * Reads again from the server which groups the user may edit.
     */
    public void reloadManagedGroups() {
        try {
            Vector v = ClientEnv.instance().getMapAPI().getGroupOfUser(ClientEnv.instance().getCurrentUser());
            vManagedGroups = (v == null) ? new Vector() : new Vector(v);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True when the group or one of its ancestors is one of the user's groups, or the group is in
     * a view of the user's own.
     */
    public boolean canUserEditGroup(USubMap group) {
        if (group != null && !TViewsManager.getInstance().isBelongToPhysicalView(group)
                && TopoUICommon.isUserOwnViewOfSymbol(group)) {
            return true;
        }
        USubMap one = group;
        while (one != null) {
            if (vManagedGroups.contains(one.getSymbolId())) {
                return true;
            }
            one = parentGroupOf(one);
        }
        return false;
    }

    /** The view's symbol is its own parent: the climb ends there. */
    private static USubMap parentGroupOf(USubMap group) {
        USubMap parent = TopoUICommon.getParentGroup(group);
        return (parent == group) ? null : parent;
    }

    public boolean isGroupLocked(USubMap group) {
        return group != null && vLockedGroups.contains(group.getSymbolId());
    }

    /**
     * True when this client holds the edit lock of the group or of one of its ancestors.
     */
    public boolean hasMapEditLock(USubMap group) {
        USubMap one = group;
        while (one != null) {
            if (isGroupLocked(one)) {
                return true;
            }
            one = parentGroupOf(one);
        }
        return false;
    }

    /**
     * A symbol may be edited when its group is edit-locked by this client and the user may edit
     * that group.
     */
    public boolean canEditSymbol(UMapSymbol symbol) {
        USubMap parent = TopoUICommon.getParentGroup(symbol);
        return hasMapEditLock(parent) && canUserEditGroup(parent);
    }

    /**
     * Whether the group may be changed: the user must be allowed to edit it and, with
     * needEditLock, this client must hold its edit lock. With prompt the reason of a refusal is
     * shown over parent.
     */
    public boolean judgePrivilege(Component parent, USubMap group, boolean prompt, boolean needEditLock) {
        String strMessage = null;
        if (group == null || !canUserEditGroup(group)) {
            strMessage = TextResourceAPI.getString("message_cannot_edit_group",
                group == null ? "" : TopoUICommon.getGroupLabel(group));
        } else if (needEditLock && !hasMapEditLock(group)) {
            strMessage = TextResourceAPI.getString("message_group_not_edit_locked",
                TopoUICommon.getGroupLabel(group));
        }
        if (strMessage == null) {
            return true;
        }
        if (prompt) {
            SwingCommon.showErrorMessage(parent, strMessage);
        }
        return false;
    }

    /**
     * null when the user may control the NE's domain, or else the reason.
     */
    public String canDomainControl(String objName) {
        return TopoUICommon.canDomainControl(objName);
    }

    /**
     * Asks the server for the edit lock of the group; null when granted, or else the reason.
     */
    private String requestMapEditLock(USubMap group) {
        try {
            boolean bOK = ClientEnv.instance().getMapAPI().lockMapEdit(Main.getInstance().getClientID(),
                group.getSymbolId());
            if (!bOK) {
                String user = ClientEnv.instance().getMapAPI().getLockUserName(group.getSymbolId());
                return TextResourceAPI.getString("message_group_edit_locked_by", user);
            }
            vLockedGroups.addElement(group.getSymbolId());
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return ex.getMessage();
        }
    }

    /**
     * Gives the group's edit lock back to the server; null when done, or else the reason.
     */
    public String releaseMapEditLock(USubMap group) {
        vLockedGroups.removeElement(group.getSymbolId());
        try {
            if (!ClientEnv.instance().getMapAPI().releaseMapEdit(Main.getInstance().getClientID(),
                group.getSymbolId())) {
                return TextResourceAPI.getString("message_release_edit_lock_failed", TopoUICommon.getGroupLabel(group));
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return ex.getMessage();
        }
    }

    /**
     * The edit lock button: takes or gives back the edit lock of the active map's group.
     */
    public void buttonClicked() {
        TDesktopItem desk = TDesktopManager.getInstance().getActiveDesktopItem();
        if (desk == null || desk.getTargetGroup() == null) {
            return;
        }
        USubMap group = desk.getTargetGroup();
        String strMessage;
        if (isGroupLocked(group)) {
            strMessage = releaseMapEditLock(group);
        } else {
            strMessage = requestMapEditLock(group);
        }
        if (strMessage != null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strMessage);
        }
        // the Map Edit menu, disabled at start, serves while this client holds an edit lock
        Main.getInstance().getMenuBuilder().enableMapEditMenu(!vLockedGroups.isEmpty());
        StatusUpdater.refreshActionStatus();
    }
}
