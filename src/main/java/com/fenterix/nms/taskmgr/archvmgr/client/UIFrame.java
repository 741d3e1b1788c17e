/*
 * Shows one Swing window listing archiving tasks from ServiceFacade and lets the user suspend,
 * resume, view or modify the selected task. The constructor reads the login user's view and
 * operation permissions into static flags, creates the four action buttons disabled, registers a
 * remote task observer, and then builds the panels lazily. Building the table loads it through
 * refreshTaskView, which turns each task into a ten-cell row with getRow and ends with
 * updateOperState. Mouse releases on the table recompute the buttons. Suspend and resume run a
 * SwingWorker behind a wait dialog and act on a task and then its "_capacity" companion.
 */
package com.fenterix.nms.taskmgr.archvmgr.client;

import com.jgoodies.swing.application.ResourceManager;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;
import com.fenterix.nms.taskmgr.archvmgr.client.adapter.ClientFactory;
import com.fenterix.nms.taskmgr.archvmgr.client.ui.ArchvUIRes;
import com.fenterix.nms.taskmgr.archvmgr.client.ui.TaskDialog;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Only one frame exists at a time: the constructor is private and getUniqueInstance creates the
 * frame on demand. shutdown disposes it and clears instance, so the next call builds a fresh one.
 */
public class UIFrame extends JFrame {
	private static UIFrame instance = null;
    /**
     * Localized column headers, read once when the class loads. They also serve as the keys by
     * which updateOperState and getSelectedName find columns, so both follow any change of header
     * text in the bundle.
     */
    private static final String COL_NAME = ArchvResBundle.getString("table.col.name");
    private static final String COL_DATATYPE = ArchvResBundle.getString("table.col.datatype");
    private static final String COL_DURATION = ArchvResBundle.getString("table.col.duration");
    private static final String COL_CYCLE = ArchvResBundle.getString("table.col.cycle");
    private static final String COL_MOMENT = ArchvResBundle.getString("table.col.moment");
    private static final String COL_FILE_FORMAT = ArchvResBundle.getString("table.col.file.format");
    private static final String COL_CREATE_USER = ArchvResBundle.getString("table.col.create.user");
    private static final String COL_CREATE_TIME = ArchvResBundle.getString("table.col.create.time");
    private static final String COL_STATUS = ArchvResBundle.getString("table.col.status");
    private static final String COL_RESULT = ArchvResBundle.getString("table.col.result");
    /**
     * Holds the same ten headers in the same order as getAllColumnNames; getSelectedName uses only
     * its length and its first entry.
     */
    private final String[] TABLE_COLUMS =
        new String[] {
            COL_NAME, COL_DATATYPE, COL_DURATION, COL_CYCLE,
            COL_MOMENT, COL_FILE_FORMAT, COL_CREATE_USER, COL_CREATE_TIME, COL_STATUS, COL_RESULT };
    /**
     * Static and overwritten by each construction, so they reflect the user who was logged in when
     * the current frame was built; if both are false the task list is never loaded.
     */
    private static boolean hasViewPermission = false;
    private static boolean hasOperPermission = false;

    private JPanel jContentPane = null;
    private JPanel jTabPane = null;
    private UBaseTable taskListTable = null;
    private JPanel ctrlPane = null;
    private JButton suspendButton = null;
    private JButton resumeButton = null;
    private JButton viewButton = null;
    private JButton modifyButton = null;
    private JButton closeButton = null;

    /**
     * Synchronized so two callers cannot both see null and build two frames. The first call
     * contacts the server for permissions, the observer and the task list, so it can block.
     */
    public synchronized static UIFrame getUniqueInstance() {
        if (instance == null) {
            instance = new UIFrame();
        }
        return instance;
    }

