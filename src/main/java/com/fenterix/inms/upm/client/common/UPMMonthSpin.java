/*
 * Replaces the library month spin's list with twelve month names taken in order from
 * TemplateGUIConstants.MONTH, keeps the selected index when the list is rebuilt, and turns off
 * typing.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.MonthSpin;
import com.klg.jclass.util.swing.DefaultSpinBoxModel;
import com.klg.jclass.util.value.JCValueModel;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;

import java.util.Locale;

class UPMMonthSpin
    extends MonthSpin
{
    private static final long serialVersionUID = -6999952145597342080L;

    /**
     * @param jcValueModel
     * @param locale
     */
    public UPMMonthSpin(final JCValueModel jcValueModel, final Locale locale)
    {
        super(jcValueModel, locale);
    }

    @Override
    public void setLocale(final Locale l)
    {
        // The comparison is by identity, so passing the same Locale object again skips the
        // rebuild.
        if (locale == l)
            return;
        boolean reset = false;
        int selindex = 0;
        // There is only an old model to read after the first build; its index is saved so that the
        // same month can be selected in the new list.
        if (getModel() != null)
        {
            selindex = getSelectedIndex();
            if (selindex != 0)
                reset = true;
        }
        // Index 0 of the list is MONTH[0] and index 11 is MONTH[11]; any later entries of MONTH
        // are not used.
        String[] months = new String[12];
        months[0] = TemplateGUIConstants.MONTH[0];
        months[1] = TemplateGUIConstants.MONTH[1];
        months[2] = TemplateGUIConstants.MONTH[2];
        months[3] = TemplateGUIConstants.MONTH[3];
        months[4] = TemplateGUIConstants.MONTH[4];
        months[5] = TemplateGUIConstants.MONTH[5];
        months[6] = TemplateGUIConstants.MONTH[6];
        months[7] = TemplateGUIConstants.MONTH[7];
        months[8] = TemplateGUIConstants.MONTH[8];
        months[9] = TemplateGUIConstants.MONTH[9];
        months[10] = TemplateGUIConstants.MONTH[10];
        months[11] = TemplateGUIConstants.MONTH[11];
        setModel(new DefaultSpinBoxModel(months));
        if (reset)
        {
            setSelectedIndex(0);
            setSelectedIndex(selindex);
        }
        // Typing is turned off here.
        setEditable(false);
        setVerifyInputWhenFocusTarget(true);
        repaint();
    }
}
