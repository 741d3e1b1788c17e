/*
 * Prints log tables through the Java print API by wrapping either one JTable or a Vector of tables
 * in LogTablePrintable and handing it to a PrinterJob.
 */
package com.fenterix.nms.lm.client.gui.util;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JTable;

public class LogTablePrint
{

    Paper  paper =  null;
    PageFormat pageFormat=null;

    public LogTablePrint()
    {
        // create a paper object

        paper = new Paper();
        // 612 x 792 points is US Letter, 8.5 x 11 inches at 72 points per inch. The imageable area
        // leaves a 0.25-point margin.
        paper.setSize(612.0,792.0);
        paper.setImageableArea(0.25,0.25,611.5,791.5);

        //create a page format object
        pageFormat = new  PageFormat();
        pageFormat.setPaper(paper);
    }

    /**
     * Returns true only when the print dialog is accepted and print completes. A cancelled dialog,
     * or any exception from print, returns false.
     */
    public boolean printJTable(Vector multipleTables,String title)
    {
        PrinterJob pj = PrinterJob.getPrinterJob();
        LogTablePrintable p=new LogTablePrintable(multipleTables,title);
        pj.setPrintable(p);
        if(pj.printDialog())
        {
         try
         {
          pj.print();
          return(true);

         }
         catch (Exception PrintException )
         {
            return(false);
         }
     }
     else
     {
         System.out.println("Printing aborted...");
         return(false);
     }
}

    public boolean printJTable(JTable table,String title)
    {
        PrinterJob pj = PrinterJob.getPrinterJob();
        LogTablePrintable p=new LogTablePrintable(table,title);
        pj.setPrintable(p);
        if(pj.printDialog())
        {
         try
         {
          pj.print();
          return(true);

         }
         catch (Exception PrintException )
         {
            return(false);
         }
     }
     else
     {
         System.out.println("Printing aborted...");
         return(false);
     }
	}
}
