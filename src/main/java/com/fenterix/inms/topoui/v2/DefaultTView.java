package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.MORawDataChangeEvent;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.util.SimpleUtils;
import com.fenterix.util.SwingCommon;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * One view of the topology (the physical view or a user's view) as the client holds it: the
 * view's symbol, which is also the root group of the view, and the groups and NEs of the view,
 * read from the server when first needed and kept up to date by the data change events. A
 * symbol's children are the symbols naming it as parent (or, while that is active, as second
 * parent). The links of the physical view go to PhysicalLinkHolder.
 */
public class DefaultTView implements TView {

    private UViewSymbol viewSymbol = null;

    /** symbol id -> symbol */
    protected Hashtable<String, UMapSymbol> htSymbolId2Symbol = new Hashtable<String, UMapSymbol>();
    /** parent symbol id -> Vector of child symbols */
    protected Hashtable htmSymbolId2Subs = new Hashtable();
    /** symbol id -> clone shown under a second parent */
    private Hashtable htSymbolId2Clone = new Hashtable();

    /**
     * Read and written under this object's lock.
     */
    private boolean isLoaded = false;

    public DefaultTView(ViewData viewData) {
        viewSymbol = new UViewSymbol();
        TopoUICommon.fillViewSymbolByViewData(viewSymbol, viewData);
    }

    public UViewSymbol getViewSymbol() {
        return viewSymbol;
    }

