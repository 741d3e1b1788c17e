/*
 * Serializable description of a group type: its NamePair, a type string, the index items it
 * groups, input modes, an aggregate value and optional additional info. Both constructors set
 * namePair, and relateNE stays false unless the second constructor supplies it. Every other field
 * is filled through setters.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;

import java.io.Serializable;

public class GroupType implements Serializable {
    
    /**
     * The initial NamePair("", "") never survives construction, since both constructors assign
     * namePair, possibly with null.
     */
    private NamePair namePair = new NamePair("", "");
    private String omcType = "";
    /**
     * The arrays are stored and returned by reference, so edits made to them after they are set
     * show through this object. They stay null until set.
     */
    private IndexItem[] indexItems;
    private boolean relateNE;
    private String[] inputMode;
    private int aggregate = 0;
    private AdditionalInfo[] additionalInfo = null;

    public GroupType(NamePair namePair) {
        this.namePair = namePair;
    }

    public GroupType(NamePair namePair, boolean relateNE) {
        this.namePair = namePair;
        this.relateNE = relateNE;
    }

    public NamePair getNamePair() {
        return namePair;
    }

    public void setNamePair(NamePair namePair) {
        this.namePair = namePair;
    }

    /**
     * The text is the NamePair's own toString.
     */
    public String toString() {
        return namePair.toString();
    }

    public String getOmcType() {
        return omcType;
    }

    public IndexItem[] getIndexItems() {
        return indexItems;
    }

    public boolean isRelateNE() {
        return relateNE;
    }

    public String[] getInputMode() {
        return inputMode;
    }

    public int getAggregate() {
        return aggregate;
    }

    public void setOmcType(String omcType) {
        this.omcType = omcType;
    }

    public void setIndexItems(IndexItem[] indexItems) {
        this.indexItems = indexItems;
    }

    public void setRelateNE(boolean relateNE) {
        this.relateNE = relateNE;
    }

    public void setInputMode(String[] inputMode) {
        this.inputMode = inputMode;
    }

    public void setAggregate(int aggregate) {
        this.aggregate = aggregate;
    }

    public AdditionalInfo[] getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(AdditionalInfo[] additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

}
