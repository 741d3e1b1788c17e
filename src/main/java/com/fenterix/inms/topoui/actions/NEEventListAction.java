/*
 * Menu action that opens a custom event browser for the selected managed network elements. Their
 * object ids are passed, comma-joined, as the neId property and appended to the window title.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.util.SwingCommon;

import java.util.Properties;
import java.util.Vector;

public class NEEventListAction extends MenuItemAction{

	public NEEventListAction()
	{
		
	}
	public  void performAction() {
		// A non-empty selection is required; it also guarantees neid is non-empty before
		// substring(1) runs.
		if(selection.areAllSelectedManagedNEs() && selection.getSelectedCount()>0)
		{
			if(SwingCommon.isStringEqual(actionName,"ne_show_event"))
		    {
				Properties properties = new Properties();
            	Vector allSelectedSymbols =selection.getAllSelectedSymbols();
            	// Each id is prefixed with a comma, and substring(1) drops the leading one: ids 5
            	// and 7 give ",5,7", then "5,7".
            	String neid="";
            	for( int i=0;i<SwingCommon.getVectorLength(allSelectedSymbols);i++)
	        	{
	                UMapSymbol symbol=(UMapSymbol)allSelectedSymbols.elementAt(i);
	                neid=neid+","+ symbol.getObjId();
	        	}
            	properties.setProperty("neId",neid.substring(1));
            	properties.setProperty("title",FMClientUtil.getString("Custom_Event_Browser_for_NE")+" "+neid.substring(1));
            	try {
				new ExtCustomAlarmBrowser("Event",properties);
	        	} catch (Exception e) {
				e.printStackTrace();
	        	}
		
			}
		}
	}
	public int judgeStatus() 
	{
		// Returns 3 when this action name applies to a non-empty, all-managed-NE selection;
		// otherwise the base class decides.
		if(SwingCommon.isStringEqual(actionName,"ne_show_event")
				 &&selection.areAllSelectedManagedNEs()&& 
				 selection.getSelectedCount()>0)
			return 3;
		return super.judgeStatus();
	 }
}
