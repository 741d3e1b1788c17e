/*
 * Year spin that is limited to the years 1970 through 9999 and does not accept typed input.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.YearSpin;
import com.klg.jclass.util.value.JCValueModel;

import java.util.Locale;

public class UPMSimpleYearSpin
    extends YearSpin
{
    private static final long serialVersionUID = 136660245265231561L;

    public UPMSimpleYearSpin(final JCValueModel jcValueModel, final Locale locale)
    {
        super(jcValueModel, locale);
        setValueRange(new Integer(1970), new Integer(9999));
        setEditable(false);
    }
}
