/*
 * Modal dialog that creates the file task on the server, or replaces the existing one. The task
 * matches files by a time, a version or both, and repeats every given number of hours. The
 * constructor builds the widgets and then fills them from the task passed in. A null task means a
 * new task is being created. Ticking a checkbox enables the matching input, and OK checks the
 * inputs before calling the remote manager. After that call the main frame's table is reloaded and
 * the dialog closes.
 */
package com.fenterix.nfms.filetask.client;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.filetask.FileTask;
import com.fenterix.nfms.filetask.server.IFileTaskMgr;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

public class FileTaskDialog extends JDialog implements ActionListener {
	private JCheckBox timeBox;

	private JCheckBox versionBox;

	private JButton okButton;

	private JButton cancelButton;

	private FileTask fTask;

	/**
	 * True when an existing task is being edited; then OK cancels the server's current task before
	 * creating the new one.
	 */
	private boolean isModify = false;
	
	private CalendarComboBox timeChooser;
	
	JTextField fVersion;
	
	JTextField fPeriod;

	/**
	 * Looked up once per dialog; the OK handler sends the new task to this remote manager.
	 */
	private IFileTaskMgr mgr = (IFileTaskMgr) RMIUtil.lookupAPI(IFileTaskMgr.SERVICENAME);

	public FileTaskDialog(FileTask task, JFrame parent) {
		super(parent, true);
		fTask = task;
		if (fTask != null) {
			isModify = true;
		}
		layoutComponent();
		initData();
		setTitle(UIRes.getString("Delete_Backup_Task"));
	}

	private void layoutComponent() {
		Container main = getContentPane();

		timeBox = new JCheckBox(UIRes.getString("time"));
		versionBox = new JCheckBox(UIRes.getString("version"));

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new SpringLayout());

		// type
		JLabel lType = new JLabel(UIRes.getString("type"));
		mainPanel.add(lType);

		JPanel boxPanel = new JPanel();
		boxPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		boxPanel.add(timeBox);
		timeBox.addActionListener(this);
		boxPanel.add(versionBox);
		versionBox.addActionListener(this);

		mainPanel.add(boxPanel);

		// time
		JLabel lTime = new JLabel(UIRes.getString("time"));
		mainPanel.add(lTime);
		timeChooser = new CalendarComboBox(false, true);
		timeChooser.setLocale(Locale.getDefault());
		// Defaults to the current time; initData replaces it only when the edited task carries a
		// time.
		timeChooser.setDate(Calendar.getInstance().getTime());
		mainPanel.add(timeChooser);

		// version
		JLabel lVersion = new JLabel(UIRes.getString("version"));
		mainPanel.add(lVersion);

		fVersion = new JTextField();
		mainPanel.add(fVersion);

		// period 
		JLabel lPeriod =new JLabel(UIRes.getString("period")+" ("+UIRes.getString("hour")+")");
		mainPanel.add(lPeriod);
		
		fPeriod = new JTextField();
		mainPanel.add(fPeriod);

		// The eight children added above form four label/control rows in two columns.
		SpringUtilities.makeCompactGrid(mainPanel, 4, 2, 6, 6, 6, 6);

		main.setLayout(new BorderLayout());
		main.add(mainPanel, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(UIRes.getString("ok"));
		okButton.setActionCommand("ok");
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		cancelButton = new JButton(UIRes.getString("cancel"));
		cancelButton.setActionCommand("cancel");
		cancelButton.addActionListener(this);
		buttonPanel.add(cancelButton);

		main.add(buttonPanel, BorderLayout.SOUTH);
	}

	private void initData() {
		// Every input starts disabled, so a new task has nothing editable until a box is ticked;
		// an edited task enables the period field and the fields it uses.
		fVersion.setEditable(false);
		timeChooser.setEnabled(false);
		fPeriod.setEditable(false);

		if (fTask != null) {
			fPeriod.setEditable(true);
		
			if (fTask.getFileVersion() != null) {
				fVersion.setText(fTask.getFileVersion());
				versionBox.setSelected(true);
				fVersion.setEditable(true);

			}
			// A file time of 0 means the task has no time criterion.
			if (fTask.getFileTime() != 0) {			
					timeChooser.setTime(fTask.getFileTime());
					timeBox.setSelected(true);
					timeChooser.setEnabled(true);

				}
			
			if (fTask.getPeriod() != 0) {
				// The stored period is in milliseconds and is shown in whole hours, e.g.
				// 86,400,000 / 3,600,000 = 24; any fraction of an hour is dropped.
				long period = fTask.getPeriod() / (1000 * 60 * 60);
				fPeriod.setText(String.valueOf(period));
			} 
		}
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource().equals(timeBox)) {
			timeChooser.setEnabled(timeBox.isSelected());
			// The period field stays editable while either criterion is ticked.
			fPeriod.setEditable(timeBox.isSelected() || versionBox.isSelected());
			
		}else if (e.getSource().equals(versionBox)) {
			fVersion.setEditable(versionBox.isSelected());
			// Ticking or unticking the version box clears any typed version.
			fVersion.setText("");
			fPeriod.setEditable(timeBox.isSelected() || versionBox.isSelected());

		}else if (e.getActionCommand().equals("cancel")) {
			dispose();
		}else if (e.getActionCommand().equals("ok")) {
			long time=0;
			String version=null;
			long period=0;
			
			// At least one criterion must be ticked; the dialog stays open so the user can correct
			// it.
			if(!timeBox.isSelected()&&!versionBox.isSelected()){
				JOptionPane.showMessageDialog(this, UIRes.getString("You_must_select_type"));
				return ;
			}else{
				if (timeBox.isSelected()) {
					time = timeChooser.getTime();				
				}
				if (versionBox.isSelected()) {
					version = fVersion.getText();
					if(version==null||version.length()==0){
						JOptionPane.showMessageDialog(this, UIRes.getString("Version_should_not_be_empty!"));
						return;
					}
				
				}
			}
			try{
				// Empty or non-numeric text, e.g. "2h", lands in the catch and keeps the dialog
				// open.
				period = Long.parseLong(fPeriod.getText());
			}catch(Exception ex){
				JOptionPane.showMessageDialog(this,UIRes.getString("Please_set_valid_period"));
				return ;		
			}			
			
			if (isModify) {		
				try {	
					// The server holds one task and createTask refuses while one exists, so the
					// old task is cancelled first; if the cancel throws, the create is skipped.
					mgr.cancelTask();
					// Hours become milliseconds: 2 hours gives 2*3600*1000 = 7,200,000.
					mgr.createTask(time,version,period*3600*1000);
				} catch (SQLException e1) {
					JOptionPane.showMessageDialog(this,e1.getCause().getMessage());
				} catch (RemoteException e2) {
					e2.printStackTrace();
					JOptionPane.showMessageDialog(this, e2.getMessage());
				}
				
			} else {
				try {
					mgr.createTask(time,version,period*3600*1000);
				} catch (RemoteException e1) {
					// A RemoteException thrown by the server arrives wrapped by RMI, so the
					// cause's message (such as Has_exist_task) is used as a resource key.
					JOptionPane.showMessageDialog(this,UIRes.getString(e1.getCause().getMessage()));
				} catch (SQLException e1) {
					e1.printStackTrace();
				}  
			}
			// Runs after failed calls too, so the table is reloaded from the server before the
			// dialog closes.
			FileTaskMainFrame.refreshData();
			dispose();
			
		}
	}
}
