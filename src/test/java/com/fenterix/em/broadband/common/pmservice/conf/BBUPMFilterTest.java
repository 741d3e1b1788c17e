/*
 * Checks BBUPMFilter two ways: first the levels and grouped filter objects it reads for one NE
 * type and version, then whether a board or port passes against ObjectInfo lists built in the
 * test. Those are matched by type number and by measurement type.
 */
package com.fenterix.em.broadband.common.pmservice.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Port;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The PM object filter rules: the levels a measurement type is measured at come from the filter
 * file, and a board or port takes part only when its type is listed for that measurement type.
 */
public class BBUPMFilterTest {
    private final BBUPMFilter filter = new BBUPMFilter();

    @Test
    public void levelsOfTheShippedFilter() {
        // Levels come only for a known NE type, version and measurement type together; an unknown
        // measurement type or version gives an empty list, not null.
        assertEquals(Arrays.asList("NE", "PORT"), filter.getMeasumentTypeLevels("GOT6000", "1.0.0", "IfTraffic"));
        assertTrue(filter.getMeasumentTypeLevels("GOT6000", "1.0.0", "Other").isEmpty());
        assertTrue(filter.getMeasumentTypeLevels("GOT6000", "V9", "IfTraffic").isEmpty());
        // Keys are level names; a level the filter lacks has no key at all rather than an empty
        // list.
        Map groups = filter.getFilterObjectsGroupByLevel("GOT6000", "1.0.0");
        assertEquals(1, ((List) groups.get("NE")).size());
        assertEquals(1, ((List) groups.get("PORT")).size());
        assertFalse(groups.containsKey("BOARD"));
    }

    @Test
    public void boardsAndPortsTakePartByTypeAndMeasurementType() {
        List boards = Arrays.asList(new ObjectInfo("BOARD", "17", Arrays.asList("CpuUsage")));
        List ports = Arrays.asList(new ObjectInfo("PORT", "6", Arrays.asList("IfTraffic", "IfErrors")));
        Board board = new Board();
        board.setSpecificType(17);
        Port port = new Port();
        port.setInterfaceType((byte) 6);

        // The board matches by specific type 17 against the entry "17", and only for a measurement
        // type in that entry's list; a null list lets nothing pass.
        assertTrue(filter.isBoardLevelSupported(board, boards, "CpuUsage"));
        assertFalse(filter.isBoardLevelSupported(board, boards, "IfTraffic"));
        assertFalse(filter.isBoardLevelSupported(board, null, "CpuUsage"));
        assertTrue(filter.isPortLevelSupport(port, ports, "IfErrors"));
        // Type 7 drops the port from the "6" entry even though IfErrors is listed there.
        port.setInterfaceType((byte) 7);
        assertFalse(filter.isPortLevelSupport(port, ports, "IfErrors"));
    }
}
