/*
 * Builds one performance-measurement report for a job group from a template's tag list and writes
 * it to a web-visible directory. The constructor resolves things in a fixed order: title, source
 * table and time expressions, index filter, MO filter tables, then combine-object and CMI views.
 * Each of these steps may replace tableName, so every later SQL builder reads the latest layer.
 * After that it sets up the table and graph modules and paging. displayReport runs the table query
 * first, which also exports XML and CSV, then the chart query, and writes the page. All SELECT
 * text comes from getSQLStatement1, with dialect branches on RPSQL.databasetype. Temporary views
 * and tables are dropped, or handed to ReportResourceCleaner, once the report is done.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceLocalIntf;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.TableMapping;
import com.fenterix.inms.upm.common.main.PMContext;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.report.IncompleteUtil;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParameters;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagSet;
import com.fenterix.inms.upm.common.templatex.ChartBuilder;
import com.fenterix.inms.upm.common.templatex.ChartEntity;
import com.fenterix.inms.upm.common.uiservice.ReportStyleFactory;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;
import com.fenterix.inms.upm.server.common.PMConfManager;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.customized.cmi.CMIService;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.job.services.NeObjJobImpl;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.preconfigure.services.BusyHourMgr;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.reporttemplate.util.ReportTemplateUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMColumn;
import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphDataModule;
import com.fenterix.inms.upm.server.uiservice.entity.UPMTableModule;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.common.ULNmsFileUtil;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.util.UDate;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jfree.chart.ChartUtilities;

/**
 * One instance serves one report run. Its fields carry state between the constructor, the SQL
 * builders and displayReport, so an instance is not meant to be shared across reports.
 */
public class ReportService implements ReportServiceIF {
   
	//chartTag属性名称 -- 显示名称
	private static Map params = new HashMap();
	static{
		
		 // This class-level map is never read inside this class; getAdvancedChartContent builds
		 // its own local map with the same key.
		 params.put("ValueText",ReportTextResourceAPI.getText("Value"));
		 
		 try {
		     // Runs once per class load. It creates the default temporary report directory and
		     // starts one ClearTempReportFile thread for the whole process. A failure is only
		     // logged, so construction of instances still proceeds.
		     File file = new java.io.File(PMConfMgr.WebNMSRootDir+"/report_tmp");
		     file.mkdirs();
		     //启动清理线程
		     ClearTempReportFile myThread = new ClearTempReportFile();
			 myThread.start();
		 } catch (Exception ex) {
		   	 CommonLogUtil.error("ReportService", "ReportService", "static", ex);
		 }
    }
	
	/**
	 * 存在FilterView tempFilterView是FilterView的表名
	 */
	private String tempFilterView = null;
	/**
	 * Set only when more than one MO type has a filter table and a union view was created.
	 * displayReport then queues tempFilterView for cleanup.
	 */
	private boolean existsFilterView = false;
	
	/**
	 * Web paths of the chart images written by the legacy graph path, returned by
	 * getAllRelatedImageFileURL.
	 */
	private List allRelatedFileURL = new ArrayList();
	private long jobgroupID;
	private TagMgr tagMgr = null;
	private TagSet tagSet = null;
	private ReportParameters reportParams = null;
	private DataSource dataSource = null;
	private String message = "";
	/**
	 * Name of the table or view every query reads. It starts as the granularity-specific data
	 * table and may be replaced by the filter union view, then the combine-object view, then the
	 * CMI view, each built on top of the previous value.
	 */
	private String tableName = null;
	private String _strCollectTimeCollumn = null;
	private String timeColumn = null;
	private String filterSQL = null;
	private String _strFilterMOSQL = null;
	private String reportFileName = null;
	private String reportTimeTitle = null;
	private String fileType;
	private CMIServiceLocalIntf cmiService = null;
	private String neType = null;
	private ReportStyleFactory _theStyleFactory = null;
	/**
	 * Progress milestones set as the report runs: 5, 20, 30, 40 and 50 in the table phase, 60 and
	 * 70 in the legacy chart phase, 90 after charts and 100 once the file is written.
	 */
	private int _iProcessPercent = 0;
	private String reportWebDir = "/report_tmp";
	private String reportDir = PMConfMgr.WebNMSRootDir+"/"+reportWebDir;
	private Vector _vTemplateTables = new Vector();
	private Vector _vTemplateViews  = new Vector();
	/**
	 * Caches the temporary name/display-name table built for a column, so a second request for the
	 * same column does not create another table.
	 */
	private Hashtable _hNameDisplayView = new Hashtable();
	/**
	 * Maps an NE type to the temporary table that holds the selected object names of that type,
	 * filled by constructFilterMOViews. Its size decides between a single-type filter in
	 * getSQLStatement1 and the union view in the constructor.
	 */
	private Hashtable _hMOFilterMaps = new Hashtable();
	NeObjJobImpl topoAPI= null;
	private RPSQL rpsql = new RPSQL();
	boolean existsGroupObject = false;
	/**
	 * Collects markers such as INCOMPLETE:1 and CREDIBILITY:1 when those columns are added to a
	 * query; getReportExtraInfo joins the values.
	 */
	private HashMap mapExtraInfo=new HashMap();
	private HashMap mapTagForIC=new HashMap();
	private boolean gmtMode=CommonUtil.isGMTBasedMode();
	private String timeZone=null;
	/**
	 * Minutes between the template's time zone and GMT; it shifts COLLECTTIME in every query. It
	 * stays 0 unless GMT mode is on.
	 */
	private int minuteOffset=0;
	private UPMTableModule tableModule = new UPMTableModule();
	private UPMGraphDataModule graphModule = new UPMGraphDataModule();
	private boolean needPaging;
	private boolean autoReport;
	private int maxCountPerChart;
	/**
	 * A value of -1 means not counted yet; process4UpperLimit counts only in that case, so a count
	 * already taken for paging is reused.
	 */
	private int totalRowCount = -1;
	private int pageSize;
	private int currentPageNo;
	private int totalPages;
	private boolean initTable = false;
	private boolean initGraph = false;
	private boolean exsitsCMOTable = false;
	private boolean exsitsCMIView = false;
	//保存临时视图的名称
	String tempCMIView = null;
	String tempCMOTable = null;
	 //进行合并的process
	 private CombineObjectProcessor combineProcess;
	 /**
	  * Used to look up advanced chart definitions for this template in getChartContent.
	  */
	 private int templateID;
	//存储name列到displayname的模板
	 private Hashtable column2NameTemplate = new Hashtable();
	 /**
		 * 报表所使用的构造函数
		 * @param jobgroupid 作业号
		 * @param templateID 报表模板号
		 * @param params 报表模板数据
		 * @param isAutoReport 是否为自动报表
		 * @param rootDir 报表生成的路径，是WebNMS的一个虚拟路径
		 */
		public ReportService(long jobgroupid, int templateID, ArrayList params,boolean isAutoReport,String rootDir)
		{
			// TagMgr and TagSet both wrap the same template tag list; later code reads tags
			// through tagMgr by name.
			tagMgr = new TagMgr(params);
			tagSet = new TagSet(params);
			reportParams = ReportTemplateUtil.tagsToParameters(tagSet);
			
			this.templateID = templateID;
			maxCountPerChart = PMConfManager.getInstance().getMaxCountPerChart();
			autoReport = isAutoReport;
			//reports will be paged only when
			//1.autoReport=false and paging is set in the template
			//2.Paging is "ON"
			//3.No Top filter condition has been set
			if ((!autoReport) 
					&& PMConfManager.getInstance().isReportPaging() 
					&& reportParams.isPaging()
					&& getTopValue()==0)
			{
				// When paging is off, pageSize stays 0 unless process4UpperLimit later turns
				// paging on for an oversized auto report.
				needPaging = true;
				pageSize = PMConfManager.getInstance().getReportPageSize();
			}
			else
			{
				needPaging = false;
			}
		    // This must run before setReportTitle and intialTableAndTimeColumns, because the title
		    // appends timeZone and the collect-time expression uses minuteOffset.
		    if(gmtMode){
		    	timeZone=reportParams.getTimeZone();
		    	minuteOffset=ReportUtil.getMinutesDiffWithGMT(timeZone);
		    }
		    
		    // Fills reportTimeTitle, which initTableModule and initGraphModule copy into their
		    // headers further down.
		    setReportTitle();
            jobgroupID = jobgroupid;
            dataSource = DataSourceUtil.getDataSource((int)jobgroupID);
            if(dataSource==null){
            	CommonLogUtil.error("ReportService", "ReportService", "ReportService", "dataSource==null,jobgroupID="+jobgroupID);
            }
            
            // The two lines above only log a missing data source, so a null data source fails
            // here.
            MeasurementType mt = dataSource.getMeasurementType();         
            neType = mt.getNeTypeName();
            cmiService = CMIService.getInstance();
		    topoAPI = new NeObjJobImpl(jobgroupID);
		    // Picks the base table and the day/month/year truncation expression from the
		    // granularity. tableName must be set before getFilterIndexSQL, because index SQL is
		    // built against it.
		    intialTableAndTimeColumns();
		    // A first pass of the index filter. It is rebuilt below once the table name and the MI
		    // functions have their final form.
		    filterSQL = getFilterIndexSQL();
		    String reportdirecotry=tagMgr.getFirstTagValue("REPORT_DIRECTORY");
		    if(reportdirecotry!=null)
		    {
		    	setReportRootDirectory(reportdirecotry);
		    }
		    // fileType is still unset here; the name is computed again after fileType is read and
		    // rootDir is applied.
		    reportFileName = ReportUtil.getReportFileName(jobgroupID, reportDir, fileType);
		    fileType =reportParams.getFileType();
		    
		    // The style factory takes the format from the template file type and the configured
		    // language.
		    _theStyleFactory = new ReportStyleFactory(fileType, PMConfMgr.getLanguage());

		    //存在多种MO,创建一个FilterView
		    try
		    {
		    	// Creates one temporary name table per selected MO type. A failure is logged and
		    	// leaves _hMOFilterMaps empty, so the report runs without an MO filter.
		    	constructFilterMOViews();
		    }
		    catch(Exception ex)
		    {
		    	CommonLogUtil.error("ReportService", "ReportService", "ReportService", ex.toString());
		    }
		    // With several MO types, each type's filter query is combined into one view. For two
		    // types the text is "create view V as ( (select * from T,F1 where ...) union all
		    // (select * from T,F2 where ...) )". Later queries then read from that view instead of
		    // adding a filter per type.
		    if(_hMOFilterMaps!=null && _hMOFilterMaps.size()>1)
		    {
		    	existsFilterView = true;
		    	StringBuffer stringBuffer = new StringBuffer();
				int i=0;
				for(Enumeration e = _hMOFilterMaps.keys(); e.hasMoreElements(); )
		    	{
		    		String netype = (String)e.nextElement();
		    		String sql = getFilterSQL(netype);
		    		if(i>=1)  stringBuffer.append(" union all ");
		    		stringBuffer.append("(");
		    		stringBuffer.append(sql);
		    		stringBuffer.append(")");
		    		i++;
		    	}
				// The view name takes a fresh sequence number, so concurrent reports get distinct
				// view names.
				tempFilterView ="UPM_FILTER_"+DBUtils.getTableSeq();
		    	tableName = tempFilterView;
		    	CommonDBUtils.executeUpdate("create view "+tempFilterView+" as ( "+stringBuffer.toString() +" ) ");
		    }
		    try
		    {
		    	// If this check throws, existsGroupObject stays false and the report is built as
		    	// if there were no group objects.
		    	existsGroupObject = CombineObjectUtil.existGroupObject(tagMgr);
		    }
		    catch(Exception ex2)
		    {
		    	CommonLogUtil.error("ReportService", "ReportService", "ReportService", ex2.toString());
		    }
		    if(existsGroupObject) mapTagForIC.put("COMBINE","COMBINE"); //排除group和combineMO拥有指标信息的情况
		    List extraInfoList = new ArrayList();
		    tableModule.strTimeGranurity = tagMgr.getFirstTagValue("TIME_GRANURITY");
			if(null == tableModule.strTimeGranurity){
				tableModule.strTimeGranurity = "";
			}
		    // The time granularity was defaulted to an empty string above, so these checks never
		    // receive null. CREDIBILITY goes to the table's extra columns and to the list passed
		    // to the combine processor; INCOMPLETE goes only to the list.
		    if(IncompleteUtil.isSupportCredibility(dataSource,tableModule.strTimeGranurity, mapTagForIC))
		    {
		    	tableModule.vExtraColumn.add("CREDIBILITY");
		    	extraInfoList.add("CREDIBILITY");
		    }
		    if(IncompleteUtil.isSupportIncomplete(dataSource,tableModule.strTimeGranurity, mapTagForIC))
			{
		    	extraInfoList.add("INCOMPLETE");
			}
			 // Combine-type data sources and templates with group objects get an aggregated view.
			 // tableName moves to it only when the processor returned a name different from the
			 // current table.
			 if(dataSource.getMeasurementType().isCombine() || existsGroupObject )
			 {
				 combineProcess = new CombineObjectProcessor(dataSource, tagMgr, tableName, existsGroupObject);
				 combineProcess.setExtraInfoList(extraInfoList);
				 try {
					 // cmoTmpTbl is read before any null check, so a null return ends up in the
					 // catch below and is only logged.
					 String cmoTmpTbl = combineProcess.constructView4CombineMO();
					 if(!cmoTmpTbl.equalsIgnoreCase(tableName))
					 {
						 tempCMOTable = cmoTmpTbl;
						 tableName= cmoTmpTbl;
						 exsitsCMOTable = true;
					 }
				} catch (Exception ex1) {
					   CommonLogUtil.error("ReportService", "ReportService", "ReportService", ex1);
				}
			 }
			//负责处理CMIFunction
			try{
				 // CMI functions are layered on whatever tableName is current, including a combine
				 // view. The new view is recorded only when it differs, so cleanup does not drop
				 // the base table.
				 CMIProcessor cmiProcess = new CMIProcessor(dataSource,  tagMgr, tableName, cmiService);
				 
				 if(cmiProcess.isCMIExist())
				 {
					String cmiTmpView = cmiProcess.constructView4CMI();
				    // if a new view is created ,use it.
				    if(!cmiTmpView.equalsIgnoreCase(tableName))
					{
				    	tempCMIView = cmiTmpView;
						tableName= cmiTmpView;
						exsitsCMIView = true;
					 }
				 }
			}
			catch(Exception ex){
				CommonLogUtil.error("ReportService", "ReportService", "ReportService", ex);
			}
			// This rewrites the MI function tags in tagMgr against all measurement items of the
			// type, so every tag-driven SQL built after this line sees the rewritten values.
			ReportUtil.replaceAllMiFunction(tagMgr, mt.getAllMesItem() );
			// Rebuilt because the index SQL embeds tableName and the MI function tags, both of
			// which may have changed since the first pass.
			filterSQL = getFilterIndexSQL();
		    // The caller's rootDir overrides any REPORT_DIRECTORY tag applied earlier. Both calls
		    // create the physical directory.
		    setReportRootDirectory(rootDir);
		    // This is the final file name, now with fileType known and the final directory in
		    // reportDir.
		    reportFileName = ReportUtil.getReportFileName(jobgroupID, reportDir, fileType);
		    // Both modules must be built before setPagingProperties, because the row counts it
		    // runs depend on initTable and initGraph.
		    initTable  = initTableModule();
		    initGraph = initGraphModule();
		    
		    try {
				// A bad CURRENT_PAGE_NO value or a failed count query is only logged, which leaves
				// currentPageNo, totalRowCount and totalPages at their defaults.
				setPagingProperties(tagMgr);
			} catch (Exception ex) {
			    CommonLogUtil.error("ReportService", "ReportService", "ReportService", ex);
			}
		    
		}  
		 /**
		  * 使用缺省报表目录的手动报表
		  * @param jobgroupid 作业号
		  * @param templateID 报表模板号
		  * @param params 报表模板数据
		  */
				public ReportService(long jobgroupid, int templateID, ArrayList params)
				{
					// The three-argument form always builds a manual (non-auto) report under the
					// default temporary directory.
					this(jobgroupid, templateID,  params,false,"/report_tmp");
				}
    @Override
    public int getCurrentPageNo() {
        return this.currentPageNo;
    }

