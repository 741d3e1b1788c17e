/*
 * Checks the NE list strings that tasks carry. Each part starts with "ne=mo:type", may add
 * ",files=" with paths split by "|", and ends with ";". The client's coders write these strings
 * and the job's parsers read them back; parts in the wrong order or without an ne are refused with
 * IllegalTokenException.
 */
package com.fenterix.nfms.core.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenterix.nfms.client.code.BackupNeListCoder;
import com.fenterix.nfms.client.code.SaveNeListCoder;
import com.fenterix.nfms.core.job.backup.FileListParser;
import com.fenterix.nfms.core.job.backup.NeFilesEntry;
import com.fenterix.nfms.core.job.save.SavedNeListParser;
import com.fenterix.nfms.core.job.save.model.SavedNe;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.neinfo.NeInfo;

import org.junit.Test;

/**
 * The encoded NE lists of the tasks: what the client's coders write, the job parsers read back,
 * and a part out of place is refused.
 */
public class TokenTest {
    @Test
    public void backupListGivesEachNeItsFiles() {
        // The second entry has no files part and parses to an empty array, not null.
        NeFilesEntry[] entries = new FileListParser("ne=nbu1:OLT,files=/etc/|/var/a.cfg;ne=nbu2:ONU;").parse();
        assertEquals(2, entries.length);
        assertEquals("nbu1", entries[0].getMo());
        assertEquals("OLT", entries[0].getType());
        assertArrayEquals(new String[] { "/etc/", "/var/a.cfg" }, entries[0].getFiles());
        assertEquals(0, entries[1].getFiles().length);
    }

    @Test(expected = IllegalTokenException.class)
    public void filesBeforeTheNeAreRefused() {
        // The files key before the ne key is refused, even though both parts are there.
        new FileListParser("files=/etc/,ne=nbu1:OLT;").parse();
    }

    @Test(expected = IllegalTokenException.class)
    public void aSaveListPartWithoutNeIsRefused() {
        // The second part, "shelf=1", has no ne key, so the whole list is refused.
        new SavedNeListParser("ne=a:OLT;shelf=1;").parse();
    }

    @Test
    public void whatTheCodersWriteTheParsersRead() {
        INeInfo[] nes = { new NeInfo("olt1", "OLT", "V1"), new NeInfo("olt2", "OLT", "V2") };
        // a backup of the whole NE: the coder writes the root folder as its file list
        String backupList = new BackupNeListCoder().encode(nes);
        NeFilesEntry[] entries = new FileListParser(backupList).parse();
        assertEquals("olt2", entries[1].getMo());
        assertArrayEquals(new String[] { "/" }, entries[1].getFiles());
        assertArrayEquals(new String[] { "olt1", "olt2" }, new BackupNeListCoder().decode(backupList));

        // The save list keeps name and type for each NE, and its decode likewise gives the MO
        // names in order.
        String saveList = new SaveNeListCoder().encode(nes);
        SavedNe[] saved = new SavedNeListParser(saveList).parse();
        assertEquals("olt1", saved[0].getName());
        assertEquals("OLT", saved[1].getType());
        assertArrayEquals(new String[] { "olt1", "olt2" }, new SaveNeListCoder().decode(saveList));
    }
}
