package com.fenterix.em.standard.gui;

import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.gui.swing.UPanel;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The GUI composer of a device manager: its strings come from the bundle "Res" in the resource
 * folder of the product version; a key without an entry is its own text.
 */
public class GuiComposer implements IGuiComposer {
    private ResourceBundle fStrings;

    public GuiComposer(String aResourcePath) {
        if (aResourcePath != null) {
            try {
                fStrings = ResourceBundle.getBundle(aResourcePath.replace('/', '.') + ".Res");
            } catch (MissingResourceException e) {
                // no strings of its own: every key is its own text
            }
        }
    }

    public String getString(String aKey) {
        if (fStrings != null && aKey != null && fStrings.containsKey(aKey)) {
            return fStrings.getString(aKey);
        }
        return aKey;
    }

    /**
     * Table panes are composed from the device manager's GUI description (columns, formatters,
     * buttons per pane id). That description is part of the device-manager engine, which this
     * build does not carry.
     */
    public UPanel composeSnmpTablePane(String anId) {
        throw new UnsupportedOperationException("no GUI description for table pane " + anId);
    }
}
