package com.fenterix.nms.lm.client.gui;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * The log window's menus and actions take their texts from the window's bundle by base key plus
 * "Label" and "Mnemonic" (LMMainMenuBar, LMActionRepository); a missing text shows the raw key.
 */
public class MgPropertiesTest
{
    @Test
    public void menuAndActionKeysHaveTexts()
    {
        String[] keys = { "LM.File", "LM.File.Close", "LM.LM", "LM.Refresh", "LM.Search", "LM.ViewLogDetail", "LM.Help" };
        for (String k : keys) {
            assertNotEquals(k, k + "Label", MgProperties.getResourceString(k + "Label"));
            assertNotEquals(k, k + "Mnemonic", MgProperties.getResourceString(k + "Mnemonic"));
        }
    }
}
