/*
 * Stand-in for com.klg.jclass.util.calendar.CalendarContainer of the JClass widget suite
 * (commercial, not served by any registry): a panel of calendar components sharing one value
 * model. Setting the model sets it on every calendar component inside; the action events of the
 * components inside are handed on to the container's own action listeners.
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.value.JCValueModel;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Locale;
import javax.swing.JPanel;

public class CalendarContainer extends JPanel implements CalendarComponent {

    protected JCValueModel model;
    protected Locale locale;

    private JCListenerList actionListeners;
    private final ActionListener relay = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            for (Enumeration en = JCListenerList.elements(actionListeners); en.hasMoreElements();)
                ((ActionListener) en.nextElement()).actionPerformed(e);
        }
    };

    public CalendarContainer() {
    }

    public void setCalendarModel(JCValueModel newModel) {
        model = newModel;
        for (Component c : getComponents())
            if (c instanceof CalendarComponent)
                ((CalendarComponent) c).setCalendarModel(newModel);
    }

    public void setLocale(Locale l) {
        locale = l;
        super.setLocale(l);
    }

    public void addActionListener(ActionListener l) {
        actionListeners = JCListenerList.add(actionListeners, l);
    }

    public void removeActionListener(ActionListener l) {
        actionListeners = JCListenerList.remove(actionListeners, l);
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        super.addImpl(comp, constraints, index);
        if (comp instanceof CalendarComponent)
            ((CalendarComponent) comp).addActionListener(relay);
    }

    public void remove(int index) {
        Component comp = getComponent(index);
        if (comp instanceof CalendarComponent)
            ((CalendarComponent) comp).removeActionListener(relay);
        super.remove(index);
    }
}
