package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.NETablePanel;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;
import javax.swing.text.Keymap;

/**
 * The PM main window: menu bar and tool bar on top, the tabbed management trees
 * (SystemTreePanel) on the left, the content panel on the right (one card per name:
 * "JobTablePanel", "NETablePanel", "Add_ReportTemplate", "CreateReportByTemplate", "ReportShow"),
 * a status line at the bottom. One instance; clear() drops it, and the next getInstance() makes a
 * new, empty frame that SystemInitialize.initGUI() builds again.
 */
public class MainFrame extends UTPMFrame
{
    /**
     * Reset by clear(); the next getInstance() then makes a frame that initFrame has not yet laid
     * out.
     */
    static MainFrame instance = null;

    private boolean initialized = false;

    private JToolBar toolBar = null;

    /**
     * Cards are shown by the name they were added under, the same key as in contentPanels.
     */
    private final JPanel contentPanel = new JPanel(new CardLayout());

    private final Map contentPanels = new HashMap();

    private final JLabel statusLabel = new JLabel(" ");

    private final JPanel statusBar = new JPanel(new BorderLayout());

    private Component userDisplay = null;

    private JPanel templatePanel = null;

    public static synchronized MainFrame getInstance()
    {
        if (instance == null)
        {
            instance = new MainFrame();
        }
        return instance;
    }

    private MainFrame()
    {
        setTitle(TextResource.getText("main_frame_title"));
        // Closing only hides the frame. The instance and its panels live on until clear().
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    }

    /**
     * Lays the frame out from the parts SystemInitialize.initGUI() builds.
     */
    void initFrame(JMenuBar menuBar, JToolBar bar, JComponent treePane, JPanel templatePanel)
    {
        setJMenuBar(menuBar);
        toolBar = bar;
        this.templatePanel = templatePanel;

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane, contentPanel);
        split.setOneTouchExpandable(true);
        // Gives the tree pane 260 pixels at the left; the one-touch arrows can collapse either
        // side.
        split.setDividerLocation(260);

        statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        statusBar.add(statusLabel, BorderLayout.CENTER);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(split, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        setSize(new Dimension(1000, 700));
        // Set only after every step above has run. If one throws, the frame reports itself
        // uninitialized.
        initialized = true;
    }

    /**
     * Adds a content panel under its name; SystemInitialize.initGUI() adds them all.
     */
    void addContentPanel(String name, Component panel)
    {
        // The map and the card layout must use the same name, or a panel that can be found by name
        // cannot be shown.
        contentPanels.put(name, panel);
        contentPanel.add(panel, name);
    }

    public boolean isMainFrameInitialized()
    {
        return initialized;
    }

    public JToolBar getToolBar()
    {
        return toolBar;
    }

    /**
     * Job table panel, null before initGUI.
     */
    public JobTablePanel getJobTablePanel()
    {
        // Throws ClassCastException if something other than a JobTablePanel was added under this
        // name.
        return (JobTablePanel) getContentPanel("JobTablePanel");
    }

    public NETablePanel getNETablePanel()
    {
        return (NETablePanel) getContentPanel("NETablePanel");
    }

    /**
     * The template management panel of the tree pane, null without the template module.
     */
    public JPanel getTemplatePanel()
    {
        return templatePanel;
    }

    /**
     * Shows the content panel of that name.
     */
    public void activeContentPanel(String name)
    {
        // The panel found is dropped; an unknown name changes nothing.
        getActiveContentPanel(name);
    }

    /**
     * Shows the content panel of that name and returns it; null for a name no panel has.
     */
    public Component getActiveContentPanel(String name)
    {
        Component panel = getContentPanel(name);
        // For an unknown name the card shown stays as it is.
        if (panel != null)
        {
            ((CardLayout) contentPanel.getLayout()).show(contentPanel, name);
        }
        return panel;
    }

    private Component getContentPanel(String name)
    {
        return (Component) contentPanels.get(name);
    }

    /**
     * Puts a progress panel at the right of the status line, in place of the one shown.
     */
    public void addUserDisplayCompontant(JPanel panel)
    {
        // At most one user display sits in the status line; the one shown is taken out first.
        removeUserDisplayCompontant();
        userDisplay = panel;
        statusBar.add(panel, BorderLayout.EAST);
        // The status bar is already on screen, so it must be laid out and painted again for the
        // change to show.
        statusBar.revalidate();
        statusBar.repaint();
    }

    public void removeUserDisplayCompontant()
    {
        if (userDisplay != null)
        {
            statusBar.remove(userDisplay);
            userDisplay = null;
            statusBar.revalidate();
            statusBar.repaint();
        }
    }

    /**
     * An empty body, so whatever UTPMFrame.installKeyMap does is not run for this frame.
     */
    protected void installKeyMap(Keymap parent)
    {
    }

    public void displayStatus(String theString)
    {
        statusLabel.setText(theString);
    }

    /**
     * Disposes the frame and drops the instance.
     */
    public static synchronized void clear()
    {
        if (instance != null)
        {
            // Releases the window's native resources. A frame got later needs initFrame and its
            // content panels again.
            instance.dispose();
            instance = null;
        }
    }
}
