/*
 * Builds the main window of the fault-management client for one client type: "alarm",
 * "historyalarm", or any other value, which falls through to the event views. The constructor sets
 * the frame's bounds and window listener, then the menu bar, then the content pane, whose toolbar
 * and main panel are chosen from the type string and from whether the window is in single mode. In
 * single mode one main panel fills the centre. Otherwise three tabs hold active-alarm,
 * history-alarm and event panels, and a change listener keeps selectedMainPanel on the shown tab.
 * doExit runs unregistration and disposal through a SwingWorker behind a wait dialog, then asks
 * ApplicationController to close the frame for this type.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.OperationPrivilege;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AlarmBrowser extends JFrame
{
    private JTabbedPane tabbedPane = null;
    /**
     * The panel whose actions and exit logic apply now; set by buildMainPanel and by the tab
     * listener, and read by the window listener, doExit and unRegisterTreeView, so it must be set
     * before the constructor calls getSelectedMainPanel.
     */
    public AbstractMainPanel selectedMainPanel = null;
    private JMenuBar alarmmenu;
    private JToolBar toolbar;
    private AlarmCountPanel countPanel = null;
    private JLabel readyLabel = null;
    /**
     * Replaced by the constructor's argument, so the default only matters before construction
     * finishes.
     */
    private String sClientType = "alarm";
    /**
     * True gives one type-specific panel, toolbar and title; false gives the three-tab layout with
     * the standard toolbar.
     */
    private boolean isSingleModel = false;

    /**
     * Opens a single-mode active-alarm window.
     */
    public AlarmBrowser()
    {
        this("alarm", true);
    }

    /**
     * Takes the client type from the "type" property and opens in single mode.
     */
    public AlarmBrowser(Properties prop) throws Exception
    {
        this(prop.getProperty("type"));
    }

    public AlarmBrowser(String sClientType)
    {
        this(sClientType, true);
    }

    /**
     * Both fields are assigned before the menu bar and content pane are built, because every
     * builder branches on them.
     */
    public AlarmBrowser(String clientType, boolean isSingle)
    {
        // The frame title starts as the raw type string; in single mode it is replaced below by a
        // looked-up title.
        super(clientType);

        sClientType = clientType;
        isSingleModel = isSingle;

        System.out.println("Starting FM Client....");

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame fills the screen less a margin; on a 1920x1080 screen it sits at x=25, y=5
        // with size 1870x1030.
        setBounds(25, 5, screenSize.width - 50, screenSize.height - 50);
        addWindowListener
        (
            new WindowAdapter()
            {
                // In single mode each activation registers this frame with the controller as the
                // current browser and refreshes the selected panel's action states.
                public void windowActivated(WindowEvent e)
                {
                    if(isSingleModel)
                    {
                        ApplicationController.getSigletonController().setBrowser(getThis());
                        getSelectedMainPanel().disableEnableActions();
                    }
                }
                // Any exception from doExit is swallowed here, so a failed exit leaves the window
                // event with no error shown.
                public void windowClosing(WindowEvent e)
                {
                    try
                    {
                        doExit();
                    }
                    catch(Exception e1)
                    {
                    }
                }
            }
        );
        setJMenuBar(createDefaultMenuBar());

        setContentPane(buildContentPane());

        if (isSingleModel)
        {
            // The title key is the type plus "Mgr", so type "alarm" looks up "alarmMgr" through
            // getString.
            setTitle(getString(clientType + "Mgr"));
        }

        Image im =
            FMClientUtil.getImage("alarm.png");
        setIconImage(im);

        // By this point buildContentPane has set selectedMainPanel, which the three calls after
        // setVisible depend on.
        ApplicationController.initialize(this);
        setVisible(true);

        getSelectedMainPanel().openDefaultView();
        // The privilege check for this type runs before the panel's action states are refreshed.
        OperationPrivilege.checkOperationPrivilege(clientType);
        getSelectedMainPanel().disableEnableActions();
    }

    /**
     * Lets the anonymous listener and worker reach the frame, since inside them "this" is the
     * inner object.
     */
    AlarmBrowser getThis()
    {
        return this;
    }

    /**
     * buildMainPanel also sets selectedMainPanel as a side effect, so this must run before any use
     * of getSelectedMainPanel.
     */
    protected JComponent buildContentPane()
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(buildToolBar(), BorderLayout.NORTH);
        panel.add(buildMainPanel(), BorderLayout.CENTER);
        panel.add(buildStatusPanel(), BorderLayout.SOUTH);
        return panel;
    }

    MenuBuilder menuBuilder = new MenuBuilder();
    /**
     * Type matching is case-insensitive; in single mode any type other than "alarm" and
     * "historyalarm" gets the event toolbar, and in tabbed mode the standard toolbar is used for
     * every type.
     */
    private JToolBar buildToolBar()
    {
        if(isSingleModel)
        {
            if (sClientType.equalsIgnoreCase("alarm"))
            {
                return menuBuilder.buildToolBar();
            }
            else if (sClientType.equalsIgnoreCase("historyalarm"))
            {
                return menuBuilder.buildHistoryToolBar();
            }
            else
            {
                return menuBuilder.buildEventToolBar();
            }
        }
        else
        {
            return menuBuilder.buildToolBar();
        }
    }

    /**
     * In single mode one panel is built and returned with no tabs; tabbedPane stays null in that
     * case.
     */
    protected Component buildMainPanel()
    {

        if(isSingleModel)
        {
            if (sClientType.equalsIgnoreCase("alarm"))
            {
                selectedMainPanel = new AlarmMainPanel();
                return selectedMainPanel;
            }
            else if (sClientType.equalsIgnoreCase("historyalarm"))
            {
                selectedMainPanel = new HistoryAlarmMainPanel();
                return selectedMainPanel;
            }
            else
            {
                selectedMainPanel = new EventMainPanel();
                return selectedMainPanel;
            }
        }

        // Tab order fixes the indexes used below: 0 active alarms, 1 history alarms, 2 events.
        tabbedPane = new JTabbedPane(JTabbedPane.TOP);
        tabbedPane.setBorder(new EmptyBorder(1, 1, 1, 1));
        addTab(tabbedPane,
               "ActiveAlarm",
               "Click to see Active Alarms",
               new AlarmMainPanel());
        addTab(tabbedPane,
               "HistoryAlarm",
               "Click to see Historic Alarms",
               new HistoryAlarmMainPanel());
        addTab(tabbedPane,
               "Event",
               "Click to see Network Events",
               new EventMainPanel());

        // "alarm" keeps tab 0, which the pane selects when its first tab is added; any other type
        // not matching "historyalarm", including an unknown one, selects the event tab.
        if (sClientType.equalsIgnoreCase("alarm"))
        {
        }
        else if (sClientType.equalsIgnoreCase("historyalarm"))
        {
            tabbedPane.setSelectedIndex(1);
        }
        else
        {
            tabbedPane.setSelectedIndex(2);
        }

        // The listener is added after the initial selection, so it is not notified of that choice.
        tabbedPane.addChangeListener
        (
            new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
                    if (!(e.getSource() instanceof JTabbedPane))
                    {
                        return; //not a valid changeEvent
                    }
                    // The index is -1 when the pane has no selected tab, in which case the current
                    // panel is kept.
                    if (tabbedPane.getSelectedIndex() != -1)
                    {
                        selectedMainPanel =
                            (AbstractMainPanel)
                            tabbedPane.
                            getSelectedComponent();

                        selectedMainPanel.disableEnableActions();
                    }
                }
            }
        );
        // Records the initial tab's panel here because the listener above did not see that
        // selection.
        selectedMainPanel = (AbstractMainPanel) tabbedPane.getSelectedComponent();
        return tabbedPane;
    }

    /**
     * Only the label and card reach the pane.
     */
    private void addTab(JTabbedPane tabbedPane,
                        String label,
                        String description,
                        JComponent card)
    {
        tabbedPane.addTab(label, card);
    }

    /**
     * The wait-dialog title is built as the "Closingdown" text, a space, then the type's "Mgr"
     * text in quotes followed by "..."; for a type other than the three known ones the message
     * stays empty and the quotes enclose nothing.
     */
    public void doExit()
    {
        StringBuffer titleBufr = new StringBuffer();
        String message = "";
        String title = "";
        titleBufr.append(getString("Closingdown") + " ");
        titleBufr.append("\"");

        if (getClientType().equalsIgnoreCase("alarm"))
        {
            message = "---- Exited from \"Current Alarm Management\". ----";
            
            titleBufr.append(getString("alarmMgr"));
        }
        else if (getClientType().equalsIgnoreCase("historyalarm"))
        {
            message = "---- Exited from \"History Alarm Management\". ----";
            titleBufr.append(getString("historyalarmMgr"));
        }
        else if (getClientType().equalsIgnoreCase("event"))
        {
            message = "---- Exited from \"Event Management\". ----";            
            titleBufr.append(getString("eventMgr"));
        }

        titleBufr.append("\"");
        titleBufr.append("...");
        // A final copy so the anonymous worker can read the message.
        final String mess = message;

        SwingWorker worker = new SwingWorker()
        {

            // Unregisters listeners, lets the selected panel run its own exit, then hides and
            // disposes the frame and logs the message; it returns null.
            public Object construct()
            {

                // Unregister before exit.
                unRegisterForUpdates();
                unRegisterTreeView();

                getSelectedMainPanel().doExit();

                getThis().setVisible(false);
                getThis().dispose();
                System.out.println(mess);
                return null;
            }

            // Closes the wait dialog if it was stored as the worker's user object, and shows an
            // info message only when construct returned a String.
            public void finished()
            {
                super.finished();
                Object objReturn = get();
                if(this.getUserObject() instanceof StdWorkerDialog)
                {
                    ( (StdWorkerDialog) this.getUserObject()).close();
                }

                if(objReturn instanceof String)
                {
                    SwingCommon.showInfoMessage(getThis(), objReturn);
                }
            }
        };

        // The dialog is handed the worker that performs the exit steps.
        new StdWorkerDialog(this,
                            worker,
                            getString("Please_Wait_"),
                            getString(
                                titleBufr.
                                toString()),
                            true,
                            true,
                            0);

        // The controller is told to close the frame for this type right after the dialog is
        // created.
        ApplicationController.closeFrame(getClientType());
    }

    /**
     * Returns the currently selected main panel.
     */
    public AbstractMainPanel getSelectedMainPanel()
    {
        return selectedMainPanel;
    }

    /**
     * Unlike the toolbar, an unknown type gets the default menu here, as does "alarm"; matching is
     * case-insensitive.
     */
    public JMenuBar createDefaultMenuBar()
    {
        if (sClientType.equalsIgnoreCase("historyalarm"))
        {
            return new MenuBuilder().buildHistoryMenu();
        }
        else if (sClientType.equalsIgnoreCase("event"))
        {
            return new MenuBuilder().buildEventMenu();
        }

        return new MenuBuilder().build();
    }


    /**
     * Returns an empty panel; subclasses can override it to show status content in the south area.
     */
    protected JPanel buildStatusPanel()
    {
        return new JPanel();
    }

    /**
     * Does nothing beyond logging when countPanel is null.
     */
    protected void unRegisterForUpdates()
    {


        System.err.println("Unregistering Count Panel");
        if (countPanel != null)
        {
            countPanel.unregisterForUpdate();
        }
    }

    /**
     * Only the selected panel's view listener is unregistered, through the call matching its
     * class; a null listener or any other panel class leads to no call.
     */
    protected void unRegisterTreeView()
    {
        System.err.println("Unregistering Alarm Tree View");
        // Each cast is guarded by a check of the selected panel's class.
        if (selectedMainPanel instanceof AlarmMainPanel)
        {
            if (((AlarmMainPanel) selectedMainPanel).viewListener != null)
            {
                FMClientUtil.unRegisterAlarmUserView(((AlarmMainPanel) selectedMainPanel)
                    .viewListener);
            }
        }
        else if (selectedMainPanel instanceof HistoryAlarmMainPanel)
        {
            if (((HistoryAlarmMainPanel) selectedMainPanel).viewListener != null)
            {
                FMClientUtil.unRegisterHistoryAlarmUserView(((HistoryAlarmMainPanel) selectedMainPanel)
                    .viewListener);
            }
        }
        else if (selectedMainPanel instanceof EventMainPanel)
        {
            if (((EventMainPanel) selectedMainPanel).viewListener != null)
            {
                FMClientUtil.unRegisterEventUserView(((EventMainPanel) selectedMainPanel)
                    .viewListener);
            }
        }
    }

    /**
     * All UI text lookups go through FMClientUtil, keyed by the given string.
     */
    public String getString(String key)
    {
    	return FMClientUtil.getString(key);
	}

    /**
     * Returns the type exactly as passed to the constructor, so callers compare it
     * case-insensitively.
     */
    public String getClientType()
    {
    	return sClientType;
	}
}
