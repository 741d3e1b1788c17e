/*
 * Renders outlook bar items as cached panels holding a text label under an icon label, one panel
 * per tab and item index. The first render request for an index builds and stores the panel, and
 * later requests reuse it. Each request then refreshes the icon and its border from the selection
 * and mouse-over state. The text, and whether its label is opaque, are fixed when the panel is
 * built.
 */
package com.fenterix.util.swingx.outlookbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class DefaultOutlookBarItemRenderer implements OutlookBarItemRenderer
{
	/**
	 * The three borders all give 2-pixel insets (BevelBorder by default, the others explicitly),
	 * so switching between them leaves the icon label's size unchanged.
	 */
	private static final Border selectedBorder = new BevelBorder(
			BevelBorder.LOWERED, Color.lightGray, Color.black);
	private static final Border normalBorder = new EmptyBorder(2, 2, 2, 2);
	/**
	 * LineBorder would report 1-pixel insets for thickness 1; both overrides report 2 on every
	 * side to match normalBorder.
	 */
	private static final Border overBorder = new LineBorder(Color.black, 1)
	{
		public Insets getBorderInsets(Component c)
		{
			return new Insets(2, 2, 2, 2);
		}
		public Insets getBorderInsets(Component c, Insets newInsets)
		{
			newInsets.bottom = 2;
			newInsets.right = 2;
			newInsets.top = 2;
			newInsets.left = 2;
			return newInsets;
		}
	};
	/**
	 * List of per-tab lists, indexed by tab and then by item, holding the cached panels.
	 */
	private ArrayList fTabList = new ArrayList();
	/**
	 * Builds the panel only when none is cached for the index, then calls the update method so the
	 * icon reflects the current state on every call.
	 */
	public JComponent getOutlookBarItemRendererComponent(
			UOutlookBar anOutlookBar, Object aValue, 
			boolean isSelected, boolean isOver,
			boolean hasFocus, int aTabIndex, int anItemIndex)
	{
		DefaultOutlookBarItemPane pane = null;
		pane = getRendererComponent(aTabIndex,anItemIndex);
		if(pane == null)
		{
			pane = new DefaultOutlookBarItemPane(anOutlookBar, aValue, isSelected, isOver);
			setRendererComponent(aTabIndex, anItemIndex, pane);
		}
		updateOutlookBarItemRendererComponent(anOutlookBar, aValue, isSelected,isOver,
				hasFocus, aTabIndex, anItemIndex);

		return pane;
	}
	/**
	 * Lookup only: returns the cached panel, or null if none was built for these indices.
	 */
	public JComponent getOutlookBarItemRendererComponent(
			UOutlookBar anOutlookBar, int aTabIndex, int anItemIndex)
	{
		return getRendererComponent(aTabIndex,anItemIndex);
	}
	public void updateOutlookBarItemRendererComponent(
			UOutlookBar anOutlookBar, Object aValue, 
			boolean isSelected, boolean isOver,
			boolean hasFocus, int aTabIndex, int anItemIndex)
	{
		DefaultOutlookBarItemPane pane = null;
		pane = getRendererComponent(aTabIndex,anItemIndex);
		if(pane == null) return;
		// Only the default model provides icons
		if(anOutlookBar.getModel().getClass() == DefaultOutlookBarModel.class)
		{
			DefaultOutlookBarModel model = (DefaultOutlookBarModel)anOutlookBar.getModel();
			Icon icon = model.getIconAt(aTabIndex, anItemIndex);
			if(icon != null){ 
				pane.setIcon(icon,isSelected,isOver);
			}
		}
	}
	/**
	 * Any index outside the cache is caught and turned into null instead of an exception.
	 */
	private DefaultOutlookBarItemPane getRendererComponent(int aTabIndex,int anItemIndex)
	{
		ArrayList itemList = null;
		try{
			itemList = (ArrayList)fTabList.get(aTabIndex);
		}catch(IndexOutOfBoundsException e){};
		if(itemList != null)
		{
			try{
				return (DefaultOutlookBarItemPane)itemList.get(anItemIndex);
			}catch(IndexOutOfBoundsException e){};
		}
		return null;
	}
	/**
	 * ArrayList.add(index, ...) inserts and shifts later entries, and throws when the index is
	 * past the list's size, so panels must be created in index order within a tab and tabs in
	 * order.
	 */
	private void setRendererComponent(int aTabIndex,int anItemIndex,JPanel aComponent)
	{
		ArrayList itemList = null;
		try{
			itemList = (ArrayList)fTabList.get(aTabIndex);
		}catch(IndexOutOfBoundsException e){};
		if(itemList == null)
		{
			itemList = new ArrayList();
			fTabList.add(aTabIndex,itemList);
		}
		itemList.add(anItemIndex,aComponent);
	}
	private class DefaultOutlookBarItemPane extends JPanel
	{
		private JLabel fIconLabel;
		/**
		 * The outlook bar is registered as the panel's mouse listener, so clicks and hovers on an
		 * item reach the bar.
		 */
		public DefaultOutlookBarItemPane(UOutlookBar anOutlookBar, Object aValue, boolean isSelected, boolean isOver)
		{
			setLayout(new BorderLayout());
			setBackground(Color.gray);
			JLabel textLabel = new JLabel(aValue.toString(),JLabel.CENTER);
			textLabel.setHorizontalTextPosition(JLabel.CENTER);
			textLabel.setVerticalTextPosition(JLabel.BOTTOM);
			if(isSelected || isOver)
				textLabel.setOpaque(true);
			else
				textLabel.setOpaque(false);
			add(textLabel,BorderLayout.SOUTH);
			fIconLabel = new JLabel();
			fIconLabel.setOpaque(false);
			JPanel p = new JPanel();
			p.setBackground(Color.gray);
			p.add(fIconLabel);
			add(p,BorderLayout.CENTER);
			addMouseListener(anOutlookBar);
		}
		/**
		 * The border reflects the state by priority: selected wins over mouse-over, which wins
		 * over the plain state.
		 */
		public void setIcon(Icon anIcon, boolean isSelected, boolean isOver)
		{
			fIconLabel.setIcon(anIcon);
			if(isSelected){
				fIconLabel.setBorder(selectedBorder);
			}
			else if(isOver){
				fIconLabel.setBorder(overBorder);
			}
			else{
				fIconLabel.setBorder(normalBorder);
			}
		}
	}
}
