package com.fenterix.inms.upm.server.collector.DBMapper;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.tca.TCAChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the data files of the collectors in the raw data table of their job group
 * (upm_RAW_&lt;job group id&gt;). A file is named PM_1.0_&lt;job group&gt;_&lt;job&gt;_&lt;time&gt;_&lt;period&gt;.dat
 * and holds, line by line:
 * <pre>
 * N &lt;NE name&gt;
 * T [D ]&lt;yyyy-MM-dd,HH:mm:ss.S&gt;      a record collected at that time (D: incomplete)
 * O &lt;index values joined by -&gt;      the measurement object of the record
 * C &lt;credibility&gt;                   optional, 100 if absent
 * R &lt;item&gt; [I ]&lt;value&gt;              a value (I: invalid, not stored)
 * </pre>
 * The columns of the index values and items come from upm_ITEMCOLUMNMAPPING.
 */
public class DBMapping {
    /** Form of the times the collectors exchange. */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Created eagerly. getInstance always returns this one object, so the column cache is shared
     * by all callers.
     */
    private static DBMapping instance = new DBMapping();

    /** Job group id to its column mapping ({index columns}, {item name to column}). */
    private final Map columnCache = new HashMap();

    public static DBMapping getInstance() {
        return instance;
    }

    /** Items were added to the job group: its column mapping is read again. */
    public void setNewMIAdded(int jobGroupId, boolean added) {
        if (added) {
            // The key must be a Long to match columns(); an Integer key would never remove
            // anything.
            columnCache.remove(new Long(jobGroupId));
        }
    }

    /** A record of a data file. */
    public static class Record {
        public String neName;
        public long collectTime;
        public boolean incomplete;
        public String[] indexValues = new String[0];
        public double credibility = 100;
        /** item name to value. */
        public Map values = new LinkedHashMap();
    }

