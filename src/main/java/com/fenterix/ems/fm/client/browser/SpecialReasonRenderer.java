/*
 * Renders reason text in a table cell: each "^;" separator becomes a comma, the text goes through
 * FMClientUtil.getNativeString, and a null value shows an empty cell. Example: "a^;b" becomes
 * "a,b" before conversion.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class SpecialReasonRenderer extends DefaultTableCellRenderer {

    public SpecialReasonRenderer() {
        super();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean isFocused, int row, int column) {
	Component cell = super.getTableCellRendererComponent(table, value,
				isSelected, isFocused, row, column);
	try {

		if (value != null) {
			String valueStr = value.toString();
			if(valueStr.indexOf("^;")>=0){
				valueStr = valueStr.replaceAll("\\^;",",");
			}
			String newstr = FMClientUtil
					.getNativeString(valueStr);
			((JLabel) cell).setText(newstr);
		} else {
			((JLabel) cell).setText("");
		}
	} catch (Exception exp) {
	}
	return (cell);
     }   
}
