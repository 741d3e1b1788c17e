/*
 * Builds the status bar shown along the main client frame: a message label in the center and, on
 * the east side, labels for the pointer coordinate, an optional info icon, the server, the current
 * user, the total user count and a clock. Almost nothing is filled or started until the frame's
 * windowOpened event. That event sets the initial texts, fetches the client count and the server
 * time, then submits endless loops to single-thread executors. One loop resets the message after
 * 30 s, one ticks the clock each second, and one resyncs with server time every ten minutes; their
 * label updates go through invokeAndWait. clear() shuts the executors down and detaches the
 * listener from the frame.
 */
package com.fenterix.inms.topoui;

import com.fenterix.inms.topoui.infomonitor.InfoMonitorDialog;
import com.fenterix.inms.topoui.infomonitor.MonitorInfoProcessor;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Main application client status (message) bar.
 */
public class MainStatusBar extends JPanel
{
	
	/**
	 * Constructor.
	 */
	public MainStatusBar(JFrame frame)
	{
        // The flag is read once here; it decides both whether the info icon label is laid out and
        // whether the monitor executor gets a task and the icon a click listener on window open.
        isSupportInfoMonitor = Main.getInstance().getEntireTopoMapConfInfo().isSupportInfoMonitor();
		
		JPanel panelEast = new JPanel();
		panelEast.setLayout(new BoxLayout(panelEast, BoxLayout.X_AXIS));
		panelEast.add(Box.createHorizontalStrut(3));
		panelEast.add(lbCoordinate);
		panelEast.add(Box.createHorizontalStrut(3));
		
		if( isSupportInfoMonitor ) {
	        lbInfoIcon.setText( "  " ) ;
	        panelEast.add(lbInfoIcon);
	        panelEast.add(Box.createHorizontalStrut(3));
		}
	    
	    panelEast.add(lbServerIP);
		panelEast.add(Box.createHorizontalStrut(3));
		panelEast.add(lbCurrentUser);
		panelEast.add(Box.createHorizontalStrut(3));
		panelEast.add(lbTotalUsers);
		panelEast.add(Box.createHorizontalStrut(3));
		panelEast.add(lbCurrentTime);
		
		this.setLayout(new BorderLayout());
		this.add(lbMessage, BorderLayout.CENTER);
		this.add(panelEast, BorderLayout.EAST);
		
		setLookAndFeel(lbMessage);
		setLookAndFeel(lbCoordinate);
		setLookAndFeel(lbServerIP);
		setLookAndFeel(lbCurrentUser);
		setLookAndFeel(lbTotalUsers);
		setLookAndFeel(lbCurrentTime);
		
		if( isSupportInfoMonitor )
		    setLookAndFeel(lbInfoIcon);
		
		// Work that needs the server (client count, server time) and the start of the background
		// loops is deferred to the frame's windowOpened event instead of running in the
		// constructor.
		windowadapter = new WindowAdapter()
		{
			public void windowOpened(WindowEvent e)
			{
				setMessage(READY);
				setCoordinate(0, 0);
				setServerIP(Main.SERVER_NAME);
				setCurrentUser(Main.USER_NAME);
				try
				{
		            // A RemoteException here skips both refreshTotalUsers and syncTime, so the
		            // count label stays empty and lTimeDifference stays 0 (plain local clock)
		            // until a later sync succeeds.
		            iCurrentUserNumber = Main.getInstance().getUIDisplayManager().getAPIProxy().getClientCount() ;
		            
					refreshTotalUsers();
					syncTime();
				}
				catch(RemoteException ex)
				{
					ex.printStackTrace();
				}
				// Outside the try so the clock label is filled even when the remote calls failed;
				// date then still holds its construction time.
				setCurrentTime();
				
				// Each loop runs forever on its own single-thread executor and ends only when
				// clear() calls shutdownNow, whose interrupt lands in the loop's
				// InterruptedException branch.
				refreshMessageThread.execute( new RefreshMessageThread() ) ;
		        refreshCurrentTimeThread.execute( new RefreshCurrentTimeThread() ) ;
		        timeSyncThread.execute( new TimeSyncThread() ) ;
		        
		        if( isSupportInfoMonitor )
		        {
		            // The click listener is attached only when monitoring is supported, matching
		            // the label being laid out only in that case.
		            monitorInfoProcessor.execute( new MonitorInfoProcessor() ) ;
		            lbInfoIcon.addMouseListener( new MouseAdapter()
		            {
		                public void mouseClicked( MouseEvent e )
		                {
		                    infoIconClicked() ;
		                }
		            } ) ;
		        }
			}
		};
		frameMain = frame;
		frameMain.addWindowListener(windowadapter);
	}
	
