/*
 * Stand-in for com.klg.jclass.util.swing.JCListModel of the JClass widget suite (commercial, not
 * served by any registry): a fixed list of items, used as a validator's pick list.
 */
package com.klg.jclass.util.swing;

import javax.swing.AbstractListModel;

public class JCListModel extends AbstractListModel {

    private final Object[] items;

    public JCListModel(Object[] items) {
        this.items = items.clone();
    }

    public int getSize() {
        return items.length;
    }

    public Object getElementAt(int index) {
        return items[index];
    }
}
