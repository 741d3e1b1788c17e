/*
 * A modal dialog for naming a job group directory. It creates a new child directory under the
 * current tree node when built with a null name, and renames the current node's directory
 * otherwise. The constructor builds the dialog and places this panel inside it, and showDialog
 * centers and shows it. An action from the text field or the OK button runs the create or rename
 * path: check the name locally, ask the server through the job management command executor whether
 * a sibling already has that name, send the add or rename command, update the shared tree model
 * and close the dialog. Cancel closes the dialog without contacting the server.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupDirectoryTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementPanel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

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

public class JobGroupAddDir
    extends JPanel
    implements ActionListener
{
    /**
     * Builds nothing, because jbInit has an empty body, so dlg and the components stay null. Only
     * the four-argument constructor prepares a dialog that showDialog can display.
     */
    public JobGroupAddDir()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Modal dialog owned by pwin and created in createComponents. Its content pane holds this
     * panel, and every successful path or Cancel disposes it.
     */
    private JDialog dlg = null;

    private JLabel labName = null;

    private ConstrainedJTextField textfName = null;

    private JButton butOK = null;

    private JButton butCancel = null;

    /**
     * Selects the mode: null means create a new directory, non-null means rename the current one
     * and pre-fill the field with this text.
     */
    private String name = null;

    private Frame pwin = null;

    private String title = null;

    private JobManagementPanel pmPanel = null;

    private JTree jTree1 = null;

    /**
     * Tree model taken from the job management panel at construction. addToTreeModel inserts new
     * directory nodes into it.
     */
    private JobManagementTreeModel model = null;

    /**
     * In create mode this is the parent of the new directory, and in rename mode it is the node
     * being renamed. Either way its user object is cast to JobGroupDirectory.
     */
    private UTPMDefaultTreeNode curTreeNode = null;

    /**
     * Passed unchanged as the status argument of the add-directory command.
     */
    private int dirStatus = 3;

    /** create a new directory, or rename the current one when a name is given */
    public JobGroupAddDir(String name,
                          Frame parent,
                          String title,
                          UTPMDefaultTreeNode currentNode)
    {
        // These fields must be set before createComponents, which reads pwin, title and name, and
        // before layoutUI, which needs the dialog and components.
        this.name = name;
        pwin = parent;
        this.title = title;
        curTreeNode = currentNode;

        /* get tree model */
        model = SystemTreePanel.getInstance().getJobMgmntPanel().getTreeModel();

        createComponents();
        layoutUI();
    }

    public void showDialog()
    {
        // Closing the window disposes the dialog directly, just as Cancel does. A new listener is
        // added on each call.
        dlg.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                dlg.dispose();
            }
        });

        // Centers the fixed-size dialog. For example, on a 1920x1080 screen a 400x140 dialog gets
        // x = 960 - 200 = 760 and y = 540 - 70 = 470.
        Dimension dialogSize = dlg.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (userScreen.width / 2) - (dialogSize.width / 2);
        int y = (userScreen.height / 2) - (dialogSize.height / 2);
        dlg.setLocation(x, y);

        // Because the dialog is modal, this call blocks until the dialog is hidden or disposed.
        dlg.show();
    }

    private void createComponents()
    {
        /* create a dialog first */
        dlg = new JDialog(pwin, title, true);
        // Fixed size that the centering in showDialog relies on, since the dialog is never packed.
        dlg.setSize(400, 140);
        dlg.setResizable(false);

        labName = new JLabel(TextResource.getText("JobDir_directoryname"));
        textfName = new ConstrainedJTextField();
        textfName.setStrLength(4, 1, 64);
        // Characters outside this set are limited by the field, which keeps names to letters,
        // digits and _-.@: before they reach the server.
        textfName.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
        textfName.allowChinese(true);
        textfName.setPreferredSize(new Dimension(250, 21));
        textfName.addActionListener(this);

        // In rename mode the current name is shown so the user edits it rather than retyping it.
        if (name != null)
        {
            textfName.setText(name);
        }

        butOK = new UPMButton(TemplateGUIConstants.OK);
        // The mnemonic is the first character of the button label, so OK and Cancel each get their
        // own key as long as the labels start differently.
        butOK.setMnemonic(butOK.getText().charAt(0));
        butOK.addActionListener(this);
        butCancel = new UPMButton(TemplateGUIConstants.CANCEL);
        butCancel.setMnemonic(butCancel.getText().charAt(0));
        butCancel.addActionListener(this);
    }

    private void layoutUI()
    {
        JPanel pan1 = new JPanel(new FlowLayout());
        pan1.add(labName);
        // Empty label used as a spacer between the caption and the text field in the flow layout.
        pan1.add(new JLabel(""));
        pan1.add(textfName);
        // The outer empty border pads the panel, and the inner one sits inside a titled border
        // that repeats the dialog title.
        pan1.setBorder(BorderFactory
                       .createCompoundBorder(
            BorderFactory.createEmptyBorder(2, 5, 5, 5),
            BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(title
            ), BorderFactory.createEmptyBorder(0, 5, 5, 5))));
        JPanel pan2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pan2.add(butOK);
        pan2.add(butCancel);

        setLayout(new BorderLayout());
        add(pan1, BorderLayout.CENTER);
        add(pan2, BorderLayout.SOUTH);

        // Must run after createComponents, because dlg has to exist before this panel can become
        // its content.
        dlg.getContentPane().add(this);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        /* get the event source object */
        Object source = e.getSource();

        /* event for the text field */

        if (source == textfName)
        {
            // An action from the text field is handled exactly like OK, so confirming in the field
            // submits the name.
            if (name != null)
            {
                modifyJobGruopDir();
            }
            else
            {
                createJobGroupDir();
            }
        }

        /* event for ok button */
        if (source == butOK)
        {
            if (name != null)
            {
                modifyJobGruopDir();
            }
            else
            {
                createJobGroupDir();
            }
        }

        /* event for cancel button */
        if (source == butCancel)
        {

            // Cancel clears this panel's children and disposes the dialog. No command is sent and
            // the tree is untouched.
            removeAll();
            dlg.dispose();
        }
    }

    private void createJobGroupDir()
    {
        System.out.println("create jobgroup directory");

        // A JobGroupTreeNode cannot hold folders. The message is shown over the main frame and the
        // dialog stays open.
        if (curTreeNode instanceof JobGroupTreeNode)
        {
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("Cannot_Add_Folder_Under_Leaf_Node"));
            return;
        }

        String param = textfName.getText();
        // Only null or empty text is rejected here, so a name made only of allowed punctuation
        // passes on to the server.
        if (param == null || param.length() == 0)
        {
            DialogTool.showInfoDialog(pwin,
                                      TextResource.getText("JobDir_Folder_Name_Empty"));
            return;
        }

        /* current directory object */
        JobGroupDirectory currentDir = (JobGroupDirectory) curTreeNode.
                getUserObject();

        // Reserved names are compared case-sensitively, so a name such as "default_job" is not
        // caught here.
        if (param.equals("EMS_SYNC_JOB") || param.equals("DEFAULT_JOB"))
        {
            DialogTool.showInfoDialog(pwin,
                                      TextResource.getText(
                "JobDir_Folder_Name_Reserved"));
            return;
        }

        /* communicate with server */
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object obj = null;
        // Without an executor nothing can reach the server, so the attempt is reported as a failed
        // add.
        if (cmd == null)
        {
            DialogTool.showErrorMessageDialog(this,
                    TextResource.getText(
                    "JobDir_Folder_Add_Fail"));
            return;
        }
        if (cmd != null)
        {
            /* get child Directory by name */
            obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupDirectoryExistByName,
                                     new Object[]
                                     {
                                     param, currentDir}
             );

            // Only a returned JobGroupDirectory counts as a sibling with the same name. Null, NONE
            // or any other type is treated as absent, so a failed check still goes on to the add
            // command.
            if (obj == null || obj instanceof NONE ||
                    ! (obj instanceof JobGroupDirectory))
            {}
            else
            {
                /* the directory has same name in the same level */
                DialogTool.showInfoDialog(this,
                                          TextResource.getText(
                        "JobDir_Folder_Has_Existed"));
                return;
            }

            /* create the directory */
            obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_AddJobGroupDirectory,
                                     new Object[]
                                     {
                                     param, new Integer(dirStatus), new Long(currentDir.getId())}
             );

            // NONE carries the server-side exception, which is printed. The dialog stays open
            // after the error so the user can try again.
            if (obj instanceof NONE || obj == null)
            {
                /* process the return object */
                if (obj instanceof NONE)
                {
                    NONE none = (NONE) obj;

                    /* print exception trace */
                    none.getEx().printStackTrace();
                }
                if (obj == null)
                {
                    System.out.println("return null");
                }

                DialogTool.showErrorMessageDialog(this,
                        TextResource.getText(
                        "JobDir_Folder_Add_Fail"));
                System.out.println("doSmartCommand run error");
                return;
            }

            //log it
            PMLogMgr.getInstance().log(4,
                param,
                TextResource.getText("JobDir_diradd"),
                TextResource.getText("JobDir_diradd") + ":" + param,
                (short) 1);
        }

        /* here we can make the directory and add it into the tree model */
        JobGroupDirectoryTreeNode newNode = new JobGroupDirectoryTreeNode(
                (JobGroupDirectory) obj);

        /* add to the tree model and expand the path to it */
        addToTreeModel(newNode);

        SystemTreePanel.getInstance().getJobMgmntPanel().getTreeModel();
        // The parent's children are re-sorted after the insertion so the new node sits in sorted
        // order.
        JobManagementTreeModel.sortChildNode(curTreeNode);

        /* get the tree object */
        JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
        // The tree's current selection is used as the path to curTreeNode, so the new node's path
        // is built by appending the node to it.
        TreePath path = jobGroupMgrTree.getSelectionPath();

        /* expand it */
        jobGroupMgrTree.expandPath(path);
        // Selecting the new node's path shows the user the directory just created.
        path = path.pathByAddingChild(newNode);
        jobGroupMgrTree.setSelectionPath(path);

        /* refresh tree */
        jobGroupMgrTree.updateUI();

        /* if the sender is a dialog box, close it */
        if (dlg != null)
        {
            // The dialog is closed only after the server and the tree have both been updated.
            dlg.setVisible(false);
            dlg.dispose();
        }
    }

    /**
     * Renames curTreeNode's directory with the same checks as createJobGroupDir, except that
     * duplicates are looked up among the parent's children.
     */
    private void modifyJobGruopDir()
    {
        System.out.println("modify jobgroup directory");

        /* check the current node, if it is leaf node, it can not be handled as a directory. */
        if (curTreeNode instanceof JobGroupTreeNode)
        {
            // The rename path shows the same message as the add path when the node is a
            // JobGroupTreeNode.
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("Cannot_Add_Folder_Under_Leaf_Node"));
            return;
        }

        String param = textfName.getText();
        if (param == null || param.length() == 0)
        {
            DialogTool.showInfoDialog(pwin,
                                      TextResource.getText("JobDir_Folder_Name_Empty"));
            return;
        }

        /* the jobGroupDirectory which will be modified */
        JobGroupDirectory currentDir = (JobGroupDirectory) curTreeNode.
                getUserObject();

        /* parent jobGroupDirectory object */
        UTPMDefaultTreeNode parentNode = (UTPMDefaultTreeNode)
                                         curTreeNode.getParent();
        // Precondition: curTreeNode has a parent whose user object is a JobGroupDirectory. The
        // name clash check needs that parent because siblings share it.
        JobGroupDirectory parentDir = (JobGroupDirectory) parentNode.
                getUserObject();

        if (param.equals("EMS_SYNC_JOB") || param.equals("DEFAULT_JOB"))
        {
            DialogTool.showInfoDialog(pwin,
                                      TextResource.getText(
                "JobDir_Folder_Name_Reserved"));
            return;
        }

        /* communicate with server */
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object obj = null;
        if (cmd == null)
        {
            DialogTool.showErrorMessageDialog(this,
                    TextResource.getText(
                    "JobDir_Folder_Modify_Fail"));
            return;
        }
        if (cmd != null)
        {
            /* get child Directory by name */
            obj = cmd.doSmartCommand(
                    JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupDirectoryExistByName,
                    new Object[]
                    {param, parentDir});

            // Same duplicate rule as in createJobGroupDir: only a JobGroupDirectory result blocks
            // the rename.
            if (obj == null || obj instanceof NONE ||
                    ! (obj instanceof JobGroupDirectory))
            {}
            else
            {
                /* the directory has same name in the same level */
                DialogTool.showInfoDialog(this,
                                          TextResource.getText(
                        "JobDir_Folder_Has_Existed"));
                return;
            }

            /* modify the directory */
            obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_RenameJobGroupDirectory,
                                     new Object[]
                                     {currentDir, param});

            // On failure the local directory object keeps its old name, because setName runs only
            // after this check passes.
            if (obj instanceof NONE || obj == null)
            {
                /* process the return object */
                if (obj instanceof NONE)
                {
                    NONE none = (NONE) obj;

                    /* print exception trace */
                    none.getEx().printStackTrace();
                }
                if (obj == null)
                {
                    System.out.println("return null");
                }

                DialogTool.showErrorMessageDialog(this,
                        TextResource.getText(
                        "JobDir_Folder_Modify_Fail"));
                System.out.println("doSmartCommand run error");
                return;
            }
            //log it
            PMLogMgr.getInstance().log(4,
                                       param,
                                       TextResource.getText("JobDir_dirrename"),
                                       TextResource.getText("JobDir_dirrename") +
                                       ":" + param,
                                       (short) 1);
        }

        /* update the renamed directory in the tree */
        currentDir.setName(param);
        // The node keeps the same directory object, now holding the new name, so the tree shows
        // the server's accepted name.
        curTreeNode.setUserObject(currentDir);
        SystemTreePanel.getInstance().getJobMgmntPanel().getTreeModel();
        // Re-sorting the parent moves the renamed node to its new alphabetical position among its
        // siblings.
        JobManagementTreeModel.sortChildNode( (UTPMDefaultTreeNode)
                                             curTreeNode.getParent());

        /* if the sender is a dialog box, close it */
        if (dlg != null)
        {
            dlg.setVisible(false);
            dlg.dispose();
        }
    }

    /**
     * Sorts the parent first so that getNewNodeIndex computes the insert position against children
     * already in order, then inserts through the model so the tree is notified of the new node.
     */
    private void addToTreeModel(JobGroupDirectoryTreeNode node)
    {
        /* sort the child nodes */
        JobManagementTreeModel.sortChildNode(curTreeNode);

        /* find a correct position to insert the node */
        int index = JobManagementTreeModel.getNewNodeIndex(node, curTreeNode);

        /* add to the tree model */
        model.insertNodeInto(node, curTreeNode, index);
    }

    /**
     * Has an empty body, so the no-argument constructor has nothing to initialise.
     */
    private void jbInit()
        throws Exception
    {}
}
