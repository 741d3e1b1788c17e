package com.fenterix.nms.sm.client.gui;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * The security window's menus and actions take their texts from the window's bundle by base key
 * plus "Label" and "Mnemonic" (SMMainMenuBar, SMActionRepository); a missing text shows the raw key.
 */
public class MgPropertiesTest
{
    @Test
    public void menuAndActionKeysHaveTexts()
    {
        String[] keys = { "SM.File", "SM.SM.User", "SM.SM.User.Add", "SM.SM.User.Modify", "SM.SM.User.Delete",
                "SM.SM.Role", "SM.SM.MOD", "SM.SM.Session", "SM.Help" };
        for (String k : keys) {
            assertNotEquals(k, k + "Label", MgProperties.getResourceString(k + "Label"));
            assertNotEquals(k, k + "Mnemonic", MgProperties.getResourceString(k + "Mnemonic"));
        }
    }
}
