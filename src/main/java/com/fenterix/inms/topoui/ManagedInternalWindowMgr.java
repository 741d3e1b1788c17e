/*
 * Keeps the internal frames opened on the main desktop in three parallel vectors, holding a type
 * string, a managed window and a frame at the same index. Each frame is wired to one shared
 * listener. openInternalWindow looks up a frame by type: a window returning a null component
 * reuses and shows that frame; otherwise the old frame is disposed and a new one built, registered
 * and added to the menu. When a frame closes, the listener finds its index, calls destroy() on its
 * window and removes that entry from all three vectors and from the menu.
 */
package com.fenterix.inms.topoui;

import com.fenterix.util.SwingCommon;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Manager of all internal windows (JInternalFrame) belonging to the main client frame.
 * The whole procedure is:
 * 1. create your ManagedInternalWindow
 * 2. pass your ManagedInternalWindow into the ManagedInternalWindowMgr
 * 3. When openInternalWindow method of ManagedInternalWindowMgr is called, the JInternalFrame will be created
 * 		and added to the main desktop.
 * When the internal frame is closed, destroy() of its ManagedInternalWindow is called.
 */
public class ManagedInternalWindowMgr
{
	private ManagedInternalWindowMgr()
	{
		// Built once in the constructor so every frame registers the same listener instance, which
		// internalFrameClosed later removes by identity.
		internalframelistener = new InternalFrameAdapter()
		{
			public void internalFrameActivated(InternalFrameEvent e)
			{
				if( Main.getInstance() != null && Main.getInstance().getMenuBuilder() != null )
					Main.getInstance().getMenuBuilder().setRadioMenuItemSelected(e.getInternalFrame());
			}
			
			public void internalFrameClosed(InternalFrameEvent e)
			{
				// The index found in vAllInternalFrames is valid for the other two vectors because
				// open adds to all three in the same order and this removes from all three.
				for(int i=0;i<SwingCommon.getVectorLength(vAllInternalFrames);i++)
				{
					JInternalFrame frame = (JInternalFrame)vAllInternalFrames.elementAt(i);
					if(frame == e.getInternalFrame())
					{
						ManagedInternalWindow wnd = null;
						// A failing destroy() is caught so the entry is still removed from the
						// vectors and the menu.
						try
						{
						    wnd = (ManagedInternalWindow)vAllManagedInternalWindows.elementAt(i);
						    wnd.destroy();
						}
						catch(Exception ex)
						{
						    ex.printStackTrace();
						}
						
						vAllTypes.removeElementAt(i);
						vAllManagedInternalWindows.removeElementAt(i);
						vAllInternalFrames.removeElementAt(i);
						frame.removeInternalFrameListener(internalframelistener);
						if( Main.getInstance() != null && Main.getInstance().getMenuBuilder() != null )
							Main.getInstance().getMenuBuilder().removeManagedInternalWindowMenuItem(frame);
						
						break;
					}
				}
			}
		};
	}
	
	public static synchronized ManagedInternalWindowMgr getInstance()
	{
		if( instance == null )
		    instance = new ManagedInternalWindowMgr();
		return instance;
	}
	
	public void clear()
	{
	}
	
	public void closeAllWindows()
	{
	    // Copies are iterated because disposing a frame fires internalFrameClosed, which removes
	    // entries from the live vectors while this loop runs.
	    Vector vManagedInternalWindows = new Vector(this.vAllManagedInternalWindows);
	    Vector vInternalFrames = new Vector(this.vAllInternalFrames) ;
		for(int i=0;i<SwingCommon.getVectorLength(vManagedInternalWindows);i++)
		{
			ManagedInternalWindow managedWindow = (ManagedInternalWindow)vManagedInternalWindows.elementAt(i);
			JInternalFrame frame = (JInternalFrame)vInternalFrames.elementAt(i);
			closeOne(managedWindow, frame);
		}
		
		vManagedInternalWindows.clear(); vInternalFrames.clear();
		vManagedInternalWindows = null; vInternalFrames = null;
	}
	
