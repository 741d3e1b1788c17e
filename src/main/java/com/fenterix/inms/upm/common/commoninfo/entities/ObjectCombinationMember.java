/*
 * Holds one member of an object combination as an ID plus two values, and equality and hashing use
 * memberId only.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;


public class ObjectCombinationMember implements Serializable {

    public String memberId;
    public String memberValue1;
    public String memberValue2;

    /**
     * Only memberId counts, so list removal in ObjectCombinationType drops a member with the same
     * ID even if its values differ.
     */
    public boolean equals(Object obj) {
        if ((obj != null) && (obj instanceof ObjectCombinationMember)) {
            return memberId.equals(((ObjectCombinationMember)obj).memberId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return memberId.hashCode();
    }

}
