package com.fenterix.ems.fm.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job "the alarm browser shows its labels and messages in plain words": every text key that the
 * fault management client reads through FMClientUtil.getString (directly or through the panels'
 * and dialogs' getString) has a text in the client bundle FMResource, so no label shows a key
 * such as "batch_clear_confirm". Run from the repository root.
 */
public class FMResourceTest {

    /**
     * Collects group 1 of every match in every .java file under dir, duplicates included;
     * listFiles returns null for a path that is not a directory, so the walk fails unless the test
     * runs from the repository root.
     */
    private static void keys(File dir, Pattern call, List<String> into) throws Exception {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                keys(f, call, into);
            } else if (f.getName().endsWith(".java")) {
                Matcher m = call.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
                while (m.find()) {
                    into.add(m.group(1));
                }
            }
        }
    }

    @Test
    public void everyKeyTheClientReadsHasAText() throws Exception {
        List<String> read = new ArrayList<String>();
        keys(new File("src/main/java/com/fenterix/ems/fm/client"),
            Pattern.compile("(?<![A-Za-z_.])(?:FMClientUtil\\s*\\.\\s*|this\\s*\\.\\s*)?getString\\(\\s*\"([^\"]+)\"\\s*\\)"), read);
        // Guards against a walk that finds nothing and so would pass with no key checked.
        assertTrue(read.size() > 400);
        ResourceBundle texts = ResourceBundle.getBundle("com.fenterix.ems.fm.client.FMResource", Locale.US);
        List<String> missing = new ArrayList<String>();
        for (String key : read) {
            if (!texts.containsKey(key)) {
                missing.add(key);
            }
        }
        // The message lists every missing key at once rather than only the first.
        assertEquals("keys without a text: " + missing, 0, missing.size());
        assertEquals("Clear all the selected alarms?", FMClientUtil.getString("batch_clear_confirm"));
        // an unknown key still shows as itself
        assertEquals("no_such_key", FMClientUtil.getString("no_such_key"));
    }
}
