/*
 * Dialog for choosing backed-up NE copies of one task and asking the server to download them to a
 * chosen backup runtime. The top grid shows the task name and a runtime combo. The table below
 * lists one row per NE copy, using the manager model's shared table model, with a tick box in
 * column 0 and the NECopy in column 1. Pressing Download checks that no row is in progress and
 * that at least one row is ticked, asks for confirmation, then stamps each ticked copy with home,
 * runtime and status and passes them to the manager model. The Download button is kept disabled
 * while any row has status 1.
 */
package com.fenterix.nfms.client.view.backup.download;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.epi.download.DownloadCopy;
import com.fenterix.nfms.epi.download.IDownloadCopy;
import com.fenterix.nfms.epi.download.NECopy;
import com.fenterix.nms.taskapi.UTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class DownloadDialog extends JDialog
{

  /**
   * Its model comes from DownloadTableModel.getModel for this task's name; column 0 holds a
   * Boolean tick and column 1 the NECopy.
   */
  JTable ftDownload = null;
  JComboBox fcbbBackupRuntime = null;
  UTask fTask = null;
  TaskManageModel fModel = null;
  /**
   * NE copies built from the task's history by the manager model; this same vector is handed to
   * the table model as its data.
   */
  Vector fvNeCopies = null;
  DownloadManagerModel fMgrModel = null;
  JButton tbtnDownload = null;
  static final String DOWNLOAD_SELECTED = UIRes.getString("Selected");

  public DownloadDialog(UTask task,TaskManageModel model, DownloadManagerModel mgr)
  {
	  fModel = model;
	  fTask = task;
	  fMgrModel = mgr;
	  initGUI();
  }
  
  /**
   * The content pane is filled before onSelectionChanged runs, because that call reads both the
   * table and the Download button, which the two pane builders create.
   */
  protected void initGUI() {
	  setTitle(UIRes.getString("Download"));
	  getContentPane().setLayout(new BorderLayout());
	  getContentPane().add(getPropertyPane(),BorderLayout.CENTER);
	  getContentPane().add(getButtonPane(),BorderLayout.SOUTH);
	  onSelectionChanged();
  }
    
  protected JPanel getPropertyPane(){
	  JLabel tlblBackup = new JLabel(UIRes.getString("Backup_Runtime"));
	  fcbbBackupRuntime = new JComboBox(fModel.getRuntimes(fTask));
	  JLabel tlblTaskName = new JLabel(UIRes.getString("task.name"));
	  JTextField ttfTaskName = new JTextField();
	  String tsTaskName = fTask.getName();
	  // Keeps only the part after the last dot, e.g. "a.b.nightly" shows "nightly"; with no dot,
	  // lastIndexOf gives -1, so the whole name is kept.
	  tsTaskName = tsTaskName.substring(tsTaskName.lastIndexOf(".")+1);
	  ttfTaskName.setText(tsTaskName);
	  ttfTaskName.setEditable(false);
	  JPanel tpnlTop = new JPanel();
		Border border = new EtchedBorder(EtchedBorder.LOWERED, Color.white, new Color(
				148, 145, 140));
	  tpnlTop.setBorder(border);
	  tpnlTop.setLayout(new GridBagLayout());
	  // Row 0 holds the task name label and field, row 1 the runtime label and combo; only the
	  // value cells fill horizontally and take extra width.
	  GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(6, 6, 6, 6), 0, 0);
		tpnlTop.add(tlblTaskName, gbc);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx=1;
		gbc.weightx=1.0;
		tpnlTop.add(ttfTaskName,gbc);
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.weightx=0;
		tpnlTop.add(tlblBackup,gbc);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx=1;
		gbc.gridwidth = 2;
		gbc.weightx=2;
		tpnlTop.add(fcbbBackupRuntime, gbc);
	  DownloadTableModel tModel = fMgrModel.getDownloadTableModel();
	  // setData must run before getModel, because the table model builds rows from its data only
	  // when it first creates the model for a task name; a cached model is returned unchanged.
	  fvNeCopies = fMgrModel.getHistoryNeCopies(fTask);
	  tModel.setData(fvNeCopies,fTask.getName());
	  ftDownload = new JTable(tModel.getModel(fTask.getName()));
	  ftDownload.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Every selection change re-evaluates whether the Download button may be enabled.
		ftDownload.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e)
			{
				onSelectionChanged();
			}
		});
	
	  JScrollPane tspDownload = new JScrollPane(ftDownload);
	  JPanel tpnlProperty = new JPanel(new BorderLayout());
	  tpnlProperty.add(tpnlTop,BorderLayout.NORTH);
	  tpnlProperty.add(tspDownload,BorderLayout.CENTER);
	  tpnlProperty.setBorder(border);
	  return tpnlProperty;
  }
  protected JPanel getButtonPane(){
	  tbtnDownload  = new JButton(UIRes.getString("Download"));
	  tbtnDownload.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e) {
			onDownload();
			
		}});
	  JButton tbtnClose = new JButton(UIRes.getString("Close"));
	  tbtnClose.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e) {
			DownloadDialog.this.setVisible(false);
			DownloadDialog.this.dispose();
}});
	JPanel tpnlButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	tpnlButton.add(tbtnDownload);
	tpnlButton.add(Box.createHorizontalStrut(16));
	tpnlButton.add(tbtnClose);
	Border border = new EtchedBorder(EtchedBorder.LOWERED, Color.white, new Color(
			148, 145, 140));
	  tpnlButton.setBorder(border);	
	return tpnlButton;
  }

 /**
  * Stamps each ticked copy with a backup home under the tasks home, the runtime chosen in the
  * combo and status 0, which the table shows as not started. For example, home "/bk" and task
  * "a.b.nightly" give "/bk/nightly". All stamped copies are then wrapped, together with the task,
  * in one DownloadCopy.
  */
 private IDownloadCopy getDownloadCopy() {
	Vector tvCopies = getSelectCopies();
	String tsRuntime = (String)fcbbBackupRuntime.getSelectedItem();
	for(int i =0;i<tvCopies.size();i++){
		NECopy tCopy = (NECopy)tvCopies.get(i);
		/*
		 * The backup home uses the last dot-separated part of the task name.
		 */
		String tsTaskName = fTask.getName();
		tsTaskName = tsTaskName.substring(tsTaskName.lastIndexOf(".")+1);
		tCopy.setBackupHome(fModel.getBackupTasksHome()+"/"+tsTaskName);
		tCopy.setBackupRuntime(tsRuntime);
		tCopy.setStatus(0);
		
	}
	DownloadCopy copies = new DownloadCopy(tvCopies);
	copies.setTask(fTask);
	return copies;
}

