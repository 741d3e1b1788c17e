/*
 * Serializable holder for one NE's label, IP address, type, version, state and location, plus its
 * critical, major, minor and warning alarm figures, all kept as public fields.
 */
package com.fenterix.inms.topoui.alarm;

import java.io.Serializable;

public class NEReportInfo implements Serializable {
    public NEReportInfo() {
    }

    public String strLabel;
    public String strIPAddress;
    public String strType;
    public String strVersion;
    public String strState;
    public Integer strCritical;
    public Integer strMajor;
    public Integer strMinor;
    public Integer strWarning;
    public String strLocation;
}