    private UIFrame() {
        super(ArchvResBundle.getString("title.uiframe"));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                shutdown();
            }
        });

        // Permissions are read before any GUI is built because getTaskListTable uses them to
        // decide whether to load tasks at all.
        String username = ClientFactory.getInstance().getLoginUserName();
        hasViewPermission = ClientFactory.checkPermission(username, "ArchvView");
        hasOperPermission = ClientFactory.checkPermission(username, "ArchvOperation");

        // The getters create the four action buttons here, before initGUI. This way they exist
        // when the first refreshTaskView calls updateOperState, and initGUI then places these same
        // instances.
        initButtonState();
        initObserver();
        initGUI();
        setIconImage(UIFrame.getImage("arching16.gif"));

        // This works only after initGUI has put closeButton into the content pane; Enter then
        // triggers Close, which runs shutdown.
        JRootPane rootpane = SwingUtilities.getRootPane(closeButton);
        if (null != rootpane)
            rootpane.setDefaultButton(closeButton);
    }

    /**
     * Loads an icon from the client res folder on the classpath and returns null when
     * ResourceManager finds nothing; callers pass the result straight to setIconImage.
     */
    public static Image getImage(String imageFile) {
        ImageIcon icon = ResourceManager.readImageIcon("com/fenterix/nms/taskmgr/archvmgr/client/res/"+imageFile);
        if (icon != null) {
        	return icon.getImage();
        }
        return null;
    }

    private UTaskObserver observer = null;
    /**
     * A RemoteException from creating or registering the observer is only printed, and the frame
     * opens anyway. observer stays null only when creation itself failed.
     */
    private void initObserver() {
        try {
            observer = new ArchvTaskObserverImpl();
            ServiceFacade.getUniqueInstance().registerObserver(observer);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deregisters from the server, then unexports the local RMI object without forcing, which
     * leaves it exported while calls are still running. Any error is printed, and observer is
     * cleared regardless, so a second call does nothing.
     */
    private void closeObserver() {
        if (observer != null) {
            try {
                ServiceFacade.getUniqueInstance().deregisterObserver(observer);
                UnicastRemoteObject.unexportObject(observer, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            observer = null;
        }
    }

    /**
     * Static entry point used by window closing and by the Close button. Clearing instance after
     * exit makes the next getUniqueInstance build a new frame with fresh permissions and a new
     * observer.
     */
    public static void shutdown() {
    	if (instance != null) {
    		instance.exit();
    		instance = null;
    	}
    }

    /**
     * Closes the observer before hiding and disposing; unlike shutdown, it leaves the static
     * instance field as it is.
     */
    public void exit() {
    	closeObserver();
		hide();
		dispose();
    }

    private void initGUI() {
        setContentPane(getJContentPane());
    }

    /**
     * Built once: the titled task table fills the center and the button row sits at the bottom.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());

            jContentPane.add(getJTabPane(), BorderLayout.CENTER);
            jContentPane.add(getCtrlPane(), BorderLayout.SOUTH);
        }
        return jContentPane;
    }

    private JPanel getJTabPane() {
        if (jTabPane == null) {
            jTabPane = new JPanel(new BorderLayout());
            // getDisplayer supplies the table's own display component. The titled border combines
            // outer padding, an etched line and inner padding.
            jTabPane.add(getTaskListTable().getDisplayer(), BorderLayout.CENTER);
            jTabPane.setBorder(
                BorderFactory.createTitledBorder(
                    BorderFactory.createCompoundBorder(
                        BorderFactory.createEmptyBorder(2, 5, 5, 5),
                        BorderFactory.createCompoundBorder(
                            BorderFactory.createEtchedBorder(),
                            BorderFactory.createEmptyBorder(0, 3, 3, 3))),
                    ArchvResBundle.getString("title.border.task.list")));
        }
        return jTabPane;
    }

    private UBaseTable getTaskListTable() {
        if (taskListTable == null) {
            // Rows are plain Vectors produced by getRow; each Vector is both the stored target and
            // its own list of cell values.
            taskListTable = new UBaseTable() {
                private static final long serialVersionUID = -3356102948646510607L;

                public Vector getAllColumnNames() {
                    Vector v = new Vector(10);
                    v.addElement(COL_NAME);
                    v.addElement(COL_DATATYPE);
                    v.addElement(COL_DURATION);
                    v.addElement(COL_CYCLE);
                    v.addElement(COL_MOMENT);
                    v.addElement(COL_FILE_FORMAT);
                    v.addElement(COL_CREATE_USER);
                    v.addElement(COL_CREATE_TIME);
                    v.addElement(COL_STATUS);
                    v.addElement(COL_RESULT);
                    return v;
                }

                // Returns the row Vector unchanged, or null for any other object, so only Vectors
                // appended from getRow supply cell values.
                public Vector getValueByTarget(Object obj) {
                    if (!(obj instanceof Vector)) {
                        return null;
                    }
                    return (Vector) obj;
                }

                // Ten equal entries, one for each column returned by getAllColumnNames.
                public int[] getColumnWidthRatio() {
                    return new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
                }

            };
            taskListTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            taskListTable.setRowHeight(20);

            // retrieve all task list from server
            if (hasViewPermission || hasOperPermission) {
                refreshTaskView();
            } else {
                JOptionPane.showMessageDialog(
                    this.getContentPane(),
                    ArchvResBundle.getString("message.warn.taskview_noright"),
                    ArchvResBundle.getString("title.info.dialog"),
                    JOptionPane.INFORMATION_MESSAGE);
            }
            // set the button's state
            if (taskListTable.getRowCount() > 0) {
                if (hasOperPermission) {
                    updateOperState();
                } else if (hasViewPermission) {
                    updateViewState();
                }
            }
            // update the buttons on selection, open the task on double click
            taskListTable.addMouseListener(new MouseAdapter() {

                // Runs on every release, not only on a selection change, so the buttons match the
                // row selected now. Operation rights take precedence over view rights.
                public void mouseReleased(MouseEvent e) {
                    if (hasOperPermission) {
                        updateOperState();
                    } else if (hasViewPermission) {
                        updateViewState();
                    }

                    // A double click opens the view dialog for the selected row, whatever the
                    // user's permissions.
                    if (e.getClickCount() == 2) {
                        viewTask();
                    }
                }

            });
        }
        return taskListTable;
    }

    /**
     * Builds the ten cells in header order. Data type and file format are stored as bundle keys
     * and shown translated. Performance tasks stop after name and data type and get eight "---"
     * cells, so they still fill all ten columns.
     */
    private Vector getRow(UTask task) {
        String statustext;
        String result;
        Vector row = new Vector();
        Properties prop = task.getTaskParameters();
        row.add(prop.getProperty("archiving.task.name"));
        row.add(ArchvResBundle.getString(prop.getProperty("archiving.data.type")));
        
        //if this task is a performance task, the remaining columns are shown as "---"
        if (task != null && task.getTaskParameters().getProperty("archiving.data.type") != null
                && task.getTaskParameters().getProperty("archiving.data.type").equalsIgnoreCase("data.type.performance")) {
            try {
                for (int i = 0; i < 8; i++) {
                    row.add("---");
                }
                return row;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            row.add(prop.getProperty("archiving.data.duration"));
        }

        // Reached only for non-performance tasks, after the duration cell has been added.
        UFixedTime fixedtime = task.getFixedTime();
        int type = fixedtime.getType();
        // Type 2 shows the day number, type 3 a weekday label from getLabel4Day, and type 4 the
        // time only. Any other type shows "---" in both the cycle and the moment cell.
        switch (type) {
            case 2 :
                row.add(ArchvUIRes.ARCHV_CYCLE_MONTH);
                // The numbers are joined without padding, so day 5, hour 3, minute 0, second 0
                // gives "5/3:0:0".
                row.add(
                    fixedtime.getWhichDay()
                        + "/"
                        + fixedtime.getWhichHour()
                        + ":"
                        + fixedtime.getWhichMinute()
                        + ":"
                        + fixedtime.getWhichSecond());
                break;
            case 3 :
                row.add(ArchvUIRes.ARCHV_CYCLE_WEEK);
                // Same layout as the monthly cell, but the day number first goes through
                // getLabel4Day.
                row.add(
                    ArchvUIRes.getLabel4Day(fixedtime.getWhichDay())
                        + "/"
                        + fixedtime.getWhichHour()
                        + ":"
                        + fixedtime.getWhichMinute()
                        + ":"
                        + fixedtime.getWhichSecond());
                break;
            case 4 :
                row.add(ArchvUIRes.ARCHV_CYCLE_DAY);
                row.add(
                    (fixedtime.getWhichHour()
                        + ":"
                        + fixedtime.getWhichMinute()
                        + ":"
                        + fixedtime.getWhichSecond()));
                break;
            default :
                row.add("---");
                row.add("---");
                break;
        }

        row.add(ArchvResBundle.getString(prop.getProperty("archiving.file.format")));
        row.add(prop.getProperty("archiving.data.owner"));
        row.add(prop.getProperty("archiving.data.create.time"));

        // Codes 0, 2, 3 and 9 map to their own labels. Any other code is shown with the init
        // label, which updateOperState then treats like init.
        int status = task.getStatus();
        switch (status) {
            case 0 :
                statustext = ArchvUIRes.TASK_STATUS_INIT;
                break;
            case 2 :
                statustext = ArchvUIRes.TASK_STATUS_RUNNING;
                break;
            case 3 :
                statustext = ArchvUIRes.TASK_STATUS_PENDING;
                break;
            case 9 :
                statustext = ArchvUIRes.TASK_STATUS_CANCEL;
                break;
            default :
                statustext = ArchvUIRes.TASK_STATUS_INIT;
                break;
        }
        row.add(statustext);

        // 1 and 2 map to success and failed; 0 and every other code show as unknown.
        int lastResult = task.getLastExcutedResult();
        switch (lastResult) {
            case 0 :
                result = ArchvUIRes.TASK_RESULT_UNKNOWN;
                break;
            case 1 :
                result = ArchvUIRes.TASK_RESULT_SUCCESS;
                break;
            case 2 :
                result = ArchvUIRes.TASK_RESULT_FAILED;
                break;
            default :
                result = ArchvUIRes.TASK_RESULT_UNKNOWN;
                break;
        }
        row.add(result);

        return row;
    }

    private JPanel getCtrlPane() {
        if (ctrlPane == null) {
            // Right-aligned row in the order suspend, resume, modify, view, close.
            ctrlPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

            ctrlPane.add(getSuspendButton());
            ctrlPane.add(getResumeButton());
            ctrlPane.add(Box.createGlue());
            ctrlPane.add(getModifyButton());
            ctrlPane.add(getViewButton());
            ctrlPane.add(getCloseButton());
        }
        return ctrlPane;
    }

    /**
     * Called before the panes exist, so these getters create the buttons here.
     */
    private void initButtonState() {
        getSuspendButton().setEnabled(false);
        getResumeButton().setEnabled(false);
        getViewButton().setEnabled(false);
        getModifyButton().setEnabled(false);
    }

    /**
     * Turns all four action buttons on or off together. updateOperState starts from all on and
     * then switches single buttons off.
     */
    private void enableOperState(boolean b) {
        getModifyButton().setEnabled(b);
        getViewButton().setEnabled(b);
        getSuspendButton().setEnabled(b);
        getResumeButton().setEnabled(b);
    }
    private void disableResume() {
        getResumeButton().setEnabled(false);
    }
    private void disableModify() {
        getModifyButton().setEnabled(false);
    }
    private void disableSuspend() {
        getSuspendButton().setEnabled(false);
    }

    /**
     * Only the selected row matters. Starting with all four enabled, three checks can only switch
     * buttons off: the status label, a performance data type, and the server's action privilege
     * for the task. For example, a selected task with the cancel status loses suspend but keeps
     * resume, modify and view. If the privilege check also fails, only view is left.
     */
    private void updateOperState() {
        if (taskListTable.getSelectedRowCount() > 0) {
            enableOperState(true);
            
            int row = taskListTable.getSelectedRow();
            // Looks the column up by its header, so the status is found even after the user drags
            // columns into another order.
            int col = taskListTable.getColumnModel().getColumnIndex(COL_STATUS);
            String taskStatus = (String) taskListTable.getValueAt(row, col);
            if (ArchvUIRes.TASK_STATUS_CANCEL.equals(taskStatus)) {
                disableSuspend();
            } else if (ArchvUIRes.TASK_STATUS_INIT.equals(taskStatus) || ArchvUIRes.TASK_STATUS_PENDING.equals(taskStatus)) {
                disableResume();
            } else if (ArchvUIRes.TASK_STATUS_RUNNING.equals(taskStatus)) {
                disableSuspend();
                disableResume();
            } else if (ArchvUIRes.TASK_STATUS_FAILED.equals(taskStatus) 
                    || ArchvUIRes.TASK_STATUS_UNKNOWN.equals(taskStatus)
                    || ArchvUIRes.TASK_STATUS_FINISHED.equals(taskStatus)) {
                disableSuspend();
                disableResume();
            }
            
            //if the selected task is a performance task, the suspend and resume buttons
            //are disabled.
            
            String archvTaskName = this.getSelectedName(row);
            // Server task names are the table name with the "archving.task." prefix spelled as
            // here. viewTask, modifyTask, deleteTask, resumeTask and suspendTask build the same
            // key.
            String uTaskName = "archving.task." + archvTaskName;
            // Each call makes a further server lookup, and a null task skips the performance
            // check. Performance rows show "---" as their status, so this check, not the status
            // check, turns their suspend and resume off.
            UTask uTask = ServiceFacade.getUniqueInstance().getTask(uTaskName);
            if(uTask != null && uTask.getTaskParameters().getProperty("archiving.data.type") != null
                    && uTask.getTaskParameters().getProperty("archiving.data.type").equalsIgnoreCase("data.type.performance"))
            {
                System.out.println("Peformance data type was selected ...");
                
                disableSuspend();
                disableResume();
            }
            
            // Without the action privilege, only view stays usable.
            if (!ServiceFacade.getUniqueInstance().hasActionPrivilege(uTaskName)){
                disableSuspend();
                disableResume();
                disableModify();
            }
        } 
        else {
            // With no row selected, all four buttons go off, including view.
            enableOperState(false);
        }
    }

    /**
     * For view-only users, selecting a row enables view. This method only ever enables the button,
     * so releasing with no selection leaves it as it was.
     */
    private void updateViewState() {
        if (taskListTable.getSelectedRowCount() > 0) {
            getViewButton().setEnabled(true);
        }
    }

    private JButton getResumeButton() {
        if (resumeButton == null) {
            resumeButton = new JButton();
            resumeButton.setText(ArchvResBundle.getString("button.text.resume_task"));
            // Fixed 80 by 24 size with no margin; the other buttons share the same size.
            resumeButton.setPreferredSize(new Dimension(80, 24));
            resumeButton.setMargin(new Insets(0, 0, 0, 0));
            resumeButton.addActionListener(getResumeTaskListener());
            resumeButton.setMnemonic('R');
        }
        return resumeButton;
    }
    
    private ActionListener resumeTaskListener = null;
    /**
     * Each click creates a new SwingWorker and a StdWorkerDialog that receives the worker as its
     * job.
     */
    private ActionListener getResumeTaskListener() {
        if (resumeTaskListener == null) {  
            return new ActionListener() {
                public void actionPerformed(ActionEvent e)  {
                	SwingWorker job = new SwingWorker() {
                		public Object construct() {
                			// The wait dialog is read from the worker's user object so that
                			// finished can close it. The field belongs to the anonymous worker, so
                			// each click has its own.
                			if (waitDialog == null) {
                				waitDialog = (StdWorkerDialog)getUserObject();
                			}
                			return resumeTask();
                		}
                		
                		public void finished() {
                			super.finished();
                			waitDialog.close();
                			// The Boolean from resumeTask picks the message. Only on success is
                			// the table reloaded, and the reload also recomputes the buttons.
                			if ((Boolean)getValue()) {
                				JOptionPane.showMessageDialog(
                						getContentPane(), 
                						ArchvResBundle.getString("message.resume.task.success"),
                						ArchvResBundle.getString("title.info.dialog"),
                						JOptionPane.INFORMATION_MESSAGE);
                				refreshTaskView();
                			} else {
                				JOptionPane.showMessageDialog(
                						getContentPane(), 
                						ArchvResBundle.getString("message.task.is_null_or_running"),
                						ArchvResBundle.getString("title.info.dialog"),
                						JOptionPane.INFORMATION_MESSAGE);
                			}
                		}
                		
                		private StdWorkerDialog waitDialog = null;
                	};
                	
                	// This listener never starts the worker itself; it only passes the worker to
                	// the dialog along with the wait title and message.
                	new StdWorkerDialog(UIFrame.getUniqueInstance(), job,
							ArchvResBundle.getString("title_waiting"),
							ArchvResBundle.getString("resume_task_wait"),
							true, true, 0);
                }
            };
        }
        return resumeTaskListener;
    }
    
    /**
     * Resumes the main task first, then its "_capacity" companion. Returns true when both
     * succeed, or when the main task succeeds and has no companion (as the built-in tasks).
     */
    private boolean resumeTask() {
   		int row = taskListTable.getSelectedRow();
		String archvTaskName = getSelectedName(row);

		String uTaskName = "archving.task." + archvTaskName; 
		String uCapacityTaskName = uTaskName+ "_capacity";
		
		boolean isOK = ServiceFacade.getUniqueInstance().resumeTask(uTaskName);
		// The companion is looked up even when the main resume failed, and the result then ignores
		// it. When the main task resumes but the companion does not, the result is false, although
		// the main task has already been resumed.
		UTask capacityTask = ServiceFacade.getUniqueInstance().getTask(uCapacityTaskName);
		
		if(isOK) {
			if (capacityTask != null) {
				isOK = ServiceFacade.getUniqueInstance().resumeTask(uCapacityTaskName);
				return isOK;
			}else
				return true;
		} else {
			return false;
		}      		
    }
    
    
    private JButton getSuspendButton() {
        if (suspendButton == null) {
            suspendButton = new JButton();
            suspendButton.setText(ArchvResBundle.getString("button.text.suspend_task"));
            suspendButton.setMargin(new Insets(0, 0, 0, 0));
            suspendButton.setPreferredSize(new Dimension(80, 24));
            suspendButton.addActionListener(getSuspendTaskListener());
            suspendButton.setMnemonic('S');
        }
        return suspendButton;
    }
    
    private ActionListener suspendTaskListener = null;
    /**
     * Same worker and wait dialog pattern as resume, using the suspend texts. Here the listener is
     * stored in suspendTaskListener and reused on later calls.
     */
    private ActionListener getSuspendTaskListener() {
    	if (suspendTaskListener == null) {
    		suspendTaskListener = new ActionListener() {
    			public void actionPerformed(ActionEvent e)	{
    				SwingWorker job = new SwingWorker() {
    					public Object construct() {
                			if (waitDialog == null) {
                				waitDialog = (StdWorkerDialog)getUserObject();
                			}                			                    				
    						return suspendTask();
    					}

    					public void finished() {
    						super.finished();
    						waitDialog.close();
    						if ((Boolean)getValue()) {
    							JOptionPane.showMessageDialog(
    									getContentPane(), 
    									ArchvResBundle.getString("message.suspend.task.success"),
				    					ArchvResBundle.getString("title.info.dialog"), 
				    					JOptionPane.INFORMATION_MESSAGE);
    							refreshTaskView();
    						} else {
    							JOptionPane.showMessageDialog(
    									getContentPane(), 
    									ArchvResBundle.getString("message.task.is_null_or_running"),
    	        						ArchvResBundle.getString("title.info.dialog"), 
    	        						JOptionPane.INFORMATION_MESSAGE);
    						}
    					}
    					
                		private StdWorkerDialog waitDialog = null;
    				};
    				

    				new StdWorkerDialog(UIFrame.getUniqueInstance(), job,
						ArchvResBundle.getString("title_waiting"),
						ArchvResBundle.getString("suspend_task_wait"),
						true, true, 0);
    			}
    		};
    		
    	}
    	return suspendTaskListener;        	
    }
    
    /**
     * Same order and result rule as resumeTask: main task first, then the "_capacity" companion,
     * and true when both, or a main task without companion, are suspended.
     */
    private boolean suspendTask(){
   		int row = taskListTable.getSelectedRow();
		String archvTaskName = getSelectedName(row);
		String uTaskName = "archving.task." + archvTaskName; 
		String uCapacityTaskName = uTaskName+ "_capacity";
		
		boolean isOK = ServiceFacade.getUniqueInstance().suspendTask(uTaskName);
		// Example: if the main task is suspended but the companion refuses, the result is false.
		// finished then shows the null-or-running message, although the main task is already
		// suspended.
		UTask capacityTask = ServiceFacade.getUniqueInstance().getTask(uCapacityTaskName);
		
		if(isOK) {
			if (capacityTask != null) {
				isOK = ServiceFacade.getUniqueInstance().suspendTask(uCapacityTaskName);
				return isOK;
			}else
				return true;
		} else {
			return false;
		}       	
    }

    /**
     * The constructor also makes this button the root pane's default button.
     */
    private JButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new JButton();
            closeButton.setText(ArchvResBundle.getString("button.text.close"));
            closeButton.setPreferredSize(new Dimension(80, 24));
            closeButton.addActionListener(getExitListener());
            closeButton.setMnemonic('C');
        }
        return closeButton;
    }

    private ActionListener exitListener = null;
    /**
     * Runs the static shutdown, which disposes whichever frame is current.
     */
    private ActionListener getExitListener() {
        if (exitListener == null) {
            exitListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	shutdown();
                }
            };
        }
        return exitListener;
    }

    private ActionListener addTaskListener;
    private ActionListener getAddTaskListener() {
        if (addTaskListener == null) {
            addTaskListener = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    addTask();
                }
            };
        }
        return addTaskListener;
    }

    private ActionListener delTaskListener;
    private ActionListener getDelTaskListener() {
        if (delTaskListener == null) {
            delTaskListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    deleteTask();
                }
            };
        }
        return delTaskListener;
    }

    private JButton getViewButton() {
        if (viewButton == null) {
            viewButton = new JButton();
            viewButton.setText(ArchvResBundle.getString("button.text.view_task"));
            viewButton.setPreferredSize(new Dimension(80, 24));
            viewButton.addActionListener(getViewTaskListener());
            viewButton.setMnemonic('V');
        }
        return viewButton;
    }
    
    private ActionListener viewTaskListener;
    private ActionListener getViewTaskListener() {
        if (viewTaskListener == null) {
            viewTaskListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    viewTask();
                }
            };
        }
        return viewTaskListener;
    }

    /**
     * Fetches the task fresh from the server by its prefixed name and opens it in a TaskDialog
     * built with 2 as its second argument. If the server has no such task, the dialog receives
     * null.
     */
    private void viewTask() {
        int row = taskListTable.getSelectedRow();
        String archvTaskName = this.getSelectedName(row);
        String uTaskName = "archving.task." + archvTaskName;
        UTask task = null;
        task = ServiceFacade.getUniqueInstance().getTask(uTaskName);

        TaskDialog viewDialog = new TaskDialog(this, 2, task);
        viewDialog.setIconImage(UIFrame.getImage("arching16.gif"));
        viewDialog.pack();
        viewDialog.setResizable(false);
        viewDialog.setLocationRelativeTo(null);
        viewDialog.show();
    }

    private JButton getModifyButton() {
        if (modifyButton == null) {
            modifyButton = new JButton();
            modifyButton.setText(ArchvResBundle.getString("button.text.modify_task"));
            modifyButton.setPreferredSize(new Dimension(80, 24));
            modifyButton.addActionListener(getModifyTaskListener());
            modifyButton.setMnemonic('M');
        }
        return modifyButton;
    }
 
    private ActionListener modifyTaskListener;
    private ActionListener getModifyTaskListener() {
        if (modifyTaskListener == null) {
            modifyTaskListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    modifyTask();
                }
            };
        }
        return modifyTaskListener;
    }
    /**
     * Same lookup as viewTask, but the TaskDialog gets 3. The success message appears only when
     * getCmd returns 1 after show; this method does not refresh the table.
     */
    private void modifyTask() {
        int row = taskListTable.getSelectedRow();
        String archvTaskName = this.getSelectedName(row);
        String uTaskName = "archving.task." + archvTaskName;
        UTask task = null;
        task = ServiceFacade.getUniqueInstance().getTask(uTaskName);
        // modify the task
        TaskDialog modifyDialog = new TaskDialog(this, 3, task);
        modifyDialog.pack();
        modifyDialog.setResizable(false);
        modifyDialog.setLocationRelativeTo(null);
        modifyDialog.setIconImage(UIFrame.getImage("arching16.gif"));
        
        modifyDialog.show();
        if (modifyDialog.getCmd() == 1) {
           JOptionPane.showMessageDialog(
                    this.getContentPane(),
                    ArchvResBundle.getString("message.modify.task.success"),
                    ArchvResBundle.getString("title.info.dialog"),
                    JOptionPane.INFORMATION_MESSAGE);
        	System.out.println("it's ok to modify task");
        }       
    }

    /**
     * Refuses with an error when ArchvUIRes reports no enabled data types, whether the list is
     * null or empty. Otherwise it opens a TaskDialog with 1 and no task.
     */
    private void addTask() {
        boolean canAddNewTask = true;
        java.util.Vector typeList = ArchvUIRes.getEnabledDataTypeList();
        if (typeList == null || typeList.size() == 0) {
            canAddNewTask = false;
        }

        if (!canAddNewTask) {
            JOptionPane.showMessageDialog(
                    this.getContentPane(),
                    ArchvResBundle.getString("message.can't_add_new_task"),
                    ArchvResBundle.getString("title.warn.dialog"),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        TaskDialog dialog = new TaskDialog(this, 1, null);
        dialog.pack();
        dialog.setResizable(false);
        dialog.setLocationRelativeTo(null);
        dialog.setIconImage(UIFrame.getImage("arching16.gif"));

        dialog.show();

        if (dialog.getCmd() == 1) {
        	System.out.println("it's ok to add task"); 
        }       
    }

//	modify task
	private void modifyTask2Table(UTask task) {
		// Replaces the row whose first cell matches the task's name, ignoring case, with a new row
		// built by getRow.
		String taskname =
			task.getTaskParameters().getProperty(
				"archiving.task.name");
			int row = getRowIndex(taskname);
		Vector v = (Vector) taskListTable.getTargetByRow(row);
		taskListTable.updateRow(v, getRow(task));
	}

    private void deleteTask() {
        // 0 is JOptionPane.YES_OPTION, so answering No or closing the dialog aborts the delete.
        int result = JOptionPane.showConfirmDialog(
                this,
                ArchvResBundle.getString("message.confirm.delete_task"),
                ArchvResBundle.getString("title.confirm.delete_task"),
                JOptionPane.YES_NO_OPTION);

        // go on only if the user confirmed
        if ( result != 0 ) {
            return;
        }

        int row = taskListTable.getSelectedRow();
        String archvTaskName = this.getSelectedName(row);        
        String uTaskName = "archving.task." + archvTaskName; 
        // As in resume and suspend, a missing "_capacity" companion still counts as success here.
        // The companion is looked up after the main task has been deleted.
        String uCapacityTaskName = uTaskName+ "_capacity";
        
        // Outcomes: if the main delete fails, the null-or-running message shows. If the main task
        // is deleted and there is no companion, or both deletes succeed, the success message
        // shows. If the companion delete fails, the null-or-running message shows even though the
        // main task is gone. A RemoteException from any call shows the delete-fail message.
        try {
            boolean isOK = ServiceFacade.getUniqueInstance().deleteTask(uTaskName);
            UTask capacityTask = ServiceFacade.getUniqueInstance().getTask(uCapacityTaskName);
            if(isOK) {
            	if (capacityTask != null) {
            		isOK = ServiceFacade.getUniqueInstance().deleteTask(uCapacityTaskName);
            		if (isOK) {
            			JOptionPane.showMessageDialog(
            					this.getContentPane(), 
            					ArchvResBundle.getString("message.delete.task.success"),
            					ArchvResBundle.getString("title.info.dialog"), 
            					JOptionPane.INFORMATION_MESSAGE);            			
            		} else {
            			 JOptionPane.showMessageDialog(
            					this.getContentPane(),
                                ArchvResBundle.getString("message.task.is_null_or_running"),
                                ArchvResBundle.getString("title.info.dialog"),
                                JOptionPane.INFORMATION_MESSAGE);
            		}
				}else {
					JOptionPane
							.showMessageDialog(
									this.getContentPane(),
									ArchvResBundle
											.getString("message.delete.task.success"),
									ArchvResBundle
											.getString("title.info.dialog"),
									JOptionPane.INFORMATION_MESSAGE);
				}
            } else {
                JOptionPane.showMessageDialog(
                        this.getContentPane(),
                        ArchvResBundle.getString("message.task.is_null_or_running"),
                        ArchvResBundle.getString("title.info.dialog"),
                        JOptionPane.INFORMATION_MESSAGE);
            }
        } catch(RemoteException e) {
        	e.printStackTrace();
			JOptionPane.showMessageDialog(
					this.getContentPane(),
					ArchvResBundle.getString("message.delete.task.fail"),
					ArchvResBundle.getString("title.info.dialog"),
					JOptionPane.INFORMATION_MESSAGE); 
        }    
    }

    /**
     * Finds the view column whose header equals the name header and returns that cell of the given
     * row as text. Searching by header keeps this working after the user reorders columns.
     */
    private String getSelectedName(int row) {
        int col = 0;
		for (col = 0; col < TABLE_COLUMS.length; col++) {
			String columnName = taskListTable.getColumnName(col);
			if (TABLE_COLUMS[0].equals(columnName)) {
				break;
			}
		}
        
        return (taskListTable.getValueAt(row, col)).toString();
    }

    /**
     * Compares against element 0 of each stored row Vector, which getRow fills with the task name,
     * so column order does not matter. Returns -1 when nothing matches.
     */
    private int getRowIndex(String taskName) {
		int rowCount = taskListTable.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			String name = ((Vector) taskListTable.getTargetByRow(i)).elementAt(0).toString();
			if (name.equalsIgnoreCase(taskName)) {
				return i;
			}
		}
			return -1;
	}

	/**
	 * updateTaskStatus, removeTaskUpdate and addTaskUpdate all ignore the task passed in and
	 * reload the whole list.
	 */
	public void updateTaskStatus(UTask task) {
		refreshTaskView();
	}
	public void removeTaskUpdate(UTask task) {
		refreshTaskView();
	}
	/**
	 * Replaces the table contents with the server's current list. On a RemoteException it returns
	 * before touching the table, so the old rows and button states stay.
	 */
	private void refreshTaskView() {
        Vector taskVector = null;
        try {
            taskVector = ServiceFacade.getUniqueInstance().getAllTaskList();
        } catch(RemoteException e ) {
        	e.printStackTrace();
        	return;
        }
        
        // Rows are removed one at a time from the top, by their stored Vector, until none are
        // left.
        if ( taskListTable.getRowCount() > 0 ) {
            while ( taskListTable.getRowCount() > 0) {
                taskListTable.deleteRow(taskListTable.getTargetByRow(0));
            }
        }

        // A null list and null entries are skipped. Tasks whose archiving.task.mode is "capacity"
        // are never shown, so resume, suspend and delete reach them only through the "_capacity"
        // name lookup.
        for ( int i = 0; taskVector != null && i < taskVector.size(); i++ ) {
            UTask task = (UTask)taskVector.get(i);
            if ( task != null ) {                
            	Properties prop = task.getTaskParameters();
                String archiveMode = prop.getProperty("archiving.task.mode");
                // capacity tasks are not listed
                if (!"capacity".equals(archiveMode))
                	taskListTable.appendRow(getRow(task));
            }
        }

        // Runs whatever the user's permissions; with no row selected, it disables all four action
        // buttons.
        updateOperState();
	}
	
	public void addTaskUpdate(UTask task) {
		refreshTaskView();
	}
}
