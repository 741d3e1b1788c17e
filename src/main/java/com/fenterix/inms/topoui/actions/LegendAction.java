/*
 * Builds the legend dialog from a legend data source and an image data source, passed in a table
 * keyed by those class names. It then shows the dialog over the main frame.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UILegend;
import com.fenterix.inms.topoui.picmgr.ImageDataSource;

import java.util.Hashtable;

public class LegendAction extends UIItemAction
{
	public void performItemAction()
    {
		LegendDataSource source=new LegendDataSource();
		ImageDataSource neSource = new ImageDataSource();
		Hashtable htSrc = new Hashtable();
		htSrc.put("LegendDataSource",source);
		htSrc.put("ImageDataSource",neSource);
		UILegend dlg=new UILegend(htSrc);
		dlg.showDialog(Main.getInstance().getMainFrame(),true);
	 
    }
}
