/*
 * Reads and writes the preprocessing settings as NAME/VALUE rows of upm_systeminfo through
 * DBUtils. save upserts each map entry: a count query decides between insert and update, and it
 * stops at the first statement that fails. get reads PREPROCESS_TIMEZONE, PREPROCESS_HOURLY,
 * PREPROCESS_DAILY and PREPROCESS_MONTHLY in that order. It returns all four in a map only when
 * each one is present and non-empty, and null otherwise.
 */
package com.fenterix.inms.upm.server.preconfigure.services;

import com.fenterix.inms.util.DBUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class PreprocessLocalImpl {

    public boolean save(HashMap tzinfo) throws Exception {
        boolean ret = true;
        String key = "";
        // Keys are cast to String, so a non-String key throws ClassCastException; values pass
        // through String.valueOf, so a null value is stored as the text null.
        Iterator it = tzinfo.keySet().iterator();

        while (it.hasNext()) {
            key = (String) it.next();
            String[] props = new String[]{"count"};
            Vector v = DBUtils.getInformation("select count(*)  from upm_systeminfo where NAME = '" + escapeSql(key) + "'", props);
            Hashtable h = (Hashtable) v.get(0);
            // The count comes back as a String in the row's count field and is parsed. Zero for a
            // new name selects insert; any other count selects update.
            int count = (new Integer((String) h.get("count"))).intValue();
            if (count == 0) {
                // No column list is given, so the table must have NAME and VALUE as its two
                // columns in that order.
                ret = DBUtils.execute("insert into upm_systeminfo values('" + escapeSql(key) + "','" + escapeSql(tzinfo.get(key)) + "')");
            } else {
                ret = DBUtils.execute("update upm_systeminfo set VALUE = '" + escapeSql(tzinfo.get(key)) + "' where NAME = '" + escapeSql(key) + "'");
            }

            // Rows written for earlier entries stay written when a later one fails; an empty map
            // skips the loop and returns true.
            if (!ret) {
                return false;
            }
        }

        return true;
    }

    // Doubles single quotes so a value cannot terminate the SQL string literal.
    private static String escapeSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    public HashMap get() throws Exception {
        HashMap tzinfo = new HashMap();
        Vector vt = null;
        Hashtable ht = null;
        String[] props = new String[]{"VALUE"};
        // Each later lookup runs only if the previous value was found, so a missing or empty
        // PREPROCESS_TIMEZONE returns null without querying the other three.
        vt = DBUtils.getInformation("select VALUE from upm_systeminfo where NAME = 'PREPROCESS_TIMEZONE'", props);
        ht = (Hashtable) vt.get(0);
        if (vt != null && !"".equals(ht.get("VALUE")) && ht.get("VALUE") != null && ht != null) {
            tzinfo.put("PREPROCESS_TIMEZONE", ht.get("VALUE"));
            vt = DBUtils.getInformation("select VALUE from upm_systeminfo where NAME = 'PREPROCESS_HOURLY'", props);
            ht = (Hashtable) vt.get(0);
            if (vt != null && !"".equals(ht.get("VALUE")) && ht.get("VALUE") != null && ht != null) {
                tzinfo.put("PREPROCESS_HOURLY", ht.get("VALUE"));
                vt = DBUtils.getInformation("select VALUE from upm_systeminfo where NAME = 'PREPROCESS_DAILY'", props);
                ht = (Hashtable) vt.get(0);
                if (vt != null && !"".equals(ht.get("VALUE")) && ht.get("VALUE") != null && ht != null) {
                    tzinfo.put("PREPROCESS_DAILY", ht.get("VALUE"));
                    vt = DBUtils.getInformation("select VALUE from upm_systeminfo where NAME = 'PREPROCESS_MONTHLY'", props);
                    ht = (Hashtable) vt.get(0);
                    if (vt != null && !"".equals(ht.get("VALUE")) && ht.get("VALUE") != null && ht != null) {
                        tzinfo.put("PREPROCESS_MONTHLY", ht.get("VALUE"));
                        return tzinfo;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
