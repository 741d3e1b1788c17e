package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.util.wizard.SwitchVetoException;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Base information of a template: its name, the report type (the period a report covers) and the
 * report granularity, and, in the template wizard, the chart choice and the site the report files
 * go to. The template wizard's first page (TEMPLATE_ADD, TEMPLATE_MODIFY) and the report type
 * dialog (TEMPLATE_TYPE_ADD, TEMPLATE_TYPE_MODIFY, template name read only) show it. Report types
 * are offered only when their period is not shorter than the data granularity (minutes).
 */
public class SelectBaseInfo implements SelectDataSourceListener {

	public final static int TEMPLATE_ADD = 0;

	public final static int TEMPLATE_MODIFY = 1;

	public final static int TEMPLATE_TYPE_ADD = 2;

	public final static int TEMPLATE_TYPE_MODIFY = 3;

	/** Report types, stored as TEMPLATETYPE_TYPE: daily, weekly, monthly, yearly. */
	public static TemplateDisplayPair[] ReportTypeArray = {
			new TemplateDisplayPair("D", TextResource.getText("template_reporttype_day")),
			new TemplateDisplayPair("W", TextResource.getText("template_reporttype_week")),
			new TemplateDisplayPair("M", TextResource.getText("template_reporttype_month")),
			new TemplateDisplayPair("Y", TextResource.getText("template_reporttype_year")) };

	/** Minutes of the period of each report type, in the order of ReportTypeArray. */
	private static final int[] REPORT_TYPE_MINUTES = { 1440, 7 * 1440, 31 * 1440, 366 * 1440 };

	/** Report granularities, stored as TEMPLATETYPE_GRANULARITY: hour, day, month. */
	public static TemplateDisplayPair[] GranTypeArray = {
			new TemplateDisplayPair("H", TextResource.getText("template_hour")),
			new TemplateDisplayPair("D", TextResource.getText("template_gran_day")),
			new TemplateDisplayPair("M", TextResource.getText("template_gran_month")) };

	/** Minutes of each report granularity, in the order of GranTypeArray. */
	private static final int[] GRAN_TYPE_MINUTES = { 60, 1440, 31 * 1440 };

	private int userCase = TEMPLATE_ADD;

	private Window owner = null;

	private JPanel panMain = null;

	private JTextField textName = null;

	private JComboBox boxReportType = null;

	private JComboBox boxGran = null;

	private JCheckBox cboxChart = null;

	private JButton butSite = null;

	private JLabel labSite = null;

	/** Data granularity in minutes that the offered types follow. */
	private int granularity = 0;

	/** Report type names not to offer (the template's other types). */
	private List removedTypes = new ArrayList();

	private String strCreateTime = null;

	/** Report type values kept from loadData that this page does not edit. */
	private String fileType = "H";

	/**
	 * Defaults stand until loadData finds the tag.
	 */
	private String autoGenFile = "N";

	/**
	 * Parsed as a whole number in getReportType, so a stored value that is not a number throws
	 * there.
	 */
	private String typeStatus = "0";

	private String discreteTime1 = null;

	private String discreteTime2 = null;

	/** SITE_* tags of the chosen site. */
	private List siteTags = new ArrayList();

	private Object[] siteIntfs = null;

	private boolean siteChanged = false;

	public SelectBaseInfo() {
		createComponents();
		// Layout comes after createComponents, since it adds the components made there.
		layoutUI();
	}

	public SelectBaseInfo(int userCase, Window owner) {
		this();
		// Called after this() because it changes the visibility of components that must already
		// exist.
		setUserCase(userCase);
		setOwner(owner);
	}

