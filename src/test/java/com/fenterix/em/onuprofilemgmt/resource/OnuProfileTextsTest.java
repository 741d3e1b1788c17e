package com.fenterix.em.onuprofilemgmt.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.type.ConverUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;

/**
 * Job "the ONU profile manager shows its labels, columns and messages in plain words": every key
 * the em.onuprofilemgmt code reads through RES.getString("...") (a literal argument, not one that
 * is only a prefix), the column ids of TableList.xml, the profile type names of ProfileType.xml
 * and the assignment results of ConverUtil.convertAssignResult have a text in the bundle
 * com.fenterix.em.onuprofilemgmt.resource.Res that is not a placeholder made of the key's words
 * ("Onu ConfigType", "nl querybar page size", "staticIp"). The key "" (the check box column) has
 * its empty text on purpose. Run from the repository root.
 */
public class OnuProfileTextsTest {

    /**
     * Group 1 is the literal key with its escapes; group 2 is a "+" right after it, which makes
     * the literal only a prefix. The look-behind keeps names that merely end in RES from matching.
     */
    private static final Pattern CALL = Pattern.compile("(?<![\\w])RES\\s*\\.\\s*getString\\s*\\(\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*(\\+)?");

    private static void keys(File dir, TreeMap<String, String> into) throws Exception {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                keys(f, into);
            } else if (f.getName().endsWith(".java")) {
                Matcher m = CALL.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
                while (m.find()) {
                    // Prefix literals are skipped, and the first file found using a key is the one
                    // named in the report.
                    if (m.group(2) == null && !into.containsKey(m.group(1))) {
                        into.put(m.group(1), f.getName());
                    }
                }
            }
        }
    }

    private static void xmlKeys(String file, TreeMap<String, String> into) throws Exception {
        File f = new File("src/main/resources/com/fenterix/em/onuprofilemgmt/" + file);
        // Only double-quoted, non-empty attribute values are read.
        Matcher m = Pattern.compile("<(?:column id|type name)=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        while (m.find()) {
            into.put(m.group(1), file);
        }
    }

    /**
     * The text (a trailing ":" off, "_" and "." read as blanks) is the key's last two or more words
     * (split at "_", "." and camel humps; the first one capitalised or not, the rest as in the key)
     * with one of them in lower case in the key, or it is the whole key with blanks for "_" and "."
     * while the key holds a word in lower case or two words run together ("Onu ConfigType").
     */
    static boolean isPlaceholder(String key, String text) {
        // "Rows per page:" becomes "Rows per page"; "Root Topo View.netmap" becomes "Root Topo
        // View netmap".
        String bare = text.trim().replaceAll("\\s*:$", "").replaceAll("[_.]", " ");
        String spaced = key.replaceAll("[_.]", " ").trim();
        // "Msg_QueryName_is_null" splits into Msg, Query, Name, is, null; "staticIp" into static,
        // Ip.
        String[] words = key.split("[_.]|(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])");
        // A one-word key such as "dhcp" never gets here, so "DHCP" stays a proper text.
        if (words.length > 1 && spaced.matches(".*(\\b[a-z]|[a-z][A-Z]).*") && (bare.equals(spaced) || bare.equals(cap(spaced)))) {
            return true;
        }
        // Tries each run of two or more words that ends at the last one; "nl_querybar_page_size"
        // with the text "page size" is caught at i = 2.
        for (int i = 0; i + 1 < words.length; i++) {
            StringBuilder made = new StringBuilder();
            boolean lower = false;
            for (int j = i; j < words.length; j++) {
                made.append(made.length() == 0 ? "" : " ").append(words[j]);
                // The length check covers the empty piece a leading "_" leaves in the split.
                lower |= words[j].length() > 0 && Character.isLowerCase(words[j].charAt(0));
            }
            if (lower && (bare.equals(made.toString()) || bare.equals(cap(made.toString())))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a non-empty string.
     */
    private static String cap(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    @Test
    public void everyKeyTheProfileManagerReadsHasAPlainText() throws Exception {
        TreeMap<String, String> read = new TreeMap<String, String>();
        keys(new File("src/main/java/com/fenterix/em/onuprofilemgmt"), read);
        // The paths are relative, so from any folder but the repository root the walk finds
        // nothing and this fails.
        assertTrue(read.toString(), read.size() > 150);
        xmlKeys("TableList.xml", read);
        xmlKeys("ProfileType.xml", read);
        // Results 0 to 4 are all covered.
        for (int result = 0; result <= 4; result++) {
            read.put(ConverUtil.convertAssignResult(result), "ConverUtil.convertAssignResult");
        }
        read.remove("");

        // Locale.US fixes the bundle, whatever the machine's default locale.
        ResourceBundle texts = ResourceBundle.getBundle("com.fenterix.em.onuprofilemgmt.resource.Res", Locale.US);
        List<String> missing = new ArrayList<String>();
        List<String> placeholders = new ArrayList<String>();
        for (String key : read.keySet()) {
            // A blank text counts as missing.
            if (!texts.containsKey(key) || texts.getString(key).trim().length() == 0) {
                missing.add(key + " (" + read.get(key) + ")");
            } else if (isPlaceholder(key, texts.getString(key))) {
                placeholders.add(key + " = " + texts.getString(key));
            }
        }
        assertEquals("keys without a text: " + missing, 0, missing.size());
        assertEquals("placeholder texts: " + placeholders, 0, placeholders.size());

        // through the client's own lookup: a known key gives its text, an unknown key shows as itself
        assertEquals("Rows per page:", RES.getString("nl_querybar_page_size"));
        // An unknown key comes back as itself, not as an exception or null.
        assertEquals("no_such_key_here", RES.getString("no_such_key_here"));
    }

    @Test
    public void placeholdersAreToldFromProperTexts() {
        assertTrue(isPlaceholder("Onu_ConfigType", "Onu ConfigType"));
        assertTrue(isPlaceholder("nl_querybar_page_size", "nl querybar page size"));
        assertTrue(isPlaceholder("staticIp", "staticIp"));
        assertTrue(isPlaceholder("Root_Topo_View.netmap", "Root Topo View.netmap"));
        assertTrue(isPlaceholder("Msg_QueryName_is_null", "Msg QueryName is null"));
        assertTrue(!isPlaceholder("Add_Query", "Add Query"));
        assertTrue(!isPlaceholder("Cancel", "Cancel"));
        assertTrue(!isPlaceholder("dhcp", "DHCP"));
        assertTrue(!isPlaceholder("profile_type", "Profile Type"));
    }
}
