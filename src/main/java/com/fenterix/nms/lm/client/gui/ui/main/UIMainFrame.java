/*
 * Builds the application's main window and wires the frame-level actions: exit, print, help and
 * the two exports. The constructor runs in a fixed order: it loads the exception messages, sizes
 * the frame and registers handlers, then builds the menu bar, tree, table panel and toolbar, lays
 * them out, and finally creates the listener for the dialog actions. Printing picks the first
 * visible log panel, stores its table and title in fields, and runs the print on a separate thread
 * through run. Closing the window goes through showCloseApplication rather than the default close
 * operation.
 */
package com.fenterix.nms.lm.client.gui.ui.main;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.IActionListener;
import com.fenterix.nms.lm.client.gui.MgMain;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.misc.LMIconRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.panel.UIInvLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UILoginLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UIMainTablePanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UISysLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UIUserLogPanel;
import com.fenterix.nms.lm.client.gui.ui.tree.LMGuideTree;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.lm.client.gui.util.LMExceptionParser;
import com.fenterix.nms.lm.client.gui.util.LogExport;
import com.fenterix.nms.lm.client.gui.util.LogTablePrint;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Main window of the log management client: a navigation tree on the left,
 * the log table panel on the right, plus the main menu bar and toolbar.
 */
public class UIMainFrame extends JFrame implements Runnable, Constants, IActionListener
{
    /**
     * Standalone variable
     */
    boolean fStandalone = false;

    /**
     * Main table panel shown on the right side.
     */
    UIMainTablePanel tablePanel;

    /**
     * MainFramework side menu bar
     */
    JMenuBar fMenubar = null;

    /**
     * MainFramework side toolbar
     */
    JToolBar fToolbar = null;

    /**
     * Main panel taken from the table panel, placed on the right of the split pane.
     */
    JPanel fMainPanel = null;

    /**
     * Main tree view.
     */
    JTree fMainTree = null;

    /**
     * These hand the chosen table and title from printLogTable to run on the "PrintLog" thread.
     */
    private Thread printThread;
    private JTable printLogTable;
    private String printLogTitle;

    public UIMainFrame(String title)
    {
        this(title,false);
    }

    /**
     * The layout step depends on initComponents having already created the menu bar, toolbar, tree
     * and main panel.
     */
    public UIMainFrame(String title, boolean standalone)
    {
        super(title);


        // Set the application is not standalone
        fStandalone = standalone;

        // Init the painting look and feel for global
        initLookAndFeel();

        // Customize several properties including size/ position
        init();

        // The title icon comes from the shared icon repository.
        setIconImage(LMIconRepository.titleIcon.getImage());

        // Initialize components
        initComponents();
        layoutComponents();

        new LMMainListener();

    }

    /**
     * Apart from the empty standalone check, this only loads the exception message bundle for the
     * default locale.
     */
    private void initLookAndFeel()
    {
        if(!fStandalone)
        {
        }
        
        //set the default LOCALE
        initLocaleProperties();
		
    }

    /**
     * Any exception from LMExceptionParser.init is caught and ignored, so the frame is still
     * built.
     */
    private void initLocaleProperties()
	{
		try
		{
			LMExceptionParser.init("lmexception", Locale.getDefault());
		}
		catch (Exception ex)
		{
		}
	
	}

