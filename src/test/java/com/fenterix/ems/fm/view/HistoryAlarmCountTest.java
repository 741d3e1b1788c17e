package com.fenterix.ems.fm.view;

import static org.junit.Assert.assertEquals;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;

import org.junit.Test;

/**
 * A history alarm view's total: the client takes it only from the counter it hands with the
 * fetch, so the bean hands the view's total to that counter.
 * Needs the MariaDB of db/setup.sh (conf/databaseinfo.xml) and is run from the repository root.
 */
public class HistoryAlarmCountTest {

    @Test
    public void theHistoryViewHandsItsTotalToTheClientsCounter() throws Exception {
        // Any RuntimeException from this init is swallowed, so a DBParams already set up by an
        // earlier test in the same JVM does not fail this one.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        // A one-element array, so the anonymous counter can write to it; it stays -1 if update is
        // never called.
        final long[] counted = { -1 };
        ViewCounterUpdater counter = new ViewCounterUpdater() {
            public void update(long count, long seqNo) {
                counted[0] = count;
            }
        };
        ViewCriteria c = new ViewCriteria();
        c.setFromIndex(1);
        c.setViewLength(100);
        ViewData d = new HistoryAlarmBean().getTheData(c, counter);
        assertEquals(d.getTotalLength(), counted[0]);
    }
}
