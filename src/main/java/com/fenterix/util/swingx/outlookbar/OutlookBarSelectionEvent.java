/*
 * Event naming the tab and item that became selected, along with the object that raised it. Unlike
 * the model event, both indices are always set by its only constructor.
 */
package com.fenterix.util.swingx.outlookbar;

import java.util.EventObject;

public class OutlookBarSelectionEvent extends EventObject{
	private int fTabIndex = -1;
	private int fItemIndex = -1;
	public OutlookBarSelectionEvent(Object source,int aTableIndex,int aItemIndex){
		super(source);
		fTabIndex = aTableIndex;
		fItemIndex = aItemIndex;
	}
	public int getTabIndex()
	{
		return fTabIndex;
	}	
	public int getItemIndex()
	{
		return fItemIndex;
	}	
}
