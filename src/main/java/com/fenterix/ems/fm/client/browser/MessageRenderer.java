package com.fenterix.ems.fm.client.browser;

public class MessageRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
