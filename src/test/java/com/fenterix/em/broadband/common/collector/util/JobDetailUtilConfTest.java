package com.fenterix.em.broadband.common.collector.util;

import static org.junit.Assert.assertEquals;

import com.fenterix.em.broadband.got6000.collector.GOT6000PMJob;

import java.util.List;

import org.junit.Test;

/**
 * Job "collect PM data of a GOT6000": job.conf on the class path names the GOT6000 job for the
 * interface traffic of GOT6000 V1, polled every quarter hour.
 */
public class JobDetailUtilConfTest {
    @Test
    public void got6000InterfaceTrafficIsCollectedByItsJob() {
        List<MeasurementTypeKey> types = JobDetailUtil.getTypesByClass(GOT6000PMJob.class);
        assertEquals(1, types.size());
        assertEquals("IfTraffic", types.get(0)._measurementTypeName);
        assertEquals(15 * 60 * 1000L, JobDetailUtil.getPollingInterval(GOT6000PMJob.class.getName()));
    }
}
