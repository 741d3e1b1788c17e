package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.em.broadband.common.inventory.DNUtils;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.tgcl.TPTreeDataBox;
import com.fenterix.inms.topoui.tgcl.TopoUtils;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.tgcl.model.ChildrenHolder;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.model.TypeInfo;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

/**
 * Builds PON tree elements from map symbols. PON and ONU elements take their state from the OLT
 * they belong to.
 */
public class PonTreeDataBox extends TPTreeDataBox{
	/**
	 * A null or invisible symbol gets no tree element (null is returned).
	 */
	protected Element createElement(UMapSymbol uSymbol){

		if(uSymbol == null){
			return null;
		}

		if(uSymbol.isInvisible()){
			return null;
		}

		//Create element
		Node element = null;
		// A leaf that is not an ONU becomes a ChildrenHolder. ONU leaves and all non-leaf symbols
		// become plain nodes.
		if(uSymbol instanceof UMapLeaf){
			if("__onu__".equalsIgnoreCase(uSymbol.getObjType())){
				element = new Node();
			}else{
				element = new ChildrenHolder();
			}
		}else{
			element = new Node();
		}

		//Set label and user object.
		element.setUserObject(uSymbol);
		element.setLabel(uSymbol.getLabel());

		//Try to get TypeInfo.
		TypeInfo typeInfo = TopoUtils.getTypeInfo(uSymbol.getObjType());
		if(typeInfo != null){
			element.setTypeInfo(typeInfo);
		}

		MEStatusEntry meStatus = null;
		if("__pon__".equalsIgnoreCase(uSymbol.getObjType())){
			// The cast requires every PON symbol to be a USubMap.
			meStatus = createStatusEntryDynamicallyAsPon((USubMap)uSymbol);
		}else if("__splitter__".equalsIgnoreCase(uSymbol.getObjType())){
			// This returns null, so splitter elements get no state or alarm status here.
			meStatus = createStatusEntryDynamicallyAsSplitter(uSymbol);
		}
		else if("__onu__".equalsIgnoreCase(uSymbol.getObjType())){
			//An ONU takes the usage, operation and maintenance state of its OLT.
			String muid = DNUtils.decomposeDN(uSymbol.getObjId()).getMEID();
			// The OLT is found by the ME id taken from the ONU's DN.
			UMapSymbol uMapOLT = TViewsManager.getInstance().getMapSymbolByObjNameInPhysicalView(muid);
			MEStatusEntry oltStatus = MEStatusHolder.getInstance().getMEStatus(uMapOLT);
			meStatus = MEStatusHolder.getInstance().getMEStatus(uSymbol);
			// When the OLT has a status, an ONU that already has a status has its three states
			// overwritten with the OLT's. Otherwise it is given the OLT's status.
			if(meStatus != null && oltStatus != null){
				if(meStatus.getStatus() != null) {
					meStatus.getStatus().setUsageState(oltStatus.getStatus().getUsageState());
					meStatus.getStatus().setOperationState(oltStatus.getStatus().getOperationState());
					meStatus.getStatus().setMaintenanceState(oltStatus.getStatus().getMaintenanceState());
				} else {
					meStatus.setStatus(oltStatus.getStatus());
				}
			}
		}
		else{
			meStatus = MEStatusHolder.getInstance().getMEStatus(uSymbol);
		}
		// An element without a status entry is returned with no state or alarm status set.
		if(meStatus != null){
			TopoUICommon.setElementState(element,meStatus);
			TopoUICommon.setElementAlarmStatus(element,meStatus);
		}

		return element;
	}

	private MEStatusEntry createStatusEntryDynamicallyAsSplitter(UMapSymbol uSymbol) {

		return null;
	}

	private MEStatusEntry createStatusEntryDynamicallyAsPon(USubMap uMapPon) {
		UMapSymbol uMapOLT = TViewsManager.getInstance().getMapSymbolBySymbolIdInPhysicalView(uMapPon.getParentSymbolId());
		// The parent symbol is looked up again by its object id, so the status comes from the OLT
		// symbol registered under that name in the physical view.
		if(uMapOLT != null){
			uMapOLT = TViewsManager.getInstance().getMapSymbolByObjNameInPhysicalView(uMapOLT.getObjId());
		}
		//The PON takes the OLT's status and the summed alarm counts of the nodes under it.
		MEStatusEntry oltStatus = MEStatusHolder.getInstance().getMEStatus(uMapOLT);
		Vector nodesUnderPON = TViewsManager.getInstance().getAllNodesUnderGroup(uMapPon);
		int nodeUnderSize = nodesUnderPON.size();

		// Alarm counts are summed on a new entry rather than on the OLT's entry.
		MEStatusEntry ponStatusEntry = new MEStatusEntry();
		if(oltStatus != null){
			ponStatusEntry.setStatus(oltStatus.getStatus());
		}

		// With no nodes under the PON, the entry carries only the OLT's status and no ONU alarm
		// counts.
		for(int i = 0; i < nodeUnderSize; i++){
			UMapSymbol uMapONU = (UMapSymbol) nodesUnderPON.elementAt(i);
			MEStatusEntry onuStatus = MEStatusHolder.getInstance().getMEStatus(uMapONU);
			ponStatusEntry.addDeltaAlarmCount(onuStatus);
		}

		return ponStatusEntry;
	}

	/**
	 * Pushes a status change to every element bound to the entry's object id. A null entry, or one
	 * with no object id, is ignored.
	 */
	protected void changeMEStatus(MEStatusEntry mestatus){

		if(mestatus == null){
			return;
		}

		String objid = MEStatusHolder.getObjectId(mestatus);
		if(objid == null){
			return;
		}

		//Update the status of all elements which have the object id.
		Vector vNEElements = getElementsByObjId(objid);
		for(int i = 0, j = SwingCommon.getVectorLength(vNEElements); i < j; i++){
			Element element = (Element) vNEElements.elementAt(i);
			TopoUICommon.setElementState(element,mestatus);
			TopoUICommon.setElementAlarmStatus(element,mestatus);
		}
	}

	public Element getElementByUserObject(Object userObject) {
		Element element = super.getElementByUserObject(userObject);
		//If everything is fine, just return element.
		if (element != null ||
			!(userObject instanceof UMapSymbol))
		{
			return element;
		}

		//Otherwise, OLT will be handled here.
		//OLT has different symbol ID in different view. But it should point
		//to a unique one actually. So we handle OLT specially when we can't
		//find OLT by using the original method -- getElementByUserObject().
		UMapSymbol phantom = (UMapSymbol) userObject;
		if (!"__OLT__".equalsIgnoreCase(phantom.getObjType())) {
			return null;
		}

		Vector values = getElementsByObjId(phantom.getObjId());
		if (values != null && values.size() != 0) {
			// When several elements share the OLT's object id, the first one is used.
			return (Element) values.get(0);
		}

		return null;
	}

}
