package com.fenterix.inms.topoui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.standard.gui.GuiComposer;
import com.fenterix.em.standard.device.DvmUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job "the topology and inventory windows show their labels and messages in plain words": every
 * key the client reads through TextResourceAPI.getString("...") (a literal first argument, also
 * across line breaks and in the getString(key, param) forms) has a text in the bundle
 * com.fenterix.inms.topoui.res.TextResource, so nothing shows a raw key such as
 * "message_no_group_type_selected"; the text is not the key itself nor a placeholder made of the
 * key's words ("Menu file", "Cutcopypaste cannot move ne: %1", "Add Into logic View"); a
 * ".Mnemonic" text, read by charAt(0), is one letter of its menu's text. Literals with blanks are
 * plain texts that need no lookup. The MO finder's count text has the "0" it replaces, and the
 * device manager's close confirmation has a text. Run from the repository root.
 */
public class TopoTextsTest {

    /**
     * Allows whitespace around the dot and before "(", so calls broken across lines still match.
     */
    private static final Pattern CALL = Pattern.compile("TextResourceAPI\\s*\\.\\s*getString\\s*\\(");
    /**
     * A Java string literal with backslash escapes; group 1 is its content with the escapes left
     * as written.
     */
    private static final Pattern LITERAL = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** The string literals of each call's first argument, but not one that is only a prefix ("ALERT-SEVERITY-" + name). */
    private static void keys(File dir, TreeSet<String> into) throws Exception {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                keys(f, into);
            } else if (f.getName().endsWith(".java")) {
                String src = new String(Files.readAllBytes(f.toPath()), "UTF-8");
                Matcher call = CALL.matcher(src);
                while (call.find()) {
                    // Scans from just after "(" to the end of the first argument, which is a comma
                    // or ")" at depth 0.
                    int i = call.end();
                    int depth = 0;
                    int start = i;
                    for (; i < src.length(); i++) {
                        char c = src.charAt(i);
                        // Skips a whole string literal so that commas and parentheses inside it do
                        // not end the argument; a backslash also skips the next character, so \"
                        // stays inside.
                        if (c == '"') {
                            for (i++; src.charAt(i) != '"'; i++) {
                                if (src.charAt(i) == '\\') {
                                    i++;
                                }
                            }
                        } else if (c == '(') {
                            depth++;
                        } else if (c == ')' || c == ',') {
                            if (depth == 0) {
                                break;
                            }
                            // A comma inside a nested call leaves the depth as it is.
                            if (c == ')') {
                                depth--;
                            }
                        }
                    }
                    String arg = src.substring(start, i);
                    Matcher lit = LITERAL.matcher(arg);
                    while (lit.find()) {
                        // A literal followed by "+" only starts a built key and is skipped; a
                        // literal containing whitespace is plain text, not a key.
                        boolean prefix = arg.substring(lit.end()).trim().startsWith("+");
                        if (!prefix && !lit.group(1).matches(".*\\s.*")) {
                            into.add(lit.group(1));
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits a key at "_" and ".", between a lower-case and an upper-case letter, and before the
     * last capital of a run of capitals. For example, "message_no_group_type_selected" gives five
     * words, "HardwareVersion" gives Hardware and Version, and "IPAddress" gives IP and Address.
     * Empty pieces, such as those from "__", are dropped.
     */
    private static List<String> words(String key) {
        List<String> words = new ArrayList<String>();
        for (String w : key.split("[_.]|(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])")) {
            if (w.length() > 0) {
                words.add(w);
            }
        }
        return words;
    }

    /**
     * The text, its parameters and a ".Mnemonic" tail taken off, is the key's last two or more
     * words with the first one capitalised and the rest as they stand in the key, and at least one
     * of those words is written in lower case in the key ("Hardware Version" from
     * "..._HardwareVersion" is a proper title).
     */
    static boolean isPlaceholder(String key, String text) {
        // A text equal to its key counts as plain only when the key is a single word.
        if (text.equals(key)) {
            return words(key).size() > 1;
        }
        // Strips a ".Mnemonic" tail and trailing parameters. For example, "Cutcopypaste cannot
        // move ne: %1" becomes "Cutcopypaste cannot move ne", and "x %1 %2" becomes "x".
        String bare = text.replaceAll("\\.Mnemonic$", "").replaceAll("(\\s*:?\\s*%\\d)+$", "").trim();
        List<String> words = words(key.replaceAll("\\.Mnemonic$", ""));
        // Tries every tail of at least two words: with words [menu, file], i = 0 makes "menu
        // file", which matches the text "Menu file".
        for (int i = 0; i + 1 < words.size(); i++) {
            StringBuilder made = new StringBuilder();
            boolean lower = false;
            for (String w : words.subList(i, words.size())) {
                made.append(made.length() == 0 ? "" : " ").append(w);
                // The tail is flagged only if some word in it starts with a lower-case letter, so
                // "Hardware Version" from HardwareVersion passes.
                lower |= Character.isLowerCase(w.charAt(0));
            }
            // Only the first letter of the whole tail is raised; the other words stay as written
            // in the key.
            String capitalised = Character.toUpperCase(made.charAt(0)) + made.substring(1);
            if (lower && (bare.equals(capitalised) || bare.equals(made.toString()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void everyKeyTheClientReadsHasAPlainText() throws Exception {
        TreeSet<String> read = new TreeSet<String>();
        keys(new File("src/main/java"), read);
        // More than 400 keys guards against a scanner change that silently finds few or none,
        // which would let every later check pass.
        assertTrue(read.toString(), read.size() > 400);
        ResourceBundle texts = ResourceBundle.getBundle("com.fenterix.inms.topoui.res.TextResource", Locale.ENGLISH);
        List<String> missing = new ArrayList<String>();
        List<String> placeholders = new ArrayList<String>();
        List<String> mnemonics = new ArrayList<String>();
        for (String key : read) {
            // A blank text counts as missing, the same as no entry.
            if (!texts.containsKey(key) || texts.getString(key).trim().length() == 0) {
                missing.add(key);
                continue;
            }
            String text = texts.getString(key);
            if (isPlaceholder(key, text)) {
                placeholders.add(key + " = " + text);
            }
            if (key.endsWith(".Mnemonic")) {
                // The menu key is the key minus ".Mnemonic", which is 9 characters. When there is
                // no menu text, "" is used, so the mnemonic is reported.
                String menu = texts.containsKey(key.substring(0, key.length() - 9))
                        ? texts.getString(key.substring(0, key.length() - 9)) : "";
                // The mnemonic must be exactly one character and must appear, ignoring case, in
                // its menu's text.
                if (text.length() != 1 || menu.toLowerCase().indexOf(text.toLowerCase()) < 0) {
                    mnemonics.add(key + " = " + text + " (menu " + menu + ")");
                }
            }
        }
        assertEquals("keys without a text: " + missing, 0, missing.size());
        assertEquals("placeholder texts: " + placeholders, 0, placeholders.size());
        assertEquals("mnemonics not a letter of their menu: " + mnemonics, 0, mnemonics.size());

        // through the client's own lookup: the parameter lands in the text, an unknown key shows as itself
        TextResourceAPI.init();
        String near = TextResourceAPI.getString("license_near_expired", "2027-01-31");
        assertTrue(near, near.contains("2027-01-31") && !near.contains("license_near_expired"));
        assertEquals("no_such_key_here", TextResourceAPI.getString("no_such_key_here"));
        // the MO finder puts its count in place of its text's "0"
        assertTrue(TextResourceAPI.getString("label_findne_totalresult").contains("0"));

        // the device manager's close confirmation, from the bundle of its resource folder
        String folder = (String) DvmUtil.getDeviceManagerVersionInfo("GOT6000").values().iterator().next();
        String exit = new GuiComposer(null, folder, null).getString("Msg_Cfm_Exit_Dvm");
        // Getting the key itself back means the bundle had no text for it.
        assertTrue(exit, !exit.equals("Msg_Cfm_Exit_Dvm"));
    }
}
