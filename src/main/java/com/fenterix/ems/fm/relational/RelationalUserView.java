/*
 * Persists and reads UserView objects through pooled JDBC connections, mapping each bean field to
 * one column of userview in the fixed order of COLUMNS. Criteria and view properties travel as
 * text written by Properties.store and parsed back with Properties.load. Every public method takes
 * a connection and releases it in a finally block. SQL and I/O errors are logged rather than
 * thrown, so callers see a failure only as a missing row or an empty result. All reads go through
 * one query helper that sorts rows by viewId.
 */
package com.fenterix.ems.fm.relational;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.view.UserView;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

/**
 * Stores the users' alarm, history and event views in the table userview, one row per user,
 * module and view id. Criteria and view settings are kept as properties text.
 */
public class RelationalUserView {

    static String sLogFile = "logs/RelationalUserView.txt";
    /**
     * The positions in this list are the parameter indexes of the insert and the column indexes
     * read back in query(). Adding or reordering a column means changing both places.
     */
    static final String COLUMNS = "userName,module,viewId,viewName,viewType,tableName,"
            + "displayFields,otherFields,criteria,viewProps";

    public static RelationalUserView createNewInstance() {
        return new RelationalUserView();
    }

    private Connection acquire() {
        // Creates the pool on first use, while DB.initDBPool is still false.
        if (!DB.initDBPool) {
            DB.initDBPool();
        }
        return DBPool.acquire();
    }

    /**
     * A null Properties is stored as empty text. store() also writes a timestamp comment line,
     * which load() skips as a comment.
     */
    private static String toText(Properties p) throws Exception {
        StringWriter w = new StringWriter();
        if (p != null) {
            p.store(w, null);
        }
        return w.toString();
    }

    /**
     * Null column text gives an empty Properties, so a view saved with null criteria reads back
     * with empty criteria rather than null.
     */
    private static Properties fromText(String s) throws Exception {
        Properties p = new Properties();
        if (s != null) {
            p.load(new StringReader(s));
        }
        return p;
    }

    public void addView(UserView view) {
        Connection conn = acquire();
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement("insert into userview (" + COLUMNS + ") values (?,?,?,?,?,?,?,?,?,?)");
            ps.setString(1, view.getUserName());
            ps.setString(2, view.getModule());
            ps.setString(3, view.getViewId());
            ps.setString(4, view.getViewName());
            ps.setInt(5, view.getViewType());
            ps.setString(6, view.getTableName());
            ps.setString(7, view.getDisplayFields());
            ps.setString(8, view.getOtherFields());
            ps.setString(9, toText(view.getCriteriaProperties()));
            ps.setString(10, toText(view.getViewProperties()));
            ps.executeUpdate();
        } catch (Exception e) {
            // The error is only logged, so the caller cannot tell that the row was not inserted.
            NmsLog.error(sLogFile, "addView(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            close(ps);
            DBPool.release(conn);
        }
    }

    public void updateView(UserView view) {
        // Replaces the row keyed by user, module and view id by deleting first and then inserting.
        // Each step uses its own connection, with no shared transaction.
        deleteView(view.getUserName(), view.getModule(), view.getViewId());
        addView(view);
    }

    public void deleteView(String userName, String module, String viewId) {
        Connection conn = acquire();
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement("delete from userview where userName=? and module=? and viewId=?");
            ps.setString(1, userName);
            ps.setString(2, module);
            ps.setString(3, viewId);
            ps.executeUpdate();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "deleteView(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            close(ps);
            DBPool.release(conn);
        }
    }

    private Vector query(String where, String[] args) {
        Vector v = new Vector();
        Connection conn = acquire();
        PreparedStatement ps = null;
        try {
            // The where text is joined into the SQL and comes only from this class's fixed
            // strings, while every value is bound as a parameter. Rows come back sorted by viewId.
            ps = conn.prepareStatement("select " + COLUMNS + " from userview where " + where + " order by viewId");
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            ResultSet rs = ps.executeQuery();
            // Each row becomes one UserView. If reading fails partway, the exception is caught and
            // the views built so far are still returned.
            while (rs.next()) {
                UserView view = new UserView();
                view.setUserName(rs.getString(1));
                view.setModule(rs.getString(2));
                view.setViewId(rs.getString(3));
                view.setViewName(rs.getString(4));
                view.setViewType(rs.getInt(5));
                view.setTableName(rs.getString(6));
                view.setDisplayFields(rs.getString(7));
                view.setOtherFields(rs.getString(8));
                view.setCriteriaProperties(fromText(rs.getString(9)));
                view.setViewProperties(fromText(rs.getString(10)));
                v.addElement(view);
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "query(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            close(ps);
            DBPool.release(conn);
        }
        return v;
    }

    public UserView getView(String userName, String module, String viewId) {
        Vector v = query("userName=? and module=? and viewId=?", new String[] { userName, module, viewId });
        // Only the first row is returned, or null when none matches.
        return v.isEmpty() ? null : (UserView) v.elementAt(0);
    }

    /** The views of the user in the module (UserView objects). */
    public Vector getViewForUser(String userName, String module) {
        return query("userName=? and module=?", new String[] { userName, module });
    }

    /** The ids of the user's views of this type in the module. */
    public Vector getAllViewName(String userName, String module, int viewType) {
        // All of the user's views in the module are loaded and then filtered by type in memory, so
        // the ids keep the viewId order from query().
        Vector views = getViewForUser(userName, module);
        Vector names = new Vector();
        for (int i = 0; i < views.size(); i++) {
            UserView view = (UserView) views.elementAt(i);
            if (view.getViewType() == viewType) {
                names.addElement(view.getViewId());
            }
        }
        return names;
    }

    /**
     * Close errors are ignored so that the connection release in the caller's finally block still
     * runs.
     */
    private static void close(PreparedStatement ps) {
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (Exception e) {
        }
    }
}
