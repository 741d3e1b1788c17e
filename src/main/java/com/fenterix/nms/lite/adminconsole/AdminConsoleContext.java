/*
 * main sets up the application context and picks the language, then builds and shows the frame on
 * the event thread, and last hands control to LiteManager, which fills the function tree and
 * starts. The static fields are the state the console's parts share; mainFrame is assigned here.
 * Closing the window does not close it but only pushes a command onto actionCmd.
 */
package com.fenterix.nms.lite.adminconsole;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ResourceBundle;
import java.util.Stack;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.lite.adminconsole.function.LiteManager;
import com.fenterix.nms.lite.adminconsole.gui.LiteMenuBar;
import com.fenterix.nms.lite.adminconsole.gui.LiteStatusBar;
import com.fenterix.nms.lite.adminconsole.gui.LiteToolBar;
import com.fenterix.nms.lite.adminconsole.gui.LiteTreeWrapper;
import com.fenterix.nms.lite.adminconsole.gui.MainConsolePanel;
import com.fenterix.nms.lite.adminconsole.gui.RightPanel;
import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;
import com.fenterix.nms.lite.adminconsole.util.TaskWaitingDialog;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

/**
 * What the parts of the admin console share: its texts, frame, function tree and work panel,
 * the stack of commands the menus, tool bar and tree push for LiteManager, the language and
 * whether the server runs in this JVM.
 *
 * main opens the console: java ... AdminConsoleContext COMBO (run from the server's folder; the
 * argument is the mode its "start server" uses).
 */
public class AdminConsoleContext
{
    /**
     * Loaded when the class is first used, so a missing bundle makes class initialization fail.
     */
    public static ResourceBundle ResourceMessage =
        ResourceBundle.getBundle("com.fenterix.nms.lite.adminconsole.gui.resource.adminconsole");

    /**
     * A Stack's methods are synchronized, so it can be pushed on the event thread and read on
     * another.
     */
    public static Stack actionCmd = new Stack();

    public static boolean bServerRunStatus = false;

    public static LiteTreeWrapper functionTree;

    /**
     * Set here only to "english" or "chinese".
     */
    public static String langugae = "english";

    public static JFrame mainFrame;

    public static RightPanel rightWorkingPanel;

    public static void main(String[] args) throws Exception
    {
        // Exits with status 1 when the application context cannot be set up, before any window is
        // built.
        if (!AppContext.getContext().initialApp(args))
        {
            System.exit(1);
        }
        LiteReleaseInfoReader.loadConfiguration();
        // The comparison ignores case; any other value, null included, selects "chinese".
        if (!"en".equalsIgnoreCase(LiteReleaseInfoReader.getServerLanguage()))
        {
            langugae = "chinese";
        }
        // invokeAndWait blocks until the frame is built and shown, so mainFrame is set before
        // LiteManager is created.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                JFrame frame = new JFrame(LiteReleaseInfoReader.getProductName());
                mainFrame = frame;
                // The waiting dialog is given the frame as its owner before the bars and panel are
                // created.
                TaskWaitingDialog.initialize(frame, new Font("Dialog", Font.PLAIN, 12),
                    new ImageIcon(ResourceLoader.class.getResource("waiting.gif")));
                frame.setJMenuBar(new LiteMenuBar());
                frame.getContentPane().setLayout(new BorderLayout());
                frame.getContentPane().add(new LiteToolBar(), BorderLayout.NORTH);
                frame.getContentPane().add(new MainConsolePanel(), BorderLayout.CENTER);
                frame.getContentPane().add(new LiteStatusBar(), BorderLayout.SOUTH);
                // The close button leaves the window open; its listener only pushes
                // "_cmd_Menubar_close".
                frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                frame.addWindowListener(new java.awt.event.WindowAdapter()
                {
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        actionCmd.push("_cmd_Menubar_close");
                    }
                });
                frame.setSize(900, 650);
                frame.setVisible(true);
            }
        });
        // main's own thread builds the tree and starts the manager after the frame is visible.
        LiteManager manager = new LiteManager();
        manager.initLeftTree();
        manager.start();
    }
}
