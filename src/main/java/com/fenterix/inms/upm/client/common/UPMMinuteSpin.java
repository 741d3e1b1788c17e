/*
 * Ties a spin box of the texts "00" to "59" to the MINUTE field of a calendar held in a
 * JCValueModel. Picking an entry writes that minute into a copy of the calendar, and a new
 * calendar in the model moves the selection. The shared ignoreChange flag stops each direction
 * from triggering the other and looping.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.JCCalendar;
import com.klg.jclass.util.swing.DefaultSpinBoxModel;
import com.klg.jclass.util.swing.JCSpinBox;
import com.klg.jclass.util.swing.JCSpinBoxEditor;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Locale;

/**
 * Spin box listing the 60 minutes "00" to "59", kept in step both ways with the MINUTE field of
 * a calendar value model, as UPMHourSpin does for the hour. A list index equals the minute.
 */
public class UPMMinuteSpin extends JCSpinBox implements JCValueListener, ItemListener
{
  private static final long serialVersionUID = 1L;
  protected JCValueModel calendarModel;
  protected boolean ignoreChange = false;

  public UPMMinuteSpin(final JCValueModel value, final Locale locale)
  {
    super();
    String[] minutes = new String[60];
    for (int i = 0; i < 60; i++)
    {
      minutes[i] = (i < 10 ? "0" : "") + i;
    }
    setModel(new DefaultSpinBoxModel(minutes));
    calendarModel = value;
    // Called before the listener is added, so the spin box starts at the model's current minute.
    valueChanged(null);
    calendarModel.addValueListener(this);
    addItemListener(this);
    setEditor(new UPMMinuteField());
  }

  public void itemStateChanged(final ItemEvent e)
  {
    if (ignoreChange) {
      return;
    }
    ignoreChange = true;
    String min = (String) getModel().getSelectedItem();
    // A typed single digit such as 7 is turned into 07, the form stored in the list, so the lookup
    // below finds it at index 7.
    if (min != null && min.length() == 1) {
      getModel().setSelectedItem("0" + min);
    }
    // An entry not in the list gives -1 and leaves the calendar unchanged.
    int selectedMinute = ((DefaultSpinBoxModel) getModel()).getIndexOf(getModel().getSelectedItem());
    if (selectedMinute >= 0 && calendarModel.getValue() != null) {
      // The model gets a changed copy, not the same Calendar object modified in place.
      Calendar cal = JCCalendar.copyCalendar((Calendar) calendarModel.getValue());
      cal.set(Calendar.MINUTE, selectedMinute);
      calendarModel.setValue(cal);
    }
    ignoreChange = false;
  }

  public void valueChanged(final JCValueEvent e)
  {
    if (ignoreChange) {
      return;
    }
    ignoreChange = true;
    if ((Calendar) calendarModel.getValue() != null)
      setSelectedIndex(((Calendar) calendarModel.getValue()).get(Calendar.MINUTE));
    ignoreChange = false;
  }

  public void valueChanging(final JCValueEvent e)
  {
  }

  /**
   * Editor that accepts at most two digits in the range 0 to 59.
   */
  class UPMMinuteField extends UPMRangeNumberTextField implements JCSpinBoxEditor {
    private static final long serialVersionUID = 1L;

    public Component getEditorComponent() {
      return this;
    }

    public Object getItem() {
      return getText();
    }

    public void setItem(final Object obj) {
      setText(obj == null ? "" : obj.toString());
    }

    UPMMinuteField() {
      super(2, 0, 59);
    }
  }
}
