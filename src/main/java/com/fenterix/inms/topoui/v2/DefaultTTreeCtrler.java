/*
 * Supplies the navigation tree with its content and its responses to clicks. First-level nodes are
 * the view symbols of all views, and each node's children come from the view that owns it. Clicks
 * open desktop items or launch actions on NEs, links and views. It holds no state; filtering and
 * transform use fixed defaults. A selection change updates the status bar for a single selection
 * and is always published on the event engine.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.MainStatusBar;
import com.fenterix.inms.topoui.ManagedInternalWindowMgr;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TTreeCtrler;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.tgcl.model.Element;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;

import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreeSelectionModel;

public class DefaultTTreeCtrler implements TTreeCtrler {
    
    public DefaultTTreeCtrler() {
    }
    
    // ******************* Originated from TTreeCtrler
    
    public boolean accept(Object object) {
        
        // Every object is accepted, so nothing is filtered out.
        return true;
    }
    
    public int compare(Object o1, Object o2) {
        
        return -1;
    }
    
    public int getSelectionMode() {
        
        // Lets users select several unrelated nodes at once.
        return TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION;
    }
   
    public Element transform(UMapSymbol symbol, UMapSymbol parent) {
        
        return null;
    }
    
    public Vector getFirstLevel() {

        // One first-level node per view, in the order getAllViews returns them.
        Vector views = TViewsManager.getInstance().getAllViews();
        
        Vector v = new Vector();        
        for(int i = 0; i < SwingCommon.getVectorLength(views); i++) {
            TView tview = (TView)views.elementAt(i);            
            v.addElement(tview.getViewSymbol());            
        }

        return v;
    }
    
    public Vector getNextLevel(UMapSymbol parent) {
        
        // Children are resolved through the view that owns the parent, so nodes of different views
        // come from their own views.
        TView belongedView = TViewsManager.getInstance().getBelongedView(parent);

        return belongedView.getChildSymbols(parent);
    }
    
    public void leftMouseSingleClicked(UMapSymbol symbol) {

        // While any internal frame is active, a single click on an NE is ignored; other symbols
        // still open a desktop item.
        if(ManagedInternalWindowMgr.getInstance().isAnyInternalFrameActive() && TopoUICommon.isSymbolOfNE(symbol)) {
            return;
        }
        
        TDesktopManager.getInstance().openDesktopItem(symbol);
    }
    
    public void leftMouseDoubleClicked(UMapSymbol symbol) {
        
        // NEs launch the DVM action, links open the link modify action, and view symbols open
        // their view.
        if(TopoUICommon.isSymbolOfNE(symbol)) {
            
            ActionAgent.launchDVM(symbol, null, ClientEnv.instance().getMainFrame(), null, null);
            
        } else if(TopoUICommon.isSymbolOfLink(symbol)) {
            
            ActionAgent.modifyLink((UMapLink)symbol, false);
        } else if(TopoUICommon.isSymbolOfView(symbol)) {
            
            ActionAgent.openView((UViewSymbol)symbol);
        }           
    }
    
    public JPopupMenu getPopupMenu(TSelection selection) {
        
        // An empty selection gets no menu.
        if(selection.getSelectedCount() == 0) {
            return null;
        } else {
            return TMenuConstructor.getInstance().getMenu(selection);
        }
    }
    
    public void selectionChanged(TSelection selection) {
        
        // The status bar is touched only for a single selection, while the event below is
        // published for any count.
        if(selection.getSelectedCount() == 1) {
            
            MainStatusBar statusBar = Main.getInstance().getStatusBar();
            UMapSymbol symbol = selection.getFirstSymbol();
            if(statusBar != null && symbol != null) {
                String str = null;
                if(str != null) {
                    statusBar.setMessage(str);
                } else {
                    statusBar.resetMessage();
                }
            }
        }
        GEventEngine.notifyListeners("EI_SELECTION_CHANGED", selection, null, -1);
    }
}
