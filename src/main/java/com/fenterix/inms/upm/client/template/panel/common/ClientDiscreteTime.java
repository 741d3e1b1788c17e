/*
 * Shows a dialog where the user builds a list of daily time periods from two HH:mm pickers and a
 * table, and hands them back as one string. initDialog stores the incoming string, builds the
 * components, parses the string into table rows and wires the buttons; showDialog then packs,
 * centres and shows the dialog; getSelectedTime reads the string afterwards. The format is
 * "start;end," per period, e.g. "08:00;12:00,13:00;17:00,", and saveTimePeriod writes the same
 * format that initTableModel reads. Only the OK button rewrites the string; closing the window
 * just disposes, so the value given to initDialog comes back unchanged.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.klg.jclass.field.validate.JCDateTimeValidator;
import com.klg.jclass.util.value.DateValueModel;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.UPMDateTimeSelectField;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.DiscreteTimePeriod;
import com.fenterix.inms.upm.client.template.model.DiscreteTimeTableModel;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TableHeaderRender;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Registered as the listener of all three buttons, so the single actionPerformed tells them apart
 * by event source.
 */
public class ClientDiscreteTime implements ActionListener {

	private JDialog dlg = null;

	private JPanel pan = null;

	private JLabel labBeginTime = null;

	private JLabel labEndTime = null;

	private JComponent compBeginTime = null;

	private JComponent compEndTime = null;

	private DateValueModel dateValueModel = null;

	private JTable tabTime = null;

	private DiscreteTimeTableModel tabmodelTime = null;

	private JScrollPane spanTime = null;

	private JButton butAdd = null;

	private JButton butDel = null;

	private JButton butOK = null;

	/**
	 * Holds the string given to initDialog and, after OK, the string rebuilt from the table;
	 * getSelectedTime returns it as is.
	 */
	private String discreteTime = "";

	public ClientDiscreteTime(Dialog owner, String title, boolean modal) {
		dlg = new JDialog(owner, title, modal);
	}

	public ClientDiscreteTime(Frame owner, String title, boolean modal) {
		dlg = new JDialog(owner, title, modal);
	}

	/**
	 * Must run before showDialog, and discreteTime is stored first because the table parse inside
	 * initDiscTimeComponents reads it.
	 */
	public void initDialog(String time) {
		discreteTime = time;
		initCommonComponents();
		initDiscTimeComponents();
	}

	/**
	 * Packing first gives the real size used for centring; e.g. a 600x300 dialog on a 1920x1080
	 * screen lands at (660, 390). For a modal dialog show() blocks until one of the dispose calls
	 * runs.
	 */
	public void showDialog() {
		dlg.pack();

		// get the size of the dialog
		Dimension dialogSize = dlg.getSize();

		// get the size of the users screen
		Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();

		// calculate the middle
		int x = userScreen.width / 2 - dialogSize.width / 2;
		int y = userScreen.height / 2 - dialogSize.height / 2;

		// set the location to the mid point
		dlg.setLocation(x, y);
		dlg.show();

	}

	public String getSelectedTime() {
		return discreteTime;
	}

	/**
	 * Creates the three buttons, each using the first character of its label as the mnemonic; a
	 * dialog built with a null or empty title gets the default title here.
	 */
	private void initCommonComponents() {
		/* Whether the title is set */
		if (dlg.getTitle() == null || dlg.getTitle().length() == 0) {
			dlg.setTitle(TemplateGUIConstants.SET_DISCRETETIME_TITLE);
		}

		/* Add window listener */
		dlg.addWindowListener(new WindowAdapter() {
			// Closing the window disposes without calling saveTimePeriod, so discreteTime keeps
			// whatever it held before.
			public void windowClosing(WindowEvent e) {
				dlg.dispose();
			}
		});

		pan = new JPanel();

		butAdd = new UPMButton(TemplateGUIConstants.ADD);
		butAdd.setMnemonic(butAdd.getText().charAt(0));

		butDel = new UPMButton(TemplateGUIConstants.DELETE);
		butDel.setMnemonic(butDel.getText().charAt(0));

		butOK = new UPMButton(TemplateGUIConstants.OK);
		butOK.setMnemonic(butOK.getText().charAt(0));

		dlg.getContentPane().add(pan);
	}

	private void initDiscTimeComponents() {

		labBeginTime = new JLabel(TemplateGUIConstants.BEGIN_TIME);
		labBeginTime.setPreferredSize(new Dimension(70, 21));

		labEndTime = new JLabel(TemplateGUIConstants.END_TIME);
		labEndTime.setPreferredSize(new Dimension(70, 21));

		// Each picker comes from getTime as a UPMDateTimeSelectField, which the casts in
		// addTimePeriod rely on.
		compBeginTime = getTime(dateValueModel);
		compBeginTime.setPreferredSize(new Dimension(100, 21));

		compEndTime = getTime(dateValueModel);
		compEndTime.setPreferredSize(new Dimension(100, 21));

		tabTime = new JTable();
		tabmodelTime = new DiscreteTimeTableModel();
		tabTime.setModel(tabmodelTime);
		spanTime = new JScrollPane(tabTime);
		spanTime.setPreferredSize(new Dimension(500, 150));

		// set table model
		initTableModel();

		// set header render
		tabTime.getTableHeader().setDefaultRenderer(new TableHeaderRender(tabTime));
		tabTime.setRowHeight(20);

		layoutDiscTimeUI();
		initListener();
	}

