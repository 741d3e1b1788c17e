/*
 * Exports alarm table data to a CSV, text or XML file chosen by the user. Either constructor
 * stores one JTable or a Vector of JTables and opens a save dialog at once. The nested chooser's
 * approveSelection works out the final path, asks before overwriting, then hands the write to a
 * SwingWorker that calls saveTable or saveMultipleTables according to singleTableSaveType. Both
 * save methods walk the table models row by row, turning time, severity, category, NE and NE group
 * columns into display text. They either write comma-separated lines or build a JDOM tree that is
 * written at the end.
 */
package com.fenterix.ems.fm.client.util;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableModel;

import org.jdom.Comment;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

public class SaveTable {
    /**
     * Chooses the writer: true (the JTable constructor) routes to saveTable, false (the Vector
     * constructor) to saveMultipleTables.
     */
    boolean singleTableSaveType = true;
    /**
     * Elements are cast to JTable when saved; set only by the Vector constructor.
     */
    Vector tableVector = null;
    JTable table = null;
    /**
     * Parent for the save dialog and error messages; the Vector constructor leaves it null.
     */
    Container container = null;

    /**
     * Constructing opens the save dialog at once, so the format flag must be cleared before
     * showSaveDialog, which blocks while approveSelection reads it.
     */
    public SaveTable(Vector tableVector, Container container) {
        this.tableVector = tableVector;
        singleTableSaveType = false;
        showSaveDialog();
    }

    /**
     * Fields are set before showSaveDialog, which blocks until the user approves or cancels;
     * approveSelection reads them during that call.
     */
    public SaveTable(JTable table, Container container) {
        this.table = table;
        this.container = container;
        showSaveDialog();
    }


    public void showSaveDialog() {
        // The nested chooser overrides approveSelection, so choosing Save in this dialog is what
        // starts the export.
        JFileChooser jfc = new fileChooser();

        jfc.setDialogType(JFileChooser.SAVE_DIALOG);

        //	Offer CSV, text and XML formats
        ExtFileFilter ff1 = new ExtFileFilter("csv", "CSV (*.csv)");
        jfc.addChoosableFileFilter(ff1);

        ExtFileFilter ff2 = new ExtFileFilter("txt", "Text Documents (*.txt)");
        jfc.addChoosableFileFilter(ff2);

        ExtFileFilter ff3 = new ExtFileFilter("xml", "XML format (*.xml)");
        jfc.addChoosableFileFilter(ff3);

        //	Set CSV as a default file format
        jfc.setFileFilter(ff1);

        // The proposed name is the current time to the minute as 12 digits with no extension;
        // approveSelection adds one from the selected filter.
        SimpleDateFormat dtfTemp = new SimpleDateFormat("yyyyMMddHHmm");
        String defaultFileName = dtfTemp.format(new Date(System.currentTimeMillis()));
        File file = new File(defaultFileName);
        jfc.setSelectedFile(file);
        // The return value is ignored; the work happens inside approveSelection before this call
        // returns.
        jfc.showSaveDialog(container);

    }

    /**
     * Save dialog whose approval step builds the final path and launches the write.
     */
    class fileChooser extends JFileChooser {
        /**
         * Set by the worker; printed at the end of approveSelection.
         */
        boolean successfulSaving = false;

        public fileChooser() {

        }

