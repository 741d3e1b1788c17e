package com.fenterix.common.inventory.client;

import java.awt.Component;

/**
 * <li> Similar views appeared in Inventory UI. Used by SimilarViewManager
 * 
 * <li> Business Process: N/A
 * 
 * <li> Data Structure: N/A
 * 
 * <li> Other Modules: N/A
 * 
 * @see SimilarViewManager
 */
public interface SimilarView
{
    /**
     * <li>Functionality: Retrieves the ID of this view for CardLayout
     * 
     * @return String
     */
    public String getID();

    /**
     * <li>Functionality: Retrieves the GUI of this view. Must be suitable for
     * CardLayout.
     * 
     * @return java.awt.Component
     */
    public Component getView();

    /**
     * <li>Functionality: Retrieves the data from the GUI of this view.
     * 
     * @param objToFill
     *            The Object to be filled. The requirement of the input is
     *            defined by the view. SHOULD NOT BE NULL.
     * 
     * @return Object The requested data. The difference between it and the
     *         input is that, the requested data is not blank. The output type
     *         and content is defined by this view.
     * 
     * @throws SimilarViewException
     */
    public Object getObject(Object objToFill) throws SimilarViewException;

    /**
     * <li>Functionality: Sets the data into this view
     * 
     * @param objToSet
     *            Can be transformed into the relative data type defined by this
     *            view.
     */
    public void setObject(Object objToSet);

}//end of interface
