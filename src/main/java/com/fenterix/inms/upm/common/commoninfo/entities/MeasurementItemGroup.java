/*
 * Named group of measurement items, identified like any MeasurementInfo by its NamePair.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.util.ArrayList;
import java.util.List;

public class MeasurementItemGroup extends MeasurementInfo{
    private List measurementItemList;
    public void setMeasurementItemList(List measurementItemList){
        this.measurementItemList = measurementItemList;
    }
    
    public List getMeasurementItemList(){
        return this.measurementItemList;
    }
    
    /**
     * Creates the list on first add. setMeasurementItemList stores the caller's list itself.
     */
    public void addMeasurementItem(MeasurementItem measurementItem){
	    if (measurementItemList == null) {
	        measurementItemList = new ArrayList();
	    }
	    measurementItemList.add(measurementItem);
    }
    
    /**
     * Returns false when no list exists. Otherwise it removes the first item whose NamePair equals
     * the argument's, since item equality comes from MeasurementInfo.
     */
    public boolean deleteMeasurementItem(MeasurementItem measurementItem){
        if (measurementItemList == null){
            return false;
        }else { 
            return measurementItemList.remove(measurementItem);
        }
    }
}
