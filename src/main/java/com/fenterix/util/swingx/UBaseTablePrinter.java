package com.fenterix.util.swingx;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JTable;

/**
 * Prints a UBaseTable fitted to the page width, across as many pages as its rows need, with the
 * title at the top of each page and the page number at the bottom.
 */
public class UBaseTablePrinter implements Printable {
	private final Printable printable;

	public UBaseTablePrinter(UBaseTable table, String strTitle) {
		MessageFormat header = (strTitle == null || strTitle.length() == 0) ? null
				: new MessageFormat(strTitle.replace("'", "''").replace("{", "'{'"));
		printable = table.getPrintable(JTable.PrintMode.FIT_WIDTH, header, new MessageFormat("- {0} -"));
	}

	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
		return printable.print(graphics, pageFormat, pageIndex);
	}
}
