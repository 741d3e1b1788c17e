package com.fenterix.nfms.epi.neinfo;

/**
 * Lists the files on an NE, as paths of the NE's file system, so that a backup of a folder can
 * take every file in it.
 */
public interface INeFileStructureBrowser
{
    /**
     * One path per file on the NE, as the NE's file system names it.
     */
    String[] discover(INeInfo neInfo);
}
