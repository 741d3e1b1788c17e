/*
 * Replaces the TCAServerAgent singleton's remote interface with a dynamic proxy that answers only
 * getMoInfoForCreator, always with a fresh list of one MoInfo for ne, and throws
 * UnsupportedOperationException for any other method. The test builds the panel in a frame on the
 * event thread, presses once and then double-presses on the right end of the root's row, and polls
 * until the root has children and no StdWorkerDialog shows. It then checks that one child was
 * loaded and that neither the root nor the child is selected. tearDown puts back the saved
 * interface and disposes of the frame.
 */
package com.fenterix.inms.upm.client.tca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The monitored objects of a new TCA rule: a double click on an object's name loads the objects
 * under it and leaves the object's check as it was. Needs a display (Xvfb).
 */
public class TCAMOCheckTreeCreatorPanelTest
{
    /**
     * The single object the proxy returns as the child of the root.
     */
    private final MeasurementObject ne = new MeasurementObject(null, "GOT6000#1", "olt-1", "NE");

    /**
     * The singleton's interface before setUp, put back in tearDown so later tests see the real
     * one.
     */
    private TCACommonRemoteIntf saved;

    private JFrame frame;

    @Before
    public void setUp()
    {
        saved = TCAServerAgent.getInstance().getTcaSvrIntf();
        // the server's objects under the whole network: one NE
        TCAServerAgent.getInstance().setTcaSvrIntf((TCACommonRemoteIntf) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {TCACommonRemoteIntf.class}, (proxy, method, args) -> {
                if (!method.getName().equals("getMoInfoForCreator"))
                {
                    throw new UnsupportedOperationException(method.getName());
                }
                return new ArrayList(Arrays.asList(new Object[] {new MoInfo(ne, 0, null)}));
            }));
    }

    @After
    public void tearDown() throws Exception
    {
        // Runs even when the test fails, so the proxy never outlives this test.
        TCAServerAgent.getInstance().setTcaSvrIntf(saved);
        // frame stays null if the test failed before the frame was built.
        if (frame != null)
        {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    /**
     * True while any StdWorkerDialog is showing; the test waits on this as long as the load's
     * worker dialog is up.
     */
    private static boolean waiting()
    {
        for (Window w : Window.getWindows())
        {
            if (w instanceof StdWorkerDialog && w.isShowing())
            {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDoubleClickOnANameLoadsItsChildrenAndKeepsItsCheck() throws Exception
    {
        // A one-element array, because a lambda can assign into an array but not to a local
        // variable it captures.
        final TCAMOCheckTreeCreatorPanel[] panel = new TCAMOCheckTreeCreatorPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new TCAMOCheckTreeCreatorPanel(null);
            panel[0].setMeasurementType(new MeasurementType("GOT6000", "GOT6000", "PON", "pon_port", "V1"));
            frame = new JFrame();
            frame.add(panel[0]);
            frame.setSize(300, 200);
            frame.setVisible(true);
        });
        // Read off the event thread once invokeAndWait has returned; row 0 of the tree is the
        // root.
        final TCAMONode root = (TCAMONode) panel[0].treeModel.getRoot();
        final Rectangle row = panel[0].tcaMoTree.getRowBounds(0);
        // on the root's name, right of its check box
        final int x = row.x + row.width - 3;
        final int y = row.y + row.height / 2;
        // The first press, with click count 1, is processed completely before the second is
        // posted.
        SwingUtilities.invokeAndWait(() -> panel[0].tcaMoTree.dispatchEvent(new MouseEvent(panel[0].tcaMoTree,
            MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
        // Click count 2 makes this press a double click; invokeLater because its handling may open
        // a modal worker dialog that would block an invokeAndWait call.
        SwingUtilities.invokeLater(() -> panel[0].tcaMoTree.dispatchEvent(new MouseEvent(panel[0].tcaMoTree,
            MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 2, false, MouseEvent.BUTTON1)));
        // Ends once the root has a child and no worker dialog shows, or after 30 seconds; the
        // asserts below report a timeout.
        long end = System.currentTimeMillis() + 30000;
        while ((root.getChildCount() == 0 || waiting()) && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
        // An empty invokeAndWait returns only after every event queued before it has run, so tree
        // updates posted by the load are applied before the asserts.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, root.getChildCount());
        assertFalse(root.isSelected());
        assertFalse(((TCAMONode) root.getChildAt(0)).isSelected());
    }
}
