/*
 * Loads release info and then user info, and reports EMS names as the list of valid config
 * directories from LiteReleaseInfoReader.
 */
package com.fenterix.nms.lite.configfilereader;

import java.io.IOException;
import java.util.List;

import org.jdom.JDOMException;

public class PlugIn_EMSRegistryReader
{
    public static synchronized void loadConfiguration() throws IOException, JDOMException
    {
        LiteReleaseInfoReader.loadConfiguration();
        LiteUserInfoReader.loadConfiguration();
    }

    public static List getAllEMSNames()
    {
        return LiteReleaseInfoReader.getAllValidConfDirs();
    }
}
