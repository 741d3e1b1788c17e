/*
 * Opens a top-level window holding one alarm, history-alarm or event panel, and removes that
 * panel's live update registration when the window closes. The Properties constructors pick the
 * panel from the browser type and work out the title. The Vector constructor always shows an alarm
 * panel built from the given vector, titled as correlated alarms. Both paths wrap the panel in a
 * BorderLayout panel, attach wlistener, show the frame and then run the alarm privilege check.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.OperationPrivilege;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class CustomAlarmBrowser extends JFrame
{
    JMenuBar alarmmenu;
    JToolBar toolbar;

    private JLabel statusBarLabel;
    private JPanel cardPanel = null;
    private String sBrowserType = "alarm"; //default membre value
    private NmsClientPanel altPanel = null;

    public CustomAlarmBrowser(Properties prop) throws Exception
    {
        // Reads the type from the browsertype property. If that property is absent, the type is
        // null and the equalsIgnoreCase calls in the other constructor throw NullPointerException.
        this(prop.getProperty("browsertype"),prop);
    }

    public CustomAlarmBrowser(String sBrowserType,Properties prop) throws Exception
    {
        this.sBrowserType = sBrowserType;
        String neName = prop.getProperty("displayName");
        SwingUtilities.updateComponentTreeUI(this);
        String title = prop.getProperty("title");
        Image im = FMClientUtil.getImage("alarm.png");

        setIconImage(im);

        // With an explicit title, the alarm and history panels use it, while the event panel
        // always gets the localized Event text.
        if (title != null)
        {
            if(sBrowserType.equalsIgnoreCase("alarm"))
            {
               altPanel = new NmsAlarmPanel(prop);
               setTitle(title);
            }
            else if(sBrowserType.equalsIgnoreCase("historyalarm"))
            {
               altPanel = new NmsHistoryPanel(prop);
               setTitle(title);
            }
           else
           {
               // Any type other than alarm or historyalarm, compared without case, falls through
               // to the event panel.
               altPanel = new NmsEventPanel(prop);
               setTitle(getString("Event"));
           }
        }
		else
        {
			// The default title is built from localized words plus the element name. For example,
			// displayName NE-1 gives the alarmMgr text, a space, the for text, a space and NE-1.
			// Only the alarm panel uses this title; history and event get their own fixed titles.
			if(neName !=null)
				title = getString("alarmMgr")+ " " + getString("for") + " " + neName;
			else
				title = getString("alarmMgr");
           if(sBrowserType.equalsIgnoreCase("alarm"))
           {
                altPanel = new NmsAlarmPanel(prop);
                setTitle(title);
           }
           else if(sBrowserType.equalsIgnoreCase("historyalarm"))
           {
                altPanel = new NmsHistoryPanel(prop);
                setTitle(getString("HistoryAlarm"));
           }
           else
           {
                altPanel = new NmsEventPanel(prop);
                setTitle(getString("Event"));
           }
		}
        cardPanel = new JPanel(new BorderLayout());
        cardPanel.add(altPanel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(cardPanel,"Center");

        // wlistener is set by a field initializer, which runs before the constructor body, so it
        // is not null here.
        addWindowListener(wlistener);
        pack();
        setVisible(true);
        OperationPrivilege.checkOperationPrivilege("alarm");
    }

    public CustomAlarmBrowser(Vector vect)
    {
        this.sBrowserType = this.sBrowserType;
        SwingUtilities.updateComponentTreeUI(this);
        String title = getString("correlatedAlarms");
        Image im = FMClientUtil.getImage("alarm.png");
        setIconImage(im);
        altPanel = new NmsAlarmPanel(vect);
        setTitle(title);
        cardPanel = new JPanel(new BorderLayout());
        cardPanel.add(altPanel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(cardPanel,"Center");
        addWindowListener(wlistener);
        // A fixed size is used here, whereas the Properties constructor sizes the frame to the
        // panel with pack.
        setSize(800,600);
        setVisible(true);
        OperationPrivilege.checkOperationPrivilege("alarm");
    }
    /*WindowListener Inner class*/
    WindowListener wlistener = new WindowAdapter()
    {
        public void windowClosing(WindowEvent e)
        {
            // Unregistering happens before the frame is hidden and disposed.
            unRegister();
            JFrame jframe =(JFrame)e.getSource();
            jframe.setVisible(false);
            jframe.dispose();
        }
    };

    private void unRegister()
    {
        try
        {
            // Updates are unregistered only when the panel's table model is monitoring. Any
            // exception is printed and swallowed, so the window still hides and disposes.
            if(altPanel.getTableModel().isMonitor())
            {
                altPanel.unRegisterForUpdates(true);
            }
            System.out.println("Remove template customveiw : ");
        }catch(Exception ex)
        {
            System.out.println("Exception happen while removing template view");
            ex.printStackTrace();
        }
    }
    /*
     getString returns the localized text for the given key
     */
    public String getString(String key)
    {
        return FMClientUtil.getString(key);
    }
}
