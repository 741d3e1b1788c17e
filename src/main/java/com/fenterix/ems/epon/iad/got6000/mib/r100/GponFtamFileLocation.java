/*
 * Reads and writes two scalar objects under the device's enterprise tree: the FTP server address
 * the device fetches upgrade files from, and the folder on that server. A caller fills values with
 * the setters and then calls modify, which marks both for saving and sends them in one save.
 * retrieve marks both for reading and loads them; after that the getters return the device's
 * values.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Scalars: gponFtamFileLocation, the FTP server and the folder the device fetches its upgrade
 * files from (the same objects that nfms GOT6000NeContainerModel reads).
 */
public class GponFtamFileLocation extends SnmpMibBean {
    public static final String GponFtamFileFtpServerIp = "GponFtamFileFtpServerIp";
    public static final String GponFtamFileSourceDir = "GponFtamFileSourceDir";

    public GponFtamFileLocation(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // The server address is typed 64 and the folder 4. Both getters cast the loaded value to
        // String, so both come back as text.
        initProperty(GponFtamFileFtpServerIp, new SnmpMibBeanProperty(GponFtamFileFtpServerIp, ".1.3.6.1.4.1.40476.1.3.20.1.1.4.1.1.1", (byte) 64));
        initProperty(GponFtamFileSourceDir, new SnmpMibBeanProperty(GponFtamFileSourceDir, ".1.3.6.1.4.1.40476.1.3.20.1.1.4.1.1.2", (byte) 4));
    }

    public String getGponFtamFileFtpServerIp() {
        return (String) getProperty(GponFtamFileFtpServerIp).getValue();
    }

    public void setGponFtamFileFtpServerIp(String aUtsGponFtamFileFtpServerIp) {
        getProperty(GponFtamFileFtpServerIp).setValue(aUtsGponFtamFileFtpServerIp);
    }

    public String getGponFtamFileSourceDir() {
        return (String) getProperty(GponFtamFileSourceDir).getValue();
    }

    public void setGponFtamFileSourceDir(String aUtsGponFtamFileSourceDir) {
        getProperty(GponFtamFileSourceDir).setValue(aUtsGponFtamFileSourceDir);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponFtamFileFtpServerIp));
        prepareRead(super.getProperty(GponFtamFileSourceDir));
        return load();
    }

    /**
     * Both properties are saved together, so set both first. A property that was not set goes out
     * with whatever value the bean holds.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(GponFtamFileFtpServerIp));
        prepareSave(getProperty(GponFtamFileSourceDir));
        return save();
    }
}
