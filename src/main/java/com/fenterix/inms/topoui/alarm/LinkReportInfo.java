/*
 * Holds one link's label, type, A and Z ends and its critical, major, minor and warning alarm
 * figures as public fields.
 */
package com.fenterix.inms.topoui.alarm;

public class LinkReportInfo {
    public String strLabel;
    public String strType;
    public String strAEnd;
    public String strZEnd;
    public Integer strCritical;
    public Integer strMajor;
    public Integer strMinor;
    public Integer strWarning;

    public LinkReportInfo() {
    }
}
