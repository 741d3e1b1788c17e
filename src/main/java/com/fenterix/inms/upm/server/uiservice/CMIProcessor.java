/*
 * Builds a database view over a report table that adds one computed column for each customized
 * measurement item (CMI) used by the report. The constructor gathers the CMIs named in the
 * report's tags and, once, decides whether any formula refers to a "total_" raw item.
 * constructView4CMI then works in order: it drops any old view on Sybase, builds a select and
 * creates the view, and registers each CMI in the item mapping. The select rewrites each formula's
 * ##item## placeholders into columns. These come from the table alias a or, for totals, from a
 * grouped subquery b that averages those items under the report's time filter.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceLocalIntf;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.report.IncompleteUtil;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMColumn;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.util.DBAccessUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CMIProcessor
{
    private DataSource dataSrc;
    private TagMgr tagMgr;
    private String tableName;
    /**
     * CMIs taken from the tags, each already passed through ReportUtil.replaceDivision; never
     * null, because getAllCMI returns a new list.
     */
    private List allCMI;
    /**
     * True when at least one CMI has a raw item starting with total_; only then is the grouped
     * subquery b joined into the view.
     */
    private boolean needGroup;

    /**
     * Marks a raw item whose value comes from the averaged subquery b rather than from the current
     * row of a.
     */
    private static String TOTAL_PREFIX = "total_";
    /**
     * Appended to the table name to name the view, e.g. table "t1" gives view "t1_i".
     */
    private static String viewSuffix = "_i";

    public CMIProcessor(DataSource dataSrc, TagMgr tagMgr, String tableName,
                        CMIServiceLocalIntf cmiService)
    {
        this.dataSrc = dataSrc;
        this.tagMgr = tagMgr;
        this.tableName = tableName;
        // getAllCMI must run first, because isNeedGroup reads the list it builds.
        this.allCMI = getAllCMI(tagMgr, cmiService);
        this.needGroup = isNeedGroup(allCMI);
    }

    /**
     * Returns true at the first raw item starting with total_; a null CMI or null raw-item array
     * gives false.
     */
    public static boolean containTotal4CMI(CustomizedMI cmi)
    {
        boolean result = false;

        if (cmi != null)
        {
            String[] rawMIs = cmi.getRawItems();
            if (rawMIs != null)
            {
                for (int i = 0; i < rawMIs.length; i++)
                {
                    String rawMIName = rawMIs[i];
                    if (rawMIName.startsWith(TOTAL_PREFIX))
                    {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Names not accepted by checkCMIByName are skipped; each accepted name is fetched with the
     * same 65535 argument and rewritten by ReportUtil.replaceDivision before it is kept.
     */
    private static List getAllCMI(TagMgr tagMgr, CMIServiceLocalIntf cmiService)
    {
        List result = new ArrayList();

        Vector tableItems = tagMgr.getTagObjs("DISPLAY_TABLE_INDEX");
        Vector graphxItems = tagMgr.getTagObjs("DISPLAY_GRAPH_X");
        Vector graphyItems = tagMgr.getTagObjs("DISPLAY_GRAPH_Y");
        Vector filterItems = tagMgr.getTagObjs("FILTER_INDEX");
        Vector sortItems = tagMgr.getTagObjs("SORT_COLUMN");

        // Merging the five tag lists means a CMI used anywhere (table, either graph axis, filter
        // or sort) gets a column in the view.
        List allTblIndex = CommonUtil.unionTwoList(tableItems, graphxItems);
        allTblIndex = CommonUtil.unionTwoList(allTblIndex, graphyItems);
        allTblIndex = CommonUtil.unionTwoList(allTblIndex, filterItems);
        allTblIndex = CommonUtil.unionTwoList(allTblIndex, sortItems);

        Iterator it = allTblIndex.iterator();
        while (it.hasNext())
        {
            String miName = (String)it.next();
            if (cmiService.checkCMIByName(miName, 65535))
            {
                CustomizedMI cmi = cmiService.getCMIByName(miName, 65535);
                cmi = ReportUtil.replaceDivision(cmi);
                result.add(cmi);
            }
        }

        return result;
    }

    public boolean isCMIExist()
    {
        return !this.allCMI.isEmpty();
    }

    /**
     * Get the SQL of mapping the formula to a subquery
     *
     * @return The SQL. E.g:
     * "('300'+"COL_CPUUTILIZATION_M_IPTRAPEP_GE1")
     */
    private String getCMIMappingFormula(CustomizedMI cmi)
    {
        // Maps each raw item to a column name with MeasurementInfoKit. For example, formula
        // "##total_x## - ##y##", with x mapped to COL_X and y mapped to COL_Y, becomes "b.COL_X -
        // a.COL_Y".
        String result = null;

        if (cmi != null)
        {
            String[] rawMIs = cmi.getRawItems();
            result = cmi.getFormula();

            if (rawMIs != null)
            {
                for (int i = 0; i < rawMIs.length; i++)
                {
                    String rawMIName = rawMIs[i];
                    String mappingCol = "";

                    // replaceAll removes every occurrence of total_ from the name before mapping;
                    // the mapped column is read from b, whose column aliases are these bare mapped
                    // names.
                    if (rawMIName.startsWith(TOTAL_PREFIX))
                    {
                        mappingCol = "b." +
                                     MeasurementInfoKit.getInstance().
                                     mapToColumnName(dataSrc.getID(),
                                      rawMIName.replaceAll(TOTAL_PREFIX, ""),
                                      "M");
                    }
                    else
                    {
                        mappingCol = "a." +
                                     MeasurementInfoKit.getInstance().
                                     mapToColumnName(dataSrc.getID(),
                                                     rawMIName,
                                                     "M");
                    }

                    String src = "##" + rawMIName + "##";
                    // indexOf restarts from the beginning after each substitution, so every repeat
                    // of the same placeholder is replaced.
                    int st = result.indexOf(src);
                    while (-1 != st)
                    {
                        //Replace the raw measurement with mapping column
                        result = result.substring(0, st) +
                                 mappingCol +
                                 result.substring(st + src.length());

                        st = result.indexOf(src);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Yields "select a.*, <expr1> <name1>, <expr2> <name2>…", keeping every table column and
     * adding one column aliased by each CMI's name.
     */
    private String getSelectSQL4CMI()
    {
        StringBuffer result = new StringBuffer();

        result.append("select a.* ");

        Iterator it = allCMI.iterator();
        while (it.hasNext())
        {
            CustomizedMI cmi = (CustomizedMI)it.next();
            String mappedFormula = getCMIMappingFormula(cmi);

            // The max and min bounds are applied around the already rewritten formula, so they act
            // on the computed value.
            if (cmi.needValidityCheck())
            {
                //Add validity check
                mappedFormula =
                        IncompleteUtil.getValidityCheckSql(mappedFormula,
                        cmi.getMaxValue(), cmi.getMinValue());
            }
            // Database type 3 is also the type for which constructView4CMI issues a plain "create
            // view".
            if(RPSQL.databasetype == 3)
            {
                //Convert the result to numeric(23, 5)
                mappedFormula = "convert(numeric(23, 5), " + mappedFormula + ")";
            }
            result.append(", " + mappedFormula + " " + cmi.getNamePair().name);
        }

        return result.toString();
    }

    /**
     * Picks the column that b is grouped by and joined on: the first group column, otherwise the
     * first sort column, otherwise null.
     */
    private String getAggregateCol()
    {
        String result = null;

        Vector vGroupColumns = ReportUtil.convertColumns(dataSrc.getID(),
            tagMgr.getTagObjs("DISPLAY_TABLE_GROUP_OBJ"));
        Vector vSortColumns = ReportUtil.convertColumns(dataSrc.getID(),
            tagMgr.getTagObjs("SORT_COLUMN"));

        UPMColumn destCol = null;
        if (!vGroupColumns.isEmpty())
        {
            destCol = (UPMColumn)vGroupColumns.elementAt(0);
        }
        else if (!vSortColumns.isEmpty())
        {
            destCol = (UPMColumn)vSortColumns.elementAt(0);
        }

        if (destCol != null)
        {
            // Column type 1 gives nename, 2 gives a time span over collecttime at the
            // TIME_GRANURITY tag value, 3 gives collecttime, and 4 gives the mapped "I" column;
            // any other type is logged and null is returned.
            switch (destCol._iColumnType)
            {
                case 1:
                    result = "nename";
                    break;

                case 2:
                    // When this expression contains TRUNC, getSQL4GroupView and constructSQL4CMI
                    // alias it as timespan and join on b.timespan instead of repeating the name.
                    result = ReportUtil.getTimeSpan("collecttime", tagMgr.
                            getFirstTagValue("TIME_GRANURITY"));
                    break;

                case 3:
                    result = "collecttime";
                    break;

                case 4:
                    result = MeasurementInfoKit.getInstance().
                             mapToColumnName(dataSrc.getID(),
                             destCol.getName(),
                             "I");
                    break;

                default:
                    CommonLogUtil.error("ReportService", "ReportService",
                                        "ReportService",
                                        "destCol is error: " + destCol);
                    break;
            }
        }

        return result;
    }

    /**
     * Return a list of measurement items which need to do AVG function in view
     *
     * @return List. Contain the measurement item as String
     */
    private List getAllColNeedGroup()
    {
        // Duplicates are skipped, so an item used as total_ by several CMIs is averaged only once
        // in b.
        List result = new ArrayList();

        if (allCMI != null)
        {
            Iterator it = allCMI.iterator();
            while (it.hasNext())
            {
                CustomizedMI cmi = (CustomizedMI)it.next();
                String[] rawItems = cmi.getRawItems();
                if (rawItems != null)
                {
                    for (int i = 0; i < rawItems.length; i++)
                    {
                        String rawItem = rawItems[i];
                        if (rawItem.startsWith(TOTAL_PREFIX))
                        {
                            String mi = rawItem.replaceAll(TOTAL_PREFIX, "");
                            if (!result.contains(mi))
                            {
                                result.add(mi);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }
    private static boolean isNeedGroup(List allCMI)
    {
    	boolean result = false;
    	if (!allCMI.isEmpty())
    	{
    		Iterator it = allCMI.iterator();
    		while (it.hasNext())
    		{
    			CustomizedMI cmi = (CustomizedMI)it.next();
    			if (containTotal4CMI(cmi))
    			{
    				result = true;
    				break;
    			}
    		}
    	}
    	return result;
    }
    /**
     * Produces "select <agg> [timespan], avg(...) col, … from table where <time filter> group by
     * <agg>". Without an aggregate column, b has only the average columns and no group by, so it
     * covers the whole filtered range.
     */
    private String getSQL4GroupView()
    {
        StringBuffer result = new StringBuffer();

        result.append("select ");

        String aggregateCol = getAggregateCol();
        if (aggregateCol != null)
        {
            result.append(aggregateCol);
        }
        // A TRUNC expression needs the alias timespan, so the outer query can name it as
        // b.timespan.
        if (getAggregateCol() != null &&
            getAggregateCol().indexOf("TRUNC") != -1)
        {
            result.append(" timespan ");
        }

        List cols = getAllColNeedGroup();
        Iterator it = cols.iterator();
        while (it.hasNext())
        {
            String miName = (String)it.next();
            String dbColWithFun = MeasurementInfoKit.getInstance().
                                  getReportSQL(this.dataSrc.getID(),
                                               miName,
                                               "avg",
                                               null, tableName);
            String dbColNoFun = MeasurementInfoKit.getInstance().
                                  getReportSQL(this.dataSrc.getID(),
                                               miName,
                                               null,
                                               null, tableName);
            // Removes the "tableName." qualifier so the column alias is the bare name that the
            // formula's b.<column> references expect.
            dbColNoFun = dbColNoFun.replaceAll(tableName + ".", "");

            // With an aggregate column first, every item takes a leading comma; otherwise the
            // comma follows each item except the last.
            if (aggregateCol != null)
            {
                result.append(", " + dbColWithFun + " " + dbColNoFun);
            }
            else
            {
                result.append(" " + dbColWithFun + " " + dbColNoFun);
                if (it.hasNext())
                {
                    result.append(",");
                }
            }
        }

        result.append(" from " + tableName);

        result.append(" where " + ReportUtil.getTimeFilter(tagMgr));
        if (aggregateCol != null)
        {
            result.append(" group by " + getAggregateCol());
        }

        return result.toString();
    }

    /**
     * Returns only "table a" when no totals are used; otherwise it also joins the grouped
     * subquery, aliased b.
     */
    private String getViewSQL4CMI()
    {
        StringBuffer result = new StringBuffer();

        if(!this.needGroup)
        {
            result.append(tableName + " a ");
        }
        else
        {
            result.append(tableName + " a, ");
            result.append(" (");
            result.append(getSQL4GroupView() + ") b");
        }

        return result.toString();
    }

    private String constructSQL4CMI()
    {
        StringBuffer result = new StringBuffer();

        result.append(getSelectSQL4CMI());
        result.append(" from ");
        result.append(getViewSQL4CMI());

        // With nename as the aggregate, this yields "where a.nename=b.nename". If needGroup holds
        // but there is no aggregate column, no condition is added, and b's single row is paired
        // with every row of a.
        if (this.needGroup&&getAggregateCol() != null)
        {
            String aggregateCol = getAggregateCol();
            if (aggregateCol != null&&aggregateCol.indexOf("TRUNC") != -1) 
            {
            	// The TRUNC expression is written without the a. prefix because it is a function
            	// call, not a plain column.
            	result.append(" where " + getAggregateCol() + "=" + "b."+"timespan" );
            }
            else
            {
            	result.append(" where a." + getAggregateCol() + "=" + "b." +
                          getAggregateCol());
            }
        
        }

        return result.toString();
    }

    /**
     * Runs after the view is created, registering each CMI with the data source ID.
     */
    private void addAllCmiToItemMapping() throws Exception
    {
        if (!allCMI.isEmpty())
        {
            Iterator it = allCMI.iterator();
            while (it.hasNext())
            {
                CustomizedMI cmi = (CustomizedMI)it.next();
                ReportUtil.addCMIToItemMapping(this.dataSrc.getID(), cmi);
            }
        }
    }
	/**
	 * For Sybase, the view is dropped only when sysobjects lists it as type V, because the create
	 * statement used there cannot replace an existing view.
	 */
	private void dropCMIView4Sybase(String viewName)throws Exception
	{
		if (DBAccessUtil.isSybase())
		{
			// Drop the existing view before it is created again
			String sql = "If Exists (SELECT name "
				+" FROM sysobjects "
				+" WHERE name = '"+viewName+"' "
				+"AND type = 'V') "
				+"DROP VIEW "
				+viewName;
			
			CommonLogUtil.info("ReportService", "CMIProcessor",
					"dropCMIView4Sybase", "Drop CMI view for sybase: " + sql);

			DBUtils.execute(sql);
		}
	}
    /**
     * The order matters: the old view is dropped, the new one is created, then the CMIs are
     * registered. Types 1, 2 and 4 use "create or replace"; type 3 uses a plain create.
     */
    public String constructView4CMI() throws Exception
    {
        String viewName =  this.tableName + viewSuffix;
        String sql = "";

        dropCMIView4Sybase(viewName);
        
        switch (RPSQL.databasetype)
        {
            case 3:
                sql = "create view " + viewName;
                break;

            case 1:
            case 2:
            case 4:
                sql = "create or replace view " + viewName;
                break;
        }

        sql += " as " + constructSQL4CMI();

        CommonLogUtil.info("ReportService", "CMIProcessor",
                           "constructView4CMI", "Create CMI view: " + sql);

        DBUtils.execute(sql);

        addAllCmiToItemMapping();

        // The returned name ("tableName_i") is what callers query to read the CMI columns.
        return viewName;
    }
}