    @Override
    public int getTotalPageCount() {
        return this.totalPages;
    }
    @Override
    public String getReportExtraInfo() {
        // Joins the marker values with ";", for example "INCOMPLETE:1;CREDIBILITY:1". The order
        // follows HashMap iteration, and the result is empty when no query added markers.
        String extraInfo="";
        for (Iterator it=mapExtraInfo.values().iterator();it.hasNext();)
        {
        	if (!extraInfo.equals(""))
        	{
        		extraInfo=extraInfo+";";
        	}
            extraInfo=extraInfo+(String)it.next();
        }
return extraInfo;
    }

    private void setPagingProperties(TagMgr tagMgr) throws Exception{
    	// Runs only when the constructor enabled paging. The page number comes from the template,
    	// and defaults to 1 when the tag is absent.
    	if (needPaging) {
    		 String pageNo = tagMgr.getFirstTagValue("CURRENT_PAGE_NO");
             if(pageNo!=null){
            	 this.currentPageNo = Integer.parseInt(pageNo);
             }else{
            	 this.currentPageNo = 1;
             }
    		
        	// Counting here stores totalRowCount, so process4UpperLimit will not count again.
        	this.totalRowCount = getReportRowCount();
        	this.totalPages = this.getPageCount(totalRowCount,pageSize);
    	}
    }
    //设置过滤MO的SQL
    private String getFilterSQL(String netype)
    {
    	// Builds one branch of the multi-type union view: all rows of tableName joined with the
    	// filter table of the given NE type.
    	StringBuffer strTableNameSQL = new StringBuffer();
    	strTableNameSQL.append(tableName);
    	String filterview =(String)_hMOFilterMaps.get(netype);
    	strTableNameSQL.append(","+ filterview);
    	StringBuffer strFilterMOSQL = new StringBuffer();
    	// Objects of the report's own NE type, or of type "NE", match on NENAME alone. Any other
    	// type matches a compound name built from NENAME and the index columns.
    	if(netype.equals(neType) || netype.equalsIgnoreCase("NE"))
    	{
    		strFilterMOSQL.append(filterview+".name="+tableName+".NENAME");
    	}
    	else
    	{
        	// The index column for the type gives the deepest index to include; the
        	// getIndexColumnByItem result is assumed to start with "INDEX".
        	String index = MeasurementInfoKit.getInstance().getIndexColumnByItem(jobgroupID,netype);
        	
        	String name = tableName+".NENAME" ;
        	// For example INDEX1 gives no=1, so the name is
        	// T.NENAME||'$$'||T.INDEX0||'$$'||T.INDEX1. The CONCAT branch builds the same value as
        	// CONCAT(T.NENAME,'$$',T.INDEX0,'$$',T.INDEX1).
        	int no = Integer.parseInt(index.substring("INDEX".length()));
			if(RPSQL.databasetype==2){
				//CONCAT(tablename.NENAME,'$$',tablename.INDEX0,...)
				name = "CONCAT(" +tableName+".NENAME";
				for(int i=0;i<=no;i++){
					name = name + ","+"'$$',"+tableName+".INDEX"+i;
				}
				name = name+")";
				
			}
			else{
				for(int i=0;i<=no;i++){
					name = name + "||'$$'||"+tableName+".INDEX"+i;
				}
			}
			strFilterMOSQL.append(filterview+".name="+name);
    	}
   
    	// Produces "select * from T,F where F.name=<name expression>"; no time or index filter is
    	// applied at this stage.
    	return "select * from "+strTableNameSQL.toString() +" where "+strFilterMOSQL;
    }
    //set the Report RootDirectory for report object
	private void setReportRootDirectory(String reportDir)
	{
		// reportWebDir stays relative for URLs, while reportDir is the physical path under the web
		// root used for writing files.
		this.reportWebDir=reportDir;
		this.reportDir = PMConfMgr.WebNMSRootDir+"/"+reportDir;
		 //ensure if it exists in physical directory
        try {
		     File file = new java.io.File(this.reportDir);
		     file.mkdirs();
		} catch (Exception ex) {
			CommonLogUtil.error("ReportService", "ReportService", "setReportRootDirectory", ex);
		}
	}
    @Override
    public String getCurrentMsg(){
        return message;
    }
    //0-100
    @Override
    public int getProcessPercent(){
        // The value only rises during one displayReport call and is not reset afterwards.
        return _iProcessPercent;
    }
	
	/**
	 * Synchronized so that concurrent reportError calls in the same millisecond still get distinct
	 * file names.
	 */
	private static synchronized long fetchReportFileNumber()
	{
		return _fileSeq++;
	}
	private static long _fileSeq = 0L;
	
	/**
	 * Writes an error page for a report that failed before or during setup. It needs no instance,
	 * so it reads the file type straight from the tag list, defaulting to html. It returns the
	 * physical path, not a web URL.
	 */
	public static String reportError(Exception e, String reportDirectory, ArrayList params)
	{
		String reportDir = PMConfMgr.WebNMSRootDir+"/"+reportDirectory;

		 //ensure if it exists in physical directory
        try {
		     File file = new java.io.File(reportDir);
		     file.mkdirs();
		} catch (Exception ex) {
			CommonLogUtil.error("ReportService", "ReportService", "reportError", ex);
		}
		//此时获取不到fileType时,按html格式输出
		String reportFileName = System.currentTimeMillis()+"_"+fetchReportFileNumber() ;
		// The name is the current milliseconds plus the shared counter, for example
		// 1700000000000_5.html.
		TagMgr tagMgr = new TagMgr(params);
		String fileType =tagMgr.getFirstTagValue("TEMPLATETYPE_FILE_TYPE");
		if(fileType==null) fileType = "html";
		// Only "[ERROR] ..." and the stack trace are written, in gb2312, the same encoding
		// displayReport uses.
		String fileName = reportDir+"/"+reportFileName+"."+fileType;
		//report file view
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		pw.println("[ERROR] ...");
		e.printStackTrace(pw);
		ULNmsFileUtil.writeFile(fileName, sw.toString(), "gb2312");
		return fileName;
	}
	
	/**
	 * Rounds up, so 45 rows at 20 per page give ceil(2.25) = 3 pages, and 0 rows give 0 pages.
	 */
	private int getPageCount(int  rowCount, int pageSize)
	{
		return (int)Math.ceil(rowCount*1.0/pageSize);
	}
	/**
	 * 取得Table Report记录数
	 * @return
	 * @throws Exception
	 */
	
	private int getTableReportRowCount() throws Exception
	{
		// Returns -1 when the table module was not built, so getReportRowCount then depends on the
		// chart count alone.
		int result = -1;
        long startTime = System.currentTimeMillis();
		if(initTable)
		{
			// The count uses the same grouping rule as the detail query, so the page count matches
			// the grouped row count.
			boolean needSum = needSQLGroup( tableModule.vGroupColumns);
			Object[] objs = getSQLStatement(tableModule.vKeyColumns, null,
					_strFilterMOSQL,filterSQL,null,needSum,null,false,false);
			String sqlstatement = (String) objs[0];
			// Measure columns and sorting are left out, since they do not change the number of
			// rows. The alias is required for a derived table.
			String countSQL = "select count(*) from ("+sqlstatement+") abc";
			CommonLogUtil.info("ReportService", "ReportService", "getTableReportRowCount", "report table count SQL: "+countSQL);
			Hashtable qryResult = DBUtils.getOneInformation(countSQL, new String[]{"count"});
			if(qryResult!=null && qryResult.get("count")!=null)
			{
				result = Integer.parseInt((String)qryResult.get("count"));
			}
		}
		CommonLogUtil.info("ReportService", "ReportService", "getTableReportRowCount", "Report table row count = " + result +", the time cost is: " + (System.currentTimeMillis() - startTime)/1000.0+" (s)");
		return result;
	}
	/**
	 * 取得Chart记录数
	 * @return
	 * @throws Exception
	 */
	
	private int getChartReportRowCount() throws Exception
	{
		// Mirrors the column split of getChartContent so that paging counts the same row set the
		// chart query will return.
		int result = -1;
		if(initGraph)
    	{
	        long startTime = System.currentTimeMillis();
			Vector xObjs = null;
			try
			{
				// The X column list is pruned in place below, so a copy is taken here and restored
				// in the finally block, leaving the graph module unchanged for getChartContent.
				xObjs = (Vector)this.graphModule._vXObjs.clone();
				Vector keyColumns = new Vector();
	            Vector indexColumns =new Vector();
	           
	            for(int i=0;i < this.graphModule._vXObjs.size();i++){
	            	UPMColumn column = (UPMColumn)this.graphModule._vXObjs.elementAt(i);
	            	// Column type 4 is a measurement item (see convertColumns). Only the first
	            	// measure on the X axis is kept; each later one is removed, and i is stepped
	            	// back so that the next element is not skipped.
	            	if(column._iColumnType==4)
	            	{
	            		if(indexColumns.size()==0)
	            		{
	            			if(!indexColumns.contains(column))
	            			{
	            				indexColumns.addElement(column);
	            			}
	            		}
	            		else
	            		{
	            			// For example, X = [NENAME, m1, m2] leaves keyColumns = [NENAME],
	            			// indexColumns = [m1], and _vXObjs = [NENAME, m1] until the restore.
	            			this.graphModule._vXObjs.remove(i);
	            			i--;
	            		}
	            	}
	            	else
	            	{
	            		keyColumns.addElement(column);
	            	}
	            }
	            
	 			for(int i=0;i < this.graphModule._vYObjs.size();i++){
	 				UPMColumn column = (UPMColumn)this.graphModule._vYObjs.elementAt(i);
	 				if(column._iColumnType==4){
	            		if(!indexColumns.contains(column))
	            		{
	            			indexColumns.addElement(column);
	            		}
	            	}
	            	else
	            	{
	            		keyColumns.addElement(column);
	            	}
	            }
	 			
	 			for(int i=0;i < this.graphModule._vGroupObjs.size();i++){
	 				UPMColumn column = (UPMColumn)this.graphModule._vGroupObjs.elementAt(i);
	 				if(column._iColumnType==4)
	            	{
	            		if(!indexColumns.contains(column))
	            		{
	            			indexColumns.addElement(column);
	            		}
	            	}
	            	else
	            	{
	            		keyColumns.addElement(column);
	            	}
	            }
	 			// Grouping for the count follows the chart style and group objects, not
	 			// needSQLGroup.
	 			boolean needSum = isNeedGroupForGroup(this.graphModule);
	 			// Only the key columns go into the counted query, which gives one row per distinct
	 			// key combination when grouped.
	 			Object[] objs = getSQLStatement(keyColumns, null,_strFilterMOSQL,filterSQL,null,needSum,null,false,false );
	            String sqlstatement = (String) objs[0];
	            String countSQL = "select count(*) from ("+sqlstatement+") abc";
	            CommonLogUtil.info("ReportService", "ReportService", "getChartReportRowCount", "chart count SQL:" + countSQL);
	            
				Hashtable qryResult = DBUtils.getOneInformation(countSQL, new String[]{"count"});
	            if(qryResult!=null && qryResult!=null && qryResult.get("count")!=null)
	            {
	            	result = Integer.parseInt((String)qryResult.get("count"));
	            }
				
	            CommonLogUtil.info("ReportService", "ReportService", "getChartReportRowCount", "chart row count = " + result +", the time cost is: " + (System.currentTimeMillis() - startTime)/1000.0+" (s)");
			}
			catch(Exception ex)
			{
				throw ex;
			}
			finally
			{
				// This runs on success and on failure, so the pruning above never reaches the
				// graph module.
				this.graphModule._vXObjs= xObjs;
			}
    	}

		return result;
	}
	/**
	 * The table and chart queries can differ in row count; the larger one decides paging. For
	 * example, a table count of 120 and a chart count of -1 give 120.
	 */
	private int getReportRowCount() throws Exception
	{
		return Math.max(getTableReportRowCount(), getChartReportRowCount());
	}
	