	/**
	 * Only hides and disposes; the destroy() call and the bookkeeping happen in the listener's
	 * internalFrameClosed.
	 */
	private void closeOne(ManagedInternalWindow managedWindow, JInternalFrame frame)
    {
        try
        {
        	frame.setVisible(false);
        	frame.dispose();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
	
	private ManagedInternalWindow getManagedInternalWindowByInternalFrame( JInternalFrame frame )
	{
		ManagedInternalWindow ret = null;
		
		for(int i=0;i<SwingCommon.getVectorLength(vAllInternalFrames);i++)
		{
		    if(vAllInternalFrames.elementAt(i) == frame)
		    {
		        ret = (ManagedInternalWindow)vAllManagedInternalWindows.elementAt(i);
		        break;
		    }
		}
		
		return ret;
	}
	
	private JInternalFrame getInternalFrameByType(String strType)
	{
	    for(int i=0;i<SwingCommon.getVectorLength(vAllTypes);i++)
	    {
	        // Exact string match on type, first match wins; strType must not be null.
	        if(strType.compareTo((String)vAllTypes.elementAt(i)) == 0)
	            return (JInternalFrame)vAllInternalFrames.elementAt(i);
	    }
	    
	    return null;
	}
	
	public JInternalFrame openInternalWindow( ManagedInternalWindow managedWindow )
	{
	    // The wait cursor is shown only while getComponent and getType run.
	    SwingCommon.setCursorWait( Main.getInstance().getMainFrame() ) ;
	    
	    JComponent comp = managedWindow.getComponent();
	    String strType = managedWindow.getType();
	    
	    SwingCommon.setCursorDefault( Main.getInstance().getMainFrame() );
	    
		JInternalFrame existingFrame = getInternalFrameByType(strType);
	    // A null component means reuse: the open frame of that type is brought forward and
	    // returned, or null is returned when none is open.
	    if( comp == null )
	    {
	        if(existingFrame != null)
	        {
	            showInternalWindow(existingFrame);
	        }
	        return existingFrame;
	    }
	    
	    // One frame per type: an open frame of the same type is disposed first, and its closed
	    // event removes its entries before the new ones are added below.
	    if(existingFrame != null)
	    {
	        ManagedInternalWindow wnd = getManagedInternalWindowByInternalFrame(existingFrame);
	        closeOne(wnd, existingFrame);
	    }
	    
		JInternalFrame internalFrame = new JInternalFrame(managedWindow.getTitle(),
		        													true, //resizable
															    true, //closable
															    true, //maximizable
															    true);//iconifiable

		internalFrame.getContentPane().add(managedWindow.getComponent());
		internalFrame.addInternalFrameListener(internalframelistener);
		Main.desktop.add(internalFrame);
		// Packing after adding to the desktop sizes the frame to its content's preferred size.
		internalFrame.pack();
		
		// setSelected can throw PropertyVetoException; a failure skips the font and style steps
		// below but the frame is still registered and returned.
		try
		{
			internalFrame.setSelected(true);
			internalFrame.setFont(Main.STD_FONT);
			SwingCommon.setFontRecursive(internalFrame.getDesktopIcon(), Main.STD_FONT);
			JComponent titlePane = SwingCommon.getInternalFrameTitlePane(internalFrame);
			if( titlePane != null )
				titlePane.setFont(Main.STD_FONT);
			SomeUtils.setJInternalFrameStyle(internalFrame);
		}
		catch (Exception e) {e.printStackTrace();}
		
		vAllTypes.addElement(strType);
		vAllManagedInternalWindows.addElement(managedWindow);
		vAllInternalFrames.addElement(internalFrame);
		
		if( Main.getInstance() != null && Main.getInstance().getMenuBuilder() != null )
			Main.getInstance().getMenuBuilder().addManagedInternalWindowMenuItem(internalFrame);
			
		// Otherwise the frame stays hidden until showInternalWindow is called, for example by a
		// later null-component open of the same type.
		if(managedWindow.isShownAtOnce())
		    internalFrame.setVisible(true);
		
		return internalFrame;
	}
	
	public void showInternalWindow( JInternalFrame internalFrame )
	{
	    // A hidden frame is only made visible; a visible one is deiconified, raised and selected,
	    // with any veto printed.
	    if(!internalFrame.isVisible())
	    {
	        internalFrame.setVisible(true);
	    }
	    else
	    {
	        try
			{
				internalFrame.setIcon(false);
				internalFrame.toFront();
				internalFrame.setSelected(true);
			}
			catch(Exception e)
			{
			    e.printStackTrace();
			}
	    }
	}
	
	/**
	 * @return true if any managed internal frame is currently selected
	 */
	public boolean isAnyInternalFrameActive()
	{
	    // Only frames held by this manager are checked; an empty list returns false.
	    for(int i=0;i<SwingCommon.getVectorLength(vAllInternalFrames);i++)
        {
            JInternalFrame internalFrame = (JInternalFrame)vAllInternalFrames.elementAt(i);
            if(internalFrame.isSelected())
                return true;
        }
        return false;
	}
	
	private static ManagedInternalWindowMgr instance = null;

	
	/**
	 * Parallel vectors: index i in each refers to the same window, so any add or remove must touch
	 * all three together.
	 */
	private Vector vAllTypes = new Vector();
	private Vector vAllManagedInternalWindows = new Vector();
	private Vector vAllInternalFrames = new Vector();
	private InternalFrameListener internalframelistener = null;
}
