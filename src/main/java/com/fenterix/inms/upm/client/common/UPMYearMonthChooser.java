package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.Version;
import com.klg.jclass.util.calendar.CalendarComponent;
import com.klg.jclass.util.calendar.CalendarContainer;
import com.klg.jclass.util.calendar.MonthLabel;
import com.klg.jclass.util.calendar.MonthPopdown;
import com.klg.jclass.util.calendar.MonthTable;
import com.klg.jclass.util.calendar.YearLabel;
import com.klg.jclass.util.value.CalendarValueModel;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Container for a MonthComponent and a YearComponent.
 */
class UPMYearMonthChooser
    extends CalendarContainer
    implements Serializable
{
    private static final long serialVersionUID = -3366542687293823516L;

    /**
     * Rejects, with a beep, values outside the minimum and maximum month.
     */
    private class BoundsValidator
        implements JCValueListener, Serializable
    {
        private static final long serialVersionUID = 5470896157048515421L;

        /**
         * Nothing to do after a change, because bounds are enforced in valueChanging.
         */
        public void valueChanged(final JCValueEvent e)
        {
        }

        public void valueChanging(final JCValueEvent e)
        {
            // A null bound leaves that side open. Calendar.before/after compare the full instant,
            // so a maximum of the 15th rejects the 20th of the same month. They also return false
            // for a value that is not a Calendar, so such a value is never vetoed.
            if ((((maximumMonth != null) && maximumMonth.before(e.getNewValue())) ||
                     ((minimumMonth != null) && minimumMonth.after(e.getNewValue())))
                   )
            {
                e.setAllowChange(false);

                Toolkit tk = getToolkit();

                // If there is no toolkit, the change is still refused, only without a beep.
                if (tk != null)
                {
                    tk.beep();
                }
            }
        }
    }

    /**
     * MonthTable above a SimpleYearSpin.
     */
    public static final int QUICK_SELECT = 1;

    /**
     * SimpleYearSpin and MonthSpin.
     */
    public static final int DUAL_SPIN = 2;

    /**
     * SimpleYearSpin and MonthPopdown.
     */
    public static final int SPIN_POPDOWN = 3;

    /**
     * YearLabel and MonthLabel.
     */
    public static final int READ_ONLY = 4;

    /**
     * Type of MonthChooser.
     */
    protected int chooserType;

    /**
     * Space around and between the two components.
     */
    protected int componentSpacing = 4;

    /**
     * The year component.
     */
    protected CalendarComponent year;

    /**
     * The month component.
     */
    protected CalendarComponent month;

    /**
     * Maximum month acceptable.
     */
    protected Calendar maximumMonth;

    /**
     * Minimum month acceptable.
     */
    protected Calendar minimumMonth;

    /**
     * Field initialisers run before the constructor body, so this exists when the constructor
     * calls setCalendarModel.
     */
    private BoundsValidator boundsValidator = new BoundsValidator();

    /**
     * Lays out the month and year components, stacked for QUICK_SELECT and
     * side by side otherwise.
     */
    private class Layout
        implements LayoutManager2, Serializable
    {
        private static final long serialVersionUID = -7786847411080295226L;

        public void addLayoutComponent(final Component comp, final Object constraints)
        {
        }

        public void addLayoutComponent(final String name, final Component comp)
        {
        }

        public float getLayoutAlignmentX(final Container target)
        {
            return 0.0f;
        }

        public float getLayoutAlignmentY(final Container target)
        {
            return 0.0f;
        }

        public void invalidateLayout(final Container target)
        {
        }

        /**
         * QUICK_SELECT: month centred at its preferred width (or the full width if narrower), year
         * below it across the full width. Otherwise side by side at the taller height. E.g. width
         * 200, month 80 and year 60 give month at x=30 and year at x=114 with width 58.
         */
        public void layoutContainer(final Container parent)
        {
            Component monthC = (Component) month;
            Component yearC = (Component) year;

            Dimension monthD = monthC.getPreferredSize();
            Dimension yearD = yearC.getPreferredSize();

            Dimension size = parent.getSize();

            int x;
            int y;
            int width;
            int height;

            if (chooserType == QUICK_SELECT)
            {
                y = componentSpacing;
                height = monthD.height;

                if (size.width > monthD.width)
                {
                    x = (size.width - monthD.width) / 2;
                    width = monthD.width;
                } else
                {
                    x = 0;
                    width = size.width;
                }

                monthC.setBounds(x, y, width, height);

                y += height;
                y += componentSpacing;
                height = yearD.height;
                x = 0;
                width = size.width;
                yearC.setBounds(x, y, width, height);
            } else // Other type of two components
            {
                y = componentSpacing;

                height = Math.max(monthD.height, yearD.height);

                int otherWidth;

                if (size.width > (monthD.width + yearD.width))
                {
                    x = (size.width - (monthD.width + yearD.width)) / 2;
                    // -1 means both preferred widths fit. Otherwise each gets half, e.g. width 100
                    // gives month 0 to 50 and year at 54 with width 48.
                    otherWidth = -1;
                } else
                {
                    x = 0;
                    otherWidth = size.width / 2;
                }

                if (otherWidth == -1)
                {
                    width = monthD.width;
                } else
                {
                    width = otherWidth;
                }

                monthC.setBounds(x, y, width, height);
                x += width;
                x += componentSpacing;

                if (otherWidth == -1)
                {
                    width = yearD.width;
                } else
                {
                    width = size.width - otherWidth;
                }

                yearC.setBounds(x, y, width - 2, height);
            }

            y += height;
            y += componentSpacing;
        }

        public Dimension maximumLayoutSize(final Container target)
        {
            // Maximum equals preferred, so the chooser does not grow past its preferred size.
            return preferredLayoutSize(target);
        }

        public Dimension minimumLayoutSize(final Container parent)
        {
            Component monthC = (Component) month;
            Component yearC = (Component) year;

            Dimension monthD = monthC.getMinimumSize();
            Dimension yearD = yearC.getMinimumSize();

            if (chooserType == QUICK_SELECT)
            {
                return new Dimension(Math.max(monthD.width, yearD.width),
                    monthD.height + yearD.height + componentSpacing);
            }

            // Minimum side-by-side width has no gap. The height adds one spacing.
            return new Dimension(monthD.width + yearD.width,
                Math.max(monthD.height, yearD.height) + componentSpacing);
        }

        public Dimension preferredLayoutSize(final Container parent)
        {
            Component monthC = (Component) month;
            Component yearC = (Component) year;

            Dimension monthD = monthC.getPreferredSize();
            Dimension yearD = yearC.getPreferredSize();

            if (chooserType == QUICK_SELECT)
            {
                // QUICK_SELECT counts three spacings: above, between and below.
                return new Dimension(Math.max(monthD.width, yearD.width),
                    monthD.height + yearD.height + (3 * componentSpacing));
            }

            // Side by side: one gap between, plus spacing above and below. E.g. month 80x20, year
            // 60x22 and spacing 4 give 144x30.
            return new Dimension(monthD.width + yearD.width + componentSpacing,
                Math.max(monthD.height, yearD.height) + (2 * componentSpacing));
        }

        public void removeLayoutComponent(final Component target)
        {
        }
    }

    /**
     * Constructs a month chooser.
     */
    public UPMYearMonthChooser()
    {
        // Current time, default locale, QUICK_SELECT.
        this(new CalendarValueModel(Calendar.getInstance()), Locale.getDefault(), QUICK_SELECT);
    }

    /**
     * Creates a new instance of MonthChooser.
     *
     * @param calendar the calendar model
     * @param locale the locale
     */
    public UPMYearMonthChooser(final JCValueModel calendar, final Locale locale)
    {
        this(calendar, locale, QUICK_SELECT);
    }

    /**
     * Creates a new instance of MonthChooser.
     *
     * @param calendar the calendar model
     * @param locale the locale
     * @param type type of MonthChooser
     */
    public UPMYearMonthChooser(final JCValueModel calendar, final Locale locale,
            final int type)
    {
        // Model and locale come first, because setChooserType builds its components from them.
        // chooserType starts at 0, which matches no type, so the first call never returns early.
        setCalendarModel(calendar);
        setLocale(locale);
        setLayout(new Layout());
        setChooserType(type);
    }

    /**
     * Invalidates the parent so that it is laid out again.
     */
    protected void forceRelayout()
    {
        if (getParent() != null)
        {
            getParent().invalidate();
        }
    }

    /**
     * @return version string for this bean.
     */
    public String getAbout()
    {
        return Version.getVersionString();
    }

    /**
     * @return Type of MonthChooser.
     */
    public int getChooserType()
    {
        return chooserType;
    }

    /**
     * @return maximum month
     */
    public Calendar getMaximumMonth()
    {
        return maximumMonth;
    }

    /**
     * @return minimun month
     */
    public Calendar getMinimumMonth()
    {
        return minimumMonth;
    }

    /**
     * @return  Month Component.
     */
    public CalendarComponent getMonthComponent()
    {
        return month;
    }

    /**
     * @return the current calendar value
     */
    public Calendar getValue()
    {
        return (Calendar) super.model.getValue();
    }

    /**
     * @return YearComponent.
     */
    public CalendarComponent getYearComponent()
    {
        return year;
    }

    /**
     * @param newModel new calendar model
     */
    @Override
    public void setCalendarModel(final JCValueModel newModel)
    {
        // Captured before super replaces it, so the validator can be moved from the old model to
        // the new one. Otherwise the old model would still be vetoed by these bounds.
        final JCValueModel oldModel = super.model;
        super.setCalendarModel(newModel);

        if (oldModel != null)
        {
            oldModel.removeValueListener(boundsValidator);
        }

        if (newModel != null)
        {
            newModel.addValueListener(boundsValidator);
        }
    }

    /**
     * Sets the maximum month that can be set. If the maximum is not null,
     * changes to a value after the maximum are rejected with a beep.
     * The default maximum is null.
     *
     * @param max The maximum month accepted
     */
    public void setMaximumMonth(final Calendar max)
    {
        // Applies from the next change on. The current value is not rechecked, and the Calendar is
        // stored as passed.
        maximumMonth = max;
    }

    /**
     * Sets the minimum month that can be set. If the minimum is not null,
     * changes to a value before the minimum are rejected with a beep.
     * The default minimum is null.
     *
     * @param min The minimum month accepted
     */
    public void setMinimumMonth(final Calendar min)
    {
        minimumMonth = min;
    }

    @Override
    public void setUI(final ComponentUI ui)
    {
        super.setUI(ui);
    }

    /**
     * @param newValue the new calendar value
     */
    public void setValue(final Calendar newValue)
    {
        super.model.setValue(newValue);
    }

    public void setVersion(final String version)
    {
    }

    /**
     * @param type  Type of MonthChooser.
     */
    public void setChooserType(final int type)
    {
        // The same type keeps the existing components. Any other type rebuilds both on the current
        // model and locale.
        if (chooserType == type)
        {
            return;
        }

        JComponent oldYear = (JComponent) year;
        JComponent oldMonth = (JComponent) month;

        switch (type)
        {
            case QUICK_SELECT:
                year = new UPMSimpleYearSpin(model, locale);
                month = new MonthTable(model, locale);

                break;

            case DUAL_SPIN:
                year = new UPMSimpleYearSpin(model, locale);
                month = new UPMMonthSpin(model, locale);

                break;

            case SPIN_POPDOWN:
                year = new UPMSimpleYearSpin(model, locale);
                month = new MonthPopdown(model, locale);

                break;

            case READ_ONLY:
                year = new YearLabel(model, locale);
                month = new MonthLabel(model, locale);

                break;

            default:
                // Thrown before anything is replaced, so the old components and chooserType stay
                // as they were.
                throw new IllegalArgumentException("invalid value for ChooserType");
        }

        if (getComponentCount() != 0)
        {
            removeAll();
        }

        // Layout positions by the month and year fields, not by child order.
        add((Component) this.month);
        add((Component) this.year);

        if (oldYear != null)
        {
            remove(oldYear);
        }

        if (oldMonth != null)
        {
            remove(oldMonth);
        }

        // Set last, once the new components are in place, because Layout branches on it.
        chooserType = type;
    }

}
