package com.fenterix.nms.logdb;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes log lines to a text file in the log directory. Lines are buffered until flush() or until
 * the buffer holds bufferLines lines. When the file reaches maxLineNum lines it is rolled over:
 * name becomes name.1, name.1 becomes name.2 and so on, keeping at most maxFileNum files.
 */
public class LogFileWriter {
    private final File theDir;
    private final String theFileName;
    private final int theMaxFileNum;
    private final int theMaxLineNum;
    private final int theBufferLines;
    private final boolean theAutoFlush;
    private final List theBuffer = new ArrayList();
    /**
     * -1 means the file has not been counted yet. It is counted on the first flush and then
     * tracked in memory, so lines other writers add to the same file are not seen.
     */
    private int theLineCount = -1;

    /**
     * @param dir         directory of the log files (made when missing)
     * @param fileName    name of the current log file
     * @param maxFileNum  number of files kept, the current one included
     * @param maxLineNum  lines per file before it is rolled over
     * @param bufferLines lines kept in memory before they are written
     * @param autoFlush   write every line at once
     */
    public LogFileWriter(String dir, String fileName, int maxFileNum, int maxLineNum,
            int bufferLines, boolean autoFlush) {
        theDir = new File(dir);
        theFileName = fileName == null ? "log.txt" : fileName;
        theMaxFileNum = Math.max(1, maxFileNum);
        // 0 or less turns off rolling over.
        theMaxLineNum = maxLineNum;
        theBufferLines = Math.max(1, bufferLines);
        theAutoFlush = autoFlush;
    }

    public synchronized void log(String line) {
        theBuffer.add(line);
        // With autoFlush, the file is opened and closed for every line.
        if (theAutoFlush || theBuffer.size() >= theBufferLines) {
            flush();
        }
    }

    public synchronized void flush() {
        if (theBuffer.isEmpty()) {
            return;
        }
        try {
            // Done on every flush, so a deleted directory is made again. A failure shows up as an
            // IOException from FileWriter.
            theDir.mkdirs();
            File file = new File(theDir, theFileName);
            if (theLineCount < 0) {
                theLineCount = countLines(file);
            }
            // FileWriter uses the platform's default encoding; true appends to the file.
            BufferedWriter out = new BufferedWriter(new FileWriter(file, true));
            try {
                for (int i = 0; i < theBuffer.size(); i++) {
                    // Checked before each line, so a file holds at most maxLineNum lines and can
                    // roll over in the middle of one buffer.
                    if (theMaxLineNum > 0 && theLineCount >= theMaxLineNum) {
                        // The file is closed before rollOver renames it.
                        out.close();
                        rollOver();
                        out = new BufferedWriter(new FileWriter(file, true));
                        theLineCount = 0;
                    }
                    // A null line is written as "null".
                    out.write(String.valueOf(theBuffer.get(i)));
                    out.newLine();
                    theLineCount++;
                }
            } finally {
                out.close();
            }
            // On IOException the buffer is kept, so the next flush writes it again from its first
            // line, including lines that already reached the file.
            theBuffer.clear();
        } catch (IOException e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * With maxFileNum 3: name.2 is deleted, name.1 becomes name.2 and name becomes name.1. With
     * maxFileNum 1 the current file is only deleted. Failed deletes and renames are not reported.
     */
    private void rollOver() {
        new File(theDir, theFileName + "." + (theMaxFileNum - 1)).delete();
        for (int i = theMaxFileNum - 2; i >= 1; i--) {
            new File(theDir, theFileName + "." + i).renameTo(new File(theDir, theFileName + "." + (i + 1)));
        }
        File current = new File(theDir, theFileName);
        if (theMaxFileNum > 1) {
            current.renameTo(new File(theDir, theFileName + ".1"));
        } else {
            current.delete();
        }
    }

    /**
     * Gives 0 for a missing file, so a new file starts the count at zero.
     */
    private static int countLines(File file) throws IOException {
        if (!file.exists()) {
            return 0;
        }
        int n = 0;
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.FileReader(file));
        try {
            while (in.readLine() != null) {
                n++;
            }
        } finally {
            in.close();
        }
        return n;
    }
}
