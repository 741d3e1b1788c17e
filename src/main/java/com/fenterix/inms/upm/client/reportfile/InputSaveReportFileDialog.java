/*
 * Asks the user for a report name and saves an existing report file under that name on a remote
 * report server reached through RMI. The constructor builds the name field and OK/Cancel buttons
 * in jbInit, then stores the server URL, file name, extra info and template ID, which are read
 * only when OK is pressed. CB_OK_actionPerformed checks the name and looks up the remote main
 * process. It then asks that process's report file manager whether the name is free, saves, and
 * reports the outcome before disposing the dialog.
 */
package com.fenterix.inms.upm.client.reportfile;

import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.rmi.Naming;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InputSaveReportFileDialog extends JDialog {

    /**
     * RMI URL handed to Naming.lookup when OK is pressed; it must name an object implementing
     * PMMainProcessRemoteIntf.
     */
    private String   strReportFileRMIServer = "";
    private String   strReportFileName = "";
    private String extraInfo = "";
    /**
     * Null unless the caller supplies one; passed as the first argument of saveReportFile.
     */
    private String templateID = null;

    JButton CB_OK = UTButtonFactory.getInstance().createButton(100);

    JButton CB_CANCEL = UTButtonFactory.getInstance().createButton(101);

    JLabel reportNameLabel = new JLabel();

    JTextField CT_ReportName = new JTextField();

    JPanel namePanel = new JPanel();

    JPanel buttonPanel = new JPanel();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    FlowLayout flowLayout1 = new FlowLayout();


    /**
     * The title argument lasts only until jbInit replaces it with the localized save title. A
     * failure in jbInit is printed and construction still finishes, storing the four remote-save
     * values afterwards.
     */
    public InputSaveReportFileDialog(Frame frame, String title, boolean modal, String rmiserver, String reportfilename, String extraInfo, String templateID) {
    	super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        strReportFileRMIServer = rmiserver;
        strReportFileName =reportfilename;
        this.extraInfo=extraInfo;
        this.templateID=templateID;
    }

    public InputSaveReportFileDialog(String rmiserver, String reportfilename, String extraInfo, String templateID){
        // Ownerless modal dialog; the empty title is replaced inside jbInit.
        this(null, "", true, rmiserver, reportfilename, extraInfo, templateID);
    }

    private void jbInit() throws Exception{

        this.getContentPane().setLayout(gridBagLayout1);
        this.setTitle(TextResource.getText("Input_the_file_name_saved_to_server"));
        reportNameLabel.setOpaque(false);
        reportNameLabel.setText(TextResource.getText("Report_Name")+":");
        CT_ReportName.setText("");
        namePanel.setLayout(gridBagLayout2);
        buttonPanel.setLayout(flowLayout1);
        this.getContentPane().add(namePanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 0, 0), 37, 0));
        // The field sits in column 1 with weightx 1.0, so it takes any extra width while the label
        // in column 0 keeps its size.
        namePanel.add(CT_ReportName, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 47, 47, 37), 147, 0));
        namePanel.add(reportNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 31, 47, 0), 0, 0));
        this.getContentPane().add(buttonPanel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 6), 255, 37));
        buttonPanel.add(CB_OK, null);
        buttonPanel.add(CB_CANCEL, null);
        CB_OK.addActionListener(new InputSaveReportFileDialog_CB_OK_actionAdapter(this));
        CB_CANCEL.addActionListener(new InputSaveReportFileDialog_CB_CANCEL_actionAdapter(this));
        this.setResizable(false);
    }

    void CB_OK_actionPerformed(ActionEvent e) {


        // Only an exactly empty name is refused here; a name made of spaces passes on to the
        // server's checks.
        if(CT_ReportName.getText().equals("")) {
            DialogTool.showErrorMessageDialog(this, "Please_Input_Report_Name");
            CT_ReportName.requestFocus();
            return;
        }

        ReportFileMgrRemoteIntf _ReportFileAPI = null;

        try {
            System.out.println("Start search RMI Service");
            // Any lookup or cast failure is printed and leaves _ReportFileAPI null, which the next
            // check turns into an error message naming the server.
            PMMainProcessRemoteIntf mainAPi = (PMMainProcessRemoteIntf)Naming.lookup(strReportFileRMIServer);
            _ReportFileAPI = mainAPi.getReportFileMgrRemoteIntf();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        if (_ReportFileAPI == null) {
            DialogTool.showErrorMessageDialog
                (this, TextResource.getText("Can't_Find_Service") + " " + strReportFileRMIServer);
            return;
        }

        boolean bSaveResult = false;



        try {
            System.out.println("Report file name: "+ strReportFileName);

            boolean checkResult = _ReportFileAPI.checkReportName(CT_ReportName.getText());
            // False means the name is already taken; returning without dispose keeps the dialog
            // open so the user can enter another name.
            if (checkResult == false){
                DialogTool.showErrorMessageDialog(this, TextResource.getText("report_oper_warning_report_duplicatedName"));
                return;
            }

            // The third argument is always null from this dialog. An exception here leaves
            // bSaveResult false, so it is reported as a failed save.
            bSaveResult = _ReportFileAPI.saveReportFile(templateID ,strReportFileName, null, CT_ReportName.getText(), extraInfo);
            System.out.println( "[InputSaveReportFileDialog] bSaveResult=" + bSaveResult);

        } catch(Exception ex) {
            ex.printStackTrace();
        }

        if (bSaveResult) {
            DialogTool.showInfoDialog
                (this, TextResource.getText("successfully_save_reportfile_to_server"));
        } else {
            DialogTool.showErrorMessageDialog
                (this, TextResource.getText("save_reportfile_to_server_failed"));
        }
        // Reached after either the success or the failure message, so the dialog closes whatever
        // the save result.
        this.dispose();
    }


    /**
     * Sets a fixed 350 by 150 size, replacing the size chosen by pack in the constructor, then
     * centers the dialog.
     */
    public void doModule(){
        this.setSize(350, 150);
        DialogTool.centerDialogOnScreen(this);
    }

    void CB_CANCEL_actionPerformed(ActionEvent e) {
    	this.dispose();
    }
}
