/*
 * Read side of the outlook bar data: tab count and names, per-tab item counts and values, a
 * per-tab class, and registration of listeners for data changes.
 */
package com.fenterix.util.swingx.outlookbar;

public interface OutlookBarModel{
	public int getTabCount();
	public String getTabName(int aTabIndex);
	public int getItemCount(int aTabIndex);
	public Object getValueAt(int aTabIndex, int anItemIndex);
	public Class getTabClass(int aTabIndex);
	public void addOutlookBarModelListener(OutlookBarModelListener aListener);
	public void removeOutlookBarModelListener(OutlookBarModelListener aListener);
}
