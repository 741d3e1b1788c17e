/*
 * Main application window: it fills the screen, registers handlers with the shared action
 * repository for exit, parameter setting, toolbar refresh and help, then builds the menu bar,
 * toolbar, guide tree and table panels and lays them out in a split pane. The table panels are
 * stored in the client store under "User", "Role", "MOD" and "Session", and later code, including
 * hidePanels here, looks them up by those names. Closing the window and the Exit action both go
 * through showCloseApplication. layoutComponents relies on the fields that initComponents sets, so
 * the constructor must keep that order.
 */
package com.fenterix.nms.sm.client.gui.ui.main;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.nms.sm.client.common.SMConstant;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.MgMain;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.misc.SMIconRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.dlg.UISetParamDlg;
import com.fenterix.nms.sm.client.gui.ui.panel.MODBaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.panel.UIMainTablePanel;
import com.fenterix.nms.sm.client.gui.ui.panel.UIRoleTablePanel;
import com.fenterix.nms.sm.client.gui.ui.panel.UISessionTablePanel;
import com.fenterix.nms.sm.client.gui.ui.panel.UIUserTablePanel;
import com.fenterix.nms.sm.client.gui.ui.tree.SMGuideTree;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;

/**
 * UIMainFrame the main frame.
 *
 */
public class UIMainFrame extends JFrame implements SMConstant, Constants {
    /**
     * Set from the constructor; decides whether closing the window also ends the JVM.
     */
    boolean     fStandalone = false;
    JMenuBar    fMenubar    = null;
    JToolBar    fToolbar    = null;
    JPanel      fMainPanel  = null;
    JTree       fMainTree   = null;

    /**
     * Supplies the right-hand panel and the current list type read by refreshList, and receives
     * node changes from the guide tree.
     */
    UIMainTablePanel tablePanel = null;
    UIUserTablePanel userTablePanel = null;
    UIRoleTablePanel roleTablePanel = null;
    UISessionTablePanel sessionTablePanel = null;
    MODBaseTablePanel modTablePanel = null;

    public JTree getMainTree(){
        return fMainTree;
    }

    public UIMainFrame(String title) {
        this(title, false);
    }

    /**
     * When true, initComponents and refreshList skip the user, session and MOD panels. It is a
     * field initializer, so it already holds its value when the constructor body calls
     * initComponents.
     */
    private boolean eaaMode = false;
    public UIMainFrame(String title, boolean standalone) {
        super(title);
        fStandalone = standalone;
        init();
        setIconImage(SMIconRepository.titleIcon.getImage());
        initComponents();
        layoutComponents();
    }

