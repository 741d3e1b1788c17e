/*
 * Draws each tab header as a new JButton labelled with the value's toString(), ignoring selection,
 * focus and tab index; a null value throws NullPointerException.
 */
package com.fenterix.util.swingx.outlookbar;

import javax.swing.JButton;

public class DefaultOutlookBarHeaderRenderer implements OutlookBarHeaderRenderer
{
	public JButton getHeaderRendererComponent(
			UOutlookBar anOutlookBar, Object aValue, 
			boolean isSelected, boolean hasFocus, int aTabIndex)
	{
		return new JButton(aValue.toString());
	}
}
