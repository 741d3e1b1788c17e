/*
 * Renders one or more tables as plain-text pages. The constructors flatten each table model into
 * lines once, column names first, and print draws a title and then the slice of those lines that
 * belongs to the requested page, so later changes to the tables do not reach the printout.
 */
package com.fenterix.nms.lm.client.gui.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Prints log tables as text: a title, then for each table its column names and rows, as many
 * lines per page as fit.
 */
public class LogTablePrintable implements Printable {
    private final List lines = new ArrayList();
    private final String title;

    public LogTablePrintable(JTable table, String title) {
        this.title = title;
        addTable(table);
    }

    /** @param multipleTables the JTable objects to print, one after the other */
    public LogTablePrintable(Vector multipleTables, String title) {
        this.title = title;
        // A null Vector gives no lines, and a blank line separates each table from the one before.
        for (int i = 0; multipleTables != null && i < multipleTables.size(); i++) {
            if (i > 0) {
                lines.add("");
            }
            addTable((JTable) multipleTables.elementAt(i));
        }
    }

    private void addTable(JTable table) {
        TableModel model = table.getModel();
        StringBuilder head = new StringBuilder();
        for (int c = 0; c < model.getColumnCount(); c++) {
            head.append(c > 0 ? " | " : "").append(model.getColumnName(c));
        }
        lines.add(head.toString());
        for (int r = 0; r < model.getRowCount(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c = 0; c < model.getColumnCount(); c++) {
                Object v = model.getValueAt(r, c);
                // A null cell prints as empty text between the " | " separators.
                row.append(c > 0 ? " | " : "").append(v == null ? "" : v.toString());
            }
            lines.add(row.toString());
        }
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setFont(new Font("Monospaced", Font.PLAIN, 8));
        FontMetrics fm = g2.getFontMetrics();
        int lineHeight = fm.getHeight();
        int x = (int) pf.getImageableX() + 10;
        int top = (int) pf.getImageableY() + 10;
        // Two lines are held back for the title and the blank line under it: an imageable height
        // of 720 with a line height of 10 gives (720 - 20) / 10 - 2 = 68 lines per page.
        int perPage = Math.max(1, ((int) pf.getImageableHeight() - 20) / lineHeight - 2);
        int first = pageIndex * perPage;
        // Page 0 always exists, so a title-only page prints even with no lines; with 68 lines per
        // page and 68 lines in all, page 1 starts at 68 and ends the job.
        if (first > 0 && first >= lines.size()) {
            return NO_SUCH_PAGE;
        }
        int y = top + lineHeight;
        g2.drawString(title == null ? "" : title, x, y);
        y += 2 * lineHeight;
        for (int i = first; i < Math.min(lines.size(), first + perPage); i++) {
            g2.drawString((String) lines.get(i), x, y);
            y += lineHeight;
        }
        return PAGE_EXISTS;
    }
}
