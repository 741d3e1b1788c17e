/*
 * Builds the right-click menu for a map whose open group has object type "__OLT__"; any other map,
 * or a desktop with no target group, gets the inherited menu. The entries depend on how many
 * symbols are selected, and each entry is fetched by key from the shared menu constructor.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.v2.DefaultTMapCtrler;
import com.fenterix.inms.topoui.v2.TMenuConstructor;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public class OltMapCtrler extends DefaultTMapCtrler {
    public OltMapCtrler(TDesktopItem dti){
        super(dti);
    }


    /**
     * get Popup menu
     *
     * @param selection the selected content
     *
     * @return JPopupMenu  popup menu
     */
    public JPopupMenu getPopupMenu(TSelection selection){

        USubMap root = selection.getActiveDesktopItem().getTargetGroup();
        if (root != null){
            String strObjType = root.getObjType();
            // The comparison ignores case, so "__olt__" also matches.
            if ("__OLT__".equalsIgnoreCase(strObjType)){
                JPopupMenu popupMenu = new JPopupMenu();
                JComponent menuItem;
                // More than one selected symbol offers the array and ellipse layouts; exactly one
                // offers a refresh only if it is a PON symbol; none offers the background setting.
                // A single non-PON symbol therefore yields an empty menu, not the inherited one.
                if (selection.getSelectedCount() > 1){
                    // Layout
                    menuItem = TMenuConstructor.getInstance().getMenuItem("map_layout_array_label", selection);
                    // The constructor may return null for a key; such entries are skipped so add
                    // never receives null.
                    if (menuItem != null){
                        popupMenu.add(menuItem);
                    }

                    menuItem = TMenuConstructor.getInstance().getMenuItem("map_layout_ellipse_label", selection);
                    if (menuItem != null){
                        popupMenu.add(menuItem);
                    }

                }else if (selection.getSelectedCount() == 1){
                    if ("__pon__".equalsIgnoreCase(selection.getFirstSymbol().getObjType())){
                        menuItem = TMenuConstructor.getInstance().getMenuItem("refresh_pone_odn", selection);
                        if(menuItem != null){
                            popupMenu.add(menuItem);
                        }
                    }

                }else{
                    menuItem = TMenuConstructor.getInstance().getMenuItem("map_set_background", selection);
                    if (menuItem != null){
                        popupMenu.add(menuItem);
                    }
                }

                return popupMenu;
            }else{
                return super.getPopupMenu(selection);
            }
        }else{
            return super.getPopupMenu(selection);
        }
    }

}
