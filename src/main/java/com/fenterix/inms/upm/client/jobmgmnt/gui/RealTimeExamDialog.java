/*
 * Shows a non-modal dialog for reading the live counter values of one measurement job. initDialog
 * takes the job group and job selected in the main frame's job table. It then fetches the
 * measurement type and the network element's object instances from the server, and lays out an
 * instance table beside two aligned lists of counters and their values. Query starts a
 * UTSwingWorker over this dialog: doConstruct turns the selected counters and instance into OID
 * requests, and finished writes the returned values back into the value list by index. initDialog
 * must run and return 0 before the dialog is used, because every handler relies on the components
 * it builds.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own button listener, scroll-bar listener and worker task, so the fields below are
 * shared among the button, scroll and worker callbacks.
 */
public class RealTimeExamDialog extends JDialog implements ActionListener,
		UPMSwingRunnableInterf,AdjustmentListener {
	JobGroup jobGroup = null; // the JobGroup Object
	MeasurementJob measurementJob = null;
	
	List indexItemList = null; //this object will be used to create the ne table model
	JTable neTable = null; //the netable in top panel on the right side
	NETableModel neTableModel = null; //the netable model
	MeasurementType measurementType = null;

	/**
	 * jMesItemList holds MeasurementItem objects and jMesItemValueList holds one StringBuffer per
	 * item at the same index, so each row in one list pairs with the same row in the other; the
	 * buffers are edited in place and the list is then repainted.
	 */
	JList jMesItemList = null;
	JList jMesItemValueList = null;
	/**
	 * Kept as fields so adjustmentValueChanged can tell by identity which scroll bar moved.
	 */
	JScrollPane mesItemScrollPane = null;
	JScrollPane mesItemValueScrollPane = null;
	
	/**
	 * cmd1 sends job-management commands (instance list, item values); cmd2 sends common-info
	 * commands (measurement type).
	 */
	CmdExecutor cmd1 = null;
	CmdExecutor cmd2 = null;
	
	/**
	 * Builds only the dialog shell and the two command executors; the content is added later by
	 * initDialog.
	 */
	public RealTimeExamDialog(JFrame parent, String title) {
		super(parent, title, false);
		cmd1 = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		cmd2 = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
	}
	
	/**
	 * Returns 0 once the content is built, or -1 after showing a message when the measurement type
	 * or the instance list cannot be fetched; nothing is added to the content pane in that case.
	 * Requires a job group and a job row to be selected in the main frame's job table panel.
	 */
	public int initDialog(){
//		initialize all the panels and components of the Dialog
		
//		get the jobmgmnt table panel
		JobTablePanel jobTablePanel = (MainFrame.getInstance()).getJobTablePanel();
		
//		get the JobGroup from the selected JobGroupCommonTable
		int temp_row=jobTablePanel.getJobGroupTable().getSelectedRow();
		// The group comes from the common table panel's selected object; the row index read just
		// above is overwritten before it is used.
		jobGroup = (JobGroup)jobTablePanel.getJobGroupCommonTablePanel().getSelectedObject();
		
//		get the selected job for later realtime exam
		temp_row = jobTablePanel.getJobTable().getSelectedRow();
		// temp_row now holds the selected job row and later becomes the one-based job number
		// label, e.g. row 2 is shown as 3.
		measurementJob = (((JobTableModel)jobTablePanel.getJobTable().
			getModel()).getARow(temp_row));
		
		//get the MeasurementTypeInfo from the server side
		Object[] parasForMesType = new Object[5];
		// The five parameters identify the measurement type on the server: OMC type name, NE type
		// name, type-set name, type name and NE version.
		parasForMesType[0] = jobGroup.getOmcTypeName().name;
		parasForMesType[1] = jobGroup.getNeTypeName().name;
		parasForMesType[2] = jobGroup.getMeasurementTypeSetName().name;
		parasForMesType[3] = jobGroup.getMeasurementTypeName().name;
		parasForMesType[4] = jobGroup.getNeVersion();
		Object obj = cmd2.doSmartCommand(CommInfoCmdExecutor.CMD_ACTION_GetMeasurementType, parasForMesType);
		
		// A null or NONE reply means the lookup failed.
		if (obj instanceof NONE || obj == null) {
			DialogTool.showErrorMessageDialog(
					jobTablePanel,
					TextResource
							.getText("job_instance_cannot_get"));
			return -1;
		}
		
//		prepare for the JTable
		indexItemList = ((MeasurementType)obj).getIndexItemList(); //format like this:{ID:SiteName OID:1.x  Type:String} 
		
		// Each entry becomes one counter row; its OID is later joined with the chosen instance in
		// doConstruct.
		List mesItemList = ((MeasurementType)obj).getAllMesItemWithOID();//format like this:{ID:tx ne total OID:xxxxx(1.3.6...)  Type:unsigned}
		
		// The index items shape the table's columns; doConstruct falls back to instance "0" when
		// the table ends up with a single column.
		neTableModel = new NETableModel(indexItemList);
		

		//Get Instance index list
		Object[] parasForObjectInstance = new Object[2];
		parasForObjectInstance[0] = jobGroup;
		// Asks the server for the instances of this job's network element within the group.
		parasForObjectInstance[1] = measurementJob.getNetElement().getNeName();

		obj =  cmd1.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetObjectInstanceList, parasForObjectInstance);
			
		if (obj instanceof NONE || obj == null) {
			DialogTool.showInfoDialog(jobTablePanel, TextResource
							.getText("job_instance_cannot_get"));
			return -1;
		}
		else{
			List objectInstanceList = (List)obj;
			neTableModel.addEmptyRow(measurementJob.getNetElement().getNamePair());
			//The empty row stands for the ne itself, so even if the ne
			//doesn't contain any instance, the user can still select it.
			if(objectInstanceList.size() != 0)
				neTableModel.addInstanceRows(measurementJob.getNetElement().getNamePair(),objectInstanceList);
			
			neTable = SwingToolBox.createTable(neTableModel);
			neTable.setRowSelectionAllowed(true);
			// Selecting a row blanks every shown value, so values read for an earlier row are not
			// left beside the new selection.
			neTable.getSelectionModel().addListSelectionListener( new ListSelectionListener(){
					public void valueChanged(ListSelectionEvent e){
						StringBuffer temp_StringBuffer = null;
						if(neTable.getSelectedRow()!= -1){
							for (int i =0; i < jMesItemValueList.getModel().getSize(); i++){
								temp_StringBuffer = (StringBuffer)jMesItemValueList.getModel().getElementAt(i);
								temp_StringBuffer.replace(0,temp_StringBuffer.length()-1," ");
							}
						}
						// The buffers were changed in place without a model event, so the list
						// must be repainted explicitly.
						jMesItemValueList.updateUI();
					}
			});
			JScrollPane neTableScrollPane = new JScrollPane(neTable);
			// Fixes the table area at 150 pixels high while keeping its natural width.
			neTableScrollPane.setPreferredSize(new Dimension((int) neTableScrollPane.getPreferredSize().getWidth(), 150));
			
			//the ButtonPannel
			UTButtonFactory buttonFactoryInstance = UTButtonFactory.getInstance();
			JPanel frontPanel = new JPanel();
			frontPanel.setLayout(new BorderLayout());
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			JButton btnQuery = buttonFactoryInstance
					.createButton(11);
			// These action commands are the keys actionPerformed dispatches on.
			btnQuery.setActionCommand("Query");
			btnQuery.addActionListener(this);
			JButton btnCancel = buttonFactoryInstance
					.createButton(3);
			btnCancel.setActionCommand("Close");
			btnCancel.addActionListener(this);
			
			buttonPanel.add(btnQuery);
			buttonPanel.add(btnCancel);

			
			JPanel topPanel = new JPanel(new GridLayout(1,2));
			JPanel leftPanelInTopPanel = new JPanel(new BorderLayout());
			JPanel embededPanelInleftPanel = new JPanel(new GridBagLayout());
			JPanel rightPanelInTopPanel = new JPanel(new BorderLayout());
			leftPanelInTopPanel.setBorder(new TitledBorder(TextResource.getText("job_info_realtime_exam")));
			rightPanelInTopPanel.setBorder(new TitledBorder(TextResource.getText("job_mesobj_realtime_exam")));
			
			//create six labels first
			JLabel groupNameLabel = new JLabel(TextResource.getText("jobgroup_name")+" :");
			JLabel jobNoLabel = new JLabel(TextResource.getText("job_number")+" :");
			JLabel jobStatusLabel = new JLabel(TextResource.getText("job_ne_status")+" :");
			JLabel groupNameValueLabel = new JLabel(jobGroup.getJobGroupName());
			JLabel jobNoValueLabel = new JLabel((temp_row+1)+"");
			String jobStatusTextString = null;
			// Maps the job status code to its text resource key, e.g. 2 gives job_status_suspend.
			switch (measurementJob.getJobStatus()){
			case 0:
				jobStatusTextString = "job_status_null";
				break;
			case 1:
				jobStatusTextString = "job_status_measuring";
				break;
			case 2:
				jobStatusTextString = "job_status_suspend";
				break;
			case 3:
				jobStatusTextString = "job_status_finised";
				break;
			case 4:
				jobStatusTextString = "job_status_disable";
				break;
			case 5:
				jobStatusTextString = "job_status_disconnected";
				break;
			default:
			}

			JLabel jobStatusValueLabel = new JLabel(TextResource.getText(jobStatusTextString));
			
			// Labels go in column 0 with weight 1 and values in columns 1 to 2 with weight 5, so
			// the values take most of the extra width; one constraints object is reused and fully
			// reset before each add.
			GridBagConstraints c = new GridBagConstraints(); 	    
			
		    c.fill = GridBagConstraints.BOTH;  
		    c.gridx = 0;  
		    c.gridy = 0;  
		    c.gridwidth = 1;    
		    c.weightx = 1;
		    c.insets = new Insets(4,4,4,4);
		    embededPanelInleftPanel.add(groupNameLabel, c);  
		    
		    c.fill = GridBagConstraints.BOTH;  
		    c.gridx = 0;  
		    c.gridy = 1; 
		    c.gridwidth = 1;    
		    c.weightx = 1;
		    c.insets = new Insets(4,4,4,4);
		    embededPanelInleftPanel.add(jobNoLabel, c);  
		    
		    c.fill = GridBagConstraints.BOTH;  
		    c.gridx = 0;  
		    c.gridy = 2; 
		    c.gridwidth = 1;    
		    c.weightx = 1;
		    c.insets = new Insets(4,4,4,4);
		    embededPanelInleftPanel.add(jobStatusLabel, c);      
		    
		    c.fill = GridBagConstraints.BOTH;  
		    c.gridx = 1;  
		    c.gridy = 0; 
		    c.gridwidth = 2;    
		    c.weightx = 5;
		    c.insets = new Insets(4,4,4,4);
		    embededPanelInleftPanel.add(groupNameValueLabel, c);     
		    
		    c.fill = GridBagConstraints.BOTH;  
		    c.gridx = 1;  
		    c.gridy = 1; 
		    c.gridwidth = 2;    
		    c.weightx = 5;
		    c.insets = new Insets(4,4,4,4);
		    embededPanelInleftPanel.add(jobNoValueLabel, c);   
		    
		    c.fill = GridBagConstraints.BOTH;  
		    c.gridx = 1;  
		    c.gridy = 2; 
		    c.gridwidth = 2;    
		    c.weightx = 5;
		    c.insets = new Insets(4,4,4,4);
		    embededPanelInleftPanel.add(jobStatusValueLabel, c);  		    
		    
		    leftPanelInTopPanel.add(embededPanelInleftPanel,BorderLayout.NORTH);
			rightPanelInTopPanel.add(neTableScrollPane);
			 
			topPanel.add(leftPanelInTopPanel);
			topPanel.add(rightPanelInTopPanel);
	
			JPanel centerPanel = new JPanel(new GridLayout(1,2));
			JPanel leftPanelInCenterPanel = new JPanel(new BorderLayout());
			JPanel rightPanelInCenterPanel = new JPanel(new BorderLayout());
			// Both lists get one row per measurement item in the same order; doConstruct and
			// finished rely on this index alignment.
			jMesItemList = new JList( new DefaultListModel());
			if (mesItemList != null && mesItemList.size() != 0)
				for (int i = 0; i < mesItemList.size(); i++)
					((DefaultListModel)jMesItemList.getModel()).addElement(mesItemList.get(i));
			
			jMesItemValueList = new JList( new DefaultListModel());
			if (mesItemList != null && mesItemList.size() != 0)
				for (int i = 0; i < mesItemList.size(); i++)
					((DefaultListModel)jMesItemValueList.getModel()).addElement(new StringBuffer(" "));
			
			mesItemScrollPane = new JScrollPane(jMesItemList);
			mesItemValueScrollPane = new JScrollPane(jMesItemValueList);
			
			// Both bars report to adjustmentValueChanged so that the two lists scroll together.
			mesItemValueScrollPane.getVerticalScrollBar().addAdjustmentListener(this);
			mesItemScrollPane.getVerticalScrollBar().addAdjustmentListener(this);
			
			leftPanelInCenterPanel.add(mesItemScrollPane,BorderLayout.CENTER);
			rightPanelInCenterPanel.add(mesItemValueScrollPane,BorderLayout.CENTER);
			leftPanelInCenterPanel.setBorder(new TitledBorder(TextResource.getText("job_mescounter_realtime_exam")));
			rightPanelInCenterPanel.setBorder(new TitledBorder(TextResource.getText("job_mescounter_realtime_exam_value")));
			
			centerPanel.add(leftPanelInCenterPanel);
			centerPanel.add(rightPanelInCenterPanel);

			this.getContentPane().add(topPanel,BorderLayout.NORTH);
			this.getContentPane().add(centerPanel,BorderLayout.CENTER);
			this.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
			return 0;
		}
	}
	
	/**
	 * Copies the moved bar's value to the other bar to keep counter and value rows side by side;
	 * the echo event from the other bar carries the same value, so the pair settles after one
	 * round.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e){
		int currentRowValue = e.getValue();
		if(e.getSource() == mesItemScrollPane.getVerticalScrollBar()){
			mesItemValueScrollPane.getVerticalScrollBar().setValue(currentRowValue);
			jMesItemValueList.updateUI();
		}
		if(e.getSource() == mesItemValueScrollPane.getVerticalScrollBar()){
			mesItemScrollPane.getVerticalScrollBar().setValue(currentRowValue);
			jMesItemList.updateUI();
		}
	}
	
	/**
	 * Query first checks that an instance row and at least one counter are selected, then starts a
	 * UTSwingWorker over this dialog; Close hides and disposes the dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		
		String commandString = e.getActionCommand();
		if (commandString == "Query"){
			//1, check if one  NE is selected or not
			//2, check if one measurementItem is selected or not
			//3, start a worker to fill the jMesItemValueList
			
			if(neTable.getSelectedRowCount() == 0){
				DialogTool.showInfoDialog(this,TextResource
						.getText("job_nomoselected_realtime_exam"));
				return;
			}else if(jMesItemList.getSelectedIndex()==-1){
				DialogTool.showInfoDialog(this,TextResource
						.getText("job_nomesitemselected_realtime_exam"));
				return;
				
			}else{
				UTSwingWorker worker = new UTSwingWorker(this);
				worker.start();
			}
		}

		if (commandString == "Close") {
			this.setVisible(false);
			this.dispose();
		}
	}
	
	

	/**
	 * These methods, down to getParentFrame, configure the worker: it is not background, cannot be
	 * interrupted, has no icon or parent frame, and shows the wait text below.
	 */
	public boolean isBackGround() {
		return false;
	}

	public Icon getRunningIcon() {
		return null;
	}

	public String getDisplayLabelText() {
		return TextResource.getText("job_oper_status_get_mesitemvalue")
		+ ", " + TextResource.getText("job_oper_wait_msg");
	}

	public boolean isInterruptabled() {
		return false;
	}

	public JFrame getParentFrame() {
		return null;
	}

	/**
	 * Builds one request per selected counter: the pair's name is the counter's list index and its
	 * value is "." + OID + "." + instance. For example, index 3, OID 1.3.6.1.2 and instance 7 give
	 * ("3", ".1.3.6.1.2.7"). The server's reply is returned unchanged for finished.
	 */
	public Object doConstruct() {
		List oidInstanceNameList = new ArrayList();
		MeasurementItem temp_measurementItem=null;
		NamePair oidInstanceName = null;
		String instanceName =null;
		// A one-column table means instance "0" is used; otherwise the instance name comes from
		// the model's row data at the selected view row.
		if(neTable.getColumnCount() == 1)
			instanceName = "0";
		else{
			instanceName = ((NeTableRowData)neTableModel.neTableRowDataList.get(neTable.getSelectedRow())).getInstanceName();
		}
			
		int [] itemIndicesToBeProcessed = jMesItemList.getSelectedIndices();
		
		for (int i = 0; i < itemIndicesToBeProcessed.length; i++){
			temp_measurementItem = (MeasurementItem)jMesItemList.getModel().getElementAt(itemIndicesToBeProcessed[i]);
			oidInstanceName = new NamePair(String.valueOf(itemIndicesToBeProcessed[i]),"."+ temp_measurementItem.getOID() + "." + instanceName);
			oidInstanceNameList.add(oidInstanceName);
		}
		
		Object[] paras = new Object[3];
		paras[0] = jobGroup;
		paras[1] = measurementJob.getNetElement().getNeName();
		paras[2] = oidInstanceNameList;
		
		// Group, NE name and all request pairs go to the server in one job-management command.
		Object temp_obj = cmd1.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMeasurementItemValue,
				paras);
		return temp_obj;

	}

	/**
	 * Expects a list of NamePair whose name is the list index sent by doConstruct and whose
	 * display name is the value, where "-1" means the value could not be read; a null, NONE or
	 * empty reply shows an error and leaves the values unchanged.
	 */
	public void finished(Object obj) {
		if (obj == null || obj instanceof NONE){
			DialogTool.showInfoDialog(this, TextResource.getText("job_error_realtime_exam"));
			return;
		}
		List returnedList = (List)obj;
		
		StringBuffer temp_StringBuffer = null;
		NamePair temp_NamePair = null;
		
		if(returnedList.size() == 0){
			DialogTool.showInfoDialog(this, TextResource.getText("job_error_realtime_exam"));
			return ;
		}
 
		for (int i = 0; i<returnedList.size(); i++){
			temp_NamePair = (NamePair)returnedList.get(i);
			// The index echoed back selects the value buffer beside the requested counter.
			temp_StringBuffer = (StringBuffer)jMesItemValueList.getModel().getElementAt(Integer.valueOf(temp_NamePair.name).intValue());
			
			if(temp_NamePair.displayName.equals("-1"))
				temp_StringBuffer.replace(0,temp_StringBuffer.length()-1,
						TextResource.getText("job_error_realtime_valuenotgot"));
			else
				temp_StringBuffer.replace(0,temp_StringBuffer.length()-1,
					temp_NamePair.displayName);
		}
		// Needed because the buffers were edited in place without notifying the list model.
		jMesItemValueList.updateUI();
		return;
	}

}
