package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

/**
 * Cells for Any address: the first part from 0 to 255, the others from 0 to 255.
 */
public class AllIPFactory extends TextFieldFactory {
    private static AllIPFactory instance = new AllIPFactory();

    private AllIPFactory() {
    }

    public static TextFieldFactory getInstance() {
        return instance;
    }

    /**
     * Every cell, the first included, takes 0 to 255, and the first-cell message is the plain
     * per-part one.
     */
    public FormattedField create(int cellIndex) {
        return new IPOctetField(cellIndex, 0, 255, "valid_ip_item_required");
    }
}
