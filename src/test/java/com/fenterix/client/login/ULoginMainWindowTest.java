package com.fenterix.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.LegendIconMapping;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.MainToolBar;
import com.fenterix.inms.topoui.NLMainFrame;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UILinkAUP;
import com.fenterix.inms.topoui.UIMOFinder;
import com.fenterix.inms.topoui.UIUnmanagedNodeAUP;
import com.fenterix.inms.topoui.actions.LegendDataSource;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarButtonUI;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarUI;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.dlg.imp.ImportDialog;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.sm.client.api.SessionManagementClient;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.topouiimpl.LegendConfReader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "the client starts": the server runs as the README runs it (its own JVM, from a root folder
 * holding conf/ and tomcat/, on free ports), and ULogin.main logs in to it as the README's client
 * command does. A wrong password is refused with the message the login bundle gives for the
 * server's answer; the right one opens the main window with its menu bar, toolbar, topology tree
 * and the map of the physical view. With the edit lock an unmanaged NE is made (Map Edit), found
 * by the NE list's query and deleted; a link made with the link dialog between two NEs is deleted
 * with its managed object; an unmanaged NE is relabelled and pasted into a group from the tree's
 * popup; a group is made, a second of its label refused, and it is deleted; the
 * import dialog makes the NEs and groups of a node file; the Topology menu opens the MO finder.
 * Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class ULoginMainWindowTest
{
    private static final long TIMEOUT_MS = 240000;

    private static LiteServerProcess lite;
    private static boolean inService;
    /** Windows left by earlier tests of the same JVM (surefire runs them all in one): never searched. */
    private static final Set<Window> before = new HashSet<Window>();

    @BeforeClass
    public static void startServer() throws Exception
    {
        lite = new LiteServerProcess("topoclient");
        inService = lite.start();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        // the client's own cleanup at logout stops its server pings and session checks, which
        // would otherwise end this JVM once the server is gone
        if (Main.getInstance() != null) {
            try {
                SwingUtilities.invokeAndWait(() -> Main.getInstance().clearPart());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        lite.stop();
        // the client loads the server's feature list once per JVM (FeatureInfoClient.init): drop
        // it with this server, so that a later test of the same JVM gets its own server's
        Field features = FeatureInfoClient.class.getDeclaredField("fi");
        features.setAccessible(true);
        features.set(FeatureInfoClient.getInstance(), null);
    }

    @Test
    public void wrongPasswordIsRefusedThenTheMainWindowOpens() throws Exception
    {
        assertTrue("server output:\n" + lite.output(), inService);

        // root's toolbars as the menu configuration makes them at this login (see the job "toolbar")
        TopoAPI topo = (TopoAPI) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup(TopoAPI.API_NAME);
        for (String model : new String[] { "CustToolBarButton", "CustToolBar" }) {
            for (Object mo : topo.getMOListByModelNameAndRule(model, new Condition("userName", "root", 3))) {
                topo.deleteMO(((MOIntf) mo).getDN());
            }
        }

        before.addAll(Arrays.asList(Window.getWindows()));
        ULogin.main(new String[] { "Client", "127.0.0.1", String.valueOf(lite.httpPort), String.valueOf(lite.rmiPort),
                "en", "US", "root", "wrong-password" });

        AbstractButton login = waitFor("the login button", () -> (AbstractButton) find(AbstractButton.class,
                c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        // a click may open a modal dialog, which would block invokeAndWait until it closes
        SwingUtilities.invokeLater(login::doClick);

        JOptionPane refusal = waitFor("the refusal message", () -> (JOptionPane) find(JOptionPane.class, c -> true));
        String expected = ResourceBundle.getBundle("com.fenterix.client.login.Res").getString("Login user password error");
        assertEquals(expected, String.valueOf(refusal.getMessage()));
        waitFor("the connect thread in the refusal", () -> LoggedInClient.anotherThreadWaitsInADialog() ? Boolean.TRUE : null);
        SwingUtilities.invokeAndWait(() -> refusal.setValue(JOptionPane.OK_OPTION));
        waitFor("the refusal to close", () -> find(JOptionPane.class, c -> true) == null ? Boolean.TRUE : null);

        // the login frame clears the password and offers the login button again
        AbstractButton again = waitFor("the login button", () -> (AbstractButton) find(AbstractButton.class,
                c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        Window loginFrame = SwingUtilities.getWindowAncestor(again);
        JPasswordField password = (JPasswordField) findIn(loginFrame, JPasswordField.class, c -> true);
        JTextField user = (JTextField) findIn(loginFrame, JTextField.class, c -> !(c instanceof JPasswordField));
        // the connect thread clears the password off the event thread: type only after that
        waitFor("the password to be cleared", () -> password.getPassword().length == 0 ? Boolean.TRUE : null);
        assertEquals("root", user.getText());
        SwingUtilities.invokeAndWait(() -> password.setText("public00"));
        SwingUtilities.invokeLater(again::doClick);

        // root still has the default password: the client says so once, then goes on
        String tipText = ResourceBundle.getBundle("com.fenterix.client.login.Res").getString("Recommend_to_change_default_password");
        JFrame frame = waitFor("the main window", () -> {
            JOptionPane tip = (JOptionPane) find(JOptionPane.class, c -> true);
            if (tip != null && LoggedInClient.anotherThreadWaitsInADialog()) {
                assertEquals(tipText, String.valueOf(tip.getMessage()));
                tip.setValue(JOptionPane.OK_OPTION);
            }
            Main main = Main.getInstance();
            JFrame f = main == null ? null : main.getMainFrame();
            return (f != null && f.isShowing()) ? f : null;
        });

        JMenuBar menuBar = frame.getJMenuBar();
        assertNotNull(menuBar);
        assertTrue("menus: " + menuBar.getMenuCount(), menuBar.getMenuCount() >= 3);
        waitFor("the toolbar", () -> findIn(frame, JToolBar.class, c -> ((JToolBar) c).getComponentCount() > 0));
        JTree tree = waitFor("the topology tree", () -> (JTree) findIn(frame, JTree.class, c -> true));
        waitFor("the physical view in the tree", () -> tree.getRowCount() > 0 ? Boolean.TRUE : null);
        JDesktopPane desktop = waitFor("the map desktop", () -> (JDesktopPane) findIn(frame, JDesktopPane.class, c -> true));
        waitFor("the map of the physical view", () -> desktop.getAllFrames().length > 0 ? Boolean.TRUE : null);

        // Job "about": Help > About shows the system information, version and device managers
        clickItem(menu(menuBar, "Help"), "About");
        JDialog about = waitFor("the system information", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && TextResourceAPI.getString("sysinfo_title").equals(((JDialog) w).getTitle())) {
                    return (JDialog) w;
                }
            }
            return null;
        });
        JTable dvms = (JTable) findIn(about, JTable.class, c -> true);
        assertEquals("GOT6000 OLT", dvms.getValueAt(0, 0));
        SwingUtilities.invokeAndWait(about::dispose);
        // Job "legend": its icons come from the web root's images/general/neicons/
        Vector legend = LegendConfReader.getInstance().getLegendIconMapping();
        for (int i = 0; i < legend.size(); i++) {
            String icon = ((LegendIconMapping) legend.elementAt(i)).getIcon_name();
            assertNotNull(icon, new LegendDataSource().getImage(frame, "images/general/neicons/", icon));
        }

        // the server names the top of the tree from its general texts, not by the text's key
        String top = String.valueOf(tree.getPathForRow(0).getLastPathComponent());
        assertTrue(top, !top.contains("PHYSICAL_VIEW"));
        // root holds the shipped privileges (the inventory window checks InventoryMgr) and may edit
        // the whole map: the edit lock's groups come from MapEdit's parameters
        assertTrue("InventoryMgr", TopoUICommon.hasPrivilege(TopoUICommon.PID_INVENTORYMGR));
        assertTrue("topology management", ClientEnv.instance().hasTopoManagementPermission());
        assertTrue(ClientEnv.instance().getMapAPI().getGroupOfUser("root").contains(UMapAPI.ROOT_TOPO_VIEW_NAME));

        // Job "map edit": the toolbar's Edit Lock button takes the edit lock of the active map's
        // group; the Map Edit menu and its Create NE and Create Group items are then enabled
        AbstractButton lock = waitFor("the edit lock button", () -> (AbstractButton) findIn(frame, JToggleButton.class,
                c -> TextResourceAPI.getString("Edit Lock").equals(((AbstractButton) c).getToolTipText())));
        // Job "edit lock": a second client of user oper1 (event pool, client info and session, as
        // its login makes them) holds the map's edit lock; root's Edit Lock is refused naming oper1;
        // oper1's release frees it; oper1 takes it again and Kill Session ends oper1's session: root
        // then gets it
        String mapId = TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup().getSymbolId();
        UMapAPI map = ClientEnv.instance().getMapAPI();
        int oper1 = ClientEnv.instance().getAPIProxy().getNotificationServer().registerEventPool();
        ClientEnv.instance().getAPIProxy().addClientInfo(oper1, "oper1", "127.0.0.1", "127.0.0.1");
        String session = new SessionManagementClient().createSession("oper1", "127.0.0.1", "");
        Main.getInstance().getSessionManager().addSession(session, String.valueOf(oper1));
        assertTrue(map.lockMapEdit(oper1, mapId));
        SwingUtilities.invokeLater(lock::doClick);
        JOptionPane locked = waitFor("the edit lock refusal", () -> (JOptionPane) find(JOptionPane.class, c -> true));
        assertEquals(TextResourceAPI.getString("message_group_edit_locked_by", "oper1"), String.valueOf(locked.getMessage()));
        SwingUtilities.invokeAndWait(() -> locked.setValue(JOptionPane.OK_OPTION));
        map.releaseMapEdit(oper1, mapId);
        assertTrue(map.canEditMap(Main.getInstance().getClientID(), mapId));
        assertTrue(map.lockMapEdit(oper1, mapId));
        new SessionManagementClient().killIt(session);
        SwingUtilities.invokeLater(lock::doClick);
        waitFor("the edit lock", () -> {
            TDesktopItem desk = TDesktopManager.getInstance().getActiveDesktopItem();
            return desk != null && EditLockManager.getInstance().hasMapEditLock(desk.getTargetGroup()) ? Boolean.TRUE : null;
        });
        JMenu mapEdit = null;
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            if (TextResourceAPI.getString("Map Edit").equals(menuBar.getMenu(i).getText())) {
                mapEdit = menuBar.getMenu(i);
            }
        }
        assertNotNull("Map Edit menu", mapEdit);
        JMenu edit = mapEdit;
        waitFor("the Map Edit menu", () -> edit.isEnabled() ? Boolean.TRUE : null);
        for (String label : new String[] { "Create NE", "Create Group" }) {
            boolean enabled = false;
            for (int i = 0; i < edit.getItemCount(); i++) {
                JMenuItem item = edit.getItem(i);
                enabled |= item != null && TextResourceAPI.getString(label).equals(item.getText()) && item.isEnabled();
            }
            assertTrue(label, enabled);
        }

        // Jobs "NE list" and "MO finder": the Topology menu's items open the NE list window and
        // the finder
        JMenu topology = null;
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            if (TextResourceAPI.getString("Topology").equals(menuBar.getMenu(i).getText())) {
                topology = menuBar.getMenu(i);
            }
        }
        assertNotNull("Topology menu", topology);
        // Jobs "create an NE", "NE list" and "delete": an unmanaged NE made with Map Edit's
        // dialog is found by the NE list's query, then deleted as the delete action does
        createUnmanagedNE(edit, NE_LABEL, "127.0.0.250");

        clickItem(topology, "NE List");
        JFrame neList = waitFor("the NE list window", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof NLMainFrame && w.isShowing()) {
                    return (JFrame) w;
                }
            }
            return null;
        });
        queryNEList(neList, "1-1 / 1");

        UMapSymbol ne = waitFor("the NE on the map", () -> symbol(NE_LABEL));
        // the NE list's regex search ignoring case keeps an escape's meaning (\D: not a digit)
        assertEquals(1, topo.getMOListByCategoryAndRule("ME", new Condition("userLabel", "TOPOTEST\\DE", Condition.REGEX_IGNORECASE)).size());

        // Job "group alarm status": an NE's alarm count as the alarm count notifications give it
        // (SymbolAlarmsMonitorV3) reaches the groups above it, up to the physical view
        UAlarmCountInfoV2 major = new UAlarmCountInfoV2(true, false, false);
        major.setObjectId(ne.getObjId());
        major.setAlarmCount(null, ManagedElement.MAJOR, 1);
        UMapSymbol view = TViewsManager.getInstance().getPhysicalView().getViewSymbol();
        int before = majors(view);
        MEStatusHolder.getInstance().setSymbolAlarmCount(major, true);
        assertEquals(ManagedElement.MAJOR, MEStatusHolder.getInstance().getTopSeverity(view));
        assertEquals(before + 1, majors(view));
        UAlarmCountInfoV2 none = new UAlarmCountInfoV2(true, false, false);
        none.setObjectId(ne.getObjId());
        MEStatusHolder.getInstance().setSymbolAlarmCount(none, true);
        assertEquals(before, majors(view));

        // Jobs "create a link" and "delete a link": the map's link dialog (TPMapDesktopItem) between
        // the NE and a second one, with one row of OK and Cancel, makes the link; the Delete Link
        // action's call removes it with its managed object (LinkMO)
        String suffix = String.valueOf(System.currentTimeMillis());
        createUnmanagedNE(edit, "topoTestNE-" + suffix, "127.0.0.251");
        UMapSymbol ne2 = waitFor("the second NE on the map", () -> symbol("topoTestNE-" + suffix));
        UILinkAUP[] linkDialog = new UILinkAUP[1];
        SwingUtilities.invokeAndWait(() -> linkDialog[0] = new UILinkAUP((UMapLeaf) ne, (UMapLeaf) ne2));
        SwingUtilities.invokeLater(() -> linkDialog[0].showDialog(frame, true));
        waitFor("the link dialog", () -> linkDialog[0].getParentDialog() != null && linkDialog[0].getParentDialog().isShowing() ? Boolean.TRUE : null);
        java.util.List<Component> buttons = new java.util.ArrayList<Component>();
        SwingUtilities.invokeAndWait(() -> {
            collect(linkDialog[0].getParentDialog().getContentPane(), AbstractButton.class, buttons);
            ((JTextField) findIn(linkDialog[0], JTextField.class, c -> true)).setText("topoTestLink-" + suffix);
        });
        assertEquals("one row of OK and Cancel", 2, buttons.size());
        SwingUtilities.invokeLater(((AbstractButton) buttons.get(0))::doClick);
        waitFor("the link to be created", () -> linkDialog[0].getParentDialog().isShowing() ? null : Boolean.TRUE);
        UMapLink link = linkDialog[0].getLink();
        assertNotNull("the new link", link);
        assertNotNull("the link's managed object", ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOByDN(link.getObjId()));
        assertEquals(null, TServerAgent.getInstance().deleteLink(link));
        // both are in the operation log (Security > Logs)
        for (String operation : new String[] { "Add Link", "Delete Link" }) {
            waitFor(operation + " in the log", () -> {
                for (UserOPLog one : NmsClientUtil.getUserOPLogAPI().getAllLog()) {
                    if (operation.equals(one.getOperation()) && link.getLabel().equals(one.getOperateObj())) {
                        return Boolean.TRUE;
                    }
                }
                return null;
            });
        }
        assertEquals(null, ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOByDN(link.getObjId()));
        Vector links = ClientEnv.instance().getMapAPI().getLinksBySrcOrDestSymbolid(ne.getSymbolId());
        assertTrue(String.valueOf(links), links == null || links.isEmpty());

        // Job "unmanaged NE properties" (the tree's popup): a new label reaches the node's object
        // and the operation log says Modify NE, as for a managed NE; the NE, moved on the map but
        // not saved there, keeps its new place, which is stored
        String relabelled = "topoTestNE-" + suffix + "-Y";
        String place = (ne2.getX() + 150) + "," + (ne2.getY() + 90);
        TPMapDesktopItem desk = (TPMapDesktopItem) TDesktopManager.getInstance().getDesktopItemBySymbol(ne2);
        SwingUtilities.invokeAndWait(() -> desk.getDataBox().getElementByUserObject(ne2).setLocation(ne2.getX() + 150, ne2.getY() + 90));
        LoggedInClient.rightClick(tree, LoggedInClient.treeRow(tree, ne2.getLabel()));
        SwingUtilities.invokeLater(LoggedInClient.popupItem("Unmanaged NE Properties")::doClick);
        UIUnmanagedNodeAUP properties = waitFor("the unmanaged NE's properties",
                () -> (UIUnmanagedNodeAUP) find(UIUnmanagedNodeAUP.class, c -> true));
        SwingUtilities.invokeAndWait(() -> ((JTextField) findIn(properties, JTextField.class, c -> true)).setText(relabelled));
        SwingUtilities.invokeLater(((AbstractButton) findIn(properties.getParentDialog().getContentPane(), AbstractButton.class, c -> true))::doClick);
        waitFor("the properties to close", () -> properties.getParentDialog().isShowing() ? null : Boolean.TRUE);
        assertEquals(relabelled, TServerAgent.getInstance().getMONodeByMapLeaf((UMapLeaf) ne2, true).getUserLabel());
        waitFor("the NE's new place in umapsymbol", () -> place.equals(LoggedInClient.databaseValue(
                "select concat(x, ',', y) from umapsymbol where objID = ?", ne2.getObjId())) ? Boolean.TRUE : null);
        waitFor("Modify NE in the log", () -> {
            for (UserOPLog one : NmsClientUtil.getUserOPLogAPI().getAllLog()) {
                if ("Modify NE".equals(one.getOperation()) && relabelled.equals(one.getOperateObj())) {
                    return Boolean.TRUE;
                }
            }
            return null;
        });

        // Jobs "create a group" and "delete a group" (the group dialog's and Delete Group's calls):
        // a second group of the same label beside it is refused with the server's reason
        USubMap group = new USubMap();
        group.setSymbolId("group+topoTestGroup-" + suffix);
        group.setParentSymbolId(ne.getParentSymbolId());
        group.setLabel("topoTestGroup-" + suffix);
        group.setObjType("general");
        group.setExtendMode("Expand_In_NewFrame");
        group.setViewname(ne.getViewname());
        assertEquals(null, TServerAgent.getInstance().createGroup(group));
        USubMap same = new USubMap();
        group.copyTo(same);
        same.setSymbolId("group+topoTestGroup-" + suffix + "-2");
        assertEquals("A group of this name already exists.", TServerAgent.getInstance().createGroup(same));
        // Job "move to another group" (the paste's server calls and the modify events they bring
        // back): the NE's alarm leaves the groups it leaves for those it joins, a moved group's too
        same.setSymbolId("group+topoTestOuter-" + suffix);
        same.setLabel("topoTestOuter-" + suffix);
        assertEquals(null, TServerAgent.getInstance().createGroup(same));
        UMapSymbol g1 = waitFor("the group on the map", () -> symbol(group.getLabel()));
        UMapSymbol g2 = waitFor("the second group on the map", () -> symbol(same.getLabel()));
        MEStatusHolder.getInstance().setSymbolAlarmCount(major, true);
        String home = ne.getParentSymbolId();
        UMapLeaf moved = new UMapLeaf();
        ((UMapLeaf) ne).copyTo(moved);
        assertEquals(null, TServerAgent.getInstance().changeParentSymbolIdOfNEs(new Vector(Arrays.asList(moved)), new Vector(Arrays.asList(g1.getSymbolId()))));
        waitFor("the alarm in the group", () -> majors(g1) == 1 ? Boolean.TRUE : null);
        USubMap g1Moved = new USubMap();
        ((USubMap) g1).copyTo(g1Moved);
        g1Moved.setParentSymbolId(g2.getSymbolId());
        assertEquals(null, TServerAgent.getInstance().modifyGroup(g1Moved));
        waitFor("the alarm in the group the group moved to", () -> majors(g2) == 1 ? Boolean.TRUE : null);
        ((UMapLeaf) ne).copyTo(moved);
        assertEquals(null, TServerAgent.getInstance().changeParentSymbolIdOfNEs(new Vector(Arrays.asList(moved)), new Vector(Arrays.asList(home))));
        waitFor("the alarm out of both groups", () -> majors(g1) + majors(g2) == 0 ? Boolean.TRUE : null);
        assertEquals(before + 1, majors(view));
        MEStatusHolder.getInstance().setSymbolAlarmCount(none, true);
        // Job "paste on a group of the tree" (its popup gives no click point): Cut on the NE's row
        // and Paste on the group's move the NE into the group, where it keeps its position
        LoggedInClient.rightClick(tree, LoggedInClient.treeRow(tree, relabelled));
        SwingUtilities.invokeLater(LoggedInClient.popupItem("Cut")::doClick);
        LoggedInClient.rightClick(tree, LoggedInClient.treeRow(tree, same.getLabel()));
        JMenuItem paste = LoggedInClient.popupItem("Paste");
        assertTrue("Paste is enabled", paste.isEnabled());
        SwingUtilities.invokeLater(paste::doClick);
        UMapSymbol pasted = waitFor("the NE in the group", () -> {
            UMapSymbol one = (UMapSymbol) map.getMapSymbolsByObjkey(ne2.getObjId()).elementAt(0);
            return same.getSymbolId().equals(one.getParentSymbolId()) ? one : null;
        });
        assertEquals(ne2.getX() + "," + ne2.getY(), pasted.getX() + "," + pasted.getY());
        ((UMapLeaf) ne2).copyTo(moved);
        assertEquals(null, TServerAgent.getInstance().changeParentSymbolIdOfNEs(new Vector(Arrays.asList(moved)), new Vector(Arrays.asList(home))));
        assertEquals(null, TServerAgent.getInstance().deleteGroup(group));
        assertEquals(null, TServerAgent.getInstance().deleteGroup(same));

        // Job "import nodes" (the Import Nodes action's dialog): the nodes of a file become NEs and
        // its groups group symbols of the active map, row by row; a node without properties and a
        // group of unreadable background mode are refused in their rows, a file of another kind at
        // once
        File file = File.createTempFile("nodes", ".xml");
        file.deleteOnExit();
        Files.write(file.toPath(), ("<topology><node><property name=\"userLabel\" value=\"topoTestImported-" + suffix
                + "\"/><property name=\"type\" value=\"GOT6000\"/><property name=\"IPAddress\" value=\"127.0.0.252\"/>"
                + "<property name=\"snmpPort\" value=\"161\"/><property name=\"readCommunity\" value=\"public\"/>"
                + "<property name=\"writeCommunity\" value=\"private\"/></node>"
                + "<node/><group type=\"general\" label=\"topoTestImportedGroup-" + suffix
                + "\" extendMode=\"Expand_In_NewFrame\" backgroundMode=\"0\"/>"
                + "<group type=\"general\" label=\"bad\" extendMode=\"Expand_In_NewFrame\" backgroundMode=\"x\"/></topology>")
                .getBytes(StandardCharsets.UTF_8));
        ImportDialog[] importDialog = new ImportDialog[1];
        SwingUtilities.invokeAndWait(() -> importDialog[0] = new ImportDialog(TServerAgent.getInstance().getUserDomains(),
                TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup()));
        SwingUtilities.invokeLater(() -> importDialog[0].showDialog(frame, true, false));
        AbstractButton importButton = waitFor("the import dialog", () -> (AbstractButton) find(AbstractButton.class,
                c -> TextResourceAPI.getString("import_ne_op").equals(((AbstractButton) c).getText())));
        SwingUtilities.invokeAndWait(() -> ((JTextField) findIn(importDialog[0], JTextField.class, c -> true)).setText(file.getPath()));
        SwingUtilities.invokeLater(importButton::doClick);
        JTable rows = (JTable) findIn(importDialog[0], JTable.class, c -> true);
        String importing = TextResourceAPI.getString("message_ne_importing");
        waitFor("the import results", () -> {
            if (rows.getRowCount() < 4) {
                return null;
            }
            for (int i = 0; i < 4; i++) {
                if (importing.equals(rows.getValueAt(i, 2))) {
                    return null;
                }
            }
            return Boolean.TRUE;
        });
        String imported = TextResourceAPI.getString("import_ne_result_true");
        assertEquals(imported, rows.getValueAt(0, 2));
        assertTrue(String.valueOf(rows.getValueAt(1, 2)), !imported.equals(rows.getValueAt(1, 2)));
        assertEquals(imported, rows.getValueAt(2, 2));
        assertTrue(String.valueOf(rows.getValueAt(3, 2)),
                String.valueOf(rows.getValueAt(3, 2)).startsWith(TextResourceAPI.getString("import_group_failed")));
        UMapSymbol importedNE = waitFor("the imported NE on the map", () -> symbol("topoTestImported-" + suffix));
        UMapSymbol importedGroup = waitFor("the imported group on the map", () -> symbol("topoTestImportedGroup-" + suffix));

        File other = File.createTempFile("other", ".xml");
        other.deleteOnExit();
        Files.write(other.toPath(), "<LiteServerInfo><host value=\"127.0.0.1\"/></LiteServerInfo>".getBytes(StandardCharsets.UTF_8));
        SwingUtilities.invokeAndWait(() -> ((JTextField) findIn(importDialog[0], JTextField.class, c -> true)).setText(other.getPath()));
        SwingUtilities.invokeLater(importButton::doClick);
        JOptionPane invalid = waitFor("the refusal of the file", () -> (JOptionPane) find(JOptionPane.class, c -> true));
        assertEquals(TextResourceAPI.getString("message_importne_invalid_file"), String.valueOf(invalid.getMessage()));
        SwingUtilities.invokeAndWait(() -> invalid.setValue(JOptionPane.OK_OPTION));
        SwingUtilities.invokeAndWait(() -> importDialog[0].getParentDialog().dispose());
        assertEquals(null, TServerAgent.getInstance().deleteGroup((USubMap) importedGroup));

        for (UMapSymbol made : new UMapSymbol[] { ne, ne2, importedNE }) {
            assertEquals(null, TServerAgent.getInstance().deleteNE(made));
            assertEquals(null, TServerAgent.getInstance().deleteNode(made.getObjId()));
        }
        queryNEList(neList, "0 / 0");

        // Job "MO finder"
        clickItem(topology, "Find");
        waitFor("the MO finder", () -> find(UIMOFinder.class, c -> true));

        // Job "toolbar" (last: the buttons it makes take the main toolbar's names): a re-login reads
        // the toolbars and buttons back from the server in the order this login made them from the
        // menu configuration
        java.util.List<String>[] names = new java.util.List[2];
        SwingUtilities.invokeAndWait(() -> {
            names[0] = buttonNames(Main.getInstance().getMainToolBar().getToolBarList());
            names[1] = buttonNames(new MainToolBar(Main.getInstance()).getToolBarList());
        });
        assertTrue(names[0].toString(), names[0].size() > 5);
        assertEquals(names[0], names[1]);
    }

    /** The new major alarms the holder counts for the symbol. */
    private static int majors(UMapSymbol symbol)
    {
        MEStatusEntry entry = MEStatusHolder.getInstance().getMEStatus(symbol);
        return entry == null || entry.getAlarmCountNew() == null ? 0 : entry.getAlarmCountNew().getAlarmCount(null, ManagedElement.MAJOR);
    }

    private static java.util.List<String> buttonNames(java.util.List toolbars)
    {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (Object one : toolbars) {
            names.add(((CustToolBarUI) one).getCustToolBar().getName());
            for (Object button : ((CustToolBarUI) one).getAllButtonUIs()) {
                names.add(((CustToolBarButtonUI) button).getCustToolBarButton().getName());
            }
        }
        return names;
    }

    private static JMenu menu(JMenuBar bar, String label)
    {
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (TextResourceAPI.getString(label).equals(bar.getMenu(i).getText())) {
                return bar.getMenu(i);
            }
        }
        throw new AssertionError(label);
    }

    private static final String NE_LABEL = "topoTestNE";

    /** Makes an unmanaged NE through Map Edit's dialog. */
    private static void createUnmanagedNE(JMenu edit, String label, String address) throws Exception
    {
        clickItem(edit, "Create Unmanaged NE");
        UIUnmanagedNodeAUP dialog = waitFor("the unmanaged NE dialog",
                () -> (UIUnmanagedNodeAUP) find(UIUnmanagedNodeAUP.class, c -> true));
        SwingUtilities.invokeAndWait(() -> {
            java.util.List<Component> fields = new java.util.ArrayList<Component>();
            collect(dialog, JTextField.class, fields);
            ((JTextField) fields.get(0)).setText(label);
            ((JTextField) fields.get(1)).setText(address);
            // the types the group may hold (TopoMap_Config.xml's unmanaged NE types), not free text
            JComboBox type = (JComboBox) findIn(dialog, JComboBox.class, c -> true);
            assertEquals(1, type.getItemCount());
            assertEquals("GenericDev", type.getSelectedItem());
        });
        AbstractButton ok = (AbstractButton) findIn(dialog.getParentDialog().getContentPane(), AbstractButton.class,
                c -> !(c.getParent() instanceof JComboBox));
        SwingUtilities.invokeLater(ok::doClick);
        waitFor("the NE to be created", () -> dialog.getParentDialog().isShowing() ? null : Boolean.TRUE);
    }

    /** The symbol of the label in the physical view, or null. */
    private static UMapSymbol symbol(String label)
    {
        Vector v = TViewsManager.getInstance().getAllDescendants(
                TViewsManager.getInstance().getPhysicalView().getViewSymbol(),
                o -> o instanceof UMapSymbol && label.equals(((UMapSymbol) o).getLabel()));
        return v == null || v.isEmpty() ? null : (UMapSymbol) v.elementAt(0);
    }

    /** Queries the NE list for NE_LABEL and waits for its page bar to count the rows. */
    private static void queryNEList(JFrame neList, String count) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> ((JTextField) findIn(neList, JTextField.class, c -> true)).setText(NE_LABEL));
        AbstractButton query = (AbstractButton) findIn(neList, AbstractButton.class,
                c -> TextResourceAPI.getString("button_query").equals(((AbstractButton) c).getText()));
        SwingUtilities.invokeLater(query::doClick);
        waitFor("the NE list to count " + count, () -> findIn(neList, JLabel.class,
                c -> count.equals(((JLabel) c).getText())));
    }

    private static void collect(Container parent, Class<?> type, java.util.List<Component> found)
    {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }

    private static void clickItem(JMenu menu, String label) throws Exception
    {
        JMenuItem found = null;
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            if (item != null && TextResourceAPI.getString(label).equals(item.getText())) {
                found = item;
            }
        }
        assertNotNull(label, found);
        SwingUtilities.invokeLater(found::doClick);
    }

    private interface Check
    {
        boolean test(Component c);
    }

    /** Polls the probe on the event thread until it gives a value; fails after TIMEOUT_MS, even if that thread is stuck. */
    private static <T> T waitFor(String what, Callable<T> probe) throws Exception
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            FutureTask<T> task = new FutureTask<T>(probe);
            SwingUtilities.invokeLater(task);
            T value;
            try {
                value = task.get(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                break;
            } catch (ExecutionException e) {
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                throw (Exception) e.getCause();
            }
            if (value != null) {
                return value;
            }
            Thread.sleep(300);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The first showing component of the type in any showing window. */
    private static Component find(Class<?> type, Check check)
    {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && !before.contains(w)) {
                Component c = findIn(w, type, check);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    private static Component findIn(Container parent, Class<?> type, Check check)
    {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && check.test(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component f = findIn((Container) c, type, check);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
