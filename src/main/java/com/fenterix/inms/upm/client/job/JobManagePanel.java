/*
 * Builds the job management panel: a vertical split with a sortable, multi-select job-group table
 * and its buttons on top, and a multi-select job table and its buttons below. The constructor
 * first wraps the supplied models in tables, then lays out components and wires listeners, and
 * that order matters because the listeners and scroll panes must receive the final table objects.
 * Most buttons come from shared actions in SystemDefaultActionBuilder. The real-time exam button
 * reads the selected group through the sorter back into the JobGroupTableModel and opens
 * RealTimeExamDialog only after several checks pass.
 */
package com.fenterix.inms.upm.client.job;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobGroupModifyDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobGroupTableModel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTableModel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.RealTimeExamDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.CommonInfoUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TableSort_Vector;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JobManagePanel extends JPanel {
	
	private static final long serialVersionUID = 7787819699851673514L;
	/**
	 * The field initializers are placeholders: dataInit replaces both tables and jbInit replaces
	 * every button.
	 */
	JSplitPane jobManageSplitPane = new JSplitPane();
    JPanel jobGroupPanel = new JPanel();
    JPanel jobPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jobGroupScrollPane = new JScrollPane();
    JPanel jobGroupButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JScrollPane jobScrollPane = new JScrollPane();
    JPanel jobButtonPanel = new JPanel();
    JTable jobGroupTable = new JTable();
    JTable jobTable = new JTable();
    JButton addJobGroupBtn = new UPMButton();
    JButton modifyJobGroupBtn = new UPMButton();

    JButton delJobGroupBtn = new UPMButton();
    JButton resumeJobBtn = new UPMButton();
    JButton pendJobBtn = new UPMButton();
    JButton delJobBtn = new UPMButton();
    JButton addJobBtn = new UPMButton();
    JButton realTimeBtn = new UPMButton();
    
    /**
     * Any exception from either step is only printed, and construction still completes.
     */
    public JobManagePanel(JobGroupTableModel jobGroupTableModel, JobTableModel jobTableModel) {
        try {
            // dataInit must run before jbInit, or the listeners and scroll panes would be given
            // the placeholder tables.
            dataInit(jobGroupTableModel, jobTableModel);
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void dataInit(JobGroupTableModel jobGroupTableModel, JobTableModel jobTableModel) throws Exception {
    	
        TableSort_Vector fTableSorter = null;
        // Only the group table gets a sorter, so its view row order can differ from model order;
        // the job table's view rows stay in model order.
        fTableSorter = new TableSort_Vector(jobGroupTableModel);
        jobGroupTable = com.fenterix.inms.upm.client.swingx.SwingToolBox.createTable(fTableSorter);
        // Clicking a header of the group table re-sorts it through the sorter.
        fTableSorter.addMouseListenerToHeaderInTable(jobGroupTable);
        jobGroupTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jobTable = com.fenterix.inms.upm.client.swingx.SwingToolBox.createTable(jobTableModel);
        jobTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    
    private void jbInit() throws Exception { 
    	
    	SystemDefaultActionBuilder builder = SystemDefaultActionBuilder.getInstance();
    	
    	UTPMAbstractAction action_add_jobGroup = builder.getAction("Add_JobGroup");
    	UTPMAbstractAction action_delete_jobGroup = builder.getAction("Delete_JobGroup");
    	UTPMAbstractAction action_add_job = builder.getAction("Add_Job_ToGroup");
    	UTPMAbstractAction action_delete_job = builder.getAction("Delete_Job_FromGroup");
    	UTPMAbstractAction action_pend_job = builder.getAction("Pending_Job_FromGroup");
    	UTPMAbstractAction action_resume_job = builder.getAction("Excute_Job_FromGroup");
    	
        jobManageSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        this.setDebugGraphicsOptions(0);
        this.setLayout(borderLayout1);
        jobGroupPanel.setLayout(borderLayout2);
        jobPanel.setLayout(borderLayout3);
        
        // Buttons taken from shared actions bring their own text and behavior; the modify and
        // real-time buttons are plain buttons labelled from TextResource.
        addJobGroupBtn       = action_add_jobGroup.getDefaultJButton();
        modifyJobGroupBtn    = new UPMButton(TextResource.getText("popupmenu_jobgroup_modify"));
        delJobGroupBtn       = action_delete_jobGroup.getDefaultJButton();
        resumeJobBtn         = action_resume_job.getDefaultJButton();
        pendJobBtn           = action_pend_job.getDefaultJButton();
        delJobBtn            = action_delete_job.getDefaultJButton();
        addJobBtn            = action_add_job.getDefaultJButton();
        
        // This is the only button given a listener in this class.
        realTimeBtn          = new UPMButton(TextResource.getText("job_mesitem_realtime_exam"));

        jobGroupTable.addMouseListener(new java.awt.event.MouseAdapter() {
        	
            public void mouseClicked(MouseEvent e) {
                jobGroupTable_mouseClicked(e);
            }
        });
        
        ListSelectionModel rowSM = jobGroupTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                jobGroupTableModel_valueChanged(e);
            }
        });
        
        realTimeBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                realTimeBtn_actionPerformed(e);
            }
        });
         
        jobGroupButtonPanel.add(addJobGroupBtn);
        jobGroupButtonPanel.add(delJobGroupBtn);
        jobGroupButtonPanel.add(modifyJobGroupBtn);
        
        this.add(jobManageSplitPane, BorderLayout.CENTER);
        jobManageSplitPane.add(jobGroupPanel, JSplitPane.TOP);
        jobManageSplitPane.add(jobPanel, JSplitPane.BOTTOM);
        jobGroupPanel.add(jobGroupScrollPane, BorderLayout.CENTER);
        // Adding the table to the viewport makes it the scrolled view.
        jobGroupScrollPane.getViewport().add(jobGroupTable, null);
        jobGroupPanel.add(jobGroupButtonPanel, BorderLayout.SOUTH);
        jobPanel.add(jobScrollPane, BorderLayout.CENTER);
        jobPanel.add(jobButtonPanel, BorderLayout.SOUTH);
        jobScrollPane.getViewport().add(jobTable, null);
        jobButtonPanel.add(addJobBtn, null);
        jobButtonPanel.add(delJobBtn, null);
        jobButtonPanel.add(pendJobBtn, null);
        jobButtonPanel.add(resumeJobBtn, null);
        jobButtonPanel.add(realTimeBtn, null);
    }
    
    //事件
    void jobGroupTable_mouseClicked(MouseEvent e) {
        // Only a double click opens the dialog; single clicks just change the selection.
        if (e.getClickCount() == 2) {
            JobGroupModifyDialog jobGroupModifyDialog = new JobGroupModifyDialog(MainFrame.getInstance(),
            	TextResource.getText("popupmenu_jobgroup_modify"));
        
            jobGroupModifyDialog.initDialog();
            // The dialog gets a fixed size and screen position rather than being centered like the
            // real-time dialog.
            jobGroupModifyDialog.setSize(720, 270);
            jobGroupModifyDialog.setLocation(100, 200);
            jobGroupModifyDialog.show();
        }
    }

    //事件
    void jobGroupTableModel_valueChanged(ListSelectionEvent e) {
    	
    }
    
    
    //事件
    void realTimeBtn_actionPerformed(ActionEvent e) {
    	
    	// This is the view index of the first selected row, or -1 when nothing is selected.
    	int temp_row = jobGroupTable.getSelectedRow();
    	
        if (temp_row == -1) {
        	DialogTool.showInfoDialog(this, TextResource.getText("job_oper_warning_nojobgroup_selected"));
            return;
        }
        
        // Only the number of selected jobs is checked here; one or more is enough to continue.
        if (jobTable.getSelectedRowCount() == 0) {
        	DialogTool.showInfoDialog(this, TextResource.getText("job_oper_warning_nojob_selected"));
            return; 
        }
        
	    // The cast relies on the group table's model being the TableSort_Vector built in dataInit.
	    TableSort_Vector temp_TableSort_Vector = (TableSort_Vector) jobGroupTable.getModel();	
	    
	    // The view row is mapped back to the model row; for example, if a header sort moved model
	    // row 3 to the top, selecting the top row gives temp_row 0 and realRow 3.
	    int realRow = temp_TableSort_Vector.getOriginalRow(temp_row);	    
        JobGroup temp_jobGroup_TMP = ((JobGroupTableModel) temp_TableSort_Vector.getModel())
                .getARow(realRow);

        
        // Groups that CommonInfoUtil.isForMA rejects stop here with a notice instead of opening
        // the dialog.
        if(!CommonInfoUtil.isForMA(temp_jobGroup_TMP)) {
        	DialogTool.showInfoDialog(this,  TextResource.getText("jobgroup_realitimeexam_lack"));
            return;
        }
        
    	RealTimeExamDialog realTimeExamDialog = new RealTimeExamDialog(MainFrame.getInstance(), TextResource.getText("job_mesitem_realtime_exam"));
    	// The dialog is sized, centered and shown only when initDialog returns 0; any other result
    	// means nothing is displayed.
    	if (realTimeExamDialog.initDialog() == 0) {
    		realTimeExamDialog.setSize(600, 500);
    		DialogTool.centerDialogOnScreen(realTimeExamDialog);
    		realTimeExamDialog.setVisible(true);
    	}
    }
    
}
