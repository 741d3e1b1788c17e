/*
 * Captures one right-click moment: the clicked symbol, the selected symbols, whether the click was
 * on the tree or a map, the point, and the clicked symbol's view. vSelected never holds null or
 * duplicates, and the clicked symbol, when given, is always its first entry. The predicates sort
 * the entries into leaves, groups and links, and by each leaf's managed flag. View membership and
 * the active map are asked of TViewsManager and TDesktopManager at the time of the call.
 */
package com.fenterix.inms.topoui.entity;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TViewsManager;

import java.awt.Point;
import java.util.Vector;

/**
 * What the user has selected when a menu is asked for: the symbol clicked (possibly none), the
 * symbols selected, where (1 the tree, 2 a map), the point clicked and the view the clicked symbol
 * belongs to. The menu actions judge their state from it.
 */
public class TSelection {

    /**
     * Values for selectedOn; its default of 0 matches neither, so both isSelectedOnTree and
     * isSelectedOnMap are false until setSelectedOn is called.
     */
    public static final int SELECTED_ON_TREE = 1;
    public static final int SELECTED_ON_MAP = 2;

    private UMapSymbol clickedSymbol = null;
    private Vector vSelected = new Vector();
    private int selectedOn = 0;
    private Point clickPoint = null;
    private TView clickedSymbolBelongedView = null;

    /**
     * A null clicked symbol leaves the selection empty.
     */
    public TSelection(UMapSymbol clicked) {
        clickedSymbol = clicked;
        if (clicked != null) {
            vSelected.addElement(clicked);
        }
    }

    /** The clicked symbol (may be null) and the selected ones. */
    public TSelection(UMapSymbol clicked, Vector selected) {
        // The clicked symbol goes in first, then the others in order, skipping nulls and anything
        // already present by equals. For example, clicked A with selected [B, A, null] gives [A,
        // B].
        this(clicked);
        for (int i = 0; selected != null && i < selected.size(); i++) {
            addSelectedSymbol((UMapSymbol) selected.elementAt(i));
        }
    }

    public void addSelectedSymbol(UMapSymbol symbol) {
        if (symbol != null && !vSelected.contains(symbol)) {
            vSelected.addElement(symbol);
        }
    }

    public UMapSymbol getClickedSymbol() {
        return clickedSymbol;
    }

    /** The first selected symbol, or null. */
    public UMapSymbol getFirstSymbol() {
        // When a clicked symbol was given, this returns that symbol.
        return vSelected.isEmpty() ? null : (UMapSymbol) vSelected.elementAt(0);
    }

    public int getSelectedCount() {
        return vSelected.size();
    }

    public Vector getAllSelectedSymbols() {
        // Returns the internal Vector itself, so changes made by the caller change this selection.
        return vSelected;
    }

    /** The selected NE and group symbols (the nodes of a map, not its links). */
    public Vector getSelectedNodes() {
        // Links, and any symbol that is neither a leaf nor a group, are left out.
        Vector v = new Vector();
        for (int i = 0; i < vSelected.size(); i++) {
            if (vSelected.elementAt(i) instanceof UMapLeaf || vSelected.elementAt(i) instanceof USubMap) {
                v.addElement(vSelected.elementAt(i));
            }
        }
        return v;
    }

    /** The number of selected NE and group symbols. */
    public int getSelectedNodeCount() {
        return getSelectedNodes().size();
    }

    public void setSelectedOn(int on) {
        selectedOn = on;
    }

    public int getSelectedOn() {
        return selectedOn;
    }

    public boolean isSelectedOnTree() {
        return selectedOn == SELECTED_ON_TREE;
    }

    public boolean isSelectedOnMap() {
        return selectedOn == SELECTED_ON_MAP;
    }

    public Point getClickPoint() {
        return clickPoint;
    }

    public void setClickPoint(Point point) {
        clickPoint = point;
    }

    public TView getClickedSymbolBelongedView() {
        return clickedSymbolBelongedView;
    }

    public void setClickedSymbolBelongedView(TView view) {
        clickedSymbolBelongedView = view;
    }

    public boolean isClickedInPhysicalView() {
        // Views are compared by identity with the physical view; a null view always gives false.
        return clickedSymbolBelongedView != null
            && clickedSymbolBelongedView == TViewsManager.getInstance().getPhysicalView();
    }

    /** The map the user works in. */
    public TDesktopItem getActiveDesktopItem() {
        return TDesktopManager.getInstance().getActiveDesktopItem();
    }

    /**
     * An empty or single-entry selection gives true. Views are compared by identity, so symbols
     * that all lie in no view (null) also count as the same. For example, [A in V1, B in V1, C in
     * V2] gives false when C is reached.
     */
    public boolean isAllInSameView() {
        TView view = null;
        for (int i = 0; i < vSelected.size(); i++) {
            TView one = TViewsManager.getInstance().getBelongedView((UMapSymbol) vSelected.elementAt(i));
            if (i > 0 && one != view) {
                return false;
            }
            view = one;
        }
        return true;
    }

    public boolean isOnlyOneGroupSelected() {
        return vSelected.size() == 1 && vSelected.elementAt(0) instanceof USubMap;
    }

    public boolean isOnlyOneLinkSelected() {
        return vSelected.size() == 1 && vSelected.elementAt(0) instanceof UMapLink;
    }

    /** Exactly one symbol that may have children (a group or a view) is selected. */
    public boolean isOnlyOneParentSelected() {
        // Holds exactly when isOnlyOneGroupSelected does.
        return isOnlyOneGroupSelected();
    }

    public boolean isOnlyOneManagedNESelected() {
        return vSelected.size() == 1 && isManagedNE(vSelected.elementAt(0));
    }

    public boolean isOnlyOneUnmanagedNESelected() {
        // Only a leaf whose managed flag is false counts; groups and links never do.
        return vSelected.size() == 1 && vSelected.elementAt(0) instanceof UMapLeaf
            && !((UMapLeaf) vSelected.elementAt(0)).isManaged();
    }

    public boolean areAllSelectedNEs() {
        // An empty selection gives false, not a vacuous true.
        if (vSelected.isEmpty()) {
            return false;
        }
        for (int i = 0; i < vSelected.size(); i++) {
            if (!(vSelected.elementAt(i) instanceof UMapLeaf)) {
                return false;
            }
        }
        return true;
    }

    public boolean areAllSelectedManagedNEs() {
        // An empty selection gives false here too.
        if (vSelected.isEmpty()) {
            return false;
        }
        for (int i = 0; i < vSelected.size(); i++) {
            if (!isManagedNE(vSelected.elementAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Objects that are not leaves give false, whatever their type.
     */
    private static boolean isManagedNE(Object symbol) {
        return symbol instanceof UMapLeaf && ((UMapLeaf) symbol).isManaged();
    }
}
