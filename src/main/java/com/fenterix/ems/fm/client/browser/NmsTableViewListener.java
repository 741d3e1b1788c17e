package com.fenterix.ems.fm.client.browser;

import java.awt.event.MouseEvent;

/**
 * The panels implement this, and each decides which items its popup offers for the current
 * selection.
 */
public interface NmsTableViewListener {
    /**
     * Abstract function called when there's a necessity to invoke the pop-up
     * menu corresponding to the table.
     * 
     * @param e
     *            A mouse-click event.
     */
    public void handlePopupMenu(MouseEvent e);

    /**
     * Abstract function called when the user double-clicks a row in the table.
     * 
     *  
     */
    public void handleMouseDoubleClick();
}
