/*
 * Menu action that opens the history alert window. For a selection of managed network elements it
 * passes their object ids; for a single group it passes the group's symbol id with "*" appended.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

public class NEHistoryAlertListAction extends MenuItemAction {

	
	public  void performAction() {
		if(selection.areAllSelectedManagedNEs() && selection.getSelectedCount()>0)
		{
			if(SwingCommon.isStringEqual(actionName,"ne_show_hisalarms"))
		    {
            	Vector allSelectedSymbols =selection.getAllSelectedSymbols();
            	Vector vec=new Vector();
            	for( int i=0;i<SwingCommon.getVectorLength(allSelectedSymbols);i++)
	        	{
	                UMapSymbol symbol=(UMapSymbol)allSelectedSymbols.elementAt(i);
	                vec.addElement(symbol.getObjId());
	        	}
            	Main.getInstance().getFMLauncher().popupAlertWin(vec,true);
			}
		
		}else
		{
			// Reached for any selection that is not a non-empty set of managed NEs. The first
			// symbol is cast to a group before the action name is checked.
			USubMap group = (USubMap)selection.getFirstSymbol();
			if(SwingCommon.isStringEqual(actionName,"group_show_hisalarms"))
			{
			 Vector vec=null;
			 vec=new Vector();
			 // For group symbol id 12 the vector holds the single pattern "12*".
			 vec.add(group.getSymbolId()+"*");
			 Main.getInstance().getFMLauncher().popupAlertWin(vec,true);
			}
			
			
		}
		  	
    }

	public int judgeStatus() 
	{
		if(SwingCommon.isStringEqual(actionName,"ne_show_hisalarms")
			&& selection.areAllSelectedManagedNEs()&&selection.getSelectedCount()>0)
		{
			
			// Only the first selected symbol is checked: a planning symbol gives 2, otherwise 3.
			if(MEStatusHolder.getInstance().isSymbolPlanning(selection.getFirstSymbol()))
				return 2;
			else 
			 	return 3;
		}	
		else if(SwingCommon.isStringEqual(actionName,"group_show_hisalarms")&& selection.isOnlyOneGroupSelected())
		{
			// The group action applies only when exactly one group is selected.
			return 3;
		}
		return super.judgeStatus();

	}
	
}
