package com.fenterix.em.framework.gui.util;

import com.fenterix.em.framework.gui.IGuiComposer;

/**
 * The strings of a device manager, as its GUI composer holds them.
 */
public class DvmStringMap {
    private IGuiComposer fComposer;

    public DvmStringMap(IGuiComposer aComposer) {
        fComposer = aComposer;
    }

    public String getString(String aKey) {
        // Asked anew on each call; a key without text comes back as the key itself.
        return fComposer.getString(aKey);
    }
}
