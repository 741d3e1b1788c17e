/*
 * Stand-in for com.klg.jclass.util.calendar.DayTable of the JClass widget suite (commercial, not
 * served by any registry): the days of the model's month in a 6 x 7 grid under the weekday
 * names. Clicking a day sets the model's DAY_OF_MONTH; a double click (or fireActionEvent)
 * tells the action listeners that a date was picked.
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.value.JCValueModel;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class DayTable extends JPanel implements CalendarComponent {

    private final JLabel[] cells = new JLabel[42];
    private boolean editable = true;
    private final CalendarFollower follower = new CalendarFollower() {
        void refresh() {
            showMonth();
        }
    };

    public DayTable(JCValueModel model, JCCalendar specialDates, Locale locale) {
        super(new GridLayout(7, 7));
        String[] names = new DateFormatSymbols(locale == null ? Locale.getDefault() : locale).getShortWeekdays();
        for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++)
            add(new JLabel(names[d], SwingConstants.CENTER));
        for (int i = 0; i < cells.length; i++) {
            final JLabel cell = new JLabel("", SwingConstants.CENTER);
            cell.setOpaque(true);
            cell.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if (!editable || cell.getText().length() == 0)
                        return;
                    follower.set(Calendar.DAY_OF_MONTH, Integer.parseInt(cell.getText()));
                    if (e.getClickCount() >= 2)
                        fireActionEvent();
                }
            });
            cells[i] = cell;
            add(cell);
        }
        follower.setModel(model);
    }

    public void setCalendarModel(JCValueModel model) {
        follower.setModel(model);
    }

    public void setEditable(boolean flag) {
        editable = flag;
    }

    public void addActionListener(ActionListener l) {
        follower.addActionListener(l);
    }

    public void removeActionListener(ActionListener l) {
        follower.removeActionListener(l);
    }

    /** Tells the action listeners that the model's date was picked. */
    public void fireActionEvent() {
        follower.fire(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "date"));
    }

    private void showMonth() {
        Calendar cal = follower.calendar();
        for (JLabel cell : cells) {
            cell.setText("");
            cell.setBorder(null);
            cell.setBackground(getBackground());
        }
        if (cal == null)
            return;
        int month = cal.get(Calendar.MONTH), year = cal.get(Calendar.YEAR);
        int first = JCCalendar.dayOfWeek(1, month, year);
        int days = JCCalendar.daysInMonth(month, year);
        Color selected = UIManager.getColor("TextField.selectionBackground");
        for (int d = 1; d <= days; d++) {
            JLabel cell = cells[first + d - 1];
            cell.setText(String.valueOf(d));
            if (d == cal.get(Calendar.DAY_OF_MONTH)) {
                cell.setBorder(BorderFactory.createLoweredBevelBorder());
                if (selected != null)
                    cell.setBackground(selected);
            }
        }
    }
}
