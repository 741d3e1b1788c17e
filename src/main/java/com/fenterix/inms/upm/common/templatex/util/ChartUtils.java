/*
 * Declares an empty utility class with no fields or methods.
 */
package com.fenterix.inms.upm.common.templatex.util;

public class ChartUtils
{
}
