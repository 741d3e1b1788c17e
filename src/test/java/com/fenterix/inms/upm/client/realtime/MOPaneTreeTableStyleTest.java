package com.fenterix.inms.upm.client.realtime;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The tree-table measurement object pane of the custom task dialog (MOPaneFactory's pane for an
 * EMS interface other than UPM_303): it gives as the chosen NE and instances those set in it and
 * its table holds, nothing more. Needs a display (Xvfb).
 */
public class MOPaneTreeTableStyleTest
{
    @Test
    public void selectedNEAndInstancesAreThoseSetInThePane() throws Exception
    {
        final MOPaneTreeTableStyle[] pane = new MOPaneTreeTableStyle[1];
        SwingUtilities.invokeAndWait(() -> pane[0] = new MOPaneTreeTableStyle(null));
        assertEquals(Collections.emptyList(), pane[0].getSelectedInstance());
        assertEquals(Collections.emptyList(), pane[0].getSelectedNE());

        final NamePair ne = new NamePair("olt-1", "OLT 1");
        final NamePair port3 = new NamePair("3", "Interface 3");
        final NamePair port4 = new NamePair("4", "Interface 4");
        SwingUtilities.invokeAndWait(() -> pane[0].setSelectedInstance(ne, Arrays.asList(port3, port4)));
        assertEquals(Arrays.asList(port3, port4), pane[0].getSelectedInstance());
        assertEquals(Collections.singletonList(ne), pane[0].getSelectedNE());
    }
}
