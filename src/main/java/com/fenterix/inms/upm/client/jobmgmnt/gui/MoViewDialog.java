/*
 * Asks the job-management command executor for the measurement object tree of a job and shows it
 * in a dialog with a close button. The constructor loads the tree first and builds the layout
 * second. An exception from either step is printed and not rethrown.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

public class MoViewDialog extends JDialog{
	
	JPanel treePanel = new JPanel();
	/**
	 * dataInit replaces this with a tree rooted at the server's node.
	 */
	JTree moTree = new JTree();
	
	BorderLayout borderLayout1 = new BorderLayout();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	
	JPanel buttonPanel = new JPanel();
	/**
	 * jbInit replaces this with a button from the factory.
	 */
	JButton closeButton = new UPMButton();
	public MoViewDialog(MeasurementJob mJob){
		// The order matters because jbInit adds whatever moTree holds at that moment. If dataInit
		// throws, jbInit is skipped and the dialog gets no content.
		try{
			dataInit(mJob);
			jbInit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void dataInit(MeasurementJob mJob)throws Exception{
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		// The reply is cast to DefaultMutableTreeNode. Any other reply type throws
		// ClassCastException, which the constructor catches.
		Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMoTree, mJob);
		moTree = new JTree((DefaultMutableTreeNode)obj);
		// Expanding row 0 opens the root so its children are visible on first display.
		moTree.expandRow(0);
	}
	
	private void jbInit() throws Exception{
		 titledBorder1 = new TitledBorder("");
		 titledBorder2 = new TitledBorder("");
		 treePanel.setLayout(borderLayout1);
	     treePanel.setBorder(titledBorder2);
	     closeButton = UTButtonFactory.getInstance().createButton(3);
	     closeButton.addActionListener(new ActionListener()
							        {
							          public void actionPerformed(ActionEvent e)
							          {
							        	  closeButton_actionPerformed(e);
							          }
							        });
		 getContentPane().add(treePanel, BorderLayout.CENTER);
		 treePanel.add(moTree,BorderLayout.CENTER);
		 getContentPane().add(buttonPanel,BorderLayout.SOUTH);
		 buttonPanel.add(closeButton,null);
	}		
	
	void closeButton_actionPerformed(ActionEvent e)
	{
	    // Hiding before dispose closes the window and then releases its native resources.
	    this.setVisible(false);
	    this.dispose();
	}
}
