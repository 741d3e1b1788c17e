/*
 * Panel that shows the server's file task in a table, with buttons to create, modify or delete it.
 * The table and the remote manager are static, so the dialog can call refreshData after it saves.
 * Create and modify open a modal dialog; modify passes it the selected task. Delete cancels the
 * task on the server directly. After each action the table is reloaded.
 */
package com.fenterix.nfms.filetask.client;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.IView;
import com.fenterix.nfms.filetask.FileTask;
import com.fenterix.nfms.filetask.server.IFileTaskMgr;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FileTaskMainFrame extends JPanel implements ActionListener ,IView{

	/**
	 * Static so the dialog can call refreshData; it is set in layoutComponent, so refreshData
	 * needs a constructed frame first.
	 */
	static UBaseTable table;

	JButton createButton;

	JButton modifyButton;

	JButton delButton;

	/**
	 * Also static for refreshData; each new frame replaces it with a fresh lookup.
	 */
	private static IFileTaskMgr mgr = null;
	
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public FileTaskMainFrame() {
	
		mgr = (IFileTaskMgr) RMIUtil.lookupAPI(IFileTaskMgr.SERVICENAME);
		
		layoutComponent();
		initData();
	}

	private void initData() {
		refreshData();

		modifyButton.setEnabled(false);
		delButton.setEnabled(false);
	}

	/**
	 * The server keeps at most one task, so the table gets a single-row vector holding getTask's
	 * result. On RemoteException the vector stays empty and the table gets no rows.
	 */
	public static void refreshData() {
		Vector ve = new Vector();
		try {
			ve.add(mgr.getTask());
		} catch (RemoteException ex2) {
			ex2.printStackTrace();
		}
		table.setRows(ve);
	}

	private void layoutComponent() {
		setLayout(new BorderLayout());
		table = new UBaseTable() {

			private static final long serialVersionUID = -7762493072691307937L;

			public Vector getAllColumnNames() {
				Vector v = new Vector(2);	
				v.addElement(UIRes.getString("time"));				
				v.addElement(UIRes.getString("version"));		
				v.addElement(UIRes.getString("period")+"("+UIRes.getString("hour")+")");

				return v;
			}

			@Override
			public Vector getValueByTarget(Object obj) {
				// Anything other than a FileTask, including a null from getTask when no task
				// exists, yields no row values.
				if (obj instanceof FileTask) {
					FileTask task = (FileTask) obj;
					Vector v = new Vector();
					// A zero time and a null version both show as "-".
					if(task.getFileTime()!=0){
						Date date=new Date(task.getFileTime());			
						v.add(formatter.format(date));				
					}else{
						v.add("-");		
					}
					
					if(task.getFileVersion()!=null){
						v.add(task.getFileVersion());					
					}else{
						v.add("-");		
					}
					
					// Milliseconds to whole hours by integer division, e.g. 90,000,000 / 3,600,000
					// = 25.
					v.add(task.getPeriod()/(60*60*1000));	
					return v;
				}
				return null;
			}

			public int[] getColumnWidthRatio() {

				// Three equal shares, one for each name from getAllColumnNames.
				return new int[] { 1, 1,1 };
			}
		};

		add(table.getDisplayer(), BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		createButton = new JButton(UIRes.getString("create"));
		modifyButton = new JButton(UIRes.getString("modify"));
		delButton = new JButton(UIRes.getString("delete"));

		buttonPanel.add(createButton);
		buttonPanel.add(modifyButton);
		buttonPanel.add(delButton);
		
		createButton.setActionCommand("create");
		createButton.addActionListener(this);

		modifyButton.setActionCommand("modify");
		modifyButton.addActionListener(this);

		delButton.setActionCommand("delete");
		delButton.addActionListener(this);

		add(buttonPanel, BorderLayout.SOUTH);
		ListSelectionModel lsm = table.getSelectionModel();
		lsm.addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Skips intermediate events while a selection is still being dragged.
				if (e.getValueIsAdjusting()) {
					return;
				}

				if (table.getSelectedRow() >= 0) {

					modifyButton.setEnabled(true);

					delButton.setEnabled(true);
				}
			}
		});
	}

	public void actionPerformed(ActionEvent e) {
		
		if (e.getActionCommand().equals("create")) {
			// Each dialog gets a fresh JFrame as its owner; the dialog is modal, so setVisible
			// blocks until it closes.
			FileTaskDialog dialog=new FileTaskDialog(null,new JFrame());
			dialog.pack();
			SwingCommon.centerWindow(dialog);
			dialog.setVisible(true);
		}else if (e.getActionCommand().equals("cancel")) {
			return;	
		}else if (e.getActionCommand().equals("modify")) {
			int row = table.getSelectedRow();
			if (row < 0) {
				return;
			}	
			// The row's target is the FileTask placed there by refreshData; passing it puts the
			// dialog in modify mode.
			FileTask task = (FileTask) table.getTargetByRow(row);
			FileTaskDialog dialog=new FileTaskDialog(task,new JFrame());
			dialog.pack();
			SwingCommon.centerWindow(dialog);
			dialog.setVisible(true);
		}else if (e.getActionCommand().equals("delete")) {
			int row = table.getSelectedRow();
			if (row < 0) {
				return;
			}
			try {
				// Removes the one server task and its database row; errors are only printed, and
				// the table is reloaded anyway.
				mgr.cancelTask();
			} catch (RemoteException e1) {
				e1.printStackTrace();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			refreshData();	
		}
	}

	public Component getView() {
		return this;
	}
}
