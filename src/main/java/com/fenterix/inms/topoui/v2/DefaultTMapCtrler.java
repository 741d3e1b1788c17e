/*
 * Drives a map-style desktop item: it tracks which symbols are drawn for a target group, lets
 * groups be expanded in place into their children or collapsed back, and turns each change into
 * added and removed sets for the item. Three vectors hold the shared state: the current origins, a
 * snapshot of the origins last reported, and the groups currently expanded. Each change edits the
 * current origins and then calls computeOriginChanges, which diffs against the snapshot, takes a
 * new snapshot and notifies the item, optionally selecting what was added. Raw data events update
 * the same state, and batch begin and end events hold back most reports until the batch closes.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.MORawDataChangeEvent;
import com.fenterix.inms.topoui.MORawDataChangeListener;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.entity.UMapLinkSet;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TDesktopItemCtrler;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.link.LinkManager;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class DefaultTMapCtrler implements TDesktopItemCtrler, MORawDataChangeListener {
    
    protected TDesktopItem targetDesktopItem = null;
    protected TView targetView;
    /**
     * Snapshot of vCurrentOrigins as last reported to the item. computeOriginChanges diffs against
     * it.
     */
    protected Vector vPreviousOrigins = new Vector();
    protected Vector vCurrentOrigins = new Vector();
    
    /**
     * New children of these groups are shown when they are created, and isParentExpanded answers
     * from this list.
     */
    private Vector vExpandedGroups = new Vector(); // groups currently expanded in place
    /**
     * Set by event type 3 and cleared by type 4. While it is set, handlers still edit
     * vCurrentOrigins but skip reporting, so the differences pile up against the snapshot and are
     * reported once when the batch ends.
     */
    private boolean isBatchMode = false;
    
    /**
     * Leaf count above which expandAll refuses to run. For example, 501 leaves under the target
     * group block it, while 500 are allowed.
     */
    private static final int iMaxNECountToExpand = 500;
    
    public DefaultTMapCtrler(TDesktopItem dti) {
        
        targetDesktopItem = dti;
        targetView = TViewsManager.getInstance().getBelongedView(targetDesktopItem.getTargetGroup());
        vCurrentOrigins.addAll(loadAllOrigins());
        // The snapshot is taken right after loading, so the first report contains only real
        // changes and not the whole initial set.
        backupOrigins();
        
        // Register as a MORawDataChangeListener
        TViewsManager.getInstance().addMORawDataChangeListener(this);
    }
    
    // Direct children of the target group, including children maps and leaves
    protected Vector loadAllOrigins() {
        
        return targetView.getChildSymbols(targetDesktopItem.getTargetGroup());
    }
    
    /**
     * Depth-first walk that adds each leaf anywhere below group to vCurrentOrigins and each
     * subgroup to vExpandedGroups. Subgroups are not added as origins, so a fully expanded map
     * shows leaves only. Any other kind of symbol is skipped.
     */
    private void computeExpandAll(USubMap group) {
        Vector vDirectChildren = targetView.getChildSymbols(group);
        for(int i=0; i<SwingCommon.getVectorLength(vDirectChildren); i++) {
            UMapSymbol symbol = (UMapSymbol)vDirectChildren.elementAt(i);
            
            if(symbol instanceof USubMap) {
                computeExpandAll((USubMap)symbol);
                SwingCommon.addElementToVector(vExpandedGroups, symbol);
            } else if(symbol instanceof UMapLeaf) {
                SwingCommon.addElementToVector(vCurrentOrigins, symbol);
            }
        }
    }

    /**
     * Recursively removes every descendant of group from vCurrentOrigins and every nested subgroup
     * from vExpandedGroups. The group itself is left for the caller to handle.
     */
    private void computeCollapseOne(USubMap group) {
        Vector vDirectChildren = targetView.getChildSymbols(group);
        for(int i=0; i<SwingCommon.getVectorLength(vDirectChildren); i++) {
            UMapSymbol symbol = (UMapSymbol)vDirectChildren.elementAt(i);

            if(symbol instanceof USubMap) {
                computeCollapseOne((USubMap)symbol);
                vExpandedGroups.removeElement(symbol);
            }

            vCurrentOrigins.removeElement(symbol);
        }
    }
    
    /**
     * Added is current minus previous and removed is previous minus current, both matched by
     * equals. For example, previous [A,B] and current [B,C] give added [C] and removed [A].
     */
    private void computeOriginChanges(boolean bToHighlightAdded) {
        // Both vectors are protected fields; a null is replaced by an empty vector so the diff
        // below still works.
        if(vPreviousOrigins == null) {
            vPreviousOrigins = new Vector();
        }
        
        if(vCurrentOrigins == null) {
            vCurrentOrigins = new Vector();
        }
        
        Vector vToBeAdded = new Vector(vCurrentOrigins);
        vToBeAdded.removeAll(vPreviousOrigins);

        Vector vToBeRemoved = new Vector(vPreviousOrigins);
        vToBeRemoved.removeAll(vCurrentOrigins);
        
        // The snapshot is taken before notifying, so the next call diffs against exactly what is
        // being reported now.
        backupOrigins();

        targetDesktopItem.originsChanged(vToBeAdded, vToBeRemoved);
        
        if(bToHighlightAdded) {
            // The new symbols become the item's selection, which highlights what an expand or
            // collapse revealed.
            targetDesktopItem.setSelected(vToBeAdded);
        }
    }
    
    private void backupOrigins() {        
        vPreviousOrigins = new Vector(vCurrentOrigins);
    }
    
    // ************************ Originated from TDesktopItemCtrler
    
    // reset to the direct children of the target group, clearing expanded groups
    public void collapseAll() {
        
        vCurrentOrigins.clear();
        vExpandedGroups.clear();
        
        vCurrentOrigins.addAll(targetView.getChildSymbols(targetDesktopItem.getTargetGroup()));
        // No highlight is applied when resetting to the top level.
        computeOriginChanges(false);
    }

    /**
     * The argument is a member of an expanded group. Its parent group is the one collapsed, and
     * the cast assumes that parent is a USubMap.
     */
    public void collapseOne(UMapSymbol symbol) {
        
        USubMap groupParent = (USubMap)targetView.getParentSymbol(symbol);
        computeCollapseOne(groupParent);
        
        vExpandedGroups.remove(groupParent);
        // The collapsed group comes back as one origin in place of its contents, and is
        // highlighted.
        SwingCommon.addElementToVector(vCurrentOrigins, groupParent);
        computeOriginChanges(true);        
    }
    
    public void expandAll() {
        
        // Leaves are counted before any state is touched, so a refused expansion leaves the map
        // exactly as it was.
        int iNECount = getNECountByGroup(targetDesktopItem.getTargetGroup());
        if(iNECount>iMaxNECountToExpand) {
            SwingCommon.showInfoMessage(Main.getInstance().getMainFrame(), TextResourceAPI.getString("expand_limited", String.valueOf(iMaxNECountToExpand)));
            return;
        }
        
        vCurrentOrigins.clear();
        vExpandedGroups.clear();
        
        // Rebuilt from scratch: every subgroup at any depth is marked expanded and every leaf
        // becomes an origin.
        computeExpandAll(targetDesktopItem.getTargetGroup());
        computeOriginChanges(false);
    }

    public void expandOne(UMapSymbol symbol) {
        // Throws ClassCastException if the symbol is not a USubMap.
        USubMap group = (USubMap)symbol;
        
        // The group is replaced by its direct children only; nested subgroups stay collapsed as
        // single origins.
        vCurrentOrigins.removeElement(symbol);
        vCurrentOrigins.addAll(targetView.getChildSymbols(group));

        SwingCommon.addElementToVector(vExpandedGroups, group);
        computeOriginChanges(true);
    }
    
    public boolean isParentExpanded(String parentSymbolId) {

        // A null id has no parent, so it is never reported as expanded.
        if (parentSymbolId == null) {
            return false;
        }
        
        // Linear scan that compares symbol ids by value, not object identity.
        for(UMapSymbol parentSymbol : (Vector<UMapSymbol>) vExpandedGroups) {
            if(parentSymbolId.equals(parentSymbol.getSymbolId())) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Counts only UMapLeaf symbols at any depth; groups add nothing themselves. For example, a
     * group with 2 leaves and a subgroup holding 3 leaves gives 5.
     */
    private int getNECountByGroup(USubMap group) {
        int iCount = 0;
        Vector vDirectChildren = targetView.getChildSymbols(group);
        for(int i=0; i<SwingCommon.getVectorLength(vDirectChildren); i++) {
            UMapSymbol symbol = (UMapSymbol)vDirectChildren.elementAt(i);
            
            if(symbol instanceof USubMap) {
                iCount += getNECountByGroup((USubMap)symbol);
            } else if(symbol instanceof UMapLeaf) {
                iCount++;
            }
        }
        
        return iCount;
        
    }
    
    public Vector getOrigins() {
        
        return vCurrentOrigins;
    }
    
    public void clear() {
        TViewsManager.getInstance().removeMORawDataChangeListener(this);
    }
    
    public void leftMouseSingleClicked(UMapSymbol symbol) {

    }
    
    public void leftMouseDoubleClicked(UMapSymbol symbol) {
        
        // NEs launch the DVM action. Groups either open a new desktop item or expand in place,
        // depending on the group's setting. Links open the link modify action.
        if(TopoUICommon.isSymbolOfNE(symbol)) {
            
            ActionAgent.launchDVM(symbol, null, ClientEnv.instance().getMainFrame(), null, null);
            
        } else if(TopoUICommon.isSymbolOfGroup(symbol)) {
            // group_open is published for both the new-window and the in-place case.
            GEventEngine.notifyListeners("group_open", symbol, null, -1);
            if(TopoUICommon.isGroupOpenInNewWindow((USubMap)symbol)) {
                TDesktopManager.getInstance().openDesktopItem(symbol);
            }
            else expandOne(symbol);
                
        } else if(TopoUICommon.isSymbolOfLink(symbol)) {
            ActionAgent.modifyLink((UMapLink)symbol, false);
        }
    }
    
    public JPopupMenu getPopupMenu(TSelection selection) {
        // Clicking a link set builds one menu entry per selected link, labelled with that link.
        // Choosing an entry opens that link's own menu at the original click point.
        if (selection.getClickedSymbol() instanceof UMapLinkSet) {
            JPopupMenu popupContent = new JPopupMenu();
            for (int i = 0; i < selection.getAllSelectedSymbols().size(); i++) {
                // Every selected symbol is cast to UMapLink, so a link-set click assumes that only
                // links are selected.
                UMapLink link = (UMapLink) selection.getAllSelectedSymbols().get(i);
                // Create entry
                JMenuItem mi = new JMenuItem(link.getLabel());
                mi.addActionListener(new LinkSetAction(link, popupContent, selection.getClickPoint(), selection));
                popupContent.add(mi);
            }
            return popupContent;
        } else if ((selection.getSelectedCount() == 1) && TopoUICommon.isSymbolOfLink(selection.getFirstSymbol()) && 
                    LinkManager.getInstance().shouldDisablePlatformMenuItem(((UMapLink)selection.getFirstSymbol()).getObjType())) {
                // A single selected link whose object type LinkManager flags gets LinkManager's
                // own menu instead of the platform menu.
                return LinkManager.getInstance().getPopupMenuOfLink((UMapLink)selection.getFirstSymbol());
        } else {
            // All other cases, including multiple selections, use the shared menu constructor.
            return TMenuConstructor.getInstance().getMenu(selection);
        }
    }
    
    public void selectionChanged(TSelection selection) {
        
        GEventEngine.notifyListeners("EI_SELECTION_CHANGED", selection, null, -1);
        
		StatusUpdater.refreshActionStatus();
    }
    
    /**
     * Bound to one link of a link set. It keeps the popup it belongs to and the click point, so
     * the follow-up menu appears where the user clicked.
     */
    private class LinkSetAction implements ActionListener {
        private UMapLink link;

        public LinkSetAction(UMapLink link,JPopupMenu _popupContent,Point _clickPoint,TSelection selection) {
            this.link=link;	
            this.popupContent=_popupContent;
            this.clickPoint=_clickPoint;
            this.originalSelection = selection;
        }
        public void actionPerformed(ActionEvent e) {
            // A one-symbol selection that copies the original's view, target and click point, so
            // menu building sees the same context.
            TSelection selectionNew=new TSelection(null);
            selectionNew.addSelectedSymbol(link);
            selectionNew.setSelectedOn(originalSelection.getSelectedOn());
            selectionNew.setClickPoint(originalSelection.getClickPoint());
            selectionNew.setClickedSymbolBelongedView(originalSelection.getClickedSymbolBelongedView());

            JPopupMenu popupChapter=null;
            if (LinkManager.getInstance().shouldDisablePlatformMenuItem(link.getObjType())) {
                popupChapter = LinkManager.getInstance().getPopupMenuOfLink(link);
            } else {
                popupChapter = TMenuConstructor.getInstance().getMenu(selectionNew);
            }

            if (popupChapter!=null) {
                // The first popup's invoker is reused so the follow-up menu is anchored to the
                // same component.
                popupChapter.setInvoker(popupContent.getInvoker());
                // convertPointToScreen changes clickPoint in place, from coordinates relative to
                // the invoker to the screen coordinates that setLocation expects.
                SwingUtilities.convertPointToScreen(clickPoint,popupChapter.getInvoker());
                popupChapter.setLocation(clickPoint);
                popupChapter.setVisible(true);
            }

        }

        private JPopupMenu popupContent = null;
        private Point clickPoint = null;
        private TSelection originalSelection = null;
    }
    
    // ********************** Originated from MORawDataChangeListener
    
    public void rawdataChanged(MORawDataChangeEvent e) { 
        
        // Types 3 and 4 bracket a batch; inside it only the vectors are edited.
        if(e.type == 3) {
            // Batch begin, ignore refreshing map for a while
            isBatchMode = true;
        } else if(e.type == 4) {
            
            // Batch end, refreshing map!
            isBatchMode = false;
            // Reports everything edited during the batch as one diff and highlights the additions.
            computeOriginChanges(true);
        } else if(e.type == 0) {
            // create
            if(e.source instanceof UMapSymbol) {
                UMapSymbol symbol = (UMapSymbol)e.source;

                if(TopoUICommon.isSymbolOfLink(symbol)) {
                    return;
                }
                
                // First pass, primary parentage: the symbol may sit anywhere below the target, but
                // it is added only if its parent is the target or an expanded group. A report is
                // still made otherwise, with an empty diff.
                if(TViewsManager.getInstance().isDescendant(symbol, targetDesktopItem.getTargetGroup())) {
                    USubMap parentGroup = TopoUICommon.getParentGroup(symbol);
                    if (parentGroup == targetDesktopItem.getTargetGroup() || vExpandedGroups.contains(parentGroup)) {
                        SwingCommon.addElementToVector(vCurrentOrigins, symbol);
                    }
                    
                    if (!isBatchMode) {
                        computeOriginChanges(false);
                    }
                }
                
                if(TopoUICommon.isSymbolOfLink(symbol)) {
                    return;
                }
                
                // Second pass, second parent: a symbol can also appear under the target through
                // its second parent id, using the same visibility rule.
                if(TViewsManager.getInstance().isSecondDescendant(symbol, targetDesktopItem.getTargetGroup())) {
                    USubMap parentGroup = (USubMap)TViewsManager.getInstance().getBelongedView(symbol).getSecondParentSymbol(symbol);
                    if (parentGroup == targetDesktopItem.getTargetGroup() || vExpandedGroups.contains(parentGroup)) {
                        SwingCommon.addElementToVector(vCurrentOrigins, symbol);
                    }
                    
                    if (!isBatchMode) {
                        computeOriginChanges(false);
                    }
                }
            }
        } else if(e.type == 1) {
            // modify
            if(e.source instanceof UMapSymbol) {
                UMapSymbol symbol = (UMapSymbol)e.source;

                // Modify events matter here only when the second parent id changes; changes to the
                // primary parent are not handled in this branch.
                String strNewSecondParentId = symbol.getSecondParentId();
                String strOldSecondParentId = symbol.getOldSecondParentId();
                // Three cases. An unchanged second parent does nothing. A new non-empty second
                // parent that differs from the old one removes the symbol if it was shown through
                // the old parent and adds it if visible through the new one. A cleared second
                // parent removes it if it was shown through the old one.
                if (strNewSecondParentId != null && !"".equals(strNewSecondParentId)
                        && strOldSecondParentId != null && !"".equals(strOldSecondParentId)
                        && strNewSecondParentId.equals(strOldSecondParentId)) {
                    // both new and old secondParent's were the same, do nothing...
                }
                else if (strNewSecondParentId != null && !"".equals(strNewSecondParentId)
                        && !strNewSecondParentId.equals(strOldSecondParentId)){
                    if (strOldSecondParentId != null && !"".equals(strOldSecondParentId)
                        && !TopoUICommon.isSymbolOfLink(symbol)
                        && TViewsManager.getInstance().isOldSecondDescendant(symbol, targetDesktopItem.getTargetGroup())) {
                        vCurrentOrigins.removeElement(symbol);
                        if (!isBatchMode) {
                            computeOriginChanges(true);
                        }
                    }
                    if(!TopoUICommon.isSymbolOfLink(symbol)
                        && TViewsManager.getInstance().isSecondDescendant(symbol, targetDesktopItem.getTargetGroup())) {
                        USubMap parentGroup = (USubMap)TViewsManager.getInstance().getBelongedView(symbol).getSecondParentSymbol(symbol);
                        // The contains check avoids a duplicate entry when the symbol is already
                        // shown, for example through its primary parent.
                        if ((parentGroup == targetDesktopItem.getTargetGroup() || vExpandedGroups.contains(parentGroup))
                            && !vCurrentOrigins.contains(symbol)) {
                            vCurrentOrigins.addElement(symbol);
                            if (!isBatchMode) {
                                computeOriginChanges(false);
                            }
                        }
                    }
                }
                else if (strOldSecondParentId != null && !"".equals(strOldSecondParentId)
                        && !strOldSecondParentId.equals(strNewSecondParentId)){
                    if(!TopoUICommon.isSymbolOfLink(symbol)
                        && TViewsManager.getInstance().isOldSecondDescendant(symbol, targetDesktopItem.getTargetGroup())) {
                        if (vCurrentOrigins.contains(symbol)) {
                            vCurrentOrigins.removeElement(symbol);
                        }
                        if (!isBatchMode) {
                            computeOriginChanges(true);
                        }
                    }
                }
            }
        } else if(e.type == 2) {
            // delete
            if(e.source instanceof UMapSymbol) {
                UMapSymbol symbol = (UMapSymbol)e.source;
                // A delete counts if the symbol sat under the target through either parent. The
                // report fires even when the symbol was not shown, giving an empty diff.
                if (!TopoUICommon.isSymbolOfLink(symbol) && (TViewsManager.getInstance().isDescendant(symbol, targetDesktopItem.getTargetGroup())
                        || TViewsManager.getInstance().isSecondDescendant(symbol, targetDesktopItem.getTargetGroup()))) {
                    if (vCurrentOrigins.contains(symbol)) {
                        vCurrentOrigins.removeElement(symbol);
                    }
                    if (!isBatchMode) {
                        computeOriginChanges(true);
                    }                
                }
            }
        } else if(e.type == 5) {
            // move group
        	processMoveGroup(e);
        }
    }
    
    private void processMoveGroup(MORawDataChangeEvent e) {
        Vector vEventParameter = (Vector)e.source;
        // Index 1 of the parameter vector holds the moved group, the same layout
        // DefaultTListCtrler reads.
        USubMap groupToMove = (USubMap)vEventParameter.elementAt(1);
        
        // Moves in other views are ignored.
        if (!SwingCommon.isStringEqual(groupToMove.getViewname(), targetView.getViewSymbol().getViewname())) {
            return;
        }
        
        // Every symbol in the parameter vector is taken out of both the origins and the expanded
        // groups. Entries that are not symbols, such as the old parent id read by
        // DefaultTListCtrler, are skipped.
        for(int i = 0; i < SwingCommon.getVectorLength(vEventParameter); i++) {
            if (vEventParameter.elementAt(i) instanceof UMapSymbol) {
                UMapSymbol symbol = (UMapSymbol)vEventParameter.elementAt(i);
                vCurrentOrigins.removeElement(symbol);
                vExpandedGroups.removeElement(symbol);
            }
        }

        if (TViewsManager.getInstance().isDescendant(groupToMove, targetDesktopItem.getTargetGroup())) {
            // The group is added back as one collapsed origin only if its new parent is the target
            // or an expanded group.
            USubMap groupParent = (USubMap)targetView.getSymbolBySymbolId(groupToMove.getParentSymbolId());
            
            if (targetDesktopItem.getTargetGroup() == groupParent || vExpandedGroups.contains(groupParent)) {
                vCurrentOrigins.addElement(groupToMove);
            }
        }

        // Reported even in batch mode.
        computeOriginChanges(true);
    }
}
