package com.fenterix.inms.upm.server.uiservice.entity;

import java.util.Vector;

/**
 * What the charts of a report show: the x, y and group columns (UPMColumn), the data rows, the
 * style, the title and where the image files go.
 */
public class UPMGraphDataModule {
    public Vector _vXObjs = new Vector();
    public Vector _vYObjs = new Vector();
    public Vector _vGroupObjs = new Vector();
    public Vector _vDatas = new Vector();
    public String _strGPHeader = "";
    public String strGraphyStyle = "";
    public String strTimeGranurity = "";
    /**
     * These three start null, while the strings above start empty.
     */
    public String strFileDirectory;
    public String strWebDirectory;
    public String strPreReportFileName;
    public boolean bUnitaryIndex;
}
