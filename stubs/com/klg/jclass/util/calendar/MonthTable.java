/*
 * Stand-in for com.klg.jclass.util.calendar.MonthTable of the JClass widget suite (commercial, not
 * served by any registry): twelve month buttons in a 3 x 4 grid; the model's month is shown
 * pressed, and pressing another sets the model's MONTH.
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.value.JCValueModel;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class MonthTable extends JPanel implements CalendarComponent {

    private final JToggleButton[] buttons = new JToggleButton[12];
    private final CalendarFollower follower = new CalendarFollower() {
        void refresh() {
            Calendar cal = calendar();
            for (int i = 0; i < 12; i++)
                buttons[i].setSelected(cal != null && cal.get(Calendar.MONTH) == i);
        }
    };

    public MonthTable(JCValueModel model, Locale locale) {
        super(new GridLayout(3, 4));
        String[] names = new DateFormatSymbols(locale == null ? Locale.getDefault() : locale).getShortMonths();
        for (int i = 0; i < 12; i++) {
            final int month = i;
            buttons[i] = new JToggleButton(names[i]);
            buttons[i].setMargin(new Insets(1, 2, 1, 2));
            buttons[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    follower.set(Calendar.MONTH, month);
                    follower.fire(new ActionEvent(MonthTable.this, ActionEvent.ACTION_PERFORMED, "month"));
                }
            });
            add(buttons[i]);
        }
        follower.setModel(model);
    }

    public void setCalendarModel(JCValueModel model) {
        follower.setModel(model);
    }

    public void addActionListener(ActionListener l) {
        follower.addActionListener(l);
    }

    public void removeActionListener(ActionListener l) {
        follower.removeActionListener(l);
    }
}
