/*
 * Stores and reads report directories, report templates, each template's report types and its
 * named parameters in the tables upm_REPORTDIRECTORY, upm_REPORTTEMPLATE, upm_REPORTTEMPLATE_TYPE
 * and upm_REPORTTEMPLATE_PARAMS. Reads go through DBUtils.getInformation, which returns a Vector
 * of Hashtable rows keyed by the requested column names; each row is parsed into an entity, and
 * names are converted with EncodingPolicy for display. Writes build SQL text with text values
 * passed through quoteLiteral and names converted for storage. Template creation and change take a
 * tag list wrapped in a TagMgr: the fixed TEMPLATE_* and TEMPLATETYPE_* tags are removed into the
 * template and type rows, and the tags left in that TagMgr become parameter rows. Adding, changing
 * or deleting a template also adds or releases references from CMIs, group objects and its data
 * source through ReferUtil. Ids come from getNextSequence, a time-based counter shared through the
 * class lock.
 */
package com.fenterix.inms.upm.server.reporttemplate;

import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.inms.upm.server.customized.cmi.CMIService;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.job.utils.CommonDataTable;
import com.fenterix.inms.upm.server.reference.ReferUtil;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.CombineObjectUtil;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.upm.server.utils.SiteTool;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ReportTemplateMgrLocalImpl {
	DBOM dbom = new DBOM();

	public ReportTemplateMgrLocalImpl() {
	}

	/**
	 * Reads every row of upm_REPORTDIRECTORY ordered by ID. The query has no WHERE clause, so
	 * directories of every rt_status are returned, not only one status.
	 */
	public ArrayList getAllDefaultReportDirectory() {
		String condiction = "2";
		String properties[] = { "ID", "NAME", "rt_status" };
		String sql = "";

		Vector vResult = new Vector();
		ArrayList aReportDiretory = new ArrayList();

		// If the query throws, vResult stays the empty Vector created above, so the method returns
		// an empty list instead of failing.
		try {
			sql = "SELECT ID,NAME,rt_status"
					+ " FROM upm_REPORTDIRECTORY ORDER BY ID";
			// Because the properties array is passed, each row comes back as a Hashtable whose
			// keys are exactly these column names, which the parsing below relies on.
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		for (int i = 0; i < vResult.size(); i++) {
			ReportDirectory reportdirectory = new ReportDirectory();
			// A row whose ID or rt_status does not parse is only logged. The partly filled
			// directory is still added to the list below, so a caller may get an entry with
			// default field values.
			try {
				reportdirectory.id = Integer.parseInt((String) ((Hashtable) vResult
						.get(i)).get("ID"));
				reportdirectory.name = (String) ((Hashtable) vResult.get(i))
						.get("NAME");
				// Names are stored in the form produced by EncodingPolicy.doStoreConvert and are
				// converted back here for display in Swing.
				reportdirectory.name = EncodingPolicy
						.ConvertString4SwingDisplay(reportdirectory.name);

				reportdirectory.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}

			aReportDiretory.add(reportdirectory);
		}

		return aReportDiretory;
	}

	/**
	 * Runs the same query as getAllDefaultReportDirectory with no status filter, so both methods
	 * return the same list of directories.
	 */
	public ArrayList getAllCustomizedReportDirectory() {
		String condiction = "3";
		String properties[] = { "ID", "NAME", "rt_status" };
		String sql = "";

		Vector vResult = new Vector();
		ArrayList aReportDiretory = new ArrayList();

		sql = "SELECT ID,NAME,rt_status" + " FROM upm_REPORTDIRECTORY"
				+ " ORDER BY ID";
		try {
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// Each row is parsed in its own try, so one bad row is logged and the loop goes on with
		// the next row.
		for (int i = 0; i < vResult.size(); i++) {
			ReportDirectory reportdirectory = new ReportDirectory();
			try {
				reportdirectory.id = Integer.parseInt((String) ((Hashtable) vResult
						.get(i)).get("ID"));
				reportdirectory.name = (String) ((Hashtable) vResult.get(i))
						.get("NAME");
				reportdirectory.name = EncodingPolicy
						.ConvertString4SwingDisplay(reportdirectory.name);

				reportdirectory.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}
			aReportDiretory.add(reportdirectory);
		}
		return aReportDiretory;
	}

	/**
	 * Creates a directory with the given status and returns it, or returns null when the name is
	 * already used or the insert does not report success.
	 */
	public ReportDirectory addReportDirectoryNew(String name, int status) {
		String properties[] = { "Test_seq" };
		ReportDirectory reportDirectory = new ReportDirectory();

		// The existence check is given the name as passed in, while the INSERT stores the form
		// produced by doStoreConvert.
		if (checkReportDirectoryNameExist(name))
			return null;

		String sSeq = null;
		// The id is drawn before the insert, so it is set on the returned object whether or not
		// the row is written; getNextSequence blocks for about a second.
		reportDirectory.id = getNextSequence();

		reportDirectory.name = name;
		reportDirectory.status = status;

		String sql = "";
		sql = new String(
				"insert into  upm_REPORTDIRECTORY(ID,NAME,rt_status)"
						+ " VALUES("
						+ String.valueOf(reportDirectory.id)
						+ ","
						+ "'"
						+ quoteLiteral(EncodingPolicy.doStoreConvert(name))
						+ "',"
						+ String.valueOf(reportDirectory.status) + ")");

		boolean isSuccess = false;

		try {
			isSuccess = DBUtils.execute(sql);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// DBUtils.execute reporting false and an exception from it both lead to null.
		if (isSuccess) {
			return reportDirectory;
		} else {
			return null;
		}
	}

	/**
	 * Inserts a directory with rt_status fixed at 3 and returns whether the insert reported
	 * success. It returns false at once when the name already exists.
	 */
	public boolean addReportDirectory(String name) {
		String properties[] = { "Test_seq" };
		boolean bReturn = true;
		
		if (checkReportDirectoryNameExist(name)) {
			return false;
		}

		// bReturn starts as true, so if getNextSequence or the name conversion throws, the
		// exception is logged and true is still returned.
		try {
			int sSeq;
			sSeq = getNextSequence();
			name = EncodingPolicy.doStoreConvert(name);

			// adds a customized directory (status 3)
			String sql = "";
			sql = new String("insert into  upm_REPORTDIRECTORY(ID,NAME,rt_status)"
							+ " VALUES(" + sSeq + ",'" + quoteLiteral(name) + "'," + "3)");

			try {
				bReturn = DBUtils.execute(sql);
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return bReturn;
	}

	/**
	 * Looks up the name exactly as given. A null result counts as not existing, and so does any
	 * query failure, which is only logged.
	 */
	private boolean checkReportDirectoryNameExist(String name) {
		String sqlStr = "select distinct name from upm_REPORTDIRECTORY "
							+ "where name = '" + quoteLiteral(name) + "'";
		try {
			Vector v = DBUtils.getInformation(sqlStr);
			if (null == v) {
				return false;
			}
			//this means the name exist.
			return v.size() != 0;
		} catch (Exception e) {
			PMLog.logTemplate(e);
			return false;
		}
	}

	/**
	 * Template names only need to be unique inside one directory. The name is converted with
	 * doStoreConvert before matching, because that is the form addReportTemplateSqls and
	 * copyReportTemplateSqls write.
	 */
	public boolean checkReportTemplateNameExist(String name, int directoryId) {
		String sqlStr = "select distinct name from upm_REPORTTEMPLATE " + " where name = '"
						+ quoteLiteral(EncodingPolicy.doStoreConvert(name))
						+ "'" + " and directory_id = "
						+ directoryId;
		System.out.println(sqlStr);
		try {
			Vector v = DBUtils.getInformation(sqlStr);
			if (null == v) {
				return false;
			}
			// Prints the matching rows and their count to standard output in addition to using
			// them.
			System.out.println(v.toString() + " :  " + v.size());
			// this means the name exist.
			return v.size() != 0;
		} catch (Exception e) {

			e.printStackTrace();
			PMLog.logTemplate(e);
			return false;
		}
	}

	/**
	 * Deletes a directory and everything under it, children first: the report types of its
	 * templates, then the templates' parameters, then the templates, then the directory row. It
	 * returns false only when one of the two id queries fails; failures of the later deletes are
	 * logged and true is still returned.
	 */
	public boolean deleteReportDirectory(int directoryId) {
		boolean bReturn = true;
		String sql = "";

		sql = "SELECT ID FROM upm_REPORTTEMPLATE WHERE DIRECTORY_ID = "
				+ Integer.toString(directoryId);
		int[] ids = null;
		try {
			// Without a properties array the rows are read by an Integer key, and the template ID
			// is taken from the key 1, the first selected column.
			Vector v = DBUtils.getInformation(sql);
			ids = new int[v.size()];
			
			int size = v.size();

			for (int i = 0; i < size; i++) {
				ids[i] = Integer.parseInt((String) ((Hashtable) v.get(i))
						.get(new Integer(1)));
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
			return false;
		}

		// Joins the ids with commas for the IN list; for ids 5 and 9 the list is "5,9", and the
		// statement becomes "... REPORTTEMP_ID IN ( 5,9)".
		StringBuffer sb = new StringBuffer();
		int size = ids.length;
		for(int i=0; i<size; i++)
		{
			sb.append(ids[i]);
			if( i != ids.length-1)
			{
				sb.append(",");
			}
		}
		
		// With no templates in the directory sql is not replaced and still holds the SELECT, which
		// is why the execute below is guarded by the same length check.
		if( ids.length != 0 )
		{
			sql = "delete from upm_REPORTTEMPLATE_TYPE WHERE  REPORTTEMP_ID" +
					" IN ( " + sb.toString() + ")";
		}

		// delete the report types of the templates in the directory
		try {
			if (ids.length != 0) {
				PMLog.logTemplate(sql);
				DBUtils.execute(sql);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
			return false;
		}

		// The template ids are read a second time to build the IN list for the parameter delete;
		// no template rows have been removed between the two reads.
		sql = "SELECT ID FROM upm_REPORTTEMPLATE WHERE DIRECTORY_ID = "
				+ Integer.toString(directoryId);

		ids = null;
		try {
			PMLog.logTemplate(sql);
			Vector v = DBUtils.getInformation(sql);
			ids = new int[v.size()];
			
			int size1 = v.size();

			for (int i = 0; i < size1; i++) {
				ids[i] = Integer.parseInt((String) ((Hashtable) v.get(i))
						.get(new Integer(1)));
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
			return false;
		}

		sb = new StringBuffer();
		int size1 = ids.length;
		for(int i=0; i<size1; i++)
		{
			sb.append(ids[i]);
			if( i != ids.length-1)
			{
				sb.append(",");
			}
		}
		
		// delete the report template parameters
		sql = "delete from upm_REPORTTEMPLATE_PARAMS WHERE  REPORTTEMP_ID" +
					" IN ( " + sb.toString() + ")";
		
		try
		{
			PMLog.logTemplate(sql);
			DBUtils.execute(sql);
		}
		catch( Exception e )
		{
			PMLog.logTemplate( e );
		}
		// The templates are removed only after their type and parameter rows, so no child row is
		// left pointing at a missing template.
		sql = "delete from upm_REPORTTEMPLATE WHERE   DIRECTORY_ID = "
				+ Integer.toString(directoryId);
		try {
			PMLog.logTemplate(sql);
			DBUtils.execute(sql);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// Delete the directory from DB
		sql = new String(" delete from upm_REPORTDIRECTORY  where ID="
				+ Integer.toString(directoryId));
		try {
			PMLog.logTemplate(sql);
			DBUtils.execute(sql);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		return bReturn;
	}

	/**
	 * Renames a directory without checking for a duplicate name and returns the result of
	 * DBUtils.execute, or false if it throws.
	 */
	public boolean modifyReportDirectory(int directoryId, String name) {
		boolean bReturn = false;
		String sql = "";
		// Modify the directory info to DB
		name = EncodingPolicy.doStoreConvert(name);
		sql = new String(" update upm_REPORTDIRECTORY set " + " NAME='" + quoteLiteral(name)
				+ "'" + " where ID="
				+ String.valueOf(directoryId));
		try {
			bReturn = DBUtils.execute(sql);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return bReturn;
	}

	/**
	 * Returns true only when the directory's rt_status is 2. The row is read the same way as in
	 * getReportDirectory.
	 */
	public boolean isDefaultDirectory(int directoryId) {
		boolean bReturn = false;
		String properties[] = { "ID", "NAME", "rt_status" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "SELECT ID,NAME,rt_status" + " FROM upm_REPORTDIRECTORY"
					+ " where ID =" + directoryId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// An empty result, which also happens when the query throws, is reported by throwing
		// NullPointerException with a message, so callers must be ready for an unchecked
		// exception.
		if (vResult.size() == 0) {
			// this means error,
			throw new NullPointerException("No such dirctory");
		}

		ArrayList aReportDirectory = new ArrayList();
		ReportDirectory reportdirectory = new ReportDirectory();

		try {
			reportdirectory.id = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("ID"));
			reportdirectory.name = (String) ((Hashtable) vResult.get(0))
					.get("NAME");

			reportdirectory.status = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("rt_status"));
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// If rt_status did not parse, status keeps whatever default ReportDirectory gives it and
		// that value is compared here.
		if (reportdirectory.status == 2) {
			bReturn = true;
		}

		return bReturn;
	}

	/**
	 * Reads one directory by id. When no row exists, vResult.get(0) throws, the exception is
	 * logged, and a new blank ReportDirectory is returned rather than null.
	 */
	public ReportDirectory getReportDirectory(int directoryId) {
		String properties[] = { "ID", "NAME", "rt_status" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "SELECT ID,NAME,rt_status" + " FROM upm_REPORTDIRECTORY"
					+ " where ID =" + directoryId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ArrayList aReportDirectory = new ArrayList();
		ReportDirectory reportdirectory = new ReportDirectory();

		try {
			reportdirectory.id = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("ID"));
			reportdirectory.name = (String) ((Hashtable) vResult.get(0))
					.get("NAME");
			reportdirectory.name = EncodingPolicy
					.ConvertString4SwingDisplay(reportdirectory.name);
			reportdirectory.status = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("rt_status"));
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		return reportdirectory;
	}

	/**
	 * Looks a directory up by its name as given, without doStoreConvert. Unlike getReportDirectory
	 * it returns null when there is no matching row; only the first row is used.
	 */
	public ReportDirectory getReportDirectoryByName(String directoryName) {
		String properties[] = { "ID", "NAME", "rt_status" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "SELECT ID,NAME,rt_status" + " FROM upm_REPORTDIRECTORY"
					+ " where NAME ='" + quoteLiteral(directoryName) + "'";
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ReportDirectory reportdirectory = null;
		if (null != vResult && vResult.size() > 0) {
			reportdirectory = new ReportDirectory();
			try {
				reportdirectory.id = Integer
						.parseInt((String) ((Hashtable) vResult.get(0))
								.get("ID"));
				reportdirectory.name = (String) ((Hashtable) vResult.get(0))
						.get("NAME");
				reportdirectory.name = EncodingPolicy
						.ConvertString4SwingDisplay(reportdirectory.name);
				reportdirectory.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(0))
								.get("rt_status"));
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}
		}
		return reportdirectory;
	}

	/**
	 * Lists the templates in one directory. The single try wraps the whole loop, so the first row
	 * that fails to parse ends the loop and only the rows before it are returned.
	 */
	public ArrayList getAllReportTemplate(int directoryId) {
		String properties[] = { "ID", "NAME", "JOBGROUP_ID", "DIRECTORY_ID",
				"rt_status" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,NAME,JOBGROUP_ID,DIRECTORY_ID,rt_status"
					+ " from upm_REPORTTEMPLATE" + " where DIRECTORY_ID = "
					+ directoryId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ArrayList aTemplate = new ArrayList();
		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportTemplate reporttemplate = new ReportTemplate();
				reporttemplate.id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("ID"));
				reporttemplate.name = (String) ((Hashtable) vResult.get(i))
						.get("NAME");
				// Template names are stored converted and are turned back into display form here.
				reporttemplate.name = EncodingPolicy
						.ConvertString4SwingDisplay(reporttemplate.name);
				reporttemplate.JobGroup_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("JOBGROUP_ID"));
				reporttemplate.Directory_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("DIRECTORY_ID"));
				reporttemplate.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
				aTemplate.add(reporttemplate);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return aTemplate;
	}

	/**
	 * Reads one template by id. A missing row makes get(0) throw, which is logged, and a blank
	 * ReportTemplate is returned instead of null.
	 */
	public ReportTemplate getReportTemplate(int templateId) {
		String properties[] = { "ID", "NAME", "JOBGROUP_ID", "DIRECTORY_ID",
				"rt_status" };
		String sql = "";
		Vector vResult = new Vector();
		try {
			sql = "select  ID,NAME,JOBGROUP_ID,DIRECTORY_ID,rt_status"
					+ " from upm_REPORTTEMPLATE where ID = " + templateId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ArrayList Template = new ArrayList();
		ReportTemplate reporttemplate = new ReportTemplate();
		try {
			reporttemplate.id = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("ID"));
			reporttemplate.name = (String) ((Hashtable) vResult.get(0))
					.get("NAME");
			reporttemplate.name = EncodingPolicy
					.ConvertString4SwingDisplay(reporttemplate.name);
			reporttemplate.JobGroup_id = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("JOBGROUP_ID"));
			reporttemplate.Directory_id = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("DIRECTORY_ID"));
			reporttemplate.status = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("rt_status"));
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return reporttemplate;
	}

	/**
	 * Writes a template whose fields the caller already filled, together with its optional report
	 * type and all remaining tags as parameters. Each statement runs on its own, so a failure part
	 * way through leaves the rows already written in place.
	 */
	private void addReportTemplateSqls(String name, ArrayList conditions,
			ReportTemplate reporttemplate) throws Exception {
		String sql = new String("");
		TagMgr aTagMgr = new TagMgr(conditions);
		String properties[] = { "Test_seq" };
		String templateTypeId = "";
		int reportTemplateId = reporttemplate.id;
		int status = 1;

		// The stored rt_status is taken from the template's directory, not from
		// reporttemplate.status; it stays 1 when the directory row is missing or the query fails.
		sql = "select rt_status  from upm_reportdirectory where id ="
				+ reporttemplate.Directory_id;

		String props[] = { "rt_status" };
		try {
			Vector ret = DBUtils.getInformation(sql, props);

			if (ret.size() != 0) {
				Hashtable tmp = (Hashtable) ret.get(0);
				status = Integer.parseInt((String) tmp.get("rt_status"));
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// The status is written inside parentheses, for example "(3)", which SQL reads as the
		// plain number 3.
		sql = new String(
				"insert into upm_REPORTTEMPLATE(ID,NAME,rt_status,DIRECTORY_ID,JOBGROUP_ID)"
						+ " VALUES("
						+ reporttemplate.id
						+

						",'"
						+ quoteLiteral(EncodingPolicy.doStoreConvert(reporttemplate.name))
						+ "'"

						+ ","
						+ "("
						+ status
						+ ")"
						+ ","
						+ String.valueOf(reporttemplate.Directory_id)
						+ "," + reporttemplate.JobGroup_id + ")");
		PMLog.logTemplate("**************" + sql);

		// An exception here propagates to the caller before any type or parameter row is written.
		DBUtils.execute(sql);

		// A report type row is written only when the first TEMPLATETYPE_AUTO_GEN_FILE tag equals Y
		// in any letter case; otherwise none of the TEMPLATETYPE_* tags are removed and they all
		// end up as parameter rows.
		if (aTagMgr.getFirstTagValue("TEMPLATETYPE_AUTO_GEN_FILE") != null
				&& aTagMgr.getFirstTagValue("TEMPLATETYPE_AUTO_GEN_FILE")
						.equalsIgnoreCase("Y")) {
			ReportType reporttype = new ReportType();
			reporttype.reporttemp_id = reportTemplateId;
			String reportTypeId = "";
			reporttype.id = getNextSequence();
			try {
				// removeTagByName takes the tag out of aTagMgr, so it is not written again as a
				// parameter below; only the first character of the value is kept.
				reporttype.auto_gen_file = ((String) aTagMgr
						.removeTagByName("TEMPLATETYPE_AUTO_GEN_FILE")
						.get(0)).charAt(0);
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}

			// Unlike the fields around them, these three reads are not wrapped in try, so any
			// exception from them propagates out after the template row is already inserted.
			reporttype.File_type = ((String) aTagMgr.removeTagByName(

			"TEMPLATETYPE_FILE_TYPE").get(0)).charAt(0);
			reporttype.granularity = ((String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_GRANULARITY").get(0)).charAt(0);
			reporttype.type = ((String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_TYPE").get(0)).charAt(0);

			try {
				reporttype.status = Integer.parseInt((String) aTagMgr
						.removeTagByName("TEMPLATETYPE_STATUS").get(0));
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}

			// obj starts as an empty string, so a failed read of DISCRETE_TIME1 leaves
			// Discrete_time1 as "" rather than null.
			Object obj = "";
			try {

				obj = aTagMgr.removeTagByName("TEMPLATETYPE_DISCRETE_TIME1").get(0);
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}

			reporttype.Discrete_time1 = obj.toString();
			try {
				reporttype.Discrete_time2 = (String) aTagMgr
						.removeTagByName("TEMPLATETYPE_DISCRETE_TIME2")
						.get(0);
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}
			// addReportTypeSqls keeps the id drawn above because it is greater than zero.
			sql = addReportTypeSqls(reporttype);
			DBUtils.execute(sql);
		}

		ReportParam reportparam = new ReportParam();
		reportparam.reporttemp_id = reportTemplateId;

		String parmSql = "insert into upm_REPORTTEMPLATE_PARAMS("
				+ "REPORTTEMP_ID," + "PARAM_NAME," + "PARAM_VALUE)"
				+ " VALUES(?, ?, ?)" ;
			
		// All parameter rows go through one PreparedStatement batch, so the values are bound and
		// need no quoting.
		Connection conn = DBUtils.getConnection();
		PreparedStatement pstmt = null;
		try
		{
			pstmt = conn.prepareStatement( parmSql );
			
			// The tags are walked from last to first, so parameter rows are added in reverse tag
			// order; each row carries the same template id.
			for (int i = aTagMgr.tags.size() - 1; i >= 0; i--) {
				reportparam.param_name = ((Tag) aTagMgr.tags.get(i)).strTagName;
				if (reportparam.param_name
						.equals("TEMPLATETYPE_DISCRETE_TIME1")) {
				}
				reportparam.param_value = ((Tag) aTagMgr.tags.get(i)).strTagValue;

				pstmt.setInt( 1, reportparam.reporttemp_id );
				pstmt.setString( 2, reportparam.param_name );
				pstmt.setString( 3, reportparam.param_value );
				pstmt.addBatch();
			}
			pstmt.executeBatch();
		} catch( SQLException ex ) {
			CommonLogUtil.error( "ReportService",
					"ReportTemplateMgrLocalImpl",
					"addReportTemplateSqls", ex );
			return;
		} finally {
			if( pstmt != null ) {
				pstmt.close();
			}
		}

	}

	/**
	 * Copies a template into a new row and copies the source's report type rows and parameter rows
	 * under the new template id, each statement run on its own.
	 */
	private void copyReportTemplateSqls(ReportTemplate oldTemplate, ReportTemplate newTemplate) throws Exception
	{
		// As in addReportTemplateSqls, the stored status comes from the target directory and
		// defaults to 1, so newTemplate.status is not written.
		int status = 1;

		String sql = "select rt_status  from upm_reportdirectory where id ="+ newTemplate.Directory_id;
		String[] props = {"rt_status"};
		try 
		{
			Vector ret = DBUtils.getInformation(sql, props);
			if (ret.size() != 0) 
			{
				Hashtable tmp = (Hashtable) ret.get(0);
				status = Integer.parseInt((String) tmp.get("rt_status"));
			}
		}
		catch (Exception e) 
		{
			PMLog.logTemplate(e);
		}

		sql = new String("insert into upm_REPORTTEMPLATE(ID,NAME,rt_status,DIRECTORY_ID,JOBGROUP_ID)"
						+ " VALUES("
						+ newTemplate.id
						+ ",'"
						+ quoteLiteral(EncodingPolicy.doStoreConvert(newTemplate.name))
						+ "',"
						+ "("
						+ status
						+ ")"
						+ ","
						+ String.valueOf(newTemplate.Directory_id)
						+ "," + newTemplate.JobGroup_id + ")");
		PMLog.logTemplate("**************" + sql);
		DBUtils.execute(sql);

		// insert UPM_REPORTTEMPLATE_TYPE
		sql = "select auto_gen_file,rt_type,granularity,file_type,rt_status,discrete_time1,discrete_time2 from upm_reporttemplate_type t where t.reporttemp_id="+oldTemplate.getId();

		String props1[] = {"auto_gen_file", "rt_type", "granularity", "file_type", "rt_status", "discrete_time1","discrete_time2" };
		try
		{
			Vector ret = DBUtils.getInformation(sql, props1);
			if (ret.size() != 0) 
			{
				// Each copied type row gets a fresh id from getNextSequence, so copying a template
				// with three type rows blocks for about three seconds.
				for (int i = 0; i < ret.size(); i++) 
				{
					Hashtable tmp = (Hashtable) ret.get(i);
					String auto_gen_file = (String) tmp.get("auto_gen_file");
					String rt_type = (String) tmp.get("rt_type");
					String granularity = (String) tmp.get("granularity");
					String file_type = (String) tmp.get("file_type");
					String rt_status = (String) tmp.get("rt_status");
					String discrete_time1 = (String) tmp.get("discrete_time1");
					String discrete_time2 = (String) tmp.get("discrete_time2");
					sql = "";
					sql = "insert into upm_REPORTTEMPLATE_TYPE(ID,REPORTTEMP_ID,AUTO_GEN_FILE,rt_type,GRANULARITY,FILE_TYPE,rt_status,DISCRETE_TIME1,DISCRETE_TIME2) ";


					// Only the two discrete time values are passed through quoteLiteral; rt_status
					// is written unquoted as a number.
					sql = sql
							+ " VALUES(" + this.getNextSequence() + ","
							+ newTemplate.getId() + "," + "'"
							+ auto_gen_file + "','" + rt_type + "',"
							+ "'" + granularity + "','" + file_type
							+ "'," + rt_status + ",'" + quoteLiteral(discrete_time1)
										+ "','" + quoteLiteral(discrete_time2) + "')";
					DBUtils.execute(sql);
				}
			}
		}
		catch (Exception e) {
			PMLog.logTemplate(e);
		}
		// insert UPM_REPORTTEMPLATE_PARAMS
		sql = "select param_name,param_value from upm_reporttemplate_params t where t.reporttemp_id="+oldTemplate.getId();

		String props2[] = { "param_name", "param_value" };
		try {
			Vector ret = DBUtils.getInformation(sql, props2);
			if (ret.size() != 0) 
			{
				for (int i = 0; i < ret.size(); i++) 
				{
					Hashtable tmp = (Hashtable) ret.get(i);
					String param_name = (String) tmp.get("param_name");
					String param_value = (String) tmp.get("param_value");
					sql = "";
					sql =	"insert into upm_reporttemplate_params(reporttemp_id,param_name,param_value) ";

					// Parameters are copied one INSERT each, with both name and value passed
					// through quoteLiteral.
					sql = sql+ " VALUES(" + newTemplate.getId() + "," 
								+ "'" + quoteLiteral(param_name) + "','" + quoteLiteral(param_value) + "')";

					DBUtils.execute(sql);
				}
			}
		} catch (Exception e) 
		{
			PMLog.logTemplate(e);
		}
	}

	/**
	 * Builds the SQL statements that create a template with its report type
	 * and parameters.
	 */
	private ArrayList addReportTemplateSqls(String name, ArrayList conditions){

		// The statements are only collected and returned; addReportTemplate runs them together
		// with executeBatchSQL inside one transaction.
		ArrayList templateSqls = new ArrayList();
		String sql = new String("");
		TagMgr aTagMgr = new TagMgr(conditions);
		String properties[] = { "Test_seq" };
		String templateId = "";
		String templateTypeId = "";

		ReportTemplate reporttemplate = new ReportTemplate();
		// Both the template id here and the type id below come from getNextSequence, so building
		// the list blocks for about two seconds.
		int reportTemplateId = getNextSequence();		try {
			reporttemplate.id = reportTemplateId;
			// Removing each TEMPLATE_* tag keeps it out of the parameter rows written at the end.
			reporttemplate.JobGroup_id = Integer
					.parseInt((String) aTagMgr.removeTagByName(
							"TEMPLATE_JOBGROUP_ID").get(0));
			reporttemplate.Directory_id = Integer
					.parseInt((String) aTagMgr.removeTagByName(
							"TEMPLATE_DIRECTORY_ID").get(0));
				 reporttemplate.name = (String) aTagMgr.removeTagByName("TEMPLATE_NAME").get(0);
				reporttemplate.name =
				EncodingPolicy.doStoreConvert(reporttemplate.name);
			
			reporttemplate.status = Integer.parseInt((String) aTagMgr
					.removeTagByName("TEMPLATE_STATUS").get(0));
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}


		sql = new String(
				"insert into upm_REPORTTEMPLATE(ID,NAME,rt_status,DIRECTORY_ID,JOBGROUP_ID)"
						+ " VALUES("

						+ String.valueOf(reporttemplate.id)

						+ ","
						+ "'"
						+ quoteLiteral(EncodingPolicy.doStoreConvert(reporttemplate.name))
						+ "',"
						+ String.valueOf(reporttemplate.status)
						+ ","
						+ String.valueOf(reporttemplate.Directory_id)

						+ "," + String.valueOf(reporttemplate.JobGroup_id)
						+ ")");

		PMLog.logTemplate("*****************" + sql);
		templateSqls.add(sql);
		
		// Unlike the direct-writing variant, a report type statement is produced here whatever
		// TEMPLATETYPE_AUTO_GEN_FILE holds.
		ReportType reporttype = new ReportType();
		reporttype.reporttemp_id = reportTemplateId;
		reporttype.id = getNextSequence();
		try {
			reporttype.auto_gen_file = ((String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_AUTO_GEN_FILE").get(0)).charAt(0);
		} catch (Exception e) {

			PMLog.logTemplate(e);
		}

		// These three reads are not wrapped in try, so any exception from them propagates to
		// addReportTemplate, outside its transaction block.
		reporttype.File_type = ((String) aTagMgr.removeTagByName(
				"TEMPLATETYPE_FILE_TYPE").get(0)).charAt(0);
		reporttype.granularity = ((String) aTagMgr.removeTagByName(
				"TEMPLATETYPE_GRANULARITY").get(0)).charAt(0);
		reporttype.type = ((String) aTagMgr.removeTagByName(
				"TEMPLATETYPE_TYPE").get(0)).charAt(0);
		try {
			reporttype.status = Integer.parseInt((String) aTagMgr
					.removeTagByName("TEMPLATETYPE_STATUS").get(0));
		} catch (Exception e) {
			// This failure is printed to standard error rather than written to the template log
			// used elsewhere.
			e.printStackTrace();
		}
		// obj starts as an empty string so Discrete_time1 becomes "" when the tag cannot be read.
		Object obj = "";
		try {
			 obj = aTagMgr.removeTagByName("TEMPLATETYPE_DISCRETE_TIME1").get(0);
		} catch (Exception e) {

			PMLog.logTemplate(e);
		}
		reporttype.Discrete_time1 = obj.toString();

		try {

			reporttype.Discrete_time2 = (String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_DISCRETE_TIME2").get(0);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		sql = addReportTypeSqls(reporttype);
		templateSqls.add(sql);

		ReportParam reportparam = new ReportParam();
		reportparam.reporttemp_id = reportTemplateId;
		// Remaining tags are turned into INSERT statements from last to first, with name and value
		// escaped by quoteLiteral.
		for (int i = aTagMgr.tags.size() - 1; i >= 0; i--) {
			reportparam.param_name = ((Tag) aTagMgr.tags.get(i)).strTagName;
			if (reportparam.param_name.equals("TEMPLATETYPE_DISCRETE_TIME1")) {
			}
			reportparam.param_value = ((Tag) aTagMgr.tags.get(i)).strTagValue;

			sql = "insert into upm_REPORTTEMPLATE_PARAMS(REPORTTEMP_ID,PARAM_NAME,PARAM_VALUE)"
					+ " VALUES("
					+ String.valueOf(reportparam.reporttemp_id)
					+ ",'"
					+ quoteLiteral(reportparam.param_name)
					+ "','"
					+ quoteLiteral(reportparam.param_value)

					+ "')";

			templateSqls.add(sql);
		}
		// Every collected statement is written to the template log before the list is returned.
		int size = templateSqls.size();
		for (int i = 0; i < size; i++) {
			PMLog.logTemplate((String) templateSqls.get(i));
		}

		return templateSqls;
	}

	/**
	 * Creates a template from a tag list in one transaction and returns the result of the batch.
	 * The name argument is used only for the duplicate check; the stored name comes from the
	 * TEMPLATE_NAME tag.
	 */
	public boolean addReportTemplate(String name, ArrayList conditions) {
		boolean	bReturn = false;

		TagMgr aTagMgr = new TagMgr(conditions);
		// This read happens outside any try, so a missing or non-numeric TEMPLATE_DIRECTORY_ID tag
		// throws straight to the caller.
		int directoryId = Integer.parseInt((String) aTagMgr.getTagValue(
				"TEMPLATE_DIRECTORY_ID").get(0));

		if (checkReportTemplateNameExist(name, directoryId)) {
			return false;
		}

		// begin, batch and commit run in this order; any exception, including one from building
		// the statements, is logged and rolled back, and false is returned. No references are
		// registered on this path.
		try {
			DBUtils.beginTransaction();
			bReturn = DBUtils.executeBatchSQL(addReportTemplateSqls(name, conditions));
			DBUtils.commitTransaction();
		} catch (Exception e) {
			PMLog.logTemplate(e);
			try {
				DBUtils.rollbackTransaction();
			} catch (Exception ex) {
				PMLog.logTemplate(ex);
			}
		}
		return bReturn;
	}



	/**
	 * Creates a template from a tag list and registers it with the CMIs, data source and group
	 * objects it uses. It returns null for a duplicate name; otherwise the filled template is
	 * returned even when writing failed, because every failure is only logged.
	 */
	public ReportTemplate addReportTemplateNew(String name, ArrayList conditions) {
		boolean	bReturn = false;
		
		ReportTemplate reporttemplate = new ReportTemplate();
		String sql = new String("");
		
		TagMgr aTagMgr = new TagMgr(conditions);
		int directoryId = Integer.parseInt((String) aTagMgr.getTagValue(
				"TEMPLATE_DIRECTORY_ID").get(0));

		if (checkReportTemplateNameExist(name, directoryId)) {
			return null;
		}
		
		String properties[] = { "Test_seq" };
		String templateId = "";
		String templateTypeId = "";
		
		try {
			// The id is drawn here and reused as the template id for the insert and for every
			// reference below.
			reporttemplate.id = this.getNextSequence();
			reporttemplate.JobGroup_id = Integer.parseInt((String) aTagMgr
					.removeTagByName("TEMPLATE_JOBGROUP_ID").get(0));
			reporttemplate.Directory_id = Integer.parseInt((String) aTagMgr
					.removeTagByName("TEMPLATE_DIRECTORY_ID").get(0));
			reporttemplate.name = (String) aTagMgr.removeTagByName(
					"TEMPLATE_NAME").get(0);
			reporttemplate.name = EncodingPolicy
					.doStoreConvert(reporttemplate.name);

			reporttemplate.status = Integer.parseInt((String) aTagMgr
					.removeTagByName("TEMPLATE_STATUS").get(0));
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// References are added only after addReportTemplateSqls returns; if it throws, the outer
		// catch skips them all.
		try {
			addReportTemplateSqls(name, conditions,reporttemplate);
			addRef4CMI(reporttemplate, aTagMgr, 1);					//CMI
			addRef4DataSource(reporttemplate, 1);					//datasource
			// A failure while adding group object references is caught separately so it does not
			// hide the CMI and data source references already added.
			try {
				addRef4CMO(reporttemplate, aTagMgr, 1);				//CMO
			} catch (Exception ex) {
				PMLog.logTemplate(ex);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return reporttemplate;
	}

	/**
	 * Copies an existing template under a new name into the same directory and job group, or
	 * returns null when the name is already used there. No references are added for the copy.
	 */
	public ReportTemplate addCopyTemplateNew(String name,
			ReportTemplate oldTemplate) {
		ReportTemplate newReportTemplate = new ReportTemplate();
		int directoryId = oldTemplate.getDirectory_id();

		if (checkReportTemplateNameExist(name, directoryId)) {
			return null;
		}

		try {
			newReportTemplate.id = getNextSequence();
			newReportTemplate.JobGroup_id = oldTemplate.getJobGroup_id();
			newReportTemplate.Directory_id = oldTemplate.getDirectory_id();
			// The returned template carries the name in its stored form, because the conversion
			// below overwrites it.
			newReportTemplate.name = name;

			newReportTemplate.name = EncodingPolicy
					.doStoreConvert(newReportTemplate.name);

			// This status is not what gets stored; copyReportTemplateSqls writes the rt_status of
			// the target directory.
			newReportTemplate.status = oldTemplate.getStatus();
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		try {
			copyReportTemplateSqls(oldTemplate, newReportTemplate);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		return newReportTemplate;
	}

	/**
	 * Adds (flag 1) or releases (flag -1) a reference from each group object found in the tags to
	 * the template; any other flag does nothing. The referring side is identified by the template
	 * id as a string and the kind "ReportTemplate".
	 */
	private static void addRef4CMO(ReportTemplate template, TagMgr aTagMgr,
			int flag) throws Exception {
		List allGO = CombineObjectUtil.getAllGroupObjects(aTagMgr);
		if (null != allGO) {
			for (Iterator it = allGO.iterator(); it.hasNext();) {
				GroupObject cmo = (GroupObject) it.next();
				switch (flag) {
				case -1:
					ReferUtil.getInstance().releaseRef(cmo.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;
				case 1:
					ReferUtil.getInstance().addRef(cmo.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Takes the template's JobGroup_id as a data source id. A reference is added or released only
	 * when that source is a DataProfile or a JobGroup; both checks are made independently.
	 */
	private static void addRef4DataSource(ReportTemplate template, int flag) {
		int dsID = template.getJobGroup_id();
		DataSource ds = DataSourceUtil.getDataSource(dsID);
		if (null != ds) {
			if (ds instanceof DataProfile) {
				DataProfile dp = (DataProfile) ds;
				switch (flag) {
				case -1:
					ReferUtil.getInstance().releaseRef(
							dp.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;
				case 1:
					ReferUtil.getInstance().addRef(
							dp.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;
				default:
					break;
				}
			}

			if (ds instanceof JobGroup) {
				JobGroup jg = (JobGroup) ds;
				switch (flag) {
				case -1:
					ReferUtil.getInstance().releaseRef(
							jg.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;
				case 1:
					ReferUtil.getInstance().addRef(
							jg.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Unrefers the site named by the first SITE_NAME tag through SiteTool. It returns true when
	 * there is no such tag, no site list, or no matching site; otherwise it returns unreferSite's
	 * result.
	 */
	private boolean delRef4Site(TagMgr tagmgr) {
		String siteName = tagmgr.getFirstTagValue("SITE_NAME");
		if (null == siteName) {
			return true;
		}

		List sitelist = null;
		try {
			sitelist = SiteTool.getInstance().getAllSite();
		} catch (Exception e) {
			e.printStackTrace();
			PMLog.logTemplate(e);
		}

		if (null == sitelist || 0 == sitelist.size()) {
			return true;
		}

		SiteIntf oldSite = null;
		// Site names are compared ignoring case and the first match wins.
		for (int i = 0; i < sitelist.size(); i++) {
			SiteIntf siteintf = (SiteIntf) sitelist.get(i);
			if (siteintf.getName().equalsIgnoreCase(siteName)) {
				oldSite = siteintf;
				break;
			}
		}
		if (null != oldSite) {
			PMLog.logTemplate("unrefer site:" + oldSite.getName() + " "
					+ oldSite.getDisplayURI().toString());
			return SiteTool.getInstance().unreferSite(oldSite);
		} else {
			PMLog
					.logTemplate("Can not find site from site manager, so can not unrefer it.");
			return true;
		}
	}

	/**
	 * Collects the item names from the table, graph X, graph Y, filter and sort tags, and for each
	 * name that CMIService reports as a CMI, adds (flag 1) or releases (flag -1) that CMI's
	 * reference to the template.
	 */
	private static void addRef4CMI(ReportTemplate template, TagMgr aTagMgr,
			int flag) {
		Vector tableItems = aTagMgr.getTagObjs("DISPLAY_TABLE_INDEX");
		Vector graphxItems = aTagMgr.getTagObjs("DISPLAY_GRAPH_X");
		Vector graphyItems = aTagMgr.getTagObjs("DISPLAY_GRAPH_Y");
		Vector filterItems = aTagMgr.getTagObjs("FILTER_INDEX");
		Vector sortItems = aTagMgr.getTagObjs("SORT_COLUMN");

		// The five tag lists are merged pairwise with CommonUtil.unionTwoList into one list of
		// names.
		List mergeItems = CommonUtil.unionTwoList(tableItems, graphxItems);
		mergeItems = CommonUtil.unionTwoList(mergeItems, graphyItems);
		mergeItems = CommonUtil.unionTwoList(mergeItems, filterItems);
		mergeItems = CommonUtil.unionTwoList(mergeItems, sortItems);

		CustomizedMI cmi = null;
		for (Iterator it = mergeItems.iterator(); it.hasNext();) {
			String itemName = (String) it.next();
			// A name that is not a CMI is skipped, so ordinary columns in the same tags cause no
			// reference calls.
			if (CMIService.getInstance().checkCMIByName(itemName,
					65535)) {
				cmi = CMIService.getInstance().getCMIByName(
						itemName, 65535);

				switch (flag) {
				case -1:
					ReferUtil.getInstance().releaseRef(cmi.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;

				case 1:
					ReferUtil.getInstance().addRef(cmi.getReferInstance(),
							new ReferInstance(String.valueOf(template.id),
									"ReportTemplate"));
					break;
				default:
					break;
				}

			}

		}
	}

	/**
	 * Changes a template in three steps: release the references recorded by its stored parameters,
	 * rewrite its rows, then add references for the new tags. Data source references are left as
	 * they are.
	 */
	public boolean modifyReportTemplate(int templateId, String name,
			ArrayList conditions) {
		boolean bReturn = true;
		// The template and its old parameters must be read before modifyReportTemplateSqls
		// replaces the parameter rows, since the old references are found from them.
		ReportTemplate reporttemplate = getReportTemplate(templateId);
		TagMgr aTagMgr = new TagMgr(
				this.reportParams2Tags(getAllReportParams(templateId)));

		// del old relation
		addRef4CMI(reporttemplate, aTagMgr, -1);
		try {
			// If releasing group object references fails, false is returned before anything is
			// written, but the CMI references have already been released by then.
			addRef4CMO(reporttemplate, aTagMgr, -1);
		} catch (Exception ex) {
			PMLog.logTemplate(ex);
			return false;
		}

		try {
			// An exception from the row rewrite skips the new reference calls and returns false;
			// rows written before the failure are not undone here.
			modifyReportTemplateSqls(templateId, name, conditions);

			TagMgr newTagMgr = new TagMgr(conditions);
			addRef4CMI(reporttemplate, newTagMgr, 1);
			try {
				addRef4CMO(reporttemplate, newTagMgr, 1);
			} catch (Exception ex) {
				PMLog.logTemplate(ex);
				return false;
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
			return false;
		}

		return bReturn;
	}

	/**
	 * Updates the template row, optionally its first report type, and replaces its parameters from
	 * the new tag list. Each statement runs on its own, outside a transaction.
	 */
	private void modifyReportTemplateSqls(int templateId, String name,
			ArrayList conditions) throws Exception {
		ArrayList templateSqls = new ArrayList();
		String sql = "";
		TagMgr aTagMgr = new TagMgr(conditions);
		String properties[] = { "Test_seq" };
		String templateTypeId = "";
		ReportTemplate reporttemplate = new ReportTemplate();
		int reportTemplateId = templateId;
		try {
			reporttemplate.id = templateId;
			reporttemplate.JobGroup_id = Integer
					.parseInt((String) aTagMgr.removeTagByName(
							"TEMPLATE_JOBGROUP_ID").get(0));
			reporttemplate.Directory_id = Integer
					.parseInt((String) aTagMgr.removeTagByName(
							"TEMPLATE_DIRECTORY_ID").get(0));
			reporttemplate.name = (String) aTagMgr.removeTagByName(
					"TEMPLATE_NAME").get(0);

			 reporttemplate.name =
			 EncodingPolicy.doStoreConvert(reporttemplate.name);
			 

			reporttemplate.status = Integer.parseInt((String) aTagMgr
					.removeTagByName("TEMPLATE_STATUS").get(0));
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		// The name, status, directory and job group all come from the removed TEMPLATE_* tags; a
		// tag that failed to parse leaves its default value in this UPDATE.
		sql = new StringBuilder().append(" update upm_REPORTTEMPLATE set  name='")
				.append(quoteLiteral(EncodingPolicy.doStoreConvert(reporttemplate.name)))
				.append("',")
				.append("rt_status=").append(reporttemplate.status)
				.append(",").append("DIRECTORY_ID=")
				.append(reporttemplate.Directory_id).append(",")
				.append("JOBGROUP_ID=").append(reporttemplate.JobGroup_id)
				.append(" where ID=").append(reporttemplate.id).toString();
		
		DBUtils.execute(sql);
		ReportType reporttype = new ReportType();
		reporttype.reporttemp_id = reportTemplateId;
		String reportTypeId = "0";
		reporttype.id = Integer.parseInt(reportTypeId);
		// TEMPLATETYPE_ID is removed so it is not stored as a parameter; this read is not wrapped
		// in try, so any exception from it propagates after the template row has been updated.
		reporttype.id = Integer.parseInt((String) aTagMgr.removeTagByName(
				"TEMPLATETYPE_ID").get(0));
		try {
			reporttype.auto_gen_file = ((String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_AUTO_GEN_FILE").get(0)).charAt(0);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}


		// The type row is changed only when the tag starts with uppercase Y; insertion compares
		// ignoring case. When it is not Y, the other TEMPLATETYPE_* tags stay in aTagMgr and are
		// stored as parameters.
		if (reporttype.auto_gen_file == 'Y') 
		{
			reporttype.File_type = ((String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_FILE_TYPE").get(0)).charAt(0);
			reporttype.granularity = ((String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_GRANULARITY").get(0)).charAt(0);
			reporttype.type = ((String) aTagMgr.removeTagByName(
					"TEMPLATETYPE_TYPE").get(0)).charAt(0);
			try 
			{
				reporttype.status = Integer.parseInt((String) aTagMgr
						.removeTagByName("TEMPLATETYPE_STATUS").get(0));
			} 
			catch (Exception e) 
			{
				PMLog.logTemplate(e);
			}
			Object obj = "";
			try 
			{
				obj = aTagMgr.removeTagByName("TEMPLATETYPE_DISCRETE_TIME1").get(0);
			} 
			catch (Exception e) 
			{
				PMLog.logTemplate(e);
			}
			reporttype.Discrete_time1 = obj.toString();
			try 
			{
				reporttype.Discrete_time2 = (String) aTagMgr.removeTagByName("TEMPLATETYPE_DISCRETE_TIME2").get(0);
			} 
			catch (Exception e) 
			{
				PMLog.logTemplate(e);
			}
			// TEMPLATETYPE_ID carries the template id (TemplateWizard); the row is the template's
			// first report type, the one the wizard showed.
			ArrayList types = getAllReportTypes(reportTemplateId);
			if (!types.isEmpty()) {
				reporttype.id = ((ReportType) types.get(0)).id;
				modifyReportType(reporttype);
			}
		}
		
		// Parameters whose names match the LIKE pattern 'chart_%' survive the rewrite; in LIKE the
		// underscore matches any one character, so the pattern matches "chart" followed by any
		// character. All others are deleted and written again from the tags.
		sql = " delete from upm_REPORTTEMPLATE_PARAMS WHERE "
			 + "REPORTTEMP_ID=" + Integer.toString(templateId)
			 +" and param_name not like 'chart_%'";
		DBUtils.execute(sql);

		ReportParam reportparam = new ReportParam();
		reportparam.reporttemp_id = reportTemplateId;
		
		String parmSql = "insert into upm_REPORTTEMPLATE_PARAMS("
			+ "REPORTTEMP_ID," + "PARAM_NAME," + "PARAM_VALUE)"
			+ " VALUES(?, ?, ?)";
			
		Connection conn = DBUtils.getConnection();
		PreparedStatement pstmt = null;
		try
		{
			pstmt = conn.prepareStatement( parmSql );			
			// Remaining tags are inserted from last to first through one bound-parameter batch for
			// this template id.
			for (int i = aTagMgr.tags.size() - 1; i >= 0; i--) {
				reportparam.param_name = ((Tag) aTagMgr.tags.get(i)).strTagName;
				if (reportparam.param_name
						.equals("TEMPLATETYPE_DISCRETE_TIME1")) {
				}
				reportparam.param_value = ((Tag) aTagMgr.tags.get(i)).strTagValue;
	
				pstmt.setInt( 1, reportparam.reporttemp_id );
				pstmt.setString( 2, reportparam.param_name );
				pstmt.setString( 3, reportparam.param_value );
				pstmt.addBatch();
			}
			pstmt.executeBatch();
		} catch( SQLException ex ) {
			CommonLogUtil.error( "ReportService",
					"GenerateReportFileService",
					"modifyReportTemplateSqls", ex );
			throw ex;
		} finally {
			if( pstmt != null ) {
				pstmt.close();
			}
		}
	}

	/**
	 * Renames a template in one transaction without a duplicate-name check; the name is converted
	 * for storage and escaped. Returns false if the transaction throws.
	 */
	public boolean modifyReportTemplateName(int templateId, String name) {
		boolean bReturn = false;
		ArrayList modifySqls = this
				.modifyReportTemplateNameSqls(templateId, name);
		try {
			bReturn = DBUtils.executeTransaction(modifySqls);
		} catch (Exception e) {

			PMLog.logTemplate(e);

		}
		return bReturn;
	}

	private ArrayList modifyReportTemplateNameSqls(int templateId, String name) {
		ArrayList templateNameSqls = new ArrayList();
		String sql = "";

		sql = new StringBuilder().append(" update upm_REPORTTEMPLATE set  name='")
				.append(quoteLiteral(EncodingPolicy.doStoreConvert(name))).append("'")
				.append(" where ID=").append(templateId).toString();

		templateNameSqls.add(sql);
		return templateNameSqls;
	}

	/**
	 * Builds the delete statements for one template in child-first order: parameters, then report
	 * type rows, then the template row itself.
	 */
	private ArrayList deleteReportTemplateSqls(int templateId) {
		ArrayList delTempSqls = new ArrayList();
		String sql = "";

		sql = " delete from upm_REPORTTEMPLATE_PARAMS WHERE "
				+ "REPORTTEMP_ID=" + Integer.toString(templateId);

		delTempSqls.add(sql);

		sql = " delete from upm_REPORTTEMPLATE_TYPE WHERE "
				+ "REPORTTEMP_ID=" + Integer.toString(templateId);

		delTempSqls.add(sql);
		sql = " delete from upm_REPORTTEMPLATE_TYPE WHERE "
				+ "REPORTTEMP_ID=" + Integer.toString(templateId);

		delTempSqls.add(sql);

		sql = "delete from upm_REPORTTEMPLATE WHERE " + "ID ="
				+ Integer.toString(templateId);

		delTempSqls.add(sql);

		return delTempSqls;
	}

	/**
	 * Deletes every template of a job group in one transaction. References are not released on
	 * this path, and bReturn starts as true, so an exception is logged and true is returned.
	 */
	public boolean deleteReportTemplateByJobGroupId(String jobGroupId) {
		boolean bReturn = true;

		try {
			bReturn = DBUtils
					.executeTransaction(this
							.deleteReportTemplateByJobGroupIdSqls(jobGroupId));
		} catch (Exception e) {

			PMLog.logTemplate(e);
		}

		return bReturn;
	}

	/**
	 * Wraps each stored parameter as a Tag so stored parameters can be handed to a TagMgr. A null
	 * list gives null, not an empty list.
	 */
	private ArrayList reportParams2Tags(List reportParams) {
		ArrayList result = null;
		if (null != reportParams) {
			result = new ArrayList();
			for (Iterator it = reportParams.iterator(); it.hasNext();) {
				ReportParam param = (ReportParam) it.next();

				Tag tag = new Tag(param.param_name, param.param_value);
				result.add(tag);
			}
		}
		return result;
	}

	/**
	 * Counts rows in upm_reportfile whose store_id is the id of one of this template's report
	 * types. It returns 0 when there are none or when the query fails.
	 */
	private int getTemplateFileCount(int templateId) {
		int result = 0;
		String sql = "select count(*) from upm_reporttemplate template, upm_reporttemplate_type templateType, "
						+ "upm_reportfile reportFile where template.id = templateType.reporttemp_id and reportFile.store_id = templateType.id and template.id="
						+ templateId;
		try {
			Hashtable tmpResult = DBUtils.getOneInformation(sql,
					new String[] { "count" });
			if (null != tmpResult && null != tmpResult.get("count"))
				result = Integer.parseInt((String) tmpResult.get("count"));
		} catch (Exception ex) {
			PMLog.logTemplate(ex);
		}
		return result;
	}

	/**
	 * Deletes a template with its types and parameters, first releasing the site, CMI, data source
	 * and group object references recorded in its stored parameters. Any exception rolls back the
	 * transaction and returns false.
	 */
	public boolean deleteReportTemplate(int templateId) {
		boolean bReturn = true;
		// Template and parameters are read before the transaction starts, because after the delete
		// statements they are gone and the references could no longer be found.
		ReportTemplate reporttemplate = getReportTemplate(templateId);
		TagMgr aTagMgr = new TagMgr(
				this.reportParams2Tags(getAllReportParams(templateId)));

		try {
			DBUtils.beginTransaction();
			delRef4Site(aTagMgr);

			addRef4CMI(reporttemplate, aTagMgr, -1);
			addRef4DataSource(reporttemplate, -1);

			addRef4CMO(reporttemplate, aTagMgr, -1);
			// The four statements from deleteReportTemplateSqls run as one batch after all
			// reference calls, so a failed reference call stops the delete before any row is
			// removed.
			bReturn = DBUtils.executeBatchSQL(deleteReportTemplateSqls(templateId));

			// detach report files whose report type no longer exists
			String sql2 = "update upm_reportfile set store_id=0 where store_id "
					+ " not in " +
					" " + "(select id from upm_reporttemplate_type) ";

			PMLog.logTemplate(sql2);
			// A false result from this update is only logged; the transaction is still committed.
			boolean bool = DBUtils.execute(sql2);
			if (!bool) {
				PMLog.logTemplate("Error when:" + sql2);
			}
			DBUtils.commitTransaction();
		} catch (Exception ex) {
			PMLog.logTemplate(ex);
			try {
				DBUtils.rollbackTransaction();
			} catch (Exception e) {
				PMLog.logTemplate(e);
			}
			bReturn = false;
		}
		return bReturn;
	}

	/**
	 * Returns true only when the template's rt_status is 2. A failing query is ignored, and a
	 * missing row leads to NullPointerException with a message.
	 */
	public boolean isDefaultReportTemplate(int templateId) {
		String properties[] = { "ID", "NAME", "JOBGROUP_ID", "DIRECTORY_ID",
				"rt_status" };
		String sql = "";
		boolean bReturn = false;
		Vector vResult = new Vector();

		try {
			sql = "select  ID,NAME,JOBGROUP_ID,DIRECTORY_ID,rt_status"
					+ " from upm_REPORTTEMPLATE" + " where ID = " + templateId;

			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
		}

		// will Throw a exception
		if (vResult.size() == 0) {
			// this means error,
			throw new NullPointerException("No such dirctory");
		}

		ArrayList aReportTemplate = new ArrayList();
		ReportTemplate reporttemplate = new ReportTemplate();

		try {
			reporttemplate.id = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("ID"));
			reporttemplate.name = EncodingPolicy
					.ConvertString4SwingDisplay((String) ((Hashtable) vResult
							.get(0)).get("NAME"));
			reporttemplate.JobGroup_id = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("JOBGROUP_ID"));
			reporttemplate.Directory_id = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("DIRECTORY_ID"));
			reporttemplate.status = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("rt_status"));
		} catch (Exception e) {

			PMLog.logTemplate(e);
		}

		if (reporttemplate.status == 2) {
			bReturn = true;
		}
		return bReturn;
	}

	/**
	 * Lists every report type row. The char fields keep the first character of each column; an
	 * empty value throws, which ends the loop and returns the rows read before it.
	 */
	public ArrayList getAllReportTypes() {
		String properties[] = { "ID", "REPORTTEMP_ID", "AUTO_GEN_FILE",
				"rt_type", "GRANULARITY", "FILE_TYPE", "rt_status",
				"DISCRETE_TIME1","DISCRETE_TIME2" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,REPORTTEMP_ID,AUTO_GEN_FILE,rt_type,GRANULARITY,"
					+ "FILE_TYPE,rt_status,DISCRETE_TIME1,DISCRETE_TIME2 from upm_REPORTTEMPLATE_TYPE ";
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			CommonLogUtil.error("ReportService",
					"ReportTemplateMgrLocalImpl",
					"getAllReportTypes", e);
		}

		ArrayList aTemplateType = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportType reporttype = new ReportType();
				reporttype.id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("ID"));
				reporttype.reporttemp_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("REPORTTEMP_ID"));
				reporttype.auto_gen_file = ((String) ((Hashtable) vResult
						.get(i)).get("AUTO_GEN_FILE")).charAt(0);
				reporttype.type = ((String) ((Hashtable) vResult.get(i))
						.get("rt_type")).charAt(0);
				reporttype.granularity = ((String) ((Hashtable) vResult.get(i))
						.get("GRANULARITY")).charAt(0);
				reporttype.File_type = ((String) ((Hashtable) vResult.get(i))
						.get("FILE_TYPE")).charAt(0);
				reporttype.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
				reporttype.Discrete_time1 = (String) ((Hashtable) vResult
						.get(i)).get("DISCRETE_TIME1");
				reporttype.Discrete_time2 = (String) ((Hashtable) vResult
						.get(i)).get("DISCRETE_TIME2");
				aTemplateType.add(reporttype);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return aTemplateType;
	}

	/**
	 * Same parsing as getAllReportTypes, restricted to rows whose AUTO_GEN_FILE is exactly 'Y'.
	 */
	public ArrayList getAllReportTypesForGenerate() {
		String properties[] = { "ID", "REPORTTEMP_ID", "AUTO_GEN_FILE",
				"rt_type", "GRANULARITY", "FILE_TYPE", "rt_status",
				"DISCRETE_TIME1","DISCRETE_TIME2" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,REPORTTEMP_ID,AUTO_GEN_FILE,rt_type,GRANULARITY,"
					+ "FILE_TYPE,rt_status,DISCRETE_TIME1,DISCRETE_TIME2 from upm_REPORTTEMPLATE_TYPE"
					+ " where AUTO_GEN_FILE = 'Y' ";

			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ArrayList aTemplateType = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportType reporttype = new ReportType();
				reporttype.id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("ID"));
				reporttype.reporttemp_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("REPORTTEMP_ID"));
				reporttype.auto_gen_file = ((String) ((Hashtable) vResult
						.get(i)).get("AUTO_GEN_FILE")).charAt(0);
				reporttype.type = ((String) ((Hashtable) vResult.get(i))
						.get("rt_type")).charAt(0);
				reporttype.granularity = ((String) ((Hashtable) vResult.get(i))
						.get("GRANULARITY")).charAt(0);
				reporttype.File_type = ((String) ((Hashtable) vResult.get(i))
						.get("FILE_TYPE")).charAt(0);
				reporttype.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
				reporttype.Discrete_time1 = (String) ((Hashtable) vResult
						.get(i)).get("DISCRETE_TIME1");
				reporttype.Discrete_time2 = (String) ((Hashtable) vResult
						.get(i)).get("DISCRETE_TIME2");
				aTemplateType.add(reporttype);
			}
		} catch (Exception e) {

			PMLog.logTemplate(e);
		}
		return aTemplateType;
	}

	/**
	 * Lists the report types of one template in the order the database returns them;
	 * modifyReportTemplateSqls treats the first entry as the type to update.
	 */
	public ArrayList getAllReportTypes(int templateId) {
		String properties[] = { "ID", "REPORTTEMP_ID", "AUTO_GEN_FILE",
				"rt_type", "GRANULARITY", "FILE_TYPE", "rt_status",
				"DISCRETE_TIME1","DISCRETE_TIME2" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,REPORTTEMP_ID,AUTO_GEN_FILE,rt_type,GRANULARITY,FILE_TYPE,rt_status,DISCRETE_TIME1,DISCRETE_TIME2 from upm_REPORTTEMPLATE_TYPE where REPORTTEMP_ID = "
					+ templateId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ArrayList aTemplateType = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportType reporttype = new ReportType();
				reporttype.id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("ID"));
				reporttype.reporttemp_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("REPORTTEMP_ID"));
				reporttype.auto_gen_file = ((String) ((Hashtable) vResult
						.get(i)).get("AUTO_GEN_FILE")).charAt(0);
				reporttype.type = ((String) ((Hashtable) vResult.get(i))
						.get("rt_type")).charAt(0);
				reporttype.granularity = ((String) ((Hashtable) vResult.get(i))
						.get("GRANULARITY")).charAt(0);
				reporttype.File_type = ((String) ((Hashtable) vResult.get(i))
						.get("FILE_TYPE")).charAt(0);
				reporttype.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
				reporttype.Discrete_time1 = (String) ((Hashtable) vResult
						.get(i)).get("DISCRETE_TIME1");
				reporttype.Discrete_time2 = (String) ((Hashtable) vResult
						.get(i)).get("DISCRETE_TIME2");
				aTemplateType.add(reporttype);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return aTemplateType;
	}

	/**
	 * Reads all parameter rows of one template in database order; on query failure the list is
	 * empty.
	 */
	public static ArrayList getAllReportParams(int templateId) {
		String properties[] = { "REPORTTEMP_ID", "PARAM_NAME", "PARAM_VALUE" };
		String sql = "";
		Vector vResult = new Vector();
		try {
			sql = "select  REPORTTEMP_ID,PARAM_NAME,PARAM_VALUE from upm_REPORTTEMPLATE_PARAMS where REPORTTEMP_ID = "
					+ templateId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		ArrayList aTemplateParam = new ArrayList();
		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportParam reportparam = new ReportParam();
				reportparam.reporttemp_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("REPORTTEMP_ID"));
				reportparam.param_name = (String) ((Hashtable) vResult.get(i))
						.get("PARAM_NAME");
				reportparam.param_value = (String) ((Hashtable) vResult.get(i))
						.get("PARAM_VALUE");
				aTemplateParam.add(reportparam);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return aTemplateParam;
	}

	/**
	 * Returns a template's parameters, except for a single parameter name stored more than 100
	 * times. For example, with name A on 250 rows and name B on 3 rows, A is excluded and B is
	 * returned. If two or more names pass 100, or the counting query fails, nothing is excluded.
	 */
	public static ArrayList getAllReportParamsWithoutMOs(int templateId) {
		String sql = "select param_name from (select param_name, count(*)  as count from " +
				"upm_REPORTTEMPLATE_PARAMS where REPORTTEMP_ID ="
				+ templateId + "  group by param_name) "
				+ "where count>100";
		CommonDataTable datas = null;
		String measurementType = null;
		try {
			datas = CommonDBUtils.executeQuery(sql);
			// Only exactly one qualifying name is used; the exception from the counting query is
			// dropped silently.
			if (datas.getRowCount() == 1) {
				measurementType = (String) datas.getValueAt(0, 0);
			}
		}catch (Exception e) {
		}
		String properties[] = { "REPORTTEMP_ID", "PARAM_NAME", "PARAM_VALUE" };
		Vector vResult = new Vector();
		try {
			if( measurementType!=null)
				sql = "select  REPORTTEMP_ID,PARAM_NAME,PARAM_VALUE " +
					"from upm_REPORTTEMPLATE_PARAMS where REPORTTEMP_ID = "
						+ templateId + " and PARAM_NAME!='" +measurementType+"'";
			else
				sql = "select  REPORTTEMP_ID,PARAM_NAME,PARAM_VALUE " +
						"from upm_REPORTTEMPLATE_PARAMS where REPORTTEMP_ID = "
							+ templateId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		ArrayList aTemplateParam = new ArrayList();
		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportParam reportparam = new ReportParam();
				reportparam.reporttemp_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("REPORTTEMP_ID"));
				reportparam.param_name = (String) ((Hashtable) vResult.get(i))
						.get("PARAM_NAME");
				reportparam.param_value = (String) ((Hashtable) vResult.get(i))
						.get("PARAM_VALUE");
				aTemplateParam.add(reportparam);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return aTemplateParam;
	}
	/**
	 * Reads one report type by id; a missing row is logged and a blank ReportType is returned
	 * instead of null.
	 */
	public ReportType getReportType(int reporttypeId) {
		String properties[] = { "ID", "REPORTTEMP_ID", "AUTO_GEN_FILE",
				"rt_type", "GRANULARITY", "FILE_TYPE", "rt_status",
				"DISCRETE_TIME1","DISCRETE_TIME2" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,REPORTTEMP_ID,AUTO_GEN_FILE,rt_type,GRANULARITY,FILE_TYPE,rt_status,DISCRETE_TIME1,DISCRETE_TIME2 from upm_REPORTTEMPLATE_TYPE where ID = "
					+ reporttypeId;
			PMLog.logTemplate(sql);
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ReportType reporttype = new ReportType();

		try {
			reporttype.id = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("ID"));
			reporttype.reporttemp_id = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("REPORTTEMP_ID"));
			reporttype.auto_gen_file = ((String) ((Hashtable) vResult.get(0))
					.get("AUTO_GEN_FILE")).charAt(0);
			reporttype.type = ((String) ((Hashtable) vResult.get(0))
					.get("rt_type")).charAt(0);
			reporttype.granularity = ((String) ((Hashtable) vResult.get(0))
					.get("GRANULARITY")).charAt(0);
			reporttype.File_type = ((String) ((Hashtable) vResult.get(0))
					.get("FILE_TYPE")).charAt(0);
			reporttype.status = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("rt_status"));
			reporttype.Discrete_time1 = (String) ((Hashtable) vResult.get(0))
					.get("DISCRETE_TIME1");
			reporttype.Discrete_time2 = (String) ((Hashtable) vResult.get(0))
					.get("DISCRETE_TIME2");
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		return reporttype;
	}

	/**
	 * Builds the INSERT for a report type. It changes the passed object: a discrete time equal to
	 * "null" in any letter case becomes "". An id greater than zero is used as given; zero or less
	 * draws a new id, which is written to the SQL but not stored back into reportType.
	 */
	private String addReportTypeSqls(ReportType reportType) {
		String sql = "";
		sql = "insert into upm_REPORTTEMPLATE_TYPE(ID,REPORTTEMP_ID,AUTO_GEN_FILE,rt_type,GRANULARITY,FILE_TYPE,rt_status,DISCRETE_TIME1,DISCRETE_TIME2) ";

		reportType.Discrete_time1 = reportType.Discrete_time1.equalsIgnoreCase("null") ? "" :reportType.Discrete_time1;
		reportType.Discrete_time2 = reportType.Discrete_time2.equalsIgnoreCase("null") ? "" :reportType.Discrete_time2;
		// For example id 42 gives "VALUES(42,...", while id 0 gives the next sequence value and
		// blocks for about a second.
		if (0 < reportType.id) {
			sql = sql + " VALUES(" + reportType.id + ","
					+ reportType.reporttemp_id + "," + "'"
					+ reportType.auto_gen_file + "'," + "'" + reportType.type
					+ "'," + "'" + reportType.granularity + "'," + "'"
					+ reportType.File_type + "'," + reportType.status + ","
					+ "'" + quoteLiteral(reportType.Discrete_time1) + "'," + "'"
					+ quoteLiteral(reportType.Discrete_time2) + "'" + ")";
		}else{
			int sequence = this.getNextSequence();
			sql = sql + " VALUES(" + sequence + ","
			+ reportType.reporttemp_id + "," + "'"
			+ reportType.auto_gen_file + "'," + "'" + reportType.type
			+ "'," + "'" + reportType.granularity + "'," + "'"
			+ reportType.File_type + "'," + reportType.status + ","
			+ "'" + quoteLiteral(reportType.Discrete_time1) + "'," + "'"
			+ quoteLiteral(reportType.Discrete_time2) + "'" + ")";
		}

		return sql;
	}

	/**
	 * Inserts the type and returns execute's result; vReturn starts as true, so an exception is
	 * logged and true is returned.
	 */
	public boolean addReportType(ReportType reporTtype) {
		boolean vReturn = true;

		String sql = "";
		sql = addReportTypeSqls(reporTtype);

		try {

			vReturn = DBUtils.execute(sql);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return vReturn;
	}

	/**
	 * Always assigns a fresh id, overwriting any id the caller set, then inserts. The object is
	 * returned whatever the insert reported.
	 */
	public ReportType addReportTypeNew(ReportType reportType) {
		boolean vReturn = true;
		String properties[] = { "Test_seq" };
		String sSeq = null;
		reportType.id = this.getNextSequence();

		String sql = "";
		sql = addReportTypeSqls(reportType);

		try {
			vReturn = DBUtils.execute(sql);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return reportType;
	}

	/**
	 * Rewrites every column of the type row with the given id, including REPORTTEMP_ID, so this
	 * can also move a type to another template.
	 */
	public boolean modifyReportType(ReportType reporttype) {
		boolean bReturn = false;

		String sql = "";
		// Modify the report type info in DB
		sql = new StringBuilder().append(" update upm_REPORTTEMPLATE_TYPE set  REPORTTEMP_ID=")
				.append(reporttype.reporttemp_id).append(",")
				.append("AUTO_GEN_FILE='").append(reporttype.auto_gen_file)
				.append("',").append("rt_type='").append(reporttype.type)
				.append("',").append("GRANULARITY='")
				.append(reporttype.granularity).append("',")
				.append(" FILE_TYPE='").append(reporttype.File_type).append("',")
				.append("rt_status=").append(reporttype.status).append(",")
				.append("DISCRETE_TIME1='").append(quoteLiteral(reporttype.Discrete_time1)).append("',")
				.append("DISCRETE_TIME2='").append(quoteLiteral(reporttype.Discrete_time2)).append("' ")
				.append(" where ID=").append(reporttype.id).toString();

		try {
			bReturn = DBUtils.execute(sql);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return bReturn;
	}

	/**
	 * A false result from execute is turned into an exception so that both failure kinds take the
	 * same path: logged, then false.
	 */
	public boolean deleteReportType(int reporttypeId) {
		String sql = "";

		sql = " delete from upm_REPORTTEMPLATE_TYPE WHERE "
				+ "ID=" + Integer.toString(reporttypeId);

		try {
			if (!DBUtils.execute(sql)) {
				throw new NullPointerException(sql + " execute failure");
			}
			return true;
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return false;
	}

	/**
	 * Returns true only when the type's rt_status is 2; a missing row, including one caused by a
	 * failed query, throws NullPointerException with a message.
	 */
	public boolean isDefaultReportType(int reporttypeId) {
		boolean bReturn = false;
		String properties[] = { "ID", "REPORTTEMP_ID", "AUTO_GEN_FILE",
				"rt_type", "GRANULARITY", "FILE_TYPE", "rt_status",
				"DISCRETE_TIME1","DISCRETE_TIME2" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,REPORTTEMP_ID,AUTO_GEN_FILE,rt_type,GRANULARITY,FILE_TYPE,rt_status,DISCRETE_TIME1,DISCRETE_TIME2 from upm_REPORTTEMPLATE_TYPE where ID = "
					+ reporttypeId;
			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		if (vResult.size() == 0) {
			// this means error,
			throw new NullPointerException("No such templatetype");
		}

		ReportType reporttype = new ReportType();
		try {
			reporttype.id = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("ID"));
			reporttype.reporttemp_id = Integer
					.parseInt((String) ((Hashtable) vResult.get(0))
							.get("REPORTTEMP_ID"));
			reporttype.auto_gen_file = ((String) ((Hashtable) vResult.get(0))
					.get("AUTO_GEN_FILE")).charAt(0);
			reporttype.type = ((String) ((Hashtable) vResult.get(0))
					.get("rt_type")).charAt(0);
			reporttype.granularity = ((String) ((Hashtable) vResult.get(0))
					.get("GRANULARITY")).charAt(0);
			reporttype.File_type = ((String) ((Hashtable) vResult.get(0))
					.get("FILE_TYPE")).charAt(0);
			reporttype.status = Integer.parseInt((String) ((Hashtable) vResult
					.get(0)).get("rt_status"));
			reporttype.Discrete_time1 = (String) ((Hashtable) vResult.get(0))
					.get("DISCRETE_TIME1");
			reporttype.Discrete_time2 = (String) ((Hashtable) vResult.get(0))
					.get("DISCRETE_TIME2");
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		if (reporttype.status == 2) {
			bReturn = true;
		}

		return bReturn;
	}

	/**
	 * Lists the templates of a job group whose rt_status is 1. The id is trimmed and parsed inside
	 * the try, so a non-numeric id is logged and an empty list is returned.
	 */
	public ArrayList getAllRegularReportTemplatesOfJobGroup(String jobGroupId) {
		String properties[] = { "ID", "NAME", "JOBGROUP_ID", "DIRECTORY_ID",
				"rt_status" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,NAME,JOBGROUP_ID,DIRECTORY_ID,rt_status"
					+ " from upm_REPORTTEMPLATE"

					+ " where rt_status=1 AND  JOBGROUP_ID = " + Integer.parseInt(jobGroupId.trim());

			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {

			PMLog.logTemplate(e);
		}

		ArrayList aTemplate = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportTemplate reporttemplate = new ReportTemplate();
				reporttemplate.id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("ID"));
				reporttemplate.name = (String) ((Hashtable) vResult.get(i))
						.get("NAME");
				reporttemplate.name = EncodingPolicy
						.ConvertString4SwingDisplay(reporttemplate.name);
				reporttemplate.JobGroup_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("JOBGROUP_ID"));
				reporttemplate.Directory_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("DIRECTORY_ID"));
				reporttemplate.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
				aTemplate.add(reporttemplate);
			}
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}
		return aTemplate;
	}

	// get Temp of JobGroup
	public ArrayList getAllReportTemplateOfJobGroup(String jobGroupId) {
		String properties[] = { "ID", "NAME", "JOBGROUP_ID", "DIRECTORY_ID",
				"rt_status" };
		String sql = "";

		Vector vResult = new Vector();

		try {
			sql = "select  ID,NAME,JOBGROUP_ID,DIRECTORY_ID,rt_status"
					+ " from upm_REPORTTEMPLATE" + " where JOBGROUP_ID = "
					+ Integer.parseInt(jobGroupId.trim());

			vResult = DBUtils.getInformation(sql, properties);
		} catch (Exception e) {
			PMLog.logTemplate(e);
		}

		ArrayList aTemplate = new ArrayList();

		try {
			for (int i = 0; i < vResult.size(); i++) {
				ReportTemplate reporttemplate = new ReportTemplate();
				reporttemplate.id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("ID"));
				reporttemplate.name = (String) ((Hashtable) vResult.get(i))
						.get("NAME");
				reporttemplate.name = EncodingPolicy
						.ConvertString4SwingDisplay(reporttemplate.name);
				reporttemplate.JobGroup_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("JOBGROUP_ID"));
				reporttemplate.Directory_id = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("DIRECTORY_ID"));
				reporttemplate.status = Integer
						.parseInt((String) ((Hashtable) vResult.get(i))
								.get("rt_status"));
				aTemplate.add(reporttemplate);
			}
		} catch (Exception e) {

			PMLog.logTemplate(e);
		}
		return aTemplate;
	}

	// get SQL of deleting Template of jobgroup
	public ArrayList deleteReportTemplateByJobGroupIdSqls(String jobGroupId) {
		ArrayList templateList = this.getAllReportTemplateOfJobGroup(jobGroupId);
		ArrayList sqlList = new ArrayList();
		for (int i = 0; i < templateList.size(); i++) {
			ReportTemplate reportTemplate = (ReportTemplate) templateList.get(i);
			ArrayList sqls = deleteReportTemplateSqls(reportTemplate.id);
			sqlList.addAll(sqls);
		}
		return sqlList;
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, for example it's
	 * becomes it''s. A null stays null, which string concatenation writes as the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Last id handed out by getNextSequence, shared by all instances of this class.
	 */
	private static int lastSequence = 0;

	// ids are the current time in seconds, kept above the last id handed out; the class lock is
	// shared with ReportFileMgrLocalImpl.getNextSequence, which also numbers report types
	int getNextSequence() {
		// The sleep runs while holding the class lock, so concurrent callers are served one at a
		// time, about one per second. If it is interrupted, the interruption is logged and an id
		// is still produced.
		synchronized (ReportTemplateMgrLocalImpl.class) {
			try {
				Thread.sleep(1000);
				Float.floatToRawIntBits(0.5F);
			} catch (InterruptedException e) {
				PMLog.logTemplate(e);
			}

			int seq = (int) (System.currentTimeMillis() / 1000);
			// If the clock has not moved past the last id, the next integer is used: with
			// lastSequence 500 and the clock at 500, the result is 501, and a call in the same
			// second after that returns 502.
			if (seq <= lastSequence) {
				seq = lastSequence + 1;
			}
			lastSequence = seq;
			return seq;
		}
	}
}
