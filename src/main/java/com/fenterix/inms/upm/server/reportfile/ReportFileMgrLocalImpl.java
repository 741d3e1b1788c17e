/*
 * Keeps rows of the upm_REPORTFILE table in step with report files stored under
 * PMConfMgr.WebNMSRootDir. Read methods build SQL from a store id and an optional time range,
 * fetch rows through DBUtils.getInformation as Hashtables keyed by the property names, and map
 * each row to a ReportFile or ReportTemplate. They log or print failures instead of throwing.
 * Write methods take ids from getNextSequence and quote values with sqlText and sqlNumber.
 * Deletion runs from a template to its type ids, then to their file rows, then to
 * deleteReportFile, which removes the matching files on disk and then the row.
 */
package com.fenterix.inms.upm.server.reportfile;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.reportfile.entities.ReportFile;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.inms.upm.server.reporttemplate.ReportTemplateMgrLocalImpl;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.RPSQL;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.jsp.util.EncodingPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ReportFileMgrLocalImpl {

	/**
	 * Renders Calendar values as SQL date expressions in a given time zone; one instance is shared
	 * by every call on this object.
	 */
	RPSQL rpSQL=new RPSQL();

	public ReportFileMgrLocalImpl() {
	}

	/**
	 * Returns the newest rt_type 1 row for the store id; REPORT_TIME descending puts it at index
	 * 0. Returns null when the query throws or finds no rows.
	 */
	public ReportFile getLastReportFilesOfTemp(String tempid) {
		// Rows are read back under these names, which line up by position with the select list, so
		// rt_status arrives as STATUS and rt_type as TYPE.
		String[] properties = { "ID", "STORE_ID", "REPORT_NAME",
				"REPORT_TIME", "CREATE_TIME", "FILE_NAME", "STATUS",
				"FILE_AMOUNT", "TYPE", "EXTRA_INFO" };

		String sql = "";

		// set the query condiction
		Vector vResult = new Vector();
		try {
			// sqlNumber throws NumberFormatException for a non-numeric id; the catch below then
			// leaves vResult empty, so the method returns null. A null id gives "STORE_ID = null",
			// which SQL never holds true.
			sql = "select  ID,STORE_ID,REPORT_NAME,REPORT_TIME,CREATE_TIME,FILE_NAME,rt_status,FILE_AMOUNT,rt_type, EXTRA_INFO from upm_REPORTFILE where rt_type =1 and  STORE_ID = "
					+ sqlNumber(tempid) + " order by REPORT_TIME desc";
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			CommonLogUtil.error("ReportService", "ReportFileMgrLocalImpl", "getLastReportFilesOfTemp", e);
		}

		if (vResult.size() == 0) {
			return null;
		}

		// Only the first row is mapped. Because of the nested catches, a parse failure leaves the
		// later fields at their defaults, and the partly filled object is still returned.
		ReportFile reportfile = new ReportFile();
		try {
			int i = 0;
			try {
				reportfile.id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("ID"));
				reportfile.Store_Id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("STORE_ID"));
				reportfile.type = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("TYPE"));
				reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
				// Pairs with the doStoreConvert applied when saveReportFile and saveReportObj
				// store the name.
				reportfile.Report_Name = EncodingPolicy
						.ConvertString4SwingDisplay((String) ((Hashtable) vResult.get(i)).get("REPORT_NAME"));
				try {
					// ReportTime
					Object obj = null;
					// A String value must have the form yyyy-mm-dd for java.sql.Date.valueOf,
					// which keeps only the day, so the Calendar holds local midnight. A string
					// with a time part throws IllegalArgumentException; the catch below then
					// leaves both times unset.
					obj = ((Hashtable) vResult.get(i)).get("REPORT_TIME");
					if (obj == null) {
						reportfile.setReport_Time(null);
					} else if (obj instanceof String) {
						// A fresh Calendar is created for each field, so the two times never share
						// one instance.
						reportfile.setReport_Time(Calendar.getInstance());
						reportfile.getReport_Time().setTime(
								java.sql.Date.valueOf(obj.toString()));
					} else {
						reportfile.setReport_Time(Calendar.getInstance());
						reportfile.getReport_Time().setTime(
								((java.util.Date) obj));
					}

					// CreateTime
					obj = ((Hashtable) vResult.get(i)).get("CREATE_TIME");

					// Same three cases as REPORT_TIME. Both times share one try, so a bad
					// REPORT_TIME skips this one entirely.
					if (obj == null) {
						reportfile.setCreate_Time(null);
					} else if (obj instanceof String) {
						reportfile.setCreate_Time(Calendar.getInstance());
						reportfile.getCreate_Time().setTime(
								java.sql.Date.valueOf(obj.toString()));
					} else {
						reportfile.setCreate_Time(Calendar.getInstance());
						reportfile.getCreate_Time().setTime(
								((java.util.Date) obj));
					}

				} catch (Exception e) {
					CommonLogUtil.error("ReportService", "GenerateReportFileService", "getLastReportFilesOfTemp", e);
				}

				reportfile.File_Name = (String) ((Hashtable) vResult.get(i)).get("FILE_NAME");
				reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
				reportfile.Status = (String) ((Hashtable) vResult.get(i)).get("STATUS");
				// Parsed last; if it fails, File_Name, extraInfo and Status are already set and
				// only File_amount keeps its default.
				reportfile.File_amount = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("FILE_AMOUNT"));

			} catch (Exception e) {
				CommonLogUtil.error("ReportService", "GenerateReportFileService", "getLastReportFilesOfTemp", e);
			}

		} catch (Exception e) {
			CommonLogUtil.error("ReportService", "GenerateReportFileService", "getLastReportFilesOfTemp", e);
		}

		return reportfile;
	}

	/**
	 * Lists every row for the store id whatever its rt_type. When both bounds are given, the list
	 * is limited to REPORT_TIME within them; BETWEEN includes both ends. The list is empty when
	 * the query throws.
	 */
	public ArrayList getReportFilesOfTemp(String tempid, Calendar starttime, Calendar endtime) {
		String[] properties = { "ID", "STORE_ID", "REPORT_NAME",
				"REPORT_TIME", "CREATE_TIME", "FILE_NAME", "STATUS",
				"FILE_AMOUNT", "TYPE", "EXTRA_INFO" };

		String sql = "";

		// set the query condiction
		if (starttime == null || endtime == null) {
			sql = "select  ID,STORE_ID,REPORT_NAME,REPORT_TIME,CREATE_TIME,FILE_NAME,rt_status,FILE_AMOUNT,rt_type, EXTRA_INFO from upm_REPORTFILE where STORE_ID = "
					+ sqlNumber(tempid);
		} else {
			String timeZoneId = null;
			// Picks the zone the same way saveReportFile and saveReportObj do when they write
			// REPORT_TIME, so the bounds are compared in the zone the stored values used.
			if (CommonUtil.isGMTBasedMode()) {
				timeZoneId = "GMT";
			} else {
				timeZoneId = TimeZone.getDefault().getID();
			}
			sql = "select  ID,STORE_ID,REPORT_NAME,REPORT_TIME,CREATE_TIME,FILE_NAME,rt_status,FILE_AMOUNT,rt_type, EXTRA_INFO from upm_REPORTFILE where STORE_ID = "
					+ sqlNumber(tempid);
			// There is no order clause, so rows come back in whatever order the database returns
			// them.
			sql += (" and  REPORT_TIME BETWEEN " + rpSQL.to_date(starttime,timeZoneId)
					+ " and " + rpSQL.to_date(endtime,timeZoneId));
		}
		Vector vResult = new Vector();
		try {
			CommonLogUtil.debug("ReportService", "ReportFileMgrLocalImpl", "getReportFilesOfTemp", "sql:"+sql);
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList aReportFile = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportFile reportfile = new ReportFile();
				try {
					reportfile.id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("ID"));
					reportfile.Store_Id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("STORE_ID"));
					reportfile.type = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("TYPE"));
					reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
					reportfile.Report_Name = EncodingPolicy
							.ConvertString4SwingDisplay((String) ((Hashtable) vResult.get(i)).get("REPORT_NAME"));

					try {
						// ReportTime
						Object obj = null;

						obj = ((Hashtable) vResult.get(i)).get("REPORT_TIME");

						if (obj == null) {
							reportfile.setReport_Time(null);

						} else if (obj instanceof String) {
							reportfile.setReport_Time(Calendar.getInstance());
							reportfile.getReport_Time().setTime(
									java.sql.Date.valueOf(obj.toString()));
						} else {
							reportfile.setReport_Time(Calendar.getInstance());
							reportfile.getReport_Time().setTime(
									((java.util.Date) obj));
						}

						// CreateTime
						obj = ((Hashtable) vResult.get(i)).get("CREATE_TIME");

						if (obj == null) {
							reportfile.setCreate_Time(null);
						} else if (obj instanceof String) {
							reportfile.setCreate_Time(Calendar.getInstance());
							reportfile.getCreate_Time().setTime(
									java.sql.Date.valueOf(obj.toString()));
						} else {

							reportfile.setCreate_Time(Calendar.getInstance());
							reportfile.getCreate_Time().setTime(
									((java.util.Date) obj));
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					reportfile.File_Name = (String) ((Hashtable) vResult.get(i)).get("FILE_NAME");
					reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
					reportfile.Status = (String) ((Hashtable) vResult.get(i)).get("STATUS");
					reportfile.File_amount = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("FILE_AMOUNT"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Added outside the per-row try, so a row that fails partway still appears with
				// default fields and the list size equals the row count.
				aReportFile.add(reportfile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aReportFile;
	}

	/**
	 * Lists rows with rt_type 0, which saveReportFile writes for a null tempId, optionally limited
	 * to REPORT_TIME within both bounds. Unlike the other readers, it accepts rows with no usable
	 * STORE_ID.
	 */
	public ArrayList getDyReportFiles(Calendar starttime, Calendar endtime)
	{
		
		String[] properties = { "ID", "STORE_ID", "REPORT_NAME",
				"REPORT_TIME", "CREATE_TIME", "FILE_NAME", "STATUS",
				"FILE_AMOUNT", "TYPE", "EXTRA_INFO" };

		String sql = "";

		//set the query condiction
		if(starttime==null||endtime==null)
		{
			sql = "select  ID,STORE_ID,REPORT_NAME,REPORT_TIME,CREATE_TIME,FILE_NAME,rt_status,FILE_AMOUNT,rt_type, EXTRA_INFO from upm_REPORTFILE where rt_type = 0";
		}
		else
		{
			String timeZoneId = null;
			if (CommonUtil.isGMTBasedMode()) {
				timeZoneId = "GMT";
			} else {
				timeZoneId = TimeZone.getDefault().getID();
			}
			sql = "select  ID,STORE_ID,REPORT_NAME,REPORT_TIME,CREATE_TIME,FILE_NAME,rt_status,FILE_AMOUNT,rt_type, EXTRA_INFO from upm_REPORTFILE where rt_type = 0 ";
			sql += (" and  REPORT_TIME BETWEEN " + rpSQL.to_date(starttime,timeZoneId) + " and " + rpSQL.to_date(endtime,timeZoneId));
		}
		Vector vResult = new Vector();
		try{
			CommonLogUtil.debug("ReportService", "ReportFileMgrLocalImpl", "getDyReportFiles", "sql:"+sql);
			vResult = DBUtils.getInformation(sql, properties);
		}catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList aReportFile = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportFile reportfile = new ReportFile();
				try {
					reportfile.id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("ID"));
					try{
						String store_id = (String) ((Hashtable) vResult.get(i)).get("STORE_ID");
						// A null, empty or literal "null" store id maps to 0, and an unparsable
						// one also falls to 0 through the catch, so the rest of the row still
						// maps.
						if (store_id == null || store_id.length() == 0 || store_id.equalsIgnoreCase("null")) {
							reportfile.Store_Id = 0;
						} else {
							reportfile.Store_Id = Integer.parseInt(store_id);
						}
					}catch (Exception e) {
						e.printStackTrace();
						reportfile.Store_Id = 0;
					}
					reportfile.type = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("TYPE"));
					reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
					reportfile.Report_Name = EncodingPolicy
							.ConvertString4SwingDisplay((String) ((Hashtable) vResult.get(i)).get("REPORT_NAME"));
					
					try {
						// ReportTime
						Object obj = null;
						
						obj = ((Hashtable)vResult.get(i)).get("REPORT_TIME");
						
						if(obj == null){
							reportfile.setReport_Time(null);
							
						}else if(obj instanceof String){
							reportfile.setReport_Time(Calendar.getInstance());
							reportfile.getReport_Time().setTime(java.sql.Date.valueOf(obj.toString()));
						}
						else{
							reportfile.setReport_Time(Calendar.getInstance());
							reportfile.getReport_Time().setTime(((java.util.Date)obj));						
						}
						
						// CreateTime
						obj = ((Hashtable)vResult.get(i)).get("CREATE_TIME");
						
						if(obj == null){
							reportfile.setCreate_Time(null);
						}else if(obj instanceof String){
							reportfile.setCreate_Time(Calendar.getInstance());
							reportfile.getCreate_Time().setTime(java.sql.Date.valueOf(obj.toString()));
						}
						else{
							
							reportfile.setCreate_Time(Calendar.getInstance());
							reportfile.getCreate_Time().setTime(((java.util.Date)obj));						
						}
						
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					reportfile.File_Name = (String) ((Hashtable) vResult.get(i)).get("FILE_NAME");
					reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
					reportfile.Status = (String) ((Hashtable) vResult.get(i)).get("STATUS");
					reportfile.File_amount = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("FILE_AMOUNT"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				aReportFile.add(reportfile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aReportFile;
	}


	/**
	 * Looks up the type ids of the template and deletes the files of each. Returns false only when
	 * that lookup throws; the result of each type deletion is not consulted.
	 */
	public boolean deleteReportFilesOfTemp(String tempID) {
		// get all ReportFilesTypes of the template; 

		String[] props = { "ID" };
		Vector templateTypes = new Vector();
		try {
			String statement = "select id from upm_reporttemplate_type where reporttemp_id = "+sqlNumber(tempID);
			templateTypes = DBUtils.getInformation(statement, props);
		} catch (Exception ex) {
			return false;
		}
		int size = templateTypes.size();
		for (int i=0;i<size;i++) {
			Hashtable temp = (Hashtable)templateTypes.get(i);
			// props[0] is "ID", the key of the only selected column.
			deleteReportFilesOfTempType((String)temp.get(props[0]));
		}
		return true;
	}

	/**
	 * Passes the type id as the store id with no bounds, so every row of that type is listed
	 * whatever its rt_type; each is then deleted by file name. The returned value is false on
	 * every path.
	 */
	public boolean deleteReportFilesOfTempType(String tempTypeID) {
		List reportFilesOfTemp = getReportFilesOfTemp(tempTypeID,null,null);
		int size = reportFilesOfTemp.size();   
		for (int i=0;i<size;i++) {
			ReportFile temp = (ReportFile) reportFilesOfTemp.get(i);
			deleteReportFile(temp.getFile_Name());
		}

		return false;
	}

	/**
	 * filename is relative to WebNMSRootDir. Example: "/reportfiles/dynamic/d1/cpu.html" gives
	 * directory root+"//reportfiles/dynamic/d1" and prefix "cpu", so cpu.html and cpu_-_1.jpg are
	 * deleted but cpu2.html is not. A name with no "/" or no "." after the last "/" makes
	 * substring throw; no files are removed, but the row delete below still runs.
	 */
	public boolean deleteReportFile(String filename){
		try{
			String path = PMConfMgr.WebNMSRootDir+"/"+filename.substring(0,filename.lastIndexOf("/"));
			String  pre_filename = "";
			pre_filename = filename.substring(filename.lastIndexOf("/")+1,filename.lastIndexOf("."));
			File file = new File(path);
			File[] files = file.listFiles();
			if(files != null  ){
				for(int i=0; i<files.length;i++){
					File temp_file = files[i];
					try{
						if(temp_file.isFile()){
							String filename1 = temp_file.getName();
							if(isFileOfReport(filename1, pre_filename)){
								// Only writable files are deleted, and the result of delete is
								// ignored.
								if(temp_file.canWrite() ){
									temp_file.delete();
								}
							}
						}

					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}

		// Runs even when file removal failed. A database error is swallowed, so the method returns
		// true in every case. A null filename stays null through sqlText and is written into the
		// SQL as the text null.
		String statement = "delete from upm_REPORTFILE where File_Name='"+sqlText(filename)+"'";
		try {
			DBUtils.execute(statement);
		} catch (Exception ex) {
		}

		return true;
	}


	/**
	 * With a null tempId, copies the report and its companion files from fileName's directory into
	 * a new unique directory under /reportfiles/dynamic and records the copy's path. Otherwise it
	 * records fileName as given. It then finds or creates the rt_type 'X' type row for tempId and
	 * inserts the file row against it.
	 */
	public boolean saveReportFile(String tempId,String fileName,Calendar reportTime,
			String reportName,String extraInfo){
		CommonLogUtil.info("ReportService", "ReportFileMgrLocalImpl", "saveReportFile",
				"saveReportFile :tempId = "+tempId+", fileName = "+fileName+" , reportTime = "
				+reportTime+", reportName = "+reportName+", extraInfo = "+extraInfo);
		String reportfilename="";

		if(tempId == null){   
			//dynamic report files


			try{
				// mkdirs returns false without throwing when the directory exists; any exception
				// is ignored.
				File file = new File(PMConfMgr.WebNMSRootDir+"/reportfiles/dynamic");
				file.mkdirs();
			}catch(Exception ex){
			}

			String strfilename = "";
			// Backslashes become "/" so Windows-style paths split the same way. Example:
			// "\rep\tmp\cpu.html" becomes "/rep/tmp/cpu.html", and strfilename is "cpu.html".
			fileName = StringUtils.replace(fileName, "\\","/");
			int index = fileName.lastIndexOf("/");
			strfilename = fileName.substring(index+1);

			// Returns "<millis>_<counter>", so two saves in the same millisecond in this JVM still
			// get different directories.
			String destfiledirectory = getReportFileName();
			String filename_pre = "";
			int index1 = strfilename.lastIndexOf(".");
			// Uses > 0 rather than >= 0, so a name that starts with "." such as ".html" keeps its
			// whole name as the prefix.
			if(index1 > 0){
				filename_pre = strfilename.substring(0,index1);
			}else{
				filename_pre = strfilename;
			}
			try{
				File file = new File(PMConfMgr.WebNMSRootDir+"/reportfiles/dynamic/"+destfiledirectory);
				file.mkdirs();
			}catch(Exception ex){
			}

			// Root-relative, the form deleteReportFile later splits into directory and prefix.
			reportfilename = "/reportfiles/dynamic/"+destfiledirectory+"/"+strfilename;

			try{
				// Strips "/"+strfilename from fileName and prefixes the root, so fileName must be
				// root-relative. Example: "/rep/tmp/cpu.html" gives root+"/rep/tmp".
				String path = PMConfMgr.WebNMSRootDir+StringUtils.replace(fileName,"/"+strfilename,"");
				File file = new File(path);
				String[] filenames = file.list();
				if(filenames != null){
					for(int i=0; i<filenames.length;i++){
						if(isFileOfReport(filenames[i], filename_pre)){
							// Each matching file is copied under its own name, so the report keeps
							// its companions beside it.
							copyFile(path+"/"+filenames[i],PMConfMgr.WebNMSRootDir+"/reportfiles/dynamic/"+destfiledirectory+"/"+filenames[i]);
						}
					}
				}
			}catch(Exception ex){
				CommonLogUtil.error("ReportService", "GenerateReportFileService", "saveReportFile", ex);
			}
		}else{
			reportfilename = fileName;
		}


		String statement = null;
		try{
			// get all ReportFilesTypes of the template; 
			statement = "select id from upm_reporttemplate_type where reporttemp_id = "+sqlNumber(tempId)+" and rt_type = 'X'";
			String[] props = { "ID" };
			Vector templateTypes = new Vector();
			templateTypes = DBUtils.getInformation(statement, props);					
			long reportTypeId;
			if(templateTypes.size()==0){
				reportTypeId = getNextSequence();
				// There is no column list, so these literals fill the table's columns by position
				// and must follow its column order.
				statement = "insert into upm_REPORTTEMPLATE_TYPE VALUES(" 
					+ reportTypeId 
					+ "," + sqlNumber(tempId) 
					+ ",'N','X','H','H',3,null,null)";
				CommonLogUtil.info("ReportService", "ReportFileMgrLocalImpl", "saveReportFile", "sql:"+statement);
				DBUtils.execute(statement);		
			}else{
				// When several type rows match, the first one returned is used.
				Hashtable temp = (Hashtable)templateTypes.get(0);
				reportTypeId = Long.parseLong((String)temp.get(props[0]));
			}
			String timeZoneId = null;
			if (CommonUtil.isGMTBasedMode()) {
				timeZoneId = "GMT";
			} else {
				timeZoneId = TimeZone.getDefault().getID();
			}
			// Calls getNextSequence again, so each save waits about 1.1 s more, or about 2.2 s
			// when a type row was created. Both times are the current time. rt_type is 0 for
			// dynamic files, read by getDyReportFiles, and 1 otherwise, read by
			// getLastReportFilesOfTemp and the template queries.
			statement = "insert into upm_REPORTFILE VALUES("+getNextSequence() +","+reportTypeId+",'"+sqlText(EncodingPolicy.doStoreConvert(reportName))+"',"+rpSQL.to_date(Calendar.getInstance(),timeZoneId)+","+
			rpSQL.to_date(Calendar.getInstance(),timeZoneId)+",'"+sqlText(reportfilename)+"','complete',1,"+(tempId==null?0:1)+", '"+ sqlText(extraInfo)+"')"; 
			CommonLogUtil.info("ReportService", "ReportFileMgrLocalImpl", "saveReportFile", "sql:"+statement);	  
			DBUtils.execute(statement);
			return true;
		} catch (Exception ex) {
			CommonLogUtil.error("ReportService", "ReportFileMgrLocalImpl", "saveReportFile", ex);
			// Files already copied in the dynamic branch stay on disk when this insert fails.
			return false;
		}


	}

	// the report's own files: the report, its charts (_-_N.jpg) and graphs (_GROUP_N.png), not
	// the files of another report whose name contains its name
	private static boolean isFileOfReport(String fileName, String reportName){
		// Pattern.quote makes dots in the prefix literal. With prefix "cpu", the names "cpu",
		// "cpu.html", "cpu_-_2.jpg" and "cpu_1_4.png" match, while "cpu2.html" and "cpu.tar.gz" do
		// not.
		return fileName.matches(Pattern.quote(reportName)+"(|\\.[^.]*|_-_\\d+\\.jpg|_\\d+_\\d+\\.png)");
	}

	/**
	 * Copies in 1024-byte chunks. Any failure stops the copy silently, leaving whatever was
	 * written, and the streams are then closed separately. The method returns true in every case.
	 */
	private boolean copyFile(String sourcefile,String destfile){
		FileInputStream in = null;
		FileOutputStream out = null;
		try{
			in = new FileInputStream(sourcefile);
			out = new FileOutputStream(destfile);
			byte[] content = new byte[1024];
			int len = -1;
			while((len=in.read(content)) !=-1){
				out.write(content,0,len);
			}
		}catch(Exception ex){
		}
		if(in != null){
			try{
				in.close();
			}catch(Exception ex){
				in = null;
			}
		}
		if(out!=null){
			try{
				out.close();
			}catch(Exception ex){
				out = null;
			}
		}
		return true;
	}

	/**
	 * Doubles single quotes for use inside a '...' SQL literal, so it's becomes it''s. A null
	 * input returns null.
	 */
	private static String sqlText(String value){
		return StringUtils.replace(value, "'", "''");
	}

	/**
	 * Null or "null" in any case, with padding, becomes the SQL keyword null; anything else is
	 * parsed as a long and re-rendered, so " 42 " gives "42". Non-numeric text throws
	 * NumberFormatException. Callers that build SQL inside their try turn this into their failure
	 * result, but getReportFilesOfTemp builds its SQL outside one, so the exception reaches its
	 * caller.
	 */
	private static String sqlNumber(String value){
		if(value == null || value.trim().equalsIgnoreCase("null")){
			return "null";
		}
		return String.valueOf(Long.parseLong(value.trim()));
	}

	/**
	 * The counter is shared by all instances and guarded by the static synchronized method below.
	 */
	private static long _lReportSeq = 0;
	private static synchronized String getReportFileName(){
		_lReportSeq++ ;
		return System.currentTimeMillis()+"_" + _lReportSeq ;

	}

	/**
	 * Deletes the row first. If that throws, the method returns false and the files stay.
	 * Otherwise deleteReportFile removes the files and runs a second delete for the same name,
	 * which finds nothing.
	 */
	public boolean deleteReportObj(String fileName){
		String sql = "delete from  upm_REPORTFILE where FILE_NAME = '"+sqlText(fileName)+"'";
		try{
			DBUtils.execute(sql);
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		deleteReportFile(fileName);

		return true;
	}

	/**
	 * Unlike saveReportFile, the caller supplies the store id, report time, amount, type and
	 * status. The explicit column list makes the insert independent of column order. A non-numeric
	 * fileAmount, type or tempId makes sqlNumber throw, and the method returns false.
	 */
	public boolean saveReportObj(String tempId,String fileName,Calendar reportTime
			,String reportName,String fileAmount,String type,String status,String extraInfo){
		CommonLogUtil.info("ReportService", "ReportFileMgrLocalImpl", "saveReportObj",
				"saveReportObj :tempId = "+tempId+", fileName = "+fileName+", reportTime = "
				+reportTime+", fileAmount = "+fileAmount+", type = "+type+", status = "+status+", extraInfo:="+extraInfo);
		String timeZoneId = null;
		if (CommonUtil.isGMTBasedMode()) {
			timeZoneId = "GMT";
		} else {
			timeZoneId = TimeZone.getDefault().getID();
		}
		try{
			String sql = "insert into upm_REPORTFILE(ID,STORE_ID,REPORT_NAME,REPORT_TIME,CREATE_TIME,FILE_NAME,rt_status,FILE_AMOUNT,rt_type,EXTRA_INFO) ";
			sql = sql+"   VALUES("+getNextSequence()+","+sqlNumber(tempId)+",'"+sqlText(EncodingPolicy.doStoreConvert(reportName))+"',"+rpSQL.to_date(reportTime,timeZoneId)+","+
			rpSQL.to_date(Calendar.getInstance(),timeZoneId)+"  "+",'"+sqlText(fileName)+"','"+sqlText(status)+"',"+sqlNumber(fileAmount)+","+sqlNumber(type)+", '"+sqlText(extraInfo)+"')";
			CommonLogUtil.info("ReportService", "ReportFileMgrLocalImpl", "saveReportObj", "sql:"+sql);
			DBUtils.execute(sql);
		}catch(Exception ex){
			CommonLogUtil.error("ReportService", "ReportFileMgrLocalImpl", "saveReportObj", ex);
			return false;
		}
		return true;
	}

	/**
	 * Lists distinct templates with status 2 that have at least one rt_type 1 file through their
	 * type rows. The catch sits outside the loop, so the first row that fails to parse ends it,
	 * and the templates mapped before it are returned.
	 */
	public ArrayList getAllRegularReportTemplateHavingReport(){
		String condiction = "2";

		String[] properties = { "ID", "NAME", "JOBGROUP_ID",
				"DIRECTORY_ID", "STATUS" };

		String sql = "";

		// set the query condiction
		Vector vResult = new Vector();
		try {
			sql = "SELECT distinct B.* FROM upm_REPORTTEMPLATE_TYPE  A,UPM_REPORTTEMPLATE  B,UPM_REPORTFILE  C WHERE A.REPORTTEMP_ID=B.ID AND A.ID =C.STORE_ID AND C.rt_type=1 AND B.rt_status="+condiction;

			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList aTemplate = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportTemplate reporttemplate = new ReportTemplate();

				reporttemplate.id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("ID"));
				reporttemplate.name = EncodingPolicy
						.ConvertString4SwingDisplay((String) ((Hashtable) vResult.get(i)).get("NAME"));
				reporttemplate.JobGroup_id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("JOBGROUP_ID"));
				reporttemplate.Directory_id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("DIRECTORY_ID"));
				reporttemplate.status = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("STATUS"));
				aTemplate.add(reporttemplate);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aTemplate;
	}

	/**
	 * Same join and mapping as getAllRegularReportTemplateHavingReport, but for templates with
	 * status 3.
	 */
	public ArrayList GetAllCustomizedReportTemplateHavingReport() {
		String condiction = "3";

		String[] properties = { "ID", "NAME", "JOBGROUP_ID",
				"DIRECTORY_ID", "STATUS" };

		String sql = "";

		// set the query condiction
		Vector vResult = new Vector();
		try {
			sql = "SELECT distinct B.* FROM upm_REPORTTEMPLATE_TYPE  A,UPM_REPORTTEMPLATE  B,UPM_REPORTFILE  C WHERE A.REPORTTEMP_ID=B.ID AND A.ID =C.STORE_ID AND C.rt_type=1 AND B.rt_status="+condiction;

			vResult = DBUtils.getInformation(sql, properties);

		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList aTemplate = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportTemplate reporttemplate = new ReportTemplate();

				reporttemplate.id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("ID"));
				reporttemplate.name = EncodingPolicy
						.ConvertString4SwingDisplay((String) ((Hashtable) vResult.get(i)).get("NAME"));
				reporttemplate.JobGroup_id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("JOBGROUP_ID"));
				reporttemplate.Directory_id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("DIRECTORY_ID"));
				reporttemplate.status = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("STATUS"));
				aTemplate.add(reporttemplate);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aTemplate;

	}

	/**
	 * Lists file rows whose store_id is no type id. Rows with a null store_id are not returned,
	 * because NULL NOT IN (...) is never true.
	 */
	public ArrayList getAllReportsWithoutTemplate(){
		String tempSql = " (select id from upm_reporttemplate_type) ";
		String reportSql = "select * from upm_REPORTFILE where store_id not in "+tempSql;

		// select * returns whole rows, so these ten names must line up with the table's columns in
		// order.
		String[] properties = {
				"ID",
				"STORE_ID",
				"REPORT_NAME",
				"REPORT_TIME",
				"CREATE_TIME",
				"FILE_NAME",
				"STATUS",
				"FILE_AMOUNT",
				"TYPE",
		"EXTRA_INFO"};

		Vector vResult = new Vector();
		try {
			vResult = DBUtils.getInformation(reportSql,properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList reportlist = new ArrayList();
		if(vResult==null || vResult.size()==0){
			return reportlist;
		}
		try {
			for(int i = 0;i<vResult.size();i++){
				ReportFile reportfile = new ReportFile();
				// These parses sit outside any per-row try, so one bad row ends the loop and only
				// the rows before it are returned.
				reportfile.id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("ID"));
				reportfile.Store_Id = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("STORE_ID"));
				reportfile.type = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("TYPE"));
				reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
				reportfile.Report_Name = EncodingPolicy
						.ConvertString4SwingDisplay((String) ((Hashtable) vResult.get(i)).get("REPORT_NAME"));

				try {
					// ReportTime
					Object obj = null;

					obj = ((Hashtable) vResult.get(i)).get("REPORT_TIME");

					if (obj == null) {
						reportfile.setReport_Time(null);

					} else if (obj instanceof String) {
						reportfile.setReport_Time(Calendar.getInstance());
						reportfile.getReport_Time().setTime(
								java.sql.Date.valueOf(obj.toString()));
					} else {
						reportfile.setReport_Time(Calendar.getInstance());
						reportfile.getReport_Time().setTime(
								((java.util.Date) obj));
					}

					// CreateTime
					obj = ((Hashtable) vResult.get(i)).get("CREATE_TIME");

					if (obj == null) {
						reportfile.setCreate_Time(null);
					} else if (obj instanceof String) {
						reportfile.setCreate_Time(Calendar.getInstance());
						reportfile.getCreate_Time().setTime(
								java.sql.Date.valueOf(obj.toString()));
					} else {

						reportfile.setCreate_Time(Calendar.getInstance());
						reportfile.getCreate_Time().setTime(
								((java.util.Date) obj));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				reportfile.File_Name = (String) ((Hashtable) vResult.get(i)).get("FILE_NAME");
				reportfile.extraInfo = (String) ((Hashtable) vResult.get(i)).get("EXTRA_INFO");
				reportfile.Status = (String) ((Hashtable) vResult.get(i)).get("STATUS");
				reportfile.File_amount = Integer.parseInt((String) ((Hashtable) vResult.get(i)).get("FILE_AMOUNT"));

				reportlist.add(reportfile);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return reportlist;
	}

	// waits over a second so that consecutive ids (seconds since epoch) differ; the lock is the
	// template manager's, whose report type ids go to the same table
	long getNextSequence(){
		// Ids are whole seconds, so at most one id is handed out per 1.1 s across both managers,
		// and every caller pays that wait. An interrupt cuts the wait short, so that call's id can
		// equal the previous one.
		synchronized (ReportTemplateMgrLocalImpl.class) {
			try {
				Thread.sleep(1100);
			} catch (InterruptedException e) {
			}
			// Millis are divided down to seconds, for example 12345678900 ms gives 12345678.
			return System.currentTimeMillis()/1000;
		}
	}
}