	/**
	 * Returns true only when the template displays a table. The group columns are put ahead of the
	 * display columns, so that grouping can work on positions within vKeyColumns.
	 */
	private boolean initTableModule()
	{
		boolean result = false;
		tableModule.strGroupFunction = tagMgr.getFirstTagValue("GROUP_FUNCTION");
		tableModule.strHeader = reportTimeTitle;
		tableModule.strTimeGranurity = tagMgr.getFirstTagValue("TIME_GRANURITY");
		
		String strBDisplaySummary = tagMgr.getFirstTagValue("DISPLAY_TABLE_GROUP_SUM");
		if(strBDisplaySummary!= null && strBDisplaySummary.equalsIgnoreCase("TRUE"))
			tableModule.bDisplaySummary = true;
		else
			tableModule.bDisplaySummary = false;
		if(reportParams.isDisplayTable()){
 	    	message = "[Table_Report]Start_Analyzing_Report_Template";
 	    	// Measure columns shown as table values.
 	    	tableModule.vIndexColumns = convertColumns(tagMgr.getTagObjs("DISPLAY_TABLE_INDEX"));
 	    	
 	    	//显示列必须为KeyColumns的子集
 	    	
 	    	Vector keyColumns = convertColumns(tagMgr.getTagObjs("DISPLAY_TABLE_OBJ"));
 	 		// Group columns, followed by sort columns. Both lists use convertColumns, so unknown
 	 		// names are dropped with a log entry.
 	 		tableModule.vGroupColumns = convertColumns(tagMgr.getTagObjs("DISPLAY_TABLE_GROUP_OBJ"));
 	     	
 	     	tableModule.vSortColumns = convertColumns(tagMgr.getTagObjs("SORT_COLUMN"));
 	     	if(tableModule.bNeedEachReport && (tableModule.vGroupColumns== null || tableModule.vGroupColumns.size()==0))
 	     	{
 	     		if(tableModule.vSortColumns!=null&& tableModule.vSortColumns.size()>0)
 	     		{
 	     			tableModule.vGroupColumns = new Vector();
 	     		}
 	     		//以第一个排序字段作为分组列
 	     		tableModule.vGroupColumns.add(tableModule.vSortColumns.elementAt(0));
 	     	}
 	     	if(tableModule.vGroupColumns!= null && tableModule.vGroupColumns.size()>0 )
 	 			tableModule.bAdvanced = true;
 	     	//每一个分组列应该包括在vKeyColumns中,分组应该通过vKeyColumns中的Index来进行.
 	     	for(int i=0;i<tableModule.vGroupColumns.size(); i++)
 			{
 				// Group columns come first in vKeyColumns, then the remaining display columns,
 				// each added only once according to UPMColumn equality.
 				if(!tableModule.vKeyColumns.contains(tableModule.vGroupColumns.elementAt(i)))
 					tableModule.vKeyColumns.addElement(tableModule.vGroupColumns.elementAt(i));
 			}
 			
 			// Display columns not already present as group columns are appended after them.
 			for(int i=0;i<keyColumns.size(); i++)
 			{
 				if(!tableModule.vKeyColumns.contains(keyColumns.elementAt(i)))
 					tableModule.vKeyColumns.addElement(keyColumns.elementAt(i));
 			}
 			//组合对象没有分组列时,将所有的KeyColumns作为分组列
 			if(dataSource.getMeasurementType().isCombine() && tableModule.vGroupColumns.isEmpty())
 			{
 				// For combine types without explicit groups, every key column becomes a group
 				// column, so the report shows one summary level per key.
 				tableModule.vGroupColumns.addAll(tableModule.vKeyColumns);
 			}
 			// Only the exact string "TRUE" enables per-group reports here, while other flags in
 			// this method compare case-insensitively.
 			String bEachGroup = tagMgr.getFirstTagValue("DISPLAY_TABLE_GROUP_EACH");
 			if (bEachGroup != null && bEachGroup.equals("TRUE")){
 				tableModule.bNeedEachReport = true;
 			}
 			else{
 				tableModule.bNeedEachReport = false;
 			}
 			
 			if(tableModule.bDisplaySummary)
 			{
 				//如果是对于每一个进行分组,在最小分组状态下做合计是没有意义的.
 				if(tableModule.vKeyColumns != null && tableModule.vGroupColumns != null)
 				{
 					// When every key column is also a group column, the deepest group would repeat
 					// the detail rows. That last level is dropped, unless it is the only group.
 					// For example, keys [NENAME, COLLECTTIME] with the same groups leave groups
 					// [NENAME].
 					if(tableModule.vKeyColumns.size() == tableModule.vGroupColumns.size() && tableModule.vGroupColumns.size()!=1)
 					{
 						//最小分组起到了明细数据的作用
 						tableModule.vGroupColumns.remove(tableModule.vGroupColumns.size()-1);
 						
 					}
 				}
 			}
 			result= true;
 		}
		return result;
	}
	
	private boolean initGraphModule()
	{
		boolean result = false;
		String bdisplayGraph = tagMgr.getFirstTagValue("DISPLAY_GRAPH");
		if(bdisplayGraph != null &&  bdisplayGraph.equalsIgnoreCase("TRUE"))
		{
	    	// DISPLAY_GRAPH_UNITARY is read without a null check, so a template that shows a graph
	    	// is expected to carry this tag.
	    	graphModule.bUnitaryIndex = tagMgr.getFirstTagValue("DISPLAY_GRAPH_UNITARY").equalsIgnoreCase("TRUE");
			graphModule.strFileDirectory = reportDir;
			graphModule.strGraphyStyle = tagMgr.getFirstTagValue("DISPLAY_GRAPH_STYLE");
			graphModule._vXObjs=convertColumns(tagMgr.getTagObjs("DISPLAY_GRAPH_X"));
			graphModule._vYObjs=convertColumns(tagMgr.getTagObjs("DISPLAY_GRAPH_Y"));
			graphModule._vGroupObjs=convertColumns(tagMgr.getTagObjs("DISPLAY_GRAPH_GROUP"));
			
			// The web directory gets a leading slash here. getReportURL and the image URLs use
			// reportWebDir exactly as it was given.
			graphModule.strWebDirectory="/"+reportWebDir;
			graphModule._strGPHeader = reportTimeTitle;
			graphModule.strPreReportFileName = reportFileName;
			graphModule.strTimeGranurity = tagMgr.getFirstTagValue("TIME_GRANURITY");
			result = true;
		}

		return  result;
	}
	private String getTableContent(Vector allDatas, Vector tableDatas) throws Exception
	{
	    int num = getDisplayNum();
	    //如果设置了排序，取最大值的话，不启用paging
	    if(getTopValue()!=0)
	    {
	    	// A top-N limit turns paging off here too, covering reports whose paging was enabled
	    	// later by process4UpperLimit.
	    	needPaging = false;
	    }
	    
	    PresentTableFactory tableFactory = null;
	    StringBuffer _reportContent = new StringBuffer();

	    Vector infors= new Vector();
	    if(initTable){
	    	message = "[Table_Report]Start_Analyzing_Report_Template";
	        _iProcessPercent = 5;
	        
	    	if(tableModule.bDisplaySummary)
	    	{
	    		Vector keycolumns = new Vector();
	    		message = "[Table_Report]Start_Retrieving_Data_Of_Group_For_Total_Summary";
	    		// Pass -1 runs with no key columns and gives one grand-total row. Each later pass
	    		// adds one more group column and gives that level's subtotals. With two group
	    		// columns vDetailData gets [total Hashtable, level-1 Vector, level-2 Vector], and
	    		// the detail Vector follows.
	    		for(int i= -1;i<tableModule.vGroupColumns.size();i++)
	    		{
	    			if(i>=0)
	    		    {
	    		    	keycolumns.addElement(tableModule.vGroupColumns.elementAt(i));
	    		    	message = "[Table_Report]Start_Retrieving_Data_Of_Sub_Group";
	    		    }
	    		    // Summary queries always group and keep the display-name mapping, so subtotals
	    		    // show display names and sort by the group columns used so far.
	    		    Object[] objs = getSQLStatement(keycolumns, tableModule.vIndexColumns, _strFilterMOSQL, filterSQL,getSortIndexSQL(true, null, keycolumns),true,null,false,true );
	    		    String[] props= (String[])objs[1];
	                String sqlstatement= (String) objs[0];
	                infors = null;
	                try{
	                   infors = DBUtils.getInformation(sqlstatement, props, 0, 0);
	                }catch(Exception e){
	                	CommonLogUtil.error("ReportService", "ReportService", "getTableContent", e);
	                }
	                // The grand total is stored as a single row, or as an empty Hashtable, so
	                // vDetailData always keeps the same position order, even when a query failed
	                // and was only logged.
	                if(i ==-1){
	                	//总合计:没有数据时先给一个空的,保持顺序
	                	if(infors == null || infors.size() ==0)
	    	    		{
	            			tableModule.vDetailData.addElement(new Hashtable());
	    	    		}
	            		else
	            		{
	            			tableModule.vDetailData.addElement(infors.elementAt(0));
	            		}
	                }
	                else{
	                	if(infors == null)
	        	    		tableModule.vDetailData.addElement(new Vector());
	        	    	else
	        	    		tableModule.vDetailData.addElement(infors);
	                }
	                _iProcessPercent = 20;
	            }
	    	}
			_iProcessPercent = 30;
			// The detail query groups only when needSQLGroup finds the key columns do not already
			// identify single rows.
			boolean needSum = needSQLGroup( tableModule.vGroupColumns);
			message = "[Table_Report]Start_Retrieving_Detail_Data";
			Object[] objs = getSQLStatement(tableModule.vKeyColumns, tableModule.vIndexColumns , _strFilterMOSQL, filterSQL,getSortIndexSQL(needSum,null,tableModule.vKeyColumns),needSum,null,false,true);
			String[] props = (String[])objs[1];
	        String sqlstatement = (String) objs[0];
	        
	    	//paging
	    	String tmpTableForSybase = 
	    		RPSQL.databasetype==3?"pagingTable_"+DBUtils.getTableSeq():null;
	    	
	    	// The paging helper wraps the detail SQL for currentPageNo and pageSize. On the Sybase
	    	// branch it needs a named temporary table.
	    	if(needPaging)
	    	{
	    		sqlstatement = ReportUtil.getReportPagingSQL(sqlstatement,currentPageNo,pageSize,tmpTableForSybase);
	    	}
	        try
	        {
	        	infors = null;
	        	infors = DBUtils.getInformation(sqlstatement, props, 0, num);
	        }
	        finally
	        {
	        	// The paging table is dropped even when the query throws; that exception still
	        	// aborts the table content.
	        	if(tmpTableForSybase!=null)
	        	{
	        		ReportUtil.dropTable(tmpTableForSybase);
	        	}
	        }
	        if(infors !=null)
	        {
	        	// tableDatas holds only the detail rows. Advanced charts are drawn from these, so
	        	// they show the same page and top-N rows as the table.
	        	tableDatas.addAll(infors);
	        	tableModule.recordNum = infors.size();
	        }
	        CommonLogUtil.info("ReportService", "ReportService", "getTableContent", "data size = " + (infors==null?"0":""+infors.size()));
	    	if(infors == null)
	    		tableModule.vDetailData.addElement(new Vector());
	    	else
	    		tableModule.vDetailData.addElement(infors);
	    	_iProcessPercent = 40;
	        message = "[Table_Report]Start_Generating_Table_Report_Content";
	        //busy hour: append the busy hour name to the collect time
			if(tableModule.strTimeGranurity.equalsIgnoreCase("B"))
		    {
		        // With busy-hour granularity the detail rows sit in the last vDetailData entry.
		        // Each COLLECTTIME date is replaced by the day string followed by the busy-hour
		        // name looked up from PERIOD.
		        Vector datas =(Vector)tableModule.vDetailData.elementAt(tableModule.vDetailData.size()-1);
		        for(int i=0;i<datas.size();i++)
		        {
		            Hashtable hdata =(Hashtable)datas.elementAt(i);
		            for(int j =0;j<tableModule.vKeyColumns.size();j++)
		            {
		                UPMColumn column =(UPMColumn)tableModule.vKeyColumns.elementAt(j);
		                if(column.getName().equalsIgnoreCase("COLLECTTIME"))
		                {
		                	String period = (String)hdata.get("PERIOD");
		                	// PERIOD comes from the extra column that getSQLStatement1 adds in
		                	// busy-hour mode. A missing PERIOD would make parseInt fail here.
		                	hdata.put(column.getName(),
		                			UDate.getStdDateString(((Date)hdata.get(column.getName())).getTime(),3)+BusyHourMgr.getInstance().getBusyHour(Integer.parseInt(period)).getName());
		                }
		            }
		        }
		    }
			tableFactory = new PresentTableFactory(jobgroupID,tableModule,_theStyleFactory);
			CommonLogUtil.info("ReportService", "ReportService", "getTableContent", "create new PresentTableFactory.");
		    if (tableModule.vDetailData != null) {
		      // Only Vector entries are gathered, so the grand-total Hashtable stays out of
		      // allDatas while the subtotal and detail rows are included.
		      for (Iterator it = tableModule.vDetailData.iterator(); it.hasNext(); ) {
		        Object obj = it.next();
		        if (obj instanceof Vector) {
		          allDatas.addAll( (Vector) obj);
		        }
		      }
		    }
		    
		    // Export headers list the key columns, then the measure columns, then CREDIBILITY and
		    // INCOMPLETE when supported. Each header is a name paired with its display name.
		    Vector columnData = new Vector();
		    if (tableModule.vKeyColumns != null) {
		      for (Iterator it = tableModule.vKeyColumns.iterator(); it.hasNext(); ) {
		        UPMColumn column = (UPMColumn) it.next();
		        columnData.add(new NamePair(column.getName(), column.getDisplayName()));
		      }
		    }
		    if (tableModule.vIndexColumns != null) {
		      for (Iterator it = tableModule.vIndexColumns.iterator(); it.hasNext(); ) {
		        UPMColumn column = (UPMColumn) it.next();
		        columnData.add(new NamePair(column.getName(), column.getDisplayName()));
		      }
		    }
		    // The same support checks as in the query builder decide these columns, so the headers
		    // line up with the selected values.
		    if(IncompleteUtil.isSupportCredibility(dataSource,tableModule.strTimeGranurity, mapTagForIC))
		    {
		    	columnData.add(new NamePair( "CREDIBILITY", UPMTextResourceUtil.getTextByFile("pm_report_credibility","upmRes.texts.pmreport") ));
		    }
			if(IncompleteUtil.isSupportIncomplete(dataSource,tableModule.strTimeGranurity, mapTagForIC))
			{
				columnData.add(new NamePair( "INCOMPLETE", UPMTextResourceUtil.getTextByFile("pm_report_incomplete","upmRes.texts.pmreport")));
			}

		    CommonLogUtil.info("ReportService", "ReportService", "getTableContent", "step1.");

		    try{
		    	 ReportExportIntf export = null;
		    	 //Export XML and CSV format report
		    	 export = new ReportExportToXML();
		    	 // The XML and CSV files sit next to the report file under the same base name and
		    	 // contain only the detail rows. An export failure is logged and does not stop the
		    	 // report.
		    	 export.exportData(reportDir + "/" + reportFileName + ".xml",infors, columnData);
		    	 export = new ReportExportToCSV();
		    	 export.exportData(reportDir + "/" + reportFileName + ".csv", infors,columnData);
		    	
		    }catch(Exception ex){
		    	PMLog.logReport(ex);
		    }
		}
		

		 CommonLogUtil.info("ReportService", "ReportService", "getTableContent", "step2.");
		if (tableFactory != null) {
			// The table is closed with a cell and row end tag, since it is nested in the page
			// layout opened by the report head.
			_reportContent.append(tableFactory.presentTable() + "</TD></TR>");
		}
	    CommonLogUtil.info("ReportService", "ReportService", "getTableContent", "step3.");
	    if (!autoReport) {
	      // Manual reports get a page navigation line only when pages were counted. They also get
	      // a line comparing the total rows with the rows shown.
	      if(totalPages!=0){
	    	  _reportContent.append(PresentTableFactory.getPageLine(currentPageNo,
	                totalPages, needPaging));
	      }
	      _reportContent.append(PresentTableFactory.getUpperInfo(totalRowCount,
	    		  tableFactory == null ? tableModule.recordNum : tableFactory.getTableModule().recordNum));

	    }
	    else
	    {
	    	// Auto reports only mention the limit, and only when the counted rows exceeded the
	    	// configured auto maximum.
	    	int autoUpperLimit = PMConfManager.getInstance().getMaxCountForAutoReport();
			if(totalRowCount>autoUpperLimit)
				_reportContent.append(PresentTableFactory.getUpperInfo(totalRowCount,autoUpperLimit));
	    }
	    _reportContent.append(ReportUtil.getReportEnd());
	    _iProcessPercent = 50;
	    CommonLogUtil.info("ReportService", "ReportService", "getTableContent", "step4.");
        return _reportContent.toString();
	}
	
