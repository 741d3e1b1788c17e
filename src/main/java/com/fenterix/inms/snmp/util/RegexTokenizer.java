package com.fenterix.inms.snmp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a text into the groups of a pattern that matches the whole text: "10.1.2.3" with
 * (.*)\.(.*)\.(.*)\.(.*) gives 10, 1, 2 and 3. A text the pattern does not match gives no tokens.
 */
public class RegexTokenizer
{
    private final String[] tokens;
    private int next = 0;

    public RegexTokenizer(String text, Pattern pattern)
    {
        // A null text yields no tokens, just like a text the pattern does not match.
        Matcher m = (text == null) ? null : pattern.matcher(text);
        if (m != null && m.matches())
        {
            // There is one token per group. A group that took no part in the match gives a null
            // token.
            tokens = new String[m.groupCount()];
            for (int i = 0; i < tokens.length; i++)
            {
                tokens[i] = m.group(i + 1);
            }
        }
        else
        {
            tokens = new String[0];
        }
    }

    /** The pattern of one line of text. */
    public static Pattern createLinePattern(String regex)
    {
        // Compiled with no flags, so "." does not match line breaks.
        return Pattern.compile(regex);
    }

    public boolean hasMoreTokens()
    {
        return next < tokens.length;
    }

    public String nextToken()
    {
        // Calling this past the last token throws ArrayIndexOutOfBoundsException, so check
        // hasMoreTokens first.
        return tokens[next++];
    }
}
