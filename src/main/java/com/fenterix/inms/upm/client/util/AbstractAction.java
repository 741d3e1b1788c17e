/*
 * Declares an empty abstract type that subclasses can share as a supertype.
 */
package com.fenterix.inms.upm.client.util;

public abstract class AbstractAction {

}
