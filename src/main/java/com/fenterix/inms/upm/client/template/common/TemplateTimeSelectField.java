/*
 * Wraps a DateValueModel shared with the popup date-time field built by getTimeComp, so a value
 * picked in that field is read back through getTimeString and getTimeValue. setTimeValue pushes a
 * value into the same model.
 */
package com.fenterix.inms.upm.client.template.common;

import com.klg.jclass.field.validate.JCDateTimeValidator;
import com.klg.jclass.util.value.DateValueModel;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.UPMDateTimeSelectField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TemplateTimeSelectField
{
	private DateValueModel dateValueModel = null;
	private int timeType = 3;

	public TemplateTimeSelectField(DateValueModel model)
	{

		dateValueModel = model;
	}

	public String getTimeString()
	{
		// Formats a Date, or a Calendar converted through getTime, as year/month/day hour:minute
		// with US English conventions; any other value, including null, yields the empty string.
		String dataFormat = "yyyy/MM/dd HH:mm";
		String curStartTime = "";
		Object obj = dateValueModel.getValue();
		Locale currentLocale = new Locale("en", "US");
		SimpleDateFormat tempFormatter;
		tempFormatter = new SimpleDateFormat(dataFormat,
				currentLocale);
		if (obj instanceof Date)
		{
			curStartTime = tempFormatter.format((Date) obj);
		} else if (obj instanceof Calendar)
		{
			curStartTime = tempFormatter.format(((Calendar) obj).getTime());
		} else if (obj instanceof GregorianCalendar)
		{
			curStartTime = tempFormatter.format(((Calendar) obj).getTime());
		}

		return curStartTime;

	}

	public Object getTimeValue()
	{
		return dateValueModel.getValue();
	}

	public void setTimeValue(long time)
	{
		// Converts milliseconds since the epoch to a Date stored in the shared model.
		dateValueModel.setValue(new Date(time));
	}

	public UPMDateTimeSelectField getTimeComp( int timeType)
	{
		// Builds a new field on each call, bound to the shared model, with a validator that
		// accepts null; timeType codes other than 9, 3, 1, 4 and 2 leave the validator's format
		// unset.
		UPMDateTimeSelectField popupField = new UPMDateTimeSelectField(timeType,ClientResource.localeLanguage, Calendar.getInstance());
		 

		JCDateTimeValidator dtv = new JCDateTimeValidator();
		dtv.setAllowNull(true);
		this.timeType = timeType;
		// the time type code selects the validator's display format
		if (timeType == 9)
			dtv.setFormat("yyyy/MM/d HH");
		else if (timeType == 3)
			dtv.setFormat("yyyy/MM/d HH:mm");
		else if (timeType == 1)
			dtv.setFormat("yyyy/MM/d");
		else if (timeType == 4)
			dtv.setFormat("yyyy/MM");
		else if (timeType == 2)
			dtv.setFormat("HH:mm");

		dtv.setDefaultDetail(1);
		dtv.setCasePolicy(1);
		popupField.setValueModel(dateValueModel);
		popupField.setValidator(dtv);
		popupField.setEditable(false);

		popupField.setLocale(ClientResource.localeLanguage);

		return popupField;
	}

}