	private String getAdvancedChartContent(Vector tableDatas,String granularity){
		StringBuffer _reportContent = new StringBuffer();
		
		List indexItems = MeasurementInfoKit.getInstance().getIndexItemsByJobgroup(jobgroupID);
		// This local map shadows the class-level params. It gives chart labels for value, time, NE
		// name and every index item, plus the granularity.
		Map params = new HashMap();
		params.put("ValueText",ReportTextResourceAPI.getText("Value"));
		params.put("COLLECT_TIME",ReportTextResourceAPI.getText("COLLECTTIME"));
        params.put("NENAME",ReportTextResourceAPI.getText("NENAME"));
        params.put("Granularity",granularity);
        
        for(int i=0,n=indexItems.size();i<n;i++)
        {
        	NamePair np = (NamePair)indexItems.get(i);
        	params.put(np.name,np.toString());
        }
		try
		{
			// count numbers the image files across all chart entities, so every JPEG of one report
			// gets a distinct suffix.
			int count=0;
		    List charts = ReportTemplateUtil.getChartEntities(templateID);
		    //生成图形
		    for(int p=0,q=charts.size();p<q;p++)
		    {
		    	int chartNum=0;		    	
		    	ChartEntity chartEntity = (ChartEntity)charts.get(p);
		    	//将从数据库中取出来的数据根据这个divideIndex分组
		    	
		    	NamePair divideIndex = chartEntity.getDivideIndex();
		    	//划分组
		    	if(divideIndex!=null){
		    		Map map = new HashMap();
		    		for(int i=0,n=tableDatas.size();i<n;i++)
		    		{
		    			Hashtable record = (Hashtable)tableDatas.get(i);
		    			Object divideValue;
		    			// Rows are split by the divide index: by COLLECTTIME, by one index column,
		    			// or by several. A name "A;B" joins the row's A and B values with "-", so
		    			// "x" and "y" give the group "x-y".
		    			if(divideIndex.name.equals("COLLECT_TIME"))
		    				divideValue = record.get("COLLECTTIME");
		    			else if (divideIndex.name.indexOf(";") != -1){ //按照多层index合并做一层分类处理 
		    				// Each listed index must be present in the row; a missing one fails on
		    				// toString and ends all chart output through the catch below.
		    				String[] indices = divideIndex.name.split(";");
		    				String value = "";
		    				for(int j=0,m=indices.length;j<m;j++){
		    					value += record.get(indices[j]).toString();   	
		    					if(j!=(m-1)){
		    						value += "-";
		    					}
		    				}	
		    				divideValue = value;
		    				
		    			}else{
		    				divideValue = record.get(divideIndex.toString());    			
		    			}
		    			// Rows keep their table order inside each group.
		    			if(map.keySet().contains(divideValue)){
		    				((Vector)map.get(divideValue)).add(record);
		    			}else{
		    				Vector v = new Vector();
		    				v.add(record);
		    				map.put(divideValue,v);
		    			}
		    		}
		    		//map.keySet()返回的顺序不定，所以需要做一个排序
					List l = new ArrayList();
					l.addAll(map.keySet());
					// The group keys are sorted so charts come out in a fixed order, which needs
					// keys that are comparable with each other.
					Collections.sort(l);
		    		for(Iterator it = l.iterator();it.hasNext();)
		    		{
		    			Object divideValue = it.next();
		    			_reportContent.append(getSingleChartContent(divideValue.toString(),chartEntity,(Vector)map.get(divideValue),count++,granularity,params));
		    			// The check runs after each chart with a post-increment. With
		    			// maxCountPerChart = 3, charts are drawn at chartNum 0, 1, 2 and 3, and
		    			// the loop stops after the fourth.
		    			if(chartNum++>=maxCountPerChart) break;
		    		}
		    	}else{
		    		//不划分组的情况直接取即可
		    		_reportContent.append(getSingleChartContent("",chartEntity,tableDatas,count++,granularity,params));
		    	}
		    }
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return _reportContent.toString();
	}
	
	private String getSingleChartContent(String title,ChartEntity chartEntity,Vector tableDatas,int index,String granularity,Map params){
		StringBuffer _reportContent = new StringBuffer();
		
		ChartBuilder chartBuilder = new ChartBuilder(title,chartEntity,tableDatas,params);
		chartBuilder.builder();
		
		//图形保存在报表目录下,文件名为报表文件名_-_序号.jpg
		String filename = reportFileName+"_-_"+index+".jpg";
		try
		{
			// Each chart is saved as a 600x320 JPEG in the report directory, named like
			// report_-_2.jpg.
			BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(reportDir+"/"+filename));
			ChartUtilities.writeChartAsJPEG(out, chartBuilder.getChart(), 600, 320);
			out.flush();
			out.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
		_reportContent.append("<TR><TD>&nbsp;</TD></TR><TR><TD align=center height=480>");
		// The image path is relative, so it resolves only while the image sits beside the report
		// page. An IOException is printed, and the tag is still emitted.
		_reportContent.append("<img src=\""+filename+"\"></TD></TR>");
		
		return _reportContent.toString();
	}
	
	private String getChartContent(Vector tableDatas) throws Exception {
		StringBuffer _reportContent = new StringBuffer();    
		//判断是高级报表还是传统报表
		boolean isAdvancedChartExist = ReportTemplateUtil.checkChartExist(templateID);
	    // Templates with advanced chart definitions skip the legacy graph module and draw from the
	    // table rows already fetched.
	    if(!isAdvancedChartExist){
	    	 if(initGraph)
	    	 {
	    		 message = "[Graph_Report]Start_Analyzing_Graph_Report_Template";
	    		 Vector keyColumns = new Vector();
	    		 Vector indexColumns =new Vector();
	    		 // Same split as getChartReportRowCount. Here the extra X measures are removed
	    		 // permanently, because the graph module is used only once.
	    		 for(int i=0;i < this.graphModule._vXObjs.size();i++){
	    		 	UPMColumn column = (UPMColumn)this.graphModule._vXObjs.elementAt(i);
	    		 	if(column._iColumnType == 4){
	    		 		if(indexColumns.size()==0){
	    		 			if(!indexColumns.contains(column)){
	    		 				indexColumns.addElement(column);
	    		 			}
	    		 		}
	    		 		else{
	    		 			this.graphModule._vXObjs.remove(i);
	    		 			i--;
	    		 		}
	    		 	}
	    		 	else
	    		 	{
	    		 		keyColumns.addElement(column);
	    		 	}
	    		 }
	    		 for(int i=0;i < this.graphModule._vYObjs.size();i++){
	    		 	UPMColumn column = (UPMColumn)this.graphModule._vYObjs.elementAt(i);
	    		 	if(column._iColumnType == 4){
	    		 		if(!indexColumns.contains(column))
	    		 		{
	    		 			indexColumns.addElement(column);
	    		 		}
	    		 	}
	    		 	else
	    		 	{
	    		 		keyColumns.addElement(column);
	    		 	}
	    		 }
	        
	    		 for(int i=0;i < this.graphModule._vGroupObjs.size();i++){
	    		 	UPMColumn column = (UPMColumn)this.graphModule._vGroupObjs.elementAt(i);
	    		 	if(column._iColumnType == 4){
	    		 		if(!indexColumns.contains(column))
	    		 		{
	    		 			indexColumns.addElement(column);
	    		 		}
	    		 	}
	    		 	else
	    		 	{
	    		 		keyColumns.addElement(column);
	    		 	}
	    		 }
	          
	    		 _iProcessPercent = 60;
                 // This value is replaced on the next line: the two-argument isNeedGroupForGroup
                 // returns true for any non-null module, so the legacy chart query always groups
                 // here.
                 boolean needSum = needSQLGroup( keyColumns);
                 // The true arguments ask for measure columns of the graph type, which skips the
                 // incomplete and credibility columns, and for display-name replacement.
                 needSum = isNeedGroupForGroup(this.graphModule,needSum);
	    		 
	    		 message = "[Graph_Report]Start_Retrieving_Data";
	    		 Object[] objs = getSQLStatement(keyColumns, indexColumns,_strFilterMOSQL,filterSQL,null,needSum,null,true,true);
	    		 String[] props = (String[])objs[1];
	    		 String sqlstatement = (String) objs[0];
	    		 //paging
	    		 String tmpTableForSybase = 
	    		     		RPSQL.databasetype==3?"pagingTable_"+DBUtils.getTableSeq():null;		    
	    		     	// Chart data is paged with the same page number and size as the table, so
	    		     	// both show the same slice.
	    		     	if(needPaging)
	    		     	{
	    		     		sqlstatement = ReportUtil.getReportPagingSQL(sqlstatement,currentPageNo,pageSize, tmpTableForSybase);	    			
	    		     	}
	                 Vector infors = null;
	                 try
	                 {
	                 	infors = DBUtils.getInformation(sqlstatement, props, 0,getDisplayNum());
	                 }
	                 finally
	                 {
	                 	if(tmpTableForSybase!=null)
	                 	{
	                 		ReportUtil.dropTable(tmpTableForSybase);
	                 	}
	                 }
	                 
	                 CommonLogUtil.info("ReportService", "ReportService", "getChartContent", "Chart data size:" + (infors == null?"0":""+infors.size()));
	                 if(infors == null)
	                 {
	                 	this.graphModule._vDatas = new Vector();
	                 }else{
	                 	this.graphModule._vDatas = infors;
	                 }
	                 message = "[Graph_Report]Start_Generating_Graph_Content";
	                 _iProcessPercent = 70;
	                 PresentGraphFactory factory = new PresentGraphFactory(jobgroupID,this.graphModule);
	                 //遍历需要展示的图形
	                 int graphy_Y_Number=0;
	                 String temp_Graphy_Y_TagValue=null;
	                 // Counts the consecutive DISPLAY_GRAPH_Y0, Y1, ... tags and renders once at
	                 // the first missing one. The height grows by 45 per series: two tags give 380
	                 // + 2*45 = 470.
	                 while(true){
	                     temp_Graphy_Y_TagValue=tagMgr.getFirstTagValue("DISPLAY_GRAPH_Y"+graphy_Y_Number);
	                     if(temp_Graphy_Y_TagValue==null){
	                             int _heightOfFigure=380+graphy_Y_Number*45;
	                             //将时间粒度告诉Factory
	                             String _timeGranularity=tagMgr.getFirstTagValue("TIME_GRANURITY");
	                             _reportContent.append(factory.presentGraph(_heightOfFigure,_timeGranularity));
	                             break;
	                         }
	                     graphy_Y_Number++;
	                 }//while
	                 // The graph module is dropped after rendering; the two-argument
	                 // isNeedGroupForGroup would return false for it from here on.
	                 this.graphModule = null;
	                 List   allImgFileName =factory.getAllImgFileName();
	                 for(int i=0,size=allImgFileName.size();i<size;i++){
	                       // The factory's image names are turned into web paths under
	                       // reportWebDir for download.
	                       allRelatedFileURL.add(reportWebDir + "/" + allImgFileName.get(i));
	                 }
	          }	   
	    }else{	    	
	    	String granularity = tagMgr.getFirstTagValue("TIME_GRANURITY");
		    // The advanced path runs whether or not initGraph is set, and it uses the table rows
		    // passed in.
		    _reportContent.append(getAdvancedChartContent(tableDatas, granularity));
	    }
		_iProcessPercent = 90;
        message = "Start_Generating_Total_Report_Content";
	    return  _reportContent.toString();
	}
	
	/**
	 * 等待所有的资源全部释放
	 * @return
	 */
	private boolean waitingResourceRelease()
	{
		// Polls once a second until the cleaner has no pending resources. There is no time limit,
		// so a report waits for every earlier report's cleanup.
		while(ReportResourceCleaner.getInstance().getResourceSize()!=0 )
		{
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			   
			}
		}
		return true;
	}
	/**
	 * 实际的分类进行输出的动作,供外部调用;
	 * 在getReportHead中为文件添加编码方式。
	 */
	@Override
	public boolean displayReport() throws Exception  {
		// Waiting first keeps this report from starting while temporary objects from earlier
		// reports are still queued.
		waitingResourceRelease();
		boolean bResult = true;
	    StringBuffer _reportContent = new StringBuffer();
	    Vector allDatas = new Vector();//罗列所有的数据,供输出
	    Vector tableDatas = new Vector();

	    //手动报表记录数超过上限时抛出异常,自动报表超过上限时进行分页
	    process4UpperLimit();
	    // process4UpperLimit sits outside the try below, so its "exceed" exception reaches the
	    // caller and is not turned into a false return.
	    String tableContent =null;
	    String chartContent = null;
	    // The table content is fetched first, then the charts, because advanced charts draw from
	    // tableDatas. In the page, the charts come before the table.
	    try {
	    	//因为getChartContent使用了table中的数据,需要先获取Table内容
	    	tableContent = getTableContent(allDatas, tableDatas);
	    	// Any failure from here to the file write is logged and gives a false return; no
	    	// partial file is written in that case.
	    	chartContent = getChartContent(tableDatas);
	    	_reportContent.append(ReportUtil.getReportHead(_theStyleFactory));
	    	_reportContent.append(chartContent);
	    	_reportContent.append(tableContent);
	    	// The report is written in gb2312 under reportDir, with the name that getReportURL
	    	// turns into a URL.
	    	ULNmsFileUtil.writeFile(reportDir + "/" + reportFileName + "." +fileType, _reportContent.toString(),"gb2312");
	        _iProcessPercent = 100;
        }catch (Throwable ex) {
            CommonLogUtil.error("ReportService", "ReportService", "displayReport", ex);
            bResult = false;

        } finally {
        	//释放资源
        	allDatas.clear();
        	allDatas = null;
        	tableDatas.clear();
	    	tableDatas = null;
	    	// Clears the per-report name templates, so a later query on this instance rebuilds
	    	// them.
	    	reset();
	    	// The "GC" entry and the typed entries below let the cleaner release memory and drop
	    	// objects later, which the next report waits for in waitingResourceRelease.
	    	ReportResourceCleaner.getInstance().addResource("GC");
	    	try
	    	{
	    		// Mapping and filter tables recorded by rpsql are dropped at once; the CMI view,
	    		// the combine table and the filter view are queued for the cleaner instead.
	    		dropTemplateViews();
	    		if(exsitsCMIView && tempCMIView!=null)
	    		{
	    			// Entries are prefixed "view:" or "table:" for the cleaner; the filter union
	    			// view is queued with the "table:" prefix.
	    			ReportResourceCleaner.getInstance().addResource("view:"+tempCMIView);
	    		}
	    		if(exsitsCMOTable && tempCMOTable!=null)
	    		{
	    			ReportResourceCleaner.getInstance().addResource("table:"+tempCMOTable);
	    		}
	    		if(existsFilterView && tempFilterView!=null)
	    		{
	    			ReportResourceCleaner.getInstance().addResource("table:"+tempFilterView);
	    		}
	    	}
	    	catch(Exception ex)
	    	{
	    		CommonLogUtil.error("ReportService", "ReportService", "displayReport", ex);
	    	}
        }
        return bResult;
    }

	
	/**
	 * Returns true for any non-null module; the boolean argument plays no part in the result.
	 */
	private boolean isNeedGroupForGroup(UPMGraphDataModule graphModule,boolean sign){
		
		if(null == graphModule){
			return false;
		}
		
		return true;
	}	
	
