/*
 * Shows a modal, fixed-size wait dialog with a message, an elapsed-time counter and a Cancel
 * button, all placed with absolute bounds. The constructor builds the UI and starts a one-second
 * Swing timer that refreshes the counter, so timing starts when the dialog is constructed, not
 * when it is shown. While the work runs, callers can change the text with setMessage, and they
 * call workFinished to stop the timer and hide the dialog. Cancel or the window close box stops
 * the timer and sets the flag that isCanceled reports. Texts come from a resource bundle, and a
 * missing key falls back to the key itself.
 */
package com.fenterix.client.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

public class WaitDialog extends JDialog
{
	/**
	 * Set by Cancel and by closing the window and never reset, so a dialog instance reports
	 * cancellation for the rest of its life.
	 */
	private boolean isCanceled = false;
	public static final int ONE_SECOND = 1000;
	private int timerCount = 0;
	private Timer timer;
	JLabel lbMessage = new JLabel();
	JLabel lbTimer = new JLabel();
	JButton btCancel = new JButton();
	JPanel mainPanel = new JPanel();
	JLabel lbTimeElapsed = new JLabel();
	Component m_owner = null;
	
	public WaitDialog()
	{
		this(null);
	}
	
	public WaitDialog(Component owner)
	{
		m_owner = owner;
		try
		{
			// Exceptions while building the UI are printed and swallowed, so construction still
			// goes on to make the dialog modal.
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		setModal(true);
	}
	
	public WaitDialog(Component owner, String title)
	{
		this(owner);
		setTitle(title);
	}
	
	private void jbInit() throws Exception
	{
		lbMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
		lbMessage.setForeground(Color.black);
		lbMessage.setText(getString("Operation_in_progress"));
		lbMessage.setBounds(new Rectangle(21, 18, 309, 26));
		this.setSize(359, 160);
		this.setResizable(false);
		// Offsets the dialog 20 pixels right and down from the owner's location; with no owner the
		// default position is kept.
		if (m_owner != null)
		{
			Point pt = m_owner.getLocation();
			setLocation((int) (pt.getX() + 20), (int) (pt.getY() + 20));
		}
		this.setModal(true);
		this.setTitle(getString("Please_Wait_"));
		this.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e)
			{
				this_windowClosing(e);
			}
		});
		// With a null layout every component is placed only by its setBounds rectangle, so these
		// sizes must fit inside the 359x160 dialog.
		this.getContentPane().setLayout(null);
		lbTimer.setFont(new Font("Dialog", Font.PLAIN, 12));
		lbTimer.setForeground(Color.black);
		lbTimer.setText("00:00");
		lbTimer.setBounds(new Rectangle(130, 47, 67, 28));
		btCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
		btCancel.setText(getString("Cancel"));
		btCancel.setBounds(new Rectangle(118, 81, 99, 24));
		btCancel.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				btCancel_actionPerformed(e);
			}
		});
		mainPanel.setBounds(new Rectangle(4, 3, 346, 119));
		mainPanel.setLayout(null);
		lbTimeElapsed.setText(getString("Time_elapsed_"));
		lbTimeElapsed.setFont(new Font("Dialog", Font.PLAIN, 12));
		lbTimeElapsed.setForeground(Color.black);
		lbTimeElapsed.setBounds(new Rectangle(22, 44, 79, 28));
		this.getContentPane().add(mainPanel, null);
		mainPanel.add(btCancel, null);
		mainPanel.add(lbMessage, null);
		mainPanel.add(lbTimer, null);
		mainPanel.add(lbTimeElapsed, null);
		timer = new Timer(ONE_SECOND, new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent evt)
			{
				// Each tick counts as one second. For example, 65 ticks gives minute 1 and second
				// 5, and because the second is below 10 the separator becomes ":0", shown as
				// "1:05"; minutes are not padded.
				timerCount++;
				int minute = timerCount / 60;
				int second = timerCount % 60;
				String seperator = ":";
				if (second < 10)
					seperator += "0";
				String timerDisplay;
				timerDisplay = String.valueOf(minute) + seperator + String.valueOf(second);
				lbTimer.setText(timerDisplay);
			}
		});
		timer.start();
	}
	
	public synchronized boolean isCanceled()
	{
		return isCanceled;
	}
	
	public void setMessage(String message)
	{
		lbMessage.setText(message);
	}
	
	public void workFinished()
	{
		timer.stop();
		setVisible(false);
	}
	
	void btCancel_actionPerformed(ActionEvent e)
	{
		timer.stop();
		isCanceled = true;
		setVisible(false);
	}
	
	void this_windowClosing(WindowEvent e)
	{
		// No setVisible(false) is needed here, because JDialog's default close operation hides the
		// dialog after this listener runs.
		timer.stop();
		isCanceled = true;
	}
	
	private String getString(String s)
	{
		try
		{
			return resourceBundle.getString(s);
		} catch (Exception ex)
		{
			// missing resource: fall back to the key itself
		}
		return s;
	}
	
	/**
	 * Field initializers run before the constructor body, so the bundle is already loaded when
	 * jbInit calls getString.
	 */
	private ResourceBundle resourceBundle = ResourceBundle.getBundle(
			"com.fenterix.client.util.Res",
			Locale.getDefault());
}
