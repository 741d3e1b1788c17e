package com.fenterix.ems.common.util;

/**
 * <p>An XMLDataException should be thrown only when an unexpected or invalid input XMLData
 * issue is detected.
 */
public class XMLDataException extends RuntimeException {

    /**
     * Constructs an XMLDataException with no detail message.
     */
    public XMLDataException() {
    }

    /**
     * Constructs an XMLDataException with the specified detail message.
     *
     * @param message the message.
     */
    public XMLDataException(String message) {
        super(message);
    }

    /**
     * Constructs an XMLDataException with the specified element and detail message.
     *
     * @param element the element.
     * @param message the message.
     */
    public XMLDataException(String element, String message) {
        // Produces a message such as "Element name: bad value". It is unchecked, so methods need
        // no throws clause.
        super("Element " + element + ": " + message);
    }
}
