/*
 * Shows a modal dialog for renaming the report template selected in the template management tree.
 * The constructor builds the dialog and its widgets, then lays them out, and showDialog centres
 * and opens it. Enter in the field or OK runs modifyTemplateName. That method validates the text,
 * reads the selection through initModifyParams, asks the template command executor whether the
 * name is taken, and sends the rename. It then updates the node in place through reloadTreeParam
 * and re-runs the View_Template action. Cancel disposes the dialog without renaming.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TemplateRenamePanel extends JPanel
    implements ActionListener {

  private JDialog dlg = null;

  private JLabel labName = null;

  private ConstrainedJTextField textfName = null;

  private JButton butOK = null;

  private JButton butCancel = null;

  private String name = null;

  private Frame pwin = null;

  private String title = null;

  /**
   * pmPanel, templateTree and curTreeNode stay null until initModifyParams fills them from the
   * current tree selection.
   */
  private TemplateManagementPanel pmPanel = null;

  private JTree templateTree = null;

  private TemplateManagementTreeModel model = null;

  private UTPMDefaultTreeNode curTreeNode = null;

  private int dirStatus = 3;

  /**
   * createComponents must run first, because it creates dlg and the widgets that layoutUI places
   * into dlg's content pane.
   */
  public TemplateRenamePanel(String name, Frame parent, String title) {
    this.name = name;
    pwin = parent;
    this.title = title;
    createComponents();
    layoutUI();
  }

  /**
   * Centres the dialog on the whole screen using its fixed size. With a 1920x1080 screen and the
   * 350x140 dialog, x = 960 - 175 = 785 and y = 540 - 70 = 470. Because the dialog is modal, this
   * call blocks until the dialog is hidden or disposed.
   */
  public void showDialog() {
    dlg.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dlg.dispose();
      }
    });
    Dimension dialogSize = dlg.getSize();
    Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
    int x = ( (userScreen.width / 2) - (dialogSize.width / 2));
    int y = ( (userScreen.height / 2) - (dialogSize.height / 2));
    dlg.setLocation(x, y);
    dlg.show();
  } // end showDialog

  private void createComponents() {
    // The dialog is modal and fixed at 350x140, which is the size that showDialog centres on.
    dlg = new JDialog(pwin, title, true);
    dlg.setSize(350, 140);
    dlg.setResizable(false);
    // create components
    labName = new JLabel(TextResource.getText
                         ("template_TemplateType_TemplateName"));
    labName.setPreferredSize(new Dimension(100, 21));

    textfName = new ConstrainedJTextField();
    textfName.setPreferredSize(new Dimension(200, 21));
    textfName.setStrLength(4,
                           1, 64);
    // Only ASCII letters, digits and _ - . @ : are accepted, plus Chinese characters, which the
    // next line enables.
    textfName.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
    textfName.allowChinese(true);
    // A text field fires an action event on Enter, so pressing Enter renames just as OK does.
    textfName.addActionListener(this);
    if (name != null) {
      textfName.setText(name);
    }

    butOK = new UPMButton(TemplateGUIConstants.OK);
    butOK.addActionListener(this);
    butOK.setMnemonic(butOK.getText().charAt(0));
    butCancel = new UPMButton(TemplateGUIConstants.CANCEL);
    butCancel.addActionListener(this);
    butCancel.setMnemonic(butCancel.getText().charAt(0));
  }

  private void layoutUI() {
    JPanel pan1 = new JPanel(new BorderLayout());
    pan1.add(labName, BorderLayout.WEST);
    pan1.add(textfName, BorderLayout.CENTER);

    JPanel pan = new JPanel(new FlowLayout(FlowLayout.LEFT));
    pan.add(pan1);

    JPanel pan2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    pan2.add(butOK);
    pan2.add(butCancel);

    setLayout(new BorderLayout());
    add(pan, BorderLayout.CENTER);
    add(pan2, BorderLayout.SOUTH);

    pan.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2,
        5, 5, 5),
                                                     BorderFactory.
                                                     createCompoundBorder(
        BorderFactory.createTitledBorder(title), BorderFactory.
        createEmptyBorder(0, 5, 5, 5))));
    dlg.getContentPane().add(this);
  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == textfName) {
      modifyTemplateName();
    }
    if (source == butOK) {
      modifyTemplateName();
    }
    if (source == butCancel) {
      removeAll();
      dlg.dispose();
    }
  }

  /**
   * Asks the template command executor whether a template with this name exists. A NONE result
   * (its exception's stack trace is printed) or a null result is answered with true, so a failed
   * check counts as a duplicate and blocks the rename. Otherwise the executor's result is returned
   * as a Boolean.
   */
  public static boolean isTemplateExist(String name) {
    //get the command executor
    CmdExecutor cmd = null;
    cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
    //set cmd parameters
    Object obj = name;
    if (cmd != null) {
      //execute doSmartCommand
      obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_IsTemplateExist
                               , obj);
      if (obj instanceof NONE || obj == null) {
        if (obj instanceof NONE) {
          NONE none = (NONE) obj;
          none.getEx().printStackTrace();
        }
        return true;
      }
    }
    return (Boolean) obj;
  }

  //modify report template name
  private void modifyTemplateName() {
    // Null or empty text stops here with an info dialog and leaves the rename dialog open.
    String param = textfName.getText();
    if (param == null || param.length() == 0) {
      DialogTool.showInfoDialog(MainFrame.getInstance(),
                                TextResource.getText("Name_Empty"));
      return;
    }
    // When the tree selection is not a template node, this returns silently and the dialog stays
    // open.
    if (!initModifyParams()) {
      return;
    }
    ReportTemplate template = (ReportTemplate) curTreeNode.getUserObject();
    //the name is unchanged
    if (template.getName().equals(textfName.getText())) {
      if (dlg != null) {
        dlg.setVisible(false);
        dlg.dispose();
      }
      return;
    }
    //check repeated name
    boolean isTemplateNameExist = TemplateRenamePanel.isTemplateExist(
        textfName.getText());
    if (isTemplateNameExist) {
      //show error dialog.
      DialogTool.showInfoDialog(MainFrame.getInstance(),
                                TextResource.getText("template_name_duplicated_error"));
      return;
    }
    //set param
    Object[] arrays = new Object[2];
    arrays[0] = new Integer(template.getId());
    arrays[1] = param;
    //get the command executor
    CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
    if (cmd != null) {
      Object obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_ModifyReportTemplateName
                                      , arrays);
      // A NONE or null reply prints diagnostics to the console and returns before the tree is
      // touched, leaving the dialog open for another try.
      if (obj instanceof NONE || obj == null) {
        if (obj instanceof NONE) {
          NONE none = (NONE) obj;
          none.getEx().printStackTrace();
        }
        if (obj == null) {
          System.out.println("return null");
          return;
        }
        else {
          System.out.println("doSmartCommand run error");
          return;
        }
      }
    }
    // Updates the local node and reloads it in the model, then runs View_Template with a null
    // event, then closes the dialog.
    reloadTreeParam();
    SystemDefaultActionBuilder.getInstance().getAction("View_Template").
        actionPerformed(null);
    if (dlg != null) {
      dlg.setVisible(false);
      dlg.dispose();
    }
  }

  /**
   * Reads the current selection of the template management tree. Returns true only when the
   * selected node is a TemplateTreeNode holding a ReportTemplate. In that case curTreeNode is set
   * and given the tree's model, which reloadTreeParam later casts to TemplateManagementTreeModel.
   * No selection returns false.
   */
  private boolean initModifyParams() {
    pmPanel = SystemTreePanel.getInstance().getTemplateMgmntPanel();
    templateTree = pmPanel.getTree();
    TreePath path = templateTree.getSelectionPath();
    Object obj = null;
    if (path != null) {
      obj = path.getLastPathComponent();
      if (obj instanceof TemplateTreeNode) {
        curTreeNode = (TemplateTreeNode) obj;
        curTreeNode.setTreeModel(templateTree.getModel());
        Object node = curTreeNode.getUserObject();
        if (node instanceof ReportTemplate) {
          return true;
        }
      }
      return false;
    } //end if
    else {
      return false;
    }
  } //end method

  /**
   * Copies the trimmed field text into the node's ReportTemplate, then reloads that node in its
   * model so the tree shows the new name, since toString reads it.
   */
  private void reloadTreeParam() {
    Object node = curTreeNode.getUserObject();
    if (node instanceof ReportTemplate) {
      TemplateManagementTreeModel treemodel = (TemplateManagementTreeModel)
          curTreeNode.getTreeModel();
      ( (ReportTemplate) node).setName(textfName.getText().trim());
      treemodel.reload(curTreeNode);
    }
  }

}
