/*
 * Provides the fixed top-level nodes of the job-group tree (the root, the default group and the
 * user-defined group), each backed by a synthetic JobGroupDirectory chosen by its display name.
 * The node is never deletable, always allows children, and builds a right-click menu whose items
 * depend on which of the three names it carries.
 */
package com.fenterix.inms.upm.client.jobmgmnt;

import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JobGroupParentNode extends UTPMDefaultTreeNode
{

	/**
	 * Resolved from TextResource once, when the class loads; both the constructor and getPopupMenu
	 * compare against these texts.
	 */
	public static final String DEFAULT_JOBGROUP_NAME = TextResource.getText("job_defaultgroup");
	public static final String USERDEFINED_JOBGROUP_NAME = TextResource.getText("job_userdefinegroup");
	public static final String ROOT_JOBGROUP_NAME = TextResource.getText("job_userdefinegroup_root");

	public static boolean lockMenu = false;

	private JobGroupDirectory jobGroupDirectory = null;

	/**
	 * A name matching none of the three texts leaves the directory null.
	 */
	public JobGroupParentNode(String defaultParentName)
	{
		super("Job_Group_Parent");
		if (defaultParentName.equals(ROOT_JOBGROUP_NAME))
		{
			// The ids are fixed: root 0 with parent -1, and the default group (1) and the
			// user-defined group (2) both under 0.
			jobGroupDirectory = new JobGroupDirectory(0L, ROOT_JOBGROUP_NAME, -1L,
			        2, 3);
		}
		if (defaultParentName.equals(DEFAULT_JOBGROUP_NAME))
		{
			jobGroupDirectory = new JobGroupDirectory(1L, DEFAULT_JOBGROUP_NAME,
			        0L, 2, 3);
		}
		if (defaultParentName.equals(USERDEFINED_JOBGROUP_NAME))
		{
			jobGroupDirectory = new JobGroupDirectory(2L, USERDEFINED_JOBGROUP_NAME,
			        0L, 2, 3);
		}
		setUserObject(jobGroupDirectory);
	}

	public JobGroupDirectory getJobGroupDirectory()
	{
		return jobGroupDirectory;
	}

	public boolean isDeleteable()
	{
		return false;
	}

	/**
	 * The flag is ignored and children are always allowed.
	 */
	public void setAllowsChildren(boolean flag)
	{
		super.setAllowsChildren(true);
	}

	public JPopupMenu getPopupMenu()
	{
		Object obj = this.getUserObject();
		if (!(obj instanceof JobGroupDirectory))
		{
			return null;
		}
		String nameString = this.toString();
		JPopupMenu menu = new JPopupMenu();

		// The root gets no menu at all.
		if (nameString.equals(ROOT_JOBGROUP_NAME))
		{
			return null;
		}

		UTPMAbstractAction action = null;
		JMenuItem menuItem = null;

		action = SystemDefaultActionBuilder.getInstance().getAction("Add_JobGroup");
		menuItem = action.getDefaultJMenuItem();
		// If any expected item is missing, the whole menu is dropped and null is returned.
		if (menuItem == null)
			return null;
		menu.add(menuItem);

		// Only the user-defined group can hold new directories and pasted nodes; unlike directory
		// nodes, no action object is set on these actions.
		if (nameString.equals(USERDEFINED_JOBGROUP_NAME))
		{
			action = SystemDefaultActionBuilder.getInstance().getAction("Add_JobGroup_Directory");
			menuItem = action.getDefaultJMenuItem();
			if (menuItem == null)
				return null;
			menu.add(menuItem);
		}

		menu.addSeparator();

		if (nameString.equals(USERDEFINED_JOBGROUP_NAME))
		{

			action = SystemDefaultActionBuilder.getInstance().getAction("Paste_JobGroup_TreeNode");
			menuItem = action.getDefaultJMenuItem();
			if (JobManagementPanel.isMovable())
			{
				menuItem.setEnabled(true);
			}
			else
			{
				menuItem.setEnabled(false);
			}
			if (menuItem == null)
				return null;
			menu.add(menuItem);
		}

		menu.addSeparator();

		// The default group gets ReLoad_DefaultJobGroup, and the user-defined group gets
		// ReLoad_UserDefinedJobGroup below.
		if (nameString.equals(DEFAULT_JOBGROUP_NAME))
		{
			action = SystemDefaultActionBuilder.getInstance().getAction("ReLoad_DefaultJobGroup");
			menuItem = action.getDefaultJMenuItem();
			if (menuItem == null)
				return null;
			menu.add(menuItem);
		}

		if (nameString.equals(USERDEFINED_JOBGROUP_NAME))
		{

			action = SystemDefaultActionBuilder.getInstance().getAction("ReLoad_UserDefinedJobGroup");
			menuItem = action.getDefaultJMenuItem();
			if (menuItem == null)
				return null;
			menu.add(menuItem);
		}

		if (lockMenu)
		{
			disableMenu(menu);
		}

		return menu;
	}

	public String toString()
	{
		return ((JobGroupDirectory) getUserObject()).getName();
	}
}
