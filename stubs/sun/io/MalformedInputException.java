/*
 * Stand-in for sun.io.MalformedInputException, thrown by the old JDK-internal character
 * converters (removed from the JDK) for input they cannot convert.
 */
package sun.io;

import java.io.CharConversionException;

/**
 * Only the no-argument constructor here; the JDK class also takes a message.
 */
public class MalformedInputException extends CharConversionException {
}
