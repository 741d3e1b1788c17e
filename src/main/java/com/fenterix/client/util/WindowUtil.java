/*
 * Static helpers for centering a window on screen and finding the frame or dialog that holds a
 * component.
 */
package com.fenterix.client.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class WindowUtil
{
	/***
	 * Center align the <code>win</code>
	 */
	public static void centerWindow(Window win)
	{
		Dimension dialogSize = win.getSize();
		
		Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
		// Uses the whole screen size. For example, a 359x160 window on a 1920x1080 screen lands at
		// (781, 460); a window larger than the screen gets negative coordinates.
		int x = userScreen.width / 2 - dialogSize.width / 2;
		int y = userScreen.height / 2 - dialogSize.height / 2;
		
		win.setLocation(x, y);
	}
	
	/***
	 * Return the root parent of <code>comp</code>.
	 */
	public static Window getRootParentComponent(Component comp)
	{
		Component root = SwingUtilities.getRoot(comp);
		
		// Any other root, such as a plain Window, yields null instead of a failed cast.
		if (!(root instanceof JFrame) && !(root instanceof JDialog))
		{
			return null;
		}
		
		return (Window) root;
	}
}
