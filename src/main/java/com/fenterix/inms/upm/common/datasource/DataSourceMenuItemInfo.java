/*
 * Serializable record of one menu entry: menu name, item name, English and Chinese display labels,
 * and an action class name. All five values are set together by the constructor and can be
 * replaced one at a time through setters.
 */
package com.fenterix.inms.upm.common.datasource;

import java.io.Serializable;

public class DataSourceMenuItemInfo implements Serializable
{
	/**
	 * These fields have package access, so other classes in this package can read or change them
	 * without the accessors.
	 */
	String m_menuName;

	String m_menuItem;

	String m_enDisplayLable;

	String m_zhDisplayLable;

	String m_actionClass;

	/**
	 * Stores each argument as given, with no checks, so a null argument stays null.
	 */
	public DataSourceMenuItemInfo(String menuName, String itemName,
			String enLable, String zhLable, String atcionClass)
	{
		this.m_menuName = menuName;
		this.m_menuItem = itemName;
		this.m_enDisplayLable = enLable;
		this.m_zhDisplayLable = zhLable;
		this.m_actionClass = atcionClass;
	}

	public void setMenuName(String name)
	{
		this.m_menuName = name;
	}

	public String getMenuName()
	{
		return this.m_menuName;
	}

	public void setMenuItem(String item)
	{
		this.m_menuItem = item;
	}

	public String getMenuItem()
	{
		return this.m_menuItem;
	}

	public void setEnDisplayLable(String lable)
	{
		this.m_enDisplayLable = lable;
	}

	public String getEnDisplayLable()
	{
		return this.m_enDisplayLable;
	}

	public void setZhDisplayLable(String lable)
	{
		this.m_zhDisplayLable = lable;
	}

	public String getZhDisplayLable()
	{
		return this.m_zhDisplayLable;
	}

	public void setActionClass(String actionClass)
	{
		this.m_actionClass = actionClass;
	}

	public String getActionClass()
	{
		return this.m_actionClass;
	}

    /**
     * toString
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Joins all five fields into one semicolon-separated line, e.g. a null Chinese label shows
        // as "; zhLable:null".
        String dsm = "";
        dsm = "MenuName:" + m_menuName +
              "; MenuItem:" + m_menuItem +
              "; enLable:" + m_enDisplayLable +
              "; zhLable:" + m_zhDisplayLable +
              "; ActionClass:" + m_actionClass;
        return dsm;
    }

}
