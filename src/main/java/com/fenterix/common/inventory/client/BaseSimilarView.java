package com.fenterix.common.inventory.client;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * This class is the most base similar view class.
 * You can override this class to customize your own UI.
 * 
 */
public class BaseSimilarView implements SimilarView {
    /**
     * Override this function to return a unique id for the similar view.
     */
    
    public String getID() { return "Illegal"; }
    
    /**
     * If the view is to update designated object, override this function.
     * The base implementation returns the passed object unchanged.
     */
    public Object getObject(Object objToFill) throws SimilarViewException {
        return objToFill;
    }
    
    /**
     * Passes an object to the view. The base implementation does nothing.
     */
    public void setObject( Object obj ) { 
        
    }
    
    /**
     * Returns the UI of this similar view, creating it on first call.
     */
    public Component getView() {
        // Subclasses must assign view in createComponents. Otherwise getView returns null and runs
        // creation and layout again on every call.
        if ( view == null ) {
            createComponents();
            layoutComponents();
        }
        return view;
    }
    
    /**
     * To create all UI elements. 
     * The view is created lazily.
     */
    protected void createComponents() {
        
    }
    
    /**
     * To layout ALL UI elements into the view.
     * The view is created lazily.
     */
    protected void layoutComponents() {
        
    }
    
    /**
     * Stays null until a subclass creates it, and getView uses null as the "not yet built" test.
     */
    protected JComponent view = null;
}
