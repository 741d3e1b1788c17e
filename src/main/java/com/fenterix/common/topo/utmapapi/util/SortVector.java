package com.fenterix.common.topo.utmapapi.util;

import java.util.Vector;

/**
 * A Vector that sort() puts in the order of its Compare (ascending or descending keys); the order
 * among equal elements is kept.
 */
public class SortVector extends Vector {

    private static final long serialVersionUID = 1L;

    private Compare compare;

    public SortVector(Compare compare) {
        this.compare = compare;
    }

    /** Insertion sort: stable, and the key lists it serves are short. */
    public synchronized void sort() {
        // The sort works in place, and the synchronized method holds the vector's lock so other
        // Vector calls wait. The cost grows with the square of the size.
        for (int i = 1; i < size(); i++) {
            Object key = elementAt(i);
            int j = i - 1;
            // The strict lessThan stops at an equal element, so equal elements keep their order.
            while (j >= 0 && compare.lessThan(key, elementAt(j))) {
                setElementAt(elementAt(j), j + 1);
                j--;
            }
            setElementAt(key, j + 1);
        }
    }
}
