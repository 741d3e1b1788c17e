package com.fenterix.ems.fm.client.util;

import javax.swing.Icon;

/**
 * Icons of the fault management dialogs by resource key; the image file is the key in the
 * client's image folder (a blank icon when there is none).
 */
public class ResourceManager {

    /**
     * Same lookup as FMClientUtil.getImageIcon, so both share one key scheme.
     */
    public static Icon getIcon(String key) {
        return FMClientUtil.getImageIcon(key);
    }
}
