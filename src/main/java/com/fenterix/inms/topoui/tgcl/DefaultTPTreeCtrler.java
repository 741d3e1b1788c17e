/*
 * Controls the topology tree: it sorts elements by their map symbols, sends single and double
 * clicks to the desktop, device view, link dialog or view, and builds the popup menu from the
 * selection. On each selection change it shows an alarm count in the status bar when exactly one
 * symbol is selected, then broadcasts EI_SELECTION_CHANGED.
 */
package com.fenterix.inms.topoui.tgcl;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.MainStatusBar;
import com.fenterix.inms.topoui.ManagedInternalWindowMgr;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TMenuConstructor;
import com.fenterix.tgcl.model.Element;
import com.fenterix.util.event.GEventEngine;

import javax.swing.JPopupMenu;

public class DefaultTPTreeCtrler implements TPTreeCtrler
{
    public int compare(Object obj1, Object obj2)
    {
        // Both arguments must be Elements whose user object is a UMapSymbol; anything else fails
        // with ClassCastException.
        Element element1 = ((Element) obj1);
        Element element2 = ((Element) obj2);
        UMapSymbol symbol1 = ((UMapSymbol) element1.getUserObject());
        UMapSymbol symbol2 = ((UMapSymbol) element2.getUserObject());
        return TopoUICommon.compareMapSymbol(symbol1, symbol2);
    }

    public int getSelectionMode()
    {
        return 4;
    }

    public void leftMouseSingleClicked(UMapSymbol umapsymbol)
    {
        // While any managed internal frame is active, single clicks on network element symbols
        // return before openDesktopItem; other symbols still open.
        if(ManagedInternalWindowMgr.getInstance().isAnyInternalFrameActive())
        {
            if(TopoUICommon.isSymbolOfNE(umapsymbol))
            {
                return;
            }
        }
        
        TDesktopManager.getInstance().openDesktopItem(umapsymbol);
    }

    public void leftMouseDoubleClicked(UMapSymbol umapsymbol)
    {
        // Checks run in the order network element, link, view; a symbol of none of these types
        // does nothing, and links open with modification disabled.
        if(TopoUICommon.isSymbolOfNE(umapsymbol))
        {
            ActionAgent.launchDVM(umapsymbol, null, ClientEnv.instance()
                .getMainFrame(), null, null);
        }
        else if(TopoUICommon.isSymbolOfLink(umapsymbol))
        {
            ActionAgent.modifyLink((UMapLink) umapsymbol, false);
        }
        else if(TopoUICommon.isSymbolOfView(umapsymbol))
        {
            ActionAgent.openView((UViewSymbol) umapsymbol);
        }
    }

    public JPopupMenu getPopupMenu(TSelection tselection)
    {
        // An empty selection gets no menu, and the caller receives null.
        if (tselection.getSelectedCount() == 0) {
            
            return null;
        }
        return TMenuConstructor.getInstance().getMenu(tselection);
    }

    public void selectionChanged(TSelection tselection)
    {
        // Passing a null element means that a single selection resets the status bar message
        // instead of showing an alarm count.
        selectionChanged(tselection, null);
    }

    public void selectionChanged(TSelection tselection, Element element)
    {
        if (tselection.getSelectedCount() == 1)
        {
            // only show the number if only one element is selected
            MainStatusBar statusBar = Main.getInstance().getStatusBar();
            UMapSymbol umapsymbol = tselection.getFirstSymbol();
            if (statusBar != null && umapsymbol != null)
            {
                if(element!=null)
                {
                    String str = TopoUICommon.getAlarmCountMessage(element);
                    if(str!=null)
                    {
                        statusBar.setMessage(str);
                    } else
                    {
                        statusBar.resetMessage();
                    }
                }else
                {
                    statusBar.resetMessage();
                }
            }
        }
        // Fired for every selection change, whatever the count, after any status bar update.
        GEventEngine.notifyListeners("EI_SELECTION_CHANGED", tselection, null, -1);
    }
}
