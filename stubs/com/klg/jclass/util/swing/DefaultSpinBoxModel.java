/*
 * Stand-in for com.klg.jclass.util.swing.DefaultSpinBoxModel of the JClass widget suite
 * (commercial, not served by any registry): the list of items a spin box steps through.
 */
package com.klg.jclass.util.swing;

import javax.swing.DefaultComboBoxModel;

public class DefaultSpinBoxModel extends DefaultComboBoxModel {

    public DefaultSpinBoxModel(Object[] items) {
        super(items);
    }
}
