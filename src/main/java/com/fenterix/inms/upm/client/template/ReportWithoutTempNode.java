/*
 * A tree node that passes the fixed string "Template_Parent" to the base node and keeps the given
 * name as its user object.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;

import javax.swing.JPopupMenu;

public class ReportWithoutTempNode extends UTPMDefaultTreeNode
{
	/**
	 * Resolved once, when the class loads, from the text resource.
	 */
	public static final String OTHER_REPORT = TextResource.getText("template_reportwithout_temp");
	
	public 	ReportWithoutTempNode( String name )
	{
		super("Template_Parent");
		setUserObject(name);
	}
	
	/**
	 * Returns null rather than building a menu.
	 */
	public JPopupMenu getPopupMenu()
	{
		return null;
	}
}
