package com.fenterix.inms.upm.client.template;

import com.klg.jclass.util.value.DateValueModel;
import com.fenterix.inms.global.Global;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.UPMDateTimeSelectField;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.preconf.BusyHourClientMgr;
import com.fenterix.inms.upm.client.reportfile.InputExportFileDialog;
import com.fenterix.inms.upm.client.reportmgmnt.ReportCreate;
import com.fenterix.inms.upm.client.reportmgmnt.ReportCreateStatus;
import com.fenterix.inms.upm.client.reportmgmnt.ReportCreateStatusForExport;
import com.fenterix.inms.upm.client.reportmgmnt.ReportSvrAgent;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.template.common.TemplateTimeSelectField;
import com.fenterix.inms.upm.client.template.util.TimeConvertUtils;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TableHeaderRender;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.uiservice.ReportStyleFactory;
import com.fenterix.nms.timezone.TimeZoneConfReaderImpl;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class CreateReportByTemplate extends JPanel implements ActionListener {
	private JLabel labGran = null;
	/**
	 * Holds NamePair entries whose name is H, J, B, D or M; the branches in this class dispatch on
	 * that name, compared case-insensitively, and initGranularity decides which subset is offered.
	 */
	private JComboBox cboxGran = null;
	private JLabel labName = null;
	private JTextField textfName = null;

	private String title = null;
	private CardLayout cardLayout = null;
	private JPanel timePanel = null;
	private JPanel busyHourPanel = null;
	private JPanel startEndPanel = null;
	/**
	 * One checkbox per entry of busyHourList, at the same index; getBusyHourList and
	 * getDiscreteTime rely on that pairing to map a checked box to its BusyHour.
	 */
	private JCheckBox[] ckboxBusy = null;
	private JLabel labStartBusyhour = null;
	private DateValueModel modelBusyhour = null;
	private TemplateTimeSelectField timeBusyhour = null;
	private UPMDateTimeSelectField timeCompBusyHour = null;

	private JButton butAddBusyHour = null;

	private JLabel labStartTime = null;
	private DateValueModel modelStart = null;
	private UPMDateTimeSelectField timeCompStart = null;

	private JLabel labEndTime = null;
	private DateValueModel modelEnd = null;
	private UPMDateTimeSelectField timeCompEnd = null;
	private JButton butAddTime = null;

	private JTable tabTime = null;
	/**
	 * Each row is a Vector of two strings, start then end, written as "yyyy/MM/d HH:mm" by
	 * addStartEndTime or "yyyy/MM/dd HH:mm" by getBusyHourList; isOverlapped parses both with one
	 * pattern.
	 */
	private MyAbstractTableModel tabModel = null;

	private JButton butDelTime = null;
	private JButton butCreateReport = null;
	private JButton butExportReport = null;
	/**
	 * Created in layoutUI rather than createComponents, so createReport needs layoutUI to have
	 * run. When it is unchecked, the report is requested with CURRENT_PAGE_NO -1.
	 */
	JCheckBox pageCheck = null;

	/**
	 * Refilled from BusyHourClientMgr on each init by initBusyHourComps; its order fixes the order
	 * of the busy-hour checkboxes.
	 */
	private List busyHourList = null;
	/**
	 * -1 means no data source is set, and initGranularity then assumes a granularity of 15. It is
	 * read only while the combo box is filled, so it must be set before init.
	 */
	private long datasourceID = -1;
	/**
	 * Supplies the job group, template and current parameter list used by promiseToAdd,
	 * createReport and createReport4Export; setReportCreate must be called before any of them run.
	 */
	private ReportCreate reportCreate = null;
	/**
	 * Fallback report title used when the title field is empty; it becomes "TemplateName" the
	 * first time it is found null.
	 */
	private String templateName = null;

	/**
	 * Card names under which the time panels are added to timePanel; actionPerformed and
	 * initStatus show a card by the same string, so a renamed card must be renamed in every place.
	 */
	private final String BUSY_TIME = "busyTime";
	private final String START_END_TIME = "startendTime";
	private final String START_END_TIME_H = "startendTime_h";
	private final String START_END_TIME_J = "startendTime_j";
	private final String START_END_TIME_B = "startendTime_b";
	private final String START_END_TIME_D = "startendTime_d";
	private final String START_END_TIME_M = "startendTime_m";
	private TemplateTimeSelectField timeStart_h = null;
	private TemplateTimeSelectField timeEnd_h = null;
	private TemplateTimeSelectField timeStart_j = null;
	private TemplateTimeSelectField timeEnd_j = null;
	private TemplateTimeSelectField timeStart_b = null;
	private TemplateTimeSelectField timeEnd_b = null;
	private TemplateTimeSelectField timeStart_d = null;
	private TemplateTimeSelectField timeEnd_d = null;
	private TemplateTimeSelectField timeStart_m = null;
	private TemplateTimeSelectField timeEnd_m = null;

	/**
	 * One start and one end chooser per granularity, each created by getStartEndTimePanel for its
	 * type; addBusyTimes and addStartEndTime read the picked values from the pair matching the
	 * current granularity.
	 */
	private CalendarComboBox startTimeChooser_h, endTimeChooser_h, startTimeChooser_j, endTimeChooser_j, startTimeChooser_b, endTimeChooser_b, startTimeChooser_d, endTimeChooser_d, startTimeChooser_m, endTimeChooser_m;

	/**
	 * Leaves the panel empty; its components exist only after init.
	 */
	public CreateReportByTemplate() {
		super();
		this.setName("CreateReport");
	}

	/**
	 * Can be called again: removeAll drops the previous components, and the data source
	 * granularity and busy hours are read anew. Listeners are registered only after all components
	 * exist, because actionPerformed reads the table model and the card layout.
	 */
	public void init() {
		this.removeAll();
		createComponents();
		layoutUI();
		initListener();
		initStatus();
	}

	/**
	 * Takes effect only at the next init, which reads it in initGranularity.
	 */
	public void setDataSourceID(long datasourceid) {
		this.datasourceID = datasourceid;
	}

	/**
	 * textfName is created in init, so this must be called after it. The name also becomes
	 * templateName, the title sent when the field is left empty.
	 */
	public void setReportTitle(String name) {
		this.templateName = name;
		textfName.setText(name);
		textfName.setToolTipText(name);
		this.updateUI();
	}

	public void setReportCreate(ReportCreate reportCreate) {
		this.reportCreate = reportCreate;
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// Switching granularity shows the card with that granularity's choosers and empties the
		// table; rows left over would otherwise be sent by getSettingDatas under the new
		// TIME_GRANURITY tag.
		if (source == cboxGran) {
			NamePair item = (NamePair) cboxGran.getSelectedItem();
			if (item.name.equalsIgnoreCase("B")) {
				cardLayout.show(timePanel, BUSY_TIME);

			} else if (item.name.equalsIgnoreCase("H")) {
				cardLayout.show(timePanel, START_END_TIME_H);

			} else if (item.name.equalsIgnoreCase("J")) {
				cardLayout.show(timePanel, START_END_TIME_J);

			} else if (item.name.equalsIgnoreCase("D")) {
				cardLayout.show(timePanel, START_END_TIME_D);

			} else if (item.name.equalsIgnoreCase("M")) {
				cardLayout.show(timePanel, START_END_TIME_M);

			}
			tabModel.removeAllRow();
			tabModel.fireTableDataChanged();
		}

		if (source == butDelTime) {
			deleteTime();
		}

		if (source == butCreateReport) {
			createReport();
		}

		// Busy-hour ranges expand into one row per day and checked busy hour; every other
		// granularity adds a single row.
		if (source == butAddTime) {
			NamePair item = (NamePair) cboxGran.getSelectedItem();
			if (item.name.equalsIgnoreCase("B")) {
				addBusyTimes();
			} else {
				addStartEndTime();
			}
		}

		// Same checks as createReport: at least one row, and in busy-hour mode at least one
		// checked busy hour.
		if (source == butExportReport) {
			if (tabModel.getRowCount() == 0) {
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
				return;
			}

			boolean selectOneDiscretetime = false;
			NamePair item = (NamePair) cboxGran.getSelectedItem();
			if (item.name.equalsIgnoreCase("B")) {
				String busyTypeString = "";
				for (int i = 0; i < ckboxBusy.length; i++) {
					if (ckboxBusy[i].isSelected()) {
						selectOneDiscretetime = true;
					}
				}
			}
			if (item.name.equalsIgnoreCase("B") && (!selectOneDiscretetime)) {
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning7"));
				return;
			}
			// The adapter does its work in its constructor: it shows the file dialog and, when
			// confirmed, starts the worker, so the instance is not kept.
			ExportReportAdapter adapter = new ExportReportAdapter();
		}
	}

	/**
	 * Expands the chosen day range into busy-hour rows. The first loop stops at the first checked
	 * box and warns only when it reaches the last box unchecked, so at least one busy hour must be
	 * checked.
	 */
	private void addBusyTimes() {
		for (int i = 0; i < ckboxBusy.length; i++) {
			if (ckboxBusy[i].isSelected()) {
				break;
			} else {
				if (i == ckboxBusy.length - 1) {
					DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning9"));
					return;
				}
			}
		}
		String startTimeString = "";
		String endTimeString = "";

		Calendar Clbegintime = startTimeChooser_b.getCalendar();
		Calendar Clendtime = endTimeChooser_b.getCalendar();
		// Calendar months are zero-based, hence the +1; month and day are not zero-padded, so
		// month field 2 with day 5 gives ".../3/5", which the "yyyy/MM/d" pattern below still
		// parses.
		startTimeString = Clbegintime.get(Clbegintime.YEAR) + "/" + (Clbegintime.get(Clbegintime.MONTH) + 1) + "/" + Clbegintime.get(Clbegintime.DAY_OF_MONTH);
		endTimeString = Clendtime.get(Clendtime.YEAR) + "/" + (Clendtime.get(Clendtime.MONTH) + 1) + "/" + Clendtime.get(Clendtime.DAY_OF_MONTH);

		if ((startTimeString == null) || startTimeString.equals("")) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
			return;
		}

		if ((endTimeString == null) || endTimeString.equals("")) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning3"));
			return;
		}

		Date startDate = null;
		Date endDate = null;
		try {
			startDate = (new SimpleDateFormat("yyyy/MM/d")).parse(startTimeString);
			endDate = (new SimpleDateFormat("yyyy/MM/d")).parse(endTimeString);
			// Only the date part counts here, so start and end on the same day are rejected: the
			// range must cover at least one whole day.
			if (endDate.compareTo(startDate) <= 0) {
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning5"));
				return;
			}

			// the range may cover at most 90 days, also across a year boundary
			if ((endDate.getTime() - startDate.getTime()) / (24L * 60 * 60 * 1000) > 90) {
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning8"));
				return;
			}

		} catch (Exception e1) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
			return;
		}

		// Overlap is tested for the whole day range against every existing row, before any
		// busy-hour row is generated.
		if (isOverlapped(startDate, endDate)) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning6"));
			return;
		}

		// Steps one hour at a time from midnight of the start day and stops before midnight of the
		// end day, so the end day itself is excluded: start on day 1 and end on day 3 give days 1
		// and 2. Each step calls addBusyTime, but all calls within one day produce the same date
		// prefix, and existsRow skips the rows already added by the first call.
		Calendar c = Calendar.getInstance();
		c.setTime(startDate);
		Calendar endTime = Calendar.getInstance();
		endTime.setTime(endDate);
		while (c.before(endTime)) {
			Date d = c.getTime();
			addBusyTime(d);
			c.add(c.HOUR_OF_DAY, 1);
		}
	}

	/**
	 * Builds the rows for the day of date, one per checked busy hour, and adds each one that is
	 * not yet in the table and still passes promiseToAdd; it stops at the first row that does not
	 * pass.
	 */
	private void addBusyTime(Date date) {
		String datePrefix = timeBusyhour.getTimeString();
		// Only the day of date is used, formatted with a two-digit month and day.
		datePrefix = (new SimpleDateFormat("yyyy/MM/dd")).format(date);
		ArrayList dateList = getBusyHourList(datePrefix);

		if (dateList.size() == 0) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
			return;
		}

		for (int i = 0; i < dateList.size(); i++) {
			Vector newRow = (Vector) dateList.get(i);

			if (existsRow(newRow, tabModel)) {
				continue;
			}
			if (promiseToAdd(newRow)) {
				tabModel.addRow(newRow);
			} else {
				DialogTool.showInfoDialog(this, TextResource.getText("CountTooMuch"));
				return;
			}
		}
	}

	/**
	 * Returns the default zone's offset from GMT minus the given zone's, at this instant, in whole
	 * hours. With the default zone at UTC+8 and the given zone GMT this gives 8, also at 20:00
	 * GMT, when it is already the next day locally. A half hour of difference is dropped.
	 */
	private int getTimeZoneDiffer(TimeZone templateTimeZone) {
		Calendar c = Calendar.getInstance();
		c.setTimeZone(templateTimeZone);

		Calendar c1 = (Calendar) c.clone();
		c1.setTimeZone(TimeZone.getDefault());

		return (c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET) - c.get(Calendar.ZONE_OFFSET) - c.get(Calendar.DST_OFFSET)) / (60 * 60 * 1000);

	}

	/**
	 * Returns one [start, end] row per checked busy hour for the day datePrefix, or an empty list
	 * unless the granularity is B.
	 */
	private ArrayList getBusyHourList(String datePrefix) {
		NamePair item = (NamePair) cboxGran.getSelectedItem();
		if (!item.name.equalsIgnoreCase("B")) {
			return new ArrayList();
		}

		ArrayList list = new ArrayList();

		// If the time zone mode can't be read, the RemoteException is printed and the busy hours
		// are used without any shift.
		boolean isGMTBasedMode = false;
		try {
			isGMTBasedMode = TimeZoneConfReaderImpl.getInstance().isGMTBasedMode();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		String tz = "GMT";
		// In GMT-based mode the busy hours are taken in the busy-hour time zone, GMT when none is
		// configured, and shifted into the client's default zone.
		if (isGMTBasedMode) {
			tz = BusyHourClientMgr.getInstance().getBusyHourTimezone();
			if (tz == null){
				tz = "GMT";
			}	
		}

		for (int i = 0; i < ckboxBusy.length; i++) {

			if (ckboxBusy[i].isSelected()) {

				BusyHour hour = (BusyHour) busyHourList.get(i);
				// Hours and minutes are joined without padding, so 9 and 0 give "9:0".
				String star = hour.getStartHour() + ":" + hour.getStartMinute();
				String end = hour.getEndHour() + ":" + hour.getEndMinute();
				Calendar d = CommonUtil.stringToCalendar(datePrefix + " " + star, "yyyy/MM/dd HH:mm");
				Calendar e = CommonUtil.stringToCalendar(datePrefix + " " + end, "yyyy/MM/dd HH:mm");
				// The shift uses offsets at the current instant (see getTimeZoneDiffer), not at
				// datePrefix, and Calendar.add carries it into the next or previous day: 20:00 in
				// zone GMT with a default zone of UTC+8 becomes 04:00 of the next day.
				if (isGMTBasedMode) {
					d.add(Calendar.HOUR_OF_DAY, getTimeZoneDiffer(TimeZone.getTimeZone(tz)));
					e.add(Calendar.HOUR_OF_DAY, getTimeZoneDiffer(TimeZone.getTimeZone(tz)));
				}

				Vector row = new Vector();
				row.add(CommonUtil.calendarToString(d, "yyyy/MM/dd HH:mm"));
				row.add(CommonUtil.calendarToString(e, "yyyy/MM/dd HH:mm"));
				list.add(row);
			}
		}

		return list;
	}

	/**
	 * Adds one row for a non-busy-hour granularity: it reads the chooser pair for the current
	 * granularity, truncates both values to that granularity, and checks order, overlap and the
	 * server count before adding.
	 */
	private void addStartEndTime() {
		Vector newRow = new Vector();

		String startTime = "";
		String endTime = "";
		NamePair item = (NamePair) cboxGran.getSelectedItem();
		if (item.name.equalsIgnoreCase("H")) {
			Calendar Clbegintime = startTimeChooser_h.getCalendar();
			Calendar Clendtime = endTimeChooser_h.getCalendar();
			// H keeps the hour, J the hour and minute, D only the date, M only year and month; the
			// parse patterns below must use the same fields as these strings.
			startTime = Clbegintime.get(Clbegintime.YEAR) + "/" + (Clbegintime.get(Clbegintime.MONTH) + 1) + "/" + Clbegintime.get(Clbegintime.DAY_OF_MONTH) + " " + Clbegintime.get(Clbegintime.HOUR_OF_DAY);
			endTime = Clendtime.get(Clendtime.YEAR) + "/" + (Clendtime.get(Clendtime.MONTH) + 1) + "/" + Clendtime.get(Clendtime.DAY_OF_MONTH) + " " + Clendtime.get(Clendtime.HOUR_OF_DAY);
		} else if (item.name.equalsIgnoreCase("J")) {
			Calendar Clbegintime = startTimeChooser_j.getCalendar();
			Calendar Clendtime = endTimeChooser_j.getCalendar();
			startTime = Clbegintime.get(Clbegintime.YEAR) + "/" + (Clbegintime.get(Clbegintime.MONTH) + 1) + "/" + Clbegintime.get(Clbegintime.DAY_OF_MONTH) + " " + Clbegintime.get(Clbegintime.HOUR_OF_DAY) + ":" + Clbegintime.get(Clbegintime.MINUTE);
			endTime = Clendtime.get(Clendtime.YEAR) + "/" + (Clendtime.get(Clendtime.MONTH) + 1) + "/" + Clendtime.get(Clendtime.DAY_OF_MONTH) + " " + Clendtime.get(Clendtime.HOUR_OF_DAY) + ":" + Clendtime.get(Clendtime.MINUTE);
		} else if (item.name.equalsIgnoreCase("B")) {
			Calendar Clbegintime = startTimeChooser_b.getCalendar();
			Calendar Clendtime = endTimeChooser_b.getCalendar();
			startTime = Clbegintime.get(Clbegintime.YEAR) + "/" + (Clbegintime.get(Clbegintime.MONTH) + 1) + "/" + Clbegintime.get(Clbegintime.DAY_OF_MONTH);
			endTime = Clendtime.get(Clendtime.YEAR) + "/" + (Clendtime.get(Clendtime.MONTH) + 1) + "/" + Clendtime.get(Clendtime.DAY_OF_MONTH);
		} else if (item.name.equalsIgnoreCase("D")) {
			Calendar Clbegintime = startTimeChooser_d.getCalendar();
			Calendar Clendtime = endTimeChooser_d.getCalendar();
			startTime = Clbegintime.get(Clbegintime.YEAR) + "/" + (Clbegintime.get(Clbegintime.MONTH) + 1) + "/" + Clbegintime.get(Clbegintime.DAY_OF_MONTH);
			endTime = Clendtime.get(Clendtime.YEAR) + "/" + (Clendtime.get(Clendtime.MONTH) + 1) + "/" + Clendtime.get(Clendtime.DAY_OF_MONTH);
		} else if (item.name.equalsIgnoreCase("M")) {
			Calendar Clbegintime = startTimeChooser_m.getCalendar();
			Calendar Clendtime = endTimeChooser_m.getCalendar();
			startTime = Clbegintime.get(Clbegintime.YEAR) + "/" + (Clbegintime.get(Clbegintime.MONTH) + 1);
			endTime = Clendtime.get(Clendtime.YEAR) + "/" + (Clendtime.get(Clendtime.MONTH) + 1);
		}
		if ((startTime == null) || startTime.equals("")) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
			return;
		}

		if ((endTime == null) || endTime.equals("")) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning3"));
			return;
		}
		Date startDate = null;
		Date endDate = null;
		try {
			// Each string is parsed back with the pattern matching its fields, so the dropped
			// fields become zero: for M, month field 0 gives "yyyy/1", parsed as the first of
			// January at 00:00.
			if (item.name.equalsIgnoreCase("H")) {
				startDate = (new SimpleDateFormat("yyyy/MM/d HH")).parse(startTime);
				endDate = (new SimpleDateFormat("yyyy/MM/d HH")).parse(endTime);
			} else if (item.name.equalsIgnoreCase("J")) {
				startDate = (new SimpleDateFormat("yyyy/MM/d HH:mm")).parse(startTime);
				endDate = (new SimpleDateFormat("yyyy/MM/d HH:mm")).parse(endTime);
			} else if (item.name.equalsIgnoreCase("B")) {
				startDate = (new SimpleDateFormat("yyyy/MM/d")).parse(startTime);
				endDate = (new SimpleDateFormat("yyyy/MM/d")).parse(endTime);
			} else if (item.name.equalsIgnoreCase("D")) {
				startDate = (new SimpleDateFormat("yyyy/MM/d")).parse(startTime);
				endDate = (new SimpleDateFormat("yyyy/MM/d")).parse(endTime);
			} else if (item.name.equalsIgnoreCase("M")) {
				startDate = (new SimpleDateFormat("yyyy/MM")).parse(startTime);
				endDate = (new SimpleDateFormat("yyyy/MM")).parse(endTime);
			}
			// End must be strictly later after truncation, so the same day twice is rejected for
			// D, and the same month twice for M.
			if (endDate.compareTo(startDate) <= 0) {
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning5"));
				return;
			}
		} catch (Exception e1) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
			return;
		}
		if (isOverlapped(startDate, endDate)) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning6"));
			return;
		}
		// Rows are stored in one format whatever the granularity, the format isOverlapped parses
		// back; a D range from day 5 to day 7 is stored as 00:00 of both days.
		newRow.add(CommonUtil.dateToString(startDate, "yyyy/MM/d HH:mm"));
		newRow.add(CommonUtil.dateToString(endDate, "yyyy/MM/d HH:mm"));
		if (promiseToAdd(newRow)) {
			tabModel.addRow(newRow);
		} else {
			DialogTool.showInfoDialog(this, TextResource.getText("CountTooMuch"));
		}
	}

	/**
	 * Sends the create request: validates the table, appends the setting tags to the
	 * ReportCreate's current parameter list, replaces the time zone tag with the client's default
	 * zone id, and passes job group, parameters and template id to ReportCreateStatus.
	 */
	private void createReport() {
		if (tabModel.getRowCount() == 0) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
			return;
		}
		boolean selectOneDiscretetime = false;
		NamePair item = (NamePair) cboxGran.getSelectedItem();
		// getDiscreteTime needs at least one checked busy hour to build TIME_BUSY_TYPE, so this
		// check has to stay before getSettingDatas is called.
		if (item.name.equalsIgnoreCase("B")) {
			String busyTypeString = "";
			for (int i = 0; i < ckboxBusy.length; i++) {
				if (ckboxBusy[i].isSelected()) {
					selectOneDiscretetime = true;
				}
			}
		}

		if (item.name.equalsIgnoreCase("B") && (!selectOneDiscretetime)) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning7"));
			return;
		}

		ReportCreate report = getReportCreate();
		ArrayList curParams = report.getCurParams();
		curParams.addAll(getSettingDatas());

		// Removes only the first TEMPLATETYPE_REPORT_TIMEZONE tag found; one with the client's
		// default zone id is then appended, so a single earlier tag is replaced rather than
		// duplicated.
		for (int i = 0; i < curParams.size(); i++) {
			Object obj1 = curParams.get(i);
			if (obj1 instanceof Tag) {
				String tagName1 = ((Tag) obj1).strTagName;
				if (tagName1.equalsIgnoreCase("TEMPLATETYPE_REPORT_TIMEZONE")) {
					curParams.remove(i);
					break;
				}
			}
		}
		curParams.add(new Tag("TEMPLATETYPE_REPORT_TIMEZONE", TimeZone.getDefault().getID()));

		// Element order is what ReportCreateStatus.setInput receives: job group id, parameter
		// list, template id.
		Object[] arrays = new Object[3];
		arrays[0] = report.getJobGroupId();
		arrays[1] = curParams;
		arrays[2] = new Integer(report.getTemplate().getId());

		// arrays[1] refers to this same list, so a tag added after the array is filled is still
		// sent.
		if (!pageCheck.isSelected()) {
			curParams.add(new Tag("CURRENT_PAGE_NO", "-1"));
		}

		System.out.println(" curParams count:" + curParams.size());

		ReportCreateStatus reportCreateStatus = new ReportCreateStatus();
		reportCreateStatus.setInput(report, arrays);
		reportCreateStatus.createReport();
	}

	/**
	 * Export variant of createReport without the row and busy-hour checks, which actionPerformed
	 * runs before the adapter is built; it always requests all pages and returns the server file
	 * name from ReportCreateStatusForExport, which the adapter downloads.
	 */
	private String createReport4Export() {
		ReportCreate report = getReportCreate();
		ArrayList curParams = report.getCurParams();
		curParams.addAll(getSettingDatas());

		for (int i = 0; i < curParams.size(); i++) {
			Object obj1 = curParams.get(i);
			if (obj1 instanceof Tag) {
				String tagName1 = ((Tag) obj1).strTagName;
				if (tagName1.equalsIgnoreCase("TEMPLATETYPE_REPORT_TIMEZONE")) {
					curParams.remove(i);
					break;
				}
			}
		}
		curParams.add(new Tag("TEMPLATETYPE_REPORT_TIMEZONE", TimeZone.getDefault().getID()));

		Object[] arrays = new Object[3];
		arrays[0] = report.getJobGroupId();
		arrays[1] = curParams;
		arrays[2] = new Integer(report.getTemplate().getId());
		curParams.add(new Tag("CURRENT_PAGE_NO", "-1")); // all pages

		System.out.println(" curParams count:" + curParams.size());

		ReportCreateStatusForExport reportCreateStatus4Export = new ReportCreateStatusForExport();
		reportCreateStatus4Export.setInput(report, arrays);
		reportCreateStatus4Export.createReport4Export();
		return reportCreateStatus4Export.getFileName();
	}

	/**
	 * The table allows single selection only, so the minimum selected index is the selected row;
	 * with nothing selected it only logs.
	 */
	private void deleteTime() {
		System.out.println("delete " + tabTime.getSelectedRow());
		ListSelectionModel rowSM = tabTime.getSelectionModel();
		if (rowSM.isSelectionEmpty()) {
			System.out.println(" no selected row ");
		} else {
			tabModel.removeRow(rowSM.getMinSelectionIndex());
		}
	}

	/**
	 * initGranularity runs here, before initListener, so filling the combo box calls no
	 * actionPerformed.
	 */
	private void createComponents() {
		labGran = new JLabel(TextResource.getText("template_TemplateType_ReportGran"));
		cboxGran = new JComboBox();
		cboxGran.setPreferredSize(new Dimension(100, 21));
		initGranularity();

		labName = new JLabel(TextResource.getText("report_title"));
		textfName = new JTextField();
		textfName.setPreferredSize(new Dimension(300, 21));
		textfName.setMinimumSize(new Dimension(200, 21));
		Document dt = textfName.getDocument();

		// Keeps the tooltip equal to the current title text after every insert, remove or
		// attribute change.
		dt.addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent documentEvent) {
				System.out.println("changed:");
				String s = CreateReportByTemplate.this.textfName.getText();
				CreateReportByTemplate.this.textfName.setToolTipText(s);
			}

			public void insertUpdate(DocumentEvent documentEvent) {
				System.out.println("insert");
				String s = CreateReportByTemplate.this.textfName.getText();
				CreateReportByTemplate.this.textfName.setToolTipText(s);
			}

			public void removeUpdate(DocumentEvent documentEvent) {
				System.out.println("remove");
				String s = CreateReportByTemplate.this.textfName.getText();
				CreateReportByTemplate.this.textfName.setToolTipText(s);
			}
		});
		cardLayout = new CardLayout();
		timePanel = new JPanel(cardLayout);
		// initBusyTimePanel builds the B card, including its own chooser pair through
		// getStartEndTimePanel(START_END_TIME_B); the H, J, D and M cards follow. Each
		// getStartEndTimePanel call overwrites labStartTime, timeCompStart, startEndPanel and the
		// like, so those fields hold the panel built last.
		initBusyTimePanel();
		timePanel.add(BUSY_TIME, busyHourPanel);
		timePanel.add(START_END_TIME_H, getStartEndTimePanel(START_END_TIME_H));
		timePanel.add(START_END_TIME_J, getStartEndTimePanel(START_END_TIME_J));
		timePanel.add(START_END_TIME_D, getStartEndTimePanel(START_END_TIME_D));
		timePanel.add(START_END_TIME_M, getStartEndTimePanel(START_END_TIME_M));
		initTable();

		butDelTime = UTButtonFactory.getInstance().createButton(7);
		// The mnemonic is the first character of the label the factory gives the button.
		butDelTime.setMnemonic(butDelTime.getText().charAt(0));
		butAddTime = UTButtonFactory.getInstance().createButton(6);
		butAddTime.setMnemonic(butAddTime.getText().charAt(0));
		butCreateReport = UTButtonFactory.getInstance().createButton(52);
		butCreateReport.setPreferredSize(new Dimension(120, 24));
		butCreateReport.setMnemonic(butCreateReport.getText().charAt(0));
		butExportReport = UTButtonFactory.getInstance().createButton(53);
		butExportReport.setPreferredSize(new Dimension(120, 24));
	}

	/**
	 * Top row holds granularity and title, the center holds the card panel above the time table
	 * with its add and delete buttons, the bottom holds the paging checkbox with the create and
	 * export buttons.
	 */
	private void layoutUI() {
		LayoutHelper lh = new LayoutHelper();
		lh.addGUIElement(labGran, "A");
		lh.addGUIElement(cboxGran, "B");

		lh.addGUIElement(labName, "C");
		lh.addGUIElement(textfName, "D");

		String[] base = { "ABCD" };

		title = TextResource.getText("report_discretetime");
		TitledBorder titledBorder = new TitledBorder(title);

		JScrollPane span = new JScrollPane(tabTime);

		JPanel butSouth = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		butSouth.add(butAddTime);
		butSouth.add(butDelTime);

		JPanel panCreate = new JPanel(new BorderLayout());

		// Paging starts checked, so createReport sends no CURRENT_PAGE_NO tag unless the user
		// unchecks it.
		pageCheck = new JCheckBox(TextResource.getText("report_paging"), true);
		pageCheck.setText(TextResource.getText("report_paging"));

		panCreate.add(pageCheck, BorderLayout.WEST);
		
	
		JPanel panButton = new JPanel (new BorderLayout());
		panButton.add(butCreateReport, BorderLayout.CENTER);
		panButton.add(butExportReport, BorderLayout.EAST);
		panCreate.add(panButton, BorderLayout.EAST);
		panCreate.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

		JPanel panCen = new JPanel(new BorderLayout());
		panCen.add(timePanel, BorderLayout.NORTH);
		panCen.add(span, BorderLayout.CENTER);
		panCen.add(butSouth, BorderLayout.SOUTH);
		panCen.setBorder(BorderFactory.createCompoundBorder(titledBorder, BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setLayout(new BorderLayout());
		add(lh.layout(base, (byte) 1), BorderLayout.NORTH);
		add(panCen, BorderLayout.CENTER);
		add(panCreate, BorderLayout.SOUTH);
	}

	private void initListener() {
		cboxGran.addActionListener(this);
		butAddTime.addActionListener(this);
		butDelTime.addActionListener(this);
		butCreateReport.addActionListener(this);
		butExportReport.addActionListener(this);
	}

	private void initStatus() {
		// Selects the first granularity: H when the data source granularity is below one day,
		// otherwise D.
		cboxGran.setSelectedIndex(0);
		// show the time panel of the selected granularity
		NamePair item = (NamePair) cboxGran.getSelectedItem();
		if (item.name.equalsIgnoreCase("B")) {
			cardLayout.show(timePanel, BUSY_TIME);
		} else if (item.name.equalsIgnoreCase("H")) {
			cardLayout.show(timePanel, START_END_TIME_H);
		} else if (item.name.equalsIgnoreCase("J")) {
			cardLayout.show(timePanel, START_END_TIME_J);
		} else if (item.name.equalsIgnoreCase("D")) {
			cardLayout.show(timePanel, START_END_TIME_D);
		} else if (item.name.equalsIgnoreCase("M")) {
			cardLayout.show(timePanel, START_END_TIME_M);
		}
	}

	/**
	 * The model starts with no rows; the two column names are the start and end columns that every
	 * row fills at index 0 and 1.
	 */
	private void initTable() {
		Vector aTable = new Vector();

		String[] sColumns = { TextResource.getText("report_starttime_col"), TextResource.getText("report_endtime_col") };
		Class[] columnClasses = { String.class, String.class, String.class };

		Vector rowData = new Vector();

		tabModel = new MyAbstractTableModel(aTable, rowData, sColumns, columnClasses);

		tabTime = new JTable();
		tabTime.setRowHeight(20);
		tabTime.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tabTime.setModel(tabModel);
		tabTime.getTableHeader().setDefaultRenderer(new TableHeaderRender(tabTime));
	}

	/**
	 * Reloads busy hours, then puts one checkbox per busy hour, in busyHourList order, above a
	 * start/end date chooser pair.
	 */
	private void initBusyTimePanel() {

		/* busy hour */
		initBusyHourComps();
		JPanel panckbox = new JPanel();
		ckboxBusy = new JCheckBox[busyHourList.size()];
		for (int i = 0; i < busyHourList.size(); i++) {

			BusyHour abusyhour = (BusyHour) busyHourList.get(i);
			ckboxBusy[i] = new JCheckBox(abusyhour.getName());
			panckbox.add(ckboxBusy[i]);
		}

		JPanel pan1 = new JPanel(new BorderLayout());
		pan1.add(panckbox, BorderLayout.WEST);

		labStartBusyhour = new JLabel(TextResource.getText("report_starttime"));
		labStartBusyhour.setPreferredSize(new Dimension(100, 21));
		modelBusyhour = new DateValueModel();
		timeBusyhour = new TemplateTimeSelectField(modelBusyhour);
		timeCompBusyHour = timeBusyhour.getTimeComp(1);
		timeCompBusyHour.setPreferredSize(new Dimension(150, 21));

		busyHourPanel = new JPanel(new BorderLayout());

		busyHourPanel.add(pan1, BorderLayout.NORTH);
		busyHourPanel.add(getStartEndTimePanel(START_END_TIME_B), BorderLayout.CENTER);

	}

	// type startendTime_h, startendTime_j..
	private JPanel getStartEndTimePanel(String type) {
		// Builds the label and chooser row for one granularity card and stores its choosers in the
		// fields for that type; the returned panel is also kept in startEndPanel, which the next
		// call replaces.
		labStartTime = new JLabel(TextResource.getText("report_starttime"));
		labStartTime.setPreferredSize(new Dimension(70, 21));

		modelStart = new DateValueModel();
		if (type.equals(START_END_TIME_H)) {
			timeStart_h = new TemplateTimeSelectField(modelStart);
			timeCompStart = timeStart_h.getTimeComp(9);
		} else if (type.equals(START_END_TIME_J)) {
			timeStart_j = new TemplateTimeSelectField(modelStart);
			timeCompStart = timeStart_j.getTimeComp(3);
		} else if (type.equals(START_END_TIME_B)) {
			timeStart_b = new TemplateTimeSelectField(modelStart);
			timeCompStart = timeStart_b.getTimeComp(1);
		} else if (type.equals(START_END_TIME_D)) {
			timeStart_d = new TemplateTimeSelectField(modelStart);
			timeCompStart = timeStart_d.getTimeComp(1);
		} else if (type.equals(START_END_TIME_M)) {
			timeStart_m = new TemplateTimeSelectField(modelStart);
			timeCompStart = timeStart_m.getTimeComp(4);
		}

		timeCompStart.setPreferredSize(new Dimension(200, 21));

		labEndTime = new JLabel(TextResource.getText("report_endtime"));
		labEndTime.setPreferredSize(new Dimension(70, 21));
		modelEnd = new DateValueModel();

		if (type.equals(START_END_TIME_H)) {
			timeEnd_h = new TemplateTimeSelectField(modelEnd);
			timeCompEnd = timeEnd_h.getTimeComp(9);
		} else if (type.equals(START_END_TIME_J)) {
			timeEnd_j = new TemplateTimeSelectField(modelEnd);
			timeCompEnd = timeEnd_j.getTimeComp(3);
		} else if (type.equals(START_END_TIME_B)) {
			timeEnd_b = new TemplateTimeSelectField(modelEnd);
			timeCompEnd = timeEnd_b.getTimeComp(1);
		} else if (type.equals(START_END_TIME_D)) {
			timeEnd_d = new TemplateTimeSelectField(modelEnd);
			timeCompEnd = timeEnd_d.getTimeComp(1);
		} else if (type.equals(START_END_TIME_M)) {
			timeEnd_m = new TemplateTimeSelectField(modelEnd);
			timeCompEnd = timeEnd_m.getTimeComp(4);
		}

		timeCompEnd.setPreferredSize(new Dimension(200, 21));
		if (type.equals(START_END_TIME_H)) {
			// Each type gets its own chooser objects, so switching cards keeps the values last
			// picked for each granularity.
			startTimeChooser_h = new CalendarComboBox(false, true);
			startTimeChooser_h.setPreferredSize(new Dimension(200, 21));
			startTimeChooser_h.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_J)) {
			startTimeChooser_j = new CalendarComboBox(false, true);
			startTimeChooser_j.setPreferredSize(new Dimension(200, 21));
			startTimeChooser_j.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_B)) {
			startTimeChooser_b = new CalendarComboBox(false, true);
			startTimeChooser_b.setPreferredSize(new Dimension(200, 21));
			startTimeChooser_b.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_D)) {
			startTimeChooser_d = new CalendarComboBox(false, true);
			startTimeChooser_d.setPreferredSize(new Dimension(200, 21));
			startTimeChooser_d.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_M)) {
			startTimeChooser_m = new CalendarComboBox(false, true);
			startTimeChooser_m.setPreferredSize(new Dimension(200, 21));
			startTimeChooser_m.setLocale(Locale.getDefault());
		}
		if (type.equals(START_END_TIME_H)) {
			endTimeChooser_h = new CalendarComboBox(false, true);
			endTimeChooser_h.setPreferredSize(new Dimension(200, 21));
			endTimeChooser_h.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_J)) {
			endTimeChooser_j = new CalendarComboBox(false, true);
			endTimeChooser_j.setPreferredSize(new Dimension(200, 21));
			endTimeChooser_j.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_B)) {
			endTimeChooser_b = new CalendarComboBox(false, true);
			endTimeChooser_b.setPreferredSize(new Dimension(200, 21));
			endTimeChooser_b.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_D)) {
			endTimeChooser_d = new CalendarComboBox(false, true);
			endTimeChooser_d.setPreferredSize(new Dimension(200, 21));
			endTimeChooser_d.setLocale(Locale.getDefault());
		} else if (type.equals(START_END_TIME_M)) {
			endTimeChooser_m = new CalendarComboBox(false, true);
			endTimeChooser_m.setPreferredSize(new Dimension(200, 21));
			endTimeChooser_m.setLocale(Locale.getDefault());
		}
		LayoutHelper lh = new LayoutHelper();
		lh.addGUIElement(labStartTime, "A");
		lh.addGUIElement(labEndTime, "C");

		if (type.equals(START_END_TIME_H)) {
			lh.addGUIElement(startTimeChooser_h, "B");
			lh.addGUIElement(endTimeChooser_h, "D");
		} else if (type.equals(START_END_TIME_J)) {
			lh.addGUIElement(startTimeChooser_j, "B");
			lh.addGUIElement(endTimeChooser_j, "D");
		} else if (type.equals(START_END_TIME_B)) {
			lh.addGUIElement(startTimeChooser_b, "B");
			lh.addGUIElement(endTimeChooser_b, "D");
		} else if (type.equals(START_END_TIME_D)) {
			lh.addGUIElement(startTimeChooser_d, "B");
			lh.addGUIElement(endTimeChooser_d, "D");
		} else if (type.equals(START_END_TIME_M)) {
			lh.addGUIElement(startTimeChooser_m, "B");
			lh.addGUIElement(endTimeChooser_m, "D");
		}

		String[] base = { "ABCD" };

		startEndPanel = new JPanel(new BorderLayout());
		startEndPanel.add(lh.layout(base, (byte) 1), BorderLayout.WEST);
		startEndPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

		return startEndPanel;
	}

	private void initGranularity() {
		// Compared below with 24 * 60 as one day: the default 15 or any finer value offers H, J,
		// B, D and M; one day or more offers only D and M, so the busy-hour card can't be chosen
		// then.
		int granularity = 15; // default

		if (this.datasourceID != -1) {
			DataSource ds = ClientTemplateUtil.getDataSourceByID(String.valueOf(datasourceID));
			granularity = ds.getGranularity();
		}

		ArrayList tempReportType = new ArrayList();

		if (granularity >= 24 * 60) // >= one day
		{
			tempReportType.add(new NamePair("D", TextResource.getText("report_gran_d")));
			tempReportType.add(new NamePair("M", TextResource.getText("report_gran_m")));
		} else {
			tempReportType.add(new NamePair("H", TextResource.getText("report_gran_h")));
			tempReportType.add(new NamePair("J", TextResource.getText("report_gran_j")));
			tempReportType.add(new NamePair("B", TextResource.getText("report_gran_b")));
			tempReportType.add(new NamePair("D", TextResource.getText("report_gran_d")));
			tempReportType.add(new NamePair("M", TextResource.getText("report_gran_m")));
		}

		cboxGran.removeAllItems();

		for (int i = 0; i < tempReportType.size(); i++) {
			cboxGran.addItem(tempReportType.get(i));
		}
	}

	private void initBusyHourComps() {
		// Reuses the list object and refills it from BusyHourClientMgr on each init.
		if (busyHourList == null) {
			busyHourList = new ArrayList();
		}
		busyHourList.clear();
		busyHourList.addAll(BusyHourClientMgr.getInstance().getAllBusyHours());
	}

	/**
	 * Asks ReportSvrAgent whether the current parameters plus the candidate row's tags exceed the
	 * maximum count; true means the row may be added. The tags are appended to the list returned
	 * by getCurParams on every call.
	 */
	private boolean promiseToAdd(Vector newRow) {
		ReportCreate report = getReportCreate();
		ArrayList curParams = report.getCurParams();
		curParams.addAll(getTmpDatas(newRow));
		return (ReportSvrAgent.getInstance().isMoreMaxCount(report.getJobGroupId(), curParams) == false) ? true : false;
	}

	/**
	 * Same granularity, discrete flag and title tags as getSettingDatas, but the times come from
	 * getTmpDiscreteTime: table rows plus the candidate, unconverted and without a busy type.
	 */
	private ArrayList getTmpDatas(Vector newRow) {
		ArrayList newParams = new ArrayList();

		Object obj = null;
		String tagValue = null;
		obj = cboxGran.getSelectedItem();
		if (obj instanceof NamePair) {
			NamePair item = (NamePair) obj;
			tagValue = item.name;
		} else {
			tagValue = obj.toString();
		}
		newParams.add(new Tag("TIME_GRANURITY", tagValue));
		newParams.add(new Tag("TIME_DISCRETE", "TRUE"));

		if (templateName == null) {
			templateName = "TemplateName";
		}
		String reportTitle = "";
		// An empty title field falls back to templateName.
		if ("".equals(textfName.getText())) {
			reportTitle = templateName;
		} else {
			reportTitle = textfName.getText();
		}
		newParams.add(new Tag("REPORT_TITLE", reportTitle));

		newParams.addAll(getTmpDiscreteTime(newRow));
		return newParams;
	}

	// discrete times of the table plus the new row, to check
	// whether the new start and end time may be added
	private ArrayList getTmpDiscreteTime(Vector newRow) {
		ArrayList times = new ArrayList();
		String baseStartTime = "TIME_STARTTIME";
		String baseEndTime = "TIME_ENDTIME";

		int i = 0;
		for (i = 0; i < tabModel.getRowCount(); i++) {
			Object startValue = tabModel.getValueAt(i, 0);
			Object endValue = tabModel.getValueAt(i, 1);
			String startTagName = baseStartTime + i;
			String endTagName = baseEndTime + i;

			times.add(new Tag(startTagName, startValue.toString()));
			times.add(new Tag(endTagName, endValue.toString()));
		}

		// After the loop i equals the row count, so the candidate gets the next index: with two
		// rows it becomes TIME_STARTTIME2 and TIME_ENDTIME2.
		String tempStarTagName = baseStartTime + i;
		String tempEndTagName = baseEndTime + i;
		times.add(new Tag(tempStarTagName, newRow.get(0).toString()));
		times.add(new Tag(tempEndTagName, newRow.get(1).toString()));

		return times;
	}

	/**
	 * Treats each row as a half-open interval: overlap needs the new start before the row's end
	 * and the new end after the row's start, so ranges that only touch are allowed; a row
	 * 10:00-11:00 and a new 11:00-12:00 do not overlap. Rows that fail to parse are skipped.
	 */
	private boolean isOverlapped(Date startTime, Date endTime) {
		int rowCount = tabModel.getRowCount();
		Vector rowData = null;
		for (int i = 0; i < rowCount; i++) {
			rowData = tabModel.getRowData(i);
			String tmpStartTimeStr = (String) rowData.get(0);
			String tmpEndTimeStr = (String) rowData.get(1);
			Locale currentLocale = null;
			currentLocale = new Locale("en", "US");
			// One pattern parses both stored formats, because the one-letter day field also
			// accepts a two-digit day.
			SimpleDateFormat tempFormatter = new SimpleDateFormat("yyyy/MM/d HH:mm", currentLocale);
			Date onePoint = null;
			Date anotherPoint = null;
			try {
				onePoint = tempFormatter.parse(tmpStartTimeStr);
				anotherPoint = tempFormatter.parse(tmpEndTimeStr);
				if (startTime.getTime() < anotherPoint.getTime() && endTime.getTime() > onePoint.getTime()) {
					return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	// get true discrete time (start time and end time)
	private ArrayList getDiscreteTime() {
		ArrayList times = new ArrayList();
		String baseStartTime = "TIME_STARTTIME";
		String baseEndTime = "TIME_ENDTIME";
		String busyType = "TIME_BUSY_TYPE";

		// Tags are numbered from 0 in table order. In GMT-based mode each value is converted to
		// GMT from the client's default zone, or from the busy-hour zone for B rows; if the mode
		// check or a conversion throws, the values not yet converted are sent as shown in the
		// table.
		for (int i = 0; i < tabModel.getRowCount(); i++) {
			Object startValue = tabModel.getValueAt(i, 0);
			Object endValue = tabModel.getValueAt(i, 1);
			String startTagName = baseStartTime + i;
			String endTagName = baseEndTime + i;

			String time1 = startValue.toString();
			String time2 = endValue.toString();

			try {
				if (TimeZoneConfReaderImpl.getInstance().isGMTBasedMode()) {
					String timezoneID = TimeZone.getDefault().getID();
					/* get busy hour timezone */
					NamePair item = (NamePair) cboxGran.getSelectedItem();					
					if (item.name.equalsIgnoreCase("B"))
					{
						timezoneID = TimeConvertUtils.getBusyHourTimezoneID();
					}
					time1 = TimeConvertUtils.getGMTTime(startValue.toString(), timezoneID);
					time2 = TimeConvertUtils.getGMTTime(endValue.toString(), timezoneID);

					System.out.println("Local time start:" + startValue.toString() + " end:" + endValue.toString());
					System.out.println("Get GMT Time start:" + time1 + " end:" + time2);
				}
			} catch (Exception e) {
				System.out.println("Error when TimeZoneUtils.isGMTBasedMode()");
			}

			times.add(new Tag(startTagName, time1));
			times.add(new Tag(endTagName, time2));
		}

		// Joins the busy types of the checked boxes with ";" and drops the trailing one, so types
		// 1 and 3 give "1;3". At least one box must be checked, as createReport and
		// actionPerformed ensure, or the substring end would be -1.
		NamePair item = (NamePair) cboxGran.getSelectedItem();
		if (item.name.equalsIgnoreCase("B")) {
			String busyTypeString = "";
			for (int i = 0; i < ckboxBusy.length; i++) {
				if (ckboxBusy[i].isSelected()) {
					BusyHour hour = (BusyHour) busyHourList.get(i);
					busyTypeString += hour.getBusyType() + ";";
				}
			}

			times.add(new Tag(busyType, busyTypeString.substring(0, busyTypeString.length() - 1)));
		}
		return times;
	}

	/**
	 * Parameters for the real request: TIME_GRANURITY with the granularity code, TIME_DISCRETE
	 * TRUE, REPORT_TITLE, then the numbered times from getDiscreteTime.
	 */
	private ArrayList getSettingDatas() {
		ArrayList newParams = new ArrayList();

		Object obj = null;
		String tagValue = null;
		obj = cboxGran.getSelectedItem();
		if (obj instanceof NamePair) {
			NamePair item = (NamePair) obj;
			tagValue = item.name;
		} else {
			tagValue = obj.toString();
		}
		newParams.add(new Tag("TIME_GRANURITY", tagValue));
		newParams.add(new Tag("TIME_DISCRETE", "TRUE"));

		if (templateName == null) {
			templateName = "TemplateName";
		}
		String reportTitle = "";
		if ("".equals(textfName.getText())) {
			reportTitle = templateName;
		} else {
			reportTitle = textfName.getText();
		}
		newParams.add(new Tag("REPORT_TITLE", reportTitle));

		newParams.addAll(getDiscreteTime());
		return newParams;
	}

	private ReportCreate getReportCreate() {
		return reportCreate;
	}

	/**
	 * Vector.equals compares element by element, so a row counts as present only when both its
	 * start and end strings match exactly.
	 */
	private boolean existsRow(Vector newRow, MyAbstractTableModel myModel) {
		boolean result = false;
		for (int i = 0; i < myModel.getRowCount(); i++) {
			Vector row = myModel.getRowData(i);
			if (row.equals(newRow)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Export job for UTSwingWorker: doConstruct creates the report on the server and keeps its
	 * file path, and finished downloads it into the chosen directory, converts it when the
	 * requested type differs and fetches the images it references.
	 */
	public class ExportReportAdapter implements UPMSwingRunnableInterf {
		String strReportDirectory;
		String strReportFileName;
		String strReportFileType;
		String strLanguage = "en";
		String strHttpServer;
		/**
		 * Server path of the generated file, appended to strHttpServer to build download URLs.
		 */
		String strReportFileURL;

		public ExportReportAdapter() {
			InputExportFileDialog inputDialog = new InputExportFileDialog();
			// Nothing is exported when the dialog is cancelled; the worker is started only on
			// confirmation.
			if (inputDialog.doModule()) {
				strReportDirectory = inputDialog.strReportDirectory;
				strReportFileName = inputDialog.strReportFileName;
				strReportFileType = inputDialog.strReportFileType.toLowerCase();
				UTSwingWorker worker = new UTSwingWorker(this);
				worker.start();
			}
			// strLanguage selects the ReportStyleFactory language for the xls conversion: "zh" for
			// a Chinese client, otherwise "en".
			if (Global.getInstance().getLanguage().toLowerCase().equals("chinese")) {
				strLanguage = "zh"; // chinese
			}
			// Base of every download URL, built from the remote server address and its web port.
			strHttpServer = "http://" + ClientResource.remoteSvrIP + ":" + UTopoUIContext.getInstance().getServerWebPort();
		}

		/**
		 * Worker settings: foreground, not interruptible, no running icon and no parent frame.
		 */
		public boolean isBackGround() {
			return false;
		}

		public String getTitle() {
			return TextResource.getText("Export_Report_File");
		}

		public String getDisplayLabelText() {
			return TextResource.getText("Start_Exporting_Report_File_To_Client");
		}

		public boolean isInterruptabled() {
			return false;
		}

		public Icon getRunningIcon() {
			return null;
		}

		public JFrame getParentFrame() {
			return null;
		}

		/**
		 * If the server returns no file name, strReportFileURL keeps its earlier value.
		 */
		public Object doConstruct() {
			String reportFilename = createReport4Export();
			if (reportFilename != null)
				strReportFileURL = reportFilename;
			return this;
		}

		/**
		 * Works from the fields set by the constructor and doConstruct; obj is not used.
		 */
		public void finished(Object obj) {
			System.out.println("!!!!!!!!!!!!!!!!start downloading!!");

			String destfiledirectory = strReportDirectory;
			try {
				File file = new File(destfiledirectory);
				// mkdirs creates missing parent folders too, and any exception is ignored.
				file.mkdirs();
			} catch (Exception ex) {
			}

			String filename = strReportFileURL;
			String strfilename = "";
			String urlPath = "";
			// Splits the server path at the last slash: "/reports/abc.html" gives file name
			// "abc.html" and folder "/reports", which the image downloads reuse.
			int index = filename.lastIndexOf("/");
			strfilename = filename.substring(index + 1);
			if (index >= 0) {
				urlPath = filename.substring(0, index);
			}

			String desFileName = strReportFileName;
			// append the file type unless the entered name already ends with it
			int lastindex = desFileName.lastIndexOf(".");
			// lastindex > 0 means a dot after the first character: "out" with type xls becomes
			// "out.xls", "out.XLS" stays, "out.txt" becomes "out.txt.xls", and ".xls" becomes
			// ".xls.xls".
			if (lastindex > 0) {
				String filetype = desFileName.substring(lastindex + 1);
				if (!filetype.equalsIgnoreCase(strReportFileType)) {
					desFileName = desFileName + "." + strReportFileType;
				}
			} else {
				desFileName = desFileName + "." + strReportFileType;
			}

			// XML and CSV are fetched as sibling files of the HTML on the server, named by
			// swapping the extension, and get no rewriting or images, so the method ends here.
			if (strReportFileType.equalsIgnoreCase("XML") || strReportFileType.equalsIgnoreCase("CSV")) {
				String srcFileName = strReportFileURL;
				if (strReportFileType.equalsIgnoreCase("XML")) {
					srcFileName = srcFileName.replaceAll(".html", ".xml");
				} else {
					srcFileName = srcFileName.replaceAll(".html", ".csv");
				}
				if (!copyFile(strHttpServer + srcFileName, destfiledirectory + "/" + desFileName)) {
					DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource.getText("Export_Report_File_From " + strHttpServer + strReportFileURL + " " + TextResource.getText("To") + " " + destfiledirectory + "/" + desFileName + " " + TextResource.getText("Error")));
					return;
				}
				return;
			}

			System.out.println("!!!!!!!!!start copy file!!");

			// Other types first download the server file unchanged; the rewrites below work on the
			// local copy.
			if (!copyFile(strHttpServer + strReportFileURL, destfiledirectory + "/" + desFileName)) {
				DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource.getText("Export_Report_File_From " + strHttpServer + strReportFileURL + " " + TextResource.getText("To") + " " + destfiledirectory + "/" + desFileName + TextResource.getText("Error")));
				return;
			}
			String fileContent = null;
			// HTML served but xls requested: borders are turned on, the report class attributes
			// are replaced by the strings ReportStyleFactory returns for the chosen language, and
			// image rows are removed by deletepic before the file is rewritten.
			if (strReportFileURL.indexOf(".html") != -1 && strReportFileType.equalsIgnoreCase("xls")) {
				System.out.println("start convert report file to xls!");
				ReportStyleFactory stylefactory = new ReportStyleFactory("xls", strLanguage);
				String needReplaceFile = destfiledirectory + "/" + desFileName;
				String content = getContentOfTextFile(needReplaceFile);

				content = replaceString(content, "border=0", "border=1");
				content = replaceString(content, "class=report", stylefactory.getReportStyle());
				content = replaceString(content, "class=header", stylefactory.getHeaderStyle());
				content = replaceString(content, "class=column", stylefactory.getColumnStyle());
				content = replaceString(content, "class=ddata", stylefactory.getDataStyle());
				content = replaceString(content, "class=sumdata", stylefactory.getSummaryStyle());

				content = deletepic(content);

				writeContentOfTextFile(needReplaceFile, content);
				fileContent = content;
				System.out.println("convert report file to xls succuess!");
			} else if (strReportFileURL.indexOf(".xls") != -1 && strReportFileType.equalsIgnoreCase("html")) {
				String needReplaceFile = destfiledirectory + "/" + desFileName;
				fileContent = getContentOfTextFile(needReplaceFile);
				fileContent = replaceString(fileContent, "border=1", "border=0");
				writeContentOfTextFile(needReplaceFile, fileContent);
			} else {
				String needReplaceFile = destfiledirectory + "/" + desFileName;
				fileContent = getContentOfTextFile(needReplaceFile);
			}

			// Collects image names from the content: each occurrence of the file name before its
			// first dot, up to the next ".jpg" inclusive. For file "r1.html" and content holding
			// "r1_chart0.jpg", that image is downloaded from the same server folder into the
			// target directory. After the xls conversion deletepic has removed every ".jpg", so no
			// images are fetched then.
			ArrayList imageFiles = new ArrayList();
			String filename_pre = "";
			int index1 = strfilename.indexOf(".");
			if (index1 != 0)
				filename_pre = strfilename.substring(0, index1);
			else
				filename_pre = strfilename;

			int startIndex = 0;
			while (true) {
				int endIndex = fileContent.indexOf(filename_pre, startIndex);
				if (endIndex == -1)
					break;

				// The ".jpg" search starts one character past the prefix, and the next scan starts
				// just after the found extension.
				int endFileIndex = fileContent.indexOf(".jpg", endIndex + filename_pre.length() + 1);
				if (endFileIndex == -1)
					break;
				String imagefile = fileContent.substring(endIndex, endFileIndex + 4);
				imageFiles.add(imagefile);

				startIndex = endFileIndex + 5;
			}
			for (int i = 0; i < imageFiles.size(); i++) {
				String imagefile = (String) imageFiles.get(i);
				// The result of each single image download is not checked.
				copyFile(strHttpServer + urlPath + "/" + imagefile, destfiledirectory + "/" + imagefile);
			}
		}

		/**
		 * Streams the HTTP response body of sourcefile into destfile in 1 KB chunks. Any exception
		 * is printed and gives false, and a partly written file stays. The two streams are closed
		 * in separate try blocks so that a failure closing one still closes the other.
		 */
		private boolean copyFile(String sourcefile, String destfile) {
			DataInputStream inputstream = null;
			DataOutputStream out = null;
			boolean bResult = true;
			try {
				System.out.println("Start Downloading " + sourcefile);
				URL url = new URL(sourcefile);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				inputstream = new DataInputStream(connection.getInputStream());
				out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(destfile)));

				byte[] infos = new byte[1024];
				int len = 0;
				while (true) {
					len = inputstream.read(infos);
					if (len == -1)
						break;
					out.write(infos, 0, len);
				}
				out.flush();
			} catch (Exception ex) {
				ex.printStackTrace();
				bResult = false;
			}
			try {
				if (inputstream != null)
					inputstream.close();
			} catch (Exception ex) {
			}
			try {
				if (out != null)
					out.close();
			} catch (Exception ex) {
			}
			return bResult;
		}

		/**
		 * Reads the whole file as gb2312 text; on a read error it returns what was read so far,
		 * possibly an empty string.
		 */
		private String getContentOfTextFile(String filename) {
			InputStreamReader reader = null;
			StringBuffer retstr = new StringBuffer("");
			try {
				reader = new InputStreamReader(new DataInputStream(new FileInputStream(filename)), "gb2312");
				char[] content = new char[1024];
				int len = -1;
				while (true) {
					len = reader.read(content);
					if (len == -1)
						break;
					retstr.append(content, 0, len);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (reader != null) {
				try {
					reader.close();
					reader = null;
				} catch (Exception ex) {
				}
			}
			return retstr.toString();
		}

		/**
		 * Literal, non-regex replacement of every occurrence, scanning left to right without
		 * overlaps: replacing "X" by "Y" in "aXbX" gives "aYbY"; with no match the input comes
		 * back unchanged.
		 */
		public String replaceString(String str, String tobereplaced, String replacestr) {
			int start = 0;
			int index = -1;
			StringBuffer ret = new StringBuffer("");
			while (true) {
				index = str.indexOf(tobereplaced, start);
				if (index == -1)
					break;
				ret.append(str.substring(start, index));
				ret.append(replacestr);
				start = index + tobereplaced.length();
			}
			ret.append(str.substring(start, str.length()));
			return ret.toString();
		}

		/**
		 * Overwrites the file in gb2312, the encoding getContentOfTextFile reads with, so a read,
		 * edit and write keeps the encoding; returns false on any failure.
		 */
		private boolean writeContentOfTextFile(String filename, String content) {
			boolean ok = true;
			PrintWriter writer = null;
			try {
				writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filename, false), "gb2312"));
				writer.print(content);
				writer.flush();
			} catch (Exception ex) {
				ex.printStackTrace();
				ok = false;
			}
			try {
				if (writer != null)
					writer.close();
				writer = null;
			} catch (Exception ex) {
				ok = false;
			}
			return ok;
		}

		/**
		 * Removes each table row that contains ".jpg": the text from the last "<TR>" before the
		 * match through the first "</TR>" after it. For "<TR><TD>a</TD></TR><TR><TD><img
		 * src=x.jpg></TD></TR>" the result is "<TR><TD>a</TD></TR>". The tag search is
		 * case-sensitive, and the loop repeats until no ".jpg" is left.
		 */
		public String deletepic(String content) {
			String strWithoutPic = content;

			int intJpg = strWithoutPic.indexOf(".jpg");
			if (intJpg == -1)
				return strWithoutPic;
			int intPic = 1;
			while (strWithoutPic.indexOf(".jpg") != -1) {
				intJpg = strWithoutPic.indexOf(".jpg");
				int totallength = strWithoutPic.length();
				String strFirst = strWithoutPic.substring(0, intJpg);
				String strSecond = strWithoutPic.substring(intJpg, totallength);

				String strFirstWithoutPic = strFirst.substring(0, strFirst.lastIndexOf("<TR>"));
				String strSecondWithoutPic = strSecond.substring(strSecond.indexOf("</TR>") + 5, strSecond.length());

				strWithoutPic = strFirstWithoutPic + strSecondWithoutPic;
				intPic = intPic + 1;
			}
			return strWithoutPic;
		}

	}
}
