/*
 * Keeps a flat list of the symbols directly under one desktop item's target group, and asks that
 * item to redraw whenever the list changes. The constructor resolves the view that owns the group,
 * seeds the list from it, and registers with TViewsManager for raw data change events; clear()
 * unregisters. Incoming events are dispatched by numeric type to create, delete, modify and
 * move-group handlers. Each handler edits the shared list and calls originsChanged with null
 * arguments, so the item has to reread the whole list through getOrigins instead of applying a
 * diff.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.MORawDataChangeEvent;
import com.fenterix.inms.topoui.MORawDataChangeListener;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TDesktopItemCtrler;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;

import java.util.Vector;

import javax.swing.JPopupMenu;

public class DefaultTListCtrler implements TDesktopItemCtrler, MORawDataChangeListener {
    
    private TDesktopItem targetDesktopItem = null;
    private TView targetView;
    /**
     * Symbols currently shown. getOrigins hands out this same Vector, so a caller holding it sees
     * later in-place edits.
     */
    private Vector vCurrentOrigins = new Vector();
    
    public DefaultTListCtrler(TDesktopItem dti) {
        
        targetDesktopItem = dti;
        targetView = TViewsManager.getInstance().getBelongedView(targetDesktopItem.getTargetGroup());
        // Seeded once here; after this the list changes only through expandOne and rawdataChanged.
        vCurrentOrigins.addAll(targetView.getChildSymbols(targetDesktopItem.getTargetGroup()));
        
        // Register as a MORawDataChangeListener
        TViewsManager.getInstance().addMORawDataChangeListener(this);
    }
    
    // ******************* Originated from TDesktopItemCtrler
    
    public void collapseAll() {
        
    }
    
    public void collapseOne(UMapSymbol symbol) {
        
    }
    
    public void expandAll() {
        
    }
  
    public void expandOne(UMapSymbol symbol) {
        
        UMapSymbol group = symbol;
        
        // The list is replaced by the children of the given symbol, not extended. The event
        // handlers below still compare parents against the item's original target group.
        vCurrentOrigins.clear();
        vCurrentOrigins.addAll(targetView.getChildSymbols(group));
        
        // Null arguments mean no added or removed sets are passed, so the item must reread
        // getOrigins.
        targetDesktopItem.originsChanged(null, null);
    }
    
    public boolean isParentExpanded(String parentSymbolId) {
        
        return false;
    }
    
    public Vector getOrigins() {
        
        return vCurrentOrigins;
    }
    
    public void clear() {
        // Without this, raw data events keep reaching this controller after its item is gone.
        TViewsManager.getInstance().removeMORawDataChangeListener(this);        
    }
    
    public void leftMouseSingleClicked(UMapSymbol symbol) {
        
    }
    
    public void leftMouseDoubleClicked(UMapSymbol symbol) {
        

    }
    
    public JPopupMenu getPopupMenu(TSelection selection) {
        
        return null;
    }
    
    public void selectionChanged(TSelection selection) {
        
        // Publishes the selection to every subscriber of EI_SELECTION_CHANGED, then asks
        // StatusUpdater to refresh the enabled state of actions.
        GEventEngine.notifyListeners("EI_SELECTION_CHANGED", selection, null, -1);

        StatusUpdater.refreshActionStatus();
    }
    
    // ******************** Originated from MORawDataChangeListener
    
    public void rawdataChanged(MORawDataChangeEvent e) {
        // Types other than 0, 1, 2 and 5 are ignored. There is no batch handling here, so every
        // relevant event triggers its own redraw.
        if(e.type == 0) {
            // create
            processCreateEvent(e);
        } else if(e.type == 2) {
            // delete
            processDeleteEvent(e);
        } else if(e.type == 1) {
            // modify
            processModifyEvent(e);
        } else if(e.type == 5) {
            // move group
            processMoveGroupEvent(e);
        }
    }
    
    private void processCreateEvent(MORawDataChangeEvent e) {
        if(e.source instanceof UMapSymbol) {
            UMapSymbol symbol = (UMapSymbol)e.source;
                        
            // Link symbols are never added to this list.
            if(TopoUICommon.isSymbolOfLink(symbol)) {
                return;
            }
            
            // Reference comparison: the view must return the very object held as the target group.
            // Only direct children count, so a symbol created deeper in the tree is not listed.
            if(targetView.getParentSymbol(symbol) == targetDesktopItem.getTargetGroup()) {
                vCurrentOrigins.addElement(symbol);
                targetDesktopItem.originsChanged(null, null);
            }
        }        
    }
    
    private void processDeleteEvent(MORawDataChangeEvent e) {
        if(e.source instanceof UMapSymbol) {
            UMapSymbol symbol = (UMapSymbol)e.source;
                        
            if(TopoUICommon.isSymbolOfLink(symbol)) {
                return;
            }
            
            if(targetView.getParentSymbol(symbol) == targetDesktopItem.getTargetGroup()) {
                // removeElement matches by equals and does nothing if the symbol is absent; the
                // redraw request still follows.
                vCurrentOrigins.removeElement(symbol);
                targetDesktopItem.originsChanged(null, null);
            }
        }        
    }
    
    private void processModifyEvent(MORawDataChangeEvent e) {
        if(e.source instanceof UMapSymbol) {
            UMapSymbol symbol = (UMapSymbol)e.source;
                        
            if(TopoUICommon.isSymbolOfLink(symbol)) {
                return;
            }
            
            // View symbols are also skipped for modifications.
            if(TopoUICommon.isSymbolOfView(symbol)) {
                return;
            }
            
            if(targetView.getParentSymbol(symbol) == targetDesktopItem.getTargetGroup()) {
                // The list itself is not edited; only a redraw is requested so the item shows the
                // changed symbol.
                targetDesktopItem.originsChanged(null, null);
            }
        }
        
    }
    
    private void processMoveGroupEvent(MORawDataChangeEvent e) {
        // The event source is a Vector: element 0 is the old parent's symbol id and element 1 is
        // the moved group. The new parent is read from the group itself.
        Vector vEventParameter = (Vector)e.source;
        String oldParentSymbolId = (String)vEventParameter.elementAt(0);
        USubMap groupToMove = (USubMap)vEventParameter.elementAt(1);

        String newParentSymbolId = groupToMove.getParentSymbolId();

        // Leaving the target group removes the group and returns at once. Entering the target
        // group adds it. A move between two other groups changes nothing.
        if (SwingCommon.isStringEqual(oldParentSymbolId, targetDesktopItem.getTargetGroup().getSymbolId())) {
            vCurrentOrigins.removeElement(groupToMove);
            targetDesktopItem.originsChanged(null, null);
            return;
        }
        
        if (SwingCommon.isStringEqual(newParentSymbolId, targetDesktopItem.getTargetGroup().getSymbolId())) {
            vCurrentOrigins.addElement(groupToMove);
            targetDesktopItem.originsChanged(null, null);
            return;
        }
    }
}
