/*
 * Base for outlook bar models that reports an empty model by default (no tabs, no items, blank
 * names, Object as tab class) and keeps the listener registry. Subclasses supply getValueAt and
 * call fireOutlookBarDataChanged after changing their data, so each registered
 * OutlookBarModelListener gets an event whose source is this model.
 */
package com.fenterix.util.swingx.outlookbar;

import javax.swing.event.EventListenerList;

public abstract class AbstractOutlookBarModel implements OutlookBarModel{
	protected EventListenerList fListenerList = new EventListenerList();

	public int getTabCount()
	{
		return 0;
	}
	public int getItemCount(int aTabIndex)
	{
		return 0;
	}
	public abstract Object getValueAt(int aTabIndex, int anItemIndex);
	public String getTabName(int aTabIndex)
	{
		return "";
	}
	public Class getTabClass(int aTabIndex)
	{
		return java.lang.Object.class;
	}
	public void addOutlookBarModelListener(OutlookBarModelListener aListener)
	{
		fListenerList.add(OutlookBarModelListener.class, aListener);
	}
	public void removeOutlookBarModelListener(OutlookBarModelListener aListener)
	{
		fListenerList.remove(OutlookBarModelListener.class, aListener);
	}
	protected void fireOutlookBarChanged(OutlookBarModelEvent anEvent)
	{
		Object[] listeners = fListenerList.getListenerList();
		// EventListenerList stores each class and its listener in alternating slots, so the loop
		// steps by two from the end and notifies the most recently added listener first.
		for(int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if(listeners[i] == OutlookBarModelListener.class)
			{
				((OutlookBarModelListener) listeners[ i + 1 ]).outlookBarChanged(anEvent);
			}
		}
	}
	public void fireOutlookBarDataChanged(){
		fireOutlookBarChanged(new OutlookBarModelEvent(this));

	}
}
