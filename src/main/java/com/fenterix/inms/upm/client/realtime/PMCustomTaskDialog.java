/*
 * Modal Swing dialog for creating or editing a realtime or snapshot monitor, which in add-realtime
 * mode also loads, saves and deletes monitor templates. The constructor builds the name field and
 * the measurement, schedule, item and object panes. initDialog lays them out, and setMonitor fills
 * them from a monitor or clears them. A measurement-type change comes back through changed(),
 * which rebuilds the interval range and passes the type on to the item and object panes. Buttons
 * route through actionPerformed into createTask, which checks server limits, fetches the selected
 * MOs behind a wait dialog, builds a schedule, and then either sends a monitor to the server and
 * the listener or saves a template.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;
import com.fenterix.inms.upm.common.omcinterface.UPMAbstractCommonFilter;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMScheduleInfo;
import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.misc.OperationResult;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * Registers itself as the listener for its own buttons, the template combo box, measurement-type
 * changes and window events, so all of that flow lands in the methods below.
 */
public class PMCustomTaskDialog extends JDialog
				implements ActionListener, MeasurementTypeChangeListener, WindowListener {
	// dialog type: add/modify realtime monitor or add/modify snapshot monitor
	private int dialogType = 1;

	private MeasurementPane measurementPane;    // choose meas types
	/**
	 * Built in mode 1 for the two realtime dialog types and mode 2 for both snapshot types.
	 */
	private SchedulePane schedulePane = null; // choose start, end, interval

	/**
	 * Left half of the centre grid; its selection becomes the counter list that createTask checks
	 * and stores.
	 */
	private MeasurementItemPane measItemPane = new MeasurementItemPane();
	private MOPane objectPane = null;

	/**
	 * Its trimmed text is the name used for monitors and templates alike; createTask refuses it
	 * when empty.
	 */
	private com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField monitorName;
	/**
	 * Created only in ADD_REALTIME_MONITOR mode and null otherwise. Each item is a NamePair whose
	 * name is a template ID as a string and whose displayName is the template name, with the
	 * no-template entry kept last.
	 */
	private JComboBox monitorTemplate = null;
	/**
	 * Receives the monitor after a server add or update; createTask returns its answer as the
	 * outcome of OK.
	 */
	private CustomTaskListener listener = null;
	/**
	 * The three template buttons exist only in ADD_REALTIME_MONITOR mode, which is why setMonitor
	 * checks each for null.
	 */
	private JButton saveTemplateButton;
	private JButton saveAsTemplateButton;
	private JButton deleteTemplateButton;
	/**
	 * Shared state: the monitor being edited, the template last selected or saved, or null. Add
	 * operations reuse this object when it is not null, and template saves overwrite it.
	 */
	private PMMonitor monitor = null;
	/**
	 * Maps a template ID string to its PMMonitor; it is kept in step with the combo box items,
	 * which use the same string as their name.
	 */
	private Hashtable cacheTemplateMap = new Hashtable();
	/**
	 * Used as both key and display text of the no-template entry. Selections are compared against
	 * it ignoring case.
	 */
	private final String NOT_USE_TEMPLATE = RTResource.getString("not_use_template");
	/**
	 * Filled by the wait worker in createTask and read straight after the wait dialog returns.
	 */
	private List moList = null;

	/**
	 * Operation IDs for template work. createTask also accepts the public dialog types 4 to 7 as
	 * operation IDs, which is how OK passes dialogType straight through.
	 */
	private final int ADD_REALTIME_MONITOR_TEMPLATE = 1;
	private final int SAVE_REALTIME_MONITOR_TEMPLATE = 2;
	private final int ADD_MONITOR = 3;
	public static final int ADD_REALTIME_MONITOR = 4;
	public static final int MODIFY_REALTIME_MONITOR = 5;
	public static final int ADD_SNAPSHOT_MONITOR = 6;
	public static final int MODIFY_SNAPSHOT_MONITOR = 7;

	/**
	 * The one shared no-template entry; createTask removes it and adds it again so it stays at the
	 * end of the list.
	 */
	private NamePair not_use_template_pair = new NamePair(NOT_USE_TEMPLATE, NOT_USE_TEMPLATE);
	/**
	 * The constructors cast the owner frame to this type. OK, Close, Escape and window closing all
	 * report back to it through showItOrNot.
	 */
	private AbstractRealTimeMainFrame parentFrame = null;
	/**
	 * Stays null when the three-argument constructor is used; loadRealTimeTemplate filters the
	 * template list only when it is set.
	 */
	private UPMAbstractCommonFilter filter;

	public void setListener(CustomTaskListener listener) {
		this.listener = listener;
	}

	/**
	 * Loading a template enables Save and Delete and disables Save As; clearing does the reverse.
	 * The measurement type is set before the object pane and item selection so that both follow
	 * the new type.
	 */
	public void setMonitor(PMMonitor monitor) {
		if (monitor != null) {
			this.monitor = monitor;

			measurementPane.setMeasurementType(monitor.getMeasurementType());
			monitorName.setText(monitor.getName());

			// The object pane gets the measurement type before the selected MOs so the selection
			// is applied to the matching tree.
			objectPane.setMeasType(monitor.getMeasurementType());
			objectPane.setSelectedMO(monitor.getUserObject());
			setMeasurement(monitor.getMeasList());
			schedulePane.setScheduleInfo(monitor.getScheduleInfo());

			if (saveTemplateButton != null) {
				saveTemplateButton.setEnabled(true);
			}

			if (deleteTemplateButton != null) {
				deleteTemplateButton.setEnabled(true);
			}

			if (saveAsTemplateButton != null) {
				saveAsTemplateButton.setEnabled(false);
			}
		}
		else {
			// Resets the interval and measurement pane, then gives the object pane whatever type
			// the reset measurement pane now reports.
			monitorName.setText("");
			schedulePane.initInterval();
			measurementPane.resetGUI();
			objectPane.setMeasType(measurementPane.getMeasurementType());
			setMeasurement(new ArrayList());

			if (saveTemplateButton != null) {
				saveTemplateButton.setEnabled(false);
			}

			if (deleteTemplateButton != null) {
				deleteTemplateButton.setEnabled(false);
			}

			if (saveAsTemplateButton != null) {
				saveAsTemplateButton.setEnabled(true);
			}
		}

		objectPane.repaint();
	}

	private void setMeasurement(List measList) {
		measItemPane.setSelected(measList);
	}

	/**
	 * Builds the panes but does not lay them out; initDialog must run before the dialog is shown.
	 * The owner must be an AbstractRealTimeMainFrame, or the cast throws ClassCastException.
	 */
	public PMCustomTaskDialog(javax.swing.JFrame parent, String title, int type) {
		super(parent, title, true);

		monitorName = new com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField();
		// The arguments 1 and 50 look like a length range, but the first argument is not explained
		// here; the rule itself lives in ConstrainedJTextField.
		monitorName.setStrLength(4, 1, 50);
		monitorName.allowChinese(true);

		measurementPane = new MeasurementPane();

		parentFrame = (AbstractRealTimeMainFrame)parent;
		dialogType = type;
		if (type == ADD_REALTIME_MONITOR || type == MODIFY_REALTIME_MONITOR) {
			schedulePane = new SchedulePane(1);
		}
		else {
			schedulePane = new SchedulePane(2);
		}

		objectPane = MOPaneFactory.createObjectPane(this, filter);
		
		this.getContentPane().setLayout(new BorderLayout());
		this.setResizable(false);
	}

	/**
	 * Same as the other constructor, except that it keeps the filter and hands it to
	 * MeasurementPane as well as to MOPaneFactory.
	 */
	public PMCustomTaskDialog(javax.swing.JFrame parent, String title, int type, UPMAbstractCommonFilter _filter) {
		super(parent, title, true);

		monitorName = new com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField();
		monitorName.setStrLength(4, 1, 50);
		monitorName.allowChinese(true);
		filter = _filter;
		measurementPane = new MeasurementPane(filter);

		parentFrame = (AbstractRealTimeMainFrame)parent;
		dialogType = type;
		if (type == ADD_REALTIME_MONITOR || type == MODIFY_REALTIME_MONITOR) {
			schedulePane = new SchedulePane(1);
		}
		else {
			schedulePane = new SchedulePane(2);
		}

		objectPane = MOPaneFactory.createObjectPane(this, filter);
		
		this.getContentPane().setLayout(new BorderLayout());
		this.setResizable(false);
	}

	/**
	 * Builds the whole layout: the monitor info panel on top, with measurement and schedule panes
	 * below it, then the item and object panes side by side. Template buttons are added only in
	 * ADD_REALTIME_MONITOR mode, followed by the OK and Close row.
	 */
	public void initDialog() {
		this.addWindowListener(this);

		JPanel templatePanel = new JPanel(new BorderLayout());			

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());

		JPanel panel = new JPanel(new BorderLayout());

		// first panel
		JLabel monitorNameLabel = null;

		{
			// Add-realtime mode gets a two-row grid: template selector on the first row, name on
			// the second. Every other mode gets only the name row.
			if (dialogType == ADD_REALTIME_MONITOR) {
				GridBagLayout gridbag = new GridBagLayout();
				GridBagConstraints c = new GridBagConstraints();
				JPanel fieldPanel = new JPanel(gridbag);

				monitorTemplate = new JComboBox();
				monitorTemplate.setPreferredSize(new Dimension(200, 21));
				monitorTemplate.setActionCommand("changeTemplate");
				monitorTemplate.addActionListener(this);

				JLabel monitorTemplateLabel = new JLabel(RTResource.getString("realtime_template_label"));
				monitorNameLabel = new JLabel(RTResource.getString("realtime_name_label"));

				Dimension d = monitorTemplate.getPreferredSize();
				// Shrinks the preferred width to 20, keeping height 21, so the width comes mainly
				// from the weightx split of 1 for labels to 2 for fields.
				d.width = 20;

				c.fill = GridBagConstraints.BOTH;
				c.insets = new Insets(4, 4, 4, 4);
				c.gridx = 0;
				c.gridy = 0;
				c.weightx = 1;

				monitorTemplateLabel.setPreferredSize(d);
				gridbag.setConstraints(monitorTemplateLabel, c);
				fieldPanel.add(monitorTemplateLabel);

				c.gridx = 1;
				c.weightx = 2;
				monitorTemplate.setPreferredSize(d);
				gridbag.setConstraints(monitorTemplate, c);
				fieldPanel.add(monitorTemplate);

				c.gridx = 0;
				c.gridy = 1;
				c.weightx = 1;
				monitorNameLabel.setPreferredSize(d);
				gridbag.setConstraints(monitorNameLabel, c);
				fieldPanel.add(monitorNameLabel);

				c.gridx = 1;
				c.weightx = 2;
				monitorName.setPreferredSize(d);
				gridbag.setConstraints(monitorName, c);
				fieldPanel.add(monitorName);

				panel.add(fieldPanel, BorderLayout.CENTER);
				panel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));

				// Runs only after the combo box and its listener exist. Filling and selecting
				// entries can fire changeTemplate into setMonitor while the template buttons are
				// still null, which the null checks in setMonitor allow for.
				loadRealTimeTemplate();                
			}
			else {
				if (dialogType == MODIFY_REALTIME_MONITOR) {
					monitorNameLabel = new JLabel(RTResource.getString("realtime_name_label"));
				}
				else {
					monitorNameLabel = new JLabel(RTResource.getString("snapshot_name_label"));
				}

				GridBagLayout gridbag = new GridBagLayout();
				GridBagConstraints c = new GridBagConstraints();
				JPanel namePanel = new JPanel(gridbag);

				Dimension d = new Dimension(200, 21);
				d.width = 20;

				c.fill = GridBagConstraints.BOTH;
				c.insets = new Insets(4, 4, 4, 4);
				c.gridx = 0;
				c.gridy = 0;
				c.weightx = 1;

				monitorNameLabel.setPreferredSize(d);
				gridbag.setConstraints(monitorNameLabel, c);
				namePanel.add(monitorNameLabel);

				c.gridx = 1;
				c.weightx = 2;
				monitorName.setPreferredSize(d);
				gridbag.setConstraints(monitorName, c);
				namePanel.add(monitorName);

				panel.add(namePanel, BorderLayout.CENTER);
				panel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
			}
		}

		// Replaces the empty border set in each branch with a margin plus a titled border.
		panel.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(0, 5, 0, 5), 
					BorderFactory.createTitledBorder(RTResource.getString("Monitor_Info"))));
		measurementPane.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(0, 5, 0, 5), 
					BorderFactory.createTitledBorder(RTResource.getString("Measurement_Info"))));
		schedulePane.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(0, 5, 0, 5), 
					BorderFactory.createTitledBorder(RTResource.getString("Polling_Period"))));

		topPanel.add(panel, BorderLayout.NORTH);
		topPanel.add(measurementPane, BorderLayout.CENTER);
		topPanel.add(schedulePane, BorderLayout.SOUTH);

		// A one-by-two grid gives the item pane and object pane equal widths.
		JPanel centerPanel = new JPanel(new GridLayout(1, 2));
		centerPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		centerPanel.add(measItemPane);
		centerPanel.add(objectPane);

		templatePanel.add(topPanel, BorderLayout.NORTH);
		templatePanel.add(centerPanel, BorderLayout.CENTER);
		
		if (dialogType == ADD_REALTIME_MONITOR) {
			// add save and delete button
			JPanel buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

			Dimension preSize = new Dimension(120, 24);
			saveTemplateButton = new com.fenterix.inms.upm.client.common.gui.UPMButton(RTResource.getString("button_saveTemplate"));
			saveTemplateButton.setActionCommand("saveTemplate");
			saveTemplateButton.addActionListener(this);
			saveTemplateButton.setPreferredSize(preSize);
			// Save and Delete start disabled and are enabled only when setMonitor loads a
			// template.
			saveTemplateButton.setEnabled(false);

			saveAsTemplateButton = new com.fenterix.inms.upm.client.common.gui.UPMButton(RTResource.getString("button_saveAsTemplate"));
			saveAsTemplateButton.setActionCommand("saveAsTemplate");
			saveAsTemplateButton.addActionListener(this);
			saveAsTemplateButton.setPreferredSize(preSize);

			deleteTemplateButton = new com.fenterix.inms.upm.client.common.gui.UPMButton(RTResource.getString("button_deleteTemplate"));
			deleteTemplateButton.setActionCommand("deleteTemplate");
			deleteTemplateButton.addActionListener(this);
			deleteTemplateButton.setPreferredSize(preSize);
			deleteTemplateButton.setEnabled(false);

			buttonPanel.add(saveTemplateButton);
			buttonPanel.add(saveAsTemplateButton);
			buttonPanel.add(deleteTemplateButton);

			templatePanel.add(buttonPanel, BorderLayout.SOUTH);
		}

		templatePanel.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(2, 5, 5, 5), 
					BorderFactory.createTitledBorder(RTResource.getString("New_Monitor_Window"))));
		
		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		JButton okButton = new com.fenterix.inms.upm.client.common.gui.UPMButton(RTResource.getString("button_ok"));
		okButton.setActionCommand("ok");
		okButton.addActionListener(this);
		// The mnemonic is the first character of the localized label, so that text must not be
		// empty.
		okButton.setMnemonic(okButton.getText().charAt(0));
		JButton closeButton = new com.fenterix.inms.upm.client.common.gui.UPMButton(RTResource.getString("button_close"));
		closeButton.setActionCommand("close");
		closeButton.addActionListener(this);
		closeButton.setMnemonic(closeButton.getText().charAt(0));
		bottomPanel.add(okButton);
		bottomPanel.add(closeButton);

		this.getContentPane().add(templatePanel, BorderLayout.CENTER);
		this.getContentPane().add(bottomPanel, BorderLayout.SOUTH);

		// The listener is registered before setDefault, so any type change that setDefault reports
		// reaches changed().
		measurementPane.setListener(this);
		measurementPane.setDefault();
	
		objectPane.expandDefault();
	}

	/**
	 * Only refills the combo box when the server returns a non-empty list; otherwise the old items
	 * stay. In both cases the no-template entry is appended and selected. For example, a template
	 * with ID 17 named CPU becomes NamePair("17", "CPU") and is cached under "17".
	 */
	private void loadRealTimeTemplate() {
		if (monitorTemplate != null) {
			List templateList = RTServerAgent.getInstance().getRealTimeTemplate();            
			if (templateList != null && templateList.size() > 0) {
				monitorTemplate.removeAllItems();
				cacheTemplateMap.clear();

				if(null != filter){
					// The filter runs after the clear and before the loop, so only templates it
					// keeps reach the combo box and cache.
					templateList = filter.getFilteredOutPMMonitorByNEInfosWithoutNEName(templateList);
				}
				
				for (int i = 0 ; i < templateList.size() ; ++i) {
					PMMonitor template = (PMMonitor)templateList.get(i);
					NamePair pair = new NamePair(String.valueOf(template.getID()), template.getName());
					monitorTemplate.addItem(pair);
					cacheTemplateMap.put(String.valueOf(template.getID()), template);
				}
			}

			monitorTemplate.addItem(not_use_template_pair);
			monitorTemplate.setSelectedItem(not_use_template_pair);
		}
	}

	/**
	 * Each command string is tested by its own if, ignoring case; every action command set in this
	 * class matches exactly one branch.
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		// The selected pair's name is the template ID, which is used to find the cached PMMonitor.
		// A null or no-template selection clears the panes instead.
		if (cmd.equalsIgnoreCase("changeTemplate")) {
			NamePair selectedPair = (NamePair)monitorTemplate.getSelectedItem();
			if (selectedPair != null && !selectedPair.name.equalsIgnoreCase(NOT_USE_TEMPLATE)) {
				PMMonitor template = (PMMonitor)cacheTemplateMap.get(selectedPair.name);
				setMonitor(template);
			}
			else {
				setMonitor(null);
			}
		}

		// Relies on monitor being set, which holds once setMonitor has enabled this button. A name
		// equal to the loaded template's name (ignoring case) overwrites that template in place. A
		// new name either creates a separate template or, if a template with that name already
		// exists, replaces it after confirmation.
		if (cmd.equalsIgnoreCase("saveTemplate")) {
			boolean isSameTemplate = monitor.getName().equalsIgnoreCase(monitorName.getText().trim());
			// first check for a duplicate template
			if (!isSameTemplate) {
				PMMonitor sameTemplate = RTServerAgent.getInstance().getRealTimeTemplateByName(monitorName.getText().trim());
				if (null != sameTemplate) {
					// A return value of 0 from the yes/no dialog means the user confirmed. Only
					// the owner of the clashing template or a superuser may replace it. The old
					// template is deleted on the server and from the combo box before the new one
					// is created.
					if (DialogTool.showYesNoDialog(null, com.fenterix.inms.upm.common.util.UPMTextResourceUtil.getText("job_warning"),
															RTResource.getString("confirm_to_overwrite_template")) == 0) {
						PMAttribute attribute = PMSecurityMgr.getAttribute(sameTemplate);
						if (!attribute.isOwner(Main.USER_NAME) && !PMSecurityMgr.isSuperUser(Main.USER_NAME)) {
							DialogTool.showInfoDialog(this, RTResource.getString("not_template_owner_to_overwrite"));
							return;
						}

						if (RTServerAgent.getInstance().deleteRealTimeTemplate(sameTemplate)) {
							removeTemplateItem(String.valueOf(sameTemplate.getID()));
							if (createTask(ADD_REALTIME_MONITOR_TEMPLATE)) {
								DialogTool.showInfoDialog(this, RTResource.getString("succeed_to_save_realtime_template"));
							}
							else {
								DialogTool.showInfoDialog(this, RTResource.getString("fail_to_save_realtime_template"));
							}
						}
						else {
							DialogTool.showInfoDialog(this, RTResource.getString("fail_to_save_realtime_template"));
						}
					}

					// Returns whether or not the user confirmed, so the same-name and new-template
					// branches below never also run.
					return;
				}
			}

			if (isSameTemplate) {
				// Overwriting in place checks ownership of the loaded template, then saves it with
				// its ID kept, through SAVE_REALTIME_MONITOR_TEMPLATE.
				PMAttribute attribute = PMSecurityMgr.getAttribute(monitor);
				if (!attribute.isOwner(Main.USER_NAME) && !PMSecurityMgr.isSuperUser(Main.USER_NAME)) {
					DialogTool.showInfoDialog(this, RTResource.getString("not_template_owner_to_overwrite"));
					return;
				}

				if (createTask(SAVE_REALTIME_MONITOR_TEMPLATE)) {
					DialogTool.showInfoDialog(this, RTResource.getString("succeed_to_save_realtime_template"));
				}                
			}
			else {
				if (createTask(ADD_REALTIME_MONITOR_TEMPLATE)) {
					DialogTool.showInfoDialog(this, RTResource.getString("succeed_to_save_realtime_template"));
				}
			}
		}

		// Always creates a new template under the current name, whatever is loaded. It uses the
		// same confirm, ownership and delete-then-create flow when that name is already taken.
		if (cmd.equalsIgnoreCase("saveAsTemplate")) {
			// first check for a duplicate template

			PMMonitor sameTemplate = RTServerAgent.getInstance().getRealTimeTemplateByName(monitorName.getText().trim());
			if (null != sameTemplate) {
				if (DialogTool.showYesNoDialog(null, com.fenterix.inms.upm.common.util.UPMTextResourceUtil.getText("job_warning"),
															RTResource.getString("confirm_to_overwrite_template")) == 0) {
					PMAttribute attribute = PMSecurityMgr.getAttribute(sameTemplate);
					if (!attribute.isOwner(Main.USER_NAME) && !PMSecurityMgr.isSuperUser(Main.USER_NAME)) {
						DialogTool.showInfoDialog(this, RTResource.getString("not_template_owner_to_overwrite"));
						return;
					}

					if (RTServerAgent.getInstance().deleteRealTimeTemplate(sameTemplate)) {
						removeTemplateItem(String.valueOf(sameTemplate.getID()));
						if (createTask(ADD_REALTIME_MONITOR_TEMPLATE)) {
							DialogTool.showInfoDialog(this, RTResource.getString("succeed_to_save_realtime_template"));
						}
						else {
							DialogTool.showInfoDialog(this, RTResource.getString("fail_to_save_realtime_template"));
						}
					}
					else {
						DialogTool.showInfoDialog(this, RTResource.getString("fail_to_save_realtime_template"));
					}
				}

				return;
			}                        
			
			if (createTask(ADD_REALTIME_MONITOR_TEMPLATE)) {
				DialogTool.showInfoDialog(this, RTResource.getString("succeed_to_save_realtime_template"));
			}
		}

		// Checks ownership before asking for confirmation, so a non-owner is refused without being
		// prompted. After a successful server delete it drops the entry from the cache and combo
		// box, returns to the no-template entry and clears the panes.
		if (cmd.equalsIgnoreCase("deleteTemplate")) {
			NamePair selectedPair = (NamePair)monitorTemplate.getSelectedItem();
			if (!selectedPair.name.equalsIgnoreCase(NOT_USE_TEMPLATE)) {
				PMMonitor template = (PMMonitor)cacheTemplateMap.get(selectedPair.name);
				PMAttribute attribute = PMSecurityMgr.getAttribute(template);
				if (!attribute.isOwner(Main.USER_NAME) && !PMSecurityMgr.isSuperUser(Main.USER_NAME)) {
					DialogTool.showInfoDialog(this, RTResource.getString("not_template_owner"));
					return;
				}

				if (DialogTool.showYesNoDialog(null, com.fenterix.inms.upm.common.util.UPMTextResourceUtil.getText("job_warning"),
					RTResource.getString("delete_realtime_monitor_template_warning_message")) == 0) {
					if (RTServerAgent.getInstance().deleteRealTimeTemplate(template)) {
						removeTemplateItem(selectedPair.name);
						monitorTemplate.setSelectedItem(new NamePair(NOT_USE_TEMPLATE, NOT_USE_TEMPLATE));
						setMonitor(null);
					}
					else {
						DialogTool.showInfoDialog(this, RTResource.getString("fail_to_delete_realtime_tempate"));
					}
				}
			}
		}

		// dialogType doubles as the operation ID here. On success the parent is shown, the
		// realtime frame for this monitor or the snapshot list is refreshed, and the dialog is
		// hidden rather than disposed.
		if (cmd.equalsIgnoreCase("ok")) {
			if (createTask(dialogType)) {
				parentFrame.showItOrNot(true);
				if (parentFrame instanceof RealTimeMainFrame) {
					((RealTimeMonitorFrame)((RealTimeMainFrame)getParent()).getRealTimeFrame(monitor)).refreshValueTable();
				}
				if (parentFrame instanceof RTSnapshotMainFrame) {
					((RTSnapshotMainFrame)getParent()).getSnapshotListFrame().refreshSnapshot();
				}
				setVisible(false);
			}            
		}

		// Hides the dialog and tells the parent not to show itself, the same as Escape and the
		// title-bar close.
		if (cmd.equalsIgnoreCase("close")) {
			parentFrame.showItOrNot(false);
			setVisible(false);
		}
	}

	/**
	 * The argument is a template ID string such as "17", not a display name. The ID is removed
	 * from the cache, and only the first combo item carrying it is removed.
	 */
	private void removeTemplateItem(String templateName) {
		cacheTemplateMap.remove(templateName);
		for (int i = 0 ; i < monitorTemplate.getItemCount() ; ++i) {
			NamePair p = (NamePair)monitorTemplate.getItemAt(i);
			if (p.name.equals(templateName)) {
				monitorTemplate.removeItem(p);
				break;
			}
		}
	}

	/**
	 * Validates the input in a fixed order, stopping with a message box at the first failure:
	 * capacity, name, counters, node, instances, then schedule. It then performs the operation and
	 * returns true only on success. The capacity checks depend on dialogType, not operationID, so
	 * template saves in add-realtime mode are also blocked when the realtime limit is reached.
	 */
	private boolean createTask(int operationID) {

		if (dialogType == ADD_REALTIME_MONITOR) {
			// With a maximum of 10, a current count of 10 is already refused. The snapshot check
			// below uses a strict greater-than, so 10 passes there and 11 is refused.
			if (RTServerAgent.getInstance().getCurrentRealTimeMonitorNumber() >= RTServerAgent.getInstance().getMaxMonitorNumber()) {
				DialogTool.showInfoDialog(this, RTResource.getString("max_realtime_monitor_number") + RTServerAgent.getInstance().getMaxMonitorNumber());
				return false;
			}
		}

		if (dialogType == ADD_SNAPSHOT_MONITOR) {
			if (RTServerAgent.getInstance().getCurrentSnapshotMonitorNumber() > RTServerAgent.getInstance().getMaxMonitorNumber()) {
				DialogTool.showInfoDialog(this, RTResource.getString("max_snapshot_monitor_number") + RTServerAgent.getInstance().getMaxMonitorNumber());
				return false;
			}
		}

		String name = monitorName.getText().trim();
		// check monitor name is not null
		if (name == null || name.length() == 0) {
			if (dialogType == MODIFY_SNAPSHOT_MONITOR || dialogType == ADD_SNAPSHOT_MONITOR) {
				DialogTool.showInfoDialog(this, RTResource.getString("please_input_snapshot_name"));
			}
			else {
				DialogTool.showInfoDialog(this, RTResource.getString("please_input_realtime_name"));
			}
			return false;
		}

		// Name clashes are checked against existing realtime monitors or snapshots, not templates,
		// and only the first match is examined. In add mode a same-name match is refused unless a
		// template is being saved in place. In modify mode a match is refused only when it has a
		// different ID from the monitor being edited.
		if (dialogType != ADD_SNAPSHOT_MONITOR && dialogType != MODIFY_SNAPSHOT_MONITOR) {
			List exist = RTServerAgent.getInstance().getRealTimeMonitorByName(name);
			if (null != exist && exist.size() > 0) {
				PMMonitor rtmonitor = (PMMonitor)exist.get(0);
				if (dialogType == ADD_REALTIME_MONITOR) {
					if (name.equalsIgnoreCase(rtmonitor.getName())) {
						if (SAVE_REALTIME_MONITOR_TEMPLATE != operationID) {
							DialogTool.showInfoDialog(this, RTResource.getString("please_input_another_realtime_name"));
							return false;
						}
					}
				}
				else if (dialogType == MODIFY_REALTIME_MONITOR) {
					if (null != monitor && monitor.getID() != rtmonitor.getID()) {
						DialogTool.showInfoDialog(this, RTResource.getString("please_input_another_realtime_name"));
						return false;
					}
				}
			}
		}
		else {
			List exist = RTServerAgent.getInstance().getSnapShotByName(name);
			if (null != exist && exist.size() > 0) {
				PMMonitor snapshot = (PMMonitor)exist.get(0);
				if (dialogType == ADD_SNAPSHOT_MONITOR) {
					if (name.equalsIgnoreCase(snapshot.getName())) {
						if (SAVE_REALTIME_MONITOR_TEMPLATE != operationID) {
							DialogTool.showInfoDialog(this, RTResource.getString("please_input_another_snapshot_name"));
							return false;
						}
					}
				}
				else if (dialogType == MODIFY_SNAPSHOT_MONITOR) {
					if (null != monitor && monitor.getID() != snapshot.getID()) {
						DialogTool.showInfoDialog(this, RTResource.getString("please_input_another_snapshot_name"));
						return false;
					}
				}
			}
		}

		// check meas iterm
		if (measItemPane.getSelected() == null || measItemPane.getSelected().size() == 0) {
			DialogTool.showInfoDialog(this, RTResource.getString("can_not_select_measurment_item_message"));
			return false;
		}

		List measList = new ArrayList();
		measList.addAll(measItemPane.getSelected());
		if (measList.size() > RTServerAgent.getInstance().getMaxCounterPerMonitor()) {
			DialogTool.showInfoDialog(this, RTResource.getString("max_counter_per_monitor") + RTServerAgent.getInstance().getMaxCounterPerMonitor());
			return false;
		}

		// check node
		if (objectPane.getSelectedNodeCount() != 1) {
			DialogTool.showInfoDialog(this, RTResource.getString("can_not_select_many_ne_message"));
			return false;
		}

		// get selected mos	
		 SwingWorker waitDialog = new SwingWorker() {
		     public Object construct() {
		     	if (this.getUserObject() instanceof StdWorkerDialog) {
		     		this.displayer = (StdWorkerDialog)this.getUserObject();
		     	}
		         return objectPane.getSelectedMO();
		     }
		     public void finished() {
				moList = (List)this.get();
				this.displayer.close();
		     }
		     
		     private StdWorkerDialog displayer = null;
		 };
		 new StdWorkerDialog(this, waitDialog, TextResource.getText("realtime_wait_oper_title"), TextResource.getText("realtime_wait_oper_msg"), true, 0);
		
		// RTUtils maps each NE NamePair to its instance list, and only the first key is used. A
		// null or empty map ends the method with the can_not_get_child_mo message.
		Map neInstanceMap = RTUtils.getInstance(moList, measurementPane.getMeasurementType());
		if (null != neInstanceMap && neInstanceMap.size() != 0) {
			NamePair ne = (NamePair)neInstanceMap.keySet().toArray()[0];

			// Counts already on the NE are added to the new selection. For example, 5 selected
			// plus 28 existing gives 33, which is refused when getMaxNEMeas returns 32.
			int existMeasofNE = RTServerAgent.getInstance().getExistMeasofNE(ne.name);
			if (measItemPane.getSelected().size() + existMeasofNE > RTServerAgent.getInstance().getMaxNEMeas()) {
				DialogTool.showInfoDialog(this, RTResource.getString("Max_measurementItem_Node_realtime") + ": " + RTServerAgent.getInstance().getMaxNEMeas());
				return false;
			}

			List instanceList = (List)neInstanceMap.get(ne);
        
			if (ne == null || instanceList.size() == 0) {
				DialogTool.showInfoDialog(this, RTResource.getString("can_not_select_instancem_message"));
				return false;
			}

			// check instance
			if (instanceList.size() > RTServerAgent.getInstance().getMaxInstancePerMonitor()) {
				DialogTool.showInfoDialog(this, RTResource.getString("max_instance_per_monitor") + RTServerAgent.getInstance().getMaxInstancePerMonitor());
				return false;
			}

			// check oid instance
			if (instanceList.size() * measList.size() > RTServerAgent.getInstance().getMaxOIDInstancePerMonitor()) {
				DialogTool.showInfoDialog(this, 
					RTResource.getString("max_oidinstance_per_monitor") + RTServerAgent.getInstance().getMaxOIDInstancePerMonitor() + "\n" + 
					RTResource.getString("max_oidinstance_per_monitor_suggest"));
				return false;
			}

			// set current date as start time
			Calendar  temp_Calendar = RTServerAgent.getInstance().getRTServerCurDate();
			if (temp_Calendar == null) {
				DialogTool.showInfoDialog(this, RTResource.getString("can_not_get_server_date"));
				return false;
			}

			PMScheduleInfo scheduleInfo = null;
			// A negative interval aborts without any message from this method.
			if (schedulePane.getInterval() < 0) {
				return false;
			}

			if (dialogType == ADD_REALTIME_MONITOR) {
				// start now, end one day later, interval as selected
				scheduleInfo = new PMScheduleInfo(temp_Calendar.getTimeInMillis(), temp_Calendar.getTimeInMillis() + (60* 1000 * 60 * 24), schedulePane.getInterval());
			}
			else if (dialogType == MODIFY_REALTIME_MONITOR) {
				// start, end will be the same as monitor
				if (monitor != null) {
					// Keeps the monitor's own schedule object and changes its interval in place.
					// With no monitor, scheduleInfo stays null and the check below returns false.
					scheduleInfo = monitor.getScheduleInfo();
					scheduleInfo.setInterval(schedulePane.getInterval());
				}
			}
			else {
				// snapshot
				scheduleInfo = schedulePane.getScheduleInfo();
			}

			if (scheduleInfo == null) {
				return false;
			}

			// With no monitor, a new one is built with a fresh server ID and a type of 1 or 2
			// depending on the dialog. A loaded template is reused as the same object held in
			// cacheTemplateMap: it gets a fresh ID and the current fields, and keeps its monitor
			// type.
			if (operationID == ADD_REALTIME_MONITOR || operationID == ADD_SNAPSHOT_MONITOR) {
				if (monitor == null) {
					monitor = new PMMonitor(
									RTServerAgent.getInstance().getUniqueID(),
									monitorName.getText().trim(), 
									ne,
									instanceList,
									measList,
									measurementPane.getMeasurementType(),
									scheduleInfo);
					monitor.setUserObject(moList);
					if (dialogType == ADD_REALTIME_MONITOR || dialogType == MODIFY_REALTIME_MONITOR) {
						monitor.setMonitorType(1);
					}
					else {
						monitor.setMonitorType(2);
					}
				}
				else {
					monitor.setID(RTServerAgent.getInstance().getUniqueID());
					monitor.setName(monitorName.getText().trim());
					monitor.setNE(ne);
					monitor.setMeasList(measList);
					monitor.setInstanceList(instanceList);
					monitor.setUserObject(moList);
					monitor.setScheduleInfo(scheduleInfo);
					monitor.setMeasurementType(measurementPane.getMeasurementType());
				}

			   // Only a non-null failed result stops the add here; a null result falls through to
			   // the listener. The modify branch below also refuses a null result.
			   OperationResult result = RTServerAgent.getInstance().maintainRealtimeMonitor(1, monitor);
				if (result != null && !result.isSuccess()) {
				    DialogTool.showInfoDialog(this, result.getMessage());
				    return false;
				}

				// With no listener the method falls through to the final return false, so OK
				// leaves the dialog open.
				if(listener != null) {
					return listener.addTask(monitor);
				}
			}
			else if (operationID == MODIFY_REALTIME_MONITOR || operationID == MODIFY_SNAPSHOT_MONITOR) {
				// The old name is captured before renaming so the listener can find the task under
				// its previous name.
				String oldTaskName = monitor.getName();
				monitor.setName(monitorName.getText().trim());
				monitor.setNE(ne);
				monitor.setMeasList(measList);
				monitor.setInstanceList(instanceList);
				monitor.setUserObject(moList);
				monitor.setScheduleInfo(scheduleInfo);
				monitor.setMeasurementType(measurementPane.getMeasurementType());

			    OperationResult result = RTServerAgent.getInstance().maintainRealtimeMonitor(1, monitor);
				if (result != null && !result.isSuccess()) {
				    DialogTool.showInfoDialog(this, result.getMessage());
				    return false;
				}
				
				if (null == result) {
					DialogTool.showInfoDialog(this, "Unknown failure result returned from OMC");
					return false;
				}

				if(listener != null) {
					return listener.updateTask(oldTaskName, monitor);
				}
			}
			else if (operationID == ADD_REALTIME_MONITOR_TEMPLATE) {
				// Builds a new template with a fresh ID. On a successful save the no-template
				// entry is removed and added again so the new pair lands just before it. Selecting
				// the new pair can fire changeTemplate, which loads it through setMonitor and
				// enables Save and Delete.
				PMMonitor template = new PMMonitor(
													RTServerAgent.getInstance().getUniqueID(),
													monitorName.getText().trim(),
													ne,
													instanceList,
													measList,
													measurementPane.getMeasurementType(),
													scheduleInfo);
				template.setUserObject(moList);
				if (dialogType == ADD_REALTIME_MONITOR || dialogType == MODIFY_REALTIME_MONITOR) {
					template.setMonitorType(1);
				}
				else {
					template.setMonitorType(2);
				}

				if (RTServerAgent.getInstance().saveRealTimeTemplate(template)) {
					NamePair pair = new NamePair(String.valueOf(template.getID()), template.getName());
					monitorTemplate.removeItem(not_use_template_pair);
					monitorTemplate.addItem(pair);
					monitorTemplate.addItem(not_use_template_pair);
					cacheTemplateMap.put(String.valueOf(template.getID()), template);
					monitorTemplate.setSelectedItem(pair);

					monitor = template;

					return true;
				}
			}
			else if (operationID == SAVE_REALTIME_MONITOR_TEMPLATE) {
				// Updates the loaded template in place with its ID unchanged. After saving, it
				// refreshes the cache entry and renames the matching combo pair's displayName to
				// the new name.
				monitor.setName(monitorName.getText().trim());
				monitor.setNE(ne);
				monitor.setMeasList(measList);
				monitor.setInstanceList(instanceList);
				monitor.setMeasurementType(measurementPane.getMeasurementType());
				monitor.setUserObject(moList);
				monitor.setScheduleInfo(scheduleInfo);                

				if (RTServerAgent.getInstance().saveRealTimeTemplate(monitor)) {
					cacheTemplateMap.put(String.valueOf(monitor.getID()), monitor);
					for (int i = 0 ; i < monitorTemplate.getItemCount() ; ++i) {
						NamePair p = (NamePair)monitorTemplate.getItemAt(i);
						if (p.name.equals(String.valueOf(monitor.getID()))) {
							p.displayName = monitor.getName();
							break;
						}
					}                                  

					return true;
				}

				return false;
			}
		}
		else {
			DialogTool.showInfoDialog(this, RTResource.getString("can_not_get_child_mo_message"));
			return false;
		}

		return false;
	}

	//-- MeasurementTypeChangeListener
	public void changed(com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType) {
		// Reads optional interval bounds and a growth flag from the type's additional info. A
		// value that fails to parse, or is not a String, falls back to -1 or false. The schedule
		// pane is rebuilt only when min is positive and max is above it: 5 and 300 qualify, while
		// 5 and 5 leave the previous range in place.
		AdditionalInfo[] additionalInfo = measType.getAdditionalInfo();
		int minInterval = -1;
		int maxInterval = -1;
		boolean isExponentialIncrease = false;
		if (additionalInfo != null) {
			for(int i = 0; i < additionalInfo.length; i++) {
				AdditionalInfo info = additionalInfo[i];
				if (info.getParameterName().equalsIgnoreCase("realtimeMinInterval")) {
					try {
						minInterval = Integer.parseInt((String)info.getParameterValue());
					}
					catch(Exception e) {
						minInterval = -1;
					}
				}

				if (info.getParameterName().equalsIgnoreCase("realtimeMaxInterval")) {
					try {
						maxInterval = Integer.parseInt((String)info.getParameterValue());
					}
					catch(Exception e) {
						maxInterval = -1;
					}
				}
                                
				if (info.getParameterName().equalsIgnoreCase("isExponentialIncrease")) {
					try {
						// Boolean.valueOf gives true only for the text true in any letter case;
						// any other string gives false.
						isExponentialIncrease = Boolean.valueOf((String)info.getParameterValue()).booleanValue();
					}
					catch(Exception e) {
						isExponentialIncrease = false;
					}
				}                
			}

			if (minInterval > 0 && maxInterval > minInterval) {
				schedulePane.restructureInterval(minInterval, maxInterval, isExponentialIncrease);
			}
		}
		else {
			// With no additional info at all, the server's default period limits are used:
			// realtime limits for both realtime dialogs, snapshot limits otherwise. Exponential
			// growth is always off in this case.
			if (dialogType == ADD_REALTIME_MONITOR || dialogType == MODIFY_REALTIME_MONITOR)
			{
				minInterval = RTServerAgent.getInstance().getMinMonitorPoolingPeriod();
				maxInterval = RTServerAgent.getInstance().getMaxMonitorPoolingPeriod();
			}
			else
			{
				minInterval = RTServerAgent.getInstance().getMinSnapshotPoolingPeriod();
				maxInterval = RTServerAgent.getInstance().getMaxSnapshotPoolingPeriod();
			}

			// use default, not allow exponential increase
			schedulePane.restructureInterval(minInterval, maxInterval, false);
		}
        
		// The item and object panes follow the new type after the interval range, and the object
		// tree is expanded again for that type.
		measItemPane.setMeasType(measType);
		objectPane.setMeasType(measType);
		objectPane.expandDefault();
	}

	//-- WindowListener NB when click the close window button on the dialog,
	//   it will call this method, but not actionPerformed
	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * The title-bar close does not reach actionPerformed. The parent is told here, and JDialog's
	 * default close operation hides the dialog.
	 */
	public void windowClosing(WindowEvent e) {
		parentFrame.showItOrNot(false);
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * JDialog's constructor calls this before this class's field initializers run. The Escape
	 * handler therefore reads parentFrame only when the key is pressed. It mirrors the Close
	 * button for any focused component in the dialog.
	 */
	protected JRootPane createRootPane() {
		ActionListener actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				parentFrame.showItOrNot(false);
				setVisible(false);
			}
		};
		JRootPane rootPane = new JRootPane();
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		rootPane.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		return rootPane;
	}
}
