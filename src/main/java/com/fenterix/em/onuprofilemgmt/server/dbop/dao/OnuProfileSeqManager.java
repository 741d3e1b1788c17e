/*
 * Singleton data access for the onu_porfile_seq table, whose rows are named integer counters with
 * a current value and a step. search and getCount build a WHERE clause from parallel arrays of
 * column names, operators and values, joined by "and" or "or". Names and operators go into the SQL
 * text, and only the values are passed to DBManager as bind parameters. getByKey and the
 * single-column overloads delegate to those two methods. getNextVal combines getByKey with add or
 * update to hand out the next counter value, and del removes rows by name over one connection with
 * a single commit.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dao;

import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileSeq;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class OnuProfileSeqManager {

    /**
     * Created eagerly, and the constructor is private, so getInstance always returns this one
     * object and every caller in the JVM shares the lock taken by the synchronized getNextVal.
     */
    private static OnuProfileSeqManager _instance = new OnuProfileSeqManager();
    public final static String onu_profile_assignedonu_table = "onu_profile_assignedonu_table";
    public final static String onu_profile_data_table = "onu_profile_assignedonu_table";
    public final static String onu_profile_bindlogicalport = "onu_profile_bindlogicalport";

    public static OnuProfileSeqManager getInstance() {
        return _instance;
    }

    private OnuProfileSeqManager() {
    }

    /**
     * Based on the object properties, add it into DB.
     */
    public int add(OnuProfileSeq obj) {
        final String sql = "Insert Into onu_porfile_seq (sequname,currentVal,valstep) "
                        + "Values(?,?,?)";
        // Values are bound by position in the order of the column list above, with the two ints
        // boxed.
        Object[] values = new Object[3];
        values[0] = obj.getSequname();
        values[1] = new Integer(obj.getCurrentval());
        values[2] = new Integer(obj.getValstep());
        return DBManager.executeUpdate(sql, values);
    }

    /**
     * Search
     * 
     * @param names
     *            : the search criterion columns
     * @param values
     *            : the search values
     * @param op
     *            : the matching criterion: =,<,>,>=,<=,like...
     * @param sortBy
     *            : sort by which column
     * @param sortType
     *            : 0 for ascent, others for descent
     * @param andOr
     *            : 0 means 'and', others means'or'
     * @return Vector<OnuProfileSeq>
     */
    public Vector<OnuProfileSeq> search(String[] names, Object[] values,
                    String[] op, String sortBy, int sortType, int andOr) {
        // Null criteria return null rather than an empty vector, and getByKey treats that the same
        // as no match.
        if ((names == null) || (values == null)) {
            return null;
        }
        // When no operators are given, every condition defaults to equality.
        if (op == null) {
            op = new String[names.length];
            for (int i = 0; i < op.length; i++) {
                op[i] = "=";
            }
        }
        if ((names.length != values.length) || (names.length != op.length)) {
            System.out.println("error:names.length=" + names.length
                            + "!=values.length" + values.length);
            return null;
        }
        String sql = "Select onu_porfile_seq.* From onu_porfile_seq ";
        // prepare the sql
        for (int i = 0; i < names.length; i++) {
            // The clause opens only before the first condition, so empty arrays select the whole
            // table. Example: names {"sequname","valstep"}, op {"=",">"} and andOr 0 give "where
            // sequname = ? and valstep > ? ".
            if (i == 0) {
                sql += " where ";
            }
            sql += names[i] + " " + op[i] + " ? ";
            if (i != names.length - 1) {
                sql += (andOr == 0 ? " and " : " or ");
            }
        }
        if (sortBy != null) {
            // sortBy is appended as raw SQL text, and any sortType other than 0 sorts descending.
            sql += "Order By " + sortBy + " "
                            + (sortType == 0 ? " asc" : " Desc ");
        }
        ResultSet crs = DBManager.executeQuery(sql, values);
        Vector<OnuProfileSeq> re = new Vector<OnuProfileSeq>();
        // collect the result
        try {
            while (crs.next()) {
                // Passing null makes getFromResultSet create a new object for each row.
                re.add(this.getFromResultSet(crs, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                crs.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return re;
    }

    /**
     * Transfer the result set to OnuProfileSeq object
     */
    public OnuProfileSeq getFromResultSet(ResultSet rs, OnuProfileSeq r)
                    throws Exception {
        // load data from ResultSet
        if (r == null) {
            // When r is supplied, its fields are overwritten and the same object is returned. Only
            // the current row is read, and the cursor is not moved.
            r = new OnuProfileSeq();
        }
        r.setSequname(rs.getString("sequname"));
        r.setCurrentval(rs.getInt("currentVal"));
        r.setValstep(rs.getInt("valstep"));
        return r;
    }

    /**
     * Get the count of matched record in database
     * 
     * @param names
     *            : the search criterion columns
     * @param values
     *            : the search values
     * @param op
     *            : the matching criterion: =,<,>,>=,<=,like...
     * @param andOr
     *            : 0 means 'and', others means'or'
     * @return the matched record count
     */
    public int getCount(Object[] names, Object[] values, String[] op, int andOr) {
        // Null criteria and mismatched array lengths both return 0, which callers cannot tell
        // apart from no matching rows.
        if ((names == null) || (values == null)) {
            return 0;
        }
        if (op == null) {
            op = new String[names.length];
            for (int i = 0; i < op.length; i++) {
                op[i] = "=";
            }
        }
        if ((names.length != values.length) || (names.length != op.length)) {
            System.out.println("error:names.length=" + names.length
                            + "!=values.length" + values.length);
            return 0;
        }
        String sql = "select count(*) from onu_porfile_seq  ";
        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                sql += " where ";
            }
            sql += names[i] + " " + op[i] + " ? ";
            if (i != names.length - 1) {
                sql += (andOr == 0 ? " and " : " or ");
            }
        }
        ResultSet crs = DBManager.executeQuery(sql, values);
        int[] r = { 0, 0 };
        try {
            // count(*) yields a single row, and its first column becomes the result; a read
            // failure leaves the result at 0.
            while (crs.next()) {
                r[0] = crs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r[0];
    }

    /**
     * Looks up one row by exact name and returns the first element of the search, or null when the
     * search returns null or nothing.
     */
    public OnuProfileSeq getByKey(String sequname) {
        Vector<OnuProfileSeq> o = this.search(
                        new String[] { "sequname" },
                        new Object[] { sequname },
                        new String[] { "=" },
                        "sequname", 0, 0);
        if ((o == null) || (o.size() <= 0)) {
            return null;
        }
        return o.get(0);
    }

    public int getCount(String name, Object value) {
        return getCount(new Object[] { name }, new Object[] { value },
                        new String[] { "=" }, 0);
    }

    public Vector<OnuProfileSeq> search(String name, Object value,
                    String sortBy, int sortType) {
        return search(new String[] { name }, new Object[] { value },
                        new String[] { "=" }, sortBy, sortType, 0);
    }

    /**
     * Update the DB
     */
    public int update(OnuProfileSeq obj) {
        // A null object is ignored, and 0 is returned without touching the database.
        int r = 0;
        if (obj != null) {
            final String sql = "Update Onu_porfile_seq Set currentVal=? ,valstep=? "
                            + " where sequname=? ";
            Object[] o = new Object[3];
            o[0] = new Integer(obj.getCurrentval());
            o[1] = new Integer(obj.getValstep());
            // The row is matched by sequname, so this changes only currentVal and valstep and
            // cannot rename a sequence.
            o[2] = (obj.getSequname());
            r = DBManager.executeUpdate(sql, o);
        }
        return r;
    }

    /**
     * Get the next available value of specified sequence
     */
    public synchronized int getNextVal(String name) {
        // Synchronized on the singleton, so concurrent callers in this JVM cannot read the same
        // current value. The return values of add and update are not checked.
        OnuProfileSeq seq = this.getByKey(name);
        if (seq == null) {
            // A missing sequence is inserted with current value 1 and step 1, and 1 is returned.
            seq = new OnuProfileSeq();
            seq.setSequname(name); // it is the primary key
            seq.setCurrentval(1);
            seq.setValstep(1);
            this.add(seq);
            return 1;
        }
        // Adds 1 whatever valstep holds: a stored currentVal of 5 yields 6, which is written back
        // and returned.
        int re = seq.getCurrentval() + 1;
        seq.setCurrentval(re);
        this.update(seq);
        return re;
    }
    /**
     * Delete in batch
     */
    public int del(Object[][] o) {
		if (o == null || o.length < 1) {
			return 0;
		}
		int r = 0;
		final String sql = "delete from onu_porfile_seq where sequname=?";
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = DBManager.getConnection();
			ps = conn.prepareStatement(sql);
			// Only the first row, o[0], is read; each element is one sequname, and the deleted-row
			// counts are summed.
			for (int i = 0; i < o[0].length; i++) {
				ps.setObject(1, o[0][i]);
				r += ps.executeUpdate();
			}
			// Commit runs once, after all the deletes. On an exception a rollback is attempted,
			// and the count gathered so far is returned.
			conn.commit();
		} catch (Exception ex) {
			try {
				conn.rollback();
			} catch (Exception e) {
			}
			ex.printStackTrace();
		} finally {
			// The connection and statement are released whether or not the deletes succeeded.
			DBManager.cleanup(conn, ps, null);
		}
		return r;
	}
}
