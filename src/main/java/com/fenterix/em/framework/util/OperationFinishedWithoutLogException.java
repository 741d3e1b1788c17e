package com.fenterix.em.framework.util;

/**
 *
 * Thrown when the user performs an action that does not
 * involve internal log.
 */

public class OperationFinishedWithoutLogException extends BaseException {
}
