/*
 * Pairs an inner and an outer NamePair. Equality and hashing use both pairs, while display text
 * and ordering come from the inner pair alone. As a result, two wrappers with the same inner pair
 * and different outer pairs compare as 0 in compareTo but are not equal.
 */
package com.fenterix.inms.upm.common.job.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

public class NamePairWrapper
		implements Comparable {

    /**
     * These are public mutable fields, and hashCode reads both, so changing them while the wrapper
     * sits in a hash collection leaves it under the old hash.
     */
    public NamePair innerPair;
    public NamePair outerPair;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final NamePairWrapper that = (NamePairWrapper) o;

        if (innerPair != null ? !innerPair.equals(that.innerPair) : that.innerPair != null) return false;
        if (outerPair != null ? !outerPair.equals(that.outerPair) : that.outerPair != null) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = (innerPair != null ? innerPair.hashCode() : 0);
        result = 29 * result + (outerPair != null ? outerPair.hashCode() : 0);
        return result;
    }

    public NamePairWrapper(NamePair innerPair, NamePair outerPair) {
        this.innerPair = innerPair;
        this.outerPair = outerPair;
    }

    /**
     * Requires a non-null innerPair, because it is dereferenced directly.
     */
    public String toString() {
        return innerPair.toString();
    }

    /**
     * Orders wrappers by the string forms of their inner pairs, compared lexicographically. A null
     * argument or a non-wrapper returns 1, which sorts this after it.
     */
    public int compareTo(Object o) {
        if (null == o) {
            return 1;
        }
        String dp = this.toString();
        if (null == dp) {
            return -1;
        }
        String finaldp;
        if (o instanceof NamePairWrapper) {
            finaldp = ((NamePairWrapper) o).toString();
            if (null == finaldp) {
                return 1;
            }
            return dp.compareTo(finaldp);
        } else {
            return 1;
        }
    }

}
