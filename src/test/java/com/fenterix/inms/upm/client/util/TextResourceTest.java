package com.fenterix.inms.upm.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.util.wizard.WizardConstants;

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
 * The PM client's texts come from the bundle upmRes/texts/pmtxt: every key the client reads
 * through TextResource.getText("..."), UPMTextResourceUtil.getText("...") or RTResource (a literal
 * key), and the wizard's button keys, have a text there, so no window shows the
 * "unknown" text in its place; a key the bundle lacks gives that text. Run from the repository
 * root.
 */
public class TextResourceTest
{
    /**
     * Only a literal first argument is found, with escapes inside it, followed by a comma or ")".
     * "TextResourceUtil" also matches the end of "UPMTextResourceUtil". Keys built from
     * expressions are not found.
     */
    private static final Pattern CALL = Pattern.compile(
            "(?:TextResource(?:Util)?\\s*\\.\\s*getText|RTResource\\s*\\.\\s*getString)\\s*\\(\\s*\"((?:[^\"\\\\]|\\\\.)+)\"\\s*[,)]");

    private static void keys(File dir, TreeSet<String> into) throws Exception
    {
        // listFiles gives null for a folder that is not there, which is why the test must run from
        // the repository root.
        for (File f : dir.listFiles())
        {
            if (f.isDirectory())
            {
                keys(f, into);
            }
            else if (f.getName().endsWith(".java"))
            {
                // The key is taken exactly as it is written in the source; escapes inside it are
                // not undone.
                Matcher call = CALL.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
                while (call.find())
                {
                    into.add(call.group(1));
                }
            }
        }
    }

    @Test
    public void everyKeyTheClientReadsHasAText() throws Exception
    {
        TreeSet<String> read = new TreeSet<String>();
        keys(new File("src/main/java/com/fenterix/inms/upm/client"), read);
        // the client's common classes and the wizard's buttons read the same bundle (UPMTextResourceUtil)
        keys(new File("src/main/java/com/fenterix/inms/upm/common"), read);
        for (String key : new String[] {WizardConstants.BACK, WizardConstants.NEXT, WizardConstants.CANCEL,
                WizardConstants.FINISH, WizardConstants.CLOSE, WizardConstants.HELP})
        {
            read.add(key);
        }
        // If the scan finds nothing, because of a wrong working folder or a broken pattern, the
        // test fails here instead of passing with nothing checked.
        assertTrue(read.toString(), read.size() > 700);
        ResourceBundle texts = ResourceBundle.getBundle(ClientResource.textConf, Locale.ENGLISH);
        List<String> missing = new ArrayList<String>();
        for (String key : read)
        {
            // A key whose text is only blanks counts as missing.
            if (!texts.containsKey(key) || texts.getString(key).trim().length() == 0)
            {
                missing.add(key);
            }
        }
        assertEquals("keys without a text: " + missing, 0, missing.size());

        TextResource.init(ClientResource.textConf, Locale.ENGLISH);
        // A key the bundle lacks is answered with the txtUnKnow text instead of throwing.
        assertEquals(texts.getString(ClientResource.txtUnKnow), TextResource.getText("no_such_key_in_pmtxt"));
    }
}
