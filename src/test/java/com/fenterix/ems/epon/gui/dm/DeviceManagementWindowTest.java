package com.fenterix.ems.epon.gui.dm;

import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.ShelfView;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "device management": the popup menu of a GOT6000 NE in the topology tree has Device
 * Management (DeviceManagerAction), which opens the NE's device manager window
 * (UIDvmFrameMgr, GeponDvMWorkFrame) showing the shelf read from the device, here the OLT
 * stand-in at 127.0.0.27. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class DeviceManagementWindowTest
{
    private static final String LABEL = "dvmwin-olt";
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        // start returns false when the server did not come up. The test then fails with the
        // server's output, and the NE is created only when the server is in service.
        inService = LoggedInClient.start("dvmwin");
        if (inService) {
            LoggedInClient.createGot6000(LABEL);
        }
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    /** Any component of the type under the parent, shown or not (the frame opens maximised, which is 1x1 without a window manager). */
    private static Component under(Container parent, Class<?> type)
    {
        // Depth-first in component order, so the first match wins. Null when there is none.
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component f = under((Container) c, type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void theNEsPopupOpensItsDeviceManagerWithTheShelf() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        // The predicate accepts any tree, so this is the first JTree of the main frame.
        JTree tree = (JTree) LoggedInClient.findIn(LoggedInClient.frame, JTree.class, c -> true);
        LoggedInClient.rightClick(tree, LoggedInClient.treeRow(tree, LABEL));
        JMenuItem item = LoggedInClient.popupItem("Device Management");
        assertTrue("Device Management is enabled", item.isEnabled());
        // The click runs on the event thread through invokeLater, which leaves this thread free to
        // wait for the window.
        SwingUtilities.invokeLater(item::doClick);

        GeponDvMWorkFrame dvm = LoggedInClient.window(GeponDvMWorkFrame.class);
        // The shelf is looked up by type, not visibility, because the frame is 1x1 without a
        // window manager.
        LoggedInClient.waitFor("the shelf of the NE", () -> under(dvm, ShelfView.class));
    }
}
