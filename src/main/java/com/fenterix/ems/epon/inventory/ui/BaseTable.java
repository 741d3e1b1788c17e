package com.fenterix.ems.epon.inventory.ui;

import com.fenterix.util.swingx.UBaseTable;

/**
 * The sortable table of the EPON inventory views: the common UBaseTable, under the name its cell
 * editor, footer, printer and change events use.
 */
public abstract class BaseTable extends UBaseTable {
}
