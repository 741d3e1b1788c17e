package com.fenterix.inms.topoui.trans;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.ClientResourceHolder;

import java.util.Vector;

/**
 * The topology client's clipboard of map symbols, held by Main under the name "TClipBoard": the
 * symbols cut (action 1) or copied (action 2) and waiting to be pasted into a group.
 */
public class TClipBoard implements ClientResourceHolder {

    public static final int ACTION_CUT = 1;
    public static final int ACTION_COPY = 2;

    /**
     * 0 means empty, neither cut nor copy.
     */
    private int action = 0;
    private Vector vContents = new Vector();

    public TClipBoard() {
    }

    public String getName() {
        return "TClipBoard";
    }

    /**
     * The clipboard is emptied both when the client's resources are set up and when they are
     * cleared.
     */
    public void initial() {
        empty();
    }

    public void clear() {
        empty();
    }

    public synchronized void setClipBoardValue(int _action, Vector symbols) {
        action = _action;
        // Copies the given Vector, so later changes to the caller's Vector do not reach the
        // clipboard; null gives an empty one.
        vContents = (symbols == null) ? new Vector() : new Vector(symbols);
    }

    public synchronized Vector getContents() {
        // The held Vector itself, not a copy.
        return vContents;
    }

    public synchronized boolean isCutAction() {
        // An empty clipboard is neither cut nor copy, whatever action was recorded.
        return action == ACTION_CUT && !vContents.isEmpty();
    }

    public synchronized boolean isCopyAction() {
        return action == ACTION_COPY && !vContents.isEmpty();
    }

    public synchronized boolean containOnlyOneGroup() {
        return vContents.size() == 1 && vContents.elementAt(0) instanceof USubMap;
    }

    /** The view the symbols were taken from, or null when empty. */
    public synchronized String getContentBelongedViewName() {
        if (vContents.isEmpty()) {
            return null;
        }
        // Only the first symbol is looked at; the symbols are taken to come from one view.
        return ((UMapSymbol) vContents.elementAt(0)).getViewname();
    }

    public synchronized void empty() {
        action = 0;
        // A new Vector rather than clearing the old one, so a Vector already returned by
        // getContents keeps its symbols.
        vContents = new Vector();
    }
}