	/**
	 * shutdownNow interrupts each loop's sleep so its task breaks out. The same adapter instance
	 * kept in windowadapter is removed from the frame.
	 */
	public void clear()
	{
	    refreshMessageThread.shutdownNow() ;
	    refreshMessageThread = null ;
	    
	    refreshCurrentTimeThread.shutdownNow() ;
	    refreshCurrentTimeThread = null ;
	    
	    if( monitorInfoProcessor != null )
	    {
	        monitorInfoProcessor.shutdownNow() ;
	        monitorInfoProcessor = null ;
	    }
	    
	    timeSyncThread.shutdownNow() ;
	    timeSyncThread = null ;
	    
		frameMain.removeWindowListener(windowadapter);
		windowadapter = null;
		frameMain = null;
	}
	
	/**
	 * Set message label text in the client status bar.
	 * @param text	the new text
	 */
	public void setMessage(final String text)
	{
		// On the event thread the label is set directly; from any other thread invokeAndWait
		// blocks the caller until the text has been applied.
		if( SwingUtilities.isEventDispatchThread() )
	        lbMessage.setText(text) ;
		else
		{
		    try
		    {
		        SwingUtilities.invokeAndWait( new Runnable()
		        {
		            public void run()
		            {
		                lbMessage.setText(text) ;
		            }
		        } );
		    }
		    catch( Exception e )
		    {
		        e.printStackTrace();
		    }
		}
		
        // Stamped whatever the calling thread, and after the update; RefreshMessageThread compares
        // against it, so every call, including its own reset to READY, restarts the 30 s window.
        lSetMessageTime = System.currentTimeMillis() ;
	}
	
	/**
	 * Reset the message label text to default.
	 */
	public void resetMessage()
	{
		setMessage(READY);
	}
	
	/**
	 * Set coordinate label text in the client status bar.
	 * @param x	x position
	 * @param y	y position
	 */
	public void setCoordinate(int x, int y)
	{
		// Example: (12, 40) shows "12:40" followed by six spaces of padding.
		lbCoordinate.setText(x + ":" + y + "      ");
	}
	
	/**
	 * Both counters are synchronized on this status bar so concurrent join and leave updates each
	 * move the count by one before the label is refreshed.
	 */
	public synchronized void increaseUserCount()
	{
	    ++iCurrentUserNumber;
		refreshTotalUsers() ;
	}
	
	public synchronized void decreaseUserCount()
	{
	    --iCurrentUserNumber;
	    refreshTotalUsers() ;
	}
	
	/**
	 * The flashing icon and tooltip stay until infoIconClicked opens the dialog and restores the
	 * normal icon.
	 */
	public void flashInfoIcon( String sTooltip )
	{
	    lbInfoIcon.setToolTipText( sTooltip ) ;
	    lbInfoIcon.setIcon( flashLight ) ;
	}
	
	private void infoIconClicked()
	{
	    // Toggles the shared dialog: a visible dialog is hidden; otherwise the icon and tooltip
	    // are reset to the normal state before the dialog is shown.
	    if( InfoMonitorDialog.getInstance().isVisible() )
	        InfoMonitorDialog.getInstance().setVisible( false ) ;
	    else
	    {
	        lbInfoIcon.setIcon( normalLight ) ;
	        lbInfoIcon.setToolTipText( "" ) ;
	        InfoMonitorDialog.getInstance().setVisible( true ) ;
	    }
	}
	
