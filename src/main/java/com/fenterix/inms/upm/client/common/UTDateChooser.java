/*
 * Date chooser that rebuilds its year, month and day parts for chooser types 1 to 4. Every type
 * uses UTDayTable for the day part, and only the month part and the year style differ.
 * setChooserType builds the new parts, adds them in year, month, day order and records the type
 * last.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.DayTable;
import com.klg.jclass.util.calendar.JCDateChooser;
import com.klg.jclass.util.calendar.MonthLabel;
import com.klg.jclass.util.calendar.MonthPopdown;
import com.klg.jclass.util.calendar.MonthTable;
import com.klg.jclass.util.calendar.YearLabel;
import com.klg.jclass.util.calendar.YearSpin;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * Class for setting the UTDayTable class.
 */
class UTDateChooser extends JCDateChooser {

  /**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -1746542014307763713L;

public UTDateChooser(JCValueModel model, Locale locale, int kindOfChooser) {
    super(model, locale, kindOfChooser);
    setChooserType(kindOfChooser);    
  }

  public void setChooserType(int fct) {
    // Asking for the current type is a no-op, so existing parts are not rebuilt.
    if (chooserType == fct) {
      return;
    }
    // Old parts are kept so they can be removed after the new ones exist.
    JComponent oldYear = (JComponent) year;
    JComponent oldMonth = (JComponent) month;
    JComponent oldDay = (JComponent) day;
    switch (fct) {
      // 1 uses a month table, 2 a UTMonthSpin, 3 a popdown, and 4 read-only labels with a
      // non-editable day table.
      case 1 :
        year = new YearSpin(model, locale);
        month = new MonthTable(model, locale);
        day = new UTDayTable(model, specialDates, locale);
        break;
      case 2 :
        year = new YearSpin(model, locale);
        month = new UTMonthSpin(model, locale);
        day = new UTDayTable(model, specialDates, locale);
        break;
      case 3 :
        year = new YearSpin(model, locale);
        month = new MonthPopdown(model, locale);
        day = new UTDayTable(model, specialDates, locale);
        break;
      case 4 :
        year = new YearLabel(model, locale);
        month = new MonthLabel(model, locale);
        day = new UTDayTable(model, specialDates, locale);
        ((DayTable) day).setEditable(false);
        break;
      default :
        // Any other value throws before any field or child changes, leaving chooserType as it was.
        throw new IllegalArgumentException("invalid value for ChooserType");
    }
    if (getComponentCount() != 0) {
      this.removeAll();
    }
    // Add order fixes the on-screen order: year, then month, then day.
    add((Component) year);
    add((Component) month);
    add((Component) day);
    if (oldYear != null) {
      this.remove(oldYear);
    }
    if (oldMonth != null) {
      this.remove(oldMonth);
    }
    if (oldDay != null) {
      this.remove(oldDay);
    }
    
    // Set last so the early-return check matches the parts actually shown.
    chooserType = fct;
  }
}
