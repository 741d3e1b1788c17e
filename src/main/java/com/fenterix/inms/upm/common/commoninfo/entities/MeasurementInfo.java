/*
 * Base for measurement entries, shown extended by MeasurementItem and MeasurementItemGroup, whose
 * identity is their NamePair.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

public class MeasurementInfo implements MeasurementObject{

    protected NamePair namePair;
    protected MeasurementType measurementType;

    public void setNamePair(NamePair namePair){
        this.namePair = namePair;
    }
    public NamePair getNamePair(){
        return this.namePair;
    }
    
    public MeasurementType getMeasurementType(){
        return this.measurementType;
    }
    
    public void setMeasurementType(MeasurementType measurementType){
        this.measurementType = measurementType;
    }
    
    public String toString() {
        return namePair.toString();
    }
  
    /**
     * Accepts any MeasurementInfo subclass, so an item and a group with equal NamePairs compare
     * equal. hashCode agrees because it hashes the same pair.
     */
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof MeasurementInfo)) {
          return false;
        }

        return namePair.equals(((MeasurementInfo)obj).namePair);
    }


    public int hashCode() {
        return namePair.hashCode();
    }
}
