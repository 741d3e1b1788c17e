package com.fenterix.inms.upm.common.report;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.util.Map;

/**
 * The completeness and credibility of report data. The data tables of a job group have the
 * columns INCOMPLETE (flags "1"/"0", by item sequence or one for the whole record) and
 * CREDIBILITY; data of combined or grouped objects (tag COMBINE) has neither.
 */
public class IncompleteUtil {
    public static boolean isSupportIncomplete(DataSource ds, String granularity, Map tags) {
        // tags must not be null, because containsKey on a null map throws NullPointerException.
        return ds instanceof JobGroup && !tags.containsKey("COMBINE");
    }

    public static boolean isSupportCredibility(DataSource ds, String granularity, Map tags) {
        return isSupportIncomplete(ds, granularity, tags);
    }

    /** True when the flag of the item at sequence (or the one flag of the record) is "1". */
    public static boolean isIncomplete(int sequence, String flags) {
        if (flags == null || flags.length() == 0) {
            return false;
        }
        // A single flag covers the whole record whatever the sequence; otherwise a sequence past
        // the end counts as complete. For example, with "010", sequence 1 gives true and 5 gives
        // false; with "1", every sequence gives true.
        return flags.length() == 1 ? flags.charAt(0) == '1'
            : sequence < flags.length() && flags.charAt(sequence) == '1';
    }

    /** The formula, or null where its value lies outside [min, max]. */
    public static String getValidityCheckSql(String formula, double max, double min) {
        return "(CASE WHEN (" + formula + ") > " + max + " OR (" + formula + ") < " + min
            + " THEN NULL ELSE (" + formula + ") END)";
    }
}
