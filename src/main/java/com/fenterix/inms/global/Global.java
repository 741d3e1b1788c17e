package com.fenterix.inms.global;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

/**
 * The installation's language and installed EMSs, as conf/LiteReleaseInfo.xml and the plug-in
 * release files under conf/ give them (read through LiteReleaseInfoReader).
 */
public class Global
{
    /**
     * Created on first use, under the lock of getInstance.
     */
    private static Global instance = null;

    private Hashtable languageAbbrTable = new Hashtable();

    private Global()
    {
        try
        {
            // A configuration that fails to load is only printed. The instance is still built, and
            // the getters return whatever the reader holds.
            LiteReleaseInfoReader.loadConfiguration();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        String[] codes = Locale.getISOLanguages();
        for (int i = 0; i < codes.length; i++)
        {
            // Every ISO language code is keyed by its English name in lower case, for example
            // "english" to "en". When two codes share a name, the later code wins.
            languageAbbrTable.put(new Locale(codes[i]).getDisplayLanguage(Locale.ENGLISH).toLowerCase(), codes[i]);
        }
    }

    public static synchronized Global getInstance()
    {
        if (instance == null)
        {
            instance = new Global();
        }
        return instance;
    }

    /** The server's language code, for example "en" or "zh". */
    public String getLanguageAbbr()
    {
        return LiteReleaseInfoReader.getServerLanguage();
    }

    /** The English name of the server's language, for example "English" or "Chinese". */
    public String getLanguage()
    {
        // For a code Locale does not know, the code itself comes back as the name.
        return new Locale(getLanguageAbbr()).getDisplayLanguage(Locale.ENGLISH);
    }

    public String getCountryAbbr()
    {
        return LiteReleaseInfoReader.getServerCountry();
    }

    /** Language names in lower case (for example "english") mapped to their codes. */
    public Hashtable getLanguageAbbrTable()
    {
        return languageAbbrTable;
    }

    /** The names of the installed EMSs. */
    public Vector getSupportedEMS()
    {
        // Returns a new Vector on every call, so changing it leaves the reader's list alone.
        return new Vector(LiteReleaseInfoReader.getAllEMSNames());
    }

    /** The configuration folders under conf of the installed tools and EMSs. */
    public Vector getAllValidConfDirs()
    {
        return new Vector(LiteReleaseInfoReader.getAllValidConfDirs());
    }

    public String getMOTypeLabel(String moType)
    {
        return LiteReleaseInfoReader.getMETypeLabel(moType);
    }

    /**
     * Turns a type label back into its type; it is the reverse of getMOTypeLabel.
     */
    public String getNETypeByLabe(String label)
    {
        return LiteReleaseInfoReader.getMETypeByLabel(label);
    }
}
