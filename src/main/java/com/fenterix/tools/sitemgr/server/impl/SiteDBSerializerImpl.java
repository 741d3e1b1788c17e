/*
 * Stores sites and their module references in two database tables by building SQL text and running
 * it through DBAccess. Sites live in the site table under a time-based id and are found by name;
 * references live in the module table as rows of site id and module string, where a module is
 * flattened into its name, item and detail parts. Each public operation first turns a site name
 * into its id with checkSiteExistence, where -1 means absent, and then builds statements. Writes
 * are batched in execAsBatch on a fresh connection, and reads go through getQueryResult.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.Site;
import com.fenterix.tools.sitemgr.common.SiteReferredException;
import com.fenterix.tools.sitemgr.common.intf.LogIntf;
import com.fenterix.tools.sitemgr.common.intf.SerializerIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.server.LogFactory;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SiteDBSerializerImpl implements SerializerIntf{
		
	//-----------------------------------------------------------------------//
	//	static fields
	//-----------------------------------------------------------------------//
	private static final String SITE_TABLE_NAME = "siteMgr";
	private static final String MODULE_TABLE_NAME = "siteRefMgr";
	/**
	 * Separator between the parts of a stored module string; StringTokenizer splits on single
	 * characters, so parseString2Module treats each '$' as a delimiter.
	 */
	private static final String MODULE_INNER = "$$$";
	
	//-----------------------------------------------------------------------//
	//	shared field
	//-----------------------------------------------------------------------//
	private static SiteDBSerializerImpl instance = null;
	
	//-----------------------------------------------------------------------//
	//	fields
	//-----------------------------------------------------------------------//
	private LogIntf log = null;
	/**
	 * Set by the constructor; assertInitialized checks it at the start of the add, modify, get and
	 * delete operations.
	 */
	boolean initialized = false;
	
	//-----------------------------------------------------------------------//
	//	constructor & singleton
	//-----------------------------------------------------------------------//
	private SiteDBSerializerImpl() {
		log = LogFactory.newInstance();
		initialized = true;
	}
	public static synchronized SiteDBSerializerImpl getInstance() {
		// Synchronized so that concurrent first calls create one serializer only.
		return instance == null ? instance = new SiteDBSerializerImpl() : instance;
	}

	//-----------------------------------------------------------------------//
	//	SerializerIntf 
	//-----------------------------------------------------------------------//
	public void addSite(final SiteIntf[] sites) throws Exception {
		
		
		assertInitialized();
		
		if(log != null) {
			log.log("addSite");
		}
		
		// Sites whose SQL comes back null, because they are already stored or because building the
		// statement failed, are left out, so the batch may hold fewer statements than sites, or
		// none.
		List sqlList = new ArrayList();
	
		for(int i = 0; i < sites.length; i++) {
			String sql = getAddSql(sites[i]);
			if(log != null) {
				log.log("sql " + i + ":" + sql);
			}
			if(sql != null) {
				sqlList.add(sql);
			}
		}
		
		execAsBatch(sqlList);
		
	}
	
	/**
	 * Returns null when the name already has a row, or when anything throws while reading the site
	 * or building the text, so one bad site does not stop the rest of the batch.
	 */
	private String getAddSql(SiteIntf site) {
		
		try {
		
			String name = site.getName();
		
			// first check this site has already existed
			long siteID = checkSiteExistence(name);
		
			// A query error also yields -1 from checkSiteExistence, so a failed lookup is treated
			// as absent and the insert goes ahead.
			if(siteID > 0) {
				return null;
			}
		
			String description = site.getDescription();
			URI uri = site.getURI();
			// A null URI throws inside parseURI2String and is caught below, which drops this site
			// from the batch.
			String uriStr = parseURI2String(uri);
		
			// Values are positional (id, name, description, uri); the id comes from
			// getNextSequence, and each text value is quote-doubled by escapeSql.
			return "insert into " + SITE_TABLE_NAME 
									+ " values(" + getNextSequence() + ",'" + escapeSql(name) 
									+ "','" + escapeSql(description) + "','" 
									+ escapeSql(uriStr) + "')";
		
		} catch (Exception e) {
			if(log != null) {
				log.log(e);
			}
			return null;
		}
	}
	
	public void modifySite(final SiteIntf[] sites) throws Exception {
		
		assertInitialized();
		
		if(log != null) {
			log.log("modifySite");
		}
		
		List sqlList = new ArrayList();
		
		for(int i = 0; i < sites.length; i++) {
			String sql = getModifySql(sites[i]);
			if(log != null) {
				log.log("sql " + i + ":" + sql);
			}
			if(sql != null) {
				sqlList.add(sql);
			}
		}
		
		execAsBatch(sqlList);
		
	}
	
	/**
	 * Finds the row by name and rewrites it under the same id; returns null when the name has no
	 * row or on any error.
	 */
	private String getModifySql(SiteIntf site) {
		
		try {
		
			String name = site.getName();
		
			long siteID = checkSiteExistence(name);
			if(siteID < 0) {
				return null;
			}
		
			String description = site.getDescription();
			URI uri = site.getURI();
			String uriStr = parseURI2String(uri);
		
			return "update " + SITE_TABLE_NAME 
								+ " set name = '" + escapeSql(name) 
								+ "',description = '" + escapeSql(description) 
								+ "',uri = '" + escapeSql(uriStr) 
								+ "' where id = " + Long.toString(siteID);
		
		} catch (Exception e) {
			if(log != null) {
				log.log(e);
			}
			return null;
		}
	}
	
	/**
	 * Reads every row of the site table; the id column is not carried into the Site objects, and a
	 * stored uri that fails to parse becomes a null URI.
	 */
	public SiteIntf[] getSite() throws Exception {
		
		assertInitialized();
		
		if(log != null) {
			log.log("getSite");
		}
		
		String sql = "select * from " + SITE_TABLE_NAME;
		
		List siteList = new ArrayList();
		
		ResultSet rs = null;
		
		rs = getQueryResult(sql);
		
		while( rs.next() ) {
			
			String name = rs.getString("name");
			String description = rs.getString("description");
			
			String uriStr = rs.getString("uri");
			URI uri = parseString2URI(uriStr);
			SiteIntf site = new Site(name, description, uri);
			siteList.add(site);
		}
		
		closeResult(rs);
		
		return (SiteIntf[])siteList.toArray(new SiteIntf[siteList.size()]);
	}
	
	/**
	 * Referred sites get no statement and stay in the table without any error; the rest are
	 * deleted by name in one batch.
	 */
	public void deleteSite(SiteIntf[] sites) throws Exception {
		
		assertInitialized();
		
		if(log != null) {
			log.log("deleteSite");
		}
		
		List sqlList = new ArrayList();
					
		for(int i = 0; i < sites.length; i++) {
			String sql = getDeleteSql(sites[i]);
			if(log != null) {
				log.log("sql " + i + ":" + sql);
			}
			if(sql != null) {
				sqlList.add(sql);
			}
		}
		
		execAsBatch(sqlList);
		
	}
	
	/**
	 * Unlike the array form, this reports problems as exceptions: -1 from the lookup (no row or a
	 * query error) raises NoSiteFoundException. Failures of the batch itself are printed and not
	 * rethrown.
	 */
	public void deleteSite(SiteIntf site) throws NoSiteFoundException, SiteReferredException {
		
		assertInitialized();
		
		if(log != null) {
			log.log("deleteSite");
		}
		
		long res = checkSiteExistence(site.getName());
		if (res == -1) {
			throw new NoSiteFoundException("this site not exist in db");
		}
		
		// Once the site is known to exist, a null here can only come from isReferred, which is why
		// it maps to SiteReferredException.
		String sql = getDeleteSql(site);
		
		if(sql == null) {
			throw new SiteReferredException("this site have benn referred");
		}
		
		if(log != null) {
			log.log("sql :" + sql);
		}
		
		List sqlList = new ArrayList();
		sqlList.add(sql);
		
		try {
			execAsBatch(sqlList);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Null means the site still has module rows; otherwise the statement deletes every row
	 * carrying that name.
	 */
	private String getDeleteSql(SiteIntf site) {
		
		if(isReferred(site)) {
			return null;
		}
		
		return "delete from " + SITE_TABLE_NAME + " where name = '" + escapeSql(site.getName()) + "'";
		
	}
	
	/**
	 * Adds one row of site id and module string, and does nothing for an unknown site. No
	 * duplicate check is made, so referring the same module twice stores two rows.
	 */
	public void handleReferSite(SiteIntf site, Module module) {
		
		if(log != null) {
			log.log("handleReferSite");
		}
		
		long siteID = checkSiteExistence(site.getName());
		if(siteID < 0) {
			return;
		}
		
		String sql = "insert into " + MODULE_TABLE_NAME + " values(" + siteID + " ,'" + escapeSql(parseModule2String(module)) + "')" ;
		if(log != null) {
			log.log(sql);
		}
				
		List sqlList = new ArrayList();
		sqlList.add(sql);
		
		try {
			execAsBatch(sqlList);	
		} catch (Exception e) {
			e.printStackTrace(System.err);
			if(log != null) {
				log.log(e);
			}
		}
	}
	
	/**
	 * Deletes the stored rows whose module equals the given one under Module.equals. The delete
	 * matches on id and module string, so identical rows are removed together; a later equal entry
	 * in the loop then runs a delete that matches nothing.
	 */
	public void handleUnreferSite(SiteIntf site, Module module) {
		
		if(log != null) {
			log.log("handleUnreferSite");
		}
		
		long siteID = checkSiteExistence(site.getName());
		if(siteID < 0) {
			return;
		}
		
		Module[] modules = getReferModules(site);
		
		for(int i = 0; i < modules.length; i++) {
			Module tmp = modules[i];
			if(tmp.equals(module)) {

				String sql = "delete from " + MODULE_TABLE_NAME 
									+ " where id = " + siteID 
									+ " and module = '" + escapeSql(parseModule2String(tmp)) + "'";
				
				if(log != null) {
					log.log(sql);
				}
						
				List sqlList = new ArrayList();
				sqlList.add(sql);
				
				try {
					execAsBatch(sqlList);	
				} catch (Exception e) {
					if(log != null) {
						log.log(e);
					}
					e.printStackTrace(System.err);
				}
			}	
		}
	}

	/**
	 * True when at least one module row carries the site's id; an unknown site or a query error
	 * gives false.
	 */
	public boolean isReferred(SiteIntf site) {
		
		if(log != null) {
			log.log("isReferred");
		}
		
		long siteID = checkSiteExistence(site.getName());
		
		if (siteID < 0) {
			return false;
		}
		
		String sql = "select module from " + MODULE_TABLE_NAME
								+ " a  where a.id = " + siteID;
		if(log != null) {
			log.log(sql);
		}
		
		ResultSet rs = null;
		
		try {
			rs = getQueryResult(sql);
			return rs.next();
		} catch (Exception e) {
			return false;
		} finally {
			closeResult(rs);
		}
	}
	
	/**
	 * Returns null for an unknown site or on any error, and an empty array when the site has no
	 * references.
	 */
	public Module[] getReferModules(SiteIntf site) {
		
		if(log != null) {
			log.log("getRefModules");
		}
		
		long siteID = checkSiteExistence(site.getName());
		if (siteID < 0) {
			return null;
		}
		
		String sql = "select module from " + MODULE_TABLE_NAME
								+ " a  where a.id = " + siteID;
		if(log != null) {
			log.log(sql);
		}
		
		ResultSet rs = null;
		try {
			rs = getQueryResult(sql);
			List moduleList = new ArrayList();
			while(rs.next()) {
				Module module = parseString2Module(rs.getString("module"));
				if(log != null) {
					log.log(module);
				}
				moduleList.add(module);
			}
			return (Module[])moduleList.toArray(new Module[moduleList.size()]);
		} catch(Exception e) {
			if(log != null) {
				log.log(e);
			}
			return null;
		}
		finally {
			closeResult(rs);
		}
		
	}
	
	//-----------------------------------------------------------------------//
	//	utility methods
	//-----------------------------------------------------------------------//
	private void assertInitialized() {
		if(!initialized) {
			throw new IllegalStateException("has not been initialized");
		}
	}
	
	/**
	 * Takes the id of the first row with this name; any query error also yields -1, so callers
	 * cannot tell a failed lookup from a missing site.
	 */
	private long checkSiteExistence(String siteName) {
		
		// return -1 if not exist
		
		String sql = "select id from " + SITE_TABLE_NAME + " where name = '" + escapeSql(siteName) + "'";
		
		ResultSet rs = null;
		
		try {
			rs = getQueryResult(sql);
			if(rs.next()) {
				return rs.getLong("id");
			}
			return -1;	
		} catch (Exception e) {
			return -1;
		} finally {
			closeResult(rs);
		}
		
	}
	
	// doubles single quotes so the value can be embedded in a SQL string literal
	private String escapeSql(String value) {
		// For example, it's becomes it''s.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Close failures are printed and swallowed, so cleanup in finally blocks never throws.
	 */
	private void closeResult(ResultSet rs) {
		if(rs != null) {
			try {
				rs.close();
				rs = null;
			} catch (SQLException e) {
				e.printStackTrace();
				rs = null;
			}
		}
	}
	
	
	/**
	 * Throws NullPointerException for a null URI; getAddSql and getModifySql catch it and skip the
	 * site.
	 */
	private String parseURI2String(URI uri) {
		return uri.toString();
	}
	
	/**
	 * Unparseable text gives null instead of an exception, so getSite keeps reading the remaining
	 * rows.
	 */
	private URI parseString2URI(String uriStr) {
		try {
			return new URI(uriStr);
		} catch (URISyntaxException e) {
			return null;
		}
	}
	
	/**
	 * Joins the parts with MODULE_INNER, so module a, item b and detail c give a$$$b$$$c; this is
	 * the exact text stored by handleReferSite and matched by the delete in handleUnreferSite.
	 */
	private String parseModule2String(Module module) {
		StringBuffer sb = new StringBuffer();
		sb.append( module.getModule()
		 + MODULE_INNER + module.getItem() 
		 + MODULE_INNER + module.getDetail());
		log.log(sb);
		return sb.toString();
	}
	
	/**
	 * Runs of '$' merge into one delimiter, so a$$$b$$$c gives name a, item b and detail c. Tokens
	 * after the third are read and dropped, and missing parts stay empty. An empty part collapses,
	 * so a$$$$$$c yields name a, item c and an empty detail.
	 */
	private Module parseString2Module(String moduleStr) {
		StringTokenizer module = new StringTokenizer(moduleStr, MODULE_INNER);
		int tick = 0;
		String name = "";
		String item = "";
		String detail = "";
		while(module.hasMoreTokens()) {
			if(tick == 0) {
				name = module.nextToken();
			}
			if(tick == 1) {
				item = module.nextToken();
			}
			if(tick == 2) {
				detail = module.nextToken();
			}
			if(tick > 2) {
				module.nextToken();
			}
			tick++;
		}
		log.log(new StringBuilder().append("name = ").append(name).append(";").append("item = ").append(item).append(";").append("detail = ").append(detail).toString());
		return new Module(name, item, detail);
	}
	
	/**
	 * Runs all statements as one JDBC batch on a connection from DBAccess and returns the
	 * per-statement update counts. The statement and the connection are closed in finally whether
	 * or not the batch succeeds, and exceptions go on to the caller.
	 */
	private int[] execAsBatch(List sqlVec) 
										throws Exception {
        
        Statement statement = null;	
        Connection conn = DBAccess.getInstance().getConnection(true);       
		
        try {
            statement = conn.createStatement();
            int size = sqlVec.size();
            for (int i = 0; i < size ; i++ ) {
                statement.addBatch((String)sqlVec.get(i));
            }
            return statement.executeBatch();
        } catch(Exception e) {
        	throw e;
        } finally {
			if (statement != null) {
	            statement.close();
			}
			conn.close();
		}
	}
	
	/**
	 * The caller owns the returned result set and closes it through closeResult.
	 */
	private ResultSet getQueryResult(String sSQL) throws Exception {
		return DBAccess.getInstance().executeQuery(sSQL);
	}
	
	/**
	 * The id is the wall-clock time in milliseconds taken after a 60 ms pause. Successive calls on
	 * the one instance are serialized and therefore return increasing values. An interrupt cuts
	 * the pause short.
	 */
	private synchronized long getNextSequence() {
		try {
			Thread.sleep(60);
		} catch (InterruptedException ie) {}
		return System.currentTimeMillis();
	}
}
