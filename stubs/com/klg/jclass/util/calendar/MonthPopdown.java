/*
 * Stand-in for com.klg.jclass.util.calendar.MonthPopdown of the JClass widget suite (commercial,
 * not served by any registry): a drop-down list of the month names showing the model's month;
 * picking another sets the model's MONTH.
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.value.JCValueModel;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class MonthPopdown extends JPanel implements CalendarComponent {

    private final JComboBox list;
    private boolean showing;
    private final CalendarFollower follower = new CalendarFollower() {
        void refresh() {
            Calendar cal = calendar();
            if (cal == null)
                return;
            showing = true;
            list.setSelectedIndex(cal.get(Calendar.MONTH));
            showing = false;
        }
    };

    public MonthPopdown(JCValueModel model, Locale locale) {
        super(new BorderLayout());
        String[] names = new DateFormatSymbols(locale == null ? Locale.getDefault() : locale).getMonths();
        list = new JComboBox(Arrays.copyOf(names, 12));
        list.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Calendar cal = follower.calendar();
                if (showing || cal == null || cal.get(Calendar.MONTH) == list.getSelectedIndex())
                    return;
                follower.set(Calendar.MONTH, list.getSelectedIndex());
                follower.fire(new ActionEvent(MonthPopdown.this, ActionEvent.ACTION_PERFORMED, "month"));
            }
        });
        add(list, BorderLayout.CENTER);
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
