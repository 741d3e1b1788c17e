package com.fenterix.nfms.util;

import java.util.regex.Pattern;

/**
 * A software version pattern of the NE configuration, in which "*" stands for any run of
 * characters ("*" alone for every version, "V1.2*" for every V1.2 release). match gives -1 when
 * a version does not match, else a rank: the number of characters the pattern fixes, so that the
 * most specific of several matching patterns ranks highest.
 */
public class VersionPattern
{
    private final String pattern;

    private final Pattern regex;

    public VersionPattern(String pattern)
    {
        this.pattern = pattern;
        StringBuffer buffer = new StringBuffer();
        // Limit -1 keeps empty trailing parts, so "V1*" splits to ["V1", ""] and the trailing ".*"
        // is kept.
        String[] parts = pattern.split("\\*", -1);
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
                buffer.append(".*");
            // Quoting keeps dots and other regex characters literal.
            buffer.append(Pattern.quote(parts[i]));
        }
        regex = Pattern.compile(buffer.toString());
    }

    public int match(String version)
    {
        if (version == null || !regex.matcher(version).matches())
            return -1;
        // Example: "V1.2*" ranks 4 for "V1.2.3"; "*" ranks 0, still above a miss.
        return pattern.replace("*", "").length();
    }

    public String toString()
    {
        return pattern;
    }
}
