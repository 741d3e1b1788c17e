package com.fenterix.inms.topoui;

import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The topology dialogs (create NE, create group and view, list/map switch, closing) read their
 * labels through TextResourceAPI: each key must have a text of its own, not the key itself nor
 * the key's words run together ("Titleborder neaup main").
 */
public class TopoTextsTest {

    @BeforeClass
    public static void setUp() {
        TextResourceAPI.init();
    }

    @Test
    public void dialogKeysHavePlainTexts() {
        String[] keys = { "titleborder_neaup_main", "titleborder_neaup_basic", "label_mo_ipaddr",
                "cb_group_type_general", "cb_group_type_site", "comboboxitem_expand_in_place",
                "label", "share_status", "owner", "public", "private",
                "message_listmapview_open_all_previous", "message_in_closing",
                "titledborder_discovered_ne_list", "statusbar_text_current_alarm_count" };
        for (String key : keys) {
            String text = TextResourceAPI.getString(key);
            String words = key.replace('_', ' ');
            assertFalse(key, text.equals(key));
            if (key.indexOf('_') < 0) {
                continue;
            }
            assertFalse(key + " -> " + text, text.equalsIgnoreCase(words));
            assertFalse(key + " -> " + text, text.equalsIgnoreCase(words.substring(words.indexOf(' ') + 1)));
        }
    }
}