    /**
     * Initialize MainFrame window
     */
    private void init()
    {
        // The frame fills the screen width and the screen height less 26 pixels, at the top-left
        // corner. For example, a 1920x1080 screen gives a 1920x1054 frame.
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        setSize((int) d.getWidth(), (int) d.getHeight() - 26);
        setLocation(0, 0);

        // layoutComponents installs a new BorderLayout on the content pane later, so this layout
        // does not last.
        getContentPane().setLayout(new BorderLayout(0, 0));

        // The close button does nothing by itself, so closing always goes through the window
        // listener below, which calls showCloseApplication.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // These five registrations make the repository call actionPerformed on this frame for
        // exit, print, help and both exports.
        LMActionRepository.getInstance().registerForAction(
                Constants.EXITACTION_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(
                Constants.PRINT_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(
                Constants.HELPACTION_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(
                Constants.EXPORTALL_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(
                Constants.EXPORTCURRENT_HANDLER, this);



        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                showCloseApplication();
            }

        });

    }

    /**
     * Initialize all internal gui components
     */
    private void initComponents()
    {
        // Only the height of the 100x25 preferred size matters to the frame's menu bar.
        fMenubar = new LMMainMenuBar();
        fMenubar.setPreferredSize(new Dimension(100, 25));

        // The table panel is a shared instance. Its main panel becomes the right side of the split
        // pane.
        tablePanel = UIMainTablePanel.getInstance();
        fMainPanel = tablePanel.getTpMain();

        // Instantiate the root tree
        fMainTree = new LMGuideTree();

        // register action for "F1"
        fMainTree.registerKeyboardAction(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	showHelpWindow();		
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        // A 3-pixel empty border on the top and left keeps the tree off the scroll pane's edges.
        fMainTree.setBorder(BorderFactory.createEmptyBorder(3, 3, 0, 0));

        ((LMGuideTree) fMainTree).addNodeChangeListener(tablePanel);

        // The toolbar and menu bar are stored in the client store so other code can reach them
        // without a reference to this frame.
        fToolbar = new UIMainToolBar();

        LMClientStore.getInstance().setMainToolbar(
                (UIMainToolBar) fToolbar);

        LMClientStore.getInstance().setMainMenubar((LMMainMenuBar)fMenubar);
    }

    /**
     * Layout components in the GUI.
     */
    private void layoutComponents()
    {
        // Applt the menu bar to JFrame
        setJMenuBar(fMenubar);

        // Set the Content Pane Layout and put the toolbar at north
        getContentPane().setLayout(new BorderLayout());
        // The toolbar sits at the top, and the split pane fills the centre.
        getContentPane().add(fToolbar, BorderLayout.NORTH);

        // The divider starts 160 pixels from the left, and the one-touch arrows let the user
        // collapse either side.
        JSplitPane mainPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

        mainPane.setOneTouchExpandable(true);
        mainPane.setDividerLocation(160);

        JScrollPane spTree = new JScrollPane(fMainTree);

        // In a horizontal split, the first component added goes on the left and the second on the
        // right, so the tree is left and the log panel right.
        mainPane.add(spTree);
        mainPane.add(fMainPanel);

        getContentPane().add(mainPane, BorderLayout.CENTER);
        
        // Print, search and refresh start disabled. Because the actions are shared, every menu
        // item and toolbar button bound to them is disabled too.
        LMActionRepository.getInstance().getAction(PRINT_HANDLER).setEnabled(false);
        LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER).setEnabled(false);
        LMActionRepository.getInstance().getAction(LOG_REFRESH_HANDLER).setEnabled(false);
    }

    /**
     * Process "Exit" request
     */
    public void showCloseApplication()
    {
        // MgMain.onClose runs every time. The JVM is exited here only in standalone mode.
        MgMain.onClose();
        if(fStandalone)
        {
            System.exit(0);
        }
    }

    /**
     * Print the current log table on dialog.
     */
    public void printLogTable()
    {
        System.out.println("");
        JTable logTable = null;
        String title = "";

        // Checks the panels in a fixed order (System, Operation, Login, Inventory) and uses the
        // first one that has the expected type and is not hidden.
        if(LMClientStore.getInstance().getPanel("System Log") instanceof UISysLogPanel &&
                !((UISysLogPanel)LMClientStore.getInstance().getPanel("System Log")).isHided() )
        {
            UISysLogPanel sysLogPanel=(UISysLogPanel)LMClientStore.getInstance().getPanel("System Log");
            if(sysLogPanel!=null)
            {
                logTable=sysLogPanel.getLogTable();
                title="System Log";
            }
        }
        else if(LMClientStore.getInstance().getPanel("Operation Log") instanceof UIUserLogPanel &&
                !((UIUserLogPanel)LMClientStore.getInstance().getPanel("Operation Log")).isHided() )
        {
            UIUserLogPanel userLogPanel=(UIUserLogPanel)LMClientStore.getInstance().getPanel("Operation Log");
            if(userLogPanel!=null)
            {
                logTable=userLogPanel.getLogTable();
                title="Operation Log";
            }
        }
        else if(LMClientStore.getInstance().getPanel("Login Log") instanceof UILoginLogPanel &&
                !((UILoginLogPanel)LMClientStore.getInstance().getPanel("Login Log")).isHided() )
        {
            UILoginLogPanel loginLogPanel=(UILoginLogPanel)LMClientStore.getInstance().getPanel("Login Log");
            if(loginLogPanel!=null)
            {
                logTable=loginLogPanel.getLogTable();
                title="Login Log";
            }
        }
        else if(LMClientStore.getInstance().getPanel("Inventory Log") instanceof UIInvLogPanel &&
                !((UIInvLogPanel)LMClientStore.getInstance().getPanel("Inventory Log")).isHided() )
        {
            UIInvLogPanel invLogPanel=(UIInvLogPanel)LMClientStore.getInstance().getPanel("Inventory Log");
            if(invLogPanel!=null)
            {
                logTable=invLogPanel.getLogTable();
                title="Inventory Log";
            }
        }

        // When no panel qualifies, an error dialog with message code 20076 is shown and no thread
        // is started.
        if(logTable == null)
        {
            System.out.println("No log will be printed!");
            LMClientUtil.showExceptionDialogByCode(LMClientStore
                    .getInstance().getMainFrame(),
                    20076L);
            return;
        }

        System.out.println("The logs will be printed ...");
        // The table and title are stored before the thread starts, because run reads them from
        // these fields.
        printLogTable = logTable;
        printLogTitle = title;

        printThread = new Thread(this, "PrintLog");
        printThread.start();
    }

    /**
     * Releases the client store and the action repository, then hides and disposes the frame.
     */
    public void close()
    {
        LMClientStore.destory();
        LMActionRepository.destory();
        setVisible(false);
        dispose();
    }
    
    public void showHelpWindow()
    {
    	System.out.println("Help window is opened!");
		// Opens the help window for the "log" topic through the shared topology API, with this
		// frame as the parent.
		ClientCommonStore.getInstance().getTopoApi().openHelpWindow(this,"log");		
	}

    /**
     * Runs on the "PrintLog" thread that printLogTable starts, and prints the table and title
     * stored there.
     */
    public void run()
    {
        LogTablePrint jp = new LogTablePrint();
        jp.printJTable(printLogTable, printLogTitle);
    }

	/**
	 * Compares the handler id with each registered constant in turn and stops at the first match.
	 * Both exports work on the node currently selected in the table panel.
	 */
	public void actionPerformed(Long handler, ActionEvent ex)
	{
		if(handler.equals(Constants.EXITACTION_HANDLER))
		{
			showCloseApplication();
			return;
		}

		if(handler.equals(Constants.PRINT_HANDLER))
		{
			printLogTable();
			return;
		}

		if(handler.equals(Constants.HELPACTION_HANDLER))
		{
			showHelpWindow();
			return;
		}

		if(handler.equals(Constants.EXPORTALL_HANDLER))
		{
			LogExport.exportAll(this, tablePanel.getCurrentNode());
			return;
		}

		if(handler.equals(Constants.EXPORTCURRENT_HANDLER))
		{
			LogExport.exportCurrentPage(this, tablePanel.getCurrentNode());
			return;
		}
	}
}
