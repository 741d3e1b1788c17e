package com.fenterix.em.framework.gui;

import com.fenterix.em.framework.gui.swing.UPanel;

/**
 * Builds the GUI of a device manager from its description and holds its strings.
 */
public interface IGuiComposer {
    /** The text for the key, or the key itself when it has none. */
    String getString(String aKey);

    /** The table pane (an SnmpTablePane) described under the id. */
    UPanel composeSnmpTablePane(String anId);
}