	private void setServerIP(String serverIp)
	{
		lbServerIP.setText(SERVER + " " + serverIp + "        ");
	}
	
	private void setCurrentUser(String userName)
	{
		lbCurrentUser.setText(CURRENTUSER + " " + userName + "     ");
	}
	
	/**
	 * Replaces the count with the caller's value and writes the label directly, without the
	 * event-thread hand-off that refreshTotalUsers does.
	 */
	void call_refreshUserCount( int nCount )
	{
	    iCurrentUserNumber = nCount ;
	    setCountToLabel() ;
	}
	
	private void setCountToLabel()
    {
        // Example: a count of 5 shows TOTALUSERS, a space, "5" and five spaces of padding.
        lbTotalUsers.setText(TOTALUSERS + " " + iCurrentUserNumber + "     ");
    }
	
	private void refreshTotalUsers()
	{
	    if( SwingUtilities.isEventDispatchThread() )
            setCountToLabel() ;
	    else
	    {
	        try
	        {
	            SwingUtilities.invokeAndWait( new Runnable()
	            {
	                public void run()
	                {
	                    setCountToLabel() ;
	                }
	            } ) ;
	        }
            catch( Exception e )
            {
                e.printStackTrace();
            }
	    }
	}
	
    /**
     * Formats the shared date field, so date must be set first; the clock loop sets it, then calls
     * this on the event thread.
     */
    private void setCurrentTime()
    {
        lbCurrentTime.setText( "      " + formatter.format( date ) ) ;
    }
	
	private void setLookAndFeel(JComponent c)
	{
		c.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		c.setFont(Main.STD_FONT);
	}
	
	private void syncTime()
	{
	    try
	    {
    	    // The offset is server time minus local time at the call; e.g. server 1 000 500 ms and
    	    // local 1 000 000 ms give +500 ms, added to the local time on every clock tick. If
    	    // getServerTime throws, the previous offset and date are kept.
    	    lTimeDifference = ClientEnv.instance().getTopoAPI().getServerTime() - System.currentTimeMillis() ;
    	    date.setTime( lTimeDifference + System.currentTimeMillis() ) ;
	    }
	    catch (Exception e)
	    {
            e.printStackTrace();
        }
	}
	
	/**
	 * Checks every 5 s whether the message has stood longer than 30 s, so a message is reset
	 * between 30 and 35 s after it was set; READY itself is rewritten on the same schedule.
	 */
	private class RefreshMessageThread implements Runnable
    {
        public void run()
        {
            while( true )
            {
                try
                {
                	Thread.currentThread().sleep( TIME_INTERVAL_MESSAGE ) ;
                    if( System.currentTimeMillis() - lSetMessageTime > MESSAGE_SHOW_TIME )
                    {
                        setMessage( READY ) ;
                    }
                }
                catch( InterruptedException ex )
                {
                    System.err.println( "RefreshMessageThread encounters InterruptedException" ) ;
                    break ;
                }
                catch( Exception e )
                {
                    e.printStackTrace() ;
                }
            }
        }
    }
    
    private class RefreshCurrentTimeThread implements Runnable
    {
        public void run()
        {
            while( true )
            {
                try
                {
                	Thread.currentThread().sleep(TIME_INTERVAL_TIME) ;
                    // The displayed time is local time plus the last server offset, so the clock
                    // follows server time between the ten-minute syncs.
                    date.setTime( lTimeDifference + System.currentTimeMillis() ) ;
                    // Failures from invokeAndWait fall to the general catch, are printed and the
                    // loop keeps ticking.
                    SwingUtilities.invokeAndWait( new Runnable()
                    {
                        public void run()
                        {
                            setCurrentTime() ;
                        }
                    } ) ;   
                }
                catch( InterruptedException ex )
                {
                    System.err.println( "RefreshCurrentTimeThread encounters InterruptedException" ) ;
                    break ;
                }
                catch( Exception e )
                {
                    e.printStackTrace() ;
                }
            }
        }
    }
    
