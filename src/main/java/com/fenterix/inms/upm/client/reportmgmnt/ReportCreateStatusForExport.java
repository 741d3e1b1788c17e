/*
 * Builds a report in one of two ways: asynchronously through a worker, like ReportCreateStatus but
 * without opening the result, or synchronously through createReport4Export, which runs the same
 * steps on the calling thread. Both paths initialise the report with the array given to setInput,
 * build it, look up its extra info and file name, and record failures in errorStatus,
 * currentRowCount, currentUsers and maxUsers. The asynchronous path leaves logging and dialogs to
 * finished. createReport4Export repeats that reporting inline before it returns, so a caller can
 * read getFileName as soon as the call completes.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingWorker;
import com.fenterix.inms.upm.client.util.CommonInfoUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.MoLip;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ReportCreateStatusForExport extends UTPMAbstractAction implements
        UPMSwingRunnableInterf {

    /**
     * Set by createReport or actionPerformed; only changeDisplayMessage reads it, and it ignores
     * messages while this is null.
     */
    UPMSwingWorker worker = null;
    ReportCreate report = null;
    /**
     * Passed unchanged to report.initReport by both doConstruct and createReport4Export.
     */
    Object[] arrays = null;
    /**
     * Filled from the cause of an "exceed" exception; it stays -1 until one is caught and is never
     * reset afterwards.
     */
    private int currentRowCount = -1;
    /**
     * currentUsers and maxUsers are filled from a "too many users" exception's cause chain and are
     * only displayed when errorStatus is 4.
     */
    private int currentUsers = 0;
    private int maxUsers = 0;
    private int errorStatus = 0; //0-no error; 1-init failed; 2-report create fail; 3-row count exceed; 4-too many users
    /**
     * Reset at the start of createReport4Export; doConstruct does not reset it, so after a failed
     * asynchronous run getFileName can still return the name from an earlier success.
     */
    private String fileName = null;

    /**
     * Must precede doConstruct, finished and createReport4Export, which all dereference report
     * without a null check.
     */
    public void setInput(ReportCreate report, Object[] arrays) {
        this.report = report;
        this.arrays = arrays;
    }

    /**
     * Forwards text to the worker started by createReport or actionPerformed; calls are dropped
     * while no worker has been created.
     */
    public void changeDisplayMessage(String message) {
        if (worker != null) {
            worker.displayMessageChange(message);
        }
    }

    /**
     * Asynchronous entry point without confirmation; the build then runs through doConstruct and
     * finished rather than createReport4Export.
     */
    public void createReport() {
        MainFrame.getInstance().removeUserDisplayCompontant();
        worker = new UPMSwingWorker(this);
        worker.start();
    }

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public ReportCreateStatusForExport() {
        super("Synchronized");
    }

    public String getIconName() {
        return DefaultIconName;
    }

    public String displayTextID() {
        return "menu_sys_sync";
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.ALT_MASK);
    }

    /**
     * Gives the indicator a 28x23 preferred size and a gray 1-pixel line border padded by 1 empty
     * pixel on both sides.
     */
    private void initMoLip(MoLip tmpMolip) {
        tmpMolip.setToolTipText("Activity Indicator");
        tmpMolip.setPreferredSize(new Dimension(28, 23));
        tmpMolip.setOpaque(true);
        tmpMolip.setBorder(new CompoundBorder(new CompoundBorder(new EmptyBorder(
                new Insets(1, 1, 1, 1)), new javax.swing.border.LineBorder(Color.gray, 1)),
                new EmptyBorder(new Insets(1, 1, 1, 1))));
        tmpMolip.setForeground(new Color(153, 153, 204));
    }

    /**
     * A result of 1 from the yes/no dialog cancels; any other result starts a new worker exactly
     * as createReport does.
     */
    public void actionPerformed(ActionEvent e) {
        int result = DialogTool.showYesNoDialog(MainFrame.getInstance(),
                "Confirm...", "This action will low down the system performance,\n Do u realy want to do it?");
        if (result == 1) {
            return; // 1 = "No" answer
        }

        showStatus("Report Creator performed");
        MainFrame.getInstance().removeUserDisplayCompontant();
        worker = new UPMSwingWorker(this);
        worker.start();
    }

    public boolean isBackGround() {
        return false;
    }

    public Icon getRunningIcon() {
        return null;
    }

    public String getTitle() {
        return TextResource.getText("report_create");
    }

    /**
     * Returns the report's current message, or an empty string when no report is set or the
     * message is null, and prints which case occurred to standard output.
     */
    public String getDyMessage() {
        String sReturn = "";
        if (report != null) {
            String msg = report.getMsg();
            if (msg != null) {
                sReturn = msg;
                System.out.println(" getDisplayLabelText :" + msg);
            } else {
                System.out.println(" getDisplayLabelText : msg is null");
            }
        }
        return sReturn;
    }

    public String getDisplayLabelText() {
        String sReturn = null;
        sReturn = TextResource.getText("report_create_now");

        return sReturn;
    }

    public boolean isInterruptabled() {
        return false;
    }

    public JFrame getParentFrame() {
        return null;
    }

    /**
     * Asynchronous build. Unlike ReportCreateStatus, it neither registers this object with the
     * CurTask nor opens the generated file. Always returns null; the result is passed to finished
     * through the status fields.
     */
    public Object doConstruct() {
        // Only errorStatus is reset here; fileName and the count fields keep values from earlier
        // runs.
        errorStatus = 0;

        Long param = report.initReport(arrays);
        // A null handle from initReport stops the run before any build, giving status 1.
        if (param == null) {
            errorStatus = 1;
            return null;
        }

        // Set to 0 before the build and to 1 on success, on a false result, and on either
        // recognised exception.
        CurTask curTask = new CurTask("getMsg");
        curTask.setStatus(0);

        try {
            // On success both the extra info and the file name are looked up by the report's
            // service id.
            if (report.constructReport(param)) {
                curTask.setStatus(1);
                report.setExtraInfo(report.getExtraInfo(report.getServiceId()));
                fileName = report.getFileName(report.getServiceId());
            }else{
			        // constructReport returning false without throwing is reported as status 2.
			        curTask.setStatus(1);
			        errorStatus = 2;
            }
        } catch (Exception ex) {

            // Same message-based classification as ReportCreateStatus. The cause chain must carry
            // numeric strings, or Integer.parseInt throws. Other exceptions are reported as a
            // construct failure (status 2).
            errorStatus = 2;
            if (ex.getMessage() != null) {
                if (ex.getMessage().equals("exceed")) {
                    // Example: "exceed" with a cause message of "5000" gives currentRowCount 5000
                    // and status 3, which finished shows next to the maximum from CommonInfoUtil.
                    currentRowCount = Integer.parseInt(ex.getCause().getMessage());
                    curTask.setStatus(1);
                    errorStatus = 3;
                } else if (ex.getMessage().equals("too many users")) {
                    this.currentUsers = Integer.parseInt(ex.getCause().getMessage());
                    // The cause of the cause holds the maximum: "too many users" caused by "12",
                    // which is caused by "10", gives currentUsers 12 and maxUsers 10 and status 4.
                    this.maxUsers = Integer.parseInt(ex.getCause().getCause().getMessage());
                    curTask.setStatus(1);
                    errorStatus = 4;
                }

            } else {
                // Only exceptions with a null message are printed; the status stays at 2.
                ex.printStackTrace();
            }
        }

        return null;
    }

    public void finished(Object obj) {
		// Status 3 shows only the row-count dialog. Statuses 1, 2 and 4 all end with the generic
		// failure log entry and dialog, and status 4 is first preceded by its own log entry and
		// user-count dialog.
		if(this.errorStatus>0){
        if (this.errorStatus == 3) {
            PMLogMgr.getInstance().log(4,
                    TextResource.getText("report_roottemplate"),
                    "report_create",
                    TextResource.getText("report_roottemplate") + " : " + report.getTemplate().getName(), (short) -1);

            // The maximum shown comes from CommonInfoUtil at display time, not from the exception,
            // so only currentRowCount reflects this run.
            DialogTool.showInfoDialog(MainFrame.getInstance(),
                    TextResource.getText("report_rowcount_exceed")
                    + ".\n " + TextResource.getText("template_TableDisplay_Max") + ": "
                    + CommonInfoUtil.getMaxCountForOnCommandReport() + ".\n" + TextResource.getText("current_row_count") + ": "
                    + this.currentRowCount);
        } else {
            if (this.errorStatus == 4) {
                PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create",
                        TextResource.getText("report_roottemplate") + " : " + report.getTemplate().getName(), (short) -1);

                DialogTool.showInfoDialog(MainFrame.getInstance(),
                        TextResource.getText("max_users_exceed")
                        + ".\n " + TextResource.getText("max_users_permitted") + ": "
                        + this.maxUsers + ".\n" + TextResource.getText("current_user_count") + ": "
                        + this.currentUsers);
            }
            PMLogMgr.getInstance().log(4,
                    TextResource.getText("report_roottemplate"),
                    "report_create",
                    TextResource.getText("report_roottemplate") + " : " + report.getTemplate().getName(), (short) -1);
            DialogTool.showInfoDialog(MainFrame.getInstance(),
                    TextResource.getText("report_create_fail"));
        }
	    }else{
			// On success the log entry carries the generated file name when one was recorded, and
			// otherwise the template name.
			if(null != fileName) {
         PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create", fileName, (short) 1);
			}else{
				PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create",
                        TextResource.getText("report_roottemplate")+" : "+ report.getTemplate().getName(), (short) 1);
			}
		  }
        // Executed for every status, undoing the display change made when the run started.
        MainFrame.getInstance().removeUserDisplayCompontant();
    }

    /**
     * Runs every step on the calling thread without creating a worker, then performs the same
     * logging and dialogs that finished performs for the asynchronous path. Both errorStatus and
     * fileName are cleared first, so after it returns getFileName is non-null only if this call's
     * build succeeded.
     */
    public void createReport4Export() {
        MainFrame.getInstance().removeUserDisplayCompontant();
        errorStatus = 0;
        fileName = null;

        Long param = report.initReport(arrays);
        if (param == null) {
            errorStatus = 1;
        }

        // Set to 0 before the build and to 1 wherever the build ends with a known result, as in
        // doConstruct.
        CurTask curTask = new CurTask("getMsg");
        curTask.setStatus(0);

        try {
            // On success the extra info and file name are looked up by service id, and fileName
            // becomes the value getFileName returns.
            if (report.constructReport(param)) {
                curTask.setStatus(1);
                report.setExtraInfo(report.getExtraInfo(report.getServiceId()));
                fileName = report.getFileName(report.getServiceId());
            }else{
                curTask.setStatus(1);
                errorStatus = 2;
            }
        } catch (Exception ex) {

            // Defaults to 2; the checks below raise it to 3 or 4 only when the message matches
            // exactly.
            errorStatus = 2;
            if (ex.getMessage() != null) {
                if (ex.getMessage().equals("exceed")) {
                    // Example: a cause message of "5000" gives currentRowCount 5000; a non-numeric
                    // cause message makes Integer.parseInt throw out of this method.
                    currentRowCount = Integer.parseInt(ex.getCause().getMessage());
                    curTask.setStatus(1);
                    errorStatus = 3;
                }
                // A separate if rather than else-if; since the two messages differ, at most one of
                // the two branches runs.
                if (ex.getMessage().equals("too many users")) {
                    this.currentUsers = Integer.parseInt(ex.getCause().getMessage());
                    this.maxUsers = Integer.parseInt(ex.getCause().getCause().getMessage());
                    curTask.setStatus(1);
                    errorStatus = 4;
                }

            } else {
                // Only exceptions without a message print a stack trace; the status remains 2.
                ex.printStackTrace();
            }
        }
        // Mirrors finished, including the double dialog for status 4.
        if (errorStatus > 0) {
            // Example: status 3 with currentRowCount 5000 produces one log entry and the row-count
            // dialog, and skips the generic failure dialog.
            if (this.errorStatus == 3) {
                PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create",
                        TextResource.getText("report_roottemplate") + " : " + report.getTemplate().getName(), (short) -1);

                DialogTool.showInfoDialog(MainFrame.getInstance(),
                        TextResource.getText("report_rowcount_exceed")
                        + ".\n " + TextResource.getText("template_TableDisplay_Max") + ": "
                        + CommonInfoUtil.getMaxCountForOnCommandReport() + ".\n" + TextResource.getText("current_row_count") + ": "
                        + this.currentRowCount);
            } else {
                if (this.errorStatus == 4) {
                    PMLogMgr.getInstance().log(4,
                            TextResource.getText("report_roottemplate"),
                            "report_create",
                            TextResource.getText("report_roottemplate") + " : " + report.getTemplate().getName(), (short) -1);

                    DialogTool.showInfoDialog(MainFrame.getInstance(),
                            TextResource.getText("max_users_exceed")
                            + ".\n " + TextResource.getText("max_users_permitted") + ": "
                            + this.maxUsers + ".\n" + TextResource.getText("current_user_count") + ": "
                            + this.currentUsers);
                }
                PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create",
                        TextResource.getText("report_roottemplate") + " : " + report.getTemplate().getName(), (short) -1);
                DialogTool.showInfoDialog(MainFrame.getInstance(),
                        TextResource.getText("report_create_fail"));
            }
        } else {
            // On success the log entry names the file when getFileName returned one, and otherwise
            // the template.
            if (null != fileName) {
                PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create", fileName, (short) 1);
            } else {
                PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create",
                        TextResource.getText("report_roottemplate") + " : " + report.getTemplate().getName(), (short) 1);
            }
        }
        // Runs on every outcome, after all logging and dialogs.
        MainFrame.getInstance().removeUserDisplayCompontant();
    }


  /**
   * Returns null after a createReport4Export call whose build did not reach report.getFileName,
   * since that method clears the field first.
   */
  public String getFileName() {
     return fileName;
  }
}
