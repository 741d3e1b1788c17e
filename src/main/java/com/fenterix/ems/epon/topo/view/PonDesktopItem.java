/*
 * Desktop for a PON map with its own toolbar and a position-change filter; it uses the default map
 * controller. The toolbar layout is registered once under the key "PON" when the class loads and
 * is fetched by the same key for each desktop, so the two strings must stay equal.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.intf.TDesktopItemCtrler;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.DefaultTMapCtrler;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.toolbar.NetworkToolBarBuilder;
import com.fenterix.util.GeneralFilter;
import com.fenterix.util.SwingCommon;

import java.util.ArrayList;

import javax.swing.JToolBar;

public class PonDesktopItem extends TPMapDesktopItem {
    static {
        // Tool names in display order; the "@Separator" entries split the bar into groups.
        ArrayList<String> pon_map = new ArrayList<String>();
        pon_map.add("Selection");
        pon_map.add("Pan");
        pon_map.add("ZoomIn");
        pon_map.add("ZoomOut");
        pon_map.add("ZoomBack");
        pon_map.add("ZoomReset");
        pon_map.add("ZoomToOverview");
        pon_map.add("ZoomAroundPoint");
        pon_map.add("@Separator");
        pon_map.add("OverView");
        pon_map.add("FullScreen");			
		pon_map.add("@Separator");
		pon_map.add("CreateNode");			
		pon_map.add("CreateLink");	
		
		pon_map.add("@Separator");
		pon_map.add("ExportImage");
		pon_map.add("Print");
		
		NetworkToolBarBuilder.registerToolbar("PON",pon_map);
	}

    public PonDesktopItem(PonSubMap targetGroup) {
        super(targetGroup);
    }

    protected TDesktopItemCtrler createItemCtrl(TPMapDesktopItem item){
        return new DefaultTMapCtrler(item);
    }

    protected JToolBar createToolBar(){
        return NetworkToolBarBuilder.getToolBar("PON",this);
    }
    
	/**
	 * With judgeOnly true, the filter only reports symbols that have moved; with false, it also
	 * writes the new position back into the symbol.
	 */
	protected GeneralFilter createFilter(boolean judgeOnly) {
		return new PonDesktopItemPositionChangeFilter(judgeOnly);
	}
	
	private class PonDesktopItemPositionChangeFilter implements GeneralFilter{
		 private boolean onlyJudge = true;
		 
		 public PonDesktopItemPositionChangeFilter(boolean _onlyJudge){
			 onlyJudge = _onlyJudge;
		 }
		 
		 /**
		  * Accepts only leaf or group symbols that have a drawn element whose position, truncated
		  * to int, differs from the stored one. For example, an element at (10.7, 20.2) with its
		  * symbol at (10, 20) counts as unmoved. In write mode it returns false after updating the
		  * symbol.
		  */
		 public boolean accept(Object obj) {
			 if (!(obj instanceof UMapLeaf) && !(obj instanceof USubMap)){
				 return false;
			 }
			 UMapSymbol symbol = (UMapSymbol) obj;
			 Element element = getDataBox().getElementByUserObject(symbol); 
			 if (element == null){
				 return false;
			 }
			 double x = element.getX();
			 double y = element.getY();
			 if ((int)x == symbol.getX() && (int)y== symbol.getY()){
				 return false;
			 }
			 if (onlyJudge){
				 return true;
			 }
			 // Copies the drawn position into the model, so a later judge pass sees the symbol as
			 // unmoved.
			 symbol.setX((int)x);
			 symbol.setY((int)y);
			 
			 String message = null;
			 if(symbol instanceof USubMap) {
				 message = "TBD";
			 } else if(symbol instanceof UMapLeaf) {
				 message = "TBD";
			 }
			 if(message != null) {
				 SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), message);
			 }
			 return false;
		 }
	}
	
	/**
	 * Passes every event unchanged to the base desktop.
	 */
	public Object processGEvent(String eventIdentifier, Object object1, Object object2, int nOptional) {
		return super.processGEvent(eventIdentifier, object1, object2, nOptional);
	}

}
