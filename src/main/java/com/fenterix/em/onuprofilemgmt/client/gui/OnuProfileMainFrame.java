/*
 * Builds the main Swing window for ONU profile management: a horizontal split pane with an
 * outlook-style tab bar on the left, a swappable right pane, and a status bar at the bottom. The
 * constructor calls refreshSymbolFullPath on the profile operation object before it lays out any
 * component. Each tab button maps, in a LinkedMap, to its tab content. When the tab changes,
 * afterChange rebuilds the right pane and shows a lazily created QueryAssignPanel for tab 0. In
 * the profile tab, an item list replaces the right pane with a freshly refreshed profile list or
 * batch list. main sets the locale and the RMI host and port in TopoMapContext, then creates the
 * frame on the event thread.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.client.gui.batch.BatchListPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileListPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.query.QueryTreePanel;
import com.fenterix.em.onuprofilemgmt.client.gui.status.StatusBarPanel;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.inms.topoui.TopoMapContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteServerInfoReader;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.apache.commons.collections.map.LinkedMap;
import org.apache.log4j.Logger;

/**
 * ONU Profile Management GUI main frame
 *
 */

public class OnuProfileMainFrame extends JFrame {

    private static final long serialVersionUID = 1L;
    /**
     * Used only to log a failed refresh in initData.
     */
    private Logger fLogger = Logger.getLogger(OnuProfileMainFrame.class);

    /**
     * Created when the field is initialised, so it exists before initGUI adds it to the split pane
     * and before any tab or item callback fills it.
     */
    private JPanel fRightPane = new JPanel();

    /**
     * Built on the first selection of tab 0 and reused afterwards, so the same panel instance
     * returns when the user switches back to that tab.
     */
    private QueryAssignPanel fQueryAssignPanel;

    private SimpleOutLookBar fOutLookBar;

    private CheckBoxTopoTree fTopoTree;

    /**
     * The first tab's button; initGUI clicks it to open the frame on that tab.
     */
    private JButton fFetchAssignButton;

    /**
     * Destroyed in dispose after the frame itself is disposed.
     */
    private StatusBarPanel fStatusBar;

    /**
     * Constructor, construct main frame with default title
     */
    public OnuProfileMainFrame() {
        this(RES.getString("ONU_Profile_Management"));
    }

    /**
     * Constructor based on given title
     * 
     * @param aTitle
     *            String, title of main frame
     */
    public OnuProfileMainFrame(String aTitle) {
        super(aTitle);
        this.setIconImage(Toolkit.getDefaultToolkit().createImage(SwingCommon.getResourceURL(this, "res/Frame.png"))); //$NON-NLS-1$

        // initData runs first, so the refresh completes before any panel is created.
        initData();
        initGUI();
    }

    /**
     * Initialize data
     */
    private void initData() {

        try {
            // A RemoteException is printed, logged at debug level and swallowed, so the frame
            // still opens if this call fails.
            ProfileUtils.getProfileOp().refreshSymbolFullPath();
        } catch (RemoteException e) {
            e.printStackTrace();
            fLogger.debug("Refresh Symbol Full Path Failed.Remote Exception"); //$NON-NLS-1$
        }
    }

    /**
     * Initialize GUI
     */
    private void initGUI() {
        Container contentPane = this.getContentPane();
        contentPane.setLayout(new java.awt.BorderLayout());

        JSplitPane splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        contentPane.add(splitPanel, BorderLayout.CENTER);
        if (fStatusBar == null) {
            fStatusBar = new StatusBarPanel();
        }
        contentPane.add(fStatusBar, BorderLayout.SOUTH);
        // Create outlook bar
        Component outlookBar = createOutlookBar();
        // The preferred width of 150 sizes the left side of the split; a height of 0 leaves the
        // height to the split pane.
        outlookBar.setPreferredSize(new Dimension(150, 0));
        splitPanel.add(outlookBar, JSplitPane.LEFT);
        splitPanel.add(getRightPane(), JSplitPane.RIGHT);

        splitPanel.setOneTouchExpandable(true);

        // Closing disposes only this frame, which runs the dispose override below; main replaces
        // this with EXIT_ON_CLOSE when the frame runs standalone.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        fRightPane.setLayout(new BorderLayout());

        // fFetchAssignButton is assigned in createOutlookBar, so this must run after that call;
        // the click selects the first tab at startup.
        fFetchAssignButton.doClick();

        this.validate();
        this.repaint();
    }

    /**
     * Create out look bar components
     * 
     * @return Component , the created outlook Bar
     */
    private Component createOutlookBar() {
        // LinkedMap keeps insertion order, so the buttons keep the order in which they are put;
        // the fetch/assign button goes in first, matching the index 0 that afterChange checks.
        LinkedMap linkedMap = new LinkedMap();
        fFetchAssignButton = new JButton(RES.getString("Fetch_Assign_Management")); //$NON-NLS-1$
        linkedMap.put(fFetchAssignButton, new QueryTreePanel(this));

        JButton profileButton = new JButton(RES.getString("Profile_Management")); //$NON-NLS-1$
        linkedMap.put(profileButton, createProfileView());

        // Create an out look bar
        fOutLookBar = new SimpleOutLookBar(linkedMap) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void afterChange() {
                // The pane is cleared for every tab, but only tab 0 adds content here; the profile
                // tab's content comes from its item list listener.
                fRightPane.removeAll();

                if (this.fSelectedTabIndex == 0) {
                    if (fQueryAssignPanel == null) {
                        fQueryAssignPanel = new QueryAssignPanel();
                    }
                    fRightPane.add(fQueryAssignPanel, BorderLayout.CENTER);

                }

                // The children have just been swapped, so layout and painting are forced to show
                // the new content.
                fRightPane.updateUI();
                fRightPane.revalidate();
                fRightPane.repaint();
            }
        };

