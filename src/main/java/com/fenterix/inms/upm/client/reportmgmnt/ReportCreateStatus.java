/*
 * Runs report generation as a menu action backed by a progress worker: actionPerformed first asks
 * the user to confirm, while createReport starts the same worker without asking. The worker is
 * handed this object. Its doConstruct initialises and builds the report given to setInput, opens
 * the resulting file with showUrlInIE, and records the outcome in errorStatus and in the row-count
 * or user-count fields parsed from the exception. finished reads those fields to write log entries
 * and show failure dialogs, so setInput must come before either start method, and finished only
 * makes sense after doConstruct on the same instance. getDyMessage and getDisplayLabelText supply
 * the progress display text.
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

public class ReportCreateStatus extends UTPMAbstractAction implements
        UPMSwingRunnableInterf {

    /**
     * Set by createReport or actionPerformed; changeDisplayMessage drops its message while this is
     * still null.
     */
    UPMSwingWorker worker = null;
    ReportCreate report = null;
    /**
     * Passed unchanged to report.initReport when the worker runs.
     */
    Object[] arrays = null;
    /**
     * Row count parsed from the cause of an "exceed" exception; it stays -1 until such an
     * exception has been caught.
     */
    private int currentRowCount = -1;
    /**
     * currentUsers and maxUsers are parsed from the cause and the cause's cause of a "too many
     * users" exception, and are only shown when errorStatus is 4.
     */
    private int currentUsers = 0;
    private int maxUsers = 0;
    private int errorStatus = 0; //0-no error; 1-init failed; 2-report create fail; 3-row count exceed; 4-too many users
	/**
	 * Set only when the build succeeds and not cleared by doConstruct, so a failed run keeps the
	 * old name; finished reads it only when errorStatus is 0, and that status means this run set
	 * it.
	 */
	private String fileName =null;

    /**
     * Must be called before the worker runs, because doConstruct and finished dereference report
     * without a null check.
     */
    public void setInput(ReportCreate report, Object[] arrays) {
        this.report = report;
        this.arrays = arrays;
    }

    /**
     * Forwards progress text to the current worker; calls made before any worker exists are
     * ignored.
     */
    public void changeDisplayMessage(String message) {
        if (worker != null) {
            worker.displayMessageChange(message);
        }
    }

    /**
     * Starts the worker without the confirmation that actionPerformed asks for; each call creates
     * a new worker and replaces the reference in worker.
     */
    public void createReport() {
        MainFrame.getInstance().removeUserDisplayCompontant();
        worker = new UPMSwingWorker(this);
        worker.start();
    }

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public ReportCreateStatus() {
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
     * Gives the indicator a 28x23 preferred size and a border made of a 1-pixel gray line with 1
     * pixel of empty space inside and outside it.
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
     * Returns the report's current message for the progress display, or an empty string when no
     * report is set or its message is null; both cases are also printed to standard output.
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
     * Always returns null; the outcome reaches finished only through errorStatus, currentRowCount,
     * currentUsers, maxUsers and fileName.
     */
    public Object doConstruct() {
        // Reset so that a status left by an earlier run on this instance does not carry into
        // finished.
        errorStatus = 0;

        Long param = report.initReport(arrays);
        // A null handle from initReport ends the run before constructReport is called, giving
        // status 1.
        if (param == null) {
            errorStatus = 1;
            return null;
        }

        // The task is set to 0 before the build and to 1 on every path that leaves the build,
        // except a caught exception whose message matches neither known text.
        CurTask curTask = new CurTask("getMsg");
        curTask.setStatus(0);
        curTask.setReportStatus(this);

        try {
            if (!report.constructReport(param)){
                curTask.setStatus(1);
                errorStatus = 2;
                return null;
            }

            curTask.setStatus(1);
            // The extra info and the file name are both looked up by the service id the report
            // holds once constructReport has succeeded.
            report.setExtraInfo(report.getExtraInfo(report.getServiceId()));
				fileName = report.getFileName(report.getServiceId());
        } catch (Exception ex) {

            // Exceptions are classified by exact message text, and their numbers travel as strings
            // in the cause chain. Example: message "exceed" with a cause message of "5000" sets
            // currentRowCount to 5000 and status 3. A cause message that is not a decimal integer
            // makes Integer.parseInt throw out of this handler.
            if(ex.getMessage() !=null){
               if(ex.getMessage().equals("exceed")){
                    currentRowCount = Integer.parseInt(ex.getCause().getMessage());
                    curTask.setStatus(1);
                    errorStatus = 3;
                    return null;
                }if(ex.getMessage().equals("too many users")){
                    this.currentUsers = Integer.parseInt(ex.getCause().getMessage());
                    this.maxUsers = Integer.parseInt(ex.getCause().getCause().getMessage());
                    curTask.setStatus(1);
                    errorStatus=4;
                    return null;
                }

            }else{
               // Only exceptions without a message get a stack trace; those with an unrecognised
               // message fall through to status 2 with nothing printed.
               ex.printStackTrace();
            }
            errorStatus = 2;
            return null;
        }

        // Reached only after success. A failure to open the file is only
        // printed and does not change errorStatus.
        try {
            report.showUrlInIE(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void finished(Object obj) {
		  // Status 3 shows only the row-count dialog. Statuses 1, 2 and 4 take the else branch,
		  // which always logs and shows the generic failure dialog; for status 4 it first logs and
		  // shows the user-count dialog, so that status produces two log entries and two dialogs.
		  if (this.errorStatus > 0){
            if(this.errorStatus == 3){
                PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create",
                        TextResource.getText("report_roottemplate")+" : "+ report.getTemplate().getName(), (short) -1);

                // Example: with currentRowCount 5000, the dialog lists the configured maximum from
                // CommonInfoUtil followed by a current row count of 5000.
                DialogTool.showInfoDialog(MainFrame.getInstance(),
                                          TextResource.getText("report_rowcount_exceed")
                                          + ".\n "+TextResource.getText("template_TableDisplay_Max")+": "
                                          + CommonInfoUtil.getMaxCountForOnCommandReport()+".\n"
                                          +TextResource.getText("current_row_count")+ ": "
                                          + this.currentRowCount);
            }else{
                if(this.errorStatus == 4){
                    PMLogMgr.getInstance().log(4,
                        TextResource.getText("report_roottemplate"),
                        "report_create",
                        TextResource.getText("report_roottemplate")+" : "+ report.getTemplate().getName(), (short) -1);

                    DialogTool.showInfoDialog(MainFrame.getInstance(),
                                          TextResource.getText("max_users_exceed")
                                          + ".\n "+TextResource.getText("max_users_permitted")+": "
                                          + this.maxUsers +".\n"
                                          +TextResource.getText("current_user_count")+ ": "
                                          + this.currentUsers);
                }
                PMLogMgr.getInstance().log(4,
                           TextResource.getText("report_roottemplate"),
                           "report_create",
                           TextResource.getText("report_roottemplate")+" : "+ report.getTemplate().getName(), (short) -1);
                DialogTool.showInfoDialog(MainFrame.getInstance(),
                                   TextResource.getText("report_create_fail"));
            }
		  }else{
				// On success the log entry names the generated file when one is known, and
				// otherwise the template.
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
        // Runs for every outcome, matching the removal done before the worker was started.
        MainFrame.getInstance().removeUserDisplayCompontant();
    }
}
