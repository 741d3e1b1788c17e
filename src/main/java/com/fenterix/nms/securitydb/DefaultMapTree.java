/*
 * Builds Swing tree nodes for topology maps and looks up a map's display label, reading views
 * through the API that UMapAPIFactory returns. getRootMapTree returns a root holding an empty
 * HomeMap, with one child per view returned for the named user. assembleRootMapTree instead walks
 * sub-maps recursively, starting from the root map. Lookup errors are printed, and the tree or
 * label is returned as far as it got.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.UMapTree;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;

import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class DefaultMapTree implements MapTreeInf {

    public DefaultMapTree() {
    }

    public DefaultMutableTreeNode getRootMapTree(String sUserName) {
        DefaultMutableTreeNode nodeRoot = new DefaultMutableTreeNode(new HomeMap("", ""));
        try {
            ViewData[] arrvd = UMapAPIFactory.getAPI().getViewArray(sUserName);
            HomeMap hm = null;
            
            // The tree is one level deep: each view becomes a direct child, appended at the end so
            // the API's order is kept. If the call throws, the root is returned with whatever
            // children were added so far, possibly none.
            for (int i=0 ; i<arrvd.length ; i++){
                hm = new HomeMap(arrvd[i].getName(),arrvd[i].getUserLabel());
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(hm);
                nodeRoot.insert(node,nodeRoot.getChildCount());    
            }
        }catch( Exception e) {
            e.printStackTrace(System.err);  
        }
        return nodeRoot;
    }

    private void assembleRootMapTree(DefaultMutableTreeNode parentNode,
                                     USubMap group,
                                     UMapTree theMap) 
    {
        try {
            String str = null;
            // A null group means starting at the top-level map, whose symbol id is the fixed root
            // key.
            if (group == null) {
                str = "Root_Topo_View.netmap";
            }
            else
                str = group.getSymbolId();

            Vector vMapSymbols = theMap.getMapTree(str);

            if (vMapSymbols == null)
                return;

            UMapSymbol symbol;
            for (int i = 0; i < vMapSymbols.size(); i++) {
                symbol = (UMapSymbol) vMapSymbols.elementAt(i);
                // Only sub-map symbols become nodes, and each one is expanded depth-first before
                // the next sibling, so the tree follows the nesting of the maps.
                if (symbol != null && ((symbol instanceof USubMap))) {
                DefaultMutableTreeNode child = new
                    DefaultMutableTreeNode(new HomeMap(symbol.
                    getSymbolId(), symbol.getLabel()));
            parentNode.insert(child, parentNode.getChildCount());
            assembleRootMapTree(child, (USubMap) symbol, theMap);
                }
}
} catch (Exception e) {
            e.printStackTrace();
}

}

    public String getHomemapLabelByKey(String homemapKey) {
        System.err.println("The homemapkey is : " + homemapKey);
        String homemapLabel = null;
        try {
            com.fenterix.common.topo.model.ViewData viewData = null;
            viewData = UMapAPIFactory.getAPI().getView(homemapKey);
            if (viewData != null)
            {
               homemapLabel = viewData.getUserLabel();
                            }
            else if (homemapKey != "Root_Topo_View.netmap")
            {
                homemapKey = "Root_Topo_View.netmap";
               viewData = UMapAPIFactory.getAPI().getView(homemapKey);
                     
               if (viewData != null)
               {
                   homemapLabel = viewData.getUserLabel();
               }
       }

                            
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return homemapLabel;
    }

}