	/**
	 * Row limits apply only when the database type is not 2 and the manual limit is not -1.
	 */
	private void process4UpperLimit() throws Exception
	{
		int manualUpperLimit = PMConfManager.getInstance().getMaxCountForOnCommandReport();
		// The total is counted here only if setPagingProperties did not already count it.
		if(RPSQL.databasetype!=2 && manualUpperLimit!= -1  )
		{
	     	CommonLogUtil.info("ReportService", "ReportService", "process4UpperLimit", "this.totalRowCount:"+this.totalRowCount);
	     	if(this.totalRowCount==-1)
	     	{
	     		this.totalRowCount = getReportRowCount();
	     	}
				if (!autoReport) {
					// A manual report over the limit fails, with "exceed" as the message and the
					// count as the cause's message. For example, a limit of 5000 with 6200 rows
					// throws with cause "6200".
					if(this.totalRowCount>manualUpperLimit) throw new Exception("exceed",new Exception(""+this.totalRowCount));
				}
				else
				{
					int autoUpperLimit = PMConfManager.getInstance().getMaxCountForAutoReport();
					if(totalRowCount>autoUpperLimit)
					{
						// An oversized auto report is limited to its first page, with the page
						// size set to the auto limit, so only the first autoUpperLimit rows are
						// fetched.
						needPaging = true;
						pageSize = autoUpperLimit;
			        	this.currentPageNo = 1;
					}
				}
			
		}		
	}
	
	/**
	 * 如果是饼图、柱状图、曲线图，或者存在分组对象，那么
	 * 需要对结果进行group
	 * @param graphModule
	 * @return
	 */
	private boolean isNeedGroupForGroup(UPMGraphDataModule graphModule){
		// Pie, bar and curve graphs always group. Other styles group only when group objects are
		// set, and a null module never groups.
		boolean result= false;
		if(null != graphModule){
			// strGraphyStyle comes from DISPLAY_GRAPH_STYLE; a module whose style tag is missing
			// fails here.
			if(graphModule.strGraphyStyle.equalsIgnoreCase("PIE")||
					graphModule.strGraphyStyle.equalsIgnoreCase("BAR")||
					graphModule.strGraphyStyle.equalsIgnoreCase("CURVE"))
			{
				result= true;
			}
			else
			{
				if(graphModule._vGroupObjs != null && !graphModule._vGroupObjs.isEmpty())
		    	{
					return true;
				}
			}
		}
		return result;
	}	

	
	/**
	 *得到相应的Report文件的URL
	 * @return
	 */
	@Override
	public String getReportURL() {
		// A web-relative URL such as /report_tmp/<name>.html, built from the same pieces as the
		// physical path in displayReport.
		return reportWebDir + "/" + reportFileName + "." +fileType;
	}
	
	/**
	 *获取所有的Chart对应的图形文件的URL。
	 * @return List List中存放为Download使用的URL
	 */
	@Override
	public List getAllRelatedImageFileURL(){
		// The live list is returned, so callers see the images added by a later displayReport on
		// this instance.
		return this.allRelatedFileURL;
	}
	
	/**
	 * Reads the numbered pairs TIME_STARTTIME0/TIME_ENDTIME0, TIME_STARTTIME1/..., until a start
	 * tag is missing. It keeps the earliest start and the latest end. More than one pair makes the
	 * title a discrete report.
	 */
	private void setReportTitle()
	{
		 try{
		    	// The time tags must use "yyyy/MM/dd HH:mm". A parse failure is only logged, and
		    	// reportTimeTitle then stays null.
		    	SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy/MM/dd HH:mm");
		    	ArrayList calendars = new ArrayList();
		        int number=0;
		        Calendar minTime= null;
		        Calendar maxTime = null;
		    	while(true){
		   	        String startTime=tagMgr.getFirstTagValue("TIME_STARTTIME"+ number);
		   	        if(startTime==null){
		   	          break;
		   	        }
		   	     	String endTime=tagMgr.getFirstTagValue("TIME_ENDTIME"+ number);
					Date dtStartTime=dateFormat.parse(startTime);
					Date dtEndTime=dateFormat.parse(endTime);
					Calendar calStartTime=Calendar.getInstance();
					calStartTime.setTime(dtStartTime);
					Calendar calEndTime=Calendar.getInstance();
					calEndTime.setTime(dtEndTime);
					if(minTime== null)
						minTime = calStartTime;
					else
						if(minTime.after(calStartTime)) minTime=calStartTime;
					if(maxTime== null)
						maxTime = calEndTime;
					else
						if(maxTime.before(calEndTime)) maxTime = calEndTime;
					Calendar[] times = new Calendar[2];
					times[0] = calStartTime;
					times[1] = calEndTime;
					calendars.add(times);
		        	number++;
		        
		    	}//end while
		    	// For example, the ranges 2023/01/01 00:00–2023/01/02 00:00 and 2023/01/05
		    	// 00:00–2023/01/06 00:00 give a title spanning 01/01 to 01/06, marked discrete.
		    	setReportTitle(minTime,maxTime,calendars.size()>1);
		 }catch(Exception ex)
		 {
		 	CommonLogUtil.error("ReportService", "ReportService", "setReportTitle", ex.toString());
		 }
	}
	
	/**
	 * Sets the Title for format report.
	 * @param startTime the start time of this report.
	 * @param endTime the end time of this report.
	 * @param isDiscreted whether this is a discrete report.
	 */
	private void setReportTitle(Calendar startTime,Calendar endTime, boolean isDiscreted)
	{		
		// The template title sits between spaces, followed by the localized "Report" or
		// "Discrete_Report" word.
		String strReportName="";
		if (isDiscreted) {
			strReportName =" "+tagMgr.getFirstTagValue("REPORT_TITLE")+" "+
		       ReportTextResourceAPI.getText("Discrete_Report")+" ";
		}else {
			strReportName =" "+tagMgr.getFirstTagValue("REPORT_TITLE")+" "+
		       ReportTextResourceAPI.getText("Report")+" ";
		}
		// Format code 3 is used for J, H, D and B, and code 2 for M. Any other granularity leaves
		// the time part unset.
		String granularity = tagMgr.getFirstTagValue("TIME_GRANURITY");
		if(granularity.equalsIgnoreCase("J")) {	
			reportTimeTitle = UDate.getStdDateString(startTime.getTime().getTime(),3)+"-"+
			UDate.getStdDateString(endTime.getTime().getTime(),3) + strReportName;
		}
		else if(granularity.equalsIgnoreCase("H")) {			
			reportTimeTitle=UDate.getStdDateString(startTime.getTime().getTime(),3)+"-"+
			UDate.getStdDateString(endTime.getTime().getTime(),3)+strReportName;
		}
		else if(granularity.equalsIgnoreCase("D")) {
			reportTimeTitle=UDate.getStdDateString(startTime.getTime().getTime(),3)+"-"+
			UDate.getStdDateString(endTime.getTime().getTime(),3)+strReportName;
		}
		else if(granularity.equalsIgnoreCase("M")) {
			reportTimeTitle=UDate.getStdDateString(startTime.getTime().getTime(),2)+"-"+
			UDate.getStdDateString(endTime.getTime().getTime(),2)+strReportName;
		}
		else if(granularity.equalsIgnoreCase("B")) {
			reportTimeTitle=UDate.getStdDateString(startTime.getTime().getTime(),3)+"-"+
			UDate.getStdDateString(endTime.getTime().getTime(),3)+strReportName;
		}
		// In GMT mode the zone set by the constructor is appended, for example "... Report
		// (GMT+8) ".
		if(gmtMode){
			   reportTimeTitle=reportTimeTitle+" ("+timeZone+") ";
		   }
	}

	/**
	 * 取得报表的时间标题
	 */
	public String getReportTimeTitle()
	{
		return reportTimeTitle;
	}

