package com.fenterix.ems.fm.client.browser;

public class CategoryRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
