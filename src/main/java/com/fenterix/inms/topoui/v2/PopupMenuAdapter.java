package com.fenterix.inms.topoui.v2;

import com.fenterix.inms.topoui.ClientResourceHolder;

import javax.swing.JPopupMenu;
import javax.swing.ToolTipManager;

/**
 * Makes the popup menus and tooltips of the client heavyweight while it runs, so that they show
 * above the map canvases of the desktop; clear() gives back the settings found at initial().
 */
public class PopupMenuAdapter implements ClientResourceHolder {

    /**
     * Both default to true, so clear() without initial() turns lightweight popups and tooltips on.
     */
    private boolean oldPopupLightWeight = true;
    private boolean oldToolTipLightWeight = true;

    public PopupMenuAdapter() {
    }

    public String getName() {
        return "PopupMenuAdapter";
    }

    public void initial() {
        oldPopupLightWeight = JPopupMenu.getDefaultLightWeightPopupEnabled();
        oldToolTipLightWeight = ToolTipManager.sharedInstance().isLightWeightPopupEnabled();
        // The old values must be read before these calls, or clear() would restore false.
        JPopupMenu.setDefaultLightWeightPopupEnabled(false);
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
    }

    public void clear() {
        JPopupMenu.setDefaultLightWeightPopupEnabled(oldPopupLightWeight);
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(oldToolTipLightWeight);
    }
}
