/*
 * Shows a row with a cancel button, a status message, and date and time labels, with a background
 * thread that refreshes the clock once a minute. Callers show the cancel button with
 * cancelVisible(true) and then poll isCanceled. A click disables the button and sets the flag.
 */
package com.fenterix.nms.lm.client.gui.ui.main;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Applicaiton Status Bar.
 */
public class UIMainStatusBar extends JPanel
{

	/**
	 * Shared height in pixels for the button, the labels and the second separator.
	 */
	final int height=25;
	// Define components
	JLabel tskStatusMsg;

	JLabel tskDate;

	JLabel tskTime;

	JButton fCancelAutoSync;
	/**
	 * isCancelled is set by a click and cleared only when the button is shown again.
	 */
	boolean isCancelVisible = false; 
	boolean isCancelled = false;
	/**
	 * This flag is static, so it is shared by every instance. It is set to 1 once any status bar
	 * finishes setup, and setStatusMessage ignores text until then.
	 */
	public static int fIsInit = 0;
	private Thread fThread = null;
	/**
	 * Constructor.
	 */
	public UIMainStatusBar()
	{
		// A lowered bevel with white highlights and two grey shadow colours.
		setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED,
				Color.white,Color.white,new Color(148,145,140),new Color(103,101,98)));
		initStatusBar(this);
	}

	/**
	 * Actual init function.
	 */
	private void initStatusBar(JPanel pJPanel)
	{
		// Add cancel button
	    fCancelAutoSync  = new JButton(MgProperties.getResourceString("Cancel"));
	    // The button's preferred and maximum size is 200x25, and it can shrink to 25x25.
	    Dimension SyncSize = new Dimension(200,height);
	    fCancelAutoSync.setPreferredSize(SyncSize);
	    fCancelAutoSync.setMaximumSize(SyncSize);
	    fCancelAutoSync.setMinimumSize(new Dimension(25,25));
	    // The button starts hidden. Calling cancelVisible(false) here also records that state.
	    cancelVisible(false);
	    
		// Add status message
		tskStatusMsg = createStatusLabel(SwingConstants.LEFT,false);
		// In the X_AXIS BoxLayout, the 1600-pixel preferred and maximum width lets the message
		// label take the spare width, while the date and time labels stay fixed at 100 pixels.
		Dimension statusSize = new Dimension(1600,height);
		tskStatusMsg.setPreferredSize(statusSize);
	    tskStatusMsg.setMaximumSize(statusSize);
	    tskStatusMsg.setMinimumSize(new Dimension(25,25));
	    tskStatusMsg.setForeground(Color.white);
		
	    // Add current date
		tskDate = createStatusLabel(SwingConstants.CENTER,true);
		Dimension dateSize = new Dimension(100,height);
		tskDate.setPreferredSize(dateSize);
		tskDate.setMaximumSize(dateSize);
		tskDate.setMinimumSize(dateSize);
		tskDate.setForeground(Color.white);
		
		// Add current time
		tskTime = createStatusLabel(SwingConstants.CENTER,false);
		Dimension timeSize = new Dimension(100,height);
		tskTime.setPreferredSize(timeSize);
		tskTime.setMaximumSize(timeSize);
		tskTime.setMinimumSize(timeSize);
		tskTime.setForeground(Color.white);
		
		// Build UI components

		pJPanel.setLayout(new BoxLayout(pJPanel,BoxLayout.X_AXIS));
		pJPanel.add(fCancelAutoSync);
		pJPanel.add(tskStatusMsg);
		// add separator
		
		javax.swing.JSeparator seperator= new javax.swing.JSeparator(SwingConstants.VERTICAL);
		seperator.setMinimumSize(new Dimension(3,24));
		seperator.setPreferredSize(new Dimension(3,24));
		seperator.setMaximumSize(new Dimension(3,24));
		pJPanel.add(seperator);

		pJPanel.add(tskDate);
		
		// add separator
		seperator= new javax.swing.JSeparator(SwingConstants.VERTICAL);
		seperator.setMinimumSize(new Dimension(3,height));
		seperator.setPreferredSize(new Dimension(3,height));
		seperator.setMaximumSize(new Dimension(3,height));
		pJPanel.add(seperator);
 
		pJPanel.add(tskTime);

		// A click on the button runs cancelByUser through SymAction.
		SymAction lSymAction = new SymAction();
		fCancelAutoSync.addActionListener(lSymAction);
        // This is set before setDateTime and startTimer, so status messages are accepted from here
        // on.
        fIsInit = 1;
		
		// The labels are filled now rather than waiting up to a minute for the first timer update.
		setDateTime();		
		startTimer();
	}	
	
	/**
	 * Start the timer that updates the time.
	 */
	public void startTimer()
	{		
		// Each call starts another thread running its own endless update loop.
		BarUpdateTimer lTimer = new BarUpdateTimer();
		fThread = new Thread(lTimer);
		fThread.start();
	}

	/**
	 * Interrupts the timer thread, if one was started, when the bar is finalized.
	 */
	protected void finalize() throws Throwable
	{
		if (fThread!=null)
			fThread.interrupt();
		super.finalize();
	}
	
	/**
	 * Update current Date and Time
	 */
	public void setDateTime()
	{
        // Both labels are formatted from one timestamp, one with MM/dd/yyyy and one with hh:mm a,
        // so they show the same moment.
        Date currentDate = new Date(System.currentTimeMillis());
        tskTime.setText( LMClientUtil.formatDate(currentDate, "MM/dd/yyyy"));
        tskDate.setText(LMClientUtil.formatDate(currentDate, "hh:mm a"));
	}

	/**
	 * Set status messge
	 */
	public void setStatusMessage(String lStr)
	{
		// Before any bar has finished setup the message is dropped.
		if(fIsInit>0)
		tskStatusMsg.setText(lStr);
	}

	/**
	 * Showing the button clears isCancelled, so each new operation starts uncancelled. Hiding it
	 * keeps the flag, so the caller can still read the result.
	 */
	public void cancelVisible(boolean pVal)
	{
		if(pVal){
			isCancelled = false;
			isCancelVisible = true;
		}
		else{
			isCancelVisible = false;
		}
		fCancelAutoSync.setVisible(pVal);
	}
	
	public boolean isCanceled()
	{
		return isCancelled;
	}
	
	public void cancelEnableDisable(boolean pVal)
	{
		fCancelAutoSync.setEnabled(pVal);		
	}
	
	/**
	 * Disabling the button first means a second click cannot happen while the flag is set.
	 */
	public void cancelByUser()
	{
		cancelEnableDisable(false);		
		isCancelled = true;		
	}
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			cancelByUser();			
		}
	}	
	
	/**
	 * The label is opaque so its background colour is painted. hasBoder is not read.
	 */
	private JLabel createStatusLabel(int pAlignment, boolean hasBoder)
	{
		JLabel statusLabel = new JLabel();
		statusLabel.setFont(new java.awt.Font("Dialog", 0, 12));
		statusLabel.setBackground(new java.awt.Color(8421504));
		statusLabel.setForeground(new java.awt.Color(0, 0, 0));		
		statusLabel.setOpaque(true);
		statusLabel.setHorizontalAlignment(pAlignment);
		return statusLabel;
	}
	
	/**
	 * Loops forever. Each pass waits until just after the next full minute, then queues a clock
	 * refresh.
	 */
	class BarUpdateTimer implements Runnable
	{
		public BarUpdateTimer()
		{
		}

		public void run()
		{
			while (true)
			{
				Calendar dCurrent = Calendar.getInstance();
				int second=dCurrent.get(Calendar.SECOND);
				dCurrent=null;
				try
				{
					// sleep until just past the next full minute
					second=60-second+1;
					if(second>0)
					Thread.sleep(second*1000);
				}
				catch (InterruptedException e)
				{};
				// The labels are updated through invokeLater, so they change on the event dispatch
				// thread and not on this timer thread.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						setDateTime();
					}
				});
			}
		}
	}
}
