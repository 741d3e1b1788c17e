/*
 * Runs the real TCA remote service and common info service in the same JVM and stores a rule with
 * the MOTreePanel4TcaTest helpers. It then shows the TCA main frame on the event thread and drives
 * it with synthetic mouse and window events. The modifier dialog is found by scanning every open
 * window, because the test never gets a reference to it. After each test, any dialog still showing
 * is disposed and the frame released on the event thread. The rule is then deleted and both remote
 * objects are force-unexported.
 */
package com.fenterix.inms.upm.client.tca;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOTreePanel4TcaTest;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.server.commoninfo.CommonInfoRemoteImpl;
import com.fenterix.inms.upm.server.tca.standard.TCACommonRemoteImpl;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The TCA rule list (needs MariaDB loaded by db/setup.sh): Modify on a selected rule opens the
 * modifier dialog once, and closing the window from its title bar closes only that window.
 */
public class TCAMainFrameTest
{
    /**
     * Returns the first showing modifier dialog among all windows in the JVM, or null. A hidden or
     * disposed dialog is not counted, so a null result also means Cancel has closed it.
     */
    private static TCAJobModifierDialog shownModifier()
    {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
        {
            if (windows[i] instanceof TCAJobModifierDialog && windows[i].isShowing())
            {
                return (TCAJobModifierDialog) windows[i];
            }
        }
        return null;
    }

    private TCACommonRemoteImpl service;

    private CommonInfoRemoteImpl commonInfo;

    private TCAJobGroup group;

    /** A rule with one job, on the server the TCA window reads; the window opened on it. */
    @Before
    public void ruleOnTheServer() throws Exception
    {
        group = MOTreePanel4TcaTest.rule("modify");
        // as SystemInitialize.initSystem() does when the client starts
        ImageResource.getInstance().setImagePath(ClientResource.STRPATH_IMAGESYSTEM);
        commonInfo = new CommonInfoRemoteImpl();
        // The executor is given the in-process common info service before the frame is built and
        // shown below.
        CommInfoCmdExecutor.getInstance().init(commonInfo);
        service = new TCACommonRemoteImpl();
        MOTreePanel4TcaTest.store(service, group);
        // invokeAndWait runs the Swing work on the event thread and returns only once the frame is
        // visible, so every test starts with it shown.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                TCAMainFrame.getMainFrame().setVisible(true);
            }
        });
    }

    @After
    public void removeRule() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // A test that fails before Cancel leaves the dialog showing; disposing it keeps
                // the next test's search from finding it.
                TCAJobModifierDialog left = shownModifier();
                if (left != null)
                {
                    left.dispose();
                }
                TCAMainFrame.release();
            }
        });
        service.deleteTCAJobGroup(group);
        // Passing true unexports the object even if calls to it are still in progress.
        UnicastRemoteObject.unexportObject(service, true);
        UnicastRemoteObject.unexportObject(commonInfo, true);
    }

    @Test
    public void modifyOpensTheModifierDialogOnceAndCancelClosesIt() throws Exception
    {
        final TCAMainFrame frame = TCAMainFrame.getMainFrame();
        // A one-element array lets the Runnable set a flag the test thread reads. It becomes true
        // only after mouseClicked has returned.
        final boolean[] returned = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                JTable table = findTable(frame.getContentPane());
                // Selects the last row of the first table found in the frame.
                table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
            }
        });
        // Modify's dialog is modal: the double click returns once it is closed.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // A click count of 2 makes this a double click. Posting it with invokeLater leaves
                // the test thread free to poll while the modal dialog blocks this call. The
                // invokeAndWait below still runs because the modal dialog keeps dispatching
                // events.
                frame.mouseClicked(new MouseEvent(frame, 0, 0, 0, 0, 0, 2, false));
                returned[0] = true;
            }
        });
        // Polls every 100 ms for up to 60 seconds. If no dialog shows in that time, the assert
        // below fails with its message.
        long deadline = System.currentTimeMillis() + 60000;
        while (shownModifier() == null && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(100);
        }
        final TCAJobModifierDialog dialog = shownModifier();
        assertNotNull("Modify opened no dialog", dialog);

        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // cancelBtn is reachable here because the test sits in the dialog's package and
                // the field is not private.
                dialog.cancelBtn.doClick();
            }
        });
        deadline = System.currentTimeMillis() + 60000;
        // Stops as soon as the double click has returned or a modifier dialog shows again. A
        // dialog that reopens ends the wait early and then fails the assert below.
        while (!returned[0] && shownModifier() == null && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(100);
        }
        assertNull("the dialog came back after Cancel", shownModifier());
        assertTrue(returned[0]);
    }

    @Test
    public void closingFromTheTitleBarDisposesOnlyTheFrame() throws Exception
    {
        final TCAMainFrame frame = TCAMainFrame.getMainFrame();
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // Sends the same WINDOW_CLOSING event the title bar's close button would.
                // isDisplayable turning false shows the frame was disposed, and the test keeps
                // running afterwards.
                frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            }
        });
        assertFalse(frame.isDisplayable());
    }

    /**
     * Searches the component tree depth first and returns the first JTable in component order, or
     * null if there is none.
     */
    private static JTable findTable(java.awt.Container container)
    {
        java.awt.Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] instanceof JTable)
            {
                return (JTable) children[i];
            }
            if (children[i] instanceof java.awt.Container)
            {
                JTable table = findTable((java.awt.Container) children[i]);
                if (table != null)
                {
                    return table;
                }
            }
        }
        return null;
    }
}
