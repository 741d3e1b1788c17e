/*
 * Modal dialog that asks for an export file name, a format (HTML, XLS, XML or CSV) and a target
 * directory, which can be typed or picked with a directory-only file chooser. The OK handler
 * checks the input and copies it into the public fields. ExportReportApplet.doExport calls
 * doModule and reads those fields only when it returns true.
 */
package com.fenterix.inms.upm.client.reportfile;

import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class InputExportFileDialog extends JDialog {
  JLabel fileNameLabel = new JLabel();
  JTextField JT_ReportName = new JTextField();
  JLabel fileTypeLabel = new JLabel();
  JComboBox JC_FileType = new JComboBox();
  JLabel directoryLabel = new JLabel();
  JTextField JT_FileDirectory = new JTextField();
  JButton JB_ChoseButton = UTButtonFactory.getInstance().createButton(1000);
  JButton CB_OK = UTButtonFactory.getInstance().createButton(100);
  JButton CB_Cancel = UTButtonFactory.getInstance().createButton(101);
  /**
   * Filled by CB_OK_actionPerformed. strReportFileType keeps the combo's upper-case text, such as
   * "XLS", and the caller lower-cases it.
   */
  public String strReportFileName;
  public String strReportFileType;
  public String strReportDirectory;
  /**
   * Stays false until OK is pressed with a name and a directory; Cancel sets it back to false.
   */
  public boolean bDoModule = false;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * pack computes a preferred size from the GridBag constraints, though doModule later sets a
   * fixed 430 by 240 size.
   */
  public InputExportFileDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Used by doExport: it has no owner frame and is modal, and its empty title is replaced with the
   * localized one in jbInit.
   */
  public InputExportFileDialog() {
    this(null, "", true);
  }
  private void jbInit() throws Exception {
    fileNameLabel.setText(TextResource.getText("File_Name")+":");
    this.getContentPane().setLayout(gridBagLayout1);
    JT_ReportName.setText("");
    fileTypeLabel.setText(TextResource.getText("File_Type")+":");
    // The item order sets the default, because the first item added, HTML, is preselected.
    JC_FileType.setDebugGraphicsOptions(0);
    JC_FileType.addItem("HTML");
    JC_FileType.addItem("XLS");
    JC_FileType.addItem("XML");
    JC_FileType.addItem("CSV");
    directoryLabel.setText(TextResource.getText("Directory")+":");
    JT_FileDirectory.setText("");
    JB_ChoseButton.addActionListener(new
                                     InputExportFileDialog_JB_ChoseButton_actionAdapter(
        this));
    CB_OK.addActionListener(new InputExportFileDialog_CB_OK_actionAdapter(this));
    CB_Cancel.addActionListener(new
                                InputExportFileDialog_CB_Cancel_actionAdapter(this));
    this.setTitle(TextResource.getText("Export_Report_File"));

    // Grid rows: row 0 holds the name, row 1 the type, row 2 the directory field with the chooser
    // button in column 3, and row 3 the OK and Cancel buttons.
    this.getContentPane().add(CB_Cancel,
                              new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(27, 16, 30, 0), 25, 2));
    this.getContentPane().add(CB_OK,
                              new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(24, 65, 30, 75), 33, 1));
    this.getContentPane().add(directoryLabel,
                              new GridBagConstraints(0, 2, 2, 2, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 10, 79, 130), 35, 16));
    this.getContentPane().add(JB_ChoseButton,
                              new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(11, 0, 0, 14), 7, 0));
    this.getContentPane().add(JT_FileDirectory,
                              new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(11, 8, 0, 16), 224, 2));
    this.getContentPane().add(JC_FileType,
                              new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(17, 10, 0, 0), 109, 3));
    this.getContentPane().add(fileTypeLabel,
                              new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 10, 0, 0), 17, 18));
    this.getContentPane().add(JT_ReportName,
                              new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(32, 10, 0, 81), 157, 3));
    this.getContentPane().add(fileNameLabel,
                              new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(24, 10, 0, 127), 31, 18));

    this.setResizable(false);
  }
  /**
   * The cancel label is set in UIManager before the chooser is created so that it takes effect,
   * and the setting stays for later choosers. The chooser starts in the working directory and
   * accepts directories only. On approval it writes the absolute path into the directory field,
   * and cancelling leaves the field as it was.
   */
  void choseDirectory(ActionEvent e) {
    UIManager.put("FileChooser.cancelButtonText",
                  TextResource.getText("btn_cancel"));
    JFileChooser chooser = new JFileChooser();
    chooser.setApproveButtonText(TextResource.getText("btn_ok"));
    chooser.setCurrentDirectory(new File("."));
    chooser.setDialogTitle(TextResource.getText("Select_Report_Export_Directory"));
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      JT_FileDirectory.setText(chooser.getSelectedFile().getAbsolutePath());
    }
  }
  /**
   * An empty name or directory keeps the dialog open and puts focus on the field to fix. The type
   * needs no check, since the non-editable combo always has a selection. bDoModule is set only
   * once both checks pass.
   */
  void CB_OK_actionPerformed(ActionEvent e) {
    strReportFileName = JT_ReportName.getText();
    if (strReportFileName == null || strReportFileName.equals("")) {
      DialogTool.showErrorMessageDialog(this, TextResource.getText("Report_Name_is_Null,Please_Input_Report_Name"));
      JT_ReportName.requestFocus();
      return;
    }
    // The type is read only after the name check passes, so a rejected name leaves
    // strReportFileType as it was.
    strReportFileType = (String) JC_FileType.getSelectedItem();
    strReportDirectory = JT_FileDirectory.getText();
    if (strReportDirectory == null || strReportDirectory.equals("")) {
      DialogTool.showErrorMessageDialog(this, TextResource.getText("Report_Directory_is_Null,_Please_Select_Repor_Directory"));
      JT_FileDirectory.requestFocus();
      return;
    }
    bDoModule = true;
    this.dispose();
  }
  /**
   * Clears the flag even if an earlier OK set it, then closes the dialog.
   */
  void CB_Cancel_actionPerformed(ActionEvent e) {
    bDoModule = false;
    this.dispose();
  }
  /**
   * Fixes the size at 430 by 240, centers the dialog through DialogTool, and returns bDoModule,
   * which is true only after an OK that passed both checks.
   */
  public boolean doModule() {
    this.setSize(new Dimension(430, 240));
    DialogTool.centerDialogOnScreen(this);
    return bDoModule;
  }
}