    /**
     * Reads the groups, NEs and links of the view from the server at the first call.
     */
    protected synchronized void ensureViewSymbolsLoaded() {
        if (isLoaded) {
            return;
        }
        // Set before the reads, so a failed read is not retried until clear() and what was read
        // stays. A nested call from the same thread returns at once.
        isLoaded = true;
        String viewName = viewSymbol.getSymbolId();
        // the view's symbol is the parent of the view's top symbols (PonView looks parents up here)
        htSymbolId2Symbol.put(viewName, viewSymbol);
        try {
            UMapAPI mapAPI = ClientEnv.instance().getMapAPI();
            // A symbol listed under both map and symbol goes through addSymbol twice and is added
            // to its parents' lists twice.
            addAll(mapAPI.getAllObjects(UMapAPI.OBJCLASS_MAP, viewName));
            addAll(mapAPI.getAllObjects(UMapAPI.OBJCLASS_SYMBOL, viewName));
            Vector links = mapAPI.getAllObjects(UMapAPI.OBJCLASS_LINK, viewName);
            // Links go to PhysicalLinkHolder and are never entered here, so they never show as
            // children.
            for (int i = 0; i < SwingCommon.getVectorLength(links); i++) {
                PhysicalLinkHolder.getInstance().addPhysicalLink((UMapLink) links.elementAt(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addAll(Vector symbols) {
        for (int i = 0; i < SwingCommon.getVectorLength(symbols); i++) {
            addSymbol((UMapSymbol) symbols.elementAt(i));
        }
    }

    private void addSymbol(UMapSymbol symbol) {
        // Symbols without an id, and the view's own symbol, are skipped so the view never becomes
        // its own child.
        if (symbol.getSymbolId() == null || symbol.getSymbolId().equals(viewSymbol.getSymbolId())) {
            return;
        }
        htSymbolId2Symbol.put(symbol.getSymbolId(), symbol);
        SimpleUtils.put(htmSymbolId2Subs, symbol.getParentSymbolId(), symbol);
        if (symbol.getSecondParentId() != null) {
            SimpleUtils.put(htmSymbolId2Subs, symbol.getSecondParentId(), symbol);
        }
    }

    private void removeSymbol(UMapSymbol symbol) {
        if (symbol.getSymbolId() == null || symbol.getSymbolId().equals(viewSymbol.getSymbolId())) {
            return;
        }
        // The stored symbol's parent ids are used, since the incoming symbol may name different
        // parents than the one in the lists.
        UMapSymbol old = htSymbolId2Symbol.remove(symbol.getSymbolId());
        if (old == null) {
            return;
        }
        SimpleUtils.remove(htmSymbolId2Subs, old.getParentSymbolId(), old);
        if (old.getSecondParentId() != null) {
            SimpleUtils.remove(htmSymbolId2Subs, old.getSecondParentId(), old);
        }
    }

    public Vector getChildSymbols(UMapSymbol parent) {
        ensureViewSymbolsLoaded();
        // The parent must not be null. Both symbols naming it as parent and as second parent are
        // listed, whether or not the second parent is active.
        return filterLinks(SimpleUtils.get(htmSymbolId2Subs, parent.getSymbolId()));
    }

    /** The groups (visible ones) and NEs of the symbols. */
    protected Vector filterLinks(Vector vAllSymbols) {
        Vector v = new Vector();
        for (int i = 0; i < SwingCommon.getVectorLength(vAllSymbols); i++) {
            UMapSymbol symbol = (UMapSymbol) vAllSymbols.elementAt(i);
            // Other symbol kinds and invisible groups are dropped.
            if (TopoUICommon.isSymbolOfNE(symbol)
                || (TopoUICommon.isSymbolOfGroup(symbol) && !symbol.isInvisible())) {
                v.addElement(symbol);
            }
        }
        return v;
    }

    /** The view's symbol is its own parent. */
    public UMapSymbol getParentSymbol(UMapSymbol child) {
        if (child instanceof UViewSymbol) {
            return child;
        }
        ensureViewSymbolsLoaded();
        // While active, the second parent is the one returned.
        if (child.isSecondParentActive()) {
            return getSymbolBySymbolId(child.getSecondParentId());
        }
        return getSymbolBySymbolId(child.getParentSymbolId());
    }

    public UMapSymbol getSecondParentSymbol(UMapSymbol child) {
        ensureViewSymbolsLoaded();
        // Returned whether or not the second parent is active.
        return getSymbolBySymbolId(child.getSecondParentId());
    }

    public UMapSymbol getSymbolByObjId(String objId) {
        ensureViewSymbolsLoaded();
        if (objId == null) {
            return null;
        }
        // A scan of every symbol, the view's own included. If several share an object id, which
        // one is returned is not fixed.
        Iterator it = htSymbolId2Symbol.values().iterator();
        while (it.hasNext()) {
            UMapSymbol symbol = (UMapSymbol) it.next();
            if (objId.equals(symbol.getObjId())) {
                return symbol;
            }
        }
        return null;
    }

    public UMapSymbol getSymbolBySymbolId(String id) {
        if (id == null) {
            return null;
        }
        // The view's own symbol is answered without reading the view.
        if (id.equals(viewSymbol.getSymbolId())) {
            return viewSymbol;
        }
        ensureViewSymbolsLoaded();
        return htSymbolId2Symbol.get(id);
    }

    public UMapSymbol getCloneSymbolBySymbolId(String symbolId) {
        // Clones are only those given to addCloneSymbolToCache; loading does not fill this.
        return symbolId == null ? null : (UMapSymbol) htSymbolId2Clone.get(symbolId);
    }

    public void addCloneSymbolToCache(UMapSymbol mapSymbol) {
        htSymbolId2Clone.put(mapSymbol.getSymbolId(), mapSymbol);
    }

    public void deleteCloneSymbolFromCache(UMapSymbol mapSymbol) {
        htSymbolId2Clone.remove(mapSymbol.getSymbolId());
    }

    /**
     * Forgets what was read (whether the view is closed or deleted); the next use reads it again.
     */
    public synchronized void clear(boolean isDelete) {
        htSymbolId2Symbol.clear();
        htmSymbolId2Subs.clear();
        htSymbolId2Clone.clear();
        // The next lookup reads the view from the server again.
        isLoaded = false;
    }

    /**
     * Applies a created (0), modified (1), moved (5: the source is the old parent id and the moved
     * group) or deleted (2) symbol of this view.
     */
    public void rawdataChanged(MORawDataChangeEvent event) {
        String oldParentId = null;
        Object source = event.source;
        if (event.type == MORawDataChangeEvent.TYPE_MOVE_GROUP && source instanceof Vector) {
            // [old parent symbol id, the moved group with its new parent id]
            oldParentId = (String) ((Vector) source).elementAt(0);
            source = ((Vector) source).elementAt(1);
        }
        // Links are map symbols too, so they are excluded by name.
        if (!(source instanceof UMapSymbol) || source instanceof UMapLink) {
            return;
        }
        UMapSymbol symbol = (UMapSymbol) source;
        if (!SwingCommon.isStringEqual(symbol.getViewname(), viewSymbol.getSymbolId())) {
            return;
        }
        // The type checks above need no lock; the table changes take it so they cannot overlap the
        // first read.
        synchronized (this) {
            // Before the first read nothing is kept; that read will fetch the current state.
            if (!isLoaded) {
                return;
            }
            switch (event.type) {
                case MORawDataChangeEvent.TYPE_CREATE:
                    addSymbol(symbol);
                    break;
                case MORawDataChangeEvent.TYPE_MODIFY:
                    // Removed and added again, so a changed parent or second parent moves the
                    // symbol between child lists.
                    removeSymbol(symbol);
                    addSymbol(symbol);
                    break;
                case MORawDataChangeEvent.TYPE_MOVE_GROUP:
                    // removeSymbol uses the stored symbol's parent ids, which may already be the
                    // new ones. The old parent id from the event clears the old list.
                    SimpleUtils.remove(htmSymbolId2Subs, oldParentId, htSymbolId2Symbol.get(symbol.getSymbolId()));
                    removeSymbol(symbol);
                    addSymbol(symbol);
                    break;
                case MORawDataChangeEvent.TYPE_DELETE:
                    removeSymbol(symbol);
                    break;
                default:
                    break;
            }
        }
    }
}
