/*
 * Declares an empty class that has no fields, methods or supertype.
 */
package com.fenterix.common.inventory.client.pane;

public class StatCriteriaUI4Custom {
}
