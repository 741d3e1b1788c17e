/*
 * Swing dialog that pages through the events held by a SpecailEventClient, showing one Properties
 * record at a time in a grid of read-only label and field rows. initGUI builds the rows once from
 * getDislayKeys and creates the hosting JFrame. showProperties selects the last key in
 * client.processedEventsKeys, and reConstructUI then fills each field, formatting times and
 * severities, enables Previous and Next, and shows the frame. The navigation and acknowledge
 * handlers share the index current into processedEventsKeys, whose entries are keys into
 * client.processedEvents.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class SpecailEventPanel
	extends JPanel
	implements ActionListener
	{
	/**
	 * Window created in initGUI that hosts this panel; reConstructUI shows it and Close hides it.
	 */
	JFrame frame = null;

	JPanel viewPanel = null;

	javax.swing.JPanel contentPane = null;

	JPanel buttonPanel = null;

	/**
	 * Event on screen; it must be set before reConstructUI, which reads it for every display key.
	 */
	Properties prop = null;

	SpecailEventClient client = null;

	/**
	 * One field per display key, in getDislayKeys order; reConstructUI matches fields to keys by
	 * that shared index.
	 */
	JTextField allTextFields[];

	JButton preButton;

	JButton nextButton;

	/**
	 * Position in client.processedEventsKeys of the event on screen.
	 */
	int current = 0;

	public SpecailEventPanel(SpecailEventClient	client)
		{
		this.client = client;
		// Builds the empty rows and the frame; nothing is visible until prop is set and
		// reConstructUI runs.
		initGUI();
		}

	public void showProperties()
		{
		// With no stored events nothing happens; otherwise the newest key is chosen, so five keys
		// give current = 4.
		if (client.processedEvents.size() > 0)
			{
			current = client.processedEventsKeys.size() - 1;
			prop = getProperties(current);
			// No record for that index or key, so the frame is neither refilled nor shown.
			if (prop == null)
				return;
			reConstructUI();
			}
		}

	public boolean isValidIndex(int i)
		{
		// Only the upper bound is checked: with three keys, any index up to 2 passes.
		return i <= client.processedEventsKeys.size() - 1;
		}

	public boolean enabledNext()
		{
		System.out.println("enabledNext(), curent=" +
				current + "; eventsize= " +
				(client.processedEventsKeys.size() - 1));
		// Next stays enabled while another key follows current; with three keys that holds for 0
		// and 1.
		return current < (client.processedEventsKeys.size() - 1);
		}

	public boolean enabledPrevious()
		{
		System.out.println("enabledPrevious(), curent=" + current);
		return current > 0;
		}

	public synchronized Properties getProperties(int i)
		{
		System.out.println("Get " + i + "; current size=" +
				client.processedEventsKeys.size());
		// Returns null when i is past the last key; otherwise the key at i is looked up in
		// client.processedEvents, which can also give null.
		if (i > (client.processedEventsKeys.size() - 1))
			{
			System.out.println("not valid index=" + i);
			return null;
			}
		String key = (String)client.processedEventsKeys.elementAt(i);
		return (Properties)client.processedEvents.get(key);
		}

	public void initGUI()
		{
		this.setLayout(new java.awt.BorderLayout());

		java.awt.GridBagLayout gb = new java.awt.GridBagLayout();
		java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
		contentPane = new JPanel(gb);

		c.insets = new Insets(4, 4, 4, 4);
		c.anchor = java.awt.GridBagConstraints.WEST;
		
		String key, value;
		JLabel label;

		Vector displayKeys = getDislayKeys();

		allTextFields = new JTextField[displayKeys.size()];

		for (int j = 0; j < displayKeys.size(); j++)
			{
			// The first row gets extra top padding and the last extra bottom padding; with a
			// single key only the top rule applies, since j == 0 is tested first.
			if (j == 0)
				c.insets = new Insets(15, 4, 4, 4);
			else if (j == ((displayKeys.size()) - 1))
				c.insets = new Insets(4, 4, 15, 4);
			else
				c.insets = new Insets(4, 4, 4, 4);

			key = (String)displayKeys.elementAt(j);
			value = "";
			// Labels are localized through FMClientUtil, using the raw property key for the
			// lookup.
			label = new JLabel(FMClientUtil.getString(key));
			label.setBackground(java.awt.Color.white);
			// Fields start empty and read-only; reConstructUI fills them.
			allTextFields[j] = new JTextField(value, 20);
			allTextFields[j].setEditable(false);

			c.gridx = 0;
			c.gridy = j;
			gb.setConstraints(label, c);

			contentPane.add(label);

			// The label sits in column 0 and its value field in column 1 of the same row j.
			c.gridx = 1;

			gb.setConstraints(allTextFields[j], c);

			contentPane.add(allTextFields[j]);
			}

		contentPane.revalidate();

		JScrollPane scrollpane = new JScrollPane(contentPane);
		buttonPanel = new JPanel();
		java.awt.FlowLayout flowLay = new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT);
		buttonPanel.setLayout(flowLay);
		flowLay.setHgap(5);
		preButton =
		new JButton(FMClientUtil.getString("Previous"));
		// actionPerformed matches on these command strings, not on the localized captions.
		preButton.setActionCommand("Previous");
		preButton.setToolTipText(FMClientUtil.getString("Previous"));
		preButton.setPreferredSize(new Dimension(85, 24));
		preButton.addActionListener(this);
		JButton okButton =new JButton(FMClientUtil.getString("Close"));
		// The Close button carries the command OK, which actionPerformed treats as hide.
		okButton.setActionCommand("OK");
		okButton.setToolTipText(FMClientUtil.getString("Close"));
		okButton.setPreferredSize(new Dimension(85, 24));
		okButton.addActionListener(this);
		JButton ackButton =new JButton(FMClientUtil.getString("AckAlarm"));
		ackButton.setActionCommand("AckAlarm");
		ackButton.setToolTipText(FMClientUtil.getString("AckAlarm"));
		ackButton.setPreferredSize(new Dimension(85, 24));
		ackButton.addActionListener(this);
		nextButton =new JButton(FMClientUtil.getString("Next"));
		nextButton.setActionCommand("Next");
		nextButton.setToolTipText(FMClientUtil.getString("Next"));
		nextButton.setPreferredSize(new Dimension(85, 24));
		nextButton.addActionListener(this);

		buttonPanel.add(preButton);
		buttonPanel.add(nextButton);
		buttonPanel.add(ackButton);
		buttonPanel.add(okButton);

		this.add(scrollpane, java.awt.BorderLayout.CENTER);

		this.add(buttonPanel, java.awt.BorderLayout.SOUTH);

		// The frame is created here but only positioned, sized and shown in reConstructUI.
		frame = new JFrame();

		frame.getContentPane().add(this);

		frame.setTitle(FMClientUtil.getString("AlarmProperties"));
		}

	public void reConstructUI()
		{
		Vector displayKeys = getDislayKeys();

		String key;

		String value;

		for (int i = 0; i < displayKeys.size(); i++)
			{
			key = (String)displayKeys.elementAt(i);
			// A missing property shows as an empty string once converted and formatted.
			value = (String)prop.get(key);
			if (value == null)
				value = "";
			value = FMClientUtil.getNativeString(value);
			value = getFormatedValue(value, key);
			allTextFields[i].setText(value);
			}

		if (enabledNext())
			nextButton.setEnabled(true);
		else
			nextButton.setEnabled(false);

		if (enabledPrevious())
			preButton.setEnabled(true);
		else
			preButton.setEnabled(false);

		Dimension dm = Toolkit.getDefaultToolkit().getScreenSize();

		// These offsets center a 300 by 400 box on screen; pack() then resizes the frame to its
		// preferred size and keeps that position.
		frame.setBounds((dm.width - 300) / 2, (dm.height - 400) / 2, 364,
			408);

		frame.pack();

		frame.setVisible(true);
		}

	public void actionPerformed(java.awt.event.ActionEvent evt)
		{
		System.out.println("come in action:" + evt.getActionCommand());

		if (evt.getActionCommand().equalsIgnoreCase("AckAlarm"))
			{
			// Confirms the shown event by its entity property, then reloads whatever now sits at
			// current.
			client.confirmEvent(prop.getProperty("entity"));

			// If current is past the end after confirming, index 0 is shown instead; if even that
			// is invalid, no keys remain and the frame is hidden.
			if (!isValidIndex(current))
				{
				current = 0;

				if (!isValidIndex(current))
					{
					frame.setVisible(false);
					return;
					}
				}

			prop = getProperties(current);
			reConstructUI();
			}
		else if (evt.getActionCommand().equalsIgnoreCase("OK"))
			{
			frame.setVisible(false);
			}
		else if (evt.getActionCommand().equalsIgnoreCase("Previous"))
			{
			// Steps back one event and reloads it; reConstructUI then recomputes both button
			// states from the new current.
			current--;
			Properties newprop = getProperties(current);
			if (prop != null)
				{
				prop = newprop;
				reConstructUI();
				}
			else
				current--;
			}
		else if (evt.getActionCommand().equalsIgnoreCase("Next"))
			{
			// Steps forward one event and reloads it the same way.
			current++;
			Properties newprop = getProperties(current);
			if (prop != null)
				{
				prop = newprop;
				reConstructUI();
				}
			else
				current--;
			}
		}

	/**
	 * Fixed order of the fourteen properties shown; initGUI and reConstructUI both depend on it
	 * matching allTextFields.
	 */
	public Vector getDislayKeys()
		{
		Vector vector = new Vector();
		vector.addElement("createTime");
		vector.addElement("seqNo");
		vector.addElement("severity");
		vector.addElement("source");
		vector.addElement("alarmId");
		vector.addElement("category");
		vector.addElement("entityType");
		vector.addElement("entityInstance");
		vector.addElement("probableCause");
		vector.addElement("specialReason");
		vector.addElement("entity");
		vector.addElement("ackUser");
		vector.addElement("ackTime");
		vector.addElement("message");
		return vector;
		}

	/**
	   * This method returns the value of rawValue which is being formated
	   * according to the columnName
	   * @param rawValue It is the stray value whose representation is to be
	   * changed
	   * @param columnName It is the type of rawValue which helps in
	   * formating the same
	   * @return String It returns the formated value of rawValue
	   */
	public String getFormatedValue(String rawValue, String columnName)
		{
		String value = rawValue;
		String key = columnName;
		// display time
		if (key.equalsIgnoreCase("createTime") ||
				key.equalsIgnoreCase("time") ||
				key.equalsIgnoreCase("clearTime") ||
				key.equalsIgnoreCase("ackTime"))
			{
			// Time columns hold epoch milliseconds as text and are shown in FMClientUtil's date
			// format.
			if ((value != null) && (value instanceof String))
				{
				String orgString = value;
				value = formatTime(orgString);
				}
			else
				{
				value = ((value == null) ? "" : value.toString());
				}
			}
			// display the severity name
		else if (key.equalsIgnoreCase("severity") ||
				key.equalsIgnoreCase("status") ||
				key.equalsIgnoreCase("previousSeverity"))
			{
			if (value != null)
				{
				// Severity-like columns hold an integer code mapped to a localized name;
				// non-numeric text throws NumberFormatException out of this method.
				int severity = Integer.parseInt(value.toString());
				Color c = FMClientUtil.getColor(severity);
				value = FMClientUtil.getSeverityName(severity);
				FMClientUtil.getString(value);
				value = FMClientUtil.getString(value);
				}
			}
			else if (key.equalsIgnoreCase("category"))
			{
			if (value != null)
				{
				value = FMClientUtil.getString(value);
				}
			}
		else
			{
				// All other columns pass through FMClientUtil.getNativeString, with null becoming
				// empty.
				if ( value != null )
					value = FMClientUtil.getNativeString(value.toString());
				else
					value = "";
			}
		return value;
		}

	/**
	   * It returns a string that represents the date in the date format
	   * given by <code>FMClientUtil</code>
	   * @param strtime It is a string representation of the time
	   * @return String It returns a string that represents the date in the
	   * date format given by <code>FMClientUtil</code>
	   * @see SimpleDateFormat
	   */
	protected String formatTime(String strtime)
		{
		// The string -1 is shown as blank instead of being parsed as a date.
		if (strtime.equalsIgnoreCase("-1"))
			return "";

		try
			{
			Date date = new Date(Long.parseLong(strtime));

			SimpleDateFormat d = FMClientUtil.getDateFormat();
			return d.format(date);
			}
		catch (Exception e)
			{
			System.out.println("invalid time string:" + strtime);
			// Unparsable input is shown unchanged, so one bad time does not stop the rest of the
			// display.
			return strtime;
			}
		}
	}
