package com.fenterix.nfms.client.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job "the NE file management and config file transfer windows show their labels and messages in
 * plain words": every key the code reads through UIRes.getString("...") (bundle
 * com.fenterix.nfms.client.res.res), ServerRes.getString("...") (com.fenterix.nfms.server.res.ServerRes)
 * and UIResource.getString("...") (com.fenterix.broadband.cft.config.res.ui), a literal first
 * argument also across line breaks, has a text that is not the key itself nor a placeholder made
 * of the key's words ("Menu file", "Tab backup", "Button ok"); a literal that is only a prefix
 * ("error.reason" + result) is not a key. The report statuses the server writes and the client
 * looks up (BackupTaskReportView, SaveTaskReportView) and the server's message that FileTaskDialog
 * looks up have texts too. A menu's fixed mnemonic (setMnemonic('X'), KeyEvent.VK_X) is a letter
 * of its text. Run from the repository root.
 */
public class NfmsTextsTest {

    /**
     * A double-quoted Java literal, escaped quotes included; group 1 is its content with escapes
     * left as written.
     */
    private static final Pattern LITERAL = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** Key -> first file that reads it, for calls of owner.getString( with a literal first argument. */
    private static void keys(File dir, String owner, TreeMap<String, String> into) throws Exception {
        // The lookbehind keeps names that only end in the owner, such as xUIRes.getString(, from
        // counting; spaces around the dot are allowed.
        Pattern call = Pattern.compile("(?<![\\w])" + owner + "\\s*\\.\\s*getString\\s*\\(");
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                keys(f, owner, into);
            } else if (f.getName().endsWith(".java")) {
                String src = new String(Files.readAllBytes(f.toPath()), "UTF-8");
                Matcher m = call.matcher(src);
                while (m.find()) {
                    // Reads the first argument up to the comma or closing parenthesis at depth 0,
                    // so a literal on a later line still counts. Example: for
                    // UIRes.getString(f("a", b), "c") the argument is f("a", b).
                    int i = m.end();
                    int start = i;
                    int depth = 0;
                    for (; i < src.length(); i++) {
                        char c = src.charAt(i);
                        if (c == '"') {
                            // Literals are skipped whole, so a comma or parenthesis inside one
                            // does not end the argument; a backslash skips the next character, so
                            // \" does not close the literal.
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
                            if (c == ')') {
                                depth--;
                            }
                        }
                    }
                    String arg = src.substring(start, i);
                    Matcher lit = LITERAL.matcher(arg);
                    while (lit.find()) {
                        // A literal followed by + is only a prefix, as in "error.reason" + result,
                        // not a key. The first file that reads a key is the one kept.
                        if (!arg.substring(lit.end()).trim().startsWith("+") && !into.containsKey(lit.group(1))) {
                            into.put(lit.group(1), f.getName());
                        }
                    }
                }
            }
        }
    }

    private static List<String> words(String key) {
        List<String> words = new ArrayList<String>();
        // Splits at _ or ., at a lower-to-upper change and before the last capital of a run that
        // is followed by a lower-case letter. Example: "menu.file" gives [menu, file], "No_Report"
        // gives [No, Report] and "HTTPServer" gives [HTTP, Server].
        for (String w : key.split("[_.]|(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])")) {
            if (w.length() > 0) {
                words.add(w);
            }
        }
        return words;
    }

    /**
     * The text is the key's last two or more words, the first one capitalised or not and the rest
     * as they stand in the key, with at least one of those words in lower case in the key.
     */
    static boolean isPlaceholder(String key, String text) {
        // A one-word key may be its own text, as with "File".
        if (text.equals(key)) {
            return words(key).size() > 1;
        }
        String bare = text.trim();
        List<String> words = words(key);
        // Tries each run of two or more of the key's last words. Example: for "menu.file" the text
        // "Menu file" matches, while "No Report" for "No_Report" does not, as neither word is
        // lower case in the key.
        for (int i = 0; i + 1 < words.size(); i++) {
            StringBuilder made = new StringBuilder();
            boolean lower = false;
            for (String w : words.subList(i, words.size())) {
                made.append(made.length() == 0 ? "" : " ").append(w);
                lower |= Character.isLowerCase(w.charAt(0));
            }
            String capitalised = Character.toUpperCase(made.charAt(0)) + made.substring(1);
            if (lower && (bare.equals(capitalised) || bare.equals(made.toString()))) {
                return true;
            }
        }
        return false;
    }

    private static void check(String bundleName, TreeMap<String, String> read, List<String> missing, List<String> placeholders) {
        // Locale.US; a bundle with no US variant falls back to its base texts.
        ResourceBundle texts = ResourceBundle.getBundle(bundleName, Locale.US);
        for (String key : read.keySet()) {
            // A blank text counts as missing, the same as an absent key.
            if (!texts.containsKey(key) || texts.getString(key).trim().length() == 0) {
                missing.add(key + " (" + read.get(key) + ")");
            } else if (isPlaceholder(key, texts.getString(key))) {
                placeholders.add(key + " = " + texts.getString(key));
            }
        }
    }

    /** Mnemonics set as fixed letters on menus whose text comes from a bundle, e.g. fileMenu.setMnemonic('F'). */
    private static void mnemonics(File dir, ResourceBundle nfms, ResourceBundle cft, List<String> wrong) throws Exception {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                mnemonics(f, nfms, cft, wrong);
            } else if (f.getName().endsWith(".java")) {
                String src = new String(Files.readAllBytes(f.toPath()), "UTF-8");
                // Group 2 is a quoted letter and group 3 the letter of a KeyEvent.VK_ constant.
                Matcher m = Pattern.compile("(\\w+)\\.setMnemonic\\(\\s*(?:'(\\w)'|KeyEvent\\.VK_(\\w))\\s*\\)").matcher(src);
                while (m.find()) {
                    String letter = m.group(2) != null ? m.group(2) : m.group(3);
                    // Finds the menu's text only where it comes from a literal key, in the JMenu
                    // or JMenuItem constructor or in setText; other mnemonics are not checked.
                    Matcher text = Pattern.compile("\\b" + m.group(1)
                            + "\\s*(?:=\\s*new\\s+JMenu(?:Item)?\\s*\\(|\\.setText\\s*\\()\\s*(UIRes|UIResource)\\s*\\.\\s*getString\\(\\s*\"([^\"]+)\"")
                            .matcher(src);
                    if (text.find()) {
                        String label = ("UIRes".equals(text.group(1)) ? nfms : cft).getString(text.group(2));
                        // The check ignores case: 'f' fits "File".
                        if (label.toLowerCase().indexOf(letter.toLowerCase()) < 0) {
                            wrong.add(f.getName() + ": " + text.group(2) + " = " + label + ", mnemonic " + letter);
                        }
                    }
                }
            }
        }
    }

    @Test
    public void everyKeyTheWindowsReadHasAPlainText() throws Exception {
        File src = new File("src/main/java");
        TreeMap<String, String> nfms = new TreeMap<String, String>();
        keys(src, "UIRes", nfms);
        // These lower bounds make the test fail when it is run from another folder and the scan
        // finds nothing, rather than pass on an empty list.
        assertTrue(nfms.toString(), nfms.size() > 300);
        // looked up by value: the "status" of the backup and save reports and FileTaskMgrImpl's message
        for (String key : new String[] { "backup_success", "backup_failure", "backup_stopped", "save_failed",
                "syncing_failed", "save_stopped", "Has_exist_task" }) {
            // The value stands where the file name goes in the list of keys without text.
            nfms.put(key, "report status or server message");
        }
        TreeMap<String, String> server = new TreeMap<String, String>();
        keys(src, "ServerRes", server);
        TreeMap<String, String> cft = new TreeMap<String, String>();
        keys(src, "UIResource", cft);
        assertTrue(cft.toString(), cft.size() > 80);

        List<String> missing = new ArrayList<String>();
        List<String> placeholders = new ArrayList<String>();
        check("com.fenterix.nfms.client.res.res", nfms, missing, placeholders);
        check("com.fenterix.nfms.server.res.ServerRes", server, missing, placeholders);
        check("com.fenterix.broadband.cft.config.res.ui", cft, missing, placeholders);
        // Missing keys are checked before mnemonics, because getString on an absent key would
        // throw there.
        assertEquals("keys without a text: " + missing, 0, missing.size());
        assertEquals("placeholder texts: " + placeholders, 0, placeholders.size());

        List<String> wrong = new ArrayList<String>();
        mnemonics(src, ResourceBundle.getBundle("com.fenterix.nfms.client.res.res", Locale.US),
                ResourceBundle.getBundle("com.fenterix.broadband.cft.config.res.ui", Locale.US), wrong);
        assertEquals("mnemonics not a letter of their menu: " + wrong, 0, wrong.size());
    }

    @Test
    public void theClientLooksTextsUpThroughItsOwnBundle() {
        // the window's menu and a task state, as ClientFrame and the task tables read them
        assertEquals("File", UIRes.getString("menu.file"));
        assertEquals(UIRes.getString("status.running"), ResConstants.getStatusLabel(2));
        // the console line "Backing up file config to /x..." needs the space that the text of "to" carries
        assertTrue(UIRes.getString("to").endsWith(" "));
        // An unknown key comes back as itself instead of throwing.
        assertEquals("no_such_key_here", UIRes.getString("no_such_key_here"));
    }
}