	/**
	 * Splits discreteTime at each comma, and each piece at its first semicolon, numbering accepted
	 * rows from 0. A piece with no semicolon, or with it first or last, is skipped without using a
	 * number, and text after the final comma is never read. E.g. "08:00;12:00,bad,13:00;17:00"
	 * yields one row, 0 = 08:00 to 12:00, because no comma follows "13:00;17:00".
	 */
	private void initTableModel() {
		if (discreteTime == null || discreteTime.length() == 0) return;

		String tempstr = discreteTime;
		int index;
		int no = 0;

		List timeList = new ArrayList();

		// The test is > 0, so a piece that starts with a comma ends the parse; ",08:00;12:00,"
		// yields no rows at all.
		while (tempstr.indexOf(",") > 0) {

			index = tempstr.indexOf(",");
			// the periodic time
			String per = tempstr.substring(0, index);

			int dot = per.indexOf(";");
			// Requires text on both sides of the semicolon, so "08:00;" or ";12:00" is dropped.
			if (dot > 0 && dot < per.length() - 1) {
				String startTime = per.substring(0, dot);
				String endTime = per.substring(dot + 1);
				DiscreteTimePeriod aPeriod = new DiscreteTimePeriod();
				TemplateDisplayPair periodNO = new TemplateDisplayPair(String.valueOf(no),
						String.valueOf(no));
				TemplateDisplayPair start = new TemplateDisplayPair(startTime, startTime);
				TemplateDisplayPair end = new TemplateDisplayPair(endTime, endTime);
				aPeriod.setPeriodNO(periodNO);
				aPeriod.setStartTime(start);
				aPeriod.setEndTime(end);
				timeList.add(aPeriod);
				no++;
			}

			tempstr = tempstr.substring(index + 1);
		}
		tabmodelTime.addTimes(timeList);

	}

