/*
 * Definition of one measured value: its OID or an external variable, a data type, how it is
 * calculated, pretreated and collected, formulas and functions, optional MIB objects and tca
 * settings. It takes its identity from MeasurementInfo, so two items with equal NamePairs are
 * equal, and list removal uses that rule. The byte constants give the codes for the type fields,
 * and the field defaults pick one code from each set. Everything is plain get and set except the
 * MIB object list, which is created on first use.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.util.ArrayList;
import java.util.List;

public class MeasurementItem extends MeasurementInfo{
    private String oid;
    /**
     * The defaults map onto the constants below: dataType 1 is DataType_INT, calculateType 3 is
     * CalType_Gauge, pretreat_type 1 is PretreatmentType_SUM and collection_type 1 is
     * CollectionType_BOTH. dataPrecision and totalFunction start at 0.
     */
    protected byte dataType =1;
    private byte calculateType = 3;
    private byte pretreat_type = 1;
    private byte collection_type = 1;
    private byte dataPrecision;
    private String currentFormula;
    private String defaultFormula;
    private String function1;
    private String function2;
    private boolean userDefine;
    /**
     * Null until the first addMibObject or setMibObjectList. The setter keeps the caller's list
     * itself, so later adds go into that same list.
     */
    private List mibObjectList;
//  following item is for external variable instead mib object.
    private int externalVariable = -1;
    //for tca management
    private String tcaDirection ="";
    /**
     * These tca strings default to "" rather than null, unlike the formula and function strings.
     */
    private String tcaSampleType = "";
    private String tcaThresholdCount = "";
    private String tcaClearValue = "";
    private byte totalFunction;
    public static final byte CalType_Const = 1;
    public static final byte CalType_Counter = 2;
    public static final byte CalType_Gauge = 3;
    public static final byte PretreatmentType_SUM = 1;
    public static final byte PretreatmentType_AVG = 2;
    public static final byte PretreatmentType_SNAPSHOT = 3;
    public static final byte PretreatmentType_FirstOne = 4;
    public static final byte PretreatmentType_MAX = 5;
    public static final byte PretreatmentType_MIN = 6;
    
    /**
     * The codes are not in declaration order: JOB_ONLY is 2 and REAL_ONLY is 3.
     */
    public static final byte CollectionType_BOTH = 1;
    public static final byte CollectionType_REAL_ONLY = 3;
    public static final byte CollectionType_JOB_ONLY = 2;
    
    public static final byte DataType_INT = 1;
    public static final byte DataType_LONG = 2;
    public static final byte DataType_FLOAT = 3;
    public static final byte DataType_PERCENTAGE = 4;
    /**
     * Declared here rather than on MeasurementInfo and given no default, so it stays null until
     * setMibType is called.
     */
    private String mibType;
    
    public int getExternalVariable() {
        return this.externalVariable;
    }

    public void setExternalVariable(int externalVariable) {
        this.externalVariable = externalVariable;
    }

    public String getOID(){
        return this.oid;
    }

    public void setOID(String oid) {
        this.oid = oid;
    }

    public byte getDataType() {
        return this.dataType;
    }

    /**
     * The setters store codes as given, without checking them against the constants above, so an
     * out-of-range value such as 9 is kept.
     */
    public void setDataType(byte dataType) {
        this.dataType = dataType;
    }

    public byte getCalculateType() {
        return this.calculateType;
    }

    public void setCalculateType(byte calculateType){
        this.calculateType = calculateType;
    }

    public String getCurrentFormula(){
        return this.currentFormula;
    }
    
    public void setCurrentFormula(String currentFormula){
        this.currentFormula = currentFormula;
    }

    public void setDefaultFormula(String defaultFormula){
        this.defaultFormula = defaultFormula;
    }
    
    public String getDefaultFormula(){
        return this.defaultFormula;
    }
    
    public void setFunction1(String function1){
        this.function1 = function1;
    }
    
    public String getFunction1(){
        return this.function1;
    }
    
    public void setFunction2(String function2){
        this.function2 = function2;
    }
    
    public String getFunction2(){
        return this.function2;
    }

    public void setUserDefine(boolean userDefine){
        this.userDefine = userDefine;
    }
    
    public boolean getUserDefine(){
        return this.userDefine;
    }
    
    public List getMibObjectList(){
        return this.mibObjectList;
    }
    
    public void setMibObjectList(List mibObjectList){
        this.mibObjectList = mibObjectList; 
    }
    
    /**
     * Creates the list on first use, so adding to a fresh item works. Duplicates are kept, as
     * List.add allows them.
     */
    public void addMibObject(MibObject mibObject){
	    if (mibObjectList == null) {
	        mibObjectList = new ArrayList();
	    }
	    mibObjectList.add(mibObject);
    }
    
    /**
     * Returns false when no list exists yet. Otherwise List.remove drops only the first element
     * equal to mibObject and reports whether one was found.
     */
    public boolean deleteMibObject(MibObject mibObject){
        if (mibObjectList == null){
            return false;
        }else { 
            return mibObjectList.remove(mibObject);
        }
    }
    
    public void setDataPrecision(byte dataPrecision){
        this.dataPrecision = dataPrecision;
    }
    
    public void setTcaClearValue(String tcaClearValue){
        this.tcaClearValue = tcaClearValue;
    }
    
    public void setTcaDirection(String tcaDirection){
        this.tcaDirection = tcaDirection;
    }
    
    public void setTcaSampleType(String tcaSampleType){
        this.tcaSampleType = tcaSampleType;
    }
    
    public void setTcaThresholdCount(String tcaThresholdCount){
        this.tcaThresholdCount = tcaThresholdCount;
    }

    public void setMibType(String mibType){
        this.mibType = mibType;
    }
    
    public void setTotalFunction(byte function){
        this.totalFunction = function;
    }
    
    public byte getDataPrecision(){
        return this.dataPrecision;
    }
    
    public String getTcaClearValue(){
        return this.tcaClearValue;
    }
    
    public String getTcaDirection(){
        return this.tcaDirection;
    }
    
    public String getTcaSampleType(){
        return this.tcaSampleType;
    }
    
    public String getTcaThresholdCount(){
        return this.tcaThresholdCount;
    }

    public String getMibType(){
        return this.mibType;
    }

    public byte getTotalFunction(){
        return this.totalFunction;
    }
    
    public byte getPretreatType(){
        return pretreat_type;
    }
    
    public void setPretreatType(byte pretreat_type){
        this.pretreat_type = pretreat_type;
    }
    
    public byte getCollectionType(){
        return collection_type;
    }
    
    public void setCollectionType(byte collection_type){
        this.collection_type = collection_type;
    }
    
}
