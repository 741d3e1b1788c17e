package com.fenterix.inms.upm.client.realtime;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Arranges the internal frames of one desktop pane. windowList is shared, so every pass over it
 * holds a lock on the list itself.
 */
public class ListFrame {
	private JDesktopPane desktop = null;
	private ArrayList windowList = null;
	/**
	 * Static, so the offset and the next-frame position are shared by every ListFrame instance.
	 */
	private static int frameDistance = 30; //Constant Offset factor for the Next Window to be opened
	private static int nextFrameX = 0; //X-Position of the Next Window to be opened
	private static int nextFrameY = 0; //Y-Position of the Next Window to be opened

	private Dimension screenSize;
	private int internalFrameWidth; // Width of the internal Frame
	private int internalFrameHeight; // Height of the internal Frame

	public ListFrame(JDesktopPane desktop, ArrayList windowList) {
		this.desktop = desktop;
		this.windowList = windowList;
		this.desktop.setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);

		// Frame size comes from the screen, not the desktop, so it is half the screen whatever the
		// desktop size; e.g. 1920x1080 gives 960x540.
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		internalFrameWidth = (int) screenSize.getWidth()/2;
		internalFrameHeight = (int) screenSize.getHeight()/2;
	}

	/**
	 * Returns the reference to the desktop pane
	 *
	 * @return jDesktopPane
	 */
	public JDesktopPane getDesktop() {
		return desktop;
	}

	/**
	 * Will arrange all open windows in cascade mode
	 */
	public void cascadeWindows() {
		// Get all the Frames within the window.
		JInternalFrame[] frames = desktop.getAllFrames();
		int x = 0; // X-coordinate for first window
		int y = 0; // Y-coordinate for first window

		for (int i = 0; i < frames.length; i++) { // Loop for all the displayed windows
			try {
				// Frame i starts at (30*i, 30*i); e.g. the fourth frame sits at (90, 90).
				x = frameDistance * i; //Increment the x value with offset
				y = frameDistance * i; //Increment the y value with offset
				frames[i].setMaximum(false); // Anti-maximize the maximized windows as they cause illogical display
				// Each frame is selected in turn, so the last frame in the array ends up selected.
				frames[i].setSelected(true);

				// Each axis wraps to 0 on its own. With a 1000-wide desktop and 960-wide frames,
				// i=2 gives x=60, 60+960>1000, so x becomes 0.
				if (x + internalFrameWidth > desktop.getWidth()) { //if the next x value is going out of the desktop's width
					x = 0; //start from the y-axis again
				}

				if (y + internalFrameHeight > desktop.getHeight()) { //if the next y value is going out of the desktop's height
					y = 0; //start again from the x-axis
				}
				frames[i].reshape(x, y, internalFrameWidth, internalFrameHeight);
			} catch (PropertyVetoException e) {
				// A veto skips only this frame; the remaining frames are still cascaded.
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method will order all the windows to show in tile pattern
	 *
	 */
	public void tileWindows() {
		JInternalFrame[] frames = desktop.getAllFrames();
		int frameCount = 0;

		// frameCount always ends equal to frames.length.
		for (int i = 0; i < frames.length; i++) {
			frameCount++;
		}

		// No need to calculate column or row size, where there are no frames to show
		if (frameCount == 0) {
			desktop.repaint();
			return;
		}

		// Calculate the size of the sub frames
		int rows = (int) Math.sqrt(frameCount);
		int cols = frameCount / rows;
		int extra = frameCount % rows;

		// Three frames would otherwise go into one row of three columns;
		// use two columns instead, with the second column split into two rows.
		if (frameCount == 3) {
			rows = 1;
			cols = 2;
			extra = 1;
		}

		// Integer division; the leftover pixels on the right and bottom stay uncovered.
		int width = desktop.getWidth() / cols;
		int height = desktop.getHeight() / rows;
		int r = 0;
		int c = 0;

		for (int i = 0; i < frames.length; i++) {
			// setMaximum can veto before r++, so a vetoed frame takes no grid cell and the next
			// frame fills it.
			try {
				frames[i].setMaximum(false); //Anti-Maximize the Maximized Window
				frames[i].reshape(c * width, r * height, width, height); // Reshaping the window
				r++;

				if (r == rows) {
					r = 0;
					c++;

					// Frames fill a column top to bottom. The last extra columns get rows+1
					// frames, so (cols-extra)*rows + extra*(rows+1) = n. For n=5 that is 2 + 3.
					if (c == cols - extra) {
						// Remaining columns hold one more row
						rows++; // Reducing the row height
						height = desktop.getHeight() / rows;
					}
				}
			} catch (PropertyVetoException e) {
			}
		}
	}

	/**
	 * Used by next window button
	 */
	public void selectNextWindow() {
		JInternalFrame[] frames = desktop.getAllFrames();

		for (int i = 0; i < frames.length; i++) {
			try {
				// Searches forward from the frame after index 0, wrapping, for the first frame
				// that is not iconified.
				int j = (i + 1) % frames.length;

				while (j != i && frames[j].isIcon()) {
					j = (j + 1) % frames.length;
				}

				// j comes back to i when there is one frame or every other frame is iconified;
				// nothing is selected then.
				if (j == i) {
					break; //only 1 window
				}
				frames[j].setSelected(true);
				frames[j].toFront();
				break;
			} catch (PropertyVetoException e) {
			}
		}
	}

    /**
     * Brings the internal frame with the given title to the front.
     *
     * @param ruleName title of the frame
     * @return true if a matching frame was brought to the front
     */
    public boolean toFrontInternalFrame(String ruleName) {
        // Acts on the first frame whose title equals ruleName. It is reset to (nextFrameX,
        // nextFrameY) at half-screen size before it is raised.
        JInternalFrame[] frames = desktop.getAllFrames();

        for (int i = 0; i < frames.length; i++) {        	
            if (frames[i].getTitle().equals(ruleName)) {
                try {
                    frames[i].reshape(nextFrameX, nextFrameY, internalFrameWidth, internalFrameHeight);
                    frames[i].setSelected(true);
                    frames[i].toFront();
                    // If a step throws, the search goes on to later frames with the same title.
                    return true;
                } catch (Exception ex) {}
            }
        }
        return false;
    }    
    
    /**
     * @param ruleName title of the frame to refresh
     */
    public void refreshInternalFrame(String ruleName) {    	
        // Same placement and raising as toFrontInternalFrame, but no result is reported.
        JInternalFrame[] frames = desktop.getAllFrames();

        for (int i = 0; i < frames.length; i++) {
            if (frames[i].getTitle().equals(ruleName)) {
                try {
                    frames[i].reshape(nextFrameX, nextFrameY, internalFrameWidth,internalFrameHeight);
                    frames[i].setSelected(true);
                    frames[i].toFront();
                    return;
                } catch (Exception ex) {}
            }
        }
    } 

	/**
	 * Disposes all internal frames except the realtime monitor list frame.
	 */
	public void removeAllInternalFrame() {
            synchronized (windowList) {
			Object obj;
			// Iterates backwards, so entries removed from windowList during dispose cannot shift
			// entries not yet visited.
			for (int i = windowList.size() - 1; i >= 0; i--) {
				obj = windowList.get(i);
				
				if (obj instanceof JInternalFrame && !(obj instanceof RealtimeMonitorListFrame)) {
					JInternalFrame frame = (JInternalFrame) windowList.get(i);
					frame.dispose();
				}
                               
                                // Checked on its own, so a SnapshotListFrame is disposed whether
                                // or not the first test matched.
                                if (obj instanceof SnapshotListFrame) {                                               
					SnapshotListFrame frame = (SnapshotListFrame) windowList.get(i);
					frame.dispose();
				}
			}
		}
		// Repaints after the lock on windowList is released.
		desktop.repaint();
	}


	/**
	 * Selects the first internal frame with the given title.
	 *
	 * @param title title of the frame
	 */
	public void setSelected(String title) {
		synchronized(windowList) {                        
			Object obj;
                        
			// Searches windowList, not the desktop's frames. It stops at the first matching title,
			// even when the selection is vetoed.
			for (int i = 0; i < windowList.size(); i++) {
				obj = windowList.get(i);
				if (obj instanceof JInternalFrame) {                                        
					JInternalFrame frame = (JInternalFrame) windowList.get(i);
					if (frame.getTitle().equals(title)) {
						try {
							frame.setSelected(true);
						} catch (PropertyVetoException e) {
							e.printStackTrace();
						}
						break;
					}

				}
			}

		}
	}
}
