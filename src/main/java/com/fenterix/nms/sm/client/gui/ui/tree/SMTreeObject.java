/*
 * Holds the display data for one Security Manager tree node: a name used as a resource key, an
 * icon, an optional popup menu and a root flag, each changeable through plain accessors.
 */
package com.fenterix.nms.sm.client.gui.ui.tree;

import com.fenterix.nms.sm.client.gui.MgProperties;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

public class SMTreeObject {
    boolean fIsRoot = false;
    String fName = null;
    ImageIcon fIcon = null;

    /**
     * Stays null unless set, and DefaultTreeNode.getPopupMenu returns it unchanged, so
     * DefaultGuideTree then shows no menu.
     */
    JPopupMenu fPopupMenu = null;

    public JPopupMenu getPopupMenu() {
        return fPopupMenu;
    }
    public void setPopupMenu(JPopupMenu aPopupMenu) {
        fPopupMenu = aPopupMenu;
    }

    public SMTreeObject() {
        super();
    }

    public SMTreeObject(String aName, ImageIcon aIcon) {
        fName = aName;
        fIcon = aIcon;
    }

    public boolean isRoot() {
        return fIsRoot;
    }

    public void setRoot(boolean aRoot) {
        this.fIsRoot = aRoot;
    }

    public String getName() {
        return fName;
    }

    public void setName(String aName) {
        this.fName = aName;
    }

    public ImageIcon getIcon() {
        return fIcon;
    }

    public void setIcon(ImageIcon aIcon) {
        this.fIcon = aIcon;
    }

    /**
     * The label is the resource string looked up by fName, not fName itself.
     */
    public String toString() {
        return MgProperties.getResourceString(fName);
    }
}
