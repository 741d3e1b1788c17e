package com.fenterix.ems.epon.inventory.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

/**
 * Prints a BaseTable with the title at the top and the table scaled to page width. The header
 * repeats on each page and the page number is centered at the bottom.
 */
public class BaseTablePrinter implements Printable
{
    private BaseTable table  = null;

    private String    strTitle      = "";

    public BaseTablePrinter(BaseTable _table, String _strTitle)
    {
        table = _table;
        this.strTitle = _strTitle;
    }

    public int print(Graphics _g, PageFormat _pf, int _iPageIndex) throws PrinterException
    {
        return fillGraphic(_g, _pf, _iPageIndex);
    }

    /**
     * The String to be print will be broke into multiple-lines.
     * 
     * @param _g
     *            Graphics
     * @param _pf
     *            PageFormat
     * @param _iPageIndex
     *            int
     * @return int
     */
    private int fillGraphic(Graphics _g, PageFormat _pf, int _iPageIndex)
    {
        Graphics2D g2 = (Graphics2D)_g;
        g2.setColor(Color.black);

        int iLineHeight = g2.getFontMetrics().getHeight();
        int iDescent = g2.getFontMetrics().getDescent();

        // Add the title and two blank lines.
        Vector v = new Vector();
        int iStrLen = strTitle.length();
        int iBeginIndex = 0;

        // Break the string at each 80 characters.
        if (iStrLen > 80)
        {
            // Example: a 170-character title gives lines of 80, 80 and 10 characters.
            int iEndIndex = 80;

            while (iEndIndex < iStrLen)
            {
                v.add(strTitle.substring(iBeginIndex, iEndIndex));
                iBeginIndex = iEndIndex;
                iEndIndex += 80;
            }

            v.add(strTitle.substring(iBeginIndex));
        }

        else
        {
            v.add(strTitle);
        }

        // Reserves the title lines plus two blank lines, so a 3-line title takes 5 line heights.
        int iHeightNeeded = v.size() + 1;
        iHeightNeeded++;

        // the lines of title take the spaces.
        double dImageableHeight = _pf.getImageableHeight() - iLineHeight * iHeightNeeded;
        double dImageableWidth = _pf.getImageableWidth();

        // Determine whether to adjust page width.
        double dTableWidth = table.getColumnModel().getTotalColumnWidth();
        double dScale = 1;

        // The table is only ever shrunk; a narrower table prints at full size. Example: a table
        // 1000 wide on a page 500 wide gives a scale of 0.5.
        if (dTableWidth >= dImageableWidth)
        {
            dScale = dImageableWidth / dTableWidth;
        }

        // Determine the number of rows that can be rendered within
        // one page.
        double dHeaderHeight = table.getTableHeader().getHeight() * dScale;
        double dHeight = table.getRowHeight() * dScale;
        // Example: height 700 with line height 14 and 5 reserved lines leaves 630. A header of 20
        // and rows of 16 at scale 0.5 give (630 - 10) / 8 = 77 rows.
        int iNumRowsPerPage = (int)((dImageableHeight - dHeaderHeight) / dHeight);
        double dPageHeight = dHeight * iNumRowsPerPage;

        // Get the total number of pages.
        int iTotalNumPages = (int)Math.ceil((double)table.getRowCount() / iNumRowsPerPage);

        // return if the index we need exceeds the iTotalNumPage.
        if (_iPageIndex >= iTotalNumPages)
        {
            return Printable.NO_SUCH_PAGE;
        }

        // Add the title and two blank lines.
        g2.translate(_pf.getImageableX(), _pf.getImageableY());

        // counting the coordinate of the lines
        int index = 0;

        for (int i = 0; i < v.size(); i++)
        {
            g2.drawString((String)v.get(i), 0, iLineHeight - iDescent + index);
            index += (iLineHeight - iDescent);
        }

        // Print the page number. height is the imageableHeight
        String strPageNumber = "Page " + (_iPageIndex + 1);

        g2.drawString(strPageNumber,
                (int)(dImageableWidth - g2.getFontMetrics().stringWidth(strPageNumber)) / 2, (int)
                        (_pf.getImageableHeight() - iDescent));

        // Move to before printing table in the page so that the origin of the
        // table printing is at (0, 0) instead of (x, y) of the page.
        g2.translate(0f, dHeaderHeight);

        // The table requires the title and blank lines
        g2.translate(0f, iLineHeight * (iHeightNeeded - 1) - (_iPageIndex * dPageHeight));

        // The table was shifted up by the height of earlier pages, and the clip starts at that
        // same offset, so only this page's rows show. The last page clips to its leftover rows.
        if ((_iPageIndex + 1) == iTotalNumPages)
        {
            int iSmallRows = table.getRowCount() - (iNumRowsPerPage * _iPageIndex);
            g2.setClip(0, (int)(dPageHeight * _iPageIndex), (int)Math.ceil(dImageableWidth),
                    (int)Math.ceil(dHeight * iSmallRows));
        }

        else
        {
            g2.setClip(0, (int)(dPageHeight * _iPageIndex), (int)Math.ceil(dImageableWidth),
                    (int)Math.ceil(dPageHeight));
        }

        g2.scale(dScale, dScale);

        try
        {
            table.paint(g2);
        }
        catch (Exception ex)
        {
            // Paint failures are only logged; the page is still reported as PAGE_EXISTS.
            System.out.println("Paint error: " + ex);
        }

        // Undoes the scale and moves back to the header slot, then clips to the header height so
        // the header is painted at the top of every page.
        g2.scale(1 / dScale, 1 / dScale);
        g2.translate(0f, (_iPageIndex * dPageHeight) - dHeaderHeight);
        g2.setClip(0, 0, (int)Math.ceil(dImageableWidth), (int)Math.ceil(dHeaderHeight));
        g2.scale(dScale, dScale);
        table.getTableHeader().paint(g2); // paint header at top

        return Printable.PAGE_EXISTS;
    }
}
