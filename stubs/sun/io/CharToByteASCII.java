/*
 * Stand-in for sun.io.CharToByteASCII, the old JDK-internal character converter (removed from
 * the JDK). Converts characters to US-ASCII bytes: a character outside ASCII becomes '?', and a
 * lone surrogate (not a character at all) is malformed input.
 */
package sun.io;

import java.io.ByteArrayOutputStream;

/**
 * Stands alone with only convertAll, where the JDK class is a CharToByteConverter.
 */
public class CharToByteASCII {

    public byte[] convertAll(char[] input) throws MalformedInputException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length);
        for (int i = 0; i < input.length; i++) {
            char c = input[i];
            if (Character.isHighSurrogate(c) && i + 1 < input.length && Character.isLowSurrogate(input[i + 1])) {
                out.write('?');
                i++;
            } else if (Character.isSurrogate(c))
                throw new MalformedInputException();
            else
                out.write(c <= 0x7f ? c : '?');
        }
        return out.toByteArray();
    }
}
