/*
 * Data box for PON and OLT maps: it fetches a PON symbol's whole subtree and repaints elements
 * when a managed element's status changes.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.tgcl.TPMapDataBox;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.tgcl.model.Element;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

public class PonMapDataBox extends TPMapDataBox {
    public PonMapDataBox(USubMap targetGroup){
		super(targetGroup);
	}
    
    /**
     * For a PON symbol, the loop rereads the size on each pass, so entries appended by each
     * recursive call are themselves expanded. For any other symbol, only the direct children are
     * returned.
     */
    public Vector getNextLevel(UMapSymbol parent){
        TView belongedView = TViewsManager.getInstance().getBelongedView(parent);
		if ("__pon__".equalsIgnoreCase(parent.getObjType())){
			Vector values = belongedView.getChildSymbols(parent);
            // fetch nodes further
			for (int x = 0; x < values.size(); x++){
				values.addAll(getNextLevel((UMapSymbol)values.get(x)));
			}
			return values;
		}else{
			return belongedView.getChildSymbols(parent);
		}
	}
    
    /**
     * Returns quietly when there is no status or no object id. Otherwise it updates both the state
     * and the alarm status of every element bound to that object id, since the lookup returns a
     * vector of elements.
     */
    protected void changeMEStatus(MEStatusEntry mestatus){
		if (mestatus == null){
			return;
		}
		
		String objid = MEStatusHolder.getObjectId(mestatus);
		if (objid == null){
			return;
		}
		
		Vector vNEElements = getElementsByObjId(objid);
		for (int i = 0; i < SwingCommon.getVectorLength(vNEElements); i++){
			Element element = (Element)vNEElements.elementAt(i);
			TopoUICommon.setElementState(element, mestatus);
			TopoUICommon.setElementAlarmStatus(element,mestatus);			
		}
	}
}
