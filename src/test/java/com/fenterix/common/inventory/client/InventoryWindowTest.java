package com.fenterix.common.inventory.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.common.inventory.client.table.EntityTable;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.actions.ExtCustomAlarmBrowser;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job "inventory": Configuration > Inventory (InventoryManagementAction) opens the inventory
 * window; choosing the NE type lists a GOT6000 NE (made for the OLT stand-in), and the quick search
 * for boards with the NE's name finds its board. Once the inventory sync has read the stand-in
 * (stubs/device/olt.txt), its boards show their serial numbers and slot 3, assigned but not
 * installed, install status 2 (planning); the quick search for ports lists the GEM board's ports;
 * Tools > Search for the slots of the NE chosen in its NE box lists them; in a fresh window, before a
 * type is chosen, Search opens with the quick search's type and lists the NE's board.
 * Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the fresh window's case first
public class InventoryWindowTest
{
    private static final String P = "invwin";
    private static boolean inService;
    private static ManagedElement me;

    @BeforeClass
    public static void login() throws Exception
    {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        clean();
        inService = LoggedInClient.start("inventory");
        if (!inService) {
            return;
        }
        // a GOT6000 as the client creates it, with one board of the inventory
        me = LoggedInClient.createGot6000(P + "ne");
        exec("insert into INV_EQUIPMENT (dn, medn, type, objectind, userlabel, idx) values (?,?,?,?,?,?)",
                P + "b1", me.getMOName(), "1", "BOARD", P + "board", "1");
        exec("insert into INV_EQUIPMENT_BB (exdn, specifictype) values (?,?)", P + "b1", "335");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
        clean();
    }

    private static void clean() throws Exception
    {
        exec("delete from INV_EQUIPMENT_BB where exdn like ?", P + "%");
        exec("delete from INV_EQUIPMENT where dn like ?", P + "%");
    }

