package com.fenterix.inms.topoui.entity;

/**
 * One entry of the topology client's popup menus, as read from the client menu configuration
 * (AllTopoClientPopupMenus): a menu item carried out by the MenuItemAction class named by
 * actionValue, or (without an action) a submenu that holds the entries naming it as parent.
 * Entries are ordered by sequence.
 */
public class TMenuItemDef {

    private String name = null;
    private String label = null;
    private String pid = null;
    private String iconPath = null;
    private boolean isCheck = false;
    private boolean isRadio = false;
    private String actionValue = null;
    private String sequence = null;
    private String parent = null;

    public TMenuItemDef(String name, String label, String pid, String iconPath, boolean isCheck,
        boolean isRadio, String actionValue, String sequence, String parent) {
        this.name = name;
        this.label = label;
        this.pid = pid;
        this.iconPath = iconPath;
        this.isCheck = isCheck;
        this.isRadio = isRadio;
        this.actionValue = actionValue;
        this.sequence = sequence;
        this.parent = parent;
    }

    /** A submenu. */
    public TMenuItemDef(String name, String label, String sequence, String parent) {
        // No pid, icon or action, so isSubMenu is true.
        this(name, label, null, null, false, false, null, sequence, parent);
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getPid() {
        return pid;
    }

    public String getIconPath() {
        return iconPath;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isRadio() {
        return isRadio;
    }

    public String getActionValue() {
        return actionValue;
    }

    /**
     * Any entry with a null actionValue counts as a submenu, even one built with the full
     * constructor.
     */
    public boolean isSubMenu() {
        return actionValue == null;
    }

    public String getParent() {
        return parent;
    }

    /** The sequence as a number; entries without one come last. */
    public int getSequence() {
        // A null, blank, non-numeric or out-of-range sequence gives Integer.MAX_VALUE, which puts
        // the entry last. " 7 " is read as 7.
        try {
            return Integer.parseInt(sequence.trim());
        } catch (Exception ex) {
            return Integer.MAX_VALUE;
        }
    }
}
