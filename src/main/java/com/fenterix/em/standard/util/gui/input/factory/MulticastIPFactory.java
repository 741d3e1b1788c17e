package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

/**
 * Cells for Multicast addresses: the first part from 224 to 239, the others from 0 to 255.
 */
public class MulticastIPFactory extends TextFieldFactory {
    private static MulticastIPFactory instance = new MulticastIPFactory();

    private MulticastIPFactory() {
    }

    public static TextFieldFactory getInstance() {
        return instance;
    }

    public FormattedField create(int cellIndex) {
        // The first cell is held to 224 to 239; a shorter prefix such as 23 is allowed while
        // typing.
        return new IPOctetField(cellIndex, 224, 239, "valid_multicast_ip_required");
    }
}
