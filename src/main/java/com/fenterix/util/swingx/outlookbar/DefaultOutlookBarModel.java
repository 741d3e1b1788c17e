/*
 * Holds tabs, items and icons in memory for the outlook bar. Items and icons are kept in two
 * parallel lists of per-tab lists, so an item and its icon share the same tab and item index. Each
 * add method appends and then fires a data-changed event to the model's listeners. The tab list is
 * separate from the item lists: adding an item does not check that its tab exists.
 */
package com.fenterix.util.swingx.outlookbar;

import java.net.URL;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DefaultOutlookBarModel extends AbstractOutlookBarModel
{
	/**
	 * Tab objects, indexed by tab; the names come from their toString().
	 */
	private ArrayList fTabList = new ArrayList();
	private ArrayList fItemList = new ArrayList();
	private ArrayList fIconList = new ArrayList();
	public int getTabCount()
	{
		return fTabList.size();
	}
	/**
	 * A tab with no items yet has no entry in fItemList, so indexes at or beyond its size report 0
	 * items.
	 */
	public int getItemCount(int aTabIndex)
	{
		if(aTabIndex >= fItemList.size())
			return 0;
		ArrayList arrayList = (ArrayList) fItemList.get(aTabIndex);
		if (arrayList == null)
			return 0;
		return arrayList.size();
	}
	public String getTabName(int aTabIndex){
		Object tab = fTabList.get(aTabIndex);
		if(tab != null){
			return tab.toString();
		}
		else
			return "";
	}
	public void addTab(Object anObject)
	{
		fTabList.add(anObject);
		fireOutlookBarDataChanged();
	}
	public void addItem(int aTabIndex,String anItem)
	{
		addItem(aTabIndex, anItem, (Icon)null);
	}
	/**
	 * The path is resolved as a class-loader resource; a null path or a resource that cannot be
	 * found adds the item without an icon.
	 */
	public void addItem(int aTabIndex,String anItem,String anIconPath){
		URL url = null;
		if(anIconPath != null)
			url = this.getClass().getClassLoader().getResource(anIconPath);

		if(url == null)
			addItem(aTabIndex, anItem, (Icon)null);
		else 
			addItem(aTabIndex, anItem, new ImageIcon(url));
	}
	public void addItem(int aTabIndex, String anItem, Icon anIcon)
	{
		ArrayList itemArrayList = null;
		ArrayList iconArrayList = null;
		// A new per-tab list is inserted only at index equal to the current size; a larger index
		// makes ArrayList.add throw, so tabs must receive their first item in order 0, 1, 2.
		if (aTabIndex >= this.fItemList.size())
		{
			itemArrayList = new ArrayList();
			fItemList.add(aTabIndex,itemArrayList);
			iconArrayList = new ArrayList();
			fIconList.add(aTabIndex, iconArrayList);
		}
		else
		{
			itemArrayList = (ArrayList)fItemList.get(aTabIndex);
			iconArrayList = (ArrayList)fIconList.get(aTabIndex);
		}
		itemArrayList.add(anItem);
		// keep icons at the same index as their items, null when there is none
		iconArrayList.add(anIcon);
		fireOutlookBarDataChanged();
	}
	public Object getValueAt(int aTabIndex, int anItemIndex) 
	{
		ArrayList arrayList = (ArrayList)fItemList.get(aTabIndex);
		if (arrayList == null )
			return null;
		return arrayList.get(anItemIndex);
	}
	/**
	 * Returns null for an item index past the icon list, but a tab index with no item list yet
	 * throws IndexOutOfBoundsException from get.
	 */
	public Icon getIconAt(int aTabIndex, int anItemIndex)
	{
		ArrayList arrayList = (ArrayList)fIconList.get(aTabIndex);
		if(arrayList == null)
			return null;
		if(anItemIndex >= arrayList.size())
			return null;
		return (Icon)arrayList.get(anItemIndex);
	}
}
