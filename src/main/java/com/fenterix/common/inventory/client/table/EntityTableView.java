/*
 * Empty public class; inside EntityTable, the nested class of the same name shadows it.
 */
package com.fenterix.common.inventory.client.table;

public class EntityTableView {
}
