/*
 * Serializable index item identified only by its NamePair. Both equals and hashCode delegate to
 * the pair, so items with equal pairs count as one in sets and maps whatever their input type or
 * measurement type. Optional named parameters sit in an AdditionalInfo array, which
 * getAdditionalProperty searches by name.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;

import java.io.Serializable;

public class IndexItem implements Serializable{
    
    /**
     * Starts as 1, which is the value of InputType_Input.
     */
    private byte inputType = 1;
    private MeasurementType measurementType;
    private NamePair namePair;
    public static final byte InputType_Input = 1;
    public static final byte InputType_Singleselect = 2;
    public static final byte InputType_Multiselect = 3;
    private AdditionalInfo[] additionalInfo;
    /**
     * Defaults to "" rather than null, unlike the other object fields.
     */
    private String mibType = "";
    
    public void setInputType(byte type){
        this.inputType = type;
    }
    
    public byte getInputType(){
        return this.inputType;
    }
    
    public void setMeasurementType(MeasurementType measurementType){
        this.measurementType = measurementType;
    }
    
    public MeasurementType getMeasurementType(){
        return this.measurementType;
    }
    
    public void setNamePair(NamePair namePair){
        this.namePair = namePair;
    }
    
    public void setMibType(String mibType){
        this.mibType = mibType;
    }
    
    public void setAdditionalInfo(AdditionalInfo[] additional){
        this.additionalInfo = additional;
    }
    
    public NamePair getnamePair(){
        return this.namePair;
    }
    
    public String getMibType(){
        return this.mibType;
    }
    
    public AdditionalInfo[] getAdditionalInfo(){
        return this.additionalInfo;
    }
    
    public String toString() {
        return namePair.toString();
    }
    
    public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        
        if ((obj == null) || !(obj instanceof IndexItem)) {
          return false;
        }
        
        IndexItem ii = (IndexItem)obj;
        return namePair.equals(ii.namePair);
    }
    
    public int hashCode() {
        return namePair.hashCode();
    }
    
    /**
     * Linear search that returns the value of the first entry whose parameter name equals
     * propName, so a later entry with the same name is never reached. It returns null when no
     * array is set or nothing matches. For example, entries named "x" and then "x" with values 1
     * and 2 return 1 for "x".
     */
    public Object getAdditionalProperty(String propName)
    {
        Object result = null;
        if(this.additionalInfo != null)
        {
            for (int i=0;i<this.additionalInfo.length;i++){
                AdditionalInfo info = this.additionalInfo[i];
                if (info.getParameterName().equals(propName))
                {
                    result = info.getParameterValue();
                    break;
                }
            }
        }
        return result;
    }

}
