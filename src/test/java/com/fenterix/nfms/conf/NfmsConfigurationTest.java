package com.fenterix.nfms.conf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.nfms.BBNeInfoProvider;
import com.fenterix.nfms.epi.EPFactory;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.io.File;

import org.junit.Test;

/**
 * The shipped NE file management configuration (conf/ngnms/nfms.xml): the NE types it lists are
 * the ones the client's NE trees offer where an installed element manager supports them (the
 * server's release information), each with its versions, and the NE information of such an
 * NE comes from the plug-in it names.
 */
public class NfmsConfigurationTest {
    @Test
    public void theOltTypeIsOfferedWithItsNeInfoProvider() throws Exception {
        LiteReleaseInfoReader.loadConfiguration();
        Configuration config = new Configuration(new File("conf/ngnms/nfms.xml").toURI().toURL());
        assertArrayEquals(new String[] { "GOT6000" }, config.getSupportNeIDs());
        assertArrayEquals(new String[] { "*" }, config.getSupportVersions("GOT6000"));
        assertTrue(new EPFactory(config).newNeInfoProvider("GOT6000") instanceof BBNeInfoProvider);
    }
}