    /** Reads the records of a data file. */
    public static List readFile(File file) throws IOException, ParseException {
        // Local formatter, one per file, since SimpleDateFormat keeps state. A comma separates
        // date and time, and S is milliseconds.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss.S");
        List records = new ArrayList();
        String neName = null;
        Record record = null;
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Lines shorter than two characters and lines starting with # are skipped. Every
                // other line is a tag letter, a separator, then its value.
                if (line.length() < 2 || line.startsWith("#")) {
                    continue;
                }
                String rest = line.substring(2).trim();
                switch (line.charAt(0)) {
                    case 'N':
                        neName = rest;
                        break;
                    case 'T':
                        record = new Record();
                        // An N applies to every later T until the next N. A T before any N gets a
                        // null NE name.
                        record.neName = neName;
                        // The D mark is stripped before parsing. A ParseException on a bad time
                        // ends the reading of the whole file.
                        record.incomplete = rest.startsWith("D ");
                        record.collectTime = timeFormat.parse(record.incomplete ? rest.substring(2).trim() : rest).getTime();
                        records.add(record);
                        break;
                    case 'O':
                        // O, C and R fill the latest record, so they need a T before them.
                        // Example: "1-2-3" gives three index values.
                        record.indexValues = rest.split("-");
                        break;
                    case 'C':
                        record.credibility = Double.parseDouble(rest);
                        break;
                    case 'R':
                        String[] parts = rest.split("\\s+");
                        if (parts.length == 2) {
                            record.values.put(parts[0], new Double(parts[1]));
                        }
                        break;
                    default:
                        break;
                }
            }
        } finally {
            reader.close();
        }
        return records;
    }

    /** The period (minutes) in the file name, after its last "_". */
    public static int periodOf(File file) {
        String name = file.getName();
        // Reads between the last "_" and the last ".". Example: a name ending "_15.dat" gives 15.
        return Integer.parseInt(name.substring(name.lastIndexOf('_') + 1, name.lastIndexOf('.')));
    }

    public static File locate(String fileName) {
        File file = new File(fileName);
        // A relative name that does not exist is retried under Collector.pmDataDir; the file
        // returned may still not exist.
        if (!file.exists() && Collector.pmDataDir != null) {
            file = new File(Collector.pmDataDir, fileName);
        }
        return file;
    }

    /**
     * Stores the records of the data file in the raw table of the job group; false if the file
     * cannot be read or stored.
     */
    public boolean storePMDataFileInDB(long jobGroupId, String fileName, MeasurementType mt) {
        try {
            File file = locate(fileName);
            List records = readFile(file);
            // Stored before the TCA check, so a failure while storing also skips the check.
            storeRecords(jobGroupId, periodOf(file), records);
            TCAChecker.getInstance().check(mt, records);
            return true;
        } catch (Exception e) {
            CollectorLog.error("[DBMapping] cannot store " + fileName + " of job group " + jobGroupId, e);
            return false;
        }
    }

    /**
     * Synchronized, so the first caller reads the table and later callers reuse its cached result.
     */
    private synchronized Object[] columns(long jobGroupId) throws SQLException {
        Object[] mapping = (Object[]) columnCache.get(new Long(jobGroupId));
        if (mapping != null) {
            return mapping;
        }
        List indexColumns = new ArrayList();
        Map itemColumns = new HashMap();
        Connection connection = CommonDBUtils.getConnection();
        try {
            // ORDER BY ID fixes the order of the index columns, which the order of the O values
            // must follow.
            PreparedStatement stmt = connection.prepareStatement("SELECT ITEMNAME, COLUMNFLAG, COLUMNAME"
                + " FROM upm_ITEMCOLUMNMAPPING WHERE JOBGROUPID = ? ORDER BY ID");
            stmt.setLong(1, jobGroupId);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                if ("I".equals(rs.getString(2))) {
                    indexColumns.add(rs.getString(3));
                } else {
                    itemColumns.put(rs.getString(1), rs.getString(3));
                }
            }
            stmt.close();
        } finally {
            connection.close();
        }
        // Cached until setNewMIAdded drops it. A job group without mappings caches two empty
        // collections.
        mapping = new Object[] {indexColumns, itemColumns};
        columnCache.put(new Long(jobGroupId), mapping);
        return mapping;
    }

    /** Inserts the records (period in minutes) into upm_RAW_&lt;job group id&gt;. */
    public void storeRecords(long jobGroupId, int period, List records) throws SQLException {
        Object[] mapping = columns(jobGroupId);
        List indexColumns = (List) mapping[0];
        Map itemColumns = (Map) mapping[1];
        Connection connection = CommonDBUtils.getConnection();
        try {
            for (int r = 0; r < records.size(); r++) {
                Record record = (Record) records.get(r);
                StringBuffer cols = new StringBuffer("NENAME, COLLECTTIME, TRUNCTIME, PERIOD, INCOMPLETE, CREDIBILITY");
                StringBuffer marks = new StringBuffer("?, ?, ?, ?, ?, ?");
                List params = new ArrayList();
                for (int i = 0; i < indexColumns.size(); i++) {
                    cols.append(", ").append(indexColumns.get(i));
                    marks.append(", ?");
                    // Missing index values are stored as empty strings, so every index column gets
                    // a value.
                    params.add(i < record.indexValues.length ? record.indexValues[i] : "");
                }
                // An object deeper than the type's index items (a port: chassis-slot-board-port
                // under a single interface index) keeps the rest of its path in the last column.
                if (indexColumns.size() > 0 && record.indexValues.length > indexColumns.size()) {
                    int last = indexColumns.size() - 1;
                    // Example: the values a-b-c-d with two index columns store "a" and "b-c-d".
                    params.set(last, String.join("-", java.util.Arrays.asList(record.indexValues)
                        .subList(last, record.indexValues.length)));
                }
                for (java.util.Iterator it = record.values.entrySet().iterator(); it.hasNext();) {
                    Map.Entry value = (Map.Entry) it.next();
                    String column = (String) itemColumns.get(value.getKey());
                    // Items without a mapped column are dropped.
                    if (column != null) {
                        cols.append(", ").append(column);
                        marks.append(", ?");
                        params.add(value.getValue());
                    }
                }
                // Prepared once per record because each record may carry different items. The
                // parameter order must follow the column order: six fixed columns, then index
                // values, then item values.
                PreparedStatement stmt = connection.prepareStatement("INSERT INTO upm_RAW_" + jobGroupId
                    + " (" + cols + ") VALUES (" + marks + ")");
                // The long literal keeps the product in long. A period of 0 makes the modulo below
                // throw ArithmeticException.
                long periodMillis = period * 60000L;
                stmt.setString(1, record.neName);
                stmt.setTimestamp(2, new Timestamp(record.collectTime));
                // Truncates on epoch milliseconds, that is in UTC. With a period of 15, 10:07:30
                // UTC becomes 10:00:00 UTC.
                stmt.setTimestamp(3, new Timestamp(record.collectTime - record.collectTime % periodMillis));
                stmt.setInt(4, period);
                stmt.setString(5, record.incomplete ? "1" : "0");
                stmt.setDouble(6, record.credibility);
                for (int i = 0; i < params.size(); i++) {
                    stmt.setObject(7 + i, params.get(i));
                }
                stmt.executeUpdate();
                stmt.close();
            }
        } finally {
            connection.close();
        }
    }
}
