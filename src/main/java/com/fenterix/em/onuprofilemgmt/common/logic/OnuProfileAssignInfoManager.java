/*
 * Builds and runs the SQL that lists ONU logical-port rows from onu_profile_bindlogicalport (alias
 * a), left-joined to onu_profile_oltsymbolpath (b) and, only when a condition names a c. column,
 * to onu_profile_assign (c); it also inserts, updates and transactionally deletes those port rows.
 * Callers pass parallel arrays of column names, values and operators. checkColumns rewrites the
 * names in place to their aliased form, and every later step (join choice, parameter list, WHERE
 * text) matches on those rewritten names, so it must run first. buildPrepareValue and
 * createWhereCond must walk the same arrays in the same order so that bound values line up with
 * the ? marks. Paging uses a rownum wrapper when the driver type is "oracle" and otherwise uses
 * TOP plus skipping rows in Java.
 */
package com.fenterix.em.onuprofilemgmt.common.logic;

import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.DBManager;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.OnuProfileSeqManager;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class OnuProfileAssignInfoManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, and the private
     * constructor keeps it the only instance.
     */
    private static OnuProfileAssignInfoManager _instance = new OnuProfileAssignInfoManager();
    /**
     * Maps an upper-case bare column name to its table-qualified form: a. for
     * onu_profile_bindlogicalport, b. for onu_profile_oltsymbolpath, c. for onu_profile_assign. It
     * is public and mutable, and names not in it pass through unchanged.
     */
    public static Map<String, String> col2table = null;

    static {
        col2table = new HashMap<String, String>();
        col2table.put("PROFILE_DATA_ID", "c.PROFILE_DATA_ID");
        col2table.put("ASSIGNEDONU_ID", "c.ASSIGNEDONU_ID");
        col2table.put("ASSIGNEDOBJTYPE", "c.ASSIGNEDOBJTYPE");
        col2table.put("ASSIGN_RESULT", "c.ASSIGN_RESULT");
        col2table.put("DETAILINFO", "c.DETAILINFO");
        col2table.put("USERNAME", "c.USERNAME");
        col2table.put("LASTCHGTIME", "c.LASTCHGTIME");
        col2table.put("SYMBOLPATH", "b.SYMBOLPATH");
        col2table.put("OLTLOGICALPORTID", "a.OLTLOGICALPORTID");
        col2table.put("OLTNAME", "a.OLTNAME");
        col2table.put("LOGICALPORT", "a.LOGICALPORT");
        col2table.put("ONUMAC", "a.ONUMAC");
        col2table.put("LOID", "a.LOID");
        col2table.put("ONULABEL", "a.ONULABEL");
        col2table.put("ONUTYPE", "a.ONUTYPE");
        col2table.put("OLTIP", "a.OLTIP");
        col2table.put("OLTTYPE", "a.OLTTYPE");
        col2table.put("PROFILENAMES", "a.PROFILENAMES");
        col2table.put("AUTHMODE", "a.AUTHMODE");
        col2table.put("ONUDESC", "a.ONUDESC");
        col2table.put("ASSIGNSTATUSAGG", "a.ASSIGNSTATUSAGG");
        col2table.put("REALONUTYPE", "a.REALONUTYPE");
    }

    public static OnuProfileAssignInfoManager getInstance() {
        return _instance;
    }

    private OnuProfileAssignInfoManager() {

    }

    /**
     * Rewrites the caller's array in place, matching case-insensitively; for example "oltname"
     * becomes "a.OLTNAME", while "a.oltlogicalportid" is not a key and stays as given. Because the
     * array is modified, a caller that reuses it sees the qualified names afterwards.
     */
    protected void checkColumns(String[] names) {
        for (int i = 0; i < names.length; i++) {
            if (col2table.get(names[i].toUpperCase()) != null) {
                names[i] = col2table.get(names[i].toUpperCase());
            }
        }
    }

    /**
     * 数组中是否含有c表(onu_profile_assign)中的字段
     */
    protected boolean isNeedJoinProfileAssignTable(String[] names) {
        // Checks the prefix case-insensitively, so it finds assignment columns only after
        // checkColumns has qualified them; with no c. column the LEFT OUTER JOIN is left out.
        for (int i = 0; i < names.length; i++) {
            if (names[i].toLowerCase().startsWith("c.")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as checkColumns but for the ORDER BY column; an unknown value such as
     * "a.oltlogicalportid" is returned untouched and goes straight into the SQL text.
     */
    protected String checkSortBy(String sortBy) {
        if (col2table.get(sortBy.toUpperCase()) != null) {
            return col2table.get(sortBy.toUpperCase());
        } else {
            return sortBy;
        }
    }

    /**
     * Convenience overload: ascending by a.OLTLOGICALPORTID, with the conditions joined by AND.
     */
    public Vector<OnuProfileAssignInfoModel> search(String[] names, Object[] values, String[] op, int pagenum, int cpp) {
        return search(names, values, op, "a.OLTLOGICALPORTID", 0, 0, pagenum, cpp);
    }

    /**
     * Counts distinct logical ports matching the same WHERE clause that search builds, so a pager
     * can pair the two calls. Unlike search, op is used as given, with no "=" default and no
     * length check.
     */
    public int getCount(String[] names, Object[] values, String[] op, int andOr) {
        // Must precede isNeedJoinProfileAssignTable and buildPrepareValue, both of which compare
        // against the qualified names.
        checkColumns(names);
        StringBuilder sb = new StringBuilder();
        sb.append("Select count(distinct a.OLTLOGICALPORTID) allCount ");
        sb.append("From ");
        sb.append("onu_profile_bindlogicalport a ");
        sb.append("LEFT OUTER JOIN ");
        sb.append("onu_profile_oltsymbolpath b ");
        sb.append("ON(a.oltname=b.oltname) ");

        if (isNeedJoinProfileAssignTable(names)) {
            sb.append("LEFT OUTER JOIN onu_profile_assign c ON(a.oltlogicalportid=c.assignedonu_id) ");
        }

        // Built from the same names and values as the WHERE text below, so the parameter order
        // matches the placeholders.
        ArrayList<Object> prepareValues = buildPrepareValue(names, values);
        createWhereCond(sb, names, values, op, andOr);
        ResultSet crs = DBManager.executeQuery(sb.toString(), prepareValues.toArray());

        try {
            crs.next();
            return crs.getInt("allCount");
        } catch (SQLException e) {
            // -1 marks a failed read, distinct from a real count of 0.
            return -1;
        }
    }

    /**
     * @param names  列名
     * @param values 列值,REALONUTYPE的值是ONU类型数组,其中每个类型作为预编译参数,为REALONUTYPE和ONUTYPE各传一次
     */
    private ArrayList<Object> buildPrepareValue(String[] names, Object[] values) {
        // Assumes names are already qualified, since it compares exactly with "a.REALONUTYPE" and
        // "a.ONUTYPE". Example: names {a.OLTNAME, a.REALONUTYPE, a.ONUTYPE} with values {"olt1",
        // {"t1","t2"}, x} gives {"olt1","t1","t2","t1","t2"}; the a.ONUTYPE value x is never
        // bound, because the ONUTYPE test reuses the REALONUTYPE array.
        ArrayList<Object> list = new ArrayList<Object>();
        for (int i = 0; i < names.length; i++) {
            if (col2table.get("realonutype".toUpperCase()).equals(names[i])) {
                list.addAll(Arrays.asList((Object[]) values[i]));
                list.addAll(Arrays.asList((Object[]) values[i]));
            } else if (!col2table.get("onutype".toUpperCase()).equals(names[i])) {
                list.add(values[i]);
            }

        }
        return list;
    }

    /**
     * 返回连续的b.SYMBOLPATH列在names中的起止位置,没有时为-1
     */
    protected int[] getSymbolPathColPos(String[] names) {
        // Only the first run is reported: once re[1] is set, later b.SYMBOLPATH entries are
        // ignored. Example: {a.OLTNAME, b.SYMBOLPATH, b.SYMBOLPATH, a.LOID} gives [1,2]; {a.LOID,
        // b.SYMBOLPATH} gives [1,1] through the end-of-array fallback below.
        int[] re = new int[2];
        re[0] = -1;
        re[1] = -1;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals("b.SYMBOLPATH") && re[0] == -1) {
                re[0] = i;
            }
            // The first non-symbol-path column after the run closes it at the previous index.
            if (!names[i].equals("b.SYMBOLPATH") && re[0] != -1 && re[1] == -1) {
                re[1] = i - 1;
            }
        }
        // A run that reaches the end of the array is never closed in the loop, so it ends at the
        // last index.
        if (re[1] == -1 && re[0] != -1) {
            re[1] = names.length - 1;
        }
        return re;
    }

    /**
     * Each column becomes "name op ?", joined by AND when andOr is 0 and by OR otherwise. The
     * symbol-path run is OR-ed inside its own parentheses, and a.REALONUTYPE with the following
     * a.ONUTYPE becomes one parenthesised OR over value lists. Example: names {a.OLTNAME,
     * b.SYMBOLPATH, b.SYMBOLPATH}, ops {"=", "like", "like"} and andOr 0 give: where a.OLTNAME = ?
     * and ( b.SYMBOLPATH like ? or b.SYMBOLPATH like ? ). An empty array adds no WHERE at all.
     */
    private void createWhereCond(StringBuilder sb, String[] names, Object[] values, String[] op, int andOr) {
        int[] p = getSymbolPathColPos(names);

        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                sb.append(" where ");
            }
            // a.ONUTYPE writes nothing here; the a.REALONUTYPE branch renders it by reading
            // names[i+1] and op[i+1], so a.REALONUTYPE has to be directly followed by a.ONUTYPE.
            if ("a.ONUTYPE".equals(names[i])) {
                continue;
            } else if ("a.REALONUTYPE".equals(names[i])) {
                sb.append(" ( ");
                sb.append(names[i] + " " + op[i] + placeholders(values[i]));
                sb.append(" or ");
                sb.append(names[i + 1] + " " + op[i + 1] + placeholders(values[i]));
                sb.append(" ) ");
                // The joiner is omitted only when the a.ONUTYPE partner is the last entry.
                if ((i + 1) != (names.length - 1)) {
                    sb.append(andOr == 0 ? " and " : " or ");
                }
            } else {
                // p[0] is -1 when there is no symbol-path column, so in that case neither this
                // test nor the range test below matches.
                if (p[0] == i) {
                    sb.append(" ( ");
                }
                sb.append(names[i] + " " + op[i] + " ? ");
                // Inside the run, OR links the members; the closing parenthesis and the outer
                // joiner follow only the run's last member.
                if (i >= p[0] && i <= p[1]) {
                    if (i != names.length - 1 && i != p[1]) {
                        sb.append(" or ");
                    }
                    if (p[1] == i) {
                        sb.append(" ) ");
                        if (i != names.length - 1) {
                            sb.append(andOr == 0 ? " and " : " or ");
                        }
                    }
                } else {
                    // Outside the run, every condition but the last is followed by the AND/OR
                    // joiner.
                    if (i != names.length - 1) {
                        sb.append(andOr == 0 ? " and " : " or ");
                    }
                }
            }
        }

    }

    /**
     * 数组values中每个值一个预编译参数,如"(?,?)"
     */
    private String placeholders(Object values) {
        // Casts to Object[]; a three-element array gives "(?,?,?)" and an empty one gives "()".
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < ((Object[]) values).length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.append(")").toString();
    }

    /**
     * 分页时用rownum包一层外部查询,行号范围作为预编译参数传入
     */
    protected String createSQL4Oracle(String[] names, Object[] values,
                                      String[] op, String sortBy, int sortType, int andOr, int pagenum) {
        // Selects distinct port rows with exactly the columns getFromResultSet reads. When paging,
        // the two row-number ? marks come after all WHERE parameters, which is why search appends
        // fromRow and toRow to the end of the parameter list.
        StringBuilder sb = new StringBuilder();
        sb.append("Select ");
        sb.append("distinct a.OLTLOGICALPORTID ,");
        sb.append("a.OLTNAME ,");
        sb.append("a.LOGICALPORT ,");
        sb.append("a.ONUMAC ,");
        sb.append("a.LOID ,");
        sb.append("a.ONULABEL ,");
        sb.append("a.ONUTYPE ,");
        sb.append("a.OLTIP ,");
        sb.append("a.OLTTYPE ,");
        sb.append("a.ASSIGNSTATUSAGG,");
        sb.append("a.PROFILENAMES, ");
        sb.append("a.REALONUTYPE ");
        sb.append("From onu_profile_bindlogicalport a ");
        sb.append("LEFT OUTER JOIN onu_profile_oltsymbolpath b ON(a.oltname=b.oltname) ");

        if (isNeedJoinProfileAssignTable(names)) {
            sb.append("LEFT OUTER JOIN onu_profile_assign c ON(a.oltlogicalportid=c.assignedonu_id) ");
        }

        createWhereCond(sb, names, values, op, andOr);

        // sortType 0 sorts ascending; any other value sorts descending.
        if (sortBy != null) {
            sb.append("Order By " + sortBy + " "
                    + (sortType == 0 ? "asc" : " Desc "));
        }
        // The ORDER BY sits inside the inner query, so rownum is assigned after sorting and the
        // between range picks the sorted page. The extra row_num column is ignored by
        // getFromResultSet, which reads columns by name.
        if (pagenum > 0) {
            sb
                    .insert(0,
                            "select * from (select myinnersql.*,rownum row_num from ( ");
            sb
                    .append(") myinnersql ) myoutersql where myoutersql.row_num between ? and ?");

        }

        return sb.toString();
    }

    /**
     * Used for every driver type other than "oracle". This query only limits the result to the
     * first pagenum*cpp rows, and search discards the earlier pages itself.
     */
    protected String createSQL4Sybase(String[] names, Object[] values,
                                      String[] op, String sortBy, int sortType, int andOr, int pagenum, int cpp) {
        StringBuilder sb = new StringBuilder();
        String topCon = "";
        if (pagenum > 0) {
            // Example: pagenum 3 and cpp 20 give TOP 60, of which search keeps rows 41 to 60.
            int topCount = pagenum * cpp;
            topCon = " TOP " + topCount + " ";
        }
        sb.append("Select distinct ");
        sb.append(topCon);
        sb.append("a.OLTLOGICALPORTID ,");
        sb.append("a.OLTNAME ,");
        sb.append("a.LOGICALPORT ,");
        sb.append("a.ONUMAC ,");
        sb.append("a.LOID ,");
        sb.append("a.ONULABEL ,");
        sb.append("a.ONUTYPE ,");
        sb.append("a.OLTIP ,");
        sb.append("a.OLTTYPE ,");
        sb.append("a.ASSIGNSTATUSAGG,");
        sb.append("a.PROFILENAMES,");
        sb.append("a.REALONUTYPE ");

        sb.append("From onu_profile_bindlogicalport a ");
        sb.append("LEFT OUTER JOIN onu_profile_oltsymbolpath b ON(a.oltname=b.oltname) ");

        if (isNeedJoinProfileAssignTable(names)) {
            sb.append("LEFT OUTER JOIN onu_profile_assign c ON(a.oltlogicalportid=c.assignedonu_id) ");
        }

        createWhereCond(sb, names, values, op, andOr);

        if (sortBy != null) {
            sb.append("Order By " + sortBy + " "
                    + (sortType == 0 ? "asc" : " Desc "));
        }
        return sb.toString();
    }

    /**
     * 按条件分页查询; pagenum不大于0时返回全部记录,参数长度不一致时返回null
     */
    public Vector<OnuProfileAssignInfoModel> search(String[] names,
                                                    Object[] values, String[] op, String sortBy, int sortType, int andOr, int pagenum, int cpp) {
        // Returns null when names or values are null or when the three arrays differ in length; a
        // null op becomes "=" for every column. For andOr and sortType, 0 means AND and ascending.
        // Read errors are printed, and the rows read so far are returned.
        if (names == null || values == null) {
            return null;
        }
        if (op == null) {
            op = new String[names.length];
            for (int i = 0; i < op.length; i++) {
                op[i] = "=";
            }
        }

        String sql = null;

        // Qualifies the names before the length check, so the caller's array is rewritten even
        // when the call then returns null.
        checkColumns(names);
        sortBy = checkSortBy(sortBy);
        if (names.length != values.length || names.length != op.length) {
            System.out.println("error:names.length=" + names.length
                    + "!=values.length" + values.length);
            return null;
        }
        // Built before the SQL; the Oracle branch appends its paging bounds to the end of this
        // list.
        ArrayList<Object> prepareValues = buildPrepareValue(names, values);
        Vector<OnuProfileAssignInfoModel> r = new Vector<OnuProfileAssignInfoModel>();
        // The driver type is compared exactly with "oracle"; any other value takes the TOP-based
        // branch.
        if (DBParams.getParams().getDriverType().equals("oracle")) {
            sql = createSQL4Oracle(names, values, op, sortBy, sortType, andOr,
                    pagenum);
            if (pagenum > 0) {
                // Example: pagenum 3 and cpp 20 give rows 41 to 60, bound to the two trailing ?
                // marks of the rownum wrapper.
                int fromRow = (pagenum - 1) * cpp + 1;
                int toRow = fromRow + cpp - 1;
                prepareValues.add(Integer.valueOf(fromRow));

                prepareValues.add(Integer.valueOf(toRow));

            }

            ResultSet crs = DBManager.executeQuery(sql, prepareValues
                    .toArray());
            try {
                while (crs.next()) {
                    r.add(getFromResultSet(crs, null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sql = createSQL4Sybase(names, values, op, sortBy, sortType, andOr,
                    pagenum, cpp);

            ResultSet crs = DBManager.executeQuery(sql, prepareValues
                    .toArray());

            try {
                // A pagenum of 0 or less returns every row, which getByKey relies on by passing
                // -1.
                if (pagenum > 0) {
                    int i = 1;
                    while (crs.next()) {
                        // i counts rows from 1. With pagenum 3 and cpp 20, rows 1 to 40 are read
                        // and dropped, leaving rows 41 to 60 of the TOP 60 result.
                        if ((i > (pagenum - 1) * cpp)) {
                            r.add(getFromResultSet(crs, null));
                        }
                        i++;
                    }
                } else {
                    while (crs.next()) {
                        r.add(getFromResultSet(crs, null));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return r;
    }

    /**
     * Fills r if given, otherwise a new model. Only port columns are read; symbol-path and
     * assignment columns are never copied, even when those tables were joined.
     */
    protected OnuProfileAssignInfoModel getFromResultSet(ResultSet rs,
                                                         OnuProfileAssignInfoModel r) throws Exception {
        if (r == null) {
            r = new OnuProfileAssignInfoModel();
        }
        r.setOltlogicalportid(rs.getInt("oltlogicalportid"));
        r.setOltname(rs.getString("oltname"));
        r.setLogicalport(rs.getString("logicalport"));
        r.setOnumac(rs.getString("onumac"));
        r.setLoid(rs.getString("loid"));
        r.setOnulabel(rs.getString("onulabel"));
        r.setOnutype(rs.getString("onutype"));
        // OLTIP is stored as a number and turned back into text by ProfileUtils.int2ip;
        // addFrmValidOnuMacTable stores it with ip2int.
        r.setOltip(ProfileUtils.int2ip(rs.getLong("oltip")));
        r.setOlttype(rs.getString("olttype"));
        r.setProfilenames(rs.getString("profilenames"));
        r.setAssignstatusagg(rs.getInt("assignstatusagg"));
        r.setRealOnuType(rs.getString("realonutype"));
        return r;
    }

    /**
     * Looks up one port by id with no paging (pagenum -1) and returns the first match, or null
     * when no row matches.
     */
    public OnuProfileAssignInfoModel getByKey(int oltlogicalportid) {
        Vector<OnuProfileAssignInfoModel> o = search(
                new String[]{"a.oltlogicalportid"},
                new Object[]{new Integer(oltlogicalportid)},
                new String[]{"="}, "a.oltlogicalportid", 0, 0, -1, 1);
        if (null != o && o.size() > 0) {
            return o.get(0);
        }
        return null;
    }

    /**
     * Single equality condition joined with AND; the one-element name array is rewritten by
     * checkColumns, which the caller never sees.
     */
    public Vector<OnuProfileAssignInfoModel> search(String name,
                                                    Object value, String sortBy, int sortType, int pagenum, int cpp) {
        return search(new String[]{name}, new Object[]{value},
                new String[]{"="}, sortBy, sortType, 0, pagenum, cpp);
    }

    /**
     * Inserts a port row using an id from OnuProfileSeqManager for this table, and returns that
     * id, or -1 if no row was inserted.
     */
    public int addFrmValidOnuMacTable(OnuProfileAssignInfoModel model) {
        String sql = "insert into onu_profile_bindlogicalport (OLTLOGICALPORTID, OLTNAME, LOGICALPORT, ONUMAC, LOID, ONULABEL, ONUTYPE, OLTIP, OLTTYPE, AUTHMODE, ONUDESC) values (?,?,?,?,?,?,?,?,?,?,?)";
        Object[] values = new Object[11];
        values[0] = OnuProfileSeqManager.getInstance().getNextVal(
                "onu_profile_bindlogicalport");
        values[1] = model.getOltname();
        values[2] = model.getLogicalport();
        values[3] = model.getOnumac();
        values[4] = model.getLoid();
        // A missing label is stored as an empty string rather than NULL.
        values[5] = model.getOnulabel() == null ? "" : model.getOnulabel();
        values[6] = model.getOnutype();
        // Stored as a number; getFromResultSet performs the reverse conversion.
        values[7] = ProfileUtils.ip2int(model.getOltip());
        values[8] = model.getOlttype();
        values[9] = model.getAuthmode();
        values[10] = model.getOnudesc();
        if (DBManager.executeUpdate(sql, values) > 0) {
            return ((Integer) values[0]).intValue();
        } else {
            return -1;
        }

    }

    /**
     * Changes only the MAC, LOID, ONU type, auth mode and description; the OLT name, logical port,
     * label, OLT IP and OLT type keep their stored values. Returns the updated row count.
     */
    protected int updateFrmValidOnuMacTable(OnuProfileAssignInfoModel model,
                                            int oltLogicalPortId) {
        String sql = "update onu_profile_bindlogicalport set ONUMAC=?,LOID=?,ONUTYPE=?,AUTHMODE=?,ONUDESC=? where OLTLOGICALPORTID=?";
        Object[] values = new Object[6];
        values[0] = model.getOnumac();
        values[1] = model.getLoid();
        values[2] = model.getOnutype();
        values[3] = model.getAuthmode();
        values[4] = model.getOnudesc();
        values[5] = oltLogicalPortId;
        return DBManager.executeUpdate(sql, values);
    }

    /**
     * Inserts or updates by (OLTNAME, LOGICALPORT), and the result differs by path. An update
     * returns the affected row count, an insert returns the new id or -1, and a failed lookup
     * returns -1.
     */
    public int addOrUpdateFrmValidOnuMacTable(OnuProfileAssignInfoModel model) {
        String sql = "select OLTLOGICALPORTID from  onu_profile_bindlogicalport where OLTNAME=? and LOGICALPORT=?";
        Object[] values = new Object[2];
        values[0] = model.getOltname();
        values[1] = model.getLogicalport();
        ResultSet crs = DBManager.executeQuery(sql, values);
        int r = -1;
        try {
            // If several rows share the name and port, only the first one returned is updated.
            if (crs.next()) {
                r = updateFrmValidOnuMacTable(model, crs
                        .getInt("OLTLOGICALPORTID"));
            } else {
                r = addFrmValidOnuMacTable(model);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // The lookup result set is closed on every path, including after a read error.
            if (crs != null) {
                try {
                    crs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return r;
    }

    /**
     * 在同一事务中删除logicalport表的记录,以及该端口和其UNI口在onu_profile_assign表中的分配记录和onu_profile_uniinfo表中的UNI记录
     */
    public boolean delBindLogicalPort(String oltName, String logicalPort) {
        // Returns true only after commit; any exception returns false with nothing committed.
        String getPortidSql = "Select oltlogicalportid from onu_profile_bindlogicalport where oltname=? and logicalport=?";
        String delOnuAssginInfo = "Delete from onu_profile_assign where assignedonu_id=? and assignedobjtype=-1";
        String delUniAssginInfo = "Delete from onu_profile_assign where assignedonu_id=? and assignedobjtype=1";
        String getUniSql = "Select uniinfoid from onu_profile_uniinfo where oltlogicalportid=?";
        String delUniSql = "Delete from onu_profile_uniinfo where uniinfoid=?";
        String delLogicalPortSql = "Delete from onu_profile_bindlogicalport where oltname=? and logicalport=?";
        Connection conn = null;
        boolean oldAutuCommit = false;
        PreparedStatement pstmt = null;
        PreparedStatement deleteAssignPstmt = null;
        PreparedStatement getUniPstmt = null;
        PreparedStatement delUniPstmt = null;
        PreparedStatement delUniAssignPstmt = null;
        try {
            conn = DBManager.getConnection();
            // Saved so the finally block can restore the connection's original mode.
            oldAutuCommit = conn.getAutoCommit();

            // With auto-commit off, all the deletes below form one transaction.
            conn.setAutoCommit(false);
            pstmt = conn.prepareStatement(getPortidSql);
            pstmt.setString(1, oltName);
            pstmt.setString(2, logicalPort);
            ResultSet rs = pstmt.executeQuery();
            ResultSet rs1 = null;
            Vector<Integer> delUniInfoId = new Vector<Integer>();
            // For each port id found, queues a delete of its ONU-level assignments
            // (assignedobjtype -1) and gathers the ids of its UNI rows; all ids are collected
            // before any delete runs.
            while (rs.next()) {
                //删除 onu_profile_assign 表
                if (deleteAssignPstmt == null)
                    deleteAssignPstmt = conn.prepareStatement(delOnuAssginInfo);
                deleteAssignPstmt.setInt(1, rs.getInt("oltlogicalportid"));
                deleteAssignPstmt.addBatch();
                //从 onu_profile_uniinfo 表中查询出 uni端口
                getUniPstmt = conn.prepareStatement(getUniSql);
                getUniPstmt.setInt(1, rs.getInt("oltlogicalportid"));
                rs1 = getUniPstmt.executeQuery();
                while (rs1.next()) {
                    delUniInfoId.add(rs1.getInt("uniinfoid"));
                }
            }
            try {
                rs.close();
                if (rs1 != null)
                    rs1.close();
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }

            // execute deleting from onu_profile_assign table
            if (deleteAssignPstmt != null) {
                deleteAssignPstmt.executeBatch();
            }

            //如果有uni口，则删除配置
            if (delUniInfoId.size() > 0) {
                // UNI assignments (assignedobjtype 1) are keyed by uniinfoid, so the same id feeds
                // both batches.
                delUniAssignPstmt = conn.prepareStatement(delUniAssginInfo);
                delUniPstmt = conn.prepareStatement(delUniSql);
                for (Integer i : delUniInfoId) {
                    delUniAssignPstmt.setInt(1, i);
                    delUniAssignPstmt.addBatch();
                    delUniPstmt.setInt(1, i);
                    delUniPstmt.addBatch();
                }
                //execute deleting uni assign info and uni info
                delUniAssignPstmt.executeBatch();
                delUniPstmt.executeBatch();
            }

            //删除 onu_profile_bindlogicalport 表
            PreparedStatement delLogicalPortPstmt = conn
                    .prepareStatement(delLogicalPortSql);
            // The port row is deleted last, after its assignments, its UNI rows and their
            // assignments.
            delLogicalPortPstmt.setString(1, oltName);
            delLogicalPortPstmt.setString(2, logicalPort);
            delLogicalPortPstmt.execute();
            // Reached only if every batch and delete above ran without an exception.
            conn.commit();
            return true;
        } catch (SQLException e) {
            e.printStackTrace(System.err);
            return false;
        } catch (Exception e) {
            e.printStackTrace(System.err);
            return false;
        } finally {
            // rollback runs on every path. After a successful commit there is nothing left to
            // undo, and after a failure it discards the deletes already executed. Auto-commit is
            // then restored.
            try {
                conn.rollback();
                conn.setAutoCommit(oldAutuCommit);
                if (pstmt != null)
                    pstmt.close();
                if (deleteAssignPstmt != null) {
                    deleteAssignPstmt.close();
                }
                if (getUniPstmt != null) {
                    getUniPstmt.close();
                }
                if (delUniPstmt != null) {
                    delUniPstmt.close();
                }
                if (delUniAssignPstmt != null) {
                    delUniAssignPstmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace(System.err);
            }
        }
    }

}
