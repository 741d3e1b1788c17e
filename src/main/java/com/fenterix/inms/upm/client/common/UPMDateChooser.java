package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.DayTable;
import com.klg.jclass.util.calendar.JCDateChooser;
import com.klg.jclass.util.calendar.MonthLabel;
import com.klg.jclass.util.calendar.MonthPopdown;
import com.klg.jclass.util.calendar.MonthTable;
import com.klg.jclass.util.calendar.YearLabel;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * A date chooser used to select a date. It is a combination of a year
 * component, a month component and a day table.
 * 
 */
class UPMDateChooser extends JCDateChooser {
	/**
	 * default serial ID
	 */
	private static final long serialVersionUID = 1916790862050111055L;

	/**
	 * Sets the ChooserType for this component.
	 * 
	 * @param newValue
	 *            valid chooser type: 1 (month table), 2 (month spin),
	 *            3 (month popdown) or 4 (month label)
	 * @exception IllegalArgumentException if newValue isn't one of the types listed above.
	 */
	public void setChooserType(int newValue) {
		// Setting the current type again does nothing, and the existing components are kept.
		if (this.chooserType == newValue) {
			return;
		}

		// Save these so we can remove them
		JComponent oldYrComp = (JComponent) year;
		JComponent oldMonComp = (JComponent) month;
		JComponent oldDayComp = (JComponent) day;

		// only set up the year month and day components
		switch (newValue) {
		// Types 1 to 3 all use a year spin and a day table, and differ only in the month
		// component.
		case 1:
			year = new UPMSimpleYearSpin(model, locale);
			month = new MonthTable(model, locale);
			day = new UPMDayTable(model, specialDates, locale);
			break;
		case 2:
			year = new UPMSimpleYearSpin(model, locale);
			month = new UPMMonthSpin(model, locale);
			day = new UPMDayTable(model, specialDates, locale);
			break;
		case 3:
			year = new UPMSimpleYearSpin(model, locale);
			month = new MonthPopdown(model, locale);
			day = new UPMDayTable(model, specialDates, locale);
			break;
		// Type 4 shows month and year as labels only, so the day table is made read-only too.
		case 4:
			year = new YearLabel(model, locale);
			month = new MonthLabel(model, locale);
			day = new UPMDayTable(model, specialDates, locale);
			// Disable the day table; month and year can't be changed, so the
			// day shouldn't be either.
			((DayTable) day).setEditable(false);
			break;
		// An invalid type throws before any field changes, so the old components and chooserType
		// stay as they were.
		default:
			throw new IllegalArgumentException(
					"invalid value for ChooserType");
		}

		// Clears every child before the new components are added. The removes below then have
		// nothing left to remove.
		if (this.getComponentCount() != 0) {
			this.removeAll();
		}
		// The layout places components by the year, month and day fields, not by the order they
		// are added.
		add((Component) month);
		add((Component) year);
		add((Component) day);

		// Remove the old components
		if (oldYrComp != null)
			remove(oldYrComp);
		if (oldMonComp != null)
			remove(oldMonComp);
		if (oldDayComp != null)
			remove(oldDayComp);

		// Updated last because the layout reads chooserType to choose between stacked and
		// side-by-side placement.
		this.chooserType = newValue;
	}

	// constructor
	/**
	 * Create a UPMDateChooser component
	 * 
	 * @param model The CalendarValueModel to attach.
	 * @param locale The locale of the CalendarValueModel.
	 * @param chooserType the initial ChooserType
	 */
	public UPMDateChooser(JCValueModel model, Locale locale, int chooserType) {
		super(model, locale, chooserType);
		// Replaces the layout set by JCDateChooser, so the month and year placement below applies.
		this.setLayout(new UPMDateChooserLayout());
		setChooserType(chooserType);
	}

	/**
	 * Places the year, month and day fields directly. The add and remove callbacks keep no state.
	 */
	private class UPMDateChooserLayout implements LayoutManager2, Serializable {
	
		public void addLayoutComponent(Component component, Object obj) {
		}
		
		public void addLayoutComponent(String s, Component component) {
		}

		public float getLayoutAlignmentX(Container container) {
			return 0.0F;
		}
		
		public float getLayoutAlignmentY(Container container) {
			return 0.0F;
		}
		
		public void invalidateLayout(Container container) {
		}
    
