/*
 * Shows a dialog of checkboxes for picking report days: weekdays, days of the month or months,
 * depending on the type passed to initDialog. The constructors build the frame and the OK button
 * once; initDialog clears the centre panel, parses the incoming comma-separated 1-based numbers
 * and rebuilds the boxes for that type. OK writes the checked positions back as a string such as
 * "1,3,5," into the field for the current type, which getSelectedTime returns; closing the window
 * saves nothing.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ClientReportType {

	/**
	 * Type codes for initDialog; the same code also picks which saved string saveSelectedTime
	 * writes and getSelectedTime returns.
	 */
	public final static int WEEK = 0;

	public final static int MONTH = 1;

	public final static int YEAR = 2;

	
	private JDialog dlg = null;

	private JPanel pan = null;

	private JButton butOK = null;

	/**
	 * Index i of each array stands for the value i+1 in the time strings; the boxes are built by
	 * the matching create method.
	 */
	private JCheckBox[] cboxWeek = new JCheckBox[7];

	private JCheckBox[] cboxDAY = new JCheckBox[31];

	private JCheckBox[] cboxMonth = new JCheckBox[12];

	private int reportType = WEEK;
	
	/**
	 * One result string per type, kept apart, so each stays "" until OK is pressed while that type
	 * is shown.
	 */
	private String selectedWeek = "";
	
	private String selectedMonth = "";
	
	private String selectedYear = "";
	
	private List selectTime = null;

	public ClientReportType(Dialog owner, String title, boolean modal) {
		dlg = new JDialog(owner, title, modal);
		createCommonComponents();
	}

	public ClientReportType(Frame owner, String title, boolean modal) {
		dlg = new JDialog(owner, title, modal);
		createCommonComponents();
	}

	/**
	 * A code other than the three constants leaves the panel empty and only prints an error.
	 */
	public void initDialog(int type, String time) {
		reportType = type;
		selectTime = parseSelectTime(time);
		pan.removeAll();
		switch (type) {
			case WEEK:
				createWeekDlg();
				break;
			case MONTH:
				createMonthDlg();
				break;
			case YEAR:
				createYearDlg();
				break;
			default: System.out.println("Error param!");
		}
	}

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
	
	public String getSelectedTime(){
		switch (reportType) {
			case WEEK:
				return selectedWeek;
			case MONTH:
				return selectedMonth;
			case YEAR:
				return selectedYear;
			default: System.out.println("Error param!");
		}
		return "";
	}
	
	private void saveSelectedTime(){
		switch (reportType) {
		case WEEK:
			selectedWeek = getTime(cboxWeek);
			break;
		case MONTH:
			selectedMonth = getTime(cboxDAY);
			break;
		case YEAR:
			selectedYear = getTime(cboxMonth);
			break;
		default: System.out.println("Error param!");
		}
	}

	/**
	 * Lists the 1-based position of each checked box followed by a comma, e.g. boxes 0 and 2
	 * checked give "1,3,"; null entries are skipped, and no checked box gives "".
	 */
	private String getTime(JCheckBox[] boxArray){
		String time = "";
		if(boxArray == null) return time;
		
		for (int i = 0; i < boxArray.length; i++) {
			JCheckBox box = boxArray[i];
			if (box != null) {
				if (box.isSelected()) {
					time = time + (i+1) + ",";
				}
			}
		}
		return time;
	}
	
	private void createCommonComponents() {
		/* Add window listener */
		dlg.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dlg.dispose();
			}
		});

		pan = new JPanel();
		pan.setPreferredSize(new Dimension(380, 150));
		pan.setBorder(BorderFactory.createEmptyBorder(5, 20, 5, 5));
		
		butOK = new UPMButton(TemplateGUIConstants.OK);
		butOK.setMnemonic(butOK.getText().charAt(0));
		butOK.addActionListener(new ButtonActionListener());
		JPanel panBut = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panBut.add(butOK);
		
		dlg.getContentPane().setLayout(new BorderLayout());
		dlg.getContentPane().add(panBut,BorderLayout.SOUTH);
		dlg.getContentPane().add(pan,BorderLayout.CENTER);
	}

	/**
	 * Seven weekday boxes in a 2x4 grid; with no earlier selection every box starts checked,
	 * otherwise only boxes whose 1-based number is in selectTime.
	 */
	private void createWeekDlg() {
		pan.setLayout(new GridLayout(2,4));
		for (int i = 0; i < cboxWeek.length; i++) {
			cboxWeek[i] = new JCheckBox(TemplateGUIConstants.WEEK[i]);
			pan.add(cboxWeek[i]);
			if(selectTime == null || selectTime.size() == 0){
				cboxWeek[i].setSelected(true);
			}
			else if(selectTime.contains(String.valueOf(i+1))){
				cboxWeek[i].setSelected(true);
			}
		}
		dlg.setTitle(TemplateGUIConstants.SET_WEEK_REPORT_TIME);
	}

	private void createMonthDlg() {
		// The 31 day boxes fill a 4x8 grid, checked by the same rule as the week boxes.
		pan.setLayout(new GridLayout(4,8));
		for (int i = 0; i < cboxDAY.length; i++) {
			cboxDAY[i] = new JCheckBox(String.valueOf(i+1));
			pan.add(cboxDAY[i]);
			if(selectTime == null || selectTime.size() == 0){
				cboxDAY[i].setSelected(true);
			}
			else if(selectTime.contains(String.valueOf(i+1))){
				cboxDAY[i].setSelected(true);
			}
		}
		dlg.setTitle(TemplateGUIConstants.SET_MONTH_REPORT_TIME);
	}

	private void createYearDlg() {
		// The 12 month boxes fill a 3x4 grid, checked by the same rule.
		pan.setLayout(new GridLayout(3,4));
		for (int i = 0; i < cboxMonth.length; i++) {
			cboxMonth[i] = new JCheckBox(TemplateGUIConstants.MONTH[i]);
			pan.add(cboxMonth[i]);
			if(selectTime == null || selectTime.size() == 0){
				cboxMonth[i].setSelected(true);
			}
			else if(selectTime.contains(String.valueOf(i+1))){
				cboxMonth[i].setSelected(true);
			}
		}
		dlg.setTitle(TemplateGUIConstants.SET_YEAR_REPORT_TIME);
	}
	
	/**
	 * Keeps each comma-ended piece as text, e.g. "2,5," gives ["2","5"]; text after the last comma
	 * is dropped, so "2,5" gives only ["2"], and a string without commas gives an empty list,
	 * which, like null, checks every box.
	 */
	private List parseSelectTime(String time){
		int loc;
		if(time == null || time.length()== 0) return null;
		List timeList = new ArrayList();
		String first;
		String tempStr = time;
		
		while(tempStr.indexOf(",") >= 0){
			loc = tempStr.indexOf(",");
			first = tempStr.substring(0, loc);
			timeList.add(first);
			tempStr = tempStr.substring(loc + 1);
		}
		return timeList;
	}
	
	class ButtonActionListener implements ActionListener{
		
		/**
		 * Attached to the OK button only: saves the boxes of the current type, then closes the
		 * dialog.
		 */
		public void actionPerformed(ActionEvent e){
			saveSelectedTime();
			dlg.dispose();
		}
		
	}

}
