/*
 * A Swing panel that collects the settings of a job group and turns them into a JobGroup: the
 * name, group type, NE type, NE version, measurement type set, measurement type, granularity,
 * start time, repeat schedule and measurement items. The constructor builds the widgets in
 * initPanel, then initData loads NE types from the MeasurementInfoMgr singleton and selects the
 * first one. That selection starts a chain of combo-box listeners: NE type fills the versions,
 * version fills the type sets, type set fills the measurement types, and measurement type fills
 * the granularities and the repeat type. When a JobGroup is passed in, setJobGroup then walks the
 * same chain to select its stored values and locks the fields. getJobGroup, getDefinedJobGroup and
 * the validity checks read the current selections back out.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.omcagent.OmcAgentUtil;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class JobGroupSettingPanel extends JPanel
{

	/**
	 * Mode flag. 0 presets the start time to now, keeps it editable, uses an empty MISettingPanel
	 * and refreshes the items whenever the measurement type changes. 1 disables the repeat panel.
	 * Any non-zero value disables the start time.
	 */
	private int type = 0;

	JPanel contentPanel = new JPanel();

	CommonInputPanel jobGroupPanel;

	/**
	 * Passed to the repeat panel created below. checkValidityBeforeOk overwrites it with the
	 * user's repeat setting.
	 */
	public RepeatTime repeatTime = new RepeatTime();

	/**
	 * Field initializers run before the constructor body, so this instance exists when the
	 * constructors link it. initPanel later replaces it with a panel bound to the job group's own
	 * repeat time.
	 */
	public JobRepeatSettingPanel jrsp = new JobRepeatSettingPanel(repeatTime);

	MISettingPanel addMIPanel;

	JPanel buttonPanel = new JPanel();

	JPanel jobGroupTypePanel = new JPanel();

	JDialog parentDialog;

	JLabel jobGroupNameLabel = new JLabel();

	JLabel jobGroupTypeLabel = new JLabel();

	JLabel NETypeLabel = new JLabel();

	JLabel NEVersionLabel = new JLabel();

	JLabel MSetNameLabel = new JLabel();

	JLabel MTypeNameLabel = new JLabel();

	JLabel MPeriodLabel = new JLabel();

	JLabel startTimeLabel = new JLabel();

	// comboboxes
	ConstrainedJTextField jobGroupNameTextField = new ConstrainedJTextField();

	JComboBox jobGroupTypeComboBox = new JComboBox();

	JComboBox neTypeComboBox = new JComboBox();

	JComboBox neVersionComboBox = new JComboBox();

	JComboBox mesTypeSetComboBox = new JComboBox();

	JComboBox mesTypeComboBox = new JComboBox();

	JComboBox mesGranularityComboBox = new JComboBox();

	CalendarComboBox startTimeComboBox;

	public TimeSelectPanel timeSelectPanel = new TimeSelectPanel();

	/**
	 * The group being edited. Only its id is copied into the groups built by getJobGroup and
	 * getDefinedJobGroup. initPanel reads its repeat time and, outside mode 0, hands it to the
	 * item panel.
	 */
	private JobGroup jobGroup = new JobGroup();

	private JobGroupSettingPanelIntf intf = null;

	private MeasurementInfoMgr measurementInfoMgr = null;

	/**
	 * Upper bound on the job group name length, passed to setStrLength.
	 */
	private int NAME_LENGTH = 64;

	private String NAME_VALID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0-_.@:";

	/**
	 * Creates an empty panel for a new group. initPanel must run before initData, because
	 * initData's selections fire listeners that use the repeat panel and the item panel created
	 * there. Any failure in initData is only printed, which can leave the combo boxes empty.
	 */
	public JobGroupSettingPanel(JDialog parent, JobGroupSettingPanelIntf intf,
			int type)
	{
		parentDialog = parent;
		this.type = type;
		this.intf = intf;
		if (jrsp != null)
		{
			jrsp.setJobGroupSettingPanel(this);
		}
		initPanel();
		try
		{
			initData();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The group is stored before initPanel so that the repeat panel and, outside mode 0, the item
	 * panel are built from it. setJobGroup runs after initData because it searches the items that
	 * initData's listener chain has loaded.
	 */
	public JobGroupSettingPanel(JDialog parent, JobGroupSettingPanelIntf intf,
			int type, JobGroup jobGroup)
	{
		parentDialog = parent;
		this.type = type;
		this.intf = intf;
		this.jobGroup = jobGroup;
		if (jrsp != null)
		{
			jrsp.setJobGroupSettingPanel(this);
		}
		initPanel();
		try
		{
			initData();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		setJobGroup(jobGroup);
		// setJobGroup disables the name field, so it is turned back on here.
		jobGroupNameTextField.setEnabled(true);
	}

	/**
	 * Returns the group given to the panel, not one read back from the widgets.
	 */
	public JobGroup getOriginalJobGroup()
	{
		return this.jobGroup;
	}

	/**
	 * This method is used to merge the setting in repeat time and get a
	 * JobGroup based on settings to be add
	 * 
	 * @return JobGroup
	 */
	public JobGroup getJobGroup()
	{
		JobGroup jobGroup = new JobGroup();
		jobGroup.setJobGroupId(this.jobGroup.getJobGroupId());
		// Returns null when NE type, version, type set or measurement type has no selection. These
		// four are checked in that order before each value is copied.
		if (neTypeComboBox.getSelectedItem() == null)
			return null;
		jobGroup
				.setNeTypeName(((NamePairWrapper) neTypeComboBox
						.getSelectedItem()).innerPair);
		jobGroup
				.setOmcTypeName(((NamePairWrapper) neTypeComboBox
						.getSelectedItem()).outerPair);
		// The default flag is true only when the selected group-type pair equals one built from
		// the key "defaultJobGroupType" and its localized text.
		jobGroup
				.setDefault(((NamePair) jobGroupTypeComboBox.getSelectedItem())
						.equals(new NamePair("defaultJobGroupType",
								TextResource.getText("job_defaultgroup"))));

		if (neVersionComboBox.getSelectedItem() == null)
			return null;
		jobGroup.setVersion(((NamePair) neVersionComboBox.getSelectedItem()).name);
		if (mesTypeSetComboBox.getSelectedItem() == null)
			return null;
		jobGroup
				.setMeasurementTypeSetName(((MeasurementTypeSet) mesTypeSetComboBox
						.getSelectedItem()).getNamePair());
		if (mesTypeComboBox.getSelectedItem() == null)
			return null;
		jobGroup
				.setMeasurementTypeName(((MeasurementType) mesTypeComboBox
						.getSelectedItem()).getNamePair());
		jobGroup.setJobGroupName(jobGroupNameTextField.getText());
		jobGroup.setGranularity(((Integer) mesGranularityComboBox
				.getSelectedItem()).intValue());
		// The start time is cut to a whole minute. For example, 10:15:42.300 becomes 10:15:00.000.
		// When no calendar is chosen, the current time is used and cut the same way.
		Calendar beginTime = startTimeComboBox.getCalendar();
		if (beginTime != null)
		{
			beginTime.set(Calendar.SECOND, 0);
			beginTime.set(Calendar.MILLISECOND, 0);
		}
		else
		{// if begin time is null, use calendar.now as begin time
			beginTime = Calendar.getInstance();
			beginTime.set(Calendar.SECOND, 0);
			beginTime.set(Calendar.MILLISECOND, 0);
		}
		jobGroup.setBeginTime(beginTime);
		jobGroup.setMeasurementType(getMeasurementType());
		// The repeat schedule comes from the repeat panel and the measurement items from the item
		// panel, so both panels must already exist.
		jobGroup.setRepeatTime(jrsp.getUserSetting());

		jobGroup.setMeasurementType(getMeasurementType());
		jobGroup.setMeasurementItems(addMIPanel.getSelectedMIs());

		return jobGroup;
	}

	/**
	 * Builds the same group as getJobGroup and has the same null returns. The one difference: when
	 * the start-time box holds no calendar, the begin time is left null instead of being set to
	 * now.
	 */
	public JobGroup getDefinedJobGroup()
	{

		JobGroup jobGroup = new JobGroup();
		jobGroup.setJobGroupId(this.jobGroup.getJobGroupId());

		if (neTypeComboBox.getSelectedItem() == null)
			return null;
		jobGroup
				.setNeTypeName(((NamePairWrapper) neTypeComboBox
						.getSelectedItem()).innerPair);
		jobGroup
				.setOmcTypeName(((NamePairWrapper) neTypeComboBox
						.getSelectedItem()).outerPair);
		jobGroup
				.setDefault(((NamePair) jobGroupTypeComboBox.getSelectedItem())
						.equals(new NamePair("defaultJobGroupType",
								TextResource.getText("job_defaultgroup"))));

		if (neVersionComboBox.getSelectedItem() == null)
			return null;
		jobGroup.setVersion(((NamePair) neVersionComboBox.getSelectedItem()).name);
		if (mesTypeSetComboBox.getSelectedItem() == null)
			return null;
		jobGroup
				.setMeasurementTypeSetName(((MeasurementTypeSet) mesTypeSetComboBox
						.getSelectedItem()).getNamePair());
		if (mesTypeComboBox.getSelectedItem() == null)
			return null;
		jobGroup
				.setMeasurementTypeName(((MeasurementType) mesTypeComboBox
						.getSelectedItem()).getNamePair());
		jobGroup.setJobGroupName(jobGroupNameTextField.getText());
		jobGroup.setGranularity(((Integer) mesGranularityComboBox
				.getSelectedItem()).intValue());
		Calendar beginTime = startTimeComboBox.getCalendar();
		if (beginTime != null)
		{
			beginTime.set(Calendar.SECOND, 0);
			beginTime.set(Calendar.MILLISECOND, 0);
		}
		// May be null here, unlike in getJobGroup.
		jobGroup.setBeginTime(beginTime);
		jobGroup.setMeasurementType(getMeasurementType());
		jobGroup.setRepeatTime(jrsp.getUserSetting());

		jobGroup.setMeasurementType(getMeasurementType());
		jobGroup.setMeasurementItems(addMIPanel.getSelectedMIs());

		return jobGroup;
	}

	/**
	 * Returns null when the measurement-type box is empty.
	 */
	public MeasurementType getMeasurementType()
	{
		return (MeasurementType) mesTypeComboBox.getSelectedItem();
	}

	/**
	 * Builds and lays out the widgets, fixes the enabled state from the mode, and registers the
	 * combo listeners last. initData fills the boxes only after this, so its selections run the
	 * whole chain.
	 */
	public void initPanel()
	{
		jobGroupPanel = new CommonInputPanel();
		jobGroupNameTextField.setPreferredSize(new Dimension(200, 21));
		neTypeComboBox.setPreferredSize(new Dimension(200, 21));
		neVersionComboBox.setPreferredSize(new Dimension(200, 21));
		mesTypeSetComboBox.setPreferredSize(new Dimension(200, 21));
		mesTypeComboBox.setPreferredSize(new Dimension(200, 21));
		mesGranularityComboBox.setPreferredSize(new Dimension(200, 21));
		jobGroupPanel.addInput(TextResource.getText("jobgroup_name") + ":",
				jobGroupNameTextField);
		jobGroupPanel.addInput(TextResource.getText("jobgroup_type") + ":",
				jobGroupTypePanel);
		jobGroupPanel.addInput(TextResource.getText("netype_name") + ":",
				neTypeComboBox);
		jobGroupPanel.addInput(TextResource.getText("job_table_column4") + ":",
				neVersionComboBox);
		jobGroupPanel.addInput(TextResource.getText("mestypeset_name") + ":",
				mesTypeSetComboBox);
		jobGroupPanel.addInput(TextResource.getText("mestype_name") + ":",
				mesTypeComboBox);
		jobGroupPanel.addInput(TextResource.getText("mes_granularity") + ":",
				mesGranularityComboBox);
		// The name is limited to NAME_LENGTH characters drawn from NAME_VALID_CHARS, with Chinese
		// characters also allowed.
		jobGroupNameTextField.setStrLength(4, 1, NAME_LENGTH);
		jobGroupNameTextField.setValidChars(NAME_VALID_CHARS);
		jobGroupNameTextField.allowChinese(true);

		startTimeComboBox = new CalendarComboBox(false, true);
		startTimeComboBox.setPreferredSize(new Dimension(200, 21));
		startTimeComboBox.setLocale(Locale.getDefault());

		jobGroupPanel.addInput(TextResource.getText("mes_begintime") + ":",
				startTimeComboBox);
		// Only mode 0 starts with the current time shown.
		if (type == 0)
		{
			startTimeComboBox.setCalendar(Calendar.getInstance());
		}

		jrsp = null;
		// The repeat panel is rebuilt around the job group's repeat time and linked back to this
		// panel again. The instance made at field initialization is discarded.
		jrsp = new JobRepeatSettingPanel(jobGroup.getRepeatTime());
		if (jrsp != null)
		{
			jrsp.setJobGroupSettingPanel(this);
		}

		// Mode 1 shows the repeat settings read-only.
		if (type == 1)
			jrsp.setEnable(false);
		else
			jrsp.setEnable(true);

		if (type != 0)
			startTimeComboBox.setEnabled(false);

		jobGroupPanel
				.setBorder(BorderFactory.createCompoundBorder(BorderFactory
						.createEmptyBorder(2, 5, 5, 5), BorderFactory
						.createCompoundBorder(BorderFactory
								.createTitledBorder(TextResource
										.getText("jobgroup_configure")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5))));

		setLayout(new BorderLayout());
		JPanel uPanel = new JPanel();
		uPanel.setLayout(new BorderLayout());
		uPanel.add(jobGroupPanel, BorderLayout.CENTER);
		// The group inputs and the repeat panel stack in the top area, and the item panel fills
		// the rest.
		uPanel.add(jrsp, BorderLayout.SOUTH);

		add(uPanel, BorderLayout.NORTH);

		// Mode 0 starts with an empty item panel. Other modes build it from the current job group.
		if (type == 0)
			addMIPanel = new MISettingPanel();
		else
			addMIPanel = new MISettingPanel(jobGroup, false);
		add(addMIPanel, BorderLayout.CENTER);

		// COMBOBOX LISTENER
		neTypeComboBox.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				neTypeComboBox_actionPerformed(e);
			}
		});

		neVersionComboBox.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				neVersionComboBox_actionPerformed(e);
			}
		});

		mesTypeSetComboBox.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				mesTypeSetComboBox_actionPerformed(e);
			}
		});

		mesTypeComboBox.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				mesTypeComboBox_actionPerformed(e);
			}
		});

	}

	private void initData() throws Exception
	{
		// Loads the shared measurement data before any box is filled.
		measurementInfoMgr = MeasurementInfoMgr.getInstance();
		measurementInfoMgr.initData();

		// test code
		if (measurementInfoMgr.getNeTypeNames().size() != 0)
		{
			String omcType = ((NamePairWrapper) measurementInfoMgr
					.getNeTypeNames().get(0)).outerPair.name;
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
					+ OmcAgentUtil.isMeasurementTypeDisplayNameSupported(omcType));
		}

		// get data for jobGroupType comboBox
		NamePair userDefinedJobGroupType = new NamePair("userDefinedJobGroupType",
				TextResource.getText("job_userdefinegroup"));
		// Only the user-defined type is added, so the count check below shows it as a bordered
		// label in place of the combo box. The hidden combo still holds the selection that
		// getJobGroup reads.
		jobGroupTypeComboBox.addItem(userDefinedJobGroupType);
		
		jobGroupTypePanel.setLayout(new BorderLayout());
		if(jobGroupTypeComboBox.getItemCount() == 1)
		{
			EtchedBorder jobGroupTypeEBorder = new EtchedBorder();
			jobGroupTypePanel.setPreferredSize(new Dimension(1, 21));
			jobGroupTypePanel.setBorder(jobGroupTypeEBorder);
			jobGroupTypePanel.add(jobGroupTypeLabel, BorderLayout.WEST);
			jobGroupTypeLabel.setText(" " + userDefinedJobGroupType.displayName);
			jobGroupTypeLabel.setName(userDefinedJobGroupType.name);
		}
		else
		{
			jobGroupTypePanel.add(jobGroupTypeComboBox);
		}
		jobGroupTypeComboBox.setSelectedIndex(0);

		// get data for neType comboBox
		List comboBoxItemList = measurementInfoMgr.getNeTypeNameListForJob();

		if (comboBoxItemList != null && comboBoxItemList.size() != 0)
		{
			// sort the list
			try
			{
				// Collections.sort throws when the elements are not mutually comparable. In that
				// case the list keeps its loaded order.
				Collections.sort(comboBoxItemList);
			}
			catch (Exception e1)
			{ // don't sort
			}

			// add to neType combox
			for (int i = 0; i < comboBoxItemList.size(); i++)
			{
				neTypeComboBox.addItem(comboBoxItemList.get(i));
			}
			// select first item
			if (neTypeComboBox.getItemCount() != 0)
			{
				// This selection fires the NE type listener, which fills all the boxes below it in
				// turn.
				neTypeComboBox.setSelectedIndex(0);
			}
		}
	}

	/**
	 * Refills the granularity choices for the selected measurement type, which must not be null.
	 * The type's granularity string is split on '$' (StringTokenizer treats each character of "$$"
	 * as a delimiter and skips empty tokens), so "15$$60" gives 15 and 60. A token that is not an
	 * integer makes Integer.valueOf throw. When the string is null or empty, the manager's general
	 * granularity list is used instead. The first entry is then selected.
	 */
	public void updateGranularityCombox()
	{
		mesGranularityComboBox.removeAllItems();

		String granularitys = ((MeasurementType) mesTypeComboBox
				.getSelectedItem()).getGranularity();
		if (granularitys != null && granularitys.length() != 0)
		{
			StringTokenizer st = new StringTokenizer(granularitys, "$$");

			while (st.hasMoreTokens())
			{
				String s = st.nextToken().trim();
				mesGranularityComboBox.addItem(Integer.valueOf(s));
			}

			if (mesGranularityComboBox.getItemCount() != 0)
			{
				mesGranularityComboBox.setSelectedIndex(0);
			}
		}
		else
		// otherwise use the general granularity list
		{

			List comboBoxItemList = measurementInfoMgr.getGranularityList();

			if (comboBoxItemList != null && comboBoxItemList.size() != 0)
			{

				for (int i = 0; i < comboBoxItemList.size(); i++)
				{
					mesGranularityComboBox.addItem(comboBoxItemList.get(i));
				}

				if (mesGranularityComboBox.getItemCount() != 0)
				{
					mesGranularityComboBox.setSelectedIndex(0);
				}
			}
		}

	}

	void mesTypeComboBox_actionPerformed(ActionEvent e)
	{
		// Cleared first, so the box stays empty when no measurement type is selected.
		mesGranularityComboBox.removeAllItems();
		if (mesTypeComboBox.getSelectedItem() != null)
		{
			// The measurement type fixes the repeat type offered by the repeat panel.
			jrsp.updateRepeatType(((MeasurementType) mesTypeComboBox
					.getSelectedItem()).getRepeatType());
			updateGranularityCombox();
			if (type == 0)
			{
				// In mode 0 the item panel is rebuilt from the group that the current selections
				// describe.
				addMIPanel.update(getJobGroup());
				if (intf != null)
				{

				}
			}
		}
		else if (type == 0)
		{// null if measure type comboBox has no item, then the addMIPanel shall
			// remove the mis
			addMIPanel.removeAllItems();
		}
	}

	/**
	 * Forwards to the interface given to the constructor, which must be non-null here.
	 */
	public void invokeJobGroupChange()
	{
		intf.invokeJobGroupChange();
	}

	/**
	 * Resolves the selected NE type from the manager's cache, keyed by the inner pair's name. On a
	 * miss it fetches the type through getNeTypeFromRmi and caches it. On a cache hit the versions
	 * come from getNeVersionListForJob; on a fresh fetch they come straight from the type's
	 * version names. If neither yields a type, the version box is left empty.
	 */
	void neTypeComboBox_actionPerformed(ActionEvent e)
	{
		List comboBoxItemList = null;
		NamePairWrapper tempNeTypeName = null;
		NeType tempNeType = null;

		// update neVersionComboBox
		tempNeTypeName = (NamePairWrapper) neTypeComboBox.getSelectedItem();
		tempNeType = measurementInfoMgr.getNeTypeFromMapping(tempNeTypeName.innerPair.name);

		if (tempNeType != null){
			comboBoxItemList = measurementInfoMgr.getNeVersionListForJob(tempNeType);
		}else{
			tempNeType = measurementInfoMgr.getNeTypeFromRmi(tempNeTypeName);

			if (tempNeType != null){
				measurementInfoMgr.addNeTypeToMapping(tempNeTypeName.innerPair.name, tempNeType);
				comboBoxItemList = tempNeType.getVersionNames();			
			}			
		}

		// Clearing fires the version listener with an empty box. The version listener's item-count
		// check then leaves the type-set box empty.
		neVersionComboBox.removeAllItems();
		if (comboBoxItemList != null && comboBoxItemList.size() != 0)
		{
			// sort the list
			try
			{
				Collections.sort(comboBoxItemList);
			}
			catch (Exception e1)
			{ // don't sort
			}

			// add to neVersionComboBox
			for (int i = 0; i < comboBoxItemList.size(); i++)
			{
				NamePair neVersion = (NamePair) comboBoxItemList.get(i);
				neVersionComboBox.addItem(neVersion);
			}
			// select first on
			if (neVersionComboBox.getItemCount() != 0)
			{
				neVersionComboBox.setSelectedIndex(0);
			}
		}
	}

	/**
	 * Relies on the NE type listener having already cached the selected NE type. Without a cached
	 * type or any version, the type-set box stays empty.
	 */
	void neVersionComboBox_actionPerformed(ActionEvent e)
	{
		List comboBoxItemList = null;
		NamePairWrapper tempNeTypeName = null;
		NeType tempNeType = null;

		// update mesTypeSet
		tempNeTypeName = (NamePairWrapper) neTypeComboBox.getSelectedItem();
		tempNeType = measurementInfoMgr.getNeTypeFromMapping(
				tempNeTypeName.innerPair.name);

		mesTypeSetComboBox.removeAllItems();
		if (tempNeType != null && neVersionComboBox.getItemCount() != 0)
		{
			comboBoxItemList = measurementInfoMgr.getMTSListForJob(tempNeType,
					((NamePair) neVersionComboBox.getSelectedItem()).name);
			// sort the list
			try
			{
				Collections.sort(comboBoxItemList);
			}
			catch (Exception e1)
			{ // don't sort
			}

			for (int i = 0; i < comboBoxItemList.size(); i++)
			{
				mesTypeSetComboBox.addItem(comboBoxItemList.get(i));
			}

			if (mesTypeSetComboBox.getItemCount() != 0)
			{
				mesTypeSetComboBox.setSelectedIndex(0);
			}
		}
	}

	/**
	 * Fills the measurement types of the selected set. It skips any type whose items are all
	 * real-time and any type that PMSecurityMgr does not authorize, so the box can end up empty
	 * even when the set has types.
	 */
	void mesTypeSetComboBox_actionPerformed(ActionEvent e)
	{
		List comboBoxItemList = null;

		mesTypeComboBox.removeAllItems();
		if (mesTypeSetComboBox.getItemCount() != 0)
		{
			comboBoxItemList = measurementInfoMgr
					.getMTListForJob((MeasurementTypeSet) mesTypeSetComboBox
							.getSelectedItem());

			if (comboBoxItemList != null && comboBoxItemList.size() != 0)
			{
				// sort the list
				try
				{
					Collections.sort(comboBoxItemList);
				}
				catch (Exception e1)
				{ // don't sort
				}

				for (int i = 0; i < comboBoxItemList.size(); i++)
				{
					MeasurementType mt = (MeasurementType) comboBoxItemList
							.get(i);

					if (!mt.isAllRealTimeMeasurementItem()
							&& PMSecurityMgr.isAuthorized(mt))
						mesTypeComboBox.addItem(mt);
				}

				if (mesTypeComboBox.getItemCount() != 0)
				{
					mesTypeComboBox.setSelectedIndex(0);
				}
			}
		}
	}

	// click "view" button
	void viewBtn_actionPerformed(ActionEvent e)
	{
		// Stops after the first missing selection has been reported.
		if (!checkValidityBeforeIndexCust())
			return;

		MesItemExamDialog mesItemExamDialog = new MesItemExamDialog(
				parentDialog, TextResource.getText("mes_item_exam"),
				0);

		// Being modal, the dialog blocks here until the user closes it.
		mesItemExamDialog.setModal(true);
		mesItemExamDialog.setInfoMap(getInfoForExam());

		//get data and update table in dialog
		mesItemExamDialog.initDialog();
		mesItemExamDialog.setSize(500, 600);
		mesItemExamDialog.setLocation(300, 60);
		mesItemExamDialog.show();
	}

	/**
	 * Checks NE type, type set and measurement type in that order, reports the first one missing
	 * and returns false. The NE version is not checked.
	 */
	public boolean checkValidityBeforeIndexCust()
	{
		if (neTypeComboBox.getSelectedItem() == null)
		{
			DialogTool.showInfoDialog(this, TextResource
					.getText("job_set_lack_netype"));
			return false;
		}
		if (mesTypeSetComboBox.getSelectedItem() == null)
		{
			DialogTool.showInfoDialog(this, TextResource
					.getText("job_set_lack_mestypeset"));
			return false;
		}
		if (mesTypeComboBox.getSelectedItem() == null)
		{
			DialogTool.showInfoDialog(this, TextResource
					.getText("job_set_lack_mestype"));
			return false;
		}
		return true;
	}

	/**
	 * Returns null when getJobGroup does, for example when no NE version is selected.
	 */
	public Map getInfoForExam()
	{
		JobGroup jobGroup = getJobGroup();
		if (jobGroup == null)
			return null;

		Map m = new HashMap();
		m.put("omcType", jobGroup.getOmcTypeName());
		m.put("neType", jobGroup.getNeTypeName());
		m.put("mesTypeSet", jobGroup.getMeasurementTypeSetName());
		m.put("mesType", jobGroup.getMeasurementTypeName());
		m.put("neVersion", jobGroup.getNeVersion());
		return m;
	}

	//called when OK button pressed
	public boolean checkValidityBeforeOk()
	{
		// Reads the user's repeat choice into the field. A null result means the repeat panel
		// could not produce a setting.
		repeatTime = jrsp.getUserSetting();
		if (repeatTime == null)
		{
			DialogTool.showInfoDialog(this, TextResource
					.getText("job_repeattime_err"));
			return false;
		}

		// repeat type 2: just once
		if (repeatTime.getRepeatType() == RepeatTime.Job_RepeatType_Once)
		{
			// Start and end are millisecond values. A one-time run must start strictly after now.
			Date curDate = new Date();
			Date endDate = new Date(repeatTime.getEndTime());
			Date startDate = new Date(repeatTime.getStartTime());

			if (startDate.compareTo(curDate) <= 0)

			{
				DialogTool.showInfoDialog(this, TextResource
						.getText("msg_error_repeatType_justOnce_startTime_bigger_than_currentTime"));
				return false;
			}

			// The end must be after the start, and its hour-of-day must differ from the start's.
			// For example, start 10:00 with end 10:45 is rejected because both hours are 10, while
			// end 11:00 passes. Because only the hour field is compared, an end exactly one day
			// later at the same hour is also rejected.
			if (endDate.compareTo(startDate) <= 0
					|| (endDate.compareTo(startDate) > 0 && endDate.getHours() == startDate
							.getHours()))
			{
				DialogTool.showInfoDialog(this, TextResource
						.getText("msg_error_repeatType_justOnce"));
				return false;
			}
		}
		// repeat Type is daily,startTime shall less than endTime
		else if (repeatTime.getRepeatType() == RepeatTime.Job_RepeatType_Daily)
		{
			// An end equal to the start is allowed. Only an end before the start fails.
			if (repeatTime.getEndTime() < repeatTime.getStartTime())
			{
				DialogTool.showInfoDialog(this, TextResource
						.getText("msg_error_repeatType_Dialy"));
				return false;
			}
		}
		// repeat Type is hourly,startTime shall less than endTime
		else if (repeatTime.getRepeatType() == RepeatTime.Job_RepeatType_Hourly)
		{
			if (repeatTime.getEndTime() < repeatTime.getStartTime())
			{
				DialogTool.showInfoDialog(this, TextResource
						.getText("msg_error_repeatType_Hourly"));
				return false;
			}
		}
		// Any other repeat type passes without a time check.
		return true;
	}

	public JComponent getStartTimeComboBox()
	{
		return this.startTimeComboBox;
	}

	/**
	 * Selects the stored values top-down in chain order, so each box is searched only after the
	 * listener above it has reloaded its items. Matching uses getIndexOf, which relies on the item
	 * classes' equals. A stored value that is not found leaves the box's current selection
	 * unchanged. Every field is disabled afterwards.
	 */
	public void setJobGroup(JobGroup jobGroup)
	{
		this.jobGroup = jobGroup;

		//fill in the info from input
		jobGroupNameTextField.setText(jobGroup.getJobGroupName());
		jobGroupNameTextField.setEnabled(false);

		//set jobGroupType
		String temp_String = "";
		// The group-type key doubles as the TextResource key for its display text.
		if (this.jobGroup.isDefault())
		{
			temp_String = "defaultJobGroupType";
		}
		else
		{
			temp_String = "userDefinedJobGroupType";
		}
		NamePair jobGroupTypeInComboBox = new NamePair(temp_String,
				TextResource.getText(temp_String));
		if (
				((DefaultComboBoxModel) jobGroupTypeComboBox
								.getModel())
				.getIndexOf(jobGroupTypeInComboBox) >= 0){
			jobGroupTypeComboBox
					.setSelectedItem(jobGroupTypeInComboBox);
		}
		jobGroupTypeComboBox.setEnabled(false);

		NamePairWrapper namePairWrapper =
				new NamePairWrapper(jobGroup.getNeTypeName(),
				jobGroup.getOmcTypeName());

		// selected NETYPE ComboxBox
		if (
				((DefaultComboBoxModel) neTypeComboBox
						.getModel())
				.getIndexOf(namePairWrapper)
				>= 0){
			neTypeComboBox.setSelectedItem(namePairWrapper);
		}

		neTypeComboBox.setEnabled(false);

		// selected NEVERSION ComboxBox
		ComboBoxModel model = 
				(DefaultComboBoxModel) this.neVersionComboBox.getModel();
		NamePair neVersionNamePair = null;
		for (int i = 0; i < model.getSize(); i++)
		{
			if (((NamePair) model.getElementAt(i)).name.equals(jobGroup.getNeVersion()))
			{
				neVersionNamePair = (NamePair) model.getElementAt(i);
				break;
			}
		}

		if (
				((DefaultComboBoxModel) this.neVersionComboBox
						.getModel())
				.getIndexOf(neVersionNamePair)
				>= 0){
			neVersionComboBox.setSelectedItem(neVersionNamePair);
		}
		neVersionComboBox.setEnabled(false);

		// selected mesTypeSetComboBox
		for (int i = 0, n =
				((DefaultComboBoxModel) mesTypeSetComboBox
						.getModel())
				.getSize();	i < n;
			i++)
		{
			if (
					((MeasurementTypeSet) ((DefaultComboBoxModel) mesTypeSetComboBox
					        .getModel())
					.getElementAt(i))
					.getNamePair()
					.equals(jobGroup.getMeasurementTypeSetName()))
			{
				mesTypeSetComboBox.setSelectedIndex(i);
				break;
			}
		}
		mesTypeSetComboBox.setEnabled(false);

		// selected mesType Combo Box
		for (int i = 0, n =
				((DefaultComboBoxModel) mesTypeComboBox
						.getModel())
				.getSize();	i < n;
			i++)
		{
			if (
					((MeasurementType) ((DefaultComboBoxModel) mesTypeComboBox
					        .getModel())
					.getElementAt(i))
					.getNamePair()
					.equals(jobGroup.getMeasurementTypeName()))
			{
				mesTypeComboBox.setSelectedIndex(i);
				break;
			}
		}
		mesTypeComboBox.setEnabled(false);

		//		selected mesGranularity Combo Box
		if (
				((DefaultComboBoxModel) mesGranularityComboBox
						.getModel())
				.getIndexOf(new Integer(jobGroup.getGranularity())) >= 0){
			mesGranularityComboBox.setSelectedItem(new Integer(
					jobGroup.getGranularity()));
		}
		mesGranularityComboBox.setEnabled(false);

		// begin time
		if (jobGroup.getBeginTime() != null)
		{
			System.out.println(CommonUtil.calendarToString(jobGroup.getBeginTime()));
			// Works on a clone so the stored begin time keeps its time zone while the box shows it
			// in the local zone.
			Calendar c = (Calendar) jobGroup.getBeginTime().clone();
			c.setTimeZone( TimeZone.getDefault());
			startTimeComboBox.setCalendar(c);
		}
	}

	/**
	 * Asks the repeat panel whether a repeat type has been chosen.
	 */
	public boolean checkIfSelectRepeatType()
	{
		return jrsp.checkIfSelectRepeatttype();
	}
}
