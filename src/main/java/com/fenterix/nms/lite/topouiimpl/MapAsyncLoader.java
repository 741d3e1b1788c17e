/*
 * Connects the topology map cache to the database through three DAOs, as an implementation of the
 * DefaultDataAsyncLoader hooks. loadAllObjects gathers all submaps, links and leaves; isParent and
 * getKey describe the tree by symbol id. process writes each insert, delete or update change event
 * back through the DAO that matches the element's type. getMapCacheInstance lazily builds one
 * CachedObjectsMgr around a new loader and registers that same loader as its listener.
 */
package com.fenterix.nms.lite.topouiimpl;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.lite.dao.DAO;
import com.fenterix.nms.lite.dao.UMapLeafDAO;
import com.fenterix.nms.lite.dao.UMapLinkDAO;
import com.fenterix.nms.lite.dao.USubMapDAO;
import com.fenterix.nms.lite.mco.CachedObjectsMgr;
import com.fenterix.nms.lite.mco.DefaultDataAsyncLoader;
import com.fenterix.nms.lite.mco.Type;

import java.util.ArrayList;
import java.util.List;

public class MapAsyncLoader extends DefaultDataAsyncLoader
{
    private DAO dao_submap = new USubMapDAO();
    private DAO dao_mapleaf = new UMapLeafDAO();
    private DAO dao_maplink = new UMapLinkDAO();
    /**
     * Shared manager, null until the first getMapCacheInstance call.
     */
    private static CachedObjectsMgr mco;

    @Override
    public List loadAllObjects()
    {
        // Reads submaps, then links, then leaves. If any DAO call throws, the trace is printed and
        // the list is returned holding only what was added before the failure.
        List ret = new ArrayList();
        try
        {
            ret.addAll(dao_submap.getAllObject());
            ret.addAll(dao_maplink.getAllObject());
            ret.addAll(dao_mapleaf.getAllObject());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean isParent( Object elementA, Object elementB)
    {
        // A is the parent of B when B's parent symbol id equals A's symbol id, ignoring case. For
        // example, A "S1" and B with parent "s1" gives true. Non-symbol objects and a B with no
        // parent id always give false.
        if((elementA instanceof UMapSymbol) && (elementB instanceof UMapSymbol))
        {
            UMapSymbol elmA = (UMapSymbol) elementA,
            elmB = (UMapSymbol) elementB;
            if(elmB.getParentSymbolId() == null)
                return false;
            if(elmB.getParentSymbolId().equalsIgnoreCase(elmA.getSymbolId()))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    @Override
    public Object getKey(Object element)
    {
        // Every non-symbol object gets the same fixed key string.
        if(element instanceof UMapSymbol)
            return ((UMapSymbol)element).getSymbolId();
        else
            return "UNKOWN_KEY";
    }

    @Override
    protected void process(ChangeEvent event)
    {
        // Inserts and deletes dispatch on oldElement; an element that is none of the three map
        // types is ignored.
        if(event.type == Type.INSERT_TYPE)
        {
            if(event.oldElement instanceof USubMap)
            {
                USubMap submap = (USubMap)event.oldElement;
                dao_submap.insertObject(submap);
            }
            else if(event.oldElement instanceof UMapLeaf)
            {
                UMapLeaf leaf = (UMapLeaf)event.oldElement;   
                dao_mapleaf.insertObject(leaf);
            }
            else if(event.oldElement instanceof UMapLink)
            {
                UMapLink leaf = (UMapLink)event.oldElement;   
                dao_maplink.insertObject(leaf);
            }
        }
        else if(event.type == Type.DELETE_TYPE)
        {
            if(event.oldElement instanceof USubMap)
            {
                USubMap submap = (USubMap)event.oldElement;
                dao_submap.deleteObject(submap);
            }
            else if(event.oldElement instanceof UMapLeaf)
            {
                UMapLeaf leaf = (UMapLeaf)event.oldElement;   
                dao_mapleaf.deleteObject(leaf);
            }
            else if(event.oldElement instanceof UMapLink)
            {
                UMapLink leaf = (UMapLink)event.oldElement;   
                dao_maplink.deleteObject(leaf);
            }
        }
        else if(event.type == Type.UPDATE_TYPE)
        {
            // For updates the new element is what gets written through the DAO.
            if(event.newElement instanceof USubMap)
            {
                USubMap submap = (USubMap)event.newElement;
                dao_submap.updateObject(submap);
            }
            else if(event.oldElement instanceof UMapLeaf)
            {
                UMapLeaf leaf = (UMapLeaf)event.newElement;   
                dao_mapleaf.updateObject(leaf);
            }
            else if(event.oldElement instanceof UMapLink)
            {
                UMapLink leaf = (UMapLink)event.newElement;   
                dao_maplink.updateObject(leaf);
            }
        }
    }
    /**
     * The loader serves as the manager's data source and is also registered as a listener on that
     * same manager; later calls reuse the stored manager.
     */
    public static CachedObjectsMgr getMapCacheInstance()
    {
        if(mco == null)
        {
            MapAsyncLoader loader = new MapAsyncLoader();
            mco = new CachedObjectsMgr(loader);
            mco.registerListener(loader);
        }
        return mco;
    }

}
