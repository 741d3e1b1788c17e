package com.fenterix.inms.upm.server.uiservice.entity;

/**
 * The data of one chart: title, axis titles, x type (1 time), categories, series and values
 * (Number[series][category]), and whether the values are drawn on one scale.
 */
public class UPMGraphModule {
    public String strHeader;
    public String strXTitle;
    public String strYTitle;
    public int iXType;
    public Object vCategories;
    public Object vSerials;
    /**
     * Number[series][category]: one row per series, one value per category.
     */
    public Object vDatas;
    public boolean bUnitary;
}