    private static void exec(String sql, String... args) throws Exception
    {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            ps.executeUpdate();
            ps.close();
        } finally {
            conn.close();
        }
    }

    /** Waits until a row of the window's entity table holds the texts. */
    private static void waitForRow(String... texts) throws Exception
    {
        LoggedInClient.waitFor(Arrays.asList(texts) + " in a row of the inventory table", () -> {
            EntityTable current = EntityTableManager.getInstance().getCurrentEntityTable();
            UBaseTable table = current == null ? null : current.getTable();
            for (int r = 0; table != null && r < table.getRowCount(); r++) {
                List<String> row = new ArrayList<String>();
                for (int c = 0; c < table.getColumnCount(); c++) {
                    row.add(String.valueOf(table.getValueAt(r, c)));
                }
                if (row.containsAll(Arrays.asList(texts))) {
                    return Boolean.TRUE;
                }
            }
            return null;
        });
    }

    /** Opens Configuration > Inventory and selects an inventory type in the window's type list. */
    private static InventoryMainFrame open(String type) throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("Configuration", "Inventory");
        InventoryMainFrame window = LoggedInClient.window(InventoryMainFrame.class);
        JList types = LoggedInClient.waitFor("the inventory types",
                () -> (JList) LoggedInClient.findIn(window, JList.class, c -> ((JList) c).getModel().getSize() > 0));
        String label = InventoryDataSource.getInstance().getTypeLabelById(type);
        SwingUtilities.invokeAndWait(() -> types.setSelectedValue(label, true));
        return window;
    }

    /** Waits until the inventory sync has stored the NE: it stores the chassis after its slots, boards and ports. */
    private static void waitForSync() throws Exception
    {
        LoggedInClient.waitFor("the inventory sync of the NE", () -> {
            Connection conn = DBAccess.getInstance().getConnection(true);
            try {
                PreparedStatement ps = conn.prepareStatement("select dn from INV_EQUIPMENTHOLDER where medn = ? and type = '1'");
                ps.setString(1, me.getMOName());
                return ps.executeQuery().next() ? Boolean.TRUE : null;
            } finally {
                conn.close();
            }
        });
    }

    /** Clicks Tools > Search and returns the search dialog's type box. */
    private static ComboBox4InventoryType openSearch(InventoryMainFrame window) throws Exception
    {
        JMenuItem item = (JMenuItem) LoggedInClient.waitFor("Tools > Search", () -> window.getJMenuBar().getMenu(2).getItem(0));
        assertEquals(TextResourceAPI.getString("inv_menuitem_tool_search"), item.getText());
        SwingUtilities.invokeLater(item::doClick);
        return LoggedInClient.waitFor("the search dialog", () -> (ComboBox4InventoryType) LoggedInClient.find(
                ComboBox4InventoryType.class, c -> SwingUtilities.getAncestorOfClass(FilterUI.class, c) != null));
    }

    /** Tools > Search in a fresh window, with no type chosen in its list, opens on the quick search's type and lists the NE's board. */
    @Test
    public void aFreshWindowsSearchListsTheBoardOfTheNE() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("Configuration", "Inventory");
        InventoryMainFrame window = LoggedInClient.window(InventoryMainFrame.class);
        assertNull(window.getCurrentInventoryType());
        ComboBox4InventoryType type = openSearch(window);
        SwingUtilities.invokeAndWait(() -> type.setSelectedInventoryType("inv_type_board"));
        String search = TextResourceAPI.getString("inv_menuitem_tool_search");
        AbstractButton ok = (AbstractButton) LoggedInClient.find(AbstractButton.class,
                c -> search.equals(((AbstractButton) c).getText()) && SwingUtilities.isDescendingFrom(c, SwingUtilities.getWindowAncestor(type)));
        SwingUtilities.invokeLater(ok::doClick);
        waitForRow(P + "board", me.getMOName());
    }

    @Test
    public void theNETypeListsTheNEAndTheQuickSearchFindsItsBoard() throws Exception
    {
        InventoryMainFrame window = open("inv_type_ne");
        waitForRow(LoggedInClient.NE_IP);

        ComboBox4InventoryType quickType = (ComboBox4InventoryType) LoggedInClient.findIn(window,
                ComboBox4InventoryType.class, c -> true);
        JTextField quickText = (JTextField) LoggedInClient.findIn(window, JTextField.class,
                c -> SwingUtilities.isDescendingFrom(c, QuickViewManager.getInstance().getView()));
        ButtonGo go = (ButtonGo) LoggedInClient.findIn(window, ButtonGo.class, c -> true);
        SwingUtilities.invokeAndWait(() -> {
            quickType.setSelectedInventoryType("inv_type_board");
            quickText.setText(P + "ne");
        });
        SwingUtilities.invokeLater(go::doClick);
        waitForRow(P + "board");

        waitForSync();
        SwingUtilities.invokeLater(go::doClick);
        waitForRow("1-4", "SN-GEM-0004");
        waitForRow("1-3", "2");
        SwingUtilities.invokeAndWait(() -> quickType.setSelectedInventoryType("inv_type_port"));
        SwingUtilities.invokeLater(go::doClick);
        waitForRow("1-4-1", me.getMOName());
    }

    /** The quick search's Go button, sized for its icon, shows the go icon rather than its text squeezed into it; the text is its tool tip. */
    @Test
    public void theGoButtonShowsItsIcon() throws Exception
    {
        InventoryMainFrame window = open("inv_type_ne");
        ButtonGo go = (ButtonGo) LoggedInClient.findIn(window, ButtonGo.class, c -> true);
        assertNotNull(go.getIcon());
        assertEquals("", go.getText());
        assertEquals(TextResourceAPI.getString("inv_button_query"), go.getToolTipText());
    }

    /** A board's row offers Alarms in its popup, which opens the alarm list of the board's NE (LaunchBoardFMAction). */
    @Test
    public void theBoardPopupOpensTheAlarmsOfItsNE() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        waitForSync();
        open("inv_type_board");
        waitForRow("1-4", me.getMOName());
        SwingUtilities.invokeAndWait(() -> {
            UBaseTable table = EntityTableManager.getInstance().getCurrentEntityTable().getTable();
            for (int r = 0; r < table.getRowCount(); r++) {
                if ("1-4".equals(table.getValueAt(r, 0)) && me.getMOName().equals(table.getValueAt(r, 1))) {
                    Rectangle cell = table.getCellRect(r, 0, true);
                    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                            InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
                }
            }
        });
        SwingUtilities.invokeLater(LoggedInClient.popupItem("Alarms")::doClick);
        ExtCustomAlarmBrowser alarms = LoggedInClient.window(ExtCustomAlarmBrowser.class);
        assertTrue(alarms.getTitle(), alarms.getTitle().endsWith(" " + me.getMOName()));
        SwingUtilities.invokeLater(alarms::dispose);
    }

    /** Tools > Search for the slots of the NE chosen in its NE box lists that NE's slots (the node scope hands its MO name). */
    @Test
    public void theSearchListsTheSlotsOfTheChosenNE() throws Exception
    {
        InventoryMainFrame window = open("inv_type_port");
        waitForSync();
        String search = TextResourceAPI.getString("inv_menuitem_tool_search");
        ComboBox4InventoryType type = openSearch(window);
        SwingUtilities.invokeAndWait(() -> type.setSelectedInventoryType("inv_type_slot"));
        ComboBox4RegionSiteNE nes = (ComboBox4RegionSiteNE) LoggedInClient.waitFor("the NE box", () -> LoggedInClient.find(ComboBox4RegionSiteNE.class,
                c -> c.isEnabled() && SwingUtilities.isDescendingFrom(c, SwingUtilities.getWindowAncestor(type)) && ((ComboBox4RegionSiteNE) c).getItemCount() > 1));
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < nes.getItemCount(); i++) {
                if (nes.getItemAt(i) instanceof ManagedElement && (P + "ne").equals(((ManagedElement) nes.getItemAt(i)).getUserLabel())) {
                    nes.setSelectedIndex(i);
                }
            }
        });
        AbstractButton ok = (AbstractButton) LoggedInClient.find(AbstractButton.class,
                c -> search.equals(((AbstractButton) c).getText()) && SwingUtilities.isDescendingFrom(c, SwingUtilities.getWindowAncestor(nes)));
        SwingUtilities.invokeLater(ok::doClick);
        waitForRow("1-17", me.getMOName());
    }

    /** The window closed by the user opens again from Configuration > Inventory (the last case: it closes the window). */
    @Test
    public void zTheClosedWindowOpensAgain() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("Configuration", "Inventory");
        InventoryMainFrame window = LoggedInClient.window(InventoryMainFrame.class);
        SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        LoggedInClient.waitFor("the window closed", () -> window.isDisplayable() ? null : Boolean.TRUE);
        LoggedInClient.clickMenu("Configuration", "Inventory");
        assertSame(window, LoggedInClient.window(InventoryMainFrame.class));
    }
}
