/*
 * Pairs a symbol ID with a display label in a serializable value object.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;

public class HomeMap implements Serializable {
    private String symbolId;
    private String label;

    public HomeMap(String id, String lbl) {
        symbolId = id;
        label = lbl;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(String symbolid) {
        symbolId = symbolid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String lbl) {
        label = lbl;
    }

    /**
     * String conversion shows only the label, never the symbol ID, and yields null when the label
     * is null.
     */
    public String toString() {
        return label;
    }
}
