/*
 * Provides static Swing and AWT helpers for the GUI: standard borders, colours and fonts, window
 * placement, tree expansion, table column widths, full-screen switching and lookup of a
 * component's enclosing window or frame. A main frame is kept in one static field, written by
 * setMainDialogFrame and read by getMainDialogFrame. Helpers that return their argument accept
 * null and hand it back unchanged.
 */
package com.fenterix.ems.epon.gui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;

/**
 * Global GUI utilities
 */
public class GUIUtilities  
{
	private static final Logger logger = Logger.getLogger(GUIUtilities.class.getName());

	public static final Border STD_BUTTON_BORDER = new EtchedBorder();
	public static final Border STD_CBX_BORDER = STD_BUTTON_BORDER;
	public static final Border STD_COMMON_BORDER = BorderFactory.createLineBorder(Color.black);
	
	public static final Color STD_BUTTON_BACKGROUND = SystemColor.control;
	public static final Color STD_DLG_BACKGROUND = SystemColor.control;
	public static final Color STD_LABEL_BACKGROUND = SystemColor.control;
	public static final Color STD_COMMON_BACKGROUND = SystemColor.control;
	
	public static final Font STD_FONT = new Font("SansSerif", Font.PLAIN, 12);
	public static final Font STD_FONT_SMALL = new Font("SansSerif", Font.PLAIN, 10);
	public static final Font STD_FONT_BIG = new Font("SansSerif", Font.PLAIN, 14);

	
	/**
	 * Null until setMainDialogFrame is called.
	 */
	private static Frame s_frame;
	
	
	/**
	 * <b>Constructor</b>
	 */
	public GUIUtilities()
	{
		super();
	}
	
	/**
	 * Util function for centering the component on the 
	 * screen.
	 */
	public static final Component centerDesktopComponent(Component dlg)
	{
		if(null != dlg)
		{
			// Centres against the whole screen: a 400x300 dialog on a 1920x1080 screen goes to
			// (760, 390), and a window larger than the screen gets negative coordinates.
			Dimension Size = Toolkit.getDefaultToolkit().getScreenSize();
			dlg.setLocation((Size.width - dlg.getWidth())/2,(Size.height - dlg.getHeight())/2);
		}
		
		return dlg;
	}
	
	/**
	 * Util function for centering the dialog to the screen.
	 */
	public static final Dialog centerDesktopDialog(Dialog dlg)
	{
		if(null != dlg)
		{
			Dimension Size = Toolkit.getDefaultToolkit().getScreenSize();
			dlg.setLocation((Size.width - dlg.getWidth())/2,(Size.height - dlg.getHeight())/2);
		}
		
		return dlg;
	}
	
	public static final Dialog centerFrameDialog(Window parent, Dialog dlg)
	{
		if(null != dlg && null != parent)
		{
			Point p = parent.getLocation();
			Dimension Size = parent.getSize();
			// Adds the parent's origin to the centred offset, so a 200x100 dialog over a 600x400
			// parent at (100, 50) lands at (300, 200); nothing moves if either argument is null.
			dlg.setLocation(p.x + (Size.width - dlg.getWidth())/2,p.y + (Size.height - dlg.getHeight())/2);
		}
		
		return dlg;
	}
	
	
	/**
	 * Util function for expending all nodes for the JTree
	 */
	public static final JTree expendAllTreePath(JTree t)
	{
		if(null != t)
		{
			// getRowCount is read again on each pass because expanding a row adds its children as
			// new rows, which the loop then reaches and expands too.
			for(int i = 0; i < t.getRowCount(); i++)
				t.expandRow(i);
		}
		
		return t;
	}
	
	
	/**
	 * Set JTable header width
	 * 
	 * @param table
	 * @param columnSize - if set NULL, then do nothing.
	 * @return   It can set NULL
	 */
	public static final JTable formatTableWidth(JTable table, int[] columnSize)
	{
		if(table == null)
			return table;
		
		// force using scrollbar
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		TableModel model = table.getModel();
	    
		// Auto-resize is already off at this point, so even without widths the table keeps
		// preferred column widths and scrolls sideways.
		if(null == model || null == columnSize)
			return table;
		
	    // Stops at the shorter of the model's columns and the width array; extra widths are
	    // ignored.
	    for(int i = 0; i < model.getColumnCount() && i < columnSize.length; i++)
	        (table.getColumnModel().getColumn(i)).setPreferredWidth(columnSize[i]);
	    
	    return table;
	}
	
	public static final void fullScreenWindow(Window window)
	{
		GraphicsEnvironment gEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gDev = gEnv.getDefaultScreenDevice();
		
		// If the device cannot go full screen, the window is left as it is and only a debug
		// message is logged.
		if(gDev.isFullScreenSupported())
		{
			gDev.setFullScreenWindow(window);
		}
		else
		{
			logger.debug("Do not support full screen!");
		}
	}
	
	public static final Window getComponentWindowParent(Component cpn)
	{
		if(null == cpn)
			return null;
		
		if(cpn instanceof Window)
			return (Window) cpn;
		
		Container c;
		// The loop ends on the first Window ancestor, or with c null when the chain has none.
		for(c = cpn.getParent(); null != c; c = c.getParent())
		{
			if(c instanceof Window)
				break;
		}
		
		if(null == c)
			return null;
		else
			return (Window) c;
	}
	
	public static final Frame getMainDialogFrame()
	{
		return s_frame;
	}
	
	public static final Frame getUpFrame(Component c)
	{
		if(c == null) {
			return null; 
		}
		
		// Only a Frame ends the walk, so a Dialog in the chain is passed over; null is returned
		// once the chain runs out.
		while(!(c instanceof Frame)) {
			if(c == null) {
				return null;
			} else { 
				c = c.getParent();
			}
		}
		
		return (Frame)c;
	}
	
	public static final void setMainDialogFrame(Frame m)
	{
		s_frame = m;
	}
	
	public static void setTableHeaderWidth(JTable table, int[] widths) {
	    for (int i=0; i< table.getColumnCount() && i < widths.length; i++) {
	    	// A zero width is skipped, leaving that column's width as it is; unlike
	    	// formatTableWidth, this leaves the auto-resize mode alone.
	    	if(widths[i] != 0)
	    		table.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
	    }
	}

}
