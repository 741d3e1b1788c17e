/*
 * Persistent record for one custom toolbar button, kept as AbstractMO attributes under the
 * PROPNAME keys: the user and toolbar it belongs to, its name and label, its visibility, whether
 * it acts as a toggle, whether it runs its own command instead of a menu action, that command and
 * the icon file name. CustToolBarButtonUI reads these to build and wire the Swing button.
 */
package com.fenterix.inms.topoui.custtoolbar;

import com.fenterix.nms.lite.momodel.AbstractMO;

public class CustToolBarButton extends AbstractMO {
	public static final String PROPNAME_USERNAME = "userName";
	public static final String PROPNAME_TOOLBARNAME = "toolBarName";
	public static final String PROPNAME_NAME = "name";
	public static final String PROPNAME_LABEL = "label";
	public static final String PROPNAME_VISIBLE = "visible";
	public static final String PROPNAME_RADIO = "radio";
	public static final String PROPNAME_CUSTOMIZEDACTION = "customizedAction";
	public static final String PROPNAME_ACTIONNAME = "actionName";
	public static final String PROPNAME_ICONFILENAME = "iconFileName";
	
	/**
	 * Both constructors start the button as visible and as a plain push button bound to a menu
	 * action rather than a custom command.
	 */
	public CustToolBarButton()
	{
		setVisible(true);
		setRadio(false);
		setCustomizedAction(false);
	}
	
	public CustToolBarButton(String name, String label)
	{
		setName(name);
		setLabel(label);
		setVisible(true);
		setRadio(false);
		setCustomizedAction(false);
	}
	
	public String getUserName() {
		return getAttribute(PROPNAME_USERNAME).toString();
	}

	public void setUserName(String userName) {
		setAttribute(PROPNAME_USERNAME, userName);
	}
	
	public String getToolBarName()
	{
		return getAttribute(PROPNAME_TOOLBARNAME).toString();
	}
	
	public void setToolBarName(String toolbarname)
	{
		setAttribute(PROPNAME_TOOLBARNAME, toolbarname);
	}

	public String getName() {
		return getAttribute(PROPNAME_NAME).toString();	
	}

	/**
	 * After the name is stored, the label is filled from it when getLabel() returns null, so
	 * setting name "zoomIn" on a button with no label makes the label "zoomIn" too; an existing
	 * label is kept.
	 */
	public void setName(String name) {
		setAttribute(PROPNAME_NAME, name);
		if(getLabel() == null)
			setLabel(name);
	}

	public String getLabel() {
		return getAttribute(PROPNAME_LABEL).toString();	
	}

	public void setLabel(String label) {
		setAttribute(PROPNAME_LABEL, label);
	}

	public boolean getVisible() {
		return getAttribute(PROPNAME_VISIBLE).toBoolean();
	}

	public void setVisible(boolean visible) {
		setAttribute(PROPNAME_VISIBLE, visible);
	}
	
	public boolean getRadio() {
		return getAttribute(PROPNAME_RADIO).toBoolean();
	}

	public void setRadio(boolean radio) {
		setAttribute(PROPNAME_RADIO, radio);
	}
	
	public boolean getCustomizedAction() {
		return getAttribute(PROPNAME_CUSTOMIZEDACTION).toBoolean();
	}

	public void setCustomizedAction(boolean isCustomizedAction) {
		setAttribute(PROPNAME_CUSTOMIZEDACTION, isCustomizedAction);
	}
	
	public String getActionName()
	{
		return getAttribute(PROPNAME_ACTIONNAME).toString();
	}
	
	public void setActionName(String actionName)
	{
		setAttribute(PROPNAME_ACTIONNAME, actionName);
	}
	
	public String getIconFileName() {
		return getAttribute(PROPNAME_ICONFILENAME).toString();
	}

	public void setIconFileName(String iconFileName) {
		setAttribute(PROPNAME_ICONFILENAME, iconFileName);
	}
}
