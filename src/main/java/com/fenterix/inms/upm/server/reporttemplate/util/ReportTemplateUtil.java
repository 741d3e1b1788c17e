/*
 * Static helpers for report templates. Each one opens its own connection from CommonDBUtils and
 * closes it before returning. The existence checks and the single-parameter deletes go through the
 * private exists and update methods, which log failures under ReportService and answer false.
 * Charts are stored as Java-serialized objects, one row each, with SEQ set to the chart's list
 * position. getChartEntities reads them back sorted by SEQ, and loadChart turns each position into
 * a key.
 */
package com.fenterix.inms.upm.server.reporttemplate.util;

import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParameters;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagSet;
import com.fenterix.inms.upm.common.templatex.ChartEntity;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Report template helpers: existence checks, the advanced charts of a template (kept serialized
 * in UPM_TEMPLATE_CHART, one row per chart in order), and the report settings read from the tags.
 */
public class ReportTemplateUtil {
    /**
     * Returns the first value of the tag, or null when the tag has none.
     */
    private static String first(TagSet tags, String name) {
        Vector values = tags.getTagValues(name);
        return values.isEmpty() ? null : (String) values.get(0);
    }

    /**
     * An absent DISPLAY_TABLE or PAGING tag gives null, and "TRUE".equalsIgnoreCase(null) is
     * false, so both flags default to false. "true" in any case gives true.
     */
    public static ReportParameters tagsToParameters(TagSet tags) {
        return new ReportParameters(first(tags, "TEMPLATETYPE_FILE_TYPE"),
            first(tags, "TIME_GRANURITY"), first(tags, "TEMPLATETYPE_REPORT_TIMEZONE"),
            "TRUE".equalsIgnoreCase(first(tags, "DISPLAY_TABLE")),
            "TRUE".equalsIgnoreCase(first(tags, "PAGING")));
    }

    /**
     * Answers true when the query returns at least one row. Any failure, whether SQL or
     * connection, is logged and answers false, so false can mean either "absent" or "unreadable".
     */
    private static boolean exists(String sql, int id) {
        Connection connection = CommonDBUtils.getConnection();
        try {
            PreparedStatement stmt = connection.prepareStatement(sql);
            try {
                stmt.setInt(1, id);
                ResultSet rs = stmt.executeQuery();
                // Only the presence of a row matters; its content is never read.
                return rs.next();
            } finally {
                stmt.close();
                connection.close();
            }
        } catch (Exception e) {
            CommonLogUtil.error("ReportService", "ReportTemplateUtil", "exists", e);
            return false;
        }
    }

    public static boolean isTemplateDirExist(int id) {
        return exists("SELECT ID FROM upm_reportdirectory WHERE ID = ?", id);
    }

    public static boolean isTemplateExist(int id) {
        return exists("SELECT ID FROM upm_reporttemplate WHERE ID = ?", id);
    }

    public static boolean isTemplateTypeExist(int id) {
        return exists("SELECT ID FROM upm_reporttemplate_type WHERE ID = ?", id);
    }

    public static boolean checkChartExist(int templateId) {
        return exists("SELECT TEMPLATE_ID FROM UPM_TEMPLATE_CHART WHERE TEMPLATE_ID = ?", templateId);
    }

    /** The charts (ChartEntity) of the template, in order. */
    public static List getChartEntities(int templateId) {
        // Built before the query, so a failure part way through still returns the charts already
        // read, or an empty list.
        List result = new ArrayList();
        Connection connection = CommonDBUtils.getConnection();
        try {
            PreparedStatement stmt = connection.prepareStatement(
                "SELECT CHART FROM UPM_TEMPLATE_CHART WHERE TEMPLATE_ID = ? ORDER BY SEQ");
            try {
                stmt.setInt(1, templateId);
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    // Each CHART column holds the bytes of one serialized object, which are read
                    // back into an object here.
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(rs.getBytes(1)));
                    result.add(in.readObject());
                }
            } finally {
                stmt.close();
                connection.close();
            }
        } catch (Exception e) {
            CommonLogUtil.error("ReportService", "ReportTemplateUtil", "getChartEntities", e);
        }
        return result;
    }

    /** The charts of the template by their position (0, 1, ...). */
    public static Map loadChart(int templateId) {
        Map result = new LinkedHashMap();
        List charts = getChartEntities(templateId);
        for (int i = 0; i < charts.size(); i++) {
            // For example, three charts give the keys 0, 1 and 2, in SEQ order, because the
            // LinkedHashMap keeps insertion order.
            result.put(new Integer(i), charts.get(i));
        }
        return result;
    }

    /** Replaces the charts of the template. */
    public static boolean saveChart(int templateId, List charts) {
        // The old rows are deleted on a separate connection before any insert. If an insert then
        // fails, the method returns false with the earlier charts already removed.
        if (!deleteChart(templateId)) {
            return false;
        }
        Connection connection = CommonDBUtils.getConnection();
        try {
            PreparedStatement stmt = connection.prepareStatement(
                "INSERT INTO UPM_TEMPLATE_CHART (TEMPLATE_ID, SEQ, CHART) VALUES (?, ?, ?)");
            try {
                for (int i = 0; i < charts.size(); i++) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    ObjectOutputStream out = new ObjectOutputStream(bytes);
                    // Every element must be a ChartEntity. Any other element throws
                    // ClassCastException, which is caught below and reported as false.
                    out.writeObject((ChartEntity) charts.get(i));
                    out.close();
                    stmt.setInt(1, templateId);
                    // The position stored here is the SEQ that getChartEntities sorts by, so the
                    // saved order is kept.
                    stmt.setInt(2, i);
                    stmt.setBytes(3, bytes.toByteArray());
                    stmt.executeUpdate();
                }
                return true;
            } finally {
                stmt.close();
                connection.close();
            }
        } catch (Exception e) {
            CommonLogUtil.error("ReportService", "ReportTemplateUtil", "saveChart", e);
            return false;
        }
    }

    public static boolean deleteChart(int templateId) {
        // The id is bound as a string because update takes only a String parameter.
        return update("DELETE FROM UPM_TEMPLATE_CHART WHERE TEMPLATE_ID = ?", String.valueOf(templateId));
    }

    /** A deleted user loses the rights given to him on templates and directories. */
    public static boolean processTemplateForUserDeleteCase(String userName) {
        return update("DELETE FROM upm_obj_privilege WHERE user_id = ?", userName);
    }

    /**
     * Runs a statement with one string parameter. It answers true even when no row was affected.
     */
    private static boolean update(String sql, String value) {
        Connection connection = CommonDBUtils.getConnection();
        try {
            PreparedStatement stmt = connection.prepareStatement(sql);
            try {
                stmt.setString(1, value);
                stmt.executeUpdate();
                return true;
            } finally {
                stmt.close();
                connection.close();
            }
        } catch (Exception e) {
            CommonLogUtil.error("ReportService", "ReportTemplateUtil", "update", e);
            return false;
        }
    }
}
