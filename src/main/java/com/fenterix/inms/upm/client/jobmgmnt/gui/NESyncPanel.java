/*
 * Builds a dialog panel in which the user picks network elements from a tree and asks the job
 * manager to synchronise them. createUI asks the job-management command executor for the default
 * job groups, then the user-defined ones. For each group it fetches the measurement jobs and adds
 * one leaf per job, labelled with that job's NE name, under a "NET" root. The sync button sends
 * one SyncNE command per selected leaf, then shows a confirmation and disposes the owning dialog.
 * The close button only disposes the dialog.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.SQLParameter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The panel registers itself as the tree's mouse listener. Its nested renderer changes how
 * job-group rows are drawn.
 */
public class NESyncPanel extends JPanel implements MouseListener {
    private static final long serialVersionUID = -298148620155277733L;
    /**
     * Created once in createUI and read later by the sync button's handler to get the selected
     * paths.
     */
    JTree jTree;
    /**
     * Owning dialog that both buttons hide and dispose. It must be non-null, because the close
     * paths dereference it without a check.
     */
    JDialog dialog;

    public NESyncPanel(JDialog dialog) {
        this.dialog = dialog;
        createUI();
    }

    @SuppressWarnings("unchecked")
	void createUI() {
        DefaultMutableTreeNode top = new DefaultMutableTreeNode(
                "NET");

        jTree = new JTree(top);
        // Default groups are added before user-defined ones, so that is also the order of the
        // group nodes under the root.
        List jobGroupList = new ArrayList();
        CmdExecutor cmd = CmdExecutor
                .getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object obj = null;
        // collect the job groups from both group lists
        if (cmd != null) {
            // A NONE result means the command returned no data, so only other results are cast to
            // List. When the executor is null the list stays empty and the loop below never runs,
            // which is why that loop uses the executor without a null check.
            obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetDefaultJobGroups, null);
            if (!(obj instanceof NONE)) {
                List dataList = (List) obj;
                jobGroupList.addAll(dataList);
            }
            obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetUserDefinedJobGroups, null);
            if (!(obj instanceof NONE)) {
                List dataList = (List) obj;
                jobGroupList.addAll(dataList);
            }
        }

        Iterator it = jobGroupList.iterator();
        while (it.hasNext()) {
            JobGroup jg = (JobGroup) it.next();
            DefaultMutableTreeNode jobGroupNode = new DefaultMutableTreeNode(
                    jg);
            top.insert(jobGroupNode, top.getChildCount());
			// The jobs command takes a two-element array: the group followed by a fresh
			// SQLParameter built for this group.
			Object[] paras = new Object[2];
			paras[0] = jg;
			SQLParameter sqlParam = new SQLParameter();
			sqlParam.setFirstIndex(-1);
			sqlParam.setLastIndex(-1);
			paras[1] = sqlParam;
			// jobs of this group, one child node per job's NE name
			obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMeasurementJobs, paras);
			// A group whose job query returns NONE keeps its node but gets no children.
			if (obj instanceof NONE) {
				continue;
			}
			List jobList = (List) obj;
			if(jobList != null) {
	            Iterator it1 = jobList.iterator();
	            while (it1.hasNext()) {
	                MeasurementJob measurementJob = (MeasurementJob) it1.next();
	                // The leaf's user object is the bare NE name String, which the sync handler
	                // later casts back. Groups are told apart from leaves only by the JobGroup
	                // type of their user object.
	                DefaultMutableTreeNode jobNode = new DefaultMutableTreeNode(
	                        measurementJob.getNetElement().getNeName());
	                jobGroupNode.insert(jobNode, jobGroupNode.getChildCount());
	            }
			}
        }
        BorderLayout borderLayout = new BorderLayout();
        setLayout(borderLayout);

        jTree.addMouseListener(this);

        JScrollPane treeView = new JScrollPane(jTree);

        TitledBorder tb = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)), TextResource.getText("neSyncSelectInfo"));
        treeView.setBorder(tb);
        // Discontiguous selection lets one button press sync several NEs from different groups.
        jTree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

        add(treeView, BorderLayout.CENTER);
        jTree.setCellRenderer(new MyRenderer());

        JPanel buttonPanel = new JPanel();
        JButton b = new UPMButton(TextResource.getText("neSyncButton"));
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // getSelectionPaths returns null when nothing is selected, which is treated the
                // same as an invalid selection.
                TreePath[] treePathArray = jTree.getSelectionPaths();
                if (treePathArray == null) {
                    DialogTool.showInfoDialog(null, TextResource.getText("neSyncSelectMessage"));
                    return;
                }
                for (int i = 0; i < treePathArray.length; i++) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePathArray[i]
                            .getLastPathComponent();
                    // The check runs per path inside the dispatch loop. If a group node appears
                    // after some leaves in the array, those earlier leaves have already been sent
                    // before the message shows and the method returns without closing the dialog.
                    if (node == null
                            || node.getUserObject() instanceof JobGroup) {
                        DialogTool.showInfoDialog(null, TextResource.getText("neSyncSelectMessage"));
                        return;
                    }
                    // Wraps the name as a MeasurementObject of type "NE" and passes it with the
                    // Integer 8 as the command's two-element argument.
                    String NEName = (String) node.getUserObject();
                    MeasurementObject mo = new MeasurementObject(null, NEName,
                            "NE");
                    Object[] obj = new Object[2];
                    obj[0] = mo;
                    obj[1] = new Integer(8);
                    // A failing sync is only printed, and the loop goes on with the next path. The
                    // dialog is still closed afterwards as if every request succeeded.
                    try {
                        CmdExecutor cmd = CmdExecutor
                                .getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
                        cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_SyncNE, obj);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // Reached only when every selected path was a non-group node.
                syncResponseAndCloseDialog();
                System.out.println(treePathArray);
            }
        });
        buttonPanel.add(b);
        JButton closeBtn = new UPMButton(TextResource.getText("btn_cls"));
        closeBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        });
        buttonPanel.add(closeBtn);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Shows the neSyncInfo message first, then hides and disposes the owning dialog.
     */
    public void syncResponseAndCloseDialog() {
        DialogTool.showInfoDialog(null, TextResource.getText("neSyncInfo"));
        this.dialog.setVisible(false);
        this.dialog.dispose();
    }

    public void closeDialog() {
        this.dialog.setVisible(false);
        this.dialog.dispose();
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 1) {
            try {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree
                        .getLastSelectedPathComponent();
                if (node != null) {
                    if (node.getUserObject().equals(
                            "NET"))
                        return;

                } else
                    return;

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Loads three icons from the classpath under upmRes/images, but only the table icon is
     * applied. Job-group rows get that icon and are drawn with selected cleared, so a group never
     * looks highlighted even though the tree can still select it.
     */
    private class MyRenderer extends DefaultTreeCellRenderer {
        private static final long serialVersionUID = -5351915039300029165L;

        ImageIcon trapIcon;

        ImageIcon tableIcon;

        ImageIcon tableEntryIcon;

        public MyRenderer() {
            ClassLoader cl = getClass().getClassLoader();

            trapIcon = new ImageIcon(cl.getResource("upmRes/images/trap.jpg"));
            tableIcon = new ImageIcon(cl.getResource("upmRes/images/table.jpg"));
            tableEntryIcon = new ImageIcon(
                    cl.getResource("upmRes/images/tableentry.jpg"));
        }

        @Override
		public Component getTreeCellRendererComponent(JTree tree, Object value,
                boolean sel, boolean expanded, boolean leaf, int row,
                boolean hasFocus) {

            // The superclass call sets the label text, colours and default icon first. The
            // group-specific icon and selection flag then override those settings for this row.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                    row, hasFocus);
            DefaultMutableTreeNode treenode = (DefaultMutableTreeNode) value;
            Object userObject = treenode.getUserObject();

            if (userObject instanceof JobGroup) {
                setIcon(tableIcon);
                selected = false;
            }

            return this;
        }
    }
}
