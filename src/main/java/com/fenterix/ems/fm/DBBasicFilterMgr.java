/*
 * Keeps the BasicFilter objects of one module both in memory and in two database tables. The
 * BasicFilter table holds one row of name, filterType, action and isEnabled per filter. The
 * BasicFilterProp table holds one row per criterion or extra setting, told apart by isAddPro.
 * initFilterFromDB rebuilds the list from both tables for the current module, and addFilter and
 * the removeFilter variants change the list and, when asked, insert or delete the matching rows
 * keyed by name and module.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.Table;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * This class manages basic filters of one module, stored in the database.
 */


public class DBBasicFilterMgr
{
	public	String	sLogFile 	=	"logs/DBBasicFilterMgr.txt";
	public Vector		filters		=	new	Vector();
	/**
	 * Scopes every query and delete; it is set by the one-argument constructor or by
	 * reInitFromFile.
	 */
	private String     module = null;
	public static String DEF_MODULE = null;
	public String		filterFile		= "conf/alert/alarmfilter.conf";

	public static final String MOD_SUPRESS	= "supress";
	public static final String MOD_DISCARD	= "discard";
	public static final String MOD_AGING	= "aging";
	public static final String MOD_AUTOACK	= "autoack";
	public static final String MOD_EVENTTDISCARD = "eventdiscard";
	public static final String MOD_SPECAIL 	= "specail";
	/**
	 * Leaves module null and the list empty; nothing is loaded.
	 */
	public DBBasicFilterMgr()
	{
	}

	public DBBasicFilterMgr(String moduleType)
	{
		NmsLog.debug(sLogFile, "Init Alarm Filter Manager, module type is : " +  moduleType);
		module = moduleType;
		initFilterFromDB(module);
	}

	//doubles single quotes so a value can be placed inside a SQL string literal
	private static String escapeSql(String s)
	{
		// For example, O'Brien becomes O''Brien; null stays null.
		return s == null ? null : s.replace("'", "''");
	}


	public void initFilterFromDB(String module)
	{

		try
		{
			Vector	newFilters = new Vector();

			String sql = "select name,module,filterType,action,isEnabled from BasicFilter where module ='"+escapeSql(module)+"'";

        	Table table = DB.query(sql);

        	if (table != null && table.RowCounts() > 0)
        	{

        		for (int i = 0; i < table.RowCounts(); i++)
        		{
        			Properties filterProp = new Properties();
        			Properties addProp = new Properties();

        			// Column 1 is the module, which is already known, so only columns 0, 2, 3 and
        			// 4 are read.
        			String name = table.getValue(i, 0);
        			filterProp.setProperty("name",name);
        			filterProp.setProperty("filterType",table.getValue(i, 2));
        			filterProp.setProperty("action",table.getValue(i, 3));
        			String isEnable = table.getValue(i, 4);
        			// isEnabled is stored as an integer. Text that does not parse counts as 1,
        			// which loads the filter enabled, while any number other than 1 disables it.
        			int m = 1;
        			try
        			{
        			   m =	Integer.parseInt(isEnable);
        			}
        			catch (Exception e2)
        			{}
        			filterProp.setProperty("isEnabled", (m == 1) +"");


        			// One extra query per filter fetches its property rows for the same module.
        			String sql2 = "select key,value,isAddPro from BasicFilterProp where name='"+escapeSql(name)+"'"

        			+ " and module = '"+escapeSql(module)+"'";
        			Table table2 = DB.query(sql2);


        			if (table2 != null && table2.RowCounts() > 0)
        			{
        				for (int j = 0; j < table2.RowCounts(); j++)
        				{
        					String key = table2.getValue(j, 0);
        					String value	= table2.getValue(j, 1);
        					String isAddPro = table2.getValue(j, 2);
        					// isAddPro 0, or text that does not parse, marks a match criterion;
        					// any other number marks an extra setting.
        					int n = 0;
        					try
        					{
        					   n =	Integer.parseInt(isAddPro);
        					}
        					catch (Exception e2)
        					{}
        					if (n== 0)
        					{
        						filterProp.setProperty(key,value);
        					}
        					else
        					{
        						addProp.setProperty(key,value);
        					}
        				}
        			}
        			BasicFilter filter = new BasicFilter(FMUtil.getFault2TopoInf());
        			// setProperties takes the name, filterType, action and isEnabled entries back
        			// out of filterProp.
        			filter.setProperties(filterProp);
        			filter.setAddProperties(addProp);
        			newFilters.add(filter);
        		}
        	}
			// The list is swapped only after every row has been read. On an exception the old list
			// is kept.
			synchronized (filters)
			{
				if (newFilters != null && newFilters.size() > 0)
				{
					filters = null;
				}
				filters = newFilters;
			}

		}
		catch (Exception e)
		{
			NmsLog.error(sLogFile, "BaiscFilterMgr.initFilterFromFile(), exceitpion" + NMSUtil.getExceptionString(e));
		}

	}

	public void reInit()
	{
		initFilterFromDB(module);
	}

	public void reInitFromFile(String newModule)
	{
		module = newModule;
		initFilterFromDB(module);
	}

	public void addFilter(BasicFilter filter)
	{
		addFilter(filter, true);
	}

