/*
 * Static helpers that size a window, centre it on the screen and show it. Each centring method
 * places the top-left corner at half the leftover space; for example, an 800x600 dialog on a
 * 1920x1080 screen lands at (560, 240). The BySize variants use the current size, so the show
 * helpers set a size first: 800x600 by default or the given width and height.
 */
package com.fenterix.inms.upm.client.templatex;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SwingUtils {

	/**
	 * Centres by preferred size but does not resize, so a dialog whose actual size differs from
	 * its preferred size ends up off-centre.
	 */
	public static void centerDialogOnScreen( JDialog dialog )
	{
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	        Dimension dlgSize = dialog.getPreferredSize();
	        dialog.setLocation(( screenSize.width - dlgSize.width ) / 2, ( screenSize.height - dlgSize.height ) / 2 );
	        dialog.show();
	}
	
	public static void centerWindowOnScreen( Window window)
	{
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	        Dimension dlgSize = window.getPreferredSize();
	        window.setLocation(( screenSize.width - dlgSize.width ) / 2, ( screenSize.height - dlgSize.height ) / 2 );
	        window.show();
	}
	
	/**
	 * Uses getSize, so the size must be set before the call; an unsized dialog has size 0x0 and
	 * its corner lands at the screen's centre.
	 */
	public static void centerDialogOnScreenBySize( JDialog dialog )
	{ 
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();  
	        Dimension dlgSize = dialog.getSize();
	        dialog.setLocation(( screenSize.width - dlgSize.width ) / 2, ( screenSize.height - dlgSize.height ) / 2 );
	        dialog.show();
	}
	
	public static void centerFrameOnScreenBySize( JFrame frame )
	{ 
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();  
	        Dimension frameSize = frame.getSize();  
	        frame.setLocation(( screenSize.width - frameSize.width ) / 2, ( screenSize.height - frameSize.height ) / 2 );
	        frame.show();
	}
	
	/**
	 * Wraps the panel in a new unowned 800x600 dialog.
	 */
	public static void showPanel(JPanel panel)
	{
		JDialog dialog = new JDialog();
		dialog.getContentPane().add(panel);
		dialog.setSize(new Dimension(800,600));
		centerDialogOnScreenBySize(dialog);		
	}
	
	public static void showDialog(JDialog dialog)
	{
		dialog.setSize(new Dimension(800,600));
		centerDialogOnScreenBySize(dialog);
	}
	
	public static void showDialog(JDialog dialog,int width,int height)
	{
		dialog.setSize(new Dimension(width,height));
		centerDialogOnScreenBySize(dialog);
	}
	
	public static void showFrame(JFrame frame)
	{
		frame.setSize(new Dimension(800,600));
		centerFrameOnScreenBySize(frame);
	}
}
