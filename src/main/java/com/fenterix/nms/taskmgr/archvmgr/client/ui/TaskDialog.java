/*
 * Lets a user add, view or change one archiving task together with a companion task whose name
 * ends in "_capacity". The mode given to the constructor decides which controls can be edited,
 * which OK button appears and where each control gets its first value: fixed defaults when adding,
 * or the stored task Properties and UFixedTime otherwise. Tasks whose data type equals
 * TASK_PERFORMANCE_DATA get a smaller form with five retention durations. The OK handlers check
 * the input, build UTask objects, send them through ServiceFacade, fetch them back into the fields
 * and set cmd to 1 before hiding. Controls are created once by cached getters, and the
 * is...Modified checks compare them with theTaskProp and theCapacityTaskProp.
 */
package com.fenterix.nms.taskmgr.archvmgr.client.ui;

import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskmgr.archvmgr.client.ArchvResBundle;
import com.fenterix.nms.taskmgr.archvmgr.client.ModalLikeFrame;
import com.fenterix.nms.taskmgr.archvmgr.client.ServiceFacade;
import com.fenterix.nms.taskmgr.archvmgr.client.UIFrame;
import com.fenterix.nms.taskmgr.archvmgr.client.adapter.ClientFactory;
import com.fenterix.nms.taskmgr.archvmgr.client.ui.component.MgJTextField;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchvAPI;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchvConfigParser;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchvTask;
import com.fenterix.nms.taskmgr.common.ArchvServiceProxyAPI;
import com.fenterix.nms.taskmgr.common.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Reports its outcome through cmd. The value is 1 after an add or modify was sent to the service,
 * and 2 after Cancel or the view-mode OK. cmd starts at 2 and only the button handlers change it,
 * so a window closed any other way reads 2. After cmd is 1, getTask returns the task as fetched
 * back from the service.
 */
public class TaskDialog extends ModalLikeFrame implements DialogCmd {
    private static final long serialVersionUID = 8545062867143388842L;

    /**
     * Value of "archiving.data.type", compared ignoring case, that switches to the
     * performance-data form. In modify mode it also selects the save path that writes only the
     * retention durations.
     */
    public static final String TASK_PERFORMANCE_DATA = "data.type.performance";

    /**
     * Characters the name field accepts: digits, ASCII letters and underscore. They are handed to
     * MgJTextField.setValidChars.
     */
    public static final String TASK_NAME_VALID_CHARS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_";

    /**
     * Longest allowed task name. It is given to the name field as its upper bound and checked
     * again on the trimmed name when adding.
     */
    public static final int TASK_NAME_LENGTH = 32;

    public static final int CHAR_STR = 4;

    /**
     * The three modes drive every branch that chooses between defaults, stored values and
     * read-only controls.
     */
    public static final int TASK_DIALOG_MODE_ADD = 1;

    public static final int TASK_DIALOG_MODE_VIEW = 2;

    public static final int TASK_DIALOG_MODE_MODIFY = 3;

    /**
     * Fixed at construction and read by the getters and button handlers to choose their branch.
     */
    private int theShowMode = TASK_DIALOG_MODE_ADD;

    /**
     * Task being shown or edited. It is null when adding until the add handler stores the created
     * task through setTask. The modify handler replaces it with the copy fetched back after
     * saving.
     */
    private UTask theTask = null;

    /**
     * Companion found by appending "_capacity" to theTask's name. It stays null when the service
     * has none, and the modify handler then adds a companion instead of modifying one.
     */
    private UTask theCapacityTask = null;

    /**
     * Parameters of theTask, or empty Properties when there is no task, so getProperty in the
     * getters returns null instead of failing. getProp returns this same object, so the modify
     * handler writes new values straight into it.
     */
    private java.util.Properties theTaskProp = null;

    /**
     * Parameters of the companion, empty when there is none. The rate boxes take their stored
     * selection from here. The modify handler replaces it with a clone of theTaskProp that has
     * rate, name, mode and destination keys overridden.
     */
    private java.util.Properties theCapacityTaskProp = null;

    /**
     * Schedule of theTask, null when adding. Only the view and modify branches of the cycle,
     * moment and hour getters read it. In those branches type 2 selects the monthly list, 3 the
     * weekly list and 4 the daily setting.
     */
    private UFixedTime theTaskFixedTime = null;

    /**
     * Outcome code described on the class. It starts at 2, so a window closed before any
     * successful OK reports 2.
     */
    private int cmd = 2;

    private JPanel jCtrlPanel = null;

    private JButton jButtonAddOK = null;

    private JButton jButtonViewOK = null;

    private JButton jButtonModifyOK = null;

    private JButton jButtonCancel = null;

    private JPanel jContentPane = null;

    private JPanel jPanel = null;

    private JPanel jMomentPanel = null;

    private JPanel jPanelByCapacity = null;

    private JPanel jPanelByTime = null;

    private JLabel jLabel_Name = null;

    private JLabel jLabel_Total = null;

    private JLabel jLabel_Archive = null;

    private JLabel jLabel_Archive_records = null;

    private JLabel jLabel_Datatype = null;

    private JLabel jLabel_Duration = null;

    private JLabel jLabel_Cycle = null;

    private JLabel jLabel_Moment = null;

    private JLabel jLabel_Format = null;

    private JLabel jLabel_User = null;

    private JLabel jLabel_Time = null;

    private JLabel jLabel_Duration_Note = null;

    private JLabel jLabel_Destination = null;

    private MgJTextField jNameField = null;

    private MgJTextField jDurationField = null;

    private MgJTextField jDurationFieldYear = null;

    private MgJTextField jDurationFieldMonth = null;

    private MgJTextField jDurationFieldFile = null;

    private MgJTextField jDurationFieldRaw = null;

    private JTextField jCreateUserField = null;

    private JTextField jCreateTimeField = null;

    private JTextField jArchvPathField = null;

    private JComboBox jDataTypeComboBox = null;

    private JComboBox jCycleComboBox = null;

    private JComboBox jFileFormatComboBox = null;

    private JComboBox jMomentComboBox = null;

    private JComboBox jHourComboBox = null;

    private JComboBox jCountRateComboBox = null;

    private JComboBox jArchiveRateComboBox = null;

    private JButton jButtonFileBrowse = null;

    /**
     * The dialog itself, kept so the browse listener can pass it as owner of the
     * FolderBrowseDialog. It is set at the end of the constructor, before any button can be
     * pressed.
     */
    private TaskDialog jTaskDialog = null;

    /**
     * Folder the browse window opens at. On the first click, when a destination is stored, it
     * becomes that stored path expanded. Once it is non-null, every later click uses the current
     * path field text.
     */
    private String oldpath = null;

    /**
     * Written only by the button handlers, with 1 for a saved change and 2 for close or cancel.
     */
    public void setCmd(int flagCmd) {
        cmd = flagCmd;
    }

    public int getCmd() {
        return cmd;
    }

    /**
     * Loads the task's parameters, schedule and companion before initialize runs, because the
     * cached getters called from initialize read those fields to fill the controls. With a null
     * task, as in add mode, only empty Properties are installed.
     */
    public TaskDialog(JFrame owner, int showmode, UTask task) {

        super(owner);

        theShowMode = showmode;
        setIconImage(UIFrame.getImage("arching16.gif")); //$NON-NLS-1$

        if (task != null) {
            // The companion is looked up by name alone. For example, "archving.task.daily" pairs
            // with "archving.task.daily_capacity", the same suffix the add handler appends.
            String capacityTaskName = task.getName() + "_capacity";
            theCapacityTask = ServiceFacade.getUniqueInstance().getTask(capacityTaskName);
            theTask = task;
            theTaskProp = theTask.getTaskParameters();
            theTaskFixedTime = theTask.getFixedTime();
        }
        if (theCapacityTask != null) {
            theCapacityTaskProp = theCapacityTask.getTaskParameters();
        }

        // Replacing null with empty Properties lets getJContentPane, getJPanel and the getters
        // call getProperty without null checks; a missing key then simply gives null.
        if (theTaskProp == null) {
            theTaskProp = new java.util.Properties();
        }

        if (theCapacityTaskProp == null) {
            theCapacityTaskProp = new java.util.Properties();
        }

        initialize();
        jTaskDialog = this;
    }

