package com.fenterix.common.inventory.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The criteria rules the inventory search and its paging rest on: a new criteria asks for all
 * rows, copyTo hands the page and every search field on, and the scope is copied, not shared.
 */
public class FilterCriteriaTest {

    @Test
    public void newCriteriaAsksForAllRows() {
        FilterCriteria4NE c = new FilterCriteria4NE("root");
        assertEquals(-1, c.getFromIndex());
        assertEquals(-1, c.getToIndex());
        assertEquals("root", c.getCurrentUser());
    }

    @Test
    public void copyToHandsOnThePageAndTheSearchAndCopiesTheScope() {
        FilterCriteria4NE c = new FilterCriteria4NE("root");
        c.setFromIndex(21);
        c.setToIndex(40);
        c.setOrderby("ipAddress");
        c.setAscend(false);
        c.setCriteriaType(1);
        c.setSimpleText("10.0");
        c.setInventoryType("inv_type_ne");
        Scope scope = new Scope("groupA", "inv_scopetype_group");
        c.setScope(scope);

        FilterCriteria4NE target = new FilterCriteria4NE("other");
        c.copyTo(target);
        assertEquals(21, target.getFromIndex());
        assertEquals(40, target.getToIndex());
        assertEquals("ipAddress", target.getOrderby());
        assertEquals(false, target.isAscend());
        assertEquals(1, target.getCriteriaType());
        assertEquals("10.0", target.getSimpleText());
        assertEquals("inv_type_ne", target.getInventoryType());
        assertNotSame(scope, target.getScope());
        assertEquals("groupA", target.getScope().getValue());
        assertEquals("inv_scopetype_group", target.getScope().getType());
    }

    @Test
    public void copyWithoutScopeKeepsTheTargetsScope() {
        FilterCriteria4Board c = new FilterCriteria4Board("root");
        FilterCriteria4Board target = new FilterCriteria4Board("root");
        Scope node = new Scope("ne1", "inv_scopetype_node");
        target.setScope(node);
        c.copyTo(target);
        assertSame(node, target.getScope());
        assertEquals(-1, target.getFromIndex());
    }
}
