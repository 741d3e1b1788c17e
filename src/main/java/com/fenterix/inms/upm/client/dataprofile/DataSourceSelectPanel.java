/*
 * A wizard page where the user names a data profile and its measurement type, then moves data
 * sources from the full list into a selected list. init fills a CommonDoubleListPanel with
 * DataProfileMainDialog.getAllDataSources(), sorted, and starts with an empty right-hand list.
 * next() runs checkSelect to validate the names and the selected sources. On success it opens
 * IndexGroupBySettingPanel for one source or IndexSetupPanel for several. setWizard must be called
 * before getDisplayer, checkSelect or next, because all of them use the wizard field.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDoubleListPanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDoubleListPanelIntf;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonInputPanel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.EMSDataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DataSourceSelectPanel extends JPanel implements CommonDoubleListPanelIntf,
		WizardPage {

	CommonInputPanel titlePanel;

	CommonDoubleListPanel dataSourcePanel;
	ConstrainedJTextField name = new ConstrainedJTextField("");
	ConstrainedJTextField MTName = new ConstrainedJTextField("");
	private int NAME_LENGTH = 64;
	private String NAME_VALID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0-_.@:";

	/**
	 * Both move buttons are handed to the double list panel, in the same way the index page does.
	 */
	String[] buttonFilter = new String[] { CommonDoubleListPanel.BUTTON_TORIGHT,
			CommonDoubleListPanel.BUTTON_TOLEFT };

	/**
	 * Stays null until setWizard is called, and dialogs in checkSelect use it as their parent.
	 */
	UTBaseWizard wizard;

	public DataSourceSelectPanel() {
		super();

		init();
	}

	/**
	 * construct UI
	 */
	public void init() {

		// Both fields get the same length limit, the same character set and Chinese input, so both
		// names follow one rule.
		name.setStrLength(4, 1, NAME_LENGTH);
		name.setPreferredSize(new Dimension(200, 21));
		name.setValidChars(NAME_VALID_CHARS);
		name.allowChinese(true);

		MTName.setStrLength(4, 1, NAME_LENGTH);
		MTName.setPreferredSize(new Dimension(200, 21));
		MTName.setValidChars(NAME_VALID_CHARS);
		MTName.allowChinese(true);

		titlePanel = new CommonInputPanel();

		titlePanel.addInput(TextResource.getText("dp_label_name") + ":", name);
		titlePanel.addInput(TextResource.getText("dp_label_mt") + ":", MTName);

		// get data list from DataProfileMainDialog
		List dataSources = DataProfileMainDialog.getAllDataSources();

		// sort the list first
		dataSources = sort(dataSources);
		// This panel is the double list's callback, supplying the row labels (getStringValue) and
		// the move checks (moveToRight/moveToLeft).
		dataSourcePanel = new CommonDoubleListPanel(dataSources, new ArrayList(), this,
				buttonFilter);

		dataSourcePanel.leftPane.setBorder(javax.swing.BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(TextResource
						.getText("dp_title_select_ds")), BorderFactory
						.createEmptyBorder(0, 5, 5, 5)));

		dataSourcePanel.rightPane.setBorder(javax.swing.BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(TextResource
						.getText("dp_title_selected_ds_list")), BorderFactory
						.createEmptyBorder(0, 5, 5, 5)));

		JPanel bPanel = new JPanel();
		bPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		bPanel.add(new JLabel(TextResource.getText("dp_text_select_ds_note")));

		JPanel cPanel = new JPanel();
		cPanel.setLayout(new BorderLayout());
		cPanel.add(dataSourcePanel, BorderLayout.CENTER);
		cPanel.add(bPanel, BorderLayout.SOUTH);
		
		setLayout(new BorderLayout());
		add(titlePanel, BorderLayout.NORTH);
		add(cPanel, BorderLayout.CENTER);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}

	/**
	 * sort the data list from MainDialog
	 * @param dataSources
	 * @return sorted list
	 */
	public List sort(List dataSources) {

		// Sorts in place and returns the same list. The order is granularity ascending, then
		// JobGroup before DataProfile, then EMSDataSource before any other type. Collections.sort
		// is stable, so pairs that compare as 0 keep their order. Example: a DataProfile with
		// granularity 15 comes before a JobGroup with granularity 60, because granularity is
		// checked first.
		Collections.sort(dataSources, new Comparator() {

			public int compare(Object o1, Object o2) {
				DataSource dataSource1 = (DataSource) o1;
				DataSource dataSource2 = (DataSource) o2;

				if (dataSource1.getGranularity() != dataSource2.getGranularity()) {
					return (dataSource1.getGranularity() < dataSource2.getGranularity() ? -1
							: 1);
				}

				if ((dataSource1 instanceof JobGroup)
						&& (dataSource2 instanceof DataProfile)) {
					return -1;
				}

				if ((dataSource1 instanceof DataProfile)
						&& (dataSource2 instanceof JobGroup)) {
					return 1;
				}

				if ((dataSource1 instanceof EMSDataSource)
						&& !(dataSource2 instanceof EMSDataSource)) {
					return -1;
				}

				if (!(dataSource1 instanceof EMSDataSource)
						&& (dataSource2 instanceof EMSDataSource)) {
					return 1;
				}

				return 0;
			}
		});

		return dataSources;
	}

	/**
	 * Row label of name plus granularity, e.g. "core(15)" for granularity 15.
	 */
	public String getStringValue(Object o) {
		return ((DataSource) o).getName() + "(" + ((DataSource) o).getGranularity()
				+ ")";
	}

	/**
	 * Every source may move either way; no per-item check is made here.
	 */
	public boolean moveToRight(Object o) {
		return true;
	}

	public boolean moveToLeft(Object o) {
		return true;
	}

	/**
	 * @return the dataSources
	 */
	public List getDataSources() {
		// Re-sorted so that callers, including getMeasurementType, see the selection in
		// granularity/type order.
		List dataSources = dataSourcePanel.getRightList();
		return sort(dataSources);
	}

	/**
	 * @return DataProfile Name
	 */
	public String getDataProfileName() {
		return name.getText();
	}

	/**
	 * @return MT Name
	 */
	public String getMTName() {

		return MTName.getText();
	}
	/**
	 * use original Measurement Type, except the name of Measurement Type
	 * 
	 */
	public MeasurementType getMeasurementType() {
		
			// Needs at least one selected source, because the first one after sorting supplies
			// granularity, repeat type and MTS. Only the name is taken from the text field.
			MeasurementType originalMT =  ((DataSource)getDataSources().get(0)).getMeasurementType();
			MeasurementType mt = new MeasurementType();
			// The typed MT name is used for both parts of the NamePair.
			mt.setNamePair(new NamePair(getMTName(),getMTName()));
			mt.setGranularity(originalMT.getGranularity());
			mt.setRepeatType(originalMT.getRepeatType());
			mt.setMTS(originalMT.getMTS());
	
		return mt;
		
	}

	/**
	 * check If the selected panel is right
	 * 
	 * @return true if all are right else false
	 */
	public boolean checkSelect() {

		List dataSources = this.getDataSources();
		// 0 marks "not yet set", so the first source's granularity becomes the reference.
		int granularity = 0;
		RepeatTime tempRepeatTime = null;
		String NEType = null;
		String NEVersion = null;
		List mibTypes = new ArrayList();

		// if name is empty
		if (name.getText().equals("")) {

			// Checks run in order: profile name, MT name, non-empty selection, per-source checks,
			// index counts, duplicate MT name. The first failure shows its dialog and returns
			// false.
			DialogTool.showInfoDialog(wizard.getDialog(), TextResource
					.getText("dp_select_ds_name_error"));
			return false;
		}

		// if MeasurementType is empty
		if (MTName.getText().equals("")) {

			DialogTool.showInfoDialog(wizard.getDialog(), TextResource
					.getText("dp_select_ds_mt_error"));
			return false;
		}

		// if datasources is empty
		if (dataSources.size() == 0) {

			DialogTool.showInfoDialog(wizard.getDialog(), TextResource
					.getText("dp_select_ds_datasource_error"));
			return false;
		}

		int n = dataSources.size();
		for (int i = 0; i < n; i++) {

			DataSource dataSource = (DataSource) dataSources.get(i);

			// store repeatTime info
			RepeatTime repeatTime = null;

			// if dataSource is a JobGroup
			if (dataSource instanceof JobGroup) {
				// Only JobGroup, DataProfile and EMSDataSource supply a repeat time here.
				repeatTime = ((JobGroup) dataSources.get(i)).getRepeatTime();
			} else
			// if dataSource is a DataProfile
			if (dataSource instanceof DataProfile) {

				repeatTime = ((DataProfile) dataSources.get(i)).getRepeatTime();
			} else
			// if dataSource is a EMSDataSource
			if (dataSource instanceof EMSDataSource) {

				repeatTime = ((EMSDataSource) dataSources.get(i)).getRepeatTime();
			}

			if (granularity == 0) {
				granularity = dataSource.getGranularity();
			}

			if (granularity != dataSource.getGranularity()) {
				DialogTool.showInfoDialog(wizard.getDialog(), TextResource
						.getText("dp_select_ds_granularity_error"));
				return false;
			}

			if (NEType == null) {
				// NE type and NE version come from the first source, and every later source must
				// match them exactly with equals.
				NEType = dataSource.getMeasurementType().getMTS().getNeType()
						.getNamePair().name;
			}

			if (NEVersion == null) {
				NEVersion = dataSource.getMeasurementType().getMTS().getVersion();
			}
			if (!NEType.equals(dataSource.getMeasurementType().getMTS().getNeType()
					.getNamePair().name)) {
				DialogTool.showInfoDialog(wizard.getDialog(), TextResource
						.getText("dp_select_ds_neType_error"));
				return false;
			}

			if (!NEVersion.equals(dataSource.getMeasurementType().getMTS()
					.getVersion())) {
				DialogTool.showInfoDialog(wizard.getDialog(), TextResource
						.getText("dp_select_ds_neVersion_error"));
				return false;
			}

			if (tempRepeatTime == null) {
				// The first source's repeat time becomes the reference, and only the repeat type
				// is compared, not start or end times.
				tempRepeatTime = repeatTime;
			}

			if (tempRepeatTime.getRepeatType() != repeatTime.getRepeatType()) {
				DialogTool.showInfoDialog(wizard.getDialog(), TextResource
						.getText("dp_select_ds_repeatType_error"));
				return false;
			}
			// Collects this source's index mib types in index order.
			List l = new ArrayList();
			int m = dataSource.getIndices().length;
			for (int j = 0; j < m; j++) {

				IndexItem ii = dataSource.getIndices()[j];
				l.add(ii.getMibType());
			}

			// Two mib type lists pass when either contains all of the other. Example: [A,B] and
			// [A] pass, but [A,B] and [A,C] fail. The reference list is replaced only while it is
			// empty, so it comes from the first source that has indices.
			if (mibTypes.isEmpty()) {
				mibTypes = l;
			} else if (!mibTypes.containsAll(l) && !l.containsAll(mibTypes)) {
				DialogTool.showInfoDialog(wizard.getDialog(), TextResource
						.getText("dp_select_ds_mibType_error"));
				return false;
			}

		}
		
		// Runs only for more than two sources, comparing every ordered pair (a source with itself
		// included). It reports the first pair whose index counts differ. Example: counts 2,2,3
		// fail at the pair (first, third). With exactly two sources, differing counts are not
		// caught here.
		if (dataSources.size() > 2) {
			int n1 = dataSources.size();
			for (int i = 0; i < n1; i++) {
				DataSource dataSource = (DataSource) dataSources.get(i);
				int m = dataSources.size();
				for (int j  = 0 ; j < m; j++) {
					DataSource comparedDataSource = (DataSource) dataSources.get(j);
					if (dataSource.getIndices().length != comparedDataSource.getIndices().length) {
						String info =
							dataSource.getName() + " " + TextResource.getText("dp_info_contain") + 
							dataSource.getIndices().length + TextResource.getText("dp_info_index") +
							"," + 
							comparedDataSource.getName() + " " + TextResource.getText("dp_info_contain") +
							comparedDataSource.getIndices().length + TextResource.getText("dp_info_index") +
							".\r\n" + 
							TextResource.getText("dp_datasource_select_checkIndex");
						DialogTool.showInfoDialog(wizard.getDialog(), info);
						return false;
					}
				}
			}
		}
		
		if (isMeasTypeNameDuplicated()) {
			// This dialog is parented on MainFrame rather than the wizard dialog.
			DialogTool.showInfoDialog(MainFrame.getInstance(),
					TextResource.getText("dataProfile_oper_warning_measTypeNameDuplicated"));
			return false;
		}
		
		return true;
	}

	/**
	 * check whether the name of Measurement Type was used by other Data Profile
	 * @return true if the Measurement Type Name was used else false
	 */
	public boolean isMeasTypeNameDuplicated() {
		// Scans all known data sources, not just the selected ones, and only DataProfile entries
		// count. A match needs exact, case-sensitive equality between the measurement type's
		// toString and the typed MT name.
		List list = DataProfileMainDialog.getAllDataSources();

		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			DataSource datasource = (DataSource) iterator.next();
			if (datasource instanceof DataProfile) {
				if (datasource.getMeasurementType().toString().equals(getMTName())) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * get the selected DS RepeatTime
	 * 
	 * @return merge repeatTime
	 */
	public RepeatTime getRepeatTime() {

		// Merges the selected sources' repeat times. The first source's RepeatTime is the base. If
		// the base is weekly, it is returned at the first step. Otherwise the start time is raised
		// to the latest start and the end time is lowered to the earliest end. Example: windows
		// 8–20 and 10–18 give 10–18.
		List dataSources = this.getDataSources();

		RepeatTime repeatTime = null;
		RepeatTime tempRepeatTime = null;

		int n = dataSources.size();
		for (int i = 0; i < n; i++) {

			DataSource dataSource = (DataSource) dataSources.get(i);
			if (dataSource instanceof DataProfile) {
				repeatTime = ((DataProfile) dataSource).getRepeatTime();
			}

			else if (dataSource instanceof JobGroup) {
				repeatTime = ((JobGroup) dataSource).getRepeatTime();
			}

			else if (dataSource instanceof EMSDataSource) {
				repeatTime = ((EMSDataSource) dataSources.get(i)).getRepeatTime();
			}

			// At i = 0 the base is compared with itself, so nothing changes on the first pass.
			if (tempRepeatTime == null) {
				tempRepeatTime = repeatTime;
			}

			if (tempRepeatTime.getRepeatType() == RepeatTime.Job_RepeatType_Weekly) {
				return repeatTime;
			} else if (tempRepeatTime.getStartTime() < repeatTime.getStartTime()) {
				tempRepeatTime.setStartTime(repeatTime.getStartTime());
			}

			if (tempRepeatTime.getEndTime() > repeatTime.getEndTime()) {
				tempRepeatTime.setEndTime(repeatTime.getEndTime());
			}
		}

		return tempRepeatTime;
	}

	public void setWizard(UTBaseWizard wizard) {
		this.wizard = wizard;
	}

	public WizardRoadmap getContents() {
		WizardRoadmap map = new WizardRoadmap();
		map.setContents(DataProfileWizard.dataSourceMap);
		return map;
	}

	public String getPageTopic() {
		return null;
	}

	public JPanel getDisplayer() {
		// Uses the first-page button set, since this page starts the wizard.
		wizard.setButtonVisible(WizardConstants.BUT_FIRST_PAGE);
		wizard.setButtonEnabled(WizardConstants.BUT_FIRST_PAGE);
		return this;
	}

	public WizardPage next() throws SwitchVetoException {

		// A failed check vetoes the page switch; the user has already seen the reason in a dialog.
		if (!checkSelect()) {
			throw new SwitchVetoException();
		}

		if (getDataSources().size() == 1) {

			IndexGroupBySettingPanel panel = new IndexGroupBySettingPanel(
					(DataSource) getDataSources().get(0));
			return panel;
		} else {
			return new IndexSetupPanel(getDataSources());
		}

	}

	public void back() throws SwitchVetoException {
	}

	public boolean buttonClicked(int buttonIndex) {
		return true;
	}

	public String getHelpID() {
		return null;
	}

	public String getPageKey() {
		return "DataSourceSelectPanel";
	}

	public Object getPageDataModel() {
		// The sorted selection is the model that isPageUpdate later compares against.
		return getDataSources();
	}

	public boolean isPageUpdate(Object oldObject) {
		List oldList = (List) oldObject;
		List newList = getDataSources();
		// List.equals is order-sensitive, but both lists come from getDataSources and are sorted
		// the same way. A duplicate MT name also forces an update.
		if (!newList.equals(oldList)) {
			return true;
		}

		if (isMeasTypeNameDuplicated()) {
			return true;
		}

		return false;
	}
}
