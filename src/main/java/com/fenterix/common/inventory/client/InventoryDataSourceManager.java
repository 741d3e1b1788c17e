/*
 * Declares an empty class with no fields or methods.
 */
package com.fenterix.common.inventory.client;

public class InventoryDataSourceManager
{
}