/**
 * The checks run in order: an in-progress row blocks the request, an empty tick set is refused,
 * then the user must confirm.
 */
protected void onDownload(){
	if(isDownloading()){
		JOptionPane.showMessageDialog(this,UIRes.getString("Downloading_is_in_progress"));
		return ;
	}
	if(getSelectCopies().size()==0){
	     JOptionPane.showMessageDialog(this,UIRes.getString("must_select_one"));	
	     return ;
	}
	String msg  = UIRes.getString("download.confirm");
	// No, or closing the dialog, aborts.
	if(JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(this,msg,"Confirm",JOptionPane.YES_NO_OPTION)) return ;
	// The button is disabled before the request; it is enabled again only by a later selection
	// change when no row has status 1.
	tbtnDownload.setEnabled(false);
	fMgrModel.doDownload(getDownloadCopy());
}

	/**
	 * Scans column 0 of every row and collects the column 1 objects of ticked rows in table order;
	 * an empty vector means nothing is ticked.
	 */
	protected Vector getSelectCopies() {
		TableModel tModel = ftDownload.getModel();
		Vector tvCopies = new Vector();
		int tiRows = tModel.getRowCount();
		for(int i = 0;i<tiRows;i++){
			Boolean tbSelected = (Boolean)tModel.getValueAt(i,0);
			if(tbSelected){
				tvCopies.add(tModel.getValueAt(i,1));
			}
		}
		return tvCopies;
	}
  
	/**
	 * Stops at the first row whose copy has status 1; an empty table counts as not downloading.
	 */
	private boolean isDownloading() {
		boolean isDownloading = false;
		int rows = ftDownload.getRowCount();
		for (int i = 0; i < rows; i++) {
			NECopy copy = (NECopy) ftDownload.getModel().getValueAt(i, 1);
			// status 1: download in progress
			if (copy.getStatus() == 1) {
				isDownloading = true;
				break;
			}
		}
		return isDownloading;
	}
	protected void onSelectionChanged() {
		tbtnDownload.setEnabled(!isDownloading());
	}
}
