/*
 * Interface for item rendering: one call creates or returns the component for an item in its
 * current state, one looks up an existing component without creating it, and one refreshes an
 * existing component for a new state.
 */
package com.fenterix.util.swingx.outlookbar;

import javax.swing.JComponent;

public interface OutlookBarItemRenderer
{
	public JComponent getOutlookBarItemRendererComponent(
			UOutlookBar anOutlookBar, Object aValue, 
			boolean isSelected, boolean isOver,
			boolean hasFocus, int aTabIndex, int anItemIndex);
	public JComponent getOutlookBarItemRendererComponent(
			UOutlookBar anOutlookBar, int aTabIndex, int anItemIndex);
	public void updateOutlookBarItemRendererComponent(
			UOutlookBar anOutlookBar, Object aValue, 
			boolean isSelected, boolean isOver,
			boolean hasFocus, int aTabIndex, int anItemIndex);
}