	/**
	 * 只有一种MO过滤视图时,按该网元类型进行过滤
	 */
	private Object[] getSQLStatement(Vector keyColumns, Vector indexColumns, String filterMOSQL, String filterIndex, String sortSQL, boolean needGroup,String function,boolean forGraphSign,boolean needReplaceView)
	{
		// With exactly one MO filter table, its NE type is passed on so getSQLStatement1 joins
		// that table directly. With several, the union view already holds the filter, and null is
		// passed.
		if(_hMOFilterMaps!=null && _hMOFilterMaps.size()>0)
		{
			if(_hMOFilterMaps.size()==1){
				String netype = (String) _hMOFilterMaps.keys().nextElement();
				return getSQLStatement1(keyColumns, indexColumns , filterMOSQL, filterIndex, sortSQL,needGroup, function,forGraphSign,needReplaceView,netype);
			}
			else{
				return getSQLStatement1(keyColumns, indexColumns , filterMOSQL, filterIndex, sortSQL,needGroup, function,forGraphSign,needReplaceView,null);
			}
		}
	    return getSQLStatement1(keyColumns, indexColumns , filterMOSQL, filterIndex, sortSQL,needGroup, function,forGraphSign,needReplaceView,null);
	}
	
	
	/**
	 * Gets the SQL statement.
	 * @param keyColumns The columns to be displayed at the preview.
	 * @param indexColumns The columns to be as the data to show.
	 * @param filterIndex The SQL conditions of the indexes.
	 * @param sortSQL The SQL conditions of sort.
	 * @param needGroup If it needs 'group by'.
	 * @param needReplaceView If the names need to be mapped to display names.
	 * @param netype The NE type of the MO filter view, or null.
	 * @return The final SQL statement and adorning items.
	 */
	private Object[] getSQLStatement1(Vector keyColumns, Vector indexColumns, String filterMOSQL, String filterIndex, String sortSQL, boolean needGroup,String function,boolean forGraphSign,boolean needReplaceView,String netype) {
	    // Column type codes come from convertColumns: 1 is NENAME or an index item, 2 is TIMESPAN,
	    // 3 is COLLECTTIME and 4 is a measurement item. props collects the result keys for each
	    // selected value, in select order.
	    StringBuffer sqlstatement=new StringBuffer("SELECT ");
	    StringBuffer groupSQL=new StringBuffer(" GROUP BY ");
	    ArrayList props = new ArrayList();

		StringBuffer strTableNameSQL = new StringBuffer(tableName);
		StringBuffer strWhereDisplayNameSQL=new StringBuffer("");
		
		// Counts the display-name joins added so far, so that only the second and later join
		// conditions start with AND.
		int tableNum = 0;
	    for (int i = 0; i < keyColumns.size(); i++) {
	      UPMColumn column = (UPMColumn) keyColumns.elementAt(i);
	      
	      // TIMESPAN selects the truncated time expression, aliased timespan, and groups by it
	      // when grouping.
	      if (column._iColumnType == 2) {
		    	sqlstatement.append(timeColumn+" timespan,");
	      	  if(needGroup) 
	      	  {
	      		  if (!groupSQL.toString().equals(" GROUP BY ")) groupSQL.append(",");	    	  
	      		  groupSQL.append(timeColumn);	    	      
	      	  }
	      	  props.add(column.getName());
	     }
	      // COLLECTTIME selects the time-zone-shifted collect time. When grouping outside busy
	      // hour, COLLECTTIME is appended to a non-empty sort list unless the list already names
	      // it.
	      if (column._iColumnType == 3) {
	    	  String granularity = tagMgr.getFirstTagValue("TIME_GRANURITY");
			  // Busy-hour data is grouped by period instead of by time, taking the latest collect
			  // time of each group. For example, the select gains "max(<time>) collecttime,
			  // period," and the sort gains ",period".
			  if(!granularity.equals("B")){
		    	  sqlstatement.append(_strCollectTimeCollumn+" collecttime,");
			      if(needGroup){
			    	  if (!groupSQL.toString().equals(" GROUP BY ")) groupSQL.append(",");
			    	  groupSQL.append(_strCollectTimeCollumn);
			    	  if(sortSQL !=null 
			    			  && sortSQL.length()!=0
			    			  && sortSQL.indexOf(_strCollectTimeCollumn)==-1
			    			  && sortSQL.indexOf("COLLECTTIME")==-1){ 
			    		  sortSQL = sortSQL + ","+"COLLECTTIME";
			    	  }
			      }
	          }else{    
	        	  if(needGroup){
	        		  sqlstatement.append("max("+_strCollectTimeCollumn+")"+" collecttime,");
			    	  if (!groupSQL.toString().equals(" GROUP BY ")) groupSQL.append(",");	    	  
			    	  groupSQL.append("period");
			    	  if(sortSQL !=null && sortSQL.length()!=0){ 
			    		  sortSQL = sortSQL + ","+"period";
			    	  }
			      }
			      else
			      {
			    	  sqlstatement.append(_strCollectTimeCollumn+" collecttime,");
			      }
	          } 
	          props.add(column.getName());
	          // PERIOD is always selected in busy-hour mode, so getTableContent can look up the
	          // busy-hour name for each row.
	          if(granularity.equals("B")){
	        	  sqlstatement.append(" period, ");
	        	  props.add("PERIOD");
	          }
	      }
		      
	      // Name and index columns select the raw value. When a display-name table exists, they
	      // also select <col>_KEY, which falls back to the raw value through the dialect's null
	      // function when no display name is found.
	      if (column._iColumnType == 1) {
	    	//如果需要替换成为Display名字 
	    	String neName = column.getName();
	    	boolean needView = false;
	    	String sr_mapView = null;
	        String mapView = null;
            // Display-name mapping applies only when the caller asks for it and the column is
            // NENAME or an index configured for mapping in reports.
            if(needReplaceView && (neName.equalsIgnoreCase("NENAME")||MeasurementInfoKit.getInstance().getIndexMappingInReport(jobgroupID,neName)))
            {
				sr_mapView = getMONameMappingView(column.getName());
				mapView = sr_mapView;
				needView = sr_mapView==null?false:true;
            }
            
		    // The physical column is NENAME, or the INDEXn column mapped to the index item.
		    String columnName = getNECollumnName(column);
	        sqlstatement.append(tableName+"."+columnName+" "+columnName+",");
	        if(needView)
	        {
	            //为了在做表换行时能和正确的分组做比较
	            if(null!= sortSQL)
	            {
	                sortSQL = ReportUtil.replaceString(sortSQL, sr_mapView ,mapView);	            	
	            }

	           	// For example, NENAME with mapping table M gives "T.NENAME
	           	// NENAME,IFNULL-func(M.displayname,T.NENAME) NENAME_KEY, ".
	           	sqlstatement.append(rpsql.ifnull()+"("+mapView+".displayname,"+tableName+"."+columnName+") "+columnName+"_KEY, ");
	            strTableNameSQL.append(", "+sr_mapView+" "+mapView+" ");

		        // The join goes from the column's value, or its compound name for multi-level
		        // indexes, to the mapping table's name. getCorrespondingName builds that value
		        // from the template recorded by getMONameMappingView.
		        if(tableNum>0) strWhereDisplayNameSQL.append(" AND ");

		        //根据数据库类型使用不同的外连接写法
		        switch(RPSQL.databasetype)
		        {
		            // Type 1 uses the (+) outer-join form and type 3 the *= form; other types use
		            // plain equality.
		            case 1:strWhereDisplayNameSQL.append(getCorrespondingName(column.getName())+"="+mapView+".name(+)");break;
		            case 3:strWhereDisplayNameSQL.append(getCorrespondingName(column.getName())+"*="+mapView+".name");break;
		            default:strWhereDisplayNameSQL.append(getCorrespondingName(column.getName())+"="+mapView+".name");break;                    
		        }
	        }

	        props.add(column.getName()+"_KEY");
	        props.add(column.getName());
	        // When grouping, the display-name expression is grouped as well. Any sort on the raw
	        // column is rewritten to that expression, so the ORDER BY matches an item in the GROUP
	        // BY.
	        if(needGroup){
	        	if (!groupSQL.toString().equals(" GROUP BY ")) groupSQL.append(",");
	        	groupSQL.append(tableName+"."+columnName);
	        	if(needView)
	        	{
	                if (!groupSQL.toString().equals(" GROUP BY ")) groupSQL.append(",");
	                String neCovertString = rpsql.ifnull()+"("+mapView+".displayname,"+tableName+"."+columnName+")";
	                groupSQL.append(neCovertString);
	                //为了在做表排序时能和正确的分组做比较
	                if(null!= sortSQL){
	                    sortSQL = ReportUtil.replaceString(sortSQL, tableName+"."+columnName, neCovertString);		                
	                }
	        	}
	        }
	        if(needView)
	        {
	        	tableNum ++;
	        }
	     }
	    }
	     //时间过滤条件
	     String strTimeFilter=ReportUtil.getTimeFilter(this.tagMgr);
	     // Ungrouped detail rows are always ordered by COLLECTTIME last, or by COLLECTTIME alone
	     // when the sort text is blank. A null sortSQL, as used by the count queries, adds no
	     // ordering.
	     if(null!=sortSQL){
	        if(!needGroup){
	    	   if(sortSQL.indexOf("COLLECTTIME")<0){
	    		   if(sortSQL.trim().length()==0){
	    			   sortSQL=" order by COLLECTTIME";
	    		   }
	    		   else{
	    			   sortSQL=sortSQL+" ,COLLECTTIME";
	    		   }
	    	   }		            		  
	        }		                 
	     }
	     
	    //indexColumns 是用来显示指标值的
	        if(null==indexColumns || indexColumns.isEmpty() )
	        {
	        	// Without measure columns the trailing comma from the last key column is stripped,
	        	// so the select list ends cleanly before FROM.
	        	String tmpSQL = sqlstatement.toString().trim();
	        	if(tmpSQL.endsWith(","))
	        	{
	        		tmpSQL = tmpSQL.substring(0, tmpSQL.length()-1);
	        	}
	            sqlstatement = new StringBuffer(tmpSQL);
	        }
	        else
	        {
	        	// The incomplete and credibility columns each end with ", ", so the measure
	        	// columns can follow them directly.
	        	sqlstatement=addSelectICIndication(sqlstatement, props, needGroup,forGraphSign);//处理信任度
	            for (int i = 0; i < indexColumns.size(); i++) {
	              if (i > 0) sqlstatement.append(",");
	              UPMColumn column = (UPMColumn) indexColumns.elementAt(i);
	              // Grouped queries average each measure through the AVG function. The aliases c0,
	              // c1, ... keep the names in the SQL short, while props holds the real measure
	              // names.
	              if (needGroup) {
	            	  sqlstatement.append(MeasurementInfoKit.getInstance().getReportSQL(jobgroupID,column.getName(),"AVG",cmiService,tableName));
	              }
	              else
	            	  sqlstatement.append(MeasurementInfoKit.getInstance().getReportSQL(jobgroupID,column.getName(),null,cmiService,tableName));
	              sqlstatement.append(" c" + i);
	              props.add(column.getName());
	            }
	        }
	    
 	// The single-type MO filter is added only for plain data sources without group objects;
 	// combine and group reports filter inside their own views.
 	StringBuffer strFilterMOSQL = new StringBuffer("");
 	DataSource ds = DataSourceUtil.getDataSource((int)jobgroupID);
 	// The data source is fetched again here instead of using the dataSource field.
 	if(!ds.getMeasurementType().isCombine() && !this.existsGroupObject && netype!= null)
 	{
 		String filterview =(String)_hMOFilterMaps.get(netype);
 		strTableNameSQL.append(","+ filterview);
 		if(!strFilterMOSQL.toString().equals(""))  strFilterMOSQL.append(" OR ");
 		if(netype.equals(neType) || netype.equalsIgnoreCase("NE"))
 		{
 			strFilterMOSQL.append(filterview+".name="+tableName+".NENAME");
 		}
 		else
 		{  
	    	String index = MeasurementInfoKit.getInstance().getIndexColumnByItem(jobgroupID,netype);
	    	
	    	String name = tableName+".NENAME" ;
			int no = Integer.parseInt(index.substring("INDEX".length()));
			if(RPSQL.databasetype==2){
				//CONCAT(tablename.NENAME,'$$',tablename.INDEX0,...)
				name = "CONCAT(" +tableName+".NENAME";
				for(int i=0;i<=no;i++){
					name = name + ","+"'$$',"+tableName+".INDEX"+i;
				}
				name = name+")";
				
			}
			else{
				for(int i=0;i<=no;i++){
					name = name + "||'$$'||"+tableName+".INDEX"+i;
				}
			}
			strFilterMOSQL.append(filterview+".name="+name);
 		}
 		
 	}
	    
	    //时间过滤条件+指标过滤条件+名称过滤条件
	    sqlstatement.append(" FROM "+strTableNameSQL+" WHERE "+strTimeFilter);

	    // The WHERE clause always starts with the time filter. The index filter, the display-name
	    // joins and the MO filter follow, each joined by AND and skipped when empty.
	    if(filterIndex !=null && !filterIndex.equals("") ) {
	      sqlstatement.append(" AND "+filterIndex);
	    }
	    //名称过滤条件
	    if(!strWhereDisplayNameSQL.toString().equals("")) sqlstatement.append(" AND ("+strWhereDisplayNameSQL+")");
	    
	    //Filter for MO
	    if(!strFilterMOSQL.toString().equals(""))
		{
	    	sqlstatement.append(" AND ("+strFilterMOSQL+")");
		}
	    
	    // GROUP BY is emitted only when at least one key column added a grouping expression.
	    if(needGroup) {
	    	if(!groupSQL.toString().equals(" GROUP BY "))
	    		sqlstatement.append(" "+groupSQL);
	    }
	    // A bare "order by", left when no sort column applied in grouped mode, is dropped; queries
	    // without key columns are never sorted.
	    if (sortSQL != null && !sortSQL.equals("") && keyColumns.size()>0) {
	    	if(sortSQL.trim().equals("order by"))
	    	{
	    		// 确保对于不存在排序字段的时候不进行排序的处理
	    	}
	    	else
	    	{
	    		sqlstatement.append(" "+sortSQL);
	    	}
	    }
	    // Returns {SQL text, String[] of result keys}; callers pass the keys to
	    // DBUtils.getInformation.
	    Object[] ret = new Object[2];
	    ret[0] = sqlstatement.toString();
	    String [] strprops = new String[props.size()];
	    for(int i=0;i<props.size();i++){
	    	strprops[i]=(String)props.get(i);
	    }
	    CommonLogUtil.info("ReportService", "ReportService", "getSQLStatement1", "sql:"+sqlstatement);
	    ret[1] = strprops;
	    
	    return  ret;
    }
	

	/**
	 * 对于数据源采集表中带有incomplete的信息,加入incomplete列,
	 * 如果支持信任度,那么加入信任度列
	 */
	private StringBuffer addSelectICIndication(StringBuffer sql,List property,boolean needSum,boolean forGraph)
	{
		
		// Chart queries never get these columns. Incomplete is shown only for ungrouped rows,
		// defaulting to '0'. Credibility defaults to 100 and is averaged when grouped.
		if(false == forGraph){
			//show incomplete
			if(IncompleteUtil.isSupportIncomplete(dataSource,tableModule.strTimeGranurity, mapTagForIC) && false ==needSum)
			{
		    	// These markers make the extra columns visible to callers through
		    	// getReportExtraInfo.
		    	mapExtraInfo.put("INCOMPLETE:1","INCOMPLETE:1");
		    	property.add("INCOMPLETE");
				sql.append(rpsql.ifnull()+"("+tableName+"."+"INCOMPLETE"+", '0') incomplete, ");
			}
			
			//show credibility
			if(IncompleteUtil.isSupportCredibility(dataSource,tableModule.strTimeGranurity, mapTagForIC))
			{
				mapExtraInfo.put("CREDIBILITY:1","CREDIBILITY:1");
				property.add("CREDIBILITY");
				if(false == needSum )
					sql.append(rpsql.ifnull()+"("+tableName+"."+"CREDIBILITY"+", 100) credibility, ");
				else
				{
					//分组后信任度为平均值
					sql.append("AVG("+rpsql.ifnull()+"("+tableName+"."+"CREDIBILITY"+", 100)) credibility, ");
				}
			}
		}
		

		return sql;
	}
	
