/*
 * Imports a backup task from a properties file: the user picks a file, its properties are loaded
 * and rewritten, and they seed a placeholder task shown in an editable add view. If that dialog is
 * committed, the edited task is added through the task model, logged and reported in a dialog.
 * Rewriting replaces ne_list with encoded NE details looked up by display name over RMI, sets
 * owner to the login user and sets backup_location under the model's backup tasks home.
 */
package com.fenterix.nfms.client.action.backup;

import com.fenterix.inms.topodb.UWrapperOfTopoAPI;
import com.fenterix.nfms.client.LogClient;
import com.fenterix.nfms.client.action.AddTaskAction;
import com.fenterix.nfms.client.code.BackupNeListCoder;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.backup.ImportBackupTaskAddView;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.topodb.ULManagedObject;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ImportBackupTaskAction extends AddTaskAction {
	public ImportBackupTaskAction(TaskManageView view) {
		super(view);
        // Sets the displayed name under AbstractAction.NAME to the import label.
        this.putValue(AbstractAction.NAME, UIRes.getString("import.acion"));
	}


	 protected String getTitle() {
        return UIRes.getString("import.backup.task");
    }
	 
	protected TaskAddView createTaskAddView(UTask oldTask) {
		return new ImportBackupTaskAddView(this.view, oldTask);
	}
    
    /**
     * Cancel or error in the chooser ends the action before any file is read; otherwise the path
     * flows through loading, placeholder creation and the add dialog, and nothing is added unless
     * that dialog is committed.
     */
    public void actionPerformed(ActionEvent e) {
    	
    	// Create a file chooser
    	File startFile = new File(System.getProperty("user.home"));
    	JFileChooser fileChooser = new JFileChooser(startFile);
    	fileChooser.setDialogTitle(UIRes.getString("Select_Import_File"));

    	int state = fileChooser.showOpenDialog(view);

		String ret;		
		if(state == JFileChooser.CANCEL_OPTION || state == JFileChooser.ERROR_OPTION)
			return; 
		
		ret = handleResponse(fileChooser, state);
		Properties prop = getProperties(ret);
		UTask fakeTask = createFakeTask(prop);
		
	    TaskAddView addView = createTaskAddView(fakeTask);
	    if(!DialogManager.createAndShowCommitViewDialog(view, addView, getTitle()))
	    	return;
		UTask task = addView.getTask();
		
	    TaskManageModel model = view.getModel();
	    if(model.addTask(task) == true) {
	    	LogClient.logAddTask(task, true);
	    	DialogManager.showInfoDialog(view.getView(), UIRes.getString("add.task.success.msg"));
	    } else {
	    	LogClient.logAddTask(task, false);
	    	DialogManager.showWarningDialog(view.getView(), UIRes.getString("add.task.fail.msg"));
	    }
	    view.refreshActionState();
    }

    
    /**
     * Builds a task only to prefill the add view: parameters are rewritten first, then attached
     * whole, and the name comes from display_name. Any exception is printed and the partly filled
     * task is still returned.
     */
    private UTask createFakeTask(Properties prop) {
		UTask fakeTask = new UTask(0);
		try {
			handleTaskParameter(fakeTask, prop);
			fakeTask.setTaskParameters(prop);
			fakeTask.setName(prop.getProperty("display_name"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fakeTask;
	}


	/**
	 * Returns the canonical path of the chosen file, or null when the state is cancel or error or
	 * when resolving the path fails, in which case an error dialog is shown.
	 */
	private String handleResponse(JFileChooser chooser, int state){
    	String ret = null;

    	try{
    		if(state != JFileChooser.CANCEL_OPTION && state != JFileChooser.ERROR_OPTION)
				ret = chooser.getSelectedFile().getCanonicalPath();
    	}catch (IOException ioe){
    		javax.swing.JOptionPane.showMessageDialog(view, UIRes.getString("Error_picking_file"), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
    		ioe.printStackTrace();
    	}
    	return ret;
    } 
    
    
    /**
     * Loads the file in java.util.Properties format and closes the stream via try-with-resources.
     * If opening fails the result is null; if loading fails partway, the partly filled object is
     * returned.
     */
    private Properties getProperties(String fileName) {
    	Properties prop = null;
    	try (InputStream inStream = new FileInputStream(fileName)) {
			prop = new Properties();
			prop.load(inStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
  	
		return prop;
	}


	protected TaskAddView createTaskAddView() {
		return null;
    	
	}
	
    /**
     * Must run before setTaskParameters in createFakeTask, since it edits prop in place. Example:
     * with home /data/tasks and display_name nightly, backup_location becomes /data/tasks/nightly.
     */
    protected void handleTaskParameter(UTask task, Properties prop) {
        // rebuild the ne information
    	handleNeList(prop);
        
        //owner
    	prop.setProperty("owner", ClientUtil.getLoginUser());
    	
    	TaskManageModel model = view.getModel();
    	String backupHome = model.getBackupTasksHome() + "/" + prop.getProperty("display_name");
    	prop.setProperty("backup_location", backupHome);
    	
    }
    
    
    /**
     * Each colon-separated display name in ne_list is resolved to a managed object; unknown,
     * unnamed or untyped ones are dropped, and a missing swVersion becomes 1.0. Example: A:B:C
     * with B unknown gives two NeInfo entries, and since 2 differs from 3 the user is warned. The
     * survivors are encoded back into ne_list; if encoding throws, the old value stays.
     */
    protected void handleNeList(Properties prop) {
    	
    	String key = "ne_list";
    	String value = prop.getProperty(key);
    	String[] nes = value.split(":");
    	List nesList = new ArrayList();
    	if(nes.length <= 0) 
    		return;
    	
    	for(int i = 0; i < nes.length; i++) {
    		String ne = nes[i];
    		ULManagedObject mo = getMO(ne);
    		if(mo == null)
    			continue;
    		String neName = mo.getName();
    		if(neName == null || neName.length() == 0) 
    			continue;
    		
    		String version = mo.getProperty("swVersion");
    		if(version == null || version.length() == 0)
    			version = "1.0";
    		String type = mo.getType();
    		if(type == null || type.length() == 0)
    			continue;
    		
    		NeInfo neInfo = new NeInfo(neName, type, version);
    		
    		nesList.add(neInfo);
    	}
    	
    	if(nesList.size() != nes.length) {
    		JOptionPane.showMessageDialog(view, UIRes.getString("Planed_NE_Not_Exist"));
    	}
    	NeInfo nesInfo[] = new NeInfo[nesList.size()];
    	nesInfo = (NeInfo[]) nesList.toArray(nesInfo);
    	
    	try {
			BackupNeListCoder coder = new BackupNeListCoder();
			String neList = coder.encode(nesInfo);
			prop.setProperty(key, neList);	
			
		} catch (Exception ex) {

		}

    }


	/**
	 * Queries the topology API for objects whose displayName matches and loads the first name
	 * returned; no match, a remote failure or any other exception yields null.
	 */
	protected ULManagedObject getMO(String neDisplayName) {
		UWrapperOfTopoAPI api = (UWrapperOfTopoAPI)RMIUtil.lookupAPI("UTopoAPI");
		try {
			Properties prop = new Properties();
			prop.setProperty("displayName", neDisplayName);
			Vector vect = api.getObjectNamesWithProps(prop);
			if(vect == null || vect.size() == 0)
				return null;
			String name = (String) vect.get(0);
			return api.getByName(name);
		} catch (RemoteException e1) {
			e1.printStackTrace();
			Logger.writeDebugLog(e1);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
}
