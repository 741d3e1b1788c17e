package com.fenterix.ems.epon.topo.layout;

import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.tgcl.model.Element;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "lay out the symbols of an OLT's map": the NE's map (OltMapCtrler) shows the PON folders the
 * inventory sync puts there; with two of them selected its popup offers Grid Layout (the menu
 * item map_layout_array_label, EponLayoutAction with MOMapArrayLayout), which places them in the
 * rectangle the user drags and, under the map's edit lock, stores their places on the server.
 * Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class EponLayoutActionTest
{
    private static final String LABEL = "layout-olt";
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("epon-layout");
        if (inService) {
            LoggedInClient.createGot6000(LABEL);
        }
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void aGridLayoutPlacesAndStoresTheSelectedPonFolders() throws Exception
    {
        assertTrue(LoggedInClient.lite.output(), inService);
        JTree tree = LoggedInClient.waitFor("the tree", () -> (JTree) LoggedInClient.findIn(LoggedInClient.frame, JTree.class, c -> true));
        // a click on the NE in the tree opens its map, once the inventory sync has put PON folders there
        TPMapDesktopItem olt = LoggedInClient.waitFor("the NE's map with its PON folders", () -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (String.valueOf(tree.getPathForRow(i).getLastPathComponent()).equals(LABEL)) {
                    tree.setSelectionRow(i);
                    Rectangle r = tree.getRowBounds(i);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                            r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            }
            tree.expandRow(0);
            TPMapDesktopItem d = (TPMapDesktopItem) TDesktopManager.getInstance().getActiveDesktopItem();
            return "__OLT__".equals(d.getTargetGroup().getObjType()) && folders(d).size() > 1 ? d : null;
        });
        AbstractButton lock = LoggedInClient.waitFor("the edit lock button", () -> (AbstractButton) LoggedInClient.findIn(LoggedInClient.frame,
                JToggleButton.class, c -> TextResourceAPI.getString("Edit Lock").equals(((AbstractButton) c).getToolTipText())));
        SwingUtilities.invokeAndWait(lock::doClick);

        // two folders selected, the popup menu of one of them
        Element one = folders(olt).get(0);
        Element two = folders(olt).get(1);
        SwingUtilities.invokeAndWait(() -> {
            ((TDesktopItem) olt).setSelected(new Vector<Object>(List.of(one.getUserObject(), two.getUserObject())));
            Point2D at = olt.convertLogicalToPhysicalTZ(new Point2D.Double(one.getX(), one.getY()));
            mouse(olt.getCanvas(), MouseEvent.MOUSE_MOVED, 0, (int) at.getX(), (int) at.getY());
            mouse(olt.getCanvas(), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, (int) at.getX(), (int) at.getY());
            mouse(olt.getCanvas(), MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3, (int) at.getX(), (int) at.getY());
        });
        JMenuItem grid = LoggedInClient.popupItem("map_layout_array_label");
        SwingUtilities.invokeLater(grid::doClick);
        LoggedInClient.waitFor("the cross cursor", () -> olt.getCanvas().getCursor().getType() == Cursor.CROSSHAIR_CURSOR ? Boolean.TRUE : null);
        // the rectangle dragged from (100,100) to (300,140): a row of two cells
        SwingUtilities.invokeAndWait(() -> {
            mouse(olt.getCanvas(), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 100, 100);
            mouse(olt.getCanvas(), MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 300, 140);
        });
        LoggedInClient.waitFor("the folders' places stored", () -> {
            List<String> places = new ArrayList<String>();
            for (Element folder : new Element[] { one, two }) {
                places.add(LoggedInClient.databaseValue("select concat(x, ',', y) from usubmap where symbolid = ?",
                        ((UMapSymbol) folder.getUserObject()).getSymbolId()));
            }
            Collections.sort(places);
            return "[150,120, 250,120]".equals(places.toString()) ? Boolean.TRUE : null;
        });
    }

    /** The elements of the PON folders on the map. */
    private static List<Element> folders(TPMapDesktopItem map)
    {
        List<Element> found = new ArrayList<Element>();
        for (Object one : map.getDataBox().getAllElements()) {
            Element e = (Element) one;
            if (e.getUserObject() instanceof UMapSymbol && "__pon__".equals(((UMapSymbol) e.getUserObject()).getObjType())) {
                found.add(e);
            }
        }
        return found;
    }

    private static void mouse(Component on, int id, int button, int x, int y)
    {
        int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : 0;
        on.dispatchEvent(new MouseEvent(on, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : mask, x, y, 1,
                button == MouseEvent.BUTTON3 && id == MouseEvent.MOUSE_PRESSED, button));
    }
}
