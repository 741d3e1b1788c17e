/*
 * Serializable configuration for one chart: a domain axis column, an ordered list of
 * RangeAxisEntity entries, a divide index and a name. ChartBuilder reads the domain axis and the
 * range axis list.
 */
package com.fenterix.inms.upm.common.templatex;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChartEntity implements Serializable{
    /**
     * Separates column names inside a composite domain axis name; ChartBuilder joins the matching
     * row values with "-".
     */
    public static final String INDEX_DELIMITER = ";";
    NamePair domainAxis;
    /**
     * Order matters: the first entry becomes the primary dataset and axis. The getter returns this
     * same list.
     */
    List rangeAxisEntities = new ArrayList();
    NamePair divideIndex;
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NamePair getDomainAxis() {
        return domainAxis;
    }

    public void setDomainAxis(NamePair domainAxis) {
        this.domainAxis = domainAxis;
    }

    public List getRangeAxisEntities() {
        return rangeAxisEntities;
    }

    public void setRangeAxisEntities(List rangeAxisEntities) {
        this.rangeAxisEntities = rangeAxisEntities;
    }

    public NamePair getDivideIndex() {
        return divideIndex;
    }

    public void setDivideIndex(NamePair divideIndex) {
        this.divideIndex = divideIndex;
    }
}
