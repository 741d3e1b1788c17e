/*
 * Each test builds the pane on the event thread and drives it through its own Swing components.
 * Buttons are found by action command, and the table and tree by type, through a recursive search
 * of the pane. A CmdExecutor subclass registered under CMD_OMCAGENT answers the NE list and
 * candidate index members from fixed lists and records each candidate query. Waits on layout or on
 * a dialog appearing are polls bounded by a deadline, not fixed sleeps.
 */
package com.fenterix.inms.upm.client.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The tree-table measurement object pane of the custom task dialog (MOPaneFactory's pane for an
 * EMS interface other than UPM_303): it gives as the chosen NE and instances those set in it and
 * its table holds, nothing more; the row Select adds and the row Delete removes show in the table
 * at once; Index customise opens the index dialog for the NE of the selected row. Needs a display
 * (Xvfb).
 */
public class MOPaneTreeTableStyleTest
{
    /** The OMC agent, with no server behind it: one NE, and the paras of each candidate query. */
    static class OmcAgent extends CmdExecutor
    {
        /**
         * Written from whatever thread the pane runs the candidate query on and read by the test
         * thread, hence synchronized.
         */
        final List candidateQueries = Collections.synchronizedList(new ArrayList());

        OmcAgent()
        {
            // Marked initialized and put into the executor table under CMD_OMCAGENT, so code that
            // fetches the OMC agent executor from there gets this instance; building one is enough
            // to register it.
            isInitialized = true;
            putToTable(CMD_OMCAGENT, this);
        }

        /**
         * No remote is bound; every answer comes from actionSelected.
         */
        public void init(Remote access)
        {
        }

        protected Object actionSelected(int cmdID, Object paras)
        {
            // The NE list always holds the single NE olt-1, which the tree can then show and the
            // Select button can add.
            if (cmdID == OmcAgentCmdExecutor.CMD_ACTION_GetMeasureObjects)
            {
                return new ArrayList(Arrays.asList(new Object[] {new MeasurementObject(null, "olt-1", "OLT 1", "NE")}));
            }
            // Any command other than these two answers null.
            if (cmdID != OmcAgentCmdExecutor.CMD_ACTION_GetCandidateIndexMembers)
            {
                return null;
            }
            // For the candidate query, paras must be an Object[]; it is kept as a list so the test
            // can read the NE id at position 4.
            candidateQueries.add(Arrays.asList((Object[]) paras));
            // One candidate is always offered: interface 3.
            return new ArrayList(Arrays.asList(new Object[] {new NamePair("3", "Interface 3")}));
        }

        public void clear()
        {
        }
    }

