/*
 * Renders a UPMTableModule as one HTML table string for a report, taking every style fragment from
 * a ReportStyleFactory. The constructor loads the data-source field info and measurement type for
 * the job group and separates grouped from ungrouped key columns. presentTable then writes into a
 * ReportOutStream: the title row, one or two header rows, the body and an optional grand-total
 * row. Body data comes from vDetailData: the last element holds the detail rows, element 0 the
 * grand total, and element k the subtotals for the first k group columns. In advanced mode
 * convertTableStruct nests the rows into a SummaryDataModule tree, and printSubTable walks that
 * tree recursively, emitting group cells with rowspan.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItemGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.FieldInfo;
import com.fenterix.inms.upm.common.report.IncompleteUtil;
import com.fenterix.inms.upm.common.uiservice.ReportStyleFactory;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.datasource.entities.DataSourceFieldInfo;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.preconfigure.services.BusyHourMgr;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMColumn;
import com.fenterix.inms.upm.server.uiservice.entity.UPMTableModule;
import com.fenterix.inms.upm.server.utils.MCLogUtil;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.util.UDate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class PresentTableFactory {	
	private long jobGroupId;
	// 表格的数据结构
	private UPMTableModule tableModule;	
	public UPMTableModule getTableModule() {
		return tableModule;
	}

	/**
	 * Key columns that are not group columns, kept in vKeyColumns order. The constructor fills it;
	 * the grouped layout prints them as plain cells on every detail row and counts them into the
	 * subtotal label's colspan.
	 */
	private Vector				_vUnGroupKey			= new Vector();
	private ReportStyleFactory  _theReportStyleFactory; 
	private MeasurementType mesType;
	private DataSourceFieldInfo dsFieldInfo;
	
	/**
	 * Formats credibility ratios that are already scaled to 0..1, with two decimals; 0.875 prints
	 * as 87.50%.
	 */
	private DecimalFormat percentFormat   = new DecimalFormat("##0.00%");
	/**
	 * Grouping patterns that displayIndex uses for data types 1 and 2; any fraction is rounded
	 * away.
	 */
	private DecimalFormat intFormat       = new DecimalFormat("#,###,###,##0");
	private DecimalFormat longFormat      = new DecimalFormat("##,###,###,###,###,###,##0");
	
	//用来存储table
	private ReportOutStream out;

	// 用来存储分组后的table的结构
	class SummaryDataModule
	{
		/**
		 * Node of the grouping tree. Each node starts as an inner node with empty collections, and
		 * convertTableStruct sets _isSummary to false on the node where a detail row's group path
		 * ends.
		 */
		public SummaryDataModule()
		{
			_keys 	        = new Vector();
			_subDataModules = new Hashtable();
			_ownerData      = new Vector();
			_hSummaryData   = new Hashtable();
		}
		/**
		 * Distinct group values at this level, in first-seen order. printSubTable iterates this
		 * vector, so it fixes the output order, while _subDataModules maps each value to its child
		 * node.
		 */
		public Vector _keys;
		public Hashtable _subDataModules;
		
		/**
		 * Detail-row Hashtables whose path ends at this node; printSubTable prints them only when
		 * _isSummary is false.
		 */
		public Vector _ownerData;
		/**
		 * Subtotal rows stored under the same composite keys as _subDataModules. getStructOfData
		 * fills it, and printSubTable looks each key up to print that group's TOTAL row.
		 */
		public Hashtable _hSummaryData;
		
		public boolean _isSummary = true;
	}
	/**
	 * The id is cast to int for the data-source lookups but kept as long for MeasurementInfoKit.
	 * When no data source is found, mesType stays null and displayIndex falls back to
	 * MeasurementInfoKit.
	 */
	public PresentTableFactory(long jobGroupId,UPMTableModule tableModule,ReportStyleFactory stylefactory)
	{
		this.jobGroupId = jobGroupId;
		this.dsFieldInfo = new DataSourceFieldInfo((int)jobGroupId);
        DataSource ds = DataSourceUtil.getDataSource((int)jobGroupId);
        if(ds != null)
        {
            this.mesType = ds.getMeasurementType();
        }
		this.tableModule  = tableModule;
		this.out          = new ReportOutStream();
		
		// Vector.contains compares with equals, so a key column counts as grouped only if an equal
		// column object sits in vGroupColumns.
		for(int i = 0; i < tableModule.vKeyColumns.size();i++)
		{
			if(tableModule.vGroupColumns.contains(tableModule.vKeyColumns.elementAt(i)) == false)
				_vUnGroupKey.addElement(tableModule.vKeyColumns.elementAt(i));
		}
		this._theReportStyleFactory = stylefactory;
	}
	
	public String presentTable()
	{
		// columnNum counts key and index columns; the title row and the blank separator row span
		// one more column than that.
		int columnNum = tableModule.vKeyColumns.size() + tableModule.vIndexColumns.size();
		
		// table header
		out.println("<table " + _theReportStyleFactory.getReportStyle() + " " + _theReportStyleFactory.getBorderStyle() + " cellspacing=1 cellpadding=0 width=100% align=center>");
		out.println("<tr>");
		out.println("<td " + _theReportStyleFactory.getHeaderStyle() + " align=center colspan=" + (columnNum + 1) + " >&nbsp;" + tableModule.strHeader + "&nbsp; </td>");
		out.println("</tr>");
		
		// 一个空行
		String emptyColumn = "<tr><td colspan=" + (columnNum + 1) + ">&nbsp;</td></tr>\r\n";
		
		
		// The header rows go into their own buffer so the same text can be written once now and
		// repeated later before each top-level group.
		ReportOutStream columnout = new ReportOutStream();
		boolean bDisplayItemGroup = false;
				
		// 首先，先打印各个列的名称.这里分两行进行打印
		// 第一个表头
		columnout.println("<tr>");
		
		String strItemGroup = "";
		List iteminfos = this.getItemInfosNeedDisplay(tableModule.vIndexColumns);
		// If any displayed entry is a measurement group, the header takes two rows. Key columns,
		// plain items and credibility cells get rowspan=2; each group gets a colspan cell in the
		// first row and its member names in the second row.
		for(int i = 0; i < iteminfos.size();i++)
		{
			if(iteminfos.get(i) instanceof MeasurementItemGroup) {
				strItemGroup = " rowspan=\"2\" ";
				bDisplayItemGroup = true;
				break;
			}
		}
		for(int i = 0; i < tableModule.vKeyColumns.size();i++) {
			columnout.println("<td " + _theReportStyleFactory.getColumnStyle() + " " + strItemGroup + " >&nbsp;" + tableModule.vKeyColumns.elementAt(i) + "&nbsp;</td>");
		}	
		String subItems = "";
		for(int i = 0; i < iteminfos.size();i++) {
			
			if(iteminfos.get(i) instanceof MeasurementItemGroup) {
				
				MeasurementItemGroup itemgroup = (MeasurementItemGroup)iteminfos.get(i);
				List measurelist = itemgroup.getMeasurementItemList();
				int indexnum = 0;
				// The outer loop walks vIndexColumns, so sub-headers follow column order, and
				// indexnum, the group's colspan, counts only members shown as columns. For
				// example, a group of A, B and C with columns C and A gets colspan 2, with
				// sub-headers C then A.
				for(int k = 0; k < this.tableModule.vIndexColumns.size(); k++) {
					UPMColumn column = (UPMColumn)tableModule.vIndexColumns.elementAt(k);
					for(int j = 0; j < measurelist.size();j++) {
						MeasurementItem item1 = (MeasurementItem)measurelist.get(j);
						if(column.getName().equalsIgnoreCase(item1.getNamePair().name))
						{
							subItems += "<td " + _theReportStyleFactory.getColumnStyle() + ">&nbsp;" + item1.getNamePair().toString() + "&nbsp;</td> \r\n";
							indexnum++;
						}
					}
				}				
				columnout.println("<td colspan=\"" + indexnum + "\" " + _theReportStyleFactory.getColumnStyle() + ">&nbsp;" + itemgroup.getNamePair().toString() + "&nbsp;</td>");
			}
			else {
				MeasurementItem item = (MeasurementItem)iteminfos.get(i);	
				columnout.println("<td nowrap " + _theReportStyleFactory.getColumnStyle() + " " + strItemGroup + ">&nbsp;" + item.getNamePair().toString() + "&nbsp;</td>");
			}
		}
		
		//增加可信度列的列头
		for(int i = 0; i < tableModule.vExtraColumn.size(); i++)
		{
			// Adds one hidden credibility header per extra column; the label text comes from the
			// pmreport resource bundle.
			columnout.println("<td nowrap id=\"credibility\" style=\"display: 'none'\" " + _theReportStyleFactory.getColumnStyle() + " " + strItemGroup + " >&nbsp;" + UPMTextResourceUtil.getTextByFile("pm_report_credibility", "upmRes.texts.pmreport") + "&nbsp;</td>");
		}
		// strItemGroup is non-empty exactly when bDisplayItemGroup is true, so exactly one of
		// these two branches closes the first header row.
		if(!strItemGroup.equals(""))
		{
			columnout.println("</tr>\r\n<tr>"+subItems+"</tr>");
		}
		
		if(!bDisplayItemGroup) {
			columnout.println("</tr>");
		}
		out.print(columnout.toString());
		
		// Advanced mode groups the rows by vGroupColumns. The header copy is passed down only when
		// each top-level group should repeat the header.
		if(this.tableModule.bAdvanced) {
			SummaryDataModule datas = convertTableStruct();
			printSubTable(out, datas, true, 0, (this.tableModule.bNeedEachReport ? emptyColumn + columnout.toString() : ""));		
		}
		else {
			// 仅仅是汇总的表格
			Vector datas = (Vector)tableModule.vDetailData.elementAt(tableModule.vDetailData.size() - 1);
			// Flat mode prints only the detail rows from the last vDetailData element, in stored
			// order. Each row gets key cells, index cells and hidden credibility cells.
			for(int i = 0; i < datas.size();i++) {
				out.println("<tr>");
				Hashtable hdata = (Hashtable)datas.elementAt(i);
				for(int j = 0; j < tableModule.vKeyColumns.size();j++) {
					UPMColumn column = (UPMColumn)tableModule.vKeyColumns.elementAt(j);
					// A null key value makes displayKeyColumn throw, because it ends in
					// obj.toString().
					String  str    = this.displayKeyColumn(column.getName(), hdata.get(column.getName()));
					if(tableModule.strTimeGranurity.equalsIgnoreCase("B") && column.getName().equalsIgnoreCase("COLLECTTIME"))
					{
						str = EncodingPolicy.ConvertString4SwingDisplay(str);
					}
					else
					{
						str = EncodingPolicy.ConvertString4SwingDisplay(str);
					}
					out.println("<td nowrap "+ _theReportStyleFactory.getDataStyle()+" > &nbsp; "+ str + " &nbsp; </td>");
				}
				
				for(int j = 0; j < tableModule.vIndexColumns.size(); j++)
				{
					UPMColumn keycolumn1 = (UPMColumn)tableModule.vIndexColumns.elementAt(j);
					// getIncompleteTag adds id="incomplete" to the cell when the row's INCOMPLETE
					// value marks this column's field sequence.
					out.println("<td"+ getIncompleteTag(keycolumn1.getName(),hdata)+" nowrap " + _theReportStyleFactory.getDataStyle() + " > " + displayIndex(keycolumn1.getName(),(String)hdata.get(keycolumn1.getName())) + "</td>");
				}	
				for(int j = 0; j < tableModule.vExtraColumn.size(); j++)
				{
					out.println("<td id=\"credibility\" style=\"display: 'none'\" nowrap " + _theReportStyleFactory.getDataStyle() + " > " + displayCredibility((String)hdata.get("CREDIBILITY")) + "</td>");
				}		
				out.println("</tr>");
			}
		}
		
		//如果显示汇总行
		if(tableModule.bDisplaySummary) {

			// In the grand-total row the TOTAL label spans all key columns. Its values come from
			// vDetailData element 0, which must be a Hashtable rather than a Vector.
			out.println("<tr>");
			out.println("<td nowrap " + _theReportStyleFactory.getSummaryStyle() + "  colspan=" + this.tableModule.vKeyColumns.size() + ">&nbsp;<strong>" + ReportTextResourceAPI.getText("TOTAL") + "</strong>&nbsp;</td>");
		
			Hashtable hdata = (Hashtable)tableModule.vDetailData.elementAt(0);
			
			for(int j = 0; j < tableModule.vIndexColumns.size(); j++)
			{
				UPMColumn keycolumn1 = (UPMColumn)tableModule.vIndexColumns.elementAt(j);
				out.println("<td nowrap "+ this._theReportStyleFactory.getSummaryStyle() + " >" +  displayIndex(keycolumn1.getName(),(String)hdata.get(keycolumn1.getName()))   + "</td>");
			}
				
			for(int j = 0; j < tableModule.vExtraColumn.size(); j++)
			{
				out.println("<td id=\"credibility\" style=\"display: 'none'\" nowrap " + _theReportStyleFactory.getSummaryStyle() + " > " + displayCredibility((String)hdata.get("CREDIBILITY")) + "</td>");
			}		
			out.println("</tr>");
		}
		out.println("</table>");	

		return out.toString();
	}
	/**
	 * Returns either an attribute fragment with a leading space or the empty string, so callers
	 * can append it straight after "<td". The column's FieldInfo is found by name; its sequence
	 * and the row's INCOMPLETE string are passed to IncompleteUtil. Rows without INCOMPLETE, and
	 * columns without field info, get no tag.
	 */
	private String getIncompleteTag(String columnName,Hashtable hdata)
	{

		if((hdata!=null)&&(hdata.get("INCOMPLETE")!=null)&&(dsFieldInfo.getFieldInfo(columnName)!=null))
		{
			String incompleteValue = (String)hdata.get("INCOMPLETE");
			Object fieldObject = dsFieldInfo.getFieldInfo(columnName);
			
			if(null != fieldObject && null != incompleteValue)
			{
				FieldInfo fieldInfo = (FieldInfo)fieldObject;
				
				MCLogUtil.debug("ReportService","[INCOMPLETE-GETITAG] column:"+columnName+"; seq:"+fieldInfo.getSequence()+"; incompleteValue:" + incompleteValue);
				
				if(IncompleteUtil.isIncomplete(fieldInfo.getSequence(), incompleteValue))
				{
					return " id=\"incomplete\"";
				}
			}
			else
			{
				MCLogUtil.error("ReportService","[INCOMPLETE-GETITAG] fieldInfo == null or incompleteValue == null, columnName:"+columnName+"; dsId:"+dsFieldInfo.getDataSourceId()+"; incompleteValue:" + incompleteValue);
			}
			return "";
		}
		return ""; 
		
	}
	/**
	 * Writes one subtree into curout and returns its row count, which the caller uses as the
	 * rowspan of its group cell. For the first row of each child, the caller has already written
	 * <tr> and the group cell. For example, a group with two leaf rows and subtotals switched on
	 * gets rowspan 2+1=3.
	 */
	private int printSubTable(ReportOutStream curout, SummaryDataModule datamodule, boolean outtr, int grouplevel, String displayColumns) {
		
		// 打印各个列
		if(datamodule._isSummary == false) {
			//上层是汇总信息			
			for(int i = 0; i < datamodule._ownerData.size(); i++)
			{	
				// The first detail row continues the row the parent already opened with its group
				// cell.
				if(i > 0)
				{
					curout.println("<tr>");
				}
				Hashtable hdata = (Hashtable)datamodule._ownerData.elementAt(i);
				for(int j = 0; j < this._vUnGroupKey.size(); j++)
				{
					UPMColumn column = (UPMColumn)this._vUnGroupKey.elementAt(j);
					String  str    = this.displayKeyColumn(column.getName(), hdata.get(column.getName()));
					if(tableModule.strTimeGranurity.equalsIgnoreCase("B") && column.getName().equalsIgnoreCase("COLLECTTIME"))
					{
						str = EncodingPolicy.ConvertString4SwingDisplay(str);
					}
					else
					{
						str = EncodingPolicy.ConvertString4SwingDisplay(str);
					}
					curout.println("<td nowrap " + this._theReportStyleFactory.getDataStyle() + " >&nbsp;" + str + "&nbsp;</td>");
				}
				
				for(int j = 0; j < tableModule.vIndexColumns.size(); j++)
				{
					UPMColumn keycolumn1 = (UPMColumn)tableModule.vIndexColumns.elementAt(j);
					curout.println("<td" + getIncompleteTag(keycolumn1.getName(),hdata) + " nowrap " + _theReportStyleFactory.getDataStyle() + " >" +  displayIndex(keycolumn1.getName(),(String)hdata.get(keycolumn1.getName()))  + "</td>");
				}
				for(int j = 0; j < tableModule.vExtraColumn.size(); j++)
				{
					curout.println("<td id=\"credibility\" style=\"display: 'none'\" nowrap " + _theReportStyleFactory.getDataStyle() + " > " + displayCredibility((String)hdata.get("CREDIBILITY")) + "</td>");
				}
				curout.println("</tr>");		
			}			
			return datamodule._ownerData.size();
		}
		else {
			Vector keys 		= datamodule._keys;
			Hashtable hdatas    = datamodule._subDataModules;
			int retcolnum = 0;
			for(int i = 0; i < keys.size(); i++)
			{	
				// At the top level, each group after the first is preceded by displayColumns
				// (blank row plus repeated header), or by an empty line when no repeat is wanted.
				if(grouplevel == 0 && i > 0)
				{
					curout.println(displayColumns);
				}
				
				// Only the first child of a nested level skips <tr>, since its cells continue the
				// parent's open row.
				if(i > 0 || grouplevel == 0)
				{
					curout.println("<tr>");
				}
				
				// The child is rendered into its own buffer first, because its row count gives
				// this group cell's rowspan, and that cell has to be written before the child's
				// cells.
				ReportOutStream _subout    = new ReportOutStream();
				int rowspan = printSubTable(_subout, (SummaryDataModule)hdatas.get(keys.elementAt(i)), (i!=0), grouplevel+1, "");
				ReportOutStream _summaryOut = new ReportOutStream();
				//打印汇总的字段
				if(this.tableModule.bDisplaySummary)
				{				
					// The subtotal row is one more row under this group cell.
					rowspan = rowspan + 1;				
					_summaryOut.println("<tr>");
					Hashtable hdata = (Hashtable)datamodule._hSummaryData.get(keys.elementAt(i));
					
					for(int j = 0; j < tableModule.vIndexColumns.size(); j++)
					{
						UPMColumn keycolumn1 = (UPMColumn)tableModule.vIndexColumns.elementAt(j);
						// colspan is the number of key columns to the right of this group's cell:
						// the remaining group columns plus the ungrouped keys. With two group
						// columns and one ungrouped key, it is 2 at level 0 and 1 at level 1.
						int colspan = this.tableModule.vGroupColumns.size() - grouplevel + this._vUnGroupKey.size() - 1;
						if(j == 0)
						{
							// 打印汇总信息表头						
							if(colspan > 0)
							{
								_summaryOut.println("<td nowrap " + this._theReportStyleFactory.getDataStyle() + " colspan=" + colspan + ">&nbsp;<strong>" + ReportTextResourceAPI.getText("TOTAL")+ "</strong>&nbsp;</td>");
								// hdata is null when getStructOfData stored no subtotal under this
								// key; the first value cell is then left out, and later columns
								// log an error instead.
								if(hdata != null)
								{
									_summaryOut.println("<td " + _theReportStyleFactory.getDataStyle() + " >" +  this.displayIndex(keycolumn1.getName(),(String)hdata.get(keycolumn1.getName()))   + "</td>");
								}
							}
							else
							{
								// When no key columns remain to the right, the TOTAL label and the
								// first value share a single cell.
								_summaryOut.println("<td " + _theReportStyleFactory.getDataStyle() + " colspan=" + colspan + " >&nbsp;<strong>" + ReportTextResourceAPI.getText("TOTAL") + "</strong>&nbsp;&nbsp;" + (hdata != null ? this.displayIndex(keycolumn1.getName(), (String)hdata.get(keycolumn1.getName())) : "") + "</td>");
							}
						}
						else
						{
							// 把汇总信息的值输出
							if(keycolumn1 != null && hdata != null)
							{
								_summaryOut.println("<td " + this._theReportStyleFactory.getDataStyle() + " >" +  displayIndex(keycolumn1.getName(),(String)hdata.get(keycolumn1.getName()))   + "</td>");
							}
							else
							{
								CommonLogUtil.error("ReportService", "PresentTableFactory", "printSubTable", "keycolumn or hdata is null");
							}
						}
					}
					
					//打印可信度
					for(int j = 0; j < tableModule.vExtraColumn.size(); j++) {
						if(hdata != null)
						{
							_summaryOut.println("<td id=\"credibility\" style=\"display: 'none'\" nowrap " + _theReportStyleFactory.getDataStyle() + " > " + displayCredibility((String)hdata.get("CREDIBILITY")) + "</td>");
						}
					}
		
					_summaryOut.println("</tr>");
				}
				retcolnum = retcolnum + rowspan;
				// elementAt(grouplevel) needs the tree depth to stay within vGroupColumns, which
				// holds for trees that convertTableStruct builds.
				UPMColumn  groupColumn = (UPMColumn)tableModule.vGroupColumns.elementAt(grouplevel);
				String  keyvalue = (String)keys.elementAt(i); 
				// StringTokenizer treats each '$' as a delimiter, so the first token is the
				// display text before the "$$$$" key suffix that convertTableStruct may add.
				StringTokenizer tok = new StringTokenizer(keyvalue, "$$$$");
				if(tok.hasMoreTokens())
				{
					keyvalue = tok.nextToken();
				}
				
				// The group cell is written before the buffered child rows and the subtotal row,
				// so it starts the first of the rows it spans.
				curout.println("<td nowrap " + this._theReportStyleFactory.getDataStyle() + "  rowspan=" + rowspan + ">&nbsp;" + EncodingPolicy.ConvertString4SwingDisplay(displayKeyColumn(groupColumn.getName(), keyvalue)) + "&nbsp;</td>");
				
				curout.println(_subout.toString());
				curout.println(_summaryOut.toString());
				
			}
			return retcolnum;
		}
	}
	/**
	 * 需要对可信度进行处理
	 */
	private String displayCredibility(String value)
	{
		String retValue = "";
		try
		{
			if(value != null && value.length() != 0)
			{
				double perValue = Double.parseDouble(value) / 100.0;
				perValue = (perValue - 1.0) > 0 ? 1 : ((perValue - 0) < 0 ? 0 : perValue);
				
				retValue = this.percentFormat.format(perValue);
			}
			else
			{
				MCLogUtil.warn("ReportService","[INCOMPLETE-DISPLAYCREDIBILITY] displayCredibility, value is null");
				retValue = "---";
			}
		}
		catch(Exception ex)
		{
			MCLogUtil.error("ReportService","[INCOMPLETE-DISPLAYCREDIBILITY]"+MCLogUtil.getString(ex));
			retValue = "---";
		}
		return retValue;
	}
	
	//根据类型找出与之对应的格式化工具
	private String displayIndex(String indexname,String value){
		try {
			if(value == null || value.length() == 0)
			{
				return "---";
			}
			MeasurementItem items = null;			
			if(this.mesType != null)
			{
				items = mesType.getMesItem(indexname);
			}
			else
			{
				items = MeasurementInfoKit.getInstance().getMeasurementItemByName(jobGroupId, indexname);
			}
			String result = null;
			switch(items.getDataType()){	
			  case 1:
				  result = intFormat.format(Double.parseDouble(value));
			    break;
			  case 2:
				result = this.longFormat.format(Double.parseDouble(value));
			    break;
			  case 3:
			    // The float pattern always keeps two decimals and gains one zero for each
			    // precision step above 2. Precision 4 gives "#,###,###,##0.0000", so "1234.56789"
			    // prints as 1,234.5679.
			    DecimalFormat floatFormat = new DecimalFormat("#,###,###,##0.00");
			    StringBuffer pattern = new StringBuffer(floatFormat.toPattern());
			    int precision = items.getDataPrecision();
			    if (precision > 2) {
			    	for (int i = 0; i < precision-2; i++) {
			    		pattern.append("0");
			    	}
			    }
			    floatFormat.applyPattern(pattern.toString());
			    result = floatFormat.format(Double.parseDouble(value));
			    break;
			  case 4:
				DecimalFormat percentFormat = new DecimalFormat("#,###,###,##0.00");
				StringBuffer pattern2 = new StringBuffer(percentFormat.toPattern());
				int precision2 = items.getDataPrecision();
				if (precision2 > 2) {
			    	for (int i = 0; i < precision2-2; i++) {
			    		pattern2.append("0");
			    	}
			    }
				pattern2.append("%");
				percentFormat.applyPattern(pattern2.toString());
				// Percent values are taken as fractions and clamped to 0..1; the % pattern then
				// multiplies by 100. With precision 2, "0.1234" prints 12.34% and "1.5" prints
				// 100.00%.
				double perValue = Double.parseDouble(value);
				perValue = (perValue - 1.0) > 0 ? 1 : ((perValue - 0) < 0 ? 0 : perValue);
				result = percentFormat.format(perValue);
				  break;
			  default:
				result ="---";
				  break;
			}
			return result;
		} catch(Exception ex) {
			return "---";
		}
	}
	
	/**
	 * Returns the name of the busy hour that BusyHourMgr holds for the given period.
	 */
	public String getBusyString(int period){
		 return BusyHourMgr.getInstance().getBusyHour(period).getName();	
	}
	
	/**
	 * Formats Date values of COLLECTTIME and TIMESPAN with a UDate style code chosen by
	 * strTimeGranurity (J, H, D, M or B, case-insensitive). COLLECTTIME uses codes 5, 5, 3, 2, 3
	 * and TIMESPAN uses 3, 3, 2, 1, 3. Any other column, value type or granularity falls through
	 * to obj.toString().
	 */
	private String displayKeyColumn(String keycolumnname, Object obj)
	{		
		if(obj instanceof Date && keycolumnname.equals("COLLECTTIME"))
		{
			Date dt = (Date)obj;
			
			String granularity = tableModule.strTimeGranurity;
			if(granularity.equalsIgnoreCase("J")) 
			{
				return UDate.getStdDateString(dt.getTime(), 5);
			}
			else if(granularity.equalsIgnoreCase("H"))
			{
				return UDate.getStdDateString(dt.getTime(), 5);
			}
			else if(granularity.equalsIgnoreCase("D"))
			{
				return UDate.getStdDateString(dt.getTime(), 3);
				
			}
			else if(granularity.equalsIgnoreCase("M"))
			{
				return UDate.getStdDateString(dt.getTime(), 2);
			}
			else if(granularity.equalsIgnoreCase("B"))
			{
				return UDate.getStdDateString(dt.getTime(), 3);
			}
		}
		if(obj instanceof Date && keycolumnname.equals("TIMESPAN"))
		{			
			Date dt = (Date)obj;
			
			String granularity = tableModule.strTimeGranurity;
			if(granularity.equalsIgnoreCase("J")) 
			{
				return UDate.getStdDateString(dt.getTime(), 3);			}
			else if(granularity.equalsIgnoreCase("H"))
			{
				return UDate.getStdDateString(dt.getTime(), 3);				
			}
			else if(granularity.equalsIgnoreCase("D"))
			{
				return UDate.getStdDateString(dt.getTime(), 2);
				
			}
			else if(granularity.equalsIgnoreCase("M"))
			{
				return UDate.getStdDateString(dt.getTime(), 1);
			}
			else if(granularity.equalsIgnoreCase("B"))
			{
				dt.getHours();
				return UDate.getStdDateString(dt.getTime(), 3);
			}
		}
		return obj.toString();
	}
	
	
	
	/**
	 * Builds the paging marker inside a bold row fragment; page 3 of 10 gives "3/10". With
	 * totalPage 0 only the empty tags remain, and without paging the result is empty.
	 */
	public static String getPageLine(int currentPage,int totalPage,boolean needPaging)
	{
		StringBuffer result = new StringBuffer();
		if(needPaging)
		{
			result.append("<TR><STRONG>");
			if(totalPage != 0)
			{
				result.append(currentPage + "/" + totalPage);
			}
			result.append("</STRONG></TR>");
		}
	   return result.toString();
	}
	
	/**
	 * A count of -1 displays as 0. For example, 50 shown of 200 prints the localized show_count
	 * and total_count labels followed by 50 and 200.
	 */
	public static String getUpperInfo(int totalCount,int upperCount)
	{		
		StringBuffer result = new StringBuffer();
		result.append("<TR><STRONG>");
		
		result.append("   ");
		
		result.append(ReportTextResourceAPI.getText("show_count") + ": " + (upperCount==-1? 0 : upperCount)+ ", " + ReportTextResourceAPI.getText("total_count") + ": " + (totalCount==-1? 0 : totalCount));		
		result.append("</STRONG></TR>");
		return result.toString();
	}

	/**
	 * Sorts each detail row down the group columns into a tree rooted at the returned node.
	 * Subtotal rows are attached only when bDisplaySummary is set.
	 */
	private SummaryDataModule convertTableStruct()
	{
		SummaryDataModule detailModule =  new SummaryDataModule();
		
		// 首先处理详细信息
		Vector detailData = (Vector)tableModule.vDetailData.elementAt(tableModule.vDetailData.size() - 1);
		for(int k = 0; k < detailData.size(); k++)
		{
			Hashtable data = (Hashtable)detailData.elementAt(k);
			SummaryDataModule currentObj = detailModule;
			String keyvalue = "";
			for(int i = 0; i < tableModule.vGroupColumns.size(); i++)
			{
				UPMColumn column = (UPMColumn)tableModule.vGroupColumns.elementAt(i);
				// Every node a row passes through is an inner node; only the node reached after
				// the last group column receives the row.
				currentObj._isSummary = true;				
				Vector keys = currentObj._keys;
				Hashtable values = currentObj._subDataModules;
				
				keyvalue = this.displayKeyColumn(column.getName(), data.get(column.getName()));
				if(keyvalue != null)
				{
					// For column types 4 and 1, the raw "_KEY" value is appended after "$$$$" so
					// that equal display texts with different keys stay apart; "Cell A" with key
					// "17" becomes "Cell A$$$$17". The suffix is skipped only when the key already
					// occurs in the display text after position 0.
					if(column._iColumnType == 4 || column._iColumnType == 1)
					{
						String key = (String)data.get(column.getName() + "_KEY");
						if(key != null && (keyvalue.indexOf(key) <= 0))
						{
							keyvalue += "$$$$" + key;
						}	
					}
					// keys keeps first-seen order, and printSubTable follows it, so the group
					// order matches the detail row order.
					if(!keys.contains(keyvalue))
					{
						keys.addElement(keyvalue);					
					}
					currentObj =(SummaryDataModule)values.get(keyvalue);
					if(currentObj == null)
					{
						currentObj = new SummaryDataModule();
						values.put(keyvalue, currentObj);
					}
				}
			}
			// With no group columns the loop does not run, so rows land on the root, which then
			// prints as a leaf.
			currentObj._ownerData.addElement(data);
			currentObj._isSummary = false;
		}
		if(!tableModule.bDisplaySummary) 
		{
			return detailModule;
		}
		
		Vector groupColumns = new Vector();
		// Element k of vDetailData holds subtotals grouped by the first k group columns, so
		// groupColumns grows by one column on each pass.
		for(int k = 1; k < tableModule.vDetailData.size() - 1; k++)
		{
			groupColumns.addElement(tableModule.vGroupColumns.elementAt(k - 1));
			Vector data = (Vector)tableModule.vDetailData.elementAt(k);
			//把数据加入到结构中
			getStructOfData(data, groupColumns, detailModule);
		}
		return detailModule;
	}
	
	/**
	 * Follows each subtotal row down the first n-1 group columns, using the same composite keys as
	 * convertTableStruct. It then stores the row in that node's _hSummaryData under its key for
	 * the last column, which is the key printSubTable looks up. A row whose path is not in the
	 * tree is skipped after a console message.
	 */
	private void getStructOfData(Vector datas, Vector groupColumns, SummaryDataModule datamodule) {
		
		SummaryDataModule root = datamodule;
		for(int k = 0; k < datas.size(); k++) {
			SummaryDataModule current = root;
			Hashtable data = (Hashtable)datas.elementAt(k);		
			String keyvalue = "";
			
			for(int i = 0; i < groupColumns.size() - 1; i++)
			{
				UPMColumn column = (UPMColumn)groupColumns.elementAt(i);
				if(current != null)
				{
					Vector keys = current._keys;
					Hashtable values = current._subDataModules;
					
					keyvalue = this.displayKeyColumn(column.getName(), data.get(column.getName()));
					if(column._iColumnType == 4 || column._iColumnType == 1)
					{
						String key = (String)data.get(column.getName() + "_KEY");
						if(key != null && keyvalue.indexOf(key) <= 0)
						{
							keyvalue += "$$$$" + key;
						}	
					}
					current =(SummaryDataModule)values.get(keyvalue);
					if(current == null)
					{
						System.out.println("current is null.");
						break;
					}		
				}
			}
			
			if(current != null)
			{
				UPMColumn column = (UPMColumn)groupColumns.elementAt(groupColumns.size() - 1);
				keyvalue = this.displayKeyColumn(column.getName(), data.get(column.getName()));
				if(keyvalue != null)
				{
					if(column._iColumnType == 4 || column._iColumnType == 1)
					{
						String key = (String)data.get(column.getName() + "_KEY");
						if(key != null && keyvalue.indexOf(key) <= 0)
						{
							keyvalue += "$$$$" + key;
						}	
					}
					current._hSummaryData.put(keyvalue, data);
				}
			}
		}	
	
	}
	
	
	//按照表格上的列名，输出相应的测量项或是测量项组
	private List getItemInfosNeedDisplay(Vector  indexecolumns) {

		// Returns, in MeasurementInfoKit catalogue order, each group with at least one member
		// named as an index column (added once) and each plain item so named. Names compare
		// case-insensitively. presentTable builds header cells from this list, so an index column
		// that matches no item gets no header cell.
		List allmeasureitems = MeasurementInfoKit.getInstance().getAllMeasurementItems(this.jobGroupId, true);
		
		ArrayList displayedGroups = new ArrayList();
		for(int i = 0; i < allmeasureitems.size();i++) {
			
			Object iteminfo = allmeasureitems.get(i);
			if(iteminfo instanceof MeasurementItemGroup)
			{
				MeasurementItemGroup itemgroup = (MeasurementItemGroup)iteminfo;
				List measurelist = itemgroup.getMeasurementItemList();	
				boolean addedGroup = false;
				for(int j = 0; j < measurelist.size();j++) {
					MeasurementItem item1 = (MeasurementItem)measurelist.get(j);
					for(int k = 0; k < indexecolumns.size(); k++) {
						UPMColumn column = (UPMColumn)indexecolumns.elementAt(k);
						if(column.getName().equalsIgnoreCase(item1.getNamePair().name)) {
							if(!displayedGroups.contains(itemgroup))
							{
								displayedGroups.add(itemgroup);
							}
							addedGroup = true;
							break;
						}
					}
					if(addedGroup) break;
				}
			}
			else if(iteminfo instanceof MeasurementItem)
			{
				MeasurementItem item1 = (MeasurementItem)iteminfo;
				for(int k = 0; k < indexecolumns.size(); k++) 
				{
					UPMColumn column = (UPMColumn)indexecolumns.elementAt(k);
					if(column.getName().equalsIgnoreCase(item1.getNamePair().name))
					{
						displayedGroups.add(item1);
						break;
					}
				}
			}
		}
		return displayedGroups;
	}
}
