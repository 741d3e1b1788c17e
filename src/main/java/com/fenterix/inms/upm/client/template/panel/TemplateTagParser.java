/*
 * Static helpers that turn report-template tag values into readable text for a template summary.
 * Each single-value lookup matches the tag case-insensitively against a display table from a
 * selection panel, returns the raw value when nothing matches and returns "" for null. The Vector
 * variants join the mapped values with a tab-comma-tab separator. getFormula rebuilds the saved
 * filter tags into one text formula, and the two boolean checks only test whether a display tag is
 * present.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataFilter;
import com.fenterix.inms.upm.client.template.main.TemplateTagUtil;
import com.fenterix.inms.upm.client.template.panel.common.SelectBaseInfo;
import com.fenterix.inms.upm.client.template.panel.common.SelectChart;
import com.fenterix.inms.upm.client.template.panel.common.SelectFilter;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class TemplateTagParser
{
	public static String getReportType(String tagValue)
	{
		if(tagValue == null)
			return "";
		
		TemplateDisplayPair [] typeArray = SelectBaseInfo.ReportTypeArray;
		for(int i = 0; i < typeArray.length; i++)
		{
			if(typeArray[i].name.equalsIgnoreCase(tagValue))
				return typeArray[i].displayname;
		}
		
		return tagValue;
	}
	
	public static String getGranType(String tagValue)
	{
		if(tagValue == null)
			return "";
		
		TemplateDisplayPair [] typeArray = SelectBaseInfo.GranTypeArray;
		for(int i = 0; i < typeArray.length; i++)
		{
			if(typeArray[i].name.equalsIgnoreCase(tagValue))
				return typeArray[i].displayname;
		}
		
		return tagValue;
	}

	public static String getChartType(String tagValue)
	{
		if(tagValue == null)
			return "";
		
		NamePair [] typeArray = SelectChart.ChartStyle;
		for(int i = 0; i < typeArray.length; i++)
		{
			if(typeArray[i].name.equalsIgnoreCase(tagValue))
				return typeArray[i].displayName;
		}
		
		return tagValue;
	}

	/**
	 * Two mapped values A and B give "A\t,\tB". A single value is returned as it is, and a null or
	 * empty vector gives "".
	 */
	public static String getGranType(Vector tagVec)
	{
		String result = "";
		if(tagVec== null || tagVec.size() == 0)
		{
			return result;
		}
		
		for(int i = 0; i < tagVec.size(); i++)
		{
			String value = getGranType(tagVec.get(i).toString());
			if(result.length() > 0 && value != null && value.length() > 0)
			{
				result += "\t,\t" + value;
			}
			else
			{
				result = value;
			}
		}
		
		return result;
	}
	
	/**
	 * The mapped display name, or the raw value when there is no match, is placed between DISP_TOP
	 * and RECORD, separated by spaces.
	 */
	public static String getDisplayTop(String tagValue)
	{
		if(tagValue == null)
			return "";
		
		TemplateDisplayPair[] typeArray = TemplateFilterSort.top;
		for(int i = 0; i < typeArray.length; i++)
		{
			if(typeArray[i].name.equalsIgnoreCase(tagValue))
				return TemplateGUIConstants.DISP_TOP + " " + typeArray[i].displayname + " " + TemplateGUIConstants.RECORD;
		}
		
		return TemplateGUIConstants.DISP_TOP + " " + tagValue + " " + TemplateGUIConstants.RECORD;
	}

	/**
	 * Gathers the FILTER_LOGIC, FILTER_INDEX, FILTER_ALG and FILTER_VALUE tags, builds name pairs
	 * from the data source's history PM items, and lets TemplateTagUtil pair them into filters
	 * keyed by index. Returns "" when there are no filters.
	 */
	public static String getFormula(TagMgr tagmgr,DataSource datasource)
	{
		ArrayList formularTags = new ArrayList();
		
		ArrayList logVec = tagmgr.getTags("FILTER_LOGIC");
		ArrayList indexVec = tagmgr.getTags("FILTER_INDEX");
		ArrayList algVec = tagmgr.getTags("FILTER_ALG");
		ArrayList valueVec = tagmgr.getTags("FILTER_VALUE");
		
		formularTags.addAll(logVec);
		formularTags.addAll(indexVec);
		formularTags.addAll(algVec);
		formularTags.addAll(valueVec);
		
		List milist = new ArrayList();
		List templist = datasource.getMeasurementType().getAllMesItemForHistoryPM();
		if(templist != null)
		{
			for(int i = 0; i < templist.size(); i++)
			{
				milist.add(templist.get(i));
			}
		}	
		NamePair[] miPair = new NamePair[milist.size()];
		for(int i = 0; i < milist.size(); i++)
		{
			NamePair name = ((MeasurementItem)milist.get(i)).getNamePair();
			miPair[i] = name;
		}
		HashMap map = TemplateTagUtil.getFilterdData(formularTags, miPair, SelectFilter.Logic, SelectFilter.Operator);
		
		String filterformula = "";
		if(map == null || map.size() == 0)
		{
			return filterformula;
		}
		
		List list = new ArrayList();
		
		// Each filter is inserted at its key when the key is below the current list size, and is
		// appended otherwise. For example, keys met in the order 2, 0 give [f2] and then [f0, f2].
		Iterator iter = map.keySet().iterator();
		while(iter.hasNext())
		{
			Object key = iter.next();
			TemplateDataFilter ele = (TemplateDataFilter)map.get(key);
			
			int index = ((Integer)key).intValue();
			if(index < list.size())
			{
				list.add(index, ele);
			}
			else
			{
				list.add(ele);
			}
		}
		
		// Each filter adds "logic item operator value " with a trailing space, so the formula ends
		// with a space.
		for(int i = 0; i < list.size(); i++)
		{
			TemplateDataFilter ele = (TemplateDataFilter)list.get(i);
			filterformula += ele.getLogic().displayname + " " + 
							ele.getItem().toString() + " " + 
							ele.getOperator().displayname + " " + 
							ele.getValue() + " ";
		}
		
		return filterformula;
	}
	
	/**
	 * Works like the granularity join, except that entries whose mapped value equals "X" are left
	 * out.
	 */
	public static String getTemplateType(Vector tagVec)
	{
		String result = "";
		if(tagVec== null || tagVec.size() == 0)
		{
			return result;
		}
		
		for(int i = 0; i < tagVec.size(); i++)
		{
			String value = getReportType(tagVec.get(i).toString());
			
			if(value.equals("X"))
			{
				continue;
			}
			
			if(result.length() > 0 && value != null && value.length() > 0)
			{
				result += "\t,\t" + value;
			}
			else
			{
				result = value;
			}
		}
		
		return result;
	}

	/**
	 * Returns "--" when there is no manager and SITE_LICALE when SITE_NAME is missing; otherwise
	 * it returns the SITE_DISP_NAME value.
	 */
	public static String getReportSite(TagMgr tagmgr)
	{
		if(tagmgr == null)
		{
			return "--";
		}
		
		String uri = tagmgr.getFirstTagValue("SITE_NAME");
		String dispName = tagmgr.getFirstTagValue("SITE_DISP_NAME");
		
		if(uri == null)
		{
			return TemplateGUIConstants.SITE_LICALE;
		}
		
		return dispName;
	}
	
	/**
	 * True as soon as DISPLAY_TABLE_GROUP_OBJ has at least one value, whatever that value is.
	 */
	public static boolean isGroupByMO(TagMgr tagmgr)
	{
		if(tagmgr == null)
		{
			return false;
		}
		
		Vector tagvec = tagmgr.getTagValues("DISPLAY_TABLE_GROUP_OBJ");
		if(tagvec == null || tagvec.size() == 0)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Same presence test as isGroupByMO, applied to DISPLAY_TABLE_GROUP_EACH.
	 */
	public static boolean isDivideTable(TagMgr tagmgr)
	{
		if(tagmgr == null)
		{
			return false;
		}
		
		Vector tagvec = tagmgr.getTagValues("DISPLAY_TABLE_GROUP_EACH");
		if(tagvec == null || tagvec.size() == 0)
		{
			return false;
		}
		
		return true;
	}
	
	
}
