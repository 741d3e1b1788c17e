/*
 * Holds one community-specific entity and source definition of a trap rule. getParameters treats
 * the stored community as a pattern in which '?' marks a variable part, and pulls those parts out
 * of a concrete community string.
 */
package com.fenterix.em.broadband.common.alarm.parser.config;

import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.StringTokenizer;
import java.util.Vector;

class EntityDefnRule
{
    /**
     * A pattern in which each '?' stands for a variable run of text, or "other" for the catch-all
     * rule.
     */
    public String community = null;
    public String entityDefn = null;
    public String sourceDefn = null;

    // Extracts the parts of source that stand at the '?' placeholders of community
    public Vector getParameters(String source)
    {
        // A trap without community has no parts to extract.
        if (source == null)
            return null;
        // The literal pieces between '?' marks become the tokens, each of which is searched for in
        // order in source.
        StringTokenizer st = new StringTokenizer(community, "?");
        if (st == null)
        {
        	FmLogUtil.writeOutLog("the st is null");
            return null;
        }

        int beginIndex = 0;
        Vector v = new Vector();
        int endIndex = 0;
        int endIndexOfToken = 0;
        while(st.hasMoreTokens())
        {
            String token = st.nextToken();
            if (token.length() == 0)
                continue;
            // Tracks where the current literal ends in the pattern, so the check after the loop
            // can see whether the pattern ends with '?'.
            endIndexOfToken = community.indexOf(token, endIndexOfToken) + token.length();
            endIndex = source.indexOf(token, beginIndex);
            if (endIndex == -1)
                return null;
            // Text between the end of the previous literal and this one is one parameter; adjacent
            // literals add nothing.
            if (endIndex > beginIndex)
            {
                String para = source.substring(beginIndex, endIndex);
               
                v.add(para);
            }
            beginIndex = endIndex + token.length();
        }

        // For pattern "a?b?" and source "aXbY": "a" is at 0, "b" at 2 adds "X", and since the
        // pattern ends with '?', "Y" is added, giving [X, Y].
        if (endIndexOfToken < community.length() && community.charAt(endIndexOfToken) == '?')
        {
            String para = source.substring(beginIndex);
            v.add(para);
        }

       

        return v;
    }
}