	private void reset()
	{
		column2NameTemplate.clear();
	}
 
    /**
     * Returns the SQL value to join against a mapping table's name. A column with a "$$" template
     * is rebuilt from its parts. For example, the template "A=x$$B=y" gives
     * T.<colA>||'$$'||T.<colB>, or CONCAT(T.<colA>,'$$',T.<colB>) on type 2.
     */
    private String getCorrespondingName(String columnName){
    	String nameTemplate = (String)column2NameTemplate.get(columnName.toUpperCase());
		//如果名称模板中没有$$，那么表示他是一个真实的，并没有携带着任何的标识符
		if(nameTemplate == null || nameTemplate!=null && nameTemplate.indexOf("$$")==-1)
		{
			// Without a template, or with a single-part one, the plain physical column is used.
			return tableName+"."+getNECollumnName(columnName);
		}
		else{
			StringBuffer ret = new StringBuffer();
			// StringTokenizer treats each '$' as a delimiter, so "$$" splits into the parts, and
			// "=" separates each part's index name from its value.
			StringTokenizer st = new StringTokenizer(nameTemplate,"$$");
			int count = st.countTokens();
            if(RPSQL.databasetype==2)
            {
            	ret.append("CONCAT(");
				while(st.hasMoreTokens())
				{
					String index = st.nextToken();
					StringTokenizer st1 = new StringTokenizer(index,"=");
					String indexName = st1.nextToken();//获取到指标的名称
					
					String tmpCollumnName=getNECollumnName(indexName);
					ret.append(tableName+"."+tmpCollumnName);
					if(--count>0)
					{
						ret.append(",'$$',");
					}
				}
				ret.append(")");
            }
            else
            {
            	while(st.hasMoreTokens())
				{
					String index = st.nextToken();
					StringTokenizer st1 = new StringTokenizer(index,"=");
					String indexName = st1.nextToken();
					// 如果这个报错的话，那么指标的名称定义出现了问题
					CommonLogUtil.info("ReportService", "ReportService", "ReportService", "indexName: "+indexName);
					String tmpCollumnName=getNECollumnName(indexName);
					if(tmpCollumnName==null)
					{
						CommonLogUtil.error("ReportService", "ReportService", "ReportService", "tmpCollumnName==null,nameTemplate: "+nameTemplate);
					}
					ret.append(tableName+"."+tmpCollumnName);
					if(--count>0)
					{
						ret.append("||'$$'||");
					}
				}
            }
			return ret.toString();
		}
    }
	/**
	 * Case-insensitive on NENAME; the UPMColumn overload below compares case-sensitively.
	 */
	private String getNECollumnName(String name)
	{
		if(name.equalsIgnoreCase("NENAME"))
		{
			return  "NENAME";
		}
		else
		{
			return MeasurementInfoKit.getInstance().getIndexColumnByItem(jobgroupID,name);
		}
	}
	
	//按名称模板将name标准化,只保留各项的值
	private String nomalizeName(String columnName,String name){
		// Keeps only the values of a compound name: "A=x$$B=y" becomes "x$$y", and a part without
		// "=" is kept as it is. Names without a "$$" template are returned unchanged.
		String nameTemplate = (String)column2NameTemplate.get(columnName);
		if(nameTemplate == null || nameTemplate!=null && nameTemplate.indexOf("$$")==-1)
		{
			return name;
		}
		else
		{
			StringTokenizer st = new StringTokenizer(name,"$$");
			StringBuffer ret = new StringBuffer();
			int count = st.countTokens();
			while(st.hasMoreTokens())
			{
				String index = st.nextToken();
				StringTokenizer st1 = new StringTokenizer(index,"=");
				if(st1.hasMoreTokens()){
					String tmpStr = st1.nextToken();//指标名称
					if(st1.hasMoreTokens())
					{
						String indexValue = st1.nextToken();
						ret.append(indexValue);
					}
					else{
						ret.append(tmpStr);
					}
				}
				
				if(--count>0)
				{
					ret.append("$$");
				}
			}
			return ret.toString();
		}
	}
	
	/**
	 *通过动态生成的Mapping View来得到name和displayname的对应关系
	 * @param collumnname_t
	 * @return Mapping View的名称,出错时返回null
	 */
	private String getMONameMappingView(String collumnname_t)
	{
		// Looks for a mapping view in three places: a ready view from the topology API, then this
		// instance's cache, and only then a new temporary table. NENAME is resolved under the
		// report's NE type.
		try
		{		
			String collumnname="";
			if(collumnname_t.equals("NENAME"))
			{
				collumnname=neType;
			}
			else
			{
				collumnname=collumnname_t;
			}
			
			String mapView = topoAPI.getMappingView(jobgroupID, collumnname);
			if(mapView != null){
				return mapView;
			}
	
			mapView = (String)_hNameDisplayView.get(collumnname);
			if(mapView != null)
				return mapView;
			
			// All names of the type, plus the names of group objects of that type, so that group
			// objects also get display names.
			List allnenames= topoAPI.getAllNamesFromDataSource(jobgroupID, collumnname);
			if(allnenames !=null)
			{
				if(collumnname.equals(neType))
				{
					allnenames.addAll(topoAPI.getAllNamesOfGroupObject(jobgroupID, "NE"));
				}
				else
				{
					//need to combine the child group
					allnenames.addAll(topoAPI.getAllNamesOfGroupObject(jobgroupID, collumnname));
				}
			}
			// With no names the temporary table is still created, empty; the mapped queries then
			// use the fallback raw values.
			if(allnenames==null || (allnenames!=null && allnenames.size()==0) )
			{
				allnenames= new ArrayList();
			}
			
			Vector vnenames = new Vector();
			for(int i=0;i<allnenames.size();i++){
				//从中解析出名称的模板
				NamePair namepair = (NamePair)allnenames.get(i);
				//以第一个为模板进行标准化各个项
				if(i==0){
					// The first entry's raw name becomes the column's template, and all entries
					// are normalized against it.
					String nameTemplate = namepair.name;
					if(nameTemplate!=null){
						column2NameTemplate.put(collumnname_t.toUpperCase(), nameTemplate);
					}
				}
				// vnenames alternates name and display name, for example [x$$y, "Cell A", x$$z,
				// "Cell B"]. A name already in the list is logged as a duplicate and skipped.
				String name = nomalizeName(collumnname_t.toUpperCase(), namepair.name);
				if(!vnenames.contains(name))//如果这个列在列表中不存在 
				{
					vnenames.add(name);
					// convert displayname to store charset
					String displayName=EncodingPolicy.doStoreConvert(namepair.displayName);
					vnenames.add(displayName);
					if(PMContext.REPORT_DEBUG)
					{
						CommonLogUtil.info("ReportService", "ReportService", "getMONameMappingView", "name: "+name);
						CommonLogUtil.info("ReportService", "ReportService", "getMONameMappingView", "display name: "+displayName);
					}
				}
				else
				{
					CommonLogUtil.error("ReportService", "ReportService", "getMONameMappingView", "duplicated name: "+name);
				}
			}
			// Each mapping table gets a fresh sequence number and is recorded for
			// dropTemplateViews. A failure returns null, and the caller then selects the raw
			// column only.
			int tab_seq = DBUtils.getTableSeq();
	
			String temp_table = "TEMP_INSERT_"+tab_seq;
		    
			rpsql.createTempTableWithDisplayName(temp_table,vnenames);
			
			_hNameDisplayView.put(collumnname , temp_table);
			_vTemplateViews.add(temp_table);
			
			return temp_table;
		}catch(Exception ex)
		{
			CommonLogUtil.error("ReportService", "ReportService", "getMONameMappingView", ex);
		}
		return null;
	}
	
	private String getNECollumnName(UPMColumn column)
	{
		if(column.getName().equals("NENAME"))
		{
			return  "NENAME";
		}
		else
		{
			return MeasurementInfoKit.getInstance().getIndexColumnByItem(jobgroupID,column.getName());
		}
	}
	
	//根据所选的时间粒度的不同，确定所使用的Table类型
	private void intialTableAndTimeColumns()
    {
    	// The granularity picks both the source table and the truncation that TIMESPAN uses: J, H
    	// and B truncate to day, D to month and M to year.
    	String granularity  = this.reportParams.getGranularity();
		
		tableName = "UPM_";
		// The collect time is shifted by the GMT offset before any truncation, so grouping follows
		// the report's time zone.
		_strCollectTimeCollumn = RPSQL.dateAddByMinute("COLLECTTIME",minuteOffset);
		timeColumn = "";
		if(granularity.equalsIgnoreCase("J"))
		{
			tableName = dataSource.getDataTables().getTable(TableMapping.TABLE_RAW);
			// J reads the finest table that the data source's collection interval supports. For
			// example, 15 reads the raw table, 60 reads the day table and 1440 reads the month
			// table.
			if(dataSource.getGranularity()>=60 && dataSource.getGranularity()<1440)
			{
				tableName = dataSource.getDataTables().getTable(TableMapping.TABLE_DAY);
			}
			else
			{
				if(dataSource.getGranularity()>=1440)
				{
					tableName = dataSource.getDataTables().getTable(TableMapping.TABLE_MONTH);
				}
			}
			timeColumn = rpsql.truncate(_strCollectTimeCollumn,"DD");
		}
		else if(granularity.equalsIgnoreCase("H"))
		{
			tableName = dataSource.getDataTables().getTable(TableMapping.TABLE_DAY);
			timeColumn = rpsql.truncate(_strCollectTimeCollumn,"DD");
		}
		else if(granularity.equalsIgnoreCase("D"))
		{
			tableName = dataSource.getDataTables().getTable(TableMapping.TABLE_MONTH);
			timeColumn = rpsql.truncate(_strCollectTimeCollumn,"MM");
		}
		else if(granularity.equalsIgnoreCase("M"))
		{
			tableName = dataSource.getDataTables().getTable(TableMapping.TABLE_YEAR);
			timeColumn = rpsql.truncate(_strCollectTimeCollumn,"YYYY");
		}
		else if(granularity.equalsIgnoreCase("B"))
		{
			tableName = dataSource.getDataTables().getTable(TableMapping.TABLE_BUSY);
			timeColumn = rpsql.truncate(_strCollectTimeCollumn,"DD");
		}
		else
		{
			CommonLogUtil.error("ReportService", "ReportService", "intialTableAndTimeColumns", "invalid granularity:"+granularity);
		}
    }
	private boolean needSQLGroup(Vector keyColumns)
	{
		boolean btimes = false;
		boolean bnename = false;
		int keyNums = 0;
		// No key columns means no grouping at all.
		if(keyColumns == null || (keyColumns!= null && keyColumns.size()==0))
		{
			CommonLogUtil.info("ReportService", "ReportService", "needSQLGroup", "NeedSQLGroup: KeyColumns is null, so return ");
			return false;
		}
		CommonLogUtil.debug("ReportService", "ReportService", "needSQLGroup", "keyColumns:"+keyColumns);
		for(int i=0;i<keyColumns.size();i++){
			UPMColumn column = (UPMColumn)keyColumns.elementAt(i);
			
			if(column._iColumnType == 3)
				btimes = true;
			
			if(column._iColumnType==1 && !column.getName().equalsIgnoreCase("NENAME"))
				keyNums++;
			
			if(column._iColumnType==1 && column.getName().equalsIgnoreCase("NENAME"))
				bnename = true;
		}
		// With both collect time and NENAME present, grouping is needed only when fewer index
		// columns than the source's key columns are shown. For example, two source keys and one
		// shown index give 1 < 2, so grouping is needed.
		if(btimes && bnename)
		{
			List keys =  MeasurementInfoKit.getInstance().getKeyColumns(jobgroupID);
			if(keys == null)
			{
				CommonLogUtil.info("ReportService", "ReportService", "needSQLGroup", "the Return of getKeyColumns of "+jobgroupID+ " is Null");
				keys = new ArrayList();
			}
			// A null key list is treated as empty, so keyNums < 0 is never true and no grouping is
			// done.
			if(keyNums<keys.size()) return true;
			else return false;
     	}
		else
		{
			return true;
		}
	}

