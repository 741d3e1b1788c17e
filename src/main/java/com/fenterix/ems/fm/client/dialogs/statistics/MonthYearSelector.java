package com.fenterix.ems.fm.client.dialogs.statistics;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.FlowLayout;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A month of a year for the monthly statistics: a month list and a year field. The month is set
 * as Calendar gives it (0 for January) and read as its number (1 for January).
 */
public class MonthYearSelector extends JPanel
{
    private static final String[] MONTHS = { "January", "February", "March", "April", "May", "June", "July",
        "August", "September", "October", "November", "December" };

    private JComboBox monthCombo = new JComboBox();
    private SpinnerNumberModel yearModel;

    public MonthYearSelector()
    {
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
        for (int i = 0; i < MONTHS.length; i++)
        {
            monthCombo.addItem(FMClientUtil.getString(MONTHS[i]));
        }
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0 for January, which matches the index in MONTHS, so the current month
        // is preselected.
        monthCombo.setSelectedIndex(now.get(Calendar.MONTH));
        // Years run from 1970 to 9999 in steps of 1, starting at the current year.
        yearModel = new SpinnerNumberModel(now.get(Calendar.YEAR), 1970, 9999, 1);
        JSpinner year = new JSpinner(yearModel);
        // The pattern "#" drops grouping, so the year 2024 shows as "2024", not "2,024".
        year.setEditor(new JSpinner.NumberEditor(year, "#"));
        add(monthCombo);
        add(year);
    }

    /** month as Calendar.MONTH gives it, 0 to 11. */
    public void setSelectedMonth(int month)
    {
        // Takes 0 to 11, while getSelectedMonth returns 1 to 12. Passing that result straight back
        // selects the following month.
        monthCombo.setSelectedIndex(month);
    }

    /** The month number, 1 to 12. */
    public int getSelectedMonth()
    {
        // Index 0 to 11 becomes 1 to 12: March, at index 2, gives 3.
        return monthCombo.getSelectedIndex() + 1;
    }

    public void setSelectedYear(int year)
    {
        yearModel.setValue(Integer.valueOf(year));
    }

    public int getSelectedYear()
    {
        return ((Number) yearModel.getValue()).intValue();
    }
}
