/*
 * Base class for menu item actions. The menu side stores the applet, item data, action and object
 * names, a selected flag and a free user object through the setters. fireAction then calls
 * performItemAction, which subclasses override; the default implementation only logs a debug
 * message.
 */
package com.fenterix.inms.topoui;

public abstract class UIItemAction {

    public void setSelected(boolean b) {
        isSelected = b;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setMenuItemData(UIMenuItemData _itemData) {
        theItemData = _itemData;
    }

    public void setApplet(Main _applet) {
        theApplet = _applet;
    }

    public Main getApplet() {
        return theApplet;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public void setActionName(String _actionName) {
        theActionName = _actionName;
    }

    public void setObjName(String _objName) {
        theObjName = _objName;
    }

    protected void performItemAction() {
        SomeUtils.DEBUG("perform void action!");
    }

    public void fireAction() {
        performItemAction();
    }

    protected Main theApplet = null;
    protected String theActionName = null;
    protected String theObjName = null;
    protected UIMenuItemData theItemData = null;
    private boolean isSelected = false;
    private Object userObject = null;
}
