/*
 * Swing combo box that lists the zones served by the remote configuration reader, sorted by raw
 * offset and shown as a GMT offset followed by the ID. Each public constructor fetches the list
 * and builds the combo through the private constructor, which installs the renderer; it then
 * resolves the default ID, selects that zone and registers the tooltip. A default ID that is not
 * configured but contains GMT is mapped to a configured zone with the same raw offset. Any other
 * unconfigured default throws TimeException.
 */
package com.fenterix.nms.timezone;

import java.awt.Component;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * This is a TimeZonePopup JComboBox. which makes convenient to select or display the timezone.
 */
public class TimeZonePopup extends JComboBox
{
	private static final long serialVersionUID = -1217443841320751865L;

	/**
	 * Holds the ID last chosen as the default; the current selection itself lives in the combo
	 * model.
	 */
	private String timezoneID = null;

	/*
	 * Constructors
	 */
	public TimeZonePopup(Locale _local, String _defaultTzID) throws TimeException, RemoteException
	{
		this(TimeZoneConfReaderImpl.getInstance().getAllTimeZone());
		Vector vec = TimeZoneConfReaderImpl.getInstance().getAllTimeZone();
		if (!TimeZoneConfReaderImpl.getInstance().getTimeZoneMap().containsKey(_defaultTzID))
		{
			if (_defaultTzID.indexOf("GMT") != -1)
			{
				// map a GMT id to a configured zone with the same raw offset, preferring one without DST
				int offset = TimeZone.getTimeZone(_defaultTzID).getRawOffset();
				for (Iterator it = vec.iterator(); it.hasNext();)
				{
					TimeZone tz = (TimeZone) it.next();
					int rawoffset = tz.getRawOffset();
					// The last offset match is kept, but the loop stops at the first match without
					// DST; if nothing matches, the GMT ID stays and no item gets selected.
					if (rawoffset == offset)
					{
						_defaultTzID = tz.getID();
						if (!tz.useDaylightTime())
						{
							_defaultTzID = tz.getID();
							break;
						}

					}
				}
				timezoneID = _defaultTzID;
			}
			else
			{
				throw new TimeException(_defaultTzID + " not exist in config file conf/ngnms/timeinfo.xml");
			}
		}
		else
		{
			timezoneID = _defaultTzID;
		}
		setSelectedTimeZone(timezoneID);
		initToolTip();
	}

	/**
	 * Parses a sign-HH:MM string into milliseconds; for example, -05:30 gives h=5 and m=30, then
	 * -(18000000+1800000) = -19800000.
	 */
	private int getOffSet(String offsetstr)
	{
		String flag = offsetstr.substring(0, 1);
		String hour = offsetstr.substring(1, 3);
		int h = Integer.parseInt(hour);
		String min = offsetstr.substring(4);
		int m = Integer.parseInt(min);
		int time = h * 60 * 60 * 1000 + m * 60 * 1000;
		if (flag.equalsIgnoreCase("-"))
			time = -time;
		return time;
	}

	public TimeZonePopup(Locale _local) throws TimeException, RemoteException
	{
		this(_local, TimeZone.getDefault().getID());
	}

	public TimeZonePopup() throws TimeException, RemoteException
	{
		this(Locale.getDefault(), TimeZone.getDefault().getID());
	}

	/**
	 * The renderer shows each TimeZone item as its offset and ID and copies that text into the
	 * cell tooltip.
	 */
	private TimeZonePopup(Vector values)
	{
		super(values);

		ListCellRenderer renderer = new DefaultListCellRenderer()
		{
			private static final long serialVersionUID = -5138621775021360409L;

			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus)
			{
				setComponentOrientation(list.getComponentOrientation());

				if (isSelected)
				{
					setBackground(list.getSelectionBackground());
					setForeground(list.getSelectionForeground());
				}
				else
				{
					setBackground(list.getBackground());
					setForeground(list.getForeground());
				}

				if (value == null)
				{
					setText(null);
				}

				if (value instanceof TimeZone)
				{
					TimeZone stz = (TimeZone) value;
					setIcon(null);

					setText(getGMTstr(stz) + "  " + stz.getID());
				}

				setEnabled(list.isEnabled());
				setFont(list.getFont());

				setBorder((cellHasFocus) ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);

				setToolTipText(getText());
				return this;
			}

			private String getGMTstr(TimeZone tz)
			{
				String flag = "+";
				int offset = tz.getRawOffset();
				// A zero offset takes the minus branch and renders as GMT-00:00; for example,
				// 19800000 gives 330 minutes, which is 5 hours and 30 minutes, shown as
				// [GMT+05:30].
				if (offset <= 0)
				{
					flag = "-";
					offset = -offset;
				}

				int m = offset / 60000;
				int h = m / 60;

				m = m - h * 60;
				return " [GMT" + flag + tran(h) + ":" + tran(m) + "]";
			}

			// Pads values from 0 to 9 to two digits; larger values are printed unchanged.
			private String tran(int i)
			{
				if (i == 0)
					return "00";
				if (i < 10 && i > 0)
					return "0" + i;
				return "" + i;
			}
		};
		setRenderer(renderer);
	}

	/*
	 * Methods
	 */

	public void setDefaultTimeZone(String _tzID)
	{
		timezoneID = _tzID;
		setSelectedTimeZone(timezoneID);
	}

	public void setLocale(Locale _local)
	{
		// The locale is not stored; a non-null value only triggers a UI refresh.
		if (_local == null)
			return;
		updateUI();
	}

	/**
	 * Requires a selected item and assumes that the item is a TimeZone.
	 */
	public String getSelectedTimeZoneID()
	{
		TimeZone tz = (TimeZone) getSelectedItem();
		return tz.getID();
	}

	public TimeZone getSelectedTimeZone()
	{
		return (TimeZone) getSelectedItem();
	}

	public void setSelectedTimeZone(String _tzID)
	{
		int allsize = dataModel.getSize();
		// Scans the whole model, so with duplicate IDs the last match ends up selected; an unknown
		// ID leaves the selection unchanged.
		for (int i = 0; i < allsize; i++)
		{
			TimeZone tz = (TimeZone) dataModel.getElementAt(i);
			if (tz.getID().equals(_tzID))
				setSelectedItem(tz);
		}
	}

	/**
	 * Uses the same format as the renderer's helper, but with two leading spaces.
	 */
	static String getGMTstr(TimeZone tz)
	{
		String flag = "+";
		int offset = tz.getRawOffset();
		if (offset <= 0)
		{
			flag = "-";
			offset = -offset;
		}

		int m = offset / 60000;
		int h = m / 60;

		m = m - h * 60;
		return "  [GMT" + flag + tran(h) + ":" + tran(m) + "]";
	}

	static String tran(int i)
	{
		if (i == 0)
			return "00";
		if (i < 10 && i > 0)
			return "0" + i;
		return i + "";
	}

	private void initToolTip()
	{
		// These settings go to the shared ToolTipManager, so the 10 ms delays and heavyweight
		// popups apply to every registered component in the application.
		ToolTipManager.sharedInstance().registerComponent(this);
		ToolTipManager.sharedInstance().setInitialDelay(10);
		ToolTipManager.sharedInstance().setReshowDelay(10);
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
	}
}
