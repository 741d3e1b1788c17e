/*
 * Stand-in for com.klg.jclass.util.swing.JCSpinBoxEditor of the JClass widget suite (commercial,
 * not served by any registry): the component a spin box shows and edits its item in.
 */
package com.klg.jclass.util.swing;

import java.awt.Component;

public interface JCSpinBoxEditor {

    Component getEditorComponent();

    Object getItem();

    void setItem(Object item);
}
