/*
 * Writes a base file and a French file of operation type names into a temporary folder and points
 * the static ResourceReaderUtil.resourcePath at it. readResourceByType should then return the
 * French AddUser, the base DeleteUser and no other keys. The original path is captured when each
 * test instance is made and restored after each test.
 */
package com.fenterix.nms.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The log window's operation type names (LogManagerBEImpl.getOperationTypes) are read from
 * conf/TYPE.properties and its locale files: a locale file that translates only some names
 * leaves the others to the base file.
 */
public class ResourceReaderUtilTest {
    @Rule
    public TemporaryFolder conf = new TemporaryFolder();

    /**
     * Captured per instance before the test body changes the static path.
     */
    private final String confPath = ResourceReaderUtil.resourcePath;

    @After
    public void restorePath() {
        ResourceReaderUtil.resourcePath = confPath;
    }

    private void write(String name, String text) throws Exception {
        try (FileWriter out = new FileWriter(new File(conf.getRoot(), name))) {
            out.write(text);
        }
    }

    @Test
    public void aLocaleFileTakesTheKeysItLacksFromTheBaseFile() throws Exception {
        write("UserOperationType.properties", "AddUser=Add User\nDeleteUser=Delete User\n");
        // The French file leaves out DeleteUser on purpose, so that key must come from the base
        // file.
        write("UserOperationType_fr.properties", "AddUser=Ajouter un utilisateur\n");
        ResourceReaderUtil.resourcePath = conf.getRoot().getPath() + "/";

        Properties names = ResourceReaderUtil.readResourceByType(
                () -> Collections.emptyList(), "UserOperationType", Locale.FRENCH);

        assertEquals("Ajouter un utilisateur", names.getProperty("AddUser"));
        assertEquals("Delete User", names.getProperty("DeleteUser"));
        // Exactly two keys shows that the merge neither drops nor adds a name.
        assertEquals(2, names.size());
    }
}
