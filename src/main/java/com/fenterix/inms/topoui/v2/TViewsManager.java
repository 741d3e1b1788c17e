/*
 * Keeps one shared registry of topology views. It loads every view's data from the server once,
 * tracks which views are open, and turns raw create, modify and delete notices for views, links
 * and network elements into updates of the view caches and events for registered listeners.
 * Notices enter through notifyListeners, which routes view data to processViewEvent and map
 * symbols to processSymbolEvent. Both push changes into the open views through updateBaseData and
 * fan them out through sendEvent. Symbol notices for views not opened with openView are dropped.
 * The remaining methods look up views and symbols and walk a view's parent links to build ancestor
 * paths and descendant lists.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.MOBlinkEvent;
import com.fenterix.inms.topoui.MOBlinkListener;
import com.fenterix.inms.topoui.MORawDataChangeEvent;
import com.fenterix.inms.topoui.MORawDataChangeListener;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.util.Debugger;
import com.fenterix.util.GeneralFilter;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;

import java.util.Vector;

public class TViewsManager {

	/**
	 * Lazily builds the single manager; synchronized so concurrent first calls cannot create two
	 * instances.
	 */
	public synchronized static TViewsManager getInstance() {
		if (instance == null) {
			instance = new TViewsManager();
		}

		return instance;
	}

	/**
	 * Drops the shared instance after destroy(), so the next getInstance() builds a new manager
	 * with fresh vectors and reloads views on its first getAllViews().
	 */
	public static void clear() {
		if (instance == null) {
			return;
		}

		instance.destroy();
		instance = null;
	}

	/**
	 * Leaves both view vectors null, so this object must not be used afterwards; clear() discards
	 * it for that reason.
	 */
	public void destroy() {
		vAllTViews.clear();
		vAllTViews = null;

		vActiveTViews.clear();
		vActiveTViews = null;

		vDataChangeListeners.clear();
	}

	public void addMORawDataChangeListener(MORawDataChangeListener listener) {
		SwingCommon.addElementToVector(vDataChangeListeners, listener);
	}

	public void removeMORawDataChangeListener(MORawDataChangeListener listener) {
		SwingCommon.removeElementFromVector(vDataChangeListeners, listener);
	}

	/**
	 * Visibility codes (3 and 4) are checked before the null test and reach listeners with a null
	 * object, without touching any view cache. Other codes need a non-null object: 0, 1 and 2 are
	 * create, modify and delete, and 5 is a group move.
	 */
	public synchronized void notifyListeners(Object obj, int iType) {

		if (iType == ET_VIEW_VISIBLE || iType == ET_VIEW_INVISIBLE) {
			sendEvent(null, iType);
			return;
		}

		if (obj == null) {
			return;
		}

		// For code 5 the object is a Vector holding the old parent id at index 0 and the moved
		// group at index 1, whose parent id is already the new one.
		if (iType == 5) {
			// The moved group (after the old parent id) takes its counts from the groups above its
			// old parent to those above its new one.
			USubMap group = (USubMap) ((Vector) obj).elementAt(1);
			String newParentSymbolId = group.getParentSymbolId();
			// The parent is switched to the old id only long enough to remove the group's counts
			// from the old ancestors, then restored so the second call adds them to the new
			// ancestors.
			group.setParentSymbolId((String) ((Vector) obj).elementAt(0));
			MEStatusHolder.getInstance().moveMEStatus(group, false);
			group.setParentSymbolId(newParentSymbolId);
			MEStatusHolder.getInstance().moveMEStatus(group, true);
			updateBaseData(obj, iType);
			sendEvent(obj, iType);
		}

		if (obj instanceof UMapSymbol) {
			processSymbolEvent((UMapSymbol) obj, iType);
		} else if (obj instanceof ViewData) {
			processViewEvent((ViewData) obj, iType);
		}
	}

	/**
	 * Open views other than the physical view are updated first. The physical view is updated last
	 * in every case, whether or not it is in the active list, so every symbol change reaches it.
	 */
	private void updateBaseData(Object objLocal, int iType) {
		MORawDataChangeEvent event = new MORawDataChangeEvent(objLocal, iType);

		for (int whichTView = 0; whichTView < SwingCommon.getVectorLength(vActiveTViews); whichTView++) {
			TView tviewToUpdate = (TView) vActiveTViews.elementAt(whichTView);
			if (tviewToUpdate == physicalView) {
				continue;
			}
			tviewToUpdate.rawdataChanged(event);
		}

		physicalView.rawdataChanged(event);
	}

	private void processViewEvent(ViewData viewdata, int iType) {
		// Code 0 builds a new view object (see createViewByViewData) and adds it to the list of
		// all views before listeners are told.
		if (iType == 0) {
			vAllTViews.addElement(createViewByViewData(viewdata));
			sendEvent(viewdata, iType);

		} else if (iType == 1) {
			TView tview = getViewByViewData(viewdata);
			UViewSymbol viewSymbol = tview.getViewSymbol();
			TopoUICommon.fillViewSymbolByViewData(viewSymbol, viewdata);
			sendEvent(viewSymbol, iType);

		} else if (iType == 2) {
			TView tview = getViewByViewData(viewdata);
			if (vActiveTViews.contains(tview)) {
				closeView(tview.getViewSymbol(), true, false); // close the view before delete the object!
			}
			sendEvent(viewdata, iType);
			vAllTViews.removeElement(tview);
		}
	}

	/**
	 * Applies a symbol notice only when the symbol's view is open. It checks the notice against
	 * the local cache: a create must be new, and a modify or delete must find a cached copy;
	 * mismatches are logged and ignored.
	 */
	private void processSymbolEvent(UMapSymbol symbol, int iType) {

		if (!isBelongedViewActive(symbol)) {
			return;
		}

		UMapSymbol symbolLocal = null;
		// try to find the same symbol in view cache according to the symbol from event
		symbolLocal = TopoUICommon.getLocalSymbol(symbol);

		boolean bAlreadyInCache = (symbolLocal != null);

		if (iType == 0 && bAlreadyInCache) {
			Debugger.printWarning("try to create but it already existed: " + symbol.getLabel());
			return;
		}
		if (iType == 1 && !bAlreadyInCache) {
			Debugger.printWarning("try to modify but it doesn't exist: " + symbol.getLabel());
			return;
		}
		if (iType == 2 && !bAlreadyInCache) {
			Debugger.printWarning("try to delete but it doesn't exist: " + symbol.getLabel());
			return;
		}

		// A create has no cached copy yet, so the incoming symbol itself becomes the local one.
		if (iType == 0) {
			symbolLocal = symbol;
		}

		// Links are kept in the physical link holder and only announced; they never go through
		// updateBaseData.
		if (TopoUICommon.isSymbolOfLink(symbol)) {
			if (iType == 0) {
				PhysicalLinkHolder.getInstance().addPhysicalLink((UMapLink) symbolLocal);
			}
			if (iType == 1) {
				PhysicalLinkHolder.getInstance().updatehysicalLink((UMapLink) symbolLocal);
			}
			if (iType == 2) {
				PhysicalLinkHolder.getInstance().removehysicalLink((UMapLink) symbolLocal);
			}

			sendEvent(symbolLocal, iType);

		} else {
			// An NE of the physical view takes its counts out of the groups above it when it leaves
			// them (deleted, or moved away) and hands them to those above it when it comes.
			if ((iType == 0 || iType == 2) && TopoUICommon.isSymbolOfNE(symbolLocal) && isBelongToPhysicalView(symbolLocal)) {
				MEStatusHolder.getInstance().moveMEStatus(symbolLocal, iType == 0);
			}
			// For a create the views store the symbol before listeners hear of it. For a modify or
			// delete, listeners hear first and the views change afterwards, so a deleted NE's
			// status moves out first, then listeners run, then the views drop it.
			if (iType == 0) {
				updateBaseData(symbolLocal, iType); // to make the new object store in the physical view
			}

			sendEvent(symbolLocal, iType);

			if (iType == 1) {
				// make this object changed on the active views
				updateBaseData(symbolLocal, iType);
			}
			if (iType == 2) {
				// to make the object delete on the physical view
				updateBaseData(symbolLocal, iType);
			}
		}
	}

	/**
	 * Delivers one event object to every listener in registration order. An exception from one
	 * listener is printed and does not stop delivery to the rest.
	 */
	public void sendEvent(Object objLocal, int iType) {
		MORawDataChangeEvent event = new MORawDataChangeEvent(objLocal, iType);
		for (int i = 0; i < vDataChangeListeners.size(); i++) {
			MORawDataChangeListener listener = (MORawDataChangeListener) vDataChangeListeners.elementAt(i);
			try {
				listener.rawdataChanged(event);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void addBlinkListener(MOBlinkListener listener) {
	}

	public void removeBlinkListener(MOBlinkListener listener) {
	}

	/**
	 * Starts or stops global blinking by the event's flag and records the state that isBlinking()
	 * reports.
	 */
	public void notifyListeners(MOBlinkEvent event) {
		if (event.bToBlink) {
			TGCLSystem.startBlinking();
			bIsBlinking = true;
		} else {
			TGCLSystem.stopBlinking();
			bIsBlinking = false;
		}
	}

	public boolean isBlinking() {
		return bIsBlinking;
	}

	/**
	 * Fetches all view data from the server only on the first call. The view whose symbol is the
	 * physical root is remembered; if several match, the last one wins. Returns the live list, not
	 * a copy.
	 */
	public Vector getAllViews() {
		if (!isAllViewDataLoaded) {
			ViewData[] views = TServerAgent.getInstance().getAllViewData();

			for (int i = 0; i < views.length; i++) {
				TView tview = createViewByViewData(views[i]);
				if (TopoUICommon.isPhysicalViewRoot(tview.getViewSymbol())) {
					physicalView = tview;
				}

				vAllTViews.addElement(tview);
			}

			isAllViewDataLoaded = true;
		}

		return vAllTViews;
	}

	/**
	 * Loads the PON view class by reflection and calls its ViewData constructor. Any failure, such
	 * as a missing class or constructor, is printed and a DefaultTView is returned instead, so a
	 * view is always produced.
	 */
	private TView createViewByViewData(ViewData viewdata) {
		try {
			Class klass = Class.forName("com.fenterix.ems.epon.topo.view.PonView");
			return (TView) klass.getConstructor(new Class[] { ViewData.class }).newInstance(new Object[] { viewdata });
		} catch (Exception ex) {
			ex.printStackTrace();
			return new DefaultTView(viewdata);
		}
	}

	/**
	 * Matches by ViewData name and returns the first such view, or null when none matches.
	 */
	public TView getViewByViewData(ViewData viewdata) {
		for (int i = 0; i < SwingCommon.getVectorLength(vAllTViews); i++) {
			TView tview = (TView) vAllTViews.elementAt(i);
			if (SwingCommon.isStringEqual(tview.getViewSymbol().getViewData().getName(), viewdata.getName())) {
				return tview;
			}
		}

		return null;
	}

	public ViewData getLocalViewData(ViewData viewdata) {
		TView tview = getViewByViewData(viewdata);
		return (tview != null) ? tview.getViewSymbol().getViewData() : null;
	}

	public TView getBelongedView(UMapSymbol symbol) {
		if (symbol == null) {
			return null;
		}

		return getViewByName(symbol.getViewname());
	}

	/**
	 * Compares the given name with each view symbol's symbol id, not its label. On no match it
	 * logs and returns null.
	 */
	public TView getViewByName(String viewName) {
		for (int i = 0; i < SwingCommon.getVectorLength(vAllTViews); i++) {
			TView tview = (TView) vAllTViews.elementAt(i);
			if (SwingCommon.isStringEqual(viewName, tview.getViewSymbol().getSymbolId())) {
				return tview;
			}
		}

		System.err.println("TViewsManager.getBelongedView() - can't find the view for " + viewName);
		return null;
	}

	/**
	 * Returns null when the symbol's view is closed, since only open views hold loaded symbols.
	 */
	public UMapSymbol getLocalSymbol(UMapSymbol symbol) {
		return (isBelongedViewActive(symbol) ? getBelongedView(symbol).getSymbolBySymbolId(symbol.getSymbolId()) : null);
	}

	/**
	 * Marks the view active before broadcasting ET_VIEW_OPEN, so notices arriving after that are
	 * applied. It then opens the given group on the desktop, or the view itself when the group is
	 * null.
	 */
	public void openView(UViewSymbol viewSymbol, USubMap groupToOpenFirst) {
		SwingCommon.addElementToVector(vActiveTViews, getBelongedView(viewSymbol));
		GEventEngine.notifyListeners(EI_VIEW_ACTIONS, viewSymbol, groupToOpenFirst, ET_VIEW_OPEN);
		TDesktopManager.getInstance().openDesktopItem((groupToOpenFirst == null) ? viewSymbol : groupToOpenFirst);
	}

	/**
	 * Closes desktop items and broadcasts ET_VIEW_CLOSE while the view is still active, then
	 * removes it from the active list and clears its contents. The completely flag is passed
	 * through to the view's clear. A wait cursor covers the whole sequence.
	 */
	public void closeView(UViewSymbol viewSymbol, boolean bSilent, boolean completely) {
		SwingCommon.setCursorWait(ClientEnv.instance().getMainFrame());

		TDesktopManager.getInstance().closeAllDesktopItems(viewSymbol, bSilent);
		GEventEngine.notifyListeners(EI_VIEW_ACTIONS, viewSymbol, null, ET_VIEW_CLOSE);

		TView tview = getBelongedView(viewSymbol);
		SwingCommon.removeElementFromVector(vActiveTViews, tview);
		tview.clear(completely);

		SwingCommon.setCursorDefault(ClientEnv.instance().getMainFrame());
	}

	public boolean isBelongedViewActive(UMapSymbol symbol) {
		TView belongedView = getBelongedView(symbol);
		return (belongedView != null && vActiveTViews.contains(belongedView));
	}

	public boolean isBelongToPhysicalView(UMapSymbol symbol) {
		return (getBelongedView(symbol) == physicalView);
	}

	public Vector getAllActiveViews() {
		return vActiveTViews;
	}

	public UMapSymbol getMapSymbolByObjNameInPhysicalView(String objid) {
		if (physicalView == null) {
			System.err.println("TViewsManager.getMapSymbolByObjNameInPhysicalView() - physicalView is null");
			return null;
		}

		return physicalView.getSymbolByObjId(objid);
	}

	public UMapSymbol getMapSymbolBySymbolIdInPhysicalView(String symbolid) {
		if (physicalView == null) {
			System.err.println("TViewsManager.getMapSymbolBySymbolIdInPhysicalView() - physicalView is null");
			return null;
		}

		return physicalView.getSymbolBySymbolId(symbolid);
	}

	public UMapLink getMapLinkByObjNameInPhysicalView(String objid) {
		if (physicalView == null) {
			System.err.println("TViewsManager.getMapSymbolByObjNameInPhysicalView() - physicalView is null");
			return null;
		}

		return PhysicalLinkHolder.getInstance().getLinksByObjId(objid);
	}

	/**
	 * Climbs parent links from symbolTo, inserting each symbol at the front, until it reaches
	 * symbolFrom or the view root, which is also inserted. For root R > G1 > G2 > N,
	 * getPathBetween(null, N) yields [R, G1, G2, N]; getPathBetween(G1, N) yields [G1, G2, N].
	 */
	public Vector getPathBetween(UMapSymbol symbolFrom, UMapSymbol symbolTo) {
		Vector v = new Vector();
		if (symbolFrom == symbolTo) {
			v.addElement(symbolTo);

			return v;
		}

		TView tview = getBelongedView(symbolTo);

		do {
			v.insertElementAt(symbolTo, 0);
			symbolTo = tview.getParentSymbol(symbolTo);
		} while (symbolTo != symbolFrom && symbolTo != tview.getViewSymbol());

		v.insertElementAt(symbolTo, 0);
		return v;
	}

	/**
	 * Like getPathBetween, but the climb starts at symbolTo's second parent; symbolTo stays last.
	 * With no second parent the result is just [symbolTo].
	 */
	public Vector getSecondPathBetween(UMapSymbol symbolFrom, UMapSymbol symbolTo) {
		Vector v = new Vector();
		if (symbolFrom == symbolTo) {
			v.addElement(symbolTo);

			return v;
		}

		TView tview = getBelongedView(symbolTo);

		UMapSymbol symbolTo1 = tview.getSecondParentSymbol(symbolTo);
		v.addElement(symbolTo);
		if (symbolTo1 == null) {
			return v;
		}
		do {
			v.insertElementAt(symbolTo1, 0);
			symbolTo1 = tview.getParentSymbol(symbolTo1);
		} while (symbolTo1 != symbolFrom && symbolTo1 != tview.getViewSymbol());

		v.insertElementAt(symbolTo1, 0);
		return v;
	}

	/**
	 * Same as getSecondPathBetween, but the second parent comes from the symbol's old second
	 * parent id, looked up in its view.
	 */
	public Vector getOldSecondPathBetween(UMapSymbol symbolFrom, UMapSymbol symbolTo) {
		Vector v = new Vector();
		if (symbolFrom == symbolTo) {
			v.addElement(symbolTo);

			return v;
		}

		TView tview = getBelongedView(symbolTo);

		UMapSymbol symbolTo1 = tview.getSymbolBySymbolId(symbolTo.getOldSecondParentId());
		v.addElement(symbolTo);
		if (symbolTo1 == null) {
			return v;
		}
		do {
			v.insertElementAt(symbolTo1, 0);
			symbolTo1 = tview.getParentSymbol(symbolTo1);
		} while (symbolTo1 != symbolFrom && symbolTo1 != tview.getViewSymbol());

		v.insertElementAt(symbolTo1, 0);
		return v;
	}

	public TView getPhysicalView() {
		return physicalView;
	}

	public boolean hasDescendants(UMapSymbol symbol) {
		return (SwingCommon.getVectorLength(getBelongedView(symbol).getChildSymbols(symbol)) > 0);
	}

	/**
	 * A symbol is never its own descendant. Otherwise the child's full path up to the root is
	 * searched for the ancestor.
	 */
	public boolean isDescendant(UMapSymbol symbolChild, UMapSymbol symbolAncestor) {
		if (symbolChild == symbolAncestor) {
			return false;
		}

		return getPathBetween(null, symbolChild).contains(symbolAncestor);
	}

	public boolean isSecondDescendant(UMapSymbol symbolChild, UMapSymbol symbolAncestor) {
		if (symbolChild == symbolAncestor) {
			return false;
		}

		return getSecondPathBetween(null, symbolChild).contains(symbolAncestor);
	}

	public boolean isOldSecondDescendant(UMapSymbol symbolChild, UMapSymbol symbolAncestor) {
		if (symbolChild == symbolAncestor) {
			return false;
		}

		return getOldSecondPathBetween(null, symbolChild).contains(symbolAncestor);
	}

	/**
	 * Collects descendants of the ancestor within its own view, in depth-first pre-order.
	 */
	public Vector getAllDescendants(UMapSymbol symbolAncestor, GeneralFilter filter) {
		TView tview = getBelongedView(symbolAncestor);

		Vector vHolder = new Vector();
		getAllDescendants(vHolder, tview, symbolAncestor, filter);
		return vHolder;
	}

	/**
	 * Keeps leaves and groups only, so any other symbol type, links included, is left out.
	 */
	public Vector getAllNodesUnderGroup(USubMap groupParent) {
		return getAllDescendants(groupParent, new GeneralFilter() {
			public boolean accept(Object obj) {
				if (!(obj instanceof UMapLeaf) && !(obj instanceof USubMap)) {
					return false;
				}

				return true;
			}
		});
	}

	/**
	 * Returns the first group in pre-order whose label equals groupLabel exactly, or null when
	 * none does.
	 */
	public USubMap getGroupByLabelInView(TView view, final String groupLabel) {
		Vector vResult = getAllDescendants(view.getViewSymbol(), new GeneralFilter() {
			public boolean accept(Object obj) {
				if (obj instanceof USubMap && SwingCommon.isStringEqual(groupLabel, ((USubMap) obj).getLabel())) {
					return true;
				}

				return false;
			}
		});

		if (SwingCommon.getVectorLength(vResult) == 0) {
			return null;
		}

		return (USubMap) vResult.elementAt(0);
	}

	/**
	 * The filter only decides what is collected: the walk still descends into rejected children,
	 * so matches below a non-matching group are found.
	 */
	private void getAllDescendants(Vector vHolder, TView tview, UMapSymbol symbolParent, GeneralFilter filter) {
		Vector vChildren = tview.getChildSymbols(symbolParent);

		for (int i = 0; i < SwingCommon.getVectorLength(vChildren); i++) {
			UMapSymbol symbol = (UMapSymbol) vChildren.elementAt(i);
			if (filter.accept(symbol)) {
				vHolder.addElement(symbol);
			}

			getAllDescendants(vHolder, tview, symbol, filter);
		}
	}

	private static TViewsManager instance = null;

	/**
	 * Every known view; vActiveTViews holds the subset currently open.
	 */
	private Vector vAllTViews = new Vector();
	private Vector vActiveTViews = new Vector();

	private TView physicalView = null;

	/**
	 * Set once getAllViews has loaded server data, so that load runs a single time per manager.
	 */
	private boolean isAllViewDataLoaded = false;

	/**
	 * Event id and types broadcast through GEventEngine by openView and closeView. Types 3 and 4
	 * are also recognised by notifyListeners as visibility notices.
	 */
	public static final String EI_VIEW_ACTIONS = "EI_VIEW_ACTIONS";
	public static final int ET_VIEW_OPEN = 1;
	public static final int ET_VIEW_CLOSE = 2;
	public static final int ET_VIEW_INVISIBLE = 3;
	public static final int ET_VIEW_VISIBLE = 4;

	private Vector vDataChangeListeners = new Vector();

	private boolean bIsBlinking = false;
}
