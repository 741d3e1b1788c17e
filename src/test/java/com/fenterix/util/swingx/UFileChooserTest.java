package com.fenterix.util.swingx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.filechooser.FileFilter;

import org.junit.Test;

/**
 * The filter list of the export and import dialogs: pairs of description and file ending.
 */
public class UFileChooserTest {
    @Test
    public void filtersFromDescriptionAndEndingPairs() throws Exception {
        File dir = Files.createTempDirectory("chooser").toFile();
        UFileChooser chooser = new UFileChooser(new String[] { "Export File(.csv)", ".csv", "XML File", ".xml" }, dir);
        FileFilter selected = chooser.getFileFilter();
        assertEquals("Export File(.csv)", selected.getDescription());
        assertTrue(selected.accept(new File(dir, "nodes.CSV")));
        assertFalse(selected.accept(new File(dir, "nodes.xml")));
        // folders stay visible to move through
        assertTrue(selected.accept(dir));
        assertEquals(dir.getCanonicalFile(), chooser.getCurrentDirectory().getCanonicalFile());
        dir.delete();
    }
}