    /**
     * Depth-first search returning the first descendant of the given type. When command is not
     * null, that descendant must also carry this action command; a match is then cast to
     * AbstractButton, so command is only passed together with a button type.
     */
    private static Component find(Container in, Class type, String command)
    {
        for (Component c : in.getComponents())
        {
            if (type.isInstance(c) && (command == null || command.equals(((AbstractButton) c).getActionCommand())))
            {
                return c;
            }
            if (c instanceof Container)
            {
                Component found = find((Container) c, type, command);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window shown: the index dialog, or a message box instead of it. */
    private static Window shown()
    {
        // The first window in Window.getWindows that is showing, or null while none is.
        for (Window w : Window.getWindows())
        {
            if (w.isShowing())
            {
                return w;
            }
        }
        return null;
    }

    /** A measurement type with one index item whose value is chosen from candidates. */
    private static MeasurementType ponPortType()
    {
        NeType neType = new NeType();
        neType.setNamePair(new NamePair("GOT6000", "GOT6000"));
        neType.setOmcTypeNamepair(new NamePair("EPON", "EPON"));
        MeasurementTypeSet mts = new MeasurementTypeSet();
        mts.setNeType(neType);
        mts.setNamePair(new NamePair("pon", "PON"));
        mts.setVersion("V1");
        MeasurementType type = new MeasurementType();
        type.setMTS(mts);
        type.setNamePair(new NamePair("pon_port", "PON port"));
        IndexItem port = new IndexItem();
        port.setNamePair(new NamePair("port", "Port"));
        // Single-select input is the mode that makes the index value come from candidates.
        port.setInputType(IndexItem.InputType_Singleselect);
        // The item points back to its type, as the type's index list points to the item.
        port.setMeasurementType(type);
        type.setIndexItemList(Arrays.asList(port));
        return type;
    }

    @Test
    public void selectedNEAndInstancesAreThoseSetInThePane() throws Exception
    {
        // A one-element array lets the lambda on the event thread hand the pane back, since a
        // lambda can only capture effectively final locals.
        final MOPaneTreeTableStyle[] pane = new MOPaneTreeTableStyle[1];
        SwingUtilities.invokeAndWait(() -> pane[0] = new MOPaneTreeTableStyle(null));
        // A pane with nothing set gives empty lists, not null.
        assertEquals(Collections.emptyList(), pane[0].getSelectedInstance());
        assertEquals(Collections.emptyList(), pane[0].getSelectedNE());

        final NamePair ne = new NamePair("olt-1", "OLT 1");
        final NamePair port3 = new NamePair("3", "Interface 3");
        final NamePair port4 = new NamePair("4", "Interface 4");
        // Instances come back in the order they were set; the NE comes back as a one-element list.
        SwingUtilities.invokeAndWait(() -> pane[0].setSelectedInstance(ne, Arrays.asList(port3, port4)));
        assertEquals(Arrays.asList(port3, port4), pane[0].getSelectedInstance());
        assertEquals(Collections.singletonList(ne), pane[0].getSelectedNE());
    }

    @Test
    public void indexCustomiseOpensTheIndexDialogForTheSelectedRowsNE() throws Exception
    {
        // Building the agent registers it; the variable is kept only to read its recorded queries.
        final OmcAgent agent = new OmcAgent();
        final MeasurementType type = ponPortType();

        final MOPaneTreeTableStyle[] pane = new MOPaneTreeTableStyle[1];
        final NamePair ne = new NamePair("olt-1", "OLT 1");
        SwingUtilities.invokeAndWait(() -> {
            pane[0] = new MOPaneTreeTableStyle(null);
            pane[0].setMeasType(type);
            // Setting the instance and selecting row 0 happen in the same event-thread task, so
            // the row exists and is selected before the button is clicked.
            pane[0].setSelectedInstance(ne, Arrays.asList(new NamePair("4", "Interface 4")));
            ((JTable) find(pane[0], JTable.class, null)).setRowSelectionInterval(0, 0);
        });
        final AbstractButton indexCustomise = (AbstractButton) find(pane[0], AbstractButton.class, "indexcust");
        // The click is posted with invokeLater so the test thread is not held while its handler
        // runs; a modal dialog shown there would otherwise keep invokeAndWait from returning.
        SwingUtilities.invokeLater(() -> indexCustomise.doClick());
        // Polls for any showing window for up to 30 s.
        long end = System.currentTimeMillis() + 30000;
        while (shown() == null && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
        final Window dialog = shown();
        // The dialog is closed before the assertions, so it does not stay open if one of them
        // fails.
        SwingUtilities.invokeAndWait(() -> dialog.dispose());
        assertTrue(dialog instanceof PMCustomIndexDialog);
        // Position 4 of the first candidate query's paras holds the NE id, olt-1, taken from the
        // selected row.
        assertEquals("olt-1", ((List) agent.candidateQueries.get(0)).get(4));
    }

    @Test
    public void theTableShowsTheSelectedNEsRowAndDropsADeletedOne() throws Exception
    {
        // Built only for its registration.
        new OmcAgent();
        final MOPaneTreeTableStyle[] pane = new MOPaneTreeTableStyle[1];
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            pane[0] = new MOPaneTreeTableStyle(null);
            pane[0].setMeasType(ponPortType());
            // The pane is shown in a real frame so the table is laid out; before layout its
            // heights are 0.
            frame[0] = new JFrame();
            frame[0].add(pane[0]);
            frame[0].setSize(400, 400);
            frame[0].setVisible(true);
        });
        final JTable table = (JTable) find(pane[0], JTable.class, null);
        try
        {
            // the window laid out at its size, with the table empty
            long end = System.currentTimeMillis() + 30000;
            // Waits for the table's parent to get a height, that is, for the frame to be laid out
            // at its size.
            while (table.getParent().getHeight() == 0 && System.currentTimeMillis() < end)
            {
                Thread.sleep(20);
            }
            // An empty task returns only after the events already queued on the event thread have
            // run.
            SwingUtilities.invokeAndWait(() -> { });
            // the NE chosen in the tree, then Select
            SwingUtilities.invokeAndWait(() -> {
                ((JTree) find(pane[0], JTree.class, null)).setSelectionRow(1);
                ((AbstractButton) find(pane[0], AbstractButton.class, "neAdd")).doClick();
            });
            // This shares the 30 s deadline set above, so the whole test has one time budget.
            while (table.getHeight() == 0 && System.currentTimeMillis() < end)
            {
                Thread.sleep(20);
            }
            // One added row makes the table exactly one row height tall.
            assertEquals(table.getRowHeight(), table.getHeight());

            // its row selected, then Delete
            SwingUtilities.invokeAndWait(() -> {
                table.setRowSelectionInterval(0, 0);
                ((AbstractButton) find(pane[0], AbstractButton.class, "moDelete")).doClick();
            });
            // Delete leaves no row selected.
            assertEquals(-1, table.getSelectedRow());
            // The height returns to 0 once no rows remain.
            while (table.getHeight() != 0 && System.currentTimeMillis() < end)
            {
                Thread.sleep(20);
            }
            assertEquals(0, table.getHeight());
        }
        finally
        {
            // Disposed in finally so the frame does not outlive a failed assertion.
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
}
