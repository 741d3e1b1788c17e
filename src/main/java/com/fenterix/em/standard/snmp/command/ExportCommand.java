/*
 * Lets the user pick a file in a save dialog, then writes the table as comma-separated UTF-8 text:
 * a header line of column names and one line per row. Cells that hold a comma, quote or newline
 * are quoted by csv. A failure to open the file is logged and reported in the application's
 * failure dialog.
 */
package com.fenterix.em.standard.snmp.command;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.snmp.gui.SnmpTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.swing.JFileChooser;

/**
 * Writes the table as shown (headers and cells) to a CSV file the user chooses.
 */
public class ExportCommand extends SnmpCommand {
    private SnmpTable fTable;

    public ExportCommand(IApplication anApplication, SnmpTable aTable) {
        super(anApplication);
        fTable = aTable;
    }

    public void execute() {
        JFileChooser chooser = new JFileChooser();
        // Cancel or a dialog error ends the command with nothing written.
        if (chooser.showSaveDialog(fApplication.getTopMostFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        PrintWriter out;
        try {
            // Opening is kept outside the second try so that the finally only ever closes a writer
            // that exists.
            out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            MessageDialog.showOperationFailedDialog(fApplication);
            return;
        }
        try {
            StringBuilder line = new StringBuilder();
            for (int c = 0; c < fTable.getColumnCount(); c++) {
                // The JTable's column names follow view order, so columns are written in the order
                // the user arranged them.
                line.append(c == 0 ? "" : ",").append(csv(fTable.getColumnName(c)));
            }
            out.println(line);
            // Rows come from the view, so a sorted or filtered table is written as shown.
            for (int r = 0; r < fTable.getRowCount(); r++) {
                line.setLength(0);
                for (int c = 0; c < fTable.getColumnCount(); c++) {
                    Object value = fTable.getValueAt(r, c);
                    line.append(c == 0 ? "" : ",").append(csv(value == null ? "" : value.toString()));
                }
                out.println(line);
            }
        } finally {
            out.close();
        }
    }

    private static String csv(String aText) {
        if (aText.indexOf(',') < 0 && aText.indexOf('"') < 0 && aText.indexOf('\n') < 0) {
            return aText;
        }
        // Inner quotes are doubled, so a,"b" becomes "a,""b""".
        return '"' + aText.replace("\"", "\"\"") + '"';
    }
}