        public void approveSelection() {
            // The extension is taken from the filter's description, not its ext field: for "CSV
            // (*.csv)" the last '.' precedes "csv)", so extension becomes "csv)", which the
            // startsWith tests below still match.
            String fileExt = getFileFilter().getDescription();
            int lastIndex = fileExt.lastIndexOf('.');

            String extension = "";
            // A dot at the start or end of the description leaves extension empty, which falls
            // through to saving the path unchanged.
            if (lastIndex > 0 && lastIndex < fileExt.length() - 1) {
                extension = fileExt.substring(lastIndex + 1).toLowerCase();
            }

            //	To check whether filename has an extension or not. If it has not we will append the selected extension type
            String fileName = "";
            String selectedFileName = getSelectedFile().getName();
            // Only the final letters are tested, so a name ending in txt, csv or xml keeps its
            // path as typed whatever filter is selected.
            if (selectedFileName.endsWith("txt") || selectedFileName.endsWith("csv") || selectedFileName.endsWith("xml")) {
                fileName = getSelectedFile().getAbsolutePath();
            } else {
                if (extension.startsWith("txt")) {
                    fileName = getSelectedFile().getAbsolutePath() + "." + "txt";
                } else if (extension.startsWith("csv")) {
                    fileName = getSelectedFile().getAbsolutePath() + "." + "csv";
                } else if (extension.startsWith("xml")) {
                    fileName = getSelectedFile().getAbsolutePath() + "." + "xml";
                } else if (extension.startsWith("*")) {
                    fileName = getSelectedFile().getAbsolutePath();
                } else {
                    fileName = getSelectedFile().getAbsolutePath();
                }
            }

            // The existence check uses the resolved name, including any extension just added.
            File tt = new File(fileName);
            if (tt.exists()) {
                int result = JOptionPane.showConfirmDialog(this, getString("filealreadyexists"), getString("Overwrite"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                // Returning without calling super.approveSelection keeps the chooser open so the
                // user can pick another name.
                if (result != JOptionPane.YES_OPTION) {
                    return;
                }
                // On overwrite, the chooser's selection is updated to the resolved file.
                setSelectedFile(tt);
            }
            // Effectively final copy so the anonymous worker can capture the path.
            final String filName = fileName;

            // super.approveSelection is called first in both branches, closing the dialog before
            // the write is set up.
            if (singleTableSaveType) {
                super.approveSelection();
                System.out.println("### singleTableSaveType : " + singleTableSaveType);
                // construct performs the write and stores its result in the chooser's
                // successfulSaving field.
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        successfulSaving = saveTable(filName);
                        return null;
                    }

                    public void finished() {
                        super.finished();
                        Object objReturn = get();

                        // Closes the progress dialog when it is attached to the worker as its user
                        // object.
                        if (getUserObject() instanceof StdWorkerDialog) {
                            ((StdWorkerDialog) getUserObject()).close();
                        }
                        if (objReturn instanceof String) {
                            SwingCommon.showInfoMessage(null, objReturn);
                        }
                    }
                };

                // The worker is passed to StdWorkerDialog along with localized wait texts.
                new StdWorkerDialog((JFrame) null, worker, getString("Please_Wait_"),
                        getString("Operation_in_progress"), true, true, 0);
            } else {
                // Same sequence as above, but the worker writes every table in tableVector into
                // one file.
                super.approveSelection();
                System.out.println("### singleTableSaveType : " + singleTableSaveType);
                SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        successfulSaving = saveMultipleTables(filName);
                        return null;
                    }

                    public void finished() {
                        super.finished();
                        Object objReturn = get();

                        if (getUserObject() instanceof StdWorkerDialog) {
                            ((StdWorkerDialog) getUserObject()).close();
                        }
                        if (objReturn instanceof String) {
                            SwingCommon.showInfoMessage(null, objReturn);
                        }
                    }
                };

