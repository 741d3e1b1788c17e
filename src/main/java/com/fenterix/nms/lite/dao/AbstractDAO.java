/*
 * Template for table-backed data access objects: each public operation asks a subclass hook for a
 * complete SQL string, runs it through the shared DBAccess singleton and, for queries, turns rows
 * into objects with produce. Subclasses supply the insert, update and delete SQL and the row
 * mapping, while the keyed query hooks throw unless overridden. Every SQLException is rethrown as
 * the unchecked DAOException, so callers never handle checked exceptions.
 */
package com.fenterix.nms.lite.dao;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDAO implements DAO {

	/**
	 * Set once by the subclass constructor and spliced into every generated statement.
	 */
	protected String tablename;

	protected AbstractDAO(String tablename) {
		this.tablename = tablename;
	}

	public void insertObject(Object obj) {
		String sql = getInsertSQL(obj);
		try {
			DBAccess.getInstance().executeUpdate(sql);
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	public Object getObject(String key) {
		String sql = getQuerySQL(key);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql);
			// Only the first row is mapped; an empty result yields null and any further rows are
			// ignored.
			if (!rs.next()) {
				return null;
			}
			return produce(rs);
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	public List getAllObject() {
		String sql = getQuerySQL();
		List ret = new ArrayList();
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql);
			while (rs.next()) {
				// produce is called once per row while next() drives the cursor.
				ret.add(produce(rs));
			}
			return ret;
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	public Object getObject(String[] keys) {
		String sql = getQuerySQL(keys);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql);
			if (!rs.next()) {
				return null;
			}
			return produce(rs);
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	public void updateObject(Object obj) {
		String sql = getUpdateSQL(obj);
		try {
			DBAccess.getInstance().executeUpdate(sql);
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	public void deleteObject(Object obj) {
		String sql = getDeleteSQL(obj);
		try {
			DBAccess.getInstance().executeUpdate(sql);
		} catch (SQLException e) {
			throw new DAOException(e);
		}

	}

	/**
	 * Called with the cursor already on a row; it must read only that row, because advancing the
	 * cursor here would make getAllObject skip rows.
	 */
	protected abstract Object produce(ResultSet rs) throws SQLException;

	protected String getQuerySQL() {
		return "select * from " + tablename;
	}

	/**
	 * By default keyed lookups fail with DAOException, so getObject(String) works only where a
	 * subclass overrides this hook.
	 */
	protected String getQuerySQL(String key) {
		throw new DAOException("method not supported.");
	}

	protected String getQuerySQL(String[] keys) {
		throw new DAOException("method not supported.");
	}

	protected abstract String getInsertSQL(Object obj);

	protected abstract String getUpdateSQL(Object obj);

	protected abstract String getDeleteSQL(Object obj);
}
