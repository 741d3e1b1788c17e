package com.fenterix.ems.fm.client.browser;

public class LongToDateRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