		/**
		 * Type 1 stacks the month, then the year, then the day table. Other types put month and
		 * year side by side on one row above the day table.
		 */
		public void layoutContainer(Container parent) {
			Component yearComp;
			Component monthComp;
			Component dayComp;
			yearComp = (Component) year;
			monthComp = (Component) month;
			dayComp = (Component) day;
	
			Dimension yearSize = yearComp.getPreferredSize();
			Dimension monthSize = monthComp.getPreferredSize();
			Dimension daySize = dayComp.getPreferredSize();
	
			Dimension bounds = parent.getSize();
	
			int gridx = 0;
			int gridy = 0, gridw, gridh;
			int midx;
			// calc/set bounds for month/year chooser
			if (chooserType == 1) {
				gridy += componentSpacing;
				gridh = monthSize.height;
				// try to center the top component, if there's room otherwise,
				// span the entire container
				if (bounds.width > monthSize.width) {
					// The month is centered when there is room: a width of 200 and a month width
					// of 120 give x = 40.
					gridx = (bounds.width - monthSize.width) / 2;
					gridw = monthSize.width;
				} else {
					gridx = 0;
					gridw = bounds.width;
				}
				monthComp.setBounds(gridx, gridy, gridw, gridh);
	
				gridy += gridh;
				gridy += componentSpacing;
				gridh = yearSize.height;
				gridx = 0;
				gridw = bounds.width;
				yearComp.setBounds(gridx, gridy, gridw, gridh);
	
			} else {
				gridy += componentSpacing;
				gridh = Math.max(monthSize.height, yearSize.height);
	
				// When both fit, the pair is centered: a width of 300, a month of 100 and a year
				// of 80 give x = 60.
				if (bounds.width > monthSize.width + yearSize.width) {
					gridx = (bounds.width - (monthSize.width + yearSize.width)) / 2;
					midx = -1;
				} else {
					// each of the components have to be made smaller to fit
					// still, or they will overlap
					gridx = 0;
					// Otherwise each gets half: a width of 150 gives 75 to the month and 75 to the
					// year, so they don't overlap.
					midx = bounds.width / 2;
				}
	
				gridw = (midx == -1) ? monthSize.width : midx;
				monthComp.setBounds(gridx, gridy, gridw, gridh);
	
				// The year starts after the month plus one componentSpacing gap.
				gridx += gridw;
				gridx += componentSpacing;
	
				gridw = (midx == -1) ? yearSize.width : (bounds.width - midx);
				yearComp.setBounds(gridx, gridy, gridw, gridh);
			}
	
			// The day table always spans the full width, below the month and year rows.
			gridy += gridh;
			gridy += componentSpacing;
			gridh = daySize.height;
			gridx = 0;
			gridw = bounds.width;
			dayComp.setBounds(gridx, gridy, gridw, gridh);
		}
		
		/**
		 * The maximum size is the preferred size, so the chooser never grows past it.
		 */
		public Dimension maximumLayoutSize(Container target) {
			return preferredLayoutSize(target);
		}
		
		public Dimension minimumLayoutSize(Container parent) {
			Component yearComp;
			Component monthComp;
			Component dayComp;
			yearComp = (Component) year;
			monthComp = (Component) month;
			dayComp = (Component) day;
	
			Dimension yearSize = yearComp.getMinimumSize();
			Dimension monthSize = monthComp.getMinimumSize();
			Dimension daySize = dayComp.getMinimumSize();
	
			Dimension bounds;
	
			int x, y;
	
			// Type 1 adds the three heights; other types use the taller of month and year. Each
			// adds only one componentSpacing.
			if (chooserType == 1) {
				x = Math.max(daySize.width, Math.max(monthSize.width,
						yearSize.width));
				y = yearSize.height + monthSize.height + daySize.height
						+ componentSpacing;
			} else {
				x = Math.max(daySize.width, monthSize.width + yearSize.width);
				y = Math.max(yearSize.height, monthSize.height)
						+ daySize.height + componentSpacing;
			}
	
			bounds = new Dimension(x, y);
	
			return bounds;
		}
		
		public Dimension preferredLayoutSize(Container parent) {
			Component yearComp;
			Component monthComp;
			Component dayComp;
			yearComp = (Component) year;
			monthComp = (Component) month;
			dayComp = (Component) day;
	
			Dimension yearSize = yearComp.getPreferredSize();
			Dimension monthSize = monthComp.getPreferredSize();
			Dimension daySize = dayComp.getPreferredSize();
	
			Dimension bounds;
			int x, y;
	
			// Matches layoutContainer: type 1 has three gaps, above month, year and day. The
			// side-by-side row has two vertical gaps and one horizontal gap.
			if (chooserType == 1) {
				x = Math.max(daySize.width, Math.max(monthSize.width,
						yearSize.width));
				y = yearSize.height + monthSize.height + daySize.height
						+ 3 * componentSpacing;
	
			} else {
				x = Math.max(daySize.width, monthSize.width + yearSize.width
						+ componentSpacing);
				y = Math.max(yearSize.height, monthSize.height) + 2
						* componentSpacing + daySize.height;
			}
	
			bounds = new Dimension(x, y);
	
			return bounds;
		}
		
		public void removeLayoutComponent(Component component) {
		}

	}

}
