/*
 * Interface for the component that draws a tab header, given the bar, the header value, its
 * selection and focus state, and the tab index.
 */
package com.fenterix.util.swingx.outlookbar;

import javax.swing.JButton;

public interface OutlookBarHeaderRenderer
{
	public JButton getHeaderRendererComponent(
			UOutlookBar anOutlookBar, Object aValue, 
			boolean isSelected, boolean hasFocus, int aTabIndex);
}
