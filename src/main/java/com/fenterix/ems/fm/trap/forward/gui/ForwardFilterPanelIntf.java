/*
 * Contract for a panel that builds its view from a config bean, reloads rules and reports unsaved
 * edits.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import java.awt.Component;

import javax.swing.JPanel;

public interface ForwardFilterPanelIntf {
    JPanel getPanel(Component parent, TrapForwardConfigBean bean);

    void refreshFilterList();

    void saveConfiguration();

    boolean isNeedSave();
}
