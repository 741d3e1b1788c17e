package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.calendar.CalendarComponent;
import com.klg.jclass.util.calendar.JCCalendar;
import com.klg.jclass.util.swing.DefaultSpinBoxModel;
import com.klg.jclass.util.swing.JCSpinBox;
import com.klg.jclass.util.swing.JCSpinBoxEditor;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Locale;

/**
 * Spin box listing the 24 hours "00" to "23", kept in step both ways with the HOUR_OF_DAY field of
 * a calendar value model. A list index always equals the hour it shows, which both
 * itemStateChanged and valueChanged rely on.
 */
public class UPMHourSpin
    extends JCSpinBox implements CalendarComponent, JCValueListener, ItemListener
{
  private static final long serialVersionUID = 3781157477276283932L;
  protected Locale                  locale = null;
  protected JCValueModel            calendarModel;
  protected int                     selectedHour = 0;
  protected JCListenerList          actionListeners = null;
  /**
   * Set while either direction is updating. The item event raised by setSelectedIndex in
   * valueChanged, and the value event raised by setValue in itemStateChanged, then return at once
   * instead of bouncing back.
   */
  protected boolean                 ignoreChange = false;
  /**
   * Construct a new hour spin with the given value model and locale.
   * @param value the given value model
   * @param locale the given locale
   */
  public UPMHourSpin(final JCValueModel value, final Locale locale)
  {
    super();
    // The hour list has to exist before setCalendarModel, because that call selects the model's
    // hour by index.
    setLocale(locale);
    setCalendarModel(value);
    addItemListener(this);
    setEditor(new UPMHourField());
  }

  /**
   * Add a listener for component events.
   * @param l action listener
   */
  public void addActionListener(final ActionListener l)
  {
    actionListeners = JCListenerList.add(actionListeners, l);
  }

  /**
   * Return the JCValueModel that provides the calendar data.
   * @return the JCValueModel that provides the calendar data
   */
  public JCValueModel getCalendarModel()
  {
    return calendarModel;
  }

  /**
   * This method overrides the method in java.awt.Component.
   * @return the locale
   */
  public Locale getLocale()
  {
    return locale;
  }

  /**
   * This method is not applicable to this component, as it does not
   *   support special dates. It does not retrieve the calendar,
   *   and returns null always.
   *
   * @return always null
   */
  public JCCalendar getSpecialDates(final JCCalendar jc)
  {
    return null;
  }

  public void itemStateChanged(final ItemEvent e)
  {
      if (ignoreChange) {
          return;
      }
      // Raised before setSelectedItem, since that call fires another item event into this method.
      ignoreChange = true;
       // A typed single digit such as "7" is rewritten as "07" so it matches an entry in the list.
       String hr = (String) getModel().getSelectedItem();
       if (hr.equals("0")) {
           getModel().setSelectedItem("00");
       } else if (hr.equals("1")) {
           getModel().setSelectedItem("01");
       } else if (hr.equals("2")) {
           getModel().setSelectedItem("02");
       } else if (hr.equals("3")) {
           getModel().setSelectedItem("03");
       } else if (hr.equals("4")) {
           getModel().setSelectedItem("04");
       } else if (hr.equals("5")) {
           getModel().setSelectedItem("05");
       } else if (hr.equals("6")) {
           getModel().setSelectedItem("06");
       } else if (hr.equals("7")) {
           getModel().setSelectedItem("07");
       } else if (hr.equals("8")) {
           getModel().setSelectedItem("08");
       } else if (hr.equals("9")) {
           getModel().setSelectedItem("09");
       }
    // The index is the hour, e.g. "07" sits at index 7. Text that matches no entry, such as an
    // emptied field, gives -1 and leaves the value as it was.
    selectedHour = ( (DefaultSpinBoxModel) getModel()).getIndexOf(getModel().
        getSelectedItem());
    if (selectedHour >= 0 && calendarModel.getValue() != null) {
      Calendar cal = JCCalendar.copyCalendar( (Calendar) calendarModel.getValue());
      // The hour is set on the result of copyCalendar and handed to the model with setValue, not
      // set on the model's own value.
      cal.set(Calendar.HOUR_OF_DAY, selectedHour);
      calendarModel.setValue(cal);
    }
    // Cleared only after setValue, so the valueChanged this change triggers is ignored.
    ignoreChange = false;
  }

  /**
   * Remove a listener for component events.
   * @param l the given action listener
   */
  public void removeActionListener(final ActionListener l)
  {
    actionListeners = JCListenerList.remove(actionListeners, l);
  }

  /**
   * Set the JCValueModel that provides the calendar data.
   * @param value the model that provides the calendar data
   */
  public void setCalendarModel(final JCValueModel value)
  {
    // Detach from the previous model so it no longer drives this spin.
    if (calendarModel != null)
      calendarModel.removeValueListener(this);
    calendarModel = value;
    // Show the new model's hour before listening. The event argument is not read there.
    valueChanged(null);
    calendarModel.addValueListener(this);
    repaint();
  }

  /**
   * This method overrides the method in java.awt.Component. It sets up
   *   the list of hours shown by the spin box.
   * @param l the given locale
   */
  public void setLocale(final Locale l)
  {
    // The hour list does not depend on the locale. Only an identical instance skips the rebuild.
    if (locale == l)
      return;
    boolean reset = false;
    int selindex = 0;
    if (getModel() != null)
    {
      selindex = getSelectedIndex();
      if (selindex != 0)
        reset = true;
    }
    String[] days = new String[] {
        "00","01","02","03","04","05","06","07","08","09",
        "10","11","12","13","14","15","16","17","18","19",
        "20","21","22","23"};
    setModel(new DefaultSpinBoxModel(days));
    if (reset)
    {
      // Reapply the earlier selection to the rebuilt list. This is skipped when the earlier
      // selection was index 0.
      setSelectedIndex(0);
      setSelectedIndex(selindex);
    }
    repaint();
  }

  /**
   * This method is not applicable to this component, as it does not
   *   support special dates. It does nothing.
   */
  public void setSpecialDates(final JCCalendar jc)
  {
  }

  /**
   * HOUR_OF_DAY (0 to 23) is used directly as the list index. A null value leaves the selection
   * unchanged.
   */
  public void valueChanged(final JCValueEvent e)
  {
    if (ignoreChange) {
        return;
    }
    ignoreChange = true;
    if ((Calendar)calendarModel.getValue() != null)
        setSelectedIndex( ( (Calendar)calendarModel.getValue()).get(Calendar.HOUR_OF_DAY));
    ignoreChange = false;
  }

  /**
   * No veto: every proposed value is allowed.
   */
  public void valueChanging(final JCValueEvent e)
  {

  }

  /**
   * Updates the arrow buttons after a key press.
   *
   * @param evt KeyEvent
   */
  protected void handleKeyPressed(final KeyEvent evt)
  {
    // Key presses only refresh the arrow buttons here and do not change the value.
    checkArrowButtons();
  }

  /**
   * Editor that accepts at most two digits in the range 0 to 23. The raw text is the item.
   */
  class UPMHourField extends UPMRangeNumberTextField
    implements JCSpinBoxEditor {
        private static final long serialVersionUID = -5570308817484737018L;

        public Component getEditorComponent() {
          return this;
        }

        @Override
        public Object getItem()
        {
          // May return an unpadded entry like "7", which itemStateChanged turns into "07".
          return getText();
        }

        @Override
        public void setItem(final Object obj)
        {
          if (obj == null)
            setText("");
          else
            setText(obj.toString());
        }

        UPMHourField() {
          // Two characters, minimum 0, maximum 23.
          super(2,0,23);
        }
  }


}
