package com.fenterix.ems.fm.client.dialogs;

import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JTable;

/**
 * Prints an alarm table, fitted to the page width, with the view's title as header and the page
 * number as footer. The print dialog lets the user pick the printer first.
 */
public class AlarmTablePrint
{
    /** True when the table was printed; false when the user cancelled or printing failed. */
    public boolean printJTable(JTable table, String title) throws PrinterException
    {
        // The title is used as a MessageFormat pattern. The {0} in the footer becomes the page
        // number, e.g. "- 2 -".
        return table.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(title), new MessageFormat("- {0} -"));
    }
}
