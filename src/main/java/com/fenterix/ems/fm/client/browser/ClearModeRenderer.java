package com.fenterix.ems.fm.client.browser;

public class ClearModeRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