        return fOutLookBar;
    }

    /**
     * Create topo tree
     * 
     * @return JComponent
     */
    private JComponent createTopoTree() {
        // The tree is stored through setTopoTree so that getTopoTree returns the same instance
        // that is placed in the scroll pane.
        setTopoTree(new CheckBoxTopoTree());

        JPanel topoPanel = new JPanel(new java.awt.BorderLayout());

        topoPanel.add(new JScrollPane(getTopoTree()), BorderLayout.CENTER);
        return topoPanel;
    }

    /**
     * Create ONU view
     * 
     * @return JComponent, container of onu view
     */
    private JComponent createOnuView() {
        JComponent onuViewPane = new JScrollPane();

        return onuViewPane;
    }

    /**
     * Create profile view
     * 
     * @return JComponent, container of profile view
     */
    private JComponent createProfileView() {
        // The ids 0 and 1 correspond to the cases in the selection listener's switch below.
        ArrayList<IconItemPanel.ItemModel> itemModelList = new ArrayList<IconItemPanel.ItemModel>();
        itemModelList.add(new IconItemPanel.ItemModel(0, "res/Profile.png", RES.getString("profile"))); //$NON-NLS-1$ //$NON-NLS-2$
        itemModelList.add(new IconItemPanel.ItemModel(1, "res/BatchProfile.png", RES.getString("batch_profile"))); //$NON-NLS-1$ //$NON-NLS-2$

        ItemListPanel.ItemSelectionListener itemSelectionListener = new ItemListPanel.ItemSelectionListener() {
            public void valueChanged(int index) {
                // Each selection builds and refreshes a new list panel; nothing is cached, so
                // selecting the item again reloads its data.
                getRightPane().removeAll();

                switch (index) {
                case 0:
                    ProfileListPanel p = new ProfileListPanel();
                    p.refresh();
                    getRightPane().add(p, BorderLayout.CENTER);
                    break;
                case 1:
                    BatchListPanel b = new BatchListPanel();
                    b.refresh();
                    getRightPane().add(b, BorderLayout.CENTER);
                    break;
                default:
                    break;
                }

                getRightPane().updateUI();
                getRightPane().revalidate();
                getRightPane().repaint();

            }
        };

        ItemListPanel itemListPanel = new ItemListPanel(itemModelList, itemSelectionListener);

        JPanel panel = new JPanel(new BorderLayout());
        // The item list sits at NORTH so it keeps its preferred height, with the gray background
        // filling the space below it.
        panel.add(itemListPanel, BorderLayout.NORTH);
        panel.setBackground(Color.GRAY);

        JPanel resultPanel = new JPanel(new BorderLayout());
        resultPanel.add(new JScrollPane(panel), BorderLayout.CENTER);

        return resultPanel;
    }

    /**
     * @param args
     *            Arguments
     */
    public static void main(String[] args) {
        // The default locale is set before any frame is built, so locale-dependent lookups made
        // during construction use it.
        Locale.setDefault(new Locale("zh", "CN")); //$NON-NLS-1$ //$NON-NLS-2$
        // The RMI port comes from conf/LiteServerInfo.xml, the host is the server host of LiteContext.
        try {
            // A failed load is only printed; the host and port are then read from whatever
            // LiteContext already holds.
            LiteServerInfoReader.loadConfiguration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TopoMapContext.setHostname(LiteContext.getServerHost());
        TopoMapContext.setRmiport(String.valueOf(LiteContext.getRmiPort()));

        // The frame is created and shown on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                OnuProfileMainFrame mainFrame = new OnuProfileMainFrame();
                mainFrame.setVisible(true);

                mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);

                // Overrides the DISPOSE_ON_CLOSE set in initGUI, so closing the standalone window
                // ends the process.
                mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            }
        });
    }

    /**
     * Dispose method
     */
    @Override
    public void dispose() {
        super.dispose();
        // Reached both from explicit calls and from closing the window under DISPOSE_ON_CLOSE.
        this.fStatusBar.destroy();
    }

    /**
     * Center screen and set visible
     */
    public void centerScreen() {
        Dimension dim = getToolkit().getScreenSize();
        Rectangle abounds = getBounds();

        // Centres the current bounds; for example, a 1024x768 frame on a 1920x1080 screen is
        // placed at (448, 156), so the size must be set before this call.
        setLocation((dim.width - abounds.width) / 2, (dim.height - abounds.height) / 2);
        super.setVisible(true);
        requestFocus();
    }

    /**
     * @return Returns the fRightPane.
     */
    public JPanel getRightPane() {
        return fRightPane;
    }

    /**
     * @param aRightPane
     *            The fRightPane to set.
     */
    public void setRightPane(JPanel aRightPane) {
        fRightPane = aRightPane;
    }

    /**
     * @return Returns the fTopoTree.
     */
    public CheckBoxTopoTree getTopoTree() {
        return fTopoTree;
    }

    /**
     * @param aTopoTree
     *            The fTopoTree to set.
     */
    public void setTopoTree(CheckBoxTopoTree aTopoTree) {
        fTopoTree = aTopoTree;
    }

    /**
     * @return Returns the fQueryAssignPanel
     */
    public QueryAssignPanel getQueryAssignPanel() {
        // Returns null until tab 0 has been selected at least once.
        return fQueryAssignPanel;
    }

}
