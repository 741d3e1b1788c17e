/*
 * Shows the snapshot monitors held by RTServerAgent in a sortable table inside an internal frame,
 * with a toolbar to create, modify, play back, refresh, stop and delete them, and two detail panes
 * for the selected row. Toolbar buttons go through actionPerformed to one method per command, and
 * creation and modification go through PMCustomTaskDialog, which calls back addTask or updateTask.
 * Selection changes drive updateTable, which fills the detail panes and enables buttons from the
 * selected snapshot's state. A background updateThread polls the server, sleeping five seconds
 * between passes, and updates row state on the event thread until dispose stops it.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Acts as its own listener for toolbar actions, dialog callbacks and table selection changes.
 */
public class SnapshotListFrame
    extends JInternalFrame
    implements ActionListener, CustomTaskListener, ListSelectionListener {

  //Total RunningState: schedule,run,stopped
  private RTSnapshotMainFrame parent = null;
  /**
   * Created by initUI and null until then, so the constructor must call initUI before it touches
   * the table.
   */
  private UBaseTable table = null;

  /**
   * Detail pane for the selected snapshot; updateTable passes it the monitor, or null when nothing
   * is selected.
   */
  private CommonMeasurementPane measurementPane = new CommonMeasurementPane();
  /**
   * Second detail pane, fed by updateTable in the same way as the measurement pane.
   */
  private CommonInstancePane instancePane = new CommonInstancePane();
  /**
   * One shared listener gives every toolbar button its hover border.
   */
  private ToolbarMouseListener fMouseListner = new ToolbarMouseListener();

  /**
   * Fixed toolbar button size in pixels, applied as minimum, maximum and preferred size by
   * setButtonAttribute.
   */
  private final int BUTTON_SIZE_HEIGHT = 29;
  private final int BUTTON_SIZE_WIDTH = 30;

  /**
   * The buttons are kept as fields so updateTable can enable and disable them as the selection
   * changes.
   */
  private JButton newButton;
  private JButton modifyButton;
  private JButton openButton;
  private JButton refreshButton;
  private JButton stopButton;
  private JButton deleteButton;

  // polls the server for snapshot state changes
  private updateThread update = null;

  /**
   * Ignores intermediate events while a selection drag is still in progress, so the panes and
   * buttons are updated once for each final selection.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (e.getValueIsAdjusting()) {
      return;
    }
    updateTable();
  }

  /**
   * Constructor, initialization for this class
   */
  public SnapshotListFrame(RTSnapshotMainFrame frame, String title) {
    // The frame is resizable and maximizable but cannot be closed through its own frame controls.
    super(title, true, false, true);
    parent = frame;
    // The owning main frame is maximized when this list opens.
    parent.setExtendedState(JFrame.MAXIMIZED_BOTH);

    //layout
    initUI();

    table.setRowHeight(20);
    table.getSelectionModel().addListSelectionListener(this);

    //buttons
    openButton.setEnabled(false);
    modifyButton.setEnabled(false);
    deleteButton.setEnabled(false);
    stopButton.setEnabled(false);

    ( (BasicInternalFrameUI) getUI()).getNorthPane().setPreferredSize(new
        Dimension(10, 20));
    // Fills the table before the poll thread starts, so its first pass has rows to check.
    refreshSnapshot();

    // The poll thread runs until dispose sets its stop flag.
    update = new updateThread();
    update.start();
  }

  /**
   * Open the create customized task dialog
   */
  public void newSnapshot() {
    // Opens the task dialog with mode value 6; because this frame is set as its listener, a
    // created snapshot comes back through addTask.
    String title = RTResource.getString("create_new_snapshot_title");
    PMCustomTaskDialog addTaskDlg = new PMCustomTaskDialog(parent, title,
        6);
    addTaskDlg.setListener(this);
    // Being modal, show() returns only once the dialog has been closed.
    addTaskDlg.setModal(true);
    addTaskDlg.setSize(640, 600);
    addTaskDlg.initDialog();
    SwingToolBox.centralizeWindow(addTaskDlg);
    addTaskDlg.show();

  }

  /**
   * Called by the dialog when a snapshot is created: it registers the monitor with the server
   * agent first, then appends it as a new row, and it always reports success.
   */
  public boolean addTask(Object obj) {

    PMMonitor snapshot =  (PMMonitor) obj;
    RTServerAgent.getInstance().addMonitor(snapshot);
    table.appendRow(obj);
    return true;
  }

  /**
   * Called by the dialog after a change: it sends the changed monitor to the server, re-renders
   * its row in place, then refreshes the detail panes and buttons for the current selection.
   */
  public boolean updateTask(String oldTaskName, Object obj) {
    PMMonitor snapshot = (PMMonitor) obj;
    RTServerAgent.getInstance().modifyMonitor(snapshot);
    table.updateRow(obj, obj);
    updateTable();
    return true;

  }

  /**
   * When several rows are selected, only the first one drives the panes and buttons. An active
   * snapshot can only be stopped, an inactive one can be modified or deleted but not stopped, and
   * Open is enabled in either case.
   */
  private void updateTable() {
    if (table.getSelectedRowCount() == 0) {
      measurementPane.setMonitor(null);
      instancePane.setMonitor(null);
      openButton.setEnabled(false);
      modifyButton.setEnabled(false);
      deleteButton.setEnabled(false);
      stopButton.setEnabled(false);
    }
    else {
      openButton.setEnabled(true);
      int selectedRow = table.getSelectedRow();
      PMMonitor snapshot = (PMMonitor) table.getTargetByRow(selectedRow);
      measurementPane.setMonitor(snapshot);
      instancePane.setMonitor(snapshot);
      if (snapshot.isActive()) {
        deleteButton.setEnabled(false);
        modifyButton.setEnabled(false);
        stopButton.setEnabled(true);
      }
      else {
        deleteButton.setEnabled(true);
        modifyButton.setEnabled(true);
        stopButton.setEnabled(false);
      }
    }
  }

  /**
   * Open the modify customized task dialog
   */
  public void modifySnapshot() {
    // Only a single selection is edited; an empty selection does nothing and several rows bring a
    // warning.
    int[] row = table.getSelectedRows();
    if (row.length == 1) {
      PMMonitor snapshot = (PMMonitor) table.getTargetByRow(row[0]);
      if (snapshot != null) {
        // Asks the server directly rather than the row's cached active flag, which the poll thread
        // updates only every few seconds.
        if (!RTServerAgent.getInstance().isSnapshotActive(snapshot)) {
          String title = RTResource.getString("modify_snapshot_title");
          // Same dialog as for creation, but with mode value 7 and preloaded with the selected
          // monitor.
          PMCustomTaskDialog addTaskDlg = new PMCustomTaskDialog(parent, title,
              7);
          addTaskDlg.setListener(this);
          addTaskDlg.setModal(true);
          addTaskDlg.setSize(640, 600);
          addTaskDlg.initDialog();
          addTaskDlg.setMonitor(snapshot);
          SwingToolBox.centralizeWindow(addTaskDlg);
          addTaskDlg.show();
        }
        else {
          // The one-entry options array replaces the yes/no buttons, so the warning shows a single
          // OK button.
          Object [] options = { RTResource.getString("button_ok")};
          JOptionPane.showOptionDialog(null,
                                       RTResource.getString("snapshot_is_running_can_not_modify_message"),
                                       RTResource.getString("title_warning"),
                                       JOptionPane.YES_NO_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null,
                                       options,
                                       options[0]);

        }
      }
    }
    else if (row.length > 1) {
      Object [] options = { RTResource.getString("button_ok")};
      JOptionPane.showOptionDialog(null,
                                   RTResource.getString("modify_one_snapshot_monitor_at_a_time"),
                                   RTResource.getString("title_warning"),
                                   JOptionPane.YES_NO_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,
                                   options,
                                   options[0]);
    }
  }

  /**
   * Playback the corresponding open snapshot from
   * the snapshot table via new playback frame
   */
  public void playbackSnapshot() {
    // Opens a playback frame through the parent for exactly one selected snapshot and tells it to
    // show its data; no selection does nothing.
    int[] row = table.getSelectedRows();
    if (row.length == 1) {
      PMMonitor snapshot = (PMMonitor) table.getTargetByRow(row[0]);
      if (snapshot != null) {
        PlayBackFrame frame = parent.openPlayBackFrame(snapshot);
        frame.displayData();
      }
    }
    else if (row.length > 1) {
      Object [] options = { RTResource.getString("button_ok")};
      JOptionPane.showOptionDialog(null,
                                   RTResource.getString("playback_one_snapshot_monitor_at_a_time"),
                                   RTResource.getString("title_warning"),
                                   JOptionPane.YES_NO_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,
                                   options,
                                   options[0]);
    }
  }

  // result of the last stop operation, set by the worker
  Boolean stopMonitorFlag = null;
  /**
   * Stop the corresponding stop snapshot from
   * the snapshot table
   */
  public void stopSnapshot() {
    // The row indices are captured as final so the worker uses the selection as it was when the
    // user confirmed.
    final int[] row = table.getSelectedRows();
    if (row.length >= 0) {
      Object [] options = { RTResource.getString("button_yes"),  RTResource.getString("button_no")};
      int selectOption = JOptionPane.showOptionDialog(null,
                                                  RTResource.getString("stop_snapshot_warning_message"),
                                                  RTResource.getString("title_warning"),
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null,
                                                  options,
                                                  options[0]);

      // Option 0 is the Yes entry of the options array.
      if (selectOption == 0) {
        SwingWorker tca = new SwingWorker() {
          // Runs off the event thread. It takes its progress dialog from the worker's user object
          // so finished() can close it, then stops each selected snapshot that the server still
          // reports as active. The first failed stop returns FALSE at once and leaves later rows
          // untouched; inactive or null rows are skipped.
          public Object construct() {
            if (getUserObject() instanceof StdWorkerDialog) {
              displayer = (StdWorkerDialog)getUserObject();
            }
            PMMonitor snapshot;
            for (int i = 0; i < row.length; i++) {
              snapshot = (PMMonitor) table.getTargetByRow(row[i]);
              if (snapshot != null) {
                if (RTServerAgent.getInstance().isSnapshotActive(snapshot)) {

                  if (!RTServerAgent.getInstance().stopMonitor(snapshot)) {
                    return Boolean.FALSE;
                  }
                }
              }
            }
            return Boolean.TRUE;
          }

          // Stores the worker result for stopSnapshot to check, then closes the progress dialog.
          public void finished() {
            stopMonitorFlag = (Boolean) get();
            displayer.close();
          }

          private StdWorkerDialog displayer = null;
        };
        // The flag check below reads what finished() stored, so this relies on the StdWorkerDialog
        // construction not returning before the worker has finished.
        new StdWorkerDialog(parent, tca,
                            TextResource.getText("job_oper_title"),
                            TextResource.getText("job_oper_wait_msg"), true, 0);
        if (!stopMonitorFlag) {
          DialogTool.showErrorMessageDialog(null,
                                            RTResource.getString("fail_to_stop_snapshot_monitor"));
        }
        // Reloads the table from the server so the stopped rows show their new state.
        refreshSnapshot();

      }
    }
  }


  /**
   * Sync the data into the snapshot table
   */

  public void refreshSnapshot() {
    // Rebuilds the table from the server's full snapshot list: each monitor's active, end and
    // start flags are set from the server's answers, then the whole list replaces the rows. Flags
    // are only switched on here, never cleared.
    List snapshotList = RTServerAgent.getInstance().getAllSnapshot();
    table.removeAll();
    PMMonitor snapshot = null;
    for (int i = 0; i < snapshotList.size(); i++) {
      snapshot = (PMMonitor) snapshotList.get(i);
      if (RTServerAgent.getInstance().isSnapshotActive(snapshot)) {
        snapshot.setActive(true);
      }
      if (RTServerAgent.getInstance().isSnapshotEnd(snapshot)) {
        snapshot.setEnd(true);
      }
      if (RTServerAgent.getInstance().isSnapshotStart(snapshot)) {
        snapshot.setStart(true);
      }
    }
    // All rows are set at once after the flags are marked, so each row is rendered with its final
    // state.
    table.setRows(new Vector(snapshotList));
  }

  /**
   * Delete the corresponding stop snapshot from
   * the snapshot table
   */
  public void deleteSnapshot() {
    PMMonitor snapshot = null;
    int[] row = table.getSelectedRows();
    List selectedMonitorList = new ArrayList();
    boolean isAllowedDelete = true;

    if (row.length >= 0) {
      // First pass collects the selected monitors; if any one is active, a warning is shown and
      // the whole delete is abandoned, including rows collected before it.
      for (int i = 0; i < row.length; i++) {
        snapshot = (PMMonitor) table.getTargetByRow(row[i]);
        if (snapshot != null) {
          if (RTServerAgent.getInstance().isSnapshotActive(snapshot)) {
            isAllowedDelete = false;
            Object [] options = { RTResource.getString("button_ok")};
            JOptionPane.showOptionDialog(null,
                                         RTResource.getString("snapshot_is_running_can_not_delete_message"),
                                         RTResource.getString("title_warning"),
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,
                                         options,
                                         options[0]);
            break;
          }
          selectedMonitorList.add(snapshot);
        }
      }
      // Confirmation is asked only when no selected snapshot is running; an empty selection still
      // reaches this prompt, and confirming it then removes nothing.
      if (isAllowedDelete) {
        Object [] options = { RTResource.getString("button_yes"),  RTResource.getString("button_no")};
        int selectOption = JOptionPane.showOptionDialog(null,
                                                        RTResource.getString("delete_snapshot_warning_message"),
                                                        RTResource.getString("title_warning"),
                                                        JOptionPane.YES_NO_OPTION,
                                                        JOptionPane.WARNING_MESSAGE,
                                                        null,
                                                        options,
                                                        options[0]);
        if (selectOption == 0) {
          SwingWorker tca = new SwingWorker() {
            // Removes each collected monitor that the current user owns, or every one if the user
            // is a super user. For a monitor owned by someone else, a yes/no dialog asks whether
            // to go on: the first button skips that monitor and continues, and any other answer
            // ends the loop, so later monitors are not removed.
            public Object construct() {
              if (getUserObject() instanceof StdWorkerDialog) {
                displayer = (StdWorkerDialog)getUserObject();
              }
              PMMonitor snapshot = null;
              for (int j = 0; j < selectedMonitorList.size(); j++) {
                snapshot = (PMMonitor) selectedMonitorList.get(j);
                if (snapshot != null) {
                  PMAttribute attribute = PMSecurityMgr.
                      getAttribute(snapshot);
                  // snapshots not owned by the user are skipped, not removed
                  if (!attribute.isOwner(Main.USER_NAME)
                      && ! (PMSecurityMgr.isSuperUser(Main.USER_NAME))) {
                    int ret = DialogTool.showYesNoDialog(
                        null
                        , UPMTextResourceUtil.getText("job_warning")
                        , RTResource.getString("not_snapshot_owner") + " " +
                        snapshot.getName() +
                        RTResource.getString("not_snapshot_owner_and_continue")
                        );
                    if (ret != 0) { // user cancelled
                      return null;
                    }
                  }
                  else {
                    RTServerAgent.getInstance().removeMonitor(snapshot);
                  }
                }
              }

              return null;
            }

            public void finished() {
              // Only closes the progress dialog; the outcome shows through the refresh that
              // follows.
              displayer.close();
            }

            private StdWorkerDialog displayer = null;
          };
          new StdWorkerDialog(parent, tca
              , TextResource.getText("job_oper_title")
              , TextResource.getText("job_oper_wait_msg")
              , true
              , 0
              );
          // Reloads from the server so removed snapshots disappear from the table.
          refreshSnapshot();
        }
      }
    }
  }

  /**
   * Carry out the actions associated with different buttons
   */
  public void actionPerformed(ActionEvent e) {

    // Commands match the action command strings set on each button in addButtons; unknown commands
    // are ignored.
    String cmd = e.getActionCommand();
    if (cmd.equals("new_snapshot")) {
      newSnapshot();
    }
    else if (cmd.equals("modify_snapshot")) {
      modifySnapshot();
    }
    else if (cmd.equals("open_snapshot")) {
      playbackSnapshot();
    }
    else if (cmd.equals("stop_snapshot")) {
      stopSnapshot();
    }
    else if (cmd.equals("refresh")) {
      refreshSnapshot();
    }
    else if (cmd.equals("delete_snapshot")) {
      deleteSnapshot();
    }
  }

  /**
   * Sets the stop flag before interrupting, so when the interrupt cuts short the thread's sleep or
   * wait, the loop condition sees the flag and the thread ends instead of starting another pass.
   */
  public void dispose() {
    if (null != update) {
      update.stopMe();
      update.interrupt();
    }
    super.dispose();

  }

  /**
   * Puts the toolbar on top, and below it a vertical split of the snapshot table over a horizontal
   * split of the measurement and instance panes.
   */
  protected void initUI() {

    JPanel content = new JPanel(new BorderLayout());
    setContentPane(content);

    JToolBar toolBar = new JToolBar();
    addButtons(toolBar);
    content.add(toolBar, BorderLayout.NORTH);

    // Any type other than 1, here 2, makes SortTableFactory return a SnapshotSortTable.
    table = SortTableFactory.createSortTable(2);

    // double click plays back the selected snapshot
    table.addMouseListener(new MouseAdapter() {

      // Does the same as Open, but uses the first selected row and skips the single-selection
      // check; getSelectedRow returns -1 when nothing is selected, hence the guard.
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
          int row = table.getSelectedRow();
          if (row >= 0) {
            PMMonitor snapshot = (PMMonitor) table.getTargetByRow(row);
            PlayBackFrame frame = parent.openPlayBackFrame(snapshot);
            frame.displayData();
          }
        }
      }
    });

    JScrollPane snapshotPane = new JScrollPane(table);

    //sptDetail
    JSplitPane detailPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                           measurementPane, instancePane);

    detailPane.setOneTouchExpandable(true);
    // The measurement pane gets a quarter of the width at first and a quarter of any extra space
    // on resize.
    detailPane.setDividerLocation(0.25);
    detailPane.setResizeWeight(0.25);

    //sptMain
    JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, snapshotPane,
                                          detailPane);

    // The table gets the top 200 pixels and the detail panes the rest.
    splitPane.setDividerLocation(200);
    splitPane.setOneTouchExpandable(true);
    content.add(splitPane, BorderLayout.CENTER);

  }

  /**
   * Pins each toolbar button to 30 by 29 pixels with no border and no focus ring; the shared
   * ToolbarMouseListener draws a border only while the pointer is over the button.
   */
  private void setButtonAttribute(JButton button) {
    button.setMinimumSize(new Dimension(BUTTON_SIZE_WIDTH,
                                        BUTTON_SIZE_HEIGHT));
    button.setMaximumSize(new Dimension(BUTTON_SIZE_WIDTH,
                                        BUTTON_SIZE_HEIGHT));
    button.setPreferredSize(new Dimension(BUTTON_SIZE_WIDTH,
                                          BUTTON_SIZE_HEIGHT));
    button.setFocusPainted(false);
    button.setBorder(BorderFactory.createEmptyBorder());
    button.addMouseListener(fMouseListner);
    button.setRolloverEnabled(false);

  }

  /**
   * Each button's action command is the string actionPerformed dispatches on; the blank labels put
   * gaps between button groups.
   */
  private void addButtons(JToolBar toolBar) {

    newButton = new UPMButton(RTResource.getImage("images/snapshot.gif"));
    newButton.setToolTipText(RTResource.getString("new_snapshot"));
    newButton.setActionCommand("new_snapshot");
    newButton.addActionListener(this);
    setButtonAttribute(newButton);
    toolBar.add(newButton);

    modifyButton = new UPMButton(RTResource.getImage("images/modify.gif"));
    modifyButton.setToolTipText(RTResource.getString("modify_snapshot"));
    modifyButton.setActionCommand("modify_snapshot");
    modifyButton.addActionListener(this);
    setButtonAttribute(modifyButton);
    toolBar.add(modifyButton);

    toolBar.add(new JLabel(" "));

    openButton = new UPMButton(RTResource.getImage("images/open.gif"));
    openButton.setToolTipText(RTResource.getString("open_snapshot"));
    openButton.setActionCommand("open_snapshot");
    openButton.addActionListener(this);
    setButtonAttribute(openButton);
    toolBar.add(openButton);

    toolBar.add(new JLabel(" "));

    refreshButton = new UPMButton(RTResource.getImage("images/refresh.gif"));
    refreshButton.setToolTipText(RTResource.getString("refresh"));
    refreshButton.setActionCommand("refresh");
    refreshButton.addActionListener(this);
    setButtonAttribute(refreshButton);
    toolBar.add(refreshButton);

    toolBar.add(new JLabel(" "));

    stopButton = new UPMButton(RTResource.getImage("images/stop.gif"));
    stopButton.setToolTipText(RTResource.getString("stop_snapshot"));
    stopButton.setActionCommand("stop_snapshot");
    stopButton.addActionListener(this);
    setButtonAttribute(stopButton);
    toolBar.add(stopButton);

    deleteButton = new UPMButton(RTResource.getImage("images/delete.gif"));
    deleteButton.setToolTipText(RTResource.getString("delete_snapshot"));
    deleteButton.setActionCommand("delete_snapshot");
    deleteButton.addActionListener(this);
    setButtonAttribute(deleteButton);
    toolBar.add(deleteButton);

  }

  /**
   * Poll loop running off the event thread, each pass on it. Active rows are checked for having
   * ended, and inactive rows for having started.
   */
  class updateThread
      extends Thread {
    /**
     * These are thread fields rather than locals because the anonymous Runnable assigns them,
     * which Java does not allow for local variables.
     */
    int[] row;
    int i = 0;
    /**
     * Volatile so that the flag, set by stopMe on another thread, is seen by this loop.
     */
    volatile boolean stopMe = false;
    Vector snapshotVec = null;
    Object[] snapshotArray = null;
    PMMonitor snapshot = null;
    boolean isNeedUpdate;

    public void run() {
      while (!stopMe) {
        try {
          // The pass reads and changes the table and its selection on the event thread, where
          // Refresh, Stop and Delete change them, so neither sees the other's change half done.
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              isNeedUpdate = false;
              snapshotVec = table.getAllTargets();
              if (null != snapshotVec) {
                snapshotArray = snapshotVec.toArray();
              }

              if (null != snapshotArray) {
                row = table.getSelectedRows();
                // Each row can change only one way per pass: an active row becomes ended once the
                // server reports it ended, and an inactive row becomes active, with its end flag
                // cleared, once the server reports it active.
                for (i = 0; i < snapshotArray.length; i++) {
                  snapshot = (PMMonitor) snapshotArray[i];
                  if (snapshot.isActive()) {
                    if (RTServerAgent.getInstance().isSnapshotEnd(
                        snapshot)) {
                      snapshot.setActive(false);
                      snapshot.setEnd(true);
                      isNeedUpdate = true;
                    }
                  }
                  else {
                    if (RTServerAgent.getInstance().isSnapshotActive(
                        snapshot)) {
                      snapshot.setActive(true);
                      snapshot.setEnd(false);
                      isNeedUpdate = true;
                    }
                  }
                  // Once any row has changed in this pass, isNeedUpdate stays true, so this row
                  // and every later row in the pass is re-rendered and the panes and buttons are
                  // refreshed.
                  if (isNeedUpdate) {
                    table.updateRow(snapshot, snapshot);
                    updateTable();

                  }
                }
                // The selection saved before the pass is added back afterwards, but only when
                // something changed; for example, rows 1 and 3 come back as the intervals [1,1]
                // and [3,3].
                if (isNeedUpdate && row.length > 0) {
                  for (i = 0; i < row.length; i++) {
                    table.addRowSelectionInterval(row[i], row[i]);
                  }
                }
              }
            }
          });
        }
        catch (Exception ex) {
          // An interrupt from dispose ends the wait; the loop then checks stopMe.
          System.err.println(ex.getMessage());
        }
        try {
          // Five-second pause between passes; an interrupt from dispose ends it early.
          Thread.sleep(5000);
        }
        catch (InterruptedException ex) {
          System.err.println(ex.getMessage());
        }
      }
    }

    public void stopMe() {
      stopMe = true;
    }
  }

}
