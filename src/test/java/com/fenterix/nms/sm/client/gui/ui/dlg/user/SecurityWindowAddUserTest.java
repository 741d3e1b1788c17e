package com.fenterix.nms.sm.client.gui.ui.dlg.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.LoginMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.main.UIMainFrame;
import com.fenterix.nms.util.EncryptUtil;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "security management": System Admin > Security Management opens the security window
 * (SecurityFrameAction, MgMain), its User > Add dialog creates a user with a role, and that user
 * then logs in to the server. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class SecurityWindowAddUserTest
{
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("security");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void aUserAddedInTheSecurityWindowLogsIn() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("System Admin", "Security Management");
        UIMainFrame window = LoggedInClient.window(UIMainFrame.class);

        Action add = SMActionRepository.getInstance().getAction(Constants.CREATEUSER_HANDLER);
        JMenuItem addItem = null;
        for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++) {
            for (java.awt.Component c : window.getJMenuBar().getMenu(i).getMenuComponents()) {
                if (c instanceof JMenuItem && ((JMenuItem) c).getAction() == add) {
                    addItem = (JMenuItem) c;
                }
            }
        }
        assertNotNull("User > Add", addItem);
        assertTrue("User > Add is enabled for root", addItem.isEnabled());
        SwingUtilities.invokeLater(addItem::doClick);

        UIUserDlg dlg = LoggedInClient.waitFor("the user dialog",
                () -> (UIUserDlg) LoggedInClient.find(UIUserDlg.class, c -> true));
        String name = "sec" + (System.currentTimeMillis() % 100000000L);
        SwingUtilities.invokeAndWait(() -> {
            dlg.JTextUserName.setText(name);
            dlg.JTextFieldUserFullName.setText(name);
            dlg.JPasswordFieldPassword.setText("secret007");
            dlg.JPasswordFieldConfirmPassword.setText("secret007");
            dlg.JCheckBoxFirstLoginChangePwd.setSelected(false);
            dlg.JListUnselectedRoles.setSelectedIndex(0);
            dlg.JButtonRoleAdd.doClick();
        });
        CommonDialog dialog = (CommonDialog) SwingUtilities.getWindowAncestor(dlg);
        AbstractButton ok = dialog.getButtonInstance(CommonDialog.SB_OK);
        SwingUtilities.invokeLater(ok::doClick);
        LoggedInClient.waitFor("the user dialog to close", () -> dialog.isShowing() ? null : Boolean.TRUE);

        Registry registry = LocateRegistry.getRegistry("127.0.0.1", LoggedInClient.lite.rmiPort);
        LoginMgr login = ((AuthMgr) registry.lookup("AuthMgr")).getLoginMgrAPI();
        String session = login.login(name, EncryptUtil.encrypt("secret007"), "127.0.0.1");
        try {
            assertNotNull(session);
        } finally {
            if (session != null) {
                login.logout(session);
            }
            UsersMgr users = ((SMMgr) registry.lookup("SMMgr")).getUsersMgrAPI();
            if (users.getUser(name) != null) {
                users.deleteUser(users.getUser(name));
            }
        }
    }
}
