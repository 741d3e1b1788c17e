package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

/**
 * Cells for Unicast addresses, 0.0.0.0 (unknown) included: the first part from 0 to 223, the others from 0 to 255.
 */
public class UnicastAllIPFactory extends TextFieldFactory {
    private static UnicastAllIPFactory instance = new UnicastAllIPFactory();

    private UnicastAllIPFactory() {
    }

    public static TextFieldFactory getInstance() {
        return instance;
    }

    public FormattedField create(int cellIndex) {
        return new IPOctetField(cellIndex, 0, 223, "valid_unicast_ip_required");
    }
}
