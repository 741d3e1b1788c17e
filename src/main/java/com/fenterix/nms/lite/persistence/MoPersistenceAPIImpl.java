/*
 * Maps managed objects to rows of per-model database tables and back, using the column list and
 * attribute types that InformationModelConfigReader gives for each model. Writes build insert,
 * update and delete SQL from the attributes that hold a value and bind each parameter by its
 * configured type. Reads create one object per row by cloning a cached prototype of the model
 * class, then copy each column into the matching attribute. Models flagged for user properties
 * also keep free-form name/value pairs in a userproperty table keyed by DN; these are rewritten
 * after each insert or update, removed on delete and reloaded on every read. Every statement runs
 * on the connection from the DBAccess singleton, and begin, commit and rollback pass straight
 * through to it.
 */
package com.fenterix.nms.lite.persistence;

import com.fenterix.nms.lite.configfilereader.AttributeItem;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.configfilereader.ModelItem;
import com.fenterix.nms.lite.momodel.AbstractMO;
import com.fenterix.nms.lite.momodel.MOException;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.EncodingUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Stateless apart from the static prototype cache, so the single shared instance serves all
 * callers.
 */
public class MoPersistenceAPIImpl implements MoPersistenceAPI {
	
	/**
	 * Created lazily; getInstance is synchronized, so concurrent first calls still produce only
	 * one instance.
	 */
	private static MoPersistenceAPIImpl self = null;

	public static synchronized MoPersistenceAPIImpl getInstance() {
		if (self == null)
			self = new MoPersistenceAPIImpl();
		return self;
	}

	/**
	 * Private, so getInstance is the only way to obtain the object.
	 */
	private MoPersistenceAPIImpl() {
	}

	/**
	 * Condition queries are not supported; every call throws.
	 */
	public List getMoreMOByCondition(String condition) {
		throw new IllegalArgumentException("Not supported method");
	}