    /**
     * Builds the component tree first, then sets the title by mode and picks the default button.
     * The content pane must be set first: the buttons are created inside getJContentPane and must
     * already be inside the root pane for SwingUtilities.getRootPane to find it. An unknown mode
     * leaves the title unset.
     */
    private void initialize() {
        this.setContentPane(getJContentPane());
        if (theShowMode == TASK_DIALOG_MODE_ADD) {
            this.setTitle(ArchvResBundle.getString("title.dialog.add.task")); //$NON-NLS-1$
        } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
            this.setTitle(ArchvResBundle.getString("title.dialog.view.task")); //$NON-NLS-1$
        } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
            this.setTitle(ArchvResBundle.getString("title.dialog.modify.task")); //$NON-NLS-1$
        }

        // View mode has only its OK button, so that becomes the default. Add and modify make
        // Cancel, not OK, the root pane's default button.
        if (theShowMode == TASK_DIALOG_MODE_VIEW) {
            JRootPane rootpane = SwingUtilities.getRootPane(jButtonViewOK);
            if (rootpane != null) {
                rootpane.setDefaultButton(jButtonViewOK);
            }
        } else {
            JRootPane rootpane = SwingUtilities.getRootPane(jButtonCancel);
            if (rootpane != null) {
                rootpane.setDefaultButton(jButtonCancel);
            }
        }
    }

    /**
     * Vertical stack of note labels, created only for performance-data tasks and otherwise left
     * null.
     */
    Box comments = null;

    /**
     * Creates the content pane once. The form from getJPanel goes to the north and the buttons to
     * the south. For performance data the notes fill the centre. The data type check ignores case,
     * so a stored "Data.Type.Performance" also picks this layout.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();

            jContentPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getJPanel(), BorderLayout.NORTH);
            jContentPane.add(getJCtrlPanel(), BorderLayout.SOUTH);

            if (theTaskProp.getProperty("archiving.data.type") != null
                    && theTaskProp.getProperty("archiving.data.type").equalsIgnoreCase(
                            TASK_PERFORMANCE_DATA)) {
                comments = Box.createVerticalBox();

                // A heading key followed by four note keys, each in its own label, stacked top to
                // bottom.
                comments.add(new JLabel(ArchvResBundle.getString("archving.note"))); // NOI18N
                comments.add(new JLabel(ArchvResBundle.getString("archving.note.pm1"))); // NOI18N
                comments.add(new JLabel(ArchvResBundle.getString("archving.note.pm2"))); // NOI18N
                comments.add(new JLabel(ArchvResBundle.getString("archving.note.pm3"))); // NOI18N
                comments.add(new JLabel(ArchvResBundle.getString("archving.note.pm4"))); // NOI18N

                JPanel pan = new JPanel(new BorderLayout());
                pan.add(comments, BorderLayout.CENTER);
                pan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
                jContentPane.add(pan, BorderLayout.CENTER);

            }
        }
        return jContentPane;
    }

    /**
     * Chooses buttons by mode: add and modify get OK plus Cancel, each mode with its own OK
     * handler, and view gets OK alone. The right-aligned FlowLayout places them in the order they
     * are added.
     */
    private JPanel getJCtrlPanel() {
        if (jCtrlPanel == null) {
            jCtrlPanel = new JPanel();
            jCtrlPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jCtrlPanel.add(getjButtonAddOK(), BorderLayout.WEST);
                jCtrlPanel.add(getjButtonCancel(), BorderLayout.EAST);
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jCtrlPanel.add(getjButtonViewOK(), BorderLayout.CENTER);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jCtrlPanel.add(getjButtonModifyOK(), BorderLayout.WEST);
                jCtrlPanel.add(getjButtonCancel(), BorderLayout.EAST);
            }
        }

        return jCtrlPanel;
    }

    /**
     * Builds the main form once. Performance-data tasks get a two-column grid of five labelled
     * duration fields and return early. Every other task gets the general settings grid stacked
     * above the capacity panel and the time panel.
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
            if (theTaskProp.getProperty("archiving.data.type") != null
                    && theTaskProp.getProperty("archiving.data.type").equalsIgnoreCase(
                            TASK_PERFORMANCE_DATA)) {
                jPanel = new JPanel();

                GridBagConstraints cons4firstcolumn = new GridBagConstraints();
                cons4firstcolumn.anchor = GridBagConstraints.WEST;
                cons4firstcolumn.fill = GridBagConstraints.NONE;
                cons4firstcolumn.weightx = 2.0;
                cons4firstcolumn.weighty = 0.0;
                cons4firstcolumn.insets = new Insets(4, 4, 4, 4);

                GridBagConstraints cons4secondcolumn = new GridBagConstraints();
                cons4secondcolumn.anchor = GridBagConstraints.NORTHWEST;
                cons4secondcolumn.fill = GridBagConstraints.HORIZONTAL;
                cons4secondcolumn.weightx = 1.0;
                cons4secondcolumn.weighty = 0.0;
                cons4secondcolumn.insets = new Insets(4, 4, 4, 4);

                jPanel.setLayout(new GridBagLayout());

                // Labels fill column 0 and fields column 1 in rows 0 to 4, so each row pairs one
                // label with its field. For example, row 1 holds the month label beside
                // getjDurationFieldMonth.
                cons4firstcolumn.gridx = 0;
                cons4firstcolumn.gridy = 0;
                jPanel.add(getLabel(ArchvResBundle.getString("table.pm.day")),
                        cons4firstcolumn); // NOI18N
                cons4firstcolumn.gridx = 0;
                cons4firstcolumn.gridy = 1;
                jPanel.add(getLabel(ArchvResBundle.getString("table.pm.month")),
                        cons4firstcolumn); // NOI18N
                cons4firstcolumn.gridx = 0;
                cons4firstcolumn.gridy = 2;
                jPanel.add(getLabel(ArchvResBundle.getString("table.pm.year")),
                        cons4firstcolumn); // NOI18N
                cons4firstcolumn.gridx = 0;
                cons4firstcolumn.gridy = 3;
                jPanel.add(getLabel(ArchvResBundle.getString("table.pm.file")),
                        cons4firstcolumn); // NOI18N
                cons4firstcolumn.gridx = 0;
                cons4firstcolumn.gridy = 4;
                jPanel.add(getLabel(ArchvResBundle.getString("table.pm.raw")),
                        cons4firstcolumn); // NOI18N

                cons4secondcolumn.gridx = 1;
                cons4secondcolumn.gridy = 0;
                jPanel.add(getjDurationField(), cons4secondcolumn);
                cons4secondcolumn.gridx = 1;
                cons4secondcolumn.gridy = 1;
                jPanel.add(getjDurationFieldMonth(), cons4secondcolumn);
                cons4secondcolumn.gridx = 1;
                cons4secondcolumn.gridy = 2;
                jPanel.add(getjDurationFieldYear(), cons4secondcolumn);
                cons4secondcolumn.gridx = 1;
                cons4secondcolumn.gridy = 3;
                jPanel.add(getjDurationFieldFile(), cons4secondcolumn);
                cons4secondcolumn.gridx = 1;
                cons4secondcolumn.gridy = 4;
                jPanel.add(getjDurationFieldRaw(), cons4secondcolumn);

                jPanel.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createEtchedBorder(),
                        ArchvResBundle.getString("title.border.setting"))); //$NON-NLS-1$

                return jPanel;

            }

            // General layout: name, data type, format, creator, creation time and destination sit
            // in rows 0, 1 and 6 to 9. Rows 2 to 5 hold nothing, so GridBagLayout gives them no
            // height.
            jPanel = new JPanel(new BorderLayout());

            JPanel pan = new JPanel();

            GridBagConstraints cons4firstcolumn = new GridBagConstraints();
            cons4firstcolumn.anchor = GridBagConstraints.WEST;
            cons4firstcolumn.fill = GridBagConstraints.NONE;
            cons4firstcolumn.weightx = 1.0;
            cons4firstcolumn.weighty = 0.0;
            cons4firstcolumn.insets = new Insets(4, 4, 4, 4);

            GridBagConstraints cons4secondcolumn = new GridBagConstraints();
            cons4secondcolumn.anchor = GridBagConstraints.CENTER;
            cons4secondcolumn.fill = GridBagConstraints.HORIZONTAL;
            cons4secondcolumn.weightx = 2.0;
            cons4secondcolumn.weighty = 0.0;
            cons4secondcolumn.insets = new Insets(4, 4, 4, 4);

            GridBagConstraints cons4thirdcolumn = new GridBagConstraints();
            cons4thirdcolumn.anchor = GridBagConstraints.EAST;
            cons4thirdcolumn.fill = GridBagConstraints.NONE;
            cons4thirdcolumn.weightx = 0.0;
            cons4thirdcolumn.weighty = 0.0;
            cons4thirdcolumn.insets = new Insets(4, 4, 4, 4);

            pan.setLayout(new GridBagLayout());
            cons4firstcolumn.gridx = 0;
            cons4firstcolumn.gridy = 0;
            pan.add(getjLabel_Name(), cons4firstcolumn);
            cons4firstcolumn.gridx = 0;
            cons4firstcolumn.gridy = 1;
            pan.add(getjLabel_Datatype(), cons4firstcolumn);
            cons4firstcolumn.gridx = 0;
            cons4firstcolumn.gridy = 6;
            pan.add(getjLabel_Format(), cons4firstcolumn);
            cons4firstcolumn.gridx = 0;
            cons4firstcolumn.gridy = 7;
            pan.add(getjLabel_User(), cons4firstcolumn);
            cons4firstcolumn.gridx = 0;
            cons4firstcolumn.gridy = 8;
            pan.add(getjLabel_Time(), cons4firstcolumn);
            cons4firstcolumn.gridx = 0;
            cons4firstcolumn.gridy = 9;
            pan.add(getjLabel_Destination(), cons4firstcolumn);

            // Path field on the left and browse button on the right of a small BorderLayout panel,
            // placed as one cell in row 9.
            JPanel filePan = new JPanel(new BorderLayout());
            filePan.add(getjArchvPathField(), BorderLayout.WEST);
            filePan.add(getjButtonFileBrowse(), BorderLayout.EAST);

            cons4secondcolumn.gridx = 1;
            cons4secondcolumn.gridy = 0;
            pan.add(getjNameField(), cons4secondcolumn);
            cons4secondcolumn.gridx = 1;
            cons4secondcolumn.gridy = 1;
            pan.add(getjDataTypeComboBox(), cons4secondcolumn);
            cons4secondcolumn.gridx = 1;
            cons4secondcolumn.gridy = 6;
            pan.add(getjFileFormatComboBox(), cons4secondcolumn);
            cons4secondcolumn.gridx = 1;
            cons4secondcolumn.gridy = 7;
            pan.add(getjCreateUserField(), cons4secondcolumn);
            cons4secondcolumn.gridx = 1;
            cons4secondcolumn.gridy = 8;
            pan.add(getjCreateTimeField(), cons4secondcolumn);
            cons4secondcolumn.gridx = 1;
            cons4secondcolumn.gridy = 9;
            pan.add(filePan, cons4secondcolumn);

            cons4secondcolumn.gridx = 1;
            cons4secondcolumn.gridy = 10;

            pan.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                    ArchvResBundle.getString("title.border.setting"))); //$NON-NLS-1$

            // Settings on top, capacity options in the centre, schedule at the bottom.
            // getjPanelByCapacity has to run after getjDataTypeComboBox above, because in add mode
            // it reads that box's selection to find the limit for its border.
            jPanel.add(pan, BorderLayout.NORTH);
            jPanel.add(getjPanelByCapacity(), BorderLayout.CENTER);
            jPanel.add(getjPanelByTime(), BorderLayout.SOUTH);
        }

        return jPanel;
    }

    /**
     * Unlike the cached getters, builds a new panel on each call and overwrites jPanelByTime;
     * getJPanel calls it once. Its rows are the duration with its note in column 2, the cycle, and
     * the moment panel that holds the moment and hour boxes.
     */
    private JPanel getjPanelByTime() {
        jPanelByTime = new JPanel();

        jPanelByTime.setLayout(new GridBagLayout());

        GridBagConstraints cons4firstcolumn = new GridBagConstraints();
        cons4firstcolumn.anchor = GridBagConstraints.WEST;
        cons4firstcolumn.fill = GridBagConstraints.NONE;
        cons4firstcolumn.weightx = 1.0;
        cons4firstcolumn.weighty = 0.0;
        cons4firstcolumn.insets = new Insets(4, 4, 4, 4);
        cons4firstcolumn.gridx = 0;
        cons4firstcolumn.gridy = 0;
        jPanelByTime.add(getjLabel_Duration(), cons4firstcolumn);
        cons4firstcolumn.gridx = 0;
        cons4firstcolumn.gridy = 1;
        jPanelByTime.add(getjLabel_Cycle(), cons4firstcolumn);
        cons4firstcolumn.gridx = 0;
        cons4firstcolumn.gridy = 2;
        jPanelByTime.add(getjLabel_Moment(), cons4firstcolumn);

        GridBagConstraints cons4secondcolumn = new GridBagConstraints();
        cons4secondcolumn.anchor = GridBagConstraints.CENTER;
        cons4secondcolumn.fill = GridBagConstraints.HORIZONTAL;
        cons4secondcolumn.weightx = 8.0;
        cons4secondcolumn.weighty = 0.0;
        cons4secondcolumn.insets = new Insets(4, 4, 4, 4);
        cons4secondcolumn.gridx = 1;
        cons4secondcolumn.gridy = 0;
        jPanelByTime.add(getjDurationField(), cons4secondcolumn);
        cons4secondcolumn.gridx = 1;
        cons4secondcolumn.gridy = 1;
        jPanelByTime.add(getjCycleComboBox(), cons4secondcolumn);
        cons4secondcolumn.gridx = 1;
        cons4secondcolumn.gridy = 2;
        jPanelByTime.add(getjMomentPanel(), cons4secondcolumn);

        GridBagConstraints cons4thirdcolumn = new GridBagConstraints();
        cons4thirdcolumn.anchor = GridBagConstraints.EAST;
        cons4thirdcolumn.fill = GridBagConstraints.NONE;
        cons4thirdcolumn.weightx = 0.1;
        cons4thirdcolumn.weighty = 0.0;
        cons4thirdcolumn.insets = new Insets(4, 4, 4, 4);
        cons4thirdcolumn.gridx = 2;
        cons4thirdcolumn.gridy = 0;
        jPanelByTime.add(getjLabel_Duration_Note(), cons4thirdcolumn);

        jPanelByTime.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                ArchvResBundle.getString("title.border.by_time"))); //$NON-NLS-1$

        return jPanelByTime;
    }

    /**
     * Builds a new rate panel on each call and stores it in jPanelByCapacity; the data type
     * listener later replaces its border. The border title is the "title.border.by_capacity" text,
     * then the data type's maximum limit from the archive service, then a closing parenthesis.
     */
    private JPanel getjPanelByCapacity() {
        jPanelByCapacity = new JPanel();

        jPanelByCapacity.setLayout(new GridBagLayout());

        GridBagConstraints cons4firstcolumn = new GridBagConstraints();
        cons4firstcolumn.anchor = GridBagConstraints.WEST;
        cons4firstcolumn.fill = GridBagConstraints.NONE;
        cons4firstcolumn.weightx = 2.0;
        cons4firstcolumn.weighty = 0.0;
        cons4firstcolumn.insets = new Insets(4, 4, 4, 4);
        cons4firstcolumn.gridx = 0;
        cons4firstcolumn.gridy = 0;
        jPanelByCapacity.add(getjLabel_Total_Rate(), cons4firstcolumn);
        cons4firstcolumn.gridx = 0;
        cons4firstcolumn.gridy = 1;
        jPanelByCapacity.add(getjLabel_Archive_Rate(), cons4firstcolumn);

        GridBagConstraints cons4secondcolumn = new GridBagConstraints();
        cons4secondcolumn.anchor = GridBagConstraints.CENTER;
        cons4secondcolumn.fill = GridBagConstraints.HORIZONTAL;
        cons4secondcolumn.weightx = 8.0;
        cons4secondcolumn.weighty = 0.0;
        cons4secondcolumn.insets = new Insets(4, 4, 4, 4);
        cons4secondcolumn.gridx = 1;
        cons4secondcolumn.gridy = 0;
        jPanelByCapacity.add(getjTotalRateComboBox(), cons4secondcolumn);
        cons4secondcolumn.gridx = 1;
        cons4secondcolumn.gridy = 1;
        jPanelByCapacity.add(getjArchiveRateComboBox(), cons4secondcolumn);

        GridBagConstraints cons4thirdcolumn = new GridBagConstraints();
        cons4thirdcolumn.anchor = GridBagConstraints.EAST;
        cons4thirdcolumn.fill = GridBagConstraints.NONE;
        cons4thirdcolumn.weightx = 0.1;
        cons4thirdcolumn.weighty = 0.0;
        cons4thirdcolumn.insets = new Insets(4, 4, 4, 4);
        cons4thirdcolumn.gridx = 2;
        cons4thirdcolumn.gridy = 1;
        jPanelByCapacity.add(getjLabel_Archive_Rate_Records(), cons4thirdcolumn);

        // The limit lookup needs the stored data type name. In add mode, the position of the
        // selected display name in ArchvUIRes.getAllDataTypeList picks the entry at the same
        // position in ServiceFacade's list, so both lists must keep the same order. View and
        // modify use the stored "archiving.data.type" directly.
        String dataType = "";
        if (theShowMode == TASK_DIALOG_MODE_ADD) {
            int index = ArchvUIRes.getAllDataTypeList().indexOf(
                    getjDataTypeComboBox().getSelectedItem().toString());
            dataType = ServiceFacade.getUniqueInstance().getAllDataTypeList().get(index)
                    .toString();
        } else if (theShowMode == TASK_DIALOG_MODE_VIEW || theShowMode == TASK_DIALOG_MODE_MODIFY) {
            dataType = theTaskProp.getProperty("archiving.data.type");
        }
        
        // A RemoteException from the limit lookup only prints its trace, and the panel then has no
        // titled border.
        try {
            jPanelByCapacity.setBorder(BorderFactory.createTitledBorder(
                    BorderFactory.createEtchedBorder(),
                    ArchvResBundle.getString("title.border.by_capacity") //$NON-NLS-1$
                            + getArchvAPI().getMaximumLimit(dataType) + ")")); //$NON-NLS-1$
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return jPanelByCapacity;
    }

    /**
     * Archive service reference, cached by getArchvAPI after the first successful lookup.
     */
    private ArchvAPI archvAPI = null;

    private ArchvServiceProxyAPI proxyAPI = null;

    /**
     * Caches the archive service on first success. A failed lookup leaves archvAPI null, so the
     * next call tries again.
     */
    private ArchvAPI getArchvAPI() {
        try {
            if (archvAPI == null) {
                archvAPI = getArchvProxyAPI().getArchvService();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return archvAPI;
    }

    /**
     * Looks the proxy up through ClientFactory by name on every call and keeps the result in
     * proxyAPI. Any exception prints its trace, and the previous value is returned, which is null
     * the first time.
     */
    private ArchvServiceProxyAPI getArchvProxyAPI() {
        try {
            System.out.println("Archvmgr: begin to look up ArchvServiceProxyAPI");
            proxyAPI = (ArchvServiceProxyAPI) ClientFactory
                    .getAPI("ArchvServiceProxyAPI");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return proxyAPI;
    }

    private JLabel getjLabel_Total_Rate() {
        if (jLabel_Total == null) {
            jLabel_Total = new JLabel();
            jLabel_Total.setText(ArchvResBundle.getString("table.col.total.rate") + ":");
        }

        return jLabel_Total;
    }

    private JLabel getjLabel_Archive_Rate() {
        if (jLabel_Archive == null) {
            jLabel_Archive = new JLabel();
            jLabel_Archive.setText(ArchvResBundle.getString("table.col.archive.rate") + ":");
        }

        return jLabel_Archive;
    }

    private JLabel getjLabel_Archive_Rate_Records() {
        if (jLabel_Archive_records == null) {
            jLabel_Archive_records = new JLabel();
            jLabel_Archive_records.setText(ArchvResBundle.getString("table.col.archive.rate.records"));
        }

        return jLabel_Archive_records;
    }

    private JLabel getjLabel_Name() {
        if (jLabel_Name == null) {
            jLabel_Name = new JLabel();
            jLabel_Name.setText(ArchvResBundle.getString("table.col.name") + ":");
        }

        return jLabel_Name;
    }

    /**
     * New label each call, without caching; used for the five duration rows of the performance
     * form.
     */
    private JLabel getLabel(String text) {
        JLabel label = new JLabel(text);

        return label;
    }

    public JLabel getjLabel_Datatype() {
        if (jLabel_Datatype == null) {
            jLabel_Datatype = new JLabel();
            jLabel_Datatype.setText(ArchvResBundle.getString("table.col.datatype") + ":");
        }

        return jLabel_Datatype;
    }

    public JLabel getjLabel_Duration() {
        if (jLabel_Duration == null) {
            jLabel_Duration = new JLabel();
            jLabel_Duration.setText(ArchvResBundle.getString("table.col.duration") + ":");
        }

        return jLabel_Duration;
    }

    public JLabel getjLabel_Cycle() {
        if (jLabel_Cycle == null) {
            jLabel_Cycle = new JLabel();
            jLabel_Cycle.setText(ArchvResBundle.getString("table.col.cycle") + ":");
        }

        return jLabel_Cycle;
    }

    public JLabel getjLabel_Moment() {
        if (jLabel_Moment == null) {
            jLabel_Moment = new JLabel();
            jLabel_Moment.setText(ArchvResBundle.getString("table.col.moment") + ":");
        }

        return jLabel_Moment;
    }

    public JLabel getjLabel_Format() {
        if (jLabel_Format == null) {
            jLabel_Format = new JLabel();
            jLabel_Format.setText(ArchvResBundle.getString("table.col.file.format") + ":");
        }

        return jLabel_Format;
    }

    public JLabel getjLabel_User() {
        if (jLabel_User == null) {
            jLabel_User = new JLabel();
            jLabel_User.setText(ArchvResBundle.getString("table.col.create.user") + ":");
        }

        return jLabel_User;
    }

    public JLabel getjLabel_Time() {
        if (jLabel_Time == null) {
            jLabel_Time = new JLabel();
            jLabel_Time.setText(ArchvResBundle.getString("table.col.create.time") + ":");
        }

        return jLabel_Time;
    }

    public JLabel getjLabel_Duration_Note() {
        if (jLabel_Duration_Note == null) {
            jLabel_Duration_Note = new JLabel();
            jLabel_Duration_Note.setText(ArchvResBundle.getString("table.col.duration.note"));
        }

        return jLabel_Duration_Note;
    }

    public JLabel getjLabel_Destination() {
        if (jLabel_Destination == null) {
            jLabel_Destination = new JLabel();
            jLabel_Destination.setText(ArchvResBundle.getString("table.col.destination") + ":");
        }

        return jLabel_Destination;
    }

    /**
     * Name field restricted through MgJTextField to TASK_NAME_VALID_CHARS, with Chinese input
     * turned off and the length limits set here. View and modify show the stored
     * "archiving.task.name" read-only; the modify handlers keep theTask's existing service name in
     * any case.
     */
    private JTextField getjNameField() {
        if (jNameField == null) {
            jNameField = new MgJTextField();
            jNameField.setStrLength(CHAR_STR, 1, TASK_NAME_LENGTH);
            jNameField.setValidChars(TASK_NAME_VALID_CHARS);
            jNameField.allowChinese(false);
            if (theShowMode == TASK_DIALOG_MODE_VIEW || theShowMode == TASK_DIALOG_MODE_MODIFY) {
                String name = theTaskProp.getProperty("archiving.task.name");
                jNameField.setText(name);
                jNameField.setEditable(false);
            }
            jNameField.setPreferredSize(new Dimension(120, 21));
        }

        return jNameField;
    }

    /**
     * Day retention field, limited to 1 to 365. Add mode starts at "1". View and modify show the
     * stored "archiving.data.duration", and only view makes it read-only. Both the performance
     * form and the time panel use this one instance, and each dialog places it once because only
     * one of those layouts is built.
     */
    private MgJTextField getjDurationField() {
        if (jDurationField == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jDurationField = new MgJTextField();
                jDurationField.setIntRange(1, 365);
                jDurationField.setValue("1");
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jDurationField = new MgJTextField();
                jDurationField.setIntRange(1, 365);
                jDurationField.setValue(theTaskProp.get("archiving.data.duration")
                        .toString());
                jDurationField.setEditable(false);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jDurationField = new MgJTextField();
                jDurationField.setIntRange(1, 365);
                jDurationField.setValue(theTaskProp.get("archiving.data.duration")
                        .toString());
            }

            jDurationField.setPreferredSize(new Dimension(120, 21));
        }

        return jDurationField;
    }

    /**
     * Year retention, 1 to 2000, filled from "archiving.data.duration.year" when a task exists.
     * The performance save path checks the same range.
     */
    private MgJTextField getjDurationFieldYear() {

        if (jDurationFieldYear == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jDurationFieldYear = new MgJTextField();
                jDurationFieldYear.setIntRange(1, 2000);
                jDurationFieldYear.setValue("1");
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jDurationFieldYear = new MgJTextField();
                jDurationFieldYear.setIntRange(1, 2000);
                jDurationFieldYear.setValue(theTaskProp.get("archiving.data.duration.year")
                        .toString());
                jDurationFieldYear.setEditable(false);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jDurationFieldYear = new MgJTextField();
                jDurationFieldYear.setIntRange(1, 2000);
                jDurationFieldYear.setValue(theTaskProp.get("archiving.data.duration.year")
                        .toString());
            }

            jDurationFieldYear.setPreferredSize(new Dimension(120, 21));
        }

        return jDurationFieldYear;
    }

    /**
     * Month retention, 1 to 500, filled from "archiving.data.duration.month". The performance save
     * path enforces the same bounds.
     */
    private MgJTextField getjDurationFieldMonth() {

        if (jDurationFieldMonth == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jDurationFieldMonth = new MgJTextField();
                jDurationFieldMonth.setIntRange(1, 500);
                jDurationFieldMonth.setValue("1");
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jDurationFieldMonth = new MgJTextField();
                jDurationFieldMonth.setIntRange(1, 500);
                jDurationFieldMonth.setValue(theTaskProp.get("archiving.data.duration.month")
                        .toString());
                jDurationFieldMonth.setEditable(false);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jDurationFieldMonth = new MgJTextField();
                jDurationFieldMonth.setIntRange(1, 500);
                jDurationFieldMonth.setValue(theTaskProp.get("archiving.data.duration.month")
                        .toString());
            }

            jDurationFieldMonth.setPreferredSize(new Dimension(120, 21));
        }

        return jDurationFieldMonth;
    }

    /**
     * File retention, 1 to 500, filled from "archiving.data.duration.file". The performance save
     * path enforces the same bounds.
     */
    private MgJTextField getjDurationFieldFile() {

        if (jDurationFieldFile == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jDurationFieldFile = new MgJTextField();
                jDurationFieldFile.setIntRange(1, 500);
                jDurationFieldFile.setValue("1");
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jDurationFieldFile = new MgJTextField();
                jDurationFieldFile.setIntRange(1, 500);
                jDurationFieldFile.setValue(theTaskProp.get("archiving.data.duration.file")
                        .toString());
                jDurationFieldFile.setEditable(false);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jDurationFieldFile = new MgJTextField();
                jDurationFieldFile.setIntRange(1, 500);
                jDurationFieldFile.setValue(theTaskProp.get("archiving.data.duration.file")
                        .toString());
            }

            jDurationFieldFile.setPreferredSize(new Dimension(120, 21));
        }

        return jDurationFieldFile;
    }

    /**
     * Raw retention, 1 to 500, filled from "archiving.data.duration.raw". The performance save
     * path enforces the same bounds.
     */
    private MgJTextField getjDurationFieldRaw() {

        if (jDurationFieldRaw == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jDurationFieldRaw = new MgJTextField();
                jDurationFieldRaw.setIntRange(1, 500);
                jDurationFieldRaw.setValue("1");
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jDurationFieldRaw = new MgJTextField();
                jDurationFieldRaw.setIntRange(1, 500);
                jDurationFieldRaw.setValue(theTaskProp.get("archiving.data.duration.raw")
                        .toString());
                jDurationFieldRaw.setEditable(false);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jDurationFieldRaw = new MgJTextField();
                jDurationFieldRaw.setIntRange(1, 500);
                jDurationFieldRaw.setValue(theTaskProp.get("archiving.data.duration.raw")
                        .toString());
            }

            jDurationFieldRaw.setPreferredSize(new Dimension(120, 21));
        }

        return jDurationFieldRaw;
    }

    /**
     * Creator field, read-only in every mode. In add mode it shows the user logged in through
     * ClientFactory, and the add handler stores this text as "archiving.data.owner". View and
     * modify show the stored owner.
     */
    private JTextField getjCreateUserField() {
        if (jCreateUserField == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jCreateUserField = new JTextField();
                String userName = ClientFactory.getInstance().getLoginUserName();

                jCreateUserField.setText(userName);
                jCreateUserField.setEditable(false);
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW
                    || theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jCreateUserField = new JTextField();
                jCreateUserField.setText(theTaskProp.getProperty("archiving.data.owner"));
                jCreateUserField.setEditable(false);
            } else {
                jCreateUserField = new JTextField();
            }
            jCreateUserField.setPreferredSize(new Dimension(120, 21));
        }

        return jCreateUserField;
    }

    /**
     * Creation-time field, read-only. In add mode it shows the moment the dialog was built. The
     * add handler stores a new getFormattedCurrentTime value taken when OK is pressed, so the
     * saved time can be later than the one shown.
     */
    private JTextField getjCreateTimeField() {
        if (jCreateTimeField == null) {
            jCreateTimeField = new JTextField();
            String sCreateTime = getFormattedCurrentTime();

            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jCreateTimeField.setText(sCreateTime);
                jCreateTimeField.setEditable(false);
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW
                    || theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jCreateTimeField.setText(theTaskProp
                        .getProperty("archiving.data.create.time"));
                jCreateTimeField.setEditable(false);
            } else {
                jCreateTimeField = new JTextField();
            }
            jCreateTimeField.setPreferredSize(new Dimension(120, 21));
        }

        return jCreateTimeField;
    }

    /**
     * Formats the current local time with pattern "yyyy-MM-dd HH:mm:ss": four-digit year,
     * two-digit month and day, and a 24-hour clock. A formatter is created per call, so no
     * SimpleDateFormat instance is shared.
     */
    public String getFormattedCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");

        Calendar calNow = Calendar.getInstance();
        String sCreateTime = dateFormat.format(calNow.getTime());

        return sCreateTime;
    }

    /**
     * Destination field, never typed into; it changes only through the browse window. Add mode
     * starts with the service's default archive directory and only prints the trace if that lookup
     * throws. View and modify show the stored "archiving.destination" expanded by
     * Utilities.getEntireDestPath. Saving stores the result of Utilities.getShrinkDestPath
     * instead.
     */
    private JTextField getjArchvPathField() {
        if (jArchvPathField == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jArchvPathField = new JTextField();
                jArchvPathField.setEditable(false);
                try {
                    jArchvPathField.setText(ServiceFacade.getUniqueInstance().getDefaultArchDir());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW
                    || theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jArchvPathField = new JTextField();

                jArchvPathField.setText(Utilities.getEntireDestPath(theTaskProp
                        .getProperty("archiving.destination")));
                jArchvPathField.setEditable(false);
            } else {
                jArchvPathField = new JTextField();
            }
            jArchvPathField.setPreferredSize(new Dimension(290, 21));
        }

        return jArchvPathField;
    }

    /**
     * Data type box. Add mode lists ArchvUIRes.getEnabledDataTypeList. View and modify show one
     * disabled entry: the stored type passed through ArchvResBundle.getString for display.
     */
    private JComboBox getjDataTypeComboBox() {
        if (jDataTypeComboBox == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jDataTypeComboBox = new JComboBox(ArchvUIRes.getEnabledDataTypeList());
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW
                    || theShowMode == TASK_DIALOG_MODE_MODIFY) {
                Vector ves = new Vector();
                String selectedtype = ArchvResBundle.getString(theTaskProp
                        .getProperty("archiving.data.type"));

                ves.add(selectedtype);

                jDataTypeComboBox = new JComboBox(ves);
                jDataTypeComboBox.setSelectedItem(selectedtype);
                jDataTypeComboBox.setEnabled(false);
            } else {
                jDataTypeComboBox = new JComboBox();
            }

            jDataTypeComboBox.setPreferredSize(new Dimension(120, 21));

            // Reacts only to SELECTED, so the deselect event JComboBox also sends does not refresh
            // the border a second time. It rewrites the capacity border with the new type's limit,
            // read from ArchvConfigParser, whereas the first border came from the archive service.
            jDataTypeComboBox.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        String dataType = "";
                        // Only add mode maps the display name to the stored name. In other modes
                        // dataType stays "", but there the box is disabled and offers a single
                        // entry.
                        if (theShowMode == TASK_DIALOG_MODE_ADD) {
                            dataType = (String) jDataTypeComboBox.getSelectedItem();
                            int index = ArchvUIRes.getAllDataTypeList().indexOf(dataType);
                            dataType = ServiceFacade.getUniqueInstance().getAllDataTypeList().get(
                                    index).toString();
                        }

                        jPanelByCapacity.setBorder(BorderFactory.createTitledBorder(
                                BorderFactory.createEtchedBorder(),
                                ArchvResBundle.getString("title.border.by_capacity") //$NON-NLS-1$
                                        + ArchvConfigParser.getInstance()
                                                .getMaximumLimit(dataType)
                                        + ")")); //$NON-NLS-1$
                    }
                }
            });
        }

        return jDataTypeComboBox;
    }

    /**
     * Cycle box over ArchvUIRes.ARCHV_CYCLE_LIST. Add and modify attach a listener that refills
     * the moment box whenever a cycle is chosen. View and modify preselect the stored cycle from
     * theTaskFixedTime's type.
     */
    private JComboBox getjCycleComboBox() {
        if (jCycleComboBox == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jCycleComboBox = new JComboBox(ArchvUIRes.ARCHV_CYCLE_LIST);
                jCycleComboBox.addItemListener(new ItemListener() {

                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        if (e.getStateChange() == ItemEvent.SELECTED) {
                            setMomentList(e.getItem().toString());
                        }
                    }
                });
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jCycleComboBox = new JComboBox(ArchvUIRes.ARCHV_CYCLE_LIST);
                // The stored cycle is selected before addItemListener runs, so this preselection
                // does not call setMomentList and the moment box built from the stored schedule is
                // kept.
                int type = theTaskFixedTime.getType();
                switch (type) {
                case 2:
                    jCycleComboBox.setSelectedItem(ArchvUIRes.ARCHV_CYCLE_MONTH);
                    break;
                case 3:
                    jCycleComboBox.setSelectedItem(ArchvUIRes.ARCHV_CYCLE_WEEK);
                    break;
                case 4:
                    jCycleComboBox.setSelectedItem(ArchvUIRes.ARCHV_CYCLE_DAY);
                    break;
                default:
                    break;
                }

                jCycleComboBox.addItemListener(new ItemListener() {

                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        if (e.getStateChange() == ItemEvent.SELECTED) {
                            setMomentList(e.getItem().toString());
                        }
                    }
                });
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jCycleComboBox = new JComboBox(ArchvUIRes.ARCHV_CYCLE_LIST);
                int type = theTaskFixedTime.getType();
                switch (type) {
                case 2:
                    jCycleComboBox.setSelectedItem(ArchvUIRes.ARCHV_CYCLE_MONTH);
                    break;
                case 3:
                    jCycleComboBox.setSelectedItem(ArchvUIRes.ARCHV_CYCLE_WEEK);
                    break;
                case 4:
                    jCycleComboBox.setSelectedItem(ArchvUIRes.ARCHV_CYCLE_DAY);
                    break;
                default:
                    break;
                }

                // View mode disables the box and attaches no listener.
                jCycleComboBox.setEnabled(false);
            }

            jCycleComboBox.setPreferredSize(new Dimension(120, 21));
        }

        return jCycleComboBox;
    }

    /**
     * Moment and hour boxes side by side in a one-row, two-column grid.
     */
    private JPanel getjMomentPanel() {
        if (jMomentPanel == null) {
            jMomentPanel = new JPanel();

            jMomentPanel.setLayout(new GridLayout(1, 2));
            jMomentPanel.add(getjMomentComboBox());
            jMomentPanel.add(getjHourComboBox());
        }

        return jMomentPanel;
    }

    /**
     * Hour box over ArchvUIRes.HOUR_LIST, where the index is the hour itself. getWhichHour 3
     * selects index 3, and getFixedTimefromDialog turns index 3 back into hour 3. Add mode keeps
     * the first entry selected.
     */
    private JComboBox getjHourComboBox() {
        if (jHourComboBox == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jHourComboBox = new JComboBox(ArchvUIRes.HOUR_LIST);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jHourComboBox = new JComboBox(ArchvUIRes.HOUR_LIST);
                int index = theTaskFixedTime.getWhichHour();

                jHourComboBox.setSelectedIndex(index);
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jHourComboBox = new JComboBox(ArchvUIRes.HOUR_LIST);
                int index = theTaskFixedTime.getWhichHour();

                jHourComboBox.setSelectedIndex(index);
                jHourComboBox.setEnabled(false);
            }

            jHourComboBox.setPreferredSize(new Dimension(120, 21));
        }

        return jHourComboBox;
    }

    /**
     * Total-rate box. Add starts at TOTAL_RATE_LIST[1]. Modify selects the companion's stored
     * "archiving.total.rate", or that same default when it is missing. View selects the stored
     * value and disables the box.
     */
    private JComboBox getjTotalRateComboBox() {
        if (jCountRateComboBox == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jCountRateComboBox = new JComboBox(ArchvUIRes.TOTAL_RATE_LIST);
                jCountRateComboBox.setSelectedItem(ArchvUIRes.TOTAL_RATE_LIST[1]);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jCountRateComboBox = new JComboBox(ArchvUIRes.TOTAL_RATE_LIST);
                String oldRate = theCapacityTaskProp
                        .getProperty("archiving.total.rate");
                oldRate = oldRate == null ? ArchvUIRes.TOTAL_RATE_LIST[1] : oldRate;
                jCountRateComboBox.setSelectedItem(oldRate);
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jCountRateComboBox = new JComboBox(ArchvUIRes.TOTAL_RATE_LIST);
                jCountRateComboBox.setSelectedItem(theCapacityTaskProp
                        .getProperty("archiving.total.rate"));
                jCountRateComboBox.setEnabled(false);
            }

            jCountRateComboBox.setPreferredSize(new Dimension(120, 21));
        }

        return jCountRateComboBox;
    }

    /**
     * Archive-rate box. Add starts at ARCHIVE_RATE_LIST[3]. Modify selects the companion's stored
     * "archiving.archive.rate", or that default when it is missing. View selects the stored value
     * and disables the box.
     */
    private JComboBox getjArchiveRateComboBox() {
        if (jArchiveRateComboBox == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jArchiveRateComboBox = new JComboBox(ArchvUIRes.ARCHIVE_RATE_LIST);
                jArchiveRateComboBox.setSelectedItem(ArchvUIRes.ARCHIVE_RATE_LIST[3]);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jArchiveRateComboBox = new JComboBox(ArchvUIRes.ARCHIVE_RATE_LIST);
                String oldRate = theCapacityTaskProp
                        .getProperty("archiving.archive.rate");
                oldRate = oldRate == null ? ArchvUIRes.ARCHIVE_RATE_LIST[3] : oldRate;
                jArchiveRateComboBox.setSelectedItem(oldRate);
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jArchiveRateComboBox = new JComboBox(ArchvUIRes.ARCHIVE_RATE_LIST);
                jArchiveRateComboBox.setSelectedItem(theCapacityTaskProp
                        .getProperty("archiving.archive.rate"));
                jArchiveRateComboBox.setEnabled(false);
            }

            jArchiveRateComboBox.setPreferredSize(new Dimension(120, 21));
        }

        return jArchiveRateComboBox;
    }

    /**
     * Refills the moment box for the chosen cycle label. Monthly and weekly each install their
     * list and enable the box; daily empties and disables it. The label is compared, ignoring
     * case, with ArchvResBundle.getString of each cycle constant, and a label that matches none
     * leaves the box unchanged.
     */
    private void setMomentList(String cycle) {
        if (cycle.equalsIgnoreCase(ArchvResBundle.getString(ArchvUIRes.ARCHV_CYCLE_MONTH))) {
            JComboBox combobox = getjMomentComboBox();
            combobox.removeAllItems();
            combobox.setModel(new DefaultComboBoxModel(ArchvUIRes.MOMENT_MONTH_LIST));
            getjMomentComboBox().setEnabled(true);
        }
        if (cycle.equalsIgnoreCase(ArchvResBundle.getString(ArchvUIRes.ARCHV_CYCLE_WEEK))) {
            JComboBox combobox = getjMomentComboBox();
            combobox.removeAllItems();
            combobox.setModel(new DefaultComboBoxModel(ArchvUIRes.MOMENT_WEEK_LIST));
            getjMomentComboBox().setEnabled(true);
        }
        if (cycle.equalsIgnoreCase(ArchvResBundle.getString(ArchvUIRes.ARCHV_CYCLE_DAY))) {
            JComboBox combobox = getjMomentComboBox();
            combobox.removeAllItems();
            getjMomentComboBox().setEnabled(false);
        }
    }

    /**
     * File format box over FILE_FORMAT_LIST. Modify and view preselect the stored
     * "archiving.file.format", and view also disables the box.
     */
    private JComboBox getjFileFormatComboBox() {
        if (jFileFormatComboBox == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jFileFormatComboBox = new JComboBox(ArchvUIRes.FILE_FORMAT_LIST);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                jFileFormatComboBox = new JComboBox(ArchvUIRes.FILE_FORMAT_LIST);
                jFileFormatComboBox.setSelectedItem(theTaskProp
                        .getProperty("archiving.file.format"));
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                jFileFormatComboBox = new JComboBox(ArchvUIRes.FILE_FORMAT_LIST);
                jFileFormatComboBox.setSelectedItem(theTaskProp
                        .getProperty("archiving.file.format"));
                jFileFormatComboBox.setEnabled(false);
            }

            jFileFormatComboBox.setPreferredSize(new Dimension(120, 21));
        }

        return jFileFormatComboBox;
    }

    /**
     * Moment box. Add starts with the monthly list. Modify and view build it from
     * theTaskFixedTime: type 2 uses the monthly list with index whichDay minus 1, type 3 the
     * weekly list at ArchvUIRes.getLabel4Day(whichDay), and type 4 an empty box. View disables it
     * in every case.
     */
    private JComboBox getjMomentComboBox() {
        if (jMomentComboBox == null) {
            if (theShowMode == TASK_DIALOG_MODE_ADD) {
                jMomentComboBox = new JComboBox(ArchvUIRes.MOMENT_MONTH_LIST);
            } else if (theShowMode == TASK_DIALOG_MODE_MODIFY) {
                int type = theTaskFixedTime.getType();
                if (type == 2) {
                    jMomentComboBox = new JComboBox(ArchvUIRes.MOMENT_MONTH_LIST);
                    // Monthly list index is the day minus one. For example, stored day 15 selects
                    // index 14, and getFixedTimefromDialog adds the one back.
                    int index = theTaskFixedTime.getWhichDay() - 1;
                    jMomentComboBox.setSelectedIndex(index);
                } else if (type == 3) {
                    jMomentComboBox = new JComboBox(ArchvUIRes.MOMENT_WEEK_LIST);
                    int day = theTaskFixedTime.getWhichDay();
                    jMomentComboBox.setSelectedItem(ArchvUIRes.getLabel4Day(day));
                } else if (type == 4) {
                    jMomentComboBox = new JComboBox();
                    jMomentComboBox.setEnabled(false);
                }
            } else if (theShowMode == TASK_DIALOG_MODE_VIEW) {
                int type = theTaskFixedTime.getType();
                if (type == 2) {
                    jMomentComboBox = new JComboBox(ArchvUIRes.MOMENT_MONTH_LIST);
                    int index = theTaskFixedTime.getWhichDay() - 1;
                    jMomentComboBox.setSelectedIndex(index);
                } else if (type == 3) {
                    jMomentComboBox = new JComboBox(ArchvUIRes.MOMENT_WEEK_LIST);
                    int day = theTaskFixedTime.getWhichDay();
                    jMomentComboBox.setSelectedItem(ArchvUIRes.getLabel4Day(day));
                } else if (type == 4) {
                    jMomentComboBox = new JComboBox();
                }

                jMomentComboBox.setEnabled(false);
            }
        }

        // The preferred size is set on every call, outside the creation check.
        jMomentComboBox.setPreferredSize(new Dimension(120, 21));

        return jMomentComboBox;
    }

    /**
     * Browse button, disabled in view mode and enabled otherwise; the state is set again on every
     * call. Its listener opens a FolderBrowseDialog at oldpath.
     */
    private JButton getjButtonFileBrowse() {
        if (jButtonFileBrowse == null) {
            jButtonFileBrowse = new JButton();

            jButtonFileBrowse.setPreferredSize(new Dimension(21, 21));
            jButtonFileBrowse.setText(ArchvResBundle.getString("button.text.browse"));

            jButtonFileBrowse.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The stored destination is read from theTask's own parameters rather than
                    // theTaskProp and expanded with Utilities.getEntireDestPath. This happens only
                    // while oldpath is still null.
                    if (oldpath == null && theTask != null && theTask.getTaskParameters() != null
                            && theTask.getTaskParameters().getProperty("archiving.destination") != null) {
                        oldpath = theTask.getTaskParameters().getProperty(
                                "archiving.destination");
                        oldpath = Utilities.getEntireDestPath(oldpath);
                    } else {
                        oldpath = jArchvPathField.getText();
                    }

                    // Packed, fixed in size and centred on the screen before it is shown.
                    FolderBrowseDialog dialog = new FolderBrowseDialog(jTaskDialog, "", oldpath);

                    dialog.pack();
                    dialog.setResizable(false);
                    dialog.setLocationRelativeTo(null);
                    dialog.show();
                    // A cmd of 1 from the browse window copies its path into the field.
                    // onChildModalLikeFrameExit makes the same update when that window reports its
                    // exit.
                    if (dialog.getCmd() == 1) {
                        String path = dialog.getPath();
                        getjArchvPathField().setText(path);
                    }
                }
            });
        }

        if (theShowMode == TASK_DIALOG_MODE_VIEW) {
            jButtonFileBrowse.setEnabled(false);
        } else {
            jButtonFileBrowse.setEnabled(true);
        }

        return jButtonFileBrowse;
    }

    /**
     * Sets cmd to 2 and hides without calling the service. Shared by add and modify modes.
     */
    private JButton getjButtonCancel() {
        if (jButtonCancel == null) {
            jButtonCancel = new JButton();

            jButtonCancel.setPreferredSize(new Dimension(80, 24));
            jButtonCancel.setText(ArchvResBundle.getString("button.text.cancel"));
            jButtonCancel.setMnemonic('C');
            jButtonCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setCmd(2);
                    hide();
                }
            });
        }

        return jButtonCancel;
    }

    /**
     * Add OK checks the fields in order and stops at the first failure, showing an error box and
     * focusing the control at fault. It then creates the time task and its capacity companion. cmd
     * becomes 1 only when both tasks were added and fetched back.
     */
    private JButton getjButtonAddOK() {
        if (jButtonAddOK == null) {
            jButtonAddOK = new JButton();

            jButtonAddOK.setText(ArchvResBundle.getString("button.text.ok"));
            jButtonAddOK.setPreferredSize(new Dimension(80, 24));
            jButtonAddOK.setMnemonic('O');
            jButtonAddOK.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // A null, empty or blank name is rejected. The length check and every stored
                    // value use the trimmed name.
                    String name = getjNameField().getText();
                    if (name == null || name.trim().length() < 1) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.task_name_null"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjNameField().requestFocus();

                        return;
                    }
                    name = name.trim();
                    if (name.length() > TASK_NAME_LENGTH) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.task_name_length_invalid"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjNameField().requestFocus();
                        return;
                    }

                    // Service-level name: for example, "daily" becomes "archving.task.daily", and
                    // the duplicate check uses this full name.
                    String taskName = "archving.task." + name;

                    com.fenterix.nms.taskapi.UTask taskTmp = ServiceFacade.getUniqueInstance()
                            .getTask(taskName);
                    if (taskTmp != null) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.task_name_duplicate"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjNameField().requestFocus();

                        return;
                    }

                    try {
                        taskName = new String(taskName.getBytes(), "gb2312");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }

                    // An empty data type list stops the add here, before the index mapping below.
                    if (getjDataTypeComboBox().getModel().getSize() == 0
                            || getjDataTypeComboBox().getSelectedItem() == null) {
                        JOptionPane.showMessageDialog(getContentPane(),
                                ArchvResBundle.getString("message.warn.data_type_null"),
                                ArchvResBundle.getString("title.warn.dialog"),
                                JOptionPane.ERROR_MESSAGE);
                        getjDataTypeComboBox().requestFocus();

                        return;
                    }

                    String dataType = getjDataTypeComboBox().getSelectedItem().toString();
                    String dataTypeItem = null;
                    // Display name to stored name by position. For example, the third entry of
                    // ArchvUIRes.getAllDataTypeList maps to the third entry of ServiceFacade's
                    // list.
                    int index = ArchvUIRes.getAllDataTypeList().indexOf(dataType);
                    dataTypeItem = ServiceFacade.getUniqueInstance().getAllDataTypeList().get(index)
                            .toString();
                    // archiving data duration
                    int duration = Integer.parseInt(getjDurationField().getText());
                    // Checked here as well as by the field's range; for example, "400" is rejected
                    // with the duration message.
                    if (duration > 365 || duration < 1) {
                        JOptionPane.showMessageDialog(getContentPane(),
                                ArchvResBundle.getString("message.warn.task_duration_invalid"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjDurationField().requestFocus();

                        return;
                    }

                    // Archiving cycle
                    UFixedTime fixedTimeItem = getFixedTimefromDialog();
                    // A null schedule means no cycle is selected or its label matched none of the
                    // three cycle constants.
                    if (fixedTimeItem == null) {

                        JOptionPane.showMessageDialog(getContentPane(),
                                ArchvResBundle.getString("message.warn.task_archving_cycle_null"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjCycleComboBox().requestFocus();

                        return;
                    }

                    String fileFormat = getjFileFormatComboBox().getSelectedItem().toString();
                    String fileFormatItem = null;

                    // Maps the display label to the stored code "XML" or "CSV".
                    if (fileFormat.equalsIgnoreCase(ArchvUIRes.FILE_FORMAT_XML)) {
                        fileFormatItem = "XML";
                    } else if (fileFormat.equalsIgnoreCase(ArchvUIRes.FILE_FORMAT_CSV)) {
                        fileFormatItem = "CSV";
                    }

                    String dest = getjArchvPathField().getText();
                    if (dest == null || dest.length() < 1) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.task_path_null"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjArchvPathField().requestFocus();

                        return;
                    }

                    // Starts true, so a RemoteException from the file service check lets the path
                    // through.
                    boolean isValidPath = true;
                    try {
                        isValidPath = ServiceFacade.getUniqueInstance().getFSServiceAPI()
                                .isValidDirs(dest);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    if (!isValidPath) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.task_path_invalid"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjArchvPathField().requestFocus();

                        return;
                    }

                    // Asks for confirmation for days 29 to 31. Declining leaves the dialog open.
                    // This runs after the field checks and before the rate checks and any service
                    // call.
                    if (!checkPossibleInvalidDayOfMonth()) {
                        return;
                    }

                    // The two rates are stored only on the companion task. A missing or empty
                    // selection stops the add.
                    String totalRate = (String) getjTotalRateComboBox().getSelectedItem();
                    if (totalRate == null || "".equals(totalRate)) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.total_rate"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjTotalRateComboBox().requestFocus();
                        return;
                    }
                    String archiveRate = (String) getjArchiveRateComboBox().getSelectedItem();
                    if (archiveRate == null || "".equals(archiveRate)) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.archive_rate"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjArchiveRateComboBox().requestFocus();
                        return;
                    }

                    String createtime = getFormattedCurrentTime();

                    // Built with the schedule from the dialog. Its parameters mark it with mode
                    // "time".
                    UTask task = new UTask(fixedTimeItem, 0L);
                    task.setName(taskName);

                    // set task parameters.
                    java.util.Properties prop = new java.util.Properties();
                    // The plain name without the "archving.task." prefix goes into the parameters,
                    // while the prefixed form is the task's name. The destination is stored in the
                    // short form from Utilities.getShrinkDestPath.
                    prop.setProperty("archiving.task.name", name);
                    prop.setProperty("archiving.data.type", dataTypeItem);
                    prop.setProperty("archiving.data.duration", String.valueOf(duration));
                    prop.setProperty("archiving.file.format", fileFormatItem);
                    prop.setProperty("archiving.data.create.time", createtime);
                    prop.setProperty("archiving.data.owner", getjCreateUserField()
                            .getText());
                    prop.setProperty("archiving.destination",
                            Utilities.getShrinkDestPath(dest));
                    prop.setProperty("archiving.task.mode", "time");
                    task.setTaskParameters(prop);

                    // -1 marks failure both when addTask returns it and when it throws a
                    // RemoteException, whose trace is only printed.
                    int taskID = -1;

                    try {
                        System.out.println("^^^getjButtonAddOK---The task name is : "
                                + task.getName());
                        taskID = ServiceFacade.getUniqueInstance().addTask(task);
                    } catch (RemoteException re) {
                        re.printStackTrace();
                    }

                    if (taskID == -1) {
                        JOptionPane.showMessageDialog(getContentPane(),
                                ArchvResBundle.getString("message.warn.add_task_fail"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    // Fetched back by id, so theTask holds the service's copy. A null result stops
                    // before the companion is added, and the time task already added remains.
                    task = ServiceFacade.getUniqueInstance().getTask(taskID);
                    if (task == null) {
                        JOptionPane.showMessageDialog(getContentPane(),
                                ArchvResBundle.getString("message.warn.internal_error"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    setTask(task);

                    // companion capacity task, reusing the same parameters
                    UTask capacityTask = null;
                    // Companion: a daily schedule from createCapacityFixedTime, system-log writing
                    // off, and "_capacity" appended to both names. For example,
                    // "archving.task.daily" becomes "archving.task.daily_capacity" and "daily"
                    // becomes "daily_capacity".
                    UFixedTime capacityTime = createCapacityFixedTime();
                    capacityTask = new UTask(capacityTime, 0L);
                    capacityTask.setWriteSysLog(false);
                    taskName = taskName + "_capacity";
                    name = name + "_capacity";
                    capacityTask.setName(taskName);

                    // The Properties object filled for the time task is overwritten here. The
                    // companion keeps type, duration, format, creator, time and destination,
                    // changes name and mode, and gains the two rate keys.
                    prop.setProperty("archiving.task.name", name);
                    prop.setProperty("archiving.total.rate", totalRate);
                    prop.setProperty("archiving.archive.rate", archiveRate);
                    prop.setProperty("archiving.task.mode", "capacity");
                    capacityTask.setTaskParameters(prop);

                    taskID = -1;
                    try {
                        System.out.println("^^^getjButtonAddOK---The task name is : "
                                + capacityTask.getName());
                        taskID = ServiceFacade.getUniqueInstance().addTask(capacityTask);
                    } catch (RemoteException re) {
                        re.printStackTrace();
                    }

                    // If the companion fails, the time task stays on the service and set in
                    // theTask, while the window stays open with cmd unchanged.
                    if (taskID == -1) {
                        JOptionPane.showMessageDialog(getContentPane(),
                                ArchvResBundle.getString("message.warn.add_task_fail"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    capacityTask = ServiceFacade.getUniqueInstance().getTask(taskID);
                    if (capacityTask == null) {
                        JOptionPane.showMessageDialog(getContentPane(),
                                ArchvResBundle.getString("message.warn.internal_error"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    setCapacityTask(capacityTask);

                    // Both tasks are stored, so success is reported and the window hides.
                    setCmd(1);
                    hide();
                }
            });
        }

        return jButtonAddOK;
    }

    /**
     * Only closes, with cmd 2, since nothing can be edited in view mode.
     */
    private JButton getjButtonViewOK() {
        if (jButtonViewOK == null) {
            jButtonViewOK = new JButton();

            jButtonViewOK.setPreferredSize(new Dimension(80, 24));
            jButtonViewOK.setText(ArchvResBundle.getString("button.text.ok"));
            jButtonViewOK.setMnemonic('O');

            jButtonViewOK.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setCmd(2);
                    hide();
                }
            });
        }

        return jButtonViewOK;
    }

    /**
     * Modify OK has two paths. Performance-data tasks save only the five retention durations and
     * also push them to the task service's performance parameters. Other tasks go through change
     * detection, confirmation, and separate updates of the time task and its companion.
     */
    private JButton getjButtonModifyOK() {
        if (jButtonModifyOK == null) {
            jButtonModifyOK = new JButton();
            jButtonModifyOK.setPreferredSize(new Dimension(80, 24));
            jButtonModifyOK.setText(ArchvResBundle.getString("button.text.ok"));
            jButtonModifyOK.setMnemonic('O');

            jButtonModifyOK.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // Counts as performance data only when theTask exists and its
                    // "archiving.data.type" equals TASK_PERFORMANCE_DATA, ignoring case. A missing
                    // type takes the general path.
                    boolean isPerformanceTask = false;
                    if (theTask == null) {
                        // nothing to do;
                    } else if (theTask.getTaskParameters().getProperty("archiving.data.type") == null) {
                        // nothing to do;
                    } else if (theTask.getTaskParameters().getProperty("archiving.data.type")
                            .equalsIgnoreCase(TASK_PERFORMANCE_DATA)) {
                        isPerformanceTask = true;
                    }

                    if (isPerformanceTask) {
                        UTask currentTask = ServiceFacade.getUniqueInstance().getTask(
                                theTask.getName());
                        // Status is taken from a fresh service copy before the change so it can be
                        // restored afterwards: if it was 9, the modified task is suspended again.
                        int oldStatus = currentTask.getStatus();

                        // Confirmation comes before validation on this path, so an invalid
                        // duration is reported only after the user said yes.
                        int result = JOptionPane.showConfirmDialog(getContentPane(),
                                ArchvResBundle.getString("message.confirm.modify_task"),
                                ArchvResBundle.getString("title.confirm.modify_task"), JOptionPane.YES_NO_OPTION);

                        // cancel button.
                        if (result != JOptionPane.OK_OPTION) {
                            return;
                        }

                        String taskname = theTask.getName();
                        UFixedTime fixedTimeItem = theTask.getFixedTime();
                        // getProp returns theTaskProp itself. The durations below are written into
                        // the Properties the dialog holds, which setProp later replaces with the
                        // service's copy.
                        java.util.Properties prop = getProp();

                        // Any exception in this block, including NumberFormatException from a
                        // non-numeric field, shows the internal-error message and leaves the
                        // window open with cmd unchanged.
                        try {
                            // archiving data duration
                            int dayDuration = Integer.parseInt(getjDurationField().getText());
                            // Each field is checked against the range its getter sets: day 1 to
                            // 365, year 1 to 2000, and month, file and raw 1 to 500. For example,
                            // a year of 2500 stops here. Parameters are written only after all
                            // five pass.
                            if (dayDuration > 365 || dayDuration < 1) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_duration_invalid"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjDurationField().requestFocus();

                                return;
                            }

                            int yearDuration = Integer.parseInt(getjDurationFieldYear().getText());
                            if (yearDuration > 2000 || yearDuration < 1) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_duration_invalid"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjDurationFieldYear().requestFocus();

                                return;
                            }

                            int monthDuration = Integer.parseInt(getjDurationFieldMonth().getText());
                            if (monthDuration > 500 || monthDuration < 1) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_duration_invalid"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjDurationFieldMonth().requestFocus();

                                return;
                            }

                            int fileDuration = Integer.parseInt(getjDurationFieldFile().getText());
                            if (fileDuration > 500 || fileDuration < 1) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_duration_invalid"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjDurationFieldFile().requestFocus();

                                return;
                            }

                            int rawDuration = Integer.parseInt(getjDurationFieldRaw().getText());
                            if (rawDuration > 500 || rawDuration < 1) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_duration_invalid"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjDurationFieldRaw().requestFocus();

                                return;
                            }

                            prop.setProperty("archiving.data.duration",
                                    String.valueOf(dayDuration));
                            prop.setProperty("archiving.data.duration.year",
                                    String.valueOf(yearDuration));
                            prop.setProperty("archiving.data.duration.month",
                                    String.valueOf(monthDuration));
                            prop.setProperty("archiving.data.duration.file",
                                    String.valueOf(fileDuration));
                            prop.setProperty("archiving.data.duration.raw",
                                    String.valueOf(rawDuration));

                            // The replacement keeps theTask's name, schedule and last result, and
                            // uses module "ArchvTaskGroup" with the handler class named here.
                            UTask task = new UTask(fixedTimeItem, 0L);
                            task.setName(taskname);
                            task.setModuleName("ArchvTaskGroup");
                            task.setHandlerClassName("com.fenterix.nms.taskmgr.archvmgr.server.ArchvTaskHandler");
                            task.setTaskParameters(prop);
                            task.setLastExcutedResult(theTask.getLastExcutedResult());
                            ServiceFacade.getUniqueInstance().modifyTask(task);
                            // Fetched back so theTask and theTaskProp match what the service
                            // stored.
                            UTask modifiedtask = ServiceFacade.getUniqueInstance().getTask(
                                    theTask.getName());
                            setTask(modifiedtask);
                            setProp(modifiedtask.getTaskParameters());

                            if (oldStatus == 9) {
                                ServiceFacade.getUniqueInstance()
                                        .suspendTask(modifiedtask.getName());
                            }

                            // The same five values also go into the service's ArchPerformParam, in
                            // three steps: read it, change its fields, write it back.
                            ArchPerformParam param = ServiceFacade.getUniqueInstance()
                                    .getTaskServiceAPI().getPerformaceParameter();
                            param.table_month_live = monthDuration;
                            param.table_day_live = dayDuration;
                            param.table_year_live = yearDuration;
                            param.table_file_live = fileDuration;
                            param.table_raw_live = rawDuration;
                            ServiceFacade.getUniqueInstance().getTaskServiceAPI()
                                    .setPerformaceParameter(param);

                            setCmd(1);
                            hide();

                        } catch (Exception e1) {
                            JOptionPane.showMessageDialog(getContentPane(),
                                    ArchvResBundle.getString("message.internal.error"),
                                    ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        }

                        return;
                    }

                    // General path. If the file service call throws, isValid_Dir stays true and
                    // the check passes.
                    boolean isValid_Dir = true;
                    String thePath = getjArchvPathField().getText();
                    try {
                        isValid_Dir = ServiceFacade.getUniqueInstance().getFSServiceAPI()
                                .isValidDirs(thePath);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    if (!isValid_Dir && !isPerformanceTask) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.warn.task_path_invalid"),
                                ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                        getjArchvPathField().requestFocus();

                        return;
                    }

                    // When format, duration, schedule, destination and rates are all unchanged,
                    // the user is told so and the window stays open.
                    if (!isModified()) {
                        JOptionPane.showMessageDialog(
                                getContentPane(),
                                ArchvResBundle.getString("message.confirm.nomodify_task"),
                                ArchvResBundle.getString("title.info.dialog"), JOptionPane.INFORMATION_MESSAGE);

                        return;
                    }

                    // Same status capture as on the performance path, used to suspend the task
                    // again if its status was 9.
                    UTask currentTask = ServiceFacade.getUniqueInstance().getTask(
                            theTask.getName());
                    int oldStatus = currentTask.getStatus();
                    System.err.println("oldStatus: " + oldStatus);

                    int result = JOptionPane.showConfirmDialog(getContentPane(),
                            ArchvResBundle.getString("message.confirm.modify_task"),
                            ArchvResBundle.getString("title.confirm.modify_task"), JOptionPane.YES_NO_OPTION);

                    // cancel button.
                    if (result != JOptionPane.OK_OPTION) {
                        return;
                    }

                    String operateobj = theTask.getName();
                    String notation = ArchvResBundle.getString("Modify_an_archiving_task")
                            + operateobj;

                    java.util.Properties prop = getProp();

                    // Time-task parameters are rewritten only when one of these three changed,
                    // taking each value from its control if changed and from the stored parameters
                    // otherwise. For example, if only the format changed, duration and destination
                    // are copied from prop.
                    if (isDurationModified() || isFileFormatModified() || isDestinationModified()) {

                        // archiving data duration
                        int duration;
                        if (isDurationModified()) {
                            duration = Integer.parseInt(getjDurationField().getText());
                            if (duration > 365 || duration < 1) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_duration_invalid"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjDurationField().requestFocus();

                                return;
                            }
                        } else {
                            duration = Integer.parseInt(prop
                                    .getProperty("archiving.data.duration"));
                        }

                        String fileFormatItem = null;
                        if (isFileFormatModified()) {
                            String fileFormat = getjFileFormatComboBox().getSelectedItem()
                                    .toString();
                            if (fileFormat.equalsIgnoreCase(ArchvUIRes.FILE_FORMAT_XML)) {
                                fileFormatItem = "XML";
                            } else if (fileFormat.equalsIgnoreCase(ArchvUIRes.FILE_FORMAT_CSV)) {
                                fileFormatItem = "CSV";
                            }
                        } else {
                            fileFormatItem = prop
                                    .getProperty("archiving.file.format");
                        }

                        String dest = null;
                        if (isDestinationModified()) {
                            dest = getjArchvPathField().getText();
                            if (dest == null || dest.length() < 1) {
                                JOptionPane.showMessageDialog(
                                        getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_path_null"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjArchvPathField().requestFocus();

                                return;
                            }

                            boolean isValidPath = true;
                            try {
                                isValidPath = ServiceFacade.getUniqueInstance().getFSServiceAPI()
                                        .isValidDirs(dest);
                            } catch (RemoteException e1) {
                                e1.printStackTrace();
                            }
                            if (!isValidPath && !isPerformanceTask) {
                                JOptionPane.showMessageDialog(
                                        getContentPane(),
                                        ArchvResBundle.getString("message.warn.task_path_invalid"),
                                        ArchvResBundle.getString("title.warn.dialog"), JOptionPane.ERROR_MESSAGE);
                                getjArchvPathField().requestFocus();

                                return;
                            }
                        } else {
                            dest = prop.getProperty("archiving.destination");
                        }

                        // A task stored without a creation time gets the current time here.
                        if (prop.getProperty("archiving.data.create.time") == null) {
                            prop.setProperty("archiving.data.create.time",
                                    getFormattedCurrentTime());
                        }

                        prop.setProperty("archiving.data.duration",
                                String.valueOf(duration));
                        prop.setProperty("archiving.file.format", fileFormatItem);
                        prop.setProperty("archiving.destination",
                                Utilities.getShrinkDestPath(dest));
                        prop.setProperty("archiving.task.mode", "time");
                        notation += ArchvResBundle.getString(".Task_parameters_have_been_modified");
                    }

                    // The schedule from the controls is used only when type, day or hour differ
                    // from theTask's; otherwise the stored UFixedTime is reused.
                    UFixedTime fixedTimeItem = null;
                    if (isFixedTimeModified()) {
                        fixedTimeItem = getFixedTimefromDialog();
                        notation += ArchvResBundle
                                .getString(".Task fixedtime has been modified");
                    } else {
                        fixedTimeItem = getTask().getFixedTime();
                    }

                    // This day-of-month confirmation follows the modify confirmation, and
                    // declining here saves nothing.
                    if (!checkPossibleInvalidDayOfMonth()) {
                        return;
                    }

                    // modify the details of a task
                    try {
                        String taskname = theTask.getName();

                        UTask task = new UTask(fixedTimeItem, 0L);
                        task.setName(taskname);
                        task.setModuleName("ArchvTaskGroup");
                        // A missing handler class falls back to ArchvTask.ARCHV_HANDLE_CLASS;
                        // otherwise the existing one is kept.
                        if (theTask.getHandlerClassName() == null) {
                            task.setHandlerClassName(ArchvTask.ARCHV_HANDLE_CLASS);
                        } else {
                            task.setHandlerClassName(theTask.getHandlerClassName());
                        }
                        task.setTaskParameters(prop);

                        task.setLastExcutedResult(theTask.getLastExcutedResult());

                        // A RemoteException here only prints its trace, and the handler goes on to
                        // the companion update and the refetch.
                        ServiceFacade.getUniqueInstance().modifyTask(task);
                    } catch (RemoteException e2) {
                        e2.printStackTrace();
                    }

                    // modify capacity task
                    int oldCapacityStatus = 0;
                    // The companion is rewritten when the destination or either rate changed,
                    // because it carries its own copy of the destination.
                    if (isDestinationModified() || isCapacityModified()) {
                        String dest = getjArchvPathField().getText();
                        String totalRate = getjTotalRateComboBox().getSelectedItem().toString();
                        String archiveRate = getjArchiveRateComboBox().getSelectedItem()
                                .toString();

                        // Cloned from getProp, which already holds any rewritten time parameters,
                        // so the companion also picks up a new duration or format. Rate, name,
                        // mode and destination are then overridden; for example, stored name
                        // "daily" becomes "daily_capacity".
                        theCapacityTaskProp = (java.util.Properties) getProp().clone();
                        theCapacityTaskProp.setProperty(
                                "archiving.total.rate", totalRate);
                        theCapacityTaskProp.setProperty(
                                "archiving.archive.rate", archiveRate);
                        theCapacityTaskProp.setProperty(
                                "archiving.task.name",
                                getProp().getProperty("archiving.task.name") + "_capacity");
                        theCapacityTaskProp.setProperty("archiving.task.mode",
                                "capacity");
                        theCapacityTaskProp.setProperty("archiving.destination",
                                Utilities.getShrinkDestPath(dest));

                        try {
                            UTask task = new UTask(createCapacityFixedTime(), 0L);
                            task.setWriteSysLog(false);
                            task.setName(getTask().getName() + "_capacity");
                            task.setModuleName("ArchvTaskGroup");
                            if (theTask.getHandlerClassName() == null) {
                                task.setHandlerClassName(ArchvTask.ARCHV_HANDLE_CLASS);
                            } else {
                                task.setHandlerClassName(theTask.getHandlerClassName());
                            }
                            task.setTaskParameters(theCapacityTaskProp);

                            // With no companion found at construction, the new one is added and
                            // kept as theCapacityTask so it can be fetched by name below.
                            // Otherwise its previous status is saved for suspending it again.
                            if (theCapacityTask == null) {
                                ServiceFacade.getUniqueInstance().addTask(task);
                                theCapacityTask = task;
                            } else {
                                oldCapacityStatus = theCapacityTask.getStatus();
                                ServiceFacade.getUniqueInstance().modifyTask(task);
                            }
                        } catch (RemoteException e2) {
                            e2.printStackTrace();
                        }
                    }

                    // Refreshes theTask and theTaskProp from the service, so getTask gives the
                    // caller the stored version.
                    UTask modifiedtask = ServiceFacade.getUniqueInstance().getTask(
                            theTask.getName());
                    setTask(modifiedtask);
                    setProp(modifiedtask.getTaskParameters());
                    if (oldStatus == 9) {
                        ServiceFacade.getUniqueInstance().suspendTask(modifiedtask.getName());
                    }

                    // The companion is fetched by name and its status restored the same way.
                    // oldCapacityStatus stays 0 when no existing companion was modified.
                    modifiedtask = ServiceFacade.getUniqueInstance().getTask(
                            theCapacityTask.getName());
                    setCapacityTask(modifiedtask);
                    setCapacityProp(modifiedtask.getTaskParameters());
                    if (oldCapacityStatus == 9) {
                        ServiceFacade.getUniqueInstance().suspendTask(modifiedtask.getName());
                    }

                    setCmd(1);
                    hide();
                }
            });
        }
        System.err.println("theTask status: " + theTask.getStatus());

        return jButtonModifyOK;
    }

    /**
     * Turns the cycle, moment and hour controls into a UFixedTime: type 2 for monthly, 3 for
     * weekly and 4 for daily, the same types the getters read. Returns null when no cycle is
     * selected or the label matches none of the three constants.
     */
    private UFixedTime getFixedTimefromDialog() {
        UFixedTime fixedTimeItem = null;
        if (getjCycleComboBox().getSelectedItem() == null) {
            return null;
        }
        String cycle = getjCycleComboBox().getSelectedItem().toString();

        if (cycle.equalsIgnoreCase(ArchvUIRes.ARCHV_CYCLE_MONTH)) {
            // Monthly example: moment index 14 gives day 15 and hour index 6 gives hour 6, so the
            // call is setDetail(15, 6, 0, 0).
            fixedTimeItem = new UFixedTime(2);
            // Day of month
            int day = getjMomentComboBox().getSelectedIndex() + 1;

            // Hour of day
            int hour = getjHourComboBox().getSelectedIndex();

            fixedTimeItem.setDetail(day, hour, 0, 0);
        } else if (cycle.equalsIgnoreCase(ArchvUIRes.ARCHV_CYCLE_WEEK)) {
            fixedTimeItem = new UFixedTime(3);

            // day of week, Sunday = 1
            int day = -1;
            // The selected label is compared with each weekday constant: Monday gives 2, Saturday
            // 7 and Sunday 1. A label matching none leaves day at -1.
            if (getjMomentComboBox().getSelectedItem().equals(ArchvUIRes.MOMENT_WEEK_MON)) {
                day = 2;
            } else if (getjMomentComboBox().getSelectedItem().equals(ArchvUIRes.MOMENT_WEEK_TUE)) {
                day = 3;
            } else if (getjMomentComboBox().getSelectedItem().equals(ArchvUIRes.MOMENT_WEEK_WED)) {
                day = 4;
            } else if (getjMomentComboBox().getSelectedItem().equals(ArchvUIRes.MOMENT_WEEK_THU)) {
                day = 5;
            } else if (getjMomentComboBox().getSelectedItem().equals(ArchvUIRes.MOMENT_WEEK_FRI)) {
                day = 6;
            } else if (getjMomentComboBox().getSelectedItem().equals(ArchvUIRes.MOMENT_WEEK_SAT)) {
                day = 7;
            } else if (getjMomentComboBox().getSelectedItem().equals(ArchvUIRes.MOMENT_WEEK_SUN)) {
                day = 1;
            }

            // Hour of day
            int hour = getjHourComboBox().getSelectedIndex();

            fixedTimeItem.setDetail(day, hour, 0, 0);
        } else if (cycle.equalsIgnoreCase(ArchvUIRes.ARCHV_CYCLE_DAY)) {
            fixedTimeItem = new UFixedTime(4);

            // Hour of day
            int hour = getjHourComboBox().getSelectedIndex();

            // Daily uses the three-argument setDetail with the hour first, the form
            // createCapacityFixedTime uses with hour 0.
            fixedTimeItem.setDetail(hour, 0, 0);
        }

        return fixedTimeItem;
    }

    /**
     * Compares the selected rates with the companion's stored ones, ignoring case, after passing
     * each stored value through ArchvResBundle.getString. Returns true at the first difference.
     * Called from isModified and from the modify handler.
     */
    public boolean isCapacityModified() {
        boolean modified = false;

        String totalRate = getjTotalRateComboBox().getSelectedItem().toString();
        String oldTotalRate = ArchvResBundle.getString(theCapacityTaskProp
                .getProperty("archiving.total.rate"));

        if (!totalRate.equalsIgnoreCase(oldTotalRate)) {
            modified = true;

            return modified;
        }

        String archiveRate = getjArchiveRateComboBox().getSelectedItem().toString();
        String oldArchiveRate = ArchvResBundle.getString(theCapacityTaskProp
                .getProperty("archiving.archive.rate"));

        if (!archiveRate.equalsIgnoreCase(oldArchiveRate)) {
            modified = true;

            return modified;
        }

        return modified;
    }

    /**
     * Compares the selected format label with the stored "archiving.file.format" run through
     * ArchvResBundle, ignoring case. A stored code whose resource text equals the selected label
     * counts as unchanged.
     */
    private boolean isFileFormatModified() {
        boolean modified = false;

        String fileFormat = getjFileFormatComboBox().getSelectedItem().toString();
        String oldfileFormat = ArchvResBundle.getString(theTaskProp.getProperty(
                "archiving.file.format").toString());

        if (!fileFormat.equalsIgnoreCase(oldfileFormat)) {
            modified = true;
        }
        return modified;
    }

    /**
     * Compares text, so "07" against a stored "7" counts as a change although both parse to 7. A
     * missing stored value also counts as a change.
     */
    private boolean isDurationModified() {
        boolean modified = false;
        String duration = getjDurationField().getText();
        String oldduration = theTaskProp.getProperty("archiving.data.duration");

        if (!duration.equalsIgnoreCase(oldduration)) {
            modified = true;
        }
        return modified;
    }

    /**
     * Called when a child window exits. Only FolderBrowseDialog children are handled, and a cmd of
     * 1 copies their path into the destination field, the same as the browse listener does.
     */
    @Override
    public void onChildModalLikeFrameExit(ModalLikeFrame frameChild) {    
        if ((frameChild instanceof FolderBrowseDialog) == false) {
            return;
        }

        FolderBrowseDialog frameFileChoose = (FolderBrowseDialog) frameChild;
        if (frameFileChoose.getCmd() == 1) {
            String path = frameFileChoose.getPath();
            getjArchvPathField().setText(path);
        }
        
    }

    /**
     * Compares type, day and hour of the dialog's schedule with theTask's and returns at the first
     * difference; other parts of the schedule are not compared.
     */
    private boolean isFixedTimeModified() {
        boolean modified = false;

        UFixedTime fixedtime = getFixedTimefromDialog();
        UFixedTime oldfixedtime = theTask.getFixedTime();

        if ((fixedtime.getType() != oldfixedtime.getType())) {
            modified = true;

            return modified;
        }

        if ((fixedtime.getWhichDay() != oldfixedtime.getWhichDay())) {
            modified = true;

            return modified;
        }

        if ((fixedtime.getWhichHour() != oldfixedtime.getWhichHour())) {
            modified = true;

            return modified;
        }

        return modified;
    }

    /**
     * Expands the stored short destination with Utilities.getEntireDestPath and compares it with
     * the field text, ignoring case. For example, "/data/Arch" and "/data/arch" count as the same.
     */
    private boolean isDestinationModified() {
        boolean modified = false;

        String dest = getjArchvPathField().getText();
        String olddest = theTaskProp.getProperty("archiving.destination");
        olddest = Utilities.getEntireDestPath(olddest);

        if (!dest.equalsIgnoreCase(olddest)) {
            modified = true;
        }

        return modified;
    }

    /**
     * Any one check is enough. Evaluation stops at the first true, so later checks such as the
     * capacity one may not run.
     */
    private boolean isModified() {
        return isFileFormatModified() || isDurationModified() || isFixedTimeModified()
                || isDestinationModified() || isCapacityModified();
    }

    /**
     * Stored task, or after a successful OK the copy fetched back from the service.
     */
    public UTask getTask() {
        return theTask;
    }

    public void setTask(UTask task) {
        theTask = task;
    }

    public void setCapacityTask(UTask task) {
        theCapacityTask = task;
    }

    /**
     * Replaces the Properties that getProp returns and that the is...Modified checks read.
     */
    private void setProp(java.util.Properties prop) {
        theTaskProp = prop;
    }

    private void setCapacityProp(java.util.Properties prop) {
        theCapacityTaskProp = prop;
    }

    /**
     * Returns the field itself, not a copy, so callers that set properties change the dialog's
     * state.
     */
    private java.util.Properties getProp() {
        return theTaskProp;
    }

    /**
     * Applies to monthly cycles only. Days 29, 30 and 31 (moment index 28 to 30) need a yes, since
     * not every month has them. Returns false on No or when the confirm box is closed, and true in
     * every other case.
     */
    private boolean checkPossibleInvalidDayOfMonth() {
        String cycle = getjCycleComboBox().getSelectedItem().toString();
        if (cycle.equalsIgnoreCase(ArchvUIRes.ARCHV_CYCLE_MONTH)) {
            // day of month
            int day = getjMomentComboBox().getSelectedIndex() + 1;
            if (day == 29 || day == 30 || day == 31) {
                int result = JOptionPane.showConfirmDialog(
                        this.getContentPane(),
                        ArchvResBundle.getString("message.confirm.possible.invalid.dayofmonth"),
                        ArchvResBundle.getString("title.confirm.modify_task"),
                        JOptionPane.YES_NO_OPTION);

                // cancel button.
                if (result != JOptionPane.OK_OPTION) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Schedule shared by every companion task created here, on add and on modify, independent of
     * the dialog's cycle controls.
     */
    private UFixedTime createCapacityFixedTime() {
        // daily cycle at hour 0
        UFixedTime fixedTime = new UFixedTime(4);
        fixedTime.setDetail(0, 0, 0);

        return fixedTime;
    }

}
