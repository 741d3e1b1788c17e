/*
 * Builds an XML backup report under the inherited root element. Each NE gets one "ne" element with
 * start and end times, counts and a status, plus one "file" child per copied file. Calls go in
 * order: beginBackupNe, then beginBackupFile/endBackupFile pairs keyed by NE name and source path,
 * then endBackupNe or endBackupNewithStatus. The three maps hold only NEs and files still in
 * progress, and each end call removes its entry. Most entry points are synchronized on the
 * reporter so concurrent NE backups can update the shared document.
 */
package com.fenterix.nfms.core.job.backup;

import com.fenterix.nfms.core.job.IJobListener;
import com.fenterix.nfms.core.job.Reporter;
import com.fenterix.nfms.epi.backup.IBackupExecuteMonitor;
import com.fenterix.nfms.log.Logger;

import java.io.File;
import java.util.HashMap;

import org.jdom.Element;

/**
 * The reporter will record the task information,begin time, end time, the
 * complete list of files required to back up by Mo strip, file, backup results
 * confirmation.
 */
public class BackupJobReporter extends Reporter implements
        IJobListener, IBackupExecuteMonitor {
    /**
     * root tag of XML file.
     * <p>value = backup-report
     */
    public static final String ROOT_TAG = "backup-report";
    
    /**
     * name of the attribute.
     * <p>total
     */
    public static final String TOTAL = "total";
    
    /**
     * name of the attribute.
     * <p>success
     */
    public static final String SUCCESS = "success";
    
    /**
     * name of the attribute.
     * <p>fail
     */
    public static final String FAIL = "fail";

    /**
     * name of the attribute.
     * <p>status
     */
    public static final String STATUS = "status";

    /**
     * XML element tag name.
     * <p>file
     */
    public static final String FILE = "file";
    
    /**
     * The source of backup, the file on NE.
     * <p>src
     */
    public static final String SRC = "src";
    
    /**
     * The dest of backup, the file on server.
     * <p>dest
     */
    public static final String DEST = "dest";
    
    /**
     * Attribute set on a file element to "true" or "false" when that file ends.
     */
    public static final String ISBACKUPED = "isbackuped";
    
    /**
     * Open ne elements keyed by NE name. A second begin for the same name replaces the map entry,
     * while the earlier element stays in the document.
     */
    private HashMap neElementMap = new HashMap();

    /**
     * Per-NE counters, keyed and removed in step with neElementMap.
     */
    private HashMap neStatiticsMap = new HashMap();

    /**
     * Open file elements keyed by getKey(ne, src).
     */
    private HashMap fileElementMap = new HashMap();

    private static final String END = "end";

    private static final String START = "start";

    /**
     * 
     * @param workingFolder
     *            Under which folder, the xml file will be located
     */
    public BackupJobReporter(File workingFolder) {
        super(workingFolder, ROOT_TAG);
    }

    /**
     * ne node looks like:
     * 
     * <pre>
     *     &lt;ne name=&quot;nbu1&quot; start=&quot;123456789&quot; end=&quot;1234560&quot; total=&quot;1&quot; success=&quot;1&quot; fail=&quot;0&quot; /&gt;
     * </pre>
     * 
     * @param ne
     *            ne name
     */
    public synchronized void beginBackupNe(String ne) {
        Element moElement = new Element("ne");
        moElement.setAttribute("name", ne);
        moElement.setAttribute(START, String
                .valueOf(System.currentTimeMillis()));

        // The element is attached to the document at once, so an NE that is never ended still
        // appears, without end, counts or status.
        root.addContent(moElement);
        neElementMap.put(ne, moElement);
        neStatiticsMap.put(ne, new NeStatistics());
    }

    /**
     * Must follow beginBackupNe for the same NE, since the parent element is looked up by that
     * name.
     */
    public synchronized void beginBackupFile(String ne, String src, String dest) {
        Element fileElement = new Element(FILE);
        fileElement.setAttribute("src", src);
        fileElement.setAttribute("dest", dest);

        Element neElement = (Element) neElementMap.get(ne);
        neElement.addContent(fileElement);

        // The key, e.g. "nbu1:/etc/hosts", lets endBackupFile find this element from the same ne
        // and src.
        fileElementMap.put(getKey(ne, src), fileElement);
    }

    public synchronized void endBackupFile(String ne, String src, String dest,
            boolean isOK) {
        String key = getKey(ne, src);
        // A failed file whose source path contains "config.spt" is dropped from the report and
        // left out of the counts. A successful one is recorded and counted like any other file.
        if (src.indexOf("config.spt") != -1 && !isOK) {
            Logger.writeDebugLog("Backup config.spt failed,"
                    + " and remove it from report!");
            Element fileElement = (Element) fileElementMap.get(key);
            Element neElement = (Element) neElementMap.get(ne);
            neElement.removeContent(fileElement);
            fileElementMap.remove(key);
        } else {
            Element fileElement = (Element) fileElementMap.get(key);
            fileElement.setAttribute(ISBACKUPED,isOK?"true":"false");
            fileElementMap.remove(key);
            // Only files kept in the report reach the counters.
            updateStatistics(ne, isOK);
        }
    }

    private void updateStatistics(String ne, boolean isOK) {
        NeStatistics neStatistics = (NeStatistics) neStatiticsMap.get(ne);
        if (isOK) {
            neStatistics.oneSucced();
        } else {
            neStatistics.oneFail();
        }
    }

    /**
     * A canceled job gives backup_stopped whatever the counts. Otherwise success needs at least
     * one counted file and no failures: total 3, fail 0 is success; total 0 or total 3, fail 1 is
     * failure.
     */
    public synchronized void endBackupNe(String ne) {
        String status = "";
        Element moElement = (Element) neElementMap.remove(ne);
        NeStatistics neStatistics = (NeStatistics) neStatiticsMap.remove(ne);

        if (isCancled()) {
            status = "backup_stopped";
        } else {
	        if (neStatistics.getTotal() != 0 && neStatistics.getFail() == 0) {
	            status = "backup_success";
	        } else {
	            status = "backup_failure";
	        }
        }
        
        // Times are epoch milliseconds, like the start attribute.
        moElement.setAttribute(END, String.valueOf(System.currentTimeMillis()));
        moElement.setAttribute(TOTAL, String.valueOf(neStatistics.getTotal()));
        moElement.setAttribute(SUCCESS, String
                .valueOf(neStatistics.getSuccess()));
        moElement.setAttribute(FAIL, String.valueOf(neStatistics.getFail()));
        moElement.setAttribute(STATUS, status);
    }

    /**
     * Same closing as endBackupNe, but the caller supplies the status and cancellation is not
     * consulted.
     */
    public void endBackupNewithStatus(String ne, String status) {
        Element moElement = (Element) neElementMap.remove(ne);
        NeStatistics neStatistics = (NeStatistics) neStatiticsMap.remove(ne);
        moElement.setAttribute(END, String.valueOf(System.currentTimeMillis()));
        moElement.setAttribute(TOTAL, String.valueOf(neStatistics.getTotal()));
        moElement.setAttribute(SUCCESS, String
                .valueOf(neStatistics.getSuccess()));
        moElement.setAttribute(FAIL, String.valueOf(neStatistics.getFail()));
        moElement.setAttribute(STATUS, status);
    }

    private String getKey(String ne, String src) {
        return ne + ":" + src;
    }

    /**
     * Per-NE counters; total always equals success plus fail.
     */
    private static class NeStatistics {
        private int total = 0;

        private int success = 0;

        private int fail = 0;

        public void oneSucced() {
            total++;
            success++;
        }

        public void oneFail() {
            total++;
            fail++;
        }

        public int getFail() {
            return fail;
        }

        public int getSuccess() {
            return success;
        }

        public int getTotal() {
            return total;
        }
    }
}
