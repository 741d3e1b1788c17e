package com.fenterix.inms.upm.server.uiservice.entity;

import java.util.Vector;

/**
 * What the table of a report shows: its header, the key, index, group, sort and extra columns
 * (UPMColumn or names), the detail data by group level, the summary and grouping settings.
 */
public class UPMTableModule {
    public String strHeader = "";
    public String strTimeGranurity = "";
    public String strGroupFunction;
    /**
     * The vectors start empty, never null; strGroupFunction starts null.
     */
    public Vector vKeyColumns = new Vector();
    public Vector vIndexColumns = new Vector();
    public Vector vGroupColumns = new Vector();
    public Vector vSortColumns = new Vector();
    public Vector vExtraColumn = new Vector();
    public Vector vDetailData = new Vector();
    public boolean bDisplaySummary;
    public boolean bNeedEachReport;
    public boolean bAdvanced;
    public int recordNum;
}
