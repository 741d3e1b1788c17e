/*
 * Builds the application's main window: a title and icon, a File menu with Exit, and a UIPane as
 * content, sized 800 by 600. Closing the window and choosing Exit both go through exitFrame. It
 * refuses while ServiceAccessor reports the application as active, and otherwise disposes the
 * window and then shuts down the background services. Menu items are created lazily and cached,
 * and actionPerformed identifies them by comparing the event source with those cached items.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * The main frame
 */

public class UIFrame extends JFrame implements ActionListener {
    /**
     * Window setup comes before the menu bar and content pane are built.
     */
    public UIFrame() {
        super();
        initialize();
        constructGui();
    }

    private void initialize() {
        this.setTitle(UIResource.getString("title.uiframe"));

        // The icon resource must be an ImageIcon, since it is cast to reach its Image.
        ImageIcon icon = (ImageIcon) UIResource.getIcon("tftp.title.icon");
        this.setIconImage(icon.getImage());

        // The default close action is turned off so the window listener below decides; otherwise
        // the window would close even when exitFrame refuses.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitFrame();
            }
        });
    }

    private void constructGui() {
        this.setJMenuBar(getUserMenuBar());
        this.setContentPane(getUIPane());
        this.setSize(800, 600);
    }

    private JMenuBar menuBar = null;

    public JMenuBar getUserMenuBar() {
        if (menuBar == null) {
            menuBar = new JMenuBar();
            // Only the File menu is placed on the bar.
            menuBar.add(getFileMenu());
        }
        return menuBar;
    }

    private JMenu fileMenu = null;

    private JMenu getFileMenu() {
        if (fileMenu == null) {
            fileMenu = new JMenu(UIResource.getString("menu.file"));
            fileMenu.setMnemonic(KeyEvent.VK_F);
            fileMenu.add(getExitMenuItem());
        }
        return fileMenu;
    }

    private JMenuItem exitMenuItem = null;

    private JMenuItem getExitMenuItem() {
        if (exitMenuItem == null) {
            exitMenuItem = new JMenuItem();
            exitMenuItem.setText(UIResource.getString("menuitem.exit"));
            exitMenuItem.addActionListener(this);
            exitMenuItem.setMnemonic(KeyEvent.VK_X);
        }
        return exitMenuItem;
    }

    private JMenu helpMenu = null;

    private JMenu getHelpMenu() {
        if (helpMenu == null) {
            helpMenu = new JMenu();
            helpMenu.add(getAboutItem());
            helpMenu.setText(UIResource.getString("menu.help"));
            helpMenu.setMnemonic(KeyEvent.VK_H);
            helpMenu.setHorizontalAlignment(SwingConstants.CENTER);
            helpMenu.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return helpMenu;
    }

    private JMenuItem aboutMenuItem = null;

    private JMenuItem getAboutItem() {
        if (aboutMenuItem == null) {
            aboutMenuItem = new JMenuItem();
            aboutMenuItem.setText(UIResource.getString("menuitem.about"));
            aboutMenuItem.addActionListener(this);
            aboutMenuItem.setMnemonic(KeyEvent.VK_A);
        }
        return aboutMenuItem;
    }

    private UIPane uiPane = null;

    private UIPane getUIPane() {
        if (uiPane == null) {
            uiPane = new UIPane();
        }
        return uiPane;
    }

    /**
     * Sources are compared by reference with the cached menu items, so only those exact items
     * trigger an action.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getAboutItem()) {
            showHelp();
        }
        else if (e.getSource() == getExitMenuItem()) {
            exitFrame();
        }
    }

    private void showHelp() {
        // Passing false skips pack(), so the dialog is centred at whatever size it already has.
        HelpDialog dialog = new HelpDialog(this);
        UIUtil.showDialog(dialog, false);
    }

    /**
     * Returns false and leaves everything running while the application is active; returns true
     * after the frame is disposed and the services destroyed.
     */
    public boolean exitFrame() {
        if (ServiceAccessor.isAppActive()) {
            UIUtil.showWarningDialog(this, UIResource.getString("message.exit.warn"));
            return false;
        }
        else {
            // destory ui objects firstly
            System.out.println("UIFrame#exitFrame called");
            // The window is hidden and disposed before ServiceAccessor.destory runs, so the user
            // interface is gone before the background services are torn down.
            this.setVisible(false);
            this.dispose();
            // then clear background servs
            ServiceAccessor.destory();
            return true;
        }
    }
}
