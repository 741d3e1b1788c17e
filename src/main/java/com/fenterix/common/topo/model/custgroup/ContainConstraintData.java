/*
 * Serializable holder pairing a constraint string with a raw List of group types; setGroupTypes
 * keeps the caller's list reference, so later changes to that list show through getGroupTypes.
 */
package com.fenterix.common.topo.model.custgroup;

import java.io.Serializable;
import java.util.List;

public class ContainConstraintData implements Serializable {
    private String constraint;
    private List groupTypes;

    public String getConstraint() {
        return constraint;
    }

    public void setConstraint(String constraint) {
        this.constraint = constraint;
    }

    public List getGroupTypes() {
        return groupTypes;
    }

    public void setGroupTypes(List groupTypes) {
        this.groupTypes = groupTypes;
    }
}
