/*
 * Stand-in for sun.io.CharToByteASCII, the old JDK-internal character converter (removed from
 * the JDK). Converts characters to US-ASCII bytes; a character outside ASCII is malformed input.
 */
package sun.io;

public class CharToByteASCII {

    public byte[] convertAll(char[] input) throws MalformedInputException {
        byte[] out = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 0x7f)
                throw new MalformedInputException();
            out[i] = (byte) input[i];
        }
        return out;
    }
}