	/**
	 * A column is left out only when its nullable flag is "true" and the attribute has no valid
	 * value, so the database supplies NULL or its default. For example, with fields DN, ParentDN
	 * and name, where name is nullable and unset, the statement becomes "insert into T
	 * (DN,ParentDN)values(?,?)".
	 */
	public void addMO(MOIntf anMO) throws MoSyntaxException, SQLException {
		String modelName = getModelName(anMO);
		ModelItem model = InformationModelConfigReader
				.getModelItembyModelName(modelName);
		ArrayList dbFieldList = InformationModelConfigReader
				.getDBFieldList(modelName);

		String sql = "insert into " + model.getDbTablename() + " ";

		String columns = "";
		String questionMark = "";
		ArrayList names = new ArrayList();

		for (int i = 0; i < dbFieldList.size(); i++) {
			AttributeItem a = (AttributeItem) dbFieldList.get(i);
			if (a.getNullable().equalsIgnoreCase("true")
					&& (!anMO.getAttribute(a.getName()).isValid())) {
				// nullable attribute without a value: left out of the insert
			} else {
				columns = columns + a.getName() + ",";
				questionMark += "?,";
				names.add(a.getName());
			}
		}
		// If every field was skipped, nothing is inserted and user properties are not written
		// either.
		if (columns.equals(""))
			return;
		// Drops the trailing comma that the loop leaves after the last column and the last
		// placeholder.
		columns = columns.substring(0, columns.lastIndexOf(","));
		questionMark = questionMark.substring(0, questionMark.lastIndexOf(","));

		sql = sql + "(" + columns + ")" + "values(" + questionMark + ")";

		PreparedStatement psw = null;
		try {
			psw = DBAccess.getInstance().getConnection().prepareStatement(sql);
			// names holds the columns in the same order as the column list, so position i binds to
			// JDBC parameter i + 1, because JDBC indexes start at 1.
			for (int i = 0; i < names.size(); i++) {
				String attrName = names.get(i).toString();
				// DN and ParentDN are exempt because their values come from getDN and getParentDN
				// rather than from the attribute. Any other included attribute without a valid
				// value can only be non-nullable, and it aborts the insert before execute.
				if (!attrName.equalsIgnoreCase("DN")
						&& !attrName.equalsIgnoreCase("ParentDN")) {
					if (!anMO.getAttribute(attrName).isValid())
						throw new MoSyntaxException(attrName
								+ " can not be null");
				}
				// Type names are matched case-insensitively against int, boolean, String, long,
				// float and double; a type matching none of them binds nothing at that position.
				String attrType = InformationModelConfigReader
						.getAttributeType(modelName, attrName);
				if (attrType.equalsIgnoreCase("int")) {
					int value = anMO.getAttribute(attrName).toInt();
					psw.setInt(i + 1, value);
				} else if (attrType.equalsIgnoreCase("boolean")) {
					boolean value = anMO.getAttribute(attrName).toBoolean();
					psw.setBoolean(i + 1, value);
				} else if (attrType.equalsIgnoreCase("String")) {
					String value = "";
					if (attrName.equalsIgnoreCase("DN")) {
						value = anMO.getDN();
					} else if (attrName.equalsIgnoreCase("ParentDN")) {
						value = anMO.getParentDN();
					} else {
						value = anMO.getAttribute(attrName).toString();
						// Only ordinary string attributes pass through doStoreConvert; DN and
						// ParentDN are stored as given. A null result from the conversion is
						// rejected.
						value = EncodingUtil.doStoreConvert(value);
						if (value == null)
							throw new MoSyntaxException(attrName + " can not be null");
					}
					psw.setString(i + 1, value);
				}
				if (attrType.equalsIgnoreCase("long")) {
					long value = anMO.getAttribute(attrName).toLong();
					psw.setLong(i + 1, value);
				}
				if (attrType.equalsIgnoreCase("float")) {
					float value = anMO.getAttribute(attrName).toFloat();
					psw.setFloat(i + 1, value);
				}
				if (attrType.equalsIgnoreCase("double")) {
					double value = anMO.getAttribute(attrName).toDouble();
					psw.setDouble(i + 1, value);
				}
			}
			psw.execute();
			DBAccess.log.debug("[MoPersistenceAPIImpl] Adding MO is:"
					+ anMO);
			DBAccess.log
					.debug("[MoPersistenceAPIImpl] execute sql = " + sql);
			
			// User properties are written only after the row statement has executed. If this step
			// fails, it throws SQLException, so callers that need both writes together should
			// bracket them with begin and rollback.
			if (model.isUserProperty())
				insertUserProp(anMO);
			
		} catch (SQLException e) {
			// Rethrown unchanged; the finally block still closes the statement and ignores any
			// error from close.
			throw e;
		} finally {
			try {
				if (psw != null)
					psw.close();
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * Only attributes with valid values are written, keyed by DN. For example, with fields DN,
	 * ParentDN, name and state, where state is invalid, the statement becomes "update  T set name=
	 * ? where dn= ?", with name at index 1 and the DN at index 2.
	 */
	public void updateMO(MOIntf anMO) throws SQLException {
		String modelname = getModelName(anMO);
		ModelItem model = InformationModelConfigReader
				.getModelItembyModelName(modelname);
		String tablename = InformationModelConfigReader
				.getdbTableName(modelname);
		ArrayList dbFieldList = InformationModelConfigReader
				.getDBFieldList(modelname);

		String sql = "update  " + tablename + " set ";

		String columns = "";
		ArrayList names = new ArrayList();

		for (int i = 0; i < dbFieldList.size(); i++) {
			AttributeItem a = (AttributeItem) dbFieldList.get(i);
			if (!anMO.getAttribute(a.getName()).isValid()) {
				// attributes without a value are not updated
			} else {
				// DN and ParentDN are never in the set list: DN is the key of the where clause,
				// and ParentDN is left as stored.
				if (a.getName().equalsIgnoreCase("DN")
						|| a.getName().equalsIgnoreCase("ParentDN"))
					continue;
				columns = columns + a.getName() + "= ? ,";
				names.add(a.getName());
			}
		}

		// With no valid column there is nothing to set, so the method returns without touching the
		// row or the user properties.
		if (!columns.equals(""))
			columns = columns.substring(0, columns.lastIndexOf(","));
		else
			return;

		sql = sql + columns + "where dn= ?";
		PreparedStatement psw = null;
		try {
			psw = DBAccess.getInstance().getConnection().prepareStatement(sql);
			// Declared outside the loop so that afterwards it equals names.size(), which makes i +
			// 1 the index of the where-clause DN parameter.
			int i = 0;
			for (; i < names.size(); i++) {
				String attrName = names.get(i).toString();
				String attrType = InformationModelConfigReader
						.getAttributeType(modelname, attrName);
				if (attrType.equalsIgnoreCase("int")) {
					int value = anMO.getAttribute(attrName).toInt();
					psw.setInt(i + 1, value);
				} else if (attrType.equalsIgnoreCase("boolean")) {
					boolean value = anMO.getAttribute(attrName).toBoolean();
					psw.setBoolean(i + 1, value);
				} else if (attrType.equalsIgnoreCase("String")) {
					// names never contains DN or ParentDN, so this condition always holds here and
					// the string is always bound.
					if (!(attrName.equalsIgnoreCase("DN")
							|| attrName.equalsIgnoreCase("ParentDN"))) {
						String value = anMO.getAttribute(attrName).toString();
						// Unlike addMO, a null result from the conversion is not checked here and
						// is passed to setString.
						value = EncodingUtil.doStoreConvert(value);
						psw.setString(i + 1, value);
					}
				}
				if (attrType.equalsIgnoreCase("long")) {
					long value = anMO.getAttribute(attrName).toLong();
					psw.setLong(i + 1, value);
				}
				if (attrType.equalsIgnoreCase("float")) {
					float value = anMO.getAttribute(attrName).toFloat();
					psw.setFloat(i + 1, value);
				}
				if (attrType.equalsIgnoreCase("double")) {
					double value = anMO.getAttribute(attrName).toDouble();
					psw.setDouble(i + 1, value);
				}
			}
			psw.setString(i + 1, anMO.getDN());
			DBAccess.log.debug("[MoPersistenceAPIImpl] Updating MO is:"
					+ anMO);
			DBAccess.log.debug("[MoPersistenceAPIImpl] Updating MO sql = " + sql);
			psw.execute();
			
			// As in addMO, the stored user properties are replaced after the row update.
			if (model.isUserProperty())
				insertUserProp(anMO);
			
		} catch (SQLException e) {
			throw e;
		} finally {
			try {
				if (psw != null)
					psw.close();
			} catch (SQLException e) {
			}
		}

	}

	/**
	 * Deletes the row whose dn equals the object's DN; if no row matches, this is not an error.
	 */
	public void deleteMO(MOIntf anMO) throws SQLException {
		String modelName = getModelName(anMO);
		InformationModelConfigReader.getModelItembyModelName(modelName);
		String tablename = InformationModelConfigReader
				.getdbTableName(modelName);
		String sql = "delete from  " + tablename + " where dn = ?";
		DBAccess.log.info(sql);
		PreparedStatement psw = null;
		try {
			psw = DBAccess.getInstance().getConnection().prepareStatement(sql);
			String dn = anMO.getDN();
			psw.setString(1, dn);
			psw.execute();
			DBAccess.log.debug("[MoPersistenceAPIImpl] Deleted MO is:" + anMO);
			DBAccess.log.debug("[MoPersistenceAPIImpl] Deleted MO sql = " + sql);
			
			// Runs whatever the model's user-property flag is. deleteUserProp logs errors instead
			// of throwing them, so a failure there does not fail the delete.
			deleteUserProp(anMO.getDN());
			
		} catch (SQLException e) {
			throw e;
		} finally {
			try {
				if (psw != null)
					psw.close();
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * Same as the object form but needs only the model name and DN, so no object has to be built
	 * first.
	 */
	public void deleteMO(String modelName, String dn) throws SQLException {
		String tablename = InformationModelConfigReader
				.getdbTableName(modelName);
		String sql = "delete from  " + tablename + " where dn = ?";
		PreparedStatement psw = null;
		try {
			psw = DBAccess.getInstance().getConnection().prepareStatement(sql);
			psw.setString(1, dn);
			psw.execute();
			DBAccess.log.debug("[MoPersistenceAPIImpl] Deleting MO DN=" + dn);
			DBAccess.log.debug("[MoPersistenceAPIImpl] Deleting MO sql = " + sql);
			
			deleteUserProp(dn);

		} catch (SQLException e) {
			throw e;
		} finally {
			try {
				if (psw != null)
					psw.close();
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * Each row becomes a fresh object from clone, and each configured field is copied with the
	 * getter that matches its type name. The class is the package name plus "." plus the model
	 * name, except for ULManagedObject, where each row's FQN column names the class, so one table
	 * can yield objects of different classes.
	 */
	public Vector getMOList(String modelName) throws SQLException {
		Vector myRet = new Vector();
		ModelItem model = InformationModelConfigReader
				.getModelItembyModelName(modelName);
		String tablename = model.getDbTablename();
		String classNameWithPackage = model.getPkgName();
		classNameWithPackage = classNameWithPackage + "." + modelName;
		ArrayList dbFieldList = model.getDBFieldList();
		Statement stmt = null;
		ResultSet rs = null;
		boolean isULManagedObject = false;
		if (modelName.equalsIgnoreCase("ULManagedObject"))
			isULManagedObject = true;
		try {
			DBAccess.log.info("[MoPersistenceAPIImpl] Loading " + tablename);
			Connection conn = DBAccess.getInstance().getConnection();
			stmt = conn.createStatement();
			// Only a hint to the driver to fetch 100 rows per round trip; it does not limit the
			// result.
			stmt.setFetchSize(100);
			rs = stmt.executeQuery("select * from " + tablename);
			while (rs.next()) {
				if (isULManagedObject)
					classNameWithPackage = rs.getString("FQN");
				AbstractMO anMO = clone(classNameWithPackage);
				for (int i = 0; i < dbFieldList.size(); i++) {
					AttributeItem a = (AttributeItem) dbFieldList.get(i);
					String attrName = a.getName();
					String type = a.getType();
					if (type.equalsIgnoreCase("string"))
						anMO.setAttribute(attrName, EncodingUtil
								.doDisplayConvert(rs.getString(attrName)));
					else if (type.equalsIgnoreCase("int"))
						anMO.setAttribute(attrName, rs.getInt(attrName));
					else if (type.equalsIgnoreCase("long"))
						anMO.setAttribute(attrName, rs.getLong(attrName));
					else if (type.equalsIgnoreCase("boolean"))
						anMO.setAttribute(attrName, rs.getBoolean(attrName));
					else if (type.equalsIgnoreCase("Double"))
						anMO.setAttribute(attrName, rs.getDouble(attrName));
					else if (type.equalsIgnoreCase("float"))
						anMO.setAttribute(attrName, rs.getFloat(attrName));
				}
				// DN and ParentDN are read from their columns after the attributes; an MOException
				// is only printed, and the object is still added.
				try {
					anMO.setDN(rs.getString("DN"));
					anMO.setParentDN(rs.getString("ParentDN"));
				} catch (MOException e) {
					e.printStackTrace();
				}
				
				// Costs one extra query per row for models that use user properties.
				if (model.isUserProperty())
					getUserProp(anMO);
				
				myRet.add(anMO);
			}
		} catch (SQLException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename + " for mo model " + modelName);
			throw e;
		} catch (InstantiationException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename + " for mo model " + modelName);
			throw new SQLException(e.getMessage());
		} catch (IllegalAccessException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename + " for mo model " + modelName);
			throw new SQLException(e.getMessage());
		} catch (ClassNotFoundException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename + " for mo model " + modelName);
			throw new SQLException(e.getMessage());
		} finally {
			// Closes the result set before the statement; any error during close is logged, not
			// thrown.
			try {
				if (rs != null)
					rs.close();
				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception e) {
				DBAccess.log.error(e);
			}
		}
		return myRet;
	}

	/**
	 * Works like getMOList but keeps only rows whose parentdn equals the bound parentDN; it
	 * returns an empty Vector when there are no children.
	 */
	public Vector getChildrenMOList(String modelName, String parentDN)
			throws SQLException {
		Vector myRet = new Vector();
		ModelItem model = InformationModelConfigReader
				.getModelItembyModelName(modelName);
		String tablename = model.getDbTablename();
		String classNameWithPackage = model.getPkgName();
		classNameWithPackage = classNameWithPackage + "." + modelName;
		String selectSql = "select * from " + tablename
				+ " where parentdn = ?";
		ArrayList dbFieldList = model.getDBFieldList();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		boolean isULManagedObject = false;
		if (modelName.equalsIgnoreCase("ULManagedObject"))
			isULManagedObject = true;
		try {
			DBAccess.log.info("[MoPersistenceAPIImpl] Loading " + tablename);
			pstmt = DBAccess.getInstance().getConnection().prepareStatement(
					selectSql);
			pstmt.setString(1, parentDN);
			pstmt.setFetchSize(100);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				if (isULManagedObject)
					classNameWithPackage = rs.getString("FQN");
				AbstractMO anMO = clone(classNameWithPackage);
				for (int i = 0; i < dbFieldList.size(); i++) {
					AttributeItem a = (AttributeItem) dbFieldList.get(i);
					String attrName = a.getName();
					String type = a.getType();

					if (type.equalsIgnoreCase("string"))
						anMO.setAttribute(attrName, EncodingUtil
								.doDisplayConvert(rs.getString(attrName)));
					else if (type.equalsIgnoreCase("int"))
						anMO.setAttribute(attrName, rs.getInt(attrName));
					else if (type.equalsIgnoreCase("long"))
						anMO.setAttribute(attrName, rs.getLong(attrName));
					else if (type.equalsIgnoreCase("boolean"))
						anMO.setAttribute(attrName, rs.getBoolean(attrName));
					else if (type.equalsIgnoreCase("Double"))
						anMO.setAttribute(attrName, rs.getDouble(attrName));
					else if (type.equalsIgnoreCase("float"))
						anMO.setAttribute(attrName, rs.getFloat(attrName));
				}
				try {
					anMO.setDN(rs.getString("DN"));
					anMO.setParentDN(rs.getString("ParentDN"));
				} catch (MOException e) {
					e.printStackTrace();
				}
				
				if (model.isUserProperty())
					getUserProp(anMO);
				
				myRet.add(anMO);
			}
		} catch (SQLException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename
					+ " for mo model "
					+ modelName
					+ ", parentDN=" + parentDN);
			throw e;
		} catch (InstantiationException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename
					+ " for mo model "
					+ modelName
					+ ", parentDN=" + parentDN);
			throw new SQLException(e.getMessage());
		} catch (IllegalAccessException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename
					+ " for mo model "
					+ modelName
					+ ", parentDN=" + parentDN);
			throw new SQLException(e.getMessage());
		} catch (ClassNotFoundException e) {
			DBAccess.log.error("[MoPersistenceAPIImpl] Failed to get mos from  table  "
					+ tablename
					+ " for mo model "
					+ modelName
					+ ", parentDN=" + parentDN);
			throw new SQLException(e.getMessage());
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (Exception e) {
				DBAccess.log.error(e);
			}
		}
		return myRet;
	}

	/**
	 * Prototype cache from fully qualified class name to the first instance built for it; it is
	 * static, so it is shared across all calls and grows beyond its initial capacity of 5 as
	 * needed.
	 */
	private static HashMap cls = new HashMap(5);

	/**
	 * On the first request for a class, this instantiates it by reflection through its no-argument
	 * constructor, caches that instance, and recurses once. The caller therefore always gets the
	 * result of AbstractMO.clone on the prototype and never the cached instance itself, and later
	 * requests skip reflection.
	 */
	private AbstractMO clone(String classNameWithPackage)
			throws InstantiationException, IllegalAccessException,
			ClassNotFoundException {
		Object origin = cls.get(classNameWithPackage);
		if (origin != null)
			return (AbstractMO) ((AbstractMO) origin).clone();

		AbstractMO mo = (AbstractMO) Class.forName(classNameWithPackage)
				.newInstance();
		cls.put(classNameWithPackage, mo);
		return clone(classNameWithPackage);
	}

	/**
	 * Returns null when no row has the DN; if several rows match, only the first is used.
	 */
	public MOIntf getMOByModelNameDN(String modelName, String dn)
			throws SQLException {
		AbstractMO myRet = null;
		ModelItem model = InformationModelConfigReader
				.getModelItembyModelName(modelName);
		String tablename = model.getDbTablename();
		String classNameWithPackage = model.getPkgName()
				+ "." + modelName;
		boolean isULManagedObject = false;
		if (modelName.equalsIgnoreCase("ULManagedObject"))
			isULManagedObject = true;
		
		ArrayList dbFieldList = model.getDBFieldList();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = DBAccess.getInstance().getConnection().prepareStatement(
					"select * from " + tablename + " where dn = ?");
			pstmt.setString(1, dn);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				if (isULManagedObject)
					classNameWithPackage = rs.getString("FQN");
				myRet = clone(classNameWithPackage);
				for (int i = 0; i < dbFieldList.size(); i++) {
					AttributeItem a = (AttributeItem) dbFieldList.get(i);
					String attrName = a.getName();
					String type = a.getType();
					if (type.equalsIgnoreCase("string"))
						myRet.setAttribute(attrName, EncodingUtil
								.doDisplayConvert(rs.getString(attrName)));
					else if (type.equalsIgnoreCase("int"))
						myRet.setAttribute(attrName, rs.getInt(attrName));
					else if (type.equalsIgnoreCase("long"))
						myRet.setAttribute(attrName, rs.getLong(attrName));
					else if (type.equalsIgnoreCase("boolean"))
						myRet.setAttribute(attrName, rs.getBoolean(attrName));
					else if (type.equalsIgnoreCase("Double"))
						myRet.setAttribute(attrName, rs.getDouble(attrName));
					else if (type.equalsIgnoreCase("float"))
						myRet.setAttribute(attrName, rs.getFloat(attrName));
				}
				// Unlike the list methods, DN and ParentDN are taken from the attributes the loop
				// has just filled in, not read from the columns directly.
				try {
					myRet.setDN(myRet.getAttribute("DN").toString());
					myRet.setParentDN(myRet.getAttribute("parentDN").toString());
				} catch (MOException e) {
					e.printStackTrace();
				}
				
				if (model.isUserProperty())
					getUserProp(myRet);
			}
		} catch (SQLException e) {
			throw e;
		} catch (InstantiationException e) {
			throw new SQLException(e.getMessage());
		} catch (IllegalAccessException e) {
			throw new SQLException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new SQLException(e.getMessage());
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (Exception e) {
				DBAccess.log.error(e);
			}
		}
		return myRet;
	}

	/**
	 * Reads the CachedRowSet that DBAccess returns, so this method holds no statement of its own
	 * to close.
	 */
	public List getDNListByModelName(String modelName) throws SQLException {
		Vector myRet = new Vector();
		String tablename = InformationModelConfigReader
				.getdbTableName(modelName);
		try {
			CachedRowSet rs = DBAccess.getInstance()
					.executeQuery("select DN from " + tablename);
			while (rs.next()) {
				String dn = rs.getString(1);
				myRet.add(dn);
			}
			return myRet;
		} catch (SQLException e) {
			throw e;
		}
	}

	// Returns a {DN, parentDN} pair for every MO of the model
	public List getParentChildDNPair(String modelName) throws SQLException {
		// The column order in the select fixes index 1 as DN and index 2 as parentDN in each pair.
		ArrayList myRet = new ArrayList();
		String tablename = InformationModelConfigReader
				.getdbTableName(modelName);
		try {
			CachedRowSet rs = DBAccess.getInstance()
					.executeQuery("select DN,parentDN from " + tablename);
			while (rs.next()) {
				String[] pair = new String[2];
				pair[0] = rs.getString(1);
				pair[1] = rs.getString(2);
				myRet.add(pair);
			}
			return myRet;
		} catch (SQLException e) {
			throw e;
		}
	}

	/**
	 * Transaction control delegates entirely to DBAccess, which also supplies the connection used
	 * by every statement here.
	 */
	public void begin() throws SQLException {
		DBAccess.getInstance().begin();
	}

	public void commit() throws SQLException {
		DBAccess.getInstance().commit();
	}

	public void rollback() throws SQLException {
		DBAccess.getInstance().rollback();
	}

	/**
	 * Deletes all user properties stored for the given MO.
	 * 
	 * @param dn
	 */
	private void deleteUserProp(String dn) {
		// Removes every row for the DN. Errors are logged and swallowed, so callers never see a
		// failed delete.
		String deleteUserPropSql = "delete from userproperty where modn=?";
		PreparedStatement onePrepared = null;
		try {
			onePrepared = DBAccess.getInstance().getConnection()
					.prepareStatement(deleteUserPropSql);
			onePrepared.setString(1, dn);
			onePrepared.executeUpdate();
		} catch (SQLException se) {
			DBAccess.log.error("deleteUserProp", se);
		} finally {
			try {
				if (onePrepared != null)
					onePrepared.close();
			} catch (SQLException sq) {
			}
		}
	}

	/**
	 * Replaces the stored user properties of the MO with its current ones.
	 * 
	 * @param anMO
	 */
	private void insertUserProp(MOIntf anMO) throws SQLException {
		// Example: properties {IPAddress=v, userLabel=L, name=n}, where name is a key of
		// nameTypeMap, leave IPAddress=v, ipAddress=v, userLabel=L and displayName=L to be stored,
		// unless those keys are also in nameTypeMap.
		Properties userProp = anMO.getProperties();
		Hashtable nameTypeMap = ((AbstractMO) anMO).getNameTypeMap();
		if (userProp.containsKey("IPAddress")) {
			String ipAddr = userProp.getProperty("IPAddress");
			userProp.setProperty("ipAddress", ipAddr);

		}
		
		if (userProp.containsKey("userLabel")) {
			userProp.setProperty("displayName",userProp.getProperty("userLabel"));
		}
		//according nameTypeMap to delete mo attribute
		for (Iterator iter = nameTypeMap.keySet().iterator(); iter.hasNext();) {
			String attribute = (String) iter.next();
			userProp.remove(attribute);
		}

		// These two state keys are never stored as user properties.
		userProp.remove("operationState");
		userProp.remove("usageState");

		Enumeration keys = userProp.keys();
		// Deleting before inserting replaces the whole stored set for the DN instead of merging
		// with it.
		deleteUserProp(anMO.getDN());

		String insertUserPropSql = "insert into userproperty(modn,propname,propvalue)values(?,?,?)";
		PreparedStatement onePrepared = null;
		try {
			onePrepared = DBAccess.getInstance().getConnection()
					.prepareStatement(insertUserPropSql);
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				String value = userProp.getProperty(key);
				// Null or empty values are not inserted; because the old rows were deleted, such
				// properties disappear from the store.
				if (value != null && value.length() != 0) {
					value = EncodingUtil.doStoreConvert(value);
					onePrepared.setString(1, anMO.getDN());
					onePrepared.setString(2, key);
					onePrepared.setString(3, value);
					onePrepared.execute();
				}
			}
		} catch (SQLException se) {
			DBAccess.log.error("insertUserProp", se);
			// Unlike deleteUserProp, insert errors are rethrown, which makes addMO or updateMO
			// fail.
			throw se;
		} finally {
			try {
				if (onePrepared != null)
					onePrepared.close();
			} catch (SQLException sq) {
			}
		}
	}

	/**
	 * Loads the stored user properties into the MO.
	 * 
	 * @param anMO
	 */
	private void getUserProp(MOIntf anMO) {
		// The object's properties are always replaced by this new set, even when the query fails
		// or finds nothing; in both cases the set is empty. Rows with a null name or value are
		// dropped.
		Properties usrProperties = new Properties();
		String selectUserPropSql = "select propname,propvalue from userproperty where modn=?";
		PreparedStatement onePrepared = null;
		try {
			onePrepared = DBAccess.getInstance().getConnection()
					.prepareStatement(selectUserPropSql);
			onePrepared.setString(1, anMO.getDN());
			// Closing the statement in the finally block also closes this result set, as JDBC
			// specifies.
			ResultSet rs = onePrepared.executeQuery();
			while (rs.next()) {
				String key = rs.getString(1);
				String value = rs.getString(2);
				value = EncodingUtil.doDisplayConvert(value);
				if (key != null && value != null) {
					usrProperties.setProperty(key, value);
				}
			}
		} catch (SQLException se) {
			DBAccess.log.error("getUserProp", se);
		} finally {
			try {
				if (onePrepared != null)
					onePrepared.close();
			} catch (SQLException sq) {
			}
		}
		anMO.setProperties(usrProperties);
	}

	/**
	 * Resolves the model from the object's runtime class, so a subclass maps to whatever model the
	 * configuration assigns to that class.
	 */
	private String getModelName(MOIntf anMO) {
		return InformationModelConfigReader.getMoModelName(anMO.getClass());
	}

}
