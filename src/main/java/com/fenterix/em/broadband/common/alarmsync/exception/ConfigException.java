/*
 * Checked exception with no fields and only the default constructor, so its message is null.
 */
package com.fenterix.em.broadband.common.alarmsync.exception;

public class ConfigException extends Exception
{
}
