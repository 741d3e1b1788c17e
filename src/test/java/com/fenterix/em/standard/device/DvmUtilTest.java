package com.fenterix.em.standard.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

/**
 * The device configuration and the SNMP version of a managed element as the applet takes it.
 */
public class DvmUtilTest {

    @Test
    public void productsAndTheirVersionFoldersComeFromTheDeviceConfiguration() {
        assertTrue(DvmUtil.getDeviceManagerMap().containsKey("GOT6000"));
        Map versions = DvmUtil.getDeviceManagerVersionInfo("GOT6000");
        assertEquals("com/fenterix/ems/epon/iad/got6000", versions.get("r100"));
        assertTrue(DvmUtil.getDeviceManagerVersionInfo("NOSUCHTYPE").isEmpty());
    }

    @Test
    public void onlyV1IsVersionZero() {
        assertEquals(0, DvmUtil.convertSnmpVersion("v1"));
        assertEquals(0, DvmUtil.convertSnmpVersion("V1"));
        assertEquals(1, DvmUtil.convertSnmpVersion("v2c"));
        assertEquals(1, DvmUtil.convertSnmpVersion(null));
    }
}
