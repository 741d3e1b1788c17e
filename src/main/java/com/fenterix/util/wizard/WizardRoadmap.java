/*
 * Holds the ordered step titles shown in the wizard's left pane; getCopy makes a new list with the
 * same entries so the wizard can snapshot it, while appendContents grows the live one.
 */
package com.fenterix.util.wizard;

import java.util.ArrayList;
import java.util.List;

public class WizardRoadmap {
	
	/**
	 * @return Returns the contents.
	 */
    public List getContents() {
        return contents;
    }
    
    /**
     * @param contents The contents to set.
     */
    public void setContents(List contents) {
        this.contents = contents;
    }
 
    /**
     * Adds the other map's entries after this map's own; a null map or list is ignored, but this
     * map's list must already be set.
     */
    public void appendContents(WizardRoadmap map) {
        
        if (map == null) {
            return;
        }
        
        List conts = map.getContents();
        
        if (conts == null) {
            return;
        }
        
        for (int i=0; i< conts.size();i++) {
            contents.add(conts.get(i));
        }
        
    }
    
    /**
     * The copy always gets a list of its own, empty if this map's list is null, so appending to
     * the copy leaves the original unchanged.
     */
    public WizardRoadmap getCopy() {
    
        WizardRoadmap   newmap = new WizardRoadmap();
        List            list    = new ArrayList();
        List            oldconts= getContents();

        newmap.setContents(list);
        
        if (oldconts != null) {
            for (int i=0; i< oldconts.size();i++) {
                list.add(oldconts.get(i));
            }
        }
            
        return newmap;
    }
    
    private List contents = null;
}
