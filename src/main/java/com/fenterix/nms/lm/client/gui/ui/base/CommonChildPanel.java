/*
 * Abstract base panel for dialog content. It keeps an optional parent component, supplies empty
 * window lifecycle hooks and allows closing by default. It leaves perform and initDialog from
 * CommonDialogInterface to subclasses.
 */
package com.fenterix.nms.lm.client.gui.ui.base;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.JPanel;

public abstract class CommonChildPanel
        extends JPanel
        implements CommonDialogInterface {

    protected Component fParentComponent = null;

    public CommonChildPanel() {
    }

    public void setParentComponent(Component cp) {
        this.fParentComponent = cp;
    }

    public Component getParentComponent() {
        return fParentComponent;
    }

    public boolean queryClosed() {
        return true;
    }

    /**
     * Clears the parent, so getParentComponent returns null after close.
     */
    public void closed() {
        setParentComponent(null);
    }

    public void deactivated() {

    }

    public void activated() {

    }

    public void closing() {

    }

    public void iconified() {

    }

    public void deiconified() {

    }

    public void opened() {

    }

    /**
     * Writes position and span into the caller's constraints object, so settings such as fill or
     * insets carry over to later calls that reuse it.
     */
    protected void AddByGridBagLayout(JPanel jp, Component c,
                                      GridBagConstraints gbc, int x, int y,
                                      int w, int h) {
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridheight = h;
        gbc.gridwidth = w;
        jp.add(c, gbc);
    }

    public Object getUserObject() {
        return null;
    }

}
