/*
 * Shows the profile-assignment tasks waiting in each OLT queue in a table opened from a status
 * indicator button. A background thread started by the constructor wakes every second and builds
 * one row per task from the task manager's queues. It posts a refill of the shared table model to
 * the event thread and hands that model to the Status object the indicator shows. destroy stops
 * the loop and hides the monitor.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.status;

import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignTaskModel;
import com.fenterix.em.onuprofilemgmt.server.ndop.ProfileAssignTaskManager;

import java.awt.FlowLayout;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * @description 實現在狀態欄的可以顯示實時的配置任務信息。
 * 
 */
public class StatusBarPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	// 儲存數據結構
	private DefaultTableModel defaultTableModel = null;

	// 狀態監控
	private Status<DefaultTableModel> status = null;
	
	private TaskStatusThread taskStatusThread = null;

	private TableStatusIndicator indicatorButton;
	
	/**
	 * Keys resolved through RES into column headers. Their order must match the order in which
	 * getData adds cells to a row.
	 */
	private String[] columnArray = {"ONU_MAC", "ONU_LOID", "Onu_Label", "UNI", "Assigned_Profiles", "Assign_Result","User_Name"};
	
	private Vector<String> columnNames;
	
	/**
	 * Checked once per pass; after destroy clears it, the thread finishes its current pass and
	 * exits.
	 */
	private boolean isAlive = true;

	/**************************************
	 * Constructor
	 ***************************************/
	public StatusBarPanel() {
		// initData must create the model and the thread before initGui. The thread starts last,
		// once the status object it updates exists.
		initData();
		initGui();
		taskStatusThread.start();
	}

	
	private void initData() {
		defaultTableModel = new DefaultTableModel();
		taskStatusThread = new TaskStatusThread();
		columnNames = new Vector<String>();
		
		for (int i = 0; i < columnArray.length; i++) {
			columnNames.add(RES.getString(columnArray[i]));
		}
		defaultTableModel.setColumnIdentifiers(columnNames);
	}
	

	private void initGui() {
		setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		status = new Status<DefaultTableModel>() {
			@Override
			public JComponent toView() {
				// Each toView call builds a new table over the current shared model.
				JTable table = new JTable(getStatus());
				return new JScrollPane(table);
			}
		};

		// 添加indicatorButton的狀態改變監聽器
		indicatorButton = new TableStatusIndicator(status);
		add(indicatorButton);

	}		
	
	

	
	public class TaskStatusThread extends Thread 
	{
		public void run()
		{
			while ( isAlive ) {
	
					try {
						// The one-second poll interval; an interruption is printed and the loop
						// carries on.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		
					// The rows are read here, and put in the model on the event thread, where the table
					// reads it.
					final Vector<Vector<String>> data = getData();
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// Clearing the rows before refilling means the table shows only the
							// latest snapshot, never an accumulation of rows.
							defaultTableModel.setRowCount(0);
		
							// 重新填充數據行
							for(Vector<String> row:data)
							{
								defaultTableModel.addRow(row);
							}
						}
					});
		
					// This runs on the worker thread and may happen before the posted refill has
					// run. It passes the same model object on every pass.
					status.setStatus(defaultTableModel);
				
			}
		}

		private Vector<Vector<String>> getData() {

			Vector<Vector<String>> result = new Vector<Vector<String>>();

			try {
				
				Map<String, ProfileAssignTaskManager.ProfileTaskQueue> profileTaskQueueMap = ProfileUtils.getProfileAssignTaskManager()
						.getProfileTaskQueueMap();

				for (Map.Entry<String, ProfileAssignTaskManager.ProfileTaskQueue> oltQueue : profileTaskQueueMap
						.entrySet()) {
					
					ProfileAssignTaskManager.ProfileTaskQueue queue = oltQueue.getValue();
					
					//同一个olt 当前assigning的任务 只有一个
					boolean isAssigning = true;
					
					// Tasks are taken from the queue with poll until isQueueEmpty reports it
					// empty.
					while (!queue.isQueueEmpty()) {
						
						ProfileAssignTaskModel model = queue.poll();
						
						ICommonPortModel logicalPortModel = model.getLogicalPortModel();
						
						Vector<String> row = new Vector<String>();						
						
						OnuProfileAssignInfoModel onuModel = null;
						String uni = "";
	
						// For a UNI port task, the ONU is looked up by OLT logical port id and the
						// UNI column is filled. Any other task is cast to an ONU model and leaves
						// the UNI column empty.
						if ( logicalPortModel instanceof OnuProfileUniInfo) {
							
							OnuProfileUniInfo uniInfo = (OnuProfileUniInfo) logicalPortModel;
							onuModel = DBUtil.getOnuModel( uniInfo.getOltlogicalportid() );
							uni = uniInfo.getUniport();
							
						} else {
							onuModel = (OnuProfileAssignInfoModel)logicalPortModel;
						}
						
						if ( onuModel == null ) {
							// The skip happens before isAssigning is cleared, so a skipped task
							// does not use up the Assigning label.
							continue;
						}
	
	
						row.add(onuModel.getOnumac());
						// A null, empty or whitespace-only LOID or label is shown as a localized
						// placeholder.
						row.add( isNull(onuModel.getLoid()) ? RES.getString("LoID_null") : onuModel.getLoid());
						row.add( isNull(onuModel.getOnulabel()) ? RES.getString("Onu_Label_null") : onuModel.getOnulabel());
						row.add(uni);
						row.add(DBUtil.buildProfileNames(model.getProfileIDs()));
						// The first row built from each queue is labelled Assigning and later rows
						// Idle. For example, with tasks A (ONU lookup null), B and C: A is
						// skipped, B is Assigning and C is Idle.
						row.add(isAssigning ? RES.getString("Assigning"):RES.getString("Idle") );
						row.add(model.getUserName());
						result.add(row);
						
						isAssigning = false;
							
						
					}
				}
			
			} catch (RemoteException e) {
				// On a remote failure, the rows gathered so far are returned, possibly none.
				e.printStackTrace();
			}

			return result;
		}
		
		
		private boolean isNull(String str) {
			return str == null || "".equals(str.trim() );
		}
		
	}
	
	
	public void destroy()
	{
		// Only stops the loop and hides the monitor; the thread itself is not interrupted.
		isAlive = false;		
		indicatorButton.monitorHide();
	}


}