    /**
     * The first sync happens in windowOpened; this loop waits ten minutes before each later one.
     */
    private class TimeSyncThread implements Runnable
    {
        public void run()
        {
            while( true )
            {
                try
                {
                	Thread.currentThread().sleep( TIME_SYNC_INTERVAL ) ;
                    syncTime() ;
                }
                catch( InterruptedException ex )
                {
                    System.err.println( "TimeSyncThread encounters InterruptedException" ) ;
                    break ;
                }
                catch( Exception e )
                {
                    e.printStackTrace() ;
                }
            }
        }
    }
	
	private boolean isSupportInfoMonitor = false ;
	
	private ImageIcon flashLight = new ImageIcon( SwingCommon.getResourceURL( this, "res/info_icon_flash.gif" ) );
	
	private ImageIcon normalLight = new ImageIcon( SwingCommon.getResourceURL( this, "res/info_icon_normal.gif" ) );
	
	private JLabel lbMessage =			new JLabel(READY, JLabel.LEFT);
	private JLabel lbCoordinate =	new JLabel("", JLabel.LEFT);
	/**
	 * The info icon label starts with the normal icon and returns to it whenever the dialog is
	 * opened from it.
	 */
	private JLabel lbInfoIcon = new JLabel( normalLight ) ;
	
	private JLabel lbServerIP =		new JLabel("", JLabel.LEFT);
	private JLabel lbCurrentUser =		new JLabel("", JLabel.LEFT);
	private JLabel lbTotalUsers =		new JLabel("", JLabel.LEFT);
	private JLabel lbCurrentTime =	new JLabel("", JLabel.LEFT);
	
	private static final int iGap = 3;
	
	private static final String READY = TextResourceAPI.getString("label_statusbar_ready");
	private static final String SERVER = TextResourceAPI.getString("label_statusbar_server");
	private static final String CURRENTUSER = TextResourceAPI.getString("label_statusbar_currentuser");
	private static final String TOTALUSERS = TextResourceAPI.getString("label_statusbar_totalusers");
	
	/**
	 * Intervals in milliseconds: message check 5 s, clock tick 1 s, server sync 10 min, message
	 * lifetime 30 s.
	 */
	private static final long TIME_INTERVAL_MESSAGE = 5000 ;
	private static final long TIME_INTERVAL_TIME = 1000 ;
	private static final long TIME_SYNC_INTERVAL = 600000 ;
	
	private static final long MESSAGE_SHOW_TIME = 30000 ;
	
	/**
	 * hh gives a 12-hour clock and aaa the AM/PM marker, in English whatever the default locale.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat( "yyyy.MM.dd hh:mm:ss aaa", Locale.ENGLISH ) ;
    private Date date = new Date() ;
    
    /**
     * Starts at 0, so a message set before the loops start is already older than 30 s at the first
     * check only if setMessage was never called; windowOpened calls it first.
     */
    private long lSetMessageTime = 0 ;
    private int iCurrentUserNumber = 0 ;
    
    private long lTimeDifference = 0 ;  // Server time - local client time.  ms
	
    /**
     * Created with the status bar even when monitoring is unsupported; clear() shuts it down in
     * either case.
     */
    private ExecutorService monitorInfoProcessor = ExecutorFactory.getInstance().createSingleExecutor("MainStatusBar.MonitorInfoProcessor") ;
    private ExecutorService refreshMessageThread = ExecutorFactory.getInstance().createSingleExecutor("MainStatusBar.RefreshMessage") ;
    private ExecutorService refreshCurrentTimeThread = ExecutorFactory.getInstance().createSingleExecutor("MainStatusBar.RefreshTime") ;
    private ExecutorService timeSyncThread = ExecutorFactory.getInstance().createSingleExecutor("MainStatusBar.TimeSync") ;
	
	/**
	 * Kept so clear() can remove the same listener instance it added to the frame.
	 */
	private WindowAdapter windowadapter = null;
	private JFrame frameMain = null;
	
	private static final long serialVersionUID = -6553742181130588486L;
}
