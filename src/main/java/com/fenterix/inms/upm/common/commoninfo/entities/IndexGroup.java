/*
 * Serializable holder for an index group: its input modes, its list of index items, its group
 * types and a MeasurementType, all of them null until set.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.List;

public class IndexGroup implements Serializable{
    
    private List inputMode = null;
    /**
     * Unlike the other fields, this one has package access, so classes in this package can replace
     * it without calling setIndexItemList.
     */
    List IndexItemList = null;
    private GroupType[] groupTypes;
    /**
     * Three string constants that nothing in this class reads.
     */
    public static final String SELECTION_IN_TREE = "Tree_Select";
    public static final String INPUT_IN_TABLE = "Table_Input";
    public static final String EMS_CUSTOMIZE = "EMS_customize";
    
    private MeasurementType mesType;

    public IndexGroup() {
    }

    public List getInputMode() {
        return inputMode;
    }

    public void setInputMode(List inputMode) {
        this.inputMode = inputMode;
    }

    public List getIndexItemList() {
        return IndexItemList;
    }

    public void setIndexItemList(List indexItemList) {
        IndexItemList = indexItemList;
    }

    public GroupType[] getGroupTypes() {
        return groupTypes;
    }

    public MeasurementType getMesType() {
        return mesType;
    }

    public void setGroupTypes(GroupType[] groupTypes) {
        this.groupTypes = groupTypes;
    }

    public void setMesType(MeasurementType mesType) {
        this.mesType = mesType;
    }

}