	/**
	 * Turns tag column names into typed UPMColumns: 3 for COLLECTTIME, 2 for TIMESPAN, and 1 for
	 * NENAME or any index item, which carries its display name. Measurement items get 4. Names
	 * matching none of these are logged and left out of the result.
	 */
	private Vector convertColumns(Vector names)
	{
		Vector ret = new Vector();
		List indexItems = MeasurementInfoKit.getInstance().getIndexItemsByJobgroup(jobgroupID);
		ArrayList indexNames = new ArrayList();
		Hashtable indexDisplayNameMapping = new Hashtable();
		for(int i=0;i<indexItems.size();i++)
		{
			NamePair namePair = (NamePair)indexItems.get(i);
			indexNames.add(namePair.name);
			indexDisplayNameMapping.put(namePair.name, namePair.toString());
		}
		
		for(int i=0;i<names.size();i++){
			String columnName = (String)names.elementAt(i);

			UPMColumn column = null; 
			if(columnName.equals("COLLECTTIME"))
			{
				column = new UPMColumn(jobgroupID,(String)names.elementAt(i), 3);
			}
			else if(columnName.equals("TIMESPAN"))
			{
				column = new UPMColumn(jobgroupID,(String)names.elementAt(i), 2);
			}
			else if(columnName.equals("NENAME"))
			{
				column =new UPMColumn(jobgroupID,(String)names.elementAt(i), 1);
			}
			else if(indexNames.contains(columnName))
			{
				column = new UPMColumn(jobgroupID,(String)names.elementAt(i),(String)indexDisplayNameMapping.get(columnName), 1);
			}
			else
			{
				MeasurementItem measureItem = MeasurementInfoKit.getInstance().getMeasurementItemByName(jobgroupID, (String)names.elementAt(i)  );
				if(measureItem!= null)
				{
					column = new UPMColumn(jobgroupID,(String)names.elementAt(i),measureItem.getNamePair().toString() , 4);
				}
				if(column == null)
				{
					CommonLogUtil.error("ReportService", "ReportService", "convertColumns", columnName+","+"column == null");
					continue;
				}
			}
			ret.addElement(column);
		}
		return ret;
	}
	private List constructFilterMOViews()throws Exception
	{
		String allNEs = tagMgr.getFirstTagValue("MO_ALL_NES");
		Hashtable hjobNENames = null;
		if(allNEs==null || !allNEs.equalsIgnoreCase("true") )
		{
			List toponenames = null;
			String topoName = tagMgr.getFirstTagValue("MO_TOPONAME");
			if(topoName == null)
			{
				CommonLogUtil.info("ReportService", "ReportService", "constructFilterMOViews", "TopoName is Null");
			    return null;
			}
			Map topoInfos = MeasurementInfoKit.getInstance().getTopoInfoByJobgroup(jobgroupID);

			// The topology list for the chosen topology name is found through a NamePair with a
			// null display name.
			toponenames = (List)topoInfos.get(new NamePair(topoName, null));
			//根据不同的MO种类进行过滤
			Vector moMinNeTypes = tagMgr.getTagValue("MO_MIN_NETYPE");
			ArrayList nenamesViews = new ArrayList();
			hjobNENames = new Hashtable();
			for(int i=0;i<moMinNeTypes.size();i++){
				String moMinNeType = (String)moMinNeTypes.elementAt(i);
				// Each MO_MIN_NETYPE value is also a tag name; that tag's values are the objects
				// selected for the type.
				List moNames = tagMgr.getTagValue(moMinNeType);//所选NENAMES or SelfDefined Filter
				//首先判断此网元类型是不是某NEType对象的子对象
				boolean bparentNe= false;
				// The type counts as a parent when it matches any topology entry except the last
				// one.
				for(int f=0; f < toponenames.size()-1; f++){
					if(toponenames.get(f).equals(moMinNeType)){
						bparentNe = true;
						break;
					}
				}
				//如果是某个NEType的子对象,那么就根据拓扑的父对应关系来进行过滤
				if(bparentNe){
					// For a parent type the topology API may return SQL for the matching child
					// names. Otherwise every name of the report's NE type is used as the filter.
					String nameview = topoAPI.getNeNamesSql(jobgroupID,neType,moMinNeType,moNames);
					if(nameview != null){
						nenamesViews.add(nameview);
					}else{
						List jobmoNames= new ArrayList();
						for(int k=0;k<moNames.size();k++){
							jobmoNames = CommonUtil.mergeList(jobmoNames, topoAPI.getAllNamesFromDataSource(jobgroupID, neType)); 
						}
	
						List names = null;
						names = (List)hjobNENames.get(neType);
						names = CommonUtil.mergeList(names,jobmoNames);
						hjobNENames.put(neType,names);
					}
				}else{
					// For other types the selected names themselves become the filter list, merged
					// with any names already gathered for that type.
					List listmos = new ArrayList();
					for(int k=0;k<moNames.size();k++){
						listmos.add(new NamePair((String)moNames.get(k),null));
					}
					listmos = CommonUtil.mergeList((List)hjobNENames.get(moMinNeType),listmos);
					hjobNENames.put(moMinNeType,listmos);
				}
			}
			// One temporary name table is made per NE type, under the name TEMP_VIEW_<seq>, and
			// recorded in _hMOFilterMaps.
			for(Enumeration e = hjobNENames.keys(); e.hasMoreElements(); )
			{
				String netype = (String)e.nextElement();
				List names =(List)hjobNENames.get(netype);
				int tableseq = DBUtils.getTableSeq();
				String tmpviewname = "TEMP_VIEW_" + tableseq;
				Vector strobjnames = new Vector();
				for(int k=0; k<names.size(); k++)
				{
					NamePair ttt = (NamePair)names.get(k);
					strobjnames.add(ttt.name);
				}
				if(netype.equals(neType)) {
					String tmpviewname1 ="";
					// When topology SQL views were collected, the report NE type's table takes a
					// second sequence name, and that name is added to _vTemplateViews.
					if(nenamesViews.size()>0){
						tmpviewname1 = "TEMP_VIEW_" + DBUtils.getTableSeq();
						_vTemplateViews.add(tmpviewname1);
					}else{
						tmpviewname1 = tmpviewname;
					}
					rpsql.createTempTable(tmpviewname1, strobjnames);
					_hMOFilterMaps.put(netype,tmpviewname1);
				}else{
					rpsql.createTempTable(tmpviewname, strobjnames);
					_hMOFilterMaps.put(netype,tmpviewname);
				}
			}
			
		}
		// Returns every gathered NamePair, or null when all NEs are selected or no topology name
		// is set; the constructor does not use the result.
		List result = null;
		if(hjobNENames!=null)
		{
			result = new ArrayList();
			for(Enumeration e = hjobNENames.keys(); e.hasMoreElements(); )
			{
				String netype = (String)e.nextElement();
				List names = (List)hjobNENames.get(netype);
				result.addAll(names);
			}
		}
		return  result;
	}
	   
	//针对指标来进行过滤的条件
	private String getFilterIndexSQL()
	{
		StringBuffer strIndexFilter = new StringBuffer();
		String filterIndex = tagMgr.getFirstTagValue("FILTER_INDEX");
		if(filterIndex == null)
			filterIndex="FALSE";
		// Builds " ( <sql0> <alg0> <val0> <logic1> <sql1> <alg1> <val1> ... ) " from the numbered
		// FILTER_* tags, stopping at the first incomplete set. The first condition's logic tag is
		// not used. For example, ">" 10 then AND "<" 5 gives " ( s0 > 10 AND s1 < 5 ) ".
		if(filterIndex.equalsIgnoreCase("TRUE"))
		{
			int filterNum = 0;
			int tagNum = 0;
			strIndexFilter.append(" (");
			while(true)
			{
				
				String filterLogic = tagMgr.getFirstTagValue("FILTER_LOGIC"+tagNum);
				String filterIndexes = tagMgr.getFirstTagValue("FILTER_INDEX"+tagNum);
				String filterAlg = tagMgr.getFirstTagValue("FILTER_ALG"+tagNum);
				String filterValue = tagMgr.getFirstTagValue("FILTER_VALUE"+tagNum);
				
				// All four tags of a number must be present; a missing one ends the scan, even if
				// higher numbers exist.
				if(filterLogic == null || filterIndexes==null || filterAlg==null || filterValue==null)
				{
					break;
				}
				tagNum++;
				String indexSQL = MeasurementInfoKit.getInstance().getReportSQL(jobgroupID,filterIndexes,null,cmiService,tableName);
				if(indexSQL == null)
				{
					CommonLogUtil.info("ReportService", "ReportService", "getFilterIndexSQL", "the Index SQL of "+filterIndexes+" is Null");
				}
				else
				{
					// Indexes without SQL are skipped, so logic is added only between conditions
					// that were actually appended.
					if(filterNum>0)
					{
						strIndexFilter.append(" "+filterLogic+" "+indexSQL+" "+filterAlg+" "+filterValue);
					}
					else
					{
						strIndexFilter.append(" "+indexSQL+" "+filterAlg+" "+filterValue);
					}
					filterNum++;
				}
			}
			strIndexFilter.append(" ) ");
			// When filtering is off, the empty buffer is returned; when no condition resolved, an
			// empty string is returned in place of " (  ) ".
			if(filterNum==0) return "";
		}
		return strIndexFilter.toString();
	}
	private String 
	getSortIndexSQL(boolean needGroup, String function,Vector groupItem)
	{
		// Sort columns and directions are paired by position, so SORT_ORDER needs at least as many
		// entries as SORT_COLUMN.
		Vector sortColumns = tagMgr.getTagObjs("SORT_COLUMN");
		Vector sortDirections = tagMgr.getTagObjs("SORT_ORDER");
		if(sortColumns ==null || (sortColumns!=null && sortColumns.size()==0))
		{
			return "";
		}
		
		String orderBySQL = " order by ";
		for(int i=0;i<sortColumns.size();i++){
			String sortColumn = (String)sortColumns.elementAt(i);
			String sortDirection = (String)sortDirections.elementAt(i);
			String indexColumn =MeasurementInfoKit.getInstance().getIndexColumnByItem(jobgroupID, sortColumn ) ;
			String subOrderSQL = "";
			// Ungrouped sorting uses COLLECTTIME, the TIMESPAN expression, the NENAME column, the
			// index column, or the measure's report SQL, in that order of checks.
			if(!needGroup)
			{
				if(sortColumn.equals("COLLECTTIME")){
					subOrderSQL = " COLLECTTIME "+sortDirection;
				}
				else if(sortColumn.equalsIgnoreCase("TIMESPAN")){
					subOrderSQL = " "+timeColumn+" "+sortDirection;
				}	
				else if(sortColumn.equalsIgnoreCase("NENAME")){
					subOrderSQL = " "+tableName+".NENAME "+" "+sortDirection;
				}
				else if(indexColumn != null)
					subOrderSQL = " "+tableName+"."+indexColumn+" "+sortDirection;
				else{
					subOrderSQL = " "+MeasurementInfoKit.getInstance().getReportSQL(jobgroupID,sortColumn,null,cmiService,tableName)+" "+sortDirection;
				}
			}
			else
			{
				//分组时,排序字段必须存在于分组字段或指标列中
				if(RPSQL.databasetype!=2)
				{
					// When grouped, and the database type is not 2, a column sorts only if it is a
					// group column or a shown measure; measures sort by their averaged report SQL.
					// On type 2 nothing is added.
					if(indexColumn != null)
					{
						if(groupItem != null && ReportUtil.isItemExist(sortColumn,groupItem))
							subOrderSQL = " "+ MeasurementInfoKit.getInstance().getIndexColumnByItem(jobgroupID, sortColumn ) + " "+sortDirection;
					}
					else if(ReportUtil.isItemExist(sortColumn,groupItem) || ReportUtil.isItemExist(sortColumn,tableModule.vIndexColumns))
					{
						if(!sortColumn.equals("COLLECTTIME") && !sortColumn.equalsIgnoreCase("TIMESPAN") && !sortColumn.equalsIgnoreCase("NENAME") )
						{
							subOrderSQL = " "+MeasurementInfoKit.getInstance().getReportSQL(jobgroupID,sortColumn,"avg",cmiService,tableName)+" "+sortDirection;
						}
						else if(sortColumn.equals("COLLECTTIME"))
						   subOrderSQL = " COLLECTTIME  "+sortDirection;
			    		else if(sortColumn.equalsIgnoreCase("TIMESPAN")){
							subOrderSQL = " "+timeColumn+" "+sortDirection;
						}	
						else if(sortColumn.equalsIgnoreCase("NENAME")){
							subOrderSQL = " "+tableName+".NENAME "+" "+sortDirection;
						}
						else if(indexColumn != null)
			    			subOrderSQL = " "+tableName+"."+indexColumn+" "+sortDirection;
					}
				}
			}
			// A comma is added only after a non-empty part that is not the last one. The trailing
			// comma trimmed below covers skipped last parts, as in "order by  T.NENAME  ASC,".
			if(i<sortColumns.size()-1 && ! subOrderSQL.equals("")) subOrderSQL += ", ";
			orderBySQL += subOrderSQL;
		}
		// The result is never null. When every column was skipped it is "order by", which
		// getSQLStatement1 leaves out.
		if(orderBySQL!= null && !orderBySQL.equals(""))
		{
			orderBySQL = orderBySQL.trim();
			if(orderBySQL.endsWith(",")) orderBySQL = orderBySQL.substring(0, orderBySQL.length()-1);
		}
		return orderBySQL;
	}
	
	private int getDisplayNum()
	{
		// The row limit applies only when the table is shown. A missing or non-numeric
		// SORT_DISPLAY_ROWS is logged and treated as unlimited.
		if(tagMgr.getFirstTagValue("DISPLAY_TABLE").equalsIgnoreCase("TRUE"))
		{
	    	String displayNum = tagMgr.getFirstTagValue("SORT_DISPLAY_ROWS");
			try{
				return Integer.parseInt(displayNum);
			}
			catch(Exception ex)
			{
				CommonLogUtil.error("ReportService", "ReportService", "getDisplayNum", ex);
			}
		}
		//不限制
		return Integer.MAX_VALUE;
	}
    /**
     *取得Top值,用于判断是否启用分页
     */
    private int getTopValue()
    {
    	// Returns 0 when the tag is missing or not a number; callers take 0 to mean no top-N
    	// limit, which allows paging.
    	String displayNum = tagMgr.getFirstTagValue("SORT_DISPLAY_ROWS");
		try{
			return Integer.parseInt(displayNum);
		}
		catch(Exception ex)
		{
			CommonLogUtil.error("ReportService", "ReportService", "getTopValue", ex);
		}
		return 0;
    }
	/**
	 * 停止报表服务,释放临时表
	 */
	@Override
	public void stopSerice()
	{
		// Drops the mapping and filter tables held by rpsql; the views queued for
		// ReportResourceCleaner are not touched here.
		dropTemplateViews();
	}
	
	/**
	 * Synchronized so that stopSerice and the end of displayReport do not drop the same temporary
	 * tables at the same time.
	 */
	private synchronized void dropTemplateViews() {
		//删除所有的虚拟表
	    rpsql.dropTempTable();
	    _vTemplateTables.clear();
	    _vTemplateViews.clear();
	}

}
