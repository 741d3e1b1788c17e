package com.fenterix.ems.epon.topo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.MORawDataChangeEvent;

import org.junit.Test;

/**
 * The client's views are PonViews (TViewsManager makes them). A group or NE created at the top
 * of the physical view has the view's own symbol as parent: the map and the tree of the view show
 * a symbol only when its path leads up to that symbol, so without it a group or NE created while
 * the client runs stays off the map until the next login. A change of the view's root group
 * keeps it.
 */
public class PonViewTest
{
    @Test
    public void theTopSymbolsOfAViewHaveTheViewAsParent()
    {
        ViewData data = new ViewData();
        data.setName("Root_Topo_View.netmap");
        PonView view = new PonView(data);
        // A new view has no symbols under its own symbol.
        assertEquals(0, view.getChildSymbols(view.getViewSymbol()).size());

        USubMap group = new USubMap();
        group.setSymbolId("group+1");
        group.setParentSymbolId("Root_Topo_View.netmap");
        group.setViewname("Root_Topo_View.netmap");
        // The group's parent id is the view's name.
        view.rawdataChanged(new MORawDataChangeEvent(group, MORawDataChangeEvent.TYPE_CREATE));
        UMapLeaf ne = new UMapLeaf();
        ne.setSymbolId("Network#1_ManagedElement#1");
        ne.setParentSymbolId("group+1");
        ne.setViewname("Root_Topo_View.netmap");
        // The NE hangs under the group, not directly under the view.
        view.rawdataChanged(new MORawDataChangeEvent(ne, MORawDataChangeEvent.TYPE_CREATE));

        assertSame(view.getViewSymbol(), view.getParentSymbol(group));
        assertSame(group, view.getParentSymbol(ne));
        // Only the group is a direct child of the view's symbol.
        assertEquals(1, view.getChildSymbols(view.getViewSymbol()).size());

        USubMap root = new USubMap();
        root.setSymbolId("Root_Topo_View.netmap");
        root.setViewname("Root_Topo_View.netmap");
        // The root group has the view's name as its id. After a change to it, the group keeps the
        // view's symbol as parent, and a lookup by that id still gives the view's symbol.
        view.rawdataChanged(new MORawDataChangeEvent(root, MORawDataChangeEvent.TYPE_MODIFY));
        assertSame(view.getViewSymbol(), view.getParentSymbol(group));
        assertSame(view.getViewSymbol(), view.getSymbolBySymbolId("Root_Topo_View.netmap"));
    }
}
