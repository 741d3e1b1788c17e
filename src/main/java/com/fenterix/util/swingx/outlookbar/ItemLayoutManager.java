/*
 * Lays out a container's visible children in a single vertical column, top to bottom in component
 * order, with gaps around the edges and between items. Alignment picks the x position and width.
 * LEFT and RIGHT give each child its preferred width. CENTER gives all children the widest
 * preferred width at a shared x. The size methods add up child heights and take the widest width,
 * then add insets and gaps.
 */
package com.fenterix.util.swingx.outlookbar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

public class ItemLayoutManager implements LayoutManager2
{
	public final static int LEFT = 0;
	public final static int CENTER = 1;
	public final static int RIGHT = 2;
	protected int fVerticalGap;
	protected int fHorizontalGap;
	protected int fItemGap;
	protected int fAlignment;
	public ItemLayoutManager(
			int aVerticalGap, int aHorizontalGap,
			int anItemGap, int anAlignment)
	{
		fVerticalGap = aVerticalGap;
		fHorizontalGap = aHorizontalGap;
		fItemGap = anItemGap;
		fAlignment = anAlignment;
	}
	public ItemLayoutManager()
	{
		this(5,5,5,CENTER);
	}
	public void addLayoutComponent(String name, Component comp)
	{
	}
	public void addLayoutComponent(Component comp, Object constraints)
	{
	}
	public void removeLayoutComponent(Component comp)
	{
	}
	public void layoutContainer(Container parent)
	{
		Insets insets = parent.getInsets();
		Dimension d = parent.getSize();
		int nChildCount = parent.getComponentCount();
		// Each visible child is placed at y and then y moves down by its height plus fItemGap;
		// invisible children take no space.
		int x0 = insets.left + fHorizontalGap;
		int y = insets.top + fVerticalGap;
		int x = 0, x00 = Integer.MAX_VALUE, w = 0;
		// Pre-pass for CENTER: with container width 200 and preferred widths 100 and 60, the
		// centred x values are 50 and 70, so x00 is 50 and w is 100, and both children are placed
		// at x 50 with width 100, keeping their left edges lined up.
		if(fAlignment == CENTER)
		{
			for(int i = 0; i < nChildCount; i++)
			{
				Component comp = parent.getComponent(i); 
				if(comp.isVisible())
				{
					Dimension dim = comp.getPreferredSize();
					x = (d.width - dim.width) / 2;
					if(x < x00) x00 = x;
					if(w < dim.width) w = dim.width;
				}
			}
		}
		for(int i = 0; i < nChildCount; i++)
		{
			Component comp = parent.getComponent(i);
			if(comp.isVisible())
			{
				Dimension dim = comp.getPreferredSize();
				switch(fAlignment)
				{
				// Any alignment other than CENTER or RIGHT, including LEFT, places the child at
				// the left inset plus the horizontal gap.
				default:
					x = x0;
					w = dim.width;
					break;
				case ItemLayoutManager.CENTER:
					x = x00;
					break;
				case ItemLayoutManager.RIGHT:
					x = d.width - insets.right - fHorizontalGap - dim.width;
					w = dim.width;
					break;
				}
				comp.setBounds(x, y, w, dim.height);
				y += dim.height + fItemGap;
			}
		}
	}
	public Dimension preferredLayoutSize(Container parent)
	{
		return layoutSize(parent, 1);
	}
	public Dimension minimumLayoutSize(Container parent)
	{
		return layoutSize(parent, 2);
	}
	public Dimension maximumLayoutSize(Container target)
	{
		return layoutSize(target, 3);
	}
	public float getLayoutAlignmentX(Container target)
	{
		return 0.5f;
	}
	public float getLayoutAlignmentY(Container target)
	{
		return 0.5f;
	}
	public void invalidateLayout(Container target)
	{
	}
	/**
	 * nType 1, 2 and anything else select preferred, minimum and maximum child sizes. Example for
	 * preferred size with zero insets, gaps of 5, and children 80x20 and 100x30: width is 100 + 10
	 * + 22 = 132, and height is 50 + 10 + 5 = 65 (a single item gap between two children).
	 */
	protected Dimension layoutSize(Container parent, int nType)
	{
		int nChildCount = parent.getComponentCount();
		Dimension dim = new Dimension(0, 0);
		Insets insets = parent.getInsets();
		
		int n = 0;
		for(int i = 0; i < nChildCount; i++)
		{
			Component comp = parent.getComponent(i);
			if(comp.isVisible())
			{
				n++;
				Dimension d = null;
				if(nType == 1)
					d = comp.getPreferredSize();
				else if(nType == 2)
					d = comp.getMinimumSize();
				else
					d = comp.getMaximumSize();
				if(d.width > dim.width)
					dim.width = d.width;
				dim.height += d.height;
			}
		}
		dim.width += insets.left + insets.right + 2 * fHorizontalGap;
		dim.height += insets.top + insets.bottom + 2 * fVerticalGap;
		if(n > 1)
			dim.height += (n - 1) * fItemGap;
		dim.width += 22;
		return dim;
	}
}