    private void init() {
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        // Fills the screen width and leaves 26 pixels of height free; a 1920x1080 screen gives a
        // 1920x1054 frame at the top-left corner.
        setSize((int) d.getWidth(), (int) d.getHeight() - 26);
        setLocation(0, 0);
        getContentPane().setLayout(new BorderLayout(0, 0));

        // Closing does nothing by default, so the window listener below decides what happens
        // through showCloseApplication.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        SMActionRepository.getInstance().registerForAction(EXITACTION_HANDLER, new IActionListener() {
            public void actionPerformed(Long handler, ActionEvent event) {
                // Each listener is registered for a single handler but still checks the id before
                // acting.
                if (handler.equals(EXITACTION_HANDLER)) {
                    showCloseApplication();
                }
            }
        });

        SMActionRepository.getInstance().registerForAction(PARAMS_SET_ACTION_HANDLER, new IActionListener() {
            public void actionPerformed(Long handler, ActionEvent event) {
                if (handler.equals(PARAMS_SET_ACTION_HANDLER)) {
                    setParamsApplication();
                }
            }
        });

        SMActionRepository.getInstance().registerForAction(REFRESH_TOOLBAR_HANDLER, new IActionListener() {
            public void actionPerformed(Long handler, ActionEvent event) {
                if (handler.equals(REFRESH_TOOLBAR_HANDLER)) {
                    refreshList();
                }
            }
        });

        SMActionRepository.getInstance().registerForAction(HELPACTION_HANDLER, new IActionListener() {
            public void actionPerformed(Long handler, ActionEvent event) {
                if (handler.equals(HELPACTION_HANDLER)) {
                    showHelpWindow();
                }
            }
        });

        // For windowClosing event ...
        addWindowListener(new WindowAdapter() {
            // The close box takes the same path as the Exit action.
            public void windowClosing(WindowEvent e) {
                showCloseApplication();
            }
        });
    }

    private void initComponents() {
        // Building the menu bar can make remote calls, because SMMainMenuBar asks the server for
        // custom menus in its constructor.
        fMenubar = new SMMainMenuBar(this);
        fMenubar.setPreferredSize(new Dimension(100, 25));
        tablePanel = new UIMainTablePanel();
        // The right side of the split pane is the panel owned by the main table panel.
        fMainPanel = tablePanel.getTpMain();
        fMainTree = new SMGuideTree();
        // F1 anywhere in the focused window opens help, the same as the Help action.
        fMainTree.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showHelpWindow();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
        fMainTree.setBorder(BorderFactory.createEmptyBorder(3, 3,
                                                        0, 0));
        ((SMGuideTree)fMainTree).addNodeChangeListener(tablePanel);

        fToolbar = new UIMainToolBar();

        // The MOD panel is taken from the client store rather than built here, then registered
        // again under "MOD".
        if(!eaaMode)
         	modTablePanel = SMClientStore.getInstance().getMODPanel();

        if(!eaaMode)
        	SMClientStore.getInstance().putPanel("MOD", modTablePanel);

        if(!eaaMode)
            userTablePanel = new UIUserTablePanel(this);
        roleTablePanel = new UIRoleTablePanel(this);
        if(!eaaMode)
            sessionTablePanel = new UISessionTablePanel(this);

        if(!eaaMode)
           SMClientStore.getInstance().putPanel("User", userTablePanel);
        SMClientStore.getInstance().putPanel("Role", roleTablePanel);
        if(!eaaMode)
            SMClientStore.getInstance().putPanel("Session", sessionTablePanel);

        // hidePanels reads the panels back from the store by name, so it must run after the
        // putPanel calls.
        hidePanels();
    }

    private void layoutComponents() {
        this.setJMenuBar(fMenubar);
        // Replaces the BorderLayout set in init with a new one before components are added.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fToolbar, BorderLayout.NORTH);
        JSplitPane mainPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        mainPane.setOneTouchExpandable(true);
        // The guide tree gets the left 200 pixels; the table panel gets the rest.
        mainPane.setDividerLocation(200);
        JScrollPane spTree = new JScrollPane(fMainTree);
        mainPane.add(spTree);
        mainPane.add(fMainPanel);
        getContentPane().add(mainPane, BorderLayout.CENTER);
    }

    private void hidePanels() {
        // session
        ((BaseTablePanel)SMClientStore.getInstance().getPanel("Session")).hidePanel();
        //mod
        ((BaseTablePanel)SMClientStore.getInstance().getPanel("MOD")).hidePanel();
        // role
        ((BaseTablePanel)SMClientStore.getInstance().getPanel("Role")).hidePanel();
        //user
        ((BaseTablePanel)SMClientStore.getInstance().getPanel("User")).hidePanel();

        //for view user, role, mod and session list
        SMActionRepository.getInstance().getAction(VIEWUSERLIST_HANDLER).setEnabled(true);
        // All view-list actions start enabled so any list can be opened.
        SMActionRepository.getInstance().getAction(VIEWROLELIST_HANDLER).setEnabled(true);
        SMActionRepository.getInstance().getAction(VIEWMODLIST_HANDLER).setEnabled(true);
        SMActionRepository.getInstance().getAction(VIEWSESSIONLIST_HANDLER).setEnabled(true);

        // for refresh user, role, session and mod list
        SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER).setEnabled(false);
        // Refresh actions start disabled while no list is shown.
        SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER).setEnabled(false);
        SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER).setEnabled(false);
        SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER).setEnabled(false);

        //for mod
        SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER).setEnabled(false);
        // MOD modify and delete start disabled.
        SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER).setEnabled(false);
    }

    /**
     * Close application for this <b>UIMainFrame</b> instance.
     */
    public void showCloseApplication() {
        // The close hook runs in both modes, and only a standalone frame exits the JVM with status
        // 0.
        MgMain.onClose();
        if (fStandalone) {
            System.exit(0);
        }
    }

    /**
     * Show set parameters dialog for this <b>UIMainFrame</b> instance.
     */
    public void setParamsApplication() {

        // Asks the server, using the current session key, whether the user is an administrator;
        // otherwise an error dialog for code 10020 is shown and no dialog opens.
        AuthManagementClient api = new AuthManagementClient(ClientCommonStore.getInstance().getSessionKey());
        boolean isAdmin = api.isAdministrator();
        if (!isAdmin){
            SMClientUtil.showExceptionDialogByCode(this, 10020L);
            return;
        }

        System.out.println("Set security parameters ...");
        // The modal dialog is owned by the main frame held in the client store.
        UISetParamDlg dlg = new UISetParamDlg(SMClientStore.getInstance().getMainFrame(),
                                              MgProperties.getResourceString("Set Parameters"),
                                              true);
        dlg.showDialog();
    }

    /**
     * Refresh the proper list.
     */
    public void refreshList() {
        // The main table panel's list type chooses which panel to refresh, matched without regard
        // to case; null does nothing. MOD uses updateView, the others use refreshView.
        String type = tablePanel.getListType();
        if (type == null) {
            return;
        }

        if (type.equalsIgnoreCase("User")) {
            if(!eaaMode)
                userTablePanel.refreshView();
        } else if (type.equalsIgnoreCase("Role")) {
            roleTablePanel.refreshView();
        } else if (type.equalsIgnoreCase("MOD")) {
        	if(!eaaMode)
            	modTablePanel.updateView();
        } else if (type.equalsIgnoreCase("Session")) {
            if(!eaaMode)
                sessionTablePanel.refreshView();
        }else {
            System.out.println("No refresh ...");
        }
    }

    /**
     * Opens a new help-window for this <b>UIMainFrame</b> instance.
     */
    public void showHelpWindow() {
        System.out.println("Help window is opened!");
        // Help opens through the topology API with the "system" topic.
        ClientCommonStore.getInstance().getTopoApi().openHelpWindow("system");
    }
}
