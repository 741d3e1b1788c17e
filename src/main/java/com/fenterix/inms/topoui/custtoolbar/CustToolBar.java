/*
 * Toolbar record stored as a managed object: its name, label, owning user name and visibility live
 * in the attribute map inherited from AbstractMO under the PROPNAME keys, and each getter reads
 * that map back and converts the value.
 */
package com.fenterix.inms.topoui.custtoolbar;

import com.fenterix.nms.lite.momodel.AbstractMO;

public class CustToolBar extends AbstractMO {
	public static final String PROPNAME_USERNAME = "userName";
	public static final String PROPNAME_NAME = "name";
	public static final String PROPNAME_LABEL = "label";
	public static final String PROPNAME_VISIBLE = "visible";

	/**
	 * Both constructors mark the toolbar visible; the no-argument form leaves name, label and user
	 * name unset.
	 */
	public CustToolBar()
	{
		setVisible(true);
	}

	public CustToolBar(String name, String label, String userName)
	{
		setName(name);
		setLabel(label);
		setUserName(userName);
		setVisible(true);
	}

	public String getUserName() {
		return getAttribute(PROPNAME_USERNAME).toString();
	}

	public void setUserName(String userName) {
		setAttribute(PROPNAME_USERNAME, userName);
	}

	public String getName() {
		return getAttribute(PROPNAME_NAME).toString();	
	}

	public void setName(String name) {
		setAttribute(PROPNAME_NAME, name);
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
}
