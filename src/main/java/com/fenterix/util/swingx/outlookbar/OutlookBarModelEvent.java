/*
 * Event sent to model listeners with the changed model as its source, and optional tab and item
 * indices. Both indices stay -1 when the single-argument constructor is used, which is how
 * AbstractOutlookBarModel fires its change events.
 */
package com.fenterix.util.swingx.outlookbar;

import java.util.EventObject;

public class OutlookBarModelEvent extends EventObject
{
	private int fTableIndex = -1;
	private int fItemIndex = -1;
	public OutlookBarModelEvent(OutlookBarModel aModel)
	{
		super(aModel);
	}
	public OutlookBarModelEvent(OutlookBarModel aModel, int aTabIndex, int anItemIndex)
	{
		super(aModel);
		fTableIndex = aTabIndex;
		fItemIndex = anItemIndex;
	}
	public int getTableIndex()
	{
		return fTableIndex;
	}
	public int getItemIndex()
	{
		return fItemIndex;
	}
}
