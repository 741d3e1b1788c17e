/*
 * Swing panel that shows and edits the properties of an upgrade task for GOT6000 network elements
 * and hands the chosen values back through getters. The constructor builds the grid of fields in
 * initGUI and then loads the task's parameter Properties in refresh. Combo selections flow into
 * itemStateChanged, and radio and checkbox clicks flow into actionPerformed; both paths recompute
 * the image location field. Image paths are shown with an "[Upgrade Root]" placeholder:
 * remvoePreRoot inserts it for display and addPreRoot swaps the server's real root back in,
 * fetched over RMI, when the value is read. checkCommit validates location, NE type and version in
 * that order before the task is saved.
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
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class GOT6000UpgradeTaskPropertyView extends TaskPropertyView implements
        ItemListener, ActionListener{

    /**
     * Source of version lists and image folders; getCbVersion reads it during initGUI, so it must
     * be assigned before initGUI runs.
     */
    private final TaskManageModel taskManageModel;

    /**
     * Compared with the NE type combo's selected label in updateImageLocation to decide when the
     * location is "N/A".
     */
    public static final String GOT6000 = "GOT6000";
    public static final String FTPROOTPATH = "[FTPServerRootPath]";

    public static final String[] NE_TYPE_IN_NETWORK = { "*" };

    /**
     * The order matters: refresh reads tfLocation, cbNeType and tfVersion directly, and those
     * fields only exist once initGUI has called their lazy getters.
     */
    public GOT6000UpgradeTaskPropertyView(TaskManageModel taskManageModel,
            TopoTreeModel topoModel, UTask task) {
        super(task);
        this.taskManageModel = taskManageModel;
        initGUI();
        refresh();
    }

    /**
     * Converts the displayed placeholder path back to a real server path, which triggers the
     * remote root lookup in addPreRoot.
     */
    public String getImageLocation() {
        return addPreRoot(getTfLocation().getText());
    }

    /**
     * The combo holds display labels, so the selection is mapped back to the NE type id before
     * being returned.
     */
    public String getNeType() {
        String type = (String) getCbNeType().getSelectedItem();

        return OEMClientUtils.getNETypeByLabel(type);
    }

    public String getUpgradeVersion() {
        return (String) getCbVersion().getSelectedItem();
    }

    /**
     * Its text is reset by switch2Thread each time the thread choices are rebuilt.
     */
    private JLabel lblProcessMode = new JLabel();
    JRadioButton rbImmediate, rbSchedule;
    CalendarComboBox dtChooser;

    /**
     * GUI initialization.
     */
    private void initGUI() {
        // Lays out six rows on one reused GridBagConstraints, so each add resets fill, gridx and
        // weightx explicitly: row 0 name and location, row 1 NE type and version, row 2 thread
        // mode, row 3 owner and creation time, row 4 the reset schedule box, row 5 the upgrade
        // mode box.
        setBorder(new TitledBorder(new EtchedBorder(), UIRes.getString("task.prop")));
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(6, 6, 6, 6);

        add(new JLabel(UIRes.getString("task.name") + ":"), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1;
        add(getTfName(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("image.location") + ":"), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        // Column 3 gets weight 2 against column 1's weight 1, so the location and version fields
        // take twice as much of any extra width.
        gbc.weightx = 2;
        add(getTfLocation(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("ne.type") + ":"), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1;
        add(getCbNeType(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("upgrade.version") + ":"), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.weightx = 2;
        add(getCbVersion(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 0;
        lblProcessMode.setText(UIRes.getString("thread.mode") + ":");
        add(lblProcessMode, gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1;
        add(getCbThread(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("task.owner") + ":"), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1;
        add(getTfOwner(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0;
        add(new JLabel(UIRes.getString("task.create.time") + ":"), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.weightx = 0;
        add(getTfTime(), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 4;
        // gridwidth stays 1 for every earlier row; from here the two boxes span the whole width.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(createResetSchedulePanel(), gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(createUpgradeModePanel(), gbc);
    }

    private JRadioButton getRbImmediate() {
        if (rbImmediate == null) {
            rbImmediate = new JRadioButton();
            rbImmediate.setText(UIRes.getString("Immediately"));
            rbImmediate.addActionListener(this);
        }

        return rbImmediate;
    }

    private JRadioButton getRbSchedule() {
        if (rbSchedule == null) {
            rbSchedule = new JRadioButton(UIRes.getString("Scheduled"));
            rbSchedule.addActionListener(this);
        }

        return rbSchedule;
    }

    /**
     * Built lazily and shared by the schedule row, refresh and actionPerformed; it starts at the
     * current time and is disabled until the Scheduled option is chosen.
     */
    private CalendarComboBox getTimeChooser() {
        if (dtChooser == null) {
            dtChooser = new CalendarComboBox(false, true);
            Calendar now = Calendar.getInstance(Locale.getDefault());
            dtChooser.setDate(now.getTime());
            dtChooser.setLocale(Locale.getDefault());
            dtChooser.setPreferredSize(new Dimension(50, 20));
        }
        return dtChooser;
    }

    /**
     * Returns 1 only when the reset checkbox is both checked and enabled, so after
     * diableResetAfterUpgradeComponents_CLT2161A it always reports 0 even if it was checked
     * earlier.
     */
    public int getResetOption() {
        int resetOption = 0;
        if (getcbResetOption().isSelected() && getcbResetOption().isEnabled()) {
            resetOption = 1;
        }
        return resetOption;
    }

    public int getConfigOnlyOption() {
        int configOnly = 0;
        if (getConfigOnlyUpgradeRadioButton().isSelected()) {
            configOnly = 1;
        }
        return configOnly;
    }

    /**
     * Returns 1 only for the Scheduled option; Immediately, or no selection at all, gives 0.
     */
    public int getResetSchedule() {
        if (getRbImmediate().isSelected()) {
            return 0;
        } else if (getRbSchedule().isSelected()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The value is only meaningful when getResetSchedule returns 1; otherwise it is whatever time
     * the chooser last held.
     */
    public long getResetScheduleTime() {
        return getTimeChooser().getTime();
    }

    private JRadioButton configOnlyUpgradeRB = null;

    public JRadioButton getConfigOnlyUpgradeRadioButton() {
        if (configOnlyUpgradeRB == null) {
            configOnlyUpgradeRB = new JRadioButton();
            configOnlyUpgradeRB.setText(UIRes.getString("config_only"));
            configOnlyUpgradeRB.addActionListener(this);
        }

        return configOnlyUpgradeRB;
    }

    private JRadioButton fullUpgradeRB = null;

    public JRadioButton getFullUpgradeRadioButton() {
        if (fullUpgradeRB == null) {
            fullUpgradeRB = new JRadioButton();
            fullUpgradeRB.setText(UIRes.getString("full_upgrade"));
            fullUpgradeRB.addActionListener(this);
        }

        return fullUpgradeRB;
    }

    private JCheckBox cbReset = null;

    /**
     * Starts checked, so a new task defaults to resetting after the upgrade; its clicks are
     * handled in actionPerformed.
     */
    public JCheckBox getcbResetOption() {
        if (cbReset == null) {
            cbReset = new JCheckBox(UIRes.getString("Reset_Time"));
            cbReset.setSelected(true);
            cbReset.addActionListener(this);
        }

        return cbReset;
    }

    private Box createUpgradeModePanel() {
        // The ButtonGroup makes the two modes exclusive, with full upgrade selected by default.
        ButtonGroup grp = new ButtonGroup();
        grp.add(getConfigOnlyUpgradeRadioButton());
        grp.add(getFullUpgradeRadioButton());
        getFullUpgradeRadioButton().setSelected(true);

        Box b = new Box(BoxLayout.X_AXIS);
        b.add(getFullUpgradeRadioButton());
        b.add(Box.createHorizontalStrut(10));
        b.add(getConfigOnlyUpgradeRadioButton());
        b.add(Box.createHorizontalGlue());
        return b;
    }

    private Box createResetSchedulePanel() {
        // Immediately is selected by default, which is why the time chooser starts disabled here.
        ButtonGroup grp = new ButtonGroup();
        grp.add(getRbImmediate());
        grp.add(getRbSchedule());
        getRbImmediate().setSelected(true);
        getTimeChooser().setEnabled(false);

        Box b = new Box(BoxLayout.X_AXIS);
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


    /**
     * Only the config-only button gets the listener; because the two buttons share a group, the
     * listener sees SELECTED when config-only is chosen and DESELECTED when full upgrade is
     * chosen.
     */
    public void addRadioButtonItemListener(ItemListener lsnr) {
        getConfigOnlyUpgradeRadioButton().addItemListener(lsnr);
    }

    private JComboBox cbThread = null;

    /**
     * Item 0 is the multiple-thread label and item 1 the single-thread label; getThreadMode and
     * refresh depend on this index order.
     */
    private JComboBox getCbThread() {
        if (cbThread == null) {
            String[] types = { UIRes.getString("multipleThread"), UIRes.getString("singleThread") };
            cbThread = new JComboBox(types);
        }
        return cbThread;
    }

    private final ItemListener itemListener = new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
        }
    };

    /**
     * Reset the thread mode combo box to its default choices.
     */
    private void switch2Thread() {
            // Rebuilds the choices with a fresh model and selects index 0, so after this call the
            // thread mode is multiple-thread until a caller changes it.
            lblProcessMode.setText(UIRes.getString("thread.mode") + ":");
            cbThread.removeItemListener(itemListener);
            cbThread.removeAllItems();
            String[] types = { UIRes.getString("multipleThread"), UIRes.getString("singleThread") };
            cbThread.setModel(new DefaultComboBoxModel(types));
            cbThread.updateUI();
            cbThread.setSelectedIndex(0);
    }

    private JTextField tfLocation = null;

    /**
     * Create a JTextField to hold the image location.
     */
    private JTextField getTfLocation() {
        if (tfLocation == null) {
            tfLocation = new JTextField();
            tfLocation.setColumns(30);

            // it can only be edited through the view.
            tfLocation.setEditable(false);
        }

        return tfLocation;
    }

    private JComboBox cbNeType = null;

    /**
     * Create a JComboBox for NE Type.
     */
    public JComboBox getCbNeType() {
        if (cbNeType == null) {
            // The combo holds a single label, and the version list and image location are both
            // computed from that selection.
            String[] newTypes = { "GOT6000" };
            cbNeType = new JComboBox(newTypes);
            // Only GOT6000 can be upgraded, so the combo box is disabled.
            cbNeType.setEnabled(false);
        }
        return cbNeType;
    }

    private JComboBox tfVersion = null;

    /**
     * Create a JComboBox to hold the target version.
     */
    private JComboBox getCbVersion() {
        if (tfVersion == null) {
            // Falls back to the empty version list when there is no selection or the mapped type
            // is the "*" wildcard.
            String[] versions = ITopoMapService.EMPTY_VERSIONS;
            String neType = (String) getCbNeType().getSelectedItem();

            if (neType != null) {
                neType = OEMClientUtils.getNETypeByLabel(neType);

                if (!"*".equals(neType)) {
                    versions = taskManageModel.getUpgradeVersions(neType);
                }
            }

            tfVersion = new JComboBox(versions);
            // Editable, so a user can type a version that is not in the list; this view is
            // registered so each selection updates the image location.
            tfVersion.setEditable(true);
            tfVersion.addItemListener(this);
        }

        return tfVersion;
    }

    /**
     * Refresh the view based on the task passed from parent container.
     */
    public void refresh() {
        // The parent's refresh runs first; the rest only applies when a task is present, while
        // updateImageLocation always runs at the end.
        super.refresh();
        if (task != null) {
            Properties props = task.getTaskParameters();
            // The stored location is only shown briefly, since updateImageLocation at the end of
            // this method replaces the text with one derived from the current type, version and
            // mode.
            tfLocation.setText(remvoePreRoot(props.getProperty("image_location")));

            cbNeType.setSelectedItem(OEMClientUtils.getLabelByNEType(props.getProperty("ne_type")));
            // For process mode
            switch2Thread();
            // A missing or unrecognised value keeps index 0, the multiple-thread choice selected
            // by switch2Thread.
            String threadMode = props.getProperty("thread.mode");
            if ("multipleThread".equals(threadMode)) {
                getCbThread().setSelectedIndex(0);
            } else if ("singleThread".equals(threadMode)) {
                getCbThread().setSelectedIndex(1);
            }

            tfVersion.setSelectedItem(props.getProperty("upgrade_version"));

            String configOnlyOption = props.getProperty("config_only");
            // Only the exact string "1" selects config-only; any other value, including a missing
            // one, selects full upgrade.
            if ("1".equals(configOnlyOption)) {
                getConfigOnlyUpgradeRadioButton().setSelected(true);
            } else {
                getFullUpgradeRadioButton().setSelected(true);
            }

            String schedule = props.getProperty("Reset_Scheduled");
            String time = props.getProperty("Scheduled_Time");
            String resetOption = props.getProperty("reset_option");
            // With reset on, a schedule of "0" means immediate; any other schedule value is
            // treated as scheduled and the stored time in milliseconds is loaded into the chooser.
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
                        long lTime = Long.parseLong(time);
                        getTimeChooser().setTime(lTime);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // With reset off, the schedule radios and chooser are disabled but keep their
                // previous selection.
                getcbResetOption().setSelected(false);
                getRbImmediate().setEnabled(false);
                getRbSchedule().setEnabled(false);
                getTimeChooser().setEnabled(false);
            }
        }

        updateImageLocation();
    }

    public String checkCommit() {
        // Checks run in a fixed order and the first failure wins, returning a localized message
        // and focusing the related control; null means the values can be committed.
        String errMsg = super.checkCommit();
        if (errMsg != null) {
            return errMsg;
        }

        // getImageLocation goes through addPreRoot, so this check also performs the remote root
        // lookup.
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

    /**
     * Handle the cbNeType and cbVersion selections. The target version may change.
     *
     * @param e
     */
    public void itemStateChanged(final ItemEvent e) {
        // A combo change fires a DESELECTED event for the old item and a SELECTED event for the
        // new one; only the second is handled, so each change is processed once.
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }

        // An NE type change rebuilds the thread choices and the version list before the location
        // is recomputed.
        if (e.getSource() == getCbNeType()) {
            switch2Thread();
            updateVersion();
        }
        else if (e.getSource() != getCbVersion()) {
            // Only the two combos are expected here; passing this view to
            // addRadioButtonItemListener would make the radio toggle end up in this branch.
            throw new AssertFailedException();
        }

        updateImageLocation();
    }

    /**
     * Replaces the whole version model for the selected type; the view stays registered on the
     * version combo because the listener belongs to the combo, not to the model.
     */
    private void updateVersion() {
        String neType = OEMClientUtils.getNETypeByLabel((String) getCbNeType().getSelectedItem());
        String[] versions = ITopoMapService.EMPTY_VERSIONS;

        // If it's "All NE Types", just return an empty list.
        if (!neType.equals("*")) {
            versions = taskManageModel.getUpgradeVersions(neType);
        }
        getCbVersion().setModel(new DefaultComboBoxModel(versions));
    }

    /**
     * Update the image location based on the version and NE type selected.
     * Postcondition: either set it to empty string, or set it to "N/A" if not
     * applicable. Or the real version location.
     */
    private void updateImageLocation() {
        // Cleared first so that every early return below leaves an empty field unless a value is
        // set.
        getTfLocation().setText("");

        String type = (String)getCbNeType().getSelectedItem();

        // For the GOT6000 label with full upgrade selected, the field shows "N/A" and no version
        // lookup is made.
        if ((type.equals(GOT6000) && getConfigOnlyOption() == 0) ) {
            getTfLocation().setText("N/A");
            return;
        }

        String typeId = OEMClientUtils.getNETypeByLabel((String) getCbNeType().getSelectedItem());

        String version = (String) getCbVersion().getSelectedItem();

        // No version, or the "*" wildcard, leaves the field empty, which later makes checkCommit
        // report an image location error.
        if (version == null || version.equals("*")) {
            return;
        }

        // Example with "/" as File.separator: a folder "/srv/upgraderoot/images/v2" is shown as
        // "[Upgrade Root]/images/v2".
        getTfLocation().setText(remvoePreRoot(taskManageModel.getUpgradeImageFolder(typeId, version)) );
    }

    public String getThreadMode() {
        // Index 0 maps to "multipleThread"; every other index, including -1 when nothing is
        // selected, maps to "singleThread".
        int selectedIndex = getCbThread().getSelectedIndex();

        if ( 0 == selectedIndex) {
            return "multipleThread";
        } else {
            return "singleThread";
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getRbImmediate()) {
            getTimeChooser().setEnabled(false);
        } else if (e.getSource() == getRbSchedule()) {
            getTimeChooser().setEnabled(true);
        } else if (e.getSource() == getcbResetOption()) {
            // The schedule radios follow the reset checkbox, and the chooser is enabled only when
            // reset is on and Scheduled is selected.
            getRbImmediate().setEnabled(getcbResetOption().isSelected());
            getRbSchedule().setEnabled(getcbResetOption().isSelected());
            getTimeChooser().setEnabled(getcbResetOption().isSelected() && getRbSchedule().isSelected());
        } else if (e.getSource() == getConfigOnlyUpgradeRadioButton() || e.getSource() == getFullUpgradeRadioButton()) {
                // The mode decides whether the location is "N/A" (full upgrade) or a real folder
                // (config-only), so either radio triggers a recompute.
                updateImageLocation();
        }
    }

    /**
     * Leaves the reset checkbox unchecked and disabled, so getResetOption returns 0, and disables
     * the schedule radios and the time chooser.
     */
    public void diableResetAfterUpgradeComponents_CLT2161A() {
        getcbResetOption().setEnabled(true);
        getcbResetOption().setSelected(false);
        getcbResetOption().setEnabled(false);
        getRbImmediate().setEnabled(false);
        getRbSchedule().setEnabled(false);
        getTimeChooser().setEnabled(false);
    }

    /**
     * Always an empty string in this view.
     */
    public String getTargetType() {
        return "";
    }

    /**
     * Replace the real upgrade root in a path with the "[Upgrade Root]" placeholder.
     */
    private String remvoePreRoot(String allPath){
        // Finds "upgraderoot" followed by the separator and "images"; for
        // "/srv/upgraderoot/images/v2" it keeps "/images/v2" and prefixes the placeholder. A path
        // without that marker is returned unchanged.
        String str = allPath;
        int location = str.indexOf("upgraderoot" + File.separator + "images");
        if(location != -1){
            str = str.substring(location + "upgraderoot".length());
            str = "[Upgrade Root]" + str;
        }
        return str;
    }

    private IMaintenanceService service = null;
    /**
     * Looks up the maintenance service through RMIUtil on the first call and reuses the cached
     * reference after that.
     */
    private IMaintenanceService getService(){
        if(service == null){
            service = (IMaintenanceService)RMIUtil.lookupAPI("MaintenanceService");
        }
        return service;
    }

    /**
     * Replace the "[Upgrade Root]" placeholder in a path with the server's real root location.
     */
    private String addPreRoot(String fakeRootPath){
        String str = fakeRootPath;
        try {
            // Only a path that starts with the placeholder followed by "images" is rewritten, and
            // the remote root is fetched even when the marker is absent, so a "N/A" location still
            // causes the lookup.
            int location = str.indexOf("[Upgrade Root]" + File.separator + "images");
            int tempLength = "[Upgrade Root]".length();
            String realRoot = getService().getRootLocation();
            if(location != -1){
                // Dropping only the placeholder keeps the leading separator, so "[Upgrade
                // Root]/images/v2" becomes realRoot + "/upgraderoot/images/v2", which reverses
                // remvoePreRoot.
                str = str.substring(tempLength);
                str = realRoot + File.separator + "upgraderoot" + str;
            }
        } catch (RemoteException e) {
            // If the remote call fails, the trace is printed and the path comes back unchanged,
            // still holding the placeholder.
            e.printStackTrace();
        }
        return str;
    }
}
