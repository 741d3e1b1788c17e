/*
 * Shows the NE and link alarm-summary report in a single frame with two tabs, each holding a table
 * built by NLAlarmSummaryView. getInstance creates the frame lazily. Closing it by the window box,
 * the Close button or close() disposes it and clears both the static instance and NLRawDataSource,
 * so the next getInstance builds a fresh frame. Queries are SwingWorker jobs from the view,
 * wrapped in a StdWorkerDialog. They start when a tab's panel is shown or when Refresh is pressed,
 * and Refresh picks the query by the selected tab. The field initializers run before initialize
 * because Java runs them ahead of the constructor body.
 */
package com.fenterix.inms.topoui.alarm;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UINEAUP;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UBaseTable;
import com.fenterix.util.swingx.UNonBlockFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

public class NLAlarmReportFrame extends UNonBlockFrame {
    private NLAlarmReportFrame() {
        initialize();
    }

    /**
     * Returns the same frame until closed() clears instance; after that, a new frame is built and
     * fully initialized.
     */
    public static NLAlarmReportFrame getInstance() {
        if (instance == null) {
            instance = new NLAlarmReportFrame();
        }

        return instance;
    }

    public void close() {
        closed();
    }

    /**
     * Becomes true on this frame's first NE or link query and is never reset, since a closed frame
     * is replaced rather than reused.
     */
    public boolean isQueryEverExecuted() {
        return isQueryEverExecuted;
    }

    public void startQueryNEAlarmReport() {
        isQueryEverExecuted = true;
        doQueryAndRefreshNEAlarmSummary();
    }

    public void startQueryLinkAlarmReport() {
        isQueryEverExecuted = true;
        doQueryAndRefreshLinkAlarmSummary();
    }

    public void viewNEProperty() {
        // Takes the first selected target of netable as a ManagedElement and opens its UINEAUP
        // dialog over this frame.
        ManagedElement me = (ManagedElement) netable.getSelectedTargets().elementAt(0);
        UINEAUP dlg = new UINEAUP(me);
        dlg.showDialog(this, true);
    }

    public void showFrame() {
        setVisible(true);
    }

    private void doQueryAndRefreshNEAlarmSummary() {
        Component comp = this;

        // The view builds the worker with this frame as its component, and the worker is then
        // wrapped in a StdWorkerDialog titled with the waiting text.
        SwingWorker job = theNLAlarmSummaryView.refreshNEAlarmSummary(comp);
        new StdWorkerDialog(this, job,
                TextResourceAPI.getString("title_waiting"),
                TextResourceAPI.getString("message_querying_nes"),
                true, 0);
    }

    private void doQueryAndRefreshLinkAlarmSummary() {
        Component comp = this;

        SwingWorker job = theNLAlarmSummaryView.refreshLinkAlarmSummary(comp);
        // The link query reuses the same NE querying message as the NE query.
        new StdWorkerDialog(this, job,
                TextResourceAPI.getString("title_waiting"),
                TextResourceAPI.getString("message_querying_nes"),
                true, 0);
    }

    private void opened() {
        // Runs when the window is opened and applies the standard font to every component of the
        // frame.
        SwingCommon.setFontRecursive(instance, Main.STD_FONT);
    }

    private void closed() {
        // Works on the static instance: it disposes the frame and drops the singleton so
        // getInstance builds a new one, and it also clears the shared raw data source.
        instance.dispose();
        instance = null;
        NLRawDataSource.clear();
    }

    private void initialize() {
        // Order matters here: the tables must exist before layoutUI adds their displayers, and
        // initWindow packs and sizes the frame only after everything is laid out.
        createComponents();
        layoutUI();
        initUIStatus();
        initValue();
        initWindow();
    }

    private void createComponents() {
        NEAlarmSummaryTable = theNLAlarmSummaryView.createNEAlarmSummaryTable();
        NEAlarmSummaryTable.setRowHeight(20);

        LinkAlarmSummaryTable = theNLAlarmSummaryView.createLinkAlarmSummaryTable();
        LinkAlarmSummaryTable.setRowHeight(20);

        NERefreshBtn.setPreferredSize(new Dimension(80, 24));
        CloseBtn.setPreferredSize(new Dimension(80, 24));
    }

