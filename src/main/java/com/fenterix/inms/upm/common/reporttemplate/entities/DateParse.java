package com.fenterix.inms.upm.common.reporttemplate.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Turns the discrete times of a report type into time tags of a report.
 */
public class DateParse implements Serializable {
    /**
     * The start and end time tags of a report over the discrete times time1 (start) and time2
     * (end), on the days startDay and endDay (text "yyyy/MM/dd ").
     */
    public ArrayList getDiscreteTime(String time1, String time2, String type, String granularity,
                                     String startDay, String endDay) {
        ArrayList result = new ArrayList();
        // The days end in a space and the times are trimmed, so "yyyy/MM/dd " + " 08:00 " gives
        // "yyyy/MM/dd 08:00". A null time throws NullPointerException.
        result.add(new Tag("TIME_STARTTIME", startDay + time1.trim()));
        result.add(new Tag("TIME_ENDTIME", endDay + time2.trim()));
        return result;
    }
}
