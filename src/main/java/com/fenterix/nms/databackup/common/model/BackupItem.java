/*
 * Serializable description of one backup module. It holds an internal name, a display label, an
 * extension, the table names, the names of modules it depends on, and a selection flag. Items sort
 * by label, and toString returns the label, so sorted lists and list widgets show labels. The
 * table and dependency lists stay null until set.
 */
package com.fenterix.nms.databackup.common.model;

import java.io.Serializable;
import java.util.List;

public class BackupItem
implements Serializable, Comparable<BackupItem>
{
	public BackupItem()
	{
	}

	public void setTableNams(List<String> lstTableName)
	{
		this.lstTableName = lstTableName;
	}

	public List<String> getTableNams()
	{
		return this.lstTableName;
	}

	public void setDependModules(List<String> lstDependModule)
	{
		this.lstDependModule = lstDependModule;
	}

	/**
	 * Returns the list given to setDependModules, or null if none was set.
	 */
	public List<String> getDependItems()
	{
		return this.lstDependModule;
	}

	public void setName(String sName)
	{
		this.sName = sName;
	}

	public String getName()
	{
		return this.sName;
	}

	public void setLabel(String sLabel)
	{
		this.sLabel = sLabel;
	}

	public String getLabel()
	{
		return this.sLabel;
	}

	/**
	 * Compares labels with case-sensitive String.compareTo, so "B" sorts before "a". A null label
	 * on either side throws NullPointerException.
	 */
	public int compareTo(BackupItem bi)
	{
		return this.getLabel().compareTo(bi.getLabel());
	}

	public String toString()
	{
		return getLabel();
	}
	
	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}
	
	public boolean isSelected()
	{
		return this.isSelected;
	}
	
	public void setExtension(String sExtension)
	{
		this.sExtension = sExtension;
	}

	public String getExtension()
	{
		return this.sExtension;
	}
	/**
	 * Not set by any method here other than setSelected; a new item starts unselected.
	 */
	private boolean				isSelected			= false;
	
	private String				sLabel;

	private String				sName;
	
	private String				sExtension;
	
	private List<String>		lstTableName;

	private List<String>		lstDependModule;

	private static final long	serialVersionUID	= -3266356106774966896L;
}
