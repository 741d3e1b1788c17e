/*
 * Controller for PON maps: it builds the right-click menu when the open group has type "__pon__"
 * and defers to the inherited menu otherwise. It also widens the set of origin symbols with their
 * children. The menu depends on the selection count. Several symbols get three layout entries; one
 * symbol gets a refresh if it is a PON and a label editor if it is an ONU; none gets the
 * background setting. The ONU editor calls the server agent itself instead of going through the
 * menu constructor.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.DefaultTMapCtrler;
import com.fenterix.inms.topoui.v2.TMenuConstructor;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.util.SwingCommon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class PonMapCtrler extends DefaultTMapCtrler {
    public PonMapCtrler(TDesktopItem dti){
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
            if ("__pon__".equalsIgnoreCase(strObjType)){
                JPopupMenu popupMenu = new JPopupMenu();
                JComponent menuItem;
                // Adds the EPON layout to the two layouts the OLT map also offers.
                if (selection.getSelectedCount() > 1){
                    // Layout
                    menuItem = TMenuConstructor.getInstance().getMenuItem("map_layout_array_label", selection);
                    // A null item means the menu constructor has nothing for that key, so the
                    // entry is left out.
                    if (menuItem != null){
                        popupMenu.add(menuItem);
                    }

                    menuItem = TMenuConstructor.getInstance().getMenuItem("map_layout_ellipse_label", selection);
                    if (menuItem != null){
                        popupMenu.add(menuItem);
                    }

                    menuItem = TMenuConstructor.getInstance().getMenuItem("map_layout_epon_label", selection);
                    if (menuItem != null){
                        popupMenu.add(menuItem);
                    }

                }else if (selection.getSelectedCount() == 1){
                    // The PON and ONU checks are independent; a single symbol of any other type
                    // leaves the menu empty.
                    if ("__pon__".equalsIgnoreCase(selection.getFirstSymbol().getObjType())){
                        menuItem = TMenuConstructor.getInstance().getMenuItem("refresh_pone_odn", selection);
                        if(menuItem != null){
                            popupMenu.add(menuItem);
                        }
                    }
                    if ("__onu__".equalsIgnoreCase(selection.getFirstSymbol().getObjType())){
                        // Declared final so the listener can read it when the item is clicked
                        // later.
                        final UMapSymbol symbol = selection.getFirstSymbol();
                    	JMenuItem editOnuItem = new JMenuItem("Edit ONU");
                    	if (editOnuItem != null) {
                    		editOnuItem.addActionListener(new ActionListener() {
                    			public void actionPerformed(ActionEvent e) {
                    				// The current label is shown as the dialog's message; a
                    				// cancelled or empty answer leaves the symbol untouched.
                    				String newlabel = JOptionPane.showInputDialog(symbol.getLabel());
            	                    if(SwingCommon.isStringNull(newlabel) == false){
            	                    	// The label is set on the local symbol before the call, so
            	                    	// modifySymbol sends the new value. A non-blank returned
            	                    	// string is treated as error text and shown to the user.
            	                    	symbol.setLabel(newlabel);
            	                    	String strMessage = TServerAgent.getInstance().modifySymbol(symbol);
            	                    	if (strMessage != null && !strMessage.trim().equals("")){
            	        					SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), strMessage);
            	        				}
            	                    }
                    			}
                    		});
                    		popupMenu.add(editOnuItem);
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
    
    /**
     * Starts from the inherited origins and appends the direct children of each, one level only,
     * taken from the controller's target view. Because the appends go into a copy, the loop over
     * the original vector is unaffected by them.
     */
    protected Vector loadAllOrigins(){
		Vector values = super.loadAllOrigins();
		Vector retVec = new Vector(values); 
		for (int x = 0; x < values.size(); x++){
			UMapSymbol symbol = (UMapSymbol)values.get(x);
			retVec.addAll(getChildren(symbol));
		}
		return retVec;
	}
    
    private Vector getChildren(UMapSymbol parent){
		return targetView.getChildSymbols(parent);
	}

}