	/**
	 * The filter joins the in-memory list before any insert, and insert errors are only logged, so
	 * memory and database can differ.
	 */
	public void addFilter(BasicFilter filter, boolean saveToDB)
	{
		synchronized (filters)
		{
			filters.addElement(filter);
		}
		if (saveToDB == true)
		{
			addFilterInDB(filter);
		}
	}

	public void removeAllFilter()
	{
		synchronized (filters)
		{
			filters.removeAllElements();
			// Deletes every row of this module from both tables while still holding the list lock.
			this.deleteAllDBFilters();
		}
	}

	public void removeFilter(String filterName)
	{
		removeFilter(filterName, true);
	}

	public void removeFilter(String filterName, boolean updateToFile)
	{
		synchronized (filters)
		{
			for (int i = 0; i < filters.size(); i++)
			{
				BasicFilter filter = (BasicFilter)filters.elementAt(i);
				// Only the first match is removed, and rows are deleted only when a match is found
				// and updateToFile is true.
				if (filter.name.equals(filterName))
				{
					filters.remove(i);
					if (updateToFile == true)
					{
						removeFilterInDB(filterName);
					}
					break;
				}
			}
		}
	}


	public void removeFilter(BasicFilter filter)
	{
		removeFilter(filter, true);
	}
	public void removeFilter(BasicFilter filter, boolean updateToFile)
	{
		synchronized (filters)
		{
				// Removes this exact object. The database delete goes by name and runs whether or
				// not the filter was in the list.
				filters.remove(filter);
		}
		if (updateToFile == true)
		{
			String name = filter.getName();
			this.removeFilterInDB(name);
		}
	}

		public void removeFilterInDB(String name)
		{
			try
			{
				// Both tables are cleared by name and module, so every filter sharing that name in
				// the module loses its rows.
				String	sql1 = "delete from BasicFilter where name = '"+escapeSql(name)+"' and module = '"+escapeSql(module)+"'";
				String	sql2 = "delete from BasicFilterProp where name = '"+escapeSql(name)+"' and module = '"+escapeSql(module)+"'";
				DB.execute(sql1);
				DB.execute(sql2);

			}
			catch (Exception e)
			{
				NmsLog.error(sLogFile,
							 "removeFilterInDB() , Exp:" +
							 NMSUtil.getExceptionString(e));
			}
		}

		public void addFilterInDB(BasicFilter filter)
		{
			// getProperties yields the settings keys plus the criteria. The settings are removed
			// so that only criteria remain to be written as isAddPro 0 rows.
			Properties prop = filter.getProperties();
			String name = (String)prop.remove("name");

			String	filterType = (String)prop.remove("filterType");
			String action = (String)prop.remove("action");
			String isEnabled = (String)prop.remove("isEnabled");

			// Stored as 1 or 0 to match what initFilterFromDB parses back.
			if (isEnabled.equalsIgnoreCase("true"))
				isEnabled = "1";
			else
				isEnabled = "0";

			Properties addProp = filter.getAddProperties();

			try
			{
				// filterType and action are written unquoted, as numbers.
				String	sql1 = "insert into BasicFilter(name,module,filterType,action,isEnabled)"

				+	" values ('"+escapeSql(name)+"','"+escapeSql(module)+"',"+ filterType +","+action+","+isEnabled+")";

				// Each statement runs on its own, so an exception after this insert leaves only
				// part of the filter stored.
				DB.execute(sql1);

				Enumeration e = prop.keys();

				while (e.hasMoreElements())
				{
					String key = (String)e.nextElement ();
					String value = prop.getProperty(key);

					String sql2 =
					"insert into BasicFilterProp(name, module,key,value, isAddPro)"

					+	" values ('"+ escapeSql(name) +"','"+ escapeSql(module) +"','"+ escapeSql(key) + "','"+ escapeSql(value) +"',0)";

					DB.execute(sql2);

				}

				// Extra settings are written with isAddPro 1 so that initFilterFromDB puts them
				// back into addProp.
				Enumeration e2 = addProp.keys();
				while (e2.hasMoreElements())
				{
					String key = (String)e2.nextElement ();
					String value = addProp.getProperty(key);
					String sql2 =
					"insert into BasicFilterProp(name, module,key,value, isAddPro)"

					+ " values ('"+ escapeSql(name) +"','"+ escapeSql(module) +"','"+ escapeSql(key) + "','"+ escapeSql(value) +"',1)";

					DB.execute(sql2);
				}

			}
			catch (Exception e)
			{
				NmsLog.error(sLogFile,
							 "removeFilterInDB() , Exp:" +
							 NMSUtil.getExceptionString(e));
			}

		}

		public void deleteAllDBFilters()
		{
		try
		{
			String	sql1 = "delete from BasicFilter where module = '"+escapeSql(module)+"'";
			String	sql2 = "delete from BasicFilterProp where module = '"+escapeSql(module)+"'";

			DB.execute(sql1);
			DB.execute(sql2);

		}
		catch (Exception e)
		{

			NmsLog.error(sLogFile, "deleteAllFilters(), exp:" + NMSUtil.getExceptionString(e));
		}
		}

	public Vector getAllFilters()
	{

		// Returns the live list, which is replaced on each reload.
		return this.filters;
	}

}
