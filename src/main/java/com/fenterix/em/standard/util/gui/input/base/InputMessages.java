/*
 * Looks up fixed English message texts by key in a static map that is filled once, when the class
 * loads. getString gives the key itself back when no text is stored for it, so an unknown key
 * still shows something.
 */
package com.fenterix.em.standard.util.gui.input.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages of the input fields, by key; an unknown key is its own text.
 */
public class InputMessages {
    private static final Map<String, String> MESSAGES = new HashMap<String, String>();
    static {
        MESSAGES.put("valid_mac_item_required", "Each part of a MAC address is a hexadecimal byte (00 to FF).");
        MESSAGES.put("valid_ip_item_required", "Each part of an IP address is a number from 0 to 255.");
        MESSAGES.put("valid_unicast_ip_required", "The first part of a unicast IP address is from 1 to 223.");
        MESSAGES.put("valid_multicast_ip_required", "The first part of a multicast IP address is from 224 to 239.");
    }

    public static String getString(String aKey) {
        String s = MESSAGES.get(aKey);
        return s == null ? aKey : s;
    }
}
