/*
 * Swing panel that shows and edits the properties of an upgrade task: task name, image location,
 * NE type, upgrade version, processing mode, configuration checkboxes and a reset schedule.
 * refresh copies the task's parameter Properties into the widgets, and the public getters turn the
 * widgets back into strings and 0/1 flags. Changing the NE type reloads the version list from the
 * TaskManageModel and recomputes the image location from the model's upgrade image folder. The
 * location is shown with the server path replaced by "[Upgrade Root]", and getImageLocation
 * restores the real path through the remote maintenance service. Widgets are created lazily by
 * their getters, but refresh and switch2Thread use some fields directly, so initGUI must run
 * first, as the constructor ensures.
 */
package com.fenterix.nfms.client.view.upgrade;

import com.fenterix.em.broadband.common.util.OEMClientUtils;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.model.TopoTreeModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nfms.server.IMaintenanceService;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.util.AssertFailedException;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Acts as ItemListener for the NE type and version combos and as ActionListener for the radio
 * buttons, the reset checkbox and the config-only checkbox.
 */
public class UpgradeTaskPropertyView extends TaskPropertyView implements ItemListener,
                ActionListener {

    private final TaskManageModel taskManageModel;
    private final TopoTreeModel topoModel;
    /**
     * Entry that removeNeType drops from the NE type list.
     */
    public final static String GOT6000 = "GOT6000";
    public final static String FTPROOTPATH = "[FTPServerRootPath]";
    /**
     * Single-entry model that switch2TargetType loads into the processing-mode combo.
     */
    public static final String[] NE_TYPE_IN_NETWORK = new String[] { "*" };

    /**
     * Order matters: the models are stored before initGUI because getCbNeType reads topoModel and
     * getCbVersion reads taskManageModel, and refresh runs last so the task parameters overwrite
     * the widget defaults.
     */
    public UpgradeTaskPropertyView(TaskManageModel taskManageModel, TopoTreeModel topoModel,
                    UTask task) {
        super(task);
        this.taskManageModel = taskManageModel;
        this.topoModel = topoModel;
        initGUI();
        refresh();
    }

    /**
     * Converts the displayed "[Upgrade Root]" form back into a full path, which makes a remote
     * call on each invocation.
     */
    public String getImageLocation() {
        return addPreRoot(getTfLocation().getText());
    }

    public String getNeType() {
        String type = (String) getCbNeType().getSelectedItem();
        return OEMClientUtils.getNETypeByLabel(type);
    }

    /**
     * The combo is editable, so the result may be typed text that is not in the list.
     */
    public String getUpgradeVersion() {
        return (String) getCbVersion().getSelectedItem();
    }

    /**
     * Its text switches between the thread-mode caption and the default-target-type caption in
     * switch2Thread and switch2TargetType.
     */
    private JLabel lblProcessMode = new JLabel();

    /**
     * Builds a four-column grid with label/field pairs in columns 0-1 and 2-3. A single gbc is
     * reused, so each add first resets fill, gridx and weightx. Right-hand fields get weight 2
     * against 1 on the left, so they take twice the extra width.
     */
    private void initGUI() {
        // initiallize
        setBorder(new TitledBorder(new EtchedBorder(), UIRes.getString("task.prop")));
        setLayout(new GridBagLayout());
        // set constraint
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(6, 6, 6, 6);

        // add task name
        add(new JLabel(UIRes.getString("task.name") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        add(getTfName(), gbc);
        // add image location
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("image.location") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.weightx = 2.0;
        add(getTfLocation(), gbc);
        // add ne type
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("ne.type") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1;
        add(getCbNeType(), gbc);
        // add version
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("upgrade.version") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.weightx = 2.;
        add(getCbVersion(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 0.;
        lblProcessMode.setText(UIRes.getString("thread.mode") + ":");
        add(lblProcessMode, gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1;
        add(getCbThread(), gbc);
        //checkboxPanel
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.weightx = 2;
        add(createCheckBoxPanel(), gbc);
        // add task owner
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 0.;
        add(new JLabel(UIRes.getString("task.owner") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        add(getTfOwner(), gbc);
        //add task create time
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0.;
        add(new JLabel(UIRes.getString("task.create.time") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.weightx = 0.0;
        add(getTfTime(), gbc);
        // add reset schedule
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 4;
        // RELATIVE makes the reset panel the next-to-last cell of row 4, spanning from column 0.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        add(createResetSchedulePanel(), gbc);
    }

    JRadioButton rbImmediate;

    private JRadioButton getRbImmediate() {
        if (rbImmediate == null) {
            rbImmediate = new JRadioButton();
            rbImmediate.setText(UIRes.getString("Immediately"));
            rbImmediate.addActionListener(this);
        }
        return rbImmediate;
    }

    JRadioButton rbSchedule;

    private JRadioButton getRbSchedule() {
        if (rbSchedule == null) {
            rbSchedule = new JRadioButton(UIRes.getString("Scheduled"));
            rbSchedule.addActionListener(this);
        }
        return rbSchedule;
    }

    CalendarComboBox dtChooser;

    /**
     * Starts at the current time and stays disabled until "Scheduled" is chosen.
     */
    private CalendarComboBox getTimeChooser() {
        if (dtChooser == null) {
            dtChooser = new CalendarComboBox();
            dtChooser.setDate(Calendar.getInstance(Locale.getDefault()).getTime());
            dtChooser.setLocale(Locale.getDefault());
            dtChooser.setPreferredSize(new Dimension(50, 20));
        }
        return dtChooser;
    }

    /**
     * Reports 1 only when the box is both checked and enabled, so a checked but disabled box gives
     * 0.
     */
    public int getResetOption() {
        if (getcbResetOption().isSelected() && getcbResetOption().isEnabled()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Uses visibility rather than enablement: a hidden box reports 0 even when checked.
     */
    public int getConfigOnlyOption() {
        if (getConfigOnlyCheckBox().isSelected() && getConfigOnlyCheckBox().isVisible()) {
            return 1;
        } else {
            return 0;
        }
    }

    public int getFtpConfigOption() {
        if (getFtpConfigCheckBox().isSelected() && getFtpConfigCheckBox().isVisible()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 (immediate) when neither radio is selected as well as when Immediate is.
     */
    public int getResetSchedule() {
        if (getRbImmediate().isSelected()) {
            return 0;
        }
        if (getRbSchedule().isSelected()) {
            return 1;
        }
        return 0; //默认为立即执行
    }

    /**
     * Returns the chooser's time whichever radio button is selected.
     */
    public long getResetScheduleTime() {
        return getTimeChooser().getTime();
    }

    private JCheckBox configOnlyCheckBox = null;

    /**
     * This view listens to the box so that toggling it reruns updateImageLocation through
     * actionPerformed.
     */
    public JCheckBox getConfigOnlyCheckBox() {
        if (configOnlyCheckBox == null) {
            configOnlyCheckBox = new JCheckBox(UIRes.getString("config_only"));
            configOnlyCheckBox.setSelected(false);
            configOnlyCheckBox.addActionListener(this);
        }

        return configOnlyCheckBox;
    }

    private JCheckBox ftpConfigCheckBox = null;

    /**
     * Starts checked and has no listener, so toggling it triggers nothing in this view.
     */
    public JCheckBox getFtpConfigCheckBox() {
        if (ftpConfigCheckBox == null) {
            ftpConfigCheckBox = new JCheckBox(UIRes.getString("ftpserver_config"));
            ftpConfigCheckBox.setSelected(true);
        }
        return ftpConfigCheckBox;
    }

    private JCheckBox cbReset = null;

    /**
     * Starts checked; actionPerformed enables or disables the radio buttons and chooser to match
     * it.
     */
    public JCheckBox getcbResetOption() {
        if (cbReset == null) {
            cbReset = new JCheckBox(UIRes.getString("Reset_Time"));
            cbReset.setSelected(true);
            cbReset.addActionListener(this);
        }
        return cbReset;
    }

    private Box createCheckBoxPanel() {
        Box box = Box.createHorizontalBox();
        box.add(getConfigOnlyCheckBox());
        box.add(Box.createHorizontalStrut(10));
        box.add(getFtpConfigCheckBox());
        return box;
    }

    /**
     * The ButtonGroup keeps the two radios mutually exclusive. Immediate is preselected, so the
     * chooser starts disabled.
     */
    private Box createResetSchedulePanel() {
        ButtonGroup g = new ButtonGroup();
        g.add(getRbImmediate());
        g.add(getRbSchedule());
        getRbImmediate().setSelected(true);
        getTimeChooser().setEnabled(false);

        Box b = new Box(0);
        b.add(getcbResetOption());
        b.add(Box.createHorizontalStrut(20));
        b.add(getRbImmediate());
        b.add(Box.createHorizontalStrut(10));
        b.add(getRbSchedule());
        b.add(Box.createHorizontalStrut(5));
        b.add(getTimeChooser());
        b.add(Box.createHorizontalGlue());
        return b;
    }

    private JTextField txFailureRetry = null;

    /**
     * Lazily creates a retry-count field initialised to "0".
     */
    private JTextField getTxFailureRetry() {
        if (txFailureRetry == null) {
            txFailureRetry = new JTextField();
            txFailureRetry.setText("0");
        }
        return txFailureRetry;
    }

    /**
     * Adds an outside listener alongside this view's own listener on the NE type combo.
     */
    public void addNeTypeItemListener(ItemListener lsnr) {
        getCbNeType().addItemListener(lsnr);
    }

    private JComboBox cbThread = null;

    /**
     * Index 0 is multiple-thread and index 1 single-thread; getThreadMode and refresh rely on this
     * order.
     */
    private JComboBox getCbThread() {
        if (cbThread == null) {
            cbThread = new JComboBox(new String[] { UIRes.getString("multipleThread"),
                            UIRes.getString("singleThread") });
        }
        return cbThread;
    }

    /**
     * Relabels the row as the default target type and replaces the combo's model with the single
     * "*" entry.
     */
    private void switch2TargetType() {
        lblProcessMode.setText(UIRes.getString("Defalut_Target_Type") + ":");
        cbThread.removeAllItems();
        cbThread.setModel(new DefaultComboBoxModel(NE_TYPE_IN_NETWORK));
        cbThread.updateUI();
        cbThread.setSelectedIndex(0);
    }

    /**
     * Restores the two thread entries in the order getThreadMode expects and selects index 0. Any
     * earlier choice therefore falls back to multiple-thread, which is why refresh reapplies the
     * saved mode after calling this.
     */
    private void switch2Thread() {
        lblProcessMode.setText(UIRes.getString("thread.mode") + ":");
        cbThread.removeAllItems();
        String[] types = new String[2];
        types[0] = UIRes.getString("multipleThread");
        types[1] = UIRes.getString("singleThread");
        cbThread.setModel(new DefaultComboBoxModel(types));
        cbThread.updateUI();
        cbThread.setSelectedIndex(0);
    }

    private JTextField tfLocation = null;

    /**
     * Read-only; only updateImageLocation and refresh set its text.
     */
    private JTextField getTfLocation() {
        if (tfLocation == null) {
            tfLocation = new JTextField();
            tfLocation.setColumns(30);
            tfLocation.setEditable(false);
        }
        return tfLocation;
    }

    private JComboBox cbNeType = null;

    /**
     * Converts each supported type id to its display label, drops GOT6000 and selects the first
     * entry. The listener is added after that selection, so building the combo fires no item
     * event. At least one type must remain, since setSelectedIndex(0) throws
     * IllegalArgumentException on an empty model.
     */
    public JComboBox getCbNeType() {
        if (cbNeType == null) {
            String types[] = topoModel.getSupportedTypes();
            for (int i = 0; i < types.length; i++) {
                types[i] = OEMClientUtils.getLabelByNEType(types[i]);
            }
            String[] newTypes = new String[types.length];
            System.arraycopy(types, 0, newTypes, 0, types.length);

            cbNeType = new JComboBox(removeNeType(newTypes));
            cbNeType.setSelectedIndex(0);
            cbNeType.addItemListener(this);
        }
        return cbNeType;
    }

    /**
     * Compares labels, because getCbNeType converts ids to labels first, so only a label equal to
     * "GOT6000" is removed. Example: {"A","GOT6000","B"} gives a new array {"A","B"}; without a
     * match the same array is returned.
     */
    private Object[] removeNeType(String[] arr) {
        if (isExistedThisNeType(arr)) {
            List<String> list = new ArrayList<String>();
            for (String str : arr) {
                if (!GOT6000.equals(str)) {
                    list.add(str);
                }
            }
            return list.toArray();
        } else {
            return arr;
        }
    }

    private boolean isExistedThisNeType(String[] strs) {
        for (String s : strs) {
            if (GOT6000.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops every "*" entry, ignoring case; {"*","X"} gives {"X"}.
     */
    private String[] filter(String[] neTypes) {
        Vector vect = new Vector();
        for (int i = 0; i < neTypes.length; i++) {
            String type = neTypes[i];
            if (type.equalsIgnoreCase("*")) {
                continue;
            } else {
                vect.add(type);
            }
        }
        String[] leaveType = new String[vect.size()];
        System.arraycopy(vect.toArray(), 0, leaveType, 0, vect.size());
        return leaveType;
    }

    private JComboBox tfVersion = null;

    /**
     * Uses the empty version constant when no NE type is selected or the type is the wildcard "*",
     * and otherwise queries the model for that type. The combo is editable so a version can be
     * typed in.
     */
    private JComboBox getCbVersion() {
        if (tfVersion == null) {
            String versions[] = ITopoMapService.EMPTY_VERSIONS;
            String neType = (String) getCbNeType().getSelectedItem();
            if (neType != null) {
                neType = OEMClientUtils.getNETypeByLabel(neType);
                if (!"*".equals(neType)) {
                    versions = taskManageModel.getUpgradeVersions(neType);
                }
            }
            tfVersion = new JComboBox(removeSpecificalVersion(neType, versions));
            tfVersion.setEditable(true);
            tfVersion.addItemListener(this);
        }
        return tfVersion;
    }

    /**
     * Returns the given array unchanged; neType is not consulted.
     */
    private Object[] removeSpecificalVersion(String neType, String[] version) {
        return version;
    }

    /**
     * Does nothing beyond the superclass when task is null.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (task != null) {
            Properties props = task.getTaskParameters();
            tfLocation.setText(remvoePreRoot(props.getProperty("image_location")));
            
            String neType = props.getProperty("ne_type");
            // When this changes the selection it fires itemStateChanged, which reloads the
            // versions and recomputes the location from the model.
            cbNeType.setSelectedItem(OEMClientUtils.getLabelByNEType(props.getProperty("ne_type")));
            // Resets the combo to multiple-thread; an unrecognised or missing "thread.mode" leaves
            // it there.
            switch2Thread();
            String threadMode = props.getProperty("thread.mode");
            if ("multipleThread".equals(threadMode)) {
                getCbThread().setSelectedIndex(0);
            } else if ("singleThread".equals(threadMode)) {
                getCbThread().setSelectedIndex(1);
            }
            // setSelectedItem works even for a value missing from the list because the combo is
            // editable.
            tfVersion.setSelectedItem(props.getProperty("upgrade_version"));

            // Any value other than "1", including a missing one, unchecks the box; the same holds
            // for config_only below.
            String ftpConfigOption = props.getProperty("use_ftpserver_config");
            if ("1".equals(ftpConfigOption)) {
                getFtpConfigCheckBox().setSelected(true);
            } else {
                getFtpConfigCheckBox().setSelected(false);
            }
            String configOnlyOption = props.getProperty("config_only");
            if ("1".equals(configOnlyOption)) {
                getConfigOnlyCheckBox().setSelected(true);
            } else {
                getConfigOnlyCheckBox().setSelected(false);
            }
            // reset_option must be present, and Reset_Scheduled too when reset_option is "1",
            // because equals is called on them directly.
            String schedule = props.getProperty("Reset_Scheduled");
            String time = props.getProperty("Scheduled_Time");
            String resetOption = props.getProperty("reset_option");
            if (resetOption.equals("1")) {
                getcbResetOption().setSelected(true);
                if (schedule.equals("0")) {
                    getRbImmediate().setSelected(true);
                    getRbSchedule().setSelected(false);
                    getTimeChooser().setEnabled(false);
                } else {
                    getRbSchedule().setSelected(true);
                    getRbImmediate().setSelected(false);
                    getTimeChooser().setEnabled(true);
                    try {
                        // If the stored time does not parse, the exception is caught and the
                        // chooser keeps its current time.
                        long lTime = Long.parseLong(time);
                        getTimeChooser().setTime(lTime);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // The radio buttons are disabled but keep their selection.
                getcbResetOption().setSelected(false);
                getRbImmediate().setEnabled(false);
                getRbSchedule().setEnabled(false);
                getTimeChooser().setEnabled(false);
            }

        }
    }

    /**
     * Returns the first error message, or null when all checks pass. The superclass checks run
     * first, then image location, NE type (not "*") and version (not "*"). Each failure moves
     * focus to a combo box before returning.
     */
    @Override
    public String checkCommit() {
        String errMsg = super.checkCommit();
        if (errMsg != null) {
            return errMsg;
        }
        String il = getImageLocation();
        if (il == null || il.equals("")) {
            getCbNeType().requestFocus();
            return UIRes.getString("image.loc.error");
        }
        String neType = getNeType();
        if (neType == null || neType.equals("*")) {
            getCbNeType().requestFocus();
            return UIRes.getString("upgrade.netype.error");
        }

        String version = getUpgradeVersion();
        if (version == null || version.equals("*")) {
            getCbVersion().requestFocus();
            return UIRes.getString("upgrade.version.error");
        }
        return null;
    }

    private boolean checkVersion(final String version) {
        try {
            if (version.length() == 5) {
                return false;
            }
            if (version.length() != 7)
                return true;
            int i = Integer.parseInt(String.valueOf(version.charAt(0)));
            if (i > 1)
                return true;
            if (i < 1) //R or other
                return false;
            int j = Integer.parseInt(String.valueOf(version.charAt(2)));
            int k = Integer.parseInt(String.valueOf(version.charAt(4)));
            int l = Integer.parseInt(String.valueOf(version.charAt(6)));
            int temp = i * 1000 + j * 100 + k * 10 + l;
            if (temp >= 1102) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Deselection events are ignored, so each combo change is handled once. An NE type change
     * resets the thread mode and reloads the versions, and a version change only recomputes the
     * location. An event from any other source throws AssertFailedException.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        if (e.getSource() == getCbNeType()) {
            String select = (String) e.getItem();
            switch2Thread();
            updateVersion();
        } else if (e.getSource() == getCbVersion()) {
        } else {
            throw new AssertFailedException();
        }
        updateImageLocation();
    }

    /**
     * A wildcard type gives an empty list. Replacing the model discards any version typed in
     * earlier.
     */
    private void updateVersion() {
        String neType = OEMClientUtils.getNETypeByLabel((String) getCbNeType().getSelectedItem());
        String versions[] = ITopoMapService.EMPTY_VERSIONS;
        if (!neType.equals("*")) {
            versions = taskManageModel.getUpgradeVersions(neType);
        }
        getCbVersion().setModel(new DefaultComboBoxModel(removeSpecificalVersion(neType, versions)));
    }

    /**
     * Clearing first means a wildcard type, or a missing or "*" version, leaves the field empty,
     * and checkCommit then reports the image-location error.
     */
    private void updateImageLocation() {
        getTfLocation().setText("");
        String typeId = OEMClientUtils.getNETypeByLabel((String) getCbNeType().getSelectedItem());
        if (typeId.equals("*")) {
            return;
        }

        String version = (String) getCbVersion().getSelectedItem();
        if (version == null || version.equals("*")) {
            return;
        }
        getTfLocation().setText(
                        remvoePreRoot(taskManageModel.getUpgradeImageFolder(typeId, version)));
    }

    /**
     * Index 0 maps to "multipleThread" and anything else, including -1 for no selection, to
     * "singleThread"; these are the strings refresh reads back from "thread.mode".
     */
    public String getThreadMode() {
        if (0 == getCbThread().getSelectedIndex()) {
            return "multipleThread";
        } else {
            return "singleThread";
        }
    }

    /**
     * The radios follow the reset checkbox, and the chooser is enabled only while the checkbox is
     * checked and Scheduled is selected.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getRbImmediate()) {
            getTimeChooser().setEnabled(false);
        } else if (e.getSource() == getRbSchedule()) {
            getTimeChooser().setEnabled(true);
        } else if (e.getSource() == getcbResetOption()) {
            getRbImmediate().setEnabled(getcbResetOption().isSelected());
            getRbSchedule().setEnabled(getcbResetOption().isSelected());
            getTimeChooser().setEnabled(
                            getcbResetOption().isSelected() && getRbSchedule().isSelected());
        } else if (e.getSource() == getConfigOnlyCheckBox()) {
            updateImageLocation();
        }
    }

    /**
     * Both branches uncheck the reset box and disable the radios and chooser; they differ only in
     * whether the reset checkbox itself stays enabled.
     */
    public void setEnable_ResetAfterUpgradeComponents(boolean blEnable) {
        if (blEnable) {
            this.enableResetAfterUpgradeComponents();
        } else {
            this.disableResetAfterUpgradeComponents();
        }
    }

    private void disableResetAfterUpgradeComponents() {
        getcbResetOption().setEnabled(true);
        getcbResetOption().setSelected(false);
        getcbResetOption().setEnabled(false);

        getRbImmediate().setEnabled(false);
        getRbSchedule().setEnabled(false);
        getTimeChooser().setEnabled(false);
    }

    private void enableResetAfterUpgradeComponents() {
        getcbResetOption().setEnabled(true);
        getcbResetOption().setSelected(false);

        getRbImmediate().setEnabled(false);
        getRbSchedule().setEnabled(false);
        getTimeChooser().setEnabled(false);
    }

    /**
     * Returns the displayed item: "*" after switch2TargetType, otherwise a localized thread label.
     */
    public String getTargetType() {
        return (String) getCbThread().getSelectedItem();
    }

    /**
     * With "/" as separator, "/opt/x/upgraderoot/images/a.bin" becomes "[Upgrade
     * Root]/images/a.bin". A path without "upgraderoot/images" is returned unchanged; the input
     * must not be null.
     */
    private String remvoePreRoot(String allPath) {
        String str = allPath;
        int location = str.indexOf("upgraderoot" + File.separator + "images");
        if (location != -1) {
            str = str.substring(location + "upgraderoot".length());
            str = "[Upgrade Root]" + str;
        }
        return str;
    }

    private IMaintenanceService service = null;

    /**
     * The RMI lookup runs once and the stub is cached in the field.
     */
    private IMaintenanceService getService() {
        if (service == null) {
            service = (IMaintenanceService) RMIUtil.lookupAPI("MaintenanceService");
        }
        return service;
    }

    /**
     * Reverses remvoePreRoot: "[Upgrade Root]/images/a.bin" drops its first 14 characters and gets
     * the server root, separator and "upgraderoot" put in front. The root is fetched remotely on
     * every call, even without the placeholder; on RemoteException the input is returned
     * unchanged.
     */
    private String addPreRoot(String fakeRootPath) {
        String str = fakeRootPath;
        try {
            int location = str.indexOf("[Upgrade Root]" + File.separator + "images");
            int tempLength = "[Upgrade Root]".length();
            String realRoot = getService().getRootLocation();
            if (location != -1) {
                str = str.substring(tempLength);
                str = realRoot + File.separator + "upgraderoot" + str;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return str;
    }
}