    private void layoutUI() {
        Border border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        Border border2 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        getContentPane().setLayout(new BorderLayout());

        getContentPane().add(jTabbedPane, BorderLayout.CENTER);
        //Display NE tab
        getContentPane().add(NEAlarmSummaryBar, BorderLayout.SOUTH);
        // The NE panel is added first, so it becomes tab index 0, which the Refresh adapter relies
        // on.
        jTabbedPane.add(NETabbedPane, TextResourceAPI.getString("NLReport_NE"));
        NETabbedPane.setBorder(border1);
        NETabbedPane.setLayout(new BorderLayout());
        // Showing a tab's panel fires componentShown, so each switch to a tab re-runs that tab's
        // query.
        NETabbedPane.addComponentListener(new NLAlarmReportFrame_NETabbedPane_componentAdapter(this));
        NETabbedPane.add(NEAlarmSummaryTable.getDisplayer(), BorderLayout.CENTER);
        //Link panel
        jTabbedPane.add(LinkTabbledPane, TextResourceAPI.getString("NLReport_Link"));
        LinkTabbledPane.setBorder(border2);
        LinkTabbledPane.setLayout(new BorderLayout());
        LinkTabbledPane.addComponentListener(new NLAlarmReportFrame_LinkTabbledPane_componentAdapter(this));
        LinkTabbledPane.add(LinkAlarmSummaryTable.getDisplayer(), BorderLayout.CENTER);

        // One Refresh button serves both tabs; its adapter chooses the NE or link query from the
        // selected tab.
        NERefreshBtn.setText(TextResourceAPI.getString("NLReport_Refresh"));
        NERefreshBtn.addActionListener(new NLAlarmReportFrame_NERefreshBtn_actionAdapter(this));
        NERefreshBtn.setMnemonic('R');

        CloseBtn.setText(TextResourceAPI.getString("NLReport_Close"));
        CloseBtn.addActionListener(new NLAlarmReportFrame_CloseBtn_actionAdapter(this));
        CloseBtn.setMnemonic('C');

        NEAlarmSummaryTable.setOpaque(true);
        LinkAlarmSummaryTable.setOpaque(true);

        NEAlarmSummaryBar.add(NERefreshBtn);
        NEAlarmSummaryBar.add(CloseBtn);

        // CloseBtn is already in the content pane, so its root pane is found and Enter closes the
        // frame.
        JRootPane rootpane = SwingUtilities.getRootPane(CloseBtn);
        if (rootpane != null) {
            rootpane.setDefaultButton(CloseBtn);
        }
    }


    private void initUIStatus() {
    }

    private void initValue() {
    }

    private void initWindow() {
        // pack lays out the components, then setSize replaces the packed size with a fixed 920x620
        // before the frame is centred.
        pack();

        this.setIconImage(Main.uiIcon);
        this.setTitle(TextResourceAPI.getString("NLReport_mainFrame"));
        // The close box does nothing by itself; the windowClosing handler below calls closed() to
        // dispose the frame and reset the singleton.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setSize(920, 620);
        SwingCommon.centerWindow(this);

        this.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                opened();
            }

            public void windowClosing(WindowEvent e) {
                closed();
            }
        });
    }

    void CloseBtn_actionPerformed(ActionEvent e) {
        closed();
    }

    void NERefreshBtn_actionPerformed(ActionEvent e) {
        startQueryNEAlarmReport();
    }

    /**
     * Reached from the Refresh button when any tab other than the NE tab is selected.
     */
    void LinkRefreshBtn_actionPerformed(ActionEvent e) {
        startQueryLinkAlarmReport();
    }

    void LinkTabbledPane_componentShown(ComponentEvent e) {
        startQueryLinkAlarmReport();
    }

    void NETabbedPane_componentShown(ComponentEvent e) {
        startQueryNEAlarmReport();
    }

    private static NLAlarmReportFrame instance = null;
    JTabbedPane jTabbedPane = new JTabbedPane();

    JPanel NETabbedPane = new JPanel();
    JPanel LinkTabbledPane = new JPanel();

    JPanel NEAlarmBar = new JPanel();
    JButton NERefreshBtn = new JButton();
    JPanel LinkAlarmBar = new JPanel();
    JPanel NEAlarmSummaryBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton CloseBtn = new JButton();

    UBaseTable NEAlarmSummaryTable = null;
    UBaseTable LinkAlarmSummaryTable = null;
    NLAlarmSummaryView theNLAlarmSummaryView = new NLAlarmSummaryView();

    private UBaseTable netable = null;

    public static final Cursor CURSOR_WAIT = new Cursor(Cursor.WAIT_CURSOR);
    public static final Cursor CURSOR_DEFAULT = new Cursor(Cursor.DEFAULT_CURSOR);

    private boolean isQueryEverExecuted = false;

}
