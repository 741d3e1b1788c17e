package com.fenterix.nms.lm.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The log window's menus and actions take their texts from the window's bundle by base key plus
 * "Label", "Mnemonic" and "Tip" (LMMainMenuBar, LMActionRepository); a missing text shows the raw
 * key. Every key "LM.*" in the window's source has its texts. Run from the repository root.
 */
public class MgPropertiesTest
{
    private static void keys(File dir, List<String> into) throws Exception
    {
        // listFiles returns null for a missing directory, so the test must run from the repository
        // root.
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                keys(f, into);
            } else if (f.getName().endsWith(".java")) {
                // Only quoted keys made of letters and dots after "LM." are found; a key with
                // digits or underscores is skipped.
                Matcher m = Pattern.compile("\"(LM\\.[A-Za-z.]+)\"").matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
                while (m.find()) {
                    into.add(m.group(1));
                }
            }
        }
    }

    @Test
    public void everyMenuAndActionKeyHasItsTexts() throws Exception
    {
        List<String> read = new ArrayList<String>();
        keys(new File("src/main/java/com/fenterix/nms/lm/client"), read);
        // More than ten keys must be found, so a scan that matches nothing cannot pass.
        assertTrue(read.toString(), read.size() > 10);
        List<String> missing = new ArrayList<String>();
        for (String k : read) {
            // a key read whole, such as a popup item's "...Label"
            String[] parts = k.matches(".*(Label|Mnemonic|Tip)") ? new String[] { "" } : new String[] { "Label", "Mnemonic", "Tip" };
            for (String part : parts) {
                // A text equal to its key counts as missing. For a key read whole, part is "" and
                // the key itself is checked.
                if (MgProperties.getResourceString(k + part).equals(k + part)) {
                    missing.add(k + part);
                }
            }
        }
        assertEquals("keys without a text: " + missing, 0, missing.size());
    }
}
