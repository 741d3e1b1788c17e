package com.fenterix.common.inventory.model.conf;

import java.io.Serializable;
import java.util.Vector;

/**
 * The configuration of one inventory type (one &lt;MO&gt; of conf/inms/InventoryConf.xml): the
 * EMS it belongs to, the table width, whether the whole-network NE list is hidden, and its fields
 * (FieldConfig) in column order.
 */
public class MOConfig implements Serializable {

    /**
     * Fields in column order, as InventoryConfReader adds them; callers add to this vector
     * directly.
     */
    public Vector vecField = new Vector();

    private String emsid = "";
    private int width = 0;
    private boolean bHideAllNE = false;

    public MOConfig(String emsid, int width, boolean bHideAllNE) {
        this.emsid = emsid;
        this.width = width;
        this.bHideAllNE = bHideAllNE;
    }

    public String getEmsid() {
        return emsid;
    }

    public int getWidth() {
        return width;
    }

    public boolean isbHideAllNE() {
        return bHideAllNE;
    }

    public Vector getVecField() {
        return vecField;
    }

    /**
     * The field whose column name is the given one, ignoring case; null when there is none.
     */
    public FieldConfig getFieldConf(String name) {
        // A null name returns null without scanning; when two names differ only in case, the first
        // in column order wins.
        for (int i = 0; name != null && i < vecField.size(); i++) {
            FieldConfig fdConf = (FieldConfig) vecField.elementAt(i);
            if (name.equalsIgnoreCase(fdConf.getName())) {
                return fdConf;
            }
        }
        return null;
    }
}