                new StdWorkerDialog((JFrame) null, worker, getString("Please_Wait_"),
                        getString("Operation_in_progress"), true, true, 0);
            }
            System.out.println("Successful Saving : " + successfulSaving);


        }

    }

    /**
     * Writes each JTable in tableVector, in vector order, to one file and returns true only when
     * the whole file was written. The format depends on whether the path ends in xml; anything
     * else is written as comma-separated text. Any exception, including a non-JTable element or a
     * bad severity value, is printed and reported in a dialog, and the result becomes false.
     */
    public boolean saveMultipleTables(String fileName) {
        boolean successfulSaving = false;


        FileWriter out = null;


        Document doc = null;
        Element rootElem = null;
        Element subElement = null;

        try {
            int vectSiz;
            int tableVectorSize = tableVector.size();


            // In XML mode out stays null and everything is kept in memory until the end; otherwise
            // the file is created or truncated now.
            if (fileName.endsWith("xml")) {
                doc = new Document();
                rootElem = new Element("historyAlarmStat");
                rootElem.setAttribute("name", "historyAlarmStat");
                doc.setRootElement(rootElem);
            } else {
                out = new FileWriter(new File(fileName));
            }

            for (vectSiz = 0; vectSiz < tableVectorSize; vectSiz++) {
                TableModel tm = ((JTable) tableVector.get(vectSiz)).getModel();
                StringBuffer tempStrBfr = new StringBuffer();


                // In XML each table is marked only by a comment holding its name, followed by its
                // rows; text output gets a name line and a header line.
                if (fileName.endsWith("xml")) {
                    rootElem.addContent(new Comment(((JTable) tableVector.get(vectSiz)).getName()));
                } else {
                    int columnCount = tm.getColumnCount();
                    int rowCount = tm.getRowCount();
                    // Last column index, so the header has commas between names but none after the
                    // last: with 3 columns a comma follows indices 0 and 1 only.
                    columnCount = columnCount - 1;

                    for (int i = 0; i < tm.getColumnCount(); i++) {
                        // Header cells are the localized forms of the model's column names.
                        tempStrBfr.append(getString(tm.getColumnName(i)));
                        if (i != columnCount) {
                            tempStrBfr.append(",");
                        }
                    }

                    out.write(((JTable) tableVector.get(vectSiz)).getName() + "\n");
                    out.write(tempStrBfr.toString() + "\n");
                }

//				Write the table data ------------------------------------------------------------------
                int tmRowCount = tm.getRowCount();


                for (int i = 0; i < tmRowCount; i++) {
                    String valueToStore = "";
                    // The buffer is reused for every row, so it is emptied first.
                    tempStrBfr.delete(0, tempStrBfr.length());
                    int tmColumnCount = tm.getColumnCount();

                    if (fileName.endsWith("xml")) {
                        // One HistoryAlarm element per row; its attributes are set column by
                        // column below.
                        subElement = new Element("HistoryAlarm");
                    }

                    for (int j = 0; j < tmColumnCount; j++) {
                        // Columns whose names end in Time (case-sensitive) are parsed as epoch
                        // milliseconds and formatted with the client date format.
                        if (tm.getColumnName(j).endsWith("Time")) {
                            if (tm.getColumnName(j).equalsIgnoreCase("ackTime")) {
                                // The ackTime cell is cast to String, and "-1" becomes an empty
                                // cell.
                                if (!((String) tm.getValueAt(i, j)).equalsIgnoreCase("-1")) {
                                    String tValue = tm.getValueAt(i, j) + "";

                                    try {
                                        // A value that does not parse as a long keeps its raw text
                                        // because the exception is ignored; "abc" is written
                                        // unchanged.
                                        Date date = new Date(Long.parseLong(tValue));
                                        SimpleDateFormat d = FMClientUtil.getDateFormat();
                                        tValue = d.format(date);
                                    } catch (Exception e) {
                                    }

                                    tempStrBfr.append(tValue);
                                    valueToStore = tValue;
                                } else {
                                    tempStrBfr.append("");
                                    valueToStore = "";
                                }
                            } else {
                                String tValue = tm.getValueAt(i, j) + "";

                                try {
                                    Date date = new Date(Long.parseLong(tValue));
                                    SimpleDateFormat d = FMClientUtil.getDateFormat();
                                    tValue = d.format(date);
                                } catch (Exception e) {
                                }

                                tempStrBfr.append(tValue);
                                valueToStore = tValue;
                            }

                        } else if (tm.getColumnName(j).equalsIgnoreCase("severity")) {
                            // Severity cells are parsed as integers, mapped to a name by
                            // FMClientUtil and then localized; a non-numeric value throws and
                            // aborts the whole save.
                            valueToStore = getString(FMClientUtil.getSeverityName(Integer.parseInt((tm.getValueAt(i, j) + ""))));
                            tempStrBfr.append(valueToStore);
                        } else if (tm.getColumnName(j).equalsIgnoreCase("category")) {
                            // Category values are localized directly.
                            valueToStore = getString(tm.getValueAt(i, j) + "");
                            tempStrBfr.append(valueToStore);
                        } else if (tm.getColumnName(j).equalsIgnoreCase("NEID")) {
                            // NE and NE group cells are cast to String and replaced by display
                            // names from the cached lookups.
                            valueToStore = getNeString((String) tm.getValueAt(i, j));
                            tempStrBfr.append(valueToStore);
                        } else if (tm.getColumnName(j).equalsIgnoreCase("NEGROUP")) {
                            valueToStore = getNeGrpString((String) tm.getValueAt(i, j));
                            tempStrBfr.append(valueToStore);
                        } else {
                            // Other cells are wrapped in double quotes; the closing quote is
                            // concatenated before getNativeString runs, so the converted text
                            // includes it, while valueToStore for XML carries no quotes.
                            tempStrBfr.append("\"");
                            valueToStore = FMClientUtil.getNativeString(tm.getValueAt(i, j) + "");
                            tempStrBfr.append(FMClientUtil.getNativeString(tm.getValueAt(i, j) + "\""));
                        }

                        // Every cell, the last included, is followed by a comma.
                        tempStrBfr.append(",");


                        if (fileName.endsWith("xml")) {
                            // Attribute names are the raw model column names, while the values are
                            // the converted display text.
                            subElement.setAttribute(tm.getColumnName(j), valueToStore);
                        }
                    }

                    if (fileName.endsWith("xml")) {
                        rootElem.addContent(subElement);
                    } else {

                        System.out.println("### tempStrBfr : " + tempStrBfr.toString());
                        out.write(tempStrBfr.toString() + "\n");
                    }
                }


            }

            // The XML file is written only after all tables are collected, with two-space
            // indentation and the encoding taken from the file.encoding property.
            if (fileName.endsWith("xml")) {
                //Output
                XMLOutputter outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent("  ").setEncoding(System.getProperty("file.encoding")));

                FileWriter fileWrite = new FileWriter(fileName);
                outputter.output(doc, fileWrite);
                fileWrite.close();
            }


            // Reached only when nothing above threw; the text writer is flushed here and closed in
            // finally.
            successfulSaving = true;
            if (out != null) out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            successfulSaving = false;

            // Shown with container as parent, which is null when the object was built from a
            // Vector.
            JOptionPane.showMessageDialog(container, getString("errorwhilesaving"));
        } finally {

            try {
                // Close errors are ignored so they cannot change the returned result.
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }

        return successfulSaving;
    }

    /**
     * Single-table form of saveMultipleTables: the same cell conversions and format choice, but
     * with no table name line or comment, and each XML row element named by the localized alarm
     * string.
     */
    public boolean saveTable(String fileName) {
        boolean successfulSaving = false;

        int i = 0;
        int j = 0;

        FileWriter out = null;

        Document doc = null;
        Element rootElem = null;
        Element subElement = null;

        try {

            TableModel tm = table.getModel();

            StringBuffer tempStrBfr = new StringBuffer();


            if (fileName.endsWith("xml")) {
                doc = new Document();
                rootElem = new Element("historyAlarmStat");
                rootElem.setAttribute("name", "historyAlarmStat");
                doc.setRootElement(rootElem);
            } else {
                // Text output starts with the header line right after the file is created.
                out = new FileWriter(new File(fileName));


                int columnCount = tm.getColumnCount();

                int rowCount = tm.getRowCount();

                columnCount = columnCount - 1;

                for (i = 0; i < tm.getColumnCount(); i++) {
                    tempStrBfr.append(getString(tm.getColumnName(i)));
                    if (i != columnCount) {
                        tempStrBfr.append(",");
                    }
                }

                System.out.println("### tempStrBfr : " + tempStrBfr.toString());
                out.write(tempStrBfr.toString() + "\n");

            }

            int tmRowCount = tm.getRowCount();
            for (i = 0; i < tmRowCount; i++) {
                String valueToStore = "";
                tempStrBfr.delete(0, tempStrBfr.length());
                int tmColumnCount = tm.getColumnCount();

                if (fileName.endsWith("xml")) {
                    // The element name comes from getString, so it follows the localized text for
                    // alarm.
                    subElement = new Element(getString("alarm"));
                }

                for (j = 0; j < tmColumnCount; j++) {
                    if (tm.getColumnName(j).endsWith("Time")) {
                        if (tm.getColumnName(j).equalsIgnoreCase("ackTime")) {
                            if (!((String) tm.getValueAt(i, j)).equalsIgnoreCase("-1")) {
                                String tValue = tm.getValueAt(i, j) + "";

                                try {
                                    Date date = new Date(Long.parseLong(tValue));
                                    SimpleDateFormat d = FMClientUtil.getDateFormat();
                                    tValue = d.format(date);
                                } catch (Exception e) {
                                }

                                tempStrBfr.append(tValue);
                                valueToStore = tValue;
                            } else {
                                tempStrBfr.append("");
                                valueToStore = "";
                            }
                        } else {
                            String tValue = tm.getValueAt(i, j) + "";

                            try {
                                Date date = new Date(Long.parseLong(tValue));
                                SimpleDateFormat d = FMClientUtil.getDateFormat();
                                tValue = d.format(date);
                            } catch (Exception e) {
                            }

                            tempStrBfr.append(tValue);
                            valueToStore = tValue;
                        }

                    } else if (tm.getColumnName(j).equalsIgnoreCase("severity")) {
                        valueToStore = getString(FMClientUtil.getSeverityName(Integer.parseInt((tm.getValueAt(i, j) + ""))));
                        tempStrBfr.append(valueToStore);
                    } else if (tm.getColumnName(j).equalsIgnoreCase("category")) {
                        valueToStore = getString(tm.getValueAt(i, j) + "");
                        tempStrBfr.append(valueToStore);
                    } else if (tm.getColumnName(j).equalsIgnoreCase("NEID")) {
                        valueToStore = getNeString((String) tm.getValueAt(i, j));
                        tempStrBfr.append(valueToStore);
                    } else if (tm.getColumnName(j).equalsIgnoreCase("NEGROUP")) {
                        valueToStore = getNeGrpString((String) tm.getValueAt(i, j));
                        tempStrBfr.append(valueToStore);
                    } else {
                        tempStrBfr.append("\"");
                        valueToStore = FMClientUtil.getNativeString(tm.getValueAt(i, j) + "");
                        tempStrBfr.append(FMClientUtil.getNativeString(tm.getValueAt(i, j) + "\""));
                    }

                    tempStrBfr.append(",");

                    if (fileName.endsWith("xml")) {
                        subElement.setAttribute(tm.getColumnName(j), valueToStore);
                    }
                }

                if (fileName.endsWith("xml")) {
                    rootElem.addContent(subElement);
                } else {
                    out.write(tempStrBfr.toString() + "\n");
                }
            }

            // As in saveMultipleTables, the JDOM tree is written in one go after all rows are
            // built.
            if (fileName.endsWith("xml")) {
                //Output
                XMLOutputter outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent("  ").setEncoding(System.getProperty("file.encoding")));

                FileWriter fileWrite = new FileWriter(fileName);

                outputter.output(doc, fileWrite);
                fileWrite.close();
            }

            successfulSaving = true;
            if (out != null) out.flush();
        } catch (Exception e) {
            e.printStackTrace();

            successfulSaving = false;

            JOptionPane.showMessageDialog(container, getString("errorwhilesaving"));
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }

        return successfulSaving;
    }

    /**
     * Localizes a key through FMClientUtil; used for column headers, severity and category names
     * and dialog text.
     */
    public String getString(String str) {
        return FMClientUtil.getString(str);
    }

    /**
     * Map from NE id to display name, loaded on first use and kept for the life of this object.
     */
    Properties neProptries = null;

    /**
     * Returns the display name for an NE id, or the id itself when none is known. A trailing '*'
     * is removed before lookup, so "NE12*" and "NE12" resolve alike.
     */
    public String getNeString(String str) {
        if (str.endsWith("*")) {
            str = str.substring(0, str.length() - 1);
        }
        // The map is loaded once; later calls reuse it.
        if (neProptries == null) {
            neProptries = FMClientUtil.getMoAPI().getAllNEInformation();
        }
        String neDispName = neProptries.getProperty(str);
        if (neDispName == null) {
            return str;
        }
        return neDispName;
    }

    Properties neGrpProptries = null;

    /**
     * Same lookup as getNeString, against the NE group map with its own cache.
     */
    public String getNeGrpString(String str) {
        if (str.endsWith("*")) {
            str = str.substring(0, str.length() - 1);
        }
        if (neGrpProptries == null) {
            neGrpProptries = FMClientUtil.getMoAPI().getAllNEGroupInformation();
        }
        String neGrpDispName = neGrpProptries.getProperty(str);
        if (neGrpDispName == null) {
            return str;
        }
        return neGrpDispName;
    }

    /**
     * Filter offered in the chooser that matches files by lowercase extension; its description
     * also drives the extension added in approveSelection.
     */
    class ExtFileFilter extends FileFilter {
        String ext;
        String description;

        ExtFileFilter(String ext, String descr) {
            this.ext = ext;
            description = descr;
        }

        /**
         * Directories are always accepted so the user can navigate; null is rejected.
         */
        public boolean accept(File f) {
            if (f != null) {
                if (f.isDirectory()) {
                    return true;
                }
                String extension = getExtension(f);
                // Files without an extension pass only for a filter with an empty ext.
                if (extension == null) {
                    return (ext.length() == 0) ? true : false;
                }
                // Case-sensitive comparison against the lowercased extension, so ext must be given
                // in lowercase.
                return ext.equals(extension);
            }
            return false;
        }

        /**
         * Returns the lowercase text after the last dot, or null when the dot is first or last:
         * "Report.CSV" gives "csv", while ".csv" and "report." give null.
         */
        public String getExtension(File f) {
            if (f != null) {
                String filename = f.getName();
                int i = filename.lastIndexOf('.');
                if (i > 0 && i < filename.length() - 1) {
                    return filename.substring(i + 1).toLowerCase();
                }
            }
            return null;
        }

        public String getDescription() {
            return description;
        }
    }
}
