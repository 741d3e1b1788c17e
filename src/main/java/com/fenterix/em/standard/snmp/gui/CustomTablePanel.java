/*
 * Abstract application panel whose subclasses must supply their own refreshTable behaviour.
 */
package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;

public abstract class CustomTablePanel extends UPanel {
    public CustomTablePanel(IApplication app) {
        super(app);
    }

    public abstract void refreshTable();
}
