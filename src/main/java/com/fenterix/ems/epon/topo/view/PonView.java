package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.v2.DefaultTView;
import com.fenterix.util.SimpleUtils;
import com.fenterix.util.SwingCommon;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * In this view, ONU and splitter symbols are parented to their PON rather than to their direct
 * parent.
 */
public class PonView extends DefaultTView{

	public PonView(ViewData viewData) {
		super(viewData);
	}

	/*
	 * Get all the immediate child symbols of given one.
	 */
	public Vector getChildSymbols(UMapSymbol uSymbol) {
		ensureViewSymbolsLoaded();

		Vector vChildren = new Vector();
		vChildren.addAll(filterLinks(SimpleUtils.get(htmSymbolId2Subs, uSymbol.getSymbolId())));
		// A symbol's children can be filed under its symbol id and under its view symbol id. Both
		// lists are merged with links removed.
		if (uSymbol.getViewSymbolId() != null) {
			vChildren.addAll(filterLinks(SimpleUtils.get(htmSymbolId2Subs, uSymbol.getViewSymbolId())));
		}

		return vChildren;
	}

	@Override
	public UMapSymbol getParentSymbol(UMapSymbol uSymbol){
		if(uSymbol instanceof UViewSymbol){
			// A view symbol is its own parent.
			return uSymbol;
		}else if (uSymbol.isSecondParentActive()) {
			return htSymbolId2Symbol.get(uSymbol.getSecondParentId());
		}else if("__onu__".equalsIgnoreCase(uSymbol.getObjType()) ||
				 "__splitter__".equalsIgnoreCase(uSymbol.getObjType())){
			//PON view: walk up until the PON is reached
			UMapSymbol uSymbol1 = null;
			String rootId = uSymbol.getParentSymbolId();

			// Walks up through intermediate symbols until a PON is reached. This requires a PON
			// ancestor, and every ancestor id must be present in htSymbolId2Symbol.
			while(uSymbol1 == null || !"__pon__".equalsIgnoreCase(uSymbol1.getObjType())){
				uSymbol1 = htSymbolId2Symbol.get(rootId);
				rootId = uSymbol1.getParentSymbolId();
			}

			return uSymbol1;
		} else {
			UMapSymbol parent = htSymbolId2Symbol.get(uSymbol.getParentSymbolId());
			// When no symbol has the parent id as its symbol id, the first symbol whose view
			// symbol id matches it, ignoring case, is taken. If none matches, null is returned.
			if (parent == null) {
				Iterator<Map.Entry<String, UMapSymbol>> it = htSymbolId2Symbol.entrySet().iterator();
				Map.Entry<String, UMapSymbol> entry = null;
				String cursor = null;
				while (it.hasNext()) {
					entry = it.next();
					cursor = entry.getValue().getViewSymbolId();
					if (cursor != null && cursor.equalsIgnoreCase(uSymbol.getParentSymbolId())) {
						parent = entry.getValue();
						break;
					}
				}
			}
			return parent;
		}
	}

	@Override
	protected Vector filterLinks(Vector vAllSymbols) {
		Vector vWithoutLinks = new Vector();

		UMapSymbol uSymbol;
		for (int i=0, j=SwingCommon.getVectorLength(vAllSymbols); i<j; ++i) {
			uSymbol = (UMapSymbol) vAllSymbols.elementAt(i);
			if (TopoUICommon.isSymbolOfLink(uSymbol)) {
				//If the symbol is a link, just drop it.
			} else if (TopoUICommon.isSymbolOfNE(uSymbol)) {
				//If the symbol is a node, just keep it.
				vWithoutLinks.addElement(uSymbol);
			} else if (TopoUICommon.isSymbolOfGroup(uSymbol)) {
				//If the symbol is a group, just keep it if the group is visible.
				if(uSymbol.isInvisible()){
					continue;
				}else{
					vWithoutLinks.addElement(uSymbol);
				}
			} else {
				/* Ignore it because it maybe an unknow type of UMapSymbol. */
			}
		}

		return vWithoutLinks;
	}
	
}
