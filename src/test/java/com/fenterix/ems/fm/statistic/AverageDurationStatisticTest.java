package com.fenterix.ems.fm.statistic;

import static org.junit.Assert.assertEquals;

import com.fenterix.ems.common.db.DB;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.Properties;

import org.junit.Test;

/**
 * The alarm statistic "average duration": the summed durations the query hands back are divided
 * by the alarm count, also when the sum passes the int range (about 24.8 days in milliseconds).
 * Needs the MariaDB of db/setup.sh (conf/databaseinfo.xml) and is run from the repository root.
 */
public class AverageDurationStatisticTest {

    @Test
    public void theAverageOfDurationsSummingPastTheIntRangeIsTheirMean() throws Exception {
        // A RuntimeException here is taken to mean the parameters were already read in this JVM,
        // so the test can share a JVM with others that read them first.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        StatisticCriteria c = new StatisticCriteria();
        c.setStatItem(StatisticCriteria.STAT_ALARM_AVER_DURATION);
        // two alarms of 25 days each
        StatisticDataObject d = StatisticHelper.getStatObject(
            "select 'ne_1' as neId, 4320000000 as aggr_duration, 2 as counts", c, null);
        Properties row = (Properties) ((StatTable) d.getTables().get(0)).getData().get(0);
        // Each 25-day alarm lasts 2,160,000,000 ms, so the sum is 4,320,000,000 and the mean is
        // 2,160,000,000. Both values are above Integer.MAX_VALUE (2,147,483,647).
        assertEquals(2160000000.0, Double.parseDouble(row.getProperty("AVER_DURATION")), 0.0);
    }
}
