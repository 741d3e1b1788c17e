/*
 * Supplies the menu and toolbar icons as interface constants so that LMActionRepository, which
 * implements this interface, can name them directly. Each field is filled once by Images.getImage
 * with a path under images/ when the interface is initialized.
 */
package com.fenterix.nms.lm.client.gui.misc;

import javax.swing.ImageIcon;

public interface LMIconRepository
{
	public static ImageIcon helpIcon = Images.getImage("images/help16.gif");

	/**
	 * Each ...ToolBar field loads a separate image file from its menu counterpart; the repository
	 * uses them in its toolbar action variants.
	 */
	public static ImageIcon helpIconToolBar = Images.getImage("images/help.gif");

	public static ImageIcon exitIcon = Images.getImage("images/close16.gif");

	public static ImageIcon printIcon = Images.getImage("images/print.gif");

	public static ImageIcon titleIcon = Images.getImage("images/log_manager16.gif");

	/**
	 * Loads the same image file as titleIcon.
	 */
	public static ImageIcon rootIcon = Images.getImage("images/log_manager16.gif");

	public static ImageIcon userOprLogIcon = Images.getImage("images/operation_log16.gif");

	public static ImageIcon sysLogIcon = Images.getImage("images/system_log16.gif");

	public static ImageIcon sessionIcon = Images.getImage("images/session_log16.gif");
	
	public static ImageIcon invLogIcon = Images.getImage("images/inventory-Change_log.gif");
	
	public static ImageIcon backupIcon = Images.getImage("images/backup16.gif");

	public static ImageIcon backupIconToolBar = Images.getImage("images/backup24.gif");

	public static ImageIcon backupPolicyIcon = Images.getImage("images/backup_policy16.gif");

	public static ImageIcon backupPolicyIconToolBar = Images.getImage("images/backup_policy24.gif");

	public static ImageIcon logfilterIcon = Images.getImage("images/log_filter16.gif");

	public static ImageIcon logfilterIconToolBar = Images.getImage("images/log_filter24.gif");

	public static ImageIcon refreshLogIcon = Images.getImage("images/refresh16.gif");
	
	public static ImageIcon refreshLogIconToolBar = Images.getImage("images/refresh.gif");

	public static ImageIcon logSearchIcon = Images.getImage("images/search16.gif");

	public static ImageIcon logSearchIconToolBar = Images.getImage("images/search24.gif");

}