	private void layoutDiscTimeUI() {
		LayoutHelper lh = new LayoutHelper();
		lh.addGUIElement(labBeginTime, "A");
		lh.addGUIElement(compBeginTime, "B");
		lh.addGUIElement(labEndTime, "C");
		lh.addGUIElement(compEndTime, "D");
		String[] base = { "ABCD" };

		JPanel selPan = new JPanel(new BorderLayout());
		selPan.add(lh.layout(base, (byte) 1), BorderLayout.WEST);
		selPan.setPreferredSize(new Dimension(500, 40));

		pan.setLayout(new BorderLayout());
		JPanel tabPan = new JPanel(new BorderLayout());
		tabPan.add(spanTime, BorderLayout.CENTER);
		JPanel butPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		butPan.add(butAdd);
		butPan.add(butDel);
		tabPan.add(butPan, BorderLayout.SOUTH);

		JPanel content = new JPanel(new BorderLayout());

		content.add(selPan, BorderLayout.NORTH);
		content.add(tabPan, BorderLayout.CENTER);
		// The titled part of the border reuses the dialog title, which is why initCommonComponents
		// fills in a default title before this layout runs.
		content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5,
				5, 5), BorderFactory.createCompoundBorder(BorderFactory
				.createTitledBorder(dlg.getTitle()), BorderFactory.createEmptyBorder(0, 5, 0, 5))));

		JPanel surePan = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		surePan.add(butOK);

		pan.add(surePan, BorderLayout.SOUTH);
		pan.add(content, BorderLayout.CENTER);

	}

	/**
	 * Builds one picker: a non-editable popup field whose validator accepts an empty value and
	 * uses the HH:mm pattern, so only hours and minutes are entered.
	 */
	private UPMDateTimeSelectField getTime(DateValueModel model) {
		UPMDateTimeSelectField popupField = new UPMDateTimeSelectField(2,
				ClientResource.localeLanguage, Calendar.getInstance());
		JCDateTimeValidator dtv = new JCDateTimeValidator();
		dtv.setAllowNull(true);
		dtv.setFormat("HH:mm");
		dtv.setDefaultDetail(1);
		dtv.setCasePolicy(1);

		popupField.setValueModel(model);
		popupField.setValidator(dtv);
		popupField.setEditable(false);
		popupField.setLocale(ClientResource.localeLanguage);
		return popupField;
	}

	/**
	 * Returns the picker value as 24-hour "HH:mm" text through an en-US formatter, e.g. 9:05 pm as
	 * "21:05". An empty picker gives "", and a value that is neither a Calendar nor a Date leaves
	 * the result null; checkTime rejects both.
	 */
	private String getPopupTime(UPMDateTimeSelectField field) {
		Object temp = field.getValue();
		String curStartTime = null;
		if (temp == null) {
			return "";
		}
		Date curDate = new Date();

		Locale currentLocale = null;
		currentLocale = new Locale("en", "US");
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", currentLocale);
		SimpleDateFormat tempFormatter = new SimpleDateFormat(
				"HH:mm", currentLocale);
		if (temp instanceof Calendar) {
			curStartTime = tempFormatter.format(((Calendar) temp).getTime());
		} else if (temp instanceof GregorianCalendar) {
			curStartTime = tempFormatter.format(((Calendar) temp).getTime());
		} else if (temp instanceof Date) {
			curStartTime = tempFormatter.format(temp);
		}
		String result;
		if (curDate != null) {
			result = formatter.format(curDate);
		} else {
			result = curStartTime;
		}
		System.out.println("Locale: " + currentLocale.toString());
		System.out.println("Result: " + result);
		return curStartTime;
	}

	private void initListener() {
		butAdd.addActionListener(this);
		butDel.addActionListener(this);
		butOK.addActionListener(this);
	}

	// execute when add button is pressed
	private void addTimePeriod() {
		// Both strings go through checkTime first; a rejected pair only shows the input error and
		// adds nothing.
		String startTime = getPopupTime((UPMDateTimeSelectField) compBeginTime);
		String endTime = getPopupTime((UPMDateTimeSelectField) compEndTime);

		if (!checkTime(startTime, endTime)) {
			DialogTool.showInfoDialog(dlg, TemplateGUIConstants.INPUT_TIME_ERROR);
			return;
		}
		DiscreteTimePeriod aPeriod = new DiscreteTimePeriod();
		// The new row is numbered with the current row count, e.g. with three rows present it gets
		// "3".
		int row = tabTime.getRowCount();
		TemplateDisplayPair periodNO = new TemplateDisplayPair(String.valueOf(row), String
				.valueOf(row));
		TemplateDisplayPair start = new TemplateDisplayPair(startTime, startTime);
		TemplateDisplayPair end = new TemplateDisplayPair(endTime, endTime);
		aPeriod.setPeriodNO(periodNO);
		aPeriod.setStartTime(start);
		aPeriod.setEndTime(end);
		tabmodelTime.addTime(aPeriod);
	}

	// execute when delete button is pressed
	private void deleteTimePeriod() {
		// getSelectedRow gives -1 when nothing is selected; the range check keeps delTime from
		// getting an index outside the table.
		int row = tabTime.getSelectedRow();
		if (row < 0 || row >= tabTime.getRowCount()) return;

		tabmodelTime.delTime(row);
	}

	// execute when ok button is pressed
	private void saveTimePeriod() {
		// Joins each row as start;end followed by a comma, reading each pair's name, e.g. two rows
		// give "08:00;12:00,13:00;17:00,". The trailing comma matters because initTableModel only
		// reads a period that a comma follows. A null or empty list stores "".
		String time = "";
		List list = tabmodelTime.getTimeList();
		if (list == null || list.size() == 0) {
			discreteTime = "";
			return;
		}

		for (int i = 0; i < list.size(); i++) {
			DiscreteTimePeriod period = (DiscreteTimePeriod) list.get(i);
			String startTime = period.getStartTime().name;
			String endTime = period.getEndTime().name;
			String tempStr = startTime + ";" + endTime + ",";
			time = time + tempStr;
		}
		discreteTime = time;
		return;

	}

	/**
	 * Rejects null or empty times, then compares the HH:mm strings as text, which orders correctly
	 * since both are zero-padded: "08:30" before "17:00" passes, while equal times or "18:00"
	 * before "09:00" fail. The last word goes to the table model's checkTimePeriod, given a period
	 * that holds only start and end.
	 */
	private boolean checkTime(String startTime, String endTime) {
		if (startTime == null || startTime.length() == 0 || endTime == null
				|| endTime.length() == 0) {
			return false;
		}

		// the start time must be before the end time
		if (startTime.compareTo(endTime) >= 0) return false;

		DiscreteTimePeriod aPeriod = new DiscreteTimePeriod();
		TemplateDisplayPair start = new TemplateDisplayPair(startTime, startTime);
		TemplateDisplayPair end = new TemplateDisplayPair(endTime, endTime);
		aPeriod.setStartTime(start);
		aPeriod.setEndTime(end);
		return tabmodelTime.checkTimePeriod(aPeriod);

	}

	/**
	 * OK stores the table as a string before disposing, so a modal showDialog returns with
	 * getSelectedTime already updated.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == butAdd) {
			addTimePeriod();
		}
		if (source == butDel) {
			deleteTimePeriod();
		}
		if (source == butOK) {
			saveTimePeriod();
			dlg.dispose();

		}

	}
}
