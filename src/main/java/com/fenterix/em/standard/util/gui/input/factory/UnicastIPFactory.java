package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

/**
 * Cells for Unicast addresses: the first part from 1 to 223, the others from 0 to 255.
 */
public class UnicastIPFactory extends TextFieldFactory {
    private static UnicastIPFactory instance = new UnicastIPFactory();

    private UnicastIPFactory() {
    }

    public static TextFieldFactory getInstance() {
        return instance;
    }

    public FormattedField create(int cellIndex) {
        // Minimum 1 refuses 000 in the first cell once three digits are typed; 224 and above are
        // refused at once.
        return new IPOctetField(cellIndex, 1, 223, "valid_unicast_ip_required");
    }
}
