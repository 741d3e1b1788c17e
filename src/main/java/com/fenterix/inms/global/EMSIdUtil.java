package com.fenterix.inms.global;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Matches an emsid attribute (EMS names separated by commas) against the installed EMSs.
 */
public class EMSIdUtil
{
    /**
     * True when no EMS is named, or when one of the named EMSs is installed.
     */
    public static boolean isIncludeEMS(Vector allEMSIds, String emsIds)
    {
        // A null or blank list means the attribute applies to every EMS.
        if (emsIds == null || emsIds.trim().length() == 0)
        {
            return true;
        }
        return includeEMSStrictly(allEMSIds, emsIds);
    }

    /**
     * True only when one of the named EMSs is installed; naming none gives false.
     */
    public static boolean includeEMSStrictly(Vector allEMSIds, String emsIds)
    {
        // Without a list of installed EMSs, nothing can match.
        if (emsIds == null || allEMSIds == null)
        {
            return false;
        }
        // Each name is trimmed and empty names between commas are skipped, so "a, b" matches an
        // installed "b".
        StringTokenizer st = new StringTokenizer(emsIds, ",");
        while (st.hasMoreTokens())
        {
            if (allEMSIds.contains(st.nextToken().trim()))
            {
                return true;
            }
        }
        return false;
    }
}
