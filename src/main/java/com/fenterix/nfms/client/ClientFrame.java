/*
 * Top-level Swing frame for the client. It takes its title and icon from UIRes, has a File menu
 * with Exit, and uses a ClientMainView built from the given configuration as its content pane.
 * Closing the window and choosing Exit both go through exitFrame. exitFrame refuses while the
 * client still has manual-operation threads running; otherwise it removes the clearance listener,
 * shuts the client down and disposes the frame.
 */
package com.fenterix.nfms.client;

import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.AboutDialog;
import com.fenterix.nfms.client.view.backup.clearance.BackupClearanceView;
import com.fenterix.nfms.server.ClientConfigure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class ClientFrame extends JFrame implements ActionListener {
    private final IClient client;

    public ClientFrame(IClient client, ClientConfigure configure) {
        this.client = client;
        init();
        setJMenuBar(createMenuBar());
        setContentPane(createClientMainView(configure));
    }

    private void init() {
        setTitle(UIRes.getString("nfms.frame.title"));
        ImageIcon icon = (ImageIcon) UIRes.getIcon("img/nfms.gif");
        setIconImage(icon.getImage());
        // The frame never closes by itself, so that windowClosing can route through exitFrame and
        // keep the window open when it returns false.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitFrame();
            }
        });
    }

    public JMenuBar createMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(createFileMenu());
        return menuBar;
    }

    private JMenu createFileMenu() {
        JMenu fileMenu = new JMenu(UIRes.getString("menu.file"));
        fileMenu.setMnemonic('F');
        fileMenu.add(getExitMenuItem());
        return fileMenu;
    }

    private JMenuItem exitMenuItem = null;

    /**
     * Created once so that actionPerformed's == comparison against the event source matches the
     * instance that carries the listener.
     */
    private JMenuItem getExitMenuItem() {
        if (exitMenuItem == null) {
            exitMenuItem = new JMenuItem(UIRes.getString("menuitem.exit"));
            exitMenuItem.addActionListener(this);
            exitMenuItem.setMnemonic('X');
        }
        return exitMenuItem;
    }

    @SuppressWarnings("unused")
	private JMenu createHelpMenu() {
        JMenu helpMenu = new JMenu(UIRes.getString("menu.help"));
        helpMenu.setMnemonic('H');
        helpMenu.add(getAboutMenuItem());
        return helpMenu;
    }

    private JMenuItem aboutMenuItem = null;

    private JMenuItem getAboutMenuItem() {
        if (aboutMenuItem == null) {
            aboutMenuItem = new JMenuItem(UIRes.getString("menuitem.about"));
            aboutMenuItem.setMnemonic('A');
            aboutMenuItem.addActionListener(this);
        }
        return aboutMenuItem;
    }

    private ClientMainView createClientMainView(ClientConfigure configure) {
        return new ClientMainView(client, configure);
    }

    public void actionPerformed(ActionEvent e) {
        // Exit and About share this one listener, and the source decides which action runs.
        if (e.getSource() == getExitMenuItem()) {
            exitFrame();
        } else if (e.getSource() == getAboutMenuItem()) {
            showAboutDialog();
        }
    }

    private void showAboutDialog() {
        String aboutInfo = "";
        try {
            // On a RemoteException the dialog still opens, showing an empty string.
            aboutInfo = client.getCoreService().getAboutInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        AboutDialog dialog = new AboutDialog(this, aboutInfo);
        DialogManager.showDialog(dialog, false);
    }

    public boolean exitFrame() {
        // Returns false and leaves the frame open while any manual-operation thread is alive;
        // callers such as ClientWindow.destroy rely on this result.
        if (client.isAppActive()) {
            DialogManager.showWarningDialog(this, UIRes.getString("message.exit.warn"));
            return false;
        } else {
        	BackupClearanceView.removeStatusChangedListener();
            client.shutdown();
            System.out.println("UIFrame#exitFrame called");
            this.setVisible(false);
            this.dispose();
            return true;
        }
    }
}
