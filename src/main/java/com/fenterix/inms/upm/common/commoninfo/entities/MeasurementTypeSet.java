package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A measurement type set of an NE type and version: the measurement types (MeasurementType) it
 * groups.
 */
public class MeasurementTypeSet implements Serializable {
    /**
     * Each element of mtList is expected to be a MeasurementType: getMesType casts every entry and
     * reads its name pair.
     */
    private NamePair namePair;
    private NeType neType;
    private String version;
    private NamePair versionNames;
    private List mtList = new ArrayList();
    private int forMA;

    public NamePair getNamePair() {
        return namePair;
    }

    public void setNamePair(NamePair namePair) {
        this.namePair = namePair;
    }

    public NeType getNeType() {
        return neType;
    }

    public void setNeType(NeType neType) {
        this.neType = neType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** The version and its display name. */
    public NamePair getVersionNames() {
        return versionNames;
    }

    public void setVersionNames(NamePair versionNames) {
        this.versionNames = versionNames;
    }

    public List getMTList() {
        return mtList;
    }

    public void setMTList(List mtList) {
        // A null list becomes a new empty one, so addMT and getMesType never see null. A non-null
        // list is kept as the same object, so later addMT calls add to the caller's list.
        this.mtList = mtList == null ? new ArrayList() : mtList;
    }

    public void addMT(MeasurementType mt) {
        mtList.add(mt);
    }

    /** The measurement type of that name, or null. */
    public MeasurementType getMesType(String name) {
        // With repeated names the first match in list order is returned. An entry without a name
        // pair throws NullPointerException.
        for (int i = 0; i < mtList.size(); i++) {
            MeasurementType mt = (MeasurementType) mtList.get(i);
            if (mt.getNamePair().name.equals(name)) {
                return mt;
            }
        }
        return null;
    }

    /** The "ma" attribute: 1 when the set is collected by a management agent. */
    public void setForMAorNot(int forMA) {
        // setForMAorNot and setAgentType write the same field. isForMA is true only for the value
        // 1, so values such as 2 read as not for MA.
        this.forMA = forMA;
    }

    public boolean isForMA() {
        return forMA == 1;
    }

    public void setAgentType(int agentType) {
        this.forMA = agentType;
    }

    /** The agent type of the set: the "ma" value. */
    public int getAgentType() {
        return forMA;
    }

    public String toString() {
        return namePair == null ? "" : namePair.toString();
    }
}
