package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

/**
 * Cells for Address masks: the first part from 0 to 255, the others from 0 to 255.
 */
public class MaskIPFactory extends TextFieldFactory {
    private static MaskIPFactory instance = new MaskIPFactory();

    private MaskIPFactory() {
    }

    public static TextFieldFactory getInstance() {
        return instance;
    }

    /**
     * Masks take 0 to 255 in every cell, so the first-cell bound adds nothing to the per-part
     * check.
     */
    public FormattedField create(int cellIndex) {
        return new IPOctetField(cellIndex, 0, 255, "valid_ip_item_required");
    }
}
