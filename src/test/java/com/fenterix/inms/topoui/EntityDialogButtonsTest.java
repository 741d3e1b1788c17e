package com.fenterix.inms.topoui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.util.UIEntityAUCP;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The map edit dialogs (create link, create unmanaged NE) get their OK/Cancel row from the dialog
 * frame of UIEntityAUCP: one row, whose Cancel closes the dialog. Needs a display (Xvfb).
 */
public class EntityDialogButtonsTest {

    private static JFrame owner;

    @BeforeClass
    public static void setUp() throws Exception {
        TextResourceAPI.init();
        SwingUtilities.invokeAndWait(() -> owner = new JFrame());
    }

    @AfterClass
    public static void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> owner.dispose());
    }

    private static UMapLeaf ne(String label) {
        UMapLeaf ne = new UMapLeaf();
        ne.setLabel(label);
        ne.setSymbolId("symbol+" + label);
        return ne;
    }

    @Test
    public void createLinkAndUnmanagedNEDialogsHaveOneButtonRow() throws Exception {
        USubMap group = new USubMap();
        group.setLabel("Physical View");
        group.setSymbolId("Root_Topo_View.netmap");
        UIEntityAUCP[] dialogs = new UIEntityAUCP[2];
        SwingUtilities.invokeAndWait(() -> {
            dialogs[0] = new UILinkAUP(ne("topoA"), ne("topoZ"));
            dialogs[1] = new UIUnmanagedNodeAUP(group);
        });
        for (UIEntityAUCP panel : dialogs) {
            SwingUtilities.invokeAndWait(() -> panel.showDialog(owner, false));
            List<AbstractButton> buttons = new ArrayList<AbstractButton>();
            collect(panel.getParentDialog().getContentPane(), buttons);
            String name = panel.getClass().getSimpleName();
            assertEquals(name + ": one row of OK and Cancel", 2, buttons.size());

            // the row's Cancel is the dialog's own: it closes the dialog
            SwingUtilities.invokeAndWait(() -> buttons.get(1).doClick());
            assertFalse(name + " closes on Cancel", panel.getParentDialog().isShowing());
        }
    }

    private static void collect(Container parent, List<AbstractButton> found) {
        for (Component c : parent.getComponents()) {
            if (c instanceof AbstractButton) {
                found.add((AbstractButton) c);
            }
            if (c instanceof Container) {
                collect((Container) c, found);
            }
        }
    }
}