	private void createComponents() {
		panMain = new JPanel(new GridBagLayout());
		textName = new JTextField(20);
		boxReportType = new JComboBox();
		boxGran = new JComboBox();
		cboxChart = new JCheckBox(TemplateGUIConstants.CHART_DISPLAY);
		labSite = new JLabel(" ");
		butSite = new JButton(TextResource.getText("template_site_tree"));
		butSite.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectSite();
			}
		});
		// A granularity of 0 offers every type and granularity until a data source is known.
		setReportType(0);
	}

	private void layoutUI() {
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 2, 2, 2);
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridy = 0;
		panMain.add(new JLabel(TextResource.getText("template_TemplateType_TemplateName")), c);
		panMain.add(textName, c);
		c.gridy = 1;
		panMain.add(new JLabel(TextResource.getText("report_type_")), c);
		panMain.add(boxReportType, c);
		c.gridy = 2;
		panMain.add(new JLabel(TextResource.getText("template_TemplateType_ReportGran")), c);
		panMain.add(boxGran, c);
		c.gridy = 3;
		panMain.add(cboxChart, c);
		c.gridy = 4;
		panMain.add(butSite, c);
		panMain.add(labSite, c);
	}

	public JPanel getPanel() {
		return panMain;
	}

	/** The name is read only in the report type dialog; chart and site belong to the wizard. */
	public void setUserCase(int userCase) {
		this.userCase = userCase;
		boolean typeDialog = userCase == TEMPLATE_TYPE_ADD || userCase == TEMPLATE_TYPE_MODIFY;
		textName.setEditable(!typeDialog);
		cboxChart.setVisible(!typeDialog);
		butSite.setVisible(!typeDialog);
		labSite.setVisible(!typeDialog);
	}

	public void setOwner(Window owner) {
		this.owner = owner;
	}

	/** The selected data source's granularity decides the report types offered. */
	public void valueChanged(DataSource ds) {
		// A null data source leaves the types offered as they are.
		if (ds != null) {
			setReportType(ds.getGranularity());
		}
	}

	/** Offers the report types and granularities that data of this granularity (minutes) allows. */
	public void setReportType(int granularity) {
		this.granularity = granularity;
		// After the box is refilled, the old choice stays when it is still offered, found by equal
		// stored name. Otherwise the first type offered is selected.
		Object oldType = boxReportType.getSelectedItem();
		boxReportType.removeAllItems();
		for (int i = 0; i < ReportTypeArray.length; i++) {
			// For example, data at 1440 minutes offers all four report types but only the day and
			// month granularities. At 10080 minutes the daily report is no longer offered. Removed
			// types are matched by exact stored name.
			if (REPORT_TYPE_MINUTES[i] >= granularity && !removedTypes.contains(ReportTypeArray[i].name)) {
				boxReportType.addItem(ReportTypeArray[i]);
			}
		}
		if (oldType != null) {
			boxReportType.setSelectedItem(oldType);
		}
		Object oldGran = boxGran.getSelectedItem();
		boxGran.removeAllItems();
		for (int i = 0; i < GranTypeArray.length; i++) {
			// A granularity above 31 days leaves this box empty, and checkData then vetoes.
			if (GRAN_TYPE_MINUTES[i] >= granularity) {
				boxGran.addItem(GranTypeArray[i]);
			}
		}
		if (oldGran != null) {
			boxGran.setSelectedItem(oldGran);
		}
	}

	/** Takes the types of typeList (type names) out of the report types offered. */
	public void RemoveTypeFromBoxReportType(List typeList, int granularity) {
		// Kept as a copy, so later changes to typeList have no effect; null removes nothing.
		removedTypes = typeList == null ? new ArrayList() : new ArrayList(typeList);
		setReportType(granularity);
	}

	public String getTemplateName() {
		// Trimmed, so a name of blanks counts as empty.
		return textName.getText().trim();
	}

	public String getStrCreateTime() {
		return strCreateTime;
	}

	public boolean isChartSelected() {
		return cboxChart.isSelected();
	}

	/** [site loaded, site chosen], as SelectSite gives them; null while no site was chosen. */
	public Object[] getSiteIntfs() {
		return siteIntfs;
	}

	/** False once another site has been chosen. */
	public boolean isSiteCorrect() {
		return !siteChanged;
	}

	/** A template needs a name and a report type. */
	public void checkData() throws SwitchVetoException {
		// veto throws, so the type check runs only once a name is given.
		if (getTemplateName().length() == 0) {
			veto(TextResource.getText("template_name_empty"));
		}
		// The boxes are empty when the data granularity exceeds every period or all types were
		// removed.
		if (boxReportType.getSelectedItem() == null || boxGran.getSelectedItem() == null) {
			veto(TextResource.getText("template_type_not_exist"));
		}
	}

	private void veto(String message) throws SwitchVetoException {
		DialogTool.showInfoDialog(owner, message);
		throw new SwitchVetoException(message);
	}

	private String selectedName(JComboBox box) {
		Object o = box.getSelectedItem();
		// Gives "" when nothing is chosen; firstChar then makes ' '.
		return o instanceof TemplateDisplayPair ? ((TemplateDisplayPair) o).name : "";
	}

	/** The tags of the template's base information. */
	public List getBaseInfoData() {
		ArrayList tagList = new ArrayList();
		tagList.add(new Tag("TEMPLATE_NAME", getTemplateName()));
		tagList.add(new Tag("TEMPLATE_STATUS", "2"));
		tagList.add(new Tag("DISPLAY_GRAPH", isChartSelected() ? "TRUE" : "FALSE"));
		tagList.add(new Tag("TEMPLATETYPE_TYPE", selectedName(boxReportType)));
		tagList.add(new Tag("TEMPLATETYPE_GRANULARITY", selectedName(boxGran)));
		tagList.add(new Tag("TEMPLATETYPE_FILE_TYPE", fileType));
		tagList.add(new Tag("TEMPLATETYPE_AUTO_GEN_FILE", autoGenFile));
		tagList.add(new Tag("TEMPLATETYPE_STATUS", typeStatus));
		// Discrete times are sent only when loadData found them.
		if (discreteTime1 != null) {
			tagList.add(new Tag("TEMPLATETYPE_DISCRETE_TIME1", discreteTime1));
		}
		if (discreteTime2 != null) {
			tagList.add(new Tag("TEMPLATETYPE_DISCRETE_TIME2", discreteTime2));
		}
		// Site tags come last; the list is empty until a site is loaded or chosen.
		tagList.addAll(siteTags);
		return tagList;
	}

	/** The report type chosen, with the values loaded for it that this page does not edit. */
	public ReportType getReportType() {
		ReportType type = new ReportType();
		type.type = firstChar(selectedName(boxReportType));
		type.granularity = firstChar(selectedName(boxGran));
		type.File_type = firstChar(fileType);
		type.auto_gen_file = firstChar(autoGenFile);
		type.status = Integer.parseInt(typeStatus);
		type.Discrete_time1 = discreteTime1;
		type.Discrete_time2 = discreteTime2;
		return type;
	}

	private static char firstChar(String s) {
		// A null or empty text gives ' '.
		return s == null || s.length() == 0 ? ' ' : s.charAt(0);
	}

	/** Fills the fields from the template's tags. */
	public void loadData(ArrayList data) {
		// Only the first value of each tag is used. A missing tag leaves its field unchanged, not
		// reset, so a second load overlays the first.
		TagMgr tagMgr = new TagMgr(data);
		String value = tagMgr.getFirstTagValue("TEMPLATE_NAME");
		if (value != null) {
			textName.setText(value);
		}
		strCreateTime = tagMgr.getFirstTagValue("TEMPLATE_CREATE_TIME");
		value = tagMgr.getFirstTagValue("DISPLAY_GRAPH");
		if (value != null) {
			cboxChart.setSelected(value.equalsIgnoreCase("TRUE"));
		}
		// This must follow setReportType. A stored type that is not offered leaves the current
		// selection unchanged.
		select(boxReportType, tagMgr.getFirstTagValue("TEMPLATETYPE_TYPE"));
		select(boxGran, tagMgr.getFirstTagValue("TEMPLATETYPE_GRANULARITY"));
		value = tagMgr.getFirstTagValue("TEMPLATETYPE_FILE_TYPE");
		if (value != null) {
			fileType = value;
		}
		value = tagMgr.getFirstTagValue("TEMPLATETYPE_AUTO_GEN_FILE");
		if (value != null) {
			autoGenFile = value;
		}
		value = tagMgr.getFirstTagValue("TEMPLATETYPE_STATUS");
		if (value != null) {
			typeStatus = value;
		}
		value = tagMgr.getFirstTagValue("TEMPLATETYPE_DISCRETE_TIME1");
		if (value != null) {
			discreteTime1 = value;
		}
		value = tagMgr.getFirstTagValue("TEMPLATETYPE_DISCRETE_TIME2");
		if (value != null) {
			discreteTime2 = value;
		}
		String[] siteNames = { SelectSite.SITE_NAME, SelectSite.SITE_DESCRIPTION, SelectSite.SITE_URI,
				SelectSite.SITE_PATH, SelectSite.SITE_DISP_NAME };
		ArrayList sites = new ArrayList();
		for (int i = 0; i < siteNames.length; i++) {
			value = tagMgr.getFirstTagValue(siteNames[i]);
			if (value != null) {
				sites.add(new Tag(siteNames[i], value));
			}
		}
		// The site is replaced only when a SITE_* tag is present. Without SITE_DISP_NAME the label
		// shows "null".
		if (!sites.isEmpty()) {
			siteTags = sites;
			labSite.setText(String.valueOf(tagMgr.getFirstTagValue(SelectSite.SITE_DISP_NAME)));
		}
	}

	private static void select(JComboBox box, String name) {
		if (name == null) {
			return;
		}
		for (int i = 0; i < box.getItemCount(); i++) {
			// Matching ignores case; every item must be a TemplateDisplayPair.
			if (((TemplateDisplayPair) box.getItemAt(i)).name.equalsIgnoreCase(name)) {
				box.setSelectedIndex(i);
				return;
			}
		}
	}

	/** Lets the user choose the site the report files go to. */
	private void selectSite() {
		SelectSite site;
		String title = TextResource.getText("template_site_tree");
		// The owner must be a Dialog or a Frame; a null owner takes the Frame branch.
		if (owner instanceof Dialog) {
			// The dialog gets a copy, so siteTags changes only after a confirmed choice.
			site = new SelectSite((Dialog) owner, title, true, new ArrayList(siteTags));
		} else {
			site = new SelectSite((Frame) owner, title, true, new ArrayList(siteTags));
		}
		site.showDialog();
		// Cancel leaves the site, the label and isSiteCorrect as they were.
		if (site.isCancel()) {
			return;
		}
		siteTags = site.getSelectedSiteInfo();
		siteIntfs = site.getSiteIntfs();
		// From now on isSiteCorrect is false, even if the same site is chosen again.
		siteChanged = true;
		labSite.setText(String.valueOf(new TagMgr(siteTags).getFirstTagValue(SelectSite.SITE_DISP_NAME)));
	}
}
